/*
 * Read-only view of the repeated users field, implemented by both the message and its Builder so
 * callers can read either one.
 */
package com.telrevan.live.proto;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface RoomAdminListRspOrBuilder extends MessageOrBuilder {
   List<User> getUsersList();

   User getUsers(int index);

   int getUsersCount();

   List<? extends UserOrBuilder> getUsersOrBuilderList();

   UserOrBuilder getUsersOrBuilder(int index);
}
