/*
 * Holds an immutable protobuf message with a room id, a stream id, an embedded User, a status enum
 * and a 64-bit timestamp, along with the mutable Builder that creates it. Bytes come in through
 * the static parseFrom methods. These pass them to PARSER, which calls the private stream
 * constructor to read the fields tag by tag. Bytes go out through writeTo, and getSerializedSize
 * computes the same bytes' length. Builder holds the same fields and can merge in other messages
 * or streams; buildPartial copies them into a new message. Each string field stores either a
 * String or a ByteString and is converted the first time it is read in the other form.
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
import com.lenovo.anyshare.AnchorLiveStatusProto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class AnchorAskForJoinNotice extends GeneratedMessageV3 implements AnchorAskForJoinNoticeOrBuilder {
    /**
     * Shared empty message. newBuilder() and toBuilder() start from it, and Builder.mergeFrom
     * checks for it by identity so it can skip the merge.
     */
    private static final AnchorAskForJoinNotice DEFAULT_INSTANCE = new AnchorAskForJoinNotice();
    /**
     * Every parseFrom overload ends up in this parser. It builds the message with the stream
     * constructor, so a half-read message can be attached to the exception that parsing throws.
     */
    private static final Parser<AnchorAskForJoinNotice> PARSER = new AbstractParser<AnchorAskForJoinNotice>() {
        public AnchorAskForJoinNotice parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new AnchorAskForJoinNotice(input, extensionRegistry);
        }
    };
    /**
     * Caches the isInitialized result: -1 means not yet checked and 1 means initialized.
     */
    private byte memoizedIsInitialized;
    /**
     * Stores either a String or a ByteString. Each getter replaces it with the form it returns. It
     * is volatile so that a cached conversion written by one thread is seen by others.
     */
    private volatile Object roomId_;
    private volatile Object streamId_;
    /**
     * Null means the user field is absent. This differs from holding an empty User, which hasUser
     * reports as present.
     */
    private User user_;
    private int status_;
    private long timestamp_;

    /**
     * Used only by Builder.buildPartial, which then copies each field in one by one.
     */
    private AnchorAskForJoinNotice(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
    }

    /**
     * Sets the proto3 defaults: empty strings, status 0 and timestamp 0. The stream constructor
     * calls this first, so fields missing from the input keep these values.
     */
    private AnchorAskForJoinNotice() {
        this.memoizedIsInitialized = -1;
        this.roomId_ = "";
        this.streamId_ = "";
        this.status_ = 0;
        this.timestamp_ = 0;
    }

    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    /**
     * Reads tags until readTag returns 0 at end of input. A tag is the field number shifted left
     * by 3 bits, ORed with the wire type. For example, 10 = (1<<3)|2 is field 1 as
     * length-delimited, and 40 = (5<<3)|0 is field 5 as a varint.
     */
    private AnchorAskForJoinNotice(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        // The registry is required even though this message declares no extensions, because it is
        // passed on to the nested User parse.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        } else {
            com.google.protobuf.UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;

            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // readStringRequireUtf8 throws InvalidProtocolBufferException if the bytes
                        // are not valid UTF-8, so roomId_ only ever holds valid text.
                        case 10:
                            this.roomId_ = input.readStringRequireUtf8();
                            break;
                        case 18:
                            this.streamId_ = input.readStringRequireUtf8();
                            break;
                        // Field 3 may appear more than once in the stream. A later occurrence is
                        // merged into the earlier one rather than replacing it, following
                        // protobuf's rules for embedded messages.
                        case 26:
                            User.Builder subBuilder = null;
                            if (this.user_ != null) {
                                subBuilder = this.user_.toBuilder();
                            }

                            this.user_ = input.readMessage(User.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.user_);
                                this.user_ = subBuilder.buildPartial();
                            }
                            break;
                        // Stores the raw enum number even when AnchorAskForJoinStatus has no
                        // constant for it, so unknown values survive being read and written again.
                        case 32:
                            this.status_ = input.readEnum();
                            break;
                        case 40:
                            this.timestamp_ = input.readInt64();
                            break;
                        // Any other field number is kept in unknownFields, so it is written back
                        // out unchanged. A false return, such as an end-group tag, stops the loop.
                        default:
                            if (!this.parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message so callers such as Builder.mergeFrom can
                // still recover the fields read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return AnchorLiveStatusProto.A;
    }

    public FieldAccessorTable internalGetFieldAccessorTable() {
        return AnchorLiveStatusProto.B.ensureFieldAccessorsInitialized(AnchorAskForJoinNotice.class, Builder.class);
    }

    /**
     * Decodes a ByteString stored by parsing only once, then caches the String. Later calls return
     * it directly.
     */
    public String getRoomId() {
        Object ref = this.roomId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.roomId_ = s;
            return s;
        }
    }

    /**
     * Encodes the String form as UTF-8 once and caches it. writeTo and getSerializedSize both call
     * this, so the encoding is reused rather than done twice.
     */
    public ByteString getRoomIdBytes() {
        Object ref = this.roomId_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.roomId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public String getStreamId() {
        Object ref = this.streamId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.streamId_ = s;
            return s;
        }
    }

    public ByteString getStreamIdBytes() {
        Object ref = this.streamId_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.streamId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public boolean hasUser() {
        return this.user_ != null;
    }

    /**
     * Returns the shared empty User when the field is absent, never null. Use hasUser to tell
     * absent apart from empty.
     */
    public User getUser() {
        return this.user_ == null ? User.getDefaultInstance() : this.user_;
    }

    public UserOrBuilder getUserOrBuilder() {
        return this.getUser();
    }

    public int getStatusValue() {
        return this.status_;
    }

    /**
     * Maps the stored number to a constant. Numbers with no constant come back as UNRECOGNIZED,
     * and getStatusValue still returns the raw number.
     */
    public AnchorAskForJoinStatus getStatus() {
        AnchorAskForJoinStatus result = AnchorAskForJoinStatus.valueOf(this.status_);
        return result == null ? AnchorAskForJoinStatus.UNRECOGNIZED : result;
    }

    public long getTimestamp() {
        return this.timestamp_;
    }

    /**
     * No field is checked for being set, so the first call stores 1 and every later call returns
     * true from the cache.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        } else if (isInitialized == 0) {
            return false;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    /**
     * Omits every field that holds its default: an empty string, an absent user, a status equal to
     * STATUS_UNKNOWN_ASK's number, or a zero timestamp. Fields are written in number order,
     * followed by any unknown fields kept from parsing.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!this.getRoomIdBytes().isEmpty()) {
            com.google.protobuf.GeneratedMessageV3.writeString(output, 1, this.roomId_);
        }

        if (!this.getStreamIdBytes().isEmpty()) {
            com.google.protobuf.GeneratedMessageV3.writeString(output, 2, this.streamId_);
        }

        if (this.user_ != null) {
            output.writeMessage(3, this.getUser());
        }

        if (this.status_ != AnchorAskForJoinStatus.STATUS_UNKNOWN_ASK.getNumber()) {
            output.writeEnum(4, this.status_);
        }

        if (this.timestamp_ != 0L) {
            output.writeInt64(5, this.timestamp_);
        }

        this.unknownFields.writeTo(output);
    }

    /**
     * Must count exactly the fields writeTo writes. The total is cached in memoizedSize, where -1
     * means not yet computed. For example, roomId "r1" with timestamp 1 gives 1 tag + 1 length + 2
     * bytes, plus 1 tag + 1 varint byte, for 6 bytes.
     */
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if (!this.getRoomIdBytes().isEmpty()) {
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(1, this.roomId_);
            }

            if (!this.getStreamIdBytes().isEmpty()) {
                size += com.google.protobuf.GeneratedMessageV3.computeStringSize(2, this.streamId_);
            }

            if (this.user_ != null) {
                size += CodedOutputStream.computeMessageSize(3, this.getUser());
            }

            if (this.status_ != AnchorAskForJoinStatus.STATUS_UNKNOWN_ASK.getNumber()) {
                size += CodedOutputStream.computeEnumSize(4, this.status_);
            }

            if (this.timestamp_ != 0L) {
                size += CodedOutputStream.computeInt64Size(5, this.timestamp_);
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }
    }

    /**
     * Compares strings by their decoded text, so a String and a ByteString holding the same value
     * are equal. Status is compared by its raw number, so two different unrecognized values are
     * not equal. Objects of another type are passed on to the superclass comparison.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof AnchorAskForJoinNotice)) {
            return super.equals(obj);
        } else {
            AnchorAskForJoinNotice other = (AnchorAskForJoinNotice) obj;
            boolean result = true;
            result = result && this.getRoomId().equals(other.getRoomId());
            result = result && this.getStreamId().equals(other.getStreamId());
            // The User values are compared only when both sides have one. A present empty User is
            // therefore not equal to an absent one.
            result = result && this.hasUser() == other.hasUser();
            if (this.hasUser()) {
                result = result && this.getUser().equals(other.getUser());
            }

            result = result && this.status_ == other.status_;
            result = result && this.getTimestamp() == other.getTimestamp();
            result = result && this.unknownFields.equals(other.unknownFields);
            return result;
        }
    }

    /**
     * A memoized value of 0 is read as not computed. A message whose hash really is 0 is
     * recomputed on every call but still gives the same result.
     */
    public int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        } else {
            int hash = 41;
            // Mixes in the descriptor and each field's number as well as its value, so equal
            // values in different fields or message types tend to hash differently.
            hash = 19 * hash + getDescriptor().hashCode();
            hash = 37 * hash + 1;
            hash = 53 * hash + this.getRoomId().hashCode();
            hash = 37 * hash + 2;
            hash = 53 * hash + this.getStreamId().hashCode();
            if (this.hasUser()) {
                hash = 37 * hash + 3;
                hash = 53 * hash + this.getUser().hashCode();
            }

            hash = 37 * hash + 4;
            hash = 53 * hash + this.status_;
            hash = 37 * hash + 5;
            hash = 53 * hash + Internal.hashLong(this.getTimestamp());
            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }
    }

    public static AnchorAskForJoinNotice parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static AnchorAskForJoinNotice parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static AnchorAskForJoinNotice parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static AnchorAskForJoinNotice parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static AnchorAskForJoinNotice parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static AnchorAskForJoinNotice parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The InputStream and CodedInputStream overloads unwrap an IOException from the stream and
     * rethrow it as is, instead of wrapping it as a parse error.
     */
    public static AnchorAskForJoinNotice parseFrom(InputStream input) throws IOException {
        return com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static AnchorAskForJoinNotice parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and parses only that many bytes, so several messages can
     * be read one after another from the same stream.
     */
    public static AnchorAskForJoinNotice parseDelimitedFrom(InputStream input) throws IOException {
        return com.google.protobuf.GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static AnchorAskForJoinNotice parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return com.google.protobuf.GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static AnchorAskForJoinNotice parseFrom(CodedInputStream input) throws IOException {
        return com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static AnchorAskForJoinNotice parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(AnchorAskForJoinNotice prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * The default instance gets a new empty builder because merging an empty message would change
     * nothing. Any other instance has its fields merged into a new builder.
     */
    public Builder toBuilder() {
        return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
    }

    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

    public static AnchorAskForJoinNotice getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<AnchorAskForJoinNotice> parser() {
        return PARSER;
    }

    public Parser<AnchorAskForJoinNotice> getParserForType() {
        return PARSER;
    }

    public AnchorAskForJoinNotice getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Mutable copy of the message fields. The user value is stored either directly in user_ or
     * inside userBuilder_, never both. Once getUserFieldBuilder creates userBuilder_, every user
     * access goes through it.
     */
    public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements AnchorAskForJoinNoticeOrBuilder {
        private Object roomId_;
        private Object streamId_;
        private User user_;
        /**
         * Created on first use by getUserBuilder. Until then, user_ holds the value.
         */
        private SingleFieldBuilderV3<User, User.Builder, UserOrBuilder> userBuilder_;
        private int status_;
        private long timestamp_;

        public static final Descriptors.Descriptor getDescriptor() {
            return AnchorLiveStatusProto.A;
        }

        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return AnchorLiveStatusProto.B.ensureFieldAccessorsInitialized(AnchorAskForJoinNotice.class, Builder.class);
        }

        private Builder() {
            this.roomId_ = "";
            this.streamId_ = "";
            this.user_ = null;
            this.status_ = 0;
            this.maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.roomId_ = "";
            this.streamId_ = "";
            this.user_ = null;
            this.status_ = 0;
            this.maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            boolean forceFieldBuilders = AnchorAskForJoinNotice.alwaysUseFieldBuilders;
        }

        /**
         * Drops userBuilder_ rather than clearing it, so a User.Builder handed out earlier is no
         * longer linked to this builder.
         */
        public Builder clear() {
            super.clear();
            this.roomId_ = "";
            this.streamId_ = "";
            if (this.userBuilder_ == null) {
                this.user_ = null;
            } else {
                this.user_ = null;
                this.userBuilder_ = null;
            }

            this.status_ = 0;
            this.timestamp_ = 0L;
            return this;
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return AnchorLiveStatusProto.A;
        }

        public AnchorAskForJoinNotice getDefaultInstanceForType() {
            return AnchorAskForJoinNotice.getDefaultInstance();
        }

        /**
         * Throws only if the built message reports itself uninitialized, which the message's
         * isInitialized never does.
         */
        public AnchorAskForJoinNotice build() {
            AnchorAskForJoinNotice result = this.buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            } else {
                return result;
            }
        }

        /**
         * Copies each field into a new message without checking it. If userBuilder_ is active, it
         * builds the nested User so the result shows its current state.
         */
        public AnchorAskForJoinNotice buildPartial() {
            AnchorAskForJoinNotice result = new AnchorAskForJoinNotice(this);
            result.roomId_ = this.roomId_;
            result.streamId_ = this.streamId_;
            if (this.userBuilder_ == null) {
                result.user_ = this.user_;
            } else {
                result.user_ = (User) this.userBuilder_.build();
            }

            result.status_ = this.status_;
            result.timestamp_ = this.timestamp_;
            this.onBuilt();
            return result;
        }

        public Builder clone() {
            return (Builder) super.clone();
        }

        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return (Builder) super.setField(field, value);
        }

        public Builder clearField(Descriptors.FieldDescriptor field) {
            return (Builder) super.clearField(field);
        }

        public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return (Builder) super.clearOneof(oneof);
        }

        public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return (Builder) super.setRepeatedField(field, index, value);
        }

        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return (Builder) super.addRepeatedField(field, value);
        }

        /**
         * Uses the field-by-field merge when the argument has this type. Any other message goes
         * through the library's reflection-based merge.
         */
        public Builder mergeFrom(Message other) {
            if (other instanceof AnchorAskForJoinNotice) {
                return this.mergeFrom((AnchorAskForJoinNotice) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Copies only fields that differ from their default, so merging can never reset a field to
         * empty or zero. For example, if this builder has timestamp 7 and the other message has
         * timestamp 0, the builder keeps 7.
         */
        public Builder mergeFrom(AnchorAskForJoinNotice other) {
            // Compared by identity, so a default instance is skipped without looking at any
            // fields.
            if (other == AnchorAskForJoinNotice.getDefaultInstance()) {
                return this;
            } else {
                if (!other.getRoomId().isEmpty()) {
                    this.roomId_ = other.roomId_;
                    this.onChanged();
                }

                if (!other.getStreamId().isEmpty()) {
                    this.streamId_ = other.streamId_;
                    this.onChanged();
                }

                if (other.hasUser()) {
                    // The User values are merged field by field rather than replaced.
                    this.mergeUser(other.getUser());
                }

                if (other.status_ != 0) {
                    this.setStatusValue(other.getStatusValue());
                }

                if (other.getTimestamp() != 0L) {
                    this.setTimestamp(other.getTimestamp());
                }

                this.mergeUnknownFields(other.unknownFields);
                this.onChanged();
                return this;
            }
        }

        public final boolean isInitialized() {
            return true;
        }

        /**
         * If parsing fails, whatever was read before the error is still merged into this builder
         * before the exception is rethrown. The builder can therefore be left partly updated.
         */
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            AnchorAskForJoinNotice parsedMessage = null;

            try {
                parsedMessage = (AnchorAskForJoinNotice) AnchorAskForJoinNotice.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (AnchorAskForJoinNotice) e.getUnfinishedMessage();
                // unwrapIOException rethrows an IOException from the underlying stream in its
                // original form instead of as a parse error.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    this.mergeFrom(parsedMessage);
                }

            }

            return this;
        }

        public String getRoomId() {
            Object ref = this.roomId_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.roomId_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        public ByteString getRoomIdBytes() {
            Object ref = this.roomId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.roomId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Null is rejected here, so roomId_ always holds a String or a ByteString.
         */
        public Builder setRoomId(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.roomId_ = value;
                this.onChanged();
                return this;
            }
        }

        /**
         * Restores the empty default taken from the default instance.
         */
        public Builder clearRoomId() {
            this.roomId_ = getDefaultInstance().getRoomId();
            this.onChanged();
            return this;
        }

        /**
         * Rejects bytes that are not valid UTF-8 before storing them, so getRoomId can decode them
         * later without error.
         */
        public Builder setRoomIdBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                AnchorAskForJoinNotice.checkByteStringIsUtf8(value);
                this.roomId_ = value;
                this.onChanged();
                return this;
            }
        }

        public String getStreamId() {
            Object ref = this.streamId_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.streamId_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        public ByteString getStreamIdBytes() {
            Object ref = this.streamId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.streamId_ = b;
                return b;
            } else {
                return (ByteString) ref;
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

        public Builder clearStreamId() {
            this.streamId_ = getDefaultInstance().getStreamId();
            this.onChanged();
            return this;
        }

        public Builder setStreamIdBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                AnchorAskForJoinNotice.checkByteStringIsUtf8(value);
                this.streamId_ = value;
                this.onChanged();
                return this;
            }
        }

        /**
         * Reports true as soon as userBuilder_ exists, even if nothing was set through it, because
         * getUserBuilder creates it on demand.
         */
        public boolean hasUser() {
            return this.userBuilder_ != null || this.user_ != null;
        }

        public User getUser() {
            if (this.userBuilder_ == null) {
                return this.user_ == null ? User.getDefaultInstance() : this.user_;
            } else {
                return (User) this.userBuilder_.getMessage();
            }
        }

        /**
         * Null is rejected only when no field builder exists. Otherwise the value goes to
         * setMessage on the field builder.
         */
        public Builder setUser(User value) {
            if (this.userBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.user_ = value;
                this.onChanged();
            } else {
                this.userBuilder_.setMessage(value);
            }

            return this;
        }

        /**
         * The given builder is built at once, so changes made to it afterwards do not reach this
         * field.
         */
        public Builder setUser(User.Builder builderForValue) {
            if (this.userBuilder_ == null) {
                this.user_ = builderForValue.build();
                this.onChanged();
            } else {
                this.userBuilder_.setMessage((User) builderForValue.build());
            }

            return this;
        }

        /**
         * If the field is absent, the argument is stored directly. If it is present, the two are
         * merged into a new User, with fields set in the argument taking precedence.
         */
        public Builder mergeUser(User value) {
            if (this.userBuilder_ == null) {
                if (this.user_ != null) {
                    this.user_ = User.newBuilder(this.user_).mergeFrom(value).buildPartial();
                } else {
                    this.user_ = value;
                }

                this.onChanged();
            } else {
                this.userBuilder_.mergeFrom(value);
            }

            return this;
        }

        /**
         * Like clear, this drops the field builder instead of emptying it, which unlinks any
         * nested builder handed out earlier.
         */
        public Builder clearUser() {
            if (this.userBuilder_ == null) {
                this.user_ = null;
                this.onChanged();
            } else {
                this.user_ = null;
                this.userBuilder_ = null;
            }

            return this;
        }

        /**
         * Creates the field builder on the first call, moving the current user value into it.
         * Edits made through the returned builder then show up in this builder's user.
         */
        public User.Builder getUserBuilder() {
            this.onChanged();
            return (User.Builder) this.getUserFieldBuilder().getBuilder();
        }

        public UserOrBuilder getUserOrBuilder() {
            if (this.userBuilder_ != null) {
                return (UserOrBuilder) this.userBuilder_.getMessageOrBuilder();
            } else {
                return this.user_ == null ? User.getDefaultInstance() : this.user_;
            }
        }

        /**
         * Seeds the field builder with the current user value, or the default User, then sets
         * user_ to null so the value lives in only one place.
         */
        private SingleFieldBuilderV3<User, User.Builder, UserOrBuilder> getUserFieldBuilder() {
            if (this.userBuilder_ == null) {
                this.userBuilder_ = new SingleFieldBuilderV3<>(this.getUser(), this.getParentForChildren(), this.isClean());
                this.user_ = null;
            }

            return this.userBuilder_;
        }

        public int getStatusValue() {
            return this.status_;
        }

        /**
         * Accepts any int without checking it against the enum. A number with no constant is kept
         * and reads back as UNRECOGNIZED from getStatus.
         */
        public Builder setStatusValue(int value) {
            this.status_ = value;
            this.onChanged();
            return this;
        }

        public AnchorAskForJoinStatus getStatus() {
            AnchorAskForJoinStatus result = AnchorAskForJoinStatus.valueOf(this.status_);
            return result == null ? AnchorAskForJoinStatus.UNRECOGNIZED : result;
        }

        /**
         * Stores the constant's number. Null is rejected.
         */
        public Builder setStatus(AnchorAskForJoinStatus value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.status_ = value.getNumber();
                this.onChanged();
                return this;
            }
        }

        public Builder clearStatus() {
            this.status_ = 0;
            this.onChanged();
            return this;
        }

        public long getTimestamp() {
            return this.timestamp_;
        }

        public Builder setTimestamp(long value) {
            this.timestamp_ = value;
            this.onChanged();
            return this;
        }

        public Builder clearTimestamp() {
            this.timestamp_ = 0L;
            this.onChanged();
            return this;
        }

        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            // Uses the proto3 variant of setUnknownFields from the library.
            return (Builder) this.setUnknownFieldsProto3(unknownFields);
        }

        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return (Builder) super.mergeUnknownFields(unknownFields);
        }
    }
}
