/*
 * Obtains the OAID by loading a platform class through reflection and invoking its getDefaultUDID,
 * then its getOAID method, on a fresh instance given the stored context. The idProvider field is
 * shared: supportOAID loads it, and doGet loads it only while it is still null, so calling
 * supportOAID first spares doGet a second lookup. A non-empty default UDID wins; otherwise
 * getOAID's result or an error goes to the callback. The IGetter overload forwards onto the same
 * path.
 */
package com.sybetro.library.oaid.impl;

import android.annotation.SuppressLint;
import android.content.Context;

import com.sybetro.library.logger.Logger;
import com.sybetro.library.oaid.IDeviceId;
import com.sybetro.library.oaid.IGetter;
import com.sybetro.library.oaid.IOAIDGetter;

import java.lang.reflect.Method;

/**
 * Reads the OAID on Xiaomi devices through the hidden IdProviderImpl class.
 */
@SuppressWarnings("JavaReflectionMemberAccess")
public class XiaomiDeviceIdImpl implements IDeviceId {

    private Context context;

    /**
     * Cached Class object, null until supportOAID or doGet loads it successfully.
     */
    private Class<?> idProvider;

    public XiaomiDeviceIdImpl(Context context){
        this.context = context;
    }

    /**
     * Returns null instead of throwing when the method is null or the call fails, including a
     * failing newInstance or a non-String result, so callers treat every failure as an empty
     * result.
     */
    private String invokeMethod(Method method){
        if(method != null){
            try {
                //noinspection RedundantArrayCreation
                return (String) method.invoke(idProvider.newInstance(),new Object[]{context});
            } catch (Exception e) {
                Logger.print(e);
            }
        }
        return null;
    }

    @SuppressLint("PrivateApi")
    @Override
    public void doGet(IOAIDGetter getter) {
        // If loading fails here, idProvider stays null and the getMethod calls below throw
        // NullPointerException; their catch blocks turn that into a logged failure and finally
        // onOAIDGetError.
        if(idProvider == null){
            try {
                idProvider = Class.forName("com.android.id.impl.IdProviderImpl");
            } catch (Exception exe) {
                Logger.print(exe);
            }
        }
        String udid = null;
        try {
            Method methodDefault = idProvider.getMethod("getDefaultUDID",Context.class);
            udid = invokeMethod(methodDefault);
        } catch (Exception e) {
            Logger.print(e);
        }
        // Returning right after a UDID success means the callback fires once; only a null or empty
        // UDID falls through to getOAID.
        if(udid != null && udid.length() > 0){
            getter.onOAIDGetComplete(udid);
            return;
        }
        try {
            Method methodOaid = idProvider.getMethod("getOAID",Context.class);
            String oaid = invokeMethod(methodOaid);
            if(oaid != null && oaid.length() > 0){
                getter.onOAIDGetComplete(oaid);
            }else{
                // Throwing inside the try routes an empty result to the same error callback as a
                // reflection failure.
                throw new RuntimeException("Xiaomi OAID get failed");
            }
        } catch (Exception exe) {
            Logger.print(exe);
            getter.onOAIDGetError(exe);
        }
    }

    @SuppressLint("PrivateApi")
    @Override
    public boolean supportOAID(){
        try {
            // Besides answering the query, this assigns the shared field that doGet reuses.
            idProvider = Class.forName("com.android.id.impl.IdProviderImpl");
            return true;
        } catch (Exception exe){
            Logger.print(exe);
            return false;
        }
    }

    @Override
    public void doGet(IGetter getter) {
        doGet(new IOAIDGetter() {
            @Override
            public void onOAIDGetComplete(String oaid) {
                getter.onDeviceIdGetComplete(oaid);
            }

            @Override
            public void onOAIDGetError(Exception error) {
                getter.onDeviceIdGetError(error);
            }
        });
    }

}
