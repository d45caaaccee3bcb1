/*
 * Base RecyclerView adapter that owns its item list and wires whole-row click and long-click to
 * one listener. Subclasses create holders in onCreateCustomerViewHolder and fill them by
 * overriding onBindCustomerViewHolder, calling super there if the row listeners are wanted. Data
 * enters through refreshList, appendToList or clear, and each of these notifies the adapter.
 * Changes made directly through getList are not notified until the caller does so.
 */
package com.tencent.qcloud.tim.uikit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类：持有数据，子类只管建行与填行，整行的点击与长按交给 OnItemClickListener
 */
public abstract class AFinalRecyclerViewAdapter<T> extends RecyclerView.Adapter<BaseRecyclerViewHolder> {

    protected Context m_Context;
    protected LayoutInflater m_Inflater;
    /**
     * The only list behind getItemCount and getItem; it is never replaced, only cleared and
     * refilled.
     */
    private final List<T> m_List = new ArrayList<>();
    protected OnItemClickListener<T> mOnItemClickListener;

    public AFinalRecyclerViewAdapter(Context context) {
        m_Context = context;
        m_Inflater = LayoutInflater.from(context);
    }

    protected abstract BaseRecyclerViewHolder onCreateCustomerViewHolder(ViewGroup parent, int viewType);

    protected void onBindCustomerViewHolder(final BaseRecyclerViewHolder holder, int position) {
        holder.itemView.setOnClickListener(v -> {
            // Position is looked up at click time rather than captured at bind, so it stays right
            // after inserts or removals. NO_POSITION means the row is being removed or is not yet
            // laid out.
            int p = holder.getAdapterPosition();
            if (mOnItemClickListener != null && p != RecyclerView.NO_POSITION) {
                mOnItemClickListener.onItemClick(v, p, getItem(p));
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            int p = holder.getAdapterPosition();
            if (mOnItemClickListener == null || p == RecyclerView.NO_POSITION) {
                // Returning false reports the long press as unhandled when there is no listener or
                // no position.
                return false;
            }
            mOnItemClickListener.onItemLongClick(v, p, getItem(p));
            return true;
        });
    }

    @Override
    public BaseRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateCustomerViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(BaseRecyclerViewHolder holder, int position) {
        onBindCustomerViewHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return m_List.size();
    }

    public View getInflateView(int layoutId, ViewGroup parent) {
        return m_Inflater.inflate(layoutId, parent, false);
    }

    public T getItem(int position) {
        return m_List.get(position);
    }

    /** 持有的那一份数据，改动后由调用方刷新 */
    public List<T> getList() {
        return m_List;
    }

    /** 换成 list 的内容并刷新；list 可以就是 getList() */
    public void refreshList(List<T> list) {
        // The copy lets getList() itself be passed in: without it, clearing m_List would also
        // empty the source before addAll. Null becomes an empty list.
        List<T> items = list == null ? new ArrayList<>() : new ArrayList<>(list);
        m_List.clear();
        m_List.addAll(items);
        notifyDataSetChanged();
    }

    public void appendToList(List<T> list) {
        if (list == null || list.isEmpty()) {
            return;
        }
        // The old size is where the insert starts; appending 5 items to 10 notifies positions 10
        // to 14.
        int start = m_List.size();
        m_List.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    public void clear() {
        m_List.clear();
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, int position, T item);

        void onItemLongClick(View view, int position, T item);
    }
}
