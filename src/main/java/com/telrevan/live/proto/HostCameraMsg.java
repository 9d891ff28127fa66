/*
 * Carries three values in the protocol buffer wire format: a room id string (field 1), a stream id
 * string (field 2) and an open flag (field 3). Bytes come in through the static parseFrom methods,
 * which send them to PARSER and then to the private stream constructor; this reads tagged fields
 * until the input ends. Instances are immutable after construction, so the serialized size and
 * hash code are computed once and cached. New values are set on the nested Builder, and
 * buildPartial copies its three fields into a fresh instance. Descriptor and reflection data come
 * from AnchorHandleJoinOuterClass.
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

public final class HostCameraMsg extends GeneratedMessageV3 implements HostCameraMsgOrBuilder {
    private static final Parser<HostCameraMsg> PARSER;
    private static final HostCameraMsg DEFAULT_INSTANCE;
    /**
     * Holds either a String or a UTF-8 ByteString; the getters below swap in whichever form they
     * convert to, so later calls of the same kind skip the conversion.
     */
    private volatile Object roomId_;
    private volatile Object streamId_;
    private boolean open_;
    /**
     * Cache for isInitialized: -1 means not yet checked, 1 means initialized.
     */
    private byte memoizedIsInitialized;

    /**
     * Used by Builder.buildPartial, which assigns the three fields right after this returns.
     */
    private HostCameraMsg(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
    }

    /**
     * Sets the proto3 defaults ("" and false); DEFAULT_INSTANCE and the parsing constructor both
     * start from these values.
     */
    private HostCameraMsg() {
        this.memoizedIsInitialized = -1;
        this.roomId_ = "";
        this.streamId_ = "";
        this.open_ = false;
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tags until tag 0 (end of input) or an end-group tag, overwriting a field each time its
     * tag appears, so with a repeated field the last value wins.
     */
    private HostCameraMsg(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        // A null registry is rejected before any bytes are read.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        } else {
            com.google.protobuf.UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;

            try {
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // Tag 10 = field 1 shifted left 3 bits, or'd with wire type 2
                        // (length-delimited); bytes that are not valid UTF-8 make the read fail.
                        case 10:
                            this.roomId_ = input.readStringRequireUtf8();
                            break;
                        // Tag 18 = (2 << 3) | 2, the stream id string.
                        case 18:
                            this.streamId_ = input.readStringRequireUtf8();
                            break;
                        // Tag 24 = (3 << 3) | 0, a varint read as the open flag.
                        case 24:
                            this.open_ = input.readBool();
                            break;
                        default:
                            // Unrecognised fields are kept in unknownFields so that writeTo emits
                            // them again; a false return means an end-group tag was met, which
                            // ends this message.
                            if (!this.parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                                done = true;
                            }
                            break;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // The partly filled message rides on the exception so that Builder.mergeFrom can
                // still merge whatever was read before the failure.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                // Runs on failure too, so the unfinished message attached to the exception also
                // carries the unknown fields read so far.
                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return AnchorHandleJoinOuterClass.hostCameraMsgDescriptor;
    }

    public FieldAccessorTable internalGetFieldAccessorTable() {
        return AnchorHandleJoinOuterClass.hostCameraMsgFieldAccessorTable.ensureFieldAccessorsInitialized(HostCameraMsg.class, HostCameraMsg.Builder.class);
    }

    /**
     * After parsing, the field already holds a String; a ByteString form only appears after
     * getRoomIdBytes or from a builder given bytes.
     */
    public String getRoomId() {
        Object ref = this.roomId_;
        if (ref instanceof String) {
            return (String)ref;
        } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.roomId_ = s;
            return s;
        }
    }

    /**
     * Encodes the String once and keeps the bytes; writeTo and getSerializedSize call this for
     * their emptiness check.
     */
    public ByteString getRoomIdBytes() {
        Object ref = this.roomId_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.roomId_ = b;
            return b;
        } else {
            return (ByteString)ref;
        }
    }

    public String getStreamId() {
        Object ref = this.streamId_;
        if (ref instanceof String) {
            return (String)ref;
        } else {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.streamId_ = s;
            return s;
        }
    }

    public ByteString getStreamIdBytes() {
        Object ref = this.streamId_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.streamId_ = b;
            return b;
        } else {
            return (ByteString)ref;
        }
    }

    public boolean getOpen() {
        return this.open_;
    }

    /**
     * Nothing here sets the cache to 0, so this returns true; the message has no required fields.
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
     * Fields holding proto3 defaults are skipped, e.g. roomId "", streamId "" and open false with
     * no unknown fields write zero bytes; the order of writes has to match the sizes summed in
     * getSerializedSize.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!this.getRoomIdBytes().isEmpty()) {
            // After the emptiness check roomId_ holds a ByteString, and writeString accepts either
            // form.
            GeneratedMessageV3.writeString(output, 1, this.roomId_);
        }

        if (!this.getStreamIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 2, this.streamId_);
        }

        if (this.open_) {
            output.writeBool(3, this.open_);
        }

        // Unknown fields kept from parsing are written last, after the known ones.
        this.unknownFields.writeTo(output);
    }

    /**
     * memoizedSize -1 means not yet computed; the sum is cached because the message cannot change
     * once built.
     */
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if (!this.getRoomIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(1, this.roomId_);
            }

            if (!this.getStreamIdBytes().isEmpty()) {
                size += GeneratedMessageV3.computeStringSize(2, this.streamId_);
            }

            if (this.open_) {
                size += CodedOutputStream.computeBoolSize(3, this.open_);
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }
    }

    /**
     * Compares decoded strings, so a field held as String and one held as ByteString with the same
     * text compare equal.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof HostCameraMsg)) {
            // For an object of another type the base class comparison decides.
            return super.equals(obj);
        } else {
            HostCameraMsg other = (HostCameraMsg)obj;
            boolean result = true;
            result = result && this.getRoomId().equals(other.getRoomId());
            result = result && this.getStreamId().equals(other.getStreamId());
            result = result && this.getOpen() == other.getOpen();
            result = result && this.unknownFields.equals(other.unknownFields);
            return result;
        }
    }

    /**
     * A memo of 0 counts as not computed, so a hash that really comes out as 0 is recomputed on
     * every call.
     */
    public int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        } else {
            int hash = 41;
            // The descriptor hash and each field number (1, 2, 3) are mixed in next to the values,
            // so the hash depends on which field holds a value, not only on the values.
            hash = 19 * hash + getDescriptor().hashCode();
            hash = 37 * hash + 1;
            hash = 53 * hash + this.getRoomId().hashCode();
            hash = 37 * hash + 2;
            hash = 53 * hash + this.getStreamId().hashCode();
            hash = 37 * hash + 3;
            hash = 53 * hash + Internal.hashBoolean(this.getOpen());
            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }
    }

    /**
     * The byte-based overloads report any bad input as InvalidProtocolBufferException from PARSER.
     */
    public static HostCameraMsg parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static HostCameraMsg parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static HostCameraMsg parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static HostCameraMsg parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static HostCameraMsg parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static HostCameraMsg parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * The stream overloads go through parseWithIOException, so plain I/O errors surface as
     * IOException rather than being wrapped.
     */
    public static HostCameraMsg parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static HostCameraMsg parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first, then exactly that many bytes as one message, so several
     * messages can follow one another on one stream.
     */
    public static HostCameraMsg parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static HostCameraMsg parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static HostCameraMsg parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static HostCameraMsg parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Starts from the defaults and merges the prototype, so only its non-default values and
     * unknown fields are copied.
     */
    public static Builder newBuilder(HostCameraMsg prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * The default instance has nothing to merge, so a blank builder is returned directly.
     */
    public Builder toBuilder() {
        return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
    }

    protected Builder newBuilderForType(BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

    public static HostCameraMsg getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<HostCameraMsg> parser() {
        return PARSER;
    }

    public Parser<HostCameraMsg> getParserForType() {
        return PARSER;
    }

    public HostCameraMsg getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    static {
        // Every parse goes through parsePartialFrom, which runs the stream constructor; it must be
        // assigned before any parse is attempted.
        PARSER = new AbstractParser<HostCameraMsg>() {
            public HostCameraMsg parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
                return new HostCameraMsg(input, extensionRegistry);
            }
        };
        // Built with the no-arg constructor, so every field holds its proto3 default; mergeFrom
        // and toBuilder test for it by identity.
        DEFAULT_INSTANCE = new HostCameraMsg();
    }

    /**
     * Mutable counterpart of the message; each setter calls onChanged so a parent builder, if any,
     * is told of the change.
     */
    public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements HostCameraMsgOrBuilder {
        private Object roomId_;
        private Object streamId_;
        private boolean open_;

        public static final Descriptors.Descriptor getDescriptor() {
            return AnchorHandleJoinOuterClass.hostCameraMsgDescriptor;
        }

        public FieldAccessorTable internalGetFieldAccessorTable() {
            return AnchorHandleJoinOuterClass.hostCameraMsgFieldAccessorTable.ensureFieldAccessorsInitialized(HostCameraMsg.class, HostCameraMsg.Builder.class);
        }

        private Builder() {
            this.roomId_ = "";
            this.streamId_ = "";
            this.maybeForceBuilderInitialization();
        }

        private Builder(BuilderParent parent) {
            super(parent);
            this.roomId_ = "";
            this.streamId_ = "";
            this.maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (HostCameraMsg.alwaysUseFieldBuilders) {
            }

        }

        public Builder clear() {
            super.clear();
            this.roomId_ = "";
            this.streamId_ = "";
            this.open_ = false;
            return this;
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return AnchorHandleJoinOuterClass.hostCameraMsgDescriptor;
        }

        public HostCameraMsg getDefaultInstanceForType() {
            return HostCameraMsg.getDefaultInstance();
        }

        /**
         * isInitialized on the new message returns true, so this never throws here and acts like
         * buildPartial.
         */
        public HostCameraMsg build() {
            HostCameraMsg result = this.buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            } else {
                return result;
            }
        }

        /**
         * Copies field references as they are, in String or ByteString form; the builder stays
         * usable after this.
         */
        public HostCameraMsg buildPartial() {
            HostCameraMsg result = new HostCameraMsg(this);
            result.roomId_ = this.roomId_;
            result.streamId_ = this.streamId_;
            result.open_ = this.open_;
            this.onBuilt();
            return result;
        }

        public Builder clone() {
            return super.clone();
        }

        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        public Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        /**
         * A message of this exact type takes the typed merge; any other type goes to the
         * reflection-based merge in the base class.
         */
        public Builder mergeFrom(Message other) {
            if (other instanceof HostCameraMsg) {
                return this.mergeFrom((HostCameraMsg)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Proto3 merge: only non-default values from other overwrite, so an empty string or false
         * never clears a set value; e.g. a builder with open true merged with open false stays
         * true.
         */
        public Builder mergeFrom(HostCameraMsg other) {
            // Identity check against the default instance; it has no non-default values and no
            // unknown fields, so nothing would change.
            if (other == HostCameraMsg.getDefaultInstance()) {
                return this;
            } else {
                if (!other.getRoomId().isEmpty()) {
                    this.roomId_ = other.roomId_;
                    this.onChanged();
                }

                if (!other.getStreamId().isEmpty()) {
                    this.streamId_ = other.streamId_;
                    this.onChanged();
                }

                if (other.getOpen()) {
                    this.setOpen(other.getOpen());
                }

                // Unknown fields are combined with the builder's own rather than replacing them.
                this.mergeUnknownFields(other.unknownFields);
                this.onChanged();
                return this;
            }
        }

        public final boolean isInitialized() {
            return true;
        }

        /**
         * Parses a whole message from the stream and merges it into this builder with the typed
         * mergeFrom rules.
         */
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            HostCameraMsg parsedMessage = null;

            try {
                parsedMessage = (HostCameraMsg)HostCameraMsg.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On a parse error the partial message is taken from the exception and merged in
                // the finally block, so fields read before the error stay in the builder even as
                // the exception propagates.
                parsedMessage = (HostCameraMsg)e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    this.mergeFrom(parsedMessage);
                }

            }

            return this;
        }

        public String getRoomId() {
            Object ref = this.roomId_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.roomId_ = s;
                return s;
            } else {
                return (String)ref;
            }
        }

        public ByteString getRoomIdBytes() {
            Object ref = this.roomId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.roomId_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public Builder setRoomId(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.roomId_ = value;
                this.onChanged();
                return this;
            }
        }

        public Builder clearRoomId() {
            // Resets to the default instance's value, the empty string.
            this.roomId_ = HostCameraMsg.getDefaultInstance().getRoomId();
            this.onChanged();
            return this;
        }

        /**
         * A null value is rejected, and bytes must be valid UTF-8 before they are stored.
         */
        public Builder setRoomIdBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                // Bytes that are not valid UTF-8 are rejected here, so the stored ByteString
                // always decodes to text.
                HostCameraMsg.checkByteStringIsUtf8(value);
                this.roomId_ = value;
                this.onChanged();
                return this;
            }
        }

        public String getStreamId() {
            Object ref = this.streamId_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString)ref;
                String s = bs.toStringUtf8();
                this.streamId_ = s;
                return s;
            } else {
                return (String)ref;
            }
        }

        public ByteString getStreamIdBytes() {
            Object ref = this.streamId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String)ref);
                this.streamId_ = b;
                return b;
            } else {
                return (ByteString)ref;
            }
        }

        public Builder setStreamId(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.streamId_ = value;
                this.onChanged();
                return this;
            }
        }

        public Builder clearStreamId() {
            this.streamId_ = HostCameraMsg.getDefaultInstance().getStreamId();
            this.onChanged();
            return this;
        }

        public Builder setStreamIdBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                HostCameraMsg.checkByteStringIsUtf8(value);
                this.streamId_ = value;
                this.onChanged();
                return this;
            }
        }

        public boolean getOpen() {
            return this.open_;
        }

        /**
         * Setting false stores the default, which writeTo then leaves out of the output.
         */
        public Builder setOpen(boolean value) {
            this.open_ = value;
            this.onChanged();
            return this;
        }

        public Builder clearOpen() {
            this.open_ = false;
            this.onChanged();
            return this;
        }

        /**
         * Goes through the proto3 variant of the base class setter.
         */
        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            return super.setUnknownFieldsProto3(unknownFields);
        }

        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }
}
