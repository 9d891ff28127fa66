/*
 * Keeps a live room's red packets in LiveData. loadRedPackets pulls the list from the server and
 * registers a listener on the live session that keeps the list current as packet notices arrive.
 * The listener drops a known packet once it is inactive or the current user has opened it, and
 * adds a new active packet the user has not opened. Every change copies latestPackets, stores the
 * copy there, then posts it. Notices are ignored while latestPackets is null, which lasts until a
 * pull succeeds. onCleared unregisters the listener.
 */
package com.talnero.livesdk.live.fragment;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.lenovo.anyshare.AccountManager;
import com.lenovo.anyshare.ApiResultCallback;
import com.lenovo.anyshare.ChatFlagStore;
import com.lenovo.anyshare.LiveSessionManager;
import com.lenovo.anyshare.RedPacketMessageListener;
import com.telrevan.live.proto.ApiKey;
import com.telrevan.live.proto.NoticeType;
import com.telrevan.live.proto.PullRedPacketRsp;
import com.telrevan.live.proto.RedPacket;
import com.telrevan.live.proto.RspCode;
import com.telrevan.live.proto.RspMsg;
import com.telrevan.live.proto.User;

import im.IMError;
import im.SessionEmptyException;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

public final class SingleFragmentViewModel extends ViewModel {

    /**
     * True while a pull is in flight, so repeat calls to loadRedPackets don't start a second one;
     * both callbacks reset it.
     */
    private boolean loading;
    private final MutableLiveData<List<RedPacket>> redPackets = new MutableLiveData<>();
    // The newest list handed to postValue. Each change works on a copy, so a posted list is never changed.
    private volatile List<RedPacket> latestPackets;

    private final RedPacketMessageListener packetListener = new RedPacketMessageListener() {
        @Override
        public void onRedPacket(RedPacket packet) {
            // Notices that arrive before the first successful pull are dropped, not queued.
            if (SingleFragmentViewModel.this.latestPackets == null || packet == null) {
                return;
            }

            // The field is read once, so the loop and the copy below use the same list even if
            // another notice replaces latestPackets meanwhile.
            List<RedPacket> current = SingleFragmentViewModel.this.latestPackets;

            // Packets are matched by id, and the first match settles the notice.
            for (RedPacket redPacket : current) {
                if (redPacket.getPacketId() == packet.getPacketId()) {
                    // drop a known packet once it is no longer active or the current user has opened it
                    boolean needRemove = false;
                    if (packet.getStatus() != RedPacket.RedPacketStatus.STATUS_ACTIVE) {
                        needRemove = true;
                    } else if (packet.getOpenRecordsList() != null) {
                        for (RedPacket.OpenRecord openRecord : packet.getOpenRecordsList()) {
                            User user = openRecord.getUser();
                            // Any open record from the current user is enough to remove the
                            // packet.
                            if (Objects.equals(user.getUid(), AccountManager.getUserId())) {
                                needRemove = true;
                            }
                        }
                    }

                    if (needRemove) {
                        // A copy of the newest list is changed and posted, so observers never
                        // see their list change under them.
                        List<RedPacket> packets = new ArrayList<>(current);
                        // Removes the stored entry, not the incoming packet, whose status or
                        // records may differ.
                        packets.remove(redPacket);
                        SingleFragmentViewModel.this.latestPackets = packets;
                        SingleFragmentViewModel.this.getRedPackets().postValue(packets);
                    }
                    // A known packet is never added again, whether or not it was removed.
                    return;
                }
            }

            // a new active packet is added unless the current user has already opened it
            if (packet.getStatus() == RedPacket.RedPacketStatus.STATUS_ACTIVE) {
                if (packet.getOpenRecordsList() != null) {
                    for (RedPacket.OpenRecord record : packet.getOpenRecordsList()) {
                        User user = record.getUser();
                        if (Objects.equals(user.getUid(), AccountManager.getUserId())) {
                            return;
                        }
                    }
                }

                List<RedPacket> packets = new ArrayList<>(current);
                packets.add(packet);
                SingleFragmentViewModel.this.latestPackets = packets;
                SingleFragmentViewModel.this.getRedPackets().postValue(packets);
            }
        }

        @Override
        public void onError(NoticeType noticeType, IMError error) {
        }
    };

    /**
     * Static setter that the pull callbacks use to clear the flag.
     */
    public static final void setLoading(SingleFragmentViewModel model, boolean loading) {
        model.loading = loading;
    }

    public final MutableLiveData<List<RedPacket>> getRedPackets() {
        return this.redPackets;
    }

    public final void loadRedPackets() {
        // Runs only when no pull is in flight and nothing has been posted yet. After a success
        // later calls do nothing; after an error or a non-success code the value is still null, so
        // a call may pull again.
        if (!this.loading && this.redPackets.getValue() == null) {
            this.loading = true;
            ChatFlagStore.pullRedPackets(new ApiResultCallback() {
                @Override
                public void onResult(ApiKey apiKey, int sessionId, RspMsg rspMsg) {
                    try {
                        RspCode rspCode = rspMsg != null ? rspMsg.getRspCode() : null;

                        // A null response or a non-success code posts nothing but still clears
                        // loading below.
                        if (rspCode == RspCode.RSP_SUCCESS) {
                            PullRedPacketRsp rsp = PullRedPacketRsp.parseFrom(rspMsg.getBody());
                            List<RedPacket> redPacketsList = rsp.getRedPacketsList();
                            // Gives a mutable copy of the parsed list, so the listener's copies
                            // start from a list this class owns.
                            List<RedPacket> packets = CollectionsKt.toMutableList(redPacketsList);
                            SingleFragmentViewModel.this.latestPackets = packets;
                            SingleFragmentViewModel.this.getRedPackets().postValue(packets);
                        }

                        SingleFragmentViewModel.setLoading(SingleFragmentViewModel.this, false);
                    } catch (Throwable t) {
                        throw sneakyThrow(t);
                    }
                }

                @Override
                public void onError(ApiKey apiKey, int sessionId, IMError error) {
                    SingleFragmentViewModel.setLoading(SingleFragmentViewModel.this, false);
                }

                // rethrows a checked exception without declaring it
                @SuppressWarnings("unchecked")
                private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                    throw (T) thrown;
                }
            });

            try {
                // Registered as soon as the pull starts, whatever its outcome. If there is no
                // session, the exception is only printed and no live updates arrive.
                LiveSessionManager.getInstance().getSession().addDrawListener(this.packetListener);
            } catch (SessionEmptyException e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public void onCleared() {
        try {
            // Same session lookup as on registration; with no session the removal is skipped and
            // the exception printed.
            LiveSessionManager.getInstance().getSession().removeDrawListener(this.packetListener);
        } catch (SessionEmptyException e) {
            e.printStackTrace();
        }

    }
}
