package com.lenovo.anyshare;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.TextView;

import com.star.live.R;
import com.talnero.component.login.config.LoginConfig;

import org.json.JSONObject;

/**
 * The login prompt that guarded actions open (a half-screen page hosting
 * LiveLoginAdapterFragment), and the contract of the login-method chooser screen.
 */
public class LoginContract {

    private static final String PROMPT_ROUTE = "/live/activity/live_login_adapter";

    /** What the prompt shows: its style (type 0 user row, 1 icon, 2 text), text, icon and user. */
    public static class LoginCallback {
        public final int triggerType;
        public final String title;
        public final String message;
        public final int iconResId;
        public final String nickname;
        public final String avatar;

        private LoginCallback(Builder builder) {
            triggerType = builder.type;
            title = builder.title;
            message = builder.message;
            iconResId = builder.iconResId;
            nickname = builder.nickname;
            avatar = builder.avatar;
        }

        public static class Builder {
            private int type;
            private String title;
            private String message;
            private int iconResId;
            private String nickname;
            private String avatar;

            public Builder setType(int type) {
                this.type = type;
                return this;
            }

            public Builder setTitle(String title) {
                this.title = title;
                return this;
            }

            public Builder setMessage(String message) {
                this.message = message;
                return this;
            }

            public Builder setIcon(int resId) {
                this.iconResId = resId;
                return this;
            }

            public Builder setNickname(String nickname) {
                this.nickname = nickname;
                return this;
            }

            public Builder setAvatar(String avatar) {
                this.avatar = avatar;
                return this;
            }

            public LoginCallback build() {
                return new LoginCallback(this);
            }
        }
    }

    /**
     * Opens the login prompt for a guarded action unless the account is logged in. statsItem and
     * roomPveType go to the prompt's reports; pveCur is its portal.
     */
    public static void launch(Context context, LoginCallback callback, JSONObject statsItem, String roomPveType, String pveCur) {
        if (context == null || AccountManager.isLoggedIn()) {
            return;
        }
        Router.getInstance().build(PROMPT_ROUTE)
                .putIntExtra("loginStyle", callback.triggerType)
                .putStringExtra("des", callback.message != null ? callback.message : callback.title)
                .putIntExtra("resId", callback.iconResId)
                .putStringExtra("userName", callback.nickname)
                .putStringExtra("iconUrl", callback.avatar)
                .putStringExtra("portal", pveCur)
                .putStringExtra("loginItemJson", statsItem == null ? null : statsItem.toString())
                .putStringExtra("roomPveType", roomPveType)
                .launch(context);
    }

    /** Opens the login prompt with its line asking to log in, reported under portal. */
    public static void startLogin(Context context, String portal) {
        String message = context == null ? null : context.getString(R.string.live_login_to_interact);
        launch(context, new LoginCallback.Builder().setType(2).setMessage(message).build(), null, null, portal);
    }

    /** Opens the login prompt with message as its text, or with its line asking to log in. */
    public static void showLogin(Context context, String message) {
        if (TextUtils.isEmpty(message)) {
            startLogin(context, null);
            return;
        }
        launch(context, new LoginCallback.Builder().setType(2).setMessage(message).build(), null, null, null);
    }

    /** Makes the phrases of the terms of service and the privacy policy in the view open them. */
    public static void bindAgreementLink(TextView view, Context context) {
        if (view == null || context == null) {
            return;
        }
        Resources res = context.getResources();
        String fullText = res.getString(R.string.live_login_main_full_policy_text);
        SpannableString text = new SpannableString(fullText);
        link(text, fullText, res.getString(R.string.live_login_main_terms_of_service),
                AccountManager.getInstance().getTermsOfServiceUrl());
        link(text, fullText, res.getString(R.string.live_login_main_privacy_policy),
                AccountManager.getInstance().getPrivacyPolicyUrl());
        view.setText(text);
        view.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private static void link(SpannableString text, String fullText, String phrase, final String url) {
        int start = fullText.indexOf(phrase);
        if (start < 0) {
            return;
        }
        int end = start + phrase.length();
        text.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                DensityUtils.openUrl(widget.getContext(), url);
            }
        }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /** The chooser screen's view: the normal or the first-launch login. */
    public interface LoginContractView extends BaseView {
        void showLogin(LoginConfig config);

        void showFirstFlashLogin(LoginConfig config);
    }

    /** The chooser screen's own side: its layout, its intent and closing it. */
    public interface LoginContractRouter extends BaseRouter {
        void showLoginView();

        Intent getLoginIntent();

        void closeLogin();
    }

    /** The tracking side given to the chooser's presenter. */
    public interface LoginContractPresenter {
    }

    /** The chooser's presenter. */
    public interface LoginContractListener extends BasePresenter<LoginContractView> {
        boolean isNotFirstFlash();
    }

    /** Opens the login of one method with the config. */
    public interface LoginContractNavigator {
        void navigateToGoogle(LoginConfig config);

        void navigateToFacebook(LoginConfig config);

        void navigateToPhone(LoginConfig config);
    }
}
