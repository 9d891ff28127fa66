/*
 * Binder contract for asking another process the status of a download by address. The service side
 * subclasses DownloadManagerFactory and implements getDownloadStatus, which onTransact calls.
 * Clients pass the binder they receive to asInterface. They get back that same object when it
 * lives in their process, or otherwise a Proxy that parcels each call. Both sides rely on the same
 * DESCRIPTOR and transaction code.
 */
package com.lenovo.anyshare;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The hybrid service's downloads (binder of action 3): the state of a page's download by its
 * address.
 */
public interface DownloadManager extends IInterface {

    /**
     * One of android.app.DownloadManager's STATUS_ values, or -1 when the address was never
     * downloaded.
     */
    int getDownloadStatus(String url) throws RemoteException;

    abstract class DownloadManagerFactory extends Binder implements DownloadManager {
        private static final String DESCRIPTOR = "com.lenovo.anyshare.DownloadManager";
        /**
         * Proxy and onTransact must agree on this code; it is the first user transaction code, 1.
         */
        static final int TRANSACTION_GET_DOWNLOAD_STATUS = IBinder.FIRST_CALL_TRANSACTION;

        public DownloadManagerFactory() {
            // Registers this object under DESCRIPTOR so that asInterface in the same process finds
            // it through queryLocalInterface and skips parceling.
            attachInterface(this, DESCRIPTOR);
        }

        public static DownloadManager asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof DownloadManager) {
                return (DownloadManager) local;
            }
            // Any other binder, normally one from another process, is wrapped, and each call
            // becomes a transact.
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_GET_DOWNLOAD_STATUS) {
                // Throws SecurityException when the parcel's token is not DESCRIPTOR, before the
                // address is read.
                data.enforceInterface(DESCRIPTOR);
                int status = getDownloadStatus(data.readString());
                // Written in the order the Proxy reads: exception header first, then the status
                // int.
                reply.writeNoException();
                reply.writeInt(status);
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements DownloadManager {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public int getDownloadStatus(String url) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(url);
                    remote.transact(TRANSACTION_GET_DOWNLOAD_STATUS, data, reply, 0);
                    // Rethrows an exception written by the remote side; it must precede readInt to
                    // keep the parcel in step.
                    reply.readException();
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
