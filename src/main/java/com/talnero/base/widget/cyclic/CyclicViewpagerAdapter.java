package com.talnero.base.widget.cyclic;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of a {@link CyclicViewPager}. With two or more items the pages are the last item, every
 * item, then the first item again, so position 1 is the first item and the pager can scroll past
 * either end; the pager then jumps to the matching real page. A single item or none is shown as is.
 */
public abstract class CyclicViewpagerAdapter<T> extends PagerAdapter {

    private final List<T> items = new ArrayList<>();
    private int startPosition;

    public void setItems(List<T> list) {
        setItemsFromPosition(list, list != null && list.size() > 1 ? 1 : 0);
    }

    /**
     * Replaces the items; the pager shows startPosition (a pager position) next.
     */
    public void setItemsFromPosition(List<T> list, int startPosition) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        this.startPosition = startPosition;
        notifyDataSetChanged();
    }

    public int getStartPosition() {
        return startPosition;
    }

    public int getRealCount() {
        return items.size();
    }

    /**
     * The item index shown at a pager position: with items a, b, c, positions 0..4 show c, a, b, c, a.
     */
    public int toRealPosition(int position) {
        int count = getRealCount();
        if (count <= 1) {
            return position;
        }
        return (position - 1 + count) % count;
    }

    /**
     * Creates the page view of one item; it is added to the container by the adapter.
     */
    protected abstract View createPageView(ViewGroup container, T item, int realPosition);

    @Override
    public int getCount() {
        int count = getRealCount();
        return count > 1 ? count + 2 : count;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        int realPosition = toRealPosition(position);
        View view = createPageView(container, items.get(realPosition), realPosition);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    /**
     * Pages are created again after a data change, so new items are shown.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }
}
