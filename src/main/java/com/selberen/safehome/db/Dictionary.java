/*
 * Plain entity that DictionaryDao maps to the DICTIONARY table: a nullable Long id as row key plus
 * two text columns, Guid and Android. A null id means no stored row yet; the insert then sets it
 * to the new row id.
 */
package com.selberen.safehome.db;

public class Dictionary {

    private Long id;
    private String Guid;
    private String Android;

    public Dictionary(Long id, String Guid, String Android) {
        this.id = id;
        this.Guid = Guid;
        this.Android = Android;
    }

    public Dictionary() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getGuid() {
        return this.Guid;
    }

    public void setGuid(String Guid) {
        this.Guid = Guid;
    }

    public String getAndroid() {
        return this.Android;
    }

    public void setAndroid(String Android) {
        this.Android = Android;
    }
}
