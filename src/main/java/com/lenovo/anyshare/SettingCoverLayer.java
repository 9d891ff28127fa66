/*
 * Builds a hidden full-size overlay whose only child is a 200dp list pinned to the end edge.
 * onReceiverBind keeps that list as panel, so the cover view must exist before binding. Event -123
 * rebuilds the list from the group value and shows the overlay. Each row hides the overlay before
 * sending its event, and a tap on the overlay itself hides it.
 */
package com.lenovo.anyshare;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kk.taurus.playerbase.entity.DataSource;
import com.star.live.R;

import java.util.List;

/**
 * The full-screen player's settings panel, opened by the controller cover's menu button (-123):
 * the stream qualities of "data_source_list" (360P, 480P, 720P in that order; a pick sends -124
 * with the chosen DataSource) and "not interested" (-128). A tap beside the panel closes it.
 */
public class SettingCoverLayer extends BaseCover {

    /**
     * Labels by position in data_source_list: the first url is 360P, the second 480P, the third
     * 720P.
     */
    private static final String[] QUALITIES = {"360P", "480P", "720P"};

    private LinearLayout panel;

    public SettingCoverLayer(Context context) {
        super(context);
    }

    @Override
    protected View onCreateCoverView(Context context) {
        FrameLayout root = new FrameLayout(context);
        // Starts hidden; only showPanel makes it visible.
        root.setVisibility(View.GONE);
        root.setOnClickListener(v -> hidePanel());
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        list.setGravity(Gravity.CENTER_VERTICAL);
        list.setBackgroundColor(0xCC000000);
        root.addView(list, new FrameLayout.LayoutParams(
                dp(context, 200), ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
        return root;
    }

    @Override
    public void onReceiverBind() {
        super.onReceiverBind();
        // Child 0 is the list added in onCreateCoverView; any other view at that index would break
        // this cast.
        panel = (LinearLayout) ((ViewGroup) getView()).getChildAt(0);
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {
    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {
        if (eventCode == -123) {
            showPanel();
        }
    }

    @Override
    public int getCoverLevel() {
        return levelHigh(2);
    }

    @SuppressWarnings("unchecked")
    private void showPanel() {
        // Clears the old rows first, because the panel is rebuilt on every open and the url list
        // may have changed.
        panel.removeAllViews();
        Object sources = getGroupValue().get("data_source_list");
        // A missing or non-list value gives no quality rows, leaving only the not-interested row.
        if (sources instanceof List) {
            List<String> urls = (List<String>) sources;
            // Stops at the shorter of the two lists: five urls give three rows, and two urls give
            // 360P and 480P.
            for (int i = 0; i < urls.size() && i < QUALITIES.length; i++) {
                // Captured per row so each lambda sends its own url.
                final String url = urls.get(i);
                addItem(QUALITIES[i], () -> {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("serializable_data", new DataSource(url));
                    notifyReceiverEvent(-124, bundle);
                });
            }
        }
        addItem(getContext().getString(R.string.live_popmenu_not_interested), () -> notifyReceiverEvent(-128, null));
        getView().setVisibility(View.VISIBLE);
    }

    private void addItem(String text, Runnable action) {
        TextView item = new TextView(getContext());
        item.setText(text);
        item.setTextColor(Color.WHITE);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        item.setGravity(Gravity.CENTER);
        int padding = dp(getContext(), 12);
        item.setPadding(padding, padding, padding, padding);
        item.setOnClickListener(v -> {
            // Hides before running the action, so the panel is already closed when the event goes
            // out.
            hidePanel();
            action.run();
        });
        panel.addView(item, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    private void hidePanel() {
        getView().setVisibility(View.GONE);
    }

    private static int dp(Context context, int value) {
        // Scales by screen density and truncates: at density 2.75, 12dp becomes 33px and 200dp
        // becomes 550px.
        return (int) (value * context.getResources().getDisplayMetrics().density);
    }
}
