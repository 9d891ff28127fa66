/*
 * Defines an immutable protobuf message holding one boolean, can_open (field 1), with its Builder
 * and a shared PARSER. Every static parseFrom overload goes through PARSER, which runs the private
 * stream constructor to read tags and keep any unrecognised fields. Builders start from
 * DEFAULT_INSTANCE, collect a value, and buildPartial copies it into a new message. Serialization
 * writes the field only when it is true, so a false value and an absent field produce the same
 * bytes. Hash code and serialized size are computed once, then cached in fields inherited from
 * GeneratedMessageV3.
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

public final class VerifyRedPacketRsp extends GeneratedMessageV3 implements VerifyRedPacketRspOrBuilder {
    /**
     * Created in the static block with canOpen_ false; newBuilder and toBuilder compare against it
     * by identity, so it must stay the single shared empty instance.
     */
    private static final VerifyRedPacketRsp DEFAULT_INSTANCE;
    private static final Parser<VerifyRedPacketRsp> PARSER;
    /**
     * Caches isInitialized: -1 means not yet checked, 1 means true and 0 means false.
     */
    private byte memoizedIsInitialized;
    /**
     * bool can_open = 1;
     */
    private boolean canOpen_;

    // Use VerifyRedPacketRsp.newBuilder() to construct.
    private VerifyRedPacketRsp(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        // Starts at -1 so the first isInitialized call computes and stores the answer.
        this.memoizedIsInitialized = (byte) -1;
    }

    private VerifyRedPacketRsp() {
        memoizedIsInitialized = (byte) -1;
        canOpen_ = false;
    }

    private VerifyRedPacketRsp(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        // Checks the registry explicitly so that a null registry fails before any bytes are read.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at end of input, which ends the loop through case 0.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Unrecognised fields are kept in unknownFields so writeTo can emit them
                        // again; a false return, as for an end-group tag, stops parsing.
                        if (!parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Tag 8 is field 1 with varint wire type: (1 << 3) | 0 = 8. If the field
                    // repeats, each read overwrites canOpen_, so the last value wins.
                    case 8: {

                        canOpen_ = input.readBool();
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaching the partly built message lets Builder.mergeFrom keep whatever was read
            // before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // Runs on failure as well, so even an unfinished message carries the unknown fields
            // read so far.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    /**
     * Returns the parser for this type.  Usually the same as
     * <code>parser()</code>.
     */
    public static Parser<VerifyRedPacketRsp> parser() {
        return PARSER;
    }

    public Parser<VerifyRedPacketRsp> getParserForType() {
        return PARSER;
    }

    public static VerifyRedPacketRsp getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public VerifyRedPacketRsp getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        return AnchorHandleJoinOuterClass.verifyRedPacketRspDescriptor;
    }

    /**
     * @see java.lang.Object#hashCode()
     */
    public int hashCode() {
        // A cached value of 0 means not computed, so a hash that really comes out as 0 is
        // recomputed on every call.
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        } else {
            int e = 41;
            // Mixes in the descriptor, the field number 1, the field value and the unknown fields,
            // each scaled by its own prime.
            e = 19 * e + getDescriptor().hashCode();
            e = 37 * e + 1;
            // Internal.hashBoolean gives the same value as Boolean.hashCode: 1231 for true and
            // 1237 for false.
            e = 53 * e + Internal.hashBoolean(this.getCanOpen());
            e = 29 * e + this.unknownFields.hashCode();
            this.memoizedHashCode = e;
            return e;
        }
    }

    /**
     * bool can_open = 1;
     */
    public boolean getCanOpen() {
        return this.canOpen_;
    }

    @java.lang.Override
    @java.lang.SuppressWarnings({"unchecked", "rawtypes"})
    public final boolean isInitialized() {
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        // The message has no required fields, so the check always succeeds and is cached as 1.
        memoizedIsInitialized = 1;
        return true;
    }

    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Skipping false follows the proto3 default: a reader sees an absent field 1 as false, so
        // the round trip is preserved.
        if (this.canOpen_) {
            output.writeBool(1, this.canOpen_);
        }

        this.unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
        // A cached value of -1 means the size has not been computed yet.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if (this.canOpen_) {
                // For field 1 this is one tag byte plus one value byte, so a true message with no
                // unknown fields has size 2.
                size += CodedOutputStream.computeBoolSize(1, this.canOpen_);
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }
    }

    /**
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @java.lang.Override
    public boolean equals(final java.lang.Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof VerifyRedPacketRsp)) {
            // Objects of any other type go to the superclass comparison.
            return super.equals(obj);
        } else {
            VerifyRedPacketRsp other = (VerifyRedPacketRsp) obj;

            boolean result = true;
            result = result && (this.getCanOpen() == other.getCanOpen());
            // Unknown fields take part, so two messages with the same canOpen_ but different
            // unrecognised data are not equal.
            result = result && unknownFields.equals(other.unknownFields);
            return result;
        }
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Builds the builder for this type.
     */
    protected VerifyRedPacketRsp.Builder newBuilderForType(
            GeneratedMessageV3.BuilderParent parent) {
        // The parent lets a nested builder report changes upward through onChanged.
        VerifyRedPacketRsp.Builder builder = new VerifyRedPacketRsp.Builder(parent);
        return builder;
    }

    /**
     * Returns the field accessor table for this type.
     */
    public GeneratedMessageV3.FieldAccessorTable
    internalGetFieldAccessorTable() {
        return AnchorHandleJoinOuterClass.verifyRedPacketRspFieldAccessorTable
                .ensureFieldAccessorsInitialized(VerifyRedPacketRsp.class, VerifyRedPacketRsp.Builder.class);
    }

    public static VerifyRedPacketRsp parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static VerifyRedPacketRsp parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static VerifyRedPacketRsp parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static VerifyRedPacketRsp parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static VerifyRedPacketRsp parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static VerifyRedPacketRsp parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static VerifyRedPacketRsp parseFrom(InputStream input)
            throws IOException {
        // parseWithIOException turns a wrapped IOException back into a plain IOException for the
        // caller.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static VerifyRedPacketRsp parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static VerifyRedPacketRsp parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix first and parses only that many bytes, so several messages
        // can share one stream.
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static VerifyRedPacketRsp parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static VerifyRedPacketRsp parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static VerifyRedPacketRsp parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public VerifyRedPacketRsp.Builder newBuilderForType() {
        return newBuilder();
    }

    public static VerifyRedPacketRsp.Builder newBuilder() {
        // The default instance takes the branch in toBuilder that creates an empty Builder without
        // merging.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static VerifyRedPacketRsp.Builder newBuilder(VerifyRedPacketRsp prototype) {
        // The prototype's values are merged into an empty builder, so a true canOpen and any
        // unknown fields carry over.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public VerifyRedPacketRsp.Builder toBuilder() {
        // Skipping mergeFrom for the default instance saves copying values that are already the
        // defaults.
        return this == DEFAULT_INSTANCE
                ? new VerifyRedPacketRsp.Builder()
                : (new VerifyRedPacketRsp.Builder())
                .mergeFrom(this);
    }

    /**
     * VerifyRedPacketRsp
     */
    public static final class Builder
            extends GeneratedMessageV3.Builder<VerifyRedPacketRsp.Builder>
            implements VerifyRedPacketRspOrBuilder {
        /**
         * Holds the builder's working value until buildPartial copies it into a new message.
         */
        private boolean canOpen_;

        public static final Descriptors.Descriptor
        getDescriptor() {
            return AnchorHandleJoinOuterClass.verifyRedPacketRspDescriptor;
        }

        private Builder() {
            maybeForceBuilderInitialization();
        }

        public GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
            return AnchorHandleJoinOuterClass.verifyRedPacketRspFieldAccessorTable
                    .ensureFieldAccessorsInitialized(VerifyRedPacketRsp.class, VerifyRedPacketRsp.Builder.class);
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            // The branch is empty because the message has no nested message fields that would need
            // field builders.
            if (VerifyRedPacketRsp.alwaysUseFieldBuilders) {
            }
        }

        /**
         * bool can_open = 1;
         */
        public boolean getCanOpen() {
            return this.canOpen_;
        }

        /**
         * bool can_open = 1;
         */
        public VerifyRedPacketRsp.Builder setCanOpen(boolean value) {
            this.canOpen_ = value;
            // onChanged tells a parent builder, if there is one, that this builder's content
            // changed.
            this.onChanged();
            return this;
        }

        /**
         * bool can_open = 1;
         */
        public VerifyRedPacketRsp.Builder clearCanOpen() {
            // Resetting to false means the field will not be written by writeTo.
            this.canOpen_ = false;
            this.onChanged();
            return this;
        }

        public final VerifyRedPacketRsp.Builder setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // The proto3 variant of the superclass method is used to replace the unknown field
            // set.
            return super.setUnknownFieldsProto3(unknownFields);
        }

        public final VerifyRedPacketRsp.Builder mergeUnknownFields(
                final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        public VerifyRedPacketRsp.Builder clear() {
            // super.clear resets the unknown fields; the next line resets the one declared field.
            super.clear();
            this.canOpen_ = false;
            return this;
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return AnchorHandleJoinOuterClass.verifyRedPacketRspDescriptor;
        }

        public VerifyRedPacketRsp getDefaultInstanceForType() {
            return VerifyRedPacketRsp.getDefaultInstance();
        }

        public VerifyRedPacketRsp build() {
            VerifyRedPacketRsp result = this.buildPartial();
            // isInitialized on the message always returns true, so in this code build never
            // reaches the exception.
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            } else {
                return result;
            }
        }

        public VerifyRedPacketRsp buildPartial() {
            VerifyRedPacketRsp result = new VerifyRedPacketRsp(this);
            // The boolean is copied by value, so later setter calls on the builder do not change
            // the returned message.
            result.canOpen_ = this.canOpen_;
            this.onBuilt();
            return result;
        }

        public VerifyRedPacketRsp.Builder clone() {
            return super.clone();
        }

        public VerifyRedPacketRsp.Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.setField(field, value);
        }

        public VerifyRedPacketRsp.Builder clearField(
                Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        public VerifyRedPacketRsp.Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        public VerifyRedPacketRsp.Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index,
                Object value) {
            return super.setRepeatedField(field, index, value);
        }

        public VerifyRedPacketRsp.Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.addRepeatedField(field, value);
        }

        public VerifyRedPacketRsp.Builder mergeFrom(Message other) {
            if (other instanceof VerifyRedPacketRsp) {
                return this.mergeFrom((VerifyRedPacketRsp) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public VerifyRedPacketRsp.Builder mergeFrom(VerifyRedPacketRsp other) {
            // The identity check skips the default instance, which has no values to merge.
            if (other == VerifyRedPacketRsp.getDefaultInstance()) {
                return this;
            } else {
                // Only a true value is copied, so merging a message whose canOpen is false never
                // clears a true already set in this builder.
                if (other.getCanOpen()) {
                    this.setCanOpen(other.getCanOpen());
                }

                // Unknown fields are merged in addition, not replaced, so data from both sources
                // is kept.
                this.mergeUnknownFields(other.unknownFields);
                this.onChanged();
                return this;
            }
        }

        public final boolean isInitialized() {
            // The message has no required fields, so the builder can always be built.
            return true;
        }

        public VerifyRedPacketRsp.Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            VerifyRedPacketRsp parsedMessage = null;

            try {
                // parsePartialFrom runs the stream constructor, which fills unknown fields and
                // does not check initialization.
                parsedMessage = (VerifyRedPacketRsp) VerifyRedPacketRsp.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On a parse error the partial message comes from the exception; the finally block
                // merges it before the error reaches the caller.
                parsedMessage = (VerifyRedPacketRsp) e.getUnfinishedMessage();
                // unwrapIOException throws the underlying IOException if the parse error was
                // caused by one, and otherwise throws the parse error itself.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    // The null check covers failures in which no partial message is available,
                    // such as an IOException thrown directly.
                    this.mergeFrom(parsedMessage);
                }

            }

            return this;
        }
    }

    static {
        DEFAULT_INSTANCE = new VerifyRedPacketRsp();
        // Every static parse method delegates here, so each parsed message comes from the private
        // stream constructor.
        PARSER = new AbstractParser<VerifyRedPacketRsp>() {
            @Override
            public VerifyRedPacketRsp parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new VerifyRedPacketRsp(input, extensionRegistry);
            }
        };
    }
}
