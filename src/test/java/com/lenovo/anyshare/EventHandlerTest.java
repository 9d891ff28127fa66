/*
 * Feeds NoticeMsg values straight into the EventHandler of a new Session and records what the
 * listeners hear in heard, as strings in arrival order. Each notice carries a NoticeType, the
 * stream id "s1" and a serialized proto body. The tests check routing by type, that a body that
 * can't be parsed goes to onError with DATA_NOTICE_ERROR, and that broadcast banners are queued
 * until onNoticeFinished, unless no listener shows them.
 */
package com.lenovo.anyshare;

import android.app.Application;

import com.google.protobuf.ByteString;
import com.telrevan.live.proto.BroadcastLottery;
import com.telrevan.live.proto.BroadcastReward;
import com.telrevan.live.proto.InformNews;
import com.telrevan.live.proto.LiveCommentMsg;
import com.telrevan.live.proto.LiveCommentMsgList;
import com.telrevan.live.proto.MsgStyle;
import com.telrevan.live.proto.NoticeMsg;
import com.telrevan.live.proto.NoticeType;
import com.telrevan.live.proto.PkMuteNotice;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import im.IMError;

import static org.junit.Assert.assertEquals;

/**
 * How a session's notices reach its listeners: by NoticeType, unreadable bodies as errors, and the
 * banner notices one at a time.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EventHandlerTest {

    /**
     * Both fields are new for each test method, so no listener from one test hears another test's
     * notices.
     */
    private final Session session = new Session();
    private final List<String> heard = new ArrayList<>();

    /**
     * Every notice uses the stream "s1"; only the type and the body vary.
     */
    private static NoticeMsg notice(NoticeType type, ByteString body) {
        return NoticeMsg.newBuilder().setNoticeType(type).setStreamId("s1").setBody(body).build();
    }

    @Test
    public void eachNoticeGoesToTheListenersOfItsTypeAndABadBodyToTheirOnError() {
        session.addChatListener(new ChatListener() {
            @Override
            public void onCommentReceived(List<LiveCommentMsg> comments, MsgStyle msgStyle) {
                heard.add("comment " + comments.get(0).getContent());
            }

            @Override
            public void onInformReceived(InformNews informNews, MsgStyle msgStyle) {
                heard.add("inform " + informNews.getContent());
            }

            @Override
            public void onError(NoticeType type, IMError error) {
                heard.add("chat error " + type + " " + error);
            }
        });
        session.addMuteListener(new MuteListener() {
            @Override
            public void onPkMute(PkMuteNotice pkMuteNotice) {
                heard.add("mute " + pkMuteNotice.getMutedAnchorId());
            }

            @Override
            public void onError(NoticeType type, IMError error) {
                heard.add("mute error");
            }
        });
        // The asserts follow the onNotice calls with no waiting, so these tests depend on the
        // handler delivering synchronously.
        EventHandler handler = session.getEventHandler();

        handler.onNotice(notice(NoticeType.NOTICE_COMMENT, LiveCommentMsgList.newBuilder()
                .addCommentList(LiveCommentMsg.newBuilder().setContent("hi")).build().toByteString()));
        handler.onNotice(notice(NoticeType.NOTICE_INFORM, InformNews.newBuilder().setContent("followed").build().toByteString()));
        handler.onNotice(notice(NoticeType.NOTICE_PK_MUTE, PkMuteNotice.newBuilder().setMutedAnchorId("a1").build().toByteString()));
        handler.onNotice(notice(NoticeType.NOTICE_COMMENT, ByteString.copyFrom(new byte[]{0x0A, 0x05, 0x01}))); // truncated

        // There are four entries, with no "mute error": a comment body that fails to parse reaches
        // only the chat listener's onError, not the mute listener's.
        assertEquals(4, heard.size());
        assertEquals("comment hi", heard.get(0));
        assertEquals("inform followed", heard.get(1));
        assertEquals("mute a1", heard.get(2));
        // The error is reported with the notice type NOTICE_COMMENT, and its string form is
        // DATA_NOTICE_ERROR.
        assertEquals("chat error NOTICE_COMMENT DATA_NOTICE_ERROR", heard.get(3));
    }

    @Test
    public void aBannerWaitsUntilTheOneOnScreenIsFinished() {
        // The listener added through addMuteStateListener is the one that receives the lottery
        // broadcasts here.
        session.addMuteStateListener(lottery -> heard.add("lottery " + lottery.getCoins()));
        EventHandler handler = session.getEventHandler();

        handler.onNotice(notice(NoticeType.NOTICE_BROADCAST_LOTTERY, BroadcastLottery.newBuilder().setCoins(1).build().toByteString()));
        handler.onNotice(notice(NoticeType.NOTICE_BROADCAST_LOTTERY, BroadcastLottery.newBuilder().setCoins(2).build().toByteString()));
        // The second lottery is held back while the first is on screen, so only coins 1 has been
        // heard.
        assertEquals(1, heard.size());

        // Finishing the first banner delivers the queued one, coins 2, right away.
        session.onNoticeFinished();
        assertEquals(2, heard.size());
        assertEquals("lottery 2", heard.get(1));
        // The second finish leaves nothing showing, so the lottery with coins 3 is delivered at
        // once, making three entries.
        session.onNoticeFinished();
        handler.onNotice(notice(NoticeType.NOTICE_BROADCAST_LOTTERY, BroadcastLottery.newBuilder().setCoins(3).build().toByteString()));
        assertEquals(3, heard.size());
    }

    @Test
    public void aBannerNoOneShowsDoesNotHoldUpTheNext() {
        session.addMuteStateListener(lottery -> heard.add("lottery " + lottery.getCoins()));
        EventHandler handler = session.getEventHandler();

        // No listener exists for rewards. If this banner counted as showing, the lottery after it
        // would wait and heard would stay empty.
        handler.onNotice(notice(NoticeType.NOTICE_BROADCAST_REWARD, BroadcastReward.getDefaultInstance().toByteString())); // no reward listener
        handler.onNotice(notice(NoticeType.NOTICE_BROADCAST_LOTTERY, BroadcastLottery.newBuilder().setCoins(1).build().toByteString()));
        assertEquals(1, heard.size());
    }
}
