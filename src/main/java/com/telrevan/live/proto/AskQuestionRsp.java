/*
 * Implements a protocol buffer message holding one string field, questionId (field 1), along with
 * its mutable Builder. A message comes either from bytes through the shared PARSER, which runs the
 * streaming constructor, or from a Builder whose buildPartial copies the field across. The message
 * and the Builder both keep the field as either a String or a UTF-8 ByteString, and each getter
 * stores the form it converts to, so asking for the same form again costs nothing. Serialization
 * skips the field when it is empty. Fields this type does not recognise are kept in unknownFields
 * and written back out unchanged. The descriptor and the reflection accessor table come from
 * AnchorHandleJoinOuterClass.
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

public final class AskQuestionRsp extends GeneratedMessageV3 implements AskQuestionRspOrBuilder {
    /**
     * Shared empty instance with questionId "" and no unknown fields. newBuilder and
     * getDefaultInstance start from it, and Builder.mergeFrom treats it as a source with nothing
     * to merge.
     */
    private static final AskQuestionRsp DEFAULT_INSTANCE = new AskQuestionRsp();
    /**
     * Single parser behind every parseFrom overload and Builder.mergeFrom; parsePartialFrom builds
     * the message directly from the stream without an initialization check.
     */
    private static final Parser<AskQuestionRsp> PARSER = new AbstractParser<AskQuestionRsp>() {
        public AskQuestionRsp parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new AskQuestionRsp(input, extensionRegistry);
        }
    };
    /**
     * Holds either a String or a ByteString, and the getters swap in whichever form was last
     * requested; volatile makes that swapped-in value visible to other threads.
     */
    private volatile Object questionId_;
    /**
     * -1 means not yet computed; isInitialized stores 1 on its first call.
     */
    private byte memoizedIsInitialized;

    /**
     * Used by Builder.buildPartial, which assigns questionId_ right after this returns.
     */
    private AskQuestionRsp(GeneratedMessageV3.Builder builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
    }

    private AskQuestionRsp() {
        this.memoizedIsInitialized = -1;
        this.questionId_ = "";
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tags until readTag returns 0 at end of input, or until the unknown-field handler
     * returns false. Tag 10 is field 1 shifted left by 3, combined with wire type 2
     * (length-delimited).
     */
    private AskQuestionRsp(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        // A null registry is rejected before any byte is read.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }

        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        boolean done = false;

        try {
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        continue;
                    case 10:
                        // Invalid UTF-8 throws InvalidProtocolBufferException. If field 1 appears
                        // twice, the later value overwrites the earlier one.
                        this.questionId_ = input.readStringRequireUtf8();
                        continue;
                    default:
                        // Any other field is kept in unknownFields so that re-serializing the
                        // message preserves it.
                        if (!this.parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly filled message travels with the exception, which lets Builder.mergeFrom
            // keep what was read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
        } finally {
            // Runs on both success and failure, so even an unfinished message has its unknown
            // fields set.
            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
        }

    }

    public static final Descriptors.Descriptor getDescriptor() {
        return AnchorHandleJoinOuterClass.askQuestionRspDescriptor;
    }

    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return AnchorHandleJoinOuterClass.askQuestionRspFieldAccessorTable.ensureFieldAccessorsInitialized(AskQuestionRsp.class, AskQuestionRsp.Builder.class);
    }

    /**
     * Decodes a ByteString once and caches the String in its place. For example, after parsing,
     * the first call converts and later calls return the cached String.
     */
    public String getQuestionId() {
        Object ref = this.questionId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.questionId_ = s;
            return s;
        }
    }

    /**
     * Inverse of getQuestionId: encodes a String as UTF-8 and caches the bytes. writeTo and
     * getSerializedSize both call this, so serializing leaves the field in ByteString form.
     */
    public ByteString getQuestionIdBytes() {
        Object ref = this.questionId_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.questionId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * The message has no required fields, so the first call records 1 and every call returns true.
     */
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        } else if (isInitialized == 0) {
            return false;
        } else {
            this.memoizedIsInitialized = 1;
            return true;
        }
    }

    /**
     * In proto3 style an empty string is not written: with questionId "" only the unknown fields
     * are emitted.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!this.getQuestionIdBytes().isEmpty()) {
            // writeString accepts whichever representation questionId_ currently holds.
            GeneratedMessageV3.writeString(output, 1, this.questionId_);
        }

        this.unknownFields.writeTo(output);
    }

    /**
     * The result is cached in memoizedSize, where -1 means not yet computed. For example,
     * questionId "abc" costs 1 tag byte, 1 length byte and 3 data bytes, 5 in total, plus the size
     * of the unknown fields.
     */
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if (!this.getQuestionIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, this.questionId_);
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }
    }

    /**
     * Compares the decoded questionId strings and the unknown fields; an object of any other type
     * goes to the superclass comparison.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof AskQuestionRsp)) {
            return super.equals(obj);
        } else {
            AskQuestionRsp other = (AskQuestionRsp) obj;
            boolean result = true;
            result = result && this.getQuestionId().equals(other.getQuestionId());
            result = result && this.unknownFields.equals(other.unknownFields);
            return result;
        }
    }

    /**
     * The hash is memoized, with 0 meaning not yet computed, so a hash that actually comes out as
     * 0 is recomputed on each call. It mixes in the descriptor, field number 1, the value and the
     * unknown fields.
     */
    public int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        } else {
            int hash = 41;
            hash = 19 * hash + getDescriptor().hashCode();
            hash = 37 * hash + 1;
            hash = 53 * hash + this.getQuestionId().hashCode();
            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }
    }

    public static AskQuestionRsp parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static AskQuestionRsp parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static AskQuestionRsp parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static AskQuestionRsp parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static AskQuestionRsp parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static AskQuestionRsp parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The stream overloads surface read failures as IOException rather than as
     * InvalidProtocolBufferException alone.
     */
    public static AskQuestionRsp parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static AskQuestionRsp parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first, so several messages written back to back can be read
     * from one stream in turn.
     */
    public static AskQuestionRsp parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static AskQuestionRsp parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static AskQuestionRsp parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static AskQuestionRsp parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public AskQuestionRsp.Builder newBuilderForType() {
        return newBuilder();
    }

    public static AskQuestionRsp.Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static AskQuestionRsp.Builder newBuilder(AskQuestionRsp prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * For the default instance this returns a fresh empty builder without merging; otherwise the
     * builder starts with this message's values.
     */
    public AskQuestionRsp.Builder toBuilder() {
        return this == DEFAULT_INSTANCE ? new AskQuestionRsp.Builder() : (new AskQuestionRsp.Builder()).mergeFrom(this);
    }

    protected AskQuestionRsp.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        AskQuestionRsp.Builder builder = new AskQuestionRsp.Builder(parent);
        return builder;
    }

    public static AskQuestionRsp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<AskQuestionRsp> parser() {
        return PARSER;
    }

    public Parser<AskQuestionRsp> getParserForType() {
        return PARSER;
    }

    public AskQuestionRsp getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Mutable counterpart of AskQuestionRsp, with the same String/ByteString dual storage for
     * questionId_. Setters call onChanged so a parent builder is notified, and build or
     * buildPartial produce an immutable message.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<AskQuestionRsp.Builder> implements AskQuestionRspOrBuilder {
        private Object questionId_;

        public static final Descriptors.Descriptor getDescriptor() {
            return AnchorHandleJoinOuterClass.askQuestionRspDescriptor;
        }

        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return AnchorHandleJoinOuterClass.askQuestionRspFieldAccessorTable.ensureFieldAccessorsInitialized(AskQuestionRsp.class, AskQuestionRsp.Builder.class);
        }

        private Builder() {
            this.questionId_ = "";
            this.maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.questionId_ = "";
            this.maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            boolean alwaysUse = AskQuestionRsp.alwaysUseFieldBuilders;
        }

        /**
         * The base class clears unknown fields; questionId goes back to "".
         */
        public AskQuestionRsp.Builder clear() {
            super.clear();
            this.questionId_ = "";
            return this;
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return AnchorHandleJoinOuterClass.askQuestionRspDescriptor;
        }

        public AskQuestionRsp getDefaultInstanceForType() {
            return AskQuestionRsp.getDefaultInstance();
        }

        /**
         * isInitialized always returns true here, so build gives the same result as buildPartial.
         */
        public AskQuestionRsp build() {
            AskQuestionRsp result = this.buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            } else {
                return result;
            }
        }

        /**
         * Hands over questionId_ in its current form without converting it, and the builder stays
         * usable afterwards.
         */
        public AskQuestionRsp buildPartial() {
            AskQuestionRsp result = new AskQuestionRsp(this);
            result.questionId_ = this.questionId_;
            this.onBuilt();
            return result;
        }

        public AskQuestionRsp.Builder clone() {
            return super.clone();
        }

        public AskQuestionRsp.Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        public AskQuestionRsp.Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        public AskQuestionRsp.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        public AskQuestionRsp.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        public AskQuestionRsp.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        public AskQuestionRsp.Builder mergeFrom(Message other) {
            if (other instanceof AskQuestionRsp) {
                return this.mergeFrom((AskQuestionRsp) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Only a non-empty questionId overwrites this builder's value; an empty one leaves it as
         * it is. Unknown fields from other are merged in either case.
         */
        public AskQuestionRsp.Builder mergeFrom(AskQuestionRsp other) {
            if (other == AskQuestionRsp.getDefaultInstance()) {
                return this;
            } else {
                if (!other.getQuestionId().isEmpty()) {
                    this.questionId_ = other.questionId_;
                    this.onChanged();
                }

                this.mergeUnknownFields(other.unknownFields);
                this.onChanged();
                return this;
            }
        }

        /**
         * If parsing fails, whatever was read before the error is merged in by the finally block,
         * and then the exception is rethrown with any underlying IOException unwrapped.
         */
        public AskQuestionRsp.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            AskQuestionRsp parsedMessage = null;

            try {
                parsedMessage = (AskQuestionRsp) AskQuestionRsp.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (AskQuestionRsp) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    this.mergeFrom(parsedMessage);
                }

            }

            return this;
        }

        /**
         * Same decode-and-cache logic as the message's getter, applied to the builder's own copy
         * of the field.
         */
        public String getQuestionId() {
            Object ref = this.questionId_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.questionId_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        public ByteString getQuestionIdBytes() {
            Object ref = this.questionId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.questionId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Null is rejected; a String needs no UTF-8 check.
         */
        public AskQuestionRsp.Builder setQuestionId(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.questionId_ = value;
                this.onChanged();
                return this;
            }
        }

        /**
         * Resets the field to the default instance's value, "".
         */
        public AskQuestionRsp.Builder clearQuestionId() {
            this.questionId_ = AskQuestionRsp.getDefaultInstance().getQuestionId();
            this.onChanged();
            return this;
        }

        /**
         * Rejects null and any bytes that are not valid UTF-8 before storing them, so
         * getQuestionId can later decode them.
         */
        public AskQuestionRsp.Builder setQuestionIdBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                AskQuestionRsp.checkByteStringIsUtf8(value);
                this.questionId_ = value;
                this.onChanged();
                return this;
            }
        }

        /**
         * Delegates to the proto3 variant of the base setter.
         */
        public final AskQuestionRsp.Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFieldsProto3(unknownFields);
        }

        public final AskQuestionRsp.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        /**
         * No required fields, so a builder in any state can be built.
         */
        public final boolean isInitialized() {
            return true;
        }
    }
}
