/*
 * RecyclerView row holder that looks up the title, room id, stream id and cover views once when
 * the row is created, so binding code can reuse them without searching again.
 */
package com.lenovo.anyshare;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.star.live.R;

class RoomViewHolder extends RecyclerView.ViewHolder {
    public TextView title;
    public TextView roomId;
    public TextView streamId;
    public ImageView cover;

    public RoomViewHolder(@NonNull View itemView) {
        super(itemView);
        // findViewById returns null if the row layout lacks that id, so the field would be null.
        this.title = itemView.findViewById(R.id.room_title);
        this.roomId = itemView.findViewById(R.id.room_id);
        this.streamId = itemView.findViewById(R.id.stream_id);
        this.cover = itemView.findViewById(R.id.room_cover);
    }
}
