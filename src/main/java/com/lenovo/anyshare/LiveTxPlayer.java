/*
 * Wraps a live-streaming SDK player behind the BasePlayer interface. Commands such as start,
 * pause, resume, stop and destroy act only from certain states read through getState(); each one
 * that acts calls updateState and emits a matching code through submitPlayerEvent and through the
 * PlayEventReporter. SDK callbacks arrive in the listener installed by the constructor, which maps
 * SDK codes to player codes and uses network-status bundles to drive video-size events and surface
 * sizing. Screen metrics come from initialize, and surface sizing also depends on the data
 * source's orientation extra.
 */
package com.lenovo.anyshare;

import android.content.Context;
import android.os.Bundle;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.kk.taurus.playerbase.entity.DataSource;
import com.tencent.rtmp.ITXLivePlayListener;
import com.tencent.rtmp.TXLivePlayConfig;
import com.tencent.rtmp.TXLivePlayer;
import com.talnero.core.lang.ObjectStore;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

public class LiveTxPlayer extends BasePlayer
        implements PlayEventReporter.ReportListener {


    /**
     * Screen size in pixels and the combined status-bar and navigation-bar height, filled only by
     * initialize; until it runs they stay 0, so every surface size computed from them is 0 as
     * well.
     */
    public static int screenWidth;
    static int screenHeight;
    private static int extraHeight;


    private String tag = "LiveTXPlayer";

    public  TXLivePlayer player;
    private PlayEventReporter eventListener;
    private int videoHeight;
    private int videoWidth;

    private int renderWidth;
    private int renderHeight;
    /**
     * Current source, set by setDataSource and read by start and isLandscapeMode; start calls
     * getData() on it, so setDataSource must have run before start.
     */
    private DataSource dataSource;

    /**
     * Written after every state command whatever the outcome; the state the commands actually
     * check is the one kept through updateState and getState.
     */
    private int playerState = -100;


    TXLivePlayConfig playConfig = new TXLivePlayConfig();


    public LiveTxPlayer() {


        Logger.debug(tag," new  LiveTXPlayer  ----");
        // State 2 is recorded first, and 2 is one of the states from which the first start()
        // begins playback.
        playerState = 2;
        updateState(playerState);

        eventListener = new PlayEventReporter(this);
        player = new TXLivePlayer(ObjectStore.getContext());



        // With auto adjust on and both bounds set to 1, the cache time is held at that single
        // value.
        playConfig.setAutoAdjustCacheTime(true);
        playConfig.setMinAutoAdjustCacheTime(1);
        playConfig.setMaxAutoAdjustCacheTime(1);
        playConfig.setEnableMessage(true);

        player.setConfig(playConfig);
        player.setRenderMode(0);


        // Every SDK callback enters here; most handled codes go to both eventListener and
        // submitPlayerEvent, but a few reach only one of them.
        player.setPlayListener(new ITXLivePlayListener() {
            @Override
            public void onPlayEvent(int event, Bundle bundle) {

                Logger.debug(tag,"onPlayEvent i " + event);

                switch (event) {
                    case -2301:

                        // Each error case puts a readable name under errMsg and sends the same
                        // bundle with code -88011 to both receivers.
                        Bundle disconnectError = BundleFactory.obtain();
                        disconnectError.putString("errMsg", "PLAY_ERR_NET_DISCONNECT");
                        eventListener.onPlayerEvent(-88011, disconnectError);

                        submitErrorEvent(-88011, disconnectError);
                        // try to reconnect
                        startDefault();

                        break;

                    case 2001:
                    case 2002:
                        break;

                    case 2003:
                        submitPlayerEvent(-99015, null);
                        eventListener.onPlayerEvent(-99015, null);

                        break;

                    case 2004:
                        submitPlayerEvent(-99011, null);
                        eventListener.onPlayerEvent(-99011, null);

                        break;

                    case 2006:
                        submitPlayerEvent(-99016, null);
                        eventListener.onPlayerEvent(-99016, null);

                        break;

                    case 2007:
                        submitPlayerEvent(-99010, null);
                        eventListener.onPlayerEvent(-99010, null);

                        break;

                    // Unlike the cases above, this code reaches submitPlayerEvent only; the
                    // reporter is not told.
                    case 2015:
                        submitPlayerEvent(-99015, null);

                        break;

                    case 2101:
                        Bundle videoDecodeError = BundleFactory.obtain();
                        videoDecodeError.putString("errMsg", "PLAY_WARNING_VIDEO_DECODE_FAIL");
                        eventListener.onPlayerEvent(-88011, videoDecodeError);
                        submitErrorEvent(-88011, videoDecodeError);

                        break;

                    case 2102:
                        Bundle audioDecodeError = BundleFactory.obtain();
                        audioDecodeError.putString("errMsg", "PLAY_WARNING_AUDIO_DECODE_FAIL");
                        eventListener.onPlayerEvent(-88011, audioDecodeError);
                        submitErrorEvent(-88011, audioDecodeError);

                        break;

                    case 2104:
                        Bundle dataLagError = BundleFactory.obtain();
                        dataLagError.putString("errMsg", "PLAY_WARNING_RECV_DATA_LAG");
                        eventListener.onPlayerEvent(-88011, dataLagError);
                        submitErrorEvent(-88011, dataLagError);

                        break;

                    case 3001:
                        Bundle dnsError = BundleFactory.obtain();
                        dnsError.putString("errMsg", "PLAY_WARNING_DNS_FAIL");
                        eventListener.onPlayerEvent(-88011, dnsError);
                        submitErrorEvent(-88011, dnsError);

                        break;
                    case 2012:
                        // message embedded in the stream
                        try {
                            // The payload bytes are decoded as UTF-8 and passed on as a String
                            // under play_sei_info with code -200; an encoding failure is only
                            // printed and nothing is sent.
                            String sendInfo=new String(bundle.getByteArray("EVT_GET_MSG"), "UTF-8");
                            Bundle seiInfo = BundleFactory.obtain();
                            seiInfo.putSerializable("play_sei_info",sendInfo);
                            eventListener.onPlayerEvent(-200, seiInfo);

                            submitPlayerEvent(-200,seiInfo);

                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }

                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onNetStatus(Bundle bundle) {

                String STATUS_NET_SPEED = "NET_SPEED";
                String STATUS_VIDEO_CACHE = "VIDEO_CACHE";
                String STATUS_AUDIO_CACHE  = "AUDIO_CACHE";

                String STATUS_SERVER_IP = "SERVER_IP";
                String STATUS_CPU_USAGE = "CPU_USAGE";

                Logger.debug(tag,"onNetStatus " + bundle.toString());
                // The raw status bundle always goes to the reporter as 9001, before any filtering.
                eventListener.onPlayerEvent(9001, bundle);

                int width=bundle.getInt("VIDEO_WIDTH");
                int height=bundle.getInt("VIDEO_HEIGHT");
                int fps=bundle.getInt("VIDEO_FPS");
                int vbr=bundle.getInt("VIDEO_BITRATE");
                int abr=bundle.getInt("AUDIO_BITRATE");

                String serverIp=bundle.getString(STATUS_SERVER_IP);
                String cpuUsage= bundle.getString(STATUS_CPU_USAGE);

                int netSpeedInt= bundle.getInt(STATUS_NET_SPEED);
                int videoCacheSize=bundle.getInt(STATUS_VIDEO_CACHE);
                int audioCacheSize= bundle.getInt(STATUS_AUDIO_CACHE);

                Logger.debug(tag,"cpuUsage  "+cpuUsage +" netSpeed  "+netSpeedInt + "videoCacheSize  "+videoCacheSize + " audioCacheSize "+audioCacheSize + " serviceIp "+serverIp);

                Bundle summary = BundleFactory.obtain();

                // A zero frame rate skips the summary event 900, but the size check below still
                // runs.
                if(fps!=0) {
                    summary.putInt("fps", fps);
                    summary.putInt("videoBitrate", vbr);
                    summary.putInt("audioBitrate", abr);
                    summary.putInt("videoW", width);
                    summary.putInt("videoH", height);

                    summary.putString("cpuUsage",cpuUsage);
                    summary.putInt("netSpeed",netSpeedInt);
                    summary.putInt("videoCacheSize",videoCacheSize);
                    summary.putInt("audioCacheSize",audioCacheSize);
                    summary.putString("serviceIp",serverIp);

                    eventListener.onPlayerEvent(900, summary);
                }

                // Only a change in reported width or height continues; the new size is stored
                // before the zero check, so a zero height is remembered and repeated zero reports
                // stop at this equality test.
                if (height == videoHeight && width == videoWidth) {
                    //no resolution changed
                    return ;
                }

                videoHeight = height;
                videoWidth = width;

                if (videoHeight == 0) {

                    return;
                }

                // mainly for landscape
                if (isLandscapeMode()) {
                    // In landscape the render height follows the video's aspect ratio at full
                    // screen width: a 1920x1080 stream on a 1080-pixel-wide screen gives scale
                    // 0.5625, renderHeight 607 after truncation and renderWidth 1080. Command -500
                    // reuses these values in its portrait branch.
                    float scale = (float) videoHeight / (float) videoWidth;
                    Logger.debug(tag, "scale  " + scale);
                    renderHeight = (int) (screenWidth * scale);
                    renderWidth = screenWidth;

                    player.setSurfaceSize(renderWidth, renderHeight );

                    Bundle videoSize = BundleFactory.obtain();
                    videoSize.putInt("int_arg1", videoWidth);
                    videoSize.putInt("int_arg2", videoHeight);

                    submitPlayerEvent(-99017, videoSize);

                }else {
                    // Outside landscape the surface size is left as set elsewhere; only the new
                    // video size is reported.
                    Bundle videoSize = BundleFactory.obtain();
                    videoSize.putInt("int_arg1", videoWidth);
                    videoSize.putInt("int_arg2", videoHeight);

                    submitPlayerEvent(-99017, videoSize);
                }
            }
        });


    }

    /**
     * Registers this class under id 300 as the default, initializes modules and caches screen
     * metrics; it must run before playback so the static sizes used by setSurface and
     * onPlayerCommand are set.
     */
    public static void initialize(Context context){



        ServiceRegistry.addConfig(new ServiceConfig(300,LiveTxPlayer.class.getName(),"liveTXPlayer"));
        ServiceRegistry.setDefault(300);

        ModuleInitializer.init(context);

        screenWidth = DensityUtils.getScreenWidth();
        screenHeight = DensityUtils.getScreenHeight();

        extraHeight = DensityUtils.getStatusBarHeight() + DensityUtils.getNavigationBarHeight();
    }

    @Override
    public void onPlayerCommand(int code, Bundle bundle) {
        super.onPlayerCommand(code, bundle);

        // Commands go to the base class first, then the codes below are handled here; any other
        // code is ignored.
        switch (code) {

            case -700:
                // Without a bundle the surface fills the screen plus the status and navigation
                // bars; with one, each missing key falls back to that same value.
                if(bundle == null){
                    player.setSurfaceSize(screenWidth,screenHeight+ extraHeight);

                }else {
                    int width = bundle.getInt("width", screenWidth);
                    int height = bundle.getInt("height", screenHeight + extraHeight);

                    player.setSurfaceSize(width, height);
                }

                break;

            case -500:

                // This command needs a non-null bundle. A true flag swaps the screen sizes; false
                // uses the size last computed in onNetStatus, which is 0x0 if no landscape size
                // change has been seen.
                if(bundle.getBoolean("orientation")){

                    // landscape
                    player.setSurfaceSize(screenHeight,screenWidth);

                }else {

                    // portrait
                    player.setSurfaceSize(renderWidth,renderHeight);

                }

                break;



            case -600:
                if(eventListener != null) {
                    // The command is echoed to the reporter as an event with the same code.
                    eventListener.onPlayerEvent(-600, null);
                }

                break;


        }


    }


    @Override
    public void onReport(int code, Bundle bundle) {

        // The reporter was created with this instance as its listener, so codes it reports come
        // back here and go on to submitPlayerEvent unchanged.
        submitPlayerEvent(code, bundle);
    }

    @Override
    public void onStateChanged(int state) {

    }

    @Override
    public void setDataSource(DataSource dataSource) {

        Logger.debug(tag,"setDataSource----" + dataSource.getData());

        // A repeated URL returns before anything is stored, so a new DataSource with the same URL
        // but different extras does not replace the old one.
        if(dataSource.getData().equals(lastDataUrl)) {
            // same source already set
            return;
        }
        lastDataUrl = dataSource.getData();

        this.dataSource = dataSource;

        Bundle event = BundleFactory.obtain();
        // The source is sent with code -99001 and the type tag tx_player to both receivers.
        event.putSerializable("serializable_data", dataSource);

        event.putString("playType","tx_player");

        eventListener.onPlayerEvent(-99001, event);
        submitPlayerEvent(-99001, event);
    }

    @Override
    public void setDisplay(SurfaceHolder surfaceHolder) {

        setSurface(surfaceHolder.getSurface());
    }

    @Override
    public void setSurface(Surface surface) {


        Logger.debug(tag,"setSurface----");

        try {
            if (hasPlayer()) {

                // In portrait the surface is sized to the whole screen including the bars; in
                // landscape onNetStatus sizes it instead.
                if(!isLandscapeMode()) {
                    player.setSurfaceSize(screenWidth, screenHeight + extraHeight);
                }

                // Any player view is cleared before the surface is bound; exceptions are printed
                // and swallowed, so no -99003 event is sent when binding fails.
                player.setPlayerView(null);
                player.setSurface(surface);

                submitPlayerEvent(-99003, null);
            }
        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    boolean hasPlayer() {
        return player != null;
    }

    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        if (hasPlayer()) {
            // Only leftVolume is used, scaled to the SDK's 0-100 integer range: 0.7 becomes 70
            // and 1.0 becomes 100.
            player.setVolume((int) (leftVolume * 100));
        }
    }

    @Override
    public boolean isPlaying() {
        // Unlike the other methods there is no hasPlayer check here.
        return player.isPlaying();
    }

    @Override
    public int getCurrentPosition() {
        // No position or duration is reported for live playback; both always return 0.
        return 0;
    }

    @Override
    public int getDuration() {
        return 0;
    }

    public void startDefault(){

        // Also called by the disconnect handler to retry with the current source.
        start(0);
    }

    @Override
    public void start(int msc) {

        Logger.debug(tag,"start msc " + msc + " state "+getState());


        // While state is 3 the stream is switched to the current URL and nothing else runs,
        // because 3 is not in the set below.
        if (hasPlayer() && getState() == 3) {
            player.switchStream(dataSource.getData());
        }

        // Playback starts from states 2, 5, 4 or 6 when a player exists, and from state -2, which
        // destroy sets, so a destroyed player can be started again.
        if (hasPlayer() && (getState() == 2
                || getState() == 5
                || getState() == 4
                || getState() == 6)
                || getState() == -2) {


            boolean started = false;
            if (dataSource.getData().contains(".flv")) {
                player.startPlay(dataSource.getData(), 1);
                started = true;
            }

            if (dataSource.getData().contains("rtmp://")) {
                player.startPlay(dataSource.getData(), 0);
                started = true;
            }

            // hls
            if (dataSource.getData().contains(".m3u8")) {
                player.startPlay(dataSource.getData(), 3);
                started = true;
            }
            if (started) {
                updateState(3);
                submitPlayerEvent(-99004, null);

                eventListener.onPlayerEvent(-99004, null);
            }

        }
        // Set to 3 even when nothing started.
        playerState = 3;
    }

    @Override
    public void pause() {

        Logger.debug(tag,"pause");
        try {

            int s = getState();
            // Pause is refused from states -2, -1, 0, 1, 4 and 5, so a second pause in a row does
            // nothing.
            if (hasPlayer() && s != -2
                    && s != -1
                    && s != 0
                    && s != 1
                    && s != 4
                    && s != 5) {


                player.pause();
                updateState(4);
                submitPlayerEvent(-99005, null);

                eventListener.onPlayerEvent(-99005, null);

            }
        } catch (Exception e) {

            e.printStackTrace();
        }

        playerState = 4;
    }

    @Override
    public void resume() {

        Logger.debug(tag,"resume--------");
        try {

            // Only a paused player (state 4) resumes.
            if (hasPlayer() && getState() == 4) {

                player.resume();
                updateState(3);
                submitPlayerEvent(-99006, null);

                eventListener.onPlayerEvent(-99006, null);

            }
        } catch (Exception e) {

            e.printStackTrace();
        }

        playerState = 3;
    }

    @Override
    public void stop() {

        Logger.debug(tag,"stop--------");
        // Stop acts from states 2, 3, 4 or 6 and moves to state 5, from which start can begin
        // playback again.
        if (hasPlayer() && (getState() == 2 || getState() == 3 || getState() == 4 || getState() == 6)) {
            player.stopPlay(false);
            updateState(5);
            submitPlayerEvent(-99007, null);
            eventListener.onPlayerEvent(-99007, null);
        }
        playerState = 5;
    }

    @Override
    public void reset() {

        Logger.debug(tag,"reset -------");
    }


    /**
     * Last URL accepted by setDataSource; nothing clears it, so after destroy the same URL is
     * still skipped.
     */
    private String lastDataUrl;

    @Override
    public void destroy() {

        Logger.debug(tag,"destroy--------");
        if (hasPlayer()) {
            // State -2 is set before stopping; start() accepts it, while pause, resume and stop do
            // not act on it.
            updateState(-2);
            player.stopPlay(true);
            submitPlayerEvent(-99009, null);
            eventListener.onPlayerEvent(-99009, null);

        }
    }

    private boolean isLandscapeMode(){

        // Landscape only when the source's extras map has orientation equal to landscape; no
        // source, no map or any other value counts as portrait.
        if(dataSource!= null) {

            HashMap<String, String> map = dataSource.getExtra();
            if (map != null) {
                String orientation = map.get("orientation");
                Logger.debug(tag," orientation " + orientation);
                if ("landscape".equals(orientation)) {
                    return true;
                } else {

                    return false;
                }
            }
        }

        return false;

    }

}
