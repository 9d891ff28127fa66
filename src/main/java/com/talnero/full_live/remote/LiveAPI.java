/*
 * Static entry points for the live-anchor remote calls. Each public method gets the shared
 * ICLSZAdmin instance from getRemoteInstance, turns a null instance into MobileClientException
 * code -1005, and otherwise passes its arguments to the matching interface method and returns that
 * result. The static block runs when the class loads, which is before any create call. CACHE is
 * the only shared state: it is written on first use and read by every later call.
 */
package com.talnero.full_live.remote;

import com.lenovo.anyshare.RequestSigner;
import com.talnero.full_live.model.TaskInfo;
import com.talnero.full_live.remote.anchor.AnchorSettings;
import com.talnero.full_live.remote.anchor.AnchorStatis;
import com.talnero.full_live.remote.anchor.CategoryItem;
import com.talnero.full_live.remote.anchor.StreamItem;
import com.talnero.full_live.remote.data.UpdateAnchorPersonalInfo;
import com.talnero.net.rmframework.client.MobileClientException;

import java.util.HashMap;
import java.util.List;

public class LiveAPI {
    static {
        // 初始化客户端
        RequestSigner.register(LiveMethods.ICLSZAdmin.class, LiveAdmin.class);
    }


    /**
     * Keyed by interface class. The shown code only uses ICLSZAdmin.class as a key, so the map
     * holds at most one entry, which is created lazily and kept for the life of the process.
     */
    private static final HashMap<Class<? extends LiveMethods.ICLSZAdmin>, LiveMethods.ICLSZAdmin> CACHE = new HashMap<>();

    /**
     * 获取RMI实例
     *
     * @return LiveMethods.ICLSZAdmin
     * @throws MobileClientException
     */
    private static LiveMethods.ICLSZAdmin getRemoteInstance() throws MobileClientException {
        // This tests containsKey, not the value. If create returns null, that null is stored and
        // the key counts as present, so every later call returns null without calling create
        // again, and callers report error -1005.
        if (!CACHE.containsKey(LiveMethods.ICLSZAdmin.class)) {
            CACHE.put(LiveMethods.ICLSZAdmin.class, RequestSigner.getInstance().create(LiveMethods.ICLSZAdmin.class));
        }

        return CACHE.get(LiveMethods.ICLSZAdmin.class);
    }

    /**
     * 获取支持的直播间分类列表
     *
     * @return List<CategoryItem>
     * @throws MobileClientException
     */
    public static List<CategoryItem> getCategory() throws MobileClientException {
        LiveMethods.ICLSZAdmin tradeGateRMI = getRemoteInstance();
        if (tradeGateRMI == null) {
            // Code -1005 is the only error these methods raise themselves; any other
            // MobileClientException comes from the delegated call.
            throw new MobileClientException(-1005, "tradeGateRMI is null!");
        } else {
            // LiveAdmin returns null here, not an empty list, when the response is not a JSON
            // object or has no valid categories array.
            return tradeGateRMI.getCategorys();
        }
    }

    /**
     * 获取主播个人含直播间信息
     *
     * @return AnchorSettings
     * @throws MobileClientException
     */
    public static AnchorSettings getAnchorSettings(String thirdAnchorID) throws MobileClientException {
        LiveMethods.ICLSZAdmin tradeGateRMI = getRemoteInstance();
        if (tradeGateRMI == null) {
            throw new MobileClientException(-1005, "tradeGateRMI is null!");
        } else {
            // LiveAdmin never returns null here: a non-object response yields an empty
            // AnchorSettings.
            return tradeGateRMI.getAnchorInfo(thirdAnchorID);
        }
    }

    /**
     * 更新直播间信息
     */
    public static boolean updateAnchorSettings(String title, int categoryID, String coverURL, String notice, int isAllowPK) throws MobileClientException {
        LiveMethods.ICLSZAdmin tradeGateRMI = getRemoteInstance();
        if (tradeGateRMI == null) {
            throw new MobileClientException(-1005, "tradeGateRMI is null!");
        } else {
            // LiveAdmin leaves out null strings, a categoryID of 0 or less and a negative
            // isAllowPK. The result is true whenever the response is a JSON object.
            return tradeGateRMI.updateAnchorInfo(title, categoryID, coverURL, notice, isAllowPK);
        }
    }

    /**
     * 创建直播间与视频流
     */
    public static StreamItem getStream(int streamStyle, int streamType, String rtcVendor, int seatNum, int applyForLink) throws MobileClientException {
        LiveMethods.ICLSZAdmin tradeGateRMI = getRemoteInstance();
        if (tradeGateRMI == null) {
            throw new MobileClientException(-1005, "tradeGateRMI is null!");
        } else {
            // LiveAdmin sends a null or empty rtcVendor as TENCENT.
            return tradeGateRMI.createStream(streamStyle, streamType, rtcVendor, seatNum, applyForLink);
        }
    }

    /**
     * 开始开播
     */
    public static void openRoom(String streamId) throws MobileClientException {
        LiveMethods.ICLSZAdmin tradeGateRMI = getRemoteInstance();
        if (tradeGateRMI == null) {
            throw new MobileClientException(-1005, "tradeGateRMI is null!");
        } else {
            tradeGateRMI.openRoom(streamId);
        }
    }


    /**
     * 关闭直播间
     */
    public static void closeRoom(String streamId) throws MobileClientException {
        LiveMethods.ICLSZAdmin tradeGateRMI = getRemoteInstance();
        if (tradeGateRMI == null) {
            throw new MobileClientException(-1005, "tradeGateRMI is null!");
        } else {
            tradeGateRMI.closeRoom(streamId);
        }
    }

    /**
     * 上传封面
     */
    public static String uploadCover(String filePath) throws MobileClientException {
        LiveMethods.ICLSZAdmin tradeGateRMI = getRemoteInstance();
        if (tradeGateRMI == null) {
            throw new MobileClientException(-1005, "tradeGateRMI is null!");
        } else {
            // LiveAdmin returns the url field, or an empty string if that field is absent, or null
            // if the response is not a JSON object.
            return tradeGateRMI.uploadCover(filePath);
        }
    }

    /**
     * 主播数据统计
     */
    public static AnchorStatis getAnchorStatis(int statisType, int pageNum) throws MobileClientException {
        LiveMethods.ICLSZAdmin tradeGateRMI = getRemoteInstance();
        if (tradeGateRMI == null) {
            throw new MobileClientException(-1005, "tradeGateRMI is null!");
        } else {
            // The result is null when the response is not a JSON object.
            return tradeGateRMI.getAnchorStatis(statisType, pageNum);
        }
    }

    /**
     * 主播更改个人信息
     */
    public static UpdateAnchorPersonalInfo updatePersonalInfo(String nick, String intro, String avatar, String inviteCode) throws MobileClientException {
        LiveMethods.ICLSZAdmin tradeGateRMI = getRemoteInstance();
        if (tradeGateRMI == null) {
            throw new MobileClientException(-1005, "tradeGateRMI is null!");
        } else {
            // LiveAdmin leaves null arguments out of the request.
            return tradeGateRMI.updateAnchorPersonalInfo(nick, intro, avatar, inviteCode);
        }
    }

    /**
     * 获取主播相关任务
     */
    public static TaskInfo getTaskInfo() throws MobileClientException {
        LiveMethods.ICLSZAdmin tradeGateRMI = getRemoteInstance();
        if (tradeGateRMI == null) {
            throw new MobileClientException(-1005, "tradeGateRMI is null!");
        } else {
            // LiveAdmin catches a failed request itself and returns null, so this returns null
            // instead of throwing.
            return tradeGateRMI.getTaskInfo();
        }
    }


    /**
     * 获取可PK主播列表
     */
    public static List<AnchorSettings> getPkList(String prepareUseRtc) throws MobileClientException {
        LiveMethods.ICLSZAdmin tradeGateRMI = getRemoteInstance();
        if (tradeGateRMI == null) {
            throw new MobileClientException(-1005, "tradeGateRMI is null!");
        } else {
            // LiveAdmin returns an empty or partial list instead of throwing when the request or
            // parsing fails.
            return tradeGateRMI.getPkList(prepareUseRtc);
        }
    }
}
