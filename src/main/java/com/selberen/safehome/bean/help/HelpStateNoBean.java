package com.selberen.safehome.bean.help;

/**
 * Holds an identifier plus three independent int values; each defaults to 0, and the setters
 * accept any int, so nothing here limits them to two states.
 */
public class HelpStateNoBean {

    private String Guid;
    /**
     * Set independently of the other two ints; no setter touches another field.
     */
    private int IsCoordinate;
    private int IsPush;
    private int IsRecord;

    public String getGuid() {
        return Guid;
    }

    public int getIsCoordinate() {
        return IsCoordinate;
    }

    public int getIsPush() {
        return IsPush;
    }

    public int getIsRecord() {
        return IsRecord;
    }

    public void setGuid(String guid) {
        Guid = guid;
    }

    public void setIsCoordinate(int isCoordinate) {
        IsCoordinate = isCoordinate;
    }

    public void setIsPush(int isPush) {
        IsPush = isPush;
    }

    public void setIsRecord(int isRecord) {
        IsRecord = isRecord;
    }
}
