/*
 * Builds a titleless dialog that shows the loading image above the loading text; the caller
 * decides when to show and dismiss it.
 */
package com.selberen.safehome.fragment.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.selberen.safehome.R;
import com.selberen.safehome.util.glide.GlideImageLoader;

/**
 * 加载中: the loading spinner with its text, as a dialog fragment the caller shows and dismisses.
 */
public class LoadingDialogFragment extends DialogFragment {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle takes effect only if called before the dialog is created, which is why it is in
        // onCreate; STYLE_NO_TITLE drops the title area and R.style.dialog supplies the theme.
        setStyle(STYLE_NO_TITLE, R.style.dialog);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the dialog fragment adds the returned view to its dialog
        // itself.
        View view = inflater.inflate(R.layout.view_load, container, false);
        // Binding the load to this fragment stops the request with the fragment, and
        // applyDefaultOptions turns off the fade-in and caches on disk.
        GlideImageLoader.with(this).load(R.mipmap.loading).applyDefaultOptions().into((ImageView) view.findViewById(R.id.imageView));
        ((TextView) view.findViewById(R.id.tvText)).setText(R.string.loading);
        return view;
    }
}
