/*
 * Holds one optional LiveQuestion message as field 1 and converts it to and from the protocol
 * buffer wire format. Bytes come in through PARSER, whose private stream constructor reads tags
 * until the input ends or the unknown-field reader signals a stop. Bytes go out through writeTo,
 * and getSerializedSize and hashCode cache their results in inherited memo fields. The message
 * itself cannot change, so edits go through the nested Builder, which keeps the question either as
 * a plain value or, after getQuestionBuilder, inside a SingleFieldBuilderV3. buildPartial copies
 * whichever holder is active into a fresh instance, and fields the parser does not recognise are
 * kept and written back unchanged.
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

public final class AskQuestionNotice extends GeneratedMessageV3 implements AskQuestionNoticeOrBuilder {

    /**
     * Shared empty message with no question; toBuilder treats it specially, and Builder.mergeFrom
     * skips it by identity.
     */
    private static final AskQuestionNotice DEFAULT_INSTANCE = new AskQuestionNotice();
    /**
     * Every static parseFrom overload and Builder.mergeFrom go through this parser, which builds
     * through the stream constructor; parsePartialFrom does no initialization check.
     */
    private static final Parser<AskQuestionNotice> PARSER = new AbstractParser<AskQuestionNotice>() {
        public AskQuestionNotice parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new AskQuestionNotice(input, extensionRegistry);
        }
    };
    /**
     * Null means the question is absent; getQuestion then returns LiveQuestion's default instance
     * instead of null.
     */
    private LiveQuestion question_;
    /**
     * -1 means not yet checked, 1 means initialized; isInitialized only ever stores 1 because this
     * message has no required field.
     */
    private byte memoizedIsInitialized = -1;

    private AskQuestionNotice(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    private AskQuestionNotice() {
    }

    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads fields until tag 0, which marks the end of input, or until parseUnknownFieldProto3
     * returns false; any tag other than 10 is kept in unknownFields.
     */
    private AskQuestionNotice(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        // A null registry is rejected before any byte is read.
        if (extensionRegistry == null) {
            throw new NullPointerException();
        } else {
            com.google.protobuf.UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
            boolean done = false;

            try {
                while (!done) {
                    int tag = input.readTag();
                    if (tag != 0) {
                        // Field 1 (question), length-delimited
                        if (tag == 10) {
                            // If field 1 appears more than once, the earlier value is merged with
                            // the later one rather than replaced, as the wire format requires for
                            // embedded messages.
                            LiveQuestion.Builder subBuilder = null;
                            if (this.question_ != null) {
                                subBuilder = this.question_.toBuilder();
                            }

                            this.question_ = input.readMessage(LiveQuestion.parser(), extensionRegistry);
                            if (subBuilder != null) {
                                subBuilder.mergeFrom(this.question_);
                                // buildPartial keeps the merged value without running an
                                // initialization check.
                                this.question_ = subBuilder.buildPartial();
                            }
                        } else if (!this.parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
                            done = true;
                        }
                    } else {
                        done = true;
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaching the half-read message lets callers such as Builder.mergeFrom keep the
                // fields parsed before the error.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Plain I/O failures are wrapped so that this constructor throws only
                // InvalidProtocolBufferException.
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                // Runs on failure too, so the unfinished message attached to the exception still
                // has its unknown fields set.
                this.unknownFields = unknownFields.build();
                this.makeExtensionsImmutable();
            }

        }
    }

    public static final Descriptors.Descriptor getDescriptor() {
        // The descriptor and the accessor table live in AnchorLiveStatusProto, and reflective
        // field access depends on both.
        return AnchorLiveStatusProto.askQuestionNoticeDescriptor;
    }

    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return AnchorLiveStatusProto.askQuestionNoticeFieldAccessorTable.ensureFieldAccessorsInitialized(AskQuestionNotice.class, AskQuestionNotice.Builder.class);
    }

    public boolean hasQuestion() {
        return this.question_ != null;
    }

    public LiveQuestion getQuestion() {
        return this.question_ == null ? LiveQuestion.getDefaultInstance() : this.question_;
    }

    public LiveQuestionOrBuilder getQuestionOrBuilder() {
        return this.getQuestion();
    }

    /**
     * The first call caches 1, since no field of this message is required.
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

    public void writeTo(CodedOutputStream output) throws IOException {
        // An absent question writes nothing, so an empty message serializes to its unknown fields
        // alone; a present one goes out as tag 10, a length, then the nested bytes.
        if (this.question_ != null) {
            output.writeMessage(1, this.getQuestion());
        }

        this.unknownFields.writeTo(output);
    }

    public int getSerializedSize() {
        // Cached after the first call; the value cannot go stale because the message never changes
        // after it is built.
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            if (this.question_ != null) {
                // computeMessageSize counts the tag, the length prefix and the nested body, so a
                // 5-byte question adds 1 + 1 + 5 = 7.
                size += CodedOutputStream.computeMessageSize(1, this.getQuestion());
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof AskQuestionNotice)) {
            // Objects of other types fall back to the base comparison.
            return super.equals(obj);
        } else {
            AskQuestionNotice other = (AskQuestionNotice) obj;
            boolean result = true;
            // Presence must match first, so an absent question and an explicitly set empty
            // question compare unequal.
            result = result && this.hasQuestion() == other.hasQuestion();
            if (this.hasQuestion()) {
                result = result && this.getQuestion().equals(other.getQuestion());
            }

            result = result && this.unknownFields.equals(other.unknownFields);
            return result;
        }
    }

    public int hashCode() {
        // Zero stands for not yet computed, so a hash that happens to be 0 is recomputed on every
        // call.
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        } else {
            int hash = 41;
            hash = 19 * hash + getDescriptor().hashCode();
            if (this.hasQuestion()) {
                // Mixing in the field number 1 separates the presence of this field from the hash
                // of its contents.
                hash = 37 * hash + 1;
                hash = 53 * hash + this.getQuestion().hashCode();
            }

            hash = 29 * hash + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;
            return hash;
        }
    }

    public static AskQuestionNotice parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static AskQuestionNotice parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static AskQuestionNotice parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static AskQuestionNotice parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static AskQuestionNotice parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static AskQuestionNotice parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static AskQuestionNotice parseFrom(InputStream input) throws IOException {
        // The stream overloads use parseWithIOException so that an I/O error reaches the caller as
        // a plain IOException instead of a wrapped one.
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static AskQuestionNotice parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix first, which lets several messages share one stream.
     */
    public static AskQuestionNotice parseDelimitedFrom(InputStream input) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
    }

    public static AskQuestionNotice parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static AskQuestionNotice parseFrom(CodedInputStream input) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input);
    }

    public static AskQuestionNotice parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
    }

    public AskQuestionNotice.Builder newBuilderForType() {
        return newBuilder();
    }

    public static AskQuestionNotice.Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static AskQuestionNotice.Builder newBuilder(AskQuestionNotice prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    public AskQuestionNotice.Builder toBuilder() {
        // The default instance has nothing to copy, so a blank Builder is returned without a
        // merge.
        return this == DEFAULT_INSTANCE ? new AskQuestionNotice.Builder() : (new AskQuestionNotice.Builder()).mergeFrom(this);
    }

    /**
     * A builder made with a parent reports its changes to that parent, so an enclosing message's
     * builder sees edits made here.
     */
    protected AskQuestionNotice.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        AskQuestionNotice.Builder builder = new AskQuestionNotice.Builder(parent);
        return builder;
    }

    public static AskQuestionNotice getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<AskQuestionNotice> parser() {
        return PARSER;
    }

    public Parser<AskQuestionNotice> getParserForType() {
        return PARSER;
    }

    public AskQuestionNotice getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Mutable counterpart of the message; question_ and questionBuilder_ are never used together,
     * because creating questionBuilder_ clears question_ and every accessor checks
     * questionBuilder_ first.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<AskQuestionNotice.Builder> implements AskQuestionNoticeOrBuilder {

        private LiveQuestion question_;
        private SingleFieldBuilderV3<LiveQuestion, LiveQuestion.Builder, LiveQuestionOrBuilder> questionBuilder_;

        public static final Descriptors.Descriptor getDescriptor() {
            return AnchorLiveStatusProto.askQuestionNoticeDescriptor;
        }

        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return AnchorLiveStatusProto.askQuestionNoticeFieldAccessorTable.ensureFieldAccessorsInitialized(AskQuestionNotice.class, AskQuestionNotice.Builder.class);
        }

        private Builder() {
            this.question_ = null;
            this.maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.question_ = null;
            this.maybeForceBuilderInitialization();
        }

        private void maybeForceBuilderInitialization() {
            boolean forceFieldBuilders = AskQuestionNotice.alwaysUseFieldBuilders;
        }

        public AskQuestionNotice.Builder clear() {
            super.clear();
            if (this.questionBuilder_ == null) {
                this.question_ = null;
            } else {
                this.question_ = null;
                this.questionBuilder_ = null;
            }

            return this;
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return AnchorLiveStatusProto.askQuestionNoticeDescriptor;
        }

        public AskQuestionNotice getDefaultInstanceForType() {
            return AskQuestionNotice.getDefaultInstance();
        }

        /**
         * Same as buildPartial plus the initialization check, which for this message always
         * passes.
         */
        public AskQuestionNotice build() {
            AskQuestionNotice result = this.buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            } else {
                return result;
            }
        }

        public AskQuestionNotice buildPartial() {
            // The result takes the current value as it is; with an active field builder, its
            // build() produces the nested message.
            AskQuestionNotice result = new AskQuestionNotice(this);
            if (this.questionBuilder_ == null) {
                result.question_ = this.question_;
            } else {
                result.question_ = this.questionBuilder_.build();
            }

            // onBuilt lets the base class mark this builder clean, so its next change is reported
            // to any parent again.
            this.onBuilt();
            return result;
        }

        public AskQuestionNotice.Builder clone() {
            return super.clone();
        }

        public AskQuestionNotice.Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return super.setField(field, value);
        }

        public AskQuestionNotice.Builder clearField(Descriptors.FieldDescriptor field) {
            return super.clearField(field);
        }

        public AskQuestionNotice.Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return super.clearOneof(oneof);
        }

        public AskQuestionNotice.Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return super.setRepeatedField(field, index, value);
        }

        public AskQuestionNotice.Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return super.addRepeatedField(field, value);
        }

        public AskQuestionNotice.Builder mergeFrom(Message other) {
            // Other message types go through the reflective merge in the base class.
            return other instanceof AskQuestionNotice ? this.mergeFrom((AskQuestionNotice) other) : super.mergeFrom(other);
        }

        public AskQuestionNotice.Builder mergeFrom(AskQuestionNotice other) {
            // Merging the shared default changes nothing and skips onChanged.
            if (other == AskQuestionNotice.getDefaultInstance()) {
                return this;
            } else {
                // Only a present question is merged; an absent one leaves this builder's question
                // as it was.
                if (other.hasQuestion()) {
                    this.mergeQuestion(other.getQuestion());
                }

                this.mergeUnknownFields(other.unknownFields);
                this.onChanged();
                return this;
            }
        }

        public final boolean isInitialized() {
            return true;
        }

        public AskQuestionNotice.Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            AskQuestionNotice parsedMessage = null;

            try {
                parsedMessage = (AskQuestionNotice) AskQuestionNotice.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // On a parse error the partly read message is still merged in the finally block
                // before the exception propagates, so fields read before the error are kept.
                parsedMessage = (AskQuestionNotice) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    this.mergeFrom(parsedMessage);
                }

            }

            return this;
        }

        public boolean hasQuestion() {
            // Either holder counts as present, so calling getQuestionBuilder alone makes the field
            // present even if nothing is set on it.
            return this.questionBuilder_ != null || this.question_ != null;
        }

        public LiveQuestion getQuestion() {
            if (this.questionBuilder_ == null) {
                return this.question_ == null ? LiveQuestion.getDefaultInstance() : this.question_;
            } else {
                return this.questionBuilder_.getMessage();
            }
        }

        public AskQuestionNotice.Builder setQuestion(LiveQuestion value) {
            if (this.questionBuilder_ == null) {
                // Null is rejected here before it can be stored as the plain value.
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

        public AskQuestionNotice.Builder setQuestion(LiveQuestion.Builder builderForValue) {
            if (this.questionBuilder_ == null) {
                // build() runs the nested builder's initialization check before the result is
                // stored.
                this.question_ = builderForValue.build();
                this.onChanged();
            } else {
                this.questionBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        public AskQuestionNotice.Builder mergeQuestion(LiveQuestion value) {
            if (this.questionBuilder_ == null) {
                if (this.question_ != null) {
                    // An existing question is combined with value field by field rather than
                    // replaced: the fields that value sets overwrite, and the rest keep their old
                    // values.
                    this.question_ = LiveQuestion.newBuilder(this.question_).mergeFrom(value).buildPartial();
                } else {
                    // With no existing question, value is stored as it is.
                    this.question_ = value;
                }

                this.onChanged();
            } else {
                this.questionBuilder_.mergeFrom(value);
            }

            return this;
        }

        public AskQuestionNotice.Builder clearQuestion() {
            if (this.questionBuilder_ == null) {
                this.question_ = null;
                this.onChanged();
            } else {
                this.question_ = null;
                this.questionBuilder_ = null;
            }

            return this;
        }

        public LiveQuestion.Builder getQuestionBuilder() {
            // onChanged is called up front because later edits made through the returned builder
            // bypass this class's setters.
            this.onChanged();
            return (LiveQuestion.Builder) this.getQuestionFieldBuilder().getBuilder();
        }

        public LiveQuestionOrBuilder getQuestionOrBuilder() {
            return this.questionBuilder_ != null ? this.questionBuilder_.getMessageOrBuilder() : (this.question_ == null ? LiveQuestion.getDefaultInstance() : this.question_);
        }

        private SingleFieldBuilderV3<LiveQuestion, LiveQuestion.Builder, LiveQuestionOrBuilder> getQuestionFieldBuilder() {
            if (this.questionBuilder_ == null) {
                // Moves the current value, or the default when the field is absent, into the field
                // builder and clears question_ so that only one holder stays active.
                this.questionBuilder_ = new SingleFieldBuilderV3<>(this.getQuestion(), this.getParentForChildren(), this.isClean());
                this.question_ = null;
            }

            return this.questionBuilder_;
        }

        public final AskQuestionNotice.Builder setUnknownFields(UnknownFieldSet unknownFields) {
            // Uses the proto3 variant of the base setter.
            return super.setUnknownFieldsProto3(unknownFields);
        }

        public final AskQuestionNotice.Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }
}
