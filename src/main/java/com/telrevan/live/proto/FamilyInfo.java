/*
 * Holds a family record as an immutable protobuf message, with a mutable Builder for making and
 * changing it. The record has a numeric id, code, name, slogan, poster, level and chief flag.
 * Incoming bytes go through PARSER into the stream constructor, which fills fields by tag and
 * keeps unrecognised fields in the unknown set. Outgoing data goes through writeTo and
 * getSerializedSize, and both skip any field holding its default value. The four text fields each
 * hold either a String or a ByteString, converted on first access with the result cached back into
 * the field. Builder.buildPartial copies builder state into a new message, and Builder.mergeFrom
 * copies in only non-default values from another message.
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
import com.lenovo.anyshare.LiveCommentMsgOuterClass;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Field descriptors and the reflective accessor table come from a shared outer descriptor holder,
 * and both the message and its Builder bind to them.
 */
public final class FamilyInfo extends GeneratedMessageV3 implements FamilyInfoOrBuilder {
    /**
     * Holds either a String or a UTF-8 ByteString, swapped in place by the getters. It is volatile
     * so that a conversion cached by one thread is seen by others; name, slogan and poster work
     * the same way.
     */
    private volatile Object code;
    private long id;
    private boolean isChief;
    private int level;
    /**
     * Cache for isInitialized: -1 means not yet computed and 1 means true.
     */
    private byte memoizedIsInitialized;
    private volatile Object name;
    private volatile Object poster;
    private volatile Object slogan;
    /**
     * Shared empty message; toBuilder and Builder.mergeFrom compare against it by identity to skip
     * needless merging.
     */
    private static final FamilyInfo DEFAULT_INSTANCE = new FamilyInfo();
    /**
     * Every static parseFrom overload goes through this parser, and each call builds a new message
     * with the stream constructor.
     */
    private static final Parser<FamilyInfo> PARSER = new AbstractParser<FamilyInfo>() {
        @Override
        public FamilyInfo parsePartialFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return new FamilyInfo(codedInputStream, extensionRegistryLite);
        }
    };

    /**
     * Used by Builder.buildPartial; the superclass takes the builder's unknown fields, and the
     * field values are copied in afterwards.
     */
    private FamilyInfo(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        this.memoizedIsInitialized = (byte) -1;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Sets every field to its proto3 default, so a message with nothing read matches the default
     * instance in content.
     */
    private FamilyInfo() {
        this.memoizedIsInitialized = (byte) -1;
        this.id = 0L;
        this.code = "";
        this.name = "";
        this.slogan = "";
        this.poster = "";
        this.level = 0;
        this.isChief = false;
    }

    private FamilyInfo(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        this();
        // A null registry skips parsing and ends in the NullPointerException at the bottom.
        if (extensionRegistryLite != null) {
            UnknownFieldSet.Builder newBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            // Each tag is (field number << 3) | wire type. For example, 8 is field 1 as a varint
            // (1<<3|0), 18 is field 2 length-delimited (2<<3|2), and 56 is field 7 as a varint. A
            // repeated tag overwrites the earlier value, so the last one wins.
            while (!done) {
                try {
                    try {
                        int readTag = codedInputStream.readTag();
                        // A tag of 0 means the input is exhausted.
                        if (readTag == 0) {
                            done = true;
                        } else if (readTag == 8) {
                            this.id = codedInputStream.readInt64();
                        } else if (readTag == 18) {
                            // readStringRequireUtf8 throws InvalidProtocolBufferException on bytes
                            // that are not valid UTF-8; the same applies to name, slogan and
                            // poster.
                            this.code = codedInputStream.readStringRequireUtf8();
                        } else if (readTag == 26) {
                            this.name = codedInputStream.readStringRequireUtf8();
                        } else if (readTag == 34) {
                            this.slogan = codedInputStream.readStringRequireUtf8();
                        } else if (readTag == 42) {
                            this.poster = codedInputStream.readStringRequireUtf8();
                        } else if (readTag == 48) {
                            this.level = codedInputStream.readInt32();
                        } else if (readTag == 56) {
                            this.isChief = codedInputStream.readBool();
                        } else if (!parseUnknownFieldProto3(codedInputStream, newBuilder, extensionRegistryLite, readTag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaching this partially filled message lets Builder.mergeFrom recover
                        // the fields read before the error.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        // Plain I/O errors are wrapped, so callers get one exception type that
                        // carries the partial message.
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                    }
                } catch (Throwable e) {
                    // Unknown fields gathered so far are stored even on failure, so the partial
                    // message holds everything read up to the error.
                    this.unknownFields = newBuilder.build();
                    makeExtensionsImmutable();
                    throw e;
                }
            }
            this.unknownFields = newBuilder.build();
            makeExtensionsImmutable();
            return;
        }
        throw new NullPointerException();
    }

    public static final Descriptors.Descriptor getDescriptor() {
        return LiveCommentMsgOuterClass.familyInfoDescriptor;
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds reflective field access to this class and Builder; the table finishes initialising
        // on the first call.
        return LiveCommentMsgOuterClass.familyInfoFieldAccessorTable.ensureFieldAccessorsInitialized(FamilyInfo.class, Builder.class);
    }

    @Override
    public long getId() {
        return this.id;
    }

    @Override
    public String getCode() {
        // Parsed text arrives as a ByteString; it is decoded once and the String replaces it, so
        // later calls return the cached String directly.
        Object obj = this.code;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString byteString = (ByteString) obj;
        String stringUtf8 = byteString.toStringUtf8();
        this.code = stringUtf8;
        return stringUtf8;
    }

    @Override
    public ByteString getCodeBytes() {
        // Reverse of getCode: a String is encoded to UTF-8 once and the ByteString is cached.
        // writeTo and getSerializedSize rely on this for their emptiness checks.
        Object obj = this.code;
        if (obj instanceof String) {
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.code = copyFromUtf8;
            return copyFromUtf8;
        }
        return (ByteString) obj;
    }

    @Override
    public String getName() {
        // Same decode-and-cache path as getCode.
        Object obj = this.name;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString byteString = (ByteString) obj;
        String stringUtf8 = byteString.toStringUtf8();
        this.name = stringUtf8;
        return stringUtf8;
    }

    @Override
    public ByteString getNameBytes() {
        // Same encode-and-cache path as getCodeBytes.
        Object obj = this.name;
        if (obj instanceof String) {
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.name = copyFromUtf8;
            return copyFromUtf8;
        }
        return (ByteString) obj;
    }

    @Override
    public String getSlogan() {
        // Same decode-and-cache path as getCode.
        Object obj = this.slogan;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString byteString = (ByteString) obj;
        String stringUtf8 = byteString.toStringUtf8();
        this.slogan = stringUtf8;
        return stringUtf8;
    }

    @Override
    public ByteString getSloganBytes() {
        // Same encode-and-cache path as getCodeBytes.
        Object obj = this.slogan;
        if (obj instanceof String) {
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.slogan = copyFromUtf8;
            return copyFromUtf8;
        }
        return (ByteString) obj;
    }

    @Override
    public String getPoster() {
        // Same decode-and-cache path as getCode.
        Object obj = this.poster;
        if (obj instanceof String) {
            return (String) obj;
        }
        ByteString byteString = (ByteString) obj;
        String stringUtf8 = byteString.toStringUtf8();
        this.poster = stringUtf8;
        return stringUtf8;
    }

    @Override
    public ByteString getPosterBytes() {
        // Same encode-and-cache path as getCodeBytes.
        Object obj = this.poster;
        if (obj instanceof String) {
            ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
            this.poster = copyFromUtf8;
            return copyFromUtf8;
        }
        return (ByteString) obj;
    }

    @Override
    public int getLevel() {
        return this.level;
    }

    @Override
    public boolean getIsChief() {
        return this.isChief;
    }

    @Override
    public final boolean isInitialized() {
        // No field has a required check, so an unknown state resolves to true and is stored.
        byte initialized = this.memoizedIsInitialized;
        if (initialized == 1) {
            return true;
        }
        if (initialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream codedOutputStream) throws IOException {
        // Under proto3 rules, a field equal to its default (0, empty, false) is not written, so a
        // default message serialises to nothing except its unknown fields.
        long id = this.id;
        if (id != 0) {
            codedOutputStream.writeInt64(1, id);
        }
        // The emptiness check can replace the String in code with its ByteString, so the write
        // below sends the cached bytes without encoding again.
        if (!getCodeBytes().isEmpty()) {
            GeneratedMessageV3.writeString(codedOutputStream, 2, this.code);
        }
        if (!getNameBytes().isEmpty()) {
            GeneratedMessageV3.writeString(codedOutputStream, 3, this.name);
        }
        if (!getSloganBytes().isEmpty()) {
            GeneratedMessageV3.writeString(codedOutputStream, 4, this.slogan);
        }
        if (!getPosterBytes().isEmpty()) {
            GeneratedMessageV3.writeString(codedOutputStream, 5, this.poster);
        }
        int level = this.level;
        if (level != 0) {
            codedOutputStream.writeInt32(6, level);
        }
        boolean isChief = this.isChief;
        if (isChief) {
            codedOutputStream.writeBool(7, isChief);
        }
        // Unknown fields are appended after field 7, which keeps data this class does not
        // recognise.
        this.unknownFields.writeTo(codedOutputStream);
    }

    @Override
    public int getSerializedSize() {
        // A value of -1 means not yet computed. After the first call the size is cached, which
        // relies on the message never changing.
        int memoizedSize = this.memoizedSize;
        if (memoizedSize != -1) {
            return memoizedSize;
        }
        long id = this.id;
        // Example: for id 5 this gives 1 tag byte + 1 varint byte = 2. A 3-byte code then adds 1
        // tag + 1 length + 3 = 5, for a running total of 7.
        int size = id != 0 ? CodedOutputStream.computeInt64Size(1, id) + 0 : 0;
        if (!getCodeBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(2, this.code);
        }
        if (!getNameBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(3, this.name);
        }
        if (!getSloganBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(4, this.slogan);
        }
        if (!getPosterBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(5, this.poster);
        }
        int level = this.level;
        if (level != 0) {
            size += CodedOutputStream.computeInt32Size(6, level);
        }
        boolean isChief = this.isChief;
        if (isChief) {
            size += CodedOutputStream.computeBoolSize(7, isChief);
        }
        // The result must match the bytes writeTo produces, because length-delimited framing uses
        // it as the prefix.
        int serializedSize = size + this.unknownFields.getSerializedSize();
        this.memoizedSize = serializedSize;
        return serializedSize;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FamilyInfo)) {
            // Objects of any other type are left to the superclass comparison.
            return super.equals(obj);
        }
        FamilyInfo familyInfo = (FamilyInfo) obj;
        // Text is compared as decoded Strings, so a value held as a ByteString equals the same
        // text held as a String.
        return getId() == familyInfo.getId() && getCode().equals(familyInfo.getCode()) && getName().equals(familyInfo.getName()) && getSlogan().equals(familyInfo.getSlogan()) && getPoster().equals(familyInfo.getPoster()) && getLevel() == familyInfo.getLevel() && getIsChief() == familyInfo.getIsChief() && this.unknownFields.equals(familyInfo.unknownFields);
    }

    @Override
    public int hashCode() {
        // 0 marks the hash as not computed, so a hash that really is 0 is recomputed on every
        // call.
        int memoizedHashCode = this.memoizedHashCode;
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Each field mixes in as (h*37 + fieldNumber)*53 + valueHash, starting from 779 plus the
        // descriptor hash; unknown fields come last with factor 29. Fields at their default still
        // contribute here, unlike in writeTo.
        int hashCode = ((((((((((((((((((((((((((((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + Internal.hashLong(getId())) * 37) + 2) * 53) + getCode().hashCode()) * 37) + 3) * 53) + getName().hashCode()) * 37) + 4) * 53) + getSlogan().hashCode()) * 37) + 5) * 53) + getPoster().hashCode()) * 37) + 6) * 53) + getLevel()) * 37) + 7) * 53) + Internal.hashBoolean(getIsChief())) * 29) + this.unknownFields.hashCode();
        this.memoizedHashCode = hashCode;
        return hashCode;
    }

    /**
     * The ByteBuffer, ByteString and byte-array overloads report bad input as
     * InvalidProtocolBufferException. The stream overloads below use parseWithIOException, which
     * lets plain IOExceptions through.
     */
    public static FamilyInfo parseFrom(ByteBuffer byteBuffer) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer);
    }

    public static FamilyInfo parseFrom(ByteBuffer byteBuffer, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteBuffer, extensionRegistryLite);
    }

    public static FamilyInfo parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString);
    }

    public static FamilyInfo parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(byteString, extensionRegistryLite);
    }

    public static FamilyInfo parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bytes);
    }

    public static FamilyInfo parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(bytes, extensionRegistryLite);
    }

    public static FamilyInfo parseFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, inputStream);
    }

    public static FamilyInfo parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    /**
     * Reads a varint length prefix first, then exactly that many bytes as one message, so several
     * messages can be read in sequence from one stream.
     */
    public static FamilyInfo parseDelimitedFrom(InputStream inputStream) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream);
    }

    public static FamilyInfo parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, inputStream, extensionRegistryLite);
    }

    public static FamilyInfo parseFrom(CodedInputStream codedInputStream) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream);
    }

    public static FamilyInfo parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, codedInputStream, extensionRegistryLite);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // Starts from an empty builder, since toBuilder on the default instance skips merging.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(FamilyInfo familyInfo) {
        // Copies only the non-default values of the argument into a fresh builder; see
        // Builder.mergeFrom.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(familyInfo);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to merge, so it gets a plain empty builder.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent builderParent) {
        // A builder with a parent is used when this message sits inside another builder, so that
        // edits here notify the parent.
        return new Builder(builderParent);
    }

    public static FamilyInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<FamilyInfo> parser() {
        return PARSER;
    }

    @Override
    public Parser<FamilyInfo> getParserForType() {
        return PARSER;
    }

    @Override
    public FamilyInfo getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Mutable counterpart of the message. It uses the same String/ByteString caching for text, and
     * every setter calls onChanged so a parent builder learns of the edit.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements FamilyInfoOrBuilder {
        private Object code;
        private long id;
        private boolean isChief;
        private int level;
        private Object name;
        private Object poster;
        private Object slogan;

        @Override
        public final boolean isInitialized() {
            // No field has a required check, so a builder can always be built.
            return true;
        }

        public static final Descriptors.Descriptor getDescriptor() {
            return LiveCommentMsgOuterClass.familyInfoDescriptor;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return LiveCommentMsgOuterClass.familyInfoFieldAccessorTable.ensureFieldAccessorsInitialized(FamilyInfo.class, Builder.class);
        }

        /**
         * Numeric and boolean fields start at Java's zero values; only the text fields need
         * explicit empty strings.
         */
        private Builder() {
            this.code = "";
            this.name = "";
            this.slogan = "";
            this.poster = "";
            maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent builderParent) {
            super(builderParent);
            this.code = "";
            this.name = "";
            this.slogan = "";
            this.poster = "";
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            boolean unused = FamilyInfo.alwaysUseFieldBuilders;
        }

        @Override
        public Builder clear() {
            // super.clear also empties the unknown fields.
            super.clear();
            this.id = 0L;
            this.code = "";
            this.name = "";
            this.slogan = "";
            this.poster = "";
            this.level = 0;
            this.isChief = false;
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return LiveCommentMsgOuterClass.familyInfoDescriptor;
        }

        @Override
        public FamilyInfo getDefaultInstanceForType() {
            return FamilyInfo.getDefaultInstance();
        }

        @Override
        public FamilyInfo build() {
            // The message's isInitialized has no field checks and resolves to true, so the built
            // message is returned.
            FamilyInfo buildPartial = buildPartial();
            if (buildPartial.isInitialized()) {
                return buildPartial;
            }
            throw newUninitializedMessageException(buildPartial);
        }

        @Override
        public FamilyInfo buildPartial() {
            // Field objects are shared rather than copied; String and ByteString are immutable, so
            // the builder and the message can both hold them.
            FamilyInfo familyInfo = new FamilyInfo(this);
            familyInfo.id = this.id;
            familyInfo.code = this.code;
            familyInfo.name = this.name;
            familyInfo.slogan = this.slogan;
            familyInfo.poster = this.poster;
            familyInfo.level = this.level;
            familyInfo.isChief = this.isChief;
            // Tells the superclass a message was built, so later edits mark the builder as changed
            // again.
            onBuilt();
            return familyInfo;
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
        public Builder setRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, int index, Object obj) {
            return super.setRepeatedField(fieldDescriptor, index, obj);
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
            return super.addRepeatedField(fieldDescriptor, obj);
        }

        @Override
        public Builder mergeFrom(Message message) {
            // A FamilyInfo takes the typed merge below; any other message is merged reflectively
            // by the superclass.
            if (message instanceof FamilyInfo) {
                return mergeFrom((FamilyInfo) message);
            }
            super.mergeFrom(message);
            return this;
        }

        public Builder mergeFrom(FamilyInfo familyInfo) {
            // Merging the default instance changes nothing, so it is caught by identity and
            // returns at once.
            if (familyInfo == FamilyInfo.getDefaultInstance()) {
                return this;
            }
            // Only non-default values overwrite, so a merge can never reset a field to zero, empty
            // or false. Example: merging {id 0, level 3} into {id 7, level 1} gives {id 7, level
            // 3}.
            if (familyInfo.getId() != 0) {
                setId(familyInfo.getId());
            }
            if (!familyInfo.getCode().isEmpty()) {
                // getCode above has just cached the decoded String in the source, so a String is
                // what gets copied.
                this.code = familyInfo.code;
                onChanged();
            }
            if (!familyInfo.getName().isEmpty()) {
                this.name = familyInfo.name;
                onChanged();
            }
            if (!familyInfo.getSlogan().isEmpty()) {
                this.slogan = familyInfo.slogan;
                onChanged();
            }
            if (!familyInfo.getPoster().isEmpty()) {
                this.poster = familyInfo.poster;
                onChanged();
            }
            if (familyInfo.getLevel() != 0) {
                setLevel(familyInfo.getLevel());
            }
            if (familyInfo.getIsChief()) {
                setIsChief(familyInfo.getIsChief());
            }
            // Unknown fields are combined with the builder's existing ones rather than replacing
            // them.
            mergeUnknownFields(familyInfo.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            FamilyInfo parsed = null;
            try {
                // On success this is the full message. On failure it comes from the exception,
                // which carries the partial message set by the stream constructor.
                parsed = FamilyInfo.PARSER.parsePartialFrom(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException e) {
                // Keep whatever was read before the failure
                parsed = (FamilyInfo) e.getUnfinishedMessage();
                // If the failure wraps an IOException, that exception is rethrown; otherwise the
                // parse exception itself is.
                throw e.unwrapIOException();
            } finally {
                // Runs on success and on failure, so fields read before an error stay merged into
                // this builder even though the call throws.
                if (parsed != null) {
                    mergeFrom(parsed);
                }
            }
            return this;
        }

        @Override
        public long getId() {
            return this.id;
        }

        /**
         * Any long is accepted; 0 is the default and is left out on serialisation.
         */
        public Builder setId(long id) {
            this.id = id;
            onChanged();
            return this;
        }

        public Builder clearId() {
            this.id = 0L;
            onChanged();
            return this;
        }

        @Override
        public String getCode() {
            Object obj = this.code;
            if (obj instanceof String) {
                return (String) obj;
            }
            ByteString byteString = (ByteString) obj;
            String stringUtf8 = byteString.toStringUtf8();
            this.code = stringUtf8;
            return stringUtf8;
        }

        @Override
        public ByteString getCodeBytes() {
            Object obj = this.code;
            if (obj instanceof String) {
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.code = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString) obj;
        }

        /**
         * null is rejected with NullPointerException. An empty string is allowed and has the same
         * effect as clearCode.
         */
        public Builder setCode(String str) {
            if (str != null) {
                this.code = str;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder clearCode() {
            // Resets to the default instance's value, the empty string.
            this.code = FamilyInfo.getDefaultInstance().getCode();
            onChanged();
            return this;
        }

        public Builder setCodeBytes(ByteString byteString) {
            if (byteString != null) {
                // Throws IllegalArgumentException for bytes that are not valid UTF-8, so every
                // stored value can later be decoded by getCode.
                FamilyInfo.checkByteStringIsUtf8(byteString);
                this.code = byteString;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        @Override
        public String getName() {
            // Same decode-and-cache path as getCode.
            Object obj = this.name;
            if (obj instanceof String) {
                return (String) obj;
            }
            ByteString byteString = (ByteString) obj;
            String stringUtf8 = byteString.toStringUtf8();
            this.name = stringUtf8;
            return stringUtf8;
        }

        @Override
        public ByteString getNameBytes() {
            // Same encode-and-cache path as getCodeBytes.
            Object obj = this.name;
            if (obj instanceof String) {
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.name = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString) obj;
        }

        /**
         * null is rejected; an empty string is the default and is not serialised.
         */
        public Builder setName(String str) {
            if (str != null) {
                this.name = str;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder clearName() {
            this.name = FamilyInfo.getDefaultInstance().getName();
            onChanged();
            return this;
        }

        public Builder setNameBytes(ByteString byteString) {
            if (byteString != null) {
                // Rejects bytes that are not valid UTF-8, as in setCodeBytes.
                FamilyInfo.checkByteStringIsUtf8(byteString);
                this.name = byteString;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        @Override
        public String getSlogan() {
            // Same decode-and-cache path as getCode.
            Object obj = this.slogan;
            if (obj instanceof String) {
                return (String) obj;
            }
            ByteString byteString = (ByteString) obj;
            String stringUtf8 = byteString.toStringUtf8();
            this.slogan = stringUtf8;
            return stringUtf8;
        }

        @Override
        public ByteString getSloganBytes() {
            // Same encode-and-cache path as getCodeBytes.
            Object obj = this.slogan;
            if (obj instanceof String) {
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.slogan = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString) obj;
        }

        /**
         * null is rejected; an empty string is the default and is not serialised.
         */
        public Builder setSlogan(String str) {
            if (str != null) {
                this.slogan = str;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder clearSlogan() {
            this.slogan = FamilyInfo.getDefaultInstance().getSlogan();
            onChanged();
            return this;
        }

        public Builder setSloganBytes(ByteString byteString) {
            if (byteString != null) {
                // Rejects bytes that are not valid UTF-8, as in setCodeBytes.
                FamilyInfo.checkByteStringIsUtf8(byteString);
                this.slogan = byteString;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        @Override
        public String getPoster() {
            // Same decode-and-cache path as getCode.
            Object obj = this.poster;
            if (obj instanceof String) {
                return (String) obj;
            }
            ByteString byteString = (ByteString) obj;
            String stringUtf8 = byteString.toStringUtf8();
            this.poster = stringUtf8;
            return stringUtf8;
        }

        @Override
        public ByteString getPosterBytes() {
            // Same encode-and-cache path as getCodeBytes.
            Object obj = this.poster;
            if (obj instanceof String) {
                ByteString copyFromUtf8 = ByteString.copyFromUtf8((String) obj);
                this.poster = copyFromUtf8;
                return copyFromUtf8;
            }
            return (ByteString) obj;
        }

        /**
         * null is rejected; an empty string is the default and is not serialised.
         */
        public Builder setPoster(String str) {
            if (str != null) {
                this.poster = str;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder clearPoster() {
            this.poster = FamilyInfo.getDefaultInstance().getPoster();
            onChanged();
            return this;
        }

        public Builder setPosterBytes(ByteString byteString) {
            if (byteString != null) {
                // Rejects bytes that are not valid UTF-8, as in setCodeBytes.
                FamilyInfo.checkByteStringIsUtf8(byteString);
                this.poster = byteString;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        @Override
        public int getLevel() {
            return this.level;
        }

        /**
         * Any int is accepted, including negatives. 0 is the default and is left out by writeTo.
         */
        public Builder setLevel(int level) {
            this.level = level;
            onChanged();
            return this;
        }

        public Builder clearLevel() {
            this.level = 0;
            onChanged();
            return this;
        }

        @Override
        public boolean getIsChief() {
            return this.isChief;
        }

        /**
         * Setting false matches clearIsChief; false is not written on serialisation.
         */
        public Builder setIsChief(boolean isChief) {
            this.isChief = isChief;
            onChanged();
            return this;
        }

        public Builder clearIsChief() {
            this.isChief = false;
            onChanged();
            return this;
        }

        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
            // Replaces the unknown fields using the superclass's proto3 path.
            return super.setUnknownFieldsProto3(unknownFieldSet);
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
            // Merges with the existing unknown fields; Builder.mergeFrom(FamilyInfo) relies on
            // this.
            return super.mergeUnknownFields(unknownFieldSet);
        }
    }
}
