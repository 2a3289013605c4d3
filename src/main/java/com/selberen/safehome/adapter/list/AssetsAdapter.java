/*
 * Feeds an ExpandableListView with asset records arranged as a list of groups, where each group is
 * a list of AssetsBean entries. setDataList supplies the data; with none, the group count is zero.
 * Each group header shows the date of its first entry and, when drawn, expands its group through
 * the stored list view, so every group drawn stays open. Child rows show a type label and icon,
 * payment way, time and price. They forward taps to an optional listener along with their group
 * and child positions.
 */
package com.selberen.safehome.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selberen.safehome.R;
import com.selberen.safehome.bean.work.assets.AssetsBean;
import com.selberen.safehome.util.StringUtil2;

import java.util.List;

/**
 * 资产日记
 */
public class AssetsAdapter extends BaseExpandableListAdapter {
    /**
     * Receives child-row taps. When it is null, tapping a row does nothing.
     */
    protected OnChildClickListener childClickListener2;

    public interface OnChildClickListener {
        public void onChildClick(View view, int groupPosition, int childPosition);
    }

    protected ExpandableListView listView;
    /**
     * The outer list holds the groups and each inner list holds that group's rows. It stays null
     * until setDataList is called.
     */
    protected List<List<AssetsBean>> groups;
    protected Context context;
    protected LayoutInflater inflater;

    public AssetsAdapter(Context context, ExpandableListView listView) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.listView = listView;
    }

    /**
     * Stores the given list reference as is and does not notify the list view of the change.
     */
    public void setDataList(List<List<AssetsBean>> groups) {
        this.groups = groups;
    }

    @Override
    public Object getChild(int groupPosition,
                           int childPosition) {
        // A null group yields null instead of throwing. Positions out of range still throw from
        // List.get.
        return groups.get(groupPosition) == null ? null : groups
                .get(groupPosition).get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition,
                             boolean isLastChild, View view, ViewGroup parent) {

        ViewHolderChild child;
        // A recycled row is reused with its holder read from the tag. A new row is inflated and
        // tagged once, so later binds skip the view lookups.
        if (view == null) {
            view = inflater.inflate(R.layout.item_assets_child, null);
            child = new ViewHolderChild(view);
            view.setTag(child);
        } else {
            child = (ViewHolderChild) view.getTag();
        }
        // Unlike getChild, this assumes the group is non-null and both positions are in range.
        AssetsBean assetsBean = groups.get(groupPosition).get(childPosition);

        // Type 1 shows order income with a plus icon and type 2 shows a balance withdrawal with a
        // minus icon. Any other type shows no label and no icon.
        if (assetsBean.getType() == 1) {
            child.tvType1.setText("订单实收");
            child.ivState.setImageResource(R.mipmap.ic_assets_plus);
        } else if (assetsBean.getType() == 2) {
            child.tvType1.setText("余额提现");
            child.ivState.setImageResource(R.mipmap.ic_assets_minus);
        } else {
            child.tvType1.setText("");
            child.ivState.setImageDrawable(null);
        }

        child.tvDate.setText(assetsBean.getTradeSuccessTimeStr());

        // The payment way is wrapped in full-width parentheses; for example, name X becomes "（X）".
        // A null name shows as the text null through string concatenation.
        child.tvType2.setText("（" + assetsBean.getPaymentWayName() + "）");

        child.tvPrice.setText(StringUtil2.formatTwoDecimals(assetsBean.getPaymentPrice()));

        // A new listener is set on every bind, so a recycled row reports its current positions
        // rather than those it was created with. Exceptions thrown by the callback are caught and
        // printed.
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                try {
                    if (childClickListener2 != null) {
                        childClickListener2.onChildClick(v, groupPosition, childPosition);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A missing data list and a null group both count as zero children.
        if (groups == null || groups.get(groupPosition) == null) {
            return 0;
        }
        return groups.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
        ViewHolderGroup holder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_assets_group, null);
            holder = new ViewHolderGroup(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolderGroup) view.getTag();
        }
        List<AssetsBean> assetsBeans = groups.get(groupPosition);

        // The header date comes from the group's first entry, so every group needs at least one
        // entry; an empty group throws here.
        holder.tvDate.setText(assetsBeans.get(0).getTradeSuccessDateStr());

        // Expanding while drawing re-opens the group each time its header is drawn, so displayed
        // groups stay expanded.
        listView.expandGroup(groupPosition);
        return view;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    // 返回 true， 子项目可以被点击。
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    static class ViewHolderGroup {
        @BindView(R.id.tvDate)
        TextView tvDate;

        ViewHolderGroup(View view) {
            ButterKnife.bind(this, view);
        }
    }

    static class ViewHolderChild {
        @BindView(R.id.tvType1)
        TextView tvType1;
        @BindView(R.id.tvType2)
        TextView tvType2;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.ivState)
        ImageView ivState;
        @BindView(R.id.tvPrice)
        TextView tvPrice;

        ViewHolderChild(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
