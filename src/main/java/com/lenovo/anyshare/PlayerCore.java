/*
 * Owns one decoder and the view tree it draws into: a root frame holding the texture view for the
 * video, with a frame above it for the covers of the current receiver group. Decoder events are
 * moved to the main thread, may resize the render view, then go to the covers and finally to the
 * one listener set for that kind. Touches on the root frame go through a gesture detector to every
 * cover that takes gestures. The root frame can be moved between containers. The texture view's
 * surface goes to the decoder when it becomes available and is taken back when it is destroyed.
 */
package com.lenovo.anyshare;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.render.AspectRatio;
import com.kk.taurus.playerbase.touch.OnTouchGestureListener;

/**
 * A player: a decoder (the default of ServiceRegistry) that renders into a view, which can be moved
 * from one container to another, with a ReceiverGroup's covers laid over it. The decoder's events
 * and errors go to the covers and then to the listeners, on the main thread; the covers' events go
 * to the other covers, the event handler and the receiver event listener.
 */
public class PlayerCore {

    /**
     * onMain uses this to post decoder callbacks that arrive off the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final BasePlayer player;
    /**
     * This root view is what moves between containers. The render view is added first and the
     * cover frame after it, so covers draw over the video.
     */
    private final FrameLayout superContainer;
    private final FrameLayout coverContainer;
    private final RenderHolder renderHolder;

    private ReceiverGroup receiverGroup;
    private AssistPlayEventHandler assistPlayEventHandler;
    private PlayerStopListener playerEventListener;
    private PlayerEventListener errorEventListener;
    private ReceiverEventListener receiverEventListener;
    private DataSource dataSource;

    public PlayerCore(Context context) {
        player = ServiceRegistry.createDefault();
        // Decoder callbacks may arrive on any thread, so covers and listeners only ever see them
        // on the main thread.
        player.setPlayerEventListener((eventCode, bundle) -> onMain(() -> dispatchPlayerEvent(eventCode, bundle)));
        player.setErrorEventListener((eventCode, bundle) -> onMain(() -> dispatchErrorEvent(eventCode, bundle)));

        superContainer = new FrameLayout(context);
        renderHolder = new RenderHolder(context);
        // Centered, so that a render view narrower or shorter than the frame, as FIT_PARENT
        // produces, sits in the middle.
        superContainer.addView(renderHolder.getRenderView(), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, android.view.Gravity.CENTER));
        coverContainer = new FrameLayout(context);
        superContainer.addView(coverContainer, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Each gesture is fanned out to every cover that implements OnTouchGestureListener, in
        // layer order.
        final GestureDetector gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                for (OnTouchGestureListener cover : gestureCovers()) {
                    cover.onDown(e);
                }
                // Returning true from onDown makes the touch listener claim ACTION_DOWN, so the
                // rest of the gesture keeps arriving here. Without it, scroll and tap events would
                // be lost.
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                for (OnTouchGestureListener cover : gestureCovers()) {
                    cover.onSingleTapUp(e);
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                for (OnTouchGestureListener cover : gestureCovers()) {
                    cover.onDoubleTap(e);
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                for (OnTouchGestureListener cover : gestureCovers()) {
                    cover.onScroll(e1, e2, distanceX, distanceY);
                }
                return true;
            }
        });
        superContainer.setOnTouchListener((v, event) -> {
            boolean handled = gestures.onTouchEvent(event);
            // Up and cancel end the gesture for every gesture cover, whatever the detector made of
            // the touch, for example after a scroll.
            if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                for (OnTouchGestureListener cover : gestureCovers()) {
                    cover.onEndGesture();
                }
            }
            return handled;
        });
    }

    // ---- covers and listeners ----------------------------------------------------------------

    /**
     * Lays the group's covers over the player in place of the previous group's.
     */
    public void setReceiverGroup(ReceiverGroup group) {
        // The old group's cover views leave the cover frame and are detached, and the group loses
        // its owner, before the new group is taken. Passing null just clears the covers.
        if (receiverGroup != null) {
            for (BaseCover layer : receiverGroup.getLayers()) {
                coverContainer.removeView(layer.getView());
                layer.detached();
            }
            receiverGroup.setOwner(null);
        }
        receiverGroup = group;
        if (group != null) {
            group.setOwner(this);
            for (BaseCover layer : group.getLayers()) {
                View view = layer.getView();
                // A view can have only one parent, and addView throws when it already has one, so
                // a cover view is first pulled out of any other parent.
                if (view.getParent() instanceof ViewGroup) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                // Added in layer order, so later layers draw over earlier ones.
                coverContainer.addView(view, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                layer.attached();
            }
        }
    }

    public ReceiverGroup getReceiverManager() {
        return receiverGroup;
    }

    public void setAssistPlayEventHandler(AssistPlayEventHandler handler) {
        this.assistPlayEventHandler = handler;
    }

    public void setPlayerEventListener(PlayerStopListener listener) {
        this.playerEventListener = listener;
    }

    public void setErrorEventListener(PlayerEventListener listener) {
        this.errorEventListener = listener;
    }

    public void setReceiverEventListener(ReceiverEventListener listener) {
        this.receiverEventListener = listener;
    }

    // ---- where it renders ------------------------------------------------------------------------

    /**
     * Moves the player's view (the video and the covers) into the container.
     */
    public void setRenderContainer(ViewGroup container) {
        // A null container or the current parent is a no-op, which avoids needlessly detaching and
        // reattaching the texture view.
        if (container == null || superContainer.getParent() == container) {
            return;
        }
        // The root frame must leave its old parent before it can be added to the new one.
        if (superContainer.getParent() instanceof ViewGroup) {
            ((ViewGroup) superContainer.getParent()).removeView(superContainer);
        }
        container.addView(superContainer, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setAspectRatio(AspectRatio aspectRatio) {
        renderHolder.setAspectRatio(aspectRatio);
    }

    public RenderHolder getRenderHolder() {
        return renderHolder;
    }

    // ---- playing -----------------------------------------------------------------------------------

    public void setDataSource(DataSource dataSource) {
        this.dataSource = dataSource;
        player.setDataSource(dataSource);
    }

    /**
     * With autoPlay, a source that is set and not playing starts at once.
     */
    public void setAutoPlay(boolean autoPlay) {
        // This only starts playback. Passing false never pauses or stops, and nothing is
        // remembered for a source set later.
        if (autoPlay && dataSource != null && !player.isPlaying()) {
            start();
        }
    }

    public void start() {
        player.start(0);
    }

    public void pause() {
        player.pause();
    }

    public void resume() {
        player.resume();
    }

    public void stop() {
        player.stop();
    }

    public void destroy() {
        // Only releases the decoder and unhooks the root view. The receiver group and the
        // listeners stay set on this object.
        player.destroy();
        if (superContainer.getParent() instanceof ViewGroup) {
            ((ViewGroup) superContainer.getParent()).removeView(superContainer);
        }
    }

    public boolean isPlaying() {
        return player.isPlaying();
    }

    /**
     * The decoder's state (see BasePlayer).
     */
    public int getPlayState() {
        return player.getState();
    }

    /**
     * Whether a source is prepared, playing or paused.
     */
    public boolean isActive() {
        int state = player.getState();
        return state == 2 || state == 3 || state == 4;
    }

    public void sendCommand(int code, Bundle bundle) {
        player.onPlayerCommand(code, bundle);
    }

    // ---- events ----------------------------------------------------------------------------------

    private void dispatchPlayerEvent(int eventCode, Bundle bundle) {
        // For event -99017, the bundle's int_arg1 and int_arg2 become the render view's video
        // width and height. The resize happens before covers and the listener see the event.
        if (eventCode == -99017 && bundle != null) {
            renderHolder.setVideoSize(bundle.getInt("int_arg1"), bundle.getInt("int_arg2"));
        }
        // Covers always receive the event before the listener does.
        if (receiverGroup != null) {
            receiverGroup.dispatchPlayerEvent(eventCode, bundle);
        }
        if (playerEventListener != null) {
            playerEventListener.onPlayerEvent(eventCode, bundle);
        }
    }

    private void dispatchErrorEvent(int eventCode, Bundle bundle) {
        if (receiverGroup != null) {
            receiverGroup.dispatchErrorEvent(eventCode, bundle);
        }
        if (errorEventListener != null) {
            errorEventListener.onErrorEvent(eventCode, bundle);
        }
    }

    void onReceiverEvent(int eventCode, Bundle bundle) {
        // A cover's event goes first to the assist handler, wrapped together with this player, and
        // then to the listener. Unlike decoder events, it is not moved to the main thread here.
        if (assistPlayEventHandler != null) {
            assistPlayEventHandler.onEvent(new ReceiverEvent(this, eventCode), bundle);
        }
        if (receiverEventListener != null) {
            receiverEventListener.onReceiverEvent(eventCode, bundle);
        }
    }

    /**
     * Rebuilt on every call, so covers added or removed between events are picked up. It is empty
     * when there is no group.
     */
    private Iterable<OnTouchGestureListener> gestureCovers() {
        java.util.List<OnTouchGestureListener> covers = new java.util.ArrayList<>();
        if (receiverGroup != null) {
            for (BaseCover layer : receiverGroup.getLayers()) {
                if (layer instanceof OnTouchGestureListener) {
                    covers.add((OnTouchGestureListener) layer);
                }
            }
        }
        return covers;
    }

    private void onMain(Runnable runnable) {
        // Runs inline on the main thread, keeping order with the caller. Other threads post to the
        // main looper instead.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    /**
     * The view the video is drawn on, sized by the video's size and the aspect ratio; its surface
     * goes to the decoder.
     */
    public final class RenderHolder {

        private final RenderView renderView;
        /**
         * The decoder's current surface. It is replaced on each new texture and released when the
         * texture goes, so at most one surface is held.
         */
        private Surface surface;

        RenderHolder(Context context) {
            renderView = new RenderView(context);
            renderView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                    // A surface left over from an earlier texture is released before the new one
                    // is made.
                    if (surface != null) {
                        surface.release();
                    }
                    surface = new Surface(texture);
                    player.setSurface(surface);
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                    // The decoder drops the surface before it is released, so it never draws into
                    // a released surface. Returning true lets the texture view release its
                    // SurfaceTexture.
                    player.setSurface(null);
                    if (surface != null) {
                        surface.release();
                        surface = null;
                    }
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture texture) {
                }
            });
        }

        public View getRenderView() {
            return renderView;
        }

        void setAspectRatio(AspectRatio aspectRatio) {
            renderView.aspectRatio = aspectRatio;
            renderView.requestLayout();
        }

        void setVideoSize(int width, int height) {
            renderView.videoWidth = width;
            renderView.videoHeight = height;
            renderView.requestLayout();
        }
    }

    private static final class RenderView extends TextureView {

        /**
         * Stays at FIT_PARENT until setAspectRatio changes it.
         */
        AspectRatio aspectRatio = AspectRatio.AspectRatio_FIT_PARENT;
        /**
         * Both values are 0 until the first size event. While either is 0, the view takes exactly
         * the space it is offered.
         */
        int videoWidth;
        int videoHeight;

        RenderView(Context context) {
            super(context);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            // Products are computed as long, so that width times video height cannot overflow an
            // int.
            if (videoWidth > 0 && videoHeight > 0) {
                // FILL_WIDTH keeps the offered width and derives the height. For 1080 wide and a
                // 1920x1080 video, the height is 1080*1080/1920 = 607.
                if (aspectRatio == AspectRatio.AspectRatio_FILL_WIDTH) {
                    height = (int) ((long) width * videoHeight / videoWidth);
                } else if (aspectRatio == AspectRatio.AspectRatio_FILL_HEIGHT) {
                    width = (int) ((long) height * videoWidth / videoHeight);
                } else if (aspectRatio == AspectRatio.AspectRatio_FIT_PARENT) {
                    // Cross products pick the side that binds. For an offered 1080x1920 and a
                    // 1920x1080 video, 1080*1080 = 1166400 is not greater than 1920*1920 =
                    // 3686400, so the height becomes 607 and the view is letterboxed at 1080x607.
                    // Any other ratio keeps the offered size.
                    if ((long) width * videoHeight > (long) height * videoWidth) {
                        width = (int) ((long) height * videoWidth / videoHeight);
                    } else {
                        height = (int) ((long) width * videoHeight / videoWidth);
                    }
                }
            }
            setMeasuredDimension(width, height);
        }
    }
}
