package com.zaldavan.sdk.cservice.request;

/**
 * Addresses of the customer-service server. Every route hangs off one placeholder host, so a run
 * can point it at another machine by a setting (the URL stream handler the start installs).
 */
public class URLConstant {
    /**
     * Every route below appends its path to HOST at call time. HOST has no trailing slash and each
     * path starts with one, so changing HOST moves every request.
     */
    private static final String HOST = "https://cservice.sdkvendor.example/api/v1";

    public static String getTypeList() {
        return HOST + "/faq/types";
    }

    public static String getFaqList() {
        return HOST + "/faq/list";
    }

    public static String getFaqMatch() {
        return HOST + "/faq/match";
    }

    public static String getFaqDetail() {
        return HOST + "/faq/detail";
    }

    public static String evaluateFaq() {
        return HOST + "/faq/evaluate";
    }

    public static String feedbackNew() {
        return HOST + "/feedback/new";
    }

    public static String uploadPic() {
        return HOST + "/feedback/upload";
    }

    public static String getFqaHistory() {
        return HOST + "/feedback/history";
    }

    public static String getOderDetail() {
        return HOST + "/feedback/detail";
    }

    public static String feedbackFinish() {
        return HOST + "/feedback/finish";
    }

    public static String evaluate() {
        return HOST + "/feedback/evaluate";
    }

    public static String existNewReply() {
        return HOST + "/feedback/existNewReply";
    }

    public static String deleteWorkOrder() {
        return HOST + "/feedback/delete";
    }
}
