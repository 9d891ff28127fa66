/*
 * Lets the user edit a nickname, profile text, invitation code and avatar, then sends them to the
 * server through AsyncTaskRunner. initView fills the fields from CurrentUserApi, wires text
 * watchers that update the counters and call changed(), and validates input before the Save or
 * Submit button calls submitPersonalInfo. The avatar is chosen through a popup that lazily creates
 * a PersonalAvatarPresenter, whose results arrive through onActivityResult and mListener; its
 * Base64 image and bitmap are read at submit time. On success the shared AnchorSettings are
 * updated, a result Intent is set and the activity finishes.
 */
package com.talnero.live.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.lenovo.anyshare.AppConfig;
import com.lenovo.anyshare.AsyncTaskRunner;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.Glide;
import com.lenovo.anyshare.MetisStatLogger;
import com.bumptech.glide.request.RequestOptions;
import com.lenovo.anyshare.ToastUtils;
import com.star.live.R;
import com.talnero.core.utils.Utils;
import com.talnero.full_live.model.AnchorSettingManager;
import com.talnero.full_live.persenter.PersonalAvatarPresenter;
import com.talnero.full_live.remote.LiveAPI;
import com.talnero.full_live.remote.anchor.AnchorSettings;
import com.talnero.full_live.remote.anchor.Subscription;
import com.talnero.full_live.remote.data.UpdateAnchorPersonalInfo;
import com.talnero.full_live.utils.CurrentUserApi;
import com.talnero.full_live.wallet.BaseStateActivity;
import com.talnero.net.rmframework.client.MobileClientException;
import com.talnero.widget.dialog.custom.CommonProgressCustomDialogFragment;

public class PersonalDataActivity extends BaseStateActivity {

	InputMethodManager mIMM;

	View mTitleArea;
	View mBackBtn;
	View mSaveView;
	ImageView mAvatarIV;
	ImageView mReUpload;

	TextView mNickNameCount;
	EditText mNickNameEdit;

	TextView mProfileCount;
	EditText mProfileEdit;
	EditText mInvitationEdit;
	TextView mSubmit;

	CommonProgressCustomDialogFragment mLoadingDialog;
	TextView mInvitationWrong;
	View mInvitationDivider;

	/**
	 * Set by changed() on any edit or avatar pick and cleared at the end of initView, so the
	 * programmatic setText calls there do not count as edits; submitPersonalInfo(false) does
	 * nothing while it is false.
	 */
	boolean mChanged;

	PersonalAvatarPresenter mPresenter;

	/**
	 * Path reported by the presenter's success callback, returned as "crop-image-path"; it stays
	 * null if no avatar was picked.
	 */
	String mFilePath;

	/**
	 * The receive type is put under "start-type"; nothing in this class reads it back.
	 */
	public static void start(Context context, int receiveType) {
		Intent starter = new Intent(context, PersonalDataActivity.class);
		starter.putExtra("start-type", receiveType);
		context.startActivity(starter);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// API 21 and up get a transparent status bar, older releases the translucent flag; with
		// the layout-fullscreen flags the content draws under the status bar, which is why
		// initView pushes the title down.
		if (Build.VERSION.SDK_INT >= 21) {//5.0
			getWindow().setStatusBarColor(Color.TRANSPARENT);
		} else {
			getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//透明状态栏
		}

		getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);

		setContentView(R.layout.activity_personal_data);

		mIMM = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		initView();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only successful results reach the presenter; changed() then enables Save so a new avatar
		// can be submitted without any text edit. If no picker was ever opened the presenter is
		// null and the result is ignored.
		if (resultCode == RESULT_OK) {
			if (mPresenter != null) {
				mPresenter.onActivityResult(requestCode, resultCode, data);
				changed();
			}
		}
	}

	@Override
	public void onDestroy() {
		if (mPresenter != null) {
			mPresenter.shutDown();
		}
		super.onDestroy();
	}

	void initView() {
		// Tapping empty space anywhere on the screen closes the keyboard.
		findViewById(R.id.root).setOnClickListener(v -> hideInput());

		mTitleArea = findViewById(R.id.title);
		if (mTitleArea != null) {
			ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mTitleArea.getLayoutParams();
			// Moves the title below the status bar that the fullscreen layout flags let content
			// overlap.
			lp.topMargin = Utils.getStatusBarHeight(this);
		}
		mBackBtn = findViewById(R.id.back);
		if (mBackBtn != null) {
			mBackBtn.setOnClickListener(view -> finish());
		}
		mSaveView = findViewById(R.id.save);
		if (mSaveView != null) {
			// Save starts disabled; only changed() enables it.
			mSaveView.setEnabled(false);
			mSaveView.setOnClickListener(v -> {
				String content;
				// Save checks, in order, empty nickname, empty profile, nickname over 30 and
				// profile over 500 characters; the first failure shows a toast and stops. Unlike
				// Submit, it needs no avatar or invitation code.
				if (mNickNameEdit.length() == 0) {
					content = getString(R.string.enter_nick_name);
					ToastUtils.show(content, Toast.LENGTH_SHORT, Gravity.CENTER, 0, 0);
					return;
				}
				if (mProfileEdit.length() == 0) {
					content = getString(R.string.enter_profile);
					ToastUtils.show(content, Toast.LENGTH_SHORT, Gravity.CENTER, 0, 0);
					return;
				}
				if (mNickNameEdit.length() > 30) {
					content = getString(R.string.nickname_length_limit);
					ToastUtils.show(content, Toast.LENGTH_SHORT, Gravity.CENTER, 0, 0);
					return;
				}
				if (mProfileEdit.length() > 500) {
					content = getString(R.string.profile_length_limit);
					ToastUtils.show(content, Toast.LENGTH_SHORT, Gravity.CENTER, 0, 0);
					return;
				}
				submitPersonalInfo(false);
			});
		}
		mAvatarIV = (ImageView) findViewById(R.id.avatar);
		mAvatarIV.setOnClickListener(v -> {
			hideInput();
			showPickAvatarWindow();
		});

		// A saved avatar is shown only when the current user already has one.
		if (CurrentUserApi.get().getAvatar() != null) {
			CurrentUserApi.get().loadAvatar(mAvatarIV);
		}

		mReUpload = (ImageView) findViewById(R.id.re_upload);
		mReUpload.setOnClickListener(view -> {
			showPickAvatarWindow();
		});

		mNickNameCount = (TextView) findViewById(R.id.nick_name_count);

		mNickNameEdit = (EditText) findViewById(R.id.nick_name_edit);
		mNickNameEdit.addTextChangedListener(new NoOpTextWatcher() {
			@Override
			public void afterTextChanged(final Editable editable) {
				if (editable == null) {
					return;
				}
				int length = editable.length();
				// For example a 12-character nickname shows "12/30".
				String content = length + "/30";
				mNickNameCount.setText(content);
				changed();
			}
		});
		String nickName = CurrentUserApi.get().getNickName();
		// setText fires the watcher, so the counter is filled and changed() runs; a null nickname
		// becomes "" and shows "0/30".
		mNickNameEdit.setText(nickName == null ? "" : nickName);

		mProfileCount = (TextView) findViewById(R.id.profile_count);

		mProfileEdit = (EditText) findViewById(R.id.profile_edit);
		mProfileEdit.addTextChangedListener(new NoOpTextWatcher() {
			@Override
			public void afterTextChanged(final Editable editable) {
				if (editable == null) {
					return;
				}
				int length = editable.length();
				String content = length + "/500";
				mProfileCount.setText(content);
				changed();
			}
		});
		String description = CurrentUserApi.get().getDescription();
		mProfileEdit.setText(description == null ? "" : description);
		// Undoes the changed() calls made by the two setText fills above so Save stays disabled
		// until a real edit.
		mChanged = false;
		if (mSaveView != null) {
			mSaveView.setEnabled(false);
		}

		mInvitationEdit = (EditText) findViewById(R.id.invitation_edit);
		if (mInvitationEdit != null) {
			mInvitationEdit.addTextChangedListener(new NoOpTextWatcher() {
				@Override
				public void afterTextChanged(final Editable editable) {
					// Any typing hides the wrong-code hint shown after a rejected code and counts
					// as an edit.
					mInvitationWrong.setVisibility(View.GONE);
					changed();
				}
			});
		}

		mInvitationWrong = (TextView) findViewById(R.id.invitation_wrong);
		mInvitationDivider = findViewById(R.id.invitation_divider);

		mSubmit = (TextView) findViewById(R.id.submit);
		if (mSubmit != null) {
			mSubmit.setOnClickListener(v -> {
				String content;
				// Submit needs an avatar, either one the user already has or one the presenter
				// holds, then runs the Save checks with a non-empty invitation code required
				// before the length limits.
				if (CurrentUserApi.get().getAvatar() == null && (mPresenter == null || !mPresenter.hasAvatar())) {
					content = getString(R.string.choose_avatar);
					ToastUtils.show(content, Toast.LENGTH_SHORT, Gravity.CENTER, 0, 0);
					return;
				}
				if (mNickNameEdit.length() == 0) {
					content = getString(R.string.enter_nick_name);
					ToastUtils.show(content, Toast.LENGTH_SHORT, Gravity.CENTER, 0, 0);
					return;
				}
				if (mProfileEdit.length() == 0) {
					content = getString(R.string.enter_profile);
					ToastUtils.show(content, Toast.LENGTH_SHORT, Gravity.CENTER, 0, 0);
					return;
				}
				if (mInvitationEdit.length() == 0) {
					content = getString(R.string.enter_invitation_code);
					ToastUtils.show(content, Toast.LENGTH_SHORT, Gravity.CENTER, 0, 0);
					return;
				}
				if (mNickNameEdit.length() > 30) {
					content = getString(R.string.nickname_length_limit);
					ToastUtils.show(content, Toast.LENGTH_SHORT, Gravity.CENTER, 0, 0);
					return;
				}
				if (mProfileEdit.length() > 500) {
					content = getString(R.string.profile_length_limit);
					ToastUtils.show(content, Toast.LENGTH_SHORT, Gravity.CENTER, 0, 0);
					return;
				}
				submitPersonalInfo(false);
			});
		}
	}

	void changed() {
		mChanged = true;
		if (mSaveView != null) {
			mSaveView.setEnabled(true);
		}
	}

	/**
	 * isSkip bypasses the mChanged check and, on success, skips all local updates and the result
	 * Intent.
	 */
	void submitPersonalInfo(boolean isSkip) {
		if (!mChanged && !isSkip) {
			return;
		}

		showLoadingDialog();
		AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
			// These fields are written in execute() and read in callback(), so a failure can be
			// logged with the exact values that were sent.
			volatile String nickName = null;
			volatile String profile = null;
			volatile String invitationCode = null;
			volatile String avatarBase64 = null;
			volatile UpdateAnchorPersonalInfo result;

			@Override
			public void execute() throws Exception {
				// Values are trimmed before sending, so trailing spaces never reach the server.
				nickName = mNickNameEdit.getText().toString().trim();
				profile = mProfileEdit.getText().toString().trim();
				if (mInvitationEdit != null) {
					invitationCode = mInvitationEdit.getText().toString().trim();
				}
				// avatarBase64 stays null when no presenter exists or it holds no image, and null
				// is then passed to updatePersonalInfo.
				if (mPresenter != null && mPresenter.getAvatarBase64() != null) {
					avatarBase64 = mPresenter.getAvatarBase64().get();
				}
				result = LiveAPI.updatePersonalInfo(nickName, profile, avatarBase64, invitationCode);
			}

			@Override
			public void callback(Exception e) {
				dismissLoadingDialog();
				if (e != null) {
					e.printStackTrace();
					// Used when the exception is not a MobileClientException; as it matches
					// neither special code below, the generic failure toast is shown.
					int code = -1031;
					if (e instanceof MobileClientException) {
						MobileClientException mce = (MobileClientException) e;
						code = mce.error;
					}

					// Code 10034 shows the invalid-avatar toast; 23108 turns the invitation
					// divider red and shows the wrong-code hint with no toast; every other code
					// shows the generic failure toast.
					if (code == 10034) {
						ToastUtils.show(R.string.live_personal_homepage_edit_avatar_upload_failed_invalid, Toast.LENGTH_SHORT);
					} else if (code == 23108) {
						if (mInvitationDivider != null) {
							mInvitationDivider.setBackgroundColor(getResources().getColor(R.color.colorff4d4f));
						}
						if (mInvitationWrong != null) {
							mInvitationWrong.setVisibility(View.VISIBLE);
						}
					} else {
						String content = getString(R.string.submit_failed);
						ToastUtils.show(content, Toast.LENGTH_SHORT, Gravity.CENTER, 0, 0);
					}

					debugLog("updatePersonalInfo", e, "avatarBase64", avatarBase64 != null ? avatarBase64 : "null", "nickname", nickName != null ? nickName : "null", "profile",
							profile != null ? profile : "null", "invitationCode", invitationCode != null ? invitationCode : "null");
					return;
				}

				// A skip submit ends here; clickSkip has already moved on to the next screen.
				if (isSkip) {
					return;
				}

				// A successful call can still flag the avatar as rejected; the text changes are
				// applied anyway.
				if (result != null && result.avatarFailedFlag != 0) {
					ToastUtils.show(R.string.live_personal_homepage_edit_avatar_upload_failed_invalid, Toast.LENGTH_SHORT);
				}

				// A non-empty invitation code becomes the subscription id, then the subscription's
				// name, description and temporary avatar are overwritten with the submitted values
				// and listeners notified, so other screens see them before the server refresh
				// below.
				AnchorSettings settings = AnchorSettingManager.sharedInstance(PersonalDataActivity.this).getSettings();
				if (settings != null && mInvitationEdit != null) {
					String code = mInvitationEdit.getText().toString();
					if (!TextUtils.isEmpty(code)) {
						settings.setSubscriptionId(code);
					}
				}

				if (settings != null) {
					Subscription subscription = settings.getSubscription();
					if (subscription != null) {
						if (mNickNameEdit != null) {
							subscription.name = mNickNameEdit.getText().toString().trim();
						}
						if (mProfileEdit != null) {
							subscription.description = mProfileEdit.getText().toString().trim();
						}
						if (mPresenter != null) {
							subscription.tempAvatar = mPresenter.getBitmap();
						}
						if (mInvitationEdit != null) {
							settings.inviteCode = mInvitationEdit.getText().toString().trim();
						}
						AnchorSettingManager.sharedInstance(PersonalDataActivity.this).notifyListener();
					}
				}

				// Name and description here are the untrimmed field text, unlike the trimmed
				// values sent to the server.
				Intent intent = new Intent();
				intent.putExtra("crop-image-path", mFilePath);
				intent.putExtra("user-name", mNickNameEdit.getText().toString());
				intent.putExtra("user-des", mProfileEdit.getText().toString());
				setResult(RESULT_OK, intent);
				finish();
				// After finishing, settings and user info are fetched again from the server.
				AnchorSettingManager.sharedInstance(PersonalDataActivity.this).requestSettings();
				AppConfig.INSTANCE.refreshUserInfo(true);
			}
		});
	}

	/**
	 * UI work is posted to the avatar view. After a pick the avatar stops responding to clicks and
	 * the re-upload button appears, so later changes go through it.
	 */
	PersonalAvatarPresenter.OnSuccessListener mListener = new PersonalAvatarPresenter.OnSuccessListener() {
		@Override
		public void onSuccess(String filePath, Bitmap bitmap) {
			if (mAvatarIV != null && bitmap != null) {
				mAvatarIV.post(() -> {
					mAvatarIV.setClickable(false);
					Glide.with(mAvatarIV)
							.load(bitmap)
							.apply(RequestOptions.bitmapTransform(new CircleCrop()))
							.into(mAvatarIV);
					mReUpload.setVisibility(View.VISIBLE);
					mFilePath = filePath;
				});
			}
		}
	};

	/**
	 * Does nothing once the activity is finishing. The first camera or gallery choice creates the
	 * presenter, which is then reused for later picks.
	 */
	void showPickAvatarWindow() {
		if (isFinishing()) {
			return;
		}
		View contentView = getLayoutInflater().inflate(R.layout.account_pick_avatar_window, null);
		final PopupWindow window = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
		window.setFocusable(true);
		// A non-null background lets the focusable popup close on outside touches and back press
		// on older platform releases.
		window.setBackgroundDrawable(new BitmapDrawable());
		window.setAnimationStyle(R.style.pop_window_from_bottom_anim);
		// The window is dimmed to 0.7 while the popup is open; this listener restores it, so each
		// button only has to dismiss.
		window.setOnDismissListener(() -> setBackgroundAlpha(1.0f));
		window.showAtLocation(mAvatarIV, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

		setBackgroundAlpha(0.7f);
		contentView.findViewById(R.id.account_avatar_pick_camera).setOnClickListener(v -> {
			if (mPresenter == null) {
				mPresenter = new PersonalAvatarPresenter(PersonalDataActivity.this, mListener);
			}
			mPresenter.requestCameraPermissions();
			window.dismiss();
		});
		contentView.findViewById(R.id.account_avatar_pick_gallery).setOnClickListener(v -> {
			if (mPresenter == null) {
				mPresenter = new PersonalAvatarPresenter(PersonalDataActivity.this, mListener);
			}
			mPresenter.getPhotoFromGallery();
			window.dismiss();
		});
		contentView.findViewById(R.id.account_avatar_pick_cancel).setOnClickListener(v -> {
			window.dismiss();
		});
	}

	/**
	 * Alpha applies to the whole activity window, dimming everything behind the popup.
	 */
	void setBackgroundAlpha(float alpha) {
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.alpha = alpha;
		getWindow().setAttributes(params);
	}

	/**
	 * The dialog is created on first use and reused afterwards.
	 */
	protected void showLoadingDialog() {
		if (mLoadingDialog == null) {
			mLoadingDialog = CommonProgressCustomDialogFragment.create(this, "loading", "");
		}
		mLoadingDialog.show();
	}

	protected void dismissLoadingDialog() {
		if (mLoadingDialog != null) {
			mLoadingDialog.dismiss();
		}
	}

	void hideInput() {
		// The invitation field may be absent from the layout, so only it is null-checked.
		mIMM.hideSoftInputFromWindow(mNickNameEdit.getWindowToken(), 0);
		mIMM.hideSoftInputFromWindow(mProfileEdit.getWindowToken(), 0);
		if (mInvitationEdit != null) {
			mIMM.hideSoftInputFromWindow(mInvitationEdit.getWindowToken(), 0);
		}
	}

	/**
	 * pairs alternate key and value and are logged under the same id that getRoomType returns.
	 */
	private void debugLog(String logId, Throwable e, Object... pairs) {
		MetisStatLogger.logThrowableWithPairs("live_information_code", logId, e, pairs);
	}

	/**
	 * Sends the current fields whatever mChanged says, then opens StreamerMainActivity and
	 * finishes without waiting for the upload; the skip callback only hides the dialog and reports
	 * errors.
	 */
	public void clickSkip(View view) {
		submitPersonalInfo(true);
		Intent intent = new Intent(this, StreamerMainActivity.class);
		startActivity(intent);
		finish();
	}

	@Override
	public boolean isUseWhiteTheme() {
		return false;
	}

	@Override
	public int getPrimaryColor() {
		// isUseWhiteTheme is false here, so both primary colors resolve to transparent.
		return isUseWhiteTheme() ? getWhiteThemeDarkColor() : R.color.transparent;
	}

	@Override
	public int getPrimaryDarkColor() {
		return isUseWhiteTheme() ? getWhiteThemeDarkColor() : R.color.transparent;
	}

	private int getWhiteThemeDarkColor() {
		// Android M and later use pure white; older releases use light gray.
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
				? R.color.color_ffffff
				: R.color.color_dcdcdc;
	}

	@Override
	public int getPrimaryDarkColorReal() {
		// Below Lollipop the primary color stands in for the dark one.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			return getPrimaryDarkColor();
		} else {
			return getPrimaryColor();
		}
	}

	@Override
	public String getRoomType() {
		return "live_information_code";
	}

	@Override
	public String getFeatureId() {
		return null;
	}

	/**
	 * Empty callbacks so the watchers above override only afterTextChanged.
	 */
	static class NoOpTextWatcher implements TextWatcher {
		@Override
		public void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
		}

		@Override
		public void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
		}

		@Override
		public void afterTextChanged(final Editable s) {
		}
	}
}
