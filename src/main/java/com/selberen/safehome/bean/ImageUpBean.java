package com.selberen.safehome.bean;

/**
 * One Base64 image in the List of an UploadImagesBase64 request.
 */
public class ImageUpBean {

    private String Image;

    public void setImage(String image) {
        Image = image;
    }
}
