package com.lenovo.anyshare;

import com.google.protobuf.Descriptors;
import com.telrevan.live.proto.ApiKeyPb;

/**
 * The descriptor of api_key.proto, which ApiKey.java reads its enum descriptor from.
 */
public final class ApiKeyFileDescriptor {

    private ApiKeyFileDescriptor() {
    }

    public static Descriptors.FileDescriptor getFileDescriptor() {
        return ApiKeyPb.getDescriptor();
    }
}
