package com.talnero.component.download.data;

/**
 * The kind of download screen a download is shown on. This app has no download screen
 * (MainAppService.launchDownloadActivity opens none), so there is no kind to name.
 */
public enum DownloadPageType {
}
