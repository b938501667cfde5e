/*
 * Shows a list of FAQ items as grid cells of text. Each cell shows the type label the item gives
 * for the context's language. The list comes in through the constructor or setData, and setData
 * only swaps the reference without asking for a redraw. Cells are inflated once and recycled
 * through a holder kept in the view's tag.
 */
package com.zaldavan.sdk.cservice.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zaldavan.sdk.R;
import com.zaldavan.sdk.cservice.data.FaqItem;

import java.util.List;

public class SimpleTextGridViewAdapter extends BaseAdapter {
    private Context mContext;
    private List<FaqItem> data;

    public SimpleTextGridViewAdapter(Context context, List<FaqItem> data) {
        super();
        this.mContext = context;
        this.data = data;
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            // Inflating against the parent with attachToRoot false gives the cell the grid's
            // layout params without adding it to the grid.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.css_gridview_recommadfaq_item, parent, false);
            holder = new ViewHolder();
            holder.content = (TextView) convertView.findViewById(R.id.css_item_content);
            holder.itemRoot = (RelativeLayout) convertView.findViewById(R.id.css_faq_item_root);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A null or empty id hides the cell with INVISIBLE rather than GONE, so the cell still
        // holds its slot and later cells keep their columns. VISIBLE is set in the other branch
        // because a recycled cell may have been hidden before.
        if (TextUtils.isEmpty(data.get(position).id)) {
            holder.itemRoot.setVisibility(View.INVISIBLE);
        } else {
            holder.itemRoot.setVisibility(View.VISIBLE);
        }
        // The label is set even on hidden cells, so a recycled cell never shows text from its
        // previous position.
        holder.content.setText(data.get(position).getFaqTypeByLanguage(mContext));
        return convertView;
    }


    class ViewHolder {
        TextView content;
        RelativeLayout itemRoot;
    }

    /**
     * Only the reference changes here. The grid shows the new list after its next redraw.
     */
    public void setData(List<FaqItem> data) {
        this.data = data;
    }
}
