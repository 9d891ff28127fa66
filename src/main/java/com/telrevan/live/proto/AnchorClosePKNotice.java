/*
 * Holds an immutable protobuf message with two fields: a 64-bit timestamp as field 1 and a UTF-8
 * string pkId as field 2, plus any unknown fields read from the wire. Every static parse method
 * goes to PARSER, which runs the stream constructor; that constructor reads tags until the input
 * ends. writeTo and getSerializedSize go the other way and skip any field still at its default.
 * The nested Builder collects values, and buildPartial copies them into a new instance. pkId is
 * stored as either a String or a ByteString, and its getters swap between the two forms lazily.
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
import com.lenovo.anyshare.LiveStatusProto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class AnchorClosePKNotice extends GeneratedMessageV3 implements AnchorClosePKNoticeOrBuilder{
    /**
     * Shared empty message with timestamp 0 and an empty pkId. newBuilder starts from it, and
     * toBuilder and Builder.mergeFrom compare against it by identity so they can skip copying.
     */
    private static final AnchorClosePKNotice DEFAULT_INSTANCE = new AnchorClosePKNotice();
    /**
     * The single parser behind every static parse method and Builder.mergeFrom(CodedInputStream,
     * ...); it only runs the stream-reading constructor.
     */
    private static final Parser<AnchorClosePKNotice> PARSER = new AbstractParser<AnchorClosePKNotice>() {
        public AnchorClosePKNotice parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new AnchorClosePKNotice(input, extensionRegistry);
        }
    };
    private long timestamp_;
    /**
     * Holds either a String or a ByteString containing UTF-8. getPkId and getPkIdBytes each
     * replace it with the form they return, so it can flip back and forth as callers alternate.
     * Being volatile, a conversion cached by one thread is visible to other threads.
     */
    private volatile Object pkId_;
    /**
     * Cache for isInitialized, where -1 means not yet checked, 1 means true and 0 means false.
     * This class only ever stores 1 into it.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * Used by Builder.buildPartial, which assigns both fields right after this returns.
     */
    private AnchorClosePKNotice(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Sets the proto3 defaults. The stream constructor calls this first, so a field absent from
     * the input stays at 0 or the empty string.
     */
    private AnchorClosePKNotice() {
        this.timestamp_ = 0L;
        this.pkId_ = "";
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    private AnchorClosePKNotice(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        this();
        // A null registry is rejected before any byte is read.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        } else {
            UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;

            try {
                while (!done) {
                    // A tag is (field number << 3) | wire type. So 8 is field 1 as a varint
                    // (1<<3|0), 18 is field 2 length-delimited (2<<3|2), and 0 marks the end of
                    // input.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 8:
                            // If field 1 appears more than once, each later value overwrites the
                            // earlier one.
                            this.timestamp_ = input.readInt64();
                            break;
                        case 18:
                            // Invalid UTF-8 fails the whole parse with
                            // InvalidProtocolBufferException instead of storing a broken string.
                            this.pkId_ = input.readStringRequireUtf8();
                            break;
                        default:
                            // Any other tag, including field 1 or 2 with an unexpected wire type,
                            // is kept in unknownFields. A false return stops the loop.
                            if (!this.parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partly filled message travels with the exception, so Builder.mergeFrom can
                // still merge whatever was read before the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Plain I/O failures are wrapped, so the constructor throws only
                // InvalidProtocolBufferException.
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                // Runs on success and failure alike, so the unfinished message attached above
                // still has its unknown fields set.
                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return LiveStatusProto.anchorClosePKNoticeDescriptor;
    }

    public FieldAccessorTable internalGetFieldAccessorTable() {
        return LiveStatusProto.anchorClosePKNoticeFieldAccessorTable
                .ensureFieldAccessorsInitialized(AnchorClosePKNotice.class, AnchorClosePKNotice.Builder.class);
    }

    public long getTimestamp() {
        return this.timestamp_;
    }

    /**
     * Decodes a ByteString to a String on first access and caches the String in pkId_. For
     * example, bytes parsed from the wire become a String after one call, and later calls skip
     * decoding.
     */
    public String getPkId() {
        Object ref = this.pkId_;
        if (ref instanceof String) {
            return (String)ref;
        } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.pkId_ = s;
            return s;
        }
    }

    /**
     * The reverse of getPkId: it encodes the String as UTF-8 once and caches the ByteString.
     * writeTo and getSerializedSize both call this, so serializing leaves pkId_ in byte form.
     */
    public ByteString getPkIdBytes() {
        Object ref = this.pkId_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.pkId_ = b;
            return b;
        } else {
            return (ByteString)ref;
        }
    }

    /**
     * Always ends up returning true because the message has no required fields; the cached byte
     * only saves repeat checks.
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

    public void writeTo(CodedOutputStream output) throws IOException {
        // Fields equal to their default are omitted, so a message with timestamp 0 and an empty
        // pkId writes only its unknown fields.
        if (this.timestamp_ != 0L) {
            output.writeInt64(1, this.timestamp_);
        }

        // Tests emptiness on the byte form, which also leaves that form cached for writeString on
        // the next line.
        if (!this.getPkIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 2, this.pkId_);
        }

        // Unknown fields are written back unchanged after the known ones, so tags this class does
        // not handle survive a parse followed by a write.
        this.unknownFields.writeTo(output);
    }

    /**
     * Must count exactly what writeTo emits, with the same default checks. The result is cached in
     * memoizedSize, where -1 means not yet computed. For example, timestamp 1 and pkId "a" give 2
     * bytes for field 1 (tag plus a one-byte varint) and 3 bytes for field 2 (tag, length, one
     * byte), so 5 in total.
     */
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if (this.timestamp_ != 0L) {
                size += CodedOutputStream.computeInt64Size(1, this.timestamp_);
            }

            if (!this.getPkIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, this.pkId_);
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }
    }

    /**
     * Compares pkId as decoded Strings, so an instance holding bytes equals one holding the same
     * text. Objects of other types fall back to the superclass comparison.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof AnchorClosePKNotice)) {
            return super.equals(obj);
        } else {
            AnchorClosePKNotice other = (AnchorClosePKNotice)obj;
            boolean result = true;
            result = result && this.getTimestamp() == other.getTimestamp();
            result = result && this.getPkId().equals(other.getPkId());
            result = result && this.unknownFields.equals(other.unknownFields);
            return result;
        }
    }

    /**
     * Mixes the descriptor, each field number and value, and the unknown fields using fixed
     * multipliers, then caches the result. A hash that happens to come out as 0 is recomputed on
     * every call, because 0 means not cached.
     */
    public int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        } else {
            int hash = 779 + getDescriptor().hashCode();
            hash = hash * 37 + 1;
            hash = hash * 53 + Internal.hashLong(this.getTimestamp());
            hash = hash * 37 + 2;
            hash = hash * 53 + this.getPkId().hashCode();
            hash = hash * 29 + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }
    }

    /**
     * The ByteBuffer, ByteString and byte[] variants report malformed input as
     * InvalidProtocolBufferException. The InputStream and CodedInputStream variants below use
     * parseWithIOException, so stream errors surface as plain IOException.
     */
    public static AnchorClosePKNotice parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static AnchorClosePKNotice parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static AnchorClosePKNotice parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static AnchorClosePKNotice parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static AnchorClosePKNotice parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static AnchorClosePKNotice parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static AnchorClosePKNotice parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static AnchorClosePKNotice parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix and then exactly that many bytes, so several messages can be
     * read one after another from a single stream.
     */
    public static AnchorClosePKNotice parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static AnchorClosePKNotice parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static AnchorClosePKNotice parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static AnchorClosePKNotice parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public AnchorClosePKNotice.Builder newBuilderForType() {
        return newBuilder();
    }

    public static AnchorClosePKNotice.Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static AnchorClosePKNotice.Builder newBuilder(AnchorClosePKNotice prototype) {
        // Starts empty and merges the prototype, so only its non-default fields and its unknown
        // fields are copied.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public AnchorClosePKNotice.Builder toBuilder() {
        // The default instance has nothing to copy, so a bare builder is returned for it.
        return this == DEFAULT_INSTANCE ? new AnchorClosePKNotice.Builder() : (new AnchorClosePKNotice.Builder()).mergeFrom(this);
    }

    /**
     * Creates a builder that reports its changes to the given parent through onChanged.
     */
    protected AnchorClosePKNotice.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        AnchorClosePKNotice.Builder builder = new AnchorClosePKNotice.Builder(parent);
        return builder;
    }

    public static AnchorClosePKNotice getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<AnchorClosePKNotice> parser() {
        return PARSER;
    }

    public Parser<AnchorClosePKNotice> getParserForType() {
        return PARSER;
    }

    public AnchorClosePKNotice getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }


    /**
     * Mutable collector for the two fields. It keeps pkId as a String or a ByteString the same way
     * the message does, and buildPartial hands that object to the new message as is.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<AnchorClosePKNotice.Builder> implements AnchorClosePKNoticeOrBuilder {
        private long timestamp_;
        private Object pkId_;

        public static final Descriptors.Descriptor getDescriptor() {
            return LiveStatusProto.anchorClosePKNoticeDescriptor;
        }

        public FieldAccessorTable internalGetFieldAccessorTable() {
            return LiveStatusProto.anchorClosePKNoticeFieldAccessorTable
                    .ensureFieldAccessorsInitialized(AnchorClosePKNotice.class, AnchorClosePKNotice.Builder.class);
        }

        private Builder() {
            this.pkId_ = "";
            this.maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.pkId_ = "";
            this.maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            boolean alwaysUse = AnchorClosePKNotice.alwaysUseFieldBuilders;
        }


        /**
         * Resets both fields to the values the message constructor uses; super.clear also drops
         * the unknown fields.
         */
        public AnchorClosePKNotice.Builder clear() {
            super.clear();
            this.timestamp_ = 0L;
            this.pkId_ = "";
            return this;
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return LiveStatusProto.anchorClosePKNoticeDescriptor;
        }

        public AnchorClosePKNotice getDefaultInstanceForType() {
            return AnchorClosePKNotice.getDefaultInstance();
        }

        /**
         * The check cannot fail here, since isInitialized on the message always returns true.
         */
        public AnchorClosePKNotice build() {
            AnchorClosePKNotice result = this.buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            } else {
                return result;
            }
        }

        /**
         * The builder stays usable afterwards. Later setters change only the builder, because the
         * message got its own long and a reference to an immutable String or ByteString.
         */
        public AnchorClosePKNotice buildPartial() {
            AnchorClosePKNotice result = new AnchorClosePKNotice(this);

            result.timestamp_ = this.timestamp_;
            result.pkId_ = this.pkId_;
            this.onBuilt();
            return result;
        }

        public AnchorClosePKNotice.Builder clone() {
            return super.clone();
        }

        public AnchorClosePKNotice.Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        public AnchorClosePKNotice.Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        public AnchorClosePKNotice.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        public AnchorClosePKNotice.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        public AnchorClosePKNotice.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        /**
         * Messages of this exact type take the field-by-field path below; any other Message is
         * merged reflectively by the superclass.
         */
        public AnchorClosePKNotice.Builder mergeFrom(Message other) {
            if (other instanceof AnchorClosePKNotice) {
                return this.mergeFrom((AnchorClosePKNotice)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Proto3 merge: only non-default values from other overwrite this builder. A zero
         * timestamp or empty pkId in other never clears a value already set here. Unknown fields
         * are merged in.
         */
        public AnchorClosePKNotice.Builder mergeFrom(AnchorClosePKNotice other) {
            if (other == AnchorClosePKNotice.getDefaultInstance()) {
                return this;
            } else {
                if (other.getTimestamp() != 0L) {
                    this.setTimestamp(other.getTimestamp());
                }

                if (!other.getPkId().isEmpty()) {
                    // Copies the raw stored object, so no String-to-bytes conversion happens here.
                    this.pkId_ = other.pkId_;
                    this.onChanged();
                }

                this.mergeUnknownFields(other.unknownFields);
                this.onChanged();
                return this;
            }
        }

        public final boolean isInitialized() {
            return true;
        }

        /**
         * Even when parsing fails, whatever was read before the error is merged into this builder
         * before the exception is rethrown.
         */
        public AnchorClosePKNotice.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            AnchorClosePKNotice parsedMessage = null;

            try {
                parsedMessage = (AnchorClosePKNotice)AnchorClosePKNotice.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (AnchorClosePKNotice)e.getUnfinishedMessage();
                // Rethrows the underlying IOException if the parse failure wrapped one; otherwise
                // it rethrows the protobuf exception itself.
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    this.mergeFrom(parsedMessage);
                }

            }

            return this;
        }

        public long getTimestamp() {
            return this.timestamp_;
        }

        public AnchorClosePKNotice.Builder setTimestamp(long value) {
            this.timestamp_ = value;
            this.onChanged();
            return this;
        }

        public AnchorClosePKNotice.Builder clearTimestamp() {
            this.timestamp_ = 0L;
            this.onChanged();
            return this;
        }

        public String getPkId() {
            Object ref = this.pkId_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.pkId_ = s;
                return s;
            } else {
                return (String)ref;
            }
        }

        public ByteString getPkIdBytes() {
            Object ref = this.pkId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.pkId_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        /**
         * Rejects null. Unlike setPkIdBytes, it does no UTF-8 check.
         */
        public AnchorClosePKNotice.Builder setPkId(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.pkId_ = value;
                this.onChanged();
                return this;
            }
        }

        public AnchorClosePKNotice.Builder clearPkId() {
            // Restores the empty string held by the default instance.
            this.pkId_ = AnchorClosePKNotice.getDefaultInstance().getPkId();
            this.onChanged();
            return this;
        }

        /**
         * checkByteStringIsUtf8 throws on invalid UTF-8, so getPkId can later decode the bytes and
         * writeTo can emit them as a string.
         */
        public AnchorClosePKNotice.Builder setPkIdBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                checkByteStringIsUtf8(value);
                this.pkId_ = value;
                this.onChanged();
                return this;
            }
        }

        public final AnchorClosePKNotice.Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFieldsProto3(unknownFields);
        }

        public final AnchorClosePKNotice.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }

}
