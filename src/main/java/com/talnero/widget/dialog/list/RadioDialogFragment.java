/*
 * Builds a single-choice list dialog. newBuilder gives a Builder whose DialogController reads two
 * things when arguments arrive: the starting selection from the inherited params, and the check
 * drawable from the bundle. The controller makes one RadioItemViewHolder per row and keeps the
 * chosen row in selectedIndex. A tap redraws only the old and the new row, and each bind checks
 * its row when the position matches. Confirming runs the base confirm first, then passes
 * selectedIndex to okListener.
 */
package com.talnero.widget.dialog.list;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lenovo.anyshare.BaseDialogBuilder;
import com.lenovo.anyshare.BaseDialogController;
import com.star.live.R;
import com.talnero.widget.dialog.base.SIDialogFragment;
import com.talnero.widget.dialog.list.base.ListDialogController;

/**
 * Single-choice list dialog: a tap selects one row, ok hands the selected index (-1 for none) to
 * the operate listener. The arguments may carry "checkbox_img_res", the drawable of the check.
 */
public class RadioDialogFragment extends SIDialogFragment {

    public static class Builder extends BaseDialogBuilder<Builder> {
        /**
         * The builder owns this one controller, and getController returns the same instance on
         * every call.
         */
        private final DialogController controller = new DialogController();

        public Builder(Class<? extends SIDialogFragment> fragmentClass) {
            super(fragmentClass);
        }

        @Override
        public BaseDialogController getController() {
            return controller;
        }
    }

    public static Builder newBuilder() {
        return new Builder(RadioDialogFragment.class);
    }

    public static class DialogController extends ListDialogController {
        /**
         * -1 means no row is chosen. It stays -1 when params is null at the time the arguments are
         * read.
         */
        private int selectedIndex = -1;
        private int checkImageRes;

        @Override
        public void readArguments(Bundle bundle) {
            super.readArguments(bundle);
            if (params != null) {
                selectedIndex = params.selectedIndex;
            }
            if (bundle != null) {
                // getInt gives 0 when the key is absent, and initViews treats 0 as "keep the
                // drawable from the layout".
                checkImageRes = bundle.getInt("checkbox_img_res");
            }
        }

        @Override
        protected BaseListDialogViewHolder createViewHolder(ViewGroup parent, int viewType) {
            return new RadioItemViewHolder(parent);
        }

        @Override
        protected int getItemCount() {
            return params == null || params.items == null ? 0 : params.items.length;
        }

        @Override
        protected void onItemClick(BaseListDialogViewHolder holder) {
            int position = holder.getAdapterPosition();
            // A negative position means the holder is no longer bound to a row. Tapping the row
            // that is already selected changes nothing, so nothing is redrawn.
            if (position < 0 || position == selectedIndex) {
                return;
            }
            // Example: the selection is 2 and row 5 is tapped; rows 2 and 5 are redrawn, so 2
            // loses its check and 5 gains it. With no earlier selection (-1), only the tapped row
            // is redrawn.
            int old = selectedIndex;
            selectedIndex = position;
            if (old >= 0) {
                recyclerView.getAdapter().notifyItemChanged(old);
            }
            recyclerView.getAdapter().notifyItemChanged(position);
        }

        @Override
        public void onConfirm() {
            // The base confirm runs before the listener hears the index, which is -1 if no row was
            // ever chosen.
            super.onConfirm();
            if (okListener != null) {
                okListener.onOk(selectedIndex);
            }
        }

        @Override
        protected int getItemLayoutId() {
            return R.layout.widget_radio_dialog_item_layout;
        }

        class RadioItemViewHolder extends BaseListDialogViewHolder {
            private ImageView checkView;
            private TextView titleView;

            RadioItemViewHolder(ViewGroup parent) {
                super(parent);
            }

            @Override
            protected void initViews() {
                checkView = (ImageView) findViewCached(R.id.radio_check_view);
                titleView = (TextView) findViewCached(R.id.radio_item_text);
                // The drawable is set once per holder. Which row shows as checked comes from
                // setSelected in bind, not from swapping images.
                if (checkView != null && checkImageRes != 0) {
                    checkView.setImageResource(checkImageRes);
                }
            }

            @Override
            public void bind(int position) {
                super.bind(position);
                titleView.setText(params.items[position]);
                if (checkView != null) {
                    // This comparison runs on every bind, so a recycled holder drops a check left
                    // over from its previous row.
                    checkView.setSelected(position == selectedIndex);
                }
            }
        }
    }
}
