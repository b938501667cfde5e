package com.mopub.network;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** Stand-in for MoPub's impression fan-out (ad network, not rebuilt); each shown ad sends one. */
public class ImpressionsEmitter {
    private static final List<ImpressionListener> listeners = new CopyOnWriteArrayList<>();

    public static void addListener(ImpressionListener listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    public static void removeListener(ImpressionListener listener) {
        listeners.remove(listener);
    }

    public static void send(String adUnitId, ImpressionData impressionData) {
        for (ImpressionListener listener : listeners) {
            listener.onImpression(adUnitId, impressionData);
        }
    }
}
