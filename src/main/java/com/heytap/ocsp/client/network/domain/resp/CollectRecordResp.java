/*
 * Holds one collection record as two display Strings, typeDesc and infoDesc, plus an int id. The
 * id reads 0 until set, which is the same as a real id of 0.
 */
package com.heytap.ocsp.client.network.domain.resp;

import java.io.Serializable;

public class CollectRecordResp implements Serializable {
    private static final long serialVersionUID = 1L;

    private String typeDesc;
    private String infoDesc;
    private int id;

    public String getTypeDesc() {
        return typeDesc;
    }

    public void setTypeDesc(String typeDesc) {
        this.typeDesc = typeDesc;
    }

    public String getInfoDesc() {
        return infoDesc;
    }

    public void setInfoDesc(String infoDesc) {
        this.infoDesc = infoDesc;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
