package com.selberen.safehome.bean;

import java.util.List;

/**
 * Reply to UploadImagesBase64: one ImageBean per uploaded image, in the order sent.
 */
public class ImageWrapResultsBean extends BaseBean {

    private List<ImageBean> Results;

    public List<ImageBean> getResults() {
        return Results;
    }
}
