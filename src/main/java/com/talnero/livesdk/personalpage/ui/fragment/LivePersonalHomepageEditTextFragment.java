/*
 * A one-field text editor for a profile value. newInstance packs the title, subtitle, line mode,
 * starting text and maximum length, and onViewCreated builds the form from them and gives the
 * starting text to the presenter as the original name. Save passes the typed text to the
 * presenter's checkNickname. Its verdict returns through showNicknameCheck and decides whether the
 * text goes back to the calling activity.
 */
package com.talnero.livesdk.personalpage.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;

import com.lenovo.anyshare.BasePresenter;
import com.lenovo.anyshare.ProfileNicknameContract;
import com.lenovo.anyshare.NicknamePresenterImpl;
import com.lenovo.anyshare.Presenter;
import com.lenovo.anyshare.ToastUtils;
import com.star.live.R;
import com.talnero.livesdk.base.BaseTitleFragment;

import java.util.Locale;

public class LivePersonalHomepageEditTextFragment extends BaseTitleFragment implements ProfileNicknameContract.NicknameView {

    private EditText inputView;

    @Override
    public BasePresenter onPresenterCreate() {
        return createPresenter();
    }

    @Override
    public Presenter providePresenter() {
        return createPresenter();
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.live_personal_homepage_edit_text_fragment;
    }

    @Override
    public boolean isFitsSystem() {
        return true;
    }

    /**
     * Finishes without calling setResult, so the caller receives RESULT_CANCELED.
     */
    @Override
    public void onBackClicked() {
        ((Activity) context).finish();
    }

    @Override
    public void onRightButtonClicked() {
        // The text is checked exactly as typed, with surrounding spaces, and the presenter decides
        // whether it is valid.
        String inputName = inputView.getText().toString();
        ((ProfileNicknameContract.NicknamePresenter) getPresenter()).checkNickname(inputName);
    }

    public ProfileNicknameContract.NicknamePresenter createPresenter() {
        return new NicknamePresenterImpl(this);
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);

        // Without arguments the form is never built and no input view is chosen.
        if (getArguments() == null) {
            return;
        }

        boolean isSingleLine = getArguments().getBoolean("bundle_single_line");
        String title = getArguments().getString("bundle_title");
        String subtitle = getArguments().getString("bundle_subtitle");
        String lastContent = getArguments().getString("bundle_last_content");
        // -1 means no length limit; only values of 0 or more install a LengthFilter.
        int maxLength = getArguments().getInt("bundle_max_length", -1);

        setTitleText(title);

        TextView rightButton = getRightButton();
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setText(R.string.common_operate_save);
        rightButton.setTextColor(AppCompatResources.getColorStateList(context, R.color.live_personal_homepage_edit_save_color));
        rightButton.setTextSize(15f);

        TextView subtitleView = rootView.findViewById(R.id.live_personal_homepage_edit_text_subtitle);
        subtitleView.setText(subtitle);

        // Single-line mode uses its own EditText and handles the keyboard action, while multi-line
        // mode shows a live character counter instead.
        if (isSingleLine) {
            inputView = rootView.findViewById(R.id.live_personal_homepage_edit_text_single);
            inputView.setOnEditorActionListener((v, keyCode, e) -> onEditorAction(v, keyCode, e));
        } else {
            TextView counterView = rootView.findViewById(R.id.live_personal_homepage_edit_text_multi_counter);
            counterView.setVisibility(View.VISIBLE);
            // The counter limit is the fixed text "/200" and does not follow maxLength; for
            // example, 37 typed characters show "37/200".
            counterView.setText(String.format(Locale.getDefault(), "%d/200", 0));

            inputView = rootView.findViewById(R.id.live_personal_homepage_edit_text_multi);
            inputView.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    int length = s.toString().length();
                    counterView.setText(String.format(Locale.getDefault(), "%d/200", length));
                }
            });
        }

        // A LengthFilter of 0 would block all typing, and the text set below is also cut to
        // maxLength.
        if (maxLength >= 0) {
            inputView.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
        }

        inputView.setVisibility(View.VISIBLE);
        // Null starting text becomes empty, and because the watcher is already attached, this also
        // moves the counter off its initial 0.
        inputView.setText(lastContent == null ? "" : lastContent);
        inputView.requestFocus();

        ((ProfileNicknameContract.NicknamePresenter) getPresenter()).setOriginalName(lastContent);
    }

    /**
     * Returns whether the action was consumed; a null event, as sent for an IME action button,
     * returns false so default handling goes on.
     */
    private static boolean onEditorAction(TextView v, int keyCode, KeyEvent e) {
        if (e == null) {
            return false;
        }

        // Consumes only the Enter key and lets every other key through.
        return e.getKeyCode() == KeyEvent.KEYCODE_ENTER;
    }

    @Override
    public void showNicknameCheck(int errorCode, String nickname) {
        // Only error code 0 returns the text, under "extra_text". An empty text (code 1) is
        // refused with a toast and the editor stays open; any other code (2, the text unchanged)
        // closes without setting a result, so the caller gets RESULT_CANCELED and no data.
        if (errorCode == 0) {
            Intent intent = new Intent();
            intent.putExtra("extra_text", nickname);
            ((Activity) context).setResult(Activity.RESULT_OK, intent);
            ((Activity) context).finish();
        } else if (errorCode == 1) {
            ToastUtils.show(R.string.msg_input_empty_tip, Toast.LENGTH_SHORT);
        } else {
            ((Activity) context).finish();
        }
    }

    /**
     * The keys must match those read in onViewCreated; a negative maxLength means no limit.
     */
    public static LivePersonalHomepageEditTextFragment newInstance(String title, String subtitle,
                                                                   boolean isSingleLine,
                                                                   String content, int maxLength) {
        Bundle args = new Bundle();
        args.putString("bundle_title", title);
        args.putString("bundle_subtitle", subtitle);
        args.putBoolean("bundle_single_line", isSingleLine);
        args.putString("bundle_last_content", content);
        args.putInt("bundle_max_length", maxLength);

        LivePersonalHomepageEditTextFragment fragment = new LivePersonalHomepageEditTextFragment();
        fragment.setArguments(args);

        return fragment;
    }
}
