/*
 * Runs a chat screen for one peer. It checks the intent's session, builds a PrivateChatManager for
 * it, loads history through pull-to-refresh and sends typed text through the manager. The manager
 * reports back through the ChatListener methods. The send callbacks log a result_message_live
 * event and then make their list change in AsyncTaskRunner's callback step. A pending send is
 * matched to its later success or failure by its local message id in ChatDetailAdapter. The
 * session is marked read when it opens and again on each pause, and the manager is released on
 * back or destroy.
 */
package im.chat.detail;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.AppPortal;
import com.lenovo.anyshare.AsyncTaskRunner;
import com.lenovo.anyshare.ChatConfig;
import com.lenovo.anyshare.PrivateChatManager;
import com.lenovo.anyshare.ChatMessage;
import com.lenovo.anyshare.ChatRefreshHeader;
import com.lenovo.anyshare.ChatUserCache;
import com.lenovo.anyshare.DensityUtils;
import com.lenovo.anyshare.Logger;
import com.lenovo.anyshare.ChatFlagStore;
import com.lenovo.anyshare.Router;
import com.lenovo.anyshare.SmeConfig;
import com.lenovo.anyshare.StatsReporter;
import com.lenovo.anyshare.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.norlanix.api.SMEClient;
import com.norlanix.api.enums.SMEChatType;
import com.star.live.R;
import com.talnero.core.lang.ObjectStore;
import com.talnero.livesdk.base.BaseActivity;
import com.talnero.livesdk.remote.data.ChatUser;

import im.chat.SessionItem;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Chat screen for one peer, taken from the "live_chat_session" intent extra. It receives send and
 * load results from PrivateChatManager, mirrors them into ChatDetailAdapter and reports each send stage
 * as a stats event.
 */
public class ChatDetailActivity extends BaseActivity implements View.OnClickListener, PrivateChatManager.ChatListener {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private ChatDetailAdapter adapter;
    private LinearLayoutManager layoutManager;
    private ImageButton sendButton;
    private EditText inputEditText;
    private TextView userNameView;
    /**
     * Set by initSession and read later by the more button, loadMessages and markSessionRead.
     */
    private SessionItem sessionItem;
    /**
     * Null when initSession rejects the session, so the back button and onDestroy check for null
     * before calling release.
     */
    private PrivateChatManager chatManager;
    private String logTag = "ChatDetailActivity";
    /**
     * Peer id copied into every stats item; it is null when the session or its user is missing.
     */
    private String userId;
    /**
     * The "portal_from" extra, reported as "portal" by trackShow and trackClick; it may be null.
     */
    private String portalFrom;
    private ChatUser chatUser;


    /**
     * initViews must run before initSession, because initSession writes into userNameView and may
     * start loadMessages, which uses refreshLayout, adapter and layoutManager.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.live_activity_chat_detail);
        initViews();
        initSession();
        // finish() in initSession only schedules the close, so this show event is still sent for a
        // rejected session.
        trackShow("/livechat_dialogue/x/x", buildCommonParams(), "other");

    }


    /**
     * Wires the view listeners. The send button starts disabled and is enabled by the text watcher
     * once the field holds text.
     */
    private void initViews() {
        findViewById(R.id.iv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // sessionItem is read at click time, after initSession has set it.
                bundle.putString("peerId", sessionItem.getUser().getUserId());
                bundle.putString("portal_from", "/livechat_dialogue/input/more");
                Router.getInstance().build("/live/activity/live_chat_settings").putBundleExtra("data", bundle).launch(ChatDetailActivity.this);
            }
        });
        refreshLayout = findViewById(R.id.refresh_layout);
        // The refresh header is 40 dp tall, converted to pixels.
        refreshLayout.setRefreshHeader(new ChatRefreshHeader(this), -1, DensityUtils.dpToPx(this, 40.0F));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout event) {
                // Each pull asks for the page of messages older than the first one shown.
                loadMessages();
            }
        });

        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The manager is also released in onDestroy. It is null when the session was
                // rejected.
                if (chatManager != null) {
                    chatManager.release();
                }
                finish();
            }
        });
        userNameView = findViewById(R.id.tv_user_name);
        inputEditText = findViewById(R.id.et_content);
        inputEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                Logger.debug(logTag, "onFocusChange  ------" + hasFocus);
                if (hasFocus) {
                    // Scrolls to the newest message 200 ms after the field gains focus, so the
                    // scroll happens after the input area has settled.
                    inputEditText.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            layoutManager.scrollToPosition(adapter.getItemCount() - 1);
                        }
                    }, 200);
                }
            }
        });
        inputEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same delayed scroll for taps on a field that already has focus, because the
                // focus listener does not fire again in that case.
                inputEditText.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        layoutManager.scrollToPosition(adapter.getItemCount() - 1);
                    }
                }, 200);

            }
        });
        inputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // From 200 characters on, every edit shows a toast. The text is not cut, and
                // sendMessage accepts up to 20000 characters.
                int len = s.length();
                if (len >= 200) {
                    ToastUtils.show(getResources().getString(R.string.msg_input_exceed_tip), Toast.LENGTH_SHORT);
                }
                sendButton.setEnabled(len != 0);
            }
        });
        sendButton = findViewById(R.id.iv_send);
        sendButton.setEnabled(false);
        sendButton.setOnClickListener(this);
        adapter = new ChatDetailAdapter(this);
        refreshLayout = findViewById(R.id.refresh_layout);
        recyclerView = findViewById(R.id.list);
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        userNameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Reads "portal_from" and the session from the intent. With no user or an empty user id, the
     * screen finishes with a toast and no PrivateChatManager is created, so chatManager stays null.
     */
    private void initSession() {
        portalFrom = getIntent().getStringExtra("portal_from");
        sessionItem = getIntent().getParcelableExtra("live_chat_session");
        if (sessionItem != null) {
            chatUser = sessionItem.getUser();
            userId = chatUser != null ? chatUser.getUserId() : null;
        }

        if (sessionItem == null || sessionItem.getUser() == null || TextUtils.isEmpty(sessionItem.getUser().getUserId())) {
            // finish() does not stop this method, so the toast below is still shown.
            finish();
            Toast.makeText(ChatDetailActivity.this, " user no empty", Toast.LENGTH_SHORT).show();
        } else {
            userNameView.setText(sessionItem.getUser().getNickname());
            initChatManager();
        }
    }

    /**
     * PrivateChatManager must exist before loadMessages, whose background task calls
     * chatManager.loadMessages.
     */
    private void initChatManager() {
        chatManager = new PrivateChatManager(sessionItem, this);
        // Marks the session read as soon as it opens, before history loads.
        markSessionRead();
        loadMessages();
    }

    /**
     * Appends the messages the manager delivers at the bottom and jumps to the newest one.
     */
    @Override
    public void onMessagesLoaded(final List<ChatMessage> messages) {
        AsyncTaskRunner.execute(new AsyncTaskRunner.TaskCallback() {
            @Override
            public void callback(Exception e) {
                adapter.appendMessages(messages);
                recyclerView.scrollToPosition(adapter.getItemCount() - 1);
            }
        });
    }


    /**
     * Reports the send as started with result code "1". It then adds the pending message, clears
     * the input and caches the peer's profile with the message's session id.
     */
    @Override
    public void onSendStart(final ChatMessage message) {
        JSONObject item = new JSONObject();

        try {
            item.put("send_status", "send_ing");
            item.put("user_id", userId);
            item.put("sme_version", SMEClient.getInstance().getSMEVersion());
            item.put("sme_init", String.valueOf(SmeConfig.initStatus));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        trackResult(item, "1", "send", "send");
        AsyncTaskRunner.execute(new AsyncTaskRunner.TaskCallback() {
            @Override
            public void callback(Exception e) {
                Logger.debug("Chat", "onSendEd " + message.getMsg().getMsgLocalId() + "  status " + message.getMsg().getMsgStatus().getStatus());
                // addMessage records the list index of a SENDING message under its local id, so
                // onSendSuccess and onSendFailed can find it later.
                adapter.addMessage(message);
                recyclerView.scrollToPosition(adapter.getItemCount() - 1);
                inputEditText.setText("");
                if(chatUser != null){
                    saveSession(chatUser.getUserId(),chatUser.getAvatar(),chatUser.getNickname(),chatUser.getLevelDetail().getLevel(),message.getMsg().getSessionId());
                }
            }
        });
    }


    /**
     * Logs result code 200 with "sent", records success in ChatFlagStore and fires
     * af_live_message. It then replaces the pending message in the adapter with the delivered one.
     */
    @Override
    public void onSendSuccess(final ChatMessage message, String msgLocalId, long msgId, final int code) {
        JSONObject item = new JSONObject();

        try {
            item.put("user_id", userId);
            item.put("send_status", "true");
            item.put("sme_version", SMEClient.getInstance().getSMEVersion());
            item.put("sme_init", String.valueOf(SmeConfig.initStatus));
            // This call is inside the try block, so a JSONException from an earlier put skips it.
            ChatFlagStore.reportSendResult(userId, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        StatsReporter.onEvent(this, "af_live_message");
        trackResult(item, String.valueOf(200), "sent", "send");

        AsyncTaskRunner.execute(new AsyncTaskRunner.TaskCallback() {
            @Override
            public void callback(Exception e) {
                // The lookup uses the local id carried by the message, not the msgLocalId
                // argument.
                adapter.updateMessage(message.getMsg().getMsgLocalId(), message.getMsg());
            }
        });
    }

    /**
     * Reports errorCode with "error" and records the failure in ChatFlagStore. It then marks the
     * pending message FAILED.
     */
    @Override
    public void onSendFailed(final ChatMessage message, final String localMsgId, long timestamp, final int errorCode, String errorMessage) {
        JSONObject item = new JSONObject();

        try {
            item.put("user_id", userId);
            item.put("send_status", "false");
            item.put("sme_version", SMEClient.getInstance().getSMEVersion());
            item.put("sme_init", String.valueOf(SmeConfig.initStatus));
            ChatFlagStore.reportSendResult(userId, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        trackResult(item, String.valueOf(errorCode), "error", "send");

        AsyncTaskRunner.execute(new AsyncTaskRunner.TaskCallback() {
            @Override
            public void callback(Exception e) {
                // A null SMEMsg makes updateMessage set FAILED on the stored message, which
                // bindViewHolder shows with the failed icon.
                adapter.updateMessage(localMsgId, null);
            }
        });
    }


    @Override
    public void onPause() {
        super.onPause();
        // Marking the session read again on pause clears unread state for messages received while
        // the screen was shown.
        markSessionRead();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Covers exits that skip the back button's listener, such as system back.
        if (chatManager != null) {
            chatManager.release();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_send) {
            sendMessage();
        }
    }

    /**
     * The click is tracked before validation, so rejected attempts are counted too. Valid text is
     * sent unchanged, and onSendStart clears the field later.
     */
    private void sendMessage() {

        trackClick("/livechat_dialogue/input/send", buildCommonParams(), "other");
        String content = inputEditText.getText().toString();
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, R.string.live_chat_message_cannot_be_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        if (content.length() > 20000) {
            Toast.makeText(this, R.string.live_no_more_than_characters, Toast.LENGTH_SHORT).show();
            return;
        }
        chatManager.sendText(content);
    }

    private void loadMessages() {
        // Peers listed in ChatConfig.skipHistoryUsers get no history. The early return still makes
        // the same refreshLayout.finishRefresh() call as the load callback.
        if (sessionItem.getUser() == null || ChatConfig.skipHistoryUsers.getUserIds().contains(sessionItem.getUser().getUserId())) {
            refreshLayout.finishRefresh();
            return;
        }
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {

            // Set in execute and read in callback, so the list jumps to the bottom only on the
            // first load.
            boolean hasLocalMessages = false;
            List<ChatMessage> loadedMessages;

            @Override
            public void execute() throws Exception {
                long lastMessageId = 0;
                String lastSessionId = null;
                // With messages already shown, paging starts just below the oldest one: an oldest
                // msgId of 57 gives 56, and 1 has nothing older. Otherwise it starts at the
                // session's own msgId.
                if (adapter.getMessage(0) != null) {
                    lastMessageId = adapter.getMessage(0).getMsg().getMsgId() - 1;
                    lastSessionId = sessionItem.getSMESession() != null ? sessionItem.getSMESession().getSessionsId() : null;
                    hasLocalMessages = true;
                    if (lastMessageId < 1) {
                        return;
                    }
                } else {
                    if (sessionItem != null && sessionItem.getSMESession() != null) {
                        lastMessageId = sessionItem.getSMESession().getMsgId();
                        lastSessionId = sessionItem.getSMESession().getSessionsId();
                    }
                }

                // With no known session id, one is built from the peer's user id. initSession has
                // already checked that this id is present.
                lastSessionId = TextUtils.isEmpty(lastSessionId) ? PrivateChatManager.buildSessionId(chatUser.getUserId()) : lastSessionId;
                // Asks for a page of 20 single-chat messages from lastMessageId.
                loadedMessages = chatManager.loadMessages(lastSessionId,
                        SMEChatType.SINGLE, lastMessageId, 20, 1);
            }

            @Override
            public void callback(Exception e) {
                refreshLayout.finishRefresh();
                if (loadedMessages != null && loadedMessages.size() > 0) {
                    // Older messages go to the top, and prependMessages shifts the pending indexes
                    // by the page size.
                    adapter.prependMessages(loadedMessages);
                }
                // Once messages are shown, the scroll position is kept, so loading older messages
                // does not jump to the bottom.
                if (!hasLocalMessages) {
                    layoutManager.scrollToPosition(adapter.getItemCount() - 1);
                }
            }
        });
    }

    /**
     * Writes the peer's id, avatar, nickname, level and session id through ChatUserCache in the
     * execute step. A failure is only logged.
     */
    private void saveSession(final String userId, final String head, final String userName, final int level, final String sessionId) {
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            @Override
            public void execute() throws Exception {
                ChatUserCache.getInstance().saveUser(userId, head, userName, level, sessionId);
            }

            @Override
            public void callback(Exception e) {
                if (e != null) {
                    Logger.debug("dbinst ", e.toString());
                }
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    /**
     * Does nothing when the session has no user id. The SME read call runs in execute, and the
     * callback then clears the local unread count and notifies each registered unread listener.
     */
    private void markSessionRead() {
        if (sessionItem == null || sessionItem.getUser() == null || TextUtils.isEmpty(sessionItem.getUser().getUserId())) {
            return;
        }
        // Uses the same id builder as loadMessages' fallback, so both address the same session.
        final String chatId = PrivateChatManager.buildSessionId(sessionItem.getUser().getUserId());
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            @Override
            public void execute() throws Exception {
                SMEClient.getInstance().setSessionMsgRead(chatId);
            }

            @Override
            public void callback(Exception e) {
                SmeConfig.clearUnread(sessionItem.getUser().getUserId());

                for (String key : SmeConfig.notReadChangeListeners.keySet()) {
                    SmeConfig.notReadChangeListeners.get(key).onNotReadChanged();
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Sends a show_live event with the page path, item JSON, click area, portal and app portal.
     */
    protected void trackShow(String pveCur, JSONObject item, String clickArea) {
        HashMap<String, String> map = new HashMap<>();
        map.put("pve_cur", pveCur);
        map.put("item", item.toString());
        map.put("click_area", clickArea);
        map.put("portal", portalFrom);
        map.put("app_portal", AppPortal.getInstance().toString());
        StatsReporter.onEvent(this, "show_live", map);
    }

    /**
     * Uses the context from ObjectStore rather than the activity, and sends nothing when that
     * context is null.
     */
    protected void trackResult(JSONObject item, String resultCode, String resultMsg, String resultType) {
        HashMap<String, String> map = new HashMap<>();
        map.put("item", item.toString());
        map.put("result_code", resultCode);
        map.put("result_msg", resultMsg);
        map.put("result_type", resultType);
        map.put("app_portal", AppPortal.getInstance().toString());
        if (ObjectStore.getContext() != null)
            StatsReporter.onEvent(ObjectStore.getContext(), "result_message_live", map);
    }

    /**
     * Same fields as trackShow, sent as a click_live event.
     */
    protected void trackClick(String pveCur, JSONObject item, String clickArea) {
        HashMap<String, String> map = new HashMap<>();
        map.put("pve_cur", pveCur);
        map.put("item", item.toString());
        map.put("click_area", clickArea);
        map.put("portal", portalFrom);
        map.put("app_portal", AppPortal.getInstance().toString());
        StatsReporter.onEvent(this, "click_live", map);
    }

    /**
     * userId can be null, and org.json's put with a null value removes the key, so the item then
     * holds only sme_version.
     */
    public JSONObject buildCommonParams() {
        JSONObject item = new JSONObject();
        try {
            item.put("user_id", userId);
            item.put("sme_version", SMEClient.getInstance().getSMEVersion());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return item;
    }

    @Override
    public String getPageName() {
        return "/livechat_dialogue";
    }
}
