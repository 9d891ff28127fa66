package com.lenovo.anyshare;

import com.talnero.livesdk.remote.data.MedalList;

/**
 * Presenter of the medal screens: loads a user's medals (v1/medal/list). A failed load is
 * logged and leaves the view as it is.
 */
public class MedalPresenterImpl extends BasePresenterImpl<MedalContract.MedalView, BaseModel, BaseRouter>
        implements MedalContract.MedalPresenter {

    public MedalPresenterImpl(MedalContract.MedalView view) {
        super(view, null, null);
    }

    @Override
    public void loadMedals(final String userId) {
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            private MedalList medals;

            @Override
            public void execute() throws Exception {
                medals = LiveApiFacade.LiveRmiClient.getMedals(userId);
            }

            @Override
            public void callback(Exception e) {
                if (e != null) {
                    Logger.warn("MedalPresenter", "load medals", e);
                    return;
                }
                if (getView() != null) {
                    getView().showMedals(medals);
                }
            }
        });
    }
}
