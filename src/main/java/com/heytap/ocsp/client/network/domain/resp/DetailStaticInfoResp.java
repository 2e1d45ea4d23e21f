package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;
import java.util.List;

public class DetailStaticInfoResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private int maxNum;
    private int num;
    private List<DetailStaticInfoResp.TypeBean> type;

    public int getMaxNum() {
        return maxNum;
    }

    public void setMaxNum(int maxNum) {
        this.maxNum = maxNum;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public List<DetailStaticInfoResp.TypeBean> getType() {
        return type;
    }

    public void setType(List<DetailStaticInfoResp.TypeBean> type) {
        this.type = type;
    }

    public static class TypeBean implements Serializable {
        private static final long serialVersionUID = 1L;

        private String desc;
        private int value;

        public String getDesc() {
            return desc;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }
}
