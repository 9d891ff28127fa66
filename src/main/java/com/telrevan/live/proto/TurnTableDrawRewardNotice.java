/*
 * Holds a read-only message with a nested User, seven text values, four int32 values and a
 * string-to-string map, plus the mutable Builder that produces it, all on the protobuf runtime.
 * Bytes come in through PARSER, which runs the stream constructor to read tagged fields into a
 * fresh instance. writeTo and getSerializedSize walk the same field numbers 1 to 13 in ascending
 * order and skip default values. Builder gathers values and buildPartial copies them into a new
 * instance, sharing and freezing the map so that later builder edits work on a copy. Text fields
 * keep either a String or a UTF-8 ByteString and swap to the other form when asked for it, and the
 * size and hash code are cached on the instance.
 */
package com.telrevan.live.proto;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntry;
import com.google.protobuf.MapField;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.WireFormat;
import com.lenovo.anyshare.AnchorLiveStatusProto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Map;

/**
 * Instances are filled either by the stream constructor or by Builder.buildPartial, and this class
 * offers no setters. Every getter returns a default (empty string, 0, User default instance, empty
 * map) when a value was never set.
 */
public final class TurnTableDrawRewardNotice extends GeneratedMessageV3 implements TurnTableDrawRewardNoticeOrBuilder {
    /**
     * Shared empty instance built by the no-argument constructor: strings "", ints 0, user_ null
     * and titleI18N_ null. toBuilder, getDefaultInstance and Builder.mergeFrom compare against it
     * by identity.
     */
    private static final TurnTableDrawRewardNotice DEFAULT_INSTANCE = new TurnTableDrawRewardNotice();
    /**
     * Single parser used by every parseFrom overload and by Builder.mergeFrom(CodedInputStream).
     * The library's parseFrom calls parsePartialFrom and then checks isInitialized, which in this
     * class only ever returns true.
     */
    private static final Parser<TurnTableDrawRewardNotice> PARSER = new AbstractParser<TurnTableDrawRewardNotice>() {
        @Override
        public TurnTableDrawRewardNotice parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            // All wire decoding happens in the private stream constructor; this method only hands
            // it the stream and registry.
            return new TurnTableDrawRewardNotice(input, extensionRegistry);
        }
    };
    private int bitField0_;
    /**
     * Each text field holds a String or a ByteString. The getters replace one form with the other
     * on first use, and volatile makes the replaced reference visible to other threads; both forms
     * carry the same text, so a race only repeats the conversion.
     */
    private volatile Object icon_;
    private volatile Object itemId_;
    private volatile Object itemType_;
    /**
     * Stays null until the first map entry is parsed or until Builder.buildPartial assigns the
     * builder's map; internalGetTitleI18N turns null into an empty map.
     */
    private MapField<String, String> titleI18N_;
    /**
     * Cache for isInitialized: -1 means not yet computed and 1 means initialized.
     */
    private byte memoizedIsInitialized = -1;
    private int noticeFlag_;
    private int quantity_;
    private int source_;
    private volatile Object streamId_;
    private int worthCoins_;
    private volatile Object turnTableId_;
    private volatile Object roomId_;
    private volatile Object toUserId_;
    /**
     * Null means the nested message is absent; hasUser tests exactly this, and getUser substitutes
     * User.getDefaultInstance().
     */
    private User user_;

    /**
     * Only the superclass state (such as unknown fields) comes from the builder here; buildPartial
     * assigns every field right after this constructor returns.
     */
    private TurnTableDrawRewardNotice(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Sets every text field to "" and every int to 0 so a parsed message lacking a field reads
     * back as the default rather than null.
     */
    private TurnTableDrawRewardNotice() {
        this.icon_ = "";
        this.source_ = 0;
        this.quantity_ = 0;
        this.worthCoins_ = 0;
        this.noticeFlag_ = 0;
        this.turnTableId_ = "";
        this.roomId_ = "";
        this.streamId_ = "";
        this.itemId_ = "";
        this.itemType_ = "";
        this.toUserId_ = "";
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tag after tag until the stream ends or an end-group tag is met. Known tags overwrite
     * or merge into fields and unknown ones go into unknownFields2, so a message from a newer
     * schema keeps its extra data.
     */
    private TurnTableDrawRewardNotice(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // Starts from the defaults so any field missing from the input keeps "" or 0.
        this();
        // A null registry skips the whole loop and ends in the NullPointerException at the bottom.
        if (extensionRegistry != null) {
            UnknownFieldSet.Builder unknownFields2 = UnknownFieldSet.newBuilder();
            boolean done = false;
            // Bit 64 records that titleI18N_ has already been created during this parse, so the
            // map is made once and later entries add to it.
            int mutable_bitField0_ = 0;
            while (!done) {
                try {
                    try {
                        // readTag returns 0 at the end of the input, which ends the loop through
                        // the else branch below.
                        int tag = input.readTag();
                        if (tag != 0) {
                            // A tag is (fieldNumber << 3) | wireType. Field 1 with wire type 2
                            // (length-delimited) gives (1 << 3) | 2 = 10; the scalar cases use
                            // wire type 0, e.g. field 3 gives (3 << 3) | 0 = 24.
                            if (tag == 10) {
                                User.Builder subBuilder = null;
                                // If field 1 occurs more than once in the input, the second copy
                                // is merged into the first rather than replacing it, so values set
                                // only in the earlier copy survive.
                                if (this.user_ != null) {
                                    subBuilder = this.user_.toBuilder();
                                }
                                this.user_ = input.readMessage(User.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(this.user_);
                                    this.user_ = subBuilder.buildPartial();
                                }
                            } else if (tag == 18) {
                                // readStringRequireUtf8 throws InvalidProtocolBufferException on
                                // bytes that are not valid UTF-8, so stored text is always
                                // decodable.
                                this.icon_ = input.readStringRequireUtf8();
                            } else if (tag == 24) {
                                // For scalar fields a repeated tag overwrites the earlier value;
                                // input carrying source 3 and then source 7 leaves source_ at 7.
                                this.source_ = input.readInt32();
                            } else if (tag == 32) {
                                this.quantity_ = input.readInt32();
                            } else if (tag == 40) {
                                this.worthCoins_ = input.readInt32();
                            } else if (tag == 48) {
                                this.noticeFlag_ = input.readInt32();
                            } else if (tag == 58) {
                                // Tag 58 is (7 << 3) | 2, one map entry. The map is created lazily
                                // on the first entry so a message without entries keeps titleI18N_
                                // null.
                                if ((mutable_bitField0_ & 64) != 64) {
                                    this.titleI18N_ = MapField.newMapField(TurnTableDrawRewardNotice.DefaultTitleEntryHolder.defaultEntry);
                                    mutable_bitField0_ |= 64;
                                }
                                // Each entry arrives as a small message with a string key and
                                // string value. put means a later duplicate key wins: entries
                                // ("a","x") then ("a","y") leave {"a":"y"}.
                                MapEntry<String, String> titleI18N2 = input.readMessage(TurnTableDrawRewardNotice.DefaultTitleEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
                                this.titleI18N_.getMutableMap().put(titleI18N2.getKey(), titleI18N2.getValue());
                            } else if (tag == 66) {
                                this.turnTableId_ = input.readStringRequireUtf8();
                            } else if (tag == 74) {
                                this.roomId_ = input.readStringRequireUtf8();
                            } else if (tag == 82) {
                                this.streamId_ = input.readStringRequireUtf8();
                            } else if (tag == 90) {
                                this.itemId_ = input.readStringRequireUtf8();
                            } else if (tag == 98) {
                                this.itemType_ = input.readStringRequireUtf8();
                            } else if (tag == 106) {
                                this.toUserId_ = input.readStringRequireUtf8();
                            } else if (!parseUnknownFieldProto3(input, unknownFields2, extensionRegistry, tag)) {
                                done = true;
                            }
                        } else {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e2) {
                        // Plain I/O failures are wrapped so every parse error surfaces as
                        // InvalidProtocolBufferException carrying the partial message.
                        throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                    }
                } catch (Throwable th) {
                    this.unknownFields = unknownFields2.build();
                    makeExtensionsImmutable();
                    throw th;
                }
            }
            // Normal end of input: the collected unknown fields become part of the instance.
            this.unknownFields = unknownFields2.build();
            makeExtensionsImmutable();
            return;
        }
        throw new NullPointerException();
    }

    /**
     * Schema description held by AnchorLiveStatusProto; reflection, hashCode and the builder all
     * read it from there.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return AnchorLiveStatusProto.turnTableDrawRewardNoticeDescriptor;
    }

    @Override
    public MapField internalGetMapField(int number) {
        // Only field 7 is a map in this message; any other number is a caller error and throws.
        if (number == 7) {
            return internalGetTitleI18N();
        }
        throw new RuntimeException("Invalid map field number: " + number);
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds reflective access by field name to this class and its Builder;
        // ensureFieldAccessorsInitialized sets it up on first use.
        return AnchorLiveStatusProto.turnTableDrawRewardNoticeFieldAccessorTable.ensureFieldAccessorsInitialized(TurnTableDrawRewardNotice.class, TurnTableDrawRewardNotice.Builder.class);
    }

    @Override
    public boolean hasUser() {
        // Presence is tracked only for the nested message; the scalar and text fields have no
        // has-method and read as defaults when missing.
        return this.user_ != null;
    }

    @Override
    public User getUser() {
        User user2 = this.user_;
        // Never returns null: an absent user reads as the shared default instance.
        return user2 == null ? User.getDefaultInstance() : user2;
    }

    @Override
    public UserOrBuilder getUserOrBuilder() {
        return getUser();
    }

    @Override
    public String getIcon() {
        // A parsed message holds a String here, since readStringRequireUtf8 returns one; a
        // ByteString only appears when a builder was given one through setIconBytes. It is decoded
        // once and cached.
        Object ref = this.icon_;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        this.icon_ = s;
        return s;
    }

    @Override
    public ByteString getIconBytes() {
        // The reverse conversion, used by writeTo and getSerializedSize to test emptiness and to
        // write bytes; the UTF-8 encoding is cached so repeated serialisation does not re-encode.
        Object ref = this.icon_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.icon_ = b;
        return b;
    }

    @Override
    public int getSource() {
        return this.source_;
    }

    @Override
    public int getQuantity() {
        return this.quantity_;
    }

    @Override
    public int getWorthCoins() {
        return this.worthCoins_;
    }

    @Override
    public int getNoticeFlag() {
        return this.noticeFlag_;
    }

    /**
     * Never returns null: an unset map reads as an empty MapField built from the default entry, so
     * every map reader below works without null checks.
     */
    private MapField<String, String> internalGetTitleI18N() {
        MapField<String, String> mapField = this.titleI18N_;
        return mapField == null ? MapField.emptyMapField(DefaultTitleEntryHolder.defaultEntry) : mapField;
    }

    @Override
    public int getTitleI18NCount() {
        // Counts distinct keys; duplicate keys in the input were already collapsed by the parsing
        // constructor.
        return internalGetTitleI18N().getMap().size();
    }

    @Override
    public boolean containsTitleI18N(String key) {
        // Null keys are rejected because map keys in this message are never null.
        if (key != null) {
            return internalGetTitleI18N().getMap().containsKey(key);
        }
        throw new NullPointerException();
    }

    @Override
    @Deprecated
    public Map<String, String> getTitleI18N() {
        // Older name kept as an alias; it returns the same map as getTitleI18NMap.
        return getTitleI18NMap();
    }

    @Override
    public Map<String, String> getTitleI18NMap() {
        return internalGetTitleI18N().getMap();
    }

    @Override
    public String getTitleI18NOrDefault(String key, String defaultValue) {
        if (key != null) {
            Map<String, String> map = internalGetTitleI18N().getMap();
            // Looks the key up and returns defaultValue only when it is missing; with map
            // {"a":"x"}, key "b" and default "d" return "d".
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }
        throw new NullPointerException();
    }

    @Override
    public String getTitleI18NOrThrow(String key) {
        if (key != null) {
            Map<String, String> map = internalGetTitleI18N().getMap();
            // Unlike getTitleI18NOrDefault, a missing key is an error here and throws
            // IllegalArgumentException.
            if (map.containsKey(key)) {
                return map.get(key);
            }
            throw new IllegalArgumentException();
        }
        throw new NullPointerException();
    }

    @Override
    public String getTurnTableId() {
        // Same lazy String/ByteString swap as getIcon, applied to turnTableId_; the roomId,
        // streamId, itemId, itemType and toUserId getters below follow it too.
        Object ref = this.turnTableId_;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        this.turnTableId_ = s;
        return s;
    }

    @Override
    public ByteString getTurnTableIdBytes() {
        Object ref = this.turnTableId_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.turnTableId_ = b;
        return b;
    }

    @Override
    public String getRoomId() {
        Object ref = this.roomId_;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        this.roomId_ = s;
        return s;
    }

    @Override
    public ByteString getRoomIdBytes() {
        Object ref = this.roomId_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.roomId_ = b;
        return b;
    }

    @Override
    public String getStreamId() {
        Object ref = this.streamId_;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        this.streamId_ = s;
        return s;
    }

    @Override
    public ByteString getStreamIdBytes() {
        Object ref = this.streamId_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.streamId_ = b;
        return b;
    }

    @Override
    public String getItemId() {
        Object ref = this.itemId_;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        this.itemId_ = s;
        return s;
    }

    @Override
    public ByteString getItemIdBytes() {
        Object ref = this.itemId_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.itemId_ = b;
        return b;
    }

    @Override
    public String getItemType() {
        Object ref = this.itemType_;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        this.itemType_ = s;
        return s;
    }

    @Override
    public ByteString getItemTypeBytes() {
        Object ref = this.itemType_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.itemType_ = b;
        return b;
    }

    @Override
    public String getToUserId() {
        Object ref = this.toUserId_;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        this.toUserId_ = s;
        return s;
    }

    @Override
    public ByteString getToUserIdBytes() {
        Object ref = this.toUserId_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.toUserId_ = b;
        return b;
    }

    @Override
    public final boolean isInitialized() {
        // The answer is cached so repeated calls from build and parse are cheap.
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        // With no conditions to check, the first call marks the message initialized and reports
        // true.
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fields are written in ascending field number, and a field equal to its default (null
        // user, empty text, int 0) is left out, so a default instance serialises to zero bytes
        // apart from unknown fields.
        if (this.user_ != null) {
            output.writeMessage(1, getUser());
        }
        // getIconBytes also caches the encoded form that writeString uses next, so the text is
        // encoded at most once.
        if (!getIconBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 2, this.icon_);
        }
        int i = this.source_;
        if (i != 0) {
            output.writeInt32(3, i);
        }
        int i2 = this.quantity_;
        if (i2 != 0) {
            output.writeInt32(4, i2);
        }
        int i3 = this.worthCoins_;
        if (i3 != 0) {
            output.writeInt32(5, i3);
        }
        int i4 = this.noticeFlag_;
        if (i4 != 0) {
            output.writeInt32(6, i4);
        }
        // Writes each map entry as its own field-7 message; an empty map writes nothing.
        GeneratedMessageV3.serializeStringMapTo(output, internalGetTitleI18N(), DefaultTitleEntryHolder.defaultEntry, 7);
        if (!getTurnTableIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 8, this.turnTableId_);
        }
        if (!getRoomIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 9, this.roomId_);
        }
        if (!getStreamIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 10, this.streamId_);
        }
        if (!getItemIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 11, this.itemId_);
        }
        if (!getItemTypeBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 12, this.itemType_);
        }
        if (!getToUserIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 13, this.toUserId_);
        }
        // Unknown fields kept from parsing go last, so a message read and written again keeps data
        // this schema does not know.
        this.unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed; the cached size stays valid because the instance is never
        // changed after construction.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        if (this.user_ != null) {
            // computeMessageSize counts the tag, the length prefix and the nested body. For an
            // int32 field, computeInt32Size(3, 5) is 1 tag byte plus 1 value byte = 2, while a
            // negative value takes 10 value bytes.
            size2 = 0 + CodedOutputStream.computeMessageSize(1, getUser());
        }
        if (!getIconBytes().isEmpty()) {
            // For icon "ab": 1 tag byte + 1 length byte + 2 text bytes = 4.
            size2 += GeneratedMessageV3.computeStringSize(2, this.icon_);
        }
        int i = this.source_;
        if (i != 0) {
            size2 += CodedOutputStream.computeInt32Size(3, i);
        }
        int i2 = this.quantity_;
        if (i2 != 0) {
            size2 += CodedOutputStream.computeInt32Size(4, i2);
        }
        int i3 = this.worthCoins_;
        if (i3 != 0) {
            size2 += CodedOutputStream.computeInt32Size(5, i3);
        }
        int i4 = this.noticeFlag_;
        if (i4 != 0) {
            size2 += CodedOutputStream.computeInt32Size(6, i4);
        }
        // Each entry is sized by building the same key/value entry message that
        // serializeStringMapTo writes, so the sum matches writeTo byte for byte.
        for (Map.Entry<String, String> entry : internalGetTitleI18N().getMap().entrySet()) {
            size2 += CodedOutputStream.computeMessageSize(7, DefaultTitleEntryHolder.defaultEntry.newBuilderForType().setKey(entry.getKey()).setValue(entry.getValue()).build());
        }
        if (!getTurnTableIdBytes().isEmpty()) {
            size2 += GeneratedMessageV3.computeStringSize(8, this.turnTableId_);
        }
        if (!getRoomIdBytes().isEmpty()) {
            size2 += GeneratedMessageV3.computeStringSize(9, this.roomId_);
        }
        if (!getStreamIdBytes().isEmpty()) {
            size2 += GeneratedMessageV3.computeStringSize(10, this.streamId_);
        }
        if (!getItemIdBytes().isEmpty()) {
            size2 += GeneratedMessageV3.computeStringSize(11, this.itemId_);
        }
        if (!getItemTypeBytes().isEmpty()) {
            size2 += GeneratedMessageV3.computeStringSize(12, this.itemType_);
        }
        if (!getToUserIdBytes().isEmpty()) {
            size2 += GeneratedMessageV3.computeStringSize(13, this.toUserId_);
        }
        // Unknown fields are counted too, since writeTo emits them.
        int size3 = size2 + this.unknownFields.getSerializedSize();
        this.memoizedSize = size3;
        return size3;
    }

    @Override
    public boolean equals(Object obj) {
        // Compares field by field in field-number order, dropping to false at the first
        // difference; later checks are skipped once result is false.
        if (obj == this) {
            return true;
        }
        // A non-TurnTableDrawRewardNotice object goes to the library's general comparison.
        if (!(obj instanceof TurnTableDrawRewardNotice)) {
            return super.equals(obj);
        }
        TurnTableDrawRewardNotice other = (TurnTableDrawRewardNotice) obj;
        // Two messages match on user only if both have it or both lack it; a present default User
        // differs from an absent one.
        boolean result = hasUser() == other.hasUser();
        if (hasUser()) {
            result = result && getUser().equals(other.getUser());
        }
        if (result) {
            if (getIcon().equals(other.getIcon())) {
                result = true;
            } else {
                result = false;
            }
        }
        if (result) {
            if (getSource() == other.getSource()) {
                result = true;
            } else {
                result = false;
            }
        }
        if (result) {
            if (getQuantity() == other.getQuantity()) {
                result = true;
            } else {
                result = false;
            }
        }
        if (result) {
            if (getWorthCoins() == other.getWorthCoins()) {
                result = true;
            } else {
                result = false;
            }
        }
        if (result) {
            if (getNoticeFlag() == other.getNoticeFlag()) {
                result = true;
            } else {
                result = false;
            }
        }
        if (result) {
            // Compares the map contents, and internalGetTitleI18N turns an unset map into an empty
            // one, so an unset map equals an empty one.
            if (internalGetTitleI18N().equals(other.internalGetTitleI18N())) {
                result = true;
            } else {
                result = false;
            }
        }
        if (result) {
            if (getTurnTableId().equals(other.getTurnTableId())) {
                result = true;
            } else {
                result = false;
            }
        }
        if (result) {
            if (getRoomId().equals(other.getRoomId())) {
                result = true;
            } else {
                result = false;
            }
        }
        if (result) {
            if (getStreamId().equals(other.getStreamId())) {
                result = true;
            } else {
                result = false;
            }
        }
        if (result) {
            if (getItemId().equals(other.getItemId())) {
                result = true;
            } else {
                result = false;
            }
        }
        if (result) {
            if (getItemType().equals(other.getItemType())) {
                result = true;
            } else {
                result = false;
            }
        }
        if (result) {
            if (getToUserId().equals(other.getToUserId())) {
                result = true;
            } else {
                result = false;
            }
        }
        // Messages with identical known fields still differ if their unknown fields differ.
        if (!result || !this.unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // 0 means not computed; a hash that works out to 0 is simply recomputed on each call.
        int i = this.memoizedHashCode;
        if (i != 0) {
            return i;
        }
        // Fixed seed plus the descriptor hash, so another message type with the same field values
        // hashes differently.
        int hash = 779 + getDescriptor().hashCode();
        if (hasUser()) {
            // Each field is mixed in as ((hash * 37) + fieldNumber) * 53 + valueHash; e.g. source
            // 5 adds ((h * 37) + 3) * 53 + 5. User is mixed in only when present, in step with
            // equals.
            hash = (((hash * 37) + 1) * 53) + getUser().hashCode();
        }
        int hash2 = (((((((((((((((((((hash * 37) + 2) * 53) + getIcon().hashCode()) * 37) + 3) * 53) + getSource()) * 37) + 4) * 53) + getQuantity()) * 37) + 5) * 53) + getWorthCoins()) * 37) + 6) * 53) + getNoticeFlag();
        // An empty map adds nothing, matching equals where an unset and an empty map are the same.
        if (!internalGetTitleI18N().getMap().isEmpty()) {
            hash2 = (((hash2 * 37) + 7) * 53) + internalGetTitleI18N().hashCode();
        }
        // The last step multiplies by 29 and adds the unknown fields' hash, since equals also
        // compares them.
        int hash3 = (((((((((((((((((((((((((hash2 * 37) + 8) * 53) + getTurnTableId().hashCode()) * 37) + 9) * 53) + getRoomId().hashCode()) * 37) + 10) * 53) + getStreamId().hashCode()) * 37) + 11) * 53) + getItemId().hashCode()) * 37) + 12) * 53) + getItemType().hashCode()) * 37) + 13) * 53) + getToUserId().hashCode()) * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = hash3;
        return hash3;
    }

    /**
     * Every parseFrom overload delegates to PARSER; the byte-based ones throw
     * InvalidProtocolBufferException on malformed input.
     */
    public static TurnTableDrawRewardNotice parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static TurnTableDrawRewardNotice parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static TurnTableDrawRewardNotice parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static TurnTableDrawRewardNotice parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static TurnTableDrawRewardNotice parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static TurnTableDrawRewardNotice parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The stream-based overloads go through parseWithIOException, which lets an underlying I/O
     * error surface as IOException instead of a protobuf error.
     */
    public static TurnTableDrawRewardNotice parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static TurnTableDrawRewardNotice parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length first and then exactly that many bytes, so several messages can be
     * read in turn from one stream.
     */
    public static TurnTableDrawRewardNotice parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static TurnTableDrawRewardNotice parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static TurnTableDrawRewardNotice parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static TurnTableDrawRewardNotice parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        // Instance-level route to a fresh empty Builder, used by the library's generic builder
        // code.
        return newBuilder();
    }

    public static Builder newBuilder() {
        // Same as new Builder(), through toBuilder's shortcut for the default instance.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(TurnTableDrawRewardNotice prototype) {
        // Starts empty and copies the prototype's non-default fields, merges its user and map, and
        // adds its unknown fields.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so the merge is skipped.
        if (this == DEFAULT_INSTANCE) {
            return new Builder();
        }
        return new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        // A builder with a parent tells that parent about changes, as used when this message is
        // edited inside another builder.
        return new Builder(parent);
    }

    public static TurnTableDrawRewardNotice getDefaultInstance() {
        // Shared instance with every field at its default; it is never changed.
        return DEFAULT_INSTANCE;
    }

    public static Parser<TurnTableDrawRewardNotice> parser() {
        return PARSER;
    }

    @Override
    public Parser<TurnTableDrawRewardNotice> getParserForType() {
        return PARSER;
    }

    @Override
    public TurnTableDrawRewardNotice getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    static final class DefaultTitleEntryHolder {
        /**
         * Prototype map entry with string key and string value, both defaulting to "". The nested
         * holder class delays creating it until the first map use, and both classes use it to
         * create, parse, size and write map entries.
         */
        static final MapEntry<String, String> defaultEntry = MapEntry.newDefaultInstance(AnchorLiveStatusProto.internal_static_TurnTableDrawRewardNotice_TitleI18NEntry_descriptor, WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
    }

    /**
     * Mutable counterpart of the message. Setters call onChanged so a parent builder learns about
     * edits; build and buildPartial copy the current values into a new TurnTableDrawRewardNotice.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements TurnTableDrawRewardNoticeOrBuilder {
        private int bitField0_;
        /**
         * Non-null only after getUserBuilder is called. From then on the user is kept in this
         * builder and user_ is left null, so at most one of the two holds the value.
         */
        private SingleFieldBuilderV3<User, User.Builder, UserOrBuilder> userBuilder_;
        private User user_;
        private Object icon_;
        private int source_;
        private int quantity_;
        private int worthCoins_;
        private int noticeFlag_;
        /**
         * Null until first written. After buildPartial the same MapField is shared with the built
         * message and frozen, so internalGetMutableTitleI18N copies it before the next edit.
         */
        private MapField<String, String> titleI18N_;
        private Object turnTableId_;
        private Object roomId_;
        private Object streamId_;
        private Object itemId_;
        private Object itemType_;
        private Object toUserId_;

        /**
         * Same descriptor the message class reports, exposed from the builder for reflection.
         */
        public static final Descriptors.Descriptor getDescriptor() {
            return AnchorLiveStatusProto.turnTableDrawRewardNoticeDescriptor;
        }

        @Override
        public MapField internalGetMapField(int number) {
            // Read-side lookup for reflection; only field 7 is a map here.
            if (number == 7) {
                return internalGetTitleI18N();
            }
            throw new RuntimeException("Invalid map field number: " + number);
        }

        @Override
        public MapField internalGetMutableMapField(int number) {
            // Write-side lookup for reflection; it goes through internalGetMutableTitleI18N, so a
            // frozen shared map is copied first.
            if (number == 7) {
                return internalGetMutableTitleI18N();
            }
            throw new RuntimeException("Invalid map field number: " + number);
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return AnchorLiveStatusProto.turnTableDrawRewardNoticeFieldAccessorTable.ensureFieldAccessorsInitialized(TurnTableDrawRewardNotice.class, Builder.class);
        }

        /**
         * Starts with no user and empty text; ints are left at Java's default 0.
         */
        private Builder() {
            this.user_ = null;
            this.icon_ = "";
            this.turnTableId_ = "";
            this.roomId_ = "";
            this.streamId_ = "";
            this.itemId_ = "";
            this.itemType_ = "";
            this.toUserId_ = "";
            maybeForceBuilderInitialization();
        }

        /**
         * Same defaults as the no-argument constructor, but change notices go to the given parent.
         */
        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.user_ = null;
            this.icon_ = "";
            this.turnTableId_ = "";
            this.roomId_ = "";
            this.streamId_ = "";
            this.itemId_ = "";
            this.itemType_ = "";
            this.toUserId_ = "";
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            boolean unused = TurnTableDrawRewardNotice.alwaysUseFieldBuilders;
        }

        @Override
        public Builder clear() {
            // Resets every field to its default. Dropping userBuilder_ detaches any User.Builder
            // handed out earlier, so edits to it no longer reach this builder.
            super.clear();
            if (this.userBuilder_ == null) {
                this.user_ = null;
            } else {
                this.user_ = null;
                this.userBuilder_ = null;
            }
            this.icon_ = "";
            this.source_ = 0;
            this.quantity_ = 0;
            this.worthCoins_ = 0;
            this.noticeFlag_ = 0;
            // Goes through the mutable accessor so a map shared with a message already built is
            // copied, not emptied under it.
            internalGetMutableTitleI18N().clear();
            this.turnTableId_ = "";
            this.roomId_ = "";
            this.streamId_ = "";
            this.itemId_ = "";
            this.itemType_ = "";
            this.toUserId_ = "";
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return AnchorLiveStatusProto.turnTableDrawRewardNoticeDescriptor;
        }

        @Override
        public TurnTableDrawRewardNotice getDefaultInstanceForType() {
            return TurnTableDrawRewardNotice.getDefaultInstance();
        }

        @Override
        public TurnTableDrawRewardNotice build() {
            // Throws when the result reports uninitialized; isInitialized here always returns
            // true, so this currently matches buildPartial.
            TurnTableDrawRewardNotice result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw newUninitializedMessageException(result);
        }

        @Override
        public TurnTableDrawRewardNotice buildPartial() {
            // Copies the builder's fields into a new message; the text fields pass over in
            // whatever String or ByteString form they hold at the time.
            TurnTableDrawRewardNotice result = new TurnTableDrawRewardNotice(this);
            int from_bitField0_ = this.bitField0_;
            SingleFieldBuilderV3<User, User.Builder, UserOrBuilder> singleFieldBuilderV3 = this.userBuilder_;
            // Takes the plain user_ when no nested builder exists, otherwise builds the current
            // nested value.
            if (singleFieldBuilderV3 == null) {
                result.user_ = this.user_;
            } else {
                result.user_ = singleFieldBuilderV3.build();
            }
            result.icon_ = this.icon_;
            result.source_ = this.source_;
            result.quantity_ = this.quantity_;
            result.worthCoins_ = this.worthCoins_;
            result.noticeFlag_ = this.noticeFlag_;
            // Hands over the builder's map object instead of copying it; an unset map becomes a
            // fresh empty MapField here.
            result.titleI18N_ = internalGetTitleI18N();
            // Freezing the shared map protects the built message: the builder's next map edit sees
            // isMutable false and copies first.
            result.titleI18N_.makeImmutable();
            result.turnTableId_ = this.turnTableId_;
            result.roomId_ = this.roomId_;
            result.streamId_ = this.streamId_;
            result.itemId_ = this.itemId_;
            result.itemType_ = this.itemType_;
            result.toUserId_ = this.toUserId_;
            result.bitField0_ = 0;
            // Tells the library the builder has been built, so the next setter call sends change
            // notices again.
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            // setField through clearOneof, addRepeatedField and setRepeatedField only narrow the
            // return type; the work is done by the superclass through the field accessor table.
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
            // A message of this type takes the typed merge below; any other message goes through
            // the library's reflective merge.
            if (other instanceof TurnTableDrawRewardNotice) {
                return mergeFrom((TurnTableDrawRewardNotice) other);
            }
            super.mergeFrom(other);
            return this;
        }

        public Builder mergeFrom(TurnTableDrawRewardNotice other) {
            // Merging the default instance changes nothing, so the work and the change notice are
            // skipped.
            if (other == TurnTableDrawRewardNotice.getDefaultInstance()) {
                return this;
            }
            // The user is merged rather than replaced, so values set only on this builder's user
            // survive.
            if (other.hasUser()) {
                mergeUser(other.getUser());
            }
            if (!other.getIcon().isEmpty()) {
                // Copies the raw String or ByteString reference, avoiding a conversion; empty text
                // in other never clears a value already set here.
                this.icon_ = other.icon_;
                onChanged();
            }
            // Non-zero values overwrite; a zero in other leaves the builder's value alone, so zero
            // can never be merged in.
            if (other.getSource() != 0) {
                setSource(other.getSource());
            }
            if (other.getQuantity() != 0) {
                setQuantity(other.getQuantity());
            }
            if (other.getWorthCoins() != 0) {
                setWorthCoins(other.getWorthCoins());
            }
            if (other.getNoticeFlag() != 0) {
                setNoticeFlag(other.getNoticeFlag());
            }
            // Entries of other are added and win on equal keys: {"a":"x","b":"y"} merged with
            // {"a":"z"} becomes {"a":"z","b":"y"}. Keys present only here are kept.
            internalGetMutableTitleI18N().mergeFrom(other.internalGetTitleI18N());
            if (!other.getTurnTableId().isEmpty()) {
                this.turnTableId_ = other.turnTableId_;
                onChanged();
            }
            if (!other.getRoomId().isEmpty()) {
                this.roomId_ = other.roomId_;
                onChanged();
            }
            if (!other.getStreamId().isEmpty()) {
                this.streamId_ = other.streamId_;
                onChanged();
            }
            if (!other.getItemId().isEmpty()) {
                this.itemId_ = other.itemId_;
                onChanged();
            }
            if (!other.getItemType().isEmpty()) {
                this.itemType_ = other.itemType_;
                onChanged();
            }
            if (!other.getToUserId().isEmpty()) {
                this.toUserId_ = other.toUserId_;
                onChanged();
            }
            // Unknown fields from other are added to this builder's own.
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // Nothing in this builder can be missing, so it is reported initialized at once.
            return true;
        }

        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            // Parses a whole message with PARSER and merges it in; on failure the fields read
            // before the error are merged before the exception is rethrown.
            TurnTableDrawRewardNotice parsedMessage = null;
            TurnTableDrawRewardNotice parsedMessage2;
            try {
                try {
                    parsedMessage2 = TurnTableDrawRewardNotice.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The partial message attached by the stream constructor is kept so the error
                    // path can still merge it.
                    parsedMessage = (TurnTableDrawRewardNotice) e.getUnfinishedMessage();
                    // unwrapIOException returns the original IOException when the failure came
                    // from the stream itself.
                    throw e.unwrapIOException();
                }
            } catch (Throwable th) {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
                throw th;
            }
            // Merging the parsed message keeps this builder's existing values wherever the input
            // had defaults.
            if (parsedMessage2 != null) {
                mergeFrom(parsedMessage2);
            }
            return this;
        }

        @Override
        public boolean hasUser() {
            // Counts the user as present when either storage form holds it.
            return (this.userBuilder_ == null && this.user_ == null) ? false : true;
        }

        @Override
        public User getUser() {
            // Reads from the nested builder when one exists; otherwise falls back to user_ or the
            // default instance.
            SingleFieldBuilderV3<User, User.Builder, UserOrBuilder> singleFieldBuilderV3 = this.userBuilder_;
            if (singleFieldBuilderV3 == null) {
                User user2 = this.user_;
                return user2 == null ? User.getDefaultInstance() : user2;
            }
            return singleFieldBuilderV3.getMessage();
        }

        public Builder setUser(User value) {
            SingleFieldBuilderV3<User, User.Builder, UserOrBuilder> singleFieldBuilderV3 = this.userBuilder_;
            // Without a nested builder the value is stored directly; with one, the nested builder
            // takes it.
            if (singleFieldBuilderV3 == null) {
                if (value != null) {
                    this.user_ = value;
                    onChanged();
                } else {
                    // Null is rejected; clearUser removes the user.
                    throw new NullPointerException();
                }
            } else {
                singleFieldBuilderV3.setMessage(value);
            }
            return this;
        }

        public Builder setUser(User.Builder builderForValue) {
            SingleFieldBuilderV3<User, User.Builder, UserOrBuilder> singleFieldBuilderV3 = this.userBuilder_;
            if (singleFieldBuilderV3 == null) {
                // builderForValue is built right away, so later edits to that builder do not reach
                // this one.
                this.user_ = builderForValue.build();
                onChanged();
            } else {
                singleFieldBuilderV3.setMessage(builderForValue.build());
            }
            return this;
        }

        public Builder mergeUser(User value) {
            SingleFieldBuilderV3<User, User.Builder, UserOrBuilder> singleFieldBuilderV3 = this.userBuilder_;
            // When a user exists, the new value is merged into a copy of it; otherwise value is
            // taken as is.
            if (singleFieldBuilderV3 == null) {
                User user2 = this.user_;
                if (user2 != null) {
                    this.user_ = User.newBuilder(user2).mergeFrom(value).buildPartial();
                } else {
                    this.user_ = value;
                }
                onChanged();
            } else {
                // With a nested builder active, merging is left to it so handed-out User.Builder
                // objects stay linked.
                singleFieldBuilderV3.mergeFrom(value);
            }
            return this;
        }

        public Builder clearUser() {
            // Both branches leave no user; the second also detaches the nested builder, so a
            // User.Builder obtained earlier stops affecting this builder.
            if (this.userBuilder_ == null) {
                this.user_ = null;
                onChanged();
            } else {
                this.user_ = null;
                this.userBuilder_ = null;
            }
            return this;
        }

        public User.Builder getUserBuilder() {
            // Switches to nested-builder mode; edits made through the returned builder show up in
            // later builds of this one.
            onChanged();
            return (User.Builder) getUserFieldBuilder().getBuilder();
        }

        @Override
        public UserOrBuilder getUserOrBuilder() {
            SingleFieldBuilderV3<User, User.Builder, UserOrBuilder> singleFieldBuilderV3 = this.userBuilder_;
            // Returns the live nested builder view when present, so callers see unbuilt edits.
            if (singleFieldBuilderV3 != null) {
                return singleFieldBuilderV3.getMessageOrBuilder();
            }
            User user2 = this.user_;
            return user2 == null ? User.getDefaultInstance() : user2;
        }

        private SingleFieldBuilderV3<User, User.Builder, UserOrBuilder> getUserFieldBuilder() {
            // Created on first use, seeded with the current user (or the default instance); user_
            // is then cleared so the value lives in one place only.
            if (this.userBuilder_ == null) {
                this.userBuilder_ = new SingleFieldBuilderV3<>(getUser(), getParentForChildren(), isClean());
                this.user_ = null;
            }
            return this.userBuilder_;
        }

        @Override
        public String getIcon() {
            // Same lazy String/ByteString swap as the message getters, but on the builder's own
            // copy of the value.
            Object ref = this.icon_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.icon_ = s;
            return s;
        }

        @Override
        public ByteString getIconBytes() {
            Object ref = this.icon_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.icon_ = b;
            return b;
        }

        public Builder setIcon(String value) {
            // Null is rejected; clearIcon resets to "".
            if (value != null) {
                this.icon_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder clearIcon() {
            // Resets to the default instance's value, which is "".
            this.icon_ = TurnTableDrawRewardNotice.getDefaultInstance().getIcon();
            onChanged();
            return this;
        }

        public Builder setIconBytes(ByteString value) {
            if (value != null) {
                // Bytes that are not valid UTF-8 are rejected here, so the message never holds
                // text that getIcon cannot decode.
                TurnTableDrawRewardNotice.checkByteStringIsUtf8(value);
                this.icon_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        @Override
        public int getSource() {
            return this.source_;
        }

        /**
         * Any int is accepted, including negatives; setting 0 is the same as clearSource since 0
         * is not written to the wire.
         */
        public Builder setSource(int value) {
            this.source_ = value;
            onChanged();
            return this;
        }

        public Builder clearSource() {
            // Quantity, worthCoins and noticeFlag follow this same set/clear pattern below.
            this.source_ = 0;
            onChanged();
            return this;
        }

        @Override
        public int getQuantity() {
            return this.quantity_;
        }

        public Builder setQuantity(int value) {
            this.quantity_ = value;
            onChanged();
            return this;
        }

        public Builder clearQuantity() {
            this.quantity_ = 0;
            onChanged();
            return this;
        }

        @Override
        public int getWorthCoins() {
            return this.worthCoins_;
        }

        public Builder setWorthCoins(int value) {
            this.worthCoins_ = value;
            onChanged();
            return this;
        }

        public Builder clearWorthCoins() {
            this.worthCoins_ = 0;
            onChanged();
            return this;
        }

        @Override
        public int getNoticeFlag() {
            return this.noticeFlag_;
        }

        public Builder setNoticeFlag(int value) {
            this.noticeFlag_ = value;
            onChanged();
            return this;
        }

        public Builder clearNoticeFlag() {
            this.noticeFlag_ = 0;
            onChanged();
            return this;
        }

        private MapField<String, String> internalGetTitleI18N() {
            // Read-only view: an unset map reads as empty without creating one.
            MapField<String, String> mapField = this.titleI18N_;
            return mapField == null ? MapField.emptyMapField(DefaultTitleEntryHolder.defaultEntry) : mapField;
        }

        private MapField<String, String> internalGetMutableTitleI18N() {
            // Every path that may edit the map passes here, so the change notice is sent even
            // before the edit is made.
            onChanged();
            if (this.titleI18N_ == null) {
                this.titleI18N_ = MapField.newMapField(DefaultTitleEntryHolder.defaultEntry);
            }
            // A map frozen by buildPartial is shared with a built message; copying it keeps that
            // message unchanged.
            if (!this.titleI18N_.isMutable()) {
                this.titleI18N_ = this.titleI18N_.copy();
            }
            return this.titleI18N_;
        }

        @Override
        public int getTitleI18NCount() {
            return internalGetTitleI18N().getMap().size();
        }

        @Override
        public boolean containsTitleI18N(String key) {
            if (key != null) {
                return internalGetTitleI18N().getMap().containsKey(key);
            }
            throw new NullPointerException();
        }

        @Override
        @Deprecated
        public Map<String, String> getTitleI18N() {
            return getTitleI18NMap();
        }

        @Override
        public Map<String, String> getTitleI18NMap() {
            return internalGetTitleI18N().getMap();
        }

        @Override
        public String getTitleI18NOrDefault(String key, String defaultValue) {
            if (key != null) {
                Map<String, String> map = internalGetTitleI18N().getMap();
                return map.containsKey(key) ? map.get(key) : defaultValue;
            } else {
                throw new NullPointerException();
            }
        }

        @Override
        public String getTitleI18NOrThrow(String key) {
            if (key != null) {
                Map<String, String> map = internalGetTitleI18N().getMap();
                if (map.containsKey(key)) {
                    return map.get(key);
                }
                throw new IllegalArgumentException();
            }
            throw new NullPointerException();
        }

        public Builder clearTitleI18N() {
            // Empties the builder's own copy; messages built earlier keep their entries.
            internalGetMutableTitleI18N().getMutableMap().clear();
            return this;
        }

        public Builder removeTitleI18N(String key) {
            if (key != null) {
                // Removing a missing key changes nothing but still sends a change notice.
                internalGetMutableTitleI18N().getMutableMap().remove(key);
                return this;
            }
            throw new NullPointerException();
        }

        @Deprecated
        public Map<String, String> getMutableTitleI18N() {
            // Hands out the live map, so direct edits through it bypass the null checks done by
            // putTitleI18N.
            return internalGetMutableTitleI18N().getMutableMap();
        }

        public Builder putTitleI18N(String key, String value) {
            // Both key and value must be non-null; a repeated key replaces its old value.
            if (key == null) {
                throw new NullPointerException();
            } else if (value != null) {
                internalGetMutableTitleI18N().getMutableMap().put(key, value);
                return this;
            } else {
                throw new NullPointerException();
            }
        }

        public Builder putAllTitleI18N(Map<String, String> values) {
            // Adds every entry of values, later keys replacing earlier ones, and returns this
            // builder for chaining.
            internalGetMutableTitleI18N().getMutableMap().putAll(values);
            return this;
        }

        @Override
        public String getTurnTableId() {
            // The turnTableId, roomId, streamId, itemId, itemType and toUserId accessors below
            // mirror the icon ones: lazy swap on read, null rejected on set, UTF-8 checked on byte
            // set, reset to "" on clear.
            Object ref = this.turnTableId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.turnTableId_ = s;
            return s;
        }

        @Override
        public ByteString getTurnTableIdBytes() {
            Object ref = this.turnTableId_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.turnTableId_ = b;
            return b;
        }

        /**
         * Null is rejected; clearTurnTableId resets to "".
         */
        public Builder setTurnTableId(String value) {
            if (value != null) {
                this.turnTableId_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder clearTurnTableId() {
            this.turnTableId_ = TurnTableDrawRewardNotice.getDefaultInstance().getTurnTableId();
            onChanged();
            return this;
        }

        public Builder setTurnTableIdBytes(ByteString value) {
            if (value != null) {
                // Rejects bytes that are not valid UTF-8 before storing them.
                TurnTableDrawRewardNotice.checkByteStringIsUtf8(value);
                this.turnTableId_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        @Override
        public String getRoomId() {
            Object ref = this.roomId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.roomId_ = s;
            return s;
        }

        @Override
        public ByteString getRoomIdBytes() {
            Object ref = this.roomId_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.roomId_ = b;
            return b;
        }

        public Builder setRoomId(String value) {
            if (value != null) {
                this.roomId_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder clearRoomId() {
            this.roomId_ = TurnTableDrawRewardNotice.getDefaultInstance().getRoomId();
            onChanged();
            return this;
        }

        public Builder setRoomIdBytes(ByteString value) {
            if (value != null) {
                TurnTableDrawRewardNotice.checkByteStringIsUtf8(value);
                this.roomId_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        @Override
        public String getStreamId() {
            Object ref = this.streamId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.streamId_ = s;
            return s;
        }

        @Override
        public ByteString getStreamIdBytes() {
            Object ref = this.streamId_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.streamId_ = b;
            return b;
        }

        public Builder setStreamId(String value) {
            if (value != null) {
                this.streamId_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder clearStreamId() {
            this.streamId_ = TurnTableDrawRewardNotice.getDefaultInstance().getStreamId();
            onChanged();
            return this;
        }

        public Builder setStreamIdBytes(ByteString value) {
            if (value != null) {
                TurnTableDrawRewardNotice.checkByteStringIsUtf8(value);
                this.streamId_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        @Override
        public String getItemId() {
            Object ref = this.itemId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.itemId_ = s;
            return s;
        }

        @Override
        public ByteString getItemIdBytes() {
            Object ref = this.itemId_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.itemId_ = b;
            return b;
        }

        public Builder setItemId(String value) {
            if (value != null) {
                this.itemId_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder clearItemId() {
            this.itemId_ = TurnTableDrawRewardNotice.getDefaultInstance().getItemId();
            onChanged();
            return this;
        }

        public Builder setItemIdBytes(ByteString value) {
            if (value != null) {
                TurnTableDrawRewardNotice.checkByteStringIsUtf8(value);
                this.itemId_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        @Override
        public String getItemType() {
            Object ref = this.itemType_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.itemType_ = s;
            return s;
        }

        @Override
        public ByteString getItemTypeBytes() {
            Object ref = this.itemType_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.itemType_ = b;
            return b;
        }

        public Builder setItemType(String value) {
            if (value != null) {
                this.itemType_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder clearItemType() {
            this.itemType_ = TurnTableDrawRewardNotice.getDefaultInstance().getItemType();
            onChanged();
            return this;
        }

        public Builder setItemTypeBytes(ByteString value) {
            if (value != null) {
                TurnTableDrawRewardNotice.checkByteStringIsUtf8(value);
                this.itemType_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        @Override
        public String getToUserId() {
            Object ref = this.toUserId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.toUserId_ = s;
            return s;
        }

        @Override
        public ByteString getToUserIdBytes() {
            Object ref = this.toUserId_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.toUserId_ = b;
            return b;
        }

        public Builder setToUserId(String value) {
            if (value != null) {
                this.toUserId_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder clearToUserId() {
            this.toUserId_ = TurnTableDrawRewardNotice.getDefaultInstance().getToUserId();
            onChanged();
            return this;
        }

        public Builder setToUserIdBytes(ByteString value) {
            if (value != null) {
                TurnTableDrawRewardNotice.checkByteStringIsUtf8(value);
                this.toUserId_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            // Uses the proto3 form of the library call, so the given set replaces the builder's
            // unknown fields.
            return super.setUnknownFieldsProto3(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            // Adds to, rather than replaces, the unknown fields already held.
            return super.mergeUnknownFields(unknownFields);
        }
    }
}
