/*
 * Read accessors for the user and coins, shared by the message and its Builder.
 */
package com.telrevan.live.proto;

import com.google.protobuf.MessageOrBuilder;

public interface UserCoinsTupleOrBuilder extends MessageOrBuilder {
   boolean hasUser();

   User getUser();

   UserOrBuilder getUserOrBuilder();

   long getCoins();
}
