/*
 * Read-only view of a reward notice, shared by the message and its builder. It exposes the gift,
 * the sending and receiving users, a ranked list of UserCoinsTuple entries, a wish gift, total
 * coins, cascade identifiers and timing, and a sink quantity.
 */
package com.telrevan.live.proto;

import com.google.protobuf.MessageOrBuilder;

import java.util.List;

public interface RewardNoticeOrBuilder extends MessageOrBuilder {
    boolean hasGift();

    LiveGift getGift();

    LiveGiftOrBuilder getGiftOrBuilder();

    boolean hasUser();

    User getUser();

    UserOrBuilder getUserOrBuilder();

    boolean hasToUser();

    User getToUser();

    UserOrBuilder getToUserOrBuilder();

    List<UserCoinsTuple> getRankList();

    UserCoinsTuple getRank(final int index);

    int getRankCount();

    List<? extends UserCoinsTupleOrBuilder> getRankOrBuilderList();

    UserCoinsTupleOrBuilder getRankOrBuilder(final int index);

    boolean hasWg();

    WishGift getWg();

    WishGiftOrBuilder getWgOrBuilder();

    long getTotalCoins();

    long getCascadeId();

    int getCascadeDuration();

    int getSinkQuantity();
}
