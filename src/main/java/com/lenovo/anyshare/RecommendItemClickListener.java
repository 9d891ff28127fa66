/*
 * Click callback giving the adapter, the clicked view and its position.
 */
package com.lenovo.anyshare;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public interface RecommendItemClickListener {
    void onItemClick(RecyclerView.Adapter adapter, View v, int pos);
}
