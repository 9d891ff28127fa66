/*
 * Background startup job that runs general initialization, applies fixed mock coordinates in some
 * cases, refreshes cached preferences and sets the stats event proportion from a config string.
 * The coordinates are set only when server time sync state is 0 and the country or locale check
 * passes.
 */
package com.talnero.live.launch.apptask.oncreate;

import android.text.TextUtils;

import com.lenovo.anyshare.CacheManager;
import com.lenovo.anyshare.CountryRepository;
import com.lenovo.anyshare.HomeConfigPrefs;
import com.lenovo.anyshare.LanguageUtils;
import com.lenovo.anyshare.LiveConfig;
import com.lenovo.anyshare.MockLocationHelper;
import com.lenovo.anyshare.ServerTime;
import com.lenovo.anyshare.StartupInitializer;
import com.lenovo.anyshare.StatsReporter;
import com.lenovo.anyshare.TipRecordPrefs;
import com.talnero.core.lang.ObjectStore;
import com.talnero.taskdispatcher.task.impl.AsyncTaskJob;

public class SubThread1Task extends AsyncTaskJob {

    @Override
    public void run() {
        StartupInitializer.init();

        if (ServerTime.getSyncState() == 0 ) {
            String country = CountryRepository.getCountry(context);
            // && binds tighter than ||, so the check passes when the country is a China code, or
            // when the country is empty and the current locale resolves exactly to zh-CN.
            if(CountryRepository.isChinaCountry(country)
                    || TextUtils.isEmpty(country) && "zh-CN".equals(LanguageUtils.resolveLanguage(LanguageUtils.currentLocale))) {
                MockLocationHelper.setMockLocation(28.0, 77.0);
            }
        }

        initPrefs();
        StatsReporter.setEventProportion(LiveConfig.getString(ObjectStore.getContext(), "stats_event_proportion"));
    }

    /**
     * The two preference holders are refreshed before the cache manager is flushed.
     */
    private void initPrefs() {
        TipRecordPrefs.refresh();
        HomeConfigPrefs.refresh();
        CacheManager.getInstance().flush();
    }
}
