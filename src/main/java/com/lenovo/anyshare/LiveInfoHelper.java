/*
 * Reads host, follow and PK data from LiveInfoBean according to the app id LiveSdk runs under. Two
 * app ids read the subscription field, and all others read author. For those other app ids,
 * updateSubscriptionState derives followed from relation.
 */
package com.lenovo.anyshare;

import com.telrevan.live.proto.AppId;
import com.privoro.liveapi.LiveInfoBean;
import com.talnero.livesdk.widget.pk.PkStatus;

public class LiveInfoHelper {
    public static LiveInfoBean.Subscription getSubscription(LiveInfoBean liveInfo) {
        if (liveInfo == null) {
            return null;
        }
        if (LiveSdk.appId == AppId.SHAREIT || LiveSdk.appId == AppId.ANCHOR) {
            return liveInfo.subscription;
        } else {
            return liveInfo.author;
        }
    }

    public static void updateSubscriptionState(LiveInfoBean liveInfo) {
        if (liveInfo == null) {
            return;
        }
        if (LiveSdk.appId != AppId.SHAREIT && LiveSdk.appId != AppId.ANCHOR && liveInfo.author != null) {
            // Any positive relation counts as followed; zero or a negative value clears it.
            liveInfo.author.followed = liveInfo.author.relation > 0;
        }
    }

    /**
     * Statuses 3 and 4 both mean closed; any unlisted value maps to PK_UNKNOWN.
     */
    public static PkStatus toPkStatus(int status) {
        switch (status) {
            case 1:
                return PkStatus.PK_GOING;
            case 2:
                return PkStatus.PK_PUNISH;
            case 3:
            case 4:
                return PkStatus.PK_CLOSE;
            default:
                return PkStatus.PK_UNKNOWN;
        }
    }

}
