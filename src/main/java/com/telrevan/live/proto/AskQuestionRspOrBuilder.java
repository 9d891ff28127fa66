/*
 * Read-only view of questionId, as text or as UTF-8 bytes, implemented by both AskQuestionRsp and
 * its Builder.
 */
package com.telrevan.live.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface AskQuestionRspOrBuilder extends MessageOrBuilder {
    String getQuestionId();

    ByteString getQuestionIdBytes();
}
