/*
 * Provides a compound view with phone number and verification code inputs, clear icons, an
 * area-code label, a get-code button and a resend countdown. Clicks and text changes are forwarded
 * to the one PhoneLoginListener, and each callback is skipped while none is set. startCountdown
 * runs a Timer whose ticks are posted to the main thread; tick shows the remaining seconds and,
 * once below zero, restores the get-code button and notifies the listener. Detaching stops a
 * running timer and marks it paused; reattaching restarts it and continues from elapsedSeconds.
 */
package com.talnero.livesdk.live.login;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lenovo.anyshare.Logger;
import com.star.live.R;

import java.util.Timer;
import java.util.TimerTask;

public class PhoneLoginView extends RelativeLayout {
    /**
     * Static, so every instance counts down the same number of seconds.
     */
    private static int countdownSeconds = 60;
    TimerTask timerTask;
    Timer timer;
    private EditText codeEdit;
    private TextView areNoText;
    private EditText phoneEdit;
    private ImageView codeClearIcon;
    private ImageView phoneClearIcon;
    private TextView getCodeView;
    private TextView timerView;
    private PhoneLoginListener listener;
    /**
     * Timer tasks run on a background thread, so ticks are posted here to update views on the UI
     * thread.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private String logTag = "PhoneLoginView";
    String resendText;
    /**
     * Becomes true when a countdown runs out and is what get-code clicks pass to
     * onPhoneEmptyChanged; once set, it stays true for this view.
     */
    private boolean timeUp;
    /**
     * True only after detaching while a timer was running; onAttachedToWindow uses it to restart.
     */
    private boolean countdownPaused;

    public interface PhoneLoginListener {
        void onCodeTextChanged();

        void onPhoneTextChanged(CharSequence s, int start, int before, int count);

        void onPhoneEmptyChanged(boolean isEmpty);

        void onAreNoClicked();

        void onPhoneEntered();

        void onCountdownFinished();
    }

    public PhoneLoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        resendText = getResources().getString(R.string.live_resend);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.live_phone_login, this, true);

        timerView = findViewById(R.id.tv_timer);
        codeClearIcon = findViewById(R.id.iv_code_clean);
        codeClearIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                codeEdit.setText("");
            }
        });
        phoneClearIcon = findViewById(R.id.iv_clean);
        phoneClearIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                phoneEdit.setText("");
            }
        });
        getCodeView = findViewById(R.id.tv_get_code);
        codeEdit = findViewById(R.id.et_code);
        phoneEdit = findViewById(R.id.et_phone);
        // Posting defers the focus request until the view is attached and laid out.
        phoneEdit.post(new Runnable() {
            @Override
            public void run() {
                phoneEdit.requestFocus();
            }
        });

        areNoText = findViewById(R.id.tv_are_no);
        areNoText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAreNoClicked();
                }
            }
        });

        getCodeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Sends timeUp, so a click before the first countdown ends passes false.
                    listener.onPhoneEmptyChanged(timeUp);
                }
                codeEdit.requestFocus();
            }
        });

        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Logger.debug(logTag, "onTextChanged" + start + "   " + before + "  " + count);
                if (listener != null) {
                    listener.onPhoneTextChanged(s, start, before, count);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A hidden get-code button means a countdown is running, so editing the phone then
                // signals onPhoneEntered, as long as the text is non-empty.
                boolean isEntered = getCodeView.getVisibility() == View.GONE || getCodeView.getVisibility() == View.INVISIBLE;
                if (isEntered && s.length() > 0 && listener != null) {
                    listener.onPhoneEntered();
                }
                updateButtons(s.length() > 0);
            }
        });
        codeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener != null) {
                    listener.onCodeTextChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                codeClearIcon.setVisibility(s.length() > 0 ? VISIBLE : GONE);
            }
        });
    }

    private void updateButtons(boolean isEnabled) {
        // While the timer is visible, the get-code button stays hidden whatever the text.
        // Otherwise it shows only for a non-empty number.
        if (timerView.getVisibility() == View.INVISIBLE) {
            getCodeView.setVisibility(isEnabled ? VISIBLE : INVISIBLE);
        }
        phoneClearIcon.setVisibility(isEnabled ? VISIBLE : INVISIBLE);
    }

    public void setPhone(String phone) {
        phoneEdit.setText(phone);
    }

    public void setAreNo(String areNo) {
        areNoText.setText(areNo);
    }


    public String getCode() {
        return codeEdit.getText().toString();
    }

    public String getAreNo() {
        return areNoText.getText().toString();
    }

    public String getPhoneNo() {
        return phoneEdit.getText().toString();
    }

    public EditText getEtPhone() {
        return phoneEdit;
    }

    public EditText getEtCode() {
        return codeEdit;
    }

    public ImageView getIvPhoneClean() {
        return phoneClearIcon;
    }

    public ImageView getIvCodeClean() {
        return codeClearIcon;
    }

    public TextView getTvTimer() {
        return timerView;
    }

    public TextView getTvAarNo() {
        return areNoText;
    }

    public void setIPhoneLoginViewListener(PhoneLoginListener listener) {
        this.listener = listener;
    }

    public void setCode(String code) {

    }

    /**
     * elapsedSeconds is reset and any running timer is cancelled before scheduling, so a repeated
     * call never leaves two timers ticking. The first tick fires at once and replaces the plain
     * "60" with the resend text.
     */
    public void startCountdown() {
        getCodeView.setText(resendText);
        getCodeView.setVisibility(View.INVISIBLE);
        timerView.setVisibility(View.VISIBLE);
        timerView.setText(String.valueOf(countdownSeconds));
        elapsedSeconds = 0;
        stopCountdown();
        scheduleTimer();
    }

    private void scheduleTimer() {
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        tick();
                    }
                });
            }
        };
        // Delay 0 and a 1000 ms period, so the first tick is immediate and each later one is one
        // second apart.
        timer.schedule(timerTask, 0, 1000);
    }

    private void stopCountdown() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
        // Clearing the paused flag means a stopped countdown is not revived by a later reattach.
        countdownPaused = false;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (countdownPaused) {
            countdownPaused = false;
            scheduleTimer();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only a running countdown is marked paused. Removing callbacks drops ticks already posted
        // but not yet run.
        if (timer != null) {
            stopCountdown();
            countdownPaused = true;
        }
        mainHandler.removeCallbacksAndMessages(null);
        super.onDetachedFromWindow();
    }

    int elapsedSeconds = 0;

    private void tick() {
        // Post-increment: the first tick shows 60, the 61st shows 0, and the 62nd yields -1 and
        // ends the countdown, about 61 seconds after start.
        int countdownremaining = countdownSeconds - elapsedSeconds++;
        if (countdownremaining >= 0) {
            timerView.setText(resendText + "(" + countdownremaining + "s )");
        } else {
            timeUp = true;
            timerView.setVisibility(View.INVISIBLE);
            getCodeView.setVisibility(View.VISIBLE);
            if (listener != null) {
                listener.onCountdownFinished();
            }
            stopCountdown();
        }
    }

    /**
     * Cancels any countdown, clears the entered code and brings back the get-code button at once,
     * without calling onCountdownFinished.
     */
    public void showResend() {
        timerView.setVisibility(View.INVISIBLE);
        getCodeView.setVisibility(View.VISIBLE);
        codeEdit.setText("");
        stopCountdown();
    }

}
