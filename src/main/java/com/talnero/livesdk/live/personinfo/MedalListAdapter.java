/*
 * RecyclerView adapter that shows at most three medal images from a list set through setMedals,
 * taking them from the end of the list. onCreateViewHolder and onBindViewHolder delegate to
 * inflateViewHolder and bindMedal. Each holder picks the enabled or disabled image URL from the
 * medal's status.
 */
package com.talnero.livesdk.live.personinfo;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.ImageLoadHelper;
import com.telrevan.live.proto.LiveMedal;
import com.star.live.R;

import java.util.List;

public class MedalListAdapter extends RecyclerView.Adapter {

    private List<LiveMedal> medals;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindMedal((ViewHolder) holder,position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent,viewType);
    }

    public void setMedals(List<LiveMedal> medals) {
        this.medals = medals;
    }

    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.live_user_medal_item, parent, false);
        return new ViewHolder(view);
    }

    // only the last three medals are shown
    public void bindMedal(@NonNull ViewHolder holder, int position) {
        // Offsets positions into the tail of the list. With 5 medals, positions 0, 1 and 2 map to
        // indexes 2, 3 and 4; with 3 or fewer medals, positions are used as they are.
        if (medals.size() > 3) {
            position = medals.size() - 3 + position;
        }
        holder.bind(medals.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so bindMedal is never reached before setMedals supplies a
        // list.
        return medals == null ? 0 : Math.min(medals.size(), 3);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private final ImageView medalImage;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            medalImage = (ImageView) itemView.findViewById(R.id.live_medal_item_image);
        }

        public void bind(LiveMedal liveMedal) {
            // Status 1 uses the enabled URL and 2 the disabled one; any other status loads nothing
            // and leaves the image as it was.
            if (liveMedal.getStatus() == 1L) {
                ImageLoadHelper.loadImage(itemView.getContext(), liveMedal.getEnableUrl(), medalImage);
            } else if (liveMedal.getStatus() == 2L) {
                ImageLoadHelper.loadImage(itemView.getContext(), liveMedal.getDisableUrl(), medalImage);
            }
        }
    }
}
