/*
 * Holds a protobuf message with a stream id, a room id, a 64-bit timestamp and a repeated list of
 * User messages, and provides parsing, serialization, equality and a mutable Builder. Bytes come
 * in through PARSER, which runs the stream constructor to read tagged fields one by one. Values
 * set on a Builder are copied into a new instance by buildPartial. Each string field holds either
 * a String or a ByteString, and a getter for the other form converts it once and caches the result
 * in the field. In the Builder, the user list lives in a plain list guarded by a copy-on-write
 * flag bit until a nested-builder accessor hands it to a RepeatedFieldBuilderV3.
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
import com.lenovo.anyshare.AnchorHandleJoinOuterClass;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class AudienceFetchLinkerRsp extends GeneratedMessageV3 implements AudienceFetchLinkerRspOrBuilder {
   /**
    * Message with every field at its default value; toBuilder and mergeFrom compare against it by
    * identity to skip copying work.
    */
   private static final AudienceFetchLinkerRsp DEFAULT_INSTANCE = new AudienceFetchLinkerRsp();
   /**
    * All parseFrom variants go through this parser, which runs the stream constructor, so there is
    * one decoding path for every input type.
    */
   private static final Parser<AudienceFetchLinkerRsp> PARSER = new AbstractParser<AudienceFetchLinkerRsp>() {
      @Override
      public AudienceFetchLinkerRsp parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return new AudienceFetchLinkerRsp(input, extensionRegistry);
      }
   };
   private int bitField0_;
   /**
    * Holds a String or a ByteString; volatile makes the converted value that a getter caches here
    * visible to other threads.
    */
   private volatile Object streamId_;
   private volatile Object roomId_;
   private long timestamp_;
   /**
    * After parsing this is either the shared empty list or an unmodifiable wrapper, so callers of
    * getUserList cannot change the message.
    */
   private List<User> user_;
   /**
    * Cache for isInitialized: -1 not yet computed, 1 true, 0 false.
    */
   private byte memoizedIsInitialized = -1;

   /**
    * Fields start unset here; buildPartial assigns each one right after this constructor returns.
    */
   private AudienceFetchLinkerRsp(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
   }

   /**
    * Proto3 defaults: empty strings, zero and an empty list. The stream constructor starts from
    * these, so a field missing from the input keeps its default.
    */
   private AudienceFetchLinkerRsp() {
      this.streamId_ = "";
      this.roomId_ = "";
      this.timestamp_ = 0L;
      this.user_ = Collections.emptyList();
   }

   @Override
   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   /**
    * Reads tags until the end of input; a field seen more than once keeps its last value, except
    * users, which accumulate.
    */
   private AudienceFetchLinkerRsp(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      // A null registry is rejected before any bytes are consumed.
      if (extensionRegistry == null) {
         throw new NullPointerException();
      } else {
         // Bit 8 records that user_ has been replaced by a private ArrayList, so only the first
         // user tag allocates and later ones append.
         int mutable_bitField0_ = 0;
         UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

         try {
            boolean done = false;

            while(!done) {
               // readTag returns 0 at end of input; any other tag is the field number shifted left
               // by 3, ORed with the wire type.
               int tag = input.readTag();
               switch(tag) {
               case 0:
                  done = true;
                  break;
               default:
                  // Unrecognized fields are kept in unknownFields so writeTo can emit them again;
                  // a false return ends the loop.
                  if (!this.parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                     done = true;
                  }
                  break;
               // 10 = (1 << 3) | 2, field 1 as a length-delimited value.
               case 10:
                  // readStringRequireUtf8 throws on invalid UTF-8, so a parsed string field always
                  // holds a decoded String.
                  this.streamId_ = input.readStringRequireUtf8();
                  break;
               // 18 = (2 << 3) | 2, field 2 length-delimited.
               case 18:
                  this.roomId_ = input.readStringRequireUtf8();
                  break;
               // 24 = (3 << 3) | 0, field 3 as a varint.
               case 24:
                  this.timestamp_ = input.readInt64();
                  break;
               // 34 = (4 << 3) | 2. Each occurrence adds one User, so three tag-34 entries give a
               // three-element list in wire order.
               case 34:
                  if ((mutable_bitField0_ & 8) != 8) {
                     this.user_ = new ArrayList<>();
                     mutable_bitField0_ |= 8;
                  }

                  // This is the last case, so control leaves the switch here without a break.
                  this.user_.add(input.readMessage(User.parser(), extensionRegistry));
               }
            }
         } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message so Builder.mergeFrom can merge whatever was read
            // before the failure.
            throw e.setUnfinishedMessage(this);
         } catch (IOException e) {
            throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
         } finally {
            // Runs on success and on failure, so the partial message attached to an exception also
            // gets a frozen list and its unknown fields.
            if ((mutable_bitField0_ & 8) == 8) {
               this.user_ = Collections.unmodifiableList(this.user_);
            }

            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
         }

      }
   }

   /**
    * Descriptor held by AnchorHandleJoinOuterClass; hashCode mixes its hash into every message
    * hash.
    */
   public static final Descriptors.Descriptor getDescriptor() {
      return AnchorHandleJoinOuterClass.internal_static_audience_fetch_linker_rsp_descriptor;
   }

   @Override
   public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      // Binds the reflective accessors for this class and its Builder on first use.
      return AnchorHandleJoinOuterClass.internal_static_audience_fetch_linker_rsp_fieldAccessorTable.ensureFieldAccessorsInitialized(AudienceFetchLinkerRsp.class, Builder.class);
   }

   @Override
   public String getStreamId() {
      // Returns the cached String directly; a ByteString left by getStreamIdBytes is decoded once
      // and the String stored back.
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

   @Override
   public ByteString getStreamIdBytes() {
      Object ref = this.streamId_;
      if (ref instanceof String) {
         // Encodes once and caches the bytes, so later serialization reuses them instead of
         // encoding again.
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.streamId_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   @Override
   public String getRoomId() {
      // Same lazy String caching as getStreamId.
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

   @Override
   public ByteString getRoomIdBytes() {
      Object ref = this.roomId_;
      // Same byte caching as getStreamIdBytes.
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.roomId_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   @Override
   public long getTimestamp() {
      return this.timestamp_;
   }

   @Override
   public List<User> getUserList() {
      // Returns the internal list itself, which is unmodifiable or the empty list, so no copy is
      // made.
      return this.user_;
   }

   @Override
   public List<? extends UserOrBuilder> getUserOrBuilderList() {
      return this.user_;
   }

   @Override
   public int getUserCount() {
      return this.user_.size();
   }

   @Override
   public User getUser(int index) {
      // Throws IndexOutOfBoundsException for an index outside 0 to getUserCount() - 1.
      return this.user_.get(index);
   }

   @Override
   public UserOrBuilder getUserOrBuilder(int index) {
      return this.user_.get(index);
   }

   @Override
   public final boolean isInitialized() {
      // No field is checked: the first call stores 1 and every later call returns the cached
      // answer.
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

   @Override
   public void writeTo(CodedOutputStream output) throws IOException {
      // Proto3 omits a field equal to its default, so empty strings, a zero timestamp and an empty
      // list write nothing. The byte getter also leaves the field cached as a ByteString for
      // writeString.
      if (!this.getStreamIdBytes().isEmpty()) {
         GeneratedMessageV3.writeString(output, 1, this.streamId_);
      }

      if (!this.getRoomIdBytes().isEmpty()) {
         GeneratedMessageV3.writeString(output, 2, this.roomId_);
      }

      if (this.timestamp_ != 0L) {
         output.writeInt64(3, this.timestamp_);
      }

      // Each user is written as its own length-delimited entry under field 4, in list order.
      for(int i = 0; i < this.user_.size(); ++i) {
         output.writeMessage(4, this.user_.get(i));
      }

      // Preserved unknown fields go last, after all known fields.
      this.unknownFields.writeTo(output);
   }

   @Override
   public int getSerializedSize() {
      // A value of -1 means the size is not yet computed; the cache stays valid because the
      // message is not changed after it is built.
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if (!this.getStreamIdBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(1, this.streamId_);
         }

         if (!this.getRoomIdBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(2, this.roomId_);
         }

         // Tag byte plus varint. A timestamp of 1 takes 2 bytes, and any negative value takes 11
         // because its varint is 10 bytes.
         if (this.timestamp_ != 0L) {
            size += CodedOutputStream.computeInt64Size(3, this.timestamp_);
         }

         // computeMessageSize counts the tag, the length prefix and the nested message bytes for
         // each user.
         for(int i = 0; i < this.user_.size(); ++i) {
            size += CodedOutputStream.computeMessageSize(4, this.user_.get(i));
         }

         size += this.unknownFields.getSerializedSize();
         this.memoizedSize = size;
         return size;
      }
   }

   @Override
   public boolean equals(Object obj) {
      // Another message type falls back to the superclass comparison. Strings are compared after
      // decoding, so a String and a ByteString holding the same text are equal.
      if (obj == this) {
         return true;
      } else if (!(obj instanceof AudienceFetchLinkerRsp)) {
         return super.equals(obj);
      } else {
         AudienceFetchLinkerRsp other = (AudienceFetchLinkerRsp)obj;
         boolean result = true;
         result = result && this.getStreamId().equals(other.getStreamId());
         result = result && this.getRoomId().equals(other.getRoomId());
         result = result && this.getTimestamp() == other.getTimestamp();
         result = result && this.getUserList().equals(other.getUserList());
         result = result && this.unknownFields.equals(other.unknownFields);
         return result;
      }
   }

   @Override
   public int hashCode() {
      // Zero means not computed, so a hash that happens to equal 0 is recomputed on every call.
      if (this.memoizedHashCode != 0) {
         return this.memoizedHashCode;
      } else {
         int hash = 41;
         // Each field mixes in its number (factor 37) and then its value (factor 53). Users are
         // included only when non-empty, so an empty list hashes like the default.
         hash = 19 * hash + getDescriptor().hashCode();
         hash = 37 * hash + 1;
         hash = 53 * hash + this.getStreamId().hashCode();
         hash = 37 * hash + 2;
         hash = 53 * hash + this.getRoomId().hashCode();
         hash = 37 * hash + 3;
         hash = 53 * hash + Internal.hashLong(this.getTimestamp());
         if (this.getUserCount() > 0) {
            hash = 37 * hash + 4;
            hash = 53 * hash + this.getUserList().hashCode();
         }

         hash = 29 * hash + this.unknownFields.hashCode();
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   /**
    * The byte-array, ByteString and ByteBuffer variants report malformed input as
    * InvalidProtocolBufferException.
    */
   public static AudienceFetchLinkerRsp parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static AudienceFetchLinkerRsp parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static AudienceFetchLinkerRsp parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static AudienceFetchLinkerRsp parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static AudienceFetchLinkerRsp parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static AudienceFetchLinkerRsp parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   /**
    * Stream variants unwrap parser failures so the underlying IOException reaches the caller.
    */
   public static AudienceFetchLinkerRsp parseFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static AudienceFetchLinkerRsp parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   /**
    * Reads a varint length prefix and then exactly that many bytes; it returns null when the
    * stream is already at its end.
    */
   public static AudienceFetchLinkerRsp parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
   }

   public static AudienceFetchLinkerRsp parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
   }

   public static AudienceFetchLinkerRsp parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static AudienceFetchLinkerRsp parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   @Override
   public Builder newBuilderForType() {
      return newBuilder();
   }

   /**
    * toBuilder on the default instance yields a fresh, empty Builder.
    */
   public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   public static Builder newBuilder(AudienceFetchLinkerRsp prototype) {
      // Only fields of the prototype that differ from their defaults are copied into the new
      // Builder.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
   }

   @Override
   public Builder toBuilder() {
      // For the default instance this skips a merge that would copy nothing.
      return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
   }

   @Override
   protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      // A Builder with a parent notifies that parent through onChanged when it is modified.
      Builder builder = new Builder(parent);
      return builder;
   }

   public static AudienceFetchLinkerRsp getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser<AudienceFetchLinkerRsp> parser() {
      return PARSER;
   }

   @Override
   public Parser<AudienceFetchLinkerRsp> getParserForType() {
      return PARSER;
   }

   @Override
   public AudienceFetchLinkerRsp getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   /**
    * Mutable counterpart of the message. Bit 8 of bitField0_ means user_ is a private ArrayList;
    * while it is clear, the list may be shared with a built message and must be copied before any
    * change.
    */
   public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements AudienceFetchLinkerRspOrBuilder {
      private int bitField0_;
      private Object streamId_;
      private Object roomId_;
      private long timestamp_;
      private List<User> user_;
      /**
       * Null until a nested-builder accessor is called. Once created it owns the users and user_
       * is null, so every list method branches on it.
       */
      private RepeatedFieldBuilderV3<User, User.Builder, UserOrBuilder> userBuilder_;

      public static final Descriptors.Descriptor getDescriptor() {
         return AnchorHandleJoinOuterClass.internal_static_audience_fetch_linker_rsp_descriptor;
      }

      @Override
      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return AnchorHandleJoinOuterClass.internal_static_audience_fetch_linker_rsp_fieldAccessorTable.ensureFieldAccessorsInitialized(AudienceFetchLinkerRsp.class, Builder.class);
      }

      private Builder() {
         this.streamId_ = "";
         this.roomId_ = "";
         this.user_ = Collections.emptyList();
         // When the library flag alwaysUseFieldBuilders is set, the field builder is created at
         // once and the plain-list path is never used.
         this.maybeForceBuilderInitialization();
      }

      private Builder(GeneratedMessageV3.BuilderParent parent) {
         super(parent);
         this.streamId_ = "";
         this.roomId_ = "";
         this.user_ = Collections.emptyList();
         this.maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
         if (AudienceFetchLinkerRsp.alwaysUseFieldBuilders) {
            this.getUserFieldBuilder();
         }

      }

      @Override
      public Builder clear() {
         // The empty list is shared and immutable, so bit 8 is cleared (& -9 is & ~8) to force a
         // copy on the next mutation.
         super.clear();
         this.streamId_ = "";
         this.roomId_ = "";
         this.timestamp_ = 0L;
         if (this.userBuilder_ == null) {
            this.user_ = Collections.emptyList();
            this.bitField0_ &= -9;
         } else {
            this.userBuilder_.clear();
         }

         return this;
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType() {
         return AnchorHandleJoinOuterClass.internal_static_audience_fetch_linker_rsp_descriptor;
      }

      @Override
      public AudienceFetchLinkerRsp getDefaultInstanceForType() {
         return AudienceFetchLinkerRsp.getDefaultInstance();
      }

      @Override
      public AudienceFetchLinkerRsp build() {
         // Built messages always report initialized, so this returns the same result as
         // buildPartial.
         AudienceFetchLinkerRsp result = this.buildPartial();
         if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
         } else {
            return result;
         }
      }

      @Override
      public AudienceFetchLinkerRsp buildPartial() {
         // Strings and the timestamp are copied as they are, so a cached ByteString or String
         // carries over.
         AudienceFetchLinkerRsp result = new AudienceFetchLinkerRsp(this);
         int from_bitField0_ = this.bitField0_;
         result.streamId_ = this.streamId_;
         result.roomId_ = this.roomId_;
         result.timestamp_ = this.timestamp_;
         if (this.userBuilder_ == null) {
            // Freezes the list and clears bit 8. The message and the builder then share one
            // unmodifiable list, and the builder copies it before its next change.
            if ((this.bitField0_ & 8) == 8) {
               this.user_ = Collections.unmodifiableList(this.user_);
               this.bitField0_ &= -9;
            }

            result.user_ = this.user_;
         } else {
            // The field builder builds each nested User and returns an immutable list.
            result.user_ = this.userBuilder_.build();
         }

         result.bitField0_ = 0;
         // Lets the base builder react to the build, for example by tracking changes for the next
         // one.
         this.onBuilt();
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
         // Messages of another type go through the reflective merge in the superclass.
         if (other instanceof AudienceFetchLinkerRsp) {
            return this.mergeFrom((AudienceFetchLinkerRsp)other);
         } else {
            super.mergeFrom(other);
            return this;
         }
      }

      public Builder mergeFrom(AudienceFetchLinkerRsp other) {
         if (other == AudienceFetchLinkerRsp.getDefaultInstance()) {
            return this;
         } else {
            // Only non-default values overwrite, so a merge can never reset a field. A source
            // timestamp of 0 leaves this builder's timestamp as it is.
            if (!other.getStreamId().isEmpty()) {
               // other.getStreamId() has just cached a String in other, so the raw field copied
               // here is that String.
               this.streamId_ = other.streamId_;
               this.onChanged();
            }

            if (!other.getRoomId().isEmpty()) {
               this.roomId_ = other.roomId_;
               this.onChanged();
            }

            if (other.getTimestamp() != 0L) {
               this.setTimestamp(other.getTimestamp());
            }

            // Users are appended after the existing ones. When this list is empty, the source's
            // immutable list is adopted without copying and bit 8 is cleared so the next change
            // copies it.
            if (this.userBuilder_ == null) {
               if (!other.user_.isEmpty()) {
                  if (this.user_.isEmpty()) {
                     this.user_ = other.user_;
                     this.bitField0_ &= -9;
                  } else {
                     this.ensureUserIsMutable();
                     this.user_.addAll(other.user_);
                  }

                  this.onChanged();
               }
            } else if (!other.user_.isEmpty()) {
               // An empty field builder is discarded and the source list adopted directly; the
               // field builder is re-created only if alwaysUseFieldBuilders is set.
               if (this.userBuilder_.isEmpty()) {
                  this.userBuilder_.dispose();
                  this.userBuilder_ = null;
                  this.user_ = other.user_;
                  this.bitField0_ &= -9;
                  this.userBuilder_ = AudienceFetchLinkerRsp.alwaysUseFieldBuilders ? this.getUserFieldBuilder() : null;
               } else {
                  this.userBuilder_.addAllMessages(other.user_);
               }
            }

            // Unknown fields from the source are merged into this builder's set.
            this.mergeUnknownFields(other.unknownFields);
            this.onChanged();
            return this;
         }
      }

      @Override
      public final boolean isInitialized() {
         return true;
      }

      @Override
      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         AudienceFetchLinkerRsp parsedMessage = null;

         try {
            parsedMessage = (AudienceFetchLinkerRsp)AudienceFetchLinkerRsp.PARSER.parsePartialFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            // Recovers what was parsed before the error. The finally block merges it before the
            // exception propagates, and unwrapIOException yields the underlying IOException when
            // there is one.
            parsedMessage = (AudienceFetchLinkerRsp)e.getUnfinishedMessage();
            throw e.unwrapIOException();
         } finally {
            if (parsedMessage != null) {
               this.mergeFrom(parsedMessage);
            }

         }

         return this;
      }

      @Override
      public String getStreamId() {
         Object ref = this.streamId_;
         // Decodes a ByteString once and caches the String, the same as the message getter.
         if (!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.streamId_ = s;
            return s;
         } else {
            return (String)ref;
         }
      }

      @Override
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

      /**
       * Null is rejected; a Java String needs no UTF-8 check.
       */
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
         // Resets to the default instance's value, the empty string.
         this.streamId_ = AudienceFetchLinkerRsp.getDefaultInstance().getStreamId();
         this.onChanged();
         return this;
      }

      public Builder setStreamIdBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            // Throws IllegalArgumentException for bytes that are not valid UTF-8, so only
            // decodable text is stored.
            AudienceFetchLinkerRsp.checkByteStringIsUtf8(value);
            this.streamId_ = value;
            this.onChanged();
            return this;
         }
      }

      @Override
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

      @Override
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
         this.roomId_ = AudienceFetchLinkerRsp.getDefaultInstance().getRoomId();
         this.onChanged();
         return this;
      }

      public Builder setRoomIdBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            AudienceFetchLinkerRsp.checkByteStringIsUtf8(value);
            this.roomId_ = value;
            this.onChanged();
            return this;
         }
      }

      @Override
      public long getTimestamp() {
         return this.timestamp_;
      }

      /**
       * Zero is the default and is left out when the message is serialized.
       */
      public Builder setTimestamp(long value) {
         this.timestamp_ = value;
         this.onChanged();
         return this;
      }

      public Builder clearTimestamp() {
         this.timestamp_ = 0L;
         this.onChanged();
         return this;
      }

      private void ensureUserIsMutable() {
         // Copy-on-write: the first mutating call copies the current list into a new ArrayList and
         // sets bit 8. After mergeFrom adopts a shared list, addUser copies it first, so the
         // source message is unaffected.
         if ((this.bitField0_ & 8) != 8) {
            this.user_ = new ArrayList<>(this.user_);
            this.bitField0_ |= 8;
         }

      }

      @Override
      public List<User> getUserList() {
         // The unmodifiable view stops callers from changing the list without going through
         // ensureUserIsMutable.
         return this.userBuilder_ == null ? Collections.unmodifiableList(this.user_) : this.userBuilder_.getMessageList();
      }

      @Override
      public int getUserCount() {
         return this.userBuilder_ == null ? this.user_.size() : this.userBuilder_.getCount();
      }

      @Override
      public User getUser(int index) {
         return this.userBuilder_ == null ? this.user_.get(index) : this.userBuilder_.getMessage(index);
      }

      /**
       * Replaces the element at index; an out-of-range index throws. The null check here covers
       * only the plain-list path.
       */
      public Builder setUser(int index, User value) {
         if (this.userBuilder_ == null) {
            if (value == null) {
               throw new NullPointerException();
            }

            this.ensureUserIsMutable();
            this.user_.set(index, value);
            this.onChanged();
         } else {
            this.userBuilder_.setMessage(index, value);
         }

         return this;
      }

      /**
       * builderForValue.build() takes a snapshot, so later edits to that builder do not reach this
       * list.
       */
      public Builder setUser(int index, User.Builder builderForValue) {
         if (this.userBuilder_ == null) {
            this.ensureUserIsMutable();
            this.user_.set(index, builderForValue.build());
            this.onChanged();
         } else {
            this.userBuilder_.setMessage(index, builderForValue.build());
         }

         return this;
      }

      public Builder addUser(User value) {
         if (this.userBuilder_ == null) {
            if (value == null) {
               throw new NullPointerException();
            }

            this.ensureUserIsMutable();
            this.user_.add(value);
            this.onChanged();
         } else {
            this.userBuilder_.addMessage(value);
         }

         return this;
      }

      /**
       * Inserts at index and shifts later elements right; the index may equal the count to append.
       */
      public Builder addUser(int index, User value) {
         if (this.userBuilder_ == null) {
            if (value == null) {
               throw new NullPointerException();
            }

            this.ensureUserIsMutable();
            this.user_.add(index, value);
            this.onChanged();
         } else {
            this.userBuilder_.addMessage(index, value);
         }

         return this;
      }

      public Builder addUser(User.Builder builderForValue) {
         if (this.userBuilder_ == null) {
            this.ensureUserIsMutable();
            this.user_.add(builderForValue.build());
            this.onChanged();
         } else {
            this.userBuilder_.addMessage(builderForValue.build());
         }

         return this;
      }

      public Builder addUser(int index, User.Builder builderForValue) {
         if (this.userBuilder_ == null) {
            this.ensureUserIsMutable();
            this.user_.add(index, builderForValue.build());
            this.onChanged();
         } else {
            this.userBuilder_.addMessage(index, builderForValue.build());
         }

         return this;
      }

      public Builder addAllUser(Iterable<? extends User> values) {
         if (this.userBuilder_ == null) {
            this.ensureUserIsMutable();
            // AbstractMessageLite.Builder.addAll checks each element for null as it adds.
            AbstractMessageLite.Builder.addAll(values, this.user_);
            this.onChanged();
         } else {
            this.userBuilder_.addAllMessages(values);
         }

         return this;
      }

      public Builder clearUser() {
         if (this.userBuilder_ == null) {
            // The shared empty list needs no copy; bit 8 is cleared so the next add allocates a
            // private list.
            this.user_ = Collections.emptyList();
            this.bitField0_ &= -9;
            this.onChanged();
         } else {
            this.userBuilder_.clear();
         }

         return this;
      }

      public Builder removeUser(int index) {
         if (this.userBuilder_ == null) {
            this.ensureUserIsMutable();
            // Removes the element and shifts later elements left by one.
            this.user_.remove(index);
            this.onChanged();
         } else {
            this.userBuilder_.remove(index);
         }

         return this;
      }

      public User.Builder getUserBuilder(int index) {
         // Switches the builder into field-builder mode for good; edits made through the returned
         // builder show up at the next build.
         return (User.Builder)this.getUserFieldBuilder().getBuilder(index);
      }

      @Override
      public UserOrBuilder getUserOrBuilder(int index) {
         return this.userBuilder_ == null ? this.user_.get(index) : this.userBuilder_.getMessageOrBuilder(index);
      }

      @Override
      public List<? extends UserOrBuilder> getUserOrBuilderList() {
         return this.userBuilder_ != null ? this.userBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(this.user_);
      }

      public User.Builder addUserBuilder() {
         // Appends a default User and returns its builder for in-place editing.
         return (User.Builder)this.getUserFieldBuilder().addBuilder(User.getDefaultInstance());
      }

      public User.Builder addUserBuilder(int index) {
         return (User.Builder)this.getUserFieldBuilder().addBuilder(index, User.getDefaultInstance());
      }

      public List<User.Builder> getUserBuilderList() {
         return this.getUserFieldBuilder().getBuilderList();
      }

      private RepeatedFieldBuilderV3<User, User.Builder, UserOrBuilder> getUserFieldBuilder() {
         if (this.userBuilder_ == null) {
            // Hands over the list together with whether it is private (bit 8), so the field
            // builder knows if it may mutate it or must copy it. user_ is null afterwards.
            this.userBuilder_ = new RepeatedFieldBuilderV3<>(this.user_, (this.bitField0_ & 8) == 8, this.getParentForChildren(), this.isClean());
            this.user_ = null;
         }

         return this.userBuilder_;
      }

      @Override
      public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
         // Replaces unknown fields using the proto3 rules of the base builder.
         return super.setUnknownFieldsProto3(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
         return super.mergeUnknownFields(unknownFields);
      }
   }
}
