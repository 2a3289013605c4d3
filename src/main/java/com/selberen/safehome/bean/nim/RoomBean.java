/*
 * Holds a room with its member list as a serializable value object. The outer class has plain
 * getters and setters. UserListBean entries can only be built through the six-argument constructor
 * and are then changed field by field through setters.
 */
package com.selberen.safehome.bean.nim;

import java.io.Serializable;
import java.util.List;

public class RoomBean implements Serializable {
    private String creator;
    /**
     * Spelled roomId here, unlike roomid in PushVideoBean, so the bean property names derived from
     * the two differ in case.
     */
    private String roomId;
    private String roomName;
    /**
     * userCount is a String here, so numeric use needs parsing, and an unset value is null rather
     * than 0.
     */
    private String userCount;
    private List<UserListBean> userList;

    public String getCreator() {
        return creator;
    }

    public void setCreator(String creator) {
        this.creator = creator;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getUserCount() {
        return userCount;
    }

    public void setUserCount(String userCount) {
        this.userCount = userCount;
    }

    public List<UserListBean> getUserList() {
        return userList;
    }

    public void setUserList(List<UserListBean> userList) {
        this.userList = userList;
    }

    public static class UserListBean implements Serializable{
        private String WYID;
        private String Name;
        private String ucode;
        private String ImageUrl;
        private boolean iscreate;
        private String Guid;

        /**
         * Declaring this constructor removes Java's implicit no-argument one, so code that needs a
         * no-argument constructor cannot create entries. The parameters WYID, ucode and iscreate
         * match field names exactly and need this. By contrast, name, imageUrl and guid differ
         * from Name, ImageUrl and Guid by case and assign directly.
         */
        public UserListBean(String WYID, String name, String ucode, String imageUrl, boolean iscreate, String guid) {
            this.WYID = WYID;
            Name = name;
            this.ucode = ucode;
            ImageUrl = imageUrl;
            this.iscreate = iscreate;
            Guid = guid;
        }

        public String getGuid() {
            return Guid;
        }

        public void setGuid(String guid) {
            Guid = guid;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String imageUrl) {
            ImageUrl = imageUrl;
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
