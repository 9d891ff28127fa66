/*
 * Pull-to-refresh header for SmartRefreshLayout: a white, centered row holding an SVGA view. When
 * the refresh animation starts, it loads an SVGA file through SvgaLoader and plays it as a
 * drawable. onFinish stops playback, and onStateChanged shows the view only while refreshing. The
 * drag, move, release and color callbacks do nothing.
 */
package com.lenovo.anyshare;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

@SuppressLint("ModuleApiLint")
public class LoadingHeader extends LinearLayout implements RefreshHeader
{
	SVGAImageView svgaView;
	private SvgaLoader loader;

	public LoadingHeader(Context context)
	{
		super(context);
		init(context);
	}

	private void init(Context context)
	{
		setGravity(Gravity.CENTER);
		setBackgroundColor(Color.WHITE);
		svgaView = new SVGAImageView(context);
		loader = new SvgaLoader(context);
		addView(svgaView, DensityUtils.dpToPx(30f), DensityUtils.dpToPx(30f));
		setMinimumHeight(DensityUtils.dpToPx(40f));
	}

	@Override
	public SpinnerStyle getSpinnerStyle()
	{
		// Translate makes the header move together with the content while it is pulled.
		return SpinnerStyle.Translate;
	}

	@Override
	public void onStartAnimator(RefreshLayout refreshEvent, int height, int maxDragHeight)
	{
		// The file is loaded again on every refresh start; a failed load leaves the view with
		// whatever drawable it already had.
		loader.load("live_square_refresh_anim.svga", new SvgaLoader.LoadCallback() {
			@Override
			public void onLoaded(SvgaVideoEntity entity) {
				SvgaDrawable drawable = new SvgaDrawable(entity);
				svgaView.setImageDrawable(drawable);
				svgaView.startAnimation();
			}

			@Override
			public void onFailed() {

			}
		});
	}

	@Override
	public int onFinish(RefreshLayout refreshEvent, boolean success)
	{
		svgaView.stopAnimation();
		// SmartRefreshLayout waits this many milliseconds before closing the header.
		return 500;
	}

	@Override
	public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

	}

	@Override
	public boolean isSupportHorizontalDrag() {
		return false;
	}

	@Override
	public void onInitialized(RefreshKernel refreshKernel, int height, int maxDragHeight) {

	}

	public void onPulling(float percent, int offset, int height) {

	}

	@NonNull
	@Override
	public View getView() {
		return this;
	}

	@Override
	public void onReleased(@NonNull RefreshLayout refreshEvent, int height, int maxDragHeight) {

	}

	@Override
	public void onStateChanged(RefreshLayout refreshEvent, RefreshState oldState, RefreshState newState) {
		// States other than these three keep the current visibility.
		switch (newState) {
			case None:
			case PullDownToRefresh:
				svgaView.setVisibility(GONE);
				break;
			case Refreshing:
				svgaView.setVisibility(VISIBLE);
				break;
		}
	}

	@Override
	public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

	}

	@Override
	public void setPrimaryColors(@ColorInt int... colors) {

	}
}
