/*
 * Defines a Binder interface with one call, GetHDMIState, which takes a port number and returns an
 * int, in the usual AIDL layout. Stub is the service side: onTransact unpacks an incoming
 * transaction, calls the implementation and writes the reply. Proxy is the client side: it packs
 * the port, sends transaction 1 to the remote binder and reads back the int. asInterface decides
 * which one a caller gets. Both sides must write and read the same descriptor token and then the
 * fields in the same order: port in the request, then an exception header and the result in the
 * reply.
 */
package com.cydelix.hdmicaminfo;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface ICecInfoInterface extends IInterface {
    int GetHDMIState(int port) throws android.os.RemoteException;

    abstract class Stub extends Binder implements ICecInfoInterface {
        /**
         * Interface token checked on every call; the literal repeated throughout the class must
         * stay identical to this value on both ends.
         */
        private static final String DESCRIPTOR = "com.cydelix.hdmicaminfo.ICecInfoInterface";
        /**
         * Transaction code that Proxy sends and that onTransact handles in its case 1.
         */
        static final int TRANSACTION_GetHDMIState = 1;

        public Stub() {
            // Registering the descriptor lets queryLocalInterface return this object to callers in
            // the same process.
            this.attachInterface(this, "com.cydelix.hdmicaminfo.ICecInfoInterface");
        }

        /**
         * Returns null for a null binder, the object itself when it lives in this process, and
         * otherwise a Proxy that marshals each call across the process boundary.
         */
        public static ICecInfoInterface asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            } else {
                IInterface iin = obj.queryLocalInterface("com.cydelix.hdmicaminfo.ICecInfoInterface");
                return (ICecInfoInterface) ((iin != null && iin instanceof ICecInfoInterface) ? (ICecInfoInterface) iin : new Stub.Proxy(obj));
            }
        }

        public IBinder asBinder() {
            return this;
        }

        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            switch (code) {
                case 1:
                    // enforceInterface rejects a parcel whose token is not this descriptor before
                    // any argument is read.
                    data.enforceInterface("com.cydelix.hdmicaminfo.ICecInfoInterface");
                    int port = data.readInt();
                    int _result = this.GetHDMIState(port);
                    // The no-exception header must come before the result, because Proxy calls
                    // readException before readInt.
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                // For this code the stub answers with its descriptor string alone and reads no
                // arguments.
                case 1598968902:
                    reply.writeString("com.cydelix.hdmicaminfo.ICecInfoInterface");
                    return true;
                default:
                    return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements ICecInfoInterface {
            private IBinder mRemote;

            Proxy(IBinder remote) {
                this.mRemote = remote;
            }

            public IBinder asBinder() {
                return this.mRemote;
            }

            public String getInterfaceDescriptor() {
                return "com.cydelix.hdmicaminfo.ICecInfoInterface";
            }

            /**
             * Uses flags 0, so transact blocks until the reply comes back. readException rethrows
             * an exception reported by the remote side, and the finally block recycles both
             * parcels even when the call fails.
             */
            public int GetHDMIState(int port) throws RemoteException {
                Parcel _data = Parcel.obtain();
                Parcel _reply = Parcel.obtain();

                int _result;
                try {
                    _data.writeInterfaceToken("com.cydelix.hdmicaminfo.ICecInfoInterface");
                    _data.writeInt(port);
                    this.mRemote.transact(1, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }

                return _result;
            }
        }
    }
}
