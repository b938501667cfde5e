/*
 * Lays each item out as a weight-1 cell in horizontal rows, padding the last row with empty cells,
 * unlike androidx, where the layout manager places and recycles views.
 */
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for androidx.recyclerview's RecyclerView (an AAR), in its plainest form: it binds every
 * item of the adapter at once into rows of the layout manager's span count (no scrolling, no
 * recycling), spaced by the item decorations, and rebuilds when the adapter's data changes.
 */
public class RecyclerView extends LinearLayout {
    private Adapter adapter;
    private LayoutManager layoutManager;
    private final List<ItemDecoration> decorations = new ArrayList<>();

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setLayoutManager(LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        rebuild();
    }

    public void addItemDecoration(ItemDecoration decoration) {
        decorations.add(decoration);
        rebuild();
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.recyclerView = this;
        rebuild();
    }

    /** The adapter position of an item view (its index among the bound items), or -1. */
    public int getChildAdapterPosition(View child) {
        Object tag = child.getTag(Adapter.POSITION_TAG);
        return tag instanceof Integer ? (Integer) tag : -1;
    }

    @SuppressWarnings("unchecked")
    void rebuild() {
        removeAllViews();
        if (adapter == null) {
            return;
        }
        // With no layout manager this lays out one column, unlike androidx, which skips layout
        // until a manager is set.
        int span = layoutManager == null ? 1 : layoutManager.getSpanCount();
        LinearLayout row = null;
        for (int position = 0; position < adapter.getItemCount(); position++) {
            if (position % span == 0) {
                row = new LinearLayout(getContext());
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            }
            ViewHolder holder = adapter.onCreateViewHolder(row, adapter.getItemViewType(position));
            holder.position = position;
            holder.itemView.setTag(Adapter.POSITION_TAG, position);
            adapter.onBindViewHolder(holder, position);
            LayoutParams params = new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f);
            Rect offsets = new Rect();
            for (ItemDecoration decoration : decorations) {
                // Passes a null State, unlike androidx, which always gives one.
                decoration.getItemOffsets(offsets, holder.itemView, this, null);
            }
            params.setMargins(offsets.left, offsets.top, offsets.right, offsets.bottom);
            row.addView(holder.itemView, params);
        }
        for (int rest = adapter.getItemCount() % span; row != null && rest != 0 && rest < span; rest++) {
            row.addView(new View(getContext()), new LayoutParams(0, 0, 1f));
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        static final int POSITION_TAG = 0x7f5c0001;
        RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        public final void notifyDataSetChanged() {
            if (recyclerView != null) {
                recyclerView.rebuild();
            }
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }
    }

    public abstract static class LayoutManager {
        int getSpanCount() {
            return 1;
        }
    }

    public abstract static class ItemDecoration {
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
        }
    }

    /** Scrolling state; this stand-in has none to give. */
    public static class State {
    }
}
