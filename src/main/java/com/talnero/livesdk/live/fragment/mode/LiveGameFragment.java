/*
 * Shows a web game page inside a live room. The URL comes from the "url" argument, captured
 * whenever arguments are set. When the view is created, the web view is set up with that URL and
 * the URL is evaluated as a script, and a refresh button evaluates it again. The page reloads on
 * resume once the view exists, and after a login success or login state change while the fragment
 * is attached. Both login listeners are registered in onViewCreated and removed in onDestroyView,
 * and the web view is destroyed in onDestroy.
 */
package com.talnero.livesdk.live.fragment.mode;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lenovo.anyshare.BaseListView;
import com.lenovo.anyshare.Logger;
import com.lenovo.anyshare.Presenter;
import com.lenovo.anyshare.LoginListener;
import com.lenovo.anyshare.AccountManager;
import com.lenovo.anyshare.LoginStateListener;
import com.star.live.R;
import com.talnero.component.login.config.LoginConfig;
import com.talnero.livesdk.base.BaseFragment;
import com.talnero.livesdk.web.LiveLocalWebView;

public class LiveGameFragment extends BaseFragment<BaseListView, Presenter<BaseListView>> {

    private LiveLocalWebView mLiveGameWebView;
    private String mWebViewUrl;
    private boolean mLoaded = false;
    /**
     * Cleared in onViewCreated, so onResume reloads on any resume that comes after the view was
     * created.
     */
    private boolean mFirstResume = true;

    public static LiveGameFragment newInstance(Bundle arg) {
        LiveGameFragment fragment = new LiveGameFragment();
        fragment.setArguments(arg);
        return fragment;
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        if (args != null) {
            // The current URL is the default, so a bundle without "url" keeps the earlier value.
            mWebViewUrl = args.getString("url", mWebViewUrl);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)  {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!mFirstResume && null != mLiveGameWebView) {
            mLiveGameWebView.getWebView().reload();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered with the view and removed in onDestroyView, so reloads are tied to the view's
        // life.
        AccountManager.addLoginListener(mLoginListener);
        AccountManager.addLoginListener(mPageListener);
        initView(view);
        mFirstResume = false;
    }

    private void initView(View view) {
        Logger.debug("LiveGameFragment", "initView ---------");
        mLiveGameWebView = view.findViewById(R.id.live_game_web);
        mLiveGameWebView.initWebView(mWebViewUrl);
        // A failing evaluation is only printed, so the fragment still shows.
        try {
            mLiveGameWebView.evaluateScript(mWebViewUrl);
        } catch (Exception e) {
            e.printStackTrace();
        }
        view.findViewById(R.id.iv_refresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mLiveGameWebView.evaluateScript(mWebViewUrl);
            }
        });

        mLiveGameWebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Asks the parent not to intercept touches inside the game, so swipes there stay
                // with the web view instead of the enclosing pager.
                mLiveGameWebView.getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            }
        });
    }

    @Override
    public void onDestroyView() {
        AccountManager.removeLoginListener(mLoginListener);
        AccountManager.removeLoginListener(mPageListener);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Null when no view was created, or after an earlier destroy; clearing it makes the
        // listeners' null checks skip reloads.
        if (null != mLiveGameWebView) {
            mLiveGameWebView.destroyWebView();
            mLiveGameWebView = null;
        }
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live_game;
    }

    private final LoginStateListener mPageListener = new LoginStateListener(){

        @Override
        public void onStateChanged() {
            // Reloads only while the web view exists and the fragment is attached to an activity.
            if (null != mLiveGameWebView && getActivity() != null && isAdded()) {
                mLiveGameWebView.getHybridWebView().getWebView().reload();
            }
        }

        @Override
        public void onStateReset() {

        }
    };

    private final LoginListener mLoginListener = new LoginListener() {
        @Override
        public void onLoginSuccess(LoginConfig loginConfig) {
            if (null != mLiveGameWebView && getActivity() != null && isAdded()) {
                mLiveGameWebView.getHybridWebView().getWebView().reload();
            }
        }

        @Override
        public void onLogined(LoginConfig loginConfig) {

        }

        @Override
        public void onLoginCancel(LoginConfig loginConfig) {

        }

        @Override
        public void onLoginFailed(LoginConfig loginConfig) {

        }
    };
}
