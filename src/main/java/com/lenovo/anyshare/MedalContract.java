/*
 * View and presenter pair where the presenter loads medals for a user and the view shows the
 * resulting MedalList.
 */
package com.lenovo.anyshare;

import com.talnero.livesdk.remote.data.MedalList;

public interface MedalContract {

    interface MedalView extends BaseView {
        void showMedals(MedalList list);
    }

    interface MedalPresenter extends Presenter<MedalView> {
        void loadMedals(String user);
    }
}
