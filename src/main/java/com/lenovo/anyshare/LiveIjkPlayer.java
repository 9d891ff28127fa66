/*
 * Adapts LiveMediaPlayer to the BasePlayer contract. It turns the player's callbacks into numeric
 * player events, and most of them go both to the base class through submitPlayerEvent and to a
 * PlayEventReporter. The reporter's own reports come back through onReport. initialize registers
 * the class as default service 101 and can start DNS pre-resolution for the stream host. Once
 * setDataSource has stored the URL, start(int) prepares the player or switches URL. When playback
 * fails, onError schedules delayed reloads through retryRunnable until the retry budget runs out,
 * and stop and destroy cancel any pending retry and reset the budget.
 */
package com.lenovo.anyshare;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.Surface;
import android.view.SurfaceHolder;

import androidx.annotation.NonNull;

import com.kk.taurus.playerbase.entity.DataSource;
import com.talnero.core.lang.ObjectStore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LiveIjkPlayer extends BasePlayer implements PlayEventReporter.ReportListener {

    private LiveMediaPlayer player;
    private DataSource dataSource;
    /**
     * Static, so one setting from initialize applies to every instance; setDataSource reports it
     * in the "isUseDns" entry.
     */
    private static boolean useDns = true ;
    private String logTag = "LiveNewIjkPlayer";
    private PlayEventReporter playerEventListener;
    private int videoWidth;
    private int videoHeight;
    /**
     * The no-argument Handler binds to the looper of the thread that builds this player, so
     * retries run on that thread.
     */
    private Handler handler = new Handler();
    /**
     * Because onError compares with >, a budget of 40 allows 41 reloads before the error is
     * reported.
     */
    private int maxRetryCount = 40;
    private static final long DEFAULT_RETRY_DELAY = 500;
    private int retryCount = 0 ;
    private int playState = -100;
    /**
     * Guards against posting retryRunnable more than once when several errors arrive before the
     * pending retry has run.
     */
    private boolean retryScheduled;

    public static void initialize(Context context) {
        // Registers this class under id 101 and makes it the default, so the registry resolves
        // this player unless told otherwise.
        ServiceRegistry.addConfig(new ServiceConfig(101, LiveIjkPlayer.class.getName(), "LiveNewIjkPlayer"));
        ServiceRegistry.setDefault(101);

        ModuleInitializer.init(context);
        //配置是否使用DNS
        useDns = LiveConfig.getBoolean(context, "live_ijk_use_dns", true);
        // With the "live_ijk_use_dns" flag on (the default is true), the resolver is started and
        // given the stream host to resolve in advance.
        if (useDns) {
            DnsPreResolver.getInstance().init(ObjectStore.getContext(), ObjectStore.getContext().getCacheDir().getAbsolutePath());
            DnsPreResolver.getInstance().start();
            List<String> dns = new ArrayList<String>();
            dns.add("stream.example");
            DnsPreResolver.getInstance().setHosts(dns);
        }
    }


    public LiveIjkPlayer() {
        super();
        // Building the player in the constructor means player is set before any other method runs.
        createPlayer();
    }

    protected LiveMediaPlayer createPlayer() {
        Logger.debug(logTag, "createPlayer------------");
        // The reporter gets this object as its listener, so whatever it reports is sent back into
        // the event stream through onReport.
        playerEventListener = new PlayEventReporter(this);
        player = new LiveMediaPlayer(ObjectStore.getContext());
        player.setPlayerListener(new MediaPlayerListener() {

            @Override
            public void onStateChanged(@NonNull int state) {
                Logger.debug(logTag, "onStateChanged " + state);
                // On state 4 from the underlying player, playback begins at once, with no separate
                // call from the caller.
                if (state == 4) {
                    player.play();
                }
            }

            @Override
            public void onBufferingStart() {
                Logger.debug(logTag, "onBufferingStart----");
                submitPlayerEvent(-99010, null);
                playerEventListener.onPlayerEvent(-99010, null);
            }

            @Override
            public void onBufferingEnd() {
                Logger.debug(logTag, "onBufferingEnd----");
                submitPlayerEvent(-99011, null);
                playerEventListener.onPlayerEvent(-99011, null);
            }

            @Override
            public void onRenderStart() {
                submitPlayerEvent(-99015, null);
                playerEventListener.onPlayerEvent(-99015, null);
            }

            @Override
            public void onVideoSizeChanged(int width, int height, int sarNum, float sarDen) {
                Logger.debug(logTag, "onVideoSizeChanged " + width + " height " + height);
                // The size is kept in fields and also sent with event -99017 as int_arg1 (width)
                // and int_arg2 (height).
                videoWidth = width;
                videoHeight = height;
                Bundle bundle = BundleFactory.obtain();
                bundle.putInt("int_arg1", width);
                bundle.putInt("int_arg2", height);
                submitPlayerEvent(-99017, bundle);
            }

            @Override
            public void onPositionUpdate(long pos) {

            }

            @Override
            public void onProgress(long allDuration, long time) {

            }

            @Override
            public void onLinksUpdate(List<String> links) {

            }

            @Override
            public void onSpeedUpdate(long dltSpeed) {

            }

            @Override
            public void onError(Exception ex) {
                // ex may be null; in that case the error bundle is sent without an "errMsg" entry.
                Logger.debug(logTag, "onError " + ex + "  mTryCount " + retryCount);
                // Reload after a delay until the retry limit is exceeded, then report the error
                if (retryCount > maxRetryCount) {
                    // Trace: retryCount goes up only when a reload runs, so after the 41st reload
                    // sets it to 41, the next error finds 41 > 40 and reports -88011 to both the
                    // reporter and the base class.
                    Bundle bundle = BundleFactory.obtain();
                    if(ex != null){
                        bundle.putString("errMsg", ex.getMessage());
                    }
                    playerEventListener.onPlayerEvent(-88011, bundle);
                    submitErrorEvent(-88011, bundle);
                } else {
                    // Errors that arrive while a retry is pending are absorbed and do not add
                    // extra reloads.
                    if (!retryScheduled) {
                        retryScheduled = true;
                        handler.postDelayed(retryRunnable, DEFAULT_RETRY_DELAY);
                    }
                }
            }

            @Override
            public void onStreamSwitched(int stream, int currentSelectID, boolean isScuess) {

            }

            @Override
            public void onExtraInfo(Map<String, Object> extraInfo) {

            }
        });

        player.setInfoListener(new MediaInfoListener() {
            @Override
            public void onInfo(int what, Object extra) {
                // Info codes 100 and 243 both carry the extra as "play_sei_info" and are raised as
                // events -200 and -201; all other codes are ignored. The cast fails for a non-null
                // extra that is not Serializable.
                if (what == 100) {
                    Bundle bundle = BundleFactory.obtain();
                    bundle.putSerializable("play_sei_info", (Serializable) extra);
                    submitPlayerEvent(-200, bundle);
                }else if(what == 243){
                    Bundle bundle = BundleFactory.obtain();
                    bundle.putSerializable("play_sei_info", (Serializable) extra);
                    submitPlayerEvent(-201, bundle);
                }
            }

            @Override
            public void onEvent(int what, int arg1, Object extra) {
            }
        });
        return player;
    }

    private Runnable retryRunnable = new Runnable() {
        @Override
        public void run() {
            if (player != null) {
                // The flag is cleared before reload, so an error caused by this reload can
                // schedule the next attempt.
                retryScheduled = false;
                retryCount++;
                Logger.debug(logTag, " try count " + retryCount);
                player.reload();
            }
        }
    };

    @Override
    public void setDataSource(DataSource dataSource) {
        // dataSource must not be null. It is kept so that start can later switch to the same URL.
        Logger.debug(logTag, "setDataSource------------" + dataSource.getData());
        MediaSource mediaDataSourceWrapper = new MediaSource();
        mediaDataSourceWrapper.setUrl(dataSource.getData());
        player.setDataSource(mediaDataSourceWrapper);
        this.dataSource = dataSource;

        Bundle bundle = BundleFactory.obtain();
        bundle.putString("playType", "new_ijk_player");
        bundle.putBoolean("isUseDns", useDns);
        // The bundle sent with event -99001 to both listeners records the player type, the DNS
        // setting and the source itself.
        bundle.putSerializable("serializable_data", dataSource);
        playerEventListener.onPlayerEvent(-99001, bundle);
        submitPlayerEvent(-99001, bundle);
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {

    }

    @Override
    public void setSpeed(int speed) {

    }

    @Override
    public void setDisplay(SurfaceHolder surfaceHolder) {
        Logger.debug(logTag, "setDisplay------------");
        if (isPlayerCreated()){
            player.setDisplay(surfaceHolder);
            submitPlayerEvent(-99003, null);
        }
    }

    @Override
    public void setSurface(Surface surface) {
        Logger.debug(logTag, "setSurface------------");
        // Unlike setDisplay, any exception from attaching the surface is caught and printed, so
        // the caller never sees it.
        try {
            if (isPlayerCreated()) {
                player.setSurface(surface);
                submitPlayerEvent(-99003, null);
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public int getCurrentPosition() {
        return 0;
    }

    @Override
    public int getDuration() {
        return 0;
    }

    @Override
    public boolean isPlaying() {
        return player.isPlaying();
    }

    @Override
    public void resume() {

    }

    @Override
    public void reset() {

    }

    @Override
    public void pause() {

    }

    @Override
    public void start(int msc) {
        Logger.debug(logTag, "start msc " + msc + " state " + getState());
        if (isPlayerCreated()){
            // Calling start again while in state 3 switches to the stored URL instead of preparing
            // again, because the check below does not include state 3.
            if (getState()  == 3) {
                Logger.debug(logTag, "switchUrl------- ");
                player.switchUrl(dataSource.getData());
            }
        }
        // States 2, 4, 5 and 6 prepare only when the player exists, while -2, the state destroy
        // sets, prepares without that check. For example, start after destroy moves from -2 to 3
        // and prepares again.
        if(((isPlayerCreated() &&(getState()  == 2
                || getState()  == 5 || getState() == 4
                || getState() == 6)) || getState() == -2 )){
            updateState(3);
            Logger.debug(logTag, "prepare------- ");
            player.prepare();
            submitPlayerEvent(-99004, null);
            playerEventListener.onPlayerEvent(-99004, null);
        }
        playState = 3;
    }

    @Override
    public void stop() {
        Logger.debug(logTag, "stop------------");
        if (isPlayerCreated()) {
            player.stop();
            // Cancelling the pending retry and resetting the counter gives the next start a full
            // retry budget and stops a late reload after stopping.
            handler.removeCallbacks(retryRunnable);
            retryScheduled = false;
            retryCount = 0;
            updateState(5);
            submitPlayerEvent(-99007, null);
            playerEventListener.onPlayerEvent(-99007, null);
        }
        playState = 5;
    }

    @Override
    public void destroy() {
        Logger.debug(logTag, "destroy------------");
        if (isPlayerCreated()) {
            // The player is stopped but kept, and the state is set to -2, so a later start can
            // prepare it again.
            handler.removeCallbacks(retryRunnable);
            retryScheduled = false;
            retryCount = 0;
            updateState(-2);
            player.stop();
            submitPlayerEvent(-99009, null);
            playerEventListener.onPlayerEvent(-99009, null);
        }
    }

    @Override
    public void onReport(int eventCode, Bundle bundle) {
        // Events from the reporter go into the same event stream the player's own events use.
        submitPlayerEvent(eventCode, bundle);
    }
    boolean isPlayerCreated() {
        return player != null;
    }
}
