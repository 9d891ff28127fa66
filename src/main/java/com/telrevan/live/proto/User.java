/*
 * Holds one user record of the live-comment protocol as an immutable protocol buffers message with
 * twenty-five fields, plus a mutable Builder that assembles it. Incoming bytes go through PARSER,
 * whose parsePartialFrom runs the private stream constructor. That constructor reads tags until 0
 * and fills scalar, string, enum, nested-message and repeated fields, keeping tags it does not
 * recognise in unknownFields. Outgoing, writeTo emits fields in ascending number order and skips
 * any field that holds its default; it relies on getSerializedSize having cached the packed label
 * length first. The Builder moves values in through mergeFrom and out through buildPartial, and
 * swaps plain nested values for field builders on demand. String fields switch lazily between a
 * String and a UTF-8 ByteString form and keep whichever form was last requested.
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
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UnknownFieldSet;
import com.lenovo.anyshare.LiveCommentMsgOuterClass;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Callers cannot change a built User; the only later writes are internal caches for string forms,
 * size, hash and the initialized flag. Every field is filled either by the stream constructor or
 * by Builder.buildPartial. Defaults are zero or false for scalars, the empty string for strings,
 * the raw number 0 for enums, null for nested messages (which the has methods report as absent),
 * and an empty list for repeated fields.
 */
public final class User extends
        GeneratedMessageV3 implements UserOrBuilder {

    /**
     * Used only by Builder.buildPartial. The superclass takes the builder's unknown fields, and
     * buildPartial then assigns every other field directly.
     */
    private User(GeneratedMessageV3.Builder<?> builder) {
        super(builder);

    }

    /**
     * Default-state constructor, used for DEFAULT_INSTANCE and as the first step of the stream
     * constructor. Because of it, any field the input never mentions keeps its proto3 default.
     * Nested message fields stay null by Java default, which the has methods read as absent.
     */
    private User() {
        this.muted_ = false;
        this.avatar_ = "";
        this.uid_ = "";
        this.nickName_ = "";
        this.userType_ = 0;
        this.gender_ = 0;
        this.openCamera_ = 0L;
        this.openMic_ = 0L;
        this.seatIndex_ = 0L;
        this.appId_ = 0;
        this.frameUrl_ = "";
        this.desc_ = "";
        this.userLabelList_ = Collections.emptyList();
        this.liveAdmins_ = Collections.emptyList();
        this.steed_ = "";
        this.roomId_ = 0L;
        this.skin_ = "";
        this.osType_ = "";
        this.appVer_ = "";

    }

    /**
     * Returns the tags the stream constructor could not match, so writeTo can emit them again
     * after the known fields.
     */
    public final UnknownFieldSet getUnknownFields() {
        return this.unknownFields;
    }

    /**
     * Reads one message from input until readTag returns 0 or parseUnknownFieldProto3 meets an
     * end-group tag. Each tag is the field number shifted left three bits plus the wire type: 10
     * is field 1 length-delimited (1<<3|2), and 32 is field 4 as a varint (4<<3|0). When a field
     * occurs twice, a scalar or string keeps the last value, a nested message merges, and a
     * repeated field appends. A null registry is rejected before any byte is read.
     */
    private User(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        this();
        if (extensionRegistry == null) {
            throw new NullPointerException();
        } else {
            // Loop flag held as an int, set to 1 to stop reading.
            int done = 0;
            // Local bits recording which repeated lists this parse replaced with a fresh
            // ArrayList: 4096 (bit 12) for userLabelList_ and 8192 (bit 13) for liveAdmins_. The
            // finally block reads them to wrap only those lists.
            int mutableBitField0 = 0;
            // Collects tags with no case below. It is built into unknownFields in the finally
            // block even when parsing fails, because the partial message travels out with the
            // exception.
            UnknownFieldSet.Builder unknownFieldsBuilder = UnknownFieldSet.newBuilder();

            try {
                while (done == 0) {
                    int tag = input.readTag();
                    switch (tag) {
                        // readTag returns 0 at the end of the input or at a pushed limit, so this
                        // ends the message.
                        case 0:
                            done = 1;
                            break;
                        // Field 1, length-delimited. readStringRequireUtf8 rejects bytes that are
                        // not valid UTF-8 with InvalidProtocolBufferException, so the stored
                        // String always decodes cleanly.
                        case 10:
                            this.avatar_ = input.readStringRequireUtf8();
                            break;
                        case 18:
                            this.uid_ = input.readStringRequireUtf8();
                            break;
                        case 26:
                            this.nickName_ = input.readStringRequireUtf8();
                            break;
                        // Field 4 as a varint. The raw number is stored without being checked
                        // against UserType, so a number with no constant survives a round trip and
                        // reads back as UNRECOGNIZED through getUserType.
                        case 32:
                            int rawUserType = input.readEnum();
                            this.userType_ = rawUserType;
                            break;
                        case 40:
                            this.gender_ = input.readEnum();
                            break;
                        // Fields 6 to 8 are int64 varints; on the wire a negative value takes ten
                        // bytes and a small positive one as few as one.
                        case 48:
                            this.openCamera_ = input.readInt64();
                            break;
                        case 56:
                            this.openMic_ = input.readInt64();
                            break;
                        case 64:
                            this.seatIndex_ = input.readInt64();
                            break;
                        // Field 9, a nested message. If an earlier field 9 was already read, the
                        // new bytes are merged into a copy of it instead of replacing it. For
                        // example, a first LevelDetail setting one field followed by a second
                        // setting another yields one message holding both, and the later value
                        // wins where both set the same scalar.
                        case 74:
                            LevelDetail.Builder levelDetailBuilder = null;
                            if (this.levelDetail_ != null) {
                                levelDetailBuilder = this.levelDetail_.toBuilder();
                            }

                            this.levelDetail_ = (LevelDetail) input.readMessage(LevelDetail.parser(), extensionRegistry);
                            if (levelDetailBuilder != null) {
                                levelDetailBuilder.mergeFrom(this.levelDetail_);
                                this.levelDetail_ = levelDetailBuilder.buildPartial();
                            }
                            break;
                        // Field 10 as a varint, stored raw like userType_, so unknown numbers are
                        // kept.
                        case 80:
                            this.appId_ = input.readEnum();
                            break;
                        case 90:
                            this.frameUrl_ = input.readStringRequireUtf8();
                            break;
                        case 98:
                            this.desc_ = input.readStringRequireUtf8();
                            break;
                        // Field 13 in unpacked form (13<<3|0 = 104), one enum value per tag. The
                        // shared empty list is swapped for a private ArrayList only on the first
                        // value, and bit 4096 records the swap.
                        case 104:
                            int labelValue = input.readEnum();
                            if ((mutableBitField0 & 4096) != 4096) {
                                this.userLabelList_ = new ArrayList();
                                mutableBitField0 |= 4096;
                            }

                            this.userLabelList_.add(labelValue);
                            break;
                        // Field 13 in packed form (13<<3|2 = 106): a varint byte length, then enum
                        // varints back to back. pushLimit makes getBytesUntilLimit count down to
                        // zero at the end of the block, and popLimit restores the enclosing limit.
                        // Packed and unpacked runs may both appear, and all values append to the
                        // one list in arrival order.
                        case 106:
                            int oldLimit = input.pushLimit(input.readRawVarint32());

                            while (input.getBytesUntilLimit() > 0) {
                                int packedLabelValue = input.readEnum();
                                if ((mutableBitField0 & 4096) != 4096) {
                                    this.userLabelList_ = new ArrayList();
                                    mutableBitField0 |= 4096;
                                }

                                this.userLabelList_.add(packedLabelValue);
                            }

                            input.popLimit(oldLimit);
                            break;
                        // Field 14, a repeated message. Each occurrence parses one LiveAdmin and
                        // appends it, so wire order becomes list order.
                        case 114:
                            if ((mutableBitField0 & 8192) != 8192) {
                                this.liveAdmins_ = new ArrayList();
                                mutableBitField0 |= 8192;
                            }

                            this.liveAdmins_.add(input.readMessage(LiveAdmin.parser(), extensionRegistry));
                            break;
                        // Fields 15, 16, 17, 22 and 23 are singular nested messages handled with
                        // the same merge-on-repeat steps as field 9.
                        case 122:
                            VipInfo.Builder vipInfoBuilder = null;
                            if (this.vipInfo_ != null) {
                                vipInfoBuilder = this.vipInfo_.toBuilder();
                            }

                            this.vipInfo_ = (VipInfo) input.readMessage(VipInfo.parser(), extensionRegistry);
                            if (vipInfoBuilder != null) {
                                vipInfoBuilder.mergeFrom(this.vipInfo_);
                                this.vipInfo_ = vipInfoBuilder.buildPartial();
                            }
                            break;
                        case 130:
                            RankInfo.Builder rankInfoBuilder = null;
                            if (this.rankInfo_ != null) {
                                rankInfoBuilder = this.rankInfo_.toBuilder();
                            }

                            this.rankInfo_ = (RankInfo) input.readMessage(RankInfo.parser(), extensionRegistry);
                            if (rankInfoBuilder != null) {
                                rankInfoBuilder.mergeFrom(this.rankInfo_);
                                this.rankInfo_ = rankInfoBuilder.buildPartial();
                            }
                            break;
                        case 138:
                            AuthenticationInfo.Builder authenticationInfoBuilder = null;
                            if (this.authenticationInfo_ != null) {
                                authenticationInfoBuilder = this.authenticationInfo_.toBuilder();
                            }

                            this.authenticationInfo_ = (AuthenticationInfo) input.readMessage(AuthenticationInfo.parser(), extensionRegistry);
                            if (authenticationInfoBuilder != null) {
                                authenticationInfoBuilder.mergeFrom(this.authenticationInfo_);
                                this.authenticationInfo_ = authenticationInfoBuilder.buildPartial();
                            }
                            break;
                        // Fields 18, 20, 21 and 24 are UTF-8 strings read like field 1; field 19
                        // is an int64 varint and field 25 a bool varint.
                        case 146:
                            this.steed_ = input.readStringRequireUtf8();
                            break;
                        case 152:
                            this.roomId_ = input.readInt64();
                            break;
                        case 162:
                            this.skin_ = input.readStringRequireUtf8();
                            break;
                        case 170:
                            this.osType_ = input.readStringRequireUtf8();
                            break;
                        case 178:
                            CommentStyle.Builder commentStyleBuilder = null;
                            if (this.commentStyle_ != null) {
                                commentStyleBuilder = this.commentStyle_.toBuilder();
                            }

                            this.commentStyle_ = (CommentStyle) input.readMessage(CommentStyle.parser(), extensionRegistry);
                            if (commentStyleBuilder != null) {
                                commentStyleBuilder.mergeFrom(this.commentStyle_);
                                this.commentStyle_ = commentStyleBuilder.buildPartial();
                            }
                            break;
                        case 186:
                            FamilyInfo.Builder familyInfoBuilder = null;
                            if (this.familyInfo_ != null) {
                                familyInfoBuilder = this.familyInfo_.toBuilder();
                            }

                            this.familyInfo_ = (FamilyInfo) input.readMessage(FamilyInfo.parser(), extensionRegistry);
                            if (familyInfoBuilder != null) {
                                familyInfoBuilder.mergeFrom(this.familyInfo_);
                                this.familyInfo_ = familyInfoBuilder.buildPartial();
                            }
                            break;
                        case 194:
                            this.appVer_ = input.readStringRequireUtf8();
                            break;
                        case 200:
                            this.muted_ = input.readBool();
                            break;
                        // Reached by any other tag, including a known field number arriving with
                        // an unexpected wire type, since the switch only matches exact tags.
                        // parseUnknownFieldProto3 consumes the field and returns false only for an
                        // end-group tag, which then ends this message.
                        default:
                            if (!this.parseUnknownFieldProto3(input, unknownFieldsBuilder, extensionRegistry, tag)) {
                                done = 1;
                            }
                    }
                }
            } catch (InvalidProtocolBufferException e) {
                // Attaches this partly filled object so that a caller such as
                // Builder.mergeFrom(CodedInputStream, ...) can still merge what was read before
                // the exception propagates.
                throw e.setUnfinishedMessage(this);
            } catch (IOException e) {
                // Any other IO failure is wrapped, so the constructor only throws
                // InvalidProtocolBufferException, again carrying the partial message.
                throw (new InvalidProtocolBufferException(e)).setUnfinishedMessage(this);
            } finally {
                // Runs on success and on failure. A list replaced during this parse is wrapped as
                // unmodifiable, so no one can change the message through getUserLabelListValueList
                // or getLiveAdminsList. An untouched list is still the immutable shared empty list
                // and needs no wrap.
                if ((mutableBitField0 & 4096) == 4096) {
                    this.userLabelList_ = Collections.unmodifiableList(this.userLabelList_);
                }

                if ((mutableBitField0 & 8192) == 8192) {
                    this.liveAdmins_ = Collections.unmodifiableList(this.liveAdmins_);
                }

                // Must be set even on failure, because the partial message is handed out through
                // the exception and would otherwise have no unknown field set.
                this.unknownFields = unknownFieldsBuilder.build();
                this.makeExtensionsImmutable();
            }

        }
    }

    /**
     * Descriptor for this message type, held by LiveCommentMsgOuterClass. hashCode seeds itself
     * from it and reflective access starts from it.
     */
    public static final Descriptors.Descriptor getDescriptor() {
        return LiveCommentMsgOuterClass.userDescriptor;
    }

    /**
     * Binds the shared accessor table to User and Builder on first use, so that reflective get and
     * set by field descriptor reach the methods of these two classes.
     */
    public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        return LiveCommentMsgOuterClass.userFieldAccessorTable.ensureFieldAccessorsInitialized(User.class, Builder.class);
    }

    /**
     * The field holds either a String or a UTF-8 ByteString, the latter left by getAvatarBytes or
     * by Builder.setAvatarBytes. A ByteString is decoded once and the String stored back, so later
     * calls skip decoding. Two threads racing here may each decode, and both produce equal
     * strings.
     */
    public String getAvatar() {
        Object ref = this.avatar_;

        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.avatar_ = s;

            return s;
        }
    }

    /**
     * Inverse of getAvatar: a String is encoded to UTF-8 once and the ByteString cached in the
     * field. writeTo and getSerializedSize call the bytes getter of each string field, so after
     * serialising, those fields hold ByteStrings until a String getter switches them back.
     */
    public ByteString getAvatarBytes() {
        Object ref = this.avatar_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.avatar_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Field 2, with the same two-form caching. equals and hashCode go through this String form, so
     * a uid held as bytes is decoded on its first comparison.
     */
    public String getUid() {
        Object ref = this.uid_;

        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.uid_ = s;
            return s;
        }
    }

    /**
     * Field 2 bytes form; the serialisers use its isEmpty to decide whether the field is written
     * at all.
     */
    public ByteString getUidBytes() {
        Object ref = this.uid_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.uid_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Field 3, cached the same way as getAvatar.
     */
    public String getNickName() {
        Object ref = this.nickName_;

        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.nickName_ = s;

            return s;
        }
    }

    public ByteString getNickNameBytes() {
        Object ref = this.nickName_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.nickName_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Raw wire number of field 4, including numbers with no UserType constant.
     */
    public int getUserTypeValue() {
        return this.userType_;
    }

    /**
     * Maps the stored number to its constant. A number with no constant gives UNRECOGNIZED rather
     * than null, so callers can switch on the result without a null check.
     */
    public UserType getUserType() {
        UserType result = UserType.valueOf(this.userType_);
        return result == null ? UserType.UNRECOGNIZED : result;
    }

    /**
     * Raw number of field 5, kept even when Gender has no matching constant.
     */
    public int getGenderValue() {
        return this.gender_;
    }

    /**
     * Unknown numbers map to UNRECOGNIZED, as in getUserType.
     */
    public Gender getGender() {
        Gender result = Gender.valueOf(this.gender_);
        return result == null ? Gender.UNRECOGNIZED : result;
    }

    /**
     * Plain int64. Zero is both the default and the value writeTo leaves out, so a zero sent by a
     * peer cannot be told apart from an absent field.
     */
    public long getOpenCamera() {
        return this.openCamera_;
    }

    public long getOpenMic() {
        return this.openMic_;
    }

    public long getSeatIndex() {
        return this.seatIndex_;
    }

    /**
     * Presence is tracked only through null. This is true when field 9 was read from the stream or
     * set on a builder, even if the LevelDetail set was empty.
     */
    public boolean hasLevelDetail() {
        return this.levelDetail_ != null;
    }

    /**
     * Never returns null: an absent field reads as LevelDetail's default instance, so use
     * hasLevelDetail to tell absent from empty.
     */
    public LevelDetail getLevelDetail() {
        return this.levelDetail_ == null ? LevelDetail.getDefaultInstance() : this.levelDetail_;
    }

    /**
     * On a built message the value itself serves as the read-only view.
     */
    public LevelDetailOrBuilder getLevelDetailOrBuilder() {
        return this.getLevelDetail();
    }

    /**
     * Raw number of field 10, unchecked against AppId.
     */
    public int getAppIdValue() {
        return this.appId_;
    }

    /**
     * Unknown numbers map to UNRECOGNIZED.
     */
    public AppId getAppId() {
        AppId result = AppId.valueOf(this.appId_);
        return result == null ? AppId.UNRECOGNIZED : result;
    }

    /**
     * Field 11, cached like getAvatar.
     */
    public String getFrameUrl() {
        Object ref = this.frameUrl_;

        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.frameUrl_ = s;
            return s;
        }
    }

    public ByteString getFrameUrlBytes() {
        Object ref = this.frameUrl_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.frameUrl_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Field 12, cached like getAvatar.
     */
    public String getDesc() {
        Object ref = this.desc_;

        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.desc_ = s;
            return s;
        }
    }

    public ByteString getDescBytes() {
        Object ref = this.desc_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.desc_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Returns a converting view rather than a copy. Each element passes through
     * userLabelList_converter_ as it is read, so an unknown number appears here as UNRECOGNIZED
     * while getUserLabelListValueList still shows the number itself.
     */
    public List<UserLabelStatus> getUserLabelListList() {
        return new Internal.ListAdapter(this.userLabelList_, userLabelList_converter_);
    }

    /**
     * Counts stored numbers, including those with no UserLabelStatus constant.
     */
    public int getUserLabelListCount() {
        return this.userLabelList_.size();
    }

    /**
     * Converts one element; an index out of range throws from List.get.
     */
    public UserLabelStatus getUserLabelList(int index) {
        return (UserLabelStatus) userLabelList_converter_.convert(this.userLabelList_.get(index));
    }

    /**
     * Returns the stored list itself, not a copy. Parsing and buildPartial wrap any list they
     * filled as unmodifiable before it reaches a User.
     */
    public List<Integer> getUserLabelListValueList() {
        return this.userLabelList_;
    }

    public int getUserLabelListValue(int index) {
        return (Integer) this.userLabelList_.get(index);
    }

    /**
     * Returns the internal list directly, under the same unmodifiable wrapping as the label list.
     */
    public List<LiveAdmin> getLiveAdminsList() {
        return this.liveAdmins_;
    }

    /**
     * The same list typed as the read-only view, since a built message needs no separate builder
     * form for its entries.
     */
    public List<? extends LiveAdminOrBuilder> getLiveAdminsOrBuilderList() {
        return this.liveAdmins_;
    }

    public int getLiveAdminsCount() {
        return this.liveAdmins_.size();
    }

    public LiveAdmin getLiveAdmins(int index) {
        return (LiveAdmin) this.liveAdmins_.get(index);
    }

    public LiveAdminOrBuilder getLiveAdminsOrBuilder(int index) {
        return this.liveAdmins_.get(index);
    }

    /**
     * Field 15 follows the null-means-absent rule of levelDetail_.
     */
    public boolean hasVipInfo() {
        return this.vipInfo_ != null;
    }

    /**
     * Falls back to VipInfo's default instance when absent.
     */
    public VipInfo getVipInfo() {
        return this.vipInfo_ == null ? VipInfo.getDefaultInstance() : this.vipInfo_;
    }

    public VipInfoOrBuilder getVipInfoOrBuilder() {
        return this.getVipInfo();
    }

    /**
     * Field 16, with the same presence rule.
     */
    public boolean hasRankInfo() {
        return this.rankInfo_ != null;
    }

    public RankInfo getRankInfo() {
        return this.rankInfo_ == null ? RankInfo.getDefaultInstance() : this.rankInfo_;
    }

    public RankInfoOrBuilder getRankInfoOrBuilder() {
        return this.getRankInfo();
    }

    /**
     * Field 17, with the same presence rule.
     */
    public boolean hasAuthenticationInfo() {
        return this.authenticationInfo_ != null;
    }

    public AuthenticationInfo getAuthenticationInfo() {
        return this.authenticationInfo_ == null ? AuthenticationInfo.getDefaultInstance() : this.authenticationInfo_;
    }

    public AuthenticationInfoOrBuilder getAuthenticationInfoOrBuilder() {
        return this.getAuthenticationInfo();
    }

    /**
     * Field 18, cached like getAvatar.
     */
    public String getSteed() {
        Object ref = this.steed_;

        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.steed_ = s;
            return s;
        }
    }

    public ByteString getSteedBytes() {
        Object ref = this.steed_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.steed_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    public long getRoomId() {
        return this.roomId_;
    }

    /**
     * Field 20, cached like getAvatar.
     */
    public String getSkin() {
        Object ref = this.skin_;

        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.skin_ = s;
            return s;
        }
    }

    public ByteString getSkinBytes() {
        Object ref = this.skin_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.skin_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Field 21, cached like getAvatar.
     */
    public String getOsType() {
        Object ref = this.osType_;

        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.osType_ = s;
            return s;
        }
    }

    public ByteString getOsTypeBytes() {
        Object ref = this.osType_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.osType_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * Field 22, with the same presence rule.
     */
    public boolean hasCommentStyle() {
        return this.commentStyle_ != null;
    }

    public CommentStyle getCommentStyle() {
        return this.commentStyle_ == null ? CommentStyle.getDefaultInstance() : this.commentStyle_;
    }

    public CommentStyleOrBuilder getCommentStyleOrBuilder() {
        return this.getCommentStyle();
    }

    /**
     * Field 23, with the same presence rule.
     */
    public boolean hasFamilyInfo() {
        return this.familyInfo_ != null;
    }

    public FamilyInfo getFamilyInfo() {
        return this.familyInfo_ == null ? FamilyInfo.getDefaultInstance() : this.familyInfo_;
    }

    public FamilyInfoOrBuilder getFamilyInfoOrBuilder() {
        return this.getFamilyInfo();
    }

    /**
     * Field 24, cached like getAvatar.
     */
    public String getAppVer() {
        Object ref = this.appVer_;

        if (ref instanceof String) {
            return (String) ref;
        } else {
            ByteString bs = (ByteString) ref;
            String s = bs.toStringUtf8();
            this.appVer_ = s;
            return s;
        }
    }

    public ByteString getAppVerBytes() {
        Object ref = this.appVer_;
        if (ref instanceof String) {
            ByteString b = ByteString.copyFromUtf8((String) ref);
            this.appVer_ = b;
            return b;
        } else {
            return (ByteString) ref;
        }
    }

    /**
     * False is the default and is never written, so an absent field 25 reads as false.
     */
    public boolean getMuted() {
        return this.muted_;
    }

    /**
     * memoizedIsInitialized starts at -1, meaning not yet checked. This message has no required
     * fields, so the check needs no work: it records 1 and returns true.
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
     * Writes each set field in ascending field number behind its tag, then the unknown fields.
     * getSerializedSize is called first for its side effect, not its result. It stores the packed
     * byte length of userLabelList_ in userLabelListMemoizedSerializedSize, which the field-13
     * header below needs; without that call the header could carry a stale or zero length.
     */
    public void writeTo(CodedOutputStream output) throws IOException {
        this.getSerializedSize();
        // Only non-empty strings are written. writeString takes whichever form, String or
        // ByteString, the field now holds.
        if (!this.getAvatarBytes().isEmpty()) {
            writeString(output, 1, this.avatar_);
        }

        if (!this.getUidBytes().isEmpty()) {
            writeString(output, 2, this.uid_);
        }

        if (!this.getNickNameBytes().isEmpty()) {
            writeString(output, 3, this.nickName_);
        }

        // An enum is skipped when it equals the number of its UNKNOWN constant. Any other number,
        // known to the enum or not, is written as is.
        if (this.userType_ != UserType.USER_TYPE_UNKNOWN.getNumber()) {
            output.writeEnum(4, this.userType_);
        }

        if (this.gender_ != Gender.GENDER_UNKNOWN.getNumber()) {
            output.writeEnum(5, this.gender_);
        }

        if (this.openCamera_ != 0L) {
            output.writeInt64(6, this.openCamera_);
        }

        if (this.openMic_ != 0L) {
            output.writeInt64(7, this.openMic_);
        }

        if (this.seatIndex_ != 0L) {
            output.writeInt64(8, this.seatIndex_);
        }

        // A nested message is written whenever present, even if empty, so presence survives a
        // round trip.
        if (this.levelDetail_ != null) {
            output.writeMessage(9, this.getLevelDetail());
        }

        if (this.appId_ != AppId.APP_ID_UNKNOWN.getNumber()) {
            output.writeEnum(10, this.appId_);
        }

        if (!this.getFrameUrlBytes().isEmpty()) {
            writeString(output, 11, this.frameUrl_);
        }

        if (!this.getDescBytes().isEmpty()) {
            writeString(output, 12, this.desc_);
        }

        // Field 13 is always written packed, whatever form it arrived in: tag 106 once (13<<3|2),
        // then the cached byte length, then the raw enum varints. For example, labels [1, 2]
        // produce the bytes 106, 2, 1, 2.
        if (this.getUserLabelListList().size() > 0) {
            output.writeUInt32NoTag(106);
            output.writeUInt32NoTag(this.userLabelListMemoizedSerializedSize);
        }

        int i;
        // Writes nothing for an empty list, matching the header skipped above.
        for (i = 0; i < this.userLabelList_.size(); ++i) {
            output.writeEnumNoTag((Integer) this.userLabelList_.get(i));
        }

        // Each admin becomes its own length-delimited field-14 entry, so list order is wire order.
        for (i = 0; i < this.liveAdmins_.size(); ++i) {
            output.writeMessage(14, this.liveAdmins_.get(i));
        }

        if (this.vipInfo_ != null) {
            output.writeMessage(15, this.getVipInfo());
        }

        if (this.rankInfo_ != null) {
            output.writeMessage(16, this.getRankInfo());
        }

        if (this.authenticationInfo_ != null) {
            output.writeMessage(17, this.getAuthenticationInfo());
        }

        if (!this.getSteedBytes().isEmpty()) {
            writeString(output, 18, this.steed_);
        }

        if (this.roomId_ != 0L) {
            output.writeInt64(19, this.roomId_);
        }

        if (!this.getSkinBytes().isEmpty()) {
            writeString(output, 20, this.skin_);
        }

        if (!this.getOsTypeBytes().isEmpty()) {
            writeString(output, 21, this.osType_);
        }

        if (this.commentStyle_ != null) {
            output.writeMessage(22, this.getCommentStyle());
        }

        if (this.familyInfo_ != null) {
            output.writeMessage(23, this.getFamilyInfo());
        }

        if (!this.getAppVerBytes().isEmpty()) {
            writeString(output, 24, this.appVer_);
        }

        // Only true is written, since false is the default.
        if (this.muted_) {
            output.writeBool(25, this.muted_);
        }

        // Unknown fields go last, so tags this class does not know are passed on after the known
        // ones.
        this.unknownFields.writeTo(output);
    }

    /**
     * Computes the exact byte count writeTo will produce and caches it in memoizedSize, where -1
     * means not yet computed. Nothing here resets the cache, which holds only because a built
     * User's fields do not change. The computation also leaves string fields in ByteString form
     * and records the packed label length.
     */
    public int getSerializedSize() {
        int size = this.memoizedSize;
        if (size != -1) {
            return size;
        } else {
            size = 0;
            // Each condition here mirrors one in writeTo. If either side gains or loses a field
            // without the other, the reported size and the bytes written disagree.
            if (!this.getAvatarBytes().isEmpty()) {
                size += computeStringSize(1, this.avatar_);
            }

            if (!this.getUidBytes().isEmpty()) {
                size += computeStringSize(2, this.uid_);
            }

            if (!this.getNickNameBytes().isEmpty()) {
                size += computeStringSize(3, this.nickName_);
            }

            if (this.userType_ != UserType.USER_TYPE_UNKNOWN.getNumber()) {
                size += CodedOutputStream.computeEnumSize(4, this.userType_);
            }

            if (this.gender_ != Gender.GENDER_UNKNOWN.getNumber()) {
                size += CodedOutputStream.computeEnumSize(5, this.gender_);
            }

            if (this.openCamera_ != 0L) {
                size += CodedOutputStream.computeInt64Size(6, this.openCamera_);
            }

            if (this.openMic_ != 0L) {
                size += CodedOutputStream.computeInt64Size(7, this.openMic_);
            }

            if (this.seatIndex_ != 0L) {
                size += CodedOutputStream.computeInt64Size(8, this.seatIndex_);
            }

            if (this.levelDetail_ != null) {
                size += CodedOutputStream.computeMessageSize(9, this.getLevelDetail());
            }

            if (this.appId_ != AppId.APP_ID_UNKNOWN.getNumber()) {
                size += CodedOutputStream.computeEnumSize(10, this.appId_);
            }

            if (!this.getFrameUrlBytes().isEmpty()) {
                size += computeStringSize(11, this.frameUrl_);
            }

            if (!this.getDescBytes().isEmpty()) {
                size += computeStringSize(12, this.desc_);
            }

            // Packed payload size for field 13: the sum of each value's varint length, with no
            // per-element tag. A negative enum number takes ten bytes.
            int dataSize = 0;

            int i;
            for (i = 0; i < this.userLabelList_.size(); ++i) {
                dataSize += CodedOutputStream.computeEnumSizeNoTag((Integer) this.userLabelList_.get(i));
            }

            size += dataSize;
            // The header costs one byte for tag 106 plus the varint length of dataSize. For
            // example, 200 one-byte values give dataSize 200, whose varint takes 2 bytes, so 203
            // bytes in all; an empty list costs nothing.
            if (!this.getUserLabelListList().isEmpty()) {
                ++size;
                size += CodedOutputStream.computeUInt32SizeNoTag(dataSize);
            }

            // Stored even when zero, because writeTo reads it for the length prefix; this is why
            // writeTo calls this method first.
            this.userLabelListMemoizedSerializedSize = dataSize;

            for (i = 0; i < this.liveAdmins_.size(); ++i) {
                size += CodedOutputStream.computeMessageSize(14, this.liveAdmins_.get(i));
            }

            if (this.vipInfo_ != null) {
                size += CodedOutputStream.computeMessageSize(15, this.getVipInfo());
            }

            if (this.rankInfo_ != null) {
                size += CodedOutputStream.computeMessageSize(16, this.getRankInfo());
            }

            if (this.authenticationInfo_ != null) {
                size += CodedOutputStream.computeMessageSize(17, this.getAuthenticationInfo());
            }

            if (!this.getSteedBytes().isEmpty()) {
                size += computeStringSize(18, this.steed_);
            }

            if (this.roomId_ != 0L) {
                size += CodedOutputStream.computeInt64Size(19, this.roomId_);
            }

            if (!this.getSkinBytes().isEmpty()) {
                size += computeStringSize(20, this.skin_);
            }

            if (!this.getOsTypeBytes().isEmpty()) {
                size += computeStringSize(21, this.osType_);
            }

            if (this.commentStyle_ != null) {
                size += CodedOutputStream.computeMessageSize(22, this.getCommentStyle());
            }

            if (this.familyInfo_ != null) {
                size += CodedOutputStream.computeMessageSize(23, this.getFamilyInfo());
            }

            if (!this.getAppVerBytes().isEmpty()) {
                size += computeStringSize(24, this.appVer_);
            }

            if (this.muted_) {
                size += CodedOutputStream.computeBoolSize(25, this.muted_);
            }

            size += this.unknownFields.getSerializedSize();
            this.memoizedSize = size;
            return size;
        }
    }

    /**
     * Compares field by field and stops at the first difference. Strings compare by decoded
     * String, enums by raw number (two different unknown numbers are unequal), nested messages by
     * presence and then value, repeated fields by in-order list equality, and unknown fields last.
     * An object that is not a User falls back to the superclass comparison.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        } else if (!(obj instanceof User)) {
            return super.equals(obj);
        } else {
            User other = (User) obj;
            boolean result = true;
            result = result && this.getAvatar().equals(other.getAvatar());
            result = result && this.getUid().equals(other.getUid());
            result = result && this.getNickName().equals(other.getNickName());
            result = result && this.userType_ == other.userType_;
            result = result && this.gender_ == other.gender_;
            result = result && this.getOpenCamera() == other.getOpenCamera();
            result = result && this.getOpenMic() == other.getOpenMic();
            result = result && this.getSeatIndex() == other.getSeatIndex();
            // Presence must match: an absent LevelDetail differs from a present empty one, even
            // though both getters return equal default-valued messages.
            result = result && this.hasLevelDetail() == other.hasLevelDetail();
            if (this.hasLevelDetail()) {
                result = result && this.getLevelDetail().equals(other.getLevelDetail());
            }

            result = result && this.appId_ == other.appId_;
            result = result && this.getFrameUrl().equals(other.getFrameUrl());
            result = result && this.getDesc().equals(other.getDesc());
            result = result && this.userLabelList_.equals(other.userLabelList_);
            result = result && this.getLiveAdminsList().equals(other.getLiveAdminsList());
            result = result && this.hasVipInfo() == other.hasVipInfo();
            if (this.hasVipInfo()) {
                result = result && this.getVipInfo().equals(other.getVipInfo());
            }

            result = result && this.hasRankInfo() == other.hasRankInfo();
            if (this.hasRankInfo()) {
                result = result && this.getRankInfo().equals(other.getRankInfo());
            }

            result = result && this.hasAuthenticationInfo() == other.hasAuthenticationInfo();
            if (this.hasAuthenticationInfo()) {
                result = result && this.getAuthenticationInfo().equals(other.getAuthenticationInfo());
            }

            result = result && this.getSteed().equals(other.getSteed());
            result = result && this.getRoomId() == other.getRoomId();
            result = result && this.getSkin().equals(other.getSkin());
            result = result && this.getOsType().equals(other.getOsType());
            result = result && this.hasCommentStyle() == other.hasCommentStyle();
            if (this.hasCommentStyle()) {
                result = result && this.getCommentStyle().equals(other.getCommentStyle());
            }

            result = result && this.hasFamilyInfo() == other.hasFamilyInfo();
            if (this.hasFamilyInfo()) {
                result = result && this.getFamilyInfo().equals(other.getFamilyInfo());
            }

            result = result && this.getAppVer().equals(other.getAppVer());
            result = result && this.getMuted() == other.getMuted();
            return result && this.unknownFields.equals(other.unknownFields);
        }
    }

    /**
     * Cached in memoizedHashCode, where 0 means not yet computed, so a hash that comes out as 0 is
     * recomputed on each call. Starting from the descriptor's hash, each field multiplies the
     * running value by 37 and adds the field number, then multiplies by 53 and adds the field's
     * own hash. Nested and repeated fields are mixed in only when present or non-empty. Values
     * equal under equals therefore hash equally.
     */
    public int hashCode() {
        if (this.memoizedHashCode != 0) {
            return this.memoizedHashCode;
        } else {
            int hash = 779 + getDescriptor().hashCode();
            hash = hash * 37 + 1;
            hash = hash * 53 + this.getAvatar().hashCode();
            hash = hash * 37 + 2;
            hash = hash * 53 + this.getUid().hashCode();
            hash = hash * 37 + 3;
            hash = hash * 53 + this.getNickName().hashCode();
            hash = hash * 37 + 4;
            hash = hash * 53 + this.userType_;
            hash = hash * 37 + 5;
            hash = hash * 53 + this.gender_;
            hash = hash * 37 + 6;
            hash = hash * 53 + Internal.hashLong(this.getOpenCamera());
            hash = hash * 37 + 7;
            hash = hash * 53 + Internal.hashLong(this.getOpenMic());
            hash = hash * 37 + 8;
            hash = hash * 53 + Internal.hashLong(this.getSeatIndex());
            if (this.hasLevelDetail()) {
                hash = hash * 37 + 9;
                hash = hash * 53 + this.getLevelDetail().hashCode();
            }

            hash = hash * 37 + 10;
            hash = hash * 53 + this.appId_;
            hash = hash * 37 + 11;
            hash = hash * 53 + this.getFrameUrl().hashCode();
            hash = hash * 37 + 12;
            hash = hash * 53 + this.getDesc().hashCode();
            if (this.getUserLabelListCount() > 0) {
                hash = hash * 37 + 13;
                hash = hash * 53 + this.userLabelList_.hashCode();
            }

            if (this.getLiveAdminsCount() > 0) {
                hash = hash * 37 + 14;
                hash = hash * 53 + this.getLiveAdminsList().hashCode();
            }

            if (this.hasVipInfo()) {
                hash = hash * 37 + 15;
                hash = hash * 53 + this.getVipInfo().hashCode();
            }

            if (this.hasRankInfo()) {
                hash = hash * 37 + 16;
                hash = hash * 53 + this.getRankInfo().hashCode();
            }

            if (this.hasAuthenticationInfo()) {
                hash = hash * 37 + 17;
                hash = hash * 53 + this.getAuthenticationInfo().hashCode();
            }

            hash = hash * 37 + 18;
            hash = hash * 53 + this.getSteed().hashCode();
            hash = hash * 37 + 19;
            hash = hash * 53 + Internal.hashLong(this.getRoomId());
            hash = hash * 37 + 20;
            hash = hash * 53 + this.getSkin().hashCode();
            hash = hash * 37 + 21;
            hash = hash * 53 + this.getOsType().hashCode();
            if (this.hasCommentStyle()) {
                hash = hash * 37 + 22;
                hash = hash * 53 + this.getCommentStyle().hashCode();
            }

            if (this.hasFamilyInfo()) {
                hash = hash * 37 + 23;
                hash = hash * 53 + this.getFamilyInfo().hashCode();
            }

            hash = hash * 37 + 24;
            hash = hash * 53 + this.getAppVer().hashCode();
            hash = hash * 37 + 25;
            hash = hash * 53 + Internal.hashBoolean(this.getMuted());
            hash = hash * 29 + this.unknownFields.hashCode();
            this.memoizedHashCode = hash;

            return hash;
        }
    }

    /**
     * Each parseFrom overload goes through PARSER, which runs the stream constructor over the
     * whole input as one User. Malformed bytes, bad UTF-8 in a string field or a stray end-group
     * tag raise InvalidProtocolBufferException.
     */
    public static User parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return (User) PARSER.parseFrom(data);
    }

    public static User parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (User) PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Same parse over a ByteString.
     */
    public static User parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (User) PARSER.parseFrom(data);
    }

    public static User parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (User) PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Same parse over a byte array; the array is read, not kept.
     */
    public static User parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (User) PARSER.parseFrom(data);
    }

    public static User parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (User) PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * InputStream overloads read to the end of the stream and report IO failures as IOException
     * rather than as a wrapped protocol error.
     */
    public static User parseFrom(InputStream input) throws IOException {
        return (User) parseWithIOException(PARSER, input);
    }

    public static User parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (User) parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Delimited form: reads a varint length and then exactly that many bytes, so several Users can
     * be read one after another from one stream. Returns null when the stream is already at its
     * end.
     */
    public static User parseDelimitedFrom(InputStream input) throws IOException {
        return (User) parseDelimitedWithIOException(PARSER, input);
    }

    public static User parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (User) parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads one User from a stream the caller already wraps, for example when the caller handles
     * its own limits.
     */
    public static User parseFrom(CodedInputStream input) throws IOException {
        return (User) parseWithIOException(PARSER, input);
    }

    public static User parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return (User) parseWithIOException(PARSER, input, extensionRegistry);
    }

    public Builder newBuilderForType() {
        return newBuilder();
    }

    /**
     * New builders start from the default instance, which toBuilder turns into an empty Builder
     * without merging.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies prototype's non-default fields into a fresh builder through mergeFrom(User).
     */
    public static Builder newBuilder(User prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * Skips the merge for the default instance, which has nothing to copy.
     */
    public Builder toBuilder() {
        return this == DEFAULT_INSTANCE ? new Builder() : (new Builder()).mergeFrom(this);
    }

    /**
     * Builder linked to a parent, used when a User is edited as a nested field of another
     * message's builder; its changes are reported to that parent through onChanged.
     */
    protected Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

    public static User getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared parser behind every parseFrom overload, also used by messages that embed a User.
     */
    public static Parser<User> parser() {
        return PARSER;
    }

    public Parser<User> getParserForType() {
        return PARSER;
    }

    public User getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Maps a stored label number to its UserLabelStatus constant, or to UNRECOGNIZED for a number
     * with no constant, so the converting list views never yield null.
     */
    private static final Internal.ListAdapter.Converter<Integer, UserLabelStatus> userLabelList_converter_ = new Internal.ListAdapter.Converter<Integer, UserLabelStatus>() {
        public UserLabelStatus convert(Integer from) {
            UserLabelStatus result = UserLabelStatus.valueOf(from);
            return result == null ? UserLabelStatus.UNRECOGNIZED : result;
        }

    };
    private int bitField0_;
    /**
     * Cache for isInitialized: -1 means unknown, 1 means true.
     */
    private byte memoizedIsInitialized = -1;
    /**
     * String fields are typed Object so they can hold either a String or a ByteString. They are
     * volatile so that the form a getter caches on one thread is seen whole by others.
     */
    private volatile Object avatar_;
    private volatile Object uid_;
    private volatile Object nickName_;
    /**
     * Enum fields keep the raw number, not the constant, so unrecognised numbers are kept for
     * re-sending.
     */
    private int userType_;
    private int gender_;
    private long openCamera_;
    private long openMic_;
    private long seatIndex_;
    /**
     * Singular nested messages, where null means absent.
     */
    private LevelDetail levelDetail_;
    private int appId_;
    private volatile Object frameUrl_;
    private volatile Object desc_;
    /**
     * Enum numbers for field 13; the shared empty list until parsing or a builder supplies one.
     */
    private List<Integer> userLabelList_;
    /**
     * Byte length of the packed field-13 payload, written by getSerializedSize and read by
     * writeTo.
     */
    private int userLabelListMemoizedSerializedSize;
    private List<LiveAdmin> liveAdmins_;
    private VipInfo vipInfo_;
    private RankInfo rankInfo_;
    private AuthenticationInfo authenticationInfo_;
    private volatile Object steed_;
    private long roomId_;
    private volatile Object skin_;
    private volatile Object osType_;
    private CommentStyle commentStyle_;
    private FamilyInfo familyInfo_;
    private volatile Object appVer_;
    private boolean muted_;
    /**
     * Shared all-default message. toBuilder and Builder.mergeFrom(User) compare against it by
     * identity to skip needless copying.
     */
    private static final User DEFAULT_INSTANCE = new User();
    /**
     * Each parse creates a new User through the stream constructor; parsePartialFrom itself does
     * not check isInitialized.
     */
    private static final Parser<User> PARSER = new AbstractParser<User>() {
        public User parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new User(input, extensionRegistry);
        }
    };

    /**
     * Mutable counterpart used to create or edit a User. Plain fields are copied into the message
     * by buildPartial. Each nested message field is held either as a value (such as levelDetail_)
     * or, once a nested builder has been asked for, by a field builder (such as
     * levelDetailBuilder_), with at most one of the pair non-null; every accessor branches on
     * which. bitField0_ bits 4096 and 8192 record whether userLabelList_ and liveAdmins_ are this
     * builder's own mutable lists or may be shared.
     */
    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements UserOrBuilder {
        /**
         * Bit 4096 means userLabelList_ is this builder's own ArrayList, and bit 8192 means the
         * same for liveAdmins_. A clear bit means the list may be shared with a built message and
         * must be copied before any change.
         */
        private int bitField0_;
        private Object avatar_;
        private Object uid_;
        private Object nickName_;
        private int userType_;
        private int gender_;
        private long openCamera_;
        private long openMic_;
        private long seatIndex_;
        private LevelDetail levelDetail_;
        /**
         * Created lazily by getLevelDetailFieldBuilder. Once present it owns the value and
         * levelDetail_ stays null.
         */
        private SingleFieldBuilderV3<LevelDetail, LevelDetail.Builder, LevelDetailOrBuilder> levelDetailBuilder_;
        private int appId_;
        private Object frameUrl_;
        private Object desc_;
        private List<Integer> userLabelList_;
        private List<LiveAdmin> liveAdmins_;
        /**
         * When present, holds the admin list in place of liveAdmins_, which is then null.
         */
        private RepeatedFieldBuilderV3<LiveAdmin, LiveAdmin.Builder, LiveAdminOrBuilder> liveAdminsBuilder_;
        private VipInfo vipInfo_;
        private SingleFieldBuilderV3<VipInfo, VipInfo.Builder, VipInfoOrBuilder> vipInfoBuilder_;
        private RankInfo rankInfo_;
        private SingleFieldBuilderV3<RankInfo, RankInfo.Builder, RankInfoOrBuilder> rankInfoBuilder_;
        private AuthenticationInfo authenticationInfo_;
        private SingleFieldBuilderV3<AuthenticationInfo, AuthenticationInfo.Builder, AuthenticationInfoOrBuilder> authenticationInfoBuilder_;
        private Object steed_;
        private long roomId_;
        private Object skin_;
        private Object osType_;
        private CommentStyle commentStyle_;
        private SingleFieldBuilderV3<CommentStyle, CommentStyle.Builder, CommentStyleOrBuilder> commentStyleBuilder_;
        private FamilyInfo familyInfo_;
        private SingleFieldBuilderV3<FamilyInfo, FamilyInfo.Builder, FamilyInfoOrBuilder> familyInfoBuilder_;
        private Object appVer_;
        private boolean muted_;

        public static final Descriptors.Descriptor getDescriptor() {
            return LiveCommentMsgOuterClass.userDescriptor;
        }

        public GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            return LiveCommentMsgOuterClass.userFieldAccessorTable.ensureFieldAccessorsInitialized(User.class, Builder.class);
        }

        /**
         * Starts with every field at its default. The parent-linked form below does the same but
         * reports changes to the parent builder.
         */
        private Builder() {
            this.avatar_ = "";
            this.uid_ = "";
            this.nickName_ = "";
            this.userType_ = 0;
            this.gender_ = 0;
            this.levelDetail_ = null;
            this.appId_ = 0;
            this.frameUrl_ = "";
            this.desc_ = "";
            this.userLabelList_ = Collections.emptyList();
            this.liveAdmins_ = Collections.emptyList();
            this.vipInfo_ = null;
            this.rankInfo_ = null;
            this.authenticationInfo_ = null;
            this.steed_ = "";
            this.skin_ = "";
            this.osType_ = "";
            this.commentStyle_ = null;
            this.familyInfo_ = null;
            this.appVer_ = "";
            this.maybeForceBuilderInitialization();
        }

        private Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
            this.avatar_ = "";
            this.uid_ = "";
            this.nickName_ = "";
            this.userType_ = 0;
            this.gender_ = 0;
            this.levelDetail_ = null;
            this.appId_ = 0;
            this.frameUrl_ = "";
            this.desc_ = "";
            this.userLabelList_ = Collections.emptyList();
            this.liveAdmins_ = Collections.emptyList();
            this.vipInfo_ = null;
            this.rankInfo_ = null;
            this.authenticationInfo_ = null;
            this.steed_ = "";
            this.skin_ = "";
            this.osType_ = "";
            this.commentStyle_ = null;
            this.familyInfo_ = null;
            this.appVer_ = "";
            this.maybeForceBuilderInitialization();
        }

        /**
         * Creates the admin field builder up front only when
         * GeneratedMessageV3.alwaysUseFieldBuilders is set; otherwise field builders are made on
         * first request.
         */
        private void maybeForceBuilderInitialization() {
            if (GeneratedMessageV3.alwaysUseFieldBuilders) {
                this.getLiveAdminsFieldBuilder();
            }

        }

        /**
         * Resets every field to its default. Singular nested field builders are dropped, so a
         * later getLevelDetailBuilder starts from an empty message and builders handed out earlier
         * no longer affect this one. The admin field builder, if there is one, is emptied but
         * kept.
         */
        public Builder clear() {
            super.clear();
            this.avatar_ = "";
            this.uid_ = "";
            this.nickName_ = "";
            this.userType_ = 0;
            this.gender_ = 0;
            this.openCamera_ = 0L;
            this.openMic_ = 0L;
            this.seatIndex_ = 0L;
            if (this.levelDetailBuilder_ == null) {
                this.levelDetail_ = null;
            } else {
                this.levelDetail_ = null;
                this.levelDetailBuilder_ = null;
            }

            this.appId_ = 0;
            this.frameUrl_ = "";
            this.desc_ = "";
            this.userLabelList_ = Collections.emptyList();
            // -4097 is ~4096, so this clears only the ownership bit, because the immutable shared
            // empty list must not be changed in place.
            this.bitField0_ &= -4097;
            if (this.liveAdminsBuilder_ == null) {
                this.liveAdmins_ = Collections.emptyList();
                this.bitField0_ &= -8193;
            } else {
                this.liveAdminsBuilder_.clear();
            }

            if (this.vipInfoBuilder_ == null) {
                this.vipInfo_ = null;
            } else {
                this.vipInfo_ = null;
                this.vipInfoBuilder_ = null;
            }

            if (this.rankInfoBuilder_ == null) {
                this.rankInfo_ = null;
            } else {
                this.rankInfo_ = null;
                this.rankInfoBuilder_ = null;
            }

            if (this.authenticationInfoBuilder_ == null) {
                this.authenticationInfo_ = null;
            } else {
                this.authenticationInfo_ = null;
                this.authenticationInfoBuilder_ = null;
            }

            this.steed_ = "";
            this.roomId_ = 0L;
            this.skin_ = "";
            this.osType_ = "";
            if (this.commentStyleBuilder_ == null) {
                this.commentStyle_ = null;
            } else {
                this.commentStyle_ = null;
                this.commentStyleBuilder_ = null;
            }

            if (this.familyInfoBuilder_ == null) {
                this.familyInfo_ = null;
            } else {
                this.familyInfo_ = null;
                this.familyInfoBuilder_ = null;
            }

            this.appVer_ = "";
            this.muted_ = false;
            return this;
        }

        public Descriptors.Descriptor getDescriptorForType() {
            return LiveCommentMsgOuterClass.userDescriptor;
        }

        public User getDefaultInstanceForType() {
            return User.getDefaultInstance();
        }

        /**
         * Runs isInitialized on the result. User has no required fields, so build returns exactly
         * what buildPartial produced.
         */
        public User build() {
            User result = this.buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            } else {
                return result;
            }
        }

        /**
         * Copies each field into a new User. String fields share whatever String or ByteString
         * object the builder holds; both are immutable, so later edits here cannot reach the
         * message. Nested field builders are built into messages, and plain nested values are
         * passed as they are.
         */
        public User buildPartial() {
            User result = new User(this);
            int fromBitField0 = this.bitField0_;
            result.avatar_ = this.avatar_;
            result.uid_ = this.uid_;
            result.nickName_ = this.nickName_;
            result.userType_ = this.userType_;
            result.gender_ = this.gender_;
            result.openCamera_ = this.openCamera_;
            result.openMic_ = this.openMic_;
            result.seatIndex_ = this.seatIndex_;
            if (this.levelDetailBuilder_ == null) {
                result.levelDetail_ = this.levelDetail_;
            } else {
                result.levelDetail_ = (LevelDetail) this.levelDetailBuilder_.build();
            }

            result.appId_ = this.appId_;
            result.frameUrl_ = this.frameUrl_;
            result.desc_ = this.desc_;
            // Hands the label list over to the message. If this builder owns a mutable list, it is
            // wrapped as unmodifiable and the ownership bit cleared. The next change through this
            // builder then copies it into a new ArrayList instead of altering the list the message
            // now holds.
            if ((this.bitField0_ & 4096) == 4096) {
                this.userLabelList_ = Collections.unmodifiableList(this.userLabelList_);
                this.bitField0_ &= -4097;
            }

            result.userLabelList_ = this.userLabelList_;
            // Same hand-over for admins when no field builder is in use; when one is in use, its
            // build produces the list.
            if (this.liveAdminsBuilder_ == null) {
                if ((this.bitField0_ & 8192) == 8192) {
                    this.liveAdmins_ = Collections.unmodifiableList(this.liveAdmins_);
                    this.bitField0_ &= -8193;
                }

                result.liveAdmins_ = this.liveAdmins_;
            } else {
                result.liveAdmins_ = this.liveAdminsBuilder_.build();
            }

            if (this.vipInfoBuilder_ == null) {
                result.vipInfo_ = this.vipInfo_;
            } else {
                result.vipInfo_ = (VipInfo) this.vipInfoBuilder_.build();
            }

            if (this.rankInfoBuilder_ == null) {
                result.rankInfo_ = this.rankInfo_;
            } else {
                result.rankInfo_ = (RankInfo) this.rankInfoBuilder_.build();
            }

            if (this.authenticationInfoBuilder_ == null) {
                result.authenticationInfo_ = this.authenticationInfo_;
            } else {
                result.authenticationInfo_ = (AuthenticationInfo) this.authenticationInfoBuilder_.build();
            }

            result.steed_ = this.steed_;
            result.roomId_ = this.roomId_;
            result.skin_ = this.skin_;
            result.osType_ = this.osType_;
            if (this.commentStyleBuilder_ == null) {
                result.commentStyle_ = this.commentStyle_;
            } else {
                result.commentStyle_ = (CommentStyle) this.commentStyleBuilder_.build();
            }

            if (this.familyInfoBuilder_ == null) {
                result.familyInfo_ = this.familyInfo_;
            } else {
                result.familyInfo_ = (FamilyInfo) this.familyInfoBuilder_.build();
            }

            result.appVer_ = this.appVer_;
            result.muted_ = this.muted_;
            result.bitField0_ = 0;
            this.onBuilt();
            return result;
        }

        public Builder clone() {
            return (Builder) super.clone();
        }

        /**
         * This and the next reflective overrides only narrow the return type to Builder so that
         * calls can be chained.
         */
        public Builder setField(Descriptors.FieldDescriptor field, Object value) {
            return (Builder) super.setField(field, value);
        }

        public Builder clearField(Descriptors.FieldDescriptor field) {
            return (Builder) super.clearField(field);
        }

        public Builder clearOneof(Descriptors.OneofDescriptor oneof) {
            return (Builder) super.clearOneof(oneof);
        }

        public Builder setRepeatedField(Descriptors.FieldDescriptor field, int index, Object value) {
            return (Builder) super.setRepeatedField(field, index, value);
        }

        public Builder addRepeatedField(Descriptors.FieldDescriptor field, Object value) {
            return (Builder) super.addRepeatedField(field, value);
        }

        /**
         * Dispatches to the typed merge when other is a User; any other message type goes through
         * the superclass's reflective merge.
         */
        public Builder mergeFrom(Message other) {
            if (other instanceof User) {
                return this.mergeFrom((User) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Proto3 merge. A scalar, string or enum in other overwrites this builder's value only
         * when other's value is not the default, so merging a message with an empty nickName
         * leaves the current one alone. Nested messages present in other are merged recursively,
         * repeated fields are appended, and unknown fields are merged. Merging the default
         * instance returns at once.
         */
        public Builder mergeFrom(User other) {
            if (other == User.getDefaultInstance()) {
                return this;
            } else {
                // Copies the raw field object, so a ByteString form stays a ByteString and nothing
                // is re-encoded.
                if (!other.getAvatar().isEmpty()) {
                    this.avatar_ = other.avatar_;
                    this.onChanged();
                }

                if (!other.getUid().isEmpty()) {
                    this.uid_ = other.uid_;
                    this.onChanged();
                }

                if (!other.getNickName().isEmpty()) {
                    this.nickName_ = other.nickName_;
                    this.onChanged();
                }

                // Enum numbers are copied raw, so unrecognised numbers carry over.
                if (other.userType_ != 0) {
                    this.setUserTypeValue(other.getUserTypeValue());
                }

                if (other.gender_ != 0) {
                    this.setGenderValue(other.getGenderValue());
                }

                if (other.getOpenCamera() != 0L) {
                    this.setOpenCamera(other.getOpenCamera());
                }

                if (other.getOpenMic() != 0L) {
                    this.setOpenMic(other.getOpenMic());
                }

                if (other.getSeatIndex() != 0L) {
                    this.setSeatIndex(other.getSeatIndex());
                }

                if (other.hasLevelDetail()) {
                    this.mergeLevelDetail(other.getLevelDetail());
                }

                if (other.appId_ != 0) {
                    this.setAppIdValue(other.getAppIdValue());
                }

                if (!other.getFrameUrl().isEmpty()) {
                    this.frameUrl_ = other.frameUrl_;
                    this.onChanged();
                }

                if (!other.getDesc().isEmpty()) {
                    this.desc_ = other.desc_;
                    this.onChanged();
                }

                // If this builder's list is empty, it borrows other's list instead of copying and
                // clears the ownership bit, so the first later edit makes a copy. Otherwise it
                // takes ownership of its list and appends: for example, [1] merged with [2, 3]
                // gives [1, 2, 3].
                if (!other.userLabelList_.isEmpty()) {
                    if (this.userLabelList_.isEmpty()) {
                        this.userLabelList_ = other.userLabelList_;
                        this.bitField0_ &= -4097;
                    } else {
                        this.ensureUserLabelListIsMutable();
                        this.userLabelList_.addAll(other.userLabelList_);
                    }

                    this.onChanged();
                }

                // Without a field builder, the admin list follows the same borrow-or-append rule
                // as the label list.
                if (this.liveAdminsBuilder_ == null) {
                    if (!other.liveAdmins_.isEmpty()) {
                        if (this.liveAdmins_.isEmpty()) {
                            this.liveAdmins_ = other.liveAdmins_;
                            this.bitField0_ &= -8193;
                        } else {
                            this.ensureLiveAdminsIsMutable();
                            this.liveAdmins_.addAll(other.liveAdmins_);
                        }

                        this.onChanged();
                    }
                } else if (!other.liveAdmins_.isEmpty()) {
                    if (this.liveAdminsBuilder_.isEmpty()) {
                        this.liveAdminsBuilder_.dispose();
                        this.liveAdminsBuilder_ = null;
                        this.liveAdmins_ = other.liveAdmins_;
                        this.bitField0_ &= -8193;
                        this.liveAdminsBuilder_ = GeneratedMessageV3.alwaysUseFieldBuilders ? this.getLiveAdminsFieldBuilder() : null;
                    } else {
                        this.liveAdminsBuilder_.addAllMessages(other.liveAdmins_);
                    }
                }

                if (other.hasVipInfo()) {
                    this.mergeVipInfo(other.getVipInfo());
                }

                if (other.hasRankInfo()) {
                    this.mergeRankInfo(other.getRankInfo());
                }

                if (other.hasAuthenticationInfo()) {
                    this.mergeAuthenticationInfo(other.getAuthenticationInfo());
                }

                if (!other.getSteed().isEmpty()) {
                    this.steed_ = other.steed_;
                    this.onChanged();
                }

                if (other.getRoomId() != 0L) {
                    this.setRoomId(other.getRoomId());
                }

                if (!other.getSkin().isEmpty()) {
                    this.skin_ = other.skin_;
                    this.onChanged();
                }

                if (!other.getOsType().isEmpty()) {
                    this.osType_ = other.osType_;
                    this.onChanged();
                }

                if (other.hasCommentStyle()) {
                    this.mergeCommentStyle(other.getCommentStyle());
                }

                if (other.hasFamilyInfo()) {
                    this.mergeFamilyInfo(other.getFamilyInfo());
                }

                if (!other.getAppVer().isEmpty()) {
                    this.appVer_ = other.appVer_;
                    this.onChanged();
                }

                // Only true is copied, so a false muted in other never clears a true here.
                if (other.getMuted()) {
                    this.setMuted(other.getMuted());
                }

                this.mergeUnknownFields(other.unknownFields);
                this.onChanged();
                return this;
            }
        }

        /**
         * The builder has no required fields, so it reports initialized at any point.
         */
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Parses a full User from the stream and merges it into this builder. On a parse error,
         * the part already read is taken from the exception's unfinished message and still merged
         * in the finally block before the exception propagates. unwrapIOException turns a wrapped
         * IO failure back into the original IOException.
         */
        public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            User parsedMessage = null;

            try {
                parsedMessage = (User) User.PARSER.parsePartialFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                parsedMessage = (User) e.getUnfinishedMessage();
                throw e.unwrapIOException();
            } finally {
                if (parsedMessage != null) {
                    this.mergeFrom(parsedMessage);
                }

            }

            return this;
        }

        /**
         * Same lazy String/ByteString caching as User.getAvatar; these builder fields are not
         * volatile.
         */
        public String getAvatar() {
            Object ref = this.avatar_;

            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.avatar_ = s;
                return s;
            }
        }

        public ByteString getAvatarBytes() {
            Object ref = this.avatar_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.avatar_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Null is rejected. onChanged tells a parent builder, if there is one, that this value
         * changed.
         */
        public Builder setAvatar(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.avatar_ = value;
                this.onChanged();
                return this;
            }
        }

        /**
         * Restores the default instance's value, the empty string set by User's no-argument
         * constructor.
         */
        public Builder clearAvatar() {
            this.avatar_ = User.getDefaultInstance().getAvatar();
            this.onChanged();
            return this;
        }

        /**
         * Rejects bytes that are not valid UTF-8 with IllegalArgumentException before storing
         * them, so a later getAvatar can always decode them.
         */
        public Builder setAvatarBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.avatar_ = value;
                this.onChanged();
                return this;
            }
        }

        /**
         * Field 2 on the builder, cached the same way.
         */
        public String getUid() {
            Object ref = this.uid_;

            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.uid_ = s;
                return s;
            }
        }

        public ByteString getUidBytes() {
            Object ref = this.uid_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.uid_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Null is rejected; an empty string is accepted and means the field is not written.
         */
        public Builder setUid(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.uid_ = value;
                this.onChanged();
                return this;
            }
        }

        public Builder clearUid() {
            this.uid_ = User.getDefaultInstance().getUid();
            this.onChanged();
            return this;
        }

        /**
         * Checked for valid UTF-8 like setAvatarBytes.
         */
        public Builder setUidBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.uid_ = value;
                this.onChanged();
                return this;
            }
        }

        /**
         * Field 3 on the builder, cached the same way.
         */
        public String getNickName() {
            Object ref = this.nickName_;

            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.nickName_ = s;
                return s;
            }
        }

        public ByteString getNickNameBytes() {
            Object ref = this.nickName_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.nickName_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Null is rejected; an empty string is accepted and means the field is not written.
         */
        public Builder setNickName(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.nickName_ = value;
                this.onChanged();
                return this;
            }
        }

        public Builder clearNickName() {
            this.nickName_ = User.getDefaultInstance().getNickName();
            this.onChanged();
            return this;
        }

        /**
         * Checked for valid UTF-8 like setAvatarBytes.
         */
        public Builder setNickNameBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.nickName_ = value;
                this.onChanged();
                return this;
            }
        }

        public int getUserTypeValue() {
            return this.userType_;
        }

        /**
         * Stores any int without checking it against UserType; writeTo later sends it as given.
         */
        public Builder setUserTypeValue(int value) {
            this.userType_ = value;
            this.onChanged();
            return this;
        }

        public UserType getUserType() {
            UserType result = UserType.valueOf(this.userType_);
            return result == null ? UserType.UNRECOGNIZED : result;
        }

        /**
         * Stores the constant's number. Passing UNRECOGNIZED fails, because its getNumber throws
         * IllegalArgumentException.
         */
        public Builder setUserType(UserType value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.userType_ = value.getNumber();
                this.onChanged();
                return this;
            }
        }

        /**
         * Sets 0, the number the constructors use as the default.
         */
        public Builder clearUserType() {
            this.userType_ = 0;
            this.onChanged();
            return this;
        }

        public int getGenderValue() {
            return this.gender_;
        }

        /**
         * Stores any int unchecked, like setUserTypeValue.
         */
        public Builder setGenderValue(int value) {
            this.gender_ = value;
            this.onChanged();
            return this;
        }

        public Gender getGender() {
            Gender result = Gender.valueOf(this.gender_);
            return result == null ? Gender.UNRECOGNIZED : result;
        }

        /**
         * Null is rejected, and UNRECOGNIZED fails in getNumber.
         */
        public Builder setGender(Gender value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.gender_ = value.getNumber();
                this.onChanged();
                return this;
            }
        }

        public Builder clearGender() {
            this.gender_ = 0;
            this.onChanged();
            return this;
        }

        public long getOpenCamera() {
            return this.openCamera_;
        }

        /**
         * Any long is accepted. Setting 0 makes the field indistinguishable from unset once the
         * message is written.
         */
        public Builder setOpenCamera(long value) {
            this.openCamera_ = value;
            this.onChanged();
            return this;
        }

        public Builder clearOpenCamera() {
            this.openCamera_ = 0L;
            this.onChanged();
            return this;
        }

        public long getOpenMic() {
            return this.openMic_;
        }

        public Builder setOpenMic(long value) {
            this.openMic_ = value;
            this.onChanged();
            return this;
        }

        public Builder clearOpenMic() {
            this.openMic_ = 0L;
            this.onChanged();
            return this;
        }

        public long getSeatIndex() {
            return this.seatIndex_;
        }

        public Builder setSeatIndex(long value) {
            this.seatIndex_ = value;
            this.onChanged();
            return this;
        }

        public Builder clearSeatIndex() {
            this.seatIndex_ = 0L;
            this.onChanged();
            return this;
        }

        /**
         * True while a field builder exists, even an empty one, because asking for
         * getLevelDetailBuilder counts as setting the field.
         */
        public boolean hasLevelDetail() {
            return this.levelDetailBuilder_ != null || this.levelDetail_ != null;
        }

        /**
         * Reads through the field builder when one exists, otherwise returns the plain value or
         * the default instance.
         */
        public LevelDetail getLevelDetail() {
            if (this.levelDetailBuilder_ == null) {
                return this.levelDetail_ == null ? LevelDetail.getDefaultInstance() : this.levelDetail_;
            } else {
                return (LevelDetail) this.levelDetailBuilder_.getMessage();
            }
        }

        /**
         * Replaces the current value rather than merging into it.
         */
        public Builder setLevelDetail(LevelDetail value) {
            if (this.levelDetailBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.levelDetail_ = value;
                this.onChanged();
            } else {
                this.levelDetailBuilder_.setMessage(value);
            }

            return this;
        }

        /**
         * Builds builderForValue at call time, so later changes to that builder do not reach this
         * one.
         */
        public Builder setLevelDetail(LevelDetail.Builder builderForValue) {
            if (this.levelDetailBuilder_ == null) {
                this.levelDetail_ = builderForValue.build();
                this.onChanged();
            } else {
                this.levelDetailBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * With a current value, merges value into a copy of it and stores the partial build; with
         * no current value, stores value as is. As in parsing, the fields set on either side are
         * combined, and value wins where both set the same scalar.
         */
        public Builder mergeLevelDetail(LevelDetail value) {
            if (this.levelDetailBuilder_ == null) {
                if (this.levelDetail_ != null) {
                    this.levelDetail_ = LevelDetail.newBuilder(this.levelDetail_).mergeFrom(value).buildPartial();
                } else {
                    this.levelDetail_ = value;
                }

                this.onChanged();
            } else {
                this.levelDetailBuilder_.mergeFrom(value);
            }

            return this;
        }

        /**
         * Drops the field builder as well as the value, so a LevelDetail.Builder handed out
         * earlier no longer affects this builder.
         */
        public Builder clearLevelDetail() {
            if (this.levelDetailBuilder_ == null) {
                this.levelDetail_ = null;
                this.onChanged();
            } else {
                this.levelDetail_ = null;
                this.levelDetailBuilder_ = null;
            }

            return this;
        }

        /**
         * Switches the field to builder mode, seeded from the current value or the default, and
         * marks it present. Edits to the returned builder appear in the next build.
         */
        public LevelDetail.Builder getLevelDetailBuilder() {
            this.onChanged();
            return (LevelDetail.Builder) this.getLevelDetailFieldBuilder().getBuilder();
        }

        /**
         * Read-only view that does not create a field builder.
         */
        public LevelDetailOrBuilder getLevelDetailOrBuilder() {
            if (this.levelDetailBuilder_ != null) {
                return (LevelDetailOrBuilder) this.levelDetailBuilder_.getMessageOrBuilder();
            } else {
                return this.levelDetail_ == null ? LevelDetail.getDefaultInstance() : this.levelDetail_;
            }
        }

        /**
         * Creates the field builder on first call. getLevelDetail() must run before levelDetail_
         * is nulled, or the seed would be lost. The new builder is linked to this one as parent,
         * so nested edits mark this builder changed.
         */
        private SingleFieldBuilderV3<LevelDetail, LevelDetail.Builder, LevelDetailOrBuilder> getLevelDetailFieldBuilder() {
            if (this.levelDetailBuilder_ == null) {
                this.levelDetailBuilder_ = new SingleFieldBuilderV3(this.getLevelDetail(), this.getParentForChildren(), this.isClean());
                this.levelDetail_ = null;
            }

            return this.levelDetailBuilder_;
        }

        public int getAppIdValue() {
            return this.appId_;
        }

        /**
         * Stores any int unchecked, like setUserTypeValue.
         */
        public Builder setAppIdValue(int value) {
            this.appId_ = value;
            this.onChanged();
            return this;
        }

        public AppId getAppId() {
            AppId result = AppId.valueOf(this.appId_);
            return result == null ? AppId.UNRECOGNIZED : result;
        }

        /**
         * Null is rejected, and UNRECOGNIZED fails in getNumber.
         */
        public Builder setAppId(AppId value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.appId_ = value.getNumber();
                this.onChanged();
                return this;
            }
        }

        public Builder clearAppId() {
            this.appId_ = 0;
            this.onChanged();
            return this;
        }

        /**
         * Field 11 on the builder, cached like getAvatar.
         */
        public String getFrameUrl() {
            Object ref = this.frameUrl_;

            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.frameUrl_ = s;
                return s;
            }
        }

        public ByteString getFrameUrlBytes() {
            Object ref = this.frameUrl_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.frameUrl_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Null is rejected; an empty string means the field is not written.
         */
        public Builder setFrameUrl(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.frameUrl_ = value;
                this.onChanged();
                return this;
            }
        }

        public Builder clearFrameUrl() {
            this.frameUrl_ = User.getDefaultInstance().getFrameUrl();
            this.onChanged();
            return this;
        }

        /**
         * Checked for valid UTF-8 like setAvatarBytes.
         */
        public Builder setFrameUrlBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.frameUrl_ = value;
                this.onChanged();
                return this;
            }
        }

        /**
         * Field 12 on the builder, cached like getAvatar.
         */
        public String getDesc() {
            Object ref = this.desc_;

            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.desc_ = s;
                return s;
            }
        }

        public ByteString getDescBytes() {
            Object ref = this.desc_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.desc_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Null is rejected; an empty string means the field is not written.
         */
        public Builder setDesc(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.desc_ = value;
                this.onChanged();
                return this;
            }
        }

        public Builder clearDesc() {
            this.desc_ = User.getDefaultInstance().getDesc();
            this.onChanged();
            return this;
        }

        /**
         * Checked for valid UTF-8 like setAvatarBytes.
         */
        public Builder setDescBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.desc_ = value;
                this.onChanged();
                return this;
            }
        }

        /**
         * Copy-on-write. If this builder does not own the list (bit 4096 clear), it copies the
         * list into a new ArrayList and takes ownership. Every label mutator calls this first, so
         * a list shared with a built User, or borrowed from another message, is never altered.
         */
        private void ensureUserLabelListIsMutable() {
            if ((this.bitField0_ & 4096) != 4096) {
                this.userLabelList_ = new ArrayList(this.userLabelList_);
                this.bitField0_ |= 4096;
            }

        }

        /**
         * Converting view over the builder's current list object; after a mutator copies the list,
         * an earlier view no longer tracks changes.
         */
        public List<UserLabelStatus> getUserLabelListList() {
            return new Internal.ListAdapter(this.userLabelList_, User.userLabelList_converter_);
        }

        public int getUserLabelListCount() {
            return this.userLabelList_.size();
        }

        public UserLabelStatus getUserLabelList(int index) {
            return (UserLabelStatus) User.userLabelList_converter_.convert(this.userLabelList_.get(index));
        }

        /**
         * Stores the constant's number; UNRECOGNIZED is refused by getNumber, and an index out of
         * range throws from List.set.
         */
        public Builder setUserLabelList(int index, UserLabelStatus value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.ensureUserLabelListIsMutable();
                this.userLabelList_.set(index, value.getNumber());
                this.onChanged();
                return this;
            }
        }

        /**
         * Appends the constant's number after making the list this builder's own.
         */
        public Builder addUserLabelList(UserLabelStatus value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.ensureUserLabelListIsMutable();
                this.userLabelList_.add(value.getNumber());
                this.onChanged();
                return this;
            }
        }

        /**
         * A null element throws NullPointerException partway through, leaving the values before it
         * already appended.
         */
        public Builder addAllUserLabelList(Iterable<? extends UserLabelStatus> values) {
            this.ensureUserLabelListIsMutable();
            Iterator iterator = values.iterator();

            while (iterator.hasNext()) {
                UserLabelStatus value = (UserLabelStatus) iterator.next();
                this.userLabelList_.add(value.getNumber());
            }

            this.onChanged();
            return this;
        }

        /**
         * Returns to the shared empty list and gives up ownership instead of clearing in place,
         * because the old list may be held by a built message.
         */
        public Builder clearUserLabelList() {
            this.userLabelList_ = Collections.emptyList();
            this.bitField0_ &= -4097;
            this.onChanged();
            return this;
        }

        /**
         * Unmodifiable view of the raw numbers, including any with no constant.
         */
        public List<Integer> getUserLabelListValueList() {
            return Collections.unmodifiableList(this.userLabelList_);
        }

        public int getUserLabelListValue(int index) {
            return (Integer) this.userLabelList_.get(index);
        }

        /**
         * Accepts any int, including numbers with no UserLabelStatus constant.
         */
        public Builder setUserLabelListValue(int index, int value) {
            this.ensureUserLabelListIsMutable();
            this.userLabelList_.set(index, value);
            this.onChanged();
            return this;
        }

        public Builder addUserLabelListValue(int value) {
            this.ensureUserLabelListIsMutable();
            this.userLabelList_.add(value);
            this.onChanged();
            return this;
        }

        /**
         * Unboxes each element, so a null element throws NullPointerException after the earlier
         * ones were added.
         */
        public Builder addAllUserLabelListValue(Iterable<Integer> values) {
            this.ensureUserLabelListIsMutable();
            Iterator iterator = values.iterator();

            while (iterator.hasNext()) {
                int value = (Integer) iterator.next();
                this.userLabelList_.add(value);
            }

            this.onChanged();
            return this;
        }

        /**
         * Same copy-on-write rule as the label list, using bit 8192.
         */
        private void ensureLiveAdminsIsMutable() {
            if ((this.bitField0_ & 8192) != 8192) {
                this.liveAdmins_ = new ArrayList(this.liveAdmins_);
                this.bitField0_ |= 8192;
            }

        }

        /**
         * In plain mode returns an unmodifiable view; with a field builder, returns that builder's
         * message list.
         */
        public List<LiveAdmin> getLiveAdminsList() {
            return this.liveAdminsBuilder_ == null ? Collections.unmodifiableList(this.liveAdmins_) : this.liveAdminsBuilder_.getMessageList();
        }

        public int getLiveAdminsCount() {
            return this.liveAdminsBuilder_ == null ? this.liveAdmins_.size() : this.liveAdminsBuilder_.getCount();
        }

        public LiveAdmin getLiveAdmins(int index) {
            return this.liveAdminsBuilder_ == null ? (LiveAdmin) this.liveAdmins_.get(index) : (LiveAdmin) this.liveAdminsBuilder_.getMessage(index);
        }

        /**
         * Replaces the entry at index; an index out of range throws.
         */
        public Builder setLiveAdmins(int index, LiveAdmin value) {
            if (this.liveAdminsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.ensureLiveAdminsIsMutable();
                this.liveAdmins_.set(index, value);
                this.onChanged();
            } else {
                this.liveAdminsBuilder_.setMessage(index, value);
            }

            return this;
        }

        /**
         * Builds the given builder at once and stores the result at index.
         */
        public Builder setLiveAdmins(int index, LiveAdmin.Builder builderForValue) {
            if (this.liveAdminsBuilder_ == null) {
                this.ensureLiveAdminsIsMutable();
                this.liveAdmins_.set(index, builderForValue.build());
                this.onChanged();
            } else {
                this.liveAdminsBuilder_.setMessage(index, builderForValue.build());
            }

            return this;
        }

        /**
         * Appends one admin; the plain path rejects null before touching the list.
         */
        public Builder addLiveAdmins(LiveAdmin value) {
            if (this.liveAdminsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.ensureLiveAdminsIsMutable();
                this.liveAdmins_.add(value);
                this.onChanged();
            } else {
                this.liveAdminsBuilder_.addMessage(value);
            }

            return this;
        }

        /**
         * Inserts at index and shifts later entries up.
         */
        public Builder addLiveAdmins(int index, LiveAdmin value) {
            if (this.liveAdminsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.ensureLiveAdminsIsMutable();
                this.liveAdmins_.add(index, value);
                this.onChanged();
            } else {
                this.liveAdminsBuilder_.addMessage(index, value);
            }

            return this;
        }

        /**
         * Builds the given builder at once and appends the result.
         */
        public Builder addLiveAdmins(LiveAdmin.Builder builderForValue) {
            if (this.liveAdminsBuilder_ == null) {
                this.ensureLiveAdminsIsMutable();
                this.liveAdmins_.add(builderForValue.build());
                this.onChanged();
            } else {
                this.liveAdminsBuilder_.addMessage(builderForValue.build());
            }

            return this;
        }

        public Builder addLiveAdmins(int index, LiveAdmin.Builder builderForValue) {
            if (this.liveAdminsBuilder_ == null) {
                this.ensureLiveAdminsIsMutable();
                this.liveAdmins_.add(index, builderForValue.build());
                this.onChanged();
            } else {
                this.liveAdminsBuilder_.addMessage(index, builderForValue.build());
            }

            return this;
        }

        /**
         * Appends all values in iteration order, through the plain list or through the field
         * builder.
         */
        public Builder addAllLiveAdmins(Iterable<? extends LiveAdmin> values) {
            if (this.liveAdminsBuilder_ == null) {
                this.ensureLiveAdminsIsMutable();
                AbstractMessageLite.Builder.addAll(values, this.liveAdmins_);
                this.onChanged();
            } else {
                this.liveAdminsBuilder_.addAllMessages(values);
            }

            return this;
        }

        /**
         * Plain mode returns to the shared empty list and gives up ownership; with a field
         * builder, the builder is emptied but kept.
         */
        public Builder clearLiveAdmins() {
            if (this.liveAdminsBuilder_ == null) {
                this.liveAdmins_ = Collections.emptyList();
                this.bitField0_ &= -8193;
                this.onChanged();
            } else {
                this.liveAdminsBuilder_.clear();
            }

            return this;
        }

        /**
         * Removes by index and shifts later entries down.
         */
        public Builder removeLiveAdmins(int index) {
            if (this.liveAdminsBuilder_ == null) {
                this.ensureLiveAdminsIsMutable();
                this.liveAdmins_.remove(index);
                this.onChanged();
            } else {
                this.liveAdminsBuilder_.remove(index);
            }

            return this;
        }

        /**
         * Switches the list to field builder mode and returns an editable builder for one entry,
         * whose edits appear in the next build.
         */
        public LiveAdmin.Builder getLiveAdminsBuilder(int index) {
            return (LiveAdmin.Builder) this.getLiveAdminsFieldBuilder().getBuilder(index);
        }

        public LiveAdminOrBuilder getLiveAdminsOrBuilder(int index) {
            return this.liveAdminsBuilder_ == null ? (LiveAdminOrBuilder) this.liveAdmins_.get(index) : (LiveAdminOrBuilder) this.liveAdminsBuilder_.getMessageOrBuilder(index);
        }

        public List<? extends LiveAdminOrBuilder> getLiveAdminsOrBuilderList() {
            return this.liveAdminsBuilder_ != null ? this.liveAdminsBuilder_.getMessageOrBuilderList() : Collections.unmodifiableList(this.liveAdmins_);
        }

        /**
         * Appends a new default LiveAdmin entry and returns its builder for filling in.
         */
        public LiveAdmin.Builder addLiveAdminsBuilder() {
            return (LiveAdmin.Builder) this.getLiveAdminsFieldBuilder().addBuilder(LiveAdmin.getDefaultInstance());
        }

        /**
         * Inserts a default entry at index and returns its builder.
         */
        public LiveAdmin.Builder addLiveAdminsBuilder(int index) {
            return (LiveAdmin.Builder) this.getLiveAdminsFieldBuilder().addBuilder(index, LiveAdmin.getDefaultInstance());
        }

        /**
         * Builders for every entry, which forces field builder mode for the whole list.
         */
        public List<LiveAdmin.Builder> getLiveAdminsBuilderList() {
            return this.getLiveAdminsFieldBuilder().getBuilderList();
        }

        /**
         * Moves the list into a RepeatedFieldBuilderV3 on first call. The ownership bit tells it
         * whether it may change the current list in place or must copy it first. liveAdmins_ is
         * then null, and every admin method takes its builder branch from here on.
         */
        private RepeatedFieldBuilderV3<LiveAdmin, LiveAdmin.Builder, LiveAdminOrBuilder> getLiveAdminsFieldBuilder() {
            if (this.liveAdminsBuilder_ == null) {
                this.liveAdminsBuilder_ = new RepeatedFieldBuilderV3(this.liveAdmins_, (this.bitField0_ & 8192) == 8192, this.getParentForChildren(), this.isClean());
                this.liveAdmins_ = null;
            }

            return this.liveAdminsBuilder_;
        }

        /**
         * Field 15 uses the same two modes as levelDetail; a field builder alone makes it present.
         */
        public boolean hasVipInfo() {
            return this.vipInfoBuilder_ != null || this.vipInfo_ != null;
        }

        public VipInfo getVipInfo() {
            if (this.vipInfoBuilder_ == null) {
                return this.vipInfo_ == null ? VipInfo.getDefaultInstance() : this.vipInfo_;
            } else {
                return (VipInfo) this.vipInfoBuilder_.getMessage();
            }
        }

        /**
         * Replaces rather than merges the current value.
         */
        public Builder setVipInfo(VipInfo value) {
            if (this.vipInfoBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.vipInfo_ = value;
                this.onChanged();
            } else {
                this.vipInfoBuilder_.setMessage(value);
            }

            return this;
        }

        public Builder setVipInfo(VipInfo.Builder builderForValue) {
            if (this.vipInfoBuilder_ == null) {
                this.vipInfo_ = builderForValue.build();
                this.onChanged();
            } else {
                this.vipInfoBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * Merges into a copy of the current value when there is one, otherwise stores value as is.
         */
        public Builder mergeVipInfo(VipInfo value) {
            if (this.vipInfoBuilder_ == null) {
                if (this.vipInfo_ != null) {
                    this.vipInfo_ = VipInfo.newBuilder(this.vipInfo_).mergeFrom(value).buildPartial();
                } else {
                    this.vipInfo_ = value;
                }

                this.onChanged();
            } else {
                this.vipInfoBuilder_.mergeFrom(value);
            }

            return this;
        }

        /**
         * Drops both the value and any field builder.
         */
        public Builder clearVipInfo() {
            if (this.vipInfoBuilder_ == null) {
                this.vipInfo_ = null;
                this.onChanged();
            } else {
                this.vipInfo_ = null;
                this.vipInfoBuilder_ = null;
            }

            return this;
        }

        /**
         * Enters builder mode, marks the field present and returns the nested builder.
         */
        public VipInfo.Builder getVipInfoBuilder() {
            this.onChanged();
            return (VipInfo.Builder) this.getVipInfoFieldBuilder().getBuilder();
        }

        public VipInfoOrBuilder getVipInfoOrBuilder() {
            if (this.vipInfoBuilder_ != null) {
                return (VipInfoOrBuilder) this.vipInfoBuilder_.getMessageOrBuilder();
            } else {
                return this.vipInfo_ == null ? VipInfo.getDefaultInstance() : this.vipInfo_;
            }
        }

        /**
         * The seed is read through getVipInfo() before vipInfo_ is nulled.
         */
        private SingleFieldBuilderV3<VipInfo, VipInfo.Builder, VipInfoOrBuilder> getVipInfoFieldBuilder() {
            if (this.vipInfoBuilder_ == null) {
                this.vipInfoBuilder_ = new SingleFieldBuilderV3(this.getVipInfo(), this.getParentForChildren(), this.isClean());
                this.vipInfo_ = null;
            }

            return this.vipInfoBuilder_;
        }

        /**
         * Field 16, with the same two modes as levelDetail.
         */
        public boolean hasRankInfo() {
            return this.rankInfoBuilder_ != null || this.rankInfo_ != null;
        }

        public RankInfo getRankInfo() {
            if (this.rankInfoBuilder_ == null) {
                return this.rankInfo_ == null ? RankInfo.getDefaultInstance() : this.rankInfo_;
            } else {
                return (RankInfo) this.rankInfoBuilder_.getMessage();
            }
        }

        public Builder setRankInfo(RankInfo value) {
            if (this.rankInfoBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.rankInfo_ = value;
                this.onChanged();
            } else {
                this.rankInfoBuilder_.setMessage(value);
            }

            return this;
        }

        public Builder setRankInfo(RankInfo.Builder builderForValue) {
            if (this.rankInfoBuilder_ == null) {
                this.rankInfo_ = builderForValue.build();
                this.onChanged();
            } else {
                this.rankInfoBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * Merges like mergeVipInfo.
         */
        public Builder mergeRankInfo(RankInfo value) {
            if (this.rankInfoBuilder_ == null) {
                if (this.rankInfo_ != null) {
                    this.rankInfo_ = RankInfo.newBuilder(this.rankInfo_).mergeFrom(value).buildPartial();
                } else {
                    this.rankInfo_ = value;
                }

                this.onChanged();
            } else {
                this.rankInfoBuilder_.mergeFrom(value);
            }

            return this;
        }

        /**
         * Drops both the value and any field builder.
         */
        public Builder clearRankInfo() {
            if (this.rankInfoBuilder_ == null) {
                this.rankInfo_ = null;
                this.onChanged();
            } else {
                this.rankInfo_ = null;
                this.rankInfoBuilder_ = null;
            }

            return this;
        }

        public RankInfo.Builder getRankInfoBuilder() {
            this.onChanged();
            return (RankInfo.Builder) this.getRankInfoFieldBuilder().getBuilder();
        }

        public RankInfoOrBuilder getRankInfoOrBuilder() {
            if (this.rankInfoBuilder_ != null) {
                return (RankInfoOrBuilder) this.rankInfoBuilder_.getMessageOrBuilder();
            } else {
                return this.rankInfo_ == null ? RankInfo.getDefaultInstance() : this.rankInfo_;
            }
        }

        /**
         * The seed is read through getRankInfo() before rankInfo_ is nulled.
         */
        private SingleFieldBuilderV3<RankInfo, RankInfo.Builder, RankInfoOrBuilder> getRankInfoFieldBuilder() {
            if (this.rankInfoBuilder_ == null) {
                this.rankInfoBuilder_ = new SingleFieldBuilderV3(this.getRankInfo(), this.getParentForChildren(), this.isClean());
                this.rankInfo_ = null;
            }

            return this.rankInfoBuilder_;
        }

        /**
         * Field 17, with the same two modes as levelDetail.
         */
        public boolean hasAuthenticationInfo() {
            return this.authenticationInfoBuilder_ != null || this.authenticationInfo_ != null;
        }

        public AuthenticationInfo getAuthenticationInfo() {
            if (this.authenticationInfoBuilder_ == null) {
                return this.authenticationInfo_ == null ? AuthenticationInfo.getDefaultInstance() : this.authenticationInfo_;
            } else {
                return (AuthenticationInfo) this.authenticationInfoBuilder_.getMessage();
            }
        }

        public Builder setAuthenticationInfo(AuthenticationInfo value) {
            if (this.authenticationInfoBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.authenticationInfo_ = value;
                this.onChanged();
            } else {
                this.authenticationInfoBuilder_.setMessage(value);
            }

            return this;
        }

        public Builder setAuthenticationInfo(AuthenticationInfo.Builder builderForValue) {
            if (this.authenticationInfoBuilder_ == null) {
                this.authenticationInfo_ = builderForValue.build();
                this.onChanged();
            } else {
                this.authenticationInfoBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * Merges like mergeVipInfo.
         */
        public Builder mergeAuthenticationInfo(AuthenticationInfo value) {
            if (this.authenticationInfoBuilder_ == null) {
                if (this.authenticationInfo_ != null) {
                    this.authenticationInfo_ = AuthenticationInfo.newBuilder(this.authenticationInfo_).mergeFrom(value).buildPartial();
                } else {
                    this.authenticationInfo_ = value;
                }

                this.onChanged();
            } else {
                this.authenticationInfoBuilder_.mergeFrom(value);
            }

            return this;
        }

        /**
         * Drops both the value and any field builder.
         */
        public Builder clearAuthenticationInfo() {
            if (this.authenticationInfoBuilder_ == null) {
                this.authenticationInfo_ = null;
                this.onChanged();
            } else {
                this.authenticationInfo_ = null;
                this.authenticationInfoBuilder_ = null;
            }

            return this;
        }

        public AuthenticationInfo.Builder getAuthenticationInfoBuilder() {
            this.onChanged();
            return (AuthenticationInfo.Builder) this.getAuthenticationInfoFieldBuilder().getBuilder();
        }

        public AuthenticationInfoOrBuilder getAuthenticationInfoOrBuilder() {
            if (this.authenticationInfoBuilder_ != null) {
                return (AuthenticationInfoOrBuilder) this.authenticationInfoBuilder_.getMessageOrBuilder();
            } else {
                return this.authenticationInfo_ == null ? AuthenticationInfo.getDefaultInstance() : this.authenticationInfo_;
            }
        }

        /**
         * The seed is read through getAuthenticationInfo() before the value is nulled.
         */
        private SingleFieldBuilderV3<AuthenticationInfo, AuthenticationInfo.Builder, AuthenticationInfoOrBuilder> getAuthenticationInfoFieldBuilder() {
            if (this.authenticationInfoBuilder_ == null) {
                this.authenticationInfoBuilder_ = new SingleFieldBuilderV3(this.getAuthenticationInfo(), this.getParentForChildren(), this.isClean());
                this.authenticationInfo_ = null;
            }

            return this.authenticationInfoBuilder_;
        }

        /**
         * Field 18 on the builder, cached like getAvatar.
         */
        public String getSteed() {
            Object ref = this.steed_;

            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.steed_ = s;
                return s;
            }
        }

        public ByteString getSteedBytes() {
            Object ref = this.steed_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.steed_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        /**
         * Null is rejected; an empty string means the field is not written.
         */
        public Builder setSteed(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.steed_ = value;
                this.onChanged();
                return this;
            }
        }

        public Builder clearSteed() {
            this.steed_ = User.getDefaultInstance().getSteed();
            this.onChanged();
            return this;
        }

        /**
         * Checked for valid UTF-8 like setAvatarBytes.
         */
        public Builder setSteedBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.steed_ = value;
                this.onChanged();
                return this;
            }
        }

        public long getRoomId() {
            return this.roomId_;
        }

        /**
         * Any long is accepted; 0 is treated as unset when writing.
         */
        public Builder setRoomId(long value) {
            this.roomId_ = value;
            this.onChanged();
            return this;
        }

        public Builder clearRoomId() {
            this.roomId_ = 0L;
            this.onChanged();
            return this;
        }

        /**
         * Field 20 on the builder, cached like getAvatar.
         */
        public String getSkin() {
            Object ref = this.skin_;

            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.skin_ = s;
                return s;
            }
        }

        public ByteString getSkinBytes() {
            Object ref = this.skin_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.skin_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public Builder setSkin(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.skin_ = value;
                this.onChanged();
                return this;
            }
        }

        public Builder clearSkin() {
            this.skin_ = User.getDefaultInstance().getSkin();
            this.onChanged();
            return this;
        }

        /**
         * Checked for valid UTF-8 like setAvatarBytes.
         */
        public Builder setSkinBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.skin_ = value;
                this.onChanged();
                return this;
            }
        }

        /**
         * Field 21 on the builder, cached like getAvatar.
         */
        public String getOsType() {
            Object ref = this.osType_;

            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.osType_ = s;
                return s;
            }
        }

        public ByteString getOsTypeBytes() {
            Object ref = this.osType_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.osType_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public Builder setOsType(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.osType_ = value;
                this.onChanged();
                return this;
            }
        }

        public Builder clearOsType() {
            this.osType_ = User.getDefaultInstance().getOsType();
            this.onChanged();
            return this;
        }

        /**
         * Checked for valid UTF-8 like setAvatarBytes.
         */
        public Builder setOsTypeBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.osType_ = value;
                this.onChanged();
                return this;
            }
        }

        /**
         * Field 22, with the same two modes as levelDetail.
         */
        public boolean hasCommentStyle() {
            return this.commentStyleBuilder_ != null || this.commentStyle_ != null;
        }

        public CommentStyle getCommentStyle() {
            if (this.commentStyleBuilder_ == null) {
                return this.commentStyle_ == null ? CommentStyle.getDefaultInstance() : this.commentStyle_;
            } else {
                return (CommentStyle) this.commentStyleBuilder_.getMessage();
            }
        }

        public Builder setCommentStyle(CommentStyle value) {
            if (this.commentStyleBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.commentStyle_ = value;
                this.onChanged();
            } else {
                this.commentStyleBuilder_.setMessage(value);
            }

            return this;
        }

        public Builder setCommentStyle(CommentStyle.Builder builderForValue) {
            if (this.commentStyleBuilder_ == null) {
                this.commentStyle_ = builderForValue.build();
                this.onChanged();
            } else {
                this.commentStyleBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * Merges like mergeVipInfo.
         */
        public Builder mergeCommentStyle(CommentStyle value) {
            if (this.commentStyleBuilder_ == null) {
                if (this.commentStyle_ != null) {
                    this.commentStyle_ = CommentStyle.newBuilder(this.commentStyle_).mergeFrom(value).buildPartial();
                } else {
                    this.commentStyle_ = value;
                }

                this.onChanged();
            } else {
                this.commentStyleBuilder_.mergeFrom(value);
            }

            return this;
        }

        /**
         * Drops both the value and any field builder.
         */
        public Builder clearCommentStyle() {
            if (this.commentStyleBuilder_ == null) {
                this.commentStyle_ = null;
                this.onChanged();
            } else {
                this.commentStyle_ = null;
                this.commentStyleBuilder_ = null;
            }

            return this;
        }

        public CommentStyle.Builder getCommentStyleBuilder() {
            this.onChanged();
            return (CommentStyle.Builder) this.getCommentStyleFieldBuilder().getBuilder();
        }

        public CommentStyleOrBuilder getCommentStyleOrBuilder() {
            if (this.commentStyleBuilder_ != null) {
                return (CommentStyleOrBuilder) this.commentStyleBuilder_.getMessageOrBuilder();
            } else {
                return this.commentStyle_ == null ? CommentStyle.getDefaultInstance() : this.commentStyle_;
            }
        }

        /**
         * The seed is read through getCommentStyle() before the value is nulled.
         */
        private SingleFieldBuilderV3<CommentStyle, CommentStyle.Builder, CommentStyleOrBuilder> getCommentStyleFieldBuilder() {
            if (this.commentStyleBuilder_ == null) {
                this.commentStyleBuilder_ = new SingleFieldBuilderV3(this.getCommentStyle(), this.getParentForChildren(), this.isClean());
                this.commentStyle_ = null;
            }

            return this.commentStyleBuilder_;
        }

        /**
         * Field 23, with the same two modes as levelDetail.
         */
        public boolean hasFamilyInfo() {
            return this.familyInfoBuilder_ != null || this.familyInfo_ != null;
        }

        public FamilyInfo getFamilyInfo() {
            if (this.familyInfoBuilder_ == null) {
                return this.familyInfo_ == null ? FamilyInfo.getDefaultInstance() : this.familyInfo_;
            } else {
                return (FamilyInfo) this.familyInfoBuilder_.getMessage();
            }
        }

        public Builder setFamilyInfo(FamilyInfo value) {
            if (this.familyInfoBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }

                this.familyInfo_ = value;
                this.onChanged();
            } else {
                this.familyInfoBuilder_.setMessage(value);
            }

            return this;
        }

        public Builder setFamilyInfo(FamilyInfo.Builder builderForValue) {
            if (this.familyInfoBuilder_ == null) {
                this.familyInfo_ = builderForValue.build();
                this.onChanged();
            } else {
                this.familyInfoBuilder_.setMessage(builderForValue.build());
            }

            return this;
        }

        /**
         * Merges like mergeVipInfo.
         */
        public Builder mergeFamilyInfo(FamilyInfo value) {
            if (this.familyInfoBuilder_ == null) {
                if (this.familyInfo_ != null) {
                    this.familyInfo_ = FamilyInfo.newBuilder(this.familyInfo_).mergeFrom(value).buildPartial();
                } else {
                    this.familyInfo_ = value;
                }

                this.onChanged();
            } else {
                this.familyInfoBuilder_.mergeFrom(value);
            }

            return this;
        }

        /**
         * Drops both the value and any field builder.
         */
        public Builder clearFamilyInfo() {
            if (this.familyInfoBuilder_ == null) {
                this.familyInfo_ = null;
                this.onChanged();
            } else {
                this.familyInfo_ = null;
                this.familyInfoBuilder_ = null;
            }

            return this;
        }

        public FamilyInfo.Builder getFamilyInfoBuilder() {
            this.onChanged();
            return (FamilyInfo.Builder) this.getFamilyInfoFieldBuilder().getBuilder();
        }

        public FamilyInfoOrBuilder getFamilyInfoOrBuilder() {
            if (this.familyInfoBuilder_ != null) {
                return (FamilyInfoOrBuilder) this.familyInfoBuilder_.getMessageOrBuilder();
            } else {
                return this.familyInfo_ == null ? FamilyInfo.getDefaultInstance() : this.familyInfo_;
            }
        }

        /**
         * The seed is read through getFamilyInfo() before the value is nulled.
         */
        private SingleFieldBuilderV3<FamilyInfo, FamilyInfo.Builder, FamilyInfoOrBuilder> getFamilyInfoFieldBuilder() {
            if (this.familyInfoBuilder_ == null) {
                this.familyInfoBuilder_ = new SingleFieldBuilderV3(this.getFamilyInfo(), this.getParentForChildren(), this.isClean());
                this.familyInfo_ = null;
            }

            return this.familyInfoBuilder_;
        }

        /**
         * Field 24 on the builder, cached like getAvatar.
         */
        public String getAppVer() {
            Object ref = this.appVer_;

            if (ref instanceof String) {
                return (String) ref;
            } else {
                ByteString bs = (ByteString) ref;
                String s = bs.toStringUtf8();
                this.appVer_ = s;
                return s;
            }
        }

        public ByteString getAppVerBytes() {
            Object ref = this.appVer_;
            if (ref instanceof String) {
                ByteString b = ByteString.copyFromUtf8((String) ref);
                this.appVer_ = b;
                return b;
            } else {
                return (ByteString) ref;
            }
        }

        public Builder setAppVer(String value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                this.appVer_ = value;
                this.onChanged();
                return this;
            }
        }

        public Builder clearAppVer() {
            this.appVer_ = User.getDefaultInstance().getAppVer();
            this.onChanged();
            return this;
        }

        /**
         * Checked for valid UTF-8 like setAvatarBytes.
         */
        public Builder setAppVerBytes(ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            } else {
                AbstractMessageLite.checkByteStringIsUtf8(value);
                this.appVer_ = value;
                this.onChanged();
                return this;
            }
        }

        public boolean getMuted() {
            return this.muted_;
        }

        /**
         * False is the default and is not written, so setting false has the same effect as
         * clearMuted.
         */
        public Builder setMuted(boolean value) {
            this.muted_ = value;
            this.onChanged();
            return this;
        }

        public Builder clearMuted() {
            this.muted_ = false;
            this.onChanged();
            return this;
        }

        /**
         * Replaces the stored unknown fields as a whole rather than merging them.
         */
        public final Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
            return (Builder) super.setUnknownFieldsProto3(unknownFieldSet);
        }

        /**
         * Merges into the unknown fields already held; mergeFrom(User) uses this to carry over
         * other's unrecognised tags.
         */
        public final Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
            return (Builder) super.mergeUnknownFields(unknownFieldSet);
        }
    }
}
