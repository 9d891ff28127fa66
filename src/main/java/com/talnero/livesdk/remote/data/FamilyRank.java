/*
 * Gson reads a list of families from "familyList"; each Family has public fields and a
 * toFamilyInfo that converts it into a FamilyInfo.
 */
package com.talnero.livesdk.remote.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lenovo.anyshare.LiveSdk;
import com.telrevan.live.proto.FamilyInfo;

import java.io.Serializable;
import java.util.List;

public class FamilyRank implements Serializable {
    @SerializedName("familyList")
    public List<Family> familyList;

    public static class Family implements Serializable {
        @SerializedName("id")
        public int id;

        @SerializedName("name")
        public String name;

        @SerializedName("code")
        public String code;

        @SerializedName("combatPower")
        public int combatPower;

        @SerializedName("maxMemberLimit")
        public int maxMemberLimit;

        @SerializedName("slogan")
        public String slogan;

        @SerializedName("level")
        public int level;

        @SerializedName("creator")
        public String creator;

        @SerializedName("chief")
        public String chief;

        @SerializedName("memberCnt")
        public int memberCnt;

        @SerializedName("joinLevelThreshold")
        public int joinLevelThreshold;

        @SerializedName("poster")
        public String poster;

        public Family() {

        }

        /**
         * Uses the same mapping as FamilyDetail.toFamilyInfo: it copies id, name, code, slogan,
         * poster and level, and sets isChief by comparing chief with LiveSdk.getToken() through
         * TextUtils.equals, so a null chief with a null token gives true. Family has no
         * nextLvCombatPower or members to carry over.
         */
        public FamilyInfo toFamilyInfo() {
            return FamilyInfo.newBuilder().setId(id).setName(name).setCode(code).setSlogan(slogan)
                    .setPoster(poster).setLevel(level).setIsChief(TextUtils.equals(chief, LiveSdk.getToken())).build();
        }
    }

}
