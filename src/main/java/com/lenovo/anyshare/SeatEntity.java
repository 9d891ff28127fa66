package com.lenovo.anyshare;

import android.view.View;

import com.telrevan.live.proto.SeatStatus;
import com.telrevan.live.proto.User;
import com.telrevan.live.proto.VoiceSeat;

/**
 * One seat of a voice room: its index, the user on it and its lock, mute and speaking state.
 */
public class SeatEntity {
    public int seatIndex;
    public User user;
    public boolean locked;
    public boolean muted;
    public boolean speaking;
    /**
     * The seat can't be taken: a user sits on it or it is locked.
     */
    public boolean occupied;
    /**
     * The view that shows this seat, set when it is bound.
     */
    public View view;

    public SeatEntity(int seatIndex) {
        this.seatIndex = seatIndex;
    }

    public SeatEntity(User user, boolean muted, int seatIndex) {
        this.user = user;
        this.muted = muted;
        this.seatIndex = seatIndex;
        this.occupied = user != null;
    }

    public SeatEntity(VoiceSeat seat) {
        this.seatIndex = (int) seat.getSeatIndex();
        this.user = seat.hasUser() ? seat.getUser() : null;
        this.locked = seat.getSeatStatus() == SeatStatus.SEAT_STATUS_LOCK;
        this.muted = seat.getMuted();
        this.occupied = user != null || locked;
    }

    /**
     * Frees the seat; its lock stays.
     */
    public void clear() {
        user = null;
        muted = false;
        speaking = false;
        occupied = locked;
    }

    public boolean hasUid(String uid) {
        return user != null && uid != null && uid.equals(user.getUid());
    }

    public boolean hasIndex(int index) {
        return seatIndex == index;
    }

    public boolean isSameSeat(SeatEntity other) {
        return other != null && other.seatIndex == seatIndex;
    }
}
