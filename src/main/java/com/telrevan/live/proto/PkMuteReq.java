/*
 * PkMuteReq is a proto3 message with five UTF-8 string fields and one int32, numbered 1 to 6 on
 * the wire. Bytes come in through PARSER and the static parseFrom overloads, which all end in the
 * private stream constructor; Builder is the other way in, and its buildPartial copies its six
 * fields into a fresh instance. Output goes through writeTo, and getSerializedSize measures the
 * same bytes in the same order. Each string field holds either a String or a ByteString, and each
 * accessor converts on demand and caches the form it produced. Size and hash are memoized after
 * the first call, so an instance is not changed once built; edits go through toBuilder and
 * Builder.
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

public final class PkMuteReq extends GeneratedMessageV3 implements PkMuteReqOrBuilder {
    /**
     * All strings are empty and status is 0 here; newBuilder starts from this instance, and
     * toBuilder compares against it by identity to skip an empty merge.
     */
    private static final PkMuteReq DEFAULT_INSTANCE = new PkMuteReq();
    /**
     * Every static parseFrom and Builder.mergeFrom(CodedInputStream) reaches the stream
     * constructor through this parser; "partial" means no required-field check is made, and this
     * message's isInitialized returns true in any case.
     */
    private static final Parser<PkMuteReq> PARSER = new AbstractParser<PkMuteReq>() {
        @Override
        public PkMuteReq parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return new PkMuteReq(codedInputStream, extensionRegistryLite);
        }
    };
    /**
     * Tri-state cache for isInitialized: -1 not yet computed, 0 false, 1 true; the code below only
     * ever stores 1.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * Typed as Object so it can hold either a String or a ByteString of the same text; volatile so
     * a form cached by one thread's accessor is seen whole by another, and a race only repeats a
     * conversion.
     */
    private volatile Object mutedAnchorId_;
    /**
     * Plain int32 with proto3 default 0; no String/ByteString switching applies.
     */
    private int mutedStatus_;
    private volatile Object pkId_;
    private volatile Object roomAnchorId_;
    private volatile Object roomId_;
    private volatile Object streamId_;

    /**
     * Used by buildPartial, which assigns the six fields right after this call; super(builder)
     * takes the builder's unknown fields.
     */
    private PkMuteReq(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Sets proto3 defaults; the stream constructor calls this first, so any field absent from the
     * input keeps these values.
     */
    private PkMuteReq() {
        this.pkId_ = "";
        this.roomId_ = "";
        this.streamId_ = "";
        this.roomAnchorId_ = "";
        this.mutedAnchorId_ = "";
        this.mutedStatus_ = 0;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    private PkMuteReq(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        this();
        // A null registry is rejected before any byte is read.
        if (extensionRegistryLite == null) {
            throw new NullPointerException();
        }
        // Tags that match no known field are kept here so they are written back out by writeTo and
        // survive a round trip.
        UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
        boolean done = false;
        try {
            while (!done) {
                // readTag returns 0 at end of input. A tag is fieldNumber << 3 | wireType, so 10 =
                // 1<<3|2 (field 1, length-delimited), 42 = 5<<3|2 and 48 = 6<<3|0 (field 6,
                // varint).
                int readTag = codedInputStream.readTag();
                if (readTag == 0) {
                    done = true;
                } else if (readTag == 10) {
                    // readStringRequireUtf8 throws InvalidProtocolBufferException on malformed
                    // UTF-8, so a parsed field always holds a valid String. If the tag repeats,
                    // the later value overwrites the earlier one.
                    this.pkId_ = codedInputStream.readStringRequireUtf8();
                } else if (readTag == 18) {
                    this.roomId_ = codedInputStream.readStringRequireUtf8();
                } else if (readTag == 26) {
                    this.streamId_ = codedInputStream.readStringRequireUtf8();
                } else if (readTag == 34) {
                    this.roomAnchorId_ = codedInputStream.readStringRequireUtf8();
                } else if (readTag == 42) {
                    this.mutedAnchorId_ = codedInputStream.readStringRequireUtf8();
                } else if (readTag == 48) {
                    // A negative int32 arrives as a 10-byte varint and is read back to the same
                    // negative value.
                    this.mutedStatus_ = codedInputStream.readInt32();
                } else if (!parseUnknownFieldProto3(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                    done = true;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaching this partly filled instance lets callers such as Builder.mergeFrom keep
            // the fields read before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Plain I/O errors are wrapped so callers see a single exception type that still
            // carries the partial message.
            throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
        } finally {
            // Runs on success and on failure, so even an unfinished message has its unknown fields
            // set before it escapes in an exception.
            this.unknownFields = newBuilder.build();
            makeExtensionsImmutable();
        }
    }

    /**
     * The descriptor also seeds hashCode, so two message types with equal field values still hash
     * differently.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return AnchorHandleJoinOuterClass.pkMuteReqDescriptor;
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // The accessor table backs reflective field access; ensureFieldAccessorsInitialized
        // prepares it on first use.
        return AnchorHandleJoinOuterClass.pkMuteReqFieldAccessorTable.ensureFieldAccessorsInitialized(PkMuteReq.class, Builder.class);
    }

    /**
     * When the field holds a ByteString (for example from Builder.setPkIdBytes or an earlier
     * getPkIdBytes call), it is decoded once and the String replaces it, so later calls return
     * directly.
     */
    @Override
    public String getPkId() {
        Object obj = this.pkId_;
        if (obj instanceof String) {
            return (String) obj;
        }
        String stringUtf8 = ((ByteString) obj).toStringUtf8();
        this.pkId_ = stringUtf8;
        return stringUtf8;
    }

    /**
     * The reverse of getPkId: a String is encoded once and the ByteString is cached. writeTo and
     * getSerializedSize call this, so after one serialization the field holds bytes.
     */
    @Override
    public ByteString getPkIdBytes() {
        Object obj = this.pkId_;
        if (obj instanceof String) {
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.pkId_ = copyFromUtf8;
            return copyFromUtf8;
        }
        return (ByteString) obj;
    }

    /**
     * Same lazy String caching as getPkId, for field 2.
     */
    @Override
    public String getRoomId() {
        Object obj = this.roomId_;
        if (obj instanceof String) {
            return (String) obj;
        }
        String stringUtf8 = ((ByteString) obj).toStringUtf8();
        this.roomId_ = stringUtf8;
        return stringUtf8;
    }

    /**
     * Same ByteString caching as getPkIdBytes, for field 2.
     */
    @Override
    public ByteString getRoomIdBytes() {
        Object obj = this.roomId_;
        if (obj instanceof String) {
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.roomId_ = copyFromUtf8;
            return copyFromUtf8;
        }
        return (ByteString) obj;
    }

    /**
     * Same lazy String caching as getPkId, for field 3.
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

    /**
     * Same ByteString caching as getPkIdBytes, for field 3.
     */
    @Override
    public ByteString getStreamIdBytes() {
        Object obj = this.streamId_;
        if (obj instanceof String) {
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.streamId_ = copyFromUtf8;
            return copyFromUtf8;
        }
        return (ByteString) obj;
    }

    /**
     * Same lazy String caching as getPkId, for field 4.
     */
    @Override
    public String getRoomAnchorId() {
        Object obj = this.roomAnchorId_;
        if (obj instanceof String) {
            return (String) obj;
        }
        String stringUtf8 = ((ByteString) obj).toStringUtf8();
        this.roomAnchorId_ = stringUtf8;
        return stringUtf8;
    }

    /**
     * Same ByteString caching as getPkIdBytes, for field 4.
     */
    @Override
    public ByteString getRoomAnchorIdBytes() {
        Object obj = this.roomAnchorId_;
        if (obj instanceof String) {
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.roomAnchorId_ = copyFromUtf8;
            return copyFromUtf8;
        }
        return (ByteString) obj;
    }

    /**
     * Same lazy String caching as getPkId, for field 5.
     */
    @Override
    public String getMutedAnchorId() {
        Object obj = this.mutedAnchorId_;
        if (obj instanceof String) {
            return (String) obj;
        }
        String stringUtf8 = ((ByteString) obj).toStringUtf8();
        this.mutedAnchorId_ = stringUtf8;
        return stringUtf8;
    }

    /**
     * Same ByteString caching as getPkIdBytes, for field 5.
     */
    @Override
    public ByteString getMutedAnchorIdBytes() {
        Object obj = this.mutedAnchorId_;
        if (obj instanceof String) {
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.mutedAnchorId_ = copyFromUtf8;
            return copyFromUtf8;
        }
        return (ByteString) obj;
    }

    /**
     * Because writeTo skips 0, a status of 0 and a missing status read back the same.
     */
    @Override
    public int getMutedStatus() {
        return this.mutedStatus_;
    }

    /**
     * The message has no required fields, so the first call stores 1 and every call returns true.
     */
    @Override
    public final boolean isInitialized() {
        byte memoized = this.memoizedIsInitialized;
        if (memoized == 1) {
            return true;
        }
        if (memoized == 0) {
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Fields are written in field-number order, and each is skipped when it equals its
        // default; the emptiness check uses the byte form, which also caches it for writeString.
        if (!getPkIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(codedOutputStream, 1, this.pkId_);
        }
        if (!getRoomIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(codedOutputStream, 2, this.roomId_);
        }
        if (!getStreamIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(codedOutputStream, 3, this.streamId_);
        }
        if (!getRoomAnchorIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(codedOutputStream, 4, this.roomAnchorId_);
        }
        if (!getMutedAnchorIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(codedOutputStream, 5, this.mutedAnchorId_);
        }
        // Copied to a local so the check and the write use one read of the field.
        int mutedStatus = this.mutedStatus_;
        if (mutedStatus != 0) {
            codedOutputStream.writeInt32(6, mutedStatus);
        }
        // Unknown fields go last, so bytes this class did not recognize are written back
        // unchanged.
        this.unknownFields.writeTo(codedOutputStream);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is treated as unset while it is -1. Computing the size more than once would
        // give the same result, because the fields do not change after build.
        int memoized = this.memoizedSize;
        if (memoized != -1) {
            return memoized;
        }
        int size = 0;
        // Each term is tag plus length prefix plus UTF-8 bytes; for a pkId of "ab" that is 1 + 1 +
        // 2 = 4 bytes. The conditions match writeTo exactly, so the size equals the bytes written.
        if (!getPkIdBytes().isEmpty()) {
            // Plain assignment is enough because size is still 0 at this point.
            size = 0 + GeneratedMessageV3.computeStringSize(1, this.pkId_);
        }
        if (!getRoomIdBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(2, this.roomId_);
        }
        if (!getStreamIdBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(3, this.streamId_);
        }
        if (!getRoomAnchorIdBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(4, this.roomAnchorId_);
        }
        if (!getMutedAnchorIdBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(5, this.mutedAnchorId_);
        }
        int mutedStatus = this.mutedStatus_;
        if (mutedStatus != 0) {
            // Tag byte plus varint: status 1 costs 1 + 1 = 2 bytes, while any negative status
            // costs 1 + 10 = 11.
            size += CodedOutputStream.computeInt32Size(6, mutedStatus);
        }
        // The result is cached for later calls, including the length prefix that delimited writing
        // needs.
        int serializedSize = size + this.unknownFields.getSerializedSize();
        this.memoizedSize = serializedSize;
        return serializedSize;
    }

    @Override
    public boolean equals(Object obj) {
        // Same reference short-circuits; any other type is left to the superclass comparison.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PkMuteReq)) {
            return super.equals(obj);
        }
        PkMuteReq pkMuteReq = (PkMuteReq) obj;
        // Strings are compared in decoded form, so one message holding a ByteString and another
        // holding the same text as a String are equal; unknown fields must match too.
        return getPkId().equals(pkMuteReq.getPkId()) && getRoomId().equals(pkMuteReq.getRoomId()) && getStreamId().equals(pkMuteReq.getStreamId()) && getRoomAnchorId().equals(pkMuteReq.getRoomAnchorId()) && getMutedAnchorId().equals(pkMuteReq.getMutedAnchorId()) && getMutedStatus() == pkMuteReq.getMutedStatus() && this.unknownFields.equals(pkMuteReq.unknownFields);
    }

    @Override
    public int hashCode() {
        // 0 means not yet computed, so a hash that happens to be 0 is worked out again on each
        // call.
        int memoized = this.memoizedHashCode;
        if (memoized != 0) {
            return memoized;
        }
        // Starts from 779 plus the descriptor hash; for each field it multiplies by 37 and adds
        // the field number, then multiplies by 53 and adds the value's hash, so both the position
        // and the value shape the result.
        int hashCode = ((((((((((((((((((((((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + getPkId().hashCode()) * 37) + 2) * 53) + getRoomId().hashCode()) * 37) + 3) * 53) + getStreamId().hashCode()) * 37) + 4) * 53) + getRoomAnchorId().hashCode()) * 37) + 5) * 53) + getMutedAnchorId().hashCode()) * 37) + 6) * 53) + getMutedStatus();
        // Unknown fields are folded in last, matching equals, which also compares them.
        int result = (hashCode * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = result;
        return result;
    }

    /**
     * The ByteBuffer, ByteString and byte[] overloads go straight to PARSER and report bad input
     * as InvalidProtocolBufferException.
     */
    public static PkMuteReq parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer);
    }

    public static PkMuteReq parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
    }

    public static PkMuteReq parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString);
    }

    public static PkMuteReq parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    public static PkMuteReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static PkMuteReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistryLite);
    }

    /**
     * Stream overloads go through parseWithIOException, which rethrows an underlying stream
     * failure as its original IOException rather than the wrapped form.
     */
    public static PkMuteReq parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
    }

    public static PkMuteReq parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    /**
     * Reads a varint length prefix first, then parses exactly that many bytes, so several messages
     * can be read in turn from one stream.
     */
    public static PkMuteReq parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
    }

    public static PkMuteReq parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    /**
     * Takes an already positioned CodedInputStream; parsing continues from its current position
     * until the end-of-input tag.
     */
    public static PkMuteReq parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
    }

    public static PkMuteReq parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
    }

    @Override
    public Builder newBuilderForType() {
        // Instance-side factory used by the reflection layer; it returns an empty builder, not a
        // copy of this message.
        return newBuilder();
    }

    public static Builder newBuilder() {
        // DEFAULT_INSTANCE.toBuilder hits the identity branch and returns a fresh builder with
        // default fields.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(PkMuteReq pkMuteReq) {
        // Follows merge rules: only fields of pkMuteReq that are non-empty or non-zero are copied
        // into the empty builder.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(pkMuteReq);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, so merging is skipped for it.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
        // A builder with a parent reports changes upward through onChanged, as used when this
        // message is edited inside an enclosing builder.
        return new Builder(builderParent);
    }

    public static PkMuteReq getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<PkMuteReq> parser() {
        return PARSER;
    }

    @Override
    public Parser<PkMuteReq> getParserForType() {
        return PARSER;
    }

    @Override
    public PkMuteReq getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Mutable counterpart of the message with the same six fields; they are not volatile, so one
     * builder is meant for use by one thread at a time.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements PkMuteReqOrBuilder {
        private Object mutedAnchorId_;
        private int mutedStatus_;
        private Object pkId_;
        private Object roomAnchorId_;
        private Object roomId_;
        private Object streamId_;

        public static final Descriptors.Descriptor getDescriptor() {
            return AnchorHandleJoinOuterClass.pkMuteReqDescriptor;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return AnchorHandleJoinOuterClass.pkMuteReqFieldAccessorTable.ensureFieldAccessorsInitialized(PkMuteReq.class, Builder.class);
        }

        /**
         * Strings start empty; mutedStatus_ is left at Java's default of 0, which matches the
         * proto3 default.
         */
        private Builder() {
            this.pkId_ = "";
            this.roomId_ = "";
            this.streamId_ = "";
            this.roomAnchorId_ = "";
            this.mutedAnchorId_ = "";
            maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent builderParent) {
            super(builderParent);
            this.pkId_ = "";
            this.roomId_ = "";
            this.streamId_ = "";
            this.roomAnchorId_ = "";
            this.mutedAnchorId_ = "";
            maybeForceBuilderInitialization();
        }

        /**
         * The message has no message-typed fields, so there are no nested builders to create and
         * the body is empty either way.
         */
        private void maybeForceBuilderInitialization() {
            if (PkMuteReq.alwaysUseFieldBuilders) {
            }
        }

        @Override
        public Builder clear() {
            // super.clear resets the builder's unknown fields; the lines below reset the six known
            // ones to their defaults.
            super.clear();
            this.pkId_ = "";
            this.roomId_ = "";
            this.streamId_ = "";
            this.roomAnchorId_ = "";
            this.mutedAnchorId_ = "";
            this.mutedStatus_ = 0;
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return AnchorHandleJoinOuterClass.pkMuteReqDescriptor;
        }

        @Override
        public PkMuteReq getDefaultInstanceForType() {
            return PkMuteReq.getDefaultInstance();
        }

        @Override
        public PkMuteReq build() {
            // Since isInitialized returns true for this builder, the exception branch below is not
            // reached and build returns the same as buildPartial.
            PkMuteReq buildPartial = buildPartial();
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            throw newUninitializedMessageException(buildPartial);
        }

        @Override
        public PkMuteReq buildPartial() {
            // The message's own constructor takes the unknown fields from this builder; the field
            // copies below share the stored String or ByteString objects, which are immutable.
            PkMuteReq pkMuteReq = new PkMuteReq(this);
            pkMuteReq.pkId_ = this.pkId_;
            pkMuteReq.roomId_ = this.roomId_;
            pkMuteReq.streamId_ = this.streamId_;
            pkMuteReq.roomAnchorId_ = this.roomAnchorId_;
            pkMuteReq.mutedAnchorId_ = this.mutedAnchorId_;
            pkMuteReq.mutedStatus_ = this.mutedStatus_;
            // onBuilt tells the parent builder, if any, that this builder's contents have been
            // taken.
            onBuilt();
            return pkMuteReq;
        }

        @Override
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
        public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int i, Object obj) {
            return super.setRepeatedField(fieldDescriptor, i, obj);
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
            return super.addRepeatedField(fieldDescriptor, obj);
        }

        @Override
        public Builder mergeFrom(Message message) {
            // A same-type message takes the field-by-field path; any other message is merged
            // reflectively by the superclass using descriptors.
            if (message instanceof PkMuteReq) {
                return mergeFrom((PkMuteReq) message);
            }
            super.mergeFrom(message);
            return this;
        }

        public Builder mergeFrom(PkMuteReq pkMuteReq) {
            // Merging the default instance changes nothing, so it returns at once without marking
            // the builder changed.
            if (pkMuteReq == PkMuteReq.getDefaultInstance()) {
                return this;
            }
            // Proto3 merge: only non-empty strings and non-zero status overwrite. Example: a
            // builder with pkId "a" merging a message with pkId "" and roomId "r" keeps pkId "a"
            // and takes roomId "r".
            if (!pkMuteReq.getPkId().isEmpty()) {
                // Copies the raw field object, String or ByteString, without converting it.
                this.pkId_ = pkMuteReq.pkId_;
                onChanged();
            }
            if (!pkMuteReq.getRoomId().isEmpty()) {
                this.roomId_ = pkMuteReq.roomId_;
                onChanged();
            }
            if (!pkMuteReq.getStreamId().isEmpty()) {
                this.streamId_ = pkMuteReq.streamId_;
                onChanged();
            }
            if (!pkMuteReq.getRoomAnchorId().isEmpty()) {
                this.roomAnchorId_ = pkMuteReq.roomAnchorId_;
                onChanged();
            }
            if (!pkMuteReq.getMutedAnchorId().isEmpty()) {
                this.mutedAnchorId_ = pkMuteReq.mutedAnchorId_;
                onChanged();
            }
            if (pkMuteReq.getMutedStatus() != 0) {
                // setMutedStatus calls onChanged itself.
                setMutedStatus(pkMuteReq.getMutedStatus());
            }
            // Unknown fields are merged with the builder's existing set rather than replacing it.
            mergeUnknownFields(pkMuteReq.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            PkMuteReq parsedMessage = null;
            try {
                // Parses a complete separate message first, then merges it into this builder in
                // the finally block.
                parsedMessage = (PkMuteReq) PkMuteReq.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException e) {
                // Keep whatever was read before the failure
                parsedMessage = (PkMuteReq) e.getUnfinishedMessage();
                // unwrapIOException rethrows the original IOException when the parse error wrapped
                // one; the partial message is still merged in finally before the exception leaves.
                throw e.unwrapIOException();
            } finally {
                // parsedMessage stays null when parsing threw something other than
                // InvalidProtocolBufferException, or when no unfinished message was attached;
                // nothing is merged then.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        @Override
        public String getPkId() {
            // Same lazy String caching as the message's getPkId, applied to the builder's field.
            Object obj = this.pkId_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.pkId_ = stringUtf8;
            return stringUtf8;
        }

        @Override
        public ByteString getPkIdBytes() {
            // Same ByteString caching as the message's getPkIdBytes, applied to the builder's
            // field.
            Object obj = this.pkId_;
            if (obj instanceof String) {
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.pkId_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString) obj;
        }

        public Builder setPkId(String str) {
            // Null is rejected with NullPointerException; clearPkId is the way to reset the field.
            if (str != null) {
                this.pkId_ = str;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder clearPkId() {
            // Resets to the default instance's value, the empty string, which writeTo then omits.
            this.pkId_ = PkMuteReq.getDefaultInstance().getPkId();
            onChanged();
            return this;
        }

        public Builder setPkIdBytes(ByteString byteString) {
            if (byteString != null) {
                // checkByteStringIsUtf8 throws IllegalArgumentException for invalid UTF-8 before
                // the field is touched, so the stored bytes can always be decoded by getPkId.
                PkMuteReq.checkByteStringIsUtf8(byteString);
                this.pkId_ = byteString;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        @Override
        public String getRoomId() {
            Object obj = this.roomId_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.roomId_ = stringUtf8;
            return stringUtf8;
        }

        @Override
        public ByteString getRoomIdBytes() {
            Object obj = this.roomId_;
            if (obj instanceof String) {
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.roomId_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString) obj;
        }

        /**
         * Same null check as setPkId, for field 2.
         */
        public Builder setRoomId(String str) {
            if (str != null) {
                this.roomId_ = str;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder clearRoomId() {
            this.roomId_ = PkMuteReq.getDefaultInstance().getRoomId();
            onChanged();
            return this;
        }

        /**
         * Same UTF-8 check as setPkIdBytes, for field 2.
         */
        public Builder setRoomIdBytes(ByteString byteString) {
            if (byteString != null) {
                PkMuteReq.checkByteStringIsUtf8(byteString);
                this.roomId_ = byteString;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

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
            if (obj instanceof String) {
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.streamId_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString) obj;
        }

        /**
         * Same null check as setPkId, for field 3.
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
            this.streamId_ = PkMuteReq.getDefaultInstance().getStreamId();
            onChanged();
            return this;
        }

        /**
         * Same UTF-8 check as setPkIdBytes, for field 3.
         */
        public Builder setStreamIdBytes(ByteString byteString) {
            if (byteString != null) {
                PkMuteReq.checkByteStringIsUtf8(byteString);
                this.streamId_ = byteString;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        @Override
        public String getRoomAnchorId() {
            Object obj = this.roomAnchorId_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.roomAnchorId_ = stringUtf8;
            return stringUtf8;
        }

        @Override
        public ByteString getRoomAnchorIdBytes() {
            Object obj = this.roomAnchorId_;
            if (obj instanceof String) {
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.roomAnchorId_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString) obj;
        }

        /**
         * Same null check as setPkId, for field 4.
         */
        public Builder setRoomAnchorId(String str) {
            if (str != null) {
                this.roomAnchorId_ = str;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder clearRoomAnchorId() {
            this.roomAnchorId_ = PkMuteReq.getDefaultInstance().getRoomAnchorId();
            onChanged();
            return this;
        }

        /**
         * Same UTF-8 check as setPkIdBytes, for field 4.
         */
        public Builder setRoomAnchorIdBytes(ByteString byteString) {
            if (byteString != null) {
                PkMuteReq.checkByteStringIsUtf8(byteString);
                this.roomAnchorId_ = byteString;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        @Override
        public String getMutedAnchorId() {
            Object obj = this.mutedAnchorId_;
            if (obj instanceof String) {
                return (String) obj;
            }
            String stringUtf8 = ((ByteString) obj).toStringUtf8();
            this.mutedAnchorId_ = stringUtf8;
            return stringUtf8;
        }

        @Override
        public ByteString getMutedAnchorIdBytes() {
            Object obj = this.mutedAnchorId_;
            if (obj instanceof String) {
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.mutedAnchorId_ = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString) obj;
        }

        /**
         * Same null check as setPkId, for field 5.
         */
        public Builder setMutedAnchorId(String str) {
            if (str != null) {
                this.mutedAnchorId_ = str;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder clearMutedAnchorId() {
            this.mutedAnchorId_ = PkMuteReq.getDefaultInstance().getMutedAnchorId();
            onChanged();
            return this;
        }

        /**
         * Same UTF-8 check as setPkIdBytes, for field 5.
         */
        public Builder setMutedAnchorIdBytes(ByteString byteString) {
            if (byteString != null) {
                PkMuteReq.checkByteStringIsUtf8(byteString);
                this.mutedAnchorId_ = byteString;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        @Override
        public int getMutedStatus() {
            return this.mutedStatus_;
        }

        /**
         * Any int is accepted; setting 0 has the same wire effect as clearMutedStatus, since
         * writeTo skips 0.
         */
        public Builder setMutedStatus(int i) {
            this.mutedStatus_ = i;
            onChanged();
            return this;
        }

        public Builder clearMutedStatus() {
            this.mutedStatus_ = 0;
            onChanged();
            return this;
        }

        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
            // Uses the proto3 variant of the superclass setter.
            return super.setUnknownFieldsProto3(unknownFieldSet);
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
            return super.mergeUnknownFields(unknownFieldSet);
        }

        @Override
        public final boolean isInitialized() {
            // No field of this message is required, so a builder is always complete.
            return true;
        }
    }
}
