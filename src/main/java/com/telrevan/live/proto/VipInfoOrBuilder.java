/*
 * Common read view of VipInfo and its Builder: each of three text fields as a String or as UTF-8
 * bytes.
 */
package com.telrevan.live.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface VipInfoOrBuilder extends MessageOrBuilder {
   String getVipType();

   ByteString getVipTypeBytes();

   String getSteed();

   ByteString getSteedBytes();

   String getUserInfoSkin();

   ByteString getUserInfoSkinBytes();
}
