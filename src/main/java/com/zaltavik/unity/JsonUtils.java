/*
 * Converts between flat JSON objects and string maps, turning every value into its string form in
 * both directions.
 */
package com.zaltavik.unity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class JsonUtils {
    /**
     * json转成map
     *
     * @param jsonobj jsonObject
     * @return map
     */
    public static Map<String, String> jsonToStringMap(JSONObject jsonobj) {
        Map<String, String> map = new HashMap<String, String>();
        for (Iterator iter = jsonobj.keys(); iter.hasNext(); ) {
            String key = String.valueOf(iter.next());
            // optString turns numbers and nested values into text, so {"n":3} yields n="3".
            String value = jsonobj.optString(key);
            map.put(key, value);
        }
        return map;
    }

    public static String mapToJsonString(Map<String, Object> map){
        JSONObject jsonObject=null;
        try {
            jsonObject=  new JSONObject();
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                // Appending an empty string stringifies each value, so 3 is stored as "3" and a
                // null value as "null".
                jsonObject.put(entry.getKey(),entry.getValue()+"");
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
