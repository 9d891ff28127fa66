/*
 * Carries a mute-status change as a protobuf message with two string fields (numbers 1 and 3) and
 * one int32 field (number 2). Incoming bytes go through PARSER into the stream constructor, which
 * reads tags until end of input and keeps any unrecognised fields. The Builder collects values,
 * and buildPartial copies them into a new instance. Each string field is held as either a String
 * or a UTF-8 ByteString and is converted only when the other form is asked for. Serialization
 * skips fields left at their defaults (empty string, zero).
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
import com.lenovo.anyshare.AnchorLiveStatusProto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * <pre>
 * ----------------------------
 *  PK 静音状态变化通知
 * ----------------------------
 * </pre>
 *
 * Protobuf type {@code PkMuteNotice}
 */
public final class PkMuteNotice extends GeneratedMessageV3 implements PkMuteNoticeOrBuilder {
    /**
     * Shared all-default instance: newBuilder() starts from it, and toBuilder() on it returns a
     * bare Builder instead of merging.
     */
    private static final PkMuteNotice DEFAULT_INSTANCE = new PkMuteNotice();
    /**
     * Backs every static parseFrom and Builder.mergeFrom(CodedInputStream); it delegates to the
     * stream constructor, so no initialization check runs while parsing.
     */
    private static final Parser<PkMuteNotice> PARSER = new AbstractParser<PkMuteNotice>() {
        @Override
        public PkMuteNotice parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new PkMuteNotice(input, extensionRegistry);
        }
    };

    /**
     * Holds a String or a ByteString; the getters replace it with whichever form was last
     * requested, so repeated calls for the same form convert nothing.
     */
    private volatile Object mutedAnchorId_;
    private int mutedStatus_;
    private volatile Object mutedRoomId_;
    /**
     * Initialization memo: -1 means not yet checked and 1 means true; isInitialized only ever
     * stores 1.
     */
    private byte memoizedIsInitialized = -1;

    // Use PkMuteNotice.newBuilder() to construct.
    private PkMuteNotice(GeneratedMessageV3.Builder<?> builder) {
        // Fields are filled in afterwards by Builder.buildPartial, not here.
        super(builder);
    }

    private PkMuteNotice() {
        // Empty strings and zero are the proto3 defaults, which writeTo treats as absent.
        mutedAnchorId_ = "";
        mutedStatus_ = 0;
        mutedRoomId_ = "";
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    private PkMuteNotice(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // Defaults are set first, so fields missing from the input keep empty or zero values.
        this();
        // A null registry is rejected before any bytes are read.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
        boolean done = false;
        try {
            while (!done) {
                // A tag is (field number << 3) | wire type: 10 = 1<<3|2 (field 1,
                // length-delimited), 16 = 2<<3|0 (field 2, varint), 26 = 3<<3|2 (field 3); 0 means
                // end of input.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    case 10:
                        // Invalid UTF-8 raises InvalidProtocolBufferException, so a decoded field
                        // is always stored as a String; if a field repeats on the wire, the last
                        // occurrence wins.
                        this.mutedAnchorId_ = input.readStringRequireUtf8();
                        break;
                    case 16:
                        this.mutedStatus_ = input.readInt32();
                        break;
                    case 26:
                        this.mutedRoomId_ = input.readStringRequireUtf8();
                        break;
                    default:
                        // Unrecognised tags are copied into unknownFields; a false return (an
                        // end-group tag) stops the loop.
                        if (parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) break;
                        done = true;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message so callers such as Builder.mergeFrom can still
            // use what was read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Other I/O failures are wrapped, so this constructor throws only
            // InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs on failure too, so even an unfinished message has its unknown fields set.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        // The same descriptor is returned by Builder.getDescriptor and getDescriptorForType.
        return AnchorLiveStatusProto.PK_MUTE_NOTICE_DESCRIPTOR;
    }

    public FieldAccessorTable internalGetFieldAccessorTable() {
        return AnchorLiveStatusProto.PK_MUTE_NOTICE_FIELD_ACCESSOR_TABLE.ensureFieldAccessorsInitialized(PkMuteNotice.class, Builder.class);
    }

    /**
     * After parsing, the field already holds a String and is returned as is; after
     * Builder.setMutedAnchorIdBytes it holds a ByteString, which is decoded once and the String is
     * cached.
     */
    public String getMutedAnchorId() {
        Object ref = mutedAnchorId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            mutedAnchorId_ = s;
            return s;
        }
    }

    /**
     * Encodes the String and caches the ByteString; writeTo and getSerializedSize call this, so
     * serializing leaves the field in byte form.
     */
    public ByteString getMutedAnchorIdBytes() {
        Object ref = mutedAnchorId_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            mutedAnchorId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Returns 0 when the field was absent; no range or enum check is applied to the value.
     */
    public int getMutedStatus() {
        return mutedStatus_;
    }

    /**
     * Uses the same lazy String/ByteString swap as getMutedAnchorId, applied to field 3.
     */
    public String getMutedRoomId() {
        Object ref = mutedRoomId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            mutedRoomId_ = s;
            return s;
        }
    }

    public ByteString getMutedRoomIdBytes() {
        Object ref = mutedRoomId_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            mutedRoomId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * No field is required, so the first call records true and later calls read the memo.
     */
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Fields are written in order 1, 2, 3 and then unknown fields, matching what getSerializedSize
     * counts; an empty string or a zero status is not written, so it reads back the same as
     * missing.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        if (!getMutedAnchorIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 1, mutedAnchorId_);
        }
        // For example, status 1 costs 2 bytes (tag 16 plus a one-byte varint), while a negative
        // int32 takes a 10-byte varint, so status -1 costs 11 bytes.
        if (mutedStatus_ != 0) {
            output.writeInt32(2, mutedStatus_);
        }
        if (!getMutedRoomIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 3, mutedRoomId_);
        }
        unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
        // memoizedSize holds -1 until the first computation; the message does not change
        // afterwards, so the cached size stays valid.
        int size = memoizedSize;
        if (size != -1) return size;

        size = 0;
        if (!getMutedAnchorIdBytes().isEmpty()) {
            // Each string adds a tag byte, a varint length and the UTF-8 bytes, so "a1" adds 1 + 1
            // + 2 = 4.
            size += GeneratedMessageV3.computeStringSize(1, mutedAnchorId_);
        }
        if (mutedStatus_ != 0) {
            size += CodedOutputStream.computeInt32Size(2, mutedStatus_);
        }
        if (!getMutedRoomIdBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(3, mutedRoomId_);
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    /**
     * Compares decoded strings, the status and the unknown fields; objects of other types fall
     * back to the base-class comparison.
     */
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PkMuteNotice)) {
            return super.equals(obj);
        }
        PkMuteNotice other = (PkMuteNotice) obj;

        if (!getMutedAnchorId().equals(other.getMutedAnchorId())) return false;
        if (getMutedStatus() != other.getMutedStatus()) return false;
        if (!getMutedRoomId().equals(other.getMutedRoomId())) return false;
        return unknownFields.equals(other.unknownFields);
    }

    public int hashCode() {
        // Caches the hash after the first computation, since the message does not change.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Each field mixes in its number (×37) and then its value (×53), reading through the same
        // getters and unknownFields that equals compares, so messages equal under equals hash
        // alike.
        int hash = 779;
        hash = (37 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + 1;
        hash = (53 * hash) + getMutedAnchorId().hashCode();
        hash = (37 * hash) + 2;
        hash = (53 * hash) + getMutedStatus();
        hash = (37 * hash) + 3;
        hash = (53 * hash) + getMutedRoomId().hashCode();
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * All parseFrom overloads go through PARSER; the byte-based forms throw only
     * InvalidProtocolBufferException, while the stream forms may also throw IOException.
     */
    public static PkMuteNotice parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static PkMuteNotice parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static PkMuteNotice parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static PkMuteNotice parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static PkMuteNotice parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static PkMuteNotice parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static PkMuteNotice parseFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static PkMuteNotice parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first, so several messages can be read one after another from
     * one stream.
     */
    public static PkMuteNotice parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static PkMuteNotice parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static PkMuteNotice parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static PkMuteNotice parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(PkMuteNotice prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public Builder toBuilder() {
        // Merging from this copies only non-default fields; the default instance skips the merge
        // because it has nothing to copy.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    protected Builder newBuilderForType(BuilderParent parent) {
        // Used when this builder is nested in a parent builder, which its onChanged calls then
        // notify.
        Builder builder = new Builder(parent);
        return builder;
    }

    public static PkMuteNotice getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<PkMuteNotice> parser() {
        return PARSER;
    }

    public Parser<PkMuteNotice> getParserForType() {
        return PARSER;
    }

    public PkMuteNotice getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * <pre>
     * ----------------------------
     *  PK 静音状态变化通知
     * ----------------------------
     * </pre>
     *
     * Protobuf type {@code PkMuteNotice}
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements PkMuteNoticeOrBuilder {
        /**
         * Mirrors the message fields; the string fields use the same String/ByteString dual
         * storage.
         */
        private Object mutedAnchorId_;
        private int mutedStatus_;
        private Object mutedRoomId_;

        private Builder() {
            mutedAnchorId_ = "";
            mutedRoomId_ = "";
            maybeForceBuilderInitialization();
        }

        private Builder(BuilderParent parent) {
            super(parent);
            mutedAnchorId_ = "";
            mutedRoomId_ = "";
            maybeForceBuilderInitialization();
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return AnchorLiveStatusProto.PK_MUTE_NOTICE_DESCRIPTOR;
        }

        public FieldAccessorTable internalGetFieldAccessorTable() {
            return AnchorLiveStatusProto.PK_MUTE_NOTICE_FIELD_ACCESSOR_TABLE.ensureFieldAccessorsInitialized(PkMuteNotice.class, Builder.class);
        }

        private void maybeForceBuilderInitialization() {
            // The branch body is empty because the message has no message-typed fields to
            // pre-create builders for.
            if (PkMuteNotice.alwaysUseFieldBuilders) {
            }
        }

        public Builder clear() {
            // super.clear resets the unknown fields, and each field then returns to its default.
            super.clear();
            mutedAnchorId_ = "";
            mutedStatus_ = 0;
            mutedRoomId_ = "";
            return this;
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return AnchorLiveStatusProto.PK_MUTE_NOTICE_DESCRIPTOR;
        }

        public PkMuteNotice getDefaultInstanceForType() {
            return PkMuteNotice.getDefaultInstance();
        }

        public PkMuteNotice build() {
            // isInitialized always returns true for this type, so build never throws here.
            PkMuteNotice result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        public PkMuteNotice buildPartial() {
            // Copies the current field references; the builder stays usable, and later setters
            // change only the builder.
            PkMuteNotice result = new PkMuteNotice(this);
            result.mutedAnchorId_ = mutedAnchorId_;
            result.mutedStatus_ = mutedStatus_;
            result.mutedRoomId_ = mutedRoomId_;
            onBuilt();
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

        public Builder mergeFrom(Message other) {
            // Same-type messages take the typed fast path; any other message is merged field by
            // field through reflection in the superclass.
            if (other instanceof PkMuteNotice) {
                return mergeFrom((PkMuteNotice) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(PkMuteNotice other) {
            // Merging the default instance is skipped by identity, since all its fields are
            // defaults.
            if (other == PkMuteNotice.getDefaultInstance()) return this;
            // Only non-empty strings and non-zero status overwrite, so merging in a message whose
            // status is 0 cannot reset a status of 1.
            if (!other.getMutedAnchorId().isEmpty()) {
                // Copies the stored form, String or ByteString, without converting it.
                mutedAnchorId_ = other.mutedAnchorId_;
                onChanged();
            }
            if (other.getMutedStatus() != 0) {
                setMutedStatus(other.getMutedStatus());
            }
            if (!other.getMutedRoomId().isEmpty()) {
                mutedRoomId_ = other.mutedRoomId_;
                onChanged();
            }
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            PkMuteNotice parsedMessage = null;
            try {
                parsedMessage = PkMuteNotice.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // The fields read before the error are still merged by the finally block, and then
                // the error is rethrown, unwrapped to its IOException cause if it has one.
                parsedMessage = (PkMuteNotice) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Converts a stored ByteString once and caches the String, just as the message getter
         * does.
         */
        public String getMutedAnchorId() {
            Object ref = mutedAnchorId_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                mutedAnchorId_ = s;
                return s;
            }
            return (String) ref;
        }

        public ByteString getMutedAnchorIdBytes() {
            Object ref = mutedAnchorId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                mutedAnchorId_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public Builder setMutedAnchorId(String value) {
            // Null is rejected; clearMutedAnchorId is the way to go back to "".
            if (value == null) {
                throw new NullPointerException();
            }
            mutedAnchorId_ = value;
            onChanged();
            return this;
        }

        public Builder clearMutedAnchorId() {
            mutedAnchorId_ = getDefaultInstance().getMutedAnchorId();
            onChanged();
            return this;
        }

        public Builder setMutedAnchorIdBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8, so a later toStringUtf8 on this value
            // decodes without loss.
            checkByteStringIsUtf8(value);
            mutedAnchorId_ = value;
            onChanged();
            return this;
        }

        public int getMutedStatus() {
            return mutedStatus_;
        }

        /**
         * Any int is accepted; 0 is the default and is omitted on write.
         */
        public Builder setMutedStatus(int value) {
            mutedStatus_ = value;
            onChanged();
            return this;
        }

        public Builder clearMutedStatus() {
            mutedStatus_ = 0;
            onChanged();
            return this;
        }

        public String getMutedRoomId() {
            Object ref = mutedRoomId_;
            if (!(ref instanceof String)) {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                mutedRoomId_ = s;
                return s;
            }
            return (String) ref;
        }

        public ByteString getMutedRoomIdBytes() {
            Object ref = mutedRoomId_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                mutedRoomId_ = b;
                return b;
            }
            return (ByteString) ref;
        }

        public Builder setMutedRoomId(String value) {
            if (value == null) {
                throw new NullPointerException();
            }
            mutedRoomId_ = value;
            onChanged();
            return this;
        }

        /**
         * Resets to the default instance's value, the empty string.
         */
        public Builder clearMutedRoomId() {
            mutedRoomId_ = getDefaultInstance().getMutedRoomId();
            onChanged();
            return this;
        }

        public Builder setMutedRoomIdBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Applies the same UTF-8 check as setMutedAnchorIdBytes before the bytes are stored.
            checkByteStringIsUtf8(value);
            mutedRoomId_ = value;
            onChanged();
            return this;
        }

        public final Builder setUnknownFields(final UnknownFieldSet unknownFields) {
            // Uses the proto3 variant of the superclass unknown-field setter.
            return super.setUnknownFieldsProto3(unknownFields);
        }

        public final Builder mergeUnknownFields(final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        /**
         * No field is required, so a build never fails this check.
         */
        public final boolean isInitialized() {
            return true;
        }
    }
}
