/*
 * Read-only view shared by the message and its builder, covering the string map in field 1 and the
 * integer source in field 2.
 */
package com.telrevan.live.proto;

import com.google.protobuf.MessageOrBuilder;

import java.util.Map;

public interface FewMinNoGiftNoticeOrBuilder extends MessageOrBuilder {
    boolean containsTitleI18N(String str);

    int getSource();

    @Deprecated
    Map<String, String> getTitleI18N();

    int getTitleI18NCount();

    Map<String, String> getTitleI18NMap();

    String getTitleI18NOrDefault(String str, String str2);

    String getTitleI18NOrThrow(String str);
}
