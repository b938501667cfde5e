/*
 * Fixed strings for error text and a JSON request wrapper, shared across the dispatch package.
 */
package ads.dispatch;

class ErrorMessages
{
	static final String TIMEOUT_ERROR_MESSAGE = "Connection timed out";
	/**
	 * %1$s takes the first format argument, so String.format with "bid" gives {"request" : "bid"}.
	 */
	static final String REQUEST_TEMPLATE = "{\"request\" : \"%1$s\"}";
	static final String TRIALS_FAIL = "trials_fail";
	static final String PARSING = "parsing";
	static final String OTHER = "other";
	static final String AUCTION_PARSING_ERROR = "Auction parsing error";
	static final String AUCTION_DECRYPTION_ERROR = "Auction decryption error";
}
