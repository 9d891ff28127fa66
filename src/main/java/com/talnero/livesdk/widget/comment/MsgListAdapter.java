/*
 * An adapter for the live message feed, backed by an in-memory list whose indices are the adapter
 * positions. Each message's type integer is its view type. createMsgViewHolder turns that integer
 * back into a MsgType and picks a holder class and layout, and bindMsgViewHolder hands the message
 * and position to the holder's bind. The presenter and listeners set through the setters are read
 * when a holder is constructed, so holders built before a setter call were constructed with the
 * earlier value. addItems appends and notifies an insert, and removeRange clears a span of
 * positions.
 */
package com.talnero.livesdk.widget.comment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.LiveMessage;
import com.lenovo.anyshare.LivePresenter;
import com.lenovo.anyshare.Logger;
import com.telrevan.live.proto.User;
import com.star.live.R;
import com.talnero.livesdk.widget.comment.holder.MsgCommentViewHolder;
import com.talnero.livesdk.widget.comment.holder.MsgGiftEntityViewHolder;
import com.talnero.livesdk.widget.comment.holder.MsgHostNoticeViewHolder;
import com.talnero.livesdk.widget.comment.holder.MsgInformAnchorJoinViewHolder;
import com.talnero.livesdk.widget.comment.holder.MsgInformExitViewHolder;
import com.talnero.livesdk.widget.comment.holder.MsgInformFirstLikeLiveViewHolder;
import com.talnero.livesdk.widget.comment.holder.MsgInformFollowViewHolder;
import com.talnero.livesdk.widget.comment.holder.MsgInformHostViewHolder;
import com.talnero.livesdk.widget.comment.holder.MsgInformJoinViewHolder;
import com.talnero.livesdk.widget.comment.holder.MsgInformLikeMileStoneViewHolder;
import com.talnero.livesdk.widget.comment.holder.MsgInformLiveMileStoneViewHolder;
import com.talnero.livesdk.widget.comment.holder.MsgInformLiveViewHolder;
import com.talnero.livesdk.widget.comment.holder.MsgInformShareViewHolder;
import com.talnero.livesdk.widget.comment.holder.MsgNoticeViewHolder;
import com.talnero.livesdk.widget.comment.holder.MsgRemindFollowViewHolder;
import com.talnero.livesdk.widget.comment.holder.MsgRemindLoginViewHolder;
import com.talnero.livesdk.widget.comment.holder.MsgRemindSayHiViewHolder;
import com.talnero.livesdk.widget.comment.holder.MsgRemindSendGiftViewHolder;
import com.talnero.livesdk.widget.comment.holder.MsgUnknownViewHolder;
import com.talnero.livesdk.widget.comment.holder.PKRoomLossTipViewHolder;
import com.talnero.livesdk.widget.comment.holder.PKTipViewHolder;
import com.talnero.livesdk.widget.comment.holder.WishShowWishTipViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MsgListAdapter extends BaseMsgAdapter {

    private List<LiveMessage> messages;
    /**
     * Only changes which holder serves join notices; it is set once through the constructor.
     */
    private boolean anchorMode;

    public MsgListAdapter() {
        this(false);
    }

    public MsgListAdapter(boolean anchorMode) {
        this.anchorMode = anchorMode;
        this.messages = new ArrayList<>();
    }


    /**
     * Passed to comment holders when they are created.
     */
    public interface CommentLongClickListener {
        void onCommentLongClick(User to);
    }

    CommentLongClickListener commentLongClickListener;

    public void setCommentLongClickListener(CommentLongClickListener commentLongClickListener) {
        this.commentLongClickListener = commentLongClickListener;
    }

    /**
     * A presenter handed to the comment, follow, share, join, exit, gift and first-like holders at
     * construction.
     */
    private LivePresenter msgHelper;

    public void setMsgHelper(LivePresenter msgHelper) {
        this.msgHelper = msgHelper;
    }

    // ***************** Implements based class methods *******************
    @NonNull
    public BaseMsgViewHolder createMsgViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type is the type integer from getItemViewType, parsed back to a MsgType. Any
        // type without its own case falls to the unknown holder and its unsupported-item layout.
        MsgType type = MsgType.parseType(viewType);
        BaseMsgViewHolder holder = null;

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (type) {
            case COMMENT:
                MsgCommentViewHolder commentViewholder =
                        new MsgCommentViewHolder(inflater.inflate(R.layout.msg_comment_item, parent, false), msgHelper);
                commentViewholder.setLongClickListener(commentLongClickListener);
                holder = commentViewholder;
                break;
            case NOTICE:
                holder = new MsgNoticeViewHolder(inflater.inflate(R.layout.msg_notice_item, parent, false));
                break;
            case HOST_NOTICE:
                holder = new MsgHostNoticeViewHolder(inflater.inflate(R.layout.msg_notice_item, parent, false));
                break;
            case INFORM_FOLLOW:
                holder = new MsgInformFollowViewHolder(inflater.inflate(R.layout.msg_infrom_follow_item, parent, false), msgHelper);
                break;
            case INFORM_SHARE:
                holder = new MsgInformShareViewHolder(inflater.inflate(R.layout.msg_infrom_share_item, parent, false), msgHelper);
                break;
            case INFORM_LIVE:
                holder = new MsgInformLiveViewHolder(inflater.inflate(R.layout.msg_infrom_live_item, parent, false));
                break;
            case INFORM_JOIN:
                // In anchor mode, join notices use the anchor variant of the join holder; both
                // variants share the enter/exit layout.
                if (anchorMode) {
                    holder = new MsgInformAnchorJoinViewHolder(inflater.inflate(R.layout.msg_infrom_enter_exit_item, parent, false), msgHelper);
                } else {
                    holder = new MsgInformJoinViewHolder(inflater.inflate(R.layout.msg_infrom_enter_exit_item, parent, false), msgHelper);
                }
                break;
            case INFORM_EXIT:
                holder = new MsgInformExitViewHolder(inflater.inflate(R.layout.msg_infrom_enter_exit_item, parent, false), msgHelper);
                break;
            // Connect, disconnect and exception notices for the host share one holder class and
            // one layout.
            case INFORM_HOST_CONNECT:
                holder = new MsgInformHostViewHolder(inflater.inflate(R.layout.msg_infrom_host_item, parent, false));
                break;
            case INFORM_HOST_DISCONNECT:
                holder = new MsgInformHostViewHolder(inflater.inflate(R.layout.msg_infrom_host_item, parent, false));
                break;
            case INFORM_HOST_EXCEPTION:
                holder = new MsgInformHostViewHolder(inflater.inflate(R.layout.msg_infrom_host_item, parent, false));
                break;
            case GIFT:
                holder = new MsgGiftEntityViewHolder(inflater.inflate(R.layout.msg_gift_item, parent, false), msgHelper);
                break;
            case INFORM_FIRST_LIKE:
                holder = new MsgInformFirstLikeLiveViewHolder(inflater.inflate(R.layout.msg_like_live_item, parent, false), msgHelper);
                break;
            case INFORM_LIKE_MILESTONE:
                holder = new MsgInformLikeMileStoneViewHolder(inflater.inflate(R.layout.msg_like_milestone_item, parent, false));
                break;
            case INFORM_LIVE_MILESTONE:
                holder = new MsgInformLiveMileStoneViewHolder(inflater.inflate(R.layout.msg_like_milestone_item, parent, false));
                break;
            case REMIND_LOGIN:
                holder = new MsgRemindLoginViewHolder(inflater.inflate(R.layout.msg_remind_login_item, parent, false));
                break;
            case WISH_SHOW_TIP:
                // The tip and reminder holders from here down take the MsgClickListener instead of
                // the presenter.
                holder = new WishShowWishTipViewHolder(inflater.inflate(R.layout.live_msg_wish_tip_item, parent, false), clickListener);
                break;
            case PK_START_SHOW_TIP:
                holder = new PKTipViewHolder(inflater.inflate(R.layout.live_pk_start_tip_item, parent, false), clickListener);
                break;
            case PK_ROOM_LOSS_TIP:
                holder = new PKRoomLossTipViewHolder(inflater.inflate(R.layout.live_pk_room_loss_tip_item, parent, false), clickListener);
                break;
            case REMIND_FOLLOW_ANCHOR:
                holder = new MsgRemindFollowViewHolder(inflater.inflate(R.layout.msg_remind_follow_item, parent, false), clickListener);
                break;
            case REMIND_SAY_HI:
                holder = new MsgRemindSayHiViewHolder(inflater.inflate(R.layout.msg_remind_hi_item, parent, false), clickListener);
                break;
            case REMIND_SEND_GIFT:
                holder = new MsgRemindSendGiftViewHolder(inflater.inflate(R.layout.msg_remind_gift_item, parent, false), clickListener);
                break;
            default:
                holder = new MsgUnknownViewHolder(inflater.inflate(R.layout.msg_unsupport_item, parent, false));
                break;
        }
        return holder;
    }

    public void bindMsgViewHolder(@NonNull BaseMsgViewHolder<LiveMessage> holder, int position) {
        LiveMessage data = messages.get(position);

        // A message with a style is logged with its type and style before binding.
        if (data.getStyle() != null) {
            Logger.debug("MsgListAdapter", "data:" + data.getType() + " style:" + data.getStyle());
        }

        holder.bind(data, position);
    }

    @Override
    public int getItemViewType(int position) {
        // Must agree with createMsgViewHolder: the integer returned here is the one parsed there.
        return messages.get(position).getType().typeInt;
    }

    @Override
    public int getItemCount() {
        return messages == null ? 0 : messages.size();
    }

    @Override
    public void addItems(List items) {
        // The old size is taken before appending so the insert starts at the old end. For example,
        // 5 items plus 3 new ones notify positions 5 to 7.
        int curSize = getItemCount();
        int newSize = items == null ? 0 : items.size();
        messages.addAll(items);
        notifyItemRangeInserted(curSize, newSize);
    }

    /**
     * The second argument is used as an exclusive end index, not a count. It is clamped to the
     * list size, the positions from positionStart up to it are cleared, and the count notified is
     * end minus start. For example, with 10 messages, removeRange(2, 5) clears positions 2 to 4
     * and notifies 3 removals, and removeRange(0, 50) clears all 10. A start past the end makes
     * subList throw, and the exception is swallowed with the list unchanged.
     */
    @Override
    public void removeRange(int positionStart, int itemCount) {
        if (positionStart < 0) {
            positionStart = 0;
        }

        try {
            if (itemCount > messages.size()) {
                itemCount = messages.size();
            }

            messages.subList(positionStart, itemCount).clear();
            notifyItemRangeRemoved(positionStart, itemCount - positionStart);
        } catch (Exception e) {
            // positionStart > (len-1)
        }
    }

    // ***************** Implements based class methods *******************


    private MsgClickListener clickListener;

    /**
     * Used only by the tip and reminder holders, at their creation.
     */
    public void setClickListener(MsgClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Every holder from createMsgViewHolder extends BaseMsgViewHolder, so the cast holds for
        // holders this adapter created.
        bindMsgViewHolder((BaseMsgViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // RecyclerView's factory entry point; all holder selection happens in createMsgViewHolder.
        return createMsgViewHolder(viewGroup, i);
    }

    /**
     * A callback given to the tip and reminder holders, called with the clicked message and its
     * position.
     */
    public interface MsgClickListener {
        void onMsgClick(LiveMessage msg, int position);
    }
}
