/*
 * Lists ImageFloder entries with a cover image, folder name and picture count, plus a check mark
 * on the folder whose checked flag is set. A row tap makes that folder the only checked one,
 * redraws, then passes the folder and its name to the optional listener. bindFolder keeps the
 * given list itself and redraws at once.
 */
package com.zaldavan.sdk.cservice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldavan.sdk.R;
import com.zaldavan.sdk.cservice.data.ImageFloder;
import com.zaldavan.sdk.cservice.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/** The album folders of the picture picker: cover, name, count; the chosen one is checked. */
public class PictureAlbumDirectoryAdapter extends BaseAdapter {
    private final Context context;
    private List<ImageFloder> folders = new ArrayList<>();
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(String folderName, ImageFloder imageFolder);
    }

    public PictureAlbumDirectoryAdapter(Context context) {
        this.context = context;
    }

    public void bindFolder(List<ImageFloder> folders) {
        this.folders = folders;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return folders.size();
    }

    @Override
    public Object getItem(int position) {
        return folders.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.css_folder_item, parent, false);
        }
        final ImageFloder folder = folders.get(position);
        ImageLoader.getInstance().load(folder.getFirstImagePath(), (ImageView) view.findViewById(R.id.css_folder_cover));
        ((TextView) view.findViewById(R.id.css_folder_name)).setText(folder.getName());
        ((TextView) view.findViewById(R.id.css_folder_count)).setText(String.valueOf(folder.images.size()));
        // INVISIBLE rather than GONE, so the mark keeps its space in the row when unchecked.
        view.findViewById(R.id.css_folder_checked).setVisibility(folder.isChecked() ? View.VISIBLE : View.INVISIBLE);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compares by identity: with folders A, B and C, a tap on B unchecks A and C and
                // checks B, leaving exactly one folder checked.
                for (ImageFloder other : folders) {
                    other.setChecked(other == folder);
                }
                // The redraw comes before the listener call, so the check mark has already moved
                // when the listener runs.
                notifyDataSetChanged();
                if (listener != null) {
                    listener.onItemClick(folder.getName(), folder);
                }
            }
        });
        return view;
    }
}
