package device;

import device.info.BasicInfoProvider;

/**
 * Builds the device-info snapshot (BasicInfoProvider) once the main screen opens, on its worker
 * thread, so the reports that read it later get it without waiting.
 */
public class DeviceInit {

    public static void init() {
        BasicInfoProvider.getBasicInfo(basicInfo -> {
        });
    }
}
