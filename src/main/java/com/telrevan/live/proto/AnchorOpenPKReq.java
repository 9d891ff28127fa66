/*
 * Holds a request with a stream id, room id, 64-bit timestamp, nested User and anchor id, and
 * converts it to and from the protobuf wire format. Bytes enter through the static parseFrom
 * methods or PARSER, which run the private stream constructor; it reads tagged fields until tag 0.
 * Bytes leave through writeTo and getSerializedSize, which skip fields still at their default.
 * Messages are made only through the nested Builder, whose buildPartial copies its fields into a
 * new message, while toBuilder merges a message into a fresh builder. Both classes keep each
 * string as either a String or a ByteString and swap the cached form on demand, and field
 * descriptors come from AnchorHandleJoinOuterClass.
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
import com.lenovo.anyshare.AnchorHandleJoinOuterClass;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Immutable once built; equality and hashing cover all five fields plus any unknown fields kept
 * from parsing.
 */
public final class AnchorOpenPKReq extends GeneratedMessageV3 implements AnchorOpenPKReqOrBuilder {
    /**
     * Shared empty message: all strings empty, timestamp 0, no user. newBuilder and
     * getDefaultInstance start from it, and Builder.mergeFrom returns at once when handed this
     * exact instance.
     */
    private static final AnchorOpenPKReq DEFAULT_INSTANCE = new AnchorOpenPKReq();
    /**
     * Every parse goes through this one parser, including the static parseFrom overloads and
     * Builder.mergeFrom, and each one runs the stream constructor.
     */
    private static final Parser<AnchorOpenPKReq> PARSER = new AbstractParser<AnchorOpenPKReq>() {
        @Override
        public AnchorOpenPKReq parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new AnchorOpenPKReq(input, extensionRegistry);
        }
    };
    /**
     * Each string field holds either a String or a ByteString, and the getters store the converted
     * form, so the type can change between reads; volatile makes the swapped reference visible to
     * other threads.
     */
    private volatile Object anchorId_;
    /**
     * Cache for isInitialized: -1 means not computed yet, 1 means initialized, 0 means not
     * initialized.
     */
    private byte memoizedIsInitialized;
    private volatile Object roomId_;
    private volatile Object streamId_;
    private long timestamp_;
    /**
     * Null means the user field is absent; hasUser tests this, and getUser substitutes User's
     * default instance.
     */
    private User user_;

    /**
     * Used by Builder.buildPartial, which assigns every field right after this call.
     */
    private AnchorOpenPKReq(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
    }

    /**
     * Sets proto3 defaults; the parsing constructor runs this first, so fields absent from the
     * input keep these values.
     */
    private AnchorOpenPKReq() {
        this.memoizedIsInitialized = -1;
        this.streamId_ = "";
        this.roomId_ = "";
        this.timestamp_ = 0;
        this.anchorId_ = "";
    }

    /**
     * Holds fields with unrecognised tags kept from parsing; writeTo writes them back after the
     * known fields.
     */
    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Each tag packs field number and wire type as number*8+type: 10 is field 1, length-delimited
     * (1*8+2); 24 is field 3, varint (3*8+0); 42 is field 5 (5*8+2). A scalar field that appears
     * twice keeps its last value.
     */
    private AnchorOpenPKReq(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        // A null registry skips the loop and reaches the NullPointerException below.
        if (extensionRegistry != null) {
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            try {
                while (!done) {
                    int tag = input.readTag();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 10) {
                        this.streamId_ = input.readStringRequireUtf8();
                    } else if (tag == 18) {
                        this.roomId_ = input.readStringRequireUtf8();
                    } else if (tag == 24) {
                        this.timestamp_ = input.readInt64();
                    } else if (tag == 34) {
                        // If a user arrived earlier in the same input, the new one is merged onto
                        // it instead of replacing it, so split occurrences of field 4 combine.
                        User.Builder subBuilder = this.user_ != null ? this.user_.toBuilder() : null;
                        this.user_ = input.readMessage(User.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(this.user_);
                            this.user_ = subBuilder.buildPartial();
                        }
                    } else if (tag == 42) {
                        this.anchorId_ = input.readStringRequireUtf8();
                    } else if (!parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                        done = true;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message so callers such as Builder.mergeFrom can
                // still merge what was read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e2) {
                throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
            return;
        }
        throw new NullPointerException();
    }

    /**
     * Reflection and hashCode use this descriptor; Builder.getDescriptor returns the same one.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return AnchorHandleJoinOuterClass.DESCRIPTOR;
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // Reflective field access for this class and Builder shares one table, set up on first
        // use.
        return AnchorHandleJoinOuterClass.FIELD_ACCESSOR_TABLE.ensureFieldAccessorsInitialized(AnchorOpenPKReq.class, Builder.class);
    }

    /**
     * Decodes cached bytes once and stores the resulting String, so later calls skip the UTF-8
     * decode.
     */
    @Override
    public String getStreamId() {
        Object obj = this.streamId_;
        if (obj instanceof String) {
            return (String) obj;
        }
        String s = ((ByteString) obj).toStringUtf8();
        this.streamId_ = s;
        return s;
    }

    /**
     * Encodes and caches the bytes. writeTo and getSerializedSize call this, which leaves the
     * field in ByteString form after serialization.
     */
    @Override
    public ByteString getStreamIdBytes() {
        Object obj = this.streamId_;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString b = ByteString.copyFromUtf8((String) obj);
        this.streamId_ = b;
        return b;
    }

    /**
     * Same String/ByteString caching as getStreamId.
     */
    @Override
    public String getRoomId() {
        Object obj = this.roomId_;
        if (obj instanceof String) {
            return (String) obj;
        }
        String s = ((ByteString) obj).toStringUtf8();
        this.roomId_ = s;
        return s;
    }

    /**
     * Same caching as getStreamIdBytes.
     */
    @Override
    public ByteString getRoomIdBytes() {
        Object obj = this.roomId_;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString b = ByteString.copyFromUtf8((String) obj);
        this.roomId_ = b;
        return b;
    }

    @Override
    public long getTimestamp() {
        return this.timestamp_;
    }

    @Override
    public boolean hasUser() {
        return this.user_ != null;
    }

    /**
     * Never returns null: an absent user reads as User's default instance, so hasUser is the only
     * way to tell absent from empty.
     */
    @Override
    public User getUser() {
        User user = this.user_;
        return user == null ? User.getDefaultInstance() : user;
    }

    /**
     * A built message holds no nested builder, so the User itself serves as the read view.
     */
    @Override
    public UserOrBuilder getUserOrBuilder() {
        return getUser();
    }

    /**
     * Same String/ByteString caching as getStreamId.
     */
    @Override
    public String getAnchorId() {
        Object obj = this.anchorId_;
        if (obj instanceof String) {
            return (String) obj;
        }
        String s = ((ByteString) obj).toStringUtf8();
        this.anchorId_ = s;
        return s;
    }

    @Override
    public ByteString getAnchorIdBytes() {
        Object obj = this.anchorId_;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString b = ByteString.copyFromUtf8((String) obj);
        this.anchorId_ = b;
        return b;
    }

    /**
     * No field here is required, so the first call stores 1 and returns true; the 0 branch is
     * reached only if the cache already holds 0.
     */
    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes fields in number order 1 to 5, then unknown fields. Empty strings, timestamp 0 and an
     * absent user are left out, so a default message writes only its unknown fields, if any.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!getStreamIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 1, this.streamId_);
        }
        if (!getRoomIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 2, this.roomId_);
        }
        long j = this.timestamp_;
        if (j != 0) {
            output.writeInt64(3, j);
        }
        // A present user is written even when it equals User's default instance, unlike the scalar
        // fields, which are dropped at their default.
        if (this.user_ != null) {
            output.writeMessage(4, getUser());
        }
        if (!getAnchorIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 5, this.anchorId_);
        }
        this.unknownFields.writeTo(output);
    }

    /**
     * Applies the same skip rules as writeTo, so the size it reports matches the bytes written.
     * The result is cached in memoizedSize, where -1 means not computed; the cache stays valid
     * because the message does not change.
     */
    @Override
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        // Example: with only streamId "ab" set, the size is 1 tag byte + 1 length byte + 2 data
        // bytes = 4.
        int size2 = 0;
        if (!getStreamIdBytes().isEmpty()) {
            size2 = 0 + GeneratedMessageV3.computeStringSize(1, this.streamId_);
        }
        if (!getRoomIdBytes().isEmpty()) {
            size2 += GeneratedMessageV3.computeStringSize(2, this.roomId_);
        }
        long j = this.timestamp_;
        if (j != 0) {
            size2 += CodedOutputStream.computeInt64Size(3, j);
        }
        if (this.user_ != null) {
            size2 += CodedOutputStream.computeMessageSize(4, getUser());
        }
        if (!getAnchorIdBytes().isEmpty()) {
            size2 += GeneratedMessageV3.computeStringSize(5, this.anchorId_);
        }
        int size3 = size2 + this.unknownFields.getSerializedSize();
        this.memoizedSize = size3;
        return size3;
    }

    /**
     * Compares strings through their getters, so a String and a ByteString holding the same text
     * are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AnchorOpenPKReq)) {
            // Objects of any other type go to the superclass comparison instead of returning false
            // here.
            return super.equals(obj);
        }
        AnchorOpenPKReq other = (AnchorOpenPKReq) obj;
        // hasUser must match on both sides; the user values are compared only when both have one.
        boolean result = (((1 != 0 && getStreamId().equals(other.getStreamId())) && getRoomId().equals(other.getRoomId())) && getTimestamp() == other.getTimestamp()) && hasUser() == other.hasUser();
        if (hasUser()) {
            result = result && getUser().equals(other.getUser());
        }
        return (result && getAnchorId().equals(other.getAnchorId())) && this.unknownFields.equals(other.unknownFields);
    }

    /**
     * Seeds with the descriptor's hash, then for each present field multiplies by 37 and adds the
     * field number, multiplies by 53 and adds the value's hash. The result is cached in
     * memoizedHashCode, where 0 means not computed yet.
     */
    @Override
    public int hashCode() {
        int i = this.memoizedHashCode;
        if (i != 0) {
            return i;
        }
        int hash = ((((((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + getStreamId().hashCode()) * 37) + 2) * 53) + getRoomId().hashCode();
        int hash2 = ((((hash * 37) + 3) * 53) + Internal.hashLong(getTimestamp())) * 37;
        // The user adds to the hash only when present, in line with equals, which skips users when
        // both lack one.
        if (hasUser()) {
            hash2 = (((hash2 + 4) * 53) + getUser().hashCode()) * 37;
        }
        int hash3 = ((((hash2 + 5) * 53) + getAnchorId().hashCode()) * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = hash3;
        return hash3;
    }

    /**
     * Each parseFrom overload returns a complete message or throws; here the whole buffer is read
     * as one message.
     */
    public static AnchorOpenPKReq parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static AnchorOpenPKReq parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static AnchorOpenPKReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static AnchorOpenPKReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static AnchorOpenPKReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static AnchorOpenPKReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Reads the stream to its end as a single message; stream read failures surface as
     * IOException.
     */
    public static AnchorOpenPKReq parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static AnchorOpenPKReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix, then exactly that many bytes, so several messages can follow
     * one another in one stream.
     */
    public static AnchorOpenPKReq parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static AnchorOpenPKReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static AnchorOpenPKReq parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static AnchorOpenPKReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Returns an empty builder, since toBuilder on the default instance skips the merge.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Merges prototype into an empty builder; only its non-default fields are copied, and that
     * reproduces the same values.
     */
    public static Builder newBuilder(AnchorOpenPKReq prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        if (this == DEFAULT_INSTANCE) {
            return new Builder();
        }
        return new Builder().mergeFrom(this);
    }

    /**
     * Used when this message is edited as a field of a parent builder, so changes here are
     * reported to that parent.
     */
    @Override
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new Builder(parent);
    }

    public static AnchorOpenPKReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<AnchorOpenPKReq> parser() {
        return PARSER;
    }

    /**
     * Mutable counterpart of the message. The user value lives in user_ until getUserBuilder is
     * first called; from then on it lives in userBuilder_ and user_ is kept null. Every user
     * accessor checks which form is active.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements AnchorOpenPKReqOrBuilder {
        private Object anchorId_;
        private Object roomId_;
        private Object streamId_;
        private long timestamp_;
        private SingleFieldBuilderV3<User, User.Builder, UserOrBuilder> userBuilder_;
        private User user_;

        public static final Descriptors.Descriptor getDescriptor() {
            return AnchorHandleJoinOuterClass.DESCRIPTOR;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return AnchorHandleJoinOuterClass.FIELD_ACCESSOR_TABLE.ensureFieldAccessorsInitialized(AnchorOpenPKReq.class, Builder.class);
        }

        private Builder() {
            this.streamId_ = "";
            this.roomId_ = "";
            this.user_ = null;
            this.anchorId_ = "";
            maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.streamId_ = "";
            this.roomId_ = "";
            this.user_ = null;
            this.anchorId_ = "";
            maybeForceBuilderInitialization();
        }

        /**
         * Reads alwaysUseFieldBuilders without acting on it, so the nested user builder is created
         * only on demand by getUserFieldBuilder.
         */
        private void maybeForceBuilderInitialization() {
            boolean unused = AnchorOpenPKReq.alwaysUseFieldBuilders;
        }

        /**
         * Resets every field to its default and drops any nested user builder, so builders handed
         * out earlier by getUserBuilder no longer affect this one.
         */
        @Override
        public Builder clear() {
            super.clear();
            this.streamId_ = "";
            this.roomId_ = "";
            this.timestamp_ = 0;
            if (this.userBuilder_ == null) {
                this.user_ = null;
            } else {
                this.user_ = null;
                this.userBuilder_ = null;
            }
            this.anchorId_ = "";
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return AnchorHandleJoinOuterClass.DESCRIPTOR;
        }

        @Override
        public AnchorOpenPKReq getDefaultInstanceForType() {
            return AnchorOpenPKReq.getDefaultInstance();
        }

        /**
         * buildPartial yields a message whose isInitialized returns true, so the result is
         * returned rather than the exception thrown.
         */
        @Override
        public AnchorOpenPKReq build() {
            AnchorOpenPKReq result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw newUninitializedMessageException(result);
        }

        /**
         * Copies field references into a new message, and string fields keep whichever String or
         * ByteString form the builder holds. A nested user builder is built here, so the result is
         * a fixed User value.
         */
        @Override
        public AnchorOpenPKReq buildPartial() {
            AnchorOpenPKReq result = new AnchorOpenPKReq(this);
            result.streamId_ = this.streamId_;
            result.roomId_ = this.roomId_;
            result.timestamp_ = this.timestamp_;
            if (this.userBuilder_ == null) {
                result.user_ = this.user_;
            } else {
                result.user_ = this.userBuilder_.build();
            }
            result.anchorId_ = this.anchorId_;
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        @Override
        public Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        /**
         * Messages of this type take the typed path below; any other Message merges reflectively
         * through the superclass.
         */
        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof AnchorOpenPKReq) {
                return mergeFrom((AnchorOpenPKReq) other);
            }
            super.mergeFrom(other);
            return this;
        }

        /**
         * Follows proto3 merge rules: only non-empty strings, a nonzero timestamp and a present
         * user overwrite or merge. Example: merging a message with timestamp 0 into a builder
         * holding 5 keeps 5, so a merge cannot reset a field to its default; the clear methods do
         * that.
         */
        public Builder mergeFrom(AnchorOpenPKReq other) {
            if (other == AnchorOpenPKReq.getDefaultInstance()) {
                return this;
            }
            if (!other.getStreamId().isEmpty()) {
                // Copies the raw field rather than the getter result, keeping whichever form other
                // holds without converting it.
                this.streamId_ = other.streamId_;
                onChanged();
            }
            if (!other.getRoomId().isEmpty()) {
                this.roomId_ = other.roomId_;
                onChanged();
            }
            if (other.getTimestamp() != 0) {
                setTimestamp(other.getTimestamp());
            }
            if (other.hasUser()) {
                mergeUser(other.getUser());
            }
            if (!other.getAnchorId().isEmpty()) {
                this.anchorId_ = other.anchorId_;
                onChanged();
            }
            // Unknown fields from other are combined with any this builder already has.
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Parses into a temporary message and merges it in the finally block. On a parse error,
         * whatever was read before the failure is still merged into this builder before the
         * IOException is rethrown.
         */
        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            AnchorOpenPKReq parsedMessage = null;
            try {
                parsedMessage = AnchorOpenPKReq.PARSER.parsePartialFrom(input, extensionRegistry);
                return this;
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (AnchorOpenPKReq) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
        }

        @Override
        public String getStreamId() {
            Object obj = this.streamId_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String s = ((ByteString) obj).toStringUtf8();
            this.streamId_ = s;
            return s;
        }

        @Override
        public ByteString getStreamIdBytes() {
            Object obj = this.streamId_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString b = ByteString.copyFromUtf8((String) obj);
            this.streamId_ = b;
            return b;
        }

        /**
         * Null is rejected with NullPointerException. An empty string is accepted and counts as
         * unset, since writeTo skips it.
         */
        public Builder setStreamId(String value) {
            if (value != null) {
                this.streamId_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        /**
         * Resets to the default instance's value, the empty string.
         */
        public Builder clearStreamId() {
            this.streamId_ = AnchorOpenPKReq.getDefaultInstance().getStreamId();
            onChanged();
            return this;
        }

        /**
         * Rejects bytes that are not valid UTF-8 before storing them, the same check that
         * readStringRequireUtf8 applies when parsing.
         */
        public Builder setStreamIdBytes(ByteString value) {
            if (value != null) {
                AnchorOpenPKReq.checkByteStringIsUtf8(value);
                this.streamId_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        @Override
        public String getRoomId() {
            Object obj = this.roomId_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String s = ((ByteString) obj).toStringUtf8();
            this.roomId_ = s;
            return s;
        }

        @Override
        public ByteString getRoomIdBytes() {
            Object obj = this.roomId_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString b = ByteString.copyFromUtf8((String) obj);
            this.roomId_ = b;
            return b;
        }

        /**
         * Same null rule as setStreamId.
         */
        public Builder setRoomId(String value) {
            if (value != null) {
                this.roomId_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder clearRoomId() {
            this.roomId_ = AnchorOpenPKReq.getDefaultInstance().getRoomId();
            onChanged();
            return this;
        }

        /**
         * Same UTF-8 check as setStreamIdBytes.
         */
        public Builder setRoomIdBytes(ByteString value) {
            if (value != null) {
                AnchorOpenPKReq.checkByteStringIsUtf8(value);
                this.roomId_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        @Override
        public long getTimestamp() {
            return this.timestamp_;
        }

        /**
         * Any long is allowed, including negatives; 0 is treated as unset and is not written to
         * the wire.
         */
        public Builder setTimestamp(long value) {
            this.timestamp_ = value;
            onChanged();
            return this;
        }

        public Builder clearTimestamp() {
            this.timestamp_ = 0;
            onChanged();
            return this;
        }

        /**
         * Counts as present if either storage form is set, so after getUserBuilder the user is
         * present even if nothing was set on it.
         */
        @Override
        public boolean hasUser() {
            return (this.userBuilder_ == null && this.user_ == null) ? false : true;
        }

        /**
         * Reads from the nested builder when one exists, otherwise from user_, and falls back to
         * User's default instance.
         */
        @Override
        public User getUser() {
            SingleFieldBuilderV3<User, User.Builder, UserOrBuilder> singleFieldBuilderV3 = this.userBuilder_;
            if (singleFieldBuilderV3 == null) {
                User user = this.user_;
                return user == null ? User.getDefaultInstance() : user;
            }
            return singleFieldBuilderV3.getMessage();
        }

        /**
         * With no nested builder, stores value directly and rejects null; otherwise hands value to
         * the nested builder.
         */
        public Builder setUser(User value) {
            SingleFieldBuilderV3<User, User.Builder, UserOrBuilder> singleFieldBuilderV3 = this.userBuilder_;
            if (singleFieldBuilderV3 == null) {
                if (value != null) {
                    this.user_ = value;
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
            } else {
                singleFieldBuilderV3.setMessage(value);
            }
            return this;
        }

        /**
         * builderForValue is built at this point, so later edits to that builder are not seen
         * here.
         */
        public Builder setUser(User.Builder builderForValue) {
            SingleFieldBuilderV3<User, User.Builder, UserOrBuilder> singleFieldBuilderV3 = this.userBuilder_;
            if (singleFieldBuilderV3 == null) {
                this.user_ = builderForValue.build();
                onChanged();
            } else {
                singleFieldBuilderV3.setMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * If a user is already set, merges value onto a copy using User's merge rules; otherwise
         * takes value as it is. mergeFrom(AnchorOpenPKReq) sends the user field here.
         */
        public Builder mergeUser(User value) {
            SingleFieldBuilderV3<User, User.Builder, UserOrBuilder> singleFieldBuilderV3 = this.userBuilder_;
            if (singleFieldBuilderV3 == null) {
                User user = this.user_;
                if (user != null) {
                    this.user_ = User.newBuilder(user).mergeFrom(value).buildPartial();
                } else {
                    this.user_ = value;
                }
                onChanged();
            } else {
                singleFieldBuilderV3.mergeFrom(value);
            }
            return this;
        }

        /**
         * Removes the user in either storage form, so hasUser returns false afterwards.
         */
        public Builder clearUser() {
            if (this.userBuilder_ == null) {
                this.user_ = null;
                onChanged();
            } else {
                this.user_ = null;
                this.userBuilder_ = null;
            }
            return this;
        }

        /**
         * Switches the user field to nested-builder form and returns that builder. Later edits
         * made through it show up in getUser and in buildPartial.
         */
        public User.Builder getUserBuilder() {
            onChanged();
            return getUserFieldBuilder().getBuilder();
        }

        /**
         * Returns the live nested builder when one exists, so the view can change as that builder
         * is edited.
         */
        @Override
        public UserOrBuilder getUserOrBuilder() {
            SingleFieldBuilderV3<User, User.Builder, UserOrBuilder> singleFieldBuilderV3 = this.userBuilder_;
            if (singleFieldBuilderV3 != null) {
                return singleFieldBuilderV3.getMessageOrBuilder();
            }
            User user = this.user_;
            return user == null ? User.getDefaultInstance() : user;
        }

        /**
         * Creates the nested builder on first use, seeded with the current user or User's default,
         * then clears user_ so that only userBuilder_ holds the value. The builder is passed this
         * builder's clean state.
         */
        private SingleFieldBuilderV3<User, User.Builder, UserOrBuilder> getUserFieldBuilder() {
            if (this.userBuilder_ == null) {
                this.userBuilder_ = new SingleFieldBuilderV3<>(getUser(), getParentForChildren(), isClean());
                this.user_ = null;
            }
            return this.userBuilder_;
        }

        @Override
        public String getAnchorId() {
            Object obj = this.anchorId_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String s = ((ByteString) obj).toStringUtf8();
            this.anchorId_ = s;
            return s;
        }

        @Override
        public ByteString getAnchorIdBytes() {
            Object obj = this.anchorId_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString b = ByteString.copyFromUtf8((String) obj);
            this.anchorId_ = b;
            return b;
        }

        /**
         * Same null rule as setStreamId.
         */
        public Builder setAnchorId(String value) {
            if (value != null) {
                this.anchorId_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder clearAnchorId() {
            this.anchorId_ = AnchorOpenPKReq.getDefaultInstance().getAnchorId();
            onChanged();
            return this;
        }

        /**
         * Same UTF-8 check as setStreamIdBytes.
         */
        public Builder setAnchorIdBytes(ByteString value) {
            if (value != null) {
                AnchorOpenPKReq.checkByteStringIsUtf8(value);
                this.anchorId_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        /**
         * Uses the proto3 form of the superclass setter.
         */
        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFieldsProto3(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }

    @Override
    public Parser<AnchorOpenPKReq> getParserForType() {
        return PARSER;
    }

    @Override
    public AnchorOpenPKReq getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
