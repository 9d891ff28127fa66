/*
 * Holds an immutable protobuf message with three UTF-8 string fields, sku_, purchaseToken_ and
 * pkgName_, numbered 1, 2 and 3 on the wire, plus any unknown fields. Bytes reach an instance
 * through PARSER, which runs the stream constructor. The nested Builder collects values through
 * setters or mergeFrom, and buildPartial then copies its three references into a new instance.
 * Each string field holds either a String or a ByteString, and the accessors convert one form to
 * the other on demand and cache the result in place. Serialized size and hash code are computed
 * once and memoized, and the schema descriptor comes from AnchorHandleJoinOuterClass.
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

public final class GpRechargeReq extends GeneratedMessageV3 implements GpRechargeReqOrBuilder {
   /**
    * Each of the three fields holds either a String or a UTF-8 ByteString; volatile so the form
    * cached by a getter is visible to other threads.
    */
   private volatile Object sku_;
   private volatile Object purchaseToken_;
   private volatile Object pkgName_;
   /**
    * -1 means not yet computed; isInitialized stores 1 on its first call, since no field is
    * required.
    */
   private byte memoizedIsInitialized = -1;
   /**
    * Shared empty instance with all three strings empty; newBuilder, toBuilder and
    * Builder.mergeFrom compare against it by identity.
    */
   private static final GpRechargeReq DEFAULT_INSTANCE = new GpRechargeReq();
   /**
    * Every parseFrom overload and Builder.mergeFrom go through this parser, which only runs the
    * stream constructor and does not check isInitialized.
    */
   private static final Parser<GpRechargeReq> PARSER = new AbstractParser<GpRechargeReq>() {
      public GpRechargeReq parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return new GpRechargeReq(input, extensionRegistry);
      }
   };

   /**
    * Called by Builder.buildPartial, which fills the three fields after this returns.
    */
   private GpRechargeReq(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
   }

   /**
    * Every field starts as the empty string, so an absent field reads as "" and never as null.
    */
   private GpRechargeReq() {
      this.sku_ = "";
      this.purchaseToken_ = "";
      this.pkgName_ = "";
   }

   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   /**
    * Reads tags until the end of input (tag 0), or until parseUnknownFieldProto3 reports a tag
    * that ends the message. Tags 10, 18 and 26 are fields 1, 2 and 3 with wire type 2
    * (length-delimited); for example 18 = (2 << 3) | 2. A repeated tag overwrites the earlier
    * value, and readStringRequireUtf8 rejects invalid UTF-8. Any other tag is kept in
    * unknownFields. The finally block stores the unknown fields even when parsing fails, so the
    * partial message attached to the exception carries everything read so far.
    */
   private GpRechargeReq(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      // A null registry is refused before any bytes are consumed.
      if (extensionRegistry == null) {
         throw new NullPointerException();
      } else {
         UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();

         try {
            boolean done = false;

            while(!done) {
               int tag = input.readTag();
               switch(tag) {
               case 0:
                  done = true;
                  break;
               case 10:
                  this.sku_ = input.readStringRequireUtf8();
                  break;
               case 18:
                  this.purchaseToken_ = input.readStringRequireUtf8();
                  break;
               case 26:
                  this.pkgName_ = input.readStringRequireUtf8();
                  break;
               default:
                  if (!this.parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                     done = true;
                  }
               }
            }
         } catch (InvalidProtocolBufferException e) {
            // Attaches this partly filled message so that callers such as Builder.mergeFrom can
            // still merge what was read.
            throw e.setUnfinishedMessage(this);
         } catch (IOException e) {
            // Plain I/O errors are wrapped so this constructor only throws
            // InvalidProtocolBufferException.
            throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
         } finally {
            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
         }

      }
   }

   /**
    * Schema descriptor from AnchorHandleJoinOuterClass; hashCode also mixes its hash in.
    */
   public static final Descriptors.Descriptor getDescriptor() {
      return AnchorHandleJoinOuterClass.internal_static_GpRechargeReq_descriptor;
   }

   /**
    * Lets reflection-based access in the base classes reach these fields; the accessor table is
    * set up on first use.
    */
   public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      return AnchorHandleJoinOuterClass.internal_static_GpRechargeReq_fieldAccessorTable.ensureFieldAccessorsInitialized(GpRechargeReq.class, GpRechargeReq.Builder.class);
   }

   /**
    * Decodes a ByteString left by the parser once and caches the String back in sku_, so later
    * calls skip the decoding.
    */
   public String getSku() {
      Object ref = this.sku_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         this.sku_ = s;
         return s;
      }
   }

   /**
    * Encodes a String to UTF-8 once and caches the ByteString; writeTo and getSerializedSize call
    * this, so after serialization the field holds bytes.
    */
   public ByteString getSkuBytes() {
      Object ref = this.sku_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.sku_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   /**
    * Same lazy decode-and-cache as getSku, applied to purchaseToken_.
    */
   public String getPurchaseToken() {
      Object ref = this.purchaseToken_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         this.purchaseToken_ = s;
         return s;
      }
   }

   /**
    * Same encode-and-cache as getSkuBytes, applied to purchaseToken_.
    */
   public ByteString getPurchaseTokenBytes() {
      Object ref = this.purchaseToken_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.purchaseToken_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   /**
    * Same lazy decode-and-cache as getSku, applied to pkgName_.
    */
   public String getPkgName() {
      Object ref = this.pkgName_;
      if (ref instanceof String) {
         return (String)ref;
      } else {
         ByteString bs = (ByteString)ref;
         String s = bs.toStringUtf8();
         this.pkgName_ = s;
         return s;
      }
   }

   /**
    * Same encode-and-cache as getSkuBytes, applied to pkgName_.
    */
   public ByteString getPkgNameBytes() {
      Object ref = this.pkgName_;
      if (ref instanceof String) {
         ByteString b = ByteString.copyFromUtf8((String)ref);
         this.pkgName_ = b;
         return b;
      } else {
         return (ByteString)ref;
      }
   }

   /**
    * No field is required, so this returns true on every path that is reachable here, and it
    * caches 1 after the first call.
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
    * Writes the fields in number order and skips any that are empty, since an empty string is the
    * default and is not sent; unknown fields are appended last. A message whose fields are all
    * empty and which has no unknown fields writes zero bytes.
    */
   public void writeTo(CodedOutputStream output) throws IOException {
      if (!this.getSkuBytes().isEmpty()) {
         GeneratedMessageV3.writeString(output, 1, this.sku_);
      }

      if (!this.getPurchaseTokenBytes().isEmpty()) {
         GeneratedMessageV3.writeString(output, 2, this.purchaseToken_);
      }

      if (!this.getPkgNameBytes().isEmpty()) {
         GeneratedMessageV3.writeString(output, 3, this.pkgName_);
      }

      this.unknownFields.writeTo(output);
   }

   /**
    * -1 marks a size not yet computed. Each non-empty field adds tag, length and content: sku
    * "abc" alone gives 1 tag byte + 1 length byte + 3 = 5. The empty-field checks must match
    * writeTo exactly, or the memoized size would disagree with the bytes written.
    */
   public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if (!this.getSkuBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(1, this.sku_);
         }

         if (!this.getPurchaseTokenBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(2, this.purchaseToken_);
         }

         if (!this.getPkgNameBytes().isEmpty()) {
            size += GeneratedMessageV3.computeStringSize(3, this.pkgName_);
         }

         size += this.unknownFields.getSerializedSize();
         this.memoizedSize = size;
         return size;
      }
   }

   /**
    * Compares decoded Strings, so a side holding a ByteString and a side holding a String still
    * match; an argument of another type falls to the base comparison.
    */
   public boolean equals(Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof GpRechargeReq)) {
         return super.equals(obj);
      } else {
         GpRechargeReq other = (GpRechargeReq)obj;
         if (!this.getSku().equals(other.getSku())) {
            return false;
         } else if (!this.getPurchaseToken().equals(other.getPurchaseToken())) {
            return false;
         } else if (!this.getPkgName().equals(other.getPkgName())) {
            return false;
         } else {
            return this.unknownFields.equals(other.unknownFields);
         }
      }
   }

   /**
    * 0 means not yet computed. Starting from 779 plus the descriptor hash, each field folds in its
    * number times 37 and then its String hash times 53, with unknown fields mixed in last. Because
    * decoded Strings are hashed, messages that are equal by equals get the same hash.
    */
   public int hashCode() {
      if (this.memoizedHashCode != 0) {
         return this.memoizedHashCode;
      } else {
         int hash = 779;
         hash += getDescriptor().hashCode();
         hash = 37 * hash + 1;
         hash = 53 * hash + this.getSku().hashCode();
         hash = 37 * hash + 2;
         hash = 53 * hash + this.getPurchaseToken().hashCode();
         hash = 37 * hash + 3;
         hash = 53 * hash + this.getPkgName().hashCode();
         hash = 29 * hash + this.unknownFields.hashCode();
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   /**
    * The ByteBuffer, ByteString and byte[] overloads throw InvalidProtocolBufferException
    * directly; the InputStream and CodedInputStream ones below can also surface a raw IOException.
    */
   public static GpRechargeReq parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return (GpRechargeReq)PARSER.parseFrom(data);
   }

   public static GpRechargeReq parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (GpRechargeReq)PARSER.parseFrom(data, extensionRegistry);
   }

   public static GpRechargeReq parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return (GpRechargeReq)PARSER.parseFrom(data);
   }

   public static GpRechargeReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (GpRechargeReq)PARSER.parseFrom(data, extensionRegistry);
   }

   public static GpRechargeReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return (GpRechargeReq)PARSER.parseFrom(data);
   }

   public static GpRechargeReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return (GpRechargeReq)PARSER.parseFrom(data, extensionRegistry);
   }

   public static GpRechargeReq parseFrom(InputStream input) throws IOException {
      return (GpRechargeReq)GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static GpRechargeReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (GpRechargeReq)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   /**
    * Reads a varint length prefix and then exactly that many bytes, so several messages can follow
    * one another in a single stream.
    */
   public static GpRechargeReq parseDelimitedFrom(InputStream input) throws IOException {
      return (GpRechargeReq)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
   }

   public static GpRechargeReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (GpRechargeReq)GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
   }

   public static GpRechargeReq parseFrom(CodedInputStream input) throws IOException {
      return (GpRechargeReq)GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static GpRechargeReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return (GpRechargeReq)GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   public GpRechargeReq.Builder newBuilderForType() {
      return newBuilder();
   }

   public static GpRechargeReq.Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   /**
    * Starts from an empty builder and copies only the non-empty fields of prototype, together with
    * its unknown fields.
    */
   public static GpRechargeReq.Builder newBuilder(GpRechargeReq prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
   }

   public GpRechargeReq.Builder toBuilder() {
      // The default instance has nothing to copy, so the merge is skipped for it.
      return this == DEFAULT_INSTANCE ? new GpRechargeReq.Builder() : (new GpRechargeReq.Builder()).mergeFrom(this);
   }

   /**
    * Builder tied to a parent message builder, which the base class notifies of changes through
    * onChanged.
    */
   protected GpRechargeReq.Builder newBuilderForType(BuilderParent parent) {
      GpRechargeReq.Builder builder = new GpRechargeReq.Builder(parent);
      return builder;
   }

   public static GpRechargeReq getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser<GpRechargeReq> parser() {
      return PARSER;
   }

   public Parser<GpRechargeReq> getParserForType() {
      return PARSER;
   }

   public GpRechargeReq getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   /**
    * Mutable counterpart holding the same three String-or-ByteString fields. Setters reject null,
    * and the ByteString setters also reject invalid UTF-8. buildPartial hands the current
    * references to a new message, so later setter calls only replace the builder's references and
    * leave built messages unchanged.
    */
   public static final class Builder extends GeneratedMessageV3.Builder<GpRechargeReq.Builder> implements GpRechargeReqOrBuilder {
      private Object sku_;
      private Object purchaseToken_;
      private Object pkgName_;

      public static final Descriptors.Descriptor getDescriptor() {
         return AnchorHandleJoinOuterClass.internal_static_GpRechargeReq_descriptor;
      }

      public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         return AnchorHandleJoinOuterClass.internal_static_GpRechargeReq_fieldAccessorTable.ensureFieldAccessorsInitialized(GpRechargeReq.class, GpRechargeReq.Builder.class);
      }

      private Builder() {
         this.sku_ = "";
         this.purchaseToken_ = "";
         this.pkgName_ = "";
         this.maybeForceBuilderInitialization();
      }

      private Builder(BuilderParent parent) {
         super(parent);
         this.sku_ = "";
         this.purchaseToken_ = "";
         this.pkgName_ = "";
         this.maybeForceBuilderInitialization();
      }

      /**
       * The body has no effect: nested field builders are never created, since every field is a
       * plain string.
       */
      private void maybeForceBuilderInitialization() {
         if (GpRechargeReq.alwaysUseFieldBuilders) {
            ;
         }

      }

      /**
       * The base clear drops the unknown fields; all three strings then return to "".
       */
      public GpRechargeReq.Builder clear() {
         super.clear();
         this.sku_ = "";
         this.purchaseToken_ = "";
         this.pkgName_ = "";
         return this;
      }

      public Descriptors.Descriptor getDescriptorForType() {
         return AnchorHandleJoinOuterClass.internal_static_GpRechargeReq_descriptor;
      }

      public GpRechargeReq getDefaultInstanceForType() {
         return GpRechargeReq.getDefaultInstance();
      }

      /**
       * result.isInitialized is always true here, so build returns the same message buildPartial
       * would.
       */
      public GpRechargeReq build() {
         GpRechargeReq result = this.buildPartial();
         if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
         } else {
            return result;
         }
      }

      /**
       * Shares the field references rather than copying contents; Strings and ByteStrings are
       * immutable, so the message cannot change after it is built.
       */
      public GpRechargeReq buildPartial() {
         GpRechargeReq result = new GpRechargeReq(this);
         result.sku_ = this.sku_;
         result.purchaseToken_ = this.purchaseToken_;
         result.pkgName_ = this.pkgName_;
         this.onBuilt();
         return result;
      }

      public GpRechargeReq.Builder clone() {
         return (GpRechargeReq.Builder)super.clone();
      }

      public GpRechargeReq.Builder setField(Descriptors.FieldDescriptor field, Object value) {
         return (GpRechargeReq.Builder)super.setField(field, value);
      }

      public GpRechargeReq.Builder clearField(Descriptors.FieldDescriptor field) {
         return (GpRechargeReq.Builder)super.clearField(field);
      }

      public GpRechargeReq.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
         return (GpRechargeReq.Builder)super.clearOneof(oneof);
      }

      public GpRechargeReq.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
         return (GpRechargeReq.Builder)super.setRepeatedField(field, index, value);
      }

      public GpRechargeReq.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
         return (GpRechargeReq.Builder)super.addRepeatedField(field, value);
      }

      /**
       * Takes the typed path when other is a GpRechargeReq; any other message goes through
       * descriptor-based merging in the base class.
       */
      public GpRechargeReq.Builder mergeFrom(Message other) {
         if (other instanceof GpRechargeReq) {
            return this.mergeFrom((GpRechargeReq)other);
         } else {
            super.mergeFrom(other);
            return this;
         }
      }

      /**
       * A field is copied only when other's value is non-empty, so a merge never clears a set
       * field: with sku "a" here, merging other sku "" keeps "a", while other sku "b" gives "b".
       * Unknown fields are merged rather than replaced, and merging the default instance returns
       * at once.
       */
      public GpRechargeReq.Builder mergeFrom(GpRechargeReq other) {
         if (other == GpRechargeReq.getDefaultInstance()) {
            return this;
         } else {
            if (!other.getSku().isEmpty()) {
               this.sku_ = other.sku_;
               this.onChanged();
            }

            if (!other.getPurchaseToken().isEmpty()) {
               this.purchaseToken_ = other.purchaseToken_;
               this.onChanged();
            }

            if (!other.getPkgName().isEmpty()) {
               this.pkgName_ = other.pkgName_;
               this.onChanged();
            }

            this.mergeUnknownFields(other.unknownFields);
            this.onChanged();
            return this;
         }
      }

      /**
       * No required fields exist, so the builder is always complete.
       */
      public final boolean isInitialized() {
         return true;
      }

      /**
       * Parses a whole message and then merges it. On failure, the partly parsed message taken
       * from the exception is still merged in the finally block before the underlying IOException
       * is rethrown, so the builder keeps the fields read before the error.
       */
      public GpRechargeReq.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         GpRechargeReq parsedMessage = null;

         try {
            parsedMessage = (GpRechargeReq)GpRechargeReq.PARSER.parsePartialFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            parsedMessage = (GpRechargeReq)e.getUnfinishedMessage();
            throw e.unwrapIOException();
         } finally {
            if (parsedMessage != null) {
               this.mergeFrom(parsedMessage);
            }

         }

         return this;
      }

      /**
       * Same lazy decode-and-cache as GpRechargeReq.getSku, working on the builder's own field.
       */
      public String getSku() {
         Object ref = this.sku_;
         if (!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.sku_ = s;
            return s;
         } else {
            return (String)ref;
         }
      }

      /**
       * Same encode-and-cache as GpRechargeReq.getSkuBytes, working on the builder's own field.
       */
      public ByteString getSkuBytes() {
         Object ref = this.sku_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.sku_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      /**
       * Null throws NullPointerException; an empty string is accepted and means the field is left
       * out when serialized.
       */
      public GpRechargeReq.Builder setSku(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.sku_ = value;
            this.onChanged();
            return this;
         }
      }

      /**
       * Resets the field to the default instance's value, the empty string.
       */
      public GpRechargeReq.Builder clearSku() {
         this.sku_ = GpRechargeReq.getDefaultInstance().getSku();
         this.onChanged();
         return this;
      }

      /**
       * Validates the bytes as UTF-8 before storing them, so the String getters can always decode
       * the field; invalid bytes throw and leave the old value in place.
       */
      public GpRechargeReq.Builder setSkuBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            GpRechargeReq.checkByteStringIsUtf8(value);
            this.sku_ = value;
            this.onChanged();
            return this;
         }
      }

      public String getPurchaseToken() {
         Object ref = this.purchaseToken_;
         if (!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.purchaseToken_ = s;
            return s;
         } else {
            return (String)ref;
         }
      }

      public ByteString getPurchaseTokenBytes() {
         Object ref = this.purchaseToken_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.purchaseToken_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      /**
       * Same null rule as setSku.
       */
      public GpRechargeReq.Builder setPurchaseToken(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.purchaseToken_ = value;
            this.onChanged();
            return this;
         }
      }

      /**
       * Resets the field to "", taken from the default instance.
       */
      public GpRechargeReq.Builder clearPurchaseToken() {
         this.purchaseToken_ = GpRechargeReq.getDefaultInstance().getPurchaseToken();
         this.onChanged();
         return this;
      }

      /**
       * Same null and UTF-8 checks as setSkuBytes.
       */
      public GpRechargeReq.Builder setPurchaseTokenBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            GpRechargeReq.checkByteStringIsUtf8(value);
            this.purchaseToken_ = value;
            this.onChanged();
            return this;
         }
      }

      public String getPkgName() {
         Object ref = this.pkgName_;
         if (!(ref instanceof String)) {
            ByteString bs = (ByteString)ref;
            String s = bs.toStringUtf8();
            this.pkgName_ = s;
            return s;
         } else {
            return (String)ref;
         }
      }

      public ByteString getPkgNameBytes() {
         Object ref = this.pkgName_;
         if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String)ref);
            this.pkgName_ = b;
            return b;
         } else {
            return (ByteString)ref;
         }
      }

      /**
       * Same null rule as setSku.
       */
      public GpRechargeReq.Builder setPkgName(String value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            this.pkgName_ = value;
            this.onChanged();
            return this;
         }
      }

      /**
       * Resets the field to "", taken from the default instance.
       */
      public GpRechargeReq.Builder clearPkgName() {
         this.pkgName_ = GpRechargeReq.getDefaultInstance().getPkgName();
         this.onChanged();
         return this;
      }

      /**
       * Same null and UTF-8 checks as setSkuBytes.
       */
      public GpRechargeReq.Builder setPkgNameBytes(ByteString value) {
         if (value == null) {
            throw new NullPointerException();
         } else {
            GpRechargeReq.checkByteStringIsUtf8(value);
            this.pkgName_ = value;
            this.onChanged();
            return this;
         }
      }

      /**
       * Replaces the unknown fields through the base class's proto3 variant of the setter.
       */
      public final GpRechargeReq.Builder setUnknownFields(UnknownFieldSet unknownFields) {
         return (GpRechargeReq.Builder)super.setUnknownFieldsProto3(unknownFields);
      }

      /**
       * Merges the unknown fields into the existing ones rather than replacing them.
       */
      public final GpRechargeReq.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
         return (GpRechargeReq.Builder)super.mergeUnknownFields(unknownFields);
      }
   }
}
