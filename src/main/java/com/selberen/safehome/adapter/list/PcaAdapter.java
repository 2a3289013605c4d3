/*
 * Pick-list adapter that labels each PCABean.ResultsBean row by its description; colouring and
 * taps come from PickAdapter.
 */
package com.selberen.safehome.adapter.list;

import android.content.Context;

import com.selberen.safehome.bean.sjyy.PCABean;

/**
 * 省、市、区 (PCABean.ResultsBean description)
 */
public class PcaAdapter extends PickAdapter<PCABean.ResultsBean> {

    public PcaAdapter(Context context, int selected) {
        super(context, selected);
    }

    @Override
    protected String getText(PCABean.ResultsBean item) {
        return item.getDescription();
    }
}
