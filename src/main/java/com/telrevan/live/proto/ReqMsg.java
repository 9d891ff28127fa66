/*
 * Protobuf message with an enum field 1 (apiKey) and a bytes field 2 (body), plus a mutable
 * Builder that produces it. Decoding goes through the static PARSER, which calls the stream
 * constructor to read wire tags into the two fields and keep any others as unknown fields.
 * Encoding goes through writeTo and getSerializedSize, which skip fields holding default values.
 * Builder.buildPartial copies the builder's two fields into a new message, and the shared
 * DEFAULT_INSTANCE is the empty message that newBuilder and toBuilder start from.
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
import com.lenovo.anyshare.LiveProtoDescriptors;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class ReqMsg extends GeneratedMessageV3 implements ReqMsgOrBuilder {
    /**
     * Raw enum number as read or set, kept even when no ApiKey constant matches it, so it is
     * written back unchanged by writeTo.
     */
    private int apiKey_;
    /**
     * Never null: it is assigned only from ByteString.EMPTY, readBytes, or a builder whose setBody
     * rejects null.
     */
    private ByteString body_;
    /**
     * Cache for isInitialized: -1 means not yet computed and 1 means true; 0 would mean false but
     * is never stored here.
     */
    private byte memoizedIsInitialized;
    private static final ReqMsg DEFAULT_INSTANCE;
    private static final Parser<ReqMsg> PARSER;

    /**
     * Used only by buildPartial, which assigns the fields after this constructor returns.
     */
    private ReqMsg(final GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
    }

    /**
     * Sets proto3 defaults; used for DEFAULT_INSTANCE and as the first step of the stream
     * constructor.
     */
    private ReqMsg() {
        this.memoizedIsInitialized = -1;
        this.apiKey_ = 0;
        this.body_ = ByteString.EMPTY;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tags until end of input or until an unknown-field read reports a stop. A repeated
     * field number overwrites the earlier value, so the last occurrence wins.
     */
    private ReqMsg(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        final UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        boolean done = false;
        try {
            while (!done) {
                try {
                    // A tag is the field number shifted left by 3, OR the wire type; 0 means the
                    // input has ended.
                    final int tag = input.readTag();
                    switch (tag) {
                        case 0: {
                            done = true;
                            continue;
                        }
                        // 8 is field 1 (1 << 3) with wire type 0 (varint).
                        case 8: {
                            this.apiKey_ = input.readEnum();
                            continue;
                        }
                        // 18 is field 2 (2 << 3 = 16) with wire type 2 (length-delimited).
                        case 18: {
                            this.body_ = input.readBytes();
                            continue;
                        }
                        default: {
                            // Unrecognized tags are stored in unknownFields so they survive
                            // re-encoding; a false return ends the loop.
                            if (this.parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                                continue;
                            }
                            done = true;
                            continue;
                        }
                    }
                }
                catch (InvalidProtocolBufferException e) {
                    // Attaching the partial message lets callers such as Builder.mergeFrom keep
                    // the fields read before the failure.
                    throw e.setUnfinishedMessage(this);
                }
                catch (IOException e2) {
                    throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
                }
            }
        }
        finally {
            // Runs on success and on failure, so even an unfinished message carries the unknown
            // fields read so far.
            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return LiveProtoDescriptors.REQ_MSG_DESCRIPTOR;
    }

    @Override
    public FieldAccessorTable internalGetFieldAccessorTable() {
        return LiveProtoDescriptors.REQ_MSG_FIELD_ACCESSOR_TABLE.ensureFieldAccessorsInitialized(ReqMsg.class, ReqMsg.Builder.class);
    }

    @Override
    public int getApiKeyValue() {
        return this.apiKey_;
    }

    @Override
    public ApiKey getApiKey() {
        // valueOf returns null for numbers without a constant, which are reported as UNRECOGNIZED;
        // getApiKeyValue still gives the raw number.
        final ApiKey result = ApiKey.valueOf(this.apiKey_);
        return (result == null) ? ApiKey.UNRECOGNIZED : result;
    }

    @Override
    public ByteString getBody() {
        return this.body_;
    }

    @Override
    public final boolean isInitialized() {
        final byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        // The message has no required fields, so the first call stores 1 and every call returns
        // true.
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(final CodedOutputStream output) throws IOException {
        // Proto3 omits default values: apiKey is written only when it differs from
        // API_KEY_UNKNOWN's number, and an empty body is skipped. Field 1 is written before field
        // 2, then the unknown fields.
        if (this.apiKey_ != ApiKey.API_KEY_UNKNOWN.getNumber()) {
            output.writeEnum(1, this.apiKey_);
        }
        if (!this.body_.isEmpty()) {
            output.writeBytes(2, this.body_);
        }
        this.unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until first computed. Example: apiKey 3 and a 5-byte body give 1 tag
        // + 1 varint = 2, plus 1 tag + 1 length + 5 = 7, so 9 in total.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (this.apiKey_ != ApiKey.API_KEY_UNKNOWN.getNumber()) {
            size += CodedOutputStream.computeEnumSize(1, this.apiKey_);
        }
        if (!this.body_.isEmpty()) {
            size += CodedOutputStream.computeBytesSize(2, this.body_);
        }
        size += this.unknownFields.getSerializedSize();
        return this.memoizedSize = size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ReqMsg)) {
            return super.equals(obj);
        }
        final ReqMsg other = (ReqMsg) obj;
        // Compares the raw enum numbers, so two unrecognized values are equal only if their
        // numbers match.
        return this.apiKey_ == other.apiKey_ && this.getBody().equals(other.getBody()) && this.unknownFields.equals(other.unknownFields);
    }

    @Override
    public int hashCode() {
        // 0 marks "not computed", so a hash that happens to be 0 is recomputed on each call.
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        }
        int hash = 779 + getDescriptor().hashCode();
        // Each field mixes its field number (times 37) and then its value (times 53): field 1 with
        // apiKey_, then the number 2 for body.
        hash = 37 * (53 * (37 * hash + 1) + this.apiKey_) + 2;
        hash = 53 * hash + this.getBody().hashCode();
        hash = 29 * hash + this.unknownFields.hashCode();
        return this.memoizedHashCode = hash;
    }

    /**
     * The parseFrom overloads delegate to PARSER; byte, buffer and ByteString inputs report
     * malformed data as InvalidProtocolBufferException.
     */
    public static ReqMsg parseFrom(final ByteBuffer data) throws InvalidProtocolBufferException {
        return ReqMsg.PARSER.parseFrom(data);
    }

    public static ReqMsg parseFrom(final ByteBuffer data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return ReqMsg.PARSER.parseFrom(data, extensionRegistry);
    }

    public static ReqMsg parseFrom(final ByteString data) throws InvalidProtocolBufferException {
        return ReqMsg.PARSER.parseFrom(data);
    }

    public static ReqMsg parseFrom(final ByteString data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return ReqMsg.PARSER.parseFrom(data, extensionRegistry);
    }

    public static ReqMsg parseFrom(final byte[] data) throws InvalidProtocolBufferException {
        return ReqMsg.PARSER.parseFrom(data);
    }

    public static ReqMsg parseFrom(final byte[] data, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return ReqMsg.PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Stream overloads go through parseWithIOException so underlying I/O failures surface as plain
     * IOException.
     */
    public static ReqMsg parseFrom(final InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(ReqMsg.PARSER, input);
    }

    public static ReqMsg parseFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(ReqMsg.PARSER, input, extensionRegistry);
    }

    /**
     * Expects a varint length prefix before the message bytes, so several messages can share one
     * stream.
     */
    public static ReqMsg parseDelimitedFrom(final InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(ReqMsg.PARSER, input);
    }

    public static ReqMsg parseDelimitedFrom(final InputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(ReqMsg.PARSER, input, extensionRegistry);
    }

    public static ReqMsg parseFrom(final CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(ReqMsg.PARSER, input);
    }

    public static ReqMsg parseFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(ReqMsg.PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        return ReqMsg.DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(final ReqMsg prototype) {
        return ReqMsg.DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so a fresh builder is returned without a
        // merge.
        return (this == ReqMsg.DEFAULT_INSTANCE) ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(final BuilderParent parent) {
        // Passing the parent lets edits to this builder be reported to the enclosing builder.
        final Builder builder = new Builder(parent);
        return builder;
    }

    public static ReqMsg getDefaultInstance() {
        return ReqMsg.DEFAULT_INSTANCE;
    }

    public static Parser<ReqMsg> parser() {
        return ReqMsg.PARSER;
    }

    @Override
    public Parser<ReqMsg> getParserForType() {
        return ReqMsg.PARSER;
    }

    @Override
    public ReqMsg getDefaultInstanceForType() {
        return ReqMsg.DEFAULT_INSTANCE;
    }

    static {
        // DEFAULT_INSTANCE is assigned before PARSER; each parse creates a new instance through
        // the stream constructor.
        DEFAULT_INSTANCE = new ReqMsg();
        PARSER = new AbstractParser<ReqMsg>() {
            @Override
            public ReqMsg parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new ReqMsg(input, extensionRegistry);
            }
        };
    }

    /**
     * Holds the same two fields as the message. Each setter and clearer calls onChanged so that a
     * parent builder learns of edits.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements ReqMsgOrBuilder {
        private int apiKey_;
        private ByteString body_;

        public static final Descriptors.Descriptor getDescriptor() {
            return LiveProtoDescriptors.REQ_MSG_DESCRIPTOR;
        }

        @Override
        public FieldAccessorTable internalGetFieldAccessorTable() {
            return LiveProtoDescriptors.REQ_MSG_FIELD_ACCESSOR_TABLE.ensureFieldAccessorsInitialized(ReqMsg.class, Builder.class);
        }

        private Builder() {
            this.apiKey_ = 0;
            this.body_ = ByteString.EMPTY;
            this.maybeForceBuilderInitialization();
        }

        private Builder(final BuilderParent parent) {
            super(parent);
            this.apiKey_ = 0;
            this.body_ = ByteString.EMPTY;
            this.maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            // This message has no nested field builders to create.
            if (ReqMsg.alwaysUseFieldBuilders) {
            }
        }

        @Override
        public Builder clear() {
            super.clear();
            this.apiKey_ = 0;
            this.body_ = ByteString.EMPTY;
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return LiveProtoDescriptors.REQ_MSG_DESCRIPTOR;
        }

        @Override
        public ReqMsg getDefaultInstanceForType() {
            return ReqMsg.getDefaultInstance();
        }

        @Override
        public ReqMsg build() {
            // Because isInitialized always returns true here, build never throws and behaves like
            // buildPartial.
            final ReqMsg result = this.buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public ReqMsg buildPartial() {
            // The builder's field values are handed to the new message; onBuilt then records that
            // a message was produced.
            final ReqMsg result = new ReqMsg(this);
            result.apiKey_ = this.apiKey_;
            result.body_ = this.body_;
            this.onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public Builder setField(final Descriptors.FieldDescriptor field, final Object value) {
            return super.setField(field, value);
        }

        @Override
        public Builder clearField(final Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public Builder clearOneof(final Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public Builder setRepeatedField(final Descriptors.FieldDescriptor field, final int index, final Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder addRepeatedField(final Descriptors.FieldDescriptor field, final Object value) {
            return super.addRepeatedField(field, value);
        }

        @Override
        public Builder mergeFrom(final Message other) {
            // A ReqMsg takes the typed path below; any other message goes through the library's
            // reflective merge.
            if (other instanceof ReqMsg) {
                return this.mergeFrom((ReqMsg) other);
            }
            super.mergeFrom(other);
            return this;
        }

        public Builder mergeFrom(final ReqMsg other) {
            // Merging the default instance would change nothing, so it returns at once.
            if (other == ReqMsg.getDefaultInstance()) {
                return this;
            }
            // Only non-zero values overwrite. For example, a builder holding apiKey 5 that merges
            // a message with apiKey 0 keeps 5.
            if (other.apiKey_ != 0) {
                this.setApiKeyValue(other.getApiKeyValue());
            }
            if (other.getBody() != ByteString.EMPTY) {
                this.setBody(other.getBody());
            }
            // Unknown fields are merged into the builder's existing set rather than replacing it.
            this.mergeUnknownFields(other.unknownFields);
            this.onChanged();
            return this;
        }

        @Override
        public Builder mergeFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistry) throws IOException {
            // The parsed message, or the partial one attached to the exception, is merged in the
            // finally block, so fields read before a failure are kept.
            ReqMsg parsedMessage = null;
            try {
                parsedMessage = ReqMsg.PARSER.parsePartialFrom(input, extensionRegistry);
            }
            catch (InvalidProtocolBufferException e) {
                // unwrapIOException returns the underlying IOException when the parse failed on
                // I/O, and otherwise the exception itself.
                parsedMessage = (ReqMsg) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            }
            finally {
                if (parsedMessage != null) {
                    this.mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        @Override
        public int getApiKeyValue() {
            return this.apiKey_;
        }

        /**
         * Accepts any int, including numbers that match no ApiKey constant.
         */
        public Builder setApiKeyValue(final int value) {
            this.apiKey_ = value;
            this.onChanged();
            return this;
        }

        @Override
        public ApiKey getApiKey() {
            final ApiKey result = ApiKey.valueOf(this.apiKey_);
            return (result == null) ? ApiKey.UNRECOGNIZED : result;
        }

        public Builder setApiKey(final ApiKey value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.apiKey_ = value.getNumber();
            this.onChanged();
            return this;
        }

        public Builder clearApiKey() {
            this.apiKey_ = 0;
            this.onChanged();
            return this;
        }

        @Override
        public ByteString getBody() {
            return this.body_;
        }

        public Builder setBody(final ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            this.body_ = value;
            this.onChanged();
            return this;
        }

        public Builder clearBody() {
            // The default instance's body is ByteString.EMPTY, so this restores the empty default.
            this.body_ = getDefaultInstance().getBody();
            this.onChanged();
            return this;
        }

        @Override
        public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
            // Uses the proto3 variant of the library setter for this message's unknown fields.
            return super.setUnknownFieldsProto3(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        @Override
        public final boolean isInitialized() {
            // No required fields exist, so a builder is always complete.
            return true;
        }
    }
}
