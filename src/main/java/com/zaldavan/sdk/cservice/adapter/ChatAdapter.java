/*
 * Renders an OrderDetail's chats as a list with three row types: ask rows and answer rows, chosen
 * by each Chat's send value, and one trailing hint row whose text follows the order status.
 * getCount adds the hint row only for the five waiting, processing and closed statuses. In that
 * case getItemViewType, getItem and getView all treat the last position as the hint. Chat rows
 * show the original text, an optional translation under a divider sized to the wider text, and up
 * to three media thumbnails, pictures before videos, which open PreviewActivity or
 * CssVideoPlayActivity. bindData only swaps the detail; rows change on the next
 * notifyDataSetChanged.
 */
package com.zaldavan.sdk.cservice.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Layout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaldavan.sdk.R;
import com.zaldavan.sdk.cservice.activity.CssVideoPlayActivity;
import com.zaldavan.sdk.cservice.activity.PreviewActivity;
import com.zaldavan.sdk.cservice.base.Constants;
import com.zaldavan.sdk.cservice.base.utils.LogUtils;
import com.zaldavan.sdk.cservice.data.Chat;
import com.zaldavan.sdk.cservice.data.OrderDetail;
import com.zaldavan.sdk.cservice.imageloader.ImageLoader;

import java.util.ArrayList;

public class ChatAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * These values double as view type ids, so they must stay within 0..2 to fit getViewTypeCount.
     */
    private final int ASK = 0;
    private final int ANSWER = 1;
    private final int HINT = 2;
    /**
     * May be null, and getCount then reports no rows.
     */
    private OrderDetail detail;

    public ChatAdapter(Context context, OrderDetail detail) {
        this.mContext = context;
        this.detail = detail;
        inflater = LayoutInflater.from(context);

    }

    /**
     * Shows as many thumbnail slots as there are media items, capped at three, and then fills
     * them.
     */
    private void dealMedias(ChatViewHolder holder, Chat chat) {
        int pics = chat.pics.size();
        int videos = chat.videos.size();

        int total = pics + videos;
        setImageVisible(holder, total);

        showMedia(holder, chat);
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: four chats with status processing give a count of five, so position 4 is the
        // hint and positions 0–3 map to chats.
        if (getCount() > detail.chats.size() && position == getCount() - 1) {
            return HINT;
        } else if (detail.chats.get(position).send.equals("ask")) {
            return ASK;
        } else {
            return ANSWER;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        switch (getItemViewType(position)) {
            case ANSWER:
                convertView = handleChat(position, convertView, false);
                break;
            case ASK:
                convertView = handleChat(position, convertView, true);
                break;
            case HINT:
                convertView = handleHint(convertView);
                break;
            default:
                break;
        }
        return convertView;
    }

    private View handleChat(int position, View convertView, boolean isAsk) {
        ChatViewHolder holder;
        // The list only hands back a recycled view of the same type, so an ask row reuses an ask
        // layout and its tag is a ChatViewHolder.
        if (convertView == null) {
            if (isAsk) {
                convertView = inflater.inflate(R.layout.css_question_detail_chat_ask, null);
            } else {
                convertView = inflater.inflate(R.layout.css_question_detail_chat_answer, null);
            }

            holder = new ChatViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChatViewHolder) convertView.getTag();
        }
        // Only ask and answer positions reach here, so position is within chats.
        final Chat chat = detail.chats.get(position);

        final ArrayList<String> pics = chat.pics;
        final ArrayList<String> copyVideos = chat.videos;
        // Pictures or videos alone are enough to show the media strip; both branches do the same.
        if (pics != null && pics.size() > 0) {
            holder.picsLl.setVisibility(View.VISIBLE);
            dealMedias(holder, chat);
        } else if (copyVideos != null && copyVideos.size() > 0) {
            holder.picsLl.setVisibility(View.VISIBLE);
            dealMedias(holder, chat);
        } else {
            holder.picsLl.setVisibility(View.GONE);
        }

        // Ask text is white and answer text black. The color is set on every bind because the view
        // may be recycled.
        if (getItemViewType(position) == ASK) {
            holder.original.setTextColor(mContext.getResources().getColor(R.color.css_color_white));
        } else if (getItemViewType(position) == ANSWER) {
            holder.original.setTextColor(mContext.getResources().getColor(R.color.css_color_black_1));
        }
        holder.original.setText(chat.original);

        // A null or empty translation hides the translation block and leaves the divider width as
        // it was.
        if (TextUtils.isEmpty(chat.translation)) {
            holder.translationLl.setVisibility(View.GONE);

        } else {
            holder.translationLl.setVisibility(View.VISIBLE);
            holder.translation.setText(chat.translation);

            // the divider spans the wider of the original and translated text
            int originalLen = (int) Layout.getDesiredWidth(holder.original.getText(), holder.original.getPaint());
            int translationLen = (int) Layout.getDesiredWidth(holder.translation.getText(), holder.translation.getPaint());
            // getDesiredWidth measures each text as one unwrapped line with that view's paint, in
            // pixels cast to int. For example, 180 and 240 give a 240-pixel divider.
            ViewGroup.LayoutParams lp = holder.line.getLayoutParams();
            lp.width = originalLen > translationLen ? originalLen : translationLen;
            holder.line.setLayoutParams(lp);
        }

        return convertView;
    }

    private View handleHint(View convertView) {
        HintViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.css_question_detail_item_hint, null);
            holder = new HintViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (HintViewHolder) convertView.getTag();
        }
        // getCount adds the hint row only for these five statuses, so one branch always sets the
        // text here.
        if (detail.status.equals(Constants.QA_STATUS_WAITING) || detail.status.equals(Constants.QA_STATUS_WAITING_APPEND)) {
            holder.hint.setText(R.string.css_string_fqa_status_waiting_or_append);
        } else if (detail.status.equals(Constants.QA_STATUS_PROCESSING)) {
            holder.hint.setText(R.string.css_string_fqa_status_processing);
        } else if (detail.status.equals(Constants.QA_STATUS_CLOSED_TIMEOUT)) {
            holder.hint.setText(R.string.css_string_fqa_status_close);
        } else if (detail.status.equals(Constants.QA_STATUS_CLOSED)) {
            holder.hint.setText(R.string.css_string_fqa_status_close_by_yourself);
        }

        return convertView;
    }

    public void bindData(OrderDetail detail) {
        this.detail = detail;
    }

    @Override
    public int getCount() {
        if (detail == null || detail.chats == null) {
            return 0;
        } else {
            // Statuses outside these five get no hint row.
            if (detail.status.equals(Constants.QA_STATUS_WAITING) || detail.status.equals(Constants.QA_STATUS_WAITING_APPEND)
                    || detail.status.equals(Constants.QA_STATUS_CLOSED) || detail.status.equals(Constants.QA_STATUS_CLOSED_TIMEOUT)
                    || detail.status.equals(Constants.QA_STATUS_PROCESSING)) {
                return detail.chats.size() + 1;
            } else {
                return detail.chats.size();
            }
        }
    }

    @Override
    public Object getItem(int position) {
        if (detail == null || detail.chats == null) {
            return null;
        } else {
            if (getCount() > detail.chats.size() && position == getCount() - 1) {
                // The hint row has no Chat behind it.
                return null;
            }
            return detail.chats.get(position);
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    class ChatViewHolder {

        LinearLayout translationLl;
        LinearLayout picsLl;
        View line;
        ImageView pic1;
        ImageView pic2;
        ImageView pic3;
        TextView original;
        TextView translation;
        /**
         * Lets showMedia fill the three thumbnails by slot number.
         */
        ImageView[] mediaHolderImages = new ImageView[3];

        public ChatViewHolder(View convertView) {
            original = (TextView) convertView.findViewById(R.id.css_chat_original_tv);
            translation = (TextView) convertView.findViewById(R.id.css_chat_translation_tv);
            translationLl = (LinearLayout) convertView.findViewById(R.id.css_chat_translation_ll);
            picsLl = (LinearLayout) convertView.findViewById(R.id.css_chat_pic_ll);
            line = convertView.findViewById(R.id.css_chat_line);
            pic1 = (ImageView) convertView.findViewById(R.id.css_chat_pic1);
            pic2 = (ImageView) convertView.findViewById(R.id.css_chat_pic2);
            pic3 = (ImageView) convertView.findViewById(R.id.css_chat_pic3);
            mediaHolderImages[0] = pic1;
            mediaHolderImages[1] = pic2;
            mediaHolderImages[2] = pic3;

        }
    }

    private void setImageVisible(ChatViewHolder holder, int total) {
        holder.pic1.setVisibility(View.VISIBLE);
        // Only called with at least one media item, so the first slot is always shown. Example:
        // two items show the first two slots, and five show all three.
        holder.pic2.setVisibility(total > 1 ? View.VISIBLE : View.GONE);
        holder.pic3.setVisibility(total > 2 ? View.VISIBLE : View.GONE);

    }

    private void showMedia(ChatViewHolder holder, Chat chat) {
        int picSize = chat.pics.size();
        int videoSize = chat.videos.size();
        int totalSize = picSize + videoSize;
        if (picSize > 0) {
            for (int i = 0; i < picSize && i < holder.mediaHolderImages.length; i++) {
                // Pictures take slots 0..picSize-1, up to the three slots; the rest are not shown.
                ImageLoader.getInstance().load(chat.pics.get(i), holder.mediaHolderImages[i]);
                holder.mediaHolderImages[i].setTag(chat.pics.get(i));
                // The whole pics list goes to the preview with the tapped index, so the preview
                // can reach pictures beyond the three thumbnails.
                final int position = i;
                holder.mediaHolderImages[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toPreviewPicActivity(chat.pics, position);
                    }
                });
            }
        }
        if (videoSize > 0) {
            // videos fill the slots after the pictures
            int start = picSize == 0 ? 0 : picSize;
            // Example: 2 pictures and 3 videos give a total of 5, so only slot 2 is filled, with
            // the first video. With 3 or more pictures this loop does not run. Between the two
            // loops, every slot made visible by setImageVisible gets a new image, tag and click
            // listener.
            for (int i = start; i < totalSize && i < holder.mediaHolderImages.length; i++) {
                holder.mediaHolderImages[i].setImageResource(R.drawable.css_video_holder);
                // i - picSize maps the slot back to a video index; with no pictures, both branches
                // give i.
                holder.mediaHolderImages[i].setTag(picSize > 0 ? chat.videos.get(i - picSize) : chat.videos.get(i));
                final String path = picSize > 0 ? chat.videos.get(i - picSize) : chat.videos.get(i);
                holder.mediaHolderImages[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toPreviewVideoActivity(path);

                    }
                });
            }
        }

    }

    private void toPreviewPicActivity(ArrayList<String> pics, int clickedIndex) {
        if (pics != null && pics.size() > 0) {
            Intent intent = new Intent(mContext, PreviewActivity.class);
            // Starting an activity from a Context that is not an Activity requires
            // FLAG_ACTIVITY_NEW_TASK.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = new Bundle();
            bundle.putStringArrayList(Constants.KEY_ALL_PICS, pics);
            bundle.putInt(Constants.KEY_POSITION, clickedIndex);
            bundle.putInt(Constants.KEY_PREVIEW_TYPE, Constants.PREVIEW_TYPE_VIEW);
            intent.putExtras(bundle);
            mContext.startActivity(intent);
        }

    }

    private void toPreviewVideoActivity(String clickedPath) {
        // A null or empty path is logged, and nothing opens.
        if (TextUtils.isEmpty(clickedPath)) {
            LogUtils.w("invalidated data of video", null);
            return;
        }
        Intent intent = new Intent(mContext, CssVideoPlayActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(CssVideoPlayActivity.VIDEO_PATH, clickedPath);
        mContext.startActivity(intent);
    }

    class HintViewHolder {
        TextView hint;

        public HintViewHolder(View convertView) {
            hint = (TextView) convertView.findViewById(R.id.css_question_detail_hint);
        }
    }
}
