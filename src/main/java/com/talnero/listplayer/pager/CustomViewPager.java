/*
 * Wraps ViewPager so that one internal page-change listener is the only one registered with the
 * base class, while the single listener set by callers is stored and called from it. The internal
 * listener also records the selected position in currentPage before forwarding each event. The
 * view keeps a data-set observer on whichever adapter it holds. It registers the observer when an
 * adapter is set or the view is attached, and unregisters it on detach or when the adapter is
 * replaced; the registered flag stops those paths from adding or removing it twice.
 */
package com.talnero.listplayer.pager;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class CustomViewPager extends ViewPager {
    /**
     * Listener set by callers; at most one is kept, and setting another replaces it.
     */
    ViewPager.OnPageChangeListener pageChangeListener;
    int count = 0;
    /**
     * Last position reported by onPageSelected; starts at 0 and is not changed by scroll
     * callbacks.
     */
    int currentPage = 0;
    PagerAdapter adapter;
    DataSetObserver dataSetObserver;
    /**
     * True while dataSetObserver is registered on adapter; it guards registerObserver and
     * unregisterObserver against repeated calls.
     */
    boolean registered;
    ViewPager.SimpleOnPageChangeListener internalPageChangeListener;

    public CustomViewPager(Context context) {
        this(context, null);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initListeners();
    }

    /**
     * Both fields are assigned before the setOnPageChangeListener call at the end, so the identity
     * check in the override recognises the internal listener and passes it on to ViewPager.
     */
    private void initListeners() {
        dataSetObserver = new DataSetObserver() {
            @Override
            public void onChanged() {
                super.onChanged();
            }
        };

        internalPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
                if (pageChangeListener != null) {
                    pageChangeListener.onPageScrollStateChanged(state);
                }
            }

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                if (currentPage != position) {
                    currentPage = position;
                }
                if (pageChangeListener != null) {
                    pageChangeListener.onPageSelected(position);
                }
            }
        };

        // The internal listener is the only one handed to ViewPager; external ones are forwarded through it
        setOnPageChangeListener(internalPageChangeListener);
    }


    public int getCount() {
        if (getAdapter() == null) return 0;
        PagerAdapter adapter = getAdapter();
        if (adapter == null) return 0;
        return adapter.getCount();
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        // The observer moves after the base call: unregisterObserver still sees the old adapter in
        // this.adapter, then the field is replaced and the observer is registered on the new one,
        // even if the view is not attached yet.
        super.setAdapter(adapter);
        unregisterObserver();
        this.adapter = adapter;
        registerObserver();
        count = getCount();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        registerObserver();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        unregisterObserver();
    }

    private void registerObserver() {
        if (adapter != null && !registered) {
            registered = true;
            adapter.registerDataSetObserver(dataSetObserver);
        }
    }

    private void unregisterObserver() {
        if (adapter != null && registered) {
            registered = false;
            adapter.unregisterDataSetObserver(dataSetObserver);
        }
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // Only the internal listener reaches ViewPager; any other value, including null, is stored
        // and invoked through it.
        if (listener == internalPageChangeListener) {
            super.setOnPageChangeListener(listener);
            return;
        }
        pageChangeListener = listener;
    }

    public ViewPager.OnPageChangeListener getOnPageChangeListener() {
        return pageChangeListener;
    }
}
