/*
 * Read-only view of the seven values, shared by the message and its Builder so callers can read
 * either one; each text value has String and UTF-8 ByteString getters.
 */
package com.telrevan.live.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface FamilyInfoOrBuilder extends MessageOrBuilder {
    String getCode();

    ByteString getCodeBytes();

    long getId();

    boolean getIsChief();

    int getLevel();

    String getName();

    ByteString getNameBytes();

    String getPoster();

    ByteString getPosterBytes();

    String getSlogan();

    ByteString getSloganBytes();
}
