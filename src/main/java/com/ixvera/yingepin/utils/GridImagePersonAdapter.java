/*
 * Shows résumé certificate images in a grid, with one extra "add" cell after them while fewer than
 * selectMax images are picked. The adapter keeps the caller's LocalMedia list by reference, so the
 * caller changes that list and then notifies the adapter. Taps go back through two callbacks. Add
 * and picture taps go to the listener passed to the constructor. Delete taps go to the optional
 * OnIvDelClick. Picture and delete taps report the holder's current adapter position.
 */
package com.ixvera.yingepin.utils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.ixvera.yingepin.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 简历证书图片网格：已选图片（右上角删除）加一格"添加"，满 selectMax 张时不再显示添加格
 */
public class GridImagePersonAdapter extends RecyclerView.Adapter<GridImagePersonAdapter.ViewHolder> {

    /**
     * The add cell is the item whose position equals list.size(); every other position is a
     * picture.
     */
    private static final int TYPE_ADD = 1;
    private static final int TYPE_PIC = 2;

    private final Context context;
    private final onAddPicClickListener listener;
    /**
     * Shared with the caller after setList. Items are read straight from it on each bind, so the
     * count and views follow the caller's edits once a notify call is made.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * Defaults to 9 until setSelectMax is called.
     */
    private int selectMax = 9;
    private OnIvDelClick onIvDelClick;

    /**
     * type：版式，简历只有一种
     */
    public GridImagePersonAdapter(Context context, int type, onAddPicClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public interface onAddPicClickListener {
        void onAddPicClick();

        void onPicClick(int position);
    }

    public interface OnIvDelClick {
        void onIvDelClick(View view, int position);
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
    }

    /** 持有调用方的列表，之后调用方改动它再刷新即可 */
    public void setList(List<LocalMedia> list) {
        this.list = list;
    }

    public void setOnIvDelClick(OnIvDelClick onIvDelClick) {
        this.onIvDelClick = onIvDelClick;
    }

    @Override
    public int getItemCount() {
        // The add cell is appended only while there is room. For example, with 3 images and max 9
        // there are 4 items; with 9 images there are exactly 9, so no position ever equals
        // list.size() and every cell is a picture.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position == list.size() ? TYPE_ADD : TYPE_PIC;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_grid_image_person, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADD) {
            // Holders are recycled between cell types, so the add cell must hide the delete icon
            // that a picture cell may have left visible.
            holder.ivImg.setImageResource(R.mipmap.default_add_img);
            holder.ivDel.setVisibility(View.GONE);
            holder.ivImg.setOnClickListener(v -> listener.onAddPicClick());
            return;
        }
        LocalMedia media = list.get(position);
        // When the picker compressed the image, the compressed copy is shown rather than the
        // original path.
        String path = media.isCompressed() ? media.getCompressPath() : media.getPath();
        Glide.with(context).load(path).centerCrop().placeholder(R.mipmap.img_pic_loading).into(holder.ivImg);
        // This resets the visibility that an add cell may have set to GONE on this recycled
        // holder.
        holder.ivDel.setVisibility(View.VISIBLE);
        holder.ivDel.setOnClickListener(v -> {
            // The position is read at click time rather than captured at bind time, so after
            // earlier removals the callback still gets the item's current index. NO_POSITION is
            // skipped while the item is being removed.
            int p = holder.getAdapterPosition();
            if (p != RecyclerView.NO_POSITION && onIvDelClick != null) {
                onIvDelClick.onIvDelClick(v, p);
            }
        });
        holder.ivImg.setOnClickListener(v -> {
            int p = holder.getAdapterPosition();
            if (p != RecyclerView.NO_POSITION) {
                listener.onPicClick(p);
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImg;
        ImageView ivDel;

        ViewHolder(View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.iv_img);
            ivDel = itemView.findViewById(R.id.iv_del);
        }
    }
}
