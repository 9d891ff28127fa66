/*
 * Builds the ordered list of badge labels shown next to a live-room user and turns each one into a
 * Spanned that a TextView can render. buildUserLabels reads the User proto field by field (admin
 * roles, VIP, rank, potential flag, level, family, authentication) and fills one UserLabel per
 * badge that applies, holding either a remote icon URL or a drawable resource. loadLabelImages
 * calls it and then renders each label: URL icons are loaded against the given TextView, plain
 * resources are wrapped directly, and rank, level and family badges get text painted onto their
 * background bitmap. getRankTag shares a static drawable cache across calls, filled lazily from
 * the context held by ObjectStore.
 */
package com.talnero.livesdk.utils;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lenovo.anyshare.LevelBadgeFactory;
import com.lenovo.anyshare.DensityUtils;
import com.lenovo.anyshare.I18nTextResolver;
import com.lenovo.anyshare.ImageTextHelper;
import com.lenovo.anyshare.Logger;
import com.telrevan.live.proto.FamilyInfo;
import com.telrevan.live.proto.LevelDetail;
import com.telrevan.live.proto.LiveAdmin;
import com.telrevan.live.proto.LiveAdminType;
import com.telrevan.live.proto.RankInfo;
import com.telrevan.live.proto.User;
import com.telrevan.live.proto.UserLabelStatus;
import com.telrevan.live.proto.UserType;
import com.star.live.R;
import com.talnero.core.lang.ObjectStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class UserLabelUtil {
    // rank tag drawables, keyed by rank type and range
    static HashMap<String, Drawable> drawableCache = new HashMap<>();

    /**
     * Plain data holder for one badge, and which fields are set depends on type: iconUrl for admin
     * and Auth labels, iconRes for resource badges, text and textColorRes for Rank, level for
     * Level, familyInfo for Family, and spanned only after loadLabelImages runs.
     */
    public static class UserLabel {
        public LabelType type;
        public Spanned spanned;
        public String text;
        public String iconUrl;
        public int iconRes;
        public int textColorRes;
        public int level;
        public FamilyInfo familyInfo;

        public enum LabelType {
            SuperAdmin, // 超级管理员
            RoomAdmin, // 房间管理员
            Vip, // vip用户
            Rank, // 排行榜标签
            Potential, // 潜力用户
            New, // 新用户
            Level, // 等级
            Family, // 家族
            Auth; // 认证 标签
        }

    }



    /**
     * 通用获取 用户标签方法
     */
    public static List<UserLabel> buildUserLabels(User user, String roomId) {
        // A null user gets an empty list rather than null, so callers can iterate without
        // checking.
        List<UserLabel> labelList = new ArrayList<>();
        if (user == null) {
            return labelList;
        }

        if (!user.getLiveAdminsList().isEmpty()) {
            // Super admin badges are inserted at index 0 so they lead the list even if a room
            // admin entry was appended earlier; with several super admin entries, the last one
            // seen ends up first.
            for (LiveAdmin liveAdmin : user.getLiveAdminsList() ) {
                Logger.debug("getUserLabelImgList", " user.getLiveAdminsList() "+liveAdmin.getType()+"roomId  "+roomId);
                if (liveAdmin.getType() == LiveAdminType.SUPER_ADMIN) {
                    UserLabel superAdminlabel = new UserLabel();
                    superAdminlabel.type = UserLabel.LabelType.SuperAdmin;
                    superAdminlabel.iconUrl = liveAdmin.getIcon();
                    labelList.add(0, superAdminlabel);
                }
                // Room admin applies only to the room being shown, so an entry for another roomId,
                // or a null roomId, adds nothing.
                if (liveAdmin.getType() == LiveAdminType.ROOM_ADMIN && liveAdmin.getRoomId().equals(roomId)) {
                    UserLabel RoomAdminlabel = new UserLabel();
                    RoomAdminlabel.type = UserLabel.LabelType.RoomAdmin;
                    RoomAdminlabel.iconUrl = liveAdmin.getIcon();
                    labelList.add(RoomAdminlabel);
                }
            }
        }

        // The remaining badges are appended in a fixed order: Vip, Rank, Potential, Level, Family,
        // Auth. Each helper returns 0, null or a non-positive level when its badge does not apply.
        int vipIcon = getVipIcon(user);
        if (vipIcon > 0) {
            UserLabel label = new UserLabel();
            label.type = UserLabel.LabelType.Vip;
            label.iconRes = vipIcon;
            labelList.add(label);
        }

        // The label keeps the background resource, not the cached drawable, and loadLabelImages
        // draws the text onto that resource later.
        LevelBadgeFactory.BadgeInfo badge = getRankTag(user);
        if (badge != null) {
            UserLabel label = new UserLabel();
            label.type = UserLabel.LabelType.Rank;
            label.textColorRes = badge.textColorRes;
            label.iconRes = badge.tagBackground;
            label.text = badge.text;
            labelList.add(label);
        }

        int potentialIcon = getPotentialIcon(user);
        if (potentialIcon > 0) {
            UserLabel label = new UserLabel();
            label.type = UserLabel.LabelType.Potential;
            label.iconRes = potentialIcon;
            labelList.add(label);
        }

        // Visitors and users without level detail get -1, and level 0 is skipped as well, so only
        // positive levels produce a badge.
        int level = getUserLevel(user);
        if (level > 0) {
            UserLabel label = new UserLabel();
            label.type = UserLabel.LabelType.Level;
            label.iconRes = getLevelBadgeIcon(level);
            label.level = level;
            labelList.add(label);
        }

        FamilyInfo info = user.getFamilyInfo();
        // A family id of 0 or below means no family. The icon depends on both the family level and
        // whether the user is chief.
        if (info.getId() > 0 ) {
            UserLabel label = new UserLabel();
            label.type = UserLabel.LabelType.Family;
            label.iconRes = getFamilyLevelIcon(info.getLevel(),info.getIsChief());
            label.familyInfo = info;
            labelList.add(label);

        }

        // The auth badge is added only when the authentication info carries an icon URL, and its
        // text is the localized title from I18nTextResolver.
        if (!TextUtils.isEmpty(user.getAuthenticationInfo().getIcon())) {
            UserLabel label = new UserLabel();
            label.type = UserLabel.LabelType.Auth;
            label.text = I18nTextResolver.getAuthenticationTitle(user.getAuthenticationInfo());
            label.iconUrl = user.getAuthenticationInfo().getIcon();
            labelList.add(label);
        }

        return labelList;
    }

    public static List<UserLabel> loadLabelImages(User user, String roomId, TextView textView) {
        // Each label has its spanned filled in place, so the returned list is the same one
        // buildUserLabels produced, with rendering added.
        List<UserLabel> list = buildUserLabels(user, roomId);

        for (UserLabel label : list) {
            switch (label.type) {
                case SuperAdmin:
                case RoomAdmin:
                case Auth:
                    // Remote icons are sized from the URL itself by DensityUtils and rendered
                    // through the given textView.
                    Spanned spanned = ImageTextHelper.urlToSpanned(label.iconUrl, DensityUtils.getIconWidth(label.iconUrl), DensityUtils.getIconHeight(label.iconUrl), textView);
                    label.spanned = spanned;
                    break;
                case Vip:
                case New:
                case Potential:
                    Spanned resourceSpanned = ImageTextHelper.resourceToSpanned(label.iconRes);
                    label.spanned = resourceSpanned;
                    break;
                case Rank:
                    // Rank tags use 9dp text in the colour chosen by getRankTag and an x offset
                    // from live_rank_x_offset. The text is painted onto a bitmap of the tag
                    // background, so the whole badge becomes one image span.
                    int rankTagTextSise = ObjectStore.getContext().getResources().getDimensionPixelSize(R.dimen.common_dimens_9dp);
                    int rankTagTextColor = ContextCompat.getColor(ObjectStore.getContext(), label.textColorRes);
                    int xOffset = ObjectStore.getContext().getResources().getDimensionPixelSize(R.dimen.live_rank_x_offset);

                    Bitmap bitmap = ImageTextHelper.drawTextOnBitmap(label.iconRes, rankTagTextSise, rankTagTextColor, label.text, xOffset, 0, 2);
                    Drawable rankdrawable = new BitmapDrawable(ObjectStore.getContext().getResources(), bitmap);
                    Spanned rankspanned = ImageTextHelper.drawableToSpanned(rankdrawable);
                    label.spanned = rankspanned;
                    break;
                case Level:

                    int levelTextSize = ObjectStore.getContext().getResources().getDimensionPixelSize(R.dimen.common_text_size_10sp);
                    int xOffsetLevelNo = ObjectStore.getContext().getResources().getDimensionPixelOffset(R.dimen.live_level_no);
                    int xOffsetLevelH = ObjectStore.getContext().getResources().getDimensionPixelOffset(R.dimen.live_level_h);
                    // Single-digit levels use a different x offset than longer ones so the number
                    // sits on the badge. For example, level 7 uses live_level_no and level 42 uses
                    // live_level_h, both drawn in white at 10sp.
                    boolean singleDigit = label.level < 10;
                    Bitmap levelbitmap = ImageTextHelper.drawTextOnBitmap(label.iconRes, levelTextSize, Color.WHITE, String.valueOf(label.level), singleDigit ? xOffsetLevelNo : xOffsetLevelH, 0, 1);
                    Drawable drawable = new BitmapDrawable(ObjectStore.getContext().getResources(), levelbitmap);
                    label.spanned = ImageTextHelper.drawableToSpanned(drawable);
                    break;
                case Family:
                    int familyTextSize = ObjectStore.getContext().getResources().getDimensionPixelSize(R.dimen.common_text_size_10sp);
                    int xOffset1 = ObjectStore.getContext().getResources().getDimensionPixelSize(R.dimen.live_family_x_offset);
                    // The family badge shows the family's code string, not its numeric level, over
                    // the background picked by getFamilyLevelIcon.
                    String levelCode = label.familyInfo.getCode();
                    Bitmap familybitmap = ImageTextHelper.drawTextOnBitmap(label.iconRes, familyTextSize, Color.WHITE, levelCode, xOffset1, 0, 1);
                    Drawable familydrawable = new BitmapDrawable(ObjectStore.getContext().getResources(), familybitmap);
                    Spanned familyspanned = ImageTextHelper.drawableToSpanned(familydrawable);
                    label.spanned = familyspanned;
                    break;
            }
        }

        return list;
    }

    public static int getPotentialIcon(User user) {
        // Returns the potential-user drawable if any status in the list equals
        // USER_LABEL_POTENTIAL, otherwise 0. An empty list returns 0 before the loop.
        if (user.getUserLabelListList() == null || user.getUserLabelListList().size() == 0) {
            return 0;
        }
        List<UserLabelStatus> userLabelListList = user.getUserLabelListList();
        for (UserLabelStatus userLabelStatus : userLabelListList) {
            if (userLabelStatus == UserLabelStatus.USER_LABEL_POTENTIAL ) {
                return R.drawable.live_lable_potential;
            }
        }
        return 0;
    }


    public static int getVipIcon(User user) {
        // VIP applies only when vip info is present and its type string is non-empty; a null user
        // returns 0.
        if (user != null && user.hasVipInfo() && !TextUtils.isEmpty(user.getVipInfo().getVipType())) {
            return R.drawable.live_vip_icon;
        }
        return 0;
    }


    /**
     * Maps the user's rank info to a badge with background, text, colour and right icon, or
     * returns null when no badge applies. Only ranks of 10 or below in one of the four handled
     * rank types load a drawable, and 0 or negative ranks take the top-3 branch. Anything else
     * leaves mDrawable null, and the method returns null even though the other badge fields were
     * filled.
     */
    public static LevelBadgeFactory.BadgeInfo getRankTag(User user) {
        if (user == null || !user.hasRankInfo()) {
            return null;
        }
        RankInfo rankInfo = user.getRankInfo();
        LevelBadgeFactory.BadgeInfo badge = new LevelBadgeFactory.BadgeInfo();

        // Defaults for values a branch does not set: empty text, white text colour, and -1 for
        // both resources.
        String tagString = "";
        int textColor = R.color.color_ffffff;
        int rankTag = -1;
        int rankIcon = -1;

        Drawable mDrawable = null;
        Logger.debug("RankDesConfig","rankInfo "+rankInfo.getRank()+"  type "+rankInfo.getRankType());
        switch (rankInfo.getRankType()) {
            case TOTAL:
                // For example, TOTAL with rank 2 gives the top-3 background, the text Room Top 2
                // and color_FFE14F. Rank 7 gives the top-10 background with the same colour. Rank
                // 15 sets the colour to -1 and loads no drawable, so the method returns null.
                if (rankInfo.getRank() <= 3) {
                    mDrawable = drawableCache.get("total_top_3");
                    if (mDrawable == null) {
                        mDrawable = ObjectStore.getContext().getResources().getDrawable(R.drawable.live_tag_overall_top3);
                        drawableCache.put("total_top_3", mDrawable);
                    }
                    tagString = "Room Top " + rankInfo.getRank();
                    textColor = R.color.color_FFE14F;
                    rankTag = R.drawable.live_tag_overall_top3;
                } else if (rankInfo.getRank() <= 10) {
                    mDrawable = drawableCache.get("total_top_10");
                    if (mDrawable == null) {
                        mDrawable = ObjectStore.getContext().getResources().getDrawable(R.drawable.live_tag_overall_top10);
                        drawableCache.put("total_top_10", mDrawable);
                    }
                    tagString = "Room Top " + rankInfo.getRank();
                    if (rankInfo.getRank() == 10) {
                        tagString = "Room Top" + rankInfo.getRank();
                    }
                    textColor = R.color.color_FFE14F;
                    rankTag = R.drawable.live_tag_overall_top10;
                } else {
                    textColor = -1;
                }
                // The right icon is set for every rank of this type, even when no badge will be
                // returned.
                rankIcon = R.drawable.live_tagright_overall_tv_top;
                break;
            case TODAY:
                // The day, week and month branches keep the default white text colour; only TOTAL
                // switches to color_FFE14F.
                if (rankInfo.getRank() <= 3) {
                    mDrawable = drawableCache.get("day_top_3");
                    if (mDrawable == null) {
                        mDrawable = ObjectStore.getContext().getResources().getDrawable(R.drawable.live_tag_day_top3);
                        drawableCache.put("day_top_3", mDrawable);
                    }
                    tagString = "Room Top " + rankInfo.getRank();
                    rankTag = R.drawable.live_tag_day_top3;
                } else if (rankInfo.getRank() <= 10) {
                    mDrawable = drawableCache.get("day_top_10");
                    if (mDrawable == null) {
                        mDrawable = ObjectStore.getContext().getResources().getDrawable(R.drawable.live_tag_day_top10);
                        drawableCache.put("day_top_10", mDrawable);
                    }
                    tagString = "Room Top " + rankInfo.getRank();
                    if (rankInfo.getRank() == 10) {
                        tagString = "Room Top" + rankInfo.getRank();
                    }

                    rankTag = R.drawable.live_tag_day_top10;
                }
                rankIcon = R.drawable.live_tagright_day_tv_top;
                break;
            case THIS_WEEK:
                if (rankInfo.getRank() <= 3) {
                    mDrawable = drawableCache.get("week_top_3");
                    if (mDrawable == null) {
                        mDrawable = ObjectStore.getContext().getResources().getDrawable(R.drawable.live_tag_week_top3);
                        drawableCache.put("week_top_3", mDrawable);
                    }
                    tagString = "Room Top " + rankInfo.getRank();
                    rankTag = R.drawable.live_tag_week_top3;
                } else if (rankInfo.getRank() <= 10) {
                    mDrawable = drawableCache.get("week_top_10");
                    if (mDrawable == null) {
                        mDrawable = ObjectStore.getContext().getResources().getDrawable(R.drawable.live_tag_week_top10);
                        drawableCache.put("week_top_10", mDrawable);
                    }
                    tagString = "Room Top " + rankInfo.getRank();
                    if (rankInfo.getRank() == 10) {
                        tagString = "Room Top" + rankInfo.getRank();
                    }
                    rankTag = R.drawable.live_tag_week_top10;
                }
                rankIcon = R.drawable.live_tagright_week_tv_top;
                break;
            case THIS_MONTH:
                if (rankInfo.getRank() <= 3) {
                    mDrawable = drawableCache.get("month_top_3");
                    if (mDrawable == null) {
                        mDrawable = ObjectStore.getContext().getResources().getDrawable(R.drawable.live_tag_month_top3);
                        drawableCache.put("month_top_3", mDrawable);
                    }
                    tagString = "Room Top " + rankInfo.getRank();
                    rankTag = R.drawable.live_tag_month_top3;
                } else if (rankInfo.getRank() <= 10) {
                    mDrawable = drawableCache.get("month_top_10");
                    if (mDrawable == null) {
                        mDrawable = ObjectStore.getContext().getResources().getDrawable(R.drawable.live_tag_month_top10);
                        drawableCache.put("month_top_10", mDrawable);
                    }
                    tagString = "Room Top " + rankInfo.getRank();
                    if (rankInfo.getRank() == 10) {
                        tagString = "Room Top" + rankInfo.getRank();
                    }
                    rankTag = R.drawable.live_tag_month_top10;
                }
                rankIcon = R.drawable.live_tagright_month_tv_top;
                break;
            // Any other rank type sets the colour to -1 and leaves mDrawable null, so the badge is
            // discarded below.
            default:
                textColor = -1;
                break;
        }
        badge.textColorRes = textColor;
        badge.text = tagString;
        badge.drawable = mDrawable;
        badge.tagBackground = rankTag;
        badge.rightIcon = rankIcon;
        badge.rank = rankInfo.getRank();
        // The cached drawable decides whether a badge exists; without it the filled badge is
        // thrown away.
        if (mDrawable == null) {
            return null;
        }
        return badge;
    }

    public static int getLevelBadgeIcon(int level) {
        // Picks the badge background by the tens digit of the level. A level/10 of 9 or more gives
        // level6, 8 gives level5, 6–7 level4, 4–5 level3, 2–3 level2, 1 level1, and 0 (levels 0–9)
        // level0. For example, level 57 gives 5 and so level3.
        int levelLevel = level/10;
        if (levelLevel >= 9 ) {
            return R.drawable.live_badge_level6;
        }
        if (levelLevel >= 8 ) {
            return R.drawable.live_badge_level5;
        }

        if (levelLevel >= 6) {
            return R.drawable.live_badge_level4;
        }
        if(levelLevel >= 4) {
            return R.drawable.live_badge_level3;
        }
        if(levelLevel >= 2) {
            return R.drawable.live_badge_level2;
        }
        if (levelLevel >= 1) {
            return R.drawable.live_badge_level1;
        }
        return R.drawable.live_badge_level0;
    }

    private static int getUserLevel(User user) {
        // Returns -1 for a null user or a visitor, otherwise the level from LevelDetail, or -1
        // when that is null.
        if (user == null || user.getUserType() == UserType.USER_TYPE_VISITOR) {
            return -1;
        }
        LevelDetail experience = user.getLevelDetail();
        if ( experience != null) {
            return experience.getLevel();
        }
        return -1;
    }

    private static int getFamilyLevelIcon(int level, boolean isOwner) {
        int res = 0;
        // Levels 1 to 5 map to their own background, and any other value, including 0, negatives
        // or values above 5, falls to the level-6 background. isOwner selects the honer variant of
        // each.
        switch (level) {
            case 1:
                res = isOwner ? R.drawable.live_family_honer_level_bg_1 : R.drawable.live_family_level_bg_1;
                break;
            case 2:
                res = isOwner ? R.drawable.live_family_honer_level_bg_2 : R.drawable.live_family_level_bg_2;
                break;
            case 3:
                res = isOwner ? R.drawable.live_family_honer_level_bg_3 : R.drawable.live_family_level_bg_3;
                break;
            case 4:
                res = isOwner ? R.drawable.live_family_honer_level_bg_4 : R.drawable.live_family_level_bg_4;
                break;
            case 5:
                res = isOwner ? R.drawable.live_family_honer_level_bg_5 : R.drawable.live_family_level_bg_5;
                break;
            default:
                res = isOwner ? R.drawable.live_family_honer_level_bg_6 : R.drawable.live_family_level_bg_6;
                break;
        }

        return res;
    }
}
