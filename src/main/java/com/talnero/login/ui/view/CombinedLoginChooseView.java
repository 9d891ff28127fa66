/*
 * Builds the combined login chooser: one wide button plus two round buttons, with a clickable
 * terms line below them. setData stores the config, records the start time and reads the ordered
 * method list, then rebuilds every child view. A click goes to the inherited loginListener when
 * one is set. Otherwise it opens the login screen with a copy of the config and reports the click,
 * including the seconds spent since setData.
 */
package com.talnero.login.ui.view;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lenovo.anyshare.AccountManager;
import com.lenovo.anyshare.FluentStringBuilder;
import com.lenovo.anyshare.LoginStatsParams;
import com.lenovo.anyshare.MethodUtils;
import com.lenovo.anyshare.Router;
import com.lenovo.anyshare.StatsUtils;
import com.star.live.R;
import com.talnero.component.login.config.LoginConfig;

public class CombinedLoginChooseView extends LoginChooseView {

    private int layoutId = R.layout.combined_login_choose_view;

    private LoginConfig loginConfig;
    private String[] loginMethods;
    /**
     * Set by setData. reportLogin measures the time on this screen from this value.
     */
    private long startTime;
    /**
     * A value of -1 keeps each item's own default layout. Only positive ids override it in
     * buildViews.
     */
    private int rectangleLayoutId = -1;
    private int circleLayoutId = -1;


    public CombinedLoginChooseView(Context context) {
        super(context);
    }

    public CombinedLoginChooseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CombinedLoginChooseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setData(LoginConfig config) {
        this.loginConfig = config;
        startTime = System.currentTimeMillis();
        loginMethods = MethodUtils.getLoginMethods(getContext().getApplicationContext());
        // Clears earlier children so that calling setData again does not stack a second copy of
        // the layout.
        removeAllViews();
        buildViews();
    }

    private void buildViews() {

        View view = LayoutInflater.from(getContext()).inflate(layoutId, this, true);
        RectangleLoginChooseItemView rectangleView = view.findViewById(R.id.rectangle_login_view);
        CircleLoginChooseItemView circleView1 = view.findViewById(R.id.circle_item_view_left);
        CircleLoginChooseItemView circleView2 = view.findViewById(R.id.circle_item_view_right);
        // Each override must be set before bind, because bind inflates whatever layout id the item
        // holds at that moment.
        if (rectangleLayoutId>0){
            rectangleView.setLayoutId(rectangleLayoutId);
        }
        if (circleLayoutId>0){
            circleView1.setLayoutId(circleLayoutId);
            circleView2.setLayoutId(circleLayoutId);
        }

        if (loginMethods != null) {
            for (int i = 0; i < loginMethods.length; i++) {
                if (TextUtils.isEmpty(loginMethods[i])) {
                    continue;
                }
                String method = loginMethods[i];
                // The position in the list picks the slot: 0 is the wide button, 1 the left
                // circle, 2 the right circle, and any later entries are ignored. For example,
                // {"google", "", "phone"} binds google to the wide button, leaves the left circle
                // unbound and with no click listener, and binds phone to the right circle.
                switch (i) {
                    case 0:
                        rectangleView.bind(method);
                        rectangleView.setOnClickListener(v -> onMethodClicked(method));
                        break;
                    case 1:
                        circleView1.bind(method);
                        circleView1.setOnClickListener(v -> onMethodClicked(method));
                        break;
                    case 2:
                        circleView2.bind(method);
                        circleView2.setOnClickListener(v -> onMethodClicked(method));
                        break;
                }
            }
        }
        setAgreementText(findViewById(R.id.aggTv));
    }


    private void setAgreementText(TextView tv_agreement) {

        // Span bounds come from indexOf on this fixed text, so any change to it must keep both
        // phrases intact. Here "Terms of Service" covers 31 to 47 and "Privacy Policy" covers 52
        // to 66.
        String agreement = "By logging in,you agree to our Terms of Service and Privacy Policy";

        SpannableString spannableString = new SpannableString(agreement);
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {

                // Routes by the terms URL and also passes the same URL as the INTENT_TAG_URL
                // extra.
                Router.getInstance()
                        .build(AccountManager.getInstance().getTermsOfServiceUrl())
                        .putStringExtra("INTENT_TAG_URL", AccountManager.getInstance().getTermsOfServiceUrl())
                        .launch(getContext());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setColor(getContext().getResources().getColor(R.color.color_fb423f));
            }
        };

        int service = agreement.indexOf("Terms of Service");
        spannableString.setSpan(clickableSpan1,service,service+"Terms of Service".length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                Router.getInstance()
                        .build(AccountManager.getInstance().getPrivacyPolicyUrl())
                        .putStringExtra("INTENT_TAG_URL", AccountManager.getInstance().getPrivacyPolicyUrl())
                        .launch(getContext());
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setUnderlineText(true);
                ds.setColor(getContext().getResources().getColor(R.color.color_fb423f));

            }
        };

        int privacy = agreement.indexOf("Privacy Policy");
        spannableString.setSpan(clickableSpan2,privacy,privacy+"Privacy Policy".length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod, taps on the TextView would never reach the ClickableSpans.
        tv_agreement.setMovementMethod(LinkMovementMethod.getInstance());
        tv_agreement.setText(spannableString, TextView.BufferType.SPANNABLE);
    }


    private void onMethodClicked(String loginMethod) {
        if (TextUtils.isEmpty(loginMethod)) {
            return;
        }
        // A set listener takes over the whole flow, and the login screen is not opened. A method
        // outside the three known strings does nothing in that case.
        if (loginListener != null) {
            switch (loginMethod) {
                case "phone":
                    loginListener.onPhoneLogin();
                    break;
                case "google":
                    loginListener.onGoogleLogin();
                    break;
                case "facebook":
                    loginListener.onFacebookLogin();
                    break;
            }
        } else {
            // With no listener, this view opens the login screen itself. Only this path calls
            // reportLogin.
            startLogin(loginMethod);
        }
    }


    private void startLogin(String loginMethod) {
        if (TextUtils.isEmpty(loginMethod)) {
            return;
        }
        // Copies the config from setData and adds the chosen method, which is also the login type
        // the login screen reads. setData must have run first.
        LoginConfig.Builder builder = new LoginConfig.Builder(loginConfig);
        builder.setLoginMethod(loginMethod).setLoginType(loginMethod);
        Router.getInstance()
                .build("/login/activity/login")
                .putParcelableExtra("login_config", builder.build())
                .launch(getContext());
        // Runs after the launch call, and reads loginConfig and startTime from the last setData.
        reportLogin(loginMethod);

    }

    private void reportLogin(String loginMethod) {
        FluentStringBuilder builder = FluentStringBuilder.create()
                .append("/LoginPhone").append("/FacebookLogin");
        // This stays null for a method other than phone, google or facebook, and is reported as
        // null.
        String portal = null;
        if (!TextUtils.isEmpty(loginMethod)) {
            switch (loginMethod) {
                case "phone":
                    portal = "/PhoneLogin";
                    break;
                case "google":
                    portal = "/GoogleLogin";
                    break;
                case "facebook":
                    portal = "/FacebookLogin";
                    break;
            }
        }
        // The duration is in whole seconds through integer division, so 12,500 ms after setData is
        // reported as 12. loginConfig must be non-null here.
        StatsUtils.reportClick(builder.build(), null, portal, LoginStatsParams.create(loginConfig.getPortal(), loginConfig.getSourcePage(), (System.currentTimeMillis() - startTime) / 1000));
    }
}
