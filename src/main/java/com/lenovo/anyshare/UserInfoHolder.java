package com.lenovo.anyshare;

import android.text.TextUtils;

import com.talnero.livesdk.remote.data.UserProfileBasic;
import com.telrevan.live.proto.FamilyInfo;
import com.telrevan.live.proto.LevelDetail;
import com.telrevan.live.proto.RankInfo;
import com.telrevan.live.proto.User;
import com.telrevan.live.proto.VipInfo;

/**
 * The current user as the live screens show it: the signed-in user, or logged out the visitor.
 * {@link AppConfig} makes one per user id from the login state and fills it from the user profile
 * the API gives (v1/user/profile/base) and from the users the IM channel sends; screens read it
 * through {@code AppConfig.INSTANCE.getUserInfoHolder()} and may set frameUrl themselves.
 */
public class UserInfoHolder {

    public final String userId;
    /** The user id as a number, the uid of the RTC channel; 0 when the id is not a number. */
    public final long uid;
    public String nickname;
    public String avatarUrl;
    public String frameUrl;
    /** The user's own description. */
    public String profile;
    /** The profile's role; 1 and 3 may manage comments. */
    public long userRole;
    public LevelDetail levelDetail = LevelDetail.getDefaultInstance();
    /** Null until the server names a VIP type. */
    public VipInfo vipInfo;
    public RankInfo rankInfo = RankInfo.getDefaultInstance();
    /** Id 0 when the user is in no family. */
    public FamilyInfo family = FamilyInfo.getDefaultInstance();
    /** 1 while the own microphone on a voice seat is open, 0 while it is silenced. */
    public long micStatus = 1;
    /** The voice-room seat the user holds, -1 for none. */
    public long seatIndex = -1;

    /** True once the server's data for this user arrived. */
    boolean loaded;
    private User user = User.getDefaultInstance();

    UserInfoHolder(String userId) {
        this.userId = userId;
        long number = 0;
        if (!TextUtils.isEmpty(userId) && TextUtils.isDigitsOnly(userId)) {
            try {
                number = Long.parseLong(userId);
            } catch (NumberFormatException e) {
                number = 0;
            }
        }
        this.uid = number;
    }

    /** Takes over what the IM channel's user carries. */
    void update(User user) {
        this.user = user;
        nickname = user.getNickName();
        avatarUrl = user.getAvatar();
        frameUrl = user.getFrameUrl();
        profile = user.getDesc();
        if (user.hasLevelDetail()) {
            levelDetail = user.getLevelDetail();
        }
        if (user.hasVipInfo()) {
            vipInfo = user.getVipInfo();
        }
        if (user.hasRankInfo()) {
            rankInfo = user.getRankInfo();
        }
        if (user.hasFamilyInfo()) {
            family = user.getFamilyInfo();
        }
        loaded = true;
    }

    /** Takes over the profile the API gives. */
    void update(UserProfileBasic basic) {
        UserProfileBasic.UserProfile p = basic.userProfile;
        if (p != null) {
            nickname = p.nickname;
            avatarUrl = p.avatar;
            frameUrl = p.frameUrl;
            profile = p.description;
            userRole = p.role;
            vipInfo = TextUtils.isEmpty(p.vipType) ? null : VipInfo.newBuilder().setVipType(p.vipType).build();
        }
        if (basic.levelDetail != null) {
            levelDetail = levelDetail.toBuilder().setLevel(basic.levelDetail.level)
                    .setExp(basic.levelDetail.exp).build();
        }
        UserProfileBasic.FamilyInfo f = basic.familyInfo;
        family = f == null ? FamilyInfo.getDefaultInstance() : FamilyInfo.newBuilder().setId(f.id)
                .setCode(nonNull(f.code)).setName(nonNull(f.name)).setSlogan(nonNull(f.slogan))
                .setPoster(nonNull(f.poster)).setLevel(f.level).setIsChief(f.isChief).build();
        loaded = true;
    }

    /** The current user as a message of the live protocol, with the values held now. */
    public User getUser() {
        User.Builder builder = user.toBuilder()
                .setUid(nonNull(userId))
                .setNickName(nonNull(nickname))
                .setAvatar(nonNull(avatarUrl))
                .setFrameUrl(nonNull(frameUrl))
                .setDesc(nonNull(profile))
                .setLevelDetail(levelDetail)
                .setRankInfo(rankInfo)
                .setFamilyInfo(family);
        if (vipInfo != null) {
            builder.setVipInfo(vipInfo);
        }
        return builder.build();
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }
}
