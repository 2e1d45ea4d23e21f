/*
 * Keeps the latest non-null TaskInfo handed to updateTaskInfo for subclasses; a null argument
 * leaves the stored task unchanged.
 */
package com.heytap.ocsp.client.task.fragment;

import androidx.fragment.app.Fragment;

import com.heytap.ocsp.client.network.domain.resp.TaskInfo;

public class TaskBaseFragment extends Fragment {

    TaskInfo taskInfo;

    public void updateTaskInfo(TaskInfo taskInfo) {
        if (taskInfo == null) {
            return;
        }
        this.taskInfo = taskInfo;
    }
}
