package com.platform.usercenter.tools.env;

/**
 * Stand-in for the environment source of the account SDK's tools library (the maker's account SDK, not to be had here).
 */
public interface IEnvConstant {
    boolean DEBUG();

    int ENV();
}
