/*
 * Holds shared numeric codes and string constants for the mediation code, with no methods or
 * mutable state. The numeric codes are grouped by prefix into ranges: log codes in the 1000s,
 * status codes in the 2000s, event codes in the 3000s, provider codes in the 5000s, and five-digit
 * error codes. The string constants are error reasons, source and product names, short type codes,
 * map or payload key names, and a nested set of gender strings. Every value is a compile-time
 * constant, so javac copies it into each class that reads it. Changing a value therefore only
 * takes effect in callers once they are recompiled.
 */
package ads.mediation.constants;

/**
 * Every field is public static final and is read through the class name. The default constructor
 * is public, so the class can still be instantiated, but an instance adds nothing.
 */
public class AdConstants {
    /**
     * Each VALUE_ name ends with the literal it holds, so VALUE_514 is 514 and the name tells
     * nothing about use. Changing a number here without renaming the constant would leave the name
     * and value disagreeing.
     */
    public static final int VALUE_0 = 0;
    public static final int VALUE_1 = 1;
    public static final int VALUE_2 = 2;
    public static final int VALUE_5 = 5;
    public static final int VALUE_12 = 12;
    public static final int VALUE_14 = 14;
    public static final int VALUE_40 = 40;
    public static final int VALUE_41 = 41;
    public static final int VALUE_50 = 50;
    public static final int VALUE_51 = 51;
    public static final int VALUE_52 = 52;
    public static final int VALUE_62 = 62;
    public static final int VALUE_100 = 100;
    public static final int VALUE_102 = 102;
    public static final int VALUE_114 = 114;
    public static final int VALUE_140 = 140;
    public static final int VALUE_150 = 150;
    public static final int VALUE_250 = 250;
    public static final int VALUE_302 = 302;
    public static final int VALUE_305 = 305;
    public static final int VALUE_514 = 514;

    /**
     * Event codes sit in the 3000s in clusters by hundred: 3001–3015, 3100–3115, 3200–3201,
     * 3300–3307 and 3400. Each name ends with its own value, and gaps inside a cluster, such as
     * 3003, are simply not defined.
     */
    public static final int EVENT_CODE_3001 = 3001;
    public static final int EVENT_CODE_3002 = 3002;

    public static final int EVENT_CODE_3005 = 3005;
    public static final int EVENT_CODE_3008 = 3008;
    public static final int EVENT_CODE_3011 = 3011;
    public static final int EVENT_CODE_3012 = 3012;
    public static final int EVENT_CODE_3015 = 3015;

    public static final int EVENT_CODE_3100 = 3100;
    public static final int EVENT_CODE_3110 = 3110;
    public static final int EVENT_CODE_3111 = 3111;
    public static final int EVENT_CODE_3112 = 3112;
    public static final int EVENT_CODE_3113 = 3113;
    public static final int EVENT_CODE_3114 = 3114;
    public static final int EVENT_CODE_3115 = 3115;

    public static final int EVENT_CODE_3200 = 3200;
    public static final int EVENT_CODE_3201 = 3201;

    public static final int EVENT_CODE_3300 = 3300;
    public static final int EVENT_CODE_3301 = 3301;
    public static final int EVENT_CODE_3302 = 3302;
    public static final int EVENT_CODE_3303 = 3303;
    public static final int EVENT_CODE_3304 = 3304;
    public static final int EVENT_CODE_3305 = 3305;
    public static final int EVENT_CODE_3306 = 3306;
    public static final int EVENT_CODE_3307 = 3307;

    public static final int EVENT_CODE_3400 = 3400;

    /**
     * Log codes run from 1000 to 1500 in clusters by hundred and by ten. Lookups that switch on
     * these values must use the number, since a name here is only a label.
     */
    public static final int LOG_CODE_1000 = 1000;
    public static final int LOG_CODE_1001 = 1001;
    public static final int LOG_CODE_1002 = 1002;
    public static final int LOG_CODE_1003 = 1003;
    public static final int LOG_CODE_1005 = 1005;
    public static final int LOG_CODE_1006 = 1006;
    public static final int LOG_CODE_1010 = 1010;
    public static final int LOG_CODE_10102 = 1010;
    public static final int LOG_CODE_1011 = 1011;

    public static final int LOG_CODE_1100 = 1100;
    public static final int LOG_CODE_1101 = 1101;
    public static final int LOG_CODE_1102 = 1102;

    public static final int LOG_CODE_1110 = 1110;
    public static final int LOG_CODE_1111 = 1111;
    public static final int LOG_CODE_1112 = 1112;
    public static final int LOG_CODE_1113 = 1113;

    public static final int LOG_CODE_1200 = 1200;
    public static final int LOG_CODE_1201 = 1201;
    public static final int LOG_CODE_1202 = 1202;
    public static final int LOG_CODE_1203 = 1203;
    public static final int LOG_CODE_1204 = 1204;
    public static final int LOG_CODE_1205 = 1205;
    public static final int LOG_CODE_1206 = 1206;
    public static final int LOG_CODE_1207 = 1207;

    public static final int LOG_CODE_1208 = 1208;
    public static final int LOG_CODE_1209 = 1209;
    public static final int LOG_CODE_1210 = 1210;
    public static final int LOG_CODE_1211 = 1211;
    public static final int LOG_CODE_1212 = 1212;

    public static final int LOG_CODE_1300 = 1300;
    public static final int LOG_CODE_1301 = 1301;
    public static final int LOG_CODE_1302 = 1302;
    public static final int LOG_CODE_1310 = 1310;
    public static final int LOG_CODE_1311 = 1311;

    public static final int LOG_CODE_1400 = 1400;
    public static final int LOG_CODE_1401 = 1401;
    public static final int LOG_CODE_1500 = 1500;

    /**
     * Provider codes form one unbroken run from 5001 through 5009. Each name ends with its own
     * value.
     */
    public static final int PROVIDER_CODE_5001 = 5001;
    public static final int PROVIDER_CODE_5002 = 5002;
    public static final int PROVIDER_CODE_5003 = 5003;
    public static final int PROVIDER_CODE_5004 = 5004;
    public static final int PROVIDER_CODE_5005 = 5005;
    public static final int PROVIDER_CODE_5006 = 5006;
    public static final int PROVIDER_CODE_5007 = 5007;
    public static final int PROVIDER_CODE_5008 = 5008;
    public static final int PROVIDER_CODE_5009 = 5009;

    /**
     * Status codes sit in the 2000s, from 2000 to 2500, clustered by hundred with sub-groups by
     * ten, such as 2110–2111 and 2210–2212.
     */
    public static final int STATUS_CODE_2000 = 2000;
    public static final int STATUS_CODE_2001 = 2001;
    public static final int STATUS_CODE_2002 = 2002;
    public static final int STATUS_CODE_2003 = 2003;
    public static final int STATUS_CODE_2004 = 2004;
    public static final int STATUS_CODE_2005 = 2005;
    public static final int STATUS_CODE_2006 = 2006;

    public static final int STATUS_CODE_2100 = 2100;
    public static final int STATUS_CODE_2101 = 2101;
    public static final int STATUS_CODE_2102 = 2102;
    public static final int STATUS_CODE_2103 = 2103;
    public static final int STATUS_CODE_2110 = 2110;
    public static final int STATUS_CODE_2111 = 2111;
    public static final int STATUS_CODE_2200 = 2200;
    public static final int STATUS_CODE_2201 = 2201;
    public static final int STATUS_CODE_2202 = 2202;
    public static final int STATUS_CODE_2203 = 2203;
    public static final int STATUS_CODE_2204 = 2204;
    public static final int STATUS_CODE_2205 = 2205;
    public static final int STATUS_CODE_2206 = 2206;
    public static final int STATUS_CODE_2210 = 2210;
    public static final int STATUS_CODE_2211 = 2211;
    public static final int STATUS_CODE_2212 = 2212;
    public static final int STATUS_CODE_2300 = 2300;
    public static final int STATUS_CODE_2301 = 2301;
    public static final int STATUS_CODE_2310 = 2310;
    public static final int STATUS_CODE_2311 = 2311;
    public static final int STATUS_CODE_2400 = 2400;
    public static final int STATUS_CODE_2401 = 2401;
    public static final int STATUS_CODE_2500 = 2500;

    /**
     * Error codes are five-digit values, mostly in blocks starting at 81000, 82000 and 83000, plus
     * the lone 90019. All of them fit comfortably in an int.
     */
    public static final int ERROR_CODE_81000 = 81000;
    public static final int ERROR_CODE_81001 = 81001;
    public static final int ERROR_CODE_81312 = 81312;
    public static final int ERROR_CODE_81313 = 81313;
    public static final int ERROR_CODE_81314 = 81314;
    public static final int ERROR_CODE_81315 = 81315;
    public static final int ERROR_CODE_81316 = 81316;
    public static final int ERROR_CODE_81317 = 81317;
    public static final int ERROR_CODE_81318 = 81318;
    public static final int ERROR_CODE_82000 = 82000;
    public static final int ERROR_CODE_82312 = 82312;
    public static final int ERROR_CODE_82313 = 82313;
    public static final int ERROR_CODE_82314 = 82314;
    public static final int ERROR_CODE_82317 = 82317;
    public static final int ERROR_CODE_83000 = 83000;
    public static final int ERROR_CODE_83001 = 83001;
    public static final int ERROR_CODE_83002 = 83002;
    public static final int ERROR_CODE_83003 = 83003;
    public static final int ERROR_CODE_83004 = 83004;
    public static final int ERROR_CODE_83005 = 83005;
    public static final int ERROR_CODE_83006 = 83006;
    public static final int ERROR_CODE_83007 = 83007;
    public static final int ERROR_CODE_90019 = 90019;

    /**
     * These four reasons are camel-case identifiers, not display text. Code that compares them
     * against received strings must match case exactly, because String.equals is case-sensitive.
     */
    public static final String NO_INTERNET_CONNECTION = "noInternetConnection";
    public static final String NO_SERVER_RESPONSE = "noServerResponse";
    public static final String INVALID_SERVER_RESPONSE = "serverResponseIsNotValid";
    public static final String INVALID_APP_KEY = "invalidAppKey";

    /**
     * MEDIATION_SOURCE and MEDIATION_NAME both hold "Mediation". A string comparison therefore
     * cannot tell which of the two constants produced a value.
     */
    public static final String MEDIATION_SOURCE = "Mediation";
    public static final String IRON_SOURCE_PROVIDER = "IronSource";
    public static final String SUPERSONIC_ADS_PROVIDER = "SupersonicAds";

    /**
     * These display names keep capitals and, for rewarded video, a space. The lowercase,
     * space-free forms further down are separate constants and are not derived from these.
     */
    public static final String MEDIATION_NAME = "Mediation";
    public static final String BANNER_NAME = "Banner";
    public static final String REWARDED_VIDEO_NAME = "Rewarded Video";
    public static final String INTERSTITIAL_NAME = "Interstitial";
    public static final String OFFERWALL_NAME = "Offerwall";

    /**
     * Two-letter short forms are given here only for rewarded video and interstitial, not for
     * banner or offerwall.
     */
    public static final String REWARDED_VIDEO_CODE = "RV";
    public static final String INTERSTITIAL_CODE = "IS";

    /**
     * Lowercase, space-free type strings, again defined only for rewarded video and interstitial.
     * They differ from the display names above, so the two sets cannot be used interchangeably in
     * comparisons.
     */
    public static final String REWARDED_VIDEO_TYPE = "rewardedvideo";
    public static final String INTERSTITIAL_TYPE = "interstitial";

    /**
     * A bare number whose unit is not stated in this class. Each caller decides how to read it.
     */
    public static final int RETRY_DELAY = 1;

    /**
     * Key names used as string keys. The spelling must match exactly what producers and consumers
     * of the data use. Several keys differ from their constant names, for example
     * TRANSACTION_ID_KEY is "transId" and EXT1_KEY is "ext1".
     */
    public static final String UUID_KEY = "UUID";
    public static final String GAID_KEY = "GAID";
    public static final String TOKEN_KEY = "token";
    public static final String DURATION_KEY = "duration";
    public static final String START_ADAPTER_KEY = "startAdapter";
    public static final String REQUEST_URL_KEY = "requestUrl";
    public static final String INSTANCE_TYPE_KEY = "instanceType";
    public static final String RESULT_KEY = "result";
    public static final String REASON_KEY = "reason";
    public static final String PLACEMENT_KEY = "placement";
    public static final String PROVIDER_KEY = "provider";
    public static final String AUCTION_ID_KEY = "auctionId";
    public static final String REWARD_NAME_KEY = "rewardName";
    public static final String REWARD_AMOUNT_KEY = "rewardAmount";
    public static final String ERROR_CODE_KEY = "errorCode";
    public static final String PROGRAMMATIC_KEY = "programmatic";
    public static final String USER_GENERATED_KEY = "userGenerated";
    public static final String DYNAMIC_USER_ID_KEY = "dynamicUserId";
    public static final String EXT1_KEY = "ext1";
    public static final String STATUS_KEY = "status";
    public static final String IS_DEMAND_ONLY_KEY = "isDemandOnly";
    public static final String AUCTION_TRIALS_KEY = "auctionTrials";
    public static final String AUCTION_FALLBACK_KEY = "auctionFallback";
    public static final String SESSION_DEPTH_KEY = "sessionDepth";
    public static final String TRANSACTION_ID_KEY = "transId";

    /**
     * Unlike the neighbouring keys, this holds a complete key=value pair joined by "=". It can be
     * appended to a parameter string as it is, rather than combined with a separate value.
     */
    public static final String APP_LANGUAGE_PARAM = "appLanguage=Kotlin";
    /**
     * Unlike the pair above, this holds only a key name, so a value must be supplied alongside it.
     */
    public static final String DYNAMIC_DEMAND_SOURCE_KEY = "dynamicDemandSource";

    /**
     * UserGender is a non-static inner class. Its fields are compile-time constant strings, so
     * AdConstants.UserGender.MALE can be read without creating an instance of either class. The
     * three values are lowercase and must be matched case-sensitively.
     */
    public class UserGender {
        public static final String MALE = "male";
        public static final String FEMALE = "female";
        public static final String UNKNOWN = "unknown";
    }
}
