/*
 * Protocol Buffers message carrying a stream id, room id, timestamp, silent flag and anchor id,
 * split into an immutable message class and a mutable Builder. Bytes come in through the static
 * parseFrom overloads, and each of them uses the shared PARSER, whose parsePartialFrom runs the
 * stream-reading constructor. Bytes go out through writeTo, with getSerializedSize computing the
 * same length; both skip any field still at its default. Builder.mergeFrom copies only non-default
 * fields, and buildPartial hands the builder's field objects to a new message. String fields are
 * held as either a String or a ByteString and converted on demand, with the converted form cached
 * back into the same field.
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
import com.lenovo.anyshare.AnchorHandleJoinOuterClass;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Field values do not change once the message is built or parsed, but the string getters may swap
 * a field between its String and ByteString forms, which is why those three fields are volatile.
 */
public final class AnchorSilentReq extends GeneratedMessageV3 implements AnchorSilentReqOrBuilder {
    /**
     * All-default instance created once in the static block; toBuilder and Builder.mergeFrom
     * compare against it by identity to take shortcuts.
     */
    private static final AnchorSilentReq DEFAULT_INSTANCE;
    /**
     * The one parser used by every parseFrom overload and by Builder.mergeFrom(CodedInputStream,
     * ExtensionRegistryLite).
     */
    private static final Parser<AnchorSilentReq> PARSER;
    /**
     * Holds either a String or a ByteString; the getters convert between the two on demand and
     * store the result back here.
     */
    private volatile Object anchorId_;
    private boolean isSilent_;
    /**
     * Tri-state cache for isInitialized: -1 not yet computed, 1 true, 0 false.
     */
    private byte memoizedIsInitialized;
    /**
     * Same String-or-ByteString holding as anchorId_.
     */
    private volatile Object roomId_;
    private volatile Object streamId_;
    /**
     * Zero counts as unset: it is neither written by writeTo nor copied by Builder.mergeFrom.
     */
    private long timestamp_;

    /**
     * Used only by Builder.buildPartial, which assigns every field right after this returns.
     */
    private AnchorSilentReq(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
    }

    /**
     * Sets every field to its default; both the default instance and the parsing constructor start
     * from here.
     */
    private AnchorSilentReq() {
        this.memoizedIsInitialized = (byte) -1;
        this.streamId_ = "";
        this.roomId_ = "";
        this.timestamp_ = 0L;
        this.isSilent_ = false;
        this.anchorId_ = "";
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tags until tag 0 (end of input) or until parseUnknownFieldProto3 returns false,
     * storing known fields and collecting every other field into unknownFields. When a tag appears
     * twice, the later value overwrites the earlier one, so the last occurrence wins.
     */
    private AnchorSilentReq(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // Starting from defaults means any field absent from the input keeps its default value.
        this();
        // A null registry is rejected before any byte is read.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        boolean done = false;
        while (!done) {
            try {
                try {
                    // Tag = (field number << 3) | wire type
                    int tag = input.readTag();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 10) {
                        // Tag 10 is field 1 with wire type 2 (length-delimited);
                        // readStringRequireUtf8 throws if the bytes are not valid UTF-8.
                        this.streamId_ = input.readStringRequireUtf8();
                    } else if (tag == 18) {
                        // Tag 18 is field 2, length-delimited.
                        this.roomId_ = input.readStringRequireUtf8();
                    } else if (tag == 24) {
                        // Tag 24 is field 3 with wire type 0 (varint).
                        this.timestamp_ = input.readInt64();
                    } else if (tag == 32) {
                        // Tag 32 is field 4, varint; any nonzero varint reads as true.
                        this.isSilent_ = input.readBool();
                    } else if (tag == 42) {
                        // Tag 42 is field 5, length-delimited.
                        this.anchorId_ = input.readStringRequireUtf8();
                    } else if (!parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                        // Unrecognized fields are kept in unknownFields so writeTo can emit them
                        // again; a false return ends parsing.
                        done = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Attaches the partly filled message so a caller such as Builder.mergeFrom can
                    // keep the fields read before the error.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e2) {
                    // Other I/O failures are wrapped so they also carry the partial message.
                    throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                }
            } catch (Throwable th) {
                // Even on failure the unknown fields read so far are stored, so the unfinished
                // message attached to the exception holds them.
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
                throw th;
            }
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
    }

    /**
     * The descriptor comes from the outer class that holds this schema; reflection and hashCode
     * both depend on it.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return AnchorHandleJoinOuterClass.internal_static_AnchorSilentReq_descriptor;
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds reflective field access to this class and its Builder, setting up the shared table
        // on first use.
        return AnchorHandleJoinOuterClass.internal_static_AnchorSilentReq_fieldAccessorTable.ensureFieldAccessorsInitialized(AnchorSilentReq.class, Builder.class);
    }

    @Override
    public String getStreamId() {
        // Returns the cached String when present; otherwise decodes the UTF-8 bytes once and
        // stores the String, so later calls skip the decoding.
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
        // Counterpart of getStreamId: encodes the String to UTF-8 once and caches the ByteString,
        // which writeTo and getSerializedSize rely on for their emptiness checks.
        Object ref = this.streamId_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.streamId_ = b;
        return b;
    }

    @Override
    public String getRoomId() {
        // Same lazy String caching as getStreamId.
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
        // Same lazy byte caching as getStreamIdBytes.
        Object ref = this.roomId_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.roomId_ = b;
        return b;
    }

    @Override
    public long getTimestamp() {
        return this.timestamp_;
    }

    @Override
    public boolean getIsSilent() {
        return this.isSilent_;
    }

    @Override
    public String getAnchorId() {
        // Same lazy String caching as getStreamId.
        Object ref = this.anchorId_;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        this.anchorId_ = s;
        return s;
    }

    @Override
    public ByteString getAnchorIdBytes() {
        // Same lazy byte caching as getStreamIdBytes.
        Object ref = this.anchorId_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.anchorId_ = b;
        return b;
    }

    @Override
    public final boolean isInitialized() {
        // In every shown path this returns true, since no field is required; the byte only caches
        // that answer after the first call.
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Each field is written only when non-default, so an empty string, a zero timestamp or a
        // false flag adds no bytes; calling getStreamIdBytes first also leaves the cached UTF-8
        // form in streamId_ for writeString to use.
        if (!getStreamIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 1, this.streamId_);
        }
        if (!getRoomIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 2, this.roomId_);
        }
        long j = this.timestamp_;
        if (j != 0) {
            output.writeInt64(3, j);
        }
        boolean z = this.isSilent_;
        if (z) {
            output.writeBool(4, z);
        }
        if (!getAnchorIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 5, this.anchorId_);
        }
        // Unknown fields kept during parsing are written after the known ones.
        this.unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize stays -1 until the first computation; field values do not change
        // afterwards, so the cached total stays valid.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        // Sums exactly the fields writeTo emits, under the same non-default checks, so the
        // computed length matches the bytes actually written.
        int size2 = 0;
        if (!getStreamIdBytes().isEmpty()) {
            size2 = 0 + GeneratedMessageV3.computeStringSize(1, this.streamId_);
        }
        if (!getRoomIdBytes().isEmpty()) {
            size2 += GeneratedMessageV3.computeStringSize(2, this.roomId_);
        }
        long j = this.timestamp_;
        if (j != 0) {
            size2 += CodedOutputStream.computeInt64Size(3, j);
        }
        boolean z = this.isSilent_;
        // For example, a message whose only non-default field is isSilent = true, with no unknown
        // fields, totals 2 bytes: one tag byte and one value byte.
        if (z) {
            size2 += CodedOutputStream.computeBoolSize(4, z);
        }
        if (!getAnchorIdBytes().isEmpty()) {
            size2 += GeneratedMessageV3.computeStringSize(5, this.anchorId_);
        }
        int size3 = size2 + this.unknownFields.getSerializedSize();
        this.memoizedSize = size3;
        return size3;
    }

    @Override
    public boolean equals(Object obj) {
        // Identity short-circuit; a value of another type is passed to the superclass comparison
        // instead.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AnchorSilentReq)) {
            return super.equals(obj);
        }
        AnchorSilentReq other = (AnchorSilentReq) obj;
        // Compares the decoded String values, so a field held as a ByteString in one message and
        // as a String in the other still counts as equal.
        if (getStreamId().equals(other.getStreamId()) && getRoomId().equals(other.getRoomId()) && getTimestamp() == other.getTimestamp() && getIsSilent() == other.getIsSilent() && getAnchorId().equals(other.getAnchorId()) && this.unknownFields.equals(other.unknownFields)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Zero means the hash is not yet computed, so a hash that really is zero is recomputed on
        // every call.
        int i = this.memoizedHashCode;
        if (i != 0) {
            return i;
        }
        // Folds in the descriptor, then each field number followed by its value, then the unknown
        // fields, covering the same fields equals compares, so equal messages hash alike.
        int hash = ((((((((((((((((((((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + getStreamId().hashCode()) * 37) + 2) * 53) + getRoomId().hashCode()) * 37) + 3) * 53) + Internal.hashLong(getTimestamp())) * 37) + 4) * 53) + Internal.hashBoolean(getIsSilent())) * 37) + 5) * 53) + getAnchorId().hashCode()) * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = hash;
        return hash;
    }

    /**
     * Buffer, ByteString and byte-array overloads go straight to PARSER and report malformed input
     * as InvalidProtocolBufferException.
     */
    public static AnchorSilentReq parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static AnchorSilentReq parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static AnchorSilentReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static AnchorSilentReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static AnchorSilentReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static AnchorSilentReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Stream overloads use the IOException-throwing helpers so read failures from the stream
     * surface as IOException.
     */
    public static AnchorSilentReq parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static AnchorSilentReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first and then exactly that many bytes, so several messages can
     * follow one another on the same stream.
     */
    public static AnchorSilentReq parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static AnchorSilentReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static AnchorSilentReq parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static AnchorSilentReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Fresh builder with every field at its default, taken through the default instance's
     * toBuilder.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Fresh builder with prototype's non-default fields copied in.
     */
    public static Builder newBuilder(AnchorSilentReq prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so an empty Builder is returned without
        // merging.
        if (this == DEFAULT_INSTANCE) {
            return new Builder();
        }
        return new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new Builder(parent);
    }

    static {
        // Runs once at class load, so the default instance and parser exist before any static
        // method is called.
        AnchorSilentReq anchorSilentReq = new AnchorSilentReq();
        DEFAULT_INSTANCE = anchorSilentReq;
        PARSER = new AbstractParser<AnchorSilentReq>() {
            @Override
            public AnchorSilentReq parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                // Parsing goes through the stream-reading constructor; on failure the thrown
                // exception carries the partial message.
                return new AnchorSilentReq(input, extensionRegistry);
            }
        };
    }

    public static AnchorSilentReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<AnchorSilentReq> parser() {
        return PARSER;
    }

    @Override
    public Parser<AnchorSilentReq> getParserForType() {
        return PARSER;
    }

    @Override
    public AnchorSilentReq getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Mutable counterpart holding the same five fields; build or buildPartial snapshots them into
     * a new message, and the builder stays usable afterwards.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements AnchorSilentReqOrBuilder {
        private Object anchorId_;
        private boolean isSilent_;
        private Object roomId_;
        private Object streamId_;
        private long timestamp_;

        public static final Descriptors.Descriptor getDescriptor() {
            return AnchorHandleJoinOuterClass.internal_static_AnchorSilentReq_descriptor;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return AnchorHandleJoinOuterClass.internal_static_AnchorSilentReq_fieldAccessorTable.ensureFieldAccessorsInitialized(AnchorSilentReq.class, Builder.class);
        }

        /**
         * Strings start empty; timestamp and flag rely on Java's default field values of 0 and
         * false.
         */
        private Builder() {
            this.streamId_ = "";
            this.roomId_ = "";
            this.anchorId_ = "";
            maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.streamId_ = "";
            this.roomId_ = "";
            this.anchorId_ = "";
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            boolean unused = AnchorSilentReq.alwaysUseFieldBuilders;
        }

        @Override
        public Builder clear() {
            // The superclass clears the unknown fields; every declared field is then reset to its
            // default.
            super.clear();
            this.streamId_ = "";
            this.roomId_ = "";
            this.timestamp_ = 0L;
            this.isSilent_ = false;
            this.anchorId_ = "";
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return AnchorHandleJoinOuterClass.internal_static_AnchorSilentReq_descriptor;
        }

        @Override
        public AnchorSilentReq getDefaultInstanceForType() {
            return AnchorSilentReq.getDefaultInstance();
        }

        @Override
        public AnchorSilentReq build() {
            // build runs the isInitialized check before returning, while buildPartial skips it;
            // with no required fields the check passes.
            AnchorSilentReq result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw newUninitializedMessageException(result);
        }

        @Override
        public AnchorSilentReq buildPartial() {
            // The String or ByteString objects are handed over as they are, not copied.
            AnchorSilentReq result = new AnchorSilentReq(this);
            result.streamId_ = this.streamId_;
            result.roomId_ = this.roomId_;
            result.timestamp_ = this.timestamp_;
            result.isSilent_ = this.isSilent_;
            result.anchorId_ = this.anchorId_;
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
            // A message of this same type takes the field-by-field path; any other Message falls
            // to the superclass's reflective merge.
            if (other instanceof AnchorSilentReq) {
                return mergeFrom((AnchorSilentReq) other);
            }
            super.mergeFrom(other);
            return this;
        }

        public Builder mergeFrom(AnchorSilentReq other) {
            // Merging the default instance changes nothing, so it returns early without calling
            // onChanged.
            if (other == AnchorSilentReq.getDefaultInstance()) {
                return this;
            }
            // Only non-default values overwrite: merging a message whose timestamp is 0 into a
            // builder holding 5 keeps 5, and an empty string or false in other never resets a
            // field here.
            if (!other.getStreamId().isEmpty()) {
                // The raw field object is copied, keeping whichever String or ByteString form
                // other currently holds.
                this.streamId_ = other.streamId_;
                onChanged();
            }
            if (!other.getRoomId().isEmpty()) {
                this.roomId_ = other.roomId_;
                onChanged();
            }
            if (other.getTimestamp() != 0) {
                setTimestamp(other.getTimestamp());
            }
            if (other.getIsSilent()) {
                setIsSilent(other.getIsSilent());
            }
            if (!other.getAnchorId().isEmpty()) {
                this.anchorId_ = other.anchorId_;
                onChanged();
            }
            // Unknown fields from other are added to this builder's existing set rather than
            // replacing it.
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            // Parses a complete message and then merges it in; on failure, any partial message
            // from the exception is merged before the error is rethrown.
            AnchorSilentReq parsedMessage = null;
            AnchorSilentReq parsedMessage2;
            try {
                try {
                    parsedMessage2 = (AnchorSilentReq) AnchorSilentReq.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    parsedMessage = (AnchorSilentReq) e.getUnfinishedMessage();
                    // Rethrows the underlying IOException when one caused the failure, otherwise
                    // the parse exception itself.
                    throw e.unwrapIOException();
                }
            } catch (Throwable th) {
                // Keep whatever was parsed before the failure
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
            // Null is rejected with NullPointerException; any other String, including the empty
            // one, is stored.
            if (value != null) {
                this.streamId_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder clearStreamId() {
            // Resets to the default instance's value, the empty string.
            this.streamId_ = AnchorSilentReq.getDefaultInstance().getStreamId();
            onChanged();
            return this;
        }

        public Builder setStreamIdBytes(ByteString value) {
            if (value != null) {
                // Bytes that are not valid UTF-8 are rejected before storing, matching the check
                // readStringRequireUtf8 applies while parsing.
                AnchorSilentReq.checkByteStringIsUtf8(value);
                this.streamId_ = value;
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
            // Null is rejected with NullPointerException, like setStreamId.
            if (value != null) {
                this.roomId_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder clearRoomId() {
            this.roomId_ = AnchorSilentReq.getDefaultInstance().getRoomId();
            onChanged();
            return this;
        }

        public Builder setRoomIdBytes(ByteString value) {
            if (value != null) {
                // Same UTF-8 check as setStreamIdBytes.
                AnchorSilentReq.checkByteStringIsUtf8(value);
                this.roomId_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        @Override
        public long getTimestamp() {
            return this.timestamp_;
        }

        public Builder setTimestamp(long value) {
            // Any long is accepted, negatives included; only zero is treated as unset when writing
            // and merging.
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
        public boolean getIsSilent() {
            return this.isSilent_;
        }

        public Builder setIsSilent(boolean value) {
            // Setting false returns the field to its default, so it will not be written.
            this.isSilent_ = value;
            onChanged();
            return this;
        }

        public Builder clearIsSilent() {
            this.isSilent_ = false;
            onChanged();
            return this;
        }

        @Override
        public String getAnchorId() {
            Object ref = this.anchorId_;
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.anchorId_ = s;
            return s;
        }

        @Override
        public ByteString getAnchorIdBytes() {
            Object ref = this.anchorId_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.anchorId_ = b;
            return b;
        }

        public Builder setAnchorId(String value) {
            // Null is rejected with NullPointerException, like setStreamId.
            if (value != null) {
                this.anchorId_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder clearAnchorId() {
            this.anchorId_ = AnchorSilentReq.getDefaultInstance().getAnchorId();
            onChanged();
            return this;
        }

        public Builder setAnchorIdBytes(ByteString value) {
            if (value != null) {
                // Same UTF-8 check as setStreamIdBytes.
                AnchorSilentReq.checkByteStringIsUtf8(value);
                this.anchorId_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            // Uses the proto3 form of the superclass setter for unknown fields.
            return super.setUnknownFieldsProto3(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        @Override
        public final boolean isInitialized() {
            // No field is required, so a builder is complete in any state.
            return true;
        }
    }
}
