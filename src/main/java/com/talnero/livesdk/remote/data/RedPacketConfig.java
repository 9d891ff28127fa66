/*
 * Describes red packet options parsed from JSON as two lists, coin packets and gift packets, and
 * each entry carries a local selected flag. The selected flag has Expose turned off in both
 * directions, which only takes effect when the Gson instance is built to honor Expose annotations.
 * resetList clears the selection on every entry of both lists, so a caller can start a fresh
 * choice without parsing again. The packet classes define value equality over all their fields,
 * selection included, so a packet stops comparing equal to an unselected copy once it is selected.
 */
package com.talnero.livesdk.remote.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class RedPacketConfig {

    /**
     * Stays null until set or parsed. resetList checks for null before iterating this list and
     * giftList.
     */
    @SerializedName("gold")
    private List<GoldPacket> goldList;
    @SerializedName("gift")
    private List<GiftPacket> giftList;

    public final List<GoldPacket> getGoldList() {
        return this.goldList;
    }

    public final void setGoldList(List<GoldPacket> value) {
        this.goldList = value;
    }

    public final List<GiftPacket> getGiftList() {
        return this.giftList;
    }

    public final void setGiftList(List<GiftPacket> value) {
        this.giftList = value;
    }

    /**
     * Walks each list in turn, skips a list that is null, and sets every packet's selection to
     * false; an empty list does nothing. Items are changed in place, so any holder of the same
     * objects sees the cleared state.
     */
    public final void resetList() {
        if (this.goldList != null) {
            Iterator<GoldPacket> iterator = this.goldList.iterator();

            while (iterator.hasNext()) {
                GoldPacket packet = iterator.next();
                packet.setSelect(false);
            }
        }

        if (this.giftList != null) {
            Iterator<GiftPacket> iterator = this.giftList.iterator();

            while (iterator.hasNext()) {
                GiftPacket packet = iterator.next();
                packet.setSelect(false);
            }
        }

    }

    /**
     * One coin packet option. It is built through its implicit no-arg constructor, so packetNum
     * starts at 0 when the JSON omits it, while totalNum then stays null.
     */
    public static final class GoldPacket {

        @SerializedName("gold_num")
        private int goldNum;
        @SerializedName("totlaNum")
        private Integer totalNum;
        @SerializedName("packet_num")
        private Integer packetNum = 0;

        /**
         * Tracks on the client which option the user picked, apart from the parsed data.
         */
        @Expose(
            serialize = false,
            deserialize = false
        )
        private boolean isSelect;

        public final Integer getPacketNum() {
            return this.packetNum;
        }

        public final void setPacketNum(Integer value) {
            this.packetNum = value;
        }

        public final Integer getTotalNum() {
            return this.totalNum;
        }

        public final void setTotalNum(Integer value) {
            this.totalNum = value;
        }

        public final int getGoldNum() {
            return this.goldNum;
        }

        public final void setGoldNum(int value) {
            this.goldNum = value;
        }

        public final boolean isSelect() {
            return this.isSelect;
        }

        public final void setSelect(boolean value) {
            this.isSelect = value;
        }

        /**
         * Compares packetNum and totalNum null-safely through Intrinsics.areEqual, then goldNum
         * and isSelect by value. All four must match.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof GoldPacket)) {
                return false;
            } else {
                GoldPacket packet = (GoldPacket) other;
                if (!Intrinsics.areEqual(this.packetNum, packet.packetNum)) {
                    return false;
                } else if (!Intrinsics.areEqual(this.totalNum, packet.totalNum)) {
                    return false;
                } else if (this.goldNum != packet.goldNum) {
                    return false;
                } else {
                    return this.isSelect == packet.isSelect;
                }
            }
        }

        /**
         * Combines the same four fields as equals in a multiply-by-31 chain and counts null
         * numbers as 0. Example: packetNum 2, totalNum null, goldNum 100 and not selected gives
         * ((2*31+0)*31+100)*31+1237 = 63919, where 1237 is the hash of Boolean false.
         */
        public int hashCode() {
            int result = (this.packetNum != null ? this.packetNum.intValue() : 0) * 31;
            result = (result + (this.totalNum != null ? this.totalNum.intValue() : 0)) * 31 + this.goldNum;
            boolean select = this.isSelect;
            return result * 31 + Boolean.valueOf(select).hashCode();
        }
    }

    /**
     * One gift packet option, made of a coin amount, an optional total and the list of gifts
     * inside it.
     */
    public static final class GiftPacket {

        @SerializedName("gold_num")
        private int goldNum;
        @SerializedName("totlaNum")
        private Integer totalNum;
        @SerializedName("gift_list")
        private List<Gift> giftList;

        @Expose(
            serialize = false,
            deserialize = false
        )
        private boolean isSelect;

        public final Integer getTotalNum() {
            return this.totalNum;
        }

        public final void setTotalNum(Integer value) {
            this.totalNum = value;
        }

        public final int getGoldNum() {
            return this.goldNum;
        }

        public final void setGoldNum(int value) {
            this.goldNum = value;
        }

        public final List<Gift> getGiftList() {
            return this.giftList;
        }

        public final void setGiftList(List<Gift> value) {
            this.giftList = value;
        }

        public final boolean isSelect() {
            return this.isSelect;
        }

        public final void setSelect(boolean value) {
            this.isSelect = value;
        }

        /**
         * Checks totalNum null-safely, then goldNum, then giftList through List equality, which
         * compares each Gift in order with Gift.equals.
         */
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof GiftPacket)) {
                return false;
            } else {
                GiftPacket packet = (GiftPacket) other;
                if (!Intrinsics.areEqual(this.totalNum, packet.totalNum)) {
                    return false;
                } else if (this.goldNum != packet.goldNum) {
                    return false;
                } else if (!Intrinsics.areEqual(this.giftList, packet.giftList)) {
                    return false;
                } else {
                    return this.isSelect == packet.isSelect;
                }
            }
        }

        /**
         * Covers the same fields as equals and counts a null total or list as 0. The list hash
         * depends on each Gift.hashCode and on their order.
         */
        public int hashCode() {
            int totalHash = this.totalNum != null ? this.totalNum.intValue() : 0;
            int result = (totalHash * 31 + this.goldNum) * 31;
            List<Gift> gifts = this.giftList;
            boolean select = this.isSelect;
            return (result + (gifts != null ? gifts.hashCode() : 0)) * 31 + Boolean.valueOf(select).hashCode();
        }

        /**
         * Value type for one gift inside a packet: its id, its icon and how many are included.
         */
        public static final class Gift {

            @SerializedName("id")
            private int id;
            @SerializedName("icon")
            private String giftIcon;
            @SerializedName("gift_num")
            private int giftNum;

            public final int getId() {
                return this.id;
            }

            public final void setId(int id) {
                this.id = id;
            }

            public final String getGiftIcon() {
                return this.giftIcon;
            }

            public final void setGiftIcon(String value) {
                this.giftIcon = value;
            }

            public final int getGiftNum() {
                return this.giftNum;
            }

            public final void setGiftNum(int value) {
                this.giftNum = value;
            }

            /**
             * Two gifts are equal only when id, icon (compared null-safely) and giftNum all match.
             */
            public boolean equals(Object other) {
                if (this == other) {
                    return true;
                } else if (!(other instanceof Gift)) {
                    return false;
                } else {
                    Gift gift = (Gift) other;
                    if (this.id != gift.id) {
                        return false;
                    } else if (!Intrinsics.areEqual(this.giftIcon, gift.giftIcon)) {
                        return false;
                    } else {
                        return this.giftNum == gift.giftNum;
                    }
                }
            }

            /**
             * Example: id 3, icon null and giftNum 2 give (3*31+0)*31+2 = 2885.
             */
            public int hashCode() {
                int result = this.id * 31;
                String icon = this.giftIcon;
                return (result + (icon != null ? icon.hashCode() : 0)) * 31 + this.giftNum;
            }
        }
    }
}
