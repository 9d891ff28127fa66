/*
 * Runs an audience member's co-host ("link") flow inside a live room fragment. dealLink checks the
 * network, login and microphone/camera permissions, then offers to apply, to cancel an application
 * or to hang up, depending on the session's audience status. When the server reports acceptance
 * through onAudienceJoinStatusChange, processLink installs a room delegate and chains login,
 * camera preview, room entry and stream publish; any failed step tears down through finishLink.
 * Status moves Watch → Apply → Link and back to Watch via updateLinkView, which also arms or
 * clears a five-minute apply timeout. linkStartInMills is shared timing state that feeds every
 * duration passed to beylaLinkReport, including the once-a-minute linkCollectRunnable.
 */
package com.talnero.full_live;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.protobuf.InvalidProtocolBufferException;
import com.lenovo.anyshare.ActivityUtils;
import com.lenovo.anyshare.AsyncTaskRunner;
import com.lenovo.anyshare.ChatManager;
import com.lenovo.anyshare.ConfirmDialog;
import com.lenovo.anyshare.ConfirmDialogHelper;
import com.lenovo.anyshare.EnterListener;
import com.lenovo.anyshare.LiveSdk;
import com.lenovo.anyshare.Logger;
import com.lenovo.anyshare.LoginContract;
import com.lenovo.anyshare.NetworkUtils;
import com.lenovo.anyshare.ApiResultCallback;
import com.lenovo.anyshare.ChatFlagStore;
import com.lenovo.anyshare.StatsReporter;
import com.lenovo.anyshare.ToastUtils;
import com.telrevan.live.proto.ApiKey;
import com.telrevan.live.proto.AudienceFetchLinkerRsp;
import com.telrevan.live.proto.IORoomNotice;
import com.telrevan.live.proto.InformNews;
import com.telrevan.live.proto.JoinAnchorNotice;
import com.telrevan.live.proto.LikeLiveMsg;
import com.telrevan.live.proto.LinkerNotice;
import com.telrevan.live.proto.LiveCommentMsg;
import com.telrevan.live.proto.MsgStyle;
import com.telrevan.live.proto.NoticeType;
import com.telrevan.live.proto.RewardNotice;
import com.telrevan.live.proto.RspCode;
import com.telrevan.live.proto.RspMsg;
import com.telrevan.live.proto.User;
import com.star.live.R;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.talnero.full_live.model.TRTCLiveRoom;
import com.talnero.full_live.model.TRTCLiveRoomCallback;
import com.talnero.full_live.model.TRTCLiveRoomDelegate;
import com.talnero.full_live.model.impl.base.TXRoomInfo;
import com.talnero.full_live.ui.widget.video.AudienceTCVideoViewMgr;
import com.talnero.full_live.ui.widget.video.TCVideoView;
import com.talnero.livesdk.LinkStyle;
import com.talnero.livesdk.live.UserSignStore;
import com.talnero.livesdk.live.fragment.LiveRoomFragment;
import com.talnero.livesdk.msg.AudienceStatus;
import com.talnero.livesdk.widget.LiveLinkStyleDialog;
import com.talnero.livesdk.widget.dialog.LiveDisconnectDialog;

import im.IMError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Audience-side live room fragment that adds co-hosting on top of LiveRoomFragment and listens for
 * session enter events.
 */
public class LiveLinkFragment extends LiveRoomFragment implements EnterListener {
	private static final String TAG = "LiveLinkFragment";

	/**
	 * Host's video surface, inflated anew each time the host's user id enters the room during a
	 * link.
	 */
	private TXCloudVideoView mHostVideoView;
	/**
	 * Created only in portrait by findViews, so it stays null in landscape.
	 */
	private AudienceTCVideoViewMgr mVideoViewMgr;
	/**
	 * User ids reported by onAnchorEnter; onAnchorExit removes the first matching entry, so a
	 * repeated enter leaves a duplicate behind.
	 */
	private final List<String> mAnchorUserIdList = new ArrayList<>();

	// 主播长时间未处理连麦申请时，自动取消申请。
	private final Runnable applyTimeoutRunnable = new Runnable() {
		@Override
		public void run() {
			if (mSession.getAudienceStatus()
					== AudienceStatus.Apply) {
				// Reports code s3, with the elapsed milliseconds counted from when the apply-style
				// dialog was shown in dealLink.
				beylaLinkReport("start_guest_live", System.currentTimeMillis() - linkStartInMills, "s3");
				ChatFlagStore.cancelApply(new ApiResultCallback() {
					@Override
					public void onResult(ApiKey apiKey, int contentType, RspMsg response) {
						if (response.getRspCode() == RspCode.RSP_SUCCESS) {
							// The view change is posted to mainHandler instead of running inside
							// the network callback.
							mainHandler.post(new Runnable() {
								@Override
								public void run() {
									updateLinkView(AudienceStatus.Watch);
								}
							});
						}
					}

					@Override
					public void onError(ApiKey apiKey, int error, IMError imError) {

					}
				});
			}
		}
	};

	/**
	 * Fragments need a public no-argument constructor so the framework can re-create them;
	 * arguments are passed through newInstance instead.
	 */
	public LiveLinkFragment() {
	}

	/**
	 * Keeps the position in the arguments bundle, which the framework restores together with the
	 * fragment after re-creation.
	 */
	public static LiveLinkFragment newInstance(int position) {
		LiveLinkFragment f = new LiveLinkFragment();
		Bundle b = new Bundle();
		b.putInt("position", position);
		f.setArguments(b);

		return f;
	}

	@Override
	public void initData() {
		super.initData();
		if (mSession != null) {
			mSession.addEnterListener(this);
		}
	}

	@Override
	public void findViews() {
		super.findViews();
		if (!isLandScape()) {
			mVideoViewMgr = new AudienceTCVideoViewMgr(mLinkerGroup, new TCVideoView.OnRoomViewListener() {
				@Override
				public void onKickUser(String userId) {

				}

				@Override
				public void onExitLink(String userId) {
					// Only the exit button on the viewer's own slot opens the dialog; the own slot
					// is keyed by LiveSdk.getToken(), the same id that processLink uses for it.
					if (TextUtils.equals(userId, LiveSdk.getToken())) {
						showExitLinkDialog();
					}
				}
			});
		}
	}

	/**
	 * Two-step hang-up: a disconnect sheet, then a yes/no confirmation, before the link is torn
	 * down.
	 */
	private void showExitLinkDialog() {
		if (getContext() == null) {
			return;
		}
		beylaShowReport("guest_live_myself_box/x", buildReportIDs(), null);
		LiveDisconnectDialog dialog = new LiveDisconnectDialog(getContext());
		dialog.setOnClickListener(new LiveDisconnectDialog.LiveDisconnectListener() {
			// Stays true unless hang-up was tapped, so onCancel logs only when the sheet is
			// dismissed without a choice.
			boolean selectNone = true;

			@Override
			public void onHangupClick() {
				Logger.debug(TAG, "exit hangup");
				selectNone = false;
				beylaClickReport("guest_live_myself_box/hangup", buildReportIDs(), "other");
				beylaShowReport("guest_live_myselfquit_box/x", buildReportIDs(), null);
				// On confirm the order is: report e1, stop the per-minute reports, tear down, then
				// tell the server with no callback. The negative button only reports and closes.
				final AlertDialog alertDialog = new AlertDialog.Builder(getContext()).setCancelable(false).setMessage(getString(R.string.live_link_disconnect_tip)).setPositiveButton(R.string.comm_yes, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						beylaClickReport("guest_live_myselfquit_box/x", buildReportIDs(), "ok");
						beylaLinkReport("end_guest_live", System.currentTimeMillis() - linkStartInMills, "e1");
						// Removing the collector first stops any further p1 report for this link.
						mainHandler.removeCallbacks(linkCollectRunnable);
						finishLink();
						ChatFlagStore.cancelApply(null);
					}
				}).setNegativeButton(R.string.comm_no, new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
						beylaClickReport("guest_live_myselfquit_box/x", buildReportIDs(), "cancel");
					}
				}).create();
				alertDialog.show();
				// Text colours need a context, but the transparent backgrounds are applied in any
				// case.
				if (getContext() != null) {
					alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(getContext(), R.color.live_link_base_color));
					alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(getContext(), R.color.live_link_base_color));
				}
				alertDialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundColor(Color.TRANSPARENT);
				alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setBackgroundColor(Color.TRANSPARENT);
			}

			@Override
			public void onCancel() {
				if (selectNone) {
					Logger.debug(TAG, "exit cancel");
				}
			}
		}).show();
	}

	/**
	 * Takes the full permission set; granted ones are skipped. Example: RECORD_AUDIO granted,
	 * CAMERA denied with a rationale due gives the settings dialog and a return; CAMERA denied
	 * with no rationale breaks out and requests both permissions.
	 */
	private void showPermissionDialog(String[] permissions) {
		if (getContext() == null || getActivity() == null) {
			return;
		}
		// 第一个被拒绝的权限若需要说明，则引导去设置页；否则直接申请权限
		for (String permission : permissions) {
			if (ContextCompat.checkSelfPermission(getContext(), permission) != PackageManager.PERMISSION_DENIED) {
				continue;
			}
			if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permission)) {
				beylaShowReport("power_box/x", buildReportIDs(), null);
				ConfirmDialogHelper.createBuilder()
									.setMessage(getString(R.string.live_link_permissions_tip))
									.setOkButton(getString(R.string.live_link_permissions_tip_go_setting))
									.setOnOkListener(new ConfirmDialog.DialogOkListener() {
										@Override
										public void onOK() {
											beylaClickReport("power_box/x", buildReportIDs(), "ok");
											ActivityUtils.openAppSettings(getContext(), false, 1000);
										}
									})
									.setCancelable(false)
									.setCancelButton(getString(R.string.live_link_permissions_tip_cancel))
									.setOnCancelListener(new ConfirmDialog.CancelListener() {
										@Override
										public void onCancel() {
											beylaClickReport("power_box/x", buildReportIDs(), "cancel");
										}
									}).show(getContext(), "livelink");
				return;
			}
			break;
		}

		// Once everything is granted, dealLink runs again from the top, so the network and login
		// checks repeat before applying; a denial does nothing.
		ActivityUtils.requestPermissions(this, permissions, new ActivityUtils.PermissionCallback() {
			@Override
			public void onDenied(String[] deniedPermissions) {

			}

			@Override
			public void onGranted() {
				dealLink();
			}
		});
	}

	@Override
	public void updateLinkView(AudienceStatus mStatus) {
		super.updateLinkView(mStatus);
		switch (mStatus) {

			case Apply:
				// 1000 * 60 * 5 = 300,000 ms, i.e. five minutes.
				mainHandler.postDelayed(applyTimeoutRunnable, 1000 * 60 * 5);
				break;
			default:
				mainHandler.removeCallbacks(applyTimeoutRunnable);
				break;
		}
	}

	/**
	 * Start time in ms for link duration reports: set when the apply dialog opens, reset when
	 * publishing succeeds and again at each per-minute report.
	 */
	private long linkStartInMills;

	/**
	 * Sends one "result_guest_live" event. The codes used in this class are: s1 published, s2 user
	 * cancelled the apply, s3 apply timed out, s4 login failed, s5 camera failed, s6 room entry
	 * failed, s7 publish failed, e1 user hung up, e2 kicked out, p1 per-minute tick. result_dur is
	 * the millisecond count as a decimal string.
	 */
	private void beylaLinkReport(String result_type, long result_dur, String result_code) {
		HashMap<String, String> extras = new HashMap<>();
		extras.put("item", buildReportIDs().toString());
		extras.put("result_code", result_code);
		extras.put("result_type", result_type);
		extras.put("result_dur", result_dur + "");
		extras.put("page_item", buildPageItem().toString());
		StatsReporter.onEvent(getContext(), "result_guest_live", extras);
	}

	@Override
	public void finishSession() {
		if (mSession != null
				&& mSession.getAudienceStatus() == AudienceStatus.Link) {
			final TRTCLiveRoom trtcLiveRoom = TRTCLiveRoom.sharedInstance(getContext());
			trtcLiveRoom.stopPublish(null);
			trtcLiveRoom.exitRoom(null);
			trtcLiveRoom.stopCameraPreview();
		}
		super.finishSession();
	}

	/**
	 * Kick-out path. The collector is not removed here; it stops at its next run because
	 * finishLink sets the status to Watch.
	 */
	private void processDisconnect() {
		beylaLinkReport("end_guest_live", System.currentTimeMillis() - linkStartInMills, "e2");
		finishLink();
	}

	/**
	 * Acts only in Apply, so a repeated accept notice after the status has become Link returns at
	 * once.
	 */
	private void processLink() {
		if (mSession.getAudienceStatus()
				!= AudienceStatus.Apply) {
			return;
		}
		// Switching to Link first also clears the pending apply timeout through updateLinkView.
		updateLinkView(AudienceStatus.Link);
		final TRTCLiveRoom trtcLiveRoom = TRTCLiveRoom.sharedInstance(getContext());
		// The delegate is installed before login so that room events from this link reach the
		// handlers below; only enter, exit and kick-out do any work.
		trtcLiveRoom.setDelegate(new TRTCLiveRoomDelegate() {
			@Override
			public void onAnchorEnter(final String userId) {
				mAnchorUserIdList.add(userId);
				Logger.debug(TAG, "process Anchor Enter:" + userId);

				// The host's id gets the full-size host view; any other id is a fellow co-host and
				// gets a slot from mVideoViewMgr.
				if (TextUtils.equals(userId, mInfoBean.anchorId)) {
					// 处理主播进房逻辑
					mHostVideoView = (TXCloudVideoView) LayoutInflater.from(rootView.getContext()).inflate(R.layout.live_linker_host_layout, null);
					FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
					if (mHostViewContainer != null) {
						mHostViewContainer.removeAllViews();
						mHostViewContainer.setVisibility(View.VISIBLE);
						mHostViewContainer.addView(mHostVideoView, params);
					}

					TXCloudVideoView anchorView = mHostVideoView;

					// streamType 1 (camera) shows the host video view; any other value shows the voice
					// background instead.
					if (mInfoBean.extraProperties.streamType == 1) {
						anchorView.setVisibility(View.VISIBLE);
					} else {
						mVoiceBg.setVisibility(View.VISIBLE);
					}
					// A successful start only logs the user id; a failure is ignored.
					trtcLiveRoom.startPlay(userId, anchorView, new TRTCLiveRoomCallback.ActionCallback() {
						@Override
						public void onCallback(int code, String msg) {
							if (code >= 0) {
								Log.d(TAG, ""+userId);
							}
						}
					});
				} else {
					// Null means no slot could be given out, and that user is not played.
					final TCVideoView view = generateLinkerView(userId, null);
					if (view == null) return;
					Logger.debug(TAG, "process Anchor Enter other audience:" + userId);
					view.startLoading();
					final TXCloudVideoView slotView = view.getPlayerVideo();

					// Fetches the co-host's profile first; only the first user in the reply is
					// used, and an empty list means nothing is played.
					ChatManager.getInstance().fetchLinker(userId, new ApiResultCallback() {
						@Override
						public void onResult(ApiKey apiKey, int contentType, RspMsg response) {
							if (response.getRspCode() == RspCode.RSP_SUCCESS) {
								try {
									final List<User> users = AudienceFetchLinkerRsp.parseFrom(response.getBody()).getUserList();
									final User user = users.isEmpty() ? null : users.get(0);
									if (user != null) {
										// Only the nickname update is posted to mainHandler;
										// startPlay is called straight from the callback.
										mainHandler.post(new Runnable() {
											@Override
											public void run() {
												view.updateNickname(user.getNickName(), user.getAvatar(), user.getOpenCamera() == 1);
											}
										});
										trtcLiveRoom.startPlay(userId, slotView, new TRTCLiveRoomCallback.ActionCallback() {
											@Override
											public void onCallback(int code, String msg) {
												Logger.debug(TAG, "process Anchor Enter other audience startPlay:" + "code:" + code);
												if (code >= 0) {
													// The slot is looked up again by user id; when no
													// view is bound to that id, the loading state is
													// left as it is.
													TCVideoView bindView = mVideoViewMgr.getBindView(userId);
													Logger.debug(TAG, "process Anchor Enter other audience startPlay: bindView" + bindView);
													if (bindView != null) {
														bindView.stopLoading(false);
													}
												}
											}
										});
									}
								} catch (InvalidProtocolBufferException e) {
									// A malformed reply is only logged, and the slot keeps its
									// loading state.
									e.printStackTrace();
								}
							}
						}

						@Override
						public void onError(ApiKey apiKey, int error, IMError imError) {

						}
					});
				}
			}

			@Override
			public void onAnchorExit(String userId) {
				Logger.debug(TAG, "onAnchorExit:" + userId);
				mAnchorUserIdList.remove(userId);
				trtcLiveRoom.stopPlay(userId, null);
				mVideoViewMgr.recycleVideoView(userId);
			}

			@Override
			public void onKickoutJoinAnchor() {
				Logger.debug(TAG, "onKickoutJoinAnchor:");
				beylaLinkReport("end_guest_live", System.currentTimeMillis() - linkStartInMills, "e2");
				mainHandler.removeCallbacks(linkCollectRunnable);
			}

			@Override
			public void onQuitRoomPK() {

			}

			@Override
			public void onRequestJoinAnchor(User user, String reason, int timeout) {

			}

			@Override
			public void onRequestRoomPK(User user, int timeout) {

			}

			@Override
			public void onReceiveAudienceStatusChange(LinkerNotice notice, MsgStyle msgStyle) {

			}

			@Override
			public void onLinkerNeedCloseReceived(String roomId, String streamId, User user, String reason) {

			}

			@Override
			public void onNeedCloseReceived(String roomId, String streamId, String reason) {

			}

			@Override
			public void onWarnedReceived(String roomId, String streamId, String reason) {

			}

			@Override
			public void onRTDataUpdate(IORoomNotice rtDataNotice, boolean preciseResponse, MsgStyle msgStyle) {

			}

			@Override
			public void onRewardNoticeGet(RewardNotice rewarderNotice, MsgStyle msgStyle) {

			}

			@Override
			public void onInformReceived(InformNews informNews, MsgStyle msgStyle) {

			}

			@Override
			public void onPayerMaxResult(String maxResult, boolean success, String roomID, String toUserID, long money, long diamond) {

			}

			@Override
			public void onTRTCUserVoiceVolume(String userId, int volume) {

			}

			@Override
			public void onDebugLog(String msg) {

			}

			@Override
			public void onError(int errorCode, String errorMsg) {

			}

			@Override
			public void onError(NoticeType noticeType, IMError imError) {

			}

			@Override
			public void onError(ApiKey apiKey, IMError imError) {

			}

			@Override
			public void onWarning(int errorCode, String errorMsg) {

			}

			@Override
			public void onRoomInfoChange(TXRoomInfo trtcLiveRoomInfo) {

			}

			@Override
			public void onRoomDestroy(int resultCode) {

			}

			@Override
			public void onCommentReceived(List<LiveCommentMsg> userComments, MsgStyle msgStyle) {

			}

			@Override
			public void onLikeReceive(LikeLiveMsg msg, MsgStyle msgStyle) {

			}
		});
		// Each step of the chain runs only when the step before it returns code 0. The first
		// failure reports its own s-code and calls finishLink.
		UserSignStore signStore = UserSignStore.getInstance();
		trtcLiveRoom.login(SDKConfig.getSDKAPPID(), signStore.getUserId(), signStore.getKey(),
				new TRTCLiveRoomCallback.ActionCallback() {
					@Override
					public void onCallback(int code, String msg) {
						// Hides whichever background matches streamType; finishLink makes the same
						// one visible again.
						if (code == 0) {
							if (mInfoBean.extraProperties.streamType == 1) {
								mFullVideoContainer.setVisibility(View.GONE);
							} else {
								mVoiceBg.setVisibility(View.GONE);
							}

							mAssist.stop();
							// The viewer's own slot is keyed by the token and labelled with the
							// current user's nickname.
							final TCVideoView pushView = generateLinkerView(LiveSdk.getToken(), LiveSdk.getCurrentUser().getNickName());
							// If no slot can be assigned, the chain tears down through finishLink
							// without starting preview or publish.
							if (pushView == null) {
								finishLink();
								return;
							}
							// Hides the kick button on the viewer's own slot.
							pushView.showKickoutBtn(false);

							trtcLiveRoom.startCameraPreview(true, pushView.getPlayerVideo(), new TRTCLiveRoomCallback.ActionCallback() {
								@Override
								public void onCallback(int code, String msg) {
									if (code == 0) {
										trtcLiveRoom.enterRoom(mInfoBean.roomId, mInfoBean.anchorId, 1
												,new TRTCLiveRoomCallback.ActionCallback() {
													@Override
													public void onCallback(int code, String msg) {
														if (code == 0) {
															trtcLiveRoom.setAudioQuality(2);
															// Stream id is the signed user id plus "_stream",
															// e.g. "u42" gives "u42_stream".
															trtcLiveRoom.startPublish(signStore.getUserId() + "_stream", 1,
																	new TRTCLiveRoomCallback.ActionCallback() {
																		@Override
																		public void onCallback(int code, String msg) {
																			// Only a negative code counts as failure here,
																			// unlike the earlier steps, which require exactly 0.
																			if (code < 0) {
																				beylaLinkReport("start_guest_live", System.currentTimeMillis() - linkStartInMills, "s7");
																				finishLink();
																			} else {
																				Log.d(TAG, "连麦成功");
																				beylaLinkReport("start_guest_live", System.currentTimeMillis() - linkStartInMills, "s1");
																				// Reset after the s1 report, so p1 durations measure
																				// time spent linked, not the wait for the host.
																				linkStartInMills = System.currentTimeMillis();
																				// First per-minute report comes 60,000 ms after
																				// publishing starts.
																				mainHandler.postDelayed(linkCollectRunnable, 60000);
																			}
																		}
																	});

														} else {
															// Room entry failed after the preview started;
															// finishLink stops the preview again.
															beylaLinkReport("start_guest_live", System.currentTimeMillis() - linkStartInMills, "s6");
															finishLink();
															Logger.debug(TAG, "enter room fail");
														}
													}
												});
									} else {
										beylaLinkReport("start_guest_live", System.currentTimeMillis() - linkStartInMills, "s5");
										finishLink();
										Logger.debug(TAG, "camera open fail");
									}
								}
							});
						} else {
							beylaLinkReport("start_guest_live", System.currentTimeMillis() - linkStartInMills, "s4");
							finishLink();
							Logger.debug(TAG, "login fail");
						}
					}
				});
	}

	/**
	 * Every 60,000 ms while linked, reports the time since the last report and moves the start
	 * forward. Example: publish at t=0 and the run at t=60,000 reports p1 with 60000. Once the
	 * status is no longer Link it stops posting itself.
	 */
	Runnable linkCollectRunnable = new Runnable() {
		@Override
		public void run() {
			if (mSession.getAudienceStatus() == AudienceStatus.Link) {
				long now = System.currentTimeMillis();

				beylaLinkReport("permin_guest_live", (now - linkStartInMills), "p1");
				linkStartInMills = now;

				mainHandler.postDelayed(this, 60000);
			}
		}
	};

	/**
	 * Returns null when the manager has no slot for this user; callers must check.
	 */
	private TCVideoView generateLinkerView(String userId, String nickName) {
		return mVideoViewMgr.applyVideoView(userId, nickName);
	}

	@Override
	public void dealLink() {
		if (!NetworkUtils.isConnected(LiveSdk.application)) {
			ToastUtils.show(getString(R.string.comm_network_error), Toast.LENGTH_LONG);
			return;
		}
		String[] permissions = {
		                               Manifest.permission.RECORD_AUDIO,
		                               Manifest.permission.CAMERA
		};

		String reason = getResources().getString(R.string.live_login_unlock);
		LoginContract.LoginCallback.Builder loginArgsBuilder = new LoginContract.LoginCallback.Builder();
		loginArgsBuilder.setType(2).setMessage(reason);
		// The login check gets the room-type-prefixed page name and a builder with type 2 and the
		// unlock message; false ends the attempt.
		boolean result = isLogined(getPVERoomType() + "guest_live_box/x", loginArgsBuilder.build());
		if (!result) return;

		if (!ActivityUtils.hasPermissions(getContext(), permissions)) {
			showPermissionDialog(permissions);
			return;
		}

		AsyncTaskRunner.execute(new Runnable() {
			@Override
			public void run() {
				// Refreshed before any apply, so the later login in processLink uses the current
				// signature.
				UserSignStore.getInstance().refreshIfExpired();
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						// Status is read only after the refresh, so it reflects any change made
						// meanwhile; no default branch, so other statuses do nothing.
						switch (mSession.getAudienceStatus()) {
							case Watch:
								beylaClickReport("bottom/guest_live", buildReportIDs(), "other");
								beylaShowReport("bottom/guest_live", buildReportIDs(), null);
								beylaShowReport("guest_live_box/x", buildReportIDs(), null);
								// Apply timing starts when the style dialog opens, so s-code
								// durations include the time spent choosing.
								linkStartInMills = System.currentTimeMillis();
								// The refresh may finish after the fragment has started closing;
								// no dialog is shown then.
								if (isFinishing()) return;
								try {
									if (getContext() == null) {
										return;
									}
									new LiveLinkStyleDialog(getContext()).setStyleListener(new LiveLinkStyleDialog.StyleListener() {
										boolean selectNone = true;

										@Override
										public void onStyleSelect(BottomSheetDialog dialog, LinkStyle style) {
											dialog.dismiss();
											selectNone = false;
											// Reports "video" for LinkStyle.Video and "audio" for
											// any other style.
											beylaClickReport("guest_live_box/" + ((style == LinkStyle.Video) ? "video" : "audio"), buildReportIDs(), "other");
											// Success moves to Apply and arms the five-minute
											// timeout; a non-success code or a transport error
											// returns to Watch.
											ChatFlagStore.applyLink(style.styleInt(), new ApiResultCallback() {
												@Override
												public void onResult(ApiKey apiKey, int contentType, final RspMsg response) {
													mainHandler.post(new Runnable() {
														@Override
														public void run() {
															if (response.getRspCode() == RspCode.RSP_SUCCESS) {
																updateLinkView(AudienceStatus.Apply);
															} else {
																updateLinkView(AudienceStatus.Watch);
															}
														}
													});
												}

												@Override
												public void onError(ApiKey apiKey, int error, IMError imError) {
													mainHandler.post(new Runnable() {
														@Override
														public void run() {
															updateLinkView(AudienceStatus.Watch);
														}
													});
												}
											});
										}

										@Override
										public void onCancel() {
										}
									}).show();
								} catch (Exception e) {
								}

								break;
							case Apply:
								beylaClickReport("bottom/guest_live_applying", buildReportIDs(), "other");
								beylaShowReport("guest_live_cancel_box/x", buildReportIDs(), null);
								if (isFinishing() || getContext() == null) return;
								final AlertDialog cancelRequestDialog = new AlertDialog.Builder(getContext()).setCancelable(false).setMessage(getString(R.string.live_link_cancel_request_tip)).setPositiveButton(R.string.comm_yes, new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										beylaClickReport("guest_live_cancel_box/x", buildReportIDs(), "ok");
										beylaLinkReport("start_guest_live", System.currentTimeMillis() - linkStartInMills, "s2");
										dialog.dismiss();
										// Status goes back to Watch locally before the cancel is
										// sent, and the reply is not awaited.
										updateLinkView(AudienceStatus.Watch);
										ChatFlagStore.cancelApply(null);
									}
								}).setNegativeButton(R.string.comm_no, new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										beylaClickReport("guest_live_cancel_box/x", buildReportIDs(), "cancel");
										dialog.dismiss();
									}
								}).create();

								cancelRequestDialog.show();
								if (getContext() != null) {
									cancelRequestDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(getContext(), R.color.live_link_base_color));
									cancelRequestDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(getContext(), R.color.live_link_base_color));
								}
								cancelRequestDialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundColor(Color.TRANSPARENT);
								cancelRequestDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setBackgroundColor(Color.TRANSPARENT);
								break;
							// Same confirmation and teardown as the hang-up branch of
							// showExitLinkDialog.
							case Link:
								beylaClickReport("bottom/guest_live_living", buildReportIDs(), "other");
								beylaShowReport("guest_live_myselfquit_box/x", buildReportIDs(), null);
								if (isFinishing() || getContext() == null) return;
								final AlertDialog disconnectDialog = new AlertDialog.Builder(getContext()).setCancelable(false).setMessage(getString(R.string.live_link_disconnect_tip)).setPositiveButton(R.string.comm_yes, new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
										beylaClickReport("guest_live_myselfquit_box/x", buildReportIDs(), "ok");
										beylaLinkReport("end_guest_live", System.currentTimeMillis() - linkStartInMills, "e1");
										mainHandler.removeCallbacks(linkCollectRunnable);
										finishLink();
										ChatFlagStore.cancelApply(null);
									}
								}).setNegativeButton(R.string.comm_no, new DialogInterface.OnClickListener() {
									@Override
									public void onClick(DialogInterface dialog, int which) {
										dialog.dismiss();
										beylaClickReport("guest_live_myselfquit_box/x", buildReportIDs(), "cancel");
									}
								}).create();

								disconnectDialog.show();
								if (getContext() != null) {
									disconnectDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(getContext(), R.color.live_link_base_color));
									disconnectDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(getContext(), R.color.live_link_base_color));
								}
								disconnectDialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundColor(Color.TRANSPARENT);
								disconnectDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setBackgroundColor(Color.TRANSPARENT);
								break;
						}
					}
				});
			}
		});
	}

	/**
	 * Teardown is posted to mainHandler, so callers on any thread can use it. Order: give back all
	 * slots, stop publish, leave the room, stop preview, set Watch (clearing the apply timeout),
	 * hide the host view, restore the full video or voice background, then refreshPlay. An
	 * exception skips the remaining steps and is only logged.
	 */
	private void finishLink() {
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				try {
					mVideoViewMgr.recycleVideoView();
					final TRTCLiveRoom trtcLiveRoom = TRTCLiveRoom.sharedInstance(getContext());
					trtcLiveRoom.stopPublish(null);
					trtcLiveRoom.exitRoom(null);
					trtcLiveRoom.stopCameraPreview();
					updateLinkView(AudienceStatus.Watch);
					mHostViewContainer.removeAllViews();
					mHostViewContainer.setVisibility(View.GONE);
					if (mInfoBean.extraProperties.streamType == 1) {
						mFullVideoContainer.setVisibility(View.VISIBLE);
					} else {
						mVoiceBg.setVisibility(View.VISIBLE);
					}
					refreshPlay();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	@Override
	public void onAudienceJoinStatusChange(final JoinAnchorNotice newNotice, MsgStyle msgStyle) {
		Logger.debug(TAG, "onAudienceJoinStatusChange:" + newNotice);
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				switch (newNotice.getResult()) {
					case RESULT_ACCEPT:
						processLink();
						break;
					case RESULT_DENY:
						processDeny();

						break;
					case RESULT_KICK_OUT:
						processDisconnect();
						break;
					case RESULT_TIMEOUT:
						processTimeout();
						break;
					default:
						break;
				}
			}
		});
	}

	/**
	 * Does nothing; on a timeout notice the audience status stays as it was.
	 */
	private void processTimeout() {

	}

	/**
	 * Does nothing; on a deny notice the status stays Apply until the local timeout or the user
	 * cancels.
	 */
	private void processDeny() {

	}
}
