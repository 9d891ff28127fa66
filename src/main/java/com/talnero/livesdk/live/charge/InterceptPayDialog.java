/*
 * Popup shown when a payment is interrupted, with a close button and a retry button. Its two text
 * views show either continue-payment or try-again wording, depending on the continuePay flag. The
 * flag is read in onShowing, so call setContinuePay before showing the popup. Retry only forwards
 * the click to the listener from setClickListener and does not dismiss the popup.
 */
package com.talnero.livesdk.live.charge;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.star.live.R;

import razerdp.basepopup.BasePopupWindow;

public class InterceptPayDialog extends BasePopupWindow {

    private View.OnClickListener clickListener;
    private TextView retryView;
    private TextView contentView;
    private boolean continuePay;

    public InterceptPayDialog(Context context) {
        super(context);
        // The content view must be set before initViews, or findViewById would not find the
        // layout's views.
        setContentView(onCreateContentView());
        initViews();
    }

    public View onCreateContentView() {
        return createPopupById(R.layout.live_intercept_pay_layout);
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    private void initViews() {
        retryView = (TextView) findViewById(R.id.intercept_retry);
        contentView = (TextView) findViewById(R.id.intercept_content);

        findViewById(R.id.intercept_close).setOnClickListener(this::onCloseClicked);
        findViewById(R.id.retry_btn).setOnClickListener(this::onRetryClicked);
    }

    private void onCloseClicked(View v) {
        dismiss();
    }

    private void onRetryClicked(View v) {
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }

    @Override
    public void onShowing() {
        super.onShowing();
        // Both branches set both text views, so reshowing the popup after the flag changes updates
        // all the text.
        if(continuePay){
            retryView.setText(getContext().getString(R.string.live_continue_pay));
            contentView.setText(getContext().getString(R.string.live_continue_pay_cancel_content));
        }else{
            retryView.setText(getContext().getString(R.string.live_continue_pay_try_again));
            contentView.setText(getContext().getString(R.string.live_continue_pay_error_content));
        }
    }

    public void setContinuePay(boolean continuePay) {
        this.continuePay = continuePay;
    }
}
