package com.lenovo.anyshare;

import android.text.TextUtils;

import com.telrevan.live.proto.LiveAdmin;
import com.telrevan.live.proto.LiveAdminType;
import com.telrevan.live.proto.User;

/**
 * What the signed-in user may do to another user of a room (ManagerDialog's manager type): 0 the
 * room's anchor, 1 a super admin, 2 an admin of this room, 4 an anchor who is also a super admin,
 * -1 nothing (and nobody manages themselves or the anchor).
 */
public class AdminRoleHelper {

    private AdminRoleHelper() {
    }

    public static int getRole(String userId, String roomId, String anchorId) {
        String me = AccountManager.getUserId();
        if (TextUtils.equals(userId, me) || TextUtils.equals(userId, anchorId)) {
            return -1;
        }
        boolean anchor = TextUtils.equals(me, anchorId);
        boolean superAdmin = false;
        boolean roomAdmin = false;
        UserInfoHolder holder = AppConfig.INSTANCE.getUserInfoHolder();
        User user = holder == null ? null : holder.getUser();
        if (user != null) {
            for (LiveAdmin admin : user.getLiveAdminsList()) {
                if (admin.getType() == LiveAdminType.SUPER_ADMIN) {
                    superAdmin = true;
                } else if (admin.getType() == LiveAdminType.ROOM_ADMIN && TextUtils.equals(admin.getRoomId(), roomId)) {
                    roomAdmin = true;
                }
            }
        }
        if (anchor) {
            return superAdmin ? 4 : 0;
        }
        if (superAdmin) {
            return 1;
        }
        return roomAdmin ? 2 : -1;
    }
}
