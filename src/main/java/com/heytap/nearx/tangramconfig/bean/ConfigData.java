/*
 * An immutable value that names one config by its code, type and version.
 */
package com.heytap.nearx.tangramconfig.bean;

/**
 * A config as a download or the kit hands it over: its code, type and version.
 */
public class ConfigData {
    private final String configCode;
    private final int configType;
    private final int configVersion;

    /**
     * Values are stored as given, so a null code is kept and prints as null.
     */
    public ConfigData(String configCode, int configType, int configVersion) {
        this.configCode = configCode;
        this.configType = configType;
        this.configVersion = configVersion;
    }

    /**
     * Only the code has an accessor; type and version can be read only through toString.
     */
    public String configCode() {
        return configCode;
    }

    @Override
    public String toString() {
        return "ConfigData{configCode=" + configCode + ", configType=" + configType + ", configVersion=" + configVersion + "}";
    }
}
