package com.tencent.mars.app;

/**
 * Stand-in for Tencent Mars's AppLogic (the Mars library is served by no registry here): holds
 * the app's callback, which the long link (StnLogic's stand-in) asks for the client version it
 * writes into every packet header.
 */
public class AppLogic {

    public static class AccountInfo {
        public long uin;
        public String userName;

        public AccountInfo(long uin, String userName) {
            this.uin = uin;
            this.userName = userName;
        }
    }

    public static class DeviceInfo {
        public String devicename;
        public String devicetype;

        public DeviceInfo(String devicename, String devicetype) {
            this.devicename = devicename;
            this.devicetype = devicetype;
        }
    }

    public interface ICallBack {
        String getAppFilePath();

        AccountInfo getAccountInfo();

        int getClientVersion();

        DeviceInfo getDeviceType();
    }

    private static volatile ICallBack callBack;

    public static void setCallBack(ICallBack cb) {
        callBack = cb;
    }

    /**
     * What the link reads for the header's client version; 0 without a callback.
     */
    public static int getClientVersion() {
        ICallBack cb = callBack;
        return cb == null ? 0 : cb.getClientVersion();
    }
}
