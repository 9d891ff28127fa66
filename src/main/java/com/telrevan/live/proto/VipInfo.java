/*
 * Holds an immutable protobuf message with three string fields, numbered 1, 2 and 3, plus the code
 * to parse, serialize, compare and build it. Each parseFrom overload delegates to the static
 * PARSER, which runs the private stream constructor to fill the fields and collect unrecognized
 * ones. Each field is stored as either a String or a ByteString, and its getters convert it
 * lazily, replacing the stored form with the result. Instances come from parsing or from Builder,
 * whose buildPartial hands its field objects to a new message. The schema descriptor and
 * reflective accessor table come from LiveCommentMsgOuterClass, and serialized size and hash code
 * are memoized on first use.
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
import com.lenovo.anyshare.LiveCommentMsgOuterClass;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class VipInfo extends GeneratedMessageV3 implements VipInfoOrBuilder {
   /**
    * Holds field 1 as a String or as a ByteString. It is volatile so a form cached by one thread's
    * getter is visible to other threads, and both forms hold the same text.
    */
   private volatile Object vipType_;
   private volatile Object steed_;
   private volatile Object userInfoSkin_;
   /**
    * Memo for isInitialized: -1 means not yet checked and 1 means checked.
    */
   private byte memoizedIsInitialized;
   /**
    * Message with all three fields set to "". It is the prototype for newBuilder and the value
    * returned by getDefaultInstance.
    */
   private static final VipInfo DEFAULT_INSTANCE = new VipInfo();
   /**
    * Every parse path ends here. On malformed input, the constructor's exception carries the
    * partly read message.
    */
   private static final Parser<VipInfo> PARSER = new AbstractParser<VipInfo>() {
      @Override
      public VipInfo parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return new VipInfo(input, extensionRegistry);
      }
   };

   /**
    * Used by Builder.buildPartial, which then copies its field objects into the new instance.
    */
   private VipInfo(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
      this.memoizedIsInitialized = (byte)-1;
   }

   /**
    * Gives every field the proto3 default of "", so unset fields read as empty rather than null.
    */
   private VipInfo() {
      this.memoizedIsInitialized = (byte)-1;
      this.vipType_ = "";
      this.steed_ = "";
      this.userInfoSkin_ = "";
   }

   @Override
   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   /**
    * Reads tags until end of input, where readTag returns 0, or until an end-group tag. Fields may
    * arrive in any order.
    */
   private VipInfo(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      if (extensionRegistry == null) {
         throw new NullPointerException();
      } else {
         UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

         try {
            boolean done = false;

            while(!done) {
               int tag = input.readTag();
               // A tag is the field number shifted left 3 bits, or'd with the wire type. So 10, 18
               // and 26 are fields 1, 2 and 3 with wire type 2 (length-delimited); for example,
               // 2<<3|2 = 18.
               switch(tag) {
               case 0:
                  done = true;
                  break;
               case 10:
                  // Invalid UTF-8 raises InvalidProtocolBufferException. A field tag that appears
                  // twice overwrites the earlier value, so the last occurrence wins.
                  this.vipType_ = input.readStringRequireUtf8();
                  break;
               case 18:
                  this.steed_ = input.readStringRequireUtf8();
                  break;
               case 26:
                  this.userInfoSkin_ = input.readStringRequireUtf8();
                  break;
               default:
                  // Unrecognized fields are kept in unknownFields so that writeTo emits them
                  // again. A false result means an end-group tag, which ends this message.
                  if (!this.parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                     done = true;
                  }
               }
            }
         } catch (InvalidProtocolBufferException e) {
            // Attaching the partial message lets Builder.mergeFrom keep what was read before the
            // error.
            throw e.setUnfinishedMessage(this);
         } catch (IOException e) {
            throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
         } finally {
            // Runs on success and on failure, so the unfinished message attached to an exception
            // still has its unknown fields set.
            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
         }

      }
   }

   public static final Descriptors.Descriptor getDescriptor() {
      return LiveCommentMsgOuterClass.vipInfoDescriptor;
   }

   @Override
   public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return LiveCommentMsgOuterClass.vipInfoFieldAccessorTable.ensureFieldAccessorsInitialized(VipInfo.class, VipInfo.Builder.class);
   }

   /**
    * If the field still holds the raw ByteString from parsing, decodes it once and stores the
    * String so later calls skip decoding. getVipTypeBytes does the reverse, so alternating the two
    * calls converts every time.
    */
   @Override
   public String getVipType() {
      Object ref = this.vipType_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         this.vipType_ = s;
         return s;
      }
   }

   @Override
   public ByteString getVipTypeBytes() {
      Object ref = this.vipType_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.vipType_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   /**
    * Same lazy decode-and-cache as getVipType, applied to field 2.
    */
   @Override
   public String getSteed() {
      Object ref = this.steed_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         this.steed_ = s;
         return s;
      }
   }

   @Override
   public ByteString getSteedBytes() {
      Object ref = this.steed_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.steed_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   /**
    * Same lazy decode-and-cache as getVipType, applied to field 3.
    */
   @Override
   public String getUserInfoSkin() {
      Object ref = this.userInfoSkin_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         this.userInfoSkin_ = s;
         return s;
      }
   }

   @Override
   public ByteString getUserInfoSkinBytes() {
      Object ref = this.userInfoSkin_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.userInfoSkin_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   /**
    * The message has no required fields, so the first call records 1 and every call returns true.
    * Nothing in this class sets the memo to 0.
    */
   @Override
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
    * Writes the fields in number order, skipping any empty one as proto3 does, then appends the
    * preserved unknown fields. Calling the Bytes getter first caches the UTF-8 form in the field,
    * so writeString normally receives a ByteString and does not re-encode it.
    */
   @Override
   public void writeTo(CodedOutputStream output) throws IOException {
      if (!this.getVipTypeBytes().isEmpty()) {
         writeString(output, 1, this.vipType_);
      }

      if (!this.getSteedBytes().isEmpty()) {
         writeString(output, 2, this.steed_);
      }

      if (!this.getUserInfoSkinBytes().isEmpty()) {
         writeString(output, 3, this.userInfoSkin_);
      }

      this.unknownFields.writeTo(output);
   }

   /**
    * Memoized in memoizedSize, where -1 means not yet computed. The same skip-empty rule as
    * writeTo keeps the count equal to what writeTo emits. Example: vipType "ab" alone gives 1 tag
    * byte + 1 length byte + 2 data bytes = 4, plus any unknown-field bytes.
    */
   @Override
   public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if (!this.getVipTypeBytes().isEmpty()) {
            size += computeStringSize(1, this.vipType_);
         }

         if (!this.getSteedBytes().isEmpty()) {
            size += computeStringSize(2, this.steed_);
         }

         if (!this.getUserInfoSkinBytes().isEmpty()) {
            size += computeStringSize(3, this.userInfoSkin_);
         }

         size += this.unknownFields.getSerializedSize();
         this.memoizedSize = size;
         return size;
      }
   }

   /**
    * Compares the decoded String values, so a field held as a ByteString equals the same text held
    * as a String. Unknown fields must match as well, and objects of another type go to the
    * superclass comparison.
    */
   @Override
   public boolean equals(final Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof VipInfo)) {
         return super.equals(obj);
      } else {
         VipInfo other = (VipInfo)obj;
         return (this.getVipType().equals(other.getVipType()) && this.getSteed().equals(other.getSteed()) && this.getUserInfoSkin().equals(other.getUserInfoSkin())) && this.unknownFields.equals(other.unknownFields);
      }
   }

   /**
    * Mixes in the descriptor, then each field number times 37 and its value times 53, then the
    * unknown fields. The result is cached in memoizedHashCode, where 0 means not yet computed, so
    * a hash that comes out as 0 is recomputed on each call.
    */
   @Override
   public int hashCode() {
      if (this.memoizedHashCode != 0) {
         return this.memoizedHashCode;
      } else {
         int hash = 779;
         hash = 37 * hash + getDescriptor().hashCode();
         hash = 37 * hash + 1;
         hash = 53 * hash + this.getVipType().hashCode();
         hash = 37 * hash + 2;
         hash = 53 * hash + this.getSteed().hashCode();
         hash = 37 * hash + 3;
         hash = 53 * hash + this.getUserInfoSkin().hashCode();
         hash = 29 * hash + this.unknownFields.hashCode();
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   public static VipInfo parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static VipInfo parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static VipInfo parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static VipInfo parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static VipInfo parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static VipInfo parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   /**
    * The InputStream and CodedInputStream overloads go through parseWithIOException, so stream
    * read failures surface as IOException rather than only as InvalidProtocolBufferException.
    */
   public static VipInfo parseFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static VipInfo parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   /**
    * Reads a varint length prefix first, then exactly that many bytes. This lets several messages
    * be read back to back from one stream.
    */
   public static VipInfo parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
   }

   public static VipInfo parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
   }

   public static VipInfo parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static VipInfo parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   @Override
   public VipInfo.Builder newBuilderForType() {
      return newBuilder();
   }

   /**
    * Starts from the default instance, whose toBuilder returns a fresh empty Builder.
    */
   public static VipInfo.Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   /**
    * The result holds the non-empty fields and unknown fields of prototype.
    */
   public static VipInfo.Builder newBuilder(VipInfo prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
   }

   @Override
   public VipInfo.Builder toBuilder() {
      // Skips merging for the default instance, because all its fields are empty and mergeFrom
      // would copy nothing.
      return this == DEFAULT_INSTANCE ? new VipInfo.Builder() : (new VipInfo.Builder()).mergeFrom(this);
   }

   /**
    * The parent is notified through onChanged when this message is edited as a nested field of
    * another builder.
    */
   @Override
   protected VipInfo.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
      VipInfo.Builder builder = new VipInfo.Builder(parent);
      return builder;
   }

   public static VipInfo getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser<VipInfo> parser() {
      return PARSER;
   }

   @Override
   public Parser<VipInfo> getParserForType() {
      return PARSER;
   }

   @Override
   public VipInfo getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   /**
    * Mutable counterpart of VipInfo, using the same String-or-ByteString storage. Setters call
    * onChanged, and build or buildPartial hand the current field objects to a new VipInfo.
    */
   public static final class Builder extends GeneratedMessageV3.Builder<VipInfo.Builder> implements VipInfoOrBuilder {
      private Object vipType_;
      private Object steed_;
      private Object userInfoSkin_;

      public static final Descriptors.Descriptor getDescriptor() {
         return LiveCommentMsgOuterClass.vipInfoDescriptor;
      }

      @Override
      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return LiveCommentMsgOuterClass.vipInfoFieldAccessorTable.ensureFieldAccessorsInitialized(VipInfo.class, VipInfo.Builder.class);
      }

      private Builder() {
         this.vipType_ = "";
         this.steed_ = "";
         this.userInfoSkin_ = "";
         this.maybeForceBuilderInitialization();
      }

      private Builder(GeneratedMessageV3.BuilderParent parent) {
         super(parent);
         this.vipType_ = "";
         this.steed_ = "";
         this.userInfoSkin_ = "";
         this.maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
         if (VipInfo.alwaysUseFieldBuilders) {
         }

      }

      /**
       * Resets the three fields to "" after the superclass clear.
       */
      @Override
      public VipInfo.Builder clear() {
         super.clear();
         this.vipType_ = "";
         this.steed_ = "";
         this.userInfoSkin_ = "";
         return this;
      }

      @Override
      public Descriptors.Descriptor getDescriptorForType() {
         return LiveCommentMsgOuterClass.vipInfoDescriptor;
      }

      @Override
      public VipInfo getDefaultInstanceForType() {
         return VipInfo.getDefaultInstance();
      }

      /**
       * isInitialized on the result is always true here, so build never throws and behaves like
       * buildPartial.
       */
      @Override
      public VipInfo build() {
         VipInfo result = this.buildPartial();
         if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
         } else {
            return result;
         }
      }

      /**
       * The new message shares the builder's field objects. Strings and ByteStrings are immutable
       * and later setters only replace references, so further edits to the builder do not affect
       * the built message.
       */
      @Override
      public VipInfo buildPartial() {
         VipInfo result = new VipInfo(this);
         result.vipType_ = this.vipType_;
         result.steed_ = this.steed_;
         result.userInfoSkin_ = this.userInfoSkin_;
         this.onBuilt();
         return result;
      }

      @Override
      public VipInfo.Builder clone() {
         return super.clone();
      }

      @Override
      public VipInfo.Builder setField(Descriptors.FieldDescriptor field, Object value) {
         return super.setField(field, value);
      }

      @Override
      public VipInfo.Builder clearField(Descriptors.FieldDescriptor field) {
         return super.clearField(field);
      }

      @Override
      public VipInfo.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
         return super.clearOneof(oneof);
      }

      @Override
      public VipInfo.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
         return super.setRepeatedField(field, index, value);
      }

      @Override
      public VipInfo.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
         return super.addRepeatedField(field, value);
      }

      /**
       * A VipInfo takes the field-by-field path below. Any other message goes through the
       * superclass's descriptor-based merge.
       */
      @Override
      public VipInfo.Builder mergeFrom(Message other) {
         if (other instanceof VipInfo) {
            return this.mergeFrom((VipInfo)other);
         } else {
            super.mergeFrom(other);
            return this;
         }
      }

      /**
       * Only non-empty fields of other overwrite this builder, so a merge cannot clear a field.
       * For example, merging a message with an empty steed leaves the builder's steed as it was.
       * Unknown fields are combined rather than replaced.
       */
      public VipInfo.Builder mergeFrom(VipInfo other) {
         if (other == VipInfo.getDefaultInstance()) {
            return this;
         } else {
            if (!other.getVipType().isEmpty()) {
               this.vipType_ = other.vipType_;
               this.onChanged();
            }

            if (!other.getSteed().isEmpty()) {
               this.steed_ = other.steed_;
               this.onChanged();
            }

            if (!other.getUserInfoSkin().isEmpty()) {
               this.userInfoSkin_ = other.userInfoSkin_;
               this.onChanged();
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

      /**
       * If parsing fails partway, the finally block still merges what was read before the
       * exception propagates. The builder can therefore end up holding a partial update.
       */
      @Override
      public VipInfo.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         VipInfo parsedMessage = null;

         try {
            parsedMessage = (VipInfo)VipInfo.PARSER.parsePartialFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            parsedMessage = (VipInfo)e.getUnfinishedMessage();
            // Rethrows the underlying IOException when the parse error came from stream I/O, and
            // otherwise the parse exception itself.
            throw e.unwrapIOException();
         } finally {
            if (parsedMessage != null) {
               this.mergeFrom(parsedMessage);
            }

         }

         return this;
      }

      /**
       * Same lazy decode-and-cache as VipInfo.getVipType, applied to the builder's own field.
       */
      @Override
      public String getVipType() {
         Object ref = this.vipType_;
         if (!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.vipType_ = s;
            return s;
         } else {
            return (String)ref;
         }
      }

      @Override
      public ByteString getVipTypeBytes() {
         Object ref = this.vipType_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.vipType_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      /**
       * Rejects null. Any other String is stored as is, with no UTF-8 check, unlike
       * setVipTypeBytes.
       */
      public VipInfo.Builder setVipType(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.vipType_ = value;
            this.onChanged();
            return this;
         }
      }

      /**
       * Restores the default instance's value, which is "".
       */
      public VipInfo.Builder clearVipType() {
         this.vipType_ = VipInfo.getDefaultInstance().getVipType();
         this.onChanged();
         return this;
      }

      /**
       * checkByteStringIsUtf8 throws IllegalArgumentException for invalid UTF-8, so stored bytes
       * always decode as UTF-8 in getVipType.
       */
      public VipInfo.Builder setVipTypeBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            VipInfo.checkByteStringIsUtf8(value);
            this.vipType_ = value;
            this.onChanged();
            return this;
         }
      }

      @Override
      public String getSteed() {
         Object ref = this.steed_;
         if (!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.steed_ = s;
            return s;
         } else {
            return (String)ref;
         }
      }

      @Override
      public ByteString getSteedBytes() {
         Object ref = this.steed_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.steed_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      /**
       * Same null rule as setVipType, applied to field 2.
       */
      public VipInfo.Builder setSteed(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.steed_ = value;
            this.onChanged();
            return this;
         }
      }

      public VipInfo.Builder clearSteed() {
         this.steed_ = VipInfo.getDefaultInstance().getSteed();
         this.onChanged();
         return this;
      }

      /**
       * Same UTF-8 check as setVipTypeBytes, applied to field 2.
       */
      public VipInfo.Builder setSteedBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            VipInfo.checkByteStringIsUtf8(value);
            this.steed_ = value;
            this.onChanged();
            return this;
         }
      }

      @Override
      public String getUserInfoSkin() {
         Object ref = this.userInfoSkin_;
         if (!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.userInfoSkin_ = s;
            return s;
         } else {
            return (String)ref;
         }
      }

      @Override
      public ByteString getUserInfoSkinBytes() {
         Object ref = this.userInfoSkin_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.userInfoSkin_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      /**
       * Same null rule as setVipType, applied to field 3.
       */
      public VipInfo.Builder setUserInfoSkin(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.userInfoSkin_ = value;
            this.onChanged();
            return this;
         }
      }

      public VipInfo.Builder clearUserInfoSkin() {
         this.userInfoSkin_ = VipInfo.getDefaultInstance().getUserInfoSkin();
         this.onChanged();
         return this;
      }

      /**
       * Same UTF-8 check as setVipTypeBytes, applied to field 3.
       */
      public VipInfo.Builder setUserInfoSkinBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            VipInfo.checkByteStringIsUtf8(value);
            this.userInfoSkin_ = value;
            this.onChanged();
            return this;
         }
      }

      /**
       * Replaces the builder's unknown fields with the given set, using the proto3 variant of the
       * superclass setter.
       */
      @Override
      public final VipInfo.Builder setUnknownFields(UnknownFieldSet unknownFields) {
         return super.setUnknownFieldsProto3(unknownFields);
      }

      /**
       * Combines the given set with the builder's existing unknown fields. mergeFrom(VipInfo)
       * calls this.
       */
      @Override
      public final VipInfo.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
         return super.mergeUnknownFields(unknownFields);
      }
   }
}
