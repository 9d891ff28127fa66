/*
 * Holds a room notice made of two optional embedded messages, a User and a LiveRTCount, and moves
 * it to and from the protobuf wire format. Parsing goes through the static PARSER, which calls the
 * private stream constructor. That constructor reads tags until end of input and keeps
 * unrecognized fields in unknownFields. The message and its nested Builder share one descriptor
 * and field accessor table, so reflection sees the same two fields. A Builder holds either plain
 * field values or, once a nested builder is requested, a SingleFieldBuilderV3 per field;
 * buildPartial copies whichever is active into a new message.
 */
package com.telrevan.live.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.lenovo.anyshare.AnchorLiveStatusProto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class IORoomNotice extends com.google.protobuf.GeneratedMessageV3 implements
        IORoomNoticeOrBuilder {

    /**
     * Shared empty message with both fields unset; toBuilder and Builder.mergeFrom compare against
     * it by identity to skip work.
     */
    private static final IORoomNotice DEFAULT_INSTANCE;
    private static final com.google.protobuf.Parser<IORoomNotice> PARSER;
    /**
     * Cache for isInitialized: -1 means not yet computed and 1 means true. No field is required,
     * so the shown code only ever moves it from -1 to 1.
     */
    private byte memoizedIsInitialized;
    /**
     * Null means the field is absent. Getters then return the default instance instead of null,
     * while hasRtCount, writeTo and getSerializedSize test this null directly.
     */
    private LiveRTCount rtCount_;
    private User user_;

    /**
     * Used by Builder.buildPartial, which assigns the two fields after this returns; the
     * superclass takes the unknown fields from the builder.
     */
    private IORoomNotice(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
    }

    /**
     * Empty message, used for DEFAULT_INSTANCE and as the starting state for the stream
     * constructor.
     */
    private IORoomNotice() {
        this.memoizedIsInitialized = (byte) -1;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads fields until readTag returns 0 at end of input. A tag is the field number shifted left
     * three bits plus the wire type, so field 1 as a length-delimited message is (1<<3)|2 = 10 and
     * field 2 is (2<<3)|2 = 18.
     */
    private IORoomNotice(com.google.protobuf.CodedInputStream stream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        // Rejects a null registry before any bytes are read.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        } else {
            com.google.protobuf.UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();

            try {
                boolean done = false;

                while (!done) {
                    int tag = stream.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        default:
                            // Any other tag goes into unknownFields so it survives
                            // re-serialization; an end-group tag makes parseUnknownFieldProto3
                            // return false and ends the loop.
                            if (!this.parseUnknownFieldProto3(stream, unknownFieldsBuilder, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                        // field 1: user
                        case 10:
                            // If field 1 appears more than once, the later copy is merged into the
                            // earlier one instead of replacing it. For example, a first User with
                            // one field set and a second User with another field set give a User
                            // with both fields set.
                            User.Builder userBuilder = null;
                            if (this.user_ != null) {
                                userBuilder = this.user_.toBuilder();
                            }

                            this.user_ = stream.readMessage(User.parser(), extensionRegistry);
                            if (userBuilder != null) {
                                userBuilder.mergeFrom(this.user_);
                                this.user_ = userBuilder.buildPartial();
                            }
                            break;
                        // field 2: rtCount
                        case 18:
                            // Same merge-on-repeat handling as for field 1.
                            LiveRTCount.Builder rtCountBuilder = null;
                            if (this.rtCount_ != null) {
                                rtCountBuilder = this.rtCount_.toBuilder();
                            }

                            this.rtCount_ = stream.readMessage(LiveRTCount.parser(), extensionRegistry);
                            if (rtCountBuilder != null) {
                                rtCountBuilder.mergeFrom(this.rtCount_);
                                this.rtCount_ = rtCountBuilder.buildPartial();
                            }
                    }
                }
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // Attaching the partly filled message lets callers such as Builder.mergeFrom keep
                // whatever was read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Plain IO failures are wrapped, so the constructor only throws
                // InvalidProtocolBufferException, as the parser signature requires.
                throw (new com.google.protobuf.InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure, so an unfinished message attached to an
                // exception still has its unknown fields set.
                this.unknownFields = unknownFieldsBuilder.build();
                this.makeExtensionsImmutable();
            }

        }
    }

    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        return AnchorLiveStatusProto.ioRoomNoticeDescriptor;
    }

    @Override
    public com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the reflection accessors to this class and Builder on first use; later calls reuse
        // the same table.
        return AnchorLiveStatusProto.ioRoomNoticeFieldAccessorTable.ensureFieldAccessorsInitialized(IORoomNotice.class, Builder.class);
    }

    @Override
    public boolean hasUser() {
        return this.user_ != null;
    }

    @Override
    public User getUser() {
        // Never returns null: an unset field reads as the empty User, so only hasUser tells an
        // absent field from an empty one.
        return this.user_ == null ? User.getDefaultInstance() : this.user_;
    }

    @Override
    public UserOrBuilder getUserOrBuilder() {
        return this.getUser();
    }

    @Override
    public boolean hasRtCount() {
        return this.rtCount_ != null;
    }

    @Override
    public LiveRTCount getRtCount() {
        return this.rtCount_ == null ? LiveRTCount.getDefaultInstance() : this.rtCount_;
    }

    @Override
    public LiveRTCountOrBuilder getRtCountOrBuilder() {
        return this.getRtCount();
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        } else if (isInitialized == 0) {
            return false;
        } else {
            // There are no required fields, so the first call records true.
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
        // Unset fields are skipped, but a set-yet-empty message is still written as a tag with
        // length 0, which is why presence is tracked by null rather than by comparing with the
        // default.
        if (this.user_ != null) {
            output.writeMessage(1, this.getUser());
        }

        if (this.rtCount_ != null) {
            output.writeMessage(2, this.getRtCount());
        }

        // Unknown fields are written last, after the known fields in field-number order.
        this.unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // -1 marks an uncomputed size. The first call sums the parts and caches the total, which
        // stays valid because the message never changes after it is built.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if (this.user_ != null) {
                // computeMessageSize counts the tag and the length prefix too: a 5-byte User adds
                // 1 + 1 + 5 = 7 bytes.
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(1, this.getUser());
            }

            if (this.rtCount_ != null) {
                size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, this.getRtCount());
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof IORoomNotice)) {
            // Objects of other types fall back to the superclass comparison.
            return super.equals(obj);
        } else {
            IORoomNotice other = (IORoomNotice) obj;
            // Presence is compared first, so an unset field and a set-but-empty field make two
            // messages unequal.
            boolean result = this.hasUser() == other.hasUser();
            if (this.hasUser()) {
                result = result && this.getUser().equals(other.getUser());
            }

            result = result && this.hasRtCount() == other.hasRtCount();
            if (this.hasRtCount()) {
                result = result && this.getRtCount().equals(other.getRtCount());
            }

            return result && this.unknownFields.equals(other.unknownFields);
        }
    }

    @Override
    public int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        } else {
            // Field numbers are mixed in before their values, so equal contents under different
            // fields hash differently. A computed hash of 0 cannot be told from not computed, so
            // it would be recomputed on each call.
            int hash = 779 + getDescriptor().hashCode();
            if (this.hasUser()) {
                hash = 37 * hash + 1;
                hash = 53 * hash + this.getUser().hashCode();
            }

            if (this.hasRtCount()) {
                hash = 37 * hash + 2;
                hash = 53 * hash + this.getRtCount().hashCode();
            }

            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return this.memoizedHashCode;
        }
    }

    /**
     * Every parseFrom overload delegates to PARSER. The ByteBuffer, ByteString and byte[] forms
     * throw InvalidProtocolBufferException, while the stream forms surface IOException through
     * parseWithIOException.
     */
    public static IORoomNotice parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static IORoomNotice parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static IORoomNotice parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static IORoomNotice parseFrom(ByteString data,
                                         ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static IORoomNotice parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static IORoomNotice parseFrom(byte[] data,
                                         ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static IORoomNotice parseFrom(InputStream input) throws IOException {
        return com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static IORoomNotice parseFrom(InputStream input,
                                         ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can be
     * read one after another from one stream.
     */
    public static IORoomNotice parseDelimitedFrom(InputStream input) throws IOException {
        return com.google.protobuf.GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static IORoomNotice parseDelimitedFrom(InputStream input,
                                                  ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return com.google.protobuf.GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static IORoomNotice parseFrom(CodedInputStream input) throws IOException {
        return com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static IORoomNotice parseFrom(CodedInputStream input,
                                         ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, input,
                extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // DEFAULT_INSTANCE.toBuilder returns a fresh empty Builder without merging anything.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(IORoomNotice prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // Skips the merge for the default instance because it has nothing to copy.
        return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        // Used when this message sits inside a parent builder, so edits here are reported to that
        // parent.
        Builder builder = new Builder(parent);
        return builder;
    }

    public static IORoomNotice getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<IORoomNotice> parser() {
        return PARSER;
    }

    @Override
    public Parser<IORoomNotice> getParserForType() {
        return PARSER;
    }

    @Override
    public IORoomNotice getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    static {
        // DEFAULT_INSTANCE must be set before any newBuilder or getDefaultInstance call, since
        // both read it.
        DEFAULT_INSTANCE = new IORoomNotice();
        PARSER = new AbstractParser<IORoomNotice>() {

            @Override
            public IORoomNotice parsePartialFrom(CodedInputStream input,
                                                 ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                // parsePartialFrom does no initialization check; AbstractParser's parseFrom calls
                // it and then checks isInitialized.
                return new IORoomNotice(input, extensionRegistry);
            }
        };
    }

    /**
     * Mutable counterpart that gathers field values and produces an IORoomNotice. Each field lives
     * either in user_ or rtCount_ or, after the matching get*Builder call, in a
     * SingleFieldBuilderV3, and at most one of the two is non-null at a time; every accessor
     * checks the field builder first.
     */
    public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
            IORoomNoticeOrBuilder {

        /**
         * Null until getRtCountBuilder is called; while set, rtCount_ stays null.
         */
        private SingleFieldBuilderV3<LiveRTCount, LiveRTCount.Builder, LiveRTCountOrBuilder> rtCountBuilder_;
        private SingleFieldBuilderV3<User, User.Builder, UserOrBuilder> userBuilder_;
        /**
         * Plain value used while userBuilder_ is null; null here means the field is unset.
         */
        private User user_;
        private LiveRTCount rtCount_;

        public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
            return AnchorLiveStatusProto.ioRoomNoticeDescriptor;
        }

        @Override
        public com.google.protobuf.GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return AnchorLiveStatusProto.ioRoomNoticeFieldAccessorTable.ensureFieldAccessorsInitialized(IORoomNotice.class, Builder.class);
        }

        private Builder() {
            this.user_ = null;
            this.rtCount_ = null;
            this.maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            // The parent is notified through onChanged, so an enclosing builder's cached message
            // is invalidated.
            super(parent);
            this.user_ = null;
            this.rtCount_ = null;
            this.maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (IORoomNotice.alwaysUseFieldBuilders) {
            }

        }

        @Override
        public Builder clear() {
            super.clear();
            // Dropping the field builder detaches any User.Builder handed out earlier; later edits
            // to it no longer reach this builder.
            if (this.userBuilder_ == null) {
                this.user_ = null;
            } else {
                this.user_ = null;
                this.userBuilder_ = null;
            }

            if (this.rtCountBuilder_ == null) {
                this.rtCount_ = null;
            } else {
                this.rtCount_ = null;
                this.rtCountBuilder_ = null;
            }

            return this;
        }

        @Override
        public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
            return AnchorLiveStatusProto.ioRoomNoticeDescriptor;
        }

        @Override
        public IORoomNotice getDefaultInstanceForType() {
            return IORoomNotice.getDefaultInstance();
        }

        @Override
        public IORoomNotice build() {
            // Never throws for this type, since isInitialized is always true.
            IORoomNotice result = this.buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            } else {
                return result;
            }
        }

        @Override
        public IORoomNotice buildPartial() {
            // The field builder, when present, takes priority over the plain field, because only
            // one of them is non-null at a time.
            IORoomNotice result = new IORoomNotice(this);
            if (this.userBuilder_ == null) {
                result.user_ = this.user_;
            } else {
                // build() on the field builder captures the nested builder's contents as they are
                // at this moment.
                result.user_ = this.userBuilder_.build();
            }

            if (this.rtCountBuilder_ == null) {
                result.rtCount_ = this.rtCount_;
            } else {
                result.rtCount_ = this.rtCountBuilder_.build();
            }

            // onBuilt marks the builder clean, so later edits notify the parent again.
            this.onBuilt();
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

        @Override
        public Builder mergeFrom(Message other) {
            // A message of any other type goes through descriptor-based merging in the superclass.
            if (other instanceof IORoomNotice) {
                return this.mergeFrom((IORoomNotice) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(IORoomNotice other) {
            // Merging the empty default changes nothing, so it returns early without calling
            // onChanged.
            if (other == IORoomNotice.getDefaultInstance()) {
                return this;
            } else {
                // Only fields set in other are merged; an unset field there never clears one here.
                if (other.hasUser()) {
                    this.mergeUser(other.getUser());
                }

                if (other.hasRtCount()) {
                    this.mergeRtCount(other.getRtCount());
                }

                this.mergeUnknownFields(other.unknownFields);
                this.onChanged();
                return this;
            }
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            IORoomNotice parsedMessage = null;

            try {
                // Uses the partial parser, so no initialization check runs during the merge.
                parsedMessage = IORoomNotice.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On a parse error, whatever was read is still merged in the finally block before
                // the exception propagates, so this builder can end up partly updated.
                parsedMessage = (IORoomNotice) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    this.mergeFrom(parsedMessage);
                }

            }

            return this;
        }

        @Override
        public boolean hasUser() {
            // Calling getUserBuilder makes this true even if nothing is ever set on the returned
            // builder.
            return this.userBuilder_ != null || this.user_ != null;
        }

        @Override
        public User getUser() {
            if (this.userBuilder_ == null) {
                return this.user_ == null ? User.getDefaultInstance() : this.user_;
            } else {
                return this.userBuilder_.getMessage();
            }
        }

        public Builder setUser(User value) {
            if (this.userBuilder_ == null) {
                // Null is rejected here only on the plain-field path.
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

        public Builder setUser(User.Builder builderForValue) {
            if (this.userBuilder_ == null) {
                this.user_ = builderForValue.build();
                this.onChanged();
            } else {
                this.userBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        public Builder mergeUser(User value) {
            if (this.userBuilder_ == null) {
                if (this.user_ != null) {
                    // Merges field by field: fields set in value overwrite, unset ones keep the
                    // current values. For example, a current User with one field set and a value
                    // with a different field set yield a User with both.
                    this.user_ = User.newBuilder(this.user_).mergeFrom(value).buildPartial();
                } else {
                    // With nothing to merge into, value is stored as given.
                    this.user_ = value;
                }

                this.onChanged();
            } else {
                this.userBuilder_.mergeFrom(value);
            }

            return this;
        }

        public Builder clearUser() {
            if (this.userBuilder_ == null) {
                this.user_ = null;
                this.onChanged();
            } else {
                this.user_ = null;
                // Drops the field builder, as clear() does.
                this.userBuilder_ = null;
            }

            return this;
        }

        public User.Builder getUserBuilder() {
            // Marks this builder changed up front, because edits made later through the nested
            // builder are not reported back here.
            this.onChanged();
            return (User.Builder) this.getUserFieldBuilder().getBuilder();
        }

        @Override
        public UserOrBuilder getUserOrBuilder() {
            if (this.userBuilder_ != null) {
                return this.userBuilder_.getMessageOrBuilder();
            } else {
                return this.user_ == null ? User.getDefaultInstance() : this.user_;
            }
        }

        private SingleFieldBuilderV3<User, User.Builder, UserOrBuilder> getUserFieldBuilder() {
            if (this.userBuilder_ == null) {
                // Seeds the field builder with the current value, or with the default when unset,
                // and clears user_ so only one source holds the field.
                this.userBuilder_ = new SingleFieldBuilderV3<>(this.getUser(), this.getParentForChildren(), this.isClean());
                this.user_ = null;
            }

            return this.userBuilder_;
        }

        @Override
        public boolean hasRtCount() {
            // Calling getRtCountBuilder makes this true even if nothing is ever set on the
            // returned builder.
            return this.rtCountBuilder_ != null || this.rtCount_ != null;
        }

        @Override
        public LiveRTCount getRtCount() {
            if (this.rtCountBuilder_ == null) {
                return this.rtCount_ == null ? LiveRTCount.getDefaultInstance() : this.rtCount_;
            } else {
                return this.rtCountBuilder_.getMessage();
            }
        }

        public Builder setRtCount(LiveRTCount value) {
            if (this.rtCountBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.rtCount_ = value;
                this.onChanged();
            } else {
                this.rtCountBuilder_.setMessage(value);
            }

            return this;
        }

        public Builder setRtCount(LiveRTCount.Builder builderForValue) {
            if (this.rtCountBuilder_ == null) {
                this.rtCount_ = builderForValue.build();
                this.onChanged();
            } else {
                this.rtCountBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        public Builder mergeRtCount(LiveRTCount value) {
            if (this.rtCountBuilder_ == null) {
                if (this.rtCount_ != null) {
                    // Same field-by-field merge as mergeUser: set fields of value overwrite, unset
                    // ones keep the current values.
                    this.rtCount_ = LiveRTCount.newBuilder(this.rtCount_).mergeFrom(value).buildPartial();
                } else {
                    this.rtCount_ = value;
                }

                this.onChanged();
            } else {
                this.rtCountBuilder_.mergeFrom(value);
            }

            return this;
        }

        public Builder clearRtCount() {
            if (this.rtCountBuilder_ == null) {
                this.rtCount_ = null;
                this.onChanged();
            } else {
                this.rtCount_ = null;
                this.rtCountBuilder_ = null;
            }

            return this;
        }

        public LiveRTCount.Builder getRtCountBuilder() {
            // Marks this builder changed up front, because edits made later through the nested
            // builder are not reported back here.
            this.onChanged();
            return (LiveRTCount.Builder) this.getRtCountFieldBuilder().getBuilder();
        }

        @Override
        public LiveRTCountOrBuilder getRtCountOrBuilder() {
            if (this.rtCountBuilder_ != null) {
                return this.rtCountBuilder_.getMessageOrBuilder();
            } else {
                return this.rtCount_ == null ? LiveRTCount.getDefaultInstance() : this.rtCount_;
            }
        }

        private SingleFieldBuilderV3<LiveRTCount, LiveRTCount.Builder, LiveRTCountOrBuilder> getRtCountFieldBuilder() {
            if (this.rtCountBuilder_ == null) {
                // Seeds the field builder with the current value or the default and clears
                // rtCount_ so only one source holds the field.
                this.rtCountBuilder_ = new SingleFieldBuilderV3<>(this.getRtCount(), this.getParentForChildren(), this.isClean());
                this.rtCount_ = null;
            }

            return this.rtCountBuilder_;
        }

        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            // Uses the superclass's proto3 variant for replacing unknown fields.
            return super.setUnknownFieldsProto3(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }
}
