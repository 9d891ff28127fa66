/*
 * Holds one reward notice as an immutable protocol buffer message: a sending user, a gift, a wish
 * gift and a receiving user as nested messages, two int32 and two int64 counters, and a repeated
 * rank list of user/coin tuples. Data enters through PARSER, whose stream constructor reads tagged
 * fields until the input ends, or through the nested Builder, whose buildPartial copies its state
 * into a new message. Output goes through writeTo and getSerializedSize, which must apply the same
 * rules for skipping fields so that length prefixes match the bytes written. In both the parser
 * and the Builder, bit 16 of a bit field records whether the rank list is a private ArrayList that
 * may be changed in place.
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
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.lenovo.anyshare.AnchorLiveStatusProto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Once built, a message is never changed. An absent nested message is held as null, scalars
 * default to zero and the rank list defaults to the shared empty list.
 */
public final class RewardNotice extends GeneratedMessageV3 implements RewardNoticeOrBuilder {
   /**
    * Shared empty message, returned by getDefaultInstance and used as the starting point of
    * newBuilder; mergeFrom returns at once when handed this exact object.
    */
   private static final RewardNotice DEFAULT_INSTANCE = new RewardNotice();
   /**
    * Every static parseFrom and parseDelimitedFrom routes through this parser, which builds the
    * message with the stream constructor below.
    */
   private static final Parser<RewardNotice> PARSER = new AbstractParser<RewardNotice>() {
      public RewardNotice parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return new RewardNotice(input, extensionRegistry);
      }
   };
   private int bitField0_;
   /**
    * Caches the isInitialized result: -1 means not yet computed and 1 means true.
    */
   private byte memoizedIsInitialized = -1;
   /**
    * For each nested message field, null means absent; the has methods test only this null.
    */
   private User user_;
   private LiveGift gift_;
   private int sinkQuantity_;
   private long totalCoins_;
   /**
    * Either the shared empty list or, after parsing, an unmodifiable wrapper, so a finished
    * message cannot be changed through getRankList.
    */
   private List<UserCoinsTuple> rank_;
   private long cascadeId_;
   private int cascadeDuration_;
   private WishGift wg_;
   private User toUser_;

   /**
    * Used only by Builder.buildPartial, which then assigns every field directly on the new
    * instance.
    */
   private RewardNotice(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
   }

   /**
    * Sets the scalar and list defaults and leaves the nested messages null, meaning absent; both
    * DEFAULT_INSTANCE and the stream constructor start from this state.
    */
   private RewardNotice() {
      this.sinkQuantity_ = 0;
      this.totalCoins_ = 0L;
      this.rank_ = Collections.emptyList();
      this.cascadeId_ = 0L;
      this.cascadeDuration_ = 0;
   }

   /**
    * Returns the fields the parser did not recognise, so that writeTo can write them back out
    * unchanged.
    */
   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   /**
    * A null registry is rejected before any bytes are read, so nothing is consumed from the stream
    * in that case.
    */
   private RewardNotice(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
         throw new NullPointerException();
      } else {
         // Bit 16 is set once rank_ has been replaced by an ArrayList owned by this parse; until
         // then rank_ is the shared empty list and must not be added to.
         int mutable_bitField0_ = 0;
         // Unrecognised fields collect here and are frozen into unknownFields in the finally
         // block, whether the parse succeeds or fails.
         UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

         try {
            boolean done = false;

            while(!done) {
               // readTag returns 0 at the end of input. Otherwise a tag is the field number
               // shifted left by 3, ORed with the wire type: 10 = 1<<3 | 2 is field 1,
               // length-delimited.
               int tag = input.readTag();
               switch(tag) {
               case 0:
                  done = true;
                  break;
               // Field 1 may occur more than once. When user_ is already set, the old value
               // becomes a builder, and the newly read message is merged over it instead of
               // replacing it.
               case 10: {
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
               }
               // 18 = 2<<3 | 2: the gift message, merged in the same way if it repeats.
               case 18: {
                  LiveGift.Builder subBuilder = null;
                  if (this.gift_ != null) {
                     subBuilder = this.gift_.toBuilder();
                  }

                  this.gift_ = input.readMessage(LiveGift.parser(), extensionRegistry);
                  if (subBuilder != null) {
                     subBuilder.mergeFrom(this.gift_);
                     this.gift_ = subBuilder.buildPartial();
                  }
                  break;
               }
               // 24 = 3<<3 | 0 is a varint. A later occurrence of field 3 simply overwrites the
               // earlier one, with no merging.
               case 24:
                  this.sinkQuantity_ = input.readInt32();
                  break;
               // 32 = 4<<3 | 0: an int64 varint, and the last occurrence wins.
               case 32:
                  this.totalCoins_ = input.readInt64();
                  break;
               // 42 = 5<<3 | 2. The first rank element swaps the shared empty list for a new
               // ArrayList and sets bit 16, so later elements are added to that same list.
               case 42:
                  if ((mutable_bitField0_ & 16) != 16) {
                     this.rank_ = new ArrayList();
                     mutable_bitField0_ = mutable_bitField0_ | 16;
                  }

                  this.rank_.add(input.readMessage(UserCoinsTuple.parser(), extensionRegistry));
                  break;
               // 48 and 56 are fields 6 and 7, both varints, and the last occurrence wins.
               case 48:
                  this.cascadeId_ = input.readInt64();
                  break;
               case 56:
                  this.cascadeDuration_ = input.readInt32();
                  break;
               // 66 = 8<<3 | 2: the wish gift, using the same merge-on-repeat pattern as field 1.
               case 66: {
                  WishGift.Builder subBuilder = null;
                  if (this.wg_ != null) {
                     subBuilder = this.wg_.toBuilder();
                  }

                  this.wg_ = input.readMessage(WishGift.parser(), extensionRegistry);
                  if (subBuilder != null) {
                     subBuilder.mergeFrom(this.wg_);
                     this.wg_ = subBuilder.buildPartial();
                  }
                  break;
               }
               // 74 = 9<<3 | 2: a second User message, kept separate from field 1 and merged on
               // repeat in the same way.
               case 74: {
                  User.Builder subBuilder = null;
                  if (this.toUser_ != null) {
                     subBuilder = this.toUser_.toBuilder();
                  }

                  this.toUser_ = input.readMessage(User.parser(), extensionRegistry);
                  if (subBuilder != null) {
                     subBuilder.mergeFrom(this.toUser_);
                     this.toUser_ = subBuilder.buildPartial();
                  }
                  break;
               }
               // Any other tag is kept in unknownFields. A false return, such as for an end-group
               // tag, stops the loop.
               default:
                  if (!this.parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                     done = true;
                  }
               }
            }
         } catch (InvalidProtocolBufferException e) {
            // Attaches the fields read so far, so a caller such as Builder.mergeFrom can recover
            // the partial message from the exception.
            throw e.setUnfinishedMessage(this);
         } catch (IOException e) {
            // A plain I/O failure is wrapped so that callers see a single exception type, again
            // carrying the partial message.
            throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
         } finally {
            // Runs on success and on failure alike, so even a partly parsed message exposes only
            // an unmodifiable rank list.
            if ((mutable_bitField0_ & 16) == 16) {
               this.rank_ = Collections.unmodifiableList(this.rank_);
            }

            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
         }

      }
   }

   /**
    * The descriptor comes from the outer holder class and drives the reflective field access.
    */
   public static final Descriptors.Descriptor getDescriptor() {
      return AnchorLiveStatusProto.rewardNoticeDescriptor;
   }

   /**
    * Prepares the reflection accessors for both the message and Builder classes when this is first
    * called.
    */
   public FieldAccessorTable internalGetFieldAccessorTable() {
      return AnchorLiveStatusProto.rewardNoticeFieldAccessorTable
              .ensureFieldAccessorsInitialized(RewardNotice.class, RewardNotice.Builder.class);
   }

   public boolean hasUser() {
      return this.user_ != null;
   }

   /**
    * Never returns null: when field 1 is absent the User default instance is returned, so use
    * hasUser to tell absent apart from empty.
    */
   public User getUser() {
      return this.user_ == null ? User.getDefaultInstance() : this.user_;
   }

   public UserOrBuilder getUserOrBuilder() {
      return this.getUser();
   }

   public boolean hasGift() {
      return this.gift_ != null;
   }

   public LiveGift getGift() {
      return this.gift_ == null ? LiveGift.getDefaultInstance() : this.gift_;
   }

   public LiveGiftOrBuilder getGiftOrBuilder() {
      return this.getGift();
   }

   /**
    * Returns 0 both when field 3 was never set and when it was set to 0; the two cases cannot be
    * told apart, since zero is never written.
    */
   public int getSinkQuantity() {
      return this.sinkQuantity_;
   }

   public long getTotalCoins() {
      return this.totalCoins_;
   }

   /**
    * Returns the internal list itself, with no copy; it is either the empty list or a list the
    * message does not change again.
    */
   public List<UserCoinsTuple> getRankList() {
      return this.rank_;
   }

   public List<? extends UserCoinsTupleOrBuilder> getRankOrBuilderList() {
      return this.rank_;
   }

   public int getRankCount() {
      return this.rank_.size();
   }

   /**
    * Throws IndexOutOfBoundsException unless 0 <= index < getRankCount().
    */
   public UserCoinsTuple getRank(int index) {
      return this.rank_.get(index);
   }

   public UserCoinsTupleOrBuilder getRankOrBuilder(int index) {
      return this.rank_.get(index);
   }

   /**
    * Like the other scalar getters, this returns 0 when field 6 is absent.
    */
   public long getCascadeId() {
      return this.cascadeId_;
   }

   public int getCascadeDuration() {
      return this.cascadeDuration_;
   }

   public boolean hasWg() {
      return this.wg_ != null;
   }

   /**
    * Falls back to the WishGift default instance when field 8 is absent.
    */
   public WishGift getWg() {
      return this.wg_ == null ? WishGift.getDefaultInstance() : this.wg_;
   }

   public WishGiftOrBuilder getWgOrBuilder() {
      return this.getWg();
   }

   public boolean hasToUser() {
      return this.toUser_ != null;
   }

   /**
    * Field 9 has the same type as field 1 but is stored and written on its own.
    */
   public User getToUser() {
      return this.toUser_ == null ? User.getDefaultInstance() : this.toUser_;
   }

   public UserOrBuilder getToUserOrBuilder() {
      return this.getToUser();
   }

   /**
    * No field is required, so the first call caches 1 and every call returns true.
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
    * Writes the fields in ascending number order. Null nested messages and zero scalars are
    * skipped, so a default value takes no bytes. Unknown fields are written last.
    */
   public void writeTo(CodedOutputStream output) throws IOException {
      if (this.user_ != null) {
         output.writeMessage(1, this.getUser());
      }

      if (this.gift_ != null) {
         output.writeMessage(2, this.getGift());
      }

      if (this.sinkQuantity_ != 0) {
         output.writeInt32(3, this.sinkQuantity_);
      }

      if (this.totalCoins_ != 0L) {
         output.writeInt64(4, this.totalCoins_);
      }

      // Each rank element is written as its own field 5 record, with no packing, which matches how
      // the parser adds one element per tag 42.
      for(int i = 0; i < this.rank_.size(); ++i) {
         output.writeMessage(5, this.rank_.get(i));
      }

      if (this.cascadeId_ != 0L) {
         output.writeInt64(6, this.cascadeId_);
      }

      if (this.cascadeDuration_ != 0) {
         output.writeInt32(7, this.cascadeDuration_);
      }

      if (this.wg_ != null) {
         output.writeMessage(8, this.getWg());
      }

      if (this.toUser_ != null) {
         output.writeMessage(9, this.getToUser());
      }

      this.unknownFields.writeTo(output);
   }

   /**
    * The result is cached in memoizedSize, where -1 means not yet computed. It must skip exactly
    * what writeTo skips, because an enclosing message writes this number as the length prefix.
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

         if (this.gift_ != null) {
            size += CodedOutputStream.computeMessageSize(2, this.getGift());
         }

         // For example, sinkQuantity 5 adds computeInt32Size(3, 5) = 1 tag byte + 1 value byte =
         // 2; a negative int32 is sign-extended and takes 10 value bytes.
         if (this.sinkQuantity_ != 0) {
            size += CodedOutputStream.computeInt32Size(3, this.sinkQuantity_);
         }

         if (this.totalCoins_ != 0L) {
            size += CodedOutputStream.computeInt64Size(4, this.totalCoins_);
         }

         // Adds each element's tag, length prefix and body; with an empty list this loop adds
         // nothing.
         for(int i = 0; i < this.rank_.size(); ++i) {
            size += CodedOutputStream.computeMessageSize(5, this.rank_.get(i));
         }

         if (this.cascadeId_ != 0L) {
            size += CodedOutputStream.computeInt64Size(6, this.cascadeId_);
         }

         if (this.cascadeDuration_ != 0) {
            size += CodedOutputStream.computeInt32Size(7, this.cascadeDuration_);
         }

         if (this.wg_ != null) {
            size += CodedOutputStream.computeMessageSize(8, this.getWg());
         }

         if (this.toUser_ != null) {
            size += CodedOutputStream.computeMessageSize(9, this.getToUser());
         }

         // Unknown fields count too, because writeTo emits them.
         size += this.unknownFields.getSerializedSize();
         this.memoizedSize = size;
         return size;
      }
   }

   /**
    * For nested messages, presence is compared before value, so an absent field and a field set to
    * an empty message are not equal. An object of another type is passed on to the superclass.
    */
   public boolean equals(final Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof RewardNotice)) {
         return super.equals(obj);
      } else {
         RewardNotice other = (RewardNotice)obj;
         boolean result = this.hasUser() == other.hasUser();
         if (this.hasUser()) {
            result = result && this.getUser().equals(other.getUser());
         }

         result = result && this.hasGift() == other.hasGift();
         if (this.hasGift()) {
            result = result && this.getGift().equals(other.getGift());
         }

         // Scalars are compared by value alone, since a zero and a missing scalar are the same
         // state here.
         result = result && this.getSinkQuantity() == other.getSinkQuantity();
         result = result && this.getTotalCoins() == other.getTotalCoins();
         // The rank lists must match element by element and in the same order.
         result = result && this.getRankList().equals(other.getRankList());
         result = result && this.getCascadeId() == other.getCascadeId();
         result = result && this.getCascadeDuration() == other.getCascadeDuration();
         result = result && this.hasWg() == other.hasWg();
         if (this.hasWg()) {
            result = result && this.getWg().equals(other.getWg());
         }

         result = result && this.hasToUser() == other.hasToUser();
         if (this.hasToUser()) {
            result = result && this.getToUser().equals(other.getToUser());
         }

         // Two messages with the same known fields but different unknown fields are not equal.
         result = result && this.unknownFields.equals(other.unknownFields);
         return result;
      }
   }

   /**
    * The result is cached in memoizedHashCode, where 0 means not computed; a hash that comes out
    * as 0 is therefore recomputed on every call.
    */
   public int hashCode() {
      if (this.memoizedHashCode != 0) {
         return this.memoizedHashCode;
      } else {
         int hash = 41;
         hash = 19 * hash + getDescriptor().hashCode();
         // Each present field mixes in its field number times 37 and then its value times 53.
         // Absent nested messages and an empty rank list are left out, so they do not affect the
         // hash.
         if (this.hasUser()) {
            hash = 37 * hash + 1;
            hash = 53 * hash + this.getUser().hashCode();
         }

         if (this.hasGift()) {
            hash = 37 * hash + 2;
            hash = 53 * hash + this.getGift().hashCode();
         }

         hash = 37 * hash + 3;
         hash = 53 * hash + this.getSinkQuantity();
         hash = 37 * hash + 4;
         // hashLong folds the 64-bit value into an int before mixing it in.
         hash = 53 * hash + Internal.hashLong(this.getTotalCoins());
         if (this.getRankCount() > 0) {
            hash = 37 * hash + 5;
            hash = 53 * hash + this.getRankList().hashCode();
         }

         hash = 37 * hash + 6;
         hash = 53 * hash + Internal.hashLong(this.getCascadeId());
         hash = 37 * hash + 7;
         hash = 53 * hash + this.getCascadeDuration();
         if (this.hasWg()) {
            hash = 37 * hash + 8;
            hash = 53 * hash + this.getWg().hashCode();
         }

         if (this.hasToUser()) {
            hash = 37 * hash + 9;
            hash = 53 * hash + this.getToUser().hashCode();
         }

         // Unknown fields are mixed in last, which matches equals comparing them.
         hash = 29 * hash + this.unknownFields.hashCode();
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   /**
    * The buffer, ByteString and byte array overloads report malformed input as
    * InvalidProtocolBufferException.
    */
   public static RewardNotice parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static RewardNotice parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static RewardNotice parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static RewardNotice parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static RewardNotice parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static RewardNotice parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   /**
    * The stream overloads read until the end of the stream, and any I/O error from the stream
    * reaches the caller as an IOException.
    */
   public static RewardNotice parseFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static RewardNotice parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   /**
    * Reads a varint length prefix first and then exactly that many bytes, so several messages can
    * follow one another on one stream.
    */
   public static RewardNotice parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
   }

   public static RewardNotice parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
   }

   public static RewardNotice parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static RewardNotice parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   public RewardNotice.Builder newBuilderForType() {
      return newBuilder();
   }

   /**
    * Because toBuilder special-cases DEFAULT_INSTANCE, this returns a fresh empty builder without
    * doing any merge.
    */
   public static RewardNotice.Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   /**
    * Starts empty and merges the prototype, so only the prototype's present or non-zero fields are
    * copied.
    */
   public static RewardNotice.Builder newBuilder(RewardNotice prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
   }

   /**
    * The default instance holds nothing to copy, so merging it is skipped; any other message is
    * merged into a new builder.
    */
   public RewardNotice.Builder toBuilder() {
      return this == DEFAULT_INSTANCE ? new RewardNotice.Builder() : (new RewardNotice.Builder()).mergeFrom(this);
   }

   /**
    * Used when this message is nested inside another builder, so that changes here are reported to
    * that parent.
    */
   protected RewardNotice.Builder newBuilderForType(BuilderParent parent) {
      RewardNotice.Builder builder = new RewardNotice.Builder(parent);
      return builder;
   }

   public static RewardNotice getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser<RewardNotice> parser() {
      return PARSER;
   }

   public Parser<RewardNotice> getParserForType() {
      return PARSER;
   }

   public RewardNotice getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   /**
    * Mutable counterpart of the message. Each nested field lives either in its plain field or in a
    * lazily created field builder, never both: creating the field builder moves the value in and
    * nulls the plain field. Bit 16 of bitField0_ marks rank_ as a private ArrayList.
    */
   public static final class Builder extends GeneratedMessageV3.Builder<RewardNotice.Builder>
           implements RewardNoticeOrBuilder {
      private int bitField0_;
      private User user_;
      private SingleFieldBuilderV3<User, User.Builder, UserOrBuilder> userBuilder_;
      private LiveGift gift_;
      private SingleFieldBuilderV3<LiveGift, LiveGift.Builder, LiveGiftOrBuilder> giftBuilder_;
      private int sinkQuantity_;
      private long totalCoins_;
      private List<UserCoinsTuple> rank_;
      private RepeatedFieldBuilderV3<UserCoinsTuple, UserCoinsTuple.Builder, UserCoinsTupleOrBuilder> rankBuilder_;
      private long cascadeId_;
      private int cascadeDuration_;
      private WishGift wg_;
      private SingleFieldBuilderV3<WishGift, WishGift.Builder, WishGiftOrBuilder> wgBuilder_;
      private User toUser_;
      private SingleFieldBuilderV3<User, User.Builder, UserOrBuilder> toUserBuilder_;

      public static final Descriptors.Descriptor getDescriptor() {
         return AnchorLiveStatusProto.rewardNoticeDescriptor;
      }

      public FieldAccessorTable internalGetFieldAccessorTable() {
         return AnchorLiveStatusProto.rewardNoticeFieldAccessorTable
                 .ensureFieldAccessorsInitialized(RewardNotice.class, RewardNotice.Builder.class);
      }

      /**
       * Starts with every field absent; the rank field builder is created up front only when
       * alwaysUseFieldBuilders is set.
       */
      private Builder() {
         this.user_ = null;
         this.gift_ = null;
         this.rank_ = Collections.emptyList();
         this.wg_ = null;
         this.toUser_ = null;
         this.maybeForceBuilderInitialization();
      }

      /**
       * Same defaults as the no-argument constructor, plus a parent that is notified of changes.
       */
      private Builder(BuilderParent parent) {
         super(parent);
         this.user_ = null;
         this.gift_ = null;
         this.rank_ = Collections.emptyList();
         this.wg_ = null;
         this.toUser_ = null;
         this.maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
         if (RewardNotice.alwaysUseFieldBuilders) {
            this.getRankFieldBuilder();
         }

      }

      /**
       * Resets every field to its default. Single-field builders are dropped rather than cleared,
       * while the rank builder is cleared in place. In plain mode, -17 (that is, ~16) clears bit
       * 16 so that the next add copies the list first.
       */
      public RewardNotice.Builder clear() {
         super.clear();
         if (this.userBuilder_ == null) {
            this.user_ = null;
         } else {
            this.user_ = null;
            this.userBuilder_ = null;
         }

         if (this.giftBuilder_ == null) {
            this.gift_ = null;
         } else {
            this.gift_ = null;
            this.giftBuilder_ = null;
         }

         this.sinkQuantity_ = 0;
         this.totalCoins_ = 0L;
         if (this.rankBuilder_ == null) {
            this.rank_ = Collections.emptyList();
            this.bitField0_ &= -17;
         } else {
            this.rankBuilder_.clear();
         }

         this.cascadeId_ = 0L;
         this.cascadeDuration_ = 0;
         if (this.wgBuilder_ == null) {
            this.wg_ = null;
         } else {
            this.wg_ = null;
            this.wgBuilder_ = null;
         }

         if (this.toUserBuilder_ == null) {
            this.toUser_ = null;
         } else {
            this.toUser_ = null;
            this.toUserBuilder_ = null;
         }

         return this;
      }

      public Descriptors.Descriptor getDescriptorForType() {
         return AnchorLiveStatusProto.rewardNoticeDescriptor;
      }

      public RewardNotice getDefaultInstanceForType() {
         return RewardNotice.getDefaultInstance();
      }

      /**
       * buildPartial produces a message whose isInitialized is true, so this never throws for this
       * type and returns the same result as buildPartial.
       */
      public RewardNotice build() {
         RewardNotice result = this.buildPartial();
         if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
         } else {
            return result;
         }
      }

      /**
       * Copies each field into a new message, taking nested values from their field builders when
       * those exist.
       */
      public RewardNotice buildPartial() {
         RewardNotice result = new RewardNotice(this);
         int from_bitField0_ = this.bitField0_;
         if (this.userBuilder_ == null) {
            result.user_ = this.user_;
         } else {
            result.user_ = this.userBuilder_.build();
         }

         if (this.giftBuilder_ == null) {
            result.gift_ = this.gift_;
         } else {
            result.gift_ = this.giftBuilder_.build();
         }

         result.sinkQuantity_ = this.sinkQuantity_;
         result.totalCoins_ = this.totalCoins_;
         if (this.rankBuilder_ == null) {
            // Freezes an owned list and clears bit 16 before sharing it with the result. A later
            // change to this builder then copies the list through ensureRankIsMutable instead of
            // changing the built message.
            if ((this.bitField0_ & 16) == 16) {
               this.rank_ = Collections.unmodifiableList(this.rank_);
               this.bitField0_ &= -17;
            }

            result.rank_ = this.rank_;
         } else {
            result.rank_ = this.rankBuilder_.build();
         }

         result.cascadeId_ = this.cascadeId_;
         result.cascadeDuration_ = this.cascadeDuration_;
         if (this.wgBuilder_ == null) {
            result.wg_ = this.wg_;
         } else {
            result.wg_ = this.wgBuilder_.build();
         }

         if (this.toUserBuilder_ == null) {
            result.toUser_ = this.toUser_;
         } else {
            result.toUser_ = this.toUserBuilder_.build();
         }

         result.bitField0_ = 0;
         // Marks the builder clean, so that the next change notifies the parent again.
         this.onBuilt();
         return result;
      }

      public RewardNotice.Builder clone() {
         return super.clone();
      }

      public RewardNotice.Builder setField(Descriptors.FieldDescriptor field, Object value) {
         return super.setField(field, value);
      }

      public RewardNotice.Builder clearField(Descriptors.FieldDescriptor field) {
         return super.clearField(field);
      }

      public RewardNotice.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
         return super.clearOneof(oneof);
      }

      public RewardNotice.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
         return super.setRepeatedField(field, index, value);
      }

      public RewardNotice.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
         return super.addRepeatedField(field, value);
      }

      /**
       * The same type takes the typed fast path; any other Message is merged reflectively by the
       * superclass.
       */
      public RewardNotice.Builder mergeFrom(Message other) {
         if (other instanceof RewardNotice) {
            return this.mergeFrom((RewardNotice)other);
         } else {
            super.mergeFrom(other);
            return this;
         }
      }

      /**
       * Nested messages are merged recursively, scalars are overwritten only when the other value
       * is non-zero, and rank elements are appended. For example, with totalCoins 10 here, another
       * 0 leaves 10, while another 7 gives 7.
       */
      public RewardNotice.Builder mergeFrom(RewardNotice other) {
         if (other == RewardNotice.getDefaultInstance()) {
            return this;
         } else {
            if (other.hasUser()) {
               this.mergeUser(other.getUser());
            }

            if (other.hasGift()) {
               this.mergeGift(other.getGift());
            }

            if (other.getSinkQuantity() != 0) {
               this.setSinkQuantity(other.getSinkQuantity());
            }

            if (other.getTotalCoins() != 0L) {
               this.setTotalCoins(other.getTotalCoins());
            }

            if (this.rankBuilder_ == null) {
               // When this list is empty, the other message's list is shared without a copy, and
               // bit 16 is cleared so that a later add copies it first.
               if (!other.rank_.isEmpty()) {
                  if (this.rank_.isEmpty()) {
                     this.rank_ = other.rank_;
                     this.bitField0_ &= -17;
                  } else {
                     this.ensureRankIsMutable();
                     this.rank_.addAll(other.rank_);
                  }

                  this.onChanged();
               }
            } else if (!other.rank_.isEmpty()) {
               // An empty rank builder is thrown away so the other list can be shared directly; it
               // is created again only when builders are forced.
               if (this.rankBuilder_.isEmpty()) {
                  this.rankBuilder_.dispose();
                  this.rankBuilder_ = null;
                  this.rank_ = other.rank_;
                  this.bitField0_ &= -17;
                  this.rankBuilder_ = RewardNotice.alwaysUseFieldBuilders ? this.getRankFieldBuilder() : null;
               } else {
                  this.rankBuilder_.addAllMessages(other.rank_);
               }
            }

            if (other.getCascadeId() != 0L) {
               this.setCascadeId(other.getCascadeId());
            }

            if (other.getCascadeDuration() != 0) {
               this.setCascadeDuration(other.getCascadeDuration());
            }

            if (other.hasWg()) {
               this.mergeWg(other.getWg());
            }

            if (other.hasToUser()) {
               this.mergeToUser(other.getToUser());
            }

            // Unknown fields are merged and not replaced, so fields from both sources are kept.
            this.mergeUnknownFields(other.unknownFields);
            this.onChanged();
            return this;
         }
      }

      public final boolean isInitialized() {
         return true;
      }

      /**
       * On a parse error, whatever was read before the error is still merged into this builder,
       * and then the exception is rethrown. unwrapIOException rethrows the underlying IOException
       * when the error wraps one.
       */
      public RewardNotice.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         RewardNotice parsedMessage = null;

         try {
            parsedMessage = (RewardNotice)RewardNotice.PARSER.parsePartialFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            parsedMessage = (RewardNotice)e.getUnfinishedMessage();
            throw e.unwrapIOException();
         } finally {
            if (parsedMessage != null) {
               this.mergeFrom(parsedMessage);
            }

         }

         return this;
      }

      /**
       * True when either a value or a field builder exists. Calling getUserBuilder alone is
       * therefore enough to make the field present.
       */
      public boolean hasUser() {
         return this.userBuilder_ != null || this.user_ != null;
      }

      public User getUser() {
         if (this.userBuilder_ == null) {
            return this.user_ == null ? User.getDefaultInstance() : this.user_;
         } else {
            return this.userBuilder_.getMessage();
         }
      }

      /**
       * In plain mode a null value throws NullPointerException before anything is changed.
       */
      public RewardNotice.Builder setUser(User value) {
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
       * Builds the given builder at once; later changes to that builder are not reflected here.
       */
      public RewardNotice.Builder setUser(User.Builder builderForValue) {
         if (this.userBuilder_ == null) {
            this.user_ = builderForValue.build();
            this.onChanged();
         } else {
            this.userBuilder_.setMessage(builderForValue.build());
         }

         return this;
      }

      /**
       * With an existing value, the two are merged field by field into a new message; otherwise
       * the given value is taken as is.
       */
      public RewardNotice.Builder mergeUser(User value) {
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
       * Drops the field builder as well, so the next getUserBuilder starts again from the default
       * User.
       */
      public RewardNotice.Builder clearUser() {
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
       * Switches the field to builder mode, and it stays there until clearUser or clear; edits to
       * the returned builder appear in the next build.
       */
      public User.Builder getUserBuilder() {
         this.onChanged();
         return (User.Builder)this.getUserFieldBuilder().getBuilder();
      }

      public UserOrBuilder getUserOrBuilder() {
         if (this.userBuilder_ != null) {
            return this.userBuilder_.getMessageOrBuilder();
         } else {
            return this.user_ == null ? User.getDefaultInstance() : this.user_;
         }
      }

      /**
       * Seeds the builder with the current value, or with the default instance when absent, then
       * nulls user_ so the builder alone holds the value.
       */
      private SingleFieldBuilderV3<User, User.Builder, UserOrBuilder> getUserFieldBuilder() {
         if (this.userBuilder_ == null) {
            this.userBuilder_ = new SingleFieldBuilderV3(this.getUser(), this.getParentForChildren(), this.isClean());
            this.user_ = null;
         }

         return this.userBuilder_;
      }

      /**
       * The gift field follows the same plain-or-builder pattern as user.
       */
      public boolean hasGift() {
         return this.giftBuilder_ != null || this.gift_ != null;
      }

      public LiveGift getGift() {
         if (this.giftBuilder_ == null) {
            return this.gift_ == null ? LiveGift.getDefaultInstance() : this.gift_;
         } else {
            return this.giftBuilder_.getMessage();
         }
      }

      /**
       * In plain mode a null gift throws NullPointerException.
       */
      public RewardNotice.Builder setGift(LiveGift value) {
         if (this.giftBuilder_ == null) {
            if (value == null) {
               throw new NullPointerException();
            }

            this.gift_ = value;
            this.onChanged();
         } else {
            this.giftBuilder_.setMessage(value);
         }

         return this;
      }

      public RewardNotice.Builder setGift(LiveGift.Builder builderForValue) {
         if (this.giftBuilder_ == null) {
            this.gift_ = builderForValue.build();
            this.onChanged();
         } else {
            this.giftBuilder_.setMessage(builderForValue.build());
         }

         return this;
      }

      /**
       * An existing gift is merged field by field; otherwise the value is taken as is.
       */
      public RewardNotice.Builder mergeGift(LiveGift value) {
         if (this.giftBuilder_ == null) {
            if (this.gift_ != null) {
               this.gift_ = LiveGift.newBuilder(this.gift_).mergeFrom(value).buildPartial();
            } else {
               this.gift_ = value;
            }

            this.onChanged();
         } else {
            this.giftBuilder_.mergeFrom(value);
         }

         return this;
      }

      /**
       * Drops any gift field builder, so a later getGiftBuilder starts from the default.
       */
      public RewardNotice.Builder clearGift() {
         if (this.giftBuilder_ == null) {
            this.gift_ = null;
            this.onChanged();
         } else {
            this.gift_ = null;
            this.giftBuilder_ = null;
         }

         return this;
      }

      public LiveGift.Builder getGiftBuilder() {
         this.onChanged();
         return (LiveGift.Builder)this.getGiftFieldBuilder().getBuilder();
      }

      public LiveGiftOrBuilder getGiftOrBuilder() {
         if (this.giftBuilder_ != null) {
            return this.giftBuilder_.getMessageOrBuilder();
         } else {
            return this.gift_ == null ? LiveGift.getDefaultInstance() : this.gift_;
         }
      }

      /**
       * Moves the current gift, or the default, into a new field builder and nulls gift_.
       */
      private SingleFieldBuilderV3<LiveGift, LiveGift.Builder, LiveGiftOrBuilder> getGiftFieldBuilder() {
         if (this.giftBuilder_ == null) {
            this.giftBuilder_ = new SingleFieldBuilderV3(this.getGift(), this.getParentForChildren(), this.isClean());
            this.gift_ = null;
         }

         return this.giftBuilder_;
      }

      public int getSinkQuantity() {
         return this.sinkQuantity_;
      }

      /**
       * Any value is accepted, including 0, and 0 is then treated as absent when writing.
       */
      public RewardNotice.Builder setSinkQuantity(int value) {
         this.sinkQuantity_ = value;
         this.onChanged();
         return this;
      }

      public RewardNotice.Builder clearSinkQuantity() {
         this.sinkQuantity_ = 0;
         this.onChanged();
         return this;
      }

      public long getTotalCoins() {
         return this.totalCoins_;
      }

      /**
       * Any long is accepted; 0 is omitted on write and ignored by mergeFrom.
       */
      public RewardNotice.Builder setTotalCoins(long value) {
         this.totalCoins_ = value;
         this.onChanged();
         return this;
      }

      public RewardNotice.Builder clearTotalCoins() {
         this.totalCoins_ = 0L;
         this.onChanged();
         return this;
      }

      /**
       * Copy on write. rank_ may be the shared empty list, a list frozen by buildPartial, or
       * another message's list taken by mergeFrom, so it is copied into an ArrayList before the
       * first change, and bit 16 records the ownership.
       */
      private void ensureRankIsMutable() {
         if ((this.bitField0_ & 16) != 16) {
            this.rank_ = new ArrayList(this.rank_);
            this.bitField0_ |= 16;
         }

      }

      /**
       * Wraps the list in an unmodifiable view, so callers cannot change it without going through
       * ensureRankIsMutable.
       */
      public List<UserCoinsTuple> getRankList() {
         return this.rankBuilder_ == null ? Collections.unmodifiableList(this.rank_) : this.rankBuilder_.getMessageList();
      }

      public int getRankCount() {
         return this.rankBuilder_ == null ? this.rank_.size() : this.rankBuilder_.getCount();
      }

      public UserCoinsTuple getRank(int index) {
         return this.rankBuilder_ == null ? this.rank_.get(index) : this.rankBuilder_.getMessage(index);
      }

      /**
       * The index must be in 0..count-1. A null value throws in plain mode.
       */
      public RewardNotice.Builder setRank(int index, UserCoinsTuple value) {
         if (this.rankBuilder_ == null) {
            if (value == null) {
               throw new NullPointerException();
            }

            this.ensureRankIsMutable();
            this.rank_.set(index, value);
            this.onChanged();
         } else {
            this.rankBuilder_.setMessage(index, value);
         }

         return this;
      }

      public RewardNotice.Builder setRank(int index, UserCoinsTuple.Builder builderForValue) {
         if (this.rankBuilder_ == null) {
            this.ensureRankIsMutable();
            this.rank_.set(index, builderForValue.build());
            this.onChanged();
         } else {
            this.rankBuilder_.setMessage(index, builderForValue.build());
         }

         return this;
      }

      public RewardNotice.Builder addRank(UserCoinsTuple value) {
         if (this.rankBuilder_ == null) {
            if (value == null) {
               throw new NullPointerException();
            }

            this.ensureRankIsMutable();
            this.rank_.add(value);
            this.onChanged();
         } else {
            this.rankBuilder_.addMessage(value);
         }

         return this;
      }

      /**
       * Inserts at an index in 0..count, shifting later elements up by one.
       */
      public RewardNotice.Builder addRank(int index, UserCoinsTuple value) {
         if (this.rankBuilder_ == null) {
            if (value == null) {
               throw new NullPointerException();
            }

            this.ensureRankIsMutable();
            this.rank_.add(index, value);
            this.onChanged();
         } else {
            this.rankBuilder_.addMessage(index, value);
         }

         return this;
      }

      /**
       * The given builder is built at insertion time; later changes to it are not seen here.
       */
      public RewardNotice.Builder addRank(UserCoinsTuple.Builder builderForValue) {
         if (this.rankBuilder_ == null) {
            this.ensureRankIsMutable();
            this.rank_.add(builderForValue.build());
            this.onChanged();
         } else {
            this.rankBuilder_.addMessage(builderForValue.build());
         }

         return this;
      }

      public RewardNotice.Builder addRank(int index, UserCoinsTuple.Builder builderForValue) {
         if (this.rankBuilder_ == null) {
            this.ensureRankIsMutable();
            this.rank_.add(index, builderForValue.build());
            this.onChanged();
         } else {
            this.rankBuilder_.addMessage(index, builderForValue.build());
         }

         return this;
      }

      /**
       * Appends the values in iteration order, after making the list private.
       */
      public RewardNotice.Builder addAllRank(Iterable<? extends UserCoinsTuple> values) {
         if (this.rankBuilder_ == null) {
            this.ensureRankIsMutable();
            AbstractMessageLite.Builder.addAll(values, this.rank_);
            this.onChanged();
         } else {
            this.rankBuilder_.addAllMessages(values);
         }

         return this;
      }

      /**
       * Goes back to the shared empty list and clears bit 16, so the next add allocates a new
       * list.
       */
      public RewardNotice.Builder clearRank() {
         if (this.rankBuilder_ == null) {
            this.rank_ = Collections.emptyList();
            this.bitField0_ &= -17;
            this.onChanged();
         } else {
            this.rankBuilder_.clear();
         }

         return this;
      }

      /**
       * Removes by position, shifting later elements down; the index must be in 0..count-1.
       */
      public RewardNotice.Builder removeRank(int index) {
         if (this.rankBuilder_ == null) {
            this.ensureRankIsMutable();
            this.rank_.remove(index);
            this.onChanged();
         } else {
            this.rankBuilder_.remove(index);
         }

         return this;
      }

      /**
       * Switches rank to builder mode and returns the live builder of one element.
       */
      public UserCoinsTuple.Builder getRankBuilder(int index) {
         return (UserCoinsTuple.Builder)this.getRankFieldBuilder().getBuilder(index);
      }

      public UserCoinsTupleOrBuilder getRankOrBuilder(int index) {
         return this.rankBuilder_ == null ? this.rank_.get(index) : this.rankBuilder_.getMessageOrBuilder(index);
      }

      public List<? extends UserCoinsTupleOrBuilder> getRankOrBuilderList() {
         return this.rankBuilder_ != null ? this.rankBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(this.rank_);
      }

      /**
       * Appends a default element and returns its builder; edits made to it appear at build time.
       */
      public UserCoinsTuple.Builder addRankBuilder() {
         return (UserCoinsTuple.Builder)this.getRankFieldBuilder().addBuilder(UserCoinsTuple.getDefaultInstance());
      }

      public UserCoinsTuple.Builder addRankBuilder(int index) {
         return (UserCoinsTuple.Builder)this.getRankFieldBuilder().addBuilder(index, UserCoinsTuple.getDefaultInstance());
      }

      public List<UserCoinsTuple.Builder> getRankBuilderList() {
         return this.getRankFieldBuilder().getBuilderList();
      }

      /**
       * Passes the current list and its ownership bit to the repeated builder, so the builder
       * copies the list only when it is not already private, then nulls rank_.
       */
      private RepeatedFieldBuilderV3<UserCoinsTuple, UserCoinsTuple.Builder, UserCoinsTupleOrBuilder> getRankFieldBuilder() {
         if (this.rankBuilder_ == null) {
            this.rankBuilder_ = new RepeatedFieldBuilderV3(this.rank_, (this.bitField0_ & 16) == 16, this.getParentForChildren(), this.isClean());
            this.rank_ = null;
         }

         return this.rankBuilder_;
      }

      public long getCascadeId() {
         return this.cascadeId_;
      }

      /**
       * Any value is accepted; as with the other scalars, 0 is not written.
       */
      public RewardNotice.Builder setCascadeId(long value) {
         this.cascadeId_ = value;
         this.onChanged();
         return this;
      }

      public RewardNotice.Builder clearCascadeId() {
         this.cascadeId_ = 0L;
         this.onChanged();
         return this;
      }

      public int getCascadeDuration() {
         return this.cascadeDuration_;
      }

      /**
       * Any int is accepted; a negative value costs 10 bytes when written.
       */
      public RewardNotice.Builder setCascadeDuration(int value) {
         this.cascadeDuration_ = value;
         this.onChanged();
         return this;
      }

      public RewardNotice.Builder clearCascadeDuration() {
         this.cascadeDuration_ = 0;
         this.onChanged();
         return this;
      }

      /**
       * The wish gift field follows the same plain-or-builder pattern as user.
       */
      public boolean hasWg() {
         return this.wgBuilder_ != null || this.wg_ != null;
      }

      public WishGift getWg() {
         if (this.wgBuilder_ == null) {
            return this.wg_ == null ? WishGift.getDefaultInstance() : this.wg_;
         } else {
            return this.wgBuilder_.getMessage();
         }
      }

      public RewardNotice.Builder setWg(WishGift value) {
         if (this.wgBuilder_ == null) {
            if (value == null) {
               throw new NullPointerException();
            }

            this.wg_ = value;
            this.onChanged();
         } else {
            this.wgBuilder_.setMessage(value);
         }

         return this;
      }

      public RewardNotice.Builder setWg(WishGift.Builder builderForValue) {
         if (this.wgBuilder_ == null) {
            this.wg_ = builderForValue.build();
            this.onChanged();
         } else {
            this.wgBuilder_.setMessage(builderForValue.build());
         }

         return this;
      }

      /**
       * An existing wish gift is merged field by field; otherwise the value is taken as is.
       */
      public RewardNotice.Builder mergeWg(WishGift value) {
         if (this.wgBuilder_ == null) {
            if (this.wg_ != null) {
               this.wg_ = WishGift.newBuilder(this.wg_).mergeFrom(value).buildPartial();
            } else {
               this.wg_ = value;
            }

            this.onChanged();
         } else {
            this.wgBuilder_.mergeFrom(value);
         }

         return this;
      }

      public RewardNotice.Builder clearWg() {
         if (this.wgBuilder_ == null) {
            this.wg_ = null;
            this.onChanged();
         } else {
            this.wg_ = null;
            this.wgBuilder_ = null;
         }

         return this;
      }

      public WishGift.Builder getWgBuilder() {
         this.onChanged();
         return (WishGift.Builder)this.getWgFieldBuilder().getBuilder();
      }

      public WishGiftOrBuilder getWgOrBuilder() {
         if (this.wgBuilder_ != null) {
            return this.wgBuilder_.getMessageOrBuilder();
         } else {
            return this.wg_ == null ? WishGift.getDefaultInstance() : this.wg_;
         }
      }

      /**
       * Moves the current wish gift, or the default, into a new field builder and nulls wg_.
       */
      private SingleFieldBuilderV3<WishGift, WishGift.Builder, WishGiftOrBuilder> getWgFieldBuilder() {
         if (this.wgBuilder_ == null) {
            this.wgBuilder_ = new SingleFieldBuilderV3(this.getWg(), this.getParentForChildren(), this.isClean());
            this.wg_ = null;
         }

         return this.wgBuilder_;
      }

      /**
       * The receiving user, field 9, is handled separately from field 1 even though both are User
       * messages.
       */
      public boolean hasToUser() {
         return this.toUserBuilder_ != null || this.toUser_ != null;
      }

      public User getToUser() {
         if (this.toUserBuilder_ == null) {
            return this.toUser_ == null ? User.getDefaultInstance() : this.toUser_;
         } else {
            return this.toUserBuilder_.getMessage();
         }
      }

      public RewardNotice.Builder setToUser(User value) {
         if (this.toUserBuilder_ == null) {
            if (value == null) {
               throw new NullPointerException();
            }

            this.toUser_ = value;
            this.onChanged();
         } else {
            this.toUserBuilder_.setMessage(value);
         }

         return this;
      }

      public RewardNotice.Builder setToUser(User.Builder builderForValue) {
         if (this.toUserBuilder_ == null) {
            this.toUser_ = builderForValue.build();
            this.onChanged();
         } else {
            this.toUserBuilder_.setMessage(builderForValue.build());
         }

         return this;
      }

      /**
       * An existing value is merged field by field; otherwise the given User is taken as is.
       */
      public RewardNotice.Builder mergeToUser(User value) {
         if (this.toUserBuilder_ == null) {
            if (this.toUser_ != null) {
               this.toUser_ = User.newBuilder(this.toUser_).mergeFrom(value).buildPartial();
            } else {
               this.toUser_ = value;
            }

            this.onChanged();
         } else {
            this.toUserBuilder_.mergeFrom(value);
         }

         return this;
      }

      public RewardNotice.Builder clearToUser() {
         if (this.toUserBuilder_ == null) {
            this.toUser_ = null;
            this.onChanged();
         } else {
            this.toUser_ = null;
            this.toUserBuilder_ = null;
         }

         return this;
      }

      public User.Builder getToUserBuilder() {
         this.onChanged();
         return (User.Builder)this.getToUserFieldBuilder().getBuilder();
      }

      public UserOrBuilder getToUserOrBuilder() {
         if (this.toUserBuilder_ != null) {
            return this.toUserBuilder_.getMessageOrBuilder();
         } else {
            return this.toUser_ == null ? User.getDefaultInstance() : this.toUser_;
         }
      }

      /**
       * Moves the current value, or the default, into a new field builder and nulls toUser_.
       */
      private SingleFieldBuilderV3<User, User.Builder, UserOrBuilder> getToUserFieldBuilder() {
         if (this.toUserBuilder_ == null) {
            this.toUserBuilder_ = new SingleFieldBuilderV3(this.getToUser(), this.getParentForChildren(), this.isClean());
            this.toUser_ = null;
         }

         return this.toUserBuilder_;
      }

      /**
       * Replaces all unknown fields at once, using the proto3 variant of the superclass method.
       */
      public final RewardNotice.Builder setUnknownFields(UnknownFieldSet unknownFields) {
         return super.setUnknownFieldsProto3(unknownFields);
      }

      public final RewardNotice.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
         return super.mergeUnknownFields(unknownFields);
      }
   }
}
