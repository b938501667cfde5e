/*
 * Value holder pairing a name and a string value with a JSONObject of data; all three are set once
 * in the constructor and only read afterwards.
 */
package ads.model;

import org.json.JSONObject;

public class AdInfo {
    private String name;
    private String value;
    private JSONObject data;

    public AdInfo(String name,String advalue, JSONObject data)
    {
        this.name = name;
        this.value = advalue;
        // The JSONObject is kept by reference, so changes to it by the caller show through
        // getData.
        this.data = data;
    }

    public String getName()
    {
        return name;
    }

    public JSONObject getData()
    {
        return data;
    }

    public String getValue()
    {
        return value;
    }
}
