/*
 * Test screen for a live room. It registers a session keyed by roomId with itself as session, chat
 * and like listener, plus a channel callback that joins the room on each connect. Received
 * comments are appended to an on-screen list, and real-time counts, informs and likes are only
 * logged. Buttons open a share dialog, open a popup menu whose quality and report items launch a
 * choice activity, record a like, or clear the input. onDestroy leaves the room, removes the
 * session and drops the callback.
 */
package com.talnero.live.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.lenovo.anyshare.AccountManager;
import com.lenovo.anyshare.BaseShareHandler;
import com.lenovo.anyshare.ChannelChangeCallback;
import com.lenovo.anyshare.ChannelManager;
import com.lenovo.anyshare.ChatListener;
import com.lenovo.anyshare.ConfirmDialog;
import com.lenovo.anyshare.LikeListener;
import com.lenovo.anyshare.Logger;
import com.lenovo.anyshare.PopupHelper;
import com.lenovo.anyshare.ChatFlagStore;
import com.lenovo.anyshare.RoomSessionListener;
import com.lenovo.anyshare.Session;
import com.lenovo.anyshare.LiveSessionManager;
import com.lenovo.anyshare.ShareParams;
import com.lenovo.anyshare.ShareDialogHelper;
import com.lenovo.anyshare.StatsReporter;
import com.lenovo.anyshare.ToastUtils;
import com.lenovo.anyshare.UserInfoManager;
import com.telrevan.live.proto.IORoomNotice;
import com.telrevan.live.proto.InformNews;
import com.telrevan.live.proto.LikeLiveMsg;
import com.telrevan.live.proto.LiveCommentMsg;
import com.telrevan.live.proto.LiveRTCount;
import com.telrevan.live.proto.MsgStyle;
import com.telrevan.live.proto.NoticeType;
import com.telrevan.live.proto.User;
import com.star.live.R;
import com.talnero.livesdk.live.RadioActivity;

import im.IMError;
import im.SessionEmptyException;
import im.SessionRepeatException;

import java.util.ArrayList;
import java.util.List;

public class IMTestActivity extends AppCompatActivity implements View.OnClickListener, ChatListener, LikeListener, RoomSessionListener {

    EditText contentEdit, hostnameEdit, portEdit;

    Button sendButton, bindButton, unbindButton, shareButton;

    ListView contentList;

    ArrayAdapter<String> listAdapter;

    List<String> messages;
    private String altRoomId = "111";
    /**
     * Serves as the session's stream id, the key in the session manager and the room passed when
     * joining and leaving.
     */
    private String roomId = "222";
    /**
     * Shows a toast when the channel is lost and joins roomId with 0 each time it connects. It is
     * registered in connectIm and removed in onDestroy.
     */
    private final ChannelChangeCallback connectionListener = new ChannelChangeCallback() {

        @Override
        public void onChannelLose(boolean hint) {
            ToastUtils.show("Live IM connection lost...", Toast.LENGTH_SHORT);
        }

        @Override
        public void onChannelConnect() {
            ChatFlagStore.joinSession(0, roomId);
        }
    };

    /**
     * Builds a session with room id 0 and stream id roomId and registers this activity for its
     * events. If a SessionRepeatException is thrown, the trace is printed and the remaining lines
     * are skipped, including the channel callback registration.
     */
    private void connectIm() {
        String _path = "wss://im.example:2021/live/" + AccountManager.getUserId() + "/" + UserInfoManager.getInstance().getUser().mUserId + "/1";
        try {
            Session session = new Session();
            session.setRoomId(0);
            session.setStreamId(roomId);
            session.addSessionListener(this);
            session.addChatListener(this);
            session.addLikeListener(this);
            LiveSessionManager.getInstance().addSession(roomId, session);
            ChannelManager.instance.addCallback(connectionListener);
        } catch (SessionRepeatException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_im_test);
        messages = new ArrayList<>();
        initViews();
        this.connectIm();
    }

    private void initViews() {
        contentEdit = findViewById(R.id.edit_content);

        hostnameEdit = findViewById(R.id.hostname);

        portEdit = findViewById(R.id.port);

        bindButton = findViewById(R.id.bind_btn);
        unbindButton = findViewById(R.id.unbind_btn);
        shareButton = findViewById(R.id.share_btn);

        // Builds share params with fixed test values and shows the share dialog. On confirm, the
        // chosen handler's share content is reported as an Invite event.
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ShareParams params = new ShareParams.Builder()
                        .setTitle(getString(R.string.app_name))
                        .setDescription("TEST1")
                        .setImageUrl("TEST2")
                        .setUrl("mUrlBase")
                        .build();
                ShareDialogHelper.showShareDialog("/Invite", IMTestActivity.this, "/Invite", params, new ConfirmDialog.OperateListener() {

                    @Override
                    public void onOk(Object obj) {
                        // The object passed to onOk is cast to BaseShareHandler, so any other type
                        // would throw ClassCastException.
                        logInvite((BaseShareHandler) obj);
                    }

                    public void logInvite(BaseShareHandler handler) {
                        StatsReporter.onEvent(IMTestActivity.this, "Invite", handler.getShareContent(true));
                    }
                });
            }
        });

        // Inflates live_pop_menu and shows it as a focusable, fully opaque popup dropped below
        // this button with an x offset of 1.
        unbindButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater inflater = LayoutInflater.from(v.getContext());

                View contentView = inflater.inflate(R.layout.live_pop_menu, null);

                PopupHelper.INSTANCE.create(IMTestActivity.this, contentView)
                        .setAlpha(1f)
                        .setFocusable(true)
                        .build()
                        .showAsDropDown(unbindButton, 1, 0);

                // All four items route to this activity's onClick. Only live_quality and
                // live_report have cases there, so the other two do nothing.
                contentView.findViewById(R.id.live_quality).setOnClickListener(IMTestActivity.this);
                contentView.findViewById(R.id.live_clear_screen).setOnClickListener(IMTestActivity.this);
                contentView.findViewById(R.id.live_not_interested).setOnClickListener(IMTestActivity.this);
                contentView.findViewById(R.id.live_report).setOnClickListener(IMTestActivity.this);

            }
        });
        bindButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap records one like through the flag store.
                ChatFlagStore.recordLikes(1);
            }
        });

        sendButton = findViewById(R.id.send_btn);

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Text with only whitespace counts as non-empty, because TextUtils.isEmpty checks
                // only for null or zero length. Non-empty input is cleared, and empty input shows
                // a toast.
                if (!TextUtils.isEmpty(contentEdit.getText().toString())) {
                    contentEdit.getText().clear();
                } else {
                    Toast.makeText(view.getContext(), "No Empty", Toast.LENGTH_SHORT).show();
                }
            }
        });

        contentList = findViewById(R.id.content_list);

        // The adapter wraps messages, so addAll in onCommentReceived appends to that same list and
        // refreshes the view. Each row's text goes into detail_content of im_test_item.
        listAdapter = new ArrayAdapter<>(getBaseContext(), R.layout.im_test_item, R.id.detail_content, messages);

        contentList.setAdapter(listAdapter);

    }

    @Override
    public void onRTDataUpdate(IORoomNotice eventNews, boolean immediately, MsgStyle style) {
        User user = eventNews.getUser();
        LiveRTCount liveRTCount = eventNews.getRtCount();
        int likeCount = liveRTCount.getLikeCount();
        int viewCount = liveRTCount.getAudienceCount();
        Logger.debug("IMTest", "RealTime: " + user + ":::" + likeCount + ":::" + viewCount);
    }

    @Override
    public void onCommentReceived(List<LiveCommentMsg> comments, MsgStyle style) {
        final List<String> dataList = new ArrayList<>();
        for (LiveCommentMsg commentMsg : comments) {
            dataList.add(commentMsg.getContent());
        }
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                listAdapter.addAll(dataList);
            }
        });
    }

    @Override
    public void onInformReceived(InformNews informNews, MsgStyle style) {
        Logger.debug("IMTest", "onInformReceived:" + informNews);
    }

    @Override
    public void onLikeReceive(LikeLiveMsg likeLiveMsg, MsgStyle style) {
        Logger.debug("IMTest", "Server told us like");
    }

    @Override
    public void onError(NoticeType type, IMError error) {

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.live_quality:

                ArrayList<String> data = new ArrayList<>();
                data.add("480P");
                data.add("720P");
                data.add("1080P");

                Intent intent = new Intent(this, RadioActivity.class);
                intent.putStringArrayListExtra("radio_data", data);
                intent.putExtra("radio_index", 1);
                // radio_title is sent as an int resource id, not as text.
                intent.putExtra("radio_title", R.string.live_quality_title);
                this.startActivityForResult(intent, 100);

                break;
            case R.id.live_report:
                data = new ArrayList<>();
                data.add("Sexual content");
                data.add("Violent or repulsive content");
                data.add("Wrong description");

                intent = new Intent(this, RadioActivity.class);
                intent.putStringArrayListExtra("radio_data", data);
                intent.putExtra("radio_index", 1);
                intent.putExtra("radio_title", R.string.live_report_title);
                this.startActivityForResult(intent, 100);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        String select = "NULL";

        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                select = data.getStringExtra("radio_select");
            } else if (requestCode == 200) {
                select = data.getStringExtra("radio_select");
            }
        }

        Toast.makeText(this, select, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ChatFlagStore.leaveSession(0, roomId);
        try {
            LiveSessionManager.getInstance().removeSession(LiveSessionManager.getInstance().getSession());
        } catch (SessionEmptyException e) {
            e.printStackTrace();
        }
        ChannelManager.instance.removeCallback(connectionListener);
    }
}
