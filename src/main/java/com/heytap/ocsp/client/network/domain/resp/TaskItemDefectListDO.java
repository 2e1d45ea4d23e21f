/*
 * Carries a list of FeedbackDetailVo entries with a hasMore flag, using plain accessors and no
 * logic. The flag and the list are set independently.
 */
package com.heytap.ocsp.client.network.domain.resp;

import com.heytap.ocsp.client.network.domain.vo.FeedbackDetailVo;

import java.io.Serializable;
import java.util.List;

public class TaskItemDefectListDO implements Serializable {
    private static final long serialVersionUID = 1L;

    private boolean hasMore;
    private List<FeedbackDetailVo> list;

    public boolean isHasMore() {
        return hasMore;
    }

    /**
     * This reads the same field as isHasMore, so the two accessors always agree.
     */
    public boolean getHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public List<FeedbackDetailVo> getList() {
        return list;
    }

    public void setList(List<FeedbackDetailVo> list) {
        this.list = list;
    }
}
