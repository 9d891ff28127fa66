/*
 * Holds a seat-control request with three text identifiers, a timestamp, a seat index and a seat
 * status number, and converts it to and from the protobuf binary wire format. Immutable
 * AnchorControlSeatReq instances come from a shared PARSER, whose stream constructor reads tagged
 * fields, or from the nested Builder, whose buildPartial copies its six fields across. Text fields
 * hold either a String or a ByteString and switch forms on first access, caching the result.
 * Serialization, sizing, equality and hashing all skip or compare the same six fields plus any
 * unknown fields kept from parsing. Field numbers and names come from the descriptor in
 * AnchorHandleJoinOuterClass.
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
import com.google.protobuf.UnknownFieldSet;
import com.lenovo.anyshare.AnchorHandleJoinOuterClass;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Immutable once built: every field is written only by a constructor or by Builder.buildPartial,
 * apart from the text fields, which a getter may switch between String and ByteString.
 */
public final class AnchorControlSeatReq extends
        GeneratedMessageV3 implements
        AnchorControlSeatReqOrBuilder {
    /**
     * Shared all-defaults instance. toBuilder and Builder.mergeFrom compare against it by
     * reference to skip work.
     */
    private static final AnchorControlSeatReq DEFAULT_INSTANCE;
    private static final Parser<AnchorControlSeatReq> PARSER;

    static {
        DEFAULT_INSTANCE = new AnchorControlSeatReq();
        // Every static parseFrom overload goes through this parser, which delegates to the
        // stream-reading constructor below.
        PARSER = new AbstractParser<AnchorControlSeatReq>() {
            @Override
            public AnchorControlSeatReq parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new AnchorControlSeatReq(input, extensionRegistry);
            }
        };
    }

    /**
     * Tri-state cache for isInitialized: -1 means not yet computed, 1 means true and 0 means
     * false.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Each text field holds either a String or a UTF-8 ByteString. The getters convert on demand
     * and store the converted form back, so repeated calls do not convert again.
     */
    private volatile Object streamId_;
    private volatile Object roomId_;
    private long timestamp_;
    private long seatIndex_;
    /**
     * Kept as the raw wire number rather than a SeatStatus, so a number the enum does not define
     * still survives a parse and re-serialize round trip.
     */
    private int seatStatus_;
    private volatile Object anchorId_;

    // Use AnchorControlSeatReq.newBuilder() to construct.
    private AnchorControlSeatReq(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Sets every field to its proto3 default. The parsing constructor calls this first, so any
     * field absent from the input keeps these values.
     */
    private AnchorControlSeatReq() {
        streamId_ = "";
        roomId_ = "";
        timestamp_ = 0L;
        seatIndex_ = 0L;
        seatStatus_ = 0;
        anchorId_ = "";
    }

    /**
     * Reads tags until end of input and stores each known field. A repeated field number
     * overwrites the earlier value, so the last occurrence wins.
     */
    private AnchorControlSeatReq(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        // A registry is required even though this message reads no extensions; passing null fails
        // before any bytes are read.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        boolean done = false;
        try {
            while (!done) {
                // readTag returns 0 once the input is exhausted, which is how the loop learns the
                // message is complete.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Any tag not matched below, including a known field number sent with an
                    // unexpected wire type, is kept in unknownFields. A false result (such as an
                    // end-group tag) stops the loop.
                    default:
                        if (!parseUnknownFieldProto3(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    // Tag = (field number << 3) | wire type. For streamId, field 1 with
                    // length-delimited type 2 gives (1 << 3) | 2 = 10.
                    case 10: {
                        // Fails with InvalidProtocolBufferException when the bytes are not valid
                        // UTF-8, rather than storing a mangled string.
                        String s = input.readStringRequireUtf8();

                        streamId_ = s;
                        break;
                    }
                    case 18: {
                        String s = input.readStringRequireUtf8();

                        roomId_ = s;
                        break;
                    }
                    // Field 3 as a varint, wire type 0: (3 << 3) | 0 = 24. Field 4 gives 32 and
                    // field 5 gives 40 the same way.
                    case 24: {

                        timestamp_ = input.readInt64();
                        break;
                    }
                    case 32: {

                        seatIndex_ = input.readInt64();
                        break;
                    }
                    case 40: {
                        // The raw number is stored without checking it against SeatStatus, so
                        // getSeatStatus may later report UNRECOGNIZED.
                        int rawValue = input.readEnum();

                        seatStatus_ = rawValue;
                        break;
                    }
                    // Field 6, length-delimited: (6 << 3) | 2 = 50.
                    case 50: {
                        String s = input.readStringRequireUtf8();

                        anchorId_ = s;
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message to the exception, so callers such as
            // Builder.mergeFrom can recover the fields read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Plain I/O failures are wrapped so callers see a single exception type that still
            // carries the partial message.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs on both success and failure, so even a partial message has its unknown fields
            // and finalized state.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        return AnchorHandleJoinOuterClass.anchorControlSeatReqDescriptor;
    }

    public static AnchorControlSeatReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<AnchorControlSeatReq> parser() {
        return PARSER;
    }

    /**
     * The ByteBuffer, ByteString and byte[] overloads all use PARSER.parseFrom. The
     * extension-registry variants only pass the registry through to the constructor.
     */
    public static AnchorControlSeatReq parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static AnchorControlSeatReq parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static AnchorControlSeatReq parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static AnchorControlSeatReq parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static AnchorControlSeatReq parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static AnchorControlSeatReq parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * InputStream and CodedInputStream variants go through parseWithIOException, which reports
     * stream failures as IOException instead of InvalidProtocolBufferException.
     */
    public static AnchorControlSeatReq parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static AnchorControlSeatReq parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then only that many bytes, so several messages can be
     * read one after another from the same stream.
     */
    public static AnchorControlSeatReq parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static AnchorControlSeatReq parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static AnchorControlSeatReq parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static AnchorControlSeatReq parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Starts from the default instance, which toBuilder turns into an empty Builder without
     * merging.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies the prototype's non-default fields into a fresh builder. Fields the prototype leaves
     * at zero or empty stay at the builder defaults.
     */
    public static Builder newBuilder(AnchorControlSeatReq prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    public Builder newBuilderForType() {
        return newBuilder();
    }

    public Builder toBuilder() {
        // The default instance has nothing to copy, so it skips mergeFrom. Any other instance has
        // its non-default fields merged into a new builder.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Used when this message is nested in a parent builder. The parent reference lets changes here
     * notify the parent.
     */
    protected Builder newBuilderForType(
            GeneratedMessageV3.BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Mutable counterpart of the message. Setters return this for chaining, and build or
     * buildPartial copy the current field values into a new immutable instance.
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            AnchorControlSeatReqOrBuilder {
        /**
         * Same String-or-ByteString scheme as the message fields, but not volatile.
         */
        private Object streamId_ = "";
        private Object roomId_ = "";
        private long timestamp_;
        private long seatIndex_;
        private int seatStatus_ = 0;
        private Object anchorId_ = "";

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return AnchorHandleJoinOuterClass.anchorControlSeatReqDescriptor;
        }

        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return AnchorHandleJoinOuterClass.anchorControlSeatReqFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            AnchorControlSeatReq.class, Builder.class);
        }

        private void maybeForceBuilderInitialization() {
            if (AnchorControlSeatReq.alwaysUseFieldBuilders) {
            }
        }

        /**
         * Resets the base-class state, including unknown fields, and then each field to its
         * default, leaving the builder equal to a fresh one.
         */
        public Builder clear() {
            super.clear();
            streamId_ = "";

            roomId_ = "";

            timestamp_ = 0L;

            seatIndex_ = 0L;

            seatStatus_ = 0;

            anchorId_ = "";

            return this;
        }

        public Descriptors.Descriptor
        getDescriptorForType() {
            return AnchorHandleJoinOuterClass.anchorControlSeatReqDescriptor;
        }

        public AnchorControlSeatReq getDefaultInstanceForType() {
            return AnchorControlSeatReq.getDefaultInstance();
        }

        /**
         * Same as buildPartial, plus an isInitialized check. Since isInitialized here always
         * returns true, the exception path is not reached.
         */
        public AnchorControlSeatReq build() {
            AnchorControlSeatReq result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        public AnchorControlSeatReq buildPartial() {
            // The text field references are handed over as they are, in whichever String or
            // ByteString form they currently have. onBuilt then lets a parent builder know a
            // message was produced.
            AnchorControlSeatReq result = new AnchorControlSeatReq(this);
            result.streamId_ = streamId_;
            result.roomId_ = roomId_;
            result.timestamp_ = timestamp_;
            result.seatIndex_ = seatIndex_;
            result.seatStatus_ = seatStatus_;
            result.anchorId_ = anchorId_;
            onBuilt();
            return result;
        }

        public Builder clone() {
            return (Builder) super.clone();
        }

        public Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return (Builder) super.setField(field, value);
        }

        public Builder clearField(
                Descriptors.FieldDescriptor field) {
            return (Builder) super.clearField(field);
        }

        public Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            return (Builder) super.clearOneof(oneof);
        }

        public Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index, Object value) {
            return (Builder) super.setRepeatedField(field, index, value);
        }

        public Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return (Builder) super.addRepeatedField(field, value);
        }

        /**
         * Takes the field-by-field path only for the same message type. Any other Message goes
         * through the reflective base-class merge.
         */
        public Builder mergeFrom(Message other) {
            if (other instanceof AnchorControlSeatReq) {
                return mergeFrom((AnchorControlSeatReq) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Proto3 merge: only values that differ from the default overwrite this builder. For
         * example, if the builder has roomId "r1" and other has roomId "", roomId stays "r1"; if
         * other has timestamp 5, timestamp becomes 5.
         */
        public Builder mergeFrom(AnchorControlSeatReq other) {
            // Merging the default instance can change nothing, so it returns at once and skips the
            // onChanged notification.
            if (other == AnchorControlSeatReq.getDefaultInstance()) {
                return this;
            }
            if (!other.getStreamId().isEmpty()) {
                // Copies the raw field instead of the String from the getter, so a ByteString form
                // carries over without a decode step.
                streamId_ = other.streamId_;
                onChanged();
            }
            if (!other.getRoomId().isEmpty()) {
                roomId_ = other.roomId_;
                onChanged();
            }
            if (other.getTimestamp() != 0L) {
                setTimestamp(other.getTimestamp());
            }
            if (other.getSeatIndex() != 0L) {
                setSeatIndex(other.getSeatIndex());
            }
            // Reads the raw number, so an unrecognized status number is copied as is instead of
            // being turned into UNRECOGNIZED.
            if (other.seatStatus_ != 0) {
                setSeatStatusValue(other.getSeatStatusValue());
            }
            if (!other.getAnchorId().isEmpty()) {
                anchorId_ = other.anchorId_;
                onChanged();
            }
            // Unknown fields from other are added to this builder's own, not put in their place.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        /**
         * Parses the stream into a separate message and then merges it, so fields present in the
         * stream replace builder values while absent ones leave them alone.
         */
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            AnchorControlSeatReq parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Even on a parse error the fields read so far are merged through the finally
                // block before the exception is rethrown, so the builder may end up partly
                // updated.
                parsedMessage = (AnchorControlSeatReq) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * <code>string streamId = 1;</code>
         */
        public String getStreamId() {
            // Decodes a ByteString to a String on first call and caches it, so later calls return
            // the same String without decoding again.
            Object ref = streamId_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                streamId_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string streamId = 1;</code>
         */
        public ByteString
        getStreamIdBytes() {
            // Encodes the String to UTF-8 once and caches the ByteString. A later getStreamId call
            // decodes it again.
            Object ref = streamId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                streamId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string streamId = 1;</code>
         */
        public Builder setStreamId(
                String value) {
            // Null is rejected. An empty string is the way to express "unset".
            if (value == null) {
                throw new NullPointerException();
            }

            streamId_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string streamId = 1;</code>
         */
        public Builder clearStreamId() {

            // Sets the field back to the default instance's value, which is the empty string, so
            // the field is left out on serialization.
            streamId_ = getDefaultInstance().getStreamId();
            onChanged();
            return this;
        }

        /**
         * <code>string streamId = 1;</code>
         */
        public Builder setStreamIdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8 here, so an invalid string never reaches the
            // built message.
            checkByteStringIsUtf8(value);

            streamId_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string roomId = 2;</code>
         */
        public String getRoomId() {
            // Same lazy String/ByteString caching as getStreamId, applied to roomId.
            Object ref = roomId_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                roomId_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string roomId = 2;</code>
         */
        public ByteString
        getRoomIdBytes() {
            Object ref = roomId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                roomId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string roomId = 2;</code>
         */
        public Builder setRoomId(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            roomId_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string roomId = 2;</code>
         */
        public Builder clearRoomId() {

            roomId_ = getDefaultInstance().getRoomId();
            onChanged();
            return this;
        }

        /**
         * <code>string roomId = 2;</code>
         */
        public Builder setRoomIdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            roomId_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>int64 timestamp = 3;</code>
         */
        public long getTimestamp() {
            return timestamp_;
        }

        /**
         * <code>int64 timestamp = 3;</code>
         */
        public Builder setTimestamp(long value) {

            timestamp_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>int64 timestamp = 3;</code>
         */
        public Builder clearTimestamp() {

            timestamp_ = 0L;
            onChanged();
            return this;
        }

        /**
         * <code>int64 seatIndex = 4;</code>
         */
        public long getSeatIndex() {
            return seatIndex_;
        }

        /**
         * <code>int64 seatIndex = 4;</code>
         */
        public Builder setSeatIndex(long value) {

            seatIndex_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>int64 seatIndex = 4;</code>
         */
        public Builder clearSeatIndex() {

            seatIndex_ = 0L;
            onChanged();
            return this;
        }

        /**
         * <code>SeatStatus seatStatus = 5;</code>
         */
        public int getSeatStatusValue() {
            return seatStatus_;
        }

        /**
         * <code>SeatStatus seatStatus = 5;</code>
         */
        public Builder setSeatStatusValue(int value) {
            // Accepts any int, including numbers SeatStatus does not define. These are kept as
            // they are and reported as UNRECOGNIZED by getSeatStatus.
            seatStatus_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>SeatStatus seatStatus = 5;</code>
         */
        public SeatStatus getSeatStatus() {
            // valueOf returns null for numbers outside the enum, and those are mapped to
            // UNRECOGNIZED so callers never receive null.
            SeatStatus result = SeatStatus.valueOf(seatStatus_);
            return result == null ? SeatStatus.UNRECOGNIZED : result;
        }

        /**
         * <code>SeatStatus seatStatus = 5;</code>
         */
        public Builder setSeatStatus(SeatStatus value) {
            if (value == null) {
                throw new NullPointerException();
            }

            seatStatus_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * <code>SeatStatus seatStatus = 5;</code>
         */
        public Builder clearSeatStatus() {

            // Resets the raw number to 0, the same default the constructors and clear use.
            seatStatus_ = 0;
            onChanged();
            return this;
        }

        /**
         * <code>string anchorId = 6;</code>
         */
        public String getAnchorId() {
            // Same lazy String/ByteString caching as getStreamId, applied to anchorId.
            Object ref = anchorId_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                anchorId_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string anchorId = 6;</code>
         */
        public ByteString
        getAnchorIdBytes() {
            Object ref = anchorId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                anchorId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string anchorId = 6;</code>
         */
        public Builder setAnchorId(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            anchorId_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string anchorId = 6;</code>
         */
        public Builder clearAnchorId() {

            anchorId_ = getDefaultInstance().getAnchorId();
            onChanged();
            return this;
        }

        /**
         * <code>string anchorId = 6;</code>
         */
        public Builder setAnchorIdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            anchorId_ = value;
            onChanged();
            return this;
        }

        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Delegates to the proto3 variant of the base setter, which replaces the builder's
            // unknown fields entirely.
            return super.setUnknownFieldsProto3(unknownFields);
        }

        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        /**
         * No field of this message is checked, so a builder is always buildable.
         */
        public final boolean isInitialized() {
            return true;
        }
    }

    /**
     * Reflection-based accessors such as setField and getField resolve field names through this
     * table. It is set up on first use for this class and its Builder.
     */
    public FieldAccessorTable
    internalGetFieldAccessorTable() {
        return AnchorHandleJoinOuterClass.anchorControlSeatReqFieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        AnchorControlSeatReq.class, Builder.class);
    }

    /**
     * <code>string streamId = 1;</code>
     */
    public String getStreamId() {
        // Same caching as the builder getter, but the field is volatile, so a String cached by one
        // thread is seen by later readers on other threads.
        Object ref = streamId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            streamId_ = s;
            return s;
        }
    }

    /**
     * <code>string streamId = 1;</code>
     */
    public ByteString
    getStreamIdBytes() {
        // Converting here stores the ByteString back, so writeTo and getSerializedSize can reuse
        // the encoded bytes instead of encoding the string on every call.
        Object ref = streamId_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            streamId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * <code>string roomId = 2;</code>
     */
    public String getRoomId() {
        Object ref = roomId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            roomId_ = s;
            return s;
        }
    }

    /**
     * <code>string roomId = 2;</code>
     */
    public ByteString
    getRoomIdBytes() {
        Object ref = roomId_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            roomId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * <code>int64 timestamp = 3;</code>
     */
    public long getTimestamp() {
        return timestamp_;
    }

    /**
     * <code>int64 seatIndex = 4;</code>
     */
    public long getSeatIndex() {
        return seatIndex_;
    }

    /**
     * <code>SeatStatus seatStatus = 5;</code>
     */
    public int getSeatStatusValue() {
        return seatStatus_;
    }

    /**
     * <code>SeatStatus seatStatus = 5;</code>
     */
    public SeatStatus getSeatStatus() {
        // Maps the raw number through SeatStatus.valueOf and turns a null result into
        // UNRECOGNIZED, matching the builder's getSeatStatus.
        SeatStatus result = SeatStatus.valueOf(seatStatus_);
        return result == null ? SeatStatus.UNRECOGNIZED : result;
    }

    /**
     * <code>string anchorId = 6;</code>
     */
    public String getAnchorId() {
        Object ref = anchorId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            anchorId_ = s;
            return s;
        }
    }

    /**
     * <code>string anchorId = 6;</code>
     */
    public ByteString
    getAnchorIdBytes() {
        Object ref = anchorId_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            anchorId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * The result is cached as 1 on the first call and no field is checked, so every instance
     * reports initialized.
     */
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes fields in ascending field-number order and skips each one that holds its default
     * value, so an all-default message writes only its unknown fields, which may be none.
     */
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Calling the bytes getter both tests for emptiness and caches the encoded ByteString,
        // which writeString then writes without encoding again.
        if (!getStreamIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 1, streamId_);
        }
        if (!getRoomIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 2, roomId_);
        }
        if (timestamp_ != 0L) {
            output.writeInt64(3, timestamp_);
        }
        if (seatIndex_ != 0L) {
            output.writeInt64(4, seatIndex_);
        }
        // The status is left out only when it equals the SEAT_STATUS_UNKNOWN number. Unrecognized
        // numbers are still written.
        if (seatStatus_ != SeatStatus.SEAT_STATUS_UNKNOWN.getNumber()) {
            output.writeEnum(5, seatStatus_);
        }
        if (!getAnchorIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 6, anchorId_);
        }
        // Unknown fields kept from parsing are written last, so a parse-then-write round trip
        // keeps data this class does not recognize.
        unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
        // memoizedSize starts at -1 in the base class. Once computed, the size is returned
        // directly, which holds because the message cannot change after it is built.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        // Each condition must match the one in writeTo. Otherwise the cached size and the bytes
        // actually written would differ, and length-delimited output would be corrupted.
        if (!getStreamIdBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(1, streamId_);
        }
        if (!getRoomIdBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(2, roomId_);
        }
        if (timestamp_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(3, timestamp_);
        }
        if (seatIndex_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(4, seatIndex_);
        }
        if (seatStatus_ != SeatStatus.SEAT_STATUS_UNKNOWN.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(5, seatStatus_);
        }
        if (!getAnchorIdBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(6, anchorId_);
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // Equality is by field value: text fields through their decoded Strings, numbers directly,
        // and then unknown fields.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AnchorControlSeatReq)) {
            // A different message type falls back to the base-class comparison instead of simply
            // returning false.
            return super.equals(obj);
        }
        AnchorControlSeatReq other = (AnchorControlSeatReq) obj;

        boolean result = true;
        result = result && getStreamId()
                .equals(other.getStreamId());
        result = result && getRoomId()
                .equals(other.getRoomId());
        result = result && (getTimestamp()
                == other.getTimestamp());
        result = result && (getSeatIndex()
                == other.getSeatIndex());
        // The raw numbers are compared, so two unrecognized statuses are equal only when their
        // numbers match.
        result = result && seatStatus_ == other.seatStatus_;
        result = result && getAnchorId()
                .equals(other.getAnchorId());
        result = result && unknownFields.equals(other.unknownFields);
        return result;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override
    public int hashCode() {
        // A cached value of 0 counts as "not computed", so a message whose hash actually comes out
        // as 0 is rehashed on every call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Mixes in the descriptor, then each field number followed by its value, so equal values
        // in different fields change the hash differently. Internal.hashLong folds each 64-bit
        // long into an int.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + 1;
        hash = (53 * hash) + getStreamId().hashCode();
        hash = (37 * hash) + 2;
        hash = (53 * hash) + getRoomId().hashCode();
        hash = (37 * hash) + 3;
        hash = (53 * hash) + Internal.hashLong(
                getTimestamp());
        hash = (37 * hash) + 4;
        hash = (53 * hash) + Internal.hashLong(
                getSeatIndex());
        hash = (37 * hash) + 5;
        hash = (53 * hash) + seatStatus_;
        hash = (37 * hash) + 6;
        hash = (53 * hash) + getAnchorId().hashCode();
        // Unknown fields take part as well, which keeps hashCode consistent with equals, since
        // equals also compares them.
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Lets generic code that has only a message instance parse more messages of the same type.
     */
    public Parser<AnchorControlSeatReq> getParserForType() {
        return PARSER;
    }

    public AnchorControlSeatReq getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
