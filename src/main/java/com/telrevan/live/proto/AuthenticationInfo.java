/*
 * Defines an immutable protobuf message that holds two repeated lists of I18n entries, a UTF-8
 * icon string and a 64-bit expire value, together with the Builder that creates and edits it.
 * Bytes come in through PARSER or the static parse methods. These run the private stream
 * constructor, which fills the fields and then freezes the lists. writeTo and getSerializedSize
 * emit the same four fields in field-number order and skip any field left at its default. Builders
 * start from DEFAULT_INSTANCE and take or copy lists lazily, guided by ownership bits. They switch
 * a repeated field to RepeatedFieldBuilderV3 only when nested builders are requested. Message and
 * builder share one descriptor and one reflection table from LiveCommentMsgOuterClass.
 */
package com.telrevan.live.proto;

import com.google.protobuf.AbstractMessageLite;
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
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.lenovo.anyshare.LiveCommentMsgOuterClass;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * After construction an instance changes only its cached values: the icon representation, the
 * serialized size and the hash code. One instance can therefore be shared freely, and every edit
 * goes through Builder.
 */
public final class AuthenticationInfo extends GeneratedMessageV3 implements AuthenticationInfoOrBuilder {
    /**
     * Shared empty message with both lists empty, an empty icon and expire zero. toBuilder and
     * Builder.mergeFrom check for this exact instance to skip useless work.
     */
    private static final AuthenticationInfo DEFAULT_INSTANCE = new AuthenticationInfo();
    /**
     * Parser behind every static parse method and behind Builder.mergeFrom. It builds messages
     * directly through the stream constructor and does no other work of its own.
     */
    private static final Parser<AuthenticationInfo> PARSER = new AbstractParser<AuthenticationInfo>() {

        @Override
        public AuthenticationInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            // All field decoding happens in the stream constructor below. A null registry passed
            // here makes that constructor throw NullPointerException.
            return new AuthenticationInfo(input, extensionRegistry);
        }
    };
    private int bitField0_;
    private List<I18n> descriptions_;
    private long expire_;
    /**
     * Holds either a String or a ByteString. getIcon and getIconBytes replace it with whichever
     * form was last asked for, and volatile makes that swapped reference visible to other threads.
     */
    private volatile Object icon_;
    /**
     * Set to -1 (not yet checked) by the constructors. isInitialized sets it to 1 after its first
     * call.
     */
    private byte memoizedIsInitialized;
    private List<I18n> titles_;

    private AuthenticationInfo(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
        // Only the base state is set here. buildPartial fills in every field right after this
        // constructor returns.
        this.memoizedIsInitialized = -1;
    }

    private AuthenticationInfo() {
        this.memoizedIsInitialized = -1;
        // The empty lists are shared immutable instances. Parsing or building replaces them before
        // anything is added.
        this.titles_ = Collections.emptyList();
        this.descriptions_ = Collections.emptyList();
        this.icon_ = "";
        this.expire_ = 0;
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads tag after tag until the input ends. Each field is stored as it arrives, and at the end
     * the lists are frozen and unknown fields attached.
     */
    private AuthenticationInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        // Bit 1 records that titles_ was swapped for a private ArrayList during this parse, and
        // bit 2 the same for descriptions_. Only lists with their bit set are wrapped unmodifiable
        // at the end.
        int mutable_bitField0_ = 0;
        // With a null registry the whole parse is skipped and the NullPointerException at the
        // bottom is thrown instead.
        if (extensionRegistry != null) {
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        // A tag is the field number shifted left by three bits, with the wire type
                        // in the low bits. So 10 is field 1 and 18 is field 2, both
                        // length-delimited messages; 26 is field 3, a length-delimited string; and
                        // 32 is field 4, a varint.
                        int tag = input.readTag();
                        // Tag 0 means the input is exhausted, which ends the message normally.
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            // The first title entry swaps the shared empty list for a fresh
                            // ArrayList. Later entries append to it, so repeated occurrences of
                            // field 1 accumulate in wire order.
                            if ((mutable_bitField0_ & 1) != 1) {
                                this.titles_ = new ArrayList<>();
                                mutable_bitField0_ |= 1;
                            }
                            this.titles_.add(input.readMessage(I18n.parser(), extensionRegistry));
                        } else if (tag == 18) {
                            // Same lazy list creation as for titles, tracked by bit 2 for field 2.
                            if ((mutable_bitField0_ & 2) != 2) {
                                this.descriptions_ = new ArrayList<>();
                                mutable_bitField0_ |= 2;
                            }
                            this.descriptions_.add(input.readMessage(I18n.parser(), extensionRegistry));
                        } else if (tag == 26) {
                            // The string is checked as UTF-8 while reading, so invalid bytes fail
                            // the parse. If field 3 appears twice, the later value replaces the
                            // earlier one.
                            this.icon_ = input.readStringRequireUtf8();
                        } else if (tag == 32) {
                            // Same last-one-wins rule as the icon. For example, the bytes 0x20
                            // 0x05 set expire to 5.
                            this.expire_ = input.readInt64();
                        } else if (!parseUnknownFieldProto3(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        // Attaching this partly filled message lets callers such as
                        // Builder.mergeFrom keep the fields read before the error.
                        throw e.setUnfinishedMessage(this);
                    } catch (IOException e) {
                        throw new InvalidProtocolBufferException(e).setUnfinishedMessage(this);
                    }
                } catch (Throwable t) {
                    if ((mutable_bitField0_ & 1) == 1) {
                        this.titles_ = Collections.unmodifiableList(this.titles_);
                    }
                    if ((mutable_bitField0_ & 2) == 2) {
                        this.descriptions_ = Collections.unmodifiableList(this.descriptions_);
                    }
                    this.unknownFields = unknownFieldsBuilder.build();
                    makeExtensionsImmutable();
                    throw t;
                }
            }
            // Only lists created by this parse are wrapped. Fields that never appeared keep the
            // shared empty list.
            if ((mutable_bitField0_ & 1) == 1) {
                this.titles_ = Collections.unmodifiableList(this.titles_);
            }
            if ((mutable_bitField0_ & 2) == 2) {
                this.descriptions_ = Collections.unmodifiableList(this.descriptions_);
            }
            this.unknownFields = unknownFieldsBuilder.build();
            makeExtensionsImmutable();
            return;
        }
        throw new NullPointerException();
    }

    /**
     * Schema descriptor used for reflection. Builder.getDescriptor returns the same object.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return LiveCommentMsgOuterClass.authenticationInfoDescriptor;
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        // Binds the shared reflection table to this class and Builder on first use; later calls
        // reuse the binding.
        return LiveCommentMsgOuterClass.authenticationInfoFieldAccessorTable.ensureFieldAccessorsInitialized(AuthenticationInfo.class, Builder.class);
    }

    @Override
    public List<I18n> getTitlesList() {
        // Returned as stored, without a copy. After parsing or building it is either an
        // unmodifiable list or the shared empty one.
        return this.titles_;
    }

    @Override
    public List<? extends I18nOrBuilder> getTitlesOrBuilderList() {
        // Same list object as getTitlesList, since every I18n is also an I18nOrBuilder.
        return this.titles_;
    }

    @Override
    public int getTitlesCount() {
        return this.titles_.size();
    }

    @Override
    public I18n getTitles(int index) {
        // Throws IndexOutOfBoundsException for any index outside 0 to getTitlesCount() minus one.
        return this.titles_.get(index);
    }

    @Override
    public I18nOrBuilder getTitlesOrBuilder(int index) {
        return this.titles_.get(index);
    }

    @Override
    public List<I18n> getDescriptionsList() {
        // Field 2, with the same storage and read-only rules as the titles list.
        return this.descriptions_;
    }

    @Override
    public List<? extends I18nOrBuilder> getDescriptionsOrBuilderList() {
        return this.descriptions_;
    }

    @Override
    public int getDescriptionsCount() {
        return this.descriptions_.size();
    }

    @Override
    public I18n getDescriptions(int index) {
        return this.descriptions_.get(index);
    }

    @Override
    public I18nOrBuilder getDescriptionsOrBuilder(int index) {
        return this.descriptions_.get(index);
    }

    @Override
    public String getIcon() {
        // When the field still holds parsed bytes, they are decoded once and the String is cached,
        // so later calls skip decoding.
        Object ref = this.icon_;
        if (ref instanceof String) {
            return (String) ref;
        }
        String s = ((ByteString) ref).toStringUtf8();
        this.icon_ = s;
        return s;
    }

    @Override
    public ByteString getIconBytes() {
        // Converse of getIcon: a String is encoded to UTF-8 once and the bytes are cached. writeTo
        // and getSerializedSize both call this for their empty checks.
        Object ref = this.icon_;
        if (!(ref instanceof String)) {
            return (ByteString) ref;
        }
        ByteString b = ByteString.copyFromUtf8((String) ref);
        this.icon_ = b;
        return b;
    }

    @Override
    public long getExpire() {
        return this.expire_;
    }

    @Override
    public final boolean isInitialized() {
        // Returns the memoized answer if one exists. On the first call there is nothing to verify,
        // so it records 1 and returns true.
        byte isInitialized = this.memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }
        this.memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        // Fields are written in number order: every title as a length-prefixed message under field
        // 1, then every description under field 2.
        for (int i = 0; i < this.titles_.size(); i++) {
            output.writeMessage(1, this.titles_.get(i));
        }
        for (int i = 0; i < this.descriptions_.size(); i++) {
            output.writeMessage(2, this.descriptions_.get(i));
        }
        // Defaults are omitted: an empty icon or an expire of 0 produces no bytes, and a reader
        // falls back to the same defaults.
        if (!getIconBytes().isEmpty()) {
            // Passes the raw field so the library writes whichever form is cached. The
            // getIconBytes call just above has already left it as bytes.
            GeneratedMessageV3.writeString(output, 3, this.icon_);
        }
        long expire = this.expire_;
        if (expire != 0) {
            output.writeInt64(4, expire);
        }
        // Unknown fields kept from parsing are written last, so data for fields this class does
        // not know passes through unchanged.
        this.unknownFields.writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize is -1 until first computed. Because the message never changes, that first
        // result serves every later call.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        }
        int total = 0;
        // Every condition in this sum must match writeTo exactly. Otherwise the reported size
        // would differ from the number of bytes actually written.
        for (int i = 0; i < this.titles_.size(); i++) {
            total += CodedOutputStream.computeMessageSize(1, this.titles_.get(i));
        }
        for (int i = 0; i < this.descriptions_.size(); i++) {
            total += CodedOutputStream.computeMessageSize(2, this.descriptions_.get(i));
        }
        if (!getIconBytes().isEmpty()) {
            total += GeneratedMessageV3.computeStringSize(3, this.icon_);
        }
        long expire = this.expire_;
        if (expire != 0) {
            // Example: expire 1 adds one tag byte plus one varint byte, 2 in total. A negative
            // expire takes ten varint bytes plus the tag, 11 in total.
            total += CodedOutputStream.computeInt64Size(4, expire);
        }
        int result = total + this.unknownFields.getSerializedSize();
        this.memoizedSize = result;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // An object of another type is handed to the base comparison rather than being rejected
        // here.
        if (!(obj instanceof AuthenticationInfo)) {
            return super.equals(obj);
        }
        AuthenticationInfo other = (AuthenticationInfo) obj;
        // Lists are compared element by element and the icon by its String form, so a cached
        // ByteString and an equal String still match. Unknown fields must match as well.
        return (((getTitlesList().equals(other.getTitlesList()) && getDescriptionsList().equals(other.getDescriptionsList())) && getIcon().equals(other.getIcon())) && getExpire() == other.getExpire()) && this.unknownFields.equals(other.unknownFields);
    }

    @Override
    public int hashCode() {
        // Zero doubles as "not yet computed", so a hash that happens to equal 0 is recomputed on
        // every call.
        int memoized = this.memoizedHashCode;
        if (memoized != 0) {
            return memoized;
        }
        // Seeding with the descriptor's hash keeps messages of different types with equal fields
        // from colliding systematically.
        int hash = 779 + getDescriptor().hashCode();
        // A repeated field is mixed in only when it is non-empty, each one preceded by its field
        // number: 1 for titles, 2 for descriptions.
        if (getTitlesCount() > 0) {
            hash = (((hash * 37) + 1) * 53) + getTitlesList().hashCode();
        }
        if (getDescriptionsCount() > 0) {
            hash = (((hash * 37) + 2) * 53) + getDescriptionsList().hashCode();
        }
        // Icon and expire are always mixed in, under field numbers 3 and 4, followed by the
        // unknown fields. Every part uses the same values that equals compares, so equal messages
        // hash alike.
        this.memoizedHashCode = (29 * ((((((((hash * 37) + 3) * 53) + getIcon().hashCode()) * 37) + 4) * 53) + Internal.hashLong(getExpire()))) + this.unknownFields.hashCode();
        return this.memoizedHashCode;
    }

    public static AuthenticationInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        // The in-memory overloads report malformed input as InvalidProtocolBufferException.
        return PARSER.parseFrom(data);
    }

    public static AuthenticationInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static AuthenticationInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static AuthenticationInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static AuthenticationInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static AuthenticationInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static AuthenticationInfo parseFrom(InputStream input) throws IOException {
        // The stream overloads go through parseWithIOException, which rethrows an underlying read
        // failure as a plain IOException.
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static AuthenticationInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static AuthenticationInfo parseDelimitedFrom(InputStream input) throws IOException {
        // Reads a varint length prefix and then exactly that many bytes, so several messages can
        // follow one another in a single stream.
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static AuthenticationInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static AuthenticationInfo parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static AuthenticationInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        // A builder taken from the default instance starts with every field empty or zero.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(AuthenticationInfo prototype) {
        // Merging into an empty builder copies every non-default field of prototype, plus its
        // unknown fields.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The default instance holds nothing worth merging, so a fresh Builder is returned
        // directly.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        // Used when this message sits inside another builder. The parent is told about later
        // changes through onChanged.
        return new Builder(parent);
    }

    public static AuthenticationInfo getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<AuthenticationInfo> parser() {
        return PARSER;
    }

    @Override
    public Parser<AuthenticationInfo> getParserForType() {
        return PARSER;
    }

    @Override
    public AuthenticationInfo getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Keeps each repeated field in one of two modes: a plain list (titles_ or descriptions_), or a
     * RepeatedFieldBuilderV3 that takes over and leaves the list null. Each accessor checks the
     * builder field first to find out which mode is active.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements AuthenticationInfoOrBuilder {
        /**
         * Bit 1 means titles_ is a private ArrayList this builder may change in place, and bit 2
         * the same for descriptions_. A clear bit means the list may be shared or unmodifiable and
         * must be copied before any edit.
         */
        private int bitField0_;
        private RepeatedFieldBuilderV3<I18n, I18n.Builder, I18nOrBuilder> descriptionsBuilder_;
        private List<I18n> descriptions_;
        private long expire_;
        /**
         * Holds either a String or a ByteString, with the same caching as the message field.
         */
        private Object icon_;
        private RepeatedFieldBuilderV3<I18n, I18n.Builder, I18nOrBuilder> titlesBuilder_;
        private List<I18n> titles_;

        public static final Descriptors.Descriptor getDescriptor() {
            return LiveCommentMsgOuterClass.authenticationInfoDescriptor;
        }

        @Override
        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return LiveCommentMsgOuterClass.authenticationInfoFieldAccessorTable.ensureFieldAccessorsInitialized(AuthenticationInfo.class, Builder.class);
        }

        private Builder() {
            this.titles_ = Collections.emptyList();
            this.descriptions_ = Collections.emptyList();
            this.icon_ = "";
            // When the library flag that forces field builders is on, both repeated fields start
            // in field-builder mode.
            maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.titles_ = Collections.emptyList();
            this.descriptions_ = Collections.emptyList();
            this.icon_ = "";
            maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            if (AuthenticationInfo.alwaysUseFieldBuilders) {
                getTitlesFieldBuilder();
                getDescriptionsFieldBuilder();
            }
        }

        @Override
        public Builder clear() {
            // Unknown fields are reset by the base class. Each repeated field is emptied in
            // whichever mode it is in, without changing mode.
            super.clear();
            RepeatedFieldBuilderV3<I18n, I18n.Builder, I18nOrBuilder> titlesBuilder = this.titlesBuilder_;
            if (titlesBuilder == null) {
                this.titles_ = Collections.emptyList();
                // -2 has every bit set except 1, so this clears the titles ownership bit. That bit
                // must go because the empty list is shared and immutable.
                this.bitField0_ &= -2;
            } else {
                titlesBuilder.clear();
            }
            RepeatedFieldBuilderV3<I18n, I18n.Builder, I18nOrBuilder> descriptionsBuilder = this.descriptionsBuilder_;
            if (descriptionsBuilder == null) {
                this.descriptions_ = Collections.emptyList();
                // -3 has every bit set except 2, which clears the descriptions ownership bit for
                // the same reason.
                this.bitField0_ &= -3;
            } else {
                descriptionsBuilder.clear();
            }
            this.icon_ = "";
            this.expire_ = 0;
            return this;
        }

        @Override
        public Descriptors.Descriptor getDescriptorForType() {
            return LiveCommentMsgOuterClass.authenticationInfoDescriptor;
        }

        @Override
        public AuthenticationInfo getDefaultInstanceForType() {
            return AuthenticationInfo.getDefaultInstance();
        }

        @Override
        public AuthenticationInfo build() {
            // isInitialized on the new message returns true, so build hands back the buildPartial
            // result.
            AuthenticationInfo result = buildPartial();
            if (result.isInitialized()) {
                return result;
            }
            throw newUninitializedMessageException(result);
        }

        @Override
        public AuthenticationInfo buildPartial() {
            // The new message receives lists the builder no longer owns, so later builder edits
            // cannot reach it.
            AuthenticationInfo result = new AuthenticationInfo(this);
            int bits = this.bitField0_;
            RepeatedFieldBuilderV3<I18n, I18n.Builder, I18nOrBuilder> titlesBuilder = this.titlesBuilder_;
            if (titlesBuilder == null) {
                // Wrapping the list and clearing bit 1 hands it over to the message. The next edit
                // through ensureTitlesIsMutable copies the list first.
                if ((bits & 1) == 1) {
                    this.titles_ = Collections.unmodifiableList(this.titles_);
                    this.bitField0_ &= -2;
                }
                result.titles_ = this.titles_;
            } else {
                // In field-builder mode the library produces the message list from its entries.
                result.titles_ = titlesBuilder.build();
            }
            RepeatedFieldBuilderV3<I18n, I18n.Builder, I18nOrBuilder> descriptionsBuilder = this.descriptionsBuilder_;
            if (descriptionsBuilder == null) {
                // Hands descriptions_ over in the same way, using bit 2.
                if ((this.bitField0_ & 2) == 2) {
                    this.descriptions_ = Collections.unmodifiableList(this.descriptions_);
                    this.bitField0_ &= -3;
                }
                result.descriptions_ = this.descriptions_;
            } else {
                result.descriptions_ = descriptionsBuilder.build();
            }
            result.icon_ = this.icon_;
            result.expire_ = this.expire_;
            result.bitField0_ = 0;
            onBuilt();
            return result;
        }

        @Override
        public Builder clone() {
            return super.clone();
        }

        @Override
        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        @Override
        public Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        @Override
        public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        @Override
        public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        @Override
        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        @Override
        public Builder mergeFrom(Message other) {
            if (other instanceof AuthenticationInfo) {
                // A message of this type takes the typed merge below. Any other message goes
                // through the base class's descriptor-driven merge.
                return mergeFrom((AuthenticationInfo) other);
            }
            super.mergeFrom(other);
            return this;
        }

        public Builder mergeFrom(AuthenticationInfo other) {
            // Merging the default instance changes nothing, so the method returns immediately.
            if (other == AuthenticationInfo.getDefaultInstance()) {
                return this;
            }
            if (this.titlesBuilder_ == null) {
                if (!other.titles_.isEmpty()) {
                    // If this builder's list is empty, other's list is adopted as it is, without a
                    // copy. Bit 1 is cleared so the first later edit copies the list instead of
                    // altering other's.
                    if (this.titles_.isEmpty()) {
                        this.titles_ = other.titles_;
                        this.bitField0_ &= -2;
                    } else {
                        // Otherwise the list is made private and other's entries are appended
                        // after the existing ones.
                        ensureTitlesIsMutable();
                        this.titles_.addAll(other.titles_);
                    }
                    onChanged();
                }
            } else if (!other.titles_.isEmpty()) {
                // An empty field builder is disposed in favour of adopting other's list. It is
                // recreated only if the library flag forces field builders.
                if (this.titlesBuilder_.isEmpty()) {
                    this.titlesBuilder_.dispose();
                    this.titlesBuilder_ = null;
                    this.titles_ = other.titles_;
                    this.bitField0_ &= -2;
                    this.titlesBuilder_ = AuthenticationInfo.alwaysUseFieldBuilders ? getTitlesFieldBuilder() : null;
                } else {
                    // A field builder that already has entries gets other's entries appended after
                    // them.
                    this.titlesBuilder_.addAllMessages(other.titles_);
                }
            }
            if (this.descriptionsBuilder_ == null) {
                if (!other.descriptions_.isEmpty()) {
                    // Descriptions follow the same adopt-or-append rules as titles, using bit 2.
                    if (this.descriptions_.isEmpty()) {
                        this.descriptions_ = other.descriptions_;
                        this.bitField0_ &= -3;
                    } else {
                        ensureDescriptionsIsMutable();
                        this.descriptions_.addAll(other.descriptions_);
                    }
                    onChanged();
                }
            } else if (!other.descriptions_.isEmpty()) {
                if (this.descriptionsBuilder_.isEmpty()) {
                    this.descriptionsBuilder_.dispose();
                    this.descriptionsBuilder_ = null;
                    this.descriptions_ = other.descriptions_;
                    this.bitField0_ &= -3;
                    this.descriptionsBuilder_ = AuthenticationInfo.alwaysUseFieldBuilders ? getDescriptionsFieldBuilder() : null;
                } else {
                    this.descriptionsBuilder_.addAllMessages(other.descriptions_);
                }
            }
            // Only non-default scalars overwrite, so merging an empty icon or a zero expire keeps
            // the current value. Example: with expire 5 here, other's 0 leaves 5, while other's 7
            // gives 7.
            if (!other.getIcon().isEmpty()) {
                // Copies the raw field, so whichever form other has cached, String or ByteString,
                // carries over.
                this.icon_ = other.icon_;
                onChanged();
            }
            if (other.getExpire() != 0) {
                setExpire(other.getExpire());
            }
            // Other's unknown fields are combined with this builder's through the base class.
            mergeUnknownFields(other.unknownFields);
            onChanged();
            return this;
        }

        @Override
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            AuthenticationInfo parsedMessage = null;
            AuthenticationInfo parsed;
            try {
                try {
                    // The input is parsed into a separate message and then merged. Values already
                    // in this builder are therefore combined under mergeFrom's rules: lists append
                    // and non-default scalars replace.
                    parsed = (AuthenticationInfo) AuthenticationInfo.PARSER.parsePartialFrom(input, extensionRegistry);
                } catch (InvalidProtocolBufferException e) {
                    // The unfinished message attached by the stream constructor holds the fields
                    // read before the error.
                    parsedMessage = (AuthenticationInfo) e.getUnfinishedMessage();
                    // If the parse failure wraps a read error, that IOException is thrown;
                    // otherwise the parse exception itself is rethrown.
                    throw e.unwrapIOException();
                }
            } catch (Throwable t) {
                // Keep whatever was read before the failure
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
                throw t;
            }
            if (parsed != null) {
                mergeFrom(parsed);
            }
            return this;
        }

        private void ensureTitlesIsMutable() {
            // Copy-on-write: the first edit after adopting a shared or frozen list copies it into
            // a new ArrayList and sets bit 1. Later edits reuse that copy.
            if ((this.bitField0_ & 1) != 1) {
                this.titles_ = new ArrayList<>(this.titles_);
                this.bitField0_ |= 1;
            }
        }

        @Override
        public List<I18n> getTitlesList() {
            RepeatedFieldBuilderV3<I18n, I18n.Builder, I18nOrBuilder> titlesBuilder = this.titlesBuilder_;
            if (titlesBuilder == null) {
                // In list mode callers get a read-only view, so they cannot mutate a list that may
                // be shared.
                return Collections.unmodifiableList(this.titles_);
            }
            return titlesBuilder.getMessageList();
        }

        @Override
        public int getTitlesCount() {
            RepeatedFieldBuilderV3<I18n, I18n.Builder, I18nOrBuilder> titlesBuilder = this.titlesBuilder_;
            if (titlesBuilder == null) {
                return this.titles_.size();
            }
            return titlesBuilder.getCount();
        }

        @Override
        public I18n getTitles(int index) {
            RepeatedFieldBuilderV3<I18n, I18n.Builder, I18nOrBuilder> titlesBuilder = this.titlesBuilder_;
            if (titlesBuilder == null) {
                return this.titles_.get(index);
            }
            return titlesBuilder.getMessage(index);
        }

        /**
         * In list mode a null value is rejected with NullPointerException, and index must point at
         * an existing entry.
         */
        public Builder setTitles(int index, I18n value) {
            RepeatedFieldBuilderV3<I18n, I18n.Builder, I18nOrBuilder> titlesBuilder = this.titlesBuilder_;
            if (titlesBuilder == null) {
                if (value != null) {
                    ensureTitlesIsMutable();
                    this.titles_.set(index, value);
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
            } else {
                titlesBuilder.setMessage(index, value);
            }
            return this;
        }

        /**
         * builderForValue is built at call time, so later changes to that builder do not appear
         * here.
         */
        public Builder setTitles(int index, I18n.Builder builderForValue) {
            RepeatedFieldBuilderV3<I18n, I18n.Builder, I18nOrBuilder> titlesBuilder = this.titlesBuilder_;
            if (titlesBuilder == null) {
                ensureTitlesIsMutable();
                this.titles_.set(index, builderForValue.build());
                onChanged();
            } else {
                titlesBuilder.setMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * In list mode a null value throws NullPointerException before any copy is made.
         */
        public Builder addTitles(I18n value) {
            RepeatedFieldBuilderV3<I18n, I18n.Builder, I18nOrBuilder> titlesBuilder = this.titlesBuilder_;
            if (titlesBuilder == null) {
                if (value != null) {
                    ensureTitlesIsMutable();
                    this.titles_.add(value);
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
            } else {
                titlesBuilder.addMessage(value);
            }
            return this;
        }

        public Builder addTitles(int index, I18n value) {
            RepeatedFieldBuilderV3<I18n, I18n.Builder, I18nOrBuilder> titlesBuilder = this.titlesBuilder_;
            if (titlesBuilder == null) {
                if (value != null) {
                    ensureTitlesIsMutable();
                    this.titles_.add(index, value);
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
            } else {
                titlesBuilder.addMessage(index, value);
            }
            return this;
        }

        public Builder addTitles(I18n.Builder builderForValue) {
            RepeatedFieldBuilderV3<I18n, I18n.Builder, I18nOrBuilder> titlesBuilder = this.titlesBuilder_;
            if (titlesBuilder == null) {
                ensureTitlesIsMutable();
                this.titles_.add(builderForValue.build());
                onChanged();
            } else {
                titlesBuilder.addMessage(builderForValue.build());
            }
            return this;
        }

        public Builder addTitles(int index, I18n.Builder builderForValue) {
            RepeatedFieldBuilderV3<I18n, I18n.Builder, I18nOrBuilder> titlesBuilder = this.titlesBuilder_;
            if (titlesBuilder == null) {
                ensureTitlesIsMutable();
                this.titles_.add(index, builderForValue.build());
                onChanged();
            } else {
                titlesBuilder.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * Entries are appended in iteration order after the list has been made private.
         */
        public Builder addAllTitles(Iterable<? extends I18n> values) {
            RepeatedFieldBuilderV3<I18n, I18n.Builder, I18nOrBuilder> titlesBuilder = this.titlesBuilder_;
            if (titlesBuilder == null) {
                ensureTitlesIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.titles_);
                onChanged();
            } else {
                titlesBuilder.addAllMessages(values);
            }
            return this;
        }

        /**
         * Switches to the shared empty list and clears bit 1 instead of emptying in place, leaving
         * the builder in list mode.
         */
        public Builder clearTitles() {
            RepeatedFieldBuilderV3<I18n, I18n.Builder, I18nOrBuilder> titlesBuilder = this.titlesBuilder_;
            if (titlesBuilder == null) {
                this.titles_ = Collections.emptyList();
                this.bitField0_ &= -2;
                onChanged();
            } else {
                titlesBuilder.clear();
            }
            return this;
        }

        /**
         * Later entries shift down by one; removing index 0 from [a, b] leaves [b].
         */
        public Builder removeTitles(int index) {
            RepeatedFieldBuilderV3<I18n, I18n.Builder, I18nOrBuilder> titlesBuilder = this.titlesBuilder_;
            if (titlesBuilder == null) {
                ensureTitlesIsMutable();
                this.titles_.remove(index);
                onChanged();
            } else {
                titlesBuilder.remove(index);
            }
            return this;
        }

        public I18n.Builder getTitlesBuilder(int index) {
            // Calling this moves titles into field-builder mode. Afterwards only mergeFrom's adopt
            // path can drop the field builder.
            return (I18n.Builder) getTitlesFieldBuilder().getBuilder(index);
        }

        @Override
        public I18nOrBuilder getTitlesOrBuilder(int index) {
            RepeatedFieldBuilderV3<I18n, I18n.Builder, I18nOrBuilder> titlesBuilder = this.titlesBuilder_;
            if (titlesBuilder == null) {
                return this.titles_.get(index);
            }
            return titlesBuilder.getMessageOrBuilder(index);
        }

        @Override
        public List<? extends I18nOrBuilder> getTitlesOrBuilderList() {
            RepeatedFieldBuilderV3<I18n, I18n.Builder, I18nOrBuilder> titlesBuilder = this.titlesBuilder_;
            if (titlesBuilder != null) {
                return titlesBuilder.getMessageOrBuilderList();
            }
            return Collections.unmodifiableList(this.titles_);
        }

        public I18n.Builder addTitlesBuilder() {
            // Appends an entry that starts as I18n's default and returns its builder. Edits made
            // through that builder appear in the next build.
            return (I18n.Builder) getTitlesFieldBuilder().addBuilder(I18n.getDefaultInstance());
        }

        public I18n.Builder addTitlesBuilder(int index) {
            return (I18n.Builder) getTitlesFieldBuilder().addBuilder(index, I18n.getDefaultInstance());
        }

        public List<I18n.Builder> getTitlesBuilderList() {
            // Also forces field-builder mode for titles.
            return getTitlesFieldBuilder().getBuilderList();
        }

        private RepeatedFieldBuilderV3<I18n, I18n.Builder, I18nOrBuilder> getTitlesFieldBuilder() {
            // Hands over titles_ together with its ownership flag, the parent link and the base
            // class's clean state. titles_ is then nulled so every later access goes through
            // titlesBuilder_.
            if (this.titlesBuilder_ == null) {
                this.titlesBuilder_ = new RepeatedFieldBuilderV3<>(this.titles_, (this.bitField0_ & 1) == 1, getParentForChildren(), isClean());
                this.titles_ = null;
            }
            return this.titlesBuilder_;
        }

        private void ensureDescriptionsIsMutable() {
            // Copy-on-write for descriptions: the first edit copies a shared or frozen list and
            // sets bit 2.
            if ((this.bitField0_ & 2) != 2) {
                this.descriptions_ = new ArrayList<>(this.descriptions_);
                this.bitField0_ |= 2;
            }
        }

        @Override
        public List<I18n> getDescriptionsList() {
            RepeatedFieldBuilderV3<I18n, I18n.Builder, I18nOrBuilder> descriptionsBuilder = this.descriptionsBuilder_;
            if (descriptionsBuilder == null) {
                // Read-only view in list mode, as for titles.
                return Collections.unmodifiableList(this.descriptions_);
            }
            return descriptionsBuilder.getMessageList();
        }

        @Override
        public int getDescriptionsCount() {
            RepeatedFieldBuilderV3<I18n, I18n.Builder, I18nOrBuilder> descriptionsBuilder = this.descriptionsBuilder_;
            if (descriptionsBuilder == null) {
                return this.descriptions_.size();
            }
            return descriptionsBuilder.getCount();
        }

        @Override
        public I18n getDescriptions(int index) {
            RepeatedFieldBuilderV3<I18n, I18n.Builder, I18nOrBuilder> descriptionsBuilder = this.descriptionsBuilder_;
            if (descriptionsBuilder == null) {
                return this.descriptions_.get(index);
            }
            return descriptionsBuilder.getMessage(index);
        }

        /**
         * Null is rejected in list mode, and the index must already exist.
         */
        public Builder setDescriptions(int index, I18n value) {
            RepeatedFieldBuilderV3<I18n, I18n.Builder, I18nOrBuilder> descriptionsBuilder = this.descriptionsBuilder_;
            if (descriptionsBuilder == null) {
                if (value != null) {
                    ensureDescriptionsIsMutable();
                    this.descriptions_.set(index, value);
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
            } else {
                descriptionsBuilder.setMessage(index, value);
            }
            return this;
        }

        /**
         * The value is built immediately, so later edits to builderForValue are not reflected
         * here.
         */
        public Builder setDescriptions(int index, I18n.Builder builderForValue) {
            RepeatedFieldBuilderV3<I18n, I18n.Builder, I18nOrBuilder> descriptionsBuilder = this.descriptionsBuilder_;
            if (descriptionsBuilder == null) {
                ensureDescriptionsIsMutable();
                this.descriptions_.set(index, builderForValue.build());
                onChanged();
            } else {
                descriptionsBuilder.setMessage(index, builderForValue.build());
            }
            return this;
        }

        public Builder addDescriptions(I18n value) {
            RepeatedFieldBuilderV3<I18n, I18n.Builder, I18nOrBuilder> descriptionsBuilder = this.descriptionsBuilder_;
            if (descriptionsBuilder == null) {
                if (value != null) {
                    ensureDescriptionsIsMutable();
                    this.descriptions_.add(value);
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
            } else {
                descriptionsBuilder.addMessage(value);
            }
            return this;
        }

        public Builder addDescriptions(int index, I18n value) {
            RepeatedFieldBuilderV3<I18n, I18n.Builder, I18nOrBuilder> descriptionsBuilder = this.descriptionsBuilder_;
            if (descriptionsBuilder == null) {
                if (value != null) {
                    ensureDescriptionsIsMutable();
                    this.descriptions_.add(index, value);
                    onChanged();
                } else {
                    throw new NullPointerException();
                }
            } else {
                descriptionsBuilder.addMessage(index, value);
            }
            return this;
        }

        public Builder addDescriptions(I18n.Builder builderForValue) {
            RepeatedFieldBuilderV3<I18n, I18n.Builder, I18nOrBuilder> descriptionsBuilder = this.descriptionsBuilder_;
            if (descriptionsBuilder == null) {
                ensureDescriptionsIsMutable();
                this.descriptions_.add(builderForValue.build());
                onChanged();
            } else {
                descriptionsBuilder.addMessage(builderForValue.build());
            }
            return this;
        }

        public Builder addDescriptions(int index, I18n.Builder builderForValue) {
            RepeatedFieldBuilderV3<I18n, I18n.Builder, I18nOrBuilder> descriptionsBuilder = this.descriptionsBuilder_;
            if (descriptionsBuilder == null) {
                ensureDescriptionsIsMutable();
                this.descriptions_.add(index, builderForValue.build());
                onChanged();
            } else {
                descriptionsBuilder.addMessage(index, builderForValue.build());
            }
            return this;
        }

        /**
         * Appends in iteration order once descriptions_ has been made private.
         */
        public Builder addAllDescriptions(Iterable<? extends I18n> values) {
            RepeatedFieldBuilderV3<I18n, I18n.Builder, I18nOrBuilder> descriptionsBuilder = this.descriptionsBuilder_;
            if (descriptionsBuilder == null) {
                ensureDescriptionsIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.descriptions_);
                onChanged();
            } else {
                descriptionsBuilder.addAllMessages(values);
            }
            return this;
        }

        /**
         * Resets to the shared empty list and clears bit 2, keeping the builder in list mode.
         */
        public Builder clearDescriptions() {
            RepeatedFieldBuilderV3<I18n, I18n.Builder, I18nOrBuilder> descriptionsBuilder = this.descriptionsBuilder_;
            if (descriptionsBuilder == null) {
                this.descriptions_ = Collections.emptyList();
                this.bitField0_ &= -3;
                onChanged();
            } else {
                descriptionsBuilder.clear();
            }
            return this;
        }

        /**
         * Entries after index shift down by one.
         */
        public Builder removeDescriptions(int index) {
            RepeatedFieldBuilderV3<I18n, I18n.Builder, I18nOrBuilder> descriptionsBuilder = this.descriptionsBuilder_;
            if (descriptionsBuilder == null) {
                ensureDescriptionsIsMutable();
                this.descriptions_.remove(index);
                onChanged();
            } else {
                descriptionsBuilder.remove(index);
            }
            return this;
        }

        public I18n.Builder getDescriptionsBuilder(int index) {
            // Moves descriptions into field-builder mode.
            return (I18n.Builder) getDescriptionsFieldBuilder().getBuilder(index);
        }

        @Override
        public I18nOrBuilder getDescriptionsOrBuilder(int index) {
            RepeatedFieldBuilderV3<I18n, I18n.Builder, I18nOrBuilder> descriptionsBuilder = this.descriptionsBuilder_;
            if (descriptionsBuilder == null) {
                return this.descriptions_.get(index);
            }
            return descriptionsBuilder.getMessageOrBuilder(index);
        }

        @Override
        public List<? extends I18nOrBuilder> getDescriptionsOrBuilderList() {
            RepeatedFieldBuilderV3<I18n, I18n.Builder, I18nOrBuilder> descriptionsBuilder = this.descriptionsBuilder_;
            if (descriptionsBuilder != null) {
                return descriptionsBuilder.getMessageOrBuilderList();
            }
            return Collections.unmodifiableList(this.descriptions_);
        }

        public I18n.Builder addDescriptionsBuilder() {
            // Appends a default I18n entry and returns its live builder.
            return (I18n.Builder) getDescriptionsFieldBuilder().addBuilder(I18n.getDefaultInstance());
        }

        public I18n.Builder addDescriptionsBuilder(int index) {
            return (I18n.Builder) getDescriptionsFieldBuilder().addBuilder(index, I18n.getDefaultInstance());
        }

        public List<I18n.Builder> getDescriptionsBuilderList() {
            return getDescriptionsFieldBuilder().getBuilderList();
        }

        private RepeatedFieldBuilderV3<I18n, I18n.Builder, I18nOrBuilder> getDescriptionsFieldBuilder() {
            // Same hand-over as for titles: descriptions_ and bit 2 move into the field builder,
            // and the list is nulled.
            if (this.descriptionsBuilder_ == null) {
                this.descriptionsBuilder_ = new RepeatedFieldBuilderV3<>(this.descriptions_, (this.bitField0_ & 2) == 2, getParentForChildren(), isClean());
                this.descriptions_ = null;
            }
            return this.descriptionsBuilder_;
        }

        @Override
        public String getIcon() {
            Object ref = this.icon_;
            // Decodes cached bytes once and keeps the String for later calls.
            if (ref instanceof String) {
                return (String) ref;
            }
            String s = ((ByteString) ref).toStringUtf8();
            this.icon_ = s;
            return s;
        }

        @Override
        public ByteString getIconBytes() {
            Object ref = this.icon_;
            if (!(ref instanceof String)) {
                return (ByteString) ref;
            }
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.icon_ = b;
            return b;
        }

        /**
         * A null value throws NullPointerException. The string is stored as given, and
         * getIconBytes converts it to bytes on demand.
         */
        public Builder setIcon(String value) {
            if (value != null) {
                this.icon_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        public Builder clearIcon() {
            // Resets the icon to the default instance's value, the empty string set in its
            // constructor, which writeTo then omits.
            this.icon_ = AuthenticationInfo.getDefaultInstance().getIcon();
            onChanged();
            return this;
        }

        public Builder setIconBytes(ByteString value) {
            if (value != null) {
                // Bytes that are not valid UTF-8 are rejected before being stored, so getIcon can
                // always decode what this method sets.
                AuthenticationInfo.checkByteStringIsUtf8(value);
                this.icon_ = value;
                onChanged();
                return this;
            }
            throw new NullPointerException();
        }

        @Override
        public long getExpire() {
            return this.expire_;
        }

        public Builder setExpire(long value) {
            // Any value is accepted. 0 matches the default, so it is left out of serialization and
            // ignored when merged into another builder.
            this.expire_ = value;
            onChanged();
            return this;
        }

        public Builder clearExpire() {
            // Back to 0, the default that writeTo skips.
            this.expire_ = 0;
            onChanged();
            return this;
        }

        @Override
        public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
            // Uses the base builder's proto3 setter for unknown fields.
            return super.setUnknownFieldsProto3(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        @Override
        public final boolean isInitialized() {
            // This message has no required fields, so a builder counts as complete at any point.
            return true;
        }
    }
}
