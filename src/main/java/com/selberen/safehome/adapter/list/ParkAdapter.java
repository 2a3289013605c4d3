/*
 * Pick-list adapter that labels each SJYYRegisterBean row by its name; colouring and taps come
 * from PickAdapter.
 */
package com.selberen.safehome.adapter.list;

import android.content.Context;

import com.selberen.safehome.bean.login.SJYYRegisterBean;

/**
 * 区、街道、派出所、民警 (SJYYRegisterBean name)
 */
public class ParkAdapter extends PickAdapter<SJYYRegisterBean> {

    public ParkAdapter(Context context, int selected) {
        super(context, selected);
    }

    @Override
    protected String getText(SJYYRegisterBean item) {
        return item.getName();
    }
}
