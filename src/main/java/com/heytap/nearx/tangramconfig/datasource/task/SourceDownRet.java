/*
 * Holds one fetch result. valid and configInfo are fixed at construction, and filePath is the only
 * field that can change.
 */
package com.heytap.nearx.tangramconfig.datasource.task;

import com.heytap.nearx.tangramconfig.bean.ConfigData;

/**
 * The result of fetching a config's source: whether it is valid, the file it lies in (replaced
 * once the file is checked), and which config it is.
 */
public class SourceDownRet {
    private final boolean valid;
    private String filePath;
    private final ConfigData configInfo;

    public SourceDownRet(boolean valid, String filePath, ConfigData configInfo) {
        this.valid = valid;
        this.filePath = filePath;
        this.configInfo = configInfo;
    }

    public boolean isValid() {
        return valid;
    }

    public String filePath() {
        return filePath;
    }

    /**
     * Changes the path for every holder of this object, because the result is passed around by
     * reference, not copied.
     */
    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public ConfigData configInfo() {
        return configInfo;
    }

    @Override
    public String toString() {
        // configInfo prints through ConfigData.toString, so its code, type and version all appear.
        return "SourceDownRet{valid=" + valid + ", filePath=" + filePath + ", configInfo=" + configInfo + "}";
    }
}
