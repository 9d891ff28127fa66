/*
 * Shows one seat choice: the user's avatar in a rounded image, the seat number, and a mark plus a
 * distinct number background when the item is selected.
 */
package com.talnero.livesdk.live.present.select;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.ImageLoader;
import com.lenovo.anyshare.UserItem;
import com.star.live.R;
import com.talnero.livesdk.widget.RoundImageView;

public class SelectUserHolder extends RecyclerView.ViewHolder {
    public static final int LAYOUT_RES = R.layout.live_present_select_user_item_layout;
    private final RoundImageView avatarView;
    private final TextView indexView;
    private final View selectedMark;

    public SelectUserHolder(@NonNull View itemView) {
        super(itemView);
        avatarView = itemView.findViewById(R.id.pre_seat_head);
        indexView = itemView.findViewById(R.id.pre_seat_index);
        selectedMark = itemView.findViewById(R.id.round_conor);
        avatarView.setCornerRadius(8.0f);
    }

    public void bind(UserItem item) {
        try {
            // A failure while loading the avatar is printed and skipped, so the seat number and
            // selection state still update.
            ImageLoader.load(avatarView, item.getUser().getAvatar(), R.drawable.default_avatar);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Seat indexes start at zero and the label starts at one, so seat 0 shows "1".
        indexView.setText(String.valueOf(item.getUser().getSeatIndex() + 1L));
        // Both branches set the mark and the background, so a reused holder never keeps the
        // previous user's selection.
        if (item.isSelected()) {
            selectedMark.setVisibility(View.VISIBLE);
            indexView.setBackgroundResource(R.drawable.live_pre_select_item_select);
        } else {
            selectedMark.setVisibility(View.GONE);
            indexView.setBackgroundResource(R.drawable.live_shape_present_seat_index);
        }
    }
}
