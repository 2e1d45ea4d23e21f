/*
 * Extends SimpleResp with a flag and a free-text value for a region entry, plus a toString that
 * prints them around the inherited getName().
 */
package com.heytap.ocsp.client.network.domain.resp;

public class RegionResp extends SimpleResp {


    private static final long serialVersionUID = -902970366450385732L;


    /**
     * other and regionOtherInput are package-private, not private, so classes in this package can
     * read and write them without the accessors.
     */
    boolean other;
    String regionOtherInput;

    public String getRegionOtherInput() {
        return regionOtherInput;
    }

    public boolean isOther() {
        return other;
    }

    public void setOther(boolean other) {
        this.other = other;
    }

    public void setRegionOtherInput(String regionOtherInput) {
        this.regionOtherInput = regionOtherInput;
    }

    @Override
    public String toString() {
        return "RegionResp{" +
                "other=" + other +
                ", name='" + getName() + '\'' +
                ", regionOtherInput='" + regionOtherInput + '\'' +
                '}';
    }
}
