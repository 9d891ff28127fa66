/*
 * Holds a message with thirteen wire fields: numeric ids and timestamps, room and stream strings,
 * a repeated list of OpenRecord entries, an optional sender User, condition, gold and count
 * integers, a RedPacketStatus enum and a repeated list of GiftTuple entries. Bytes enter through
 * PARSER, which runs the private parsing constructor, and leave through writeTo, whose length is
 * precomputed by getSerializedSize. Messages cannot be changed after construction, so edits go
 * through Builder: toBuilder or newBuilder copies values in, the setters and mergeFrom change
 * them, and buildPartial copies them into a fresh message. Repeated lists are shared between
 * builder and message until one side needs to mutate. The nested GiftTuple and OpenRecord messages
 * follow the same parse, build and serialize cycle for their own few fields.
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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.lenovo.anyshare.LiveCommentMsgOuterClass;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Message object whose fields are filled either by the parsing constructor or by
 * Builder.buildPartial and are not reassigned afterwards, apart from the string fields switching
 * between String and ByteString form. Zero numbers, empty strings and empty lists count as unset:
 * they are not written and they do not overwrite values during a merge.
 */
public final class RedPacket extends GeneratedMessageV3 implements RedPacketOrBuilder {
    private int bitField0_;

    /**
     * Used only by Builder.buildPartial. The superclass takes over the builder's unknown fields,
     * and buildPartial then assigns every declared field directly, so the object is incomplete
     * until that method returns.
     */
    private RedPacket(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Sets every field to its zero value and both lists to the shared immutable empty list, while
     * sendUser_ stays null to mean absent. This builds DEFAULT_INSTANCE and is the first step of
     * the parsing constructor, so fields missing from the input keep these values.
     */
    private RedPacket() {
        packetId_ = 0L;
        packetType_ = 0;
        launchTsp_ = 0L;
        createTsp_ = 0L;
        roomId_ = "";
        streamId_ = "";
        openRecords_ = Collections.emptyList();
        redPacketCondition_ = 0;
        status_ = 0;
        goldNum_ = 0;
        packetNum_ = 0;
        giftList_ = Collections.emptyList();
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    /**
     * Reads one message from the stream field by field. A null extensionRegistry is rejected with
     * NullPointerException before any byte is read. When a field number appears more than once,
     * the last scalar value wins, repeated fields append, and message fields merge into the
     * earlier value.
     */
    private RedPacket(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Records which repeated lists this parse has replaced with its own ArrayList. Bit 0x40
        // (bit 6) is openRecords_ for field 7 and bit 0x1000 (bit 12) is giftList_ for field 13,
        // each bit being the field number minus one. This lets the finally block freeze only the
        // lists it allocated.
        int mutable_bitField0_ = 0;
        // Fields whose number is not handled below are collected here instead of being dropped,
        // and they are attached to the message in the finally block.
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            // Reads tagged fields until the end of input or an unparseable tag.
            while (!done) {
                // A tag packs the field number and wire type as (field << 3) | type. For example 8
                // = (1 << 3) | 0 is field 1 as a varint, and 42 = (5 << 3) | 2 is field 5 as
                // length-delimited bytes. readTag returns 0 once the input is exhausted.
                int tag = input.readTag();
                switch (tag) {
                    // Tag 0 means the end of input, so the loop stops with whatever fields have
                    // been read.
                    case 0: {
                        done = true;
                        break;
                    }
                    // Field 1 arrives as a varint. A later occurrence overwrites an earlier one,
                    // which is the case for every scalar case in this switch.
                    case 8: {
                        packetId_ = input.readInt64();
                        break;
                    }
                    // Field 2 is read as int32. A negative value is stored on the wire as a
                    // ten-byte varint, and readInt32 keeps its low 32 bits.
                    case 16: {
                        packetType_ = input.readInt32();
                        break;
                    }
                    case 24: {
                        launchTsp_ = input.readInt64();
                        break;
                    }
                    case 32: {
                        createTsp_ = input.readInt64();
                        break;
                    }
                    // Tag 42 is field 5, length-delimited. readStringRequireUtf8 throws
                    // InvalidProtocolBufferException on malformed UTF-8, so after a successful
                    // parse roomId_ holds a decoded String.
                    case 42: {
                        roomId_ = input.readStringRequireUtf8();
                        break;
                    }
                    // Tag 50 = (6 << 3) | 2 is field 6, read under the same UTF-8 rule as the room
                    // id.
                    case 50: {
                        streamId_ = input.readStringRequireUtf8();
                        break;
                    }
                    // Tag 58 = (7 << 3) | 2. The first occurrence replaces the shared immutable
                    // empty list with a private ArrayList and sets bit 0x40, so the shared empty
                    // list is never mutated. Each later tag appends one record in wire order, so
                    // three entries on the wire give a list of size 3.
                    case 58: {
                        if ((mutable_bitField0_ & 0x00000040) != 0x00000040) {
                            openRecords_ = new ArrayList<OpenRecord>();
                            mutable_bitField0_ |= 0x00000040;
                        }
                        openRecords_.add(
                                input.readMessage(OpenRecord.parser(), extensionRegistry));
                        break;
                    }
                    // Tag 66 = (8 << 3) | 2. If a User was already read, the new one is merged
                    // into it through a builder, so split occurrences combine their fields instead
                    // of the last one replacing the first.
                    case 66: {
                        User.Builder subBuilder = null;
                        if (sendUser_ != null) {
                            subBuilder = sendUser_.toBuilder();
                        }
                        sendUser_ = input.readMessage(User.parser(), extensionRegistry);
                        if (subBuilder != null) {
                            subBuilder.mergeFrom(sendUser_);
                            sendUser_ = subBuilder.buildPartial();
                        }

                        break;
                    }
                    case 72: {
                        redPacketCondition_ = input.readInt32();
                        break;
                    }
                    // Tag 80 = (10 << 3) | 0. The raw number is stored even when RedPacketStatus
                    // has no constant for it. getStatus then reports UNRECOGNIZED, while
                    // getStatusValue and writeTo keep the original number.
                    case 80: {
                        int rawValue = input.readEnum();

                        status_ = rawValue;
                        break;
                    }
                    case 88: {
                        goldNum_ = input.readInt32();
                        break;
                    }
                    case 96: {
                        packetNum_ = input.readInt32();
                        break;
                    }
                    // Tag 106 = (13 << 3) | 2. Handled like field 7 but tracked by bit 0x1000,
                    // with each GiftTuple appended in wire order.
                    case 106: {
                        if ((mutable_bitField0_ & 0x00001000) != 0x00001000) {
                            giftList_ = new ArrayList<GiftTuple>();
                            mutable_bitField0_ |= 0x00001000;
                        }
                        giftList_.add(
                                input.readMessage(GiftTuple.parser(), extensionRegistry));
                        break;
                    }
                    // Any other tag goes into the unknown-field set. parseUnknownFieldProto3
                    // returns false for an end-group tag, and that stops the loop just as end of
                    // input does.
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
            // Attaches the partly filled message to the exception, so
            // Builder.mergeFrom(CodedInputStream) can still merge the fields read before the
            // failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O failures are wrapped so that every failure leaves this constructor as
            // InvalidProtocolBufferException carrying the partial message.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // The finally block runs on success and on failure. It wraps only the lists this parse
            // allocated in unmodifiable views, because lists that were never touched are already
            // the immutable empty list. Even a partial message therefore exposes read-only lists.
            if ((mutable_bitField0_ & 0x00000040) == 0x00000040) {
                openRecords_ = Collections.unmodifiableList(openRecords_);
            }
            if ((mutable_bitField0_ & 0x00001000) == 0x00001000) {
                giftList_ = Collections.unmodifiableList(giftList_);
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        return LiveCommentMsgOuterClass.I;
    }

    @Override
    public FieldAccessorTable
    internalGetFieldAccessorTable() {
        return LiveCommentMsgOuterClass.J
                .ensureFieldAccessorsInitialized(
                        RedPacket.class, Builder.class);
    }

    /**
     * Field 1, int64. The value 0 means unset: writeTo skips it and Builder.mergeFrom does not
     * copy it.
     */
    private long packetId_;

    /**
     * <pre>
     *红包id
     * </pre>
     */
    public long getPacketId() {
        return packetId_;
    }

    /**
     * Field 2, int32. As with the other integer fields, 0 is treated as unset for output and
     * merging.
     */
    private int packetType_;

    /**
     * <pre>
     *红包类型
     * </pre>
     */
    public int getPacketType() {
        return packetType_;
    }

    /**
     * Field 3, int64, serialized only when non-zero.
     */
    private long launchTsp_;

    /**
     * <pre>
     * 红包派送时刻
     * </pre>
     */
    public long getLaunchTsp() {
        return launchTsp_;
    }

    /**
     * Field 4, int64, serialized only when non-zero.
     */
    private long createTsp_;

    /**
     * <pre>
     * 红包创建时刻
     * </pre>
     */
    public long getCreateTsp() {
        return createTsp_;
    }

    /**
     * Holds either a String or its UTF-8 ByteString. Each getter converts to the form it needs and
     * caches that form back here, so repeated calls do not convert again. The field is volatile so
     * that a cached conversion written by one thread is seen whole by others; both forms represent
     * the same text.
     */
    private volatile Object roomId_;

    /**
     * <pre>
     * 房间id
     * </pre>
     */
    public String getRoomId() {
        // If the field holds a ByteString, it is decoded once and the String is cached. For
        // example, bytes for "r1" become the String "r1", and later calls return it without
        // decoding.
        Object ref = roomId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            roomId_ = s;
            return s;
        }
    }

    /**
     * <pre>
     * 房间id
     * </pre>
     */
    public ByteString
    getRoomIdBytes() {
        // This is the reverse of getRoomId: a String is encoded once and the ByteString is cached.
        // writeTo and getSerializedSize call this method for their emptiness test, so after a
        // message is serialized the field holds the ByteString form.
        Object ref = roomId_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            roomId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Field 6, stored and converted exactly like roomId_.
     */
    private volatile Object streamId_;

    public String getStreamId() {
        Object ref = streamId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            streamId_ = s;
            return s;
        }
    }

    public ByteString
    getStreamIdBytes() {
        Object ref = streamId_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            streamId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Field 7. After parsing or building, this list is unmodifiable: either the immutable empty
     * list or a wrapped list. Because the getters return it directly, callers cannot change the
     * message through them.
     */
    private List<OpenRecord> openRecords_;

    /**
     * <pre>
     *开启记录
     * </pre>
     */
    public List<OpenRecord> getOpenRecordsList() {
        // Returns the internal list itself rather than a copy. The list is read-only, so handing
        // it out does not expose the message to changes.
        return openRecords_;
    }

    /**
     * <pre>
     *开启记录
     * </pre>
     */
    public List<? extends OpenRecordOrBuilder>
    getOpenRecordsOrBuilderList() {
        return openRecords_;
    }

    /**
     * <pre>
     *开启记录
     * </pre>
     */
    public int getOpenRecordsCount() {
        return openRecords_.size();
    }

    /**
     * <pre>
     *开启记录
     * </pre>
     */
    public OpenRecord getOpenRecords(int index) {
        // Plain list access, so an index outside 0 to count-1 throws IndexOutOfBoundsException.
        return openRecords_.get(index);
    }

    /**
     * <pre>
     *开启记录
     * </pre>
     */
    public OpenRecordOrBuilder getOpenRecordsOrBuilder(
            int index) {
        return openRecords_.get(index);
    }

    /**
     * Field 8. A null value means the field is absent, which is how hasSendUser can tell "not
     * sent" apart from "sent as an empty User".
     */
    private User sendUser_;

    /**
     * <pre>
     *发送用户
     * </pre>
     */
    public boolean hasSendUser() {
        return sendUser_ != null;
    }

    /**
     * <pre>
     *发送用户
     * </pre>
     */
    public User getSendUser() {
        // Never returns null: an absent sender reads as the User default instance, so use
        // hasSendUser to test for presence.
        return sendUser_ == null ? User.getDefaultInstance() : sendUser_;
    }

    /**
     * <pre>
     *发送用户
     * </pre>
     */
    public UserOrBuilder getSendUserOrBuilder() {
        return getSendUser();
    }

    /**
     * Field 9, int32, serialized only when non-zero.
     */
    private int redPacketCondition_;

    public int getRedPacketCondition() {
        return redPacketCondition_;
    }

    /**
     * Field 10, kept as the raw wire number so that values with no enum constant survive a parse
     * and re-serialize round trip.
     */
    private int status_;

    /**
     * <pre>
     *红包状态
     * </pre>
     */
    public int getStatusValue() {
        return status_;
    }

    /**
     * <pre>
     *红包状态
     * </pre>
     */
    public RedPacketStatus getStatus() {
        // valueOf(int) is the deprecated alias of forNumber and returns null for numbers with no
        // constant. That null is mapped to UNRECOGNIZED. For example, status_ 2 gives
        // STATUS_RUNOUT, while status_ 9 gives UNRECOGNIZED even though getStatusValue still
        // returns 9.
        RedPacketStatus result = RedPacketStatus.valueOf(status_);
        return result == null ? RedPacketStatus.UNRECOGNIZED : result;
    }

    /**
     * Field 11, int32. This one is int, unlike the long gold amount in OpenRecord.
     */
    private int goldNum_;

    /**
     * <pre>
     *红包金额
     * </pre>
     */
    public int getGoldNum() {
        return goldNum_;
    }

    /**
     * Field 12, int32, serialized only when non-zero.
     */
    private int packetNum_;

    /**
     * <pre>
     *红包个数
     * </pre>
     */
    public int getPacketNum() {
        return packetNum_;
    }

    /**
     * Field 13, with the same read-only list rules as openRecords_.
     */
    private List<GiftTuple> giftList_;

    /**
     * <pre>
     *礼物列表
     * </pre>
     */
    public List<GiftTuple> getGiftListList() {
        return giftList_;
    }

    /**
     * <pre>
     *礼物列表
     * </pre>
     */
    public List<? extends GiftTupleOrBuilder>
    getGiftListOrBuilderList() {
        return giftList_;
    }

    /**
     * <pre>
     *礼物列表
     * </pre>
     */
    public int getGiftListCount() {
        return giftList_.size();
    }

    /**
     * <pre>
     *礼物列表
     * </pre>
     */
    public GiftTuple getGiftList(int index) {
        return giftList_.get(index);
    }

    /**
     * <pre>
     *礼物列表
     * </pre>
     */
    public GiftTupleOrBuilder getGiftListOrBuilder(
            int index) {
        return giftList_.get(index);
    }

    /**
     * Cache for isInitialized: -1 means not yet computed, 1 means true and 0 means false.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        // This message declares no required fields and checks none of its nested messages, so the
        // first call caches 1 and every call returns true.
        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes the fields in ascending field-number order, from 1 to 13. Zero numbers, empty strings
     * and an absent sendUser_ are skipped, each list element becomes its own tagged entry, and
     * unknown fields come last. The byte count must match getSerializedSize, which callers use to
     * size buffers and length prefixes.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (packetId_ != 0L) {
            output.writeInt64(1, packetId_);
        }
        if (packetType_ != 0) {
            output.writeInt32(2, packetType_);
        }
        if (launchTsp_ != 0L) {
            output.writeInt64(3, launchTsp_);
        }
        if (createTsp_ != 0L) {
            output.writeInt64(4, createTsp_);
        }
        // getRoomIdBytes is used only for the emptiness test. writeString accepts roomId_ in
        // either its String or ByteString form.
        if (!getRoomIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 5, roomId_);
        }
        if (!getStreamIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 6, streamId_);
        }
        // Each record is written as tag 58 followed by a length and its own bytes, in list order.
        // An empty list writes nothing.
        for (int i = 0; i < openRecords_.size(); i++) {
            output.writeMessage(7, openRecords_.get(i));
        }
        if (sendUser_ != null) {
            output.writeMessage(8, getSendUser());
        }
        if (redPacketCondition_ != 0) {
            output.writeInt32(9, redPacketCondition_);
        }
        // STATUS_UNKNOWN has number 0, so only status 0 is left out. Any other raw number is
        // written unchanged, including one that getStatus would report as UNRECOGNIZED.
        if (status_ != RedPacket.RedPacketStatus.STATUS_UNKNOWN.getNumber()) {
            output.writeEnum(10, status_);
        }
        if (goldNum_ != 0) {
            output.writeInt32(11, goldNum_);
        }
        if (packetNum_ != 0) {
            output.writeInt32(12, packetNum_);
        }
        for (int i = 0; i < giftList_.size(); i++) {
            output.writeMessage(13, giftList_.get(i));
        }
        // Unknown fields are written after the known ones, so fields read from newer senders are
        // passed on unchanged.
        unknownFields.writeTo(output);
    }

    /**
     * Sums the same terms that writeTo emits and caches the total in memoizedSize, where -1 means
     * not yet computed. The fields do not change after construction, so the cached value stays
     * valid. For example, packetId 1 and roomId "ab" with everything else unset gives 2 bytes (tag
     * and varint) plus 4 bytes (tag, length and two bytes), for a total of 6.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (packetId_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(1, packetId_);
        }
        if (packetType_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(2, packetType_);
        }
        if (launchTsp_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(3, launchTsp_);
        }
        if (createTsp_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(4, createTsp_);
        }
        if (!getRoomIdBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(5, roomId_);
        }
        if (!getStreamIdBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(6, streamId_);
        }
        // Each element costs its tag byte, a varint length and the element's own serialized size.
        for (int i = 0; i < openRecords_.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(7, openRecords_.get(i));
        }
        if (sendUser_ != null) {
            size += CodedOutputStream
                    .computeMessageSize(8, getSendUser());
        }
        if (redPacketCondition_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(9, redPacketCondition_);
        }
        if (status_ != RedPacket.RedPacketStatus.STATUS_UNKNOWN.getNumber()) {
            size += CodedOutputStream
                    .computeEnumSize(10, status_);
        }
        if (goldNum_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(11, goldNum_);
        }
        if (packetNum_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(12, packetNum_);
        }
        for (int i = 0; i < giftList_.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(13, giftList_.get(i));
        }
        // Unknown fields add their own encoded size, which matches the last step of writeTo.
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    /**
     * Compares field by field, with objects of other types handed to the superclass. sendUser_ is
     * compared by presence first, so an absent sender and an explicitly set empty User are
     * unequal. status_ is compared by raw number, so statuses 7 and 8 differ even though both read
     * as UNRECOGNIZED.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RedPacket)) {
            return super.equals(obj);
        }
        RedPacket other = (RedPacket) obj;

        boolean result = true;
        result = result && (getPacketId()
                == other.getPacketId());
        result = result && (getPacketType()
                == other.getPacketType());
        result = result && (getLaunchTsp()
                == other.getLaunchTsp());
        result = result && (getCreateTsp()
                == other.getCreateTsp());
        result = result && getRoomId()
                .equals(other.getRoomId());
        result = result && getStreamId()
                .equals(other.getStreamId());
        // List equality depends on order: [a, b] and [b, a] are unequal.
        result = result && getOpenRecordsList()
                .equals(other.getOpenRecordsList());
        result = result && (hasSendUser() == other.hasSendUser());
        if (hasSendUser()) {
            result = result && getSendUser()
                    .equals(other.getSendUser());
        }
        result = result && (getRedPacketCondition()
                == other.getRedPacketCondition());
        result = result && status_ == other.status_;
        result = result && (getGoldNum()
                == other.getGoldNum());
        result = result && (getPacketNum()
                == other.getPacketNum());
        result = result && getGiftListList()
                .equals(other.getGiftListList());
        // Unknown fields take part in equality, so two messages with the same known values but
        // different extra wire fields are unequal.
        result = result && unknownFields.equals(other.unknownFields);
        return result;
    }

    /**
     * Mixes the descriptor hash, then for each field the field number (multiplier 37) and the
     * value hash (multiplier 53), and finally the unknown fields (multiplier 29). The result is
     * cached in memoizedHashCode, where 0 means not computed; a result that happens to be 0 is
     * therefore computed again on each call. Lists and the sender contribute only when non-empty
     * or present, which matches equals.
     */
    @Override
    public int hashCode() {
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Starting from 41, the first step gives 19 * 41 + d = 779 + d, where d is the
        // descriptor's hash.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + 1;
        // Internal.hashLong folds the 64-bit value into an int, the same way Long.hashCode does.
        hash = (53 * hash) + Internal.hashLong(
                getPacketId());
        hash = (37 * hash) + 2;
        hash = (53 * hash) + getPacketType();
        hash = (37 * hash) + 3;
        hash = (53 * hash) + Internal.hashLong(
                getLaunchTsp());
        hash = (37 * hash) + 4;
        hash = (53 * hash) + Internal.hashLong(
                getCreateTsp());
        hash = (37 * hash) + 5;
        hash = (53 * hash) + getRoomId().hashCode();
        hash = (37 * hash) + 6;
        hash = (53 * hash) + getStreamId().hashCode();
        // An empty list adds nothing, so two equal messages with empty lists hash the same whether
        // or not the list was ever touched.
        if (getOpenRecordsCount() > 0) {
            hash = (37 * hash) + 7;
            hash = (53 * hash) + getOpenRecordsList().hashCode();
        }
        if (hasSendUser()) {
            hash = (37 * hash) + 8;
            hash = (53 * hash) + getSendUser().hashCode();
        }
        hash = (37 * hash) + 9;
        hash = (53 * hash) + getRedPacketCondition();
        hash = (37 * hash) + 10;
        hash = (53 * hash) + status_;
        hash = (37 * hash) + 11;
        hash = (53 * hash) + getGoldNum();
        hash = (37 * hash) + 12;
        hash = (53 * hash) + getPacketNum();
        if (getGiftListCount() > 0) {
            hash = (37 * hash) + 13;
            hash = (53 * hash) + getGiftListList().hashCode();
        }
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Every byte-source overload hands off to PARSER, whose parsePartialFrom is the parsing
     * constructor. Malformed input surfaces as InvalidProtocolBufferException.
     */
    public static RedPacket parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static RedPacket parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static RedPacket parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static RedPacket parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static RedPacket parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static RedPacket parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The InputStream and CodedInputStream overloads use parseWithIOException, which unwraps
     * stream failures so they surface as IOException instead of InvalidProtocolBufferException.
     */
    public static RedPacket parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static RedPacket parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can be
     * read back from one stream. It returns null when the stream is already at its end.
     */
    public static RedPacket parseDelimitedFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static RedPacket parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static RedPacket parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static RedPacket parseFrom(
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
     * toBuilder on the default instance skips merging, so this yields an empty Builder.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Starts empty and merges the prototype, so only the prototype's non-zero, non-empty and
     * present fields are copied.
     */
    public static Builder newBuilder(RedPacket prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * The default instance holds only defaults, so it gets a fresh Builder without a merge. Any
     * other message is merged in, and the builder shares its immutable lists until the builder
     * first changes one of them.
     */
    @Override
    public Builder toBuilder() {
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * The parent is notified of changes made through this builder. This is used when the message
     * is edited as a nested field of another builder.
     */
    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Mutable counterpart of RedPacket. Each list and the sender can live in one of two modes: a
     * plain value or list, or a field builder created once nested builders are requested. Every
     * accessor checks which mode is active. Mutations call onChanged so that a parent builder, if
     * any, learns of the edit.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements RedPacketOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return LiveCommentMsgOuterClass.I;
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return LiveCommentMsgOuterClass.J
                    .ensureFieldAccessorsInitialized(
                            RedPacket.class, Builder.class);
        }

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        /**
         * When the library's alwaysUseFieldBuilders flag is set, both list field builders are
         * created at once, so the plain-list mode is bypassed from the start.
         */
        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                getOpenRecordsFieldBuilder();
                getGiftListFieldBuilder();
            }
        }

        /**
         * Resets every field to its default. In plain mode a list goes back to the shared
         * immutable empty list with its mutability bit cleared; in builder mode the field builder
         * is emptied but kept. The sender's field builder is discarded instead, so the next nested
         * edit starts from a default User.
         */
        @Override
        public Builder clear() {
            super.clear();
            packetId_ = 0L;

            packetType_ = 0;

            launchTsp_ = 0L;

            createTsp_ = 0L;

            roomId_ = "";

            streamId_ = "";

            if (openRecordsBuilder_ == null) {
                openRecords_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000040);
            } else {
                openRecordsBuilder_.clear();
            }
            if (sendUserBuilder_ == null) {
                sendUser_ = null;
            } else {
                sendUser_ = null;
                sendUserBuilder_ = null;
            }
            redPacketCondition_ = 0;

            status_ = 0;

            goldNum_ = 0;

            packetNum_ = 0;

            if (giftListBuilder_ == null) {
                giftList_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00001000);
            } else {
                giftListBuilder_.clear();
            }
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return LiveCommentMsgOuterClass.I;
        }

        @Override
        public RedPacket getDefaultInstanceForType() {
            return RedPacket.getDefaultInstance();
        }

        /**
         * isInitialized is always true for this type, so the exception branch is not taken and
         * build returns the same message as buildPartial.
         */
        @Override
        public RedPacket build() {
            RedPacket result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Copies every field into a new message. Each plain list is frozen, and its bit cleared,
         * before it is shared with the result, so the next edit on the builder copies the list
         * first and the built message cannot change. For example, add two records, build, then add
         * a third: the builder copies and now holds 3 records, while the result keeps 2.
         */
        @Override
        public RedPacket buildPartial() {
            RedPacket result = new RedPacket(this);
            int from_bitField0_ = bitField0_;
            result.packetId_ = packetId_;
            result.packetType_ = packetType_;
            result.launchTsp_ = launchTsp_;
            result.createTsp_ = createTsp_;
            result.roomId_ = roomId_;
            result.streamId_ = streamId_;
            if (openRecordsBuilder_ == null) {
                if (((bitField0_ & 0x00000040) == 0x00000040)) {
                    openRecords_ = Collections.unmodifiableList(openRecords_);
                    bitField0_ = (bitField0_ & ~0x00000040);
                }
                result.openRecords_ = openRecords_;
            } else {
                result.openRecords_ = openRecordsBuilder_.build();
            }
            if (sendUserBuilder_ == null) {
                result.sendUser_ = sendUser_;
            } else {
                result.sendUser_ = sendUserBuilder_.build();
            }
            result.redPacketCondition_ = redPacketCondition_;
            result.status_ = status_;
            result.goldNum_ = goldNum_;
            result.packetNum_ = packetNum_;
            if (giftListBuilder_ == null) {
                if (((bitField0_ & 0x00001000) == 0x00001000)) {
                    giftList_ = Collections.unmodifiableList(giftList_);
                    bitField0_ = (bitField0_ & ~0x00001000);
                }
                result.giftList_ = giftList_;
            } else {
                result.giftList_ = giftListBuilder_.build();
            }
            // The message's own flag word is reset; only the builder uses bits to mark private
            // lists.
            result.bitField0_ = 0;
            // onBuilt lets a builder attached to a parent mark itself clean, so its next change
            // notifies the parent again.
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.setField(field, value);
        }

        @Override
        public Builder clearField(
                Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.addRepeatedField(field, value);
        }

        /**
         * A RedPacket takes the typed fast path below. Any other Message is merged by the
         * superclass through field descriptors.
         */
        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof RedPacket) {
                return mergeFrom((RedPacket) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Merges using zero-means-unset rules. Non-zero numbers and non-empty strings in other
         * overwrite this builder's values, lists are appended, and the sender is merged
         * recursively. For example, packetId 5 here and 0 in other stays 5, while 9 in other makes
         * it 9. An empty roomId in other never clears ours.
         */
        public Builder mergeFrom(RedPacket other) {
            // The default instance cannot change anything, so the method returns at once, before
            // onChanged.
            if (other == RedPacket.getDefaultInstance()) return this;
            if (other.getPacketId() != 0L) {
                setPacketId(other.getPacketId());
            }
            if (other.getPacketType() != 0) {
                setPacketType(other.getPacketType());
            }
            if (other.getLaunchTsp() != 0L) {
                setLaunchTsp(other.getLaunchTsp());
            }
            if (other.getCreateTsp() != 0L) {
                setCreateTsp(other.getCreateTsp());
            }
            // The raw object is copied in whichever form other holds, String or ByteString,
            // without converting it.
            if (!other.getRoomId().isEmpty()) {
                roomId_ = other.roomId_;
                onChanged();
            }
            if (!other.getStreamId().isEmpty()) {
                streamId_ = other.streamId_;
                onChanged();
            }
            // In plain mode, if our list is empty we adopt other's immutable list without copying
            // and clear bit 0x40, so a later edit will copy it. Otherwise the list is made private
            // and other's records are appended. For example, [a] merged with [b, c] gives [a, b,
            // c].
            if (openRecordsBuilder_ == null) {
                if (!other.openRecords_.isEmpty()) {
                    if (openRecords_.isEmpty()) {
                        openRecords_ = other.openRecords_;
                        bitField0_ = (bitField0_ & ~0x00000040);
                    } else {
                        ensureOpenRecordsIsMutable();
                        openRecords_.addAll(other.openRecords_);
                    }
                    onChanged();
                }
            } else {
                // In builder mode, an empty field builder is disposed and other's list is adopted
                // directly. A field builder is then recreated only when the library flag requires
                // one; otherwise the messages are appended to the existing field builder.
                if (!other.openRecords_.isEmpty()) {
                    if (openRecordsBuilder_.isEmpty()) {
                        openRecordsBuilder_.dispose();
                        openRecordsBuilder_ = null;
                        openRecords_ = other.openRecords_;
                        bitField0_ = (bitField0_ & ~0x00000040);
                        openRecordsBuilder_ =
                                GeneratedMessageV3.alwaysUseFieldBuilders ?
                                        getOpenRecordsFieldBuilder() : null;
                    } else {
                        openRecordsBuilder_.addAllMessages(other.openRecords_);
                    }
                }
            }
            // Merging rather than replacing keeps sender fields that other leaves unset.
            if (other.hasSendUser()) {
                mergeSendUser(other.getSendUser());
            }
            if (other.getRedPacketCondition() != 0) {
                setRedPacketCondition(other.getRedPacketCondition());
            }
            // The raw number is read, so an unrecognized status is carried over too, and 0 is
            // treated as unset.
            if (other.status_ != 0) {
                setStatusValue(other.getStatusValue());
            }
            if (other.getGoldNum() != 0) {
                setGoldNum(other.getGoldNum());
            }
            if (other.getPacketNum() != 0) {
                setPacketNum(other.getPacketNum());
            }
            if (giftListBuilder_ == null) {
                if (!other.giftList_.isEmpty()) {
                    if (giftList_.isEmpty()) {
                        giftList_ = other.giftList_;
                        bitField0_ = (bitField0_ & ~0x00001000);
                    } else {
                        ensureGiftListIsMutable();
                        giftList_.addAll(other.giftList_);
                    }
                    onChanged();
                }
            } else {
                if (!other.giftList_.isEmpty()) {
                    if (giftListBuilder_.isEmpty()) {
                        giftListBuilder_.dispose();
                        giftListBuilder_ = null;
                        giftList_ = other.giftList_;
                        bitField0_ = (bitField0_ & ~0x00001000);
                        giftListBuilder_ =
                                GeneratedMessageV3.alwaysUseFieldBuilders ?
                                        getGiftListFieldBuilder() : null;
                    } else {
                        giftListBuilder_.addAllMessages(other.giftList_);
                    }
                }
            }
            // Unknown fields from both sides are combined, and one onChanged call covers the whole
            // merge.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Parses a whole message from the stream and then merges it. If parsing fails, the part
         * read before the error is still merged in the finally block and the cause is rethrown, as
         * an IOException where one is wrapped. After an exception, this builder may therefore hold
         * some of the input's fields.
         */
        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            RedPacket parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (RedPacket) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Bit 0x40 means openRecords_ is a private ArrayList this builder may change in place; bit
         * 0x1000 means the same for giftList_. A clear bit means the list may be shared with a
         * built message or with another message, so it must be copied before any change.
         */
        private int bitField0_;

        private long packetId_;

        /**
         * <pre>
         *红包id
         * </pre>
         */
        public long getPacketId() {
            return packetId_;
        }

        /**
         * <pre>
         *红包id
         * </pre>
         */
        public Builder setPacketId(long value) {

            packetId_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         *红包id
         * </pre>
         */
        public Builder clearPacketId() {

            packetId_ = 0L;
            onChanged();
            return this;
        }

        private int packetType_;

        /**
         * <pre>
         *红包类型
         * </pre>
         */
        public int getPacketType() {
            return packetType_;
        }

        /**
         * <pre>
         *红包类型
         * </pre>
         */
        public Builder setPacketType(int value) {

            packetType_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         *红包类型
         * </pre>
         */
        public Builder clearPacketType() {

            packetType_ = 0;
            onChanged();
            return this;
        }

        private long launchTsp_;

        /**
         * <pre>
         * 红包派送时刻
         * </pre>
         */
        public long getLaunchTsp() {
            return launchTsp_;
        }

        /**
         * <pre>
         * 红包派送时刻
         * </pre>
         */
        public Builder setLaunchTsp(long value) {

            launchTsp_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 红包派送时刻
         * </pre>
         */
        public Builder clearLaunchTsp() {

            launchTsp_ = 0L;
            onChanged();
            return this;
        }

        private long createTsp_;

        /**
         * <pre>
         * 红包创建时刻
         * </pre>
         */
        public long getCreateTsp() {
            return createTsp_;
        }

        /**
         * <pre>
         * 红包创建时刻
         * </pre>
         */
        public Builder setCreateTsp(long value) {

            createTsp_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 红包创建时刻
         * </pre>
         */
        public Builder clearCreateTsp() {

            createTsp_ = 0L;
            onChanged();
            return this;
        }

        /**
         * Starts as the empty string, which is the unset value, and may later hold a String or a
         * ByteString.
         */
        private Object roomId_ = "";

        /**
         * <pre>
         * 房间id
         * </pre>
         */
        public String getRoomId() {
            // Decodes and caches a ByteString set through setRoomIdBytes or copied in by
            // mergeFrom. A String is returned as it is.
            Object ref = roomId_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                roomId_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <pre>
         * 房间id
         * </pre>
         */
        public ByteString
        getRoomIdBytes() {
            Object ref = roomId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                roomId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <pre>
         * 房间id
         * </pre>
         */
        public Builder setRoomId(
                String value) {
            // Null is rejected with NullPointerException. The empty string is accepted and means
            // unset.
            if (value == null) {
                throw new NullPointerException();
            }

            roomId_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 房间id
         * </pre>
         */
        public Builder clearRoomId() {

            // Resets to the default instance's value, which is the unset value written in its
            // constructor.
            roomId_ = getDefaultInstance().getRoomId();
            onChanged();
            return this;
        }

        /**
         * <pre>
         * 房间id
         * </pre>
         */
        public Builder setRoomIdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 is rejected with IllegalArgumentException, so the stored bytes can
            // always be decoded by getRoomId.
            checkByteStringIsUtf8(value);

            roomId_ = value;
            onChanged();
            return this;
        }

        /**
         * Field 6 in the builder, with the same String/ByteString handling and validation as
         * roomId_.
         */
        private Object streamId_ = "";

        public String getStreamId() {
            Object ref = streamId_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                streamId_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        public ByteString
        getStreamIdBytes() {
            Object ref = streamId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                streamId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public Builder setStreamId(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            streamId_ = value;
            onChanged();
            return this;
        }

        public Builder clearStreamId() {

            streamId_ = getDefaultInstance().getStreamId();
            onChanged();
            return this;
        }

        public Builder setStreamIdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            streamId_ = value;
            onChanged();
            return this;
        }

        /**
         * Begins as the shared immutable empty list with bit 0x40 clear, so the first edit goes
         * through ensureOpenRecordsIsMutable.
         */
        private List<OpenRecord> openRecords_ =
                Collections.emptyList();

        /**
         * Copy-on-write: if the list is not yet private, it is copied into a new ArrayList and
         * marked private. This protects lists that are shared with built messages or adopted from
         * merged ones.
         */
        private void ensureOpenRecordsIsMutable() {
            if (!((bitField0_ & 0x00000040) == 0x00000040)) {
                openRecords_ = new ArrayList<OpenRecord>(openRecords_);
                bitField0_ |= 0x00000040;
            }
        }

        /**
         * Null until a nested-builder accessor needs it. Once it is created, openRecords_ is set
         * to null and every list operation goes through it for the rest of the builder's life,
         * except that clear keeps it.
         */
        private RepeatedFieldBuilderV3<
                OpenRecord, OpenRecord.Builder, OpenRecordOrBuilder> openRecordsBuilder_;

        /**
         * <pre>
         *开启记录
         * </pre>
         */
        public List<OpenRecord> getOpenRecordsList() {
            // Plain mode returns a read-only view, so callers cannot bypass
            // ensureOpenRecordsIsMutable and alter a shared list.
            if (openRecordsBuilder_ == null) {
                return Collections.unmodifiableList(openRecords_);
            } else {
                return openRecordsBuilder_.getMessageList();
            }
        }

        /**
         * <pre>
         *开启记录
         * </pre>
         */
        public int getOpenRecordsCount() {
            if (openRecordsBuilder_ == null) {
                return openRecords_.size();
            } else {
                return openRecordsBuilder_.getCount();
            }
        }

        /**
         * <pre>
         *开启记录
         * </pre>
         */
        public OpenRecord getOpenRecords(int index) {
            if (openRecordsBuilder_ == null) {
                return openRecords_.get(index);
            } else {
                return openRecordsBuilder_.getMessage(index);
            }
        }

        /**
         * <pre>
         *开启记录
         * </pre>
         */
        public Builder setOpenRecords(
                int index, OpenRecord value) {
            // In plain mode a null value is rejected before the list is copied, so a failed call
            // leaves the builder unchanged. An index outside the list throws
            // IndexOutOfBoundsException.
            if (openRecordsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureOpenRecordsIsMutable();
                openRecords_.set(index, value);
                onChanged();
            } else {
                openRecordsBuilder_.setMessage(index, value);
            }
            return this;
        }

        /**
         * <pre>
         *开启记录
         * </pre>
         */
        public Builder setOpenRecords(
                int index, OpenRecord.Builder builderForValue) {
            // The given builder is built immediately, so later edits to builderForValue do not
            // reach this list.
            if (openRecordsBuilder_ == null) {
                ensureOpenRecordsIsMutable();
                openRecords_.set(index, builderForValue.build());
                onChanged();
            } else {
                openRecordsBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <pre>
         *开启记录
         * </pre>
         */
        public Builder addOpenRecords(OpenRecord value) {
            if (openRecordsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureOpenRecordsIsMutable();
                openRecords_.add(value);
                onChanged();
            } else {
                openRecordsBuilder_.addMessage(value);
            }
            return this;
        }

        /**
         * <pre>
         *开启记录
         * </pre>
         */
        public Builder addOpenRecords(
                int index, OpenRecord value) {
            if (openRecordsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureOpenRecordsIsMutable();
                openRecords_.add(index, value);
                onChanged();
            } else {
                openRecordsBuilder_.addMessage(index, value);
            }
            return this;
        }

        /**
         * <pre>
         *开启记录
         * </pre>
         */
        public Builder addOpenRecords(
                OpenRecord.Builder builderForValue) {
            if (openRecordsBuilder_ == null) {
                ensureOpenRecordsIsMutable();
                openRecords_.add(builderForValue.build());
                onChanged();
            } else {
                openRecordsBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * <pre>
         *开启记录
         * </pre>
         */
        public Builder addOpenRecords(
                int index, OpenRecord.Builder builderForValue) {
            if (openRecordsBuilder_ == null) {
                ensureOpenRecordsIsMutable();
                openRecords_.add(index, builderForValue.build());
                onChanged();
            } else {
                openRecordsBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <pre>
         *开启记录
         * </pre>
         */
        public Builder addAllOpenRecords(
                Iterable<? extends OpenRecord> values) {
            if (openRecordsBuilder_ == null) {
                ensureOpenRecordsIsMutable();
                // AbstractMessageLite.Builder.addAll appends the values in iteration order and
                // rejects null elements with NullPointerException.
                AbstractMessageLite.Builder.addAll(
                        values, openRecords_);
                onChanged();
            } else {
                openRecordsBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * <pre>
         *开启记录
         * </pre>
         */
        public Builder clearOpenRecords() {
            // In plain mode this goes back to the shared empty list and clears bit 0x40. In
            // builder mode it empties the field builder, which stays active.
            if (openRecordsBuilder_ == null) {
                openRecords_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000040);
                onChanged();
            } else {
                openRecordsBuilder_.clear();
            }
            return this;
        }

        /**
         * <pre>
         *开启记录
         * </pre>
         */
        public Builder removeOpenRecords(int index) {
            // Copies the list first if it is shared, then removes the element. An out-of-range
            // index throws IndexOutOfBoundsException.
            if (openRecordsBuilder_ == null) {
                ensureOpenRecordsIsMutable();
                openRecords_.remove(index);
                onChanged();
            } else {
                openRecordsBuilder_.remove(index);
            }
            return this;
        }

        /**
         * <pre>
         *开启记录
         * </pre>
         */
        public OpenRecord.Builder getOpenRecordsBuilder(
                int index) {
            // Switches to builder mode for good, and returns a builder whose edits show up in the
            // list and in later builds.
            return getOpenRecordsFieldBuilder().getBuilder(index);
        }

        /**
         * <pre>
         *开启记录
         * </pre>
         */
        public OpenRecordOrBuilder getOpenRecordsOrBuilder(
                int index) {
            if (openRecordsBuilder_ == null) {
                return openRecords_.get(index);
            } else {
                return openRecordsBuilder_.getMessageOrBuilder(index);
            }
        }

        /**
         * <pre>
         *开启记录
         * </pre>
         */
        public List<? extends OpenRecordOrBuilder>
        getOpenRecordsOrBuilderList() {
            if (openRecordsBuilder_ != null) {
                return openRecordsBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(openRecords_);
            }
        }

        /**
         * <pre>
         *开启记录
         * </pre>
         */
        public OpenRecord.Builder addOpenRecordsBuilder() {
            // Appends a default record and returns its builder, so the caller fills it in place.
            // The new entry counts toward getOpenRecordsCount at once.
            return getOpenRecordsFieldBuilder().addBuilder(
                    OpenRecord.getDefaultInstance());
        }

        /**
         * <pre>
         *开启记录
         * </pre>
         */
        public OpenRecord.Builder addOpenRecordsBuilder(
                int index) {
            return getOpenRecordsFieldBuilder().addBuilder(
                    index, OpenRecord.getDefaultInstance());
        }

        /**
         * <pre>
         *开启记录
         * </pre>
         */
        public List<OpenRecord.Builder>
        getOpenRecordsBuilderList() {
            return getOpenRecordsFieldBuilder().getBuilderList();
        }

        /**
         * Hands the current list to a RepeatedFieldBuilderV3 together with whether this builder
         * owns it, so that the field builder copies a shared list before changing it. It then sets
         * openRecords_ to null so that no code path reads the stale list again.
         */
        private RepeatedFieldBuilderV3<
                OpenRecord, OpenRecord.Builder, OpenRecordOrBuilder>
        getOpenRecordsFieldBuilder() {
            if (openRecordsBuilder_ == null) {
                openRecordsBuilder_ = new RepeatedFieldBuilderV3<
                        OpenRecord, OpenRecord.Builder, OpenRecordOrBuilder>(
                        openRecords_,
                        ((bitField0_ & 0x00000040) == 0x00000040),
                        getParentForChildren(),
                        isClean());
                openRecords_ = null;
            }
            return openRecordsBuilder_;
        }

        /**
         * At most one of sendUser_ and sendUserBuilder_ is non-null: creating the field builder
         * sets sendUser_ to null, and clearing sets both to null.
         */
        private User sendUser_ = null;
        private SingleFieldBuilderV3<
                User, User.Builder, UserOrBuilder> sendUserBuilder_;

        /**
         * <pre>
         *发送用户
         * </pre>
         */
        public boolean hasSendUser() {
            // This is true as soon as a field builder exists, even an unedited one. After
            // getSendUserBuilder alone, the built message therefore carries an empty User and
            // hasSendUser reports it present.
            return sendUserBuilder_ != null || sendUser_ != null;
        }

        /**
         * <pre>
         *发送用户
         * </pre>
         */
        public User getSendUser() {
            if (sendUserBuilder_ == null) {
                return sendUser_ == null ? User.getDefaultInstance() : sendUser_;
            } else {
                return sendUserBuilder_.getMessage();
            }
        }

        /**
         * <pre>
         *发送用户
         * </pre>
         */
        public Builder setSendUser(User value) {
            // In plain mode null is rejected. In builder mode the value replaces the field
            // builder's message, and the field builder reports the change itself.
            if (sendUserBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                sendUser_ = value;
                onChanged();
            } else {
                sendUserBuilder_.setMessage(value);
            }

            return this;
        }

        /**
         * <pre>
         *发送用户
         * </pre>
         */
        public Builder setSendUser(
                User.Builder builderForValue) {
            if (sendUserBuilder_ == null) {
                sendUser_ = builderForValue.build();
                onChanged();
            } else {
                sendUserBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * <pre>
         *发送用户
         * </pre>
         */
        public Builder mergeSendUser(User value) {
            // An absent sender simply takes value. A present sender is merged field by field
            // through a User builder, so fields value leaves unset keep their old content.
            if (sendUserBuilder_ == null) {
                if (sendUser_ != null) {
                    sendUser_ =
                            User.newBuilder(sendUser_).mergeFrom(value).buildPartial();
                } else {
                    sendUser_ = value;
                }
                onChanged();
            } else {
                sendUserBuilder_.mergeFrom(value);
            }

            return this;
        }

        /**
         * <pre>
         *发送用户
         * </pre>
         */
        public Builder clearSendUser() {
            // Also discards any field builder, so a later getSendUserBuilder starts again from the
            // default User.
            if (sendUserBuilder_ == null) {
                sendUser_ = null;
                onChanged();
            } else {
                sendUser_ = null;
                sendUserBuilder_ = null;
            }

            return this;
        }

        /**
         * <pre>
         *发送用户
         * </pre>
         */
        public User.Builder getSendUserBuilder() {

            // The builder is marked changed before the nested builder is handed out, because edits
            // made through it bypass this builder's setters.
            onChanged();
            return getSendUserFieldBuilder().getBuilder();
        }

        /**
         * <pre>
         *发送用户
         * </pre>
         */
        public UserOrBuilder getSendUserOrBuilder() {
            if (sendUserBuilder_ != null) {
                return sendUserBuilder_.getMessageOrBuilder();
            } else {
                return sendUser_ == null ?
                        User.getDefaultInstance() : sendUser_;
            }
        }

        /**
         * <pre>
         *发送用户
         * </pre>
         */
        private SingleFieldBuilderV3<
                User, User.Builder, UserOrBuilder>
        getSendUserFieldBuilder() {
            // The field builder is seeded with the current sender, or with the default User when
            // absent, and then owns the value from then on.
            if (sendUserBuilder_ == null) {
                sendUserBuilder_ = new SingleFieldBuilderV3<
                        User, User.Builder, UserOrBuilder>(
                        getSendUser(),
                        getParentForChildren(),
                        isClean());
                sendUser_ = null;
            }
            return sendUserBuilder_;
        }

        private int redPacketCondition_;

        public int getRedPacketCondition() {
            return redPacketCondition_;
        }

        public Builder setRedPacketCondition(int value) {

            redPacketCondition_ = value;
            onChanged();
            return this;
        }

        public Builder clearRedPacketCondition() {

            redPacketCondition_ = 0;
            onChanged();
            return this;
        }

        /**
         * Raw enum number, starting at 0, which is the unset value.
         */
        private int status_ = 0;

        /**
         * <pre>
         *红包状态
         * </pre>
         */
        public int getStatusValue() {
            return status_;
        }

        /**
         * <pre>
         *红包状态
         * </pre>
         */
        public Builder setStatusValue(int value) {
            // Accepts any int, including numbers with no RedPacketStatus constant. Such values are
            // written as they are and read back as UNRECOGNIZED by getStatus.
            status_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         *红包状态
         * </pre>
         */
        public RedPacketStatus getStatus() {
            RedPacketStatus result = RedPacketStatus.valueOf(status_);
            return result == null ? RedPacketStatus.UNRECOGNIZED : result;
        }

        /**
         * <pre>
         *红包状态
         * </pre>
         */
        public Builder setStatus(RedPacketStatus value) {
            // Null is rejected. Passing UNRECOGNIZED throws IllegalArgumentException from
            // getNumber, because that constant has no wire number.
            if (value == null) {
                throw new NullPointerException();
            }

            status_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * <pre>
         *红包状态
         * </pre>
         */
        public Builder clearStatus() {

            // Resets to 0, which is STATUS_UNKNOWN and is not serialized.
            status_ = 0;
            onChanged();
            return this;
        }

        private int goldNum_;

        /**
         * <pre>
         *红包金额
         * </pre>
         */
        public int getGoldNum() {
            return goldNum_;
        }

        /**
         * <pre>
         *红包金额
         * </pre>
         */
        public Builder setGoldNum(int value) {

            goldNum_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         *红包金额
         * </pre>
         */
        public Builder clearGoldNum() {

            goldNum_ = 0;
            onChanged();
            return this;
        }

        private int packetNum_;

        /**
         * <pre>
         *红包个数
         * </pre>
         */
        public int getPacketNum() {
            return packetNum_;
        }

        /**
         * <pre>
         *红包个数
         * </pre>
         */
        public Builder setPacketNum(int value) {

            packetNum_ = value;
            onChanged();
            return this;
        }

        /**
         * <pre>
         *红包个数
         * </pre>
         */
        public Builder clearPacketNum() {

            packetNum_ = 0;
            onChanged();
            return this;
        }

        /**
         * Field 13 in the builder. It follows the same copy-on-write and two-mode rules as
         * openRecords_, but uses bit 0x1000.
         */
        private List<GiftTuple> giftList_ =
                Collections.emptyList();

        /**
         * Copies a shared gift list into a private ArrayList before its first in-place change.
         */
        private void ensureGiftListIsMutable() {
            if (!((bitField0_ & 0x00001000) == 0x00001000)) {
                giftList_ = new ArrayList<GiftTuple>(giftList_);
                bitField0_ |= 0x00001000;
            }
        }

        /**
         * Null until a nested-builder accessor needs it. After that giftList_ is null and all
         * gift-list calls go through the field builder.
         */
        private RepeatedFieldBuilderV3<
                GiftTuple, GiftTuple.Builder, GiftTupleOrBuilder> giftListBuilder_;

        /**
         * <pre>
         *礼物列表
         * </pre>
         */
        public List<GiftTuple> getGiftListList() {
            if (giftListBuilder_ == null) {
                return Collections.unmodifiableList(giftList_);
            } else {
                return giftListBuilder_.getMessageList();
            }
        }

        /**
         * <pre>
         *礼物列表
         * </pre>
         */
        public int getGiftListCount() {
            if (giftListBuilder_ == null) {
                return giftList_.size();
            } else {
                return giftListBuilder_.getCount();
            }
        }

        /**
         * <pre>
         *礼物列表
         * </pre>
         */
        public GiftTuple getGiftList(int index) {
            if (giftListBuilder_ == null) {
                return giftList_.get(index);
            } else {
                return giftListBuilder_.getMessage(index);
            }
        }

        /**
         * <pre>
         *礼物列表
         * </pre>
         */
        public Builder setGiftList(
                int index, GiftTuple value) {
            // In plain mode a null value is rejected before any copy is made. An index outside the
            // list throws IndexOutOfBoundsException.
            if (giftListBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureGiftListIsMutable();
                giftList_.set(index, value);
                onChanged();
            } else {
                giftListBuilder_.setMessage(index, value);
            }
            return this;
        }

        /**
         * <pre>
         *礼物列表
         * </pre>
         */
        public Builder setGiftList(
                int index, GiftTuple.Builder builderForValue) {
            if (giftListBuilder_ == null) {
                ensureGiftListIsMutable();
                giftList_.set(index, builderForValue.build());
                onChanged();
            } else {
                giftListBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <pre>
         *礼物列表
         * </pre>
         */
        public Builder addGiftList(GiftTuple value) {
            if (giftListBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureGiftListIsMutable();
                giftList_.add(value);
                onChanged();
            } else {
                giftListBuilder_.addMessage(value);
            }
            return this;
        }

        /**
         * <pre>
         *礼物列表
         * </pre>
         */
        public Builder addGiftList(
                int index, GiftTuple value) {
            if (giftListBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureGiftListIsMutable();
                giftList_.add(index, value);
                onChanged();
            } else {
                giftListBuilder_.addMessage(index, value);
            }
            return this;
        }

        /**
         * <pre>
         *礼物列表
         * </pre>
         */
        public Builder addGiftList(
                GiftTuple.Builder builderForValue) {
            if (giftListBuilder_ == null) {
                ensureGiftListIsMutable();
                giftList_.add(builderForValue.build());
                onChanged();
            } else {
                giftListBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        /**
         * <pre>
         *礼物列表
         * </pre>
         */
        public Builder addGiftList(
                int index, GiftTuple.Builder builderForValue) {
            if (giftListBuilder_ == null) {
                ensureGiftListIsMutable();
                giftList_.add(index, builderForValue.build());
                onChanged();
            } else {
                giftListBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * <pre>
         *礼物列表
         * </pre>
         */
        public Builder addAllGiftList(
                Iterable<? extends GiftTuple> values) {
            if (giftListBuilder_ == null) {
                ensureGiftListIsMutable();
                // Appends in iteration order and rejects null elements with NullPointerException.
                AbstractMessageLite.Builder.addAll(
                        values, giftList_);
                onChanged();
            } else {
                giftListBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * <pre>
         *礼物列表
         * </pre>
         */
        public Builder clearGiftList() {
            // In plain mode this returns to the shared empty list and clears bit 0x1000. In
            // builder mode it empties the field builder but keeps it.
            if (giftListBuilder_ == null) {
                giftList_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00001000);
                onChanged();
            } else {
                giftListBuilder_.clear();
            }
            return this;
        }

        /**
         * <pre>
         *礼物列表
         * </pre>
         */
        public Builder removeGiftList(int index) {
            if (giftListBuilder_ == null) {
                ensureGiftListIsMutable();
                giftList_.remove(index);
                onChanged();
            } else {
                giftListBuilder_.remove(index);
            }
            return this;
        }

        /**
         * <pre>
         *礼物列表
         * </pre>
         */
        public GiftTuple.Builder getGiftListBuilder(
                int index) {
            // Permanently switches the gift list to builder mode and returns a live builder for
            // one element.
            return getGiftListFieldBuilder().getBuilder(index);
        }

        /**
         * <pre>
         *礼物列表
         * </pre>
         */
        public GiftTupleOrBuilder getGiftListOrBuilder(
                int index) {
            if (giftListBuilder_ == null) {
                return giftList_.get(index);
            } else {
                return giftListBuilder_.getMessageOrBuilder(index);
            }
        }

        /**
         * <pre>
         *礼物列表
         * </pre>
         */
        public List<? extends GiftTupleOrBuilder>
        getGiftListOrBuilderList() {
            if (giftListBuilder_ != null) {
                return giftListBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(giftList_);
            }
        }

        /**
         * <pre>
         *礼物列表
         * </pre>
         */
        public GiftTuple.Builder addGiftListBuilder() {
            // Appends a default GiftTuple and returns its builder for in-place editing.
            return getGiftListFieldBuilder().addBuilder(
                    GiftTuple.getDefaultInstance());
        }

        /**
         * <pre>
         *礼物列表
         * </pre>
         */
        public GiftTuple.Builder addGiftListBuilder(
                int index) {
            return getGiftListFieldBuilder().addBuilder(
                    index, GiftTuple.getDefaultInstance());
        }

        /**
         * <pre>
         *礼物列表
         * </pre>
         */
        public List<GiftTuple.Builder>
        getGiftListBuilderList() {
            return getGiftListFieldBuilder().getBuilderList();
        }

        /**
         * Hands the list and its ownership bit to the field builder, then sets giftList_ to null
         * so that later calls use the field builder.
         */
        private RepeatedFieldBuilderV3<
                GiftTuple, GiftTuple.Builder, GiftTupleOrBuilder>
        getGiftListFieldBuilder() {
            if (giftListBuilder_ == null) {
                giftListBuilder_ = new RepeatedFieldBuilderV3<
                        GiftTuple, GiftTuple.Builder, GiftTupleOrBuilder>(
                        giftList_,
                        ((bitField0_ & 0x00001000) == 0x00001000),
                        getParentForChildren(),
                        isClean());
                giftList_ = null;
            }
            return giftListBuilder_;
        }

        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // The proto3 variant of the superclass setter stores the given unknown fields for
            // output.
            return super.setUnknownFieldsProto3(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }

    /**
     * The single default instance is created in a static initializer. It is compared by identity
     * in toBuilder and mergeFrom to skip needless work.
     */
    private static final RedPacket DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new RedPacket();
    }

    public static RedPacket getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * One shared parser, whose parsePartialFrom runs the parsing constructor. It backs every
     * static parseFrom overload and parser().
     */
    private static final Parser<RedPacket>
            PARSER = new AbstractParser<RedPacket>() {
        @Override
        public RedPacket parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new RedPacket(input, extensionRegistry);
        }
    };

    public static Parser<RedPacket> parser() {
        return PARSER;
    }

    @Override
    public Parser<RedPacket> getParserForType() {
        return PARSER;
    }

    @Override
    public RedPacket getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Nested message pairing an optional LiveGift (field 1) with an int32 count (field 2).
     * RedPacket carries a repeated list of these as its field 13.
     */
    public static final class GiftTuple extends GeneratedMessageV3 implements GiftTupleOrBuilder {
        private static final GiftTuple DEFAULT_INSTANCE = new GiftTuple();
        private static final Parser<GiftTuple>
                PARSER = new AbstractParser<GiftTuple>() {
            @Override
            public GiftTuple parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new GiftTuple(input, extensionRegistry);
            }
        };

        /**
         * -1 means not computed; since there are no required fields, the first call caches 1.
         */
        private byte memoizedIsInitialized = -1;
        private int giftNum_;
        private LiveGift gift_;

        private GiftTuple(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        private GiftTuple() {
            giftNum_ = 0;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        /**
         * Reads the two fields until tag 0. A null extensionRegistry is rejected first, and
         * unknown tags are kept for output.
         */
        private GiftTuple(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                // Reads tagged fields until the end of input or an unparseable tag.
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0: {
                            done = true;
                            break;
                        }
                        // Tag 10 = (1 << 3) | 2. A repeated occurrence is merged into the LiveGift
                        // read earlier instead of replacing it.
                        case 10: {
                            LiveGift.Builder subBuilder = null;
                            if (gift_ != null) {
                                subBuilder = gift_.toBuilder();
                            }
                            gift_ = input.readMessage(LiveGift.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(gift_);
                                gift_ = subBuilder.buildPartial();
                            }
                            break;
                        }
                        // Tag 16 = (2 << 3) | 0. The last occurrence wins.
                        case 16: {
                            giftNum_ = input.readInt32();
                            break;
                        }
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
                // Attaches the partial message so a builder-side mergeFrom can keep what was read
                // before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure, so even a partial message has its unknown fields
                // set.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return LiveCommentMsgOuterClass.M;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return LiveCommentMsgOuterClass.N
                    .ensureFieldAccessorsInitialized(
                            GiftTuple.class, GiftTuple.Builder.class);
        }

        @Override
        public boolean hasGift() {
            // A null gift_ means the field is absent. getGift still returns the LiveGift default
            // instance in that case.
            return gift_ != null;
        }

        @Override
        public LiveGift getGift() {
            return gift_ == null ? LiveGift.getDefaultInstance() : gift_;
        }

        @Override
        public LiveGiftOrBuilder getGiftOrBuilder() {
            return getGift();
        }

        @Override
        public int getGiftNum() {
            return giftNum_;
        }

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
         * Writes the gift and then the count, skipping an absent gift and a zero count, followed
         * by any unknown fields.
         */
        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            if (gift_ != null) {
                output.writeMessage(1, getGift());
            }
            if (giftNum_ != 0) {
                output.writeInt32(2, giftNum_);
            }
            unknownFields.writeTo(output);
        }

        /**
         * Cached in memoizedSize once computed. For example, giftNum 5 with no gift gives 1 tag
         * byte plus 1 varint byte, for 2 bytes.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (gift_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(1, getGift());
            }
            if (giftNum_ != 0) {
                size += CodedOutputStream
                        .computeInt32Size(2, giftNum_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * The gift is compared by presence and then by value, so an absent gift differs from an
         * empty one. Unknown fields must match as well.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof GiftTuple)) {
                return super.equals(obj);
            }
            GiftTuple other = (GiftTuple) obj;

            boolean result = true;
            result = result && (hasGift() == other.hasGift());
            if (hasGift()) {
                result = result && getGift()
                        .equals(other.getGift());
            }
            result = result && (getGiftNum()
                    == other.getGiftNum());
            result = result && unknownFields.equals(other.unknownFields);
            return result;
        }

        /**
         * Follows the same 41/19/37/53/29 mixing as RedPacket.hashCode, with the gift contributing
         * only when present.
         */
        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasGift()) {
                hash = (37 * hash) + 1;
                hash = (53 * hash) + getGift().hashCode();
            }
            hash = (37 * hash) + 2;
            hash = (53 * hash) + getGiftNum();
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * All overloads go through this class's PARSER, and the stream overloads surface I/O
         * failures as IOException.
         */
        public static GiftTuple parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GiftTuple parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GiftTuple parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GiftTuple parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GiftTuple parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static GiftTuple parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static GiftTuple parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static GiftTuple parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a varint length prefix followed by one message, and returns null when the stream
         * is already at its end.
         */
        public static GiftTuple parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static GiftTuple parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static GiftTuple parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static GiftTuple parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public GiftTuple.Builder newBuilderForType() {
            return newBuilder();
        }

        public static GiftTuple.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static GiftTuple.Builder newBuilder(GiftTuple prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * The default instance yields an empty builder without a merge; any other message has its
         * set fields copied in.
         */
        @Override
        public GiftTuple.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new GiftTuple.Builder() : new GiftTuple.Builder().mergeFrom(this);
        }

        @Override
        protected GiftTuple.Builder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            GiftTuple.Builder builder = new GiftTuple.Builder(parent);
            return builder;
        }

        public static GiftTuple getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<GiftTuple> parser() {
            return PARSER;
        }

        @Override
        public Parser<GiftTuple> getParserForType() {
            return PARSER;
        }

        @Override
        public GiftTuple getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Mutable counterpart of GiftTuple. The gift is held either as a plain value or, once
         * getGiftBuilder is called, inside a SingleFieldBuilderV3; at most one of the two is
         * non-null.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<GiftTuple.Builder>
                implements GiftTupleOrBuilder {
            private SingleFieldBuilderV3<
                    LiveGift, LiveGift.Builder, LiveGiftOrBuilder> giftBuilder_;
            private int giftNum_;
            private LiveGift gift_ = null;

            public static final Descriptors.Descriptor
            getDescriptor() {
                return LiveCommentMsgOuterClass.M;
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return LiveCommentMsgOuterClass.N
                        .ensureFieldAccessorsInitialized(
                                GiftTuple.class, GiftTuple.Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }
            }

            /**
             * Discards the gift's field builder along with the value, so the next nested edit
             * starts from the LiveGift default.
             */
            @Override
            public GiftTuple.Builder clear() {
                super.clear();
                if (giftBuilder_ == null) {
                    gift_ = null;
                } else {
                    gift_ = null;
                    giftBuilder_ = null;
                }
                giftNum_ = 0;

                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return LiveCommentMsgOuterClass.M;
            }

            @Override
            public GiftTuple getDefaultInstanceForType() {
                return GiftTuple.getDefaultInstance();
            }

            @Override
            public GiftTuple build() {
                GiftTuple result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Copies both fields. A field-builder gift is built at this point, so later edits to
             * that builder do not reach the returned message.
             */
            @Override
            public GiftTuple buildPartial() {
                GiftTuple result = new GiftTuple(this);
                if (giftBuilder_ == null) {
                    result.gift_ = gift_;
                } else {
                    result.gift_ = giftBuilder_.build();
                }
                result.giftNum_ = giftNum_;
                onBuilt();
                return result;
            }

            @Override
            public GiftTuple.Builder clone() {
                return super.clone();
            }

            @Override
            public GiftTuple.Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            @Override
            public GiftTuple.Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public GiftTuple.Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public GiftTuple.Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public GiftTuple.Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public GiftTuple.Builder mergeFrom(Message other) {
                if (other instanceof GiftTuple) {
                    return mergeFrom((GiftTuple) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * The gift is merged recursively and a non-zero count overwrites ours. For example,
             * giftNum 3 here and 0 in other stays 3.
             */
            public GiftTuple.Builder mergeFrom(GiftTuple other) {
                if (other == GiftTuple.getDefaultInstance()) return this;
                if (other.hasGift()) {
                    mergeGift(other.getGift());
                }
                if (other.getGiftNum() != 0) {
                    setGiftNum(other.getGiftNum());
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
             * Merges whatever parsed before a failure, then rethrows, so the builder may hold
             * partial input after an exception.
             */
            @Override
            public GiftTuple.Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                GiftTuple parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (GiftTuple) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public boolean hasGift() {
                // True as soon as a field builder exists, even one that has not been edited.
                return giftBuilder_ != null || gift_ != null;
            }

            @Override
            public LiveGift getGift() {
                if (giftBuilder_ == null) {
                    return gift_ == null ? LiveGift.getDefaultInstance() : gift_;
                } else {
                    return giftBuilder_.getMessage();
                }
            }

            /**
             * In plain mode null is rejected; in builder mode the value replaces the field
             * builder's message.
             */
            public GiftTuple.Builder setGift(LiveGift value) {
                if (giftBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    gift_ = value;
                    onChanged();
                } else {
                    giftBuilder_.setMessage(value);
                }

                return this;
            }

            public GiftTuple.Builder setGift(
                    LiveGift.Builder builderForValue) {
                if (giftBuilder_ == null) {
                    gift_ = builderForValue.build();
                    onChanged();
                } else {
                    giftBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            /**
             * An absent gift takes value directly; a present one is merged field by field, so
             * fields that value leaves unset keep their old content.
             */
            public GiftTuple.Builder mergeGift(LiveGift value) {
                if (giftBuilder_ == null) {
                    if (gift_ != null) {
                        gift_ =
                                LiveGift.newBuilder(gift_).mergeFrom(value).buildPartial();
                    } else {
                        gift_ = value;
                    }
                    onChanged();
                } else {
                    giftBuilder_.mergeFrom(value);
                }

                return this;
            }

            /**
             * Also drops the field builder, so a later getGiftBuilder starts from the LiveGift
             * default.
             */
            public GiftTuple.Builder clearGift() {
                if (giftBuilder_ == null) {
                    gift_ = null;
                    onChanged();
                } else {
                    gift_ = null;
                    giftBuilder_ = null;
                }

                return this;
            }

            /**
             * Marks the builder changed before handing out a nested builder whose edits bypass the
             * setters here.
             */
            public LiveGift.Builder getGiftBuilder() {

                onChanged();
                return getGiftFieldBuilder().getBuilder();
            }

            @Override
            public LiveGiftOrBuilder getGiftOrBuilder() {
                if (giftBuilder_ != null) {
                    return giftBuilder_.getMessageOrBuilder();
                } else {
                    return gift_ == null ?
                            LiveGift.getDefaultInstance() : gift_;
                }
            }

            /**
             * Seeds the field builder with the current gift, or its default when absent, and then
             * sets gift_ to null so the field builder owns the value.
             */
            private SingleFieldBuilderV3<
                    LiveGift, LiveGift.Builder, LiveGiftOrBuilder>
            getGiftFieldBuilder() {
                if (giftBuilder_ == null) {
                    giftBuilder_ = new SingleFieldBuilderV3<
                            LiveGift, LiveGift.Builder, LiveGiftOrBuilder>(
                            getGift(),
                            getParentForChildren(),
                            isClean());
                    gift_ = null;
                }
                return giftBuilder_;
            }

            @Override
            public int getGiftNum() {
                return giftNum_;
            }

            /**
             * Any int is accepted; 0 equals unset and is not written.
             */
            public GiftTuple.Builder setGiftNum(int value) {

                giftNum_ = value;
                onChanged();
                return this;
            }

            public GiftTuple.Builder clearGiftNum() {

                giftNum_ = 0;
                onChanged();
                return this;
            }

            @Override
            public final GiftTuple.Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFieldsProto3(unknownFields);
            }

            @Override
            public final GiftTuple.Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }

    /**
     * Read-only view shared by GiftTuple and its Builder, so code can inspect either without
     * building.
     */
    public interface GiftTupleOrBuilder extends MessageOrBuilder {
        LiveGift getGift();

        int getGiftNum();

        LiveGiftOrBuilder getGiftOrBuilder();

        boolean hasGift();
    }

    /**
     * Nested message for one entry of RedPacket field 7: an optional User (field 1), an int64 gold
     * amount (field 2), an optional LiveGift (field 3) and an int64 timestamp value (field 4).
     */
    public static final class OpenRecord extends GeneratedMessageV3 implements OpenRecordOrBuilder {
        private static final OpenRecord DEFAULT_INSTANCE = new OpenRecord();
        private static final Parser<OpenRecord>
                PARSER = new AbstractParser<OpenRecord>() {
            @Override
            public OpenRecord parsePartialFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws InvalidProtocolBufferException {
                return new OpenRecord(input, extensionRegistry);
            }
        };

        private byte memoizedIsInitialized = -1;
        private long goldNum_;
        private long openTsp_;
        private LiveGift gift_;
        private User user_;

        private OpenRecord(GeneratedMessageV3.Builder<?> builder) {
            super(builder);
        }

        /**
         * Zeroes the numbers. user_ and gift_ stay null, which means absent.
         */
        private OpenRecord() {
            goldNum_ = 0L;
            openTsp_ = 0L;
        }

        @Override
        public final UnknownFieldSet getUnknownFields() {
            return unknownFields;
        }

        /**
         * Reads fields until tag 0, following the same rules as the other parsing constructors:
         * the last scalar wins, message fields merge, and unknown tags are kept.
         */
        private OpenRecord(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            this();
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            try {
                boolean done = false;
                // Reads tagged fields until the end of input or an unparseable tag.
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0: {
                            done = true;
                            break;
                        }
                        // Tag 10 = (1 << 3) | 2. A repeated occurrence is merged into the earlier
                        // User.
                        case 10: {
                            User.Builder subBuilder = null;
                            if (user_ != null) {
                                subBuilder = user_.toBuilder();
                            }
                            user_ = input.readMessage(User.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(user_);
                                user_ = subBuilder.buildPartial();
                            }
                            break;
                        }
                        // Tag 16 = (2 << 3) | 0, read as a 64-bit varint.
                        case 16: {
                            goldNum_ = input.readInt64();
                            break;
                        }
                        // Tag 26 = (3 << 3) | 2. A repeated occurrence is merged into the earlier
                        // LiveGift.
                        case 26: {
                            LiveGift.Builder subBuilder = null;
                            if (gift_ != null) {
                                subBuilder = gift_.toBuilder();
                            }
                            gift_ = input.readMessage(LiveGift.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(gift_);
                                gift_ = subBuilder.buildPartial();
                            }
                            break;
                        }
                        // Tag 32 = (4 << 3) | 0, read as a 64-bit varint.
                        case 32: {
                            openTsp_ = input.readInt64();
                            break;
                        }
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
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
            } finally {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
            }
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return LiveCommentMsgOuterClass.K;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return LiveCommentMsgOuterClass.L
                    .ensureFieldAccessorsInitialized(
                            OpenRecord.class, OpenRecord.Builder.class);
        }

        @Override
        public boolean hasUser() {
            // A null user_ means absent. getUser then returns the User default instance rather
            // than null.
            return user_ != null;
        }

        @Override
        public User getUser() {
            return user_ == null ? User.getDefaultInstance() : user_;
        }

        @Override
        public UserOrBuilder getUserOrBuilder() {
            return getUser();
        }

        @Override
        public long getGoldNum() {
            return goldNum_;
        }

        @Override
        public boolean hasGift() {
            return gift_ != null;
        }

        @Override
        public LiveGift getGift() {
            return gift_ == null ? LiveGift.getDefaultInstance() : gift_;
        }

        @Override
        public LiveGiftOrBuilder getGiftOrBuilder() {
            return getGift();
        }

        @Override
        public long getOpenTsp() {
            return openTsp_;
        }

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
         * Writes the fields in number order from 1 to 4, skipping absent messages and zero
         * numbers, followed by unknown fields.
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
            if (gift_ != null) {
                output.writeMessage(3, getGift());
            }
            if (openTsp_ != 0L) {
                output.writeInt64(4, openTsp_);
            }
            unknownFields.writeTo(output);
        }

        /**
         * Cached in memoizedSize. For example, goldNum 100 and openTsp 1000 give 1 + 1 bytes plus
         * 1 + 2 bytes, for 5 bytes, because 100 fits one varint byte and 1000 needs two.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (user_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(1, getUser());
            }
            if (goldNum_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(2, goldNum_);
            }
            if (gift_ != null) {
                size += CodedOutputStream
                        .computeMessageSize(3, getGift());
            }
            if (openTsp_ != 0L) {
                size += CodedOutputStream
                        .computeInt64Size(4, openTsp_);
            }
            size += unknownFields.getSerializedSize();
            memoizedSize = size;
            return size;
        }

        /**
         * The user and the gift are each compared by presence first, so an absent value differs
         * from an explicitly empty one.
         */
        @Override
        public boolean equals(final Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof OpenRecord)) {
                return super.equals(obj);
            }
            OpenRecord other = (OpenRecord) obj;

            boolean result = true;
            result = result && (hasUser() == other.hasUser());
            if (hasUser()) {
                result = result && getUser()
                        .equals(other.getUser());
            }
            result = result && (getGoldNum()
                    == other.getGoldNum());
            result = result && (hasGift() == other.hasGift());
            if (hasGift()) {
                result = result && getGift()
                        .equals(other.getGift());
            }
            result = result && (getOpenTsp()
                    == other.getOpenTsp());
            result = result && unknownFields.equals(other.unknownFields);
            return result;
        }

        /**
         * Uses the same mixing as the other hashCode methods; the user and the gift contribute
         * only when present.
         */
        @Override
        public int hashCode() {
            if (memoizedHashCode != 0) {
                return memoizedHashCode;
            }
            int hash = 41;
            hash = (19 * hash) + getDescriptor().hashCode();
            if (hasUser()) {
                hash = (37 * hash) + 1;
                hash = (53 * hash) + getUser().hashCode();
            }
            hash = (37 * hash) + 2;
            hash = (53 * hash) + Internal.hashLong(
                    getGoldNum());
            if (hasGift()) {
                hash = (37 * hash) + 3;
                hash = (53 * hash) + getGift().hashCode();
            }
            hash = (37 * hash) + 4;
            hash = (53 * hash) + Internal.hashLong(
                    getOpenTsp());
            hash = (29 * hash) + unknownFields.hashCode();
            memoizedHashCode = hash;
            return hash;
        }

        /**
         * All overloads delegate to this class's PARSER, and the stream overloads rethrow I/O
         * failures as IOException.
         */
        public static OpenRecord parseFrom(
                ByteBuffer data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static OpenRecord parseFrom(
                ByteBuffer data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static OpenRecord parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static OpenRecord parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static OpenRecord parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data);
        }

        public static OpenRecord parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return PARSER.parseFrom(data, extensionRegistry);
        }

        public static OpenRecord parseFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static OpenRecord parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        /**
         * Reads a length-prefixed record and returns null when the stream is already at its end.
         */
        public static OpenRecord parseDelimitedFrom(InputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input);
        }

        public static OpenRecord parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
        }

        public static OpenRecord parseFrom(
                CodedInputStream input)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input);
        }

        public static OpenRecord parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return GeneratedMessageV3
                    .parseWithIOException(PARSER, input, extensionRegistry);
        }

        @Override
        public OpenRecord.Builder newBuilderForType() {
            return newBuilder();
        }

        public static OpenRecord.Builder newBuilder() {
            return DEFAULT_INSTANCE.toBuilder();
        }

        public static OpenRecord.Builder newBuilder(OpenRecord prototype) {
            return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
        }

        /**
         * The default instance gives an empty builder; any other record has its set fields merged
         * into a new builder.
         */
        @Override
        public OpenRecord.Builder toBuilder() {
            return this == DEFAULT_INSTANCE ? new OpenRecord.Builder() : new OpenRecord.Builder().mergeFrom(this);
        }

        @Override
        protected OpenRecord.Builder newBuilderForType(
                GeneratedMessageV3.BuilderParent parent) {
            OpenRecord.Builder builder = new OpenRecord.Builder(parent);
            return builder;
        }

        public static OpenRecord getDefaultInstance() {
            return DEFAULT_INSTANCE;
        }

        public static Parser<OpenRecord> parser() {
            return PARSER;
        }

        @Override
        public Parser<OpenRecord> getParserForType() {
            return PARSER;
        }

        @Override
        public OpenRecord getDefaultInstanceForType() {
            return DEFAULT_INSTANCE;
        }

        /**
         * Mutable counterpart of OpenRecord. The user and the gift each use a plain value or a
         * SingleFieldBuilderV3, never both at once.
         */
        public static final class Builder extends GeneratedMessageV3.Builder<OpenRecord.Builder>
                implements OpenRecordOrBuilder {
            private SingleFieldBuilderV3<
                    LiveGift, LiveGift.Builder, LiveGiftOrBuilder> giftBuilder_;
            private long goldNum_;
            private long openTsp_;
            private SingleFieldBuilderV3<
                    User, User.Builder, UserOrBuilder> userBuilder_;
            private User user_ = null;
            private LiveGift gift_ = null;

            public static final Descriptors.Descriptor
            getDescriptor() {
                return LiveCommentMsgOuterClass.K;
            }

            @Override
            public GeneratedMessageV3.FieldAccessorTable
            internalGetFieldAccessorTable() {
                return LiveCommentMsgOuterClass.L
                        .ensureFieldAccessorsInitialized(
                                OpenRecord.class, OpenRecord.Builder.class);
            }

            private Builder() {
                maybeForceBuilderInitialization();
            }

            private Builder(
                    GeneratedMessageV3.BuilderParent parent) {
                super(parent);
                maybeForceBuilderInitialization();
            }

            private void maybeForceBuilderInitialization() {
                if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                }
            }

            /**
             * Drops both field builders together with the values, and zeroes the two numbers.
             */
            @Override
            public OpenRecord.Builder clear() {
                super.clear();
                if (userBuilder_ == null) {
                    user_ = null;
                } else {
                    user_ = null;
                    userBuilder_ = null;
                }
                goldNum_ = 0L;

                if (giftBuilder_ == null) {
                    gift_ = null;
                } else {
                    gift_ = null;
                    giftBuilder_ = null;
                }
                openTsp_ = 0L;

                return this;
            }

            @Override
            public Descriptors.Descriptor
            getDescriptorForType() {
                return LiveCommentMsgOuterClass.K;
            }

            @Override
            public OpenRecord getDefaultInstanceForType() {
                return OpenRecord.getDefaultInstance();
            }

            @Override
            public OpenRecord build() {
                OpenRecord result = buildPartial();
                if (!result.isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return result;
            }

            /**
             * Builds any active field builders now, so the result does not follow later edits to
             * this builder.
             */
            @Override
            public OpenRecord buildPartial() {
                OpenRecord result = new OpenRecord(this);
                if (userBuilder_ == null) {
                    result.user_ = user_;
                } else {
                    result.user_ = userBuilder_.build();
                }
                result.goldNum_ = goldNum_;
                if (giftBuilder_ == null) {
                    result.gift_ = gift_;
                } else {
                    result.gift_ = giftBuilder_.build();
                }
                result.openTsp_ = openTsp_;
                onBuilt();
                return result;
            }

            @Override
            public OpenRecord.Builder clone() {
                return super.clone();
            }

            @Override
            public OpenRecord.Builder setField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.setField(field, value);
            }

            @Override
            public OpenRecord.Builder clearField(
                    Descriptors.FieldDescriptor field) {
                return super.clearField(field);
            }

            @Override
            public OpenRecord.Builder clearOneof(
                    Descriptors.OneofDescriptor oneof) {
                return super.clearOneof(oneof);
            }

            @Override
            public OpenRecord.Builder setRepeatedField(
                    Descriptors.FieldDescriptor field,
                    int index, Object value) {
                return super.setRepeatedField(field, index, value);
            }

            @Override
            public OpenRecord.Builder addRepeatedField(
                    Descriptors.FieldDescriptor field,
                    Object value) {
                return super.addRepeatedField(field, value);
            }

            @Override
            public OpenRecord.Builder mergeFrom(Message other) {
                if (other instanceof OpenRecord) {
                    return mergeFrom((OpenRecord) other);
                } else {
                    super.mergeFrom(other);
                    return this;
                }
            }

            /**
             * Merges the user and the gift recursively, while non-zero numbers overwrite. For
             * example, goldNum 50 here and 0 in other stays 50.
             */
            public OpenRecord.Builder mergeFrom(OpenRecord other) {
                if (other == OpenRecord.getDefaultInstance()) return this;
                if (other.hasUser()) {
                    mergeUser(other.getUser());
                }
                if (other.getGoldNum() != 0L) {
                    setGoldNum(other.getGoldNum());
                }
                if (other.hasGift()) {
                    mergeGift(other.getGift());
                }
                if (other.getOpenTsp() != 0L) {
                    setOpenTsp(other.getOpenTsp());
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
             * Merges the fields read before a parse failure, then rethrows, so the builder may be
             * partly updated after an exception.
             */
            @Override
            public OpenRecord.Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                OpenRecord parsedMessage = null;
                try {
                    parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (OpenRecord) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                } finally {
                    if (parsedMessage != null) {
                        mergeFrom(parsedMessage);
                    }
                }
                return this;
            }

            @Override
            public boolean hasUser() {
                // True once a field builder exists, even if it was never edited.
                return userBuilder_ != null || user_ != null;
            }

            @Override
            public User getUser() {
                if (userBuilder_ == null) {
                    return user_ == null ? User.getDefaultInstance() : user_;
                } else {
                    return userBuilder_.getMessage();
                }
            }

            /**
             * In plain mode null is rejected; in builder mode the value replaces the field
             * builder's message.
             */
            public OpenRecord.Builder setUser(User value) {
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

            public OpenRecord.Builder setUser(
                    User.Builder builderForValue) {
                if (userBuilder_ == null) {
                    user_ = builderForValue.build();
                    onChanged();
                } else {
                    userBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            /**
             * An absent user takes value as it is; a present one is merged field by field through
             * a User builder.
             */
            public OpenRecord.Builder mergeUser(User value) {
                if (userBuilder_ == null) {
                    if (user_ != null) {
                        user_ =
                                User.newBuilder(user_).mergeFrom(value).buildPartial();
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
             * Discards the field builder as well, so the next getUserBuilder starts from the User
             * default.
             */
            public OpenRecord.Builder clearUser() {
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
             * Marks the builder changed before returning a nested builder that callers edit
             * directly.
             */
            public User.Builder getUserBuilder() {

                onChanged();
                return getUserFieldBuilder().getBuilder();
            }

            @Override
            public UserOrBuilder getUserOrBuilder() {
                if (userBuilder_ != null) {
                    return userBuilder_.getMessageOrBuilder();
                } else {
                    return user_ == null ?
                            User.getDefaultInstance() : user_;
                }
            }

            /**
             * Seeds the field builder with the current user, or its default, and then sets user_
             * to null so that only the field builder holds the value.
             */
            private SingleFieldBuilderV3<
                    User, User.Builder, UserOrBuilder>
            getUserFieldBuilder() {
                if (userBuilder_ == null) {
                    userBuilder_ = new SingleFieldBuilderV3<
                            User, User.Builder, UserOrBuilder>(
                            getUser(),
                            getParentForChildren(),
                            isClean());
                    user_ = null;
                }
                return userBuilder_;
            }

            @Override
            public long getGoldNum() {
                return goldNum_;
            }

            /**
             * Any long is accepted; 0 equals unset and is not written.
             */
            public OpenRecord.Builder setGoldNum(long value) {

                goldNum_ = value;
                onChanged();
                return this;
            }

            public OpenRecord.Builder clearGoldNum() {

                goldNum_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public boolean hasGift() {
                return giftBuilder_ != null || gift_ != null;
            }

            @Override
            public LiveGift getGift() {
                if (giftBuilder_ == null) {
                    return gift_ == null ? LiveGift.getDefaultInstance() : gift_;
                } else {
                    return giftBuilder_.getMessage();
                }
            }

            public OpenRecord.Builder setGift(LiveGift value) {
                if (giftBuilder_ == null) {
                    if (value == null) {
                        throw new NullPointerException();
                    }
                    gift_ = value;
                    onChanged();
                } else {
                    giftBuilder_.setMessage(value);
                }

                return this;
            }

            public OpenRecord.Builder setGift(
                    LiveGift.Builder builderForValue) {
                if (giftBuilder_ == null) {
                    gift_ = builderForValue.build();
                    onChanged();
                } else {
                    giftBuilder_.setMessage(builderForValue.build());
                }

                return this;
            }

            /**
             * An absent gift takes value directly; a present one is merged so that fields value
             * leaves unset survive.
             */
            public OpenRecord.Builder mergeGift(LiveGift value) {
                if (giftBuilder_ == null) {
                    if (gift_ != null) {
                        gift_ =
                                LiveGift.newBuilder(gift_).mergeFrom(value).buildPartial();
                    } else {
                        gift_ = value;
                    }
                    onChanged();
                } else {
                    giftBuilder_.mergeFrom(value);
                }

                return this;
            }

            public OpenRecord.Builder clearGift() {
                if (giftBuilder_ == null) {
                    gift_ = null;
                    onChanged();
                } else {
                    gift_ = null;
                    giftBuilder_ = null;
                }

                return this;
            }

            /**
             * Marks the builder changed before handing out the nested gift builder.
             */
            public LiveGift.Builder getGiftBuilder() {

                onChanged();
                return getGiftFieldBuilder().getBuilder();
            }

            @Override
            public LiveGiftOrBuilder getGiftOrBuilder() {
                if (giftBuilder_ != null) {
                    return giftBuilder_.getMessageOrBuilder();
                } else {
                    return gift_ == null ?
                            LiveGift.getDefaultInstance() : gift_;
                }
            }

            /**
             * Creates the gift field builder on first use from the current gift and sets gift_ to
             * null.
             */
            private SingleFieldBuilderV3<
                    LiveGift, LiveGift.Builder, LiveGiftOrBuilder>
            getGiftFieldBuilder() {
                if (giftBuilder_ == null) {
                    giftBuilder_ = new SingleFieldBuilderV3<
                            LiveGift, LiveGift.Builder, LiveGiftOrBuilder>(
                            getGift(),
                            getParentForChildren(),
                            isClean());
                    gift_ = null;
                }
                return giftBuilder_;
            }

            @Override
            public long getOpenTsp() {
                return openTsp_;
            }

            /**
             * Any long is accepted; 0 equals unset and is skipped by writeTo.
             */
            public OpenRecord.Builder setOpenTsp(long value) {

                openTsp_ = value;
                onChanged();
                return this;
            }

            public OpenRecord.Builder clearOpenTsp() {

                openTsp_ = 0L;
                onChanged();
                return this;
            }

            @Override
            public final OpenRecord.Builder setUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.setUnknownFieldsProto3(unknownFields);
            }

            @Override
            public final OpenRecord.Builder mergeUnknownFields(
                    final UnknownFieldSet unknownFields) {
                return super.mergeUnknownFields(unknownFields);
            }
        }
    }

    /**
     * Read-only view shared by OpenRecord and its Builder.
     */
    public interface OpenRecordOrBuilder extends MessageOrBuilder {
        LiveGift getGift();

        LiveGiftOrBuilder getGiftOrBuilder();

        long getGoldNum();

        long getOpenTsp();

        User getUser();

        UserOrBuilder getUserOrBuilder();

        boolean hasGift();

        boolean hasUser();
    }

    /**
     * Status values for RedPacket field 10, with wire numbers 0 to 3. UNRECOGNIZED (-1) is not a
     * wire value: it stands for any received number that has no constant here.
     */
    public enum RedPacketStatus implements ProtocolMessageEnum {
        STATUS_UNKNOWN(0),
        STATUS_ACTIVE(1),
        STATUS_RUNOUT(2),
        STATUS_REFUNDED(3),
        UNRECOGNIZED(-1),
        ;

        /**
         * Number-to-constant lookup used by the library's enum handling. It returns null for
         * unknown numbers, exactly as forNumber does.
         */
        private static final Internal.EnumLiteMap<RedPacketStatus>
                internalValueMap = new Internal.EnumLiteMap<RedPacketStatus>() {
            @Override
            public RedPacketStatus findValueByNumber(int number) {
                return RedPacketStatus.forNumber(number);
            }
        };

        /**
         * Cached once so that valueOf(EnumValueDescriptor) can index it without cloning the array
         * on every call. This requires the declaration order to match the descriptor's value
         * order.
         */
        private static final RedPacketStatus[] VALUES = values();

        private final int value;

        /**
         * UNRECOGNIZED has no wire number, so asking for it throws IllegalArgumentException. This
         * is also why setStatus(UNRECOGNIZED) fails.
         */
        @Override
        public final int getNumber() {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        @Deprecated
        public static RedPacketStatus valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Maps 0 through 3 to their constants and returns null for anything else. For example, 2
         * gives STATUS_RUNOUT, while 4 and -1 both give null; callers such as getStatus turn that
         * null into UNRECOGNIZED.
         */
        public static RedPacketStatus forNumber(int value) {
            switch (value) {
                case 0:
                    return STATUS_UNKNOWN;
                case 1:
                    return STATUS_ACTIVE;
                case 2:
                    return STATUS_RUNOUT;
                case 3:
                    return STATUS_REFUNDED;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<RedPacketStatus>
        internalGetValueMap() {
            return internalValueMap;
        }

        @Override
        public final Descriptors.EnumValueDescriptor
        getValueDescriptor() {
            // Looks up the descriptor value by declaration position, which relies on the constants
            // being declared in the descriptor's order.
            return getDescriptor().getValues().get(ordinal());
        }

        @Override
        public final Descriptors.EnumDescriptor
        getDescriptorForType() {
            return getDescriptor();
        }

        public static final Descriptors.EnumDescriptor
        getDescriptor() {
            // The enum descriptor is taken as the first enum type nested in RedPacket's message
            // descriptor.
            return RedPacket.getDescriptor().getEnumTypes().get(0);
        }

        public static RedPacketStatus valueOf(
                Descriptors.EnumValueDescriptor desc) {
            // A descriptor belonging to another enum type is rejected with
            // IllegalArgumentException.
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            // An index of -1 means a value outside the known list, which maps to UNRECOGNIZED; any
            // other index selects from VALUES in declaration order.
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            return VALUES[desc.getIndex()];
        }

        RedPacketStatus(int value) {
            this.value = value;
        }
    }
}
