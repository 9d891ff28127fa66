/*
 * Shows a one-tap gift button whose gift is chosen by the "live_quick_gift_id" config value.
 * loadQuickGift runs an AsyncTaskRunner task that looks the id up in the SKU list for the current
 * country and the listener's category and stores the match in quickGift. Its callback then shows
 * the icon and reports onGiftLoaded, or hides the view when nothing matched. Tapping the icon
 * vibrates briefly and passes the stored gift to onGiftClick. The listener must be set before
 * loadQuickGift, since the lookup reads its category id.
 */
package com.talnero.livesdk.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lenovo.anyshare.AsyncTaskRunner;
import com.lenovo.anyshare.ImageLoadHelper;
import com.lenovo.anyshare.LiveApiFacade;
import com.lenovo.anyshare.LiveConfig;
import com.lenovo.anyshare.LiveSdk;
import com.star.live.R;
import com.talnero.core.lang.ObjectStore;
import com.talnero.livesdk.remote.data.LiveSku;

public class LiveQuickGiftView extends FrameLayout {

    private ImageView giftIcon;
    private ItemActionListener listener;

    /**
     * Written by the task's execute step and read by its callback and by the click handler; null
     * means there is no gift and the view is hidden.
     */
    private LiveSku quickGift;
    private String giftId;

    public LiveQuickGiftView(@NonNull Context context) {
        this(context, null);
    }

    public LiveQuickGiftView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    public void setOnItemActionListener(ItemActionListener listener) {
        this.listener = listener;
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.view_live_quick_gift, this, true);

        giftIcon = findViewById(R.id.iv_quick);
        giftIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before a gift has loaded, or when none matched, do nothing.
                if (quickGift == null) {
                    return;
                }

                vibrate();

                if (listener != null) {
                    listener.onGiftClick(quickGift);
                }
            }
        });
    }

    @SuppressLint("MissingPermission")
    public void vibrate() {
        try {
            Vibrator vibrator = (Vibrator) ObjectStore.getContext().getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null && vibrator.hasVibrator()) {
                // A 20 ms pulse as tap feedback.
                vibrator.vibrate(20);
            }
        } catch (Exception e) {
            // Vibration is optional; failures are ignored.
        }
    }

    /**
     * Each call starts a new lookup, and quickGift is replaced by the latest result.
     */
    public synchronized void loadQuickGift() {
        AsyncTaskRunner.execute(new AsyncTaskRunner.AsyncTaskCallback() {
            @Override
            public void execute() throws Exception {
                giftId = LiveConfig.getString(getContext(), "live_quick_gift_id");
                // With no configured id there is no lookup and the button is hidden.
                if (TextUtils.isEmpty(giftId)) {
                    quickGift = null;
                    return;
                }
                LiveSku found = null;
                for (LiveSku sku : LiveApiFacade.LiveRmiClient.listSkus(
                    LiveSdk.getCountry(), listener.getCategoryId())) {
                    // Ids are compared as strings, so the sku id must print exactly like the
                    // config value; the first match wins.
                    if (String.valueOf(sku.getId()).equals(giftId)) {
                        found = sku;
                        break;
                    }
                }
                // No match leaves quickGift null, which the callback turns into a hidden view.
                quickGift = found;
            }

            @Override
            public void callback(Exception e) {
                // The exception argument is not read, so the outcome depends only on quickGift; a
                // lookup that threw before setting it keeps the previous value.
                if (quickGift == null) {
                    setVisibility(GONE);
                } else {
                    ImageLoadHelper.loadImage(getContext(), quickGift.getIconUrl(), giftIcon);
                    setVisibility(VISIBLE);
                    if (listener != null) {
                        listener.onGiftLoaded(quickGift);
                    }
                }
            }
        });
    }

    public interface ItemActionListener {
        void onGiftLoaded(LiveSku sku);
        void onGiftClick(LiveSku sku);
        String getCategoryId();
    }
}
