package com.talnero.full_live.model;

import android.os.Handler;

import com.telrevan.live.proto.User;
import com.tencent.liteav.audio.TXAudioEffectManager;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloudDef;

import java.util.List;

/**
 * Live-room operations for anchors and viewers. Results come back through the TRTCLiveRoomCallback
 * interfaces as a code and a message.
 */
public interface ITRTCLiveRoom {

    void setDelegateHandler(Handler handler);

    /**
     * 登录
     *
     * @param callback 回调
     */
    void login(int sdkAppID, String userID, String userSig, TRTCLiveRoomCallback.ActionCallback callback);

    /**
     * 退出登录
     *
     * @param callback 回调
     */
    void logout(TRTCLiveRoomCallback.ActionCallback callback);

    /**
     * 创建直播间，房主调用
     *
     * @param roomID      房间 ID
     * @param roomInfo    房间信息
     * @param callback    回调
     */
    void createRoom(int roomID, String ownerID, String ownerName, String roomInfo, boolean privateMode, int roleType, TRTCLiveRoomCallback.ActionCallback callback);

    /**
     * 销毁直播间，房主调用
     *
     * @param callback 回调
     */
    void destroyRoom(TRTCLiveRoomCallback.ActionCallback callback);

    /**
     * 进入音视频房间
     *
     * @param roomID       房间 ID
     * @param callback     回调
     */
    void enterRoom(final int roomID, String ownerUserID, int role, TRTCLiveRoomCallback.ActionCallback callback);

    /**
     * Takes the same arguments as enterRoom.
     */
    void enterVoiceRoom(final int roomID, String ownerUserID, int role, TRTCLiveRoomCallback.ActionCallback callback);

    /**
     * 退出直播间
     *
     * @param callback 回调
     */
    void exitRoom(TRTCLiveRoomCallback.ActionCallback callback);

    /**
     * 动态切换直播间模式
     */
    void changeJoinStatus(boolean isPrivateMode);

    /**
     * isAudioMute reports the state that muteLocalAudio changes. muteLocalAudio takes no flag,
     * while muteAllRemoteAudio and muteRemoteAudio take an explicit one.
     */
    boolean isAudioMute();

    boolean isPushing();

    void muteLocalAudio();

    void muteAllRemoteAudio(boolean mute);

    void muteRemoteAudio(String userID, boolean mute);

    //屏蔽本地摄像头
    boolean muteLocalVideo();

    /**
     * Like muteLocalVideo, this returns a boolean instead of using a callback.
     */
    boolean muteScreenCapture();

    /**
     * 是否打开调试日志
     */
    void showVideoDebugLog(boolean show);

    /**
     * 开启视频画面镜像
     */
    void setMirror(boolean isMirror);

    /**
     * 开启摄像头预览
     *
     * @param frontCamera true 使用手机前置摄像头、false 使用手机后置摄像头
     * @param txCloudVIew 本地预览画面
     */
    void startCameraPreview(boolean frontCamera, TXCloudVideoView txCloudVIew, TRTCLiveRoomCallback.ActionCallback callback);

    /**
     * 停止预览
     */
    void stopCameraPreview();

    /**
     * 切换前后摄像头
     */
    void switchCamera();

    /**
     * 用推流地址开始直播
     *
     * @param streamUrl 推流地址
     * @param videoSrc 视频源类型
     * @param callback 回调
     */
    void startPublish(String streamUrl, int videoSrc, TRTCLiveRoomCallback.ActionCallback callback);

    /**
     * Pairs with startPushImage, which takes frames built by the app as
     * TRTCCloudDef.TRTCVideoFrame.
     */
    void enableCustomVideoCapture(boolean enable);

    void startPushImage(TRTCCloudDef.TRTCVideoFrame videoFrame);


    /**
     * 结束直播推流
     *
     * @param callback 回调
     */
    void stopPublish(TRTCLiveRoomCallback.ActionCallback callback);

    /**
     * 开启录屏
     *
     * @param callback 回调
     */
    void startScreenCapture(TRTCLiveRoomCallback.ActionCallback callback);

    /**
     * 结束录屏
     *
     * @param callback 回调
     */
    void stopScreenCapture(TRTCLiveRoomCallback.ActionCallback callback);


    /**
     * 返回美颜管理类
     */
    TXBeautyManager getBeautyManager();


    /**
     * 返回音频音效管理类
     */
    TXAudioEffectManager getAudioEffectManager();

    /**
     * 获取房间列表
     *
     * @param callback 回调
     */
    void getRoomInfos(List<Integer> roomIDList, TRTCLiveRoomCallback.RoomInfoCallback callback);


    /**
     * 获取观众列表
     *
     * @param callback 回调
     */
    void getAudienceList(TRTCLiveRoomCallback.UserListCallback callback);

    /**
     * 观看直播
     *
     * @param txCloudVideoView 显示主播视频画面的视图
     * @param callback         回调
     */
    void startPlay(String roomID, TXCloudVideoView txCloudVideoView, TRTCLiveRoomCallback.ActionCallback callback);

    /**
     * 停止观看直播间
     */
    void stopPlay(String roomID, TRTCLiveRoomCallback.ActionCallback callback);

    /**
     * 动态修改音质
     */
    void setAudioQuality(int quality);

    /**
     * 发送SEI消息
     *
     * @param infoMessage 数据
     * @param repeatCount 发送次数
     */
    void sendSEIMsg(byte[] infoMessage, int repeatCount);


    /**
     * 获取连麦中的主播列表
     *
     * @param callback 回调
     */
    void getLinkerList(TRTCLiveRoomCallback.UserListCallback callback);

    /**
     * 获取主播列表
     *
     * @param callback 回调
     */
    void getAnchorList(TRTCLiveRoomCallback.UserListCallback callback);

    /**
     * 连接 IM
     */
    void connectIM(TRTCLiveRoomCallback.ActionCallback callback);

    /**
     * 观众申请连麦
     */
    void requestJoinAnchor(String userId, TRTCLiveRoomCallback.ActionCallback callback);


    /**
     * 踢出连麦用户
     *
     * @param user     踢出的用户
     */
    void kickoutJoinAnchor(User user, TRTCLiveRoomCallback.ActionCallback callback);


    /**
     * 房主处理连麦申请
     *
     * @param user     用户
     * @param agree    true-同意、false-拒绝
     * @param callback 回调
     */
    void responseJoinAnchor(User user, boolean agree, TRTCLiveRoomCallback.ActionCallback callback);

    /**
     * Here the room is addressed by an int id and the user by an ID string. The join-anchor calls
     * take a User object instead.
     */
    void requestRoomPK(int roomId, String userId, TRTCLiveRoomCallback.ActionCallback callback);

    /**
     * Unlike the request, the response takes no callback. Its outcome is only the agree flag and
     * the message.
     */
    void responseRoomPK(String userId, boolean agree, String message);

    void quitRoomPK(TRTCLiveRoomCallback.ActionCallback callback);

    /**
     * Takes the same videoSrc type that startPublish receives.
     */
    void changeVideoEncParam(int videoSrc);

}
