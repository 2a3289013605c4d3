/*
 * Holds one response envelope: a date string, a status code, messages, untyped page and error
 * slots, and a single nested ResultsBean record. Each accessor only reads or writes its own field,
 * with no checks, so a null value stays null and an unset Status reads as 0. The record is reached
 * through getResults(), which returns null until setResults is called.
 */
package com.selberen.safehome.bean.report;

public class PestPoliceBean {

    private String ResultDate;
    private ResultsBean Results;
    /**
     * Page and ErrorMsg are typed Object, so they take any value, and a reader must check the
     * runtime type before casting.
     */
    private Object Page;
    /**
     * This is a primitive int, so it cannot be null and reads 0 when never set.
     */
    private int Status;
    private String Msg;
    private Object ErrorMsg;

    public String getResultDate() {
        return ResultDate;
    }

    public void setResultDate(String ResultDate) {
        this.ResultDate = ResultDate;
    }

    public ResultsBean getResults() {
        return Results;
    }

    public void setResults(ResultsBean Results) {
        this.Results = Results;
    }

    public Object getPage() {
        return Page;
    }

    public void setPage(Object Page) {
        this.Page = Page;
    }

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public Object getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(Object ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    /**
     * This is the single record carried under Results. As a static nested class it can be built on
     * its own, without a PestPoliceBean instance.
     */
    public static class ResultsBean {

        /**
         * This lowercase status and the msg field below are separate from the envelope's Status
         * and Msg, so setting one pair never changes the other.
         */
        private int status;
        private String policeName;
        private String policeID;
        private String IDCard;
        private String Mobile;
        private String UserName;
        private String msg;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getPoliceName() {
            return policeName;
        }

        public void setPoliceName(String policeName) {
            this.policeName = policeName;
        }

        public String getPoliceID() {
            return policeID;
        }

        public void setPoliceID(String policeID) {
            this.policeID = policeID;
        }

        public String getIDCard() {
            return IDCard;
        }

        public void setIDCard(String IDCard) {
            this.IDCard = IDCard;
        }

        public String getMobile() {
            return Mobile;
        }

        public void setMobile(String Mobile) {
            this.Mobile = Mobile;
        }

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }
    }
}
