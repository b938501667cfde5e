/*
 * Holds string constants and one check, and every constant is matched by its value wherever it is
 * used. The SQL pieces are joined with text the caller supplies, so their leading and trailing
 * spaces, quotes and open parentheses are part of their contract. Several values are held twice
 * under two names; editing one twin does not change the other. Preference and parameter names must
 * keep their values, because data stored under the old name is only found again through the same
 * string.
 */
package app.strings;

import android.text.TextUtils;

/**
 * Names and fixed strings of the analytics SDK: Unity lookup, the event table SQL, HTTP headers,
 * request parameters, answer keys and preference keys.
 */
public class AnalysisConstants {
    /**
     * Unity player lookup and the JSON keys of the messages sent back to the game.
     */
    public static final String PLAYER_CLASS_NAME = "com.unity3d.player.UnityPlayer";
    /**
     * The static field read on the player class. Since it is a plain string, a wrong name shows up
     * only as a lookup failure at run time.
     */
    public static final String PLAYER_ACTIVITY_FIELD = "currentActivity";
    public static final String ACTIVITY_CLASS_NAME = "android.app.Activity";
    public static final String PLAYER_MESSAGE_METHOD = "UnitySendMessage";
    /**
     * Class, static method and field of the platform's non-public activity thread, all named as
     * strings, so a renamed member surfaces only when it is looked up.
     */
    public static final String CURRENT_ACTIVITY_THREAD = "android.app.ActivityThread";
    public static final String METHOD_CURRENT_ACTIVITY_THREAD = "currentActivityThread";
    public static final String FIELD_ACTIVITIES = "mActivities";
    /**
     * The three JSON key names of the messages sent back to the game; the receiving side must read
     * exactly these keys.
     */
    public static final String CALLBACK_FUNCTION_KEY = "callbackMessageKeyFunctionName";
    public static final String CALLBACK_PARAMETER_KEY = "callbackMessageKeyParameter";
    public static final String CALLBACK_EXTRA_KEY = "callbackMessageKeyExtra";
    public static final String SEND_EVENT_TRACE = "sendEvent";

    /**
     * Event queue table. TABLE_NAME and EVENT_TABLE name the same table: Encoder tags its inserts with
     * one and the controller registers its sink under the other. A failed row goes back to sendState 1
     * with extra_int raised, so it is polled again after 20 s and purged once extra_int passes 16.
     */
    public static final String TABLE_NAME = "aly_events";
    /**
     * Equal in value to TABLE_NAME by repetition, not by reference, so any edit must be made to
     * both.
     */
    public static final String EVENT_TABLE = "aly_events";
    /**
     * This table has a uuid column that the inner SDK's core_events table lacks. IF NOT EXISTS
     * lets a later run open an existing table without error, but it also means an edited column
     * list never reaches a table that already exists.
     */
    public static final String CREATE_TABLE = "CREATE TABLE IF NOT EXISTS aly_events (ID INTEGER PRIMARY KEY AUTOINCREMENT, key TEXT, sendState INTEGER, value TEXT, uuid TEXT, level INTEGER, date INTEGER, failtime INTEGER DEFAULT 0, extra_int INTEGER DEFAULT 0)";
    /**
     * The index covers the two columns that READY_WHERE filters on, sendState first and then
     * failtime.
     */
    public static final String CREATE_INDEX = "CREATE INDEX IF NOT EXISTS aly_events_ready ON aly_events (sendState, failtime)";
    public static final String INSERT_INTO = "INSERT INTO ";
    /**
     * Lists six columns in the order key, sendState, value, uuid, level, date, and ends inside the
     * first quoted value. The caller appends the key text, the remaining values and the closing
     * parenthesis. ID takes AUTOINCREMENT, and failtime and extra_int take their default of 0, so
     * a new row starts with no failures.
     */
    public static final String INSERT_COLUMNS = "(key,sendState,value,uuid,level,date) VALUES ('";
    /**
     * Ends after OR inside an open parenthesis, so the caller must append the second failtime
     * condition and a closing parenthesis. sendState is compared with the text '1'.
     */
    public static final String READY_WHERE = " WHERE sendState='1' AND (failtime=0 OR ";
    /**
     * The caller appends the row limit. With 50 appended, at most 50 rows come back, highest level
     * first and, within one level, oldest date first.
     */
    public static final String ORDER_LIMIT = " ORDER BY level DESC, date ASC LIMIT ";
    /**
     * Starts with SET, so it follows UPDATE and a table name, and the caller appends a failtime
     * value and a WHERE clause. Each use adds one to extra_int and sets sendState back to 1, so
     * the row becomes ready to read again.
     */
    public static final String SET_FAILTIME = " SET sendState='1',extra_int=extra_int+1,failtime=";
    /**
     * DELETE_FROM and SELECT_COUNT_FROM end in a space so the table name can be appended directly,
     * as in DELETE FROM aly_events.
     */
    public static final String DELETE_FROM = "DELETE FROM ";
    public static final String SELECT_COUNT_FROM = "SELECT COUNT(*) FROM ";
    /**
     * Column names as used in the SQL above. They are the same strings as in Constants2, although
     * that class's table is core_events.
     */
    public static final String COLUMN_ID = "ID";
    public static final String COLUMN_KEY = "key";
    public static final String COLUMN_VALUE = "value";
    public static final String DB_FILE_PREFIX = "aly_analysis_";
    public static final String CONFIG_FILE_PREFIX = "aly_config";
    /**
     * CONFIG_FILE_PATH is CONFIG_FILE_PREFIX followed by .json, again written out rather than
     * built from it.
     */
    public static final String CONFIG_FILE_PATH = "aly_config.json";
    public static final String DATA_DIR_FLAG = "aly_diagnose.txt";

    /**
     * HTTP headers of GetterTask (HEADER_*) and PosterTask (DEFAULT/COMMON/FIXED/CUSTOM), pair by pair the same.
     */
    public static final String HEADER_CONTENT_TYPE = "Content-Type";
    public static final String HEADER_ACCEPT = "Accept";
    public static final String HEADER_ACCEPT_LANGUAGE = "Accept-Language";
    public static final String HEADER_USER_AGENT = "User-Agent";
    public static final String DEFAULT_HEADER = "Content-Type";
    public static final String COMMON_HEADER = "Accept";
    public static final String FIXED_HEADER = "Accept-Language";
    public static final String CUSTOM_HEADER = "User-Agent";
    /**
     * CONTENT_TYPE_FORM and CONTENT_TYPE_DEFAULT hold the same form type. CONTENT_TYPE_JSON_ALT
     * and DEFAULT_HEADER_VALUE are JSON and plain text, each with an explicit UTF-8 charset.
     */
    public static final String CONTENT_TYPE_FORM = "application/x-www-form-urlencoded";
    public static final String CONTENT_TYPE_DEFAULT = "application/x-www-form-urlencoded";
    public static final String CONTENT_TYPE_JSON_ALT = "application/json;charset=UTF-8";
    public static final String DEFAULT_HEADER_VALUE = "text/plain;charset=UTF-8";
    /**
     * The Accept and Accept-Language values, each held twice under two names.
     */
    public static final String ACCEPT_VALUE = "*/*";
    public static final String COMMON_HEADER_VALUE = "*/*";
    public static final String ACCEPT_LANGUAGE_VALUE = "en-US";
    public static final String FIXED_HEADER_VALUE = "en-US";

    /**
     * Keys of the servers' answers and of the user-id broadcast.
     */
    public static final String SUCCESS_KEY = "success";
    public static final String USER_ID_KEY = "userId";
    /**
     * STATUS_CODE_KEY and KEY_RESPONSE_STATUS are both status, and RESULT_CODE_KEY and
     * KEY_RESPONSE_CODE are both code; each pair of twins must be edited together.
     */
    public static final String STATUS_CODE_KEY = "status";
    public static final String RESULT_CODE_KEY = "code";
    public static final String KEY_RESPONSE_STATUS = "status";
    public static final String KEY_RESPONSE_CODE = "code";
    public static final String STATUS_OK = "ok";
    public static final String RESPONSE_ERROR_PREFIX = "error";
    public static final String RESPONSE_EXCEPTION_PREFIX = "exception";
    /**
     * KEY_APP_CONFIG and KEY_CONFIG_TAG are both tag, and SUCCESS_KEY shares its value with
     * KEY_RESULT_SUCCESS.
     */
    public static final String KEY_APP_CONFIG = "tag";
    public static final String KEY_EVENT_CONFIG = "events";
    public static final String KEY_EVENT_ENABLED = "enabled";
    public static final String KEY_CONFIG_TAG = "tag";
    public static final String KEY_EVENT_MAP = "eventMap";
    /**
     * Intent actions share one namespace across apps, and the package-style prefix keeps this one
     * distinct. Its extra uses the same userId name as USER_ID_KEY.
     */
    public static final String USER_ID_ACTION = "com.zaltavik.analysis.USER_ID";
    public static final String USER_ID_EXTRA = "userId";

    /**
     * Query of the event upload, and the SDK's own events.
     */
    public static final String APP_KEY = "appkey";
    /**
     * aid is also aidParamKey, and ver is also KEY_VER. APP_KEY, APP_NAME, VERSION and UPLOAD_MODE
     * equal the inner SDK's PARAM_APP_KEY, PARAM_APP_NAME, PARAM_APP_VERSION and
     * PARAM_SDK_VERSION.
     */
    public static final String USER_ID_P = "aid";
    public static final String OPEN_ID_P = "openid";
    public static final String SESSION_ID_P = "sid";
    public static final String APP_NAME = "appname";
    public static final String SOURCE = "source";
    public static final String CHANNEL = "channel";
    public static final String UPLOAD_MODE = "mode";
    public static final String NETWORK_TYPE = "nt";
    public static final String RECORD_TYPE = "rt";
    public static final String VERSION = "ver";
    /**
     * The SDK's own event names all start with aly_. USER_ID_SUCCESS and USER_ID_FAILURE are the
     * texts 1 and 0, not numbers.
     */
    public static final String sessionEventName = "aly_session";
    public static final String USER_ID_EVENT = "aly_user_id";
    public static final String USER_ID_SUCCESS = "1";
    public static final String USER_ID_FAILURE = "0";
    public static final String EVENT_LOGIN_RESULT = "aly_login_result";
    public static final String KEY_RESULT_ACCOUNT = "account";
    public static final String KEY_RESULT_SUCCESS = "success";

    /**
     * Feature requests (conversion data, pay-user layer). The keys sign the request; the server holds the same pair.
     */
    public static final String aidParamKey = "aid";
    /**
     * aidPrefKey is the stored form of aidParamKey, carrying the aly_ prefix that the SDK's
     * preference keys use.
     */
    public static final String aidPrefKey = "aly_aid";
    public static final String platformValue = "android";
    public static final String flagParamKey = "flag";
    public static final String versionNameParamKey = "version_name";
    public static final String accessKey = "aly_access";
    public static final String secretKey = "aly_secret";
    public static final String VERSION_PARAM = "app_ver";

    /**
     * Install report, the bundled config file and the referrer.
     */
    public static final String REFERRER_CLIENT_CLASS = "referrer.service.ReferrerService";
    public static final String INSTALL_TASK_NAME = "install";
    /**
     * Three package names spelled out in full, to be matched as exact strings.
     */
    public static final String PLAY_APP_PACKAGE = "com.android.vending";
    public static final String PLAY_INSTALLED_GOOGLE_PACKAGE = "com.google.android.gms";
    public static final String PLAY_INSTALLED_FIRST_PACKAGE = "com.google.android.gsf";
    public static final String SEPARATOR = "|";
    /**
     * The pair and key-value separators of a referrer string such as a=1&b=2; SEPARATOR, the pipe,
     * is a separate delimiter.
     */
    public static final String REFERRER_PAIR_SEPARATOR = "&";
    public static final String REFERRER_KEY_VALUE_SEPARATOR = "=";
    /**
     * Three names hold organic. The two reinstall channels add _reinstall to organic and to
     * promotion.
     */
    public static final String DEFAULT_REFERRER = "organic";
    public static final String DEFAULT_CHANNEL = "organic";
    public static final String CHANNEL_DEFAULT = "organic";
    public static final String CHANNEL_DEFAULT_REINSTALL = "organic_reinstall";
    public static final String CHANNEL_PROMOTION_REINSTALL = "promotion_reinstall";
    public static final String DEFAULT_PROMOTION_CHANNEL = "promotion";
    public static final String DEFAULT_PATH_UTM_SOURCE = "apk";
    /**
     * FIELD_APK_PROMOTION, FIELD_CHANNEL and FIELD_REFERRER equal KEY_APK_PROMOTION, KEY_CHANNEL
     * and KEY_REFERRER.
     */
    public static final String FIELD_DATA = "data";
    public static final String FIELD_APK_PROMOTION = "apk_promotion";
    public static final String FIELD_CHANNEL = "channel";
    public static final String FIELD_REFERRER = "referrer";

    /**
     * Login trace and log report.
     */
    public static final String PLATFORM_TYPE = "android";
    /**
     * Login type texts in lower case. PLATFORM_TYPE and platformValue both hold android.
     */
    public static final String LOGIN_TYPE_GUEST = "guest";
    public static final String LOGIN_TYPE_CUSTOM = "custom";
    public static final String LOGIN_TYPE_FACEBOOK = "facebook";
    public static final String LOGIN_TYPE_PORTAL = "portal";
    public static final String huaweiLoginType = "huawei";
    /**
     * Ends in a space so a count can follow directly, as in tasks: 3.
     */
    public static final String TASK_COUNT_LABEL = "tasks: ";
    public static final String REPORT_PARAMS = "params";
    public static final String REPORT_REQUEST = "request";
    public static final String REPORT_RESULT = "result";
    public static final String REPORT_GIVE_UP = "give_up";
    public static final String RESULT_RETRY_EXHAUSTED = "retry_exhausted";
    public static final String EXTRA_TOKEN = "token";

    /**
     * Preference keys read and written by the SDK alone.
     */
    public static final String PREF_LAST_ANONYMOUS_ID = "aly_last_anonymous_id";
    /**
     * Every preference key in this block starts with aly_. That sets them apart from request keys
     * such as KEY_LAST_ANONYMOUS_ID and KEY_LAST_TOKEN, which hold the same words without the
     * prefix.
     */
    public static final String PREF_LAST_TOKEN = "aly_last_token";
    public static final String SESSION_ID_KEY = "aly_session_id_key";
    public static final String STORED_TOKEN_KEY = "aly_stored_token_key";
    public static final String USER_ID_STATUS_KEY = "aly_user_id_status_key";

    /**
     * Fields of the device profile sent with the user-register request.
     */
    public static final String FIELD_ANDROID_ID = "android_id";
    /**
     * Kept in alphabetical order by value. FIELD_MODEL and FIELD_OS_VERSION equal KEY_MODEL and
     * KEY_OS_VERSION.
     */
    public static final String FIELD_BATTERY_LEVEL = "battery_level";
    public static final String FIELD_BOOT_TIME = "boot_time";
    public static final String FIELD_BRAND = "brand";
    public static final String FIELD_DISPLAY_HEIGHT = "display_height";
    public static final String FIELD_DISPLAY_WIDTH = "display_width";
    public static final String FIELD_EMULATOR = "emulator";
    public static final String FIELD_FREE_STORAGE = "free_storage";
    public static final String FIELD_IMSI = "imsi";
    public static final String FIELD_LOCALE = "locale";
    public static final String FIELD_MAC_ADDRESS = "mac_address";
    public static final String FIELD_MODEL = "model";
    public static final String FIELD_NETWORK_OPERATOR = "network_operator";
    public static final String FIELD_OS_VERSION = "os_version";
    public static final String FIELD_ROOTED = "rooted";
    public static final String FIELD_SCREEN_DENSITY = "screen_density";
    public static final String FIELD_SDK_INFO = "sdk_info";
    public static final String FIELD_TIMEZONE_OFFSET = "timezone_offset";
    public static final String FIELD_TOTAL_MEMORY = "total_memory";
    public static final String FIELD_UPTIME = "uptime";

    /**
     * Request parameter and preference keys. The stand-in server reads the same names.
     */
    public static final String KEY_ADGROUP = "adgroup";
    public static final String KEY_APK_PROMOTION = "apk_promotion";
    public static final String KEY_APP_ID = "app_id";
    public static final String KEY_APP_VERSION = "app_version";
    public static final String KEY_AS = "as";
    public static final String KEY_CHANNEL = "channel";
    public static final String KEY_CHANNEL_INFO = "channel_info";
    public static final String KEY_CHANNEL_NOT_ORG = "channel_not_org";
    public static final String KEY_CI_SUFFIX = "ci_suffix";
    public static final String KEY_COMMON_DEVICE_TYPE = "common_device_type";
    public static final String KEY_CONFIG_FETCHED = "config_fetched";
    public static final String KEY_CONTENT = "content";
    /**
     * Also the preference that AnalyticsCore.getCustomerId reads.
     */
    public static final String KEY_CUSTOMER_ID = "customer_id";
    public static final String KEY_DATA_ID = "data_id";
    public static final String KEY_DATA_VERSION = "data_version";
    public static final String KEY_DEVICE_API_LEVEL = "device_api_level";
    public static final String KEY_DEVICE_BRAND = "device_brand";
    public static final String KEY_DEVICE_DATA_VERSION = "device_data_version";
    public static final String KEY_DEVICE_ID = "device_id";
    public static final String KEY_DEVICE_INFO = "device_info";
    public static final String KEY_DEVICE_PLATFORM_ID = "device_platform_id";
    public static final String KEY_DEVICE_SERIAL = "device_serial";
    public static final String KEY_DEVICE_TYPE = "device_type";
    public static final String KEY_DEVICE_USER_ID = "device_user_id";
    /**
     * AnalyticsCore.disableAccessPrivacy stores 1 under this key.
     */
    public static final String KEY_DISABLE_PRIVACY = "disable_privacy";
    public static final String KEY_FAIL_COUNT = "fail_count";
    public static final String KEY_FROM_PLAY_STORE = "from_play_store";
    public static final String KEY_GADS_ID = "gads_id";
    public static final String KEY_GAID = "gaid";
    public static final String KEY_GAMER_NAME = "gamer_name";
    public static final String KEY_GAME_ACCOUNT_ID = "game_account_id";
    public static final String KEY_GAME_ID = "game_id";
    public static final String KEY_GGID = "ggid";
    public static final String KEY_IDENTIFIER = "identifier";
    public static final String KEY_IS_REINSTALL = "is_reinstall";
    public static final String KEY_IS_UNSET_CHANNEL = "is_unset_channel";
    public static final String KEY_IS_UNSET_REFERRER = "is_unset_referrer";
    public static final String KEY_LANGUAGE = "language";
    public static final String KEY_LAST_ANONYMOUS_ID = "last_anonymous_id";
    public static final String KEY_LAST_FULL_CHANNEL = "last_full_channel";
    public static final String KEY_LAST_TOKEN = "last_token";
    public static final String KEY_LAUNCH_COUNT = "launch_count";
    public static final String KEY_LOCATION = "location";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_MODEL = "model";
    public static final String KEY_NETWORK_TYPE = "network_type";
    public static final String KEY_NEW_INSTALL = "new_install";
    public static final String KEY_NEW_TYPE = "new_type";
    public static final String KEY_OPEN_ID = "open_id";
    public static final String KEY_OPEN_TOKEN = "open_token";
    public static final String KEY_OS_VERSION = "os_version";
    public static final String KEY_OTHER_ID = "other_id";
    public static final String KEY_PACKAGE_NAME = "package_name";
    public static final String KEY_PAR_1 = "par_1";
    public static final String KEY_PAR_2 = "par_2";
    public static final String KEY_PATH_UTM_SOURCE = "path_utm_source";
    public static final String KEY_PDT_ID = "pdt_id";
    public static final String KEY_PLATFORM = "platform";
    public static final String KEY_PLATFORM_ID = "platform_id";
    public static final String KEY_PLAY_APP_ID = "play_app_id";
    public static final String KEY_PLAY_INSTALLED_FIRST_APP_ID = "play_installed_first_app_id";
    public static final String KEY_PLAY_INSTALLED_GOOGLE_ID = "play_installed_google_id";
    public static final String KEY_PN = "pn";
    public static final String KEY_PROFILE = "profile";
    public static final String KEY_PROMOTION_DATA = "promotion_data";
    public static final String KEY_REFER = "refer";
    public static final String KEY_REFERRER = "referrer";
    public static final String KEY_RETRY_COUNT = "retry_count";
    public static final String KEY_SDK_VERSION = "sdk_version";
    public static final String KEY_SECRET = "secret";
    public static final String KEY_SESSION_TIME = "session_time";
    public static final String KEY_TOKEN = "token";
    public static final String KEY_TYPE = "type";
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_USER_NAME = "user_name";
    public static final String KEY_USE_ID = "use_id";
    public static final String KEY_VER = "ver";
    public static final String KEY_VERSION_CODE = "version_code";
    /**
     * The provider-prefixed keys use camel-case field names but snake-case values that begin with
     * the provider's name.
     */
    public static final String huaweiAppIdKey = "huawei_app_id";
    public static final String huaweiAuthKey = "huawei_auth";
    public static final String huaweiCountryKey = "huawei_country";
    public static final String huaweiCpIdKey = "huawei_cp_id";
    public static final String huaweiEnvironmentKey = "huawei_environment";
    public static final String huaweiLanguageKey = "huawei_language";
    public static final String huaweiPlayerIdKey = "huawei_player_id";
    public static final String huaweiTokenKey = "huawei_token";
    public static final String twitterTokenKey = "twitter_token";
    public static final String twitterUserIdKey = "twitter_user_id";
    public static final String twitterUserNameKey = "twitter_user_name";

    /**
     * True when every name the queue and the requests rely on is set; refreshValues and DeviceInfoTask
     * only log when it is false.
     */
    public static boolean hasAllValues() {
        // Checks only six of the names: the table name, its create and index SQL, the ready-row
        // filter and two answer keys.
        for (String value : new String[]{TABLE_NAME, CREATE_TABLE, CREATE_INDEX, READY_WHERE, USER_ID_KEY, SUCCESS_KEY}) {
            // TextUtils.isEmpty is true for null or a zero-length string, so the first such value
            // ends the loop with false.
            if (TextUtils.isEmpty(value)) {
                return false;
            }
        }
        // Reached only when all six names hold text.
        return true;
    }
}
