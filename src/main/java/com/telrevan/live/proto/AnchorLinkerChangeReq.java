/*
 * Defines a protobuf message with seven fields: three UTF-8 string ids, a timestamp, a nested
 * User, a linker status enum and a seat index. It also defines a mutable Builder for that message.
 * Bytes become an instance through PARSER and the private stream constructor, which reads tags
 * until input ends and keeps unrecognized fields in unknownFields. writeTo and getSerializedSize
 * turn the instance back into bytes, skipping every field that holds its default value. The
 * message has no setters, so changes go through toBuilder or newBuilder, then the Builder's
 * setters, then build or buildPartial. String fields hold either a String or a ByteString, and the
 * getters convert and cache the other form.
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

/**
 * Implements the same read interface as its Builder, so code that only reads fields can take
 * either one.
 */
public final class AnchorLinkerChangeReq extends GeneratedMessageV3 implements AnchorLinkerChangeReqOrBuilder {
   /**
    * Holds every field at its default. toBuilder and Builder.mergeFrom test for it by identity and
    * skip work when they see it.
    */
   private static final AnchorLinkerChangeReq DEFAULT_INSTANCE = new AnchorLinkerChangeReq();
   /**
    * All static parse methods and Builder.mergeFrom(CodedInputStream, ...) go through this parser.
    * parsePartialFrom only runs the stream constructor and does no initialization check.
    */
   private static final Parser<AnchorLinkerChangeReq> PARSER = new AbstractParser<AnchorLinkerChangeReq>() {
      @Override
      public AnchorLinkerChangeReq parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return new AnchorLinkerChangeReq(input, extensionRegistry);
      }
   };
   /**
    * Holds a String or a ByteString, whichever form was last asked for. It is volatile so that a
    * reference cached by one thread's getter call is seen by other threads reading the same
    * message.
    */
   private volatile Object streamId_;
   private volatile Object roomId_;
   /**
    * Zero means unset and is never written to the wire.
    */
   private long timestamp_;
   /**
    * Null means unset. hasUser tests this reference, and getUser substitutes User's default
    * instance for it.
    */
   private User user_;
   private volatile Object anchorId_;
   /**
    * Raw enum number, kept even when it matches no LinkerChangeStatus constant, so such a value
    * survives a parse and re-serialize round trip.
    */
   private int linkerStatus_;
   private long seatIndex_;
   /**
    * Cache for isInitialized: -1 means not computed yet, 1 means true.
    */
   private byte memoizedIsInitialized = -1;

   /**
    * Used only by Builder.buildPartial, which then assigns each field directly. The superclass
    * constructor takes over the builder's unknown fields.
    */
   private AnchorLinkerChangeReq(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
   }

   /**
    * Sets the proto3 defaults. DEFAULT_INSTANCE uses it, and the parsing constructor calls it
    * first through this(), so any field absent from the input keeps these values.
    */
   private AnchorLinkerChangeReq() {
      this.streamId_ = "";
      this.roomId_ = "";
      this.timestamp_ = 0L;
      this.anchorId_ = "";
      this.linkerStatus_ = 0;
      this.seatIndex_ = 0L;
   }

   @Override
   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   /**
    * Reads one message from the stream. The loop stops when readTag returns 0 at end of input, or
    * when parseUnknownFieldProto3 returns false. A null registry is rejected before anything is
    * read.
    */
   private AnchorLinkerChangeReq(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
         throw new NullPointerException();
      } else {
         UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();
         boolean done = false;

         try {
            while(!done) {
               // A tag packs the field number and wire type as (number << 3) | type. For example,
               // 34 = 4 << 3 | 2 is field 4 as length-delimited bytes, and 24 = 3 << 3 | 0 is
               // field 3 as a varint.
               int tag = input.readTag();
               switch(tag) {
               case 0:
                  done = true;
                  break;
               case 10:
                  // readStringRequireUtf8 throws InvalidProtocolBufferException if the bytes are
                  // not valid UTF-8, so a parsed string field always holds well-formed text.
                  this.streamId_ = input.readStringRequireUtf8();
                  break;
               case 18:
                  this.roomId_ = input.readStringRequireUtf8();
                  break;
               case 24:
                  this.timestamp_ = input.readInt64();
                  break;
               case 34:
                  // If field 4 occurs more than once in the input, the later copy is merged into
                  // the earlier one instead of replacing it. Set fields from both occurrences are
                  // kept, and the later one wins where both set a field.
                  User.Builder userBuilder = null;
                  if (this.user_ != null) {
                     userBuilder = this.user_.toBuilder();
                  }

                  this.user_ = input.readMessage(User.parser(), extensionRegistry);
                  if (userBuilder != null) {
                     userBuilder.mergeFrom(this.user_);
                     this.user_ = userBuilder.buildPartial();
                  }
                  break;
               case 42:
                  this.anchorId_ = input.readStringRequireUtf8();
                  break;
               case 48:
                  // Stores the raw number without checking it against the enum, so unknown numbers
                  // are not lost.
                  this.linkerStatus_ = input.readEnum();
                  break;
               case 56:
                  this.seatIndex_ = input.readInt64();
                  break;
               default:
                  // Unknown tags are copied into unknownFieldsBuilder, so writeTo later re-emits
                  // them unchanged.
                  if (!this.parseUnknownFieldProto3(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                     done = true;
                  }
               }
            }
         } catch (InvalidProtocolBufferException e) {
            // Attaches the half-filled message to the exception, so Builder.mergeFrom can still
            // merge whatever was read before the failure.
            throw e.setUnfinishedMessage(this);
         } catch (IOException e) {
            // Wraps a plain I/O failure so callers of the parser see only
            // InvalidProtocolBufferException.
            throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
         } finally {
            // Runs on success and on failure alike, so even an unfinished message has its unknown
            // fields set.
            this.unknownFields = unknownFieldsBuilder.build();
            this.makeExtensionsImmutable();
         }

      }
   }

   public static final Descriptors.Descriptor getDescriptor() {
      return AnchorHandleJoinOuterClass.Q;
   }

   @Override
   public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return AnchorHandleJoinOuterClass.R.ensureFieldAccessorsInitialized(AnchorLinkerChangeReq.class, Builder.class);
   }

   @Override
   public String getStreamId() {
      // After parsing, the field holds a ByteString. The first call decodes it as UTF-8 and caches
      // the String, and later calls return that String directly.
      Object ref = this.streamId_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bytes = (ByteString)ref;
         String s = bytes.toStringUtf8();
         this.streamId_ = s;
         return s;
      }
   }

   @Override
   public ByteString getStreamIdBytes() {
      // Works in the opposite direction from getStreamId and caches the encoded bytes. writeTo and
      // getSerializedSize call it for their emptiness check, so serializing leaves this field in
      // ByteString form.
      Object ref = this.streamId_;
      if (ref instanceof String) {
         ByteString bytes = ByteString.copyFromUtf8((String)ref);
         this.streamId_ = bytes;
         return bytes;
      } else {
         return (ByteString)ref;
      }
   }

   @Override
   public String getRoomId() {
      // Uses the same lazy String/ByteString caching as getStreamId.
      Object ref = this.roomId_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bytes = (ByteString)ref;
         String s = bytes.toStringUtf8();
         this.roomId_ = s;
         return s;
      }
   }

   @Override
   public ByteString getRoomIdBytes() {
      Object ref = this.roomId_;
      if (ref instanceof String) {
         ByteString bytes = ByteString.copyFromUtf8((String)ref);
         this.roomId_ = bytes;
         return bytes;
      } else {
         return (ByteString)ref;
      }
   }

   @Override
   public long getTimestamp() {
      return this.timestamp_;
   }

   @Override
   public boolean hasUser() {
      return this.user_ != null;
   }

   @Override
   public User getUser() {
      // Never returns null. Callers that must tell an unset user from an empty one should check
      // hasUser.
      return this.user_ == null ? User.getDefaultInstance() : this.user_;
   }

   @Override
   public UserOrBuilder getUserOrBuilder() {
      return this.getUser();
   }

   @Override
   public String getAnchorId() {
      // Uses the same lazy String/ByteString caching as getStreamId.
      Object ref = this.anchorId_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bytes = (ByteString)ref;
         String s = bytes.toStringUtf8();
         this.anchorId_ = s;
         return s;
      }
   }

   @Override
   public ByteString getAnchorIdBytes() {
      Object ref = this.anchorId_;
      if (ref instanceof String) {
         ByteString bytes = ByteString.copyFromUtf8((String)ref);
         this.anchorId_ = bytes;
         return bytes;
      } else {
         return (ByteString)ref;
      }
   }

   @Override
   public int getLinkerStatusValue() {
      return this.linkerStatus_;
   }

   @Override
   public LinkerChangeStatus getLinkerStatus() {
      // valueOf gives null for a number that has no constant. For example, a stored 9 with no
      // matching constant yields UNRECOGNIZED here, while getLinkerStatusValue still returns 9.
      LinkerChangeStatus status = LinkerChangeStatus.valueOf(this.linkerStatus_);
      return status == null ? LinkerChangeStatus.UNRECOGNIZED : status;
   }

   @Override
   public long getSeatIndex() {
      return this.seatIndex_;
   }

   @Override
   public final boolean isInitialized() {
      // The message has no required fields, so the first call stores 1 and every call returns
      // true.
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
      // Writes fields in field-number order and skips each one at its default. writeString accepts
      // either stored form of the string.
      if (!this.getStreamIdBytes().isEmpty()) {
         writeString(output, 1, this.streamId_);
      }

      if (!this.getRoomIdBytes().isEmpty()) {
         writeString(output, 2, this.roomId_);
      }

      if (this.timestamp_ != 0L) {
         output.writeInt64(3, this.timestamp_);
      }

      // The user is written whenever the reference is set, even if every field inside it is at its
      // default, so hasUser survives a round trip.
      if (this.user_ != null) {
         output.writeMessage(4, this.getUser());
      }

      if (!this.getAnchorIdBytes().isEmpty()) {
         writeString(output, 5, this.anchorId_);
      }

      // The enum is skipped when it equals STATUS_UNKNOWN's number. Any other raw value is
      // written, including numbers that have no constant.
      if (this.linkerStatus_ != LinkerChangeStatus.STATUS_UNKNOWN.getNumber()) {
         output.writeEnum(6, this.linkerStatus_);
      }

      if (this.seatIndex_ != 0L) {
         output.writeInt64(7, this.seatIndex_);
      }

      // Unknown fields collected during parsing are appended after the known ones.
      this.unknownFields.writeTo(output);
   }

   @Override
   public int getSerializedSize() {
      // -1 means not yet computed. Caching is possible because the message exposes no setters.
      // Each size condition mirrors a condition in writeTo; if they diverged, enclosing messages
      // would write length prefixes that do not match the bytes.
      int cachedSize = this.memoizedSize;
      if (cachedSize != -1) {
         return cachedSize;
      } else {
         int size = 0;
         if (!this.getStreamIdBytes().isEmpty()) {
            size += computeStringSize(1, this.streamId_);
         }

         if (!this.getRoomIdBytes().isEmpty()) {
            size += computeStringSize(2, this.roomId_);
         }

         if (this.timestamp_ != 0L) {
            size += CodedOutputStream.computeInt64Size(3, this.timestamp_);
         }

         if (this.user_ != null) {
            size += CodedOutputStream.computeMessageSize(4, this.getUser());
         }

         if (!this.getAnchorIdBytes().isEmpty()) {
            size += computeStringSize(5, this.anchorId_);
         }

         if (this.linkerStatus_ != LinkerChangeStatus.STATUS_UNKNOWN.getNumber()) {
            size += CodedOutputStream.computeEnumSize(6, this.linkerStatus_);
         }

         if (this.seatIndex_ != 0L) {
            size += CodedOutputStream.computeInt64Size(7, this.seatIndex_);
         }

         size += this.unknownFields.getSerializedSize();
         this.memoizedSize = size;
         return size;
      }
   }

   @Override
   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof AnchorLinkerChangeReq)) {
         return super.equals(obj);
      } else {
         // Compares values, not storage forms: strings go through their getters, so a String and a
         // ByteString with the same text are equal. hasUser is compared first, so an unset user
         // differs from a user set to the default.
         AnchorLinkerChangeReq other = (AnchorLinkerChangeReq)obj;
         boolean result = true;
         result = result && this.getStreamId().equals(other.getStreamId());
         result = result && this.getRoomId().equals(other.getRoomId());
         result = result && this.getTimestamp() == other.getTimestamp();
         result = result && this.hasUser() == other.hasUser();
         if (this.hasUser()) {
            result = result && this.getUser().equals(other.getUser());
         }

         result = result && this.getAnchorId().equals(other.getAnchorId());
         // Compares raw numbers rather than enum constants, so two different unknown values do not
         // count as equal.
         result = result && this.linkerStatus_ == other.linkerStatus_;
         result = result && this.getSeatIndex() == other.getSeatIndex();
         result = result && this.unknownFields.equals(other.unknownFields);
         return result;
      }
   }

   @Override
   public int hashCode() {
      // 0 means not yet computed. A hash that happens to come out as 0 is therefore recomputed on
      // every call.
      if (this.memoizedHashCode != 0) {
         return this.memoizedHashCode;
      } else {
         int hash = 779 + getDescriptor().hashCode();
         // For each field, the running hash is multiplied by 37 and the field number is added,
         // then it is multiplied by 53 and the value's hash is added. The user contributes only
         // when hasUser is true, matching equals.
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
         hash = 53 * hash + this.linkerStatus_;
         hash = 37 * hash + 7;
         hash = 53 * hash + Internal.hashLong(this.getSeatIndex());
         hash = 29 * hash + this.unknownFields.hashCode();
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   /**
    * The byte-based overloads below report malformed input as InvalidProtocolBufferException,
    * because the parse runs entirely in PARSER.
    */
   public static AnchorLinkerChangeReq parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static AnchorLinkerChangeReq parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static AnchorLinkerChangeReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static AnchorLinkerChangeReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static AnchorLinkerChangeReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static AnchorLinkerChangeReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static AnchorLinkerChangeReq parseFrom(InputStream input) throws IOException {
      // parseWithIOException lets stream read failures surface as plain IOException instead of
      // wrapping them.
      return parseWithIOException(PARSER, input);
   }

   public static AnchorLinkerChangeReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseWithIOException(PARSER, input, extensionRegistry);
   }

   public static AnchorLinkerChangeReq parseDelimitedFrom(InputStream input) throws IOException {
      // Reads a varint length prefix first, then exactly that many bytes, so several messages can
      // be read in sequence from one stream.
      return parseDelimitedWithIOException(PARSER, input);
   }

   public static AnchorLinkerChangeReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseDelimitedWithIOException(PARSER, input, extensionRegistry);
   }

   public static AnchorLinkerChangeReq parseFrom(CodedInputStream input) throws IOException {
      return parseWithIOException(PARSER, input);
   }

   public static AnchorLinkerChangeReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return parseWithIOException(PARSER, input, extensionRegistry);
   }

   @Override
   public AnchorLinkerChangeReq.Builder newBuilderForType() {
      return newBuilder();
   }

   public static AnchorLinkerChangeReq.Builder newBuilder() {
      // Calling toBuilder on DEFAULT_INSTANCE takes the fast path and returns an empty Builder.
      return DEFAULT_INSTANCE.toBuilder();
   }

   public static AnchorLinkerChangeReq.Builder newBuilder(AnchorLinkerChangeReq prototype) {
      // Only the prototype's non-default fields are copied, following the merge rules of
      // Builder.mergeFrom.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
   }

   @Override
   public AnchorLinkerChangeReq.Builder toBuilder() {
      // The identity check skips merging an all-default instance, because the merge would change
      // nothing.
      return this == DEFAULT_INSTANCE ? new AnchorLinkerChangeReq.Builder() : (new AnchorLinkerChangeReq.Builder()).mergeFrom(this);
   }

   @Override
   protected AnchorLinkerChangeReq.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      AnchorLinkerChangeReq.Builder builder = new AnchorLinkerChangeReq.Builder(parent);
      return builder;
   }

   public static AnchorLinkerChangeReq getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser<AnchorLinkerChangeReq> parser() {
      return PARSER;
   }

   @Override
   public Parser<AnchorLinkerChangeReq> getParserForType() {
      return PARSER;
   }

   @Override
   public AnchorLinkerChangeReq getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   /**
    * Mutable counterpart of the message. Each setter records its value and calls onChanged. The
    * nested user is held either as the plain user_ reference or inside userBuilder_. Once
    * userBuilder_ exists, user_ is null and every user read and write goes through userBuilder_
    * until clear or clearUser drops it.
    */
   public static final class Builder extends GeneratedMessageV3.Builder<AnchorLinkerChangeReq.Builder> implements AnchorLinkerChangeReqOrBuilder {
      private Object streamId_;
      private Object roomId_;
      private long timestamp_;
      private User user_;
      /**
       * Created lazily by getUserBuilder through getUserFieldBuilder, and stays null until then.
       */
      private SingleFieldBuilderV3<User, User.Builder, UserOrBuilder> userBuilder_;
      private Object anchorId_;
      private int linkerStatus_;
      private long seatIndex_;

      public static final Descriptors.Descriptor getDescriptor() {
         return AnchorHandleJoinOuterClass.Q;
      }

      @Override
      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return AnchorHandleJoinOuterClass.R.ensureFieldAccessorsInitialized(AnchorLinkerChangeReq.class, Builder.class);
      }

      /**
       * timestamp_ and seatIndex_ are not assigned here and rely on Java's zero default, which
       * matches their proto3 default.
       */
      private Builder() {
         this.streamId_ = "";
         this.roomId_ = "";
         this.user_ = null;
         this.anchorId_ = "";
         this.linkerStatus_ = 0;
         this.maybeForceBuilderInitialization();
      }

      private Builder(GeneratedMessageV3.BuilderParent parent) {
         super(parent);
         this.streamId_ = "";
         this.roomId_ = "";
         this.user_ = null;
         this.anchorId_ = "";
         this.linkerStatus_ = 0;
         this.maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
         if (AnchorLinkerChangeReq.alwaysUseFieldBuilders) {
            ;
         }

      }

      @Override
      public AnchorLinkerChangeReq.Builder clear() {
         // Drops userBuilder_ instead of clearing it, so a later getUserBuilder starts from a
         // fresh builder seeded with the default user.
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
         this.linkerStatus_ = 0;
         this.seatIndex_ = 0L;
         return this;
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType() {
         return AnchorHandleJoinOuterClass.Q;
      }

      @Override
      public AnchorLinkerChangeReq getDefaultInstanceForType() {
         return AnchorLinkerChangeReq.getDefaultInstance();
      }

      @Override
      public AnchorLinkerChangeReq build() {
         // The built message's isInitialized always returns true, so this call never throws the
         // uninitialized exception.
         AnchorLinkerChangeReq result = this.buildPartial();
         if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
         } else {
            return result;
         }
      }

      @Override
      public AnchorLinkerChangeReq buildPartial() {
         // Copies field references into a new message, and takes the user from userBuilder_ when
         // one exists. The builder stays usable afterwards, and later setter calls do not affect
         // the returned message.
         AnchorLinkerChangeReq result = new AnchorLinkerChangeReq(this);
         result.streamId_ = this.streamId_;
         result.roomId_ = this.roomId_;
         result.timestamp_ = this.timestamp_;
         if (this.userBuilder_ == null) {
            result.user_ = this.user_;
         } else {
            result.user_ = this.userBuilder_.build();
         }

         result.anchorId_ = this.anchorId_;
         result.linkerStatus_ = this.linkerStatus_;
         result.seatIndex_ = this.seatIndex_;
         this.onBuilt();
         return result;
      }

      @Override
      public AnchorLinkerChangeReq.Builder clone() {
         return super.clone();
      }

      @Override
      public AnchorLinkerChangeReq.Builder setField(Descriptors.FieldDescriptor field, Object value) {
         return super.setField(field, value);
      }

      @Override
      public AnchorLinkerChangeReq.Builder clearField(Descriptors.FieldDescriptor field) {
         return super.clearField(field);
      }

      @Override
      public AnchorLinkerChangeReq.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
         return super.clearOneof(oneof);
      }

      @Override
      public AnchorLinkerChangeReq.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
         return super.setRepeatedField(field, index, value);
      }

      @Override
      public AnchorLinkerChangeReq.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
         return super.addRepeatedField(field, value);
      }

      @Override
      public AnchorLinkerChangeReq.Builder mergeFrom(Message other) {
         // A message of this same type uses the typed merge below. Any other Message is merged
         // field by field through the superclass's reflection path.
         if (other instanceof AnchorLinkerChangeReq) {
            return this.mergeFrom((AnchorLinkerChangeReq)other);
         } else {
            super.mergeFrom(other);
            return this;
         }
      }

      public AnchorLinkerChangeReq.Builder mergeFrom(AnchorLinkerChangeReq other) {
         // Follows proto3 merge rules: a field of other is copied only when it is non-default, so
         // a default value in other never clears a value here. For example, merging other with
         // timestamp 0 and roomId "r" keeps this timestamp and replaces roomId with "r". The user
         // is merged field-wise, and unknown fields are appended.
         if (other == AnchorLinkerChangeReq.getDefaultInstance()) {
            return this;
         } else {
            if (!other.getStreamId().isEmpty()) {
               // other.getStreamId() on the line above has already converted other's field to a
               // String, so the String is what gets shared here.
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

            if (other.linkerStatus_ != 0) {
               this.setLinkerStatusValue(other.getLinkerStatusValue());
            }

            if (other.getSeatIndex() != 0L) {
               this.setSeatIndex(other.getSeatIndex());
            }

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
      public AnchorLinkerChangeReq.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         AnchorLinkerChangeReq parsed = null;

         try {
            // On a parse failure, whatever was read before the error is merged in before the
            // exception is rethrown, so the builder ends up holding partial data.
            parsed = AnchorLinkerChangeReq.PARSER.parsePartialFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            parsed = (AnchorLinkerChangeReq)e.getUnfinishedMessage();
            // unwrapIOException rethrows the underlying IOException when one caused the failure,
            // instead of the protobuf wrapper.
            throw e.unwrapIOException();
         } finally {
            if (parsed != null) {
               this.mergeFrom(parsed);
            }

         }

         return this;
      }

      @Override
      public String getStreamId() {
         Object ref = this.streamId_;
         if (!(ref instanceof String)) {
            ByteString bytes = (ByteString)ref;
            String s = bytes.toStringUtf8();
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
            ByteString bytes = ByteString.copyFromUtf8((String)ref);
            this.streamId_ = bytes;
            return bytes;
         } else {
            return (ByteString)ref;
         }
      }

      /**
       * Rejects null. An empty string is allowed, and because writeTo skips empty strings, it
       * serializes the same as leaving the field unset.
       */
      public AnchorLinkerChangeReq.Builder setStreamId(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.streamId_ = value;
            this.onChanged();
            return this;
         }
      }

      public AnchorLinkerChangeReq.Builder clearStreamId() {
         // The default instance's value is the empty string, so this is equivalent to
         // setStreamId("").
         this.streamId_ = AnchorLinkerChangeReq.getDefaultInstance().getStreamId();
         this.onChanged();
         return this;
      }

      public AnchorLinkerChangeReq.Builder setStreamIdBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            // Rejects bytes that are not valid UTF-8, which keeps the same rule the parser
            // enforces on input.
            AnchorLinkerChangeReq.checkByteStringIsUtf8(value);
            this.streamId_ = value;
            this.onChanged();
            return this;
         }
      }

      @Override
      public String getRoomId() {
         // Uses the same lazy String/ByteString caching as the message's getters.
         Object ref = this.roomId_;
         if (!(ref instanceof String)) {
            ByteString bytes = (ByteString)ref;
            String s = bytes.toStringUtf8();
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
            ByteString bytes = ByteString.copyFromUtf8((String)ref);
            this.roomId_ = bytes;
            return bytes;
         } else {
            return (ByteString)ref;
         }
      }

      public AnchorLinkerChangeReq.Builder setRoomId(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.roomId_ = value;
            this.onChanged();
            return this;
         }
      }

      public AnchorLinkerChangeReq.Builder clearRoomId() {
         this.roomId_ = AnchorLinkerChangeReq.getDefaultInstance().getRoomId();
         this.onChanged();
         return this;
      }

      public AnchorLinkerChangeReq.Builder setRoomIdBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            AnchorLinkerChangeReq.checkByteStringIsUtf8(value);
            this.roomId_ = value;
            this.onChanged();
            return this;
         }
      }

      @Override
      public long getTimestamp() {
         return this.timestamp_;
      }

      public AnchorLinkerChangeReq.Builder setTimestamp(long value) {
         this.timestamp_ = value;
         this.onChanged();
         return this;
      }

      public AnchorLinkerChangeReq.Builder clearTimestamp() {
         this.timestamp_ = 0L;
         this.onChanged();
         return this;
      }

      @Override
      public boolean hasUser() {
         // True if either form holds a user. Calling getUserBuilder alone is enough to make this
         // true, even if nothing is ever set on the returned builder.
         return this.userBuilder_ != null || this.user_ != null;
      }

      @Override
      public User getUser() {
         // Once userBuilder_ exists, the user comes from userBuilder_.getMessage() and user_ is
         // ignored.
         if (this.userBuilder_ == null) {
            return this.user_ == null ? User.getDefaultInstance() : this.user_;
         } else {
            return this.userBuilder_.getMessage();
         }
      }

      public AnchorLinkerChangeReq.Builder setUser(User value) {
         // The null check here covers only the plain-field path. When userBuilder_ exists, the
         // value is handed to it unchanged.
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

      public AnchorLinkerChangeReq.Builder setUser(User.Builder builderForValue) {
         if (this.userBuilder_ == null) {
            // Builds builderForValue immediately, so later changes to that builder are not seen by
            // this one.
            this.user_ = builderForValue.build();
            this.onChanged();
         } else {
            this.userBuilder_.setMessage(builderForValue.build());
         }

         return this;
      }

      public AnchorLinkerChangeReq.Builder mergeUser(User value) {
         if (this.userBuilder_ == null) {
            // With an existing user, the result is a field-wise merge built from a copy, leaving
            // the old User object untouched. Without one, value is adopted as it is.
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

      public AnchorLinkerChangeReq.Builder clearUser() {
         if (this.userBuilder_ == null) {
            this.user_ = null;
            this.onChanged();
         } else {
            this.user_ = null;
            this.userBuilder_ = null;
         }

         return this;
      }

      public User.Builder getUserBuilder() {
         // Switches the user to builder form. Edits made through the returned builder are
         // reflected in the next buildPartial without calling setUser again.
         this.onChanged();
         return (User.Builder)this.getUserFieldBuilder().getBuilder();
      }

      @Override
      public UserOrBuilder getUserOrBuilder() {
         return this.userBuilder_ != null ? this.userBuilder_.getMessageOrBuilder() : (this.user_ == null ? User.getDefaultInstance() : this.user_);
      }

      private SingleFieldBuilderV3<User, User.Builder, UserOrBuilder> getUserFieldBuilder() {
         if (this.userBuilder_ == null) {
            // Seeds the new field builder with the current user, or the default user if none is
            // set. Passing getParentForChildren routes its change notifications back to this
            // builder, and clearing user_ keeps a single source for the value.
            this.userBuilder_ = new SingleFieldBuilderV3<>(this.getUser(), this.getParentForChildren(), this.isClean());
            this.user_ = null;
         }

         return this.userBuilder_;
      }

      @Override
      public String getAnchorId() {
         // Uses the same lazy String/ByteString caching as getStreamId.
         Object ref = this.anchorId_;
         if (!(ref instanceof String)) {
            ByteString bytes = (ByteString)ref;
            String s = bytes.toStringUtf8();
            this.anchorId_ = s;
            return s;
         } else {
            return (String)ref;
         }
      }

      @Override
      public ByteString getAnchorIdBytes() {
         Object ref = this.anchorId_;
         if (ref instanceof String) {
            ByteString bytes = ByteString.copyFromUtf8((String)ref);
            this.anchorId_ = bytes;
            return bytes;
         } else {
            return (ByteString)ref;
         }
      }

      public AnchorLinkerChangeReq.Builder setAnchorId(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.anchorId_ = value;
            this.onChanged();
            return this;
         }
      }

      public AnchorLinkerChangeReq.Builder clearAnchorId() {
         this.anchorId_ = AnchorLinkerChangeReq.getDefaultInstance().getAnchorId();
         this.onChanged();
         return this;
      }

      public AnchorLinkerChangeReq.Builder setAnchorIdBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            AnchorLinkerChangeReq.checkByteStringIsUtf8(value);
            this.anchorId_ = value;
            this.onChanged();
            return this;
         }
      }

      @Override
      public int getLinkerStatusValue() {
         return this.linkerStatus_;
      }

      public AnchorLinkerChangeReq.Builder setLinkerStatusValue(int value) {
         // Accepts any int, including numbers that have no LinkerChangeStatus constant. Those read
         // back as UNRECOGNIZED through getLinkerStatus.
         this.linkerStatus_ = value;
         this.onChanged();
         return this;
      }

      @Override
      public LinkerChangeStatus getLinkerStatus() {
         LinkerChangeStatus status = LinkerChangeStatus.valueOf(this.linkerStatus_);
         return status == null ? LinkerChangeStatus.UNRECOGNIZED : status;
      }

      public AnchorLinkerChangeReq.Builder setLinkerStatus(LinkerChangeStatus value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.linkerStatus_ = value.getNumber();
            this.onChanged();
            return this;
         }
      }

      public AnchorLinkerChangeReq.Builder clearLinkerStatus() {
         // 0 is the default number and is left out of serialization.
         this.linkerStatus_ = 0;
         this.onChanged();
         return this;
      }

      @Override
      public long getSeatIndex() {
         return this.seatIndex_;
      }

      public AnchorLinkerChangeReq.Builder setSeatIndex(long value) {
         this.seatIndex_ = value;
         this.onChanged();
         return this;
      }

      public AnchorLinkerChangeReq.Builder clearSeatIndex() {
         this.seatIndex_ = 0L;
         this.onChanged();
         return this;
      }

      @Override
      public final AnchorLinkerChangeReq.Builder setUnknownFields(UnknownFieldSet unknownFields) {
         // Uses the proto3 variant from the superclass to replace the builder's unknown-field set
         // as a whole.
         return super.setUnknownFieldsProto3(unknownFields);
      }

      @Override
      public final AnchorLinkerChangeReq.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
         return super.mergeUnknownFields(unknownFields);
      }
   }
}
