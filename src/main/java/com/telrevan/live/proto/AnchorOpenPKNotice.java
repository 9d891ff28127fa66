/*
 * Defines an immutable message with two fields, an int64 timestamp (field 1) and a UTF-8 pk id
 * string (field 2), plus any unknown fields, and a mutable Builder that produces it. Bytes come in
 * through the static parseFrom methods, which go through PARSER into the parsing constructor.
 * Values go out through writeTo, which getSerializedSize sizes ahead of time. Builders start from
 * DEFAULT_INSTANCE via toBuilder and copy their fields into a fresh instance in buildPartial.
 * Size, hash and initialization results are cached on each instance, which relies on its fields
 * never changing after construction; AnchorLiveStatusProto supplies the descriptor and accessor
 * table.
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
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.lenovo.anyshare.AnchorLiveStatusProto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * A field at its default value, 0 or an empty string, counts as absent: it is never written and
 * never overwrites a value when merged.
 */
public final class AnchorOpenPKNotice extends GeneratedMessageV3 implements AnchorOpenPKNoticeOrBuilder {
    private long timestamp_;
    /**
     * Holds either a String or a ByteString of the same UTF-8 text; the getters convert between
     * the two on demand and cache the result here, and volatile makes that swap visible to other
     * threads.
     */
    private volatile Object pkId_;
    /**
     * Cache for isInitialized, where -1 means not yet computed and 1 means true; every constructor
     * starts it at -1.
     */
    private byte memoizedIsInitialized;
    /**
     * Shared empty message with timestamp 0 and pk id ""; newBuilder starts from it, and
     * Builder.mergeFrom compares against it by identity to skip work.
     */
    private static final AnchorOpenPKNotice DEFAULT_INSTANCE = new AnchorOpenPKNotice();
    /**
     * Stateless parser used by every parseFrom overload and by Builder.mergeFrom; it hands the
     * stream straight to the parsing constructor.
     */
    private static final Parser<AnchorOpenPKNotice> PARSER = new AbstractParser<AnchorOpenPKNotice>() {

        @Override
        public AnchorOpenPKNotice parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new AnchorOpenPKNotice(input, extensionRegistry);
        }
    };

    /**
     * Used by buildPartial, which sets timestamp_ and pkId_ itself right after this call.
     */
    private AnchorOpenPKNotice(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
    }

    private AnchorOpenPKNotice() {
        this.memoizedIsInitialized = -1;
        this.timestamp_ = 0;
        this.pkId_ = "";
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tags until readTag returns 0 or an unknown field cannot be skipped; a repeated field
     * number overwrites the earlier value, so the last occurrence wins.
     */
    private AnchorOpenPKNotice(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        // A null registry skips the loop entirely and ends in the NullPointerException at the
        // bottom, before any byte is read.
        if (extensionRegistry != null) {
            // Collects fields with other tag numbers so they are kept and written back out by
            // writeTo.
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        int tag = input.readTag();
                        // A tag of 0 means end of input and ends the loop. A tag is the field
                        // number shifted left 3 bits OR the wire type, so 1<<3|0 = 8 is a varint
                        // and 2<<3|2 = 18 is length-delimited.
                        if (tag != 0) {
                            // tag 8: field 1 (timestamp), tag 18: field 2 (pk id)
                            if (tag == 8) {
                                this.timestamp_ = input.readInt64();
                                continue;
                            } else if (tag == 18) {
                                // Invalid UTF-8 makes this throw InvalidProtocolBufferException,
                                // so a parsed pkId_ always holds valid text.
                                this.pkId_ = input.readStringRequireUtf8();
                                continue;
                            } else if (parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // Attaching this half-filled message lets Builder.mergeFrom keep the
                        // fields read before the failure.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                    }
                } catch (Throwable t) {
                    // Runs on every failure path so the unfinished message attached above carries
                    // the unknown fields seen so far and has its extensions frozen before the
                    // exception leaves.
                    this.unknownFields = unknownFields.build();
                    makeExtensionsImmutable();
                    throw t;
                }
            }
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
            return;
        }
        throw new NullPointerException();
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return AnchorLiveStatusProto.anchorOpenPKNoticeDescriptor;
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return AnchorLiveStatusProto.anchorOpenPKNoticeFieldAccessorTable.ensureFieldAccessorsInitialized(AnchorOpenPKNotice.class, Builder.class);
    }

    @Override
    public long getTimestamp() {
        return this.timestamp_;
    }

    @Override
    public String getPkId() {
        // If the stored form is bytes, decodes them once and replaces the field with the String,
        // so later calls return it directly.
        Object ref = this.pkId_;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        this.pkId_ = s;
        return s;
    }

    @Override
    public ByteString getPkIdBytes() {
        // Mirror of getPkId: encodes the String to UTF-8 once and caches the ByteString; writeTo
        // and getSerializedSize call this to test whether the pk id is empty.
        Object ref = this.pkId_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString bs = ByteString.copyFromUtf8((String) ref);
        this.pkId_ = bs;
        return bs;
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        // No field is required, so the first call always stores 1; memoizedIsInitialized is only
        // ever set to -1 or 1 here, so the 0 branch is never taken.
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        long timestamp = this.timestamp_;
        // Field 1 is skipped when 0 and field 2 when empty, so a default message writes only its
        // unknown fields.
        if (timestamp != 0) {
            output.writeInt64(1, timestamp);
        }
        if (!getPkIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 2, this.pkId_);
        }
        this.unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // -1 marks a size not yet computed; once computed, the value is reused on every later
        // call.
        int memoized = this.memoizedSize;
        if (memoized != -1) {
            return memoized;
        }
        int size = 0;
        long timestamp = this.timestamp_;
        if (timestamp != 0) {
            // Example: timestamp 1 costs 1 tag byte plus 1 varint byte, 2 in all; a pk id "ab"
            // adds 1 tag, 1 length and 2 data bytes, 4 in all, for 6 bytes without unknown fields.
            // A negative timestamp always takes a 10-byte varint, 11 bytes with its tag.
            size = 0 + CodedOutputStream.computeInt64Size(1, timestamp);
        }
        if (!getPkIdBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(2, this.pkId_);
        }
        this.memoizedSize = size + this.unknownFields.getSerializedSize();
        return this.memoizedSize;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AnchorOpenPKNotice)) {
            return super.equals(obj);
        }
        AnchorOpenPKNotice other = (AnchorOpenPKNotice) obj;
        // Messages are equal only when the timestamp, the pk id text and the unknown fields all
        // match. A non-AnchorOpenPKNotice argument is passed on to the superclass comparison.
        if (getTimestamp() == other.getTimestamp() && getPkId().equals(other.getPkId())) {
            return this.unknownFields.equals(other.unknownFields);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // 0 means not yet computed, so a hash that works out to exactly 0 is recomputed on every
        // call.
        int memoizedHash = this.memoizedHashCode;
        if (memoizedHash != 0) {
            return memoizedHash;
        }
        // Starts from 779 plus the descriptor hash. For each field it multiplies by 37 and adds
        // the field number, then multiplies by 53 and adds the value's hash. Finally it multiplies
        // by 29 and adds the unknown-field hash.
        int hash = ((((((((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + Internal.hashLong(getTimestamp())) * 37) + 2) * 53) + getPkId().hashCode()) * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = hash;
        return hash;
    }

    /**
     * These byte forms throw InvalidProtocolBufferException for malformed input. The stream forms
     * below may also pass through other IOExceptions from the stream.
     */
    public static AnchorOpenPKNotice parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static AnchorOpenPKNotice parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static AnchorOpenPKNotice parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static AnchorOpenPKNotice parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static AnchorOpenPKNotice parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static AnchorOpenPKNotice parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static AnchorOpenPKNotice parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static AnchorOpenPKNotice parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * follow one another on one stream.
     */
    public static AnchorOpenPKNotice parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static AnchorOpenPKNotice parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static AnchorOpenPKNotice parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static AnchorOpenPKNotice parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // Starts from DEFAULT_INSTANCE, so the new builder holds timestamp 0 and an empty pk id.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(AnchorOpenPKNotice prototype) {
        // Only the non-default fields of prototype are copied, following the rules of
        // Builder.mergeFrom.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        AnchorOpenPKNotice anchorOpenPKNotice = DEFAULT_INSTANCE;
        // The default instance has nothing to copy, so it gets a bare Builder; any other message
        // is merged into a new one.
        return this == anchorOpenPKNotice ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new Builder(parent);
    }

    /**
     * Mutable counterpart whose fields buildPartial copies by reference. String and ByteString
     * cannot change, so later setter calls never affect a message that is already built.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements AnchorOpenPKNoticeOrBuilder {
        private Object pkId_;
        private long timestamp_;

        public static final Descriptors.Descriptor getDescriptor() {
            return AnchorLiveStatusProto.anchorOpenPKNoticeDescriptor;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return AnchorLiveStatusProto.anchorOpenPKNoticeFieldAccessorTable.ensureFieldAccessorsInitialized(AnchorOpenPKNotice.class, Builder.class);
        }

        private Builder() {
            this.pkId_ = "";
            maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.pkId_ = "";
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            boolean unused = AnchorOpenPKNotice.alwaysUseFieldBuilders;
        }

        @Override
        public Builder clear() {
            super.clear();
            // Restores the same defaults as the private no-argument message constructor.
            this.timestamp_ = 0;
            this.pkId_ = "";
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return AnchorLiveStatusProto.anchorOpenPKNoticeDescriptor;
        }

        @Override
        public AnchorOpenPKNotice getDefaultInstanceForType() {
            return AnchorOpenPKNotice.getDefaultInstance();
        }

        @Override
        public AnchorOpenPKNotice build() {
            // isInitialized is always true for this type, so build returns the same result as
            // buildPartial.
            AnchorOpenPKNotice result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw newUninitializedMessageException(result);
        }

        @Override
        public AnchorOpenPKNotice buildPartial() {
            AnchorOpenPKNotice result = new AnchorOpenPKNotice(this);
            result.timestamp_ = this.timestamp_;
            result.pkId_ = this.pkId_;
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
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
            // Takes the typed path for this message type; any other Message type is merged field
            // by field through descriptors by the superclass.
            if (other instanceof AnchorOpenPKNotice) {
                return mergeFrom((AnchorOpenPKNotice) other);
            }
            super.mergeFrom(other);
            return this;
        }

        public Builder mergeFrom(AnchorOpenPKNotice other) {
            // Merging the shared default adds nothing, so it returns at once without marking the
            // builder changed.
            if (other == AnchorOpenPKNotice.getDefaultInstance()) {
                return this;
            }
            // Only non-default values overwrite, so a merge can never reset the timestamp to 0 or
            // the pk id to empty; clearTimestamp and clearPkId do that. Example: a builder
            // timestamp of 5 merged with a timestamp of 0 stays 5.
            if (other.getTimestamp() != 0) {
                setTimestamp(other.getTimestamp());
            }
            if (!other.getPkId().isEmpty()) {
                // Copies the stored form, String or ByteString, without converting it.
                this.pkId_ = other.pkId_;
                onChanged();
            }
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            AnchorOpenPKNotice parsedMessage = null;
            AnchorOpenPKNotice parsed;
            try {
                try {
                    // On a parse error, the fields read before it are merged in and the underlying
                    // IOException is rethrown, so the builder can be left partly updated.
                    parsed = (AnchorOpenPKNotice) AnchorOpenPKNotice.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (AnchorOpenPKNotice) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                }
            } catch (Throwable t) {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
                throw t;
            }
            if (parsed != null) {
                mergeFrom(parsed);
            }
            return this;
        }

        @Override
        public long getTimestamp() {
            return this.timestamp_;
        }

        /**
         * Accepts any long; 0 is stored but treated as absent when the message is written.
         */
        public Builder setTimestamp(long value) {
            this.timestamp_ = value;
            onChanged();
            return this;
        }

        public Builder clearTimestamp() {
            this.timestamp_ = 0;
            onChanged();
            return this;
        }

        @Override
        public String getPkId() {
            Object ref = this.pkId_;
            if (!(ref instanceof String)) {
                String s = ((ByteString) ref).toStringUtf8();
                this.pkId_ = s;
                return s;
            }
            return (String) ref;
        }

        @Override
        public ByteString getPkIdBytes() {
            Object ref = this.pkId_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.pkId_ = b;
            return b;
        }

        /**
         * Null is rejected with NullPointerException; an empty string is accepted but never
         * serialized.
         */
        public Builder setPkId(String value) {
            if (value != null) {
                this.pkId_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder clearPkId() {
            // The default instance's pk id is always "", so this resets the field to empty.
            this.pkId_ = AnchorOpenPKNotice.getDefaultInstance().getPkId();
            onChanged();
            return this;
        }

        /**
         * The bytes are checked for valid UTF-8 before being stored, the same rule the parser
         * enforces with readStringRequireUtf8.
         */
        public Builder setPkIdBytes(ByteString value) {
            if (value != null) {
                AnchorOpenPKNotice.checkByteStringIsUtf8(value);
                this.pkId_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFieldsProto3(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }

    /**
     * Returns the same shared instance on each call; Builder.mergeFrom relies on that identity.
     */
    public static AnchorOpenPKNotice getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<AnchorOpenPKNotice> parser() {
        return PARSER;
    }

    @Override
    public Parser<AnchorOpenPKNotice> getParserForType() {
        return PARSER;
    }

    @Override
    public AnchorOpenPKNotice getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }
}
