/*
 * Holds a login's username and password as plain Strings. Being Serializable, an instance can be
 * passed whole as an Intent or Bundle extra.
 */
package com.heytap.ocsp.client.bean.other;

import java.io.Serializable;

/**
 * Account and password of a login.
 */
public class UserLoginAccount implements Serializable {

    private String username;
    private String password;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
