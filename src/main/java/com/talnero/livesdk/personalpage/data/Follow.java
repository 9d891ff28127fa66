/*
 * Flat, serializable follow entry built from either a follower or a following record, with room
 * fields used to tell whether the user is live.
 */
package com.talnero.livesdk.personalpage.data;

import android.text.TextUtils;

import com.talnero.livesdk.remote.data.FollowerList;
import com.talnero.livesdk.remote.data.FollowingList;

import java.io.Serializable;

public class Follow implements Serializable {
    public String userId;
    public String nickname;
    public String avatar;
    public String description;
    public int level;
    public String frameUrl;
    public int relation;
    public String vipType;
    // Room.
    public int roomId;
    public String streamId;

    public Follow() {
    }

    /**
     * Field-for-field copy; the following-list constructor below copies the same fields.
     */
    public Follow(FollowerList.Follow follow) {
        userId = follow.userId;
        nickname = follow.nickname;
        avatar = follow.avatar;
        description = follow.description;
        level = follow.level;
        frameUrl = follow.frameUrl;
        relation = follow.relation;
        vipType = follow.vipType;
        roomId = follow.roomId;
        streamId = follow.streamId;
    }

    public Follow(FollowingList.Follow follow) {
        userId = follow.userId;
        nickname = follow.nickname;
        avatar = follow.avatar;
        description = follow.description;
        level = follow.level;
        frameUrl = follow.frameUrl;
        relation = follow.relation;
        vipType = follow.vipType;
        roomId = follow.roomId;
        streamId = follow.streamId;
    }

    /**
     * Live only when both a positive room id and a non-empty stream id are present, e.g. roomId 0
     * with a stream id is not live.
     */
    public boolean isLiving() {
        return roomId > 0 && !TextUtils.isEmpty(streamId);
    }
}
