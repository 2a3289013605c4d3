/*
 * Holds a room payload of scalar fields plus a list of ListBean member entries, all read and
 * written through plain getters and setters with no checks. Both the outer class and ListBean are
 * serializable. The whole graph therefore passes through Java serialization as long as the list
 * implementation stored in List is serializable too.
 */
package com.selberen.safehome.bean.nim;

import java.io.Serializable;
import java.util.List;

public class PushVideoBean implements Serializable {

    private int content_available;
    private String creator;
    private String roomName;
    private String roomid;
    private int mutable_content;
    /**
     * userCount is an int here, whereas RoomBean stores userCount as a String, so moving values
     * between the two needs a conversion.
     */
    private int userCount;
    /**
     * The field shares the simple name List with its type. In an expression, a name such as
     * List.something resolves to this field rather than java.util.List, while List in a type
     * position still means the interface.
     */
    private List<ListBean> List;

    public int getContent_available() {
        return content_available;
    }

    public void setContent_available(int content_available) {
        this.content_available = content_available;
    }

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public int getMutable_content() {
        return mutable_content;
    }

    public void setMutable_content(int mutable_content) {
        this.mutable_content = mutable_content;
    }

    public int getUserCount() {
        return userCount;
    }

    public void setUserCount(int userCount) {
        this.userCount = userCount;
    }

    public List<ListBean> getList() {
        return List;
    }

    public void setList(List<ListBean> List) {
        this.List = List;
    }

    /**
     * Static nested, so entries can be created without an outer instance. The boolean iscreate is
     * exposed as isIscreate and reads false when never set.
     */
    public static class ListBean implements Serializable{

        private String Guid;
        private String Name;
        private String ucode;
        private String WYID;
        private boolean iscreate;

        public String getGuid() {
            return Guid;
        }

        public void setGuid(String Guid) {
            this.Guid = Guid;
        }

        public String getName() {
            return Name;
        }

        public void setName(String Name) {
            this.Name = Name;
        }

        public String getUcode() {
            return ucode;
        }

        public void setUcode(String ucode) {
            this.ucode = ucode;
        }

        public String getWYID() {
            return WYID;
        }

        public void setWYID(String WYID) {
            this.WYID = WYID;
        }

        public boolean isIscreate() {
            return iscreate;
        }

        public void setIscreate(boolean iscreate) {
            this.iscreate = iscreate;
        }
    }
}
