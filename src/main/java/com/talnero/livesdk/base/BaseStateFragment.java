/*
 * Fragment version of page tracking: it reports enter on resume and leave on pause, and also on
 * hide and show changes. It also offers a login check that shows a login prompt through
 * LoginContract.
 */
package com.talnero.livesdk.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;

import com.lenovo.anyshare.AccountManager;
import com.lenovo.anyshare.BaseListView;
import com.lenovo.anyshare.LoginContract;
import com.lenovo.anyshare.PageTracker;
import com.lenovo.anyshare.Presenter;

@SuppressLint("ModuleApiLint")
public abstract class BaseStateFragment<V extends BaseListView, P extends Presenter<V>>
    extends BaseFragment<V, P> {

  /**
   * Set in onCreate and never reset. A hidden change arriving before creation reports nothing.
   */
  protected boolean created = false;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    created = true;
  }

  @Override
  public void onResume() {
    super.onResume();
    reportPageEnter();
  }

  @Override
  public void onPause() {
    super.onPause();
    reportPageLeave();
  }

  /**
   * 获取页面名称，用于统计
   */
  public abstract String getPageName();

  /**
   * 按pageName进入页面统计
   */
  protected void reportPageEnter() {
    // A hidden fragment is skipped here; its enter and leave come from onHiddenChanged instead.
    if (isHidden() || TextUtils.isEmpty(getPageName())) {
      return;
    }

    // requireActivity throws if the fragment is not attached.
    PageTracker.onEnter(requireActivity(), getPageName() + "/x/x");
  }

  /**
   * 按pageName退出页面统计
   */
  protected void reportPageLeave() {
    if (isHidden() || TextUtils.isEmpty(getPageName())) {
      return;
    }

    PageTracker.onLeave(requireActivity(), getPageName() + "/x/x");
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    if (created) {
      reportHiddenChange(hidden);
    }
  }

  protected void reportHiddenChange(boolean hidden) {
    if (TextUtils.isEmpty(getPageName())) {
      return;
    }

    // The hidden flag is passed in, so there is no isHidden check: true reports a leave and false
    // reports an enter.
    if (hidden) {
      PageTracker.onLeave(requireActivity(), getPageName() + "/x/x");
    } else {
      PageTracker.onEnter(requireActivity(), getPageName() + "/x/x");
    }
  }

  /**
   * 显示提示弹窗
   */
  protected void showToast(String text) {
    // Despite the name, this hands the text to LoginContract.showLogin.
    LoginContract.showLogin(getActivity(), text);
  }

  /**
   * 当未登录时，是否拦截
   */
  protected boolean interceptIfNotLoggedIn(String text) {
    // Returns true after showing the prompt when no one is logged in, so callers should stop. It
    // returns false otherwise.
    if (!AccountManager.isLoggedIn()) {
      showToast(text);
      return true;
    }

    return false;
  }
}
