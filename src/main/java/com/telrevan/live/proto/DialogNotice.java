/*
 * Holds one dialog notice as an immutable protocol buffer message: three string-to-string maps
 * (fields 1, 3 and 5), seven scalar fields, and a mutable Builder that assembles it. Bytes come in
 * through the static parseFrom methods or PARSER, which run the private stream constructor to fill
 * the fields tag by tag. writeTo and getSerializedSize walk the same fields in field-number order
 * and skip proto3 defaults. The Builder hands its map objects to each message it builds, marks
 * them immutable, and copies them on the next edit. String fields switch lazily between String and
 * ByteString form, and descriptors and reflection tables come from AnchorLiveStatusProto.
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
import com.google.protobuf.MapEntry;
import com.google.protobuf.MapField;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.UnknownFieldSet;
import com.google.protobuf.WireFormat;
import com.lenovo.anyshare.AnchorLiveStatusProto;

import java.io.IOException;

/**
 * Instance fields are set only by the constructors and by Builder.buildPartial on a fresh result.
 * After that, the only writes are lazy caches: string fields switching form, and the memoized
 * size, hash and initialization flag.
 */
public final class DialogNotice extends
    GeneratedMessageV3 implements
    DialogNoticeOrBuilder {
  private int bitField0_;
  // Use DialogNotice.newBuilder() to construct.
  private DialogNotice(GeneratedMessageV3.Builder<?> builder) {
    // Only Builder.buildPartial calls this, and it assigns every field right after; the superclass
    // takes over the builder's unknown fields.
    super(builder);
  }
  /**
   * Gives the proto3 defaults for the default instance and the starting state for the stream
   * constructor. The three map fields stay null, and the internalGet accessors then serve empty
   * maps in their place.
   */
  private DialogNotice() {
    image_ = "";
    showConfirmButton_ = false;
    confirmButtonColor_ = "";
    duration_ = 0;
    overlay_ = false;
    position_ = "";
    jumpLink_ = "";
  }

  /**
   * Holds tags the parser did not recognize, so they are written back out by writeTo and count in
   * equals and hashCode.
   */
  @Override
  public final UnknownFieldSet getUnknownFields() {
    return this.unknownFields;
  }
  /**
   * Reads tags until readTag returns 0 at end of input, or until an end-group tag, and stores each
   * known field. A repeated scalar tag overwrites the earlier value, and a repeated map key
   * replaces the earlier entry.
   */
  private DialogNotice(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    this();
    // The registry is required even though this message declares no extensions; it is passed on to
    // the nested map-entry parsers.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    // Bit 0x1 marks titleI18N_ as created, 0x4 messageI18N_ and 0x10 confirmButtonTextI18N_. Each
    // map is allocated on its first entry and reused after that, so a map with no entries in the
    // input stays null.
    int mutable_bitField0_ = 0;
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // Each tag packs the field number and wire type as number*8+type. For example, 10 is field
        // 1 length-delimited (1*8+2), 32 is field 4 varint (4*8+0), and 82 is field 10
        // length-delimited (10*8+2).
        int tag = input.readTag();
        // The default arm is listed first, but Java matches on case values, so every known tag
        // still reaches its own arm.
        switch (tag) {
          case 0:
            done = true;
            break;
          default: {
            // Fields this class does not know are copied into the unknown set. A false return
            // means an end-group tag, which ends this message.
            if (!parseUnknownFieldProto3(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          case 10: {
            // Only the first field-1 entry creates the map; later entries skip this block and add
            // to the same map.
            if (!((mutable_bitField0_ & 0x00000001) == 0x00000001)) {
              titleI18N_ = MapField.newMapField(
                  TitleDefaults.entry);
              mutable_bitField0_ |= 0x00000001;
            }
            // Each map entry arrives as a nested key/value message read with the entry's own
            // parser. A key or value missing from the entry comes back as the entry's empty-string
            // default.
            MapEntry<String, String>
                titleI18N__ = input.readMessage(
                    TitleDefaults.entry.getParserForType(), extensionRegistry);
            // put overwrites, so if key "en" arrives twice, the value from the later entry is
            // kept.
            titleI18N_.getMutableMap().put(
                titleI18N__.getKey(), titleI18N__.getValue());
            break;
          }
          case 18: {
            // readStringRequireUtf8 throws on bytes that are not valid UTF-8, so a stored string
            // always decodes cleanly.
            String s = input.readStringRequireUtf8();

            image_ = s;
            break;
          }
          case 26: {
            if (!((mutable_bitField0_ & 0x00000004) == 0x00000004)) {
              messageI18N_ = MapField.newMapField(
                  MessageDefaults.entry);
              mutable_bitField0_ |= 0x00000004;
            }
            MapEntry<String, String>
                messageI18N__ = input.readMessage(
                    MessageDefaults.entry.getParserForType(), extensionRegistry);
            messageI18N_.getMutableMap().put(
                messageI18N__.getKey(), messageI18N__.getValue());
            break;
          }
          case 32: {

            // Tag 32 is field 4 as a varint; any nonzero varint reads as true.
            showConfirmButton_ = input.readBool();
            break;
          }
          case 42: {
            if (!((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
              confirmButtonTextI18N_ = MapField.newMapField(
                  ConfirmButtonTextDefaults.entry);
              mutable_bitField0_ |= 0x00000010;
            }
            MapEntry<String, String>
                confirmButtonTextI18N__ = input.readMessage(
                    ConfirmButtonTextDefaults.entry.getParserForType(), extensionRegistry);
            confirmButtonTextI18N_.getMutableMap().put(
                confirmButtonTextI18N__.getKey(), confirmButtonTextI18N__.getValue());
            break;
          }
          case 50: {
            String s = input.readStringRequireUtf8();

            confirmButtonColor_ = s;
            break;
          }
          case 56: {

            // Tag 56 is field 7 as a varint. readInt32 keeps the low 32 bits, so the ten-byte
            // sign-extended encoding of -1 reads back as -1.
            duration_ = input.readInt32();
            break;
          }
          case 64: {

            overlay_ = input.readBool();
            break;
          }
          case 74: {
            String s = input.readStringRequireUtf8();

            position_ = s;
            break;
          }
          case 82: {
            String s = input.readStringRequireUtf8();

            jumpLink_ = s;
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches the partly filled message to the exception, so callers can still see what was
      // read before the failure.
      throw e.setUnfinishedMessage(this);
    } catch (IOException e) {
      // Other stream failures are wrapped, so the constructor throws only
      // InvalidProtocolBufferException.
      throw new InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // Runs on failure too, so the unfinished message attached above also carries the unknown
      // fields gathered so far.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  /**
   * Static so it can be used without an instance; the Builder's getDescriptor and
   * getDescriptorForType return the same descriptor.
   */
  public static final Descriptors.Descriptor
      getDescriptor() {
    return AnchorLiveStatusProto.dialogNoticeDescriptor;
  }

  /**
   * Reflection asks for a map field by number. Only 1, 3 and 5 are maps in this message, and any
   * other number throws.
   */
  @SuppressWarnings({"rawtypes"})
  @Override
  public MapField internalGetMapField(
      int number) {
    switch (number) {
      case 1:
        return internalGetTitleI18N();
      case 3:
        return internalGetMessageI18N();
      case 5:
        return internalGetConfirmButtonTextI18N();
      default:
        throw new RuntimeException(
            "Invalid map field number: " + number);
    }
  }
  /**
   * Binds the shared accessor table to this class and its Builder the first time reflection needs
   * it.
   */
  @Override
  public GeneratedMessageV3.FieldAccessorTable
      internalGetFieldAccessorTable() {
    return AnchorLiveStatusProto.dialogNoticeFieldAccessorTable
        .ensureFieldAccessorsInitialized(
            DialogNotice.class, Builder.class);
  }

  public static final int TITLEI18N_FIELD_NUMBER = 1;
  /**
   * Template entry for field 1, with a string key and a string value that both default to empty.
   * It supplies the parser, the builder and the defaults for every titleI18N entry.
   */
  static final class TitleDefaults {
    static final MapEntry<String, String> entry =
        MapEntry.<String, String>newDefaultInstance(
            AnchorLiveStatusProto.titleI18NDescriptor, 
            WireFormat.FieldType.STRING,
            "",
            WireFormat.FieldType.STRING,
            "");
  }
  /**
   * Null until the parser sees a field-1 entry or buildPartial assigns it; readers always go
   * through internalGetTitleI18N.
   */
  private MapField<String, String> titleI18N_;
  private MapField<String, String>
  internalGetTitleI18N() {
    // Returns a shared empty map when the field is null, so counts and lookups work on messages
    // that never had entries.
    if (titleI18N_ == null) {
      return MapField.emptyMapField(
          TitleDefaults.entry);
    }
    return titleI18N_;
  }

  @Override
  public int getTitleI18NCount() {
    return internalGetTitleI18N().getMap().size();
  }
  /**
   * <pre>
   * 对话框标题国际化文案
   * </pre>
   *
   * <code>map&lt;string, string&gt; titleI18N = 1;</code>
   */

  @Override
  public boolean containsTitleI18N(
      String key) {
    // Null keys are rejected here rather than handed to the map lookup.
    if (key == null) { throw new NullPointerException(); }
    return internalGetTitleI18N().getMap().containsKey(key);
  }
  /**
   * Use {@link #getTitleI18NMap()} instead.
   */
  @Override
  @Deprecated
  public java.util.Map<String, String> getTitleI18N() {
    return getTitleI18NMap();
  }
  /**
   * <pre>
   * 对话框标题国际化文案
   * </pre>
   *
   * <code>map&lt;string, string&gt; titleI18N = 1;</code>
   */
  @Override

  public java.util.Map<String, String> getTitleI18NMap() {
    // Callers get the map held by the MapField; for a built message that field was marked
    // immutable in buildPartial.
    return internalGetTitleI18N().getMap();
  }
  /**
   * <pre>
   * 对话框标题国际化文案
   * </pre>
   *
   * <code>map&lt;string, string&gt; titleI18N = 1;</code>
   */
  @Override

  public String getTitleI18NOrDefault(
      String key,
      String defaultValue) {
    if (key == null) { throw new NullPointerException(); }
    java.util.Map<String, String> map =
        internalGetTitleI18N().getMap();
    // Tests containsKey rather than get, so a stored value is returned even when it is an empty
    // string. With key "fr" absent and default "x", the result is "x".
    return map.containsKey(key) ? map.get(key) : defaultValue;
  }
  /**
   * <pre>
   * 对话框标题国际化文案
   * </pre>
   *
   * <code>map&lt;string, string&gt; titleI18N = 1;</code>
   */
  @Override

  public String getTitleI18NOrThrow(
      String key) {
    if (key == null) { throw new NullPointerException(); }
    java.util.Map<String, String> map =
        internalGetTitleI18N().getMap();
    // A missing key throws IllegalArgumentException instead of returning null.
    if (!map.containsKey(key)) {
      throw new IllegalArgumentException();
    }
    return map.get(key);
  }

  public static final int IMAGE_FIELD_NUMBER = 2;
  /**
   * Holds either a String or a ByteString of UTF-8 bytes, and the two getters convert on demand
   * and cache the result here. volatile makes a cached form visible across threads; both forms
   * stand for the same text, so a race only repeats the conversion.
   */
  private volatile Object image_;
  /**
   * <pre>
   * 图片
   * </pre>
   *
   * <code>string image = 2;</code>
   */
  @Override
  public String getImage() {
    // Reads the field once into ref, so a concurrent swap cannot change its type between the
    // instanceof check and the cast.
    Object ref = image_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      // Reached when the value came in as bytes, for example from Builder.setImageBytes, or after
      // getImageBytes cached the byte form.
      String s = bs.toStringUtf8();
      image_ = s;
      return s;
    }
  }
  /**
   * <pre>
   * 图片
   * </pre>
   *
   * <code>string image = 2;</code>
   */
  @Override
  public ByteString
      getImageBytes() {
    Object ref = image_;
    if (ref instanceof String) {
      // Encodes once and caches the bytes, which writeTo and getSerializedSize both use for their
      // emptiness test.
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      image_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * Field 3 follows the same lazy map scheme as field 1, with its own template entry.
   */
  public static final int MESSAGEI18N_FIELD_NUMBER = 3;
  static final class MessageDefaults {
    static final MapEntry<String, String> entry =
        MapEntry.<String, String>newDefaultInstance(
            AnchorLiveStatusProto.messageI18NDescriptor, 
            WireFormat.FieldType.STRING,
            "",
            WireFormat.FieldType.STRING,
            "");
  }
  /**
   * Null until the parser sees a field-3 entry or buildPartial assigns it.
   */
  private MapField<String, String> messageI18N_;
  private MapField<String, String>
  internalGetMessageI18N() {
    if (messageI18N_ == null) {
      return MapField.emptyMapField(
          MessageDefaults.entry);
    }
    return messageI18N_;
  }

  @Override
  public int getMessageI18NCount() {
    return internalGetMessageI18N().getMap().size();
  }
  /**
   * <pre>
   * 对话框内容国际化文案
   * </pre>
   *
   * <code>map&lt;string, string&gt; messageI18N = 3;</code>
   */

  @Override
  public boolean containsMessageI18N(
      String key) {
    if (key == null) { throw new NullPointerException(); }
    return internalGetMessageI18N().getMap().containsKey(key);
  }
  /**
   * Use {@link #getMessageI18NMap()} instead.
   */
  @Override
  @Deprecated
  public java.util.Map<String, String> getMessageI18N() {
    return getMessageI18NMap();
  }
  /**
   * <pre>
   * 对话框内容国际化文案
   * </pre>
   *
   * <code>map&lt;string, string&gt; messageI18N = 3;</code>
   */
  @Override

  public java.util.Map<String, String> getMessageI18NMap() {
    return internalGetMessageI18N().getMap();
  }
  /**
   * <pre>
   * 对话框内容国际化文案
   * </pre>
   *
   * <code>map&lt;string, string&gt; messageI18N = 3;</code>
   */
  @Override

  public String getMessageI18NOrDefault(
      String key,
      String defaultValue) {
    if (key == null) { throw new NullPointerException(); }
    java.util.Map<String, String> map =
        internalGetMessageI18N().getMap();
    // Same containsKey rule as getTitleI18NOrDefault: the default is used only when the key is
    // absent.
    return map.containsKey(key) ? map.get(key) : defaultValue;
  }
  /**
   * <pre>
   * 对话框内容国际化文案
   * </pre>
   *
   * <code>map&lt;string, string&gt; messageI18N = 3;</code>
   */
  @Override

  public String getMessageI18NOrThrow(
      String key) {
    if (key == null) { throw new NullPointerException(); }
    java.util.Map<String, String> map =
        internalGetMessageI18N().getMap();
    if (!map.containsKey(key)) {
      throw new IllegalArgumentException();
    }
    return map.get(key);
  }

  /**
   * Holds false both when the field was absent and when false was sent; proto3 cannot tell these
   * apart, and writeTo leaves it out either way.
   */
  public static final int SHOWCONFIRMBUTTON_FIELD_NUMBER = 4;
  private boolean showConfirmButton_;
  /**
   * <pre>
   * 是否显示确认按钮
   * </pre>
   *
   * <code>bool showConfirmButton = 4;</code>
   */
  @Override
  public boolean getShowConfirmButton() {
    return showConfirmButton_;
  }

  /**
   * Field 5 follows the same lazy map scheme as fields 1 and 3.
   */
  public static final int CONFIRMBUTTONTEXTI18N_FIELD_NUMBER = 5;
  static final class ConfirmButtonTextDefaults {
    static final MapEntry<String, String> entry =
        MapEntry.<String, String>newDefaultInstance(
            AnchorLiveStatusProto.confirmButtonTextI18NDescriptor, 
            WireFormat.FieldType.STRING,
            "",
            WireFormat.FieldType.STRING,
            "");
  }
  /**
   * Null until the parser sees a field-5 entry or buildPartial assigns it.
   */
  private MapField<String, String> confirmButtonTextI18N_;
  private MapField<String, String>
  internalGetConfirmButtonTextI18N() {
    if (confirmButtonTextI18N_ == null) {
      return MapField.emptyMapField(
          ConfirmButtonTextDefaults.entry);
    }
    return confirmButtonTextI18N_;
  }

  @Override
  public int getConfirmButtonTextI18NCount() {
    return internalGetConfirmButtonTextI18N().getMap().size();
  }
  /**
   * <pre>
   * 确认按钮文案国际化
   * </pre>
   *
   * <code>map&lt;string, string&gt; confirmButtonTextI18N = 5;</code>
   */

  @Override
  public boolean containsConfirmButtonTextI18N(
      String key) {
    if (key == null) { throw new NullPointerException(); }
    return internalGetConfirmButtonTextI18N().getMap().containsKey(key);
  }
  /**
   * Use {@link #getConfirmButtonTextI18NMap()} instead.
   */
  @Override
  @Deprecated
  public java.util.Map<String, String> getConfirmButtonTextI18N() {
    return getConfirmButtonTextI18NMap();
  }
  /**
   * <pre>
   * 确认按钮文案国际化
   * </pre>
   *
   * <code>map&lt;string, string&gt; confirmButtonTextI18N = 5;</code>
   */
  @Override

  public java.util.Map<String, String> getConfirmButtonTextI18NMap() {
    return internalGetConfirmButtonTextI18N().getMap();
  }
  /**
   * <pre>
   * 确认按钮文案国际化
   * </pre>
   *
   * <code>map&lt;string, string&gt; confirmButtonTextI18N = 5;</code>
   */
  @Override

  public String getConfirmButtonTextI18NOrDefault(
      String key,
      String defaultValue) {
    if (key == null) { throw new NullPointerException(); }
    java.util.Map<String, String> map =
        internalGetConfirmButtonTextI18N().getMap();
    return map.containsKey(key) ? map.get(key) : defaultValue;
  }
  /**
   * <pre>
   * 确认按钮文案国际化
   * </pre>
   *
   * <code>map&lt;string, string&gt; confirmButtonTextI18N = 5;</code>
   */
  @Override

  public String getConfirmButtonTextI18NOrThrow(
      String key) {
    if (key == null) { throw new NullPointerException(); }
    java.util.Map<String, String> map =
        internalGetConfirmButtonTextI18N().getMap();
    if (!map.containsKey(key)) {
      throw new IllegalArgumentException();
    }
    return map.get(key);
  }

  public static final int CONFIRMBUTTONCOLOR_FIELD_NUMBER = 6;
  /**
   * Uses the same String/ByteString caching as image_, for field 6.
   */
  private volatile Object confirmButtonColor_;
  /**
   * <pre>
   * 确认按钮颜色
   * </pre>
   *
   * <code>string confirmButtonColor = 6;</code>
   */
  @Override
  public String getConfirmButtonColor() {
    Object ref = confirmButtonColor_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      confirmButtonColor_ = s;
      return s;
    }
  }
  /**
   * <pre>
   * 确认按钮颜色
   * </pre>
   *
   * <code>string confirmButtonColor = 6;</code>
   */
  @Override
  public ByteString
      getConfirmButtonColorBytes() {
    Object ref = confirmButtonColor_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      confirmButtonColor_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int DURATION_FIELD_NUMBER = 7;
  /**
   * Any int32 is possible here, including negatives; 0 counts as unset and is not written.
   */
  private int duration_;
  /**
   * <pre>
   * 持续时间
   * </pre>
   *
   * <code>int32 duration = 7;</code>
   */
  @Override
  public int getDuration() {
    return duration_;
  }

  public static final int OVERLAY_FIELD_NUMBER = 8;
  /**
   * false counts as unset and is not written.
   */
  private boolean overlay_;
  /**
   * <code>bool overlay = 8;</code>
   */
  @Override
  public boolean getOverlay() {
    return overlay_;
  }

  public static final int POSITION_FIELD_NUMBER = 9;
  /**
   * Uses the same String/ByteString caching as image_, for field 9.
   */
  private volatile Object position_;
  /**
   * <pre>
   * 位置
   * </pre>
   *
   * <code>string position = 9;</code>
   */
  @Override
  public String getPosition() {
    Object ref = position_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      position_ = s;
      return s;
    }
  }
  /**
   * <pre>
   * 位置
   * </pre>
   *
   * <code>string position = 9;</code>
   */
  @Override
  public ByteString
      getPositionBytes() {
    Object ref = position_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      position_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  public static final int JUMPLINK_FIELD_NUMBER = 10;
  /**
   * Uses the same String/ByteString caching as image_, for field 10.
   */
  private volatile Object jumpLink_;
  /**
   * <pre>
   * 点击跳转链接
   * </pre>
   *
   * <code>string jumpLink = 10;</code>
   */
  @Override
  public String getJumpLink() {
    Object ref = jumpLink_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      ByteString bs =
          (ByteString) ref;
      String s = bs.toStringUtf8();
      jumpLink_ = s;
      return s;
    }
  }
  /**
   * <pre>
   * 点击跳转链接
   * </pre>
   *
   * <code>string jumpLink = 10;</code>
   */
  @Override
  public ByteString
      getJumpLinkBytes() {
    Object ref = jumpLink_;
    if (ref instanceof String) {
      ByteString b = 
          ByteString.copyFromUtf8(
              (String) ref);
      jumpLink_ = b;
      return b;
    } else {
      return (ByteString) ref;
    }
  }

  /**
   * -1 means not yet checked, 1 means initialized and 0 means not. This message has no required
   * fields, so the check ends in 1.
   */
  private byte memoizedIsInitialized = -1;
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // There are no required fields to inspect, so the first call records true and later calls
    // return at the check above.
    memoizedIsInitialized = 1;
    return true;
  }

  /**
   * Writes fields in ascending number order and then the unknown fields. Scalars equal to their
   * default (empty string, false or 0) are skipped, matching the tests in getSerializedSize so the
   * computed size and the written bytes agree.
   */
  @Override
  public void writeTo(CodedOutputStream output)
                      throws IOException {
    // Writes one length-delimited entry message per key under field number 1; an empty map writes
    // nothing.
    com.google.protobuf.GeneratedMessageV3
      .serializeStringMapTo(
        output,
        internalGetTitleI18N(),
        TitleDefaults.entry,
        1);
    // Tests emptiness on the byte form; writeString accepts either form held in image_.
    if (!getImageBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 2, image_);
    }
    com.google.protobuf.GeneratedMessageV3
      .serializeStringMapTo(
        output,
        internalGetMessageI18N(),
        MessageDefaults.entry,
        3);
    if (showConfirmButton_ != false) {
      output.writeBool(4, showConfirmButton_);
    }
    com.google.protobuf.GeneratedMessageV3
      .serializeStringMapTo(
        output,
        internalGetConfirmButtonTextI18N(),
        ConfirmButtonTextDefaults.entry,
        5);
    if (!getConfirmButtonColorBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 6, confirmButtonColor_);
    }
    if (duration_ != 0) {
      output.writeInt32(7, duration_);
    }
    if (overlay_ != false) {
      output.writeBool(8, overlay_);
    }
    if (!getPositionBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 9, position_);
    }
    if (!getJumpLinkBytes().isEmpty()) {
      GeneratedMessageV3.writeString(output, 10, jumpLink_);
    }
    // Unknown fields go last, so tags that were read but not recognized survive a parse-and-write
    // round trip.
    unknownFields.writeTo(output);
  }

  /**
   * The result is cached because the message does not change. For example, with only duration 5
   * set, the size is 2: one tag byte (56) plus one varint byte.
   */
  @Override
  public int getSerializedSize() {
    // -1 means the size has not been computed yet.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    // Each map entry is built as a key/value message just to size it. For key "en" and value "Hi",
    // key and value take 4 bytes each (tag, length, two bytes), the entry takes 8, and
    // computeMessageSize adds a tag byte and a length byte for 10.
    for (java.util.Map.Entry<String, String> entry
         : internalGetTitleI18N().getMap().entrySet()) {
      com.google.protobuf.MapEntry<String, String>
      titleI18N__ = TitleDefaults.entry.newBuilderForType()
          .setKey(entry.getKey())
          .setValue(entry.getValue())
          .build();
      size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(1, titleI18N__);
    }
    if (!getImageBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(2, image_);
    }
    for (java.util.Map.Entry<String, String> entry
         : internalGetMessageI18N().getMap().entrySet()) {
      com.google.protobuf.MapEntry<String, String>
      messageI18N__ = MessageDefaults.entry.newBuilderForType()
          .setKey(entry.getKey())
          .setValue(entry.getValue())
          .build();
      size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(3, messageI18N__);
    }
    if (showConfirmButton_ != false) {
      size += com.google.protobuf.CodedOutputStream
        .computeBoolSize(4, showConfirmButton_);
    }
    for (java.util.Map.Entry<String, String> entry
         : internalGetConfirmButtonTextI18N().getMap().entrySet()) {
      com.google.protobuf.MapEntry<String, String>
      confirmButtonTextI18N__ = ConfirmButtonTextDefaults.entry.newBuilderForType()
          .setKey(entry.getKey())
          .setValue(entry.getValue())
          .build();
      size += com.google.protobuf.CodedOutputStream
          .computeMessageSize(5, confirmButtonTextI18N__);
    }
    if (!getConfirmButtonColorBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(6, confirmButtonColor_);
    }
    // A negative duration costs 11 bytes: the tag byte plus a ten-byte varint, because negative
    // int32 values are sign-extended to 64 bits.
    if (duration_ != 0) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(7, duration_);
    }
    if (overlay_ != false) {
      size += com.google.protobuf.CodedOutputStream
        .computeBoolSize(8, overlay_);
    }
    if (!getPositionBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(9, position_);
    }
    if (!getJumpLinkBytes().isEmpty()) {
      size += GeneratedMessageV3.computeStringSize(10, jumpLink_);
    }
    // Unknown fields add their own encoded length, matching the unknownFields.writeTo call in
    // writeTo.
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  /**
   * Two DialogNotice messages are equal when every field and the unknown set match. The identity
   * check above short-circuits the common case of comparing a message with itself.
   */
  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    // Any other object goes to the superclass equals.
    if (!(obj instanceof DialogNotice)) {
      return super.equals(obj);
    }
    DialogNotice other = (DialogNotice) obj;

    boolean result = true;
    // Map fields compare as maps, so two messages with the same entries are equal whatever order
    // the entries were added in. A null map and an empty one also compare equal, since both read
    // as empty.
    result = result && internalGetTitleI18N().equals(
        other.internalGetTitleI18N());
    // Strings compare in decoded form, so a message holding bytes and one holding a String with
    // the same text still match.
    result = result && getImage()
        .equals(other.getImage());
    result = result && internalGetMessageI18N().equals(
        other.internalGetMessageI18N());
    result = result && (getShowConfirmButton()
        == other.getShowConfirmButton());
    result = result && internalGetConfirmButtonTextI18N().equals(
        other.internalGetConfirmButtonTextI18N());
    result = result && getConfirmButtonColor()
        .equals(other.getConfirmButtonColor());
    result = result && (getDuration()
        == other.getDuration());
    result = result && (getOverlay()
        == other.getOverlay());
    result = result && getPosition()
        .equals(other.getPosition());
    result = result && getJumpLink()
        .equals(other.getJumpLink());
    // Unknown fields take part, so messages that differ only in unrecognized tags are not equal.
    result = result && unknownFields.equals(other.unknownFields);
    return result;
  }

  /**
   * Mixes the descriptor, each field number and each field value with fixed multipliers, then the
   * unknown set, and caches the result.
   */
  @Override
  public int hashCode() {
    // 0 means not yet computed, so a message whose hash really comes out 0 recomputes it on every
    // call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    // Empty maps are left out, which keeps the hash the same for a null map and an empty one, as
    // equals treats them.
    if (!internalGetTitleI18N().getMap().isEmpty()) {
      hash = (37 * hash) + TITLEI18N_FIELD_NUMBER;
      hash = (53 * hash) + internalGetTitleI18N().hashCode();
    }
    // Scalar fields are always mixed in, even at their default values, unlike the maps.
    hash = (37 * hash) + IMAGE_FIELD_NUMBER;
    hash = (53 * hash) + getImage().hashCode();
    if (!internalGetMessageI18N().getMap().isEmpty()) {
      hash = (37 * hash) + MESSAGEI18N_FIELD_NUMBER;
      hash = (53 * hash) + internalGetMessageI18N().hashCode();
    }
    hash = (37 * hash) + SHOWCONFIRMBUTTON_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashBoolean(
        getShowConfirmButton());
    if (!internalGetConfirmButtonTextI18N().getMap().isEmpty()) {
      hash = (37 * hash) + CONFIRMBUTTONTEXTI18N_FIELD_NUMBER;
      hash = (53 * hash) + internalGetConfirmButtonTextI18N().hashCode();
    }
    hash = (37 * hash) + CONFIRMBUTTONCOLOR_FIELD_NUMBER;
    hash = (53 * hash) + getConfirmButtonColor().hashCode();
    hash = (37 * hash) + DURATION_FIELD_NUMBER;
    hash = (53 * hash) + getDuration();
    hash = (37 * hash) + OVERLAY_FIELD_NUMBER;
    hash = (53 * hash) + Internal.hashBoolean(
        getOverlay());
    hash = (37 * hash) + POSITION_FIELD_NUMBER;
    hash = (53 * hash) + getPosition().hashCode();
    hash = (37 * hash) + JUMPLINK_FIELD_NUMBER;
    hash = (53 * hash) + getJumpLink().hashCode();
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * Each parseFrom overload hands its input to PARSER, which builds the message through the stream
   * constructor. Since isInitialized always returns true, the initialization check that follows
   * cannot fail.
   */
  public static DialogNotice parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static DialogNotice parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static DialogNotice parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static DialogNotice parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static DialogNotice parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static DialogNotice parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * The InputStream and CodedInputStream overloads report stream failures as IOException instead
   * of wrapping them.
   */
  public static DialogNotice parseFrom(java.io.InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static DialogNotice parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * The delimited form first reads a varint length and then parses exactly that many bytes, so
   * several messages can follow one another in a single stream.
   */
  public static DialogNotice parseDelimitedFrom(java.io.InputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static DialogNotice parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static DialogNotice parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static DialogNotice parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  /**
   * toBuilder on the default instance takes its first branch, so this returns a fresh empty
   * Builder.
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Copies the prototype's non-default scalars and all of its map entries into a new Builder.
   */
  public static Builder newBuilder(DialogNotice prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The default instance holds only defaults, so merging it is skipped.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  /**
   * Used when this message is nested in another builder; the given parent is told whenever this
   * Builder changes.
   */
  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * <pre>
   * 对话框通知
   * </pre>
   *
   * Protobuf type {@code DialogNotice}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      DialogNoticeOrBuilder {
    public static final Descriptors.Descriptor
        getDescriptor() {
      return AnchorLiveStatusProto.dialogNoticeDescriptor;
    }

    @SuppressWarnings({"rawtypes"})
    @Override
    public MapField internalGetMapField(
        int number) {
      // Read-only counterpart for reflection. It returns the null-safe view, so it allocates
      // nothing for a map that was never touched.
      switch (number) {
        case 1:
          return internalGetTitleI18N();
        case 3:
          return internalGetMessageI18N();
        case 5:
          return internalGetConfirmButtonTextI18N();
        default:
          throw new RuntimeException(
              "Invalid map field number: " + number);
      }
    }
    @SuppressWarnings({"rawtypes"})
    @Override
    public MapField internalGetMutableMapField(
        int number) {
      // Mutable counterpart for reflection. Like the typed mutators, it copies a map that is
      // shared with a built message before handing it out.
      switch (number) {
        case 1:
          return internalGetMutableTitleI18N();
        case 3:
          return internalGetMutableMessageI18N();
        case 5:
          return internalGetMutableConfirmButtonTextI18N();
        default:
          throw new RuntimeException(
              "Invalid map field number: " + number);
      }
    }
    @Override
    public GeneratedMessageV3.FieldAccessorTable
        internalGetFieldAccessorTable() {
      return AnchorLiveStatusProto.dialogNoticeFieldAccessorTable
          .ensureFieldAccessorsInitialized(
              DialogNotice.class, Builder.class);
    }

    // Construct using DialogNotice.newBuilder()
    private Builder() {
      // Only newBuilder and toBuilder reach this constructor, since it is private.
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    private void maybeForceBuilderInitialization() {
      if (com.google.protobuf.GeneratedMessageV3
              .alwaysUseFieldBuilders) {
      }
    }
    /**
     * Resets every field to its default and returns this Builder for chaining.
     */
    @Override
    public Builder clear() {
      super.clear();
      // Maps are cleared through the mutable accessors, which copy a map still shared with a built
      // message instead of emptying that message's entries.
      internalGetMutableTitleI18N().clear();
      image_ = "";

      internalGetMutableMessageI18N().clear();
      showConfirmButton_ = false;

      internalGetMutableConfirmButtonTextI18N().clear();
      confirmButtonColor_ = "";

      duration_ = 0;

      overlay_ = false;

      position_ = "";

      jumpLink_ = "";

      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return AnchorLiveStatusProto.dialogNoticeDescriptor;
    }

    @Override
    public DialogNotice getDefaultInstanceForType() {
      return DialogNotice.getDefaultInstance();
    }

    /**
     * The message's isInitialized always returns true, so build never throws the uninitialized
     * error and returns the same result as buildPartial.
     */
    @Override
    public DialogNotice build() {
      DialogNotice result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public DialogNotice buildPartial() {
      DialogNotice result = new DialogNotice(this);
      int from_bitField0_ = bitField0_;
      int to_bitField0_ = 0;
      // The message receives this Builder's MapField objects themselves, not copies. makeImmutable
      // then forces the next Builder edit to copy them, so the built message keeps the entries it
      // had at build time.
      result.titleI18N_ = internalGetTitleI18N();
      result.titleI18N_.makeImmutable();
      // String fields pass along whichever form the Builder holds, String or ByteString; the
      // message's getters handle both.
      result.image_ = image_;
      result.messageI18N_ = internalGetMessageI18N();
      result.messageI18N_.makeImmutable();
      result.showConfirmButton_ = showConfirmButton_;
      result.confirmButtonTextI18N_ = internalGetConfirmButtonTextI18N();
      result.confirmButtonTextI18N_.makeImmutable();
      result.confirmButtonColor_ = confirmButtonColor_;
      result.duration_ = duration_;
      result.overlay_ = overlay_;
      result.position_ = position_;
      result.jumpLink_ = jumpLink_;
      result.bitField0_ = to_bitField0_;
      // Marks the Builder clean, so its next edit notifies a parent builder again.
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
     * A DialogNotice takes the typed merge below; any other message is merged by the superclass
     * through descriptors.
     */
    @Override
    public Builder mergeFrom(Message other) {
      if (other instanceof DialogNotice) {
        return mergeFrom((DialogNotice)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    /**
     * Merges field by field. Map entries are added, with other's value winning on a shared key.
     * Scalars are copied only when other holds a non-default value, so merging never resets a
     * field to empty, false or 0. For example, if this has duration 10 and other has 0, duration
     * stays 10.
     */
    public Builder mergeFrom(DialogNotice other) {
      // Merging the shared default instance is a no-op.
      if (other == DialogNotice.getDefaultInstance()) return this;
      internalGetMutableTitleI18N().mergeFrom(
          other.internalGetTitleI18N());
      if (!other.getImage().isEmpty()) {
        // Copies the raw field in either form, to avoid converting it again.
        image_ = other.image_;
        onChanged();
      }
      internalGetMutableMessageI18N().mergeFrom(
          other.internalGetMessageI18N());
      if (other.getShowConfirmButton() != false) {
        setShowConfirmButton(other.getShowConfirmButton());
      }
      internalGetMutableConfirmButtonTextI18N().mergeFrom(
          other.internalGetConfirmButtonTextI18N());
      if (!other.getConfirmButtonColor().isEmpty()) {
        confirmButtonColor_ = other.confirmButtonColor_;
        onChanged();
      }
      if (other.getDuration() != 0) {
        setDuration(other.getDuration());
      }
      if (other.getOverlay() != false) {
        setOverlay(other.getOverlay());
      }
      if (!other.getPosition().isEmpty()) {
        position_ = other.position_;
        onChanged();
      }
      if (!other.getJumpLink().isEmpty()) {
        jumpLink_ = other.jumpLink_;
        onChanged();
      }
      // Unknown fields are combined rather than replaced, so tags from both sides are kept.
      this.mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    /**
     * There are no required fields, so any Builder state can be built.
     */
    @Override
    public final boolean isInitialized() {
      return true;
    }

    /**
     * Parses a whole message first and merges it afterwards. On a parse error, the partial message
     * is still merged in the finally block before the error is rethrown, so the Builder keeps the
     * fields read up to the failure.
     */
    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      DialogNotice parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // The stream constructor attached the unfinished message to the exception; it is recovered
        // here so the finally block can merge it.
        parsedMessage = (DialogNotice) e.getUnfinishedMessage();
        // Rethrows the underlying IOException when the failure came from the stream itself, rather
        // than from malformed data.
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
     * Null until the first edit. After buildPartial, the built message holds the same object,
     * marked immutable.
     */
    private MapField<String, String> titleI18N_;
    private MapField<String, String>
    internalGetTitleI18N() {
      if (titleI18N_ == null) {
        return MapField.emptyMapField(
            TitleDefaults.entry);
      }
      return titleI18N_;
    }
    /**
     * Notifies the parent, creates the map if needed, and copies it if it is no longer mutable,
     * for example after buildPartial. Every write to field 1 must come through here.
     */
    private MapField<String, String>
    internalGetMutableTitleI18N() {
      // Runs before any write, so even a call that ends up changing nothing marks the Builder
      // changed.
      onChanged();;
      if (titleI18N_ == null) {
        titleI18N_ = MapField.newMapField(
            TitleDefaults.entry);
      }
      // Copy-on-write: the built message keeps the old object, and this Builder edits a private
      // copy from here on.
      if (!titleI18N_.isMutable()) {
        titleI18N_ = titleI18N_.copy();
      }
      return titleI18N_;
    }

    @Override
    public int getTitleI18NCount() {
      // Reads through the null-safe accessor, so an untouched Builder reports 0 without allocating
      // a map.
      return internalGetTitleI18N().getMap().size();
    }
    /**
     * <pre>
     * 对话框标题国际化文案
     * </pre>
     *
     * <code>map&lt;string, string&gt; titleI18N = 1;</code>
     */

    @Override
    public boolean containsTitleI18N(
        String key) {
      if (key == null) { throw new NullPointerException(); }
      return internalGetTitleI18N().getMap().containsKey(key);
    }
    /**
     * Use {@link #getTitleI18NMap()} instead.
     */
    @Override
    @Deprecated
    public java.util.Map<String, String> getTitleI18N() {
      return getTitleI18NMap();
    }
    /**
     * <pre>
     * 对话框标题国际化文案
     * </pre>
     *
     * <code>map&lt;string, string&gt; titleI18N = 1;</code>
     */
    @Override

    public java.util.Map<String, String> getTitleI18NMap() {
      return internalGetTitleI18N().getMap();
    }
    /**
     * <pre>
     * 对话框标题国际化文案
     * </pre>
     *
     * <code>map&lt;string, string&gt; titleI18N = 1;</code>
     */
    @Override

    public String getTitleI18NOrDefault(
        String key,
        String defaultValue) {
      if (key == null) { throw new NullPointerException(); }
      java.util.Map<String, String> map =
          internalGetTitleI18N().getMap();
      // Same containsKey rule as the message's getTitleI18NOrDefault.
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * <pre>
     * 对话框标题国际化文案
     * </pre>
     *
     * <code>map&lt;string, string&gt; titleI18N = 1;</code>
     */
    @Override

    public String getTitleI18NOrThrow(
        String key) {
      if (key == null) { throw new NullPointerException(); }
      java.util.Map<String, String> map =
          internalGetTitleI18N().getMap();
      if (!map.containsKey(key)) {
        throw new IllegalArgumentException();
      }
      return map.get(key);
    }

    /**
     * Clears through the mutable path, so a map shared with a built message is copied and only the
     * copy is emptied.
     */
    public Builder clearTitleI18N() {
      internalGetMutableTitleI18N().getMutableMap()
          .clear();
      return this;
    }
    /**
     * <pre>
     * 对话框标题国际化文案
     * </pre>
     *
     * <code>map&lt;string, string&gt; titleI18N = 1;</code>
     */

    public Builder removeTitleI18N(
        String key) {
      // Removing a key that is absent leaves the map as it was, but the Builder is still marked
      // changed.
      if (key == null) { throw new NullPointerException(); }
      internalGetMutableTitleI18N().getMutableMap()
          .remove(key);
      return this;
    }
    /**
     * Use alternate mutation accessors instead.
     */
    @Deprecated
    public java.util.Map<String, String>
    getMutableTitleI18N() {
      // Returns the live mutable map, so writes to it go straight into this Builder's field 1.
      return internalGetMutableTitleI18N().getMutableMap();
    }
    /**
     * <pre>
     * 对话框标题国际化文案
     * </pre>
     *
     * <code>map&lt;string, string&gt; titleI18N = 1;</code>
     */
    public Builder putTitleI18N(
        String key,
        String value) {
      // Both key and value must be non-null; an existing key has its value replaced.
      if (key == null) { throw new NullPointerException(); }
      if (value == null) { throw new NullPointerException(); }
      internalGetMutableTitleI18N().getMutableMap()
          .put(key, value);
      return this;
    }
    /**
     * <pre>
     * 对话框标题国际化文案
     * </pre>
     *
     * <code>map&lt;string, string&gt; titleI18N = 1;</code>
     */

    public Builder putAllTitleI18N(
        java.util.Map<String, String> values) {
      // Copies every entry of values into the map, replacing the values of keys that are already
      // present.
      internalGetMutableTitleI18N().getMutableMap()
          .putAll(values);
      return this;
    }

    /**
     * Starts as the empty String and, like the message field, may later hold a ByteString.
     */
    private Object image_ = "";
    /**
     * <pre>
     * 图片
     * </pre>
     *
     * <code>string image = 2;</code>
     */
    @Override
    public String getImage() {
      // Converts bytes set through setImageBytes to a String once and keeps the String form.
      Object ref = image_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        image_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <pre>
     * 图片
     * </pre>
     *
     * <code>string image = 2;</code>
     */
    @Override
    public ByteString
        getImageBytes() {
      Object ref = image_;
      // Encodes once and caches the bytes; a later getImage converts back and caches the String
      // again.
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        image_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <pre>
     * 图片
     * </pre>
     *
     * <code>string image = 2;</code>
     */
    public Builder setImage(
        String value) {
      // Null is rejected. The String is stored without a UTF-8 check, unlike setImageBytes.
      if (value == null) {
    throw new NullPointerException();
  }
  
      image_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 图片
     * </pre>
     *
     * <code>string image = 2;</code>
     */
    public Builder clearImage() {
      
      // Restores the default instance's value, which is the empty String set by the no-arg
      // constructor.
      image_ = getDefaultInstance().getImage();
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 图片
     * </pre>
     *
     * <code>string image = 2;</code>
     */
    public Builder setImageBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Throws on bytes that are not valid UTF-8, so getImage can decode whatever was stored.
  checkByteStringIsUtf8(value);
      
      image_ = value;
      onChanged();
      return this;
    }

    /**
     * Null until the first edit; after buildPartial it is shared with the built message and marked
     * immutable.
     */
    private MapField<String, String> messageI18N_;
    private MapField<String, String>
    internalGetMessageI18N() {
      if (messageI18N_ == null) {
        return MapField.emptyMapField(
            MessageDefaults.entry);
      }
      return messageI18N_;
    }
    /**
     * Same copy-on-write path as internalGetMutableTitleI18N, for field 3.
     */
    private MapField<String, String>
    internalGetMutableMessageI18N() {
      onChanged();;
      if (messageI18N_ == null) {
        messageI18N_ = MapField.newMapField(
            MessageDefaults.entry);
      }
      if (!messageI18N_.isMutable()) {
        messageI18N_ = messageI18N_.copy();
      }
      return messageI18N_;
    }

    @Override
    public int getMessageI18NCount() {
      return internalGetMessageI18N().getMap().size();
    }
    /**
     * <pre>
     * 对话框内容国际化文案
     * </pre>
     *
     * <code>map&lt;string, string&gt; messageI18N = 3;</code>
     */

    @Override
    public boolean containsMessageI18N(
        String key) {
      if (key == null) { throw new NullPointerException(); }
      return internalGetMessageI18N().getMap().containsKey(key);
    }
    /**
     * Use {@link #getMessageI18NMap()} instead.
     */
    @Override
    @Deprecated
    public java.util.Map<String, String> getMessageI18N() {
      return getMessageI18NMap();
    }
    /**
     * <pre>
     * 对话框内容国际化文案
     * </pre>
     *
     * <code>map&lt;string, string&gt; messageI18N = 3;</code>
     */
    @Override

    public java.util.Map<String, String> getMessageI18NMap() {
      return internalGetMessageI18N().getMap();
    }
    /**
     * <pre>
     * 对话框内容国际化文案
     * </pre>
     *
     * <code>map&lt;string, string&gt; messageI18N = 3;</code>
     */
    @Override

    public String getMessageI18NOrDefault(
        String key,
        String defaultValue) {
      if (key == null) { throw new NullPointerException(); }
      java.util.Map<String, String> map =
          internalGetMessageI18N().getMap();
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * <pre>
     * 对话框内容国际化文案
     * </pre>
     *
     * <code>map&lt;string, string&gt; messageI18N = 3;</code>
     */
    @Override

    public String getMessageI18NOrThrow(
        String key) {
      if (key == null) { throw new NullPointerException(); }
      java.util.Map<String, String> map =
          internalGetMessageI18N().getMap();
      if (!map.containsKey(key)) {
        throw new IllegalArgumentException();
      }
      return map.get(key);
    }

    /**
     * Clears through the mutable path, so a built message that shares this map keeps its entries.
     */
    public Builder clearMessageI18N() {
      internalGetMutableMessageI18N().getMutableMap()
          .clear();
      return this;
    }
    /**
     * <pre>
     * 对话框内容国际化文案
     * </pre>
     *
     * <code>map&lt;string, string&gt; messageI18N = 3;</code>
     */

    public Builder removeMessageI18N(
        String key) {
      if (key == null) { throw new NullPointerException(); }
      internalGetMutableMessageI18N().getMutableMap()
          .remove(key);
      return this;
    }
    /**
     * Use alternate mutation accessors instead.
     */
    @Deprecated
    public java.util.Map<String, String>
    getMutableMessageI18N() {
      return internalGetMutableMessageI18N().getMutableMap();
    }
    /**
     * <pre>
     * 对话框内容国际化文案
     * </pre>
     *
     * <code>map&lt;string, string&gt; messageI18N = 3;</code>
     */
    public Builder putMessageI18N(
        String key,
        String value) {
      if (key == null) { throw new NullPointerException(); }
      if (value == null) { throw new NullPointerException(); }
      // Replaces the value if the key is already present; null keys and values were rejected
      // above.
      internalGetMutableMessageI18N().getMutableMap()
          .put(key, value);
      return this;
    }
    /**
     * <pre>
     * 对话框内容国际化文案
     * </pre>
     *
     * <code>map&lt;string, string&gt; messageI18N = 3;</code>
     */

    public Builder putAllMessageI18N(
        java.util.Map<String, String> values) {
      internalGetMutableMessageI18N().getMutableMap()
          .putAll(values);
      return this;
    }

    /**
     * Defaults to false.
     */
    private boolean showConfirmButton_ ;
    /**
     * <pre>
     * 是否显示确认按钮
     * </pre>
     *
     * <code>bool showConfirmButton = 4;</code>
     */
    @Override
    public boolean getShowConfirmButton() {
      return showConfirmButton_;
    }
    /**
     * <pre>
     * 是否显示确认按钮
     * </pre>
     *
     * <code>bool showConfirmButton = 4;</code>
     */
    public Builder setShowConfirmButton(boolean value) {
      
      // false is stored, but since it is the default it is neither written by writeTo nor copied
      // by mergeFrom.
      showConfirmButton_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 是否显示确认按钮
     * </pre>
     *
     * <code>bool showConfirmButton = 4;</code>
     */
    public Builder clearShowConfirmButton() {
      
      showConfirmButton_ = false;
      onChanged();
      return this;
    }

    /**
     * Null until the first edit; after buildPartial it is shared with the built message and marked
     * immutable.
     */
    private MapField<String, String> confirmButtonTextI18N_;
    private MapField<String, String>
    internalGetConfirmButtonTextI18N() {
      if (confirmButtonTextI18N_ == null) {
        return MapField.emptyMapField(
            ConfirmButtonTextDefaults.entry);
      }
      return confirmButtonTextI18N_;
    }
    /**
     * Same copy-on-write path as internalGetMutableTitleI18N, for field 5.
     */
    private MapField<String, String>
    internalGetMutableConfirmButtonTextI18N() {
      onChanged();;
      if (confirmButtonTextI18N_ == null) {
        confirmButtonTextI18N_ = MapField.newMapField(
            ConfirmButtonTextDefaults.entry);
      }
      if (!confirmButtonTextI18N_.isMutable()) {
        confirmButtonTextI18N_ = confirmButtonTextI18N_.copy();
      }
      return confirmButtonTextI18N_;
    }

    @Override
    public int getConfirmButtonTextI18NCount() {
      return internalGetConfirmButtonTextI18N().getMap().size();
    }
    /**
     * <pre>
     * 确认按钮文案国际化
     * </pre>
     *
     * <code>map&lt;string, string&gt; confirmButtonTextI18N = 5;</code>
     */

    @Override
    public boolean containsConfirmButtonTextI18N(
        String key) {
      if (key == null) { throw new NullPointerException(); }
      return internalGetConfirmButtonTextI18N().getMap().containsKey(key);
    }
    /**
     * Use {@link #getConfirmButtonTextI18NMap()} instead.
     */
    @Override
    @Deprecated
    public java.util.Map<String, String> getConfirmButtonTextI18N() {
      return getConfirmButtonTextI18NMap();
    }
    /**
     * <pre>
     * 确认按钮文案国际化
     * </pre>
     *
     * <code>map&lt;string, string&gt; confirmButtonTextI18N = 5;</code>
     */
    @Override

    public java.util.Map<String, String> getConfirmButtonTextI18NMap() {
      return internalGetConfirmButtonTextI18N().getMap();
    }
    /**
     * <pre>
     * 确认按钮文案国际化
     * </pre>
     *
     * <code>map&lt;string, string&gt; confirmButtonTextI18N = 5;</code>
     */
    @Override

    public String getConfirmButtonTextI18NOrDefault(
        String key,
        String defaultValue) {
      if (key == null) { throw new NullPointerException(); }
      java.util.Map<String, String> map =
          internalGetConfirmButtonTextI18N().getMap();
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * <pre>
     * 确认按钮文案国际化
     * </pre>
     *
     * <code>map&lt;string, string&gt; confirmButtonTextI18N = 5;</code>
     */
    @Override

    public String getConfirmButtonTextI18NOrThrow(
        String key) {
      if (key == null) { throw new NullPointerException(); }
      java.util.Map<String, String> map =
          internalGetConfirmButtonTextI18N().getMap();
      if (!map.containsKey(key)) {
        throw new IllegalArgumentException();
      }
      return map.get(key);
    }

    /**
     * Clears through the mutable path, so a built message that shares this map keeps its entries.
     */
    public Builder clearConfirmButtonTextI18N() {
      internalGetMutableConfirmButtonTextI18N().getMutableMap()
          .clear();
      return this;
    }
    /**
     * <pre>
     * 确认按钮文案国际化
     * </pre>
     *
     * <code>map&lt;string, string&gt; confirmButtonTextI18N = 5;</code>
     */

    public Builder removeConfirmButtonTextI18N(
        String key) {
      if (key == null) { throw new NullPointerException(); }
      internalGetMutableConfirmButtonTextI18N().getMutableMap()
          .remove(key);
      return this;
    }
    /**
     * Use alternate mutation accessors instead.
     */
    @Deprecated
    public java.util.Map<String, String>
    getMutableConfirmButtonTextI18N() {
      return internalGetMutableConfirmButtonTextI18N().getMutableMap();
    }
    /**
     * <pre>
     * 确认按钮文案国际化
     * </pre>
     *
     * <code>map&lt;string, string&gt; confirmButtonTextI18N = 5;</code>
     */
    public Builder putConfirmButtonTextI18N(
        String key,
        String value) {
      if (key == null) { throw new NullPointerException(); }
      if (value == null) { throw new NullPointerException(); }
      internalGetMutableConfirmButtonTextI18N().getMutableMap()
          .put(key, value);
      return this;
    }
    /**
     * <pre>
     * 确认按钮文案国际化
     * </pre>
     *
     * <code>map&lt;string, string&gt; confirmButtonTextI18N = 5;</code>
     */

    public Builder putAllConfirmButtonTextI18N(
        java.util.Map<String, String> values) {
      internalGetMutableConfirmButtonTextI18N().getMutableMap()
          .putAll(values);
      return this;
    }

    /**
     * Starts as the empty String and may later hold a ByteString, just as image_ does.
     */
    private Object confirmButtonColor_ = "";
    /**
     * <pre>
     * 确认按钮颜色
     * </pre>
     *
     * <code>string confirmButtonColor = 6;</code>
     */
    @Override
    public String getConfirmButtonColor() {
      Object ref = confirmButtonColor_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        confirmButtonColor_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <pre>
     * 确认按钮颜色
     * </pre>
     *
     * <code>string confirmButtonColor = 6;</code>
     */
    @Override
    public ByteString
        getConfirmButtonColorBytes() {
      Object ref = confirmButtonColor_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        confirmButtonColor_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <pre>
     * 确认按钮颜色
     * </pre>
     *
     * <code>string confirmButtonColor = 6;</code>
     */
    public Builder setConfirmButtonColor(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      confirmButtonColor_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 确认按钮颜色
     * </pre>
     *
     * <code>string confirmButtonColor = 6;</code>
     */
    public Builder clearConfirmButtonColor() {
      
      // Restores the default instance's empty String.
      confirmButtonColor_ = getDefaultInstance().getConfirmButtonColor();
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 确认按钮颜色
     * </pre>
     *
     * <code>string confirmButtonColor = 6;</code>
     */
    public Builder setConfirmButtonColorBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Throws on bytes that are not valid UTF-8 before they are stored.
  checkByteStringIsUtf8(value);
      
      confirmButtonColor_ = value;
      onChanged();
      return this;
    }

    /**
     * Defaults to 0.
     */
    private int duration_ ;
    /**
     * <pre>
     * 持续时间
     * </pre>
     *
     * <code>int32 duration = 7;</code>
     */
    @Override
    public int getDuration() {
      return duration_;
    }
    /**
     * <pre>
     * 持续时间
     * </pre>
     *
     * <code>int32 duration = 7;</code>
     */
    public Builder setDuration(int value) {
      
      // Any int32 is kept, including negatives; 0 is treated as unset when writing and merging.
      duration_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 持续时间
     * </pre>
     *
     * <code>int32 duration = 7;</code>
     */
    public Builder clearDuration() {
      
      duration_ = 0;
      onChanged();
      return this;
    }

    /**
     * Defaults to false; true is the only value that writeTo and mergeFrom carry.
     */
    private boolean overlay_ ;
    /**
     * <code>bool overlay = 8;</code>
     */
    @Override
    public boolean getOverlay() {
      return overlay_;
    }
    /**
     * <code>bool overlay = 8;</code>
     */
    public Builder setOverlay(boolean value) {
      
      overlay_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>bool overlay = 8;</code>
     */
    public Builder clearOverlay() {
      
      overlay_ = false;
      onChanged();
      return this;
    }

    /**
     * Starts as the empty String and may later hold a ByteString, just as image_ does.
     */
    private Object position_ = "";
    /**
     * <pre>
     * 位置
     * </pre>
     *
     * <code>string position = 9;</code>
     */
    @Override
    public String getPosition() {
      Object ref = position_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        position_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <pre>
     * 位置
     * </pre>
     *
     * <code>string position = 9;</code>
     */
    @Override
    public ByteString
        getPositionBytes() {
      Object ref = position_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        position_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <pre>
     * 位置
     * </pre>
     *
     * <code>string position = 9;</code>
     */
    public Builder setPosition(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      position_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 位置
     * </pre>
     *
     * <code>string position = 9;</code>
     */
    public Builder clearPosition() {
      
      position_ = getDefaultInstance().getPosition();
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 位置
     * </pre>
     *
     * <code>string position = 9;</code>
     */
    public Builder setPositionBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  // Throws on bytes that are not valid UTF-8 before they are stored.
  checkByteStringIsUtf8(value);
      
      position_ = value;
      onChanged();
      return this;
    }

    /**
     * Starts as the empty String and may later hold a ByteString, just as image_ does.
     */
    private Object jumpLink_ = "";
    /**
     * <pre>
     * 点击跳转链接
     * </pre>
     *
     * <code>string jumpLink = 10;</code>
     */
    @Override
    public String getJumpLink() {
      Object ref = jumpLink_;
      if (!(ref instanceof String)) {
        ByteString bs = (ByteString) ref;
        String s = bs.toStringUtf8();
        jumpLink_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }
    /**
     * <pre>
     * 点击跳转链接
     * </pre>
     *
     * <code>string jumpLink = 10;</code>
     */
    @Override
    public ByteString
        getJumpLinkBytes() {
      Object ref = jumpLink_;
      if (ref instanceof String) {
        ByteString b = 
            ByteString.copyFromUtf8(
                (String) ref);
        jumpLink_ = b;
        return b;
      } else {
        return (ByteString) ref;
      }
    }
    /**
     * <pre>
     * 点击跳转链接
     * </pre>
     *
     * <code>string jumpLink = 10;</code>
     */
    public Builder setJumpLink(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      jumpLink_ = value;
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 点击跳转链接
     * </pre>
     *
     * <code>string jumpLink = 10;</code>
     */
    public Builder clearJumpLink() {
      
      // Restores the default instance's empty String.
      jumpLink_ = getDefaultInstance().getJumpLink();
      onChanged();
      return this;
    }
    /**
     * <pre>
     * 点击跳转链接
     * </pre>
     *
     * <code>string jumpLink = 10;</code>
     */
    public Builder setJumpLinkBytes(
        ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      jumpLink_ = value;
      onChanged();
      return this;
    }
    /**
     * Replaces the unknown set through the superclass's proto3 path.
     */
    @Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.setUnknownFieldsProto3(unknownFields);
    }

    /**
     * Adds the given unknown fields to the ones already held; mergeFrom(DialogNotice) relies on
     * this to keep both sides' unknown tags.
     */
    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }

  }

  /**
   * A single empty message shared by all callers. toBuilder and mergeFrom compare against it by
   * reference to skip needless work.
   */
  private static final DialogNotice DEFAULT_INSTANCE;
  static {
    // Built with the no-arg constructor, so its maps are null, its strings are empty, and its
    // numbers and flags are zero or false.
    DEFAULT_INSTANCE = new DialogNotice();
  }

  public static DialogNotice getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Every parse path ends here, and each call builds a new message through the stream constructor.
   */
  private static final Parser<DialogNotice>
      PARSER = new AbstractParser<DialogNotice>() {
    @Override
    public DialogNotice parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Returns a complete message, or throws with the partial message attached.
      return new DialogNotice(input, extensionRegistry);
    }
  };

  /**
   * The same PARSER that getParserForType returns, for callers that have no instance at hand.
   */
  public static Parser<DialogNotice> parser() {
    return PARSER;
  }

  @Override
  public Parser<DialogNotice> getParserForType() {
    return PARSER;
  }

  @Override
  public DialogNotice getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
