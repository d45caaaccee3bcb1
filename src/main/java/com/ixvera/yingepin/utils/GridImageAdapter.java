/*
 * Shows picked images in a grid, followed by an add cell while fewer than selectMax are picked.
 * The adapter reads the list on every bind, so callers change the list and then notify. Taps go
 * out through the two listeners, which receive the current adapter position. The add cell is
 * simply the position equal to the list size.
 */
package com.ixvera.yingepin.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixvera.yingepin.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片网格：已选图片带删除键，未满 selectMax 时末尾是添加格
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {

    private static final int TYPE_ADD = 1;
    private static final int TYPE_PICTURE = 2;

    private Context context;
    private LayoutInflater inflater;
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Defaults to 9; a change through setSelectMax takes effect on the next notify.
     */
    private int selectMax = 9;
    private onAddPicClickListener mOnAddPicClickListener;
    private OnIvDelClickListener onIvDelClickListener;

    public interface onAddPicClickListener {
        void onAddPicClick();

        void onPicClick(int position);
    }

    public interface OnIvDelClickListener {
        void onIvDelClick(View view, int position);
    }

    public GridImageAdapter(Context context, int type, onAddPicClickListener mOnAddPicClickListener) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /** 持有调用方的列表，调用方删改后 notifyDataSetChanged 即可 */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setOnIvDelClick(OnIvDelClickListener onIvDelClickListener) {
        this.onIvDelClickListener = onIvDelClickListener;
    }

    @Override
    public int getItemCount() {
        // With selectMax 9, three images give 4 cells, the last being the add cell; nine images
        // give 9 cells and no add cell.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only the slot just past the last image is the add cell; when the list is full that slot
        // does not exist, so every position is a picture.
        return position == list.size() ? TYPE_ADD : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_grid_image, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            // Clearing Glide first stops a pending load from a recycled picture cell from later
            // replacing the add icon.
            Glide.with(context).clear(holder.iv_pic);
            holder.iv_pic.setImageResource(R.mipmap.default_add_img);
            holder.tv_del.setVisibility(View.INVISIBLE);
            holder.itemView.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
            return;
        }
        LocalMedia media = list.get(position);
        // Shows the compressed copy when there is one, otherwise the original path.
        String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
        Glide.with(context).load(path).placeholder(R.mipmap.default_add_img).centerCrop().into(holder.iv_pic);
        holder.tv_del.setVisibility(View.VISIBLE);
        holder.tv_del.setOnClickListener(v -> {
            // The position is read at click time rather than captured at bind, so it stays right
            // after earlier items are removed; NO_POSITION means the cell is being removed, and
            // the tap is dropped.
            int p = holder.getAdapterPosition();
            // Deletion is optional: without a delete listener the button shows but does nothing.
            if (p != RecyclerView.NO_POSITION && onIvDelClickListener != null) {
                onIvDelClickListener.onIvDelClick(v, p);
            }
        });
        holder.itemView.setOnClickListener(v -> {
            int p = holder.getAdapterPosition();
            if (p != RecyclerView.NO_POSITION) {
                mOnAddPicClickListener.onPicClick(p);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_pic;
        TextView tv_del;

        ViewHolder(View itemView) {
            super(itemView);
            iv_pic = itemView.findViewById(R.id.iv_pic);
            tv_del = itemView.findViewById(R.id.tv_del);
        }
    }
}
