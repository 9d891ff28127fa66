/*
 * Holds one rank-change message: an optional User, a rank type kept as its raw enum number, an
 * integer rank, and four string lists, which the wire format carries as fields 1 to 7. Bytes come
 * in through PARSER, which runs the private stream constructor; that constructor reads tags until
 * end of input and then freezes the lists it filled. Builder gathers values through setters,
 * merges or reflection, and buildPartial hands them to a new message. The builder shares list
 * objects copy-on-write: bits 0x08 to 0x40 in bitField0_ mark which of the four lists the builder
 * owns as a private, mutable copy. Once built, a message is only read, which lets it cache its
 * serialized size and hash code.
 */
package com.telrevan.live.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.lenovo.anyshare.AnchorLiveStatusProto;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Message type that is read after construction or parsing; every change goes through Builder and
 * produces a new instance.
 */
public final class RankChangeNotice extends
        GeneratedMessageV3 implements
        RankChangeNoticeOrBuilder {
    private int bitField0_;

    // Use RankChangeNotice.newBuilder() to construct.
    private RankChangeNotice(GeneratedMessageV3.Builder<?> builder) {
        // Starts with proto3 defaults; buildPartial assigns every field value right after this
        // constructor returns.
        super(builder);
    }

    /**
     * Builds the default instance: an empty user, rank type 0, rank 0, and the four lists set to
     * the shared empty LazyStringArrayList.EMPTY.
     */
    private RankChangeNotice() {
        rankType_ = 0;
        rank_ = 0;
        // EMPTY is one shared immutable list, so any code that adds to a list must first swap in a
        // fresh list of its own.
        totalTop_ = com.google.protobuf.LazyStringArrayList.EMPTY;
        monthTop_ = com.google.protobuf.LazyStringArrayList.EMPTY;
        weekTop_ = com.google.protobuf.LazyStringArrayList.EMPTY;
        dayTop_ = com.google.protobuf.LazyStringArrayList.EMPTY;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Parses one message from the stream, tag by tag, and keeps any field it does not recognise in
     * unknownFields, so writeTo can send it back out unchanged.
     */
    private RankChangeNotice(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        // A null registry is refused at the start, before any byte is read.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Marks which of the four lists this parse has replaced with a fresh mutable list; it uses
        // the same bits as the builder: 0x08 total, 0x10 month, 0x20 week, 0x40 day.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // A tag is (field number << 3) | wire type. For example field 4 with wire type 2
                // (length-delimited) gives 4*8+2 = 34, and field 2 as a varint gives 16.
                int tag = input.readTag();
                switch (tag) {
                    // readTag returns 0 at end of input, which ends the loop normally.
                    case 0:
                        done = true;
                        break;
                    default: {
                        // An unmatched tag goes to the unknown-field set. A false result, as for
                        // an end-group tag, stops the parse early with whatever has been read so
                        // far.
                        if (!parseUnknownFieldProto3(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Tag 10 is field 1, the User message. If field 1 appears more than once, each
                    // later copy is merged into the earlier one rather than replacing it.
                    case 10: {
                        User.Builder subBuilder = null;
                        // subBuilder stays null on the first occurrence, so the first User is
                        // taken as read without a merge.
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
                    // Tag 16 is field 2, a varint. The number is stored unchecked, so a value with
                    // no RankType constant still survives and is written back out as read.
                    case 16: {
                        int rawValue = input.readEnum();

                        rankType_ = rawValue;
                        break;
                    }
                    // Tag 24 is field 3, the rank as a signed varint int32; when it repeats, the
                    // last value wins.
                    case 24: {

                        rank_ = input.readInt32();
                        break;
                    }
                    // Tag 34 is field 4. Each occurrence appends one string, and bytes that are
                    // not valid UTF-8 make the parse fail.
                    case 34: {
                        String s = input.readStringRequireUtf8();
                        // On the first string for this list, the shared EMPTY list is swapped for
                        // a new one before the add; without this the add would hit the immutable
                        // shared list.
                        if (!((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
                            totalTop_ = new com.google.protobuf.LazyStringArrayList();
                            mutable_bitField0_ |= 0x00000008;
                        }
                        totalTop_.add(s);
                        break;
                    }
                    // Tag 42 is field 5; it uses the same one-time swap as field 4, keyed on bit
                    // 0x10.
                    case 42: {
                        String s = input.readStringRequireUtf8();
                        if (!((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                            monthTop_ = new com.google.protobuf.LazyStringArrayList();
                            mutable_bitField0_ |= 0x00000010;
                        }
                        monthTop_.add(s);
                        break;
                    }
                    // Tag 50 is field 6, keyed on bit 0x20.
                    case 50: {
                        String s = input.readStringRequireUtf8();
                        if (!((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
                            weekTop_ = new com.google.protobuf.LazyStringArrayList();
                            mutable_bitField0_ |= 0x00000020;
                        }
                        weekTop_.add(s);
                        break;
                    }
                    // Tag 58 is field 7, keyed on bit 0x40.
                    case 58: {
                        String s = input.readStringRequireUtf8();
                        if (!((mutable_bitField0_ & 0x00000040) == 0x00000040)) {
                            dayTop_ = new com.google.protobuf.LazyStringArrayList();
                            mutable_bitField0_ |= 0x00000040;
                        }
                        dayTop_.add(s);
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly read message to the exception, so a caller such as
            // Builder.mergeFrom can still merge the fields that were read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Any other I/O failure is wrapped so that callers see only
            // InvalidProtocolBufferException, again carrying the partial message.
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure alike. Only lists this parse created are wrapped
            // read-only; lists still pointing at EMPTY need no wrapping.
            if (((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
                totalTop_ = totalTop_.getUnmodifiableView();
            }
            if (((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
                monthTop_ = monthTop_.getUnmodifiableView();
            }
            if (((mutable_bitField0_ & 0x00000020) == 0x00000020)) {
                weekTop_ = weekTop_.getUnmodifiableView();
            }
            if (((mutable_bitField0_ & 0x00000040) == 0x00000040)) {
                dayTop_ = dayTop_.getUnmodifiableView();
            }
            // Unknown fields are fixed here as well, even on error, so the unfinished message
            // attached to the exception is complete enough to merge.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    /**
     * The schema descriptor comes from the shared table in AnchorLiveStatusProto; Builder exposes
     * the same one.
     */
    public static final Descriptors.Descriptor
    getDescriptor() {
        return AnchorLiveStatusProto.rankChangeNoticeDescriptor;
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Binds the reflective field accessors to this class and Builder on first use; generic
        // setField and getField calls depend on it.
        return AnchorLiveStatusProto.rankChangeNoticeFieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        RankChangeNotice.class, Builder.class);
    }

    /**
     * Null means field 1 is absent. Unlike the scalar fields, the message keeps presence for this
     * field.
     */
    private User user_;

    @Override
    public boolean hasUser() {
        return user_ != null;
    }

    @Override
    public User getUser() {
        // An absent user reads as User's default instance, never null; use hasUser to tell absent
        // from empty.
        return user_ == null ? User.getDefaultInstance() : user_;
    }

    @Override
    public UserOrBuilder getUserOrBuilder() {
        return getUser();
    }

    /**
     * Raw enum number, kept as an int so unrecognised values survive a parse-then-write round
     * trip.
     */
    private int rankType_;

    @Override
    public int getRankTypeValue() {
        return rankType_;
    }

    @Override
    public RankType getRankType() {
        @SuppressWarnings("deprecation")
        RankType result = RankType.valueOf(rankType_);
        // When valueOf yields null, UNRECOGNIZED is returned; the exact number is still available
        // from getRankTypeValue.
        return result == null ? RankType.UNRECOGNIZED : result;
    }

    private int rank_;

    @Override
    public int getRank() {
        return rank_;
    }

    /**
     * After construction this holds either EMPTY or a read-only view, so the list returned by the
     * getter below cannot be modified.
     */
    private com.google.protobuf.LazyStringList totalTop_;

    @Override
    public com.google.protobuf.ProtocolStringList
    getTotalTopList() {
        return totalTop_;
    }

    @Override
    public int getTotalTopCount() {
        return totalTop_.size();
    }

    @Override
    public String getTotalTop(int index) {
        return totalTop_.get(index);
    }

    @Override
    public com.google.protobuf.ByteString
    getTotalTopBytes(int index) {
        // Returns the element as UTF-8 bytes; a LazyStringList can hold an element as a String or
        // as bytes and converts on demand.
        return totalTop_.getByteString(index);
    }

    /**
     * Field 5; it follows the same rules as totalTop_.
     */
    private com.google.protobuf.LazyStringList monthTop_;

    @Override
    public com.google.protobuf.ProtocolStringList
    getMonthTopList() {
        return monthTop_;
    }

    @Override
    public int getMonthTopCount() {
        return monthTop_.size();
    }

    @Override
    public String getMonthTop(int index) {
        return monthTop_.get(index);
    }

    @Override
    public com.google.protobuf.ByteString
    getMonthTopBytes(int index) {
        return monthTop_.getByteString(index);
    }

    /**
     * Field 6; it follows the same rules as totalTop_.
     */
    private com.google.protobuf.LazyStringList weekTop_;

    @Override
    public com.google.protobuf.ProtocolStringList
    getWeekTopList() {
        return weekTop_;
    }

    @Override
    public int getWeekTopCount() {
        return weekTop_.size();
    }

    @Override
    public String getWeekTop(int index) {
        return weekTop_.get(index);
    }

    @Override
    public com.google.protobuf.ByteString
    getWeekTopBytes(int index) {
        return weekTop_.getByteString(index);
    }

    /**
     * Field 7; it follows the same rules as totalTop_.
     */
    private com.google.protobuf.LazyStringList dayTop_;

    @Override
    public com.google.protobuf.ProtocolStringList
    getDayTopList() {
        return dayTop_;
    }

    @Override
    public int getDayTopCount() {
        return dayTop_.size();
    }

    @Override
    public String getDayTop(int index) {
        return dayTop_.get(index);
    }

    @Override
    public com.google.protobuf.ByteString
    getDayTopBytes(int index) {
        return dayTop_.getByteString(index);
    }

    /**
     * Cache for isInitialized: -1 means not yet checked, 1 means true, 0 means false.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        // The message has no required fields, so the first check stores 1 and later calls return
        // from the cache.
        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes the fields in field-number order, then the unknown fields. The order of the checks
     * must match getSerializedSize so that the precomputed length is right.
     */
    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws IOException {
        // Scalar fields are left out when they hold their default. The user field is left out only
        // when it is null, so an empty User that was set explicitly is still written.
        if (user_ != null) {
            output.writeMessage(1, getUser());
        }
        // The rank type is left out when it equals the RANK_TYPE_UNKNOWN number.
        if (rankType_ != RankType.RANK_TYPE_UNKNOWN.getNumber()) {
            output.writeEnum(2, rankType_);
        }
        if (rank_ != 0) {
            output.writeInt32(3, rank_);
        }
        // getRaw hands over the stored form, String or bytes, so writeString can avoid decoding
        // bytes that are already encoded.
        for (int i = 0; i < totalTop_.size(); i++) {
            com.google.protobuf.GeneratedMessageV3.writeString(output, 4, totalTop_.getRaw(i));
        }
        for (int i = 0; i < monthTop_.size(); i++) {
            com.google.protobuf.GeneratedMessageV3.writeString(output, 5, monthTop_.getRaw(i));
        }
        for (int i = 0; i < weekTop_.size(); i++) {
            com.google.protobuf.GeneratedMessageV3.writeString(output, 6, weekTop_.getRaw(i));
        }
        for (int i = 0; i < dayTop_.size(); i++) {
            com.google.protobuf.GeneratedMessageV3.writeString(output, 7, dayTop_.getRaw(i));
        }
        // Unknown fields kept from parsing go last, which preserves data this schema does not
        // define.
        unknownFields.writeTo(output);
    }

    /**
     * Computes the encoded byte length and caches it in memoizedSize, where -1 means not yet
     * computed. Caching is sound because a built message is not changed afterwards.
     */
    @Override
    public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        // Each check mirrors one in writeTo, so the size always matches the bytes that are
        // written.
        if (user_ != null) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(1, getUser());
        }
        if (rankType_ != RankType.RANK_TYPE_UNKNOWN.getNumber()) {
            size += com.google.protobuf.CodedOutputStream
                    .computeEnumSize(2, rankType_);
        }
        if (rank_ != 0) {
            size += com.google.protobuf.CodedOutputStream
                    .computeInt32Size(3, rank_);
        }
        {
            // computeStringSizeNoTag counts a varint length prefix plus the UTF-8 bytes. For
            // ["a","bb","ccc"]: (1+1)+(1+2)+(1+3) = 9.
            int dataSize = 0;
            for (int i = 0; i < totalTop_.size(); i++) {
                dataSize += computeStringSizeNoTag(totalTop_.getRaw(i));
            }
            size += dataSize;
            // Tags 34, 42, 50 and 58 are each below 128 and so fit in one varint byte: one tag
            // byte per element. The example list above totals 9+3 = 12 bytes.
            size += 1 * getTotalTopList().size();
        }
        {
            int dataSize = 0;
            for (int i = 0; i < monthTop_.size(); i++) {
                dataSize += computeStringSizeNoTag(monthTop_.getRaw(i));
            }
            size += dataSize;
            size += 1 * getMonthTopList().size();
        }
        {
            int dataSize = 0;
            for (int i = 0; i < weekTop_.size(); i++) {
                dataSize += computeStringSizeNoTag(weekTop_.getRaw(i));
            }
            size += dataSize;
            size += 1 * getWeekTopList().size();
        }
        {
            int dataSize = 0;
            for (int i = 0; i < dayTop_.size(); i++) {
                dataSize += computeStringSizeNoTag(dayTop_.getRaw(i));
            }
            size += dataSize;
            size += 1 * getDayTopList().size();
        }
        // Unknown fields add their own encoded size, matching the last step of writeTo.
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    /**
     * Two notices are equal when they have the same user presence and user, raw rank type, rank,
     * all four lists in order, and the same unknown fields.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        // A non-RankChangeNotice argument is handed to the superclass comparison.
        if (!(obj instanceof RankChangeNotice)) {
            return super.equals(obj);
        }
        RankChangeNotice other = (RankChangeNotice) obj;

        boolean result = true;
        // Presence is compared first, so an absent user and an explicitly set default User are not
        // equal.
        result = result && (hasUser() == other.hasUser());
        if (hasUser()) {
            result = result && getUser()
                    .equals(other.getUser());
        }
        // Compares the raw numbers, so two different unrecognised enum values are not equal even
        // though both read as UNRECOGNIZED.
        result = result && rankType_ == other.rankType_;
        result = result && (getRank()
                == other.getRank());
        result = result && getTotalTopList()
                .equals(other.getTotalTopList());
        result = result && getMonthTopList()
                .equals(other.getMonthTopList());
        result = result && getWeekTopList()
                .equals(other.getWeekTopList());
        result = result && getDayTopList()
                .equals(other.getDayTopList());
        // Unknown fields take part, so two messages that differ only in fields outside this schema
        // are not equal.
        result = result && unknownFields.equals(other.unknownFields);
        return result;
    }

    /**
     * Caches the hash in memoizedHashCode, where 0 means not yet computed. It is consistent with
     * equals because it mixes in the same fields.
     */
    @Override
    public int hashCode() {
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Each field mixes in its field number (times 37) and then its value (times 53), so equal
        // values in different fields change the hash differently.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        // The user is mixed in only when present, in line with the presence check in equals.
        if (hasUser()) {
            hash = (37 * hash) + 1;
            hash = (53 * hash) + getUser().hashCode();
        }
        hash = (37 * hash) + 2;
        hash = (53 * hash) + rankType_;
        hash = (37 * hash) + 3;
        hash = (53 * hash) + getRank();
        // Empty lists are skipped; equal messages have equally empty lists, so skipping them keeps
        // the hash consistent with equals.
        if (getTotalTopCount() > 0) {
            hash = (37 * hash) + 4;
            hash = (53 * hash) + getTotalTopList().hashCode();
        }
        if (getMonthTopCount() > 0) {
            hash = (37 * hash) + 5;
            hash = (53 * hash) + getMonthTopList().hashCode();
        }
        if (getWeekTopCount() > 0) {
            hash = (37 * hash) + 6;
            hash = (53 * hash) + getWeekTopList().hashCode();
        }
        if (getDayTopCount() > 0) {
            hash = (37 * hash) + 7;
            hash = (53 * hash) + getDayTopList().hashCode();
        }
        // Unknown fields are mixed in last, again in line with equals.
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Each parseFrom overload hands its input to PARSER, which runs the stream constructor;
     * malformed input raises InvalidProtocolBufferException.
     */
    public static RankChangeNotice parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static RankChangeNotice parseFrom(
            ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static RankChangeNotice parseFrom(
            com.google.protobuf.ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static RankChangeNotice parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static RankChangeNotice parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static RankChangeNotice parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The stream overloads use parseWithIOException, so a failed read reaches the caller as a
     * plain IOException rather than a wrapped protocol error.
     */
    public static RankChangeNotice parseFrom(java.io.InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static RankChangeNotice parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * be read in turn from one stream.
     */
    public static RankChangeNotice parseDelimitedFrom(java.io.InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static RankChangeNotice parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Parses directly from an already open CodedInputStream, reading up to its end or current
     * limit.
     */
    public static RankChangeNotice parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static RankChangeNotice parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public RankChangeNotice.Builder newBuilderForType() {
        // Returns a fresh, empty Builder; it does not copy this message's own values.
        return newBuilder();
    }

    public static RankChangeNotice.Builder newBuilder() {
        // Starts from the default instance, so the builder begins with every field at its default.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static RankChangeNotice.Builder newBuilder(RankChangeNotice prototype) {
        // Copies the prototype's non-default fields into a fresh builder; the prototype itself is
        // not changed.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public RankChangeNotice.Builder toBuilder() {
        // The default instance has nothing to copy, so the mergeFrom step is skipped for it.
        return this == DEFAULT_INSTANCE
                ? new RankChangeNotice.Builder() : new RankChangeNotice.Builder().mergeFrom(this);
    }

    @Override
    protected RankChangeNotice.Builder newBuilderForType(
            BuilderParent parent) {
        // Creates a builder attached to a parent builder, which then receives change notices from
        // it; used when this message is nested inside another builder.
        RankChangeNotice.Builder builder = new RankChangeNotice.Builder(parent);
        return builder;
    }

    /**
     * Mutable counterpart of the message. Setters return the builder for chaining, and each call
     * to onChanged tells any parent builder that the value changed.
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<RankChangeNotice.Builder> implements
            RankChangeNoticeOrBuilder {
        /**
         * Bits 0x08, 0x10, 0x20 and 0x40 are set while the total, month, week and day lists are
         * copies owned by this builder and safe to change in place.
         */
        private int bitField0_;
        /**
         * Until a nested field builder is made, the user value lives here; after that it lives
         * only in userBuilder_ and this stays null.
         */
        private User user_ = null;
        /**
         * Made lazily by getUserFieldBuilder. Once it exists, every user read and write goes
         * through it.
         */
        private SingleFieldBuilderV3<
                User, User.Builder, UserOrBuilder> userBuilder_;

        @Override
        public boolean hasUser() {
            // Presence counts a field builder as set, even one that was only asked for through
            // getUserBuilder.
            return userBuilder_ != null || user_ != null;
        }

        @Override
        public User getUser() {
            // Reads from whichever of the two places currently holds the user, returning the
            // default instance when neither does.
            if (userBuilder_ == null) {
                return user_ == null ? User.getDefaultInstance() : user_;
            } else {
                return userBuilder_.getMessage();
            }
        }

        public RankChangeNotice.Builder setUser(User value) {
            if (userBuilder_ == null) {
                // A null value is refused with NullPointerException before the field is changed.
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

        /**
         * Builds the given builder right away and stores the result, so later changes to
         * builderForValue do not reach this message.
         */
        public RankChangeNotice.Builder setUser(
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
         * Merges field by field: set fields in value overwrite, repeated fields append, and a
         * missing user simply takes value as it is.
         */
        public RankChangeNotice.Builder mergeUser(User value) {
            if (userBuilder_ == null) {
                // An existing user is copied into a new builder and merged, since a built User
                // cannot be changed in place.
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
         * Both storage paths are dropped, so a later getUserBuilder starts again from an empty
         * User.
         */
        public RankChangeNotice.Builder clearUser() {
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
         * Hands back a live nested builder; edits to it show up in this builder's user and in the
         * next build.
         */
        public User.Builder getUserBuilder() {

            // Notifies the parent first, because the caller is expected to edit the returned
            // builder.
            onChanged();
            return getUserFieldBuilder().getBuilder();
        }

        /**
         * Returns the live nested builder when one exists, so reads see edits not yet built;
         * otherwise it returns the stored or default User.
         */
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
         * Switches the user field to nested-builder mode, seeding it with the current value and
         * this builder as its parent.
         */
        private com.google.protobuf.SingleFieldBuilderV3<
                User, User.Builder, UserOrBuilder>
        getUserFieldBuilder() {
            if (userBuilder_ == null) {
                userBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                        User, User.Builder, UserOrBuilder>(
                        getUser(),
                        getParentForChildren(),
                        isClean());
                // The value now lives in the field builder; clearing user_ keeps a single place of
                // truth.
                user_ = null;
            }
            return userBuilder_;
        }

        /**
         * Raw enum number, defaulting to 0.
         */
        private int rankType_ = 0;

        @Override
        public int getRankTypeValue() {
            return rankType_;
        }

        /**
         * Stores any int without checking it against RankType, which allows numbers this code has
         * no constant for.
         */
        public RankChangeNotice.Builder setRankTypeValue(int value) {
            rankType_ = value;
            onChanged();
            return this;
        }

        @Override
        public RankType getRankType() {
            // Unknown numbers read as UNRECOGNIZED, the same as on the message.
            @SuppressWarnings("deprecation")
            RankType result = RankType.valueOf(rankType_);
            return result == null ? RankType.UNRECOGNIZED : result;
        }

        /**
         * Stores the constant's number; a null constant is refused with NullPointerException.
         */
        public RankChangeNotice.Builder setRankType(RankType value) {
            if (value == null) {
                throw new NullPointerException();
            }

            rankType_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * Resets the rank type to 0.
         */
        public RankChangeNotice.Builder clearRankType() {

            rankType_ = 0;
            onChanged();
            return this;
        }

        /**
         * Rank value; 0 is the default, and a rank of 0 is not written out.
         */
        private int rank_;

        @Override
        public int getRank() {
            return rank_;
        }

        /**
         * Any int is accepted, including negative values.
         */
        public RankChangeNotice.Builder setRank(int value) {

            rank_ = value;
            onChanged();
            return this;
        }

        public RankChangeNotice.Builder clearRank() {

            rank_ = 0;
            onChanged();
            return this;
        }

        /**
         * Starts as the shared EMPTY list; bit 0x08 stays clear until ensureTotalTopIsMutable
         * makes a private copy.
         */
        private com.google.protobuf.LazyStringList totalTop_ = com.google.protobuf.LazyStringArrayList.EMPTY;

        /**
         * Copy-on-write guard. The list may be EMPTY, a built message's read-only view, or another
         * message's list shared by mergeFrom, so it is copied once before the first change here.
         */
        private void ensureTotalTopIsMutable() {
            if (!((bitField0_ & 0x00000008) == 0x00000008)) {
                totalTop_ = new com.google.protobuf.LazyStringArrayList(totalTop_);
                bitField0_ |= 0x00000008;
            }
        }

        /**
         * Returns a read-only view, so callers cannot change the list without going through the
         * builder and its ownership bit.
         */
        @Override
        public com.google.protobuf.ProtocolStringList
        getTotalTopList() {
            return totalTop_.getUnmodifiableView();
        }

        @Override
        public int getTotalTopCount() {
            return totalTop_.size();
        }

        @Override
        public String getTotalTop(int index) {
            return totalTop_.get(index);
        }

        @Override
        public com.google.protobuf.ByteString
        getTotalTopBytes(int index) {
            return totalTop_.getByteString(index);
        }

        /**
         * Replaces one element. An index outside 0 to size-1 fails in the underlying list, and a
         * null value is refused.
         */
        public RankChangeNotice.Builder setTotalTop(
                int index, String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureTotalTopIsMutable();
            totalTop_.set(index, value);
            onChanged();
            return this;
        }

        /**
         * Appends one string, after making sure the list is a private copy.
         */
        public RankChangeNotice.Builder addTotalTop(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureTotalTopIsMutable();
            totalTop_.add(value);
            onChanged();
            return this;
        }

        /**
         * Appends every element of values in iteration order, after the same copy-on-write step.
         */
        public RankChangeNotice.Builder addAllTotalTop(
                Iterable<String> values) {
            ensureTotalTopIsMutable();
            com.google.protobuf.AbstractMessageLite.Builder.addAll(
                    values, totalTop_);
            onChanged();
            return this;
        }

        /**
         * Goes back to the shared EMPTY list and clears the ownership bit, so the next add makes a
         * fresh copy.
         */
        public RankChangeNotice.Builder clearTotalTop() {
            totalTop_ = com.google.protobuf.LazyStringArrayList.EMPTY;
            bitField0_ = (bitField0_ & ~0x00000008);
            onChanged();
            return this;
        }

        /**
         * Appends raw bytes to total_top.
         */
        public RankChangeNotice.Builder addTotalTopBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Bytes that are not valid UTF-8 are rejected here, just as the parser rejects them
            // for these fields.
            checkByteStringIsUtf8(value);
            ensureTotalTopIsMutable();
            totalTop_.add(value);
            onChanged();
            return this;
        }

        /**
         * Month list; it follows the same copy-on-write scheme as totalTop_, keyed on bit 0x10.
         */
        private com.google.protobuf.LazyStringList monthTop_ = com.google.protobuf.LazyStringArrayList.EMPTY;

        /**
         * Copies the month list once before the first change here, then sets bit 0x10.
         */
        private void ensureMonthTopIsMutable() {
            if (!((bitField0_ & 0x00000010) == 0x00000010)) {
                monthTop_ = new com.google.protobuf.LazyStringArrayList(monthTop_);
                bitField0_ |= 0x00000010;
            }
        }

        /**
         * Read-only view, as for the total list.
         */
        @Override
        public com.google.protobuf.ProtocolStringList
        getMonthTopList() {
            return monthTop_.getUnmodifiableView();
        }

        @Override
        public int getMonthTopCount() {
            return monthTop_.size();
        }

        @Override
        public String getMonthTop(int index) {
            return monthTop_.get(index);
        }

        @Override
        public com.google.protobuf.ByteString
        getMonthTopBytes(int index) {
            return monthTop_.getByteString(index);
        }

        public RankChangeNotice.Builder setMonthTop(
                int index, String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureMonthTopIsMutable();
            monthTop_.set(index, value);
            onChanged();
            return this;
        }

        public RankChangeNotice.Builder addMonthTop(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureMonthTopIsMutable();
            monthTop_.add(value);
            onChanged();
            return this;
        }

        public RankChangeNotice.Builder addAllMonthTop(
                Iterable<String> values) {
            ensureMonthTopIsMutable();
            com.google.protobuf.AbstractMessageLite.Builder.addAll(
                    values, monthTop_);
            onChanged();
            return this;
        }

        public RankChangeNotice.Builder clearMonthTop() {
            monthTop_ = com.google.protobuf.LazyStringArrayList.EMPTY;
            bitField0_ = (bitField0_ & ~0x00000010);
            onChanged();
            return this;
        }

        public RankChangeNotice.Builder addMonthTopBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            ensureMonthTopIsMutable();
            monthTop_.add(value);
            onChanged();
            return this;
        }

        /**
         * Week list; it uses the same scheme, keyed on bit 0x20.
         */
        private com.google.protobuf.LazyStringList weekTop_ = com.google.protobuf.LazyStringArrayList.EMPTY;

        /**
         * Copies the week list once before the first change here, then sets bit 0x20.
         */
        private void ensureWeekTopIsMutable() {
            if (!((bitField0_ & 0x00000020) == 0x00000020)) {
                weekTop_ = new com.google.protobuf.LazyStringArrayList(weekTop_);
                bitField0_ |= 0x00000020;
            }
        }

        @Override
        public com.google.protobuf.ProtocolStringList
        getWeekTopList() {
            return weekTop_.getUnmodifiableView();
        }

        @Override
        public int getWeekTopCount() {
            return weekTop_.size();
        }

        @Override
        public String getWeekTop(int index) {
            return weekTop_.get(index);
        }

        @Override
        public com.google.protobuf.ByteString
        getWeekTopBytes(int index) {
            return weekTop_.getByteString(index);
        }

        public RankChangeNotice.Builder setWeekTop(
                int index, String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureWeekTopIsMutable();
            weekTop_.set(index, value);
            onChanged();
            return this;
        }

        public RankChangeNotice.Builder addWeekTop(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureWeekTopIsMutable();
            weekTop_.add(value);
            onChanged();
            return this;
        }

        public RankChangeNotice.Builder addAllWeekTop(
                Iterable<String> values) {
            ensureWeekTopIsMutable();
            com.google.protobuf.AbstractMessageLite.Builder.addAll(
                    values, weekTop_);
            onChanged();
            return this;
        }

        public RankChangeNotice.Builder clearWeekTop() {
            weekTop_ = com.google.protobuf.LazyStringArrayList.EMPTY;
            bitField0_ = (bitField0_ & ~0x00000020);
            onChanged();
            return this;
        }

        public RankChangeNotice.Builder addWeekTopBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            ensureWeekTopIsMutable();
            weekTop_.add(value);
            onChanged();
            return this;
        }

        /**
         * Day list; it uses the same scheme, keyed on bit 0x40.
         */
        private com.google.protobuf.LazyStringList dayTop_ = com.google.protobuf.LazyStringArrayList.EMPTY;

        /**
         * Copies the day list once before the first change here, then sets bit 0x40.
         */
        private void ensureDayTopIsMutable() {
            if (!((bitField0_ & 0x00000040) == 0x00000040)) {
                dayTop_ = new com.google.protobuf.LazyStringArrayList(dayTop_);
                bitField0_ |= 0x00000040;
            }
        }

        @Override
        public com.google.protobuf.ProtocolStringList
        getDayTopList() {
            return dayTop_.getUnmodifiableView();
        }

        @Override
        public int getDayTopCount() {
            return dayTop_.size();
        }

        @Override
        public String getDayTop(int index) {
            return dayTop_.get(index);
        }

        @Override
        public com.google.protobuf.ByteString
        getDayTopBytes(int index) {
            return dayTop_.getByteString(index);
        }

        public RankChangeNotice.Builder setDayTop(
                int index, String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureDayTopIsMutable();
            dayTop_.set(index, value);
            onChanged();
            return this;
        }

        public RankChangeNotice.Builder addDayTop(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            ensureDayTopIsMutable();
            dayTop_.add(value);
            onChanged();
            return this;
        }

        public RankChangeNotice.Builder addAllDayTop(
                Iterable<String> values) {
            ensureDayTopIsMutable();
            com.google.protobuf.AbstractMessageLite.Builder.addAll(
                    values, dayTop_);
            onChanged();
            return this;
        }

        public RankChangeNotice.Builder clearDayTop() {
            dayTop_ = com.google.protobuf.LazyStringArrayList.EMPTY;
            bitField0_ = (bitField0_ & ~0x00000040);
            onChanged();
            return this;
        }

        public RankChangeNotice.Builder addDayTopBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);
            ensureDayTopIsMutable();
            dayTop_.add(value);
            onChanged();
            return this;
        }

        @Override
        public final RankChangeNotice.Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Replaces the whole unknown-field set using the proto3 rules of the base builder.
            return super.setUnknownFieldsProto3(unknownFields);
        }

        @Override
        public final RankChangeNotice.Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Adds the given unknown fields to those already held.
            return super.mergeUnknownFields(unknownFields);
        }

        @Override
        public final boolean isInitialized() {
            // There are no required fields, so a builder always counts as ready to build.
            return true;
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            // The same descriptor the message exposes, so reflection on either side sees one
            // schema.
            return AnchorLiveStatusProto.rankChangeNoticeDescriptor;
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            // Binds the accessors for the message and builder pair, sharing the table the message
            // uses.
            return AnchorLiveStatusProto.rankChangeNoticeFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            RankChangeNotice.class, Builder.class);
        }

        private Builder() {
            // Empty when the global alwaysUseFieldBuilders flag is off or on, since no nested
            // builder is made up front.
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            // The parent is notified through onChanged whenever this builder's value changes.
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (com.google.protobuf.GeneratedMessageV3
                    .alwaysUseFieldBuilders) {
            }
        }

        /**
         * Resets every field to its default and clears all ownership bits, so the lists go back to
         * the shared EMPTY.
         */
        @Override
        public RankChangeNotice.Builder clear() {
            super.clear();
            // Both user storage paths are dropped, so the next use starts with no field builder.
            if (userBuilder_ == null) {
                user_ = null;
            } else {
                user_ = null;
                userBuilder_ = null;
            }
            rankType_ = 0;

            rank_ = 0;

            // Each list reset is paired with clearing its bit; otherwise a later add would change
            // the shared EMPTY list in place.
            totalTop_ = com.google.protobuf.LazyStringArrayList.EMPTY;
            bitField0_ = (bitField0_ & ~0x00000008);
            monthTop_ = com.google.protobuf.LazyStringArrayList.EMPTY;
            bitField0_ = (bitField0_ & ~0x00000010);
            weekTop_ = com.google.protobuf.LazyStringArrayList.EMPTY;
            bitField0_ = (bitField0_ & ~0x00000020);
            dayTop_ = com.google.protobuf.LazyStringArrayList.EMPTY;
            bitField0_ = (bitField0_ & ~0x00000040);
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return AnchorLiveStatusProto.rankChangeNoticeDescriptor;
        }

        @Override
        public RankChangeNotice getDefaultInstanceForType() {
            return RankChangeNotice.getDefaultInstance();
        }

        /**
         * Since isInitialized is always true, this returns the buildPartial result without
         * throwing.
         */
        @Override
        public RankChangeNotice build() {
            RankChangeNotice result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Moves the builder's values into a new message. Lists are handed over rather than copied,
         * so the builder gives up its ownership of them.
         */
        @Override
        public RankChangeNotice buildPartial() {
            RankChangeNotice result = new RankChangeNotice(this);
            int from_bitField0_ = bitField0_;
            int to_bitField0_ = 0;
            // With a nested builder in use, the user is built from it; otherwise the stored User,
            // possibly null, is passed on.
            if (userBuilder_ == null) {
                result.user_ = user_;
            } else {
                result.user_ = userBuilder_.build();
            }
            result.rankType_ = rankType_;
            result.rank_ = rank_;
            // An owned list is frozen as a read-only view and its bit cleared. The builder and the
            // message then share the view, and the next change to the builder copies first,
            // leaving the built message untouched.
            if (((bitField0_ & 0x00000008) == 0x00000008)) {
                totalTop_ = totalTop_.getUnmodifiableView();
                bitField0_ = (bitField0_ & ~0x00000008);
            }
            // An unowned list, for example EMPTY, is shared as it is, since nobody may change it.
            result.totalTop_ = totalTop_;
            if (((bitField0_ & 0x00000010) == 0x00000010)) {
                monthTop_ = monthTop_.getUnmodifiableView();
                bitField0_ = (bitField0_ & ~0x00000010);
            }
            result.monthTop_ = monthTop_;
            if (((bitField0_ & 0x00000020) == 0x00000020)) {
                weekTop_ = weekTop_.getUnmodifiableView();
                bitField0_ = (bitField0_ & ~0x00000020);
            }
            result.weekTop_ = weekTop_;
            if (((bitField0_ & 0x00000040) == 0x00000040)) {
                dayTop_ = dayTop_.getUnmodifiableView();
                bitField0_ = (bitField0_ & ~0x00000040);
            }
            result.dayTop_ = dayTop_;
            result.bitField0_ = to_bitField0_;
            // Marks the builder as built, so that later changes notify the parent again.
            onBuilt();
            return result;
        }

        @Override
        public RankChangeNotice.Builder clone() {
            // Copies through the superclass, and the result is cast back to this builder type.
            return (RankChangeNotice.Builder) super.clone();
        }

        @Override
        public RankChangeNotice.Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            // The reflective setters and clearers below pass to the superclass, which uses the
            // field accessor table; the casts only restore the chaining type.
            return (RankChangeNotice.Builder) super.setField(field, value);
        }

        @Override
        public RankChangeNotice.Builder clearField(
                Descriptors.FieldDescriptor field) {
            return (RankChangeNotice.Builder) super.clearField(field);
        }

        @Override
        public RankChangeNotice.Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            return (RankChangeNotice.Builder) super.clearOneof(oneof);
        }

        @Override
        public RankChangeNotice.Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index, Object value) {
            return (RankChangeNotice.Builder) super.setRepeatedField(field, index, value);
        }

        @Override
        public RankChangeNotice.Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return (RankChangeNotice.Builder) super.addRepeatedField(field, value);
        }

        @Override
        public RankChangeNotice.Builder mergeFrom(Message other) {
            // Another RankChangeNotice takes the typed, field-by-field path; any other message
            // type goes through descriptor-based merging.
            if (other instanceof RankChangeNotice) {
                return mergeFrom((RankChangeNotice) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public RankChangeNotice.Builder mergeFrom(RankChangeNotice other) {
            // Merging the default instance changes nothing, so it returns at once without calling
            // onChanged.
            if (other == RankChangeNotice.getDefaultInstance()) return this;
            if (other.hasUser()) {
                mergeUser(other.getUser());
            }
            // Scalars are copied only when non-zero, so a zero in other never overwrites a value
            // set here; for example rank 5 merged with rank 0 stays 5.
            if (other.rankType_ != 0) {
                setRankTypeValue(other.getRankTypeValue());
            }
            if (other.getRank() != 0) {
                setRank(other.getRank());
            }
            // Lists concatenate, with this builder's elements first and other's after.
            if (!other.totalTop_.isEmpty()) {
                // When this list is empty, other's read-only list is shared rather than copied,
                // and the bit is cleared so any later change here copies first.
                if (totalTop_.isEmpty()) {
                    totalTop_ = other.totalTop_;
                    bitField0_ = (bitField0_ & ~0x00000008);
                } else {
                    // Otherwise the list is made private and other's elements are appended.
                    ensureTotalTopIsMutable();
                    totalTop_.addAll(other.totalTop_);
                }
                onChanged();
            }
            if (!other.monthTop_.isEmpty()) {
                if (monthTop_.isEmpty()) {
                    monthTop_ = other.monthTop_;
                    bitField0_ = (bitField0_ & ~0x00000010);
                } else {
                    ensureMonthTopIsMutable();
                    monthTop_.addAll(other.monthTop_);
                }
                onChanged();
            }
            if (!other.weekTop_.isEmpty()) {
                if (weekTop_.isEmpty()) {
                    weekTop_ = other.weekTop_;
                    bitField0_ = (bitField0_ & ~0x00000020);
                } else {
                    ensureWeekTopIsMutable();
                    weekTop_.addAll(other.weekTop_);
                }
                onChanged();
            }
            if (!other.dayTop_.isEmpty()) {
                if (dayTop_.isEmpty()) {
                    dayTop_ = other.dayTop_;
                    bitField0_ = (bitField0_ & ~0x00000040);
                } else {
                    ensureDayTopIsMutable();
                    dayTop_.addAll(other.dayTop_);
                }
                onChanged();
            }
            // Other's unknown fields are added to this builder's unknown fields.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        /**
         * Parses a complete message from the stream and merges it into this builder with the rules
         * of the typed mergeFrom.
         */
        @Override
        public RankChangeNotice.Builder mergeFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws IOException {
            RankChangeNotice parsedMessage = null;
            try {
                // Parses to a separate message first, so that a failed parse leaves nothing
                // half-written in this builder's own fields.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On failure, the fields read before the error are kept through the unfinished
                // message and the original IOException is rethrown.
                parsedMessage = (RankChangeNotice) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                // Runs before the exception leaves the method, so a partial parse is still merged
                // into this builder when an error is raised.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }
    }

    /**
     * The single shared instance with every field at its default; newBuilder and
     * getDefaultInstance use it.
     */
    private static final RankChangeNotice DEFAULT_INSTANCE;

    static {
        // Built with the no-arg constructor, which sets the default values and the shared empty
        // lists.
        DEFAULT_INSTANCE = new RankChangeNotice();
    }

    /**
     * Returns the shared instance rather than a new object each time.
     */
    public static RankChangeNotice getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Stateless parser that every parseFrom call uses; partial parses return the message as far as
     * it was read, through the stream constructor.
     */
    private static final Parser<RankChangeNotice>
            PARSER = new AbstractParser<RankChangeNotice>() {
        @Override
        public RankChangeNotice parsePartialFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // All decoding takes place in the private stream constructor.
            return new RankChangeNotice(input, extensionRegistry);
        }
    };

    /**
     * Gives other messages, such as a parent message reading this one as a field, the same parser.
     */
    public static Parser<RankChangeNotice> parser() {
        return PARSER;
    }

    @Override
    public Parser<RankChangeNotice> getParserForType() {
        // Instance-side access to the same shared parser.
        return PARSER;
    }

    @Override
    public RankChangeNotice getDefaultInstanceForType() {
        // Returns the shared default instance, the same object getDefaultInstance returns.
        return DEFAULT_INSTANCE;
    }

}
