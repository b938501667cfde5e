package com.zaldavan.sdk.cservice.data;

import android.content.Context;

import com.zaldavan.sdk.cservice.utils.LocalInfo;

import org.json.JSONObject;

/**
 * A FAQ question in the three languages the server writes: {"id", "questionZhSimple",
 * "questionZh", "questionEn"}. A blank item (no id) pads grids.
 */
public class FaqItem {
    public String id;
    public String questionZhSimple;
    public String questionZh;
    public String questionEn;

    /** The text in the device language, "" when there is none. */
    public String getFaqTypeByLanguage(Context context) {
        String text;
        switch (LocalInfo.getLanguage(context)) {
            case ZHSIMPLE:
                text = questionZhSimple;
                break;
            case ZHTrandition:
                text = questionZh;
                break;
            default:
                text = questionEn;
                break;
        }
        // Fields are null only when never parsed, since parseJsonString stores "" for missing
        // keys.
        return text == null ? "" : text;
    }

    public void parseJsonString(JSONObject json) {
        // Never null after parsing: a missing "id" gives "", like a blank pad item.
        id = json.optString("id");
        questionZhSimple = json.optString("questionZhSimple");
        questionZh = json.optString("questionZh");
        questionEn = json.optString("questionEn");
    }
}
