/*
 * Holds a protocol buffers message with an optional LiveQuestion in field 1 and two int32 status
 * values in fields 2 and 3, and handles its parsing, serialization, equality and hashing. Every
 * static parseFrom overload sends its input to PARSER, which runs the private stream constructor
 * to fill the fields tag by tag. A Builder holds mutable copies of the fields, and buildPartial
 * copies them into a new message. After that the message is not changed, so the cached serialized
 * size and hash code stay valid. The descriptor and the reflection accessor table come from
 * AnchorLiveStatusProto.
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
import com.lenovo.anyshare.AnchorLiveStatusProto;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class QuestionStatusChangeNotice extends GeneratedMessageV3 implements QuestionStatusChangeNoticeOrBuilder {
   /**
    * Shared empty message. toBuilder and Builder.mergeFrom compare against it by identity so they
    * can skip copying when there is nothing to copy.
    */
   private static final QuestionStatusChangeNotice DEFAULT_INSTANCE = new QuestionStatusChangeNotice();
   /**
    * Every parse entry point ends here. A parse error carries the partly filled message, which
    * callers can recover.
    */
   private static final Parser<QuestionStatusChangeNotice> PARSER = new AbstractParser<QuestionStatusChangeNotice>() {
      public QuestionStatusChangeNotice parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
         return new QuestionStatusChangeNotice(input, extensionRegistry);
      }
   };
   /**
    * -1 means not yet checked and 1 means initialized. Nothing in this class stores 0.
    */
   private byte memoizedIsInitialized;
   /**
    * null means the question is absent. The getters return LiveQuestion's default instance instead
    * of null.
    */
   private LiveQuestion question_;
   /**
    * These fields follow proto3 scalar rules: 0 is the default value, and writeTo does not write
    * it, so a stored 0 reads back the same as an unset field.
    */
   private int oldStatus_;
   private int newStatus_;

   /**
    * Used only by Builder.buildPartial, which assigns the field values right after this call.
    */
   private QuestionStatusChangeNotice(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
      this.memoizedIsInitialized = -1;
   }

   /**
    * Builds the default-valued state. It backs DEFAULT_INSTANCE and is also the first step of the
    * parsing constructor.
    */
   private QuestionStatusChangeNotice() {
      this.memoizedIsInitialized = -1;
      this.oldStatus_ = 0;
      this.newStatus_ = 0;
   }

   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   /**
    * Reads tags until readTag returns 0 at end of input, or until parseUnknownFieldProto3 reports
    * an end-group tag. A tag is the field number shifted left 3 bits, combined with the wire type.
    * So 10 is field 1 length-delimited, 16 is field 2 varint, and 24 is field 3 varint. For
    * example, the bytes 0x10 0x05 set oldStatus_ to 5.
    */
   private QuestionStatusChangeNotice(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      this();
      // A null registry is rejected before any input is read.
      if (extensionRegistry == null) {
         throw new NullPointerException();
      } else {
         UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
         boolean done = false;

         try {
            while(!done) {
               int tag = input.readTag();
               switch (tag) {
                  case 0:
                     done = true;
                     break;
                  case 10:
                     // If field 1 appears more than once, each later copy is merged into the
                     // earlier one rather than replacing it. Sub-fields set in both take the later
                     // value.
                     LiveQuestion.Builder subBuilder = null;
                     if (this.question_ != null) {
                        subBuilder = this.question_.toBuilder();
                     }

                     this.question_ = input.readMessage(LiveQuestion.parser(), extensionRegistry);
                     if (subBuilder != null) {
                        subBuilder.mergeFrom(this.question_);
                        this.question_ = subBuilder.buildPartial();
                     }
                     break;
                  case 16:
                     // A repeated scalar field keeps its last value. A negative int32 is read as a
                     // sign-extended varint.
                     this.oldStatus_ = input.readInt32();
                     break;
                  case 24:
                     this.newStatus_ = input.readInt32();
                     break;
                  default:
                     // Unrecognised tags are kept in unknownFields so that writeTo and equals
                     // still include them.
                     if (!this.parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                        done = true;
                     }
               }
            }
         } catch (InvalidProtocolBufferException e) {
            // Attaching this partly filled message lets Builder.mergeFrom keep whatever was parsed
            // before the failure.
            throw e.setUnfinishedMessage(this);
         } catch (IOException e) {
            // Other I/O failures are wrapped so that callers see a single exception type that
            // still carries the partial message.
            throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
         } finally {
            // This runs on success and on failure, so even a partly parsed message gets a built,
            // fixed unknown-field set.
            this.unknownFields = unknownFields.build();
            this.makeExtensionsImmutable();
         }

      }
   }

   public static final Descriptors.Descriptor getDescriptor() {
      return AnchorLiveStatusProto.questionStatusChangeNoticeDescriptor;
   }

   public FieldAccessorTable internalGetFieldAccessorTable() {
      return AnchorLiveStatusProto.questionStatusChangeNoticeFieldAccessorTable.ensureFieldAccessorsInitialized(QuestionStatusChangeNotice.class, Builder.class);
   }

   /**
    * Only the message field tracks presence. The two ints cannot tell an unset field from an
    * explicit 0.
    */
   public boolean hasQuestion() {
      return this.question_ != null;
   }

   /**
    * Never returns null. An absent question reads as LiveQuestion's default instance.
    */
   public LiveQuestion getQuestion() {
      return this.question_ == null ? LiveQuestion.getDefaultInstance() : this.question_;
   }

   public LiveQuestionOrBuilder getQuestionOrBuilder() {
      return this.getQuestion();
   }

   public int getOldStatus() {
      return this.oldStatus_;
   }

   public int getNewStatus() {
      return this.newStatus_;
   }

   /**
    * The message has no required fields, so the first call caches 1 and every call returns true.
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
    * Writes fields in number order and skips a null question and zero statuses. A message with no
    * fields set and no unknown fields therefore writes zero bytes.
    */
   public void writeTo(CodedOutputStream output) throws IOException {
      if (this.question_ != null) {
         output.writeMessage(1, this.getQuestion());
      }

      if (this.oldStatus_ != 0) {
         output.writeInt32(2, this.oldStatus_);
      }

      if (this.newStatus_ != 0) {
         output.writeInt32(3, this.newStatus_);
      }

      this.unknownFields.writeTo(output);
   }

   /**
    * -1 in memoizedSize means the size is not yet computed. The result is cached for later calls.
    * The skip rules here must match writeTo. For example, oldStatus_ = 5 alone adds
    * computeInt32Size(2, 5), which is 1 tag byte plus 1 value byte, so 2 bytes.
    */
   public int getSerializedSize() {
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      } else {
         size = 0;
         if (this.question_ != null) {
            size += CodedOutputStream.computeMessageSize(1, this.getQuestion());
         }

         if (this.oldStatus_ != 0) {
            size += CodedOutputStream.computeInt32Size(2, this.oldStatus_);
         }

         if (this.newStatus_ != 0) {
            size += CodedOutputStream.computeInt32Size(3, this.newStatus_);
         }

         size += this.unknownFields.getSerializedSize();
         this.memoizedSize = size;
         return size;
      }
   }

   public boolean equals(final Object obj) {
      if (obj == this) {
         return true;
      } else if (!(obj instanceof QuestionStatusChangeNotice)) {
         // Objects of any other type are passed to the base class comparison.
         return super.equals(obj);
      } else {
         QuestionStatusChangeNotice other = (QuestionStatusChangeNotice)obj;
         boolean result = true;
         // Presence is compared before the value. An absent question and an explicitly set default
         // question therefore count as different.
         result = result && this.hasQuestion() == other.hasQuestion();
         if (this.hasQuestion()) {
            result = result && this.getQuestion().equals(other.getQuestion());
         }

         result = result && this.getOldStatus() == other.getOldStatus();
         result = result && this.getNewStatus() == other.getNewStatus();
         // Unknown fields count too, so two messages with equal known fields but different unknown
         // tags are not equal.
         result = result && this.unknownFields.equals(other.unknownFields);
         return result;
      }
   }

   /**
    * 0 in memoizedHashCode means not yet computed. Each field mixes in its field number and then
    * its value with fixed primes. The question adds to the hash only when it is present, which
    * keeps hashCode consistent with equals.
    */
   public int hashCode() {
      if (this.memoizedHashCode != 0) {
         return this.memoizedHashCode;
      } else {
         int hash = 41;
         hash = 19 * hash + getDescriptor().hashCode();
         if (this.hasQuestion()) {
            hash = 37 * hash + 1;
            hash = 53 * hash + this.getQuestion().hashCode();
         }

         hash = 37 * hash + 2;
         hash = 53 * hash + this.getOldStatus();
         hash = 37 * hash + 3;
         hash = 53 * hash + this.getNewStatus();
         hash = 29 * hash + this.unknownFields.hashCode();
         this.memoizedHashCode = hash;
         return hash;
      }
   }

   /**
    * The ByteBuffer, ByteString and byte[] overloads report bad input as
    * InvalidProtocolBufferException.
    */
   public static QuestionStatusChangeNotice parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static QuestionStatusChangeNotice parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static QuestionStatusChangeNotice parseFrom(ByteString data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static QuestionStatusChangeNotice parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   public static QuestionStatusChangeNotice parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data);
   }

   public static QuestionStatusChangeNotice parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return PARSER.parseFrom(data, extensionRegistry);
   }

   /**
    * The InputStream and CodedInputStream overloads go through parseWithIOException, so a stream
    * read failure is thrown as a plain IOException.
    */
   public static QuestionStatusChangeNotice parseFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static QuestionStatusChangeNotice parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   /**
    * Reads a varint length prefix first and parses only that many bytes. This allows several
    * messages to be read back to back from one stream.
    */
   public static QuestionStatusChangeNotice parseDelimitedFrom(InputStream input) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
   }

   public static QuestionStatusChangeNotice parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
   }

   public static QuestionStatusChangeNotice parseFrom(CodedInputStream input) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input);
   }

   public static QuestionStatusChangeNotice parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
   }

   public Builder newBuilderForType() {
      return newBuilder();
   }

   /**
    * Starts from the empty default, so every field begins unset or 0.
    */
   public static Builder newBuilder() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   /**
    * The new builder holds the prototype's fields, merged by the same rules as Builder.mergeFrom.
    */
   public static Builder newBuilder(QuestionStatusChangeNotice prototype) {
      return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
   }

   /**
    * The default instance gets a bare Builder, because merging it would copy nothing.
    */
   public Builder toBuilder() {
      return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
   }

   /**
    * The parent builder passed here lets changes in this builder be reported back to an enclosing
    * builder.
    */
   protected Builder newBuilderForType(BuilderParent parent) {
      Builder builder = new Builder(parent);
      return builder;
   }

   public static QuestionStatusChangeNotice getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser<QuestionStatusChangeNotice> parser() {
      return PARSER;
   }

   public Parser<QuestionStatusChangeNotice> getParserForType() {
      return PARSER;
   }

   public QuestionStatusChangeNotice getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   /**
    * The question lives in one of two places: the plain question_ field, or questionBuilder_ once
    * getQuestionFieldBuilder has run. Once questionBuilder_ exists, question_ is set to null and
    * questionBuilder_ holds the value until clear or clearQuestion drops it.
    */
   public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements QuestionStatusChangeNoticeOrBuilder {
      private LiveQuestion question_;
      private SingleFieldBuilderV3<LiveQuestion, LiveQuestion.Builder, LiveQuestionOrBuilder> questionBuilder_;
      private int oldStatus_;
      private int newStatus_;

      public static final Descriptors.Descriptor getDescriptor() {
         return AnchorLiveStatusProto.questionStatusChangeNoticeDescriptor;
      }

      public FieldAccessorTable internalGetFieldAccessorTable() {
         return AnchorLiveStatusProto.questionStatusChangeNoticeFieldAccessorTable.ensureFieldAccessorsInitialized(QuestionStatusChangeNotice.class, Builder.class);
      }

      private Builder() {
         this.question_ = null;
         this.maybeForceBuilderInitialization();
      }

      private Builder(BuilderParent parent) {
         super(parent);
         this.question_ = null;
         this.maybeForceBuilderInitialization();
      }

      private void maybeForceBuilderInitialization() {
         if (QuestionStatusChangeNotice.alwaysUseFieldBuilders) {
         }

      }

      /**
       * Drops any field builder as well, so a later getQuestionBuilder starts from a fresh, empty
       * question.
       */
      public Builder clear() {
         super.clear();
         if (this.questionBuilder_ == null) {
            this.question_ = null;
         } else {
            this.question_ = null;
            this.questionBuilder_ = null;
         }

         this.oldStatus_ = 0;
         this.newStatus_ = 0;
         return this;
      }

      public Descriptors.Descriptor getDescriptorForType() {
         return AnchorLiveStatusProto.questionStatusChangeNoticeDescriptor;
      }

      public QuestionStatusChangeNotice getDefaultInstanceForType() {
         return QuestionStatusChangeNotice.getDefaultInstance();
      }

      /**
       * The message's isInitialized always returns true, so this never throws and returns the same
       * result as buildPartial.
       */
      public QuestionStatusChangeNotice build() {
         QuestionStatusChangeNotice result = this.buildPartial();
         if (!result.isInitialized()) {
            throw newUninitializedMessageException(result);
         } else {
            return result;
         }
      }

      /**
       * Copies the current state into a new message. When a field builder exists, the question is
       * taken from its build().
       */
      public QuestionStatusChangeNotice buildPartial() {
         QuestionStatusChangeNotice result = new QuestionStatusChangeNotice(this);
         if (this.questionBuilder_ == null) {
            result.question_ = this.question_;
         } else {
            result.question_ = this.questionBuilder_.build();
         }

         result.oldStatus_ = this.oldStatus_;
         result.newStatus_ = this.newStatus_;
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
       * A message of this type uses the typed merge below. Any other message goes through the base
       * class's descriptor-based merge.
       */
      public Builder mergeFrom(Message other) {
         if (other instanceof QuestionStatusChangeNotice) {
            return this.mergeFrom((QuestionStatusChangeNotice)other);
         } else {
            super.mergeFrom(other);
            return this;
         }
      }

      /**
       * The question is merged field by field. Statuses are copied only when they are non-zero, so
       * merging cannot reset a status to 0. For example, if this builder has oldStatus 3 and the
       * other message has 0, the result keeps 3.
       */
      public Builder mergeFrom(QuestionStatusChangeNotice other) {
         if (other == QuestionStatusChangeNotice.getDefaultInstance()) {
            return this;
         } else {
            if (other.hasQuestion()) {
               this.mergeQuestion(other.getQuestion());
            }

            if (other.getOldStatus() != 0) {
               this.setOldStatus(other.getOldStatus());
            }

            if (other.getNewStatus() != 0) {
               this.setNewStatus(other.getNewStatus());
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
       * Whatever was parsed is merged in the finally block, even when parsing fails part way. The
       * exception is then thrown, unwrapped to the underlying IOException when it has one.
       */
      public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
         QuestionStatusChangeNotice parsedMessage = null;

         try {
            parsedMessage = (QuestionStatusChangeNotice)QuestionStatusChangeNotice.PARSER.parsePartialFrom(input, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            parsedMessage = (QuestionStatusChangeNotice)e.getUnfinishedMessage();
            throw e.unwrapIOException();
         } finally {
            if (parsedMessage != null) {
               this.mergeFrom(parsedMessage);
            }

         }

         return this;
      }

      public boolean hasQuestion() {
         // Counts as present if either storage holds a value.
         return this.questionBuilder_ != null || this.question_ != null;
      }

      public LiveQuestion getQuestion() {
         if (this.questionBuilder_ == null) {
            return this.question_ == null ? LiveQuestion.getDefaultInstance() : this.question_;
         } else {
            return this.questionBuilder_.getMessage();
         }
      }

      public Builder setQuestion(LiveQuestion value) {
         if (this.questionBuilder_ == null) {
            // On the plain storage path, null is rejected before anything is changed.
            if (value == null) {
               throw new NullPointerException();
            }

            this.question_ = value;
            this.onChanged();
         } else {
            this.questionBuilder_.setMessage(value);
         }

         return this;
      }

      /**
       * The passed builder is built at once, so changes made to it later do not reach this
       * builder.
       */
      public Builder setQuestion(LiveQuestion.Builder builderForValue) {
         if (this.questionBuilder_ == null) {
            this.question_ = builderForValue.build();
            this.onChanged();
         } else {
            this.questionBuilder_.setMessage(builderForValue.build());
         }

         return this;
      }

      /**
       * When no question is stored yet, the value is adopted as is. Otherwise it is merged into a
       * copy of the existing question, and the result replaces that question.
       */
      public Builder mergeQuestion(LiveQuestion value) {
         if (this.questionBuilder_ == null) {
            if (this.question_ != null) {
               this.question_ = LiveQuestion.newBuilder(this.question_).mergeFrom(value).buildPartial();
            } else {
               this.question_ = value;
            }

            this.onChanged();
         } else {
            this.questionBuilder_.mergeFrom(value);
         }

         return this;
      }

      public Builder clearQuestion() {
         if (this.questionBuilder_ == null) {
            this.question_ = null;
            this.onChanged();
         } else {
            this.question_ = null;
            this.questionBuilder_ = null;
         }

         return this;
      }

      /**
       * Switches storage to the field builder. Edits made through the returned builder appear in
       * later build calls.
       */
      public LiveQuestion.Builder getQuestionBuilder() {
         this.onChanged();
         return (LiveQuestion.Builder)this.getQuestionFieldBuilder().getBuilder();
      }

      public LiveQuestionOrBuilder getQuestionOrBuilder() {
         if (this.questionBuilder_ != null) {
            return this.questionBuilder_.getMessageOrBuilder();
         } else {
            return this.question_ == null ? LiveQuestion.getDefaultInstance() : this.question_;
         }
      }

      /**
       * Created lazily and seeded with the current question, or with the default instance when
       * none is set. question_ is then set to null so that only one storage is in use.
       */
      private SingleFieldBuilderV3<LiveQuestion, LiveQuestion.Builder, LiveQuestionOrBuilder> getQuestionFieldBuilder() {
         if (this.questionBuilder_ == null) {
            this.questionBuilder_ = new SingleFieldBuilderV3<>(this.getQuestion(), this.getParentForChildren(), this.isClean());
            this.question_ = null;
         }

         return this.questionBuilder_;
      }

      public int getOldStatus() {
         return this.oldStatus_;
      }

      /**
       * There is no range check: any int is accepted. Setting 0 leaves the field off the wire.
       */
      public Builder setOldStatus(int value) {
         this.oldStatus_ = value;
         this.onChanged();
         return this;
      }

      public Builder clearOldStatus() {
         this.oldStatus_ = 0;
         this.onChanged();
         return this;
      }

      public int getNewStatus() {
         return this.newStatus_;
      }

      public Builder setNewStatus(int value) {
         this.newStatus_ = value;
         this.onChanged();
         return this;
      }

      public Builder clearNewStatus() {
         this.newStatus_ = 0;
         this.onChanged();
         return this;
      }

      /**
       * Uses the proto3 variant from the base class to replace the unknown fields.
       */
      public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
         return super.setUnknownFieldsProto3(unknownFields);
      }

      public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
         return super.mergeUnknownFields(unknownFields);
      }
   }
}
