package com.selberen.safehome.bean.home;

/**
 * Holds four independent int counts for police, property, sanitation and security staff. Each
 * defaults to 0, and the setters accept any int, including negatives. No total is computed here,
 * so a caller that needs one must add the four counts itself.
 */
public class SafeBean {

    private int PoliceCount;
    private int PropertyCount;
    private int SanitationPersonCount;
    private int SecurityStaffCount;

    public int getPoliceCount() {
        return PoliceCount;
    }

    public int getPropertyCount() {
        return PropertyCount;
    }

    public int getSanitationPersonCount() {
        return SanitationPersonCount;
    }

    public int getSecurityStaffCount() {
        return SecurityStaffCount;
    }

    public void setPoliceCount(int PoliceCount) {
        this.PoliceCount = PoliceCount;
    }

    public void setPropertyCount(int PropertyCount) {
        this.PropertyCount = PropertyCount;
    }

    public void setSanitationPersonCount(int SanitationPersonCount) {
        this.SanitationPersonCount = SanitationPersonCount;
    }

    public void setSecurityStaffCount(int SecurityStaffCount) {
        this.SecurityStaffCount = SecurityStaffCount;
    }
}
