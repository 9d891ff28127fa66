/*
 * Adapter for a post-detail list in which row 0 always shows a single feed post and every
 * following row shows either one comment or, when the comment list is empty, one placeholder row.
 * The hosting code pushes data in through setFeed, setComments, appendComments and removeComment,
 * and each call fires the matching RecyclerView notification. getItemViewType picks the row kind,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder hands the data to that
 * holder. Clicks inside rows are reported back through two listener interfaces along with the
 * adapter and the row's layout position.
 */
package com.talnero.livesdk.moments;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.ImageLoadHelper;
import com.lenovo.anyshare.LiveSdk;
import com.lenovo.anyshare.DensityUtils;
import com.lenovo.anyshare.LiveFormatUtils;
import com.lenovo.anyshare.LevelBadgeFactory;
import com.lenovo.anyshare.ClickListenerWrapper;
import com.lenovo.anyshare.ImageLoader;
import com.lenovo.anyshare.widget.CircleImageView;
import com.star.live.R;
import com.talnero.livesdk.live.personinfo.LiveNormalHeadView;
import com.talnero.livesdk.remote.data.FeedCommentListRsp;
import com.talnero.livesdk.remote.data.FeedListRsp;
import com.talnero.livesdk.widget.RoundImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter position p greater than 0 maps to comment index p - 1, because the detail row takes
 * position 0; getComment and removeComment both rely on this offset.
 */
public class MomentsDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The adapter's own copy of the comments. setComments and appendComments add the caller's
     * elements to it, so the caller's list object is never kept.
     */
    private final List<FeedCommentListRsp.Comment> comments = new ArrayList<>();
    /**
     * May be null, for example before setFeed is called; in that case the detail row binds as an
     * invisible view that still takes up space.
     */
    private FeedListRsp.FeedDto feed;
    /**
     * When true, rows after 0 collapse to one placeholder row. Only setComments and removeComment
     * recompute it, each from whether the list is empty.
     */
    private boolean empty = false;
    /**
     * Paging cursor saved by setComments and appendComments and read back through getCursor; it
     * stays null until one of them sets it.
     */
    private String cursor = null;
    private OnItemClickListener itemClickListener;
    private OnItemChildClickListener childClickListener;
    /**
     * Passed into the detail row's bind, where it disables the like button while it is true.
     */
    private boolean likeLocked;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // View types: 0 is the post detail, 1 is a comment, 2 is the empty placeholder; the values
        // must match what getItemViewType returns.
        if (viewType == 0) {
            return new DetailViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.live_moments_detail_detail_item, parent, false), this, childClickListener);
        }
        if (viewType == 1) {
            return new CommentCommonViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.live_moments_detail_comment_common_item, parent, false), this, itemClickListener, childClickListener);
        }
        if (viewType == 2) {
            return new CommentEmptyViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.live_moments_detail_comment_empty_item, parent, false));
        }
        // Any other type, including -1, gets a bare View so RecyclerView never receives a null
        // holder.
        return new RecyclerView.ViewHolder(new View(parent.getContext())) {
        };
    }

    @Override
    public int getItemViewType(int position) {
        // Example with 3 comments: position 0 returns 0 and positions 1 to 3 return 1; with no
        // comments, position 1 returns 2.
        if (position == 0) {
            return 0;
        } else if (position > 0) {
            return empty ? 2 : 1;
        }
        return -1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Chooses the bind call by holder class rather than by view type, so the fallback holder
        // from onCreateViewHolder matches no branch and is left unbound.
        if (holder instanceof DetailViewHolder) {
            ((DetailViewHolder) holder).bind(feed, likeLocked);
        } else if (holder instanceof CommentCommonViewHolder) {
            ((CommentCommonViewHolder) holder).bindComment(holder, position, getComment(position));
        } else if (holder instanceof CommentEmptyViewHolder) {
            ((CommentEmptyViewHolder) holder).hide();
        }
    }

    @Override
    public int getItemCount() {
        // One row for the detail plus either one placeholder or one row per comment: 3 comments
        // give 4 rows, and no comments give 2.
        return (empty ? 1 : comments.size()) + 1;
    }

    /**
     * Listeners are passed to holders only when the holders are created, so a listener set after
     * rows already exist does not reach those holders.
     */
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemChildClickListener(OnItemChildClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }

    /**
     * Returns null for position 0 and for positions past the list, which includes the placeholder
     * row. For example, position 1 returns comments.get(0).
     */
    public FeedCommentListRsp.Comment getComment(int position) {
        int index = position - 1;
        if (index >= 0 && index < comments.size()) {
            return comments.get(index);
        }
        return null;
    }

    public String getCursor() {
        return cursor;
    }

    /**
     * Only row 0 is notified, so the comment rows are not rebound when the feed changes.
     */
    public void setFeed(FeedListRsp.FeedDto feed) {
        this.feed = feed;
        refreshDetail();
    }

    public void refreshDetail() {
        notifyItemChanged(0);
    }

    /**
     * Rebinds row 0 so the like button's enabled state follows the new flag right away.
     */
    public void setLikeLocked(boolean locked) {
        this.likeLocked = locked;
        refreshDetail();
    }

    /**
     * Replaces the whole comment list and treats a null list as empty. A full notifyDataSetChanged
     * is used because both the row count and the view types can change, for example when switching
     * between comments and the placeholder.
     */
    public void setComments(List<FeedCommentListRsp.Comment> comments, String cursor) {
        this.comments.clear();
        if (comments != null) {
            this.comments.addAll(comments);
        }
        this.cursor = cursor;
        this.empty = this.comments.isEmpty();
        notifyDataSetChanged();
    }

    /**
     * A null or empty batch is ignored, and the cursor keeps its previous value. While the
     * placeholder is showing, the batch is also dropped without changing the cursor or the rows.
     */
    public void appendComments(List<FeedCommentListRsp.Comment> comments, String cursor) {
        if (comments != null && !comments.isEmpty()) {
            if (empty) {
                return;
            }
            this.comments.addAll(comments);
            this.cursor = cursor;
            // Position 0 is the detail item, so comments start at adapter position 1
            notifyItemRangeInserted(this.comments.size() - comments.size() + 1, comments.size());
        }
    }

    /**
     * Removes a comment only if the position is in range and the comment there still has the given
     * id. A position that has since shifted onto another comment therefore removes nothing.
     */
    public void removeComment(int position, long commentId) {
        int index = position - 1;
        if (index < 0 || index >= comments.size()) {
            return;
        }
        FeedCommentListRsp.Comment comment = comments.get(index);
        if (comment.commentId != commentId) {
            return;
        }
        comments.remove(index);
        empty = comments.isEmpty();
        // A full refresh is needed because removing the last comment turns its row into the
        // placeholder, and the comment that moves up to position 1 must rebind to show the section
        // label.
        notifyDataSetChanged();
    }

    /**
     * Receives clicks on a whole comment row, with its layout position.
     */
    public interface OnItemClickListener {
        void onItemClick(MomentsDetailAdapter adapter, int position);
    }

    /**
     * Receives clicks on individual child views; the receiver tells them apart by the View passed
     * in.
     */
    public interface OnItemChildClickListener {
        void onItemChildClick(MomentsDetailAdapter adapter, View child, int position);
    }

    /**
     * Holder for row 0. Every clickable child forwards the clicked view to the shared child
     * listener, so the head, like, report, comment, share and picture clicks differ only by the
     * view passed on.
     */
    public static class DetailViewHolder extends RecyclerView.ViewHolder {
        private final LiveNormalHeadView headView;
        private final TextView nicknameView;
        private final TextView levelView;
        private final TextView timeView;
        private final TextView descriptionView;
        private final TextView likeView;
        private final TextView commentView;
        private final TextView shareView;
        private final View picturesContainer;
        private final RoundImageView picture1View;
        private final RoundImageView picture2View;
        private final RoundImageView picture3View;
        private final RoundImageView onePictureView;
        private final Space bottomSpace;

        public DetailViewHolder(@NonNull View itemView, @NonNull MomentsDetailAdapter adapter, OnItemChildClickListener childClickListener) {
            super(itemView);
            headView = itemView.findViewById(R.id.live_head_icon);
            // getLayoutPosition is reported, which for this holder is 0 whenever it sits in the
            // detail row.
            headView.setOnClickListener(new ClickListenerWrapper(v -> onHeadClicked(childClickListener, adapter, v)));
            nicknameView = itemView.findViewById(R.id.holder_nick_name);
            levelView = itemView.findViewById(R.id.holder_level);
            timeView = itemView.findViewById(R.id.holder_time_line);
            descriptionView = itemView.findViewById(R.id.holder_item_message);
            likeView = itemView.findViewById(R.id.item_btn_like);
            likeView.setOnClickListener(new ClickListenerWrapper(v -> onLikeClicked(childClickListener, adapter, v)));
            // The report button uses a plain listener instead of ClickListenerWrapper but passes
            // the same arguments as the others.
            itemView.findViewById(R.id.item_btn_report).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (childClickListener != null) {
                        childClickListener.onItemChildClick(adapter, v, getLayoutPosition());
                    }
                }
            });
            commentView = itemView.findViewById(R.id.item_btn_comment);
            commentView.setOnClickListener(new ClickListenerWrapper(v -> onCommentClicked(childClickListener, adapter, v)));
            shareView = itemView.findViewById(R.id.item_btn_share);
            shareView.setOnClickListener(new ClickListenerWrapper(v -> onShareClicked(childClickListener, adapter, v)));

            picturesContainer = itemView.findViewById(R.id.more_picture_container);
            picture1View = itemView.findViewById(R.id.picture1);
            picture1View.setOnClickListener(new ClickListenerWrapper(v -> onPicture1Clicked(childClickListener, adapter, v)));
            picture2View = itemView.findViewById(R.id.picture2);
            picture2View.setOnClickListener(new ClickListenerWrapper(v -> onPicture2Clicked(childClickListener, adapter, v)));
            picture3View = itemView.findViewById(R.id.picture3);
            picture3View.setOnClickListener(new ClickListenerWrapper(v -> onPicture3Clicked(childClickListener, adapter, v)));
            onePictureView = itemView.findViewById(R.id.one_picture_container);
            onePictureView.setOnClickListener(new ClickListenerWrapper(v -> onOnePictureClicked(childClickListener, adapter, v)));

            bottomSpace = itemView.findViewById(R.id.bottom_space);

            // 4 dp is converted to pixels once, when the holder is created, so every picture slot
            // gets the same rounded corners.
            picture1View.setCornerRadius(DensityUtils.dpToPx(4.0f));
            picture2View.setCornerRadius(DensityUtils.dpToPx(4.0f));
            picture3View.setCornerRadius(DensityUtils.dpToPx(4.0f));
            onePictureView.setCornerRadius(DensityUtils.dpToPx(4.0f));

            // Each picture slot gets the same fixed background color, which shows wherever no
            // image has been drawn in that view.
            picture1View.setBackgroundColor(Color.parseColor("#ffe9eaec"));
            picture2View.setBackgroundColor(Color.parseColor("#ffe9eaec"));
            picture3View.setBackgroundColor(Color.parseColor("#ffe9eaec"));
            onePictureView.setBackgroundColor(Color.parseColor("#ffe9eaec"));
        }

        private void onHeadClicked(OnItemChildClickListener childClickListener, MomentsDetailAdapter adapter, View v) {
            if (childClickListener != null) {
                childClickListener.onItemChildClick(adapter, v, getLayoutPosition());
            }
        }

        private void onLikeClicked(OnItemChildClickListener childClickListener, MomentsDetailAdapter adapter, View v) {
            if (childClickListener != null) {
                childClickListener.onItemChildClick(adapter, v, getLayoutPosition());
            }
        }

        private void onCommentClicked(OnItemChildClickListener childClickListener, MomentsDetailAdapter adapter, View v) {
            if (childClickListener != null) {
                childClickListener.onItemChildClick(adapter, v, getLayoutPosition());
            }
        }

        private void onShareClicked(OnItemChildClickListener childClickListener, MomentsDetailAdapter adapter, View v) {
            if (childClickListener != null) {
                childClickListener.onItemChildClick(adapter, v, getLayoutPosition());
            }
        }

        private void onPicture1Clicked(OnItemChildClickListener childClickListener, MomentsDetailAdapter adapter, View v) {
            if (childClickListener != null) {
                childClickListener.onItemChildClick(adapter, v, getLayoutPosition());
            }
        }

        private void onPicture2Clicked(OnItemChildClickListener childClickListener, MomentsDetailAdapter adapter, View v) {
            if (childClickListener != null) {
                childClickListener.onItemChildClick(adapter, v, getLayoutPosition());
            }
        }

        private void onPicture3Clicked(OnItemChildClickListener childClickListener, MomentsDetailAdapter adapter, View v) {
            if (childClickListener != null) {
                childClickListener.onItemChildClick(adapter, v, getLayoutPosition());
            }
        }

        private void onOnePictureClicked(OnItemChildClickListener childClickListener, MomentsDetailAdapter adapter, View v) {
            if (childClickListener != null) {
                childClickListener.onItemChildClick(adapter, v, getLayoutPosition());
            }
        }

        /**
         * A holder can be rebound with a different feed, so each visibility on this path is set
         * explicitly instead of relying on the layout's defaults.
         */
        public void bind(FeedListRsp.FeedDto feed, boolean likeLocked) {
            if (feed == null) {
                // INVISIBLE keeps the row's space, unlike GONE, which would collapse it.
                itemView.setVisibility(View.INVISIBLE);
                return;
            }
            itemView.setVisibility(View.VISIBLE);

            headView.bindUser(feed.getCreator());
            nicknameView.setText(feed.getCreator().getNickname());
            levelView.setText(String.valueOf(feed.getCreator().getLevel()));
            levelView.setBackground(LevelBadgeFactory.getInstance().getLevelBackground(feed.getCreator().getLevel()));
            timeView.setText(LiveFormatUtils.formatRelativeTime(feed.getCreateTsp().longValue()));
            descriptionView.setVisibility(TextUtils.isEmpty(feed.getDescription()) ? View.GONE : View.VISIBLE);
            descriptionView.setText(feed.getDescription());

            // A count of zero shows blank text instead of "0": a like count of 0 gives "" and a
            // count of 12 gives "12".
            String likeNum = feed.getLikeNum().intValue() == 0 ? "" : String.valueOf(feed.getLikeNum());
            String commentNum = feed.getCommentNum().intValue() == 0 ? "" : String.valueOf(feed.getCommentNum());
            String shareNum = feed.getShareNum().intValue() == 0 ? "" : String.valueOf(feed.getShareNum());
            likeView.setText(likeNum);
            commentView.setText(commentNum);
            shareView.setText(shareNum);
            // The liked or unliked icon is placed at the start edge; the zeros leave the top, end
            // and bottom drawables empty.
            likeView.setCompoundDrawablesRelativeWithIntrinsicBounds(feed.getLikedFeed().booleanValue() ? R.drawable.live_square_item_like : R.drawable.live_square_item_unlike, 0, 0, 0);
            likeView.setEnabled(!likeLocked);

            // Image layout: no images shows only the bottom spacer, one image uses the single
            // large view, two images fill the first two grid slots and hide the third, and three
            // or more show only the first three.
            if (feed.getImageList() == null || feed.getImageList().size() == 0) {
                picturesContainer.setVisibility(View.GONE);
                onePictureView.setVisibility(View.GONE);
                bottomSpace.setVisibility(View.VISIBLE);
            } else {
                bottomSpace.setVisibility(View.GONE);
                if (feed.getImageList().size() == 1) {
                    picturesContainer.setVisibility(View.GONE);
                    onePictureView.setVisibility(View.VISIBLE);
                    // An exception while loading is caught and printed so bind still returns; in
                    // the grid branch, any loads after the one that failed are skipped.
                    try {
                        ImageLoadHelper.loadImage(itemView.getContext(), feed.getImageList().get(0).getSourceUrl(), onePictureView);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    picturesContainer.setVisibility(View.VISIBLE);
                    onePictureView.setVisibility(View.GONE);
                    try {
                        ImageLoadHelper.loadImage(itemView.getContext(), feed.getImageList().get(0).getSourceUrl(), picture1View);
                        ImageLoadHelper.loadImage(itemView.getContext(), feed.getImageList().get(1).getSourceUrl(), picture2View);
                        if (feed.getImageList().size() >= 3) {
                            picture3View.setVisibility(View.VISIBLE);
                            ImageLoadHelper.loadImage(itemView.getContext(), feed.getImageList().get(2).getSourceUrl(), picture3View);
                        } else {
                            // INVISIBLE keeps the third slot's width, so the first two pictures
                            // keep the same size as in a three-picture row.
                            picture3View.setVisibility(View.INVISIBLE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Holder for one comment row. A click on the whole row goes to the item listener, while the
     * avatar and the more button go to the child listener.
     */
    public static class CommentCommonViewHolder extends RecyclerView.ViewHolder {
        private final TextView labelView;
        private final CircleImageView avatarView;
        private final TextView nicknameView;
        private final TextView replyNicknameView;
        private final TextView datetimeView;
        private final TextView contentView;
        private final View moreButton;

        public CommentCommonViewHolder(@NonNull View itemView, @NonNull MomentsDetailAdapter adapter, OnItemClickListener itemClickListener, OnItemChildClickListener childClickListener) {
            super(itemView);
            itemView.setOnClickListener(new ClickListenerWrapper(v -> onItemClicked(itemClickListener, adapter, v)));
            labelView = itemView.findViewById(R.id.live_moments_detail_comment_common_label);
            avatarView = itemView.findViewById(R.id.live_moments_detail_comment_common_avatar);
            avatarView.setOnClickListener(new ClickListenerWrapper(v -> onChildClicked(childClickListener, adapter, v)));
            nicknameView = itemView.findViewById(R.id.live_moments_detail_comment_common_nickname);
            replyNicknameView = itemView.findViewById(R.id.live_moments_detail_comment_common_nickname_replied);
            datetimeView = itemView.findViewById(R.id.live_moments_detail_comment_common_datetime);
            contentView = itemView.findViewById(R.id.live_moments_detail_comment_common_content);
            moreButton = itemView.findViewById(R.id.live_moments_detail_comment_common_more);
            moreButton.setOnClickListener(new ClickListenerWrapper(v -> onMoreClicked(childClickListener, adapter, v)));
        }

        private void onItemClicked(OnItemClickListener itemClickListener, MomentsDetailAdapter adapter, View v) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(adapter, getLayoutPosition());
            }
        }

        private void onChildClicked(OnItemChildClickListener childClickListener, MomentsDetailAdapter adapter, View v) {
            if (childClickListener != null) {
                childClickListener.onItemChildClick(adapter, v, getLayoutPosition());
            }
        }

        private void onMoreClicked(OnItemChildClickListener childClickListener, MomentsDetailAdapter adapter, View v) {
            if (childClickListener != null) {
                childClickListener.onItemChildClick(adapter, v, getLayoutPosition());
            }
        }

        public void bindComment(@NonNull RecyclerView.ViewHolder holder, int position, FeedCommentListRsp.Comment comment) {
            // The label is shown only on the first comment row, at position 1, so it works as a
            // single header above all comments.
            labelView.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
            // A comment with no user loads a null address, which leaves the default avatar
            // resource in place.
            ImageLoader.load(avatarView, comment.user == null ? null : comment.user.getAvatar(), R.drawable.live_default_avatar);
            nicknameView.setText(comment.user == null ? "" : comment.user.getNickname());
            // Reset before the check because holders are recycled; otherwise a reply name from an
            // earlier comment could stay visible.
            replyNicknameView.setVisibility(View.GONE);
            if (comment.replyUser != null) {
                replyNicknameView.setText(comment.replyUser.getNickname());
                replyNicknameView.setVisibility(View.VISIBLE);
            }
            // The more button is hidden only when the comment is neither the current user's nor
            // the user can manage comments. For example, another user's comment seen with role 1
            // still shows it.
            moreButton.setVisibility(!isOwnComment(comment) && !canManageComments() ? View.GONE : View.VISIBLE);
            datetimeView.setText(LiveFormatUtils.formatRelativeTime(comment.createTsp));
            contentView.setText(comment.content);
        }

        private boolean isOwnComment(FeedCommentListRsp.Comment comment) {
            // Compares the SDK's token string with the comment author's user id; a comment without
            // a user never counts as the current user's own.
            return comment.user != null && LiveSdk.getToken().equals(comment.user.getUserId());
        }

        private boolean canManageComments() {
            // Only the role values 1 and 3 pass this check.
            return LiveSdk.getUserInfoHolder().userRole == 1L || LiveSdk.getUserInfoHolder().userRole == 3L;
        }
    }

    /**
     * Holder for the placeholder row shown when there are no comments.
     */
    public static class CommentEmptyViewHolder extends RecyclerView.ViewHolder {
        public CommentEmptyViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * The item starts GONE and is revealed in a posted task, so reveal runs after the current
         * layout pass and can read the parent's measured height.
         */
        public void hide() {
            itemView.setVisibility(View.GONE);
            itemView.post(() -> reveal());
        }

        // Stretches the empty item to fill the remaining height of the list, then shows it
        private void reveal() {
            // If the view has been detached by the time the task runs, it stays GONE.
            if (itemView.getParent() == null) {
                return;
            }
            if (itemView.getParent() instanceof ViewGroup) {
                ViewGroup vg = (ViewGroup) itemView.getParent();
                // Example: parent height 1200 and item bottom 800 give a residual of 400, so the
                // minimum height becomes the measured height plus 400 and the item reaches the
                // bottom of the list. A residual of zero or less leaves the height unchanged.
                int residual = vg.getMeasuredHeight() - itemView.getBottom();
                if (residual > 0) {
                    itemView.setMinimumHeight(itemView.getMeasuredHeight() + residual);
                }
                itemView.setVisibility(View.VISIBLE);
            }
        }
    }

}
