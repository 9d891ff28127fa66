/*
 * Holds a two-field protobuf request message, a stream id (field 1) and an anchor id (field 2),
 * both UTF-8 strings, plus any unknown fields read from the wire. Bytes come in through PARSER,
 * which runs the stream constructor, and go out through writeTo and getSerializedSize, which both
 * skip empty strings. The nested Builder is the mutable side: setters fill it, and buildPartial
 * copies its field references into a new instance. Each string field is stored as either a String
 * or a ByteString, and whichever getter asks converts it to its own form and caches that form.
 * Size and hash are memoized because field values never change after construction.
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

public final class PullOnlineAudienceReq extends GeneratedMessageV3 implements PullOnlineAudienceReqOrBuilder {
    /**
     * Shared all-empty instance. newBuilder, toBuilder, the merge short-cut and the clear methods
     * all compare against it or read from it.
     */
    private static final PullOnlineAudienceReq DEFAULT_INSTANCE = new PullOnlineAudienceReq();
    /**
     * Every static parseFrom and parseDelimitedFrom routes through this parser. parsePartialFrom
     * builds the message straight from the stream constructor, without any initialization check.
     */
    private static final Parser<PullOnlineAudienceReq> PARSER = new AbstractParser<PullOnlineAudienceReq>() {

        @Override
        public PullOnlineAudienceReq parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return new PullOnlineAudienceReq(codedInputStream, extensionRegistryLite);
        }
    };
    /**
     * Holds either a String or a UTF-8 ByteString, never null. It is volatile so that a getter's
     * cached conversion is seen by other threads.
     */
    private volatile Object anchorId_;
    /**
     * Tri-state cache for isInitialized: -1 not yet computed, 1 true, 0 false.
     */
    private byte memoizedIsInitialized;
    private volatile Object streamId_;

    /**
     * Fields are left unset here; Builder.buildPartial assigns them right after this constructor
     * returns.
     */
    private PullOnlineAudienceReq(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = -1;
    }

    /**
     * Used for DEFAULT_INSTANCE and as the first step of the stream constructor, so an absent
     * field reads back as an empty string.
     */
    private PullOnlineAudienceReq() {
        this.memoizedIsInitialized = -1;
        this.streamId_ = "";
        this.anchorId_ = "";
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tags until the end of input or an end-group tag. Known fields are decoded and anything
     * else is kept as unknown fields, so they survive a later writeTo.
     */
    private PullOnlineAudienceReq(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        this();
        // A null registry skips the whole loop and ends in the NullPointerException below, before
        // any byte is read.
        if (extensionRegistryLite != null) {
            UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        // readTag returns 0 once the input is exhausted, which ends the loop
                        // normally.
                        int readTag = codedInputStream.readTag();
                        if (readTag == 0) {
                            done = true;
                        } else if (readTag == 10) {
                            // Tag 10 is (field 1 << 3) | wire type 2 (length-delimited).
                            // readStringRequireUtf8 fails on bytes that are not valid UTF-8.
                            this.streamId_ = codedInputStream.readStringRequireUtf8();
                        } else if (readTag == 18) {
                            // Tag 18 is (field 2 << 3) | wire type 2.
                            this.anchorId_ = codedInputStream.readStringRequireUtf8();
                        } else if (!parseUnknownFieldProto3(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                            // parseUnknownFieldProto3 returns false on an end-group tag, which
                            // stops parsing. Any other unrecognized tag is stored in newBuilder.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaching this half-read message lets Builder.mergeFrom recover the
                        // fields parsed before the error.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                    }
                } catch (Throwable t) {
                    // Unknown fields are set even on failure, so the unfinished message attached
                    // to the exception is complete up to the error.
                    this.unknownFields = newBuilder.build();
                    makeExtensionsImmutable();
                    throw t;
                }
            }
            this.unknownFields = newBuilder.build();
            makeExtensionsImmutable();
            return;
        }
        throw new NullPointerException();
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return AnchorHandleJoinOuterClass.pullOnlineAudienceReqDescriptor;
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return AnchorHandleJoinOuterClass.pullOnlineAudienceReqFieldAccessorTable.ensureFieldAccessorsInitialized(PullOnlineAudienceReq.class, Builder.class);
    }

    /**
     * Converts a ByteString left by parsing to a String once, then caches it in place.
     */
    @Override
    public String getStreamId() {
        Object obj = this.streamId_;
        if (obj instanceof String) {
            return (String) obj;
        }
        String stringUtf8 = ((ByteString) obj).toStringUtf8();
        this.streamId_ = stringUtf8;
        return stringUtf8;
    }

    @Override
    public ByteString getStreamIdBytes() {
        Object obj = this.streamId_;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
        this.streamId_ = copyFromUtf8;
        return copyFromUtf8;
    }

    @Override
    public String getAnchorId() {
        Object obj = this.anchorId_;
        if (obj instanceof String) {
            return (String) obj;
        }
        String stringUtf8 = ((ByteString) obj).toStringUtf8();
        this.anchorId_ = stringUtf8;
        return stringUtf8;
    }

    @Override
    public ByteString getAnchorIdBytes() {
        Object obj = this.anchorId_;
        if (!(obj instanceof String)) {
            return (ByteString) obj;
        }
        ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
        this.anchorId_ = copyFromUtf8;
        return copyFromUtf8;
    }

    @Override
    public final boolean isInitialized() {
        // The message has no required fields, so the first call stores 1 and every call returns
        // true.
        byte initialized = this.memoizedIsInitialized;
        if (initialized == 1) {
            return true;
        }
        if (initialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Proto3 style: an empty string is not written, so an empty field and an absent field
        // serialize to the same bytes.
        if (!getStreamIdBytes().isEmpty()) {
            // writeString accepts the raw field object, whether it is a String or a ByteString.
            GeneratedMessageV3.writeString(codedOutputStream, 1, this.streamId_);
        }
        if (!getAnchorIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(codedOutputStream, 2, this.anchorId_);
        }
        this.unknownFields.writeTo(codedOutputStream);
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed. Caching is sound because the serialized bytes never change
        // for an instance.
        int memoized = this.memoizedSize;
        if (memoized != -1) {
            return memoized;
        }
        int size = 0;
        if (!getStreamIdBytes().isEmpty()) {
            // Example: a streamId of "abc" costs 1 tag byte, 1 length byte and 3 data bytes, so 5.
            size = 0 + GeneratedMessageV3.computeStringSize(1, this.streamId_);
        }
        if (!getAnchorIdBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(2, this.anchorId_);
        }
        int serializedSize = size + this.unknownFields.getSerializedSize();
        this.memoizedSize = serializedSize;
        return serializedSize;
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PullOnlineAudienceReq)) {
            // For another type, the superclass comparison decides the result.
            return super.equals(obj);
        }
        PullOnlineAudienceReq pullOnlineAudienceReq = (PullOnlineAudienceReq) obj;
        // Comparing through the String getters makes a String-form field equal to a
        // ByteString-form field with the same text.
        if ((!getStreamId().equals(pullOnlineAudienceReq.getStreamId())) || !getAnchorId().equals(pullOnlineAudienceReq.getAnchorId()) || !this.unknownFields.equals(pullOnlineAudienceReq.unknownFields)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // 0 doubles as "not computed", so a hash that really is 0 is recomputed on each call.
        int hash = this.memoizedHashCode;
        if (hash != 0) {
            return hash;
        }
        // Each field mixes in its number (times 37) and then its value hash (times 53); unknown
        // fields come last (times 29).
        int hashCode = ((((((((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + getStreamId().hashCode()) * 37) + 2) * 53) + getAnchorId().hashCode()) * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = hashCode;
        return hashCode;
    }

    /**
     * The byte-array, ByteString and ByteBuffer forms report bad input as
     * InvalidProtocolBufferException.
     */
    public static PullOnlineAudienceReq parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer);
    }

    public static PullOnlineAudienceReq parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
    }

    public static PullOnlineAudienceReq parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString);
    }

    public static PullOnlineAudienceReq parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    public static PullOnlineAudienceReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static PullOnlineAudienceReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistryLite);
    }

    public static PullOnlineAudienceReq parseFrom(InputStream inputStream) throws IOException {
        // parseWithIOException unwraps I/O failures from the stream, so they surface as plain
        // IOException.
        return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
    }

    public static PullOnlineAudienceReq parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    public static PullOnlineAudienceReq parseDelimitedFrom(InputStream inputStream) throws IOException {
        // Reads a varint length prefix and then that many bytes. It returns null if the stream is
        // already at its end.
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
    }

    public static PullOnlineAudienceReq parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    public static PullOnlineAudienceReq parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
    }

    public static PullOnlineAudienceReq parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
    }

    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // Starts from the default instance, so toBuilder takes its cheap path of a fresh, empty
        // Builder.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(PullOnlineAudienceReq pullOnlineAudienceReq) {
        // Merges the given message, so its empty fields leave the builder's defaults in place.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(pullOnlineAudienceReq);
    }

    public Builder toBuilder() {
        // The default instance skips mergeFrom because there is nothing to copy.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
        // The parent is notified through onChanged when this builder is edited as a nested field.
        return new Builder(builderParent);
    }

    public static PullOnlineAudienceReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<PullOnlineAudienceReq> parser() {
        return PARSER;
    }

    @Override
    public Parser<PullOnlineAudienceReq> getParserForType() {
        return PARSER;
    }

    @Override
    public PullOnlineAudienceReq getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Mutable counterpart of the message. It holds the same String-or-ByteString fields, and these
     * are copied by reference into each built message.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements PullOnlineAudienceReqOrBuilder {
        private Object anchorId_;
        private Object streamId_;

        public static final Descriptors.Descriptor getDescriptor() {
            return AnchorHandleJoinOuterClass.pullOnlineAudienceReqDescriptor;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return AnchorHandleJoinOuterClass.pullOnlineAudienceReqFieldAccessorTable.ensureFieldAccessorsInitialized(PullOnlineAudienceReq.class, Builder.class);
        }

        /**
         * Fields start empty, matching the default instance.
         */
        private Builder() {
            this.streamId_ = "";
            this.anchorId_ = "";
            maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent builderParent) {
            super(builderParent);
            this.streamId_ = "";
            this.anchorId_ = "";
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (PullOnlineAudienceReq.alwaysUseFieldBuilders) {
            }
        }

        public Builder clear() {
            // super.clear resets unknown fields; the two strings are reset here.
            super.clear();
            this.streamId_ = "";
            this.anchorId_ = "";
            return this;
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return AnchorHandleJoinOuterClass.pullOnlineAudienceReqDescriptor;
        }

        public PullOnlineAudienceReq getDefaultInstanceForType() {
            return PullOnlineAudienceReq.getDefaultInstance();
        }

        public PullOnlineAudienceReq build() {
            // Since isInitialized is always true for this message, this path returns normally and
            // the exception is not reached.
            PullOnlineAudienceReq buildPartial = buildPartial();
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            throw newUninitializedMessageException(buildPartial);
        }

        public PullOnlineAudienceReq buildPartial() {
            // Copies field references, so the builder stays usable and later edits do not affect
            // the built message.
            PullOnlineAudienceReq pullOnlineAudienceReq = new PullOnlineAudienceReq(this);
            pullOnlineAudienceReq.streamId_ = this.streamId_;
            pullOnlineAudienceReq.anchorId_ = this.anchorId_;
            onBuilt();
            return pullOnlineAudienceReq;
        }

        public Builder clone() {
            return super.clone();
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
            return super.setField(fieldDescriptor, obj);
        }

        @Override
        public Builder clearField(Descriptors.FieldDescriptor fieldDescriptor) {
            return super.clearField(fieldDescriptor);
        }

        @Override
        public Builder clearOneof(Descriptors.OneofDescriptor oneofDescriptor) {
            return super.clearOneof(oneofDescriptor);
        }

        @Override
        public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int index, Object obj) {
            return super.setRepeatedField(fieldDescriptor, index, obj);
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
            return super.addRepeatedField(fieldDescriptor, obj);
        }

        public Builder mergeFrom(Message message) {
            if (message instanceof PullOnlineAudienceReq) {
                // A message of the same type takes the typed merge; any other goes through the
                // reflective merge in the superclass.
                return mergeFrom((PullOnlineAudienceReq) message);
            }
            super.mergeFrom(message);
            return this;
        }

        public Builder mergeFrom(PullOnlineAudienceReq pullOnlineAudienceReq) {
            // Merging the default instance changes nothing and skips onChanged.
            if (pullOnlineAudienceReq == PullOnlineAudienceReq.getDefaultInstance()) {
                return this;
            }
            // Only non-empty values overwrite, so merging a message with an empty streamId keeps
            // the builder's current value; clearStreamId is the way to empty it.
            if (!pullOnlineAudienceReq.getStreamId().isEmpty()) {
                // Copies the raw object so whichever form the source cached is kept.
                this.streamId_ = pullOnlineAudienceReq.streamId_;
                onChanged();
            }
            if (!pullOnlineAudienceReq.getAnchorId().isEmpty()) {
                this.anchorId_ = pullOnlineAudienceReq.anchorId_;
                onChanged();
            }
            // Unknown fields are merged in together with the source's known fields.
            mergeUnknownFields(pullOnlineAudienceReq.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            PullOnlineAudienceReq unfinished = null;
            PullOnlineAudienceReq parsed;
            try {
                try {
                    // parsePartialFrom runs the stream constructor, which reads up to the end of
                    // input or an end-group tag.
                    parsed = (PullOnlineAudienceReq) PullOnlineAudienceReq.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
                } catch (InvalidProtocolBufferException e) {
                    unfinished = (PullOnlineAudienceReq) e.getUnfinishedMessage();
                    // unwrapIOException rethrows the original IOException if the parse error
                    // wrapped one.
                    throw e.unwrapIOException();
                }
            } catch (Throwable t) {
                // keep whatever was read before the failure
                if (unfinished != null) {
                    mergeFrom(unfinished);
                }
                throw t;
            }
            if (parsed != null) {
                // A successful parse is merged with the same non-empty-wins rule as any other
                // message.
                mergeFrom(parsed);
            }
            return this;
        }

        @Override
        public String getStreamId() {
            // Same lazy String caching as the message getter, applied to the builder's own field.
            Object obj = this.streamId_;
            if (!(obj instanceof String)) {
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.streamId_ = stringUtf8;
                return stringUtf8;
            }
            return (String) obj;
        }

        @Override
        public ByteString getStreamIdBytes() {
            // Caches the UTF-8 bytes so repeated calls do not encode again.
            Object obj = this.streamId_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.streamId_ = copyFromUtf8;
            return copyFromUtf8;
        }

        /**
         * A null argument is rejected with NullPointerException. onChanged tells a parent builder,
         * if any, that this one was edited.
         */
        public Builder setStreamId(String str) {
            if (str != null) {
                this.streamId_ = str;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder clearStreamId() {
            // Resets to the default instance's empty string.
            this.streamId_ = PullOnlineAudienceReq.getDefaultInstance().getStreamId();
            onChanged();
            return this;
        }

        public Builder setStreamIdBytes(ByteString byteString) {
            if (byteString != null) {
                // Bytes that are not valid UTF-8 are rejected here, before they can be stored.
                PullOnlineAudienceReq.checkByteStringIsUtf8(byteString);
                this.streamId_ = byteString;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        @Override
        public String getAnchorId() {
            // Same lazy caching as getStreamId.
            Object obj = this.anchorId_;
            if (!(obj instanceof String)) {
                String stringUtf8 = ((ByteString) obj).toStringUtf8();
                this.anchorId_ = stringUtf8;
                return stringUtf8;
            }
            return (String) obj;
        }

        @Override
        public ByteString getAnchorIdBytes() {
            // Caches the encoded bytes, the mirror image of getAnchorId.
            Object obj = this.anchorId_;
            if (!(obj instanceof String)) {
                return (ByteString) obj;
            }
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.anchorId_ = copyFromUtf8;
            return copyFromUtf8;
        }

        public Builder setAnchorId(String str) {
            // Null is rejected, as in setStreamId.
            if (str != null) {
                this.anchorId_ = str;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder clearAnchorId() {
            // Resets to the empty default.
            this.anchorId_ = PullOnlineAudienceReq.getDefaultInstance().getAnchorId();
            onChanged();
            return this;
        }

        public Builder setAnchorIdBytes(ByteString byteString) {
            if (byteString != null) {
                // The UTF-8 check here matches the check the parser applies to field 2.
                PullOnlineAudienceReq.checkByteStringIsUtf8(byteString);
                this.anchorId_ = byteString;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
            // Replaces the builder's unknown fields using the proto3 variant of the superclass
            // setter.
            return super.setUnknownFieldsProto3(unknownFieldSet);
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
            // Merges the given unknown fields into those the builder already holds.
            return super.mergeUnknownFields(unknownFieldSet);
        }

        @Override
        public final boolean isInitialized() {
            // No field is required, so a builder is always ready to build.
            return true;
        }
    }
}
