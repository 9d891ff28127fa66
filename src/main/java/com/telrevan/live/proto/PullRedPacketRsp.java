/*
 * An immutable protobuf message that carries a repeated list of RedPacket sub-messages under field
 * number 1, plus any unknown fields read off the wire. Parsing goes through PARSER into the stream
 * constructor, which collects elements into a growable list and freezes it when input ends or
 * fails. Serialization writes each element in list order and then the unknown fields. The nested
 * Builder holds the list either as a plain list guarded by bit 0 of bitField0_ or, once nested
 * builders are requested, inside a RepeatedFieldBuilderV3, and buildPartial hands whichever form
 * it holds to a new message.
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
import com.lenovo.anyshare.AnchorHandleJoinOuterClass;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PullRedPacketRsp extends GeneratedMessageV3 implements PullRedPacketRspOrBuilder {
    /**
     * Shared empty message. toBuilder and mergeFrom compare against it by identity to skip work,
     * so it must stay a single instance.
     */
    private static final PullRedPacketRsp DEFAULT_INSTANCE = new PullRedPacketRsp();
    /**
     * Every static parseFrom and parseDelimitedFrom goes through this parser, which delegates to
     * the stream constructor below, so a failed parse still carries whatever was read.
     */
    private static final Parser<PullRedPacketRsp> PARSER = new AbstractParser<PullRedPacketRsp>() {
        @Override
        public PullRedPacketRsp parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new PullRedPacketRsp(input, extensionRegistry);
        }
    };
    /**
     * Cache for isInitialized: -1 means not yet computed and 1 means true. With no required
     * fields, isInitialized only ever stores 1.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * After construction this is emptyList, an unmodifiable wrapper, or a list handed over from a
     * builder, and it is never mutated afterwards.
     */
    private List<RedPacket> redPackets_;

    /**
     * Leaves redPackets_ unset. buildPartial assigns it right after calling this, and no other
     * code path uses this constructor.
     */
    private PullRedPacketRsp(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Starts with the shared empty list so the getters never see null, even for the default
     * instance.
     */
    private PullRedPacketRsp() {
        this.redPackets_ = Collections.emptyList();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tag after tag until readTag returns 0 or the unknown-field parser declines a tag. Tag
     * 10 is field 1 with wire type 2 (1 shifted left 3 gives 8, OR 2 gives 10), so each
     * length-delimited record for field 1 becomes one RedPacket.
     */
    private PullRedPacketRsp(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        boolean done = false;
        // Bit 0 records whether redPackets_ has already been swapped for a private ArrayList.
        // Without that swap, the first add would hit the immutable empty list set by this().
        int mutable_bitField0_ = 0;
        while (!done) {
            try {
                try {
                    int tag = input.readTag();
                    // A tag of 0 marks the end of input and falls through to done = true.
                    if (tag != 0) {
                        if (tag == 10) {
                            // Only the first occurrence of field 1 allocates the list. Later
                            // occurrences append, so repeated records keep their wire order.
                            if ((mutable_bitField0_ & 1) != 1) {
                                this.redPackets_ = new ArrayList<>();
                                mutable_bitField0_ |= 1;
                            }
                            this.redPackets_.add(input.readMessage(RedPacket.parser(), extensionRegistry));
                            continue;
                        }
                        // Any other field is kept in unknownFields so that writeTo emits it again.
                        // A false return, for example on an end-group tag, stops the loop.
                        if (parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                            continue;
                        }
                    }
                    done = true;
                } catch (InvalidProtocolBufferException e) {
                    // Attaches this half-built message so callers such as Builder.mergeFrom can
                    // recover what was parsed before the error.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e2) {
                    // Plain I/O failures are rewrapped so that every parse failure surfaces as
                    // InvalidProtocolBufferException with the partial message attached.
                    throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                }
            } catch (Throwable th) {
                // Freezes the list and builds the unknown fields even on failure, so the
                // unfinished message attached to the exception is in the same read-only state as a
                // finished one.
                if ((mutable_bitField0_ & 1) == 1) {
                    this.redPackets_ = Collections.unmodifiableList(this.redPackets_);
                }
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
                throw th;
            }
        }
        // Same finalization on the success path: the list becomes read-only only if it was
        // actually allocated, otherwise it stays the shared empty list.
        if ((mutable_bitField0_ & 1) == 1) {
            this.redPackets_ = Collections.unmodifiableList(this.redPackets_);
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
    }

    /**
     * The descriptor comes from the outer descriptor holder. hashCode mixes it in, so messages of
     * different types hash differently.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return AnchorHandleJoinOuterClass.pullRedPacketRspDescriptor;
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return AnchorHandleJoinOuterClass.pullRedPacketRspFieldAccessorTable.ensureFieldAccessorsInitialized(PullRedPacketRsp.class, Builder.class);
    }

    @Override
    public List<RedPacket> getRedPacketsList() {
        // Returns the internal list itself, not a copy. It is already read-only, so callers cannot
        // alter the message through it.
        return this.redPackets_;
    }

    @Override
    public List<? extends RedPacketOrBuilder> getRedPacketsOrBuilderList() {
        // The same list object doubles as the OrBuilder view, since each RedPacket is returned
        // where a RedPacketOrBuilder is expected.
        return this.redPackets_;
    }

    @Override
    public int getRedPacketsCount() {
        return this.redPackets_.size();
    }

    @Override
    public RedPacket getRedPackets(int index) {
        // Out-of-range indexes surface as the list's IndexOutOfBoundsException. There is no extra
        // bounds check.
        return this.redPackets_.get(index);
    }

    @Override
    public RedPacketOrBuilder getRedPacketsOrBuilder(int index) {
        return this.redPackets_.get(index);
    }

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

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Each element goes out as a length-delimited field 1 in list order. Unknown fields are
        // written afterwards, so their original position relative to field 1 is not kept.
        for (int i = 0; i < this.redPackets_.size(); i++) {
            output.writeMessage(1, this.redPackets_.get(i));
        }
        this.unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed. Caching is valid only because the message does not change
        // after construction.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        for (int i = 0; i < this.redPackets_.size(); i++) {
            // Each term includes the tag byte, the length prefix and the body. For example, an
            // element with a 5-byte body adds 1 + 1 + 5 = 7 bytes.
            size2 += CodedOutputStream.computeMessageSize(1, this.redPackets_.get(i));
        }
        int size3 = size2 + this.unknownFields.getSerializedSize();
        this.memoizedSize = size3;
        return size3;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PullRedPacketRsp)) {
            // Objects of another type fall back to the superclass comparison instead of returning
            // false directly.
            return super.equals(obj);
        }
        PullRedPacketRsp other = (PullRedPacketRsp) obj;
        // Lists compare element by element in order, and unknown fields count too, so two messages
        // differing only in unread fields are not equal.
        if ((!getRedPacketsList().equals(other.getRedPacketsList())) || !this.unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 0 means not yet computed. A real hash of 0 is simply recomputed on each call.
        int i = this.memoizedHashCode;
        if (i != 0) {
            return i;
        }
        int hash2 = 779 + getDescriptor().hashCode();
        // The field number and list hash are mixed in only when the list is non-empty, so an empty
        // list contributes nothing beyond the descriptor and the unknown fields.
        if (getRedPacketsCount() > 0) {
            hash2 = (((hash2 * 37) + 1) * 53) + getRedPacketsList().hashCode();
        }
        int hash3 = (29 * hash2) + this.unknownFields.hashCode();
        this.memoizedHashCode = hash3;
        return hash3;
    }

    /**
     * The ByteBuffer, ByteString and byte[] overloads throw InvalidProtocolBufferException
     * directly, while the stream overloads below declare IOException.
     */
    public static PullRedPacketRsp parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static PullRedPacketRsp parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static PullRedPacketRsp parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static PullRedPacketRsp parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static PullRedPacketRsp parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static PullRedPacketRsp parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Stream variants read to the end of input, while parseDelimitedFrom first reads a varint
     * length and parses only that many bytes, which allows several messages to share one stream.
     */
    public static PullRedPacketRsp parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static PullRedPacketRsp parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static PullRedPacketRsp parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static PullRedPacketRsp parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static PullRedPacketRsp parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static PullRedPacketRsp parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // toBuilder on the default instance takes the no-merge branch, so this yields a fresh
        // empty builder.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(PullRedPacketRsp prototype) {
        // Copies prototype's list and unknown fields into a new builder through
        // mergeFrom(PullRedPacketRsp).
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so merging is skipped for it.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        // A builder with a parent reports its changes upward through onChanged, which is used when
        // this message is edited as a nested field.
        return new Builder(parent);
    }

    public static PullRedPacketRsp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<PullRedPacketRsp> parser() {
        return PARSER;
    }

    @Override
    public Parser<PullRedPacketRsp> getParserForType() {
        return PARSER;
    }

    @Override
    public PullRedPacketRsp getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Mutable counterpart of the message. It has two storage modes for the list: a plain list, or
     * a RepeatedFieldBuilderV3 once nested builders have been handed out. Every accessor checks
     * which mode is active.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements PullRedPacketRspOrBuilder {
        /**
         * Bit 0 set means redPackets_ is a private ArrayList owned by this builder. Clear means it
         * may be shared (emptyList or a built message's list) and must be copied before any
         * mutation.
         */
        private int bitField0_;
        /**
         * Stays null until getRedPacketsFieldBuilder runs. From then on redPackets_ is null and
         * all list access goes through this field builder.
         */
        private RepeatedFieldBuilderV3<RedPacket, RedPacket.Builder, RedPacketOrBuilder> redPacketsBuilder_;
        private List<RedPacket> redPackets_ = Collections.emptyList();

        public static final Descriptors.Descriptor getDescriptor() {
            return AnchorHandleJoinOuterClass.pullRedPacketRspDescriptor;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return AnchorHandleJoinOuterClass.pullRedPacketRspFieldAccessorTable.ensureFieldAccessorsInitialized(PullRedPacketRsp.class, Builder.class);
        }

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            // When the framework flag is on, the field builder is created eagerly instead of on
            // first builder access.
            if (PullRedPacketRsp.alwaysUseFieldBuilders) {
                getRedPacketsFieldBuilder();
            }
        }

        @Override
        public Builder clear() {
            super.clear();
            // Clears whichever storage mode is active. &= -2 clears only bit 0, so the next edit
            // copies the list before writing.
            RepeatedFieldBuilderV3<RedPacket, RedPacket.Builder, RedPacketOrBuilder> repeatedFieldBuilderV3 = this.redPacketsBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                this.redPackets_ = Collections.emptyList();
                this.bitField0_ &= -2;
            } else {
                repeatedFieldBuilderV3.clear();
            }
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return AnchorHandleJoinOuterClass.pullRedPacketRspDescriptor;
        }

        @Override
        public PullRedPacketRsp getDefaultInstanceForType() {
            return PullRedPacketRsp.getDefaultInstance();
        }

        @Override
        public PullRedPacketRsp build() {
            // isInitialized is always true here, so the exception branch is never reached with the
            // current fields.
            PullRedPacketRsp result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw newUninitializedMessageException(result);
        }

        @Override
        public PullRedPacketRsp buildPartial() {
            PullRedPacketRsp result = new PullRedPacketRsp(this);
            int from_bitField0_ = this.bitField0_;
            RepeatedFieldBuilderV3<RedPacket, RedPacket.Builder, RedPacketOrBuilder> repeatedFieldBuilderV3 = this.redPacketsBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                // The list is frozen and the bit cleared before hand-over, so later builder edits
                // copy it first instead of mutating the list the new message now holds.
                if ((from_bitField0_ & 1) == 1) {
                    this.redPackets_ = Collections.unmodifiableList(this.redPackets_);
                    this.bitField0_ &= -2;
                }
                result.redPackets_ = this.redPackets_;
            } else {
                // In field-builder mode the element list is produced by the field builder's build,
                // which also builds any nested builders still open.
                result.redPackets_ = repeatedFieldBuilderV3.build();
            }
            // Marks the builder as built so the framework can track later changes through
            // onChanged.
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

        @Override
        public Builder mergeFrom(Message other) {
            // Same-type messages take the field-wise merge. Anything else uses the reflective
            // merge in the superclass.
            if (other instanceof PullRedPacketRsp) {
                return mergeFrom((PullRedPacketRsp) other);
            }
            super.mergeFrom(other);
            return this;
        }

        public Builder mergeFrom(PullRedPacketRsp other) {
            // Merging the default instance changes nothing, so it returns early, identified by
            // reference.
            if (other == PullRedPacketRsp.getDefaultInstance()) {
                return this;
            }
            if (this.redPacketsBuilder_ == null) {
                if (!other.redPackets_.isEmpty()) {
                    // An empty builder list adopts the other list without copying, with the bit
                    // cleared so the next mutation copies it. Otherwise elements are appended: [a]
                    // merged with [b, c] gives [a, b, c].
                    if (this.redPackets_.isEmpty()) {
                        this.redPackets_ = other.redPackets_;
                        this.bitField0_ &= -2;
                    } else {
                        ensureRedPacketsIsMutable();
                        this.redPackets_.addAll(other.redPackets_);
                    }
                    onChanged();
                }
            } else if (!other.redPackets_.isEmpty()) {
                // An empty field builder is discarded so the other list can be adopted without
                // copying. It is recreated only if the framework flag forces field builders.
                if (this.redPacketsBuilder_.isEmpty()) {
                    this.redPacketsBuilder_.dispose();
                    this.redPacketsBuilder_ = null;
                    this.redPackets_ = other.redPackets_;
                    this.bitField0_ &= -2;
                    this.redPacketsBuilder_ = PullRedPacketRsp.alwaysUseFieldBuilders ? getRedPacketsFieldBuilder() : null;
                } else {
                    this.redPacketsBuilder_.addAllMessages(other.redPackets_);
                }
            }
            // Unknown fields from other are merged in as well, so unread data survives a merge.
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            // If parsing fails, whatever was read before the error is merged in before the
            // exception is rethrown, so the builder keeps the partial data.
            PullRedPacketRsp parsedMessage = null;
            PullRedPacketRsp parsedMessage2;
            try {
                try {
                    parsedMessage2 = PullRedPacketRsp.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (PullRedPacketRsp) e.getUnfinishedMessage();
                    // The underlying IOException is rethrown when there is one, so callers see the
                    // original I/O failure.
                    throw e.unwrapIOException();
                }
            } catch (Throwable th) {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
                throw th;
            }
            if (parsedMessage2 != null) {
                mergeFrom(parsedMessage2);
            }
            return this;
        }

        private void ensureRedPacketsIsMutable() {
            // Copy-on-write: a shared or immutable list is copied into a new ArrayList once, and
            // bit 0 then marks it as owned.
            if ((this.bitField0_ & 1) != 1) {
                this.redPackets_ = new ArrayList<>(this.redPackets_);
                this.bitField0_ |= 1;
            }
        }

        @Override
        public List<RedPacket> getRedPacketsList() {
            RepeatedFieldBuilderV3<RedPacket, RedPacket.Builder, RedPacketOrBuilder> repeatedFieldBuilderV3 = this.redPacketsBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                // The view is a read-only wrapper over the live list, so it reflects later edits
                // to this builder.
                return Collections.unmodifiableList(this.redPackets_);
            }
            return repeatedFieldBuilderV3.getMessageList();
        }

        @Override
        public int getRedPacketsCount() {
            RepeatedFieldBuilderV3<RedPacket, RedPacket.Builder, RedPacketOrBuilder> repeatedFieldBuilderV3 = this.redPacketsBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                return this.redPackets_.size();
            }
            return repeatedFieldBuilderV3.getCount();
        }

        @Override
        public RedPacket getRedPackets(int index) {
            RepeatedFieldBuilderV3<RedPacket, RedPacket.Builder, RedPacketOrBuilder> repeatedFieldBuilderV3 = this.redPacketsBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                return this.redPackets_.get(index);
            }
            return repeatedFieldBuilderV3.getMessage(index);
        }

        public Builder setRedPackets(int index, RedPacket value) {
            RepeatedFieldBuilderV3<RedPacket, RedPacket.Builder, RedPacketOrBuilder> repeatedFieldBuilderV3 = this.redPacketsBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                // In plain-list mode a null value is rejected here. In field-builder mode the
                // check is left to setMessage.
                if (value != null) {
                    ensureRedPacketsIsMutable();
                    this.redPackets_.set(index, value);
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
            } else {
                repeatedFieldBuilderV3.setMessage(index, value);
            }
            return this;
        }

        public Builder setRedPackets(int index, RedPacket.Builder builderForValue) {
            RepeatedFieldBuilderV3<RedPacket, RedPacket.Builder, RedPacketOrBuilder> repeatedFieldBuilderV3 = this.redPacketsBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                ensureRedPacketsIsMutable();
                // The element builder is built at call time, so later changes to builderForValue
                // do not reach this list.
                this.redPackets_.set(index, builderForValue.build());
                onChanged();
            } else {
                repeatedFieldBuilderV3.setMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder addRedPackets(RedPacket value) {
            RepeatedFieldBuilderV3<RedPacket, RedPacket.Builder, RedPacketOrBuilder> repeatedFieldBuilderV3 = this.redPacketsBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                if (value != null) {
                    ensureRedPacketsIsMutable();
                    this.redPackets_.add(value);
                    // onChanged notifies any parent builder. The field-builder branch does its own
                    // notification.
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
            } else {
                repeatedFieldBuilderV3.addMessage(value);
            }
            return this;
        }

        public Builder addRedPackets(int index, RedPacket value) {
            RepeatedFieldBuilderV3<RedPacket, RedPacket.Builder, RedPacketOrBuilder> repeatedFieldBuilderV3 = this.redPacketsBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                if (value != null) {
                    ensureRedPacketsIsMutable();
                    // Inserts at index and shifts later elements right. Valid indexes run from 0
                    // to the current count inclusive.
                    this.redPackets_.add(index, value);
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
            } else {
                repeatedFieldBuilderV3.addMessage(index, value);
            }
            return this;
        }

        public Builder addRedPackets(RedPacket.Builder builderForValue) {
            RepeatedFieldBuilderV3<RedPacket, RedPacket.Builder, RedPacketOrBuilder> repeatedFieldBuilderV3 = this.redPacketsBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                ensureRedPacketsIsMutable();
                this.redPackets_.add(builderForValue.build());
                onChanged();
            } else {
                repeatedFieldBuilderV3.addMessage(builderForValue.build());
            }
            return this;
        }

        public Builder addRedPackets(int index, RedPacket.Builder builderForValue) {
            RepeatedFieldBuilderV3<RedPacket, RedPacket.Builder, RedPacketOrBuilder> repeatedFieldBuilderV3 = this.redPacketsBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                ensureRedPacketsIsMutable();
                this.redPackets_.add(index, builderForValue.build());
                onChanged();
            } else {
                repeatedFieldBuilderV3.addMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder addAllRedPackets(Iterable<? extends RedPacket> values) {
            RepeatedFieldBuilderV3<RedPacket, RedPacket.Builder, RedPacketOrBuilder> repeatedFieldBuilderV3 = this.redPacketsBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                ensureRedPacketsIsMutable();
                // Takes ownership of the list first, then appends every element of values in
                // iteration order.
                AbstractMessageLite.Builder.addAll(values, this.redPackets_);
                onChanged();
            } else {
                repeatedFieldBuilderV3.addAllMessages(values);
            }
            return this;
        }

        public Builder clearRedPackets() {
            RepeatedFieldBuilderV3<RedPacket, RedPacket.Builder, RedPacketOrBuilder> repeatedFieldBuilderV3 = this.redPacketsBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                // Replaces the list with the shared empty list instead of clearing it in place,
                // because the current list may be shared with a built message.
                this.redPackets_ = Collections.emptyList();
                this.bitField0_ &= -2;
                onChanged();
            } else {
                repeatedFieldBuilderV3.clear();
            }
            return this;
        }

        public Builder removeRedPackets(int index) {
            RepeatedFieldBuilderV3<RedPacket, RedPacket.Builder, RedPacketOrBuilder> repeatedFieldBuilderV3 = this.redPacketsBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                ensureRedPacketsIsMutable();
                // Removal shifts later elements left, so indexes of any elements after it drop by
                // one.
                this.redPackets_.remove(index);
                onChanged();
            } else {
                repeatedFieldBuilderV3.remove(index);
            }
            return this;
        }

        public RedPacket.Builder getRedPacketsBuilder(int index) {
            // Switches the builder into field-builder mode for good, so edits made through the
            // returned builder show up in the list.
            return getRedPacketsFieldBuilder().getBuilder(index);
        }

        @Override
        public RedPacketOrBuilder getRedPacketsOrBuilder(int index) {
            RepeatedFieldBuilderV3<RedPacket, RedPacket.Builder, RedPacketOrBuilder> repeatedFieldBuilderV3 = this.redPacketsBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                return this.redPackets_.get(index);
            }
            return repeatedFieldBuilderV3.getMessageOrBuilder(index);
        }

        @Override
        public List<? extends RedPacketOrBuilder> getRedPacketsOrBuilderList() {
            RepeatedFieldBuilderV3<RedPacket, RedPacket.Builder, RedPacketOrBuilder> repeatedFieldBuilderV3 = this.redPacketsBuilder_;
            if (repeatedFieldBuilderV3 != null) {
                return repeatedFieldBuilderV3.getMessageOrBuilderList();
            }
            return Collections.unmodifiableList(this.redPackets_);
        }

        public RedPacket.Builder addRedPacketsBuilder() {
            // Appends a default RedPacket and returns its builder for in-place editing, which is
            // only possible in field-builder mode.
            return getRedPacketsFieldBuilder().addBuilder(RedPacket.getDefaultInstance());
        }

        public RedPacket.Builder addRedPacketsBuilder(int index) {
            return getRedPacketsFieldBuilder().addBuilder(index, RedPacket.getDefaultInstance());
        }

        public List<RedPacket.Builder> getRedPacketsBuilderList() {
            return getRedPacketsFieldBuilder().getBuilderList();
        }

        private RepeatedFieldBuilderV3<RedPacket, RedPacket.Builder, RedPacketOrBuilder> getRedPacketsFieldBuilder() {
            if (this.redPacketsBuilder_ == null) {
                // Hands the current list and its ownership bit to the field builder, then nulls
                // redPackets_ so that no accessor can read stale plain-list data.
                this.redPacketsBuilder_ = new RepeatedFieldBuilderV3<>(this.redPackets_, (this.bitField0_ & 1) == 1, getParentForChildren(), isClean());
                this.redPackets_ = null;
            }
            return this.redPacketsBuilder_;
        }

        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            // Uses the proto3 variant of the setter from the superclass, in line with the proto3
            // unknown-field parsing used by the message.
            return super.setUnknownFieldsProto3(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        @Override
        public final boolean isInitialized() {
            // The builder mirrors the message: with no required fields, any state can be built.
            return true;
        }
    }
}
