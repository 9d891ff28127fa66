package com.lenovo.anyshare;

import com.telrevan.live.proto.User;

/**
 * Listener for audit results: a warning (auditType 1) or a forced close (auditType 2) of the anchor
 * (targetType 1) or of a linked anchor (targetType 2).
 */
public interface KickListener extends BaseListener {
    void onAuditResult(String roomId, String streamId, int auditType, int targetType, User user, String reason);
}
