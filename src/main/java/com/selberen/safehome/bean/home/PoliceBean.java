package com.selberen.safehome.bean.home;

/**
 * Holds contact details for one entry: an address, a code, an image link, a mobile number and a
 * separate station number, plus a string named AreaJS. Every field is a string that stays null
 * until set, and no member validates or formats any value.
 */
public class PoliceBean {

    private String Address;
    private String AreaJS;
    private String Code;
    private String ImgUrl;
    /**
     * Separate from PoliceStationMobile; the setters never copy one into the other.
     */
    private String Mobile;
    private String Name;
    private String PoliceStationMobile;

    public String getAddress() {
        return Address;
    }

    public String getAreaJS() {
        return AreaJS;
    }

    public String getCode() {
        return Code;
    }

    public String getImgUrl() {
        return ImgUrl;
    }

    public String getMobile() {
        return Mobile;
    }

    public String getName() {
        return Name;
    }

    public String getPoliceStationMobile() {
        return PoliceStationMobile;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public void setAreaJS(String AreaJS) {
        this.AreaJS = AreaJS;
    }

    public void setCode(String Code) {
        this.Code = Code;
    }

    public void setImgUrl(String ImgUrl) {
        this.ImgUrl = ImgUrl;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    public void setPoliceStationMobile(String PoliceStationMobile) {
        this.PoliceStationMobile = PoliceStationMobile;
    }
}
