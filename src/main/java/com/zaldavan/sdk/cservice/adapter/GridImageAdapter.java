/*
 * Backs the ticket form's picture grid. list holds the picked media, and one extra add cell is
 * appended at index list.size() until the count reaches selectMax. Add taps go to the listener
 * given at construction and picture taps go to the optional item listener. Delete taps remove the
 * item from list, tell the optional delete listener, then redraw the whole grid. setList copies
 * its argument, while getData returns the live list that deletes change.
 */
package com.zaldavan.sdk.cservice.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnItemClickListener;
import com.zaldavan.sdk.R;
import com.zaldavan.sdk.cservice.imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * The ticket form's picked pictures, each with a delete button, followed by an "add" cell while
 * fewer than selectMax are picked.
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    private static final int TYPE_PICTURE = 0;
    private static final int TYPE_ADD = 1;

    private final Context context;
    private final onAddPicClickListener addPicClickListener;
    private ArrayList<LocalMedia> list = new ArrayList<>();
    /**
     * The default cap is three pictures. The add cell disappears once list.size() reaches this
     * value.
     */
    private int selectMax = 3;
    private OnItemClickListener itemClickListener;
    private picDeleteListener deleteListener;

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface picDeleteListener {
        void deleted(int position);
    }

    public GridImageAdapter(Context context, onAddPicClickListener addPicClickListener) {
        this.context = context;
        this.addPicClickListener = addPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /**
     * Copies the input, so later changes to the caller's list are not seen here. Redrawing after
     * this call is left to the caller.
     */
    public void setList(List<LocalMedia> list) {
        this.list = new ArrayList<>(list);
    }

    public List<LocalMedia> getData() {
        return list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setPicDeleteListener(picDeleteListener listener) {
        this.deleteListener = listener;
    }

    @Override
    public int getItemCount() {
        // With selectMax 3, two pictures give three cells (two pictures plus add), and three
        // pictures give three cells with no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the cell right after the last picture is the add cell. When the list is full, no
        // position reaches list.size(), so every cell is a picture.
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.css_grid_image_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            // The add cell uses the same item layout as a picture, so its delete button is hidden
            // here. Otherwise a recycled picture holder would keep showing it.
            holder.image.setImageBitmap(BitmapFactory.decodeResource(context.getResources(), R.drawable.css_icon_add_pic));
            holder.delete.setVisibility(View.GONE);
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addPicClickListener.onAddPicClick();
                }
            });
            return;
        }
        LocalMedia media = list.get(position);
        // Shows the compressed copy when one exists, else the original path.
        ImageLoader.getInstance().load(media.getCompressPath() != null ? media.getCompressPath() : media.getPath(), holder.image);
        holder.delete.setVisibility(View.VISIBLE);
        holder.delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes by the position bound to this holder. The full notifyDataSetChanged that
                // follows rebinds every cell, so the captured positions line up with the shortened
                // list again.
                list.remove(position);
                if (deleteListener != null) {
                    deleteListener.deleted(position);
                }
                notifyDataSetChanged();
            }
        });
        // Picture taps are ignored until setOnItemClickListener has been called.
        holder.image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(v, position);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final View delete;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.css_grid_image);
            delete = view.findViewById(R.id.css_grid_image_delete);
        }
    }
}
