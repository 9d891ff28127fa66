/*
 * Wraps a TreasureBox together with a countdown duration. The duration starts from the box's value
 * and can change later without touching the box.
 */
package com.lenovo.anyshare;

import com.talnero.livesdk.remote.data.TreasureBox;

public class TreasureBoxInfo{


    private TreasureBox treasureBox;

    private long duration;

    public TreasureBoxInfo(TreasureBox treasureBox) {
        this.treasureBox = treasureBox;
        // The box's duration is narrowed through intValue before it is widened to long.
        this.duration = treasureBox.getDuration().intValue();
    }

    public TreasureBox getTreasureBox() {
        return treasureBox;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
