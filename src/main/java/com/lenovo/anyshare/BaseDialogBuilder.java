/*
 * Collects the dialog's texts into one DialogParams and its listeners into one
 * BaseDialogController, each created on first use, through setters that return the subclass type T
 * for chaining. build makes the fragment by reflection, hands the params to the controller and
 * registers this builder as presenter, whose getDelegate gives the fragment that controller. show
 * finds the activity behind a context and shows the built fragment there. Setters belong before
 * build, since the arguments are read at build time.
 */
package com.lenovo.anyshare;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.talnero.widget.dialog.base.SIDialogFragment;

/**
 * Builds an SIDialogFragment of the given class and is its presenter: the texts go into
 * getParams(), the listeners into getController(), the arguments (style values such as
 * "btn_ok_color") become the fragment's arguments.
 */
public class BaseDialogBuilder<T extends BaseDialogBuilder<T>> implements DialogPresenter<T> {
    private final Class<? extends SIDialogFragment> fragmentClass;
    private DialogParams params;
    private BaseDialogController controller;
    private Bundle arguments;
    private String tag;

    /**
     * build instantiates this class with newInstance, so it needs an accessible no-argument
     * constructor.
     */
    public BaseDialogBuilder(Class<? extends SIDialogFragment> fragmentClass) {
        this.fragmentClass = fragmentClass;
    }

    /**
     * The same DialogParams comes back on every call, so each setter adds to one object.
     */
    public DialogParams getParams() {
        if (params == null) {
            params = new DialogParams();
        }
        return params;
    }

    public BaseDialogController getController() {
        if (controller == null) {
            controller = new BaseDialogController();
        }
        return controller;
    }

    /**
     * The fragment drives the controller through this, so the listeners set here are the ones it
     * calls.
     */
    @Override
    public DialogDelegate getDelegate() {
        return getController();
    }

    /**
     * The cast holds when a subclass names itself as T, as in class X extends
     * BaseDialogBuilder<X>.
     */
    @SuppressWarnings("unchecked")
    protected final T self() {
        return (T) this;
    }

    public T setTitle(String title) {
        getParams().title = title;
        return self();
    }

    public T setMessage(String message) {
        getParams().message = message;
        return self();
    }

    public T setOkButton(String text) {
        getParams().okText = text;
        return self();
    }

    public T setCancelButton(String text) {
        getParams().cancelText = text;
        return self();
    }

    public T setShowCancel(boolean showCancel) {
        getParams().showCancel = showCancel;
        return self();
    }

    public T setCancelable(boolean cancelable) {
        getParams().cancelable = cancelable;
        return self();
    }

    public T setItems(String[] items) {
        getParams().items = items;
        return self();
    }

    public T setSelectedIndex(int index) {
        getParams().selectedIndex = index;
        return self();
    }

    public T setArguments(Bundle arguments) {
        this.arguments = arguments;
        return self();
    }

    public T setTag(String tag) {
        this.tag = tag;
        return self();
    }

    @Override
    public T setOnOkListener(ConfirmDialog.DialogOkListener listener) {
        getController().onOkListener = listener;
        return self();
    }

    @Override
    public T setOnCancelListener(ConfirmDialog.CancelListener listener) {
        getController().cancelListener = listener;
        return self();
    }

    public T setOperateListener(ConfirmDialog.OperateListener listener) {
        getController().okListener = listener;
        return self();
    }

    public T setDialogListener(ConfirmDialog.DialogListener listener) {
        getController().dialogListener = listener;
        return self();
    }

    /**
     * A new dialog fragment, not yet shown.
     */
    @SuppressWarnings("unchecked")
    public SIDialogFragment build() {
        SIDialogFragment fragment;
        try {
            fragment = fragmentClass.newInstance();
        } catch (Exception e) {
            // Reflection failures, such as no public no-argument constructor or an abstract class,
            // surface as an unchecked IllegalStateException.
            throw new IllegalStateException("cannot create " + fragmentClass.getName(), e);
        }
        // The params reach the controller only here, and onViewCreated reads them, so a controller
        // from a builder never built has null params.
        getController().params = getParams();
        // An empty Bundle rather than null, so the controller's readArguments runs and finds 0 for
        // both colours, keeping the layout's.
        fragment.setArguments(arguments != null ? arguments : new Bundle());
        fragment.setPresenter(this);
        return fragment;
    }

    public SIDialogFragment show(Context context) {
        return show(context, tag);
    }

    /**
     * Builds the dialog and shows it in the activity behind the context; returns null, showing
     * nothing, when there is no such activity.
     */
    public SIDialogFragment show(Context context, String tag) {
        FragmentActivity activity = findActivity(context);
        if (activity == null) {
            return null;
        }
        // Each show builds a new fragment, but every fragment shares this builder's single
        // controller.
        SIDialogFragment fragment = build();
        fragment.show(activity.getSupportFragmentManager(), tag);
        return fragment;
    }

    private static FragmentActivity findActivity(Context context) {
        // Unwraps the context chain: a ContextThemeWrapper around an activity yields the activity
        // on the second pass, while the application context ends at a base context that is no
        // wrapper, giving null.
        while (context instanceof ContextWrapper) {
            if (context instanceof FragmentActivity) {
                return (FragmentActivity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
