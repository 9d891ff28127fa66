package com.lenovo.anyshare;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

/**
 * A cover: a view laid over the player that hears its events (b), errors (c) and the other covers'
 * events (d), and sends events of its own (a(code, bundle)). It is bound to a ReceiverGroup (e,
 * unbound f) and attached to the player's view (b(), detached c()). Covers of a higher level (d())
 * lie on top.
 */
public abstract class abs {

    private final Context context;
    private final View view;
    private ReceiverGroup group;
    private String key;

    public abs(Context context) {
        this.context = context;
        this.view = a(context);
    }

    /**
     * Builds the cover's view.
     */
    protected abstract View a(Context context);

    public abstract void b(int eventCode, Bundle bundle);

    public abstract void c(int eventCode, Bundle bundle);

    public abstract void d(int eventCode, Bundle bundle);

    /**
     * Bound to its group.
     */
    public void e() {
    }

    /**
     * Unbound from its group.
     */
    public void f() {
    }

    /**
     * Its view was attached to the player's view.
     */
    protected void b() {
    }

    /**
     * Its view was detached from the player's view.
     */
    protected void c() {
    }

    /**
     * The cover's level; 0 unless a cover asks for more.
     */
    public int d() {
        return 0;
    }

    /**
     * A level above every cover of a lower priority.
     */
    protected int b(int priority) {
        return (1 << 16) + priority;
    }

    public final View a() {
        return view;
    }

    protected final View a(int id) {
        return view.findViewById(id);
    }

    /**
     * Sends an event to the player's owner and to the other covers.
     */
    protected final void a(int eventCode, Bundle bundle) {
        ReceiverGroup receiverGroup = group;
        if (receiverGroup != null) {
            receiverGroup.notifyReceiverEvent(this, eventCode, bundle);
        }
    }

    public final GroupListener g() {
        return group.getGroupValue();
    }

    public final Context h() {
        return context;
    }

    public final Object i() {
        return key;
    }

    final void bind(ReceiverGroup group, String key) {
        this.group = group;
        this.key = key;
        e();
    }

    final void unbind() {
        f();
        this.group = null;
    }

    final void attached() {
        b();
    }

    final void detached() {
        c();
    }
}
