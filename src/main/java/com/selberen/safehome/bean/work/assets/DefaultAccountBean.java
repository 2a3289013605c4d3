/*
 * Holds a default account string, its login string, an int IsInstantCash value and a current total
 * amount, each behind a plain getter and setter, with no Serializable support, unlike the record
 * beans beside it.
 */
package com.selberen.safehome.bean.work.assets;

public class DefaultAccountBean {

    /**
     * IsInstantCash is an int rather than a boolean, so any value can be stored; this class fixes
     * no meaning for its values.
     */
    private int IsInstantCash;
    private String DefaultAccount;
    private double CurrentTotalPrice;
    private String DefaultAccountLogin;

    public double getCurrentTotalPrice() {
        return CurrentTotalPrice;
    }

    public String getDefaultAccount() {
        return DefaultAccount;
    }

    public String getDefaultAccountLogin() {
        return DefaultAccountLogin;
    }

    public int getIsInstantCash() {
        return IsInstantCash;
    }

    public void setCurrentTotalPrice(double currentTotalPrice) {
        CurrentTotalPrice = currentTotalPrice;
    }

    public void setDefaultAccount(String defaultAccount) {
        DefaultAccount = defaultAccount;
    }

    public void setDefaultAccountLogin(String defaultAccountLogin) {
        DefaultAccountLogin = defaultAccountLogin;
    }

    public void setIsInstantCash(int isInstantCash) {
        IsInstantCash = isInstantCash;
    }
}
