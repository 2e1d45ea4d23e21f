/*
 * Represents a node in a feedback category tree: each node holds its name and ids plus a list of
 * child nodes of the same type, so a whole tree nests through child.
 */
package com.heytap.ocsp.client.network.domain.vo;

import java.io.Serializable;
import java.util.List;

public class FeedbackCategoryVo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String categoryName;
    /**
     * The getter and setter pass this list reference through unchanged, so edits made through
     * either side show in this node.
     */
    private List<FeedbackCategoryVo> child;
    private long feedbackTypeId;
    /**
     * id and parentId are boxed Long, so an absent value stays null, while feedbackTypeId is
     * primitive and reads 0 when unset.
     */
    private Long id;
    private Long parentId;

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public List<FeedbackCategoryVo> getChild() {
        return child;
    }

    public void setChild(List<FeedbackCategoryVo> child) {
        this.child = child;
    }

    public long getFeedbackTypeId() {
        return feedbackTypeId;
    }

    public void setFeedbackTypeId(long feedbackTypeId) {
        this.feedbackTypeId = feedbackTypeId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }
}
