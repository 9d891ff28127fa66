/*
 * Abstract base for RecyclerView view holders that take one ListItem in bind and may free
 * resources in release, which does nothing here.
 */
package com.talnero.livesdk.live.present.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.ListItem;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder{

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    public abstract void bind(ListItem data);

    public void release() {}
}
