/*
 * Tests the SLC frame codec in both directions, plus the session-id builder that both chat sides
 * share. A request built with SLCRequestBuilder is encoded by SlcCodec and parsed back. A
 * hand-made frame whose body is deflated is assembled with SlcCallEncoder.frame and parsed. A
 * frame whose length prefix runs past its bytes must throw IllegalArgumentException.
 */
package com.lenovo.anyshare;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.google.protobuf.ByteString;
import com.norlanix.api.enums.SMEChatType;
import com.norlanix.session.SMESessionUtils;
import com.talnero.slc.proto.SLCProto;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.DeflaterOutputStream;

/**
 * The SLC frame ([u16 length][DataInfo][BizData]) as the encoder writes and the parser reads it,
 * and the single-chat session id both sides build.
 */
@RunWith(RobolectricTestRunner.class)
public class SlcFrameTest {

    @Test
    public void anEncodedRequestParsesBackWithItsSequenceAndPayload() throws Exception {
        byte[] payload = "pull".getBytes(StandardCharsets.UTF_8);
        SlcMessage request = SlcMessage.buildFrom(SLCRequestBuilder.newBuilder()
                .setBizId(2L).setBizCmd("PULL_MSG").setPayload(payload), null);
        // The sequence is set after the message is built, and it must come back from the round
        // trip as the same string.
        request.setMsgSeq("7");

        // getCallBody returns the whole encoded frame. Parsing it must recover the business id,
        // the command, the sequence and the payload byte for byte.
        byte[] frame = SlcCodec.getInstance().encodeMessage(request).getCallBody();
        SlcMessage parsed = SlcCodec.getInstance().parseMessage(frame);

        assertEquals(2L, parsed.getBizId());
        assertEquals("PULL_MSG", parsed.getBizCmd());
        assertEquals("7", parsed.getMsgSeq());
        assertArrayEquals(payload, parsed.getCalledBody());
    }

    @Test
    public void deflatedFramesAreInflatedAndBadLengthsRefused() throws Exception {
        // The BizData is built directly with protobuf, including an error code, so the parser's
        // handling of a compressed body is tested apart from the encoder.
        byte[] biz = SLCProto.BizData.newBuilder().setBizId(2L).setBizCmd("PUSH_MSG").setErrorCode(200)
                .setData(ByteString.copyFromUtf8("x")).build().toByteArray();
        ByteArrayOutputStream deflated = new ByteArrayOutputStream();
        DeflaterOutputStream out = new DeflaterOutputStream(deflated);
        out.write(biz);
        out.close();
        // The DataInfo carries compress type 2 next to a body compressed with
        // DeflaterOutputStream. The assertions read fields that are only reachable once the parser
        // has inflated that body.
        byte[] info = SLCProto.DataInfo.newBuilder().setCompressType(2).build().toByteArray();

        SlcMessage parsed = SlcCodec.getInstance().parseMessage(SlcCallEncoder.frame(info, deflated.toByteArray()));
        assertEquals("PUSH_MSG", parsed.getBizCmd());
        assertEquals(200, parsed.getErrorCode());

        try {
            // Whichever byte order the two-byte prefix is read in, it declares a DataInfo of 9 or
            // 2304 bytes, while only two bytes follow.
            SlcCodec.getInstance().parseMessage(new byte[]{0, 9, 1, 2});
            fail();
        } catch (IllegalArgumentException expected) {
            // the DataInfo length runs past the frame
        }
    }

    @Test
    public void bothSidesOfASingleChatBuildOneSessionId() {
        // The single-chat id lists the two user ids in the same order whichever side is passed
        // first, so both peers derive one key. The group id is the G: prefix followed by the group
        // id alone.
        assertEquals("S:alice_bob", SMESessionUtils.buildSessionId(SMEChatType.SINGLE, "bob", "alice"));
        assertEquals("S:alice_bob", SMESessionUtils.buildSessionId(SMEChatType.SINGLE, "alice", "bob"));
        assertEquals("G:room1", SMESessionUtils.buildSessionId(SMEChatType.GROUP, "alice", "room1"));
    }
}
