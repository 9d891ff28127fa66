package com.talnero.livesdk.family.data;

import android.text.TextUtils;
import android.widget.Toast;

import com.lenovo.anyshare.ToastUtils;
import com.star.live.R;
import com.talnero.core.lang.ObjectStore;

import java.io.Serializable;

/**
 * Holds the values of the family being created (id 0) or modified, like UserProfileRecorder does
 * for a profile. checkValidValues tells whether they can be saved.
 */
public class FamilyRecorder implements Serializable {
    public static final int MAX_NAME_LENGTH = 10;
    public static final int MAX_SLOGAN_LENGTH = 30;
    public static final int MAX_LEVEL_LIMIT = 99;

    private long familyId;
    private String familyCover;
    private String familyName;
    private String familySign;
    private int familyLevel;
    private int levelLimit;
    private String familySlogan;

    private boolean isModified = false;

    public void init(long familyId, String cover, String name, String sign, int level, int levelLimit, String slogan) {
        this.familyId = familyId;
        this.familyCover = cover;
        this.familyName = name;
        this.familySign = sign;
        this.familyLevel = level;
        this.levelLimit = levelLimit;
        this.familySlogan = slogan;
        isModified = false;
    }

    public boolean isModified() {
        return isModified;
    }

    /**
     * True when a cover, a name of at most 10 characters, a sign of exactly one character (one
     * code point, so one emoji counts once), a joining level of 0 to 99 and a slogan of at most 30
     * characters are set. The first missing value is named in a toast.
     */
    public boolean checkValidValues() {
        if (TextUtils.isEmpty(familyCover)) {
            return invalid(R.string.live_family_create_modify_family_cover);
        }
        if (TextUtils.isEmpty(familyName) || familyName.length() > MAX_NAME_LENGTH) {
            return invalid(R.string.live_family_create_modify_family_name);
        }
        if (TextUtils.isEmpty(familySign) || familySign.codePointCount(0, familySign.length()) != 1) {
            return invalid(R.string.live_family_create_modify_family_sign);
        }
        if (levelLimit < 0 || levelLimit > MAX_LEVEL_LIMIT) {
            ToastUtils.show(R.string.live_family_create_modify_toast_input_level_limit, Toast.LENGTH_SHORT);
            return false;
        }
        if (familySlogan != null && familySlogan.length() > MAX_SLOGAN_LENGTH) {
            return invalid(R.string.live_family_create_modify_family_slogan);
        }
        return true;
    }

    private boolean invalid(int labelRes) {
        ToastUtils.show(ObjectStore.getContext().getString(R.string.live_family_create_modify_toast_input_format,
                ObjectStore.getContext().getString(labelRes)), Toast.LENGTH_SHORT);
        return false;
    }

    public long getFamilyId() {
        return familyId;
    }

    public String getFamilyCover() {
        return familyCover;
    }

    public void setFamilyCover(String familyCover) {
        this.familyCover = familyCover;
        isModified = true;
    }

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
        isModified = true;
    }

    public String getFamilySign() {
        return familySign;
    }

    public void setFamilySign(String familySign) {
        this.familySign = familySign;
        isModified = true;
    }

    public int getFamilyLevel() {
        return familyLevel;
    }

    public int getLevelLimit() {
        return levelLimit;
    }

    public void setLevelLimit(int levelLimit) {
        this.levelLimit = levelLimit;
        isModified = true;
    }

    public String getFamilySlogan() {
        return familySlogan;
    }

    public void setFamilySlogan(String familySlogan) {
        this.familySlogan = familySlogan;
        isModified = true;
    }
}
