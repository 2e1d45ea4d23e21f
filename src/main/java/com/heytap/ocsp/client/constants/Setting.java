package com.heytap.ocsp.client.constants;

/**
 * @Describe 反馈相关的默认设置
 */
public class Setting {

    /**
     * 反馈描述的默认模板；描述与模板相同视为未填写
     */
    public static final String DEFAULT_BUG_TEMPLATE = "";

}
