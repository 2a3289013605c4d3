/*
 * Holds three strings, id, text and Guid, behind plain getters and setters, and toString prints
 * all three.
 */
package com.selberen.safehome.bean.sys.org;

public class LowerTypeBean {

    private String id;
    private String text;
    private String Guid;

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public String getGuid() {
        return Guid;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setGuid(String Guid) {
        this.Guid = Guid;
    }

    /**
     * A null field still prints inside quotes, so id null and text "A" give
     * LowerTypeBean{id='null', text='A', Guid='null'}.
     */
    @Override
    public String toString() {
        return "LowerTypeBean{" +
                "id='" + id + '\'' +
                ", text='" + text + '\'' +
                ", Guid='" + Guid + '\'' +
                '}';
    }
}
