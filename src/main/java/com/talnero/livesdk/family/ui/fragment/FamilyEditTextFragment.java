/*
 * Provides a single text-editing screen whose title, subtitle, line mode, length limit, input type
 * and emoji handling come from the argument Bundle written by newInstance. onViewCreated picks the
 * single-line or multi-line EditText. It then applies the limit, either by Unicode code points
 * through a TextWatcher or by UTF-16 length through an InputFilter, with a live counter in
 * multi-line mode, and finally prefills the text. Save sends the text to the presenter's
 * checkNickname. onNicknameChecked returns it under "extra_text" with RESULT_OK when the code is
 * 0, and finishes the activity in either case.
 */
package com.talnero.livesdk.family.ui.fragment;

import android.annotation.SuppressLint;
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

import androidx.appcompat.content.res.AppCompatResources;

import com.lenovo.anyshare.BasePresenter;
import com.lenovo.anyshare.NicknameContract;
import com.lenovo.anyshare.NicknamePresenter;
import com.lenovo.anyshare.Presenter;
import com.star.live.R;
import com.talnero.livesdk.base.BaseTitleFragment;

import java.util.Locale;

@SuppressLint("ModuleApiLint")
public class FamilyEditTextFragment extends BaseTitleFragment implements NicknameContract.View {

    /**
     * This points to whichever of the two layout EditTexts the single-line flag selects, and is
     * set in onViewCreated.
     */
    private EditText inputView;

    @Override
    public BasePresenter onPresenterCreate() {
        return createNicknamePresenter();
    }

    @Override
    public Presenter providePresenter() {
        return createNicknamePresenter();
    }

    /**
     * Back finishes the host activity without setting a result, so the caller gets Android's
     * default RESULT_CANCELED.
     */
    @Override
    public void onBackClicked() {
        ((Activity) mContext).finish();
    }

    /**
     * The presenter replies through onNicknameChecked, and only that callback returns the text to
     * the caller.
     */
    @Override
    public void onRightButtonClicked() {
        ((NicknameContract.Presenter) getPresenter()).checkNickname(inputView.getText().toString());
    }

    public NicknameContract.Presenter createNicknamePresenter() {
        return new NicknamePresenter(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without arguments the screen keeps no title, no save button and no input field.
        if (getArguments() == null) {
            return;
        }

        boolean singleLine = getArguments().getBoolean("bundle_single_line");
        String title = getArguments().getString("bundle_title");
        String subtitle = getArguments().getString("bundle_subtitle");
        String lastContent = getArguments().getString("bundle_last_content");
        // The -1 defaults mean no length limit and the layout's own input type, because both are
        // later tested with > 0.
        int maxLength = getArguments().getInt("bundle_max_length", -1);
        int inputType = getArguments().getInt("bundle_input_type", -1);
        boolean detectEmoji = getArguments().getBoolean("bundle_detect_emoji", false);

        setTitleText(title);
        TextView rightButton = getRightButton();
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setText(R.string.common_operate_save);
        rightButton.setTextColor(AppCompatResources.getColorStateList(mContext,
                R.color.live_personal_homepage_edit_save_color));
        rightButton.setTextSize(15);

        ((TextView) view.findViewById(R.id.live_family_edit_text_subtitle)).setText(subtitle);

        if (singleLine) {
            inputView = view.findViewById(R.id.live_family_edit_text_single);
            // isEnterKey consumes Enter key events, so pressing Enter in the single-line field is
            // swallowed.
            inputView.setOnEditorActionListener((v, actionId, event) -> isEnterKey(v, actionId, event));

            if (maxLength > 0) {
                // beforeTextChanged records the text before each edit. afterTextChanged reverts to
                // that text when the new code-point count exceeds maxLength. For example, with a
                // limit of 4, "abc😀" (four code points, five chars) plus "d" gives five code
                // points and is reverted. The nested setText calls re-enter the watcher, and the
                // recursion stops once it sees unchanged text.
                if (detectEmoji) {
                    // Limit by code points so emoji count as one character each.
                    inputView.addTextChangedListener(new TextWatcher() {
                        String lastSource;

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            lastSource = s.toString();
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            String source = s.toString();
                            if (!lastSource.equals(source)) {
                                int sourceCount = Character.codePointCount(source, 0, source.length());
                                if (sourceCount > maxLength) {
                                    source = lastSource;
                                }
                                // Any change, even one within the limit, is written back and moves
                                // the cursor to the end of the text.
                                inputView.setText(source);
                                inputView.setSelection(source.length());
                            }
                        }
                    });
                } else {
                    // LengthFilter counts UTF-16 chars, so here an emoji outside the Basic
                    // Multilingual Plane uses two of the maxLength slots.
                    inputView.setFilters(new InputFilter[]{
                            new InputFilter.LengthFilter(maxLength),
                    });
                }
            }
        } else {
            TextView counterView = view.findViewById(R.id.live_family_edit_text_multi_counter);
            inputView = view.findViewById(R.id.live_family_edit_text_multi);
            if (maxLength > 0) {
                counterView.setVisibility(View.VISIBLE);
                // The counter starts at 0/max. The prefill at the end of onViewCreated then fires
                // the watcher and updates it to the real count.
                counterView.setText(String.format(Locale.getDefault(), "%d/%d", 0, maxLength));
                if (detectEmoji) {
                    inputView.addTextChangedListener(new TextWatcher() {
                        String lastSource;

                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            lastSource = s.toString();
                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            String source = s.toString();
                            if (!lastSource.equals(source)) {
                                int sourceCount = Character.codePointCount(source, 0, source.length());
                                if (sourceCount > maxLength) {
                                    source = lastSource;
                                    // After a revert the count is recomputed from the restored
                                    // text, so the counter shows what the field actually holds.
                                    sourceCount = Character.codePointCount(source, 0, source.length());
                                }
                                inputView.setText(source);
                                inputView.setSelection(source.length());

                                counterView.setText(String.format(Locale.US, "%d/%d", sourceCount, maxLength));
                            }
                        }
                    });
                } else {
                    inputView.setFilters(new InputFilter[]{
                            new InputFilter.LengthFilter(maxLength),
                    });
                    inputView.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }

                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }

                        @Override
                        public void afterTextChanged(Editable s) {
                            // The counter counts chars with String.length, the same unit as the
                            // LengthFilter above.
                            counterView.setText(String.format(Locale.US, "%d/%d", s.toString().length(), maxLength));
                        }
                    });
                }
            }
        }

        // The text is set only after the listeners and filters are attached, so the prefilled
        // content already passes through the limit and counter logic.
        inputView.setVisibility(View.VISIBLE);
        inputView.setText(lastContent == null ? "" : lastContent);
        inputView.requestFocus();
        // The input type is changed only for values above 0. Callers that pass -1 keep the
        // layout's default.
        if (inputType > 0) {
            inputView.setInputType(inputType);
        }
        ((NicknameContract.Presenter) getPresenter()).setNickname(lastContent);
    }

    /**
     * The result is true for any Enter key event whatever the action id, and false when the event
     * is null.
     */
    private static boolean isEnterKey(TextView v, int actionId, KeyEvent event) {
        return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
    }

    /**
     * Code 0 means success, and only then is the text attached as a result. On any other code the
     * activity still finishes, with no result set on this path.
     */
    @Override
    public void onNicknameChecked(int responseCode, String nickname) {
        if (responseCode == 0) {
            Intent result = new Intent();
            result.putExtra("extra_text", nickname);
            ((Activity) mContext).setResult(Activity.RESULT_OK, result);
        }
        ((Activity) mContext).finish();
    }

    /**
     * Each option is stored under the key that onViewCreated reads back. A maxLength or inputType
     * of 0 or below switches that feature off.
     */
    public static FamilyEditTextFragment newInstance(String title, String subtitle, boolean singleLine,
                                                     String lastContent, int maxLength, int inputType,
                                                     boolean detectEmoji) {
        Bundle args = new Bundle();
        args.putString("bundle_title", title);
        args.putString("bundle_subtitle", subtitle);
        args.putBoolean("bundle_single_line", singleLine);
        args.putString("bundle_last_content", lastContent);
        args.putInt("bundle_max_length", maxLength);
        args.putInt("bundle_input_type", inputType);
        args.putBoolean("bundle_detect_emoji", detectEmoji);
        FamilyEditTextFragment fragment = new FamilyEditTextFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.live_family_edit_text_fragment;
    }

    @Override
    public boolean isFitsSystem() {
        return true;
    }
}
