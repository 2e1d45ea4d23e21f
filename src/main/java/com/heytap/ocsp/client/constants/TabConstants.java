/*
 * Keeps process-wide lists of task types and article categories; neither field is final, so any
 * class can fill or replace them.
 */
package com.heytap.ocsp.client.constants;

import java.util.ArrayList;
import java.util.List;

import bean.ArticleCategoryListBean;
import bean.TaskTypeListBean;

public class TabConstants {

    public static List<TaskTypeListBean> taskTypeListBeans = new ArrayList<>();

    public static List<ArticleCategoryListBean> articleCategoryListBeans = new ArrayList<>();

}
