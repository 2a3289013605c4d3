package com.selberen.safehome.bean.home;

import java.io.Serializable;
import java.util.List;

/**
 * Carries a whole response envelope itself, with status, message, error, page and date fields plus
 * a list of nested point entries, rather than extending BaseBean. Both the outer class and the
 * nested entry implement Serializable so the object graph can be written with Java serialization.
 */
public class NeighborPointBean implements Serializable{

    /**
     * Typed Object, as is Page; Java serialization only succeeds if the values assigned here are
     * serializable or null, otherwise writing throws NotSerializableException.
     */
    private Object ErrorMsg;
    private String Msg;
    private Object Page;
    private String ResultDate;
    /**
     * The list implementation assigned here must also be serializable; the reference is kept as
     * given.
     */
    private List<ResultsBean> Results;
    private int Status;

    public Object getErrorMsg() {
        return ErrorMsg;
    }

    public String getMsg() {
        return Msg;
    }

    public Object getPage() {
        return Page;
    }

    public String getResultDate() {
        return ResultDate;
    }

    public List<ResultsBean> getResults() {
        return Results;
    }

    public int getStatus() {
        return Status;
    }

    public void setErrorMsg(Object ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public void setPage(Object Page) {
        this.Page = Page;
    }

    public void setResultDate(String ResultDate) {
        this.ResultDate = ResultDate;
    }

    public void setResults(List<ResultsBean> Results) {
        this.Results = Results;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    /**
     * Implements Serializable because instances sit in the outer list; without it, serializing a
     * non-empty list would throw NotSerializableException.
     */
    public static class ResultsBean implements Serializable{

        private String BodyName;
        private String Guid;
        /**
         * Latitude and longitude are strings, so a caller needing numbers must parse them and
         * handle null or malformed text.
         */
        private String Latitude;
        private String Longitude;
        private String UserName;

        public String getBodyName() {
            return BodyName;
        }

        public String getGuid() {
            return Guid;
        }

        public String getLatitude() {
            return Latitude;
        }

        public String getLongitude() {
            return Longitude;
        }

        public String getUserName() {
            return UserName;
        }

        public void setBodyName(String BodyName) {
            this.BodyName = BodyName;
        }

        public void setGuid(String Guid) {
            this.Guid = Guid;
        }

        public void setLatitude(String Latitude) {
            this.Latitude = Latitude;
        }

        public void setLongitude(String Longitude) {
            this.Longitude = Longitude;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }
    }
}
