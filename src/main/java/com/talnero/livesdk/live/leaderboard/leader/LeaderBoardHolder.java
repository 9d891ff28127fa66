/*
 * Binds a leaderboard card: a list of ranked users taken from the shared LeaderBoardManager data,
 * a title with the total gift balance, and a row for the signed-in user showing balances, level
 * badge, avatar and name. The constructor registers a level listener on the live session and a
 * data-change listener on the manager, and release removes both, so release must run before the
 * holder is dropped. bind stores the LeaderBoardItem, switches between the login tip and the user
 * row, then refreshBoard fills the list and title while loadUserDetail fetches the user's profile.
 * Listener and network callbacks post to a view before touching any view, so the UI work runs on
 * the main thread.
 */
package com.talnero.livesdk.live.leaderboard.leader;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.protobuf.InvalidProtocolBufferException;
import com.lenovo.anyshare.AccountManager;
import com.lenovo.anyshare.AppConfig;
import com.lenovo.anyshare.LeaderBoardItem;
import com.lenovo.anyshare.LeaderBoardManager;
import com.lenovo.anyshare.LevelBadgeFactory;
import com.lenovo.anyshare.LevelDetailListener;
import com.lenovo.anyshare.ListItem;
import com.lenovo.anyshare.LiveSdk;
import com.lenovo.anyshare.ChatFlagStore;
import com.lenovo.anyshare.ApiResultCallback;
import com.lenovo.anyshare.LiveSessionManager;
import com.lenovo.anyshare.UserCoinsInfo;
import com.telrevan.live.proto.ApiKey;
import com.telrevan.live.proto.LevelDetail;
import com.telrevan.live.proto.NoticeType;
import com.telrevan.live.proto.RspCode;
import com.telrevan.live.proto.RspMsg;
import com.telrevan.live.proto.UserCoinsTuple;
import com.telrevan.live.proto.UserDetailRsp;
import com.star.live.R;
import com.talnero.livesdk.live.personinfo.LiveNormalHeadView;
import com.talnero.livesdk.live.present.viewholder.BaseViewHolder;
import com.talnero.livesdk.utils.RecyclerViewClickListener;

import im.IMError;
import im.SessionEmptyException;

import java.util.List;

public class LeaderBoardHolder extends BaseViewHolder {
    private TextView title;
    private View emptyView;
    private TextView loginTip;
    private LeaderListAdapter adapter;
    private TextView rankView;
    private TextView nameView;
    private TextView valueView;
    private TextView levelView;
    private LiveNormalHeadView headView;
    /**
     * Last item passed to bind; refreshBoard and loadUserDetail do nothing until it is set, and
     * the click handlers read its presenter and rank callbacks.
     */
    private LeaderBoardItem boardData;
    private ViewGroup myBoardView;
    /**
     * Receives level pushes from the session; pushes are dropped while signed out, otherwise
     * handed to the main thread through levelView.
     */
    private final LevelDetailListener levelListener = new LevelDetailListener() {
        @Override
        public void onLevelDetail(final LevelDetail levelDetail) {
            if (!AccountManager.isLoggedIn()) {
                return;
            }
            levelView.post(()->applyLevel(levelDetail));
        }

        // A non-null level is cached in AppConfig before display; a null one still reaches
        // showLevel, where getLevel throws inside its try and the badge is left unchanged.
        private void applyLevel(LevelDetail levelDetail) {
            if (levelDetail != null) {
                AppConfig.INSTANCE.setLevelDetail(levelDetail);
            }
            showLevel(levelDetail);
        }

        @Override
        public void onError(NoticeType noticeType, IMError error) {

        }
    };
    /**
     * Data-change notifications from the manager are posted through title so refreshBoard runs on
     * the main thread; they are skipped when title is null.
     */
    private final LeaderBoardManager.Listener boardListener = new LeaderBoardManager.Listener() {
        @Override
        public void onDataChanged() {
            if (title != null) {
                title.post(()->refresh());
            }
        }

        private void refresh() {
            refreshBoard();
        }
    };

    /**
     * Views are found before the listeners are added, so any callback finds them ready; without a
     * session the exception is only logged, level pushes are never received, and the board
     * listener is still added.
     */
    public LeaderBoardHolder(@NonNull View itemView) {
        super(itemView);
        initViews(itemView);
        try {
            LiveSessionManager.getInstance().getSession().addShareListener(levelListener);
        } catch (SessionEmptyException e) {
            e.printStackTrace();
        }
        LeaderBoardManager.getInstance().addListener(boardListener);
    }

    @Override
    public void bind(ListItem item) {
        // The cast assumes the list item is a LeaderBoardItem; any other type throws
        // ClassCastException.
        boardData = (LeaderBoardItem) item;
        if (AccountManager.isLoggedIn()) {
            loginTip.setVisibility(View.GONE);
            myBoardView.setVisibility(View.VISIBLE);
        } else {
            loginTip.setVisibility(View.VISIBLE);
            myBoardView.setVisibility(View.GONE);
        }
        refreshBoard();
        loadUserDetail();
    }


    /**
     * Removes the same listener instances the constructor added; if the session is gone by now the
     * exception is only logged.
     */
    @Override
    public void release() {
        super.release();
        try {
            LiveSessionManager.getInstance().getSession().removeShareListener(levelListener);
        } catch (SessionEmptyException e) {
            e.printStackTrace();
        }
        LeaderBoardManager.getInstance().removeListener(boardListener);
    }

    private void initViews(View parent) {
        title = parent.findViewById(R.id.board_title);
        RecyclerView recyclerView = parent.findViewById(R.id.board_list);
        emptyView = parent.findViewById(R.id.board_empty_view);
        loginTip = parent.findViewById(R.id.live_board_login_tip);
        myBoardView = parent.findViewById(R.id.board_my);
        recyclerView.setLayoutManager(new LinearLayoutManager(parent.getContext()));
        // Only the adapter is kept; refreshBoard later hands it the manager's user list.
        adapter = new LeaderListAdapter();
        recyclerView.setAdapter(adapter);

        // These ids match the list row layout; they are looked up once here and reused by
        // refreshBoard, showLevel and showMyInfo for the signed-in user's row.
        rankView = parent.findViewById(R.id.board_item_rank);
        nameView = parent.findViewById(R.id.board_item_name);
        valueView = parent.findViewById(R.id.board_item_value);
        headView = parent.findViewById(R.id.board_item_head);
        levelView = parent.findViewById(R.id.board_item_level_num);

        loginTip.setOnClickListener(v->onLoginClick(v));
        // A tap maps the row position into the manager's current user list and opens that user
        // through the presenter; exceptions such as an out-of-range position are logged.
        recyclerView.addOnItemTouchListener(new RecyclerViewClickListener(parent.getContext(), recyclerView,
                new RecyclerViewClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        if (boardData.getPresenter() == null || boardData == null) {
                            return;
                        }
                        try {
                            UserCoinsTuple userCoinsTuple =
                                    LeaderBoardManager.getInstance().getBoardData().getUserCoins().get(position);
                            boardData.getPresenter().onUserClick(userCoinsTuple.getUser());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onItemLongClick(View view, int position) {

                    }
                }));
        myBoardView.setOnClickListener(v->onMyInfoClick(v));
    }

    /**
     * Login is delegated to the item's rank callback; nothing happens when the item has none.
     */
    private void onLoginClick(View v) {
        if (boardData.getRank() != null) {
            boardData.getRank().onLogin();
        }
    }

    /**
     * Opens the signed-in user's own profile using the user cached in AppConfig, which
     * handleUserDetail refreshes; exceptions are logged.
     */
    private void onMyInfoClick(View v) {
        if (boardData.getPresenter() != null) {
            try {
                boardData.getPresenter().onUserClick(AppConfig.INSTANCE.getUserInfoHolder().getUser());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Updates only while levelView is attached, so results that arrive after the card left the
     * window are dropped; the text is the numeric level and the background is picked for that
     * level by LevelBadgeFactory.
     */
    private void showLevel(LevelDetail levelDetail) {
        if (levelView != null && ViewCompat.isAttachedToWindow(levelView)) {
            try {
                levelView.setText(String.valueOf(levelDetail.getLevel()));
                levelView.setBackground(LevelBadgeFactory.getInstance().getLevelBackground(levelDetail.getLevel()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Skipped when signed out or before bind; on success the body is parsed as UserDetailRsp and
     * applied on the main thread, while failed codes, parse errors and onError leave the name and
     * avatar as they were.
     */
    private void loadUserDetail() {
        if (boardData == null || !AccountManager.isLoggedIn()) {
            return;
        }
        ChatFlagStore.requestUserDetail(LiveSdk.getToken(), new ApiResultCallback() {
            @Override
            public void onResult(ApiKey apiKey, int uuid, RspMsg data) {
                if (data.getRspCode() == RspCode.RSP_SUCCESS) {
                    try {
                        final UserDetailRsp rsp = UserDetailRsp.parseFrom(data.getBody());
                        headView.post(()->handleUserDetail(rsp));
                    } catch (InvalidProtocolBufferException e) {
                        e.printStackTrace();
                    }
                }
            }

            private void handleUserDetail(UserDetailRsp rsp) {
                showMyInfo(rsp);
                // The user is stored in AppConfig even when showMyInfo skipped the views, so a
                // later tap on the user row opens the fresh profile.
                AppConfig.INSTANCE.setUser(rsp.getUser());
            }

            @Override
            public void onError(ApiKey apiKey, int uuid, IMError data) {

            }
        });
    }

    private void showMyInfo(UserDetailRsp rsp) {
        if (headView == null) {
            return;
        }
        if (ViewCompat.isAttachedToWindow(headView)) {
            final String avatar = rsp.getUser().getAvatar();
            // The avatar gets the fixed "me" rank mark plus the user's frame.
            headView.updateHeadWithRank(avatar, R.mipmap.live_rank_me, rsp.getUser().getFrameUrl());
            nameView.setText(rsp.getUser().getNickName());
        }
    }

    /**
     * Called on every signed-in refresh; unlike the pushed level in levelListener, this result is
     * shown but not cached in AppConfig.
     */
    private void loadLevelDetail() {
        ChatFlagStore.requestLevelDetail(new ApiResultCallback() {
            @Override
            public void onResult(ApiKey apiKey, int uuid, RspMsg rspMsg) {
                if (rspMsg.getRspCode() != RspCode.RSP_SUCCESS) {
                    return;
                }
                try {
                    final LevelDetail rsp = LevelDetail.parseFrom(rspMsg.getBody());
                    levelView.post(()->handleLevel(rsp));
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
            }

            private void handleLevel(LevelDetail levelDetail) {
                showLevel(levelDetail);
            }

            @Override
            public void onError(ApiKey apiKey, int uuid, IMError error) {

            }
        });
    }

    /**
     * Draws from the manager's shared snapshot; boardData only gates whether a refresh happens at
     * all.
     */
    private void refreshBoard() {
        if (boardData == null) {
            return;
        }
        final UserCoinsInfo data = LeaderBoardManager.getInstance().getBoardData();
        if (data == null) {
            return;
        }
        final List<UserCoinsTuple> items = data.getUserCoins();
        // The adapter keeps this same list reference, and the full notify redraws every row.
        adapter.setItems(items);
        adapter.notifyDataSetChanged();
        if (items.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
        } else {
            emptyView.setVisibility(View.GONE);
        }
        // The balance is appended straight after the localized label with no separator added here,
        // so a gift balance of 1200 follows the label text directly.
        String titleText = rankView.getContext().getString(R.string.live_board_total) + data.getGiftBalance();
        title.setText(titleText);
        if(AccountManager.isLoggedIn()) {
            // A total balance of 0 shows the "- -" placeholder; otherwise the number is shown, so
            // 15 appears as "15".
            if (data.getTotalBalance() == 0) {
                rankView.setText("- -");
            } else {
                rankView.setText(String.valueOf(data.getTotalBalance()));
            }
            valueView.setText(String.valueOf(data.getGoldBalance()));
            // Level data is fetched only for signed-in users, after the balances are shown.
            loadLevelDetail();
        }
    }
}
