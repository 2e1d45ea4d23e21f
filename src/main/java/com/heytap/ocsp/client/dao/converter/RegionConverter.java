/*
 * Stores a single RegionResp object, not a list, in one text column as a JSON object and rebuilds
 * it on read.
 */
package com.heytap.ocsp.client.dao.converter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.heytap.ocsp.client.network.domain.resp.RegionResp;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * Stores the value in its column as Gson JSON text; null stays null.
 */
public class RegionConverter implements PropertyConverter<RegionResp, String> {
    @Override
    public RegionResp convertToEntityProperty(String databaseValue) {
        if (databaseValue == null) {
            return null;
        }
        // RegionResp has no type parameter, so this TypeToken gives the same type as
        // RegionResp.class would.
        return new Gson().fromJson(databaseValue, new TypeToken<RegionResp>() {
        }.getType());
    }

    @Override
    public String convertToDatabaseValue(RegionResp entityProperty) {
        if (entityProperty == null) {
            return null;
        }
        return new Gson().toJson(entityProperty);
    }
}
