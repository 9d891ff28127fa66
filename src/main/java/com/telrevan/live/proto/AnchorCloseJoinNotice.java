/*
 * A protobuf message holding one int64 timestamp (field 1), plus a mutable Builder that creates
 * it. Bytes go through the static PARSER into the private stream constructor, which stores field 1
 * and keeps every other field in unknownFields. writeTo and getSerializedSize leave out a zero
 * timestamp, the proto3 default. The Builder keeps its own timestamp_, which buildPartial copies
 * into a new message, and mergeFrom copies a source timestamp only when it is non-zero.
 * DEFAULT_INSTANCE and PARSER are created once in the static block and shared by every factory
 * method.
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

public final class AnchorCloseJoinNotice extends GeneratedMessageV3 implements AnchorCloseJoinNoticeOrBuilder {
   /**
    * Has timestamp 0 and no unknown fields; newBuilder starts from it, and toBuilder checks for it
    * by identity.
    */
   private static final AnchorCloseJoinNotice DEFAULT_INSTANCE;
   private static final Parser<AnchorCloseJoinNotice> PARSER;
   /**
    * -1 means not yet computed; isInitialized sets it to 1 on its first call.
    */
   private byte memoizedIsInitialized;
   /**
    * Field number 1, encoded as a varint; 0 counts as unset and is never written.
    */
   private long timestamp_;

   /**
    * Used by buildPartial; the super constructor takes the builder's unknown fields, and the
    * timestamp is assigned by the builder afterwards.
    */
   private AnchorCloseJoinNotice(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
      this.memoizedIsInitialized = -1;
   }

   private AnchorCloseJoinNotice() {
      this.memoizedIsInitialized = -1;
      this.timestamp_ = 0L;
   }

   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   /**
    * Reads tags until tag 0 (end of input). Tag 8 is field 1 with varint wire type: (1 << 3) | 0 =
    * 8. A null registry throws before anything is read.
    */
   private AnchorCloseJoinNotice(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
         throw new NullPointerException();
      } else {
         com.google.protobuf.UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

         try {
            boolean done = false;
            while (!done) {
               int tag = input.readTag();
               switch(tag) {
               case 0:
                  done = true;
                  break;
               case 8:
                  this.timestamp_ = input.readInt64();
                  break;
               default:
                  // Any other field is kept in unknownFields; a false return, such as for an
                  // end-group tag, stops the loop.
                  if (!this.parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                     done = true;
                  }
                  break;
               }
            }
         } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message so Builder.mergeFrom can still keep the fields
            // read before the error.
            throw e.setUnfinishedMessage(this);
         } catch (IOException e) {
            throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
         } finally {
            // Runs on failure too, so a partial message handed out with an exception still has its
            // unknown fields set.
            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
         }

      }
   }

   public static final Descriptors.Descriptor getDescriptor() {
      return AnchorLiveStatusProto.internal_static_proto_AnchorCloseJoinNotice_descriptor;
   }

   public FieldAccessorTable internalGetFieldAccessorTable() {
      return AnchorLiveStatusProto.internal_static_proto_AnchorCloseJoinNotice_fieldAccessorTable.ensureFieldAccessorsInitialized(AnchorCloseJoinNotice.class, AnchorCloseJoinNotice.Builder.class);
   }

   public long getTimestamp() {
      return this.timestamp_;
   }

   /**
    * The message has no required fields, so this returns true on every call.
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
    * A zero timestamp writes nothing, so the default instance serializes to just its unknown
    * fields, and unknown fields are written back so they survive a round trip.
    */
   public void writeTo(CodedOutputStream output) throws IOException {
      if (this.timestamp_ != 0L) {
         output.writeInt64(1, this.timestamp_);
      }

      this.unknownFields.writeTo(output);
   }

   /**
    * Cached because the message cannot change after it is built. Example: timestamp 1 takes a
    * 1-byte tag plus a 1-byte varint, which is 2 bytes; a negative timestamp needs a 10-byte
    * varint, which is 11 bytes in all.
    */
   public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if (this.timestamp_ != 0L) {
            size += CodedOutputStream.computeInt64Size(1, this.timestamp_);
         }

         size += this.unknownFields.getSerializedSize();
         this.memoizedSize = size;
         return size;
      }
   }

   /**
    * Two messages are equal when their timestamps and unknown fields match; objects of other types
    * go to the superclass check.
    */
   public boolean equals(final Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof AnchorCloseJoinNotice)) {
         return super.equals(obj);
      } else {
         AnchorCloseJoinNotice other = (AnchorCloseJoinNotice)obj;
         boolean result = true;
         result = result && this.getTimestamp() == other.getTimestamp();
         result = result && this.unknownFields.equals(other.unknownFields);
         return result;
      }
   }

   public int hashCode() {
      // 0 marks an uncomputed hash, so a hash that really is 0 is worked out again on each call.
      if (this.memoizedHashCode != 0) {
         return this.memoizedHashCode;
      } else {
         int hash = 41;
         // Mixes the descriptor, field number 1 and the timestamp, which keeps it consistent with
         // equals.
         hash = (19 * hash + getDescriptor().hashCode());
         hash = 37 * hash + 1;
         hash = 53 * hash + Internal.hashLong(this.getTimestamp());
         hash = 29 * hash + this.unknownFields.hashCode();
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   /**
    * Every parseFrom overload delegates to PARSER. The byte, ByteString and ByteBuffer forms throw
    * InvalidProtocolBufferException, and the stream forms throw IOException.
    */
   public static AnchorCloseJoinNotice parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static AnchorCloseJoinNotice parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static AnchorCloseJoinNotice parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static AnchorCloseJoinNotice parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static AnchorCloseJoinNotice parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static AnchorCloseJoinNotice parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static AnchorCloseJoinNotice parseFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static AnchorCloseJoinNotice parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   /**
    * Reads a varint length prefix first, so several messages can be read one after another from
    * one stream.
    */
   public static AnchorCloseJoinNotice parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
   }

   public static AnchorCloseJoinNotice parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
   }

   public static AnchorCloseJoinNotice parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static AnchorCloseJoinNotice parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   public AnchorCloseJoinNotice.Builder newBuilderForType() {
      return newBuilder();
   }

   public static AnchorCloseJoinNotice.Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   public static AnchorCloseJoinNotice.Builder newBuilder(AnchorCloseJoinNotice prototype) {
      // The builder gets the prototype's non-zero timestamp and its unknown fields.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
   }

   public AnchorCloseJoinNotice.Builder toBuilder() {
      // The default instance has nothing to copy, so it gets an empty builder without a merge.
      return this == DEFAULT_INSTANCE ? new AnchorCloseJoinNotice.Builder() : (new AnchorCloseJoinNotice.Builder()).mergeFrom(this);
   }

   protected AnchorCloseJoinNotice.Builder newBuilderForType(BuilderParent parent) {
      // A builder attached to a parent builder, used when this message is nested inside another.
      AnchorCloseJoinNotice.Builder builder = new AnchorCloseJoinNotice.Builder(parent);
      return builder;
   }

   public static AnchorCloseJoinNotice getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser<AnchorCloseJoinNotice> parser() {
      return PARSER;
   }

   public Parser<AnchorCloseJoinNotice> getParserForType() {
      return PARSER;
   }

   public AnchorCloseJoinNotice getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   static {
      DEFAULT_INSTANCE = new AnchorCloseJoinNotice();
      PARSER = new AbstractParser<AnchorCloseJoinNotice>() {
         // Builds through the stream constructor and does not check isInitialized.
         public AnchorCloseJoinNotice parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new AnchorCloseJoinNotice(input, extensionRegistry);
         }
      };
   }

   /**
    * Mutable counterpart of the message; build and buildPartial copy its timestamp_ into a new
    * message, so later setters do not change messages already built.
    */
   public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<AnchorCloseJoinNotice.Builder> implements AnchorCloseJoinNoticeOrBuilder {
      private long timestamp_;

      public static final Descriptors.Descriptor getDescriptor() {
         return AnchorLiveStatusProto.internal_static_proto_AnchorCloseJoinNotice_descriptor;
      }

      public FieldAccessorTable internalGetFieldAccessorTable() {
         return AnchorLiveStatusProto.internal_static_proto_AnchorCloseJoinNotice_fieldAccessorTable.ensureFieldAccessorsInitialized(AnchorCloseJoinNotice.class, AnchorCloseJoinNotice.Builder.class);
      }

      private Builder() {
         this.maybeForceBuilderInitialization();
      }

      private Builder(BuilderParent parent) {
         super(parent);
         this.maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
         if (AnchorCloseJoinNotice.alwaysUseFieldBuilders) {
         }

      }

      public AnchorCloseJoinNotice.Builder clear() {
         // The superclass clears the unknown fields, and the timestamp goes back to its default.
         super.clear();
         this.timestamp_ = 0L;
         return this;
      }

      public Descriptors.Descriptor getDescriptorForType() {
         return AnchorLiveStatusProto.internal_static_proto_AnchorCloseJoinNotice_descriptor;
      }

      public AnchorCloseJoinNotice getDefaultInstanceForType() {
         return AnchorCloseJoinNotice.getDefaultInstance();
      }

      public AnchorCloseJoinNotice build() {
         // isInitialized on a new message returns true, so this never throws for this type.
         AnchorCloseJoinNotice result = this.buildPartial();
         if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
         } else {
            return result;
         }
      }

      public AnchorCloseJoinNotice buildPartial() {
         AnchorCloseJoinNotice result = new AnchorCloseJoinNotice(this);
         result.timestamp_ = this.timestamp_;
         // Tells the builder framework that a message has been built from this builder.
         this.onBuilt();
         return result;
      }

      public AnchorCloseJoinNotice.Builder clone() {
         return super.clone();
      }

      public AnchorCloseJoinNotice.Builder setField(Descriptors.FieldDescriptor field, Object value) {
         return super.setField(field, value);
      }

      public AnchorCloseJoinNotice.Builder clearField(Descriptors.FieldDescriptor field) {
         return super.clearField(field);
      }

      public AnchorCloseJoinNotice.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
         return super.clearOneof(oneof);
      }

      public AnchorCloseJoinNotice.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
         return super.setRepeatedField(field, index, value);
      }

      public AnchorCloseJoinNotice.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
         return super.addRepeatedField(field, value);
      }

      public AnchorCloseJoinNotice.Builder mergeFrom(Message other) {
         // Messages of the same type use the typed merge below; any other message is merged field
         // by field through its descriptor.
         if (other instanceof AnchorCloseJoinNotice) {
            return this.mergeFrom((AnchorCloseJoinNotice)other);
         } else {
            super.mergeFrom(other);
            return this;
         }
      }

      public AnchorCloseJoinNotice.Builder mergeFrom(AnchorCloseJoinNotice other) {
         if (other == AnchorCloseJoinNotice.getDefaultInstance()) {
            return this;
         } else {
            // A zero in other counts as unset: a builder holding 5 keeps 5 when merged with 0, but
            // takes 7 when merged with 7.
            if (other.getTimestamp() != 0L) {
               this.setTimestamp(other.getTimestamp());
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
       * If parsing fails, the finally block still merges the fields read before the error, so the
       * builder may be partly updated when the exception is thrown.
       */
      public AnchorCloseJoinNotice.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         AnchorCloseJoinNotice parsedMessage = null;

         try {
            parsedMessage = (AnchorCloseJoinNotice)AnchorCloseJoinNotice.PARSER.parsePartialFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            parsedMessage = (AnchorCloseJoinNotice)e.getUnfinishedMessage();
            // Rethrows the underlying IOException when the parse error wraps one.
            throw e.unwrapIOException();
         } finally {
            if (parsedMessage != null) {
               this.mergeFrom(parsedMessage);
            }

         }

         return this;
      }

      public long getTimestamp() {
         return this.timestamp_;
      }

      public AnchorCloseJoinNotice.Builder setTimestamp(long value) {
         // Any long is accepted; 0 serializes the same as clearTimestamp.
         this.timestamp_ = value;
         this.onChanged();
         return this;
      }

      public AnchorCloseJoinNotice.Builder clearTimestamp() {
         this.timestamp_ = 0L;
         this.onChanged();
         return this;
      }

      public final AnchorCloseJoinNotice.Builder setUnknownFields(UnknownFieldSet unknownFields) {
         // Replaces the whole unknown field set instead of merging into it.
         return super.setUnknownFieldsProto3(unknownFields);
      }

      public final AnchorCloseJoinNotice.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
         return super.mergeUnknownFields(unknownFields);
      }
   }
}
