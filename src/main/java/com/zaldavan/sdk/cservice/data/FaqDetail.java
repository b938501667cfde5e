/*
 * Picks the FAQ answer for the device language out of the server's JSON.
 */
package com.zaldavan.sdk.cservice.data;

import android.content.Context;

import com.zaldavan.sdk.cservice.utils.LocalInfo;

import org.json.JSONObject;

/** A FAQ answer, kept in the device language: {"answerZhSimple", "answerZh", "answerEn"}. */
public class FaqDetail {
    public String answer;

    public void parseJsonString(Context context, JSONObject json) {
        // Every language other than the two Chinese variants falls back to English. optString
        // gives "" for a missing key, so answer is non-null after parsing.
        switch (LocalInfo.getLanguage(context)) {
            case ZHSIMPLE:
                answer = json.optString("answerZhSimple");
                break;
            case ZHTrandition:
                answer = json.optString("answerZh");
                break;
            default:
                answer = json.optString("answerEn");
                break;
        }
    }
}
