package androidx.recyclerview.widget;

import android.content.Context;

/** Stand-in for androidx.recyclerview's GridLayoutManager (an AAR): the grid's span count. */
public class GridLayoutManager extends RecyclerView.LayoutManager {
    public static final int VERTICAL = 1;

    private final int spanCount;

    public GridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        // Orientation and reverseLayout are ignored, unlike in androidx.
        this.spanCount = spanCount;
    }

    @Override
    int getSpanCount() {
        return spanCount;
    }
}
