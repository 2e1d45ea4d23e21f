/*
 * Names the two trial task type codes and tells whether a type is one of them.
 */
package com.heytap.ocsp.client.constants;

/**
 * @Describe 任务类型：1-3 简单任务，4 复杂任务，5 问卷，6 整机试用，7/8 试用子任务，20 试用复杂任务，21 试用子问卷
 */
public class TaskType {

    public static final int TRIAL = 6;

    public static final int TRIAL_COMPLEX = 20;

    /**
     * 是否为整机试用任务（子任务 7/8/21 不算）
     */
    public static boolean isTrial(int type) {
        return type == TRIAL || type == TRIAL_COMPLEX;
    }

}
