/*
 * Immutable state of one position after layout: list index, offset, progress, the shown character
 * and its width. RollingTextLayout.layoutChars builds one with the masked constructor. It then
 * walks the cells from last to first, replacing this value with what each cell returns. Each
 * position's progress is therefore computed from the state of the position after it. Only progress
 * has a getter.
 */
package com.lenovo.anyshare;

public final class PreviousProgress {
    private final int currentIndex;

    private final double offsetPercentage;

    private final double progress;

    private final char currentChar;

    private final float currentWidth;

    public final double getProgress() {
        return progress;
    }
    public PreviousProgress(int currentIndex, double offsetPercentage, double progress, char currentChar, float currentWidth) {
        this.currentIndex = currentIndex;
        this.offsetPercentage = offsetPercentage;
        this.progress = progress;
        this.currentChar = currentChar;
        this.currentWidth = currentWidth;
    }

    // Uses defaults for currentChar (bit 8) and currentWidth (bit 16) when set in mask.
    public PreviousProgress(int currentIndex, double offsetPercentage, double progress, char currentChar, float currentWidth, int mask, dee marker) {
        // Example: mask 24 (8|16), as layoutChars passes, replaces both with '\0' and 0.0F, while
        // mask 0 keeps both arguments. Other bits and the marker argument have no effect.
        this(currentIndex, offsetPercentage, progress, (mask & 8) != 0 ? '\0' : currentChar, (mask & 16) != 0 ? 0.0F : currentWidth);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof PreviousProgress) {
                PreviousProgress that = (PreviousProgress)other;
                // Double.compare and Float.compare treat NaN as equal to itself and 0.0 as
                // different from -0.0, consistent with the raw-bit hashCode below.
                if (this.currentIndex == that.currentIndex && Double.compare(this.offsetPercentage, that.offsetPercentage) == 0 && Double.compare(this.progress, that.progress) == 0 && this.currentChar == that.currentChar && Float.compare(this.currentWidth, that.currentWidth) == 0) {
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
        result += (int)(offsetBits ^ offsetBits >>> 32);
        result *= 31;
        long progressBits = Double.doubleToLongBits(this.progress);
        // Extends the 31-multiplier chain with currentChar's code and the raw bits of
        // currentWidth.
        return (((result + (int)(progressBits ^ progressBits >>> 32)) * 31 + this.currentChar) * 31) + Float.floatToIntBits(this.currentWidth);
    }

    @Override
    public String toString() {
        return "PreviousProgress(currentIndex=" + this.currentIndex + ", offsetPercentage=" + this.offsetPercentage + ", progress=" + this.progress + ", currentChar=" + this.currentChar + ", currentWidth=" + this.currentWidth + ")";
    }
}
