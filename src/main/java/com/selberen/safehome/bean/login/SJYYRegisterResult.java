/*
 * Holds a response envelope whose payload, error detail and page data are typed Object, so callers
 * must check and cast them, while Msg, ResultDate and Status have concrete types.
 */
package com.selberen.safehome.bean.login;

public class SJYYRegisterResult {

    private Object ErrorMsg;
    private String Msg;
    private Object Page;
    private String ResultDate;
    private Object Results;
    /**
     * Primitive int that reads 0 on an instance never filled in; ResultDate above is kept as a
     * String with no date parsing.
     */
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

    public Object getResults() {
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

    public void setResults(Object Results) {
        this.Results = Results;
    }

    public void setStatus(int Status) {
        this.Status = Status;
    }
}
