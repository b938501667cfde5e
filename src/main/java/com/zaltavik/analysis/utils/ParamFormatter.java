package com.zaltavik.analysis.utils;

import java.util.Map;

public class ParamFormatter {
    /**
     * One debug line for a request's parameters.
     */
    public static String format(Map params) {
        // String.valueOf, so a null map gives "null" instead of throwing.
        return String.valueOf(params);
    }
}
