// Stand-in for the ITtsListener AIDL interface of the system speech assistant service (not to be had here), in AIDL's generated shape.
package com.heytap.speechassist.engine.api;

public interface ITtsListener extends android.os.IInterface {
    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements com.heytap.speechassist.engine.api.ITtsListener {
        private static final java.lang.String DESCRIPTOR = "com.heytap.speechassist.engine.api.ITtsListener";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static com.heytap.speechassist.engine.api.ITtsListener asInterface(android.os.IBinder obj) {
            if (obj == null) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof com.heytap.speechassist.engine.api.ITtsListener) {
                return (com.heytap.speechassist.engine.api.ITtsListener) iin;
            }
            return new com.heytap.speechassist.engine.api.ITtsListener.Stub.Proxy(obj);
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
                case TRANSACTION_onSpeakStart: {
                    data.enforceInterface(DESCRIPTOR);
                    this.onSpeakStart();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onSpeakInterrupted: {
                    data.enforceInterface(DESCRIPTOR);
                    int _arg0;
                    _arg0 = data.readInt();
                    this.onSpeakInterrupted(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_onSpeakCompleted: {
                    data.enforceInterface(DESCRIPTOR);
                    this.onSpeakCompleted();
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements com.heytap.speechassist.engine.api.ITtsListener {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onSpeakStart() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_onSpeakStart, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onSpeakInterrupted(int reason) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeInt(reason);
                    mRemote.transact(Stub.TRANSACTION_onSpeakInterrupted, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void onSpeakCompleted() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_onSpeakCompleted, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        static final int TRANSACTION_onSpeakStart = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_onSpeakInterrupted = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_onSpeakCompleted = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
    }

    public void onSpeakStart() throws android.os.RemoteException;
    public void onSpeakInterrupted(int reason) throws android.os.RemoteException;
    public void onSpeakCompleted() throws android.os.RemoteException;
}
