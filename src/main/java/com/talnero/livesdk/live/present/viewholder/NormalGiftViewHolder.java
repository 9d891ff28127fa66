/*
 * Shows one gift tab as pages in a ViewPager2. bind reads the tab's count and both callbacks from
 * a GiftPageItem, then refreshPages pulls that count's gifts from GiftGroupManager, splits them
 * into pages of GiftItem and redraws the adapter and indicator. A tap on a gift passes login and
 * lock checks before GiftManager.sendGift, and the result goes to the bound tab listener, while
 * login and top-up requests go to the page listener. Page swipes become "left" or "right" scroll
 * events, and the constructor builds the adapter and page list that every later refresh reuses.
 */
package com.talnero.livesdk.live.present.viewholder;

import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.lenovo.anyshare.AccountManager;
import com.lenovo.anyshare.DensityUtils;
import com.lenovo.anyshare.GiftActionListener;
import com.lenovo.anyshare.GiftItem;
import com.lenovo.anyshare.GiftGroupManager;
import com.lenovo.anyshare.GiftPageItem;
import com.lenovo.anyshare.ListItem;
import com.lenovo.anyshare.ToastUtils;
import com.star.live.R;
import com.talnero.livesdk.live.present.gift.PViewPagerAdapter;
import com.talnero.livesdk.live.present.impl.GiftSendFailCode;
import com.talnero.livesdk.manager.GiftManager;
import com.talnero.livesdk.remote.data.LiveSku;
import com.talnero.livesdk.widget.LiveViewPagerIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * Gift page whose gifts come from GiftGroupManager, keyed by the tab's count, and are laid out at most
 * eight per ViewPager2 page.
 */
public class NormalGiftViewHolder extends BaseViewHolder {

    private LiveViewPagerIndicator indicator;
    /**
     * Shared with the pager adapter; buildPages clears and refills this same list object, so the
     * adapter's reference to it stays the one being filled.
     */
    private List<List<ListItem>> pages;
    /**
     * Last page reported by onPageSelected, starting at 0; compared with the new position to
     * choose the scroll direction.
     */
    private int currentPage = 0;
    private PViewPagerAdapter pagerAdapter;
    /**
     * Set by bind; its count selects which gifts GiftGroupManager returns and whose selection is
     * cleared, so the adapter callbacks need bind to have run first.
     */
    private GiftPageItem giftTabData;
    /**
     * Page-level callbacks: login prompts, top-up requests and scroll direction.
     */
    private GiftActionListener actionListener;
    /**
     * Tab-level listener that adapter events are forwarded to after this holder has handled them.
     */
    private PViewPagerAdapter.GiftActionListener listener;

    public NormalGiftViewHolder(@NonNull View itemView) {
        super(itemView);
        initViews(itemView);
    }

    @Override
    public void bind(ListItem data) {
        // data must be a GiftPageItem, or the cast throws ClassCastException; both listeners are
        // read again at each event, so rebinding retargets later events.
        giftTabData = (GiftPageItem) data;
        listener = giftTabData.getTab();
        actionListener = giftTabData.getPage();
        refresh();
    }

    @Override
    public void release() {
        // This holder registers nothing with a manager, so there is nothing further to remove.
        super.release();
    }

    private void initViews(View view) {
        ViewPager2 viewPager2 = view.findViewById(R.id.gift_view_pager);
        indicator = view.findViewById(R.id.gift_indicator);
        // When the layout has no pager, none of the adapter or indicator setup below runs.
        if(viewPager2 != null){
            pages = new ArrayList<>();
            pagerAdapter = new PViewPagerAdapter(pages);
            pagerAdapter.setListener(new PViewPagerAdapter.GiftActionListener() {
                // Empty slots do nothing on this tab.
                @Override
                public void onEmptySlotClick() {
                }

                @Override
                public void onSkuSelected(LiveSku sku, int position) {
                    DensityUtils.onUserClick();
                    //未登录时拦截礼物赠送操作
                    if(!AccountManager.isLoggedIn()){
                        // A logged-out tap asks the page listener for login and reports the send
                        // as failed with code Other.
                        if (actionListener != null) {
                            actionListener.onNeedLogin(true);
                        }
                        if (listener != null) {
                            listener.onSendFailed(sku, position, GiftSendFailCode.Other);
                        }
                        return;
                    }
                    //商品未解锁时拦截赠送操作，并弹出toast提示
                    if (sku.isLocked()) {
                        // Unlike the login case, no failure is reported to the tab listener for a
                        // locked gift.
                        ToastUtils.show(view.getContext().getString(R.string.live_send_gift_locked), Toast.LENGTH_LONG);
                        //此时不展开充值界面
                        return;
                    }
                    // SUCCESS reports the gift as selected and returns; GOLD_FAIL first asks the
                    // page listener to open top-up with an empty string, then falls through like
                    // any other result to the shared failure path.
                    switch (GiftManager.sendGift(sku)) {
                        case SUCCESS:
                            if (listener != null) {
                                listener.onSkuSelected(sku, position);
                            }
                            return;
                        case GOLD_FAIL:
                            if (actionListener != null) {
                                actionListener.onTopUp("");
                            }
                            break;
                        default:
                            break;
                    }
                    // Every result other than SUCCESS reaches here and is reported as NotEnough
                    // whatever its cause, followed by the generic failure toast.
                    if (listener != null) {
                        listener.onSendFailed(sku, position, GiftSendFailCode.NotEnough);
                    }
                    ToastUtils.show(view.getContext().getString(R.string.live_send_gift_fail), Toast.LENGTH_LONG);
                }

                @Override
                public void onSkuDeselected(LiveSku sku, int position) {
                    // Only an unselected SKU changes state: the tab's selection is cleared through
                    // GiftGroupManager, this SKU is marked selected and the pager redrawn. The
                    // listener is told either way.
                    if (!sku.isSelect()) {
                        GiftGroupManager.getInstance().clearSelectedGift(giftTabData.getCount());
                        sku.setSelect(true);
                        pagerAdapter.notifyDataSetChanged();
                    }
                    if (listener != null) {
                        listener.onSkuDeselected(sku, position);
                    }
                }

                @Override
                public void onSendFailed(LiveSku sku, int position, GiftSendFailCode code) {
                }
            });
            viewPager2.setAdapter(pagerAdapter);
            if (indicator != null) {
                if (pages != null && !pages.isEmpty()) {
                    indicator.setPageCount(pages.size());
                }
                // The callback is registered only when the indicator exists, so without one no
                // scroll events are sent either.
                viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        // Before the first bind the page list is empty, so selections are ignored.
                        if (pages.isEmpty()) return;
                        if (indicator != null) {
                            indicator.setCurrentIndex(position);
                        }
                        // Example: moving from page 0 to page 2 sends "right", moving back from 2
                        // to 1 sends "left", and reselecting the same page sends nothing.
                        if (actionListener != null && currentPage != position) {
                            if (currentPage < position) {
                                actionListener.onGiftScroller("right");
                            } else {
                                actionListener.onGiftScroller("left");
                            }
                        }
                        currentPage = position;
                    }
                });
            }
        }

    }

    private void refresh(){
        refreshPages();
    }

    private void refreshPages() {
        // The adapter is notified only after the list is rebuilt, and the indicator count then
        // matches it, e.g. 17 gifts give 3 pages.
        buildPages(GiftGroupManager.getInstance().getGifts(giftTabData.getCount()));
        pagerAdapter.notifyDataSetChanged();
        indicator.setPageCount(pages.size());
    }

    private void buildPages(List<LiveSku> gifts) {
        List<ListItem> cur = new ArrayList<>();
        // At least one page always exists, so a null or empty gift list shows one empty page.
        pages.clear();
        pages.add(cur);
        if (gifts != null) {
            int i = 0;
            // eight gifts per page
            for (LiveSku sku : gifts) {
                // A new page opens only when a ninth item arrives, so exactly 8 gifts give one
                // full page and no trailing empty one; 17 gifts give pages of 8, 8 and 1.
                if (i >= 8) {
                    cur = new ArrayList<>();
                    pages.add(cur);
                    i = 0;
                }
                cur.add(new GiftItem(sku));
                i++;
            }
        }
    }
}
