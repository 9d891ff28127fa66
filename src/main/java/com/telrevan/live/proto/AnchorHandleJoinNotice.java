/*
 * Immutable Protocol Buffers (proto3) message holding a room id, a stream id, three User
 * submessages (user, inviter, responder), a raw status enum number and a 64-bit timestamp, plus a
 * mutable Builder that produces it. Bytes come in through PARSER, which runs the stream
 * constructor; that constructor reads tags until the input ends and keeps any field it does not
 * know in unknownFields. writeTo and getSerializedSize skip each scalar left at its default, so
 * only set values travel on the wire. Builders start from DEFAULT_INSTANCE, copy non-default
 * values in mergeFrom, and buildPartial moves their state into a new instance. Size and hash are
 * cached after first use, which relies on an instance not changing after construction.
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
 * Read accessors come from AnchorHandleJoinNoticeOrBuilder, which this class and its Builder both
 * implement, so code that only reads can accept either a built message or a builder in progress.
 */
public final class AnchorHandleJoinNotice extends GeneratedMessageV3 implements AnchorHandleJoinNoticeOrBuilder {

    /**
     * Used only by Builder.buildPartial; the superclass takes the builder's unknown fields, and
     * buildPartial assigns every declared field right after this returns.
     */
    private AnchorHandleJoinNotice(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Sets the proto3 defaults and leaves the three User fields null, so hasUser, hasInviter and
     * hasResponder start false; DEFAULT_INSTANCE and the parsing constructor both begin here.
     */
    private AnchorHandleJoinNotice() {
        this.roomId_ = "";
        this.streamId_ = "";
        this.status_ = 0;
        this.timestamp_ = 0L;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Each tag is the field number shifted left by three, ORed with the wire type: 10, 18, 26, 50
     * and 58 are fields 1, 2, 3, 6 and 7 as length-delimited data, and 32 and 40 are fields 4 and
     * 5 as varints. A repeated string or scalar field overwrites the earlier value.
     */
    private AnchorHandleJoinNotice(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        // The registry is checked before any byte is read, so a null registry fails without
        // consuming input.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        boolean done = false;
        try {
            while (!done) {
                // readTag returns 0 at the end of the input or of the current length limit, which
                // is the normal way this loop finishes.
                int tag = input.readTag();
                if (tag == 0) {
                    done = true;
                    continue;
                }
                if (tag == 10) {
                    // readStringRequireUtf8 fails the whole parse on invalid UTF-8, so roomId_
                    // holds a decoded String after parsing.
                    this.roomId_ = input.readStringRequireUtf8();
                    continue;
                }
                if (tag == 18) {
                    this.streamId_ = input.readStringRequireUtf8();
                    continue;
                }
                if (tag == 26) {
                    // When field 3 appears twice, the second copy is merged into the first instead
                    // of replacing it: fields set in the later copy win and the rest are kept. On
                    // the first occurrence user_ is null, so subBuilder is null and the parsed
                    // User is stored as is.
                    com.telrevan.live.proto.User.Builder subBuilder = this.user_ != null ? this.user_.toBuilder() : null;
                    this.user_ = input.readMessage(com.telrevan.live.proto.User.parser(), extensionRegistry);
                    if (subBuilder != null) {
                        subBuilder.mergeFrom(this.user_);
                        this.user_ = subBuilder.buildPartial();
                    }
                    continue;
                }
                if (tag == 32) {
                    // readEnum returns the raw number without checking it against
                    // AnchorHandleJoinStatus, so unknown numbers survive; getStatus then reports
                    // UNRECOGNIZED while getStatusValue still returns the number.
                    this.status_ = input.readEnum();
                    continue;
                }
                if (tag == 40) {
                    this.timestamp_ = input.readInt64();
                    continue;
                }
                if (tag == 50) {
                    com.telrevan.live.proto.User.Builder subBuilder = this.inviter_ != null ? this.inviter_.toBuilder() : null;
                    this.inviter_ = input.readMessage(com.telrevan.live.proto.User.parser(), extensionRegistry);
                    if (subBuilder != null) {
                        subBuilder.mergeFrom(this.inviter_);
                        this.inviter_ = subBuilder.buildPartial();
                    }
                    continue;
                }
                if (tag == 58) {
                    com.telrevan.live.proto.User.Builder subBuilder = this.responder_ != null ? this.responder_.toBuilder() : null;
                    this.responder_ = input.readMessage(com.telrevan.live.proto.User.parser(), extensionRegistry);
                    if (subBuilder != null) {
                        subBuilder.mergeFrom(this.responder_);
                        this.responder_ = subBuilder.buildPartial();
                    }
                    continue;
                }
                // Any other tag is stored in unknownFields so it is written back out by writeTo; a
                // false return stops the loop.
                if (this.parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                    continue;
                }
                done = true;
            }
        } catch (InvalidProtocolBufferException e) {
            // setUnfinishedMessage attaches this partly filled instance to the exception, which
            // lets Builder.mergeFrom keep the fields read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O errors are wrapped so callers see one exception type, again with the
            // partial message attached.
            throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
        } finally {
            // The finally block runs on success and failure alike, so even the partial message
            // handed out with an exception has its unknown fields set.
            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
        }

    }

    public static final Descriptors.Descriptor getDescriptor() {
        return AnchorLiveStatusProto.internal_static_AnchorHandleJoinNotice_descriptor;
    }

    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return AnchorLiveStatusProto.internal_static_AnchorHandleJoinNotice_fieldAccessorTable.ensureFieldAccessorsInitialized(AnchorHandleJoinNotice.class, AnchorHandleJoinNotice.Builder.class);
    }

    /**
     * roomId_ holds either a String or a ByteString; when it holds bytes, the first call decodes
     * them as UTF-8 and stores the String back, so later calls skip the decoding. The field is
     * volatile, so another thread reading it sees either the old or the new reference, and both
     * give the same text.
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
     * Reverse of getRoomId: a String is encoded once and the ByteString cached in its place.
     * writeTo and getSerializedSize call this for the emptiness test, so after the first
     * serialization the field holds bytes.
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

    /**
     * Tells an unset field apart from one explicitly set to an empty User; getUser never returns
     * null, so presence can only be read from here.
     */
    public boolean hasUser() {
        return this.user_ != null;
    }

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
     * valueOf returns null for a number with no matching constant, which is mapped to UNRECOGNIZED
     * instead of being passed on as null.
     */
    public AnchorHandleJoinStatus getStatus() {
        AnchorHandleJoinStatus result = AnchorHandleJoinStatus.valueOf(this.status_);
        return result == null ? AnchorHandleJoinStatus.UNRECOGNIZED : result;
    }

    public long getTimestamp() {
        return this.timestamp_;
    }

    public boolean hasInviter() {
        return this.inviter_ != null;
    }

    public User getInviter() {
        return this.inviter_ == null ? User.getDefaultInstance() : this.inviter_;
    }

    public UserOrBuilder getInviterOrBuilder() {
        return this.getInviter();
    }

    public boolean hasResponder() {
        return this.responder_ != null;
    }

    public User getResponder() {
        return this.responder_ == null ? User.getDefaultInstance() : this.responder_;
    }

    public UserOrBuilder getResponderOrBuilder() {
        return this.getResponder();
    }

    /**
     * The message declares no required fields, so nothing is checked: memoizedIsInitialized starts
     * at -1, the first call stores 1, and every call returns true.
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
     * Fields are written in field-number order with unknown fields last. Strings are skipped when
     * their encoded bytes are empty, status when it equals STATUS_UNKNOWN_HANDLE's number, and
     * timestamp when zero, so those defaults cannot be told apart from unset values after a round
     * trip.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!this.getRoomIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 1, this.roomId_);
        }

        if (!this.getStreamIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 2, this.streamId_);
        }

        // A present User is written even when all its fields are default, which keeps hasUser true
        // after parsing the output.
        if (this.user_ != null) {
            output.writeMessage(3, this.getUser());
        }

        if (this.status_ != AnchorHandleJoinStatus.STATUS_UNKNOWN_HANDLE.getNumber()) {
            output.writeEnum(4, this.status_);
        }

        if (this.timestamp_ != 0L) {
            output.writeInt64(5, this.timestamp_);
        }

        if (this.inviter_ != null) {
            output.writeMessage(6, this.getInviter());
        }

        if (this.responder_ != null) {
            output.writeMessage(7, this.getResponder());
        }

        this.unknownFields.writeTo(output);
    }

    /**
     * memoizedSize holds -1 until the size is first computed. Each condition here must match
     * writeTo exactly, because this value becomes the length prefix when the message is nested or
     * written delimited.
     */
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if (!this.getRoomIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, this.roomId_);
            }

            if (!this.getStreamIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, this.streamId_);
            }

            if (this.user_ != null) {
                size += CodedOutputStream.computeMessageSize(3, this.getUser());
            }

            if (this.status_ != AnchorHandleJoinStatus.STATUS_UNKNOWN_HANDLE.getNumber()) {
                size += CodedOutputStream.computeEnumSize(4, this.status_);
            }

            if (this.timestamp_ != 0L) {
                size += CodedOutputStream.computeInt64Size(5, this.timestamp_);
            }

            if (this.inviter_ != null) {
                size += CodedOutputStream.computeMessageSize(6, this.getInviter());
            }

            if (this.responder_ != null) {
                size += CodedOutputStream.computeMessageSize(7, this.getResponder());
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }
    }

    /**
     * Objects of other types go to super.equals. Strings are compared in decoded form, so a String
     * and a ByteString holding the same text compare equal; message fields compare presence first,
     * so an unset user differs from a set but empty one, and status is compared by raw number.
     */
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof AnchorHandleJoinNotice)) {
            return super.equals(obj);
        } else {
            AnchorHandleJoinNotice other = (AnchorHandleJoinNotice) obj;
            boolean result = true;
            result = result && this.getRoomId().equals(other.getRoomId());
            result = result && this.getStreamId().equals(other.getStreamId());
            result = result && this.hasUser() == other.hasUser();
            if (this.hasUser()) {
                result = result && this.getUser().equals(other.getUser());
            }

            result = result && this.status_ == other.status_;
            result = result && this.getTimestamp() == other.getTimestamp();
            result = result && this.hasInviter() == other.hasInviter();
            if (this.hasInviter()) {
                result = result && this.getInviter().equals(other.getInviter());
            }

            result = result && this.hasResponder() == other.hasResponder();
            if (this.hasResponder()) {
                result = result && this.getResponder().equals(other.getResponder());
            }

            result = result && this.unknownFields.equals(other.unknownFields);
            return result;
        }
    }

    /**
     * A stored 0 means not yet computed, so a hash that happens to come out as 0 is recomputed on
     * each call. Each field mixes in as hash*37 plus the field number, then hash*53 plus the
     * value's hash; for roomId "" that is hash*37+1, then *53+0.
     */
    public int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        } else {
            int hash = 779 + getDescriptor().hashCode();
            hash = hash * 37 + 1;
            hash = hash * 53 + this.getRoomId().hashCode();
            hash = hash * 37 + 2;
            hash = hash * 53 + this.getStreamId().hashCode();
            // User fields only contribute when present, matching equals, which treats an absent
            // field and a present empty one as different.
            if (this.hasUser()) {
                hash = hash * 37 + 3;
                hash = hash * 53 + this.getUser().hashCode();
            }

            hash = hash * 37 + 4;
            // The raw enum number is added directly, so unrecognized numbers still change the
            // hash.
            hash = hash * 53 + this.status_;
            hash = hash * 37 + 5;
            // hashLong folds the 64-bit timestamp into an int.
            hash = hash * 53 + Internal.hashLong(this.getTimestamp());
            if (this.hasInviter()) {
                hash = hash * 37 + 6;
                hash = hash * 53 + this.getInviter().hashCode();
            }

            if (this.hasResponder()) {
                hash = hash * 37 + 7;
                hash = hash * 53 + this.getResponder().hashCode();
            }

            hash = hash * 29 + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }
    }

    /**
     * Every parseFrom overload hands the work to PARSER; the byte, ByteString and ByteBuffer forms
     * throw only InvalidProtocolBufferException, while the stream forms can also throw
     * IOException.
     */
    public static AnchorHandleJoinNotice parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static AnchorHandleJoinNotice parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static AnchorHandleJoinNotice parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static AnchorHandleJoinNotice parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static AnchorHandleJoinNotice parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static AnchorHandleJoinNotice parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static AnchorHandleJoinNotice parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static AnchorHandleJoinNotice parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * The delimited forms first read a varint length and then exactly that many bytes, so several
     * messages can follow one another in one stream.
     */
    public static AnchorHandleJoinNotice parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static AnchorHandleJoinNotice parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static AnchorHandleJoinNotice parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static AnchorHandleJoinNotice parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public AnchorHandleJoinNotice.Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Starts from DEFAULT_INSTANCE, whose toBuilder returns a fresh empty Builder without merging.
     */
    public static AnchorHandleJoinNotice.Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Merging into an empty builder copies every non-default field of prototype, which gives the
     * same values as a copy.
     */
    public static AnchorHandleJoinNotice.Builder newBuilder(final AnchorHandleJoinNotice prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public AnchorHandleJoinNotice.Builder toBuilder() {
        // Merging from the default instance would copy nothing, so that case skips mergeFrom.
        return this == DEFAULT_INSTANCE ? new AnchorHandleJoinNotice.Builder() : (new AnchorHandleJoinNotice.Builder()).mergeFrom(this);
    }

    /**
     * The parent is told of changes made through the returned builder, which is how an enclosing
     * message's builder learns that this nested one was edited.
     */
    protected AnchorHandleJoinNotice.Builder newBuilderForType(final GeneratedMessageV3.BuilderParent parent) {
        AnchorHandleJoinNotice.Builder builder = new AnchorHandleJoinNotice.Builder(parent);
        return builder;
    }

    public static AnchorHandleJoinNotice getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<AnchorHandleJoinNotice> parser() {
        return PARSER;
    }

    public Parser<AnchorHandleJoinNotice> getParserForType() {
        return PARSER;
    }

    public AnchorHandleJoinNotice getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * parsePartialFrom only runs the stream constructor; the inherited parseFrom methods then
     * check isInitialized, which returns true for this message.
     */
    private static final Parser<AnchorHandleJoinNotice> PARSER = new AbstractParser<AnchorHandleJoinNotice>() {
        public AnchorHandleJoinNotice parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new AnchorHandleJoinNotice(input, extensionRegistry);
        }
    };
    /**
     * Shared by getDefaultInstance, newBuilder and the identity test in Builder.mergeFrom; because
     * this object is never changed, handing out the same instance everywhere is sound.
     */
    private static final AnchorHandleJoinNotice DEFAULT_INSTANCE = new AnchorHandleJoinNotice();
    /**
     * Either a String or a ByteString, swapped by the accessors as described above; streamId_
     * below follows the same rule.
     */
    private volatile Object roomId_;
    private volatile Object streamId_;
    /**
     * null means the field is unset; inviter_ and responder_ use the same convention.
     */
    private User user_;
    /**
     * Kept as the raw number rather than the enum so that values without a constant are preserved
     * and written back.
     */
    private int status_;
    private long timestamp_;
    private User inviter_;
    private User responder_;
    /**
     * -1 means not yet checked and 1 means initialized.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * Each User field is held either as a plain reference (user_) or through a
     * SingleFieldBuilderV3 (userBuilder_). Once the field builder exists it holds the value and
     * the reference is set to null, so every accessor checks the field builder first.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<AnchorHandleJoinNotice.Builder> implements AnchorHandleJoinNoticeOrBuilder {

        private Object roomId_;
        private Object streamId_;
        private User user_;
        private SingleFieldBuilderV3<User, User.Builder, UserOrBuilder> userBuilder_;
        private int status_;
        private long timestamp_;
        private User inviter_;
        private SingleFieldBuilderV3<User, User.Builder, UserOrBuilder> inviterBuilder_;
        private User responder_;
        private SingleFieldBuilderV3<User, User.Builder, UserOrBuilder> responderBuilder_;

        public static final Descriptors.Descriptor getDescriptor() {
            return AnchorLiveStatusProto.internal_static_AnchorHandleJoinNotice_descriptor;
        }

        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return AnchorLiveStatusProto.internal_static_AnchorHandleJoinNotice_fieldAccessorTable.ensureFieldAccessorsInitialized(AnchorHandleJoinNotice.class, AnchorHandleJoinNotice.Builder.class);
        }

        /**
         * Builder with no parent, used by newBuilder and toBuilder; the strings start as "" like
         * the default instance.
         */
        private Builder() {
            this.roomId_ = "";
            this.streamId_ = "";
            this.maybeForceBuilderInitialization();
        }

        private Builder(final GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.roomId_ = "";
            this.streamId_ = "";
            this.maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            boolean check = AnchorHandleJoinNotice.alwaysUseFieldBuilders;
        }

        /**
         * Resets every field to the message defaults and also drops the field builders, so later
         * setters return to storing plain references.
         */
        public AnchorHandleJoinNotice.Builder clear() {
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
            if (this.inviterBuilder_ == null) {
                this.inviter_ = null;
            } else {
                this.inviter_ = null;
                this.inviterBuilder_ = null;
            }

            if (this.responderBuilder_ == null) {
                this.responder_ = null;
            } else {
                this.responder_ = null;
                this.responderBuilder_ = null;
            }

            return this;
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return AnchorLiveStatusProto.internal_static_AnchorHandleJoinNotice_descriptor;
        }

        public AnchorHandleJoinNotice getDefaultInstanceForType() {
            return AnchorHandleJoinNotice.getDefaultInstance();
        }

        /**
         * isInitialized is always true for this message, so build returns the same result as
         * buildPartial and never throws here.
         */
        public AnchorHandleJoinNotice build() {
            AnchorHandleJoinNotice result = this.buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            } else {
                return result;
            }
        }

        /**
         * Strings and scalars are copied by reference or value, so later changes to this builder
         * do not reach the returned message; User fields come from the field builder when one
         * exists, otherwise from the plain reference.
         */
        public AnchorHandleJoinNotice buildPartial() {
            AnchorHandleJoinNotice result = new AnchorHandleJoinNotice(this);
            result.roomId_ = this.roomId_;
            result.streamId_ = this.streamId_;
            if (this.userBuilder_ == null) {
                result.user_ = this.user_;
            } else {
                result.user_ = this.userBuilder_.build();
            }

            result.status_ = this.status_;
            result.timestamp_ = this.timestamp_;
            if (this.inviterBuilder_ == null) {
                result.inviter_ = this.inviter_;
            } else {
                result.inviter_ = this.inviterBuilder_.build();
            }

            if (this.responderBuilder_ == null) {
                result.responder_ = this.responder_;
            } else {
                result.responder_ = this.responderBuilder_.build();
            }

            this.onBuilt();
            return result;
        }

        public AnchorHandleJoinNotice.Builder clone() {
            return super.clone();
        }

        public AnchorHandleJoinNotice.Builder setField(final Descriptors.FieldDescriptor field, final Object value) {
            return super.setField(field, value);
        }

        public AnchorHandleJoinNotice.Builder clearField(final Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        public AnchorHandleJoinNotice.Builder clearOneof(final Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        public AnchorHandleJoinNotice.Builder setRepeatedField(final Descriptors.FieldDescriptor field, final int index, final Object value) {
            return super.setRepeatedField(field, index, value);
        }

        public AnchorHandleJoinNotice.Builder addRepeatedField(final Descriptors.FieldDescriptor field, final Object value) {
            return super.addRepeatedField(field, value);
        }

        /**
         * A message of this same type takes the typed merge below; any other Message goes through
         * the field-by-field merge of the base class.
         */
        public AnchorHandleJoinNotice.Builder mergeFrom(final Message other) {
            if (other instanceof AnchorHandleJoinNotice) {
                return this.mergeFrom((AnchorHandleJoinNotice) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Follows proto3 merge rules: a string or scalar is copied only when non-empty or
         * non-zero, so a default in other never clears a value here, and User fields are merged
         * recursively. For example, roomId "a" with timestamp 5 merged with roomId "" and
         * timestamp 9 gives roomId "a" and timestamp 9.
         */
        public AnchorHandleJoinNotice.Builder mergeFrom(final AnchorHandleJoinNotice other) {
            if (other == AnchorHandleJoinNotice.getDefaultInstance()) {
                return this;
            } else {
                if (!other.getRoomId().isEmpty()) {
                    // The raw field is copied, keeping whichever form, String or ByteString, the
                    // other message currently holds.
                    this.roomId_ = other.roomId_;
                    this.onChanged();
                }

                if (!other.getStreamId().isEmpty()) {
                    this.streamId_ = other.streamId_;
                    this.onChanged();
                }

                if (other.hasUser()) {
                    this.mergeUser(other.getUser());
                }

                // The status test uses the raw number, so an unrecognized non-zero value is still
                // copied.
                if (other.status_ != 0) {
                    this.setStatusValue(other.getStatusValue());
                }

                if (other.getTimestamp() != 0L) {
                    this.setTimestamp(other.getTimestamp());
                }

                if (other.hasInviter()) {
                    this.mergeInviter(other.getInviter());
                }

                if (other.hasResponder()) {
                    this.mergeResponder(other.getResponder());
                }

                // Unknown fields from other are added to the ones already here rather than
                // replacing them.
                this.mergeUnknownFields(other.unknownFields);
                this.onChanged();
                return this;
            }
        }

        public final boolean isInitialized() {
            return true;
        }

        /**
         * Parses a separate message and merges it in. On a parse error the partly read message
         * taken from the exception is still merged in the finally block, so fields read before the
         * failure land in this builder before the exception propagates; unwrapIOException gives
         * back the underlying IOException when there is one.
         */
        public AnchorHandleJoinNotice.Builder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
            AnchorHandleJoinNotice parsedMessage = null;

            try {
                parsedMessage = AnchorHandleJoinNotice.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (AnchorHandleJoinNotice) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    this.mergeFrom(parsedMessage);
                }

            }

            return this;
        }

        /**
         * Same caching as the message's getRoomId: bytes are decoded once and the String is kept
         * in their place.
         */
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
         * A String is always valid text, so only null needs rejecting; no UTF-8 check is done
         * here.
         */
        public AnchorHandleJoinNotice.Builder setRoomId(final String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.roomId_ = value;
                this.onChanged();
                return this;
            }
        }

        /**
         * Resets to the default instance's value, which is the empty string.
         */
        public AnchorHandleJoinNotice.Builder clearRoomId() {
            this.roomId_ = AnchorHandleJoinNotice.getDefaultInstance().getRoomId();
            this.onChanged();
            return this;
        }

        /**
         * checkByteStringIsUtf8 rejects bytes that are not valid UTF-8, so the field never holds
         * data that getRoomId could not decode faithfully.
         */
        public AnchorHandleJoinNotice.Builder setRoomIdBytes(final ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                AnchorHandleJoinNotice.checkByteStringIsUtf8(value);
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

        public AnchorHandleJoinNotice.Builder setStreamId(final String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.streamId_ = value;
                this.onChanged();
                return this;
            }
        }

        public AnchorHandleJoinNotice.Builder clearStreamId() {
            this.streamId_ = AnchorHandleJoinNotice.getDefaultInstance().getStreamId();
            this.onChanged();
            return this;
        }

        /**
         * Same rule as setRoomIdBytes: invalid UTF-8 is rejected before the bytes are stored.
         */
        public AnchorHandleJoinNotice.Builder setStreamIdBytes(final ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                AnchorHandleJoinNotice.checkByteStringIsUtf8(value);
                this.streamId_ = value;
                this.onChanged();
                return this;
            }
        }

        /**
         * True as soon as a field builder exists, even if nothing was set through it, so a call to
         * getUserBuilder alone makes the user field present.
         */
        public boolean hasUser() {
            return this.userBuilder_ != null || this.user_ != null;
        }

        public User getUser() {
            if (this.userBuilder_ == null) {
                return this.user_ == null ? User.getDefaultInstance() : this.user_;
            } else {
                return this.userBuilder_.getMessage();
            }
        }

        /**
         * null is rejected here only when there is no field builder; otherwise the value goes
         * straight to the field builder.
         */
        public AnchorHandleJoinNotice.Builder setUser(final User value) {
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
         * build() takes a snapshot of builderForValue, so later edits to that builder are not seen
         * here.
         */
        public AnchorHandleJoinNotice.Builder setUser(final User.Builder builderForValue) {
            if (this.userBuilder_ == null) {
                this.user_ = builderForValue.build();
                this.onChanged();
            } else {
                this.userBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * With an existing value, the fields of value are laid over it through a User builder, so
         * fields set in value win and the rest are kept; with no value, the argument is stored by
         * reference.
         */
        public AnchorHandleJoinNotice.Builder mergeUser(final User value) {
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
         * Also drops the field builder, so a User.Builder obtained earlier from getUserBuilder is
         * no longer linked to this builder.
         */
        public AnchorHandleJoinNotice.Builder clearUser() {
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
         * Switches the field into field-builder mode; edits made through the returned builder show
         * up in later getUser and buildPartial calls.
         */
        public User.Builder getUserBuilder() {
            this.onChanged();
            return (User.Builder) this.getUserFieldBuilder().getBuilder();
        }

        public UserOrBuilder getUserOrBuilder() {
            return this.userBuilder_ != null ? this.userBuilder_.getMessageOrBuilder() : (this.user_ == null ? User.getDefaultInstance() : this.user_);
        }

        /**
         * Seeds the field builder with the current value, which is the default instance when
         * unset, and passes this builder as parent; user_ is then cleared so the field builder is
         * the only holder of the value.
         */
        private SingleFieldBuilderV3<User, User.Builder, UserOrBuilder> getUserFieldBuilder() {
            if (this.userBuilder_ == null) {
                this.userBuilder_ = new SingleFieldBuilderV3<User, User.Builder, UserOrBuilder>(this.getUser(), this.getParentForChildren(), this.isClean());
                this.user_ = null;
            }

            return this.userBuilder_;
        }

        public int getStatusValue() {
            return this.status_;
        }

        /**
         * Accepts any int, including numbers with no AnchorHandleJoinStatus constant; such values
         * are written as-is and read back through getStatus as UNRECOGNIZED.
         */
        public AnchorHandleJoinNotice.Builder setStatusValue(final int value) {
            this.status_ = value;
            this.onChanged();
            return this;
        }

        public AnchorHandleJoinStatus getStatus() {
            AnchorHandleJoinStatus result = AnchorHandleJoinStatus.valueOf(this.status_);
            return result == null ? AnchorHandleJoinStatus.UNRECOGNIZED : result;
        }

        public AnchorHandleJoinNotice.Builder setStatus(final AnchorHandleJoinStatus value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.status_ = value.getNumber();
                this.onChanged();
                return this;
            }
        }

        public AnchorHandleJoinNotice.Builder clearStatus() {
            this.status_ = 0;
            this.onChanged();
            return this;
        }

        public long getTimestamp() {
            return this.timestamp_;
        }

        /**
         * Any long is stored, but 0 is treated as unset by writeTo, getSerializedSize and
         * mergeFrom, so an explicit 0 cannot be told apart from no timestamp.
         */
        public AnchorHandleJoinNotice.Builder setTimestamp(final long value) {
            this.timestamp_ = value;
            this.onChanged();
            return this;
        }

        public AnchorHandleJoinNotice.Builder clearTimestamp() {
            this.timestamp_ = 0L;
            this.onChanged();
            return this;
        }

        /**
         * The inviter field uses the same plain-reference and field-builder scheme as user, down
         * to the presence rules and the null check in setInviter.
         */
        public boolean hasInviter() {
            return this.inviterBuilder_ != null || this.inviter_ != null;
        }

        public User getInviter() {
            if (this.inviterBuilder_ == null) {
                return this.inviter_ == null ? User.getDefaultInstance() : this.inviter_;
            } else {
                return this.inviterBuilder_.getMessage();
            }
        }

        public AnchorHandleJoinNotice.Builder setInviter(final User value) {
            if (this.inviterBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.inviter_ = value;
                this.onChanged();
            } else {
                this.inviterBuilder_.setMessage(value);
            }

            return this;
        }

        public AnchorHandleJoinNotice.Builder setInviter(final User.Builder builderForValue) {
            if (this.inviterBuilder_ == null) {
                this.inviter_ = builderForValue.build();
                this.onChanged();
            } else {
                this.inviterBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * Same merge rule as mergeUser: fields set in value are laid over an existing inviter, or
         * value is stored directly when none is set.
         */
        public AnchorHandleJoinNotice.Builder mergeInviter(final User value) {
            if (this.inviterBuilder_ == null) {
                if (this.inviter_ != null) {
                    this.inviter_ = User.newBuilder(this.inviter_).mergeFrom(value).buildPartial();
                } else {
                    this.inviter_ = value;
                }

                this.onChanged();
            } else {
                this.inviterBuilder_.mergeFrom(value);
            }

            return this;
        }

        public AnchorHandleJoinNotice.Builder clearInviter() {
            if (this.inviterBuilder_ == null) {
                this.inviter_ = null;
                this.onChanged();
            } else {
                this.inviter_ = null;
                this.inviterBuilder_ = null;
            }

            return this;
        }

        public User.Builder getInviterBuilder() {
            this.onChanged();
            return (User.Builder) this.getInviterFieldBuilder().getBuilder();
        }

        public UserOrBuilder getInviterOrBuilder() {
            return this.inviterBuilder_ != null ? this.inviterBuilder_.getMessageOrBuilder() : (this.inviter_ == null ? User.getDefaultInstance() : this.inviter_);
        }

        /**
         * Moves the current inviter, or the default instance, into a new field builder and clears
         * inviter_ so only one holder remains.
         */
        private SingleFieldBuilderV3<User, User.Builder, UserOrBuilder> getInviterFieldBuilder() {
            if (this.inviterBuilder_ == null) {
                this.inviterBuilder_ = new SingleFieldBuilderV3<User, User.Builder, UserOrBuilder>(this.getInviter(), this.getParentForChildren(), this.isClean());
                this.inviter_ = null;
            }

            return this.inviterBuilder_;
        }

        /**
         * The responder field repeats the user field's scheme, so a field builder created by
         * getResponderBuilder makes this return true.
         */
        public boolean hasResponder() {
            return this.responderBuilder_ != null || this.responder_ != null;
        }

        public User getResponder() {
            if (this.responderBuilder_ == null) {
                return this.responder_ == null ? User.getDefaultInstance() : this.responder_;
            } else {
                return this.responderBuilder_.getMessage();
            }
        }

        public AnchorHandleJoinNotice.Builder setResponder(final User value) {
            if (this.responderBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.responder_ = value;
                this.onChanged();
            } else {
                this.responderBuilder_.setMessage(value);
            }

            return this;
        }

        public AnchorHandleJoinNotice.Builder setResponder(final User.Builder builderForValue) {
            if (this.responderBuilder_ == null) {
                this.responder_ = builderForValue.build();
                this.onChanged();
            } else {
                this.responderBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * Same merge rule as mergeUser, applied to the responder field.
         */
        public AnchorHandleJoinNotice.Builder mergeResponder(final User value) {
            if (this.responderBuilder_ == null) {
                if (this.responder_ != null) {
                    this.responder_ = User.newBuilder(this.responder_).mergeFrom(value).buildPartial();
                } else {
                    this.responder_ = value;
                }

                this.onChanged();
            } else {
                this.responderBuilder_.mergeFrom(value);
            }

            return this;
        }

        public AnchorHandleJoinNotice.Builder clearResponder() {
            if (this.responderBuilder_ == null) {
                this.responder_ = null;
                this.onChanged();
            } else {
                this.responder_ = null;
                this.responderBuilder_ = null;
            }

            return this;
        }

        public User.Builder getResponderBuilder() {
            this.onChanged();
            return (User.Builder) this.getResponderFieldBuilder().getBuilder();
        }

        public UserOrBuilder getResponderOrBuilder() {
            return this.responderBuilder_ != null ? this.responderBuilder_.getMessageOrBuilder() : (this.responder_ == null ? User.getDefaultInstance() : this.responder_);
        }

        /**
         * Moves the current responder, or the default instance, into a new field builder and
         * clears responder_ so only one holder remains.
         */
        private SingleFieldBuilderV3<User, User.Builder, UserOrBuilder> getResponderFieldBuilder() {
            if (this.responderBuilder_ == null) {
                this.responderBuilder_ = new SingleFieldBuilderV3<User, User.Builder, UserOrBuilder>(this.getResponder(), this.getParentForChildren(), this.isClean());
                this.responder_ = null;
            }

            return this.responderBuilder_;
        }

        /**
         * Replaces the unknown fields using the proto3 setter, while mergeUnknownFields below adds
         * to them instead.
         */
        public final AnchorHandleJoinNotice.Builder setUnknownFields(final UnknownFieldSet unknownFields) {
            return super.setUnknownFieldsProto3(unknownFields);
        }

        public final AnchorHandleJoinNotice.Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }
}
