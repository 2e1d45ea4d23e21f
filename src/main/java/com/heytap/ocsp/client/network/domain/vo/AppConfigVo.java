/*
 * Holds two configuration lists, one of ArticleCategoryListBean and one of TaskTypeListBean. Every
 * entry carries an id, a name, an enName and an orderNumber, and task types also carry bizId and
 * isActiving. The lists and entries are plain serializable data behind getters and setters.
 * Nothing here sorts entries by orderNumber or looks them up by id.
 */
package com.heytap.ocsp.client.network.domain.vo;

import java.io.Serializable;
import java.util.List;

public class AppConfigVo implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Both lists are null until set and are returned by reference, so changes made through a
     * getter reach this object.
     */
    private List<AppConfigVo.ArticleCategoryListBean> articleCategoryList;
    private List<AppConfigVo.TaskTypeListBean> taskTypeList;

    public List<AppConfigVo.ArticleCategoryListBean> getArticleCategoryList() {
        return articleCategoryList;
    }

    public void setArticleCategoryList(List<AppConfigVo.ArticleCategoryListBean> articleCategoryList) {
        this.articleCategoryList = articleCategoryList;
    }

    public List<AppConfigVo.TaskTypeListBean> getTaskTypeList() {
        return taskTypeList;
    }

    public void setTaskTypeList(List<AppConfigVo.TaskTypeListBean> taskTypeList) {
        this.taskTypeList = taskTypeList;
    }

    public static class TaskTypeListBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private long bizId;
        private String enName;
        private long id;
        /**
         * This int is stored as given; the class treats no value as active or inactive.
         */
        private int isActiving;
        private String name;
        /**
         * orderNumber is only stored. List order is whatever the setter received.
         */
        private int orderNumber;

        public long getBizId() {
            return bizId;
        }

        public void setBizId(long bizId) {
            this.bizId = bizId;
        }

        public String getEnName() {
            return enName;
        }

        public void setEnName(String enName) {
            this.enName = enName;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public int getIsActiving() {
            return isActiving;
        }

        public void setIsActiving(int isActiving) {
            this.isActiving = isActiving;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(int orderNumber) {
            this.orderNumber = orderNumber;
        }
    }

    /**
     * This class shares enName, id, name and orderNumber with TaskTypeListBean but has no base
     * type in common beyond Serializable. Code that handles both must treat them separately.
     */
    public static class ArticleCategoryListBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String enName;
        private long id;
        private String name;
        private int orderNumber;

        public String getEnName() {
            return enName;
        }

        public void setEnName(String enName) {
            this.enName = enName;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(int orderNumber) {
            this.orderNumber = orderNumber;
        }
    }
}
