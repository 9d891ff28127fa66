/*
 * Holds one notice about a linked seat in a room as a Protocol Buffers message: a room id, a
 * stream id, an optional nested User, a seat index and a status enum. Incoming bytes go through
 * PARSER into the private stream-reading constructor, which fills the fields tag by tag and keeps
 * unrecognized tags in unknownFields. writeTo and getSerializedSize walk the same five fields in
 * number order and skip any that hold its default. The message has no setters; values are changed
 * in the nested Builder, whose buildPartial copies its fields into a new instance and whose
 * mergeFrom overwrites only the fields the source has set. Both string fields hold either a String
 * or a ByteString and switch lazily between the two forms on access.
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

/**
 * Implements LinkerChangeNoticeOrBuilder, so code that only reads fields can accept either a built
 * message or a Builder.
 */
public final class LinkerChangeNotice extends GeneratedMessageV3 implements LinkerChangeNoticeOrBuilder {
    /**
     * The empty message with every field at its default. getDefaultInstance returns it, toBuilder
     * skips merging when called on it, and Builder.mergeFrom treats it as a source with nothing to
     * copy by checking identity.
     */
    private static final LinkerChangeNotice DEFAULT_INSTANCE = new LinkerChangeNotice();
    /**
     * Every parseFrom overload and Builder.mergeFrom go through this parser; parsePartialFrom
     * simply runs the stream-reading constructor.
     */
    private static final Parser<LinkerChangeNotice> PARSER = new AbstractParser<LinkerChangeNotice>() {
        public LinkerChangeNotice parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new LinkerChangeNotice(input, extensionRegistry);
        }
    };
    /**
     * Holds a String or a ByteString of UTF-8 bytes; volatile so a form cached by a getter on one
     * thread is seen by other threads.
     */
    private volatile Object roomId_;
    private long seatIndex_;
    private volatile Object streamId_;
    /**
     * Null means field 3 was never set; hasUser reports that, while getUser substitutes User's
     * default instance.
     */
    private User user_;
    /**
     * -1 means not yet checked, 1 means true and 0 means false.
     */
    private byte memoizedIsInitialized;
    /**
     * Kept as the raw enum number rather than a LinkerChangeStatus, so numbers with no matching
     * constant survive a parse and are written back unchanged.
     */
    private int linkerStatus_;

    /**
     * Used only by Builder.buildPartial, which assigns each field right after this call.
     */
    private LinkerChangeNotice(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
    }

    /**
     * Sets the proto3 defaults; used for DEFAULT_INSTANCE and as the first step of the
     * stream-reading constructor.
     */
    private LinkerChangeNotice() {
        this.memoizedIsInitialized = -1;
        this.roomId_ = "";
        this.streamId_ = "";
        this.seatIndex_ = 0;
        this.linkerStatus_ = 0;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads until tag 0 marks the end of input, or until parseUnknownFieldProto3 returns false. A
     * null registry skips the loop and throws NullPointerException before anything is read.
     */
    private LinkerChangeNotice(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        if (extensionRegistry != null) {
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        // A tag packs the field number and the wire type as (number << 3) | type.
                        // For example 10 = (1 << 3) | 2 is field 1 as length-delimited bytes, and
                        // 32 = (4 << 3) | 0 is field 4 as a varint.
                        int tag = input.readTag();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            this.roomId_ = input.readStringRequireUtf8();
                        } else if (tag == 18) {
                            this.streamId_ = input.readStringRequireUtf8();
                        } else if (tag == 26) {
                            // When field 3 appears more than once in the input, the later copy is
                            // merged into the earlier one rather than replacing it, field by field
                            // through a User builder.
                            User.Builder subBuilder = null;
                            if (this.user_ != null) {
                                subBuilder = this.user_.toBuilder();
                            }
                            this.user_ = input.readMessage(User.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.user_);
                                this.user_ = subBuilder.buildPartial();
                            }
                        } else if (tag == 32) {
                            this.seatIndex_ = input.readInt64();
                        } else if (tag == 40) {
                            // readEnum returns the raw number, so values unknown to
                            // LinkerChangeStatus are stored too.
                            this.linkerStatus_ = input.readEnum();
                        } else if (!parseUnknownFieldProto3(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaching the partly filled message lets callers such as
                        // Builder.mergeFrom keep the fields read before the error.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                    }
                } catch (Throwable t) {
                    // unknownFields is finished even on failure, so the unfinished message
                    // attached to the exception is usable.
                    this.unknownFields = unknownFieldsBuilder.build();
                    makeExtensionsImmutable();
                    throw t;
                }
            }
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
            return;
        }
        throw new NullPointerException();
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return AnchorLiveStatusProto.linkerChangeNoticeDescriptor;
    }

    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return AnchorLiveStatusProto.linkerChangeNoticeFieldAccessorTable.ensureFieldAccessorsInitialized(LinkerChangeNotice.class, Builder.class);
    }

    /**
     * When the field holds a ByteString (cached by getRoomIdBytes), the bytes are decoded once and
     * the String is stored back, so later calls skip decoding.
     */
    public String getRoomId() {
        Object ref = this.roomId_;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        this.roomId_ = s;
        return s;
    }

    /**
     * The reverse cache: the String is encoded to UTF-8 once and the ByteString stored back.
     * writeTo and getSerializedSize call this, so after the first serialization the field holds
     * bytes.
     */
    public ByteString getRoomIdBytes() {
        Object ref = this.roomId_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.roomId_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    public String getStreamId() {
        Object ref = this.streamId_;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        this.streamId_ = s;
        return s;
    }

    public ByteString getStreamIdBytes() {
        Object ref = this.streamId_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.streamId_ = b;
            return b;
        }
        return (ByteString) ref;
    }

    /**
     * The only way to tell an absent user from a present but empty one, since getUser returns a
     * default instance in both cases.
     */
    public boolean hasUser() {
        return this.user_ != null;
    }

    public User getUser() {
        User user = this.user_;
        return user == null ? User.getDefaultInstance() : user;
    }

    public UserOrBuilder getUserOrBuilder() {
        return getUser();
    }

    public long getSeatIndex() {
        return this.seatIndex_;
    }

    public int getLinkerStatusValue() {
        return this.linkerStatus_;
    }

    /**
     * valueOf gives null for a number with no constant, which becomes UNRECOGNIZED;
     * getLinkerStatusValue still returns the raw number.
     */
    public LinkerChangeStatus getLinkerStatus() {
        LinkerChangeStatus result = LinkerChangeStatus.valueOf(this.linkerStatus_);
        return result == null ? LinkerChangeStatus.UNRECOGNIZED : result;
    }

    /**
     * No field in this message is required, so the first call stores 1 and every later call
     * returns true from the cache.
     */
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
     * Fields go out in ascending number order. A field equal to its default (empty string, zero,
     * or STATUS_UNKNOWN's number) is skipped, so on the wire it cannot be told apart from one
     * never set. Unknown fields are appended last.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        // The emptiness test goes through getRoomIdBytes, which also caches the encoded bytes that
        // writeString then writes.
        if (!getRoomIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 1, this.roomId_);
        }
        if (!getStreamIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 2, this.streamId_);
        }
        if (this.user_ != null) {
            output.writeMessage(3, getUser());
        }
        long seatIndex = this.seatIndex_;
        if (seatIndex != 0) {
            output.writeInt64(4, seatIndex);
        }
        if (this.linkerStatus_ != LinkerChangeStatus.STATUS_UNKNOWN.getNumber()) {
            output.writeEnum(5, this.linkerStatus_);
        }
        this.unknownFields.writeTo(output);
    }

    /**
     * memoizedSize stays -1 until the first call and is then reused. The skip tests must match
     * writeTo exactly, or a length prefix computed here would disagree with the bytes actually
     * written.
     */
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if (!getRoomIdBytes().isEmpty()) {
            size2 = 0 + GeneratedMessageV3.computeStringSize(1, this.roomId_);
        }
        if (!getStreamIdBytes().isEmpty()) {
            size2 += GeneratedMessageV3.computeStringSize(2, this.streamId_);
        }
        if (this.user_ != null) {
            size2 += CodedOutputStream.computeMessageSize(3, getUser());
        }
        long seatIndex = this.seatIndex_;
        if (seatIndex != 0) {
            size2 += CodedOutputStream.computeInt64Size(4, seatIndex);
        }
        int linkerStatus = this.linkerStatus_;
        if (linkerStatus != LinkerChangeStatus.STATUS_UNKNOWN.getNumber()) {
            size2 += CodedOutputStream.computeEnumSize(5, linkerStatus);
        }
        // Unknown fields add their own encoded size, matching the tail that writeTo appends.
        int size3 = size2 + this.unknownFields.getSerializedSize();
        this.memoizedSize = size3;
        return size3;
    }

    /**
     * Compares through the getters, so a String held in one message and a ByteString held in the
     * other still compare equal. The user is compared only when both have one, status by raw
     * number, and unknown fields must match as well; any other object type falls back to the base
     * class comparison.
     */
    public boolean equals(Object obj) {
        boolean equal = true;
        boolean fieldsEqual = true;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LinkerChangeNotice)) {
            return super.equals(obj);
        }
        LinkerChangeNotice other = (LinkerChangeNotice) obj;
        boolean result = ((1 != 0 && getRoomId().equals(other.getRoomId())) && getStreamId().equals(other.getStreamId())) && hasUser() == other.hasUser();
        if (hasUser()) {
            result = result && getUser().equals(other.getUser());
        }
        boolean result2 = result && getSeatIndex() == other.getSeatIndex();
        if (!result2 || this.linkerStatus_ != other.linkerStatus_) {
            fieldsEqual = false;
        }
        if (!fieldsEqual || !this.unknownFields.equals(other.unknownFields)) {
            equal = false;
        }
        return equal;
    }

    /**
     * A stored value of 0 means not yet computed, so a hash that really is 0 is recomputed on each
     * call. Each field mixes in as hash = (hash * 37 + fieldNumber) * 53 + valueHash; for field 1
     * that is (h * 37 + 1) * 53 + getRoomId().hashCode(). Strings mix in even when empty, the user
     * only when present, matching equals.
     */
    public int hashCode() {
        int memoized = this.memoizedHashCode;
        if (memoized != 0) {
            return memoized;
        }
        int hash = 779 + getDescriptor().hashCode();
        int hash2 = (((hash * 37) + 1) * 53) + getRoomId().hashCode();
        int hash3 = (((hash2 * 37) + 2) * 53) + getStreamId().hashCode();
        if (hasUser()) {
            hash3 = (((hash3 * 37) + 3) * 53) + getUser().hashCode();
        }
        int hash4 = (((((((hash3 * 37) + 4) * 53) + Internal.hashLong(getSeatIndex())) * 37) + 5) * 53) + this.linkerStatus_;
        // The unknown fields enter last with a multiplier of 29 instead of the per-field step.
        int hash5 = (hash4 * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = hash5;
        return hash5;
    }

    /**
     * The byte-array, ByteBuffer and ByteString forms report bad input as
     * InvalidProtocolBufferException; the stream forms use parseWithIOException so a plain I/O
     * failure reaches the caller as IOException.
     */
    public static LinkerChangeNotice parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static LinkerChangeNotice parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static LinkerChangeNotice parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static LinkerChangeNotice parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static LinkerChangeNotice parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static LinkerChangeNotice parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static LinkerChangeNotice parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static LinkerChangeNotice parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * be read one after another from one stream.
     */
    public static LinkerChangeNotice parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static LinkerChangeNotice parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static LinkerChangeNotice parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static LinkerChangeNotice parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Starting from DEFAULT_INSTANCE gives a Builder with every field at its default.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies only the prototype's non-default fields into a fresh Builder, following
     * Builder.mergeFrom rules.
     */
    public static Builder newBuilder(LinkerChangeNotice prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * A merge from the default instance would copy nothing, so that case returns a bare Builder
     * directly.
     */
    public Builder toBuilder() {
        if (this == DEFAULT_INSTANCE) {
            return new Builder();
        }
        return new Builder().mergeFrom(this);
    }

    /**
     * The parent is told of changes, so an enclosing message's builder sees edits made through
     * this nested one.
     */
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new Builder(parent);
    }

    public static LinkerChangeNotice getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<LinkerChangeNotice> parser() {
        return PARSER;
    }

    public Parser<LinkerChangeNotice> getParserForType() {
        return PARSER;
    }

    public LinkerChangeNotice getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * The mutable form of the message. The user is stored either as a plain User in user_ or, once
     * getUserBuilder has been called, inside userBuilder_ with user_ set to null; only one of the
     * two is in use at a time.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements LinkerChangeNoticeOrBuilder {
        private long seatIndex_;
        private Object roomId_ = "";
        private Object streamId_ = "";
        private User user_ = null;
        private SingleFieldBuilderV3<User, User.Builder, UserOrBuilder> userBuilder_;
        private int linkerStatus_ = 0;

        public static final Descriptors.Descriptor getDescriptor() {
            return AnchorLiveStatusProto.linkerChangeNoticeDescriptor;
        }

        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return AnchorLiveStatusProto.linkerChangeNoticeFieldAccessorTable.ensureFieldAccessorsInitialized(LinkerChangeNotice.class, Builder.class);
        }

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            boolean useFieldBuilders = LinkerChangeNotice.alwaysUseFieldBuilders;
        }

        /**
         * Resets every field to its default and drops any nested user builder, so a User.Builder
         * handed out earlier is no longer linked to this Builder.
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
            this.seatIndex_ = 0;
            this.linkerStatus_ = 0;
            return this;
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return AnchorLiveStatusProto.linkerChangeNoticeDescriptor;
        }

        public LinkerChangeNotice getDefaultInstanceForType() {
            return LinkerChangeNotice.getDefaultInstance();
        }

        /**
         * isInitialized always returns true for this message, so build does not throw here and
         * returns the same result as buildPartial.
         */
        public LinkerChangeNotice build() {
            LinkerChangeNotice result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw newUninitializedMessageException(result);
        }

        /**
         * Field objects are handed over by reference, so the string fields keep whichever form,
         * String or ByteString, the Builder held. The user comes from the nested builder when one
         * exists.
         */
        public LinkerChangeNotice buildPartial() {
            LinkerChangeNotice result = new LinkerChangeNotice(this);
            result.roomId_ = this.roomId_;
            result.streamId_ = this.streamId_;
            SingleFieldBuilderV3<User, User.Builder, UserOrBuilder> singleFieldBuilderV3 = this.userBuilder_;
            if (singleFieldBuilderV3 == null) {
                result.user_ = this.user_;
            } else {
                result.user_ = singleFieldBuilderV3.build();
            }
            result.seatIndex_ = this.seatIndex_;
            result.linkerStatus_ = this.linkerStatus_;
            onBuilt();
            return result;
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

        /**
         * A message of the same type takes the typed path below; any other message is merged by
         * the base class through field descriptors.
         */
        public Builder mergeFrom(Message other) {
            if (other instanceof LinkerChangeNotice) {
                return mergeFrom((LinkerChangeNotice) other);
            }
            super.mergeFrom(other);
            return this;
        }

        /**
         * Only non-default fields of other overwrite this Builder; the user is merged recursively,
         * not replaced, and unknown fields are added. For example, with roomId "a" and seatIndex 3
         * here and roomId "" and seatIndex 5 in other, roomId stays "a" and seatIndex becomes 5.
         */
        public Builder mergeFrom(LinkerChangeNotice other) {
            if (other == LinkerChangeNotice.getDefaultInstance()) {
                return this;
            }
            if (!other.getRoomId().isEmpty()) {
                // The raw field object is copied, so no UTF-8 conversion happens during the merge.
                this.roomId_ = other.roomId_;
                onChanged();
            }
            if (!other.getStreamId().isEmpty()) {
                this.streamId_ = other.streamId_;
                onChanged();
            }
            if (other.hasUser()) {
                mergeUser(other.getUser());
            }
            if (other.getSeatIndex() != 0) {
                setSeatIndex(other.getSeatIndex());
            }
            if (other.linkerStatus_ != 0) {
                setLinkerStatusValue(other.getLinkerStatusValue());
            }
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        public final boolean isInitialized() {
            return true;
        }

        /**
         * The finally block merges whatever was parsed, including a partial message recovered from
         * the exception, before any error leaves this method.
         */
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            LinkerChangeNotice parsedMessage = null;
            try {
                parsedMessage = LinkerChangeNotice.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Keep whatever was read before the failure
                parsedMessage = (LinkerChangeNotice) e.getUnfinishedMessage();
                // unwrapIOException rethrows the underlying IOException when the parse error only
                // wrapped one, so callers see the original I/O failure.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        public String getRoomId() {
            Object ref = this.roomId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.roomId_ = s;
            return s;
        }

        public ByteString getRoomIdBytes() {
            Object ref = this.roomId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.roomId_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        /**
         * Null is rejected; an empty string is accepted and, being the default, leaves field 1 out
         * of the encoded output.
         */
        public Builder setRoomId(String value) {
            if (value != null) {
                this.roomId_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        /**
         * The default instance's room id is the empty string set by its constructor.
         */
        public Builder clearRoomId() {
            this.roomId_ = LinkerChangeNotice.getDefaultInstance().getRoomId();
            onChanged();
            return this;
        }

        /**
         * checkByteStringIsUtf8 rejects bytes that are not valid UTF-8 here, since the parsing
         * side reads this field with readStringRequireUtf8.
         */
        public Builder setRoomIdBytes(ByteString value) {
            if (value != null) {
                LinkerChangeNotice.checkByteStringIsUtf8(value);
                this.roomId_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public String getStreamId() {
            Object ref = this.streamId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.streamId_ = s;
            return s;
        }

        public ByteString getStreamIdBytes() {
            Object ref = this.streamId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.streamId_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public Builder setStreamId(String value) {
            if (value != null) {
                this.streamId_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder clearStreamId() {
            this.streamId_ = LinkerChangeNotice.getDefaultInstance().getStreamId();
            onChanged();
            return this;
        }

        public Builder setStreamIdBytes(ByteString value) {
            if (value != null) {
                LinkerChangeNotice.checkByteStringIsUtf8(value);
                this.streamId_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        /**
         * True when either storage form is present; after getUserBuilder has been called this
         * stays true even if nothing was set on the returned builder.
         */
        public boolean hasUser() {
            return (this.userBuilder_ == null && this.user_ == null) ? false : true;
        }

        public User getUser() {
            SingleFieldBuilderV3<User, User.Builder, UserOrBuilder> singleFieldBuilderV3 = this.userBuilder_;
            if (singleFieldBuilderV3 != null) {
                return singleFieldBuilderV3.getMessage();
            }
            User user = this.user_;
            return user == null ? User.getDefaultInstance() : user;
        }

        /**
         * Without a nested builder the value is stored directly and null is rejected; with one,
         * the value goes into that builder.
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
         * The passed builder is built at once, so later edits to it do not reach this Builder.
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
         * With a user already present, the two are merged field by field through a fresh User
         * builder; otherwise value is stored as it is. For example, an existing user with only a
         * name set, merged with one carrying only an id, ends up with both.
         */
        public Builder mergeUser(User value) {
            SingleFieldBuilderV3<User, User.Builder, UserOrBuilder> singleFieldBuilderV3 = this.userBuilder_;
            if (singleFieldBuilderV3 == null) {
                if (this.user_ != null) {
                    this.user_ = User.newBuilder(this.user_).mergeFrom(value).buildPartial();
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
         * Dropping userBuilder_ unlinks any User.Builder returned earlier by getUserBuilder; edits
         * to it no longer affect this Builder.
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
         * Switches the field to builder storage; the returned User.Builder edits this Builder's
         * user in place.
         */
        public User.Builder getUserBuilder() {
            onChanged();
            return (User.Builder) getUserFieldBuilder().getBuilder();
        }

        public UserOrBuilder getUserOrBuilder() {
            SingleFieldBuilderV3<User, User.Builder, UserOrBuilder> singleFieldBuilderV3 = this.userBuilder_;
            if (singleFieldBuilderV3 != null) {
                return singleFieldBuilderV3.getMessageOrBuilder();
            }
            User user = this.user_;
            return user == null ? User.getDefaultInstance() : user;
        }

        /**
         * Created lazily and seeded with the current user, or the default instance if none. user_
         * is cleared afterwards so the field builder is the single source of the value.
         */
        private SingleFieldBuilderV3<User, User.Builder, UserOrBuilder> getUserFieldBuilder() {
            if (this.userBuilder_ == null) {
                this.userBuilder_ = new SingleFieldBuilderV3<>(getUser(), getParentForChildren(), isClean());
                this.user_ = null;
            }
            return this.userBuilder_;
        }

        public long getSeatIndex() {
            return this.seatIndex_;
        }

        /**
         * Zero is the default, so a seat index of 0 is left out of the encoded output.
         */
        public Builder setSeatIndex(long value) {
            this.seatIndex_ = value;
            onChanged();
            return this;
        }

        public Builder clearSeatIndex() {
            this.seatIndex_ = 0;
            onChanged();
            return this;
        }

        public int getLinkerStatusValue() {
            return this.linkerStatus_;
        }

        /**
         * Accepts any int, including numbers with no LinkerChangeStatus constant; getLinkerStatus
         * then returns UNRECOGNIZED while this raw value is kept and written out.
         */
        public Builder setLinkerStatusValue(int value) {
            this.linkerStatus_ = value;
            onChanged();
            return this;
        }

        public LinkerChangeStatus getLinkerStatus() {
            LinkerChangeStatus result = LinkerChangeStatus.valueOf(this.linkerStatus_);
            return result == null ? LinkerChangeStatus.UNRECOGNIZED : result;
        }

        /**
         * Null is rejected; the enum's number is stored, the same raw form used by the parsing
         * constructor.
         */
        public Builder setLinkerStatus(LinkerChangeStatus value) {
            if (value != null) {
                this.linkerStatus_ = value.getNumber();
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder clearLinkerStatus() {
            this.linkerStatus_ = 0;
            onChanged();
            return this;
        }

        /**
         * Routes through the proto3 variant of the base class setter.
         */
        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFieldsProto3(unknownFields);
        }

        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }
}
