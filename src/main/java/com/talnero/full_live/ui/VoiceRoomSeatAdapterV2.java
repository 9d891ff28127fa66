/*
 * Adapter that shows a list of SeatEntity items, each in a VoiceRoomSeatView built in code and
 * given the anchor id. One click listener is shared by every seat view: bindView stores the
 * position in the view's tag, and the listener reads it back to look up the entity and report both
 * to the OnItemClickListener, if one is set.
 */
package com.talnero.full_live.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.SeatEntity;
import com.talnero.full_live.ui.widget.VoiceRoomSeatView;

import java.util.List;

public class VoiceRoomSeatAdapterV2 extends RecyclerView.Adapter<VoiceRoomSeatAdapterV2.MyViewHolder> {
    private Context mContext;
    private List<SeatEntity> mDataList;
    private View.OnClickListener mClickListener;
    private OnItemClickListener mOnItemClickListener;
    String mAnchorId;


    public VoiceRoomSeatAdapterV2(Context context,
                                  String anchorId,
                                  List<SeatEntity> dataList) {
        mContext = context;
        this.mAnchorId = anchorId;
        mDataList = dataList;
        // Shared by all seat views; the position comes from the tag that bindView set, not from
        // the holder.
        mClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListener != null) {
                    int position = (int) v.getTag();
                    mOnItemClickListener.onItemClick((Integer) v.getTag(), mDataList.get(position));
                }

            }
        };
    }

    public void onItemClickListener(OnItemClickListener clickListener) {
        this.mOnItemClickListener = clickListener;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        VoiceRoomSeatView itemRoot = new VoiceRoomSeatView(mContext);
        itemRoot.setAnchorId(mAnchorId);
        itemRoot.setOnClickListener(mClickListener);
        return new MyViewHolder(itemRoot);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.bindView(mDataList.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {

        VoiceRoomSeatView mItemView;

        public MyViewHolder(@NonNull VoiceRoomSeatView itemView) {
            super(itemView);
            mItemView = itemView;
        }

        public void bindView(SeatEntity entity, int position) {
            if (entity != null) {
                // Gives the entity a reference to the view now showing it; a null entity is still
                // bound but gets no reference.
                entity.view = mItemView;
            }
            // Rebinding on each reuse keeps the tag pointing at the seat this view currently
            // shows.
            mItemView.setTag(position);
            mItemView.bindView(entity, position);
        }

    }

    public interface OnItemClickListener {
        void onItemClick(int position, SeatEntity entity);
    }

}
