package com.lenovo.anyshare;

import com.google.protobuf.InvalidProtocolBufferException;
import com.telrevan.live.proto.ApiKey;
import com.telrevan.live.proto.RewardNotice;
import com.telrevan.live.proto.RewardRsp;
import com.telrevan.live.proto.RspCode;
import com.telrevan.live.proto.RspMsg;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import im.IMError;

/**
 * The gift contribution board of the room on screen: the ranked senders with their coins and the
 * balances. It is pulled over the room channel (API_KEY_PULL_REWARD_RANK, answered like a
 * RewardRsp), replaced by the reply to an own gift, and by the ranking that every reward notice
 * carries. Listeners hear of each change on the thread it arrived on.
 */
public class LeaderBoardManager {

    public interface Listener {
        void onDataChanged();
    }

    private static final LeaderBoardManager INSTANCE = new LeaderBoardManager();

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private volatile UserCoinsInfo boardData;

    private LeaderBoardManager() {
    }

    public static LeaderBoardManager getInstance() {
        return INSTANCE;
    }

    public void addListener(Listener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /**
     * Null until the board was pulled or a reward came in.
     */
    public UserCoinsInfo getBoardData() {
        return boardData;
    }

    public void refresh() {
        ChannelManager.instance.sendRequest(ApiKey.API_KEY_PULL_REWARD_RANK, null, new ApiResultCallback() {
            @Override
            public void onResult(ApiKey apiKey, int requestId, RspMsg rspMsg) {
                if (rspMsg.getRspCode() != RspCode.RSP_SUCCESS) {
                    return;
                }
                try {
                    onRewardReceived(RewardRsp.parseFrom(rspMsg.getBody()));
                } catch (InvalidProtocolBufferException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(ApiKey apiKey, int requestId, IMError error) {
            }
        });
    }

    public void onRewardReceived(RewardRsp rsp) {
        boardData = new UserCoinsInfo(rsp.getUserCoinsList(), rsp.getGoldBalance(), rsp.getGiftBalance(),
                rsp.getTotalBalance());
        notifyChanged();
    }

    /**
     * A reward notice carries the room's new ranking and its total; the user's gold balance stays.
     */
    public void update(RewardNotice notice) {
        UserCoinsInfo previous = boardData;
        boardData = new UserCoinsInfo(notice.getRankList(), previous == null ? 0 : previous.getGoldBalance(),
                notice.getTotalCoins(), notice.getTotalCoins());
        notifyChanged();
    }

    /**
     * Forgets the board when the room is left.
     */
    public void clear() {
        boardData = null;
        notifyChanged();
    }

    private void notifyChanged() {
        for (Listener listener : listeners) {
            listener.onDataChanged();
        }
    }
}
