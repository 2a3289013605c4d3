/*
 * Holds a status, message, error message and date alongside a single int result, with plain
 * getters and setters and no conversion of any value.
 */
package com.selberen.safehome.bean.task;

public class TaskLeaveTimeBean {

    private int Status;
    private String Msg;
    private String ErrorMsg;
    private String ResultDate;
    /**
     * Results is a primitive int, so an unset result reads 0 and cannot be told apart from a real
     * 0.
     */
    private int Results;

    public int getStatus() {
        return Status;
    }

    public String getMsg() {
        return Msg;
    }

    public String getErrorMsg() {
        return ErrorMsg;
    }

    public String getResultDate() {
        return ResultDate;
    }

    public int getResults() {
        return Results;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }

    public void setMsg(String Msg) {
        this.Msg = Msg;
    }

    public void setErrorMsg(String ErrorMsg) {
        this.ErrorMsg = ErrorMsg;
    }

    public void setResultDate(String ResultDate) {
        this.ResultDate = ResultDate;
    }

    public void setResults(int Results) {
        this.Results = Results;
    }
}
