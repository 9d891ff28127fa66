/*
 * Shows a LiveSku gift's icon, name and price with a checkbox and OK and Cancel buttons. OK stores
 * the checkbox state through LivePrefs, dismisses, and then calls onConfirm. Cancel calls onCancel
 * and dismisses without touching the preference. The gift travels as a Serializable in the
 * arguments Bundle, which newInstance builds.
 */
package com.talnero.livesdk.widget.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lenovo.anyshare.ImageLoadHelper;
import com.lenovo.anyshare.LivePrefs;
import com.star.live.R;
import com.talnero.livesdk.remote.data.LiveSku;
import com.talnero.widget.dialog.base.BaseDialogFragment;

/**
 * 快速发送礼物提示dialog
 */
public class QuickGiftTipDialog extends BaseDialogFragment {
    private LiveSku gift;
    private QuickGiftTipListener listener;
    /**
     * Starts true, so pressing OK without touching the checkbox stores true; after any change it
     * mirrors the checkbox's checked state.
     */
    private boolean dontShowAgain = true;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public static QuickGiftTipDialog newInstance(LiveSku liveSku) {
        Bundle bundle = new Bundle();
        QuickGiftTipDialog fragment = new QuickGiftTipDialog();
        bundle.putSerializable("liveSku", liveSku);
        fragment.setArguments(bundle);
        return fragment;
    }

    public QuickGiftTipDialog setListener(QuickGiftTipListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        // Caches the gift as soon as arguments are set so initViews can read it; args must be
        // non-null and hold a LiveSku under "liveSku", which newInstance ensures.
        gift = (LiveSku) args.getSerializable("liveSku");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_quick_gift_gip, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
    }

    private void initViews(View view) {
        ImageView iconView = view.findViewById(R.id.iv_gift_icon);
        TextView nameView = view.findViewById(R.id.tv_gift_name);
        TextView priceView = view.findViewById(R.id.tv_gift_price);
        CheckBox cbSelect = view.findViewById(R.id.cb_select);
        cbSelect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                dontShowAgain = isChecked;
            }
        });
        view.findViewById(R.id.tv_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LivePrefs.setQuickGiftGipEnabled(dontShowAgain);
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Here the listener runs before dismiss, the reverse of the OK button's order.
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
            }
        });

        ImageLoadHelper.loadImage(getContext(), gift.getIconUrl(), iconView);
        // The label is the localized quick-send text, two spaces, then the gift title.
        nameView.setText(getString(R.string.live_quick_send) + "  " + gift.getShowTitle());
        // Value type 0 prices the gift in coins with the gold icon, and 1 in diamonds with the
        // silver icon; any other type leaves the price view as inflated.
        if (gift.getValueType() == 0) {
            priceView.setText(String.valueOf(gift.getCoins()));
            priceView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.live_icon_gold, 0, 0, 0);
        } else if (gift.getValueType() == 1) {
            priceView.setText(String.valueOf(gift.getDiamonds()));
            priceView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.live_icon_silver, 0, 0, 0);
        }
    }


    public interface QuickGiftTipListener {
        void onConfirm();

        void onCancel();
    }
}
