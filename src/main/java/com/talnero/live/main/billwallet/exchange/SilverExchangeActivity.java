/*
 * Hosts the silver and gold exchange screen: a header with both balances and two tabs paged by
 * SilverExchangePageAdapter. onCreate builds the views, shows the current balances from
 * GiftManager, starts a background fetch of the exchange options and registers two balance
 * listeners. The fetched options are posted into the activity-scoped ExchangeConfigModel, where
 * the tab fragments observe them. The listeners refresh each balance text on its view's thread and
 * are removed again in onDestroy.
 */
package com.talnero.live.main.billwallet.exchange;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lenovo.anyshare.AsyncTaskRunner;
import com.lenovo.anyshare.LiveApiFacade;
import com.star.live.R;
import com.talnero.full_live.wallet.BaseTitleActivity;
import com.talnero.livesdk.manager.GiftManager;
import com.talnero.livesdk.remote.data.SilverChangeSetModel;
import com.talnero.net.rmframework.client.MobileClientException;

@SuppressLint("ModuleApiLint")
public class SilverExchangeActivity extends BaseTitleActivity {
    private TextView silverNumView;
    private TextView goldNumView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_standard_wallet_exchange);

        initView();

        initData();

        // Registered after initView, so the views the listeners write to already exist when the
        // first change arrives.
        GiftManager.getInstance().addDiamondsListener(silverChangedListener);
        GiftManager.getInstance().addCoinsListener(goldChangedListener);
    }

    private void initView() {
        goldNumView = findViewById(R.id.gold_num);
        silverNumView = findViewById(R.id.silver_num);

        TabLayout tablayout = findViewById(R.id.exchange_tab);
        tablayout.setBackgroundColor(ContextCompat.getColor(SilverExchangeActivity.this, R.color.translate));
        tablayout.setTabTextColors(ContextCompat.getColor(SilverExchangeActivity.this, R.color.color_999999),
                ContextCompat.getColor(SilverExchangeActivity.this, R.color.color_191919));

        ViewPager2 pager2 = findViewById(R.id.exchange_viewpager);
        SilverExchangePageAdapter pageAdapter = new SilverExchangePageAdapter(SilverExchangeActivity.this);
        pager2.setAdapter(pageAdapter);

        // Tab 0 gets the silver title and tab 1 the gold title, matching the fragment type each
        // page position receives.
        TabLayoutMediator mediator = new TabLayoutMediator(tablayout, pager2, (tab, position) -> {
            String tabTitle = "";
            switch (position) {
                case 0: {
                    tabTitle = getString(R.string.live_exchange_silver);
                    break;
                }
                case 1: {
                    tabTitle = getString(R.string.live_exchange_gold);
                    break;
                }
                // Only two pages exist, so this keeps an empty title for any other position.
                default:
                    break;
            }
            tab.setText(tabTitle);
        });
        mediator.attach();
    }

    private final GiftManager.DiamondsListener silverChangedListener = new GiftManager.DiamondsListener() {
        @Override
        public void onDiamondsChanged() {
            // post queues the update on the view's UI thread, so setText runs on the main thread
            // whichever thread delivered the change.
            silverNumView.post(this::updateSilverNum);
        }

        private void updateSilverNum() {
            // Changes that arrive while the activity is finishing are ignored.
            if (isFinishing()) {
                return;
            }

            String num = String.valueOf(GiftManager.getInstance().getDiamonds());
            silverNumView.setText(num);
        }
    };

    private final GiftManager.CoinsListener goldChangedListener = new GiftManager.CoinsListener() {
        @Override
        public void onCoinsChanged() {
            goldNumView.post(this::updateGoldNum);
        }

        private void updateGoldNum() {
            if (isFinishing()) {
                return;
            }

            String num = String.valueOf(GiftManager.getInstance().getCoins());
            goldNumView.setText(num);
        }
    };

    private void initData() {
        // Fills in the balances GiftManager holds now; the listeners only update them on later
        // changes.
        silverNumView.setText(String.valueOf(GiftManager.getInstance().getDiamonds()));
        goldNumView.setText(String.valueOf(GiftManager.getInstance().getCoins()));

        // 加载数据
        ExchangeConfigModel changeSetsModel = new ViewModelProvider(this).get(ExchangeConfigModel.class);
        // The network call runs on a background task, which is why the result goes out with
        // postValue instead of setValue.
        AsyncTaskRunner.execute(() -> {
            try {
                SilverChangeSetModel setModel = LiveApiFacade.LiveRmiClient.getSilverChanges();
                changeSetsModel.getChangeSets().postValue(setModel);
            } catch (MobileClientException e) {
                // On a MobileClientException nothing is posted, so the tab lists stay empty.
                e.printStackTrace();
            }
        });
    }

    public void onBack(View v) {
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing both listeners here pairs with the registration in onCreate, so GiftManager
        // keeps no reference to this destroyed activity.
        GiftManager.getInstance().removeDiamondsListener(silverChangedListener);
        GiftManager.getInstance().removeCoinsListener(goldChangedListener);
    }

    @Override
    public boolean isUseWhiteTheme() {
        return false;
    }
}
