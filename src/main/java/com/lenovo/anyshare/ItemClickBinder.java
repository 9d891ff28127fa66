/*
 * Sets click listeners on a RecyclerView's rows as they attach. A Binding registers itself for
 * child attach events when it is built. Each attach then sets listeners on the row and on the
 * child views whose ids were registered. Positions are resolved when the click happens, so
 * recycled rows report their current item.
 */
package com.lenovo.anyshare;

import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Click listeners for the rows of a RecyclerView: one for the row itself and one per child view
 * id. Each gets the list, the row's adapter position at the time of the click and the view
 * tapped.
 */
public class ItemClickBinder {
    public static final ItemClickBinder instance = new ItemClickBinder();

    public interface OnItemClickListener {
        void onClick(RecyclerView parent, int position, View view);
    }

    public Binding bind(RecyclerView recyclerView) {
        return new Binding(recyclerView);
    }

    public static class Binding implements RecyclerView.OnChildAttachStateChangeListener {
        private final RecyclerView recyclerView;
        private OnItemClickListener itemClickListener;
        private final SparseArray<OnItemClickListener> childClickListeners = new SparseArray<>();

        Binding(RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
            // Only attaches after this call are seen, so rows already on screen get no listeners
            // until they attach again.
            recyclerView.addOnChildAttachStateChangeListener(this);
        }

        /**
         * The null check happens when a row attaches, but the click reads this field when it
         * fires. A later replacement therefore reaches rows that are already bound.
         */
        public Binding setOnItemClick(OnItemClickListener listener) {
            itemClickListener = listener;
            return this;
        }

        public Binding setOnChildClick(int viewId, OnItemClickListener listener) {
            // A later call with the same view id replaces the listener, but only for rows that
            // attach afterwards; bound rows keep the listener they captured.
            childClickListeners.put(viewId, listener);
            return this;
        }

        public Binding setOnChildClick(OnItemClickListener listener, int... viewIds) {
            for (int viewId : viewIds) {
                childClickListeners.put(viewId, listener);
            }
            return this;
        }

        @Override
        public void onChildViewAttachedToWindow(@NonNull final View itemView) {
            // This runs on every attach, so a recycled row gets new listeners each time, and they
            // replace the earlier ones.
            if (itemClickListener != null) {
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dispatch(itemClickListener, itemView, v);
                    }
                });
            }
            for (int i = 0; i < childClickListeners.size(); i++) {
                final OnItemClickListener listener = childClickListeners.valueAt(i);
                View child = itemView.findViewById(childClickListeners.keyAt(i));
                // Ids that are missing from this row's layout are skipped.
                if (child != null) {
                    child.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dispatch(listener, itemView, v);
                        }
                    });
                }
            }
        }

        @Override
        public void onChildViewDetachedFromWindow(@NonNull View view) {
        }

        private void dispatch(OnItemClickListener listener, View itemView, View clicked) {
            int position = recyclerView.getChildAdapterPosition(itemView);
            // A row being removed, or one not yet laid out after an adapter change, has no adapter
            // position, and the click is dropped.
            if (position != RecyclerView.NO_POSITION) {
                listener.onClick(recyclerView, position, clicked);
            }
        }
    }
}
