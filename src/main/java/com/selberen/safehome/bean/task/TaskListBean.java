/*
 * Holds one task record as private fields, each with a plain getter and setter that do no checking
 * or conversion. The only logic is in getFraction, which returns "0" when the stored value is null
 * or empty, so callers of that getter never get null. Every other String getter returns null until
 * its setter is called. IsDelete, TaskNumber, TaskType and Tasklength are primitive ints, so an
 * instance that was never filled reports 0 for them rather than null. TaskListResultsBean collects
 * these records in a list.
 */
package com.selberen.safehome.bean.task;

import android.text.TextUtils;

public class TaskListBean {

    private String CityLevels;
    private String CreateName;
    private String CreateTime;
    private String CreateUserInfoID;
    /**
     * Kept as a String rather than a number. It is read through getFraction, which hides null and
     * empty values, while setFraction stores whatever it is given.
     */
    private String Fraction;
    private String FractionRule;
    private String Guid;
    /**
     * Primitive int that defaults to 0 until set, so an unset value cannot be told apart from an
     * explicit 0.
     */
    private int IsDelete;
    /**
     * JoinNumber is a String while TaskNumber below is an int, so they cannot be compared or added
     * without a conversion in the caller.
     */
    private String JoinNumber;
    private String OrgLevels;
    private String StatusName;
    private String TaskDetailed;
    private String TaskEnd;
    private String TaskName;
    /**
     * Also defaults to 0 when never set, like the other int fields.
     */
    private int TaskNumber;
    private String TaskStart;
    /**
     * TaskState is held as free text while TaskType is an int, so the two need different handling
     * when compared or switched on.
     */
    private String TaskState;
    private int TaskType;
    /**
     * The name has a lower-case "l", unlike the other fields, and the accessors getTasklength and
     * setTasklength follow that spelling.
     */
    private int Tasklength;
    private String TypeName;
    private String UnitName;
    private String UpdateTime;
    private String UpdateUserInfoID;

    public String getCityLevels() {
        return CityLevels;
    }

    public void setCityLevels(String cityLevels) {
        CityLevels = cityLevels;
    }

    public String getCreateName() {
        return CreateName;
    }

    public void setCreateName(String createName) {
        CreateName = createName;
    }

    public String getCreateTime() {
        return CreateTime;
    }

    public void setCreateTime(String createTime) {
        CreateTime = createTime;
    }

    public String getCreateUserInfoID() {
        return CreateUserInfoID;
    }

    public void setCreateUserInfoID(String createUserInfoID) {
        CreateUserInfoID = createUserInfoID;
    }

    // Falls back to "0" when no score is set
    public String getFraction() {
        // TextUtils.isEmpty treats both null and "" as empty, so setFraction(null) and
        // setFraction("") both read back as "0". A blank " " is returned unchanged because its
        // length is 1.
        return TextUtils.isEmpty(Fraction) ? "0" : Fraction;
    }

    public void setFraction(String fraction) {
        // Stores the raw value, so the field itself can still hold null or ""; only the getter
        // applies the "0" fallback.
        Fraction = fraction;
    }

    public String getFractionRule() {
        return FractionRule;
    }

    public void setFractionRule(String fractionRule) {
        FractionRule = fractionRule;
    }

    public String getGuid() {
        return Guid;
    }

    public void setGuid(String guid) {
        Guid = guid;
    }

    public int getIsDelete() {
        return IsDelete;
    }

    public void setIsDelete(int isDelete) {
        IsDelete = isDelete;
    }

    public String getJoinNumber() {
        return JoinNumber;
    }

    public void setJoinNumber(String joinNumber) {
        JoinNumber = joinNumber;
    }

    public String getOrgLevels() {
        return OrgLevels;
    }

    public void setOrgLevels(String orgLevels) {
        OrgLevels = orgLevels;
    }

    public String getStatusName() {
        return StatusName;
    }

    public void setStatusName(String statusName) {
        StatusName = statusName;
    }

    public String getTaskDetailed() {
        return TaskDetailed;
    }

    public void setTaskDetailed(String taskDetailed) {
        TaskDetailed = taskDetailed;
    }

    public String getTaskEnd() {
        return TaskEnd;
    }

    public void setTaskEnd(String taskEnd) {
        TaskEnd = taskEnd;
    }

    public String getTaskName() {
        return TaskName;
    }

    public void setTaskName(String taskName) {
        TaskName = taskName;
    }

    public int getTaskNumber() {
        return TaskNumber;
    }

    public void setTaskNumber(int taskNumber) {
        TaskNumber = taskNumber;
    }

    public String getTaskStart() {
        return TaskStart;
    }

    public void setTaskStart(String taskStart) {
        TaskStart = taskStart;
    }

    public String getTaskState() {
        return TaskState;
    }

    public void setTaskState(String taskState) {
        TaskState = taskState;
    }

    public int getTaskType() {
        return TaskType;
    }

    public void setTaskType(int taskType) {
        TaskType = taskType;
    }

    public int getTasklength() {
        return Tasklength;
    }

    public void setTasklength(int tasklength) {
        Tasklength = tasklength;
    }

    public String getTypeName() {
        return TypeName;
    }

    public void setTypeName(String typeName) {
        TypeName = typeName;
    }

    public String getUnitName() {
        return UnitName;
    }

    public void setUnitName(String unitName) {
        UnitName = unitName;
    }

    public String getUpdateTime() {
        return UpdateTime;
    }

    public void setUpdateTime(String updateTime) {
        UpdateTime = updateTime;
    }

    public String getUpdateUserInfoID() {
        return UpdateUserInfoID;
    }

    public void setUpdateUserInfoID(String updateUserInfoID) {
        UpdateUserInfoID = updateUserInfoID;
    }
}
