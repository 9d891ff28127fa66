/*
 * Comment entry bar for a live room: an edit field and a send button that are inflated together,
 * and that enable, submit and clear a typed comment. show makes the bar visible, focuses the
 * field, opens the keyboard and registers a layout listener that keeps refocusing the field while
 * the bar is visible; hide and detaching remove that listener. A send click is debounced, then
 * checked for empty text, channel connection and login, then passed to ChatFlagStore.sendComment.
 * The ApiResultCallback reports to the CommentCallback with the length, an emoji flag and the
 * elapsed time, and posts UI changes through the Activity given to setActivity.
 */
package com.talnero.livesdk.widget;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lenovo.anyshare.ClickDebouncer;
import com.lenovo.anyshare.ToastUtils;
import com.lenovo.anyshare.LiveSdk;
import com.lenovo.anyshare.KeyboardUtils;
import com.lenovo.anyshare.DensityUtils;
import com.lenovo.anyshare.CommentMessage;
import com.lenovo.anyshare.ChatFlagStore;
import com.lenovo.anyshare.ChannelManager;
import com.lenovo.anyshare.ApiResultCallback;
import com.lenovo.anyshare.LiveSessionManager;
import com.telrevan.live.proto.ApiKey;
import com.telrevan.live.proto.RspCode;
import com.telrevan.live.proto.RspMsg;
import com.star.live.R;

import im.IMError;

public class CommentInputView extends FrameLayout implements View.OnClickListener {
    private EditText commentEdit;
    private ImageButton sendButton;
    private CommentCallback commentCallback;

    /**
     * Refocuses the edit field on each global layout pass while the bar is visible, so focus comes
     * back after layout changes. Only show registers it, and only after the field has taken focus.
     */
    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener =
        new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (commentEdit != null && getVisibility() == View.VISIBLE) {
                    commentEdit.requestFocus();
                }
            }
        };

    public CommentInputView(@NonNull Context context) {
        super(context);
        initView();
    }

    public CommentInputView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CommentInputView(
        @NonNull Context context,
        @Nullable AttributeSet attrs,
        int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Used only to post result handling to the UI thread, so setActivity must be called before a
     * send completes.
     */
    private Activity activity;

    public CommentCallback getCommentCallback() {
        return commentCallback;
    }

    public void setCommentCallback(CommentCallback commentCallback) {
        this.commentCallback = commentCallback;
    }

    /**
     * Receives the outcome of each send. commentId carries the status code from the API callback,
     * contentLen is the trimmed length, and firstCommentDuration is the milliseconds from the
     * click to the result. Both methods run on the thread that delivers the API result, which is
     * not necessarily the UI thread.
     */
    public interface CommentCallback {
        void onCommentSuccess(int commentId, CommentMessage commentMessage, int contentLen, boolean containEmoji, long firstCommentDuration);

        void onCommentFail(int commentId, IMError error, int contentLen, boolean containEmoji, long firstCommentDuration);
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.content_edit_input_layout, this, true);
        commentEdit = (EditText) findViewById(R.id.input_edit_view);
        sendButton = (ImageButton) findViewById(R.id.send_comment_btn);
        sendButton.setOnClickListener(this);

        commentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                int length = s.length();
                // The toast fires on every edit once the text reaches 200 characters, so each
                // further keystroke shows it again. The text itself is not cut here.
                if (length >= 200) {
                    ToastUtils.show(getResources().getString(
                        R.string.msg_input_exceed_tip), Toast.LENGTH_SHORT);
                }
                // Any non-empty text enables the button, even text that is only whitespace;
                // onClick trims the text and rejects that case.
                sendButton.setEnabled(length != 0);
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Consuming every touch keeps taps on the bar from reaching the views behind it.
        return true;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void show() {
        // Returning early when the bar is already visible keeps the layout listener from being
        // registered twice.
        if (getVisibility() == View.VISIBLE) {
            return;
        }
        setVisibility(View.VISIBLE);
        boolean focusResult = commentEdit.requestFocus();
        // The listener, the button state and the keyboard are set up only if the field actually
        // took focus; otherwise the bar is visible but no keyboard opens.
        if (focusResult) {
            getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
            sendButton.setEnabled(commentEdit.getText().length() > 0);
            KeyboardUtils.showKeyboard(commentEdit);
        }
    }

    /**
     * Undoes the listener and keyboard work of show and leaves visibility as it is. It returns
     * early when the bar is not visible.
     */
    public void hide() {
        if (getVisibility() != View.VISIBLE) {
            return;
        }
        getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        KeyboardUtils.hideKeyboard(commentEdit);
    }

    public void setInputText(String text) {
        // Empty text and text longer than 200 characters are ignored and the field stays as it
        // was; otherwise the cursor goes to the end of the new text.
        if (TextUtils.isEmpty(text) || text.length() > 200) {
            return;
        }
        commentEdit.setText(text);
        commentEdit.setSelection(text.length());
    }

    private long lastSendTime;

    @Override
    public void onClick(View v) {
        if (v == sendButton) {
            // A fast repeated click is dropped before any of the other checks run.
            if (ClickDebouncer.isFastClick(sendButton)) {
                return;
            }
            // The time is taken before validation, so the measured duration covers the whole round
            // trip from this click.
            lastSendTime = System.currentTimeMillis();
            String content = commentEdit.getText().toString().trim();
            if (TextUtils.isEmpty(content)) {
                ToastUtils.show(getResources().getString(
                    R.string.msg_input_empty_tip), Toast.LENGTH_SHORT);
                return;
            }
            // The connection check and the login check both show the same network error toast.
            if (!ChannelManager.instance.isConnected()) {
                ToastUtils.show(getResources().getString(
                    R.string.comm_network_error), Toast.LENGTH_SHORT);
                return;
            }
            if (!LiveSessionManager.getInstance().isLoggedIn()) {
                ToastUtils.show(getResources().getString(
                    R.string.comm_network_error), Toast.LENGTH_SHORT);
                return;
            }
            boolean containEmoji = DensityUtils.hasEmoji(content);
            int contentLen = content.length();
            // Copied into a final local so the callback measures from this click, even if a later
            // send updates lastSendTime in the meantime.
            final long sendTime = lastSendTime;
            ChatFlagStore.sendComment(content, new ApiResultCallback() {
                @Override
                public void onResult(ApiKey apiKey, int statusCode, RspMsg msg) {
                    long firstCommentDuration = System.currentTimeMillis() - sendTime;
                    if (msg.getRspCode() == RspCode.RSP_SUCCESS) {
                        // Clearing the field, disabling the button and hiding the keyboard all
                        // touch views, so they are posted to the UI thread; the callback below is
                        // called directly on the result thread.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                commentEdit.getText().clear();
                                sendButton.setEnabled(false);
                                KeyboardUtils.hideKeyboard(commentEdit);
                            }
                        });
                        if (commentCallback != null) {
                            CommentMessage commentMessage =
                                new CommentMessage(LiveSdk.getCurrentUser(), content);
                            commentCallback.onCommentSuccess(statusCode, commentMessage, contentLen, containEmoji, firstCommentDuration);
                        }
                    } else {
                        if (commentCallback != null) {
                            // The failure callback gets a fixed send-error value, not anything
                            // taken from the response.
                            commentCallback.onCommentFail(statusCode, IMError.DATE_SEND_ERROR, contentLen, containEmoji, firstCommentDuration);
                        }
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.show(getResources().getString(
                                    R.string.msg_comment_fail), Toast.LENGTH_SHORT);
                            }
                        });
                    }
                }

                @Override
                public void onError(ApiKey apiKey, int statusCode, IMError error) {
                    long firstCommentDuration = System.currentTimeMillis() - sendTime;
                    if (commentCallback != null) {
                        // The callback again gets the fixed send-error value, while the toast
                        // appends the actual error.
                        commentCallback.onCommentFail(statusCode, IMError.DATE_SEND_ERROR, contentLen, containEmoji, firstCommentDuration);
                    }
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.show(getResources().getString(
                                R.string.msg_comment_fail) + ":" + error, Toast.LENGTH_SHORT);
                        }
                    });
                }
            });
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing the listener here covers a view that leaves the window while it is still shown,
        // so the observer does not keep calling it.
        getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
    }
}
