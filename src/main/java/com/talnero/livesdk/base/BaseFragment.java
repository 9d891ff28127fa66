package com.talnero.livesdk.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lenovo.anyshare.BaseListView;
import com.lenovo.anyshare.BasePresenter;
import com.lenovo.anyshare.MvpDelegate;
import com.lenovo.anyshare.MvpLifecycle;
import com.lenovo.anyshare.Presenter;
import com.lenovo.anyshare.PresenterProvider;
import com.talnero.widget.dialog.custom.CommonProgressCustomDialogFragment;

/**
 * Fragment base of the live screens: inflates getLayoutId() and passes every lifecycle callback
 * on to an MvpDelegate, which makes the presenter (onPresenterCreate, else providePresenter),
 * binds this fragment to it as its view and unbinds it on destroy. getPresenter() is valid from
 * onAttach on.
 */
@SuppressLint("ModuleApiLint")
public abstract class BaseFragment<V extends BaseListView, P extends Presenter<V>> extends Fragment
    implements PresenterProvider, MvpLifecycle, BaseListView {

  private final MvpDelegate<V, P> mvpDelegate = new MvpDelegate<>(this);

  protected Context context;

  protected Context mContext;

  private CommonProgressCustomDialogFragment progressDialog;

  protected abstract int getLayoutId();

  /**
   * The presenter of this screen, or null for none. Defaults to providePresenter().
   */
  @Override
  public BasePresenter onPresenterCreate() {
    return providePresenter();
  }

  public Presenter providePresenter() {
    return null;
  }

  @Override
  @SuppressWarnings("unchecked")
  public P getPresenter() {
    return (P) mvpDelegate.getPresenter();
  }

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    this.context = context;
    this.mContext = context;
    mvpDelegate.onAttach(context);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mvpDelegate.onCreate(savedInstanceState);
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(getLayoutId(), container, false);
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    mvpDelegate.onViewCreated(view, savedInstanceState);
  }

  @Override
  public void onActivityCreated(@Nullable Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    mvpDelegate.onActivityCreated(savedInstanceState);
  }

  @Override
  public void onStart() {
    super.onStart();
    mvpDelegate.onStart();
  }

  @Override
  public void onResume() {
    super.onResume();
    mvpDelegate.onResume();
  }

  @Override
  public void onPause() {
    mvpDelegate.onPause();
    super.onPause();
  }

  @Override
  public void onStop() {
    mvpDelegate.onStop();
    super.onStop();
  }

  @Override
  public void onDestroyView() {
    mvpDelegate.onDestroyView();
    super.onDestroyView();
  }

  @Override
  public void onDestroy() {
    mvpDelegate.onDestroy();
    super.onDestroy();
  }

  @Override
  public void onDetach() {
    mvpDelegate.onDetach();
    super.onDetach();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    mvpDelegate.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  public void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(outState);
    mvpDelegate.onSaveInstanceState(outState);
  }

  /**
   * Called by subclasses first thing in onViewCreated, before they bind their own views; the base
   * has nothing of its own to set up.
   */
  protected void initBaseViews() {
  }

  /**
   * Shows the shared loading dialog; does nothing once the fragment has left its activity.
   */
  public void showLoading() {
    if (getActivity() == null) {
      return;
    }
    if (progressDialog == null) {
      progressDialog = CommonProgressCustomDialogFragment.create(getActivity(), "loading", "");
    }
    progressDialog.show();
  }

  public void dismissLoading() {
    if (progressDialog != null) {
      progressDialog.dismiss();
    }
    progressDialog = null;
  }

  public void hideLoading() {
    dismissLoading();
  }
}
