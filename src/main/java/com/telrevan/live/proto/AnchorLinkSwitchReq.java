/*
 * Defines a read-only protobuf message with three identifier strings (stream, room, anchor), two
 * link flags, an int64 timestamp and a preferRtc string, plus a mutable Builder for it. Incoming
 * bytes reach the static parseFrom methods, which hand them to the shared PARSER; its parsing
 * constructor reads tags straight into the fields. writeTo and getSerializedSize emit only the
 * fields that differ from their defaults, in field-number order, followed by any unknown fields.
 * The Builder gathers values through setters or mergeFrom, and buildPartial copies them into a new
 * message. String fields are held as either a String or a ByteString and are converted lazily on
 * first access, with the result cached.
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
 * Field numbers 1 to 7 are streamId, roomId, anchorId, acceptLink, timestamp, joinLink and
 * preferRtc, as fixed by the tags in the parsing constructor and writeTo; getDescriptor supplies
 * the matching schema from AnchorHandleJoinOuterClass.
 */
public final class AnchorLinkSwitchReq extends GeneratedMessageV3 implements AnchorLinkSwitchReqOrBuilder {
    /**
     * Shared instance with every field at its default (empty strings, false, 0);
     * getDefaultInstance, newBuilder and the Builder's string clear methods rely on it, and
     * Builder.mergeFrom treats it by identity as having nothing to merge.
     */
    private static final AnchorLinkSwitchReq DEFAULT_INSTANCE = new AnchorLinkSwitchReq();
    /**
     * Single stateless parser used by every static parseFrom overload and by Builder.mergeFrom;
     * parsePartialFrom just runs the stream constructor, so no required-field check happens here.
     */
    private static final Parser<AnchorLinkSwitchReq> PARSER = new AbstractParser<AnchorLinkSwitchReq>() {
        @Override
        public AnchorLinkSwitchReq parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new AnchorLinkSwitchReq(input, extensionRegistry);
        }
    };
    private boolean acceptLink_;
    /**
     * String-valued fields hold either a String or a UTF-8 ByteString; the getters swap in
     * whichever form was last requested, and volatile makes the swapped reference visible to other
     * threads reading the same message.
     */
    private volatile Object anchorId_;
    private boolean joinLink_;
    /**
     * Cache for isInitialized: -1 means not yet computed, 1 means initialized.
     */
    private byte memoizedIsInitialized;
    private volatile Object preferRtc_;
    private volatile Object roomId_;
    private volatile Object streamId_;
    private long timestamp_;

    /**
     * Used by buildPartial, which then copies each field into the new instance directly, so this
     * constructor only resets the initialization cache.
     */
    private AnchorLinkSwitchReq(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
    }

    /**
     * The byte[], ByteString and ByteBuffer overloads call the parser directly and report
     * malformed input as InvalidProtocolBufferException.
     */
    public static AnchorLinkSwitchReq parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static AnchorLinkSwitchReq parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static AnchorLinkSwitchReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static AnchorLinkSwitchReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Stream overloads go through parseWithIOException, which rethrows an underlying I/O failure
     * as a plain IOException instead of leaving it wrapped.
     */
    public static AnchorLinkSwitchReq parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static AnchorLinkSwitchReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static AnchorLinkSwitchReq parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static AnchorLinkSwitchReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static AnchorLinkSwitchReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static AnchorLinkSwitchReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static Parser<AnchorLinkSwitchReq> parser() {
        return PARSER;
    }

    public static AnchorLinkSwitchReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return AnchorHandleJoinOuterClass.w;
    }

    /**
     * Starts from the default instance, whose toBuilder returns an empty Builder without any
     * merge.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies only the prototype's non-default fields and its unknown fields, following the rules
     * of Builder.mergeFrom.
     */
    public static Builder newBuilder(AnchorLinkSwitchReq prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * be read one after another from the same stream.
     */
    public static AnchorLinkSwitchReq parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static AnchorLinkSwitchReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public AnchorLinkSwitchReq getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Parser<AnchorLinkSwitchReq> getParserForType() {
        return PARSER;
    }

    /**
     * Any other object goes to the superclass comparison; two instances of this type are equal
     * only if all seven fields match and their unknown fields match too.
     */
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof AnchorLinkSwitchReq)) {
            return super.equals(obj);
        } else {
            AnchorLinkSwitchReq other = (AnchorLinkSwitchReq)obj;
            boolean fieldsEqual;
            // String fields are compared through their String getters, so a value held as a
            // ByteString in one message and as a String in the other still compares equal; the
            // comparison also caches the decoded String as a side effect.
            if (this.getStreamId().equals(other.getStreamId()) && this.getRoomId().equals(other.getRoomId()) && this.getAnchorId().equals(other.getAnchorId()) && this.getAcceptLink() == other.getAcceptLink() && this.getTimestamp() == other.getTimestamp() && this.getJoinLink() == other.getJoinLink() && this.getPreferRtc().equals(other.getPreferRtc())) {
                fieldsEqual = true;
            } else {
                fieldsEqual = false;
            }

            return fieldsEqual && this.unknownFields.equals(other.unknownFields);
        }
    }

    public boolean getAcceptLink() {
        return this.acceptLink_;
    }

    /**
     * Returns the text form; if the field holds bytes from parsing, they are decoded as UTF-8 once
     * and the String is stored so later calls skip the decode.
     */
    public String getAnchorId() {
        Object ref = this.anchorId_;
        if (ref instanceof String) {
            return (String)ref;
        } else {
            ByteString bytes = (ByteString)ref;
            String value = bytes.toStringUtf8();
            this.anchorId_ = value;
            return value;
        }
    }

    /**
     * Reverse of getAnchorId: encodes a held String to UTF-8 and caches the ByteString, which lets
     * writeTo and getSerializedSize reuse the encoded bytes instead of encoding the string each
     * time.
     */
    public ByteString getAnchorIdBytes() {
        Object ref = this.anchorId_;
        if (ref instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String)ref);
            this.anchorId_ = bytes;
            return bytes;
        } else {
            return (ByteString)ref;
        }
    }

    public boolean getJoinLink() {
        return this.joinLink_;
    }

    /**
     * Same lazy String/ByteString swap as getAnchorId, applied to preferRtc_.
     */
    public String getPreferRtc() {
        Object ref = this.preferRtc_;
        if (ref instanceof String) {
            return (String)ref;
        } else {
            ByteString bytes = (ByteString)ref;
            String value = bytes.toStringUtf8();
            this.preferRtc_ = value;
            return value;
        }
    }

    public ByteString getPreferRtcBytes() {
        Object ref = this.preferRtc_;
        if (ref instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String)ref);
            this.preferRtc_ = bytes;
            return bytes;
        } else {
            return (ByteString)ref;
        }
    }

    /**
     * Same lazy String/ByteString swap as getAnchorId, applied to roomId_.
     */
    public String getRoomId() {
        Object ref = this.roomId_;
        if (ref instanceof String) {
            return (String)ref;
        } else {
            ByteString bytes = (ByteString)ref;
            String value = bytes.toStringUtf8();
            this.roomId_ = value;
            return value;
        }
    }

    public ByteString getRoomIdBytes() {
        Object ref = this.roomId_;
        if (ref instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String)ref);
            this.roomId_ = bytes;
            return bytes;
        } else {
            return (ByteString)ref;
        }
    }

    /**
     * Byte size of the encoded message, computed once and cached in memoizedSize (-1 means not yet
     * known); the fields do not change after construction, so the cached value stays valid.
     */
    public int getSerializedSize() {
        int memoized = this.memoizedSize;
        if (memoized != -1) {
            return memoized;
        } else {
            int size;
            // A field at its default is left out, as in writeTo. Example: a streamId of "ab" adds
            // 1 tag byte, 1 length byte and 2 content bytes, 4 in total; an empty streamId adds
            // nothing.
            if (!this.getStreamIdBytes().isEmpty()) {
                size = 0 + GeneratedMessageV3.computeStringSize(1, this.streamId_);
            } else {
                size = 0;
            }

            int sum;
            if (!this.getRoomIdBytes().isEmpty()) {
                sum = size + GeneratedMessageV3.computeStringSize(2, this.roomId_);
            } else {
                sum = size;
            }

            size = sum;
            if (!this.getAnchorIdBytes().isEmpty()) {
                size = sum + GeneratedMessageV3.computeStringSize(3, this.anchorId_);
            }

            sum = size;
            // A true bool costs 2 bytes (tag plus a one-byte value); false is omitted entirely.
            if (this.acceptLink_) {
                sum = size + CodedOutputStream.computeBoolSize(4, this.acceptLink_);
            }

            size = sum;
            // int64 is written as a varint, so a small positive timestamp takes only a few bytes,
            // while any negative one takes 10 bytes, or 11 with the tag.
            if (this.timestamp_ != 0L) {
                size = sum + CodedOutputStream.computeInt64Size(5, this.timestamp_);
            }

            sum = size;
            if (this.joinLink_) {
                sum = size + CodedOutputStream.computeBoolSize(6, this.joinLink_);
            }

            size = sum;
            if (!this.getPreferRtcBytes().isEmpty()) {
                size = sum + GeneratedMessageV3.computeStringSize(7, this.preferRtc_);
            }

            // Unknown fields kept from parsing are counted too, because writeTo writes them out
            // again after the known fields.
            memoized = size + this.unknownFields.getSerializedSize();
            this.memoizedSize = memoized;
            return memoized;
        }
    }

    public long getTimestamp() {
        return this.timestamp_;
    }

    public String getStreamId() {
        Object ref = this.streamId_;
        if (ref instanceof String) {
            return (String)ref;
        } else {
            ByteString bytes = (ByteString)ref;
            String value = bytes.toStringUtf8();
            this.streamId_ = value;
            return value;
        }
    }

    public ByteString getStreamIdBytes() {
        Object ref = this.streamId_;
        if (ref instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String)ref);
            this.streamId_ = bytes;
            return bytes;
        } else {
            return (ByteString)ref;
        }
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Cached in memoizedHashCode, where 0 means not yet computed; a hash that really comes out as
     * 0 is therefore recomputed on every call, but it still gives the same value.
     */
    public int hashCode() {
        int hash = this.memoizedHashCode;
        if (hash != 0) {
            return hash;
        } else {
            int seed = 779 + getDescriptor().hashCode();
            // Each field is mixed in as (h * 37 + fieldNumber) * 53 + valueHash, in field order 1
            // to 7, and the unknown fields close the chain with * 29; using the String getters
            // keeps the result consistent with equals whichever form a string is held in.
            hash = (((((((((((((((seed * 37 + 1) * 53 + this.getStreamId().hashCode()) * 37 + 2) * 53 + this.getRoomId().hashCode()) * 37 + 3) * 53 + this.getAnchorId().hashCode()) * 37 + 4) * 53 + Internal.hashBoolean(this.getAcceptLink())) * 37 + 5) * 53 + Internal.hashLong(this.getTimestamp())) * 37 + 6) * 53 + Internal.hashBoolean(this.getJoinLink())) * 37 + 7) * 53 + this.getPreferRtc().hashCode()) * 29 + this.unknownFields.hashCode());
            this.memoizedHashCode = hash;
            return hash;
        }
    }

    /**
     * Reflective field access for this class and its Builder, set up through
     * ensureFieldAccessorsInitialized.
     */
    public FieldAccessorTable internalGetFieldAccessorTable() {
        return AnchorHandleJoinOuterClass.x.ensureFieldAccessorsInitialized(AnchorLinkSwitchReq.class, Builder.class);
    }

    /**
     * No field is required, so the first call stores 1 and returns true, and later calls return
     * true from the cache.
     */
    public final boolean isInitialized() {
        byte initialized = this.memoizedIsInitialized;
        if (initialized == 1) {
            return true;
        } else if (initialized == 0) {
            return false;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new Builder(parent);
    }

    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Skips the merge for the default instance, since merging it would change nothing.
     */
    public Builder toBuilder() {
        return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
    }

    /**
     * Writes fields in ascending field-number order and skips any field at its default, so an
     * all-default message writes only its unknown fields; the getXBytes checks also cache each
     * string as a ByteString before it is written.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!this.getStreamIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 1, this.streamId_);
        }

        if (!this.getRoomIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 2, this.roomId_);
        }

        if (!this.getAnchorIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 3, this.anchorId_);
        }

        // Bools are written only when true, as tag 32 (field 4, varint) followed by the byte 1.
        boolean flag = this.acceptLink_;
        if (flag) {
            output.writeBool(4, flag);
        }

        long timestamp = this.timestamp_;
        if (timestamp != 0L) {
            output.writeInt64(5, timestamp);
        }

        flag = this.joinLink_;
        if (flag) {
            output.writeBool(6, flag);
        }

        if (!this.getPreferRtcBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 7, this.preferRtc_);
        }

        // Unknown fields go last, so data for field numbers this class does not recognise survives
        // re-encoding.
        this.unknownFields.writeTo(output);
    }

    /**
     * Every field starts at its proto3 default; the parsing constructor calls this first, so
     * fields missing from the input keep these values.
     */
    private AnchorLinkSwitchReq() {
        this.memoizedIsInitialized = -1;
        this.streamId_ = "";
        this.roomId_ = "";
        this.anchorId_ = "";
        this.acceptLink_ = false;
        this.timestamp_ = 0L;
        this.joinLink_ = false;
        this.preferRtc_ = "";
    }

    /**
     * Reads tag/value pairs until the end of input; a field that appears twice keeps its last
     * value, because each case simply overwrites it.
     */
    private AnchorLinkSwitchReq(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        // A null registry is rejected before any bytes are read.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        } else {
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;

            try {
                while(!done) {
                    // A tag is (fieldNumber << 3) | wireType; for example 10 = 1 << 3 | 2 is field
                    // 1 as length-delimited, and 40 = 5 << 3 | 0 is field 5 as a varint. readTag
                    // returns 0 at the end of input.
                    int tag = input.readTag();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 10) {
                        // readStringRequireUtf8 rejects bytes that are not valid UTF-8, so the
                        // stored String can be used without further checks.
                        this.streamId_ = input.readStringRequireUtf8();
                    } else if (tag == 18) {
                        this.roomId_ = input.readStringRequireUtf8();
                    } else if (tag == 26) {
                        this.anchorId_ = input.readStringRequireUtf8();
                    } else if (tag == 32) {
                        this.acceptLink_ = input.readBool();
                    } else if (tag == 40) {
                        this.timestamp_ = input.readInt64();
                    } else if (tag == 48) {
                        this.joinLink_ = input.readBool();
                    } else if (tag == 58) {
                        this.preferRtc_ = input.readStringRequireUtf8();
                    } else if (!this.parseUnknownFieldProto3(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                        done = true;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partly filled message is attached to the exception, so callers such as
                // Builder.mergeFrom can still recover the fields read so far.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Plain I/O errors are wrapped the same way, so callers deal with a single
                // exception type.
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure alike, so an unfinished message attached to an
                // exception also carries the unknown fields read before the failure.
                this.unknownFields = unknownFieldsBuilder.build();
                this.makeExtensionsImmutable();
            }
        }
    }

    /**
     * Mutable counterpart of the message: setters and mergeFrom change the fields and call
     * onChanged, and buildPartial copies the current values into a new message.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements AnchorLinkSwitchReqOrBuilder {
        private boolean acceptLink_;
        /**
         * As in the message, string fields hold a String or a ByteString and are converted lazily
         * by the getters; here they are not volatile.
         */
        private Object anchorId_;
        private boolean joinLink_;
        private Object preferRtc_;
        private Object roomId_;
        private Object streamId_;
        private long timestamp_;

        public static final Descriptors.Descriptor getDescriptor() {
            return AnchorHandleJoinOuterClass.w;
        }

        /**
         * Bools and the timestamp start at Java defaults (false and 0), so only the string fields
         * need to be set to empty.
         */
        private Builder() {
            this.streamId_ = "";
            this.roomId_ = "";
            this.anchorId_ = "";
            this.preferRtc_ = "";
            this.maybeForceBuilderInitialization();
        }

        /**
         * Builder attached to a parent, which onChanged notifies whenever this builder is
         * modified.
         */
        private Builder(BuilderParent parent) {
            super(parent);
            this.streamId_ = "";
            this.roomId_ = "";
            this.anchorId_ = "";
            this.preferRtc_ = "";
            this.maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (AnchorLinkSwitchReq.alwaysUseFieldBuilders) {
                ;
            }

        }

        /**
         * Resets every field to its default, together with the state the superclass holds, and
         * returns this for chaining.
         */
        public Builder clear() {
            super.clear();
            this.streamId_ = "";
            this.roomId_ = "";
            this.anchorId_ = "";
            this.acceptLink_ = false;
            this.timestamp_ = 0L;
            this.joinLink_ = false;
            this.preferRtc_ = "";
            return this;
        }

        /**
         * A freshly built message always reports itself initialized, so in practice build behaves
         * like buildPartial.
         */
        public AnchorLinkSwitchReq build() {
            AnchorLinkSwitchReq result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Copies the raw references, so each string keeps whichever form (String or ByteString)
         * the builder last held; the builder stays usable, and later changes to it do not affect
         * the message already built.
         */
        public AnchorLinkSwitchReq buildPartial() {
            AnchorLinkSwitchReq result = new AnchorLinkSwitchReq(this);
            result.streamId_ = this.streamId_;
            result.roomId_ = this.roomId_;
            result.anchorId_ = this.anchorId_;
            result.acceptLink_ = this.acceptLink_;
            result.timestamp_ = this.timestamp_;
            result.joinLink_ = this.joinLink_;
            result.preferRtc_ = this.preferRtc_;
            onBuilt();
            return result;
        }

        public Builder clearAcceptLink() {
            this.acceptLink_ = false;
            this.onChanged();
            return this;
        }

        /**
         * Resets to the default instance's value, which is the empty string.
         */
        public Builder clearAnchorId() {
            this.anchorId_ = AnchorLinkSwitchReq.getDefaultInstance().getAnchorId();
            this.onChanged();
            return this;
        }

        public Builder clearJoinLink() {
            this.joinLink_ = false;
            this.onChanged();
            return this;
        }

        public Builder clearPreferRtc() {
            this.preferRtc_ = AnchorLinkSwitchReq.getDefaultInstance().getPreferRtc();
            this.onChanged();
            return this;
        }

        public Builder clearRoomId() {
            this.roomId_ = AnchorLinkSwitchReq.getDefaultInstance().getRoomId();
            this.onChanged();
            return this;
        }

        public Builder clearStreamId() {
            this.streamId_ = AnchorLinkSwitchReq.getDefaultInstance().getStreamId();
            this.onChanged();
            return this;
        }

        public Builder clearTimestamp() {
            this.timestamp_ = 0L;
            this.onChanged();
            return this;
        }

        public Builder clone() {
            return super.clone();
        }

        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        public Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        public boolean getAcceptLink() {
            return this.acceptLink_;
        }

        /**
         * Same lazy conversion as the message getter: bytes from setAnchorIdBytes or from a merge
         * are decoded once and the String is cached.
         */
        public String getAnchorId() {
            Object ref = this.anchorId_;
            if (!(ref instanceof String)) {
                ByteString bytes = (ByteString)ref;
                String value = bytes.toStringUtf8();
                this.anchorId_ = value;
                return value;
            } else {
                return (String)ref;
            }
        }

        public ByteString getAnchorIdBytes() {
            Object ref = this.anchorId_;
            if (ref instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String)ref);
                this.anchorId_ = bytes;
                return bytes;
            } else {
                return (ByteString)ref;
            }
        }

        public boolean getJoinLink() {
            return this.joinLink_;
        }

        public AnchorLinkSwitchReq getDefaultInstanceForType() {
            return AnchorLinkSwitchReq.getDefaultInstance();
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return AnchorHandleJoinOuterClass.w;
        }

        public String getPreferRtc() {
            Object ref = this.preferRtc_;
            if (!(ref instanceof String)) {
                ByteString bytes = (ByteString)ref;
                String value = bytes.toStringUtf8();
                this.preferRtc_ = value;
                return value;
            } else {
                return (String)ref;
            }
        }

        public ByteString getPreferRtcBytes() {
            Object ref = this.preferRtc_;
            if (ref instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String)ref);
                this.preferRtc_ = bytes;
                return bytes;
            } else {
                return (ByteString)ref;
            }
        }

        public String getRoomId() {
            Object ref = this.roomId_;
            if (!(ref instanceof String)) {
                ByteString bytes = (ByteString)ref;
                String value = bytes.toStringUtf8();
                this.roomId_ = value;
                return value;
            } else {
                return (String)ref;
            }
        }

        public ByteString getRoomIdBytes() {
            Object ref = this.roomId_;
            if (ref instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String)ref);
                this.roomId_ = bytes;
                return bytes;
            } else {
                return (ByteString)ref;
            }
        }

        public String getStreamId() {
            Object ref = this.streamId_;
            if (!(ref instanceof String)) {
                ByteString bytes = (ByteString)ref;
                String value = bytes.toStringUtf8();
                this.streamId_ = value;
                return value;
            } else {
                return (String)ref;
            }
        }

        public ByteString getStreamIdBytes() {
            Object ref = this.streamId_;
            if (ref instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String)ref);
                this.streamId_ = bytes;
                return bytes;
            } else {
                return (ByteString)ref;
            }
        }

        public long getTimestamp() {
            return this.timestamp_;
        }

        public FieldAccessorTable internalGetFieldAccessorTable() {
            return AnchorHandleJoinOuterClass.x.ensureFieldAccessorsInitialized(AnchorLinkSwitchReq.class, Builder.class);
        }

        public final boolean isInitialized() {
            return true;
        }

        /**
         * Parses one whole message from the stream and merges it into this builder; if parsing
         * fails, the finally block still merges the partial result, and the cause is rethrown, as
         * an IOException when it came from I/O.
         */
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            AnchorLinkSwitchReq unfinished = null;

            AnchorLinkSwitchReq parsed;
            try {
                parsed = (AnchorLinkSwitchReq)AnchorLinkSwitchReq.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // keep whatever was read before the failure
                unfinished = (AnchorLinkSwitchReq)e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (unfinished != null) {
                    this.mergeFrom(unfinished);
                }

            }

            // Reached only on success, since the catch always rethrows; merging goes through
            // mergeFrom(AnchorLinkSwitchReq), so only the non-default parsed fields overwrite
            // current ones.
            if (parsed != null) {
                this.mergeFrom(parsed);
            }

            return this;
        }

        /**
         * A message of any other type falls back to the reflective merge in the superclass.
         */
        public Builder mergeFrom(Message other) {
            if (other instanceof AnchorLinkSwitchReq) {
                return this.mergeFrom((AnchorLinkSwitchReq)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * A field is overwritten only when the other message holds a non-default value, so merging
         * can never clear a field. Example: a builder with roomId "r1" and timestamp 7 that merges
         * a message with roomId "" and timestamp 9 keeps "r1" and sets timestamp to 9.
         */
        public Builder mergeFrom(AnchorLinkSwitchReq other) {
            if (other == AnchorLinkSwitchReq.getDefaultInstance()) {
                return this;
            } else {
                if (!other.getStreamId().isEmpty()) {
                    // The raw reference is shared, keeping whichever String or ByteString form the
                    // other message currently holds.
                    this.streamId_ = other.streamId_;
                    this.onChanged();
                }

                if (!other.getRoomId().isEmpty()) {
                    this.roomId_ = other.roomId_;
                    this.onChanged();
                }

                if (!other.getAnchorId().isEmpty()) {
                    this.anchorId_ = other.anchorId_;
                    this.onChanged();
                }

                // Bools merge only when true, so a true flag here survives merging a message whose
                // flag is false.
                if (other.getAcceptLink()) {
                    this.setAcceptLink(other.getAcceptLink());
                }

                if (other.getTimestamp() != 0L) {
                    this.setTimestamp(other.getTimestamp());
                }

                if (other.getJoinLink()) {
                    this.setJoinLink(other.getJoinLink());
                }

                if (!other.getPreferRtc().isEmpty()) {
                    this.preferRtc_ = other.preferRtc_;
                    this.onChanged();
                }

                // Unknown fields are combined with this builder's own rather than replacing them.
                this.mergeUnknownFields(other.unknownFields);
                this.onChanged();
                return this;
            }
        }

        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFieldsProto3(unknownFields);
        }

        /**
         * Setting false is the same as clearAcceptLink, because false is the default and is not
         * encoded.
         */
        public Builder setAcceptLink(boolean value) {
            this.acceptLink_ = value;
            this.onChanged();
            return this;
        }

        /**
         * null is rejected; an empty string is accepted and means the field is left out when the
         * message is encoded.
         */
        public Builder setAnchorId(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.anchorId_ = value;
                this.onChanged();
                return this;
            }
        }

        /**
         * The bytes are checked to be valid UTF-8 before being stored, so the String getter can
         * decode them later.
         */
        public Builder setAnchorIdBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                AnchorLinkSwitchReq.checkByteStringIsUtf8(value);
                this.anchorId_ = value;
                this.onChanged();
                return this;
            }
        }

        public Builder setJoinLink(boolean value) {
            this.joinLink_ = value;
            this.onChanged();
            return this;
        }

        public Builder setPreferRtc(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.preferRtc_ = value;
                this.onChanged();
                return this;
            }
        }

        public Builder setPreferRtcBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                AnchorLinkSwitchReq.checkByteStringIsUtf8(value);
                this.preferRtc_ = value;
                this.onChanged();
                return this;
            }
        }

        public Builder setRoomId(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.roomId_ = value;
                this.onChanged();
                return this;
            }
        }

        public Builder setRoomIdBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                AnchorLinkSwitchReq.checkByteStringIsUtf8(value);
                this.roomId_ = value;
                this.onChanged();
                return this;
            }
        }

        public Builder setStreamId(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.streamId_ = value;
                this.onChanged();
                return this;
            }
        }

        public Builder setStreamIdBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                AnchorLinkSwitchReq.checkByteStringIsUtf8(value);
                this.streamId_ = value;
                this.onChanged();
                return this;
            }
        }

        /**
         * Any long is accepted; 0 is the default and is not written on encoding.
         */
        public Builder setTimestamp(long value) {
            this.timestamp_ = value;
            this.onChanged();
            return this;
        }
    }
}
