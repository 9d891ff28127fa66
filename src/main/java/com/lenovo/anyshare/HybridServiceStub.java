/*
 * Dispatches integer action codes from remote calls to methods on one HybridCommandHandler created
 * with the given context. The entry points differ by argument shape and return type. The
 * handleAction variants return nothing, queryText and queryTextWithArgs return strings, and
 * queryFlag and checkFlag return booleans. Each code shown is handled by only one method, so a
 * code sent to the wrong method just falls through to its default.
 */
package com.lenovo.anyshare;

import android.content.Context;
import android.os.RemoteException;

public class HybridServiceStub extends HybridRemoteInterface.RemoteCommandStub {
    /**
     * One handler per stub; BinderFactory creates a new stub, and so a new handler, for each
     * action 2 request.
     */
    private HybridCommandHandler service;

    public HybridServiceStub(Context context) {
        service = new HybridCommandHandler(context);
    }

    @Override
    public void handleAction(int action) throws RemoteException {
        if (action == 32) {
            service.onWebPageDestroy();
        }
    }

    @Override
    public void handleActionWithArg(int action, String args0) throws RemoteException {
        if (action == 23) {
            service.recordWebPage(args0);
        } else if (action == 16) {
            service.remoteCallback(args0);
        }
    }

    @Override
    public void handleActionWithArgs(int action, String args0, String args1) throws RemoteException {
        if (action == 17) {
            service.openInApp(args0, args1);
        } else if (action == 18) {
            service.openWithSystem(args0, args1);
        }
    }

    @Override
    public String queryText(int action) throws RemoteException {
        if (action == 1) {
            return service.getWebPageHistory();
        } else if (action == 2) {
            return service.getWebPageResultList();
        } else if (action == 3) {
            return service.getIpInfo();
        } else if (action == 24) {
            return service.getPrefetchRetryCount();
        }
        // Unknown codes return an empty string, not null, so callers cannot tell an unhandled
        // action from an empty result.
        return "";
    }

    @Override
    public String queryTextWithArgs(int action, String args0, String args1) throws RemoteException {
        if (action == 21) {
            return service.getAppInfo(args0, args1);
        } else if (action == 25) {
            return service.getExternalClientStatus(args0, args1);
        }
        return "";
    }

    @Override
    public boolean queryFlag(int action, String args0) throws RemoteException {
        // args0 is used only for code 26; codes 36 and 37 ignore it.
        if (action == 26) {
            return service.isPreDownloadingApp(args0);
        } else if (action == 36) {
            return service.isWebPageCacheEnabled();
        } else if (action == 37) {
            return service.isWebPagePrefetchEnabled();
        }
        // An unrecognised code yields false, indistinguishable from a handled negative answer.
        return false;
    }

    @Override
    public boolean checkFlag(int action, String args0, String args1) throws RemoteException {
        if (action == 22) {
            return service.installApp(args0, args1);
        }
        return false;
    }
}
