/*
 * Holds an immutable protobuf message with a nested User (field 1), four int64 values (fields 2 to
 * 5), a boolean (field 6), a repeated LiveMedal list (field 7) and any unknown fields read from
 * the wire. Bytes enter through the static parseFrom and parseDelimitedFrom overloads, which hand
 * off to PARSER and from there to the private stream constructor. writeTo and getSerializedSize
 * walk the same fields in field-number order to emit them again. New values are assembled in the
 * nested Builder, whose buildPartial copies its state into a fresh instance. DEFAULT_INSTANCE is
 * the shared all-default value that new builders start from.
 */
package com.telrevan.live.proto;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.lenovo.anyshare.AnchorHandleJoinOuterClass;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class UserDetailRsp extends
        GeneratedMessageV3 implements
        UserDetailRspOrBuilder {

    /**
     * Called only from Builder.buildPartial, which assigns every field of the new instance right
     * after this constructor returns.
     */
    private UserDetailRsp(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Puts every field at its proto3 default while user_ stays null, which hasUser reads as
     * absent. Both DEFAULT_INSTANCE and the parsing constructor start here, so parsing an empty
     * input gives a message equal to the default instance.
     */
    private UserDetailRsp() {
        goldNum_ = 0L;
        followedSubNum_ = 0L;
        goldReceived_ = 0L;
        fansNum_ = 0L;
        isFollowed_ = false;
        medal_ = Collections.emptyList();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    /**
     * Reads tags until the end of input (tag 0) or until the unknown-field reader signals the end
     * of the message. Each tag is the field number shifted left three bits, OR'd with the wire
     * type: 10 is field 1 length-delimited, 16 is field 2 varint and 58 is field 7
     * length-delimited. When a field repeats in the input, a scalar keeps its last value, a
     * repeated User is merged into the earlier one, and each medal is appended.
     */
    private UserDetailRsp(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        // The registry is required because it is passed down to the nested User and LiveMedal
        // parsers.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Bit 0x40 records whether medal_ has already been swapped for a fresh ArrayList during
        // this parse. This keeps the shared empty default list from ever being written to, and the
        // swap happens only once.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields =
            UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10: {
                        com.telrevan.live.proto.User.Builder subBuilder = null;
                        // When field 1 occurs twice, the earlier User is put into a builder and
                        // the new one is merged into it. If the first occurrence sets one subfield
                        // and the second sets another, the result holds both.
                        if (user_ != null) {
                            subBuilder = user_.toBuilder();
                        }
                        user_ = input.readMessage(com.telrevan.live.proto.User.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(user_);
                            user_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    case 16: {

                        goldNum_ = input.readInt64();
                        break;
                    }
                    case 24: {

                        followedSubNum_ = input.readInt64();
                        break;
                    }
                    case 32: {

                        goldReceived_ = input.readInt64();
                        break;
                    }
                    case 40: {

                        fansNum_ = input.readInt64();
                        break;
                    }
                    case 48: {

                        isFollowed_ = input.readBool();
                        break;
                    }
                    case 58: {
                        // The first medal replaces the immutable empty list with a mutable
                        // ArrayList, and every later medal is appended to that same list in input
                        // order.
                        if (!((mutable_bitField0_ & 0x00000040) == 0x00000040)) {
                            medal_ = new ArrayList<com.telrevan.live.proto.LiveMedal>();
                            mutable_bitField0_ |= 0x00000040;
                        }
                        medal_.add(
                                input.readMessage(com.telrevan.live.proto.LiveMedal.parser(), extensionRegistry));
                        break;
                    }
                    // Unrecognized tags are kept in unknownFields so that they are written out
                    // again by writeTo. A false return means the end of the message, so the loop
                    // stops.
                    default: {
                        if (!parseUnknownFieldProto3(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaching this partly filled message lets a caller such as Builder.mergeFrom recover
            // the fields read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike, so even a partial message exposes an
            // unmodifiable medal list and a built unknown-field set.
            if (((mutable_bitField0_ & 0x00000040) == 0x00000040)) {
                medal_ = Collections.unmodifiableList(medal_);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    /**
     * Field metadata for reflection comes from descriptors held in AnchorHandleJoinOuterClass,
     * which is shared with the Builder's copies of these methods.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
    getDescriptor() {
        return AnchorHandleJoinOuterClass.internal_static_com_telrevan_live_proto_UserDetailRsp_descriptor;
    }

    @Override
    public FieldAccessorTable
    internalGetFieldAccessorTable() {
        return AnchorHandleJoinOuterClass.internal_static_com_telrevan_live_proto_UserDetailRsp_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        com.telrevan.live.proto.UserDetailRsp.class, com.telrevan.live.proto.UserDetailRsp.Builder.class);
    }

    public static final int USER_FIELD_NUMBER = 1;
    private int bitField0_;
    private com.telrevan.live.proto.User user_;

    /**
     * Presence of field 1 is tracked by null rather than by a bit, so a User equal to its default
     * still counts as present once it has been set.
     */
    @Override
    public boolean hasUser() {
        return user_ != null;
    }

    /**
     * Returns the shared default User instead of null when the field is absent, so callers can
     * chain getters. Use hasUser to tell absence from a default value.
     */
    @Override
    public com.telrevan.live.proto.User getUser() {
        return user_ == null ? com.telrevan.live.proto.User.getDefaultInstance() : user_;
    }

    @Override
    public com.telrevan.live.proto.UserOrBuilder getUserOrBuilder() {
        return getUser();
    }

    public static final int GOLD_NUM_FIELD_NUMBER = 2;
    private long goldNum_;

    @Override
    public long getGoldNum() {
        return goldNum_;
    }

    public static final int FOLLOWED_SUB_NUM_FIELD_NUMBER = 3;
    private long followedSubNum_;

    @Override
    public long getFollowedSubNum() {
        return followedSubNum_;
    }

    public static final int GOLD_RECEIVED_FIELD_NUMBER = 4;
    private long goldReceived_;

    @Override
    public long getGoldReceived() {
        return goldReceived_;
    }

    public static final int FANS_NUM_FIELD_NUMBER = 5;
    private long fansNum_;

    @Override
    public long getFansNum() {
        return fansNum_;
    }

    public static final int IS_FOLLOWED_FIELD_NUMBER = 6;
    private boolean isFollowed_;

    @Override
    public boolean getIsFollowed() {
        return isFollowed_;
    }

    public static final int MEDAL_FIELD_NUMBER = 7;
    private List<com.telrevan.live.proto.LiveMedal> medal_;

    @Override
    public List<com.telrevan.live.proto.LiveMedal> getMedalList() {
        return medal_;
    }

    @Override
    public List<? extends com.telrevan.live.proto.LiveMedalOrBuilder>
    getMedalOrBuilderList() {
        return medal_;
    }

    @Override
    public int getMedalCount() {
        return medal_.size();
    }

    /**
     * Index bounds are those of the underlying list: any index outside 0 to getMedalCount() - 1
     * throws IndexOutOfBoundsException.
     */
    @Override
    public com.telrevan.live.proto.LiveMedal getMedal(int index) {
        return medal_.get(index);
    }

    @Override
    public com.telrevan.live.proto.LiveMedalOrBuilder getMedalOrBuilder(
            int index) {
        return medal_.get(index);
    }

    /**
     * Caches the isInitialized result. -1 means not yet checked, 1 means true and 0 means false.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * This message has no required fields, so the check cannot fail. The first call stores 1, and
     * later calls return from the cache at once.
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
     * Fields holding proto3 defaults (0, false, absent User) are skipped, so the default message
     * writes only its unknown fields. Medals are written as one tagged entry each, in list order,
     * and unknown fields come last. The skip rules must match getSerializedSize exactly, because
     * that size is used as the length prefix when this message is nested.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (user_ != null) {
            output.writeMessage(1, getUser());
        }
        if (goldNum_ != 0L) {
            output.writeInt64(2, goldNum_);
        }
        if (followedSubNum_ != 0L) {
            output.writeInt64(3, followedSubNum_);
        }
        if (goldReceived_ != 0L) {
            output.writeInt64(4, goldReceived_);
        }
        if (fansNum_ != 0L) {
            output.writeInt64(5, fansNum_);
        }
        if (isFollowed_ != false) {
            output.writeBool(6, isFollowed_);
        }
        for (int i = 0; i < medal_.size(); i++) {
            output.writeMessage(7, medal_.get(i));
        }
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (user_ != null) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(1, getUser());
        }
        if (goldNum_ != 0L) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt64Size(2, goldNum_);
        }
        if (followedSubNum_ != 0L) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt64Size(3, followedSubNum_);
        }
        if (goldReceived_ != 0L) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt64Size(4, goldReceived_);
        }
        if (fansNum_ != 0L) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt64Size(5, fansNum_);
        }
        if (isFollowed_ != false) {
            size += com.google.protobuf.CodedOutputStream
                    .computeBoolSize(6, isFollowed_);
        }
        for (int i = 0; i < medal_.size(); i++) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(7, medal_.get(i));
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    /**
     * Objects of any other class fall back to super.equals. An absent User and a present default
     * User compare unequal because hasUser differs. Medals are compared element by element in
     * order, and unknown fields must match as well.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof com.telrevan.live.proto.UserDetailRsp)) {
            return super.equals(obj);
        }
        com.telrevan.live.proto.UserDetailRsp other = (com.telrevan.live.proto.UserDetailRsp) obj;

        boolean result = true;
        result = result && (hasUser() == other.hasUser());
        if (hasUser()) {
            result = result && getUser()
                    .equals(other.getUser());
        }
        result = result && (getGoldNum()
                == other.getGoldNum());
        result = result && (getFollowedSubNum()
                == other.getFollowedSubNum());
        result = result && (getGoldReceived()
                == other.getGoldReceived());
        result = result && (getFansNum()
                == other.getFansNum());
        result = result && (getIsFollowed()
                == other.getIsFollowed());
        result = result && getMedalList()
                .equals(other.getMedalList());
        result = result && unknownFields.equals(other.unknownFields);
        return result;
    }

    /**
     * Cached in memoizedHashCode, where 0 means not computed. The descriptor and each field number
     * and value are mixed with the primes 37 and 53. User and medals contribute only when present
     * or non-empty, matching how equals treats them, so messages that are equal hash alike.
     */
    @Override
    public int hashCode() {
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        if (hasUser()) {
            hash = (37 * hash) + USER_FIELD_NUMBER;
            hash = (53 * hash) + getUser().hashCode();
        }
        hash = (37 * hash) + GOLD_NUM_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getGoldNum());
        hash = (37 * hash) + FOLLOWED_SUB_NUM_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getFollowedSubNum());
        hash = (37 * hash) + GOLD_RECEIVED_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getGoldReceived());
        hash = (37 * hash) + FANS_NUM_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashLong(
                getFansNum());
        hash = (37 * hash) + IS_FOLLOWED_FIELD_NUMBER;
        hash = (53 * hash) + Internal.hashBoolean(
                getIsFollowed());
        if (getMedalCount() > 0) {
            hash = (37 * hash) + MEDAL_FIELD_NUMBER;
            hash = (53 * hash) + getMedalList().hashCode();
        }
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * The ByteBuffer, ByteString and byte-array overloads report malformed data as
     * InvalidProtocolBufferException. The InputStream and CodedInputStream overloads go through
     * parseWithIOException so that stream failures surface as IOException.
     */
    public static com.telrevan.live.proto.UserDetailRsp parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static com.telrevan.live.proto.UserDetailRsp parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static com.telrevan.live.proto.UserDetailRsp parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static com.telrevan.live.proto.UserDetailRsp parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static com.telrevan.live.proto.UserDetailRsp parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static com.telrevan.live.proto.UserDetailRsp parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static com.telrevan.live.proto.UserDetailRsp parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static com.telrevan.live.proto.UserDetailRsp parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * be written back to back on one stream and read off one at a time.
     */
    public static com.telrevan.live.proto.UserDetailRsp parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static com.telrevan.live.proto.UserDetailRsp parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static com.telrevan.live.proto.UserDetailRsp parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static com.telrevan.live.proto.UserDetailRsp parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Starts from DEFAULT_INSTANCE, whose toBuilder returns an empty Builder without any merge.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Only the fields of prototype that differ from their defaults are copied, following the rules
     * of Builder.mergeFrom.
     */
    public static Builder newBuilder(com.telrevan.live.proto.UserDetailRsp prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The identity check skips a pointless merge when the receiver is the shared default
        // instance.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // A builder created with a parent reports its edits upward through onChanged, so an
        // enclosing builder learns that this nested value changed.
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * Protobuf type {@code com.telrevan.live.proto.UserDetailRsp}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            com.telrevan.live.proto.UserDetailRspOrBuilder {
        /**
         * Returns the same descriptor as the message class, so reflective access on a builder sees
         * the same fields.
         */
        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            return AnchorHandleJoinOuterClass.internal_static_com_telrevan_live_proto_UserDetailRsp_descriptor;
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return AnchorHandleJoinOuterClass.internal_static_com_telrevan_live_proto_UserDetailRsp_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            com.telrevan.live.proto.UserDetailRsp.class, com.telrevan.live.proto.UserDetailRsp.Builder.class);
        }

        // Construct using com.telrevan.live.proto.UserDetailRsp.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        /**
         * When alwaysUseFieldBuilders is set, the medal field builder is created at once, so
         * medals are always edited through RepeatedFieldBuilderV3. Otherwise it is created only on
         * first builder access.
         */
        private void maybeForceBuilderInitialization() {
            if (com.telrevan.live.proto.UserDetailRsp.alwaysUseFieldBuilders) {
                getMedalFieldBuilder();
            }
        }

        /**
         * Dropping userBuilder_ detaches any nested User builder handed out earlier, and edits
         * made through it no longer reach this builder. If a medal field builder exists, it is
         * cleared in place instead, and builders it handed out stay tied to it.
         */
        @Override
        public Builder clear() {
            super.clear();
            if (userBuilder_ == null) {
                user_ = null;
            } else {
                user_ = null;
                userBuilder_ = null;
            }
            goldNum_ = 0L;
            followedSubNum_ = 0L;
            goldReceived_ = 0L;
            fansNum_ = 0L;
            isFollowed_ = false;
            if (medalBuilder_ == null) {
                medal_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000040);
            } else {
                medalBuilder_.clear();
            }
            return this;
        }

        @Override
        public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
            return AnchorHandleJoinOuterClass.internal_static_com_telrevan_live_proto_UserDetailRsp_descriptor;
        }

        @Override
        public com.telrevan.live.proto.UserDetailRsp getDefaultInstanceForType() {
            return com.telrevan.live.proto.UserDetailRsp.getDefaultInstance();
        }

        /**
         * Differs from buildPartial only by the isInitialized check. That check cannot fail for
         * this message, so both calls return the same result.
         */
        @Override
        public com.telrevan.live.proto.UserDetailRsp build() {
            com.telrevan.live.proto.UserDetailRsp result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Scalars are copied directly. The User comes from the field builder when one exists.
         * Without a medal field builder, the list is wrapped unmodifiable and bit 0x40 is cleared.
         * The built message and the builder then share one list, and the builder's next medal edit
         * goes through ensureMedalIsMutable, which copies the list first so the built message is
         * unchanged.
         */
        @Override
        public com.telrevan.live.proto.UserDetailRsp buildPartial() {
            com.telrevan.live.proto.UserDetailRsp result = new com.telrevan.live.proto.UserDetailRsp(this);
            int from_bitField0_ = bitField0_;
            if (userBuilder_ == null) {
                result.user_ = user_;
            } else {
                result.user_ = userBuilder_.build();
            }
            result.goldNum_ = goldNum_;
            result.followedSubNum_ = followedSubNum_;
            result.goldReceived_ = goldReceived_;
            result.fansNum_ = fansNum_;
            result.isFollowed_ = isFollowed_;
            if (medalBuilder_ == null) {
                if (((bitField0_ & 0x00000040) == 0x00000040)) {
                    medal_ = Collections.unmodifiableList(medal_);
                    bitField0_ = (bitField0_ & ~0x00000040);
                }
                result.medal_ = medal_;
            } else {
                result.medal_ = medalBuilder_.build();
            }
            result.bitField0_ = 0;
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            return (Builder) super.clone();
        }

        @Override
        public Builder setField(
                com.google.protobuf.Descriptors.FieldDescriptor field,
                Object value) {
            return (Builder) super.setField(field, value);
        }

        @Override
        public Builder clearField(
                com.google.protobuf.Descriptors.FieldDescriptor field) {
            return (Builder) super.clearField(field);
        }

        @Override
        public Builder clearOneof(
                com.google.protobuf.Descriptors.OneofDescriptor oneof) {
            return (Builder) super.clearOneof(oneof);
        }

        @Override
        public Builder setRepeatedField(
                com.google.protobuf.Descriptors.FieldDescriptor field,
                int index, Object value) {
            return (Builder) super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder addRepeatedField(
                com.google.protobuf.Descriptors.FieldDescriptor field,
                Object value) {
            return (Builder) super.addRepeatedField(field, value);
        }

        @Override
        public Builder mergeFrom(com.google.protobuf.Message other) {
            if (other instanceof com.telrevan.live.proto.UserDetailRsp) {
                return mergeFrom((com.telrevan.live.proto.UserDetailRsp) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Merging the default instance changes nothing. Scalars are copied only when non-zero or
         * true in other, so a zero there never overwrites a value here: merging goldNum 0 into a
         * builder holding 5 leaves 5. The User is merged field by field through mergeUser rather
         * than replaced.
         */
        public Builder mergeFrom(com.telrevan.live.proto.UserDetailRsp other) {
            if (other == com.telrevan.live.proto.UserDetailRsp.getDefaultInstance()) {
                return this;
            }
            if (other.hasUser()) {
                mergeUser(other.getUser());
            }
            if (other.getGoldNum() != 0L) {
                setGoldNum(other.getGoldNum());
            }
            if (other.getFollowedSubNum() != 0L) {
                setFollowedSubNum(other.getFollowedSubNum());
            }
            if (other.getGoldReceived() != 0L) {
                setGoldReceived(other.getGoldReceived());
            }
            if (other.getFansNum() != 0L) {
                setFansNum(other.getFansNum());
            }
            if (other.getIsFollowed() != false) {
                setIsFollowed(other.getIsFollowed());
            }
            // If this builder holds no medals yet, it adopts other's list by reference and clears
            // 0x40, so the list is copied only if this builder later edits it. Otherwise other's
            // medals are appended after the existing ones, so [a] merged with [b, c] gives [a, b,
            // c].
            if (medalBuilder_ == null) {
                if (!other.medal_.isEmpty()) {
                    if (medal_.isEmpty()) {
                        medal_ = other.medal_;
                        bitField0_ = (bitField0_ & ~0x00000040);
                    } else {
                        ensureMedalIsMutable();
                        medal_.addAll(other.medal_);
                    }
                    onChanged();
                }
            } else {
                if (!other.medal_.isEmpty()) {
                    // An empty field builder is disposed and replaced by the adopted list. It is
                    // recreated only when alwaysUseFieldBuilders requires it.
                    if (medalBuilder_.isEmpty()) {
                        medalBuilder_.dispose();
                        medalBuilder_ = null;
                        medal_ = other.medal_;
                        bitField0_ = (bitField0_ & ~0x00000040);
                        medalBuilder_ =
                                com.telrevan.live.proto.UserDetailRsp.alwaysUseFieldBuilders
                                        ? getMedalFieldBuilder() : null;
                    } else {
                        medalBuilder_.addAllMessages(other.medal_);
                    }
                }
            }
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * On a parse error, the partly read message is still merged in the finally block before
         * the error is rethrown as its underlying IOException, so this builder keeps the fields
         * read before the failure.
         */
        @Override
        public Builder mergeFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            com.telrevan.live.proto.UserDetailRsp parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (com.telrevan.live.proto.UserDetailRsp) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        private int bitField0_;

        /**
         * user_ and userBuilder_ are never used at the same time. Once getUserFieldBuilder creates
         * the field builder, it takes the current value and sets user_ to null, and every accessor
         * branches on userBuilder_.
         */
        private com.telrevan.live.proto.User user_ = null;
        private com.google.protobuf.SingleFieldBuilderV3<
                com.telrevan.live.proto.User, com.telrevan.live.proto.User.Builder, com.telrevan.live.proto.UserOrBuilder> userBuilder_;

        public boolean hasUser() {
            // Reports presence whenever a field builder exists, even if the User inside it is
            // still the default.
            return userBuilder_ != null || user_ != null;
        }

        public com.telrevan.live.proto.User getUser() {
            if (userBuilder_ == null) {
                return user_ == null ? com.telrevan.live.proto.User.getDefaultInstance() : user_;
            } else {
                return userBuilder_.getMessage();
            }
        }

        /**
         * Null is rejected directly only on the plain-field path. When a field builder exists, the
         * value goes to its setMessage instead.
         */
        public Builder setUser(com.telrevan.live.proto.User value) {
            if (userBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                user_ = value;
                onChanged();
            } else {
                userBuilder_.setMessage(value);
            }

            return this;
        }

        public Builder setUser(
                com.telrevan.live.proto.User.Builder builderForValue) {
            if (userBuilder_ == null) {
                user_ = builderForValue.build();
                onChanged();
            } else {
                userBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * When a User is already set, the fields set in value are merged over it, and fields value
         * leaves unset keep their old values. With no User yet, value is taken as is.
         */
        public Builder mergeUser(com.telrevan.live.proto.User value) {
            if (userBuilder_ == null) {
                if (user_ != null) {
                    user_ =
                        com.telrevan.live.proto.User.newBuilder(user_).mergeFrom(value).buildPartial();
                } else {
                    user_ = value;
                }
                onChanged();
            } else {
                userBuilder_.mergeFrom(value);
            }

            return this;
        }

        /**
         * Like clear, dropping the field builder detaches any User builder obtained earlier from
         * getUserBuilder.
         */
        public Builder clearUser() {
            if (userBuilder_ == null) {
                user_ = null;
                onChanged();
            } else {
                user_ = null;
                userBuilder_ = null;
            }

            return this;
        }

        /**
         * Moves the User into a field builder, or reuses the existing one. Edits made on the
         * returned builder appear in this builder's next buildPartial.
         */
        public com.telrevan.live.proto.User.Builder getUserBuilder() {

            onChanged();
            return getUserFieldBuilder().getBuilder();
        }

        public com.telrevan.live.proto.UserOrBuilder getUserOrBuilder() {
            if (userBuilder_ != null) {
                return userBuilder_.getMessageOrBuilder();
            } else {
                return user_ == null ?
                        com.telrevan.live.proto.User.getDefaultInstance() : user_;
            }
        }

        /**
         * isClean is passed so the nested builder knows whether it must still notify this builder
         * of changes. user_ is then nulled, since the field builder now owns the value.
         */
        private com.google.protobuf.SingleFieldBuilderV3<
                com.telrevan.live.proto.User, com.telrevan.live.proto.User.Builder, com.telrevan.live.proto.UserOrBuilder>
        getUserFieldBuilder() {
            if (userBuilder_ == null) {
                userBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                        com.telrevan.live.proto.User, com.telrevan.live.proto.User.Builder, com.telrevan.live.proto.UserOrBuilder>(
                        getUser(),
                        getParentForChildren(),
                        isClean());
                user_ = null;
            }
            return userBuilder_;
        }

        private long goldNum_ ;

        public long getGoldNum() {
            return goldNum_;
        }

        /**
         * Each setter and clearer calls onChanged, so a parent builder holding this one as a
         * nested field learns about the edit.
         */
        public Builder setGoldNum(long value) {

            goldNum_ = value;
            onChanged();
            return this;
        }

        public Builder clearGoldNum() {

            goldNum_ = 0L;
            onChanged();
            return this;
        }

        private long followedSubNum_ ;

        public long getFollowedSubNum() {
            return followedSubNum_;
        }

        public Builder setFollowedSubNum(long value) {

            followedSubNum_ = value;
            onChanged();
            return this;
        }

        public Builder clearFollowedSubNum() {

            followedSubNum_ = 0L;
            onChanged();
            return this;
        }

        private long goldReceived_ ;

        public long getGoldReceived() {
            return goldReceived_;
        }

        public Builder setGoldReceived(long value) {

            goldReceived_ = value;
            onChanged();
            return this;
        }

        public Builder clearGoldReceived() {

            goldReceived_ = 0L;
            onChanged();
            return this;
        }

        private long fansNum_ ;

        public long getFansNum() {
            return fansNum_;
        }

        public Builder setFansNum(long value) {

            fansNum_ = value;
            onChanged();
            return this;
        }

        public Builder clearFansNum() {

            fansNum_ = 0L;
            onChanged();
            return this;
        }

        private boolean isFollowed_ ;

        public boolean getIsFollowed() {
            return isFollowed_;
        }

        public Builder setIsFollowed(boolean value) {

            isFollowed_ = value;
            onChanged();
            return this;
        }

        public Builder clearIsFollowed() {

            isFollowed_ = false;
            onChanged();
            return this;
        }

        /**
         * Starts as the shared immutable empty list. Bit 0x40 of bitField0_ tells whether medal_
         * is a private ArrayList that this builder may edit in place.
         */
        private List<com.telrevan.live.proto.LiveMedal> medal_ = Collections.emptyList();

        /**
         * Copy-on-write: the first edit after adopting a shared list copies it. After
         * buildPartial, the next addMedal copies the list, so the message already built keeps
         * exactly its medals.
         */
        private void ensureMedalIsMutable() {
            if (!((bitField0_ & 0x00000040) == 0x00000040)) {
                medal_ = new ArrayList<com.telrevan.live.proto.LiveMedal>(medal_);
                bitField0_ |= 0x00000040;
            }
        }

        private com.google.protobuf.RepeatedFieldBuilderV3<
                com.telrevan.live.proto.LiveMedal, com.telrevan.live.proto.LiveMedal.Builder, com.telrevan.live.proto.LiveMedalOrBuilder> medalBuilder_;

        /**
         * Without a field builder this returns an unmodifiable view, so callers cannot change
         * medals without going through methods that call onChanged.
         */
        public List<com.telrevan.live.proto.LiveMedal> getMedalList() {
            if (medalBuilder_ == null) {
                return Collections.unmodifiableList(medal_);
            } else {
                return medalBuilder_.getMessageList();
            }
        }

        public int getMedalCount() {
            if (medalBuilder_ == null) {
                return medal_.size();
            } else {
                return medalBuilder_.getCount();
            }
        }

        public com.telrevan.live.proto.LiveMedal getMedal(int index) {
            if (medalBuilder_ == null) {
                return medal_.get(index);
            } else {
                return medalBuilder_.getMessage(index);
            }
        }

        /**
         * The index must address an existing element, from 0 to getMedalCount() - 1. Otherwise the
         * underlying list or the field builder rejects it.
         */
        public Builder setMedal(
                int index, com.telrevan.live.proto.LiveMedal value) {
            if (medalBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureMedalIsMutable();
                medal_.set(index, value);
                onChanged();
            } else {
                medalBuilder_.setMessage(index, value);
            }
            return this;
        }

        public Builder setMedal(
                int index, com.telrevan.live.proto.LiveMedal.Builder builderForValue) {
            if (medalBuilder_ == null) {
                ensureMedalIsMutable();
                medal_.set(index, builderForValue.build());
                onChanged();
            } else {
                medalBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder addMedal(com.telrevan.live.proto.LiveMedal value) {
            if (medalBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureMedalIsMutable();
                medal_.add(value);
                onChanged();
            } else {
                medalBuilder_.addMessage(value);
            }
            return this;
        }

        /**
         * Inserts at index and shifts later medals right. An index equal to the count appends.
         */
        public Builder addMedal(
                int index, com.telrevan.live.proto.LiveMedal value) {
            if (medalBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureMedalIsMutable();
                medal_.add(index, value);
                onChanged();
            } else {
                medalBuilder_.addMessage(index, value);
            }
            return this;
        }

        public Builder addMedal(
                com.telrevan.live.proto.LiveMedal.Builder builderForValue) {
            if (medalBuilder_ == null) {
                ensureMedalIsMutable();
                medal_.add(builderForValue.build());
                onChanged();
            } else {
                medalBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        public Builder addMedal(
                int index, com.telrevan.live.proto.LiveMedal.Builder builderForValue) {
            if (medalBuilder_ == null) {
                ensureMedalIsMutable();
                medal_.add(index, builderForValue.build());
                onChanged();
            } else {
                medalBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * Appends values in iteration order after the current medals. The list is made private
         * first, so a list shared with a built message is never changed.
         */
        public Builder addAllMedal(
                Iterable<? extends com.telrevan.live.proto.LiveMedal> values) {
            if (medalBuilder_ == null) {
                ensureMedalIsMutable();
                AbstractMessageLite.Builder.addAll(
                        values, medal_);
                onChanged();
            } else {
                medalBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * Resets to the shared empty list and clears 0x40, so the next add allocates a new private
         * list rather than writing to the shared one.
         */
        public Builder clearMedal() {
            if (medalBuilder_ == null) {
                medal_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000040);
                onChanged();
            } else {
                medalBuilder_.clear();
            }
            return this;
        }

        /**
         * Removing shifts later medals left by one. The list is first made private so a built
         * message sharing it is not affected.
         */
        public Builder removeMedal(int index) {
            if (medalBuilder_ == null) {
                ensureMedalIsMutable();
                medal_.remove(index);
                onChanged();
            } else {
                medalBuilder_.remove(index);
            }
            return this;
        }

        /**
         * Calling this moves the medal field permanently into field-builder mode, and all later
         * medal access goes through medalBuilder_.
         */
        public com.telrevan.live.proto.LiveMedal.Builder getMedalBuilder(
                int index) {
            return getMedalFieldBuilder().getBuilder(index);
        }

        public com.telrevan.live.proto.LiveMedalOrBuilder getMedalOrBuilder(
                int index) {
            if (medalBuilder_ == null) {
                return medal_.get(index);
            } else {
                return medalBuilder_.getMessageOrBuilder(index);
            }
        }

        public List<? extends com.telrevan.live.proto.LiveMedalOrBuilder>
        getMedalOrBuilderList() {
            if (medalBuilder_ != null) {
                return medalBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(medal_);
            }
        }

        /**
         * Appends a default LiveMedal and returns its builder, so the caller fills in the new
         * element in place.
         */
        public com.telrevan.live.proto.LiveMedal.Builder addMedalBuilder() {
            return getMedalFieldBuilder().addBuilder(
                    com.telrevan.live.proto.LiveMedal.getDefaultInstance());
        }

        public com.telrevan.live.proto.LiveMedal.Builder addMedalBuilder(
                int index) {
            return getMedalFieldBuilder().addBuilder(
                    index, com.telrevan.live.proto.LiveMedal.getDefaultInstance());
        }

        public List<com.telrevan.live.proto.LiveMedal.Builder>
        getMedalBuilderList() {
            return getMedalFieldBuilder().getBuilderList();
        }

        /**
         * Hands the current list to RepeatedFieldBuilderV3, together with the 0x40 bit that tells
         * whether this builder owns the list and may modify it directly. medal_ is then set to
         * null so that no code path reads the stale list.
         */
        private com.google.protobuf.RepeatedFieldBuilderV3<
                com.telrevan.live.proto.LiveMedal, com.telrevan.live.proto.LiveMedal.Builder, com.telrevan.live.proto.LiveMedalOrBuilder>
        getMedalFieldBuilder() {
            if (medalBuilder_ == null) {
                medalBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
                        com.telrevan.live.proto.LiveMedal, com.telrevan.live.proto.LiveMedal.Builder, com.telrevan.live.proto.LiveMedalOrBuilder>(
                        medal_,
                        ((bitField0_ & 0x00000040) == 0x00000040),
                        getParentForChildren(),
                        isClean());
                medal_ = null;
            }
            return medalBuilder_;
        }

        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Uses the proto3 form of the superclass setter, so unknown fields are stored the same
            // way the parsing constructor keeps them.
            return super.setUnknownFieldsProto3(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

    }

    /**
     * Built once by the no-arg constructor with every field at its default. toBuilder and
     * Builder.mergeFrom compare against it by identity, so it must stay a single shared instance.
     */
    private static final com.telrevan.live.proto.UserDetailRsp DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new com.telrevan.live.proto.UserDetailRsp();
    }

    public static com.telrevan.live.proto.UserDetailRsp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * parsePartialFrom runs the stream constructor directly. The partial form suffices because
     * this message has no required fields to check afterwards. parser() and getParserForType
     * return this same instance.
     */
    private static final Parser<UserDetailRsp>
            PARSER = new AbstractParser<UserDetailRsp>() {
        @Override
        public UserDetailRsp parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new UserDetailRsp(input, extensionRegistry);
        }
    };

    public static Parser<UserDetailRsp> parser() {
        return PARSER;
    }

    @Override
    public Parser<UserDetailRsp> getParserForType() {
        return PARSER;
    }

    @Override
    public com.telrevan.live.proto.UserDetailRsp getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
