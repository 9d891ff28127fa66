/*
 * Records how long each rebuffering episode lasts: startReBuffering stamps the monotonic clock,
 * and stopReBuffering appends the time since that stamp and clears it to the -1 sentinel. Count
 * and duration list both read the same list, which reset empties.
 */
package tv.danmaku.ijk.media.player.utils;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

public class ReBufferCounter {
    private List<Long> mCounter;
    private long mReBufferStartTime;

    public ReBufferCounter(){
        mCounter = new ArrayList<>();
        reset();
    }

    /**
     * Calling this again before stop overwrites the stamp, so only the latest start is measured.
     */
    public void startReBuffering(){
        mReBufferStartTime = SystemClock.elapsedRealtime();
    }

    public void stopReBuffering(){
        // A stop with no start, or a second stop, sees -1 and records nothing.
        if(mReBufferStartTime>0){
            long duration = SystemClock.elapsedRealtime() - mReBufferStartTime;
            mCounter.add(duration);
            mReBufferStartTime = -1;
        }
    }

    public void reset(){
        mCounter.clear();
        mReBufferStartTime = -1;
    }

    public int getReBufferCount(){
        return mCounter.size();
    }

    public String getReBufferDurationList(){

        return mCounter.toString();
    }

    /**
     * Returns the same list object that stopReBuffering appends to, not a copy.
     */
    public List<Long> getCounter() {
        return mCounter;
    }
}
