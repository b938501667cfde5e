/*
 * Shows FAQ items as one-line question rows in an AdapterView. The text comes from the item's
 * simplified Chinese, traditional Chinese or English field, chosen by the language that LocalInfo
 * reports. bindData stores a language-filtered copy of the incoming list and asks the view to
 * redraw. getView reads that stored list by position. Tapping a row's root layout passes the row's
 * position and item to the listener given to the constructor.
 */
package com.zaldavan.sdk.cservice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldavan.sdk.R;
import com.zaldavan.sdk.cservice.data.FaqItem;
import com.zaldavan.sdk.cservice.utils.DataFilter;
import com.zaldavan.sdk.cservice.utils.LocalInfo;

import java.util.List;

public class RecommendQaAapter extends BaseAdapter {

    private Context context;
    /**
     * Stays null until bindData first runs; until then getCount reports zero rows, so getView is
     * never asked for a row.
     */
    private List<FaqItem> data;
    private RecommendQAItemClickListener mClickListener;

    public RecommendQaAapter(Context context, RecommendQAItemClickListener clickListener) {
        this.context = context;
        mClickListener = clickListener;
    }

    public void bindData(List<FaqItem> data) {
        // The filtered list becomes the backing data, not the argument. Positions passed to
        // getView and to the listener therefore index into the filtered list.
        this.data = DataFilter.fitLanguageData(context, data);
        // Without this call the AdapterView keeps the old row count and draws the previous rows.
        notifyDataSetChanged();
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
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Each row's view is inflated once and then recycled. The holder in its tag keeps the
        // looked-up children, so reuse skips findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.css_recommend_qa_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Visibility is reset on every bind because a recycled row may come from any position.
        // Only questionZh is shown, and it carries the text in all three language cases.
        holder.questionEn.setVisibility(View.GONE);
        holder.questionZh.setVisibility(View.VISIBLE);
        // Simplified Chinese shows questionZhSimple and traditional Chinese shows questionZh. Any
        // other language falls through to questionEn.
        if (LocalInfo.getLanguage(context) == LocalInfo.LocalLanguage.ZHSIMPLE) {
            holder.questionZh.setText(data.get(position).questionZhSimple);
        } else if (LocalInfo.getLanguage(context) == LocalInfo.LocalLanguage.ZHTrandition) {
            holder.questionZh.setText(data.get(position).questionZh);
        } else {
            holder.questionZh.setText(data.get(position).questionEn);
        }
        // A fresh listener is set on each bind so the captured position matches the row now shown.
        // The item is looked up again from data when the tap happens.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mClickListener.onItemClick(position, data.get(position));
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView questionZh;
        TextView questionEn;
        LinearLayout root;

        public ViewHolder(View v) {
            root = (LinearLayout) v.findViewById(R.id.recommend_item_root);
            questionZh = (TextView) v.findViewById(R.id.css_recommend_question_zh);
            questionEn = (TextView) v.findViewById(R.id.css_recommend_question_en);
        }
    }

    public interface RecommendQAItemClickListener{
        void onItemClick(int position, FaqItem item);
    }
}
