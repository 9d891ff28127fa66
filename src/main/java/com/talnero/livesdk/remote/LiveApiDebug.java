/*
 * Wraps a live audience API object in a JDK dynamic proxy that logs every call. When a call
 * throws, the proxy reports its duration, its arguments and the exception's details to
 * MetisStatLogger, then rethrows the target's own exception. createDefaultAudienceProxy builds the
 * proxy once and keeps it in a static cache keyed by IDefaultAudience.class, so every later call
 * returns that first proxy, whatever object it is given. WorkHandler.invoke does the delegation
 * and calls reportFailure only on the failing path.
 */
package com.talnero.livesdk.remote;

import android.os.SystemClock;

import com.lenovo.anyshare.Logger;
import com.lenovo.anyshare.MetisStatLogger;
import com.talnero.livesdk.http.LiveMobileClientException;
import com.talnero.livesdk.remote.LiveMethods.ICLSZAudience;
import com.talnero.livesdk.remote.LiveMethods.IDefaultAudience;
import com.talnero.net.rmframework.ICLSZMethod;
import com.talnero.net.rmframework.client.MobileClientException;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

public class LiveApiDebug {

    private static final String TAG = "LiveApiDebug";

    /**
     * Holds one proxy per interface key. Only IDefaultAudience.class is used as a key here, so it
     * holds at most one entry.
     */
    private static final HashMap<Class<? extends ICLSZAudience>, ICLSZAudience> proxyCache =
            new HashMap<Class<? extends ICLSZAudience>, ICLSZAudience>();

    public static ICLSZAudience createDefaultAudienceProxy(final ICLSZAudience raw) {
        if (!proxyCache.containsKey(IDefaultAudience.class)) {
            // The proxy implements only the interfaces declared directly by raw's class. The cast
            // to ICLSZAudience fails with ClassCastException unless one of them is ICLSZAudience
            // or extends it.
            proxyCache.put(IDefaultAudience.class, (ICLSZAudience) Proxy.newProxyInstance(
                    raw.getClass().getClassLoader(), raw.getClass().getInterfaces(),
                    new WorkHandler("IDefaultAudience", raw)));
            Logger.debug(TAG, "Proxy.newProxyInstance() : LiveMethods.IDefaultAudience");
        }
        return proxyCache.get(IDefaultAudience.class);
    }

    /** Logs calls on the wrapped target and reports any failure with its details. */
    public static class WorkHandler implements InvocationHandler {
        /**
         * Label added to the debug lines and passed as the first argument of each failure report.
         */
        private final String tag;
        private final Object target;

        public WorkHandler(String tag, Object target) {
            this.tag = tag;
            this.target = target;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            ICLSZMethod.MethodName anno = method.getAnnotation(ICLSZMethod.MethodName.class);
            String methodName;
            // The annotation's name wins, so logs and reports use the remote method name; methods
            // without the annotation fall back to the Java name.
            if (anno != null) {
                methodName = anno.name();
            } else {
                methodName = method.getName();
            }

            Logger.debug(TAG, tag + ", " + methodName);

            // elapsedRealtime is monotonic, so the duration reported on failure is unaffected by
            // wall-clock changes.
            long sysTime = SystemClock.elapsedRealtime();
            try {
                return method.invoke(target, args);
            } catch (Throwable e) {
                // method.invoke wraps whatever the target throws in InvocationTargetException.
                // Unwrapping lets callers and the instanceof checks in reportFailure see, say, a
                // LiveMobileHttpException rather than the wrapper. Anything else, such as
                // IllegalAccessException, is reported and rethrown as is. A checked exception the
                // interface method does not declare reaches the proxy's caller as
                // UndeclaredThrowableException.
                if (e instanceof InvocationTargetException) {
                    Throwable te = ((InvocationTargetException) e).getTargetException();
                    if (te != null) {
                        reportFailure(methodName, sysTime, te, args);
                        throw te;
                    }
                }

                reportFailure(methodName, sysTime, e, args);
                throw e;
            }
        }

        private void reportFailure(String method, long sysTime, Throwable e, Object[] args) {
            Logger.debug(TAG, method + ", " + e.getClass().getName());

            Map<String, Object> extras = new HashMap<String, Object>();
            // 方法耗时
            extras.put("methodDuration ", SystemClock.elapsedRealtime() - sysTime);
            // 请求参数
            if (args != null && args.length > 0) {
                StringBuilder sb = new StringBuilder();
                // i counts from 1. With three arguments where the second one's toString throws,
                // the string reads first value, that exception's class name, then third value, and
                // the stack trace is stored under requestParamsException_2. A null argument
                // becomes "null".
                for (int i = 1; i <= args.length; i++) {
                    try {
                        String param = String.valueOf(args[i - 1]);
                        if (i > 1) {
                            sb.append(", ");
                        }
                        sb.append(param);
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        if (i > 1) {
                            sb.append(", ");
                        }
                        sb.append(e2.getClass().getName());

                        StringWriter sw2 = new StringWriter();
                        PrintWriter pw2 = new PrintWriter(sw2);
                        e2.printStackTrace(pw2);
                        extras.put("requestParamsException_" + i, sw2.toString());
                    }
                }
                String strParams = sb.toString();
                extras.put("requestParams", strParams);
                Logger.debug(TAG, "requestParams : " + strParams);
            }

            // Most specific exception types are checked first
            if (e instanceof LiveMobileClientException.LiveMobileHttpException) {
                LiveMobileClientException.LiveMobileHttpException hex = (LiveMobileClientException.LiveMobileHttpException) e;
                // Only the HTTP branch records the status code, and only the unlinked branch
                // records the value from getToken.
                extras.put("httpStatus", hex.getHttpStatus());
                extras.put("traceId", hex.traceId);
                extras.put("errorCode", hex.error);
                extras.put("errorMsg", hex.errorMsg);
                extras.put("requestUrl", hex.requestUrl);
                extras.put("requestPacket", hex.requestPacket);
                extras.put("responseContent", hex.responseContent);

            } else if (e instanceof LiveMobileClientException.LiveMobileUnlinkedException) {
                LiveMobileClientException.LiveMobileUnlinkedException uex =
                        (LiveMobileClientException.LiveMobileUnlinkedException) e;
                extras.put("traceId", uex.traceId);
                extras.put("errorCode", uex.error);
                extras.put("errorMsg", uex.errorMsg);
                extras.put("expiredToken", uex.getToken());
                extras.put("requestUrl", uex.requestUrl);
                extras.put("requestPacket", uex.requestPacket);
                extras.put("responseContent", uex.responseContent);

            } else if (e instanceof LiveMobileClientException) {
                LiveMobileClientException mex = (LiveMobileClientException) e;
                extras.put("traceId", mex.traceId);
                extras.put("errorCode", mex.error);
                extras.put("errorMsg", mex.errorMsg);
                extras.put("requestUrl", mex.requestUrl);
                extras.put("requestPacket", mex.requestPacket);
                extras.put("responseContent", mex.responseContent);

            } else if (e instanceof MobileClientException) {
                MobileClientException mex = (MobileClientException) e;
                extras.put("traceId", mex.traceId);
                extras.put("errorCode", mex.error);
                extras.put("errorMsg", mex.errorMsg);
            }

            // Sent under the handler's tag and the resolved method name, with the unwrapped
            // exception when one was found.
            MetisStatLogger.logThrowableWithMap(tag, method, e, extras);
        }
    }

}
