/*
 * Holds one contact entry (a guid, a company name, a contact name, a mobile number and a company
 * telephone) as Serializable strings with plain getters and setters.
 */
package com.selberen.safehome.bean.work.contacts;

import java.io.Serializable;

public class ContactsBean implements Serializable{

    private String Guid;
    private String CompanyName;
    private String Contact;
    /**
     * Phone values are kept as free-form strings with no format, length or digit check, and each
     * reads as null until its setter runs.
     */
    private String Mobile;
    private String CompanyTel;

    public String getCompanyName() {
        return CompanyName;
    }

    public String getCompanyTel() {
        return CompanyTel;
    }

    public String getContact() {
        return Contact;
    }

    public String getGuid() {
        return Guid;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setCompanyName(String companyName) {
        CompanyName = companyName;
    }

    public void setCompanyTel(String companyTel) {
        CompanyTel = companyTel;
    }

    public void setContact(String contact) {
        Contact = contact;
    }

    public void setGuid(String guid) {
        Guid = guid;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }
}
