package com.platform.usercenter.basic.core.mvvm;

/**
 * Stand-in for the null-safe equality helper of the account SDK's MVVM core library (the maker's account SDK, not to be had here).
 */
public class Objects {
    public static boolean equals(Object a, Object b) {
        return java.util.Objects.equals(a, b);
    }
}
