package im.chat.list.ui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lenovo.anyshare.Router;
import com.star.live.R;
import com.talnero.base.holder.BaseRecyclerViewHolder;
import com.talnero.livesdk.remote.data.UnreadNum;

/**
 * Header row showing unread counts for follows, likes and comments; a tap on a cell opens its
 * interaction list.
 */
public class Session2HeadHolder extends BaseRecyclerViewHolder<UnreadNum> {
    public static final int LAYOUT_RES = R.layout.live_message_head_item;

    private final TextView followNumView;
    private final TextView likeNumView;
    private final TextView commentNumView;

    public Session2HeadHolder(ViewGroup parent, int layoutRes) {
        super(parent, layoutRes);
        followNumView = getView(R.id.live_message_follow_item_num);
        likeNumView = getView(R.id.live_message_like_item_num);
        commentNumView = getView(R.id.live_message_comment_item_num);
        getView(R.id.live_message_follow_item).setOnClickListener(v -> openMessages("follow"));
        getView(R.id.live_message_like_item).setOnClickListener(v -> openMessages("like"));
        getView(R.id.live_message_comment_item).setOnClickListener(v -> openMessages("comment"));
    }

    private void openMessages(String key) {
        Router.getInstance().build("/live/activity/message/moments_item_detail").putStringExtra("key", key).launch(getContext());
    }

    @Override
    public void onBindViewHolder(UnreadNum item) {
        super.onBindViewHolder(item);

        // Each count is hidden when zero. The text is set either way, so a later non-zero bind
        // shows the right number.
        followNumView.setVisibility(item.getFollowUnread() == 0 ? View.GONE : View.VISIBLE);
        followNumView.setText(String.valueOf(item.getFollowUnread()));

        likeNumView.setVisibility(item.getLikeUnread() == 0 ? View.GONE : View.VISIBLE);
        likeNumView.setText(String.valueOf(item.getLikeUnread()));

        commentNumView.setVisibility(item.getCommentUnread() == 0 ? View.GONE : View.VISIBLE);
        commentNumView.setText(String.valueOf(item.getCommentUnread()));
    }
}
