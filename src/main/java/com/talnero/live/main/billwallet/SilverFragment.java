/*
 * Shows the user's silver balance, taken from GiftManager's diamonds count, and links to an
 * exchange screen and a history screen. Assets are refreshed in onCreate, and the current value is
 * shown at once when the view is created. A diamonds listener, added after the view exists and
 * removed in onDestroyView, keeps the number up to date.
 */
package com.talnero.live.main.billwallet;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.lenovo.anyshare.BaseListView;
import com.lenovo.anyshare.Presenter;
import com.lenovo.anyshare.Router;
import com.star.live.R;
import com.talnero.livesdk.base.BaseFragment;
import com.talnero.livesdk.live.goldbill.SilveBillActivity;
import com.talnero.livesdk.manager.GiftManager;

@SuppressLint("ModuleApiLint")
public class SilverFragment extends BaseFragment<BaseListView, Presenter<BaseListView>> {

    /**
     * The callback posts to countText, so it must only fire between onViewCreated and
     * onDestroyView, which is the window in which it is registered.
     */
    private final GiftManager.DiamondsListener onGiftManagerListener=new GiftManager.DiamondsListener() {
        @Override
        public void onDiamondsChanged() {
            countText.post(this::updateCountFrmGiftMgr);
        }

        private void updateCountFrmGiftMgr(){
            if(countText!=null){
                countText.setText(String.valueOf(GiftManager.getInstance().getDiamonds()));
            }
        }
    };
    private TextView countText;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the asset refresh before the view exists; the result reaches the screen through
        // the listener or through refreshCount.
        GiftManager.getInstance().refreshAssets();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        // Shows the cached value at once, before the listener is attached, so the text is never
        // blank while a refresh is pending.
        refreshCount();
        GiftManager.getInstance().addDiamondsListener(onGiftManagerListener);
    }

    @Override
    public int getLayoutId() {
        return R.layout.live_fragment_wallet_silver_layout;
    }

    private void initViews(View view){
        countText = view.findViewById(R.id.silver_count);
        Button button = view.findViewById(R.id.silver_btn);
        view.findViewById(R.id.click_history).setOnClickListener(this::onHistoryClick);
        button.setOnClickListener(view1 -> onExchangeClick(view1));
    }

    private void onExchangeClick(View view){
        // Opens the exchange screen by router path rather than by activity class.
        Router.getInstance().
                build("/live/activity/standard_wallet/exchange").
                launch(getContext());

    }

    private void refreshCount(){
        countText.setText(String.valueOf(GiftManager.getInstance().getDiamonds()));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        GiftManager.getInstance().removeDiamondsListener(onGiftManagerListener);

    }

    public void onHistoryClick(View view){
        Intent intent = new Intent(getContext(), SilveBillActivity.class);
        startActivity(intent);
    }
}
