/*
 * Defines the view and presenter for a channel's interaction list. The view shows a position and
 * reports load and load-more results, each with a success flag and a more flag.
 */
package com.lenovo.anyshare;

import com.talnero.livesdk.remote.data.ChannelItemsRsp;

import java.util.List;

public interface InteractListContract {

    interface View extends BaseListView {

        void showPosition(int position);

        void showLoadResult(boolean success, boolean more);

        void showMoreResult(boolean success, boolean more);
    }

    interface Presenter extends com.lenovo.anyshare.Presenter<View> {
        void setChannelId(String channelId);

        List<ChannelItemsRsp.InteractDto> getInteracts();

        void removeInteract(int position);

        void setLoading(boolean better);

    }
}
