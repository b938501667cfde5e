/*
 * Maps numeric error codes to string resource ids for user-facing messages. The codes fall into
 * four groups: negative values, 403, a consecutive block from 20801 to 20817, and 10408.
 * getErrorMessage is the single lookup, and every constant declared here has its own case there.
 * The result is a resource id, not text, so callers still resolve it through a Context or
 * Resources.
 */
package com.zaldavan.sdk.cservice.base;

import com.zaldavan.sdk.R;

public class CSSErrors {

    /**
     * Negative values cannot collide with HTTP statuses or the five-digit codes, so all groups can
     * share one switch without ambiguity.
     */
    public final static int CSS_ERROR_RESPONSE_JSON_EXCEPTION = -100;//返回json解析错误
    public final static int CSS_ERROR_RESPONSE_HTTP_EXCEPTION = -102;//http通信时异常
    public final static int CSS_NO_NETWORK_OR_CONTEXT_NULL = -104;//无网络或者当前view没有添加到activity

    /**
     * This HTTP-style status is the only status code given its own message. Other statuses such as
     * 500 reach the unknown-error default.
     */
    public final static int CSS_REPORT_LIMIT_EXCEPTION = 403;//访客全一段时间内被冻结

    /**
     * The 208xx block runs without gaps from 20801 to 20817. Entries without a trailing note still
     * have their own message in the lookup.
     */
    public static final int CSS_GUEST_VERIFY_PARAMS_MISS_ERROR  = 20801;//后台接收的参数异常提示
    public static final int CSS_PRODUCT_DEVICE_VERIFY_PARAM_MISS_ERROR  = 20802;//后台接收的参数异常提示
    public static final int CSS_GUEST_MISMATCH_ORDERID  = 20803;//客人和工单不匹配
    public static final int CSS_QUESTION_TYPE_MISS_ERROR  = 20804;
    public static final int CSS_ILLEGAL_QUESTION_TYPE_ERROR  = 20805;//问题类型不准确
    public static final int CSS_ORDERID_PARAM_MISS_ERROR  = 20806;
    public static final int CSS_ORDERID_NOT_FOUND_OR_REMOVED_ERROR  = 20807;
    public static final int CSS_USER_EVALUATION_PARAM_MISS_ERROR  = 20808;
    public static final int CSS_PIC_FILE_EMPTY_ERROR  = 20809;
    public static final int CSS_PIC_FILE_TOOLARGE_OR_FORMAT_ERROR  = 20810;
    public static final int CSS_PIC_FILE_JSON_FORMAT_ERROR  = 20811;
    public static final int CSS_FQA_ID_PARAM_MISS_ERROR  = 20812;//缺少fqaid参数
    public static final int CSS_FQA_ID_NOT_FOUND_OR_REMOVED_ERROR  = 20813;
    public static final int CSS_FQA_EVALUEATION_PARAM_EMPTY_ERROR  = 20814;
    public static final int CSS_REPLY_READED  = 20815;//消息已读
    public static final int CSS_ORDERID_PROCESSED  = 20816;
    public static final int CSS_ORDERID_CLOSED_OR_REMOVED = 20817;
    /**
     * 10408 sits outside the 208xx block but is looked up the same way.
     */
    public static final int CSS_SYSTEM_ERROR  = 10408;

    /**
     * Example: getErrorMessage(20810) returns css_string_pic_size_too_large_or_format_err. A code
     * with no case, such as 0 or 404, returns css_string_unknow_error.
     */
    public static int getErrorMessage(int code) {
        // Every case returns at once, so no case falls through into the next.
        switch (code) {
            case CSS_ERROR_RESPONSE_JSON_EXCEPTION:
                return R.string.css_string_response_json_exception;
            case CSS_ERROR_RESPONSE_HTTP_EXCEPTION:
                return R.string.css_string_request_exception;
            case CSS_REPORT_LIMIT_EXCEPTION:
                return R.string.css_string_report_limited;
            case CSS_NO_NETWORK_OR_CONTEXT_NULL:
                return R.string.css_string_no_network_or_context_null;
            case CSS_USER_EVALUATION_PARAM_MISS_ERROR:
                return R.string.css_string_user_evaluation_param_miss;
            case CSS_GUEST_VERIFY_PARAMS_MISS_ERROR:
                return R.string.css_string_guest_verify_param_miss;
            case CSS_PRODUCT_DEVICE_VERIFY_PARAM_MISS_ERROR:
                return R.string.css_string_product_device_verify_param_miss;
            case CSS_GUEST_MISMATCH_ORDERID:
                return R.string.css_string_guest_mismatch_work_order;
            case CSS_QUESTION_TYPE_MISS_ERROR:
                return R.string.css_string_question_type_param_miss;
            case CSS_ILLEGAL_QUESTION_TYPE_ERROR:
                return R.string.css_string_question_type_err;
            case CSS_ORDERID_PARAM_MISS_ERROR:
                return R.string.css_string_workid_param_miss;
            case CSS_ORDERID_NOT_FOUND_OR_REMOVED_ERROR:
                return R.string.css_string_workid_empty_or_removed;
            case CSS_PIC_FILE_EMPTY_ERROR:
                return R.string.css_string_pic_file_empty;
            case CSS_PIC_FILE_TOOLARGE_OR_FORMAT_ERROR:
                return R.string.css_string_pic_size_too_large_or_format_err;
            case CSS_PIC_FILE_JSON_FORMAT_ERROR:
                return R.string.css_string_pics_json_format_err;
            case CSS_FQA_ID_PARAM_MISS_ERROR:
                return R.string.css_string_fqa_id_param_miss;
            case CSS_FQA_ID_NOT_FOUND_OR_REMOVED_ERROR:
                return R.string.css_string_fqa_no_found_or_removed;
            case CSS_FQA_EVALUEATION_PARAM_EMPTY_ERROR:
                return R.string.css_string_fqa_evaluation_param_empty;
            case CSS_REPLY_READED:
                return R.string.css_string_reply_readed;
            case CSS_ORDERID_PROCESSED:
                return R.string.css_string_order_has_processed;
            case CSS_ORDERID_CLOSED_OR_REMOVED:
                return R.string.css_string_order_removed_or_closed;
            case CSS_SYSTEM_ERROR:
                return R.string.css_string_system_error;
        }

        // Reached by any code without a case, including codes a server might add later.
        return R.string.css_string_unknow_error;
    }


}
