package com.unity3d.player;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Unity engine's UnityPlayer (the engine itself is not rebuilt). It holds the
 * game's Activity and takes the messages the libraries send back to the game: each one is printed
 * as a line "UnitySendMessage obj method message" and kept for whoever plays Unity's part.
 */
public class UnityPlayer {
    public static Activity currentActivity;

    public static final List<String[]> messages = new ArrayList<>();

    public static void UnitySendMessage(String gameObject, String method, String message) {
        synchronized (messages) {
            messages.add(new String[]{gameObject, method, message});
        }
        System.out.println("UnitySendMessage " + gameObject + " " + method + " " + message);
    }
}
