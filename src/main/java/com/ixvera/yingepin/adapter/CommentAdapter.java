/*
 * Binds interview comment rows. Each shows an avatar with a default image, name, score, text, time
 * and like count. The like icon is on when is_star is 1. A tap on the like area goes to the
 * OnItemClickListener with the like view itself and the row's current position.
 */
package com.ixvera.yingepin.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvera.commoncore.utils.ImageUtils;
import com.ixvera.yingepin.R;
import com.ixvera.yingepin.bean.CommentBean;
import com.tencent.qcloud.tim.uikit.adapter.AFinalRecyclerViewAdapter;
import com.tencent.qcloud.tim.uikit.adapter.BaseRecyclerViewHolder;

/**
 * 面试评价；点赞区 ll_agree 的点击以该控件交给 OnItemClickListener
 */
public class CommentAdapter extends AFinalRecyclerViewAdapter<CommentBean> {

    private OnItemClickListener<CommentBean> listener;

    public CommentAdapter(Context context) {
        super(context);
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener<CommentBean> onItemClickListener) {
        super.setOnItemClickListener(onItemClickListener);
        // A copy is kept because the like area, not the whole row, calls this listener.
        listener = onItemClickListener;
    }

    @Override
    protected BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType) {
        return new MyHolder(getInflateView(R.layout.item_comment, parent));
    }

    @Override
    protected void onBindCustomerViewHolder(BaseRecyclerViewHolder holder, int position) {
        super.onBindCustomerViewHolder(holder, position);
        ((MyHolder) holder).setContent(getItem(position), holder);
    }

    class MyHolder extends BaseRecyclerViewHolder {

        ImageView ivHead;
        TextView tvName;
        TextView tvScore;
        TextView tvContent;
        TextView tvTime;
        LinearLayout llAgree;
        ImageView ivAgree;
        TextView tvAgree;

        MyHolder(View view) {
            super(view);
            ivHead = view.findViewById(R.id.iv_head);
            tvName = view.findViewById(R.id.tv_name);
            tvScore = view.findViewById(R.id.tv_score);
            tvContent = view.findViewById(R.id.tv_content);
            tvTime = view.findViewById(R.id.tv_time);
            llAgree = view.findViewById(R.id.ll_agree);
            ivAgree = view.findViewById(R.id.iv_agree);
            tvAgree = view.findViewById(R.id.tv_agree);
        }

        void setContent(CommentBean bean, BaseRecyclerViewHolder holder) {
            ImageUtils.getPic(bean.getAvatar(), ivHead, m_Context, R.mipmap.default_head);
            tvName.setText(bean.getName());
            tvScore.setText(bean.getScore() + "分");
            tvContent.setText(bean.getContent());
            tvTime.setText(bean.getAddtime());
            tvAgree.setText(bean.getStar());
            // Any is_star value other than 1 shows the off icon.
            ivAgree.setImageResource(bean.getIs_star() == 1 ? R.mipmap.img_agree_on : R.mipmap.img_agree_off);
            llAgree.setOnClickListener(v -> {
                // The position is read at tap time instead of bind time, so it stays correct after
                // inserts or removals. A row that is no longer bound gives -1 and is skipped.
                int p = holder.getAdapterPosition();
                if (listener != null && p >= 0) {
                    listener.onItemClick(v, p, getItem(p));
                }
            });
        }
    }
}
