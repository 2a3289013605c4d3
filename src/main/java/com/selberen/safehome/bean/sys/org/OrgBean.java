/*
 * Holds one selectable node with id, text and Guid strings, a selection flag and a list of
 * LowerTypeBean children, and it is Serializable. toString nests the output of each child's own
 * toString inside its result.
 */
package com.selberen.safehome.bean.sys.org;

import java.io.Serializable;
import java.util.List;

public class OrgBean implements Serializable {

    private String id;
    private String text;
    private String Guid;
    /**
     * Starts false, so a new instance reads as unselected until setSelect(true) is called.
     */
    private boolean IsSelect = false;
    private List<LowerTypeBean> children;

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public String getGuid() {
        return Guid;
    }

    public boolean isSelect() {
        return IsSelect;
    }

    /**
     * Returns the stored list itself rather than a copy, so changes the caller makes to it show up
     * here; it is null until setChildren runs.
     */
    public List<LowerTypeBean> getChildren() {
        return children;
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

    public void setSelect(boolean Select) {
        IsSelect = Select;
    }

    public void setChildren(List<LowerTypeBean> children) {
        this.children = children;
    }

    /**
     * children is printed through List.toString, for example [LowerTypeBean{...},
     * LowerTypeBean{...}], or as null when it was never set.
     */
    @Override
    public String toString() {
        return "OrgBean{" +
                "id='" + id + '\'' +
                ", text='" + text + '\'' +
                ", Guid='" + Guid + '\'' +
                ", IsSelect=" + IsSelect +
                ", children=" + children +
                '}';
    }
}
