package com.lenovo.anyshare;

import android.content.Context;

import com.talnero.component.download.data.DownloadPageType;
import com.talnero.core.lang.ContentType;

/**
 * The app's own properties and screens, registered at "/app/service/appProperties".
 */
public interface MainAppService {
    String getAppFlavor();

    void launchDownloadActivity(Context context, ContentType contentType, String portal, DownloadPageType pageType);
}
