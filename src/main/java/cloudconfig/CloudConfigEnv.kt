package cloudconfig

import com.nearx.env.TestEnv
import com.oplus.nearx.cloudconfig.CloudConfigCtrl

object CloudConfigEnv {
    /**
     * When cloudConfigCtrl.isDebug() is true, the key comes from TestEnv; otherwise the fixed
     * hex-encoded key below is returned.
     */
    fun getSignatureKey(cloudConfigCtrl: CloudConfigCtrl): String {
        if(cloudConfigCtrl.isDebug()){
            return TestEnv.cloudConfigSignatureKey()
        }
        return "3059301306072a8648ce3d020106082a8648ce3d0301070342000458cb8f2f16eb356643b9bc7b7251091dc62d40bebe6daedc0572f93faaeeaa30d0972756dae4e181a450e195e3c41aecdafdcb9bfef9739427edeb5eec8d39da"
    }

    fun getCloudConfigUrl():String{
        return TestEnv.cloudConfigUrl()
    }
}
