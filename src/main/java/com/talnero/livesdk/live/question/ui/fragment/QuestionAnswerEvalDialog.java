/*
 * Asks the viewer in a dialog whether an anchor's answer to their question was satisfying.
 * newInstance stores the question in the arguments, and onViewCreated reads it back to show the
 * anchor's avatar and nickname. Tapping satisfied or dissatisfied swaps the rating panel for a
 * result panel. It then submits rating 1 or 2 through QuestionEvalPresenter and sends show and
 * click reports when a LiveRoomFragment has been attached. The dissatisfied result text holds a
 * clickable Facebook link that tries the app first, and the presenter's reply is not acted on.
 */
package com.talnero.livesdk.live.question.ui.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lenovo.anyshare.BasePresenter;
import com.lenovo.anyshare.ImageLoader;
import com.lenovo.anyshare.LiveSdk;
import com.lenovo.anyshare.QuestionEvalPresenter;
import com.lenovo.anyshare.RequestContract;
import com.lenovo.anyshare.widget.CircleImageView;
import com.telrevan.live.proto.LiveQuestion;
import com.telrevan.live.proto.RspCode;
import com.star.live.R;
import com.talnero.livesdk.base.BaseMvpAnimDialogFragment;
import com.talnero.livesdk.live.fragment.LiveRoomFragment;

import org.json.JSONObject;

public class QuestionAnswerEvalDialog extends BaseMvpAnimDialogFragment implements RequestContract.RequestView {

    private LiveQuestion question;
    private View evalView;
    private View resultView;
    private ImageView resultImage;
    private TextView resultText;
    private LiveRoomFragment liveRoomFragment;

    @Override
    public BasePresenter onPresenterCreate() {
        return createPresenter();
    }

    /**
     * getTypedPresenter in the click handlers is cast back to RequestPresenter, so this must
     * return that contract's type.
     */
    public RequestContract.RequestPresenter createPresenter() {
        return new QuestionEvalPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.live_question_answer_eval_dialog, container, false);
    }

    @Nullable
    @Override
    public Dialog getDialog() {
        // Because the flags are applied each time the dialog is fetched, the back key and outside
        // touches never close it; the close button is the path out that this code provides.
        Dialog dialog = super.getDialog();
        if (dialog != null) {
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
        }
        return dialog;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // With no arguments, nothing is bound and question stays null, so the buttons get no
        // listeners.
        if (getArguments() == null) {
            return;
        }
        question = (LiveQuestion) getArguments().getSerializable("bundle_data");
        bindViews(view);
    }

    private void bindViews(View view) {
        evalView = view.findViewById(R.id.live_question_answer_eval_dialog_eval);
        resultView = view.findViewById(R.id.live_question_answer_eval_dialog_result);
        resultImage = view.findViewById(R.id.live_question_answer_eval_dialog_result_img);
        resultText = view.findViewById(R.id.live_question_answer_eval_dialog_result_text);

        CircleImageView avatarView = view.findViewById(R.id.live_question_answer_eval_dialog_eval_avatar);
        // The question must carry an anchor, since its avatar and nickname are read without a
        // check.
        ImageLoader.load(avatarView, question.getAnchor().getAvatar(), R.drawable.live_default_avatar);

        TextView nicknameView = view.findViewById(R.id.live_question_answer_eval_dialog_eval_nickname);
        nicknameView.setText(question.getAnchor().getNickName());

        view.findViewById(R.id.live_question_answer_eval_dialog_eval_close)
                .setOnClickListener(this::onCloseClick);
        view.findViewById(R.id.live_question_answer_eval_dialog_eval_dissatisfied)
                .setOnClickListener(this::onDissatisfiedClick);
        view.findViewById(R.id.live_question_answer_eval_dialog_eval_satisfy)
                .setOnClickListener(this::onSatisfyClick);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    private void onDissatisfiedClick(View view) {
        // The result panel appears before the request is sent and does not wait for a reply, since
        // onRequestResult is empty.
        applyWindowLayout(false);
        ((RequestContract.RequestPresenter) getTypedPresenter())
                .submitRequest(question.getId(), LiveSdk.getToken(), 2);
        reportClick("satisfied_popup/unsatisfied");
    }

    private void onSatisfyClick(View view) {
        applyWindowLayout(true);
        ((RequestContract.RequestPresenter) getTypedPresenter())
                .submitRequest(question.getId(), LiveSdk.getToken(), 1);
        reportClick("satisfied_popup/satisfied");
    }

    /**
     * Reports are skipped without an attached live room fragment. A fresh JSON object is built for
     * each report, so the show and click calls never share one instance.
     */
    private void reportClick(String pageId) {
        if (liveRoomFragment == null) {
            return;
        }
        liveRoomFragment.beylaShowReport(pageId, buildReportJson(), null);
        liveRoomFragment.beylaClickReport(pageId, buildReportJson(), null);
    }

    /**
     * Starts from the fragment's login report ids and adds the question id, text and coin amount;
     * any exception here yields an empty JSON object instead.
     */
    private JSONObject buildReportJson() {
        try {
            JSONObject extra = liveRoomFragment.buildLoginReportIDs();
            extra.put("question_id", question.getId());
            extra.put("msg", question.getContent());
            extra.put("amount", question.getCoins());
            return extra;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new JSONObject();
    }

    private void applyWindowLayout(boolean satisfied) {
        evalView.setVisibility(View.GONE);
        resultView.setVisibility(View.VISIBLE);
        if (satisfied) {
            resultImage.setImageResource(R.drawable.live_question_answer_eval_dialog_result_img_sat);
            resultText.setText(getResources().getString(R.string.live_question_eval_satisfied_desc));
        } else {
            resultImage.setImageResource(R.drawable.live_question_answer_eval_dialog_result_img_unsat);
            // The URL is formatted into the localized string and then found again with indexOf, so
            // the span covers exactly the link text. The resource must contain the placeholder so
            // that the URL can be found.
            String facebook = "https://www.facebook.com/examplepage";
            String source = getResources().getString(R.string.live_question_eval_dissatisfied_desc, facebook);
            SpannableString spannableString = new SpannableString(source);
            int start = source.indexOf(facebook);
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(@NonNull View widget) {
                    openFacebookPage();
                }

                @Override
                public void updateDrawState(@NonNull TextPaint paint) {
                    // The link text is drawn in the base colour and underlined, in place of the
                    // default link style.
                    paint.setColor(getResources().getColor(R.color.live_base_color));
                    paint.setUnderlineText(true);
                }
            }, start, start + facebook.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Without LinkMovementMethod, the TextView would not pass taps to the ClickableSpan.
            resultText.setMovementMethod(LinkMovementMethod.getInstance());
            resultText.setText(spannableString);
        }
    }

    // Tries the Facebook app first, then falls back to the web page
    private void openFacebookPage() {
        try {
            // startActivity throws when no app handles the fb scheme, and the catch turns that
            // into the web fallback; if both fail, the error is only logged.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/100000000000000"));
            startActivity(intent);
        } catch (Exception e) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplepage"));
                startActivity(intent);
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }


    @Override
    public void onRequestResult(RspCode rspCode, Exception e) {
    }

    /**
     * Returns this so the call can be chained after newInstance; without it, no reports are sent.
     */
    public QuestionAnswerEvalDialog setLiveRoomFragment(LiveRoomFragment liveRoomFragment) {
        this.liveRoomFragment = liveRoomFragment;
        return this;
    }

    /**
     * The question is stored as a Serializable under the same key that onViewCreated reads.
     */
    public static QuestionAnswerEvalDialog newInstance(LiveQuestion question) {
        Bundle args = new Bundle();
        QuestionAnswerEvalDialog dialog = new QuestionAnswerEvalDialog();
        args.putSerializable("bundle_data", question);
        dialog.setArguments(args);
        return dialog;
    }

}
