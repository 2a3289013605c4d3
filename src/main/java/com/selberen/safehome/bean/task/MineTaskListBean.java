/*
 * Holds one list row: user-task fields such as user, task id, times and status name, plus a nested
 * TaskBean with the task's own fields. Unlike the detail record in MineTaskDetailBean, every
 * getter here, in both classes, returns the stored value unchanged, so null strings reach the
 * caller as null, including StartTime, EndTime and Fraction. Int fields default to 0 when unset.
 * Callers reach task fields through getTask(), which is null until setTask runs.
 */
package com.selberen.safehome.bean.task;

public class MineTaskListBean {

    private String Guid;
    private String UserId;
    private String UserName;
    private String TaskId;
    /**
     * StartTime and EndTime are returned as stored, so a row with no time gives null here, not the
     * "" that MineTaskDetailBean returns.
     */
    private String StartTime;
    private String EndTime;
    private String PerStatusName;
    /**
     * TaskType is an int at this level, while the ResultsBean in MineTaskDetailBean stores a field
     * of the same name as a string.
     */
    private int TaskType;
    private String OrgLevels;
    private String CityLevels;
    private String UpdateUserInfoID;
    private String UpdateTime;
    private String CreateUserInfoID;
    private String CreateTime;
    /**
     * Reads 0 when never set, and the class puts no meaning or range on the value.
     */
    private int IsDelete;
    /**
     * Null until setTask runs, and getTask returns this same object, so edits made through it
     * change this row.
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

    public String getStartTime() {
        return StartTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public String getPerStatusName() {
        return PerStatusName;
    }

    public int getTaskType() {
        return TaskType;
    }

    public String getOrgLevels() {
        return OrgLevels;
    }

    public String getCityLevels() {
        return CityLevels;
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

    public void setTaskType(int TaskType) {
        this.TaskType = TaskType;
    }

    public void setOrgLevels(String OrgLevels) {
        this.OrgLevels = OrgLevels;
    }

    public void setCityLevels(String CityLevels) {
        this.CityLevels = CityLevels;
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

    public void setTask(TaskBean Task) {
        this.Task = Task;
    }

    /**
     * Static nested class, so a TaskBean can be created on its own and then attached with setTask.
     */
    public static class TaskBean {

        private String Guid;
        private String TaskName;
        /**
         * TaskNumber, TaskType, IsDelete and Tasklength are ints and read 0 when unset; the string
         * fields stay null.
         */
        private int TaskNumber;
        /**
         * Fraction is kept as a string with no default, so getFraction can return null or "" where
         * the detail TaskBean would return "0".
         */
        private String Fraction;
        private int TaskType;
        private String TypeName;
        private String JoinNumber;
        private String TaskState;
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
        private String CreateName;
        /**
         * Tasklength and FractionRule are declared after CreateName here, which has no effect on
         * the getters, since each one reads only its own field.
         */
        private int Tasklength;
        private String FractionRule;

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
         * Returns the raw value, so callers that parse it as a number must handle null and ""
         * themselves.
         */
        public String getFraction() {
            return Fraction;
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

        public String getCreateName() {
            return CreateName;
        }

        public int getTasklength() {
            return Tasklength;
        }

        public String getFractionRule() {
            return FractionRule;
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

        public void setCreateName(String CreateName) {
            this.CreateName = CreateName;
        }

        /**
         * The lowercase parameter does not shadow the capitalized field, so the assignment sets
         * Tasklength without this.; setFractionRule works the same way.
         */
        public void setTasklength(int tasklength) {
            Tasklength = tasklength;
        }

        public void setFractionRule(String fractionRule) {
            FractionRule = fractionRule;
        }
    }
}
