/*
 * Defines the binder contract for the hybrid service's command channel, together with its
 * receiving side. RemoteCommandStub.onTransact unpacks each transaction by reading the action code
 * and then the string arguments in order, and calls the matching abstract method on the subclass.
 * Results go back on the reply parcel after an empty exception header: text as a string, flags as
 * an int.
 */
package com.lenovo.anyshare;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The hybrid service's commands (binder of action 2): each call carries an action code and up to
 * two text arguments.
 */
public interface HybridRemoteInterface extends IInterface {

    void handleAction(int action) throws RemoteException;

    void handleActionWithArg(int action, String arg0) throws RemoteException;

    void handleActionWithArgs(int action, String arg0, String arg1) throws RemoteException;

    String queryText(int action) throws RemoteException;

    String queryTextWithArgs(int action, String arg0, String arg1) throws RemoteException;

    boolean queryFlag(int action, String arg0) throws RemoteException;

    boolean checkFlag(int action, String arg0, String arg1) throws RemoteException;

    abstract class RemoteCommandStub extends Binder implements HybridRemoteInterface {
        /**
         * Callers write this as the interface token, and enforceInterface checks it before any
         * argument is read.
         */
        private static final String DESCRIPTOR = "com.lenovo.anyshare.HybridRemoteInterface";

        public RemoteCommandStub() {
            // Registers this object as its own local interface under DESCRIPTOR, so a lookup in
            // the same process finds it without a transaction.
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Transaction codes follow the order of the interface's methods.
         */
        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            // For example, FIRST_CALL_TRANSACTION + 3 gives index 3, which is queryText. Codes
            // outside 0..6 go to Binder's own handling, which covers system codes such as the
            // interface query.
            int index = code - IBinder.FIRST_CALL_TRANSACTION;
            if (index < 0 || index > 6) {
                return super.onTransact(code, data, reply, flags);
            }
            data.enforceInterface(DESCRIPTOR);
            // Every method takes the action first, so it is read before the switch; the remaining
            // arguments are then read in declaration order, matching how the caller wrote them.
            int action = data.readInt();
            switch (index) {
                case 0:
                    handleAction(action);
                    reply.writeNoException();
                    break;
                case 1:
                    handleActionWithArg(action, data.readString());
                    reply.writeNoException();
                    break;
                case 2:
                    handleActionWithArgs(action, data.readString(), data.readString());
                    reply.writeNoException();
                    break;
                case 3: {
                    String text = queryText(action);
                    reply.writeNoException();
                    reply.writeString(text);
                    break;
                }
                case 4: {
                    String text = queryTextWithArgs(action, data.readString(), data.readString());
                    reply.writeNoException();
                    reply.writeString(text);
                    break;
                }
                case 5: {
                    boolean flag = queryFlag(action, data.readString());
                    reply.writeNoException();
                    // Booleans travel as 1 or 0.
                    reply.writeInt(flag ? 1 : 0);
                    break;
                }
                // Only index 6 reaches here, because the range check above stops everything else.
                default: {
                    boolean flag = checkFlag(action, data.readString(), data.readString());
                    reply.writeNoException();
                    reply.writeInt(flag ? 1 : 0);
                    break;
                }
            }
            return true;
        }
    }
}
