/*
 * Holds a message with two fields, a string-to-string map (field 1) and an int32 source (field 2),
 * and converts it to and from the protocol buffer wire format. Bytes come in through the static
 * parseFrom methods or PARSER, which call the stream constructor. That constructor fills the map
 * and source and keeps any fields it does not recognise. A Builder collects values and hands its
 * map to the immutable message in buildPartial, where the map is frozen; later builder edits copy
 * it first. writeTo and getSerializedSize must cover the same fields in the same order, and both
 * skip a zero source.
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
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.WireFormat;
import com.lenovo.anyshare.AnchorLiveStatusProto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Iterator;
import java.util.Map;

public final class FewMinNoGiftNotice extends GeneratedMessageV3 implements FewMinNoGiftNoticeOrBuilder {
    /**
     * Shared empty message returned by getDefaultInstance; toBuilder compares against it by
     * identity to skip a merge that would add nothing.
     */
    private static final FewMinNoGiftNotice DEFAULT_INSTANCE = new FewMinNoGiftNotice();
    /**
     * parsePartialFrom hands the bytes to the stream constructor; on a read error that constructor
     * throws with the partly read message attached.
     */
    private static final Parser<FewMinNoGiftNotice> PARSER = new AbstractParser<FewMinNoGiftNotice>() {
        public FewMinNoGiftNotice parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return new FewMinNoGiftNotice(input, extensionRegistryLite);
        }
    };
    private int bitField0_;
    /**
     * Cached result of isInitialized: -1 not yet computed, 1 true, 0 false.
     */
    private byte memoizedIsInitialized;
    /**
     * Field 2; zero is the default value and is not written to the wire.
     */
    private int source_;
    /**
     * Field 1. It stays null until a map entry is parsed or a builder hands over its map. Readers
     * go through internalGetTitleI18N, which returns an empty map in place of null.
     */
    private MapField<String, String> titleI18N_;

    /**
     * Used by Builder.buildPartial, which then copies the field values in itself.
     */
    private FewMinNoGiftNotice(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
    }

    /**
     * Creates the default-valued message; it is also the first step of the parsing constructor.
     */
    private FewMinNoGiftNotice() {
        this.memoizedIsInitialized = (byte) -1;
        this.source_ = 0;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tags until the end of input and fills the fields; a null registry is rejected before
     * any byte is read.
     */
    private FewMinNoGiftNotice(CodedInputStream input, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        this();
        if (extensionRegistryLite == null) {
            throw new NullPointerException();
        }
        boolean done = false;
        // Bit 1 records that the map was created during this parse, so it is allocated only once,
        // on the first entry.
        int mutable_bitField0_ = 0;
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        while (!done) {
            try {
                try {
                    // A tag packs field number and wire type as number*8 + type; 0 means the input
                    // is exhausted.
                    int tag = input.readTag();
                    if (tag != 0) {
                        // 10 is field 1 (1*8) with wire type 2, a length-delimited map entry
                        // message.
                        if (tag == 10) {
                            if ((mutable_bitField0_ & 1) != 1) {
                                this.titleI18N_ = MapField.newMapField(TitleI18NDefaults.defaultEntry);
                                mutable_bitField0_ |= 1;
                            }
                            MapEntry<String, String> titleI18N__ = (MapEntry) input.readMessage(TitleI18NDefaults.defaultEntry.getParserForType(), extensionRegistryLite);
                            // A repeated key overwrites the earlier value, so the last entry on
                            // the wire wins.
                            this.titleI18N_.getMutableMap().put(titleI18N__.getKey(), titleI18N__.getValue());
                            continue;
                        } else if (tag == 16) {
                            this.source_ = input.readInt32();
                            continue;
                        } else if (parseUnknownFieldProto3(input, unknownFields, extensionRegistryLite, tag)) {
                            continue;
                        }
                    }
                    done = true;
                } catch (InvalidProtocolBufferException e) {
                    // Attaches the partly filled message so callers such as Builder.mergeFrom can
                    // keep what was read.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e2) {
                    throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                }
            } catch (Throwable th) {
                // Even on failure, the collected unknown fields are attached before rethrowing, so
                // the unfinished message holds everything read so far.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
                throw th;
            }
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return AnchorLiveStatusProto.internal_static_FewMinNoGiftNotice_descriptor;
    }

    /**
     * Gives reflection access to the map by field number; only 1 is a map field here, and any
     * other number throws.
     */
    public MapField internalGetMapField(int number) {
        if (number == 1) {
            return internalGetTitleI18N();
        }
        throw new RuntimeException("Invalid map field number: " + number);
    }

    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return AnchorLiveStatusProto.internal_static_FewMinNoGiftNotice_fieldAccessorTable.ensureFieldAccessorsInitialized(FewMinNoGiftNotice.class, Builder.class);
    }

    /**
     * Never returns null: a missing map reads as an empty MapField, so callers need no null
     * checks.
     */
    private MapField<String, String> internalGetTitleI18N() {
        if (this.titleI18N_ == null) {
            return MapField.emptyMapField(TitleI18NDefaults.defaultEntry);
        }
        return this.titleI18N_;
    }

    public int getTitleI18NCount() {
        return internalGetTitleI18N().getMap().size();
    }

    /**
     * A null key throws NullPointerException instead of answering false.
     */
    @Override
    public boolean containsTitleI18N(String key) {
        if (key != null) {
            return internalGetTitleI18N().getMap().containsKey(key);
        }
        throw new NullPointerException();
    }

    /**
     * Returns exactly what getTitleI18NMap returns.
     */
    @Deprecated
    @Override
    public Map<String, String> getTitleI18N() {
        return getTitleI18NMap();
    }

    @Override
    public Map<String, String> getTitleI18NMap() {
        return internalGetTitleI18N().getMap();
    }

    /**
     * Returns defaultValue when the key is absent; that value may be null if the caller passes
     * null.
     */
    @Override
    public String getTitleI18NOrDefault(String key, String defaultValue) {
        if (key != null) {
            Map<String, String> map = internalGetTitleI18N().getMap();
            return map.containsKey(key) ? (String) map.get(key) : defaultValue;
        } else {
            throw new NullPointerException();
        }
    }

    /**
     * Unlike getTitleI18NOrDefault, an absent key throws IllegalArgumentException; a null key
     * throws NullPointerException.
     */
    @Override
    public String getTitleI18NOrThrow(String key) {
        if (key != null) {
            Map<String, String> map = internalGetTitleI18N().getMap();
            if (map.containsKey(key)) {
                return (String) map.get(key);
            }
            throw new IllegalArgumentException();
        }
        throw new NullPointerException();
    }

    @Override
    public int getSource() {
        return this.source_;
    }

    /**
     * No field is required. Only -1 and 1 are ever stored in memoizedIsInitialized, so the first
     * call caches 1 and every call returns true.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    /**
     * Writes each map entry as its own field-1 message, then source only when non-zero, then the
     * kept unknown fields; getSerializedSize must count the same items.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        GeneratedMessageV3.serializeStringMapTo(output, internalGetTitleI18N(), TitleI18NDefaults.defaultEntry, 1);
        int i = this.source_;
        if (i != 0) {
            output.writeInt32(2, i);
        }
        this.unknownFields.writeTo(output);
    }

    /**
     * The result is cached in memoizedSize (-1 until computed), since no shown method changes a
     * built message's fields.
     */
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        Iterator<Map.Entry<String, String>> iterator = internalGetTitleI18N().getMap().entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            // Each entry is sized by building a temporary entry message. For example, key "en"
            // with value "Hi" gives an 8-byte inner message (4 bytes per string field). Adding one
            // tag byte and one length byte makes 10 bytes in all.
            size2 += CodedOutputStream.computeMessageSize(1, TitleI18NDefaults.defaultEntry.newBuilderForType().setKey(entry.getKey()).setValue(entry.getValue()).build());
        }
        int i = this.source_;
        if (i != 0) {
            // Source 3 adds 2 bytes, one tag byte (16) and one varint byte; a negative int32 is
            // sign-extended and takes 10 value bytes.
            size2 += CodedOutputStream.computeInt32Size(2, i);
        }
        int serializedSize = size2 + this.unknownFields.getSerializedSize();
        this.memoizedSize = serializedSize;
        return serializedSize;
    }

    /**
     * Compares map, source and unknown fields; an object of another type falls back to the
     * superclass comparison.
     */
    public boolean equals(Object obj) {
        boolean result;
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FewMinNoGiftNotice)) {
            return super.equals(obj);
        }
        FewMinNoGiftNotice other = (FewMinNoGiftNotice) obj;
        boolean result2 = internalGetTitleI18N().equals(other.internalGetTitleI18N());
        if (!result2 || getSource() != other.getSource()) {
            result = false;
        } else {
            result = true;
        }
        if (!result || !this.unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    /**
     * Cached in memoizedHashCode, with 0 meaning not yet computed. Each included field mixes in
     * (hash*37 + fieldNumber)*53 + valueHash. An empty map is skipped, so it hashes the same as an
     * absent one.
     */
    public int hashCode() {
        int hash;
        int i = this.memoizedHashCode;
        if (i != 0) {
            return i;
        }
        int hash2 = 779 + getDescriptor().hashCode();
        if (!internalGetTitleI18N().getMap().isEmpty()) {
            hash2 = (((hash2 * 37) + 1) * 53) + internalGetTitleI18N().hashCode();
        }
        // Source is mixed in even when zero, then the result is multiplied by 29 and the unknown
        // fields' hash is added.
        int hash3 = (((((hash2 * 37) + 2) * 53) + getSource()) * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = hash3;
        return hash3;
    }

    public static FewMinNoGiftNotice parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static FewMinNoGiftNotice parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static FewMinNoGiftNotice parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static FewMinNoGiftNotice parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static FewMinNoGiftNotice parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static FewMinNoGiftNotice parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Stream forms report read failures as IOException, not only as
     * InvalidProtocolBufferException.
     */
    public static FewMinNoGiftNotice parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static FewMinNoGiftNotice parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Expects a varint length prefix before the message, so several messages can follow one
     * another in one stream.
     */
    public static FewMinNoGiftNotice parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static FewMinNoGiftNotice parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static FewMinNoGiftNotice parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static FewMinNoGiftNotice parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Starts from the default instance, which toBuilder turns into a plain empty Builder.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies prototype's fields into a fresh builder through mergeFrom.
     */
    public static Builder newBuilder(FewMinNoGiftNotice prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Any other message is merged into an empty builder, so the builder starts as a copy of this
     * message.
     */
    public Builder toBuilder() {
        if (this == DEFAULT_INSTANCE) {
            return new Builder();
        }
        return new Builder().mergeFrom(this);
    }

    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new Builder(parent);
    }

    /**
     * Holds the entry prototype, with empty-string defaults for key and value; it is the template
     * for parsing, writing, sizing and creating map entries.
     */
    static final class TitleI18NDefaults {
        static final MapEntry<String, String> defaultEntry = MapEntry.newDefaultInstance(AnchorLiveStatusProto.internal_static_FewMinNoGiftNotice_TitleI18NEntry_descriptor, WireFormat.FieldType.STRING, "", WireFormat.FieldType.STRING, "");
    }

    /**
     * Mutable counterpart that collects field values and produces FewMinNoGiftNotice through build
     * or buildPartial. It can still be changed after building, because its map is copied before
     * the next edit.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements FewMinNoGiftNoticeOrBuilder {
        private int bitField0_;
        private int source_;
        private MapField<String, String> titleI18N_;

        public static final Descriptors.Descriptor getDescriptor() {
            return AnchorLiveStatusProto.internal_static_FewMinNoGiftNotice_descriptor;
        }

        @Override
        public MapField internalGetMapField(int number) {
            if (number == 1) {
                return internalGetTitleI18N();
            }
            throw new RuntimeException("Invalid map field number: " + number);
        }

        /**
         * Mutable variant used by reflection-based writes; it may copy the map first, as described
         * in internalGetMutableTitleI18N.
         */
        @Override
        public MapField internalGetMutableMapField(int number) {
            if (number == 1) {
                return internalGetMutableTitleI18N();
            }
            throw new RuntimeException("Invalid map field number: " + number);
        }

        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return AnchorLiveStatusProto.internal_static_FewMinNoGiftNotice_fieldAccessorTable.ensureFieldAccessorsInitialized(FewMinNoGiftNotice.class, Builder.class);
        }

        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (FewMinNoGiftNotice.alwaysUseFieldBuilders) {
            }
        }

        /**
         * Resets both fields to their defaults. The map is cleared through the mutable accessor,
         * so a map already handed to a built message is copied, not emptied.
         */
        public Builder clear() {
            super.clear();
            internalGetMutableTitleI18N().clear();
            this.source_ = 0;
            return this;
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return AnchorLiveStatusProto.internal_static_FewMinNoGiftNotice_descriptor;
        }

        public FewMinNoGiftNotice getDefaultInstanceForType() {
            return FewMinNoGiftNotice.getDefaultInstance();
        }

        /**
         * buildPartial's result always reports isInitialized as true, so the exception branch does
         * not fire for this type.
         */
        public FewMinNoGiftNotice build() {
            FewMinNoGiftNotice result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw newUninitializedMessageException(result);
        }

        /**
         * The built message shares this builder's MapField object, which is frozen by
         * makeImmutable. A later builder edit finds it immutable and copies it first, so the built
         * message stays unchanged.
         */
        public FewMinNoGiftNotice buildPartial() {
            FewMinNoGiftNotice result = new FewMinNoGiftNotice(this);
            int i = this.bitField0_;
            result.titleI18N_ = internalGetTitleI18N();
            result.titleI18N_.makeImmutable();
            result.source_ = this.source_;
            result.bitField0_ = 0;
            onBuilt();
            return result;
        }

        public Builder clone() {
            return (Builder) super.clone();
        }

        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return (Builder) super.setField(field, value);
        }

        public Builder clearField(Descriptors.FieldDescriptor field) {
            return (Builder) super.clearField(field);
        }

        public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return (Builder) super.clearOneof(oneof);
        }

        public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return (Builder) super.setRepeatedField(field, index, value);
        }

        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return (Builder) super.addRepeatedField(field, value);
        }

        /**
         * Messages of this exact type take the typed path; other messages are merged field by
         * field in the superclass.
         */
        public Builder mergeFrom(Message other) {
            if (other instanceof FewMinNoGiftNotice) {
                return mergeFrom((FewMinNoGiftNotice) other);
            }
            super.mergeFrom(other);
            return this;
        }

        /**
         * Map entries from other are added, and its values win on equal keys. Source is copied
         * only when non-zero, so merging cannot reset a set source to 0.
         */
        public Builder mergeFrom(FewMinNoGiftNotice other) {
            if (other == FewMinNoGiftNotice.getDefaultInstance()) {
                return this;
            }
            internalGetMutableTitleI18N().mergeFrom(other.internalGetTitleI18N());
            if (other.getSource() != 0) {
                setSource(other.getSource());
            }
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        public final boolean isInitialized() {
            return true;
        }

        /**
         * Parses into a separate message and merges it in. If parsing fails, whatever was read
         * before the error is still merged before the exception is rethrown.
         */
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            FewMinNoGiftNotice parsedMessage = null;
            FewMinNoGiftNotice parsedMessage2;
            try {
                try {
                    parsedMessage2 = (FewMinNoGiftNotice) FewMinNoGiftNotice.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (FewMinNoGiftNotice) e.getUnfinishedMessage();
                    // Rethrows the underlying IOException when the parse error wrapped one.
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

        private MapField<String, String> internalGetTitleI18N() {
            if (this.titleI18N_ == null) {
                return MapField.emptyMapField(TitleI18NDefaults.defaultEntry);
            }
            return this.titleI18N_;
        }

        /**
         * Marks the builder changed, creates the map on first use, and copies it when it is frozen
         * (after buildPartial), so edits never reach a built message.
         */
        private MapField<String, String> internalGetMutableTitleI18N() {
            onChanged();
            if (this.titleI18N_ == null) {
                this.titleI18N_ = MapField.newMapField(TitleI18NDefaults.defaultEntry);
            }
            if (!this.titleI18N_.isMutable()) {
                this.titleI18N_ = this.titleI18N_.copy();
            }
            return this.titleI18N_;
        }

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

        @Deprecated
        @Override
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
                return map.containsKey(key) ? (String) map.get(key) : defaultValue;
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
            internalGetMutableTitleI18N().getMutableMap().clear();
            return this;
        }

        public Builder removeTitleI18N(String key) {
            if (key != null) {
                internalGetMutableTitleI18N().getMutableMap().remove(key);
                return this;
            }
            throw new NullPointerException();
        }

        @Deprecated
        public Map<String, String> getMutableTitleI18N() {
            return internalGetMutableTitleI18N().getMutableMap();
        }

        /**
         * Key and value must both be non-null; an existing key is overwritten.
         */
        public Builder putTitleI18N(String key, String value) {
            if (key == null) {
                throw new NullPointerException();
            } else if (value != null) {
                internalGetMutableTitleI18N().getMutableMap().put(key, value);
                return this;
            } else {
                throw new NullPointerException();
            }
        }

        /**
         * Adds every entry of values, overwriting existing keys.
         */
        public Builder putAllTitleI18N(Map<String, String> values) {
            internalGetMutableTitleI18N().getMutableMap().putAll(values);
            return this;
        }

        @Override
        public int getSource() {
            return this.source_;
        }

        /**
         * Accepts any int; 0 counts as unset and is not written to the wire.
         */
        public Builder setSource(int value) {
            this.source_ = value;
            onChanged();
            return this;
        }

        public Builder clearSource() {
            this.source_ = 0;
            onChanged();
            return this;
        }

        /**
         * Replaces the kept unknown fields instead of merging them.
         */
        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return (Builder) super.setUnknownFieldsProto3(unknownFields);
        }

        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return (Builder) super.mergeUnknownFields(unknownFields);
        }
    }

    public static FewMinNoGiftNotice getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<FewMinNoGiftNotice> parser() {
        return PARSER;
    }

    @Override
    public Parser<FewMinNoGiftNotice> getParserForType() {
        return PARSER;
    }

    public FewMinNoGiftNotice getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
