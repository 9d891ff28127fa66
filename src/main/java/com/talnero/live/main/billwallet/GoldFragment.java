/*
 * Shows the user's gold-coin balance, a grid of purchasable coin packages, a first-recharge bonus
 * banner with countdown, and a dialog for transferring coins to another user. Setup runs in a
 * fixed order: views are bound, then the billing and discount listeners are registered, then data
 * is loaded and the coin listener added. BillingManager results come back through the purchase
 * listener. mSelectedPayment is the one piece of state shared by the package grid, the submit
 * button, the discount countdown and the failure dialog. Every listener added during setup is
 * removed in onDestroyView so the singletons stop calling into a dead view.
 */
package com.talnero.live.main.billwallet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.AppPortal;
import com.lenovo.anyshare.BaseListView;
import com.lenovo.anyshare.BillingResult;
import com.lenovo.anyshare.DensityUtils;
import com.lenovo.anyshare.FirstRechargeManager;
import com.lenovo.anyshare.LiveApiFacade;
import com.lenovo.anyshare.LiveConfig;
import com.lenovo.anyshare.LiveSdk;
import com.lenovo.anyshare.Logger;
import com.lenovo.anyshare.OrderPurchase;
import com.lenovo.anyshare.PaymentInfo;
import com.lenovo.anyshare.PayTypeManager;
import com.lenovo.anyshare.PlaybackListener;
import com.lenovo.anyshare.Presenter;
import com.lenovo.anyshare.AsyncTaskRunner;
import com.lenovo.anyshare.StatsReporter;
import com.lenovo.anyshare.ToastUtils;
import com.lenovo.anyshare.TimeFormatter;
import com.star.live.R;
import com.talnero.core.lang.ObjectStore;
import com.talnero.live.main.ChargeAdapter;
import com.talnero.live.main.TransferUserInfoDialog;
import com.talnero.livesdk.base.BaseFragment;
import com.talnero.livesdk.live.charge.BillingManager;
import com.talnero.livesdk.live.goldbill.GoldBillActivity;
import com.talnero.livesdk.manager.GiftManager;
import com.talnero.livesdk.remote.data.FirstRechargeInfo;
import com.talnero.livesdk.remote.data.GrantCoinsRsp;
import com.talnero.livesdk.utils.GridSpacingItemDecoration;
import com.talnero.livesdk.widget.dialog.PayStateDialog;
import com.talnero.net.rmframework.client.MobileClientException;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ModuleApiLint")
public class GoldFragment extends BaseFragment<BaseListView, Presenter<BaseListView>> {
    /**
     * Backs the three-column package grid; its selected position mirrors mSelectedPayment.
     */
    private ChargeAdapter chargeAdapter;
    private View transferBtn;
    private TextView numText;
    private TextView moreInfoText;
    private ViewGroup bonusLayout;
    private TextView bonusTitleText;
    private TextView bonusHourTextView;
    private TextView bonusMinuteTextView;
    private TextView bonusSecondTextView;
    private ViewGroup bannerViewLayout;
    private TextView bannerTextView;
    private View bonusLeftTipView;
    private View bonusCountDownHourView;
    private View dot1;
    private View bonusCountDownMinuteView;
    private View dot2;
    private View bonusCountDownSecondView;
    /**
     * Package the user last tapped; null until a tap and again after a successful recharge, and
     * every purchase or pay-state dialog depends on it being set.
     */
    private PaymentInfo mSelectedPayment;

    /**
     * Coin-balance observer registered in loadData; it reads the balance from GiftManager rather
     * than receiving it as an argument.
     */
    private final GiftManager.CoinsListener onGiftManagerListener = new GiftManager.CoinsListener() {
        @Override
        public void onCoinsChanged() {
            // View.post hands the update to the UI thread's queue, so the balance text is never
            // touched from whatever thread raised the change.
            bonusCountDownMinuteView.post(this::updateListener);
        }

        private void updateListener() {
            if (numText != null) {
                numText.setText(String.valueOf(GiftManager.getInstance().getCoins()));
            }
        }
    };

    /**
     * Registered with FirstRechargeManager in registerBillingCallback; it redraws the bonus banner
     * and countdown on each start and progress tick.
     */
    private final PlaybackListener discountListener = new PlaybackListener() {
        @Override
        public void onStop() {
        }

        @Override
        public void onStart() {
            refreshFirstRechargeView();
        }

        @Override
        public void onProgress(long time) {
            refreshFirstRechargeView();
            // When the countdown reaches zero and a package is selected, the total is recomputed
            // against the now-current discount state.
            if (time == 0 && mSelectedPayment != null) {
                showCharge(mSelectedPayment);
            }
        }
    };

    @Override
    public void onViewCreated(View rootView, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(rootView, savedInstanceState);
        // Views must be bound before the listeners below are registered, because those callbacks
        // write into these fields.
        initViews(rootView);
        registerBillingCallback();
        loadData();
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_fragment_wallet_gold_layout;
    }

    protected String getPageRoute() {
        return "/live_wallet_user/";
    }

    private void loadData() {
        GiftManager.getInstance().addCoinsListener(onGiftManagerListener);
        refreshGiftCount();
        loadChargeList();
        checkTransferBtnEnable();
        FirstRechargeManager.Companion.getInstance().refreshState();
        // Asks BillingManager to restore pending orders on every view creation; their results
        // arrive through the purchase listener registered just before.
        BillingManager.instance.restorePendingOrders();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        FirstRechargeManager.Companion.getInstance().removeListener(discountListener);
        // Clearing the purchase listener drops the anonymous callback that would otherwise keep
        // referring to this fragment's dismissed views.
        BillingManager.instance.clearPurchaseListener();
        GiftManager.getInstance().removeCoinsListener(onGiftManagerListener);
    }

    private void initViews(View rootView) {
        numText = rootView.findViewById(R.id.num);
        transferBtn = rootView.findViewById(R.id.transfer_btn);
        rootView.findViewById(R.id.submit).setOnClickListener(view -> onSubmitClick(view));
        moreInfoText = rootView.findViewById(R.id.live_more_info);
        bonusLayout = rootView.findViewById(R.id.bonus_container);
        bonusTitleText = rootView.findViewById(R.id.live_bonus_title);
        bonusHourTextView = rootView.findViewById(R.id.hour_text);
        bonusSecondTextView = rootView.findViewById(R.id.second_text);
        bonusMinuteTextView = rootView.findViewById(R.id.minute_text);
        bannerViewLayout = rootView.findViewById(R.id.banner_view);
        bannerTextView = rootView.findViewById(R.id.banner_text_view);
        bonusLeftTipView = rootView.findViewById(R.id.left_tip);
        bonusCountDownHourView = rootView.findViewById(R.id.count_down_hour);
        dot1 = rootView.findViewById(R.id.dot1);
        bonusCountDownMinuteView = rootView.findViewById(R.id.count_down_minute);
        dot2 = rootView.findViewById(R.id.dot2);
        bonusCountDownSecondView = rootView.findViewById(R.id.count_down_second);
        rootView.findViewById(R.id.click_history).setOnClickListener(this::onHistoryClick);
        transferBtn.setOnClickListener(this::onTransferClick);
        chargeAdapter = new ChargeAdapter();
        RecyclerView recyclerView = rootView.findViewById(R.id.rv);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(layoutManager);
        if (getContext() != null) {
            // Spacing is added only when a context exists; the grid is still shown without it,
            // just without gaps.
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtils.dpToPx(getContext(), 8.0f), false));
        }
        recyclerView.setAdapter(chargeAdapter);
        chargeAdapter.setOnItemClickListener((adapter, view, position) -> onChargeItemClick(adapter, view, position));
    }

    private void onSubmitClick(View view) {
        if (mSelectedPayment != null) {
            // Starts the store purchase for the selected package's SKU; the loading overlay is
            // dismissed by whichever purchase-listener callback fires next.
            BillingManager.instance.launchPurchase(getActivity(), mSelectedPayment.getPayOrder().getSku());
            showLoading();
        } else {
            ToastUtils.show("select first", Toast.LENGTH_LONG);
        }
    }

    /**
     * Marks the tapped cell as selected and then shows its coin total; a null item from the
     * adapter leaves the earlier selection in place.
     */
    private void onChargeItemClick(RecyclerView.Adapter adapter, View view, int position) {
        chargeAdapter.selectItem(position);
        PaymentInfo selectionModel = chargeAdapter.getItem(position);
        showCharge(selectionModel);
    }

    /**
     * Computes the coin total for a package and writes it into moreInfoText, with part of the text
     * shown in bold red. It is also called by the countdown listener, so it must tolerate repeated
     * calls.
     */
    private void showCharge(PaymentInfo selectionModel) {
        if (selectionModel == null) {
            return;
        }
        mSelectedPayment = selectionModel;
        FirstRechargeInfo firstRechargeInfo = FirstRechargeManager.Companion.getInstance().getFirstRechargeInfo();
        // Base plus bonus coins, e.g. num 100 and bonusNum 10 give 110.
        double bonusCoins = selectionModel.getProduct().num + selectionModel.getProduct().bonusNum;
        if (firstRechargeInfo != null && firstRechargeInfo.getCommonDiscount() != null && FirstRechargeManager.Companion.getInstance().hasDiscount()) {
            long bonusRadio = firstRechargeInfo.getCommonDiscount().getBonusPercentage();
            // Applies the first-recharge bonus percentage and rounds up: 110 coins at 15% gives
            // 110 * 115 / 100 = 126.5, which becomes 127.
            bonusCoins = Math.ceil(bonusCoins * (bonusRadio + 100) / 100);
        }
        String totalCoins = String.valueOf((long) bonusCoins);
        String content = getString(R.string.live_recharge_total_text, bonusCoins);
        // The highlight starts at the first occurrence of the total's leading digit and runs for
        // as many characters as the total has digits, e.g. 3 for "127".
        int start = content.indexOf(totalCoins.charAt(0));
        int end = start + totalCoins.length();
        SpannableString mSpannableString = new SpannableString(content);
        // If that digit is not found, or the fragment is detached, the text is still shown, just
        // without styling.
        if (start != -1 && getContext() != null) {
            mSpannableString.setSpan(
                    new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_fa3e3c)),
                    start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            mSpannableString.setSpan(
                    new StyleSpan(Typeface.BOLD), start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        moreInfoText.setText(mSpannableString);
        moreInfoText.setVisibility(View.VISIBLE);
    }

    /**
     * Syncs the banner and bonus section with FirstRechargeManager. The countdown pieces are shown
     * or hidden together, and the bonus container stays visible while a discount exists even if
     * its info or common discount is null.
     */
    private void refreshFirstRechargeView() {
        FirstRechargeManager instance = FirstRechargeManager.Companion.getInstance();
        if (instance.isBannerShown()) {
            bannerViewLayout.setVisibility(View.VISIBLE);
            bannerTextView.setText(LiveConfig.getString(getContext(), "live_first_recharge_banner_title"));
        } else {
            bannerViewLayout.setVisibility(View.GONE);
        }
        if (instance.hasDiscount()) {
            FirstRechargeInfo firstRechargeInfo = instance.getFirstRechargeInfo();
            if (firstRechargeInfo != null && firstRechargeInfo.getCommonDiscount() != null) {
                long bonusRadio = firstRechargeInfo.getCommonDiscount().getBonusPercentage();
                String bonusStr = getString(R.string.live_recharge_tips_bonus, bonusRadio + "%");
                bonusTitleText.setText(bonusStr);
                if (instance.isCountingDown()) {
                    // The same remaining time is split into hour, minute and second text by
                    // TimeFormatter.
                    long ttl = firstRechargeInfo.getCommonDiscount().getDiscountTTL();
                    bonusHourTextView.setText(TimeFormatter.formatHours(ttl));
                    bonusMinuteTextView.setText(TimeFormatter.formatMinutes(ttl));
                    bonusSecondTextView.setText(TimeFormatter.formatSeconds(ttl));
                    bonusLeftTipView.setVisibility(View.VISIBLE);
                    bonusCountDownHourView.setVisibility(View.VISIBLE);
                    dot1.setVisibility(View.VISIBLE);
                    bonusCountDownMinuteView.setVisibility(View.VISIBLE);
                    dot2.setVisibility(View.VISIBLE);
                    bonusCountDownSecondView.setVisibility(View.VISIBLE);
                } else {
                    bonusLeftTipView.setVisibility(View.GONE);
                    bonusCountDownHourView.setVisibility(View.GONE);
                    dot1.setVisibility(View.GONE);
                    bonusCountDownMinuteView.setVisibility(View.GONE);
                    dot2.setVisibility(View.GONE);
                    bonusCountDownSecondView.setVisibility(View.GONE);
                }
            }
            bonusLayout.setVisibility(View.VISIBLE);
        } else {
            bonusLayout.setVisibility(View.GONE);
        }
    }

    private void registerBillingCallback() {
        // A single purchase listener handles all billing outcomes. Every branch dismisses the
        // loading overlay started in onSubmitClick, and only the error and user-cancel branches
        // may go on to the pay-state dialog.
        BillingManager.instance.setPurchaseListener(new BillingManager.PurchaseListener() {
            @Override
            public void onBillingError(BillingResult billingError) {
                dismissLoading();
                ToastUtils.show(getString(R.string.live_recharge_fail), Toast.LENGTH_SHORT);
                onRechargeFailed(billingError);
            }

            @Override
            public void onInsertDbFail(OrderPurchase orderPurchase) {
                dismissLoading();
                ToastUtils.show(getString(R.string.live_recharge_fail), Toast.LENGTH_SHORT);
            }

            @Override
            public void onConsumeFail(BillingResult billingError, OrderPurchase orderPurchase) {
                dismissLoading();
                ToastUtils.show(getString(R.string.live_recharge_fail), Toast.LENGTH_SHORT);
            }

            @Override
            public void onConsumeFailed(OrderPurchase orderPurchase) {
                dismissLoading();
                ToastUtils.show(getString(R.string.live_recharge_fail), Toast.LENGTH_SHORT);
            }

            @Override
            public void onUserCancel(BillingResult billingError) {
                dismissLoading();
                ToastUtils.show(getString(R.string.common_operate_cancel), Toast.LENGTH_SHORT);
                onRechargeFailed(billingError);
            }

            @Override
            public void onRechargeSuccess(GrantCoinsRsp coins, OrderPurchase orderPurchase) {
                // After success the selection is cleared first, so the package list and balance
                // reload without a stale total still on screen.
                dismissLoading();
                resetSelection();
                refreshGiftCount();
                loadChargeList();
                ToastUtils.show(getString(R.string.live_recharge_success), Toast.LENGTH_SHORT);
            }
        });
        // Added here and removed in onDestroyView.
        FirstRechargeManager.Companion.getInstance().addListener(discountListener);
    }

    private void refreshGiftCount() {
        GiftManager.getInstance().refreshCoins();
    }

    /**
     * Fetches the package list off the UI path through AsyncTaskRunner, then swaps it into the
     * adapter. On failure it toasts the most specific message the exception type offers and keeps
     * the old list.
     */
    private void loadChargeList() {
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            // volatile so the list written in execute is visible where callback reads it, which
            // may be a different thread.
            volatile List<PaymentInfo> items;

            @Override
            public void execute() throws Exception {
                items = BillingManager.instance.queryProductList();
            }

            @Override
            public void callback(Exception e) {
                if (e == null) {
                    chargeAdapter.setItems(items);
                    chargeAdapter.notifyDataSetChanged();
                } else {
                    if (e instanceof MobileClientException) {
                        ToastUtils.show(((MobileClientException) e).getReason(), Toast.LENGTH_SHORT);
                    } else if (e instanceof BillingManager.BillException) {
                        ToastUtils.show(((BillingManager.BillException) e).debugMessage, Toast.LENGTH_SHORT);
                    } else {
                        ToastUtils.show(e.getMessage(), Toast.LENGTH_SHORT);
                    }
                }
            }
        });
    }

    /**
     * The transfer button is shown only if the remote call finishes without an exception; any
     * failure hides it.
     */
    private void checkTransferBtnEnable() {
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            @Override
            public void execute() throws Exception {
                LiveApiFacade.LiveRmiClient.resetLive();
            }

            @Override
            public void callback(Exception e) {
                transferBtn.setVisibility(e == null ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Null checks let this run safely if the views were never bound.
     */
    private void resetSelection() {
        mSelectedPayment = null;
        if (chargeAdapter != null) {
            chargeAdapter.clearSelection();
        }
        if (moreInfoText != null) {
            moreInfoText.setVisibility(View.GONE);
        }
    }

    public void onTransferClick(View view) {
        showTransferDialog();
    }

    /**
     * Opens the pay-state dialog only when the second pay type is supported, the failure's
     * response code appears in the configured code list, and a package is still selected.
     */
    private void onRechargeFailed(BillingResult billingError) {
        String maxCode = LiveConfig.getString(getContext(), "live_show_payer_max_code_list", "100");
        Logger.debug("codeList", maxCode);
        // This is a substring test on the raw config string, so with the default "100" the codes
        // 1, 10, 100 and 0 all match.
        boolean isContains = maxCode.contains(String.valueOf(billingError.getResponseCode()));
        boolean paying = PayTypeManager.supportsPayType2() && isContains;
        if (!paying || mSelectedPayment == null) {
            return;
        }
        showPayStateDialog();
    }

    private void showPayStateDialog() {
        PayStateDialog stateDialog = new PayStateDialog();
        stateDialog.setPvePrefix(getPageRoute());
        // The selected payment is handed to the dialog, which is why onRechargeFailed requires it
        // to be non-null.
        stateDialog.setPayInfoProvider(mSelectedPayment);
        stateDialog.safeShow(getChildFragmentManager(), "payState");
    }

    public void onHistoryClick(View view) {
        Intent intent = new Intent(getContext(), GoldBillActivity.class);
        startActivity(intent);
    }

    /**
     * Builds the transfer form; the OK handler reads both fields only when it is pressed. It does
     * nothing if the fragment has no context.
     */
    private void showTransferDialog() {
        Context context = getContext();
        if (context == null) {
            return;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view = LayoutInflater.from(context).inflate(R.layout.view_transfer, null, false);

        final EditText useridEditText = view.findViewById(R.id.user_id);
        final EditText coinEditText = view.findViewById(R.id.coins);

        builder.setView(view);
        builder.setPositiveButton(R.string.common_operate_ok, (dialog, which) -> onTransferConfirm(useridEditText, coinEditText, dialog, which));
        builder.setNegativeButton(R.string.common_operate_cancel, null);
        builder.create().show();
    }

    /**
     * Checks the transfer form and, if it passes, opens TransferUserInfoDialog with the user id
     * and amount. An empty field returns with no message, while a self-transfer, an unparseable
     * amount or an amount of zero or less shows the failure toast.
     */
    private void onTransferConfirm(EditText useridEditText, EditText coinEditText, DialogInterface dialog, int which) {
        final String userid = useridEditText.getText().toString();
        final String coinstr = coinEditText.getText().toString();

        if (TextUtils.isEmpty(userid) || TextUtils.isEmpty(coinstr)) {
            return;
        }
        //自己给自己转钱
        if (userid.equals(LiveSdk.getToken())) {
            //toast
            ToastUtils.show(R.string.live_wallet_transfer_failure, Toast.LENGTH_SHORT);
            return;
        }

        long coinlong = 0;
        try {
            // "abc" and values outside the long range throw here and end in the failure toast.
            coinlong = Long.parseLong(coinstr);
        } catch (Exception e) {
            //toast
            ToastUtils.show(R.string.live_wallet_transfer_failure, Toast.LENGTH_SHORT);
            return;
        }

        if (coinlong <= 0) {
            //toast
            ToastUtils.show(R.string.live_wallet_transfer_failure, Toast.LENGTH_SHORT);
            return;
        }

        TransferUserInfoDialog infoDialog = TransferUserInfoDialog.newInstance(userid, coinlong);
        infoDialog.show(getChildFragmentManager(), "");
    }

    /**
     * Sends the transfer in the background and reports the outcome. The reported status is 200 on
     * success, the server error code for other MobileClientException failures, and 0 for any other
     * exception. Errors 20100, 10027 and 0 show their own message and return before anything is
     * reported.
     */
    public void transferCoins(String userid, final long coins) {
        showLoading();
        //Transfer
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            @Override
            public void execute() throws Exception {
                LiveApiFacade.LiveRmiClient.bindUser(coins, userid);
            }

            @Override
            public void callback(Exception e) {
                dismissLoading();
                int statusCode = 0;
                if (e != null) {
                    statusCode = 0;
                    if (e instanceof MobileClientException) {
                        MobileClientException ployExcetion = (MobileClientException) e;
                        if (ployExcetion.error == 20100) {
                            ToastUtils.show(R.string.live_wallet_transfer_error_20100, Toast.LENGTH_SHORT);
                            return;
                        }
                        if (ployExcetion.error == 10027) {
                            ToastUtils.show(R.string.live_wallet_transfer_error_10027, Toast.LENGTH_SHORT);
                            return;
                        }
                        if (ployExcetion.error == 0) {
                            ToastUtils.show(R.string.live_wallet_transfer_error_0, Toast.LENGTH_SHORT);
                            return;
                        }
                        statusCode = ployExcetion.error;
                    }

                    ToastUtils.show(e.getMessage(), Toast.LENGTH_SHORT);
                } else {

                    statusCode = 200;
                    ToastUtils.show(R.string.live_wallet_transfer_success, Toast.LENGTH_SHORT);
                    // Only success refreshes the balance; the coin listener then updates numText.
                    refreshGiftCount();
                }
                reportTransferResult(coins, userid, statusCode);
            }
        });
    }

    /**
     * A JSON failure is only printed, so the event is still sent with whatever fields were set.
     */
    private void reportTransferResult(final long coins, String userid, int statusCode) {
        JSONObject item = new JSONObject();
        try {
            item.put("amount", coins);
            item.put("account_id", userid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        trackTransfer(item, String.valueOf(statusCode));
    }

    private void trackTransfer(JSONObject item, String resuleCode) {
        HashMap<String, String> map = new HashMap<>();
        map.put("item", item.toString());
        map.put("result_code", resuleCode);
        map.put("app_portal", AppPortal.getInstance().toString());

        Context context = ObjectStore.getContext();
        // The stats event is dropped when no application context is available.
        if (context != null) {
            StatsReporter.onEvent(context, "result_transfer", map);
        }
    }
}
