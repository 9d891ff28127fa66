/*
 * Fragment base that puts a title bar above a content layout supplied by the subclass. getLayoutId
 * picks one of two root layouts. onViewCreated inflates getContentLayoutRes, inserts it below the
 * bar, and styles the bar, title, back icon and right button from boolean hooks. Subclasses
 * override those hooks to change the style and call setTitleRes or setTitleText once the views
 * exist.
 */
package com.talnero.livesdk.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextPaint;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lenovo.anyshare.BaseListView;
import com.lenovo.anyshare.Presenter;
import com.lenovo.anyshare.StatsReporter;
import com.lenovo.anyshare.ClickDebouncer;
import com.star.live.R;

@SuppressLint("ModuleApiLint")
public abstract class BaseTitleFragment<V extends BaseListView, P extends Presenter<V>>
    extends BaseFragment<V, P> {

  /**
   * Inflated in onViewCreated and placed under the title bar.
   */
  protected abstract int getContentLayoutRes();

  private TextView titleText;

  private TextView returnView;

  private View titleBar;

  private View contentView;

  private TextView rightButton;

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // 创建内容区
    contentView = getLayoutInflater().inflate(getContentLayoutRes(), null);

    // 添加内容区
    FrameLayout.LayoutParams flb = new FrameLayout.LayoutParams(
        FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
    flb.gravity = Gravity.TOP;
    // A top margin equal to the title height keeps the content from starting under the bar.
    flb.topMargin = (int) getResources().getDimension(R.dimen.common_title_height);
    // The root must be a ViewGroup, and the title's layout params must be FrameLayout params for
    // the centring casts below.
    ViewGroup parent = (ViewGroup) view;
    // Inserting at childCount - 1 puts the content just before the root's last child, so that last
    // child stays drawn above it. A root with one child gets the content at index 0.
    parent.addView(contentView, parent.getChildCount() - 1, flb);

    // 标题栏背景
    titleBar = parent.findViewById(R.id.common_titlebar);
    // With the defaults (light and regular weight) the result is the white background, dark title
    // text and black back icon.
    setTitleBarBackground(getTitleBarBackground());

    // 标题
    titleText = parent.findViewById(R.id.title_text);
    titleText.setTextColor(getResources().getColor(getTitleTextColor()));

    // 是否居中显示标题
    if (isCenterTitle()) {
      ((FrameLayout.LayoutParams) titleText.getLayoutParams()).gravity = Gravity.CENTER;
      ((FrameLayout.LayoutParams) titleText.getLayoutParams()).leftMargin = 0;
      ((FrameLayout.LayoutParams) titleText.getLayoutParams()).rightMargin = 0;
    }

    // 是否标题粗体
    if (!isTitleRegularWeight()) {
      TextPaint paint = titleText.getPaint();
      paint.setFakeBoldText(true);
    }

    // 返回按钮
    returnView = parent.findViewById(R.id.return_view);
    // Uses the relative start position, so under right-to-left layout the icon sits on the right.
    returnView.setCompoundDrawablesRelativeWithIntrinsicBounds(getReturnIconRes(), 0, 0, 0);

    // 右按钮
    rightButton = parent.findViewById(R.id.right_button);
    rightButton.setTextColor(getResources().getColorStateList(getRightButtonColorRes()));
    rightButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        onRightButtonClicked();
      }
    });
    returnView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onBackClicked();
        // The back event is reported after onBackClicked runs.
        StatsReporter.onEvent(getActivity(), "ActivityBackMode", "titlebar");
      }
    });
  }

  /**
   * 标题右边按钮点击事件
   */
  protected void onRightButtonClicked() {
  }

  /**
   * 点击标题栏返回键
   */
  protected abstract void onBackClicked();

  @Override
  protected int getLayoutId() {
    // isFitsSystem alone picks between the fits and plain root layouts.
    return isFitsSystem() ? R.layout.live_fragment_base_title_fits : R.layout.live_fragment_base_title;
  }

  /**
   * 是否需要适配状态栏
   */
  public boolean isFitsSystem() {
    return false;
  }

  /**
   * 是否标题栏规范
   */
  public boolean isTitleRegularWeight() {
    return true;
  }

  /**
   * 是否白色风格的标题栏
   */
  public boolean isLightTitleBar() {
    return true;
  }

  /**
   * 是否居中显示标题
   */
  protected boolean isCenterTitle() {
    return false;
  }

  /**
   * For example, a dark bar gives primary_blue, a light bold bar gives the white drawable without
   * a bottom line, and a light regular bar gives the plain white drawable.
   */
  protected int getTitleBarBackground() {
    if (!isLightTitleBar()) {
      return R.color.primary_blue;
    }

    if (isTitleRegularWeight()) {
      return R.drawable.common_title_bg_white;
    }

    return R.drawable.common_title_bg_white_new_no_bottom_line;
  }

  protected int getTitleTextColor() {
    // Only a light bar with regular weight gets dark text; every other combination, including a
    // light bold bar, gets white.
    if (isLightTitleBar() && isTitleRegularWeight()) {
      return R.color.common_actionbar_title_color_dark;
    }

    return R.color.color_ffffff;
  }

  /**
   * For a light bar both weights return the same black icon, so only isLightTitleBar changes the
   * result.
   */
  protected int getReturnIconRes() {
    if (isLightTitleBar()) {
      if (isTitleRegularWeight()) {
        return R.drawable.common_titlebar_return_bg_black;
      }
      return R.drawable.common_titlebar_return_bg_black;
    }
    return R.drawable.common_titlebar_return_bg;
  }

  protected int getRightButtonColorRes() {
    if (isLightTitleBar()) {
      if (isTitleRegularWeight()) {
        return R.color.common_titlebar_button_text_color_black;
      }
      return R.color.common_titlebar_button_text_color_black;
    }
    return R.color.common_titlebar_button_text_color;
  }

  protected void setTitleRes(int id) {
    // Does nothing before onViewCreated has found titleText or after detach.
    if (getActivity() != null && titleText != null && !this.isDetached()) {
      titleText.setText(id);
    }
  }

  protected void setTitleText(String id) {
    if (getActivity() != null && titleText != null && !this.isDetached()) {
      titleText.setText(id);
    }
  }

  protected TextView getRightButton() {
    return rightButton;
  }

  protected void setTitleBarBackground(int resId) {
    // Applies the background to the bar found in onViewCreated through
    // ClickDebouncer.setBackgroundResource.
    ClickDebouncer.setBackgroundResource(titleBar, resId);
  }

  protected View getContentView() {
    return contentView;
  }
}
