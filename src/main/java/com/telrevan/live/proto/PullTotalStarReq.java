/*
 * Defines an immutable protocol buffers message with three UTF-8 string fields (anchor id, room id
 * and stream id, field numbers 1 to 3) and its mutable Builder. Bytes become a message through
 * PARSER, whose partial parse runs the private stream constructor, and every static parseFrom
 * variant delegates to PARSER. The other way to get a message is Builder.buildPartial, which hands
 * the builder's field references to a new instance. Each field object holds either a String or a
 * ByteString, and the accessors convert between the two lazily and cache the converted form.
 * Serialized size and hash code are also memoized per instance, and the descriptor and reflection
 * table come from AnchorHandleJoinOuterClass.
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
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.lenovo.anyshare.AnchorHandleJoinOuterClass;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Once built, only caches change: the String or ByteString form of each field and the memoized
 * size, hash and initialization flag. Every cache write stores a value equivalent to the one it
 * replaces.
 */
public final class PullTotalStarReq extends GeneratedMessageV3 implements PullTotalStarReqOrBuilder {
    /**
     * Shared empty message with all three fields set to "" and no unknown fields. newBuilder,
     * toBuilder and Builder.mergeFrom compare against this exact reference.
     */
    private static final PullTotalStarReq DEFAULT_INSTANCE = new PullTotalStarReq();
    /**
     * Only parsePartialFrom is supplied; the inherited parse methods call it and then check
     * isInitialized, which this message always passes.
     */
    private static final Parser<PullTotalStarReq> PARSER = new AbstractParser<PullTotalStarReq>() {
        @Override
        public PullTotalStarReq parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new PullTotalStarReq(input, extensionRegistry);
        }
    };
    /**
     * Holds a String or a ByteString of UTF-8 bytes, whichever form was produced last. It is
     * volatile so that a converted value written by one accessor is visible to other threads.
     */
    private volatile Object anchorId_;
    /**
     * -1 means not yet computed and 1 means initialized; no shown code ever stores 0.
     */
    private byte memoizedIsInitialized;
    private volatile Object roomId_;
    private volatile Object streamId_;

    /**
     * Used by Builder.buildPartial, which assigns the three field references right after this
     * call, so they stay null until then.
     */
    private PullTotalStarReq(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
    }

    /**
     * Builds the empty state used by DEFAULT_INSTANCE and as the starting point for stream
     * parsing.
     */
    private PullTotalStarReq() {
        this.memoizedIsInitialized = -1;
        this.anchorId_ = "";
        this.roomId_ = "";
        this.streamId_ = "";
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tag/value pairs until end of input (tag 0) or an end-group tag. A field that appears
     * twice keeps its last value, and a field that is absent stays "".
     */
    private PullTotalStarReq(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        // Collects fields this message does not know so that writeTo can emit them again
        // unchanged.
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        boolean done = false;
        while (!done) {
            try {
                try {
                    int tag = input.readTag();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 10) {
                        this.anchorId_ = input.readStringRequireUtf8();
                    } else if (tag == 18) {
                        this.roomId_ = input.readStringRequireUtf8();
                    } else if (tag == 26) {
                        this.streamId_ = input.readStringRequireUtf8();
                    } else if (!parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                        done = true;
                    }
                } catch (InvalidProtocolBufferException e) {
                    // Attaches this partly filled message to the exception so that callers such as
                    // Builder.mergeFrom can recover what was read.
                    throw e.setUnfinishedMessage(this);
                } catch (IOException e) {
                    // Plain I/O failures are wrapped, so every exception leaving the loop carries
                    // the unfinished message.
                    throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                }
            } catch (Throwable th) {
                this.unknownFields = unknownFields.build();
                makeExtensionsImmutable();
                throw th;
            }
        }
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
    }

    /**
     * Schema descriptor held by AnchorHandleJoinOuterClass; hashCode also uses its hash.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return AnchorHandleJoinOuterClass.pullTotalStarReqDescriptor;
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // Reflection table for the inherited generic field accessors, initialized on first use
        // against this class and its Builder.
        return AnchorHandleJoinOuterClass.pullTotalStarReqFieldAccessorTable.ensureFieldAccessorsInitialized(PullTotalStarReq.class, Builder.class);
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
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.anchorId_ = b;
            return b;
        }
        return (ByteString) ref;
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
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.roomId_ = b;
            return b;
        }
        return (ByteString) ref;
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
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.streamId_ = b;
            return b;
        }
        return (ByteString) ref;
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
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!getAnchorIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 1, this.anchorId_);
        }
        if (!getRoomIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 2, this.roomId_);
        }
        if (!getStreamIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 3, this.streamId_);
        }
        // Unknown fields kept from parsing follow the known ones.
        this.unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int total = 0;
        if (!getAnchorIdBytes().isEmpty()) {
            total = 0 + GeneratedMessageV3.computeStringSize(1, this.anchorId_);
        }
        if (!getRoomIdBytes().isEmpty()) {
            total += GeneratedMessageV3.computeStringSize(2, this.roomId_);
        }
        if (!getStreamIdBytes().isEmpty()) {
            total += GeneratedMessageV3.computeStringSize(3, this.streamId_);
        }
        int result = total + this.unknownFields.getSerializedSize();
        this.memoizedSize = result;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PullTotalStarReq)) {
            return super.equals(obj);
        }
        PullTotalStarReq other = (PullTotalStarReq) obj;
        return (((1 != 0 && getAnchorId().equals(other.getAnchorId())) && getRoomId().equals(other.getRoomId())) && getStreamId().equals(other.getStreamId())) && this.unknownFields.equals(other.unknownFields);
    }

    @Override
    public int hashCode() {
        int i = this.memoizedHashCode;
        if (i != 0) {
            return i;
        }
        int hash = ((((((((((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + getAnchorId().hashCode()) * 37) + 2) * 53) + getRoomId().hashCode()) * 37) + 3) * 53) + getStreamId().hashCode();
        int hashCode = (hash * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = hashCode;
        return hashCode;
    }

    /**
     * The ByteBuffer, ByteString and byte[] variants report malformed input as
     * InvalidProtocolBufferException; the stream variants below also pass I/O errors through as
     * IOException.
     */
    public static PullTotalStarReq parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static PullTotalStarReq parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static PullTotalStarReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static PullTotalStarReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static PullTotalStarReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static PullTotalStarReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Reads everything left in the stream as one message.
     */
    public static PullTotalStarReq parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static PullTotalStarReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Expects a varint byte length before the message, so several messages can be read in turn
     * from the same stream.
     */
    public static PullTotalStarReq parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static PullTotalStarReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static PullTotalStarReq parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static PullTotalStarReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * Converting the default instance yields an empty Builder.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies only the non-empty fields and the unknown fields of prototype, following the rules of
     * Builder.mergeFrom.
     */
    public static Builder newBuilder(PullTotalStarReq prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The default instance skips the merge because merging it would change nothing.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new Builder(parent);
    }

    public static PullTotalStarReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<PullTotalStarReq> parser() {
        return PARSER;
    }

    @Override
    public Parser<PullTotalStarReq> getParserForType() {
        return PARSER;
    }

    @Override
    public PullTotalStarReq getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Mutable counterpart that uses the same String or ByteString storage, with fields starting as
     * empty strings. Setters replace the builder's references, so messages that were already built
     * keep the values they were given.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements PullTotalStarReqOrBuilder {
        private Object anchorId_;
        private Object roomId_;
        private Object streamId_;

        public static final Descriptors.Descriptor getDescriptor() {
            return AnchorHandleJoinOuterClass.pullTotalStarReqDescriptor;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return AnchorHandleJoinOuterClass.pullTotalStarReqFieldAccessorTable.ensureFieldAccessorsInitialized(PullTotalStarReq.class, Builder.class);
        }

        private Builder() {
            this.anchorId_ = "";
            this.roomId_ = "";
            this.streamId_ = "";
            maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.anchorId_ = "";
            this.roomId_ = "";
            this.streamId_ = "";
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            boolean unused = PullTotalStarReq.alwaysUseFieldBuilders;
        }

        @Override
        public Builder clear() {
            super.clear();
            this.anchorId_ = "";
            this.roomId_ = "";
            this.streamId_ = "";
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return AnchorHandleJoinOuterClass.pullTotalStarReqDescriptor;
        }

        @Override
        public PullTotalStarReq getDefaultInstanceForType() {
            return PullTotalStarReq.getDefaultInstance();
        }

        @Override
        public PullTotalStarReq build() {
            PullTotalStarReq result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw newUninitializedMessageException(result);
        }

        @Override
        public PullTotalStarReq buildPartial() {
            PullTotalStarReq result = new PullTotalStarReq(this);
            result.anchorId_ = this.anchorId_;
            result.roomId_ = this.roomId_;
            result.streamId_ = this.streamId_;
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
            if (other instanceof PullTotalStarReq) {
                return mergeFrom((PullTotalStarReq) other);
            }
            super.mergeFrom(other);
            return this;
        }

        /**
         * A field is overwritten only when the other message's value is non-empty, so a merge
         * cannot reset a field to empty; the clear methods do that. Unknown fields are merged, not
         * replaced.
         */
        public Builder mergeFrom(PullTotalStarReq other) {
            if (other == PullTotalStarReq.getDefaultInstance()) {
                return this;
            }
            if (!other.getAnchorId().isEmpty()) {
                this.anchorId_ = other.anchorId_;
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
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            PullTotalStarReq parsedMessage = null;
            PullTotalStarReq parsedResult;
            try {
                try {
                    parsedResult = PullTotalStarReq.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // Takes the partial message left by the stream constructor, then rethrows the
                    // underlying IOException if it has one.
                    parsedMessage = (PullTotalStarReq) e.getUnfinishedMessage();
                    throw e.unwrapIOException();
                }
            } catch (Throwable th) {
                // keep whatever was parsed before the failure
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
                throw th;
            }
            if (parsedResult != null) {
                mergeFrom(parsedResult);
            }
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
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.anchorId_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        /**
         * Null throws NullPointerException. An empty string is accepted and is treated as unset
         * when the message is serialized or merged.
         */
        public Builder setAnchorId(String value) {
            if (value != null) {
                this.anchorId_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder clearAnchorId() {
            // Restores the empty default value.
            this.anchorId_ = PullTotalStarReq.getDefaultInstance().getAnchorId();
            onChanged();
            return this;
        }

        /**
         * Throws if value is not valid UTF-8, so getAnchorId can always decode the field; the
         * bytes are stored as given.
         */
        public Builder setAnchorIdBytes(ByteString value) {
            if (value != null) {
                PullTotalStarReq.checkByteStringIsUtf8(value);
                this.anchorId_ = value;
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
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.roomId_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        /**
         * Same null and empty-string rules as setAnchorId.
         */
        public Builder setRoomId(String value) {
            if (value != null) {
                this.roomId_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder clearRoomId() {
            this.roomId_ = PullTotalStarReq.getDefaultInstance().getRoomId();
            onChanged();
            return this;
        }

        /**
         * Same UTF-8 check as setAnchorIdBytes.
         */
        public Builder setRoomIdBytes(ByteString value) {
            if (value != null) {
                PullTotalStarReq.checkByteStringIsUtf8(value);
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
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.streamId_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        /**
         * Same null and empty-string rules as setAnchorId.
         */
        public Builder setStreamId(String value) {
            if (value != null) {
                this.streamId_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder clearStreamId() {
            this.streamId_ = PullTotalStarReq.getDefaultInstance().getStreamId();
            onChanged();
            return this;
        }

        /**
         * Same UTF-8 check as setAnchorIdBytes.
         */
        public Builder setStreamIdBytes(ByteString value) {
            if (value != null) {
                PullTotalStarReq.checkByteStringIsUtf8(value);
                this.streamId_ = value;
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

        @Override
        public final boolean isInitialized() {
            return true;
        }
    }
}
