/*
 * Declares the follow list view and presenter. The presenter loads a first page, further pages,
 * lists by FollowType and filtered searches. The view receives list data to show or append, plus a
 * status call with code and error for both the first load and later pages, each tagged with the
 * keyword.
 */
package com.lenovo.anyshare;

import com.talnero.livesdk.personalpage.data.Follow;
import com.talnero.livesdk.personalpage.ui.enums.FollowType;

import java.util.List;

public interface FollowContract {
    interface FollowView extends BaseView {
        void showFollowList(List<Follow> follows, int total,
                            boolean hasMore, String keyword);

        void onFollowListLoaded(int code, String error,
                                int page, boolean hasMore, String keyword);

        void appendFollowList(List<Follow> follows, int total, boolean hasMore, String keyword);

        void onMoreFollowsLoaded(int code, String error, int total, boolean hasMore, String keyword);
    }

    interface FollowPresenter extends Presenter<FollowView> {
        void loadFollowList(int page, String keyword, int pageSize);

        void loadMoreFollows(int page, String keyword, int pageSize);

        void loadFollowsByType(FollowType type, String keyword);

        void searchFollows(FollowType type, String from, String filter);
    }
}
