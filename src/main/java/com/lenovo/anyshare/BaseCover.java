package com.lenovo.anyshare;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * Stand-in for the kk playerbase BaseCover (no registry serves that library), beside the
 * ReceiverGroup it is bound to. A cover: a view laid over the player that hears its events
 * (onPlayerEvent), errors (onErrorEvent) and the other covers' events (onReceiverEvent), and sends
 * events of its own (notifyReceiverEvent). It is bound to a ReceiverGroup (onReceiverBind, unbound
 * onReceiverUnBind) and attached to the player's view (onCoverAttachedToWindow, detached
 * onCoverDetachedToWindow). Covers of a higher level (getCoverLevel) lie on top.
 */
public abstract class BaseCover {

    private final Context context;
    private final View view;
    private ReceiverGroup group;
    private String key;

    public BaseCover(Context context) {
        this.context = context;
        this.view = onCreateCoverView(context);
    }

    /**
     * Builds the cover's view.
     */
    protected abstract View onCreateCoverView(Context context);

    public abstract void onPlayerEvent(int eventCode, Bundle bundle);

    public abstract void onErrorEvent(int eventCode, Bundle bundle);

    public abstract void onReceiverEvent(int eventCode, Bundle bundle);

    /**
     * Bound to its group.
     */
    public void onReceiverBind() {
    }

    /**
     * Unbound from its group.
     */
    public void onReceiverUnBind() {
    }

    /**
     * Its view was attached to the player's view.
     */
    protected void onCoverAttachedToWindow() {
    }

    /**
     * Its view was detached from the player's view.
     */
    protected void onCoverDetachedToWindow() {
    }

    /**
     * The cover's level; 0 unless a cover asks for more.
     */
    public int getCoverLevel() {
        return 0;
    }

    /**
     * A level above every cover of a lower priority.
     */
    protected int levelHigh(int priority) {
        return (1 << 16) + priority;
    }

    public final View getView() {
        return view;
    }

    protected final View findViewById(int id) {
        return view.findViewById(id);
    }

    /**
     * Sends an event to the player's owner and to the other covers.
     */
    protected final void notifyReceiverEvent(int eventCode, Bundle bundle) {
        ReceiverGroup receiverGroup = group;
        if (receiverGroup != null) {
            receiverGroup.notifyReceiverEvent(this, eventCode, bundle);
        }
    }

    public final GroupListener getGroupValue() {
        return group.getGroupValue();
    }

    public final Context getContext() {
        return context;
    }

    public final Object getKey() {
        return key;
    }

    final void bind(ReceiverGroup group, String key) {
        this.group = group;
        this.key = key;
        onReceiverBind();
    }

    final void unbind() {
        onReceiverUnBind();
        this.group = null;
    }

    final void attached() {
        onCoverAttachedToWindow();
    }

    final void detached() {
        onCoverDetachedToWindow();
    }
}
