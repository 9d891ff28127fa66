/*
 * View and presenter pair where a request for a room and host is submitted and the view receives
 * its RspCode and any Exception.
 */
package com.lenovo.anyshare;

import com.telrevan.live.proto.RspCode;

public interface RequestContract {

    interface RequestView extends BaseView {
        void onRequestResult(RspCode code, Exception exception);
    }

    interface RequestPresenter extends Presenter<RequestView> {
        void submitRequest(String roomId, String hostId, int viewSource);
    }
}
