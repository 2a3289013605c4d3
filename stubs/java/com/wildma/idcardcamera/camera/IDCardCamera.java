// Stands in for IDCardCamera (com.wildma.idcardcamera), the ID-card camera, which isn't served: a plain
// camera device. openCamera(type) takes a photo with the phone's camera (CameraActivity) and hands the
// saved photo's path back to the fragment's onActivityResult under RESULT_CODE, request code = type.
package com.wildma.idcardcamera.camera;

import android.content.Intent;
import android.support.v4.app.Fragment;

public class IDCardCamera {
    public static final int RESULT_CODE = 17;
    static final String IMAGE_PATH = "image_path";

    private final Fragment fragment;

    private IDCardCamera(Fragment fragment) {
        this.fragment = fragment;
    }

    public static IDCardCamera create(Fragment fragment) {
        return new IDCardCamera(fragment);
    }

    public void openCamera(int type) {
        fragment.startActivityForResult(new Intent(fragment.getActivity(), CameraActivity.class).putExtra("type", type), type);
    }

    /** The photo's file path, or null when none was taken. */
    public static String getImagePath(Intent data) {
        return data == null ? null : data.getStringExtra(IMAGE_PATH);
    }
}
