/*
 * Declares setters for beauty, filter, motion-template and green-screen settings; each returns
 * void, so callers push values into an implementation and get nothing back.
 */
package com.talnero.full_live.beauty;

import android.annotation.TargetApi;
import android.graphics.Bitmap;

public interface IBeautyKit {
    /**
     * Pairs a bitmap with an index; how the two relate is left to implementations.
     */
    void setFilter(Bitmap resource, int index);

    /**
     * Unlike the int level setters, strength is a float, and no range is declared here.
     */
    void setFilterStrength(float intensity);

    void setWhitenessLevel(int level);

    void setBeautyStyle(int style);

    void setBeautyLevel(int level);

    void setRuddyLevel(int level);

    void setFaceSlimLevel(int level);

    void setMotionTmpl(String template);

    void setMotionMute(boolean mute);

    void setWrinkleRemoveLevel(int level);

    void setPounchRemoveLevel(int level);

    void setSmileLinesRemoveLevel(int level);

    void setToothWhitenLevel(int level);

    void setEyeScaleLevel(int level);

    void setLipsThicknessLevel(int level);

    void setFaceBeautyLevel(int level);

    void setNoseWingLevel(int level);

    void setNoseSlimLevel(int level);

    void setEyeLightenLevel(int level);

    void setChinLevel(int level);

    void setForeheadLevel(int level);

    void setEyeDistanceLevel(int level);

    void setEyeAngleLevel(int level);

    void setMouthShapeLevel(int level);

    void setNosePositionLevel(int level);

    void setFaceVLevel(int level);

    void setFaceShortLevel(int level);

    /**
     * TargetApi only tells lint this targets API 18; it adds no runtime check, so older devices
     * need guarding elsewhere.
     */
    @TargetApi(18)
    void setGreenScreenFile(String path);
}
