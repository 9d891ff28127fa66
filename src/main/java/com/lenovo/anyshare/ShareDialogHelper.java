/*
 * Shows a share dialog built from ShareItemFactory items. When the user picks one, the inner
 * listener appends a ref query parameter for that channel to the item's ShareParams url and
 * triggers the share. It then forwards the item to the caller's listener if one was given.
 */
package com.lenovo.anyshare;

import android.content.Context;

import com.talnero.widget.dialog.share.ShareDialogFragment;

import java.util.List;

public class ShareDialogHelper {
    public static void showShareDialog(final String source, Context context, String dialogTag, ShareParams shareParams, final ConfirmDialog.OperateListener<BaseShareHandler> operateListener) {
        List<BaseShareHandler> items = ShareItemFactory.createItems(context, shareParams);
        ShareDialogFragment.newBuilder().setTag(dialogTag)
                .setItems(items)
                .setDialogListener((ConfirmDialog.DialogListener) null)
                .setOperateListener(new ConfirmDialog.OperateListener<BaseShareHandler>() {
                    @Override
                    public void onOk(BaseShareHandler item) {
                        applyReferrer(item);
                        if (operateListener != null) {
                            operateListener.onOk(item);
                        }
                    }

                    // Mutates the item's own ShareParams before share() is called, so the ref tag
                    // is already in the url when sharing runs. Each known channel name maps to a
                    // short code, and any other name is appended as is; for example, "sms" gives
                    // "&ref=sms".
                    private void applyReferrer(BaseShareHandler item) {
                        String name = item.getShareChannel();
                        ShareParams params = item.getShareParams();
                        if ("facebook".equals(name)) {
                            params.url = params.url + "&ref=fb";
                        } else if ("whatsapp".equals(name)) {
                            params.url = params.url + "&ref=wa";
                        } else if ("instagram".equals(name)) {
                            params.url = params.url + "&ref=is";
                        } else if ("twitter".equals(name)) {
                            params.url = params.url + "&ref=tw";
                        } else if ("online".equals(name)) {
                            params.url = params.url + "&ref=line";
                        } else {
                            params.url = params.url + "&ref=" + name;
                        }
                        item.share();
                    }
                })
                .show(context, source + "_share");
    }
}
