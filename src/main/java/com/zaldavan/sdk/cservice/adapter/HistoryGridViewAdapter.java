/*
 * Shows HistoryItem tickets in a list, reusing row views and filling each with its content,
 * creation time and an unread marker. setDataList swaps the list without redrawing, so the caller
 * must call notifyDataSetChanged. A null list shows zero rows.
 */
package com.zaldavan.sdk.cservice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zaldavan.sdk.R;
import com.zaldavan.sdk.cservice.base.Constants;
import com.zaldavan.sdk.cservice.data.HistoryItem;

import java.util.ArrayList;

/** The tickets of a history tab: text, date, and a dot on a reply not read yet (PROCESSED). */
public class HistoryGridViewAdapter extends BaseAdapter {
    private final Context context;
    private ArrayList<HistoryItem> items;

    public HistoryGridViewAdapter(Context context, ArrayList<HistoryItem> items) {
        this.context = context;
        this.items = items;
    }

    public void setDataList(ArrayList<HistoryItem> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are the tickets' own ids, not their positions.
        return items.get(position).id;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.css_history_item, parent, false);
        }
        HistoryItem item = items.get(position);
        ((TextView) view.findViewById(R.id.css_history_content)).setText(item.content);
        ((TextView) view.findViewById(R.id.css_history_time)).setText(item.createTime);
        // The marker is shown only when the status equals QA_STATUS_PROCESSED. Setting GONE in
        // every other case also clears a marker left on a recycled row.
        view.findViewById(R.id.css_history_unread).setVisibility(
                Constants.QA_STATUS_PROCESSED.equals(item.status) ? View.VISIBLE : View.GONE);
        return view;
    }
}
