/*
 * Turns numeric task, task item and audit status codes into the Chinese labels shown to the user.
 */
package com.heytap.ocsp.client.constants;

/**
 * @Describe 任务、任务项和审核的状态文字
 */
public class TaskConstants {

    /**
     * 任务状态：1 未开始，2 报名中，3 进行中，4 已结束
     */
    public static String getTaskStatusString(int status) {
        // Codes outside 1 to 4 give an empty string, e.g. 0 or 5 shows no label.
        switch (status) {
            case 1:
                return "未开始";
            case 2:
                return "报名中";
            case 3:
                return "进行中";
            case 4:
                return "已结束";
            default:
                return "";
        }
    }

    /**
     * 任务项执行状态：0 未执行，1 已执行
     */
    public static String getTaskItemStatusString(int executeStatus) {
        // Any value other than 1, negatives included, reads as not executed.
        return executeStatus == 1 ? "已执行" : "未执行";
    }

    /**
     * 审核状态：1 未审核，2 审核中，3 审核通过，4 已驳回
     */
    public static String getTaskAuditStatusString(int auditStatus) {
        // As with task status, an unknown code gives an empty string.
        switch (auditStatus) {
            case 1:
                return "未审核";
            case 2:
                return "审核中";
            case 3:
                return "审核通过";
            case 4:
                return "已驳回";
            default:
                return "";
        }
    }

}
