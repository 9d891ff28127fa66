/*
 * Defines the protobuf message for a request to send a red packet, together with its nested
 * GiftDetail entry message. Each of the two messages has an immutable message class, a PARSER and
 * a mutable Builder. Bytes become a message through the private parsing constructor, which PARSER
 * and every parseFrom or parseDelimitedFrom overload reach. A Builder produces one through
 * buildPartial, and toBuilder and mergeFrom turn a message back into a builder. Enums are kept as
 * raw ints, amounts as longs, the gift list as GiftDetail messages, and the two ids as a String or
 * a UTF-8 ByteString converted on demand. Serialization omits fields at their zero or empty
 * default, and the serialized size and hash are cached in fields of the protobuf base class.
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
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolMessageEnum;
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
 * Fields are set only by the parsing constructor or by Builder.buildPartial. After that, the only
 * writes are the lazy String/ByteString swaps of the ids and the cached size, hash and initialized
 * flag, so a message behaves as a value.
 */
public final class SendRedPacketReq extends GeneratedMessageV3 implements SendRedPacketReqOrBuilder {
    /**
     * Shared all-default instance from the no-arg constructor; newBuilder starts from it, and both
     * mergeFrom and toBuilder recognise it by identity to skip work.
     */
    private static final SendRedPacketReq DEFAULT_INSTANCE = new SendRedPacketReq();
    /**
     * Every static parse method funnels into this parser; parsePartialFrom runs the parsing
     * constructor, and AbstractParser supplies the whole-buffer, stream and delimited variants on
     * top of it.
     */
    private static final Parser<SendRedPacketReq> PARSER = new AbstractParser<SendRedPacketReq>() {
        public SendRedPacketReq parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new SendRedPacketReq(input, extensionRegistry);
        }
    };
    private int bitField0_;
    /**
     * Raw wire number of the RedPacketType, kept as an int so numbers without a constant survive
     * parsing and re-serialization; getSendType turns such numbers into UNRECOGNIZED.
     */
    private int sendType_;
    /**
     * Raw wire number of the RedPacketCondition, kept the same way as sendType_ so unknown numbers
     * round-trip.
     */
    private int condition_;
    /**
     * Signed 64-bit value of field 3; 0 is the default and is never written.
     */
    private long costGold_;
    /**
     * Signed 64-bit value of field 4; 0 is the default and is never written.
     */
    private long maxPacket_;
    /**
     * Either the shared empty list or an unmodifiable list. Both the parsing constructor and
     * buildPartial wrap the list before the message is visible, so the getters can return it
     * directly.
     */
    private List<SendRedPacketReq.GiftDetail> giftList_;
    /**
     * Holds either a String or a UTF-8 ByteString. The getters convert on demand and store the
     * converted form back, and volatile makes that swap visible to other threads reading the same
     * message.
     */
    private volatile Object streamId_;
    /**
     * Same String-or-ByteString caching scheme as streamId_, for field 7.
     */
    private volatile Object roomId_;
    /**
     * Starts at -1 to mean not yet computed; isInitialized stores 1.
     */
    private byte memoizedIsInitialized;

    /**
     * Used by Builder.buildPartial, which assigns every field right after this call; the base
     * constructor takes the builder's unknown fields.
     */
    private SendRedPacketReq(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
    }

    /**
     * Sets the default state: both enums at 0 (TYPE_GOLD and CONDITION_NONE), zero amounts, the
     * shared immutable empty list and the default ids. The parsing constructor runs this first, so
     * any field absent from the input keeps these values.
     */
    private SendRedPacketReq() {
        this.memoizedIsInitialized = -1;
        this.sendType_ = 0;
        this.condition_ = 0;
        this.costGold_ = 0L;
        this.maxPacket_ = 0L;
        this.giftList_ = Collections.emptyList();
        this.streamId_ = "";
        this.roomId_ = "";
    }

    /**
     * Fields read from the wire whose tags this message does not know; writeTo emits them again,
     * so they survive a parse-and-reserialize round trip.
     */
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tag/value pairs until readTag returns 0 or parseUnknownFieldProto3 returns false. A
     * repeated scalar tag overwrites the earlier value, so the last occurrence wins, while each
     * gift tag appends an entry. A tag is the field number times 8 plus the wire type. For
     * example, field 5 with the length-delimited type 2 gives 5*8+2 = 42, and field 1 as a varint
     * gives 8. A null extension registry is rejected up front.
     */
    private SendRedPacketReq(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        if (extensionRegistry == null) {
            throw new NullPointerException();
        } else {
            // Bit 16 records that giftList_ has been replaced by an ArrayList owned by this parse;
            // the Builder uses the same bit for the same list.
            int mutableBitField0 = 0;
            // Collects unrecognised fields; the finally block turns it into unknownFields even
            // when parsing fails.
            com.google.protobuf.UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();

            try {
                boolean done = false;

                while(!done) {
                    int tag = input.readTag();
                    switch(tag) {
                        // readTag returns 0 at the end of input, or at the end of the enclosing
                        // length limit when nested, which ends the loop normally.
                        case 0:
                            done = true;
                            break;
                        // Field 1 as a varint (1*8+0 = 8), stored raw even when the number has no
                        // RedPacketType constant.
                        case 8:
                            this.sendType_ = input.readEnum();
                            break;
                        // Field 2 as a varint (2*8+0 = 16), stored raw like sendType_.
                        case 16:
                            this.condition_ = input.readEnum();
                            break;
                        // Field 3 as a varint (3*8+0 = 24), read as a signed 64-bit value.
                        case 24:
                            this.costGold_ = input.readInt64();
                            break;
                        // Field 4 as a varint (4*8+0 = 32), read as a signed 64-bit value.
                        case 32:
                            this.maxPacket_ = input.readInt64();
                            break;
                        // Field 5, length-delimited (5*8+2 = 42), carries one GiftDetail per
                        // occurrence. The first occurrence swaps the shared immutable empty list
                        // for a private ArrayList, because adding to the empty list would throw
                        // UnsupportedOperationException.
                        case 42:
                            if ((mutableBitField0 & 16) != 16) {
                                this.giftList_ = new ArrayList<>();
                                mutableBitField0 |= 16;
                            }

                            // readMessage limits the nested parser to the entry's length prefix,
                            // so one GiftDetail cannot read into the bytes that follow it.
                            this.giftList_.add(input.readMessage(SendRedPacketReq.GiftDetail.parser(), extensionRegistry));
                            break;
                        // Fields 6 and 7 (6*8+2 = 50, 7*8+2 = 58) must be valid UTF-8;
                        // readStringRequireUtf8 throws InvalidProtocolBufferException otherwise.
                        case 50:
                            this.streamId_ = input.readStringRequireUtf8();
                            break;
                        case 58:
                            this.roomId_ = input.readStringRequireUtf8();
                            break;
                        // Unknown tags are kept in unknownFieldsBuilder; a false return stops the
                        // loop.
                        default:
                            if (!this.parseUnknownFieldProto3(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches the partly filled message, so a caller such as Builder.mergeFrom can
                // keep the fields read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Plain I/O failures are wrapped, so every failure leaves as an
                // InvalidProtocolBufferException carrying the partial message.
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                // Runs on success and failure alike, so even an unfinished message handed out
                // through the exception never exposes a mutable list.
                if ((mutableBitField0 & 16) == 16) {
                    this.giftList_ = Collections.unmodifiableList(this.giftList_);
                }

                this.unknownFields = unknownFieldsBuilder.build();
                this.makeExtensionsImmutable();
            }

        }
    }

    /**
     * Descriptor for this message, held by AnchorHandleJoinOuterClass; the nested enums take their
     * own descriptors from it by index.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return AnchorHandleJoinOuterClass.SendRedPacketReq_descriptor;
    }

    /**
     * Binds reflective field access to this class and its Builder on first use; the
     * GeneratedMessageV3 reflection methods such as getField go through it.
     */
    public FieldAccessorTable internalGetFieldAccessorTable() {
        return AnchorHandleJoinOuterClass.sendRedPacketReq_fieldAccessorTable.ensureFieldAccessorsInitialized(SendRedPacketReq.class, com.telrevan.live.proto.SendRedPacketReq.Builder.class);
    }

    /**
     * Raw number, including numbers with no enum constant; use this to pass unknown values through
     * unchanged.
     */
    public int getSendTypeValue() {
        return this.sendType_;
    }

    /**
     * Maps the raw number through forNumber. An unknown number such as 7 yields null, which is
     * reported as UNRECOGNIZED, while getSendTypeValue still returns 7.
     */
    public RedPacketType getSendType() {
        RedPacketType type = RedPacketType.valueOf(this.sendType_);
        return type == null ? RedPacketType.UNRECOGNIZED : type;
    }

    public int getConditionValue() {
        return this.condition_;
    }

    /**
     * Same mapping as getSendType: numbers 0 to 3 give a constant and anything else gives
     * UNRECOGNIZED.
     */
    public RedPacketCondition getCondition() {
        RedPacketCondition condition = RedPacketCondition.valueOf(this.condition_);
        return condition == null ? RedPacketCondition.UNRECOGNIZED : condition;
    }

    public long getCostGold() {
        return this.costGold_;
    }

    public long getMaxPacket() {
        return this.maxPacket_;
    }

    /**
     * Returns the stored unmodifiable list itself rather than a copy; callers cannot change it.
     */
    public List<SendRedPacketReq.GiftDetail> getGiftListList() {
        return this.giftList_;
    }

    /**
     * GiftDetail implements GiftDetailOrBuilder, so the same list serves both views.
     */
    public List<? extends SendRedPacketReq.GiftDetailOrBuilder> getGiftListOrBuilderList() {
        return this.giftList_;
    }

    public int getGiftListCount() {
        return this.giftList_.size();
    }

    /**
     * Throws IndexOutOfBoundsException for an index outside 0 to getGiftListCount()-1.
     */
    public SendRedPacketReq.GiftDetail getGiftList(int index) {
        return this.giftList_.get(index);
    }

    public SendRedPacketReq.GiftDetailOrBuilder getGiftListOrBuilder(int index) {
        return this.giftList_.get(index);
    }

    /**
     * Converts a ByteString form to a String once and caches it. Stored bytes are valid UTF-8,
     * because parsing requires it and the Builder checks it, so the conversion loses nothing.
     */
    public String getStreamId() {
        Object ref = this.streamId_;
        if (ref instanceof String) {
            return (String)ref;
        } else {
            ByteString bytes = (ByteString)ref;
            String value = bytes.toStringUtf8();
            this.streamId_ = value;
            return value;
        }
    }

    /**
     * Encodes and caches the UTF-8 bytes on the first call. writeTo and getSerializedSize call
     * this to test for emptiness, so serializing leaves the field in ByteString form.
     */
    public ByteString getStreamIdBytes() {
        Object ref = this.streamId_;
        if (ref instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String)ref);
            this.streamId_ = bytes;
            return bytes;
        } else {
            return (ByteString)ref;
        }
    }

    /**
     * Same lazy String caching as getStreamId, for field 7.
     */
    public String getRoomId() {
        Object ref = this.roomId_;
        if (ref instanceof String) {
            return (String)ref;
        } else {
            ByteString bytes = (ByteString)ref;
            String value = bytes.toStringUtf8();
            this.roomId_ = value;
            return value;
        }
    }

    /**
     * Same lazy byte caching as getStreamIdBytes, for field 7.
     */
    public ByteString getRoomIdBytes() {
        Object ref = this.roomId_;
        if (ref instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String)ref);
            this.roomId_ = bytes;
            return bytes;
        } else {
            return (ByteString)ref;
        }
    }

    /**
     * There are no required fields to check, so the first call stores 1 and every call returns
     * true; as a result, Builder.build never throws for this message.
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
     * Writes the fields in field-number order and skips any scalar or string at its zero or empty
     * default, so an all-default message writes only its unknown fields. For example, sendType
     * TYPE_GIFT (1) and costGold 500 with everything else at default writes tag 8 with value 1,
     * then tag 24 with the two-byte varint for 500.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        // TYPE_GOLD has number 0, so a gold packet is sent by omitting field 1; a reader that
        // finds no field 1 gets 0 back, which is TYPE_GOLD.
        if (this.sendType_ != com.telrevan.live.proto.SendRedPacketReq.RedPacketType.TYPE_GOLD.getNumber()) {
            output.writeEnum(1, this.sendType_);
        }

        // CONDITION_NONE is number 0, so a packet without a condition omits field 2 entirely.
        if (this.condition_ != com.telrevan.live.proto.SendRedPacketReq.RedPacketCondition.CONDITION_NONE.getNumber()) {
            output.writeEnum(2, this.condition_);
        }

        if (this.costGold_ != 0L) {
            output.writeInt64(3, this.costGold_);
        }

        if (this.maxPacket_ != 0L) {
            output.writeInt64(4, this.maxPacket_);
        }

        // Each entry is written as its own tag-5 record with a length prefix; an empty list writes
        // nothing.
        for(int i = 0; i < this.giftList_.size(); ++i) {
            output.writeMessage(5, this.giftList_.get(i));
        }

        // Emptiness is tested on the byte form; writeString accepts either the String or the
        // ByteString held in streamId_.
        if (!this.getStreamIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 6, this.streamId_);
        }

        if (!this.getRoomIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 7, this.roomId_);
        }

        // Unknown fields from parsing are written back unchanged after the known ones.
        this.unknownFields.writeTo(output);
    }

    /**
     * Mirrors writeTo term by term. A field added to one must be added to the other, or the length
     * prefix a parent computes for this message will not match the bytes written. The result is
     * cached in memoizedSize, which starts at -1, and stays valid because the fields do not change
     * after construction.
     */
    public int getSerializedSize() {
        int memoized = this.memoizedSize;
        if (memoized != -1) {
            return memoized;
        } else {
            int size = 0;
            if (this.sendType_ != com.telrevan.live.proto.SendRedPacketReq.RedPacketType.TYPE_GOLD.getNumber()) {
                size += CodedOutputStream.computeEnumSize(1, this.sendType_);
            }

            if (this.condition_ != com.telrevan.live.proto.SendRedPacketReq.RedPacketCondition.CONDITION_NONE.getNumber()) {
                size += CodedOutputStream.computeEnumSize(2, this.condition_);
            }

            if (this.costGold_ != 0L) {
                size += CodedOutputStream.computeInt64Size(3, this.costGold_);
            }

            if (this.maxPacket_ != 0L) {
                size += CodedOutputStream.computeInt64Size(4, this.maxPacket_);
            }

            for(int i = 0; i < this.giftList_.size(); ++i) {
                // computeMessageSize counts the tag, the length prefix and the entry's own
                // serialized size.
                size += CodedOutputStream.computeMessageSize(5, this.giftList_.get(i));
            }

            if (!this.getStreamIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(6, this.streamId_);
            }

            if (!this.getRoomIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(7, this.roomId_);
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }
    }

    /**
     * Compares the enums by raw number, so two messages holding the same unknown number are equal.
     * Lists compare element by element in order, and unknown fields must match too. An argument of
     * another type is handed to the superclass comparison.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof SendRedPacketReq)) {
            return super.equals(obj);
        } else {
            SendRedPacketReq other = (SendRedPacketReq)obj;
            boolean result = true;
            result = result && this.sendType_ == other.sendType_;
            result = result && this.condition_ == other.condition_;
            result = result && this.getCostGold() == other.getCostGold();
            result = result && this.getMaxPacket() == other.getMaxPacket();
            result = result && this.getGiftListList().equals(other.getGiftListList());
            result = result && this.getStreamId().equals(other.getStreamId());
            result = result && this.getRoomId().equals(other.getRoomId());
            result = result && this.unknownFields.equals(other.unknownFields);
            return result;
        }
    }

    /**
     * Mixes in the descriptor, then each field number and its value using the multipliers 37 and
     * 53, and finally the unknown fields. The gift list contributes only when it is non-empty,
     * while the ids always contribute, so equal messages hash alike. A result of 0 looks the same
     * as not yet computed and is simply recomputed on the next call.
     */
    public int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        } else {
            int hash = 41;
            hash = 19 * hash + getDescriptor().hashCode();
            hash = 37 * hash + 1;
            hash = 53 * hash + this.sendType_;
            hash = 37 * hash + 2;
            hash = 53 * hash + this.condition_;
            hash = 37 * hash + 3;
            // Internal.hashLong folds the long to an int by XOR of its high and low halves; for
            // example, 1L gives 1 and 0x100000001L gives 0.
            hash = 53 * hash + Internal.hashLong(this.getCostGold());
            hash = 37 * hash + 4;
            hash = 53 * hash + Internal.hashLong(this.getMaxPacket());
            if (this.getGiftListCount() > 0) {
                hash = 37 * hash + 5;
                hash = 53 * hash + this.getGiftListList().hashCode();
            }

            hash = 37 * hash + 6;
            hash = 53 * hash + this.getStreamId().hashCode();
            hash = 37 * hash + 7;
            hash = 53 * hash + this.getRoomId().hashCode();
            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }
    }

    /**
     * Malformed or truncated input raises InvalidProtocolBufferException; because there are no
     * required fields, a message that parses is complete.
     */
    public static SendRedPacketReq parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static SendRedPacketReq parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static SendRedPacketReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static SendRedPacketReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static SendRedPacketReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static SendRedPacketReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The stream variants report stream failures as IOException instead of wrapping them.
     */
    public static SendRedPacketReq parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static SendRedPacketReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then parses exactly that many bytes, so several
     * messages can be read one after another from one stream; returns null at the end of the
     * stream.
     */
    public static SendRedPacketReq parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static SendRedPacketReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static SendRedPacketReq parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static SendRedPacketReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public SendRedPacketReq.Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Starts from the default instance, so the builder begins with every field at its default.
     */
    public static SendRedPacketReq.Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static SendRedPacketReq.Builder newBuilder(SendRedPacketReq prototype) {
        // Copies the prototype's non-default fields into a fresh builder; fields at their defaults
        // in the prototype stay at their defaults.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public SendRedPacketReq.Builder toBuilder() {
        // The default instance has nothing to merge, so it skips mergeFrom; any other instance is
        // copied into the new builder.
        return this == DEFAULT_INSTANCE ? new SendRedPacketReq.Builder() : (new SendRedPacketReq.Builder()).mergeFrom(this);
    }

    /**
     * Used when this message is edited as a child of a parent builder; changes reach the parent
     * through BuilderParent.
     */
    protected SendRedPacketReq.Builder newBuilderForType(BuilderParent parent) {
        SendRedPacketReq.Builder builder = new SendRedPacketReq.Builder(parent);
        return builder;
    }

    public static SendRedPacketReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<SendRedPacketReq> parser() {
        return PARSER;
    }

    public Parser<SendRedPacketReq> getParserForType() {
        return PARSER;
    }

    public SendRedPacketReq getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * One gift entry: a 64-bit gift id in field 1 and a 32-bit count in field 2. It follows the
     * same pattern as the outer message, with a private parsing constructor reached through
     * PARSER, a shared default instance and a Builder.
     */
    public static final class GiftDetail extends GeneratedMessageV3 implements SendRedPacketReq.GiftDetailOrBuilder {
        private static final SendRedPacketReq.GiftDetail DEFAULT_INSTANCE = new SendRedPacketReq.GiftDetail();
        private static final Parser<SendRedPacketReq.GiftDetail> PARSER = new AbstractParser<SendRedPacketReq.GiftDetail>() {
            public SendRedPacketReq.GiftDetail parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new SendRedPacketReq.GiftDetail(input, extensionRegistry);
            }
        };
        /**
         * Both fields default to 0, which also means the field is not written on the wire.
         */
        private long giftId_;
        private int giftNum_;
        private byte memoizedIsInitialized;

        private GiftDetail(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
            this.memoizedIsInitialized = -1;
        }

        private GiftDetail() {
            this.memoizedIsInitialized = -1;
            this.giftId_ = 0L;
            this.giftNum_ = 0;
        }

        public final UnknownFieldSet getUnknownFields() {
            return this.unknownFields;
        }

        /**
         * Reads until tag 0 or until parseUnknownFieldProto3 returns false. Inside the outer
         * message, the length limit set by readMessage makes the end of the entry read as tag 0.
         */
        private GiftDetail(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            } else {
                com.google.protobuf.UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();

                try {
                    boolean done = false;

                    while(!done) {
                        int tag = input.readTag();
                        switch(tag) {
                            case 0:
                                done = true;
                                break;
                            // Field 1 as a varint (tag 8): the gift id as a signed 64-bit value; a
                            // repeated tag overwrites the earlier value.
                            case 8:
                                this.giftId_ = input.readInt64();
                                break;
                            // Field 2 as a varint (tag 16): the count, read as a signed 32-bit
                            // value.
                            case 16:
                                this.giftNum_ = input.readInt32();
                                break;
                            default:
                                if (!this.parseUnknownFieldProto3(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                    done = true;
                                }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The partial entry is attached, so an outer parse or Builder.mergeFrom can
                    // keep what was read.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
                } finally {
                    // Finishes the unknown fields on every exit path, as the outer constructor
                    // does.
                    this.unknownFields = unknownFieldsBuilder.build();
                    this.makeExtensionsImmutable();
                }

            }
        }

        /**
         * Descriptor for the nested type, taken from the same outer descriptor class.
         */
        public static final Descriptors.Descriptor getDescriptor() {
            return AnchorHandleJoinOuterClass.giftDetail_descriptor;
        }

        public FieldAccessorTable internalGetFieldAccessorTable() {
            return AnchorHandleJoinOuterClass.giftDetail_fieldAccessorTable.ensureFieldAccessorsInitialized(SendRedPacketReq.GiftDetail.class, com.telrevan.live.proto.SendRedPacketReq.GiftDetail.Builder.class);
        }

        public long getGiftId() {
            return this.giftId_;
        }

        public int getGiftNum() {
            return this.giftNum_;
        }

        /**
         * No required fields, so this returns true once the first call has stored 1.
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
         * Skips zero values. An entry with id 0 and count 0 and no unknown fields writes nothing,
         * and inside the outer message it becomes tag 42 followed by a zero length.
         */
        public void writeTo(CodedOutputStream output) throws IOException {
            if (this.giftId_ != 0L) {
                output.writeInt64(1, this.giftId_);
            }

            if (this.giftNum_ != 0) {
                output.writeInt32(2, this.giftNum_);
            }

            this.unknownFields.writeTo(output);
        }

        /**
         * Must stay in step with writeTo, because the outer message uses this size as the entry's
         * length prefix. For example, giftId 1 and giftNum 2 take two bytes each, one for the tag
         * and one for the value, giving 4 in total.
         */
        public int getSerializedSize() {
            int memoized = this.memoizedSize;
            if (memoized != -1) {
                return memoized;
            } else {
                int size = 0;
                if (this.giftId_ != 0L) {
                    size += CodedOutputStream.computeInt64Size(1, this.giftId_);
                }

                if (this.giftNum_ != 0) {
                    size += CodedOutputStream.computeInt32Size(2, this.giftNum_);
                }

                size += this.unknownFields.getSerializedSize();
                this.memoizedSize = size;
                return size;
            }
        }

        /**
         * Field-by-field comparison that includes unknown fields; other types go to the
         * superclass.
         */
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            } else if (!(obj instanceof SendRedPacketReq.GiftDetail)) {
                return super.equals(obj);
            } else {
                SendRedPacketReq.GiftDetail other = (SendRedPacketReq.GiftDetail)obj;
                boolean result = true;
                result = result && this.getGiftId() == other.getGiftId();
                result = result && this.getGiftNum() == other.getGiftNum();
                result = result && this.unknownFields.equals(other.unknownFields);
                return result;
            }
        }

        /**
         * Same hashing scheme as the outer message, cached in memoizedHashCode, where 0 marks it
         * as unset.
         */
        public int hashCode() {
            if (this.memoizedHashCode != 0) {
                return this.memoizedHashCode;
            } else {
                int hash = 41;
                hash = 19 * hash + getDescriptor().hashCode();
                hash = 37 * hash + 1;
                hash = 53 * hash + Internal.hashLong(this.getGiftId());
                hash = 37 * hash + 2;
                hash = 53 * hash + this.getGiftNum();
                hash = 29 * hash + this.unknownFields.hashCode();
                this.memoizedHashCode = hash;
                return hash;
            }
        }

        /**
         * Static parse helpers for a standalone GiftDetail; entries inside SendRedPacketReq are
         * parsed through parser() instead.
         */
        public static SendRedPacketReq.GiftDetail parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SendRedPacketReq.GiftDetail parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SendRedPacketReq.GiftDetail parseFrom(ByteString data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SendRedPacketReq.GiftDetail parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SendRedPacketReq.GiftDetail parseFrom(byte[] data) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static SendRedPacketReq.GiftDetail parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static SendRedPacketReq.GiftDetail parseFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static SendRedPacketReq.GiftDetail parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public static SendRedPacketReq.GiftDetail parseDelimitedFrom(InputStream input) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
        }

        public static SendRedPacketReq.GiftDetail parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static SendRedPacketReq.GiftDetail parseFrom(CodedInputStream input) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input);
        }

        public static SendRedPacketReq.GiftDetail parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
        }

        public SendRedPacketReq.GiftDetail.Builder newBuilderForType() {
            return newBuilder();
        }

        public static SendRedPacketReq.GiftDetail.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static SendRedPacketReq.GiftDetail.Builder newBuilder(SendRedPacketReq.GiftDetail prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * The default instance skips the merge; any other instance copies its non-zero fields into
         * a new builder.
         */
        public SendRedPacketReq.GiftDetail.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new SendRedPacketReq.GiftDetail.Builder() : (new SendRedPacketReq.GiftDetail.Builder()).mergeFrom(this);
        }

        protected SendRedPacketReq.GiftDetail.Builder newBuilderForType(BuilderParent parent) {
            SendRedPacketReq.GiftDetail.Builder builder = new SendRedPacketReq.GiftDetail.Builder(parent);
            return builder;
        }

        public static SendRedPacketReq.GiftDetail getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<SendRedPacketReq.GiftDetail> parser() {
            return PARSER;
        }

        public Parser<SendRedPacketReq.GiftDetail> getParserForType() {
            return PARSER;
        }

        public SendRedPacketReq.GiftDetail getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Mutable counterpart holding plain copies of the two fields; buildPartial copies them
         * into a new GiftDetail and leaves the builder usable.
         */
        public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<SendRedPacketReq.GiftDetail.Builder> implements SendRedPacketReq.GiftDetailOrBuilder {
            private long giftId_;
            private int giftNum_;

            public static final Descriptors.Descriptor getDescriptor() {
                return AnchorHandleJoinOuterClass.giftDetail_descriptor;
            }

            public FieldAccessorTable internalGetFieldAccessorTable() {
                return AnchorHandleJoinOuterClass.giftDetail_fieldAccessorTable.ensureFieldAccessorsInitialized(SendRedPacketReq.GiftDetail.class, SendRedPacketReq.GiftDetail.Builder.class);
            }

            private Builder() {
                this.maybeForceBuilderInitialization();
            }

            private Builder(BuilderParent parent) {
                super(parent);
                this.maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                boolean forceFieldBuilders = SendRedPacketReq.GiftDetail.alwaysUseFieldBuilders;
            }

            /**
             * Resets both fields to 0 and lets the base class reset the unknown fields.
             */
            public SendRedPacketReq.GiftDetail.Builder clear() {
                super.clear();
                this.giftId_ = 0L;
                this.giftNum_ = 0;
                return this;
            }

            public Descriptors.Descriptor getDescriptorForType() {
                return AnchorHandleJoinOuterClass.giftDetail_descriptor;
            }

            public SendRedPacketReq.GiftDetail getDefaultInstanceForType() {
                return SendRedPacketReq.GiftDetail.getDefaultInstance();
            }

            /**
             * Cannot throw here, because GiftDetail.isInitialized always returns true.
             */
            public SendRedPacketReq.GiftDetail build() {
                SendRedPacketReq.GiftDetail result = this.buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                } else {
                    return result;
                }
            }

            /**
             * onBuilt marks the builder clean, so a later change notifies any parent builder
             * again.
             */
            public SendRedPacketReq.GiftDetail buildPartial() {
                SendRedPacketReq.GiftDetail result = new SendRedPacketReq.GiftDetail(this);
                result.giftId_ = this.giftId_;
                result.giftNum_ = this.giftNum_;
                this.onBuilt();
                return result;
            }

            public SendRedPacketReq.GiftDetail.Builder clone() {
                return super.clone();
            }

            public SendRedPacketReq.GiftDetail.Builder setField(Descriptors.FieldDescriptor field, Object value) {
                return super.setField(field, value);
            }

            public SendRedPacketReq.GiftDetail.Builder clearField(Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            public SendRedPacketReq.GiftDetail.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            public SendRedPacketReq.GiftDetail.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            public SendRedPacketReq.GiftDetail.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
                return super.addRepeatedField(field, value);
            }

            /**
             * Fast path for the same type; any other Message goes through the reflective base
             * merge, which requires a matching descriptor.
             */
            public SendRedPacketReq.GiftDetail.Builder mergeFrom(Message other) {
                if (other instanceof SendRedPacketReq.GiftDetail) {
                    return this.mergeFrom((SendRedPacketReq.GiftDetail)other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Proto3 merge rule: a field in other overwrites this one only when it is non-zero.
             * Merging {giftId 5, giftNum 0} into {giftId 1, giftNum 3} therefore gives {5, 3}.
             * Unknown fields are merged as well.
             */
            public SendRedPacketReq.GiftDetail.Builder mergeFrom(SendRedPacketReq.GiftDetail other) {
                if (other == SendRedPacketReq.GiftDetail.getDefaultInstance()) {
                    return this;
                } else {
                    if (other.getGiftId() != 0L) {
                        this.setGiftId(other.getGiftId());
                    }

                    if (other.getGiftNum() != 0) {
                        this.setGiftNum(other.getGiftNum());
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
             * Parses a whole GiftDetail and then merges it. If parsing fails, the finally block
             * still merges the partial message taken from the exception before the underlying
             * error is rethrown, so the fields read before the failure stay in the builder.
             */
            public SendRedPacketReq.GiftDetail.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
                SendRedPacketReq.GiftDetail parsedMessage = null;

                try {
                    parsedMessage = (SendRedPacketReq.GiftDetail)SendRedPacketReq.GiftDetail.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (SendRedPacketReq.GiftDetail)e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        this.mergeFrom(parsedMessage);
                    }

                }

                return this;
            }

            public long getGiftId() {
                return this.giftId_;
            }

            /**
             * Each setter calls onChanged, so a parent builder holding this one as a child sees
             * the change.
             */
            public SendRedPacketReq.GiftDetail.Builder setGiftId(long value) {
                this.giftId_ = value;
                this.onChanged();
                return this;
            }

            /**
             * Restores the default 0, which writeTo then omits.
             */
            public SendRedPacketReq.GiftDetail.Builder clearGiftId() {
                this.giftId_ = 0L;
                this.onChanged();
                return this;
            }

            public int getGiftNum() {
                return this.giftNum_;
            }

            /**
             * Any int is stored, including 0 and negative values; 0 is omitted on the wire.
             */
            public SendRedPacketReq.GiftDetail.Builder setGiftNum(int value) {
                this.giftNum_ = value;
                this.onChanged();
                return this;
            }

            public SendRedPacketReq.GiftDetail.Builder clearGiftNum() {
                this.giftNum_ = 0;
                this.onChanged();
                return this;
            }

            public final SendRedPacketReq.GiftDetail.Builder setUnknownFields(UnknownFieldSet unknownFields) {
                return super.setUnknownFieldsProto3(unknownFields);
            }

            public final SendRedPacketReq.GiftDetail.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }

    /**
     * Read-only view shared by GiftDetail and its Builder, so the list accessors can return
     * either.
     */
    public interface GiftDetailOrBuilder extends MessageOrBuilder {
        long getGiftId();

        int getGiftNum();
    }

    /**
     * Maps the condition numbers 0 to 3 to constants. UNRECOGNIZED (-1) stands for any number
     * without a constant; forNumber never returns it, and it comes only from the message getters
     * or from valueOf with descriptor index -1.
     */
    public static enum RedPacketCondition implements ProtocolMessageEnum {
        CONDITION_NONE(0),
        CONDITION_HAVE_FOLLOWED(1),
        CONDITION_HAVE_COMMENTED(2),
        CONDITION_HAVE_SENT_GIFT(3),
        UNRECOGNIZED(-1);

        /**
         * Lookup that protobuf internals use to turn wire numbers into constants; it delegates to
         * forNumber.
         */
        private static final Internal.EnumLiteMap<SendRedPacketReq.RedPacketCondition> internalValueMap = new Internal.EnumLiteMap<SendRedPacketReq.RedPacketCondition>() {
            public SendRedPacketReq.RedPacketCondition findValueByNumber(int number) {
                return SendRedPacketReq.RedPacketCondition.forNumber(number);
            }
        };
        /**
         * Copy of values() in declaration order, indexed by descriptor index in
         * valueOf(EnumValueDescriptor).
         */
        private static final SendRedPacketReq.RedPacketCondition[] VALUES = values();
        private final int value;

        /**
         * Throws for UNRECOGNIZED because -1 is not a real wire value, so the Builder's
         * setCondition(UNRECOGNIZED) fails here.
         */
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        /**
         * Older name for forNumber; the message getters still call it.
         */
        @Deprecated
        public static SendRedPacketReq.RedPacketCondition valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Returns null rather than UNRECOGNIZED for unknown numbers such as 4 or -1, so callers
         * must handle null.
         */
        public static SendRedPacketReq.RedPacketCondition forNumber(int value) {
            switch(value) {
                case 0:
                    return CONDITION_NONE;
                case 1:
                    return CONDITION_HAVE_FOLLOWED;
                case 2:
                    return CONDITION_HAVE_COMMENTED;
                case 3:
                    return CONDITION_HAVE_SENT_GIFT;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<SendRedPacketReq.RedPacketCondition> internalGetValueMap() {
            return internalValueMap;
        }

        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return (Descriptors.EnumValueDescriptor)getDescriptor().getValues().get(this.ordinal());
        }

        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        /**
         * Second enum type declared in the message descriptor (index 1); RedPacketType uses index
         * 0, so both indexes must match the declaration order in the descriptor.
         */
        public static final Descriptors.EnumDescriptor getDescriptor() {
            return (Descriptors.EnumDescriptor)SendRedPacketReq.getDescriptor().getEnumTypes().get(1);
        }

        /**
         * Rejects descriptors of other enum types, and relies on the constants being declared in
         * the same order as the descriptor's values.
         */
        public static SendRedPacketReq.RedPacketCondition valueOf(Descriptors.EnumValueDescriptor descriptor) {
            if (descriptor.getType() != getDescriptor()) {
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            } else {
                return descriptor.getIndex() == -1 ? UNRECOGNIZED : VALUES[descriptor.getIndex()];
            }
        }

        private RedPacketCondition(int value) {
            this.value = value;
        }
    }

    /**
     * Two packet kinds, TYPE_GOLD (0) and TYPE_GIFT (1). Because 0 is the proto3 default, a field
     * that is unset or missing reads as TYPE_GOLD.
     */
    public static enum RedPacketType implements ProtocolMessageEnum {
        TYPE_GOLD(0),
        TYPE_GIFT(1),
        UNRECOGNIZED(-1);

        private static final Internal.EnumLiteMap<SendRedPacketReq.RedPacketType> internalValueMap = new Internal.EnumLiteMap<SendRedPacketReq.RedPacketType>() {
            public SendRedPacketReq.RedPacketType findValueByNumber(int number) {
                return SendRedPacketReq.RedPacketType.forNumber(number);
            }
        };
        private static final SendRedPacketReq.RedPacketType[] VALUES = values();
        private final int value;

        /**
         * Throws for UNRECOGNIZED, so setSendType(UNRECOGNIZED) on the Builder fails here.
         */
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            } else {
                return this.value;
            }
        }

        @Deprecated
        public static SendRedPacketReq.RedPacketType valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Only 0 and 1 map to constants; every other number yields null.
         */
        public static SendRedPacketReq.RedPacketType forNumber(int value) {
            switch(value) {
                case 0:
                    return TYPE_GOLD;
                case 1:
                    return TYPE_GIFT;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<SendRedPacketReq.RedPacketType> internalGetValueMap() {
            return internalValueMap;
        }

        public final Descriptors.EnumValueDescriptor getValueDescriptor() {
            return (Descriptors.EnumValueDescriptor)getDescriptor().getValues().get(this.ordinal());
        }

        public final Descriptors.EnumDescriptor getDescriptorForType() {
            return getDescriptor();
        }

        /**
         * First enum type of the message descriptor (index 0).
         */
        public static final Descriptors.EnumDescriptor getDescriptor() {
            return (Descriptors.EnumDescriptor)SendRedPacketReq.getDescriptor().getEnumTypes().get(0);
        }

        /**
         * Same descriptor-type check and index lookup as RedPacketCondition.valueOf.
         */
        public static SendRedPacketReq.RedPacketType valueOf(Descriptors.EnumValueDescriptor descriptor) {
            if (descriptor.getType() != getDescriptor()) {
                throw new IllegalArgumentException("EnumValueDescriptor is not for this type.");
            } else {
                return descriptor.getIndex() == -1 ? UNRECOGNIZED : VALUES[descriptor.getIndex()];
            }
        }

        private RedPacketType(int value) {
            this.value = value;
        }
    }

    /**
     * Mutable builder for SendRedPacketReq. The gift list is kept in one of two modes. In plain
     * mode it sits in giftList_, and bit 16 of bitField0_ is set only when that list is a private
     * ArrayList this builder may change. Once nested builders are requested it moves into
     * giftListBuilder_, and giftList_ becomes null. Every list method checks giftListBuilder_
     * first to choose the mode.
     */
    public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<SendRedPacketReq.Builder> implements SendRedPacketReqOrBuilder {
        /**
         * Only bit 16 is used: it marks giftList_ as builder-owned and mutable, and masking with
         * -17, which is ~16, clears it.
         */
        private int bitField0_;
        private int sendType_ = 0;
        private int condition_ = 0;
        private long costGold_;
        private long maxPacket_;
        /**
         * Starts as the shared immutable empty list; ensureGiftListIsMutable copies it before any
         * in-place change.
         */
        private List<SendRedPacketReq.GiftDetail> giftList_ = Collections.emptyList();
        /**
         * Null until getGiftListFieldBuilder creates it; once it is non-null, giftList_ is no
         * longer used.
         */
        private RepeatedFieldBuilderV3<SendRedPacketReq.GiftDetail, SendRedPacketReq.GiftDetail.Builder, SendRedPacketReq.GiftDetailOrBuilder> giftListBuilder_;
        /**
         * Holds a String or a ByteString, converted lazily on access like the message's id fields.
         */
        private Object streamId_ = "";
        private Object roomId_ = "";

        public static final Descriptors.Descriptor getDescriptor() {
            return AnchorHandleJoinOuterClass.SendRedPacketReq_descriptor;
        }

        public FieldAccessorTable internalGetFieldAccessorTable() {
            return AnchorHandleJoinOuterClass.sendRedPacketReq_fieldAccessorTable.ensureFieldAccessorsInitialized(SendRedPacketReq.class, SendRedPacketReq.Builder.class);
        }

        private Builder() {
            this.maybeForceBuilderInitialization();
        }

        /**
         * Used for a builder nested under a parent; the parent is notified of changes through
         * BuilderParent.
         */
        private Builder(BuilderParent parent) {
            super(parent);
            this.maybeForceBuilderInitialization();
        }

        /**
         * When the library flag alwaysUseFieldBuilders is set, switches the gift list to
         * field-builder mode at once.
         */
        private void maybeForceBuilderInitialization() {
            if (SendRedPacketReq.alwaysUseFieldBuilders) {
                this.getGiftListFieldBuilder();
            }

        }

        /**
         * Resets every field to its default. In field-builder mode the list is cleared through the
         * builder, so that mode stays in place.
         */
        public SendRedPacketReq.Builder clear() {
            super.clear();
            this.sendType_ = 0;
            this.condition_ = 0;
            this.costGold_ = 0L;
            this.maxPacket_ = 0L;
            if (this.giftListBuilder_ == null) {
                this.giftList_ = Collections.emptyList();
                this.bitField0_ &= -17;
            } else {
                this.giftListBuilder_.clear();
            }

            this.streamId_ = "";
            this.roomId_ = "";
            return this;
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return AnchorHandleJoinOuterClass.SendRedPacketReq_descriptor;
        }

        public SendRedPacketReq getDefaultInstanceForType() {
            return SendRedPacketReq.getDefaultInstance();
        }

        /**
         * Cannot throw for this message, because isInitialized always returns true.
         */
        public SendRedPacketReq build() {
            SendRedPacketReq result = this.buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            } else {
                return result;
            }
        }

        /**
         * Copies the fields into a new message. A builder-owned list is frozen and its ownership
         * bit cleared, so the message and the builder share it, and the next change in the builder
         * copies it first instead of altering the built message. The ids are copied in whichever
         * String or ByteString form they currently hold.
         */
        public SendRedPacketReq buildPartial() {
            SendRedPacketReq result = new SendRedPacketReq(this);
            int fromBitField0 = this.bitField0_;
            result.sendType_ = this.sendType_;
            result.condition_ = this.condition_;
            result.costGold_ = this.costGold_;
            result.maxPacket_ = this.maxPacket_;
            if (this.giftListBuilder_ == null) {
                if ((this.bitField0_ & 16) == 16) {
                    this.giftList_ = Collections.unmodifiableList(this.giftList_);
                    this.bitField0_ &= -17;
                }

                result.giftList_ = this.giftList_;
            } else {
                // In field-builder mode, the repeated builder produces an immutable list of built
                // entries.
                result.giftList_ = this.giftListBuilder_.build();
            }

            result.streamId_ = this.streamId_;
            result.roomId_ = this.roomId_;
            result.bitField0_ = 0;
            this.onBuilt();
            return result;
        }

        public SendRedPacketReq.Builder clone() {
            return super.clone();
        }

        public SendRedPacketReq.Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        public SendRedPacketReq.Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        public SendRedPacketReq.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        public SendRedPacketReq.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        public SendRedPacketReq.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        /**
         * Fast path for the same type; any other Message goes through the reflective base merge.
         */
        public SendRedPacketReq.Builder mergeFrom(Message other) {
            if (other instanceof SendRedPacketReq) {
                return this.mergeFrom((SendRedPacketReq)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Merges other into this builder. Enums and amounts overwrite only when non-zero, ids only
         * when non-empty, gift entries are appended after the existing ones, and unknown fields
         * are merged. For example, merging a message with costGold 100 and two gifts into a
         * builder with costGold 50 and one gift gives costGold 100 and three gifts.
         */
        public SendRedPacketReq.Builder mergeFrom(SendRedPacketReq other) {
            if (other == SendRedPacketReq.getDefaultInstance()) {
                return this;
            } else {
                // Raw numbers are copied, so an unknown enum value in other carries over.
                if (other.sendType_ != 0) {
                    this.setSendTypeValue(other.getSendTypeValue());
                }

                if (other.condition_ != 0) {
                    this.setConditionValue(other.getConditionValue());
                }

                if (other.getCostGold() != 0L) {
                    this.setCostGold(other.getCostGold());
                }

                if (other.getMaxPacket() != 0L) {
                    this.setMaxPacket(other.getMaxPacket());
                }

                if (this.giftListBuilder_ == null) {
                    if (!other.giftList_.isEmpty()) {
                        // When this builder has no entries, it adopts other's immutable list
                        // without copying and clears the ownership bit, so a later add copies the
                        // list first.
                        if (this.giftList_.isEmpty()) {
                            this.giftList_ = other.giftList_;
                            this.bitField0_ &= -17;
                        } else {
                            // Otherwise the list is made private if it is not already, and other's
                            // entries are appended.
                            this.ensureGiftListIsMutable();
                            this.giftList_.addAll(other.giftList_);
                        }

                        this.onChanged();
                    }
                } else if (!other.giftList_.isEmpty()) {
                    // An empty field builder is discarded and replaced by other's list in plain
                    // mode; it is recreated at once only when alwaysUseFieldBuilders is set.
                    if (this.giftListBuilder_.isEmpty()) {
                        this.giftListBuilder_.dispose();
                        this.giftListBuilder_ = null;
                        this.giftList_ = other.giftList_;
                        this.bitField0_ &= -17;
                        this.giftListBuilder_ = SendRedPacketReq.alwaysUseFieldBuilders ? this.getGiftListFieldBuilder() : null;
                    } else {
                        this.giftListBuilder_.addAllMessages(other.giftList_);
                    }
                }

                if (!other.getStreamId().isEmpty()) {
                    // Copies the stored form, String or ByteString, directly; getStreamId above
                    // serves to test for emptiness.
                    this.streamId_ = other.streamId_;
                    this.onChanged();
                }

                if (!other.getRoomId().isEmpty()) {
                    this.roomId_ = other.roomId_;
                    this.onChanged();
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
         * Parses a whole message and merges it. On failure, the partial message taken from the
         * exception is still merged in the finally block before the underlying error is rethrown,
         * so the fields read so far are kept.
         */
        public SendRedPacketReq.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            SendRedPacketReq parsedMessage = null;

            try {
                parsedMessage = (SendRedPacketReq)SendRedPacketReq.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (SendRedPacketReq)e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    this.mergeFrom(parsedMessage);
                }

            }

            return this;
        }

        public int getSendTypeValue() {
            return this.sendType_;
        }

        /**
         * Accepts any int, including numbers without a RedPacketType constant; such numbers are
         * written as they are and read back as UNRECOGNIZED by getSendType.
         */
        public SendRedPacketReq.Builder setSendTypeValue(int value) {
            this.sendType_ = value;
            this.onChanged();
            return this;
        }

        /**
         * Same null-to-UNRECOGNIZED mapping as the message getter.
         */
        public RedPacketType getSendType() {
            RedPacketType type = RedPacketType.valueOf(this.sendType_);
            return type == null ? RedPacketType.UNRECOGNIZED : type;
        }

        /**
         * Stores value.getNumber(); null throws NullPointerException, and UNRECOGNIZED throws
         * IllegalArgumentException from getNumber.
         */
        public SendRedPacketReq.Builder setSendType(RedPacketType value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.sendType_ = value.getNumber();
                this.onChanged();
                return this;
            }
        }

        /**
         * Back to 0, which is TYPE_GOLD and is omitted on the wire.
         */
        public SendRedPacketReq.Builder clearSendType() {
            this.sendType_ = 0;
            this.onChanged();
            return this;
        }

        public int getConditionValue() {
            return this.condition_;
        }

        /**
         * Accepts any int; numbers outside 0 to 3 are written as they are and read back as
         * UNRECOGNIZED by getCondition.
         */
        public SendRedPacketReq.Builder setConditionValue(int value) {
            this.condition_ = value;
            this.onChanged();
            return this;
        }

        public RedPacketCondition getCondition() {
            RedPacketCondition condition = RedPacketCondition.valueOf(this.condition_);
            return condition == null ? RedPacketCondition.UNRECOGNIZED : condition;
        }

        /**
         * Same rules as setSendType: null throws NullPointerException, and UNRECOGNIZED throws
         * from getNumber.
         */
        public SendRedPacketReq.Builder setCondition(RedPacketCondition value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.condition_ = value.getNumber();
                this.onChanged();
                return this;
            }
        }

        /**
         * Back to 0, which is CONDITION_NONE.
         */
        public SendRedPacketReq.Builder clearCondition() {
            this.condition_ = 0;
            this.onChanged();
            return this;
        }

        public long getCostGold() {
            return this.costGold_;
        }

        /**
         * No range check is applied; a negative value is stored and written as a ten-byte varint.
         */
        public SendRedPacketReq.Builder setCostGold(long value) {
            this.costGold_ = value;
            this.onChanged();
            return this;
        }

        public SendRedPacketReq.Builder clearCostGold() {
            this.costGold_ = 0L;
            this.onChanged();
            return this;
        }

        public long getMaxPacket() {
            return this.maxPacket_;
        }

        /**
         * No range check is applied; 0 means the field is omitted on the wire.
         */
        public SendRedPacketReq.Builder setMaxPacket(long value) {
            this.maxPacket_ = value;
            this.onChanged();
            return this;
        }

        public SendRedPacketReq.Builder clearMaxPacket() {
            this.maxPacket_ = 0L;
            this.onChanged();
            return this;
        }

        /**
         * The first time an in-place change is needed, copies the current list into a new
         * ArrayList, then sets bit 16 so later changes reuse that copy. This leaves lists shared
         * with built messages or with another message untouched.
         */
        private void ensureGiftListIsMutable() {
            if ((this.bitField0_ & 16) != 16) {
                this.giftList_ = new ArrayList<>(this.giftList_);
                this.bitField0_ |= 16;
            }

        }

        /**
         * Plain mode wraps the list in an unmodifiable view; field-builder mode returns the
         * builder's message list.
         */
        public List<SendRedPacketReq.GiftDetail> getGiftListList() {
            return this.giftListBuilder_ == null ? Collections.unmodifiableList(this.giftList_) : this.giftListBuilder_.getMessageList();
        }

        public int getGiftListCount() {
            return this.giftListBuilder_ == null ? this.giftList_.size() : this.giftListBuilder_.getCount();
        }

        public SendRedPacketReq.GiftDetail getGiftList(int index) {
            return this.giftListBuilder_ == null ? this.giftList_.get(index) : this.giftListBuilder_.getMessage(index);
        }

        /**
         * Replaces the entry at index; plain mode rejects null, and an index out of range throws
         * from the underlying list or builder.
         */
        public SendRedPacketReq.Builder setGiftList(int index, SendRedPacketReq.GiftDetail value) {
            if (this.giftListBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.ensureGiftListIsMutable();
                this.giftList_.set(index, value);
                this.onChanged();
            } else {
                this.giftListBuilder_.setMessage(index, value);
            }

            return this;
        }

        /**
         * Builds builderForValue first, so later changes to that builder do not reach this list.
         */
        public SendRedPacketReq.Builder setGiftList(int index, SendRedPacketReq.GiftDetail.Builder builderForValue) {
            if (this.giftListBuilder_ == null) {
                this.ensureGiftListIsMutable();
                this.giftList_.set(index, builderForValue.build());
                this.onChanged();
            } else {
                this.giftListBuilder_.setMessage(index, builderForValue.build());
            }

            return this;
        }

        /**
         * Appends at the end; plain mode rejects null.
         */
        public SendRedPacketReq.Builder addGiftList(SendRedPacketReq.GiftDetail value) {
            if (this.giftListBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.ensureGiftListIsMutable();
                this.giftList_.add(value);
                this.onChanged();
            } else {
                this.giftListBuilder_.addMessage(value);
            }

            return this;
        }

        /**
         * Inserts at index and shifts later entries up; an index equal to the count appends.
         */
        public SendRedPacketReq.Builder addGiftList(int index, SendRedPacketReq.GiftDetail value) {
            if (this.giftListBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.ensureGiftListIsMutable();
                this.giftList_.add(index, value);
                this.onChanged();
            } else {
                this.giftListBuilder_.addMessage(index, value);
            }

            return this;
        }

        /**
         * Stores a snapshot built from builderForValue, appended at the end.
         */
        public SendRedPacketReq.Builder addGiftList(SendRedPacketReq.GiftDetail.Builder builderForValue) {
            if (this.giftListBuilder_ == null) {
                this.ensureGiftListIsMutable();
                this.giftList_.add(builderForValue.build());
                this.onChanged();
            } else {
                this.giftListBuilder_.addMessage(builderForValue.build());
            }

            return this;
        }

        public SendRedPacketReq.Builder addGiftList(int index, SendRedPacketReq.GiftDetail.Builder builderForValue) {
            if (this.giftListBuilder_ == null) {
                this.ensureGiftListIsMutable();
                this.giftList_.add(index, builderForValue.build());
                this.onChanged();
            } else {
                this.giftListBuilder_.addMessage(index, builderForValue.build());
            }

            return this;
        }

        /**
         * Appends every element of values in iteration order.
         */
        public SendRedPacketReq.Builder addAllGiftList(Iterable<? extends SendRedPacketReq.GiftDetail> values) {
            if (this.giftListBuilder_ == null) {
                this.ensureGiftListIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.giftList_);
                this.onChanged();
            } else {
                this.giftListBuilder_.addAllMessages(values);
            }

            return this;
        }

        /**
         * Plain mode drops the list for the shared empty list and clears the ownership bit;
         * field-builder mode clears through the builder.
         */
        public SendRedPacketReq.Builder clearGiftList() {
            if (this.giftListBuilder_ == null) {
                this.giftList_ = Collections.emptyList();
                this.bitField0_ &= -17;
                this.onChanged();
            } else {
                this.giftListBuilder_.clear();
            }

            return this;
        }

        /**
         * Removes the entry at index and shifts later entries down.
         */
        public SendRedPacketReq.Builder removeGiftList(int index) {
            if (this.giftListBuilder_ == null) {
                this.ensureGiftListIsMutable();
                this.giftList_.remove(index);
                this.onChanged();
            } else {
                this.giftListBuilder_.remove(index);
            }

            return this;
        }

        /**
         * Switches this builder to field-builder mode for good and returns a live nested builder,
         * whose changes appear in the next build.
         */
        public SendRedPacketReq.GiftDetail.Builder getGiftListBuilder(int index) {
            return (SendRedPacketReq.GiftDetail.Builder)this.getGiftListFieldBuilder().getBuilder(index);
        }

        public SendRedPacketReq.GiftDetailOrBuilder getGiftListOrBuilder(int index) {
            return this.giftListBuilder_ == null ? this.giftList_.get(index) : this.giftListBuilder_.getMessageOrBuilder(index);
        }

        public List<? extends SendRedPacketReq.GiftDetailOrBuilder> getGiftListOrBuilderList() {
            return this.giftListBuilder_ != null ? this.giftListBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(this.giftList_);
        }

        /**
         * Appends a new default GiftDetail entry and returns its builder for editing in place.
         */
        public SendRedPacketReq.GiftDetail.Builder addGiftListBuilder() {
            return (SendRedPacketReq.GiftDetail.Builder)this.getGiftListFieldBuilder().addBuilder(SendRedPacketReq.GiftDetail.getDefaultInstance());
        }

        public SendRedPacketReq.GiftDetail.Builder addGiftListBuilder(int index) {
            return (SendRedPacketReq.GiftDetail.Builder)this.getGiftListFieldBuilder().addBuilder(index, SendRedPacketReq.GiftDetail.getDefaultInstance());
        }

        /**
         * Forces field-builder mode and returns the builders of all entries in order.
         */
        public List<SendRedPacketReq.GiftDetail.Builder> getGiftListBuilderList() {
            return this.getGiftListFieldBuilder().getBuilderList();
        }

        /**
         * On the first call, creates the repeated field builder from the current list and tells it
         * whether that list is already builder-owned, so it knows whether to copy; then sets
         * giftList_ to null to mark the mode change.
         */
        private RepeatedFieldBuilderV3<SendRedPacketReq.GiftDetail, SendRedPacketReq.GiftDetail.Builder, SendRedPacketReq.GiftDetailOrBuilder> getGiftListFieldBuilder() {
            if (this.giftListBuilder_ == null) {
                this.giftListBuilder_ = new RepeatedFieldBuilderV3<>(this.giftList_, (this.bitField0_ & 16) == 16, this.getParentForChildren(), this.isClean());
                this.giftList_ = null;
            }

            return this.giftListBuilder_;
        }

        /**
         * Same lazy String caching as the message's getStreamId.
         */
        public String getStreamId() {
            Object ref = this.streamId_;
            if (!(ref instanceof String)) {
                ByteString bytes = (ByteString)ref;
                String value = bytes.toStringUtf8();
                this.streamId_ = value;
                return value;
            } else {
                return (String)ref;
            }
        }

        public ByteString getStreamIdBytes() {
            Object ref = this.streamId_;
            if (ref instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String)ref);
                this.streamId_ = bytes;
                return bytes;
            } else {
                return (ByteString)ref;
            }
        }

        /**
         * Rejects null with NullPointerException; the string is kept as given and encoded only
         * when bytes are needed.
         */
        public SendRedPacketReq.Builder setStreamId(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.streamId_ = value;
                this.onChanged();
                return this;
            }
        }

        /**
         * Resets to the default instance's value, which writeTo treats as empty and omits.
         */
        public SendRedPacketReq.Builder clearStreamId() {
            this.streamId_ = SendRedPacketReq.getDefaultInstance().getStreamId();
            this.onChanged();
            return this;
        }

        /**
         * checkByteStringIsUtf8 throws IllegalArgumentException for bytes that are not valid
         * UTF-8, so every stored form converts back to a String.
         */
        public SendRedPacketReq.Builder setStreamIdBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                SendRedPacketReq.checkByteStringIsUtf8(value);
                this.streamId_ = value;
                this.onChanged();
                return this;
            }
        }

        /**
         * Same lazy String caching as getStreamId, for field 7.
         */
        public String getRoomId() {
            Object ref = this.roomId_;
            if (!(ref instanceof String)) {
                ByteString bytes = (ByteString)ref;
                String value = bytes.toStringUtf8();
                this.roomId_ = value;
                return value;
            } else {
                return (String)ref;
            }
        }

        public ByteString getRoomIdBytes() {
            Object ref = this.roomId_;
            if (ref instanceof String) {
                ByteString bytes = ByteString.copyFromUtf8((String)ref);
                this.roomId_ = bytes;
                return bytes;
            } else {
                return (ByteString)ref;
            }
        }

        /**
         * Rejects null with NullPointerException; the string is kept as given.
         */
        public SendRedPacketReq.Builder setRoomId(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.roomId_ = value;
                this.onChanged();
                return this;
            }
        }

        /**
         * Resets to the default instance's value, which is omitted on the wire.
         */
        public SendRedPacketReq.Builder clearRoomId() {
            this.roomId_ = SendRedPacketReq.getDefaultInstance().getRoomId();
            this.onChanged();
            return this;
        }

        /**
         * Same UTF-8 check as setStreamIdBytes before the bytes are stored.
         */
        public SendRedPacketReq.Builder setRoomIdBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                SendRedPacketReq.checkByteStringIsUtf8(value);
                this.roomId_ = value;
                this.onChanged();
                return this;
            }
        }

        /**
         * Replaces the unknown fields through the proto3 variant of the base setter.
         */
        public final SendRedPacketReq.Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFieldsProto3(unknownFields);
        }

        public final SendRedPacketReq.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }
}
