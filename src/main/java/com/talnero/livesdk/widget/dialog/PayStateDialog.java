/*
 * Dialog shown after a third-party payment fails. It logs a show event when its view is created,
 * and its close and retry buttons each log a click and dismiss. Retry also starts the payment
 * again for the product taken from the PaymentInfo provider. pvePrefix and itemName should be set
 * before showing, since the show event is built in onViewCreated.
 */
package com.talnero.livesdk.widget.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lenovo.anyshare.AppPortal;
import com.lenovo.anyshare.PayReporter;
import com.lenovo.anyshare.PaymentInfo;
import com.lenovo.anyshare.StatsReporter;
import com.star.live.R;
import com.talnero.widget.dialog.base.BaseDialogFragment;

import java.util.HashMap;

public class PayStateDialog extends BaseDialogFragment {

    private String itemName;
    private String pvePrefix;
    private PaymentInfo payInfoProvider;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void setPayInfoProvider(PaymentInfo payInfoProvider) {
        this.payInfoProvider = payInfoProvider;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_pay_state, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindButtons(view);
        trackShow("failed_thirdparty_popup/x", "");
    }


    private void bindButtons(View view) {
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackClick("failed_thirdparty_popup/close", "");
                dismiss();
            }
        });
        view.findViewById(R.id.tv_try).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackClick("failed_thirdparty_popup/retry", "");
                dismiss();
                // Without a provider, retry only logs and closes.
                if (payInfoProvider != null) {
                    PaymentInfo.ProductInfo product = payInfoProvider.getProduct();

                    String productId = product.productId;
                    // An id stored under the "payermax" key in idMap takes precedence over the
                    // default productId.
                    if (product.idMap != null && product.idMap.containsKey("payermax")) {
                        productId = product.idMap.get("payermax");
                    }

                    PayReporter.pay(product.productType, productId);
                }
            }
        });
    }

    public void setPvePrefix(String prefix) {
        this.pvePrefix = prefix;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    /**
     * pve_cur is the prefix joined directly to the action; for example, prefix "/live/" plus
     * "failed_thirdparty_popup/close" gives "/live/failed_thirdparty_popup/close". An unset prefix
     * becomes the text "null" through string concatenation. item is added only when the name is
     * non-empty.
     */
    protected void trackClick(String action, String position) {
        HashMap<String, String> map = new HashMap<>();
        map.put("pve_cur", pvePrefix + action);
        if (!TextUtils.isEmpty(itemName)) {
            map.put("item", itemName);
        }
        map.put("click_area", position);
        map.put("portal", getPortal());
        map.put("app_portal", AppPortal.getInstance().toString());
        StatsReporter.onEvent(getContext(), "click_live", map);
    }

    /**
     * Builds the same map as trackClick and differs only in sending it under the show_live event.
     */
    protected void trackShow(String action, String position) {
        HashMap<String, String> map = new HashMap<>();
        map.put("pve_cur", pvePrefix + action);
        if (!TextUtils.isEmpty(itemName)) {
            map.put("item", itemName);
        }
        map.put("click_area", position);
        map.put("portal", getPortal());
        map.put("app_portal", AppPortal.getInstance().toString());
        StatsReporter.onEvent(getContext(), "show_live", map);
    }

    /**
     * The portal value is empty by default; subclasses can override this to supply their own.
     */
    public String getPortal() {
        return "";
    }
}
