/*
 * A base view holder for live message rows that also takes on the ItemCallback contract. findView
 * looks up each child id once with findViewById, keeps the result in a SparseArray and returns it
 * cast to the caller's view type. A lookup that found nothing is stored as null, so it is repeated
 * on the next call.
 */
package com.talnero.livesdk.widget.comment;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.ItemCallback;
import com.lenovo.anyshare.LiveMessage;

public abstract class BaseMsgViewHolder<T extends LiveMessage> extends RecyclerView.ViewHolder implements ItemCallback<T> {

    @NonNull
    private SparseArray<View> viewCache = new SparseArray<>();

    public BaseMsgViewHolder(View itemView) {
        super(itemView);
    }

    private View findViewCached(@IdRes int viewId) {
        View view = viewCache.get(viewId);
        if (view == null) {
            view = this.itemView.findViewById(viewId);
            viewCache.put(viewId, view);
        }
        return view;
    }

    @SuppressWarnings("unchecked")
    protected <V extends View> V findView(@IdRes int viewId) {
        return (V) findViewCached(viewId);
    }


}
