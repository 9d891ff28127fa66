package com.telrevan.live.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

/**
 * Read access shared by QuestionConfigReq and its Builder, so callers can read fields from either.
 * For every string field, the String and ByteString getters return the same text.
 */
public interface
QuestionConfigReqOrBuilder extends
    // @@protoc_insertion_point(interface_extends:QuestionConfigReq)
    MessageOrBuilder {

    /**
     * <code>string anchor_id = 1;</code>
     *
     * @return The anchorId.
     */
    String getAnchorId();

    /**
     * <code>string anchor_id = 1;</code>
     *
     * @return The bytes for anchorId.
     */
    ByteString
    getAnchorIdBytes();

    /**
     * <code>string stream_id = 2;</code>
     *
     * @return The streamId.
     */
    String getStreamId();

    /**
     * <code>string stream_id = 2;</code>
     *
     * @return The bytes for streamId.
     */
    ByteString
    getStreamIdBytes();

    /**
     * <code>int32 bid_price = 3;</code>
     *
     * @return The bidPrice.
     */
    int getBidPrice();

    /**
     * <code>string questioner_id = 4;</code>
     *
     * @return The questionerId.
     */
    String getQuestionerId();

    /**
     * <code>string questioner_id = 4;</code>
     *
     * @return The bytes for questionerId.
     */
    ByteString
    getQuestionerIdBytes();
}
