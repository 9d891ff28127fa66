/*
 * Shows one login method as an icon with a label, for the small round choices on the login
 * chooser. The layout is inflated into this view only when bind runs, and the icon and text views
 * are looked up there. An optional layout id set beforehand replaces the default layout. The
 * method string then picks the drawable and text.
 */
package com.talnero.login.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.star.live.R;

public class CircleLoginChooseItemView extends LinearLayout {

    TextView labelView;
    ImageView iconView;

    /**
     * Read only inside bind, so setLayoutId must be called before bind to take effect.
     */
    private int layoutId = R.layout.circle_login_choose_flash_item_view;

    public CircleLoginChooseItemView(Context context) {
        super(context);
    }

    public CircleLoginChooseItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleLoginChooseItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CircleLoginChooseItemView(Context context, boolean flag) {
        super(context);
    }

    /**
     * 设置layoutId
     */
    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    public void bind(String loginMethod) {
        // Attaches the inflated layout to this view. The layout must contain the tv_login_method
        // and iv_login_method ids that the next lines look up.
        View view = LayoutInflater.from(getContext()).inflate(layoutId, this, true);
        labelView = view.findViewById(R.id.tv_login_method);
        iconView = view.findViewById(R.id.iv_login_method);
        setLoginMethodInfo(loginMethod);
    }

    private void setLoginMethodInfo(String loginMethod) {
        // Switching on a null string throws NullPointerException. A string other than the three
        // listed leaves the icon and label as the layout defines them.
        switch (loginMethod) {
            case ("phone"):
                iconView.setImageResource(R.drawable.modulelogin_icon_phone_normal);
                labelView.setText(getContext().getString(R.string.phone));
                break;
            case ("google"):
                iconView.setImageResource(R.drawable.modulelogin_icon_google_normal);
                labelView.setText(getContext().getString(R.string.google));
                break;

            case ("facebook"):
                iconView.setImageResource(R.drawable.modulelogin_icon_facebook_normal);
                labelView.setText(getContext().getString(R.string.facebook));
                break;
        }

    }

}
