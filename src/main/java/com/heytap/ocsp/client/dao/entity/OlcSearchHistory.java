/*
 * One saved search entry: a boxed id that is null until one is set, the search text kept in name,
 * and saveTime as a primitive long. With the empty constructor, saveTime reads 0.
 */
package com.heytap.ocsp.client.dao.entity;

public class OlcSearchHistory {

    private Long id;
    private String name;
    private long saveTime;

    public OlcSearchHistory(Long id, String name, long saveTime) {
        this.id = id;
        this.name = name;
        this.saveTime = saveTime;
    }

    public OlcSearchHistory() {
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

    public long getSaveTime() {
        return this.saveTime;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }
}
