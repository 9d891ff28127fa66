/*
 * Holds one immutable message with two int32 values (fields 1 and 2), an optional nested User
 * (field 3), a repeated User list (field 4), a string-to-string map (field 5) and any unrecognised
 * fields. Bytes come in through the static parseFrom overloads or Builder.mergeFrom, and each of
 * these goes through PARSER into the stream-reading constructor. Bytes go out through writeTo and
 * getSerializedSize, which skip zero ints and an absent User so that default values take no space.
 * The nested Builder keeps its own copies of every field and can move the User and the list into
 * library field-builder objects. buildPartial then hands those values to a new message.
 * Descriptors and accessor tables are read from LiveCommentMsgOuterClass.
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
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MapEntry;
import com.google.protobuf.MapField;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.lenovo.anyshare.LiveCommentMsgOuterClass;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class WishGift extends
    GeneratedMessageV3 implements
    WishGiftOrBuilder {
  /**
   * Builder.buildPartial sets this to 0, and the message itself never reads it.
   */
  private int bitField0_;
  /**
   * The field-number constants are mixed into hashCode so that equal values in different fields
   * give different hashes.
   */
  private static final int FINISHWISHFLAG_FIELD_NUMBER = 1;
  private int finishWishFlag_;
  private static final int FINISHCOUNT_FIELD_NUMBER = 2;
  private int finishCount_;
  private static final int TOPUSER_FIELD_NUMBER = 3;
  private User topUser_;
  private static final int USERRANKS_FIELD_NUMBER = 4;
  private List<User> userRanks_;
  private static final int TITLEI18N_FIELD_NUMBER = 5;
  /**
   * Stays null when no map entry was parsed or built, as on the default instance;
   * internalGetTitleI18N then supplies an empty map.
   */
  private MapField<String, String> titleI18N_;
  /**
   * Holds -1 while unchecked, 1 once checked as initialised, and 0 for not initialised.
   */
  private byte memoizedIsInitialized = -1;

  // Use WishGift.newBuilder() to construct.
  private WishGift(GeneratedMessageV3.Builder<?> builder) {
    // Builder.buildPartial copies the field values into the new object after this call returns.
    super(builder);
  }
  /**
   * Serves DEFAULT_INSTANCE and starts the parsing constructor; topUser_ and titleI18N_ are left
   * null, which means absent and empty.
   */
  private WishGift() {
    finishWishFlag_ = 0;
    finishCount_ = 0;
    userRanks_ = java.util.Collections.emptyList();
  }

  @Override
  public final UnknownFieldSet
  getUnknownFields() {
    return this.unknownFields;
  }
  /**
   * Reads tags until tag 0 (end of input) or until the unknown-field handler returns false. A tag
   * is (field number << 3) | wire type, so 8 = field 1 varint, 16 = field 2 varint, and 26, 34 and
   * 42 = fields 3, 4 and 5 length-delimited (for example 4<<3|2 = 34).
   */
  private WishGift(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    this();
    // A null registry is rejected before any bytes are read.
    if (extensionRegistry == null) {
      throw new NullPointerException();
    }
    // Bit 0x08 records that userRanks_ has been replaced by a fresh ArrayList and bit 0x10 that
    // titleI18N_ has been created, so only the first occurrence of each field allocates.
    int mutable_bitField0_ = 0;
    UnknownFieldSet.Builder unknownFields =
        UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          default: {
            // Unrecognised tags are stored in unknownFields so that writeTo emits them again; a
            // false return ends the loop.
            if (!parseUnknownFieldProto3(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          case 8: {

            // If field 1 occurs more than once, the last value read is the one kept.
            finishWishFlag_ = input.readInt32();
            break;
          }
          case 16: {

            finishCount_ = input.readInt32();
            break;
          }
          case 26: {
            User.Builder subBuilder = null;
            // A second occurrence of field 3 is merged into the User already read rather than
            // replacing it. For example, a name in the first record and a level in the second both
            // survive.
            if (topUser_ != null) {
              subBuilder = topUser_.toBuilder();
            }
            topUser_ = input.readMessage(User.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(topUser_);
              topUser_ = subBuilder.buildPartial();
            }

            break;
          }
          case 34: {
            // The first element replaces the shared empty list set by this(), and later elements
            // append to that new list.
            if (!((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
              userRanks_ = new ArrayList<User>();
              mutable_bitField0_ |= 0x00000008;
            }
            userRanks_.add(
                input.readMessage(User.parser(), extensionRegistry));
            break;
          }
          case 42: {
            if (!((mutable_bitField0_ & 0x00000010) == 0x00000010)) {
              // The map is created on the first entry; a repeated key later in the stream
              // overwrites the earlier value.
              titleI18N_ = MapField.newMapField(
                  TitleI18NDefaults.defaultEntry);
              mutable_bitField0_ |= 0x00000010;
            }
            MapEntry<String, String>
            titleI18N__ = input.readMessage(
                TitleI18NDefaults.defaultEntry.getParserForType(), extensionRegistry);
            titleI18N_.getMutableMap().put(
                titleI18N__.getKey(), titleI18N__.getValue());
            break;
          }
        }
      }
    } catch (InvalidProtocolBufferException e) {
      // Attaches the partly filled message so that Builder.mergeFrom(CodedInputStream, ...) can
      // still merge whatever was read before the error.
      throw e.setUnfinishedMessage(this);
    } catch (java.io.IOException e) {
      // Other I/O failures are wrapped so that callers see a single exception type, which also
      // carries the partial message.
      throw new InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // The finally block runs on both success and failure. The list is frozen only if it was
      // allocated here; otherwise it is still the immutable empty list.
      if (((mutable_bitField0_ & 0x00000008) == 0x00000008)) {
        userRanks_ = java.util.Collections.unmodifiableList(userRanks_);
      }
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return LiveCommentMsgOuterClass.internal_static_com_telrevan_live_proto_WishGift_descriptor;
  }

  /**
   * Reflection uses this to reach map fields by number; only field 5 is a map, and any other
   * number throws.
   */
  @Override
  public MapField internalGetMapField(
      int number) {
    switch (number) {
      case 5:
        return internalGetTitleI18N();
      default:
        throw new RuntimeException(
            "Invalid map field number: " + number);
    }
  }
  @Override
  public FieldAccessorTable
      internalGetFieldAccessorTable() {
    return LiveCommentMsgOuterClass.internal_static_com_telrevan_live_proto_WishGift_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            WishGift.class, WishGift.Builder.class);
  }

  /**
   * <code>int32 finishWishFlag = 1;</code>
   */
  public int getFinishWishFlag() {
    return finishWishFlag_;
  }

  /**
   * <code>int32 finishCount = 2;</code>
   */
  public int getFinishCount() {
    return finishCount_;
  }

  /**
   * <code>.com.telrevan.live.proto.User topUser = 3;</code>
   */
  public boolean hasTopUser() {
    // Only the User field tracks presence; an int field holding 0 looks the same as one that was
    // never set.
    return topUser_ != null;
  }
  /**
   * <code>.com.telrevan.live.proto.User topUser = 3;</code>
   */
  public User getTopUser() {
    // Never returns null; when the field is absent the caller gets the User default instance.
    return topUser_ == null ? User.getDefaultInstance() : topUser_;
  }
  /**
   * <code>.com.telrevan.live.proto.User topUser = 3;</code>
   */
  public UserOrBuilder getTopUserOrBuilder() {
    return getTopUser();
  }

  /**
   * <code>repeated .com.telrevan.live.proto.User userRanks = 4;</code>
   */
  public List<User> getUserRanksList() {
    // Returns the stored list itself, not a copy.
    return userRanks_;
  }
  /**
   * <code>repeated .com.telrevan.live.proto.User userRanks = 4;</code>
   */
  public List<? extends UserOrBuilder>
      getUserRanksOrBuilderList() {
    return userRanks_;
  }
  /**
   * <code>repeated .com.telrevan.live.proto.User userRanks = 4;</code>
   */
  public int getUserRanksCount() {
    return userRanks_.size();
  }
  /**
   * <code>repeated .com.telrevan.live.proto.User userRanks = 4;</code>
   */
  public User getUserRanks(int index) {
    return userRanks_.get(index);
  }
  /**
   * <code>repeated .com.telrevan.live.proto.User userRanks = 4;</code>
   */
  public UserOrBuilder getUserRanksOrBuilder(
      int index) {
    return userRanks_.get(index);
  }

  private MapField<
      String, String> internalGetTitleI18N() {
    // Returns an empty MapField without storing it, so titleI18N_ stays null.
    if (titleI18N_ == null) {
      return MapField.emptyMapField(
          TitleI18NDefaults.defaultEntry);
    }
    return titleI18N_;
  }


  public int getTitleI18NCount() {
    // Counts the entries in the map view, which is 0 when titleI18N_ is null.
    return internalGetTitleI18N().getMap().size();
  }
  /**
   * <code>map&lt;string, string&gt; titleI18N = 5;</code>
   */

  public boolean containsTitleI18N(
      String key) {
    // Null keys throw NullPointerException here rather than reaching the map lookup.
    if (key == null) { throw new NullPointerException(); }
    return internalGetTitleI18N().getMap().containsKey(key);
  }
  /**
   * Use {@link #getTitleI18NMap()} instead.
   */
  @Deprecated
  public Map<String, String> getTitleI18N() {
    return getTitleI18NMap();
  }
  /**
   * <code>map&lt;string, string&gt; titleI18N = 5;</code>
   */

  public Map<String, String> getTitleI18NMap() {
    return internalGetTitleI18N().getMap();
  }
  /**
   * <code>map&lt;string, string&gt; titleI18N = 5;</code>
   */

  public String getTitleI18NOrDefault(
      String key,
      String defaultValue) {
    if (key == null) { throw new NullPointerException(); }
    Map<String, String> map =
        internalGetTitleI18N().getMap();
    // Uses containsKey before get so that the caller's defaultValue, which may itself be null, is
    // returned only for missing keys.
    return map.containsKey(key) ? map.get(key) : defaultValue;
  }
  /**
   * <code>map&lt;string, string&gt; titleI18N = 5;</code>
   */

  public String getTitleI18NOrThrow(
      String key) {
    if (key == null) { throw new NullPointerException(); }
    Map<String, String> map =
        internalGetTitleI18N().getMap();
    // A missing key throws IllegalArgumentException with no message instead of returning null.
    if (!map.containsKey(key)) {
      throw new IllegalArgumentException();
    }
    return map.get(key);
  }

  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    // Nothing in this message can fail the check, so the first call stores 1 and later calls
    // return at this test.
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  /**
   * Fields are written in field-number order, and the ints are skipped when 0. topUser is written
   * whenever it is non-null, even if it holds only defaults. Each list element becomes its own
   * field-4 record, each map pair becomes its own field-5 entry message, and unknown fields come
   * last. Any change here must be mirrored in getSerializedSize.
   */
  public void writeTo(CodedOutputStream output)
                      throws java.io.IOException {
    if (finishWishFlag_ != 0) {
      output.writeInt32(1, finishWishFlag_);
    }
    if (finishCount_ != 0) {
      output.writeInt32(2, finishCount_);
    }
    if (topUser_ != null) {
      output.writeMessage(3, getTopUser());
    }
    for (int i = 0; i < userRanks_.size(); i++) {
      output.writeMessage(4, userRanks_.get(i));
    }
    GeneratedMessageV3
      .serializeStringMapTo(
        output,
        internalGetTitleI18N(),
        TitleI18NDefaults.defaultEntry,
        5);
    unknownFields.writeTo(output);
  }

  public int getSerializedSize() {
    int size = memoizedSize;
    // memoizedSize caches the result, with -1 meaning not yet computed; the message is immutable,
    // so the cached size stays valid.
    if (size != -1) return size;

    size = 0;
    if (finishWishFlag_ != 0) {
      // As an example, finishWishFlag = 5 costs 2 bytes (1 tag byte and 1 varint byte), while any
      // negative int32 costs 11 bytes because its varint is sign-extended to 10 bytes.
      size += CodedOutputStream
        .computeInt32Size(1, finishWishFlag_);
    }
    if (finishCount_ != 0) {
      size += CodedOutputStream
        .computeInt32Size(2, finishCount_);
    }
    if (topUser_ != null) {
      size += CodedOutputStream
        .computeMessageSize(3, getTopUser());
    }
    for (int i = 0; i < userRanks_.size(); i++) {
      size += CodedOutputStream
        .computeMessageSize(4, userRanks_.get(i));
    }
    // Each map pair is wrapped in an entry message built from defaultEntry so that the size
    // counted matches what serializeStringMapTo writes.
    for (Map.Entry<String, String> entry
         : internalGetTitleI18N().getMap().entrySet()) {
      MapEntry<String, String>
      titleI18N__ =
      TitleI18NDefaults.defaultEntry.newBuilderForType()
          .setKey(entry.getKey())
          .setValue(entry.getValue())
          .build();
      size += CodedOutputStream
          .computeMessageSize(5, titleI18N__);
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
    // An object of another class is passed to the library's reflection-based equals rather than
    // being rejected outright.
    if (!(obj instanceof WishGift)) {
      return super.equals(obj);
    }
    WishGift other = (WishGift) obj;

    if (!(getFinishWishFlag()
        == other.getFinishWishFlag())) return false;
    if (!(getFinishCount()
        == other.getFinishCount())) return false;
    // Presence is compared first, so an absent User and a present User holding only defaults are
    // not equal.
    if (hasTopUser() != other.hasTopUser()) return false;
    if (hasTopUser()) {
      if (!getTopUser()
          .equals(other.getTopUser())) return false;
    }
    if (!getUserRanksList()
        .equals(other.getUserRanksList())) return false;
    if (!internalGetTitleI18N().equals(
        other.internalGetTitleI18N())) return false;
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // A cached value of 0 means not computed yet; a hash that really equals 0 is simply recomputed
    // on every call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + FINISHWISHFLAG_FIELD_NUMBER;
    // Both ints are always mixed in, including 0, while the User, the list and the map add to the
    // hash only when present or non-empty, which keeps the result consistent with equals.
    hash = (53 * hash) + getFinishWishFlag();
    hash = (37 * hash) + FINISHCOUNT_FIELD_NUMBER;
    hash = (53 * hash) + getFinishCount();
    if (hasTopUser()) {
      hash = (37 * hash) + TOPUSER_FIELD_NUMBER;
      hash = (53 * hash) + getTopUser().hashCode();
    }
    if (getUserRanksCount() > 0) {
      hash = (37 * hash) + USERRANKS_FIELD_NUMBER;
      hash = (53 * hash) + getUserRanksList().hashCode();
    }
    if (!internalGetTitleI18N().getMap().isEmpty()) {
      hash = (37 * hash) + TITLEI18N_FIELD_NUMBER;
      hash = (53 * hash) + internalGetTitleI18N().hashCode();
    }
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static WishGift parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    // Every byte-array, ByteString and ByteBuffer overload hands the data to PARSER and reports
    // malformed input as InvalidProtocolBufferException.
    return PARSER.parseFrom(data);
  }
  public static WishGift parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static WishGift parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static WishGift parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static WishGift parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static WishGift parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static WishGift parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    // The stream overloads use parseWithIOException so that real I/O errors reach the caller as
    // IOException rather than being wrapped.
    return GeneratedMessageV3.parseWithIOException(PARSER, input);
  }
  public static WishGift parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }
  public static WishGift parseDelimitedFrom(java.io.InputStream in)
      throws java.io.IOException {
    // Reads a varint length prefix first and then parses exactly that many bytes, so several
    // messages can be read one after another from one stream.
    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, in);
  }
  public static WishGift parseDelimitedFrom(
      java.io.InputStream in,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, in, extensionRegistry);
  }
  public static WishGift parseFrom(
      CodedInputStream input)
      throws java.io.IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input);
  }
  public static WishGift parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }

  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // toBuilder on the default instance returns an empty Builder with nothing to merge.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(WishGift prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  public Builder toBuilder() {
    // A non-default message is copied into the new Builder through mergeFrom(WishGift).
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(

      BuilderParent parent) {
    // The parent is notified through onChanged when this child builder is edited.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf type {@code com.telrevan.live.proto.WishGift}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      WishGiftOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return LiveCommentMsgOuterClass.internal_static_com_telrevan_live_proto_WishGift_descriptor;
    }

    @Override
    public MapField internalGetMapField(
        int number) {
      switch (number) {
        case 5:
          return internalGetTitleI18N();
        default:
          throw new RuntimeException(
              "Invalid map field number: " + number);
      }
    }
    @Override
    public MapField internalGetMutableMapField(
        int number) {
      switch (number) {
        case 5:
          return internalGetMutableTitleI18N();
        default:
          throw new RuntimeException(
              "Invalid map field number: " + number);
      }
    }
    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return LiveCommentMsgOuterClass.internal_static_com_telrevan_live_proto_WishGift_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              WishGift.class, WishGift.Builder.class);
    }

    // Construct using WishGift.newBuilder()
    private Builder() {
      // A library flag can force the list to use its field builder from the start; otherwise the
      // plain list is used until a child builder is requested.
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
        getUserRanksFieldBuilder();
      }
    }
    /**
     * topUserBuilder_ is dropped rather than cleared, so hasTopUser returns false afterwards. The
     * list is either replaced by the shared empty list, with the ownership bit cleared, or emptied
     * inside its field builder. The map is emptied in place, after being created or copied if
     * necessary.
     */
    public Builder clear() {
      super.clear();
      finishWishFlag_ = 0;

      finishCount_ = 0;

      if (topUserBuilder_ == null) {
        topUser_ = null;
      } else {
        topUser_ = null;
        topUserBuilder_ = null;
      }
      if (userRanksBuilder_ == null) {
        userRanks_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000008);
      } else {
        userRanksBuilder_.clear();
      }
      internalGetMutableTitleI18N().clear();
      return this;
    }

    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return LiveCommentMsgOuterClass.internal_static_com_telrevan_live_proto_WishGift_descriptor;
    }

    public WishGift getDefaultInstanceForType() {
      return WishGift.getDefaultInstance();
    }

    public WishGift build() {
      WishGift result = buildPartial();
      // The message's isInitialized always returns true, so build behaves the same as
      // buildPartial.
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    public WishGift buildPartial() {
      // Values move into the new message in the same order as its fields, and the Builder remains
      // usable afterwards.
      WishGift result = new WishGift(this);
      int from_bitField0_ = bitField0_;
      result.finishWishFlag_ = finishWishFlag_;
      result.finishCount_ = finishCount_;
      if (topUserBuilder_ == null) {
        result.topUser_ = topUser_;
      } else {
        result.topUser_ = topUserBuilder_.build();
      }
      if (userRanksBuilder_ == null) {
        // If this Builder owns a mutable list, it is frozen and the ownership bit is cleared. A
        // later addUserRanks then copies the list instead of changing the one now shared with the
        // built message.
        if (((bitField0_ & 0x00000008) == 0x00000008)) {
          userRanks_ = java.util.Collections.unmodifiableList(userRanks_);
          bitField0_ = (bitField0_ & ~0x00000008);
        }
        result.userRanks_ = userRanks_;
      } else {
        result.userRanks_ = userRanksBuilder_.build();
      }
      // The builder's MapField is shared with the result and made immutable; the next map edit on
      // this builder copies it first through internalGetMutableTitleI18N.
      result.titleI18N_ = internalGetTitleI18N();
      result.titleI18N_.makeImmutable();
      result.bitField0_ = 0;
      // Lets the library record that this builder's state now matches a built message.
      onBuilt();
      return result;
    }

    public Builder clone() {
      return super.clone();
    }
    public Builder setField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return super.setField(field, value);
    }
    public Builder clearField(
        Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }
    public Builder clearOneof(
        Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }
    public Builder setRepeatedField(
        Descriptors.FieldDescriptor field,
        int index, Object value) {
      return super.setRepeatedField(field, index, value);
    }
    public Builder addRepeatedField(
        Descriptors.FieldDescriptor field,
        Object value) {
      return super.addRepeatedField(field, value);
    }
    @Override
    public Builder mergeFrom(Message other) {
      // A WishGift goes to the typed merge; any other message is merged field by field through
      // reflection.
      if (other instanceof WishGift) {
        return mergeFrom((WishGift)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(WishGift other) {
      // Merging the default instance would change nothing, so it returns at once.
      if (other == WishGift.getDefaultInstance()) return this;
      // Only non-zero ints overwrite, so merging cannot reset a value to 0. For example, merging
      // finishCount 0 into 7 leaves 7.
      if (other.getFinishWishFlag() != 0) {
        setFinishWishFlag(other.getFinishWishFlag());
      }
      if (other.getFinishCount() != 0) {
        setFinishCount(other.getFinishCount());
      }
      if (other.hasTopUser()) {
        mergeTopUser(other.getTopUser());
      }
      if (userRanksBuilder_ == null) {
        if (!other.userRanks_.isEmpty()) {
          // When this builder's list is empty, the other message's immutable list is shared
          // instead of copied, and the ownership bit is cleared so that the first edit copies it.
          if (userRanks_.isEmpty()) {
            userRanks_ = other.userRanks_;
            bitField0_ = (bitField0_ & ~0x00000008);
          } else {
            ensureUserRanksIsMutable();
            userRanks_.addAll(other.userRanks_);
          }
          onChanged();
        }
      } else {
        if (!other.userRanks_.isEmpty()) {
          // An empty field builder is thrown away and replaced by the shared list, and is
          // recreated only if the library flag demands it; a non-empty one appends copies of the
          // other list.
          if (userRanksBuilder_.isEmpty()) {
            userRanksBuilder_.dispose();
            userRanksBuilder_ = null;
            userRanks_ = other.userRanks_;
            bitField0_ = (bitField0_ & ~0x00000008);
            userRanksBuilder_ =
              GeneratedMessageV3.alwaysUseFieldBuilders ?
                 getUserRanksFieldBuilder() : null;
          } else {
            userRanksBuilder_.addAllMessages(other.userRanks_);
          }
        }
      }
      // The other map's entries are added to this one, and its value wins for any key present in
      // both.
      internalGetMutableTitleI18N().mergeFrom(
          other.internalGetTitleI18N());
      this.mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    public final boolean isInitialized() {
      return true;
    }

    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      WishGift parsedMessage = null;
      try {
        // A parse that fails part-way still merges what was read, in the finally block, before the
        // original I/O exception is rethrown by unwrapIOException.
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        parsedMessage = (WishGift) e.getUnfinishedMessage();
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    /**
     * Bit 0x08 means userRanks_ is an ArrayList owned by this builder and safe to change in place;
     * when the bit is clear, the list may be shared and must be copied first.
     */
    private int bitField0_;

    private int finishWishFlag_ ;
    /**
     * <code>int32 finishWishFlag = 1;</code>
     */
    public int getFinishWishFlag() {
      return finishWishFlag_;
    }
    /**
     * <code>int32 finishWishFlag = 1;</code>
     */
    public Builder setFinishWishFlag(int value) {

      // Any int is accepted; 0 is treated as unset and is not serialized.
      finishWishFlag_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>int32 finishWishFlag = 1;</code>
     */
    public Builder clearFinishWishFlag() {

      finishWishFlag_ = 0;
      onChanged();
      return this;
    }

    private int finishCount_ ;
    /**
     * <code>int32 finishCount = 2;</code>
     */
    public int getFinishCount() {
      return finishCount_;
    }
    /**
     * <code>int32 finishCount = 2;</code>
     */
    public Builder setFinishCount(int value) {

      finishCount_ = value;
      onChanged();
      return this;
    }
    /**
     * <code>int32 finishCount = 2;</code>
     */
    public Builder clearFinishCount() {

      finishCount_ = 0;
      onChanged();
      return this;
    }

    /**
     * Only one of topUser_ and topUserBuilder_ carries the value at a time: once the field builder
     * exists, topUser_ is kept null.
     */
    private User topUser_ = null;
    private SingleFieldBuilderV3<
        User, User.Builder, UserOrBuilder> topUserBuilder_;
    /**
     * <code>.com.telrevan.live.proto.User topUser = 3;</code>
     */
    public boolean hasTopUser() {
      // Returns true as soon as a field builder exists, even one created only by getTopUserBuilder
      // or getTopUserFieldBuilder.
      return topUserBuilder_ != null || topUser_ != null;
    }
    /**
     * <code>.com.telrevan.live.proto.User topUser = 3;</code>
     */
    public User getTopUser() {
      if (topUserBuilder_ == null) {
        return topUser_ == null ? User.getDefaultInstance() : topUser_;
      } else {
        return topUserBuilder_.getMessage();
      }
    }
    /**
     * <code>.com.telrevan.live.proto.User topUser = 3;</code>
     */
    public Builder setTopUser(User value) {
      if (topUserBuilder_ == null) {
        // The plain path rejects null itself; the field-builder path passes the value to
        // setMessage.
        if (value == null) {
          throw new NullPointerException();
        }
        topUser_ = value;
        onChanged();
      } else {
        topUserBuilder_.setMessage(value);
      }

      return this;
    }
    /**
     * <code>.com.telrevan.live.proto.User topUser = 3;</code>
     */
    public Builder setTopUser(
        User.Builder builderForValue) {
      if (topUserBuilder_ == null) {
        // The given builder is built immediately, so later edits to builderForValue are not seen
        // here.
        topUser_ = builderForValue.build();
        onChanged();
      } else {
        topUserBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * <code>.com.telrevan.live.proto.User topUser = 3;</code>
     */
    public Builder mergeTopUser(User value) {
      if (topUserBuilder_ == null) {
        // An existing User is merged field by field with the new one; when none is present, the
        // new one is stored as is.
        if (topUser_ != null) {
          topUser_ =
            User.newBuilder(topUser_).mergeFrom(value).buildPartial();
        } else {
          topUser_ = value;
        }
        onChanged();
      } else {
        topUserBuilder_.mergeFrom(value);
      }

      return this;
    }
    /**
     * <code>.com.telrevan.live.proto.User topUser = 3;</code>
     */
    public Builder clearTopUser() {
      // In field-builder mode the builder object is discarded, so presence is lost together with
      // the value.
      if (topUserBuilder_ == null) {
        topUser_ = null;
        onChanged();
      } else {
        topUser_ = null;
        topUserBuilder_ = null;
      }

      return this;
    }
    /**
     * <code>.com.telrevan.live.proto.User topUser = 3;</code>
     */
    public User.Builder getTopUserBuilder() {

      // Calling this marks the field as present, and edits made through the returned builder
      // appear in the next build.
      onChanged();
      return getTopUserFieldBuilder().getBuilder();
    }
    /**
     * <code>.com.telrevan.live.proto.User topUser = 3;</code>
     */
    public UserOrBuilder getTopUserOrBuilder() {
      if (topUserBuilder_ != null) {
        return topUserBuilder_.getMessageOrBuilder();
      } else {
        return topUser_ == null ?
            User.getDefaultInstance() : topUser_;
      }
    }
    /**
     * <code>.com.telrevan.live.proto.User topUser = 3;</code>
     */
    private SingleFieldBuilderV3<
        User, User.Builder, UserOrBuilder>
        getTopUserFieldBuilder() {
      if (topUserBuilder_ == null) {
        // The field builder starts from the current User, or the default instance when none is
        // set, after which all accessors read through it.
        topUserBuilder_ = new SingleFieldBuilderV3<
            User, User.Builder, UserOrBuilder>(
                getTopUser(),
                getParentForChildren(),
                isClean());
        topUser_ = null;
      }
      return topUserBuilder_;
    }

    /**
     * Starts as the shared immutable empty list and is copied into a new ArrayList by
     * ensureUserRanksIsMutable on the first write.
     */
    private List<User> userRanks_ =
      java.util.Collections.emptyList();
    private void ensureUserRanksIsMutable() {
      if (!((bitField0_ & 0x00000008) == 0x00000008)) {
        // The copy keeps the existing elements, so a list shared from another message by mergeFrom
        // is never changed in place.
        userRanks_ = new ArrayList<User>(userRanks_);
        bitField0_ |= 0x00000008;
       }
    }

    private RepeatedFieldBuilderV3<
        User, User.Builder, UserOrBuilder> userRanksBuilder_;

    /**
     * <code>repeated .com.telrevan.live.proto.User userRanks = 4;</code>
     */
    public List<User> getUserRanksList() {
      if (userRanksBuilder_ == null) {
        // Returns a read-only view so that callers cannot bypass ensureUserRanksIsMutable.
        return java.util.Collections.unmodifiableList(userRanks_);
      } else {
        return userRanksBuilder_.getMessageList();
      }
    }
    /**
     * <code>repeated .com.telrevan.live.proto.User userRanks = 4;</code>
     */
    public int getUserRanksCount() {
      if (userRanksBuilder_ == null) {
        return userRanks_.size();
      } else {
        return userRanksBuilder_.getCount();
      }
    }
    /**
     * <code>repeated .com.telrevan.live.proto.User userRanks = 4;</code>
     */
    public User getUserRanks(int index) {
      if (userRanksBuilder_ == null) {
        return userRanks_.get(index);
      } else {
        return userRanksBuilder_.getMessage(index);
      }
    }
    /**
     * <code>repeated .com.telrevan.live.proto.User userRanks = 4;</code>
     */
    public Builder setUserRanks(
        int index, User value) {
      if (userRanksBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        // The copy is made before set, so an index out of range throws from the list only after
        // the builder already owns a mutable list.
        ensureUserRanksIsMutable();
        userRanks_.set(index, value);
        onChanged();
      } else {
        userRanksBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .com.telrevan.live.proto.User userRanks = 4;</code>
     */
    public Builder setUserRanks(
        int index, User.Builder builderForValue) {
      if (userRanksBuilder_ == null) {
        ensureUserRanksIsMutable();
        // builderForValue is built at call time; the stored User does not follow later edits to
        // that builder.
        userRanks_.set(index, builderForValue.build());
        onChanged();
      } else {
        userRanksBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .com.telrevan.live.proto.User userRanks = 4;</code>
     */
    public Builder addUserRanks(User value) {
      if (userRanksBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureUserRanksIsMutable();
        userRanks_.add(value);
        onChanged();
      } else {
        userRanksBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <code>repeated .com.telrevan.live.proto.User userRanks = 4;</code>
     */
    public Builder addUserRanks(
        int index, User value) {
      if (userRanksBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureUserRanksIsMutable();
        userRanks_.add(index, value);
        onChanged();
      } else {
        userRanksBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .com.telrevan.live.proto.User userRanks = 4;</code>
     */
    public Builder addUserRanks(
        User.Builder builderForValue) {
      if (userRanksBuilder_ == null) {
        ensureUserRanksIsMutable();
        userRanks_.add(builderForValue.build());
        onChanged();
      } else {
        userRanksBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .com.telrevan.live.proto.User userRanks = 4;</code>
     */
    public Builder addUserRanks(
        int index, User.Builder builderForValue) {
      if (userRanksBuilder_ == null) {
        ensureUserRanksIsMutable();
        userRanks_.add(index, builderForValue.build());
        onChanged();
      } else {
        userRanksBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .com.telrevan.live.proto.User userRanks = 4;</code>
     */
    public Builder addAllUserRanks(
        Iterable<? extends User> values) {
      if (userRanksBuilder_ == null) {
        ensureUserRanksIsMutable();
        // The library helper appends every element of the Iterable to the now mutable list.
        AbstractMessageLite.Builder.addAll(
            values, userRanks_);
        onChanged();
      } else {
        userRanksBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <code>repeated .com.telrevan.live.proto.User userRanks = 4;</code>
     */
    public Builder clearUserRanks() {
      if (userRanksBuilder_ == null) {
        // The list is replaced instead of cleared, because it may be shared and immutable.
        userRanks_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000008);
        onChanged();
      } else {
        userRanksBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>repeated .com.telrevan.live.proto.User userRanks = 4;</code>
     */
    public Builder removeUserRanks(int index) {
      if (userRanksBuilder_ == null) {
        ensureUserRanksIsMutable();
        userRanks_.remove(index);
        onChanged();
      } else {
        userRanksBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <code>repeated .com.telrevan.live.proto.User userRanks = 4;</code>
     */
    public User.Builder getUserRanksBuilder(
        int index) {
      // Moves the list into field-builder mode for good, so later list calls go through
      // userRanksBuilder_.
      return getUserRanksFieldBuilder().getBuilder(index);
    }
    /**
     * <code>repeated .com.telrevan.live.proto.User userRanks = 4;</code>
     */
    public UserOrBuilder getUserRanksOrBuilder(
        int index) {
      if (userRanksBuilder_ == null) {
        return userRanks_.get(index);  } else {
        return userRanksBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <code>repeated .com.telrevan.live.proto.User userRanks = 4;</code>
     */
    public List<? extends UserOrBuilder>
         getUserRanksOrBuilderList() {
      if (userRanksBuilder_ != null) {
        return userRanksBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(userRanks_);
      }
    }
    /**
     * <code>repeated .com.telrevan.live.proto.User userRanks = 4;</code>
     */
    public User.Builder addUserRanksBuilder() {
      // Appends a default User and returns its builder; edits to it appear in the next build.
      return getUserRanksFieldBuilder().addBuilder(
          User.getDefaultInstance());
    }
    /**
     * <code>repeated .com.telrevan.live.proto.User userRanks = 4;</code>
     */
    public User.Builder addUserRanksBuilder(
        int index) {
      return getUserRanksFieldBuilder().addBuilder(
          index, User.getDefaultInstance());
    }
    /**
     * <code>repeated .com.telrevan.live.proto.User userRanks = 4;</code>
     */
    public List<User.Builder>
         getUserRanksBuilderList() {
      return getUserRanksFieldBuilder().getBuilderList();
    }
    private RepeatedFieldBuilderV3<
        User, User.Builder, UserOrBuilder>
        getUserRanksFieldBuilder() {
      if (userRanksBuilder_ == null) {
        // Passes the current list along with whether this builder owns it, so the field builder
        // can take the list over without copying it when owned.
        userRanksBuilder_ = new RepeatedFieldBuilderV3<
            User, User.Builder, UserOrBuilder>(
                userRanks_,
                ((bitField0_ & 0x00000008) == 0x00000008),
                getParentForChildren(),
                isClean());
        // The field builder now holds the elements, so userRanks_ is nulled and no longer read.
        userRanks_ = null;
      }
      return userRanksBuilder_;
    }

    /**
     * Null until the first map write; reads see an empty map in the meantime.
     */
    private MapField<
        String, String> titleI18N_;
    private MapField<String, String>
        internalGetTitleI18N() {
      if (titleI18N_ == null) {
        return MapField.emptyMapField(
            TitleI18NDefaults.defaultEntry);
      }
      return titleI18N_;
    }
    private MapField<String, String>
        internalGetMutableTitleI18N() {
      // Any caller of this method is treated as about to change the map, so the parent is notified
      // up front.
      onChanged();;
      if (titleI18N_ == null) {
        titleI18N_ = MapField.newMapField(
            TitleI18NDefaults.defaultEntry);
      }
      // A map handed to a built message or shared during a merge is immutable. It is copied here
      // so that, for example, putTitleI18N after build does not change the built message.
      if (!titleI18N_.isMutable()) {
        titleI18N_ = titleI18N_.copy();
      }
      return titleI18N_;
    }

    public int getTitleI18NCount() {
      return internalGetTitleI18N().getMap().size();
    }
    /**
     * <code>map&lt;string, string&gt; titleI18N = 5;</code>
     */

    public boolean containsTitleI18N(
        String key) {
      if (key == null) { throw new NullPointerException(); }
      return internalGetTitleI18N().getMap().containsKey(key);
    }
    /**
     * Use {@link #getTitleI18NMap()} instead.
     */
    @Deprecated
    public Map<String, String> getTitleI18N() {
      return getTitleI18NMap();
    }
    /**
     * <code>map&lt;string, string&gt; titleI18N = 5;</code>
     */

    public Map<String, String> getTitleI18NMap() {
      return internalGetTitleI18N().getMap();
    }
    /**
     * <code>map&lt;string, string&gt; titleI18N = 5;</code>
     */

    public String getTitleI18NOrDefault(
        String key,
        String defaultValue) {
      if (key == null) { throw new NullPointerException(); }
      Map<String, String> map =
          internalGetTitleI18N().getMap();
      // A missing key returns defaultValue, while a key that is present returns its stored string.
      return map.containsKey(key) ? map.get(key) : defaultValue;
    }
    /**
     * <code>map&lt;string, string&gt; titleI18N = 5;</code>
     */

    public String getTitleI18NOrThrow(
        String key) {
      if (key == null) { throw new NullPointerException(); }
      Map<String, String> map =
          internalGetTitleI18N().getMap();
      if (!map.containsKey(key)) {
        throw new IllegalArgumentException();
      }
      return map.get(key);
    }

    public Builder clearTitleI18N() {
      // The map is cleared after being created or copied, so a map already shared with a built
      // message keeps its entries.
      internalGetMutableTitleI18N().getMutableMap()
          .clear();
      return this;
    }
    /**
     * <code>map&lt;string, string&gt; titleI18N = 5;</code>
     */

    public Builder removeTitleI18N(
        String key) {
      if (key == null) { throw new NullPointerException(); }
      internalGetMutableTitleI18N().getMutableMap()
          .remove(key);
      return this;
    }
    /**
     * Use alternate mutation accessors instead.
     */
    @Deprecated
    public Map<String, String>
    getMutableTitleI18N() {
      return internalGetMutableTitleI18N().getMutableMap();
    }
    /**
     * <code>map&lt;string, string&gt; titleI18N = 5;</code>
     */
    public Builder putTitleI18N(
        String key,
        String value) {
      // Both checks run before the map is touched, so a rejected put leaves the builder unchanged.
      if (key == null) { throw new NullPointerException(); }
      if (value == null) { throw new NullPointerException(); }
      internalGetMutableTitleI18N().getMutableMap()
          .put(key, value);
      return this;
    }
    /**
     * <code>map&lt;string, string&gt; titleI18N = 5;</code>
     */

    public Builder putAllTitleI18N(
        Map<String, String> values) {
      // Every pair in values is copied into the builder's own map, and existing keys are
      // overwritten.
      internalGetMutableTitleI18N().getMutableMap()
          .putAll(values);
      return this;
    }
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Replaces, rather than merges, the unknown fields held by the builder.
      return super.setUnknownFieldsProto3(unknownFields);
    }

    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }

  }

  private static final WishGift DEFAULT_INSTANCE;
  static {
    // Built once with the no-arg constructor, so every field is zero, absent or empty; newBuilder
    // and mergeFrom compare against this single object by identity.
    DEFAULT_INSTANCE = new WishGift();
  }

  public static WishGift getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final Parser<WishGift>
      PARSER = new AbstractParser<WishGift>() {
    public WishGift parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return new WishGift(input, extensionRegistry);
    }
  };

  public static Parser<WishGift> parser() {
    return PARSER;
  }

  @Override
  public Parser<WishGift> getParserForType() {
    return PARSER;
  }

  public WishGift getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Holds the prototype map entry, with string keys and string values, used to create, parse, size
   * and serialize the field-5 entries.
   */
  static final class TitleI18NDefaults {
    static final MapEntry<
        String, String> defaultEntry =
            MapEntry
            .<String, String>newDefaultInstance(
                LiveCommentMsgOuterClass.internal_static_com_telrevan_live_proto_WishGift_TitleI18NEntry_descriptor,
                com.google.protobuf.WireFormat.FieldType.STRING,
                "",
                com.google.protobuf.WireFormat.FieldType.STRING,
                "");
  }
}
