/*
 * Lets greenDAO keep a list of BizAppLogInfo time/json pairs in one text column as a JSON array of
 * objects, and rebuilds the list on read.
 */
package com.heytap.ocsp.client.dao.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.heytap.ocsp.client.dao.entity.BizAppLogInfo;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Stores the value in its column as Gson JSON text; null stays null.
 */
public class ListBizAppLogInfoConverter implements PropertyConverter<List<BizAppLogInfo>, String> {
    @Override
    public List<BizAppLogInfo> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        // Passing the list's TypeToken type rather than List.class makes Gson produce a
        // BizAppLogInfo object for each element.
        return new Gson().fromJson(databaseValue, new TypeToken<List<BizAppLogInfo>>() {
        }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<BizAppLogInfo> entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        return new Gson().toJson(entityProperty);
    }
}
