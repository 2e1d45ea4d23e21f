/*
 * Forms a tree of named nodes in which each node keeps its children as a list of the same type.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;
import java.util.List;

public class ModuleDataResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<ModuleDataResp> childList;
    private String name;

    public List<ModuleDataResp> getChildList() {
        return childList;
    }

    public void setChildList(List<ModuleDataResp> childList) {
        this.childList = childList;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * False for both a null and an empty childList, so callers can recurse after this test without
     * a separate null check.
     */
    public boolean hasChild() {
        return childList != null && !childList.isEmpty();
    }
}
