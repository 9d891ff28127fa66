/*
 * Supplies the Mars app-logic callbacks with the app's files directory, a fixed client version,
 * and device and account descriptions built from SlcCache. Device and account info are built
 * lazily on first request and then held in static fields shared by every instance, so later calls
 * from any proxy get the same objects. The account id is made from a digest of the device type and
 * name, reduced to its digits. If a build fails it yields null, the static field stays null, and
 * the next request tries again.
 */
package com.talnero.slc.mars.proxy;

import android.content.Context;
import android.text.TextUtils;

import com.lenovo.anyshare.Logger;
import com.lenovo.anyshare.SlcCache;
import com.lenovo.anyshare.TextDigestUtils;
import com.tencent.mars.app.AppLogic;

import java.io.File;
import java.util.regex.Pattern;

/**
 * SLC AppLogicCallback
 */

public class SLCMarsAppLogicProxy implements AppLogic.ICallBack {
    /**
     * Shared by all instances; stays null after a failed build so the next getAccountInfo retries.
     */
    private static AppLogic.AccountInfo accountInfo = null;
    private static AppLogic.DeviceInfo deviceInfo = null;

    private Context mAppContext;

    public SLCMarsAppLogicProxy(Context appContext) {
        mAppContext = appContext;
    }

    @Override
    public String getAppFilePath() {
        Logger.debug("SlcMarsAppLogicCallback", "getAppFilePath...");

        // Without a context there is no files directory to report, so null is returned.
        if (mAppContext == null) {
            return null;
        }
        try {
            File file = mAppContext.getFilesDir();
            if (!file.exists()) {
                file.createNewFile();
            }

            return file.toString();
        } catch (Exception e) {
            Logger.debug("SlcMarsAppLogicCallback", e);
            return null;
        }
    }

    @Override
    public AppLogic.AccountInfo getAccountInfo() {
        Logger.debug("SlcMarsAppLogicCallback", "getAccountInfo...");

        // Built once and cached for the process; a null result leaves this check true so the build
        // is attempted again.
        if (accountInfo == null) {
            accountInfo = getMarsAccountInfo();
        }

        return accountInfo;
    }

    @Override
    public int getClientVersion() {
        Logger.debug("SlcMarsAppLogicCallback", "getClientVersion...");
        return 1;
    }

    @Override
    public AppLogic.DeviceInfo getDeviceType() {
        Logger.debug("SlcMarsAppLogicCallback", "getDeviceType...");

        if (deviceInfo == null) {
            deviceInfo = getMarsDeviceInfo();
        }

        return deviceInfo;
    }

    private synchronized AppLogic.DeviceInfo getMarsDeviceInfo() {
        try {
            return new AppLogic.DeviceInfo(SlcCache.getDeviceName(), SlcCache.getDeviceType());
        } catch (Exception e) {
            Logger.debug("SlcMarsAppLogicCallback", e);
        }
        return null;
    }

    private synchronized AppLogic.AccountInfo getMarsAccountInfo() {
        try {
            long userIdSeq = 0;
            // The name has the form type-name and serves both as the account name and as the
            // digest input.
            String userName = SlcCache.getDeviceType() + "-" + SlcCache.getDeviceName();
            String userHush = TextDigestUtils.digest(userName);
            // Keep only the digits of the digest, at most 12, as the numeric account id
            String hushSeq = Pattern.compile("[^0-9]")
                    .matcher(userHush)
                    .replaceAll("").trim();
            if (!TextUtils.isEmpty(hushSeq)) {
                // For example, if the digits left are 3141592653589 (13 digits), the id becomes
                // 314159265358; twelve digits always fit in a long, so Long.valueOf cannot
                // overflow here.
                hushSeq = hushSeq.length() > 12 ? hushSeq.substring(0, 12) : hushSeq;
                userIdSeq = Long.valueOf(hushSeq);
            } else {
                // A digest with no digits at all falls back to this fixed id instead of failing.
                userIdSeq = 111111111111L;
            }

            return new AppLogic.AccountInfo(userIdSeq, userName);
        } catch (Exception e) {
            Logger.debug("SlcMarsAppLogicCallback", e);
        }
        return null;
    }

}
