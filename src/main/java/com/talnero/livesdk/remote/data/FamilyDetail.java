/*
 * Gson parses family details into public fields, including a member list of FamilyMember entries.
 * toFamilyInfo converts the header fields into a FamilyInfo, built through its builder.
 */
package com.talnero.livesdk.remote.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.lenovo.anyshare.LiveSdk;
import com.telrevan.live.proto.FamilyInfo;

import java.io.Serializable;
import java.util.List;

public class FamilyDetail implements Serializable {
    @SerializedName("id")
    public int id;

    @SerializedName("name")
    public String name;

    @SerializedName("code")
    public String code;

    @SerializedName("combatPower")
    public int combatPower;

    @SerializedName("nextLvCombatPower")
    public long nextLvCombatPower;

    @SerializedName("maxMemberLimit")
    public int maxMemberLimit;   // 最大成员上限

    @SerializedName("slogan")
    public String slogan;

    @SerializedName("memberCnt")
    public int memberCnt;

    @SerializedName("level")
    public int level;

    @SerializedName("creator")
    public String creator;

    @SerializedName("chief")
    public String chief;

    @SerializedName("poster")
    public String poster;

    @SerializedName("members")
    public List<FamilyMember> members;

    @SerializedName("joinLevelThreshold")
    public int joinLevelThreshold;  // 需要加入的等级门槛

    public FamilyDetail() {
    }

    /**
     * Only id, name, code, slogan, poster and level are copied; combat power, limits, counts,
     * creator and members are dropped. isChief is set by TextUtils.equals(chief,
     * LiveSdk.getToken()), which also treats two nulls as equal, so a family with no chief and a
     * null token reports isChief true.
     */
    public FamilyInfo toFamilyInfo() {
        return FamilyInfo.newBuilder().setId(id).setName(name).setCode(code).setSlogan(slogan)
                .setPoster(poster).setLevel(level).setIsChief(TextUtils.equals(chief, LiveSdk.getToken())).build();
    }


    /**
     * FamilyMember is a plain Serializable holder whose int fields read as 0 when their keys are
     * missing.
     */
    public static class FamilyMember implements Serializable {
        @SerializedName("userId")
        public String userId;

        @SerializedName("nickname")
        public String nickname;

        @SerializedName("avatar")
        public String avatar;

        @SerializedName("level")
        public int level;

        @SerializedName("combatPower")
        public int combatPower;

        @SerializedName("exp")
        public int exp;
    }
}
