// Stand-in for the ILogCoreService AIDL interface of the OLC log service (another app, not to be had here), in AIDL's generated shape.
package com.oplus.olc.coreservice;

public interface ILogCoreService extends android.os.IInterface {
    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements com.oplus.olc.coreservice.ILogCoreService {
        private static final java.lang.String DESCRIPTOR = "com.oplus.olc.coreservice.ILogCoreService";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static com.oplus.olc.coreservice.ILogCoreService asInterface(android.os.IBinder obj) {
            if (obj == null) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof com.oplus.olc.coreservice.ILogCoreService) {
                return (com.oplus.olc.coreservice.ILogCoreService) iin;
            }
            return new com.oplus.olc.coreservice.ILogCoreService.Stub.Proxy(obj);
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
                case TRANSACTION_registerEventObserver: {
                    data.enforceInterface(DESCRIPTOR);
                    com.oplus.olc.coreservice.IEventObserver _arg0;
                    _arg0 = com.oplus.olc.coreservice.IEventObserver.Stub.asInterface(data.readStrongBinder());
                    this.registerEventObserver(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_unregisterEventObserver: {
                    data.enforceInterface(DESCRIPTOR);
                    com.oplus.olc.coreservice.IEventObserver _arg0;
                    _arg0 = com.oplus.olc.coreservice.IEventObserver.Stub.asInterface(data.readStrongBinder());
                    this.unregisterEventObserver(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_execute: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    String _arg1;
                    _arg1 = data.readString();
                    int _arg2;
                    _arg2 = data.readInt();
                    com.oplus.olc.coreservice.ILogCallBack _arg3;
                    _arg3 = com.oplus.olc.coreservice.ILogCallBack.Stub.asInterface(data.readStrongBinder());
                    this.execute(_arg0, _arg1, _arg2, _arg3);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_addProcessTask: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    com.oplus.olc.coreservice.IAddProcessTaskCallback _arg1;
                    _arg1 = com.oplus.olc.coreservice.IAddProcessTaskCallback.Stub.asInterface(data.readStrongBinder());
                    this.addProcessTask(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_addTask: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    com.oplus.olc.coreservice.IAddProcessTaskCallback _arg1;
                    _arg1 = com.oplus.olc.coreservice.IAddProcessTaskCallback.Stub.asInterface(data.readStrongBinder());
                    this.addTask(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_cancelTask: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    com.oplus.olc.coreservice.IAddProcessTaskCallback _arg1;
                    _arg1 = com.oplus.olc.coreservice.IAddProcessTaskCallback.Stub.asInterface(data.readStrongBinder());
                    this.cancelTask(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_removeTask: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    com.oplus.olc.coreservice.IAddProcessTaskCallback _arg1;
                    _arg1 = com.oplus.olc.coreservice.IAddProcessTaskCallback.Stub.asInterface(data.readStrongBinder());
                    this.removeTask(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements com.oplus.olc.coreservice.ILogCoreService {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void registerEventObserver(com.oplus.olc.coreservice.IEventObserver observer) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((observer != null)) ? (observer.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_registerEventObserver, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void unregisterEventObserver(com.oplus.olc.coreservice.IEventObserver observer) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((observer != null)) ? (observer.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_unregisterEventObserver, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void execute(String action, String params, int requestCode, com.oplus.olc.coreservice.ILogCallBack callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(action);
                    _data.writeString(params);
                    _data.writeInt(requestCode);
                    _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_execute, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void addProcessTask(String taskUUID, com.oplus.olc.coreservice.IAddProcessTaskCallback callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(taskUUID);
                    _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_addProcessTask, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void addTask(String taskUUID, com.oplus.olc.coreservice.IAddProcessTaskCallback callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(taskUUID);
                    _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_addTask, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void cancelTask(String taskUUID, com.oplus.olc.coreservice.IAddProcessTaskCallback callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(taskUUID);
                    _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_cancelTask, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void removeTask(String taskUUID, com.oplus.olc.coreservice.IAddProcessTaskCallback callback) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(taskUUID);
                    _data.writeStrongBinder((((callback != null)) ? (callback.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_removeTask, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }
        }

        static final int TRANSACTION_registerEventObserver = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_unregisterEventObserver = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_execute = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_addProcessTask = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_addTask = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_cancelTask = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_removeTask = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
    }

    public void registerEventObserver(com.oplus.olc.coreservice.IEventObserver observer) throws android.os.RemoteException;
    public void unregisterEventObserver(com.oplus.olc.coreservice.IEventObserver observer) throws android.os.RemoteException;
    public void execute(String action, String params, int requestCode, com.oplus.olc.coreservice.ILogCallBack callback) throws android.os.RemoteException;
    public void addProcessTask(String taskUUID, com.oplus.olc.coreservice.IAddProcessTaskCallback callback) throws android.os.RemoteException;
    public void addTask(String taskUUID, com.oplus.olc.coreservice.IAddProcessTaskCallback callback) throws android.os.RemoteException;
    public void cancelTask(String taskUUID, com.oplus.olc.coreservice.IAddProcessTaskCallback callback) throws android.os.RemoteException;
    public void removeTask(String taskUUID, com.oplus.olc.coreservice.IAddProcessTaskCallback callback) throws android.os.RemoteException;
}
