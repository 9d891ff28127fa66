/*
 * Base for popup menus shown over an anchor view. show closes any open popup, inflates the content
 * layout once and reuses it on later calls, sizes the window, lets the subclass fill the menu,
 * then displays it through an overridable hook. The content view and menu container persist across
 * shows, while a new PopupWindow is built on each show.
 */
package com.lenovo.anyshare;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.annotation.DimenRes;
import androidx.core.content.ContextCompat;

import com.star.live.R;
import com.talnero.core.lang.ObjectStore;
import com.talnero.core.utils.Utils;

public abstract class MorePopupMenu {
    protected Context context;
    private PopupWindow popupWindow;
    private View contentView;
    private LinearLayout menuLayout;

    public MorePopupMenu(Context context) {
        this.context = context;
    }

    public void show(int menuType, View anchor) {
        dismiss();
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(R.layout.live_menu_video_more_popup, null);
            menuLayout = contentView.findViewById(R.id.popup_more_layout);
        }
        // Height is computed before populateMenu so the subclass receives it and can lay out its
        // items against it.
        int height = calcPopupHeight(menuType);
        populateMenu(menuType, anchor, menuLayout, height);
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // A positive height fixes the popup height and leaves the width wrapping its content. Only
        // a non-positive height, which the default calcPopupHeight gives only for a zero-sized
        // screen, stretches the width to the full screen width.
        if (height > 0) {
            popupWindow.setHeight(height);
        } else {
            popupWindow.setWidth(Utils.getScreenWidth(context));
        }
        popupWindow.setOutsideTouchable(true);
        popupWindow.setClippingEnabled(false);
        popupWindow.setBackgroundDrawable(getPopupBackground(menuType));
        onShowPopup(menuType, popupWindow, anchor);
    }

    abstract void populateMenu(int menuType, View anchor, LinearLayout menuLayout, int height);

    public void dismiss() {
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    protected void onShowPopup(int menuType, PopupWindow popupWindow, View anchor) {
        this.popupWindow.showAtLocation(anchor, Gravity.TOP | Gravity.END, 0, 0);
    }

    /**
     * Resolves the dimension through the context held by ObjectStore rather than this menu's
     * context.
     */
    protected int getDimensionOffset(@DimenRes int id) {
        return ObjectStore.getContext().getResources().getDimensionPixelOffset(id);
    }

    /**
     * Uses the shorter screen side. Offline, it scales that side down to a 16:9 height. For
     * example, a 1080 px side gives 1080 when connected and (int)(1080 / 1.777…) = 607 when
     * disconnected.
     */
    protected int calcPopupHeight(int menuType) {
        boolean isConnected = NetworkUtils.isConnected(context);
        int width = Math.min(Utils.getScreenHeight(context), Utils.getScreenWidth(context));
        if (isConnected) {
            return width;
        } else {
            return (int) (width / (16 / 9F));
        }
    }

    protected Drawable getPopupBackground(int menuType) {
        return ContextCompat.getDrawable(context, R.color.common_black_transparent_80);
    }
}
