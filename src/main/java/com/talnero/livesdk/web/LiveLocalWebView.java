/*
 * Wraps a hybrid web view, obtained from a bridge manager, in a frame layout that hosts live
 * pages. initWebView builds the view, attaches bridges and passes page events to whichever
 * LiveWebViewCallback is set when each event fires. Failures are stored in error rather than
 * thrown. While the layout is attached to a window it listens for logins. On a successful login it
 * reads a callback name from the hosting activity's intent and sends the user's login data to that
 * page function. destroyWebView returns the view to the manager that initWebView created.
 */
package com.talnero.livesdk.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lenovo.anyshare.AccountManager;
import com.lenovo.anyshare.AsyncTaskRunner;
import com.lenovo.anyshare.CacheWebViewClient;
import com.lenovo.anyshare.HybridWebView;
import com.lenovo.anyshare.LoginListener;
import com.lenovo.anyshare.Logger;
import com.lenovo.anyshare.ResponseBuilder;
import com.lenovo.anyshare.WebViewBridgeManager;
import com.lenovo.anyshare.WebViewEventListener;
import com.talnero.component.login.config.LoginConfig;
import com.talnero.core.lang.ObjectStore;
import com.talnero.entity.user.SZUser;
import com.talnero.hybrid.HybridConfig;

/**
 * 基于 hybrid组件 套壳
 */
public class LiveLocalWebView extends FrameLayout implements LoginListener {

    /**
     * Created anew by each initWebView call. The same instance must take the view back in
     * destroyWebView.
     */
    private WebViewBridgeManager hybridWebViewFactory;

    private HybridWebView hybridWebView;
    /**
     * Holds whatever initWebView caught, including the failure raised when no view could be
     * obtained. It stays null on success and nothing here clears it.
     */
    private Throwable error;
    /**
     * Read by the installed listener at event time, so it may be set before or after initWebView.
     * While it is null, events are dropped and both override checks answer false.
     */
    private LiveWebViewCallback webViewCallback;

    public LiveLocalWebView(@NonNull Context context) {
        this(context, null);
    }

    public LiveLocalWebView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LiveLocalWebView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering only while attached means onLoginSuccess runs only while this layout is in a
        // window. The removal in onDetachedFromWindow stops the account manager from reaching a
        // detached view.
        AccountManager.addLoginListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        AccountManager.removeLoginListener(this);
        super.onDetachedFromWindow();
    }

    /**
     * Any Throwable raised here lands in error instead of propagating, so callers should check
     * hasWebView() and getError() afterwards. If a step after obtaining the view throws,
     * hybridWebView is already set, so hasWebView() is true while error is non-null.
     */
    public void initWebView(String url){
        hybridWebViewFactory = new WebViewBridgeManager();
        try {
            HybridConfig.Options builder = new HybridConfig.Options(url, 1,
                    false, false, null, false, false,
                    false, false, false);
            hybridWebView = hybridWebViewFactory.obtainSecondaryWebView(getContext(), builder);
            // A null result is turned into an exception so that it takes the same catch path. That
            // path records it in error and adds nothing to the layout.
            if (hybridWebView == null){
                throw new Exception("create hybrid webview failed");
            }

            if (builder.useCache()) {
                hybridWebView.setCacheWebViewClient(new CacheWebViewClient(ObjectStore.getContext()));
            }

            // The obtained view may still sit in another parent, and addView below throws for a
            // child that already has one, so it is detached first.
            if (hybridWebView.getParent() instanceof ViewGroup) {
                ((ViewGroup) hybridWebView.getParent()).removeView(hybridWebView);
            }

            // 添加 桥接
            hybridWebViewFactory.attachBridges(getContext(), hybridWebView, 1, null, url);

            hybridWebView.setHybridWebViewClient(new WebViewEventListener(){

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    if (webViewCallback != null) {
                        webViewCallback.onPageStarted(view, url, favicon);
                    }
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    if (webViewCallback != null) {
                        webViewCallback.onPageFinished(view, url);
                    }
                }

                @Override
                public void onHistoryUpdated(WebView webView, String url, boolean isReload) {
                    if (webViewCallback != null) {
                        webViewCallback.onHistoryUpdated(webView, url, isReload);
                    }
                }

                @Override
                public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                    if (webViewCallback != null) {
                        webViewCallback.onReceivedError(view, errorCode, description, failingUrl);
                    }
                }

                @Override
                public void onReceivedRequestError(WebView view, WebResourceRequest request, WebResourceError error) {
                    if (webViewCallback != null) {
                        webViewCallback.onReceivedRequestError(view, request, error);
                    }
                }

                // With no callback set, both override checks return false, which leaves the
                // request to the web view's normal loading.
                @Override
                public boolean shouldOverrideUrlString(WebView view, String url) {
                    if (webViewCallback != null){
                        return webViewCallback.shouldOverrideUrlString(view, url);
                    }
                    return false;
                }

                @Override
                public boolean shouldOverrideRequest(WebView view, WebResourceRequest request) {
                    if (webViewCallback != null){
                        return webViewCallback.shouldOverrideRequest(view, request);
                    }
                    return false;
                }
            });

            // The view is added last, so it joins the layout only after bridges and the event
            // listener are in place.
            addView(hybridWebView);

        } catch (Throwable e) {
            this.error = e;
        }
    }

    public boolean hasWebView(){
        return hybridWebView != null;
    }

    public Throwable getError(){
        return error;
    }

    /**
     * Does nothing before initWebView has produced a view, or after destroyWebView.
     */
    public void evaluateScript(String js){
        if (hasWebView()) {
            getHybridWebView().evaluateJs(js);
        }
    }

    public void setLiveIHybridWebViewClient(LiveWebViewCallback webViewCallback){
        this.webViewCallback = webViewCallback;
    }

    public interface LiveWebViewCallback extends WebViewEventListener{}

    /**
     * Detaches from this layout before handing the view back to the factory that created it. The
     * field is cleared, so hasWebView() is false afterwards.
     */
    public void destroyWebView(){
        if (hybridWebView != null) {

            if (hybridWebView.getParent() instanceof ViewGroup) {
                ((ViewGroup) hybridWebView.getParent()).removeView(hybridWebView);
            }

            hybridWebViewFactory.recycleSecondaryWebView(hybridWebView);
            hybridWebView = null;
        }

    }

    public HybridWebView getHybridWebView(){
        return hybridWebView;
    }

    public WebView getWebView() {
        if (hybridWebView != null) {
            return hybridWebView.getWebView();
        }
        return null;
    }

    /**
     * The view is re-read inside the task. If destroyWebView runs between scheduling and
     * execution, the call becomes a no-op instead of reaching a recycled view.
     */
    private void callbackToPage(String callback, String params) {
        if (hybridWebView != null) {
            AsyncTaskRunner.execute(new AsyncTaskRunner.TaskCallback() {
                @Override
                public void callback(Exception e) {
                    HybridWebView view = hybridWebView;
                    if (view != null) {
                        view.getResultBack().callback(callback, params);
                    }
                }
            });
        }

    }

    @Override
    public void onLogined(@NonNull LoginConfig config) {

    }

    /**
     * Only a page that left a callback name in the hosting activity's intent gets an answer. The
     * level extra defaults to 1 when absent.
     */
    @Override
    public void onLoginSuccess(@NonNull LoginConfig config) {

        if (getContext() instanceof Activity) {

            //这里获取原生页面的intent 及 intent 中的 login参数
            Intent intent = ((Activity) getContext()).getIntent();

            if (intent != null) {

                int level = intent.getIntExtra("HYBRID_LIVE_LOGIN_ACTION_LEVEL", 1);

                String callback = intent.getStringExtra("HYBRID_LIVE_LOGIN_ACTION_CALLBACK_NAME");

                if (!TextUtils.isEmpty(callback)) {

                    // The anonymous id and token come from the account manager. User type,
                    // nickname, login token and avatar stay null when the config has no user or no
                    // phone user, and are passed to the builder as null.
                    SZUser szUser = config.getUser();
                    String anonymousId = AccountManager.getUserId();
                    String anonymousLoginToken = AccountManager.getUserName();

                    String userType = null;
                    String loginToken = null;
                    String nickName = null;
                    String avatar = null;

                    if (szUser != null){
                        userType = szUser.mUserType;
                        nickName = szUser.mNickname;

                        if (szUser.mPhoneUser != null){
                            loginToken = szUser.mPhoneUser.getLoginToken();
                            avatar = szUser.mPhoneUser.getAvatar();
                        }
                    }

                    String params = ResponseBuilder.build(level, anonymousId, userType, anonymousLoginToken, loginToken, nickName, avatar);

                    // When the builder returns null, the same page callback receives an error
                    // response built from "-5" instead of the login data.
                    if (params != null) {

                        callbackToPage(callback, params);
                    }else{
                        callbackToPage(callback, ResponseBuilder.error("-5").toString());
                    }

                    // Removing both extras makes the answer one-shot: a later login success on the
                    // same activity finds no callback name and sends nothing.
                    intent.removeExtra("HYBRID_LIVE_LOGIN_ACTION_LEVEL");
                    intent.removeExtra("HYBRID_LIVE_LOGIN_ACTION_CALLBACK_NAME");
                }
            }
        }

    }

    @Override
    public void onLoginCancel(@NonNull LoginConfig config) {

    }

    @Override
    public void onLoginFailed(@NonNull LoginConfig config) {

    }

    /**
     * Returning true consumes each touch that reaches this layout itself, so none bubble up to the
     * parent. The debug line logs only the x position.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Logger.debug("webView","onTouchEvent "+event.getX());
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // On the first finger down the parent is asked not to intercept. The parent then cannot
        // take over the rest of the gesture from the web content.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return super.dispatchTouchEvent(ev);
    }
}
