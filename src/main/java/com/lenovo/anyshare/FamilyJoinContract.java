package com.lenovo.anyshare;

public interface FamilyJoinContract {
    /**
     * Reports the join result code and message back to the view.
     */
    interface View2 extends BaseView {
        void onJoinResult(int code, String message);
    }

    interface Presenter extends com.lenovo.anyshare.Presenter<View2> {
        void joinFamily(long familyId, String slogan);
    }
}
