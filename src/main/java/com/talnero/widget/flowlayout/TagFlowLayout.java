/*
 * Shows each item of a TagAdapter as a child view and rebuilds every child whenever the adapter
 * reports a change. setAdapter registers this layout as the adapter's data-change listener, then
 * builds once. Each child's click goes, with its index, to whatever tag click listener is set at
 * the moment of the tap.
 */
package com.talnero.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.lenovo.anyshare.TagAdapter;
import com.lenovo.anyshare.TagParent;

/**
 * A flow of tags built by a TagAdapter; a tap on a tag goes to the tag click listener.
 */
public class TagFlowLayout extends TagParent implements TagAdapter.OnDataChangedListener {
    /**
     * This must be set through setAdapter before onChanged can run, because changeAdapter uses it
     * without a null check.
     */
    private TagAdapter mTagAdapter;
    private OnTagClickListener mOnTagClickListener;

    public interface OnTagClickListener {
        boolean onTagClick(View view, int position, TagParent parent);
    }

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        mOnTagClickListener = listener;
    }

    public void setAdapter(TagAdapter adapter) {
        mTagAdapter = adapter;
        // The listener is registered before the first build, so any later data change rebuilds the
        // tags. A null adapter throws here.
        mTagAdapter.setOnDataChangedListener(this);
        changeAdapter();
    }


    @Override
    public void onChanged() {
        changeAdapter();
    }

    @SuppressWarnings("unchecked")
    private void changeAdapter() {
        // Each rebuild throws away all children, so tag views are always made fresh from the
        // adapter rather than reused.
        removeAllViews();
        for (int i = 0; i < mTagAdapter.getCount(); i++) {
            View tagView = mTagAdapter.getView(this, i, mTagAdapter.getItem(i));
            // The listener reads mOnTagClickListener at tap time, so a later setOnTagClickListener
            // also applies to tags that already exist. The boolean that onTagClick returns is
            // ignored.
            final int position = i;
            tagView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOnTagClickListener != null) {
                        mOnTagClickListener.onTagClick(v, position, TagFlowLayout.this);
                    }
                }
            });
            addView(tagView);
        }
    }
}
