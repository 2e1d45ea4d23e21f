package com.heytap.ocsp.client.dao.entity;

/**
 * Row type of TaskService.getTaskListType; no caller reads a field of it.
 */
public class TaskListType {
}
