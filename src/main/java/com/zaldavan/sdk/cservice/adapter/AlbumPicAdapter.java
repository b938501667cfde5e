/*
 * Backs a picture grid with one cell per selected path plus a trailing add cell. Tapping the add
 * cell opens SelectPictureActivity for result on the host activity and passes how many pictures
 * are already chosen. The host feeds the picked paths back through addData. Each picture's delete
 * button notifies the ItemDeleteCallback, removes the path and redraws the grid.
 */
package com.zaldavan.sdk.cservice.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;

import com.zaldavan.sdk.R;
import com.zaldavan.sdk.cservice.activity.SelectPictureActivity;
import com.zaldavan.sdk.cservice.base.Constants;
import com.zaldavan.sdk.cservice.imageloader.ImageLoader;
import com.zaldavan.sdk.cservice.listener.ItemDeleteCallback;

import java.util.ArrayList;

public class AlbumPicAdapter extends BaseAdapter {
    private static final int REQUEST_PICK = 0;

    private Activity mActivity;
    private LayoutInflater layoutInflater;
    /**
     * getSelectPictures returns this list itself, so callers see and can change the adapter's
     * state.
     */
    private ArrayList<String> selectedPictures = new ArrayList<>();
    private ItemDeleteCallback deleteCallback;

    public class ViewHolder {
        public ImageView image;
        public Button delete;
    }

    public AlbumPicAdapter(Activity activity) {
        this.mActivity = activity;
        layoutInflater = LayoutInflater.from(activity);
    }

    private void selectClick() {
        Intent intent = new Intent();
        intent.setClass(mActivity, SelectPictureActivity.class);
        intent.putExtra(Constants.KEY_SELECTED_PIC_NUM, selectedPictures.size());
        // At most three pictures: with three chosen, the picker is not opened.
        if (selectedPictures.size() < 3) {
            // The result goes to the host activity's onActivityResult, not to this adapter.
            mActivity.startActivityForResult(intent, REQUEST_PICK);
        }
    }

    /**
     * Appends in order. The three-picture limit is only checked when the picker is opened, not
     * here.
     */
    public void addData(ArrayList<String> file) {
        selectedPictures.addAll(file);
    }
    public void clear(){
        selectedPictures.clear();
    }
    @Override
    public int getCount() {
        // The extra cell is the add button at position selectedPictures.size().
        return selectedPictures.size() + 1;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    public ArrayList<String> getSelectPictures() {
        return selectedPictures;
    }

    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        // A fresh row is inflated on every call and the passed view is ignored, so no listener or
        // visibility carries over between positions.
        ViewHolder holder = new ViewHolder();
        view = layoutInflater.inflate(R.layout.css_grid_addpic_item, null);
        holder.image = (ImageView) view.findViewById(R.id.child_iv);
        holder.delete = (Button) view.findViewById(R.id.css_delete);
        if (position == selectedPictures.size()) {
            holder.delete.setVisibility(View.GONE);
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectClick();
                }
            });

            holder.image.setImageBitmap(BitmapFactory.decodeResource(mActivity.getResources(), R.drawable.css_icon_add_pic));
            // With three pictures the add cell sits at position 3 and is hidden, though getCount
            // still counts it.
            if (position == 3) {
                holder.image.setVisibility(View.GONE);
            }
        } else {
            holder.delete.setVisibility(View.VISIBLE);
            ImageLoader.getInstance().load(selectedPictures.get(position), holder.image);
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (deleteCallback != null) {
                        // The callback receives the path before it is removed from the list.
                        deleteCallback.onDeleted(selectedPictures.get(position));
                    }
                    selectedPictures.remove(position);
                    notifyDataSetChanged();
                }
            });
        }
        return view;
    }

    public void setDeleteCallback(ItemDeleteCallback callback) {
        this.deleteCallback = callback;
    }
}
