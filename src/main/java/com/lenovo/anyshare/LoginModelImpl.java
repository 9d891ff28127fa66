/*
 * Both ways of showing login lead to the same chooser. It finds the activity's content frame and
 * takes its first child when that child is a view group, otherwise the frame itself. It then adds
 * a full-width chooser view there and hands it the config.
 */
package com.lenovo.anyshare;

import android.app.Activity;
import android.view.ViewGroup;

import com.talnero.component.login.config.LoginConfig;
import com.talnero.login.ui.view.CombinedLoginChooseView;

/**
 * The chooser screen's view side: shows the login methods (CombinedLoginChooseView) in the
 * screen's content for the config.
 */
public class LoginModelImpl implements LoginContract.LoginContractView {

    private final Activity activity;

    public LoginModelImpl(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void showLogin(LoginConfig config) {
        showChooser(config);
    }

    @Override
    public void showFirstFlashLogin(LoginConfig config) {
        showChooser(config);
    }

    private void showChooser(LoginConfig config) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Adding to the layout's own root puts the chooser inside the set layout. When the frame
        // has no child, or a child that is not a group, the frame itself is used.
        ViewGroup root = content != null && content.getChildCount() > 0 && content.getChildAt(0) instanceof ViewGroup
                ? (ViewGroup) content.getChildAt(0) : content;
        if (root == null) {
            return;
        }
        CombinedLoginChooseView chooseView = new CombinedLoginChooseView(activity);
        root.addView(chooseView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        chooseView.setData(config);
    }
}
