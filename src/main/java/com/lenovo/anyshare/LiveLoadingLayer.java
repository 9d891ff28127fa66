/*
 * Player cover that shows a loading animation on some player events and hides it on others. One
 * AppId value selects the Lottie view and every other value the SVGA view; isLoadingVisible checks
 * whichever view that choice makes current. Views are looked up in onReceiverBind, so events must
 * not arrive before binding.
 */
package com.lenovo.anyshare;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.opensource.svgaplayer.SVGAImageView;
import com.telrevan.live.proto.AppId;
import com.star.live.R;

public class LiveLoadingLayer extends BaseCover {

    private LottieAnimationView lottieView;
    private SVGAImageView svgaView;
    private View rootView;

    public LiveLoadingLayer(Context context) {
        super(context);
    }

    @Override
    public void onReceiverBind() {
        super.onReceiverBind();
        lottieView = getView().findViewById(R.id.live_loading_view);
        svgaView = getView().findViewById(R.id.live_loading_simple_view);
        rootView = getView().findViewById(R.id.root_view);
    }

    @Override
    public void onReceiverUnBind() {
        super.onReceiverUnBind();
    }

    @Override
    protected void onCoverAttachedToWindow() {
        super.onCoverAttachedToWindow();
    }

    @Override
    protected void onCoverDetachedToWindow() {
        super.onCoverDetachedToWindow();
    }

    @Override
    protected View onCreateCoverView(Context context) {
        return View.inflate(context, R.layout.cover_play_status_layout, null);
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            case -99001:
                // -99001 also sets the loading background, then falls through into the -99010
                // branch and shows loading.
                rootView.setBackgroundResource(R.drawable.live_layer_background_loading);
            case -99010:
                // Showing only when the view is not already visible leaves a running animation
                // untouched.
                if (!isLoadingVisible()) {
                    showLoading();
                }
                break;
            case -99011:
            case -99015:
            case -99021:
                // These three codes reset the background to transparent and hide loading.
                rootView.setBackgroundResource(R.color.transparent);
                hideLoading();
                break;
        }
    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {

    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {

    }

    private boolean isLoadingVisible() {
        // Checks only the view that showLoading would use for the current app ID.
        return LiveSdk.appId == AppId.SHAREIT ? lottieView.getVisibility() == View.VISIBLE
                : svgaView.getVisibility() == View.VISIBLE;
    }

    private void showLoading() {
        if (LiveSdk.appId == AppId.SHAREIT) {
            lottieView.setVisibility(View.VISIBLE);
            svgaView.setVisibility(View.GONE);
        } else {
            lottieView.setVisibility(View.GONE);
            svgaView.setVisibility(View.VISIBLE);
        }
    }

    private void hideLoading() {
        // Both views are hidden whatever the app ID is.
        lottieView.setVisibility(View.GONE);
        svgaView.setVisibility(View.GONE);
    }
}
