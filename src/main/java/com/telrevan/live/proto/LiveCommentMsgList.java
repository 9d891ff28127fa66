/*
 * Holds an ordered list of LiveCommentMsg entries as a protobuf message with one repeated field,
 * number 1, and converts it to and from the protobuf wire format. Parsing goes through PARSER,
 * which calls the stream constructor; that constructor reads tags until the input ends, appends
 * each field-1 entry, keeps other fields as unknown fields, and then freezes the list. writeTo and
 * getSerializedSize emit the entries in order, followed by the unknown fields. The nested Builder
 * collects entries either in a plain list or, once per-entry builders are requested, in a
 * RepeatedFieldBuilderV3, and buildPartial hands the finished list to a new message.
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
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.lenovo.anyshare.LiveCommentMsgOuterClass;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LiveCommentMsgList extends GeneratedMessageV3 implements LiveCommentMsgListOrBuilder {
    /**
     * Empty message created in the static block; newBuilder and toBuilder compare against it by
     * identity, not by equals.
     */
    private static final LiveCommentMsgList DEFAULT_INSTANCE;
    private static final Parser<LiveCommentMsgList> PARSER;
    /**
     * In a built message this is either the shared empty list or an unmodifiable list, so the
     * getters below return it directly without copying.
     */
    private List<LiveCommentMsg> commentList_;
    /**
     * Uses -1 for not yet computed, 1 for true and 0 for false; isInitialized only ever stores 1,
     * because this message has no required fields.
     */
    private byte memoizedIsInitialized;

    /**
     * Leaves commentList_ unset; buildPartial assigns it straight after calling this constructor.
     */
    private LiveCommentMsgList(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
    }

    /**
     * Used for DEFAULT_INSTANCE and as the first step of the parsing constructor, so an input with
     * no field-1 entries ends up with the shared empty list.
     */
    private LiveCommentMsgList() {
        this.memoizedIsInitialized = (byte) -1;
        this.commentList_ = Collections.emptyList();
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads one message from the stream field by field; the public parse methods reach it through
     * PARSER.
     */
    private LiveCommentMsgList(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        // A null registry is rejected before any input is read, even though this message declares
        // no extensions.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        boolean done = false;
        // Bit 0 records that commentList_ was replaced by a fresh ArrayList; until then it is
        // still the shared empty list set by this().
        int mutable_bitField0_ = 0;
        while (!done) {
            try {
                try {
                    int tag = input.readTag();
                    switch (tag) {
                        // Tag 0 is what readTag returns at the end of the input, which ends the
                        // loop normally.
                        case 0:
                            done = true;
                            break;
                        // Tag 10 is field 1 (10 >>> 3 = 1) with wire type 2 (10 & 7 = 2), meaning
                        // length-delimited; each occurrence appends one entry, so entries keep
                        // their order on the wire.
                        case 10:
                            if (!((mutable_bitField0_ & 1) == 1)) {
                                this.commentList_ = new ArrayList<>();
                                mutable_bitField0_ |= 1;
                            }
                            this.commentList_.add(input.readMessage(LiveCommentMsg.parser(), extensionRegistry));
                            break;
                        default:
                            // Any other tag is stored in unknownFields so that writeTo can emit it
                            // again; a false result ends the loop, as with an end-group tag.
                            if (parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                                break;
                            }
                            done = true;
                            break;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Attaching this lets callers such as Builder.mergeFrom recover the entries
                    // read before the error.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e2) {
                    throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                }
            } catch (Throwable th) {
                if ((mutable_bitField0_ & 1) == 1) {
                    this.commentList_ = Collections.unmodifiableList(this.commentList_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
                throw th;
            }
        }
        // Only a list this constructor allocated is wrapped; with no entries the shared empty list
        // stays in place.
        if ((mutable_bitField0_ & 1) == 1) {
            this.commentList_ = Collections.unmodifiableList(this.commentList_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return LiveCommentMsgOuterClass.liveCommentMsgListDescriptor;
    }

    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return LiveCommentMsgOuterClass.liveCommentMsgListFieldAccessorTable.ensureFieldAccessorsInitialized(LiveCommentMsgList.class, Builder.class);
    }

    /**
     * Returns the internal unmodifiable list itself, so callers cannot change the message through
     * it.
     */
    public List<LiveCommentMsg> getCommentListList() {
        return this.commentList_;
    }

    public List<? extends LiveCommentMsgOrBuilder> getCommentListOrBuilderList() {
        return this.commentList_;
    }

    public int getCommentListCount() {
        return this.commentList_.size();
    }

    /**
     * An index outside 0 to getCommentListCount() - 1 throws IndexOutOfBoundsException from the
     * list.
     */
    public LiveCommentMsg getCommentList(int index) {
        return this.commentList_.get(index);
    }

    public LiveCommentMsgOrBuilder getCommentListOrBuilder(int index) {
        return this.commentList_.get(index);
    }

    /**
     * Without required fields the answer is always true; the cache only skips the check on later
     * calls.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == (byte) 1) {
            return true;
        }
        if (isInitialized == (byte) 0) {
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    /**
     * Writes each entry as field 1 in list order, then the unknown fields; the byte count must
     * match getSerializedSize.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        for (int i = 0; i < this.commentList_.size(); i++) {
            output.writeMessage(1, this.commentList_.get(i));
        }
        this.unknownFields.writeTo(output);
    }

    /**
     * memoizedSize is -1 until first computed and is then reused, which is safe because the
     * message never changes. Example: two entries whose bodies are 5 bytes each cost 1 tag byte +
     * 1 length byte + 5 = 7 bytes apiece, so 14 bytes plus the unknown fields.
     */
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        for (int i = 0; i < this.commentList_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(1, this.commentList_.get(i));
        }
        size += this.unknownFields.getSerializedSize();
        this.memoizedSize = size;
        return size;
    }

    /**
     * Two lists are equal when their entries are equal pairwise in order and their unknown fields
     * match; any other type falls back to super.equals.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LiveCommentMsgList)) {
            return super.equals(obj);
        }
        LiveCommentMsgList other = (LiveCommentMsgList) obj;
        boolean result;
        if (getCommentListList().equals(other.getCommentListList())) {
            result = true;
        } else {
            result = false;
        }
        result = result && this.unknownFields.equals(other.unknownFields);
        return result;
    }

    /**
     * A cached value of 0 counts as not computed, so a hash that happens to be 0 is recomputed on
     * every call.
     */
    public int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        }
        int hash = getDescriptor().hashCode() + 779;
        // The field number and the list hash are mixed in only for a non-empty list, so an empty
        // list adds nothing beyond the descriptor and the unknown fields.
        if (getCommentListCount() > 0) {
            hash = (((hash * 37) + 1) * 53) + getCommentListList().hashCode();
        }
        hash = (hash * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = hash;
        return hash;
    }

    /**
     * The ByteBuffer, ByteString and byte[] overloads report malformed input as
     * InvalidProtocolBufferException.
     */
    public static LiveCommentMsgList parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static LiveCommentMsgList parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static LiveCommentMsgList parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static LiveCommentMsgList parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static LiveCommentMsgList parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static LiveCommentMsgList parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The InputStream and CodedInputStream overloads use parseWithIOException so that read
     * failures surface as a plain IOException.
     */
    public static LiveCommentMsgList parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static LiveCommentMsgList parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then parses exactly that many bytes, so several
     * messages can share one stream.
     */
    public static LiveCommentMsgList parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static LiveCommentMsgList parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static LiveCommentMsgList parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static LiveCommentMsgList parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Returns a builder already holding a copy of prototype's entries and unknown fields.
     */
    public static Builder newBuilder(LiveCommentMsgList prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * The default instance has nothing to copy, so it gets a bare Builder without a merge.
     */
    public Builder toBuilder() {
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * The parent is notified of changes, so this builder can serve as a nested builder inside an
     * enclosing message builder.
     */
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new Builder(parent);
    }

    public static LiveCommentMsgList getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<LiveCommentMsgList> parser() {
        return PARSER;
    }

    public Parser<LiveCommentMsgList> getParserForType() {
        return PARSER;
    }

    public LiveCommentMsgList getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    static {
        DEFAULT_INSTANCE = new LiveCommentMsgList();
        // The only parsing entry point; every parseFrom variant reaches the stream constructor
        // through this parser.
        PARSER = new AbstractParser<LiveCommentMsgList>() {
            public LiveCommentMsgList parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new LiveCommentMsgList(input, extensionRegistry);
            }
        };
    }

    /**
     * Mutable counterpart of LiveCommentMsgList; at any time either commentList_ or
     * commentListBuilder_ is in use, never both.
     */
    public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements LiveCommentMsgListOrBuilder {
        /**
         * Bit 0 is set only while commentList_ is a private ArrayList this builder may change in
         * place; it is clear while the list is shared, whether the empty list, another message's
         * list, or one already handed to a built message.
         */
        private int bitField0_;
        /**
         * Stays null until per-entry builders are needed; once created, commentList_ is set to
         * null and all access goes through it.
         */
        private RepeatedFieldBuilderV3<LiveCommentMsg, com.telrevan.live.proto.LiveCommentMsg.Builder, LiveCommentMsgOrBuilder> commentListBuilder_;
        private List<LiveCommentMsg> commentList_;

        public static final Descriptors.Descriptor getDescriptor() {
            return LiveCommentMsgOuterClass.liveCommentMsgListDescriptor;
        }

        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return LiveCommentMsgOuterClass.liveCommentMsgListFieldAccessorTable.ensureFieldAccessorsInitialized(LiveCommentMsgList.class, Builder.class);
        }

        private Builder() {
            this.commentList_ = Collections.emptyList();
            maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.commentList_ = Collections.emptyList();
            maybeForceBuilderInitialization();
        }

        /**
         * When alwaysUseFieldBuilders is set, the switch to the field builder happens at
         * construction instead of on first use.
         */
        private void maybeForceBuilderInitialization() {
            if (LiveCommentMsgList.alwaysUseFieldBuilders) {
                getCommentListFieldBuilder();
            }
        }

        public Builder clear() {
            super.clear();
            if (this.commentListBuilder_ == null) {
                this.commentList_ = Collections.emptyList();
                // -2 is every bit except bit 0, so this marks the list as shared again.
                this.bitField0_ &= -2;
            } else {
                this.commentListBuilder_.clear();
            }
            return this;
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return LiveCommentMsgOuterClass.liveCommentMsgListDescriptor;
        }

        public LiveCommentMsgList getDefaultInstanceForType() {
            return LiveCommentMsgList.getDefaultInstance();
        }

        /**
         * Because isInitialized on this message always returns true, the exception branch is not
         * reached.
         */
        public LiveCommentMsgList build() {
            LiveCommentMsgList result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw newUninitializedMessageException(result);
        }

        /**
         * In list mode the list is frozen and bit 0 is cleared, so the next mutation copies it
         * instead of changing the list now owned by result. Example: add A, build gives [A]; add B
         * copies to a new [A, B] and the built message still holds [A].
         */
        public LiveCommentMsgList buildPartial() {
            LiveCommentMsgList result = new LiveCommentMsgList(this);
            int from_bitField0_ = this.bitField0_;
            if (this.commentListBuilder_ == null) {
                if ((from_bitField0_ & 1) == 1) {
                    this.commentList_ = Collections.unmodifiableList(this.commentList_);
                    this.bitField0_ &= -2;
                }
                result.commentList_ = this.commentList_;
            } else {
                result.commentList_ = this.commentListBuilder_.build();
            }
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
         * Dispatches to the typed merge when possible; other message types go through the
         * descriptor-based merge in the superclass.
         */
        public Builder mergeFrom(Message other) {
            if (other instanceof LiveCommentMsgList) {
                return mergeFrom((LiveCommentMsgList) other);
            }
            super.mergeFrom(other);
            return this;
        }

        /**
         * Appends other's entries after this builder's entries and merges unknown fields.
         */
        public Builder mergeFrom(LiveCommentMsgList other) {
            // The check uses identity, so an equal but distinct empty message still runs the rest,
            // including onChanged.
            if (other == LiveCommentMsgList.getDefaultInstance()) {
                return this;
            }
            if (this.commentListBuilder_ == null) {
                if (!other.commentList_.isEmpty()) {
                    // When this builder is empty it shares other's immutable list without copying
                    // and clears bit 0, so a later add copies first.
                    if (this.commentList_.isEmpty()) {
                        this.commentList_ = other.commentList_;
                        this.bitField0_ &= -2;
                    } else {
                        ensureCommentListIsMutable();
                        this.commentList_.addAll(other.commentList_);
                    }
                    onChanged();
                }
            } else if (!other.commentList_.isEmpty()) {
                // An empty field builder is discarded and other's list is adopted directly; a new
                // field builder is created only when alwaysUseFieldBuilders requires it.
                if (this.commentListBuilder_.isEmpty()) {
                    this.commentListBuilder_.dispose();
                    this.commentListBuilder_ = null;
                    this.commentList_ = other.commentList_;
                    this.bitField0_ &= -2;
                    this.commentListBuilder_ = LiveCommentMsgList.alwaysUseFieldBuilders ? getCommentListFieldBuilder() : null;
                } else {
                    this.commentListBuilder_.addAllMessages(other.commentList_);
                }
            }
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        public final boolean isInitialized() {
            return true;
        }

        /**
         * Parses a whole message first and then merges it. On a parse error the entries read so
         * far are still merged in the finally block before the exception propagates, and
         * unwrapIOException rethrows an underlying IOException if there was one.
         */
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            LiveCommentMsgList parsedMessage = null;
            try {
                parsedMessage = LiveCommentMsgList.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (LiveCommentMsgList) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Copy-on-write: the first mutation after sharing replaces the list with a private
         * ArrayList copy, leaving the shared list untouched.
         */
        private void ensureCommentListIsMutable() {
            if (!((this.bitField0_ & 1) == 1)) {
                this.commentList_ = new ArrayList<>(this.commentList_);
                this.bitField0_ |= 1;
            }
        }

        /**
         * In list mode this returns a read-only view, so callers must use the builder methods to
         * change entries.
         */
        public List<LiveCommentMsg> getCommentListList() {
            if (this.commentListBuilder_ == null) {
                return Collections.unmodifiableList(this.commentList_);
            }
            return this.commentListBuilder_.getMessageList();
        }

        public int getCommentListCount() {
            if (this.commentListBuilder_ == null) {
                return this.commentList_.size();
            }
            return this.commentListBuilder_.getCount();
        }

        public LiveCommentMsg getCommentList(int index) {
            if (this.commentListBuilder_ == null) {
                return this.commentList_.get(index);
            }
            return this.commentListBuilder_.getMessage(index);
        }

        /**
         * In list mode a null value throws NullPointerException before any change is made.
         */
        public Builder setCommentList(int index, LiveCommentMsg value) {
            if (this.commentListBuilder_ != null) {
                this.commentListBuilder_.setMessage(index, value);
            } else if (value == null) {
                throw new NullPointerException();
            } else {
                ensureCommentListIsMutable();
                this.commentList_.set(index, value);
                onChanged();
            }
            return this;
        }

        /**
         * The value is built at once, so later changes to builderForValue do not affect the stored
         * entry.
         */
        public Builder setCommentList(int index, com.telrevan.live.proto.LiveCommentMsg.Builder builderForValue) {
            if (this.commentListBuilder_ == null) {
                ensureCommentListIsMutable();
                this.commentList_.set(index, builderForValue.build());
                onChanged();
            } else {
                this.commentListBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder addCommentList(LiveCommentMsg value) {
            if (this.commentListBuilder_ != null) {
                this.commentListBuilder_.addMessage(value);
            } else if (value == null) {
                throw new NullPointerException();
            } else {
                ensureCommentListIsMutable();
                this.commentList_.add(value);
                onChanged();
            }
            return this;
        }

        public Builder addCommentList(int index, LiveCommentMsg value) {
            if (this.commentListBuilder_ != null) {
                this.commentListBuilder_.addMessage(index, value);
            } else if (value == null) {
                throw new NullPointerException();
            } else {
                ensureCommentListIsMutable();
                this.commentList_.add(index, value);
                onChanged();
            }
            return this;
        }

        public Builder addCommentList(com.telrevan.live.proto.LiveCommentMsg.Builder builderForValue) {
            if (this.commentListBuilder_ == null) {
                ensureCommentListIsMutable();
                this.commentList_.add(builderForValue.build());
                onChanged();
            } else {
                this.commentListBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        public Builder addCommentList(int index, com.telrevan.live.proto.LiveCommentMsg.Builder builderForValue) {
            if (this.commentListBuilder_ == null) {
                ensureCommentListIsMutable();
                this.commentList_.add(index, builderForValue.build());
                onChanged();
            } else {
                this.commentListBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * Copies the values into the private list in iteration order, after making the list
         * private if it was shared.
         */
        public Builder addAllCommentList(Iterable<? extends LiveCommentMsg> values) {
            if (this.commentListBuilder_ == null) {
                ensureCommentListIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.commentList_);
                onChanged();
            } else {
                this.commentListBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * In list mode this just swaps in the shared empty list instead of emptying the current
         * one, which may belong to a built message.
         */
        public Builder clearCommentList() {
            if (this.commentListBuilder_ == null) {
                this.commentList_ = Collections.emptyList();
                this.bitField0_ &= -2;
                onChanged();
            } else {
                this.commentListBuilder_.clear();
            }
            return this;
        }

        public Builder removeCommentList(int index) {
            if (this.commentListBuilder_ == null) {
                ensureCommentListIsMutable();
                this.commentList_.remove(index);
                onChanged();
            } else {
                this.commentListBuilder_.remove(index);
            }
            return this;
        }

        /**
         * Switches this builder permanently into field-builder mode; edits to the returned builder
         * appear in the next build.
         */
        public com.telrevan.live.proto.LiveCommentMsg.Builder getCommentListBuilder(int index) {
            return (com.telrevan.live.proto.LiveCommentMsg.Builder) getCommentListFieldBuilder().getBuilder(index);
        }

        public LiveCommentMsgOrBuilder getCommentListOrBuilder(int index) {
            if (this.commentListBuilder_ == null) {
                return this.commentList_.get(index);
            }
            return this.commentListBuilder_.getMessageOrBuilder(index);
        }

        public List<? extends LiveCommentMsgOrBuilder> getCommentListOrBuilderList() {
            if (this.commentListBuilder_ != null) {
                return this.commentListBuilder_.getMessageOrBuilderList();
            }
            return Collections.unmodifiableList(this.commentList_);
        }

        /**
         * Appends a default LiveCommentMsg and returns its builder, so the new entry can be filled
         * in place.
         */
        public com.telrevan.live.proto.LiveCommentMsg.Builder addCommentListBuilder() {
            return (com.telrevan.live.proto.LiveCommentMsg.Builder) getCommentListFieldBuilder().addBuilder(LiveCommentMsg.getDefaultInstance());
        }

        public com.telrevan.live.proto.LiveCommentMsg.Builder addCommentListBuilder(int index) {
            return (com.telrevan.live.proto.LiveCommentMsg.Builder) getCommentListFieldBuilder().addBuilder(index, LiveCommentMsg.getDefaultInstance());
        }

        public List<com.telrevan.live.proto.LiveCommentMsg.Builder> getCommentListBuilderList() {
            return getCommentListFieldBuilder().getBuilderList();
        }

        /**
         * Passes the current list together with bit 0, which tells the field builder whether it
         * already owns that list or must copy it before changing it. Setting commentList_ to null
         * afterwards means the list-mode branches are never taken again.
         */
        private RepeatedFieldBuilderV3<LiveCommentMsg, com.telrevan.live.proto.LiveCommentMsg.Builder, LiveCommentMsgOrBuilder> getCommentListFieldBuilder() {
            if (this.commentListBuilder_ == null) {
                this.commentListBuilder_ = new RepeatedFieldBuilderV3<>(this.commentList_, (this.bitField0_ & 1) == 1, getParentForChildren(), isClean());
                this.commentList_ = null;
            }
            return this.commentListBuilder_;
        }

        /**
         * Uses the proto3 variant of setting unknown fields from the superclass.
         */
        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFieldsProto3(unknownFields);
        }

        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }
}
