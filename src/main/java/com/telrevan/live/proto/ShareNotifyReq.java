/*
 * Holds a notification with a room id, a stream id and an optional nested User, and parses it from
 * or writes it to the protobuf wire format. The immutable outer class is filled in one of two
 * ways: by the private stream-parsing constructor, which PARSER and the static parseFrom overloads
 * reach, or by Builder.buildPartial, which copies the builder's fields across. Each string field
 * holds either a String or a ByteString and switches form lazily on access, caching the result.
 * The serialized size and hash code are computed once and memoized in inherited fields, which
 * relies on an instance never changing after it is built.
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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.lenovo.anyshare.AnchorHandleJoinOuterClass;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/**
 * Getters read the fields directly. A missing user reads as User's default instance, while hasUser
 * tells whether it was set.
 */
public final class ShareNotifyReq extends GeneratedMessageV3 implements ShareNotifyReqOrBuilder {
   /**
    * Shared empty message with both strings empty and no user. toBuilder and Builder.mergeFrom
    * compare against it by identity to skip work.
    */
   private static final ShareNotifyReq DEFAULT_INSTANCE = new ShareNotifyReq();
   /**
    * Cache for isInitialized: -1 means not yet checked and 1 means initialized.
    */
   private byte memoizedIsInitialized = -1;
   /**
    * Holds a String or a ByteString with the same UTF-8 text. It is volatile so that a converted
    * value cached by one thread is seen whole by another.
    */
   private volatile Object roomId_;
   private volatile Object streamId_;
   /**
    * Null means the user field was absent. It is never replaced by a default instance here.
    */
   private User user_;
   /**
    * Every parse entry point ends in this parser, which just runs the stream constructor.
    */
   private static final Parser<ShareNotifyReq> PARSER = new AbstractParser<ShareNotifyReq>() {
      public ShareNotifyReq parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return new ShareNotifyReq(input, extensionRegistry);
      }
   };

   /**
    * Used by Builder.buildPartial, which assigns the fields right after this call.
    */
   private ShareNotifyReq(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
   }

   /**
    * Sets the proto3 defaults. user_ stays null, so the default instance reports no user.
    */
   private ShareNotifyReq() {
      this.roomId_ = "";
      this.streamId_ = "";
   }

   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   /**
    * Reads tags until the end of input (tag 0), or until an unknown-field parse signals the end of
    * a group. Each tag is (field number << 3) | wire type, so field 1 with the length-delimited
    * type is 1*8+2 = 10, field 2 is 18 and field 3 is 26. A later copy of a string field
    * overwrites the earlier one.
    */
   private ShareNotifyReq(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
         throw new NullPointerException();
      } else {
         // Collects fields this message does not know, so they survive a later re-serialize.
         UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

         try {
            boolean done = false;

            while(!done) {
               int tag = input.readTag();
               switch (tag) {
               case 0:
                  done = true;
                  break;
               case 10:
                  this.roomId_ = input.readStringRequireUtf8();
                  break;
               case 18:
                  this.streamId_ = input.readStringRequireUtf8();
                  break;
               // A field 3 seen more than once is merged, not replaced. The earlier user becomes a
               // builder, the newly read user is merged into it and the result is rebuilt, so
               // fields set only in the first copy are kept.
               case 26:
                  User.Builder subBuilder = null;
                  if (this.user_ != null) {
                     subBuilder = this.user_.toBuilder();
                  }

                  this.user_ = input.readMessage(User.parser(), extensionRegistry);
                  if (subBuilder != null) {
                     subBuilder.mergeFrom(this.user_);
                     this.user_ = subBuilder.buildPartial();
                  }
                  break;
               // Unknown tags go into unknownFields. A false return ends the loop as if the input
               // were finished.
               default:
                  if (!this.parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                     done = true;
                  }
               }
            }
         } catch (InvalidProtocolBufferException e) {
            // The partly filled message is attached to the exception, so callers such as
            // Builder.mergeFrom can still merge what was read.
            throw e.setUnfinishedMessage(this);
         } catch (IOException e) {
            // Other I/O failures are wrapped, so the constructor only throws
            // InvalidProtocolBufferException.
            throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
         } finally {
            // Runs on success and on failure alike, so even an unfinished message carries the
            // unknown fields read so far.
            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
         }

      }
   }

   /**
    * The descriptor and the accessor table both come from AnchorHandleJoinOuterClass and are
    * shared with the Builder.
    */
   public static final Descriptors.Descriptor getDescriptor() {
      return AnchorHandleJoinOuterClass.shareNotifyReqDescriptor;
   }

   public FieldAccessorTable internalGetFieldAccessorTable() {
      return AnchorHandleJoinOuterClass.shareNotifyReqFieldAccessorTable.ensureFieldAccessorsInitialized(ShareNotifyReq.class, ShareNotifyReq.Builder.class);
   }

   /**
    * Returns the cached String if there is one. Otherwise it decodes the ByteString once and
    * stores the String in its place, so bytes read by the parser are converted on the first call
    * only.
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
    * Works in reverse of getRoomId: it encodes a String to UTF-8 once and keeps the ByteString,
    * which writeTo and getSerializedSize then reuse.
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
    * Same lazy String/ByteString switch as getRoomId, applied to the stream id.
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
    * True when field 3 was present in the parsed input or was set on the builder.
    */
   public boolean hasUser() {
      return this.user_ != null;
   }

   /**
    * Never returns null. An absent user gives User's default instance, so hasUser is the way to
    * tell an absent user from an empty one.
    */
   public User getUser() {
      return this.user_ == null ? User.getDefaultInstance() : this.user_;
   }

   public UserOrBuilder getUserOrBuilder() {
      return this.getUser();
   }

   /**
    * No field here is required, so the first call records 1 and the method answers true.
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
    * Writes fields in number order. A string field is skipped when its UTF-8 bytes are empty,
    * since proto3 omits default values, and the user is written whenever it is set, even if empty.
    * Calling getRoomIdBytes first also caches the ByteString that writeString then receives.
    */
   public void writeTo(CodedOutputStream output) throws IOException {
      if (!this.getRoomIdBytes().isEmpty()) {
         GeneratedMessageV3.writeString(output, 1, this.roomId_);
      }

      if (!this.getStreamIdBytes().isEmpty()) {
         GeneratedMessageV3.writeString(output, 2, this.streamId_);
      }

      if (this.user_ != null) {
         output.writeMessage(3, this.getUser());
      }

      // Unknown fields kept from parsing go last, so unrecognized data is passed on unchanged.
      this.unknownFields.writeTo(output);
   }

   /**
    * Mirrors writeTo field by field so the size matches the bytes actually written; -1 in
    * memoizedSize means not yet computed. For example, a room id "ab" alone gives 1 tag byte + 1
    * length byte + 2 data bytes = 4.
    */
   public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if (!this.getRoomIdBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(1, this.roomId_);
         }

         if (!this.getStreamIdBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(2, this.streamId_);
         }

         if (this.user_ != null) {
            size += CodedOutputStream.computeMessageSize(3, this.getUser());
         }

         size += this.unknownFields.getSerializedSize();
         this.memoizedSize = size;
         return size;
      }
   }

   /**
    * Two messages are equal when both strings match, both have or both lack a user, the users
    * match when present, and the unknown fields match.
    */
   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof ShareNotifyReq)) {
         // Objects of other types fall back to the superclass comparison rather than returning
         // false.
         return super.equals(obj);
      } else {
         ShareNotifyReq other = (ShareNotifyReq)obj;
         boolean result = true;
         result = result && this.getRoomId().equals(other.getRoomId());
         result = result && this.getStreamId().equals(other.getStreamId());
         result = result && this.hasUser() == other.hasUser();
         if (this.hasUser()) {
            result = result && this.getUser().equals(other.getUser());
         }

         result = result && this.unknownFields.equals(other.unknownFields);
         return result;
      }
   }

   /**
    * The hash is memoized in memoizedHashCode, where 0 means not computed, so a hash that really
    * is 0 is recomputed on each call. It mixes in the descriptor first, then each field number
    * with its value, so the user counts only when present.
    */
   public int hashCode() {
      if (this.memoizedHashCode != 0) {
         return this.memoizedHashCode;
      } else {
         int hash = 41;
         hash = hash * 19 + getDescriptor().hashCode();
         hash = hash * 37 + 1;
         hash = hash * 53 + this.getRoomId().hashCode();
         hash = hash * 37 + 2;
         hash = hash * 53 + this.getStreamId().hashCode();
         if (this.hasUser()) {
            hash = hash * 37 + 3;
            hash = hash * 53 + this.getUser().hashCode();
         }

         hash = hash * 29 + this.unknownFields.hashCode();
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   public static ShareNotifyReq parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static ShareNotifyReq parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static ShareNotifyReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static ShareNotifyReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static ShareNotifyReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static ShareNotifyReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   /**
    * The InputStream and CodedInputStream forms rethrow an underlying I/O error as IOException
    * instead of leaving it wrapped.
    */
   public static ShareNotifyReq parseFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static ShareNotifyReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   /**
    * Reads a varint length prefix first and then exactly that many bytes, so several messages can
    * share one stream.
    */
   public static ShareNotifyReq parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
   }

   public static ShareNotifyReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
   }

   public static ShareNotifyReq parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static ShareNotifyReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   public ShareNotifyReq.Builder newBuilderForType() {
      return newBuilder();
   }

   /**
    * Starts from the default instance, so the builder begins with empty strings and no user.
    */
   public static ShareNotifyReq.Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   /**
    * Copies the prototype's non-default fields into a fresh builder through Builder.mergeFrom.
    */
   public static ShareNotifyReq.Builder newBuilder(ShareNotifyReq prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
   }

   /**
    * The default instance has nothing to copy, so it skips the merge.
    */
   public ShareNotifyReq.Builder toBuilder() {
      return this == DEFAULT_INSTANCE ? new ShareNotifyReq.Builder() : (new ShareNotifyReq.Builder()).mergeFrom(this);
   }

   /**
    * Builds a builder tied to a parent, so that edits to it are reported to the enclosing builder.
    */
   protected ShareNotifyReq.Builder newBuilderForType(BuilderParent parent) {
      ShareNotifyReq.Builder builder = new ShareNotifyReq.Builder(parent);
      return builder;
   }

   public static ShareNotifyReq getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser<ShareNotifyReq> parser() {
      return PARSER;
   }

   public Parser<ShareNotifyReq> getParserForType() {
      return PARSER;
   }

   public ShareNotifyReq getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   /**
    * Mutable counterpart that gathers fields and produces a ShareNotifyReq through build or
    * buildPartial. The user value lives in user_ until getUserBuilder is first called. From then
    * on userBuilder_ owns the value and user_ is kept null, so each user method checks
    * userBuilder_ first.
    */
   public static final class Builder extends GeneratedMessageV3.Builder<ShareNotifyReq.Builder> implements ShareNotifyReqOrBuilder {
      private Object roomId_;
      private Object streamId_;
      private User user_;
      /**
       * Created lazily. Once present, changes made through the nested User.Builder show up in
       * getUser and in buildPartial.
       */
      private SingleFieldBuilderV3<User, User.Builder, UserOrBuilder> userBuilder_;

      public static final Descriptors.Descriptor getDescriptor() {
         return AnchorHandleJoinOuterClass.shareNotifyReqDescriptor;
      }

      public FieldAccessorTable internalGetFieldAccessorTable() {
         return AnchorHandleJoinOuterClass.shareNotifyReqFieldAccessorTable.ensureFieldAccessorsInitialized(ShareNotifyReq.class, ShareNotifyReq.Builder.class);
      }

      /**
       * Starts empty, like the default instance.
       */
      private Builder() {
         this.roomId_ = "";
         this.streamId_ = "";
         this.user_ = null;
         this.maybeForceBuilderInitialization();
      }

      /**
       * A builder nested under a parent; its onChanged calls report changes upward.
       */
      private Builder(BuilderParent parent) {
         super(parent);
         this.roomId_ = "";
         this.streamId_ = "";
         this.user_ = null;
         this.maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
         if (ShareNotifyReq.alwaysUseFieldBuilders) {
            ;
         }

      }

      /**
       * Resets to the default state. Dropping userBuilder_ means that changes made later through a
       * User.Builder obtained earlier no longer reach this builder.
       */
      public ShareNotifyReq.Builder clear() {
         super.clear();
         this.roomId_ = "";
         this.streamId_ = "";
         if (this.userBuilder_ == null) {
            this.user_ = null;
         } else {
            this.user_ = null;
            this.userBuilder_ = null;
         }

         return this;
      }

      public Descriptors.Descriptor getDescriptorForType() {
         return AnchorHandleJoinOuterClass.shareNotifyReqDescriptor;
      }

      public ShareNotifyReq getDefaultInstanceForType() {
         return ShareNotifyReq.getDefaultInstance();
      }

      /**
       * Does the same as buildPartial plus the required-field check, which always passes here
       * because the message's isInitialized returns true.
       */
      public ShareNotifyReq build() {
         ShareNotifyReq result = this.buildPartial();
         if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
         } else {
            return result;
         }
      }

      /**
       * Copies the string fields as they are, String or ByteString. The user is taken from
       * whichever of user_ or userBuilder_ holds it, and the reference is shared between the new
       * message and this builder.
       */
      public ShareNotifyReq buildPartial() {
         ShareNotifyReq result = new ShareNotifyReq(this);
         result.roomId_ = this.roomId_;
         result.streamId_ = this.streamId_;
         if (this.userBuilder_ == null) {
            result.user_ = this.user_;
         } else {
            result.user_ = this.userBuilder_.build();
         }

         this.onBuilt();
         return result;
      }

      public ShareNotifyReq.Builder clone() {
         return super.clone();
      }

      public ShareNotifyReq.Builder setField(Descriptors.FieldDescriptor field, Object value) {
         return super.setField(field, value);
      }

      public ShareNotifyReq.Builder clearField(Descriptors.FieldDescriptor field) {
         return super.clearField(field);
      }

      public ShareNotifyReq.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
         return super.clearOneof(oneof);
      }

      public ShareNotifyReq.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
         return super.setRepeatedField(field, index, value);
      }

      public ShareNotifyReq.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
         return super.addRepeatedField(field, value);
      }

      /**
       * Messages of another type go through the generic reflective merge in the superclass.
       */
      public ShareNotifyReq.Builder mergeFrom(Message other) {
         if (other instanceof ShareNotifyReq) {
            return this.mergeFrom((ShareNotifyReq)other);
         } else {
            super.mergeFrom(other);
            return this;
         }
      }

      /**
       * Applies the proto3 merge rules. A non-empty string from other overwrites this one while an
       * empty one leaves it alone, the user is merged field by field, and unknown fields are
       * added. For example, a builder with room id "r1" merged with a message whose room id is ""
       * and stream id is "s2" keeps "r1" and takes "s2". Merging the default instance changes
       * nothing and returns at once.
       */
      public ShareNotifyReq.Builder mergeFrom(ShareNotifyReq other) {
         if (other == ShareNotifyReq.getDefaultInstance()) {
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

            if (other.hasUser()) {
               this.mergeUser(other.getUser());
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
       * Parses a whole message from the stream and then merges it. The finally block merges even
       * the partial message attached to a parse error before that error is rethrown, so this
       * builder keeps whatever fields were read.
       */
      public ShareNotifyReq.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         ShareNotifyReq parsedMessage = null;

         try {
            parsedMessage = (ShareNotifyReq)ShareNotifyReq.PARSER.parsePartialFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            // unwrapIOException rethrows the underlying IOException when the parse failed on I/O,
            // and otherwise rethrows the parse error itself.
            parsedMessage = (ShareNotifyReq)e.getUnfinishedMessage();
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
       * Refuses null with NullPointerException. An empty string is allowed and is then left out of
       * the serialized bytes.
       */
      public ShareNotifyReq.Builder setRoomId(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.roomId_ = value;
            this.onChanged();
            return this;
         }
      }

      /**
       * Restores the default value taken from the default instance, which is an empty string.
       */
      public ShareNotifyReq.Builder clearRoomId() {
         this.roomId_ = ShareNotifyReq.getDefaultInstance().getRoomId();
         this.onChanged();
         return this;
      }

      /**
       * Refuses bytes that are not valid UTF-8, so only valid UTF-8 is stored through this setter
       * and getRoomId can decode it later.
       */
      public ShareNotifyReq.Builder setRoomIdBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            ShareNotifyReq.checkByteStringIsUtf8(value);
            this.roomId_ = value;
            this.onChanged();
            return this;
         }
      }

      /**
       * Same lazy conversion as getRoomId, applied to the stream id.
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

      public ShareNotifyReq.Builder setStreamId(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.streamId_ = value;
            this.onChanged();
            return this;
         }
      }

      public ShareNotifyReq.Builder clearStreamId() {
         this.streamId_ = ShareNotifyReq.getDefaultInstance().getStreamId();
         this.onChanged();
         return this;
      }

      /**
       * Same UTF-8 check as setRoomIdBytes.
       */
      public ShareNotifyReq.Builder setStreamIdBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            ShareNotifyReq.checkByteStringIsUtf8(value);
            this.streamId_ = value;
            this.onChanged();
            return this;
         }
      }

      /**
       * Counts a user as present once a field builder exists, even if nothing was set through it.
       */
      public boolean hasUser() {
         return this.userBuilder_ != null || this.user_ != null;
      }

      /**
       * While userBuilder_ exists it holds the current value, so its message is returned instead
       * of user_.
       */
      public User getUser() {
         if (this.userBuilder_ == null) {
            return this.user_ == null ? User.getDefaultInstance() : this.user_;
         } else {
            return this.userBuilder_.getMessage();
         }
      }

      /**
       * With no field builder, null is refused here. Otherwise the value is handed to the field
       * builder.
       */
      public ShareNotifyReq.Builder setUser(User value) {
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
       * The given builder is built at once, so later changes to it do not reach this message.
       */
      public ShareNotifyReq.Builder setUser(User.Builder builderForValue) {
         if (this.userBuilder_ == null) {
            this.user_ = builderForValue.build();
            this.onChanged();
         } else {
            this.userBuilder_.setMessage(builderForValue.build());
         }

         return this;
      }

      /**
       * Merges into an existing user field by field, or takes the value as it is when none was
       * set. For example, a stored user with one field set, merged with a user that sets only a
       * different field, ends up with both fields.
       */
      public ShareNotifyReq.Builder mergeUser(User value) {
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
       * Drops both holders, so hasUser becomes false.
       */
      public ShareNotifyReq.Builder clearUser() {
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
       * Switches this builder to field-builder mode and returns the nested builder. Edits to it
       * change this message's user, and calling it makes hasUser true.
       */
      public User.Builder getUserBuilder() {
         this.onChanged();
         return (User.Builder)this.getUserFieldBuilder().getBuilder();
      }

      /**
       * Returns a read-only view without building, taken from whichever holder is active and
       * falling back to User's default instance.
       */
      public UserOrBuilder getUserOrBuilder() {
         if (this.userBuilder_ != null) {
            return this.userBuilder_.getMessageOrBuilder();
         } else {
            return this.user_ == null ? User.getDefaultInstance() : this.user_;
         }
      }

      /**
       * Moves the current user, or the default instance when none is set, into a new field builder
       * and clears user_, so only one holder is in use. getParentForChildren lets the nested
       * builder report its changes back to this one.
       */
      private SingleFieldBuilderV3<User, User.Builder, UserOrBuilder> getUserFieldBuilder() {
         if (this.userBuilder_ == null) {
            this.userBuilder_ = new SingleFieldBuilderV3<>(this.getUser(), this.getParentForChildren(), this.isClean());
            this.user_ = null;
         }

         return this.userBuilder_;
      }

      /**
       * Uses the superclass's proto3 variant of the setter.
       */
      public final ShareNotifyReq.Builder setUnknownFields(UnknownFieldSet unknownFields) {
         return super.setUnknownFieldsProto3(unknownFields);
      }

      public final ShareNotifyReq.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
         return super.mergeUnknownFields(unknownFields);
      }
   }
}
