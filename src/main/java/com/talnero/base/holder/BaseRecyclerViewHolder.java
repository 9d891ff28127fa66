package com.talnero.base.holder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * List row holder: inflates layoutRes into parent, keeps the item of its last bind and hands its
 * clicks to the adapter's listener.
 */
public class BaseRecyclerViewHolder<T> extends RecyclerView.ViewHolder {

    /**
     * Hears a row's clicks; eventType tells which part of the row was used.
     */
    public interface OnHolderItemClickListener<T> {
        void onItemClick(BaseRecyclerViewHolder<T> holder, int eventType);
    }

    private T data;
    private OnHolderItemClickListener<T> itemClickListener;

    public BaseRecyclerViewHolder(ViewGroup parent, int layoutRes) {
        super(parent == null ? null : LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    public void onBindViewHolder(T item) {
        data = item;
    }

    public void onUnbindViewHolder() {
    }

    public T getData() {
        return data;
    }

    public Context getContext() {
        return itemView.getContext();
    }

    public View findView(int id) {
        return itemView.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int id) {
        return (V) itemView.findViewById(id);
    }

    public OnHolderItemClickListener<T> getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(OnHolderItemClickListener<T> listener) {
        this.itemClickListener = listener;
    }
}
