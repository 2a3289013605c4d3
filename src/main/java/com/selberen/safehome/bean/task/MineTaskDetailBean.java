/*
 * Holds one detail record: a top-level status, message, error message, page and date, plus a
 * nested ResultsBean whose own nested TaskBean carries the task's fields. Callers reach task data
 * through getResults().getTask(), and either step can be null if it was never set, so both levels
 * need checks. A few getters use TextUtils.isEmpty to replace a null or empty string with a
 * default: start and end times become "", and the task Fraction becomes "0". Every other getter
 * returns the stored value unchanged, and int fields read 0 until set.
 */
package com.selberen.safehome.bean.task;

import android.text.TextUtils;

public class MineTaskDetailBean {

    /**
     * Defaults to 0 when never set, so an unset status cannot be told apart from a status of 0.
     */
    private int Status;
    private String Msg;
    private String ErrorMsg;
    /**
     * Page is kept as a string, not a number, so any caller that does paging arithmetic has to
     * parse it first.
     */
    private String Page;
    private String ResultDate;
    /**
     * Null until setResults runs; getResults hands back this same object, so edits made through it
     * change this bean.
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

    public String getPage() {
        return Page;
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

    public void setPage(String Page) {
        this.Page = Page;
    }

    public void setResultDate(String ResultDate) {
        this.ResultDate = ResultDate;
    }

    public void setResults(ResultsBean Results) {
        this.Results = Results;
    }

    /**
     * Static nested class, so it can be built without an outer MineTaskDetailBean and attached
     * later through setResults.
     */
    public static class ResultsBean {

        private String Guid;
        private String UserId;
        private String UserName;
        private String TaskId;
        private String StartTime;
        private String EndTime;
        private String PerStatusName;
        /**
         * TaskType is a string at this level but an int in the nested TaskBean, so the two cannot
         * be compared without a conversion.
         */
        private String TaskType;
        private String OrgLevels;
        private String CityLevels;
        private String ApproveStr;
        private String ApproveName;
        private String ApproveTime;
        private String ApproveState;
        private String UpdateUserInfoID;
        private String UpdateTime;
        private String CreateUserInfoID;
        private String CreateTime;
        /**
         * These int flags and counters default to 0 when not set, and the class applies no range
         * checks to them.
         */
        private int IsDelete;
        private int EnableStartWork;
        private int EnableEndWork;
        private int Second;
        /**
         * Null until setTask runs; getTask returns this same object rather than a copy.
         */
        private TaskBean Task;

        public String getGuid() {
            return Guid;
        }

        public String getUserId() {
            return UserId;
        }

        public String getUserName() {
            return UserName;
        }

        public String getTaskId() {
            return TaskId;
        }

        /**
         * TextUtils.isEmpty is true for null and for a zero-length string, so both come back as ""
         * and callers can display or concatenate the result without a null check; a value such as
         * " " is not empty and is returned unchanged.
         */
        public String getStartTime() {
            return TextUtils.isEmpty(StartTime) ? "" : StartTime;
        }

        /**
         * Follows the same rule as getStartTime: null or "" gives "", and any other value, such as
         * "abc", comes back exactly as stored.
         */
        public String getEndTime() {
            return TextUtils.isEmpty(EndTime) ? "" : EndTime;
        }

        public String getPerStatusName() {
            return PerStatusName;
        }

        public String getTaskType() {
            return TaskType;
        }

        public String getOrgLevels() {
            return OrgLevels;
        }

        public String getCityLevels() {
            return CityLevels;
        }

        public String getApproveStr() {
            return ApproveStr;
        }

        public String getApproveName() {
            return ApproveName;
        }

        public String getApproveTime() {
            return ApproveTime;
        }

        public String getApproveState() {
            return ApproveState;
        }

        public String getUpdateUserInfoID() {
            return UpdateUserInfoID;
        }

        public String getUpdateTime() {
            return UpdateTime;
        }

        public String getCreateUserInfoID() {
            return CreateUserInfoID;
        }

        public String getCreateTime() {
            return CreateTime;
        }

        public int getIsDelete() {
            return IsDelete;
        }

        public int getEnableStartWork() {
            return EnableStartWork;
        }

        public int getEnableEndWork() {
            return EnableEndWork;
        }

        public int getSecond() {
            return Second;
        }

        public TaskBean getTask() {
            return Task;
        }

        public void setGuid(String Guid) {
            this.Guid = Guid;
        }

        public void setUserId(String UserId) {
            this.UserId = UserId;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public void setTaskId(String TaskId) {
            this.TaskId = TaskId;
        }

        public void setStartTime(String StartTime) {
            this.StartTime = StartTime;
        }

        public void setEndTime(String EndTime) {
            this.EndTime = EndTime;
        }

        public void setPerStatusName(String PerStatusName) {
            this.PerStatusName = PerStatusName;
        }

        public void setTaskType(String TaskType) {
            this.TaskType = TaskType;
        }

        public void setOrgLevels(String OrgLevels) {
            this.OrgLevels = OrgLevels;
        }

        public void setCityLevels(String CityLevels) {
            this.CityLevels = CityLevels;
        }

        public void setApproveStr(String ApproveStr) {
            this.ApproveStr = ApproveStr;
        }

        public void setApproveName(String ApproveName) {
            this.ApproveName = ApproveName;
        }

        public void setApproveTime(String ApproveTime) {
            this.ApproveTime = ApproveTime;
        }

        public void setApproveState(String ApproveState) {
            this.ApproveState = ApproveState;
        }

        public void setUpdateUserInfoID(String UpdateUserInfoID) {
            this.UpdateUserInfoID = UpdateUserInfoID;
        }

        public void setUpdateTime(String UpdateTime) {
            this.UpdateTime = UpdateTime;
        }

        public void setCreateUserInfoID(String CreateUserInfoID) {
            this.CreateUserInfoID = CreateUserInfoID;
        }

        public void setCreateTime(String CreateTime) {
            this.CreateTime = CreateTime;
        }

        public void setIsDelete(int IsDelete) {
            this.IsDelete = IsDelete;
        }

        public void setEnableStartWork(int EnableStartWork) {
            this.EnableStartWork = EnableStartWork;
        }

        public void setEnableEndWork(int EnableEndWork) {
            this.EnableEndWork = EnableEndWork;
        }

        public void setSecond(int Second) {
            this.Second = Second;
        }

        public void setTask(TaskBean Task) {
            this.Task = Task;
        }

        /**
         * Static nested task record held by ResultsBean; its getFraction is the getter in this
         * class that turns a missing value into "0" rather than "".
         */
        public static class TaskBean {

            private String Guid;
            private String TaskName;
            /**
             * TaskNumber, TaskType, IsDelete and Tasklength are ints and read 0 when unset, while
             * the other fields are strings that stay null.
             */
            private int TaskNumber;
            /**
             * Fraction is stored as a string, and getFraction only supplies "0" for null or empty;
             * this class does no numeric parsing.
             */
            private String Fraction;
            private int TaskType;
            private String TypeName;
            /**
             * JoinNumber is a string here, while TaskNumber next to it is an int.
             */
            private String JoinNumber;
            private String TaskState;
            private String TaskStart;
            private String TaskEnd;
            private String UnitName;
            private String TaskDetailed;
            private String StatusName;
            private String OrgLevels;
            private String CityLevels;
            private String FractionRule;
            private String CreateUserInfoID;
            private String CreateTime;
            private String UpdateUserInfoID;
            private String UpdateTime;
            private int IsDelete;
            /**
             * The field is spelled Tasklength, with a lowercase l, and getTasklength and
             * setTasklength use the same spelling.
             */
            private int Tasklength;
            private String CreateName;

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
             * Null or "" becomes "0", so a caller that parses the result as a number gets 0
             * instead of failing on null; for example null gives "0" and "12" gives "12", but a
             * non-numeric value such as "x" passes through unchanged.
             */
            public String getFraction() {
                return TextUtils.isEmpty(Fraction) ? "0" : Fraction;
            }

            public int getTaskType() {
                return TaskType;
            }

            public String getTypeName() {
                return TypeName;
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

            public String getFractionRule() {
                return FractionRule;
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

            public int getTasklength() {
                return Tasklength;
            }

            public String getCreateName() {
                return CreateName;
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

            public void setTaskType(int TaskType) {
                this.TaskType = TaskType;
            }

            public void setTypeName(String TypeName) {
                this.TypeName = TypeName;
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

            public void setFractionRule(String FractionRule) {
                this.FractionRule = FractionRule;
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

            public void setTasklength(int Tasklength) {
                this.Tasklength = Tasklength;
            }

            public void setCreateName(String CreateName) {
                this.CreateName = CreateName;
            }
        }
    }
}
