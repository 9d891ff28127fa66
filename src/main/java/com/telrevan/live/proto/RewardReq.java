/*
 * Holds a reward request with host, stream and room identifiers, an embedded gift message, a
 * quantity and a promotion identifier, and converts it to and from the protocol buffer wire
 * format. Parsing goes through the static PARSER into the private stream constructor, which fills
 * fields tag by tag. Serialization walks the fields in field-number order through writeTo, and
 * getSerializedSize sizes the same fields. Built messages are immutable: the nested Builder
 * collects values and buildPartial copies them into a new instance. Each string field is stored as
 * either a String or a ByteString, converted to the other form on first request and cached.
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

public final class RewardReq extends
    GeneratedMessageV3 implements
    RewardReqOrBuilder {
  /**
   * Used by Builder.buildPartial; the base class takes the builder's unknown fields, and
   * buildPartial then copies the declared fields in by hand.
   */
  private RewardReq(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }

  /**
   * Sets the proto3 defaults: empty strings and zero quantity. gift_ stays null, meaning unset.
   * Serves both DEFAULT_INSTANCE and the start of the parsing constructor.
   */
  private RewardReq() {
    hostId_ = "";
    streamId_ = "";
    roomId_ = "";
    quantity_ = 0;
    promotionId_ = "";
  }

  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    return this.unknownFields;
  }
  /**
   * Reads tags until end of input or an end-group tag, so a field that appears more than once
   * takes its last value, except gift, which merges.
   */
  private RewardReq(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    this();
    // A null registry is rejected before any bytes are read.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      // Tags are (field number << 3) | wire type
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          // readTag returns 0 at end of input, which ends the loop normally.
          case 0:
            done = true;
            break;
          default: {
            // Unrecognised tags are copied into unknownFields, so they survive a parse and
            // re-serialize round trip. A false return signals an end-group tag and stops parsing.
            if (!parseUnknownFieldProto3(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          // 10 is field 1 with wire type 2 (length-delimited), that is (1 << 3) | 2.
          // readStringRequireUtf8 throws on invalid UTF-8 instead of storing it.
          case 10: {
            String s = input.readStringRequireUtf8();

            hostId_ = s;
            break;
          }
          case 18: {
            String s = input.readStringRequireUtf8();

            streamId_ = s;
            break;
          }
          case 26: {
            String s = input.readStringRequireUtf8();

            roomId_ = s;
            break;
          }
          // 34 is (4 << 3) | 2. If the gift appears twice in the input, the second copy is merged
          // into the first rather than replacing it, as embedded messages require.
          case 34: {
            LiveGift.Builder subBuilder = null;
            if (gift_ != null) {
              subBuilder = gift_.toBuilder();
            }
            gift_ = input.readMessage(LiveGift.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(gift_);
              gift_ = subBuilder.buildPartial();
            }

            break;
          }
          // 40 is (5 << 3) | 0, a varint-encoded int32.
          case 40: {

            quantity_ = input.readInt32();
            break;
          }
          // 50 is (6 << 3) | 2, the promotion identifier string.
          case 50: {
            String s = input.readStringRequireUtf8();

            promotionId_ = s;
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches the partly filled message so callers such as Builder.mergeFrom can still merge
      // what was read before the error.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      throw new InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // Runs on success and failure alike, so even an unfinished message carries the unknown
      // fields read so far.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  /**
   * The descriptor and accessor table live in the outer holder class; both the message and its
   * Builder return the same one.
   */
  public static final Descriptors.Descriptor
  getDescriptor() {
    return AnchorHandleJoinOuterClass.internal_static_RewardReq_descriptor;
  }

  @Override
  public FieldAccessorTable
  internalGetFieldAccessorTable() {
    return AnchorHandleJoinOuterClass.internal_static_RewardReq_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            RewardReq.class, RewardReq.Builder.class);
  }

  /**
   * Holds a String or a ByteString. The getters below overwrite it with the converted form, and it
   * is volatile so that the replaced reference is visible to other threads.
   */
  private volatile Object hostId_;
  public String getHostId() {
    Object ref = hostId_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      // A parsed value may still be bytes. It is decoded once here and the String is cached in
      // place of the ByteString.
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      hostId_ = s;
      return s;
    }
  }
  public ByteString
  getHostIdBytes() {
    Object ref = hostId_;
    if (ref instanceof String) {
      // Encoded to UTF-8 once and cached, so writeTo and getSerializedSize reuse the same bytes
      // instead of re-encoding on each call.
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      hostId_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  private volatile Object streamId_;
  public String getStreamId() {
    Object ref = streamId_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      streamId_ = s;
      return s;
    }
  }
  public ByteString
  getStreamIdBytes() {
    Object ref = streamId_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      streamId_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  private volatile Object roomId_;
  public String getRoomId() {
    Object ref = roomId_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      roomId_ = s;
      return s;
    }
  }
  public ByteString
  getRoomIdBytes() {
    Object ref = roomId_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      roomId_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * null means the gift was never set. hasGift reports that, while getGift returns the default
   * LiveGift instead of null.
   */
  private LiveGift gift_;
  public boolean hasGift() {
    return gift_ != null;
  }
  public LiveGift getGift() {
    return gift_ == null ? LiveGift.getDefaultInstance() : gift_;
  }
  public LiveGiftOrBuilder getGiftOrBuilder() {
    return getGift();
  }

  /**
   * Plain proto3 int32. Zero is the default and is never written to the wire.
   */
  private int quantity_;
  public int getQuantity() {
    return quantity_;
  }

  private volatile Object promotionId_;
  public String getPromotionId() {
    Object ref = promotionId_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      promotionId_ = s;
      return s;
    }
  }
  public ByteString
  getPromotionIdBytes() {
    Object ref = promotionId_;
    if (ref instanceof String) {
      ByteString b =
          ByteString.copyFromUtf8(
              (String) ref);
      promotionId_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * -1 means not yet checked, 1 true and 0 false. There are no required fields, so the first call
   * always stores 1.
   */
  private byte memoizedIsInitialized = -1;
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) {
      return true;
    }
    if (isInitialized == 0) {
      return false;
    }

    memoizedIsInitialized = 1;
    return true;
  }

  /**
   * Fields go out in field-number order, and default values are skipped. Each getXBytes call first
   * caches the ByteString form, so writeString receives already-encoded bytes.
   */
  public void writeTo(CodedOutputStream output)
      throws IOException {
    if (!getHostIdBytes().isEmpty()) {
      writeString(output, 1, hostId_);
    }
    if (!getStreamIdBytes().isEmpty()) {
      writeString(output, 2, streamId_);
    }
    if (!getRoomIdBytes().isEmpty()) {
      writeString(output, 3, roomId_);
    }
    if (gift_ != null) {
      output.writeMessage(4, getGift());
    }
    // Negative quantities are sign-extended and take ten varint bytes; see getSerializedSize.
    if (quantity_ != 0) {
      output.writeInt32(5, quantity_);
    }
    if (!getPromotionIdBytes().isEmpty()) {
      writeString(output, 6, promotionId_);
    }
    // Unknown fields kept from parsing are appended after the known ones.
    unknownFields.writeTo(output);
  }

  /**
   * Sizes the same fields under the same skip rules as writeTo. For example, hostId "abc" alone
   * costs 1 tag byte + 1 length byte + 3 data bytes = 5 bytes.
   */
  public int getSerializedSize() {
    int size = memoizedSize;
    // memoizedSize is -1 until computed. The message is immutable, so the cached value stays
    // valid.
    if (size != -1) return size;

    size = 0;
    if (!getHostIdBytes().isEmpty()) {
      size += computeStringSize(1, hostId_);
    }
    if (!getStreamIdBytes().isEmpty()) {
      size += computeStringSize(2, streamId_);
    }
    if (!getRoomIdBytes().isEmpty()) {
      size += computeStringSize(3, roomId_);
    }
    if (gift_ != null) {
      size += CodedOutputStream
          .computeMessageSize(4, getGift());
    }
    // quantity 5 adds 1 tag byte + 1 value byte = 2, while quantity -1 adds 1 + 10 = 11 bytes.
    if (quantity_ != 0) {
      size += CodedOutputStream
          .computeInt32Size(5, quantity_);
    }
    if (!getPromotionIdBytes().isEmpty()) {
      size += computeStringSize(6, promotionId_);
    }
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  /**
   * Compares field values after decoding strings, so a String-backed and a ByteString-backed field
   * with the same text are equal. Objects of other types fall back to the base comparison.
   */
  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof RewardReq)) {
      return super.equals(obj);
    }
    RewardReq other = (RewardReq) obj;

    boolean result = true;
    result = result && getHostId()
        .equals(other.getHostId());
    result = result && getStreamId()
        .equals(other.getStreamId());
    result = result && getRoomId()
        .equals(other.getRoomId());
    // An unset gift and an explicitly set default gift are treated as different, because presence
    // is compared before content.
    result = result && (hasGift() == other.hasGift());
    if (hasGift()) {
      result = result && getGift()
          .equals(other.getGift());
    }
    result = result && (getQuantity()
        == other.getQuantity());
    result = result && getPromotionId()
        .equals(other.getPromotionId());
    result = result && unknownFields.equals(other.unknownFields);
    return result;
  }

  /**
   * Each field number is mixed in before its value, so the same value in different fields
   * contributes differently. The gift is mixed in only when present, matching equals.
   */
  @Override
  public int hashCode() {
    // Zero means not yet computed. A hash that happens to come out as 0 is recomputed on every
    // call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + 1;
    hash = (53 * hash) + getHostId().hashCode();
    hash = (37 * hash) + 2;
    hash = (53 * hash) + getStreamId().hashCode();
    hash = (37 * hash) + 3;
    hash = (53 * hash) + getRoomId().hashCode();
    if (hasGift()) {
      hash = (37 * hash) + 4;
      hash = (53 * hash) + getGift().hashCode();
    }
    hash = (37 * hash) + 5;
    hash = (53 * hash) + getQuantity();
    hash = (37 * hash) + 6;
    hash = (53 * hash) + getPromotionId().hashCode();
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * The byte-based overloads hand the data straight to PARSER, which throws
   * InvalidProtocolBufferException on malformed input.
   */
  public static RewardReq parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static RewardReq parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static RewardReq parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static RewardReq parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static RewardReq parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static RewardReq parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * The stream overloads go through parseWithIOException, which rethrows an underlying I/O failure
   * as a plain IOException rather than a parse exception.
   */
  public static RewardReq parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static RewardReq parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix first and then only that many bytes, so several messages can be
   * read one after another from one stream.
   */
  public static RewardReq parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static RewardReq parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static RewardReq parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static RewardReq parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  public Builder newBuilderForType() { return newBuilder(); }
  /**
   * The default instance's toBuilder returns an empty Builder, so the builder starts with all
   * defaults.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(RewardReq prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  /**
   * Merging the default instance would change nothing, so that case skips the merge.
   */
  public Builder toBuilder() {
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  /**
   * Gives a nested builder a parent to notify when it changes.
   */
  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Mutable counterpart of the message. Setters mark it changed through onChanged, and
   * buildPartial snapshots the current values into a new RewardReq.
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      RewardReqOrBuilder {
    public static final Descriptors.Descriptor
    getDescriptor() {
      return AnchorHandleJoinOuterClass.internal_static_RewardReq_descriptor;
    }

    @Override
    public FieldAccessorTable
    internalGetFieldAccessorTable() {
      return AnchorHandleJoinOuterClass.internal_static_RewardReq_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              RewardReq.class, RewardReq.Builder.class);
    }

    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (com.google.protobuf
          .GeneratedMessageV3
          .alwaysUseFieldBuilders) {
      }
    }
    /**
     * Resets every field to its proto3 default and drops the nested gift builder, so a later gift
     * access starts from scratch.
     */
    public Builder clear() {
      super.clear();
      hostId_ = "";

      streamId_ = "";

      roomId_ = "";

      if (giftBuilder_ == null) {
        gift_ = null;
      } else {
        gift_ = null;
        giftBuilder_ = null;
      }
      quantity_ = 0;

      promotionId_ = "";

      return this;
    }

    public Descriptors.Descriptor
    getDescriptorForType() {
      return AnchorHandleJoinOuterClass.internal_static_RewardReq_descriptor;
    }

    public RewardReq getDefaultInstanceForType() {
      return RewardReq.getDefaultInstance();
    }

    /**
     * isInitialized is always true here, so build never throws on missing fields and returns the
     * same as buildPartial.
     */
    public RewardReq build() {
      RewardReq result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    /**
     * Copies field references as they stand, String or ByteString. When a nested gift builder
     * exists, its built message is used instead of gift_.
     */
    public RewardReq buildPartial() {
      RewardReq result = new RewardReq(this);
      result.hostId_ = hostId_;
      result.streamId_ = streamId_;
      result.roomId_ = roomId_;
      if (giftBuilder_ == null) {
        result.gift_ = gift_;
      } else {
        result.gift_ = giftBuilder_.build();
      }
      result.quantity_ = quantity_;
      result.promotionId_ = promotionId_;
      // Tells the base builder that a message was built, which affects how later changes are
      // reported to a parent.
      onBuilt();
      return result;
    }

    public Builder clone() {
      return (Builder) super.clone();
    }
    public Builder setField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return (Builder) super.setField(field, value);
    }
    public Builder clearField(
        Descriptors.FieldDescriptor field) {
      return (Builder) super.clearField(field);
    }
    public Builder clearOneof(
        Descriptors.OneofDescriptor oneof) {
      return (Builder) super.clearOneof(oneof);
    }
    public Builder setRepeatedField(
        Descriptors.FieldDescriptor field,
        int index, Object value) {
      return (Builder) super.setRepeatedField(field, index, value);
    }
    public Builder addRepeatedField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return (Builder) super.addRepeatedField(field, value);
    }
    /**
     * Another RewardReq takes the typed field-by-field path below. Any other message goes through
     * the descriptor-based base merge.
     */
    public Builder mergeFrom(Message other) {
      if (other instanceof RewardReq) {
        return mergeFrom((RewardReq)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    /**
     * Proto3 merge: only non-default values in other overwrite this builder. For example, if this
     * hostId is "h1" and other's is "", the result keeps "h1", so a merge can never clear a field.
     */
    public Builder mergeFrom(RewardReq other) {
      // The default instance has nothing to contribute, so the merge returns early.
      if (other == RewardReq.getDefaultInstance()) return this;
      if (!other.getHostId().isEmpty()) {
        hostId_ = other.hostId_;
        onChanged();
      }
      if (!other.getStreamId().isEmpty()) {
        streamId_ = other.streamId_;
        onChanged();
      }
      if (!other.getRoomId().isEmpty()) {
        roomId_ = other.roomId_;
        onChanged();
      }
      // The gift is merged field by field into any existing gift rather than replacing it.
      if (other.hasGift()) {
        mergeGift(other.getGift());
      }
      if (other.getQuantity() != 0) {
        setQuantity(other.getQuantity());
      }
      if (!other.getPromotionId().isEmpty()) {
        promotionId_ = other.promotionId_;
        onChanged();
      }
      // Unknown fields from other are added to those already held.
      this.mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    public final boolean isInitialized() {
      return true;
    }

    /**
     * Parses a whole message and merges it in. On a parse error, whatever was read before the
     * error is still merged, and the exception is then rethrown.
     */
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      RewardReq parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // unwrapIOException rethrows the underlying IOException if there was one; otherwise it
        // rethrows the parse error.
        parsedMessage = (RewardReq) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }

    /**
     * Same String or ByteString scheme as the message field, but not volatile. getHostId decodes
     * and caches bytes; getHostIdBytes encodes and caches a String.
     */
    private Object hostId_ = "";
    public String getHostId() {
      Object ref = hostId_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        hostId_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public ByteString
    getHostIdBytes() {
      Object ref = hostId_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        hostId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * null is rejected; an empty string is the way to clear the field.
     */
    public Builder setHostId(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      hostId_ = value;
      onChanged();
      return this;
    }
    /**
     * Resets to the default instance's value, the empty string.
     */
    public Builder clearHostId() {

      hostId_ = getDefaultInstance().getHostId();
      onChanged();
      return this;
    }
    /**
     * Bytes are checked for valid UTF-8 up front and stored as a ByteString, so serialization
     * needs no re-encoding.
     */
    public Builder setHostIdBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);

      hostId_ = value;
      onChanged();
      return this;
    }

    /**
     * Same lazy conversion and null or UTF-8 checks as hostId_.
     */
    private Object streamId_ = "";
    public String getStreamId() {
      Object ref = streamId_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        streamId_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public ByteString
    getStreamIdBytes() {
      Object ref = streamId_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        streamId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    public Builder setStreamId(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      streamId_ = value;
      onChanged();
      return this;
    }
    public Builder clearStreamId() {

      streamId_ = getDefaultInstance().getStreamId();
      onChanged();
      return this;
    }
    public Builder setStreamIdBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);

      streamId_ = value;
      onChanged();
      return this;
    }

    /**
     * Same lazy conversion and null or UTF-8 checks as hostId_.
     */
    private Object roomId_ = "";
    public String getRoomId() {
      Object ref = roomId_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        roomId_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public ByteString
    getRoomIdBytes() {
      Object ref = roomId_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        roomId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    public Builder setRoomId(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      roomId_ = value;
      onChanged();
      return this;
    }
    public Builder clearRoomId() {

      roomId_ = getDefaultInstance().getRoomId();
      onChanged();
      return this;
    }
    public Builder setRoomIdBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);

      roomId_ = value;
      onChanged();
      return this;
    }

    /**
     * The gift is held in exactly one of two places: gift_ while no nested builder exists, or
     * giftBuilder_ after getGiftFieldBuilder creates one. Every gift accessor branches on
     * giftBuilder_ for this reason.
     */
    private LiveGift gift_ = null;
    private SingleFieldBuilderV3<
        LiveGift, LiveGift.Builder, LiveGiftOrBuilder> giftBuilder_;
    /**
     * The gift counts as present when either form holds it, even if the nested builder's message
     * is still all defaults.
     */
    public boolean hasGift() {
      return giftBuilder_ != null || gift_ != null;
    }
    public LiveGift getGift() {
      if (giftBuilder_ == null) {
        return gift_ == null ? LiveGift.getDefaultInstance() : gift_;
      } else {
        return giftBuilder_.getMessage();
      }
    }
    /**
     * With a nested builder present, the value replaces that builder's message, which reports the
     * change to its parent itself.
     */
    public Builder setGift(LiveGift value) {
      if (giftBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        gift_ = value;
        onChanged();
      } else {
        giftBuilder_.setMessage(value);
      }

      return this;
    }
    public Builder setGift(
        LiveGift.Builder builderForValue) {
      if (giftBuilder_ == null) {
        gift_ = builderForValue.build();
        onChanged();
      } else {
        giftBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * Merges into an existing gift instead of replacing it. With no current gift, value is stored
     * as is; otherwise a new LiveGift is built from the old one with value's non-default fields
     * laid over it.
     */
    public Builder mergeGift(LiveGift value) {
      if (giftBuilder_ == null) {
        if (gift_ != null) {
          gift_ =
              LiveGift.newBuilder(gift_).mergeFrom(value).buildPartial();
        } else {
          gift_ = value;
        }
        onChanged();
      } else {
        giftBuilder_.mergeFrom(value);
      }

      return this;
    }
    /**
     * Clears both places the gift can live, so hasGift becomes false.
     */
    public Builder clearGift() {
      if (giftBuilder_ == null) {
        gift_ = null;
        onChanged();
      } else {
        gift_ = null;
        giftBuilder_ = null;
      }

      return this;
    }
    /**
     * Switches the gift into nested-builder form. Edits made through the returned builder show up
     * in later getGift and buildPartial calls.
     */
    public LiveGift.Builder getGiftBuilder() {

      onChanged();
      return getGiftFieldBuilder().getBuilder();
    }
    public LiveGiftOrBuilder getGiftOrBuilder() {
      if (giftBuilder_ != null) {
        return giftBuilder_.getMessageOrBuilder();
      } else {
        return gift_ == null ?
            LiveGift.getDefaultInstance() : gift_;
      }
    }
    /**
     * Creates the nested builder at most once, seeded with the current gift or the default. gift_
     * is then nulled so that only the builder holds the value.
     */
    private SingleFieldBuilderV3<
        LiveGift, LiveGift.Builder, LiveGiftOrBuilder>
    getGiftFieldBuilder() {
      if (giftBuilder_ == null) {
        giftBuilder_ = new SingleFieldBuilderV3<
            LiveGift, LiveGift.Builder, LiveGiftOrBuilder>(
            getGift(),
            getParentForChildren(),
            isClean());
        gift_ = null;
      }
      return giftBuilder_;
    }

    private int quantity_ ;
    public int getQuantity() {
      return quantity_;
    }
    /**
     * Any int is accepted, including negative values, which serialize to ten bytes.
     */
    public Builder setQuantity(int value) {

      quantity_ = value;
      onChanged();
      return this;
    }
    public Builder clearQuantity() {

      quantity_ = 0;
      onChanged();
      return this;
    }

    /**
     * Same lazy conversion and null or UTF-8 checks as hostId_.
     */
    private Object promotionId_ = "";
    public String getPromotionId() {
      Object ref = promotionId_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        promotionId_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    public ByteString
    getPromotionIdBytes() {
      Object ref = promotionId_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        promotionId_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    public Builder setPromotionId(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      promotionId_ = value;
      onChanged();
      return this;
    }
    public Builder clearPromotionId() {

      promotionId_ = getDefaultInstance().getPromotionId();
      onChanged();
      return this;
    }
    public Builder setPromotionIdBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      checkByteStringIsUtf8(value);

      promotionId_ = value;
      onChanged();
      return this;
    }
    /**
     * Uses the proto3 variant of setting unknown fields from the base builder.
     */
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.setUnknownFieldsProto3(unknownFields);
    }

    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }

  }

  /**
   * Shared all-default message returned by getDefaultInstance, and compared by reference in
   * toBuilder and mergeFrom.
   */
  private static final RewardReq DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new RewardReq();
  }

  public static RewardReq getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Each parse creates a new RewardReq through the stream constructor. The parseFrom overloads and
   * Builder.mergeFrom all reach this parser.
   */
  private static final Parser<RewardReq>
      PARSER = new AbstractParser<RewardReq>() {
    public RewardReq parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new RewardReq(input, extensionRegistry);
    }
  };

  public static Parser<RewardReq> parser() {
    return PARSER;
  }

  @Override
  public Parser<RewardReq> getParserForType() {
    return PARSER;
  }

  public RewardReq getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
