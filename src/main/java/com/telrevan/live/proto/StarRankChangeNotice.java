/*
 * Defines an immutable protocol buffer message holding two string-to-string maps (fields 1 and 2),
 * an int32 rank (field 3) and a boolean showRank (field 4). Bytes enter through the static
 * parseFrom methods, which all reach PARSER and from there the private stream constructor that
 * reads one tag at a time. Messages are also assembled in the nested Builder, whose buildPartial
 * hands its map objects to the new message and freezes them, so the builder copies a map before
 * its next change. writeTo and getSerializedSize must agree byte for byte, and both skip scalar
 * fields holding their zero value. The two small entry classes supply the prototype map entries
 * that parsing, sizing and serializing all share.
 */
package com.telrevan.live.proto;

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
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.WireFormat;
import com.lenovo.anyshare.AnchorLiveStatusProto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Map;

/**
 * Every field is assigned either in a constructor or by Builder.buildPartial before the instance
 * is returned, and none is changed afterwards, so the memoized size and hash stay valid for the
 * instance's lifetime.
 */
public final class StarRankChangeNotice extends GeneratedMessageV3 implements StarRankChangeNoticeOrBuilder {
    /**
     * Created in the static block with both map fields null, rank 0 and showRank false; toBuilder
     * and Builder.mergeFrom compare against it by identity to skip needless work.
     */
    private static final StarRankChangeNotice DEFAULT_INSTANCE;
    /**
     * Every static parseFrom and parseDelimitedFrom ends up here, and its parsePartialFrom simply
     * runs the stream constructor.
     */
    private static final Parser<StarRankChangeNotice> PARSER;
    private int bitField0_;
    /**
     * Stays null until the stream constructor reads an entry or buildPartial assigns one; readers
     * go through internalGetAnchorTitleI18N, which substitutes an empty map.
     */
    private MapField<String, String> anchorTitleI18N_;
    private MapField<String, String> auienceTitleI18N_;
    private int rank_;
    private boolean showRank_;
    /**
     * Starts at -1, meaning not yet computed; isInitialized stores 1 on its first call.
     */
    private byte memoizedIsInitialized;
    
    /**
     * Used only by Builder.buildPartial, which fills in every field right after this call.
     */
    private StarRankChangeNotice(final GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
    }
    
    /**
     * Leaves both map fields null rather than allocating empty maps; the internalGet accessors
     * hide the difference.
     */
    private StarRankChangeNotice() {
        this.memoizedIsInitialized = -1;
        this.rank_ = 0;
        this.showRank_ = false;
    }
    
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }
    
    /**
     * Reads the whole stream into this new instance; the instance is only reachable by callers
     * once the constructor returns or through the exception attached on failure.
     */
    private StarRankChangeNotice(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        // A null registry is rejected before any byte is read.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        // Local flags for which map has already been allocated during this parse, bit 0x1 for
        // field 1 and 0x2 for field 2, so each map is created once no matter how many entries
        // arrive.
        int mutable_bitField0_ = 0;
        boolean done = false;
        try {
            while (!done) {
                // A tag packs the field number and wire type as number << 3 | type; readTag
                // returns 0 when the input is exhausted, which ends the loop.
                final int tag = input.readTag();
                switch (tag) {
                    case 0: {
                        done = true;
                        break;
                    }
                    // 10 = 1 << 3 | 2: field 1 sent as a length-delimited entry.
                    case 10: {
                        if ((mutable_bitField0_ & 0x1) != 0x1) {
                            this.anchorTitleI18N_ = MapField.newMapField(AnchorTitleI18NEntry.defaultEntry);
                            mutable_bitField0_ |= 0x1;
                        }
                        // Each map entry arrives as its own nested message with a key and a value;
                        // put means a key sent twice keeps only the later value.
                        final MapEntry<String, String> anchorTitleI18N__ = input.readMessage(AnchorTitleI18NEntry.defaultEntry.getParserForType(), extensionRegistry);
                        this.anchorTitleI18N_.getMutableMap().put(anchorTitleI18N__.getKey(), anchorTitleI18N__.getValue());
                        break;
                    }
                    // 18 = 2 << 3 | 2: field 2, same handling as field 1 but into the second map.
                    case 18: {
                        if ((mutable_bitField0_ & 0x2) != 0x2) {
                            this.auienceTitleI18N_ = MapField.newMapField(AuienceTitleI18NEntry.defaultEntry);
                            mutable_bitField0_ |= 0x2;
                        }
                        final MapEntry<String, String> auienceTitleI18N__ = input.readMessage(AuienceTitleI18NEntry.defaultEntry.getParserForType(), extensionRegistry);
                        this.auienceTitleI18N_.getMutableMap().put(auienceTitleI18N__.getKey(), auienceTitleI18N__.getValue());
                        break;
                    }
                    // 24 = 3 << 3 | 0: field 3 as a varint; if it appears more than once, the last
                    // value read wins.
                    case 24: {
                        this.rank_ = input.readInt32();
                        break;
                    }
                    // 32 = 4 << 3 | 0: field 4 as a varint boolean.
                    case 32: {
                        this.showRank_ = input.readBool();
                        break;
                    }
                    // Tags for any other field are kept in unknownFields so writeTo emits them
                    // again; a false return stops the loop, as on an end-group tag.
                    default: {
                        if (!this.parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        }
        catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message so Builder.mergeFrom can still merge the fields
            // read before the error.
            throw e.setUnfinishedMessage(this);
        }
        catch (IOException e2) {
            // Plain I/O failures are wrapped the same way, so callers see one exception type
            // carrying the unfinished message.
            throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
        }
        finally {
            // Runs on success and on failure alike, so even an unfinished message carries the
            // unknown fields read so far.
            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
        }
    }
    
    /**
     * The same descriptor is returned by the Builder's getDescriptor and getDescriptorForType, and
     * hashCode mixes its hash in.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return AnchorLiveStatusProto.au;
    }
    
    /**
     * Reflection hook mapping field numbers to map fields; only 1 and 2 are maps here, and any
     * other number throws.
     */
    public MapField internalGetMapField(final int number) {
        switch (number) {
            case 1: {
                return this.internalGetAnchorTitleI18N();
            }
            case 2: {
                return this.internalGetAuienceTitleI18N();
            }
            default: {
                throw new RuntimeException("Invalid map field number: " + number);
            }
        }
    }
    
    /**
     * Binds the reflection accessors to this class and its Builder, so generic field access works
     * on both.
     */
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return AnchorLiveStatusProto.av.ensureFieldAccessorsInitialized(StarRankChangeNotice.class, Builder.class);
    }
    
    /**
     * When the field is null, a shared empty MapField is returned without storing it, so getters
     * never see null and the message's field is left untouched.
     */
    private MapField<String, String> internalGetAnchorTitleI18N() {
        if (this.anchorTitleI18N_ == null) {
            return MapField.emptyMapField(AnchorTitleI18NEntry.defaultEntry);
        }
        return this.anchorTitleI18N_;
    }
    
    /**
     * Counts entries in the resolved map, giving 0 when the field was never set.
     */
    public int getAnchorTitleI18NCount() {
        return this.internalGetAnchorTitleI18N().getMap().size();
    }
    
    /**
     * A null key is rejected before the lookup rather than being treated as absent.
     */
    public boolean containsAnchorTitleI18N(final String key) {
        if (key == null) {
            throw new NullPointerException();
        }
        return this.internalGetAnchorTitleI18N().getMap().containsKey(key);
    }
    
    /**
     * Returns the same map as getAnchorTitleI18NMap.
     */
    @Deprecated
    public Map<String, String> getAnchorTitleI18N() {
        return this.getAnchorTitleI18NMap();
    }
    
    public Map<String, String> getAnchorTitleI18NMap() {
        return this.internalGetAnchorTitleI18N().getMap();
    }
    
    /**
     * Checks containsKey before get, so the default is returned only when the key is absent; with
     * entries {"en": "Top"}, key "fr" yields defaultValue and "en" yields "Top".
     */
    public String getAnchorTitleI18NOrDefault(final String key, final String defaultValue) {
        if (key == null) {
            throw new NullPointerException();
        }
        final Map<String, String> map = this.internalGetAnchorTitleI18N().getMap();
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    
    /**
     * Unlike the OrDefault form, an absent key raises IllegalArgumentException instead of
     * returning a fallback.
     */
    public String getAnchorTitleI18NOrThrow(final String key) {
        if (key == null) {
            throw new NullPointerException();
        }
        final Map<String, String> map = this.internalGetAnchorTitleI18N().getMap();
        if (!map.containsKey(key)) {
            throw new IllegalArgumentException();
        }
        return map.get(key);
    }
    
    /**
     * Same null-to-empty substitution as internalGetAnchorTitleI18N, for field 2.
     */
    private MapField<String, String> internalGetAuienceTitleI18N() {
        if (this.auienceTitleI18N_ == null) {
            return MapField.emptyMapField(AuienceTitleI18NEntry.defaultEntry);
        }
        return this.auienceTitleI18N_;
    }
    
    public int getAuienceTitleI18NCount() {
        return this.internalGetAuienceTitleI18N().getMap().size();
    }
    
    /**
     * Same null-key rule as containsAnchorTitleI18N.
     */
    public boolean containsAuienceTitleI18N(final String key) {
        if (key == null) {
            throw new NullPointerException();
        }
        return this.internalGetAuienceTitleI18N().getMap().containsKey(key);
    }
    
    @Deprecated
    public Map<String, String> getAuienceTitleI18N() {
        return this.getAuienceTitleI18NMap();
    }
    
    public Map<String, String> getAuienceTitleI18NMap() {
        return this.internalGetAuienceTitleI18N().getMap();
    }
    
    /**
     * Falls back to defaultValue only when the key is absent from field 2.
     */
    public String getAuienceTitleI18NOrDefault(final String key, final String defaultValue) {
        if (key == null) {
            throw new NullPointerException();
        }
        final Map<String, String> map = this.internalGetAuienceTitleI18N().getMap();
        return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    
    /**
     * Throws IllegalArgumentException when the key is absent from field 2.
     */
    public String getAuienceTitleI18NOrThrow(final String key) {
        if (key == null) {
            throw new NullPointerException();
        }
        final Map<String, String> map = this.internalGetAuienceTitleI18N().getMap();
        if (!map.containsKey(key)) {
            throw new IllegalArgumentException();
        }
        return map.get(key);
    }
    
    /**
     * Reads 0 when field 3 was absent from the input.
     */
    public int getRank() {
        return this.rank_;
    }
    
    /**
     * Reads false when field 4 was absent from the input.
     */
    public boolean getShowRank() {
        return this.showRank_;
    }
    
    /**
     * The message declares no required fields, so the first call stores 1 and every call returns
     * true.
     */
    public final boolean isInitialized() {
        final byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }
    
    /**
     * Fields go out in number order: each map is written as one nested entry per key, then the
     * scalars, then the preserved unknown fields last.
     */
    public void writeTo(final CodedOutputStream output) throws IOException {
        GeneratedMessageV3.serializeStringMapTo(output, this.internalGetAnchorTitleI18N(), AnchorTitleI18NEntry.defaultEntry, 1);
        GeneratedMessageV3.serializeStringMapTo(output, this.internalGetAuienceTitleI18N(), AuienceTitleI18NEntry.defaultEntry, 2);
        // A rank of 0 is skipped, so a zero rank and an absent rank produce the same bytes.
        if (this.rank_ != 0) {
            output.writeInt32(3, this.rank_);
        }
        // Only true is written; false takes no bytes.
        if (this.showRank_) {
            output.writeBool(4, this.showRank_);
        }
        this.unknownFields.writeTo(output);
    }
    
    /**
     * The result is cached in memoizedSize, where -1 means not yet computed, and must match the
     * bytes writeTo emits.
     */
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        // A temporary entry is built for each key just to measure it; each entry costs its tag
        // plus a length prefix plus the encoded key and value.
        for (final Map.Entry<String, String> entry : this.internalGetAnchorTitleI18N().getMap().entrySet()) {
            final MapEntry<String, String> anchorTitleI18N__ = AnchorTitleI18NEntry.defaultEntry.newBuilderForType().setKey(entry.getKey()).setValue(entry.getValue()).build();
            size += CodedOutputStream.computeMessageSize(1, anchorTitleI18N__);
        }
        for (final Map.Entry<String, String> entry : this.internalGetAuienceTitleI18N().getMap().entrySet()) {
            final MapEntry<String, String> auienceTitleI18N__ = AuienceTitleI18NEntry.defaultEntry.newBuilderForType().setKey(entry.getKey()).setValue(entry.getValue()).build();
            size += CodedOutputStream.computeMessageSize(2, auienceTitleI18N__);
        }
        // Mirrors the zero check in writeTo; rank 5 costs 1 tag byte plus 1 varint byte, so
        // computeInt32Size gives 2.
        if (this.rank_ != 0) {
            size += CodedOutputStream.computeInt32Size(3, this.rank_);
        }
        // A true showRank costs 2 bytes, so a message with rank 5, showRank true, empty maps and
        // no unknown fields comes to 4 bytes.
        if (this.showRank_) {
            size += CodedOutputStream.computeBoolSize(4, this.showRank_);
        }
        size += this.unknownFields.getSerializedSize();
        // Caching is valid because the fields never change after construction.
        return this.memoizedSize = size;
    }
    
    /**
     * Compares both maps by content, both scalars and the unknown fields; objects of other types
     * are handed to the superclass comparison.
     */
    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof StarRankChangeNotice)) {
            return super.equals(obj);
        }
        final StarRankChangeNotice other = (StarRankChangeNotice)obj;
        return this.internalGetAnchorTitleI18N().equals(other.internalGetAnchorTitleI18N()) && this.internalGetAuienceTitleI18N().equals(other.internalGetAuienceTitleI18N()) && this.getRank() == other.getRank() && this.getShowRank() == other.getShowRank() && this.unknownFields.equals(other.unknownFields);
    }
    
    @Override
    public int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        }
        int hash = 41;
        // Starts from 41 and folds in the descriptor's hash, before any field contributes.
        hash = 19 * hash + getDescriptor().hashCode();
        // An empty map contributes nothing, so a null map field and an empty one hash alike.
        if (!this.internalGetAnchorTitleI18N().getMap().isEmpty()) {
            hash = 37 * hash + 1;
            hash = 53 * hash + this.internalGetAnchorTitleI18N().hashCode();
        }
        if (!this.internalGetAuienceTitleI18N().getMap().isEmpty()) {
            hash = 37 * hash + 2;
            hash = 53 * hash + this.internalGetAuienceTitleI18N().hashCode();
        }
        // Rank and showRank always contribute, each with its field number mixed in before its
        // value.
        hash = 37 * hash + 3;
        hash = 53 * hash + this.getRank();
        hash = 37 * hash + 4;
        hash = 53 * hash + Internal.hashBoolean(this.getShowRank());
        hash = 29 * hash + this.unknownFields.hashCode();
        return this.memoizedHashCode = hash;
    }
    
    /**
     * The ByteBuffer, ByteString and byte array forms all hand the data straight to PARSER and
     * report malformed input as InvalidProtocolBufferException.
     */
    public static StarRankChangeNotice parseFrom(final ByteBuffer data) throws InvalidProtocolBufferException {
        return StarRankChangeNotice.PARSER.parseFrom(data);
    }
    
    public static StarRankChangeNotice parseFrom(final ByteBuffer data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return StarRankChangeNotice.PARSER.parseFrom(data, extensionRegistry);
    }
    
    public static StarRankChangeNotice parseFrom(final ByteString data) throws InvalidProtocolBufferException {
        return StarRankChangeNotice.PARSER.parseFrom(data);
    }
    
    public static StarRankChangeNotice parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return StarRankChangeNotice.PARSER.parseFrom(data, extensionRegistry);
    }
    
    public static StarRankChangeNotice parseFrom(final byte[] data) throws InvalidProtocolBufferException {
        return StarRankChangeNotice.PARSER.parseFrom(data);
    }
    
    public static StarRankChangeNotice parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return StarRankChangeNotice.PARSER.parseFrom(data, extensionRegistry);
    }
    
    /**
     * The stream forms go through parseWithIOException so that stream failures surface as
     * IOException instead of a wrapped protobuf exception.
     */
    public static StarRankChangeNotice parseFrom(final InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(StarRankChangeNotice.PARSER, input);
    }
    
    public static StarRankChangeNotice parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(StarRankChangeNotice.PARSER, input, extensionRegistry);
    }
    
    /**
     * Reads a varint length prefix first and then parses only that many bytes, so several messages
     * can follow one another on one stream.
     */
    public static StarRankChangeNotice parseDelimitedFrom(final InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(StarRankChangeNotice.PARSER, input);
    }
    
    public static StarRankChangeNotice parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(StarRankChangeNotice.PARSER, input, extensionRegistry);
    }
    
    public static StarRankChangeNotice parseFrom(final CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(StarRankChangeNotice.PARSER, input);
    }
    
    public static StarRankChangeNotice parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(StarRankChangeNotice.PARSER, input, extensionRegistry);
    }
    
    public Builder newBuilderForType() {
        return newBuilder();
    }
    
    /**
     * Starts from the default instance, which toBuilder turns into a fresh empty Builder.
     */
    public static Builder newBuilder() {
        return StarRankChangeNotice.DEFAULT_INSTANCE.toBuilder();
    }
    
    /**
     * Starts empty and merges the prototype, so its zero rank and false showRank simply remain at
     * their defaults.
     */
    public static Builder newBuilder(final StarRankChangeNotice prototype) {
        return StarRankChangeNotice.DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    
    /**
     * The identity check skips a merge that would copy nothing from the default instance.
     */
    public Builder toBuilder() {
        return (this == StarRankChangeNotice.DEFAULT_INSTANCE) ? new Builder() : new Builder().mergeFrom(this);
    }
    
    /**
     * The parent is told of changes through onChanged when this builder sits inside another
     * builder.
     */
    protected Builder newBuilderForType(final GeneratedMessageV3.BuilderParent parent) {
        final Builder builder = new Builder(parent);
        return builder;
    }
    
    public static StarRankChangeNotice getDefaultInstance() {
        return StarRankChangeNotice.DEFAULT_INSTANCE;
    }
    
    public static Parser<StarRankChangeNotice> parser() {
        return StarRankChangeNotice.PARSER;
    }
    
    public Parser<StarRankChangeNotice> getParserForType() {
        return StarRankChangeNotice.PARSER;
    }
    
    public StarRankChangeNotice getDefaultInstanceForType() {
        return StarRankChangeNotice.DEFAULT_INSTANCE;
    }
    
    static {
        // DEFAULT_INSTANCE is created before PARSER in this static block.
        DEFAULT_INSTANCE = new StarRankChangeNotice();
        PARSER = new AbstractParser<StarRankChangeNotice>() {
            // Returns the message even if fields are missing; the library's public parseFrom paths
            // call this and then check isInitialized.
            public StarRankChangeNotice parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new StarRankChangeNotice(input, extensionRegistry);
            }
        };
    }
    
    /**
     * Mutable counterpart of the message; its map fields may be shared with a message it built
     * until its next change to that map.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements StarRankChangeNoticeOrBuilder
    {
        private int bitField0_;
        /**
         * Null until first written; shared with the built message after buildPartial and copied
         * before the next change.
         */
        private MapField<String, String> anchorTitleI18N_;
        private MapField<String, String> auienceTitleI18N_;
        private int rank_;
        private boolean showRank_;
        
        public static final Descriptors.Descriptor getDescriptor() {
            return AnchorLiveStatusProto.au;
        }
        
        /**
         * Read-only reflection hook for fields 1 and 2; any other number throws.
         */
        public MapField internalGetMapField(final int number) {
            switch (number) {
                case 1: {
                    return this.internalGetAnchorTitleI18N();
                }
                case 2: {
                    return this.internalGetAuienceTitleI18N();
                }
                default: {
                    throw new RuntimeException("Invalid map field number: " + number);
                }
            }
        }
        
        /**
         * Writable reflection hook; returns maps that are ready for changes, copying them first if
         * needed.
         */
        public MapField internalGetMutableMapField(final int number) {
            switch (number) {
                case 1: {
                    return this.internalGetMutableAnchorTitleI18N();
                }
                case 2: {
                    return this.internalGetMutableAuienceTitleI18N();
                }
                default: {
                    throw new RuntimeException("Invalid map field number: " + number);
                }
            }
        }
        
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return AnchorLiveStatusProto.av.ensureFieldAccessorsInitialized(StarRankChangeNotice.class, Builder.class);
        }
        
        private Builder() {
            this.maybeForceBuilderInitialization();
        }
        
        private Builder(final GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.maybeForceBuilderInitialization();
        }
        
        /**
         * The body is empty because this message has no message-typed fields needing nested
         * builders.
         */
        private void maybeForceBuilderInitialization() {
            if (StarRankChangeNotice.alwaysUseFieldBuilders) {}
        }
        
        /**
         * Resets to defaults; going through the mutable accessors allocates the maps, so after
         * clear they are non-null and empty.
         */
        public Builder clear() {
            super.clear();
            this.internalGetMutableAnchorTitleI18N().clear();
            this.internalGetMutableAuienceTitleI18N().clear();
            this.rank_ = 0;
            this.showRank_ = false;
            return this;
        }
        
        public Descriptors.Descriptor getDescriptorForType() {
            return AnchorLiveStatusProto.au;
        }
        
        public StarRankChangeNotice getDefaultInstanceForType() {
            return StarRankChangeNotice.getDefaultInstance();
        }
        
        /**
         * Throws only if the result reports uninitialized, which the message's isInitialized never
         * does.
         */
        public StarRankChangeNotice build() {
            final StarRankChangeNotice result = this.buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }
        
        /**
         * The builder's MapField objects are handed to the result and frozen; because the builder
         * still holds the same references, its next change goes through internalGetMutable, sees
         * them frozen and copies them, so the built message does not change afterwards.
         */
        public StarRankChangeNotice buildPartial() {
            final StarRankChangeNotice result = new StarRankChangeNotice(this);
            final int from_bitField0_ = this.bitField0_;
            // When the builder's map is null, the result receives the empty MapField from
            // internalGetAnchorTitleI18N.
            result.anchorTitleI18N_ = this.internalGetAnchorTitleI18N();
            result.anchorTitleI18N_.makeImmutable();
            result.auienceTitleI18N_ = this.internalGetAuienceTitleI18N();
            result.auienceTitleI18N_.makeImmutable();
            result.rank_ = this.rank_;
            result.showRank_ = this.showRank_;
            result.bitField0_ = 0;
            // Lets a parent builder know this builder produced a message.
            this.onBuilt();
            return result;
        }
        
        public Builder clone() {
            return super.clone();
        }
        
        public Builder setField(final Descriptors.FieldDescriptor field, final Object value) {
            return super.setField(field, value);
        }
        
        public Builder clearField(final Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }
        
        public Builder clearOneof(final Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }
        
        public Builder setRepeatedField(final Descriptors.FieldDescriptor field, final int index, final Object value) {
            return super.setRepeatedField(field, index, value);
        }
        
        public Builder addRepeatedField(final Descriptors.FieldDescriptor field, final Object value) {
            return super.addRepeatedField(field, value);
        }
        
        /**
         * Messages of this exact type take the field-by-field merge below; others fall back to the
         * superclass's reflection merge.
         */
        public Builder mergeFrom(final Message other) {
            if (other instanceof StarRankChangeNotice) {
                return this.mergeFrom((StarRankChangeNotice)other);
            }
            super.mergeFrom(other);
            return this;
        }
        
        /**
         * Merging the default instance is a no-op and returns at once.
         */
        public Builder mergeFrom(final StarRankChangeNotice other) {
            if (other == StarRankChangeNotice.getDefaultInstance()) {
                return this;
            }
            // Entries from other are added to this builder's maps, and a key present in both ends
            // up with other's value.
            this.internalGetMutableAnchorTitleI18N().mergeFrom(other.internalGetAnchorTitleI18N());
            this.internalGetMutableAuienceTitleI18N().mergeFrom(other.internalGetAuienceTitleI18N());
            // Only a non-zero rank is copied, so if this builder has rank 7 and other has rank 0,
            // the rank stays 7.
            if (other.getRank() != 0) {
                this.setRank(other.getRank());
            }
            // Only true is copied, so merging cannot turn showRank from true to false.
            if (other.getShowRank()) {
                this.setShowRank(other.getShowRank());
            }
            this.mergeUnknownFields(other.unknownFields);
            this.onChanged();
            return this;
        }
        
        /**
         * Parses a whole message from the stream and merges it into this builder.
         */
        public Builder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
            StarRankChangeNotice parsedMessage = null;
            try {
                parsedMessage = StarRankChangeNotice.PARSER.parsePartialFrom(input, extensionRegistry);
            }
            catch (InvalidProtocolBufferException e) {
                // Recovers the partly filled message attached by the stream constructor.
                parsedMessage = (StarRankChangeNotice)e.getUnfinishedMessage();
                // Rethrows the original IOException when the parse failure wrapped one.
                throw e.unwrapIOException();
            }
            finally {
                // Runs even while an exception is propagating, so fields read before the error are
                // still merged into this builder.
                if (parsedMessage != null) {
                    this.mergeFrom(parsedMessage);
                }
            }
            return this;
        }
        
        /**
         * Read-only view that never allocates; returns a shared empty map when nothing has been
         * set.
         */
        private MapField<String, String> internalGetAnchorTitleI18N() {
            if (this.anchorTitleI18N_ == null) {
                return MapField.emptyMapField(AnchorTitleI18NEntry.defaultEntry);
            }
            return this.anchorTitleI18N_;
        }
        
        /**
         * onChanged fires before any check so the caller's coming write is reported; then the map
         * is created if null and copied if buildPartial has frozen it.
         */
        private MapField<String, String> internalGetMutableAnchorTitleI18N() {
            this.onChanged();
            if (this.anchorTitleI18N_ == null) {
                this.anchorTitleI18N_ = MapField.newMapField(AnchorTitleI18NEntry.defaultEntry);
            }
            if (!this.anchorTitleI18N_.isMutable()) {
                this.anchorTitleI18N_ = this.anchorTitleI18N_.copy();
            }
            return this.anchorTitleI18N_;
        }
        
        /**
         * Counts entries without allocating a map.
         */
        public int getAnchorTitleI18NCount() {
            return this.internalGetAnchorTitleI18N().getMap().size();
        }
        
        /**
         * Null keys are rejected, as in the message.
         */
        public boolean containsAnchorTitleI18N(final String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            return this.internalGetAnchorTitleI18N().getMap().containsKey(key);
        }
        
        @Deprecated
        public Map<String, String> getAnchorTitleI18N() {
            return this.getAnchorTitleI18NMap();
        }
        
        public Map<String, String> getAnchorTitleI18NMap() {
            return this.internalGetAnchorTitleI18N().getMap();
        }
        
        /**
         * The default is returned only when the key is absent.
         */
        public String getAnchorTitleI18NOrDefault(final String key, final String defaultValue) {
            if (key == null) {
                throw new NullPointerException();
            }
            final Map<String, String> map = this.internalGetAnchorTitleI18N().getMap();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }
        
        /**
         * An absent key raises IllegalArgumentException.
         */
        public String getAnchorTitleI18NOrThrow(final String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            final Map<String, String> map = this.internalGetAnchorTitleI18N().getMap();
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }
        
        /**
         * Goes through the mutable accessor, so a map shared with a built message is copied before
         * being cleared.
         */
        public Builder clearAnchorTitleI18N() {
            this.internalGetMutableAnchorTitleI18N().getMutableMap().clear();
            return this;
        }
        
        /**
         * Removing a key that is absent leaves the map unchanged.
         */
        public Builder removeAnchorTitleI18N(final String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            this.internalGetMutableAnchorTitleI18N().getMutableMap().remove(key);
            return this;
        }
        
        /**
         * Returns the builder's writable map after any copy, so changes made through it land in
         * this builder.
         */
        @Deprecated
        public Map<String, String> getMutableAnchorTitleI18N() {
            return this.internalGetMutableAnchorTitleI18N().getMutableMap();
        }
        
        /**
         * Both key and value are checked for null before the put; an existing key has its value
         * replaced.
         */
        public Builder putAnchorTitleI18N(final String key, final String value) {
            if (key == null) {
                throw new NullPointerException();
            }
            if (value == null) {
                throw new NullPointerException();
            }
            this.internalGetMutableAnchorTitleI18N().getMutableMap().put(key, value);
            return this;
        }
        
        /**
         * Adds every entry of values, replacing values under keys already present.
         */
        public Builder putAllAnchorTitleI18N(final Map<String, String> values) {
            this.internalGetMutableAnchorTitleI18N().getMutableMap().putAll(values);
            return this;
        }
        
        private MapField<String, String> internalGetAuienceTitleI18N() {
            if (this.auienceTitleI18N_ == null) {
                return MapField.emptyMapField(AuienceTitleI18NEntry.defaultEntry);
            }
            return this.auienceTitleI18N_;
        }
        
        /**
         * Same create and copy rules as internalGetMutableAnchorTitleI18N, for field 2.
         */
        private MapField<String, String> internalGetMutableAuienceTitleI18N() {
            this.onChanged();
            if (this.auienceTitleI18N_ == null) {
                this.auienceTitleI18N_ = MapField.newMapField(AuienceTitleI18NEntry.defaultEntry);
            }
            if (!this.auienceTitleI18N_.isMutable()) {
                this.auienceTitleI18N_ = this.auienceTitleI18N_.copy();
            }
            return this.auienceTitleI18N_;
        }
        
        public int getAuienceTitleI18NCount() {
            return this.internalGetAuienceTitleI18N().getMap().size();
        }
        
        public boolean containsAuienceTitleI18N(final String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            return this.internalGetAuienceTitleI18N().getMap().containsKey(key);
        }
        
        @Deprecated
        public Map<String, String> getAuienceTitleI18N() {
            return this.getAuienceTitleI18NMap();
        }
        
        public Map<String, String> getAuienceTitleI18NMap() {
            return this.internalGetAuienceTitleI18N().getMap();
        }
        
        /**
         * The default is returned only when the key is absent from field 2.
         */
        public String getAuienceTitleI18NOrDefault(final String key, final String defaultValue) {
            if (key == null) {
                throw new NullPointerException();
            }
            final Map<String, String> map = this.internalGetAuienceTitleI18N().getMap();
            return map.containsKey(key) ? map.get(key) : defaultValue;
        }
        
        /**
         * An absent key raises IllegalArgumentException.
         */
        public String getAuienceTitleI18NOrThrow(final String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            final Map<String, String> map = this.internalGetAuienceTitleI18N().getMap();
            if (!map.containsKey(key)) {
                throw new IllegalArgumentException();
            }
            return map.get(key);
        }
        
        /**
         * Copies a map shared with a built message before clearing it.
         */
        public Builder clearAuienceTitleI18N() {
            this.internalGetMutableAuienceTitleI18N().getMutableMap().clear();
            return this;
        }
        
        public Builder removeAuienceTitleI18N(final String key) {
            if (key == null) {
                throw new NullPointerException();
            }
            this.internalGetMutableAuienceTitleI18N().getMutableMap().remove(key);
            return this;
        }
        
        @Deprecated
        public Map<String, String> getMutableAuienceTitleI18N() {
            return this.internalGetMutableAuienceTitleI18N().getMutableMap();
        }
        
        /**
         * Both key and value are checked for null; an existing key has its value replaced.
         */
        public Builder putAuienceTitleI18N(final String key, final String value) {
            if (key == null) {
                throw new NullPointerException();
            }
            if (value == null) {
                throw new NullPointerException();
            }
            this.internalGetMutableAuienceTitleI18N().getMutableMap().put(key, value);
            return this;
        }
        
        public Builder putAllAuienceTitleI18N(final Map<String, String> values) {
            this.internalGetMutableAuienceTitleI18N().getMutableMap().putAll(values);
            return this;
        }
        
        public int getRank() {
            return this.rank_;
        }
        
        /**
         * Any int is accepted, negatives included; setting 0 serializes the same as clearRank
         * because writeTo skips 0.
         */
        public Builder setRank(final int value) {
            this.rank_ = value;
            this.onChanged();
            return this;
        }
        
        public Builder clearRank() {
            this.rank_ = 0;
            this.onChanged();
            return this;
        }
        
        public boolean getShowRank() {
            return this.showRank_;
        }
        
        /**
         * Setting false serializes the same as clearShowRank because writeTo writes only true.
         */
        public Builder setShowRank(final boolean value) {
            this.showRank_ = value;
            this.onChanged();
            return this;
        }
        
        public Builder clearShowRank() {
            this.showRank_ = false;
            this.onChanged();
            return this;
        }
        
        /**
         * Replaces rather than merges the unknown fields.
         */
        public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
            return super.setUnknownFieldsProto3(unknownFields);
        }
        
        public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
        
        /**
         * No field is required, so a builder is always ready to build.
         */
        public final boolean isInitialized() {
            return true;
        }
    }
    
    /**
     * Holds the prototype entry used to parse, size and write field 1's entries, typed as a string
     * key and a string value.
     */
    static final class AnchorTitleI18NEntry
    {
        static final MapEntry<String, String> defaultEntry;
        
        static {
            // Built once when the class is initialized and shared by every message and builder.
            defaultEntry = MapEntry.newDefaultInstance(AnchorLiveStatusProto.aw, WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
        }
    }
    
    /**
     * Holds the prototype entry for field 2's entries, typed as a string key and a string value.
     */
    static final class AuienceTitleI18NEntry
    {
        static final MapEntry<String, String> defaultEntry;
        
        static {
            // Built once when the class is initialized, in the same way as the field 1 prototype.
            defaultEntry = MapEntry.newDefaultInstance(AnchorLiveStatusProto.ay, WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
        }
    }
}
