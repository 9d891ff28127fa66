/*
 * Gives each chat kind an int id of 0, 1 or 2, which SMEMsg writes to parcels and reads back
 * through getChatTypeById.
 */
package com.norlanix.api.enums;

public enum SMEChatType {
    UNRECOGNIZED(0),
    SINGLE(1),
    GROUP(2);


    private int chatType = 0;

    SMEChatType(int i) {
        this.chatType = i;
    }

    public int getChatType() {
        return chatType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    /**
     * Id 0, which belongs to UNRECOGNIZED, and any unknown id such as 5 both decode to SINGLE.
     */
    public static SMEChatType getChatTypeById(int id) {
        if (id == SINGLE.getChatType()) {
            return SMEChatType.SINGLE;
        } else if (id == GROUP.getChatType()) {
            return SMEChatType.GROUP;
        }
        return SMEChatType.SINGLE;
    }

}
