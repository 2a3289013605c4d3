/*
 * Holds a response made of a status code, message text, a date string and a list of points. Each
 * point is an Address, a CreateTime and a Latitude/Longitude pair. The outer class and the nested
 * ResultsBean are plain getter and setter holders with no checks. ErrorMsg and Page are typed as
 * Object, so any value can be stored, and callers must check the runtime type before using them.
 */
package com.selberen.safehome.bean.task;

import java.util.List;

public class TaskPathBean {

    private Object ErrorMsg;
    private String Msg;
    private Object Page;
    private String ResultDate;
    /**
     * Primitive int that reads 0 until set.
     */
    private int Status;
    /**
     * Stays null until setResults is called, so callers that iterate it must handle null
     * separately from an empty list.
     */
    private List<ResultsBean> Results;

    public Object getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(Object ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public Object getPage() {
        return Page;
    }

    public void setPage(Object Page) {
        this.Page = Page;
    }

    public String getResultDate() {
        return ResultDate;
    }

    public void setResultDate(String ResultDate) {
        this.ResultDate = ResultDate;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public List<ResultsBean> getResults() {
        return Results;
    }

    public void setResults(List<ResultsBean> Results) {
        this.Results = Results;
    }

    /**
     * Holds one point; being static, it can be created without an outer TaskPathBean instance.
     */
    public static class ResultsBean {

        private String Address;
        private String CreateTime;
        /**
         * Latitude and Longitude are Strings, so any numeric use needs parsing in the caller, and
         * malformed text only fails there.
         */
        private String Latitude;
        private String Longitude;

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public String getLatitude() {
            return Latitude;
        }

        public void setLatitude(String Latitude) {
            this.Latitude = Latitude;
        }

        public String getLongitude() {
            return Longitude;
        }

        public void setLongitude(String Longitude) {
            this.Longitude = Longitude;
        }
    }
}
