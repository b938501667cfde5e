package app.strings2;

import android.text.TextUtils;

import java.lang.reflect.Field;

/**
 * Named strings of the base library: transport and header names, the hosts the report sender can
 * resolve, preference and parameter keys, event names and log texts. Keys that one class writes and
 * another reads hold one value (AD_ID_KEY and CACHED_ID, privacyStatusKey and PRIVACY_STATUS_KEY,
 * APP_ID_KEY, APP_KEY_KEY and KEY_APP_KEY, KEY_GAME_ID and PACKAGE_NAME_KEY).
 */
public final class Constants2 {
    // Transport (HttpURLConnection and URLEncoder names).
    public static final String CHARSET = "UTF-8";
    public static final String ENCODING = CHARSET;
    public static final String METHOD_GET = "GET";
    public static final String METHOD_POST = "POST";
    public static final String METHOD_BODYLESS = "HEAD";
    /** Only compared with itself by ReportSender. */
    public static final String REQUEST_POST = "post";
    public static final String HEADER_USER_AGENT = "User-Agent";
    public static final String HEADER_CONTENT_TYPE = "Content-Type";
    /** Bodies are QueryBuilder output. */
    public static final String DEFAULT_CONTENT_TYPE = "application/x-www-form-urlencoded";
    public static final String HEADER_LOCATION = "Location";
    public static final String HEADER_LOCATION_FALLBACK = "location";
    public static final String HEADER_HOST = "Host";

    // Hosts the report sender resolves when the system does not know them (config and report hosts).
    public static final String HOST_PRIMARY = "service.example";
    public static final String HOST_SECONDARY = "service-east.example";
    public static final String HOST_TERTIARY = "service-backup.example";
    public static final String HOST_QUATERNARY = "metrics-east.example";
    public static final String HOST_QUINARY = "settings-backup.example";
    public static final String HOST_SENARY = "static.example";
    /**
     * ReportSender.extractHost cuts a URL after the first of these (4 and 3 characters long). The
     * hosts are placeholders under .example, so they are that name's last characters.
     */
    public static final String DOMAIN_SUFFIX_LONG = "mple";
    public static final String DOMAIN_SUFFIX_SHORT = "ple";

    // HTTP resolver: GET RESOLVER_URL_PREFIX + host + "/a", answered with JSON address records.
    public static final String RESOLVER_URL_PREFIX = "https://resolver.example/resolve?name=";
    public static final String JSON_RECORDS = "Answer";
    public static final String JSON_RECORD_TYPE = "type";
    public static final String JSON_RECORD_DATA = "data";
    public static final String RECORD_TYPE_IPV4 = "1";

    // Report sender events, parameters, once-a-day throttle keys and messages.
    public static final String EVENT_RESOLVE_SUCCESS = "__dns_resolve_success";
    public static final String EVENT_RESOLVE_FAILURE = "__dns_resolve_failure";
    public static final String EVENT_UNKNOWN_HOST = "__unknown_host";
    /** EventTracker.logError's event. */
    public static final String EVENT_SDK_ERROR = "__sdk_error";
    /** EventTracker.setReferrer's event. */
    public static final String EVENT_REFERRER = "__install_referrer";
    public static final String PARAM_HOST = "__host";
    public static final String PARAM_IP = "__ip";
    public static final String PARAM_DOMAIN = "__domain";
    public static final String KEY_REASON = "__reason";
    public static final String KEY_HOST_PARSE_ERROR_TIME = "key_host_parse_error_time";
    public static final String KEY_RESOLVE_SUCCESS_TIME = "key_resolve_success_time_";
    public static final String KEY_RESOLVE_ERROR_TIME = "key_resolve_error_time";
    public static final String KEY_RESOLVE_FAILURE_TIME = "key_resolve_failure_time_";
    public static final String KEY_UNKNOWN_HOST_TIME = "key_unknown_host_time_";
    public static final String KEY_FALLBACK_ERROR_TIME = "key_fallback_error_time";
    public static final String KEY_SEND_ERROR_TIME = "key_send_error_time";
    public static final String MSG_HOST_PARSE_ERROR = "host parse error: ";
    public static final String MSG_RESOLVE_ERROR = "resolve error: ";
    public static final String MSG_UNKNOWN_HOST = "unknown host: ";
    public static final String MSG_FALLBACK_ERROR = "fallback send error: ";
    public static final String MSG_SEND_ERROR = "send error: ";

    // Event upload: Hosts.baseUrl + PATH_SEGMENT_1 + package + PATH_SEGMENT_2 + app id.
    public static final String PATH_SEGMENT_1 = "ads/report?pkg=";
    public static final String PATH_SEGMENT_2 = "&app=";
    public static final String PAYLOAD_KEY = "__event";
    /** Events whose names hold one of these are kept local, never uploaded. */
    public static final String FILTER_A = "__local";
    public static final String FILTER_B = "__test";
    /** The key of the status in the report server's JSON answer (200 is success). */
    public static final String STATUS_CODE_KEY = "status";

    // Global parameters.
    public static final String PACKAGE_NAME_KEY = "__pkg";
    public static final String VERSION_KEY = "__ver";
    public static final String APP_KEY_KEY = "__app_key";
    public static final String APP_ID_KEY = APP_KEY_KEY;
    public static final String KEY_APP_KEY = APP_KEY_KEY;
    public static final String DEVICE_ID_KEY = "__gaid";
    public static final String PRODUCT_ID_KEY = "__pid";
    /** The config URL names the game by its package. */
    public static final String KEY_GAME_ID = PACKAGE_NAME_KEY;
    public static final String KEY_CHANNEL = "__channel";
    public static final String KEY_SEPARATOR = "&channel=";

    // Session parameters.
    public static final String SDK_NAME_KEY = "__sdk_name";
    public static final String SDK_NAME_VALUE = "ads_base";
    public static final String VERSION_CODE_KEY = "__vc";
    public static final String APP_VERSION_NAME_KEY = "__vn";
    public static final String ORIENTATION_KEY = "__orientation";
    public static final String MANUFACTURER_KEY = "__manufacturer";
    public static final String DEVICE_TYPE_KEY = "__device";
    public static final String LOCALE_KEY = "__locale";
    public static final String SYSTEM_LOCALE_KEY = "__sys_locale";
    public static final String OS_VERSION_KEY = "__os";
    public static final String MODEL_KEY = "__model";
    public static final String PRODUCT_KEY = "__product";
    public static final String BRAND_KEY = "__brand";
    public static final String SDK_VERSION_KEY = "__sdk_int";
    public static final String SCREEN_WIDTH_KEY = "__sw";
    public static final String SCREEN_HEIGHT_KEY = "__sh";
    public static final String TARGET_INSTALLED_KEY = "__target_installed";
    public static final String TOTAL_MEMORY_KEY = "__mem";
    public static final String TOTAL_STORAGE_KEY = "__storage";
    public static final String AVAILABLE_STORAGE_KEY = "__storage_free";
    public static final String CPU_INFO_KEY = "__cpu";
    public static final String DEVICE_ID_FALLBACK_KEY = "__did";
    public static final String UNIQUE_ID_KEY = "__uid";
    public static final String REFERRER_KEY = "__referrer";
    public static final String TARGET_PACKAGE = "com.android.chrome";

    // Preferences: one private file.
    public static final String PREFS_NAME = "ads_base_prefs";
    /** AdIdLoader writes the advertising id under AD_ID_KEY; DeviceUtils reads it as CACHED_ID. */
    public static final String AD_ID_KEY = "key_cached_ad_id";
    public static final String CACHED_ID = AD_ID_KEY;
    /** SdkContext writes the privacy status under PRIVACY_STATUS_KEY; PrivacyChecker reads privacyStatusKey. */
    public static final String PRIVACY_STATUS_KEY = "key_privacy_status";
    public static final String privacyStatusKey = PRIVACY_STATUS_KEY;
    public static final String privacyAgreedKey = "key_privacy_agreed";
    public static final String privacyDefinedKey = "key_privacy_defined";
    public static final String adsAllowedKey = "key_ads_allowed";

    // Play services advertising id service and the Play store.
    public static final String AIDL_DESCRIPTOR = "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService";
    public static final String PLAY_SERVICE_ACTION = "com.google.android.gms.ads.identifier.service.START";
    public static final String PLAY_SERVICE_PACKAGE = "com.google.android.gms";
    public static final String PLAY_STORE_PACKAGE = "com.android.vending";

    // Analytics facade logs.
    public static final String OUTER_INIT_LOG = "outer analysis sdk inited: ";
    public static final String INNER_INIT_LOG = "inner analysis sdk inited: ";

    private Constants2() {
    }

    /** True when every named string above is set. */
    public static boolean isStrTableValid() {
        try {
            for (Field field : Constants2.class.getFields()) {
                if (field.getType() == String.class && TextUtils.isEmpty((String) field.get(null))) {
                    return false;
                }
            }
            return true;
        } catch (Throwable e) {
            return false;
        }
    }
}
