/*
 * Exposes a LiveRoomHost plus a presenter, a red packet callback and a room id to other code
 * through one object. Every action and report method forwards straight to the host with its
 * arguments unchanged. The presenter, callback and room id are constructor fields that never
 * change. The host must be non-null before any forwarding method runs, since none checks it.
 */
package com.lenovo.anyshare;

import com.privoro.liveapi.LiveInfoBean;
import com.talnero.livesdk.remote.data.LiveSku;

import org.json.JSONObject;

/**
 门面角色，把直播间宿主的接口转发给上层使用
 */
public class LiveRoomFacade {
    private final LiveRoomHost host;
    private final LivePresenter presenter;
    private final RedPacketListener redPacketCallback;
    private final String roomId;

    public LiveRoomFacade(LiveRoomHost host,
                          LivePresenter presenter,
                          RedPacketListener redPacketCallback,
                          String roomId) {
        this.host = host;
        this.presenter = presenter;
        this.redPacketCallback = redPacketCallback;
        this.roomId = roomId;
    }

    /**
     * Asks the host on each call rather than caching, so it reflects whatever bean the host holds
     * now.
     */
    public LiveInfoBean getLiveInfo() {
        return host.getLiveInfoBean();
    }

    public LivePresenter getPresenter() {
        return presenter;
    }

    public RedPacketListener getRedPacketCallback() {
        return redPacketCallback;
    }

    public String getPveRoomType(){
        return host.getPVERoomType();
    }

    public JSONObject buildReportIds(){
        return host.buildReportIDs();
    }

    public JSONObject buildLoginReportIds(){
        return host.buildLoginReportIDs();
    }

    /**
     * Fixed at construction and not read from the host, so it is whatever id the caller passed.
     */
    public String getRoomId() {
        return roomId;
    }

    public void showLiveUserInfo() {
        host.showLiveUserInfo();
    }

    public void beylaClickReport(String portal, JSONObject elements, String eventName){
        host.beylaClickReport(portal, elements, eventName);
    }

    /**
     * Calls the same host method as beylaClickReport, so both produce identical reports for the
     * same arguments.
     */
    public void beylaClickReportAlt(String portal, JSONObject elements, String eventName){
        host.beylaClickReport(portal, elements, eventName);
    }

    public void metisActionReport(String eventId, String pveCur, JSONObject item, String clickArea){
        host.metisActionReport(eventId, pveCur, item, clickArea);
    }

    public void follow(String userId){
        host.follow(userId);
    }

    /**
     * Returns the host's answer directly; the callback is handed to the host, and when it fires
     * depends on the host.
     */
    public boolean isLogined(String type, LoginContract.LoginCallback callback){
        return host.isLogined(type, callback);
    }

    public void showWishDialog() {
        host.showWishDialog();
    }

    public void showGiftDialog() {
        host.showGiftDialog();
    }

    public void showEditComment() {
        host.showEditComment();
    }

    public void sendGiftByIm(LiveSku sku) {
        host.sendGiftByIM(sku);
    }

    public void showRechargeDialog() {
        host.showRechargeDialog();
    }

    public void showSettingDialog() {
        host.showSettingDialog();
    }

    /**
     * Maps to the host's onBackPressed, so back handling lives in the host.
     */
    public void handleBackPressed() {
        host.onBackPressed();
    }

    public void showMoreVideoDialog() {
        host.showMoreVideoDialog();
    }

    public void showBoardRankWindow() {
        host.showBoardRankWindow();
    }

    public void dealLink() {
        host.dealLink();
    }

    public void showFirstRechargeWindow(boolean show) {
        host.showFirstRechargeWindow(show);
    }

    public void showFollowDelay(long delay, String type) {
        host.showFollowDelay(delay, type);
    }

    public void showQuickGiftDialog(LiveSku sendGiftSku) {
        host.showQuickGiftDialog(sendGiftSku);
    }

    public void resetOutlineStatus() {
        host.resetOutlineStatus();
    }
}
