package com.talnero.widget.dialog.base;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import java.util.LinkedHashMap;

/**
 * A dialog fragment that knows the activity it belongs to and the tag it is shown under, so a
 * subclass can show itself with show(). show(manager, tag, adPosId, info) shows it under tag and,
 * with an adPosId, reports that event with info.
 */
public abstract class PopupDialogFragment extends BaseDialogFragment {
    protected String mTag;
    private FragmentActivity enclosingActivity;

    public void setTag(String tag) {
        mTag = tag;
    }

    public void setEnclosingActivity(FragmentActivity activity) {
        enclosingActivity = activity;
    }

    public FragmentActivity getEnclosingActivity() {
        return enclosingActivity;
    }

    public abstract void show();

    public void show(FragmentManager manager, String tag, String adPosId, LinkedHashMap<String, String> info) {
        safeShow(manager, tag, adPosId, info);
    }
}
