/*
 * Defines the hybrid service's entry binder, which hands out a separate binder for each action
 * code, with both ends of it. RemoteServiceStub answers the single transaction on the service
 * side. For callers, asInterface returns either the stub itself in the same process or a Proxy
 * that packs the action into a parcel and reads the binder back.
 */
package com.lenovo.anyshare;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The hybrid service's binder interface: it hands out the binder that serves an action code.
 */
public interface IHybridService extends IInterface {

    IBinder createBinder(int action) throws RemoteException;

    abstract class RemoteServiceStub extends Binder implements IHybridService {
        private static final String DESCRIPTOR = "com.lenovo.anyshare.IHybridService";
        /**
         * The only code this interface handles; onTransact passes any other code to Binder.
         */
        static final int TRANSACTION_CREATE_BINDER = IBinder.FIRST_CALL_TRANSACTION;

        public RemoteServiceStub() {
            attachInterface(this, DESCRIPTOR);
        }

        /**
         * The local object in the same process, else a proxy that calls across processes.
         */
        public static IHybridService asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            // A stub built in this process registered itself under DESCRIPTOR, so same-process
            // calls skip parceling.
            IInterface local = binder.queryLocalInterface(DESCRIPTOR);
            if (local instanceof IHybridService) {
                return (IHybridService) local;
            }
            return new Proxy(binder);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            if (code == TRANSACTION_CREATE_BINDER) {
                data.enforceInterface(DESCRIPTOR);
                IBinder result = createBinder(data.readInt());
                reply.writeNoException();
                // A null result is written as a null binder and reads back as null on the caller's
                // side.
                reply.writeStrongBinder(result);
                return true;
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements IHybridService {
            private final IBinder remote;

            Proxy(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public IBinder asBinder() {
                return remote;
            }

            @Override
            public IBinder createBinder(int action) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(action);
                    // Flag 0 makes the call two-way: transact waits for the reply.
                    remote.transact(TRANSACTION_CREATE_BINDER, data, reply, 0);
                    // Rethrows an exception the service wrote into the reply, before the binder is
                    // read.
                    reply.readException();
                    return reply.readStrongBinder();
                } finally {
                    // Both parcels go back to the pool even when transact or readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }
}
