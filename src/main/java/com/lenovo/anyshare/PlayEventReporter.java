/*
 * Collects playback metrics from player events and hands them to a ReportListener as a string map.
 * Reports go out when a data source is set, on the first frame, every 60 seconds while reporting
 * is active, and when playback ends or the room closes. onPlayerEvent updates the shared PlayEvent
 * record and timing fields. reportEvent turns them into the map, derives durations since the
 * previous report, schedules the next periodic run on the main-thread handler and clears the
 * per-interval lists. stopReporting cancels the schedule and marks the interval clock as unset, so
 * the next report carries no durations.
 */
package com.lenovo.anyshare;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.annotations.SerializedName;
import com.kk.taurus.playerbase.entity.DataSource;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayEventReporter implements PlayerStopListener, Runnable {
    private String logTag = "PlayEventHandler";
    private PlayEvent playEvent;
    public ReportListener reportListener;

    /**
     * Set by event -99004; first-frame latency is measured from it.
     */
    public long startTime;
    public long setDataSourceTime;
    /**
     * Stall time accumulated in the current interval. It is subtracted from the playing duration
     * and reset by each report that derives durations and by event -99001.
     */
    public long totalRebufferTime;
    /**
     * Start of the latest buffering stall, set by -99010 and read by -99011.
     */
    public long bufferStartTime;
    public long pausedTime;
    /**
     * Wall-clock time of the first frame. It is -1 after finishPlayback, which makes both the
     * playing-duration block and the pause measurement skip.
     */
    public long playStartTime;

    /**
     * Static, so every reporter shares one main-looper handler; removeCallbacks(this) cancels only
     * this instance's runnable.
     */
    static Handler handler = new Handler(Looper.getMainLooper());
    /**
     * 0 before the first report and -1 after stopReporting. Durations are derived only while it is
     * positive.
     */
    private long lastReportTime;

    /**
     * The nested info objects are created up front so events can write them and reportEvent can
     * serialize them without null checks.
     */
    public PlayEventReporter(ReportListener reportListener) {
        this.reportListener = reportListener;
        this.playEvent = new PlayEvent();
        playEvent.extras = new PlayerInfo();
        playEvent.item = new RoomInfo();
        playEvent.netStatus = new NetStatusInfo();
    }

    /**
     * Builds and sends one report, then starts a fresh interval. Example: previous report at
     * 10,000 ms, first frame at 12,000, now 70,000, with 3,000 ms of stalls. Then videoDuration =
     * 60,000, and because the first frame came after the last report, playingDuration = 70,000 −
     * 12,000 − 3,000 = 55,000.
     */
    @SuppressLint("RestrictedApi")
    public void reportEvent() {
        Logger.debug(logTag, "reportEvent mPlayEvent " + playEvent.toString());
        if (lastReportTime > 0) {
            playEvent.videoDuration = (System.currentTimeMillis() - lastReportTime);

            if (playStartTime > 0) {
                // If the first frame fell inside this interval, measure from it and clamp at zero.
                // Otherwise playback covered the whole interval, so measure from the previous
                // report.
                if (playStartTime > lastReportTime) {
                    playEvent.playingDuration = (System.currentTimeMillis() - playStartTime - totalRebufferTime);
                    if (playEvent.playingDuration < 0) playEvent.playingDuration = 0;
                } else {
                    playEvent.playingDuration = (System.currentTimeMillis() - lastReportTime - totalRebufferTime);
                }
            }
            totalRebufferTime = 0;
        }

        // Stamped before scheduling so the next run measures exactly the interval that starts now.
        lastReportTime = System.currentTimeMillis();
        // Removing first keeps at most one pending periodic run per instance, even when reports
        // are also triggered directly by events.
        handler.removeCallbacks(this);
        handler.postDelayed(this, 1000 * 60);
        Bundle bundle = BundleFactory.obtain();
        Map<String, String> reportMap = new HashMap<>();
        reportMap.put("qzav_status", String.valueOf(playEvent.status));
        reportMap.put("qzav_first_frame_render", String.valueOf(playEvent.firstFrameRender));
        reportMap.put("qzav_rebuffering_array", playEvent.rebufferingArray.toString());
        reportMap.put("qzav_playing_duration", String.valueOf(playEvent.playingDuration));
        // Quality and error message are put in as they are and stay null until a 900 or -88011
        // event sets them.
        reportMap.put("qzav_quality", playEvent.quality);
        reportMap.put("qzav_error_msg", playEvent.errorMsg);
        reportMap.put("qzav_rtc_starttime", String.valueOf(playEvent.rtcStartTime));
        reportMap.put("qzav_rtc_endtime", String.valueOf(playEvent.rtcEndTime));
        reportMap.put("qzav_rtc_playback_delay", String.valueOf(playEvent.rtcPlaybackDelay.toString()));
        reportMap.put("qzav_extras", ImageListJson.toJson(playEvent.extras));
        reportMap.put("qzav_video_duration", String.valueOf(playEvent.videoDuration));
        reportMap.put("qzav_item", ImageListJson.toJson(playEvent.item));
        reportMap.put("net_status", ImageListJson.toJson(playEvent.netStatus));
        // The one map is stored under both keys, and the listener receives it with event code
        // -300.
        bundle.putSerializable("play_event_report", (Serializable) reportMap);
        bundle.putSerializable("play_event_metis_report", (Serializable) reportMap);
        reportListener.onReport(-300, bundle);

        // Only per-interval data is cleared after sending. Status, error message, quality and the
        // info objects carry over into later reports.
        playEvent.rebufferingArray.clear();
        playEvent.rtcPlaybackDelay.clear();
        playEvent.playingDuration = 0;
        playEvent.videoDuration = 0;
    }

    @Override
    public void run() {
        reportEvent();
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            case -99005:
                playEvent.status = 6;
                break;
            case -99001:
                // A new data source restarts stall accounting and clears any closed marker left by
                // -600, then copies room fields from the source's extras.
                totalRebufferTime = 0;
                playEvent.extras.playerType = bundle.getString("playType");
                playEvent.extras.useDns = bundle.getBoolean("isUseDns");
                playEvent.item.liveStatus = "";
                DataSource dataSource = (DataSource) bundle.getSerializable("serializable_data");
                if (dataSource == null) {
                    // Without a data source the case ends here, so no timestamp is taken and no
                    // initial report is posted.
                    return;
                }
                HashMap<String, String> extra = dataSource.getExtra();
                if (extra != null) {
                    playEvent.item.roomId = extra.get("room_id");
                    playEvent.item.subscriptionId = extra.get("subscription_id");
                    playEvent.item.orientation = extra.get("orientation");
                    playEvent.item.streamSid = extra.get("stream_sid");
                    playEvent.item.actionType = extra.get("action_type");
                    playEvent.item.streamId = extra.get("stream_id");
                    playEvent.item.url = extra.get("url");
                    playEvent.item.itemType = extra.get("item_type");
                    playEvent.item.playTrigger = extra.get("play_trigger");
                    playEvent.item.hostName = extra.get("host_name");
                }

                setDataSourceTime = System.currentTimeMillis();
                // Posts the report instead of calling it, so it runs on the main looper after this
                // event returns.
                handler.post(this);
                break;
            case -99004:
                playEvent.rtcStartTime = System.currentTimeMillis();
                playEvent.status = 5;
                startTime = System.currentTimeMillis();
                break;
            case -99015:
                playEvent.status = 40;
                playStartTime = System.currentTimeMillis();
                // Relies on -99004 having set startTime earlier; the latency is the gap between
                // the two events.
                playEvent.firstFrameRender = System.currentTimeMillis() - startTime;
                handler.post(this);
                break;
            case -99006:
                playEvent.status = 40;
                break;
            case -99016:
                playEvent.status = 8;
                // Skipped before the first frame and after finishPlayback has set playStartTime to
                // -1.
                if (playStartTime > 0) {
                    pausedTime = (System.currentTimeMillis() - playStartTime);
                }
                break;
            case -99010:
                bufferStartTime = System.currentTimeMillis();
                break;
            case -99011:
                // Counts a stall only if a stall start was seen. Each stall length goes into the
                // interval list and into the total subtracted from playing time. For example, a
                // stall from 5,000 to 5,800 adds 800 to both.
                if (bufferStartTime > 0) {
                    long bufferTime = (System.currentTimeMillis() - bufferStartTime);
                    totalRebufferTime += bufferTime;
                    playEvent.rebufferingArray.add((int) bufferTime);
                }
                break;
            case -99007:
                playEvent.status = 7;
                playEvent.rtcEndTime = System.currentTimeMillis();
                finishPlayback();
                break;
            case -99009:
                // Stops periodic reports without sending a final one.
                stopReporting();
                break;
            case 900:
                playEvent.extras.fps = bundle.getInt("fps");
                playEvent.extras.bitrate = bundle.getInt("videoBitrate");
                int audioBit = bundle.getInt("audioBitrate");
                int videoW = bundle.getInt("videoW");
                int videoH = bundle.getInt("videoH");
                // Quality is the frame size written as width x height, for example 1280x720.
                playEvent.quality = videoW + "x" + videoH;
                String cpuUsage = bundle.getString("cpuUsage");
                int netSpeed = bundle.getInt("netSpeed");
                int videoCacheSize = bundle.getInt("videoCacheSize");
                int audioCacheSize = bundle.getInt("audioCacheSize");
                String serviceIp = bundle.getString("serviceIp");
                playEvent.extras.cpuUsage = cpuUsage;
                playEvent.extras.tcpSpeed = netSpeed;
                playEvent.extras.videoCacheSize = videoCacheSize;
                playEvent.extras.audioCacheSize = audioCacheSize;
                playEvent.extras.serviceIp = serviceIp;
                break;
            case -600:
                playEvent.item.liveStatus = "closed";
                // Sends a last report marked closed. Because reportEvent reschedules itself,
                // stopReporting must follow to cancel that pending run.
                reportEvent();
                stopReporting();
                break;
            case -88011:
                if (bundle != null) {
                    String err = bundle.getString("errMsg");
                    // Errors accumulate across reports as a comma-terminated list, so a then b
                    // gives "a,b,". A null errMsg is appended as the text null.
                    playEvent.errorMsg = (playEvent.errorMsg == null ? "" : playEvent.errorMsg) + err + ",";
                    playEvent.status = 10;
                }
                break;
            case -200:
                parseSeiInfo(bundle);
                break;
            case 9001: {
                if (bundle != null) {
                    // An exception stops the copy partway. Fields already assigned keep their new
                    // values and the rest keep their previous ones.
                    try {
                        playEvent.netStatus.serverIp = bundle.getString("SERVER_IP");
                        playEvent.netStatus.audioBitrate = bundle.getInt("AUDIO_BITRATE");
                        playEvent.netStatus.audioCache = bundle.getInt("AUDIO_CACHE");
                        playEvent.netStatus.audioCacheThreshold = bundle.getFloat("AUDIO_CACHE_THRESHOLD");
                        playEvent.netStatus.audioPlayInfo = bundle.getString("AUDIO_PLAY_INFO");
                        playEvent.netStatus.avPlayInterval = bundle.getInt("AV_PLAY_INTERVAL");
                        playEvent.netStatus.cpuUsage = bundle.getString("CPU_USAGE");
                        playEvent.netStatus.avRecvInterval = bundle.getInt("AV_RECV_INTERVAL");
                        playEvent.netStatus.netJitter = bundle.getInt("NET_JITTER");
                        playEvent.netStatus.videoDecCacheSize = bundle.getInt("V_DEC_CACHE_SIZE");
                        playEvent.netStatus.netSpeed = bundle.getInt("NET_SPEED");
                        playEvent.netStatus.vSumCacheSize = bundle.getInt("V_SUM_CACHE_SIZE");
                        playEvent.netStatus.videoFps = bundle.getInt("VIDEO_FPS");
                        playEvent.netStatus.videoGop = bundle.getInt("VIDEO_GOP");
                        playEvent.netStatus.videoCache = bundle.getInt("VIDEO_CACHE");
                        playEvent.netStatus.videoWidth = bundle.getInt("VIDEO_WIDTH");
                        playEvent.netStatus.videoHeight = bundle.getInt("VIDEO_HEIGHT");
                        playEvent.netStatus.videoBitrate = bundle.getInt("VIDEO_BITRATE");
                    } catch (Exception e) {

                    }

                }

            }
            break;
            default:
                break;
        }
    }

    /**
     * Sends the final report, sets playStartTime to -1 so later reports and pause events skip
     * play-time math, then cancels the run that the report rescheduled.
     */
    private void finishPlayback() {
        reportEvent();
        playStartTime = -1L;
        stopReporting();
    }

    /**
     * Mutable record that reportEvent reads. The two lists hold one interval's stall lengths and
     * SEI delay samples and are cleared after each report.
     */
    public class PlayEvent {
        public int status;
        public long firstFrameRender;
        public long playingDuration;
        public List<Integer> rebufferingArray = new ArrayList<>();
        public String quality;
        public String errorMsg;
        public long rtcStartTime;
        public long rtcEndTime;
        public List<Long> rtcPlaybackDelay = new ArrayList<>();
        public PlayerInfo extras;
        public long videoDuration;
        public RoomInfo item;
        public NetStatusInfo netStatus;

        @Override
        public String toString() {
            return "PlayEvent{" +
                    "qzav_status=" + status +
                    ", qzav_first_frame_render=" + firstFrameRender +
                    ", qzav_playing_duration=" + playingDuration +
                    ", qzav_rebuffering_array=" + rebufferingArray +
                    ", qzav_quality='" + quality + '\'' +
                    ", qzav_error_msg='" + errorMsg + '\'' +
                    ", qzav_rtc_starttime=" + rtcStartTime +
                    ", qzav_rtc_endtime=" + rtcEndTime +
                    ", qzav_rtc_playback_delay=" + rtcPlaybackDelay +
                    ", qzav_bitrate=" + extras.bitrate +
                    ", qzav_fps=" + extras.fps +
                    ", qzav_player_type='" + extras.playerType + '\'' +
                    '}';
        }

    }

    /**
     * Filled from event 9001. Its SerializedName values set the JSON keys Gson writes, which match
     * the bundle keys the fields were read from.
     */
    public class NetStatusInfo {
        @SerializedName("SERVER_IP")
        String serverIp;
        @SerializedName("NET_JITTER")
        int netJitter;
        @SerializedName("AUDIO_BITRATE")
        int audioBitrate;
        @SerializedName("V_DEC_CACHE_SIZE")
        int videoDecCacheSize;
        @SerializedName("AUDIO_CACHE")
        int audioCache;
        @SerializedName("AUDIO_CACHE_THRESHOLD")
        float audioCacheThreshold;
        @SerializedName("VIDEO_FPS")
        int videoFps;
        @SerializedName("VIDEO_GOP")
        int videoGop;
        @SerializedName("VIDEO_CACHE")
        int videoCache;
        @SerializedName("VIDEO_WIDTH")
        int videoWidth;
        @SerializedName("VIDEO_HEIGHT")
        int videoHeight;
        @SerializedName("AV_RECV_INTERVAL")
        int avRecvInterval;
        @SerializedName("VIDEO_BITRATE")
        int videoBitrate;
        @SerializedName("AV_PLAY_INTERVAL")
        int avPlayInterval;
        @SerializedName("AUDIO_PLAY_INFO")
        String audioPlayInfo;
        @SerializedName("NET_SPEED")
        int netSpeed;
        @SerializedName("V_SUM_CACHE_SIZE")
        int vSumCacheSize;
        @SerializedName("CPU_USAGE")
        String cpuUsage;

    }

    /**
     * Serialized into qzav_extras. It is filled from the -99001 and 900 events, with Gson keys
     * taken from SerializedName.
     */
    public class PlayerInfo {
        @SerializedName("qzav_player_type")
        public String playerType;
        @SerializedName("qzav_bitrate")
        public int bitrate;
        @SerializedName("qzav_fps")
        public int fps;
        @SerializedName("qzav_cpu_usage")
        public String cpuUsage;
        @SerializedName("qzav_tcp_speed")
        public int tcpSpeed;
        @SerializedName("qzav_video_cache_size")
        public int videoCacheSize;
        @SerializedName("qzav_audio_cache_size")
        public int audioCacheSize;
        @SerializedName("qzav_service_ip")
        public String serviceIp;
        @SerializedName("qzav_use_dns")
        public boolean useDns;
    }

    /**
     * Serialized into qzav_item. It is filled from the data source extras on -99001, and its
     * liveStatus is set to closed on -600.
     */
    public class RoomInfo {
        @SerializedName("room_id")
        public String roomId;
        @SerializedName("stream_id")
        public String streamId;
        @SerializedName("url")
        public String url;
        @SerializedName("host_name")
        public String hostName;
        @SerializedName("subscription_id")
        public String subscriptionId;
        @SerializedName("play_trigger")
        public String playTrigger;
        @SerializedName("stream_sid")
        public String streamSid;
        @SerializedName("item_type")
        public String itemType;
        @SerializedName("orientation")
        public String orientation;
        @SerializedName("action_type")
        public String actionType;
        @SerializedName("live_status")
        public String liveStatus;
    }


    /**
     * Records one latency sample by parsing the SEI payload's string form as JSON and subtracting
     * its ts field from the local clock, clamped at zero. Example: ts 1,000,000 with a local time
     * of 1,000,250 adds 250. A missing ts reads as 0, so that sample equals the local clock.
     * Malformed JSON is logged and skipped.
     */
    public synchronized void parseSeiInfo(Bundle mSeiInfo) {
        Serializable sei = mSeiInfo.getSerializable("play_sei_info");
        if (sei == null) {
            return;
        }
        try {
            JSONObject rtc = new JSONObject(sei.toString());
            Logger.debug(logTag, " seiInfo" + rtc);
            long videoSeiTs = rtc.optLong("ts");
            long dur = System.currentTimeMillis() - videoSeiTs;
            if (dur < 0) {
                dur = 0;
            }
            playEvent.rtcPlaybackDelay.add(dur);
            Logger.debug(logTag, " getSei " + videoSeiTs + "  curr " + System.currentTimeMillis() + " 'delay' " + dur);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * -1, like 0, fails the positive check in reportEvent. The next report, such as one posted for
     * a new data source, therefore carries no durations and only starts a new interval.
     */
    public void stopReporting() {
        handler.removeCallbacks(this);
        lastReportTime = -1;
    }

    /**
     * Receives each report with code -300 and the metrics map inside the bundle.
     */
    public interface ReportListener {

        void onReport(int eventCode, Bundle bundle);
    }
}
