/*
 * Defines an immutable protocol buffer message with eight fields: two text fields, two int32
 * fields, two nested User messages, one more text field and an int64 timestamp. The nested Builder
 * holds mutable copies of the same fields, and buildPartial copies them into a new message. The
 * static PARSER goes through the private stream constructor, which reads tagged fields one at a
 * time and keeps any tags it does not recognise as unknown fields. Serialization writes only the
 * fields that differ from their defaults, in field-number order, then the unknown fields. Text
 * fields hold either a String or a ByteString, and each form is converted to the other the first
 * time it is asked for.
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

/**
 * Once built, a message is not changed except for cached values: the converted text forms and the
 * memoized size, hash and initialized flag.
 */
public final class LiveQuestion extends GeneratedMessageV3 implements LiveQuestionOrBuilder {
  /**
   * Holds the message with every field at its default. toBuilder and the Builder's mergeFrom
   * compare against this by identity to skip needless copying.
   */
  private static final LiveQuestion DEFAULT_INSTANCE;
  /**
   * Created in the static block below; every parseFrom overload delegates to it.
   */
  private static final Parser<LiveQuestion> PARSER;
  /**
   * Null means the field is absent. The getters then return User.getDefaultInstance(), while
   * hasAnchor returns false.
   */
  private User anchor_;
  private int coins_;
  /**
   * Holds a String or a ByteString. It is volatile so that a form cached by one thread is
   * published safely to others.
   */
  private volatile Object content_;
  private long createTs_;
  private volatile Object id_;
  /**
   * -1 means not yet computed, 1 means initialized and 0 means not initialized.
   */
  private byte memoizedIsInitialized;
  private User questioner_;
  /**
   * Any int is accepted. 0 is the default and is never written to the wire.
   */
  private int status_;
  private volatile Object streamId_;

  /**
   * Mutable counterpart of the message. Each nested User lives either in its plain field or, after
   * a get...Builder call, in its SingleFieldBuilderV3, and never in both at once.
   */
  public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements LiveQuestionOrBuilder {
    /**
     * Null until getAnchorFieldBuilder runs. From then on this builder holds the anchor value and
     * anchor_ stays null.
     */
    private SingleFieldBuilderV3<User, User.Builder, UserOrBuilder> anchorBuilder_;
    private User anchor_;
    private int coins_;
    /**
     * Same String-or-ByteString scheme as the message field, but not volatile, because a builder
     * is used from one thread.
     */
    private Object content_;
    private long createTs_;
    private Object id_;
    private SingleFieldBuilderV3<User, User.Builder, UserOrBuilder> questionerBuilder_;
    private User questioner_;
    private int status_;
    private Object streamId_;

    @Override
    public final Builder setUnknownFields(UnknownFieldSet unknownFields) {
      // Uses the proto3 variant, so unknown fields set here are kept and written out again.
      return super.setUnknownFieldsProto3(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }

    public static final Descriptors.Descriptor getDescriptor() {
      return LiveCommentMsgOuterClass.internal_static_livepb_LiveQuestion_descriptor;
    }

    @Override
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      // The accessor table is filled in lazily on first use and then backs the reflective setField
      // and getField calls.
      return LiveCommentMsgOuterClass.internal_static_livepb_LiveQuestion_fieldAccessorTable.ensureFieldAccessorsInitialized(LiveQuestion.class, Builder.class);
    }

    private Builder() {
      this.id_ = "";
      this.content_ = "";
      this.anchor_ = null;
      this.questioner_ = null;
      this.streamId_ = "";
      // Only reads the library flag. Nested field builders are created lazily by
      // getAnchorFieldBuilder and getQuestionerFieldBuilder instead.
      maybeForceBuilderInitialization();
    }

    private Builder(GeneratedMessageV3.BuilderParent parent) {
      super(parent);
      this.id_ = "";
      this.content_ = "";
      this.anchor_ = null;
      this.questioner_ = null;
      this.streamId_ = "";
      maybeForceBuilderInitialization();
    }

    private void maybeForceBuilderInitialization() {
      boolean z = GeneratedMessageV3.alwaysUseFieldBuilders;
    }

    @Override
    public Builder clear() {
      // The superclass clear also drops any unknown fields collected so far.
      super.clear();
      this.id_ = "";
      this.content_ = "";
      this.status_ = 0;
      this.coins_ = 0;
      // Drops a nested builder too, so the next access starts again from the plain, absent field.
      if (this.anchorBuilder_ == null) {
        this.anchor_ = null;
      } else {
        this.anchor_ = null;
        this.anchorBuilder_ = null;
      }
      if (this.questionerBuilder_ == null) {
        this.questioner_ = null;
      } else {
        this.questioner_ = null;
        this.questionerBuilder_ = null;
      }
      this.streamId_ = "";
      this.createTs_ = 0;
      return this;
    }

    @Override
    public Descriptors.Descriptor getDescriptorForType() {
      return LiveCommentMsgOuterClass.internal_static_livepb_LiveQuestion_descriptor;
    }

    @Override
    public LiveQuestion getDefaultInstanceForType() {
      return LiveQuestion.getDefaultInstance();
    }

    @Override
    public LiveQuestion build() {
      // isInitialized on this message always ends up true, so build behaves like buildPartial
      // here.
      LiveQuestion result = buildPartial();
      if (result.isInitialized()) {
        return result;
      }
      throw newUninitializedMessageException(result);
    }

    @Override
    public LiveQuestion buildPartial() {
      // Passing the builder to the constructor hands over its unknown fields. Every declared field
      // is then copied by hand below.
      LiveQuestion result = new LiveQuestion(this);
      result.id_ = this.id_;
      result.content_ = this.content_;
      result.status_ = this.status_;
      result.coins_ = this.coins_;
      // Takes the anchor from whichever of the two holders is in use.
      if (this.anchorBuilder_ == null) {
        result.anchor_ = this.anchor_;
      } else {
        result.anchor_ = this.anchorBuilder_.build();
      }
      if (this.questionerBuilder_ == null) {
        result.questioner_ = this.questioner_;
      } else {
        result.questioner_ = this.questionerBuilder_.build();
      }
      result.streamId_ = this.streamId_;
      result.createTs_ = this.createTs_;
      // Tells the builder machinery that a message was produced, so later edits go through change
      // notification.
      onBuilt();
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
      // A LiveQuestion takes the typed, field-by-field path. Any other Message falls back to the
      // reflection-based merge in the superclass.
      if (other instanceof LiveQuestion) {
        return mergeFrom((LiveQuestion) other);
      }
      super.mergeFrom(other);
      return this;
    }

    public Builder mergeFrom(LiveQuestion other) {
      // Merging the all-default instance would change nothing, so it returns early.
      if (other == LiveQuestion.getDefaultInstance()) {
        return this;
      }
      // Text fields overwrite only when the other value is non-empty. Merging an id of ""
      // therefore leaves the current id unchanged.
      if (!other.getId().isEmpty()) {
        this.id_ = other.id_;
        onChanged();
      }
      if (!other.getContent().isEmpty()) {
        this.content_ = other.content_;
        onChanged();
      }
      // Scalars follow the same rule: if this has status 2 and the other has status 0, the result
      // keeps 2. Merging can never reset a field to 0.
      if (other.getStatus() != 0) {
        setStatus(other.getStatus());
      }
      if (other.getCoins() != 0) {
        setCoins(other.getCoins());
      }
      // Nested users are merged field by field rather than replaced; see mergeAnchor.
      if (other.hasAnchor()) {
        mergeAnchor(other.getAnchor());
      }
      if (other.hasQuestioner()) {
        mergeQuestioner(other.getQuestioner());
      }
      if (!other.getStreamId().isEmpty()) {
        this.streamId_ = other.streamId_;
        onChanged();
      }
      if (other.getCreateTs() != 0) {
        setCreateTs(other.getCreateTs());
      }
      // Unknown fields from the other message are appended to those already held.
      mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      // No field is required, so a builder is always complete.
      return true;
    }

    @Override
    public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
      LiveQuestion parsedMessage = null;
      try {
        // Parses into a separate message first, then merges it in the finally block.
        parsedMessage = (LiveQuestion) LiveQuestion.PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // The partly read message is kept so the finally block can merge it before the IOException
        // propagates.
        parsedMessage = (LiveQuestion) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        // Merges whatever was read, also when parsing failed part way
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    @Override
    public String getId() {
      // A value read from the wire arrives as a ByteString. The first getId decodes it as UTF-8
      // and stores the String in its place.
      Object ref = this.id_;
      if (ref instanceof String) {
        return (String) ref;
      }
      String s = ((ByteString) ref).toStringUtf8();
      this.id_ = s;
      return s;
    }

    @Override
    public ByteString getIdBytes() {
      Object ref = this.id_;
      if (!(ref instanceof String)) {
        return (ByteString) ref;
      }
      // The reverse case: a String is encoded once and cached, so serialization does not encode it
      // again.
      ByteString b = ByteString.copyFromUtf8((String) ref);
      this.id_ = b;
      return b;
    }

    /**
     * Null is rejected with NullPointerException. To remove a value, use clearId, which restores
     * "".
     */
    public Builder setId(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      this.id_ = value;
      onChanged();
      return this;
    }

    public Builder clearId() {
      // Resets to the default instance's value rather than to null, so the field always holds a
      // String or a ByteString.
      this.id_ = LiveQuestion.getDefaultInstance().getId();
      onChanged();
      return this;
    }

    public Builder setIdBytes(ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Throws InvalidProtocolBufferException if the bytes are not valid UTF-8, so invalid text
      // never enters the builder.
      LiveQuestion.checkByteStringIsUtf8(value);
      this.id_ = value;
      onChanged();
      return this;
    }

    @Override
    public String getContent() {
      Object ref = this.content_;
      if (ref instanceof String) {
        return (String) ref;
      }
      String s = ((ByteString) ref).toStringUtf8();
      this.content_ = s;
      return s;
    }

    @Override
    public ByteString getContentBytes() {
      Object ref = this.content_;
      if (!(ref instanceof String)) {
        return (ByteString) ref;
      }
      ByteString b = ByteString.copyFromUtf8((String) ref);
      this.content_ = b;
      return b;
    }

    public Builder setContent(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      this.content_ = value;
      onChanged();
      return this;
    }

    public Builder clearContent() {
      this.content_ = LiveQuestion.getDefaultInstance().getContent();
      onChanged();
      return this;
    }

    public Builder setContentBytes(ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      LiveQuestion.checkByteStringIsUtf8(value);
      this.content_ = value;
      onChanged();
      return this;
    }

    @Override
    public int getStatus() {
      return this.status_;
    }

    /**
     * No range check is made. Any int is stored and later written as an int32 varint.
     */
    public Builder setStatus(int value) {
      this.status_ = value;
      onChanged();
      return this;
    }

    public Builder clearStatus() {
      this.status_ = 0;
      onChanged();
      return this;
    }

    @Override
    public int getCoins() {
      return this.coins_;
    }

    public Builder setCoins(int value) {
      this.coins_ = value;
      onChanged();
      return this;
    }

    public Builder clearCoins() {
      this.coins_ = 0;
      onChanged();
      return this;
    }

    @Override
    public boolean hasAnchor() {
      // True as soon as a field builder exists, even if nothing was set in it. Calling
      // getAnchorBuilder alone therefore makes the anchor present.
      return (this.anchorBuilder_ == null && this.anchor_ == null) ? false : true;
    }

    @Override
    public User getAnchor() {
      if (this.anchorBuilder_ == null) {
        User user = this.anchor_;
        // When absent, returns the shared default User instead of null.
        return user == null ? User.getDefaultInstance() : user;
      } else {
        return this.anchorBuilder_.getMessage();
      }
    }

    /**
     * The null check runs only in the plain-field branch. In builder mode the value goes to
     * setMessage.
     */
    public Builder setAnchor(User value) {
      if (this.anchorBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        this.anchor_ = value;
        onChanged();
      } else {
        this.anchorBuilder_.setMessage(value);
      }
      return this;
    }

    /**
     * Builds the given builder at once. Later changes to builderForValue do not reach this
     * message.
     */
    public Builder setAnchor(User.Builder builderForValue) {
      if (this.anchorBuilder_ == null) {
        this.anchor_ = builderForValue.build();
        onChanged();
      } else {
        this.anchorBuilder_.setMessage(builderForValue.build());
      }
      return this;
    }

    /**
     * If an anchor is already set, the two are merged field by field through a User builder;
     * otherwise the value is taken as is.
     */
    public Builder mergeAnchor(User value) {
      if (this.anchorBuilder_ == null) {
        if (this.anchor_ != null) {
          this.anchor_ = User.newBuilder(this.anchor_).mergeFrom(value).buildPartial();
        } else {
          this.anchor_ = value;
        }
        onChanged();
      } else {
        this.anchorBuilder_.mergeFrom(value);
      }
      return this;
    }

    /**
     * In builder mode both holders are reset, which turns the field back into plain, absent state.
     */
    public Builder clearAnchor() {
      if (this.anchorBuilder_ == null) {
        this.anchor_ = null;
        onChanged();
      } else {
        this.anchor_ = null;
        this.anchorBuilder_ = null;
      }
      return this;
    }

    /**
     * Switches the anchor into builder mode. Edits made through the returned builder are seen by
     * later build calls.
     */
    public User.Builder getAnchorBuilder() {
      onChanged();
      return (User.Builder) getAnchorFieldBuilder().getBuilder();
    }

    /**
     * Returns the live builder view when one exists, so callers can read edits that are not yet
     * built.
     */
    @Override
    public UserOrBuilder getAnchorOrBuilder() {
      if (this.anchorBuilder_ != null) {
        return this.anchorBuilder_.getMessageOrBuilder();
      }
      User user = this.anchor_;
      return user == null ? User.getDefaultInstance() : user;
    }

    /**
     * Seeds the builder from the current anchor, or from the default User, then nulls anchor_ so
     * only one holder stays in use.
     */
    private SingleFieldBuilderV3<User, User.Builder, UserOrBuilder> getAnchorFieldBuilder() {
      if (this.anchorBuilder_ == null) {
        this.anchorBuilder_ = new SingleFieldBuilderV3<>(getAnchor(), getParentForChildren(), isClean());
        this.anchor_ = null;
      }
      return this.anchorBuilder_;
    }

    /**
     * The questioner methods that follow follow the same two-holder rules as the anchor methods
     * above.
     */
    @Override
    public boolean hasQuestioner() {
      return (this.questionerBuilder_ == null && this.questioner_ == null) ? false : true;
    }

    @Override
    public User getQuestioner() {
      if (this.questionerBuilder_ == null) {
        User user = this.questioner_;
        return user == null ? User.getDefaultInstance() : user;
      } else {
        return this.questionerBuilder_.getMessage();
      }
    }

    public Builder setQuestioner(User value) {
      if (this.questionerBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        this.questioner_ = value;
        onChanged();
      } else {
        this.questionerBuilder_.setMessage(value);
      }
      return this;
    }

    public Builder setQuestioner(User.Builder builderForValue) {
      if (this.questionerBuilder_ == null) {
        this.questioner_ = builderForValue.build();
        onChanged();
      } else {
        this.questionerBuilder_.setMessage(builderForValue.build());
      }
      return this;
    }

    public Builder mergeQuestioner(User value) {
      if (this.questionerBuilder_ == null) {
        if (this.questioner_ != null) {
          this.questioner_ = User.newBuilder(this.questioner_).mergeFrom(value).buildPartial();
        } else {
          this.questioner_ = value;
        }
        onChanged();
      } else {
        this.questionerBuilder_.mergeFrom(value);
      }
      return this;
    }

    public Builder clearQuestioner() {
      if (this.questionerBuilder_ == null) {
        this.questioner_ = null;
        onChanged();
      } else {
        this.questioner_ = null;
        this.questionerBuilder_ = null;
      }
      return this;
    }

    public User.Builder getQuestionerBuilder() {
      onChanged();
      return (User.Builder) getQuestionerFieldBuilder().getBuilder();
    }

    @Override
    public UserOrBuilder getQuestionerOrBuilder() {
      if (this.questionerBuilder_ != null) {
        return this.questionerBuilder_.getMessageOrBuilder();
      }
      User user = this.questioner_;
      return user == null ? User.getDefaultInstance() : user;
    }

    private SingleFieldBuilderV3<User, User.Builder, UserOrBuilder> getQuestionerFieldBuilder() {
      if (this.questionerBuilder_ == null) {
        this.questionerBuilder_ = new SingleFieldBuilderV3<>(getQuestioner(), getParentForChildren(), isClean());
        this.questioner_ = null;
      }
      return this.questionerBuilder_;
    }

    /**
     * Lazily decoded and cached like getId.
     */
    @Override
    public String getStreamId() {
      Object ref = this.streamId_;
      if (ref instanceof String) {
        return (String) ref;
      }
      String s = ((ByteString) ref).toStringUtf8();
      this.streamId_ = s;
      return s;
    }

    @Override
    public ByteString getStreamIdBytes() {
      Object ref = this.streamId_;
      if (!(ref instanceof String)) {
        return (ByteString) ref;
      }
      ByteString b = ByteString.copyFromUtf8((String) ref);
      this.streamId_ = b;
      return b;
    }

    public Builder setStreamId(String value) {
      if (value == null) {
        throw new NullPointerException();
      }
      this.streamId_ = value;
      onChanged();
      return this;
    }

    public Builder clearStreamId() {
      this.streamId_ = LiveQuestion.getDefaultInstance().getStreamId();
      onChanged();
      return this;
    }

    public Builder setStreamIdBytes(ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      LiveQuestion.checkByteStringIsUtf8(value);
      this.streamId_ = value;
      onChanged();
      return this;
    }

    /**
     * Stored as a long; 0 means unset and is not written to the wire.
     */
    @Override
    public long getCreateTs() {
      return this.createTs_;
    }

    public Builder setCreateTs(long value) {
      this.createTs_ = value;
      onChanged();
      return this;
    }

    public Builder clearCreateTs() {
      this.createTs_ = 0;
      onChanged();
      return this;
    }
  }

  /**
   * Field values are assigned by the Builder's buildPartial after this returns.
   */
  private LiveQuestion(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
    this.memoizedIsInitialized = (byte) -1;
  }

  /**
   * Used for DEFAULT_INSTANCE and as the starting state for parsing. Nested users stay null, so
   * both are absent.
   */
  private LiveQuestion() {
    this.memoizedIsInitialized = (byte) -1;
    this.id_ = "";
    this.content_ = "";
    this.status_ = 0;
    this.coins_ = 0;
    this.streamId_ = "";
    this.createTs_ = 0;
  }

  @Override
  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }

  /**
   * Reads tags until the end of input. A field that appears more than once takes its last value,
   * except nested messages, which merge.
   */
  private LiveQuestion(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    this();
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
    boolean done = false;
    while (!done) {
      try {
        try {
          // A tag is the field number shifted left by three, ORed with the wire type. For example,
          // 10 is field 1 with wire type 2 (length-delimited), 24 is field 3 with type 0 (varint),
          // and 64 is field 8 with type 0. A tag of 0 marks the end of input.
          int tag = input.readTag();
          if (tag == 0) {
            done = true;
          } else if (tag == 10) {
            this.id_ = input.readStringRequireUtf8();
          } else if (tag == 18) {
            this.content_ = input.readStringRequireUtf8();
          } else if (tag == 24) {
            this.status_ = input.readInt32();
          } else if (tag == 32) {
            this.coins_ = input.readInt32();
          } else if (tag == 42) {
            // When field 5 occurs again, the new user is merged over the earlier one instead of
            // replacing it.
            User.Builder subBuilder = null;
            if (this.anchor_ != null) {
              subBuilder = this.anchor_.toBuilder();
            }
            this.anchor_ = input.readMessage(User.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(this.anchor_);
              this.anchor_ = subBuilder.buildPartial();
            }
          } else if (tag == 50) {
            User.Builder subBuilder2 = null;
            if (this.questioner_ != null) {
              subBuilder2 = this.questioner_.toBuilder();
            }
            this.questioner_ = input.readMessage(User.parser(), extensionRegistry);
            if (subBuilder2 != null) {
              subBuilder2.mergeFrom(this.questioner_);
              this.questioner_ = subBuilder2.buildPartial();
            }
          } else if (tag == 58) {
            this.streamId_ = input.readStringRequireUtf8();
          } else if (tag == 64) {
            this.createTs_ = input.readInt64();
          } else if (!parseUnknownFieldProto3(input, unknownFields, extensionRegistry, tag)) {
            done = true;
          }
        } catch (InvalidProtocolBufferException e) {
          // Attaches the partly filled message so callers can get it from the exception.
          throw e.setUnfinishedMessage(this);
        } catch (IOException e2) {
          throw new InvalidProtocolBufferException(e2).setUnfinishedMessage(this);
        }
      } catch (Throwable th) {
        this.unknownFields = unknownFields.build();
        makeExtensionsImmutable();
        throw th;
      }
    }
    this.unknownFields = unknownFields.build();
    makeExtensionsImmutable();
  }

  public static final Descriptors.Descriptor getDescriptor() {
    return LiveCommentMsgOuterClass.internal_static_livepb_LiveQuestion_descriptor;
  }

  @Override
  public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    return LiveCommentMsgOuterClass.internal_static_livepb_LiveQuestion_fieldAccessorTable.ensureFieldAccessorsInitialized(LiveQuestion.class, Builder.class);
  }

  @Override
  public String getId() {
    Object ref = this.id_;
    if (ref instanceof String) {
      return (String) ref;
    }
    String s = ((ByteString) ref).toStringUtf8();
    this.id_ = s;
    return s;
  }

  @Override
  public ByteString getIdBytes() {
    Object ref = this.id_;
    if (!(ref instanceof String)) {
      return (ByteString) ref;
    }
    ByteString b = ByteString.copyFromUtf8((String) ref);
    this.id_ = b;
    return b;
  }

  @Override
  public String getContent() {
    Object ref = this.content_;
    if (ref instanceof String) {
      return (String) ref;
    }
    String s = ((ByteString) ref).toStringUtf8();
    this.content_ = s;
    return s;
  }

  @Override
  public ByteString getContentBytes() {
    Object ref = this.content_;
    if (!(ref instanceof String)) {
      return (ByteString) ref;
    }
    ByteString b = ByteString.copyFromUtf8((String) ref);
    this.content_ = b;
    return b;
  }

  @Override
  public int getStatus() {
    return this.status_;
  }

  @Override
  public int getCoins() {
    return this.coins_;
  }

  @Override
  public boolean hasAnchor() {
    // In the message only the plain field exists, so presence is just a null check.
    return this.anchor_ != null;
  }

  @Override
  public User getAnchor() {
    User user = this.anchor_;
    return user == null ? User.getDefaultInstance() : user;
  }

  @Override
  public UserOrBuilder getAnchorOrBuilder() {
    // Messages are immutable, so the message itself serves as the read view.
    return getAnchor();
  }

  @Override
  public boolean hasQuestioner() {
    return this.questioner_ != null;
  }

  @Override
  public User getQuestioner() {
    User user = this.questioner_;
    return user == null ? User.getDefaultInstance() : user;
  }

  @Override
  public UserOrBuilder getQuestionerOrBuilder() {
    return getQuestioner();
  }

  @Override
  public String getStreamId() {
    Object ref = this.streamId_;
    if (ref instanceof String) {
      return (String) ref;
    }
    String s = ((ByteString) ref).toStringUtf8();
    this.streamId_ = s;
    return s;
  }

  @Override
  public ByteString getStreamIdBytes() {
    Object ref = this.streamId_;
    if (!(ref instanceof String)) {
      return (ByteString) ref;
    }
    ByteString b = ByteString.copyFromUtf8((String) ref);
    this.streamId_ = b;
    return b;
  }

  @Override
  public long getCreateTs() {
    return this.createTs_;
  }

  @Override
  public final boolean isInitialized() {
    // Computes the answer once and memoizes it. With no required fields, the answer is always
    // true.
    byte isInitialized = this.memoizedIsInitialized;
    if (isInitialized == (byte) 1) {
      return true;
    }
    if (isInitialized == (byte) 0) {
      return false;
    }
    this.memoizedIsInitialized = (byte) 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    // Skipping empty and zero values keeps defaults off the wire. A parser then sees them as
    // absent and restores the same defaults.
    if (!getIdBytes().isEmpty()) {
      // writeString takes the raw Object and handles both String and ByteString.
      GeneratedMessageV3.writeString(output, 1, this.id_);
    }
    if (!getContentBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 2, this.content_);
    }
    if (this.status_ != 0) {
      output.writeInt32(3, this.status_);
    }
    if (this.coins_ != 0) {
      output.writeInt32(4, this.coins_);
    }
    // Present nested users are written even when they are empty, so presence survives a round
    // trip.
    if (this.anchor_ != null) {
      output.writeMessage(5, getAnchor());
    }
    if (this.questioner_ != null) {
      output.writeMessage(6, getQuestioner());
    }
    if (!getStreamIdBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 7, this.streamId_);
    }
    if (this.createTs_ != 0) {
      output.writeInt64(8, this.createTs_);
    }
    // Unknown fields go last, after the declared fields.
    this.unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // -1 means not yet computed. Because the message is immutable, the first result stays valid.
    int size = this.memoizedSize;
    if (size != -1) {
      return size;
    }
    size = 0;
    if (!getIdBytes().isEmpty()) {
      // Same skip rules as writeTo, so the size matches exactly what writeTo emits.
      size = 0 + GeneratedMessageV3.computeStringSize(1, this.id_);
    }
    if (!getContentBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(2, this.content_);
    }
    if (this.status_ != 0) {
      size += CodedOutputStream.computeInt32Size(3, this.status_);
    }
    if (this.coins_ != 0) {
      size += CodedOutputStream.computeInt32Size(4, this.coins_);
    }
    if (this.anchor_ != null) {
      size += CodedOutputStream.computeMessageSize(5, getAnchor());
    }
    if (this.questioner_ != null) {
      size += CodedOutputStream.computeMessageSize(6, getQuestioner());
    }
    if (!getStreamIdBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(7, this.streamId_);
    }
    if (this.createTs_ != 0) {
      size += CodedOutputStream.computeInt64Size(8, this.createTs_);
    }
    // Includes unknown fields, as writeTo writes them too.
    size += this.unknownFields.getSerializedSize();
    this.memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof LiveQuestion)) {
      // Falls back to the superclass comparison for objects of another type.
      return super.equals(obj);
    }
    LiveQuestion other = (LiveQuestion) obj;
    // Strings are compared after decoding, so a String and an equal ByteString form count as
    // equal.
    boolean result = ((getId().equals(other.getId())) && getContent().equals(other.getContent())) && getStatus() == other.getStatus();
    result = result && getCoins() == other.getCoins();
    result = result && hasAnchor() == other.hasAnchor();
    // Contents are compared only when both are present; the previous line already required equal
    // presence.
    if (hasAnchor()) {
      result = result && getAnchor().equals(other.getAnchor());
    }
    result = result && hasQuestioner() == other.hasQuestioner();
    if (hasQuestioner()) {
      result = result && getQuestioner().equals(other.getQuestioner());
    }
    // Unknown fields must match too, so two messages with the same declared fields can still
    // differ.
    result = ((result && getStreamId().equals(other.getStreamId())) && getCreateTs() == other.getCreateTs()) && this.unknownFields.equals(other.unknownFields);
    return result;
  }

  @Override
  public int hashCode() {
    // 0 means not yet computed. A hash that really came out as 0 would simply be recomputed each
    // time.
    if (this.memoizedHashCode != 0) {
      return this.memoizedHashCode;
    }
    // Each field mixes in as hash = (hash*37 + fieldNumber)*53 + valueHash. For example, field 3
    // with status 2 turns h into (h*37+3)*53+2.
    int hash = ((((((((((((((((779 + getDescriptor().hashCode()) * 37) + 1) * 53) + getId().hashCode()) * 37) + 2) * 53) + getContent().hashCode()) * 37) + 3) * 53) + getStatus()) * 37) + 4) * 53) + getCoins();
    // Absent nested users contribute nothing, which matches equals ignoring their contents when
    // absent.
    if (hasAnchor()) {
      hash = (((hash * 37) + 5) * 53) + getAnchor().hashCode();
    }
    if (hasQuestioner()) {
      hash = (((hash * 37) + 6) * 53) + getQuestioner().hashCode();
    }
    hash = (((((((hash * 37) + 7) * 53) + getStreamId().hashCode()) * 37) + 8) * 53) + Internal.hashLong(getCreateTs());
    // Unknown fields are mixed in with a multiplier of 29.
    int hash2 = (hash * 29) + this.unknownFields.hashCode();
    this.memoizedHashCode = hash2;
    return hash2;
  }

  /**
   * Throws InvalidProtocolBufferException on malformed input.
   */
  public static LiveQuestion parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static LiveQuestion parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static LiveQuestion parseFrom(ByteString data) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static LiveQuestion parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static LiveQuestion parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static LiveQuestion parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  /**
   * Stream overloads report read failures as IOException rather than wrapping them.
   */
  public static LiveQuestion parseFrom(InputStream input) throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input);
  }

  public static LiveQuestion parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }

  /**
   * Reads a varint length prefix first, then exactly that many bytes as one message.
   */
  public static LiveQuestion parseDelimitedFrom(InputStream input) throws IOException {
    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
  }

  public static LiveQuestion parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }

  public static LiveQuestion parseFrom(CodedInputStream input) throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input);
  }

  public static LiveQuestion parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() {
    return newBuilder();
  }

  /**
   * Starts from the default instance, which gives a fresh builder with all fields at their
   * defaults.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }

  public static Builder newBuilder(LiveQuestion prototype) {
    // The prototype's non-default fields are merged into a fresh builder.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  @Override
  public Builder toBuilder() {
    // The default instance needs no merge; any other message is copied in through mergeFrom.
    return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
    // The parent is notified of changes when this builder is nested inside another builder.
    return new Builder(parent);
  }

  public static LiveQuestion getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser<LiveQuestion> parser() {
    return PARSER;
  }

  @Override
  public Parser<LiveQuestion> getParserForType() {
    return PARSER;
  }

  @Override
  public LiveQuestion getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  static {
    // DEFAULT_INSTANCE is created before PARSER, and both are set before any static accessor can
    // run.
    DEFAULT_INSTANCE = new LiveQuestion();
    PARSER = new AbstractParser<LiveQuestion>() {
      @Override
      public LiveQuestion parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        // Each call parses into a new message, so the parser itself holds no state between calls.
        return new LiveQuestion(input, extensionRegistry);
      }
    };
  }
}
