/*
 * A popup that shows the current treasure box and lets the viewer open it or log in first. While
 * it is shown it is registered with the shared TreasureManager as a timer listener, and it is
 * removed again in onDismiss, so countdown and open-result events reach it only between onShowing
 * and onDismiss. onShowing reads the current box info once to fill the count, the description and
 * the icon, and sets the button from login status and the remaining duration. Button clicks go
 * either to the manager or to the host's TreasureWindowListener.
 */
package com.talnero.livesdk.live.treasure;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.lenovo.anyshare.AccountManager;
import com.lenovo.anyshare.ImageLoadHelper;
import com.lenovo.anyshare.ToastUtils;
import com.lenovo.anyshare.TreasureBoxInfo;
import com.lenovo.anyshare.TreasureManager;
import com.star.live.R;

import razerdp.basepopup.BasePopupWindow;

public class TreasureWindow extends BasePopupWindow implements TreasureManager.TimerListener {

    /**
     * Callbacks to the hosting screen. Each call site skips them when no listener has been set.
     */
    public interface TreasureWindowListener {
        void onLoginRequired();
        void onTreasureOpen();
        void onRefreshRequested();
    }

    private final TreasureManager treasureManager;
    private TextView hintView;
    private TextView numberView;
    private TextView bottomHintView;
    private TextView openButton;
    private ImageView iconView;
    private TreasureWindowListener listener;

    public TreasureWindow(Context context) {
        super(context);
        setContentView(onCreateContentView());
        treasureManager = TreasureManager.getInstance();
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.dialog_live_treasure_layout);
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        super.onViewCreated(contentView);
        this.hintView = (TextView) findViewById(R.id.live_treasure_hint);
        this.numberView = (TextView) findViewById(R.id.live_treasure_number);
        this.bottomHintView = (TextView) findViewById(R.id.live_btn_bottom_hint);
        ImageButton closeButton = (ImageButton) findViewById(R.id.live_treasure_close);
        this.iconView = (ImageView) findViewById(R.id.live_treasure_icon);
        this.openButton = (TextView) findViewById(R.id.live_treasure_open);

        closeButton.setOnClickListener(this::onCloseClicked);
        openButton.setOnClickListener(this::onOpenClicked);
    }

    private void onCloseClicked(View view) {
        dismiss();
    }

    /**
     * When logged in, the open request goes to the manager first and the host is told afterwards.
     * The result arrives later through onOpenSuccess or onOpenFailed. When logged out, only
     * onLoginRequired fires.
     */
    private void onOpenClicked(View view) {
        if (AccountManager.isLoggedIn()) {
            treasureManager.openTreasure();
            if (listener != null) {
                listener.onTreasureOpen();
            }
        } else {
            if (listener != null) {
                listener.onLoginRequired();
            }
        }
    }

    @Override
    public void onShowing() {
        super.onShowing();

        // Registering here and removing in onDismiss keeps the window subscribed only while it is
        // visible.
        treasureManager.addListener(this);

        TreasureBoxInfo info = treasureManager.getCurrent();

        if (AccountManager.isLoggedIn()) {
            openButton.setText(getContext().getString(R.string.live_treasure_open));
            // A duration of zero means the countdown is over, so the button is enabled and the
            // hint cleared. Any other value leaves the button disabled with the not-ready hint
            // until onCountdownFinished enables it.
            if (info.getDuration() == 0) {
                bottomHintView.setText("");
                openButton.setEnabled(true);
            } else {
                openButton.setEnabled(false);
                bottomHintView.setText(getContext().getString(R.string.live_treasure_open_not_ready));
            }
        } else {
            // This branch never calls setEnabled, so the button keeps whatever enabled state it
            // already had, and a click leads to onLoginRequired.
            openButton.setText(getContext().getString(R.string.live_treasure_login));
            bottomHintView.setText(getContext().getString(R.string.live_treasure_login_desc));
        }

        // The box count is prefixed with "X ", so a count of 3 is shown as "X 3".
        String num = "X ";
        num += info.getTreasureBox().getNum();

        numberView.setText(num);
        hintView.setText(info.getTreasureBox().getI18nDesc());
        ImageLoadHelper.loadImage(getContext(), info.getTreasureBox().getIcon(), iconView);
    }

    @Override
    public void onDismiss() {
        super.onDismiss();
        treasureManager.removeListener(this);
    }

    @Override
    public void onTick(long second) {

    }

    @Override
    public void onCountdownFinished() {
        // Only logged-in viewers get the button enabled here, and the host is asked to refresh.
        if (AccountManager.isLoggedIn()) {
            openButton.setEnabled(true);
            bottomHintView.setText("");
            if (listener != null) {
                listener.onRefreshRequested();
            }
        }
    }

    @Override
    public void onOpenSuccess() {
        ToastUtils.show(R.string.live_treasure_open_success, Toast.LENGTH_LONG);
        // Both open outcomes show a long toast and then close the window. The isShowing check
        // avoids dismissing a window that is already closed.
        if (isShowing()) {
            dismiss();
        }
    }

    @Override
    public void onOpenFailed(String reason) {
        ToastUtils.show(reason, Toast.LENGTH_LONG);
        if (isShowing()) {
            dismiss();
        }
    }

    @Override
    public void onTreasureChanged(TreasureBoxInfo info) {

    }

    public void setListener(TreasureWindowListener listener) {
        this.listener = listener;
    }
}
