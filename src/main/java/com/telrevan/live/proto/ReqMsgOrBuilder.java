/*
 * Read access to a request's API key, both as enum and as raw number, and to its body.
 */
package com.telrevan.live.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface ReqMsgOrBuilder extends MessageOrBuilder {
    int getApiKeyValue();

    ApiKey getApiKey();

    ByteString getBody();
}
