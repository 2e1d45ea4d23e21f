/*
 * Holds a list of ArticleVo items and a hasMore flag that stays false until set.
 */
package com.heytap.ocsp.client.network.domain.resp;

import com.heytap.ocsp.client.network.domain.vo.ArticleVo;

import java.io.Serializable;
import java.util.List;

public class ArticleListRespVo implements Serializable {
    private static final long serialVersionUID = 1L;

    private boolean hasMore;
    private List<ArticleVo> list;

    public boolean isHasMore() {
        return hasMore;
    }

    /**
     * Returns the same field as isHasMore, so either accessor name yields one value.
     */
    public boolean getHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public List<ArticleVo> getList() {
        return list;
    }

    public void setList(List<ArticleVo> list) {
        this.list = list;
    }
}
