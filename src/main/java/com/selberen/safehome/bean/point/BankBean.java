/*
 * Holds three strings for a bank entry through plain getters and setters. Unlike the message and
 * room beans, it does not implement Serializable.
 */
package com.selberen.safehome.bean.point;

public class BankBean {
    private String Bank;
    private String BankCardNumber;
    private String UserName;

    public String getBank() {
        return Bank;
    }

    public String getBankCardNumber() {
        return BankCardNumber;
    }

    public String getUserName() {
        return UserName;
    }

    public void setBank(String Bank) {
        this.Bank = Bank;
    }

    public void setBankCardNumber(String BankCardNumber) {
        this.BankCardNumber = BankCardNumber;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }
}
