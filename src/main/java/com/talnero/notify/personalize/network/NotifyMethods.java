/*
 * Declares the remote interface that CLNotify implements, tying each method to a server method
 * name through @RemoteMethod; these names match the ones CLNotify passes to connect.
 */
package com.talnero.notify.personalize.network;

import android.content.Context;

import com.lenovo.anyshare.NotifyStatusEvent;
import com.lenovo.anyshare.VideoNotifyItem;
import com.talnero.net.rmframework.ICLSZMethod;
import com.talnero.net.rmframework.client.MobileClientException;

import java.util.List;

public class NotifyMethods {
    public interface ICLNotify extends ICLSZMethod {

        @RemoteMethod(name = "ladon_announce")
        List<VideoNotifyItem> fetchAnnouncements(Context context, List<String> filterList, int videoCount) throws MobileClientException;

        @RemoteMethod(name = "ladon_realize")
        boolean reportStatus(Context context, List<NotifyStatusEvent> eventList) throws MobileClientException;
    }
}
