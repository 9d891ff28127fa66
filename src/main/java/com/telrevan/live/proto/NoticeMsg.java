/*
 * Defines NoticeMsg, an immutable protobuf message with six fields: a notice type enum (field 1),
 * an int64 message id (2), UTF-8 room and stream id strings (3, 4), a raw byte body (5) and a
 * nested MsgStyle (6). Instances come either from Builder.buildPartial, which copies the builder's
 * field values into a new object, or from PARSER, which runs the stream-reading constructor.
 * Serialization writes only fields that differ from their defaults, in field-number order,
 * followed by any unknown fields kept from parsing. Serialized size, initialization state and hash
 * code are cached in inherited or local fields after the first computation.
 */
package com.telrevan.live.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.lenovo.anyshare.LiveProtoDescriptors;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Once built, an instance's field values do not change, apart from the string fields switching
 * between String and ByteString form. Equality and hashing cover all six fields plus the unknown
 * fields.
 */
public final class NoticeMsg extends
        GeneratedMessageV3 implements
        NoticeMsgOrBuilder {

    // Use NoticeMsg.newBuilder() to construct.
    private NoticeMsg(GeneratedMessageV3.Builder<?> builder) {
        // The superclass takes the builder's unknown fields; buildPartial assigns the declared
        // fields after this constructor returns.
        super(builder);
    }

    /**
     * Sets the proto3 defaults and leaves msgStyle_ null to mean absent. This is the state of
     * DEFAULT_INSTANCE and the starting state for parsing.
     */
    private NoticeMsg() {
        noticeType_ = 0;
        msgId_ = 0L;
        roomId_ = "";
        streamId_ = "";
        body_ = ByteString.EMPTY;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    // Reads fields by tag until the end of input; unrecognised tags are kept as unknown fields.
    private NoticeMsg(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        // Rejects a null registry before any input is consumed.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        final UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // A tag packs the field number and wire type as (number << 3) | type, so 26 is
                // field 3 with type 2 (length-delimited) and 16 is field 2 with type 0 (varint).
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at end of input, which ends the loop normally.
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Any tag not matched below lands here. The call returns false on an
                        // end-group tag, which also stops reading.
                        if (!parseUnknownFieldProto3(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 8: {
                        // The number is stored without checking it against NoticeType, so values
                        // this code has no constant for still survive a round trip.
                        int rawValue = input.readEnum();

                        noticeType_ = rawValue;
                        break;
                    }
                    case 16: {

                        msgId_ = input.readInt64();
                        break;
                    }
                    case 26: {
                        // Throws InvalidProtocolBufferException when the bytes are not valid
                        // UTF-8, so the string fields only hold decodable text.
                        String s = input.readStringRequireUtf8();

                        roomId_ = s;
                        break;
                    }
                    case 34: {
                        String s = input.readStringRequireUtf8();

                        streamId_ = s;
                        break;
                    }
                    case 42: {

                        body_ = input.readBytes();
                        break;
                    }
                    case 50: {
                        // If field 6 occurs more than once, later occurrences are merged into the
                        // earlier one rather than replacing it, following the protobuf rule for
                        // embedded messages.
                        MsgStyle.Builder subBuilder = null;
                        if (msgStyle_ != null) {
                            subBuilder = msgStyle_.toBuilder();
                        }
                        msgStyle_ = input.readMessage(MsgStyle.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(msgStyle_);
                            msgStyle_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message so callers can recover the fields read before the
            // error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // The finally block runs on failure too, so unknown fields collected before an error
            // are still stored on the unfinished message.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        return LiveProtoDescriptors.NOTICE_MSG_DESCRIPTOR;
    }

    @Override
    public FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Binds the reflective field accessors for both this class and its Builder on first use.
        // Reflective calls such as setField depend on this table.
        return LiveProtoDescriptors.NOTICE_MSG_FIELD_ACCESSOR_TABLE
                .ensureFieldAccessorsInitialized(
                        NoticeMsg.class, NoticeMsg.Builder.class);
    }

    private int noticeType_;

    @java.lang.Override
    public int getNoticeTypeValue() {
        // Returns the raw wire number, which may have no matching NoticeType constant.
        return noticeType_;
    }

    @java.lang.Override
    public NoticeType getNoticeType() {
        // valueOf(int) returns null for numbers with no constant; those are reported as
        // UNRECOGNIZED instead of null.
        @SuppressWarnings("deprecation")
        NoticeType result = NoticeType.valueOf(noticeType_);
        return result == null ? NoticeType.UNRECOGNIZED : result;
    }

    private long msgId_;

    @java.lang.Override
    public long getMsgId() {
        return msgId_;
    }

    /**
     * Holds either a String or a ByteString. The getters below overwrite it with the converted
     * form after construction, which is why it is volatile.
     */
    private volatile Object roomId_;

    /**
     * Decodes a ByteString once and caches the String, so later calls return without decoding.
     * Parsing stores a String, so the ByteString form only appears after getRoomIdBytes or from
     * the builder's setRoomIdBytes.
     */
    @java.lang.Override
    public String getRoomId() {
        final Object ref = roomId_;
        if (ref instanceof String) {
            return (String) ref;
        }
        final ByteString bs =
                (ByteString) ref;
        final String s = bs.toStringUtf8();
        roomId_ = s;
        return s;
    }

    /**
     * Encodes and caches the UTF-8 bytes. Because writeTo and getSerializedSize call this to test
     * for emptiness, the field holds a ByteString after the first serialization.
     */
    @java.lang.Override
    public ByteString getRoomIdBytes() {
        final Object ref = roomId_;
        if (ref instanceof String) {
            final ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            roomId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    private volatile Object streamId_;

    /**
     * Same caching scheme as getRoomId, applied to the stream id.
     */
    @java.lang.Override
    public String getStreamId() {
        final Object ref = streamId_;
        if (ref instanceof String) {
            return (String) ref;
        }
        final ByteString bs =
                (ByteString) ref;
        final String s = bs.toStringUtf8();
        streamId_ = s;
        return s;
    }

    /**
     * Same encode-and-cache scheme as getRoomIdBytes.
     */
    @java.lang.Override
    public ByteString getStreamIdBytes() {
        final Object ref = streamId_;
        if (ref instanceof String) {
            final ByteString b =
                    ByteString.copyFromUtf8((String) ref);
            streamId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * An empty body counts as unset and is left out of the output.
     */
    private ByteString body_;

    @java.lang.Override
    public ByteString getBody() {
        return body_;
    }

    /**
     * Null means absent. That lets hasMsgStyle tell an unset field apart from one set to an empty
     * MsgStyle.
     */
    private MsgStyle msgStyle_;

    @java.lang.Override
    public boolean hasMsgStyle() {
        return msgStyle_ != null;
    }

    @java.lang.Override
    public MsgStyle getMsgStyle() {
        // Never returns null: an absent field reads as the default MsgStyle.
        return msgStyle_ == null ? MsgStyle.getDefaultInstance() : msgStyle_;
    }

    @java.lang.Override
    public MsgStyleOrBuilder getMsgStyleOrBuilder() {
        return getMsgStyle();
    }

    /**
     * The value -1 means not yet checked, 1 means initialized and 0 means not initialized.
     */
    private byte memoizedIsInitialized = -1;

    @java.lang.Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // There are no required fields to check, so the first call caches 1 and every call returns
        // true.
        memoizedIsInitialized = 1;
        return true;
    }

    @java.lang.Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Each scalar is written only when it differs from its default, so a message with all
        // defaults writes nothing except its unknown fields.
        if (noticeType_ != NoticeType.NOTICE_UNKNOWN.getNumber()) {
            output.writeEnum(1, noticeType_);
        }
        if (msgId_ != 0L) {
            output.writeInt64(2, msgId_);
        }
        if (!getRoomIdBytes().isEmpty()) {
            // writeString accepts the field in either its String or its ByteString form.
            GeneratedMessageV3.writeString(output, 3, roomId_);
        }
        if (!getStreamIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 4, streamId_);
        }
        if (!body_.isEmpty()) {
            output.writeBytes(5, body_);
        }
        // A present MsgStyle is written even if it equals the default instance, so its presence
        // survives a round trip.
        if (msgStyle_ != null) {
            output.writeMessage(6, getMsgStyle());
        }
        // Unknown fields go last, so data from fields this code does not know is passed on
        // unchanged.
        unknownFields.writeTo(output);
    }

    @java.lang.Override
    public int getSerializedSize() {
        // memoizedSize starts at -1. The conditions below must mirror writeTo exactly, or length
        // prefixes written by enclosing messages will be wrong.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (noticeType_ != NoticeType.NOTICE_UNKNOWN.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(1, noticeType_);
        }
        if (msgId_ != 0L) {
            // Tag plus varint. For example, msgId_ = 5 costs 1 byte for tag 16 and 1 byte for the
            // value, 2 in total; a negative id always takes a 10-byte varint.
            size += CodedOutputStream
                    .computeInt64Size(2, msgId_);
        }
        if (!getRoomIdBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(3, roomId_);
        }
        if (!getStreamIdBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(4, streamId_);
        }
        if (!body_.isEmpty()) {
            size += CodedOutputStream
                    .computeBytesSize(5, body_);
        }
        if (msgStyle_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(6, getMsgStyle());
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @java.lang.Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof NoticeMsg)) {
            // For objects of another type, the comparison falls back to the superclass's
            // reflective comparison.
            return super.equals(obj);
        }
        NoticeMsg other = (NoticeMsg) obj;

        boolean result = true;
        // Compares raw numbers, so two unrecognised enum values are equal only if their numbers
        // match.
        result = result && noticeType_ == other.noticeType_;
        result = result && (getMsgId()
                == other.getMsgId());
        // Compares decoded strings, so the result does not depend on which form each instance
        // currently caches.
        result = result && getRoomId()
                .equals(other.getRoomId());
        result = result && getStreamId()
                .equals(other.getStreamId());
        result = result && getBody()
                .equals(other.getBody());
        // Presence is compared first, so an absent MsgStyle never equals one set to the default
        // instance.
        result = result && (hasMsgStyle() == other.hasMsgStyle());
        if (hasMsgStyle()) {
            result = result && getMsgStyle()
                    .equals(other.getMsgStyle());
        }
        result = result && unknownFields.equals(other.unknownFields);
        return result;
    }

    @java.lang.Override
    public int hashCode() {
        // Zero means not yet computed, so a hash that happens to come out as 0 is recomputed on
        // each call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 779;
        // Seeds the hash with the descriptor, then mixes each field's number (times 37) before its
        // value (times 53), so equal values in different fields still hash differently.
        hash = (37 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + 1;
        hash = (53 * hash) + noticeType_;
        hash = (37 * hash) + 2;
        // hashLong folds the 64-bit id into an int by XOR-ing its high and low halves.
        hash = (53 * hash) + Internal.hashLong(
                getMsgId());
        hash = (37 * hash) + 3;
        hash = (53 * hash) + getRoomId().hashCode();
        hash = (37 * hash) + 4;
        hash = (53 * hash) + getStreamId().hashCode();
        hash = (37 * hash) + 5;
        hash = (53 * hash) + getBody().hashCode();
        if (hasMsgStyle()) {
            hash = (37 * hash) + 6;
            hash = (53 * hash) + getMsgStyle().hashCode();
        }
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * All the byte-based parseFrom overloads delegate to PARSER. It reads the whole input and
     * rejects malformed data with InvalidProtocolBufferException; the initialization check cannot
     * fail because isInitialized is always true.
     */
    public static NoticeMsg parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static NoticeMsg parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static NoticeMsg parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static NoticeMsg parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static NoticeMsg parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static NoticeMsg parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static NoticeMsg parseFrom(InputStream input)
            throws IOException {
        // The stream variants unwrap failures that come from the stream itself, so these surface
        // as plain IOException.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static NoticeMsg parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static NoticeMsg parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix and then exactly that many bytes, so several messages can
        // be read one after another from one stream. Returns null when the stream is already at
        // its end.
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static NoticeMsg parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static NoticeMsg parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static NoticeMsg parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @java.lang.Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // The default instance's toBuilder returns a fresh Builder with every field at its
        // default.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(NoticeMsg prototype) {
        // Only the prototype's non-default fields and its present MsgStyle are copied in.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @java.lang.Override
    public Builder toBuilder() {
        // The default instance skips the merge because it would copy nothing.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // The parent is notified of changes, which is needed when this builder edits a NoticeMsg
        // nested inside another message.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Mutable counterpart of NoticeMsg with the same field layout. MsgStyle is held either as a
     * plain message in msgStyle_ or inside msgStyleBuilder_; once the field builder exists, it
     * owns the value.
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder>
            implements
            NoticeMsgOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return LiveProtoDescriptors.NOTICE_MSG_DESCRIPTOR;
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return LiveProtoDescriptors.NOTICE_MSG_FIELD_ACCESSOR_TABLE
                    .ensureFieldAccessorsInitialized(
                            NoticeMsg.class, NoticeMsg.Builder.class);
        }

        // Construct using com.telrevan.live.proto.NoticeMsg.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (alwaysUseFieldBuilders) {
            }
        }

        @Override
        public Builder clear() {
            // Resets every field to its default. It also drops the nested field builder, so a
            // later getMsgStyleBuilder starts from the default MsgStyle.
            super.clear();
            noticeType_ = 0;

            msgId_ = 0L;

            roomId_ = "";

            streamId_ = "";

            body_ = ByteString.EMPTY;

            if (msgStyleBuilder_ == null) {
                msgStyle_ = null;
            } else {
                msgStyle_ = null;
                msgStyleBuilder_ = null;
            }
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return LiveProtoDescriptors.NOTICE_MSG_DESCRIPTOR;
        }

        @Override
        public NoticeMsg getDefaultInstanceForType() {
            return NoticeMsg.getDefaultInstance();
        }

        @Override
        public NoticeMsg build() {
            // Never throws in practice, because isInitialized always returns true.
            NoticeMsg result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public NoticeMsg buildPartial() {
            // String fields are copied in whichever form they currently hold, and an active nested
            // builder is built into a finished MsgStyle.
            NoticeMsg result = new NoticeMsg(this);
            result.noticeType_ = noticeType_;
            result.msgId_ = msgId_;
            result.roomId_ = roomId_;
            result.streamId_ = streamId_;
            result.body_ = body_;
            if (msgStyleBuilder_ == null) {
                result.msgStyle_ = msgStyle_;
            } else {
                result.msgStyle_ = msgStyleBuilder_.build();
            }
            // Resets the change-tracking state used when a parent builder is attached.
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.setField(field, value);
        }

        @Override
        public Builder clearField(
                Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.addRepeatedField(field, value);
        }

        @Override
        public Builder mergeFrom(Message other) {
            // A NoticeMsg takes the typed field-by-field merge; any other message goes through the
            // superclass's reflective merge.
            if (other instanceof NoticeMsg) {
                return mergeFrom((NoticeMsg) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(NoticeMsg other) {
            // Merging the shared default instance would copy nothing, so it returns at once.
            if (other == NoticeMsg.getDefaultInstance()) return this;
            // Proto3 merge rule: a scalar is overwritten only when the source value is
            // non-default, so a merge cannot reset a field. For example, a builder with msgId 7
            // merged with a source whose msgId is 0 keeps 7.
            if (other.noticeType_ != 0) {
                setNoticeTypeValue(other.getNoticeTypeValue());
            }
            if (other.getMsgId() != 0L) {
                setMsgId(other.getMsgId());
            }
            if (!other.getRoomId().isEmpty()) {
                // Copies the raw stored form directly, which avoids converting between String and
                // ByteString.
                roomId_ = other.roomId_;
                onChanged();
            }
            if (!other.getStreamId().isEmpty()) {
                streamId_ = other.streamId_;
                onChanged();
            }
            // Compares by identity with EMPTY; an empty body held in a different instance is still
            // copied, with the same empty result.
            if (other.getBody() != ByteString.EMPTY) {
                setBody(other.getBody());
            }
            if (other.hasMsgStyle()) {
                // Merges the nested message field by field instead of replacing it.
                mergeMsgStyle(other.getMsgStyle());
            }
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @java.lang.Override
        public final boolean isInitialized() {
            return true;
        }

        @java.lang.Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            NoticeMsg parsedMessage = null;
            try {
                // On success the whole parsed message is merged; on failure, the unfinished
                // message holding the fields read before the error is merged in the finally block
                // before the exception propagates.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (NoticeMsg) e.getUnfinishedMessage();
                // When the failure came from the underlying stream, unwrapIOException returns that
                // IOException.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        private int noticeType_ = 0;

        @java.lang.Override
        public int getNoticeTypeValue() {
            return noticeType_;
        }

        /**
         * Accepts any int, including numbers with no NoticeType constant.
         */
        public Builder setNoticeTypeValue(int value) {
            noticeType_ = value;
            onChanged();
            return this;
        }

        @java.lang.Override
        public NoticeType getNoticeType() {
            @SuppressWarnings("deprecation")
            NoticeType result = NoticeType.valueOf(noticeType_);
            return result == null ? NoticeType.UNRECOGNIZED : result;
        }

        /**
         * Rejects null; the stored value is the constant's wire number.
         */
        public Builder setNoticeType(NoticeType value) {
            if (value == null) {
                throw new NullPointerException();
            }

            noticeType_ = value.getNumber();
            onChanged();
            return this;
        }

        public Builder clearNoticeType() {

            noticeType_ = 0;
            onChanged();
            return this;
        }

        private long msgId_;

        @java.lang.Override
        public long getMsgId() {
            return msgId_;
        }

        public Builder setMsgId(long value) {

            msgId_ = value;
            onChanged();
            return this;
        }

        public Builder clearMsgId() {

            msgId_ = 0L;
            onChanged();
            return this;
        }

        private Object roomId_ = "";

        @java.lang.Override
        public String getRoomId() {
            final Object ref = roomId_;
            if (!(ref instanceof String)) {
                final ByteString bs = (ByteString) ref;
                final String s = bs.toStringUtf8();
                roomId_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @java.lang.Override
        public ByteString getRoomIdBytes() {
            final Object ref = roomId_;
            if (ref instanceof String) {
                final ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                roomId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public Builder setRoomId(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Stores the String form; it is converted to bytes only when first needed.
            roomId_ = value;
            onChanged();
            return this;
        }

        public Builder clearRoomId() {

            // Resets to the default instance's value, which is the empty string.
            roomId_ = getDefaultInstance().getRoomId();
            onChanged();
            return this;
        }

        public Builder setRoomIdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Throws IllegalArgumentException for invalid UTF-8, which keeps the field decodable
            // as text.
            checkByteStringIsUtf8(value);

            roomId_ = value;
            onChanged();
            return this;
        }

        private Object streamId_ = "";

        @java.lang.Override
        public String getStreamId() {
            final Object ref = streamId_;
            if (!(ref instanceof String)) {
                final ByteString bs = (ByteString) ref;
                final String s = bs.toStringUtf8();
                streamId_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @java.lang.Override
        public ByteString getStreamIdBytes() {
            final Object ref = streamId_;
            if (ref instanceof String) {
                final ByteString b =
                        ByteString.copyFromUtf8((String) ref);
                streamId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public Builder setStreamId(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Stores the String form; conversion to bytes is deferred as for the room id.
            streamId_ = value;
            onChanged();
            return this;
        }

        public Builder clearStreamId() {

            streamId_ = getDefaultInstance().getStreamId();
            onChanged();
            return this;
        }

        public Builder setStreamIdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Applies the same UTF-8 check as setRoomIdBytes.
            checkByteStringIsUtf8(value);

            streamId_ = value;
            onChanged();
            return this;
        }

        private ByteString body_ = ByteString.EMPTY;

        @java.lang.Override
        public ByteString getBody() {
            return body_;
        }

        public Builder setBody(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }

            // Takes the given ByteString as the new body; an empty one means unset.
            body_ = value;
            onChanged();
            return this;
        }

        public Builder clearBody() {

            body_ = getDefaultInstance().getBody();
            onChanged();
            return this;
        }

        /**
         * At most one of these two fields carries the value: getMsgStyleFieldBuilder nulls
         * msgStyle_ once it creates msgStyleBuilder_. Every accessor therefore checks
         * msgStyleBuilder_ first.
         */
        private MsgStyle msgStyle_ = null;
        private SingleFieldBuilderV3<
                MsgStyle, MsgStyle.Builder, MsgStyleOrBuilder> msgStyleBuilder_;

        @java.lang.Override
        public boolean hasMsgStyle() {
            // Returns true as soon as a field builder exists, even if nothing was set through it.
            return msgStyleBuilder_ != null || msgStyle_ != null;
        }

        @java.lang.Override
        public MsgStyle getMsgStyle() {
            if (msgStyleBuilder_ == null) {
                return msgStyle_ == null ? MsgStyle.getDefaultInstance() : msgStyle_;
            } else {
                return msgStyleBuilder_.getMessage();
            }
        }

        public Builder setMsgStyle(MsgStyle value) {
            // Null is checked explicitly only on the direct path; otherwise the value is handed to
            // the field builder.
            if (msgStyleBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                msgStyle_ = value;
                onChanged();
            } else {
                msgStyleBuilder_.setMessage(value);
            }

            return this;
        }

        public Builder setMsgStyle(
                MsgStyle.Builder builderForValue) {
            if (msgStyleBuilder_ == null) {
                // Builds the given builder immediately, so later changes to builderForValue are
                // not reflected here.
                msgStyle_ = builderForValue.build();
                onChanged();
            } else {
                msgStyleBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        public Builder mergeMsgStyle(MsgStyle value) {
            if (msgStyleBuilder_ == null) {
                // With an existing value, the fields set in value are layered on top of it; with
                // none, value is stored as given.
                if (msgStyle_ != null) {
                    msgStyle_ =
                            MsgStyle.newBuilder(msgStyle_).mergeFrom(value).buildPartial();
                } else {
                    msgStyle_ = value;
                }
                onChanged();
            } else {
                msgStyleBuilder_.mergeFrom(value);
            }

            return this;
        }

        public Builder clearMsgStyle() {
            if (msgStyleBuilder_ == null) {
                // Dropping the field builder as well makes hasMsgStyle return false again.
                msgStyle_ = null;
                onChanged();
            } else {
                msgStyle_ = null;
                msgStyleBuilder_ = null;
            }

            return this;
        }

        public MsgStyle.Builder getMsgStyleBuilder() {

            // Switches the field to builder mode and marks it present. Edits made through the
            // returned builder appear in this builder's next build.
            onChanged();
            return getMsgStyleFieldBuilder().getBuilder();
        }

        @java.lang.Override
        public MsgStyleOrBuilder getMsgStyleOrBuilder() {
            if (msgStyleBuilder_ != null) {
                return msgStyleBuilder_.getMessageOrBuilder();
            } else {
                return msgStyle_ == null ?
                        MsgStyle.getDefaultInstance() : msgStyle_;
            }
        }

        private SingleFieldBuilderV3<
                MsgStyle, MsgStyle.Builder, MsgStyleOrBuilder>
        getMsgStyleFieldBuilder() {
            if (msgStyleBuilder_ == null) {
                // Seeds the field builder with the current value (the default MsgStyle if absent)
                // and links it to this builder's parent, so nested edits propagate change
                // notifications.
                msgStyleBuilder_ = new SingleFieldBuilderV3<
                        MsgStyle, MsgStyle.Builder, MsgStyleOrBuilder>(
                        getMsgStyle(),
                        getParentForChildren(),
                        isClean());
                msgStyle_ = null;
            }
            return msgStyleBuilder_;
        }

        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Uses the proto3 form of the superclass setter.
            return super.setUnknownFieldsProto3(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }

    /**
     * All fields are at their defaults. The instance is shared by newBuilder, clear* and the
     * identity shortcut in mergeFrom.
     */
    private static final NoticeMsg DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new NoticeMsg();
    }

    public static NoticeMsg getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final Parser<NoticeMsg>
            PARSER = new AbstractParser<NoticeMsg>() {
        @Override
        public NoticeMsg parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new NoticeMsg(input, extensionRegistry);
        }
    };

    /**
     * Enclosing messages use this to read an embedded NoticeMsg, as the stream constructor here
     * does with MsgStyle.parser().
     */
    public static Parser<NoticeMsg> parser() {
        return PARSER;
    }

    @Override
    public Parser<NoticeMsg> getParserForType() {
        return PARSER;
    }

    @Override
    public NoticeMsg getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
