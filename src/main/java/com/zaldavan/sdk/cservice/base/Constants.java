/*
 * Holds shared keys and values for the customer-service code. It covers string keys, request and
 * result codes, question status strings, screen orientation values, and names used for cached
 * settings. Only HISTORY_RESULT_CODE, REQUESTCODE_SUBMITSUCCESS_FQADETAIL, PREVIEW_RESULT_CODE and
 * KEY_IS_CONFIRM are final. Every other field is a plain static, so a write anywhere changes the
 * value for every reader in the process.
 */
package com.zaldavan.sdk.cservice.base;

public class Constants {

    public static String KEY_ORDER_ID = "key_order_id";
    public static String KEY_DETAIL_ID = "key_detail_id";
    public static String KEY_ORDER_CHANGE_TYPE = "key_order_change_type";
    public static String KEY_DETIAL_EVALUATE_RESULT = "key_detail_evaluate_result";
    /**
     * The two change types defined here are 0 and 1. Readers compare against these fields, which
     * stay shared mutable statics.
     */
    public static int ORDER_CHANGE_TO_READED = 0;
    public static int ORDER_CHANGE_TO_CLOSED = 1;
    /**
     * These three are final primitive constants, so they are compile-time constants and can serve
     * as switch case labels. The non-final int fields cannot.
     */
    public static final int HISTORY_RESULT_CODE = 0x11;
    public static final int REQUESTCODE_SUBMITSUCCESS_FQADETAIL = 0x1771;
    public static final int PREVIEW_RESULT_CODE = 0x12;
    public static String KEY_SELECTED_PIC_NUM = "selectedPictureNum";
    public static String KEY_ALL_PICS = "allPictures";
    public static String KEY_SELECTED_PICS = "selectedPictures";
    public static String KEY_POSITION = "position";
    public static String KEY_MAX_NUM = "max_num";
    public static String KEY_PREVIEW_TYPE = "preview_type";
    /**
     * Zero and one are the two preview types defined here.
     */
    public static int PREVIEW_TYPE_SELECT = 0;//right top button is select;
    public static int PREVIEW_TYPE_VIEW = 1;//right top button is not select;
    public static String KEY_QU_ID = "key_qu_id";
    public static String KEY_IS_UNREAD = "key_is_unread";
    public static String KEY_FAQ_TAG = "key_faq_tag";
    public static String KEY_RECOMMEND_NAME = "key_recommend_name";
    public static String KEY_RECOMMEND_ID = "key_recommend_id";
    /**
     * Status strings are exact uppercase values. The closed-timeout value is CLOSE_TIMEOUT,
     * without the D of its field name, so comparisons must use the field rather than a typed
     * literal.
     */
    public static String QA_STATUS_WAITING = "WAITING";
    public static String QA_STATUS_WAITING_APPEND = "WAITING_APPEND";
    public static String QA_STATUS_PROCESSING = "PROCESSING";
    public static String QA_STATUS_PROCESSED = "PROCESSED";
    public static String QA_STATUS_PROCESSED_READ = "PROCESSED_READ";
    public static String QA_STATUS_DELETED = "DELETED";
    public static String QA_STATUS_CLOSED = "CLOSED";
    public static String QA_STATUS_CLOSED_TIMEOUT = "CLOSE_TIMEOUT";

    public static String SP_NAME = "a.ly.cservice.cache-v1.0";
    /**
     * Orientation values skip 2: portrait is 0, landscape is 1 and reverse landscape is 3.
     */
    public static int SCREEN_TYPE_PORT = 0;//默认值，竖屏
    public static int SCREEN_TYPE_LAND = 1;//默认值，横屏
    public static int SCREEN_TYPE_REVERSE_LAND = 3;//默认值，横屏
    public static String PLATFORM_ANDROID = "android";
    public static String JSON_VIDEONAME = "videoName";
    public static String JSON_PICNAME = "picName";

    public static final String KEY_IS_CONFIRM = "is_confirm";
    public static String RECOMMENDED_QA_SHOW = "recommend_qa_show";

    public static String LAST_REQUEST_RECOMMEND_QA_LIST_TYPE = "last_request_recommend_type";//保存上次请求的会话类型
    public static String LAST_QA_TYPE = "last_qa_type";// 会话类型

}
