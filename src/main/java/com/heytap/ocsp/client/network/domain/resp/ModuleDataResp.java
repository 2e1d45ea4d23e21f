package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;
import java.util.List;

public class ModuleDataResp implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String name;
    private List<ModuleDataResp> childList;

    public ModuleDataResp(Long id, String name, List<ModuleDataResp> childList) {
        this.id = id;
        this.name = name;
        this.childList = childList;
    }

    public ModuleDataResp() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<ModuleDataResp> getChildList() {
        return this.childList;
    }

    public void setChildList(List<ModuleDataResp> childList) {
        this.childList = childList;
    }
}
