/*
 * Renders one login-method button for phone, google or facebook, in either a flash layout or a
 * standard layout chosen at construction. The constructors store the style options before calling
 * initViews. initViews inflates the layout into this view and looks up the background, title, icon
 * and bind-marker views that setLoginMethodState later fills. The flash style gives each method a
 * fixed look. The standard style switches icon, title and bind marker depending on whether the
 * method is already logged in.
 */
package com.lenovo.anyshare;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.star.live.R;

public class LoginChoiceView extends LinearLayout {
    /**
     * Package-visible, so code in the same package can reach the inflated children directly.
     */
    View rootLayout;
    TextView titleView;
    ImageView iconView;
    ImageView bindStatusIcon;

    private boolean flashStyle = false;
    private boolean showTitle = true;
    /**
     * A value of 0 or less keeps the layout's own icon size; only the standard layout applies a
     * positive value.
     */
    private int iconSize = 0;

    public LoginChoiceView(Context context, boolean flashStyle) {
        super(context);
        // Set before initViews because inflation reads the style flag. This constructor keeps the
        // title shown and the icon at its layout size.
        this.flashStyle = flashStyle;
        initViews(context);
    }

    public LoginChoiceView(Context context, boolean flashStyle, boolean showTitle, int iconSize) {
        super(context);
        this.flashStyle = flashStyle;
        this.showTitle = showTitle;
        this.iconSize = iconSize;
        initViews(context);
    }

    private void initViews(Context context) {
        View view;
        if(flashStyle) {
            // Passing true attaches the inflated layout under this LinearLayout, so the lookups
            // below search that subtree.
            view = LayoutInflater.from(context).inflate(R.layout.modulelogin_login_choose_flash_item_view, this, true);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.modulelogin_login_choose_item_view, this, true);
            this.iconView = view.findViewById(R.id.iv_login_method);
            if(iconSize > 0) {
                // The cast assumes the icon's parent in the standard layout is a RelativeLayout;
                // any other parent type would throw ClassCastException.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) iconView.getLayoutParams();
                params.width = iconSize;
                params.height = iconSize;
                iconView.setLayoutParams(params);
            }
        }
        this.rootLayout = view.findViewById(R.id.father_layout);
        this.titleView = view.findViewById(R.id.tv_login_method);
        // Looked up again here so that iconView is also set for the flash layout, where the branch
        // above skips it.
        this.iconView = view.findViewById(R.id.iv_login_method);

        // Hiding only changes visibility; setLoginMethodState still writes the title text.
        if(!showTitle) titleView.setVisibility(GONE);

        this.bindStatusIcon = view.findViewById(R.id.iv_has_bind);
    }


    public void setLoginMethodState(String type, boolean logined, String phoneNumber) {
        // Switching on a null type throws NullPointerException; any other unknown type leaves the
        // view unchanged.
        switch (type) {
            case "phone":
                // The flash style ignores logined and phoneNumber, and always sets a capsule
                // background and text color and hides the bind marker.
                if(flashStyle) {
                    rootLayout.setBackgroundResource(R.drawable.flash_login_capsule_button_filled_phone);
                    titleView.setTextColor(getResources().getColor(R.color.color_toolbar_text_light));
                    iconView.setImageResource(R.drawable.modulelogin_icon_phone_flash);
                    titleView.setText(getContext().getString(R.string.phone));
                    bindStatusIcon.setVisibility(GONE);
                } else {
                    // The standard style never sets a background or text color. A logged-in phone
                    // shows the passed phoneNumber as its title, with the bind marker visible.
                    if (logined) {
                        iconView.setImageResource(R.drawable.modulelogin_icon_phone_pressed);
                        titleView.setText(phoneNumber);
                        bindStatusIcon.setVisibility(VISIBLE);
                    } else {
                        iconView.setImageResource(R.drawable.modulelogin_icon_phone_normal);
                        titleView.setText(getContext().getString(R.string.phone));
                        bindStatusIcon.setVisibility(GONE);
                    }
                }
                break;
            case "google":
                if(flashStyle) {
                    rootLayout.setBackgroundResource(R.drawable.flash_login_capsule_button_filled_google);
                    // Google is the only flash method given the black text color; phone and
                    // facebook use the light one.
                    titleView.setTextColor(getResources().getColor(R.color.color_toolbar_text_black));
                    iconView.setImageResource(R.drawable.modulelogin_icon_google_flash);
                    titleView.setText(getContext().getString(R.string.google));
                    bindStatusIcon.setVisibility(GONE);
                } else {
                    if (logined) {
                        iconView.setImageResource(R.drawable.modulelogin_icon_google_pressed);
                        // Logged-in google and facebook show the bind-account string, because only
                        // the phone case uses phoneNumber.
                        titleView.setText(getContext().getString(R.string.bind_account_bind));
                        bindStatusIcon.setVisibility(VISIBLE);
                    } else {
                        iconView.setImageResource(R.drawable.modulelogin_icon_google_normal);
                        titleView.setText(getContext().getString(R.string.google));
                        bindStatusIcon.setVisibility(GONE);
                    }
                }
                break;
            case "facebook":
                if(flashStyle) {
                    rootLayout.setBackgroundResource(R.drawable.flash_login_capsule_button_filled_facebook);
                    titleView.setTextColor(getResources().getColor(R.color.color_toolbar_text_light));
                    iconView.setImageResource(R.drawable.modulelogin_icon_facebook_flash);
                    titleView.setText(getContext().getString(R.string.facebook));
                    bindStatusIcon.setVisibility(GONE);
                } else {
                    if (logined) {
                        iconView.setImageResource(R.drawable.modulelogin_icon_facebook_pressed);
                        titleView.setText(getContext().getString(R.string.bind_account_bind));
                        bindStatusIcon.setVisibility(VISIBLE);
                    } else {
                        iconView.setImageResource(R.drawable.modulelogin_icon_facebook_normal);
                        titleView.setText(getContext().getString(R.string.facebook));
                        bindStatusIcon.setVisibility(GONE);
                    }
                }
                break;
        }
    }
}
