/*
 * Shows a wallet screen whose pages come from WalletFragmentAdapter, with tabs labelled gold,
 * silver and, for any later position, star. start routes here with an int tab index, while a link
 * can pass the index as a string. initView prefers a numeric string, otherwise uses the int extra
 * (defaulting to 0), attaches the tabs and then jumps to that page.
 */
package com.talnero.live.main;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.lenovo.anyshare.Router;
import com.star.live.R;
import com.talnero.full_live.wallet.BaseTitleActivity;
import com.talnero.live.main.billwallet.WalletFragmentAdapter;

@SuppressLint("ModuleApiLint")
public class StandardWalletActivity extends BaseTitleActivity {

    public static void start(Activity activity, int tabIndex) {
        Router.getInstance().build("/live/activity/standard_wallet")
                .putIntExtra("tabIndex", tabIndex)
                .launch(activity);
    }

    @Override
    public String getRoomType() {
        return "/live_wallet_user/";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_standard_wallet);
        initView();
    }

    private void initView() {
        // A wallet link (DeepLinkHandler) gives the tab as a string; one that is not a number opens the first tab.
        String linkTab = getIntent().getStringExtra("tabIndex");
        // "2" opens tab 2, while "abc" or a ten-digit string falls back to the int extra. Allowing
        // at most nine digits keeps parseInt within int range.
        int tabIndex = linkTab != null && linkTab.matches("\\d{1,9}") ? Integer.parseInt(linkTab) : getIntent().getIntExtra("tabIndex", 0);
        TabLayout tabLayout = findViewById(R.id.wallet_tab);
        ViewPager2 viewPager2 = findViewById(R.id.wallet_viewpager);
        tabLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.translate));
        tabLayout.setTabTextColors(ContextCompat.getColor(this, R.color.color_999999), ContextCompat.getColor(this, R.color.color_191919));
        viewPager2.setAdapter(new WalletFragmentAdapter(this));
        // false is TabLayoutMediator's autoRefresh flag, so the tabs are not rebuilt when the
        // adapter's data changes.
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, viewPager2, false, ((tab, position) -> {
            switch (position) {
                case 0:
                    tab.setText(getString(R.string.live_tab_wallet_gold));
                    break;
                case 1:
                    tab.setText(getString(R.string.live_tab_wallet_silver));
                    break;
                default:
                    tab.setText(getString(R.string.live_tab_wallet_star));
                    break;
            }
        }));
        mediator.attach();
        // The jump comes after attach so the tab row follows it, and false skips the scroll
        // animation.
        viewPager2.setCurrentItem(tabIndex, false);
    }

    /**
     * Takes a View so it can act as a click handler; it closes the screen.
     */
    public void onBack(View view) {
        finish();
    }
}
