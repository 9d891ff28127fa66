/*
 * Read accessors for a rank change notice, shared by a message and its builder. They cover a user,
 * an int rank, a RankType with its raw int value, and four string lists of total, month, week and
 * day top entries. Each list can be read whole, by count, or by index as either a String or a
 * ByteString.
 */
package com.telrevan.live.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface RankChangeNoticeOrBuilder extends MessageOrBuilder {
   boolean hasUser();

   User getUser();

   UserOrBuilder getUserOrBuilder();

   int getRank();

   int getRankTypeValue();

   RankType getRankType();

   List<String> getTotalTopList();

   int getTotalTopCount();

   String getTotalTop(int index);

   ByteString getTotalTopBytes(int index);

   List<String> getMonthTopList();

   int getMonthTopCount();

   String getMonthTop(int index);

   ByteString getMonthTopBytes(int index);

   List<String> getWeekTopList();

   int getWeekTopCount();

   String getWeekTop(int index);

   ByteString getWeekTopBytes(int index);

   List<String> getDayTopList();

   int getDayTopCount();

   String getDayTop(int index);

   ByteString getDayTopBytes(int index);
}
