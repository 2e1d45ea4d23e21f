/*
 * Stores a list of ModuleDataResp objects in one text column as a JSON array and rebuilds the list
 * when the row is read.
 */
package com.heytap.ocsp.client.dao.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.heytap.ocsp.client.network.domain.resp.ModuleDataResp;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Stores the value in its column as Gson JSON text; null stays null.
 */
public class ListModuleDataConverter implements PropertyConverter<List<ModuleDataResp>, String> {
    @Override
    public List<ModuleDataResp> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        return new Gson().fromJson(databaseValue, new TypeToken<List<ModuleDataResp>>() {
        }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<ModuleDataResp> entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        // Fields Gson skips, such as transient ones, are not written here, so they come back with
        // default values after a read.
        return new Gson().toJson(entityProperty);
    }
}
