/*
 * Binds to HybridService and keeps the resulting IHybridService proxy in remoteService, which
 * getBinder uses to ask the service for a binder per action code. onServiceConnected stores the
 * proxy and links a death recipient to it. If the remote process dies, binderDied unlinks, clears
 * the proxy and binds again, while onServiceDisconnected only clears it. Until bindHybridService
 * has run and the connection has arrived, getBinder returns null. BinderFactory is the stub
 * implementation that turns an action code into a newly built binder.
 */
package com.lenovo.anyshare;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.talnero.hybrid.service.HybridService;

public class HybridServiceConnector {
    private IHybridService remoteService;
    private Context context;
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceDisconnected(ComponentName name) {
            if (remoteService != null) {
                remoteService = null;
            }
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            remoteService = IHybridService.RemoteServiceStub.asInterface(service);
            try {
                if (remoteService != null) {
                    // Linking lets binderDied run when the service's process dies, which both
                    // clears the stale proxy and starts a fresh bind.
                    remoteService.asBinder().linkToDeath(deathRecipient, 0);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }
    };

    private IBinder.DeathRecipient deathRecipient = new IBinder.DeathRecipient() {
        @Override
        public void binderDied() {
            if (remoteService != null) {
                try {
                    // Unlink before dropping the proxy; any exception is only logged, so the proxy
                    // is still cleared and the rebind below still runs.
                    remoteService.asBinder().unlinkToDeath(deathRecipient, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                remoteService = null;
            }

            // Reconnect after the remote process died
            bindHybridService();
        }
    };

    public HybridServiceConnector(Context context) {
        this.context = context;
    }

    public void bindHybridService() {
        Intent intent = new Intent(context, HybridService.class);
        // BIND_AUTO_CREATE creates the service if needed; the same serviceConnection object is
        // used here and in unbindHybridService, so unbinding releases exactly this binding.
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    public void unbindHybridService() {
        try {
            // unbindService throws IllegalArgumentException for a connection that is not bound; it
            // is swallowed, so calling this twice or before binding has no visible effect.
            context.unbindService(serviceConnection);
        } catch (Exception e) {
        }
    }

    public IBinder getBinder(int action) {
        // Stays null when no service is connected or when the remote call throws RemoteException,
        // so callers must check the result.
        IBinder binder = null;
        try {
            binder = (remoteService != null ? remoteService.createBinder(action) : null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return binder;
    }

    public static class BinderFactory extends IHybridService.RemoteServiceStub {
        private Context context;

        public BinderFactory(Context context) {
            this.context = context;
        }

        // Maps the requested action code to the binder that serves it
        @Override
        public IBinder createBinder(int action) throws RemoteException {
            IBinder remoteService = null;
            // Codes 1 to 4 each build a new binder on every call, and any other code matches no
            // case and returns null. For example, createBinder(2) yields a HybridServiceStub built
            // with the stored context.
            switch (action) {
                case 1:
                    remoteService = new ContextServiceBinder(context);
                    break;
                case 2:
                    remoteService = new HybridServiceStub(context);
                    break;
                case 3:
                    remoteService = new LocalServiceBinder();
                    break;
                case 4:
                    remoteService = new CacheServiceBinder();
                    break;
            }
            return remoteService;
        }
    }
}
