package com.talnero.widget.dialog.base;

import androidx.fragment.app.FragmentManager;

import com.lenovo.anyshare.PageTracker;
import com.lenovo.anyshare.StatsReporter;
import com.talnero.core.lang.ObjectStore;

import java.util.LinkedHashMap;

/**
 * Root of the dialog fragments. safeShow shows the dialog only when the manager can still take
 * it (not after its state was saved, not twice) and reports the show under argsKey with
 * paramsMap; while in view the dialog counts as a page.
 */
public class BaseStatsDialogFragment extends UBaseDialogFragment {

    public boolean safeShow(FragmentManager manager, String tag) {
        return showAndReport(manager, tag, null, null);
    }

    public boolean safeShow(FragmentManager manager, String tag, String argsKey) {
        return showAndReport(manager, tag, argsKey, null);
    }

    /**
     * @return whether the dialog was shown
     */
    public boolean safeShow(FragmentManager manager, String tag, String argsKey, LinkedHashMap<String, String> paramsMap) {
        return showAndReport(manager, tag, argsKey, paramsMap);
    }

    private boolean showAndReport(FragmentManager manager, String tag, String argsKey, LinkedHashMap<String, String> paramsMap) {
        if (manager == null || manager.isStateSaved() || isAdded()) {
            return false;
        }
        show(manager, tag);
        if (argsKey != null) {
            StatsReporter.onEvent(ObjectStore.getContext(), argsKey,
                    paramsMap != null ? paramsMap : new LinkedHashMap<String, String>());
        }
        return true;
    }

    public boolean isShowing() {
        return getDialog() != null && getDialog().isShowing();
    }

    @Override
    public void onResume() {
        super.onResume();
        PageTracker.onEnter(getContext(), getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        PageTracker.onLeave(getContext(), getClass().getSimpleName());
    }
}
