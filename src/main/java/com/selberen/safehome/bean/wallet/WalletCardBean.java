/*
 * Holds a response with ErrorMsg, Msg, ResultDate and Status. Results is a single nested
 * ResultsBean, not a list, and it carries two Strings, Medium_id and Bind_medium. All members are
 * plain getters and setters.
 */
package com.selberen.safehome.bean.wallet;

public class WalletCardBean {

    private String ErrorMsg;
    private String Msg;
    private String ResultDate;
    /**
     * A single object, unlike the List in TaskPathBean, so getResults returns null rather than an
     * empty collection when nothing was set.
     */
    private ResultsBean Results;
    private int Status;

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public String getMsg() {
        return Msg;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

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

    public int getStatus() {
        return Status;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    /**
     * Static nested holder; it can be built without an outer WalletCardBean.
     */
    public static class ResultsBean {

        private String Medium_id;
        private String Bind_medium;

        public String getMedium_id() {
            return Medium_id;
        }

        public void setMedium_id(String Medium_id) {
            this.Medium_id = Medium_id;
        }

        public String getBind_medium() {
            return Bind_medium;
        }

        public void setBind_medium(String Bind_medium) {
            this.Bind_medium = Bind_medium;
        }
    }
}
