/*
 * Shows a block of text that can be clamped to a set number of lines and animated between the
 * clamped and full heights. Attributes are read at construction, and the text and indicator
 * children are looked up by id after inflation. setText arms a one-shot measure pass that records
 * the full text height, the clamped container height and, after layout, the height offset. A click
 * on the text or the indicator flips the state flag and updates the indicator through an
 * ExpandToggle. It then runs an ExpandAnimation that rewrites the container height and the text
 * view's max height each frame, and touches to children are blocked until it ends.
 */
package com.talnero.livesdk.personalpage.ui.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;

import com.star.live.R;

public class LiveExpandableTextView extends LinearLayout implements View.OnClickListener {
    private static final String TAG = "LiveExpandableTextView";


    /**
     * The {@link android.widget.TextView} used to display text.
     */
    protected TextView  textView;
    /**
     * The indicator visual user interface used to toggle the collapsed / expanded state.
     */
    protected View      toggleView;

    private int      maxCollapsedLines;
    private int      animationDuration;
    private float    collapsedAlpha;
    private boolean  clickToExpand;
    /**
     * When true, onMeasure clamps the text to maxCollapsedLines, so the view starts clamped; each
     * click flips it, and the listener receives its negation.
     */
    private boolean  expanded = true;
    @IdRes
    private int      textId   = R.id.live_expandable_text;
    @IdRes
    private int      toggleId = R.id.live_expand_collapse;
    /**
     * Key under which the flag is stored in expandStates on each click; the array is only written
     * when it is non-null.
     */
    private int      position;
    private SparseBooleanArray          expandStates;
    private ExpandToggle                toggle;
    /**
     * True while an ExpandAnimation runs; onInterceptTouchEvent returns it to keep touches away
     * from the children.
     */
    private boolean                     isAnimating;
    // Set by setText so the next measure pass recomputes the collapsed layout.
    private boolean                     pendingMeasure;
    private OnExpandStateChangeListener expandListener;

    // Saved off layout info. These layout information is reset to recalculate layout height.
    private int fullTextHeight;
    /**
     * Container height minus text view height, taken after layout; ExpandAnimation subtracts it
     * from each animated container height to get the text view's max height.
     */
    private int heightOffset;
    /**
     * Container height measured with the text clamped and the indicator visible; this is the
     * target height when the flag becomes true.
     */
    private int collapsedHeight;

    public LiveExpandableTextView(Context context) {
        this(context, null);
    }

    public LiveExpandableTextView(Context context,
                                  AttributeSet attrs) {
        super(context, attrs);
        applyAttributes(attrs);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public LiveExpandableTextView(Context context,
                                  AttributeSet attrs,
                                  int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyAttributes(attrs);
    }

    @Override
    public void setOrientation(int orientation) {
        // Throws for HORIZONTAL; any other value is passed through. applyAttributes sets VERTICAL
        // during construction.
        if (LinearLayout.HORIZONTAL == orientation) {
            throw new IllegalArgumentException("ExpandableTextView only supports Vertical Orientation.");
        }
        super.setOrientation(orientation);
    }

    @Override
    public void onClick(View view) {
        // onMeasure leaves the indicator GONE when the text fits in maxCollapsedLines, so in that
        // case clicks on the text do nothing.
        if (toggleView.getVisibility() != View.VISIBLE) {
            return;
        }

        expanded = !expanded;
        toggle.applyState(expanded);

        // mark the current toggle state to an sparse array.
        if (expandStates != null) {
            expandStates.put(position, expanded);
        }

        isAnimating = true;
        Animation animation;

        // Flag now true: shrink from the current height to collapsedHeight. Flag now false: grow
        // until the text view reaches the full text height, e.g. container 300, text view 240 and
        // full text 600 give 300 + 600 - 240 = 660.
        if (expanded) {
            animation = new ExpandAnimation(this, getHeight(), collapsedHeight);
        } else {
            animation = new ExpandAnimation(this, getHeight(),
                    getHeight() + fullTextHeight - textView.getHeight());
        }

        // Keeps the last frame's transformation applied after the animation finishes.
        animation.setFillAfter(true);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // Alpha drops to collapsedAlpha at the start, and ExpandAnimation raises it back
                // toward 1.
                LiveExpandableTextView.setViewAlpha(textView, collapsedAlpha);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Touches reach the children again once isAnimating is cleared. The listener gets
                // the negated flag, so it receives true after growing to full height.
                clearAnimation();
                isAnimating = false;

                if (expandListener != null) {
                    expandListener.onExpandStateChanged(textView, !expanded);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        // Cancels any animation still running so that two never drive the height at once.
        clearAnimation();
        startAnimation(animation);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning true during an animation routes every touch to this view's own onTouchEvent,
        // so the children cannot be clicked mid-animation.
        return isAnimating;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // The children only exist once inflation has finished; textView and toggleView stay null
        // until bindViews runs.
        bindViews();
    }

    @SuppressWarnings ("RedundantCast")
    @Override
    protected void onMeasure(int widthMeasureSpec,
                             int heightMeasureSpec) {
        // Measures normally unless setText has armed a pass. A GONE view also skips, leaving
        // pendingMeasure set for a later pass.
        if (!pendingMeasure || getVisibility() == View.GONE) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        pendingMeasure = false;

        // Reset the state.
        toggleView.setVisibility(GONE);
        // Lifting the line limit with the indicator hidden makes getLineCount count the whole
        // text.
        textView.setMaxLines(Integer.MAX_VALUE);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The text fits, so the indicator stays GONE and the view keeps this full-text
        // measurement.
        if (textView.getLineCount() <= maxCollapsedLines) {
            return;
        }

        // Saves the text height w/ max lines.
        fullTextHeight = measureTextHeight(textView);

        // Sets the max line to collapsedMaxLine. This enables the computed height for
        // the TextView to be the height for the number of lines specified by the
        // collapsed lines.
        if (expanded) {
            // Clamping here makes the next measure give the collapsed height.
            textView.setMaxLines(maxCollapsedLines);
        }
        toggleView.setVisibility(VISIBLE);

        // re-measure the view.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // calculate the height offset between the totalTextHeight and the
        // Max Line height, and computes the collapsed view height.
        if (expanded) {
            // getHeight still holds the previous layout's value during measure, so the offset is
            // read after the next layout by posting to the text view.
            textView.post(new Runnable() {
                @Override
                public void run() {
                    heightOffset = getHeight() - textView.getHeight();
                }
            });
            collapsedHeight = getMeasuredHeight();
        }
    }

    /**
     * Sets the listener to be called when the expand/collapse animation ends.
     *
     * @param listener The listener to be called when the expand/collapse animation ends.
     */
    public void setOnExpandStateChangeListener(@Nullable OnExpandStateChangeListener listener) {
        expandListener = listener;
    }

    /**
     * Set the text content to display. If the text is empty, the view will be gone.
     *
     * @param text The content of the {@link #textView}.
     */
    public void setText(@Nullable CharSequence text) {
        // Must be set before requestLayout so that the coming onMeasure recomputes the heights.
        pendingMeasure = true;
        textView.setText(text);
        // Null or empty text hides the view, and onMeasure defers its work while the view is GONE.
        setVisibility(TextUtils.isEmpty(text) ? GONE : VISIBLE);

        // clear the last animation
        clearAnimation();
        // ExpandAnimation writes fixed pixel heights into the layout params; resetting to
        // WRAP_CONTENT lets the new text size the view. The layout params must already exist, so
        // the view must have been added to a parent.
        getLayoutParams().height = LayoutParams.WRAP_CONTENT;

        requestLayout();
    }

    @Nullable
    public CharSequence getText() {
        // Returns an empty string before bindViews has found the text view.
        return textView == null ? "" : textView.getText();
    }

    @SuppressWarnings (
            {
                    "unused", "UnusedAssignment"
            })
    private void applyAttributes(AttributeSet attrs) {
        // Values are read by index into the styleable array, so these indices must follow its
        // order. The defaults are 8 lines, 300 ms, 0.7 alpha and click-to-expand on.
        final TypedArray a =
                getContext().obtainStyledAttributes(attrs, com.talnero.live.R.styleable.LiveExpandableTextView);
        maxCollapsedLines = a.getInt(10, 8);
        animationDuration = a.getInt(1, 300);
        collapsedAlpha = a.getFloat(0, 0.7f);
        textId = a.getResourceId(9,
                R.id.live_expandable_text);
        toggleId = a.getResourceId(4,
                R.id.live_expand_collapse);
        clickToExpand = a.getBoolean(7, true);
        toggle = createToggle(getContext(), a);
        a.recycle();

        setOrientation(VERTICAL);
        // The view stays GONE until setText supplies non-empty text.
        setVisibility(GONE);
    }

    private void bindViews() {
        // Both ids must match children of the inflated layout, since the views are used right
        // away. With clickToExpand off, only the indicator toggles the state.
        textView = (TextView) findViewById(textId);
        if (clickToExpand) {
            textView.setOnClickListener(this);
        } else {
            textView.setOnClickListener(null);
        }
        toggleView = findViewById(toggleId);
        toggle.bindView(toggleView);
        toggle.applyState(expanded);
        toggleView.setOnClickListener(this);
    }

    private static boolean supportsAlphaProperty() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    private static void setViewAlpha(View v,
                                     float alpha) {
        // Before API 11, alpha is emulated with a zero-length AlphaAnimation that fills after.
        if (supportsAlphaProperty()) {
            v.setAlpha(alpha);
        } else {
            AlphaAnimation a =
                    new AlphaAnimation(alpha, alpha);
            a.setDuration(0);
            a.setFillAfter(true);
            v.startAnimation(a);
        }
    }

    private static Drawable loadDrawable(@NonNull Context ctx,
                                         @DrawableRes int resId) {
        return ResourcesCompat.getDrawable(ctx.getResources(), resId, ctx.getTheme());
    }

    private static int measureTextHeight(@NonNull TextView textView) {
        // The top of the line at index lineCount is the bottom of the last line, so this is the
        // full laid-out text height plus top and bottom compound padding. getLayout is non-null
        // here because the view has just been measured.
        return textView.getLayout().getLineTop(textView.getLineCount()) + (
                textView.getCompoundPaddingTop() + textView.getCompoundPaddingBottom());
    }

    private static ExpandToggle createToggle(@NonNull Context ctx,
                                             TypedArray a) {
        ExpandToggle result;
        Drawable expandedDrawable;
        Drawable collapsedDrawable;

        // Type 0 builds an image indicator and falls back to bundled arrow drawables for a missing
        // icon. Type 1 builds a text indicator whose drawables and strings may be null. Any other
        // value throws.
        int toggleType = a.getInt(8, 0);

        switch (toggleType) {
            case 0:   // EXPAND_INDICATOR_IMAGE_BUTTON
                expandedDrawable =
                        a.getDrawable(5);
                collapsedDrawable =
                        a.getDrawable(2);
                // load the default icons if one of them is null
                if (expandedDrawable == null) {
                    expandedDrawable =
                            LiveExpandableTextView.loadDrawable(ctx, R.drawable.live_ic_expand_more_black_12dp);
                }
                if (collapsedDrawable == null) {
                    collapsedDrawable =
                            LiveExpandableTextView.loadDrawable(ctx, R.drawable.live_ic_expand_less_black_12dp);
                }
                result = new ImageExpandToggle(expandedDrawable, collapsedDrawable);
                break;
            case 1:   // EXPAND_INDICATOR_TEXT_VIEW
                expandedDrawable = a.getDrawable(5);
                collapsedDrawable = a.getDrawable(2);
                String expandedText = a.getString(6);
                String collapsedText = a.getString(3);
                result = new TextExpandToggle(expandedDrawable, collapsedDrawable, expandedText,
                        collapsedText);
                break;
            default:
                throw new IllegalStateException("Must be of enum: ExpandableTextView_expandToggleType, "
                        + "one of EXPAND_INDICATOR_IMAGE_BUTTON or EXPAND_INDICATOR_TEXT_VIEW.");
        }
        return result;
    }

    /**
     * The expand indicator generated by text.
     */
    static class TextExpandToggle
            implements ExpandToggle {
        private final Drawable expandedDrawable;
        private final Drawable collapsedDrawable;
        private final String   expandedText;
        private final String   collapsedText;
        private       TextView labelView;

        public TextExpandToggle(Drawable expandedDrawable,
                                Drawable collapsedDrawable,
                                String expandedText,
                                String collapsedText) {
            this.expandedDrawable = expandedDrawable;
            this.collapsedDrawable = collapsedDrawable;
            this.expandedText = expandedText;
            this.collapsedText = collapsedText;
        }

        @Override
        public void applyState(boolean expand) {
            // labelView is set only by bindView, so bindView must run first. The drawable goes in
            // the end slot, sized to its intrinsic bounds.
            labelView.setText(expand ? expandedText : collapsedText);
            labelView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                    expand ? expandedDrawable : collapsedDrawable, null);
        }

        @Override
        public void bindView(View view) {
            // For the text type, the indicator child must be a TextView or this cast throws.
            labelView = (TextView) view;
        }
    }

    /**
     * The expand indicator generated by image view.
     */
    static class ImageExpandToggle
            implements ExpandToggle {
        private final Drawable    expandedDrawable;
        private final Drawable    collapsedDrawable;
        private       ImageButton imageButton;

        public ImageExpandToggle(Drawable expandedDrawable,
                                 Drawable collapsedDrawable) {
            this.expandedDrawable = expandedDrawable;
            this.collapsedDrawable = collapsedDrawable;
        }

        @Override
        public void applyState(boolean expand) {
            imageButton.setImageDrawable(expand ? expandedDrawable : collapsedDrawable);
        }

        @Override
        public void bindView(View view) {
            // For the image type, the indicator child must be an ImageButton.
            this.imageButton = (ImageButton) view;
        }
    }

    /**
     * The expandtoggle view can be any {@link android.view.View} which can act as
     * the expand / collapse indicator
     */
    interface ExpandToggle {

        /**
         * Called once from bindViews with the indicator child; applyState then follows at bind
         * time and on each click.
         */
        void bindView(View view);

        void applyState(boolean expand);
    }

    /**
     * Callback method to be invoked when an item in this view has been
     * expand/collapse state changed by expand/collapse action.
     *
     * @see #setOnExpandStateChangeListener(OnExpandStateChangeListener listener)
     */
    public static interface OnExpandStateChangeListener {

        /**
         * Called when the expand/collapse animation has been finished.
         */
        void onExpandStateChanged(TextView textView,
                                  boolean isExpanded);
    }

    /**
     * Inner class that reads the enclosing view's animationDuration, textView, heightOffset and
     * collapsedAlpha on every frame.
     */
    class ExpandAnimation extends Animation {
        private final View target;
        private final int  startHeight;
        private final int  endHeight;

        public ExpandAnimation(View target,
                               int start,
                               int end) {
            this.target = target;
            startHeight = start;
            endHeight = end;
            setDuration(animationDuration);
        }

        @Override
        protected void applyTransformation(float interpolatedTime,
                                           Transformation t) {
            // Linear interpolation: start 200, end 500 and interpolatedTime 0.5 give 350, so the
            // text view's max height becomes 350 - heightOffset.
            int newHeight =
                    (int) (startHeight + (endHeight - startHeight) * interpolatedTime);

            textView.setMaxHeight(newHeight - heightOffset);
            // Alpha ramps from collapsedAlpha to 1, e.g. 0.7 at time 0.5 gives 0.85; the step is
            // skipped when collapsedAlpha is already 1.
            if (Float.compare(collapsedAlpha, 1f) != 0) {
                LiveExpandableTextView.setViewAlpha(textView,
                        collapsedAlpha + interpolatedTime * (1f - collapsedAlpha));
            }
            // This fixed height persists after the animation until setText resets it to
            // WRAP_CONTENT.
            target.getLayoutParams().height = newHeight;
            target.requestLayout();
        }

        @Override
        public void initialize(int width,
                               int height,
                               int parentWidth,
                               int parentHeight) {
            super.initialize(width, height, parentWidth, parentHeight);
        }

        @Override
        public boolean willChangeBounds() {
            // Tells the animation framework that this animation changes the view's bounds.
            return true;
        }
    }


}
