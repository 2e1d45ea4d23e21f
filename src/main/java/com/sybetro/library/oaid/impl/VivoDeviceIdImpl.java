/*
 * Queries a system content provider for the OAID and reports it through an IOAIDGetter callback,
 * either as the provider's "value" column or as an error. supportOAID checks a system property
 * first. The IGetter overload adapts its callbacks onto the IOAIDGetter path, so both overloads
 * share one query.
 */
package com.sybetro.library.oaid.impl;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.sybetro.library.logger.Logger;
import com.sybetro.library.oaid.IDeviceId;
import com.sybetro.library.oaid.IGetter;
import com.sybetro.library.oaid.IOAIDGetter;
import com.sybetro.library.oaid.SystemUtils;

import java.util.Objects;

/**
 * Reads the OAID on vivo devices through the system content provider.
 */
public class VivoDeviceIdImpl implements IDeviceId {

    private Context context;

    public VivoDeviceIdImpl(Context context){
        this.context = context;
    }

    @Override
    public void doGet(IOAIDGetter getter) {
        Uri uri = Uri.parse("content://com.vivo.vms.IdProvider/IdentifierId/OAID");
        try {
            // try-with-resources closes the cursor on success and on exception; a null cursor
            // makes requireNonNull throw, which reaches the outer catch and is reported through
            // onOAIDGetError instead of propagating.
            try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)){
                Objects.requireNonNull(cursor).moveToFirst();
                String oaid = cursor.getString(cursor.getColumnIndex("value"));
                // A null or empty value is turned into an exception, so onOAIDGetComplete only
                // ever receives a non-empty OAID.
                if(oaid == null || oaid.length() <= 0){
                    throw new RuntimeException("OAID query failed");
                }
                Logger.print("oaid from provider: "+uri);
                getter.onOAIDGetComplete(oaid);
            }
        } catch (Exception exception) {
            Logger.print(exception);
            getter.onOAIDGetError(exception);
        }
    }

    @Override
    public boolean supportOAID(){
        // Only the exact string "1" counts as supported; an absent property defaults to "0" and
        // yields false.
        String vivo = SystemUtils.sysProperty("persist.sys.identifierid.supported","0");
        return vivo.equals("1");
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
