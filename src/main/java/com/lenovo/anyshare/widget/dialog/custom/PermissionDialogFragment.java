/*
 * The Builder holds a DialogController that keeps the requested permission types. When the content
 * view is created and the caller set no message, the controller joins each type's message string,
 * one per line, into params.message. It does this before passing on to the base controller, so the
 * joined text is what the base shows.
 */
package com.lenovo.anyshare.widget.dialog.custom;

import com.lenovo.anyshare.BaseDialogBuilder;
import com.lenovo.anyshare.BaseDialogController;
import com.star.live.R;
import com.talnero.widget.dialog.base.SIDialogFragment;

/**
 * Explains which permissions the next step needs; ok goes on to ask for them (the caller's ok
 * listener).
 */
public class PermissionDialogFragment extends SIDialogFragment {

    public enum PermissionType {
        STORAGE(R.string.permission_dialog_storage_msg);

        /**
         * String resource id of the explanation shown for this type.
         */
        final int messageRes;

        PermissionType(int messageRes) {
            this.messageRes = messageRes;
        }
    }

    public static Builder newBuilder() {
        return new Builder(PermissionDialogFragment.class);
    }

    public static class Builder extends BaseDialogBuilder<Builder> {
        private final DialogController controller = new DialogController();

        public Builder(Class<? extends SIDialogFragment> fragmentClass) {
            super(fragmentClass);
        }

        @Override
        public BaseDialogController getController() {
            return controller;
        }

        public Builder setPermissionTypes(PermissionType[] types) {
            controller.types = types;
            return this;
        }
    }

    static class DialogController extends BaseDialogController {
        PermissionType[] types;

        @Override
        public void onViewCreated(android.view.View contentView) {
            // A message set by the caller wins. Example: STORAGE alone gives its string; two types
            // give two lines.
            if (params != null && params.message == null && types != null) {
                StringBuilder message = new StringBuilder();
                for (PermissionType type : types) {
                    if (message.length() > 0) {
                        message.append('\n');
                    }
                    message.append(context.getString(type.messageRes));
                }
                params.message = message.toString();
            }
            // Must come after the fill so the base controller sees the built message.
            super.onViewCreated(contentView);
        }
    }
}
