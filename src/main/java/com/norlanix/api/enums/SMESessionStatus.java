/*
 * Lists session states with codes 10, 20 and 30, which SMESession writes to parcels and decodes
 * with getSMEMsgStatus.
 */
package com.norlanix.api.enums;

/**
 * 枚举的类型自增，在升级的时候，需要放到新的类型最后
 */

public enum SMESessionStatus {

    NORMAL(10), // 聊天
    INTERRUPT(20),// 打断对话
    REMINDER(30); //提醒


    private int status = 0;

    SMESessionStatus(int i) {
        this.status = i;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Decodes a session code; anything other than 10, 20 or 30, such as 0 or 15, falls back to
     * NORMAL.
     */
    public static SMESessionStatus getSMEMsgStatus(int status) {

        if (status == NORMAL.getStatus()) {
            return NORMAL;
        } else if (status == INTERRUPT.getStatus()) {
            return INTERRUPT;
        } else if (status == REMINDER.getStatus()) {
            return REMINDER;
        }
        return NORMAL;
    }

}
