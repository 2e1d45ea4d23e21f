/*
 * Tree of plain holders for a log configuration: the outer object holds a model section and a
 * setting section, and the model section in turn holds a camera part and a screen-recording part.
 * Each level is only fields with getters and setters, so any section left unset stays null and a
 * reader must check each level before walking down; the booleans default to false.
 */
package com.heytap.ocsp.client.bean.olc;

/**
 * OLC 日志配置（get_config 返回，update_config 原样写回）
 */
public class LogConfig {

    private LogModelsBean logModels;
    private LogSettingBean logSetting;

    public LogModelsBean getLogModels() {
        return logModels;
    }

    public LogSettingBean getLogSetting() {
        return logSetting;
    }

    public void setLogModels(LogModelsBean logModels) {
        this.logModels = logModels;
    }

    public void setLogSetting(LogSettingBean logSetting) {
        this.logSetting = logSetting;
    }

    /**
     * Both flags are false until set. The accessors repeat the is of the field names, as in
     * isIsUserMode and setIsUserMode, and callers refer to them by those names.
     */
    public static class LogSettingBean {

        private boolean isAllowMobileNetUpload;
        private boolean isUserMode;

        public boolean isIsAllowMobileNetUpload() {
            return isAllowMobileNetUpload;
        }

        public boolean isIsUserMode() {
            return isUserMode;
        }

        public void setIsAllowMobileNetUpload(boolean isAllowMobileNetUpload) {
            this.isAllowMobileNetUpload = isAllowMobileNetUpload;
        }

        public void setIsUserMode(boolean isUserMode) {
            this.isUserMode = isUserMode;
        }
    }

    /**
     * Either part may be null; nothing in this class creates them.
     */
    public static class LogModelsBean {

        private CameraModelBean cameraModel;
        private ScreenRecordModelBean screenRecordModel;

        public CameraModelBean getCameraModel() {
            return cameraModel;
        }

        public ScreenRecordModelBean getScreenRecordModel() {
            return screenRecordModel;
        }

        public void setCameraModel(CameraModelBean cameraModel) {
            this.cameraModel = cameraModel;
        }

        public void setScreenRecordModel(ScreenRecordModelBean screenRecordModel) {
            this.screenRecordModel = screenRecordModel;
        }
    }

    /**
     * Holds only whether screen recording is on, false by default.
     */
    public static class ScreenRecordModelBean {

        private boolean enable;

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }
    }

    /**
     * Holds a single free-text value, null until set; no format is checked.
     */
    public static class CameraModelBean {

        private String detailFault;

        public String getDetailFault() {
            return detailFault;
        }

        public void setDetailFault(String detailFault) {
            this.detailFault = detailFault;
        }
    }
}
