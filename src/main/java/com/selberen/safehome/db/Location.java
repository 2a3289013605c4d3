/*
 * Entity holding only a nullable Long id; DaoSession registers it under LocationDao, and DaoMaster
 * creates its table.
 */
package com.selberen.safehome.db;

public class Location {

    private Long id;

    public Location(Long id) {
        this.id = id;
    }

    public Location() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
