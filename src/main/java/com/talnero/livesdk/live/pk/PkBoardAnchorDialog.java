/*
 * Popup that shows one anchor's reward ranking during a PK. Callers set mode, pkId and the host
 * and guest uids before it is shown, and onShowing reads them to pick header colors and request
 * the list through ChatFlagStore.pullPkRewardList. A successful response is parsed and then posted
 * to the header view, so the adapter update runs on the UI thread. The list is stored in the first
 * or second rank field depending on mode. Errors and non-success codes leave the current list as
 * it is.
 */
package com.talnero.livesdk.live.pk;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.ChatFlagStore;
import com.lenovo.anyshare.ApiResultCallback;
import kotlin.jvm.internal.Intrinsics;
import com.telrevan.live.proto.ApiKey;
import com.telrevan.live.proto.PullPkRewardListRsp;
import com.telrevan.live.proto.RspCode;
import com.telrevan.live.proto.RspMsg;
import com.telrevan.live.proto.UserCoinsTuple;
import com.star.live.R;
import com.talnero.livesdk.live.BaseAnimPopupWindow;
import com.talnero.livesdk.widget.ArcView;

import im.IMError;

import java.util.List;

public final class PkBoardAnchorDialog extends BaseAnimPopupWindow {

    /**
     * Curved header whose two colors follow the mode.
     */
    private final ArcView topBackground;
    private final PKBoardAdapter adapter;
    /**
     * Holds the result when mode is 0; secondRankList holds it for any other mode.
     */
    private List<UserCoinsTuple> firstRankList;
    private List<UserCoinsTuple> secondRankList;
    private String pkId;
    /**
     * -1 until setMode is called; any value other than 0, including -1, takes the blue colors and
     * the guest uid.
     */
    private int mode;
    private String hostUid;
    private String guestUid;

    /**
     * createContentView runs first, so the views found below come from the inflated board layout.
     */
    public PkBoardAnchorDialog(@NonNull Context context) {
        super(context);
        Intrinsics.checkParameterIsNotNull(context, "context");
        setContentView(createContentView());
        topBackground = (ArcView) findViewById(R.id.top_background);
        Intrinsics.checkExpressionValueIsNotNull(topBackground, "findViewById(R.id.top_background)");
        // Uids start as empty strings rather than null, so loadRewardList always passes strings.
        mode = -1;
        this.hostUid = "";
        this.guestUid = "";
        RecyclerView list = (RecyclerView) findViewById(R.id.send_board);
        Intrinsics.checkExpressionValueIsNotNull(list, "list");
        list.setLayoutManager(new LinearLayoutManager(context));
        adapter = new PKBoardAdapter();
        list.setAdapter(adapter);
    }

    public final void setFirstRankList(List<UserCoinsTuple> firstRankList) {
        this.firstRankList = firstRankList;
    }

    public final List<UserCoinsTuple> getFirstRankList() {
        return firstRankList;
    }

    public final void setSecondRankList(List<UserCoinsTuple> secondRankList) {
        this.secondRankList = secondRankList;
    }

    public final List<UserCoinsTuple> getSecondRankList() {
        return secondRankList;
    }

    public final void setPkId(String pkId) {
        this.pkId = pkId;
    }

    public final int getMode() {
        return mode;
    }

    public final void setMode(int i) {
        mode = i;
    }

    /**
     * Read only when the popup is shown, so a change made after showing takes effect on the next
     * show.
     */
    public final void setHostUid(@NonNull String value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        hostUid = value;

    }

    public final void setGuestUid(@NonNull String value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        guestUid = value;
    }

    public View createContentView() {
        View view = createPopupById(R.layout.dialog_pk_board_layout);
        Intrinsics.checkExpressionValueIsNotNull(view, "createPopupById(R.layout.dialog_pk_board_layout)");
        return view;
    }

    @Override
    public void onShowing() {
        super.onShowing();
        // Mode 0 uses orange-to-red header colors; every other mode uses blue.
        if (mode == 0) {
            topBackground.setmBgColor(ContextCompat.getColor(getContext(), R.color.color_FF8A5B));
            topBackground.setLgColor(ContextCompat.getColor(getContext(), R.color.color_FC4640));
        } else {
            topBackground.setmBgColor(ContextCompat.getColor(getContext(), R.color.color_3ECBFF));
            topBackground.setLgColor(ContextCompat.getColor(getContext(), R.color.color_0F91FF));
        }
        // Each showing sends a fresh request, and the list keeps the previous result until the
        // response arrives.
        loadRewardList();
    }

    private void loadRewardList() {
        // Example: with host "h" and guest "g", mode 0 calls pullPkRewardList(pkId, "h", "h") and
        // mode 1 calls it with ("h", "g"); the host uid is always the second argument.
        String currentUid = mode == 0 ? hostUid : guestUid;
        ChatFlagStore.pullPkRewardList(pkId, hostUid, currentUid, new ApiResultCallback() {
            @Override
            public void onResult(ApiKey apiKey, int i, RspMsg rspMsg) {
                try {
                    // A null message ends the callback without changing the list.
                    if (rspMsg == null) {
                        return;
                    }
                    if (rspMsg.getRspCode() == RspCode.RSP_SUCCESS) {
                        // parseFrom throws on malformed bytes; the catch below rethrows that
                        // exception unwrapped to the caller of onResult.
                        PullPkRewardListRsp response = PullPkRewardListRsp.parseFrom(rspMsg.getBody());
                        // post queues the update on the view's UI thread, where RecyclerView
                        // expects adapter changes.
                        topBackground.post(new Runnable() {
                            @Override
                            public final void run() {
                                    // mode is read when the runnable runs, not when the request
                                    // was sent.
                                    if (mode == 0) {
                                        Intrinsics.checkExpressionValueIsNotNull(response, "rsp");
                                        PkBoardAnchorDialog.this.setFirstRankList(response.getUserRewardRankList());
                                        adapter.setItems(PkBoardAnchorDialog.this.getFirstRankList());
                                    } else {
                                        Intrinsics.checkExpressionValueIsNotNull(response, "rsp");
                                        PkBoardAnchorDialog.this.setSecondRankList(response.getUserRewardRankList());
                                        adapter.setItems(PkBoardAnchorDialog.this.getSecondRankList());
                                    }
                                    // Needed after setItems, which only swaps the reference.
                                    adapter.notifyDataSetChanged();
                            }
                        });
                    }
                } catch (Throwable throwable) {
                    throw sneakyThrow(throwable);
                }
            }

            @Override
            public void onError(ApiKey apiKey, int i, IMError iMError) {
            }

            // Rethrows any throwable, checked ones included, without wrapping it.
            @SuppressWarnings("unchecked")
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        });
    }

}
