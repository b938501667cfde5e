package com.zaldavan.sdk.cservice.data;

import java.util.ArrayList;

/**
 * One message of a ticket: send is "ask" (the player) or "answer" (the service), with the text,
 * its translation and the addresses of its pictures and videos.
 */
public class Chat {
    public String send;
    public String original;
    public String translation;
    /**
     * Both lists start empty, so a message without pictures or videos needs no null check.
     */
    public ArrayList<String> pics = new ArrayList<>();
    public ArrayList<String> videos = new ArrayList<>();
}
