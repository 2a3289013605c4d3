/*
 * Plain entity holding one user's account details. It has a nullable Long id and text fields for a
 * key, a guid, login and display names, a password, an ID card number, a birthday, a picture URL,
 * a gender and a mobile number. It also has an int log-on count and two more text fields, WYID and
 * Number. DaoSession registers it under SessionDao, and DaoMaster creates its table first of the
 * five and drops it first as well. Each field has a plain getter and setter, with nothing checked
 * or derived.
 */
package com.selberen.safehome.db;

public class Session {

    private Long id;
    private String Key;
    private String Guid;
    private String LoginName;
    private String UserName;
    private String PassWord;
    private String IdCard;
    private String Birthday;
    private String ImgUrl;
    private String Gender;
    private String Mobile;
    /**
     * LogOnCount is a primitive int, so unlike every other field it can never be null; an object
     * from the empty constructor holds 0 here.
     */
    private int LogOnCount;
    private String WYID;
    private String Number;

    /**
     * Arguments follow the declared field order, id first and Number last; any change to the
     * fields must change this list in step.
     */
    public Session(Long id, String Key, String Guid, String LoginName, String UserName, String PassWord, String IdCard, String Birthday, String ImgUrl, String Gender, String Mobile, int LogOnCount, String WYID, String Number) {
        this.id = id;
        this.Key = Key;
        this.Guid = Guid;
        this.LoginName = LoginName;
        this.UserName = UserName;
        this.PassWord = PassWord;
        this.IdCard = IdCard;
        this.Birthday = Birthday;
        this.ImgUrl = ImgUrl;
        this.Gender = Gender;
        this.Mobile = Mobile;
        this.LogOnCount = LogOnCount;
        this.WYID = WYID;
        this.Number = Number;
    }

    /**
     * Every reference field starts null and LogOnCount starts at 0.
     */
    public Session() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getKey() {
        return this.Key;
    }

    public void setKey(String Key) {
        this.Key = Key;
    }

    public String getGuid() {
        return this.Guid;
    }

    public void setGuid(String Guid) {
        this.Guid = Guid;
    }

    public String getLoginName() {
        return this.LoginName;
    }

    public void setLoginName(String LoginName) {
        this.LoginName = LoginName;
    }

    public String getUserName() {
        return this.UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getPassWord() {
        return this.PassWord;
    }

    public void setPassWord(String PassWord) {
        this.PassWord = PassWord;
    }

    public String getIdCard() {
        return this.IdCard;
    }

    public void setIdCard(String IdCard) {
        this.IdCard = IdCard;
    }

    public String getBirthday() {
        return this.Birthday;
    }

    public void setBirthday(String Birthday) {
        this.Birthday = Birthday;
    }

    public String getImgUrl() {
        return this.ImgUrl;
    }

    public void setImgUrl(String ImgUrl) {
        this.ImgUrl = ImgUrl;
    }

    public String getGender() {
        return this.Gender;
    }

    public void setGender(String Gender) {
        this.Gender = Gender;
    }

    public String getMobile() {
        return this.Mobile;
    }

    public void setMobile(String Mobile) {
        this.Mobile = Mobile;
    }

    public int getLogOnCount() {
        return this.LogOnCount;
    }

    public void setLogOnCount(int LogOnCount) {
        this.LogOnCount = LogOnCount;
    }

    public String getWYID() {
        return this.WYID;
    }

    public void setWYID(String WYID) {
        this.WYID = WYID;
    }

    public String getNumber() {
        return this.Number;
    }

    public void setNumber(String Number) {
        this.Number = Number;
    }
}
