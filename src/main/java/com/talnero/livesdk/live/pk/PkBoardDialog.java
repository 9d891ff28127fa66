/*
 * Fragment form of the PK reward board, with the same layout, header colors and row adapter. The
 * uids for its request come from a LiveAnchorPkData and the viewer's current uid. Callers set
 * mode, pkId, pkData and currentUid before the view is created; onViewCreated then colors the
 * header and starts one of two loaders. The detailed loader orders the host and joiner uids by
 * mode and by whether the current uid is the host, while the simple loader sends the current uid
 * in both uid slots. Each loader parses a successful response and posts it to the header view,
 * which stores it in the first or second rank field by mode and refreshes the adapter.
 */
package com.talnero.livesdk.live.pk;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.ChatFlagStore;
import com.lenovo.anyshare.ApiResultCallback;
import kotlin.jvm.internal.Intrinsics;
import com.telrevan.live.proto.ApiKey;
import com.telrevan.live.proto.LiveAnchorPkData;
import com.telrevan.live.proto.PullPkRewardListRsp;
import com.telrevan.live.proto.RspCode;
import com.telrevan.live.proto.RspMsg;
import com.telrevan.live.proto.UserCoinsTuple;
import com.star.live.R;
import com.talnero.livesdk.live.BaseAnimDialogFragment;
import com.talnero.livesdk.widget.ArcView;

import im.IMError;

import java.util.HashMap;
import java.util.List;

@SuppressLint("ModuleApiLint")
public final class PkBoardDialog extends BaseAnimDialogFragment {

    /**
     * Null until onViewCreated; every use is null-checked, and responses are applied only while it
     * is non-null.
     */
    private ArcView topBackground;
    /**
     * Created with the fragment rather than the view, so it keeps its last items across view
     * re-creation.
     */
    private PKBoardAdapter adapter = new PKBoardAdapter();
    private List<UserCoinsTuple> firstRankList;
    private List<UserCoinsTuple> secondRankList;
    private String pkId;
    /**
     * Mode 0 selects the first list and the orange-red header; any other value, including -1,
     * selects the second list and blue.
     */
    private int mode = -1;
    /**
     * Chooses loadSimpleRewards over loadDetailedRewards in onViewCreated.
     */
    private boolean useSimpleQuery;

    public final List<UserCoinsTuple> getFirstRankList() {
        return firstRankList;
    }

    public final void setFirstRankList(List<UserCoinsTuple> list) {
        firstRankList = list;
    }

    public final void setSecondRankList(List<UserCoinsTuple> list) {
        secondRankList = list;
    }

    public final List<UserCoinsTuple> getSecondRankList() {
        return secondRankList;
    }

    public final void setPkId(String id) {
        pkId = id;
    }

    /**
     * Source of the host and joiner uids in loadDetailedRewards; a null value makes both uids
     * null.
     */
    public final void setPkData(LiveAnchorPkData pkData) {
        this.pkData = pkData;
    }

    public final void setMode(int value) {
        mode = value;
    }

    public final int getMode() {
        return mode;
    }

    /**
     * Must be non-null; it is compared with the host uid to decide the order of uids in the
     * request.
     */
    public final void setCurrentUid(@NonNull String uid) {
        Intrinsics.checkParameterIsNotNull(uid, "<set-?>");
        currentUid = uid;
    }

    private LiveAnchorPkData pkData;
    private String currentUid = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(inflater, "inflater");
        View view = inflater.inflate(R.layout.dialog_pk_board_layout, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        Intrinsics.checkParameterIsNotNull(view, "view");
        super.onViewCreated(view, savedInstanceState);

        topBackground = (ArcView) view.findViewById(R.id.top_background);
        RecyclerView list = (RecyclerView) view.findViewById(R.id.send_board);
        Intrinsics.checkExpressionValueIsNotNull(list, "list");
        list.setLayoutManager(new LinearLayoutManager(getContext()));

        list.setAdapter(adapter);
        // Colors are applied once per view creation, so a later setMode does not recolor an open
        // dialog.
        if (mode == 0) {
            if (topBackground != null) {
                topBackground.setmBgColor(ContextCompat.getColor(requireContext(), R.color.color_FF8A5B));
            }
            if (topBackground != null) {
                topBackground.setLgColor(ContextCompat.getColor(requireContext(), R.color.color_FC4640));
            }
        } else {
            if (topBackground != null) {
                topBackground.setmBgColor(ContextCompat.getColor(requireContext(), R.color.color_3ECBFF));
            }
            if (topBackground != null) {
                topBackground.setLgColor(ContextCompat.getColor(requireContext(), R.color.color_0F91FF));
            }
        }
        // Each created view sends one request, and a recreated view requests again.
        if (useSimpleQuery) {
            loadSimpleRewards();
        } else {
            loadDetailedRewards();
        }
    }


    private void loadDetailedRewards() {
        // Each uid falls back to null when pkData or that side of it is missing.
        String hostUid = pkData != null && pkData.getUser() != null ? pkData.getUser().getUid() : null;
        String joinerUid = pkData != null && pkData.getJoiner() != null ? pkData.getJoiner().getUid() : null;
        // currentUid is always non-null, so a missing host uid counts as not host.
        boolean isHost = Intrinsics.areEqual(currentUid, hostUid);
        // Order the two anchors' uids by the mode and by which anchor the current uid is
        String targetUid;
        String username;
        // Example with host "h" and joiner "j": if the current uid is "h", mode 0 sends (pkId,
        // "j", "h") and mode 1 sends ("h", "j"); any other current uid swaps these, so mode 0
        // sends ("h", "j").
        if (mode == 0) {
            targetUid = isHost ? hostUid : joinerUid;
            username = isHost ? joinerUid : hostUid;
        } else {
            targetUid = isHost ? joinerUid : hostUid;
            username = isHost ? hostUid : joinerUid;
        }

        // Arguments are pkId, then username, then targetUid, in the slots the popup fills with the
        // host uid and the current uid.
        ChatFlagStore.pullPkRewardList(pkId, username, targetUid, new ApiResultCallback() {
            @Override
            public void onResult(ApiKey apiKey, int i, RspMsg rspMsg) {
                try {
                    if (rspMsg == null) {
                        return;
                    }
                    if (rspMsg.getRspCode() == RspCode.RSP_SUCCESS) {
                        PullPkRewardListRsp response = PullPkRewardListRsp.parseFrom(rspMsg.getBody());
                        // If the header view is gone, the parsed result is dropped and the lists
                        // keep their earlier values.
                        if (topBackground != null) {
                            topBackground.post(new Runnable() {
                                @Override
                                public final void run() {
                                    // mode is read at run time, so a setMode call between request
                                    // and response decides which list is filled.
                                    if (mode == 0) {
                                        Intrinsics.checkExpressionValueIsNotNull(response, "rsp");
                                        PkBoardDialog.this.setFirstRankList(response.getUserRewardRankList());
                                        adapter.setItems(PkBoardDialog.this.getFirstRankList());
                                    } else {
                                        Intrinsics.checkExpressionValueIsNotNull(response, "rsp");
                                        PkBoardDialog.this.setSecondRankList(response.getUserRewardRankList());
                                        adapter.setItems(PkBoardDialog.this.getSecondRankList());
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                            });
                        }
                    }
                } catch (Throwable throwable) {
                    // When parseFrom throws on a malformed body, the rethrow hands that exception
                    // to the caller of onResult unwrapped.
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

    private void loadSimpleRewards() {
        // Both uid slots get the current uid, and neither host nor joiner is consulted.
        String pkId = this.pkId;
        String user = currentUid;
        String guard = currentUid;
        ChatFlagStore.pullPkRewardList(pkId, user, guard, new ApiResultCallback() {
            @Override
            public void onResult(ApiKey apiKey, int i, RspMsg rspMsg) {
                try {
                    if (rspMsg == null) {
                        return;
                    }
                    if (rspMsg.getRspCode() == RspCode.RSP_SUCCESS) {
                        PullPkRewardListRsp response = PullPkRewardListRsp.parseFrom(rspMsg.getBody());
                        if (topBackground != null) {
                            topBackground.post(new Runnable() {
                                @Override
                                public final void run() {
                                    if (mode == 0) {
                                        Intrinsics.checkExpressionValueIsNotNull(response, "rsp");
                                        PkBoardDialog.this.setFirstRankList(response.getUserRewardRankList());
                                        adapter.setItems(PkBoardDialog.this.getFirstRankList());
                                    } else {
                                        Intrinsics.checkExpressionValueIsNotNull(response, "rsp");
                                        PkBoardDialog.this.setSecondRankList(response.getUserRewardRankList());
                                        adapter.setItems(PkBoardDialog.this.getSecondRankList());
                                    }
                                    // Needed after setItems, which only swaps the list reference.
                                    adapter.notifyDataSetChanged();
                                }
                            });
                        }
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

    @Override
    public void clearCache() {
        // The map is emptied rather than dropped, and a null map is skipped.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base class has torn down the view.
        clearCache();
    }

    /**
     * Raw map that clearCache empties each time the view is destroyed.
     */
    private HashMap viewCache;
}
