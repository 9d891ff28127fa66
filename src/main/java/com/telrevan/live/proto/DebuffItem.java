/*
 * Holds one protobuf message with an integer id, four UTF-8 string fields and a string-to-string
 * map, and converts it to and from the protobuf binary wire format. Incoming bytes go through
 * PARSER into the private parsing constructor, which fills the fields tag by tag and keeps
 * unrecognised fields in unknownFields. writeTo and getSerializedSize walk the same fields back
 * out in field-number order. After construction, a message changes only in lazy caches (string
 * forms, size, hash). Edits go through the nested Builder, whose buildPartial copies its fields
 * into a new message and freezes the shared map. Descriptors and accessor tables come from
 * LiveCommentMsgOuterClass, and every map entry uses TextI18NEntryHolder.defaultEntry as its
 * prototype.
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
import com.google.protobuf.MapEntry;
import com.google.protobuf.MapField;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.WireFormat;
import com.lenovo.anyshare.LiveCommentMsgOuterClass;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Map;

/**
 * The message has no setters, so every change is made on a Builder from toBuilder or newBuilder
 * and then built into a new instance.
 */
public final class DebuffItem extends
    GeneratedMessageV3 implements
    DebuffItemOrBuilder {
  private int bitField0_;
  // Use DebuffItem.newBuilder() to construct.
  private DebuffItem(GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }
  /**
   * Creates the empty message: id 0, every string empty and the map left null, which
   * internalGetTextI18N treats as an empty map. It backs DEFAULT_INSTANCE and is the first step of
   * the parsing constructor, so fields absent from the input keep these defaults.
   */
  private DebuffItem() {
    id_ = 0;
    bgColor_ = "";
    textColor_ = "";
    rightBgImage_ = "";
    rightIcon_ = "";
  }

  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    // Returns the fields the parser could not match; writeTo, getSerializedSize, equals and
    // hashCode all include them, so unrecognised data survives a parse and re-serialise round
    // trip.
    return this.unknownFields;
  }
  private DebuffItem(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    this();
    // A null registry is rejected before any input is read.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    // Bit 0x4 records whether textI18N_ has been created during this parse, so the map is
    // allocated at most once however many entries arrive.
    int mutable_bitField0_ = 0;
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // Each tag packs the field number and wire type as number*8 + type, so 8 is field 1 as a
        // varint and 18, 26, 34, 42 and 50 are fields 2 to 6 as length-delimited data; readTag
        // returns 0 at end of input, which ends the loop.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          case 8: {

            // A later occurrence of field 1 overwrites an earlier one, so the last value in the
            // input wins; the string cases below behave the same way.
            id_ = input.readInt32();
            break;
          }
          case 18: {
            // readStringRequireUtf8 throws InvalidProtocolBufferException on bytes that are not
            // valid UTF-8, and on success the field holds a String.
            String s = input.readStringRequireUtf8();

            bgColor_ = s;
            break;
          }
          case 26: {
            if (!((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
              textI18N_ = MapField.newMapField(
                  TextI18NEntryHolder.defaultEntry);
              mutable_bitField0_ |= 0x00000004;
            }
            // Each map entry arrives as its own nested message with a key and a value, read with
            // the prototype entry's parser; a repeated key keeps the later value, e.g. entries
            // (en, A) then (en, B) leave en mapped to B.
            MapEntry<String, String>
                textI18N__ = input.readMessage(
                TextI18NEntryHolder.defaultEntry.getParserForType(), extensionRegistry);
            textI18N_.getMutableMap().put(
                textI18N__.getKey(), textI18N__.getValue());
            break;
          }
          case 34: {
            String s = input.readStringRequireUtf8();

            textColor_ = s;
            break;
          }
          case 42: {
            String s = input.readStringRequireUtf8();

            rightBgImage_ = s;
            break;
          }
          case 50: {
            String s = input.readStringRequireUtf8();

            rightIcon_ = s;
            break;
          }
          default: {
            // Any other tag is kept in unknownFields, including a known number with an unexpected
            // wire type such as 10 (field 1 as length-delimited); parseUnknownFieldProto3 returns
            // false on an end-group tag, which also stops the loop.
            if (!parseUnknownFieldProto3(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // The partly filled message is attached to the exception, so Builder.mergeFrom can still
      // merge what was read before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Plain I/O failures are wrapped the same way, so callers see one exception type that
      // carries the partial message.
      throw new InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // Runs on success and failure alike, so even an unfinished message carries the unknown
      // fields read so far.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final Descriptors.Descriptor
  getDescriptor() {
    // hashCode mixes this descriptor in, and the reflection helpers use it to look up fields.
    return LiveCommentMsgOuterClass.internal_static_LiveMessage_DebuffItem_descriptor;
  }

  @Override
  @SuppressWarnings({"rawtypes"})
  public MapField internalGetMapField(
      int number) {
    // Reflection asks for map fields by number; field 3 is the only map, and any other number is
    // reported as a RuntimeException.
    switch (number) {
      case 3:
        return internalGetTextI18N();
      default:
        throw new RuntimeException(
            "Invalid map field number: " + number);
    }
  }
  @Override
  public FieldAccessorTable
  internalGetFieldAccessorTable() {
    // The accessor table is bound to this class and its Builder on first use and reused
    // afterwards.
    return LiveCommentMsgOuterClass.internal_static_LiveMessage_DebuffItem_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            DebuffItem.class, Builder.class);
  }

  /**
   * Field 1; the value 0 is the default and writeTo does not send it.
   */
  private int id_;
  /**
   * <code>int32 id = 1;</code>
   * @return The id.
   */
  @Override
  public int getId() {
    return id_;
  }

  /**
   * Holds either a String or its UTF-8 ByteString; volatile so a form cached by one getter is seen
   * whole by other threads. Parsing stores a String, while Builder.setBgColorBytes can pass a
   * ByteString through buildPartial.
   */
  private volatile Object bgColor_;
  /**
   * <pre>
   * 背景色
   * </pre>
   *
   * <code>string bgColor = 2;</code>
   * @return The bgColor.
   */
  @Override
  public String getBgColor() {
    // Bytes are decoded once and the String replaces them, so later calls return it directly;
    // getBgColorBytes may swap it back, and both forms stand for the same text.
    Object ref = bgColor_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      bgColor_ = s;
      return s;
    }
  }
  /**
   * <pre>
   * 背景色
   * </pre>
   *
   * <code>string bgColor = 2;</code>
   * @return The bytes for bgColor.
   */
  @Override
  public ByteString
  getBgColorBytes() {
    // Encodes the String once and keeps the bytes in its place; writeTo and getSerializedSize call
    // this first, so serialising a message read as text caches its bytes.
    Object ref = bgColor_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8(
          (String) ref);
      bgColor_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Null until the parser sees the first map entry or buildPartial assigns one; readers go through
   * internalGetTextI18N rather than this field.
   */
  @SuppressWarnings("serial")
  private MapField<
      String, String> textI18N_;
  private MapField<String, String>
  internalGetTextI18N() {
    // A null map means no entries, so an empty read-only map field is returned instead of
    // allocating one.
    if (textI18N_ == null) {
      return MapField.emptyMapField(
          TextI18NEntryHolder.defaultEntry);
    }
    return textI18N_;
  }

  @Override
  public int getTextI18NCount() {
    // Counts distinct keys, so a key repeated in the input counts once.
    return internalGetTextI18N().getMap().size();
  }
  /**
   * <pre>
   * 多语言文案
   * </pre>
   *
   * <code>map&lt;string, string&gt; textI18N = 3;</code>
   */

  @Override
  public boolean containsTextI18N(
      String key) {
    // Null keys are refused here rather than passed to the underlying map.
    if (key == null) { throw new NullPointerException(); }
    return internalGetTextI18N().getMap().containsKey(key);
  }
  /**
   * Use {@link #getTextI18NMap()} instead.
   */
  @Override
  @Deprecated
  public Map<String, String> getTextI18N() {
    return getTextI18NMap();
  }
  /**
   * <pre>
   * 多语言文案
   * </pre>
   *
   * <code>map&lt;string, string&gt; textI18N = 3;</code>
   */
  @Override

  public Map<String, String> getTextI18NMap() {
    return internalGetTextI18N().getMap();
  }
  /**
   * <pre>
   * 多语言文案
   * </pre>
   *
   * <code>map&lt;string, string&gt; textI18N = 3;</code>
   */
  @Override

  public String getTextI18NOrDefault(
      String key,
      String defaultValue) {
    if (key == null) { throw new NullPointerException(); }
    Map<String, String> map =
        internalGetTextI18N().getMap();
    // containsKey is checked first, so an absent key gives defaultValue: with only (en, A) stored,
    // key fr with default X returns X, while key en returns A.
    return map.containsKey(key) ? map.get(key) : defaultValue;
  }
  /**
   * <pre>
   * 多语言文案
   * </pre>
   *
   * <code>map&lt;string, string&gt; textI18N = 3;</code>
   */
  @Override

  public String getTextI18NOrThrow(
      String key) {
    if (key == null) { throw new NullPointerException(); }
    Map<String, String> map =
        internalGetTextI18N().getMap();
    // An absent key throws IllegalArgumentException with no message, unlike getTextI18NOrDefault.
    if (!map.containsKey(key)) {
      throw new IllegalArgumentException();
    }
    return map.get(key);
  }

  /**
   * Uses the same String-or-ByteString storage and caching as bgColor_.
   */
  private volatile Object textColor_;
  /**
   * <pre>
   * 显示文字颜色
   * </pre>
   *
   * <code>string textColor = 4;</code>
   * @return The textColor.
   */
  @Override
  public String getTextColor() {
    Object ref = textColor_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      textColor_ = s;
      return s;
    }
  }
  /**
   * <pre>
   * 显示文字颜色
   * </pre>
   *
   * <code>string textColor = 4;</code>
   * @return The bytes for textColor.
   */
  @Override
  public ByteString
  getTextColorBytes() {
    Object ref = textColor_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8(
          (String) ref);
      textColor_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Uses the same String-or-ByteString storage and caching as bgColor_.
   */
  private volatile Object rightBgImage_;
  /**
   * <code>string rightBgImage = 5;</code>
   * @return The rightBgImage.
   */
  @Override
  public String getRightBgImage() {
    Object ref = rightBgImage_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      rightBgImage_ = s;
      return s;
    }
  }
  /**
   * <code>string rightBgImage = 5;</code>
   * @return The bytes for rightBgImage.
   */
  @Override
  public ByteString
  getRightBgImageBytes() {
    Object ref = rightBgImage_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8(
          (String) ref);
      rightBgImage_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Uses the same String-or-ByteString storage and caching as bgColor_.
   */
  private volatile Object rightIcon_;
  /**
   * <code>string rightIcon = 6;</code>
   * @return The rightIcon.
   */
  @Override
  public String getRightIcon() {
    Object ref = rightIcon_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      rightIcon_ = s;
      return s;
    }
  }
  /**
   * <code>string rightIcon = 6;</code>
   * @return The bytes for rightIcon.
   */
  @Override
  public ByteString
  getRightIconBytes() {
    Object ref = rightIcon_;
    if (ref instanceof String) {
      ByteString b = ByteString.copyFromUtf8(
          (String) ref);
      rightIcon_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * -1 means not yet checked, 1 true and 0 false; the result is cached after the first call.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) { return true; }
    if (isInitialized == 0) { return false; }

    // The message has no required fields or sub-messages to check, so the first call records 1 and
    // returns true.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output)
      throws IOException {
    // Proto3 scalars are written only when they differ from the default, so id 0 and empty strings
    // take no bytes; fields go out in number order 1 to 6, then the unknown fields.
    if (id_ != 0) {
      output.writeInt32(1, id_);
    }
    // getBgColorBytes converts the field to bytes first, so the emptiness test is on encoded bytes
    // and writeString finds them already cached.
    if (!getBgColorBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 2, bgColor_);
    }
    // Each map entry is written as a separate field-3 entry message; an absent or empty map writes
    // nothing.
    GeneratedMessageV3
        .serializeStringMapTo(
            output,
            internalGetTextI18N(),
            TextI18NEntryHolder.defaultEntry,
            3);
    if (!getTextColorBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 4, textColor_);
    }
    if (!getRightBgImageBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 5, rightBgImage_);
    }
    if (!getRightIconBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 6, rightIcon_);
    }
    unknownFields.writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize starts at -1; the size is computed once and reused, which relies on the message
    // not changing after construction.
    int size = memoizedSize;
    if (size != -1) { return size; }

    // Each term below mirrors a branch of writeTo, so the two methods must be changed together.
    size = 0;
    if (id_ != 0) {
      // The result includes the one-byte tag: id 1 gives 2 bytes, while a negative id gives 11,
      // because int32 negatives are sign-extended to a ten-byte varint.
      size += CodedOutputStream.computeInt32Size(1, id_);
    }
    if (!getBgColorBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(2, bgColor_);
    }
    // A throwaway entry message is built for every key so its size can be counted. For key en and
    // value A, the entry body is 4 + 3 = 7 bytes, and with the field-3 tag and length prefix it
    // adds 9.
    for (Map.Entry<String, String> entry
        : internalGetTextI18N().getMap().entrySet()) {
      MapEntry<String, String>
          textI18N__ = TextI18NEntryHolder.defaultEntry.newBuilderForType()
          .setKey(entry.getKey())
          .setValue(entry.getValue())
          .build();
      size += CodedOutputStream.computeMessageSize(3, textI18N__);
    }
    if (!getTextColorBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(4, textColor_);
    }
    if (!getRightBgImageBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(5, rightBgImage_);
    }
    if (!getRightIconBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(6, rightIcon_);
    }
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
      return true;
    }
    // Other Message types are handed to the superclass comparison instead of returning false
    // outright.
    if (!(obj instanceof DebuffItem)) {
      return super.equals(obj);
    }
    DebuffItem other = (DebuffItem) obj;

    if (getId()
        != other.getId()) return false;
    if (!getBgColor()
        .equals(other.getBgColor())) return false;
    // Maps are compared through internalGetTextI18N, so a message with a null map and one with an
    // empty map compare equal.
    if (!internalGetTextI18N().equals(
        other.internalGetTextI18N())) return false;
    if (!getTextColor()
        .equals(other.getTextColor())) return false;
    if (!getRightBgImage()
        .equals(other.getRightBgImage())) return false;
    if (!getRightIcon()
        .equals(other.getRightIcon())) return false;
    // Unknown fields take part, so messages with equal known fields but different unrecognised
    // data are not equal.
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // 0 doubles as "not computed", so a hash that really is 0 is recomputed on every call, with
    // the same result.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Each field adds its number and then its value with distinct multipliers, in the same order
    // that equals checks them.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + 1;
    hash = (53 * hash) + getId();
    hash = (37 * hash) + 2;
    hash = (53 * hash) + getBgColor().hashCode();
    // An empty map adds nothing to the hash, not even its field number.
    if (!internalGetTextI18N().getMap().isEmpty()) {
      hash = (37 * hash) + 3;
      hash = (53 * hash) + internalGetTextI18N().hashCode();
    }
    hash = (37 * hash) + 4;
    hash = (53 * hash) + getTextColor().hashCode();
    hash = (37 * hash) + 5;
    hash = (53 * hash) + getRightBgImage().hashCode();
    hash = (37 * hash) + 6;
    hash = (53 * hash) + getRightIcon().hashCode();
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Every parseFrom overload goes through PARSER, which reads a whole message and rejects it if
   * isInitialized fails; the ByteBuffer, ByteString and byte-array forms report bad data as
   * InvalidProtocolBufferException.
   */
  public static DebuffItem parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static DebuffItem parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static DebuffItem parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static DebuffItem parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static DebuffItem parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static DebuffItem parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static DebuffItem parseFrom(InputStream input)
      throws IOException {
    // parseWithIOException lets a stream read failure surface as the underlying IOException rather
    // than a wrapped one.
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static DebuffItem parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  public static DebuffItem parseDelimitedFrom(InputStream input)
      throws IOException {
    // Reads a varint length prefix and then exactly that many bytes, so several messages can
    // follow one another on one stream.
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static DebuffItem parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static DebuffItem parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static DebuffItem parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  /**
   * Starts from the default instance, so toBuilder takes its short branch and returns a fresh,
   * empty Builder.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(DebuffItem prototype) {
    // Copies the prototype with the merge rules of Builder.mergeFrom, so fields left at their
    // defaults in the prototype stay at defaults.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance has nothing to merge, so it skips mergeFrom; any other message is
    // copied in.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    // A builder with a parent tells that parent through onChanged when it is modified.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Mutable counterpart of DebuffItem with the same fields; it keeps them until buildPartial
   * copies them into a new message and stays usable afterwards.
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      DebuffItemOrBuilder {
    public static final Descriptors.Descriptor
    getDescriptor() {
      return LiveCommentMsgOuterClass.internal_static_LiveMessage_DebuffItem_descriptor;
    }

    @Override
    @SuppressWarnings({"rawtypes"})
    public MapField internalGetMapField(
        int number) {
      switch (number) {
        case 3:
          return internalGetTextI18N();
        default:
          throw new RuntimeException(
              "Invalid map field number: " + number);
      }
    }
    @Override
    @SuppressWarnings({"rawtypes"})
    public MapField internalGetMutableMapField(
        int number) {
      // Unlike internalGetMapField, this returns a map the caller may change, copying a frozen one
      // first.
      switch (number) {
        case 3:
          return internalGetMutableTextI18N();
        default:
          throw new RuntimeException(
              "Invalid map field number: " + number);
      }
    }
    @Override
    public FieldAccessorTable
    internalGetFieldAccessorTable() {
      return LiveCommentMsgOuterClass.internal_static_LiveMessage_DebuffItem_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              DebuffItem.class, Builder.class);
    }

    // Construct using com.telrevan.live.proto.DebuffItem.newBuilder()
    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (GeneratedMessageV3
          .alwaysUseFieldBuilders) {
      }
    }
    @Override
    public Builder clear() {
      // super.clear resets the unknown fields; each field here then returns to its default, and
      // the map is emptied in place rather than dropped.
      super.clear();
      id_ = 0;
      bgColor_ = "";
      internalGetMutableTextI18N().clear();
      textColor_ = "";
      rightBgImage_ = "";
      rightIcon_ = "";
      return this;
    }

    @Override
    public Descriptors.Descriptor
    getDescriptorForType() {
      return LiveCommentMsgOuterClass.internal_static_LiveMessage_DebuffItem_descriptor;
    }

    @Override
    public DebuffItem getDefaultInstanceForType() {
      return DebuffItem.getDefaultInstance();
    }

    @Override
    public DebuffItem build() {
      // No field here can fail the initialization check, so build returns what buildPartial made.
      DebuffItem result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public DebuffItem buildPartial() {
      // Field values are copied by reference; String and ByteString are immutable types, so the
      // message and builder can share them.
      DebuffItem result = new DebuffItem(this);
      int from_bitField0_ = bitField0_;
      result.id_ = id_;
      result.bgColor_ = bgColor_;
      // The builder's MapField is handed to the message and frozen. The builder keeps the same
      // object, so its next map change goes through internalGetMutableTextI18N, which copies the
      // frozen map and leaves the built message unchanged.
      result.textI18N_ = internalGetTextI18N();
      result.textI18N_.makeImmutable();
      result.textColor_ = textColor_;
      result.rightBgImage_ = rightBgImage_;
      result.rightIcon_ = rightIcon_;
      result.bitField0_ = 0;
      // onBuilt marks the builder as clean, so the next change notifies a parent builder again.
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
    @Override
    public Builder mergeFrom(Message other) {
      // A DebuffItem gets the typed merge below; any other Message goes through the superclass's
      // descriptor-driven merge.
      if (other instanceof DebuffItem) {
        return mergeFrom((DebuffItem)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    /**
     * Merging the default instance does nothing. Scalars and strings overwrite only when the other
     * value is non-default, so merging id 0 into id 5 keeps 5 while id 7 replaces it. Map entries
     * are added, with the other message's value winning on a shared key.
     */
    public Builder mergeFrom(DebuffItem other) {
      if (other == DebuffItem.getDefaultInstance()) return this;
      if (other.getId() != 0) {
        setId(other.getId());
      }
      if (!other.getBgColor().isEmpty()) {
        // Copies the raw field, which may be a String or a ByteString, without converting it.
        bgColor_ = other.bgColor_;
        onChanged();
      }
      internalGetMutableTextI18N().mergeFrom(
          other.internalGetTextI18N());
      if (!other.getTextColor().isEmpty()) {
        textColor_ = other.textColor_;
        onChanged();
      }
      if (!other.getRightBgImage().isEmpty()) {
        rightBgImage_ = other.rightBgImage_;
        onChanged();
      }
      if (!other.getRightIcon().isEmpty()) {
        rightIcon_ = other.rightIcon_;
        onChanged();
      }
      this.mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      return true;
    }

    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      // Parses a whole message first and then merges it, so input fields override or add to the
      // builder's values by the rules of mergeFrom(DebuffItem).
      DebuffItem parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // The partly parsed message is still merged by the finally block; unwrapIOException
        // rethrows the underlying IOException when one caused the failure.
        parsedMessage = (DebuffItem) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    private int bitField0_;

    /**
     * Builder fields mirror the message's and start at the same defaults.
     */
    private int id_ ;
    /**
     * <code>int32 id = 1;</code>
     * @return The id.
     */
    @Override
    public int getId() {
      return id_;
    }
    /**
     * <code>int32 id = 1;</code>
     * @param value The id to set.
     * @return This builder for chaining.
     */
    public Builder setId(int value) {

      id_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>int32 id = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearId() {

      id_ = 0;
      onChanged();
      return this;
    }

    /**
     * setBgColor stores a String and setBgColorBytes a ByteString; the getters cache whichever
     * form was last asked for.
     */
    private Object bgColor_ = "";
    /**
     * <pre>
     * 背景色
     * </pre>
     *
     * <code>string bgColor = 2;</code>
     * @return The bgColor.
     */
    @Override
    public String getBgColor() {
      Object ref = bgColor_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        bgColor_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <pre>
     * 背景色
     * </pre>
     *
     * <code>string bgColor = 2;</code>
     * @return The bytes for bgColor.
     */
    @Override
    public ByteString
    getBgColorBytes() {
      Object ref = bgColor_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        bgColor_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <pre>
     * 背景色
     * </pre>
     *
     * <code>string bgColor = 2;</code>
     * @param value The bgColor to set.
     * @return This builder for chaining.
     */
    public Builder setBgColor(
        String value) {
      // Null is rejected; clearBgColor is the way to reset the field.
      if (value == null) {
        throw new NullPointerException();
      }

      bgColor_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 背景色
     * </pre>
     *
     * <code>string bgColor = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearBgColor() {

      // Takes the value from the default instance, which is the empty string.
      bgColor_ = getDefaultInstance().getBgColor();
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 背景色
     * </pre>
     *
     * <code>string bgColor = 2;</code>
     * @param value The bytes for bgColor to set.
     * @return This builder for chaining.
     */
    public Builder setBgColorBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Bytes that are not valid UTF-8 are rejected, so the field holds only UTF-8, as the parser
      // also requires of incoming data.
      checkByteStringIsUtf8(value);

      bgColor_ = value;
      onChanged();
      return this;
    }

    /**
     * May be null, a mutable map owned by this builder, or the frozen map shared with a message
     * built earlier.
     */
    private MapField<
        String, String> textI18N_;
    private MapField<String, String>
    internalGetTextI18N() {
      if (textI18N_ == null) {
        return MapField.emptyMapField(
            TextI18NEntryHolder.defaultEntry);
      }
      return textI18N_;
    }
    private MapField<String, String>
    internalGetMutableTextI18N() {
      // onChanged runs even when the caller only reads the returned map, since any access here
      // counts as a modification.
      onChanged();
      if (textI18N_ == null) {
        textI18N_ = MapField.newMapField(
            TextI18NEntryHolder.defaultEntry);
      }
      // After buildPartial the map belongs to the built message and is immutable, so the builder
      // works on a copy from then on.
      if (!textI18N_.isMutable()) {
        textI18N_ = textI18N_.copy();
      }
      return textI18N_;
    }
    @Override
    public int getTextI18NCount() {
      return internalGetTextI18N().getMap().size();
    }
    /**
     * <pre>
     * 多语言文案
     * </pre>
     *
     * <code>map&lt;string, string&gt; textI18N = 3;</code>
     */
    @Override
    public boolean containsTextI18N(
        String key) {
      if (key == null) { throw new NullPointerException(); }
      return internalGetTextI18N().getMap().containsKey(key);
    }
    /**
     * Use {@link #getTextI18NMap()} instead.
     */
    @Override
    @Deprecated
    public Map<String, String> getTextI18N() {
      return getTextI18NMap();
    }
    /**
     * <pre>
     * 多语言文案
     * </pre>
     *
     * <code>map&lt;string, string&gt; textI18N = 3;</code>
     */
    @Override
    public Map<String, String> getTextI18NMap() {
      return internalGetTextI18N().getMap();
    }
    /**
     * <pre>
     * 多语言文案
     * </pre>
     *
     * <code>map&lt;string, string&gt; textI18N = 3;</code>
     */
    @Override
    public String getTextI18NOrDefault(
        String key,
        String defaultValue) {
      if (key == null) { throw new NullPointerException(); }
      Map<String, String> map =
          internalGetTextI18N().getMap();
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * <pre>
     * 多语言文案
     * </pre>
     *
     * <code>map&lt;string, string&gt; textI18N = 3;</code>
     */
    @Override
    public String getTextI18NOrThrow(
        String key) {
      if (key == null) { throw new NullPointerException(); }
      Map<String, String> map =
          internalGetTextI18N().getMap();
      if (!map.containsKey(key)) {
        throw new IllegalArgumentException();
      }
      return map.get(key);
    }

    public Builder clearTextI18N() {
      // Empties the builder's own map, copying a frozen one first, so messages already built keep
      // their entries.
      internalGetMutableTextI18N().getMutableMap()
          .clear();
      return this;
    }
    /**
     * <pre>
     * 多语言文案
     * </pre>
     *
     * <code>map&lt;string, string&gt; textI18N = 3;</code>
     */

    public Builder removeTextI18N(
        String key) {
      if (key == null) { throw new NullPointerException(); }
      // Removing a key that is not present leaves the map unchanged but still reports a change.
      internalGetMutableTextI18N().getMutableMap()
          .remove(key);
      return this;
    }
    /**
     * Use alternate mutation accessors instead.
     */
    @Deprecated
    public Map<String, String>
    getMutableTextI18N() {
      // Returns the live mutable map; the change is reported on this call, not on later edits made
      // through the map.
      return internalGetMutableTextI18N().getMutableMap();
    }
    /**
     * <pre>
     * 多语言文案
     * </pre>
     *
     * <code>map&lt;string, string&gt; textI18N = 3;</code>
     */
    public Builder putTextI18N(
        String key,
        String value) {
      if (key == null) { throw new NullPointerException(); }
      // Both key and value must be non-null; an existing key is overwritten.
      if (value == null) { throw new NullPointerException(); }

      internalGetMutableTextI18N().getMutableMap()
          .put(key, value);
      return this;
    }
    /**
     * <pre>
     * 多语言文案
     * </pre>
     *
     * <code>map&lt;string, string&gt; textI18N = 3;</code>
     */

    public Builder putAllTextI18N(
        Map<String, String> values) {
      // Every pair in values is copied into the map, overwriting keys already present.
      internalGetMutableTextI18N().getMutableMap()
          .putAll(values);
      return this;
    }

    /**
     * textColor_, rightBgImage_ and rightIcon_ use the same String-or-ByteString storage as
     * bgColor_ in this builder.
     */
    private Object textColor_ = "";
    /**
     * <pre>
     * 显示文字颜色
     * </pre>
     *
     * <code>string textColor = 4;</code>
     * @return The textColor.
     */
    @Override
    public String getTextColor() {
      Object ref = textColor_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        textColor_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <pre>
     * 显示文字颜色
     * </pre>
     *
     * <code>string textColor = 4;</code>
     * @return The bytes for textColor.
     */
    @Override
    public ByteString
    getTextColorBytes() {
      Object ref = textColor_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        textColor_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <pre>
     * 显示文字颜色
     * </pre>
     *
     * <code>string textColor = 4;</code>
     * @param value The textColor to set.
     * @return This builder for chaining.
     */
    public Builder setTextColor(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      textColor_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 显示文字颜色
     * </pre>
     *
     * <code>string textColor = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearTextColor() {

      // Resets to the default instance's value, the empty string.
      textColor_ = getDefaultInstance().getTextColor();
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 显示文字颜色
     * </pre>
     *
     * <code>string textColor = 4;</code>
     * @param value The bytes for textColor to set.
     * @return This builder for chaining.
     */
    public Builder setTextColorBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Same UTF-8 check as setBgColorBytes.
      checkByteStringIsUtf8(value);

      textColor_ = value;
      onChanged();
      return this;
    }

    private Object rightBgImage_ = "";
    /**
     * <code>string rightBgImage = 5;</code>
     * @return The rightBgImage.
     */
    @Override
    public String getRightBgImage() {
      Object ref = rightBgImage_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        rightBgImage_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string rightBgImage = 5;</code>
     * @return The bytes for rightBgImage.
     */
    @Override
    public ByteString
    getRightBgImageBytes() {
      Object ref = rightBgImage_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        rightBgImage_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string rightBgImage = 5;</code>
     * @param value The rightBgImage to set.
     * @return This builder for chaining.
     */
    public Builder setRightBgImage(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      rightBgImage_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string rightBgImage = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearRightBgImage() {

      rightBgImage_ = getDefaultInstance().getRightBgImage();
      onChanged();
      return this;
    }
    /**
     * <code>string rightBgImage = 5;</code>
     * @param value The bytes for rightBgImage to set.
     * @return This builder for chaining.
     */
    public Builder setRightBgImageBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Same UTF-8 check as setBgColorBytes.
      checkByteStringIsUtf8(value);

      rightBgImage_ = value;
      onChanged();
      return this;
    }

    private Object rightIcon_ = "";
    /**
     * <code>string rightIcon = 6;</code>
     * @return The rightIcon.
     */
    @Override
    public String getRightIcon() {
      Object ref = rightIcon_;
      if (!(ref instanceof String)) {
        ByteString bs =
            (ByteString) ref;
        String s = bs.toStringUtf8();
        rightIcon_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <code>string rightIcon = 6;</code>
     * @return The bytes for rightIcon.
     */
    @Override
    public ByteString
    getRightIconBytes() {
      Object ref = rightIcon_;
      if (ref instanceof String) {
        ByteString b = ByteString.copyFromUtf8(
            (String) ref);
        rightIcon_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <code>string rightIcon = 6;</code>
     * @param value The rightIcon to set.
     * @return This builder for chaining.
     */
    public Builder setRightIcon(
        String value) {
      if (value == null) {
        throw new NullPointerException();
      }

      rightIcon_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>string rightIcon = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearRightIcon() {

      rightIcon_ = getDefaultInstance().getRightIcon();
      onChanged();
      return this;
    }
    /**
     * <code>string rightIcon = 6;</code>
     * @param value The bytes for rightIcon to set.
     * @return This builder for chaining.
     */
    public Builder setRightIconBytes(
        ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Same UTF-8 check as setBgColorBytes.
      checkByteStringIsUtf8(value);

      rightIcon_ = value;
      onChanged();
      return this;
    }
    @Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Replaces rather than merges the unknown fields, using the proto3 form of the superclass
      // setter.
      return super.setUnknownFieldsProto3(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Merges the given set into the existing unknown fields; mergeFrom(DebuffItem) uses this for
      // the other message's unrecognised data.
      return super.mergeUnknownFields(unknownFields);
    }

  }

  /**
   * Shared empty message created once at class initialization; newBuilder, toBuilder, the clear
   * methods and mergeFrom compare against it or read defaults from it.
   */
  private static final DebuffItem DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new DebuffItem();
  }

  public static DebuffItem getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * parsePartialFrom runs the parsing constructor, and AbstractParser's parseFrom methods add the
   * isInitialized check on top.
   */
  private static final Parser<DebuffItem>
      PARSER = new AbstractParser<DebuffItem>() {
    @Override
    public DebuffItem parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new DebuffItem(input, extensionRegistry);
    }
  };

  public static Parser<DebuffItem> parser() {
    return PARSER;
  }

  @Override
  public Parser<DebuffItem> getParserForType() {
    return PARSER;
  }

  @Override
  public DebuffItem getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Holds the prototype entry for field 3, with a string key and a string value that each default
   * to the empty string. An entry on the wire without a key or value is therefore stored with an
   * empty one. As a nested class it is initialized on first use.
   */
  static final class TextI18NEntryHolder {
    static final MapEntry<
        String, String> defaultEntry =
        MapEntry
            .<String, String>newDefaultInstance(
                LiveCommentMsgOuterClass.internal_static_LiveMessage_DebuffItem_TextI18NEntry_descriptor,
                WireFormat.FieldType.STRING,
                "",
                WireFormat.FieldType.STRING,
                "");
  }

}
