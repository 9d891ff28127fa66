/*
 * Shows one text-keyed gift group as pages in a ViewPager2, with a placeholder item on the first
 * page. bind reads the group text and both callbacks from a GiftTextItem, asks GiftManager to
 * preload the list when it has none, and builds pages from whatever list GiftManager holds at that
 * moment. A GiftListListener registered in the constructor and removed in release posts a rebuild
 * whenever GiftManager reports a list change. Gift taps pass login and lock checks before
 * GiftManager.sendGift, with results sent to the tab listener and login, top-up and scroll events
 * to the page listener.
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
import com.lenovo.anyshare.GiftTextItem;
import com.lenovo.anyshare.ListItem;
import com.lenovo.anyshare.PlaceholderItem;
import com.lenovo.anyshare.ToastUtils;
import com.star.live.R;
import com.talnero.livesdk.live.present.gift.PViewPagerAdapter;
import com.talnero.livesdk.live.present.impl.GiftSendFailCode;
import com.talnero.livesdk.manager.GiftManager;
import com.talnero.livesdk.remote.data.LiveSku;
import com.talnero.livesdk.widget.LiveViewPagerIndicator;

import java.util.ArrayList;
import java.util.List;

public class SubstanceGiftViewHolder extends BaseViewHolder {

    private LiveViewPagerIndicator indicator;
    /**
     * Shared with the adapter; buildPages clears and refills this list object in place.
     */
    private List<List<ListItem>> pages;
    private int currentPage = 0;
    private PViewPagerAdapter pagerAdapter;
    /**
     * Set by bind; its text keys the gift list, the preload and the deselection.
     */
    private GiftTextItem giftPageData;
    private GiftActionListener actionListener;
    private PViewPagerAdapter.GiftActionListener listener;
    /**
     * Kept in a field so release removes the same instance the constructor added.
     */
    private final GiftManager.GiftListListener giftChangeListener = new GiftManager.GiftListListener() {
        @Override
        public void onGiftListChanged() {
            if (indicator != null) {
                // The rebuild is posted through the indicator so it runs on the main thread;
                // without an indicator, list changes are ignored.
                indicator.post(this::refresh);
            }
        }

        private void refresh() {
            refreshPages();
        }
    };

    public SubstanceGiftViewHolder(@NonNull View itemView) {
        super(itemView);
        initViews(itemView);
        GiftManager.getInstance().addGiftListListener(giftChangeListener);
    }

    @Override
    public void release() {
        super.release();
        GiftManager.getInstance().removeGiftListListener(giftChangeListener);
    }

    @Override
    public void bind(ListItem data) {
        // data must be a GiftTextItem, or the cast throws ClassCastException.
        giftPageData = (GiftTextItem) data;
        listener = giftPageData.getTab();
        actionListener = giftPageData.getPage();
        loadGifts();
    }

    private void initViews(View view) {
        ViewPager2 viewPager2 = view.findViewById(R.id.gift_view_pager);
        indicator = view.findViewById(R.id.gift_indicator);
        if(viewPager2 != null){
            pages = new ArrayList<>();
            pagerAdapter = new PViewPagerAdapter(pages);
            pagerAdapter.setListener(new PViewPagerAdapter.GiftActionListener() {

                @Override
                public void onEmptySlotClick() {
                    // Empty-slot taps are passed on to the tab listener.
                    DensityUtils.onUserClick();
                    if(listener != null){
                        listener.onEmptySlotClick();
                    }
                }

                @Override
                public void onSkuSelected(LiveSku sku, int position) {
                    DensityUtils.onUserClick();
                    //未登录时拦截礼物赠送操作
                    if(!AccountManager.isLoggedIn()){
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
                        // Unlike the gift tab holder, a locked gift is also reported to the tab
                        // listener, with code Locked.
                        if (listener != null) {
                            listener.onSendFailed(sku, position, GiftSendFailCode.Locked);
                        }
                        ToastUtils.show(view.getContext().getString(R.string.live_send_gift_locked), Toast.LENGTH_LONG);
                        //此时不展开充值界面
                        return;
                    }
                    // SUCCESS returns after onSkuSelected; GOLD_FAIL asks for top-up with an empty
                    // string and then joins every other result in the NotEnough report and failure
                    // toast.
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
                    if (listener != null) {
                        listener.onSendFailed(sku, position, GiftSendFailCode.NotEnough);
                    }
                    ToastUtils.show(view.getContext().getString(R.string.live_send_gift_fail), Toast.LENGTH_LONG);
                }

                @Override
                public void onSkuDeselected(LiveSku sku, int position) {
                    if (!sku.isSelect()) {
                        // The group's selection is cleared through GiftManager before this gift is
                        // marked and the pager redrawn; the tab listener is told either way.
                        GiftManager.getInstance().deselectFirst(giftPageData.getText());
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
                viewPager2.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        // Empty only before the first bind, since buildPages always leaves at
                        // least one page.
                        if (pages.isEmpty()) return;
                        if (indicator != null) {
                            indicator.setCurrentIndex(position);
                        }
                        // Example: swiping from page 0 to 1 sends "right", and back to 0 sends
                        // "left".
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

    private void loadGifts(){
        List<LiveSku> gifts = GiftManager.getInstance().getGiftList(giftPageData.getText());
        // The pages are still built right away, possibly holding only the placeholder, and are
        // rebuilt when GiftManager reports a list change.
        if(gifts == null || gifts.isEmpty()){
            GiftManager.getInstance().preloadGiftList(giftPageData.getText());
        }
        refreshPages();
    }

    private void refreshPages() {
        buildPages(GiftManager.getInstance().getGiftList(giftPageData.getText()));
        // The page count is set before the adapter redraws, e.g. 10 gifts give 2 pages.
        if (indicator != null) {
            indicator.setPageCount(pages.size());
        }
        pagerAdapter.notifyDataSetChanged();
    }

    private void buildPages(List<LiveSku> gifts) {
        List<ListItem> cur = new ArrayList<>();
        pages.clear();
        pages.add(cur);
        if (gifts != null) {
            int i = 0;
            // eight slots per page; the last slot of the first page holds the placeholder
            for (LiveSku sku : gifts) {
                // Example with 10 gifts: the first 7 fill slots 0 to 6; on the 8th, i is 7 on the
                // first page, so the placeholder takes slot 7, i becomes 8, a second page opens
                // and gifts 8 to 10 go there. Checking pages.size() lets later pages hold 8 gifts
                // each.
                if (i == 7 && pages.size() == 1) {
                    cur.add(new PlaceholderItem());
                    i++;
                }
                if (i >= 8) {
                    cur = new ArrayList<>();
                    pages.add(cur);
                    i = 0;
                }
                cur.add(new GiftItem(sku));
                i++;
            }
        }
        // With 7 or fewer gifts the loop never adds the placeholder, so it goes after the last
        // gift: 3 gifts give one page of 3 gifts plus the placeholder, and no gifts give a page
        // holding only the placeholder.
        if (pages.size() == 1) {
            pages.get(0).add(new PlaceholderItem());
        }
    }
}
