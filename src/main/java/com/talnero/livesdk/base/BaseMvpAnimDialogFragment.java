/*
 * Dialog fragment base that forwards each lifecycle callback to an MvpDelegate so that a presenter
 * follows the fragment's life. Setup callbacks call super first and then the delegate. The
 * teardown callbacks onStop, onDestroyView, onDestroy and onDetach call the delegate first, so the
 * presenter hears of teardown before the fragment itself runs it.
 */
package com.talnero.livesdk.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lenovo.anyshare.BasePresenter;
import com.lenovo.anyshare.BaseListView;
import com.lenovo.anyshare.MvpDelegate;
import com.lenovo.anyshare.MvpLifecycle;
import com.lenovo.anyshare.Presenter;
import com.lenovo.anyshare.PresenterProvider;
import com.talnero.livesdk.live.BaseAnimDialogFragment;

@SuppressLint("ModuleApiLint")
public abstract class BaseMvpAnimDialogFragment<V extends BaseListView, P extends Presenter<V>>
    extends BaseAnimDialogFragment
    implements PresenterProvider, MvpLifecycle, BaseListView {

  /**
   * Created with this fragment at construction and kept for the fragment's whole life.
   */
  private final MvpDelegate<V, P> mvpDelegate = new MvpDelegate<>(this);

  @Override
  public BasePresenter getPresenter() {
    // Untyped accessor for PresenterProvider; it returns the same object as getTypedPresenter.
    return getTypedPresenter();
  }

  /**
   * 获取Presenter
   */
  public P getTypedPresenter() {
    // Unchecked cast. It holds only if the delegate's presenter really is a P, and a mismatch
    // shows up as a ClassCastException where the result is used as P.
    return (P) mvpDelegate.getPresenter();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    mvpDelegate.onAttach(context);
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mvpDelegate.onCreate(savedInstanceState);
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
    super.onPause();
    mvpDelegate.onPause();
  }

  @Override
  public void onStop() {
    // The delegate goes before super here, unlike in the setup callbacks above.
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
}
