package com.lenovo.anyshare;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.opensource.svgaplayer.SVGAImageView;
import com.telrevan.live.proto.AppId;
import com.star.live.R;

/**
 * Shows a loading animation, Lottie when LiveSdk.appId is SHAREIT and SVGA for every other app.
 */
public class LiveLoadingLayer extends abs {

    private LottieAnimationView lottieView;
    private SVGAImageView svgaView;
    private View rootView;

    public LiveLoadingLayer(Context context) {
        super(context);
    }

    @Override
    public void e() {
        super.e();
        lottieView = a().findViewById(R.id.live_loading_view);
        svgaView = a().findViewById(R.id.live_loading_simple_view);
        rootView = a().findViewById(R.id.root_view);
    }

    @Override
    public void f() {
        super.f();
    }

    @Override
    protected void b() {
        super.b();
    }

    @Override
    protected void c() {
        super.c();
    }

    @Override
    protected View a(Context context) {
        return View.inflate(context, R.layout.cover_play_status_layout, null);
    }

    @Override
    public void b(int i, Bundle bundle) {
        switch (i) {
            // No break: -99001 sets the loading background and then falls into -99010 to show the
            // loading view.
            case -99001:
                rootView.setBackgroundResource(R.drawable.live_layer_background_loading);
            case -99010:
                // Skips re-showing when the view for the current app is already visible.
                if (!isLoadingVisible()) {
                    showLoading();
                }
                break;
            case -99011:
            case -99015:
            case -99021:
                // These events clear the background and hide both animation views.
                rootView.setBackgroundResource(R.color.transparent);
                hideLoading();
                break;
        }
    }

    @Override
    public void c(int i, Bundle bundle) {

    }

    @Override
    public void d(int i, Bundle bundle) {

    }

    /**
     * Checks only the view showLoading would use for the current appId.
     */
    private boolean isLoadingVisible() {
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
        lottieView.setVisibility(View.GONE);
        svgaView.setVisibility(View.GONE);
    }
}
