/*
 * Holds one anchor join request (stream, room and anchor ids, a timestamp, an optional nested User
 * and a status enum) and converts it to and from the protobuf wire format. Bytes enter through the
 * static parseFrom methods or Builder.mergeFrom(CodedInputStream, ...), which all reach PARSER and
 * the stream constructor. That constructor reads tagged fields until tag 0 and keeps any tags it
 * does not know. Builder gathers values, buildPartial copies them into a new message, and
 * toBuilder goes the other way. Serialization skips default values, and serialized size and hash
 * are cached in fields inherited from GeneratedMessageV3.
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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.lenovo.anyshare.AnchorHandleJoinOuterClass;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class AnchorAskForJoinReq extends GeneratedMessageV3 implements AnchorAskForJoinReqOrBuilder {
   /**
    * The all-default message returned by getDefaultInstance; newBuilder starts from it, and
    * Builder.mergeFrom compares against it by identity to skip merging entirely.
    */
   private static final AnchorAskForJoinReq DEFAULT_INSTANCE = new AnchorAskForJoinReq();
   /**
    * Assigned in the static block at the end of the class; every parseFrom and parseDelimitedFrom
    * overload goes through it.
    */
   private static final Parser<AnchorAskForJoinReq> PARSER;
   /**
    * -1 means not yet checked, 1 means initialized and 0 means not; no field here is required, so
    * the first check stores 1.
    */
   private byte memoizedIsInitialized = (byte)-1;
   /**
    * Holds either a String or a UTF-8 ByteString; the accessors swap in whichever form was last
    * asked for, and volatile publishes that swapped reference to other threads.
    */
   private volatile Object streamId_;
   private volatile Object roomId_;
   private long timestamp_;
   /**
    * Null means the field is absent, which hasUser reports; this is distinct from a present but
    * empty User.
    */
   private User user_;
   private volatile Object anchorId_;
   /**
    * Raw enum number, kept even when AnchorAskForJoinStatus has no constant for it, so such values
    * survive a parse and re-serialize.
    */
   private int status_;

   /**
    * Used only by Builder.buildPartial, which then assigns every field directly.
    */
   private AnchorAskForJoinReq(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
   }

   /**
    * Sets the proto3 defaults; the stream constructor calls this first so that fields absent from
    * the input keep these values.
    */
   private AnchorAskForJoinReq() {
      this.streamId_ = "";
      this.roomId_ = "";
      this.timestamp_ = 0L;
      this.anchorId_ = "";
      this.status_ = 0;
   }

   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   private AnchorAskForJoinReq(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      // A null registry is refused before any bytes are read.
      if (extensionRegistry == null) {
         throw new NullPointerException();
      } else {
         // Collects fields with unrecognized tags so writeTo can emit them again unchanged.
         UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
         boolean done = false;

         try {
            while(!done) {
               int tag;
               // Each tag is (field number << 3) | wire type; for example 34 = 4 << 3 | 2 is field
               // 4 length-delimited, and 24 = 3 << 3 | 0 is field 3 as a varint. Tag 0 marks the
               // end of input.
               switch(tag = input.readTag()) {
               case 0:
                  done = true;
                  break;
               case 10:
                  // readStringRequireUtf8 throws InvalidProtocolBufferException on bytes that are
                  // not valid UTF-8, so only well-formed strings reach the fields.
                  this.streamId_ = input.readStringRequireUtf8();
                  break;
               case 18:
                  this.roomId_ = input.readStringRequireUtf8();
                  break;
               case 24:
                  this.timestamp_ = input.readInt64();
                  break;
               case 34:
                  // When field 4 appears more than once, the later occurrence is merged into the
                  // earlier one instead of replacing it. The first pass finds user_ null and just
                  // stores the parsed User; a second pass copies that into subBuilder, parses the
                  // new one, then merges it on top.
                  com.telrevan.live.proto.User.Builder subBuilder = null;
                  if (this.user_ != null) {
                     subBuilder = this.user_.toBuilder();
                  }

                  this.user_ = (User)input.readMessage(User.parser(), extensionRegistry);
                  if (subBuilder != null) {
                     subBuilder.mergeFrom(this.user_);
                     this.user_ = subBuilder.buildPartial();
                  }
                  break;
               case 42:
                  this.anchorId_ = input.readStringRequireUtf8();
                  break;
               case 48:
                  // The enum number is stored as read, without checking it against
                  // AnchorAskForJoinStatus.
                  this.status_ = input.readEnum();
                  break;
               default:
                  // parseUnknownFieldProto3 stores the field in unknownFields and returns false on
                  // an end-group tag, which stops the loop.
                  if (!this.parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                     done = true;
                  }
                  break;
               }
            }
         } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message so that Builder.mergeFrom can still merge the
            // fields read before the error.
            throw e.setUnfinishedMessage(this);
         } catch (IOException e) {
            // Other I/O failures are wrapped so that only InvalidProtocolBufferException leaves
            // this constructor, still carrying the partial message.
            throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
         } finally {
            // Runs on success and on failure, so even a partial message gets its unknown fields
            // set.
            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
         }

      }
   }

   /**
    * Descriptor held by AnchorHandleJoinOuterClass; it drives reflection and is mixed into
    * hashCode.
    */
   public static final Descriptors.Descriptor getDescriptor() {
      return AnchorHandleJoinOuterClass.ANCHOR_ASK_FOR_JOIN_REQ_DESCRIPTOR;
   }

   /**
    * Binds the descriptor's fields to the getters of this class and its Builder for reflective
    * access.
    */
   public FieldAccessorTable internalGetFieldAccessorTable() {
      return AnchorHandleJoinOuterClass.ANCHOR_ASK_FOR_JOIN_REQ_FIELD_ACCESSOR_TABLE.ensureFieldAccessorsInitialized(AnchorAskForJoinReq.class, AnchorAskForJoinReq.Builder.class);
   }

   /**
    * When the field holds bytes, decodes them once and caches the String so later calls skip the
    * decoding.
    */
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

   /**
    * Encodes the String once and caches the ByteString; writeTo and getSerializedSize call this to
    * test for emptiness, so after serialization the field holds bytes.
    */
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

   public long getTimestamp() {
      return this.timestamp_;
   }

   public boolean hasUser() {
      return this.user_ != null;
   }

   /**
    * Never returns null: an absent user yields User's default instance, so only hasUser tells
    * absent from empty.
    */
   public User getUser() {
      return this.user_ == null ? User.getDefaultInstance() : this.user_;
   }

   public UserOrBuilder getUserOrBuilder() {
      return this.getUser();
   }

   public String getAnchorId() {
      Object ref = this.anchorId_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         this.anchorId_ = s;
         return s;
      }
   }

   public ByteString getAnchorIdBytes() {
      Object ref = this.anchorId_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.anchorId_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   /**
    * Returns the raw number, including values that have no enum constant.
    */
   public int getStatusValue() {
      return this.status_;
   }

   /**
    * Numbers with no constant map to UNRECOGNIZED, not null; for example status_ 99 gives valueOf
    * null, so UNRECOGNIZED is returned while getStatusValue still returns 99.
    */
   public AnchorAskForJoinStatus getStatus() {
      AnchorAskForJoinStatus result = AnchorAskForJoinStatus.valueOf(this.status_);
      return result == null ? AnchorAskForJoinStatus.UNRECOGNIZED : result;
   }

   /**
    * With no required fields the answer is always true; the byte cache only skips the repeated
    * check.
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
    * Writes fields in ascending number order and skips each one at its default. A message whose
    * only value is timestamp 5 comes out as tag byte 24 followed by varint 5. The string fields
    * may be String or ByteString here; writeString accepts either. Unknown fields go last.
    */
   public void writeTo(CodedOutputStream output) throws IOException {
      if (!this.getStreamIdBytes().isEmpty()) {
         GeneratedMessageV3.writeString(output, 1, this.streamId_);
      }

      if (!this.getRoomIdBytes().isEmpty()) {
         GeneratedMessageV3.writeString(output, 2, this.roomId_);
      }

      if (this.timestamp_ != 0L) {
         output.writeInt64(3, this.timestamp_);
      }

      // User is tested by presence, not by value, so a set but empty User is still written as
      // field 4 with zero length.
      if (this.user_ != null) {
         output.writeMessage(4, this.getUser());
      }

      if (!this.getAnchorIdBytes().isEmpty()) {
         GeneratedMessageV3.writeString(output, 5, this.anchorId_);
      }

      // The status is left out when it equals STATUS_UNKNOWN_ASK's number.
      if (this.status_ != AnchorAskForJoinStatus.STATUS_UNKNOWN_ASK.getNumber()) {
         output.writeEnum(6, this.status_);
      }

      this.unknownFields.writeTo(output);
   }

   /**
    * memoizedSize of -1 means not yet computed; the result is cached because the message does not
    * change afterwards. The conditions below must match writeTo exactly, or length prefixes
    * written for this message would disagree with the bytes actually written.
    */
   public int getSerializedSize() {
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

         if (this.timestamp_ != 0L) {
            size += CodedOutputStream.computeInt64Size(3, this.timestamp_);
         }

         if (this.user_ != null) {
            size += CodedOutputStream.computeMessageSize(4, this.getUser());
         }

         if (!this.getAnchorIdBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(5, this.anchorId_);
         }

         if (this.status_ != AnchorAskForJoinStatus.STATUS_UNKNOWN_ASK.getNumber()) {
            size += CodedOutputStream.computeEnumSize(6, this.status_);
         }

         size += this.unknownFields.getSerializedSize();
         this.memoizedSize = size;
         return size;
      }
   }

   /**
    * Compares field by field; strings are compared after decoding, so a String and a ByteString
    * holding the same text are equal. Objects of any other type are handed to super.equals.
    */
   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof AnchorAskForJoinReq)) {
         return super.equals(obj);
      } else {
         AnchorAskForJoinReq other = (AnchorAskForJoinReq)obj;
         boolean result = true && this.getStreamId().equals(other.getStreamId());
         result = result && this.getRoomId().equals(other.getRoomId());
         result = result && this.getTimestamp() == other.getTimestamp();
         // Presence is compared first, so a message with no user differs from one holding an empty
         // User.
         result = result && this.hasUser() == other.hasUser();
         if (this.hasUser()) {
            result = result && this.getUser().equals(other.getUser());
         }

         result = result && this.getAnchorId().equals(other.getAnchorId());
         // Raw numbers are compared, so two different unrecognized statuses are not equal.
         result = result && this.status_ == other.status_;
         result = result && this.unknownFields.equals(other.unknownFields);
         return result;
      }
   }

   /**
    * memoizedHashCode of 0 means not yet computed, so a hash that really is 0 is recomputed on
    * each call, with the same result. Each field mixes in its number (times 37) and then its value
    * (times 53); user takes part only when present, matching equals.
    */
   public int hashCode() {
      int ___hash_code_ = this.memoizedHashCode;
      if (___hash_code_ != 0) {
         return ___hash_code_;
      } else {
         int hash = 41;
         hash = 19 * hash + getDescriptor().hashCode();
         hash = 37 * hash + 1;
         hash = 53 * hash + this.getStreamId().hashCode();
         hash = 37 * hash + 2;
         hash = 53 * hash + this.getRoomId().hashCode();
         hash = 37 * hash + 3;
         hash = 53 * hash + Internal.hashLong(this.getTimestamp());
         if (this.hasUser()) {
            hash = 37 * hash + 4;
            hash = 53 * hash + this.getUser().hashCode();
         }

         hash = 37 * hash + 5;
         hash = 53 * hash + this.getAnchorId().hashCode();
         hash = 37 * hash + 6;
         hash = 53 * hash + this.status_;
         hash = 29 * hash + this.unknownFields.hashCode();
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   /**
    * Every parseFrom overload delegates to PARSER and throws InvalidProtocolBufferException on
    * malformed bytes.
    */
   public static AnchorAskForJoinReq parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return (AnchorAskForJoinReq)PARSER.parseFrom(data);
   }

   public static AnchorAskForJoinReq parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (AnchorAskForJoinReq)PARSER.parseFrom(data, extensionRegistry);
   }

   public static AnchorAskForJoinReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (AnchorAskForJoinReq)PARSER.parseFrom(data);
   }

   public static AnchorAskForJoinReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (AnchorAskForJoinReq)PARSER.parseFrom(data, extensionRegistry);
   }

   public static AnchorAskForJoinReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (AnchorAskForJoinReq)PARSER.parseFrom(data);
   }

   public static AnchorAskForJoinReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (AnchorAskForJoinReq)PARSER.parseFrom(data, extensionRegistry);
   }

   /**
    * The InputStream and CodedInputStream overloads go through parseWithIOException, so a read
    * failure surfaces as a plain IOException.
    */
   public static AnchorAskForJoinReq parseFrom(InputStream input) throws IOException {
      return (AnchorAskForJoinReq)GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static AnchorAskForJoinReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (AnchorAskForJoinReq)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   /**
    * Reads a varint length prefix first and then exactly that many bytes, so several messages can
    * follow one another on one stream.
    */
   public static AnchorAskForJoinReq parseDelimitedFrom(InputStream input) throws IOException {
      return (AnchorAskForJoinReq)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
   }

   public static AnchorAskForJoinReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (AnchorAskForJoinReq)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
   }

   public static AnchorAskForJoinReq parseFrom(CodedInputStream input) throws IOException {
      return (AnchorAskForJoinReq)GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static AnchorAskForJoinReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (AnchorAskForJoinReq)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   public AnchorAskForJoinReq.Builder newBuilderForType() {
      return newBuilder();
   }

   /**
    * The returned builder starts with every field at its default.
    */
   public static AnchorAskForJoinReq.Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   /**
    * Copies the prototype's non-default fields onto a fresh builder; see Builder.mergeFrom for
    * which values count as set.
    */
   public static AnchorAskForJoinReq.Builder newBuilder(AnchorAskForJoinReq prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
   }

   public AnchorAskForJoinReq.Builder toBuilder() {
      // The default instance has nothing to copy, so it gets an empty builder without a merge.
      return this == DEFAULT_INSTANCE ? new AnchorAskForJoinReq.Builder() : (new AnchorAskForJoinReq.Builder()).mergeFrom(this);
   }

   /**
    * Builds a builder linked to a parent so that edits to this nested message mark the enclosing
    * builder as changed.
    */
   protected AnchorAskForJoinReq.Builder newBuilderForType(BuilderParent parent) {
      AnchorAskForJoinReq.Builder builder = new AnchorAskForJoinReq.Builder(parent);
      return builder;
   }

   public static AnchorAskForJoinReq getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser<AnchorAskForJoinReq> parser() {
      return PARSER;
   }

   public Parser<AnchorAskForJoinReq> getParserForType() {
      return PARSER;
   }

   public AnchorAskForJoinReq getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   static {
      // parsePartialFrom runs the stream constructor; AbstractParser's non-partial parse methods
      // add the isInitialized check, which always passes here.
      PARSER = new AbstractParser<AnchorAskForJoinReq>() {
         public AnchorAskForJoinReq parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new AnchorAskForJoinReq(input, extensionRegistry);
         }
      };
   }

   /**
    * Mutable counterpart used to assemble a message. The user value lives either in user_ or
    * inside userBuilder_, never in both: once getUserFieldBuilder creates userBuilder_, user_ is
    * nulled and every user accessor goes through userBuilder_.
    */
   public static final class Builder extends GeneratedMessageV3.Builder<AnchorAskForJoinReq.Builder> implements AnchorAskForJoinReqOrBuilder {
      private Object streamId_;
      private Object roomId_;
      private long timestamp_;
      private User user_;
      /**
       * Created lazily by getUserFieldBuilder and dropped by clear and clearUser.
       */
      private SingleFieldBuilderV3<User, User.Builder, UserOrBuilder> userBuilder_;
      private Object anchorId_;
      private int status_;

      public static final Descriptors.Descriptor getDescriptor() {
         return AnchorHandleJoinOuterClass.ANCHOR_ASK_FOR_JOIN_REQ_DESCRIPTOR;
      }

      public FieldAccessorTable internalGetFieldAccessorTable() {
         return AnchorHandleJoinOuterClass.ANCHOR_ASK_FOR_JOIN_REQ_FIELD_ACCESSOR_TABLE.ensureFieldAccessorsInitialized(AnchorAskForJoinReq.class, AnchorAskForJoinReq.Builder.class);
      }

      /**
       * Fields start at the proto3 defaults; timestamp_ is already 0 as a Java long field.
       */
      private Builder() {
         this.streamId_ = "";
         this.roomId_ = "";
         this.user_ = null;
         this.anchorId_ = "";
         this.status_ = 0;
         this.maybeForceBuilderInitialization();
      }

      /**
       * Same defaults as the no-argument constructor, but linked to a parent builder for nested
       * use.
       */
      private Builder(BuilderParent parent) {
         super(parent);
         this.streamId_ = "";
         this.roomId_ = "";
         this.user_ = null;
         this.anchorId_ = "";
         this.status_ = 0;
         this.maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
         if (GeneratedMessageV3.alwaysUseFieldBuilders) {
         }

      }

      /**
       * Resets every field to its default. Dropping userBuilder_ detaches any builder earlier
       * returned by getUserBuilder, so later edits to it no longer reach this builder.
       */
      public AnchorAskForJoinReq.Builder clear() {
         super.clear();
         this.streamId_ = "";
         this.roomId_ = "";
         this.timestamp_ = 0L;
         if (this.userBuilder_ == null) {
            this.user_ = null;
         } else {
            this.user_ = null;
            this.userBuilder_ = null;
         }

         this.anchorId_ = "";
         this.status_ = 0;
         return this;
      }

      public Descriptors.Descriptor getDescriptorForType() {
         return AnchorHandleJoinOuterClass.ANCHOR_ASK_FOR_JOIN_REQ_DESCRIPTOR;
      }

      public AnchorAskForJoinReq getDefaultInstanceForType() {
         return AnchorAskForJoinReq.getDefaultInstance();
      }

      /**
       * Differs from buildPartial only by the isInitialized check, which always passes here, so
       * neither throws for missing fields.
       */
      public AnchorAskForJoinReq build() {
         AnchorAskForJoinReq result = this.buildPartial();
         if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
         } else {
            return result;
         }
      }

      /**
       * Copies each field into a new message; when userBuilder_ exists its current state is built
       * into a User snapshot. onBuilt marks the builder clean so that the next change notifies its
       * parent again.
       */
      public AnchorAskForJoinReq buildPartial() {
         AnchorAskForJoinReq result = new AnchorAskForJoinReq(this);
         result.streamId_ = this.streamId_;
         result.roomId_ = this.roomId_;
         result.timestamp_ = this.timestamp_;
         if (this.userBuilder_ == null) {
            result.user_ = this.user_;
         } else {
            result.user_ = (User)this.userBuilder_.build();
         }

         result.anchorId_ = this.anchorId_;
         result.status_ = this.status_;
         this.onBuilt();
         return result;
      }

      public AnchorAskForJoinReq.Builder clone() {
         return (AnchorAskForJoinReq.Builder)super.clone();
      }

      public AnchorAskForJoinReq.Builder setField(Descriptors.FieldDescriptor field, Object value) {
         return (AnchorAskForJoinReq.Builder)super.setField(field, value);
      }

      public AnchorAskForJoinReq.Builder clearField(Descriptors.FieldDescriptor field) {
         return (AnchorAskForJoinReq.Builder)super.clearField(field);
      }

      public AnchorAskForJoinReq.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
         return (AnchorAskForJoinReq.Builder)super.clearOneof(oneof);
      }

      public AnchorAskForJoinReq.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
         return (AnchorAskForJoinReq.Builder)super.setRepeatedField(field, index, value);
      }

      public AnchorAskForJoinReq.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
         return (AnchorAskForJoinReq.Builder)super.addRepeatedField(field, value);
      }

      /**
       * Messages of another type are merged through the reflective super.mergeFrom.
       */
      public AnchorAskForJoinReq.Builder mergeFrom(Message other) {
         if (other instanceof AnchorAskForJoinReq) {
            return this.mergeFrom((AnchorAskForJoinReq)other);
         } else {
            super.mergeFrom(other);
            return this;
         }
      }

      /**
       * Non-default values in other overwrite this builder's values, and defaults in other are
       * skipped, so a merge can never clear a field. With streamId "a" here, an other with ""
       * leaves "a" and an other with "b" gives "b". User is merged field by field and unknown
       * fields are combined.
       */
      public AnchorAskForJoinReq.Builder mergeFrom(AnchorAskForJoinReq other) {
         if (other == AnchorAskForJoinReq.getDefaultInstance()) {
            return this;
         } else {
            if (!other.getStreamId().isEmpty()) {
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

            if (other.hasUser()) {
               this.mergeUser(other.getUser());
            }

            if (!other.getAnchorId().isEmpty()) {
               this.anchorId_ = other.anchorId_;
               this.onChanged();
            }

            // Tested against 0 directly, so any nonzero number, recognized or not, is copied.
            if (other.status_ != 0) {
               this.setStatusValue(other.getStatusValue());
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
       * On malformed input the fields parsed before the error are still merged in the finally
       * block, then the error is rethrown, so the builder may be partly updated after a failure.
       * unwrapIOException rethrows the underlying IOException when the parse error was wrapping
       * one.
       */
      public AnchorAskForJoinReq.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         AnchorAskForJoinReq parsedMessage = null;

         try {
            parsedMessage = (AnchorAskForJoinReq)AnchorAskForJoinReq.PARSER.parsePartialFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            parsedMessage = (AnchorAskForJoinReq)e.getUnfinishedMessage();
            throw e.unwrapIOException();
         } finally {
            if (parsedMessage != null) {
               this.mergeFrom(parsedMessage);
            }

         }

         return this;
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

      /**
       * Null is rejected; an empty string is allowed and is treated as unset when serializing.
       */
      public AnchorAskForJoinReq.Builder setStreamId(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.streamId_ = value;
            this.onChanged();
            return this;
         }
      }

      /**
       * Resets to the default instance's value, the empty string.
       */
      public AnchorAskForJoinReq.Builder clearStreamId() {
         this.streamId_ = AnchorAskForJoinReq.getDefaultInstance().getStreamId();
         this.onChanged();
         return this;
      }

      /**
       * checkByteStringIsUtf8 refuses bytes that are not valid UTF-8, so invalid text can never be
       * stored here.
       */
      public AnchorAskForJoinReq.Builder setStreamIdBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            AnchorAskForJoinReq.checkByteStringIsUtf8(value);
            this.streamId_ = value;
            this.onChanged();
            return this;
         }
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

      public AnchorAskForJoinReq.Builder setRoomId(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.roomId_ = value;
            this.onChanged();
            return this;
         }
      }

      public AnchorAskForJoinReq.Builder clearRoomId() {
         this.roomId_ = AnchorAskForJoinReq.getDefaultInstance().getRoomId();
         this.onChanged();
         return this;
      }

      public AnchorAskForJoinReq.Builder setRoomIdBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            AnchorAskForJoinReq.checkByteStringIsUtf8(value);
            this.roomId_ = value;
            this.onChanged();
            return this;
         }
      }

      public long getTimestamp() {
         return this.timestamp_;
      }

      public AnchorAskForJoinReq.Builder setTimestamp(long value) {
         this.timestamp_ = value;
         this.onChanged();
         return this;
      }

      public AnchorAskForJoinReq.Builder clearTimestamp() {
         this.timestamp_ = 0L;
         this.onChanged();
         return this;
      }

      /**
       * True when either holder is set, so merely calling getUserBuilder makes the user present.
       */
      public boolean hasUser() {
         return this.userBuilder_ != null || this.user_ != null;
      }

      public User getUser() {
         if (this.userBuilder_ == null) {
            return this.user_ == null ? User.getDefaultInstance() : this.user_;
         } else {
            return (User)this.userBuilder_.getMessage();
         }
      }

      /**
       * Without a nested builder, null is refused here; otherwise the value replaces the nested
       * builder's message.
       */
      public AnchorAskForJoinReq.Builder setUser(User value) {
         if (this.userBuilder_ == null) {
            if (value == null) {
               throw new NullPointerException();
            }

            this.user_ = value;
            this.onChanged();
         } else {
            this.userBuilder_.setMessage(value);
         }

         return this;
      }

      /**
       * The given builder is built immediately; later edits to it do not reach this field.
       */
      public AnchorAskForJoinReq.Builder setUser(com.telrevan.live.proto.User.Builder builderForValue) {
         if (this.userBuilder_ == null) {
            this.user_ = builderForValue.build();
            this.onChanged();
         } else {
            this.userBuilder_.setMessage(builderForValue.build());
         }

         return this;
      }

      /**
       * With no current user the value is stored as given; otherwise the value's fields are merged
       * on top of the existing User through a User builder.
       */
      public AnchorAskForJoinReq.Builder mergeUser(User value) {
         if (this.userBuilder_ == null) {
            if (this.user_ != null) {
               this.user_ = User.newBuilder(this.user_).mergeFrom(value).buildPartial();
            } else {
               this.user_ = value;
            }

            this.onChanged();
         } else {
            this.userBuilder_.mergeFrom(value);
         }

         return this;
      }

      /**
       * Also drops userBuilder_, detaching any builder earlier returned by getUserBuilder.
       */
      public AnchorAskForJoinReq.Builder clearUser() {
         if (this.userBuilder_ == null) {
            this.user_ = null;
            this.onChanged();
         } else {
            this.user_ = null;
            this.userBuilder_ = null;
         }

         return this;
      }

      /**
       * Switches the field to nested-builder mode and marks it present even if nothing is set;
       * edits to the returned builder show up in getUser and buildPartial.
       */
      public com.telrevan.live.proto.User.Builder getUserBuilder() {
         this.onChanged();
         return (com.telrevan.live.proto.User.Builder)this.getUserFieldBuilder().getBuilder();
      }

      public UserOrBuilder getUserOrBuilder() {
         if (this.userBuilder_ != null) {
            return (UserOrBuilder)this.userBuilder_.getMessageOrBuilder();
         } else {
            return this.user_ == null ? User.getDefaultInstance() : this.user_;
         }
      }

      /**
       * Moves the current user, or the default User, into a SingleFieldBuilderV3 and nulls user_
       * to keep a single holder; getParentForChildren lets nested edits mark this builder changed.
       */
      private SingleFieldBuilderV3<User, com.telrevan.live.proto.User.Builder, UserOrBuilder> getUserFieldBuilder() {
         if (this.userBuilder_ == null) {
            this.userBuilder_ = new SingleFieldBuilderV3<>(this.getUser(), this.getParentForChildren(), this.isClean());
            this.user_ = null;
         }

         return this.userBuilder_;
      }

      public String getAnchorId() {
         Object ref = this.anchorId_;
         if (!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.anchorId_ = s;
            return s;
         } else {
            return (String)ref;
         }
      }

      public ByteString getAnchorIdBytes() {
         Object ref = this.anchorId_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.anchorId_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      public AnchorAskForJoinReq.Builder setAnchorId(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.anchorId_ = value;
            this.onChanged();
            return this;
         }
      }

      public AnchorAskForJoinReq.Builder clearAnchorId() {
         this.anchorId_ = AnchorAskForJoinReq.getDefaultInstance().getAnchorId();
         this.onChanged();
         return this;
      }

      public AnchorAskForJoinReq.Builder setAnchorIdBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            AnchorAskForJoinReq.checkByteStringIsUtf8(value);
            this.anchorId_ = value;
            this.onChanged();
            return this;
         }
      }

      public int getStatusValue() {
         return this.status_;
      }

      /**
       * Accepts any int, including numbers with no constant; getStatus then reports UNRECOGNIZED.
       */
      public AnchorAskForJoinReq.Builder setStatusValue(int value) {
         this.status_ = value;
         this.onChanged();
         return this;
      }

      public AnchorAskForJoinStatus getStatus() {
         AnchorAskForJoinStatus result = AnchorAskForJoinStatus.valueOf(this.status_);
         return result == null ? AnchorAskForJoinStatus.UNRECOGNIZED : result;
      }

      public AnchorAskForJoinReq.Builder setStatus(AnchorAskForJoinStatus value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            // Stores the constant's number, the same raw value getStatusValue returns.
            this.status_ = value.getNumber();
            this.onChanged();
            return this;
         }
      }

      public AnchorAskForJoinReq.Builder clearStatus() {
         this.status_ = 0;
         this.onChanged();
         return this;
      }

      /**
       * Replaces the whole unknown-field set, unlike mergeUnknownFields, which combines the given
       * set with the existing one.
       */
      public final AnchorAskForJoinReq.Builder setUnknownFields(UnknownFieldSet unknownFields) {
         return (AnchorAskForJoinReq.Builder)super.setUnknownFieldsProto3(unknownFields);
      }

      public final AnchorAskForJoinReq.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
         return (AnchorAskForJoinReq.Builder)super.mergeUnknownFields(unknownFields);
      }
   }
}
