/*
 * Looks up the ReqMsg and NoticeMsg descriptors by name in LivePb's file descriptor and builds an
 * accessor table from each, once, when the class initializes. Each table must follow its
 * descriptor.
 */
package com.lenovo.anyshare;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.telrevan.live.proto.LivePb;

/**
 * Descriptors of live.proto (the IM envelope) for the checked-in ReqMsg and NoticeMsg.
 */
public final class LiveProtoDescriptors {

    public static final Descriptors.Descriptor REQ_MSG_DESCRIPTOR =
            ProtoTables.message(LivePb.getDescriptor(), "ReqMsg");
    public static final GeneratedMessageV3.FieldAccessorTable REQ_MSG_FIELD_ACCESSOR_TABLE =
            ProtoTables.table(REQ_MSG_DESCRIPTOR);

    public static final Descriptors.Descriptor NOTICE_MSG_DESCRIPTOR =
            ProtoTables.message(LivePb.getDescriptor(), "NoticeMsg");
    public static final GeneratedMessageV3.FieldAccessorTable NOTICE_MSG_FIELD_ACCESSOR_TABLE =
            ProtoTables.table(NOTICE_MSG_DESCRIPTOR);

    /**
     * No instances are made; only the static fields are used.
     */
    private LiveProtoDescriptors() {
    }
}
