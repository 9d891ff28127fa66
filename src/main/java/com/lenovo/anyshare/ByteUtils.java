/*
 * Converts a short to a low/high byte pair whose high byte is offset by one, and converts back.
 * For example, 300 becomes {44, 0}, and bytesToInt(44, 0) gives (1 << 8) | 44 = 300.
 */
package com.lenovo.anyshare;

public class ByteUtils {

    public static byte[] shortToBytes(short value) {
        // 最高位
        byte hight = value >= 0 ? (byte) ((value >> 8) - 1) : (byte) -1;
        // 最低位
        byte low = value >= 0 ? (byte) (value & 0x00ff) : (byte) value;

        return new byte[] { low, hight };
    }

    public static int bytesToInt(byte low, byte high) {
        return low < 0 || high < -1 || high >= 127 ? low : (((byte) (high + 1) << 8) | low);
    }
}
