/*
 * Builds public static descriptors and field accessor tables for the messages of the file
 * descriptor returned by AnchorHandleJoinPb.getDescriptor(). This happens once, when the class is
 * first initialized. For each top-level message, that file descriptor and the message name go to
 * ProtoTables.message, and ProtoTables.table builds the message's table from the descriptor
 * declared just before it. One nested message and three map entries are taken from descriptors
 * declared earlier. Static initializers run in textual order, so every field built from another
 * must stay below it.
 */
package com.lenovo.anyshare;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.telrevan.live.proto.AnchorHandleJoinPb;

/**
 * Descriptors of anchor_handle_join.proto (request and reply bodies) for the checked-in message
 * classes of com.telrevan.live.proto, under the names those classes use; one accessor table per
 * message.
 */
public final class AnchorHandleJoinOuterClass {

    /**
     * The name is a plain string that the compiler does not check against the proto file, so a
     * renamed message there has to be renamed here by hand.
     */
    public static final Descriptors.Descriptor ANCHOR_ASK_FOR_JOIN_REQ_DESCRIPTOR =
            ProtoTables.message(AnchorHandleJoinPb.getDescriptor(), "AnchorAskForJoinReq");
    /**
     * Built from the descriptor above; placing it before that declaration would be an illegal
     * forward reference in a static initializer.
     */
    public static final GeneratedMessageV3.FieldAccessorTable ANCHOR_ASK_FOR_JOIN_REQ_FIELD_ACCESSOR_TABLE =
            ProtoTables.table(ANCHOR_ASK_FOR_JOIN_REQ_DESCRIPTOR);

    /**
     * DESCRIPTOR and FIELD_ACCESSOR_TABLE hold the AnchorOpenPKReq message, not the file as a
     * whole.
     */
    public static final Descriptors.Descriptor DESCRIPTOR =
            ProtoTables.message(AnchorHandleJoinPb.getDescriptor(), "AnchorOpenPKReq");
    public static final GeneratedMessageV3.FieldAccessorTable FIELD_ACCESSOR_TABLE =
            ProtoTables.table(DESCRIPTOR);

    public static final Descriptors.Descriptor w =
            ProtoTables.message(AnchorHandleJoinPb.getDescriptor(), "AnchorLinkSwitchReq");
    public static final GeneratedMessageV3.FieldAccessorTable x =
            ProtoTables.table(w);

    public static final Descriptors.Descriptor Q =
            ProtoTables.message(AnchorHandleJoinPb.getDescriptor(), "AnchorLinkerChangeReq");
    public static final GeneratedMessageV3.FieldAccessorTable R =
            ProtoTables.table(Q);

    /**
     * From here on, a descriptor and its table share a name prefix, such as
     * anchorControlSeatReqDescriptor with anchorControlSeatReqFieldAccessorTable.
     */
    public static final Descriptors.Descriptor anchorControlSeatReqDescriptor =
            ProtoTables.message(AnchorHandleJoinPb.getDescriptor(), "AnchorControlSeatReq");
    public static final GeneratedMessageV3.FieldAccessorTable anchorControlSeatReqFieldAccessorTable =
            ProtoTables.table(anchorControlSeatReqDescriptor);

    public static final Descriptors.Descriptor anchorFetchLinkerRspDescriptor =
            ProtoTables.message(AnchorHandleJoinPb.getDescriptor(), "AnchorFetchLinkerRsp");
    public static final GeneratedMessageV3.FieldAccessorTable anchorFetchLinkerRspFieldAccessorTable =
            ProtoTables.table(anchorFetchLinkerRspDescriptor);

    public static final Descriptors.Descriptor audienceFetchLinkerReqDescriptor =
            ProtoTables.message(AnchorHandleJoinPb.getDescriptor(), "AudienceFetchLinkerReq");
    /**
     * This table's name drops the Field that its neighbours carry; callers must use it exactly as
     * spelled.
     */
    public static final GeneratedMessageV3.FieldAccessorTable audienceFetchLinkerReqAccessorTable =
            ProtoTables.table(audienceFetchLinkerReqDescriptor);

    /**
     * Field names here follow several styles (constants, camel case, internal_static_ prefixes);
     * all are public, so renaming one breaks every caller that uses the old name.
     */
    public static final Descriptors.Descriptor internal_static_audience_fetch_linker_rsp_descriptor =
            ProtoTables.message(AnchorHandleJoinPb.getDescriptor(), "AudienceFetchLinkerRsp");
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_audience_fetch_linker_rsp_fieldAccessorTable =
            ProtoTables.table(internal_static_audience_fetch_linker_rsp_descriptor);

    public static final Descriptors.Descriptor internal_static_AnchorSilentReq_descriptor =
            ProtoTables.message(AnchorHandleJoinPb.getDescriptor(), "AnchorSilentReq");
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_AnchorSilentReq_fieldAccessorTable =
            ProtoTables.table(internal_static_AnchorSilentReq_descriptor);

    public static final Descriptors.Descriptor hostCameraMsgDescriptor =
            ProtoTables.message(AnchorHandleJoinPb.getDescriptor(), "HostCameraMsg");
    public static final GeneratedMessageV3.FieldAccessorTable hostCameraMsgFieldAccessorTable =
            ProtoTables.table(hostCameraMsgDescriptor);

    public static final Descriptors.Descriptor shareNotifyReqDescriptor =
            ProtoTables.message(AnchorHandleJoinPb.getDescriptor(), "ShareNotifyReq");
    public static final GeneratedMessageV3.FieldAccessorTable shareNotifyReqFieldAccessorTable =
            ProtoTables.table(shareNotifyReqDescriptor);

    public static final Descriptors.Descriptor internal_static_RewardReq_descriptor =
            ProtoTables.message(AnchorHandleJoinPb.getDescriptor(), "RewardReq");
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_RewardReq_fieldAccessorTable =
            ProtoTables.table(internal_static_RewardReq_descriptor);

    /**
     * The package in this field name is only part of the Java identifier; ProtoTables.message
     * receives just the short name UserDetailRsp.
     */
    public static final Descriptors.Descriptor internal_static_com_telrevan_live_proto_UserDetailRsp_descriptor =
            ProtoTables.message(AnchorHandleJoinPb.getDescriptor(), "UserDetailRsp");
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_com_telrevan_live_proto_UserDetailRsp_fieldAccessorTable =
            ProtoTables.table(internal_static_com_telrevan_live_proto_UserDetailRsp_descriptor);

    /**
     * The descriptor name starts with a capital S and its table's with a lowercase s; this
     * descriptor is also the parent of GiftDetail below, so it must stay above that field.
     */
    public static final Descriptors.Descriptor SendRedPacketReq_descriptor =
            ProtoTables.message(AnchorHandleJoinPb.getDescriptor(), "SendRedPacketReq");
    public static final GeneratedMessageV3.FieldAccessorTable sendRedPacketReq_fieldAccessorTable =
            ProtoTables.table(SendRedPacketReq_descriptor);

    /**
     * The parent message descriptor is passed here instead of the file descriptor, together with
     * the name GiftDetail.
     */
    public static final Descriptors.Descriptor giftDetail_descriptor =
            ProtoTables.nested(SendRedPacketReq_descriptor, "GiftDetail");
    /**
     * The nested message gets its own accessor table, built the same way as the top-level ones.
     */
    public static final GeneratedMessageV3.FieldAccessorTable giftDetail_fieldAccessorTable =
            ProtoTables.table(giftDetail_descriptor);

    /**
     * Each field is final, so each descriptor and table is created once when the class is
     * initialized and then shared by every user.
     */
    public static final Descriptors.Descriptor OPEN_RED_PACKET_RSP_DESCRIPTOR =
            ProtoTables.message(AnchorHandleJoinPb.getDescriptor(), "OpenRedPacketRsp");
    public static final GeneratedMessageV3.FieldAccessorTable OPEN_RED_PACKET_RSP_FIELD_ACCESSOR_TABLE =
            ProtoTables.table(OPEN_RED_PACKET_RSP_DESCRIPTOR);

    public static final Descriptors.Descriptor pullRedPacketReqDescriptor =
            ProtoTables.message(AnchorHandleJoinPb.getDescriptor(), "PullRedPacketReq");
    public static final GeneratedMessageV3.FieldAccessorTable pullRedPacketReqFieldAccessorTable =
            ProtoTables.table(pullRedPacketReqDescriptor);

    /**
     * Request and reply of the same exchange are separate messages, each with its own descriptor
     * and table.
     */
    public static final Descriptors.Descriptor pullRedPacketRspDescriptor =
            ProtoTables.message(AnchorHandleJoinPb.getDescriptor(), "PullRedPacketRsp");
    public static final GeneratedMessageV3.FieldAccessorTable pullRedPacketRspFieldAccessorTable =
            ProtoTables.table(pullRedPacketRspDescriptor);

    public static final Descriptors.Descriptor verifyRedPacketRspDescriptor =
            ProtoTables.message(AnchorHandleJoinPb.getDescriptor(), "VerifyRedPacketRsp");
    public static final GeneratedMessageV3.FieldAccessorTable verifyRedPacketRspFieldAccessorTable =
            ProtoTables.table(verifyRedPacketRspDescriptor);

    public static final Descriptors.Descriptor pkMuteReqDescriptor =
            ProtoTables.message(AnchorHandleJoinPb.getDescriptor(), "PkMuteReq");
    public static final GeneratedMessageV3.FieldAccessorTable pkMuteReqFieldAccessorTable =
            ProtoTables.table(pkMuteReqDescriptor);

    public static final Descriptors.Descriptor pullOnlineAudienceReqDescriptor =
            ProtoTables.message(AnchorHandleJoinPb.getDescriptor(), "PullOnlineAudienceReq");
    public static final GeneratedMessageV3.FieldAccessorTable pullOnlineAudienceReqFieldAccessorTable =
            ProtoTables.table(pullOnlineAudienceReqDescriptor);

    /**
     * As with UserDetailRsp, only the short name RoomAdminListRsp is passed; the room_ in the
     * field name plays no part.
     */
    public static final Descriptors.Descriptor internal_static_room_RoomAdminListRsp_descriptor =
            ProtoTables.message(AnchorHandleJoinPb.getDescriptor(), "RoomAdminListRsp");
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_room_RoomAdminListRsp_fieldAccessorTable =
            ProtoTables.table(internal_static_room_RoomAdminListRsp_descriptor);

    public static final Descriptors.Descriptor internal_static_RoomBulletinUpdateReq_descriptor =
            ProtoTables.message(AnchorHandleJoinPb.getDescriptor(), "RoomBulletinUpdateReq");
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_RoomBulletinUpdateReq_fieldAccessorTable =
            ProtoTables.table(internal_static_RoomBulletinUpdateReq_descriptor);

    public static final Descriptors.Descriptor pullTotalStarReqDescriptor =
            ProtoTables.message(AnchorHandleJoinPb.getDescriptor(), "PullTotalStarReq");
    public static final GeneratedMessageV3.FieldAccessorTable pullTotalStarReqFieldAccessorTable =
            ProtoTables.table(pullTotalStarReqDescriptor);

    public static final Descriptors.Descriptor internal_static_GpRechargeReq_descriptor =
            ProtoTables.message(AnchorHandleJoinPb.getDescriptor(), "GpRechargeReq");
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_GpRechargeReq_fieldAccessorTable =
            ProtoTables.table(internal_static_GpRechargeReq_descriptor);

    /**
     * RouletteInfo's descriptor is the parent of the three map-entry descriptors that follow, so
     * it must stay above them.
     */
    public static final Descriptors.Descriptor rouletteInfoDescriptor =
            ProtoTables.message(AnchorHandleJoinPb.getDescriptor(), "RouletteInfo");
    public static final GeneratedMessageV3.FieldAccessorTable rouletteInfoFieldAccessorTable =
            ProtoTables.table(rouletteInfoDescriptor);

    /**
     * A map field is named by its field name, bet_map, not by a type name; protobuf gives each map
     * field a synthetic entry message, and this holds that entry's descriptor. No accessor table
     * is built for it.
     */
    public static final Descriptors.Descriptor betMapEntryDescriptor =
            ProtoTables.mapEntry(rouletteInfoDescriptor, "bet_map");

    /**
     * As with bet_map, the field name winning_map is paired with the RouletteInfo descriptor, and
     * no table is built.
     */
    public static final Descriptors.Descriptor winningMapEntryDescriptor =
            ProtoTables.mapEntry(rouletteInfoDescriptor, "winning_map");

    /**
     * The third map entry, self_bet_map, takes the same parent and likewise gets no table.
     */
    public static final Descriptors.Descriptor selfBetMapEntryDescriptor =
            ProtoTables.mapEntry(rouletteInfoDescriptor, "self_bet_map");

    /**
     * QuestionConfigReq and AskQuestionRsp depend on no other field, so their place among the
     * top-level messages does not matter, unlike the nested and map-entry fields above.
     */
    public static final Descriptors.Descriptor internal_static_QuestionConfigReq_descriptor =
            ProtoTables.message(AnchorHandleJoinPb.getDescriptor(), "QuestionConfigReq");
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_QuestionConfigReq_fieldAccessorTable =
            ProtoTables.table(internal_static_QuestionConfigReq_descriptor);

    public static final Descriptors.Descriptor askQuestionRspDescriptor =
            ProtoTables.message(AnchorHandleJoinPb.getDescriptor(), "AskQuestionRsp");
    public static final GeneratedMessageV3.FieldAccessorTable askQuestionRspFieldAccessorTable =
            ProtoTables.table(askQuestionRspDescriptor);

    /**
     * The class only holds static fields, so the private constructor keeps it from being
     * instantiated.
     */
    private AnchorHandleJoinOuterClass() {
    }
}
