/*
 * Read-only view shared by GpRechargeReq and its Builder, exposing each of the three string fields
 * both as a String and as its UTF-8 ByteString.
 */
package com.telrevan.live.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

public interface GpRechargeReqOrBuilder extends MessageOrBuilder {
   String getSku();

   ByteString getSkuBytes();

   String getPurchaseToken();

   ByteString getPurchaseTokenBytes();

   String getPkgName();

   ByteString getPkgNameBytes();
}
