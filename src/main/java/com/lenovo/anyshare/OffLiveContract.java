/*
 * Declares the off-live view, which shows loading by error code, an OffLiveReward, and a summary
 * for a live id. Its presenter adds nothing to Presenter.
 */
package com.lenovo.anyshare;

import com.talnero.livesdk.remote.data.OffLiveReward;

public interface OffLiveContract {
    interface OffLiveView extends BaseView {
        void showLoading(int error);

        void showOffLiveReward(OffLiveReward data);

        void showOffLiveSummary(String liveId, String reason, int contributes, boolean follows);
    }

    interface OffLivePresenter extends Presenter<OffLiveView> {
    }
}
