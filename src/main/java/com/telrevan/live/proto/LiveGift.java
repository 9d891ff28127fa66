/*
 * LiveGift is an immutable Protocol Buffers message made of an int64 id, several UTF-8 string
 * fields, int32 counters and codes, a repeated I18n sub-message list and a string-to-string map.
 * Bytes come in through PARSER, which runs the private stream constructor. Output goes through
 * writeTo, and getSerializedSize computes the matching length. The nested Builder holds editable
 * versions of the same fields, and buildPartial hands its values to a new LiveGift, freezing the
 * list and map it passes along. Reflection goes through the descriptor and accessor table held in
 * LiveCommentMsgOuterClass.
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
import com.google.protobuf.MapEntry;
import com.google.protobuf.MapField;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.WireFormat;
import com.lenovo.anyshare.LiveCommentMsgOuterClass;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * No method of LiveGift changes a field's value after construction. The string fields may switch
 * between String and ByteString form on access, but the text they stand for stays the same, and
 * the memoized size and hash rely on that.
 */
public final class LiveGift extends
        GeneratedMessageV3 implements
        LiveGiftOrBuilder {
    /**
     * Shared all-default instance, created in the static block below. newBuilder() starts from it,
     * and Builder.mergeFrom returns at once when handed this exact object.
     */
    private static final LiveGift DEFAULT_INSTANCE;
    /**
     * Every static parseFrom overload and Builder.mergeFrom use this parser. parsePartialFrom just
     * runs the stream constructor, so a failure surfaces as InvalidProtocolBufferException
     * carrying the partly filled message.
     */
    private static final Parser<LiveGift> PARSER =
            new AbstractParser<LiveGift>() {
                @Override
                public LiveGift parsePartialFrom(
                        CodedInputStream input,
                        ExtensionRegistryLite extensionRegistry)
                        throws InvalidProtocolBufferException {
                    return new LiveGift(input, extensionRegistry);
                }
            };

    static {
        // Runs after PARSER has been assigned, because static field initializers and static blocks
        // execute in textual order. The no-argument constructor gives every field its proto3
        // default.
        DEFAULT_INSTANCE = new LiveGift();
    }

    /**
     * Carries no presence information in a built message, and buildPartial always stores 0 here.
     * The list-ownership bit only matters inside the parser and the Builder.
     */
    private int bitField0_;
    private long id_;
    /**
     * Each string field holds either a String or a UTF-8 ByteString. volatile lets one thread see
     * the converted form another thread cached. The getters convert on demand and keep whichever
     * form was asked for last.
     */
    private volatile Object title_;
    private volatile Object description_;
    private int coins_;
    private volatile Object iconUrl_;
    private volatile Object effectUrl_;
    private volatile Object showUrl_;
    /**
     * Never modified after construction. The parser wraps it unmodifiable, and buildPartial either
     * freezes the Builder's list or takes the list from the Builder's field builder.
     */
    private List<I18n> i18N_;
    private volatile Object label_;
    /**
     * Stays null until a map entry is parsed or a Builder supplies one. internalGetDescI18N
     * substitutes an empty MapField, so readers never see null.
     */
    private MapField<String, String> descI18N_;
    private int diamonds_;
    private int valueType_;
    private int effectType_;
    /**
     * Caches the isInitialized answer: -1 means not yet computed, 1 means true and 0 means false.
     */
    private byte memoizedIsInitialized = -1;

    // Use LiveGift.newBuilder() to construct.
    private LiveGift(GeneratedMessageV3.Builder<?> builder) {
        // The superclass takes the Builder's unknown fields, and buildPartial assigns every
        // declared field afterwards.
        super(builder);
    }

    /**
     * Sets each field to its proto3 default (zero, empty string or the shared empty list) and
     * leaves descI18N_ null. DEFAULT_INSTANCE uses it, and so does parsing as its first step.
     */
    private LiveGift() {
        id_ = 0L;
        title_ = "";
        description_ = "";
        coins_ = 0;
        iconUrl_ = "";
        effectUrl_ = "";
        showUrl_ = "";
        i18N_ = Collections.emptyList();
        label_ = "";
        diamonds_ = 0;
        valueType_ = 0;
        effectType_ = 0;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads fields until tag 0, which CodedInputStream returns at end of input, or until
     * parseUnknownFieldProto3 returns false. A tag is the field number shifted left three bits
     * plus the wire type. For example, 18 is field 2 with wire type 2 (length-delimited), and 104
     * is field 13 with wire type 0 (varint). A scalar or string seen twice keeps its last value,
     * while the list and the map accumulate.
     */
    private LiveGift(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        // A null registry is rejected before any bytes are consumed.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Local ownership bits. 0x80 records that i18N_ has been replaced by a fresh ArrayList,
        // and 0x200 that descI18N_ has been created, so each is allocated once however many
        // entries arrive.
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
                    // Unrecognized tags go into unknownFields so writeTo can emit them again.
                    // Placing the default branch before the numbered cases does not change which
                    // case a tag selects.
                    default: {
                        if (!parseUnknownFieldProto3(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    case 8: {

                        // Tag 8 is field 1 as a varint, read as a full 64-bit value.
                        id_ = input.readInt64();
                        break;
                    }
                    case 18: {
                        // readStringRequireUtf8 throws InvalidProtocolBufferException on invalid
                        // UTF-8, so the string fields start out as Strings after parsing.
                        String s = input.readStringRequireUtf8();

                        title_ = s;
                        break;
                    }
                    case 26: {
                        String s = input.readStringRequireUtf8();

                        description_ = s;
                        break;
                    }
                    case 32: {

                        // Tag 32 is field 4, a varint read as int32.
                        coins_ = input.readInt32();
                        break;
                    }
                    case 42: {
                        String s = input.readStringRequireUtf8();

                        iconUrl_ = s;
                        break;
                    }
                    case 50: {
                        String s = input.readStringRequireUtf8();

                        effectUrl_ = s;
                        break;
                    }
                    case 58: {
                        String s = input.readStringRequireUtf8();

                        showUrl_ = s;
                        break;
                    }
                    case 66: {
                        // The first I18n element replaces the shared empty list with a private
                        // ArrayList. Later elements append to it, so repeated tag 66 entries keep
                        // their wire order.
                        if (!((mutable_bitField0_ & 0x00000080) == 0x00000080)) {
                            i18N_ = new ArrayList<I18n>();
                            mutable_bitField0_ |= 0x00000080;
                        }
                        i18N_.add(
                                input.readMessage(I18n.parser(), extensionRegistry));
                        break;
                    }
                    case 74: {
                        String s = input.readStringRequireUtf8();

                        label_ = s;
                        break;
                    }
                    case 82: {
                        if (!((mutable_bitField0_ & 0x00000200) == 0x00000200)) {
                            // The map is created on the first tag 82 (field 10). Each entry
                            // arrives as a length-delimited MapEntry sub-message carrying its own
                            // key and value.
                            descI18N_ = MapField.newMapField(
                                    DescI18nEntryHolder.defaultDescI18nEntry);
                            mutable_bitField0_ |= 0x00000200;
                        }
                        MapEntry<String, String>
                                descI18N__ = input.readMessage(
                                DescI18nEntryHolder.defaultDescI18nEntry.getParserForType(), extensionRegistry);
                        // Because this is a put, a key seen twice keeps its later value. For
                        // example, entries ("en","a") then ("en","b") leave "b".
                        descI18N_.getMutableMap().put(
                                descI18N__.getKey(), descI18N__.getValue());
                        break;
                    }
                    case 88: {

                        // Tags 88, 96 and 104 are fields 11, 12 and 13, each a varint read as
                        // int32.
                        diamonds_ = input.readInt32();
                        break;
                    }
                    case 96: {

                        valueType_ = input.readInt32();
                        break;
                    }
                    case 104: {

                        effectType_ = input.readInt32();
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // setUnfinishedMessage attaches this partly populated instance, so Builder.mergeFrom
            // can still merge what was read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Any other I/O failure is wrapped, so the parser throws a single exception type.
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and failure alike, so even an unfinished message never exposes a
            // mutable list. The list is wrapped only if it was replaced, because the default empty
            // list is already immutable.
            if (((mutable_bitField0_ & 0x00000080) == 0x00000080)) {
                i18N_ = Collections.unmodifiableList(i18N_);
            }
            // Freezes the collected unknown fields. makeExtensionsImmutable is the superclass step
            // for extension state.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        return LiveCommentMsgOuterClass.liveGiftDescriptor;
    }

    /**
     * Reflection hook for map fields. Field 10 is the only map, so any other number throws.
     */
    @SuppressWarnings({"rawtypes"})
    @Override
    public MapField internalGetMapField(
            int number) {
        switch (number) {
            case 10:
                return internalGetDescI18N();
            default:
                throw new RuntimeException(
                        "Invalid map field number: " + number);
        }
    }

    @Override
    public FieldAccessorTable
    internalGetFieldAccessorTable() {
        // ensureFieldAccessorsInitialized binds the table to LiveGift and Builder on first use, so
        // reflective access can find the accessor methods.
        return LiveCommentMsgOuterClass.liveGiftFieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        LiveGift.class, Builder.class);
    }

    @Override
    public long getId() {
        return id_;
    }

    /**
     * Decodes a cached ByteString once and stores the String back, so later calls return it
     * without decoding. There is no UTF-8 check here; the parser and the Builder's byte setters
     * validate before bytes are stored.
     */
    @Override
    public String getTitle() {
        Object ref = title_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            title_ = s;
            return s;
        }
    }

    /**
     * Inverse of getTitle: it encodes the String once and caches the ByteString. writeTo and
     * getSerializedSize call this to test emptiness, so serializing leaves title_ in ByteString
     * form.
     */
    @Override
    public ByteString
    getTitleBytes() {
        Object ref = title_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            title_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * The description, icon, effect, show and label accessors below follow the same
     * String/ByteString caching as the title pair.
     */
    @Override
    public String getDescription() {
        Object ref = description_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            description_ = s;
            return s;
        }
    }

    @Override
    public ByteString
    getDescriptionBytes() {
        Object ref = description_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            description_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public int getCoins() {
        return coins_;
    }

    @Override
    public String getIconUrl() {
        Object ref = iconUrl_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            iconUrl_ = s;
            return s;
        }
    }

    @Override
    public ByteString
    getIconUrlBytes() {
        Object ref = iconUrl_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            iconUrl_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public String getEffectUrl() {
        Object ref = effectUrl_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            effectUrl_ = s;
            return s;
        }
    }

    @Override
    public ByteString
    getEffectUrlBytes() {
        Object ref = effectUrl_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            effectUrl_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public String getShowUrl() {
        Object ref = showUrl_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            showUrl_ = s;
            return s;
        }
    }

    @Override
    public ByteString
    getShowUrlBytes() {
        Object ref = showUrl_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            showUrl_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Returns the internal list itself. The same list also backs getI18NOrBuilderList, which
     * type-checks only because I18n implements I18nOrBuilder.
     */
    @Override
    public List<I18n> getI18NList() {
        return i18N_;
    }

    @Override
    public List<? extends I18nOrBuilder>
    getI18NOrBuilderList() {
        return i18N_;
    }

    @Override
    public int getI18NCount() {
        return i18N_.size();
    }

    /**
     * An index outside 0 to getI18NCount()-1 throws, as List.get does.
     */
    @Override
    public I18n getI18N(int index) {
        return i18N_.get(index);
    }

    @Override
    public I18nOrBuilder getI18NOrBuilder(
            int index) {
        return i18N_.get(index);
    }

    @Override
    public String getLabel() {
        Object ref = label_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            label_ = s;
            return s;
        }
    }

    @Override
    public ByteString
    getLabelBytes() {
        Object ref = label_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            label_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Never returns null. An absent map reads as an empty MapField built from the default entry,
     * so count, lookup, equals and hashCode treat a never-set map and an empty one alike.
     */
    private MapField<String, String>
    internalGetDescI18N() {
        return descI18N_ == null ? MapField.emptyMapField(
                DescI18nEntryHolder.defaultDescI18nEntry) : descI18N_;
    }

    @Override
    public int getDescI18NCount() {
        return internalGetDescI18N().getMap().size();
    }

    @Override
    public boolean containsDescI18N(
            String key) {
        // Null keys are rejected explicitly rather than passed to the map lookup.
        if (key == null) {
            throw new NullPointerException();
        }
        return internalGetDescI18N().getMap().containsKey(key);
    }

    @Override
    @Deprecated
    public Map<String, String> getDescI18N() {
        return getDescI18NMap();
    }

    @Override
    public Map<String, String> getDescI18NMap() {
        return internalGetDescI18N().getMap();
    }

    @Override
    public String getDescI18NOrDefault(
            String key,
            String defaultValue) {
        if (key == null) {
            throw new NullPointerException();
        }
        Map<String, String> map =
                internalGetDescI18N().getMap();
        // containsKey decides the outcome, so a present key always returns its stored value. For
        // example, with {"fr":"x"}, a call with key "de" and default "y" returns "y".
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }

    @Override
    public String getDescI18NOrThrow(String key) {
        if (key == null) {
            throw new NullPointerException();
        }
        Map<String, String> map =
                internalGetDescI18N().getMap();
        // An absent key throws IllegalArgumentException rather than returning null.
        if (!map.containsKey(key)) {
            throw new IllegalArgumentException();
        }
        return map.get(key);
    }

    @Override
    public int getDiamonds() {
        return diamonds_;
    }

    @Override
    public int getValueType() {
        return valueType_;
    }

    @Override
    public int getEffectType() {
        return effectType_;
    }

    /**
     * No field is checked. The first call stores 1 and returns true, and later calls return the
     * cached 1.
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
     * Writes fields in ascending field-number order and skips proto3 defaults (0 or empty), so an
     * all-default message writes only its unknown fields. Must stay in step with
     * getSerializedSize, whose total becomes the length prefix when this message is nested.
     */
    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        if (id_ != 0L) {
            output.writeInt64(1, id_);
        }
        // getTitleBytes runs first and stores the encoded bytes in title_, so writeString then
        // writes those bytes instead of encoding again.
        if (!getTitleBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 2, title_);
        }
        if (!getDescriptionBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 3, description_);
        }
        if (coins_ != 0) {
            output.writeInt32(4, coins_);
        }
        if (!getIconUrlBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 5, iconUrl_);
        }
        if (!getEffectUrlBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 6, effectUrl_);
        }
        if (!getShowUrlBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 7, showUrl_);
        }
        // Each I18n element is written as its own length-delimited field 8, in list order. An
        // empty list writes nothing.
        for (int i = 0; i < i18N_.size(); i++) {
            output.writeMessage(8, i18N_.get(i));
        }
        if (!getLabelBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 9, label_);
        }
        // Writes one field-10 entry per key. An empty or absent map writes nothing.
        GeneratedMessageV3
                .serializeStringMapTo(
                        output,
                        internalGetDescI18N(),
                        DescI18nEntryHolder.defaultDescI18nEntry,
                        10);
        if (diamonds_ != 0) {
            output.writeInt32(11, diamonds_);
        }
        if (valueType_ != 0) {
            output.writeInt32(12, valueType_);
        }
        if (effectType_ != 0) {
            output.writeInt32(13, effectType_);
        }
        // Unknown fields kept from parsing go last, after all known fields.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize uses -1 for not yet computed. The cache holds because no field value
        // changes after construction.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (id_ != 0L) {
            size += CodedOutputStream
                    .computeInt64Size(1, id_);
        }
        if (!getTitleBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(2, title_);
        }
        if (!getDescriptionBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(3, description_);
        }
        if (coins_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(4, coins_);
        }
        if (!getIconUrlBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(5, iconUrl_);
        }
        if (!getEffectUrlBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(6, effectUrl_);
        }
        if (!getShowUrlBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(7, showUrl_);
        }
        // computeMessageSize counts the tag byte, the length varint and the element's own
        // serialized size.
        for (int i = 0; i < i18N_.size(); i++) {
            size += CodedOutputStream
                    .computeMessageSize(8, i18N_.get(i));
        }
        if (!getLabelBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(9, label_);
        }
        // Builds a throwaway MapEntry per key to measure it exactly as writeTo encodes it. For
        // example, key "en" with value "hi" gives a body of 4+4 = 8 bytes (tag, length and two
        // characters each), plus one tag and one length byte: 10 bytes.
        for (Map.Entry<String, String> entry : internalGetDescI18N().getMap().entrySet()) {
            MapEntry<String, String>
                    descI18N__ = DescI18nEntryHolder.defaultDescI18nEntry.newBuilderForType()
                    .setKey(entry.getKey())
                    .setValue(entry.getValue())
                    .build();
            size += CodedOutputStream.computeMessageSize(10, descI18N__);
        }
        if (diamonds_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(11, diamonds_);
        }
        if (valueType_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(12, valueType_);
        }
        if (effectType_ != 0) {
            size += CodedOutputStream
                    .computeInt32Size(13, effectType_);
        }
        // Adds the unknown fields so the total matches what writeTo emits.
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    /**
     * Compares through getters, so a String on one side and a ByteString on the other still
     * compare by text. Lists compare element by element in order, maps by content, and unknown
     * fields must match too. An object that is not a LiveGift goes to the superclass comparison.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LiveGift)) {
            return super.equals(obj);
        }
        LiveGift other = (LiveGift) obj;

        if (!(getId()
                == other.getId())) {
            return false;
        }
        if (!getTitle()
                .equals(other.getTitle())) {
            return false;
        }
        if (!getDescription()
                .equals(other.getDescription())) {
            return false;
        }
        if (!(getCoins()
                == other.getCoins())) {
            return false;
        }
        if (!getIconUrl()
                .equals(other.getIconUrl())) {
            return false;
        }
        if (!getEffectUrl()
                .equals(other.getEffectUrl())) {
            return false;
        }
        if (!getShowUrl()
                .equals(other.getShowUrl())) {
            return false;
        }
        if (!getI18NList()
                .equals(other.getI18NList())) {
            return false;
        }
        if (!getLabel()
                .equals(other.getLabel())) {
            return false;
        }
        if (!internalGetDescI18N().equals(
                other.internalGetDescI18N())) {
            return false;
        }
        if (!(getDiamonds()
                == other.getDiamonds())) {
            return false;
        }
        if (!(getValueType()
                == other.getValueType())) {
            return false;
        }
        if (!(getEffectType()
                == other.getEffectType())) {
            return false;
        }
        if (!unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    /**
     * Memoized with 0 meaning not computed, so a hash that works out to exactly 0 is recomputed on
     * each call. Each field mixes in its number, then its value. For example, coins 5 turns a
     * running hash h into 53*(37*h+4)+5. The list and map are mixed only when non-empty,
     * consistent with equals treating absent and empty alike.
     */
    @Override
    public int hashCode() {
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + 1;
        hash = (53 * hash) + Internal.hashLong(
                getId());
        hash = (37 * hash) + 2;
        hash = (53 * hash) + getTitle().hashCode();
        hash = (37 * hash) + 3;
        hash = (53 * hash) + getDescription().hashCode();
        hash = (37 * hash) + 4;
        hash = (53 * hash) + getCoins();
        hash = (37 * hash) + 5;
        hash = (53 * hash) + getIconUrl().hashCode();
        hash = (37 * hash) + 6;
        hash = (53 * hash) + getEffectUrl().hashCode();
        hash = (37 * hash) + 7;
        hash = (53 * hash) + getShowUrl().hashCode();
        if (getI18NCount() > 0) {
            hash = (37 * hash) + 8;
            hash = (53 * hash) + getI18NList().hashCode();
        }
        hash = (37 * hash) + 9;
        hash = (53 * hash) + getLabel().hashCode();
        if (!internalGetDescI18N().getMap().isEmpty()) {
            hash = (37 * hash) + 10;
            hash = (53 * hash) + internalGetDescI18N().hashCode();
        }
        hash = (37 * hash) + 11;
        hash = (53 * hash) + getDiamonds();
        hash = (37 * hash) + 12;
        hash = (53 * hash) + getValueType();
        hash = (37 * hash) + 13;
        hash = (53 * hash) + getEffectType();
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static LiveGift parseFrom(
            ByteBuffer data)
            throws InvalidProtocolBufferException {
        // The ByteBuffer, ByteString and byte[] overloads go straight to PARSER, which throws
        // InvalidProtocolBufferException on malformed input.
        return PARSER.parseFrom(data);
    }

    public static LiveGift parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static LiveGift parseFrom(
            ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static LiveGift parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static LiveGift parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static LiveGift parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static LiveGift parseFrom(InputStream input)
            throws IOException {
        // The stream overloads use parseWithIOException, so a plain I/O failure surfaces as
        // IOException rather than being wrapped.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static LiveGift parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static LiveGift parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix and then exactly that many bytes, so several messages can
        // be read in turn from one stream.
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static LiveGift parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static LiveGift parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static LiveGift parseFrom(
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

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies the prototype's non-default fields, its list, map and unknown fields into a fresh
     * builder through Builder.mergeFrom.
     */
    public static Builder newBuilder(LiveGift prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to merge, so it gets an empty Builder directly; any
        // other message is merged into one.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // Used when this message sits inside a parent builder, so the new Builder can report its
        // changes to that parent.
        Builder builder = new Builder(parent);
        return builder;
    }

    public static LiveGift getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<LiveGift> parser() {
        return PARSER;
    }

    @Override
    public Parser<LiveGift> getParserForType() {
        return PARSER;
    }

    @Override
    public LiveGift getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Holder class for the map entry prototype, which the JVM initializes on first reference. Key
     * and value are both strings defaulting to empty, described by descI18NEntryDescriptor.
     */
    static final class DescI18nEntryHolder {
        static final MapEntry<
                String, String> defaultDescI18nEntry =
                MapEntry
                        .<String, String>newDefaultInstance(
                                LiveCommentMsgOuterClass.descI18NEntryDescriptor,
                                WireFormat.FieldType.STRING,
                                "",
                                WireFormat.FieldType.STRING,
                                "");
    }

    /**
     * Mutable counterpart of LiveGift. Setters return this for chaining and call onChanged so a
     * parent builder learns of edits. The I18n list lives either in i18N_ or, once
     * getI18NFieldBuilder has run, in i18NBuilder_, never both, and every list method checks which
     * store is active.
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            LiveGiftOrBuilder {
        /**
         * When bit 0x80 is set, i18N_ is a private ArrayList this builder may modify. When it is
         * clear, the list may be shared with a message and must be copied before any change.
         */
        private int bitField0_;
        private long id_;
        private Object title_ = "";
        private Object description_ = "";
        private int coins_;
        private Object iconUrl_ = "";
        private Object effectUrl_ = "";
        private Object showUrl_ = "";
        /**
         * Starts as the shared immutable empty list, and ensureI18NIsMutable copies it before the
         * first edit.
         */
        private List<I18n> i18N_ =
                Collections.emptyList();
        /**
         * Created lazily by getI18NFieldBuilder. Once it exists, i18N_ is null and all list
         * operations go through it.
         */
        private RepeatedFieldBuilderV3<
                I18n, I18n.Builder, I18nOrBuilder> i18NBuilder_;
        private Object label_ = "";
        /**
         * Stays null until first written. buildPartial freezes it, and internalGetMutableDescI18N
         * copies it before the next change.
         */
        private MapField<String, String> descI18N_;
        private int diamonds_;
        private int valueType_;
        private int effectType_;

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return LiveCommentMsgOuterClass.liveGiftDescriptor;
        }

        @SuppressWarnings({"rawtypes"})
        @Override
        public MapField internalGetMapField(
                int number) {
            switch (number) {
                case 10:
                    return internalGetDescI18N();
                default:
                    throw new RuntimeException(
                            "Invalid map field number: " + number);
            }
        }

        @SuppressWarnings({"rawtypes"})
        @Override
        public MapField internalGetMutableMapField(
                int number) {
            switch (number) {
                case 10:
                    return internalGetMutableDescI18N();
                default:
                    throw new RuntimeException(
                            "Invalid map field number: " + number);
            }
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return LiveCommentMsgOuterClass.liveGiftFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            LiveGift.class, Builder.class);
        }

        private void maybeForceBuilderInitialization() {
            // alwaysUseFieldBuilders is a GeneratedMessageV3 flag. When it is set, the list moves
            // into the field builder from the start.
            if (alwaysUseFieldBuilders) {
                getI18NFieldBuilder();
            }
        }

        /**
         * Resets every field to its default. The field builder, if active, is emptied in place.
         * Otherwise the list is swapped for the shared empty list and the ownership bit dropped,
         * so later edits copy. The map is cleared through its mutable accessor, which creates or
         * copies it first.
         */
        @Override
        public Builder clear() {
            super.clear();
            id_ = 0L;

            title_ = "";

            description_ = "";

            coins_ = 0;

            iconUrl_ = "";

            effectUrl_ = "";

            showUrl_ = "";

            if (i18NBuilder_ == null) {
                i18N_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000080);
            } else {
                i18NBuilder_.clear();
            }
            label_ = "";

            internalGetMutableDescI18N().clear();
            diamonds_ = 0;

            valueType_ = 0;

            effectType_ = 0;

            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return LiveCommentMsgOuterClass.liveGiftDescriptor;
        }

        @Override
        public LiveGift getDefaultInstanceForType() {
            return LiveGift.getDefaultInstance();
        }

        @Override
        public LiveGift build() {
            // Differs from buildPartial only by the isInitialized check, which always passes
            // because no field is checked.
            LiveGift result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Moves the builder's values into a new message. A plain list is frozen and its ownership
         * bit cleared, so message and builder share one immutable list and the next edit copies
         * it. The map is handed over and made immutable in place for the same reason, and a null
         * map arrives as an empty MapField.
         */
        @Override
        public LiveGift buildPartial() {
            LiveGift result = new LiveGift(this);
            int from_bitField0_ = bitField0_;
            result.id_ = id_;
            result.title_ = title_;
            result.description_ = description_;
            result.coins_ = coins_;
            result.iconUrl_ = iconUrl_;
            result.effectUrl_ = effectUrl_;
            result.showUrl_ = showUrl_;
            if (i18NBuilder_ == null) {
                if (((bitField0_ & 0x00000080) == 0x00000080)) {
                    i18N_ = Collections.unmodifiableList(i18N_);
                    bitField0_ = (bitField0_ & ~0x00000080);
                }
                result.i18N_ = i18N_;
            } else {
                result.i18N_ = i18NBuilder_.build();
            }
            result.label_ = label_;
            result.descI18N_ = internalGetDescI18N();
            result.descI18N_.makeImmutable();
            result.diamonds_ = diamonds_;
            result.valueType_ = valueType_;
            result.effectType_ = effectType_;
            result.bitField0_ = 0;
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            return (Builder) super.clone();
        }

        /**
         * The reflective setters delegate to the superclass and narrow the return type to Builder
         * for chaining.
         */
        @Override
        public Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return (Builder) super.setField(field, value);
        }

        @Override
        public Builder clearField(
                Descriptors.FieldDescriptor field) {
            return (Builder) super.clearField(field);
        }

        @Override
        public Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            return (Builder) super.clearOneof(oneof);
        }

        @Override
        public Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index,
                Object value) {
            return (Builder) super.setRepeatedField(
                    field, index, value);
        }

        @Override
        public Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return (Builder) super.addRepeatedField(field, value);
        }

        @Override
        public Builder mergeFrom(Message other) {
            // A LiveGift takes the field-by-field path below; any other Message merges
            // reflectively through the superclass.
            if (other instanceof LiveGift) {
                return mergeFrom((LiveGift) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Follows proto3 merge rules. A scalar or string in other overwrites this builder's value
         * only when non-default (0 or empty), so a default never clears a set field. The list
         * appends, and the map merges by key with other's value winning. Strings copy other's
         * stored object, String or ByteString, without conversion.
         */
        public Builder mergeFrom(LiveGift other) {
            if (other == LiveGift.getDefaultInstance()) {
                return this;
            }
            if (other.getId() != 0L) {
                setId(other.getId());
            }
            if (!other.getTitle().isEmpty()) {
                title_ = other.title_;
                onChanged();
            }
            if (!other.getDescription().isEmpty()) {
                description_ = other.description_;
                onChanged();
            }
            if (other.getCoins() != 0) {
                setCoins(other.getCoins());
            }
            if (!other.getIconUrl().isEmpty()) {
                iconUrl_ = other.iconUrl_;
                onChanged();
            }
            if (!other.getEffectUrl().isEmpty()) {
                effectUrl_ = other.effectUrl_;
                onChanged();
            }
            if (!other.getShowUrl().isEmpty()) {
                showUrl_ = other.showUrl_;
                onChanged();
            }
            if (i18NBuilder_ == null) {
                // When this list is empty, other's immutable list is adopted without copying and
                // the bit is cleared, so a later edit copies it first. Otherwise elements are
                // appended to a private copy, e.g. [a] merged with [b, c] gives [a, b, c].
                if (!other.i18N_.isEmpty()) {
                    if (i18N_.isEmpty()) {
                        i18N_ = other.i18N_;
                        bitField0_ = (bitField0_ & ~0x00000080);
                    } else {
                        ensureI18NIsMutable();
                        i18N_.addAll(other.i18N_);
                    }
                    onChanged();
                }
            } else {
                if (!other.i18N_.isEmpty()) {
                    // An empty field builder is disposed of so other's list can be adopted
                    // directly. It is recreated only when alwaysUseFieldBuilders is set.
                    if (i18NBuilder_.isEmpty()) {
                        i18NBuilder_.dispose();
                        i18NBuilder_ = null;
                        i18N_ = other.i18N_;
                        bitField0_ = (bitField0_ & ~0x00000080);
                        i18NBuilder_ =
                                alwaysUseFieldBuilders ? getI18NFieldBuilder() : null;
                    } else {
                        i18NBuilder_.addAllMessages(other.i18N_);
                    }
                }
            }
            if (!other.getLabel().isEmpty()) {
                label_ = other.label_;
                onChanged();
            }
            // internalGetMutableDescI18N creates or unfreezes this map before other's entries are
            // merged in, even when other's map is empty.
            internalGetMutableDescI18N().mergeFrom(
                    other.internalGetDescI18N());
            if (other.getDiamonds() != 0) {
                setDiamonds(other.getDiamonds());
            }
            if (other.getValueType() != 0) {
                setValueType(other.getValueType());
            }
            if (other.getEffectType() != 0) {
                setEffectType(other.getEffectType());
            }
            // Unknown fields from other are merged in too, so unrecognized data survives the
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
         * Parses a whole message and merges it in. If parsing fails, the finally block still
         * merges the partly read message attached to the exception. The exception then propagates,
         * unwrapped to its I/O cause where it has one.
         */
        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            LiveGift parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (LiveGift) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        @Override
        public long getId() {
            return id_;
        }

        public Builder setId(long value) {

            id_ = value;
            onChanged();
            return this;
        }

        public Builder clearId() {

            id_ = 0L;
            onChanged();
            return this;
        }

        @Override
        public String getTitle() {
            // Uses the same String/ByteString caching as LiveGift.getTitle, testing the ByteString
            // branch first.
            Object ref = title_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                title_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString
        getTitleBytes() {
            Object ref = title_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                title_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Rejects null. An empty string is allowed, and writeTo then skips field 2.
         */
        public Builder setTitle(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            title_ = value;
            onChanged();
            return this;
        }

        /**
         * Restores the default by reading it from the default instance, which holds the empty
         * string.
         */
        public Builder clearTitle() {

            title_ = getDefaultInstance().getTitle();
            onChanged();
            return this;
        }

        public Builder setTitleBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // checkByteStringIsUtf8 rejects bytes that are not valid UTF-8 before they are stored,
            // so the later decode in getTitle sees only valid UTF-8.
            checkByteStringIsUtf8(value);

            title_ = value;
            onChanged();
            return this;
        }

        /**
         * The description, icon, effect, show and label members below repeat the title's getter,
         * setter, clear and byte-setter pattern.
         */
        @Override
        public String getDescription() {
            Object ref = description_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                description_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString
        getDescriptionBytes() {
            Object ref = description_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                description_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public Builder setDescription(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            description_ = value;
            onChanged();
            return this;
        }

        public Builder clearDescription() {

            description_ = getDefaultInstance().getDescription();
            onChanged();
            return this;
        }

        public Builder setDescriptionBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            description_ = value;
            onChanged();
            return this;
        }

        @Override
        public int getCoins() {
            return coins_;
        }

        public Builder setCoins(int value) {

            coins_ = value;
            onChanged();
            return this;
        }

        public Builder clearCoins() {

            coins_ = 0;
            onChanged();
            return this;
        }

        @Override
        public String getIconUrl() {
            Object ref = iconUrl_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                iconUrl_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString
        getIconUrlBytes() {
            Object ref = iconUrl_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                iconUrl_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public Builder setIconUrl(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            iconUrl_ = value;
            onChanged();
            return this;
        }

        public Builder clearIconUrl() {

            iconUrl_ = getDefaultInstance().getIconUrl();
            onChanged();
            return this;
        }

        public Builder setIconUrlBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            iconUrl_ = value;
            onChanged();
            return this;
        }

        @Override
        public String getEffectUrl() {
            Object ref = effectUrl_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                effectUrl_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString
        getEffectUrlBytes() {
            Object ref = effectUrl_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                effectUrl_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public Builder setEffectUrl(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            effectUrl_ = value;
            onChanged();
            return this;
        }

        public Builder clearEffectUrl() {

            effectUrl_ = getDefaultInstance().getEffectUrl();
            onChanged();
            return this;
        }

        public Builder setEffectUrlBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            effectUrl_ = value;
            onChanged();
            return this;
        }

        @Override
        public String getShowUrl() {
            Object ref = showUrl_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                showUrl_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString
        getShowUrlBytes() {
            Object ref = showUrl_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                showUrl_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public Builder setShowUrl(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            showUrl_ = value;
            onChanged();
            return this;
        }

        public Builder clearShowUrl() {

            showUrl_ = getDefaultInstance().getShowUrl();
            onChanged();
            return this;
        }

        public Builder setShowUrlBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            showUrl_ = value;
            onChanged();
            return this;
        }

        /**
         * Copy-on-write: copies i18N_ into a fresh ArrayList and takes ownership only when the bit
         * is clear. A list shared with a built message, or adopted from another, is therefore
         * never modified.
         */
        private void ensureI18NIsMutable() {
            if (!((bitField0_ & 0x00000080) == 0x00000080)) {
                i18N_ = new ArrayList<I18n>(i18N_);
                bitField0_ |= 0x00000080;
            }
        }

        @Override
        public List<I18n> getI18NList() {
            if (i18NBuilder_ == null) {
                // Wrapping i18N_ keeps callers from changing it without going through
                // ensureI18NIsMutable and the ownership bit.
                return Collections.unmodifiableList(i18N_);
            } else {
                return i18NBuilder_.getMessageList();
            }
        }

        @Override
        public int getI18NCount() {
            if (i18NBuilder_ == null) {
                return i18N_.size();
            } else {
                return i18NBuilder_.getCount();
            }
        }

        @Override
        public I18n getI18N(int index) {
            if (i18NBuilder_ == null) {
                return i18N_.get(index);
            } else {
                return i18NBuilder_.getMessage(index);
            }
        }

        /**
         * Replaces the element at an existing index (0 to count-1) rather than extending the list.
         * On the plain-list path, a null value throws NullPointerException.
         */
        public Builder setI18N(
                int index,
                I18n value) {
            if (i18NBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureI18NIsMutable();
                i18N_.set(index, value);
                onChanged();
            } else {
                i18NBuilder_.setMessage(index, value);
            }
            return this;
        }

        public Builder setI18N(
                int index,
                I18n.Builder builderForValue) {
            if (i18NBuilder_ == null) {
                ensureI18NIsMutable();
                // builderForValue is built at call time, so later edits to that builder do not
                // reach this list.
                i18N_.set(index, builderForValue.build());
                onChanged();
            } else {
                i18NBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder addI18N(I18n value) {
            if (i18NBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureI18NIsMutable();
                i18N_.add(value);
                onChanged();
            } else {
                i18NBuilder_.addMessage(value);
            }
            return this;
        }

        /**
         * Inserts at index and shifts later elements right. An index equal to the count appends.
         */
        public Builder addI18N(
                int index,
                I18n value) {
            if (i18NBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureI18NIsMutable();
                i18N_.add(index, value);
                onChanged();
            } else {
                i18NBuilder_.addMessage(index, value);
            }
            return this;
        }

        public Builder addI18N(
                I18n.Builder builderForValue) {
            if (i18NBuilder_ == null) {
                ensureI18NIsMutable();
                i18N_.add(builderForValue.build());
                onChanged();
            } else {
                i18NBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }

        public Builder addI18N(
                int index,
                I18n.Builder builderForValue) {
            if (i18NBuilder_ == null) {
                ensureI18NIsMutable();
                i18N_.add(index, builderForValue.build());
                onChanged();
            } else {
                i18NBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder addAllI18N(
                Iterable<? extends I18n> values) {
            if (i18NBuilder_ == null) {
                ensureI18NIsMutable();
                // AbstractMessageLite.Builder.addAll appends each element of values, in order, to
                // the private list.
                AbstractMessageLite.Builder.addAll(
                        values, i18N_);
                onChanged();
            } else {
                i18NBuilder_.addAllMessages(values);
            }
            return this;
        }

        /**
         * Swaps in the shared empty list rather than emptying the current one in place, because
         * the current list may be shared. Clearing the bit makes the next edit copy.
         */
        public Builder clearI18N() {
            if (i18NBuilder_ == null) {
                i18N_ = Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000080);
                onChanged();
            } else {
                i18NBuilder_.clear();
            }
            return this;
        }

        public Builder removeI18N(int index) {
            if (i18NBuilder_ == null) {
                ensureI18NIsMutable();
                // Removes the element at index and shifts later ones left. ensureI18NIsMutable
                // copies first if the list is shared.
                i18N_.remove(index);
                onChanged();
            } else {
                i18NBuilder_.remove(index);
            }
            return this;
        }

        public I18n.Builder getI18NBuilder(
                int index) {
            // Always goes through getI18NFieldBuilder, so calling it switches this builder
            // permanently to the field-builder store. The returned element builder edits the list
            // in place.
            return getI18NFieldBuilder().getBuilder(index);
        }

        @Override
        public I18nOrBuilder getI18NOrBuilder(
                int index) {
            if (i18NBuilder_ == null) {
                return i18N_.get(index);
            } else {
                return i18NBuilder_.getMessageOrBuilder(index);
            }
        }

        @Override
        public List<? extends I18nOrBuilder>
        getI18NOrBuilderList() {
            if (i18NBuilder_ != null) {
                return i18NBuilder_.getMessageOrBuilderList();
            } else {
                return Collections.unmodifiableList(i18N_);
            }
        }

        public I18n.Builder addI18NBuilder() {
            // Appends an element initialized from I18n's default instance and returns its builder
            // for in-place editing.
            return getI18NFieldBuilder().addBuilder(
                    I18n.getDefaultInstance());
        }

        public I18n.Builder addI18NBuilder(
                int index) {
            return getI18NFieldBuilder().addBuilder(
                    index, I18n.getDefaultInstance());
        }

        public List<I18n.Builder>
        getI18NBuilderList() {
            return getI18NFieldBuilder().getBuilderList();
        }

        private RepeatedFieldBuilderV3<
                I18n, I18n.Builder, I18nOrBuilder>
        getI18NFieldBuilder() {
            // On first call, hands the list to a RepeatedFieldBuilderV3 and nulls i18N_ so no code
            // uses the stale list. The ownership bit tells the field builder whether it may modify
            // the list directly. getParentForChildren and isClean let element edits mark this
            // builder changed.
            if (i18NBuilder_ == null) {
                i18NBuilder_ = new RepeatedFieldBuilderV3<
                        I18n, I18n.Builder, I18nOrBuilder>(
                        i18N_,
                        ((bitField0_ & 0x00000080) == 0x00000080),
                        getParentForChildren(),
                        isClean());
                i18N_ = null;
            }
            return i18NBuilder_;
        }

        @Override
        public String getLabel() {
            Object ref = label_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                label_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString
        getLabelBytes() {
            Object ref = label_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                label_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public Builder setLabel(
                String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            label_ = value;
            onChanged();
            return this;
        }

        public Builder clearLabel() {

            label_ = getDefaultInstance().getLabel();
            onChanged();
            return this;
        }

        public Builder setLabelBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            checkByteStringIsUtf8(value);

            label_ = value;
            onChanged();
            return this;
        }

        private MapField<String, String>
        internalGetDescI18N() {
            // A read-only path that never allocates this builder's own map.
            return descI18N_ == null ? MapField.emptyMapField(
                    DescI18nEntryHolder.defaultDescI18nEntry) : descI18N_;
        }

        private MapField<String, String>
        internalGetMutableDescI18N() {
            // Every map write comes through here. It calls onChanged, creates the map on first use
            // and copies it when frozen, such as after buildPartial handed it to a message, so
            // that message never sees later edits.
            onChanged();
            if (descI18N_ == null) {
                descI18N_ = MapField.newMapField(
                        DescI18nEntryHolder.defaultDescI18nEntry);
            }
            if (!descI18N_.isMutable()) {
                descI18N_ = descI18N_.copy();
            }
            return descI18N_;
        }

        @Override
        public int getDescI18NCount() {
            return internalGetDescI18N().getMap().size();
        }

        @Override
        public boolean containsDescI18N(
                String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            return internalGetDescI18N().getMap().containsKey(key);
        }

        @Override
        @Deprecated
        public Map<String, String> getDescI18N() {
            return getDescI18NMap();
        }

        @Override
        public Map<String, String> getDescI18NMap() {
            return internalGetDescI18N().getMap();
        }

        @Override
        public String getDescI18NOrDefault(
                String key,
                String defaultValue) {
            if (key == null) {
                throw new NullPointerException();
            }
            Map<String, String> map =
                    internalGetDescI18N().getMap();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }

        @Override
        public String getDescI18NOrThrow(String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            Map<String, String> map =
                    internalGetDescI18N().getMap();
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }

        public Builder clearDescI18N() {
            // Empties this builder's map. A map still frozen in a built message is copied first
            // and left untouched.
            internalGetMutableDescI18N().getMutableMap()
                    .clear();
            return this;
        }

        public Builder removeDescI18N(
                String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            internalGetMutableDescI18N().getMutableMap()
                    .remove(key);
            return this;
        }

        @Deprecated
        public Map<String, String>
        getMutableDescI18N() {
            // Returns the live mutable map. onChanged runs once, when the map is fetched, not on
            // later edits made through it.
            return internalGetMutableDescI18N().getMutableMap();
        }

        public Builder putDescI18N(
                String key,
                String value) {
            // Null keys and null values are both rejected, and an existing key is overwritten.
            if (key == null) {
                throw new NullPointerException();
            }
            if (value == null) {
                throw new NullPointerException();
            }
            internalGetMutableDescI18N().getMutableMap()
                    .put(key, value);
            return this;
        }

        public Builder putAllDescI18N(
                Map<String, String> values) {
            // Adds every entry of values, overwriting keys already present.
            internalGetMutableDescI18N().getMutableMap()
                    .putAll(values);
            return this;
        }

        @Override
        public int getDiamonds() {
            return diamonds_;
        }

        public Builder setDiamonds(int value) {

            diamonds_ = value;
            onChanged();
            return this;
        }

        public Builder clearDiamonds() {

            diamonds_ = 0;
            onChanged();
            return this;
        }

        @Override
        public int getValueType() {
            return valueType_;
        }

        public Builder setValueType(int value) {

            valueType_ = value;
            onChanged();
            return this;
        }

        public Builder clearValueType() {

            valueType_ = 0;
            onChanged();
            return this;
        }

        @Override
        public int getEffectType() {
            return effectType_;
        }

        public Builder setEffectType(int value) {

            effectType_ = value;
            onChanged();
            return this;
        }

        public Builder clearEffectType() {

            effectType_ = 0;
            onChanged();
            return this;
        }

        @Override
        public final Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Replaces the unknown fields through the superclass's proto3 setter.
            return super.setUnknownFieldsProto3(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }
}
