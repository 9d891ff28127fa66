package com.talnero.livesdk.moments.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Refresh counter shared by the moments tab and its list pages through the activity. Each
 * increment gives the observers a new value, so every list refreshes.
 */
public class MomentsRefreshModel extends ViewModel {

    private final MutableLiveData<Integer> count = new MutableLiveData<>(0);

    public MutableLiveData<Integer> getCount() {
        return count;
    }

    public void increment() {
        Integer value = count.getValue();
        count.setValue(value == null ? 1 : value + 1);
    }
}
