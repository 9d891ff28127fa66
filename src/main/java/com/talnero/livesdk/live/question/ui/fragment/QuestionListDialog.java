/*
 * Presents a live stream's question box as a dialog. It lists the questions with a header of total
 * count and coins, lets logged-in viewers open the question-raising screen, and lets askers cancel
 * their own pending questions. newInstance puts the identifiers in the arguments; onViewCreated
 * reads them, builds the list and asks QuestionListPresenter for the questions. The presenter
 * calls back onQuestionListLoaded and onQuestionSent, which fill the header and adapter or show an
 * error toast. A successful raise or cancel triggers a fresh fetch, and click reports are sent
 * only when a LiveRoomFragment has been attached.
 */
package com.talnero.livesdk.live.question.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Outline;
import android.graphics.drawable.InsetDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.AccountManager;
import com.lenovo.anyshare.BasePresenter;
import com.lenovo.anyshare.ClickListenerWrapper;
import com.lenovo.anyshare.DensityUtils;
import com.lenovo.anyshare.LoginContract;
import com.lenovo.anyshare.NavigationCallback;
import com.lenovo.anyshare.QuestionContract;
import com.lenovo.anyshare.QuestionListPresenter;
import com.lenovo.anyshare.ToastUtils;
import com.telrevan.live.proto.LiveQuestion;
import com.telrevan.live.proto.QuestionListRsp;
import com.telrevan.live.proto.RspCode;
import com.star.live.R;
import com.talnero.livesdk.base.BaseMvpAnimDialogFragment;
import com.talnero.livesdk.live.fragment.LiveRoomFragment;
import com.talnero.livesdk.live.question.ui.activity.QuestionRaisingActivity;
import com.talnero.livesdk.live.question.ui.adapter.QuestionListAdapter;
import com.talnero.livesdk.live.question.ui.view.QuestionListHeaderView;

import java.util.List;

/**
 * Implementing QuestionView is what routes the presenter's list and send results back into this
 * dialog.
 */
public class QuestionListDialog extends BaseMvpAnimDialogFragment implements QuestionContract.QuestionView  {

    private QuestionListHeaderView headerView;
    private QuestionListAdapter adapter;
    private String streamId;
    private String sessionId;
    private long roomId;
    private String anchorUserId;
    private String audienceUserId;
    private LiveRoomFragment liveRoomFragment;

    @Override
    public BasePresenter onPresenterCreate() {
        return createPresenter();
    }

    public QuestionContract.QuestionPresenter createPresenter() {
        return new QuestionListPresenter(this);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.live_question_list_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments, the fields stay unset, no views are wired and no load is requested.
        if (getArguments() == null) {
            return;
        }
        streamId = getArguments().getString("bundle_stream_id");
        sessionId = getArguments().getString("bundle_session_id");
        roomId = getArguments().getLong("bundle_room_id");
        anchorUserId = getArguments().getString("bundle_anchor_user_id");
        audienceUserId = getArguments().getString("bundle_audience_user_id");
        initViews(view);
        loadQuestions();
    }

    private void initViews(View view) {
        // Outline clipping exists from API 21; older devices show the dialog with square corners.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view.setClipToOutline(true);
            int cornerRadius = DensityUtils.dpToPx(16f);
            // Extend the outline below the view so only the top corners are rounded
            view.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    // For a 400px-tall view with a 48px radius, the rounded rect spans 0 to 448,
                    // so its bottom rounded corners lie outside the clipped area.
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight() + cornerRadius, cornerRadius);
                }
            });
        }

        view.findViewById(R.id.live_question_list_dialog_asking)
                .setOnClickListener(new ClickListenerWrapper(this::onAskClick));

        headerView = view.findViewById(R.id.live_question_list_dialog_header);
        RecyclerView recyclerView = view.findViewById(R.id.live_question_list_dialog_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
        // The divider is inset 16dp on the left, so each separator starts at the content margin
        // instead of the dialog edge.
        InsetDrawable divider = new InsetDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.live_question_item_decoration),
                DensityUtils.dpToPx(16f), 0, 0, 0);
        dividerItemDecoration.setDrawable(divider);
        recyclerView.addItemDecoration(dividerItemDecoration);
        adapter = new QuestionListAdapter();
        // The adapter forwards only cancel-control taps here, with the row position.
        adapter.setItemChildClickListener(this::onItemClick);
        recyclerView.setAdapter(adapter);
    }

    private void onAskClick(View view) {
        // A viewer who is not logged in gets the login flow, with type 2 and the unlock message,
        // and returns before the raising screen opens or a report is sent.
        if (!AccountManager.isLoggedIn()) {
            String str = getResources().getString(R.string.live_login_unlock);
            LoginContract.LoginCallback.Builder builder = new LoginContract.LoginCallback.Builder();
            builder.setType(2).setMessage(str);
            LoginContract.LoginCallback loginCallback = builder.build();
            LoginContract.launch(getContext(), loginCallback, null, "", "");
            return;
        }
        // Request code 1 is matched in the callback below, and only a RESULT_OK result reloads the
        // list.
        QuestionRaisingActivity.start(requireContext(), streamId, sessionId, roomId, anchorUserId, audienceUserId, 1, new NavigationCallback() {
            @Override
            public void onResult(int requestCode, int resultCode, Intent response) {
                if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
                    loadQuestions();
                }
            }
        });
        reportClick("question_box/ask");
    }

    private void onItemClick(QuestionListAdapter adapter, View view, int position) {
        // The position may no longer exist if the list was replaced after binding, in which case
        // the tap is ignored.
        LiveQuestion question = adapter.getQuestion(position);
        if (question == null) {
            return;
        }
        showCancelDialog(question);
    }

    private void showCancelDialog(LiveQuestion question) {
        AlertDialog.Builder builder = new AlertDialog.Builder(requireActivity());
        builder.setMessage(R.string.live_question_cancel_dialog_content);
        builder.setPositiveButton(R.string.common_operate_ok,
                (dialog, which) -> onCancelConfirmed(question, dialog, which));
        builder.setNegativeButton(R.string.common_operate_cancel,
                (dialog, which) -> dismissDialog(dialog, which));
        builder.show();
    }

    /**
     * The progress shown here is hidden in onQuestionSent. The presenter's result arrives there,
     * where success is reported as a cancellation and the list is reloaded.
     */
    private void onCancelConfirmed(LiveQuestion question, DialogInterface dialog, int which) {
        dialog.dismiss();
        showProgress();
        ((QuestionContract.QuestionPresenter) getTypedPresenter()).sendQuestion(question);
    }

    /**
     * Static because it only closes the given dialog and touches no fragment state.
     */
    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    private void reportClick(String pageId) {
        if (liveRoomFragment == null) {
            return;
        }
        liveRoomFragment.beylaClickReport(pageId, liveRoomFragment.buildLoginReportIDs(), null);
    }

    /**
     * Only the stream and anchor ids select the list; the session, room and audience ids are only
     * forwarded to the raising screen.
     */
    private void loadQuestions() {
        ((QuestionContract.QuestionPresenter) getTypedPresenter())
                .fetchQuestionList(streamId, anchorUserId);
    }

    @Override
    public void onQuestionListLoaded(RspCode rspCode, QuestionListRsp resp, Exception e) {
        // On error, the message is toasted and the header and list keep their previous contents.
        if (e != null) {
            ToastUtils.show(e.getMessage(), Toast.LENGTH_SHORT);
            return;
        }
        headerView.setCountValue(resp.getTotalCnt());
        headerView.setGoldValue(resp.getTotalCoins());
        List<LiveQuestion> questions = resp.getQuestionsList();
        // The adapter takes the response's list as is and redraws all rows.
        adapter.setQuestions(questions);
    }

    @Override
    public void onQuestionSent(RspCode rspCode, LiveQuestion question, Exception e) {
        // Progress is hidden before the error check so the indicator clears on both outcomes.
        hideProgress();
        if (e != null) {
            ToastUtils.show(e.getMessage(), Toast.LENGTH_SHORT);
            return;
        }
        ToastUtils.show(R.string.live_question_cancel_success, Toast.LENGTH_SHORT);
        loadQuestions();
    }

    /**
     * Returns this for chaining; without it, reportClick does nothing.
     */
    public QuestionListDialog setLiveRoomFragment(LiveRoomFragment liveRoomFragment) {
        this.liveRoomFragment = liveRoomFragment;
        return this;
    }

    /**
     * The argument keys must match those read in onViewCreated.
     */
    public static QuestionListDialog newInstance(String streamId,
                                                 String sessionId,
                                                 long roomId,
                                                 String anchorUserId,
                                                 String audienceUserId) {
        Bundle args = new Bundle();
        QuestionListDialog dialog = new QuestionListDialog();
        args.putString("bundle_stream_id", streamId);
        args.putString("bundle_session_id", sessionId);
        args.putLong("bundle_room_id", roomId);
        args.putString("bundle_anchor_user_id", anchorUserId);
        args.putString("bundle_audience_user_id", audienceUserId);
        dialog.setArguments(args);
        return dialog;
    }

}
