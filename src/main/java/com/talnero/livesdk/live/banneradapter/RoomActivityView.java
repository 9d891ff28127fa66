/*
 * Shows the activities ActManager holds for one location key as a single auto-rotating banner,
 * hiding itself when there are none. update stores the page context and location key and
 * refreshes; while attached, ActManager's listener triggers the same refresh. Each refresh
 * converts the response items into typed list items by style, creating the banner on first use and
 * replacing its data afterwards. Clicks are mapped back to the matching response item and passed
 * to the registered listener with its action.
 */
package com.talnero.livesdk.live.banneradapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.lenovo.anyshare.ActManager;
import com.lenovo.anyshare.DensityUtils;
import com.lenovo.anyshare.ListItem;
import com.lenovo.anyshare.LivePubItemType0;
import com.lenovo.anyshare.LivePubItemType1;
import com.lenovo.anyshare.LivePubItemType2;
import com.star.live.R;
import com.talnero.livesdk.live.ActView;
import com.talnero.livesdk.remote.data.LivePubRspDataItem;
import com.talnero.livesdk.remote.data.LivePublicLocationDto;
import com.talnero.livesdk.widget.LiveBanner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

@SuppressLint("ModuleApiLint")
public class RoomActivityView extends LinearLayout {
    private static final String TAG = ActView.class.getSimpleName();
    /**
     * Kept as one instance so onDetachedFromWindow removes exactly the listener onAttachedToWindow
     * added.
     */
    private final ActManager.ActListener actListener = () -> refresh();
    int itemWidth;
    int itemHeight;
    int itemSpacing;
    int itemMargin;
    private LiveBanner banner;
    /**
     * Response items kept index-aligned with the banner's list items, so a clicked position
     * resolves to its source item.
     */
    private List<LivePubRspDataItem> items;
    private OnBannerClickListener clickListener;
    private String pageSource;
    private String pageScene;
    private JSONObject extraData;
    private String locationKey;

    public RoomActivityView(Context context) {
        this(context, null);
    }

    public RoomActivityView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoomActivityView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void update(String pageSource, String pageScene, JSONObject extraData, String locationKey) {
        this.pageSource = pageSource;
        this.pageScene = pageScene;
        this.extraData = extraData;
        this.locationKey = locationKey;
        refresh();
    }

    private void init() {
        itemWidth = DensityUtils.dpToPx(76);
        itemHeight = DensityUtils.dpToPx(96);
        itemSpacing = DensityUtils.dpToPx(2);
        itemMargin = DensityUtils.dpToPx(10);
        setOrientation(VERTICAL);
    }

    private void refresh() {
        List<LivePubRspDataItem> datas = ActManager.getInstance().getActs(locationKey);
        if (datas == null || datas.size() == 0) {
            setVisibilityDelayed(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            // Visible is set now and also posted: posted tasks run in order, so a GONE posted by
            // an earlier empty refresh that has not run yet is overridden by this later task
            // instead of hiding the fresh banner.
            setVisibilityDelayed(View.VISIBLE);
            showActs(datas);
        }

    }

    private void showActs(List<LivePubRspDataItem> datas) {
        items = new ArrayList<>();
        ListItem listItem;
        List<ListItem> listItems = new ArrayList<>();
        for (LivePubRspDataItem item : datas) {
            // Style 1 maps to LivePubItemType2 and style 2 to LivePubItemType1; any other style
            // adds nothing, so that item is left out of the banner.
            switch (item.getBaseData().getStyle()) {
                case 0:
                    listItem = new LivePubItemType0(item);
                    listItems.add(listItem);
                    break;
                case 1:
                    listItem = new LivePubItemType2(item);
                    listItems.add(listItem);
                    break;
                case 2:
                    listItem = new LivePubItemType1(item);
                    listItems.add(listItem);
                    break;
            }
            // The source item is kept only when the switch added a list item, so both lists stay
            // the same length; for styles 0, 5, 2 both lists end with two entries, from the style
            // 0 and style 2 items.
            if (listItems.size() > items.size()) items.add(item);
        }

        if (banner == null) {
            banner = (LiveBanner) LayoutInflater.from(getContext()).inflate(R.layout.live_linear_act_container, null);
            LayoutParams layoutParams = (LayoutParams) banner.getLayoutParams();
            // Inflated with no parent, the banner may lack layout params, so new ones of the fixed
            // 76 by 96 dp size are made; otherwise the existing ones are resized.
            if(layoutParams == null) {
                layoutParams = new LayoutParams(itemWidth, itemHeight);
            } else {
                layoutParams.width = itemWidth;
                layoutParams.height = itemHeight;
            }
            addView(banner, layoutParams);
            RoomActivityAdapter adapter = new RoomActivityAdapter(listItems);
            // Pages auto-advance every 4000 ms, and clicks go through onBannerItemClick with the
            // clicked page's position.
            banner.setAdapter(adapter)
                    .setLoopTime(4000)
                    .setOnBannerListener((data, position) -> onBannerItemClick(data, position));
            banner.setClipToPadding(false);
        } else {
            // Later refreshes keep the first adapter and replace its data with the newly built
            // list.
            banner.setDatas(listItems);
        }
    }

    private void onBannerItemClick(Object data, int position) {
        if(clickListener != null) {
            // The click is looked up by position in the shown items list, and stats are always
            // passed as null.
            clickListener.onBannerCLick(items.get(position).getBaseData().getAction(), null);
        }
    }

    private void setVisibilityDelayed(int visibility) {
        post(() -> applyVisibility(visibility));
    }

    private void applyVisibility(int visibility) {
        setVisibility(visibility);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ActManager.getInstance().addListener(actListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ActManager.getInstance().removeListener(actListener);
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        clickListener = listener;
    }

    public interface OnBannerClickListener {
        public void onBannerCLick(LivePublicLocationDto.Action action, HashMap<String, String> stat);
    }
}
