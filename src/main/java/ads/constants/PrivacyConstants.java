/*
 * Defines the key name and the string literals for a do-not-sell privacy setting.
 */
package ads.constants;

public class PrivacyConstants {
    public static final String DO_NOT_SELL_KEY = "do_not_sell";

    protected static final String TRUE_VALUE = "true";
    protected static final String FALSE_VALUE = "false";
}
