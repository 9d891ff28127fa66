/*
 * Binds a list of seats to grid cells, drawing each cell as one of three states: locked, empty, or
 * taken by a user with name, avatar and an optional muted icon. The list is held by reference, so
 * the owner changes it in place and then calls the notify methods. One click listener serves every
 * cell and finds the seat through the position that bind stores as the view tag. The speaking
 * animation is not driven by the data; callers switch it through setAnimating on a holder.
 */
package com.talnero.livesdk.voice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.lenovo.anyshare.ImageLoader;
import com.lenovo.anyshare.SeatEntity;
import com.lenovo.anyshare.widget.CircleImageView;
import com.star.live.R;

import java.util.List;

public class VoiceRoomSeatAdapter extends RecyclerView.Adapter<VoiceRoomSeatAdapter.ViewHolder> {

    private Context context;
    private List<SeatEntity> seats;
    private SeatClickListener listener;
    private View.OnClickListener clickListener;

    public VoiceRoomSeatAdapter(Context context, List<SeatEntity> list, SeatClickListener listener) {
        this.context = context;
        this.seats = list;
        this.listener = listener;
        // A single listener instance is shared by all cells. The seat it reports is looked up from
        // the tag, so it is the position from that cell's most recent bind.
        clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (VoiceRoomSeatAdapter.this.listener != null) {
                    // The tag is the Integer position written by ViewHolder.bind.
                    Integer position = (Integer) v.getTag();
                    VoiceRoomSeatAdapter.this.listener.onItemClick(
                            (Integer) v.getTag(), seats.get(position));
                }
            }
        };
    }


    @NonNull
    public ViewHolder createSeatHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.voice_room_item_seat_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        bindSeat(holder, position);
    }

    public void bindSeat(ViewHolder holder, int position) {
        // The entity is passed through as is; a null entry is handled inside bind by leaving the
        // cell unchanged.
        SeatEntity entity = seats.get(position);
        holder.bind(position, entity);
    }


    @Override
    public int getItemCount() {
        return seats.size();
    }

    @Override
    @NonNull
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createSeatHolder(parent, viewType);
    }

    /**
     * The holder is an inner, non-static class so that bind can reach the adapter's shared
     * clickListener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        CircleImageView avatarView;
        View avatarBackground;
        ImageView statusView;
        TextView nameView;
        LottieAnimationView animationView;
        Context context;

        public ViewHolder(View v) {
            super(v);
            this.context = v.getContext();
            animationView = v.findViewById(R.id.animation_view);
            avatarView = v.findViewById(R.id.avatar);
            avatarBackground = v.findViewById(R.id.avatar_bg);
            statusView = v.findViewById(R.id.status_view);
            nameView = v.findViewById(R.id.tv_name);
        }

        public void bind(int position, SeatEntity entity) {
            // On a null entity nothing is reset, so the cell keeps its previous content, tag and
            // listener.
            if (entity == null) {
                return;
            }
            itemView.setTag(position);
            itemView.setOnClickListener(clickListener);
            // Locked is checked before user, so a locked seat shows as locked even if it also
            // carries a user.
            if (entity.locked) {
                nameView.setText(context.getString(R.string.live_invite_status_locked));
                loadAvatar(null);
                setStatusIcon(R.drawable.live_voice_room_seat_lock);
                // Only the locked and empty branches hide the animation; the occupied branch
                // leaves its visibility to setAnimating.
                animationView.setVisibility(View.INVISIBLE);
            } else if (entity.user == null) {
                nameView.setText(context.getString(R.string.live_invite_status_connect));
                loadAvatar(null);
                setStatusIcon(R.drawable.live_voice_room_seat_empty);
                animationView.setVisibility(View.INVISIBLE);
            } else {
                nameView.setText(entity.user.getNickName());
                loadAvatar(entity.user.getAvatar());
                // Zero means no icon: an unmuted occupant gets a hidden, cleared status view.
                int resid = entity.muted ? R.drawable.live_voice_room_seat_voice_off : 0;
                setStatusIcon(resid);
            }
        }

        /**
         * A null url hides both the avatar and its background. The drawable is cleared so that a
         * recycled cell does not keep showing the last user's image.
         */
        private void loadAvatar(String avatarUrl) {
            if (avatarUrl == null) {
                avatarView.setImageDrawable(null);
                avatarView.setVisibility(View.GONE);
                avatarBackground.setVisibility(View.GONE);
            } else {
                // The default avatar resource is handed to the loader together with the url.
                ImageLoader.load(avatarView, avatarUrl, R.drawable.live_default_avatar);
                avatarView.setVisibility(View.VISIBLE);
                avatarBackground.setVisibility(View.VISIBLE);
            }
        }

        private void setStatusIcon(int id) {
            // INVISIBLE rather than GONE keeps the icon's space in the cell layout.
            statusView.setVisibility(id == 0 ? View.INVISIBLE : View.VISIBLE);
            if (id == 0) {
                statusView.setImageDrawable(null);
            } else {
                statusView.setImageResource(id);
            }
        }

        public void setAnimating(boolean animating){
            if (animationView != null){
                animationView.setVisibility(animating ? View.VISIBLE:View.INVISIBLE);
                if(animating) {
                    // Returning while already playing keeps a repeated "speaking" call from
                    // restarting the animation.
                    if (animationView.isAnimating()) {
                        return;
                    }
                    animationView.playAnimation();
                } else{
                    // Stopping also hides the view, per the visibility set just above.
                    animationView.cancelAnimation();
                }
            }
        }
    }

    public interface SeatClickListener {
        void onItemClick(int pos, SeatEntity seat);
    }

}
