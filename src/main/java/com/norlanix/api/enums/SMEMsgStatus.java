/*
 * Lists message delivery states with fixed int codes 1 to 7, which SMEMsg and SMESession write to
 * parcels and decode with getSMEMsgStatus.
 */
package com.norlanix.api.enums;

/**
 * 枚举的类型自增，在升级的时候，需要放到新的类型最后
 */

public enum  SMEMsgStatus{
    SENDING(1),
    FAILED(2),
    SENT(3),
    RECEIVED(4),
    READ(5),
    DESTROYED(6),
    CANCELED(7);


    private int status = 0;

    SMEMsgStatus(int i) {
        this.status = i;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Decodes by plain comparison; any value outside 1 to 7, including 0, becomes SENT rather than
     * null.
     */
    public static SMEMsgStatus getSMEMsgStatus(int status){

        if(status == 1){
            return SENDING;
        }else if(status == 2){
            return FAILED;
        }else if(status == 3){
            return SENT;
        }else if(status == 4){
            return RECEIVED;
        }else if(status == 5){
            return READ;
        }else if(status == 6){
            return DESTROYED;
        }else if(status == 7){
            return CANCELED;
        }
        return SENT;
    }

}
