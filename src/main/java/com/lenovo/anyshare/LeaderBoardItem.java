/*
 * List item that hands a leaderboard login listener and the LivePresenter to its view, reporting
 * TYPE_LEADERBOARD as its type.
 */
package com.lenovo.anyshare;

import com.talnero.livesdk.live.leaderboard.LeaderBoardWindow;

public class LeaderBoardItem implements ListItem {
    /**
     * Static but not final, so reassigning it changes getType for every instance at once.
     */
    public static int TYPE_LEADERBOARD = 2;

    private LeaderBoardWindow.LoginListener rank;
    private LivePresenter presenter;

    public LeaderBoardItem(LeaderBoardWindow.LoginListener listener, LivePresenter presenter) {
        rank = listener;
        this.presenter = presenter;
    }

    public LeaderBoardWindow.LoginListener getRank() {
        return rank;
    }

    public LivePresenter getPresenter() {
        return presenter;
    }

    @Override
    public int getType() {
        return TYPE_LEADERBOARD;
    }
}
