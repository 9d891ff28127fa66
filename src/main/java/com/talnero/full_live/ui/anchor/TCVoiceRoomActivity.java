/*
 * Runs the host side of a voice chat room: once the base activity reports the room created, it
 * publishes audio, starts the microphone, seats the host in seat 0 of eight and shows the seat
 * grid. Join notices either seat the user at once when auto-connect is on, or queue them in
 * mRequestUserList for the host to approve from the connect dialog. agreeToConnect places an
 * accepted user through successfulTakeSeat and broadcasts the seat change. mSeatList is shared by
 * the grid adapter, the seat operation dialog callbacks and the mute and volume callbacks, while
 * mCurrentInSeatNum counts occupied seats including the host. Seat edits made inside network
 * callbacks are redrawn through MyHandler on the main thread.
 */
package com.talnero.full_live.ui.anchor;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.AccountManager;
import com.lenovo.anyshare.Logger;
import com.lenovo.anyshare.ToastUtils;
import com.lenovo.anyshare.SeatEntity;
import com.lenovo.anyshare.FollowListener;
import com.lenovo.anyshare.ChatManager;
import com.lenovo.anyshare.RoomEventListener;
import com.lenovo.anyshare.ApiResultCallback;
import com.telrevan.live.proto.ApiKey;
import com.telrevan.live.proto.LinkerChangeStatus;
import com.telrevan.live.proto.LinkerNotice;
import com.telrevan.live.proto.MsgStyle;
import com.telrevan.live.proto.RspMsg;
import com.telrevan.live.proto.SeatStatus;
import com.telrevan.live.proto.User;
import com.star.live.R;
import com.tencent.trtc.TRTCCloud;
import com.talnero.full_live.model.TRTCLiveRoomCallback;
import com.talnero.full_live.ui.BulletinActivity;
import com.talnero.full_live.ui.VoiceRoomSeatAdapterV2;
import com.talnero.full_live.ui.widget.ConnectingView;
import com.talnero.full_live.ui.widget.VoiceRoomSeatView;
import com.talnero.full_live.ui.widget.audio.AudioEffectPanel;
import com.talnero.full_live.ui.widget.dialog.CommonInterface;
import com.talnero.full_live.ui.widget.dialog.ConnectDialogFragment;
import com.talnero.full_live.ui.widget.dialog.HangupDialog;
import com.talnero.full_live.ui.widget.dialog.SeatOperationDialog;
import com.talnero.full_live.ui.widget.more.MorePanelListener;
import com.talnero.full_live.ui.widget.more.ScreenMorePanel;
import com.talnero.full_live.voice.model.TRTCVoiceRoom;
import com.talnero.full_live.voice.model.TRTCVoiceRoomDef;
import com.talnero.full_live.voice.model.TRTCVoiceRoomDelegate;
import com.talnero.full_live.voice.model.impl.base.KickOutUser;
import com.talnero.livesdk.live.RadioActivity;
import com.talnero.livesdk.live.present.PresentWindow;
import com.tencent.trtc.TRTCCloudDef;

import im.IMError;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class TCVoiceRoomActivity extends TCBaseAnchorActivity implements View.OnClickListener,
    FollowListener,
    RoomEventListener,
    VoiceRoomSeatAdapterV2.OnItemClickListener, TRTCVoiceRoomDelegate {

  /**
   * Holds the activity only weakly, so a message still queued does not keep a finished activity
   * alive; only messages with what == 1 do anything.
   */
  static class MyHandler extends Handler{
    WeakReference<TCVoiceRoomActivity> mActivity;

    public MyHandler(TCVoiceRoomActivity activity){
      mActivity = new WeakReference<TCVoiceRoomActivity>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
      // If the activity has already been collected, the message is dropped.
      TCVoiceRoomActivity activity = mActivity.get();
      if (activity == null){
        return;
      }

      if (msg.what ==1){
        // Redraws the whole grid and closes any open seat operation dialog, so the dialog never
        // shows a seat state that has just changed.
        activity.mVoiceRoomSeatAdapterV2.notifyDataSetChanged();
        if (activity.mOperationDialog != null){
          activity.mOperationDialog.dismiss();
        }
      }
    }
  }

    /**
     * Posts a refresh instead of touching views directly, so callers in result callbacks need not
     * be on the UI thread; mHandler is created in onCreate on the main thread, so it delivers
     * there.
     */
    void notifyChange(){
        Message message = Message.obtain();
        message.what = 1;
        mHandler.sendMessage(message);
    }

  Handler mHandler;


  protected TRTCVoiceRoom mTRTCVoiceRoom;
  private View mChatViews;
  private AudioEffectPanel mPanelAudioControl;
  private ScreenMorePanel mMorePanel;

  TextView mQualityTextView;
  private String mCurrentQuality;
  private ArrayList<String> mQualityOptions = new ArrayList<>();

  private String mCurrentNeedTo;
  private ArrayList<String> mNeedToAgreeOptions = new ArrayList<>();

  /**
   * Eight seats, created by initSeatList with seat indexes equal to their list positions; position
   * 0 is the host's.
   */
  List<SeatEntity> mSeatList = new ArrayList<>(8);


  SeatOperationDialog mOperationDialog;
  VoiceRoomSeatAdapterV2 mVoiceRoomSeatAdapterV2;
  RecyclerView mSeatRecycler;

  private List<KickOutUser> mRecentKickOutUserList = new ArrayList<>();

  /**
   * Users waiting for the host's approval; ConnectingView and the connect dialog are handed this
   * same list.
   */
  private List<User> mRequestUserList = new ArrayList<>();
  private ConnectDialogFragment mConnectFragment;
  ConnectingView mConnectingView;
  TextView mNeedAgreeTextView;
  SharedPreferences mPreferences;
  /**
   * True only when the saved "need agree" choice equals the "no" string, meaning join requests are
   * accepted without asking the host.
   */
  boolean mAutoConnect;
  boolean mSelfIsMute;
  /**
   * While false, join notices are ignored and the pending list is kept empty.
   */
  private boolean mLinkEnable = true;
  User mSelfUser;
  /**
   * Occupied seats including the host; raised in takeMainSeat and agreeToConnect, lowered in
   * kickOutUserFormSeat, and compared with mMaxSeat before seating anyone.
   */
  private int mCurrentInSeatNum;
  int mMaxSeat = 8;

  private String mAnchorId;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    mHandler = new MyHandler(this);
  }

  @Override
  protected void connectIM() {
    // initIMData runs whatever code the connect callback reports.
    mTRTCVoiceRoom.connectIM(new TRTCLiveRoomCallback.ActionCallback() {
      @Override
      public void onCallback(int code, String msg) {
        initIMData();
      }
    }, this, this);
  }

  @Override
  public void onBackPressedEx() {
    // Back first closes an open audio panel and/or seat dialog; default back handling runs only
    // when neither was showing.
    boolean isBackHandled = false;
    if (null != mPanelAudioControl && mPanelAudioControl.isShown()){
      mPanelAudioControl.hideAudioPanel();
      isBackHandled = true;
    }

    if (mOperationDialog != null && mOperationDialog.isShowing()){
      mOperationDialog.dismiss();
      isBackHandled = true;
    }

    if (!isBackHandled){
      super.onBackPressedEx();
    }
  }

  @Override
  protected void initView(){
    // Activity-private preferences keep the "need agree" choice between launches; they must be
    // loaded before initNeedAgree reads them.
    mPreferences = getPreferences(MODE_PRIVATE);
    // The in-chat views are inflated before the base view setup and stay hidden until the room is
    // created.
    initInChatViewStub();
    super.initView();
    initNeedAgree();
    initQuality();
    initNeedAgreeToConnect();
    initConnectingView();
    initGiftView();
    initAudioPanel();
    initMorePanel();
    findViewById(R.id.btn_message_input).setOnClickListener(this);
    findViewById(R.id.btn_more).setOnClickListener(this);
  }

  private void initNeedAgree() {
    mNeedAgreeTextView = findViewById(R.id.need_agree_switch);
    // Defaults to the "yes" string, so approval is required and auto-connect starts off.
    mCurrentNeedTo = mPreferences.getString("need_agree", getString(R.string.yes));
    mAutoConnect = getString(R.string.no).equals(mCurrentNeedTo);
    mNeedAgreeTextView.setText(mCurrentNeedTo);
  }

  private void initConnectingView(){
    mConnectingView = findViewById(R.id.connect_view);
    mConnectingView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showConnectListView();
      }
    });
    // The pending-request strip can be opened only when requests need approval.
    mConnectingView.setClickable(!mAutoConnect);
  }

  private void initGiftView() {
    findViewById(R.id.gift_view).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showGiftDialog();
      }
    });
  }

  private void initQuality() {
    findViewById(R.id.live_room_setting_before).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showQuality();
      }
    });
  }

  private void showQuality() {
    // With no quality chosen yet, 540P is preselected, which is index 1 in mQualityOptions.
    if (mCurrentQuality == null) {
      mCurrentQuality = "540P";
    }
    Intent radioIntent = new Intent(TCVoiceRoomActivity.this, RadioActivity.class);
    radioIntent.putStringArrayListExtra("radio_data", mQualityOptions);
    radioIntent.putExtra("radio_index", mQualityOptions.indexOf(mCurrentQuality));
    radioIntent.putExtra("radio_title", R.string.live_quality_title);
    // Request code 100 sends the picked value to changeVideoEncParam in onActivityResult.
    startActivityForResult(radioIntent, 100);
  }

  private void initNeedAgreeToConnect() {
    findViewById(R.id.need_agree_cl).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showNeedAgree();
      }
    });
  }

  private void showNeedAgree() {
    Intent radioIntent = new Intent(TCVoiceRoomActivity.this, RadioActivity.class);
    radioIntent.putStringArrayListExtra("radio_data", mNeedToAgreeOptions);
    radioIntent.putExtra("radio_index", mNeedToAgreeOptions.indexOf(mCurrentNeedTo));
    radioIntent.putExtra("radio_title", R.string.need_owner_to_agree_connection);
    // Request code 101 sends the picked value back to the "need agree" branch of onActivityResult.
    startActivityForResult(radioIntent, 101);
  }

  ViewStub mInChatViewStub;

  void initInChatViewStub(){
    mInChatViewStub = findViewById(R.id.voice_room_in_chat_view_stub);
    // A ViewStub can be inflated only once, so this must run a single time per activity.
    mChatViews = mInChatViewStub.inflate();
    mChatViews.setVisibility(View.GONE);
  }

  void initSeatRecyclerView(){
    initOperationDialog();
    mSeatRecycler = findViewById(R.id.voice_seat_recycler);
    // The adapter gets mSeatList itself, so editing a SeatEntity and then notifying the adapter is
    // how the grid changes.
    mVoiceRoomSeatAdapterV2 = new VoiceRoomSeatAdapterV2(this, mAnchorId, mSeatList);
    mVoiceRoomSeatAdapterV2.onItemClickListener(this);
    // Four columns, so the eight seats form two rows.
    GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false);
    mSeatRecycler.setLayoutManager(mGridLayoutManager);
    mSeatRecycler.setAdapter(mVoiceRoomSeatAdapterV2);
  }

  void initSeatList(){
    for (int i = 0; i < 8; i++) {
      mSeatList.add(new SeatEntity(i));
    }
  }

  void initAudioPanel(){
    mPanelAudioControl = findViewById(R.id.anchor_audio_panel);
    mPanelAudioControl.setAudioEffectManager(mLiveRoom.getAudioEffectManager());
    mPanelAudioControl.initPanelDefaultBackground();

    findViewById(R.id.audio_panel).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Flips the panel's visibility and calls the matching show or hide so the panel's own
        // state follows.
        boolean isShow = mPanelAudioControl.isShown();
        mPanelAudioControl.setVisibility(isShow ? View.GONE : View.VISIBLE);
        if (isShow) {
          mPanelAudioControl.hideAudioPanel();
        } else {
          mPanelAudioControl.showAudioPanel();
        }
      }
    });
  }

  void initMorePanel(){
    mMorePanel = findViewById(R.id.anchor_more_panel);
    mMorePanel.setBulletinSrc(R.drawable.live_linker_icon_bulletin);
    mMorePanel.setQualitySrc(R.drawable.live_linker_icon_quality);
    mMorePanel.setShareVisibility(View.VISIBLE);
    mMorePanel.setOnListener(new MorePanelListener() {
      @Override
      public void onClickPrivacy(View view, ImageView pip) {
      }

      @Override
      public void onClickClose(View view, ImageView close) {
        mMorePanel.setVisibility(View.GONE);
      }

      @Override
      public void onClickQuality(View view) {
        showQuality();
        mMorePanel.setVisibility(View.GONE);
      }

      @Override
      public void onClickBulletin(View view) {
        updateBulletin();
        mMorePanel.setVisibility(View.GONE);
      }

      @Override
      public void onClickVoice(View view, ImageView voice) {
        // Toggles the host's own microphone; the state broadcast is the new one (the flag before
        // flipping, negated), then the flag flips and the icon is updated to match.
        if (mSelfIsMute){
          mTRTCVoiceRoom.startMicrophone();
        }else {
          mTRTCVoiceRoom.stopMicrophone();
        }

        ChatManager.getInstance().sendMuteState(mAnchorId, mSelfUser, !mSelfIsMute, null);
        mSelfIsMute = !mSelfIsMute;
        voice.setImageResource(mSelfIsMute ? R.mipmap.trtcliveroom_voice_off : R.mipmap.trtcliveroom_voice_on);
        if (mSelfIsMute) {
          // Muting clears the host's speaking flag on seat 0 so it is not left marked as talking.
          mSeatList.get(0).speaking = false;
        }
      }

      @Override
      public void onShareClick(View view, ImageView share) {
        if (generateLinkSuccess()) {
          ToastUtils.show("Copied share link", android.widget.Toast.LENGTH_SHORT);
        }
      }
    });
  }

  @Override
  public void initData() {
    // The host uid must be set before initSeatRecyclerView hands it to the adapter and before
    // takeMainSeat seats the host under it.
    mAnchorId = AccountManager.getUserId();
    initSeatList();
    super.initData();
    // The order fixes the radio indexes: 360P is 0, 540P is 1, 720P is 2.
    mQualityOptions.add("360P");
    mQualityOptions.add("540P");
    mQualityOptions.add("720P");

    mNeedToAgreeOptions.add(getString(R.string.yes));
    mNeedToAgreeOptions.add(getString(R.string.no));
    // Shared instance, released again in exitRoom.
    mTRTCVoiceRoom = TRTCVoiceRoom.sharedInstance(this);
    mTRTCVoiceRoom.setDelegate(this);
    mPanelAudioControl.setAudioEffectManager(mTRTCVoiceRoom.getAudioEffectManager());
  }

  @Override
  protected void onCreateRoomSuccess() {
    super.onCreateRoomSuccess();
    mIsEnterRoom = true;
    mLiveRoom.setAudioQuality(2);
    // A nonzero code shows a creation error and quits; code 0 tells the server the room opened.
    mLiveRoom.startPublish(mRoom.streamId, 3,  new TRTCLiveRoomCallback.ActionCallback() {
      @Override
      public void onCallback(int code, String msg) {
        if (code == 0) {
          openRoomSuccessRequest();
          Log.d("TCVoiceRoomActivity", "开播成功");
        } else {
          showErrorAndQuit(0, getResources().getString(R.string.trtcliveroom_error_create_live_room, getResources().getString(R.string.trtcliveroom_error_push)));
          Logger.error("TCVoiceRoomActivity", "开播失败" + msg);
        }
      }
    });

    // The microphone starts without waiting for the publish callback.
    mTRTCVoiceRoom.startMicrophone();

    findViewById(R.id.create_voice_room_group).setVisibility(View.GONE);
    mChatViews.setVisibility(View.VISIBLE);
    // The grid and seat dialog are built only here, so both stay null until the room is created;
    // takeMainSeat must come after because it notifies the adapter.
    initSeatRecyclerView();
    takeMainSeat();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // A cancelled picker changes nothing.
    if (resultCode == RESULT_OK) {
      if (requestCode == 100) {// 视频分辨率
        if (null != data) {
          String radio = data.getStringExtra("radio_select");
          changeVideoEncParam(radio);
        }
      } else if (requestCode == 101) {// 是否需要先同意连麦
        if (null != data) {
          String radio = data.getStringExtra("radio_select");
          mNeedAgreeTextView.setText(radio);
          mCurrentNeedTo = radio;
          mPreferences.edit().putString("need_agree", radio).apply();
          // Same rule as initNeedAgree: only the "no" choice turns auto-connect on, and the choice
          // is saved for the next launch.
          mAutoConnect = getString(R.string.no).equals(radio);
          mConnectingView.setClickable(!mAutoConnect);
        }
      }
    }
  }

  private void changeVideoEncParam(String radio) {
    // video resolution codes passed to the live room
    int qualityEnum;
    // Anything other than 360P or 720P, including 540P, falls through to 960x540.
    if (radio.equals("360P")) {
      qualityEnum = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_640_360;
    } else if (radio.equals("720P")) {
      qualityEnum = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_1280_720;
    } else {
      qualityEnum = TRTCCloudDef.TRTC_VIDEO_RESOLUTION_960_540;
    }
    mCurrentQuality = radio;
    mQualityTextView = findViewById(R.id.live_quality_text);
    mQualityTextView.setText(mCurrentQuality);
    mLiveRoom.changeVideoEncParam(qualityEnum);
  }

  private void takeMainSeat() {
    // The host takes seat 0; the entry is cleared first so flags from an earlier occupant do not
    // carry over.
    SeatEntity entity = mSeatList.get(0);
    if (entity != null) {
      entity.clear();
      String avatar = replaceShareitIcon();
      // Null avatar or name becomes an empty string, since generated message builder setters such
      // as User's reject null.
      if (avatar == null) {
        avatar = "";
      }
      String name = AccountManager.getUserName();
      if (name == null) {
        name = "";
      }
      // Also kept as mSelfUser, which the mute toggle broadcasts.
      entity.user = mSelfUser = User.newBuilder().setUid(mAnchorId)
          .setAvatar(avatar)
          .setNickName(name)
          .build();
      mVoiceRoomSeatAdapterV2.notifyDataSetChanged();
      // The host is counted, so at most mMaxSeat - 1 audience users can be seated.
      mCurrentInSeatNum++;
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (mPanelAudioControl != null) {
      mPanelAudioControl.unInit();
      mPanelAudioControl = null;
    }
    mOperationDialog = null;
    if(mMainHandler != null) {
      mMainHandler.removeCallbacksAndMessages(null);
    }
  }

  @Override
  public String getRoomType() {
    return "/live_start_chatroom/";
  }

  private void updateBulletin() {
    startActivity(new Intent(TCVoiceRoomActivity.this, BulletinActivity.class));
  }

  @Override
  protected void exitRoom() {
    super.exitRoom();
    // Both shared instances are torn down here, so a later room must obtain them again through
    // sharedInstance.
    TRTCVoiceRoom.destroySharedInstance();
    TRTCCloud.destroySharedInstance();
  }

  @Override
  public boolean dispatchTouchEvent(MotionEvent event) {
    // A touch above the top edge of a visible panel closes it; the event still continues to normal
    // dispatch at the end.
    if (mPanelAudioControl != null) {
      if (mPanelAudioControl.getVisibility() != View.GONE) {
        if (event.getRawY() < mPanelAudioControl.getTop()) {
          mPanelAudioControl.setVisibility(View.GONE);
          mPanelAudioControl.hideAudioPanel();
        }
      }
    }
    // The input layout is hidden on every touch.
    if (mInputLayout != null) {
      mInputLayout.hide();
    }
    if (mMorePanel != null) {
      if (mMorePanel.getVisibility() != View.GONE) {
        if (event.getRawY() < mMorePanel.getTop()) {
          mMorePanel.setVisibility(View.GONE);
        }
      }
    }
    return super.dispatchTouchEvent(event);
  }

  @Override
  protected String getPortal() {
    return "voice-room";
  }

  @Override
  public int getLayoutId() {
    return R.layout.voice_room_activity;
  }

  @Override
  public void onClick(View v) {
    int id = v.getId();
    if (id == R.id.btn_close) {
      // Before the room is entered, close finishes at once; afterwards the host must confirm
      // leaving.
      if (!mIsEnterRoom) {
        finishRoom();
      } else {
        showExitInfoDialog(getString(R.string.trtcliveroom_warning_anchor_exit_room), false);
      }
    } else if (id == R.id.btn_more) {
      if (mMorePanel.isShown()) {
        mMorePanel.setVisibility(View.GONE);
      } else {
        mMorePanel.setVisibility(View.VISIBLE);
      }
    } else {
      super.onClick(v);
    }
  }

  @Override
  public void onWarning(int errorCode, String msg) {
    super.onWarning(errorCode, msg);
  }

  @Override
  public void onError(int errorCode, String msg) {
    // These three codes show a single toast instead of the base error handling.
    if (errorCode == -7001 || errorCode == -1309 || errorCode ==-1308){
      ToastUtils.show(getString(R.string.error_text_screen), android.widget.Toast.LENGTH_SHORT);
    }else {
      super.onError(errorCode, msg);
    }
  }

  @Override
  public void onReceiveAudienceStatusChange(final LinkerNotice notice, MsgStyle style) {
    // Notices are dropped while joining is disabled or when they carry no user.
    if (!mLinkEnable) {
      return;
    }
    if (!notice.hasUser()) {
      return;
    }
    final User user = notice.getUser();
    // Work moves to the UI thread because it changes views and mRequestUserList.
    runOnUiThread(new Runnable() {
      @Override
      public void run() {
        if (notice.getStatus() == LinkerNotice.LinkerStatus.STATUS_JOIN) {
          addConnect(user);
        } else if (notice.getStatus() == LinkerNotice.LinkerStatus.STATUS_EXIT) {
          removeConnect(user);
        }
      }
    });
  }

  private void addConnect( User user) {
    // With auto-connect on, a full room drops the request silently; in manual mode the request is
    // still queued and the dialog's item click rejects it later if no seat is free.
    if (mAutoConnect && mCurrentInSeatNum >= mMaxSeat ) {
      return;
    }
    // 立即开始连麦
    if (mAutoConnect) {
      agreeToConnect(user);
      // 手动同意连麦
    } else {
      // An open connect dialog gets the user directly; the list check uses User equality, so a
      // repeated identical notice is not queued twice.
      if (mConnectFragment != null && mConnectFragment.isShow()) {
        mConnectFragment.addUser(user);
      }

      if (!mRequestUserList.contains(user)) {
        mRequestUserList.add(user);
        mConnectingView.notifyChange(mRequestUserList);
      }
    }
  }

  private void removeConnect(User user) {
    if (mConnectFragment != null && mConnectFragment.isShow()) {
      mConnectFragment.removeUser(user);
    }
    // Matches by uid because the exit notice's User may differ in other fields; the loop breaks
    // right after removal so the for-each iterator is never advanced over the changed list.
    for (User linkerUser : mRequestUserList) {
      if (linkerUser.getUid().equals(user.getUid())) {
        removeUserFromRequestList(linkerUser);
        mConnectingView.notifyChange(mRequestUserList);
        break;
      }
    }
  }

  private void agreeToConnect( final User user) {
    // Seating happens only after the live room reports success; a failure code shows that the
    // audience member has left.
    mLiveRoom.responseJoinAnchor(user, true, new TRTCLiveRoomCallback.ActionCallback() {
      @Override
      public void onCallback(int code, String msg) {
        if (code == 0) {
          removeConnect(user);
          // Must be read before successfulTakeSeat, which would find the user it just placed; it
          // stops a user who was already seated from being counted twice.
          boolean alreadySeated = user != null && getUserSeat(user) != null;
          // -1 means a null user or no empty seat, and then nothing is redrawn or broadcast.
          int index = successfulTakeSeat(user);
          if (index != -1){
            mVoiceRoomSeatAdapterV2.notifyDataSetChanged();
            if (!alreadySeated) {
              mCurrentInSeatNum++;
            }
            // The broadcast User carries the seat index it was given.
            User mUser = user.toBuilder().setSeatIndex( index).build();
            ChatManager.getInstance().sendSeatChange(mAnchorId,
              mUser,
              index,
              LinkerChangeStatus.STATUS_JOIN, null);

          }
        } else {
          ToastUtils.show(getString(R.string.trtcliveroom_connect_audience_left_tips), android.widget.Toast.LENGTH_SHORT);
        }
      }
    });
  }

  /**
   * Removes every entry with the same uid, skipping null items; a null user does nothing.
   */
  void removeUserFromRequestList(User user){
    if (user == null || mRequestUserList == null){
      return;
    }
    Iterator<User> iterator = mRequestUserList.iterator();
    while (iterator.hasNext()){
      User item = iterator.next();
      if (item == null){
        continue;
      }
      String uid = user.getUid();
      if (uid != null && uid.equals(item.getUid())){
        iterator.remove();
      }
    }
  }


  @Override
  public void onItemClick(int position, SeatEntity entity) {
    if (entity == null) {
      return;
    }

    // Opens the action dialog for the tapped seat; the dialog exists only after the room was
    // created.
    mOperationDialog.show(entity);
  }

  void initOperationDialog(){
    // The dialog takes the auto-connect value current at creation time.
    mOperationDialog = new SeatOperationDialog(this, AccountManager.getUserId(), mMaxSeat);
    mOperationDialog.setAutoConnect(mAutoConnect);
    mOperationDialog.setConnectListClickListener(new CommonInterface.ActionListener() {
      @Override
      public void onAction() {
        showConnectListView();
        mOperationDialog.dismiss();
      }
    });
    mOperationDialog.setLockClickListener(new CommonInterface.LockListener() {
      @Override
      public void onLockAction(final SeatEntity entity, final SeatOperationDialog.SeatOperationState state) {

        // mLockState 1 sends a lock and any other value an unlock; each dialog result passes its
        // operation code, 2 for lock, 1 for mute, 3 for hang-up.
        ChatManager.getInstance().sendSeatStatus(mAnchorId,
            entity.seatIndex,
            state.mLockState == 1 ? SeatStatus.SEAT_STATUS_LOCK : SeatStatus.SEAT_STATUS_UNLOCK,
            new ApiResultCallback() {
              @Override
              public void onResult(ApiKey key, int code, RspMsg rspMsg) {
                // On success the seat flag is updated and the grid refreshed through notifyChange;
                // on error only the dialog is told and the seat is left as it was.
                mOperationDialog.onResult(2, entity, true);
                entity.locked = state.mLockState == 0;
                notifyChange();
              }

              @Override
              public void onError(ApiKey key, int code, IMError error) {
                mOperationDialog.onResult(2, entity, false);
              }
            });

      }
    });


    mOperationDialog.setUserOperationListener(new DefaultUserOperation());
  }

  /**
   * Carries out the mute and hang-up actions chosen in the seat operation dialog.
   */
  public class DefaultUserOperation implements CommonInterface.UserSeatOperationListener{

    HangupDialog mHangupDialog;
    @Override
    public void operateAudio(final SeatEntity entity, final SeatOperationDialog.SeatOperationState state) {
      if (entity == null) {
        return;
      }
      User user = entity.user;
      if (user == null) {
        return;
      }
      // mMuteState 3 silences that user's audio locally and in the broadcast mute state.
      boolean isSilent = state.mMuteState == 3;
      mTRTCVoiceRoom.muteRemoteAudio(user.getUid(), isSilent);


      ChatManager.getInstance().sendMuteState(mAnchorId, user, isSilent, new ApiResultCallback() {
        @Override
        public void onResult(ApiKey key, int code, RspMsg rspMsg) {
          onEnd(true);
        }

        @Override
        public void onError(ApiKey key, int code, IMError error) {
          onEnd(false);
        }

        // Runs on both success and failure: the dialog gets the outcome, and the seat's muted flag
        // is set from mMuteState == 2 either way before redrawing.
        void onEnd(boolean isOk){
          mOperationDialog.onResult(1, entity, isOk);
          entity.muted = state.mMuteState == 2;
          notifyChange();
        }
      });
    }

    @Override
    public void operateHangup(SeatEntity entity, SeatOperationDialog.SeatOperationState state) {
      // The hang-up dialog is built once and reused for later seats.
      if (mHangupDialog == null){
        intiHangupDialog();
      }
      mHangupDialog.show(entity);
    }

    void intiHangupDialog(){
      mHangupDialog = new HangupDialog(TCVoiceRoomActivity.this);
      mHangupDialog.setOnEndListener(new CommonInterface.OnEndListener() {
        @Override
        public void onEnd(SeatEntity seatEntity, boolean success) {
          // Only a successful hang-up frees the seat and broadcasts the exit.
          mOperationDialog.onResult(3, mHangupDialog.getSeat(), success);
          if (success){
            kickOutUserFormSeat(seatEntity);
          }
        }
      });
    }

  }

  /**
   * Returns the list position for the user: the first pass returns the seat they already hold; the
   * second takes the first empty one. Example: host at 0, seat 1 empty, B at 2; seating B returns
   * 2, seating C fills seat 1 and returns 1. A null user or a full list gives -1.
   */
  private int successfulTakeSeat(User user) {
    if (user == null) {
      return -1;
    }
      int index = 0;
    for (SeatEntity entity : mSeatList) {
      if (entity.user != null && entity.user.getUid() != null && entity.user.getUid().equals(user.getUid())) {
        return index;
      }
      ++index;
    }
    index = 0;
    for (SeatEntity entity : mSeatList) {
      if (entity.user == null) {
        entity.clear();
        entity.user = user;
        return index;
      } else {
        if (entity.user.getUid() != null && entity.user.getUid().equals(user.getUid())) {
          return index;
        }
      }
      ++index;
    }

    return -1;
  }

  private void showConnectListView() {
    // Any earlier dialog is discarded and a new one built over mRequestUserList each time.
    if (mConnectFragment != null) {
      mConnectFragment.onDestroy();
      mConnectFragment = null;
    }
    mConnectFragment = new ConnectDialogFragment(mRequestUserList, mLinkEnable);
    mConnectFragment.addListener(new ConnectDialogFragment.OnItemClickListener() {
      @Override
      public void onItemClick(User user) {
        // The anchor counts toward mCurrentInSeatNum, so all seats are taken once it reaches
        // mMaxSeat.
        if (mCurrentInSeatNum >= mMaxSeat) {
          ToastUtils.show(getString(R.string.trtcliveroom_connect_no_places_tips), android.widget.Toast.LENGTH_SHORT);
        } else {
          agreeToConnect(user);
        }
      }

      @Override
      public void onCheckedChange(boolean isChecked) {
        // A repeated event with the same state does nothing; disabling joins also empties the
        // pending list, the strip and the dialog.
        if (isChecked == mLinkEnable) {
          return;
        }
        mLiveRoom.changeJoinStatus(isChecked);
        mLinkEnable = isChecked;
        if (!mLinkEnable) {
          mRequestUserList.clear();
          mConnectingView.clear();
          if (mConnectFragment != null) {
            mConnectFragment.clear();
          }
        }
      }
    });
    mConnectFragment.setSettingVisibility(View.GONE);
    mConnectFragment.show(getSupportFragmentManager(), "connect");
  }

  @Override
  public void showGiftDialog() {
    // The gift window is created once and reused.
    if (mPresentDialog == null) {
      mPresentDialog = PresentWindow.newInstance("");
    }
    mPresentDialog.safeShow(getSupportFragmentManager(), getClassSimpleName());
  }


  @Override
  public void onAudienceEnter(TRTCVoiceRoomDef.UserInfo userInfo) {
  }

  @Override
  public void onAudienceExit(TRTCVoiceRoomDef.UserInfo userInfo) {
  }

  @Override
  public void onExitSeat(String roomId, String streamId, User user, long seatIndex) {
    // Only exits for this room are handled; a user with no seat gives null, which
    // kickOutUserFormSeat ignores.
    if (roomId != null && roomId.equals(String.valueOf(mRoom.roomId))){
      kickOutUserFormSeat(getUserSeat(user));
    }
  }

  /**
   * Broadcasts the exit with the seat index, clears the seat, redraws and lowers the count; a null
   * or empty seat leaves everything, the count included, unchanged.
   */
  void kickOutUserFormSeat(SeatEntity entity){
    if (entity  == null || entity.user == null){
      return;
    }

    User user = entity.user.toBuilder().setSeatIndex( entity.seatIndex).build();
    ChatManager.getInstance().sendSeatChange(mAnchorId,
        user,
        entity.seatIndex,
        LinkerChangeStatus.STATUS_EXIT, null);
    entity.clear();
    notifyChange();
    mCurrentInSeatNum--;
  }

  @Override
  public void onAnchorEnterSeat(int index, TRTCVoiceRoomDef.UserInfo userInfo) {

  }

  @Override
  public void onAnchorLeaveSeat(int index, TRTCVoiceRoomDef.UserInfo userInfo) {

  }

  @Override
  public void onSeatListChange(List<TRTCVoiceRoomDef.SeatInfo> list) {

  }

  @Override
  public void onSeatClose(int index, boolean isClose) {

  }

  @Override
  public void onSeatMute(int index, boolean isMute) {

  }

  @Override
  public void onSingleSilentChange(User user, boolean silent, MsgStyle style) {

    if (user != null) {
      // Updates the muted flag of the seat this user holds; users without a seat are ignored.
      SeatEntity seatEntity = getUserSeat(user);
      if (seatEntity != null) {
        seatEntity.muted = silent;
        notifyChange();
      }
    }
  }
  /**
   * Returns the first seat whose hasUid matches, or null when the user holds no seat; user must
   * not be null.
   */
  SeatEntity getUserSeat(User user){
    for (SeatEntity entity: mSeatList) {
      if (entity == null){
        continue;
      }
      if (entity.hasUid(user.getUid())){
        return entity;
      }
    }
    return null;
  }
  SeatEntity getUserSeat(String uid){
    for (SeatEntity entity: mSeatList) {
      if (entity == null){
        continue;
      }
      if (entity.hasUid(uid)){
        return entity;
      }
    }
    return null;
  }

  @Override
  public void onReceiveNewInvitation(String id, String inviter, String cmd, String content) {

  }

  @Override
  public void onInviteeAccepted(String id, String invitee) {

  }

  @Override
  public void onInviteeRejected(String id, String invitee) {

  }

  @Override
  public void onInvitationCancelled(String id, String inviter) {

  }

  @Override
  public void onNeedCloseReceived(String roomId, String streamId, String reason) {
    Log.d("test-notice", "in voice onNeedCloseReceived");
    // Leaves the room first, then shows the close dialog with the reason as its text.
    exitRoom();
    showPublishFinishDetailsDialog(getString(R.string.broadcast_closed_by_auditor,reason));
  }

  @Override
  public void onRecvRoomTextMsg(String message, TRTCVoiceRoomDef.UserInfo userInfo) {

  }

  @Override
  public void onRecvRoomCustomMsg(String cmd, String message, TRTCVoiceRoomDef.UserInfo userInfo) {

  }

  @Override
  public void onUserVolumeUpdate(String userId, int volume) {
  }

  @Override
  public void onTRTCUserVoiceVolume(String userId, int ioLevel) {
    // A seat is speaking when the level is at least 30 and it is not muted: level 45 on an unmuted
    // seat gives true, the same level on a muted seat gives false.
    SeatEntity entity = getUserSeat(userId);
    if (entity != null){
      boolean oldStatus = entity.speaking;
      entity.speaking = ioLevel >= 30 && !entity.muted;
      // The animation changes only when the speaking state flips and the seat's view is a
      // VoiceRoomSeatView.
      if (oldStatus != entity.speaking && entity.view instanceof VoiceRoomSeatView){
        Log.d("onUserVoiceVolume", "oldStatus: " +oldStatus + ", entity.isSpeaking: "+entity.speaking);
        ((VoiceRoomSeatView)entity.view).changeSpeakingAnimationStatus(entity.speaking);
      }
    }
  }
}
