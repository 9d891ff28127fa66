/*
 * Holds the reply to opening a red packet as an immutable protobuf message. Its fields are a
 * success flag, a packet id, a type, a gold amount, an optional LiveGift, a list of
 * RedPacket.OpenRecord entries and a fail-reason enum. Bytes come in through the static parseFrom
 * methods, which all go to PARSER and then to the private stream constructor; writeTo and
 * getSerializedSize send the same field numbers 1 to 7 back out and skip any field left at its
 * default. Builder makes new messages, with buildPartial copying its state into a fresh instance,
 * while toBuilder and Builder.mergeFrom copy a message back into a builder.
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
import com.google.protobuf.ProtocolMessageEnum;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.lenovo.anyshare.AnchorHandleJoinOuterClass;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class OpenRedPacketRsp extends GeneratedMessageV3 implements OpenRedPacketRspOrBuilder {
    private int bitField0_;
    private boolean success_;
    private long packetId_;
    /**
     * A plain int with no enum mapping; it is written only when nonzero.
     */
    private int type_;
    private long goldNum_;
    private LiveGift gift_;
    /**
     * Holds the shared empty list, a list wrapped as unmodifiable at the end of parsing, or
     * whatever list Builder.buildPartial handed over. getOpenRecordsList returns this reference as
     * it is, without copying.
     */
    private List<RedPacket.OpenRecord> openRecords_;
    private int failReason_;
    /**
     * Starts at -1, meaning not yet computed; 1 means initialized. This class only ever stores 1.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * All fields are at their defaults. getDefaultInstance returns it, and toBuilder and
     * Builder.mergeFrom compare against it by identity to skip work.
     */
    private static final OpenRedPacketRsp DEFAULT_INSTANCE = new OpenRedPacketRsp();
    /**
     * Every static parse method goes through this parser. parsePartialFrom builds each message
     * with the stream constructor below, so all parsing rules live there.
     */
    private static final Parser<OpenRedPacketRsp> PARSER = new AbstractParser<OpenRedPacketRsp>() {
        @Override
        public OpenRedPacketRsp parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return new OpenRedPacketRsp(codedInputStream, extensionRegistryLite);
        }
    };

    /**
     * Leaves the fields at their Java defaults; Builder.buildPartial assigns every field right
     * after this returns.
     */
    private OpenRedPacketRsp(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Sets the proto3 defaults. The stream constructor calls this first, so any field missing from
     * the input keeps these values.
     */
    private OpenRedPacketRsp() {
        this.success_ = false;
        this.packetId_ = 0L;
        this.type_ = 0;
        this.goldNum_ = 0L;
        this.openRecords_ = Collections.emptyList();
        this.failReason_ = 0;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    private OpenRedPacketRsp(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        this();
        // A null registry is rejected before any bytes are read.
        if (extensionRegistryLite == null) {
            throw new NullPointerException();
        }
        UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
        boolean done = false;
        // Bit 32 records that openRecords_ has been swapped from the shared empty list to a
        // private ArrayList. Builder uses the same bit value for the same field.
        int mutableBits = 0;
        while (!done) {
            try {
                try {
                    // Each tag is the field number shifted left by 3, ORed with the wire type. For
                    // example, 8 is field 1 as a varint, 42 is field 5 (5<<3|2) length-delimited,
                    // and 56 is field 7 as a varint. A tag of 0 means the input has ended.
                    int readTag = codedInputStream.readTag();
                    if (readTag == 0) {
                        done = true;
                    } else if (readTag == 8) {
                        this.success_ = codedInputStream.readBool();
                    } else if (readTag == 16) {
                        this.packetId_ = codedInputStream.readInt64();
                    } else if (readTag == 24) {
                        this.type_ = codedInputStream.readInt32();
                    } else if (readTag == 32) {
                        this.goldNum_ = codedInputStream.readInt64();
                    } else if (readTag == 42) {
                        // If field 5 appears more than once, a later copy is merged on top of the
                        // earlier one rather than replacing it. Fields set in both copies take the
                        // later value.
                        LiveGift.Builder builder = this.gift_ != null ? this.gift_.toBuilder() : null;
                        this.gift_ = codedInputStream.readMessage(LiveGift.parser(), extensionRegistryLite);
                        if (builder != null) {
                            builder.mergeFrom(this.gift_);
                            this.gift_ = builder.buildPartial();
                        }
                    } else if (readTag == 50) {
                        // The list is allocated only for the first record; later records are
                        // appended, so the list keeps the order of the input.
                        if ((mutableBits & 32) != 32) {
                            this.openRecords_ = new ArrayList<>();
                            mutableBits |= 32;
                        }
                        this.openRecords_.add(codedInputStream.readMessage(RedPacket.OpenRecord.parser(), extensionRegistryLite));
                    } else if (readTag == 56) {
                        // The raw number is stored even when forNumber has no constant for it, so
                        // such values survive a parse-and-write round trip.
                        this.failReason_ = codedInputStream.readEnum();
                    } else if (!parseUnknownFieldProto3(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                        done = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The partly filled message is attached to the exception so callers such as
                    // Builder.mergeFrom(CodedInputStream) can keep what was read before the
                    // failure.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                }
            } catch (Throwable t) {
                if ((mutableBits & 32) == 32) {
                    this.openRecords_ = Collections.unmodifiableList(this.openRecords_);
                }
                this.unknownFields = newBuilder.build();
                makeExtensionsImmutable();
                throw t;
            }
        }
        // On normal exit the list is frozen the same way, but only when it was replaced; otherwise
        // the shared empty list stays.
        if ((mutableBits & 32) == 32) {
            this.openRecords_ = Collections.unmodifiableList(this.openRecords_);
        }
        this.unknownFields = newBuilder.build();
        makeExtensionsImmutable();
    }

    /**
     * The descriptor is held by AnchorHandleJoinOuterClass. hashCode and the enum's getDescriptor
     * both read it through this method.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return AnchorHandleJoinOuterClass.OPEN_RED_PACKET_RSP_DESCRIPTOR;
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // ensureFieldAccessorsInitialized binds the reflective accessors for this class and
        // Builder on first use; later calls reuse the same table.
        return AnchorHandleJoinOuterClass.OPEN_RED_PACKET_RSP_FIELD_ACCESSOR_TABLE.ensureFieldAccessorsInitialized(OpenRedPacketRsp.class, Builder.class);
    }

    @Override
    public boolean getSuccess() {
        return this.success_;
    }

    @Override
    public long getPacketId() {
        return this.packetId_;
    }

    @Override
    public int getType() {
        return this.type_;
    }

    @Override
    public long getGoldNum() {
        return this.goldNum_;
    }

    /**
     * Only the gift has presence, and it is tracked by null. The scalar fields have no has-method
     * and read as 0 or false when absent.
     */
    @Override
    public boolean hasGift() {
        return this.gift_ != null;
    }

    /**
     * Never returns null: an unset gift reads as LiveGift's default instance, so use hasGift to
     * tell the two apart.
     */
    @Override
    public LiveGift getGift() {
        LiveGift liveGift = this.gift_;
        return liveGift == null ? LiveGift.getDefaultInstance() : liveGift;
    }

    @Override
    public LiveGiftOrBuilder getGiftOrBuilder() {
        return getGift();
    }

    @Override
    public List<RedPacket.OpenRecord> getOpenRecordsList() {
        return this.openRecords_;
    }

    @Override
    public List<? extends RedPacket.OpenRecordOrBuilder> getOpenRecordsOrBuilderList() {
        return this.openRecords_;
    }

    @Override
    public int getOpenRecordsCount() {
        return this.openRecords_.size();
    }

    /**
     * An index outside 0 to getOpenRecordsCount()-1 throws from List.get.
     */
    @Override
    public RedPacket.OpenRecord getOpenRecords(int index) {
        return this.openRecords_.get(index);
    }

    @Override
    public RedPacket.OpenRecordOrBuilder getOpenRecordsOrBuilder(int index) {
        return this.openRecords_.get(index);
    }

    /**
     * Returns the stored number even when it has no enum constant.
     */
    @Override
    public int getFailReasonValue() {
        return this.failReason_;
    }

    /**
     * valueOf(int) returns null for unknown numbers, and this method turns that into UNRECOGNIZED.
     * For example, a stored 9 gives UNRECOGNIZED here while getFailReasonValue still returns 9.
     */
    @Override
    public OpenRedPacketFailReason getFailReason() {
        OpenRedPacketFailReason valueOf = OpenRedPacketFailReason.valueOf(this.failReason_);
        return valueOf == null ? OpenRedPacketFailReason.UNRECOGNIZED : valueOf;
    }

    /**
     * No field is required, so the first call stores 1 and every call returns true.
     */
    @Override
    public final boolean isInitialized() {
        byte memoizedIsInitialized = this.memoizedIsInitialized;
        if (memoizedIsInitialized == 1) {
            return true;
        }
        if (memoizedIsInitialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    /**
     * Writes the fields in number order and skips each one at its default: false, 0, a null gift,
     * an empty list, or UNKNOWN. For example, success=true with everything else at its default
     * writes only tag 8 followed by the value byte 1. Unknown fields are appended last.
     */
    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        boolean success = this.success_;
        if (success) {
            codedOutputStream.writeBool(1, success);
        }
        long packetId = this.packetId_;
        if (packetId != 0) {
            codedOutputStream.writeInt64(2, packetId);
        }
        int type = this.type_;
        if (type != 0) {
            codedOutputStream.writeInt32(3, type);
        }
        long goldNum = this.goldNum_;
        if (goldNum != 0) {
            codedOutputStream.writeInt64(4, goldNum);
        }
        if (this.gift_ != null) {
            codedOutputStream.writeMessage(5, getGift());
        }
        // Each record is written as its own field-6 entry, one length-delimited message per
        // element, in list order.
        for (int i = 0; i < this.openRecords_.size(); i++) {
            codedOutputStream.writeMessage(6, this.openRecords_.get(i));
        }
        // UNKNOWN's number is 0, so a fail reason of 0 is not written.
        if (this.failReason_ != OpenRedPacketFailReason.UNKNOWN.getNumber()) {
            codedOutputStream.writeEnum(7, this.failReason_);
        }
        this.unknownFields.writeTo(codedOutputStream);
    }

    /**
     * Checks the same conditions as writeTo in the same order; the two must stay in step for the
     * size to match the bytes actually written. A memoizedSize of -1 means the size has not been
     * computed yet.
     */
    @Override
    public int getSerializedSize() {
        int memoizedSize = this.memoizedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        boolean success = this.success_;
        int i = 0;
        // For example, success=true adds computeBoolSize(1, true), which is one tag byte plus one
        // value byte, so 2.
        int size = success ? 0 + CodedOutputStream.computeBoolSize(1, success) : 0;
        long packetId = this.packetId_;
        if (packetId != 0) {
            size += CodedOutputStream.computeInt64Size(2, packetId);
        }
        int type = this.type_;
        if (type != 0) {
            size += CodedOutputStream.computeInt32Size(3, type);
        }
        long goldNum = this.goldNum_;
        if (goldNum != 0) {
            size += CodedOutputStream.computeInt64Size(4, goldNum);
        }
        if (this.gift_ != null) {
            size += CodedOutputStream.computeMessageSize(5, getGift());
        }
        while (i < this.openRecords_.size()) {
            size += CodedOutputStream.computeMessageSize(6, this.openRecords_.get(i));
            i++;
        }
        if (this.failReason_ != OpenRedPacketFailReason.UNKNOWN.getNumber()) {
            size += CodedOutputStream.computeEnumSize(7, this.failReason_);
        }
        // Unknown fields are counted as well, because writeTo writes them too.
        int serializedSize = size + this.unknownFields.getSerializedSize();
        this.memoizedSize = serializedSize;
        return serializedSize;
    }

    /**
     * Compares field by field. The gift is compared only when both messages have one, and fail
     * reasons are compared as raw numbers, so two different unrecognized numbers are unequal even
     * though getFailReason returns UNRECOGNIZED for both.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof OpenRedPacketRsp)) {
            // Objects of any other type are passed to GeneratedMessageV3.equals.
            return super.equals(obj);
        }
        OpenRedPacketRsp openRedPacketRsp = (OpenRedPacketRsp) obj;
        boolean result = getSuccess() == openRedPacketRsp.getSuccess()
                && getPacketId() == openRedPacketRsp.getPacketId()
                && getType() == openRedPacketRsp.getType()
                && getGoldNum() == openRedPacketRsp.getGoldNum()
                && hasGift() == openRedPacketRsp.hasGift()
                && (!hasGift() || getGift().equals(openRedPacketRsp.getGift()))
                && getOpenRecordsList().equals(openRedPacketRsp.getOpenRecordsList())
                && this.failReason_ == openRedPacketRsp.failReason_;
        return result && this.unknownFields.equals(openRedPacketRsp.unknownFields);
    }

    /**
     * The result is cached in memoizedHashCode, where 0 means not yet computed, so a hash that
     * really is 0 is recomputed on each call. Each field adds its number times 37 and then its
     * value times 53. The gift and the records are folded in only when present, which matches
     * equals.
     */
    @Override
    public int hashCode() {
        int memoizedHashCode = this.memoizedHashCode;
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = ((((((((((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + Internal.hashBoolean(getSuccess())) * 37) + 2) * 53) + Internal.hashLong(getPacketId())) * 37) + 3) * 53) + getType();
        hash = (((hash * 37) + 4) * 53) + Internal.hashLong(getGoldNum());
        if (hasGift()) {
            hash = (((hash * 37) + 5) * 53) + getGift().hashCode();
        }
        if (getOpenRecordsCount() > 0) {
            hash = (((hash * 37) + 6) * 53) + getOpenRecordsList().hashCode();
        }
        // Fail reason is mixed in by raw number, and the final multiply by 29 folds in the unknown
        // fields.
        hash = (((((hash * 37) + 7) * 53) + this.failReason_) * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = hash;
        return hash;
    }

    /**
     * Every parseFrom overload passes straight to PARSER. The ByteBuffer, ByteString and byte[]
     * forms throw InvalidProtocolBufferException, while the stream forms throw IOException through
     * parseWithIOException.
     */
    public static OpenRedPacketRsp parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer);
    }

    public static OpenRedPacketRsp parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
    }

    public static OpenRedPacketRsp parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString);
    }

    public static OpenRedPacketRsp parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    public static OpenRedPacketRsp parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bytes);
    }

    public static OpenRedPacketRsp parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bytes, extensionRegistryLite);
    }

    public static OpenRedPacketRsp parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
    }

    public static OpenRedPacketRsp parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes. This lets several messages
     * share one stream.
     */
    public static OpenRedPacketRsp parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
    }

    public static OpenRedPacketRsp parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    public static OpenRedPacketRsp parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
    }

    public static OpenRedPacketRsp parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Calling toBuilder on the default instance yields a plain new Builder with no merge step.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies the prototype through mergeFrom, so only its non-default fields are set on the new
     * builder.
     */
    public static Builder newBuilder(OpenRedPacketRsp openRedPacketRsp) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(openRedPacketRsp);
    }

    @Override
    public Builder toBuilder() {
        // The default instance skips the merge, since merging it would change nothing.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Used when this message is nested inside another builder; changes made here are reported to
     * builderParent.
     */
    @Override
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
        return new Builder(builderParent);
    }

    public static OpenRedPacketRsp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<OpenRedPacketRsp> parser() {
        return PARSER;
    }

    @Override
    public Parser<OpenRedPacketRsp> getParserForType() {
        return PARSER;
    }

    @Override
    public OpenRedPacketRsp getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Numbers 0 to 5 each map to a constant. UNRECOGNIZED stands for any other number read from
     * input, and UNKNOWN (0) is the default, which is never written.
     */
    public enum OpenRedPacketFailReason implements ProtocolMessageEnum {
        UNKNOWN(0),
        TIME_NOT_UP(1),
        TIME_EXPIRED(2),
        RUN_OUT(3),
        MISS_CONDITION(4),
        DUPLICATE(5),
        UNRECOGNIZED(-1);

        /**
         * Number-to-constant lookup for the protobuf library; it gives the same results as
         * forNumber, including null.
         */
        private static final Internal.EnumLiteMap<OpenRedPacketFailReason> internalValueMap = new Internal.EnumLiteMap<OpenRedPacketFailReason>() {
            @Override
            public OpenRedPacketFailReason findValueByNumber(int number) {
                return OpenRedPacketFailReason.forNumber(number);
            }
        };
        /**
         * Cached once and indexed by descriptor index in valueOf(EnumValueDescriptor), so the
         * constants must be declared in the descriptor's value order.
         */
        private static final OpenRedPacketFailReason[] VALUES = values();
        private final int value;

        @Override
        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        /**
         * UNRECOGNIZED has no wire number, so asking for it throws. This is why
         * setFailReason(UNRECOGNIZED) throws.
         */
        @Override
        public final int getNumber() {
            if (this != UNRECOGNIZED) {
                return this.value;
            }
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }

        /**
         * Same lookup as forNumber, kept under the name valueOf.
         */
        @Deprecated
        public static OpenRedPacketFailReason valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Returns null for any number outside 0 to 5, such as 6 or -1. Callers in this class turn
         * that null into UNRECOGNIZED.
         */
        public static OpenRedPacketFailReason forNumber(int value) {
            if (value == 0) {
                return UNKNOWN;
            }
            if (value == 1) {
                return TIME_NOT_UP;
            }
            if (value == 2) {
                return TIME_EXPIRED;
            }
            if (value == 3) {
                return RUN_OUT;
            }
            if (value == 4) {
                return MISS_CONDITION;
            }
            if (value != 5) {
                return null;
            }
            return DUPLICATE;
        }

        public static Internal.EnumLiteMap<OpenRedPacketFailReason> internalGetValueMap() {
            return internalValueMap;
        }

        @Override
        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            // The ordinal is used as an index into the descriptor's values, which again depends on
            // the declaration order.
            return getDescriptor().getValues().get(ordinal());
        }

        public static final Descriptors.EnumDescriptor getDescriptor() {
            // This enum is the first enum type nested in the message descriptor.
            return OpenRedPacketRsp.getDescriptor().getEnumTypes().get(0);
        }

        public static OpenRedPacketFailReason valueOf(Descriptors.EnumValueDescriptor enumValueDescriptor) {
            // A descriptor from another enum type is rejected. An index of -1 maps to
            // UNRECOGNIZED.
            if (enumValueDescriptor.getType() == getDescriptor()) {
                return enumValueDescriptor.getIndex() == -1 ? UNRECOGNIZED : VALUES[enumValueDescriptor.getIndex()];
            }
            throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
        }

        OpenRedPacketFailReason(int value) {
            this.value = value;
        }
    }

    /**
     * Mutable counterpart of the message. The gift and the records each have two storage modes: a
     * plain field, or a field builder created on demand. Once a field builder exists, the plain
     * field is set to null and every accessor checks the builder first.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements OpenRedPacketRspOrBuilder {
        /**
         * Bit 32 set means openRecords_ is a private ArrayList this builder may edit. When it is
         * clear, the list may be shared or immutable and must be copied before any edit.
         */
        private int bitField0_;
        private SingleFieldBuilderV3<LiveGift, LiveGift.Builder, LiveGiftOrBuilder> giftBuilder_;
        private long goldNum_;
        private RepeatedFieldBuilderV3<RedPacket.OpenRecord, RedPacket.OpenRecord.Builder, RedPacket.OpenRecordOrBuilder> openRecordsBuilder_;
        private long packetId_;
        private boolean success_;
        private int type_;
        private LiveGift gift_ = null;
        private List<RedPacket.OpenRecord> openRecords_ = Collections.emptyList();
        private int failReason_ = 0;

        public static final Descriptors.Descriptor getDescriptor() {
            return AnchorHandleJoinOuterClass.OPEN_RED_PACKET_RSP_DESCRIPTOR;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return AnchorHandleJoinOuterClass.OPEN_RED_PACKET_RSP_FIELD_ACCESSOR_TABLE.ensureFieldAccessorsInitialized(OpenRedPacketRsp.class, Builder.class);
        }

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent builderParent) {
            super(builderParent);
            maybeForceBuilderInitialization();
        }

        /**
         * alwaysUseFieldBuilders is a static flag on GeneratedMessageV3. When it is set, the
         * records field builder is created eagerly, while the gift builder stays lazy.
         */
        private void maybeForceBuilderInitialization() {
            if (OpenRedPacketRsp.alwaysUseFieldBuilders) {
                getOpenRecordsFieldBuilder();
            }
        }

        /**
         * Resets every field to its proto3 default. The gift builder is discarded, but the records
         * builder, if one exists, is kept and emptied.
         */
        @Override
        public Builder clear() {
            super.clear();
            this.success_ = false;
            this.packetId_ = 0L;
            this.type_ = 0;
            this.goldNum_ = 0L;
            if (this.giftBuilder_ == null) {
                this.gift_ = null;
            } else {
                this.gift_ = null;
                this.giftBuilder_ = null;
            }
            RepeatedFieldBuilderV3<RedPacket.OpenRecord, RedPacket.OpenRecord.Builder, RedPacket.OpenRecordOrBuilder> repeatedFieldBuilderV3 = this.openRecordsBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                this.openRecords_ = Collections.emptyList();
                // ANDing with -33 (that is, ~32) clears bit 32, because the shared empty list must
                // never be edited in place.
                this.bitField0_ &= -33;
            } else {
                repeatedFieldBuilderV3.clear();
            }
            this.failReason_ = 0;
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return AnchorHandleJoinOuterClass.OPEN_RED_PACKET_RSP_DESCRIPTOR;
        }

        @Override
        public OpenRedPacketRsp getDefaultInstanceForType() {
            return OpenRedPacketRsp.getDefaultInstance();
        }

        /**
         * Since isInitialized always returns true, this returns the same message buildPartial
         * does.
         */
        @Override
        public OpenRedPacketRsp build() {
            OpenRedPacketRsp buildPartial = buildPartial();
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            throw newUninitializedMessageException(buildPartial);
        }

        /**
         * Copies each field into a new message. The gift and the records come from their field
         * builders when those exist, otherwise from the plain fields.
         */
        @Override
        public OpenRedPacketRsp buildPartial() {
            OpenRedPacketRsp openRedPacketRsp = new OpenRedPacketRsp(this);
            int fromBitField0_ = this.bitField0_;
            openRedPacketRsp.success_ = this.success_;
            openRedPacketRsp.packetId_ = this.packetId_;
            openRedPacketRsp.type_ = this.type_;
            openRedPacketRsp.goldNum_ = this.goldNum_;
            SingleFieldBuilderV3<LiveGift, LiveGift.Builder, LiveGiftOrBuilder> singleFieldBuilderV3 = this.giftBuilder_;
            if (singleFieldBuilderV3 == null) {
                openRedPacketRsp.gift_ = this.gift_;
            } else {
                openRedPacketRsp.gift_ = singleFieldBuilderV3.build();
            }
            RepeatedFieldBuilderV3<RedPacket.OpenRecord, RedPacket.OpenRecord.Builder, RedPacket.OpenRecordOrBuilder> repeatedFieldBuilderV3 = this.openRecordsBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                // Hands the list off: it is wrapped as unmodifiable and bit 32 is cleared, so the
                // builder's next edit copies it instead of changing the list now held by the
                // message.
                if ((this.bitField0_ & 32) == 32) {
                    this.openRecords_ = Collections.unmodifiableList(this.openRecords_);
                    this.bitField0_ &= -33;
                }
                openRedPacketRsp.openRecords_ = this.openRecords_;
            } else {
                openRedPacketRsp.openRecords_ = repeatedFieldBuilderV3.build();
            }
            openRedPacketRsp.failReason_ = this.failReason_;
            // The message's bitField0_ is zeroed; gift presence is tracked by null instead.
            openRedPacketRsp.bitField0_ = 0;
            // onBuilt lets the library update a nested builder's clean state, so that later
            // changes reach the parent.
            onBuilt();
            return openRedPacketRsp;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
            return super.setField(fieldDescriptor, obj);
        }

        @Override
        public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
            return super.clearField(fieldDescriptor);
        }

        @Override
        public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
            return super.clearOneof(oneofDescriptor);
        }

        @Override
        public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int index, Object obj) {
            return super.setRepeatedField(fieldDescriptor, index, obj);
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
            return super.addRepeatedField(fieldDescriptor, obj);
        }

        /**
         * A message of this same type takes the typed merge below; any other message goes to the
         * reflective merge in the superclass.
         */
        @Override
        public Builder mergeFrom(Message message) {
            if (message instanceof OpenRedPacketRsp) {
                return mergeFrom((OpenRedPacketRsp) message);
            }
            super.mergeFrom(message);
            return this;
        }

        /**
         * Scalars are copied only when the source holds a non-default value, so a merge can never
         * reset a field to 0 or false. For example, if this packetId is 7 and the source's is 0,
         * it stays 7; if the source's is 9, it becomes 9. The gift is merged field by field,
         * records are appended, and unknown fields are merged.
         */
        public Builder mergeFrom(OpenRedPacketRsp openRedPacketRsp) {
            if (openRedPacketRsp == OpenRedPacketRsp.getDefaultInstance()) {
                return this;
            }
            if (openRedPacketRsp.getSuccess()) {
                setSuccess(openRedPacketRsp.getSuccess());
            }
            if (openRedPacketRsp.getPacketId() != 0) {
                setPacketId(openRedPacketRsp.getPacketId());
            }
            if (openRedPacketRsp.getType() != 0) {
                setType(openRedPacketRsp.getType());
            }
            if (openRedPacketRsp.getGoldNum() != 0) {
                setGoldNum(openRedPacketRsp.getGoldNum());
            }
            if (openRedPacketRsp.hasGift()) {
                mergeGift(openRedPacketRsp.getGift());
            }
            if (this.openRecordsBuilder_ == null) {
                if (!openRedPacketRsp.openRecords_.isEmpty()) {
                    if (this.openRecords_.isEmpty()) {
                        // When this list is empty, the source's list is adopted without copying.
                        // Bit 32 is cleared so that a later add copies it first.
                        this.openRecords_ = openRedPacketRsp.openRecords_;
                        this.bitField0_ &= -33;
                    } else {
                        // Otherwise the source records are appended after the existing ones, on a
                        // private copy.
                        ensureOpenRecordsIsMutable();
                        this.openRecords_.addAll(openRedPacketRsp.openRecords_);
                    }
                    onChanged();
                }
            } else if (!openRedPacketRsp.openRecords_.isEmpty()) {
                // An empty field builder is thrown away and the source list is adopted instead.
                // The builder is recreated only when alwaysUseFieldBuilders requires it.
                if (this.openRecordsBuilder_.isEmpty()) {
                    this.openRecordsBuilder_.dispose();
                    this.openRecordsBuilder_ = null;
                    this.openRecords_ = openRedPacketRsp.openRecords_;
                    this.bitField0_ &= -33;
                    this.openRecordsBuilder_ = OpenRedPacketRsp.alwaysUseFieldBuilders ? getOpenRecordsFieldBuilder() : null;
                } else {
                    this.openRecordsBuilder_.addAllMessages(openRedPacketRsp.openRecords_);
                }
            }
            // The raw number is copied, so unrecognized values carry over; 0 is skipped like the
            // other defaults.
            if (openRedPacketRsp.failReason_ != 0) {
                setFailReasonValue(openRedPacketRsp.getFailReasonValue());
            }
            mergeUnknownFields(openRedPacketRsp.unknownFields);
            onChanged();
            return this;
        }

        /**
         * Parses a whole message and then merges it into this builder. If parsing fails, whatever
         * the exception's unfinished message holds is merged first and the error is rethrown, so
         * the builder may keep partial data after an exception.
         */
        @Override
        public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            OpenRedPacketRsp parsed;
            OpenRedPacketRsp unfinished = null;
            try {
                try {
                    parsed = OpenRedPacketRsp.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException e) {
                    unfinished = (OpenRedPacketRsp) e.getUnfinishedMessage();
                    // unwrapIOException rethrows the underlying IOException when the failure was
                    // an I/O error, and the protocol exception otherwise.
                    throw e.unwrapIOException();
                }
            } catch (Throwable t) {
                if (unfinished != null) {
                    mergeFrom(unfinished);
                }
                throw t;
            }
            if (parsed != null) {
                mergeFrom(parsed);
            }
            return this;
        }

        @Override
        public boolean getSuccess() {
            return this.success_;
        }

        /**
         * Scalar setters do no range checks; onChanged reports each change to any parent builder.
         */
        public Builder setSuccess(boolean value) {
            this.success_ = value;
            onChanged();
            return this;
        }

        public Builder clearSuccess() {
            this.success_ = false;
            onChanged();
            return this;
        }

        @Override
        public long getPacketId() {
            return this.packetId_;
        }

        public Builder setPacketId(long value) {
            this.packetId_ = value;
            onChanged();
            return this;
        }

        public Builder clearPacketId() {
            this.packetId_ = 0L;
            onChanged();
            return this;
        }

        @Override
        public int getType() {
            return this.type_;
        }

        public Builder setType(int value) {
            this.type_ = value;
            onChanged();
            return this;
        }

        public Builder clearType() {
            this.type_ = 0;
            onChanged();
            return this;
        }

        @Override
        public long getGoldNum() {
            return this.goldNum_;
        }

        public Builder setGoldNum(long value) {
            this.goldNum_ = value;
            onChanged();
            return this;
        }

        public Builder clearGoldNum() {
            this.goldNum_ = 0L;
            onChanged();
            return this;
        }

        /**
         * Returns true as soon as a gift builder exists, even if nothing was set on it, for
         * example right after getGiftBuilder.
         */
        @Override
        public boolean hasGift() {
            return (this.giftBuilder_ == null && this.gift_ == null) ? false : true;
        }

        @Override
        public LiveGift getGift() {
            SingleFieldBuilderV3<LiveGift, LiveGift.Builder, LiveGiftOrBuilder> singleFieldBuilderV3 = this.giftBuilder_;
            if (singleFieldBuilderV3 == null) {
                LiveGift liveGift = this.gift_;
                return liveGift == null ? LiveGift.getDefaultInstance() : liveGift;
            }
            return singleFieldBuilderV3.getMessage();
        }

        /**
         * In plain mode, null is rejected with a NullPointerException; once a gift builder exists,
         * the value goes to its setMessage instead.
         */
        public Builder setGift(LiveGift liveGift) {
            SingleFieldBuilderV3<LiveGift, LiveGift.Builder, LiveGiftOrBuilder> singleFieldBuilderV3 = this.giftBuilder_;
            if (singleFieldBuilderV3 == null) {
                if (liveGift != null) {
                    this.gift_ = liveGift;
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
            } else {
                singleFieldBuilderV3.setMessage(liveGift);
            }
            return this;
        }

        /**
         * The builder is built at call time, so later edits to the passed builder do not reach
         * this one.
         */
        public Builder setGift(LiveGift.Builder builder) {
            SingleFieldBuilderV3<LiveGift, LiveGift.Builder, LiveGiftOrBuilder> singleFieldBuilderV3 = this.giftBuilder_;
            if (singleFieldBuilderV3 == null) {
                this.gift_ = builder.build();
                onChanged();
            } else {
                singleFieldBuilderV3.setMessage(builder.build());
            }
            return this;
        }

        /**
         * When a gift is already present, the argument is merged into it field by field; when none
         * is present, the argument is stored as it is.
         */
        public Builder mergeGift(LiveGift liveGift) {
            SingleFieldBuilderV3<LiveGift, LiveGift.Builder, LiveGiftOrBuilder> singleFieldBuilderV3 = this.giftBuilder_;
            if (singleFieldBuilderV3 == null) {
                LiveGift currentGift = this.gift_;
                if (currentGift != null) {
                    this.gift_ = LiveGift.newBuilder(currentGift).mergeFrom(liveGift).buildPartial();
                } else {
                    this.gift_ = liveGift;
                }
                onChanged();
            } else {
                singleFieldBuilderV3.mergeFrom(liveGift);
            }
            return this;
        }

        /**
         * When a gift builder exists, it is dropped as well, so the next access starts again from
         * a null plain field.
         */
        public Builder clearGift() {
            if (this.giftBuilder_ == null) {
                this.gift_ = null;
                onChanged();
            } else {
                this.gift_ = null;
                this.giftBuilder_ = null;
            }
            return this;
        }

        /**
         * Switches the gift to builder mode, which makes hasGift return true from now on.
         */
        public LiveGift.Builder getGiftBuilder() {
            onChanged();
            return getGiftFieldBuilder().getBuilder();
        }

        @Override
        public LiveGiftOrBuilder getGiftOrBuilder() {
            SingleFieldBuilderV3<LiveGift, LiveGift.Builder, LiveGiftOrBuilder> singleFieldBuilderV3 = this.giftBuilder_;
            if (singleFieldBuilderV3 != null) {
                return singleFieldBuilderV3.getMessageOrBuilder();
            }
            LiveGift liveGift = this.gift_;
            return liveGift == null ? LiveGift.getDefaultInstance() : liveGift;
        }

        /**
         * Seeds the builder with getGift(), which is the default instance when unset, then sets
         * gift_ to null so the field builder is its only holder.
         */
        private SingleFieldBuilderV3<LiveGift, LiveGift.Builder, LiveGiftOrBuilder> getGiftFieldBuilder() {
            if (this.giftBuilder_ == null) {
                this.giftBuilder_ = new SingleFieldBuilderV3<>(getGift(), getParentForChildren(), isClean());
                this.gift_ = null;
            }
            return this.giftBuilder_;
        }

        /**
         * Copy-on-write: the current list is copied into a private ArrayList once, and bit 32
         * marks it so later edits skip the copy.
         */
        private void ensureOpenRecordsIsMutable() {
            if ((this.bitField0_ & 32) != 32) {
                this.openRecords_ = new ArrayList<>(this.openRecords_);
                this.bitField0_ |= 32;
            }
        }

        /**
         * In plain mode this returns an unmodifiable view, so callers cannot edit the builder's
         * list through it.
         */
        @Override
        public List<RedPacket.OpenRecord> getOpenRecordsList() {
            RepeatedFieldBuilderV3<RedPacket.OpenRecord, RedPacket.OpenRecord.Builder, RedPacket.OpenRecordOrBuilder> repeatedFieldBuilderV3 = this.openRecordsBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                return Collections.unmodifiableList(this.openRecords_);
            }
            return repeatedFieldBuilderV3.getMessageList();
        }

        @Override
        public int getOpenRecordsCount() {
            RepeatedFieldBuilderV3<RedPacket.OpenRecord, RedPacket.OpenRecord.Builder, RedPacket.OpenRecordOrBuilder> repeatedFieldBuilderV3 = this.openRecordsBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                return this.openRecords_.size();
            }
            return repeatedFieldBuilderV3.getCount();
        }

        @Override
        public RedPacket.OpenRecord getOpenRecords(int index) {
            RepeatedFieldBuilderV3<RedPacket.OpenRecord, RedPacket.OpenRecord.Builder, RedPacket.OpenRecordOrBuilder> repeatedFieldBuilderV3 = this.openRecordsBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                return this.openRecords_.get(index);
            }
            return repeatedFieldBuilderV3.getMessage(index);
        }

        /**
         * The index must already exist; List.set throws otherwise. A null record is rejected in
         * plain mode.
         */
        public Builder setOpenRecords(int index, RedPacket.OpenRecord openRecord) {
            RepeatedFieldBuilderV3<RedPacket.OpenRecord, RedPacket.OpenRecord.Builder, RedPacket.OpenRecordOrBuilder> repeatedFieldBuilderV3 = this.openRecordsBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                if (openRecord != null) {
                    ensureOpenRecordsIsMutable();
                    this.openRecords_.set(index, openRecord);
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
            } else {
                repeatedFieldBuilderV3.setMessage(index, openRecord);
            }
            return this;
        }

        public Builder setOpenRecords(int index, RedPacket.OpenRecord.Builder builder) {
            RepeatedFieldBuilderV3<RedPacket.OpenRecord, RedPacket.OpenRecord.Builder, RedPacket.OpenRecordOrBuilder> repeatedFieldBuilderV3 = this.openRecordsBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                ensureOpenRecordsIsMutable();
                this.openRecords_.set(index, builder.build());
                onChanged();
            } else {
                repeatedFieldBuilderV3.setMessage(index, builder.build());
            }
            return this;
        }

        /**
         * Appends to the end of the list; a null record is rejected in plain mode.
         */
        public Builder addOpenRecords(RedPacket.OpenRecord openRecord) {
            RepeatedFieldBuilderV3<RedPacket.OpenRecord, RedPacket.OpenRecord.Builder, RedPacket.OpenRecordOrBuilder> repeatedFieldBuilderV3 = this.openRecordsBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                if (openRecord != null) {
                    ensureOpenRecordsIsMutable();
                    this.openRecords_.add(openRecord);
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
            } else {
                repeatedFieldBuilderV3.addMessage(openRecord);
            }
            return this;
        }

        /**
         * Inserts at the index, shifting later records up by one; the index may equal the count,
         * which appends.
         */
        public Builder addOpenRecords(int index, RedPacket.OpenRecord openRecord) {
            RepeatedFieldBuilderV3<RedPacket.OpenRecord, RedPacket.OpenRecord.Builder, RedPacket.OpenRecordOrBuilder> repeatedFieldBuilderV3 = this.openRecordsBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                if (openRecord != null) {
                    ensureOpenRecordsIsMutable();
                    this.openRecords_.add(index, openRecord);
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
            } else {
                repeatedFieldBuilderV3.addMessage(index, openRecord);
            }
            return this;
        }

        public Builder addOpenRecords(RedPacket.OpenRecord.Builder builder) {
            RepeatedFieldBuilderV3<RedPacket.OpenRecord, RedPacket.OpenRecord.Builder, RedPacket.OpenRecordOrBuilder> repeatedFieldBuilderV3 = this.openRecordsBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                ensureOpenRecordsIsMutable();
                this.openRecords_.add(builder.build());
                onChanged();
            } else {
                repeatedFieldBuilderV3.addMessage(builder.build());
            }
            return this;
        }

        public Builder addOpenRecords(int index, RedPacket.OpenRecord.Builder builder) {
            RepeatedFieldBuilderV3<RedPacket.OpenRecord, RedPacket.OpenRecord.Builder, RedPacket.OpenRecordOrBuilder> repeatedFieldBuilderV3 = this.openRecordsBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                ensureOpenRecordsIsMutable();
                this.openRecords_.add(index, builder.build());
                onChanged();
            } else {
                repeatedFieldBuilderV3.addMessage(index, builder.build());
            }
            return this;
        }

        /**
         * Appends the given records in iteration order after the existing ones.
         */
        public Builder addAllOpenRecords(Iterable<? extends RedPacket.OpenRecord> iterable) {
            RepeatedFieldBuilderV3<RedPacket.OpenRecord, RedPacket.OpenRecord.Builder, RedPacket.OpenRecordOrBuilder> repeatedFieldBuilderV3 = this.openRecordsBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                ensureOpenRecordsIsMutable();
                AbstractMessageLite.Builder.addAll(iterable, this.openRecords_);
                onChanged();
            } else {
                repeatedFieldBuilderV3.addAllMessages(iterable);
            }
            return this;
        }

        /**
         * In plain mode, the shared empty list is put back and bit 32 is cleared; a records
         * builder, if present, is emptied instead.
         */
        public Builder clearOpenRecords() {
            RepeatedFieldBuilderV3<RedPacket.OpenRecord, RedPacket.OpenRecord.Builder, RedPacket.OpenRecordOrBuilder> repeatedFieldBuilderV3 = this.openRecordsBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                this.openRecords_ = Collections.emptyList();
                this.bitField0_ &= -33;
                onChanged();
            } else {
                repeatedFieldBuilderV3.clear();
            }
            return this;
        }

        /**
         * Removing a record shifts every later record down by one index.
         */
        public Builder removeOpenRecords(int index) {
            RepeatedFieldBuilderV3<RedPacket.OpenRecord, RedPacket.OpenRecord.Builder, RedPacket.OpenRecordOrBuilder> repeatedFieldBuilderV3 = this.openRecordsBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                ensureOpenRecordsIsMutable();
                this.openRecords_.remove(index);
                onChanged();
            } else {
                repeatedFieldBuilderV3.remove(index);
            }
            return this;
        }

        /**
         * Switches the records to builder mode; the index must already exist.
         */
        public RedPacket.OpenRecord.Builder getOpenRecordsBuilder(int index) {
            return (RedPacket.OpenRecord.Builder) getOpenRecordsFieldBuilder().getBuilder(index);
        }

        @Override
        public RedPacket.OpenRecordOrBuilder getOpenRecordsOrBuilder(int index) {
            RepeatedFieldBuilderV3<RedPacket.OpenRecord, RedPacket.OpenRecord.Builder, RedPacket.OpenRecordOrBuilder> repeatedFieldBuilderV3 = this.openRecordsBuilder_;
            if (repeatedFieldBuilderV3 == null) {
                return this.openRecords_.get(index);
            }
            return repeatedFieldBuilderV3.getMessageOrBuilder(index);
        }

        @Override
        public List<? extends RedPacket.OpenRecordOrBuilder> getOpenRecordsOrBuilderList() {
            RepeatedFieldBuilderV3<RedPacket.OpenRecord, RedPacket.OpenRecord.Builder, RedPacket.OpenRecordOrBuilder> repeatedFieldBuilderV3 = this.openRecordsBuilder_;
            if (repeatedFieldBuilderV3 != null) {
                return repeatedFieldBuilderV3.getMessageOrBuilderList();
            }
            return Collections.unmodifiableList(this.openRecords_);
        }

        /**
         * Appends a default record and returns its builder for editing in place; the index
         * overload below inserts it at that position instead.
         */
        public RedPacket.OpenRecord.Builder addOpenRecordsBuilder() {
            return getOpenRecordsFieldBuilder().addBuilder(RedPacket.OpenRecord.getDefaultInstance());
        }

        public RedPacket.OpenRecord.Builder addOpenRecordsBuilder(int index) {
            return getOpenRecordsFieldBuilder().addBuilder(index, RedPacket.OpenRecord.getDefaultInstance());
        }

        /**
         * Switches to builder mode and returns one builder per record, in list order.
         */
        public List<RedPacket.OpenRecord.Builder> getOpenRecordsBuilderList() {
            return getOpenRecordsFieldBuilder().getBuilderList();
        }

        /**
         * Passes on whether the current list is privately owned (bit 32), so the field builder
         * knows whether it may edit that list in place. openRecords_ is then set to null, leaving
         * the field builder as the only holder.
         */
        private RepeatedFieldBuilderV3<RedPacket.OpenRecord, RedPacket.OpenRecord.Builder, RedPacket.OpenRecordOrBuilder> getOpenRecordsFieldBuilder() {
            if (this.openRecordsBuilder_ == null) {
                this.openRecordsBuilder_ = new RepeatedFieldBuilderV3<>(this.openRecords_, (this.bitField0_ & 32) == 32, getParentForChildren(), isClean());
                this.openRecords_ = null;
            }
            return this.openRecordsBuilder_;
        }

        @Override
        public int getFailReasonValue() {
            return this.failReason_;
        }

        /**
         * Accepts any int. For example, 42 is stored and written as is, while getFailReason
         * reports UNRECOGNIZED for it.
         */
        public Builder setFailReasonValue(int value) {
            this.failReason_ = value;
            onChanged();
            return this;
        }

        @Override
        public OpenRedPacketFailReason getFailReason() {
            OpenRedPacketFailReason valueOf = OpenRedPacketFailReason.valueOf(this.failReason_);
            return valueOf == null ? OpenRedPacketFailReason.UNRECOGNIZED : valueOf;
        }

        /**
         * Null throws a NullPointerException, and UNRECOGNIZED throws from getNumber; in both
         * cases nothing is changed.
         */
        public Builder setFailReason(OpenRedPacketFailReason openRedPacketFailReason) {
            if (openRedPacketFailReason != null) {
                this.failReason_ = openRedPacketFailReason.getNumber();
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder clearFailReason() {
            this.failReason_ = 0;
            onChanged();
            return this;
        }

        /**
         * Uses the proto3 variant of the unknown-field setter from the superclass.
         */
        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
            return super.setUnknownFieldsProto3(unknownFieldSet);
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
            return super.mergeUnknownFields(unknownFieldSet);
        }

        /**
         * The message has no required fields, so the builder always counts as initialized.
         */
        @Override
        public final boolean isInitialized() {
            return true;
        }
    }
}
