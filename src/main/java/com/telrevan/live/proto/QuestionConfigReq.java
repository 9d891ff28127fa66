/*
 * Defines the protobuf request message with three UTF-8 string fields and one int32 bid price,
 * together with its Builder and parser. Bytes enter through the static parseFrom overloads or
 * Builder.mergeFrom. Both go through PARSER to the private stream constructor, which fills the
 * fields tag by tag. The message and the Builder each keep every string field as either a String
 * or a ByteString and convert it on first access in the other form. Builders start from
 * DEFAULT_INSTANCE, and buildPartial copies the builder's field references into a new message.
 * Writing and size computation skip fields that hold their proto3 default, which is an empty
 * string or 0.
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
 * Protobuf type {@code QuestionConfigReq}
 */
public final class QuestionConfigReq extends
    GeneratedMessageV3 implements
    // @@protoc_insertion_point(message_implements:QuestionConfigReq)
    QuestionConfigReqOrBuilder {

    // Use QuestionConfigReq.newBuilder() to construct.
    private QuestionConfigReq(GeneratedMessageV3.Builder<?> builder) {
        // Takes the builder's unknown-field set; buildPartial then copies the four declared fields
        // over one by one.
        super(builder);
    }

    /**
     * Used only for DEFAULT_INSTANCE and as the first step of parsing, so every string field
     * starts as "" rather than null; bidPrice_ is left at Java's 0.
     */
    private QuestionConfigReq() {
        anchorId_ = "";
        streamId_ = "";
        questionerId_ = "";
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        // Holds wire fields with unrecognised tags, so they survive a parse-then-write round trip.
        return this.unknownFields;
    }

    private QuestionConfigReq(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        // Starts from the empty defaults, so a field that is absent from the input keeps "" or 0.
        this();
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        UnknownFieldSet.Builder unknownFields =
            UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // readTag returns 0 at the end of the input, which ends the loop; the position of
                // the default label among the cases does not affect which case matches.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Stores an unrecognised tag in unknownFields; a false result means an
                        // end-group tag, which also stops the loop.
                        if (!parseUnknownFieldProto3(
                            input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // Each tag is the field number shifted left by 3, ORed with the wire type: 10
                    // is field 1 length-delimited, 18 is field 2, 24 is field 3 as a varint, and
                    // 34 is field 4.
                    case 10: {
                        // Rejects bytes that are not valid UTF-8 with
                        // InvalidProtocolBufferException instead of storing a malformed string.
                        String s = input.readStringRequireUtf8();

                        anchorId_ = s;
                        break;
                    }
                    case 18: {
                        String s = input.readStringRequireUtf8();

                        streamId_ = s;
                        break;
                    }
                    case 24: {

                        // A repeated tag simply overwrites the field, so the last occurrence in
                        // the input wins.
                        bidPrice_ = input.readInt32();
                        break;
                    }
                    case 34: {
                        String s = input.readStringRequireUtf8();

                        questionerId_ = s;
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message to the exception, so Builder.mergeFrom can still
            // merge the fields read before the failure.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(
                e).setUnfinishedMessage(this);
        } finally {
            // Runs on both success and failure, so even a partial message has a built
            // unknown-field set and is not left holding the builder.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        return AnchorHandleJoinOuterClass.internal_static_QuestionConfigReq_descriptor;
    }

    @Override
    public FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Binds reflective field access to this class and its Builder; the binding is made on the
        // first call and reused after that.
        return AnchorHandleJoinOuterClass.internal_static_QuestionConfigReq_fieldAccessorTable
            .ensureFieldAccessorsInitialized(
                QuestionConfigReq.class, Builder.class);
    }

    /**
     * Holds either a String or a ByteString; the getters below swap the stored form, and volatile
     * makes the swapped reference visible to other threads.
     */
    private volatile Object anchorId_;

    /**
     * <code>string anchor_id = 1;</code>
     *
     * @return The anchorId.
     */
    @Override
    public String getAnchorId() {
        // The first String read decodes the UTF-8 bytes and caches the result, so later calls
        // return the same String without decoding again.
        Object ref = anchorId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                (ByteString) ref;
            String s = bs.toStringUtf8();
            anchorId_ = s;
            return s;
        }
    }

    /**
     * <code>string anchor_id = 1;</code>
     *
     * @return The bytes for anchorId.
     */
    @Override
    public ByteString
    getAnchorIdBytes() {
        Object ref = anchorId_;
        if (ref instanceof String) {
            // Caches the encoded bytes in place of the String; writeTo and getSerializedSize call
            // this first, so the write that follows reuses these bytes.
            ByteString b =
                ByteString.copyFromUtf8(
                    (String) ref);
            anchorId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Same dual String/ByteString storage as anchorId_.
     */
    private volatile Object streamId_;

    /**
     * <code>string stream_id = 2;</code>
     *
     * @return The streamId.
     */
    @Override
    public String getStreamId() {
        Object ref = streamId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                (ByteString) ref;
            String s = bs.toStringUtf8();
            streamId_ = s;
            return s;
        }
    }

    /**
     * <code>string stream_id = 2;</code>
     *
     * @return The bytes for streamId.
     */
    @Override
    public ByteString
    getStreamIdBytes() {
        Object ref = streamId_;
        if (ref instanceof String) {
            ByteString b =
                ByteString.copyFromUtf8(
                    (String) ref);
            streamId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Plain int that is never null; 0 doubles as the unset value under proto3.
     */
    private int bidPrice_;

    /**
     * <code>int32 bid_price = 3;</code>
     *
     * @return The bidPrice.
     */
    @Override
    public int getBidPrice() {
        return bidPrice_;
    }

    /**
     * Same dual String/ByteString storage as anchorId_.
     */
    private volatile Object questionerId_;

    /**
     * <code>string questioner_id = 4;</code>
     *
     * @return The questionerId.
     */
    @Override
    public String getQuestionerId() {
        Object ref = questionerId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                (ByteString) ref;
            String s = bs.toStringUtf8();
            questionerId_ = s;
            return s;
        }
    }

    /**
     * <code>string questioner_id = 4;</code>
     *
     * @return The bytes for questionerId.
     */
    @Override
    public ByteString
    getQuestionerIdBytes() {
        Object ref = questionerId_;
        if (ref instanceof String) {
            ByteString b =
                ByteString.copyFromUtf8(
                    (String) ref);
            questionerId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * -1 means not yet computed, and 1 means initialized.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        // The message has no required fields, so nothing is checked; the first call records 1 and
        // every later call returns true from the cache.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
        throws IOException {
        // Under proto3 an empty string is the default and is not written; with every field at its
        // default, only the unknown fields reach the output.
        if (!getAnchorIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 1, anchorId_);
        }
        if (!getStreamIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 2, streamId_);
        }
        if (bidPrice_ != 0) {
            // Zero is skipped like an empty string. A negative value is still written, as a
            // 10-byte sign-extended varint.
            output.writeInt32(3, bidPrice_);
        }
        if (!getQuestionerIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 4, questionerId_);
        }
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // The size is cached in memoizedSize, with -1 meaning not yet computed; the cache stays
        // valid because the message's field values do not change after it is built.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (!getAnchorIdBytes().isEmpty()) {
            // Worked example: anchorId "ab" costs 1 tag byte, 1 length byte and 2 data bytes, so 4
            // in total.
            size += GeneratedMessageV3.computeStringSize(1, anchorId_);
        }
        if (!getStreamIdBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(2, streamId_);
        }
        if (bidPrice_ != 0) {
            // bidPrice 5 costs 2 bytes, a tag byte and a 1-byte varint, while -1 costs 11 bytes
            // because negative int32 values are sign-extended to 64 bits.
            size += CodedOutputStream
                .computeInt32Size(3, bidPrice_);
        }
        if (!getQuestionerIdBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(4, questionerId_);
        }
        // Unknown fields are counted too, matching what writeTo emits.
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof QuestionConfigReq)) {
            // Any other Message type is left to the generic comparison, which compares descriptors
            // and field values.
            return super.equals(obj);
        }
        QuestionConfigReq other = (QuestionConfigReq) obj;

        // Compares through the getters, so a field stored as a ByteString on one side and as a
        // String on the other still compares as text, and the compared fields are converted to
        // String as a side effect.
        if (!getAnchorId()
            .equals(other.getAnchorId())) {
            return false;
        }
        if (!getStreamId()
            .equals(other.getStreamId())) {
            return false;
        }
        if (getBidPrice()
            != other.getBidPrice()) {
            return false;
        }
        if (!getQuestionerId()
            .equals(other.getQuestionerId())) {
            return false;
        }
        // Two messages with the same declared fields but different unknown fields are not equal.
        if (!unknownFields.equals(other.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // memoizedHashCode uses 0 as "not computed", so a hash that really comes out as 0 is
        // recomputed on every call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        // Mixes in the descriptor first, then each field number followed by its value, and then
        // the unknown fields last; equal messages therefore produce equal hashes.
        hash = (19 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + 1;
        hash = (53 * hash) + getAnchorId()
            .hashCode();
        hash = (37 * hash) + 2;
        hash = (53 * hash) + getStreamId()
            .hashCode();
        hash = (37 * hash) + 3;
        hash = (53 * hash) + getBidPrice();
        hash = (37 * hash) + 4;
        hash = (53 * hash) + getQuestionerId()
            .hashCode();
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static QuestionConfigReq parseFrom(
        ByteBuffer data)
        throws InvalidProtocolBufferException {
        // The in-memory overloads throw InvalidProtocolBufferException on malformed input or an
        // uninitialized result.
        return PARSER.parseFrom(data);
    }

    public static QuestionConfigReq parseFrom(
        ByteBuffer data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static QuestionConfigReq parseFrom(
        ByteString data)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static QuestionConfigReq parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static QuestionConfigReq parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static QuestionConfigReq parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static QuestionConfigReq parseFrom(InputStream input)
        throws IOException {
        // The stream overloads rethrow an IOException from the stream itself, rather than wrapping
        // it in InvalidProtocolBufferException.
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input);
    }

    public static QuestionConfigReq parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static QuestionConfigReq parseDelimitedFrom(InputStream input)
        throws IOException {
        // Reads a varint length prefix first and then parses exactly that many bytes, so several
        // messages can follow one another on a single stream.
        return GeneratedMessageV3
            .parseDelimitedWithIOException(PARSER, input);
    }

    public static QuestionConfigReq parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
        return GeneratedMessageV3
            .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static QuestionConfigReq parseFrom(
        CodedInputStream input)
        throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input);
    }

    public static QuestionConfigReq parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
        return GeneratedMessageV3
            .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // DEFAULT_INSTANCE.toBuilder() returns a fresh empty Builder, so this is the usual
        // starting point.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(QuestionConfigReq prototype) {
        // Copies only the prototype's non-default fields into the new builder.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so the merge is skipped for it.
        return this == DEFAULT_INSTANCE
            ? new Builder() : new Builder()
            .mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
        BuilderParent parent) {
        // The parent is notified through onChanged when this nested builder is modified.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Protobuf type {@code QuestionConfigReq}
     */
    public static final class Builder extends
        GeneratedMessageV3.Builder<Builder> implements
        // @@protoc_insertion_point(builder_implements:QuestionConfigReq)
        QuestionConfigReqOrBuilder {

        public static final Descriptors.Descriptor
        getDescriptor() {
            return AnchorHandleJoinOuterClass.internal_static_QuestionConfigReq_descriptor;
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return AnchorHandleJoinOuterClass.internal_static_QuestionConfigReq_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                    QuestionConfigReq.class, Builder.class);
        }

        /**
         * Constructed only through newBuilder, toBuilder or newBuilderForType, never directly by
         * callers.
         */
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
            BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3
                .alwaysUseFieldBuilders) {
            }
        }

        @Override
        public Builder clear() {
            // super.clear() drops the unknown fields, and the lines after it reset each declared
            // field to its proto3 default.
            super.clear();
            anchorId_ = "";

            streamId_ = "";

            bidPrice_ = 0;

            questionerId_ = "";

            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return AnchorHandleJoinOuterClass.internal_static_QuestionConfigReq_descriptor;
        }

        @Override
        public QuestionConfigReq getDefaultInstanceForType() {
            return QuestionConfigReq.getDefaultInstance();
        }

        @Override
        public QuestionConfigReq build() {
            // isInitialized on the message returns true for every instance, so build yields the
            // same result as buildPartial.
            QuestionConfigReq result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public QuestionConfigReq buildPartial() {
            // Copies field references as they are, whether String or ByteString; both types are
            // immutable, so later setters on the builder do not affect the returned message.
            QuestionConfigReq result = new QuestionConfigReq(this);
            result.anchorId_ = anchorId_;
            result.streamId_ = streamId_;
            result.bidPrice_ = bidPrice_;
            result.questionerId_ = questionerId_;
            // Tells the builder framework the message has been built, so a later change is
            // reported again through onChanged.
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public Builder setField(
            Descriptors.FieldDescriptor field,
            Object value) {
            return super.setField(field, value);
        }

        @Override
        public Builder clearField(
            Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public Builder clearOneof(
            Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public Builder setRepeatedField(
            Descriptors.FieldDescriptor field,
            int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder addRepeatedField(
            Descriptors.FieldDescriptor field,
            Object value) {
            return super.addRepeatedField(field, value);
        }

        @Override
        public Builder mergeFrom(Message other) {
            // Messages of this class take the typed path below; any other Message type is merged
            // reflectively, field by field.
            if (other instanceof QuestionConfigReq) {
                return mergeFrom((QuestionConfigReq) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(QuestionConfigReq other) {
            // Merging the empty default changes nothing, so it returns early.
            if (other == QuestionConfigReq.getDefaultInstance()) {
                return this;
            }
            // Uses proto3 merge rules: only non-default values overwrite. If this builder holds
            // anchorId "a" and other holds "" with bidPrice 7, then anchorId stays "a" and
            // bidPrice becomes 7. A 0 in other never resets a nonzero value here.
            if (!other.getAnchorId()
                .isEmpty()) {
                // Copies the raw stored form, not the decoded String, which avoids a UTF-8
                // conversion.
                anchorId_ = other.anchorId_;
                onChanged();
            }
            if (!other.getStreamId()
                .isEmpty()) {
                streamId_ = other.streamId_;
                onChanged();
            }
            if (other.getBidPrice() != 0) {
                setBidPrice(other.getBidPrice());
            }
            if (!other.getQuestionerId()
                .isEmpty()) {
                questionerId_ = other.questionerId_;
                onChanged();
            }

            // Unknown fields are merged rather than replaced, so entries from both sides are kept.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder mergeFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
            QuestionConfigReq parsedMessage = null;
            try {
                // The whole input is parsed into a separate message before anything is merged into
                // this builder.
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On failure the partly parsed message is recovered, and the finally block merges
                // it before the unwrapped IOException reaches the caller.
                parsedMessage = (QuestionConfigReq) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        /**
         * Starts as "" to match the message default, so the builder never holds null here.
         */
        private Object anchorId_ = "";

        /**
         * <code>string anchor_id = 1;</code>
         *
         * @return The anchorId.
         */
        @Override
        public String getAnchorId() {
            Object ref = anchorId_;
            // Decodes the stored bytes once and keeps the String, like the message getter.
            if (!(ref instanceof String)) {
                ByteString bs =
                    (ByteString) ref;
                String s = bs.toStringUtf8();
                anchorId_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string anchor_id = 1;</code>
         *
         * @return The bytes for anchorId.
         */
        @Override
        public ByteString
        getAnchorIdBytes() {
            Object ref = anchorId_;
            if (ref instanceof String) {
                ByteString b =
                    ByteString.copyFromUtf8(
                        (String) ref);
                anchorId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string anchor_id = 1;</code>
         *
         * @param value The anchorId to set.
         * @return This builder for chaining.
         */
        public Builder setAnchorId(
            String value) {
            // Null is rejected; callers use clearAnchorId or "" to unset the field.
            if (value == null) {
                throw new NullPointerException();
            }

            anchorId_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string anchor_id = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearAnchorId() {

            // Resets the field to the default instance's value, which is "".
            anchorId_ = getDefaultInstance().getAnchorId();
            onChanged();
            return this;
        }

        /**
         * <code>string anchor_id = 1;</code>
         *
         * @param value The bytes for anchorId to set.
         * @return This builder for chaining.
         */
        public Builder setAnchorIdBytes(
            ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Throws IllegalArgumentException for bytes that are not valid UTF-8, so the field
            // never holds bytes that getAnchorId could not decode.
            checkByteStringIsUtf8(value);

            anchorId_ = value;
            onChanged();
            return this;
        }

        /**
         * Same dual String/ByteString storage as anchorId_, starting at "".
         */
        private Object streamId_ = "";

        /**
         * <code>string stream_id = 2;</code>
         *
         * @return The streamId.
         */
        @Override
        public String getStreamId() {
            Object ref = streamId_;
            if (!(ref instanceof String)) {
                ByteString bs =
                    (ByteString) ref;
                String s = bs.toStringUtf8();
                streamId_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string stream_id = 2;</code>
         *
         * @return The bytes for streamId.
         */
        @Override
        public ByteString
        getStreamIdBytes() {
            Object ref = streamId_;
            if (ref instanceof String) {
                ByteString b =
                    ByteString.copyFromUtf8(
                        (String) ref);
                streamId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string stream_id = 2;</code>
         *
         * @param value The streamId to set.
         * @return This builder for chaining.
         */
        public Builder setStreamId(
            String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            streamId_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string stream_id = 2;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearStreamId() {

            streamId_ = getDefaultInstance().getStreamId();
            onChanged();
            return this;
        }

        /**
         * <code>string stream_id = 2;</code>
         *
         * @param value The bytes for streamId to set.
         * @return This builder for chaining.
         */
        public Builder setStreamIdBytes(
            ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Same UTF-8 check as setAnchorIdBytes.
            checkByteStringIsUtf8(value);

            streamId_ = value;
            onChanged();
            return this;
        }

        private int bidPrice_;

        /**
         * <code>int32 bid_price = 3;</code>
         *
         * @return The bidPrice.
         */
        @Override
        public int getBidPrice() {
            return bidPrice_;
        }

        /**
         * <code>int32 bid_price = 3;</code>
         *
         * @param value The bidPrice to set.
         * @return This builder for chaining.
         */
        public Builder setBidPrice(
            int value) {

            // Accepts any int, negative values included; setting 0 is the same as clearing the
            // field, because 0 is not serialized.
            bidPrice_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>int32 bid_price = 3;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearBidPrice() {

            bidPrice_ = 0;
            onChanged();
            return this;
        }

        /**
         * Same dual String/ByteString storage as anchorId_, starting at "".
         */
        private Object questionerId_ = "";

        /**
         * <code>string questioner_id = 4;</code>
         *
         * @return The questionerId.
         */
        @Override
        public String getQuestionerId() {
            Object ref = questionerId_;
            if (!(ref instanceof String)) {
                ByteString bs =
                    (ByteString) ref;
                String s = bs.toStringUtf8();
                questionerId_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        /**
         * <code>string questioner_id = 4;</code>
         *
         * @return The bytes for questionerId.
         */
        @Override
        public ByteString
        getQuestionerIdBytes() {
            Object ref = questionerId_;
            if (ref instanceof String) {
                ByteString b =
                    ByteString.copyFromUtf8(
                        (String) ref);
                questionerId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * <code>string questioner_id = 4;</code>
         *
         * @param value The questionerId to set.
         * @return This builder for chaining.
         */
        public Builder setQuestionerId(
            String value) {
            if (value == null) {
                throw new NullPointerException();
            }

            questionerId_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string questioner_id = 4;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearQuestionerId() {

            questionerId_ = getDefaultInstance().getQuestionerId();
            onChanged();
            return this;
        }

        /**
         * <code>string questioner_id = 4;</code>
         *
         * @param value The bytes for questionerId to set.
         * @return This builder for chaining.
         */
        public Builder setQuestionerIdBytes(
            ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Same UTF-8 check as setAnchorIdBytes.
            checkByteStringIsUtf8(value);

            questionerId_ = value;
            onChanged();
            return this;
        }

        @Override
        public final Builder setUnknownFields(
            final UnknownFieldSet unknownFields) {
            // Uses the proto3 variant of the setter, which replaces the builder's unknown fields
            // as a whole.
            return super.setUnknownFieldsProto3(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
            final UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }


        // @@protoc_insertion_point(builder_scope:QuestionConfigReq)
    }

    // @@protoc_insertion_point(class_scope:QuestionConfigReq)
    private static final QuestionConfigReq DEFAULT_INSTANCE;

    static {
        // Built with the no-argument constructor, so every string field is "" and bidPrice is 0.
        DEFAULT_INSTANCE = new QuestionConfigReq();
    }

    public static QuestionConfigReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final Parser<QuestionConfigReq>
        PARSER = new AbstractParser<QuestionConfigReq>() {
        @Override
        public QuestionConfigReq parsePartialFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
            // Every parse path goes through this constructor, which reads the fields tag by tag;
            // the parser then checks isInitialized on the result, and that check always passes for
            // this type.
            return new QuestionConfigReq(input, extensionRegistry);
        }
    };

    public static Parser<QuestionConfigReq> parser() {
        return PARSER;
    }

    @Override
    public Parser<QuestionConfigReq> getParserForType() {
        return PARSER;
    }

    @Override
    public QuestionConfigReq getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
