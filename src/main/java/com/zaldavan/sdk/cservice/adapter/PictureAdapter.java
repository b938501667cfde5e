/*
 * Fills the picker's album grid from a list of image paths and tracks the selection as its own
 * list of paths. bindDatas can therefore swap the shown pictures while the selection stays. A tap
 * on an image reports its position to the listener. A tap on the check mark toggles that path,
 * redraws and calls selectChanged. The listener must be set before the grid is tapped.
 */
package com.zaldavan.sdk.cservice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.zaldavan.sdk.R;
import com.zaldavan.sdk.cservice.base.utils.ToastUtil;
import com.zaldavan.sdk.cservice.imageloader.ImageLoader;

import java.util.ArrayList;

/**
 * The album grid of the picture picker: a tap on a picture previews it, a tap on its check mark
 * selects or unselects it; a pick past max is refused with a toast.
 */
public class PictureAdapter extends BaseAdapter {
    private final Context context;
    private ArrayList<String> images;
    private final int max;
    private ArrayList<String> selectedPics = new ArrayList<>();
    private OnEventListener listener;

    public interface OnEventListener {
        void onPreview(int position);

        void selectChanged();
    }

    public PictureAdapter(Context context, ArrayList<String> images, int max) {
        this.context = context;
        this.images = images;
        this.max = max;
    }

    public void setListener(OnEventListener listener) {
        this.listener = listener;
    }

    public ArrayList<String> getSelectedPics() {
        return selectedPics;
    }

    /**
     * Keeps the given list itself, not a copy, so later toggles also change the caller's list.
     */
    public void setSelectedPics(ArrayList<String> selectedPics) {
        this.selectedPics = selectedPics;
    }

    /**
     * Replaces the shown paths but keeps the selection. Redrawing is left to the caller.
     */
    public void bindDatas(ArrayList<String> images) {
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public Object getItem(int position) {
        return images.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.css_picture_item, parent, false);
        }
        final String path = images.get(position);
        ImageView image = view.findViewById(R.id.css_picture_image);
        ImageLoader.getInstance().load(path, image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPreview(position);
            }
        });
        ImageView check = view.findViewById(R.id.css_picture_check);
        // Selection is matched by path string, so a path shows its check mark at whatever position
        // it appears.
        check.setImageResource(selectedPics.contains(path) ? R.drawable.css_pic_checked : R.drawable.css_pic_uncheck);
        check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle(path);
            }
        });
        return view;
    }

    /**
     * Removing comes first, so a checked picture can always be unchecked, even when the selection
     * is at max.
     */
    private void toggle(String path) {
        if (selectedPics.contains(path)) {
            selectedPics.remove(path);
        } else if (selectedPics.size() < max) {
            selectedPics.add(path);
        } else {
            ToastUtil.showToastTip(context, context.getString(R.string.css_string_chose_at_most) + " " + max + " "
                    + context.getString(R.string.css_string_sheet), false);
            return;
        }
        notifyDataSetChanged();
        listener.selectChanged();
    }
}
