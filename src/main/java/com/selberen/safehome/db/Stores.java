/*
 * Entity holding only a nullable Long id; DaoSession registers it under StoresDao, and DaoMaster
 * creates its table.
 */
package com.selberen.safehome.db;

public class Stores {

    private Long id;

    public Stores(Long id) {
        this.id = id;
    }

    public Stores() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
