/*
 * Holds a protobuf message made of a stream id, a room id, a 64-bit timestamp, a repeated list of
 * user-id strings, and any unknown fields. Bytes come in through the static parseFrom overloads,
 * which call PARSER; PARSER runs the stream constructor, which reads the input tag by tag and
 * freezes the list when it finishes. Changes go through the nested Builder. Its buildPartial
 * copies each field into a new message and shares the frozen user-id list with it. Schema metadata
 * and reflection tables come from the imported descriptor holder class.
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
import com.google.protobuf.LazyStringArrayList;
import com.google.protobuf.LazyStringList;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.ProtocolStringList;
import com.google.protobuf.UnknownFieldSet;
import com.lenovo.anyshare.AnchorHandleJoinOuterClass;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class AudienceFetchLinkerReq extends GeneratedMessageV3 implements AudienceFetchLinkerReqOrBuilder {
   private int bitField0_;
   /**
    * Holds either a String or a UTF-8 ByteString. The getters swap it to whichever form was last
    * asked for and cache that form, which is why it is typed Object and is volatile.
    */
   private volatile Object streamId_;
   private volatile Object roomId_;
   private long timestamp_;
   /**
    * Never changed after construction. Parsing and buildPartial both leave it as an unmodifiable
    * view or as the shared empty list.
    */
   private LazyStringList userId_;
   /**
    * -1 means not yet computed, 1 means true and 0 means false; isInitialized reads and fills it.
    */
   private byte memoizedIsInitialized;
   /**
    * All-default message. newBuilder starts from it, and toBuilder recognizes it by identity so it
    * can skip a merge.
    */
   private static final AudienceFetchLinkerReq DEFAULT_INSTANCE = new AudienceFetchLinkerReq();
   /**
    * Every static parse entry point goes through this parser, which builds the message by running
    * the stream constructor below.
    */
   private static final Parser<AudienceFetchLinkerReq> PARSER = new AbstractParser<AudienceFetchLinkerReq>() {
      public AudienceFetchLinkerReq parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return new AudienceFetchLinkerReq(input, extensionRegistry);
      }
   };

   /**
    * Called from Builder.buildPartial, which then copies each field into the new instance.
    */
   private AudienceFetchLinkerReq(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
      this.memoizedIsInitialized = -1;
   }

   /**
    * Sets the proto3 defaults: empty strings, a zero timestamp and the shared empty user-id list.
    */
   private AudienceFetchLinkerReq() {
      this.memoizedIsInitialized = -1;
      this.streamId_ = "";
      this.roomId_ = "";
      this.timestamp_ = 0L;
      this.userId_ = LazyStringArrayList.EMPTY;
   }

   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   /**
    * Reads fields until tag 0 marks the end of input, or until unknown-field parsing reports a
    * stop. On failure the partly filled message is attached to the exception, so Builder.mergeFrom
    * can still merge what was read.
    */
   private AudienceFetchLinkerReq(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      // No known field uses the registry, but a null registry is still refused.
      if (extensionRegistry == null) {
         throw new NullPointerException();
      } else {
         // Local bit 8 records that userId_ was replaced by a fresh list during this parse, so the
         // finally block knows to freeze it.
         int mutable_bitField0_ = 0;
         UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

         try {
            boolean done = false;

            while(!done) {
               // Each tag is the field number shifted left by three plus the wire type. So 10 is
               // field 1 length-delimited, 18 is field 2 length-delimited, 24 is field 3 varint
               // and 34 is field 4 length-delimited.
               int tag = input.readTag();
               switch(tag) {
               case 0:
                  done = true;
                  break;
               // Unrecognized tags are kept in unknownFields, so they are written out again by
               // writeTo.
               default:
                  if (!this.parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                     done = true;
                  }
                  break;
               case 10:
                  // Invalid UTF-8 makes this throw, which ends the whole parse with an error.
                  this.streamId_ = input.readStringRequireUtf8();
                  break;
               case 18:
                  this.roomId_ = input.readStringRequireUtf8();
                  break;
               // If field 3 appears more than once, each occurrence overwrites the previous one,
               // so the last value wins.
               case 24:
                  this.timestamp_ = input.readInt64();
                  break;
               // Each occurrence appends one user id. The first occurrence replaces the shared
               // empty list with a private list. For example, three tag-34 entries give a list of
               // three ids in wire order.
               case 34:
                  String s = input.readStringRequireUtf8();
                  if ((mutable_bitField0_ & 8) != 8) {
                     this.userId_ = new LazyStringArrayList();
                     mutable_bitField0_ |= 8;
                  }

                  this.userId_.add(s);
               }
            }
         } catch (InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(this);
         } catch (IOException e) {
            throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
         } finally {
            if ((mutable_bitField0_ & 8) == 8) {
               this.userId_ = this.userId_.getUnmodifiableView();
            }

            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
         }

      }
   }

   public static final Descriptors.Descriptor getDescriptor() {
      return AnchorHandleJoinOuterClass.audienceFetchLinkerReqDescriptor;
   }

   public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return AnchorHandleJoinOuterClass.audienceFetchLinkerReqAccessorTable.ensureFieldAccessorsInitialized(AudienceFetchLinkerReq.class, AudienceFetchLinkerReq.Builder.class);
   }

   /**
    * Converts a parsed ByteString to a String on first use and caches the String. Because the
    * field is volatile, another thread sees either the old form or the new one.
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
    * The reverse conversion: caches the UTF-8 bytes. writeTo and getSerializedSize call this to
    * test for an empty value.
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

   /**
    * Returns the stored list itself. It is either an unmodifiable view or the empty singleton, so
    * callers cannot change this message through it.
    */
   public ProtocolStringList getUserIdList() {
      return this.userId_;
   }

   public int getUserIdCount() {
      return this.userId_.size();
   }

   /**
    * An index outside 0 to count-1 throws IndexOutOfBoundsException from the list.
    */
   public String getUserId(int index) {
      return (String)this.userId_.get(index);
   }

   public ByteString getUserIdBytes(int index) {
      return this.userId_.getByteString(index);
   }

   /**
    * No field is required, so the first call stores 1 and returns true.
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
    * Follows proto3 rules. Empty strings and a zero timestamp are left out, while every user id is
    * written in list order, even an empty one. Fields go out in number order, followed by the
    * unknown fields.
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

      for(int i = 0; i < this.userId_.size(); ++i) {
         // getRaw passes whichever String or ByteString form is stored, without converting it.
         GeneratedMessageV3.writeString(output, 4, this.userId_.getRaw(i));
      }

      this.unknownFields.writeTo(output);
   }

   /**
    * The result is stored in memoizedSize on the first call, which relies on the message not
    * changing afterwards.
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

         // Repeated strings are sized as payloads without tags. Then one byte per element is added
         // for the tag, since tag 34 fits in a single varint byte. Example: ids "a" and "bc" give
         // payloads of 2 and 3 bytes (length prefix plus text) and 2 tag bytes, 7 bytes in total.
         int dataSize = 0;

         int idx;
         for(idx = 0; idx < this.userId_.size(); ++idx) {
            dataSize += computeStringSizeNoTag(this.userId_.getRaw(idx));
         }

         size += dataSize;
         size += 1 * this.getUserIdList().size();
         size += this.unknownFields.getSerializedSize();
         this.memoizedSize = size;
         return size;
      }
   }

   /**
    * Compares field values rather than stored forms, so a String and a ByteString holding the same
    * text compare equal. Objects of other types fall back to the superclass comparison.
    */
   public boolean equals(final Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof AudienceFetchLinkerReq)) {
         return super.equals(obj);
      } else {
         AudienceFetchLinkerReq other = (AudienceFetchLinkerReq)obj;
         boolean result = true;
         result = result && this.getStreamId().equals(other.getStreamId());
         result = result && this.getRoomId().equals(other.getRoomId());
         result = result && this.getTimestamp() == other.getTimestamp();
         result = result && this.getUserIdList().equals(other.getUserIdList());
         result = result && this.unknownFields.equals(other.unknownFields);
         return result;
      }
   }

   /**
    * Mixes in the descriptor, then each field number and its value, using fixed primes. The
    * user-id list is included only when it is non-empty, while the string and timestamp fields are
    * always included, even at their defaults. The result is cached in memoizedHashCode.
    */
   public int hashCode() {
      if (this.memoizedHashCode != 0) {
         return this.memoizedHashCode;
      } else {
         int hash = 41;
         hash = 19 * hash + getDescriptor().hashCode();
         hash = 37 * hash + 1;
         hash = 53 * hash + this.getStreamId().hashCode();
         hash = 37 * hash + 2;
         hash = 53 * hash + this.getRoomId().hashCode();
         hash = 37 * hash + 3;
         hash = 53 * hash + Internal.hashLong(this.getTimestamp());
         if (this.getUserIdCount() > 0) {
            hash = 37 * hash + 4;
            hash = 53 * hash + this.getUserIdList().hashCode();
         }

         hash = 29 * hash + this.unknownFields.hashCode();
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   /**
    * The byte array, ByteBuffer and ByteString overloads report malformed data as
    * InvalidProtocolBufferException; the stream overloads below can also throw plain IOException.
    */
   public static AudienceFetchLinkerReq parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return (AudienceFetchLinkerReq)PARSER.parseFrom(data);
   }

   public static AudienceFetchLinkerReq parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (AudienceFetchLinkerReq)PARSER.parseFrom(data, extensionRegistry);
   }

   public static AudienceFetchLinkerReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (AudienceFetchLinkerReq)PARSER.parseFrom(data);
   }

   public static AudienceFetchLinkerReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (AudienceFetchLinkerReq)PARSER.parseFrom(data, extensionRegistry);
   }

   public static AudienceFetchLinkerReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (AudienceFetchLinkerReq)PARSER.parseFrom(data);
   }

   public static AudienceFetchLinkerReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (AudienceFetchLinkerReq)PARSER.parseFrom(data, extensionRegistry);
   }

   public static AudienceFetchLinkerReq parseFrom(InputStream input) throws IOException {
      return (AudienceFetchLinkerReq)GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static AudienceFetchLinkerReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (AudienceFetchLinkerReq)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   /**
    * Expects a varint length prefix before the message bytes, so several messages can be read one
    * after another from one stream.
    */
   public static AudienceFetchLinkerReq parseDelimitedFrom(InputStream input) throws IOException {
      return (AudienceFetchLinkerReq)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
   }

   public static AudienceFetchLinkerReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (AudienceFetchLinkerReq)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
   }

   public static AudienceFetchLinkerReq parseFrom(CodedInputStream input) throws IOException {
      return (AudienceFetchLinkerReq)GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static AudienceFetchLinkerReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (AudienceFetchLinkerReq)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   public AudienceFetchLinkerReq.Builder newBuilderForType() {
      return newBuilder();
   }

   public static AudienceFetchLinkerReq.Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   public static AudienceFetchLinkerReq.Builder newBuilder(AudienceFetchLinkerReq prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
   }

   /**
    * A builder made from the default instance skips the merge, since there is nothing to copy.
    */
   public AudienceFetchLinkerReq.Builder toBuilder() {
      return this == DEFAULT_INSTANCE ? new AudienceFetchLinkerReq.Builder() : (new AudienceFetchLinkerReq.Builder()).mergeFrom(this);
   }

   /**
    * Used when this message is nested inside another builder; the parent is told of changes.
    */
   protected AudienceFetchLinkerReq.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      AudienceFetchLinkerReq.Builder builder = new AudienceFetchLinkerReq.Builder(parent);
      return builder;
   }

   public static AudienceFetchLinkerReq getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser<AudienceFetchLinkerReq> parser() {
      return PARSER;
   }

   public Parser<AudienceFetchLinkerReq> getParserForType() {
      return PARSER;
   }

   public AudienceFetchLinkerReq getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   /**
    * Mutable counterpart to the message. Bit 8 of bitField0_ marks that userId_ is a mutable list
    * owned by this builder, rather than one shared with a built message or the empty singleton.
    */
   public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<AudienceFetchLinkerReq.Builder> implements AudienceFetchLinkerReqOrBuilder {
      private int bitField0_;
      private Object streamId_;
      private Object roomId_;
      private long timestamp_;
      private LazyStringList userId_;

      public static final Descriptors.Descriptor getDescriptor() {
         return AnchorHandleJoinOuterClass.audienceFetchLinkerReqDescriptor;
      }

      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return AnchorHandleJoinOuterClass.audienceFetchLinkerReqAccessorTable.ensureFieldAccessorsInitialized(AudienceFetchLinkerReq.class, AudienceFetchLinkerReq.Builder.class);
      }

      private Builder() {
         this.streamId_ = "";
         this.roomId_ = "";
         this.userId_ = LazyStringArrayList.EMPTY;
         this.maybeForceBuilderInitialization();
      }

      private Builder(GeneratedMessageV3.BuilderParent parent) {
         super(parent);
         this.streamId_ = "";
         this.roomId_ = "";
         this.userId_ = LazyStringArrayList.EMPTY;
         this.maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
         boolean isMessageFieldsAlwaysBuilders = AudienceFetchLinkerReq.alwaysUseFieldBuilders;
      }

      /**
       * -9 has every bit set except 8, so this also gives up ownership of the user-id list.
       */
      public AudienceFetchLinkerReq.Builder clear() {
         super.clear();
         this.streamId_ = "";
         this.roomId_ = "";
         this.timestamp_ = 0L;
         this.userId_ = LazyStringArrayList.EMPTY;
         this.bitField0_ &= -9;
         return this;
      }

      public Descriptors.Descriptor getDescriptorForType() {
         return AnchorHandleJoinOuterClass.audienceFetchLinkerReqDescriptor;
      }

      public AudienceFetchLinkerReq getDefaultInstanceForType() {
         return AudienceFetchLinkerReq.getDefaultInstance();
      }

      /**
       * No field is required, so the check passes and build returns the same result as
       * buildPartial.
       */
      public AudienceFetchLinkerReq build() {
         AudienceFetchLinkerReq result = this.buildPartial();
         if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
         } else {
            return result;
         }
      }

      /**
       * Freezes the list and clears bit 8 before handing the list to the message. A later add on
       * this builder then copies the list instead of changing the built message.
       */
      public AudienceFetchLinkerReq buildPartial() {
         AudienceFetchLinkerReq result = new AudienceFetchLinkerReq(this);
         int from_bitField0_ = this.bitField0_;
         result.streamId_ = this.streamId_;
         result.roomId_ = this.roomId_;
         result.timestamp_ = this.timestamp_;
         if ((this.bitField0_ & 8) == 8) {
            this.userId_ = this.userId_.getUnmodifiableView();
            this.bitField0_ &= -9;
         }

         result.userId_ = this.userId_;
         result.bitField0_ = 0;
         this.onBuilt();
         return result;
      }

      public AudienceFetchLinkerReq.Builder clone() {
         return (AudienceFetchLinkerReq.Builder)super.clone();
      }

      public AudienceFetchLinkerReq.Builder setField(Descriptors.FieldDescriptor field, Object value) {
         return (AudienceFetchLinkerReq.Builder)super.setField(field, value);
      }

      public AudienceFetchLinkerReq.Builder clearField(Descriptors.FieldDescriptor field) {
         return (AudienceFetchLinkerReq.Builder)super.clearField(field);
      }

      public AudienceFetchLinkerReq.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
         return (AudienceFetchLinkerReq.Builder)super.clearOneof(oneof);
      }

      public AudienceFetchLinkerReq.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
         return (AudienceFetchLinkerReq.Builder)super.setRepeatedField(field, index, value);
      }

      public AudienceFetchLinkerReq.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
         return (AudienceFetchLinkerReq.Builder)super.addRepeatedField(field, value);
      }

      public AudienceFetchLinkerReq.Builder mergeFrom(Message other) {
         if (other instanceof AudienceFetchLinkerReq) {
            return this.mergeFrom((AudienceFetchLinkerReq)other);
         } else {
            super.mergeFrom(other);
            return this;
         }
      }

      /**
       * Only non-default values from other overwrite this builder, so an empty string or a zero
       * timestamp in other never clears a value already set here. User ids are appended. If this
       * builder's list is empty, other's list is shared and ownership is cleared, so the next edit
       * copies the list first.
       */
      public AudienceFetchLinkerReq.Builder mergeFrom(AudienceFetchLinkerReq other) {
         if (other == AudienceFetchLinkerReq.getDefaultInstance()) {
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

            if (!other.userId_.isEmpty()) {
               if (this.userId_.isEmpty()) {
                  this.userId_ = other.userId_;
                  this.bitField0_ &= -9;
               } else {
                  this.ensureUserIdIsMutable();
                  this.userId_.addAll(other.userId_);
               }

               this.onChanged();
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
       * On a parse error the partly read message is still merged before the exception is rethrown,
       * so the builder keeps the fields read before the failure.
       */
      public AudienceFetchLinkerReq.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         AudienceFetchLinkerReq parsedMessage = null;

         try {
            parsedMessage = (AudienceFetchLinkerReq)AudienceFetchLinkerReq.PARSER.parsePartialFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            parsedMessage = (AudienceFetchLinkerReq)e.getUnfinishedMessage();
            throw e.unwrapIOException();
         } finally {
            if (parsedMessage != null) {
               this.mergeFrom(parsedMessage);
            }

         }

         return this;
      }

      /**
       * Same caching as the message getter: a stored ByteString is decoded once and replaced by
       * the String.
       */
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
       * Null is rejected. Any String is accepted here, while the bytes setter checks for valid
       * UTF-8.
       */
      public AudienceFetchLinkerReq.Builder setStreamId(String value) {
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
      public AudienceFetchLinkerReq.Builder clearStreamId() {
         this.streamId_ = AudienceFetchLinkerReq.getDefaultInstance().getStreamId();
         this.onChanged();
         return this;
      }

      /**
       * Invalid UTF-8 makes checkByteStringIsUtf8 throw IllegalArgumentException before anything
       * is stored.
       */
      public AudienceFetchLinkerReq.Builder setStreamIdBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            AudienceFetchLinkerReq.checkByteStringIsUtf8(value);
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

      public AudienceFetchLinkerReq.Builder setRoomId(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.roomId_ = value;
            this.onChanged();
            return this;
         }
      }

      public AudienceFetchLinkerReq.Builder clearRoomId() {
         this.roomId_ = AudienceFetchLinkerReq.getDefaultInstance().getRoomId();
         this.onChanged();
         return this;
      }

      /**
       * Validates the bytes the same way as setStreamIdBytes before storing them.
       */
      public AudienceFetchLinkerReq.Builder setRoomIdBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            AudienceFetchLinkerReq.checkByteStringIsUtf8(value);
            this.roomId_ = value;
            this.onChanged();
            return this;
         }
      }

      public long getTimestamp() {
         return this.timestamp_;
      }

      /**
       * Zero is the default, and writeTo leaves a zero timestamp off the wire.
       */
      public AudienceFetchLinkerReq.Builder setTimestamp(long value) {
         this.timestamp_ = value;
         this.onChanged();
         return this;
      }

      public AudienceFetchLinkerReq.Builder clearTimestamp() {
         this.timestamp_ = 0L;
         this.onChanged();
         return this;
      }

      /**
       * Copy-on-write. The first change after the list is shared copies it into a new
       * LazyStringArrayList and sets bit 8; later changes reuse that copy.
       */
      private void ensureUserIdIsMutable() {
         if ((this.bitField0_ & 8) != 8) {
            this.userId_ = new LazyStringArrayList(this.userId_);
            this.bitField0_ |= 8;
         }

      }

      /**
       * Returns a read-only view, so callers cannot change the list without going through
       * ensureUserIdIsMutable.
       */
      public ProtocolStringList getUserIdList() {
         return this.userId_.getUnmodifiableView();
      }

      public int getUserIdCount() {
         return this.userId_.size();
      }

      public String getUserId(int index) {
         return (String)this.userId_.get(index);
      }

      public ByteString getUserIdBytes(int index) {
         return this.userId_.getByteString(index);
      }

      /**
       * The index must already exist; set replaces an element and does not grow the list.
       */
      public AudienceFetchLinkerReq.Builder setUserId(int index, String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.ensureUserIdIsMutable();
            this.userId_.set(index, value);
            this.onChanged();
            return this;
         }
      }

      public AudienceFetchLinkerReq.Builder addUserId(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.ensureUserIdIsMutable();
            this.userId_.add(value);
            this.onChanged();
            return this;
         }
      }

      /**
       * Makes the list private first, then appends the values in iteration order.
       */
      public AudienceFetchLinkerReq.Builder addAllUserId(Iterable<String> values) {
         this.ensureUserIdIsMutable();
         AbstractMessageLite.Builder.addAll(values, this.userId_);
         this.onChanged();
         return this;
      }

      /**
       * Puts back the shared empty list and clears bit 8, so the next add allocates a fresh list.
       */
      public AudienceFetchLinkerReq.Builder clearUserId() {
         this.userId_ = LazyStringArrayList.EMPTY;
         this.bitField0_ &= -9;
         this.onChanged();
         return this;
      }

      /**
       * Checks for valid UTF-8 before appending, as the other bytes setters do.
       */
      public AudienceFetchLinkerReq.Builder addUserIdBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            AudienceFetchLinkerReq.checkByteStringIsUtf8(value);
            this.ensureUserIdIsMutable();
            this.userId_.add(value);
            this.onChanged();
            return this;
         }
      }

      /**
       * Replaces the whole unknown-field set.
       */
      public final AudienceFetchLinkerReq.Builder setUnknownFields(UnknownFieldSet unknownFields) {
         return (AudienceFetchLinkerReq.Builder)super.setUnknownFieldsProto3(unknownFields);
      }

      public final AudienceFetchLinkerReq.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
         return (AudienceFetchLinkerReq.Builder)super.mergeUnknownFields(unknownFields);
      }
   }
}
