/*
 * Holds one ranking entry as an immutable protocol-buffers message: a rank type, an integer rank
 * and an optional nested User called top1. Bytes enter through the static parse methods, which all
 * go through PARSER into the private stream constructor. The constructor decodes tags into the
 * three fields and keeps any unrecognised fields. Changes go through the nested Builder: toBuilder
 * or newBuilder copies a message into it, setters or merges edit it, and build or buildPartial
 * copies it back into a new message. The serialized size and the hash are cached on the message
 * after their first computation.
 */
package com.telrevan.live.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.lenovo.anyshare.LiveCommentMsgOuterClass;

import java.io.IOException;
import java.io.InputStream;

public final class RankInfo extends GeneratedMessageV3 implements RankInfoOrBuilder {
    /**
     * Shared empty message; newBuilder starts from it, and toBuilder checks identity against it to
     * skip a needless merge.
     */
    private final static RankInfo DEFAULT_INSTANCE = new RankInfo();
    public static final Descriptors.Descriptor getDescriptor() {
        return LiveCommentMsgOuterClass.rankInfoDescriptor;
    }
    /**
     * Every parseFrom and parseDelimitedFrom overload funnels into this parser; parsePartialFrom
     * runs the stream constructor directly, so decoding itself applies no required-field check.
     */
    private static final Parser<RankInfo> PARSER = new AbstractParser<RankInfo>() {
        @Override
        public RankInfo parsePartialFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new RankInfo(input, extensionRegistry);
        }
    };
    
    public static Parser<RankInfo> parser() {
        return PARSER;
    }
    
    public static RankInfo parseFrom(java.nio.ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    
    public static RankInfo parseFrom(java.nio.ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    
    public static RankInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    
    public static RankInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    
    public static RankInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    
    public static RankInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    
    /**
     * parseWithIOException lets a plain IOException from the stream reach the caller as itself
     * instead of wrapped in InvalidProtocolBufferException.
     */
    public static com.telrevan.live.proto.RankInfo parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    
    public static com.telrevan.live.proto.RankInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }
    
    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages
     * written back to back on one stream can be read one at a time.
     */
    public static com.telrevan.live.proto.RankInfo parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }
    
    public static com.telrevan.live.proto.RankInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    
    public static com.telrevan.live.proto.RankInfo parseFrom(com.google.protobuf.CodedInputStream input) throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    
    public static com.telrevan.live.proto.RankInfo parseFrom(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    
    public static com.telrevan.live.proto.RankInfo.Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }
    
    /**
     * Only the prototype's non-default fields are copied, following the merge rules of
     * mergeFrom(RankInfo) below.
     */
    public static com.telrevan.live.proto.RankInfo.Builder newBuilder(com.telrevan.live.proto.RankInfo prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    
    public static com.telrevan.live.proto.RankInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }
    /**
     * Kept as the raw wire number rather than the enum, so a number with no RankType constant (say
     * 9) survives a parse and re-serialize unchanged.
     */
    private int rankType_;
    private int rank_;
    /**
     * Null means the field is absent, which hasTop1, equals and hashCode all treat differently
     * from a present but empty User.
     */
    private User top1_;
    /**
     * Cache for isInitialized: -1 means not yet computed and 1 means true.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * Leaves the fields at their defaults; buildPartial assigns them right after this call.
     */
    private RankInfo(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    private RankInfo() {
        rankType_ = 0;
        rank_ = 0;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tags until readTag returns 0 at the end of input. Each tag is the field number shifted
     * left three bits, OR'd with the wire type, so each case below matches one field on one wire
     * type.
     */
    private RankInfo(com.google.protobuf.CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        // A null registry is rejected before any input is read.
        if (extensionRegistry == null) {
            throw new java.lang.NullPointerException();
        }
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // 8 = (1 << 3) | 0: field 1, varint wire type, the rank type as a raw enum
                    // number.
                    case 8: {
                        rankType_ = input.readEnum();
                        break;
                    }
                    // 16 = (2 << 3) | 0: field 2, varint wire type.
                    case 16: {
                        rank_ = input.readInt32();
                        break;
                    }
                    // 26 = (3 << 3) | 2: field 3, length-delimited. If field 3 appears twice, the
                    // second User is merged over the first instead of replacing it, so fields that
                    // are set only in the first one are kept.
                    case 26: {
                        com.telrevan.live.proto.User.Builder subBuilder = null;
                        if (top1_ != null) {
                            subBuilder = top1_.toBuilder();
                        }
                        top1_ = input.readMessage(User.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(top1_);
                            top1_ = subBuilder.buildPartial();
                        }
                        break;
                    }
                    default: {
                        // Unrecognised tags are copied into unknownFields so writeTo emits them
                        // again; a false return ends the loop.
                        if (!parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the fields decoded so far, so a caller can recover the partial message from
            // the exception.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so even an unfinished message carries a built
            // unknown-field set.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return LiveCommentMsgOuterClass.rankInfoFieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        com.telrevan.live.proto.RankInfo.class, com.telrevan.live.proto.RankInfo.Builder.class);
    }

    @Override
    public int getRankTypeValue() {
        return rankType_;
    }

    @Override
    public RankType getRankType() {
        // Numbers with no constant map to UNRECOGNIZED; for example a stored 9 reads back as
        // UNRECOGNIZED, while getRankTypeValue still returns 9.
        @SuppressWarnings("deprecation")
        RankType result = RankType.valueOf(rankType_);
        return result == null ? RankType.UNRECOGNIZED : result;
    }

    @Override
    public int getRank() {
        return rank_;
    }

    @Override
    public boolean hasTop1() {
        return top1_ != null;
    }

    /**
     * Never returns null; when the field is absent it returns the empty User, so callers who need
     * to know presence must use hasTop1.
     */
    @Override
    public User getTop1() {
        return top1_ == null ? User.getDefaultInstance() : top1_;
    }

    @Override
    public UserOrBuilder getTop1OrBuilder() {
        return getTop1();
    }

    /**
     * The message has no required fields, so this records 1 on first call and always returns true.
     */
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Fields equal to their proto3 defaults are skipped, and the rest are written in field-number
     * order, with unknown fields last. For example TODAY with rank 5 and no top1 writes the bytes
     * 08 01 10 05.
     */
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws IOException {
        if (rankType_ != RankType.RANK_TYPE_UNKNOWN.getNumber()) {
            output.writeEnum(1, rankType_);
        }
        if (rank_ != 0) {
            output.writeInt32(2, rank_);
        }
        if (top1_ != null) {
            output.writeMessage(3, getTop1());
        }
        unknownFields.writeTo(output);
    }

    /**
     * The result is cached in memoizedSize. The message's fields are assigned only in its
     * constructors and in buildPartial, so the cached value stays correct.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (rankType_ != RankType.RANK_TYPE_UNKNOWN.getNumber()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeEnumSize(1, rankType_);
        }
        if (rank_ != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(2, rank_);
        }
        if (top1_ != null) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(3, getTop1());
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    /**
     * The rank type is compared as a raw number, so two different unrecognised numbers are unequal
     * even though both read as UNRECOGNIZED. Any object that is not a RankInfo is handed to the
     * superclass comparison.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof com.telrevan.live.proto.RankInfo)) {
            return super.equals(obj);
        }
        com.telrevan.live.proto.RankInfo other = (com.telrevan.live.proto.RankInfo) obj;

        boolean result = true;
        result = result && rankType_ == other.rankType_;
        result = result && (getRank()
                == other.getRank());
        result = result && (hasTop1() == other.hasTop1());
        if (hasTop1()) {
            result = result && getTop1()
                    .equals(other.getTop1());
        }
        result = result && unknownFields.equals(other.unknownFields);
        return result;
    }

    /**
     * A memoized value of 0 counts as not computed, so a hash that happens to be 0 is recomputed
     * on each call. Each field mixes in its field number and then its value; top1 is mixed in only
     * when present.
     */
    @Override
    public int hashCode() {
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + 1;
        hash = (53 * hash) + rankType_;
        hash = (37 * hash) + 2;
        hash = (53 * hash) + getRank();
        if (hasTop1()) {
            hash = (37 * hash) + 3;
            hash = (53 * hash) + getTop1().hashCode();
        }
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    @Override
    public com.telrevan.live.proto.RankInfo.Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * The default instance yields a fresh builder without merging; any other message is merged
     * into a new builder field by field.
     */
    @Override
    public com.telrevan.live.proto.RankInfo.Builder toBuilder() {
        return this == DEFAULT_INSTANCE
                ? new com.telrevan.live.proto.RankInfo.Builder()
                : new com.telrevan.live.proto.RankInfo.Builder().mergeFrom(this);
    }

    @Override
    protected com.telrevan.live.proto.RankInfo.Builder newBuilderForType(BuilderParent parent) {
        com.telrevan.live.proto.RankInfo.Builder builder = new com.telrevan.live.proto.RankInfo.Builder(parent);
        return builder;
    }

    @Override
    public com.telrevan.live.proto.RankInfo getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public Parser<com.telrevan.live.proto.RankInfo> getParserForType() {
        return PARSER;
    }

    /**
     * Mutable counterpart of RankInfo. top1 lives either in top1_ or, once getTop1FieldBuilder has
     * run, in top1Builder_, which then becomes its only holder.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<com.telrevan.live.proto.RankInfo.Builder> implements RankInfoOrBuilder {
        private int rankType_ = 0;
        private int rank_;
        private User top1_ = null;
        /**
         * Created lazily by getTop1FieldBuilder; while it is non-null, top1_ is ignored.
         */
        private SingleFieldBuilderV3<
                User, User.Builder, UserOrBuilder> top1Builder_;

        public static final Descriptors.Descriptor getDescriptor() {
            return LiveCommentMsgOuterClass.rankInfoDescriptor;
        }
        @Override
        public FieldAccessorTable internalGetFieldAccessorTable() {
            return LiveCommentMsgOuterClass.rankInfoFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            com.telrevan.live.proto.RankInfo.class, com.telrevan.live.proto.RankInfo.Builder.class);
        }

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (com.telrevan.live.proto.RankInfo.alwaysUseFieldBuilders) {
            }
        }

        /**
         * Resets every field to its default and drops any nested top1 builder.
         */
        @Override
        public com.telrevan.live.proto.RankInfo.Builder clear() {
            super.clear();
            rankType_ = 0;

            rank_ = 0;

            if (top1Builder_ == null) {
                top1_ = null;
            } else {
                top1_ = null;
                top1Builder_ = null;
            }
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return LiveCommentMsgOuterClass.rankInfoDescriptor;
        }

        @Override
        public com.telrevan.live.proto.RankInfo getDefaultInstanceForType() {
            return com.telrevan.live.proto.RankInfo.getDefaultInstance();
        }

        /**
         * Because isInitialized always returns true here, the exception branch is never taken and
         * this behaves like buildPartial.
         */
        @Override
        public com.telrevan.live.proto.RankInfo build() {
            com.telrevan.live.proto.RankInfo result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Copies the scalars; top1 comes from the nested builder when one is active, otherwise
         * from top1_ (null stays absent).
         */
        @Override
        public com.telrevan.live.proto.RankInfo buildPartial() {
            com.telrevan.live.proto.RankInfo result = new com.telrevan.live.proto.RankInfo(this);
            result.rankType_ = rankType_;
            result.rank_ = rank_;
            if (top1Builder_ == null) {
                result.top1_ = top1_;
            } else {
                result.top1_ = top1Builder_.build();
            }
            onBuilt();
            return result;
        }

        @Override
        public com.telrevan.live.proto.RankInfo.Builder clone() {
            return super.clone();
        }
        @Override
        public com.telrevan.live.proto.RankInfo.Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.setField(field, value);
        }
        @Override
        public com.telrevan.live.proto.RankInfo.Builder clearField(
                Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }
        @Override
        public com.telrevan.live.proto.RankInfo.Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }
        @Override
        public com.telrevan.live.proto.RankInfo.Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }
        @Override
        public com.telrevan.live.proto.RankInfo.Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.addRepeatedField(field, value);
        }
        @Override
        public com.telrevan.live.proto.RankInfo.Builder mergeFrom(Message other) {
            if (other instanceof com.telrevan.live.proto.RankInfo) {
                return mergeFrom((com.telrevan.live.proto.RankInfo)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Scalar fields overwrite only when the other message holds a non-default value. For
         * example, if this builder has rank 3 and the other message has rank 0, the rank stays 3.
         * top1 is merged field by field rather than replaced.
         */
        public com.telrevan.live.proto.RankInfo.Builder mergeFrom(com.telrevan.live.proto.RankInfo other) {
            if (other == com.telrevan.live.proto.RankInfo.getDefaultInstance()) {
                return this;
            }
            if (other.rankType_ != 0) {
                setRankTypeValue(other.getRankTypeValue());
            }
            if (other.getRank() != 0) {
                setRank(other.getRank());
            }
            if (other.hasTop1()) {
                mergeTop1(other.getTop1());
            }
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public com.telrevan.live.proto.RankInfo.Builder mergeFrom(
                com.google.protobuf.CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            com.telrevan.live.proto.RankInfo parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (com.telrevan.live.proto.RankInfo) e.getUnfinishedMessage();
                // Rethrows the underlying IOException when the parse error wraps one.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        @Override
        public int getRankTypeValue() {
            return rankType_;
        }

        /**
         * Accepts any int, including numbers with no RankType constant.
         */
        public com.telrevan.live.proto.RankInfo.Builder setRankTypeValue(int value) {
            rankType_ = value;
            onChanged();
            return this;
        }

        @Override
        public RankType getRankType() {
            @SuppressWarnings("deprecation")
            RankType result = RankType.valueOf(rankType_);
            return result == null ? RankType.UNRECOGNIZED : result;
        }

        /**
         * UNRECOGNIZED is not a valid argument, because its getNumber throws
         * IllegalArgumentException.
         */
        public com.telrevan.live.proto.RankInfo.Builder setRankType(RankType value) {
            if (value == null) {
                throw new java.lang.NullPointerException();
            }

            rankType_ = value.getNumber();
            onChanged();
            return this;
        }

        public com.telrevan.live.proto.RankInfo.Builder clearRankType() {

            rankType_ = 0;
            onChanged();
            return this;
        }

        @Override
        public int getRank() {
            return rank_;
        }

        public com.telrevan.live.proto.RankInfo.Builder setRank(int value) {

            rank_ = value;
            onChanged();
            return this;
        }

        public com.telrevan.live.proto.RankInfo.Builder clearRank() {

            rank_ = 0;
            onChanged();
            return this;
        }

        @Override
        public boolean hasTop1() {
            // Either holder being set counts as present.
            return top1Builder_ != null || top1_ != null;
        }

        @Override
        public User getTop1() {
            if (top1Builder_ == null) {
                return top1_ == null ? User.getDefaultInstance() : top1_;
            } else {
                return top1Builder_.getMessage();
            }
        }

        /**
         * Replaces top1 outright. When a nested builder is active, the value is handed to it
         * instead of top1_.
         */
        public com.telrevan.live.proto.RankInfo.Builder setTop1(User value) {
            if (top1Builder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                top1_ = value;
                onChanged();
            } else {
                top1Builder_.setMessage(value);
            }

            return this;
        }

        /**
         * The given builder is built at once, so later edits to it do not reach this message.
         */
        public com.telrevan.live.proto.RankInfo.Builder setTop1(com.telrevan.live.proto.User.Builder builderForValue) {
            if (top1Builder_ == null) {
                top1_ = builderForValue.build();
                onChanged();
            } else {
                top1Builder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * If top1 already holds a value, the incoming User is merged into a copy of it; otherwise
         * the incoming value is adopted as it is.
         */
        public com.telrevan.live.proto.RankInfo.Builder mergeTop1(User value) {
            if (top1Builder_ == null) {
                if (top1_ != null) {
                    top1_ =
                            com.telrevan.live.proto.User.newBuilder(top1_).mergeFrom(value).buildPartial();
                } else {
                    top1_ = value;
                }
                onChanged();
            } else {
                top1Builder_.mergeFrom(value);
            }

            return this;
        }

        /**
         * With a nested builder active, both holders are dropped, so hasTop1 turns false.
         */
        public com.telrevan.live.proto.RankInfo.Builder clearTop1() {
            if (top1Builder_ == null) {
                top1_ = null;
                onChanged();
            } else {
                top1_ = null;
                top1Builder_ = null;
            }

            return this;
        }

        /**
         * Switches top1 to builder mode; edits made through the returned builder show up in the
         * next buildPartial.
         */
        public com.telrevan.live.proto.User.Builder getTop1Builder() {

            onChanged();
            return getTop1FieldBuilder().getBuilder();
        }

        @Override
        public UserOrBuilder getTop1OrBuilder() {
            if (top1Builder_ != null) {
                return top1Builder_.getMessageOrBuilder();
            } else {
                return top1_ == null ?
                        User.getDefaultInstance() : top1_;
            }
        }

        /**
         * On first use it seeds the nested builder with the current top1 (the empty User if
         * absent) and nulls top1_, so there is only one holder from then on.
         */
        private SingleFieldBuilderV3<
                User, User.Builder, UserOrBuilder>
                getTop1FieldBuilder() {
            if (top1Builder_ == null) {
                top1Builder_ = new SingleFieldBuilderV3<>(
                        getTop1(),
                        getParentForChildren(),
                        isClean());
                top1_ = null;
            }
            return top1Builder_;
        }

        @Override
        public final com.telrevan.live.proto.RankInfo.Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.setUnknownFieldsProto3(unknownFields);
        }

        @Override
        public final com.telrevan.live.proto.RankInfo.Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

    }
}
