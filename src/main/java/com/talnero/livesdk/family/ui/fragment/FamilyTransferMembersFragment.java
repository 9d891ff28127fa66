/*
 * Lists a family's members and lets the user pick one to hand the family over to, after a
 * confirmation dialog. `newInstance` stores the family id in the arguments but sets the
 * `FamilyDetail` straight on a field, so the detail must be in place before the view is created.
 * Confirming sends the family id and the member's user id through the presenter's `joinFamily`. On
 * code 200, `onJoinResult` shows a success toast, sets `RESULT_OK` on the host activity and
 * finishes it.
 */
package com.talnero.livesdk.family.ui.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.BasePresenter;
import com.lenovo.anyshare.ClickListenerWrapper;
import com.lenovo.anyshare.FamilyJoinContract;
import com.lenovo.anyshare.FamilyTransferMembersPresenter;
import com.lenovo.anyshare.Presenter;
import com.lenovo.anyshare.ToastUtils;
import com.lenovo.anyshare.TransferConfirmDialog;
import com.star.live.R;
import com.talnero.livesdk.base.BaseFragment;
import com.talnero.livesdk.family.ui.adapter.FamilyTransferMembersAdapter;
import com.talnero.livesdk.remote.data.FamilyDetail;

@SuppressLint("ModuleApiLint")
public class FamilyTransferMembersFragment extends BaseFragment implements FamilyJoinContract.View {

    /**
     * Read from the arguments in `onViewCreated` under the key written by `newInstance`.
     */
    private long familyId;
    /**
     * Given to the adapter, and its `chief` field is compared with each tapped member's user id.
     */
    private FamilyDetail detail;

    @Nullable
    @Override
    public BasePresenter onPresenterCreate() {
        return createPresenter();
    }

    @Nullable
    @Override
    public Presenter providePresenter() {
        return createPresenter();
    }

    public void setFamilyDetail(FamilyDetail familyDetail) {
        detail = familyDetail;
    }

    public FamilyJoinContract.Presenter createPresenter() {
        return new FamilyTransferMembersPresenter(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_family_transfer_members_fragment;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        familyId = requireArguments().getLong("bundle_family_id");
        initViews(view);
    }

    private void initViews(final @NonNull View contentView) {
        contentView.findViewById(R.id.live_family_transfer_members_back)
                .setOnClickListener(new ClickListenerWrapper(this::finishActivity));

        RecyclerView recyclerView = contentView.findViewById(R.id.live_family_transfer_members_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        FamilyTransferMembersAdapter adapter = new FamilyTransferMembersAdapter(requireContext());
        recyclerView.setAdapter(adapter);
        // The adapter gets the same detail object this fragment uses for the chief check.
        adapter.setDetail(detail);
        adapter.setItemClickListener(this::onMemberClick);
    }

    private void finishActivity(View view) {
        requireActivity().finish();
    }

    private void onMemberClick(FamilyTransferMembersAdapter adapter, int position) {
        FamilyDetail.FamilyMember member = adapter.getMember(position);
        if (member == null) {
            return;
        }

        // 会长自己不需要展示转让确认框
        if (TextUtils.equals(member.userId, detail.chief)) {
            return;
        }
        // 转让具体成员
        showTransferDialog(member);

    }

    private void showTransferDialog(FamilyDetail.FamilyMember member) {
        TransferConfirmDialog dialog = new TransferConfirmDialog(requireContext());
        // `String.valueOf` turns a null nickname into the text "null" rather than throwing.
        dialog.setTitle(getString(R.string.live_family_transfer_dialog_transfer_title, String.valueOf(member.nickname)));
        dialog.setAvatar(member.avatar);
        dialog.setNickname(member.nickname);
        dialog.setLevel(member.level);
        dialog.setOnConfirmListener((di, w) -> onTransferConfirmed(member, di, w));
        dialog.show();
    }

    private void onTransferConfirmed(FamilyDetail.FamilyMember member, DialogInterface dialog, int which) {
        // Only the positive button starts the request; any other button does nothing here.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            transferTo(member);
        }
    }

    private void transferTo(FamilyDetail.FamilyMember member) {
        // Paired with `hideLoading` in `onJoinResult`.
        showLoading();
        ((FamilyJoinContract.Presenter) getPresenter()).joinFamily(familyId, member.userId);
    }

    @Override
    public void onJoinResult(int code, String message) {
        hideLoading();
        if (code != 200) {
            ToastUtils.show(message, Toast.LENGTH_SHORT);
        } else {
            ToastUtils.show(getString(R.string.live_family_toast_transfer_successfully), Toast.LENGTH_SHORT);
            // `RESULT_OK` tells the screen that started this one that the handover succeeded.
            requireActivity().setResult(Activity.RESULT_OK);
            requireActivity().finish();
        }
    }

    public static FamilyTransferMembersFragment newInstance(long familyId, FamilyDetail familyDetail) {
        Bundle args = new Bundle();
        args.putLong("bundle_family_id", familyId);
        FamilyTransferMembersFragment fragment = new FamilyTransferMembersFragment();
        fragment.setArguments(args);
        fragment.setFamilyDetail(familyDetail);
        return fragment;
    }
}
