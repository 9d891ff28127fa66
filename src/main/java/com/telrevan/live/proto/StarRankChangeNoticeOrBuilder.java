/*
 * Read accessors for a message with a show-rank flag, a rank number and two string-to-string maps,
 * AnchorTitleI18N and AuienceTitleI18N. Each map offers a count, a key check and a whole-map view.
 * Lookups either return a given default or throw when the key is missing.
 */
package com.telrevan.live.proto;

import com.google.protobuf.MessageOrBuilder;

import java.util.Map;

public interface StarRankChangeNoticeOrBuilder extends MessageOrBuilder {
   boolean getShowRank();

   int getRank();

   int getAnchorTitleI18NCount();

   boolean containsAnchorTitleI18N(String key);

   @Deprecated
   Map<String, String> getAnchorTitleI18N();

   Map<String, String> getAnchorTitleI18NMap();

   String getAnchorTitleI18NOrDefault(String key, String defaultValue);

   String getAnchorTitleI18NOrThrow(String key);

   int getAuienceTitleI18NCount();

   boolean containsAuienceTitleI18N(String key);

   @Deprecated
   Map<String, String> getAuienceTitleI18N();

   Map<String, String> getAuienceTitleI18NMap();

   String getAuienceTitleI18NOrDefault(String key, String defaultValue);

   String getAuienceTitleI18NOrThrow(String key);
}
