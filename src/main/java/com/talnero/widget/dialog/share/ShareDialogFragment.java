/*
 * Shows a bottom share sheet: a dimming mask plus a container holding a grid of share targets,
 * three per row. The container slides in from below, and it slides out before the dialog is
 * dismissed when that animation ends. The builder owns one DialogController and passes the share
 * handler list to it through setItems, since readArguments reads nothing from the bundle. In
 * onViewCreated the controller binds the mask, container and list and posts the entry animation so
 * it runs after layout. The adapter turns the flat handler list into rows of LineViewHolder.
 * Picking a target, tapping the mask and pressing back all go through animateOut, which a flag
 * limits to a single run.
 */
package com.talnero.widget.dialog.share;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.BaseDialogBuilder;
import com.lenovo.anyshare.BaseDialogController;
import com.lenovo.anyshare.BaseShareHandler;
import com.lenovo.anyshare.ClickDebouncer;
import com.star.live.R;
import com.talnero.widget.dialog.base.SIDialogFragment;

import java.util.List;

public class ShareDialogFragment extends SIDialogFragment {

    public static class ShareDialogBuilder extends BaseDialogBuilder<ShareDialogBuilder> {
        /**
         * Created together with the builder, so the items passed to setItems are the ones this
         * controller shows.
         */
        DialogController controller = new DialogController();

        public ShareDialogBuilder(Class<? extends SIDialogFragment> fragmentClass) {
            super(fragmentClass);
        }

        @Override
        public BaseDialogController getController() {
            return this.controller;
        }

        public ShareDialogBuilder setItems(List<BaseShareHandler> shareItems) {
            this.controller.setShareItems(shareItems);
            return this;
        }
    }

    public static ShareDialogBuilder newBuilder() {
        return new ShareDialogBuilder(ShareDialogFragment.class);
    }

    public static class DialogController extends BaseDialogController {

        /**
         * Set at the start of animateOut and never cleared, since the dialog is dismissed when
         * that animation ends.
         */
        private boolean animating = false;
        protected List<BaseShareHandler> shareItems;

        public void setShareItems(List<BaseShareHandler> items) {
            shareItems = items;
        }

        @Override
        public int getLayoutId() {
            return R.layout.widget_social_share_dialog_layout;
        }

        @Override
        public void onViewCreated(View contentView) {
            mask = contentView.findViewById(R.id.mask);
            container = contentView.findViewById(R.id.share_container);

            mask.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    animateOut();
                }
            });
            // Setting a listener, even a null one, makes the container clickable, so taps inside
            // it are consumed there rather than passed to views behind it.
            container.setOnClickListener(null);

            RecyclerView listView = (RecyclerView) contentView.findViewById(R.id.share_list_view);
            listView.setLayoutManager(new LinearLayoutManager(context));
            listView.setAdapter(new ShareAdapter());

            // Posting waits until the list has been laid out, so container.getHeight() in
            // animateIn returns the real height. Before layout it would be 0 and the sheet would
            // not slide.
            listView.post(new Runnable() {
                @Override
                public void run() {
                    animateIn();
                }
            });
        }

        private View container;
        private View mask;
        private void animateIn() {
            Animator maskAnimator = ObjectAnimator.ofFloat(mask, "alpha", 0, 1);
            // The container starts one full height below its resting place and slides up to 0
            // while the mask fades in, both over 200 ms.
            Animator containerAnimator = ObjectAnimator.ofFloat(container, "translationY", container.getHeight(), 0);

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setDuration(200);
            animatorSet.playTogether(maskAnimator, containerAnimator);
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    container.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });

            animatorSet.start();
        }

        protected void animateOut() {
            // Mask taps, back presses and item clicks can each call this; the flag lets only the
            // first call animate and dismiss.
            if (animating) {
                return;
            }

            animating = true;

            Animator maskAnimator = ObjectAnimator.ofFloat(mask, "alpha", 1, 0);
            // Reverses animateIn: the container slides from 0 down by its own height while the
            // mask fades out.
            Animator containerAnimator = ObjectAnimator.ofFloat(container, "translationY", 0, container.getHeight());

            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setDuration(200);
            animatorSet.playTogether(maskAnimator, containerAnimator);
            animatorSet.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    dialogFragment.dismiss();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });

            animatorSet.start();
        }

        @Override
        public void readArguments(Bundle args) {
        }

        class LineViewHolder extends RecyclerView.ViewHolder {

            /**
             * Holds three cell ids per row; the three view arrays are sized to match and are
             * filled in the same order.
             */
            private final int[] itemIds = new int[]{R.id.share_line_item1, R.id.share_line_item2, R.id.share_line_item3};
            private View[] itemViews = new View[3];
            private ImageView[] iconViews = new ImageView[3];
            private TextView[] textViews = new TextView[3];

            public LineViewHolder(ViewGroup parent) {
                super(LayoutInflater.from(context).inflate(R.layout.widget_social_share_line_layoue, parent, false));

                for (int i = 0; i < itemIds.length; i++) {
                    itemViews[i] = itemView.findViewById(itemIds[i]);
                    iconViews[i] = (ImageView) itemViews[i].findViewById(R.id.share_item_icon);
                    textViews[i] = (TextView) itemViews[i].findViewById(R.id.share_item_text);
                }
            }

            public void bindLine(int line) {

                // Row n covers items 3n to 3n+2. With 7 items, row 2 starts at 6, so cell 0 shows
                // item 6 and cells 1 and 2 (indices 7 and 8) fall past the end.
                final int referIndex = firstItemIndex(line);
                for (int i = 0; i < itemViews.length; i++) {
                    if (referIndex + i >= shareItems.size()) {
                        // INVISIBLE keeps the empty cell's space so the other cells stay in their
                        // columns. The listener is cleared because a recycled row may still hold
                        // one from an earlier binding.
                        itemViews[i].setVisibility(View.INVISIBLE);
                        itemViews[i].setOnClickListener(null);
                    } else {
                        itemViews[i].setVisibility(View.VISIBLE);
                        // Captured as final so each cell's click listener reports its own handler.
                        final BaseShareHandler item = shareItems.get(referIndex + i);
                        ClickDebouncer.setImageResource(iconViews[i], item.getShareIconRes());
                        textViews[i].setText(item.getShareLabelRes());
                        itemViews[i].setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onItemClick(v, item);
                            }
                        });
                    }
                }
            }

            private int firstItemIndex(int line) {
                return 3 * line;
            }
        }

        public class ShareAdapter extends RecyclerView.Adapter {

            @Override
            public LineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                return new LineViewHolder(parent);
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                if (holder != null) {
                    ((LineViewHolder) holder).bindLine(position);
                }
            }

            @Override
            public int getItemCount() {
                // A null or empty list gives no rows; otherwise 7 items give (7 + 2) / 3 = 3 rows
                // and 6 items give 8 / 3 = 2.
                if (shareItems == null || shareItems.isEmpty()) {
                    return 0;
                }

                // Three items per line, rounded up.
                return (shareItems.size() + 2) / 3;
            }
        }

        protected void onItemClick(View item, BaseShareHandler shareItem) {
            // The listener hears about the chosen handler right away, while the sheet is still
            // animating out.
            animateOut();
            if (okListener != null) {
                okListener.onOk(shareItem);
            }
        }

        @Override
        public boolean onBackPressed() {
            // Starts the slide-out, then returns whatever the base class decides for the back
            // press.
            animateOut();
            return super.onBackPressed();
        }
    }
}
