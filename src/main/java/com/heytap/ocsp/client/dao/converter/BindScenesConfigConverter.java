/*
 * Lets greenDAO keep a list of OlcModuleResp.ModelsBean.BindScenesConfig in a single text column
 * by turning it into a JSON array and back, building a new Gson on each call.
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
public class BindScenesConfigConverter implements PropertyConverter<List<OlcModuleResp.ModelsBean.BindScenesConfig>, String> {
    @Override
    public List<OlcModuleResp.ModelsBean.BindScenesConfig> convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        // The anonymous TypeToken subclass carries the full generic list type, so Gson builds
        // BindScenesConfig elements instead of generic maps.
        return new Gson().fromJson(databaseValue, new TypeToken<List<OlcModuleResp.ModelsBean.BindScenesConfig>>() {
        }.getType());
    }

    @Override
    public String convertToDatabaseValue(List<OlcModuleResp.ModelsBean.BindScenesConfig> entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        return new Gson().toJson(entityProperty);
    }
}
