/*
 * Renders a chat-list row that prompts the viewer to follow. bind sets a click handler, loads the
 * avatar unless the hosting activity is finishing or destroyed, and sets a tip built from a
 * resource string containing the marker "[F]". When the message is dismissed, the tip is cut
 * before the last marker. Otherwise the first marker is covered by a FollowTagSpan, which draws a
 * badge drawable with a bold red label centred on it.
 */
package com.talnero.livesdk.widget.comment.holder;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;

import com.lenovo.anyshare.ClickListenerWrapper;
import com.lenovo.anyshare.DensityUtils;
import com.lenovo.anyshare.ImageLoader;
import com.lenovo.anyshare.RemindFollowMessage;
import com.lenovo.anyshare.widget.CircleImageView;
import com.star.live.R;
import com.talnero.livesdk.widget.comment.BaseMsgViewHolder;
import com.talnero.livesdk.widget.comment.MsgListAdapter;

public class MsgRemindFollowViewHolder extends BaseMsgViewHolder<RemindFollowMessage> {
    private final MsgListAdapter.MsgClickListener listener;
    private final TextView contentView;
    private final CircleImageView avatarView;

    public MsgRemindFollowViewHolder(View view, MsgListAdapter.MsgClickListener clickListener) {
        super(view);
        this.listener = clickListener;
        this.contentView = view.findViewById(R.id.tv_content);
        this.avatarView = view.findViewById(R.id.iv_anchor_head);

    }

    @Override
    public void bind(final RemindFollowMessage msg, int position) {
        // The click reports getLayoutPosition at click time rather than the bind-time position, so
        // the listener gets the row's current index even after items above it shift.
        itemView.setOnClickListener(new ClickListenerWrapper(v -> handleClick(msg, v)));

        // msg.text is the avatar source; when it is null or the activity is gone nothing is
        // loaded, so the view keeps whatever image it already showed.
        if (msg.text != null) {
            if (!isActivityGone(avatarView.getContext())) {
                ImageLoader.load(avatarView, msg.text, R.drawable.live_default_avatar);
            }
        }
        contentView.setText(buildTipText(msg.dismissed));
    }


    private void handleClick(RemindFollowMessage msg, View v) {
        if (listener != null) {
            listener.onMsgClick(msg, getLayoutPosition());
        }
    }

    /**
     * A null activity counts as gone; the version check means isDestroyed, which exists only from
     * API 17, is never called on older devices.
     */
    private boolean isActivityGone(Context context) {
        Activity activity = (Activity) context;
        return activity == null
                || activity.isFinishing()
                || Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && activity.isDestroyed();
    }


    private CharSequence buildTipText(boolean dismissed) {
        String fullText = itemView.getResources().getString(R.string.live_msg_remind_follow_tip);
        if (dismissed) {
            try {
                // If "[F]" is absent, lastIndexOf returns -1 and subSequence throws; the catch
                // leaves fullText whole. For "Follow me [F]" the result is "Follow me ".
                fullText = fullText.subSequence(0, fullText.lastIndexOf("[F]")).toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
            return fullText;
        }

        Drawable drawable = ResourcesCompat.getDrawable(itemView.getResources(), R.drawable.live_msg_remind_follow_bg, null);

        String defTagSt = itemView.getResources().getString(R.string.live_msg_remind_follow_tip_follow);
        String tagFlag = "[F]";
        int start = fullText.indexOf(tagFlag);

        SpannableString resultString = new SpannableString(fullText);
        // The span replaces the three marker characters with the badge; for "Tap [F] now", start
        // is 4 and the span covers 4 to 7.
        ImageSpan imageSpan = new FollowTagSpan(drawable, defTagSt);
        resultString.setSpan(imageSpan, start, start + tagFlag.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return resultString;
    }


    static class FollowTagSpan extends ImageSpan {
        private final String label;
        private final Paint paint;

        public FollowTagSpan(Drawable drawable, String label) {
            super(drawable);
            this.label = label;

            paint = new Paint();
            paint.setColor(Color.parseColor("#FFFF4A4A"));
            paint.setTextSize(DensityUtils.dpToPx(12.0f));
            paint.setAntiAlias(true);
            paint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
            paint.setTextAlign(Paint.Align.CENTER);

            // The badge width is the label width plus 7dp of padding on each side; with a 40px
            // label and 7dp equal to 21px, the width is 82. The height stays the drawable's
            // intrinsic height.
            int width = (int) (paint.measureText(label) + DensityUtils.dpToPx(7.0f) * 2);
            drawable.setBounds(0, 0, width, drawable.getIntrinsicHeight());
        }

        @Override
        public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
            Drawable drawable = getDrawable();
            canvas.save();
            // This centres the drawable vertically in the line: with top 0, bottom 60 and a
            // 40px-high badge, it is shifted down by 30 - 20 = 10.
            canvas.translate(x, (bottom - top) / 2 + top - drawable.getBounds().height() / 2);


            drawable.draw(canvas);

            // Restoring before the label is drawn keeps the text in untranslated line coordinates,
            // which is why drawTagText adds x itself.
            canvas.restore();

            // drawText
            drawTagText(canvas, drawable, x, top, y, bottom);
        }

        private void drawTagText(Canvas canvas, @NonNull Drawable drawable, float x, int top, int y, int bottom) {
            Paint.FontMetrics fm = paint.getFontMetrics();
            // The line's middle plus (fm.bottom - fm.top)/2 - fm.bottom moves from the centre of
            // the font box to its baseline, so the glyphs sit centred on the line.
            float baseline = (bottom - top) / 2.0f + top + ((fm.bottom - fm.top) / 2.0f - fm.bottom);
            // The bounds start at 0, so centerX is half the badge width; with the paint aligned to
            // CENTER, drawing at x + h puts the label in the middle of the badge.
            float h = drawable.getBounds().centerX();
            canvas.drawText(label, x + h, baseline, paint);
        }
    }


}
