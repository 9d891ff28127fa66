/*
 * Holds one user paired with a signed 64-bit coin count as an immutable protocol buffer message,
 * with a nested Builder for assembling or changing copies. Bytes come in through the static
 * parseFrom overloads or PARSER, which call the stream constructor to read field 1 (the user) and
 * field 2 (coins) and keep any other tags as unknown fields. writeTo and getSerializedSize emit
 * those same two fields back. The Builder keeps the user either as a plain message or, once
 * getUserBuilder is called, inside a nested field builder, and buildPartial copies whichever is
 * live into a new message. Descriptors and field accessor tables come from a shared outer
 * descriptor class, so reflection-based calls such as setField work through them.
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
import com.lenovo.anyshare.LiveCommentMsgOuterClass;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class UserCoinsTuple extends GeneratedMessageV3 implements UserCoinsTupleOrBuilder {
   /**
    * Shared empty message with no user and zero coins; toBuilder and Builder.mergeFrom compare
    * against this exact object by reference to skip needless merging.
    */
   private static final UserCoinsTuple DEFAULT_INSTANCE = new UserCoinsTuple();
   private static final Parser<UserCoinsTuple> PARSER = new AbstractParser<UserCoinsTuple>() {
      public UserCoinsTuple parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return new UserCoinsTuple(input, extensionRegistry);
      }
   };
   /**
    * Cache for isInitialized: -1 means not yet checked and 1 means initialized; the shown code
    * never stores 0.
    */
   private byte memoizedIsInitialized;
   /**
    * Null means the user field is absent; getUser then returns the User default instance instead
    * of null.
    */
   private User user_;
   /**
    * Zero is the proto3 default and is neither written nor counted in the serialized size.
    */
   private long coins_;

   private UserCoinsTuple(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
      this.memoizedIsInitialized = (byte)-1;
   }

   private UserCoinsTuple() {
      this.memoizedIsInitialized = (byte)-1;
      this.coins_ = 0L;
   }

   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   /**
    * Reads tags until the end of input (tag 0) or an end-group tag, filling this message in place;
    * PARSER calls it for every parse entry point. A null extension registry is rejected up front.
    */
   private UserCoinsTuple(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
         throw new NullPointerException();
      } else {
         UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
         boolean done = false;

         try {
            while(!done) {
               int tag;
               User.Builder subBuilder;
               // A tag is the field number shifted left three bits plus the wire type: (1 << 3) |
               // 2 = 10 is the length-delimited user field, and (2 << 3) | 0 = 16 is the varint
               // coins field.
               switch(tag = input.readTag()) {
               case 0:
                  done = true;
                  continue;
               default:
                  // Unrecognized tags are kept in unknownFields so they survive a round trip; a
                  // false result means an end-group tag, which stops reading.
                  if (this.parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                     continue;
                  }

                  done = true;
                  continue;
               case 10:
                  subBuilder = null;
                  // If the user field appears more than once, the later occurrence is merged into
                  // the earlier one rather than replacing it.
                  if (this.user_ != null) {
                     subBuilder = this.user_.toBuilder();
                  }

                  this.user_ = (User)input.readMessage(User.parser(), extensionRegistry);
                  if (subBuilder == null) {
                     continue;
                  }

                  subBuilder.mergeFrom(this.user_);
                  this.user_ = subBuilder.buildPartial();
                  break;
               case 16:
                  // A repeated coins field simply overwrites, so the last value read wins.
                  this.coins_ = input.readInt64();
               }
            }
         } catch (InvalidProtocolBufferException e) {
            // Attaches the partly read message so callers such as Builder.mergeFrom can still
            // recover the fields parsed before the failure.
            throw e.setUnfinishedMessage(this);
         } catch (IOException e) {
            throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
         } finally {
            // Runs on success and failure alike, so even an unfinished message carries the unknown
            // fields read so far.
            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
         }

      }
   }

   public static final Descriptors.Descriptor getDescriptor() {
      return LiveCommentMsgOuterClass.internal_static_proto_UserCoinsTuple_descriptor;
   }

   public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return LiveCommentMsgOuterClass.internal_static_proto_UserCoinsTuple_fieldAccessorTable.ensureFieldAccessorsInitialized(UserCoinsTuple.class, UserCoinsTuple.Builder.class);
   }

   /**
    * Tells an absent user apart from one equal to the default, which getUser alone cannot do.
    */
   public boolean hasUser() {
      return this.user_ != null;
   }

   public User getUser() {
      return this.user_ == null ? User.getDefaultInstance() : this.user_;
   }

   public UserOrBuilder getUserOrBuilder() {
      return this.getUser();
   }

   public long getCoins() {
      return this.coins_;
   }

   /**
    * No field here is required, so the first call records 1 and every call returns true.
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
    * Fields go out in field-number order and default values are skipped; with coins 0 and no user,
    * only the unknown fields are written, possibly zero bytes.
    */
   public void writeTo(CodedOutputStream output) throws IOException {
      if (this.user_ != null) {
         output.writeMessage(1, this.getUser());
      }

      if (this.coins_ != 0L) {
         output.writeInt64(2, this.coins_);
      }

      this.unknownFields.writeTo(output);
   }

   /**
    * Cached in memoizedSize, with -1 meaning not yet computed. For example, coins 1 costs 2 bytes
    * (tag 16 plus a one-byte varint), while a negative coins value costs 11 bytes, because a
    * negative int64 always takes ten varint bytes.
    */
   public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if (this.user_ != null) {
            size += CodedOutputStream.computeMessageSize(1, this.getUser());
         }

         if (this.coins_ != 0L) {
            size += CodedOutputStream.computeInt64Size(2, this.coins_);
         }

         size += this.unknownFields.getSerializedSize();
         this.memoizedSize = size;
         return size;
      }
   }

   /**
    * Two messages are equal when both have or both lack a user, the users match if present, coins
    * match, and unknown fields match; objects of other types fall through to the superclass
    * comparison.
    */
   public boolean equals(final Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof UserCoinsTuple)) {
         return super.equals(obj);
      } else {
         boolean result = true;
         UserCoinsTuple other = (UserCoinsTuple)obj;
         result = result && this.hasUser() == other.hasUser();
         if (this.hasUser()) {
            result = result && this.getUser().equals(other.getUser());
         }

         result = result && this.getCoins() == other.getCoins();
         result = result && this.unknownFields.equals(other.unknownFields);
         return result;
      }
   }

   /**
    * Cached in memoizedHashCode, with 0 meaning not yet computed. The descriptor hash is mixed in
    * first, then the user only when present and coins always, each preceded by its field number,
    * which keeps the result consistent with equals.
    */
   public int hashCode() {
      if (this.memoizedHashCode != 0) {
         return this.memoizedHashCode;
      } else {
         int hash = 41;
         hash = 19 * hash + getDescriptor().hashCode();
         if (this.hasUser()) {
            hash = 37 * hash + 1;
            hash = 53 * hash + this.getUser().hashCode();
         }

         hash = 37 * hash + 2;
         hash = 53 * hash + Internal.hashLong(this.getCoins());
         hash = 29 * hash + this.unknownFields.hashCode();
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   /**
    * Each parseFrom overload hands its input to PARSER. The byte-array, ByteString and ByteBuffer
    * forms throw InvalidProtocolBufferException, while the stream forms go through
    * parseWithIOException and can also surface a plain IOException.
    */
   public static UserCoinsTuple parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return (UserCoinsTuple)PARSER.parseFrom(data);
   }

   public static UserCoinsTuple parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (UserCoinsTuple)PARSER.parseFrom(data, extensionRegistry);
   }

   public static UserCoinsTuple parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (UserCoinsTuple)PARSER.parseFrom(data);
   }

   public static UserCoinsTuple parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (UserCoinsTuple)PARSER.parseFrom(data, extensionRegistry);
   }

   public static UserCoinsTuple parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (UserCoinsTuple)PARSER.parseFrom(data);
   }

   public static UserCoinsTuple parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (UserCoinsTuple)PARSER.parseFrom(data, extensionRegistry);
   }

   public static UserCoinsTuple parseFrom(InputStream input) throws IOException {
      return (UserCoinsTuple)GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static UserCoinsTuple parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (UserCoinsTuple)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   /**
    * Reads a varint length prefix first and then exactly that many bytes as one message, so
    * several messages can share one stream.
    */
   public static UserCoinsTuple parseDelimitedFrom(InputStream input) throws IOException {
      return (UserCoinsTuple)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
   }

   public static UserCoinsTuple parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (UserCoinsTuple)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
   }

   public static UserCoinsTuple parseFrom(CodedInputStream input) throws IOException {
      return (UserCoinsTuple)GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static UserCoinsTuple parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (UserCoinsTuple)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   public UserCoinsTuple.Builder newBuilderForType() {
      return newBuilder();
   }

   public static UserCoinsTuple.Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   public static UserCoinsTuple.Builder newBuilder(UserCoinsTuple prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
   }

   public UserCoinsTuple.Builder toBuilder() {
      // The default instance has nothing to merge, so it gets a fresh builder directly; any other
      // message is merged field by field into a new builder.
      return this == DEFAULT_INSTANCE ? new UserCoinsTuple.Builder() : (new UserCoinsTuple.Builder()).mergeFrom(this);
   }

   /**
    * The parent is notified when this builder changes, for use when this message is edited as a
    * field of an enclosing builder.
    */
   protected UserCoinsTuple.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      UserCoinsTuple.Builder builder = new UserCoinsTuple.Builder(parent);
      return builder;
   }

   public static UserCoinsTuple getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser<UserCoinsTuple> parser() {
      return PARSER;
   }

   public Parser<UserCoinsTuple> getParserForType() {
      return PARSER;
   }

   public UserCoinsTuple getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   /**
    * Mutable counterpart used to assemble a UserCoinsTuple. The user lives in user_ until
    * getUserBuilder is used; after that userBuilder_ owns it and user_ stays null. Every user
    * accessor checks userBuilder_ first to find the live copy.
    */
   public static final class Builder extends GeneratedMessageV3.Builder<UserCoinsTuple.Builder> implements UserCoinsTupleOrBuilder {
      private User user_;
      private SingleFieldBuilderV3<User, User.Builder, UserOrBuilder> userBuilder_;
      private long coins_;

      public static final Descriptors.Descriptor getDescriptor() {
         return LiveCommentMsgOuterClass.internal_static_proto_UserCoinsTuple_descriptor;
      }

      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return LiveCommentMsgOuterClass.internal_static_proto_UserCoinsTuple_fieldAccessorTable.ensureFieldAccessorsInitialized(UserCoinsTuple.class, UserCoinsTuple.Builder.class);
      }

      private Builder() {
         this.user_ = null;
         this.maybeForceBuilderInitialization();
      }

      private Builder(GeneratedMessageV3.BuilderParent parent) {
         super(parent);
         this.user_ = null;
         this.maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
         if (UserCoinsTuple.alwaysUseFieldBuilders) {
            ;
         }

      }

      /**
       * Also drops the nested user builder, so the next user access starts again from the plain
       * user_ field.
       */
      public UserCoinsTuple.Builder clear() {
         super.clear();
         if (this.userBuilder_ == null) {
            this.user_ = null;
         } else {
            this.user_ = null;
            this.userBuilder_ = null;
         }

         this.coins_ = 0L;
         return this;
      }

      public Descriptors.Descriptor getDescriptorForType() {
         return LiveCommentMsgOuterClass.internal_static_proto_UserCoinsTuple_descriptor;
      }

      public UserCoinsTuple getDefaultInstanceForType() {
         return UserCoinsTuple.getDefaultInstance();
      }

      /**
       * Since no field is required, the initialization check passes for every result built here.
       */
      public UserCoinsTuple build() {
         UserCoinsTuple result = this.buildPartial();
         if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
         } else {
            return result;
         }
      }

      /**
       * Takes the user from whichever holder is live; onBuilt tells the builder framework that a
       * message was produced from the current state.
       */
      public UserCoinsTuple buildPartial() {
         UserCoinsTuple result = new UserCoinsTuple(this);
         if (this.userBuilder_ == null) {
            result.user_ = this.user_;
         } else {
            result.user_ = (User)this.userBuilder_.build();
         }

         result.coins_ = this.coins_;
         this.onBuilt();
         return result;
      }

      public UserCoinsTuple.Builder clone() {
         return (UserCoinsTuple.Builder)super.clone();
      }

      public UserCoinsTuple.Builder setField(Descriptors.FieldDescriptor field, Object value) {
         return (UserCoinsTuple.Builder)super.setField(field, value);
      }

      public UserCoinsTuple.Builder clearField(Descriptors.FieldDescriptor field) {
         return (UserCoinsTuple.Builder)super.clearField(field);
      }

      public UserCoinsTuple.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
         return (UserCoinsTuple.Builder)super.clearOneof(oneof);
      }

      public UserCoinsTuple.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
         return (UserCoinsTuple.Builder)super.setRepeatedField(field, index, value);
      }

      public UserCoinsTuple.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
         return (UserCoinsTuple.Builder)super.addRepeatedField(field, value);
      }

      /**
       * Messages of this exact type take the typed merge below; any other Message is merged by the
       * superclass through field descriptors.
       */
      public UserCoinsTuple.Builder mergeFrom(Message other) {
         if (other instanceof UserCoinsTuple) {
            return this.mergeFrom((UserCoinsTuple)other);
         } else {
            super.mergeFrom(other);
            return this;
         }
      }

      /**
       * Merges rather than replaces: a present user is merged field by field into the current one,
       * and coins is copied only when non-zero. Merging a message with coins 0 into a builder
       * holding 5 therefore leaves 5.
       */
      public UserCoinsTuple.Builder mergeFrom(UserCoinsTuple other) {
         if (other == UserCoinsTuple.getDefaultInstance()) {
            return this;
         } else {
            if (other.hasUser()) {
               this.mergeUser(other.getUser());
            }

            if (other.getCoins() != 0L) {
               this.setCoins(other.getCoins());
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
       * Even when parsing fails partway, the fields read before the error are merged into this
       * builder in the finally block before the exception reaches the caller. An IOException
       * wrapped by the parser is unwrapped and rethrown as is.
       */
      public UserCoinsTuple.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         UserCoinsTuple parsedMessage = null;

         try {
            parsedMessage = (UserCoinsTuple)UserCoinsTuple.PARSER.parsePartialFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            parsedMessage = (UserCoinsTuple)e.getUnfinishedMessage();
            throw e.unwrapIOException();
         } finally {
            if (parsedMessage != null) {
               this.mergeFrom(parsedMessage);
            }

         }

         return this;
      }

      public boolean hasUser() {
         // True once a nested user builder exists, even if nothing was set on it, because
         // getUserBuilder creates one seeded with the default user.
         return this.userBuilder_ != null || this.user_ != null;
      }

      public User getUser() {
         if (this.userBuilder_ == null) {
            return this.user_ == null ? User.getDefaultInstance() : this.user_;
         } else {
            return (User)this.userBuilder_.getMessage();
         }
      }

      public UserCoinsTuple.Builder setUser(User value) {
         if (this.userBuilder_ == null) {
            // A null user is rejected rather than treated as clearing; clearUser is the way to
            // remove it.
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

      public UserCoinsTuple.Builder setUser(User.Builder builderForValue) {
         if (this.userBuilder_ == null) {
            // The given builder is built at once, so later edits to it do not reach this message.
            this.user_ = builderForValue.build();
            this.onChanged();
         } else {
            this.userBuilder_.setMessage(builderForValue.build());
         }

         return this;
      }

      public UserCoinsTuple.Builder mergeUser(User value) {
         if (this.userBuilder_ == null) {
            // With an existing user, the fields of value are merged into it through a temporary
            // User builder; without one, value is taken as is.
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

      public UserCoinsTuple.Builder clearUser() {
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
       * Switches the user into nested-builder mode; edits made through the returned builder show
       * up in later getUser and buildPartial calls.
       */
      public User.Builder getUserBuilder() {
         this.onChanged();
         return (User.Builder)this.getUserFieldBuilder().getBuilder();
      }

      public UserOrBuilder getUserOrBuilder() {
         if (this.userBuilder_ != null) {
            return (UserOrBuilder)this.userBuilder_.getMessageOrBuilder();
         } else {
            return this.user_ == null ? User.getDefaultInstance() : this.user_;
         }
      }

      private SingleFieldBuilderV3<User, User.Builder, UserOrBuilder> getUserFieldBuilder() {
         if (this.userBuilder_ == null) {
            // Seeds the nested builder with the current user, or the User default if none, and
            // passes this builder's parent link and clean flag so changes propagate. user_ is then
            // cleared so only one holder is live.
            this.userBuilder_ = new SingleFieldBuilderV3<>(this.getUser(), this.getParentForChildren(), this.isClean());
            this.user_ = null;
         }

         return this.userBuilder_;
      }

      public long getCoins() {
         return this.coins_;
      }

      /**
       * Any value is accepted, negative ones included; setting 0 has the same effect as
       * clearCoins, since zero coins are not serialized.
       */
      public UserCoinsTuple.Builder setCoins(long value) {
         this.coins_ = value;
         this.onChanged();
         return this;
      }

      public UserCoinsTuple.Builder clearCoins() {
         this.coins_ = 0L;
         this.onChanged();
         return this;
      }

      public final UserCoinsTuple.Builder setUnknownFields(UnknownFieldSet unknownFields) {
         // Uses the proto3 variant of the superclass setter.
         return (UserCoinsTuple.Builder)super.setUnknownFieldsProto3(unknownFields);
      }

      public final UserCoinsTuple.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
         return (UserCoinsTuple.Builder)super.mergeUnknownFields(unknownFields);
      }
   }
}
