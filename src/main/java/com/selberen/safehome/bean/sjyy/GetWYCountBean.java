/*
 * Describes one room: its creator, id, name, a member count and a list of UserListBean members. It
 * does not extend BaseBean, so all its data lives in the five fields below, each read and written
 * as-is.
 */
package com.selberen.safehome.bean.sjyy;

import java.util.List;

public class GetWYCountBean {

    private String creator;
    private String roomId;
    private String roomName;
    /**
     * userCount is a String that is set on its own. Nothing here derives it from userList or keeps
     * the two in step, so they can disagree.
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

    /**
     * One member entry. iscreate is a primitive boolean that reads false unless set, and its
     * getter is named isIscreate.
     */
    public static class UserListBean {

        private String ImageUrl;

        private String Guid;
        private String Name;
        private String WYID;
        private boolean iscreate;
        /**
         * ucode, WYID and Guid are independent strings, and none is checked against another.
         */
        private String ucode;

        public boolean isIscreate() {
            return iscreate;
        }

        public void setIscreate(boolean iscreate) {
            this.iscreate = iscreate;
        }

        public String getImageUrl() {
            return ImageUrl;
        }

        public void setImageUrl(String ImageUrl) {
            this.ImageUrl = ImageUrl;
        }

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

        public String getWYID() {
            return WYID;
        }

        public void setWYID(String WYID) {
            this.WYID = WYID;
        }

        public String getUcode() {
            return ucode;
        }

        public void setUcode(String ucode) {
            this.ucode = ucode;
        }
    }
}
