// Stand-in for the ISpeechAssistantApi AIDL interface of the system speech assistant service (not to be had here), in AIDL's generated shape.
package com.heytap.speechassist.engine.api;

public interface ISpeechAssistantApi extends android.os.IInterface {
    /** Local-side IPC implementation stub class. */
    public static abstract class Stub extends android.os.Binder implements com.heytap.speechassist.engine.api.ISpeechAssistantApi {
        private static final java.lang.String DESCRIPTOR = "com.heytap.speechassist.engine.api.ISpeechAssistantApi";

        public Stub() {
            this.attachInterface(this, DESCRIPTOR);
        }

        public static com.heytap.speechassist.engine.api.ISpeechAssistantApi asInterface(android.os.IBinder obj) {
            if (obj == null) {
                return null;
            }
            android.os.IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin != null && iin instanceof com.heytap.speechassist.engine.api.ISpeechAssistantApi) {
                return (com.heytap.speechassist.engine.api.ISpeechAssistantApi) iin;
            }
            return new com.heytap.speechassist.engine.api.ISpeechAssistantApi.Stub.Proxy(obj);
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
                case TRANSACTION_addSpeechStateChangeListener: {
                    data.enforceInterface(DESCRIPTOR);
                    com.heytap.speechassist.engine.api.ISDKStateChangeListener _arg0;
                    _arg0 = com.heytap.speechassist.engine.api.ISDKStateChangeListener.Stub.asInterface(data.readStrongBinder());
                    this.addSpeechStateChangeListener(_arg0);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_beginLongAsr: {
                    data.enforceInterface(DESCRIPTOR);
                    android.os.Bundle _arg0;
                    if (0 != data.readInt()) {
                        _arg0 = android.os.Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg0 = null;
                    }
                    com.heytap.speechassist.engine.api.ISpeechRecognizeListener _arg1;
                    _arg1 = com.heytap.speechassist.engine.api.ISpeechRecognizeListener.Stub.asInterface(data.readStrongBinder());
                    this.beginLongAsr(_arg0, _arg1);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_stopLongAsr: {
                    data.enforceInterface(DESCRIPTOR);
                    this.stopLongAsr();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_speak: {
                    data.enforceInterface(DESCRIPTOR);
                    String _arg0;
                    _arg0 = data.readString();
                    com.heytap.speechassist.engine.api.ITtsListener _arg1;
                    _arg1 = com.heytap.speechassist.engine.api.ITtsListener.Stub.asInterface(data.readStrongBinder());
                    android.os.Bundle _arg2;
                    if (0 != data.readInt()) {
                        _arg2 = android.os.Bundle.CREATOR.createFromParcel(data);
                    } else {
                        _arg2 = null;
                    }
                    this.speak(_arg0, _arg1, _arg2);
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_stopSpeak: {
                    data.enforceInterface(DESCRIPTOR);
                    this.stopSpeak();
                    reply.writeNoException();
                    return true;
                }
                case TRANSACTION_isSpeaking: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isSpeaking();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_isRecording: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isRecording();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_isRecognizing: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isRecognizing();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_isIdle: {
                    data.enforceInterface(DESCRIPTOR);
                    boolean _result = this.isIdle();
                    reply.writeNoException();
                    reply.writeInt(((_result) ? (1) : (0)));
                    return true;
                }
                case TRANSACTION_getRecognizeState: {
                    data.enforceInterface(DESCRIPTOR);
                    int _result = this.getRecognizeState();
                    reply.writeNoException();
                    reply.writeInt(_result);
                    return true;
                }
            }
            return super.onTransact(code, data, reply, flags);
        }

        private static class Proxy implements com.heytap.speechassist.engine.api.ISpeechAssistantApi {
            private android.os.IBinder mRemote;

            Proxy(android.os.IBinder remote) {
                mRemote = remote;
            }

            @Override
            public android.os.IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void addSpeechStateChangeListener(com.heytap.speechassist.engine.api.ISDKStateChangeListener listener) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_addSpeechStateChangeListener, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void beginLongAsr(android.os.Bundle params, com.heytap.speechassist.engine.api.ISpeechRecognizeListener listener) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    if (params != null) {
                        _data.writeInt(1);
                        params.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    _data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));
                    mRemote.transact(Stub.TRANSACTION_beginLongAsr, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void stopLongAsr() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_stopLongAsr, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void speak(String text, com.heytap.speechassist.engine.api.ITtsListener listener, android.os.Bundle params) throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    _data.writeString(text);
                    _data.writeStrongBinder((((listener != null)) ? (listener.asBinder()) : (null)));
                    if (params != null) {
                        _data.writeInt(1);
                        params.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    mRemote.transact(Stub.TRANSACTION_speak, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public void stopSpeak() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_stopSpeak, _data, _reply, 0);
                    _reply.readException();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
            }

            @Override
            public boolean isSpeaking() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isSpeaking, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isRecording() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isRecording, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isRecognizing() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isRecognizing, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public boolean isIdle() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                boolean _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_isIdle, _data, _reply, 0);
                    _reply.readException();
                    _result = (0 != _reply.readInt());
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }

            @Override
            public int getRecognizeState() throws android.os.RemoteException {
                android.os.Parcel _data = android.os.Parcel.obtain();
                android.os.Parcel _reply = android.os.Parcel.obtain();
                int _result;
                try {
                    _data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(Stub.TRANSACTION_getRecognizeState, _data, _reply, 0);
                    _reply.readException();
                    _result = _reply.readInt();
                } finally {
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }

        static final int TRANSACTION_addSpeechStateChangeListener = (android.os.IBinder.FIRST_CALL_TRANSACTION + 0);
        static final int TRANSACTION_beginLongAsr = (android.os.IBinder.FIRST_CALL_TRANSACTION + 1);
        static final int TRANSACTION_stopLongAsr = (android.os.IBinder.FIRST_CALL_TRANSACTION + 2);
        static final int TRANSACTION_speak = (android.os.IBinder.FIRST_CALL_TRANSACTION + 3);
        static final int TRANSACTION_stopSpeak = (android.os.IBinder.FIRST_CALL_TRANSACTION + 4);
        static final int TRANSACTION_isSpeaking = (android.os.IBinder.FIRST_CALL_TRANSACTION + 5);
        static final int TRANSACTION_isRecording = (android.os.IBinder.FIRST_CALL_TRANSACTION + 6);
        static final int TRANSACTION_isRecognizing = (android.os.IBinder.FIRST_CALL_TRANSACTION + 7);
        static final int TRANSACTION_isIdle = (android.os.IBinder.FIRST_CALL_TRANSACTION + 8);
        static final int TRANSACTION_getRecognizeState = (android.os.IBinder.FIRST_CALL_TRANSACTION + 9);
    }

    public void addSpeechStateChangeListener(com.heytap.speechassist.engine.api.ISDKStateChangeListener listener) throws android.os.RemoteException;
    public void beginLongAsr(android.os.Bundle params, com.heytap.speechassist.engine.api.ISpeechRecognizeListener listener) throws android.os.RemoteException;
    public void stopLongAsr() throws android.os.RemoteException;
    public void speak(String text, com.heytap.speechassist.engine.api.ITtsListener listener, android.os.Bundle params) throws android.os.RemoteException;
    public void stopSpeak() throws android.os.RemoteException;
    public boolean isSpeaking() throws android.os.RemoteException;
    public boolean isRecording() throws android.os.RemoteException;
    public boolean isRecognizing() throws android.os.RemoteException;
    public boolean isIdle() throws android.os.RemoteException;
    public int getRecognizeState() throws android.os.RemoteException;
}
