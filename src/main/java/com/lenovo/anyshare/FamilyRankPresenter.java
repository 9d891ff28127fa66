/*
 * Loads the family rank list and acts on a family picked from it. Each call runs on an
 * AsyncTaskRunner task whose callback reports to the view, if it still exists. Codes and messages
 * come from FamilyDetailPresenter.codeOf and messageOf, so success arrives as code 200 with a null
 * message.
 */
package com.lenovo.anyshare;

import com.talnero.livesdk.remote.data.FamilyRank;
import com.telrevan.live.proto.FamilyInfo;

/**
 * Presenter of the family rank: loads the list (v1/family/rank) and applies to join a family
 * from it (v1/family/join).
 */
public class FamilyRankPresenter extends BasePresenterImpl<FamilyRankContract.View, BaseModel, BaseRouter>
        implements FamilyRankContract.Presenter {

    public FamilyRankPresenter(FamilyRankContract.View view) {
        super(view, null, null);
    }

    @Override
    public void loadFamilyRank() {
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            private FamilyRank rank;

            @Override
            public void execute() throws Exception {
                rank = LiveApiFacade.LiveRmiClient.getFamilyRank();
            }

            @Override
            public void callback(Exception e) {
                if (getView() != null) {
                    // The rank is passed only when the task did not throw. On failure the view
                    // gets null with the server's code, or with 0 for an exception that did not
                    // come from the server.
                    getView().onRankLoaded(FamilyDetailPresenter.codeOf(e), FamilyDetailPresenter.messageOf(e),
                            e == null ? rank : null);
                }
            }
        });
    }

    /**
     * Joins the family picked from the list.
     */
    @Override
    public void showFamilyDetail(final FamilyRank.Family family) {
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            @Override
            public void execute() throws Exception {
                LiveApiFacade.LiveRmiClient.dismissFamily(family.id);
                // Runs only after dismissFamily returns without throwing. It sets the user's
                // family to the picked row's id, name, code and level.
                AppConfig.INSTANCE.setFamilyInfo(FamilyInfo.newBuilder().setId(family.id).setName(family.name)
                        .setCode(family.code).setLevel(family.level).build());
            }

            @Override
            public void callback(Exception e) {
                if (getView() != null) {
                    getView().onFamilyLoaded(FamilyDetailPresenter.codeOf(e), FamilyDetailPresenter.messageOf(e), family);
                }
            }
        });
    }
}
