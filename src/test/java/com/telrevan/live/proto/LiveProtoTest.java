/*
 * Round-trips protobuf messages through their wire bytes to check that envelope messages carry
 * their payloads intact. NoticeMsg, ReqMsg and RspMsg hold the payload only as a bytes body, so
 * each test serializes the inner message into that body, serializes and parses the envelope, then
 * parses the body again as the inner type. The last test builds several message types and checks
 * that each reports its own descriptor and prints its own fields through reflection. The user
 * helper supplies the nested User that most payloads embed.
 */
package com.telrevan.live.proto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.ByteString;

import org.junit.Test;

public class LiveProtoTest {

    /**
     * Builds a User whose nickname is the uid with "n" in front, so uid "7" gives "n7", with level
     * 3 and one label; the reward test asserts that level and label after the round trip.
     */
    private static User user(String uid) {
        return User.newBuilder().setUid(uid).setNickName("n" + uid)
                .setLevelDetail(LevelDetail.newBuilder().setLevel(3).build())
                .addUserLabelList(UserLabelStatus.USER_LABEL_POTENTIAL)
                .build();
    }

    @Test
    public void noticeCarriesRewardThroughBytes() throws Exception {
        RewardNotice reward = RewardNotice.newBuilder()
                .setUser(user("7"))
                .setGift(LiveGift.newBuilder().setId(11).setTitle("rose").setCoins(5)
                        .addI18N(I18n.newBuilder().setLang("en").setValue("Rose"))
                        .putDescI18N("en", "A rose"))
                .setSinkQuantity(2)
                .addRank(UserCoinsTuple.newBuilder().setUser(user("8")).setCoins(40))
                .build();
        // The body is opaque bytes, so the envelope does not know its type; the test parses it
        // back as RewardNotice itself, matching NOTICE_REWARD.
        NoticeMsg notice = NoticeMsg.newBuilder()
                .setNoticeType(NoticeType.NOTICE_REWARD)
                .setMsgId(99)
                .setStreamId("s1")
                .setBody(reward.toByteString())
                .setMsgStyle(MsgStyle.newBuilder().setConfigKey("gift"))
                .build();

        // Serializing and parsing the envelope exercises only the outer wire format; the body
        // stays unparsed bytes until it is read as RewardNotice below.
        NoticeMsg received = NoticeMsg.parseFrom(notice.toByteArray());
        assertEquals(NoticeType.NOTICE_REWARD, received.getNoticeType());
        assertEquals("s1", received.getStreamId());
        assertEquals("gift", received.getMsgStyle().getConfigKey());
        RewardNotice body = RewardNotice.parseFrom(received.getBody());
        // Message equality compares every field, so this one check also covers the i18n list, the
        // description map, the sink quantity and the rank list; the asserts after it pin a few
        // values by name.
        assertEquals(reward, body);
        assertEquals("rose", body.getGift().getTitle());
        // descI18N is a map field, so it is read back through the generated map view.
        assertEquals("A rose", body.getGift().getDescI18NMap().get("en"));
        assertEquals(3, body.getUser().getLevelDetail().getLevel());
        assertEquals(UserLabelStatus.USER_LABEL_POTENTIAL, body.getUser().getUserLabelList(0));
        assertEquals(40, body.getRank(0).getCoins());
    }

    @Test
    public void requestAndReplyThroughBytes() throws Exception {
        ReqMsg req = ReqMsg.newBuilder()
                .setApiKey(ApiKey.API_KEY_QUESTION_LIST)
                .setBody(ByteString.copyFromUtf8("q"))
                .build();
        // The body here is raw UTF-8 bytes of "q", so toStringUtf8 is needed to compare it as
        // text.
        ReqMsg sent = ReqMsg.parseFrom(req.toByteArray());
        assertEquals(ApiKey.API_KEY_QUESTION_LIST, sent.getApiKey());
        assertEquals("q", sent.getBody().toStringUtf8());

        QuestionListRsp list = QuestionListRsp.newBuilder()
                .addQuestions(LiveQuestion.newBuilder().setId("q1").setCoins(30).setQuestioner(user("9")))
                .setTotalCnt(1)
                .setTotalCoins(30)
                .build();
        // A success reply carries its answer as a serialized QuestionListRsp in the body, which is
        // parsed again from the reply's body bytes.
        RspMsg rsp = RspMsg.newBuilder().setRspCode(RspCode.RSP_SUCCESS).setBody(list.toByteString()).build();
        RspMsg reply = RspMsg.parseFrom(rsp.toByteArray());
        assertEquals(RspCode.RSP_SUCCESS, reply.getRspCode());
        QuestionListRsp got = QuestionListRsp.parseFrom(reply.getBody());
        assertEquals("q1", got.getQuestions(0).getId());
        assertEquals("9", got.getQuestions(0).getQuestioner().getUid());
        assertEquals(30, got.getTotalCoins());

        // A failure reply carries a code and a text message and no body; it is built, serialized
        // and parsed in one expression.
        RspMsg failed = RspMsg.parseFrom(RspMsg.newBuilder()
                .setRspCode(RspCode.BALANCE_NOT_ENOUGH).setMsg("no coins").build().toByteArray());
        assertEquals(RspCode.BALANCE_NOT_ENOUGH, failed.getRspCode());
        assertEquals("no coins", failed.getMsg());
    }

    @Test
    public void messagesThatSharedOneTableEachHaveTheirOwn() {
        User user = user("1");
        FamilyInfo family = FamilyInfo.newBuilder().setName("f").setIsChief(true).build();
        LiveCommentMsgList comments = LiveCommentMsgList.newBuilder()
                .addCommentList(LiveCommentMsg.newBuilder().setUser(user).setContent("hi"))
                .build();
        IORoomNotice io = IORoomNotice.newBuilder()
                .setRtCount(LiveRTCount.newBuilder().setLikeCount(4).setAudienceCount(2)).build();
        QuestionStatusChangeNotice status = QuestionStatusChangeNotice.newBuilder().setNewStatus(2).build();

        // The static getDescriptor and the instance getDescriptorForType must both give the type's
        // own name.
        assertEquals("User", User.getDescriptor().getName());
        assertEquals("FamilyInfo", FamilyInfo.getDescriptor().getName());
        assertEquals("LiveCommentMsgList", comments.getDescriptorForType().getName());
        assertEquals("IORoomNotice", IORoomNotice.getDescriptor().getName());
        // assertNotSame compares references, so the two notice types must hold separate descriptor
        // objects, not merely equal ones.
        assertNotSame(IORoomNotice.getDescriptor(), QuestionStatusChangeNotice.getDescriptor());

        // toString reads every field through the class's accessor table.
        assertTrue(user.toString().contains("uid: \"1\""));
        // Text format prints the proto field name is_chief, not the Java camel-case name.
        assertTrue(family.toString().contains("is_chief: true"));
        assertTrue(comments.toString().contains("content: \"hi\""));
        assertTrue(io.toString().contains("like_count: 4"));
        assertTrue(status.toString().contains("new_status: 2"));
        // Reflective getField returns the boolean boxed as an Object, so it compares equal to
        // true; the field is looked up by its proto name.
        assertEquals(true, family.getField(FamilyInfo.getDescriptor().findFieldByName("is_chief")));
    }
}
