/*
 * On an AsyncTaskRunner task, calls LiveRmiClient.joinFamily with the family id and the member
 * transferTo. The view then gets code 200 with a null message, or the server's code and message,
 * through FamilyDetailPresenter.codeOf and messageOf.
 */
package com.lenovo.anyshare;

/**
 * Presenter of the leadership transfer: hands the family to the member given (v1/family/transfer).
 */
public class FamilyTransferMembersPresenter extends BasePresenterImpl<FamilyJoinContract.View, BaseModel, BaseRouter>
        implements FamilyJoinContract.Presenter {

    public FamilyTransferMembersPresenter(FamilyJoinContract.View view) {
        super(view, null, null);
    }

    @Override
    public void joinFamily(final long familyId, final String transferTo) {
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            @Override
            public void execute() throws Exception {
                LiveApiFacade.LiveRmiClient.joinFamily(familyId, transferTo);
            }

            @Override
            public void callback(Exception e) {
                if (getView() != null) {
                    getView().onJoinResult(FamilyDetailPresenter.codeOf(e), FamilyDetailPresenter.messageOf(e));
                }
            }
        });
    }
}
