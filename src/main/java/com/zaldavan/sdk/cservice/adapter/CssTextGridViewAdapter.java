/*
 * Shows FAQ type names as a single-choice grid of check boxes. The constructor turns each entry of
 * faqs into a ChoseFaqItem that holds its localized type name and its position as id, and
 * pre-checks the one at choseId. A tap reports the position to the listener, then makes that item
 * the only checked one and redraws the grid.
 */
package com.zaldavan.sdk.cservice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;

import com.zaldavan.sdk.R;
import com.zaldavan.sdk.cservice.data.FaqItem;
import com.zaldavan.sdk.cservice.data.FaqTypeItem;

import java.util.ArrayList;
import java.util.List;

public class CssTextGridViewAdapter extends BaseAdapter {
    private Context mContext;
    private List<FaqTypeItem> faqs;
    private List<ChoseFaqItem> data;
    private GridViewItemClickListener mListener;

    public CssTextGridViewAdapter(Context context, int choseId, List<FaqTypeItem> faqs, GridViewItemClickListener listener) {
        super();
        this.mContext = context;
        this.faqs = faqs;
        // getData reads mContext and faqs, so both are assigned before it runs.
        getData(choseId);
        this.mListener = listener;
    }

    /**
     * choseId is a position; a value outside 0..size-1, such as -1, leaves every box unchecked.
     * Example: choseId 2 over four types checks the third.
     */
    private void getData(int choseId) {
        List tags = getTags();
        data = new ArrayList<>();
        for (int position = 0; position < tags.size(); position++) {
            ChoseFaqItem item = new ChoseFaqItem(position, (String) tags.get(position));
            if (choseId == position) {
                item.checked = true;
            }
            data.add(item);
        }

    }

    /**
     * A null or empty faqs gives an empty list, so the grid has no cells.
     */
    private List getTags() {
        List<String> list = null;
        if (faqs != null && faqs.size() > 0) {
            list = new ArrayList<>();
            for (FaqItem faq : faqs) {
                list.add(faq.getFaqTypeByLanguage(mContext));
            }
        } else {
            list = new ArrayList<>();
        }

        return list;
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.css_gridview_faqtag_item, viewGroup, false);
            holder = new ViewHolder();
            holder.content = (CheckBox) view.findViewById(R.id.css_item_content);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final ChoseFaqItem choseItem = data.get(position);
        holder.content.setText(choseItem.name);
        // Set both ways because a recycled box keeps its previous state.
        if (choseItem.checked) {
            holder.content.setChecked(true);
        } else {
            holder.content.setChecked(false);
        }
        // Re-attached on every bind so the listener captures this position, not the one a recycled
        // view had.
        holder.content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before the check states change.
                mListener.onGridItemClick(position);
                refreshData(choseItem);
            }
        });

        return view;
    }

    /**
     * ids are distinct positions, so only the tapped item ends up checked.
     */
    private void refreshData(ChoseFaqItem item) {
        for (ChoseFaqItem cItem : data) {
            if (item.id != cItem.id) {
                cItem.checked = false;
            } else {
                cItem.checked = true;
            }
        }
        notifyDataSetChanged();
    }

    class ViewHolder {
        CheckBox content;
    }

    public interface GridViewItemClickListener {
        void onGridItemClick(int postion);
    }

    class ChoseFaqItem {
        String name;
        boolean checked;
        int id;

        ChoseFaqItem(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }
}
