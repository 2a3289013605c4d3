package com.selberen.safehome.bean;

import java.io.Serializable;

/**
 * An uploaded file: the upload reply fills the File* fields, a report's FileList fills Name, Type
 * and Url. Serializable because a report's FileList is passed in an Intent.
 */
public class ImageBean implements Serializable {

    private String FileName;
    private String FileType;
    private String FileUrl;
    private String Name;
    private String Type;
    private String Url;

    public String getFileUrl() {
        return FileUrl;
    }

    public void setFileName(String fileName) {
        FileName = fileName;
    }

    public void setFileType(String fileType) {
        FileType = fileType;
    }

    public void setFileUrl(String fileUrl) {
        FileUrl = fileUrl;
    }

    public String getName() {
        return Name;
    }

    public String getType() {
        return Type;
    }

    public String getUrl() {
        return Url;
    }
}
