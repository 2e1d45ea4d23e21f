/*
 * Holds shared result codes so the side that sets a result and the side that checks it compare one
 * value.
 */
package com.heytap.ocsp.client.constants;

/**
 * @Describe 返回码
 */
public class ResultCode {

    public static final int FINISH_ACTIVITY = 12;

}
