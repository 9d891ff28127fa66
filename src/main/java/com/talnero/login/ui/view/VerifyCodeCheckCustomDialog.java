/*
 * Shows a full-screen, translucent help dialog when a verification code cannot be checked. It
 * gives the phone number to check plus two linked actions: check the network and send feedback.
 * newInstance stores the country code and number as arguments, and onCreate reads them back before
 * the views are built. One shared ClickableSpan serves both links, telling them apart by the id of
 * the tapped TextView. It notifies the optional listener and then closes the dialog.
 */
package com.talnero.login.ui.view;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.star.live.R;
import com.talnero.widget.dialog.base.BaseActionDialogFragment;

public class VerifyCodeCheckCustomDialog extends BaseActionDialogFragment {

    private String countryCode;
    private String phoneNumber;

    private VerifyCodeCheckListener listener;

    /**
     * Creating the fragment through this method is required, because onCreate reads these
     * arguments and would fail if there were none.
     */
    public static VerifyCodeCheckCustomDialog newInstance(String countryCode, String phoneNumber) {
        VerifyCodeCheckCustomDialog fragment = new VerifyCodeCheckCustomDialog();
        Bundle bundle = new Bundle();
        bundle.putString("country_code", countryCode);
        bundle.putString("phone_number", phoneNumber);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        countryCode = arguments.getString("country_code");
        phoneNumber = arguments.getString("phone_number");
        // No title bar, plus a translucent theme, so only the inflated layout is visible over the
        // screen behind it.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.account_verify_code_dialog_fragment, container, false);
        initViews(view);
        return view;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);

        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        // Adds the flags to the window's current ones instead of replacing them. The dialog then
        // hides the status bar and keeps the screen awake while shown.
        params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        params.flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        dialog.getWindow().setAttributes(params);

        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
        }
        return dialog;
    }

    private void initViews(View view) {

        TextView tv_check_number = view.findViewById(R.id.tv_check_number);
        TextView tv_check_network = view.findViewById(R.id.tv_check_network);
        TextView tv_feedback = view.findViewById(R.id.tv_feedback);

        // The close button notifies the listener before dismissing, and the listener is still set
        // at that point.
        view.findViewById(R.id.iv_close).setOnClickListener(v -> {
            if (listener != null) {
                listener.onClose();
            }
            dismiss();
        });


        // The number is joined as country code, a space, then the number, for example "+91
        // 9876543210", and inserted into the localized message.
        tv_check_number.setText(getString(R.string.login_check_phone_number, String.format("%s %s", countryCode, phoneNumber)));


        String confirm_check = getString(R.string.confirm_check);
        String check_network = String.format("%s %s", getString(R.string.login_check_network), confirm_check);
        SpannableString spannableString = new SpannableString(check_network);
        // The link covers only the trailing confirm text. For example, a 20-character prefix with
        // a 5-character confirm gives a 26-character string with the span from 21 to 26.
        // lastIndexOf keeps the span at the end even if the prefix also contains the confirm word.
        spannableString.setSpan(clickSpan, check_network.lastIndexOf(confirm_check), check_network.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_check_network.setText(spannableString);
        // A transparent highlight hides the colored block that LinkMovementMethod would otherwise
        // draw on the tapped link.
        tv_check_network.setHighlightColor(Color.TRANSPARENT);
        tv_check_network.setMovementMethod(LinkMovementMethod.getInstance());

        String confirm_feedback = getString(R.string.confirm_feedback);
        String check_feedback = String.format("%s %s", getString(R.string.login_check_feedback), confirm_feedback);
        SpannableString spannableString2 = new SpannableString(check_feedback);
        spannableString2.setSpan(clickSpan, check_feedback.lastIndexOf(confirm_feedback), check_feedback.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv_feedback.setText(spannableString2);
        tv_feedback.setHighlightColor(Color.TRANSPARENT);
        tv_feedback.setMovementMethod(LinkMovementMethod.getInstance());


    }


    /**
     * Field initializers run at construction, so this span exists before onCreateView calls
     * initViews. The same instance is attached to both TextViews.
     */
    private ClickableSpan clickSpan = new ClickableSpan() {
        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            ds.setColor(getResources().getColor(R.color.login_common_blue));
            ds.setUnderlineText(true);
        }

        @Override
        public void onClick(View widget) {
            // The tapped widget's id decides which callback runs. A tap on any other view skips
            // both callbacks but still dismisses.
            if (widget.getId() == R.id.tv_check_network) {
                if (listener != null) {
                    listener.onCheckNetwork();
                }
            } else if (widget.getId() == R.id.tv_feedback) {
                if (listener != null) {
                    listener.onFeedback();
                }
            }
            dismiss();
        }
    };

    @Override
    public void cancel() {
        super.cancel();
        // Clearing the listener after cancel means no later close or link callback reaches the
        // caller.
        listener = null;
    }

    public void setListener(VerifyCodeCheckListener listener) {
        this.listener = listener;
    }

    /**
     * The caller implements this to learn which of the three actions closed the dialog. Callbacks
     * are skipped whenever no listener is set.
     */
    public interface VerifyCodeCheckListener {
        /**
         * check network
         **/
        void onCheckNetwork();

        /**
         * feedback
         **/
        void onFeedback();

        /**
         * close
         **/
        void onClose();
    }
}
