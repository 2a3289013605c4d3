/*
 * Holds a points summary response: status fields and one nested ResultsBean with three point
 * counts, all through plain getters and setters.
 */
package com.selberen.safehome.bean.point;

public class PointsHomeBean {

    private Object ErrorMsg;
    private String Msg;
    private String ResultDate;

    /**
     * Unlike PointsDetailBean.getResults, this getter has no null guard, so getResults() returns
     * null until setResults is called.
     */
    private ResultsBean Results;
    private int Status;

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
     * A separate type from PointsDetailBean.ResultsBean despite the shared simple name. The three
     * counts are independent ints defaulting to 0. Nothing checks that TotalPoints equals
     * RedeemablePoints plus RedeemingPoints, so values such as 100, 40 and 30 are kept exactly as
     * set.
     */
    public static class ResultsBean {

        private int RedeemablePoints;
        private int RedeemingPoints;
        private int TotalPoints;

        public int getRedeemablePoints() {
            return RedeemablePoints;
        }

        public void setRedeemablePoints(int RedeemablePoints) {
            this.RedeemablePoints = RedeemablePoints;
        }

        public int getRedeemingPoints() {
            return RedeemingPoints;
        }

        public void setRedeemingPoints(int RedeemingPoints) {
            this.RedeemingPoints = RedeemingPoints;
        }

        public int getTotalPoints() {
            return TotalPoints;
        }

        public void setTotalPoints(int TotalPoints) {
            this.TotalPoints = TotalPoints;
        }
    }
}
