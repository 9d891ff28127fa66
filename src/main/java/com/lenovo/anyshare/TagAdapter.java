/*
 * Holds the item list behind a tag layout and tells one registered listener when it changes.
 * getCount and getItem read the list, and each subclass builds the view for an item through
 * getView.
 */
package com.lenovo.anyshare;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Supplies the tags of a TagFlowLayout: one view for each item.
 */
public abstract class TagAdapter<T> {
    private List<T> mTagDatas;
    private OnDataChangedListener mOnDataChangedListener;

    public interface OnDataChangedListener {
        void onChanged();
    }

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public void setOnDataChangedListener(OnDataChangedListener listener) {
        mOnDataChangedListener = listener;
    }

    /**
     * Replaces the items and redraws the tags.
     */
    public void setTagDatas(List<T> datas) {
        // A null list is replaced by an empty one, so getCount gives 0.
        mTagDatas = datas != null ? datas : new ArrayList<T>();
        notifyDataChanged();
    }

    public void notifyDataChanged() {
        if (mOnDataChangedListener != null) {
            mOnDataChangedListener.onChanged();
        }
    }

    public int getCount() {
        // The constructor can still leave the list null, and this check covers that case.
        return mTagDatas == null ? 0 : mTagDatas.size();
    }

    public T getItem(int position) {
        return mTagDatas.get(position);
    }

    public abstract View getView(TagParent parent, int position, T t);
}
