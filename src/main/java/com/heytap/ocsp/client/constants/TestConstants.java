/*
 * Holds a mutable static flag for test use, false until code sets it.
 */
package com.heytap.ocsp.client.constants;

/**
 * @Describe 测试使用的常量
 */
public class TestConstants {

    public static boolean multiThread = false;

}
