/*
 * Holds the exchange options that the activity fetches and its tab fragments display, created
 * lazily so every caller shares one LiveData.
 */
package com.talnero.live.main.billwallet.exchange;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.talnero.livesdk.remote.data.SilverChangeSetModel;

public class ExchangeConfigModel extends ViewModel {
    private MutableLiveData<SilverChangeSetModel> changeSets;

    public MutableLiveData<SilverChangeSetModel> getChangeSets() {
        // Lazy creation means each getChangeSets call on one instance returns the same object.
        if (changeSets == null) {
            changeSets = new MutableLiveData<>();
        }
        return changeSets;
    }

}
