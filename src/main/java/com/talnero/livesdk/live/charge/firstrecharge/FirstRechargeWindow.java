/*
 * Shows a dialog that offers a first recharge or, when that offer is not available, a sign-in
 * reward grid, with every visible state read from the FirstRechargeManager singleton.
 * onViewCreated binds the views, draws them once through refreshUi and registers a playback
 * listener whose onStart posts refreshUi again; onDestroy unregisters that listener. The bottom
 * button's click either forwards to the ConfirmListener's onConfirm or starts a sign-in and then
 * calls onCancel. safeShow and onDestroy register and dismiss "page_room" with
 * LiveDialogController as a pair.
 */
package com.talnero.livesdk.live.charge.firstrecharge;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.ClickDebouncer;
import com.lenovo.anyshare.ConfirmListener;
import com.lenovo.anyshare.DensityUtils;
import com.lenovo.anyshare.FirstRechargeManager;
import com.lenovo.anyshare.ImageLoadHelper;
import com.lenovo.anyshare.LiveConfig;
import com.lenovo.anyshare.LiveDialogController;
import com.lenovo.anyshare.PlaybackListener;
import com.lenovo.anyshare.TipTextSpan;
import com.lenovo.anyshare.ToastUtils;
import com.star.live.R;
import com.talnero.livesdk.live.BaseAnimDialogFragment;

import java.util.HashMap;

@SuppressLint("ModuleApiLint")
public final class FirstRechargeWindow extends BaseAnimDialogFragment {
    
    private final FirstRechargeSignAdapter signAdapter = new FirstRechargeSignAdapter();
    /**
     * Only onStart reacts: it redraws through the root view's post queue so refreshUi runs on the
     * UI thread, and it does nothing once getView returns null because the view is gone.
     */
    private final PlaybackListener stateListener = new PlaybackListener() {
        @Override
        public void onStart() {
            View view = FirstRechargeWindow.this.getView();
            if (view != null)
                view.post(FirstRechargeWindow.this::refreshUi);
        }
        
        @Override
        public void onProgress(long l) {
        
        }
        
        @Override
        public void onStop() {
        
        }
    };
    
    
    /**
     * May be null; each click handler reads it at click time and skips the call when it is absent.
     */
    private ConfirmListener listener;
    
    /**
     * These stay null until bindViews runs, which is why refreshUi checks each one before use.
     */
    private View rechargeButton;
    private TextView bottomButtonText;
    private ImageView nextIcon;
    private FrameLayout giftCenterView;
    private LinearLayout signLayout;
    
    
    public final ConfirmListener getListener() {
        return listener;
    }
    
    public final void setListener(ConfirmListener listener) {
        this.listener = listener;
    }
    
    /**
     * Sign-in callbacks use this to get a live view whose post queue shows their toast.
     */
    public final View getRechargeButton() {
        return rechargeButton;
    }
    
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.live_first_recharge_window_layout, container);
    }
    
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before refreshUi writes into them, and the manager listener is added
        // last so a callback cannot trigger a redraw before the fields exist.
        bindViews(view);
        refreshUi();
        FirstRechargeManager.Companion.getInstance().addListener(stateListener);
    }
    
    public void show() {
    }
    
    @Override
    public boolean safeShow(FragmentManager transaction, String tag) {
        // Registered before the dialog is shown; onDestroy makes the matching dismissShow call
        // with the same "page_room" key.
        LiveDialogController.getInstance().registerShow("page_room");
        return super.safeShow(transaction, tag);
    }
    
    public final void bindViews(View view) {
        // Title and subtitle texts come from LiveConfig under these keys rather than from string
        // resources.
        String title = LiveConfig.getString(getContext(), "live_first_recharge_title");
        String subtitle = LiveConfig.getString(getContext(), "live_first_recharge_subtitle");
        
        
        rechargeButton = view.findViewById(R.id.recharge);
        bottomButtonText = view.findViewById(R.id.bottom_btn_text);
        nextIcon = view.findViewById(R.id.next_icon);
        TextView titleView = view.findViewById(R.id.first_title);
        giftCenterView = view.findViewById(R.id.gift_center);
        RecyclerView signView = view.findViewById(R.id.first_recharge_sign);
        signLayout = view.findViewById(R.id.sign_layout);
        
        TextView subtitleView = view.findViewById(R.id.first_subtitle);
        subtitleView.setText(subtitle);
        titleView.setText(title);
        
        // Four columns, so for example seven rewards lay out as a row of four and a row of three.
        signView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        signView.setAdapter(signAdapter);
    }
    
    /**
     * Wraps the whole string in one TipTextSpan from index 0 to its length; the
     * exclusive-exclusive flag keeps text inserted at either edge outside the span.
     */
    public final SpannableStringBuilder buildTipText(
            String string,
            int topIcon,
            int color,
            boolean changeLine) {
        SpannableStringBuilder builder = new SpannableStringBuilder(string);
        TipTextSpan span = new TipTextSpan(topIcon, color, changeLine);
        builder.setSpan(span, 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
    
    @Override
    public int getDialogHeight() {
        // Fixed dialog height, computed by DensityUtils.dpToPx from 500 dp for the current
        // context.
        return DensityUtils.dpToPx(getContext(), 500.0F);
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the registerShow in safeShow, and removing the listener stops the manager from
        // calling back into a destroyed fragment.
        LiveDialogController.getInstance().dismissShow("page_room");
        FirstRechargeManager.Companion.getInstance().removeListener(stateListener);
    }
    
    /**
     * Chooses one of three modes: recharge when the offer is available, sign-in (signed or not yet
     * signed) when signing is enabled, otherwise neither; each mode sets bottomTipText, which is
     * styled and shown at the end.
     */
    private void refreshUi() {
        String bottomTipText;
        if (FirstRechargeManager.Companion.getInstance().isAvailable()) {
            String url = LiveConfig.getString(getContext(), "live_first_recharge_url_new");
            // The banner image URL comes from config and is loaded into first_recharge_item, with
            // a null target when the view is already gone.
            ImageLoadHelper.loadImage(getContext(), url,
                    getView() != null ? getView().findViewById(R.id.first_recharge_item) : null);
            if (rechargeButton != null) rechargeButton.setBackgroundResource(R.mipmap.live_back_first_recharge_btn);
            if (nextIcon != null) nextIcon.setVisibility(View.VISIBLE);
            // Appends a space and the pay order's price to the tip, so a price of 0.99 gives
            // "<tip> 0.99"; with no pay order only the trailing space is added.
            bottomTipText = requireContext().getString(R.string.live_first_recharge_bottom_tip)
                    + " " + (FirstRechargeManager.Companion.getInstance().getPayOrder() != null ? FirstRechargeManager.Companion.getInstance().getPayOrder().getPrice() : "");
            // The click listener is replaced on every refresh, so the mode chosen by the latest
            // refresh decides what a click does.
            if (rechargeButton != null) rechargeButton.setOnClickListener(v -> {
                if (ClickDebouncer.isFastClick(v)) return;
                ConfirmListener btnListener = FirstRechargeWindow.this.getListener();
                if (btnListener != null) btnListener.onConfirm();
            });
            // Rewards become null when the recharge info or its task is missing, which makes the
            // adapter show no items.
            signAdapter.setRewards(FirstRechargeManager.Companion.getInstance().getFirstRechargeInfo() == null
                    || FirstRechargeManager.Companion.getInstance().getFirstRechargeInfo().getTask() == null
                    ? null : FirstRechargeManager.Companion.getInstance().getFirstRechargeInfo().getTask().getRewards());
            signAdapter.notifyDataSetChanged();
            if (!FirstRechargeManager.Companion.getInstance().isSignEnabled() && signLayout != null) signLayout.setVisibility(View.GONE);
        } else if (FirstRechargeManager.Companion.getInstance().isSignEnabled()) {
            // Already signed: the button gets the unable look, and this branch clears its click
            // listener.
            if (FirstRechargeManager.Companion.getInstance().isSigned()) {
                if (rechargeButton != null) rechargeButton.setOnClickListener(null);
                // Both sign states hide the gift centre and the next arrow; they differ in button
                // background, text and click action.
                if (giftCenterView != null) giftCenterView.setVisibility(View.GONE);
                if (nextIcon != null) nextIcon.setVisibility(View.GONE);
                if (rechargeButton != null) rechargeButton.setBackgroundResource(R.mipmap.live_first_recharge_btn_unable);
                bottomTipText = requireContext().getString(R.string.live_first_recharge_signed_btn);
            } else {
                if (giftCenterView != null) giftCenterView.setVisibility(View.GONE);
                if (nextIcon != null) nextIcon.setVisibility(View.GONE);
                if (rechargeButton != null) rechargeButton.setBackgroundResource(R.mipmap.live_first_recharge_btn_enable);
                bottomTipText = requireContext().getString(R.string.live_first_recharge_sign_btn);
                // The sign-in request is started and onCancel is called straight away, without
                // waiting for the sign-in result.
                if (rechargeButton != null) rechargeButton.setOnClickListener(v -> {
                    if (ClickDebouncer.isFastClick(v)) return;
                    FirstRechargeManager.Companion.getInstance().signIn(new FirstRechargeManager.SignCallback() {
                        @Override
                        public void onSuccess() {
                            // The toast is posted on the button's queue, so the callback may
                            // arrive on any thread; if the button is null, no toast appears.
                            View rechargeButton = getRechargeButton();
                            if (rechargeButton != null) rechargeButton.post(() ->
                                    ToastUtils.show(FirstRechargeWindow.this.getString(R.string.live_sign_success), 0));
                        }
                        
                        @Override
                        public void onFailure(String message) {
                            View rechargeButton = getRechargeButton();
                            // Failure shows the message passed back by the manager, wrapped in a
                            // ShowToastTask.
                            if (rechargeButton != null) rechargeButton.post(new ShowToastTask(message));
                        }
                    });
                    ConfirmListener confirmListener = FirstRechargeWindow.this.getListener();
                    if (confirmListener != null) confirmListener.onCancel();
                });
            }
            signAdapter.setRewards(FirstRechargeManager.Companion.getInstance().getFirstRechargeInfo() == null
                    || FirstRechargeManager.Companion.getInstance().getFirstRechargeInfo().getTask() == null
                    ? null : FirstRechargeManager.Companion.getInstance().getFirstRechargeInfo().getTask().getRewards());
            signAdapter.notifyDataSetChanged();
        } else {
            // With neither offer nor signing, the button text is empty and the reward grid is
            // hidden.
            bottomTipText = "";
            if (signLayout != null) signLayout.setVisibility(View.GONE);
        }
        // The tip is styled with icon value -1, the common_white_transparent_60 colour and no line
        // break, then set as spannable text so the span is kept.
        if (bottomButtonText != null) bottomButtonText.setText(buildTipText(
                bottomTipText,
                -1,
                ContextCompat.getColor(requireContext(), R.color.common_white_transparent_60),
                false
        ), TextView.BufferType.SPANNABLE);
    }
    
    private HashMap viewCache;
    
    
    @Override
    public void clearCache() {
        // The map is read into a local once so the null check and the clear act on the same
        // reference.
        HashMap localHashMap = this.viewCache;
        if (localHashMap != null) {
            localHashMap.clear();
        }
    }
    
    
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the superclass tears down the view, dropping any cached entries along with
        // it.
        clearCache();
    }
    
    
}
