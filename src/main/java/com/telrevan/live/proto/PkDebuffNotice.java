/*
 * Holds a three-field protobuf message (string pkId, int64 duration and string debuffInfo) and
 * converts it to and from the wire format. Every parse goes through PARSER, which runs the stream
 * constructor. That constructor dispatches each tag by field number and keeps any other tag as an
 * unknown field. Values are assembled in the nested Builder, and buildPartial copies its three
 * fields into a new message. Each string field is stored as either String or ByteString and
 * converted lazily, caching whichever form was last asked for. Serialized size and hash code are
 * computed once and memoized.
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
import com.lenovo.anyshare.AnchorLiveStatusProto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class PkDebuffNotice extends
        GeneratedMessageV3 implements
        PkDebuffNoticeOrBuilder {
    /**
     * Shared all-default message: newBuilder starts from it, toBuilder compares against it by
     * identity, and Builder.mergeFrom skips it.
     */
    private static final PkDebuffNotice DEFAULT_INSTANCE;
    /**
     * Every parseFrom overload and Builder.mergeFrom(CodedInputStream) route through this parser,
     * which builds via the stream constructor without checking isInitialized.
     */
    private static final Parser<PkDebuffNotice>
            PARSER = new AbstractParser<PkDebuffNotice>() {
        @Override
        public PkDebuffNotice parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return new PkDebuffNotice(input, extensionRegistry);
        }
    };

    static {
        DEFAULT_INSTANCE = new PkDebuffNotice();
    }

    /**
     * Holds either a String or a ByteString; volatile so a form cached by one getter call is
     * visible to other threads.
     */
    private volatile Object pkId_;
    /**
     * Zero is the proto3 default and is never written to the wire.
     */
    private long duration_;
    private volatile Object debuffInfo_;
    /**
     * Tri-state cache for isInitialized: -1 not yet checked, 1 true, 0 false.
     */
    private byte memoizedIsInitialized = -1;

    // Use PkDebuffNotice.newBuilder() to construct.
    private PkDebuffNotice(GeneratedMessageV3.Builder<?> builder) {
        // The three fields are filled in afterwards by buildPartial, not here.
        super(builder);
    }

    /**
     * Defaults used both for DEFAULT_INSTANCE and as the starting state before parsing.
     */
    private PkDebuffNotice() {
        pkId_ = "";
        duration_ = 0L;
        debuffInfo_ = "";
    }

    @Override
    public final UnknownFieldSet
    getUnknownFields() {
        return this.unknownFields;
    }

    private PkDebuffNotice(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // Defaults are set first so that fields absent from the input keep empty or zero values.
        this();
        if (extensionRegistry == null) {
            throw new NullPointerException();
        }
        UnknownFieldSet.Builder unknownFields =
                UnknownFieldSet.newBuilder();
        try {
            boolean done = false;
            while (!done) {
                // A tag is field number shifted left by 3, OR'd with the wire type; 0 means end of
                // input.
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    default: {
                        // Unrecognised tags are kept in unknownFields; a false return, as on an
                        // end-group tag, stops the loop.
                        if (!parseUnknownFieldProto3(
                                input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                        break;
                    }
                    // 10 = field 1 << 3 | wire type 2 (length-delimited); invalid UTF-8 is
                    // rejected, so after parsing pkId_ holds a String.
                    case 10: {
                        String s = input.readStringRequireUtf8();

                        pkId_ = s;
                        break;
                    }
                    // 16 = field 2 << 3 | wire type 0 (varint); if the field repeats in the input,
                    // the last value wins.
                    case 16: {

                        duration_ = input.readInt64();
                        break;
                    }
                    // 26 = field 3 << 3 | wire type 2, read the same way as pkId.
                    case 26: {
                        String s = input.readStringRequireUtf8();

                        debuffInfo_ = s;
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // The partly filled message is attached so callers can still recover the fields read
            // before the error.
            throw e.setUnfinishedMessage(this);
        } catch (IOException e) {
            // Any other I/O failure is wrapped so callers only see InvalidProtocolBufferException.
            throw new InvalidProtocolBufferException(
                    e).setUnfinishedMessage(this);
        } finally {
            // Runs even on failure, so an unfinished message still carries the unknown fields seen
            // so far.
            this.unknownFields = unknownFields.build();
            makeExtensionsImmutable();
        }
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        // Descriptor for reflection, taken from AnchorLiveStatusProto.
        return AnchorLiveStatusProto.pkDebuffNoticeDescriptor;
    }

    public static PkDebuffNotice getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<PkDebuffNotice> parser() {
        return PARSER;
    }

    /**
     * Each overload below delegates to PARSER; malformed input raises
     * InvalidProtocolBufferException.
     */
    public static PkDebuffNotice parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static PkDebuffNotice parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static PkDebuffNotice parseFrom(ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static PkDebuffNotice parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static PkDebuffNotice parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static PkDebuffNotice parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static PkDebuffNotice parseFrom(InputStream input)
            throws IOException {
        // parseWithIOException surfaces the stream's own IOException instead of a wrapped parse
        // exception.
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static PkDebuffNotice parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static PkDebuffNotice parseDelimitedFrom(InputStream input)
            throws IOException {
        // Reads a varint length prefix first, so one stream can hold several messages back to
        // back.
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static PkDebuffNotice parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static PkDebuffNotice parseFrom(CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static PkDebuffNotice parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static PkDebuffNotice.Builder newBuilder() {
        // toBuilder on the default instance yields a fresh empty Builder.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static PkDebuffNotice.Builder newBuilder(
            PkDebuffNotice prototype) {
        // Only the prototype's non-default fields and its unknown fields are copied in.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public final boolean isInitialized() {
        // With no required fields, the first call caches 1 and every call returns true.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public FieldAccessorTable
    internalGetFieldAccessorTable() {
        // Accessor table used by the reflective getField and setField paths.
        return AnchorLiveStatusProto.pkDebuffNoticeFieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        PkDebuffNotice.class, PkDebuffNotice.Builder.class);
    }

    @Override
    public String getPkId() {
        // A ByteString is decoded as UTF-8 once and replaced by the String, so later calls skip
        // decoding.
        Object ref = pkId_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            pkId_ = s;
            return s;
        }
    }

    @Override
    public ByteString
    getPkIdBytes() {
        Object ref = pkId_;
        if (ref instanceof String) {
            // The reverse of getPkId: encodes once and caches the bytes, so the stored form flips
            // on each switch between the two getters.
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            pkId_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public long getDuration() {
        return duration_;
    }

    @Override
    public String getDebuffInfo() {
        Object ref = debuffInfo_;
        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs =
                    (ByteString) ref;
            String s = bs.toStringUtf8();
            debuffInfo_ = s;
            return s;
        }
    }

    @Override
    public ByteString
    getDebuffInfoBytes() {
        Object ref = debuffInfo_;
        if (ref instanceof String) {
            ByteString b =
                    ByteString.copyFromUtf8(
                            (String) ref);
            debuffInfo_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Proto3 omits empty strings and a zero duration; getPkIdBytes also caches the bytes so
        // writeString need not re-encode them.
        if (!getPkIdBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 1, pkId_);
        }
        if (duration_ != 0L) {
            // Written as a varint, so a negative duration always takes ten bytes.
            output.writeInt64(2, duration_);
        }
        if (!getDebuffInfoBytes().isEmpty()) {
            GeneratedMessageV3.writeString(output, 3, debuffInfo_);
        }
        // Unknown fields go last, so tags this class does not know survive a parse-and-write round
        // trip.
        unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed; fields do not change after construction, so the cached size
        // stays valid.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (!getPkIdBytes().isEmpty()) {
            // Tag byte, plus length prefix, plus UTF-8 bytes: pkId "abc" gives 1 + 1 + 3 = 5.
            size += GeneratedMessageV3.computeStringSize(1, pkId_);
        }
        if (duration_ != 0L) {
            // For example, duration 300 needs 9 bits, so two varint bytes plus one tag byte makes
            // 3.
            size += CodedOutputStream
                    .computeInt64Size(2, duration_);
        }
        if (!getDebuffInfoBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(3, debuffInfo_);
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PkDebuffNotice)) {
            // Other kinds of object are left to the superclass comparison.
            return super.equals(obj);
        }
        PkDebuffNotice other =
                (PkDebuffNotice) obj;

        boolean result = true;
        // Strings are compared decoded, so a String-form and a ByteString-form field with the same
        // text are equal.
        result = result && getPkId()
                .equals(other.getPkId());
        result = result && (getDuration()
                == other.getDuration());
        result = result && getDebuffInfo()
                .equals(other.getDebuffInfo());
        result = result && unknownFields.equals(other.unknownFields);
        return result;
    }

    @Override
    public int hashCode() {
        // 0 doubles as not yet cached, so a hash that really is 0 is recomputed on every call.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Each field number is folded in with 37 and its value with 53, then the unknown fields
        // with 29, so equal messages hash equally.
        int hash = 779;
        hash = (37 * hash) + getDescriptor().hashCode();
        hash = (37 * hash) + 1;
        hash = (53 * hash) + getPkId().hashCode();
        hash = (37 * hash) + 2;
        hash = (53 * hash) + Internal.hashLong(
                getDuration());
        hash = (37 * hash) + 3;
        hash = (53 * hash) + getDebuffInfo().hashCode();
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    @Override
    public Parser<PkDebuffNotice>
    getParserForType() {
        return PARSER;
    }

    @Override
    public PkDebuffNotice getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public PkDebuffNotice.Builder newBuilderForType() {
        return newBuilder();
    }

    @Override
    public PkDebuffNotice.Builder toBuilder() {
        // For the default instance this skips a merge that would copy nothing.
        return this == DEFAULT_INSTANCE
                ? new PkDebuffNotice.Builder() : new PkDebuffNotice.Builder().mergeFrom(this);
    }

    @Override
    protected PkDebuffNotice.Builder newBuilderForType(
            BuilderParent parent) {
        // The parent is notified through onChanged whenever this builder changes.
        PkDebuffNotice.Builder builder = new PkDebuffNotice.Builder(parent);
        return builder;
    }

    public static final class Builder extends
            GeneratedMessageV3.Builder<PkDebuffNotice.Builder> implements
            PkDebuffNoticeOrBuilder {
        /**
         * Mutable working copies of the message fields, holding String or ByteString like the
         * message.
         */
        private Object pkId_ = "";
        private long duration_;
        private Object debuffInfo_ = "";

        // Construct using PkDebuffNotice.newBuilder()
        private Builder() {
            maybeForceBuilderInitialization();
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
            maybeForceBuilderInitialization();
        }

        public static final Descriptors.Descriptor
        getDescriptor() {
            return AnchorLiveStatusProto.pkDebuffNoticeDescriptor;
        }

        @Override
        public FieldAccessorTable
        internalGetFieldAccessorTable() {
            return AnchorLiveStatusProto.pkDebuffNoticeFieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            PkDebuffNotice.class, PkDebuffNotice.Builder.class);
        }

        private void maybeForceBuilderInitialization() {
            if (PkDebuffNotice.alwaysUseFieldBuilders) {
            }
        }

        @Override
        public Builder clear() {
            // The superclass resets unknown fields; the three fields go back to their defaults.
            super.clear();
            pkId_ = "";

            duration_ = 0L;

            debuffInfo_ = "";

            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return AnchorLiveStatusProto.pkDebuffNoticeDescriptor;
        }

        @Override
        public PkDebuffNotice getDefaultInstanceForType() {
            return PkDebuffNotice.getDefaultInstance();
        }

        @Override
        public PkDebuffNotice build() {
            PkDebuffNotice result = buildPartial();
            // isInitialized is always true here, so in practice build never throws.
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public PkDebuffNotice buildPartial() {
            // The new message shares the builder's field objects; onBuilt tells any parent the
            // builder was used.
            PkDebuffNotice result = new PkDebuffNotice(this);
            result.pkId_ = pkId_;
            result.duration_ = duration_;
            result.debuffInfo_ = debuffInfo_;
            onBuilt();
            return result;
        }

        @Override
        public PkDebuffNotice.Builder clone() {
            return super.clone();
        }

        @Override
        public PkDebuffNotice.Builder setField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.setField(field, value);
        }

        @Override
        public PkDebuffNotice.Builder clearField(
                Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public PkDebuffNotice.Builder clearOneof(
                Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public PkDebuffNotice.Builder setRepeatedField(
                Descriptors.FieldDescriptor field,
                int index,
                Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public PkDebuffNotice.Builder addRepeatedField(
                Descriptors.FieldDescriptor field,
                Object value) {
            return super.addRepeatedField(field, value);
        }

        @Override
        public PkDebuffNotice.Builder mergeFrom(Message other) {
            // The typed merge is used for the same message type; any other Message goes through
            // the reflective superclass merge.
            if (other instanceof PkDebuffNotice) {
                return mergeFrom((PkDebuffNotice) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public PkDebuffNotice.Builder mergeFrom(PkDebuffNotice other) {
            // Identity check; merging the default instance changes nothing.
            if (other == PkDebuffNotice.getDefaultInstance()) {
                return this;
            }
            // Only non-empty strings and non-zero durations overwrite, so a merge can never clear
            // a field; the raw form is copied as is.
            if (!other.getPkId().isEmpty()) {
                pkId_ = other.pkId_;
                onChanged();
            }
            if (other.getDuration() != 0L) {
                setDuration(other.getDuration());
            }
            if (!other.getDebuffInfo().isEmpty()) {
                debuffInfo_ = other.debuffInfo_;
                onChanged();
            }
            // Unknown fields are always merged, followed by one more onChanged.
            this.mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public PkDebuffNotice.Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            PkDebuffNotice parsedMessage = null;
            try {
                parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // Keep whatever was read before the failure
                parsedMessage = (PkDebuffNotice) e.getUnfinishedMessage();
                // If the failure came from the stream, the original IOException is rethrown
                // instead of the protobuf wrapper.
                throw e.unwrapIOException();
            } finally {
                // Runs before the exception leaves the method, so the builder keeps any fields
                // parsed before the error.
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }

        @Override
        public String getPkId() {
            Object ref = pkId_;
            // Same caching as the message getter: bytes are decoded once and replaced by the
            // String.
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                pkId_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString
        getPkIdBytes() {
            Object ref = pkId_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                pkId_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public PkDebuffNotice.Builder setPkId(
                String value) {
            // Null is rejected; an empty string is the value that leaves the field unwritten.
            if (value == null) {
                throw new NullPointerException();
            }

            pkId_ = value;
            onChanged();
            return this;
        }

        public PkDebuffNotice.Builder clearPkId() {

            // Resets to the default instance's empty string.
            pkId_ = getDefaultInstance().getPkId();
            onChanged();
            return this;
        }

        public PkDebuffNotice.Builder setPkIdBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Throws IllegalArgumentException for bytes that are not valid UTF-8, so getPkId can
            // always decode them.
            checkByteStringIsUtf8(value);

            pkId_ = value;
            onChanged();
            return this;
        }

        @Override
        public long getDuration() {
            return duration_;
        }

        public PkDebuffNotice.Builder setDuration(long value) {

            // Any long is accepted; setting 0 has the same wire effect as clearDuration.
            duration_ = value;
            onChanged();
            return this;
        }

        public PkDebuffNotice.Builder clearDuration() {

            duration_ = 0L;
            onChanged();
            return this;
        }

        @Override
        public String getDebuffInfo() {
            Object ref = debuffInfo_;
            if (!(ref instanceof String)) {
                ByteString bs =
                        (ByteString) ref;
                String s = bs.toStringUtf8();
                debuffInfo_ = s;
                return s;
            } else {
                return (String) ref;
            }
        }

        @Override
        public ByteString
        getDebuffInfoBytes() {
            Object ref = debuffInfo_;
            if (ref instanceof String) {
                ByteString b =
                        ByteString.copyFromUtf8(
                                (String) ref);
                debuffInfo_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public PkDebuffNotice.Builder setDebuffInfo(
                String value) {
            // Null is rejected; use clearDebuffInfo or an empty string instead.
            if (value == null) {
                throw new NullPointerException();
            }

            debuffInfo_ = value;
            onChanged();
            return this;
        }

        public PkDebuffNotice.Builder clearDebuffInfo() {

            debuffInfo_ = getDefaultInstance().getDebuffInfo();
            onChanged();
            return this;
        }

        public PkDebuffNotice.Builder setDebuffInfoBytes(
                ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Same UTF-8 check as setPkIdBytes.
            checkByteStringIsUtf8(value);

            debuffInfo_ = value;
            onChanged();
            return this;
        }

        @Override
        public final PkDebuffNotice.Builder
        setUnknownFields(
                final UnknownFieldSet unknownFields) {
            // Replaces the builder's unknown fields using the proto3 variant of the superclass
            // setter.
            return super.setUnknownFieldsProto3(unknownFields);
        }

        @Override
        public final PkDebuffNotice.Builder
        mergeUnknownFields(
                final UnknownFieldSet unknownFields) {

            // Combines the given unknown fields with those already held, rather than replacing
            // them.
            return super.mergeUnknownFields(unknownFields);
        }
    }
}
