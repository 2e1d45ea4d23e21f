/*
 * One page of exchange records: a PointsExchangeRecordVo list plus a hasMore flag that reads the
 * same through isHasMore or getHasMore.
 */
package com.heytap.ocsp.client.network.domain.vo;

import java.io.Serializable;
import java.util.List;

public class PointsExchangeRecordListVo implements Serializable {
    private static final long serialVersionUID = 1L;

    private boolean hasMore;
    /**
     * getList returns this reference directly, so changes made by a caller alter the stored list.
     */
    private List<PointsExchangeRecordVo> list;

    public boolean isHasMore() {
        return hasMore;
    }

    public boolean getHasMore() {
        return hasMore;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    public List<PointsExchangeRecordVo> getList() {
        return list;
    }

    public void setList(List<PointsExchangeRecordVo> list) {
        this.list = list;
    }
}
