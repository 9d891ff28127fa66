/*
 * Shows a recharge dialog with a three-column grid of products, the current coin balance and a
 * first-recharge banner with bonus text and an optional countdown. Products are fetched off the
 * main thread into one list that the adapter shares, so each reload refills that list in place and
 * clears the selection. A tapped item is flagged through setPaid and its total, including any
 * discount, is shown. The top-up button buys the flagged item through BillingManager and closes
 * the dialog. FirstRechargeManager callbacks drive reloads and banner refreshes while the view
 * exists, and a RechargeListener must be set before the view is created.
 */
package com.talnero.livesdk.live.charge;

import android.annotation.SuppressLint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lenovo.anyshare.LiveConfig;
import com.lenovo.anyshare.AsyncTaskRunner;
import com.lenovo.anyshare.ToastUtils;
import com.lenovo.anyshare.PaymentInfo;
import com.lenovo.anyshare.PlaybackListener;
import com.lenovo.anyshare.FirstRechargeManager;
import com.lenovo.anyshare.LiveApiFacade;
import com.lenovo.anyshare.DensityUtils;
import com.lenovo.anyshare.TimeFormatter;
import com.star.live.R;
import com.talnero.livesdk.live.BaseAnimDialogFragment;
import com.talnero.livesdk.remote.data.FirstRechargeInfo;
import com.talnero.livesdk.utils.GridSpacingItemDecoration;
import com.talnero.net.rmframework.client.MobileClientException;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ModuleApiLint")
public class ReChargeWindow extends BaseAnimDialogFragment {

    /**
     * Created empty in bindViews and handed to the adapter; later loads change this same instance,
     * so the adapter sees the new rows.
     */
    private List<PaymentInfo> products;
    private ChargeListAdapter chargeAdapter;
    /**
     * Adapter position of the flagged product, or -1 when nothing is selected; onItemSelected uses
     * it to unflag the previous row.
     */
    private int selectedIndex = -1;
    /**
     * Product whose total is on screen, kept so the total can be recomputed when onProgress
     * reports a period of zero.
     */
    private PaymentInfo selectedProduct;
    /**
     * Set by setHelpListener and used without null checks in the load, item, top-up and help
     * paths, so it must be set before the view is created.
     */
    private RechargeListener listener;
    /**
     * Passed to each RechargeHelpWindow this dialog opens.
     */
    private RechargeHelpWindow.HelpListener helpListener;

    private TextView titleText;
    private TextView totalText;
    private TextView balanceText;
    private ImageView helpIcon;

    private ViewGroup topContainer;
    private ViewGroup bannerView;
    private TextView bannerText;
    private ViewGroup bonusContainer;
    private TextView bonusTitle;
    private TextView hourText;
    private TextView minuteText;
    private TextView secondText;
    private View leftTip;
    private View countDownHour;
    private View firstDot;
    private View countDownMinute;
    private View secondDot;
    private View countDownSecond;

    /**
     * Registered with FirstRechargeManager in onViewCreated and removed in onDestroyView, so its
     * callbacks stop once the view is torn down.
     */
    private final PlaybackListener billingListener = new PlaybackListener() {
        @Override
        public void onStart() {
            // Reloading products also clears the selection and hides the total, and the banner is
            // then restyled.
            loadProducts();
            refreshBanner();
        }

        @Override
        public void onStop() {
        }

        @Override
        public void onProgress(long period) {
            // Each call rewrites the countdown text from the current discount TTL.
            refreshBanner();
            // When the period reaches zero, the visible total is recomputed with whatever
            // hasDiscount now reports for the product still selected.
            if (period == 0L && selectedProduct != null) {
                showTotalPrice(selectedProduct);
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_charge_recharge_layout, container, false);
    }

    @Override
    public void onViewCreated(View $, @Nullable Bundle savedInstanceState) {
        super.onViewCreated($, savedInstanceState);
        bindViews($);
        // bindViews must run first because it creates the list and adapter that loadProducts
        // fills.
        loadProducts();
        FirstRechargeManager.Companion.getInstance().addListener(billingListener);
        // products is null only if bindViews returned early or found no list view; otherwise the
        // listener gets its current contents now and again when loadProducts succeeds.
        if (products != null) {
            listener.onProductsLoaded(products);
        }
        refreshBalance();
        refreshBanner();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregister so the manager no longer calls back into views that are gone.
        FirstRechargeManager.Companion.getInstance().removeListener(billingListener);
    }

    private void bindViews(View $) {
        // Without a context nothing is bound, and every view field stays null.
        if (getContext() == null) {
            return;
        }

        titleText = $.findViewById(R.id.live_recharge_title);
        RecyclerView listView = $.findViewById(R.id.live_recharge_list);
        if (listView != null) {
            // Three columns, with 8dp spacing between items.
            listView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            products = new ArrayList<>();
            chargeAdapter = new ChargeListAdapter(products);
            listView.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtils.dpToPx(getContext(), 8.0F), false));
            chargeAdapter.setOnItemClickListener(this::onItemSelected);
            listView.setAdapter(chargeAdapter);
        }
        TextView topUpButton = $.findViewById(R.id.live_top_up_btn);
        if (topUpButton != null) {
            topUpButton.setOnClickListener(this::onTopUpClick);
        }

        helpIcon = $.findViewById(R.id.live_recharge_help);
        if (helpIcon != null) {
            helpIcon.setOnClickListener(this::onHelpClick);
        }
        balanceText = $.findViewById(R.id.live_balance_value);
        totalText = $.findViewById(R.id.live_more_info);

        topContainer = $.findViewById(R.id.recharge_top_container);
        bonusContainer = $.findViewById(R.id.bonus_container);
        bonusTitle = $.findViewById(R.id.live_bonus_title);
        hourText = $.findViewById(R.id.hour_text);
        secondText = $.findViewById(R.id.second_text);
        minuteText = $.findViewById(R.id.minute_text);
        bannerView = $.findViewById(R.id.banner_view);
        bannerText = $.findViewById(R.id.banner_text_view);

        leftTip = $.findViewById(R.id.left_tip);
        countDownHour = $.findViewById(R.id.count_down_hour);
        firstDot = $.findViewById(R.id.dot1);
        countDownMinute = $.findViewById(R.id.count_down_minute);
        secondDot = $.findViewById(R.id.dot2);
        countDownSecond = $.findViewById(R.id.count_down_second);
    }

    /**
     * The product's paid flag serves as the selection marker: the previous row is unflagged and
     * redrawn, then the tapped row is flagged. Example: with row 1 selected, tapping row 4 redraws
     * rows 1 and 4 and sets selectedIndex to 4.
     */
    private void onItemSelected(RecyclerView.Adapter<?> adapter, View view, int position) {
        if (selectedIndex != -1) {
            products.get(selectedIndex).setPaid(false);
            adapter.notifyItemChanged(selectedIndex);
        }
        selectedIndex = position;
        products.get(position).setPaid(true);
        adapter.notifyItemChanged(position);

        listener.onProductSelected(products.get(position), position);
        showTotalPrice(products.get(position));
    }

    /**
     * Buys the first product whose paid flag is set, which is the one onItemSelected marked; with
     * none set it shows a toast and the dialog stays open.
     */
    private void onTopUpClick(View view) {
        PaymentInfo payment = null;
        for (PaymentInfo product : products) {
            if (product.isPaid()) {
                payment = product;
                break;
            }
        }
        if (payment == null) {
            ToastUtils.show("select first", 1);
            return;
        }
        // The listener hears of the purchase before the billing flow starts with the product's pay
        // order, and the dialog then closes.
        listener.onPurchase(payment);
        final PaymentInfo finalPayment = payment;
        BillingManager.instance.launchBillingFlow(getActivity(), finalPayment.getPayOrder());
        dismiss();
    }

    /**
     * Shows the help dialog under this dialog's tag, wired to helpListener so its feedback and
     * dismiss events reach the caller.
     */
    private void onHelpClick(View view) {
        listener.onHelpOpening();
        RechargeHelpWindow helpWindow = new RechargeHelpWindow();
        helpWindow.setListener(helpListener);
        helpWindow.safeShow(getParentFragmentManager(), getTag());
        listener.onHelpClosed();
    }

    /**
     * execute queries the list and callback applies it; callback gets null on success or the
     * exception that execute threw.
     */
    private void loadProducts() {
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            // volatile because execute writes it and callback reads it, possibly on another
            // thread.
            volatile List<PaymentInfo> result;

            @Override
            public void execute() throws Exception {
                result = BillingManager.instance.queryProductList();
            }

            @Override
            public void callback(Exception e) {
                if (e == null) {
                    // Refill the shared list rather than replace it, since the adapter holds this
                    // exact instance.
                    ReChargeWindow.this.products.clear();
                    ReChargeWindow.this.products.addAll(result);
                    chargeAdapter.notifyDataSetChanged();
                    // Old positions no longer match the new rows, so the selection and total are
                    // cleared before the listener is told.
                    resetSelection();
                    listener.onProductsLoaded(products);
                } else {
                    // The toast uses the most specific message the exception carries; the list
                    // keeps its previous contents.
                    if (e instanceof MobileClientException) {
                        ToastUtils.show(((MobileClientException) e).getReason(), 0);
                    } else if (e instanceof BillingManager.BillException) {
                        ToastUtils.show(((BillingManager.BillException) e).debugMessage, 0);
                    } else {
                        ToastUtils.show(e.getMessage(), 0);
                    }
                }
            }
        });
    }

    /**
     * INVISIBLE hides the total but keeps its space in the layout.
     */
    private void resetSelection() {
        selectedIndex = -1;
        selectedProduct = null;
        totalText.setVisibility(View.INVISIBLE);
    }

    private void refreshBalance() {
        AsyncTaskRunner.execute(this::fetchBalance);
    }

    /**
     * Runs through AsyncTaskRunner, and the count is posted to balanceText so the text is set on
     * the UI thread. On failure the stack trace is printed and the old balance stays.
     */
    private void fetchBalance() {
        try {
            int balance = LiveApiFacade.LiveRmiClient.countLives();
            balanceText.post(() -> showBalance(balance));
        } catch (MobileClientException e) {
            //noinspection CallToPrintStackTrace
            e.printStackTrace();
        }
    }

    private void showBalance(int coins) {
        balanceText.setText(String.valueOf(coins));
    }

    /**
     * Total coins are num plus bonusNum; with an active common discount they grow by the bonus
     * percentage and are rounded up. Example: num 100, bonusNum 5 and a bonus of 15 give 105 * 115
     * / 100 = 120.75, shown as 121.
     */
    private void showTotalPrice(PaymentInfo product) {
        if (getContext() == null) {
            return;
        }
        selectedProduct = product;

        FirstRechargeInfo rechargeInfo = FirstRechargeManager.Companion.getInstance().getFirstRechargeInfo();
        double total = product.getProduct().num + product.getProduct().bonusNum;
        if (rechargeInfo != null && rechargeInfo.getCommonDiscount() != null && FirstRechargeManager.Companion.getInstance().hasDiscount()) {
            total = Math.ceil(total * (rechargeInfo.getCommonDiscount().getBonusPercentage() + 100L) / 100.0);
        }
        // Integer form of the total, used only to find and size the highlight; the format string
        // itself gets the double.
        String str = String.valueOf((long) total);
        String priceInfo = getContext().getString(R.string.live_recharge_total_text, total);
        // Highlight the number inside the formatted text
        int start = priceInfo.indexOf(str.charAt(0));
        // The span starts at the first occurrence of the total's leading digit in the formatted
        // text and covers as many characters as the integer has digits. For example, "121" found
        // at index 6 spans 6 to 9.
        int end = start + str.length();
        SpannableString ss = new SpannableString(priceInfo);
        // -1 means that digit does not appear, so the text is shown without styling.
        if (start != -1) {
            ForegroundColorSpan fcs = new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.color_fa3e3c));
            ss.setSpan(fcs, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            StyleSpan ssp = new StyleSpan(Typeface.BOLD);
            ss.setSpan(ssp, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        totalText.setText(ss);
        totalText.setVisibility(View.VISIBLE);
    }

    /**
     * Banner visibility follows isBannerShown. The header switches between the discount style
     * (bonus title, optional countdown, white title and help icon) and the plain style.
     */
    private void refreshBanner() {
        if (getContext() == null) {
            return;
        }
        FirstRechargeManager firstRechargeManager = FirstRechargeManager.Companion.getInstance();
        if (firstRechargeManager.isBannerShown()) {
            bannerView.setVisibility(View.VISIBLE);
            bannerText.setText(LiveConfig.getString(getContext(), "live_first_recharge_banner_title"));
        } else {
            bannerView.setVisibility(View.GONE);
        }

        if (firstRechargeManager.hasDiscount()) {
            FirstRechargeInfo rechargeInfo = firstRechargeManager.getFirstRechargeInfo();
            if (rechargeInfo != null && rechargeInfo.getCommonDiscount() != null) {
                // The percentage gets a percent sign, so 20 is shown as "20%".
                String bonusStr = getContext().getString(R.string.live_recharge_tips_bonus, rechargeInfo.getCommonDiscount().getBonusPercentage()+"%");
                bonusTitle.setText(bonusStr);

                if (firstRechargeManager.isCountingDown()) {
                    // TimeFormatter derives the hour, minute and second text from the same TTL,
                    // and the countdown pieces are visible only while isCountingDown is true.
                    long ttl = rechargeInfo.getCommonDiscount().getDiscountTTL();

                    hourText.setText(TimeFormatter.formatHours(ttl));
                    minuteText.setText(TimeFormatter.formatMinutes(ttl));
                    secondText.setText(TimeFormatter.formatSeconds(ttl));

                    leftTip.setVisibility(View.VISIBLE);
                    countDownHour.setVisibility(View.VISIBLE);
                    firstDot.setVisibility(View.VISIBLE);
                    countDownMinute.setVisibility(View.VISIBLE);
                    secondDot.setVisibility(View.VISIBLE);
                    countDownSecond.setVisibility(View.VISIBLE);
                } else {
                    leftTip.setVisibility(View.GONE);
                    countDownHour.setVisibility(View.GONE);
                    firstDot.setVisibility(View.GONE);
                    countDownMinute.setVisibility(View.GONE);
                    secondDot.setVisibility(View.GONE);
                    countDownSecond.setVisibility(View.GONE);
                }
            }
            // Header styling follows hasDiscount even when the discount info is missing; in that
            // case the bonus text and countdown keep their previous state.
            topContainer.setBackground(ContextCompat.getDrawable(getContext(), R.mipmap.live_background_first_recharge_count_down));
            bonusContainer.setVisibility(View.VISIBLE);
            titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            helpIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.live_icon_help_white));
        } else {
            topContainer.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.live_shape_bottom_sheet_background));
            bonusContainer.setVisibility(View.GONE);
            titleText.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333333));
            helpIcon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.mipmap.live_icon_help_recharge));
        }
    }

    /**
     * Sets the RechargeListener that receives load, selection, purchase and help events.
     */
    public void setHelpListener(RechargeListener helpListener) {
        listener = helpListener;
    }

    public void setHelpWindowListener(RechargeHelpWindow.HelpListener helpListener) {
        this.helpListener = helpListener;
    }

    /**
     * Callbacks to the host. onProductsLoaded can fire more than once: from onViewCreated and
     * after each successful load.
     */
    public interface RechargeListener {
        void onHelpOpening();
        void onHelpClosed();
        void onPurchase(PaymentInfo product);
        void onProductSelected(PaymentInfo product, int index);
        void onProductsLoaded(List<PaymentInfo> result);
    }
}
