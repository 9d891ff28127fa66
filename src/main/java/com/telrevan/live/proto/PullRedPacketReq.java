/*
 * Represents a protobuf message with two string fields, a room id (field 1) and a stream id (field
 * 2), as an immutable message class with a mutable Builder. Bytes come in through the static
 * parseFrom overloads, which hand off to PARSER and then to the private stream constructor, which
 * reads tags until the input ends. Builder.build and buildPartial are the other way to create a
 * message. Both string fields are held as either a String or a UTF-8 ByteString, and whichever
 * getter is called converts the value once and caches it. The immutable instance also memoizes its
 * serialized size and hash code.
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

public final class PullRedPacketReq extends GeneratedMessageV3 implements PullRedPacketReqOrBuilder {
   /**
    * Holds either a String or a ByteString, and the getters below swap in whichever form was last
    * requested. Because the field is volatile, other threads see the swapped reference.
    */
   private volatile Object roomId_;
   private volatile Object streamId_;
   /**
    * Cache for isInitialized: -1 means not yet checked, 1 means initialized and 0 means not
    * initialized.
    */
   private byte memoizedIsInitialized;
   /**
    * Shared instance with both ids empty; toBuilder and Builder.mergeFrom compare against it by
    * identity.
    */
   private static final PullRedPacketReq DEFAULT_INSTANCE = new PullRedPacketReq();
   /**
    * Returns a partially parsed message; the library's parseFrom wrappers on this parser add the
    * initialization check.
    */
   private static final Parser<PullRedPacketReq> PARSER = new AbstractParser<PullRedPacketReq>() {
      public PullRedPacketReq parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return new PullRedPacketReq(input, extensionRegistry);
      }
   };

   /**
    * Used by Builder.buildPartial, which then copies the field values in itself.
    */
   private PullRedPacketReq(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
      this.memoizedIsInitialized = (byte)-1;
   }

   /**
    * Sets both fields to the empty-string default, which the stream constructor keeps for any
    * field the input leaves out.
    */
   private PullRedPacketReq() {
      this.memoizedIsInitialized = (byte)-1;
      this.roomId_ = "";
      this.streamId_ = "";
   }

   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   /**
    * Reads fields in wire order, so when a field number appears twice the later value wins. Tags
    * other than 10 and 18 are kept as unknown fields.
    */
   private PullRedPacketReq(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
         throw new NullPointerException();
      } else {
         UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
         boolean done = false;

         try {
            while(!done) {
               // readTag returns 0 at the end of input, which ends the loop.
               int tag = input.readTag();
               switch(tag) {
               case 0:
                  done = true;
                  break;
               // Tag 10 is field 1 with the length-delimited wire type: (1 << 3) | 2 = 10.
               // Likewise, 18 is (2 << 3) | 2 for field 2.
               case 10:
                  // Rejects bytes that are not valid UTF-8, so a parsed roomId_ starts out as a
                  // String.
                  this.roomId_ = input.readStringRequireUtf8();
                  break;
               case 18:
                  this.streamId_ = input.readStringRequireUtf8();
                  break;
               default:
                  // Returns false for an end-group tag, which also stops the loop.
                  if (!this.parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                     done = true;
                  }
               }
            }
         } catch (InvalidProtocolBufferException e) {
            // Attaches the partly filled message so that callers such as Builder.mergeFrom can
            // still merge what was read.
            throw e.setUnfinishedMessage(this);
         } catch (IOException e) {
            throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
         } finally {
            // Runs on success and on failure, so a partial message still carries the unknown
            // fields collected so far.
            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
         }

      }
   }

   public static final Descriptors.Descriptor getDescriptor() {
      return AnchorHandleJoinOuterClass.pullRedPacketReqDescriptor;
   }

   public FieldAccessorTable internalGetFieldAccessorTable() {
      return AnchorHandleJoinOuterClass.pullRedPacketReqFieldAccessorTable.ensureFieldAccessorsInitialized(PullRedPacketReq.class, Builder.class);
   }

   /**
    * Decodes a cached ByteString once and stores the String back, so later calls skip the
    * decoding.
    */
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

   /**
    * Works in reverse of getRoomId: it encodes the String once and caches the bytes. Because
    * writeTo and getSerializedSize call this getter, the field holds bytes after serialization.
    */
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

   /**
    * Uses the same caching scheme as getRoomId, for the stream id.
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
    * Uses the same caching scheme as getRoomIdBytes, for the stream id.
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

   /**
    * With no required fields, the first call always sets the cache to 1, and every later call
    * returns true.
    */
   public final boolean isInitialized() {
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1) {
         return true;
      } else if (isInitialized == 0) {
         return false;
      } else {
         this.memoizedIsInitialized = (byte)1;
         return true;
      }
   }

   /**
    * Fields equal to the empty default are left out, so a message with both ids empty writes only
    * its unknown fields.
    */
   public void writeTo(CodedOutputStream output) throws IOException {
      if (!this.getRoomIdBytes().isEmpty()) {
         GeneratedMessageV3.writeString(output, 1, this.roomId_);
      }

      if (!this.getStreamIdBytes().isEmpty()) {
         GeneratedMessageV3.writeString(output, 2, this.streamId_);
      }

      this.unknownFields.writeTo(output);
   }

   public int getSerializedSize() {
      // -1 means not yet computed; because the message is immutable, the first result stays valid.
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if (!this.getRoomIdBytes().isEmpty()) {
            // Counts the tag byte, the length prefix and the UTF-8 bytes. For a roomId of "r1"
            // that is 1 + 1 + 2 = 4 bytes.
            size += GeneratedMessageV3.computeStringSize(1, this.roomId_);
         }

         if (!this.getStreamIdBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(2, this.streamId_);
         }

         size += this.unknownFields.getSerializedSize();
         this.memoizedSize = size;
         return size;
      }
   }

   /**
    * Compares decoded strings, so two messages are equal whether their fields are cached as String
    * or as ByteString.
    */
   public boolean equals(final Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof PullRedPacketReq)) {
         // Hands any other type to the superclass comparison.
         return super.equals(obj);
      } else {
         PullRedPacketReq other = (PullRedPacketReq)obj;
         boolean result = true;
         result = result && this.getRoomId().equals(other.getRoomId());
         result = result && this.getStreamId().equals(other.getStreamId());
         result = result && this.unknownFields.equals(other.unknownFields);
         return result;
      }
   }

   public int hashCode() {
      // 0 stands for not yet computed, so a mix that happens to produce 0 is recomputed on every
      // call.
      if (this.memoizedHashCode != 0) {
         return this.memoizedHashCode;
      } else {
         int hash = 41;
         // Each field number is mixed in before its value, so the same string gives a different
         // hash as a room id than as a stream id.
         hash = 19 * hash + getDescriptor().hashCode();
         hash = 37 * hash + 1;
         hash = 53 * hash + this.getRoomId().hashCode();
         hash = 37 * hash + 2;
         hash = 53 * hash + this.getStreamId().hashCode();
         hash = 29 * hash + this.unknownFields.hashCode();
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   /**
    * Every parseFrom overload delegates to PARSER and throws if the bytes are malformed. The
    * ExtensionRegistryLite variants only pass the registry through.
    */
   public static PullRedPacketReq parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static PullRedPacketReq parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static PullRedPacketReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static PullRedPacketReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static PullRedPacketReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static PullRedPacketReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   /**
    * The stream variants let an IOException from the stream propagate as it is instead of wrapped.
    */
   public static PullRedPacketReq parseFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static PullRedPacketReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   /**
    * Reads a varint length prefix first and then exactly that many bytes, so several messages can
    * follow each other in one stream.
    */
   public static PullRedPacketReq parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
   }

   public static PullRedPacketReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
   }

   public static PullRedPacketReq parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static PullRedPacketReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   public Builder newBuilderForType() {
      return newBuilder();
   }

   /**
    * Starts from the empty default, so the new builder has both ids empty.
    */
   public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   public static Builder newBuilder(PullRedPacketReq prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
   }

   /**
    * The default instance has nothing to copy, so a fresh Builder is returned without a merge.
    */
   public Builder toBuilder() {
      return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
   }

   protected Builder newBuilderForType(BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
   }

   public static PullRedPacketReq getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser<PullRedPacketReq> parser() {
      return PARSER;
   }

   public Parser<PullRedPacketReq> getParserForType() {
      return PARSER;
   }

   public PullRedPacketReq getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   /**
    * Collects field values and produces immutable messages through build or buildPartial. The
    * builder can still be changed after building, because buildPartial copies the current
    * references.
    */
   public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements PullRedPacketReqOrBuilder {
      private Object roomId_;
      private Object streamId_;

      public static final Descriptors.Descriptor getDescriptor() {
         return AnchorHandleJoinOuterClass.pullRedPacketReqDescriptor;
      }

      public FieldAccessorTable internalGetFieldAccessorTable() {
         return AnchorHandleJoinOuterClass.pullRedPacketReqFieldAccessorTable.ensureFieldAccessorsInitialized(PullRedPacketReq.class, Builder.class);
      }

      private Builder() {
         this.roomId_ = "";
         this.streamId_ = "";
         this.maybeForceBuilderInitialization();
      }

      private Builder(BuilderParent parent) {
         super(parent);
         this.roomId_ = "";
         this.streamId_ = "";
         this.maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
         boolean useFieldBuilders = PullRedPacketReq.alwaysUseFieldBuilders;
      }

      /**
       * Resets both ids to the empty default and lets the superclass clear its own state,
       * including unknown fields.
       */
      public Builder clear() {
         super.clear();
         this.roomId_ = "";
         this.streamId_ = "";
         return this;
      }

      public Descriptors.Descriptor getDescriptorForType() {
         return AnchorHandleJoinOuterClass.pullRedPacketReqDescriptor;
      }

      public PullRedPacketReq getDefaultInstanceForType() {
         return PullRedPacketReq.getDefaultInstance();
      }

      /**
       * This check never fails, because no field is required, so build and buildPartial return the
       * same result.
       */
      public PullRedPacketReq build() {
         PullRedPacketReq result = this.buildPartial();
         if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
         } else {
            return result;
         }
      }

      public PullRedPacketReq buildPartial() {
         PullRedPacketReq result = new PullRedPacketReq(this);
         // Copies the reference as it is, String or ByteString. Both types are immutable, so later
         // changes to the builder don't reach the built message.
         result.roomId_ = this.roomId_;
         result.streamId_ = this.streamId_;
         this.onBuilt();
         return result;
      }

      public Builder clone() {
         return super.clone();
      }

      public Builder setField(Descriptors.FieldDescriptor field, Object value) {
         return super.setField(field, value);
      }

      public Builder clearField(Descriptors.FieldDescriptor field) {
         return super.clearField(field);
      }

      public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
         return super.clearOneof(oneof);
      }

      public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
         return super.setRepeatedField(field, index, value);
      }

      public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
         return super.addRepeatedField(field, value);
      }

      /**
       * Messages of this type take the typed path below; other messages go through the
       * superclass's descriptor-based merge.
       */
      public Builder mergeFrom(Message other) {
         if (other instanceof PullRedPacketReq) {
            return this.mergeFrom((PullRedPacketReq)other);
         } else {
            super.mergeFrom(other);
            return this;
         }
      }

      /**
       * Only non-empty ids overwrite, because an empty id means unset. Merging a roomId of "" into
       * a builder holding "a" keeps "a", while "b" replaces it. Unknown fields are merged in, not
       * replaced.
       */
      public Builder mergeFrom(PullRedPacketReq other) {
         if (other == PullRedPacketReq.getDefaultInstance()) {
            return this;
         } else {
            if (!other.getRoomId().isEmpty()) {
               this.roomId_ = other.roomId_;
               this.onChanged();
            }

            if (!other.getStreamId().isEmpty()) {
               this.streamId_ = other.streamId_;
               this.onChanged();
            }

            this.mergeUnknownFields(other.unknownFields);
            this.onChanged();
            return this;
         }
      }

      /**
       * If parsing fails, the finally block still merges in the part already read before the
       * IOException is rethrown. The builder can therefore hold partial data after an exception.
       */
      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         PullRedPacketReq parsedMessage = null;

         try {
            parsedMessage = (PullRedPacketReq)PullRedPacketReq.PARSER.parsePartialFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            parsedMessage = (PullRedPacketReq)e.getUnfinishedMessage();
            // unwrapIOException returns the original IOException when the failure came from the
            // stream itself.
            throw e.unwrapIOException();
         } finally {
            if (parsedMessage != null) {
               this.mergeFrom(parsedMessage);
            }

         }

         return this;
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

      /**
       * Null is rejected; an empty string is allowed and has the same effect as clearing the
       * field.
       */
      public Builder setRoomId(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.roomId_ = value;
            this.onChanged();
            return this;
         }
      }

      /**
       * Sets the field to the default instance's value, the empty string.
       */
      public Builder clearRoomId() {
         this.roomId_ = PullRedPacketReq.getDefaultInstance().getRoomId();
         this.onChanged();
         return this;
      }

      /**
       * Rejects bytes that are not valid UTF-8 before storing them, so getRoomId can later decode
       * them.
       */
      public Builder setRoomIdBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            PullRedPacketReq.checkByteStringIsUtf8(value);
            this.roomId_ = value;
            this.onChanged();
            return this;
         }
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
       * Follows the same rules as setRoomId.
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

      /**
       * Follows the same rules as clearRoomId.
       */
      public Builder clearStreamId() {
         this.streamId_ = PullRedPacketReq.getDefaultInstance().getStreamId();
         this.onChanged();
         return this;
      }

      /**
       * Follows the same UTF-8 check as setRoomIdBytes.
       */
      public Builder setStreamIdBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            PullRedPacketReq.checkByteStringIsUtf8(value);
            this.streamId_ = value;
            this.onChanged();
            return this;
         }
      }

      public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
         return super.setUnknownFieldsProto3(unknownFields);
      }

      public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
         return super.mergeUnknownFields(unknownFields);
      }

      /**
       * Always true, because the message has no required fields.
       */
      public final boolean isInitialized() {
         return true;
      }
   }
}
