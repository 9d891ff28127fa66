/*
 * Mutable holder of a user's coin tuples and three long balances. The constructor and setters
 * store each value as given, so nothing keeps totalBalance in step with goldBalance and
 * giftBalance. A caller that changes one must update the others itself.
 */
package com.lenovo.anyshare;

import com.telrevan.live.proto.UserCoinsTuple;

import java.util.List;

public class UserCoinsInfo {
    private List<UserCoinsTuple> userCoins;

    private long goldBalance;
    private long giftBalance;
    private long totalBalance;

    public UserCoinsInfo(List<UserCoinsTuple> coins,
                         long goldBalance,
                         long giftBalance,
                         long totalBalance) {
        userCoins = coins;
        this.goldBalance = goldBalance;
        this.giftBalance = giftBalance;
        this.totalBalance = totalBalance;
    }

    /**
     * Returns the stored list reference itself, so changes made through it affect this object.
     */
    public List<UserCoinsTuple> getUserCoins() {
        return userCoins;
    }

    public void setUserCoins(List<UserCoinsTuple> userCoins) {
        this.userCoins = userCoins;
    }

    public long getGoldBalance() {
        return goldBalance;
    }

    public void setGoldBalance(long goldBalance) {
        this.goldBalance = goldBalance;
    }

    public long getGiftBalance() {
        return giftBalance;
    }

    public void setGiftBalance(long giftBalance) {
        this.giftBalance = giftBalance;
    }

    public long getTotalBalance() {
        return totalBalance;
    }

    public void setTotalBalance(long totalBalance) {
        this.totalBalance = totalBalance;
    }
}
