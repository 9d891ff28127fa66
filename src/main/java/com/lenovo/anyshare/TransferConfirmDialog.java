/*
 * Builds a confirmation AlertDialog around one inflated member row. The row setters fill that
 * row's avatar, level and nickname directly, while the title and listener are only stored, so they
 * must be set before show(). show() builds the dialog from whatever was set by then.
 */
package com.lenovo.anyshare;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.star.live.R;

/**
 * Asks to confirm handing the family over to one member, showing that member's avatar, level
 * and nickname. The listener hears BUTTON_POSITIVE or BUTTON_NEGATIVE.
 */
public class TransferConfirmDialog {
    private final Context context;
    private final View memberView;
    private String title;
    private DialogInterface.OnClickListener confirmListener;

    public TransferConfirmDialog(Context context) {
        this.context = context;
        // Inflated without a parent so that the dialog's setView gives it its place; two of the
        // row's views are then hidden.
        memberView = LayoutInflater.from(context).inflate(R.layout.live_family_transfer_members_item, null, false);
        memberView.findViewById(R.id.live_family_transfer_members_item_honer).setVisibility(View.GONE);
        memberView.findViewById(R.id.live_family_transfer_members_item_points).setVisibility(View.GONE);
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAvatar(String avatarUrl) {
        ImageView avatarView = memberView.findViewById(R.id.live_family_transfer_members_item_avatar);
        Glide.with(context).load(avatarUrl).placeholder(R.drawable.live_default_avatar).into(avatarView);
    }

    public void setNickname(String nickname) {
        ((TextView) memberView.findViewById(R.id.live_family_transfer_members_item_nickname)).setText(nickname);
    }

    public void setLevel(int level) {
        TextView levelView = memberView.findViewById(R.id.live_family_transfer_members_item_level);
        // A level of 0 or below hides the level view, though its text is still set.
        levelView.setVisibility(level > 0 ? View.VISIBLE : View.GONE);
        levelView.setText(String.valueOf(level));
    }

    public void setOnConfirmListener(DialogInterface.OnClickListener listener) {
        this.confirmListener = listener;
    }

    public void show() {
        // The same listener serves both buttons and tells them apart by its which argument.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setView(memberView)
                .setPositiveButton(R.string.common_operate_ok, confirmListener)
                .setNegativeButton(R.string.common_operate_cancel, confirmListener)
                .show();
    }
}
