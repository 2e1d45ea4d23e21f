// Stand-in for the ISDKStateChangeListener AIDL interface of the system speech assistant service (not to be had here), in AIDL's generated shape.
package com.heytap.speechassist.engine.api;

public interface ISDKStateChangeListener extends android.os.IInterface {
    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements com.heytap.speechassist.engine.api.ISDKStateChangeListener {
        private static final java.lang.String DESCRIPTOR = "com.heytap.speechassist.engine.api.ISDKStateChangeListener";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static com.heytap.speechassist.engine.api.ISDKStateChangeListener asInterface(android.os.IBinder obj) {
            if (obj == null) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof com.heytap.speechassist.engine.api.ISDKStateChangeListener) {
                return (com.heytap.speechassist.engine.api.ISDKStateChangeListener) iin;
            }
            return new com.heytap.speechassist.engine.api.ISDKStateChangeListener.Stub.Proxy(obj);
        }

        @Override
        public android.os.IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, android.os.Parcel data, android.os.Parcel reply, int flags)
                throws android.os.RemoteException {
            switch (code) {
                case INTERFACE_TRANSACTION: {
                    reply.writeString(DESCRIPTOR);
                    return true;
                }
                case TRANSACTION_onStateChanged: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    this.onStateChanged(_arg0);
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements com.heytap.speechassist.engine.api.ISDKStateChangeListener {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onStateChanged(int state) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(state);
                    mRemote.transact(Stub.TRANSACTION_onStateChanged, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        static final int TRANSACTION_onStateChanged = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    }

    public void onStateChanged(int state) throws android.os.RemoteException;
}
