/*
 * Shows each FaqTypeItem as a TextView row holding its name in the context's language, and marks
 * the row at selectedId as selected. selectedId is a position in the list, not a type id.
 * setSelectedId does not redraw, so callers must notify the adapter themselves.
 */
package com.zaldavan.sdk.cservice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zaldavan.sdk.R;
import com.zaldavan.sdk.cservice.data.FaqTypeItem;

import java.util.List;

/** The question categories as a vertical tab list (landscape help center); one is selected. */
public class HorizonTabAdapter extends BaseAdapter {
    private final Context context;
    private final List<FaqTypeItem> types;
    /**
     * Starts at 0, so the first category is selected until another position is set.
     */
    private int selectedId;

    public HorizonTabAdapter(Context context, List<FaqTypeItem> types) {
        this.context = context;
        this.types = types;
    }

    public void setSelectedId(int selectedId) {
        this.selectedId = selectedId;
    }

    @Override
    public int getCount() {
        return types.size();
    }

    @Override
    public Object getItem(int position) {
        return types.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.css_horizontab_item, parent, false);
        }
        // The cast requires the row layout's root to be the TextView itself.
        TextView name = (TextView) view;
        name.setText(types.get(position).getFaqTypeByLanguage(context));
        name.setSelected(position == selectedId);
        return view;
    }
}
