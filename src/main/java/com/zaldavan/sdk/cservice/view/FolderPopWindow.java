/*
 * A popup holding one ListView backed by the album-folder adapter. Folder data and the item-click
 * listener pass straight to that adapter. An optional title view follows the popup's state: it is
 * selected in showAsDropDown and cleared in dismiss.
 */
package com.zaldavan.sdk.cservice.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zaldavan.sdk.R;
import com.zaldavan.sdk.cservice.adapter.PictureAlbumDirectoryAdapter;
import com.zaldavan.sdk.cservice.data.ImageFloder;

import java.util.List;

/**
 * The picture picker's folder list, dropped down under the title; the title shows itself selected
 * while the list is open.
 */
public class FolderPopWindow extends PopupWindow {
    private final PictureAlbumDirectoryAdapter adapter;
    private TextView titleView;

    public FolderPopWindow(Context context) {
        super(context);
        adapter = new PictureAlbumDirectoryAdapter(context);
        ListView list = new ListView(context);
        list.setAdapter(adapter);
        list.setBackgroundColor(context.getResources().getColor(R.color.css_color_white));
        setContentView(list);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // An empty ColorDrawable gives a transparent background; PopupWindow needs some background
        // set for outside touches to dismiss it on older platforms.
        setBackgroundDrawable(new ColorDrawable());
        setOutsideTouchable(true);
        // Focusable lets the list take key input and lets the back key close the popup.
        setFocusable(true);
    }

    public void setPictureTitleView(TextView titleView) {
        this.titleView = titleView;
    }

    public void setOnItemClickListener(PictureAlbumDirectoryAdapter.OnItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
    }

    public void bindFolder(List<ImageFloder> folders) {
        adapter.bindFolder(folders);
    }

    @Override
    public void showAsDropDown(View anchor) {
        // Only this one-argument overload marks the title; other showAsDropDown or showAtLocation
        // calls leave it unselected.
        super.showAsDropDown(anchor);
        if (titleView != null) {
            titleView.setSelected(true);
        }
    }

    @Override
    public void dismiss() {
        // Outside touches and the back key also close the popup through dismiss, so the title is
        // cleared however it closes.
        super.dismiss();
        if (titleView != null) {
            titleView.setSelected(false);
        }
    }
}
