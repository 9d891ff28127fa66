/*
 * Holds one immutable protobuf message of twenty-five numbered fields together with its mutable
 * Builder. The fields are seven strings, eight int32 values, four int64 values, four nested
 * messages and two repeated UserCoinsTuple lists; the nested messages are two User and two
 * CriticalHitTime, one each under a user and a joiner name. Bytes come in through the static
 * parseFrom methods, which go through PARSER to the private stream constructor that fills the
 * fields tag by tag. writeTo and getSerializedSize send the fields back out in field-number order,
 * skip values equal to their defaults, and must agree byte for byte. A Builder collects values,
 * shares list storage with built messages until an edit forces a copy, and hands its state to a
 * new message in buildPartial.
 */
package com.telrevan.live.proto;

import com.google.protobuf.GeneratedMessageV3;
import com.lenovo.anyshare.LiveCommentMsgOuterClass;

/**
 * Instances do not change after construction: every field is set either by the parsing constructor
 * or by Builder.buildPartial, and the class has no public setters. Lists are made read-only before
 * an instance is handed out, and the string fields change only between two equivalent forms of the
 * same text.
 */
public final class LiveAnchorPkData extends GeneratedMessageV3
    implements LiveAnchorPkDataOrBuilder {

  /**
   * Only assigned in Builder.buildPartial, which sets it to 0; the list-ownership bits are tracked
   * in the Builder and, while parsing, in the local mutable_bitField0_.
   */
  private int bitField0_;

  /**
   * Field 1. Holds either a String or a UTF-8 ByteString, and getPkId and getPkIdBytes each swap
   * in the form they produce, so each conversion happens once. volatile makes the swapped
   * reference visible to other threads; both forms carry the same text, so a reader gets the same
   * value whichever form it finds.
   */
  private volatile java.lang.Object pkId_;

  /**
   * Field 2. null means absent: hasUser reports it and writeTo omits it, while getUser substitutes
   * User.getDefaultInstance().
   */
  private com.telrevan.live.proto.User user_;

  /**
   * Field 3, an int32 sent as a varint; 0 is both the default and the value that is never written.
   */
  private int userReceiveCoin_;

  /**
   * Field 4, int32; like every scalar here it has no presence flag, so an explicit 0 and an unset
   * value look the same.
   */
  private int userPkResultFlag_;

  /**
   * Field 5, stored and checked the same way as user_.
   */
  private com.telrevan.live.proto.User joiner_;

  /**
   * Field 6, int32.
   */
  private int joinerReceiveCoin_;

  /**
   * Field 7, int64; the four long fields are written with writeInt64 and skipped when 0L.
   */
  private long startTime_;

  /**
   * Field 8, int64.
   */
  private long planPkTimeLength_;

  /**
   * Field 9, int64.
   */
  private long planPunishTimeLength_;

  /**
   * Field 10, int32.
   */
  private int status_;

  /**
   * Field 11, repeated. Starts as the shared Collections.emptyList(), becomes an ArrayList while
   * parsing, and is wrapped unmodifiable before the parsing constructor returns, so no caller of
   * the list getters can change it.
   */
  private java.util.List<com.telrevan.live.proto.UserCoinsTuple> userRewardRank_;

  /**
   * Field 12, repeated, built and protected exactly like userRewardRank_.
   */
  private java.util.List<com.telrevan.live.proto.UserCoinsTuple> joinerRewardRank_;

  /**
   * Field 13, int64.
   */
  private long serverCurrentTime_;

  /**
   * Fields 14 to 17 and the text fields 23 and 25 all use the same String-or-ByteString storage as
   * pkId_.
   */
  private volatile java.lang.Object userRoomId_;

  private volatile java.lang.Object userStreamId_;

  private volatile java.lang.Object joinerRoomId_;

  private volatile java.lang.Object joinerStreamId_;

  /**
   * Field 18; null means absent, as with user_.
   */
  private com.telrevan.live.proto.CriticalHitTime userCriticalHit_;

  /**
   * Field 19; null means absent.
   */
  private com.telrevan.live.proto.CriticalHitTime joinerCriticalHit_;

  /**
   * Fields 20, 21 and 22 are int32 values, each omitted from the output when 0.
   */
  private int bizSubtype_;

  private int userSustainedWin_;

  private int joinerSustainedWin_;

  /**
   * Field 23, text.
   */
  private volatile java.lang.Object mutedAnchorId_;

  /**
   * Field 24, int32.
   */
  private int mutedStatus_;

  /**
   * Field 25, text; the highest field number this class reads or writes.
   */
  private volatile java.lang.Object mutedRoomId_;

  /**
   * -1 until isInitialized first runs, then 1.
   */
  private byte memoizedIsInitialized = -1;

  /**
   * Used only by Builder.buildPartial, which then assigns every field directly; super(builder)
   * takes over the builder's unknown fields.
   */
  private LiveAnchorPkData(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
    super(builder);
  }

  /**
   * Sets every field to its default and leaves the four message fields null, that is absent.
   * DEFAULT_INSTANCE is built this way, and the parsing constructor starts here, so any field
   * missing from the input keeps these values.
   */
  private LiveAnchorPkData() {
    pkId_ = "";
    userReceiveCoin_ = 0;
    userPkResultFlag_ = 0;
    joinerReceiveCoin_ = 0;
    startTime_ = 0L;
    planPkTimeLength_ = 0L;
    planPunishTimeLength_ = 0L;
    status_ = 0;
    userRewardRank_ = java.util.Collections.emptyList();
    joinerRewardRank_ = java.util.Collections.emptyList();
    serverCurrentTime_ = 0L;
    userRoomId_ = "";
    userStreamId_ = "";
    joinerRoomId_ = "";
    joinerStreamId_ = "";
    bizSubtype_ = 0;
    userSustainedWin_ = 0;
    joinerSustainedWin_ = 0;
    mutedAnchorId_ = "";
    mutedStatus_ = 0;
    mutedRoomId_ = "";
  }

  /**
   * Returns the fields the parser met under tags this class has no case for; writeTo writes them
   * again after the known fields, so they survive a parse and write round trip.
   */
  @Override
  public final com.google.protobuf.UnknownFieldSet
  getUnknownFields() {
    return this.unknownFields;
  }

  // Reads fields by wire tag until the end of input or an unparseable unknown field.
  private LiveAnchorPkData(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    // this() runs first, so a field that never appears in the input keeps its default.
    this();
    // A null registry is rejected up front rather than failing later inside a nested readMessage.
    if (extensionRegistry == null) {
      throw new java.lang.NullPointerException();
    }
    // Local bits for the two repeated fields: 0x400 (1024) marks that userRewardRank_ now points
    // at a fresh ArrayList, and 0x800 (2048) does the same for joinerRewardRank_. Without them the
    // first add would hit the immutable emptyList() set by this().
    int mutable_bitField0_ = 0;
    // Collects every field whose tag no case handles, so unknown data is kept rather than dropped.
    com.google.protobuf.UnknownFieldSet.Builder unknownFields =
        com.google.protobuf.UnknownFieldSet.newBuilder();
    try {
      boolean done = false;
      while (!done) {
        // A tag packs field number and wire type as (number << 3) | type; readTag returns 0 at the
        // end of input, which is what normally ends the loop. Empty input therefore yields a
        // message with every field at its default.
        int tag = input.readTag();
        switch (tag) {
          case 0:
            done = true;
            break;
          // Java matches cases by value, so this default branch, though written first, only takes
          // tags with no case below. parseUnknownFieldProto3 stores the field in unknownFields and
          // returns false when the tag ends a group, which also stops the loop.
          default: {
            if (!parseUnknownFieldProto3(
                input, unknownFields, extensionRegistry, tag)) {
              done = true;
            }
            break;
          }
          // Tag 10 is field 1 with wire type 2 (length-delimited). readStringRequireUtf8 throws
          // InvalidProtocolBufferException on invalid UTF-8, so pkId_ only ever holds valid text
          // from here, and a later occurrence replaces an earlier one.
          case 10: {
            java.lang.String s = input.readStringRequireUtf8();

            pkId_ = s;
            break;
          }
          // Tag 18 is field 2 (2 << 3 | 2). If field 2 has already appeared, the earlier User
          // becomes a builder and the new one is merged into it, so two occurrences combine field
          // by field instead of the last one winning.
          case 18: {
            com.telrevan.live.proto.User.Builder subBuilder = null;
            if (user_ != null) {
              subBuilder = user_.toBuilder();
            }
            user_ = input.readMessage(com.telrevan.live.proto.User.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(user_);
              user_ = subBuilder.buildPartial();
            }

            break;
          }
          // Tag 24 is field 3 as a varint (3 << 3 | 0); scalar fields simply take the last value
          // seen.
          case 24: {

            userReceiveCoin_ = input.readInt32();
            break;
          }
          // Tag 32 is field 4, varint.
          case 32: {

            userPkResultFlag_ = input.readInt32();
            break;
          }
          // Tag 42 is field 5, merged with any earlier joiner the same way field 2 merges into
          // user_.
          case 42: {
            com.telrevan.live.proto.User.Builder subBuilder = null;
            if (joiner_ != null) {
              subBuilder = joiner_.toBuilder();
            }
            joiner_ = input.readMessage(com.telrevan.live.proto.User.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(joiner_);
              joiner_ = subBuilder.buildPartial();
            }

            break;
          }
          // Tag 48 is field 6, varint.
          case 48: {

            joinerReceiveCoin_ = input.readInt32();
            break;
          }
          // Tag 56 is field 7, read as a signed 64-bit varint; a negative value arrives as a
          // ten-byte varint.
          case 56: {

            startTime_ = input.readInt64();
            break;
          }
          // Tag 64 is field 8.
          case 64: {

            planPkTimeLength_ = input.readInt64();
            break;
          }
          // Tag 72 is field 9.
          case 72: {

            planPunishTimeLength_ = input.readInt64();
            break;
          }
          // Tag 80 is field 10.
          case 80: {

            status_ = input.readInt32();
            break;
          }
          // Tag 90 is field 11 (11 << 3 | 2). The first element replaces emptyList() with a fresh
          // ArrayList and sets bit 1024; later elements see the bit and append to the same list,
          // so each occurrence of tag 90 adds exactly one UserCoinsTuple, in wire order.
          case 90: {
            if (!((mutable_bitField0_ & 0x00000400) == 1024)) {
              userRewardRank_ = new java.util.ArrayList<com.telrevan.live.proto.UserCoinsTuple>();
              mutable_bitField0_ |= 0x00000400;
            }
            userRewardRank_.add(
                input.readMessage(com.telrevan.live.proto.UserCoinsTuple.parser(), extensionRegistry));
            break;
          }
          // Tag 98 is field 12, collected like field 11 but under bit 2048.
          case 98: {
            if (!((mutable_bitField0_ & 0x00000800) == 2048)) {
              joinerRewardRank_ = new java.util.ArrayList<com.telrevan.live.proto.UserCoinsTuple>();
              mutable_bitField0_ |= 0x00000800;
            }
            joinerRewardRank_.add(
                input.readMessage(com.telrevan.live.proto.UserCoinsTuple.parser(), extensionRegistry));
            break;
          }
          // Tag 104 is field 13.
          case 104: {

            serverCurrentTime_ = input.readInt64();
            break;
          }
          // Tag 114 is field 14 (14 << 3 | 2), text.
          case 114: {
            java.lang.String s = input.readStringRequireUtf8();

            userRoomId_ = s;
            break;
          }
          // Tag 122 is field 15, text.
          case 122: {
            java.lang.String s = input.readStringRequireUtf8();

            userStreamId_ = s;
            break;
          }
          // Tag 130 is field 16. From field 16 on the tag value is 128 or more, so on the wire the
          // tag takes two varint bytes instead of one.
          case 130: {
            java.lang.String s = input.readStringRequireUtf8();

            joinerRoomId_ = s;
            break;
          }
          // Tag 138 is field 17, text.
          case 138: {
            java.lang.String s = input.readStringRequireUtf8();

            joinerStreamId_ = s;
            break;
          }
          // Tag 146 is field 18, merged with any earlier occurrence as for user_.
          case 146: {
            com.telrevan.live.proto.CriticalHitTime.Builder subBuilder = null;
            if (userCriticalHit_ != null) {
              subBuilder = userCriticalHit_.toBuilder();
            }
            userCriticalHit_ = input.readMessage(com.telrevan.live.proto.CriticalHitTime.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(userCriticalHit_);
              userCriticalHit_ = subBuilder.buildPartial();
            }

            break;
          }
          // Tag 154 is field 19, merged the same way.
          case 154: {
            com.telrevan.live.proto.CriticalHitTime.Builder subBuilder = null;
            if (joinerCriticalHit_ != null) {
              subBuilder = joinerCriticalHit_.toBuilder();
            }
            joinerCriticalHit_ = input.readMessage(com.telrevan.live.proto.CriticalHitTime.parser(), extensionRegistry);
            if (subBuilder != null) {
              subBuilder.mergeFrom(joinerCriticalHit_);
              joinerCriticalHit_ = subBuilder.buildPartial();
            }

            break;
          }
          // Tag 160 is field 20, varint.
          case 160: {

            bizSubtype_ = input.readInt32();
            break;
          }
          // Tag 168 is field 21.
          case 168: {

            userSustainedWin_ = input.readInt32();
            break;
          }
          // Tag 176 is field 22.
          case 176: {

            joinerSustainedWin_ = input.readInt32();
            break;
          }
          // Tag 186 is field 23, text.
          case 186: {
            java.lang.String s = input.readStringRequireUtf8();

            mutedAnchorId_ = s;
            break;
          }
          // Tag 192 is field 24, varint.
          case 192: {

            mutedStatus_ = input.readInt32();
            break;
          }
          // Tag 202 is field 25 (25 << 3 | 2), text.
          case 202: {
            java.lang.String s = input.readStringRequireUtf8();

            mutedRoomId_ = s;
            break;
          }
        }
      }
    } catch (com.google.protobuf.InvalidProtocolBufferException e) {
      // The partly filled message is attached to the exception, so a caller such as
      // Builder.mergeFrom(CodedInputStream) can still merge what was read before the error.
      throw e.setUnfinishedMessage(this);
    } catch (java.io.IOException e) {
      // Any other I/O failure is wrapped into the same exception type and also carries the partial
      // message.
      throw new com.google.protobuf.InvalidProtocolBufferException(
          e).setUnfinishedMessage(this);
    } finally {
      // Runs on success and failure alike. Only lists this constructor allocated (bit set) need
      // wrapping, because the emptyList() default is already immutable.
      if (((mutable_bitField0_ & 0x00000400) == 1024)) {
        userRewardRank_ = java.util.Collections.unmodifiableList(userRewardRank_);
      }
      if (((mutable_bitField0_ & 0x00000800) == 2048)) {
        joinerRewardRank_ = java.util.Collections.unmodifiableList(joinerRewardRank_);
      }
      // Unknown fields are frozen here too, so even a partial message handed out through an
      // exception is fully built for reading.
      this.unknownFields = unknownFields.build();
      makeExtensionsImmutable();
    }
  }

  /**
   * Static descriptor of this message type, held by LiveCommentMsgOuterClass; the reflective
   * accessor table below is built from it.
   */
  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    return LiveCommentMsgOuterClass.internal_static_proto_LiveAnchorPkData_descriptor;
  }

  /**
   * Binds the descriptor's fields to the getters and setters of this class and of Builder the
   * first time it is called; GeneratedMessageV3 uses the table for reflective access such as the
   * Builder's setField.
   */
  @Override
  public FieldAccessorTable
      internalGetFieldAccessorTable() {
    return LiveCommentMsgOuterClass.internal_static_proto_LiveAnchorPkData_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            com.telrevan.live.proto.LiveAnchorPkData.class, com.telrevan.live.proto.LiveAnchorPkData.Builder.class);
  }

  /**
   * Returns the String form. If the field holds bytes from the wire they are decoded once and the
   * String is cached; the bytes were already checked as UTF-8 when parsed or set.
   */
  public String getPkId() {
    java.lang.Object ref = pkId_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      pkId_ = s;
      return s;
    }
  }

  /**
   * The reverse direction: encodes a String to UTF-8 once and caches the ByteString. writeTo and
   * getSerializedSize both call this, so a message serialized more than once encodes its text
   * once.
   */
  public com.google.protobuf.ByteString getPkIdBytes() {
    java.lang.Object ref = pkId_;
    if (ref instanceof java.lang.String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8(
              (java.lang.String) ref);
      pkId_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  /**
   * Presence is tracked only for the message fields; the scalar and text fields have no
   * has-method.
   */
  @Override
  public boolean hasUser() {
    return user_ != null;
  }

  /**
   * Never returns null: an absent user yields the shared default User, so a caller that needs to
   * tell absence apart must ask hasUser first.
   */
  public com.telrevan.live.proto.User getUser() {
    return user_ == null ? com.telrevan.live.proto.User.getDefaultInstance() : user_;
  }

  /**
   * On an immutable message the message itself serves as the read-only view.
   */
  public com.telrevan.live.proto.UserOrBuilder getUserOrBuilder() {
    return getUser();
  }

  public int getUserReceiveCoin() {
    return userReceiveCoin_;
  }

  public int getUserPkResultFlag() {
    return userPkResultFlag_;
  }

  /**
   * Presence test for field 5, true only when the parser or a builder stored a User.
   */
  public boolean hasJoiner() {
    return joiner_ != null;
  }

  /**
   * Falls back to the default User when joiner_ is null, like getUser.
   */
  public com.telrevan.live.proto.User getJoiner() {
    return joiner_ == null ? com.telrevan.live.proto.User.getDefaultInstance() : joiner_;
  }

  public com.telrevan.live.proto.UserOrBuilder getJoinerOrBuilder() {
    return getJoiner();
  }

  public int getJoinerReceiveCoin() {
    return joinerReceiveCoin_;
  }

  public long getStartTime() {
    return startTime_;
  }

  public long getPlanPkTimeLength() {
    return planPkTimeLength_;
  }

  public long getPlanPunishTimeLength() {
    return planPunishTimeLength_;
  }

  public int getStatus() {
    return status_;
  }

  /**
   * Returns the stored list itself; it is either emptyList() or a read-only list, so the message
   * cannot be changed through it.
   */
  public java.util.List<com.telrevan.live.proto.UserCoinsTuple> getUserRewardRankList() {
    return userRewardRank_;
  }

  /**
   * The same list, typed as its OrBuilder view; no copy is made.
   */
  public java.util.List<? extends com.telrevan.live.proto.UserCoinsTupleOrBuilder > 
      getUserRewardRankOrBuilderList() {
    return userRewardRank_;
  }

  public int getUserRewardRankCount() {
    return userRewardRank_.size();
  }

  /**
   * Throws IndexOutOfBoundsException for an index outside 0 to count minus one, as List.get does.
   */
  public com.telrevan.live.proto.UserCoinsTuple getUserRewardRank(int index) {
    return userRewardRank_.get(index);
  }

  public com.telrevan.live.proto.UserCoinsTupleOrBuilder getUserRewardRankOrBuilder(
      int index) {
    return userRewardRank_.get(index);
  }

  /**
   * Same read-only sharing as getUserRewardRankList, for field 12.
   */
  public java.util.List<com.telrevan.live.proto.UserCoinsTuple> getJoinerRewardRankList() {
    return joinerRewardRank_;
  }

  public java.util.List<? extends com.telrevan.live.proto.UserCoinsTupleOrBuilder > 
      getJoinerRewardRankOrBuilderList() {
    return joinerRewardRank_;
  }

  public int getJoinerRewardRankCount() {
    return joinerRewardRank_.size();
  }

  /**
   * Indexed access to field 12 with the same bounds rule as getUserRewardRank.
   */
  public com.telrevan.live.proto.UserCoinsTuple getJoinerRewardRank(int index) {
    return joinerRewardRank_.get(index);
  }

  public com.telrevan.live.proto.UserCoinsTupleOrBuilder getJoinerRewardRankOrBuilder(
      int index) {
    return joinerRewardRank_.get(index);
  }

  public long getServerCurrentTime() {
    return serverCurrentTime_;
  }

  /**
   * Same decode-and-cache as getPkId, for field 14.
   */
  public String getUserRoomId() {
    java.lang.Object ref = userRoomId_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      userRoomId_ = s;
      return s;
    }
  }

  /**
   * Same encode-and-cache as getPkIdBytes, for field 14.
   */
  public com.google.protobuf.ByteString getUserRoomIdBytes() {
    java.lang.Object ref = userRoomId_;
    if (ref instanceof java.lang.String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8(
              (java.lang.String) ref);
      userRoomId_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  /**
   * Decode-and-cache for field 15.
   */
  public String getUserStreamId() {
    java.lang.Object ref = userStreamId_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      userStreamId_ = s;
      return s;
    }
  }

  /**
   * Encode-and-cache for field 15.
   */
  public com.google.protobuf.ByteString getUserStreamIdBytes() {
    java.lang.Object ref = userStreamId_;
    if (ref instanceof java.lang.String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8(
              (java.lang.String) ref);
      userStreamId_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  /**
   * Decode-and-cache for field 16.
   */
  public String getJoinerRoomId() {
    java.lang.Object ref = joinerRoomId_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      joinerRoomId_ = s;
      return s;
    }
  }

  /**
   * Encode-and-cache for field 16.
   */
  public com.google.protobuf.ByteString getJoinerRoomIdBytes() {
    java.lang.Object ref = joinerRoomId_;
    if (ref instanceof java.lang.String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8(
              (java.lang.String) ref);
      joinerRoomId_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  /**
   * Decode-and-cache for field 17.
   */
  public String getJoinerStreamId() {
    java.lang.Object ref = joinerStreamId_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      joinerStreamId_ = s;
      return s;
    }
  }

  /**
   * Encode-and-cache for field 17.
   */
  public com.google.protobuf.ByteString getJoinerStreamIdBytes() {
    java.lang.Object ref = joinerStreamId_;
    if (ref instanceof java.lang.String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8(
              (java.lang.String) ref);
      joinerStreamId_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  /**
   * Presence test for field 18.
   */
  @Override
  public boolean hasUserCriticalHit() {
    return userCriticalHit_ != null;
  }

  /**
   * Never null: an absent value yields CriticalHitTime.getDefaultInstance().
   */
  public com.telrevan.live.proto.CriticalHitTime getUserCriticalHit() {
    return userCriticalHit_ == null ? com.telrevan.live.proto.CriticalHitTime.getDefaultInstance() : userCriticalHit_;
  }

  public com.telrevan.live.proto.CriticalHitTimeOrBuilder getUserCriticalHitOrBuilder() {
    return getUserCriticalHit();
  }

  /**
   * Presence test for field 19.
   */
  public boolean hasJoinerCriticalHit() {
    return joinerCriticalHit_ != null;
  }

  /**
   * Never null, with the same fallback as getUserCriticalHit.
   */
  public com.telrevan.live.proto.CriticalHitTime getJoinerCriticalHit() {
    return joinerCriticalHit_ == null ? com.telrevan.live.proto.CriticalHitTime.getDefaultInstance() : joinerCriticalHit_;
  }

  public com.telrevan.live.proto.CriticalHitTimeOrBuilder getJoinerCriticalHitOrBuilder() {
    return getJoinerCriticalHit();
  }

  public int getBizSubtype() {
    return bizSubtype_;
  }

  public int getUserSustainedWin() {
    return userSustainedWin_;
  }

  public int getJoinerSustainedWin() {
    return joinerSustainedWin_;
  }

  /**
   * Decode-and-cache for field 23.
   */
  public String getMutedAnchorId() {
    java.lang.Object ref = mutedAnchorId_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      mutedAnchorId_ = s;
      return s;
    }
  }

  /**
   * Encode-and-cache for field 23.
   */
  public com.google.protobuf.ByteString getMutedAnchorIdBytes() {
    java.lang.Object ref = mutedAnchorId_;
    if (ref instanceof java.lang.String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8(
              (java.lang.String) ref);
      mutedAnchorId_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  public int getMutedStatus() {
    return mutedStatus_;
  }

  /**
   * Decode-and-cache for field 25.
   */
  public String getMutedRoomId() {
    java.lang.Object ref = mutedRoomId_;
    if (ref instanceof java.lang.String) {
      return (java.lang.String) ref;
    } else {
      com.google.protobuf.ByteString bs = 
          (com.google.protobuf.ByteString) ref;
      java.lang.String s = bs.toStringUtf8();
      mutedRoomId_ = s;
      return s;
    }
  }

  /**
   * Encode-and-cache for field 25.
   */
  public com.google.protobuf.ByteString getMutedRoomIdBytes() {
    java.lang.Object ref = mutedRoomId_;
    if (ref instanceof java.lang.String) {
      com.google.protobuf.ByteString b = 
          com.google.protobuf.ByteString.copyFromUtf8(
              (java.lang.String) ref);
      mutedRoomId_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  /**
   * No field is checked here: the first call records 1 in the memo and returns true, and later
   * calls return from the memo. Builder.build consults this to decide whether to throw.
   */
  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  /**
   * Writes fields in ascending field-number order and skips any that hold their default (0, empty
   * text, null message, empty list), so a reader cannot tell an explicit default from an absent
   * field. Must stay in step with getSerializedSize, whose result callers use to size buffers
   * before writing.
   */
  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output)
                      throws java.io.IOException {
    // getPkIdBytes both tests for emptiness and caches the encoded bytes; writeString then writes
    // whichever form pkId_ holds, which after this call is the ByteString.
    if (!getPkIdBytes().isEmpty()) {
      com.google.protobuf.GeneratedMessageV3.writeString(output, 1, pkId_);
    }
    // Presence, not content, decides: a present but empty User is still written as tag 18 followed
    // by a zero length.
    if (user_ != null) {
      output.writeMessage(2, getUser());
    }
    if (userReceiveCoin_ != 0) {
      output.writeInt32(3, userReceiveCoin_);
    }
    if (userPkResultFlag_ != 0) {
      output.writeInt32(4, userPkResultFlag_);
    }
    if (joiner_ != null) {
      output.writeMessage(5, getJoiner());
    }
    if (joinerReceiveCoin_ != 0) {
      output.writeInt32(6, joinerReceiveCoin_);
    }
    if (startTime_ != 0L) {
      output.writeInt64(7, startTime_);
    }
    if (planPkTimeLength_ != 0L) {
      output.writeInt64(8, planPkTimeLength_);
    }
    if (planPunishTimeLength_ != 0L) {
      output.writeInt64(9, planPunishTimeLength_);
    }
    if (status_ != 0) {
      output.writeInt32(10, status_);
    }
    // Each list element is written as its own tag-11 entry with a length prefix, so an empty list
    // writes nothing and a list of three writes three entries.
    for (int i = 0; i < userRewardRank_.size(); i++) {
      output.writeMessage(11, userRewardRank_.get(i));
    }
    for (int i = 0; i < joinerRewardRank_.size(); i++) {
      output.writeMessage(12, joinerRewardRank_.get(i));
    }
    if (serverCurrentTime_ != 0L) {
      output.writeInt64(13, serverCurrentTime_);
    }
    // Fields 14 to 17 follow the same empty-means-skip rule as field 1.
    if (!getUserRoomIdBytes().isEmpty()) {
      com.google.protobuf.GeneratedMessageV3.writeString(output, 14, userRoomId_);
    }
    if (!getUserStreamIdBytes().isEmpty()) {
      com.google.protobuf.GeneratedMessageV3.writeString(output, 15, userStreamId_);
    }
    if (!getJoinerRoomIdBytes().isEmpty()) {
      com.google.protobuf.GeneratedMessageV3.writeString(output, 16, joinerRoomId_);
    }
    if (!getJoinerStreamIdBytes().isEmpty()) {
      com.google.protobuf.GeneratedMessageV3.writeString(output, 17, joinerStreamId_);
    }
    // Fields 18 and 19 are written whenever present, even if they hold only defaults.
    if (userCriticalHit_ != null) {
      output.writeMessage(18, getUserCriticalHit());
    }
    if (joinerCriticalHit_ != null) {
      output.writeMessage(19, getJoinerCriticalHit());
    }
    if (bizSubtype_ != 0) {
      output.writeInt32(20, bizSubtype_);
    }
    if (userSustainedWin_ != 0) {
      output.writeInt32(21, userSustainedWin_);
    }
    if (joinerSustainedWin_ != 0) {
      output.writeInt32(22, joinerSustainedWin_);
    }
    if (!getMutedAnchorIdBytes().isEmpty()) {
      com.google.protobuf.GeneratedMessageV3.writeString(output, 23, mutedAnchorId_);
    }
    if (mutedStatus_ != 0) {
      output.writeInt32(24, mutedStatus_);
    }
    if (!getMutedRoomIdBytes().isEmpty()) {
      com.google.protobuf.GeneratedMessageV3.writeString(output, 25, mutedRoomId_);
    }
    // Unknown fields are written last, after field 25.
    unknownFields.writeTo(output);
  }

  /**
   * Computes the exact number of bytes writeTo produces, using the same skip rules, and caches it
   * in memoizedSize, where -1 means not yet computed. The cache stays valid because the message
   * does not change after construction.
   */
  @Override
  public int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    // Example: for a pkId of "ab" this adds 1 tag byte, 1 length byte and 2 data bytes, 4 in all.
    if (!getPkIdBytes().isEmpty()) {
      size += com.google.protobuf.GeneratedMessageV3.computeStringSize(1, pkId_);
    }
    if (user_ != null) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(2, getUser());
    }
    // Example: a userReceiveCoin_ of 300 costs 1 tag byte plus a 2-byte varint, 3 in all; a
    // negative int32 is sign-extended and takes 10 value bytes.
    if (userReceiveCoin_ != 0) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(3, userReceiveCoin_);
    }
    if (userPkResultFlag_ != 0) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(4, userPkResultFlag_);
    }
    if (joiner_ != null) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(5, getJoiner());
    }
    if (joinerReceiveCoin_ != 0) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(6, joinerReceiveCoin_);
    }
    if (startTime_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(7, startTime_);
    }
    if (planPkTimeLength_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(8, planPkTimeLength_);
    }
    if (planPunishTimeLength_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(9, planPunishTimeLength_);
    }
    if (status_ != 0) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(10, status_);
    }
    // Each element costs its tag byte, its length varint and its own serialized size.
    for (int i = 0; i < userRewardRank_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(11, userRewardRank_.get(i));
    }
    for (int i = 0; i < joinerRewardRank_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(12, joinerRewardRank_.get(i));
    }
    if (serverCurrentTime_ != 0L) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt64Size(13, serverCurrentTime_);
    }
    if (!getUserRoomIdBytes().isEmpty()) {
      size += com.google.protobuf.GeneratedMessageV3.computeStringSize(14, userRoomId_);
    }
    if (!getUserStreamIdBytes().isEmpty()) {
      size += com.google.protobuf.GeneratedMessageV3.computeStringSize(15, userStreamId_);
    }
    // From field 16 the tag takes two bytes, which computeStringSize counts from the field number
    // passed in.
    if (!getJoinerRoomIdBytes().isEmpty()) {
      size += com.google.protobuf.GeneratedMessageV3.computeStringSize(16, joinerRoomId_);
    }
    if (!getJoinerStreamIdBytes().isEmpty()) {
      size += com.google.protobuf.GeneratedMessageV3.computeStringSize(17, joinerStreamId_);
    }
    if (userCriticalHit_ != null) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(18, getUserCriticalHit());
    }
    if (joinerCriticalHit_ != null) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(19, getJoinerCriticalHit());
    }
    if (bizSubtype_ != 0) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(20, bizSubtype_);
    }
    if (userSustainedWin_ != 0) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(21, userSustainedWin_);
    }
    if (joinerSustainedWin_ != 0) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(22, joinerSustainedWin_);
    }
    if (!getMutedAnchorIdBytes().isEmpty()) {
      size += com.google.protobuf.GeneratedMessageV3.computeStringSize(23, mutedAnchorId_);
    }
    if (mutedStatus_ != 0) {
      size += com.google.protobuf.CodedOutputStream
        .computeInt32Size(24, mutedStatus_);
    }
    if (!getMutedRoomIdBytes().isEmpty()) {
      size += com.google.protobuf.GeneratedMessageV3.computeStringSize(25, mutedRoomId_);
    }
    // Unknown fields are counted, so the total matches what writeTo emits.
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  /**
   * Compares field by field through the getters, so a text field held as String in one message and
   * as ByteString in the other still matches. For message fields presence must match first: an
   * absent user and a present default User are unequal. Objects of any other type go to the
   * superclass equals.
   */
  @Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof com.telrevan.live.proto.LiveAnchorPkData)) {
      return super.equals(obj);
    }
    com.telrevan.live.proto.LiveAnchorPkData other = (com.telrevan.live.proto.LiveAnchorPkData) obj;

    // result is chained with &&, so after the first mismatch the later comparisons are not
    // evaluated.
    boolean result = true;
    result = result && getPkId()
        .equals(other.getPkId());
    result = result && (hasUser() == other.hasUser());
    if (hasUser()) {
      result = result && getUser()
          .equals(other.getUser());
    }
    result = result && (getUserReceiveCoin()
        == other.getUserReceiveCoin());
    result = result && (getUserPkResultFlag()
        == other.getUserPkResultFlag());
    result = result && (hasJoiner() == other.hasJoiner());
    if (hasJoiner()) {
      result = result && getJoiner()
          .equals(other.getJoiner());
    }
    result = result && (getJoinerReceiveCoin()
        == other.getJoinerReceiveCoin());
    result = result && (getStartTime()
        == other.getStartTime());
    result = result && (getPlanPkTimeLength()
        == other.getPlanPkTimeLength());
    result = result && (getPlanPunishTimeLength()
        == other.getPlanPunishTimeLength());
    result = result && (getStatus()
        == other.getStatus());
    // List equality goes element by element in order, so the same tuples in a different order are
    // unequal.
    result = result && getUserRewardRankList()
        .equals(other.getUserRewardRankList());
    result = result && getJoinerRewardRankList()
        .equals(other.getJoinerRewardRankList());
    result = result && (getServerCurrentTime()
        == other.getServerCurrentTime());
    result = result && getUserRoomId()
        .equals(other.getUserRoomId());
    result = result && getUserStreamId()
        .equals(other.getUserStreamId());
    result = result && getJoinerRoomId()
        .equals(other.getJoinerRoomId());
    result = result && getJoinerStreamId()
        .equals(other.getJoinerStreamId());
    result = result && (hasUserCriticalHit() == other.hasUserCriticalHit());
    if (hasUserCriticalHit()) {
      result = result && getUserCriticalHit()
          .equals(other.getUserCriticalHit());
    }
    result = result && (hasJoinerCriticalHit() == other.hasJoinerCriticalHit());
    if (hasJoinerCriticalHit()) {
      result = result && getJoinerCriticalHit()
          .equals(other.getJoinerCriticalHit());
    }
    result = result && (getBizSubtype()
        == other.getBizSubtype());
    result = result && (getUserSustainedWin()
        == other.getUserSustainedWin());
    result = result && (getJoinerSustainedWin()
        == other.getJoinerSustainedWin());
    result = result && getMutedAnchorId()
        .equals(other.getMutedAnchorId());
    result = result && (getMutedStatus()
        == other.getMutedStatus());
    result = result && getMutedRoomId()
        .equals(other.getMutedRoomId());
    // Unknown fields take part, so two messages with identical known fields can still differ.
    result = result && unknownFields.equals(other.unknownFields);
    return result;
  }

  /**
   * Cached in memoizedHashCode, where 0 means not yet computed. Mixes the descriptor hash, then
   * for each field its number (times 37) and its value (times 53); scalar and text fields always
   * contribute, message fields only when present and lists only when non-empty, matching how
   * equals treats them.
   */
  @Override
  public int hashCode() {
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = 41;
    // Puts the descriptor into the hash, so a message of another type with the same field values
    // starts from a different seed.
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + 1;
    hash = (53 * hash) + getPkId().hashCode();
    if (hasUser()) {
      hash = (37 * hash) + 2;
      hash = (53 * hash) + getUser().hashCode();
    }
    hash = (37 * hash) + 3;
    hash = (53 * hash) + getUserReceiveCoin();
    hash = (37 * hash) + 4;
    hash = (53 * hash) + getUserPkResultFlag();
    if (hasJoiner()) {
      hash = (37 * hash) + 5;
      hash = (53 * hash) + getJoiner().hashCode();
    }
    hash = (37 * hash) + 6;
    hash = (53 * hash) + getJoinerReceiveCoin();
    hash = (37 * hash) + 7;
    // Internal.hashLong folds the 64-bit value into an int, the high half xor the low half, before
    // it is mixed in.
    hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
        getStartTime());
    hash = (37 * hash) + 8;
    hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
        getPlanPkTimeLength());
    hash = (37 * hash) + 9;
    hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
        getPlanPunishTimeLength());
    hash = (37 * hash) + 10;
    hash = (53 * hash) + getStatus();
    // An empty list adds nothing, so it hashes the same as a list that was never set.
    if (getUserRewardRankCount() > 0) {
      hash = (37 * hash) + 11;
      hash = (53 * hash) + getUserRewardRankList().hashCode();
    }
    if (getJoinerRewardRankCount() > 0) {
      hash = (37 * hash) + 12;
      hash = (53 * hash) + getJoinerRewardRankList().hashCode();
    }
    hash = (37 * hash) + 13;
    hash = (53 * hash) + com.google.protobuf.Internal.hashLong(
        getServerCurrentTime());
    hash = (37 * hash) + 14;
    hash = (53 * hash) + getUserRoomId().hashCode();
    hash = (37 * hash) + 15;
    hash = (53 * hash) + getUserStreamId().hashCode();
    hash = (37 * hash) + 16;
    hash = (53 * hash) + getJoinerRoomId().hashCode();
    hash = (37 * hash) + 17;
    hash = (53 * hash) + getJoinerStreamId().hashCode();
    if (hasUserCriticalHit()) {
      hash = (37 * hash) + 18;
      hash = (53 * hash) + getUserCriticalHit().hashCode();
    }
    if (hasJoinerCriticalHit()) {
      hash = (37 * hash) + 19;
      hash = (53 * hash) + getJoinerCriticalHit().hashCode();
    }
    hash = (37 * hash) + 20;
    hash = (53 * hash) + getBizSubtype();
    hash = (37 * hash) + 21;
    hash = (53 * hash) + getUserSustainedWin();
    hash = (37 * hash) + 22;
    hash = (53 * hash) + getJoinerSustainedWin();
    hash = (37 * hash) + 23;
    hash = (53 * hash) + getMutedAnchorId().hashCode();
    hash = (37 * hash) + 24;
    hash = (53 * hash) + getMutedStatus();
    hash = (37 * hash) + 25;
    hash = (53 * hash) + getMutedRoomId().hashCode();
    // Unknown fields are mixed in last, with a multiplier of 29.
    hash = (29 * hash) + unknownFields.hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * The byte-source overloads go through PARSER and throw InvalidProtocolBufferException on
   * malformed bytes; an empty input gives a message with every field at its default.
   */
  public static com.telrevan.live.proto.LiveAnchorPkData parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.telrevan.live.proto.LiveAnchorPkData parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * ByteString input, parsed through the same PARSER path.
   */
  public static com.telrevan.live.proto.LiveAnchorPkData parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.telrevan.live.proto.LiveAnchorPkData parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * byte[] input, parsed through the same PARSER path.
   */
  public static com.telrevan.live.proto.LiveAnchorPkData parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static com.telrevan.live.proto.LiveAnchorPkData parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  /**
   * The stream overloads use parseWithIOException, which lets an IOException from the stream reach
   * the caller as an IOException instead of a protocol exception.
   */
  public static com.telrevan.live.proto.LiveAnchorPkData parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static com.telrevan.live.proto.LiveAnchorPkData parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Reads a varint length prefix first and parses only that many bytes, so several messages
   * written one after another can be read in turn from one stream.
   */
  public static com.telrevan.live.proto.LiveAnchorPkData parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }
  public static com.telrevan.live.proto.LiveAnchorPkData parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * For an already open CodedInputStream, for example when a caller reads several values from one
   * buffer.
   */
  public static com.telrevan.live.proto.LiveAnchorPkData parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static com.telrevan.live.proto.LiveAnchorPkData parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() { return newBuilder(); }
  /**
   * Goes through DEFAULT_INSTANCE.toBuilder(), which for the default instance is a plain new
   * Builder().
   */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.toBuilder();
  }
  /**
   * Starts from an empty builder and merges prototype, so every non-default field of prototype is
   * copied and the rest stay at their defaults.
   */
  public static Builder newBuilder(com.telrevan.live.proto.LiveAnchorPkData prototype) {
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  /**
   * The merge is skipped for the default instance because it has nothing to copy.
   */
  @Override
  public Builder toBuilder() {
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  /**
   * A builder tied to a parent builder, used when this message is edited as a nested field of
   * another message; the child's changes are then reported to the parent.
   */
  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    Builder builder = new Builder(parent);
    return builder;
  }

  /**
   * Mutable counterpart of the message. Each message field lives either as a plain value or, once
   * a nested builder has been asked for, inside a SingleFieldBuilderV3 or RepeatedFieldBuilderV3.
   * Every accessor first checks which of the two is active, and the plain field is set to null
   * when the field builder takes over, so only one of them holds the value. Bits 0x400 and 0x800
   * of bitField0_ say whether the two lists are private ArrayLists that this builder may edit in
   * place.
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
      com.telrevan.live.proto.LiveAnchorPkDataOrBuilder {
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return LiveCommentMsgOuterClass.internal_static_proto_LiveAnchorPkData_descriptor;
    }

    @Override
    public FieldAccessorTable
        internalGetFieldAccessorTable() {
      return LiveCommentMsgOuterClass.internal_static_proto_LiveAnchorPkData_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              com.telrevan.live.proto.LiveAnchorPkData.class, com.telrevan.live.proto.LiveAnchorPkData.Builder.class);
    }

    private Builder() {
      maybeForceBuilderInitialization();
    }

    private Builder(
        BuilderParent parent) {
      super(parent);
      maybeForceBuilderInitialization();
    }
    /**
     * alwaysUseFieldBuilders is a library-wide flag; when it is set, both repeated fields start in
     * field-builder mode at construction instead of on the first request for a nested builder.
     */
    private void maybeForceBuilderInitialization() {
      if (com.google.protobuf.GeneratedMessageV3
              .alwaysUseFieldBuilders) {
        getUserRewardRankFieldBuilder();
        getJoinerRewardRankFieldBuilder();
      }
    }
    /**
     * Resets every field to its default. Singular message fields drop any field builder and return
     * to plain mode, while the two repeated fields clear an existing field builder in place rather
     * than discarding it.
     */
    @Override
    public Builder clear() {
      super.clear();
      pkId_ = "";

      if (userBuilder_ == null) {
        user_ = null;
      } else {
        user_ = null;
        userBuilder_ = null;
      }
      userReceiveCoin_ = 0;

      userPkResultFlag_ = 0;

      if (joinerBuilder_ == null) {
        joiner_ = null;
      } else {
        joiner_ = null;
        joinerBuilder_ = null;
      }
      joinerReceiveCoin_ = 0;

      startTime_ = 0L;

      planPkTimeLength_ = 0L;

      planPunishTimeLength_ = 0L;

      status_ = 0;

      // Clearing bit 0x400 marks the shared emptyList() as not owned, so the next edit copies into
      // a fresh ArrayList instead of changing it.
      if (userRewardRankBuilder_ == null) {
        userRewardRank_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000400);
      } else {
        userRewardRankBuilder_.clear();
      }
      if (joinerRewardRankBuilder_ == null) {
        joinerRewardRank_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000800);
      } else {
        joinerRewardRankBuilder_.clear();
      }
      serverCurrentTime_ = 0L;

      userRoomId_ = "";

      userStreamId_ = "";

      joinerRoomId_ = "";

      joinerStreamId_ = "";

      if (userCriticalHitBuilder_ == null) {
        userCriticalHit_ = null;
      } else {
        userCriticalHit_ = null;
        userCriticalHitBuilder_ = null;
      }
      if (joinerCriticalHitBuilder_ == null) {
        joinerCriticalHit_ = null;
      } else {
        joinerCriticalHit_ = null;
        joinerCriticalHitBuilder_ = null;
      }
      bizSubtype_ = 0;

      userSustainedWin_ = 0;

      joinerSustainedWin_ = 0;

      mutedAnchorId_ = "";

      mutedStatus_ = 0;

      mutedRoomId_ = "";

      return this;
    }

    @Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return LiveCommentMsgOuterClass.internal_static_proto_LiveAnchorPkData_descriptor;
    }

    @Override
    public com.telrevan.live.proto.LiveAnchorPkData getDefaultInstanceForType() {
      return com.telrevan.live.proto.LiveAnchorPkData.getDefaultInstance();
    }

    /**
     * Throws only when the built message reports itself uninitialized; the message's isInitialized
     * returns true, so here build returns what buildPartial does.
     */
    @Override
    public com.telrevan.live.proto.LiveAnchorPkData build() {
      com.telrevan.live.proto.LiveAnchorPkData result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    /**
     * Copies every field into a new message through the private builder constructor. Nested field
     * builders are built into messages; plain values, including text in either form, are passed on
     * as they are, since String and ByteString cannot change.
     */
    @Override
    public com.telrevan.live.proto.LiveAnchorPkData buildPartial() {
      com.telrevan.live.proto.LiveAnchorPkData result = new com.telrevan.live.proto.LiveAnchorPkData(this);
      int from_bitField0_ = bitField0_;
      result.pkId_ = pkId_;
      if (userBuilder_ == null) {
        result.user_ = user_;
      } else {
        result.user_ = userBuilder_.build();
      }
      result.userReceiveCoin_ = userReceiveCoin_;
      result.userPkResultFlag_ = userPkResultFlag_;
      if (joinerBuilder_ == null) {
        result.joiner_ = joiner_;
      } else {
        result.joiner_ = joinerBuilder_.build();
      }
      result.joinerReceiveCoin_ = joinerReceiveCoin_;
      result.startTime_ = startTime_;
      result.planPkTimeLength_ = planPkTimeLength_;
      result.planPunishTimeLength_ = planPunishTimeLength_;
      result.status_ = status_;
      if (userRewardRankBuilder_ == null) {
        // If this builder owns a mutable list, the list is wrapped read-only and the ownership bit
        // cleared before it is shared with the result. The next edit here sees the cleared bit and
        // copies first, so later builder changes never reach the built message.
        if (((bitField0_ & 0x00000400) == 1024)) {
          userRewardRank_ = java.util.Collections.unmodifiableList(userRewardRank_);
          bitField0_ = (bitField0_ & ~0x00000400);
        }
        result.userRewardRank_ = userRewardRank_;
      } else {
        result.userRewardRank_ = userRewardRankBuilder_.build();
      }
      if (joinerRewardRankBuilder_ == null) {
        if (((bitField0_ & 0x00000800) == 2048)) {
          joinerRewardRank_ = java.util.Collections.unmodifiableList(joinerRewardRank_);
          bitField0_ = (bitField0_ & ~0x00000800);
        }
        result.joinerRewardRank_ = joinerRewardRank_;
      } else {
        result.joinerRewardRank_ = joinerRewardRankBuilder_.build();
      }
      result.serverCurrentTime_ = serverCurrentTime_;
      result.userRoomId_ = userRoomId_;
      result.userStreamId_ = userStreamId_;
      result.joinerRoomId_ = joinerRoomId_;
      result.joinerStreamId_ = joinerStreamId_;
      if (userCriticalHitBuilder_ == null) {
        result.userCriticalHit_ = userCriticalHit_;
      } else {
        result.userCriticalHit_ = userCriticalHitBuilder_.build();
      }
      if (joinerCriticalHitBuilder_ == null) {
        result.joinerCriticalHit_ = joinerCriticalHit_;
      } else {
        result.joinerCriticalHit_ = joinerCriticalHitBuilder_.build();
      }
      result.bizSubtype_ = bizSubtype_;
      result.userSustainedWin_ = userSustainedWin_;
      result.joinerSustainedWin_ = joinerSustainedWin_;
      result.mutedAnchorId_ = mutedAnchorId_;
      result.mutedStatus_ = mutedStatus_;
      result.mutedRoomId_ = mutedRoomId_;
      // The built message keeps no builder bits.
      result.bitField0_ = 0;
      // Marks this builder clean, so the next change notifies its parent builder again, if there
      // is one.
      onBuilt();
      return result;
    }

    @Override
    public Builder clone() {
      return super.clone();
    }
    /**
     * The reflective setters below delegate to GeneratedMessageV3.Builder, which goes through the
     * field accessor table to the typed setters of this class.
     */
    @Override
    public Builder setField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        Object value) {
      return super.setField(field, value);
    }
    @Override
    public Builder clearField(
        com.google.protobuf.Descriptors.FieldDescriptor field) {
      return super.clearField(field);
    }
    @Override
    public Builder clearOneof(
        com.google.protobuf.Descriptors.OneofDescriptor oneof) {
      return super.clearOneof(oneof);
    }
    @Override
    public Builder setRepeatedField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        int index, Object value) {
      return super.setRepeatedField(field, index, value);
    }
    @Override
    public Builder addRepeatedField(
        com.google.protobuf.Descriptors.FieldDescriptor field,
        Object value) {
      return super.addRepeatedField(field, value);
    }
    /**
     * A message of this exact type takes the typed merge below; any other message goes through the
     * superclass's descriptor-driven merge.
     */
    @Override
    public Builder mergeFrom(com.google.protobuf.Message other) {
      if (other instanceof com.telrevan.live.proto.LiveAnchorPkData) {
        return mergeFrom((com.telrevan.live.proto.LiveAnchorPkData)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    /**
     * Any scalar or text field of other that is not its default overwrites ours, present message
     * fields are merged recursively, and list elements of other are appended after ours. A field
     * that holds its default in other therefore never clears a value here. Merging the default
     * instance itself returns at once without touching this builder.
     */
    public Builder mergeFrom(com.telrevan.live.proto.LiveAnchorPkData other) {
      if (other == com.telrevan.live.proto.LiveAnchorPkData.getDefaultInstance()) {
        return this;
      }
      if (!other.getPkId().isEmpty()) {
        // Copies the stored object, String or ByteString, so no text is decoded or encoded during
        // a merge.
        pkId_ = other.pkId_;
        onChanged();
      }
      if (other.hasUser()) {
        mergeUser(other.getUser());
      }
      if (other.getUserReceiveCoin() != 0) {
        setUserReceiveCoin(other.getUserReceiveCoin());
      }
      if (other.getUserPkResultFlag() != 0) {
        setUserPkResultFlag(other.getUserPkResultFlag());
      }
      if (other.hasJoiner()) {
        mergeJoiner(other.getJoiner());
      }
      if (other.getJoinerReceiveCoin() != 0) {
        setJoinerReceiveCoin(other.getJoinerReceiveCoin());
      }
      if (other.getStartTime() != 0L) {
        setStartTime(other.getStartTime());
      }
      if (other.getPlanPkTimeLength() != 0L) {
        setPlanPkTimeLength(other.getPlanPkTimeLength());
      }
      if (other.getPlanPunishTimeLength() != 0L) {
        setPlanPunishTimeLength(other.getPlanPunishTimeLength());
      }
      if (other.getStatus() != 0) {
        setStatus(other.getStatus());
      }
      // When our list is empty, other's read-only list is adopted without copying and the
      // ownership bit cleared, so a later edit copies it first; otherwise our list is made mutable
      // and other's elements are appended. Example: ours [a] and other's [b, c] give [a, b, c].
      if (userRewardRankBuilder_ == null) {
        if (!other.userRewardRank_.isEmpty()) {
          if (userRewardRank_.isEmpty()) {
            userRewardRank_ = other.userRewardRank_;
            bitField0_ = (bitField0_ & ~0x00000400);
          } else {
            ensureUserRewardRankIsMutable();
            userRewardRank_.addAll(other.userRewardRank_);
          }
          onChanged();
        }
      } else {
        // In field-builder mode, an empty field builder is disposed and replaced by other's list
        // the same way, then recreated only if the library flag demands it; a non-empty one gets
        // other's elements appended through addAllMessages.
        if (!other.userRewardRank_.isEmpty()) {
          if (userRewardRankBuilder_.isEmpty()) {
            userRewardRankBuilder_.dispose();
            userRewardRankBuilder_ = null;
            userRewardRank_ = other.userRewardRank_;
            bitField0_ = (bitField0_ & ~0x00000400);
            userRewardRankBuilder_ = 
              com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders ?
                 getUserRewardRankFieldBuilder() : null;
          } else {
            userRewardRankBuilder_.addAllMessages(other.userRewardRank_);
          }
        }
      }
      // Field 12 is merged by the same rules as field 11, with bit 0x800.
      if (joinerRewardRankBuilder_ == null) {
        if (!other.joinerRewardRank_.isEmpty()) {
          if (joinerRewardRank_.isEmpty()) {
            joinerRewardRank_ = other.joinerRewardRank_;
            bitField0_ = (bitField0_ & ~0x00000800);
          } else {
            ensureJoinerRewardRankIsMutable();
            joinerRewardRank_.addAll(other.joinerRewardRank_);
          }
          onChanged();
        }
      } else {
        if (!other.joinerRewardRank_.isEmpty()) {
          if (joinerRewardRankBuilder_.isEmpty()) {
            joinerRewardRankBuilder_.dispose();
            joinerRewardRankBuilder_ = null;
            joinerRewardRank_ = other.joinerRewardRank_;
            bitField0_ = (bitField0_ & ~0x00000800);
            joinerRewardRankBuilder_ = 
              com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders ?
                 getJoinerRewardRankFieldBuilder() : null;
          } else {
            joinerRewardRankBuilder_.addAllMessages(other.joinerRewardRank_);
          }
        }
      }
      if (other.getServerCurrentTime() != 0L) {
        setServerCurrentTime(other.getServerCurrentTime());
      }
      if (!other.getUserRoomId().isEmpty()) {
        userRoomId_ = other.userRoomId_;
        onChanged();
      }
      if (!other.getUserStreamId().isEmpty()) {
        userStreamId_ = other.userStreamId_;
        onChanged();
      }
      if (!other.getJoinerRoomId().isEmpty()) {
        joinerRoomId_ = other.joinerRoomId_;
        onChanged();
      }
      if (!other.getJoinerStreamId().isEmpty()) {
        joinerStreamId_ = other.joinerStreamId_;
        onChanged();
      }
      // Present CriticalHitTime values are merged into ours, not substituted for them.
      if (other.hasUserCriticalHit()) {
        mergeUserCriticalHit(other.getUserCriticalHit());
      }
      if (other.hasJoinerCriticalHit()) {
        mergeJoinerCriticalHit(other.getJoinerCriticalHit());
      }
      if (other.getBizSubtype() != 0) {
        setBizSubtype(other.getBizSubtype());
      }
      if (other.getUserSustainedWin() != 0) {
        setUserSustainedWin(other.getUserSustainedWin());
      }
      if (other.getJoinerSustainedWin() != 0) {
        setJoinerSustainedWin(other.getJoinerSustainedWin());
      }
      if (!other.getMutedAnchorId().isEmpty()) {
        mutedAnchorId_ = other.mutedAnchorId_;
        onChanged();
      }
      if (other.getMutedStatus() != 0) {
        setMutedStatus(other.getMutedStatus());
      }
      if (!other.getMutedRoomId().isEmpty()) {
        mutedRoomId_ = other.mutedRoomId_;
        onChanged();
      }
      // Unknown fields are merged as well, and onChanged fires even when no known field changed.
      this.mergeUnknownFields(other.unknownFields);
      onChanged();
      return this;
    }

    /**
     * No field needs checking, so the builder always reports true.
     */
    @Override
    public final boolean isInitialized() {
      return true;
    }

    /**
     * Parses a separate message and merges it in, rather than reading into this builder directly.
     * On a parse error the partial message attached to the exception is still merged in the
     * finally block before the error is rethrown, so the builder keeps every field read before the
     * failure.
     */
    @Override
    public Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      com.telrevan.live.proto.LiveAnchorPkData parsedMessage = null;
      try {
        parsedMessage = PARSER.parsePartialFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        parsedMessage = (com.telrevan.live.proto.LiveAnchorPkData) e.getUnfinishedMessage();
        // unwrapIOException rethrows the stream's own IOException if one was wrapped, otherwise
        // the parse exception itself.
        throw e.unwrapIOException();
      } finally {
        if (parsedMessage != null) {
          mergeFrom(parsedMessage);
        }
      }
      return this;
    }
    /**
     * Bit 0x400 (1024): userRewardRank_ is a private ArrayList this builder may modify. Bit 0x800
     * (2048): the same for joinerRewardRank_. A clear bit means the list may be shared with a
     * built or merged message and must be copied before any edit.
     */
    private int bitField0_;

    /**
     * Starts as a String; setPkIdBytes or a caching getter can store a ByteString instead.
     */
    private java.lang.Object pkId_ = "";
    /**
     * Same decode-and-cache as the message's getPkId, applied to the builder's own field.
     */
    public String getPkId() {
      java.lang.Object ref = pkId_;
      if (!(ref instanceof java.lang.String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        pkId_ = s;
        return s;
      } else {
        return (java.lang.String) ref;
      }
    }
    public com.google.protobuf.ByteString
        getPkIdBytes() {
      java.lang.Object ref = pkId_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        pkId_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    /**
     * Rejects null with NullPointerException; an empty value is accepted and, since it equals the
     * default, is left out when the message is written.
     */
    public Builder setPkId(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      pkId_ = value;
      onChanged();
      return this;
    }
    /**
     * Resets to the default instance's value for field 1.
     */
    public Builder clearPkId() {
      
      pkId_ = getDefaultInstance().getPkId();
      onChanged();
      return this;
    }
    /**
     * checkByteStringIsUtf8 throws IllegalArgumentException for bytes that are not valid UTF-8,
     * the same guarantee the parser gives for text it reads.
     */
    public Builder setPkIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      pkId_ = value;
      onChanged();
      return this;
    }

    /**
     * Plain value used until a nested builder is requested; from then on it is null and
     * userBuilder_ holds the value.
     */
    private com.telrevan.live.proto.User user_ = null;
    private com.google.protobuf.SingleFieldBuilderV3<
        com.telrevan.live.proto.User, com.telrevan.live.proto.User.Builder, com.telrevan.live.proto.UserOrBuilder> userBuilder_;
    /**
     * An existing field builder counts as present even if nothing was set in it, so merely calling
     * getUserBuilder makes the user field be written.
     */
    public boolean hasUser() {
      return userBuilder_ != null || user_ != null;
    }
    public com.telrevan.live.proto.User getUser() {
      if (userBuilder_ == null) {
        return user_ == null ? com.telrevan.live.proto.User.getDefaultInstance() : user_;
      } else {
        return userBuilder_.getMessage();
      }
    }
    /**
     * In plain mode null is rejected here; in builder mode the value goes to setMessage.
     */
    public Builder setUser(com.telrevan.live.proto.User value) {
      if (userBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        user_ = value;
        onChanged();
      } else {
        userBuilder_.setMessage(value);
      }

      return this;
    }
    /**
     * builderForValue is built at call time, so later edits to that builder do not reach this one.
     */
    public Builder setUser(
        com.telrevan.live.proto.User.Builder builderForValue) {
      if (userBuilder_ == null) {
        user_ = builderForValue.build();
        onChanged();
      } else {
        userBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * With an existing value, the two are combined through a temporary User builder by User's own
     * merge rules; with none, value is adopted as is.
     */
    public Builder mergeUser(com.telrevan.live.proto.User value) {
      if (userBuilder_ == null) {
        if (user_ != null) {
          user_ =
            com.telrevan.live.proto.User.newBuilder(user_).mergeFrom(value).buildPartial();
        } else {
          user_ = value;
        }
        onChanged();
      } else {
        userBuilder_.mergeFrom(value);
      }

      return this;
    }
    /**
     * In builder mode the field builder is dropped, which returns the field to plain mode and
     * makes hasUser false again.
     */
    public Builder clearUser() {
      if (userBuilder_ == null) {
        user_ = null;
        onChanged();
      } else {
        user_ = null;
        userBuilder_ = null;
      }

      return this;
    }
    /**
     * Switches the field to builder mode and returns a nested builder whose edits flow back into
     * this one; onChanged runs first so a parent builder learns of the change.
     */
    public com.telrevan.live.proto.User.Builder getUserBuilder() {
      
      onChanged();
      return getUserFieldBuilder().getBuilder();
    }
    /**
     * Read-only view that does not force builder mode.
     */
    public com.telrevan.live.proto.UserOrBuilder getUserOrBuilder() {
      if (userBuilder_ != null) {
        return userBuilder_.getMessageOrBuilder();
      } else {
        return user_ == null ?
            com.telrevan.live.proto.User.getDefaultInstance() : user_;
      }
    }
    /**
     * Seeds the SingleFieldBuilderV3 with the current value, or with the default User when absent,
     * passes this builder as parent so nested changes mark it changed, and then sets user_ to
     * null.
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        com.telrevan.live.proto.User, com.telrevan.live.proto.User.Builder, com.telrevan.live.proto.UserOrBuilder> 
        getUserFieldBuilder() {
      if (userBuilder_ == null) {
        userBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            com.telrevan.live.proto.User, com.telrevan.live.proto.User.Builder, com.telrevan.live.proto.UserOrBuilder>(
                getUser(),
                getParentForChildren(),
                isClean());
        user_ = null;
      }
      return userBuilder_;
    }

    private int userReceiveCoin_ ;
    public int getUserReceiveCoin() {
      return userReceiveCoin_;
    }
    /**
     * Any int is stored, including 0, which after serialization cannot be told apart from a value
     * never set.
     */
    public Builder setUserReceiveCoin(int value) {
      
      userReceiveCoin_ = value;
      onChanged();
      return this;
    }
    public Builder clearUserReceiveCoin() {
      
      userReceiveCoin_ = 0;
      onChanged();
      return this;
    }

    private int userPkResultFlag_ ;
    public int getUserPkResultFlag() {
      return userPkResultFlag_;
    }
    public Builder setUserPkResultFlag(int value) {
      
      userPkResultFlag_ = value;
      onChanged();
      return this;
    }
    public Builder clearUserPkResultFlag() {
      
      userPkResultFlag_ = 0;
      onChanged();
      return this;
    }

    /**
     * Field 5, with the same plain-or-builder storage and presence rules as user_.
     */
    private com.telrevan.live.proto.User joiner_ = null;
    private com.google.protobuf.SingleFieldBuilderV3<
        com.telrevan.live.proto.User, com.telrevan.live.proto.User.Builder, com.telrevan.live.proto.UserOrBuilder> joinerBuilder_;
    public boolean hasJoiner() {
      return joinerBuilder_ != null || joiner_ != null;
    }
    public com.telrevan.live.proto.User getJoiner() {
      if (joinerBuilder_ == null) {
        return joiner_ == null ? com.telrevan.live.proto.User.getDefaultInstance() : joiner_;
      } else {
        return joinerBuilder_.getMessage();
      }
    }
    /**
     * In plain mode null is rejected; in builder mode the value goes to the field builder.
     */
    public Builder setJoiner(com.telrevan.live.proto.User value) {
      if (joinerBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        joiner_ = value;
        onChanged();
      } else {
        joinerBuilder_.setMessage(value);
      }

      return this;
    }
    public Builder setJoiner(
        com.telrevan.live.proto.User.Builder builderForValue) {
      if (joinerBuilder_ == null) {
        joiner_ = builderForValue.build();
        onChanged();
      } else {
        joinerBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * Merges field by field into an existing joiner, or adopts value when there is none.
     */
    public Builder mergeJoiner(com.telrevan.live.proto.User value) {
      if (joinerBuilder_ == null) {
        if (joiner_ != null) {
          joiner_ =
            com.telrevan.live.proto.User.newBuilder(joiner_).mergeFrom(value).buildPartial();
        } else {
          joiner_ = value;
        }
        onChanged();
      } else {
        joinerBuilder_.mergeFrom(value);
      }

      return this;
    }
    public Builder clearJoiner() {
      if (joinerBuilder_ == null) {
        joiner_ = null;
        onChanged();
      } else {
        joiner_ = null;
        joinerBuilder_ = null;
      }

      return this;
    }
    /**
     * Like getUserBuilder, this switches to builder mode and makes hasJoiner true from then on.
     */
    public com.telrevan.live.proto.User.Builder getJoinerBuilder() {
      
      onChanged();
      return getJoinerFieldBuilder().getBuilder();
    }
    public com.telrevan.live.proto.UserOrBuilder getJoinerOrBuilder() {
      if (joinerBuilder_ != null) {
        return joinerBuilder_.getMessageOrBuilder();
      } else {
        return joiner_ == null ?
            com.telrevan.live.proto.User.getDefaultInstance() : joiner_;
      }
    }
    /**
     * Seeds the field builder with the current joiner or the default User, then sets joiner_ to
     * null.
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        com.telrevan.live.proto.User, com.telrevan.live.proto.User.Builder, com.telrevan.live.proto.UserOrBuilder> 
        getJoinerFieldBuilder() {
      if (joinerBuilder_ == null) {
        joinerBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            com.telrevan.live.proto.User, com.telrevan.live.proto.User.Builder, com.telrevan.live.proto.UserOrBuilder>(
                getJoiner(),
                getParentForChildren(),
                isClean());
        joiner_ = null;
      }
      return joinerBuilder_;
    }

    private int joinerReceiveCoin_ ;
    public int getJoinerReceiveCoin() {
      return joinerReceiveCoin_;
    }
    public Builder setJoinerReceiveCoin(int value) {
      
      joinerReceiveCoin_ = value;
      onChanged();
      return this;
    }
    public Builder clearJoinerReceiveCoin() {
      
      joinerReceiveCoin_ = 0;
      onChanged();
      return this;
    }

    private long startTime_ ;
    public long getStartTime() {
      return startTime_;
    }
    public Builder setStartTime(long value) {
      
      startTime_ = value;
      onChanged();
      return this;
    }
    public Builder clearStartTime() {
      
      startTime_ = 0L;
      onChanged();
      return this;
    }

    private long planPkTimeLength_ ;
    public long getPlanPkTimeLength() {
      return planPkTimeLength_;
    }
    public Builder setPlanPkTimeLength(long value) {
      
      planPkTimeLength_ = value;
      onChanged();
      return this;
    }
    public Builder clearPlanPkTimeLength() {
      
      planPkTimeLength_ = 0L;
      onChanged();
      return this;
    }

    private long planPunishTimeLength_ ;
    public long getPlanPunishTimeLength() {
      return planPunishTimeLength_;
    }
    public Builder setPlanPunishTimeLength(long value) {
      
      planPunishTimeLength_ = value;
      onChanged();
      return this;
    }
    public Builder clearPlanPunishTimeLength() {
      
      planPunishTimeLength_ = 0L;
      onChanged();
      return this;
    }

    private int status_ ;
    public int getStatus() {
      return status_;
    }
    public Builder setStatus(int value) {
      
      status_ = value;
      onChanged();
      return this;
    }
    public Builder clearStatus() {
      
      status_ = 0;
      onChanged();
      return this;
    }

    /**
     * Starts as the shared emptyList(); only after ensureUserRewardRankIsMutable has set bit 0x400
     * is it a private ArrayList.
     */
    private java.util.List<com.telrevan.live.proto.UserCoinsTuple> userRewardRank_ =
      java.util.Collections.emptyList();
    /**
     * Copy on write: while the bit is clear the list may be emptyList() or a list shared with a
     * built or merged message, so it is copied into a new ArrayList before any set, add or remove.
     * Example: after buildPartial shares [a, b], addUserRewardRank(c) copies to a new [a, b] and
     * appends c, leaving the built message at [a, b].
     */
    private void ensureUserRewardRankIsMutable() {
      if (!((bitField0_ & 0x00000400) == 1024)) {
        userRewardRank_ = new java.util.ArrayList<com.telrevan.live.proto.UserCoinsTuple>(userRewardRank_);
        bitField0_ |= 0x00000400;
       }
    }

    /**
     * null until a nested element builder is requested or the library flag forces builder mode;
     * while set, userRewardRank_ is null.
     */
    private com.google.protobuf.RepeatedFieldBuilderV3<
        com.telrevan.live.proto.UserCoinsTuple, com.telrevan.live.proto.UserCoinsTuple.Builder, com.telrevan.live.proto.UserCoinsTupleOrBuilder> userRewardRankBuilder_;

    /**
     * Returns a read-only view; in builder mode the field builder supplies the list.
     */
    public java.util.List<com.telrevan.live.proto.UserCoinsTuple> getUserRewardRankList() {
      if (userRewardRankBuilder_ == null) {
        return java.util.Collections.unmodifiableList(userRewardRank_);
      } else {
        return userRewardRankBuilder_.getMessageList();
      }
    }
    public int getUserRewardRankCount() {
      if (userRewardRankBuilder_ == null) {
        return userRewardRank_.size();
      } else {
        return userRewardRankBuilder_.getCount();
      }
    }
    public com.telrevan.live.proto.UserCoinsTuple getUserRewardRank(int index) {
      if (userRewardRankBuilder_ == null) {
        return userRewardRank_.get(index);
      } else {
        return userRewardRankBuilder_.getMessage(index);
      }
    }
    /**
     * Replaces the element at index, throwing IndexOutOfBoundsException when index is outside 0 to
     * count minus one; null is rejected in plain mode.
     */
    public Builder setUserRewardRank(
        int index, com.telrevan.live.proto.UserCoinsTuple value) {
      if (userRewardRankBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureUserRewardRankIsMutable();
        userRewardRank_.set(index, value);
        onChanged();
      } else {
        userRewardRankBuilder_.setMessage(index, value);
      }

      return this;
    }
    public Builder setUserRewardRank(
        int index, com.telrevan.live.proto.UserCoinsTuple.Builder builderForValue) {
      if (userRewardRankBuilder_ == null) {
        ensureUserRewardRankIsMutable();
        userRewardRank_.set(index, builderForValue.build());
        onChanged();
      } else {
        userRewardRankBuilder_.setMessage(index, builderForValue.build());
      }

      return this;
    }
    /**
     * Appends one element after copying the list if it is still shared.
     */
    public Builder addUserRewardRank(com.telrevan.live.proto.UserCoinsTuple value) {
      if (userRewardRankBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureUserRewardRankIsMutable();
        userRewardRank_.add(value);
        onChanged();
      } else {
        userRewardRankBuilder_.addMessage(value);
      }

      return this;
    }
    /**
     * Inserts at index and shifts later elements right; index may equal the count, which appends.
     */
    public Builder addUserRewardRank(
        int index, com.telrevan.live.proto.UserCoinsTuple value) {
      if (userRewardRankBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureUserRewardRankIsMutable();
        userRewardRank_.add(index, value);
        onChanged();
      } else {
        userRewardRankBuilder_.addMessage(index, value);
      }

      return this;
    }
    /**
     * Builds builderForValue at call time, so later edits to it are not seen here.
     */
    public Builder addUserRewardRank(
        com.telrevan.live.proto.UserCoinsTuple.Builder builderForValue) {
      if (userRewardRankBuilder_ == null) {
        ensureUserRewardRankIsMutable();
        userRewardRank_.add(builderForValue.build());
        onChanged();
      } else {
        userRewardRankBuilder_.addMessage(builderForValue.build());
      }

      return this;
    }
    public Builder addUserRewardRank(
        int index, com.telrevan.live.proto.UserCoinsTuple.Builder builderForValue) {
      if (userRewardRankBuilder_ == null) {
        ensureUserRewardRankIsMutable();
        userRewardRank_.add(index, builderForValue.build());
        onChanged();
      } else {
        userRewardRankBuilder_.addMessage(index, builderForValue.build());
      }

      return this;
    }
    /**
     * Appends every element of values in iteration order, after making the list private.
     */
    public Builder addAllUserRewardRank(
        java.lang.Iterable<? extends com.telrevan.live.proto.UserCoinsTuple> values) {
      if (userRewardRankBuilder_ == null) {
        ensureUserRewardRankIsMutable();
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, userRewardRank_);
        onChanged();
      } else {
        userRewardRankBuilder_.addAllMessages(values);
      }

      return this;
    }
    /**
     * In plain mode the list goes back to the shared emptyList() and the bit is cleared, with no
     * copy made.
     */
    public Builder clearUserRewardRank() {
      if (userRewardRankBuilder_ == null) {
        userRewardRank_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000400);
        onChanged();
      } else {
        userRewardRankBuilder_.clear();
      }

      return this;
    }
    /**
     * Copies first if shared, then removes the element at index and shifts the later ones down.
     */
    public Builder removeUserRewardRank(int index) {
      if (userRewardRankBuilder_ == null) {
        ensureUserRewardRankIsMutable();
        userRewardRank_.remove(index);
        onChanged();
      } else {
        userRewardRankBuilder_.remove(index);
      }

      return this;
    }
    /**
     * Switches the list to builder mode; the returned builder edits element index in place.
     */
    public com.telrevan.live.proto.UserCoinsTuple.Builder getUserRewardRankBuilder(
        int index) {
      return getUserRewardRankFieldBuilder().getBuilder(index);
    }
    public com.telrevan.live.proto.UserCoinsTupleOrBuilder getUserRewardRankOrBuilder(
        int index) {
      if (userRewardRankBuilder_ == null) {
        return userRewardRank_.get(index);
      } else {
        return userRewardRankBuilder_.getMessageOrBuilder(index);
      }
    }
    public java.util.List<? extends com.telrevan.live.proto.UserCoinsTupleOrBuilder > 
         getUserRewardRankOrBuilderList() {
      if (userRewardRankBuilder_ != null) {
        return userRewardRankBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(userRewardRank_);
      }
    }
    /**
     * Appends a new default element and returns its builder for filling in.
     */
    public com.telrevan.live.proto.UserCoinsTuple.Builder addUserRewardRankBuilder() {
      return getUserRewardRankFieldBuilder().addBuilder(
          com.telrevan.live.proto.UserCoinsTuple.getDefaultInstance());
    }
    public com.telrevan.live.proto.UserCoinsTuple.Builder addUserRewardRankBuilder(
        int index) {
      return getUserRewardRankFieldBuilder().addBuilder(
          index, com.telrevan.live.proto.UserCoinsTuple.getDefaultInstance());
    }
    /**
     * Forces builder mode and returns builders for all elements, in list order.
     */
    public java.util.List<com.telrevan.live.proto.UserCoinsTuple.Builder> 
         getUserRewardRankBuilderList() {
      return getUserRewardRankFieldBuilder().getBuilderList();
    }
    /**
     * Hands the current list to RepeatedFieldBuilderV3 together with the ownership bit, so the
     * field builder knows whether it may edit that list in place or must copy it, then sets
     * userRewardRank_ to null; from then on every list method goes through userRewardRankBuilder_.
     */
    private com.google.protobuf.RepeatedFieldBuilderV3<
        com.telrevan.live.proto.UserCoinsTuple, com.telrevan.live.proto.UserCoinsTuple.Builder, com.telrevan.live.proto.UserCoinsTupleOrBuilder> 
        getUserRewardRankFieldBuilder() {
      if (userRewardRankBuilder_ == null) {
        userRewardRankBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
            com.telrevan.live.proto.UserCoinsTuple, com.telrevan.live.proto.UserCoinsTuple.Builder, com.telrevan.live.proto.UserCoinsTupleOrBuilder>(
                userRewardRank_,
                ((bitField0_ & 0x00000400) == 1024),
                getParentForChildren(),
                isClean());
        userRewardRank_ = null;
      }
      return userRewardRankBuilder_;
    }

    /**
     * Field 12, with the same copy-on-write list and builder mode as userRewardRank_, using bit
     * 0x800.
     */
    private java.util.List<com.telrevan.live.proto.UserCoinsTuple> joinerRewardRank_ =
      java.util.Collections.emptyList();
    /**
     * Copies a shared list into a new ArrayList and sets bit 0x800 before the first edit.
     */
    private void ensureJoinerRewardRankIsMutable() {
      if (!((bitField0_ & 0x00000800) == 2048)) {
        joinerRewardRank_ = new java.util.ArrayList<com.telrevan.live.proto.UserCoinsTuple>(joinerRewardRank_);
        bitField0_ |= 0x00000800;
       }
    }

    private com.google.protobuf.RepeatedFieldBuilderV3<
        com.telrevan.live.proto.UserCoinsTuple, com.telrevan.live.proto.UserCoinsTuple.Builder, com.telrevan.live.proto.UserCoinsTupleOrBuilder> joinerRewardRankBuilder_;

    public java.util.List<com.telrevan.live.proto.UserCoinsTuple> getJoinerRewardRankList() {
      if (joinerRewardRankBuilder_ == null) {
        return java.util.Collections.unmodifiableList(joinerRewardRank_);
      } else {
        return joinerRewardRankBuilder_.getMessageList();
      }
    }
    public int getJoinerRewardRankCount() {
      if (joinerRewardRankBuilder_ == null) {
        return joinerRewardRank_.size();
      } else {
        return joinerRewardRankBuilder_.getCount();
      }
    }
    public com.telrevan.live.proto.UserCoinsTuple getJoinerRewardRank(int index) {
      if (joinerRewardRankBuilder_ == null) {
        return joinerRewardRank_.get(index);
      } else {
        return joinerRewardRankBuilder_.getMessage(index);
      }
    }
    /**
     * Replaces the element at index; null is rejected in plain mode, and an out-of-range index
     * throws.
     */
    public Builder setJoinerRewardRank(
        int index, com.telrevan.live.proto.UserCoinsTuple value) {
      if (joinerRewardRankBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureJoinerRewardRankIsMutable();
        joinerRewardRank_.set(index, value);
        onChanged();
      } else {
        joinerRewardRankBuilder_.setMessage(index, value);
      }

      return this;
    }
    public Builder setJoinerRewardRank(
        int index, com.telrevan.live.proto.UserCoinsTuple.Builder builderForValue) {
      if (joinerRewardRankBuilder_ == null) {
        ensureJoinerRewardRankIsMutable();
        joinerRewardRank_.set(index, builderForValue.build());
        onChanged();
      } else {
        joinerRewardRankBuilder_.setMessage(index, builderForValue.build());
      }

      return this;
    }
    /**
     * Appends one element after making the list private.
     */
    public Builder addJoinerRewardRank(com.telrevan.live.proto.UserCoinsTuple value) {
      if (joinerRewardRankBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureJoinerRewardRankIsMutable();
        joinerRewardRank_.add(value);
        onChanged();
      } else {
        joinerRewardRankBuilder_.addMessage(value);
      }

      return this;
    }
    public Builder addJoinerRewardRank(
        int index, com.telrevan.live.proto.UserCoinsTuple value) {
      if (joinerRewardRankBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureJoinerRewardRankIsMutable();
        joinerRewardRank_.add(index, value);
        onChanged();
      } else {
        joinerRewardRankBuilder_.addMessage(index, value);
      }

      return this;
    }
    public Builder addJoinerRewardRank(
        com.telrevan.live.proto.UserCoinsTuple.Builder builderForValue) {
      if (joinerRewardRankBuilder_ == null) {
        ensureJoinerRewardRankIsMutable();
        joinerRewardRank_.add(builderForValue.build());
        onChanged();
      } else {
        joinerRewardRankBuilder_.addMessage(builderForValue.build());
      }

      return this;
    }
    public Builder addJoinerRewardRank(
        int index, com.telrevan.live.proto.UserCoinsTuple.Builder builderForValue) {
      if (joinerRewardRankBuilder_ == null) {
        ensureJoinerRewardRankIsMutable();
        joinerRewardRank_.add(index, builderForValue.build());
        onChanged();
      } else {
        joinerRewardRankBuilder_.addMessage(index, builderForValue.build());
      }

      return this;
    }
    public Builder addAllJoinerRewardRank(
        java.lang.Iterable<? extends com.telrevan.live.proto.UserCoinsTuple> values) {
      if (joinerRewardRankBuilder_ == null) {
        ensureJoinerRewardRankIsMutable();
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, joinerRewardRank_);
        onChanged();
      } else {
        joinerRewardRankBuilder_.addAllMessages(values);
      }

      return this;
    }
    /**
     * Plain mode drops back to the shared emptyList() and clears bit 0x800.
     */
    public Builder clearJoinerRewardRank() {
      if (joinerRewardRankBuilder_ == null) {
        joinerRewardRank_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000800);
        onChanged();
      } else {
        joinerRewardRankBuilder_.clear();
      }

      return this;
    }
    /**
     * Copies if shared, then removes the element at index.
     */
    public Builder removeJoinerRewardRank(int index) {
      if (joinerRewardRankBuilder_ == null) {
        ensureJoinerRewardRankIsMutable();
        joinerRewardRank_.remove(index);
        onChanged();
      } else {
        joinerRewardRankBuilder_.remove(index);
      }

      return this;
    }
    public com.telrevan.live.proto.UserCoinsTuple.Builder getJoinerRewardRankBuilder(
        int index) {
      return getJoinerRewardRankFieldBuilder().getBuilder(index);
    }
    public com.telrevan.live.proto.UserCoinsTupleOrBuilder getJoinerRewardRankOrBuilder(
        int index) {
      if (joinerRewardRankBuilder_ == null) {
        return joinerRewardRank_.get(index);
      } else {
        return joinerRewardRankBuilder_.getMessageOrBuilder(index);
      }
    }
    public java.util.List<? extends com.telrevan.live.proto.UserCoinsTupleOrBuilder > 
         getJoinerRewardRankOrBuilderList() {
      if (joinerRewardRankBuilder_ != null) {
        return joinerRewardRankBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(joinerRewardRank_);
      }
    }
    public com.telrevan.live.proto.UserCoinsTuple.Builder addJoinerRewardRankBuilder() {
      return getJoinerRewardRankFieldBuilder().addBuilder(
          com.telrevan.live.proto.UserCoinsTuple.getDefaultInstance());
    }
    public com.telrevan.live.proto.UserCoinsTuple.Builder addJoinerRewardRankBuilder(
        int index) {
      return getJoinerRewardRankFieldBuilder().addBuilder(
          index, com.telrevan.live.proto.UserCoinsTuple.getDefaultInstance());
    }
    public java.util.List<com.telrevan.live.proto.UserCoinsTuple.Builder> 
         getJoinerRewardRankBuilderList() {
      return getJoinerRewardRankFieldBuilder().getBuilderList();
    }
    /**
     * Moves the list into a RepeatedFieldBuilderV3 along with its ownership bit and sets
     * joinerRewardRank_ to null.
     */
    private com.google.protobuf.RepeatedFieldBuilderV3<
        com.telrevan.live.proto.UserCoinsTuple, com.telrevan.live.proto.UserCoinsTuple.Builder, com.telrevan.live.proto.UserCoinsTupleOrBuilder> 
        getJoinerRewardRankFieldBuilder() {
      if (joinerRewardRankBuilder_ == null) {
        joinerRewardRankBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
            com.telrevan.live.proto.UserCoinsTuple, com.telrevan.live.proto.UserCoinsTuple.Builder, com.telrevan.live.proto.UserCoinsTupleOrBuilder>(
                joinerRewardRank_,
                ((bitField0_ & 0x00000800) == 2048),
                getParentForChildren(),
                isClean());
        joinerRewardRank_ = null;
      }
      return joinerRewardRankBuilder_;
    }

    private long serverCurrentTime_ ;
    public long getServerCurrentTime() {
      return serverCurrentTime_;
    }
    /**
     * Any long is stored, including 0L, which is then left out when the message is written.
     */
    public Builder setServerCurrentTime(long value) {
      
      serverCurrentTime_ = value;
      onChanged();
      return this;
    }
    public Builder clearServerCurrentTime() {
      
      serverCurrentTime_ = 0L;
      onChanged();
      return this;
    }

    /**
     * Field 14, stored as String or ByteString like pkId_.
     */
    private java.lang.Object userRoomId_ = "";
    public String getUserRoomId() {
      java.lang.Object ref = userRoomId_;
      if (!(ref instanceof java.lang.String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        userRoomId_ = s;
        return s;
      } else {
        return (java.lang.String) ref;
      }
    }
    public com.google.protobuf.ByteString
        getUserRoomIdBytes() {
      java.lang.Object ref = userRoomId_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        userRoomId_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    /**
     * Rejects null; an empty value equals the default and is not written.
     */
    public Builder setUserRoomId(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      userRoomId_ = value;
      onChanged();
      return this;
    }
    public Builder clearUserRoomId() {
      
      userRoomId_ = getDefaultInstance().getUserRoomId();
      onChanged();
      return this;
    }
    /**
     * Rejects null and bytes that are not valid UTF-8.
     */
    public Builder setUserRoomIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      userRoomId_ = value;
      onChanged();
      return this;
    }

    /**
     * Field 15, same storage as pkId_.
     */
    private java.lang.Object userStreamId_ = "";
    public String getUserStreamId() {
      java.lang.Object ref = userStreamId_;
      if (!(ref instanceof java.lang.String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        userStreamId_ = s;
        return s;
      } else {
        return (java.lang.String) ref;
      }
    }
    public com.google.protobuf.ByteString
        getUserStreamIdBytes() {
      java.lang.Object ref = userStreamId_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        userStreamId_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    public Builder setUserStreamId(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      userStreamId_ = value;
      onChanged();
      return this;
    }
    public Builder clearUserStreamId() {
      
      userStreamId_ = getDefaultInstance().getUserStreamId();
      onChanged();
      return this;
    }
    /**
     * Rejects null and bytes that are not valid UTF-8.
     */
    public Builder setUserStreamIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      userStreamId_ = value;
      onChanged();
      return this;
    }

    /**
     * Field 16, same storage as pkId_.
     */
    private java.lang.Object joinerRoomId_ = "";
    public String getJoinerRoomId() {
      java.lang.Object ref = joinerRoomId_;
      if (!(ref instanceof java.lang.String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        joinerRoomId_ = s;
        return s;
      } else {
        return (java.lang.String) ref;
      }
    }
    public com.google.protobuf.ByteString
        getJoinerRoomIdBytes() {
      java.lang.Object ref = joinerRoomId_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        joinerRoomId_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    public Builder setJoinerRoomId(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      joinerRoomId_ = value;
      onChanged();
      return this;
    }
    public Builder clearJoinerRoomId() {
      
      joinerRoomId_ = getDefaultInstance().getJoinerRoomId();
      onChanged();
      return this;
    }
    /**
     * Rejects null and bytes that are not valid UTF-8.
     */
    public Builder setJoinerRoomIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      joinerRoomId_ = value;
      onChanged();
      return this;
    }

    /**
     * Field 17, same storage as pkId_.
     */
    private java.lang.Object joinerStreamId_ = "";
    public String getJoinerStreamId() {
      java.lang.Object ref = joinerStreamId_;
      if (!(ref instanceof java.lang.String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        joinerStreamId_ = s;
        return s;
      } else {
        return (java.lang.String) ref;
      }
    }
    public com.google.protobuf.ByteString
        getJoinerStreamIdBytes() {
      java.lang.Object ref = joinerStreamId_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        joinerStreamId_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    public Builder setJoinerStreamId(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      joinerStreamId_ = value;
      onChanged();
      return this;
    }
    public Builder clearJoinerStreamId() {
      
      joinerStreamId_ = getDefaultInstance().getJoinerStreamId();
      onChanged();
      return this;
    }
    /**
     * Rejects null and bytes that are not valid UTF-8.
     */
    public Builder setJoinerStreamIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      joinerStreamId_ = value;
      onChanged();
      return this;
    }

    /**
     * Field 18, with the same plain-or-builder storage as user_.
     */
    private com.telrevan.live.proto.CriticalHitTime userCriticalHit_ = null;
    private com.google.protobuf.SingleFieldBuilderV3<
        com.telrevan.live.proto.CriticalHitTime, com.telrevan.live.proto.CriticalHitTime.Builder, com.telrevan.live.proto.CriticalHitTimeOrBuilder> userCriticalHitBuilder_;
    public boolean hasUserCriticalHit() {
      return userCriticalHitBuilder_ != null || userCriticalHit_ != null;
    }
    public com.telrevan.live.proto.CriticalHitTime getUserCriticalHit() {
      if (userCriticalHitBuilder_ == null) {
        return userCriticalHit_ == null ? com.telrevan.live.proto.CriticalHitTime.getDefaultInstance() : userCriticalHit_;
      } else {
        return userCriticalHitBuilder_.getMessage();
      }
    }
    public Builder setUserCriticalHit(com.telrevan.live.proto.CriticalHitTime value) {
      if (userCriticalHitBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        userCriticalHit_ = value;
        onChanged();
      } else {
        userCriticalHitBuilder_.setMessage(value);
      }

      return this;
    }
    public Builder setUserCriticalHit(
        com.telrevan.live.proto.CriticalHitTime.Builder builderForValue) {
      if (userCriticalHitBuilder_ == null) {
        userCriticalHit_ = builderForValue.build();
        onChanged();
      } else {
        userCriticalHitBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * Merges field by field into an existing value by CriticalHitTime's own rules, or adopts value
     * when there is none.
     */
    public Builder mergeUserCriticalHit(com.telrevan.live.proto.CriticalHitTime value) {
      if (userCriticalHitBuilder_ == null) {
        if (userCriticalHit_ != null) {
          userCriticalHit_ =
            com.telrevan.live.proto.CriticalHitTime.newBuilder(userCriticalHit_).mergeFrom(value).buildPartial();
        } else {
          userCriticalHit_ = value;
        }
        onChanged();
      } else {
        userCriticalHitBuilder_.mergeFrom(value);
      }

      return this;
    }
    public Builder clearUserCriticalHit() {
      if (userCriticalHitBuilder_ == null) {
        userCriticalHit_ = null;
        onChanged();
      } else {
        userCriticalHit_ = null;
        userCriticalHitBuilder_ = null;
      }

      return this;
    }
    /**
     * Like getUserBuilder, this makes hasUserCriticalHit true from then on.
     */
    public com.telrevan.live.proto.CriticalHitTime.Builder getUserCriticalHitBuilder() {
      
      onChanged();
      return getUserCriticalHitFieldBuilder().getBuilder();
    }
    public com.telrevan.live.proto.CriticalHitTimeOrBuilder getUserCriticalHitOrBuilder() {
      if (userCriticalHitBuilder_ != null) {
        return userCriticalHitBuilder_.getMessageOrBuilder();
      } else {
        return userCriticalHit_ == null ?
            com.telrevan.live.proto.CriticalHitTime.getDefaultInstance() : userCriticalHit_;
      }
    }
    /**
     * Seeds the field builder with the current value or the CriticalHitTime default, then sets
     * userCriticalHit_ to null.
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        com.telrevan.live.proto.CriticalHitTime, com.telrevan.live.proto.CriticalHitTime.Builder, com.telrevan.live.proto.CriticalHitTimeOrBuilder> 
        getUserCriticalHitFieldBuilder() {
      if (userCriticalHitBuilder_ == null) {
        userCriticalHitBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            com.telrevan.live.proto.CriticalHitTime, com.telrevan.live.proto.CriticalHitTime.Builder, com.telrevan.live.proto.CriticalHitTimeOrBuilder>(
                getUserCriticalHit(),
                getParentForChildren(),
                isClean());
        userCriticalHit_ = null;
      }
      return userCriticalHitBuilder_;
    }

    /**
     * Field 19, with the same plain-or-builder storage as user_.
     */
    private com.telrevan.live.proto.CriticalHitTime joinerCriticalHit_ = null;
    private com.google.protobuf.SingleFieldBuilderV3<
        com.telrevan.live.proto.CriticalHitTime, com.telrevan.live.proto.CriticalHitTime.Builder, com.telrevan.live.proto.CriticalHitTimeOrBuilder> joinerCriticalHitBuilder_;
    public boolean hasJoinerCriticalHit() {
      return joinerCriticalHitBuilder_ != null || joinerCriticalHit_ != null;
    }
    public com.telrevan.live.proto.CriticalHitTime getJoinerCriticalHit() {
      if (joinerCriticalHitBuilder_ == null) {
        return joinerCriticalHit_ == null ? com.telrevan.live.proto.CriticalHitTime.getDefaultInstance() : joinerCriticalHit_;
      } else {
        return joinerCriticalHitBuilder_.getMessage();
      }
    }
    public Builder setJoinerCriticalHit(com.telrevan.live.proto.CriticalHitTime value) {
      if (joinerCriticalHitBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        joinerCriticalHit_ = value;
        onChanged();
      } else {
        joinerCriticalHitBuilder_.setMessage(value);
      }

      return this;
    }
    public Builder setJoinerCriticalHit(
        com.telrevan.live.proto.CriticalHitTime.Builder builderForValue) {
      if (joinerCriticalHitBuilder_ == null) {
        joinerCriticalHit_ = builderForValue.build();
        onChanged();
      } else {
        joinerCriticalHitBuilder_.setMessage(builderForValue.build());
      }

      return this;
    }
    /**
     * Merges into an existing value or adopts value when there is none.
     */
    public Builder mergeJoinerCriticalHit(com.telrevan.live.proto.CriticalHitTime value) {
      if (joinerCriticalHitBuilder_ == null) {
        if (joinerCriticalHit_ != null) {
          joinerCriticalHit_ =
            com.telrevan.live.proto.CriticalHitTime.newBuilder(joinerCriticalHit_).mergeFrom(value).buildPartial();
        } else {
          joinerCriticalHit_ = value;
        }
        onChanged();
      } else {
        joinerCriticalHitBuilder_.mergeFrom(value);
      }

      return this;
    }
    public Builder clearJoinerCriticalHit() {
      if (joinerCriticalHitBuilder_ == null) {
        joinerCriticalHit_ = null;
        onChanged();
      } else {
        joinerCriticalHit_ = null;
        joinerCriticalHitBuilder_ = null;
      }

      return this;
    }
    /**
     * Switches field 19 to builder mode; hasJoinerCriticalHit is true from then on.
     */
    public com.telrevan.live.proto.CriticalHitTime.Builder getJoinerCriticalHitBuilder() {
      
      onChanged();
      return getJoinerCriticalHitFieldBuilder().getBuilder();
    }
    public com.telrevan.live.proto.CriticalHitTimeOrBuilder getJoinerCriticalHitOrBuilder() {
      if (joinerCriticalHitBuilder_ != null) {
        return joinerCriticalHitBuilder_.getMessageOrBuilder();
      } else {
        return joinerCriticalHit_ == null ?
            com.telrevan.live.proto.CriticalHitTime.getDefaultInstance() : joinerCriticalHit_;
      }
    }
    private com.google.protobuf.SingleFieldBuilderV3<
        com.telrevan.live.proto.CriticalHitTime, com.telrevan.live.proto.CriticalHitTime.Builder, com.telrevan.live.proto.CriticalHitTimeOrBuilder> 
        getJoinerCriticalHitFieldBuilder() {
      if (joinerCriticalHitBuilder_ == null) {
        joinerCriticalHitBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            com.telrevan.live.proto.CriticalHitTime, com.telrevan.live.proto.CriticalHitTime.Builder, com.telrevan.live.proto.CriticalHitTimeOrBuilder>(
                getJoinerCriticalHit(),
                getParentForChildren(),
                isClean());
        joinerCriticalHit_ = null;
      }
      return joinerCriticalHitBuilder_;
    }

    private int bizSubtype_ ;
    public int getBizSubtype() {
      return bizSubtype_;
    }
    public Builder setBizSubtype(int value) {
      
      bizSubtype_ = value;
      onChanged();
      return this;
    }
    public Builder clearBizSubtype() {
      
      bizSubtype_ = 0;
      onChanged();
      return this;
    }

    private int userSustainedWin_ ;
    public int getUserSustainedWin() {
      return userSustainedWin_;
    }
    public Builder setUserSustainedWin(int value) {
      
      userSustainedWin_ = value;
      onChanged();
      return this;
    }
    public Builder clearUserSustainedWin() {
      
      userSustainedWin_ = 0;
      onChanged();
      return this;
    }

    private int joinerSustainedWin_ ;
    public int getJoinerSustainedWin() {
      return joinerSustainedWin_;
    }
    public Builder setJoinerSustainedWin(int value) {
      
      joinerSustainedWin_ = value;
      onChanged();
      return this;
    }
    public Builder clearJoinerSustainedWin() {
      
      joinerSustainedWin_ = 0;
      onChanged();
      return this;
    }

    /**
     * Field 23, same storage as pkId_.
     */
    private java.lang.Object mutedAnchorId_ = "";
    public String getMutedAnchorId() {
      java.lang.Object ref = mutedAnchorId_;
      if (!(ref instanceof java.lang.String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        mutedAnchorId_ = s;
        return s;
      } else {
        return (java.lang.String) ref;
      }
    }
    public com.google.protobuf.ByteString
        getMutedAnchorIdBytes() {
      java.lang.Object ref = mutedAnchorId_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        mutedAnchorId_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    public Builder setMutedAnchorId(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      mutedAnchorId_ = value;
      onChanged();
      return this;
    }
    public Builder clearMutedAnchorId() {
      
      mutedAnchorId_ = getDefaultInstance().getMutedAnchorId();
      onChanged();
      return this;
    }
    /**
     * Rejects null and bytes that are not valid UTF-8.
     */
    public Builder setMutedAnchorIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      mutedAnchorId_ = value;
      onChanged();
      return this;
    }

    private int mutedStatus_ ;
    public int getMutedStatus() {
      return mutedStatus_;
    }
    public Builder setMutedStatus(int value) {
      
      mutedStatus_ = value;
      onChanged();
      return this;
    }
    public Builder clearMutedStatus() {
      
      mutedStatus_ = 0;
      onChanged();
      return this;
    }

    /**
     * Field 25, same storage as pkId_.
     */
    private java.lang.Object mutedRoomId_ = "";
    public String getMutedRoomId() {
      java.lang.Object ref = mutedRoomId_;
      if (!(ref instanceof java.lang.String)) {
        com.google.protobuf.ByteString bs =
            (com.google.protobuf.ByteString) ref;
        java.lang.String s = bs.toStringUtf8();
        mutedRoomId_ = s;
        return s;
      } else {
        return (java.lang.String) ref;
      }
    }
    public com.google.protobuf.ByteString
        getMutedRoomIdBytes() {
      java.lang.Object ref = mutedRoomId_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b = 
            com.google.protobuf.ByteString.copyFromUtf8(
                (java.lang.String) ref);
        mutedRoomId_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }
    public Builder setMutedRoomId(
        String value) {
      if (value == null) {
    throw new NullPointerException();
  }
  
      mutedRoomId_ = value;
      onChanged();
      return this;
    }
    public Builder clearMutedRoomId() {
      
      mutedRoomId_ = getDefaultInstance().getMutedRoomId();
      onChanged();
      return this;
    }
    /**
     * Rejects null and bytes that are not valid UTF-8.
     */
    public Builder setMutedRoomIdBytes(
        com.google.protobuf.ByteString value) {
      if (value == null) {
    throw new NullPointerException();
  }
  checkByteStringIsUtf8(value);
      
      mutedRoomId_ = value;
      onChanged();
      return this;
    }
    /**
     * Replaces the whole unknown field set through the superclass's proto3 setter.
     */
    @Override
    public final Builder setUnknownFields(
        final com.google.protobuf.UnknownFieldSet unknownFields) {
      return super.setUnknownFieldsProto3(unknownFields);
    }

    /**
     * Combines the given unknown fields with those already held; mergeFrom uses this for other's
     * unknown fields.
     */
    @Override
    public final Builder mergeUnknownFields(
        final com.google.protobuf.UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }
  }

  /**
   * One shared instance with every field at its default, built once when the class loads;
   * newBuilder, toBuilder and mergeFrom's early return all compare with or start from this object
   * by identity.
   */
  private static final com.telrevan.live.proto.LiveAnchorPkData DEFAULT_INSTANCE;
  static {
    DEFAULT_INSTANCE = new com.telrevan.live.proto.LiveAnchorPkData();
  }

  public static com.telrevan.live.proto.LiveAnchorPkData getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Stateless parser whose parsePartialFrom runs the stream constructor; the static parseFrom
   * helpers and Builder.mergeFrom all read through it.
   */
  private static final com.google.protobuf.Parser<LiveAnchorPkData>
      PARSER = new com.google.protobuf.AbstractParser<LiveAnchorPkData>() {
    @Override
    public LiveAnchorPkData parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return new LiveAnchorPkData(input, extensionRegistry);
    }
  };

  /**
   * Static access to PARSER, the same object getParserForType returns.
   */
  public static com.google.protobuf.Parser<LiveAnchorPkData> parser() {
    return PARSER;
  }

  @Override
  public com.google.protobuf.Parser<LiveAnchorPkData> getParserForType() {
    return PARSER;
  }

  /**
   * Returns the shared default instance, the same object as getDefaultInstance.
   */
  @Override
  public com.telrevan.live.proto.LiveAnchorPkData getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
