/*
 * Shows an auto-rotating banner built from a card item's location entries and reports analytics
 * events for it. The constructor sizes the row from the screen width and configures the banner
 * once. Each `bind` then sets the page data and replaces the page-change and tap listeners. The
 * `bannerItems` list set by `bind` is shared with those listeners, which index it by page
 * position, so `bind` must run before any page event. Each entry's first display is reported
 * through the caller's set, and swipes and taps send click events.
 */
package com.talnero.livesdk.square.holder;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.lenovo.anyshare.AppPortal;
import com.lenovo.anyshare.DensityUtils;
import com.lenovo.anyshare.LinkOpener;
import com.lenovo.anyshare.Logger;
import com.lenovo.anyshare.PublicLocationKey;
import com.lenovo.anyshare.LiveCardItem;
import com.lenovo.anyshare.StatsReporter;
import com.star.live.R;
import com.talnero.core.lang.ObjectStore;
import com.talnero.livesdk.live.banneradapter.ImageAdapter;
import com.talnero.livesdk.square.ScalePageTransformer;
import com.talnero.livesdk.widget.LiveBanner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class SquareBannerViewHolder extends RecyclerView.ViewHolder {
    private static final String tag = "SquareBannerViewHolder";
    private final LiveBanner banner;
    /**
     * Replaced on every bind and read only when an event fires, so after a rebind a page position
     * refers to the new entries.
     */
    private List<PublicLocationKey> bannerItems;

    public SquareBannerViewHolder(@NonNull View itemView) {
        super(itemView);
        banner = itemView.findViewById(R.id.banner);
        // The inflated item view must already carry layout params, since they are edited in place
        // here.
        ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
        // Example: a 1080px-wide screen at density 3 gives a width of 1080 - 36 = 1044 and a
        // height of 1044 / 3.3 ≈ 316.4, truncated to 316.
        layoutParams.width = DensityUtils.getScreenWidth() - DensityUtils.dpToPx(12);
        layoutParams.height = (int) (layoutParams.width / 3.3f);

        // The adapter starts empty; `bind` supplies its images through `setDatas`.
        ImageAdapter adapter = new ImageAdapter(null);
        banner.setIndicator(new CircleIndicator(itemView.getContext()))
                .setIndicatorGravity(IndicatorConfig.Direction.RIGHT)
                .addPageTransformer(new ScalePageTransformer())
                .setLoopTime(5000)
                .setAdapter(adapter);
    }

    /**
     * The caller owns `shownBmoBannerSet`, and this method adds to it, so each entry's show event
     * is sent once for as long as the caller keeps the same set.
     */
    public void bind(LiveCardItem item, String portal, String pve_base, Set<PublicLocationKey> shownBmoBannerSet) {
        this.bannerItems = item.locations;
        // Page data is each entry's name, in list order, so a page position indexes both this list
        // and `bannerItems`.
        List<String> images = new ArrayList<>();
        for (PublicLocationKey locationsBean : bannerItems) {
            images.add(locationsBean.name);
        }
        // With clip-to-padding off, neighbouring pages can draw into the banner's padding.
        banner.setClipToPadding(false);
        banner.setDatas(images);
        banner.setBannerChangeListener(new LiveBanner.BannerChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state, int position, LiveBanner.Direction direction, boolean manual) {
                Logger.debug(tag, "onPageScrollStateChanged: state:" + state + "   direction:" + direction + " manual:" + manual);
                // Only a change to idle with manual set counts as a click; other state changes are
                // just logged.
                if (state == ViewPager2.SCROLL_STATE_IDLE && manual) {
                    try {
                        PublicLocationKey locationsBean = bannerItems.get(position);
                        String title = locationsBean.name;
                        String url = locationsBean.action.getUrl();

                        // Example: a base of "a/b" with direction RIGHT gives "a/b/banner/right";
                        // any other direction gives "a/b/banner/left".
                        String pve_cur = pve_base + "/banner/" + ((direction == LiveBanner.Direction.RIGHT) ? "right" : "left");
                        JSONObject item = new JSONObject();
                        item.put("live_square_banner_img", title);
                        item.put("live_square_banner_link", url);
                        HashMap<String, String> map = new HashMap<>();
                        // `position` is added before the object is serialized below, so it appears
                        // in the sent item.
                        item.put("position", position);

                        map.put("pve_cur", pve_cur);
                        map.put("item", item.toString());
                        // "other" marks a swipe, while a tap in `onBannerClicked` is sent with
                        // "detail".
                        map.put("click_area", "other");
                        map.put("portal", portal);
                        map.put("app_portal", AppPortal.getInstance().toString());

                        StatsReporter.onEvent(ObjectStore.getContext(), "click_live", map);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                Logger.debug(tag, "onPageSelected: pos:" + position);
                // Runs outside any try, so position must be within bannerItems; an item without
                // an action has no link.
                PublicLocationKey locationsBean = bannerItems.get(position);
                String title = locationsBean.name;
                String url = locationsBean.action != null ? locationsBean.action.getUrl() : null;
                if (!shownBmoBannerSet.contains(locationsBean)) {
                    shownBmoBannerSet.add(locationsBean);
                    //show
                    String pve_cur = pve_base + "/banner/" + position;
                    JSONObject item = new JSONObject();
                    try {
                        item.put("live_square_banner_img", title);
                        // With `org.json`, putting a null value removes the key, so an entry
                        // without an action is sent without a link field.
                        item.put("live_square_banner_link", url);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    HashMap<String, String> map = new HashMap<>();

                    map.put("pve_cur", pve_cur);
                    map.put("item", item.toString());
                    map.put("portal", portal);
                    map.put("app_portal", AppPortal.getInstance().toString());

                    StatsReporter.onEvent(ObjectStore.getContext(), "show_live", map);
                }
            }

        });

        // The data argument is ignored; the entry is looked up again by position.
        banner.setOnBannerListener((data, position) -> onBannerClicked(pve_base, portal, data, position));
        // Starts the auto-rotation once data and listeners are in place.
        banner.start();
    }

    /**
     * Sends a "detail" click event and then opens the entry's target. The event is sent even when
     * the entry has no action; only opening the link is skipped.
     */
    private void onBannerClicked(String pve_base, String portal, Object data, int position) {
        try {
            PublicLocationKey locationsBean = bannerItems.get(position);
            String title = locationsBean.name;
            String url = null;
            if (locationsBean.action != null)
                url = locationsBean.action.getUrl();
            String pve_cur = pve_base + "/banner/" + position;
            JSONObject item = new JSONObject();
            item.put("live_square_banner_img", title);
            item.put("live_square_banner_link", url);
            HashMap<String, String> map = new HashMap<>();

            map.put("pve_cur", pve_cur);
            map.put("item", item.toString());
            map.put("click_area", "detail");
            map.put("portal", portal);
            map.put("app_portal", AppPortal.getInstance().toString());

            StatsReporter.onEvent(ObjectStore.getContext(), "click_live", map);

            if (locationsBean.action != null) {
                LinkOpener.openTarget(itemView.getContext(), locationsBean.action.getUrl(), locationsBean.action.getDeepLink(), false);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
