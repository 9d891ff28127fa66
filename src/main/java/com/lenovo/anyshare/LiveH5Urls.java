/*
 * Resolves the URLs of H5 pages from LiveConfig, each getter under its own key with a built-in
 * default.
 */
package com.lenovo.anyshare;

import com.talnero.core.lang.ObjectStore;

public class LiveH5Urls {
    private static boolean sEnabled = false;
    private static long sLastTime = 0L;

    /**
     * Each getter reads the context from ObjectStore on every call; only the config key and the
     * default differ between getters.
     */
    public static String getLiveAuthorRankUrl() {
        return LiveConfig.getString(ObjectStore.getContext(), "live_author_rank_h5", "http://active-test.liveapp.example/2020/live/index.html?country=EG&userId=");
    }
    public static String getLiveStandardLevelUrl() {
        // The level and rank defaults carry cache, screen orientation and title bar options as
        // query parameters in the URL itself.
        return LiveConfig.getString(ObjectStore.getContext(), "live_standard_level_h5", "http://active.liveapp.example/2020/grade/index.html?portal=grade&cache=open&screen=vertical&titlebar=hide");
    }
    public static String getLiveStandardRankUrl() {
        return LiveConfig.getString(ObjectStore.getContext(), "live_standard_rank_h5", "http://active.liveapp.example/2020/gold/index.html?portal=gold&cache=open&screen=vertical&titlebar=hide#/");
    }
    public static String getPrivacyPolicyUrl() {
        return LiveConfig.getString(ObjectStore.getContext(), "live_standard_about_privacy_h5", "http://static.livesite.example/PrivacyPolicy.htm");
    }
    public static String getServiceUrl() {
        return LiveConfig.getString(ObjectStore.getContext(), "live_standard_about_service_h5", "https://active.liveapp.example/2020/grade/service.htm");
    }
    public static String getLiveAgreementUrl() {
        return LiveConfig.getString(ObjectStore.getContext(), "live_agreement_h5", "http://static.livesite.example/LiveStreamingAgreement.htm");
    }
}
