// Stand-in for the IEventObserver AIDL interface of the OLC log service (another app, not to be had here), in AIDL's generated shape.
package com.oplus.olc.coreservice;

public interface IEventObserver extends android.os.IInterface {
    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements com.oplus.olc.coreservice.IEventObserver {
        private static final java.lang.String DESCRIPTOR = "com.oplus.olc.coreservice.IEventObserver";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static com.oplus.olc.coreservice.IEventObserver asInterface(android.os.IBinder obj) {
            if (obj == null) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof com.oplus.olc.coreservice.IEventObserver) {
                return (com.oplus.olc.coreservice.IEventObserver) iin;
            }
            return new com.oplus.olc.coreservice.IEventObserver.Stub.Proxy(obj);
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
                case TRANSACTION_onEventMessage: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    String _arg1;
                    _arg1 = data.readString();
                    this.onEventMessage(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements com.oplus.olc.coreservice.IEventObserver {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onEventMessage(String eventName, String messageJson) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(eventName);
                    _data.writeString(messageJson);
                    mRemote.transact(Stub.TRANSACTION_onEventMessage, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        static final int TRANSACTION_onEventMessage = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
    }

    public void onEventMessage(String eventName, String messageJson) throws android.os.RemoteException;
}
