/*
 * Read-only view shared by PkDebuffNotice and its Builder: pkId and debuffInfo as String or bytes,
 * plus duration.
 */
package com.telrevan.live.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface PkDebuffNoticeOrBuilder extends
        MessageOrBuilder {

    String getPkId();

    ByteString
    getPkIdBytes();

    long getDuration();

    String getDebuffInfo();

    ByteString
    getDebuffInfoBytes();
}
