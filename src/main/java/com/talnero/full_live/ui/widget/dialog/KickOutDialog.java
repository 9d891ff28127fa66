/*
 * Bottom sheet that shows one user's avatar and nickname above a leave button. The layout is
 * inflated once in the constructor, and the user's data is bound each time the sheet is attached
 * to a window. Tapping the button runs the caller's click listener, if one was given, and then
 * dismisses the sheet.
 */
package com.talnero.full_live.ui.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lenovo.anyshare.ImageLoadHelper;
import com.lenovo.anyshare.widget.CircleImageView;
import com.telrevan.live.proto.User;
import com.star.live.R;
import com.talnero.livesdk.widget.BaseLiveBottomSheet;

public class KickOutDialog extends BaseLiveBottomSheet {

    private User mUser;

    private View.OnClickListener mClickListener;

    private View view;

    public KickOutDialog(@NonNull Context context, @NonNull User user, View.OnClickListener clickListener) {
        super(context);
        mUser = user;
        mClickListener = clickListener;
        init();
    }

    public KickOutDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        init();
    }

    protected KickOutDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        init();
    }
    private void init() {
        // Inflated with no parent because setContentView supplies the container; later lookups go
        // through this view.
        view = getLayoutInflater().inflate(R.layout.dialog_ask_leave_layout, null);
        setContentView(view);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();

        CircleImageView icon = view.findViewById(R.id.circle_image_head);
        // With an empty avatar URL the image view keeps whatever the layout gives it, and the same
        // goes for an empty nickname below.
        if (!TextUtils.isEmpty(mUser.getAvatar())) {
            ImageLoadHelper.loadImageWithSize(getContext(), mUser.getAvatar(), icon, 0);
        }

        TextView name = view.findViewById(R.id.tv_name);
        if (!TextUtils.isEmpty(mUser.getNickName()))
            name.setText(mUser.getNickName());

        // Looked up on the dialog rather than on view; both work because view is already the
        // dialog's content.
        View leaveButton = findViewById(R.id.btn_leave);
        leaveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so it still sees the sheet as showing.
                if (mClickListener != null)
                    mClickListener.onClick(v);
                dismiss();
            }
        });
    }
}
