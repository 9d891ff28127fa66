/*
 * Builds two static constants when the class loads: the message descriptor looked up in the live
 * status file descriptor, and the field accessor table derived from it.
 */
package com.lenovo.anyshare;

import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3;
import com.telrevan.live.proto.LiveStatusPb;

/**
 * Descriptors of live_status.proto for the checked-in AnchorClosePKNotice.
 */
public final class LiveStatusProto {

    public static final Descriptors.Descriptor anchorClosePKNoticeDescriptor =
            ProtoTables.message(LiveStatusPb.getDescriptor(), "AnchorClosePKNotice");
    /**
     * Declared after the descriptor so that static initialization, which runs in textual order,
     * hands the table an already assigned descriptor.
     */
    public static final GeneratedMessageV3.FieldAccessorTable anchorClosePKNoticeFieldAccessorTable =
            ProtoTables.table(anchorClosePKNoticeDescriptor);

    private LiveStatusProto() {
    }
}
