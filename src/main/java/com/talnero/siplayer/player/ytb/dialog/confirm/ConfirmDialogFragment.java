/*
 * Builds confirm dialogs: the nested Builder is bound to the ConfirmDialogFragment class and hands
 * the base builder a ConfirmDialogParams as its parameter object. Callers start from newBuilder.
 */
package com.talnero.siplayer.player.ytb.dialog.confirm;

import com.lenovo.anyshare.BaseDialogBuilder;
import com.lenovo.anyshare.DialogParams;
import com.lenovo.anyshare.ConfirmDialogParams;
import com.talnero.widget.dialog.base.SIDialogFragment;

public class ConfirmDialogFragment extends SIDialogFragment {

    public static class Builder extends BaseDialogBuilder<Builder> {
        /**
         * One params object per Builder, returned by getParams, so settings made through the
         * builder accumulate here.
         */
        private ConfirmDialogParams config = new ConfirmDialogParams();

        public Builder(Class<? extends SIDialogFragment> clazz) {
            super(clazz);
        }

        @Override
        public DialogParams getParams() {
            return config;
        }
    }

    public static Builder newBuilder() {
        return new Builder(ConfirmDialogFragment.class);
    }
}
