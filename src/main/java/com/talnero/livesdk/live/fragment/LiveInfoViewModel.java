/*
 * Keeps a paged feed of live items for a screen that moves through them one at a time. It holds
 * the item list (exposed as LiveData), the current and furthest-reached positions, a paging cursor
 * with a loading flag, and title and description text kept per type. addBeans appends new pages
 * after trimming items beyond the furthest-reached index. insertBean brings a chosen item to just
 * after the current position and publishes the new position, so setPosition should be called as
 * the user moves to keep position and maxIndex current.
 */
package com.talnero.livesdk.live.fragment;

import android.util.SparseArray;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.privoro.liveapi.LiveInfoBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LiveInfoViewModel extends ViewModel {
    private final MutableLiveData<List<LiveInfoBean>> listLiveData;
    private final MutableLiveData<Integer> positionLiveData;

    private boolean needsReset;
    private String cursor;
    private boolean loadingMore;
    private String label;
    private LiveInfoBean latestBean;

    private final SparseArray<String> titles;
    private final SparseArray<String> descriptions;

    private int position;
    private int maxIndex;

    public LiveInfoViewModel() {
        listLiveData = new MutableLiveData();
        List<LiveInfoBean> value = new ArrayList();
        // Starts as a synchronized list because addBeans and addLatestBean change it in place
        // without calling setValue.
        listLiveData.setValue(Collections.synchronizedList(value));

        positionLiveData = new MutableLiveData();
        // Starts at -1, so no valid index is published until insertBean sets one.
        positionLiveData.setValue(-1);

        titles = new SparseArray<>();
        descriptions = new SparseArray<>();
        needsReset = true;
    }

    public LiveData<List<LiveInfoBean>> getListLiveData() {
        return listLiveData;
    }

    /**
     * maxIndex only grows: visiting positions 0, 3, 1 leaves it at 3.
     */
    public void setPosition(int position) {
        this.position = position;
        if (position > maxIndex) {
            maxIndex = position;
        }
    }

    @Override
    public void onCleared() {
        super.onCleared();
        listLiveData.setValue(new ArrayList<LiveInfoBean>());
        titles.clear();
        descriptions.clear();
        needsReset = true;
    }

    public void addBeans(List<LiveInfoBean> newBeans) {
        List<LiveInfoBean> beans = listLiveData.getValue();
        if (beans != null) {
            // drop everything after the furthest position reached before appending
            if (beans.size() > maxIndex + 1) {
                // With maxIndex 3 and ten items, indexes 4 to 9 are removed before appending.
                // Duplicates are matched by liveId and skipped, including repeats within newBeans,
                // since each added bean is already in beans when the next is checked.
                beans.subList(maxIndex + 1, beans.size()).clear();
            }
            for (LiveInfoBean newBean : newBeans) {
                if (!containsBean(beans, newBean)) {
                    beans.add(newBean);
                }
            }
        } else {
            listLiveData.setValue(newBeans);
        }
    }

    public void insertBean(LiveInfoBean latestBean) {
        List<LiveInfoBean> beans = listLiveData.getValue();
        if (beans == null) {
            return;
        }
        int beanIndex = indexOfBean(beans, latestBean);
        if (beanIndex != -1) {
            // An item already behind the current position is not moved; only the published
            // position jumps back to it.
            if (beanIndex < position) {
                listLiveData.setValue(beans);
                positionLiveData.setValue(beanIndex);
            } else {
                // Otherwise the item is moved to just after the current position. For example,
                // with position 2 and the item found at 6, it is removed from 6, put at 3, and 3
                // is published.
                if (beanIndex != position + 1) {
                    beans.add(position + 1, beans.remove(beanIndex));
                }
                listLiveData.setValue(beans);

                // The reached range grows by one only when the item came from beyond maxIndex.
                if (beanIndex > maxIndex) {
                    maxIndex++;
                }
                positionLiveData.setValue(position + 1);
            }
        } else {
            // An unknown item is inserted after the current position, shifting later items right,
            // so the reached range grows by one.
            beans.add(position + 1, latestBean);
            listLiveData.setValue(beans);
            maxIndex++;
            positionLiveData.setValue(position + 1);
        }
    }

    public boolean containsBean(List<LiveInfoBean> beans, LiveInfoBean bean) {
        return indexOfBean(beans, bean) >= 0;
    }

    /**
     * Returns the first index whose liveId equals the bean's, or whose element is null when the
     * bean is null; otherwise returns -1.
     */
    public int indexOfBean(List<LiveInfoBean> beans, LiveInfoBean bean) {
        int i;
        if (bean == null) {
            for (i = 0; i < beans.size(); i++) {
                if (beans.get(i) == null) {
                    return i;
                }
            }
        } else {
            for (i = 0; i < beans.size(); i++) {
                if (bean.liveId.equals(beans.get(i).liveId)) {
                    return i;
                }
            }
        }
        return -1;
    }

    public void addLatestBean(LiveInfoBean latestBean) {
        this.latestBean = latestBean;
        if (listLiveData.getValue() != null) {
            // Appended at the end with no liveId check and no setValue.
            listLiveData.getValue().add(latestBean);
        }
    }

    public void setCursor(String cursor) {
        this.cursor = cursor;
    }

    public String getCursor() {
        return cursor;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
    }

    public boolean isNeedsReset() {
        return needsReset;
    }

    public void setNeedsReset(boolean needsReset) {
        this.needsReset = needsReset;
    }

    public LiveInfoBean getLatestBean() {
        return latestBean;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Keyed by type, so a later call with the same type replaces both strings.
     */
    public void putTitles(int type, String titles, String description) {
        this.titles.put(type, titles);
        this.descriptions.put(type, description);
    }

    public String getTitle(int type) {
        return titles.get(type);
    }

    public String getDescription(int type) {
        return descriptions.get(type);
    }

    public MutableLiveData<Integer> getPositionLiveData() {
        return positionLiveData;
    }
}
