/*
 * Keeps, as static constants, the protobuf descriptors of the notice messages in
 * AnchorLiveStatusPb's file descriptor. Each is found by its message name through
 * ProtoTables.message, and each message also gets a FieldAccessorTable that ProtoTables.table
 * builds from that descriptor. Four of the messages also get descriptors for their i18n map
 * fields, found through ProtoTables.mapEntry from the message's descriptor by field name; these
 * get no table. Java fills the constants once, in declaration order, when the class is first used,
 * so every table and map lookup must stay below the descriptor it reads. If any lookup throws
 * there, the class fails to initialize and every later use of it fails too.
 */
package com.lenovo.anyshare;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.telrevan.live.proto.AnchorLiveStatusPb;

/**
 * Descriptors of anchor_live_status.proto (notice bodies) for the checked-in message
 * classes of com.telrevan.live.proto, under the names those classes use; one accessor table per
 * message.
 */
public final class AnchorLiveStatusProto {

    /**
     * Only the quoted message name decides which descriptor is found; the constant's own name
     * plays no part, so the differing naming styles below change nothing about the lookup.
     */
    public static final Descriptors.Descriptor ioRoomNoticeDescriptor =
            ProtoTables.message(AnchorLiveStatusPb.getDescriptor(), "IORoomNotice");
    /**
     * Built from the descriptor declared just above; using that constant from a line before its
     * declaration would be an illegal forward reference and would not compile.
     */
    public static final GeneratedMessageV3.FieldAccessorTable ioRoomNoticeFieldAccessorTable =
            ProtoTables.table(ioRoomNoticeDescriptor);

    public static final Descriptors.Descriptor rewardNoticeDescriptor =
            ProtoTables.message(AnchorLiveStatusPb.getDescriptor(), "RewardNotice");
    public static final GeneratedMessageV3.FieldAccessorTable rewardNoticeFieldAccessorTable =
            ProtoTables.table(rewardNoticeDescriptor);

    public static final Descriptors.Descriptor linkerChangeNoticeDescriptor =
            ProtoTables.message(AnchorLiveStatusPb.getDescriptor(), "LinkerChangeNotice");
    public static final GeneratedMessageV3.FieldAccessorTable linkerChangeNoticeFieldAccessorTable =
            ProtoTables.table(linkerChangeNoticeDescriptor);

    /**
     * A and B are the descriptor and accessor table of AnchorAskForJoinNotice, paired like the
     * others.
     */
    public static final Descriptors.Descriptor A =
            ProtoTables.message(AnchorLiveStatusPb.getDescriptor(), "AnchorAskForJoinNotice");
    public static final GeneratedMessageV3.FieldAccessorTable B =
            ProtoTables.table(A);

    public static final Descriptors.Descriptor internal_static_AnchorHandleJoinNotice_descriptor =
            ProtoTables.message(AnchorLiveStatusPb.getDescriptor(), "AnchorHandleJoinNotice");
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_AnchorHandleJoinNotice_fieldAccessorTable =
            ProtoTables.table(internal_static_AnchorHandleJoinNotice_descriptor);

    public static final Descriptors.Descriptor anchorOpenPKNoticeDescriptor =
            ProtoTables.message(AnchorLiveStatusPb.getDescriptor(), "AnchorOpenPKNotice");
    public static final GeneratedMessageV3.FieldAccessorTable anchorOpenPKNoticeFieldAccessorTable =
            ProtoTables.table(anchorOpenPKNoticeDescriptor);

    public static final Descriptors.Descriptor internal_static_proto_AnchorCloseJoinNotice_descriptor =
            ProtoTables.message(AnchorLiveStatusPb.getDescriptor(), "AnchorCloseJoinNotice");
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_proto_AnchorCloseJoinNotice_fieldAccessorTable =
            ProtoTables.table(internal_static_proto_AnchorCloseJoinNotice_descriptor);

    public static final Descriptors.Descriptor pkDebuffNoticeDescriptor =
            ProtoTables.message(AnchorLiveStatusPb.getDescriptor(), "PkDebuffNotice");
    public static final GeneratedMessageV3.FieldAccessorTable pkDebuffNoticeFieldAccessorTable =
            ProtoTables.table(pkDebuffNoticeDescriptor);

    public static final Descriptors.Descriptor PK_MUTE_NOTICE_DESCRIPTOR =
            ProtoTables.message(AnchorLiveStatusPb.getDescriptor(), "PkMuteNotice");
    public static final GeneratedMessageV3.FieldAccessorTable PK_MUTE_NOTICE_FIELD_ACCESSOR_TABLE =
            ProtoTables.table(PK_MUTE_NOTICE_DESCRIPTOR);

    public static final Descriptors.Descriptor rankChangeNoticeDescriptor =
            ProtoTables.message(AnchorLiveStatusPb.getDescriptor(), "RankChangeNotice");
    public static final GeneratedMessageV3.FieldAccessorTable rankChangeNoticeFieldAccessorTable =
            ProtoTables.table(rankChangeNoticeDescriptor);

    /**
     * au is StarRankChangeNotice's descriptor and av its table; the two map lookups below read au,
     * so au must stay declared before them.
     */
    public static final Descriptors.Descriptor au =
            ProtoTables.message(AnchorLiveStatusPb.getDescriptor(), "StarRankChangeNotice");
    public static final GeneratedMessageV3.FieldAccessorTable av =
            ProtoTables.table(au);

    /**
     * Looks up the field name anchor_title_i18n inside StarRankChangeNotice rather than in the
     * whole file; a map field gets a descriptor here but no accessor table.
     */
    public static final Descriptors.Descriptor aw =
            ProtoTables.mapEntry(au, "anchor_title_i18n");

    /**
     * ay is the second map lookup in StarRankChangeNotice, by the field name auience_title_i18n as
     * written; changing the string changes which field is looked up.
     */
    public static final Descriptors.Descriptor ay =
            ProtoTables.mapEntry(au, "auience_title_i18n");

    public static final Descriptors.Descriptor turnTableDrawRewardNoticeDescriptor =
            ProtoTables.message(AnchorLiveStatusPb.getDescriptor(), "TurnTableDrawRewardNotice");
    public static final GeneratedMessageV3.FieldAccessorTable turnTableDrawRewardNoticeFieldAccessorTable =
            ProtoTables.table(turnTableDrawRewardNoticeDescriptor);

    /**
     * The same field name title_i18n appears in other messages too; each lookup is scoped by the
     * message descriptor passed first, here TurnTableDrawRewardNotice's.
     */
    public static final Descriptors.Descriptor internal_static_TurnTableDrawRewardNotice_TitleI18NEntry_descriptor =
            ProtoTables.mapEntry(turnTableDrawRewardNoticeDescriptor, "title_i18n");

    public static final Descriptors.Descriptor askQuestionNoticeDescriptor =
            ProtoTables.message(AnchorLiveStatusPb.getDescriptor(), "AskQuestionNotice");
    public static final GeneratedMessageV3.FieldAccessorTable askQuestionNoticeFieldAccessorTable =
            ProtoTables.table(askQuestionNoticeDescriptor);

    public static final Descriptors.Descriptor questionStatusChangeNoticeDescriptor =
            ProtoTables.message(AnchorLiveStatusPb.getDescriptor(), "QuestionStatusChangeNotice");
    public static final GeneratedMessageV3.FieldAccessorTable questionStatusChangeNoticeFieldAccessorTable =
            ProtoTables.table(questionStatusChangeNoticeDescriptor);

    public static final Descriptors.Descriptor dialogNoticeDescriptor =
            ProtoTables.message(AnchorLiveStatusPb.getDescriptor(), "DialogNotice");
    public static final GeneratedMessageV3.FieldAccessorTable dialogNoticeFieldAccessorTable =
            ProtoTables.table(dialogNoticeDescriptor);

    /**
     * DialogNotice has three map lookups, for its title, message and confirm button text, all read
     * from dialogNoticeDescriptor declared above.
     */
    public static final Descriptors.Descriptor titleI18NDescriptor =
            ProtoTables.mapEntry(dialogNoticeDescriptor, "title_i18n");

    public static final Descriptors.Descriptor messageI18NDescriptor =
            ProtoTables.mapEntry(dialogNoticeDescriptor, "message_i18n");

    public static final Descriptors.Descriptor confirmButtonTextI18NDescriptor =
            ProtoTables.mapEntry(dialogNoticeDescriptor, "confirm_button_text_i18n");

    public static final Descriptors.Descriptor internal_static_FewMinNoGiftNotice_descriptor =
            ProtoTables.message(AnchorLiveStatusPb.getDescriptor(), "FewMinNoGiftNotice");
    public static final GeneratedMessageV3.FieldAccessorTable internal_static_FewMinNoGiftNotice_fieldAccessorTable =
            ProtoTables.table(internal_static_FewMinNoGiftNotice_descriptor);

    /**
     * The last map lookup; it reads FewMinNoGiftNotice's descriptor from the constant two
     * declarations up.
     */
    public static final Descriptors.Descriptor internal_static_FewMinNoGiftNotice_TitleI18NEntry_descriptor =
            ProtoTables.mapEntry(internal_static_FewMinNoGiftNotice_descriptor, "title_i18n");

    /**
     * No instances: every member is a static constant reached through the class.
     */
    private AnchorLiveStatusProto() {
    }
}
