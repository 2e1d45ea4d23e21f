package com.heytap.nearx.tangramconfig.datasource

import com.heytap.nearx.tangramconfig.bean.UpdateConfigItem
import com.heytap.nearx.tangramconfig.stat.TaskStat
import common.ConfigHandler
import common.ErrorReporter

/**
 * @Description  Update task creator
 */
interface UpdateTaskCreator : ConfigHandler, ErrorReporter {

    /**
     * Create task for the given config item
     *
     * @return task
     */
    fun createTask(configItem: UpdateConfigItem): TaskStat
}
