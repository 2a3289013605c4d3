/*
 * Holds one task detail: status, message, error message and date at the top, plus a nested
 * ResultsBean with the task's fields, reached through getResults(). Its task fields overlap the
 * TaskBean classes in the two MineTask beans, but it adds Registed and has no top-level Page.
 * getFraction is the only getter that changes the stored value, turning null or empty into "";
 * every other getter returns its field unchanged, with ints reading 0 and strings null when unset.
 */
package com.selberen.safehome.bean.task;

import android.text.TextUtils;

public class TaskDetailBean {

    /**
     * Defaults to 0 when never set, so an unset status reads the same as a status of 0.
     */
    private int Status;
    private String Msg;
    private String ErrorMsg;
    private String ResultDate;
    /**
     * Null until setResults runs; getResults returns this same object rather than a copy.
     */
    private ResultsBean Results;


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

    public ResultsBean getResults() {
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

    public void setResults(ResultsBean Results) {
        this.Results = Results;
    }

    /**
     * Static nested class, so it can be built on its own and attached through setResults.
     */
    public static class ResultsBean {

        private String Guid;
        private String TaskName;
        private int TaskNumber;
        /**
         * Fraction is a string; getFraction returns "" for null or empty, and the class does no
         * numeric parsing.
         */
        private String Fraction;
        private String FractionRule;
        private String TypeName;
        /**
         * Registed is an int with a plain getter; it reads 0 until set, and the class gives no
         * meaning to any other value.
         */
        private int Registed;
        private String JoinNumber;
        private String TaskState;
        /**
         * TaskType is an int here, as in the TaskBean classes, unlike the string TaskType in
         * MineTaskDetailBean.ResultsBean.
         */
        private int TaskType;
        private String TaskStart;
        private String TaskEnd;
        private String UnitName;
        private String TaskDetailed;
        private String StatusName;
        private String OrgLevels;
        private String CityLevels;
        private String CreateUserInfoID;
        private String CreateTime;
        private String UpdateUserInfoID;
        private String UpdateTime;
        private int IsDelete;
        private int Tasklength;
        private String CreateName;

        /**
         * The getters for Tasklength and CreateName come first in the class, but they return their
         * fields just like the other plain getters.
         */
        public int getTasklength() {
            return Tasklength;
        }

        public String getCreateName() {
            return CreateName;
        }

        public String getGuid() {
            return Guid;
        }

        public String getTaskName() {
            return TaskName;
        }

        public int getTaskNumber() {
            return TaskNumber;
        }

        /**
         * Null or "" yields "", so display code never receives null. The TaskBean in
         * MineTaskDetailBean gives the same field "0" instead, so code shared by the two classes
         * gets different values for a missing fraction: null gives "" here and "0" there.
         */
        public String getFraction() {
            return TextUtils.isEmpty(Fraction) ? "" : Fraction;
        }

        public String getFractionRule() {
            return FractionRule;
        }

        public int getTaskType() {
            return TaskType;
        }

        public String getTypeName() {
            return TypeName;
        }

        public int getRegisted() {
            return Registed;
        }

        public String getJoinNumber() {
            return JoinNumber;
        }

        public String getTaskState() {
            return TaskState;
        }

        public String getTaskStart() {
            return TaskStart;
        }

        public String getTaskEnd() {
            return TaskEnd;
        }

        public String getUnitName() {
            return UnitName;
        }

        public String getTaskDetailed() {
            return TaskDetailed;
        }

        public String getStatusName() {
            return StatusName;
        }

        public String getOrgLevels() {
            return OrgLevels;
        }

        public String getCityLevels() {
            return CityLevels;
        }

        public String getCreateUserInfoID() {
            return CreateUserInfoID;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public String getUpdateUserInfoID() {
            return UpdateUserInfoID;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public int getIsDelete() {
            return IsDelete;
        }

        public void setGuid(String Guid) {
            this.Guid = Guid;
        }

        public void setTaskName(String TaskName) {
            this.TaskName = TaskName;
        }

        public void setTaskNumber(int TaskNumber) {
            this.TaskNumber = TaskNumber;
        }

        public void setFraction(String Fraction) {
            this.Fraction = Fraction;
        }

        public void setFractionRule(String FractionRule) {
            this.FractionRule = FractionRule;
        }

        public void setTaskType(int TaskType) {
            this.TaskType = TaskType;
        }

        public void setTypeName(String TypeName) {
            this.TypeName = TypeName;
        }

        public void setRegisted(int Registed) {
            this.Registed = Registed;
        }

        public void setJoinNumber(String JoinNumber) {
            this.JoinNumber = JoinNumber;
        }

        public void setTaskState(String TaskState) {
            this.TaskState = TaskState;
        }

        public void setTaskStart(String TaskStart) {
            this.TaskStart = TaskStart;
        }

        public void setTaskEnd(String TaskEnd) {
            this.TaskEnd = TaskEnd;
        }

        public void setUnitName(String UnitName) {
            this.UnitName = UnitName;
        }

        public void setTaskDetailed(String TaskDetailed) {
            this.TaskDetailed = TaskDetailed;
        }

        public void setStatusName(String StatusName) {
            this.StatusName = StatusName;
        }

        public void setOrgLevels(String OrgLevels) {
            this.OrgLevels = OrgLevels;
        }

        public void setCityLevels(String CityLevels) {
            this.CityLevels = CityLevels;
        }

        public void setCreateUserInfoID(String CreateUserInfoID) {
            this.CreateUserInfoID = CreateUserInfoID;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setUpdateUserInfoID(String UpdateUserInfoID) {
            this.UpdateUserInfoID = UpdateUserInfoID;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public void setIsDelete(int IsDelete) {
            this.IsDelete = IsDelete;
        }

        /**
         * The lowercase parameter does not shadow the field, so a plain assignment sets
         * Tasklength; setCreateName works the same way.
         */
        public void setTasklength(int tasklength) {
            Tasklength = tasklength;
        }

        public void setCreateName(String createName) {
            CreateName = createName;
        }

    }
}
