/*
 * Immutable result of computeNextProgress for one character position: an index into that
 * position's character list, an offset fraction and a progress value.
 * RollingTextLayout.layoutChars hands all three to the cell. Equality uses Double.compare, so NaN
 * equals NaN while 0.0 and -0.0 differ, which matches the bit-based hashCode.
 */
package com.lenovo.anyshare;

public final class NextProgress {
    private final int currentIndex;

    private final double offsetPercentage;

    private final double progress;

    public NextProgress(int currentIndex, double offsetPercentage, double progress) {
        this.currentIndex = currentIndex;
        this.offsetPercentage = offsetPercentage;
        this.progress = progress;
    }

    public final int getCurrentIndex() {
        return this.currentIndex;
    }

    public final double getOffsetPercentage() {
        return this.offsetPercentage;
    }

    public final double getProgress() {
        return this.progress;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof NextProgress) {
                NextProgress that = (NextProgress)other;
                if (this.currentIndex == that.currentIndex && Double.compare(this.offsetPercentage, that.offsetPercentage) == 0 && Double.compare(this.progress, that.progress) == 0) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        int result = this.currentIndex * 31;
        long offsetBits = Double.doubleToLongBits(this.offsetPercentage);
        // Each double is folded from 64 to 32 bits by XORing its high and low halves, then
        // combined as (index*31 + offsetHash)*31 + progressHash.
        int partial = (result + (int)(offsetBits ^ offsetBits >>> 32)) * 31;
        long progressBits = Double.doubleToLongBits(this.progress);
        return partial + (int)(progressBits ^ progressBits >>> 32);
    }

    @Override
    public String toString() {
        return "NextProgress(currentIndex=" + this.currentIndex + ", offsetPercentage=" + this.offsetPercentage + ", progress=" + this.progress + ")";
    }
}
