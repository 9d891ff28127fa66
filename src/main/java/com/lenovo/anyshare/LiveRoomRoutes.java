/*
 * Supplies the router collector with the live SDK's page routes, mapping each /live/activity path
 * to an activity class named by string. Every call passes two empty strings first and false last.
 * The targets span chat, moments feed, family, live room, question, medal, login, web and personal
 * homepage screens.
 */
package com.lenovo.anyshare;

public class LiveRoomRoutes implements RouteRegistrar {
    @Override
    public void registerRoutes(RouteCollector collector) {
        // The chat targets live in the im.chat.detail package, not under com.talnero, and the
        // string must match that package exactly.
        collector.register("", "", "/live/activity/live_chat_detail", "im.chat.detail.ChatDetailActivity", false);
        collector.register("", "", "/live/activity/live_chat_settings", "im.chat.detail.LiveChatSettingActivity", false);
        // Feed paths go to the moments package; the item-detail path adds a message segment and
        // opens CFLDetailActivity rather than MomentsDetailActivity.
        collector.register("", "", "/live/activity/feed_publish", "com.talnero.livesdk.moments.MomentsPublishActivity", false);
        collector.register("", "", "/live/activity/feed_personal", "com.talnero.livesdk.moments.MomentsPersonalActivity", false);
        collector.register("", "", "/live/activity/message/moments_item_detail", "com.talnero.livesdk.moments.itemdetail.CFLDetailActivity", false);
        collector.register("", "", "/live/activity/live_feed_detail", "com.talnero.livesdk.moments.MomentsDetailActivity", false);
        // The five family paths all point into the family.ui.activity package, one activity each.
        collector.register("", "", "/live/activity/family_create", "com.talnero.livesdk.family.ui.activity.FamilyCreateOrModifyActivity", false);
        collector.register("", "", "/live/activity/family_home", "com.talnero.livesdk.family.ui.activity.FamilyHomeActivity", false);
        collector.register("", "", "/live/activity/family_edit_text", "com.talnero.livesdk.family.ui.activity.FamilyEditTextActivity", false);
        collector.register("", "", "/live/activity/family_rank", "com.talnero.livesdk.family.ui.activity.FamilyRankActivity", false);
        collector.register("", "", "/live/activity/family_transfer", "com.talnero.livesdk.family.ui.activity.FamilyTransferMembersActivity", false);
        // live_room_inner opens LiveActivity, whereas /live/activity/live_room at the end opens
        // LiveEntryActivity; the two paths are distinct targets.
        collector.register("", "", "/live/activity/live_room_inner", "com.talnero.livesdk.live.LiveActivity", false);
        collector.register("", "", "/live/activity/live_list", "com.talnero.livesdk.live.LiveListActivity", false);
        collector.register("", "", "/live/activity/question_raising", "com.talnero.livesdk.live.question.ui.activity.QuestionRaisingActivity", false);
        // medal_main and medal_main_item are separate paths, each mapped to its own activity.
        collector.register("", "", "/live/activity/medal_obtained_new", "com.talnero.livesdk.live.medal.ui.activity.MedalObtainedNewActivity", false);
        collector.register("", "", "/live/activity/medal_main_item", "com.talnero.livesdk.live.medal.ui.activity.MedalMainItemActivity", false);
        collector.register("", "", "/live/activity/medal_main", "com.talnero.livesdk.live.medal.ui.activity.MedalMainActivity", false);
        // Login paths point into livesdk.live.login, with the phone variant one package deeper.
        collector.register("", "", "/live/activity/live_login_phone", "com.talnero.livesdk.live.login.phone.LivePhoneLoginActivity", false);
        collector.register("", "", "/live/activity/live_login", "com.talnero.livesdk.live.login.LiveLoginMainActivity", false);
        collector.register("", "", "/live/activity/live_login_adapter", "com.talnero.livesdk.live.login.LiveLoginAdapterActivity", false);
        collector.register("", "", "/live/activity/live_web", "com.talnero.livesdk.web.LiveLocalWebActivity", false);
        collector.register("", "", "/live/activity/load_page", "com.talnero.livesdk.live.LiveLoadDynamicActivity", false);
        collector.register("", "", "/live/activity/live_follow_list", "com.talnero.livesdk.personalpage.ui.activity.LiveFollowListActivity", false);
        // The homepage paths differ only by suffix (edit_text, rank, none, edit), and each suffix
        // maps to a different activity.
        collector.register("", "", "/live/activity/live_personal_homepage_edit_text", "com.talnero.livesdk.personalpage.ui.activity.LivePersonalHomepageEditTextActivity", false);
        collector.register("", "", "/live/activity/live_personal_homepage_rank", "com.talnero.livesdk.personalpage.ui.activity.LivePersonalHomepageRankActivity", false);
        collector.register("", "", "/live/activity/live_personal_homepage", "com.talnero.livesdk.personalpage.ui.activity.LivePersonalHomepageActivity", false);
        collector.register("", "", "/live/activity/live_personal_homepage_edit", "com.talnero.livesdk.personalpage.ui.activity.LivePersonalHomepageEditActivity", false);
        collector.register("", "", "/live/activity/live_room", "com.talnero.livesdk.LiveEntryActivity", false);
    }
}
