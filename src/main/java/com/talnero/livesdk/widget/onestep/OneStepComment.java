/*
 * Horizontal strip of up to five preset comments that a viewer can send with one tap. On attach it
 * sets up its list, close button, tap handling and visibility tracking, and schedules a fade-out
 * after 10 seconds. setShowData fills the list and makes the strip visible. A tap checks the
 * comment, the channel connection and the login state before sending the comment through
 * ChatFlagStore, and a successful send fades the strip out. A CommentListener, if set, hears about
 * shows, dismissals and sends, and can stop a tap from sending.
 */
package com.talnero.livesdk.widget.onestep;

import android.animation.Animator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.ChannelManager;
import com.lenovo.anyshare.ChatFlagStore;
import com.lenovo.anyshare.ClickDebouncer;
import com.lenovo.anyshare.ItemVisibilityListener;
import com.lenovo.anyshare.ItemVisibilityTracker;
import com.lenovo.anyshare.ApiResultCallback;
import com.lenovo.anyshare.LiveSessionManager;
import com.lenovo.anyshare.ToastUtils;
import com.telrevan.live.proto.ApiKey;
import com.telrevan.live.proto.RspCode;
import com.telrevan.live.proto.RspMsg;
import com.star.live.R;
import com.talnero.livesdk.utils.RecyclerViewClickListener;

import im.IMError;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class OneStepComment extends LinearLayout {
    private OneStepCommentAdapter adapter;
    private final ItemVisibilityTracker itemVisibilityTracker = new ItemVisibilityTracker();
    /**
     * Positions already reported through onCommentShown; add returns false for a repeat, so each
     * position is reported at most once for the life of this view.
     */
    private final Set<Integer> reportedPositions = new HashSet();
    private CommentListener listener;
    /**
     * Scheduled on attach to hide the strip after 10 seconds, and removed on detach.
     */
    private final Runnable hideTask = new Runnable() {
        public void run() {
            OneStepComment.this.fadeOut();
        }
    };

    public OneStepComment(@NonNull Context context) {
        super(context);
        this.initView();
    }

    public OneStepComment(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.initView();
    }

    public OneStepComment(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView();
    }

    private void initView() {
        LayoutInflater.from(this.getContext()).inflate(R.layout.live_one_step_comment_view, this);
    }

    /**
     * Keeps the close button in step with the strip: on turning visible the button shows only if
     * the adapter has comments, otherwise it takes the strip's visibility; it returns early when
     * the button can't be found.
     */
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        View closeVew = this.findViewById(R.id.float_close_btn);
        if (closeVew == null) {
            return;
        }

        if (visibility == View.VISIBLE) {
            closeVew.setVisibility(this.adapter != null && this.adapter.getItemCount() > 0 ? View.VISIBLE : View.GONE);
        } else {
            closeVew.setVisibility(visibility);
        }

    }

    /**
     * The adapter is created here, so setShowData needs the view to have been attached first.
     */
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        RecyclerView commentView = this.findViewById(R.id.float_comment);
        ImageButton closeView = this.findViewById(R.id.float_close_btn);
        commentView.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.HORIZONTAL, false));
        this.adapter = new OneStepCommentAdapter();
        commentView.setAdapter(this.adapter);
        closeView.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                // Quick repeated taps are ignored.
                if (ClickDebouncer.isFastClick(v)) {
                    return;
                }
                OneStepComment.this.fadeOut();
                if (OneStepComment.this.listener != null) {
                    // "x" as the position marks the close button, as opposed to an item index.
                    OneStepComment.this.listener.onCommentDismissed("x", null);
                }
            }
        });
        commentView.addOnItemTouchListener(new RecyclerViewClickListener(this.getContext(), commentView, new RecyclerViewClickListener.OnItemClickListener() {
            public void onItemClick(View view, int position) {
                if (ClickDebouncer.isFastClick(view)) {
                    return;
                }
                // The comment is read by position from the adapter's current list.
                final String comment = OneStepComment.this.adapter.getComments().get(position);
                if (OneStepComment.this.listener != null) {
                    // The dismiss event fires on every tap before the listener decides; sending
                    // goes on only when onCommentClickIntercepted returns true, and with no
                    // listener it always goes on.
                    OneStepComment.this.listener.onCommentDismissed(String.valueOf(position), comment);
                    if (!OneStepComment.this.listener.onCommentClickIntercepted(position)) {
                        return;
                    }
                }

                if (TextUtils.isEmpty(comment)) {
                    ToastUtils.show(OneStepComment.this.getResources().getString(R.string.msg_input_empty_tip), Toast.LENGTH_SHORT);
                } else if (!ChannelManager.instance.isConnected()) {
                    ToastUtils.show(OneStepComment.this.getResources().getString(R.string.comm_network_error), Toast.LENGTH_SHORT);
                } else if (!LiveSessionManager.getInstance().isLoggedIn()) {
                    ToastUtils.show(OneStepComment.this.getResources().getString(R.string.comm_network_error), Toast.LENGTH_SHORT);
                } else {
                    ChatFlagStore.sendComment(comment, new ApiResultCallback() {
                        public void onResult(ApiKey apiKey, int reqId, RspMsg data) {
                            // The listener is told directly inside the callback, while the
                            // fade-out and the toasts are posted to run through this view.
                            if (data.getRspCode() == RspCode.RSP_SUCCESS) {
                                if (OneStepComment.this.listener != null) {
                                    OneStepComment.this.listener.onCommentClicked(position, comment);
                                }

                                OneStepComment.this.post(new Runnable() {
                                    public void run() {
                                        OneStepComment.this.fadeOut();
                                    }
                                });
                            } else {
                                OneStepComment.this.post(new Runnable() {
                                    public void run() {
                                        ToastUtils.show(OneStepComment.this.getResources().getString(R.string.msg_comment_fail), Toast.LENGTH_SHORT);
                                    }
                                });
                            }
                        }

                        public void onError(ApiKey apiKey, int reqId, IMError error) {
                            OneStepComment.this.post(new Runnable() {
                                public void run() {
                                    // The error is appended with String.valueOf, so a null error
                                    // shows as "null".
                                    ToastUtils.show(OneStepComment.this.getResources().getString(R.string.msg_comment_fail) + ":" + String.valueOf(error), Toast.LENGTH_SHORT);
                                }
                            });
                        }
                    });
                }

            }

            public void onItemLongClick(View view, int position) {
            }
        }));
        this.itemVisibilityTracker.attach(commentView, new ItemVisibilityListener() {
            public void onItemViewVisible(boolean visible, int position) {
                // Reports a position only when it becomes visible, a listener is set, and it is
                // the first time that position is seen.
                if (visible && OneStepComment.this.listener != null && OneStepComment.this.reportedPositions.add(position)) {
                    String comment = OneStepComment.this.adapter.getComments().get(position);
                    OneStepComment.this.listener.onCommentShown(String.valueOf(position), comment);
                }

            }
        });
        // Auto-hide fires 10 seconds after attach, unless a close tap or a successful send fades
        // the strip out earlier.
        this.postDelayed(this.hideTask, 10000L);
    }

    public void fadeOut() {
        // Does nothing when detached or already gone. Otherwise it fades alpha to 0 over 100 ms,
        // then sets GONE and restores alpha, so the next setShowData shows the strip again.
        if (ViewCompat.isAttachedToWindow(this) && this.getVisibility() != GONE) {
            this.animate().alpha(0.0F).setDuration(100L).setListener(new Animator.AnimatorListener() {
                public void onAnimationStart(Animator animation) {
                }

                public void onAnimationEnd(Animator animation) {
                    OneStepComment.this.setVisibility(GONE);
                    OneStepComment.this.setAlpha(1.0F);
                }

                public void onAnimationCancel(Animator animation) {
                }

                public void onAnimationRepeat(Animator animation) {
                }
            }).start();
        }
    }

    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Keeps the pending auto-hide from running after detach; fadeOut itself also does nothing
        // once detached.
        this.removeCallbacks(this.hideTask);
    }

    public void setShowData(List<String> attrs) {
        // Null or empty input leaves the strip as it is.
        if (attrs != null && !attrs.isEmpty()) {
            if (this.listener != null) {
                // Reports the strip as shown, with "x" standing for the whole strip rather than
                // one item.
                this.listener.onCommentShown("x", null);
            }

            Random random = new Random();
            int length = attrs.size();
            ArrayList displayCommentList = new ArrayList();
            // Show at most five comments, picked at random
            if (length > 5) {
                Set<Integer> set = new HashSet();

                // Draws indices from 0 to length-1 until five distinct ones are found; with 8
                // comments, a repeat such as 3 then 3 is simply absorbed by the set.
                while (set.size() < 5) {
                    set.add(random.nextInt(length));
                }

                Iterator<Integer> iterator = set.iterator();

                // The display order comes from the HashSet's iteration, not from the input list.
                while (iterator.hasNext()) {
                    int index = iterator.next();
                    displayCommentList.add(attrs.get(index));
                }
            } else {
                displayCommentList.addAll(attrs);
            }

            // The list is set before the view turns visible, so the close-button check in
            // onVisibilityChanged sees a non-zero count.
            this.adapter.setComments(displayCommentList);
            this.adapter.notifyDataSetChanged();
            this.setVisibility(VISIBLE);
        }

    }

    public void setListener(CommentListener listener) {
        this.listener = listener;
    }

    /**
     * Positions are passed as strings so that "x" can stand for the strip or its close button;
     * onCommentClickIntercepted returning true lets a tapped comment be sent.
     */
    public interface CommentListener {
        void onCommentShown(String position, String comment);

        void onCommentDismissed(String position, String comment);

        void onCommentClicked(int position, String comment);

        boolean onCommentClickIntercepted(int position);
    }
}
