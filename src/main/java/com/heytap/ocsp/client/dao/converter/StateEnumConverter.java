/*
 * Stores a StateEnum in a greenDAO string column as its constant name and rebuilds it with
 * valueOf, so renaming a constant makes rows saved under the old name unreadable.
 */
package com.heytap.ocsp.client.dao.converter;

import com.heytap.ocsp.client.defect.sm.constants.StateEnum;

import org.greenrobot.greendao.converter.PropertyConverter;

/**
 * 数据库转换的类
 */
public class StateEnumConverter implements PropertyConverter<StateEnum, String> {
    @Override
    public StateEnum convertToEntityProperty(String databaseValue) {
        return StateEnum.valueOf(databaseValue);
    }

    @Override
    public String convertToDatabaseValue(StateEnum entityProperty) {
        return entityProperty.name();
    }
}
