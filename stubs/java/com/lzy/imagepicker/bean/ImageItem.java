// Stands in for lzy ImagePicker's ImageItem (com.lzy.imagepicker.bean): a small replacement written
// for this project. One picked image, by its file path.
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    public String path;
}
