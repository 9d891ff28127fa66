/*
 * Runs an anchor broadcast fed from an outside encoder. It shows the room's push URL and key for
 * copying, and the start button is hidden once the room has been created. Before login goes to the
 * base class, a background getLiveInfo call must report status 1 for the stream; otherwise a toast
 * is shown. Clicks copy the URL or key to the clipboard, check an email address, open the bulletin
 * and copy a share link.
 */
package com.talnero.full_live.ui.anchor;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lenovo.anyshare.AsyncTaskRunner;
import com.lenovo.anyshare.LiveApiFacade;
import com.lenovo.anyshare.ToastUtils;
import com.privoro.liveapi.LiveInfoBean;
import com.star.live.R;
import com.talnero.full_live.ui.BulletinActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ThirdPushActivity extends TCBaseAnchorActivity implements View.OnClickListener {

    /**
     * Set from the background live-info query. Once it is true, login goes straight to the base
     * class.
     */
    private boolean isLiving = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //初始化视图
        initView();
    }

    @Override
    protected void onCreateRoomSuccess() {
        super.onCreateRoomSuccess();
        // The start button shown in initView is hidden once the room exists.
        findViewById(R.id.btn_start_room).setVisibility(View.GONE);
    }

    @Override
    public void updateView() {
        ((TextView) findViewById(R.id.push_url)).setText(mRoom.mPushUrl);
        ((TextView) findViewById(R.id.push_code)).setText(mRoom.mPushKey);
        // If both the push URL and the key are empty but a stream id is set, mIsCreatingRoom is
        // set to true.
        if(TextUtils.isEmpty(mRoom.mPushUrl) && TextUtils.isEmpty(mRoom.mPushKey) && !TextUtils.isEmpty(mRoom.streamId)) {
            mIsCreatingRoom = true;
        }
    }

    @Override
    protected void initView() {
        super.initView();

        findViewById(R.id.btn_start_room).setVisibility(View.VISIBLE);
        findViewById(R.id.btn_message_input).setOnClickListener(this);
        findViewById(R.id.btn_bulletin).setOnClickListener(this);
        findViewById(R.id.share_btn).setOnClickListener(this);
    }

    @Override
    public void login() {
        // The first call queries the live state off the main thread, and the callback calls login
        // again, which then takes the base path if the stream is live.
        if (isLiving) {
            super.login();
        } else {
            AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
                @Override
                public void execute() throws Exception {
                    // roomId is turned into a string by joining it with "".
                    LiveInfoBean data = LiveApiFacade.LiveRmiClient.getLiveInfo(mRoom.streamId, mRoom.roomId + "");
                    // Only status 1 counts as live.
                    isLiving = data.status == 1;
                }

                @Override
                public void callback(Exception exception) {
                    // If execute threw, isLiving keeps its earlier value, so the toast is shown.
                    if (isLiving) {
                        login();
                    } else {
                        ToastUtils.show(getString(R.string.trtcliveroom_third_push_error), Toast.LENGTH_SHORT);
                    }
                }
            });
        }

    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first. The checks below are separate ifs, so an id can
        // be acted on both there and here.
        super.onClick(v);
        int id = v.getId();

        // Unlike the screen-share close, an entered room is left at once, with no confirmation
        // dialog.
        if (id == R.id.btn_close || id == R.id.back_btn) {
            if (!mIsEnterRoom) {
                finishRoom();
            } else {
                exitRoom();
            }
        }
        // Clicks on the category view stop here.
        if(R.id.live_room_category_before == id) {
            return;
        }
        if (id == R.id.push_url_copy) {
            // A null room or an empty URL shows a toast instead of copying.
            if (mRoom == null || TextUtils.isEmpty(mRoom.mPushUrl)) {
                ToastUtils.show(getResources().getString(R.string.live_push_server_path_empty), Toast.LENGTH_SHORT);
            } else {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("Label", mRoom.mPushUrl);
                cm.setPrimaryClip(mClipData);
                ToastUtils.show(getResources().getString(R.string.live_push_copy_success), Toast.LENGTH_SHORT);
            }
        }
        if (id == R.id.push_code_copy) {
            if (mRoom == null || TextUtils.isEmpty(mRoom.mPushKey)) {
                ToastUtils.show(getResources().getString(R.string.live_push_server_key_empty), Toast.LENGTH_SHORT);
            } else {
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData mClipData = ClipData.newPlainText("Label", mRoom.mPushKey);
                cm.setPrimaryClip(mClipData);
                ToastUtils.show(getResources().getString(R.string.live_push_copy_success), Toast.LENGTH_SHORT);
            }
        }
        if (id == R.id.send_btn) {
            TextView mailView = findViewById(R.id.mail);
            String mail = mailView.getText().toString();
            // Only an invalid address produces a toast in this branch.
            if (!checkEmail(mail)) {
                ToastUtils.show(getResources().getString(R.string.live_push_email_invalid), Toast.LENGTH_SHORT);
            }
        }
        if (id == R.id.btn_bulletin) {
            Intent intent = new Intent(this, BulletinActivity.class);
            startActivity(intent);
        }

        if (id == R.id.share_btn) {
            if(generateLinkSuccess()) {
                ToastUtils.show("Copied share link", Toast.LENGTH_SHORT);
            }
        }
    }

    private boolean checkEmail(String email) {
        String regex = "^[\\w.+-]+@([A-Za-z0-9-]+\\.)+[A-Za-z]{2,}$";
        Pattern p = Pattern.compile(regex);
        Matcher m = p.matcher(email);
        return m.matches();
    }

    @Override
    public int getLayoutId() {
        return R.layout.third_push_activity;
    }

    @Override
    protected String getPortal() {
        return "third-push";
    }

    @Override
    public String getRoomType() {
        // A path segment for this room type, used in place of the base class value.
        return "/live_start_thirdparty/";
    }

    @Override
    public void onTRTCUserVoiceVolume(String userId, int volume) { }

}
