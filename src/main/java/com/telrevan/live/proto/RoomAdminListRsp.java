/*
 * Holds a protobuf message whose only declared field is a repeated list of User messages (field
 * 1), plus any unknown fields read from the wire. Bytes enter through the static parseFrom
 * methods, which hand a CodedInputStream to PARSER and on to the parsing constructor; writeTo and
 * getSerializedSize turn the list back into bytes. A built message does not change: its list is
 * frozen at the end of parsing or in Builder.buildPartial. The nested Builder keeps the list
 * either as a plain List or, once a nested-builder accessor is used, inside a
 * RepeatedFieldBuilderV3, and its accessors branch on which of the two is active.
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

public final class RoomAdminListRsp extends GeneratedMessageV3 implements RoomAdminListRspOrBuilder {
   /**
    * Users in wire order; the shared empty list by default, set once during parsing or by
    * Builder.buildPartial, so the getters hand it out without copying.
    */
   private List<User> users_;
   /**
    * Cache for isInitialized: -1 means not yet computed, 1 means computed as true.
    */
   private byte memoizedIsInitialized;
   /**
    * Shared empty message returned by getDefaultInstance; toBuilder and Builder.mergeFrom compare
    * against it by identity to skip work that would copy nothing.
    */
   private static final RoomAdminListRsp DEFAULT_INSTANCE = new RoomAdminListRsp();
   /**
    * Every static parseFrom overload ends here, and this parser simply runs the parsing
    * constructor.
    */
   private static final Parser<RoomAdminListRsp> PARSER = new AbstractParser<RoomAdminListRsp>() {
      @Override
      public RoomAdminListRsp parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return new RoomAdminListRsp(input, extensionRegistry);
      }
   };

   /**
    * Used by Builder.buildPartial, which assigns users_ right after this returns.
    */
   private RoomAdminListRsp(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
      super(builder);
      this.memoizedIsInitialized = -1;
   }

   /**
    * Starts with the shared empty list so an empty message needs no allocation; the parsing
    * constructor chains to this first.
    */
   private RoomAdminListRsp() {
      this.memoizedIsInitialized = -1;
      this.users_ = Collections.emptyList();
   }

   @Override
   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   /**
    * Reads tags until the end of input (tag 0) or an end-group tag, appending users and keeping
    * every unrecognized field in unknownFields.
    */
   private RoomAdminListRsp(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
         throw new NullPointerException();
      } else {
         // Bit 1 records whether users_ has already been replaced by a private ArrayList.
         int mutable_bitField0_ = 0;
         UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

         try {
            boolean done = false;

            while(!done) {
               int tag = input.readTag();
               switch(tag) {
               case 0:
                  done = true;
                  break;
               default:
                  // Returns false when the tag ends a group, which also ends this message.
                  if (!this.parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                     done = true;
                  }
                  break;
               // Tag 10 is field 1 with wire type 2 (length-delimited): (1 << 3) | 2 = 10.
               case 10:
                  // The first user seen swaps the shared empty list for a fresh ArrayList; later
                  // users reuse it.
                  if ((mutable_bitField0_ & 1) != 1) {
                     this.users_ = new ArrayList<>();
                     mutable_bitField0_ |= 1;
                  }

                  this.users_.add(input.readMessage(User.parser(), extensionRegistry));
               }
            }
         } catch (InvalidProtocolBufferException e) {
            // Attaches the partly read message so a caller such as Builder.mergeFrom can keep what
            // was read before the error.
            throw e.setUnfinishedMessage(this);
         } catch (IOException e) {
            throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
         } finally {
            // Runs on success and failure alike; only a list this constructor allocated needs
            // wrapping, since the default empty list is already immutable.
            if ((mutable_bitField0_ & 1) == 1) {
               this.users_ = Collections.unmodifiableList(this.users_);
            }

            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
         }

      }
   }

   /**
    * Descriptor for this message type, held by AnchorHandleJoinOuterClass; the reflective methods
    * and hashCode rely on it.
    */
   public static final Descriptors.Descriptor getDescriptor() {
      return AnchorHandleJoinOuterClass.internal_static_room_RoomAdminListRsp_descriptor;
   }

   @Override
   public FieldAccessorTable internalGetFieldAccessorTable() {
      // Binds the reflective field accessors to this class and its Builder the first time they are
      // needed.
      return AnchorHandleJoinOuterClass.internal_static_room_RoomAdminListRsp_fieldAccessorTable.ensureFieldAccessorsInitialized(RoomAdminListRsp.class, Builder.class);
   }

   /**
    * Returns the stored list itself rather than a copy.
    */
   @Override
   public List<User> getUsersList() {
      return this.users_;
   }

   @Override
   public List<? extends UserOrBuilder> getUsersOrBuilderList() {
      return this.users_;
   }

   @Override
   public int getUsersCount() {
      return this.users_.size();
   }

   /**
    * Throws IndexOutOfBoundsException when index is outside 0 to getUsersCount() - 1.
    */
   @Override
   public User getUsers(int index) {
      return this.users_.get(index);
   }

   @Override
   public UserOrBuilder getUsersOrBuilder(int index) {
      return this.users_.get(index);
   }

   @Override
   public final boolean isInitialized() {
      // No field here can fail the check, so the first call stores 1 and every later call returns
      // it from the cache.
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
      // Each user is written as its own field-1 record in list order, then unknown fields are
      // appended so bytes parsed and written again keep fields this type does not declare.
      for(int i = 0; i < this.users_.size(); ++i) {
         output.writeMessage(1, this.users_.get(i));
      }

      this.unknownFields.writeTo(output);
   }

   @Override
   public int getSerializedSize() {
      // memoizedSize is -1 until computed; since the message does not change, the first result
      // stays valid.
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;

         for(int i = 0; i < this.users_.size(); ++i) {
            // Counts the tag, the length prefix and the user's own encoded size.
            size += CodedOutputStream.computeMessageSize(1, this.users_.get(i));
         }

         size += this.unknownFields.getSerializedSize();
         this.memoizedSize = size;
         return size;
      }
   }

   /**
    * Two messages of this type are equal only if their user lists match element by element in
    * order and their unknown fields match; other objects go to the base comparison.
    */
   @Override
   public boolean equals(final Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof RoomAdminListRsp)) {
         return super.equals(obj);
      } else {
         RoomAdminListRsp other = (RoomAdminListRsp)obj;
         boolean result = true;
         result = result && this.getUsersList().equals(other.getUsersList());
         result = result && this.unknownFields.equals(other.unknownFields);
         return result;
      }
   }

   @Override
   public int hashCode() {
      // 0 marks an uncomputed hash; the seed and multipliers mix in the descriptor, the field
      // number and the list.
      if (this.memoizedHashCode != 0) {
         return this.memoizedHashCode;
      } else {
         int hash = 779;
         hash = hash + getDescriptor().hashCode();
         // The field is mixed in only when non-empty, so an empty message hashes like the default
         // instance, in line with equals treating them as equal.
         if (this.getUsersCount() > 0) {
            hash = hash * 37 + 1;
            hash = hash * 53 + this.getUsersList().hashCode();
         }

         hash = hash * 29 + this.unknownFields.hashCode();
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   /**
    * Byte-based overloads parse through PARSER and throw InvalidProtocolBufferException on
    * malformed input.
    */
   public static RoomAdminListRsp parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static RoomAdminListRsp parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static RoomAdminListRsp parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static RoomAdminListRsp parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static RoomAdminListRsp parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static RoomAdminListRsp parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   /**
    * Stream overloads surface read failures as the underlying IOException instead of wrapping
    * them.
    */
   public static RoomAdminListRsp parseFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static RoomAdminListRsp parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   /**
    * Reads a varint length prefix first and then exactly that many bytes, so several messages can
    * follow each other in one stream.
    */
   public static RoomAdminListRsp parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
   }

   public static RoomAdminListRsp parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
   }

   public static RoomAdminListRsp parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static RoomAdminListRsp parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   @Override
   public Builder newBuilderForType() {
      return newBuilder();
   }

   public static Builder newBuilder() {
      // The builder starts empty because the default instance has no content to copy.
      return DEFAULT_INSTANCE.toBuilder();
   }

   public static Builder newBuilder(RoomAdminListRsp prototype) {
      // Copies the prototype's users and unknown fields into a fresh builder.
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
   }

   @Override
   public Builder toBuilder() {
      // Skips the merge for the default instance since it carries nothing to copy.
      return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
   }

   @Override
   protected Builder newBuilderForType(BuilderParent parent) {
      // Builder attached to a parent so that edits can be reported to an enclosing builder.
      Builder builder = new Builder(parent);
      return builder;
   }

   public static RoomAdminListRsp getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser<RoomAdminListRsp> parser() {
      return PARSER;
   }

   @Override
   public Parser<RoomAdminListRsp> getParserForType() {
      return PARSER;
   }

   @Override
   public RoomAdminListRsp getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   /**
    * Collects users before producing a RoomAdminListRsp. Either users_ or usersBuilder_ holds the
    * list: users_ is used until getUsersFieldBuilder moves the list into usersBuilder_ and sets
    * users_ to null, and the methods below branch on usersBuilder_ == null.
    */
   public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements RoomAdminListRspOrBuilder {
      /**
       * Bit 1 set means users_ is a private ArrayList this builder may change; clear means it may
       * be shared (the empty list or another message's list) and must be copied first.
       */
      private int bitField0_;
      private List<User> users_;
      private RepeatedFieldBuilderV3<User, com.telrevan.live.proto.User.Builder, UserOrBuilder> usersBuilder_;

      public static final Descriptors.Descriptor getDescriptor() {
         return AnchorHandleJoinOuterClass.internal_static_room_RoomAdminListRsp_descriptor;
      }

      @Override
      public FieldAccessorTable internalGetFieldAccessorTable() {
         return AnchorHandleJoinOuterClass.internal_static_room_RoomAdminListRsp_fieldAccessorTable.ensureFieldAccessorsInitialized(RoomAdminListRsp.class, Builder.class);
      }

      private Builder() {
         this.users_ = Collections.emptyList();
         this.maybeForceBuilderInitialization();
      }

      private Builder(BuilderParent parent) {
         super(parent);
         this.users_ = Collections.emptyList();
         this.maybeForceBuilderInitialization();
      }

      /**
       * alwaysUseFieldBuilders is a library-wide switch; when set, the field builder is created up
       * front instead of on demand.
       */
      private void maybeForceBuilderInitialization() {
         if (RoomAdminListRsp.alwaysUseFieldBuilders) {
            this.getUsersFieldBuilder();
         }

      }

      @Override
      public Builder clear() {
         super.clear();
         if (this.usersBuilder_ == null) {
            this.users_ = Collections.emptyList();
            // -2 is every bit but bit 1, so this marks the list as shared again.
            this.bitField0_ &= -2;
         } else {
            this.usersBuilder_.clear();
         }

         return this;
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType() {
         return AnchorHandleJoinOuterClass.internal_static_room_RoomAdminListRsp_descriptor;
      }

      @Override
      public RoomAdminListRsp getDefaultInstanceForType() {
         return RoomAdminListRsp.getDefaultInstance();
      }

      @Override
      public RoomAdminListRsp build() {
         // Adds the initialization check to buildPartial; for this type the check passes.
         RoomAdminListRsp result = this.buildPartial();
         if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
         } else {
            return result;
         }
      }

      @Override
      public RoomAdminListRsp buildPartial() {
         RoomAdminListRsp result = new RoomAdminListRsp(this);
         int from_bitField0_ = this.bitField0_;
         if (this.usersBuilder_ == null) {
            // Freezes the private list and clears bit 1, so the next edit on this builder copies
            // it instead of changing the list the new message now holds.
            if ((from_bitField0_ & 1) == 1) {
               this.users_ = Collections.unmodifiableList(this.users_);
               this.bitField0_ &= -2;
            }

            result.users_ = this.users_;
         } else {
            // The field builder supplies its own list of built users.
            result.users_ = this.usersBuilder_.build();
         }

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
         // Messages of another type are merged field by field by the base class.
         if (other instanceof RoomAdminListRsp) {
            return this.mergeFrom((RoomAdminListRsp)other);
         } else {
            super.mergeFrom(other);
            return this;
         }
      }

      public Builder mergeFrom(RoomAdminListRsp other) {
         // Merging the default instance changes nothing, so it returns early.
         if (other == RoomAdminListRsp.getDefaultInstance()) {
            return this;
         } else {
            if (this.usersBuilder_ == null) {
               if (!other.users_.isEmpty()) {
                  // An empty builder adopts the other message's list outright, with bit 1 cleared
                  // so a later edit copies it first.
                  if (this.users_.isEmpty()) {
                     this.users_ = other.users_;
                     this.bitField0_ &= -2;
                  } else {
                     // Example: this holds [a] and other holds [b, c]; [a] is copied to a private
                     // list which then becomes [a, b, c].
                     this.ensureUsersIsMutable();
                     this.users_.addAll(other.users_);
                  }

                  this.onChanged();
               }
            } else if (!other.users_.isEmpty()) {
               // An empty field builder is dropped and the builder goes back to list mode sharing
               // other's list, recreating the field builder only if alwaysUseFieldBuilders is set.
               if (this.usersBuilder_.isEmpty()) {
                  this.usersBuilder_.dispose();
                  this.usersBuilder_ = null;
                  this.users_ = other.users_;
                  this.bitField0_ &= -2;
                  this.usersBuilder_ = RoomAdminListRsp.alwaysUseFieldBuilders ? this.getUsersFieldBuilder() : null;
               } else {
                  this.usersBuilder_.addAllMessages(other.users_);
               }
            }

            // Unknown fields from both sides are combined rather than replaced.
            this.mergeUnknownFields(other.unknownFields);
            this.onChanged();
            return this;
         }
      }

      @Override
      public final boolean isInitialized() {
         // No field can be missing, so the builder is always buildable.
         return true;
      }

      @Override
      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         RoomAdminListRsp parsedMessage = null;

         try {
            // Parses a whole message first and then merges it, so users already in this builder
            // are kept and the parsed ones appended.
            parsedMessage = (RoomAdminListRsp)RoomAdminListRsp.PARSER.parsePartialFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            // On malformed input the part read so far is still merged in the finally block before
            // the underlying IOException is rethrown.
            parsedMessage = (RoomAdminListRsp)e.getUnfinishedMessage();
            throw e.unwrapIOException();
         } finally {
            if (parsedMessage != null) {
               this.mergeFrom(parsedMessage);
            }

         }

         return this;
      }

      private void ensureUsersIsMutable() {
         // Copy-on-write: the first edit after the list was shared or frozen copies it into a
         // private ArrayList; later edits reuse that copy.
         if ((this.bitField0_ & 1) != 1) {
            this.users_ = new ArrayList<>(this.users_);
            this.bitField0_ |= 1;
         }

      }

      @Override
      public List<User> getUsersList() {
         // The list view is read-only; changes must go through the builder's methods.
         return this.usersBuilder_ == null ? Collections.unmodifiableList(this.users_) : this.usersBuilder_.getMessageList();
      }

      @Override
      public int getUsersCount() {
         return this.usersBuilder_ == null ? this.users_.size() : this.usersBuilder_.getCount();
      }

      @Override
      public User getUsers(int index) {
         return this.usersBuilder_ == null ? this.users_.get(index) : this.usersBuilder_.getMessage(index);
      }

      /**
       * Replaces an existing position, so index must lie in 0 to count - 1; null is rejected in
       * list mode.
       */
      public Builder setUsers(int index, User value) {
         if (this.usersBuilder_ == null) {
            if (value == null) {
               throw new NullPointerException();
            }

            this.ensureUsersIsMutable();
            this.users_.set(index, value);
            this.onChanged();
         } else {
            this.usersBuilder_.setMessage(index, value);
         }

         return this;
      }

      public Builder setUsers(int index, com.telrevan.live.proto.User.Builder builderForValue) {
         if (this.usersBuilder_ == null) {
            this.ensureUsersIsMutable();
            this.users_.set(index, builderForValue.build());
            this.onChanged();
         } else {
            this.usersBuilder_.setMessage(index, builderForValue.build());
         }

         return this;
      }

      public Builder addUsers(User value) {
         if (this.usersBuilder_ == null) {
            if (value == null) {
               throw new NullPointerException();
            }

            this.ensureUsersIsMutable();
            this.users_.add(value);
            this.onChanged();
         } else {
            this.usersBuilder_.addMessage(value);
         }

         return this;
      }

      /**
       * Inserts at index and shifts later users right; index may equal the count to append.
       */
      public Builder addUsers(int index, User value) {
         if (this.usersBuilder_ == null) {
            if (value == null) {
               throw new NullPointerException();
            }

            this.ensureUsersIsMutable();
            this.users_.add(index, value);
            this.onChanged();
         } else {
            this.usersBuilder_.addMessage(index, value);
         }

         return this;
      }

      public Builder addUsers(com.telrevan.live.proto.User.Builder builderForValue) {
         if (this.usersBuilder_ == null) {
            this.ensureUsersIsMutable();
            this.users_.add(builderForValue.build());
            this.onChanged();
         } else {
            this.usersBuilder_.addMessage(builderForValue.build());
         }

         return this;
      }

      public Builder addUsers(int index, com.telrevan.live.proto.User.Builder builderForValue) {
         if (this.usersBuilder_ == null) {
            this.ensureUsersIsMutable();
            this.users_.add(index, builderForValue.build());
            this.onChanged();
         } else {
            this.usersBuilder_.addMessage(index, builderForValue.build());
         }

         return this;
      }

      /**
       * Appends the iterable's elements in iteration order after making the list private.
       */
      public Builder addAllUsers(Iterable<? extends User> values) {
         if (this.usersBuilder_ == null) {
            this.ensureUsersIsMutable();
            AbstractMessageLite.Builder.addAll(values, this.users_);
            this.onChanged();
         } else {
            this.usersBuilder_.addAllMessages(values);
         }

         return this;
      }

      /**
       * Drops the list in favour of the shared empty list and marks it shared.
       */
      public Builder clearUsers() {
         if (this.usersBuilder_ == null) {
            this.users_ = Collections.emptyList();
            this.bitField0_ &= -2;
            this.onChanged();
         } else {
            this.usersBuilder_.clear();
         }

         return this;
      }

      /**
       * Later users shift left by one; an out-of-range index throws.
       */
      public Builder removeUsers(int index) {
         if (this.usersBuilder_ == null) {
            this.ensureUsersIsMutable();
            this.users_.remove(index);
            this.onChanged();
         } else {
            this.usersBuilder_.remove(index);
         }

         return this;
      }

      /**
       * Switches this builder to field-builder mode for good; the returned builder edits the user
       * in place and its changes appear in the next build.
       */
      public com.telrevan.live.proto.User.Builder getUsersBuilder(int index) {
         return (com.telrevan.live.proto.User.Builder)this.getUsersFieldBuilder().getBuilder(index);
      }

      @Override
      public UserOrBuilder getUsersOrBuilder(int index) {
         return this.usersBuilder_ == null ? this.users_.get(index) : this.usersBuilder_.getMessageOrBuilder(index);
      }

      @Override
      public List<? extends UserOrBuilder> getUsersOrBuilderList() {
         return this.usersBuilder_ != null ? this.usersBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(this.users_);
      }

      public com.telrevan.live.proto.User.Builder addUsersBuilder() {
         // Appends a builder seeded from the default User and returns it for filling in.
         return (com.telrevan.live.proto.User.Builder)this.getUsersFieldBuilder().addBuilder(User.getDefaultInstance());
      }

      public com.telrevan.live.proto.User.Builder addUsersBuilder(int index) {
         return (com.telrevan.live.proto.User.Builder)this.getUsersFieldBuilder().addBuilder(index, User.getDefaultInstance());
      }

      public List<com.telrevan.live.proto.User.Builder> getUsersBuilderList() {
         return this.getUsersFieldBuilder().getBuilderList();
      }

      private RepeatedFieldBuilderV3<User, com.telrevan.live.proto.User.Builder, UserOrBuilder> getUsersFieldBuilder() {
         if (this.usersBuilder_ == null) {
            // Hands over the current list with whether it is already private, so the field builder
            // copies a shared list before changing it; users_ is then nulled so only the field
            // builder is consulted.
            this.usersBuilder_ = new RepeatedFieldBuilderV3<>(this.users_, (this.bitField0_ & 1) == 1, this.getParentForChildren(), this.isClean());
            this.users_ = null;
         }

         return this.usersBuilder_;
      }

      @Override
      public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
         // Replaces the unknown fields through the base class's proto3 path.
         return super.setUnknownFieldsProto3(unknownFields);
      }

      @Override
      public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
         return super.mergeUnknownFields(unknownFields);
      }
   }
}
