/*
 * Receives a ready event and changes in progress, index, count and enabled state, plus hooks that
 * save, load, delete and restore data as int arrays or a string with an Android Context.
 */
package app.sync;

import android.content.Context;

public interface SyncCallback{
    void onEventReady(AnalyticsEvent event);
    void onProgress(int progress);
    void onIndexChanged(int index);
    void onCountChanged(int count);
    void onEnabledChanged(boolean enabled);
    void saveToIds(int[] rgData, Context context);
    void saveToString(String value, Context context);
    void loadIds(int[] rgData, Context context);
    void deleteIds(int[] rgData, Context context);
    void restoreFromString(String string, Context context);
    void restoreFromIds(int[] rgData, Context context);
}
