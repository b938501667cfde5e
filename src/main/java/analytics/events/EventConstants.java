/*
 * Holds shared string, boolean and char constants: lowercase payload field names, an event table
 * name, a log tag, HTTP header parts for JSON bodies, a failure message and environment values.
 * Nothing here has behavior; each constant only fixes one spelling so every user of it agrees on
 * the same key or value.
 */
package analytics.events;

public class EventConstants {

    public static final String N_KEY = "n";

    /**
     * Equals N_KEY with an underscore appended, so if one of the two changes the other must be
     * changed to match.
     */
    public static final String N_PREFIX = "n_";
    public static final String TABLE_NAME_KEY = "table";
    public static final String AD_UNIT_EVENTS_TABLE = "supersonic.adunitanalytics.ad_unit_events";

    public static final String TAG = "sdk5Events";

    /**
     * Every key from here to DEMAND_SOURCE_NAME is lowercase except IN_APP_BIDDING, which is camel
     * case; the exact text is the key, so changing its case changes the key.
     */
    public static final String ENABLED = "enabled";
    public static final String ORIGIN = "origin";
    public static final String EVENTS = "events";
    public static final String DATA = "data";
    public static final String SESSION_ID = "sessionid";
    public static final String EVENT_ID = "eventid";
    public static final String CALL_FAIL_REASON = "callfailreason";
    public static final String IN_APP_BIDDING = "inAppBidding";
    public static final String REWARDED = "rewarded";
    public static final String BUNDLE_ID = "bundleid";
    public static final String APPLICATION_USER_ID = "applicationuserid";
    public static final String APPLICATION_KEY = "applicationkey";
    public static final String DEVICE_OS = "deviceos";
    public static final String DEVICE_OEM = "deviceoem";
    public static final String DEVICE_MODEL = "devicemodel";
    public static final String DEVICE_OS_VERSION = "deviceosversion";
    public static final String SDK_VERSION = "sdkversion";
    public static final String CONNECTION_TYPE = "connectiontype";
    public static final String DEVICE_API_LEVEL = "deviceapilevel";
    public static final String IS_BIDDING_INSTANCE = "isbiddinginstance";
    public static final String DEMAND_SOURCE_NAME = "demandsourcename";

    /**
     * Typed as a boolean rather than a String, unlike the keys around it.
     */
    public static final boolean DEFAULT_ENABLED = true;

    /**
     * Declared as Object though each holds a String, so code that needs a String from them must
     * cast.
     */
    public static final Object INITIALIZED_INSTANCE = "initialized instance";
    public static final Object UNINITIALIZED_INSTANCE = "uninitialized instance";

    /**
     * These four can be joined into a single header line such as Content-Type: application/json;
     * charset=utf-8.
     */
    public static final String CONTENT_TYPE = "Content-Type";
    public static final String APPLICATION_JSON = "application/json";
    public static final String CHARSET = "charset";
    public static final String UTF_8_NAME = "utf-8";

    public static final String LOG_EVENT_FAILED_MESSAGE = "logEvent failed eventsTracker doesn't exist";
    /**
     * A char rather than a String, so appending it adds exactly one character.
     */
    public static final char EQUAL = '=';
    public static final String PROD_ENVIRONMENT = "prod";
    public static final String LOGS_URL = "https://logs.events.example/logs";
    public static final String ENV = "env";
    public static final String GENERAL_MESSAGE = "generalmessage";
    public static final String ENDPOINT = "endpoint";
    public static final String PRODUCT_TYPE = "producttype";
}
