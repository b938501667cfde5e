package com.zaldavan.sdk.cservice.utils;

import android.content.Context;
import android.text.TextUtils;

import com.zaldavan.sdk.cservice.data.FaqItem;

import java.util.ArrayList;
import java.util.List;

/** Keeps the FAQ items that have a text in the device language; null gives an empty list. */
public class DataFilter {
    public static List<FaqItem> fitLanguageData(Context context, List<FaqItem> items) {
        List<FaqItem> fit = new ArrayList<>();
        if (items != null) {
            for (FaqItem item : items) {
                // Drops items whose text in the device language is null or empty. A null element
                // in the list throws.
                if (!TextUtils.isEmpty(item.getFaqTypeByLanguage(context))) {
                    fit.add(item);
                }
            }
        }
        return fit;
    }
}
