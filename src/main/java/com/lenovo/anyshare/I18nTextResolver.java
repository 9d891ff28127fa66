/*
 * Picks the display string for the current SDK language out of the per-language lists and maps
 * carried by SKUs, gifts, transactions, auth labels, medals and prize data. Each resolver scans
 * the entries for an exact language match and then falls back. The SKU and gift title resolvers
 * fall back to the object's plain title. The auth, description and map resolvers fall back to a
 * "default" entry, getMedalTitle falls back to its first entry, and getPrizeText falls back to
 * "prize". No state is kept between calls.
 */
package com.lenovo.anyshare;

import android.os.Build;
import android.text.TextUtils;

import com.telrevan.live.proto.AuthenticationInfo;
import com.telrevan.live.proto.I18n;
import com.telrevan.live.proto.LiveMedal;
import com.telrevan.live.proto.RewardNotice;
import com.talnero.livesdk.remote.data.DiamondsTransactionDto;
import com.talnero.livesdk.remote.data.LiveSku;
import com.talnero.livesdk.remote.data.TransactionDto;
import com.talnero.livesdk.remote.data.UserProfileBasic;

import java.util.List;
import java.util.Map;
import java.util.Set;

public class I18nTextResolver {
    /**
     * Returns the value of the first entry whose lang equals the language code exactly, which is
     * case-sensitive. If the list is null or has no match, it returns the untranslated title.
     */
    public static String getSkuTitle(LiveSku liveSku) {
        String languageCode = LiveSdk.getLanguageCode();
        if (liveSku.getI18n() != null) {
            for (LiveSku.I18nS i18nS : liveSku.getI18n()) {
                if (i18nS.getLang().equals(languageCode)) {
                    return i18nS.getValue();
                }
            }
        }

        return liveSku.getTitle();
    }

    /**
     * Looks up a map keyed by language code. For example, {"default":"A"} with no entry for the
     * current code yields "A". A null map, or one with neither key, yields an empty string.
     */
    public static String getSkuDescription(LiveSku liveSku) {
        String languageCode = LiveSdk.getLanguageCode();
        if (liveSku.getDescI18n() != null) {
            if (liveSku.getDescI18n().containsKey(languageCode)) {
                return liveSku.getDescI18n().get(languageCode);
            } else if (liveSku.getDescI18n().containsKey("default")) {
                return liveSku.getDescI18n().get("default");
            }
        }

        return "";
    }

    public static String getRewardNoticeTitle(RewardNotice rewardNotice) {
        // getGift() is dereferenced before any null check, so rewardNotice must carry a gift.
        List<I18n> i18NList = rewardNotice.getGift().getI18NList();
        String languageCode;
        if (i18NList != null) {
            languageCode = LiveSdk.getLanguageCode();
            for (I18n i18n : i18NList) {
                if (i18n.getLang().equals(languageCode)) {
                    return i18n.getValue();
                }
            }
        }

        return rewardNotice.getGift().getTitle();
    }

    /**
     * Does the same first-match lookup as getSkuTitle over the transaction's gift translations,
     * and falls back to its gift title.
     */
    public static String getTransactionGiftTitle(TransactionDto transactionDto) {
        if (transactionDto.getGiftI18n() != null) {
            String languageCode = LiveSdk.getLanguageCode();
            for (LiveSku.I18nS i18nS : transactionDto.getGiftI18n()) {
                if (i18nS.getLang().equals(languageCode)) {
                    return i18nS.getValue();
                }
            }
        }

        return transactionDto.getGiftTitle();
    }

    /**
     * Does the same lookup as getTransactionGiftTitle, for diamond transactions.
     */
    public static String getDiamondsGiftTitle(DiamondsTransactionDto diamondsTransactionDto) {
        if (diamondsTransactionDto.getGiftI18n() != null) {
            String languageCode = LiveSdk.getLanguageCode();
            for (LiveSku.I18nS i18nS : diamondsTransactionDto.getGiftI18n()) {
                if (i18nS.getLang().equals(languageCode)) {
                    return i18nS.getValue();
                }
            }
        }

        return diamondsTransactionDto.getGiftTitle();
    }

    /**
     * Works in two passes. The first takes the exact language match and stops at the first one;
     * the second, only if that gave an empty or null value, takes a "default" entry. The second
     * loop has no break, so with several "default" entries the last one wins. Returns "" when
     * titles is null or neither pass finds a value.
     */
    public static String getAuthLabelTitle(UserProfileBasic.AuthLabel authLabel) {
        String value = "";
        if (authLabel.titles != null) {
            String languageCode = LiveSdk.getLanguageCode();
            for (UserProfileBasic.I18n i18n : authLabel.titles) {
                if (i18n.getLang().equals(languageCode)) {
                    value = i18n.getValue();
                    break;
                }
            }
            if (TextUtils.isEmpty(value)) {
                for (UserProfileBasic.I18n i18n : authLabel.titles) {
                    if (i18n.getLang().equals("default")) {
                        value = i18n.getValue();
                    }
                }
            }
        }
        return value;
    }

    /**
     * Applies the same two-pass rule as getAuthLabelTitle to the proto's titles list.
     */
    public static String getAuthenticationTitle(AuthenticationInfo authenticationInfo) {
        String value = "";
        if (authenticationInfo.getTitlesList() != null) {
            String languageCode = LiveSdk.getLanguageCode();
            for (I18n i18n : authenticationInfo.getTitlesList()) {
                if (i18n.getLang().equals(languageCode)) {
                    value = i18n.getValue();
                    break;
                }
            }
            if (TextUtils.isEmpty(value)) {
                for (I18n i18n : authenticationInfo.getTitlesList()) {
                    if (i18n.getLang().equals("default")) {
                        value = i18n.getValue();
                    }
                }
            }
        }
        return value;
    }

    public static String getPrizeText(Map<String, String> i18n) {
        // Starts as "prize", so a null map returns "prize". If the language key is absent or its
        // value is empty or null, "default" is consulted; with neither key, "prize" is returned.
        String value = "prize";
        if (i18n == null) {
            return value;
        }
        String languageCode = LiveSdk.getLanguageCode();
        Set<String> keys = i18n.keySet();
        for (String key : keys) {
            if (key.equals(languageCode)) {
                value = i18n.get(key);
                break;
            }
        }
        // Unlike getI18nText, this also consults "default" when the language key is missing,
        // because value still holds the non-empty "prize" in that case and would otherwise be
        // returned as is.
        if (TextUtils.isEmpty(value) || !i18n.containsKey(languageCode)) {
            for (String key : keys) {
                if (key.equals("default")) {
                    value = i18n.get(key);
                    break;
                }
            }
        }
        return value;
    }

    /**
     * Compares with LiveSdk.getLanguage() ignoring case. With no match the first title is used,
     * and an empty list gives "". The list is iterated directly, so it must not be null.
     */
    public static String getMedalTitle(LiveMedal medal) {
        List<I18n> titleLIst = medal.getTitlesList();
        for (I18n i18n : titleLIst) {
            if (i18n.getLang().equalsIgnoreCase(LiveSdk.getLanguage())) {
                return i18n.getValue();
            }
        }
        if (!titleLIst.isEmpty()) {
            return titleLIst.get(0).getValue();
        }
        return "";
    }

    /**
     * Uses LiveSdk.getLanguage() as the key. When "default" is absent, getOrDefault on API 24 and
     * above returns "", while get on older releases returns null, so callers can see either.
     * i18nMap must not be null.
     */
    public static String getI18nValue(Map<String, String> i18nMap) {
        String lang = LiveSdk.getLanguage();
        if (i18nMap.containsKey(lang)) {
            return i18nMap.get(lang);
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                return i18nMap.getOrDefault("default", "");
            } else {
                return i18nMap.get("default");
            }
        }
    }

    /**
     * Returns "" for a null map. A language key mapped to an empty or null value also falls
     * through to "default"; for example, {"en":"", "default":"Hi"} with code "en" gives "Hi". With
     * neither key present the result stays "".
     */
    public static String getI18nText(Map<String, String> i18n) {
        String value = "";
        if (i18n == null) {
            return value;
        }
        String languageCode = LiveSdk.getLanguageCode();
        Set<String> keys = i18n.keySet();
        for (String key : keys) {
            if (key.equals(languageCode)) {
                value = i18n.get(key);
                break;
            }
        }
        if (TextUtils.isEmpty(value)) {
            for (String key : keys) {
                if (key.equals("default")) {
                    value = i18n.get(key);
                    break;
                }
            }
        }
        return value;
    }

}
