/*
 * Pairs a view and presenter for a family ranking screen: the presenter loads the rank and opens
 * one family's detail, each answered with a code and message.
 */
package com.lenovo.anyshare;

import com.talnero.livesdk.remote.data.FamilyRank;

public interface FamilyRankContract {
    interface View extends BaseView {
        void onRankLoaded(int code, String message, FamilyRank rank);

        void onFamilyLoaded(int code, String message, FamilyRank.Family family);
    }

    interface Presenter extends com.lenovo.anyshare.Presenter<View> {
        void loadFamilyRank();
        void showFamilyDetail(FamilyRank.Family family);
    }
}
