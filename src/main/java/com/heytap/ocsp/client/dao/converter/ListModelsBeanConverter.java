/*
 * Turns a list of OlcModuleResp.ModelsBean into JSON text for one database column and back, with a
 * fresh Gson per call.
 */
package com.heytap.ocsp.client.dao.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.heytap.ocsp.client.network.domain.resp.OlcModuleResp;

import java.util.List;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Stores the value in its column as Gson JSON text; null stays null.
 */
public class ListModelsBeanConverter implements PropertyConverter<List<OlcModuleResp.ModelsBean>, String> {
    @Override
    public List<OlcModuleResp.ModelsBean> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        // The TypeToken carries the element type so each ModelsBean is rebuilt as a typed object;
        // text that is not valid JSON makes Gson throw instead of returning a list.
        return new Gson().fromJson(databaseValue, new TypeToken<List<OlcModuleResp.ModelsBean>>() {
        }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<OlcModuleResp.ModelsBean> entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        return new Gson().toJson(entityProperty);
    }
}
