package com.talnero.siplayer.local.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.talnero.siplayer.source.VideoSource;

/**
 * The list of local videos next to the player (rows by PlayListAdapter).
 */
public class LocalPlayListView extends RecyclerView {

    /**
     * Told which video row was tapped, with its position.
     */
    public interface OnItemClickListener {
        void onItemClick(VideoSource source, int position);
    }

    public LocalPlayListView(Context context) {
        super(context);
    }

    public LocalPlayListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
}
