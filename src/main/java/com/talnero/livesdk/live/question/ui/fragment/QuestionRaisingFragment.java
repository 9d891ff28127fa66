/*
 * Builds a screen for sending a paid question to a live stream, with the question text taken
 * either from a typed box or from a checked example, and the price taken either from the
 * recommended value or from a typed amount. onViewCreated reads the ids from the arguments, hides
 * the content and asks the presenter for the question config; onQuestionConfigLoaded stores it,
 * shows the content and renders the examples and the tips. One second after typing in the price
 * box stops, either a low-price tip appears or the config is fetched again with that price. Submit
 * checks the content, the price and the minimum, then calls askQuestion. onAskQuestionResult
 * reports a stats event, then either finishes the activity or shows the error.
 */
package com.talnero.livesdk.live.question.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;

import com.lenovo.anyshare.AppPortal;
import com.lenovo.anyshare.AskQuestionContract;
import com.lenovo.anyshare.AskQuestionPresenterImpl;
import com.lenovo.anyshare.BasePresenter;
import com.lenovo.anyshare.ClickListenerWrapper;
import com.lenovo.anyshare.KeyboardUtils;
import com.lenovo.anyshare.Presenter;
import com.lenovo.anyshare.Router;
import com.lenovo.anyshare.StatsReporter;
import com.lenovo.anyshare.ToastUtils;
import com.telrevan.live.proto.AskQuestionRsp;
import com.telrevan.live.proto.QuestionConfigRsp;
import com.telrevan.live.proto.QuestionContent;
import com.telrevan.live.proto.RspCode;
import com.star.live.R;
import com.talnero.livesdk.base.BaseTitleFragment;
import com.talnero.livesdk.live.question.ui.view.QuestionFlowRadioGroup;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class QuestionRaisingFragment extends BaseTitleFragment implements AskQuestionContract.AskQuestionView {

    /**
     * The watchers are created once so the same instances can be detached and reattached, and
     * queried when the user submits.
     */
    private final ContentWatcher contentWatcher = new ContentWatcher();
    private final PriceInputWatcher priceWatcher = new PriceInputWatcher();
    private final ExampleSelection exampleSelection = new ExampleSelection();

    private EditText questionEdit;
    private TextView questionLimit;
    private QuestionFlowRadioGroup examples;
    private TextView recommendedPriceValue;
    private EditText otherPriceEdit;
    private TextView priceTip;
    private TextView orderTip;

    /**
     * Stays null until the first successful config load; onSubmitClick and requestPrice do nothing
     * while it is null. Each later load replaces it.
     */
    private QuestionConfigRsp config;
    private String streamId;
    private String sessionId;
    private long roomId;
    private String anchorUserId;
    private String audienceUserId;

    /**
     * True means the checked example supplies the question text; false means the typed text does.
     */
    private boolean exampleSelected;
    /**
     * True means the config's recommended price is used; bindViews starts with this set to true.
     */
    private boolean recommendedPriceSelected;

    /**
     * content and price are resolved on submit and kept so that trackAskQuestion can report what
     * was actually sent.
     */
    private String content;
    private int price;

    @Override
    public Presenter onPresenterCreate() {
        // Each call builds a new presenter bound to this fragment as its view.
        return createPresenter();
    }

    @Override
    public Presenter providePresenter() {
        return createPresenter();
    }

    public AskQuestionContract.AskQuestionPresenter createPresenter() {
        return new AskQuestionPresenterImpl(this);
    }

    @Override
    public void onBackClicked() {
        requireActivity().onBackPressed();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Without arguments no views are bound and no config is requested, so the fields and
        // listeners stay unset.
        if (getArguments() == null) {
            return;
        }
        streamId = getArguments().getString(BUNDLE_KEY_STREAM_ID);
        sessionId = getArguments().getString(BUNDLE_KEY_SESSION_ID);
        roomId = getArguments().getLong(BUNDLE_KEY_ROOM_ID);
        anchorUserId = getArguments().getString(BUNDLE_KEY_ANCHOR_USER_ID);
        audienceUserId = getArguments().getString(BUNDLE_KEY_AUDIENCE_USER_ID);

        bindViews(view);
        requestConfig();
    }

    private void bindViews(View anchor) {
        // The content stays hidden until onQuestionConfigLoaded makes it visible.
        getContentView().setVisibility(View.GONE);

        getRightButton().setOnClickListener(new ClickListenerWrapper(this::onCloseClick));

        questionLimit = anchor.findViewById(R.id.live_question_raising_question_limit);
        questionEdit = anchor.findViewById(R.id.live_question_raising_question_edit_text);
        questionEdit.addTextChangedListener(contentWatcher);
        questionEdit.setOnFocusChangeListener(this::onContentFocusChanged);
        examples = anchor.findViewById(R.id.live_question_raising_examples);
        examples.setOnCheckedChangeListener(exampleSelection);
        priceTip = anchor.findViewById(R.id.live_question_raising_tip_price);
        recommendedPriceValue = anchor.findViewById(R.id.live_question_raising_recommended_price_value);
        recommendedPriceValue.setOnClickListener(new ClickListenerWrapper(this::onRecommendedPriceClick));
        otherPriceEdit = anchor.findViewById(R.id.live_question_raising_other_price_edit);
        otherPriceEdit.addTextChangedListener(priceWatcher);
        otherPriceEdit.setOnFocusChangeListener(this::onPriceFocusChanged);

        orderTip = anchor.findViewById(R.id.live_question_raising_tip_order);

        anchor.findViewById(R.id.live_question_raising_submit).
                setOnClickListener(new ClickListenerWrapper(this::onSubmitClick));

        // Initial state: typed question text and recommended price.
        setContentSelected(false);
        setPriceSelected(true);
    }

    private void onCloseClick(View view) {
        onBackClicked();
    }

    private void onContentFocusChanged(View view, boolean hasFocus) {
        // Focusing the question box switches the text source from a checked example back to typed
        // text, which also clears the example check.
        if (!hasFocus) {
            return;
        }
        if (!exampleSelected) {
            return;
        }
        setContentSelected(false);
    }

    private void onRecommendedPriceClick(View view) {
        // A tap on the recommended price when it is already selected does nothing. Otherwise the
        // fragment switches to the recommended price and refetches with price 0, as requestConfig
        // does, so the order tip is rebuilt for it.
        if (recommendedPriceSelected) {
            return;
        }
        setPriceSelected(true);

        ((AskQuestionContract.AskQuestionPresenter) getPresenter()).fetchQuestionConfig(streamId, anchorUserId,
                audienceUserId, 0);
    }

    private void onPriceFocusChanged(View view, boolean hasFocus) {
        // Focusing the price box switches the price source away from the recommended value.
        if (!hasFocus) {
            return;
        }
        if (!recommendedPriceSelected) {
            return;
        }
        setPriceSelected(false);
    }

    private void onSubmitClick(View view) {
        // The checks run in this order: config loaded, text present, price parsed, price at least
        // the minimum. With a minimum of 10, typing "abc" gives NOT_FOUND_PRICE and the
        // empty-price toast. Typing "5" gives the lowest-price toast.
        if (config == null) {
            return;
        }
        resolveContent();
        if (TextUtils.isEmpty(content)) {
            ToastUtils.show(R.string.live_question_raising_toast_empty_content, Toast.LENGTH_SHORT);
            return;
        }
        resolvePrice();
        if (price == NOT_FOUND_PRICE) {
            ToastUtils.show(R.string.live_question_raising_toast_empty_price, Toast.LENGTH_SHORT);
            return;
        }
        if (price < config.getAnchorMinPrice()) {
            ToastUtils.show(R.string.live_question_raising_toast_lowest_price, Toast.LENGTH_SHORT);
            return;
        }

        // The loading view shown here is hidden at the start of onAskQuestionResult.
        showLoading();
        ((AskQuestionContract.AskQuestionPresenter) getPresenter())
                .askQuestion(streamId, roomId, anchorUserId, audienceUserId, content, price);
    }

    private void resolveContent() {
        // getSelectedContent returns null when no example is stored, and TextUtils.isEmpty treats
        // that as empty content.
        if (exampleSelected) {
            content = exampleSelection.getSelectedContent();
        } else {
            content = contentWatcher.getText();
        }
    }

    private void resolvePrice() {
        if (recommendedPriceSelected) {
            price = config.getRecommendPrice();
        } else {
            // The typed price may be NOT_FOUND_PRICE if the box is empty or does not hold an
            // integer.
            price = priceWatcher.getPrice();
        }
    }

    private void setContentSelected(boolean p) {
        // Passing true makes the example the source: the box is drawn normal, loses focus and the
        // keyboard is hidden. Passing false highlights the box and clears the group check with the
        // listener detached. Otherwise clearCheck would call onCheckedChanged with -1, which would
        // switch back to example mode and look up a view with no id. The stored example is then
        // dropped.
        exampleSelected = p;
        if (p) {
            questionEdit.setBackgroundResource(R.drawable.live_question_edit_bg_normal);
            questionEdit.clearFocus();
            KeyboardUtils.hideKeyboardForActivity(requireActivity());
        } else {
            questionEdit.setBackgroundResource(R.drawable.live_question_edit_bg_selected);
            examples.setOnCheckedChangeListener(null);
            examples.clearCheck();
            examples.setOnCheckedChangeListener(exampleSelection);
            exampleSelection.clearSelection();
        }
    }

    private void setPriceSelected(boolean p) {
        // Passing true highlights the recommended value, unhighlights the price box, clears its
        // focus and hides the keyboard. Passing false swaps the highlights.
        recommendedPriceSelected = p;
        if (p) {
            recommendedPriceValue.setBackgroundResource(R.drawable.live_question_edit_icon_bg_selected);
            otherPriceEdit.setBackgroundResource(R.drawable.live_question_edit_bg_normal);
            otherPriceEdit.clearFocus();
            KeyboardUtils.hideKeyboardForActivity(requireActivity());
        } else {
            recommendedPriceValue.setBackgroundResource(R.drawable.live_question_edit_bg_normal);
            otherPriceEdit.setBackgroundResource(R.drawable.live_question_edit_icon_bg_selected);
        }
    }

    private void requestConfig() {
        ((AskQuestionContract.AskQuestionPresenter) getPresenter()).fetchQuestionConfig(streamId, anchorUserId,
                audienceUserId, 0);
    }

    @Override
    public void onQuestionConfigLoaded(RspCode rspCode, QuestionConfigRsp rsp, Exception e) {
        // On error the message is shown and the config is left unchanged; if the first load fails,
        // the content stays hidden.
        if (e != null) {
            ToastUtils.show(e.getMessage(), Toast.LENGTH_SHORT);
            return;
        }
        config = rsp;
        // Every successful load rebuilds the examples, both hints and the order tip, so a refetch
        // with a typed price refreshes the order count.
        if (getContentView().getVisibility() != View.VISIBLE) {
            getContentView().setVisibility(View.VISIBLE);
        }
        showExamples();
        showPriceTip();
        recommendedPriceValue.setText(String.valueOf(config.getRecommendPrice()));
        otherPriceEdit.setHint(getResources().getString(R.string.live_question_raising_hint_input_price,
                config.getAnchorMinPrice()));
        showOrderTip();
    }

    private void showExamples() {
        List<QuestionContent> contents = config.getQuestionsList();
        // An empty example list hides the radio group.
        if (contents.isEmpty()) {
            examples.setVisibility(View.GONE);
            return;
        }
        examples.setVisibility(View.VISIBLE);
        examples.setData(contents);
    }

    private void showPriceTip() {
        // Only the first place where the plain maximum digits appear in the formatted text is
        // colored. For "Up to 500" the span covers 6 to 9. If the digits do not appear, the text
        // is shown without color.
        String str = getResources().getString(R.string.live_question_raising_tip_price,
                config.getMaximumPrice());
        String priceStr = String.valueOf(config.getMaximumPrice());
        SpannableString s = new SpannableString(str);
        int index = str.indexOf(priceStr);
        if (index >= 0) {
            int length = priceStr.length();
            s.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(getResources(),
                            R.color.live_base_color, null)), index, length + index
                    , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        priceTip.setText(s);
    }

    private void showLowPriceTip() {
        // Uses the same first-match coloring for the minimum price, and writes it into the order
        // tip view, replacing the order text until the next config load.
        String str = getResources().getString(R.string.live_question_raising_tip_low_price,
                config.getAnchorMinPrice());
        String priceStr = String.valueOf(config.getAnchorMinPrice());
        SpannableString s = new SpannableString(str);
        int index = str.indexOf(priceStr);
        if (index >= 0) {
            int length = priceStr.length();
            s.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(getResources(),
                            R.color.live_base_color, null)), index, length + index
                    , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        orderTip.setText(s);
    }

    private void showOrderTip() {
        int price;
        // Picks the price the same way resolvePrice does, so it can be NOT_FOUND_PRICE when the
        // typed text could not be parsed.
        if (recommendedPriceSelected) {
            price = config.getRecommendPrice();
        } else {
            price = priceWatcher.getPrice();
        }
        String str = getResources().getString(R.string.live_question_raising_tip_order,
                price,
                config.getMoreExpensiveCnt());
        SpannableString s = new SpannableString(str);
        String priceStr = String.valueOf(price);
        int priceIndex = str.indexOf(priceStr);
        if (priceIndex >= 0) {
            int length = priceStr.length();
            s.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(getResources(),
                            R.color.live_base_color, null)), priceIndex, length + priceIndex
                    , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // Search for the count only after the highlighted price
        if (priceIndex < 0) {
            // If the price was not found, the count is searched from the start of the text.
            priceIndex = 0;
        } else {
            priceIndex += priceStr.length();
        }
        String countStr = String.valueOf(config.getMoreExpensiveCnt());
        // With price 20 and count 2 in "Pay 20, 2 ahead", the price spans 4 to 6 and the search
        // for "2" starts at 6. It finds index 8 instead of the 2 inside "20".
        int countIndex = str.indexOf(countStr, priceIndex);
        if (countIndex >= 0) {
            int length = countStr.length();
            s.setSpan(new ForegroundColorSpan(ResourcesCompat.getColor(getResources(),
                            R.color.live_base_color, null)), countIndex, length + countIndex
                    , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        orderTip.setText(s);
    }

    @Override
    public void onAskQuestionResult(RspCode rspCode, AskQuestionRsp rsp, Exception e) {
        // Loading is hidden and the event is tracked for every outcome, before success and failure
        // split.
        hideLoading();
        trackAskQuestion(rspCode, rsp);
        if (e != null) {
            ToastUtils.show(TextUtils.isEmpty(e.getMessage()) ? getResources()
                    .getString(R.string.live_question_raising_failed) : e.getMessage(), Toast.LENGTH_SHORT);
            // Only when the error code is BALANCE_NOT_ENOUGH does the wallet screen open, after
            // the error toast.
            if (rspCode == RspCode.BALANCE_NOT_ENOUGH) {
                Router.getInstance()
                        .build("/live/activity/standard_wallet")
                        .launch(requireActivity());
            }
            return;
        }
        ToastUtils.show(R.string.live_question_raising_success, Toast.LENGTH_SHORT);
        // RESULT_OK tells the launching activity that the question was sent before the activity
        // closes.
        requireActivity().setResult(Activity.RESULT_OK);
        requireActivity().finish();
    }

    private void trackAskQuestion(RspCode rspCode, AskQuestionRsp rsp) {
        // result_status is 1 when a response exists, otherwise the error code's number. The
        // question id, text and amount are added only on success. A JSONException is printed and
        // the partly filled object is still reported, under both item and page_item.
        JSONObject item = new JSONObject();
        try {
            item.put("room_id", roomId);
            item.put("stream_id", streamId);
            item.put("subscription_id", anchorUserId);
            item.put("stream_sid", sessionId);
            item.put("result_status", rsp != null ? 1 : rspCode.getNumber());
            if (rsp != null) {
                item.put("question_id", rsp.getQuestionId());
                item.put("msg", content);
                item.put("amount", price);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        final HashMap<String, String> reportParams = new HashMap<>();
        // 点击事件上报
        reportParams.put("pve_cur", "/live_room_detail/ask_box/submit");
        reportParams.put("item", item.toString());
        reportParams.put("app_portal", AppPortal.getInstance().toString());
        reportParams.put("page_item", item.toString());
        StatsReporter.onEvent(getContext(), "click_live", reportParams);
    }

    @Override
    public void onDestroyView() {
        // Cancels any pending delayed price submission, so requestPrice cannot run after the views
        // are torn down.
        priceWatcher.cancelPending();
        super.onDestroyView();
    }

    /**
     * Keeps the latest typed question text and updates the counter as "count/140".
     */
    class ContentWatcher implements TextWatcher {

        private String text = "";

        private ContentWatcher() {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The count is the string's length, so "hi" shows "2/140". Nothing here enforces the
            // 140.
            int count = s.toString().length();
            questionLimit.setText(String.format(Locale.US, "%d/140", count));
            text = s.toString();
        }

        public String getText() {
            return text;
        }
    }

    // Requests the config for the typed price one second after input stops
    class PriceInputWatcher implements TextWatcher {

        /**
         * Holds NOT_FOUND_PRICE until the text parses as an integer.
         */
        private int price = NOT_FOUND_PRICE;
        /**
         * The handler is on the main looper, so submitPrice runs on the UI thread, where views and
         * the presenter are touched.
         */
        private final Handler handler = new Handler(Looper.getMainLooper());
        /**
         * A single Runnable instance lets removeCallbacks cancel exactly the earlier post.
         */
        private final Runnable delayedSubmit;

        private PriceInputWatcher() {
            delayedSubmit = this::submitPrice;
        }

        private void submitPrice() {
            requestPrice(price);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Each change resets the price and cancels the pending post, then reposts, so only the
            // last edit within 1000 ms fires. Typing "1" then "15" 300 ms apart fetches once, with
            // 15. Text that fails to parse, such as "99999999999" which overflows int, still
            // posts, with -1. Empty text posts nothing.
            this.price = NOT_FOUND_PRICE;
            String input = s.toString();
            handler.removeCallbacks(delayedSubmit);
            if (!input.isEmpty()) {
                try {
                    price = Integer.parseInt(input);
                } catch (Exception e) {
                    price = NOT_FOUND_PRICE;
                    e.printStackTrace();
                }
                handler.postDelayed(delayedSubmit, 1000);
            }
        }

        private void requestPrice(int p) {
            // Below the minimum, the low-price tip and a toast replace the fetch. Otherwise the
            // config is refetched with p, and that load rebuilds the order tip.
            if (config == null) {
                return;
            }
            if (p < config.getAnchorMinPrice()) {
                showLowPriceTip();
                ToastUtils.show(R.string.live_question_raising_toast_lowest_price, Toast.LENGTH_SHORT);
                return;
            }
            ((AskQuestionContract.AskQuestionPresenter) getPresenter())
                    .fetchQuestionConfig(streamId, anchorUserId, audienceUserId, p);
        }

        public int getPrice() {
            return price;
        }

        public void cancelPending() {
            // The null token removes every callback and message on this handler.
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Tracks which example radio is checked and turns its content into the question text.
     */
    class ExampleSelection implements RadioGroup.OnCheckedChangeListener {

        private QuestionContent selectedExample;

        private ExampleSelection() {
        }

        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // Checking any example switches the text source to examples, which clears focus and
            // hides the keyboard.
            if (!exampleSelected) {
                setContentSelected(true);
            }
            View button = group.findViewById(checkedId);
            // The checked button's tag is cast to QuestionContent; that object is later read on
            // submit.
            selectedExample = (QuestionContent) button.getTag();
        }

        public String getSelectedContent() {
            if (selectedExample != null) {
                return buildContentText(selectedExample);
            }
            return null;
        }

        private String buildContentText(QuestionContent content) {
            // Joins the "th" entry and the "default" entry with a space, so "A" and "B" give "A
            // B". Only "default" gives " B", and neither gives "", which submit treats as empty.
            Map<String, String> textMap = content.getContentMap();
            StringBuilder builder = new StringBuilder();
            String s = textMap.get("th");
            if (!TextUtils.isEmpty(s)) {
                builder.append(s);
            }
            s = textMap.get("default");
            if (!TextUtils.isEmpty(s)) {
                builder.append(" ").append(s);
            }
            return builder.toString();
        }

        public void clearSelection() {
            selectedExample = null;
        }
    }

    public static QuestionRaisingFragment newInstance(String streamId, String sessionId, long roomId,
                                                      String anchorUserId, String audienceUserId) {
        // The keys match those read in onViewCreated; roomId is stored as a long.
        Bundle bundle = new Bundle();
        QuestionRaisingFragment fragment = new QuestionRaisingFragment();
        bundle.putString(BUNDLE_KEY_STREAM_ID, streamId);
        bundle.putString(BUNDLE_KEY_SESSION_ID, sessionId);
        bundle.putLong(BUNDLE_KEY_ROOM_ID, roomId);
        bundle.putString(BUNDLE_KEY_ANCHOR_USER_ID, anchorUserId);
        bundle.putString(BUNDLE_KEY_AUDIENCE_USER_ID, audienceUserId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A sentinel for "no usable typed price", checked before the minimum-price check on submit.
     */
    private static final int NOT_FOUND_PRICE = -1;
    private static final String BUNDLE_KEY_STREAM_ID = "bundle_stream_id";
    private static final String BUNDLE_KEY_SESSION_ID = "bundle_session_id";
    private static final String BUNDLE_KEY_ROOM_ID = "bundle_room_id";
    private static final String BUNDLE_KEY_ANCHOR_USER_ID = "bundle_anchor_user_id";
    private static final String BUNDLE_KEY_AUDIENCE_USER_ID = "bundle_audience_user_id";

    @Override
    public boolean isFitsSystem() {
        return true;
    }

    @Override
    public int getContentLayoutRes() {
        return R.layout.live_question_raising_fragment;
    }
}
