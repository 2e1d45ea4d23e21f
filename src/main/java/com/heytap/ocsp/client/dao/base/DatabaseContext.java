/*
 * Passes every call straight to the given base context, since it overrides no ContextWrapper
 * method.
 */
package com.heytap.ocsp.client.dao.base;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * The context DBManager hands to the open helper; the database files live where the wrapped
 * context keeps them.
 */
public class DatabaseContext extends ContextWrapper {

    public DatabaseContext(Context base) {
        super(base);
    }
}
