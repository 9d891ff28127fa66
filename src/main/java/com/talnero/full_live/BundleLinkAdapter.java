/*
 * Chooses the fragment for each live-room page from that room's extra properties. Stream type 4
 * gives AgoraVoiceRoomFragment, a preferred RTC of "AGORA" gives AGLiveLinkFragment, and
 * everything else, including missing properties, gives LiveLinkFragment.
 */
package com.talnero.full_live;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.privoro.liveapi.LiveInfoBean;
import com.talnero.livesdk.live.fragment.LiveSlidePageAdapter;

public class BundleLinkAdapter extends LiveSlidePageAdapter {
    public BundleLinkAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        // The voice-room check runs first, so stream type 4 gets a voice page whatever its
        // preferred RTC.
        LiveInfoBean bean = data.get(position);
        boolean voice = false;
        if (bean.extraProperties != null) {
            if (bean.extraProperties.streamType == 4) {  // 4：语音直播间
                voice = true;
            }
        }
        if (voice) {
            return AgoraVoiceRoomFragment.newInstance(position);
        }
        // The match is case-sensitive and exact; a null or empty preferRtc falls through to
        // LiveLinkFragment.
        if (bean.extraProperties != null && !TextUtils.isEmpty(bean.extraProperties.preferRtc)
                && bean.extraProperties.preferRtc.equals("AGORA")) {
            return AGLiveLinkFragment.newInstance(position);
        } else {
            return LiveLinkFragment.newInstance(position);
        }
    }
}
