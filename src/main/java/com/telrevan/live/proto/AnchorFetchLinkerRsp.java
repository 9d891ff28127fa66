/*
 * Holds a protocol-buffer response message with three UTF-8 string fields (stream, room and anchor
 * ids), a 64-bit timestamp and a repeated list of User messages, plus a mutable Builder for it.
 * Bytes are read by the private stream constructor, which PARSER and every static parseFrom
 * overload go through, and are written by writeTo with sizes from getSerializedSize. Each string
 * field keeps either a String or a ByteString and swaps in the other form when it is asked for. In
 * the Builder the user list is held either as a plain list or inside a RepeatedFieldBuilderV3,
 * never both, and every user method branches on which one is active.
 */
package com.telrevan.live.proto;

import com.google.protobuf.AbstractMessageLite;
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
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.lenovo.anyshare.AnchorHandleJoinOuterClass;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Immutable once built, apart from cached string forms and memoized size, hash and init flag;
 * field numbers 1 to 5 are fixed by the descriptor returned from getDescriptor and must match the
 * tags used in parsing and writing.
 */
public final class AnchorFetchLinkerRsp extends GeneratedMessageV3 implements AnchorFetchLinkerRspOrBuilder {
    /**
     * Every field is empty or zero here; newBuilder and toBuilder start from it, and mergeFrom
     * compares against it by identity to skip merging.
     */
    private static final AnchorFetchLinkerRsp DEFAULT_INSTANCE = new AnchorFetchLinkerRsp();
    /**
     * parsePartialFrom builds through the stream constructor and does no initialization check, so
     * a message can come back even if it would fail isInitialized.
     */
    private static final Parser<AnchorFetchLinkerRsp> PARSER = new AbstractParser<AnchorFetchLinkerRsp>() {
        public AnchorFetchLinkerRsp parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new AnchorFetchLinkerRsp(input, extensionRegistry);
        }
    };
    private int bitField0_;
    /**
     * Tri-state cache for isInitialized: -1 means not yet computed, 1 true, 0 false.
     */
    private byte memoizedIsInitialized;
    /**
     * Holds either a String or a UTF-8 ByteString; the getters replace it with whichever form was
     * last asked for, and volatile makes that swapped reference visible to other threads.
     */
    private volatile Object anchorId_;
    private long timestamp_;
    /**
     * Set once during construction and not changed afterwards; after parsing it is an unmodifiable
     * list or the shared empty list.
     */
    private List<User> user_;
    private volatile Object roomId_;
    private volatile Object streamId_;

    private AnchorFetchLinkerRsp(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
    }

    /**
     * Gives the empty state that the parsing constructor starts from before filling in fields it
     * reads.
     */
    private AnchorFetchLinkerRsp() {
        this.memoizedIsInitialized = -1;
        this.streamId_ = "";
        this.roomId_ = "";
        this.anchorId_ = "";
        this.timestamp_ = 0L;
        this.user_ = Collections.emptyList();
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tag by tag until the end of input, keeping the last value seen for each string or
     * timestamp field and appending each User entry in wire order.
     */
    private AnchorFetchLinkerRsp(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        // A null registry is rejected up front, before any bytes are consumed.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        // True once user_ has been swapped from the shared empty list to a private ArrayList, so
        // that only a list this constructor made gets wrapped as unmodifiable.
        boolean mutable_bitField0_ = false;
        boolean done = false;
        while (!done) {
            try {
                try {
                    // A tag is the field number shifted left by three, ORed with the wire type;
                    // zero means the input has ended.
                    int tag = input.readTag();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 10) {
                        this.streamId_ = input.readStringRequireUtf8();
                    } else if (tag == 18) {
                        this.roomId_ = input.readStringRequireUtf8();
                    } else if (tag == 26) {
                        this.anchorId_ = input.readStringRequireUtf8();
                    } else if (tag == 32) {
                        this.timestamp_ = input.readInt64();
                    } else if (tag == 42) {
                        // The first User entry replaces the immutable empty list with a growable
                        // one; later entries, tag 42 each, just append.
                        if (!mutable_bitField0_) {
                            this.user_ = new ArrayList<>();
                            mutable_bitField0_ = true;
                        }
                        this.user_.add(input.readMessage(User.parser(), extensionRegistry));
                    } else if (!parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                        done = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The partly filled message rides on the exception so a caller such as
                    // Builder.mergeFrom can still merge what was read.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e2) {
                    // Plain I/O failures are wrapped so callers see one exception type, with the
                    // same partial message attached.
                    throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                }
            } catch (Throwable th) {
                // On any failure the list is frozen and unknown fields are built before
                // rethrowing, so the partial message attached above is in a usable state.
                if (mutable_bitField0_) {
                    this.user_ = Collections.unmodifiableList(this.user_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
                throw th;
            }
        }
        // The same finishing steps on the normal path; skipping them would leave user_ as a
        // mutable list exposed by getUserList.
        if (mutable_bitField0_) {
            this.user_ = Collections.unmodifiableList(this.user_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return AnchorHandleJoinOuterClass.anchorFetchLinkerRspDescriptor;
    }

    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds reflection accessors for this class and its Builder to the descriptor, setting
        // them up on first use.
        return AnchorHandleJoinOuterClass.anchorFetchLinkerRspFieldAccessorTable.ensureFieldAccessorsInitialized(AnchorFetchLinkerRsp.class, Builder.class);
    }

    @Override
    public String getStreamId() {
        // If the field still holds the parsed ByteString, it is decoded once and the String is
        // cached in its place, so later calls skip decoding.
        Object ref = this.streamId_;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        this.streamId_ = s;
        return s;
    }

    @Override
    public ByteString getStreamIdBytes() {
        // The reverse of getStreamId: a held String is encoded once to UTF-8 bytes and cached;
        // writeTo and getSerializedSize call this to test for emptiness.
        Object ref = this.streamId_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.streamId_ = b;
        return b;
    }

    @Override
    public String getRoomId() {
        // Same lazy String caching as getStreamId, applied to the room id.
        Object ref = this.roomId_;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        this.roomId_ = s;
        return s;
    }

    @Override
    public ByteString getRoomIdBytes() {
        // Same lazy byte caching as getStreamIdBytes; the cached form flips back and forth if both
        // getters are called alternately.
        Object ref = this.roomId_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.roomId_ = b;
        return b;
    }

    @Override
    public String getAnchorId() {
        // Decodes and caches the anchor id as a String on first request.
        Object ref = this.anchorId_;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        this.anchorId_ = s;
        return s;
    }

    @Override
    public ByteString getAnchorIdBytes() {
        // Encodes and caches the anchor id as bytes on first request.
        Object ref = this.anchorId_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.anchorId_ = b;
        return b;
    }

    @Override
    public long getTimestamp() {
        return this.timestamp_;
    }

    @Override
    public List<User> getUserList() {
        // Returns the internal list directly; it is never a growable list after construction, so
        // callers cannot change it.
        return this.user_;
    }

    @Override
    public List<? extends UserOrBuilder> getUserOrBuilderList() {
        // The same list as getUserList, typed for read-only callers that accept either messages or
        // builders.
        return this.user_;
    }

    @Override
    public int getUserCount() {
        return this.user_.size();
    }

    @Override
    public User getUser(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0 to getUserCount() - 1.
        return this.user_.get(index);
    }

    @Override
    public UserOrBuilder getUserOrBuilder(int index) {
        return this.user_.get(index);
    }

    public final boolean isInitialized() {
        // With no required fields there is nothing to check, so the first call simply records 1
        // and every call returns true.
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

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fields are written in ascending field number; empty strings and a zero timestamp are
        // left out entirely, so a default message writes no field bytes at all.
        if (!getStreamIdBytes().isEmpty()) {
            // The held reference is passed as is, String or ByteString; the getStreamIdBytes call
            // just above has cached the byte form first.
            GeneratedMessageV3.writeString(output, 1, this.streamId_);
        }
        if (!getRoomIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 2, this.roomId_);
        }
        if (!getAnchorIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 3, this.anchorId_);
        }
        long j = this.timestamp_;
        if (j != 0) {
            output.writeInt64(4, j);
        }
        // Each User is written as its own length-delimited entry with field number 5, in list
        // order, so repeated parses keep the order.
        for (int i = 0; i < this.user_.size(); i++) {
            output.writeMessage(5, this.user_.get(i));
        }
        // Unknown fields kept from parsing go last, so fields this class does not know survive a
        // round trip.
        this.unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize starts at -1; once computed the size is cached, which is valid only because
        // the message never changes.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        // The size checks mirror writeTo exactly; if one is changed without the other, the size
        // would not match the bytes written.
        if (!getStreamIdBytes().isEmpty()) {
            size2 = 0 + GeneratedMessageV3.computeStringSize(1, this.streamId_);
        }
        if (!getRoomIdBytes().isEmpty()) {
            size2 += GeneratedMessageV3.computeStringSize(2, this.roomId_);
        }
        if (!getAnchorIdBytes().isEmpty()) {
            size2 += GeneratedMessageV3.computeStringSize(3, this.anchorId_);
        }
        long j = this.timestamp_;
        if (j != 0) {
            // A varint timestamp takes one tag byte plus 1 to 10 bytes; for example 1000 needs two
            // value bytes, giving 3 in total.
            size2 += CodedOutputStream.computeInt64Size(4, j);
        }
        for (int i = 0; i < this.user_.size(); i++) {
            // Each entry adds its tag, its length prefix and the nested message size.
            size2 += CodedOutputStream.computeMessageSize(5, this.user_.get(i));
        }
        int size3 = size2 + this.unknownFields.getSerializedSize();
        this.memoizedSize = size3;
        return size3;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AnchorFetchLinkerRsp)) {
            // Non-matching types fall back to the base comparison, which compares through the
            // descriptor's field values.
            return super.equals(obj);
        }
        AnchorFetchLinkerRsp other = (AnchorFetchLinkerRsp) obj;
        // Two messages are equal only if all five fields and the unknown fields match; strings
        // compare by decoded text, so a String and a ByteString holding the same text are equal.
        if (!(getStreamId().equals(other.getStreamId()) && getRoomId().equals(other.getRoomId()) && getAnchorId().equals(other.getAnchorId()) && getTimestamp() == other.getTimestamp() && getUserList().equals(other.getUserList())) || !this.unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int i = this.memoizedHashCode;
        if (i != 0) {
            return i;
        }
        // Mixes in the descriptor, then for each field its number times 37 and its value times 53;
        // the three strings are mixed even when empty.
        int hash = (((((((((((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + getStreamId().hashCode()) * 37) + 2) * 53) + getRoomId().hashCode()) * 37) + 3) * 53) + getAnchorId().hashCode()) * 37;
        long j = getTimestamp();
        int hash2 = (((hash + 4) * 53) + Internal.hashLong(j));
        // The user list is only mixed in when it has entries, so an empty list leaves the hash as
        // it was after the timestamp.
        if (getUserCount() > 0) {
            hash2 = (((hash2 * 37) + 5) * 53) + getUserList().hashCode();
        }
        // Unknown fields are folded in last with a factor of 29; the result is cached in
        // memoizedHashCode, where 0 means not yet computed.
        int hash3 = (hash2 * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = hash3;
        return hash3;
    }

    public static AnchorFetchLinkerRsp parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        // Each parseFrom overload runs PARSER on a whole buffer and throws
        // InvalidProtocolBufferException on malformed bytes.
        return PARSER.parseFrom(data);
    }

    public static AnchorFetchLinkerRsp parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static AnchorFetchLinkerRsp parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static AnchorFetchLinkerRsp parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static AnchorFetchLinkerRsp parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static AnchorFetchLinkerRsp parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static AnchorFetchLinkerRsp parseFrom(InputStream input) throws IOException {
        // The InputStream forms report read failures as IOException rather than wrapping them as a
        // protocol error.
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static AnchorFetchLinkerRsp parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static AnchorFetchLinkerRsp parseDelimitedFrom(InputStream input) throws IOException {
        // Reads a varint length prefix first and then only that many bytes, so several messages
        // can follow one another on a single stream.
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static AnchorFetchLinkerRsp parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static AnchorFetchLinkerRsp parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static AnchorFetchLinkerRsp parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // A fresh Builder in the empty state, since toBuilder on the default instance skips
        // merging.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(AnchorFetchLinkerRsp prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public Builder toBuilder() {
        // For any other instance the new Builder is filled by mergeFrom, which copies only
        // non-empty strings, a non-zero timestamp and the user entries.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        // Used when this message is nested in a parent builder, so changes here notify that
        // parent.
        return new Builder(parent);
    }

    public static AnchorFetchLinkerRsp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<AnchorFetchLinkerRsp> parser() {
        return PARSER;
    }

    public Parser<AnchorFetchLinkerRsp> getParserForType() {
        return PARSER;
    }

    public AnchorFetchLinkerRsp getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Holds field values until build or buildPartial copies them into a new message; a Builder is
     * not meant to be shared between threads.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements AnchorFetchLinkerRspOrBuilder {
        /**
         * Bit 16 (0x10) set means user_ is an ArrayList owned by this Builder; clear means it may
         * be shared with a built message or another message and must be copied before writing.
         */
        private int bitField0_;
        private Object anchorId_;
        private long timestamp_;
        private List<User> user_;
        /**
         * Null until the first builder-style access; once made, it owns the user entries and user_
         * is set to null.
         */
        private RepeatedFieldBuilderV3<User, User.Builder, UserOrBuilder> userBuilder_;
        private Object roomId_;
        private Object streamId_;

        public static final Descriptors.Descriptor getDescriptor() {
            return AnchorHandleJoinOuterClass.anchorFetchLinkerRspDescriptor;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return AnchorHandleJoinOuterClass.anchorFetchLinkerRspFieldAccessorTable.ensureFieldAccessorsInitialized(AnchorFetchLinkerRsp.class, Builder.class);
        }

        private Builder() {
            this.streamId_ = "";
            this.roomId_ = "";
            this.anchorId_ = "";
            this.user_ = Collections.emptyList();
            // Switches straight into field-builder mode only when the global
            // alwaysUseFieldBuilders flag is set.
            maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.streamId_ = "";
            this.roomId_ = "";
            this.anchorId_ = "";
            this.user_ = Collections.emptyList();
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (AnchorFetchLinkerRsp.alwaysUseFieldBuilders) {
                getUserFieldBuilder();
            }
        }

        public Builder clear() {
            super.clear();
            this.streamId_ = "";
            this.roomId_ = "";
            this.anchorId_ = "";
            this.timestamp_ = 0L;
            // Clearing keeps whichever mode is active, either dropping the plain list or emptying
            // the field builder.
            RepeatedFieldBuilderV3<User, User.Builder, UserOrBuilder> repeatedFieldBuilderV3 = this.userBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                this.user_ = Collections.emptyList();
                // AND with -17, which is ~16, drops the ownership bit so the shared empty list is
                // copied before any later write.
                this.bitField0_ &= -17;
            } else {
                repeatedFieldBuilderV3.clear();
            }
            return this;
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return AnchorHandleJoinOuterClass.anchorFetchLinkerRspDescriptor;
        }

        public AnchorFetchLinkerRsp getDefaultInstanceForType() {
            return AnchorFetchLinkerRsp.getDefaultInstance();
        }

        public AnchorFetchLinkerRsp build() {
            // buildPartial always succeeds, and the init check after it always passes, so build
            // never throws here.
            AnchorFetchLinkerRsp result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw newUninitializedMessageException((Message) result);
        }

        public AnchorFetchLinkerRsp buildPartial() {
            AnchorFetchLinkerRsp result = new AnchorFetchLinkerRsp(this);
            int from_bitField0_ = this.bitField0_;
            result.streamId_ = this.streamId_;
            result.roomId_ = this.roomId_;
            result.anchorId_ = this.anchorId_;
            result.timestamp_ = this.timestamp_;
            RepeatedFieldBuilderV3<User, User.Builder, UserOrBuilder> repeatedFieldBuilderV3 = this.userBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                // An owned list is frozen and handed to the result, and the ownership bit is
                // cleared so the next write from this Builder copies the list instead of changing
                // the message.
                if ((this.bitField0_ & 16) == 16) {
                    this.user_ = Collections.unmodifiableList(this.user_);
                    this.bitField0_ &= -17;
                }
                result.user_ = this.user_;
            } else {
                // In field-builder mode the field builder produces the message list, building any
                // nested User builders.
                result.user_ = repeatedFieldBuilderV3.build();
            }
            // Resets the result's bit field to 0.
            result.bitField0_ = 0;
            onBuilt();
            return result;
        }

        @Override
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

        @Override
        public Builder mergeFrom(Message other) {
            // Messages of this exact type take the typed merge; any other message goes through the
            // descriptor-based merge in the base class.
            if (other instanceof AnchorFetchLinkerRsp) {
                return mergeFrom((AnchorFetchLinkerRsp) other);
            }
            super.mergeFrom(other);
            return this;
        }

        public Builder mergeFrom(AnchorFetchLinkerRsp other) {
            // Merging the default instance would change nothing, so it returns early, without an
            // onChanged call.
            if (other == AnchorFetchLinkerRsp.getDefaultInstance()) {
                return this;
            }
            // Empty strings and a zero timestamp in other count as unset and do not overwrite
            // values already here; the raw held form is copied, skipping any decode.
            if (!other.getStreamId().isEmpty()) {
                this.streamId_ = other.streamId_;
                onChanged();
            }
            if (!other.getRoomId().isEmpty()) {
                this.roomId_ = other.roomId_;
                onChanged();
            }
            if (!other.getAnchorId().isEmpty()) {
                this.anchorId_ = other.anchorId_;
                onChanged();
            }
            if (other.getTimestamp() != 0) {
                setTimestamp(other.getTimestamp());
            }
            if (this.userBuilder_ == null) {
                // User entries from other are appended after existing ones, never replacing them.
                if (!other.user_.isEmpty()) {
                    // When this list is empty, other's immutable list is adopted by reference and
                    // the ownership bit is cleared, so a later write copies it first.
                    if (this.user_.isEmpty()) {
                        this.user_ = other.user_;
                        this.bitField0_ &= -17;
                    } else {
                        // Otherwise the list is copied into an owned ArrayList if needed, then
                        // other's entries are added to it.
                        ensureUserIsMutable();
                        this.user_.addAll(other.user_);
                    }
                    onChanged();
                }
            } else if (!other.user_.isEmpty()) {
                // An empty field builder is thrown away so other's list can be adopted without
                // copying; the field builder is only recreated when alwaysUseFieldBuilders is set.
                if (this.userBuilder_.isEmpty()) {
                    this.userBuilder_.dispose();
                    this.userBuilder_ = null;
                    this.user_ = other.user_;
                    this.bitField0_ &= -17;
                    this.userBuilder_ = AnchorFetchLinkerRsp.alwaysUseFieldBuilders ? getUserFieldBuilder() : null;
                } else {
                    // A non-empty field builder appends other's entries as new messages after its
                    // own.
                    this.userBuilder_.addAllMessages(other.user_);
                }
            }
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        public final boolean isInitialized() {
            // With no required fields, a Builder is always ready to build.
            return true;
        }

        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            AnchorFetchLinkerRsp parsedMessage = null;
            AnchorFetchLinkerRsp result;
            try {
                try {
                    result = AnchorFetchLinkerRsp.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // keep whatever was parsed before the failure so it can still be merged
                    parsedMessage = (AnchorFetchLinkerRsp) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                }
            } catch (Throwable th) {
                // The partial message saved by the catch above is merged before rethrowing, so
                // fields read before the error stay in this Builder.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
                throw th;
            }
            // On success the parsed message is merged in the same way, so repeated fields append
            // and set scalars overwrite.
            if (result != null) {
                mergeFrom(result);
            }
            return this;
        }

        @Override
        public String getStreamId() {
            // Like the message getters, this caches the decoded String in place of the ByteString.
            Object ref = this.streamId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.streamId_ = s;
            return s;
        }

        @Override
        public ByteString getStreamIdBytes() {
            Object ref = this.streamId_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.streamId_ = b;
            return b;
        }

        public Builder setStreamId(String value) {
            // A null value is rejected with NullPointerException; to reset the field use
            // clearStreamId.
            if (value != null) {
                this.streamId_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder clearStreamId() {
            // Resets to the default instance's value, which is the empty string, so the field is
            // omitted when the built message is written.
            this.streamId_ = AnchorFetchLinkerRsp.getDefaultInstance().getStreamId();
            onChanged();
            return this;
        }

        public Builder setStreamIdBytes(ByteString value) {
            if (value != null) {
                // The bytes are checked as UTF-8 before storing, matching the
                // readStringRequireUtf8 check applied during parsing.
                AnchorFetchLinkerRsp.checkByteStringIsUtf8(value);
                this.streamId_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        @Override
        public String getRoomId() {
            // Returns the room id, decoding and caching a held ByteString as a String on first
            // call.
            Object ref = this.roomId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.roomId_ = s;
            return s;
        }

        @Override
        public ByteString getRoomIdBytes() {
            Object ref = this.roomId_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.roomId_ = b;
            return b;
        }

        public Builder setRoomId(String value) {
            // Rejects null the same way as setStreamId.
            if (value != null) {
                this.roomId_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder clearRoomId() {
            this.roomId_ = AnchorFetchLinkerRsp.getDefaultInstance().getRoomId();
            onChanged();
            return this;
        }

        public Builder setRoomIdBytes(ByteString value) {
            if (value != null) {
                // Bytes must be valid UTF-8 before they are kept as the room id.
                AnchorFetchLinkerRsp.checkByteStringIsUtf8(value);
                this.roomId_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        @Override
        public String getAnchorId() {
            Object ref = this.anchorId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.anchorId_ = s;
            return s;
        }

        @Override
        public ByteString getAnchorIdBytes() {
            Object ref = this.anchorId_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.anchorId_ = b;
            return b;
        }

        public Builder setAnchorId(String value) {
            // Rejects null the same way as setStreamId.
            if (value != null) {
                this.anchorId_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder clearAnchorId() {
            this.anchorId_ = AnchorFetchLinkerRsp.getDefaultInstance().getAnchorId();
            onChanged();
            return this;
        }

        public Builder setAnchorIdBytes(ByteString value) {
            if (value != null) {
                // Bytes must be valid UTF-8 before they are kept as the anchor id.
                AnchorFetchLinkerRsp.checkByteStringIsUtf8(value);
                this.anchorId_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        @Override
        public long getTimestamp() {
            return this.timestamp_;
        }

        public Builder setTimestamp(long value) {
            // Any value is accepted; 0 is treated as unset by writeTo and mergeFrom.
            this.timestamp_ = value;
            onChanged();
            return this;
        }

        public Builder clearTimestamp() {
            this.timestamp_ = 0;
            onChanged();
            return this;
        }

        private void ensureUserIsMutable() {
            // Copy-on-write: the first write after sharing copies the list into a new ArrayList
            // and sets bit 16, so a built message or another source never sees the change.
            if ((this.bitField0_ & 16) != 16) {
                this.user_ = new ArrayList<>(this.user_);
                this.bitField0_ |= 16;
            }
        }

        @Override
        public List<User> getUserList() {
            RepeatedFieldBuilderV3<User, User.Builder, UserOrBuilder> repeatedFieldBuilderV3 = this.userBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                // Wrapped as unmodifiable so callers cannot bypass the ownership bit by editing
                // the list directly.
                return Collections.unmodifiableList(this.user_);
            }
            return repeatedFieldBuilderV3.getMessageList();
        }

        @Override
        public int getUserCount() {
            RepeatedFieldBuilderV3<User, User.Builder, UserOrBuilder> repeatedFieldBuilderV3 = this.userBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                return this.user_.size();
            }
            return repeatedFieldBuilderV3.getCount();
        }

        @Override
        public User getUser(int index) {
            RepeatedFieldBuilderV3<User, User.Builder, UserOrBuilder> repeatedFieldBuilderV3 = this.userBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                return this.user_.get(index);
            }
            return repeatedFieldBuilderV3.getMessage(index);
        }

        /**
         * In plain-list mode null is rejected here; in field-builder mode the value is handed to
         * the field builder as is.
         */
        public Builder setUser(int index, User value) {
            RepeatedFieldBuilderV3<User, User.Builder, UserOrBuilder> repeatedFieldBuilderV3 = this.userBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                if (value != null) {
                    ensureUserIsMutable();
                    this.user_.set(index, value);
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
            } else {
                repeatedFieldBuilderV3.setMessage(index, value);
            }
            return this;
        }

        public Builder setUser(int index, User.Builder builderForValue) {
            RepeatedFieldBuilderV3<User, User.Builder, UserOrBuilder> repeatedFieldBuilderV3 = this.userBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                ensureUserIsMutable();
                // The stored entry is the message built at call time; later changes to
                // builderForValue are not seen here.
                this.user_.set(index, builderForValue.build());
                onChanged();
            } else {
                repeatedFieldBuilderV3.setMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder addUser(User value) {
            RepeatedFieldBuilderV3<User, User.Builder, UserOrBuilder> repeatedFieldBuilderV3 = this.userBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                if (value != null) {
                    ensureUserIsMutable();
                    this.user_.add(value);
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
            } else {
                repeatedFieldBuilderV3.addMessage(value);
            }
            return this;
        }

        public Builder addUser(int index, User value) {
            RepeatedFieldBuilderV3<User, User.Builder, UserOrBuilder> repeatedFieldBuilderV3 = this.userBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                if (value != null) {
                    ensureUserIsMutable();
                    this.user_.add(index, value);
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
            } else {
                repeatedFieldBuilderV3.addMessage(index, value);
            }
            return this;
        }

        public Builder addUser(User.Builder builderForValue) {
            RepeatedFieldBuilderV3<User, User.Builder, UserOrBuilder> repeatedFieldBuilderV3 = this.userBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                ensureUserIsMutable();
                this.user_.add(builderForValue.build());
                onChanged();
            } else {
                repeatedFieldBuilderV3.addMessage(builderForValue.build());
            }
            return this;
        }

        public Builder addUser(int index, User.Builder builderForValue) {
            RepeatedFieldBuilderV3<User, User.Builder, UserOrBuilder> repeatedFieldBuilderV3 = this.userBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                ensureUserIsMutable();
                this.user_.add(index, builderForValue.build());
                onChanged();
            } else {
                repeatedFieldBuilderV3.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * The plain-list path copies the values into the owned list through the library helper.
         */
        public Builder addAllUser(Iterable<? extends User> values) {
            RepeatedFieldBuilderV3<User, User.Builder, UserOrBuilder> repeatedFieldBuilderV3 = this.userBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                ensureUserIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.user_);
                onChanged();
            } else {
                repeatedFieldBuilderV3.addAllMessages(values);
            }
            return this;
        }

        public Builder clearUser() {
            RepeatedFieldBuilderV3<User, User.Builder, UserOrBuilder> repeatedFieldBuilderV3 = this.userBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                // Goes back to the shared empty list and clears the ownership bit, without
                // copying.
                this.user_ = Collections.emptyList();
                this.bitField0_ &= -17;
                onChanged();
            } else {
                repeatedFieldBuilderV3.clear();
            }
            return this;
        }

        public Builder removeUser(int index) {
            RepeatedFieldBuilderV3<User, User.Builder, UserOrBuilder> repeatedFieldBuilderV3 = this.userBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                ensureUserIsMutable();
                this.user_.remove(index);
                onChanged();
            } else {
                repeatedFieldBuilderV3.remove(index);
            }
            return this;
        }

        public User.Builder getUserBuilder(int index) {
            // Asking for a nested builder moves the Builder into field-builder mode for good;
            // edits through the returned builder show up in later builds.
            return getUserFieldBuilder().getBuilder(index);
        }

        @Override
        public UserOrBuilder getUserOrBuilder(int index) {
            RepeatedFieldBuilderV3<User, User.Builder, UserOrBuilder> repeatedFieldBuilderV3 = this.userBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                return this.user_.get(index);
            }
            return repeatedFieldBuilderV3.getMessageOrBuilder(index);
        }

        @Override
        public List<? extends UserOrBuilder> getUserOrBuilderList() {
            RepeatedFieldBuilderV3<User, User.Builder, UserOrBuilder> repeatedFieldBuilderV3 = this.userBuilder_;
            if (repeatedFieldBuilderV3 != null) {
                return repeatedFieldBuilderV3.getMessageOrBuilderList();
            }
            return Collections.unmodifiableList(this.user_);
        }

        public User.Builder addUserBuilder() {
            // Appends a new empty User entry and returns its builder, so the caller fills it in
            // place.
            return getUserFieldBuilder().addBuilder(User.getDefaultInstance());
        }

        public User.Builder addUserBuilder(int index) {
            return getUserFieldBuilder().addBuilder(index, User.getDefaultInstance());
        }

        public List<User.Builder> getUserBuilderList() {
            return getUserFieldBuilder().getBuilderList();
        }

        private RepeatedFieldBuilderV3<User, User.Builder, UserOrBuilder> getUserFieldBuilder() {
            if (this.userBuilder_ == null) {
                // The current list moves into the field builder, which is told whether that list
                // is owned (bit 16) and so may be changed in place rather than copied first.
                this.userBuilder_ = new RepeatedFieldBuilderV3<>(this.user_, (this.bitField0_ & 16) == 16, getParentForChildren(), isClean());
                // user_ is nulled so that only the field builder holds the entries; every user
                // method checks userBuilder_ first for this reason.
                this.user_ = null;
            }
            return this.userBuilder_;
        }

        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            // Replaces, rather than merges, the unknown fields that will be copied into the next
            // built message.
            return (Builder) super.setUnknownFieldsProto3(unknownFields);
        }

        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return (Builder) super.mergeUnknownFields(unknownFields);
        }
    }
}
