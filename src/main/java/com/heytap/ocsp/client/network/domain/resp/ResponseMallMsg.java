/*
 * Adds an AddressResp field to the generic ResponseMsg envelope, keeping its status, data and
 * total.
 */
package com.heytap.ocsp.client.network.domain.resp;

public class ResponseMallMsg<T> extends ResponseMsg<T> {
    private AddressResp address;

    public AddressResp getAddress() {
        return address;
    }

    public void setAddress(AddressResp address) {
        this.address = address;
    }
}
