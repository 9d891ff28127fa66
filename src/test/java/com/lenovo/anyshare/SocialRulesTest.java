/*
 * Checks, under Robolectric, the checks that FamilyRecorder.checkValidValues and
 * MomentsPublishRecorder.checkContent apply before saving. It also checks that a RecommendUser
 * parsed by Gson and a BannerItem keep their values through a write to and a read from an Android
 * Parcel. The family helper fills a recorder through init, so each failing case changes one field
 * from an otherwise valid set. Both parcel tests rewind the parcel to position zero before reading
 * it back.
 */
package com.lenovo.anyshare;

import android.app.Application;
import android.os.Parcel;

import com.google.gson.Gson;

import com.talnero.core.lang.ObjectStore;
import com.talnero.livesdk.family.data.FamilyRecorder;
import com.talnero.livesdk.moments.MomentsPublishRecorder;
import com.talnero.livesdk.remote.data.RecommendUser;

import im.chat.BannerItem;
import im.chat.BaseItem;
import im.chat.SessionType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The checks the family and moment editors save with, and what a recommended anchor and a chat
 * banner keep through a parcel.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SocialRulesTest {

    @Before
    public void setUp() {
        // Runs before each test so ObjectStore holds the Robolectric application's context for the
        // whole test.
        ObjectStore.setContext(RuntimeEnvironment.getApplication());
    }

    /**
     * The first and fifth init arguments are always zero here, so the check is exercised only on
     * cover, name, sign, level limit and slogan.
     */
    private static FamilyRecorder family(String cover, String name, String sign, int levelLimit, String slogan) {
        FamilyRecorder recorder = new FamilyRecorder();
        recorder.init(0, cover, name, sign, 0, levelLimit, slogan);
        return recorder;
    }

    @Test
    public void familyNeedsCoverNameOneSignLevelAndShortSlogan() {
        // A one-character sign, level limit 0 and a null slogan all pass, so zero and null fall
        // inside the accepted values.
        assertTrue(family("c", "Stars", "\u2605", 0, null).checkValidValues());
        // These are the upper bounds that still pass: a name of exactly 10 characters and level
        // 99. The sign here is two UTF-16 chars, so its length check has to count code points
        // rather than chars.
        assertTrue(family("c", "0123456789", "\uD83D\uDE00", 99, "") .checkValidValues()); // one emoji is one sign
        // Each case below fails on one field: no cover, an 11-character name, a two-letter sign,
        // level 100, and a slogan of 31 characters.
        assertFalse(family(null, "Stars", "S", 5, "").checkValidValues());
        assertFalse(family("c", "01234567890", "S", 5, "").checkValidValues());
        assertFalse(family("c", "Stars", "ST", 5, "").checkValidValues());
        assertFalse(family("c", "Stars", "S", 100, "").checkValidValues());
        assertFalse(family("c", "Stars", "S", 5, "0123456789012345678901234567890").checkValidValues());
    }

    @Test
    public void momentNeedsTextOrPicture() {
        MomentsPublishRecorder recorder = new MomentsPublishRecorder();
        // A new recorder has neither text nor images, so it fails the check.
        assertFalse(recorder.checkContent());
        recorder.setAddress("Paris");
        // An address alone does not count as content.
        assertFalse(recorder.checkContent());
        // One image is enough content even with no text.
        recorder.addImage("http://127.0.0.1/cdn/a.jpg");
        assertTrue(recorder.checkContent());
        // Removing the only image at index 0 leaves the text alone to satisfy the check.
        recorder.deleteImage(0);
        recorder.setText("hi");
        assertTrue(recorder.checkContent());
    }

    @Test
    public void recommendedAnchorKeepsItsLabelThroughAParcel() {
        // Gson fills the nested authenticationInfo with an icon and a titles list of one
        // lang/value pair, so writeToParcel must carry that nested object as well as the
        // description.
        RecommendUser user = new Gson().fromJson("{\"userId\":\"anchor_a\",\"authenticationInfo\":{\"icon\":\"v.png\","
                + "\"titles\":[{\"lang\":\"en\",\"value\":\"Singer\"}]},\"description\":\"Mia\"}", RecommendUser.class);
        Parcel parcel = Parcel.obtain();
        user.writeToParcel(parcel, 0);
        // Writing leaves the data position at the end, so it is rewound to 0 before CREATOR reads
        // from the first field.
        parcel.setDataPosition(0);
        RecommendUser back = RecommendUser.CREATOR.createFromParcel(parcel);
        // The parcel is recycled only after createFromParcel has read everything it needs.
        parcel.recycle();
        assertEquals("v.png", back.getAuthenticationInfo().icon);
        assertEquals("Singer", back.getAuthenticationInfo().titles.get(0).getValue());
        assertEquals("Mia", back.getDescription());
    }

    @Test
    public void chatBannerKeepsItsPictureAndPageThroughAParcel() {
        Parcel parcel = Parcel.obtain();
        // writeParcelable stores the concrete class name ahead of the fields, so the read can ask
        // through BaseItem's loader and still get a BannerItem back.
        parcel.writeParcelable(new BannerItem("b1", "http://127.0.0.1/cdn/b.png", "https://example.com/vip"), 0);
        parcel.setDataPosition(0);
        BaseItem back = parcel.readParcelable(BaseItem.class.getClassLoader());
        parcel.recycle();
        // The item type comes back as BANNER, and the id, image URL and web URL return in the
        // order the constructor took them.
        assertEquals(SessionType.BANNER, back.getItemType());
        assertEquals("b1", back.getId());
        assertEquals("http://127.0.0.1/cdn/b.png", ((BannerItem) back).getImageUrl());
        assertEquals("https://example.com/vip", ((BannerItem) back).getWebUrl());
    }
}
