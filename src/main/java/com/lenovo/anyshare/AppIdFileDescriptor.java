package com.lenovo.anyshare;

import com.google.protobuf.Descriptors;
import com.telrevan.live.proto.AppIdPb;

/**
 * The descriptor of app_id.proto, which AppId.java reads its enum descriptor from.
 */
public final class AppIdFileDescriptor {

    private AppIdFileDescriptor() {
    }

    public static Descriptors.FileDescriptor getFileDescriptor() {
        return AppIdPb.getDescriptor();
    }
}
