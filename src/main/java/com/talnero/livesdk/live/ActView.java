/*
 * Vertical strip of rotating image banners for activity entrances, built from a JSON config and
 * reported to stats. On construction the view reads the config name from XML, defaulting to
 * live_activity. A background task then parses that config into items grouped by hpos and sorted
 * within each group; an empty or unparsable config hides the view. A follow-up callback builds one
 * LiveBanner per group, starts them staggered and attaches listeners that report page shows,
 * manual swipes and clicks. bindData supplies the portal, page prefix and extras that every report
 * and the click params read.
 */
package com.talnero.livesdk.live;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.lenovo.anyshare.ActBean;
import com.lenovo.anyshare.AppPortal;
import com.lenovo.anyshare.AsyncTaskRunner;
import com.lenovo.anyshare.DensityUtils;
import com.lenovo.anyshare.LiveConfig;
import com.lenovo.anyshare.Logger;
import com.lenovo.anyshare.StatsReporter;
import com.talnero.live.R;
import com.talnero.livesdk.live.banneradapter.ImageAdapter;
import com.talnero.livesdk.widget.LiveBanner;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("ModuleApiLint")
public class ActView extends LinearLayout {
    private static final String TAG = ActView.class.getSimpleName();
    /**
     * Stagger step in ms: the banner at index i starts i * 500 ms after buildBanners runs.
     */
    private static final int BANNER_INTERVAL = 500;
    private static final int BANNER_DURATION = 4000;
    private String configName;
    private BannerClickListener bannerClickListener;
    private String portal;
    private String pagePrefix;
    private JSONObject pageExtras;
    /**
     * Distinct hpos values in ascending order, set by the loader task; null until a non-empty
     * config has been parsed.
     */
    private List<Integer> activityPositions; // 活动位置
    /**
     * Maps each hpos value to its beans sorted by ActBean's natural order; a banner's page index
     * indexes into the matching list.
     */
    private Map<Integer, List<ActBean>> activityItems;
    int bannerSize;
    int spacing;
    int bannerMargin;
    /**
     * Lets the entrance show events in bindData go out once per view; set only when positions were
     * already loaded.
     */
    private boolean dataLoaded = false;
    /**
     * Beans whose page show was already reported; HashSet membership uses ActBean equality, so
     * each distinct bean is reported at most once per view.
     */
    private Set<ActBean> reportedItems;

    public ActView(Context context) {
        this(context, null);
    }

    public ActView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // custom parse
        TypedArray array = context
                .getTheme()
                .obtainStyledAttributes(attrs, R.styleable.ActViewAttr, defStyleAttr, 0);

        int attrNum = array.getIndexCount();
        for (int i = 0; i < attrNum; i++) {
            int attr = array.getIndex(i);
            // getIndex returns the attribute's index within ActViewAttr, so 0 picks its first
            // attribute, which is read as the config name.
            if (attr == 0) {
                configName = array.getString(attr);
                break;
            }
        }
        // The TypedArray is recycled first; the default name applies only when the attribute was
        // absent or empty.
        array.recycle();
        if (TextUtils.isEmpty(configName)) {
            configName = "live_activity";
        }

        initView();
    }

    // Sets the report context; the show of each activity entrance is reported once
    public void bindData(String portal, String pagePrefix, JSONObject ai) {
        this.portal = portal;
        this.pagePrefix = pagePrefix;
        this.pageExtras = ai;

        // report activity show
        if (!dataLoaded && activityPositions != null) {
            dataLoaded = true;
            int index = 0;
            for (int pos : activityPositions) {
                reportShow(activityKey(index) + "/x", "other", ai);
                index++;
            }
        }
    }

    private void reportShow(String itemId, String clickArea, JSONObject item) {
        // The event is dropped when there is no item JSON. pve_cur joins prefix and id, e.g.
        // "/live/" + "activity_entrance_one/3" gives "/live/activity_entrance_one/3".
        if (item == null) {
            return;
        }
        String pveCur = pagePrefix + itemId;
        HashMap<String, String> params = new HashMap<>();
        params.put("pve_cur", pveCur);
        if (item != null) {
            params.put("item", item.toString());
        }
        params.put("click_area", clickArea);
        params.put("portal", portal);
        params.put("app_portal", AppPortal.getInstance().toString());
        StatsReporter.onEvent(getContext(), "show_live", params);
    }

    private void reportClick(String itemId, String clickArea, JSONObject item) {
        if (item == null) {
            return;
        }
        String pveCur = pagePrefix + itemId;
        HashMap<String, String> params = new HashMap<>();
        params.put("pve_cur", pveCur);
        params.put("item", item.toString());
        params.put("click_area", clickArea);
        params.put("portal", portal);
        params.put("app_portal", AppPortal.getInstance().toString());
        StatsReporter.onEvent(getContext(), "click_live", params);
    }

    private void initView() {
        bannerSize = DensityUtils.dpToPx(getContext(), 60.0F);
        spacing = DensityUtils.dpToPx(getContext(), 2.0F);
        bannerMargin = DensityUtils.dpToPx(getContext(), 10.0F);

        reportedItems = new HashSet<>();

        setOrientation(VERTICAL);
        // Config reading and parsing run off the UI thread; visibility changes from here go
        // through setVisibilitySafely.
        AsyncTaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                String configs = LiveConfig.getString(getContext(), configName);
                if (TextUtils.isEmpty(configs)) {
                    setVisibilitySafely(GONE);
                    return;
                }

                // Items are grouped by horizontal position and sorted within each group
                TreeSet<Integer> ordered = new TreeSet<>();
                Map<Integer, List<ActBean>> map = new HashMap<>();
                try {
                    JSONArray array = new JSONArray(configs);
                    // Every entry needs integer hpos and vpos and string img and url; one bad
                    // entry throws and hides the whole view instead of being skipped.
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject item = array.getJSONObject(i);
                        int hpos = item.getInt("hpos");
                        int vpos = item.getInt("vpos");
                        String img = item.getString("img");
                        String url = item.getString("url");
                        // The TreeSet keeps each hpos once in ascending order: entries with hpos
                        // 2, 0, 2 give [0, 2], and the two hpos-2 beans share one list.
                        ordered.add(hpos);
                        List<ActBean> list = map.get(hpos);
                        if (list == null) {
                            list = new ArrayList<>();
                            map.put(hpos, list);
                        }
                        list.add(new ActBean(vpos, img, url));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    setVisibilitySafely(GONE);
                    return;
                }
                Collection<List<ActBean>> values = map.values();
                for (List<ActBean> list : values) {
                    Collections.sort(list);
                }
                // A valid but empty array leaves both fields null and builds nothing, with
                // visibility unchanged.
                if (!ordered.isEmpty()) {
                    ActView.this.activityPositions = new ArrayList<>(ordered);
                    ActView.this.activityItems = map;
                    AsyncTaskRunner.execute(new AsyncTaskRunner.TaskCallback() {
                        @Override
                        public void callback(Exception e) {
                            buildBanners();
                        }
                    });
                }
            }
        });
    }

    private void buildBanners() {
        setVisibility(VISIBLE);
        // Walks groups from the highest hpos down, so addView puts the highest hpos at the top and
        // index 0 at the bottom; every banner but that bottom one gets bannerMargin below it.
        for (int i = activityPositions.size() - 1; i >= 0; i--) {
            Integer integer = activityPositions.get(i);
            List<ActBean> actBeans = activityItems.get(integer);
            List<String> images = new ArrayList<>();
            for (ActBean bean : actBeans) {
                images.add(bean.img);
            }

            // Inflated without a parent, so the params may be null and a bannerSize square is
            // created; existing params are resized to the same square.
            LiveBanner banner = (LiveBanner) LayoutInflater.from(getContext()).inflate(com.star.live.R.layout.live_linear_act_container, null);
            LayoutParams layoutParams = (LayoutParams) banner.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new LayoutParams(bannerSize, bannerSize);
            } else {
                layoutParams.width = layoutParams.height = bannerSize;
            }
            if (i != 0) {
                layoutParams.bottomMargin = bannerMargin;
            }
            addView(banner, layoutParams);
            banner.setAdapter(new ImageAdapter(images))
                    .setLoopTime(BANNER_DURATION)
                    .setOnBannerListener((data, position) -> {
                        onBannerItemClick(actBeans, banner, data, position);
                    });
            banner.setClipToPadding(false);
            // The tag holds the hpos value, which the listeners use to find the bean list and
            // build the activity key.
            banner.setTag(integer);
            banner.setBannerChangeListener(new LiveBanner.BannerChangeListener() {
                @Override
                public void onPageSelected(int position) {
                    // start report
                    int timeTag = (int) banner.getTag();
                    ActBean item = activityItems.get(timeTag).get(position);
                    // Each bean's show is reported the first time its page is selected. extras is
                    // a copy, so pageExtras itself is not modified; if the copy throws, extras
                    // stays null and reportShow sends nothing, while the bean stays marked
                    // reported.
                    if (!reportedItems.contains(item)) {
                        reportedItems.add(item);
                        JSONObject extras = null;
                        try {
                            extras = new JSONObject(pageExtras.toString());
                            extras.put("live_activity_img", item.img);
                            extras.put("live_activity_link", item.link);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        reportShow(activityKey(timeTag) + "/" + position, "other", extras);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state, int destPos, LiveBanner.Direction direction, boolean manual) {
                    // Only user-driven swipes are reported, as a click with a
                    // /left or /right suffix.
                    if (state == ViewPager2.SCROLL_STATE_IDLE && manual) {
                        // manual scroll
                        int timeTag = (int) banner.getTag();
                        ActBean item = activityItems.get(timeTag).get(destPos);
                        try {
                            JSONObject extras = new JSONObject(pageExtras.toString());
                            extras.put("position", destPos);
                            extras.put("live_activity_img", item.img);
                            extras.put("live_activity_link", item.link);
                            String operate = direction == LiveBanner.Direction.RIGHT ? "/right" : "/left";

                            reportClick(activityKey(timeTag) + operate, "other", extras);
                            Logger.debug(TAG, "manual scroll report: " + destPos + " " + item + "  direction:" + direction);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }
            });


            // With three groups, the banners at indices 0, 1 and 2 start after 0, 500 and 1000 ms.
            postDelayed(() -> {
                startBanner(banner);
            }, i * BANNER_INTERVAL);
        }
    }

    /**
     * position indexes the same sorted list the adapter took its images from, so it maps straight
     * to the clicked bean. The listener, if set, is called first; the click report follows and is
     * skipped if copying pageExtras throws.
     */
    private void onBannerItemClick(List<ActBean> actBeans, LiveBanner banner, Object data, int position) {
        ActBean item = actBeans.get(position);
        if (bannerClickListener != null) {
            bannerClickListener.onBannerCLick(item.link, buildPveParams(pagePrefix + "activity_entrance/entrance", item.link));
        }
        // add report
        int timeTag = (int) banner.getTag();
        try {
            JSONObject extras = new JSONObject(pageExtras.toString());
            extras.put("position", position);
            extras.put("live_activity_img", item.img);
            extras.put("live_activity_link", item.link);
            reportClick(activityKey(timeTag) + "/" + position, "other", extras);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void startBanner(LiveBanner banner) {
        // isAttachedToWindow needs API 19 (KITKAT); a delayed start that fires after the view is
        // detached leaves the banner stopped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && isAttachedToWindow()) {
            banner.start();
        }
    }

    public HashMap<String, String> buildPveParams(String prePage, String link) {
        HashMap<String, String> param = new HashMap<>();
        param.put("class_name", link);
        // The horizontal detail prefix maps to a fixed page name; any other prefix gets
        // half_browser/x appended, e.g. "/live/" becomes "/live/half_browser/x".
        String currentPage = TextUtils.equals(pagePrefix, "/live_horizontal_detail/") ? "/live_vertical_horizontal_detail/" : (pagePrefix + "half_browser/x");
        param.put("pve_cur", currentPage);
        param.put("pve_pre", prePage);
        param.put("portal", portal);
        param.put("app_portal", AppPortal.getInstance().toString());
        return param;
    }

    private void setVisibilitySafely(int visibility) {
        // Posting to the view's queue lets the background loader change visibility on the UI
        // thread.
        post(new Runnable() {
            @Override
            public void run() {
                setVisibility(visibility);
            }
        });
    }

    private String activityKey(int timeTag) {
        String timeStr = "" + timeTag;
        // Values 0 to 3 become English words; others keep their decimal form, so 1 gives
        // activity_entrance_two and 5 gives activity_entrance_5.
        switch (timeTag) {
            case 0:
                timeStr = "one";
                break;
            case 1:
                timeStr = "two";
                break;
            case 2:
                timeStr = "three";
                break;
            case 3:
                timeStr = "four";
                break;
        }
        return "activity_entrance_" + timeStr;
    }

    /**
     * Receives the clicked bean's link and the params from buildPveParams, whose pve_pre is the
     * page prefix plus activity_entrance/entrance.
     */
    public interface BannerClickListener {
        void onBannerCLick(String url, HashMap<String, String> pveParams);
    }

    public void setOnBannerClickListener(BannerClickListener listener) {
        this.bannerClickListener = listener;
    }

}
