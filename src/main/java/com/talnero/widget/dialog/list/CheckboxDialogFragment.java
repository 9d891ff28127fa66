/*
 * Shows a multi-select list dialog in which each row has a title, an optional subtitle and a
 * square checkbox, and tapping a row flips its checked flag. DialogController takes three parallel
 * arrays from the dialog params, and the inherited adapter asks it for the row count and for
 * CheckItemViewHolder rows. The checked array is changed in place and handed whole to the OK
 * listener on confirm.
 */
package com.talnero.widget.dialog.list;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.anyshare.ClickDebouncer;
import com.star.live.R;
import com.talnero.widget.dialog.base.SIDialogFragment;
import com.talnero.widget.dialog.list.base.ListDialogController;

public class CheckboxDialogFragment extends SIDialogFragment{
    public static class DialogController extends  ListDialogController {
        private String[] titles;
        private String[] subtitles;
        /**
         * Indexed like titles and must be at least as long, since binding and clicks read it at
         * every row position.
         */
        protected boolean[] checkedStates;

        @Override
        public void readArguments(Bundle bundle) {
            super.readArguments(bundle);
            if (params != null) {
                titles = params.items;
                subtitles = params.subItems;
                checkedStates = params.checkedItems;
            }
        }

        @Override
        public BaseListDialogViewHolder createViewHolder(ViewGroup parent, int viewType) {
            return new CheckItemViewHolder(parent);
        }

        @Override
        public int getItemCount() {
            // The row count comes from titles alone; subtitles and checkedStates are read at the
            // same positions.
            return titles.length;
        }

        @Override
        public void onItemClick(BaseListDialogViewHolder holder) {
            int position = holder.getAdapterPosition();
            // Flips only the tapped row and repaints just that holder instead of notifying the
            // adapter; for example, row 2 going from false to true gets its check view selected.
            checkedStates[position] = !checkedStates[position];
            ((CheckItemViewHolder)holder).updateCheck(position);
        }

        public class CheckItemViewHolder extends ListDialogController.BaseListDialogViewHolder {
            public ImageView checkView;
            private TextView titleView;
            private TextView subtitleView;

            public CheckItemViewHolder(ViewGroup parent) {
                super(parent);
            }

            @Override
            public void initViews() {
                checkView = (ImageView) findViewCached(R.id.radio_check_view);
                ClickDebouncer.setImageResource(checkView, R.drawable.common_square_checkbox);
                titleView = (TextView) findViewCached(R.id.radio_item_text);
                subtitleView = (TextView) findViewCached(R.id.radio_item_sub_text);
            }

            @Override
            public void bind(int position) {
                super.bind(position);
                bindText(position);
                updateCheck(position);
            }

            protected void bindText(int position) {
                titleView.setText(titles[position]);
                // A null subtitles array hides the subtitle line in every row; otherwise it must
                // cover every title position.
                if (subtitles == null) {
                    subtitleView.setVisibility(View.GONE);
                } else {
                    subtitleView.setText(subtitles[position]);
                    subtitleView.setVisibility(View.VISIBLE);
                }
            }

            public void updateCheck(int position) {
                if (checkView == null) {
                    return;
                }

                updateCheckState(checkView, position);
            }
        }

        protected void updateCheckState(ImageView checkView, int position) {
            // The check is shown through the view's selected state; subclasses can override this
            // to show it another way.
            checkView.setSelected(checkedStates[position]);
        }

        @Override
        public void onConfirm() {
            // Runs the base confirm handling first, then reports one flag per title.
            super.onConfirm();
            if (okListener != null) {
                okListener.onOk(checkedStates);
            }
        }

        @Override
        public int getItemLayoutId() {
            return R.layout.widget_radio_dialog_item_layout;
        }
    }
}
