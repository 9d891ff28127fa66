/*
 * Measures total running time across pauses using the monotonic clock. start zeroes the total and
 * opens a segment, pause folds the open segment into the total, resume opens a new one, and stop
 * folds in any open segment and ends the run. A -1 start time marks that no segment is open.
 */
package tv.danmaku.ijk.media.player.utils;

import android.os.SystemClock;

public class TimerCounter {

    private long mTotalDuration;
    private long mStartTime;
    private boolean mRunning;

    public TimerCounter(){
        reset();
    }

    public void start(){
        // Starting while already running is ignored, so the accumulated total is not wiped.
        if(!mRunning){
            mStartTime = SystemClock.elapsedRealtime();
            mTotalDuration = 0;
            mRunning = true;
        }
    }

    public void pause(){
        if(mRunning && mStartTime>0){
            mTotalDuration += SystemClock.elapsedRealtime() - mStartTime;
            mStartTime = -1;
        }
    }

    public void resume(){
        if(mRunning){
            mStartTime = SystemClock.elapsedRealtime();
        }
    }

    public void reset(){
        mStartTime = -1;
        mTotalDuration = 0;
        mRunning = false;
    }

    /**
     * Example: start at 1000, pause at 1500 (total 500), resume at 2000, stop at 2300 gives a
     * total of 800.
     */
    public void stop(){
        if(mRunning){
            // Skipped when paused, since pause already added that segment.
            if(mStartTime>0){
                mTotalDuration += SystemClock.elapsedRealtime() - mStartTime;
                mStartTime = -1;
            }
            mRunning = false;
        }
    }

    public long counter(){
        // The running segment is added to the result only, so repeated calls do not count it twice
        if(mStartTime>0){
            return mTotalDuration + (SystemClock.elapsedRealtime() - mStartTime);
        }
        return mTotalDuration;
    }
}
