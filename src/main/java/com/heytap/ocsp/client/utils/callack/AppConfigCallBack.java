/*
 * Callback receiving two boolean configuration results, one for academy and one for task.
 */
package com.heytap.ocsp.client.utils.callack;

public interface AppConfigCallBack {

    void academyCallBack(boolean academyConfig);

    void taskCallBack(boolean taskConfig);
}
