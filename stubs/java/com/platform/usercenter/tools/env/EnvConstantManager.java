package com.platform.usercenter.tools.env;

/**
 * Stand-in for the environment holder of the account SDK's tools library (the maker's account SDK, not to be had here): the server environment the account calls use
 * (0 = release), as the installed IEnvConstant reports it.
 */
public class EnvConstantManager {
    private static final EnvConstantManager INSTANCE = new EnvConstantManager();
    private IEnvConstant envConstant;

    public static EnvConstantManager getInstance() {
        return INSTANCE;
    }

    public void setInstall(IEnvConstant envConstant) {
        this.envConstant = envConstant;
    }

    public int ENV() {
        return envConstant == null ? 0 : envConstant.ENV();
    }

    public boolean DEBUG() {
        return envConstant != null && envConstant.DEBUG();
    }
}
