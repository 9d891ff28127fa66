/*
 * Read-only accessors for a request's numeric and string fields, where every string getter is
 * paired with a ByteString getter that returns the raw encoded bytes.
 */
package com.telrevan.live.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface AskQuestionReqOrBuilder extends MessageOrBuilder {

    long getRoomId();

    String getQuestionerId();

    ByteString getQuestionerIdBytes();

    String getQuestionContent();

    ByteString getQuestionContentBytes();

    int getCoins();

    String getAnchorId();

    ByteString getAnchorIdBytes();

    String getStreamId();

    ByteString getStreamIdBytes();
}
