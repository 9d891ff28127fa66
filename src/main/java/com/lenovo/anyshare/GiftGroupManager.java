/*
 * Caches the gift groups from LiveApiFacade.LiveRmiClient.listGroupGifts in one process-wide
 * instance and tells listeners when they arrive. requestGroups runs fetchGroups through
 * AsyncTaskRunner. getGifts and clearSelectedGift then read the cached groups by index. They
 * return null or do nothing when no groups are cached or the index is past the end.
 */
package com.lenovo.anyshare;

import com.talnero.livesdk.remote.data.GroupGiftsDto;
import com.talnero.livesdk.remote.data.LiveSku;
import com.talnero.net.rmframework.client.MobileClientException;

import java.util.concurrent.CopyOnWriteArraySet;
import java.util.List;
import java.util.Set;

public class GiftGroupManager {
    private static final GiftGroupManager instance = new GiftGroupManager();

    public static GiftGroupManager getInstance() {
        return instance;
    }

    /**
     * A copy-on-write set lets listeners be added or removed while notifyGroupsListeners is
     * looping over them.
     */
    private final Set<GroupsListener> listeners = new CopyOnWriteArraySet<>();
    private List<GroupGiftsDto> groups;

    private GiftGroupManager() {
    }

    public void requestGroups() {
        AsyncTaskRunner.execute(this::fetchGroups);
    }

    private void fetchGroups() {
        try {
            List<GroupGiftsDto> groupGifts = LiveApiFacade.LiveRmiClient.listGroupGifts();
            if (groupGifts != null) {
                // A null result or a MobileClientException keeps the groups from any earlier
                // fetch.
                groups = groupGifts;
            }
        } catch (MobileClientException e) {
            e.printStackTrace();
        }

        // Listeners are told whenever groups are held, so a failed refresh after an earlier
        // success still notifies with the old groups.
        if (groups != null) {
            notifyGroupsListeners();
        }
    }

    public List<GroupGiftsDto> getGroups() {
        return groups;
    }

    public List<LiveSku> getGifts(int indexGifts) {
        if (groups != null && groups.size() > indexGifts) {
            return groups.get(indexGifts).getGifts();
        }

        return null;
    }

    public void clearSelectedGift(int indexGifts) {
        if (groups != null && groups.size() > indexGifts) {
            List<LiveSku> gifts = groups.get(indexGifts).getGifts();
            if (gifts != null) {
                for (LiveSku gift : gifts) {
                    if (gift.isSelect()) {
                        // Stops at the first selected gift, so at most one flag is cleared per
                        // call.
                        gift.setSelect(false);
                        break;
                    }
                }
            }
        }
    }

    private void notifyGroupsListeners() {
        for (GroupsListener listener : listeners) {
            listener.onGroupsUpdated();
        }
    }

    public void addListener(GroupsListener listener) {
        listeners.add(listener);
    }

    public void removeListener(GroupsListener listener) {
        listeners.remove(listener);
    }

    public interface GroupsListener {
        void onGroupsUpdated();
    }
}
