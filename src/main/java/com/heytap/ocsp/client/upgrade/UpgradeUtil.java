/*
 * Builds the path of the upgradeTest folder under external storage.
 */
package com.heytap.ocsp.client.upgrade;

import com.heytap.upgrade.util.AdapterUtil;

import java.io.File;

public class UpgradeUtil {

    public static File getProjectRootDir(){
        return new File(AdapterUtil.getExternalStorageDirectory() + "/upgradeTest");
    }

}
