/*
 * Holds a set of visit counts and money totals as plain mutable fields, each read and written only
 * through its own getter and setter, with no checks and no values derived from one another.
 */
package com.selberen.safehome.bean.work;

public class StaticBean {

    /**
     * Counts are ints and money totals are doubles, so until a setter runs they read as 0 and 0.0,
     * and a fresh instance cannot tell an unset value from a real zero.
     */
    private int VistorCount;
    private double PerCustomorPrice;
    private double TodayTotalPrice;
    private int PaidOrderCount;
    private double TotalWithdraw;
    private double CurrentTotalPrice;

    public double getCurrentTotalPrice() {
        return CurrentTotalPrice;
    }

    public int getPaidOrderCount() {
        return PaidOrderCount;
    }

    public double getPerCustomorPrice() {
        return PerCustomorPrice;
    }

    public double getTodayTotalPrice() {
        return TodayTotalPrice;
    }

    public double getTotalWithdraw() {
        return TotalWithdraw;
    }

    public int getVistorCount() {
        return VistorCount;
    }

    public void setCurrentTotalPrice(double currentTotalPrice) {
        CurrentTotalPrice = currentTotalPrice;
    }

    public void setPaidOrderCount(int paidOrderCount) {
        PaidOrderCount = paidOrderCount;
    }

    public void setPerCustomorPrice(double perCustomorPrice) {
        PerCustomorPrice = perCustomorPrice;
    }

    public void setTodayTotalPrice(double todayTotalPrice) {
        TodayTotalPrice = todayTotalPrice;
    }

    public void setTotalWithdraw(double totalWithdraw) {
        TotalWithdraw = totalWithdraw;
    }

    public void setVistorCount(int vistorCount) {
        VistorCount = vistorCount;
    }
}
