package com.lenovo.anyshare;

import com.talnero.livesdk.remote.data.FeedListPeerRsp;
import com.talnero.livesdk.remote.data.MedalList;
import com.talnero.livesdk.remote.data.UserProfileBasic;
import com.talnero.livesdk.remote.data.UserProfileDynamic;
import com.talnero.livesdk.remote.data.UserProfileRank;

/**
 * In ProfilePresenterImpl, the show methods that take several objects are called only once every
 * argument is non-null.
 */
public interface ProfileContract {
    interface ProfileView extends BaseView {
        void showBasicInfo(UserProfileBasic basicInfo);

        /**
         * 显示
         *
         * @param basicInfo   用户基本信息
         * @param dynamicInfo 用户动态信息
         */
        void showBasicAndDynamic(UserProfileBasic basicInfo, UserProfileDynamic
                dynamicInfo);

        /**
         * 显示动态有关的信息，比如动态印象、勋章列表
         *
         * @param basicInfo   用户基本信息
         * @param dynamicInfo 用户动态信息
         * @param feeds      用户动态印象
         */
        void showFeeds(UserProfileBasic basicInfo, UserProfileDynamic
                dynamicInfo, FeedListPeerRsp feeds);

        /**
         * 显示动态有关的信息，比如动态印象、勋章列表
         *
         * @param basicInfo   用户基本信息
         * @param dynamicInfo 用户动态信息
         * @param medals      勋章列表
         */
        void showMedals(UserProfileBasic basicInfo, UserProfileDynamic
                dynamicInfo, MedalList medals);

        /**
         * 显示用户排名信息
         *
         * @param basicInfo   用户基本信息
         * @param dynamicInfo 用户动态信息
         * @param rank        用户排名信息
         */
        void showRank(UserProfileBasic basicInfo, UserProfileDynamic
                dynamicInfo, UserProfileRank rank);

        /**
         * 显示二级用户排名信息
         *
         * @param basicInfo   用户基本信息
         * @param dynamicInfo 用户动态信息
         * @param rank        用户排名信息
         */
        void showSecondaryRank(UserProfileBasic basicInfo, UserProfileDynamic
                dynamicInfo, UserProfileRank rank);

        /**
         * 显示举报的结果
         *
         * @param ok 处理举报是否成功
         */
        void showLoadResult(boolean ok, String error);

        /**
         * 显示关注的结果
         *
         * @param ok 处理关注是否成功
         */
        void showFollowResult(boolean ok, String error);

        /**
         * 显示取消关注的结果
         *
         * @param ok 处理取消关注是否成功
         */
        void showUnfollowResult(boolean ok, String error);

        /**
         * 显示拉黑的结果
         *
         * @param ok 处理拉黑是否成功
         */
        void showBlockResult(boolean ok, String error);
    }

    interface ProfilePresenter extends Presenter<ProfileView> {
        /**
         * When justCache is true, the implementation also writes the loaded basic info to
         * AppConfig after updating the view.
         */
        void loadBasicInfo(boolean justCache, String uid);

        void loadDynamicInfo(String uid);

        /**
         * The implementation loads this with rank type 2 and shows the result through showRank,
         * not showSecondaryRank.
         */
        void loadSecondaryRank(String uid);

        /**
         * The implementation loads this with rank type 1 and shows the result through
         * showSecondaryRank.
         */
        void loadPrimaryRank(String uid);

        void loadMedals(String uid);

        void loadFeedList(String uid, String offset, int limit);

        /**
         * ProfilePresenterImpl names the second and third parameters type and command. It passes
         * both to reportStatus in the order given here.
         */
        void reportUser(String uid, int status, int type, String content);

        void followUser(String uid);

        void unfollowUser(String uid);

        /**
         * On success the implementation also marks the uid as blocked in ChatConfig.
         */
        void blockUser(String uid);
    }
}
