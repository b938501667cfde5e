package ads.dispatch;

/**
 * Holds the browser user agent that UserAgentFetcher reads from a WebView.
 */
class UserAgentProvider {
    /**
     * Starts null; nothing in this class ever sets it.
     */
    String mBrowserUserAgent;
}
