/*
 * A package name that was used recently, with a boxed id; the empty constructor leaves both fields
 * null.
 */
package com.heytap.ocsp.client.dao.entity;

public class RecentlyBusinessPackage {

    private Long id;
    private String packageName;

    public RecentlyBusinessPackage(Long id, String packageName) {
        this.id = id;
        this.packageName = packageName;
    }

    public RecentlyBusinessPackage() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }
}
