package com.zaldavan.sdk.cservice.data;

/** An uploaded file: the name the server gave it and the local path it came from. */
public class Picture {
    /**
     * Both fields stay null until set.
     */
    private String picName;
    private String url;

    public String getPicName() {
        return picName;
    }

    public void setPicName(String picName) {
        this.picName = picName;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
