package com.lenovo.anyshare;

import com.star.live.R;
import com.talnero.core.lang.ObjectStore;
import com.talnero.livesdk.remote.data.FamilyDetail;
import com.talnero.net.rmframework.client.MobileClientException;
import com.telrevan.live.proto.FamilyInfo;

/**
 * Presenter of the family home: loads the detail (v1/family/detail), joins (v1/family/join),
 * quits (v1/family/exit) and removes a member (v1/family/remove). Each answer comes back as
 * code 200 or the server's error code and message. Joining and quitting change the family that
 * the current user's state (AppConfig) holds.
 */
public class FamilyDetailPresenter extends BasePresenterImpl<FamilyDetailContract.View, BaseModel, BaseRouter>
        implements FamilyDetailContract.Presenter {

    public FamilyDetailPresenter(FamilyDetailContract.View view) {
        super(view, null, null);
    }

    @Override
    public void requestFamilyDetail(final long familyId) {
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            private FamilyDetail detail;

            @Override
            public void execute() throws Exception {
                detail = LiveApiFacade.LiveRmiClient.getFamilyDetail(familyId);
                // Id 0 asks for the user's own family, which the user state then holds.
                if (familyId == 0L && detail != null) {
                    AppConfig.INSTANCE.setFamilyInfo(detail.toFamilyInfo());
                }
            }

            @Override
            public void callback(Exception e) {
                if (getView() != null) {
                    // An answer without a family (none, or no longer there) is told as an error.
                    getView().onFamilyDetailLoaded(codeOf(e), e == null && detail == null
                            ? ObjectStore.getContext().getString(R.string.comm_error) : messageOf(e),
                            familyId, e == null ? detail : null);
                }
            }
        });
    }

    /**
     * Quits the family; for a chief who is its last member (invisible = true) this dissolves it.
     */
    @Override
    public void setFamilyDetailVisible(final FamilyDetail detail, final boolean invisible) {
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            @Override
            public void execute() throws Exception {
                LiveApiFacade.LiveRmiClient.leaveFamily(detail.id);
                AppConfig.INSTANCE.setFamilyInfo(FamilyInfo.getDefaultInstance());
            }

            @Override
            public void callback(Exception e) {
                if (getView() != null) {
                    getView().onFamilyVisibilityChanged(codeOf(e), messageOf(e), invisible);
                }
            }
        });
    }

    /**
     * Joins the family.
     */
    @Override
    public void saveFamilyDetail(final FamilyDetail detail) {
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            @Override
            public void execute() throws Exception {
                LiveApiFacade.LiveRmiClient.dismissFamily(detail.id);
                AppConfig.INSTANCE.setFamilyInfo(detail.toFamilyInfo());
            }

            @Override
            public void callback(Exception e) {
                if (getView() != null) {
                    getView().onFamilyActionFailed(codeOf(e), messageOf(e));
                }
            }
        });
    }

    /**
     * Removes the member whose user id is given from the family.
     */
    @Override
    public void saveFamilyDetailWithReason(final FamilyDetail detail, final String userId) {
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            @Override
            public void execute() throws Exception {
                LiveApiFacade.LiveRmiClient.kickFamilyMember(detail.id, userId);
            }

            @Override
            public void callback(Exception e) {
                if (getView() != null) {
                    getView().onFamilyDeleteFailed(codeOf(e), messageOf(e));
                }
            }
        });
    }

    static int codeOf(Exception e) {
        if (e == null) {
            return 200;
        }
        return e instanceof MobileClientException ? ((MobileClientException) e).error : 0;
    }

    /**
     * The server message, with the 24-hours-after-leaving (10036) and already-in-a-family (10025)
     * codes shown as local strings.
     */
    static String messageOf(Exception e) {
        if (e == null) {
            return null;
        }
        if (!(e instanceof MobileClientException)) {
            return e.getMessage();
        }
        MobileClientException exception = (MobileClientException) e;
        if (exception.error == 10036) {
            return ObjectStore.getContext().getString(R.string.live_family_toast_error_24_hours_after_leaving);
        } else if (exception.error == 10025) {
            return ObjectStore.getContext().getString(R.string.live_family_toast_error_has_family);
        }
        return exception.errorMsg;
    }
}
