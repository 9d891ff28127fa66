/*
 * Exposes message descriptors and field accessor tables from live_comment_msg.proto. Every lookup
 * starts from LiveCommentMsgPb's file descriptor, the same one getDescriptor returns. A lookup
 * finds a top-level message by name, a map-field entry under its parent message, or a type nested
 * under RedPacket. Each table is built from the descriptor just above it. The entry and nested
 * lookups read parent descriptors set earlier, so everything is built once, at class
 * initialization, in textual order.
 */
package com.lenovo.anyshare;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.telrevan.live.proto.LiveCommentMsgPb;

/**
 * Descriptors of live_comment_msg.proto (users, gifts, comments, PK data) for the checked-in message
 * classes of com.telrevan.live.proto, under the names those classes use; one accessor table per
 * message.
 */
public final class LiveCommentMsgOuterClass {

    /**
     * Hands back LiveCommentMsgPb's file descriptor as is, so callers reach the same file that
     * every lookup below reads.
     */
    public static Descriptors.FileDescriptor getDescriptor() {
        return LiveCommentMsgPb.getDescriptor();
    }

    /**
     * Each descriptor is found by its message name as spelled in the proto, so a renamed message
     * needs the matching string changed here. Each accessor table is then built from the
     * descriptor right above it.
     */
    public static final Descriptors.Descriptor userDescriptor =
            ProtoTables.message(LiveCommentMsgPb.getDescriptor(), "User");
    public static final GeneratedMessageV3.FieldAccessorTable userFieldAccessorTable =
            ProtoTables.table(userDescriptor);

    public static final Descriptors.Descriptor vipInfoDescriptor =
            ProtoTables.message(LiveCommentMsgPb.getDescriptor(), "VipInfo");
    public static final GeneratedMessageV3.FieldAccessorTable vipInfoFieldAccessorTable =
            ProtoTables.table(vipInfoDescriptor);

    public static final Descriptors.Descriptor rankInfoDescriptor =
            ProtoTables.message(LiveCommentMsgPb.getDescriptor(), "RankInfo");
    public static final GeneratedMessageV3.FieldAccessorTable rankInfoFieldAccessorTable =
            ProtoTables.table(rankInfoDescriptor);

    public static final Descriptors.Descriptor authenticationInfoDescriptor =
            ProtoTables.message(LiveCommentMsgPb.getDescriptor(), "AuthenticationInfo");
    public static final GeneratedMessageV3.FieldAccessorTable authenticationInfoFieldAccessorTable =
            ProtoTables.table(authenticationInfoDescriptor);

    public static final Descriptors.Descriptor familyInfoDescriptor =
            ProtoTables.message(LiveCommentMsgPb.getDescriptor(), "FamilyInfo");
    public static final GeneratedMessageV3.FieldAccessorTable familyInfoFieldAccessorTable =
            ProtoTables.table(familyInfoDescriptor);

    public static final Descriptors.Descriptor liveCommentMsgListDescriptor =
            ProtoTables.message(LiveCommentMsgPb.getDescriptor(), "LiveCommentMsgList");
    public static final GeneratedMessageV3.FieldAccessorTable liveCommentMsgListFieldAccessorTable =
            ProtoTables.table(liveCommentMsgListDescriptor);

    public static final Descriptors.Descriptor liveGiftDescriptor =
            ProtoTables.message(LiveCommentMsgPb.getDescriptor(), "LiveGift");
    public static final GeneratedMessageV3.FieldAccessorTable liveGiftFieldAccessorTable =
            ProtoTables.table(liveGiftDescriptor);

    /**
     * The entry type of LiveGift's desc_i18n map field. It reads liveGiftDescriptor, so it must
     * stay below that field: statics initialize top to bottom, and a forward reference by simple
     * name would not compile.
     */
    public static final Descriptors.Descriptor descI18NEntryDescriptor =
            ProtoTables.mapEntry(liveGiftDescriptor, "desc_i18n");

    public static final Descriptors.Descriptor internal_static_com_telrevan_live_proto_WishGift_descriptor =
            ProtoTables.message(LiveCommentMsgPb.getDescriptor(), "WishGift");
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_com_telrevan_live_proto_WishGift_fieldAccessorTable =
            ProtoTables.table(internal_static_com_telrevan_live_proto_WishGift_descriptor);

    /**
     * The same ordering rule as desc_i18n applies: this reads the WishGift descriptor declared
     * just above.
     */
    public static final Descriptors.Descriptor internal_static_com_telrevan_live_proto_WishGift_TitleI18NEntry_descriptor =
            ProtoTables.mapEntry(internal_static_com_telrevan_live_proto_WishGift_descriptor, "title_i18n");

    public static final Descriptors.Descriptor internal_static_proto_UserCoinsTuple_descriptor =
            ProtoTables.message(LiveCommentMsgPb.getDescriptor(), "UserCoinsTuple");
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_proto_UserCoinsTuple_fieldAccessorTable =
            ProtoTables.table(internal_static_proto_UserCoinsTuple_descriptor);

    public static final Descriptors.Descriptor internal_static_proto_LiveAnchorPkData_descriptor =
            ProtoTables.message(LiveCommentMsgPb.getDescriptor(), "LiveAnchorPkData");
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_proto_LiveAnchorPkData_fieldAccessorTable =
            ProtoTables.table(internal_static_proto_LiveAnchorPkData_descriptor);

    public static final Descriptors.Descriptor internal_static_LiveMessage_DebuffItem_descriptor =
            ProtoTables.message(LiveCommentMsgPb.getDescriptor(), "DebuffItem");
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_LiveMessage_DebuffItem_fieldAccessorTable =
            ProtoTables.table(internal_static_LiveMessage_DebuffItem_descriptor);

    /**
     * The entry type of DebuffItem's text_i18n map field; it must likewise stay below the
     * DebuffItem descriptor it reads.
     */
    public static final Descriptors.Descriptor internal_static_LiveMessage_DebuffItem_TextI18NEntry_descriptor =
            ProtoTables.mapEntry(internal_static_LiveMessage_DebuffItem_descriptor, "text_i18n");

    public static final Descriptors.Descriptor internal_static_livepb_LiveQuestion_descriptor =
            ProtoTables.message(LiveCommentMsgPb.getDescriptor(), "LiveQuestion");
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_livepb_LiveQuestion_fieldAccessorTable =
            ProtoTables.table(internal_static_livepb_LiveQuestion_descriptor);

    /**
     * The RedPacket descriptor, found by name like the rest; J is the accessor table built from
     * it.
     */
    public static final Descriptors.Descriptor I =
            ProtoTables.message(LiveCommentMsgPb.getDescriptor(), "RedPacket");
    public static final GeneratedMessageV3.FieldAccessorTable J =
            ProtoTables.table(I);

    public static final Descriptors.Descriptor K =
            ProtoTables.nested(I, "OpenRecord");
    public static final GeneratedMessageV3.FieldAccessorTable L =
            ProtoTables.table(K);

    public static final Descriptors.Descriptor M =
            ProtoTables.nested(I, "GiftTuple");
    public static final GeneratedMessageV3.FieldAccessorTable N =
            ProtoTables.table(M);

    /**
     * No instances are made; only the static members are used.
     */
    private LiveCommentMsgOuterClass() {
    }
}
