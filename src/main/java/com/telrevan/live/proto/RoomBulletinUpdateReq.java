/*
 * Defines a read-only protobuf message with three string fields (anchor, room and stream ids,
 * field numbers 1 to 3) and an optional nested RoomBulletin at field 4. It also defines the
 * mutable Builder that assembles the message and the parser that decodes it. Every static
 * parseFrom variant goes through PARSER into the private stream constructor, and any unrecognised
 * tags are kept in unknownFields and written back out on serialisation. Each string field holds
 * either a String or a UTF-8 ByteString and lazily switches to whichever form a getter last asked
 * for. Builders start from DEFAULT_INSTANCE, collect values, and buildPartial copies them into a
 * fresh message.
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

public final class RoomBulletinUpdateReq extends GeneratedMessageV3 implements RoomBulletinUpdateReqOrBuilder {
  /**
   * Used only by Builder.buildPartial, which assigns every field directly after this call.
   */
  private RoomBulletinUpdateReq(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }
  /**
   * Empty strings and a null bulletin are the proto3 defaults; this constructor seeds
   * DEFAULT_INSTANCE and is also the starting state for stream parsing.
   */
  private RoomBulletinUpdateReq() {
    anchorId_ = "";
    roomId_ = "";
    streamId_ = "";
  }

  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    return this.unknownFields;
  }
  /**
   * Each tag packs the field number and the wire type as (field << 3) | type, so 10, 18, 26 and 34
   * are fields 1 to 4 as length-delimited values. Reading stops at tag 0, which means end of
   * input, or when the unknown-field handler reports an end-group tag.
   */
  private RoomBulletinUpdateReq(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    this();
    // The registry is rejected when null even if the input holds no nested message.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    boolean done = false;
    try {
    while (!done) {
      int tag = input.readTag();
      switch (tag) {
        case 0:
          done = true;
          break;
        // Java matches switch labels by value, so this default placed before the cases still
        // catches only unlisted tags; their bytes are kept so that writeTo can reproduce them.
        default: {
          if (!parseUnknownFieldProto3(
              input, unknownFields, extensionRegistry, tag)) {
            done = true;
          }
          break;
        }
        case 10: {
          // Rejects invalid UTF-8 with an exception; if field 1 appears twice, the later value
          // wins.
          String s = input.readStringRequireUtf8();

          anchorId_ = s;
          break;
        }
        case 18: {
          String s = input.readStringRequireUtf8();

          roomId_ = s;
          break;
        }
        case 26: {
          String s = input.readStringRequireUtf8();

          streamId_ = s;
          break;
        }
        case 34: {
          // A repeated field 4 is merged into the earlier occurrence rather than replacing it. For
          // example, a first bulletin setting one field and a second setting another yield one
          // bulletin with both fields set.
          RoomBulletin.Builder subBuilder = null;
          if (bulletin_ != null) {
            subBuilder = bulletin_.toBuilder();
          }
          bulletin_ = input.readMessage(RoomBulletin.parser(), extensionRegistry);
          if (subBuilder != null) {
            subBuilder.mergeFrom(bulletin_);
            bulletin_ = subBuilder.buildPartial();
          }

          break;
        }
      }
    }
  } catch (InvalidProtocolBufferException e) {
    // Attaches the partially filled message so that Builder.mergeFrom can recover the fields read
    // before the error.
    throw e.setUnfinishedMessage(this);
  } catch (IOException e) {
    throw new InvalidProtocolBufferException(e)
        .setUnfinishedMessage(this);
  } finally {
    // Runs on both success and failure, so even a partial message gets a non-null unknown-field
    // set.
    this.unknownFields = unknownFields.build();
    makeExtensionsImmutable();
  }
}
public static final Descriptors.Descriptor
    getDescriptor() {
  return AnchorHandleJoinOuterClass.internal_static_RoomBulletinUpdateReq_descriptor;
}

@Override
public FieldAccessorTable
    internalGetFieldAccessorTable() {
  return AnchorHandleJoinOuterClass.internal_static_RoomBulletinUpdateReq_fieldAccessorTable
      .ensureFieldAccessorsInitialized(
          RoomBulletinUpdateReq.class, RoomBulletinUpdateReq.Builder.class);
}

/**
 * Holds either a String or a ByteString with the same text; it is volatile so that a cached
 * conversion written by one thread is visible to others.
 */
private volatile Object anchorId_;
/**
 * <pre>
 * 用户id
 * </pre>
 *
 * <code>string anchor_id = 1;</code>
 * @return The anchorId.
 */
@Override
public String getAnchorId() {
  // Decodes a ByteString once and stores the String back, so later calls return it directly.
  Object ref = anchorId_;
  if (ref instanceof String) {
    return (String) ref;
  } else {
    ByteString bs = (ByteString) ref;
    String s = bs.toStringUtf8();
    anchorId_ = s;
    return s;
  }
}
/**
 * <pre>
 * 用户id
 * </pre>
 *
 * <code>string anchor_id = 1;</code>
 * @return The bytes for anchorId.
 */
@Override
public ByteString
    getAnchorIdBytes() {
  // The reverse conversion. writeTo and getSerializedSize call this, so after serialisation the
  // field holds bytes until getAnchorId is called again.
  Object ref = anchorId_;
  if (ref instanceof String) {
    ByteString b =
        ByteString.copyFromUtf8(
            (String) ref);
    anchorId_ = b;
    return b;
  } else {
    return (ByteString) ref;
  }
}

/**
 * Uses the same String/ByteString caching scheme as anchorId_.
 */
private volatile Object roomId_;
/**
 * <code>string room_id = 2;</code>
 * @return The roomId.
 */
@Override
public String getRoomId() {
  Object ref = roomId_;
  if (ref instanceof String) {
    return (String) ref;
  } else {
    ByteString bs = (ByteString) ref;
    String s = bs.toStringUtf8();
    roomId_ = s;
    return s;
  }
}
/**
 * <code>string room_id = 2;</code>
 * @return The bytes for roomId.
 */
@Override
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
 * Uses the same String/ByteString caching scheme as anchorId_.
 */
private volatile Object streamId_;
/**
 * <code>string stream_id = 3;</code>
 * @return The streamId.
 */
@Override
public String getStreamId() {
  Object ref = streamId_;
  if (ref instanceof String) {
    return (String) ref;
  } else {
    ByteString bs = (ByteString) ref;
    String s = bs.toStringUtf8();
    streamId_ = s;
    return s;
  }
}
/**
 * <code>string stream_id = 3;</code>
 * @return The bytes for streamId.
 */
@Override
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

/**
 * Null means the field is absent, which is distinct from a bulletin that is present but has only
 * default values.
 */
private RoomBulletin bulletin_;
/**
 * <pre>
 * 公告内容
 * </pre>
 *
 * <code>.RoomBulletin bulletin = 4;</code>
 * @return Whether the bulletin field is set.
 */
@Override
public boolean hasBulletin() {
  return bulletin_ != null;
}
/**
 * <pre>
 * 公告内容
 * </pre>
 *
 * <code>.RoomBulletin bulletin = 4;</code>
 * @return The bulletin.
 */
@Override
public RoomBulletin getBulletin() {
  // Never returns null; an absent field reads as the RoomBulletin default instance.
  return bulletin_ == null ? RoomBulletin.getDefaultInstance() : bulletin_;
}
/**
 * <pre>
 * 公告内容
 * </pre>
 *
 * <code>.RoomBulletin bulletin = 4;</code>
 */
@Override
public RoomBulletinOrBuilder getBulletinOrBuilder() {
  // A built message holds no nested builder, so the message itself serves as the view.
  return getBulletin();
}

/**
 * -1 means not yet computed, 0 means false and 1 means true.
 */
private byte memoizedIsInitialized = -1;
@Override
public final boolean isInitialized() {
  byte isInitialized = memoizedIsInitialized;
  if (isInitialized == 1) return true;
  if (isInitialized == 0) return false;

  // Nothing here can fail the check, so the first call caches 1 and returns true.
  memoizedIsInitialized = 1;
  return true;
}

@Override
public void writeTo(CodedOutputStream output)
                    throws IOException {
  // Under proto3 rules an empty string is not written. The raw field is passed on because
  // writeString accepts either form.
  if (!getAnchorIdBytes().isEmpty()) {
    GeneratedMessageV3.writeString(output, 1, anchorId_);
  }
  if (!getRoomIdBytes().isEmpty()) {
    GeneratedMessageV3.writeString(output, 2, roomId_);
  }
  if (!getStreamIdBytes().isEmpty()) {
    GeneratedMessageV3.writeString(output, 3, streamId_);
  }
  // Presence is tracked by null, so a bulletin whose fields are all default is still written as an
  // empty embedded message.
  if (bulletin_ != null) {
    output.writeMessage(4, getBulletin());
  }
  // Unknown fields are appended after the known ones, in the order they were read.
  unknownFields.writeTo(output);
}

@Override
public int getSerializedSize() {
  // memoizedSize starts at -1 in the base class. Caching is valid because the field values do not
  // change after construction.
  int size = memoizedSize;
  if (size != -1) return size;

  size = 0;
  // These skip conditions must match writeTo exactly, or the computed size would differ from the
  // bytes actually written.
  if (!getAnchorIdBytes().isEmpty()) {
    size += GeneratedMessageV3.computeStringSize(1, anchorId_);
  }
  if (!getRoomIdBytes().isEmpty()) {
    size += GeneratedMessageV3.computeStringSize(2, roomId_);
  }
  if (!getStreamIdBytes().isEmpty()) {
    size += GeneratedMessageV3.computeStringSize(3, streamId_);
  }
  if (bulletin_ != null) {
    size += CodedOutputStream
      .computeMessageSize(4, getBulletin());
  }
  size += unknownFields.getSerializedSize();
  memoizedSize = size;
  return size;
}

/**
 * Compares decoded text, so a message caching a field as a String equals one caching the same text
 * as bytes.
 */
@Override
public boolean equals(final Object obj) {
  if (obj == this) {
   return true;
  }
  // Objects of any other type are compared by the base-class reflective equality.
  if (!(obj instanceof RoomBulletinUpdateReq)) {
    return super.equals(obj);
  }
  RoomBulletinUpdateReq other = (RoomBulletinUpdateReq) obj;

  if (!getAnchorId()
      .equals(other.getAnchorId())) return false;
  if (!getRoomId()
      .equals(other.getRoomId())) return false;
  if (!getStreamId()
      .equals(other.getStreamId())) return false;
  // Presence is checked first, so a set-but-default bulletin is not equal to an absent one.
  if (hasBulletin() != other.hasBulletin()) return false;
  if (hasBulletin()) {
    if (!getBulletin()
        .equals(other.getBulletin())) return false;
  }
  if (!unknownFields.equals(other.unknownFields)) return false;
  return true;
}

@Override
public int hashCode() {
  // Zero doubles as "not computed", so a hash that really is 0 is recomputed on every call.
  if (memoizedHashCode != 0) {
    return memoizedHashCode;
  }
  // The field number is folded in before each value, so equal text in different fields gives
  // different hashes. The bulletin contributes only when present, which keeps the hash consistent
  // with equals.
  int hash = 41;
  hash = (19 * hash) + getDescriptor().hashCode();
  hash = (37 * hash) + 1;
  hash = (53 * hash) + getAnchorId().hashCode();
  hash = (37 * hash) + 2;
  hash = (53 * hash) + getRoomId().hashCode();
  hash = (37 * hash) + 3;
  hash = (53 * hash) + getStreamId().hashCode();
  if (hasBulletin()) {
    hash = (37 * hash) + 4;
    hash = (53 * hash) + getBulletin().hashCode();
  }
  hash = (29 * hash) + unknownFields.hashCode();
  memoizedHashCode = hash;
  return hash;
}

/**
 * All parseFrom variants delegate to PARSER, which also checks isInitialized; that check cannot
 * fail for this message.
 */
public static RoomBulletinUpdateReq parseFrom(
    ByteBuffer data)
    throws InvalidProtocolBufferException {
  return PARSER.parseFrom(data);
}
public static RoomBulletinUpdateReq parseFrom(
    ByteBuffer data,
    ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException {
  return PARSER.parseFrom(data, extensionRegistry);
}
public static RoomBulletinUpdateReq parseFrom(
    ByteString data)
    throws InvalidProtocolBufferException {
  return PARSER.parseFrom(data);
}
public static RoomBulletinUpdateReq parseFrom(
    ByteString data,
    ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException {
  return PARSER.parseFrom(data, extensionRegistry);
}
public static RoomBulletinUpdateReq parseFrom(byte[] data)
    throws InvalidProtocolBufferException {
  return PARSER.parseFrom(data);
}
public static RoomBulletinUpdateReq parseFrom(
    byte[] data,
    ExtensionRegistryLite extensionRegistry)
    throws InvalidProtocolBufferException {
  return PARSER.parseFrom(data, extensionRegistry);
}
/**
 * The InputStream and CodedInputStream variants route through helpers that surface I/O failures as
 * IOException instead of InvalidProtocolBufferException.
 */
public static RoomBulletinUpdateReq parseFrom(InputStream input)
    throws IOException {
  return GeneratedMessageV3
      .parseWithIOException(PARSER, input);
}
public static RoomBulletinUpdateReq parseFrom(
    InputStream input,
    ExtensionRegistryLite extensionRegistry)
    throws IOException {
  return GeneratedMessageV3
      .parseWithIOException(PARSER, input, extensionRegistry);
}
/**
 * Reads a varint length prefix and then exactly that many bytes, so several messages can be read
 * one after another from a single stream.
 */
public static RoomBulletinUpdateReq parseDelimitedFrom(InputStream input)
    throws IOException {
  return GeneratedMessageV3
      .parseDelimitedWithIOException(PARSER, input);
}
public static RoomBulletinUpdateReq parseDelimitedFrom(
    InputStream input,
    ExtensionRegistryLite extensionRegistry)
    throws IOException {
  return GeneratedMessageV3
      .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
}
public static RoomBulletinUpdateReq parseFrom(
    CodedInputStream input)
    throws IOException {
  return GeneratedMessageV3
      .parseWithIOException(PARSER, input);
}
public static RoomBulletinUpdateReq parseFrom(
    CodedInputStream input,
    ExtensionRegistryLite extensionRegistry)
    throws IOException {
  return GeneratedMessageV3
      .parseWithIOException(PARSER, input, extensionRegistry);
}

@Override
public Builder newBuilderForType() { return newBuilder(); }
/**
 * Produces an empty builder, because toBuilder on the default instance skips the merge.
 */
public static Builder newBuilder() {
  return DEFAULT_INSTANCE.toBuilder();
}
public static Builder newBuilder(RoomBulletinUpdateReq prototype) {
  return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
}
@Override
public Builder toBuilder() {
  // There is nothing to copy from the default instance; any other message is merged into a fresh
  // builder field by field.
  return this == DEFAULT_INSTANCE
      ? new Builder() : new Builder().mergeFrom(this);
}

/**
 * Creates a builder nested under a parent builder, so that edits made here notify the parent.
 */
@Override
protected Builder newBuilderForType(
    BuilderParent parent) {
  Builder builder = new Builder(parent);
  return builder;
}
/**
 * A mutable counterpart with the same dual-form strings. The bulletin lives either as a plain
 * message in bulletin_ or inside bulletinBuilder_ once a nested builder is requested, and
 * getBulletinFieldBuilder nulls bulletin_ so that at most one of them is in use.
 */
public static final class Builder extends
    GeneratedMessageV3.Builder<Builder> implements
    RoomBulletinUpdateReqOrBuilder {
  public static final Descriptors.Descriptor
      getDescriptor() {
    return AnchorHandleJoinOuterClass.internal_static_RoomBulletinUpdateReq_descriptor;
  }

  @Override
  public FieldAccessorTable
      internalGetFieldAccessorTable() {
    return AnchorHandleJoinOuterClass.internal_static_RoomBulletinUpdateReq_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            RoomBulletinUpdateReq.class, RoomBulletinUpdateReq.Builder.class);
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
    if (GeneratedMessageV3.alwaysUseFieldBuilders) {
    }
  }
  @Override
  public Builder clear() {
    super.clear();
    anchorId_ = "";

    roomId_ = "";

    streamId_ = "";

    // Both branches null bulletin_. Dropping bulletinBuilder_ also means a nested builder handed
    // out earlier no longer affects this builder.
    if (bulletinBuilder_ == null) {
      bulletin_ = null;
    } else {
      bulletin_ = null;
      bulletinBuilder_ = null;
    }
    return this;
  }

  @Override
  public Descriptors.Descriptor
      getDescriptorForType() {
    return AnchorHandleJoinOuterClass.internal_static_RoomBulletinUpdateReq_descriptor;
  }

  @Override
  public RoomBulletinUpdateReq getDefaultInstanceForType() {
    return RoomBulletinUpdateReq.getDefaultInstance();
  }

  @Override
  public RoomBulletinUpdateReq build() {
    // The initialization check cannot fail here, so build behaves like buildPartial.
    RoomBulletinUpdateReq result = buildPartial();
    if (!result.isInitialized()) {
      throw newUninitializedMessageException(result);
    }
    return result;
  }

  @Override
  public RoomBulletinUpdateReq buildPartial() {
    // Strings are copied as references in whichever form they currently hold, and the builder
    // stays usable after building.
    RoomBulletinUpdateReq result = new RoomBulletinUpdateReq(this);
    result.anchorId_ = anchorId_;
    result.roomId_ = roomId_;
    result.streamId_ = streamId_;
    if (bulletinBuilder_ == null) {
      result.bulletin_ = bulletin_;
    } else {
      // An active nested builder is built at this point, so its current contents are captured in
      // the result.
      result.bulletin_ = bulletinBuilder_.build();
    }
    onBuilt();
    return result;
  }

  @Override
  public Builder clone() {
    return super.clone();
 }
  @Override
  public Builder setField(
      Descriptors.FieldDescriptor field,
      Object value) {
    return super.setField(field, value);
  }
  @Override
  public Builder clearField(
      Descriptors.FieldDescriptor field) {
    return super.clearField(field);
  }
  @Override
  public Builder clearOneof(
      Descriptors.OneofDescriptor oneof) {
    return super.clearOneof(oneof);
  }
  @Override
  public Builder setRepeatedField(
      Descriptors.FieldDescriptor field,
      int index, Object value) {
    return super.setRepeatedField(field, index, value);
  }
  @Override
  public Builder addRepeatedField(
      Descriptors.FieldDescriptor field,
      Object value) {
    return super.addRepeatedField(field, value);
  }
  /**
   * A message of the same type takes the field-aware merge below; any other message goes through
   * the reflective base merge.
   */
  @Override
  public Builder mergeFrom(Message other) {
    if (other instanceof RoomBulletinUpdateReq) {
      return mergeFrom((RoomBulletinUpdateReq)other);
    } else {
      super.mergeFrom(other);
      return this;
    }
  }

  public Builder mergeFrom(RoomBulletinUpdateReq other) {
    // Merging the default instance is detected by identity and does nothing.
    if (other == RoomBulletinUpdateReq.getDefaultInstance()) return this;
    // Proto3 merge semantics apply: only non-empty strings overwrite. For example, if this
    // builder's anchorId is "a" and the other's is "", the value stays "a", so a merge can never
    // clear a field.
    if (!other.getAnchorId().isEmpty()) {
      // Copies the raw reference, avoiding a String/ByteString conversion.
      anchorId_ = other.anchorId_;
      onChanged();
    }
    if (!other.getRoomId().isEmpty()) {
      roomId_ = other.roomId_;
      onChanged();
    }
    if (!other.getStreamId().isEmpty()) {
      streamId_ = other.streamId_;
      onChanged();
    }
    // An incoming bulletin is merged field by field into any existing one rather than replacing
    // it.
    if (other.hasBulletin()) {
      mergeBulletin(other.getBulletin());
    }
    this.mergeUnknownFields(other.unknownFields);
    onChanged();
    return this;
  }

  /**
   * No field is required, so a builder is never considered incomplete.
   */
  @Override
  public final boolean isInitialized() {
    return true;
  }

  @Override
  public Builder mergeFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    // If parsing fails, the finally block still merges the partial message before the exception
    // propagates, so fields read before the error remain in the builder. unwrapIOException
    // rethrows an underlying IOException when that was the cause.
    RoomBulletinUpdateReq parsedMessage = null;
    try {
      parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
    } catch (InvalidProtocolBufferException e) {
      parsedMessage = (RoomBulletinUpdateReq) e.getUnfinishedMessage();
      throw e.unwrapIOException();
    } finally {
      if (parsedMessage != null) {
        mergeFrom(parsedMessage);
      }
    }
    return this;
  }

  /**
   * Uses the same String/ByteString scheme as the message field, but this field is not volatile.
   */
  private Object anchorId_ = "";
  /**
   * <pre>
   * 用户id
   * </pre>
   *
   * <code>string anchor_id = 1;</code>
   * @return The anchorId.
   */
  public String getAnchorId() {
    // Decodes and caches in the same way as the message's getter.
    Object ref = anchorId_;
    if (!(ref instanceof String)) {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      anchorId_ = s;
      return s;
    } else {
      return (String) ref;
    }
  }
  /**
   * <pre>
   * 用户id
   * </pre>
   *
   * <code>string anchor_id = 1;</code>
   * @return The bytes for anchorId.
   */
  public ByteString
      getAnchorIdBytes() {
    Object ref = anchorId_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8(
          (String) ref);
      anchorId_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }
  /**
   * <pre>
   * 用户id
   * </pre>
   *
   * <code>string anchor_id = 1;</code>
   * @param value The anchorId to set.
   * @return This builder for chaining.
   */
  public Builder setAnchorId(
      String value) {
    // Null is not accepted as a value; use clearAnchorId to reset the field to empty.
    if (value == null) { throw new NullPointerException(); }

    anchorId_ = value;
    onChanged();
    return this;
  }
  /**
   * <pre>
   * 用户id
   * </pre>
   *
   * <code>string anchor_id = 1;</code>
   * @return This builder for chaining.
   */
  public Builder clearAnchorId() {

    // Resets to the default instance's value, which is the empty string set by the no-arg
    // constructor.
    anchorId_ = getDefaultInstance().getAnchorId();
    onChanged();
    return this;
  }
  /**
   * <pre>
   * 用户id
   * </pre>
   *
   * <code>string anchor_id = 1;</code>
   * @param value The bytes for anchorId to set.
   * @return This builder for chaining.
   */
  public Builder setAnchorIdBytes(
      ByteString value) {
    if (value == null) { throw new NullPointerException(); }
    // Rejects bytes that are not valid UTF-8 with an exception, so the getter can always decode
    // what is stored.
    checkByteStringIsUtf8(value);

    anchorId_ = value;
    onChanged();
    return this;
  }

  /**
   * Uses the same dual-form handling as anchorId_ in this builder.
   */
  private Object roomId_ = "";
  /**
   * <code>string room_id = 2;</code>
   * @return The roomId.
   */
  public String getRoomId() {
    Object ref = roomId_;
    if (!(ref instanceof String)) {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      roomId_ = s;
      return s;
    } else {
      return (String) ref;
    }
  }
  /**
   * <code>string room_id = 2;</code>
   * @return The bytes for roomId.
   */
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
  /**
   * <code>string room_id = 2;</code>
   * @param value The roomId to set.
   * @return This builder for chaining.
   */
  public Builder setRoomId(
      String value) {
    if (value == null) { throw new NullPointerException(); }

    roomId_ = value;
    onChanged();
    return this;
  }
  /**
   * <code>string room_id = 2;</code>
   * @return This builder for chaining.
   */
  public Builder clearRoomId() {

    roomId_ = getDefaultInstance().getRoomId();
    onChanged();
    return this;
  }
  /**
   * <code>string room_id = 2;</code>
   * @param value The bytes for roomId to set.
   * @return This builder for chaining.
   */
  public Builder setRoomIdBytes(
      ByteString value) {
    if (value == null) { throw new NullPointerException(); }
    checkByteStringIsUtf8(value);

    roomId_ = value;
    onChanged();
    return this;
  }

  /**
   * Uses the same dual-form handling as anchorId_ in this builder.
   */
  private Object streamId_ = "";
  /**
   * <code>string stream_id = 3;</code>
   * @return The streamId.
   */
  public String getStreamId() {
    Object ref = streamId_;
    if (!(ref instanceof String)) {
      ByteString bs = (ByteString) ref;
      String s = bs.toStringUtf8();
      streamId_ = s;
      return s;
    } else {
      return (String) ref;
    }
  }
  /**
   * <code>string stream_id = 3;</code>
   * @return The bytes for streamId.
   */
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
  /**
   * <code>string stream_id = 3;</code>
   * @param value The streamId to set.
   * @return This builder for chaining.
   */
  public Builder setStreamId(
      String value) {
    if (value == null) { throw new NullPointerException(); }

    streamId_ = value;
    onChanged();
    return this;
  }
  /**
   * <code>string stream_id = 3;</code>
   * @return This builder for chaining.
   */
  public Builder clearStreamId() {

    streamId_ = getDefaultInstance().getStreamId();
    onChanged();
    return this;
  }
  /**
   * <code>string stream_id = 3;</code>
   * @param value The bytes for streamId to set.
   * @return This builder for chaining.
   */
  public Builder setStreamIdBytes(
      ByteString value) {
    if (value == null) { throw new NullPointerException(); }
    checkByteStringIsUtf8(value);

    streamId_ = value;
    onChanged();
    return this;
  }

  /**
   * Used only while bulletinBuilder_ is null; once the field builder exists, it holds the value
   * instead.
   */
  private RoomBulletin bulletin_;
  private SingleFieldBuilderV3<
      RoomBulletin, RoomBulletin.Builder, RoomBulletinOrBuilder> bulletinBuilder_;
  /**
   * <pre>
   * 公告内容
   * </pre>
   *
   * <code>.RoomBulletin bulletin = 4;</code>
   * @return Whether the bulletin field is set.
   */
  public boolean hasBulletin() {
    // A nested builder counts as present even if nothing was set on it, so calling
    // getBulletinBuilder alone marks the field as set.
    return bulletinBuilder_ != null || bulletin_ != null;
  }
  /**
   * <pre>
   * 公告内容
   * </pre>
   *
   * <code>.RoomBulletin bulletin = 4;</code>
   * @return The bulletin.
   */
  public RoomBulletin getBulletin() {
    if (bulletinBuilder_ == null) {
      return bulletin_ == null ? RoomBulletin.getDefaultInstance() : bulletin_;
    } else {
      // Returns the field builder's current message, reflecting edits made through the nested
      // builder.
      return bulletinBuilder_.getMessage();
    }
  }
  /**
   * <pre>
   * 公告内容
   * </pre>
   *
   * <code>.RoomBulletin bulletin = 4;</code>
   */
  public Builder setBulletin(RoomBulletin value) {
    // Without a field builder, null is rejected here and the plain value is stored; otherwise the
    // value is handed to the field builder.
    if (bulletinBuilder_ == null) {
      if (value == null) {
        throw new NullPointerException();
      }
      bulletin_ = value;
      onChanged();
    } else {
      bulletinBuilder_.setMessage(value);
    }

    return this;
  }
  /**
   * <pre>
   * 公告内容
   * </pre>
   *
   * <code>.RoomBulletin bulletin = 4;</code>
   */
  public Builder setBulletin(
      RoomBulletin.Builder builderForValue) {
    if (bulletinBuilder_ == null) {
      // The supplied builder is built immediately, so later changes to it are not reflected here.
      bulletin_ = builderForValue.build();
      onChanged();
    } else {
      bulletinBuilder_.setMessage(builderForValue.build());
    }

    return this;
  }
  /**
   * <pre>
   * 公告内容
   * </pre>
   *
   * <code>.RoomBulletin bulletin = 4;</code>
   */
  public Builder mergeBulletin(RoomBulletin value) {
    // When a bulletin already exists, the two are combined through a temporary builder: fields set
    // in value override, and other fields are kept. When none exists, value is stored as is.
    if (bulletinBuilder_ == null) {
      if (bulletin_ != null) {
        bulletin_ =
          RoomBulletin.newBuilder(bulletin_).mergeFrom(value).buildPartial();
      } else {
        bulletin_ = value;
      }
      onChanged();
    } else {
      bulletinBuilder_.mergeFrom(value);
    }

    return this;
  }
  /**
   * <pre>
   * 公告内容
   * </pre>
   *
   * <code>.RoomBulletin bulletin = 4;</code>
   */
  public Builder clearBulletin() {
    // After this call hasBulletin returns false, and any nested builder handed out earlier is
    // disconnected.
    if (bulletinBuilder_ == null) {
      bulletin_ = null;
      onChanged();
    } else {
      bulletin_ = null;
      bulletinBuilder_ = null;
    }

    return this;
  }
  /**
   * <pre>
   * 公告内容
   * </pre>
   *
   * <code>.RoomBulletin bulletin = 4;</code>
   */
  public RoomBulletin.Builder getBulletinBuilder() {

    // Switches storage to the field builder, so the field counts as present from this point on.
    onChanged();
    return getBulletinFieldBuilder().getBuilder();
  }
  /**
   * <pre>
   * 公告内容
   * </pre>
   *
   * <code>.RoomBulletin bulletin = 4;</code>
   */
  public RoomBulletinOrBuilder getBulletinOrBuilder() {
    // Reads without forcing the field builder into existence.
    if (bulletinBuilder_ != null) {
      return bulletinBuilder_.getMessageOrBuilder();
    } else {
      return bulletin_ == null ?
          RoomBulletin.getDefaultInstance() : bulletin_;
    }
  }
  /**
   * <pre>
   * 公告内容
   * </pre>
   *
   * <code>.RoomBulletin bulletin = 4;</code>
   */
  private SingleFieldBuilderV3<
      RoomBulletin, RoomBulletin.Builder, RoomBulletinOrBuilder>
      getBulletinFieldBuilder() {
    // The field builder is created lazily, seeded with the current bulletin or the default
    // instance, and given this builder as parent so that nested edits propagate. bulletin_ is then
    // nulled so the field builder is the single source of the value.
    if (bulletinBuilder_ == null) {
      bulletinBuilder_ = new SingleFieldBuilderV3<
          RoomBulletin, RoomBulletin.Builder, RoomBulletinOrBuilder>(
              getBulletin(),
              getParentForChildren(),
              isClean());
      bulletin_ = null;
    }
    return bulletinBuilder_;
  }
  @Override
  public final Builder setUnknownFields(
      final UnknownFieldSet unknownFields) {
    // Routes through the proto3 variant of the base method for setting unknown fields.
    return super.setUnknownFieldsProto3(unknownFields);
  }

  @Override
  public final Builder mergeUnknownFields(
      final UnknownFieldSet unknownFields) {
    return super.mergeUnknownFields(unknownFields);
  }

}

/**
 * Holds all strings empty and no bulletin. It is shared by getDefaultInstance, used as the seed
 * for newBuilder, and used as the identity check in mergeFrom.
 */
private static final RoomBulletinUpdateReq DEFAULT_INSTANCE;
static {
  DEFAULT_INSTANCE = new RoomBulletinUpdateReq();
}

public static RoomBulletinUpdateReq getDefaultInstance() {
  return DEFAULT_INSTANCE;
}

/**
 * The only path into the stream constructor; every static parse method and the builder's stream
 * merge go through this parser.
 */
private static final Parser<RoomBulletinUpdateReq>
    PARSER = new AbstractParser<RoomBulletinUpdateReq>() {
  @Override
  public RoomBulletinUpdateReq parsePartialFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return new RoomBulletinUpdateReq(input, extensionRegistry);
  }
};

/**
 * Exposes the shared parser; the nested-message decoding of other messages can use it the same way
 * this class uses RoomBulletin.parser().
 */
public static Parser<RoomBulletinUpdateReq> parser() {
  return PARSER;
}

@Override
public Parser<RoomBulletinUpdateReq> getParserForType() {
  return PARSER;
}

/**
 * Returns the same shared instance as getDefaultInstance.
 */
@Override
public RoomBulletinUpdateReq getDefaultInstanceForType() {
  return DEFAULT_INSTANCE;
}

}
