/*
 * Parses a ticket and its chat messages from JSON, turning each entry of "chats" into a Chat
 * appended in array order.
 */
package com.zaldavan.sdk.cservice.data;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A ticket with its conversation: {"type", "status", "evaluated", "chats":[{"send", "original",
 * "translation", "pics":[], "videos":[]}]}.
 */
public class OrderDetail {
    public String type;
    public String status = "";
    public boolean evaluated;
    public List<Chat> chats = new ArrayList<>();

    public void parseJsonString(JSONObject json) {
        type = json.optString("type");
        status = json.optString("status");
        evaluated = json.optBoolean("evaluated");
        JSONArray array = json.optJSONArray("chats");
        // A missing "chats" array adds nothing. chats is only appended to, so parsing twice holds
        // each message twice.
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            Chat chat = new Chat();
            chat.send = item.optString("send");
            chat.original = item.optString("original");
            chat.translation = item.optString("translation");
            addAll(chat.pics, item.optJSONArray("pics"));
            addAll(chat.videos, item.optJSONArray("videos"));
            chats.add(chat);
        }
    }

    /**
     * Appends each entry through optString, so a number 5 becomes "5". A null array adds nothing.
     */
    private static void addAll(List<String> into, JSONArray array) {
        for (int i = 0; array != null && i < array.length(); i++) {
            into.add(array.optString(i));
        }
    }
}
