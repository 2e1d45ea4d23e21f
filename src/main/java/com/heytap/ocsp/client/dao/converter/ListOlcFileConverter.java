/*
 * Lets greenDAO store a list of OlcFile entries in a single text column as JSON and turn it back
 * into a list on read.
 */
package com.heytap.ocsp.client.dao.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.heytap.ocsp.client.dao.entity.OlcFile;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Stores the value in its column as Gson JSON text; null stays null.
 */
public class ListOlcFileConverter implements PropertyConverter<List<OlcFile>, String> {
    @Override
    public List<OlcFile> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        // The whole list is parsed in one call, so one malformed element makes the read fail for
        // the entire column value.
        return new Gson().fromJson(databaseValue, new TypeToken<List<OlcFile>>() {
        }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<OlcFile> entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        return new Gson().toJson(entityProperty);
    }
}
