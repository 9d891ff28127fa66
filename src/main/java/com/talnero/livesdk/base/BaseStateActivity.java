/*
 * Logs the main lifecycle steps with the concrete class name, and reports a page enter on resume
 * and a page leave on pause to PageTracker. The page key is getPageName() with "/x/x" appended,
 * and a null or empty name turns tracking off.
 */
package com.talnero.livesdk.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.lenovo.anyshare.Logger;
import com.lenovo.anyshare.PageTracker;

@SuppressLint("ModuleApiLint")
public abstract class BaseStateActivity extends AppCompatActivity {

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    Logger.debug("BaseStateActivity", getClass().getSimpleName() + ".onCreate()");
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onResume() {
    Logger.debug("BaseStateActivity", getClass().getSimpleName() + ".onResume()");
    super.onResume();
    // Runs after super.onResume, so the page is reported only once the activity is resumed.
    reportPageEnter();
  }

  @Override
  public void onPause() {
    Logger.debug("BaseStateActivity", getClass().getSimpleName() + ".onPause()");
    super.onPause();
    reportPageLeave();
  }

  @Override
  public void onDestroy() {
    Logger.debug("BaseStateActivity", getClass().getSimpleName() + ".onDestroy()");
    super.onDestroy();
  }

  /**
   * Names the page for tracking; returning null or an empty string skips both reports.
   */
  public abstract String getPageName();

  /**
   * 进入统计
   */
  protected void reportPageEnter() {
    if (TextUtils.isEmpty(getPageName())) {
      return;
    }

    // For example, a page name of "Room" is reported as "Room/x/x", the same key that
    // reportPageLeave sends.
    PageTracker.onEnter(this, getPageName() + "/x/x");
  }

  /**
   * 退出统计
   */
  protected void reportPageLeave() {
    if (TextUtils.isEmpty(getPageName())) {
      return;
    }

    PageTracker.onLeave(this, getPageName() + "/x/x");
  }
}
