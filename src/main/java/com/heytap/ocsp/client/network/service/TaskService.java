/*
 * Declares the Retrofit calls for the task workflow: browsing running, listed, typed and own
 * tasks, reading one task's info and items, then joining, executing and finishing it and reading
 * back execution results and item defects. Lookups of a single task pass taskId as a query string,
 * while the list queries with filters post a request object as the body. joinTask, execute and
 * finishTask declare a raw ResponseMsg, so their data carries no compile-time type and callers
 * must cast or check it.
 */
package com.heytap.ocsp.client.network.service;

import com.heytap.ocsp.client.dao.entity.TaskListType;
import com.heytap.ocsp.client.network.domain.req.ExecuteInputDo;
import com.heytap.ocsp.client.network.domain.req.JoinTaskInputDO;
import com.heytap.ocsp.client.network.domain.req.MyTaskListInputDO;
import com.heytap.ocsp.client.network.domain.req.TaskItemDefectListInputDO;
import com.heytap.ocsp.client.network.domain.req.TaskListInputDO;
import com.heytap.ocsp.client.network.domain.resp.MyTaskListDO;
import com.heytap.ocsp.client.network.domain.resp.ResponseMsg;
import com.heytap.ocsp.client.network.domain.resp.TaskInfo;
import com.heytap.ocsp.client.network.domain.resp.TaskItemDO;
import com.heytap.ocsp.client.network.domain.resp.TaskItemDefectListDO;
import com.heytap.ocsp.client.network.domain.resp.TaskItemExecuteResult;
import com.heytap.ocsp.client.network.domain.resp.TaskListDO;
import com.heytap.ocsp.client.network.domain.vo.RunningTaskInfoVo;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface TaskService {

    /**
     * Sends no query or body at all, unlike getTaskList, which posts its filters in a
     * TaskListInputDO.
     */
    @GET("/api/app/task/runningTaskList")
    Call<ResponseMsg<List<RunningTaskInfoVo>>> getRunningTaskList();

    /**
     * 获取任务列表
     *
     * @param taskListInputDO 任务列表入参
     * @return 获取任务列表
     */
    @POST("/api/app/task/list")
    Call<ResponseMsg<TaskListDO>> getTaskList(@Body TaskListInputDO taskListInputDO);

    /**
     * 获取任务信息
     *
     * @param taskId 任务ID
     * @return 任务信息
     */
    @GET("/api/app/task/taskInfo/v2")
    Call<ResponseMsg<TaskInfo>> getTaskInfo(@Query("taskId") String taskId);

    /**
     * 获取任务项
     *
     * @param taskId 任务ID
     * @return 返回任务项
     */
    @GET("/api/app/task/taskItemList")
    Call<ResponseMsg<List<TaskItemDO>>> getTaskItemList(@Query("taskId") String taskId);

    /**
     * The response element type is TaskListType from the dao entity package, so that one class
     * serves both as the network response shape and as the dao entity.
     */
    @GET("/api/app/task/taskTypeList")
    Call<ResponseMsg<List<TaskListType>>> getTaskListType();

    /**
     * 加入任务
     *
     * @param joinTaskInputDO 任务加入入参
     * @return 多态Object
     */
    @POST("/api/app/task/participate/joinTask")
    Call<ResponseMsg> joinTask(@Body JoinTaskInputDO joinTaskInputDO);

    /**
     * 执行任务
     */
    @POST("/api/app/task/participate/execute")
    Call<ResponseMsg> execute(@Body ExecuteInputDo executeInputDo);

    /**
     * 完成任务
     *
     * @param taskId 任务ID
     * @return 多态Object
     */
    @GET("/api/app/task/participate/finish")
    Call<ResponseMsg> finishTask(@Query("taskId") String taskId);

    /**
     * 获取执行结果
     *
     * @param taskId 任务ID
     * @return 任务项执行结果列表
     */
    @GET("/api/app/task/participate/executionResult")
    Call<ResponseMsg<List<TaskItemExecuteResult>>> getExecuteResult(@Query("taskId") String taskId);

    /**
     * Uses POST with a body object even though it only reads data, like getTaskList and
     * getMyTaskList.
     */
    @POST("/api/app/task/participate/taskItemDefectList")
    Call<ResponseMsg<TaskItemDefectListDO>> getTaskItemDefectList(@Body TaskItemDefectListInputDO taskItemDefectListInputDO);

    /**
     * Whatever selects the caller's own tasks travels in the MyTaskListInputDO body rather than as
     * query strings.
     */
    @POST("/api/app/task/myTaskList")
    Call<ResponseMsg<MyTaskListDO>> getMyTaskList(@Body MyTaskListInputDO vo);
}
