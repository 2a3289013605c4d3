/*
 * Expandable list of payment records, one group per inner list. Each group is headed by its first
 * record's pay date, and each child row shows a record's pay way, time and amount. The adapter
 * keeps a reference to its ExpandableListView so that drawing a group header also expands it,
 * which leaves every shown group open. A tap on a record sends both the group and the child
 * position to the child item listener.
 */
package com.selberen.safehome.adapter.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.selberen.safehome.R;
import com.selberen.safehome.bean.work.record.RecordBean;
import com.selberen.safehome.util.StringUtil2;

import java.util.List;

/**
 * 收款记录: one group per pay date (its first record's PayDateStr), every group expanded; a record
 * tap goes to the child item listener.
 */
public class RecordAdapter extends BaseExpandableListAdapter {

    public interface OnChildItemClickListener {
        void onChildItemClick(View view, int groupPosition, int childPosition);
    }

    /**
     * Used only to expand each group as its header is drawn.
     */
    private final ExpandableListView listView;
    private final LayoutInflater inflater;
    /**
     * Each inner list must hold at least one record, since the header reads element 0.
     */
    private List<List<RecordBean>> groups;
    private OnChildItemClickListener childItemClickListener;

    public RecordAdapter(Context context, ExpandableListView listView) {
        inflater = LayoutInflater.from(context);
        this.listView = listView;
    }

    /**
     * The list is kept by reference, not copied.
     */
    public void setDataList(List<List<RecordBean>> groups) {
        this.groups = groups;
    }

    public void setOnChildItemClickListener(OnChildItemClickListener listener) {
        childItemClickListener = listener;
    }

    @Override
    public int getGroupCount() {
        return groups == null ? 0 : groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Expects setDataList to have been called with a non-null list; unlike getGroupCount, this
        // method has no null check.
        return groups.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent) {
        if (view == null) {
            view = inflater.inflate(R.layout.item_record_group, parent, false);
        }
        ((TextView) view.findViewById(R.id.tvDate)).setText(groups.get(groupPosition).get(0).getPayDateStr());
        // Expanding on every header bind keeps all groups open, including ones scrolled into view
        // later; the list then asks for their children.
        listView.expandGroup(groupPosition);
        return view;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild,
                             View view, ViewGroup parent) {
        if (view == null) {
            view = inflater.inflate(R.layout.item_record_child, parent, false);
        }
        RecordBean record = groups.get(groupPosition).get(childPosition);
        ((TextView) view.findViewById(R.id.tvPayWay)).setText(record.getPayWay());
        ((TextView) view.findViewById(R.id.tvDate)).setText(record.getPayTimeStr());
        ((TextView) view.findViewById(R.id.tvPrice)).setText("+" + StringUtil2.formatTwoDecimals(record.getActualPaidMoney()));
        // Positions are captured as finals, and a recycled view gets a fresh listener on each
        // bind, so it reports the record it now shows.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (childItemClickListener != null) {
                    childItemClickListener.onChildItemClick(v, groupPosition, childPosition);
                }
            }
        });
        return view;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
