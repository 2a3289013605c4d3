/*
 * Pick-list adapter that labels each organisation row with OrgBean's getText; colouring and taps
 * come from PickAdapter.
 */
package com.selberen.safehome.adapter.list;

import android.content.Context;

import com.selberen.safehome.bean.sys.org.OrgBean;

/**
 * 机构类别 (OrgBean text)
 */
public class OrgAdapter extends PickAdapter<OrgBean> {

    public OrgAdapter(Context context, int selected) {
        super(context, selected);
    }

    @Override
    protected String getText(OrgBean item) {
        return item.getText();
    }
}
