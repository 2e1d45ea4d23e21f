package com.heytap.ocsp.client.constants;

/**
 * @Description: intent的code
 */

public class IntentCode {

    // 显示子机型的Activity
    public static final int TaskMachineChildListActivity_TaskDetailMachineChildActivity = 16;

}
