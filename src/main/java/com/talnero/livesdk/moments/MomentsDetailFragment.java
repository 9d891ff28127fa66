/*
 * Shows one moments feed with its comment list and lets the user like, share, report, comment,
 * reply to or delete comments, and open pictures or profiles. The fragment is the view for a
 * FeedDetailPresenter: it starts the feed and comment loads and forwards user actions to the
 * presenter. It then renders the presenter's callbacks into MomentsDetailAdapter and the refresh
 * layout. The comment input's tags carry shared state: the plain tag marks an input session and
 * the tag keyed by item_btn_comment holds the comment being replied to. After a successful change,
 * the current feed is stored as the activity's result.
 */
package com.talnero.livesdk.moments;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.AppPortal;
import com.lenovo.anyshare.LoadMoreFooter;
import com.lenovo.anyshare.GalleryDialog;
import com.lenovo.anyshare.BasePresenter;
import com.lenovo.anyshare.Presenter;
import com.lenovo.anyshare.AccountManager;
import com.lenovo.anyshare.StatsReporter;
import com.lenovo.anyshare.ToastUtils;
import com.lenovo.anyshare.LiveSdk;
import com.lenovo.anyshare.AppConfig;
import com.lenovo.anyshare.LoginContract;
import com.lenovo.anyshare.GalleryLoader;
import com.lenovo.anyshare.FeedDetailContract;
import com.lenovo.anyshare.FeedDetailPresenter;
import com.lenovo.anyshare.BaseHostConfig;
import com.lenovo.anyshare.KeyboardHeightObserver;
import com.lenovo.anyshare.KeyboardHeightProvider;
import com.lenovo.anyshare.KeyboardUtils;
import com.lenovo.anyshare.ShareDialogHelper;
import com.lenovo.anyshare.DensityUtils;
import com.lenovo.anyshare.OptionListDialog;
import com.lenovo.anyshare.ConfirmDialog;
import com.lenovo.anyshare.BaseShareHandler;
import com.lenovo.anyshare.ShareParams;
import com.lenovo.anyshare.ClickListenerWrapper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.star.live.R;
import com.talnero.livesdk.LiveEntryActivity;
import com.talnero.livesdk.base.BaseTitleFragment;
import com.talnero.livesdk.personalpage.ui.activity.LivePersonalHomepageActivity;
import com.talnero.livesdk.remote.data.BaseUser;
import com.talnero.livesdk.remote.data.FeedCommentListRsp;
import com.talnero.livesdk.remote.data.FeedListRsp;
import com.talnero.widget.dialog.base.SIDialogFragment;
import com.talnero.widget.dialog.list.RadioDialogFragment;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ModuleApiLint")
public class MomentsDetailFragment extends BaseTitleFragment implements FeedDetailContract.View {

    /**
     * Reused for every result; each finishWithResult call overwrites its feed_dto extra with the
     * presenter's current feed before handing the intent to the activity.
     */
    private final Intent resultIntent = new Intent();

    /**
     * Holds the feed header and the comment rows, and supplies the paging cursor used on
     * load-more.
     */
    private MomentsDetailAdapter commentAdapter;

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    /**
     * Overlay that is visible only while the keyboard is up; touching it closes the keyboard.
     */
    private View hideKeyboardView;
    private EditText inputEditText;

    /**
     * Kept in a field so the overlay's back button can dismiss the gallery most recently opened.
     */
    private GalleryDialog<FeedListRsp.GroupUrl> galleryDialog;

    /**
     * Created in onViewCreated, connected to keyboardListener only between onResume and onPause,
     * and closed in onDestroy.
     */
    private KeyboardHeightProvider keyboardWatcher; // 键盘出现观察

    private final KeyboardHeightObserver keyboardListener = this::onKeyboardVisibilityChanged;

    /**
     * A height above zero shows the overlay, and zero hides it and ends the input session by
     * clearing the plain tag. The reply target is dropped only if the field is empty, so a
     * half-written reply keeps its target when the keyboard closes. Negative heights change
     * nothing.
     */
    private void onKeyboardVisibilityChanged(int keyboardHeight, int landscapeAdjustment) {

        if (keyboardHeight > 0) {
            hideKeyboardView.setVisibility(View.VISIBLE);
        } else if (keyboardHeight == 0) {
            hideKeyboardView.setVisibility(View.GONE);
            inputEditText.setTag(null);
            if (inputEditText.getText().length() == 0) {
                inputEditText.setTag(R.id.item_btn_comment, null);
                inputEditText.setHint(R.string.live_moments_detail_comment_input_hint);
            }
        }
    }

    /**
     * Each call builds a new FeedDetailPresenter bound to this view; providePresenter does the
     * same.
     */
    @Override
    public BasePresenter onPresenterCreate() {
        return createPresenter();
    }

    @Override
    public Presenter providePresenter() {
        return createPresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The observer is attached only while resumed, and onPause sets it back to null, so
        // keyboard changes are not applied to the views while the fragment is paused.
        if (keyboardWatcher != null) {
            keyboardWatcher.setObserver(keyboardListener);
        }

    }

    @Override
    public void onPause() {
        if (keyboardWatcher != null) {
            keyboardWatcher.setObserver(null);
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Releases the provider; onViewCreated also closes any earlier provider before making a
        // new one.
        if (keyboardWatcher != null) {
            keyboardWatcher.close();
        }
        super.onDestroy();
    }

    public FeedDetailContract.Presenter createPresenter() {
        return new FeedDetailPresenter(this);
    }

    @Override
    public void onBackClicked() {
        requireActivity().onBackPressed();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // If the view is recreated on the same fragment instance, the earlier provider would
        // otherwise stay open.
        if (keyboardWatcher != null) {
            keyboardWatcher.close();
        }
        keyboardWatcher = new KeyboardHeightProvider(getActivity());
        // Deferred with post so the provider starts only once the new view has been attached.
        view.post(() -> startKeyboardWatch());
        // The views and adapter must exist before the loads start, because the presenter's
        // callbacks write into them.
        initViews(view);
        ((FeedDetailContract.Presenter) getPresenter()).loadFeed();
        ((FeedDetailContract.Presenter) getPresenter()).loadComments();
    }

    private void startKeyboardWatch() {
        keyboardWatcher.start();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initViews(View view) {
        setTitleRes(R.string.live_moments_detail_title);
        refreshLayout = view.findViewById(R.id.live_moments_detail_smart_refresh_layout);
        recyclerView = view.findViewById(R.id.live_moments_detail_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        commentAdapter = new MomentsDetailAdapter();
        // Tapping a comment row starts a reply to it; taps on child views are routed by view id in
        // onItemChildClick.
        commentAdapter.setItemClickListener((adapter, position) -> onReplyToComment(adapter, position));
        commentAdapter.setItemChildClickListener((adapter, v, position) -> onItemChildClick(adapter, v, position));
        recyclerView.setAdapter(commentAdapter);

        // Pull-to-refresh stays off, and load-more is switched on only after onCommentsLoaded
        // receives a non-empty first page.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setRefreshFooter(new LoadMoreFooter(requireActivity()), -1, DensityUtils.dpToPx(20F));
        refreshLayout.setOnLoadMoreListener((OnLoadMoreListener) this::onLoadMore);

        hideKeyboardView = view.findViewById(R.id.live_moments_detail_hide_keyboard_touch_view);
        hideKeyboardView.setOnTouchListener((v, event) -> onHideKeyboardTouch(v, event));

        inputEditText = view.findViewById(R.id.live_moments_detail_input_edit_text);
        inputEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 输入框无内容时，也清除回复目标
                if (s.length() == 0 && inputEditText.getTag() == null) {
                    // Reached only when the field is empty and no session is marked by the plain
                    // tag, so clearing the text during a reply started from a row keeps its
                    // target.
                    inputEditText.setTag(R.id.item_btn_comment, null);
                    inputEditText.setHint(R.string.live_moments_detail_comment_input_hint);
                }
            }
        });

        // Both handlers go through ClickListenerWrapper; tapping the input bar focuses the field
        // and opens the keyboard.
        view.findViewById(R.id.live_moments_detail_input_view).setOnClickListener(new ClickListenerWrapper(v -> onInputViewClick(v)));
        view.findViewById(R.id.live_moments_detail_input_send).setOnClickListener(new ClickListenerWrapper(v -> onSendClick(v)));
    }

    /**
     * Makes the tapped comment the reply target. Existing text is kept only when the same comment,
     * matched by commentId, is tapped again; a different comment or no previous target clears the
     * field. Setting the plain tag to true marks the session so afterTextChanged keeps the target.
     * The hint uses the author's nickname, or an empty name when the comment has no user.
     */
    private void onReplyToComment(MomentsDetailAdapter adapter, int position) {
        FeedCommentListRsp.Comment comment = adapter.getComment(position);
        if (comment == null) {
            return;
        }

        FeedCommentListRsp.Comment oldTarget = (FeedCommentListRsp.Comment) inputEditText.getTag(R.id.item_btn_comment);
        // 没有回复目标或点击了不同的回复项时，清空输入框
        if (oldTarget == null || oldTarget.commentId != comment.commentId) {
            inputEditText.setText("");
        }

        inputEditText.setTag(true);
        inputEditText.setTag(R.id.item_btn_comment, comment);
        inputEditText.setHint(getString(R.string.live_moments_detail_comment_input_hint_reply_format, comment.user == null ? "" : comment.user.getNickname()));
        inputEditText.requestFocus();
        KeyboardUtils.showKeyboard(inputEditText);
    }

    /**
     * Dispatches on the id of the tapped child view. Feed-level actions read the feed from the
     * presenter, while comment actions look up the row by position.
     */
    private void onItemChildClick(MomentsDetailAdapter adapter, View view, int position) {
        if (view.getId() == R.id.live_head_icon) {
            BaseUser liverInfo = ((FeedDetailContract.Presenter) getPresenter()).getFeed().getCreator();
            // A creator with no stream id opens the personal page; a creator with a stream id goes
            // straight into that live room.
            if(TextUtils.isEmpty(liverInfo.getStreamId())){
                LivePersonalHomepageActivity.launchWithNickname(requireContext(), liverInfo.getUserId(), liverInfo.getAvatar(), liverInfo.getNickname(), liverInfo.getLevel());
            } else {
                LiveEntryActivity.startLiveRoom(getContext(), liverInfo.getRoomId(), liverInfo.getStreamId(), "");
            }
        } else if(view.getId() == R.id.picture1) {
            // The three thumbnails open the gallery at indexes 0, 1 and 2, and the single-picture
            // layout opens it at 0; showGallery ignores an index past the end of the list.
            showGalleryAt(((FeedDetailContract.Presenter) getPresenter()).getFeed().getImageList(), 0);
        } else if(view.getId() == R.id.picture2) {
            showGalleryAt(((FeedDetailContract.Presenter) getPresenter()).getFeed().getImageList(), 1);
        } else if(view.getId() == R.id.picture3) {
            showGalleryAt(((FeedDetailContract.Presenter) getPresenter()).getFeed().getImageList(), 2);
        }  else if(view.getId() == R.id.one_picture_container) {
            showGalleryAt(((FeedDetailContract.Presenter) getPresenter()).getFeed().getImageList(), 0);
        } else if (view.getId() == R.id.item_btn_like) {
            // The event path is chosen from the state before the toggle, so an already liked feed
            // logs /unlike.
            logActionClick(((FeedDetailContract.Presenter) getPresenter()).getFeed().getLikedFeed() ? "/unlike" : "/like");
            onLikeClick(adapter);
        } else if (view.getId() == R.id.item_btn_comment) {
            // Commenting on the feed itself clears any text written for a reply, then drops the
            // target so that send posts a top-level comment.
            FeedCommentListRsp.Comment oldTarget = (FeedCommentListRsp.Comment) inputEditText.getTag(R.id.item_btn_comment);
            if (oldTarget != null) {
                inputEditText.setText("");
            }

            inputEditText.setTag(true);
            inputEditText.setTag(R.id.item_btn_comment, null);
            inputEditText.setHint(R.string.live_moments_detail_comment_input_hint);
            inputEditText.requestFocus();
            KeyboardUtils.showKeyboard(inputEditText);
        } else if (view.getId() == R.id.item_btn_share) {
            logActionClick("/share");
            showShareDialog();
        } else if (view.getId() == R.id.live_moments_detail_comment_common_more) {
            FeedCommentListRsp.Comment comment = adapter.getComment(position);
            if (comment == null) {
                return;
            }
            showDeleteCommentDialog(position, comment);
        } else if (view.getId() == R.id.live_moments_detail_comment_common_avatar) {
            FeedCommentListRsp.Comment comment = adapter.getComment(position);
            if (comment.user == null) {
                return;
            }
            LivePersonalHomepageActivity.launchWithNickname(requireContext(), comment.user.getUserId(), comment.user.getAvatar(), comment.user.getNickname(), comment.user.getLevel());
        } else if (view.getId() == R.id.item_btn_report) {
            showReportDialog();
        }
    }
    /**
     * Holds the report dialog most recently shown.
     */
    protected SIDialogFragment reportDialog;

    /**
     * Reason codes matched by index to the displayed report options; an index past the end of this
     * array keeps the fallback reason report_error.
     */
    final String[] reportOptions = new String[]{"sexual", "violent_or_repulsive", "spam_or_misleading", "infringe_rights", "wrong", "incomplete", "incorrect_category"};

    /**
     * Opens a single-choice report dialog with nothing preselected. On OK the chosen index arrives
     * as an Integer; -1 means nothing was chosen, and nothing happens.
     */
    private void showReportDialog() {

        final String[] options = getContext().getResources().getStringArray(R.array.sz_media_detail_report_options);

        Bundle bundle = new Bundle();
        bundle.putInt("btn_color", R.color.live_base_color);
        bundle.putInt("btn_ok_color", R.color.live_base_color);
        bundle.putInt("checkbox_img_res", R.drawable.live_common_radio_btn);

        RadioDialogFragment.Builder builder = RadioDialogFragment.newBuilder()
                .setTitle(getContext().getString(R.string.common_operate_report))
                .setOkButton(getContext().getString(R.string.common_operate_submit_caps))
                .setArguments(bundle)
                .setCancelButton(getContext().getString(R.string.common_operate_cancel_caps))
                .setSelectedIndex(-1)
                .setItems(options)
                .setOperateListener(new ConfirmDialog.OperateListener() {
                    @Override
                    public void onOk(Object obj) {
                        onReportOptionSelected((Integer) obj);
                    }

                    public void onReportOptionSelected(Integer i) {
                        if(i == -1) return;
                        // Example: index 2 yields spam_or_misleading, while index 9 would keep
                        // report_error. The toast then appears only when the index lies within the
                        // displayed options.
                        String reason = "report_error";

                        if(i < reportOptions.length) {
                            reason = reportOptions[i];
                        }

                        if(i <= options.length - 1) {
                            showReportMessage(reason);
                        }
                    }
                });

        reportDialog = builder.show(getContext());

    }

    /**
     * Shows the same long toast whatever reason is passed; it is protected, so a subclass can
     * override it.
     */
    protected void showReportMessage(String reason){

        ToastUtils.show(getContext().getString(R.string.live_report_message), Toast.LENGTH_LONG);

    }

    /**
     * Builds a click_live event for the send button. String fields go into contentMap, and the
     * post and login details are serialised as one JSON string under item. A JSONException is
     * printed, and the item is still sent with the fields put before the failure.
     */
    private void logCommentClick(boolean isBaseComment) {
        HashMap<String, String> contentMap = new HashMap<>();
        contentMap.put("pve_cur", "/live_post_detail/post/comment");
        contentMap.put("click_area", "");
        contentMap.put("portal", "");
        contentMap.put("policy", "");
        contentMap.put("app_portal", AppPortal.getInstance().toString());

        JSONObject itemMap = new JSONObject();
        try {
            itemMap.put("account_id", LiveSdk.getToken());
            itemMap.put("post_id", ((FeedDetailContract.Presenter) getPresenter()).getFeed().getId());
            itemMap.put("is_login", AccountManager.isLoggedIn());
            itemMap.put("is_reply", isBaseComment);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        contentMap.put("item", itemMap.toString());

        StatsReporter.onEvent(requireContext(), "click_live", contentMap);
    }

    /**
     * Works like logCommentClick, but builds the page path from the action, so /share becomes
     * /live_post_detail/post/share.
     */
    private void logActionClick(String actionName) {
        HashMap<String, String> contentMap = new HashMap<>();
        contentMap.put("pve_cur", "/live_post_detail/post" + actionName);
        contentMap.put("app_portal", AppPortal.getInstance().toString());

        JSONObject itemMap = new JSONObject();
        try {
            itemMap.put("account_id", LiveSdk.getToken());
            itemMap.put("post_id", ((FeedDetailContract.Presenter) getPresenter()).getFeed().getId());
            itemMap.put("is_login", AccountManager.isLoggedIn());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        contentMap.put("item", itemMap.toString());

        StatsReporter.onEvent(requireContext(), "click_live", contentMap);
    }

    /**
     * Requests the page that follows the adapter's current cursor.
     */
    private void onLoadMore(RefreshLayout refreshEvent) {
        ((FeedDetailContract.Presenter) getPresenter()).loadCommentPage(commentAdapter.getCursor());
    }

    /**
     * Returning true consumes the touch, so it does not reach the views under the overlay.
     */
    private boolean onHideKeyboardTouch(View v, MotionEvent event) {
        inputEditText.clearFocus();
        KeyboardUtils.hideKeyboard(inputEditText);
        return true;
    }

    private void onInputViewClick(View v) {
        inputEditText.requestFocus();
        KeyboardUtils.showKeyboard(inputEditText);
    }

    /**
     * Sends the field as a comment or a reply. The keyboard is closed and the click is logged
     * before the login and level checks, so a blocked attempt is still logged, and an empty field
     * stops only after those checks. The target read at the start chooses between submitComment
     * and replyComment with the target's commentId. The loading indicator is hidden again in
     * onCommentSubmitted or onReplySubmitted.
     */
    private void onSendClick(View v) {
        if (((FeedDetailContract.Presenter) getPresenter()).getFeed() == null) {
            return; // 数据无效
        }
        FeedCommentListRsp.Comment oldTarget = (FeedCommentListRsp.Comment) inputEditText.getTag(R.id.item_btn_comment);
        KeyboardUtils.hideKeyboard(inputEditText);

        logCommentClick(oldTarget == null);

        if (!checkLogin() || !checkCommentLevel()) {
            return;
        }

        if (inputEditText.getText().length() == 0) {
            return;
        }

        showLoading();
        String content = inputEditText.getText().toString();
        if (oldTarget == null) {
            ((FeedDetailContract.Presenter) getPresenter()).submitComment(content);
        } else {
            ((FeedDetailContract.Presenter) getPresenter()).replyComment(oldTarget.commentId, content);
        }

    }

    /**
     * Clears both tags, the hint and the text after a successful send; before initViews has run
     * the field is null and nothing happens.
     */
    private void resetCommentInput() {
        if (inputEditText == null) {
            return;
        }
        inputEditText.setTag(null);
        inputEditText.setTag(R.id.item_btn_comment, null);
        inputEditText.setHint(R.string.live_moments_detail_comment_input_hint);
        inputEditText.setText("");
    }

    /**
     * When the user is not logged in, starts the login flow and returns false so the caller stops.
     */
    private boolean checkLogin() {
        if (AccountManager.isLoggedIn()) {
            return true;
        }
        LoginContract.startLogin(requireActivity(), "");
        return false;
    }

    /**
     * Users below level 2 may not comment: level 1 gets the toast and false, while level 2 passes.
     */
    private boolean checkCommentLevel() {
        if (AppConfig.INSTANCE.getUserInfoHolder().levelDetail.getLevel() < 2) {
            ToastUtils.show(R.string.live_moments_detail_comment_taost_level_limit, Toast.LENGTH_SHORT);
            return false;
        }
        return true;
    }

    /**
     * The adapter's like lock is set before the request and released in onLikeResult whether the
     * request succeeds or fails; a login redirect returns before the lock is set.
     */
    private void onLikeClick(MomentsDetailAdapter adapter) {
        if (!checkLogin()) {
            return;
        }
        adapter.setLikeLocked(true);
        ((FeedDetailContract.Presenter) getPresenter()).likeFeed();
    }

    /**
     * The shared link is the H5 host plus the circle path, with the feed id as feedId; the channel
     * chosen in the dialog is passed to the presenter's shareFeed.
     */
    private void showShareDialog() {
        ShareParams shareParams = new ShareParams.Builder()
                .setTitle(getString(R.string.live_share_title))
                .setUrl(BaseHostConfig.H5_HOST + "slivee/circle?feedId=" + ((FeedDetailContract.Presenter) getPresenter()).getFeed().getId())
                .build();
        ShareDialogHelper.showShareDialog(
                "live",
                getContext(),
                getString(R.string.live_share_title),
                shareParams,
                shareItem -> onShareItemSelected(shareItem));
    }

    private void onShareItemSelected(BaseShareHandler shareItem) {
        ((FeedDetailContract.Presenter) getPresenter()).shareFeed(shareItem.getShareChannel());
    }

    /**
     * Offers a one-item menu whose only entry, at index 0, leads to a confirmation before the
     * comment is deleted.
     */
    private void showDeleteCommentDialog(int position, FeedCommentListRsp.Comment comment) {

        OptionListDialog dialog = new OptionListDialog(requireActivity());
        dialog.setItems(Collections.singletonList(getResources().getString(R.string.common_operate_delete)));
        dialog.setOnItemClickListener((dialog1, which) -> onDeleteOptionSelected(position, comment, dialog1, which));
        dialog.show();
    }

    private void onDeleteOptionSelected(int position, FeedCommentListRsp.Comment comment, DialogInterface dialog, int which) {
        if (which == 0) {
            showDeleteConfirmDialog(position, comment);
        }
    }

    private void showDeleteConfirmDialog(int position, FeedCommentListRsp.Comment comment) {
        new AlertDialog.Builder(requireActivity())
                .setCancelable(true)
                .setMessage(R.string.live_moments_detail_comment_dialog_delete_comment)
                .setPositiveButton(R.string.comm_confirm, (dialog, which) -> onDeleteConfirmed(position, comment, dialog, which))
                .setNegativeButton(R.string.common_operate_cancel, (dialog, which) -> dismissDialog(dialog, which))
                .show();
    }

    /**
     * The delete request carries both the row position and the commentId.
     */
    private void onDeleteConfirmed(int position, FeedCommentListRsp.Comment comment, DialogInterface dialog, int which) {
        dialog.dismiss();
        ((FeedDetailContract.Presenter) getPresenter()).deleteComment(position, comment.commentId);
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }


    /**
     * Always opens the plain gallery, passing false for isMagazine.
     */
    private void showGalleryAt(List<FeedListRsp.GroupUrl> data, int index) {
        showGallery(data, index, false);
    }


    /**
     * Returns without showing anything when index is not inside data. The overlay holds the back
     * button and a counter shown 1-based: index 1 in a list of 3 shows 2/3, and each page change
     * rewrites it.
     */
    private void showGallery(List<FeedListRsp.GroupUrl> data, int index, boolean isMagazine) {

        if (index >= data.size()) {
            return;
        }

        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.live_gallery_cover_view, null);
        rootView.findViewById(R.id.detail_back).setOnClickListener(v -> onGalleryCloseClick(v));

        TextView indexBar = (TextView) rootView.findViewById(R.id.index_bar_num);

        galleryDialog = new GalleryDialog.Builder<FeedListRsp.GroupUrl>(getContext(), data, new GalleryLoader()).setStartPosition(index).setZoomEnabled(false).setSwipeDismissEnabled(false).setOverlayView(rootView)
                .setOnPageChangeListener(pos -> updateGalleryIndex(data, indexBar, pos)).build();

        int i = index + 1;

        indexBar.setText(i + "/" + data.size());

        galleryDialog.show(true);
    }

    private void onGalleryCloseClick(View v) {
        galleryDialog.dismiss();
    }

    /**
     * Converts the zero-based page from the listener to 1-based and shows it against the list
     * size.
     */
    private static void updateGalleryIndex(List data, TextView indexBar, int index) {
        int i = index + 1;
        indexBar.setText(i + "/" + data.size());
    }

    /**
     * Any code other than 200 shows the server message and leaves the adapter's feed unchanged.
     */
    @Override
    public void onFeedLoaded(int code, String message, FeedListRsp.FeedDto feed) {
        if (code != 200) {
            ToastUtils.show(message, Toast.LENGTH_SHORT);
            return;
        }
        commentAdapter.setFeed(feed);
    }

    @Override
    public void onCommentsLoaded(int code, String message, FeedCommentListRsp response) {
        if (code != 200) {
            ToastUtils.show(message, Toast.LENGTH_SHORT);
            return;
        }
        recyclerView.scrollToPosition(0);
        commentAdapter.setComments(response.commentList, response.cursor);
        if (response.commentList == null || response.commentList.isEmpty()) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            refreshLayout.setEnableLoadMore(true);
            refreshLayout.setNoMoreData(false);
        }
    }

    /**
     * Handles a further page of comments. A failure ends the load-more spinner as failed, a
     * non-empty page is appended with its new cursor, and an empty page marks the list as
     * exhausted.
     */
    @Override
    public void onReplyCommentsLoaded(int code, String message, FeedCommentListRsp response) {
        if (code != 200) {
            ToastUtils.show(message, Toast.LENGTH_SHORT);
            refreshLayout.finishLoadMore(false);
            return;
        }

        if (response.commentList != null && !response.commentList.isEmpty()) {
            refreshLayout.finishLoadMore();
            commentAdapter.appendComments(response.commentList, response.cursor);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    /**
     * On success the first page is reloaded to show the new comment, the input is reset and the
     * feed is stored as the activity result. Code 10037 gets a fixed toast instead of the server
     * message, and on any failure the text stays in the field.
     */
    @Override
    public void onCommentSubmitted(int code, String message, List<String> sensitiveWords) {
        hideLoading();

        if (code != 200) {
            if (code == 10037) {
                // 含有敏感词
                ToastUtils.show(R.string.live_moments_publish_toast_sensitive_word, Toast.LENGTH_SHORT);
            } else {
                ToastUtils.show(message, Toast.LENGTH_SHORT);
            }
            return;
        }

        ((FeedDetailContract.Presenter) getPresenter()).loadComments();

        resetCommentInput();

        finishWithResult();
    }

    /**
     * Handles a reply result the same way onCommentSubmitted handles a top-level comment.
     */
    @Override
    public void onReplySubmitted(int code, String message, List<String> sensitiveWords) {
        hideLoading();

        if (code != 200) {
            if (code == 10037) {
                // 含有敏感词
                ToastUtils.show(R.string.live_moments_publish_toast_sensitive_word, Toast.LENGTH_SHORT);
            } else {
                ToastUtils.show(message, Toast.LENGTH_SHORT);
            }
            return;
        }

        ((FeedDetailContract.Presenter) getPresenter()).loadComments();

        resetCommentInput();

        finishWithResult();
    }

    /**
     * Removes the row from the adapter by the position and id passed back, instead of reloading
     * the list.
     */
    @Override
    public void onDeleteCommentResult(int code, String message, int position, long commentId) {
        if (code != 200) {
            ToastUtils.show(message, Toast.LENGTH_SHORT);
            return;
        }
        commentAdapter.removeComment(position, commentId);

        // 删除评论时，设置结果
        finishWithResult();
    }

    /**
     * The like lock is released before the code check, so a failed request does not leave the like
     * button locked.
     */
    @Override
    public void onLikeResult(int code, String message, boolean isLike) {
        commentAdapter.setLikeLocked(false);
        if (code != 200) {
            ToastUtils.show(message, Toast.LENGTH_SHORT);
            return;
        }

        finishWithResult();
    }

    /**
     * A failure is ignored without a toast; on success the adapter refreshes the feed detail and
     * the result is recorded.
     */
    @Override
    public void onShareResult(int code, String message) {
        if (code != 200) {
            return;
        }

        commentAdapter.refreshDetail();
        finishWithResult();
    }

    /**
     * Stores the presenter's current feed under feed_dto and sets RESULT_OK on the host activity
     * each time it is called; the activity hands that result to its caller when it finishes.
     */
    private void finishWithResult() {
        resultIntent.putExtra("feed_dto", ((FeedDetailContract.Presenter) getPresenter()).getFeed());
        requireActivity().setResult(Activity.RESULT_OK, resultIntent);
    }

    /**
     * A null bundle leaves the fragment without arguments.
     */
    public static MomentsDetailFragment newInstance(Bundle args) {
        MomentsDetailFragment fragment = new MomentsDetailFragment();
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @NonNull
    @Override
    public Fragment getFragment() {
        return this;
    }

    @Override
    public boolean isCenterTitle() {
        return true;
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.live_moments_detail_fragment;
    }

    @Override
    public boolean isFitsSystem() {
        return true;
    }
}
