/*
 * Keeps the chat's messages in one list, oldest first, and binds each one as a left or right text
 * bubble with avatar, time and send status. The activity adds older pages at the top, and adds
 * batches or single sends at the bottom. It later resolves each send through updateMessage.
 * pendingPositions maps a local message id to its list index while the send is pending:
 * prependMessages shifts those indexes and updateMessage removes the entry. The last single-chat
 * item has its own layout, so each add at the bottom also rebinds the previous last item.
 */
package im.chat.detail;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.ChatMessage;
import com.lenovo.anyshare.DensityUtils;
import com.lenovo.anyshare.ImageLoader;
import com.lenovo.anyshare.LiveFormatUtils;
import com.lenovo.anyshare.Logger;
import com.norlanix.api.enums.SMEChatType;
import com.norlanix.api.enums.SMEMsgStatus;
import com.norlanix.api.model.SMEMsg;
import com.star.live.R;
import com.talnero.livesdk.personalpage.ui.activity.LivePersonalHomepageActivity;
import com.talnero.livesdk.remote.data.ChatUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChatDetailAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private List<ChatMessage> messages;
    public Context context;
    /**
     * Only addMessage adds entries, and only for SENDING messages. No shown method removes list
     * items, so the stored indexes stay valid apart from the shift applied on prepend.
     */
    public HashMap<String, Integer> pendingPositions;


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public ChatDetailAdapter(Context context) {
        this.context = context;
        messages = new ArrayList<>();
        pendingPositions = new HashMap<>();
    }

    /**
     * Types 0, 1 and 2 and any unknown type share the normal text layout; only type 100 gets the
     * last-item layout.
     */
    @NonNull
    public ViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int messageLayout;
        if (viewType == 0 || viewType == 1 || viewType == 2) {
            messageLayout = R.layout.live_item_text_chat_detail;
        } else if (viewType == 100) {
            // 100 marks the last item of a single chat
            messageLayout = R.layout.live_last_item_text_chat_detail;
        } else {
            messageLayout = R.layout.live_item_text_chat_detail;
        }
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(messageLayout, parent, false));
    }

    /**
     * Only types 1 and 100 render as text, and every other type shows the not-supported view. Type
     * 100 is given to the last single-chat item whatever its message type, so a non-text last item
     * is still rendered as text.
     */
    public void bindViewHolder(@NonNull ViewHolder holder, final int position) {
        int viewType = getItemViewType(position);
        ChatMessage message = messages.get(position);
        if (message != null) {
            if (viewType == 1 || viewType == 100) {//文本消息
                holder.messageLayout.setVisibility(View.VISIBLE);
                holder.noSupportView.setVisibility(View.GONE);

                // Own messages appear on the right with no avatar, and peer messages appear on the
                // left with an avatar.
                holder.leftText.setVisibility(message.isSelf() ? View.GONE : View.VISIBLE);
                holder.rightText.setVisibility(message.isSelf() ? View.VISIBLE : View.GONE);

                holder.avatarView.setVisibility(message.isSelf() ? View.GONE : View.VISIBLE);
                holder.avatarView.setOnClickListener(this);
                // The message is stored on the avatar so onClick can find it.
                holder.avatarView.setTag(R.id.iv_avatarUrl, message);

                // The auto-link mask is set before setText, so the text comes back as a Spannable
                // with URLSpans for linkifyUrls to replace. Both sides are filled even though one
                // is hidden.
                holder.leftText.setAutoLinkMask(Linkify.WEB_URLS);
                holder.leftText.setText(message.getText());
                linkifyUrls(holder.leftText);
                holder.rightText.setAutoLinkMask(Linkify.WEB_URLS);
                holder.rightText.setText(message.getText());
                linkifyUrls(holder.rightText);

                if (!message.isSelf()) {
                    if (message.getChatUser() == null || TextUtils.isEmpty(message.getChatUser().getAvatar())) {
                        holder.avatarView.setImageResource(R.drawable.live_default_avatar);
                    } else {
                        ImageLoader.load(holder.avatarView, message.getChatUser().getAvatar(), R.drawable.live_default_avatar);
                    }
                }

                if (shouldShowTime(position)) {
                    holder.timeView.setVisibility(View.VISIBLE);
                    holder.timeView.setText(LiveFormatUtils.formatRelativeTime(message.getMsg().getMsgCreateTime()));
                } else {
                    holder.timeView.setVisibility(View.GONE);
                }

                // Reset to GONE first because holders are reused. FAILED and SENDING then show
                // their icon, and other statuses show none.
                holder.sendStatusView.setVisibility(View.GONE);
                if (message.getMsg().getMsgStatus() == SMEMsgStatus.FAILED) {
                    holder.sendStatusView.setImageResource(R.drawable.live_icon_send_failed);
                    holder.sendStatusView.setVisibility(View.VISIBLE);
                }

                if (message.getMsg().getMsgStatus() == SMEMsgStatus.SENDING) {
                    holder.sendStatusView.setImageResource(R.drawable.live_icon_sending);
                    holder.sendStatusView.setVisibility(View.VISIBLE);
                }
            } else {
                // ---------自定义消息------------
                holder.messageLayout.setVisibility(View.GONE);
                holder.timeView.setVisibility(View.GONE);
                holder.noSupportView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The first item always shows its time. A later item shows it only when it is more than 180000
     * ms after the one before: 10:00:00 then 10:03:01 shows, but 10:00:00 then 10:03:00 does not.
     */
    private boolean shouldShowTime(int position) {
        if (position == 0) {
            return true;
        } else {
            long lastTime = messages.get(position - 1).getMsg().getMsgCreateTime();
            long currTime = messages.get(position).getMsg().getMsgCreateTime();
            Logger.debug("isShowTime", "lastTime " + lastTime + " currTime  " + currTime);

            return currTime - lastTime > 3 * 60 * 1000;
        }
    }

    /**
     * A single-chat message at the last index gets 100, other single-chat messages get the SME
     * message type number, and any other chat type gets 0. For example, with 5 items index 4 is
     * 100.
     */
    @Override
    public int getItemViewType(int position) {
        if (messages.get(position).getMsg().getMsgChatType() == SMEChatType.SINGLE) {
            if (position == messages.size() - 1) {
                return 100;
            }
            return messages.get(position).getMsg().getMsgType().getMsgType();
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }


    /**
     * Returns null only for an empty list, which is how loadMessages tells a first load from
     * paging. It checks no other index, so callers pass 0.
     */
    public ChatMessage getMessage(int position) {
        if (messages != null && messages.size() > 0) {
            return messages.get(position);
        }
        return null;
    }

    /**
     * Also notifies the old last item, because it loses type 100 and must rebind with the normal
     * layout. For example, 3 items plus 2 new means an insert at 3 for 2 items and a change at 2.
     */
    public void appendMessages(List<ChatMessage> newMessages) {
        if (newMessages != null && newMessages.size() > 0) {
            int beforeChange = messages.size();
            messages.addAll(newMessages);
            notifyItemRangeInserted(beforeChange, newMessages.size());
            if (beforeChange > 0) {
                notifyItemChanged(beforeChange - 1);
            }
        }
    }

    public void addMessage(ChatMessage message) {
        if (message != null) {
            int beforeChange = messages.size();
            messages.add(message);
            if (message.getMsg().getMsgStatus() == SMEMsgStatus.SENDING) {
                pendingPositions.put(message.getMsgLocalId(), messages.size() - 1 < 0 ? 0 : messages.size() - 1);
            }
            notifyItemRangeInserted(beforeChange, 1);
            if (beforeChange > 0) {
                notifyItemChanged(beforeChange - 1);
            }
        }
    }

    /**
     * Every pending index moves down by the page size: a pending send at index 4 becomes 24 after
     * a page of 20.
     */
    public void prependMessages(List<ChatMessage> newMessages) {
        if (newMessages != null && newMessages.size() > 0) {
            messages.addAll(0, newMessages);
            for (Map.Entry<String, Integer> entry : pendingPositions.entrySet()) {
                entry.setValue(entry.getValue() + newMessages.size());
            }
            notifyItemRangeInserted(0, newMessages.size());
        }
    }

    /**
     * Looks up the pending index by local id (none when the result came before the entry was
     * added). A non-null message replaces the stored one, while null marks the stored one FAILED.
     * The entry is removed afterwards.
     */
    public void updateMessage(String localMessageId, SMEMsg message) {
        Integer position = pendingPositions.get(localMessageId);
        if (position == null || position < 0) {
            return;
        }
        ChatMessage mMessage = messages.get(position);
        if (message != null) {
            mMessage.setMsg(message);
        } else {
            mMessage.getMsg().setMsgStatus(SMEMsgStatus.FAILED);
        }
        notifyItemChanged(position);

        pendingPositions.remove(localMessageId);
    }

    /**
     * Opens the sender's personal page using the message stored on the avatar tag. Without a
     * ChatUser it falls back to the SME sender id with empty profile fields.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_avatarUrl) {
            ChatMessage message = (ChatMessage) v.getTag(R.id.iv_avatarUrl);
            if (message != null) {
                ChatUser chatUser = message.getChatUser();
                if (chatUser != null) {
                    LivePersonalHomepageActivity.launchFull(context,
                            chatUser.getUserId(),
                            chatUser.getAvatar(), null,
                            chatUser.getNickname(),
                            chatUser.getLevelDetail().getLevel(), null, false, 0);
                } else {
                    LivePersonalHomepageActivity.launchFull(context,
                            message.getMsg().getMsgFrom(),
                            null, null,
                            null,
                            0, null, false, 0);
                }
            }
        }
    }

    /**
     * A clickable span that opens its URL through DensityUtils.openUrl with the adapter's context,
     * replacing the default URLSpan handling.
     */
    class LinkSpan extends ClickableSpan {
        private String url;

        public LinkSpan(String url) {
            this.url = url;
        }

        @Override
        public void onClick(View widget) {
            DensityUtils.openUrl(context, url);
        }
    }

    /**
     * Puts a LinkSpan over the range of each URLSpan made by auto-link. clearSpans drops every
     * other span. The mask is set to 0 before setText so that auto-link does not add URLSpans
     * back.
     */
    public void linkifyUrls(TextView messageTextView) {

        CharSequence text = messageTextView.getText();
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) text;
            URLSpan[] urlSpans = sp.getSpans(0, end, URLSpan.class);
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            style.clearSpans();
            for (URLSpan urlSpan : urlSpans) {
                LinkSpan myURLSpan = new LinkSpan(urlSpan.getURL());
                style.setSpan(myURLSpan, sp.getSpanStart(urlSpan), sp.getSpanEnd(urlSpan), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            }
            messageTextView.setAutoLinkMask(0);
            messageTextView.setText(style);
        }
    }

    /**
     * Holds both bubble sides in one item; bindViewHolder shows one and hides the other.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView noSupportView;

        public TextView leftText;

        public TextView rightText;

        public ImageView avatarView;

        private RelativeLayout messageLayout;

        public TextView timeView;

        public ImageView sendStatusView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            bindViews(itemView);
        }

        private void bindViews(View itemView) {
            messageLayout = itemView.findViewById(R.id.rl_msg);
            noSupportView = itemView.findViewById(R.id.tv_no_support);
            timeView = itemView.findViewById(R.id.tv_time);
            leftText = itemView.findViewById(R.id.tv_left_text);
            avatarView = itemView.findViewById(R.id.iv_avatarUrl);

            rightText = itemView.findViewById(R.id.tv_right_text);
            sendStatusView = itemView.findViewById(R.id.iv_send_status);
        }
    }
}
