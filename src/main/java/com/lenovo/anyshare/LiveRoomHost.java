package com.lenovo.anyshare;

import com.privoro.liveapi.LiveInfoBean;
import com.talnero.livesdk.remote.data.LiveSku;

import org.json.JSONObject;

/**
 * The live room screen as its parts see it through LiveRoomFacade: the room, its reports, and the
 * dialogs and actions the parts open.
 */
public interface LiveRoomHost {

    LiveInfoBean getLiveInfoBean();

    String getPVERoomType();

    JSONObject buildReportIDs();

    JSONObject buildLoginReportIDs();

    void showLiveUserInfo();

    void beylaClickReport(String portal, JSONObject elements, String eventName);

    void metisActionReport(String eventId, String pveCur, JSONObject item, String clickArea);

    void follow(String userId);

    boolean isLogined(String type, LoginContract.LoginCallback callback);

    void showWishDialog();

    void showGiftDialog();

    void showEditComment();

    void sendGiftByIM(LiveSku sku);

    void showRechargeDialog();

    void showSettingDialog();

    boolean onBackPressed();

    void showMoreVideoDialog();

    void showBoardRankWindow();

    void dealLink();

    void showFirstRechargeWindow(boolean show);

    void showFollowDelay(long delay, String content);

    void showQuickGiftDialog(LiveSku sku);

    void resetOutlineStatus();
}
