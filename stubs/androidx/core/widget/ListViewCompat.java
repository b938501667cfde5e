package androidx.core.widget;

import android.widget.ListView;

/** Stand-in for androidx.core's ListViewCompat (an AAR): canScrollList, forwarded to the framework. */
public class ListViewCompat {
    public static boolean canScrollList(ListView listView, int direction) {
        return listView.canScrollList(direction);
    }
}
