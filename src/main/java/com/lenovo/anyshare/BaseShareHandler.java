package com.lenovo.anyshare;

import android.content.Context;
import android.text.TextUtils;

/**
 * One share target of the share dialog (an app such as LINE): its channel name, label and icon,
 * and how it sends the share's text or link.
 */
public abstract class BaseShareHandler {
    protected final Context context;
    protected final ShareParams shareParams;

    public BaseShareHandler(Context context, ShareParams params) {
        this.context = context;
        this.shareParams = params;
    }

    /** The channel name reported with the share, such as "online" for LINE. */
    public abstract String getShareChannel();

    public abstract int getShareLabelRes();

    public abstract int getShareIconRes();

    /** The package of the app this target opens, or null for none in particular. */
    public abstract String getPackageName();

    public abstract void shareText();

    public abstract void shareLink();

    public abstract void onShareFinished();

    public ShareParams getShareParams() {
        return shareParams;
    }

    /**
     * Title and description, one a line, with the link last when withUrl is true.
     */
    public String getShareContent(boolean withUrl) {
        StringBuilder builder = new StringBuilder();
        append(builder, shareParams.title);
        append(builder, shareParams.description);
        if (withUrl) {
            append(builder, shareParams.url);
        }
        return builder.toString();
    }

    private static void append(StringBuilder builder, String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        if (builder.length() > 0) {
            builder.append('\n');
        }
        builder.append(text);
    }

    /**
     * Sends the link when there is one, else the text; a target that cannot be opened is logged.
     */
    public void share() {
        try {
            if (!TextUtils.isEmpty(shareParams.url)) {
                shareLink();
            } else {
                shareText();
            }
        } catch (Exception e) {
            Logger.warn("BaseShareHandler", "share " + getShareChannel(), e);
        }
        onShareFinished();
    }
}
