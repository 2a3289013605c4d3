/*
 * Builds the rows of a coupon list, filling each row's text from a CouponBean and choosing which
 * action buttons appear from the status string fixed at construction. getView reuses a recycled
 * row's holder via its tag, hides the buttons, then shows them again by status, so a recycled row
 * never keeps buttons from another status. Each of the four button views forwards its click with
 * the row position to a different base-adapter listener: content to rowClickListener, delete to
 * itemClickListener, edit to touchListener and over to childClickListener.
 */
package com.selberen.safehome.adapter.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selberen.safehome.R;
import com.selberen.safehome.adapter.BaseListAdapter;
import com.selberen.safehome.bean.work.coupon.CouponBean;
import com.selberen.safehome.util.DateUtils;
import com.selberen.safehome.util.StringUtil2;

import java.text.DecimalFormat;
import java.util.Date;

public class CouponAdapter extends BaseListAdapter<CouponBean> {

    /**
     * Read on every getView call; it picks the same button set for all rows, not one per coupon.
     */
    private String status;

    public CouponAdapter(Context context, String status) {
        super(context);
        this.status = status;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // A new row is inflated and its holder stored as the view's tag only when no recycled
            // view is passed in; otherwise the tag already holds the holder from an earlier call.
            convertView = inflater.inflate(R.layout.item_coupin_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final CouponBean bean = items.get(position);

        // Reset everything the switch may turn on. Content is made INVISIBLE rather than GONE, so
        // it keeps its space in the layout. A status that matches no case leaves all four hidden.
        holder.tvContent.setVisibility(View.INVISIBLE);
        holder.tvEdit.setVisibility(View.GONE);
        holder.tvDelete.setVisibility(View.GONE);
        holder.tvOver.setVisibility(View.GONE);
        switch (status) {
            case "un":
                holder.tvContent.setVisibility(View.VISIBLE);
                holder.tvEdit.setVisibility(View.VISIBLE);
                holder.tvDelete.setVisibility(View.VISIBLE);
                // The outlined background and actionbar text colour are set here and in the "ing"
                // case because "in" and "ed" give the same recycled view a filled background and
                // white text.
                holder.tvDelete.setBackgroundResource(R.drawable.btn_stroke_ll);
                holder.tvDelete.setTextColor(context.getResources().getColor(R.color.actionbar));
                break;
            case "ing":
                holder.tvDelete.setVisibility(View.VISIBLE);
                holder.tvOver.setVisibility(View.VISIBLE);
                holder.tvDelete.setBackgroundResource(R.drawable.btn_stroke_ll);
                holder.tvDelete.setTextColor(context.getResources().getColor(R.color.actionbar));
                break;
            case "in":
            case "ed":
                holder.tvDelete.setVisibility(View.VISIBLE);
                holder.tvDelete.setBackgroundResource(R.drawable.btn_ll);
                holder.tvDelete.setTextColor(context.getResources().getColor(R.color.white));
                break;
        }
        // Any exception below is printed, and the fields after it keep whatever a recycled row
        // last held.
        try {
            holder.tvTitle.setText(bean.getCouponTitle());
            holder.tvContent.setText(bean.getAuditContent());
            // Type 1 shows a discount rate with no currency symbol, trimmed to at most two
            // decimals: 8.5 shows as 8.5折 and 8.0 as 8折. Other types show the reduction amount
            // next to the symbol.
            if (bean.getCouponType() == 1) {
                holder.tvSymbol.setVisibility(View.GONE);
                DecimalFormat df = new DecimalFormat("###.##");
                holder.tvSale.setText(df.format(bean.getDiscounts()) + "折");
            } else {
                holder.tvSymbol.setVisibility(View.VISIBLE);
                holder.tvSale.setText(StringUtil2.formatInteger(bean.getFullReductionMoney()));
            }
            holder.tvCondition.setText("满" + StringUtil2.formatInteger(bean.getMinMoney()) + "可用");
            holder.tvUse.setText("已使用：" + bean.getUsedNum() + "张/" + bean.getGrantNum() + "张");
            holder.tvNum.setText("领取人数/次数：" + bean.getPeopleNum() + "人/" + bean.getCouponsNum() + "次");
            Date startDate = DateUtils.parseDate(bean.getStartDate(), "yyyy-MM-dd");
            Date endDate = DateUtils.parseDate(bean.getEndDate(), "yyyy-MM-dd");
            // Only month and day are shown, and Date.getMonth is zero-based, hence the +1. If the
            // end falls in a later calendar year, the end part gets the 次年 prefix, so a December 1
            // start with a January 31 end shows 12月1日至次年1月31日有效.
            holder.tvDate.setText((startDate.getMonth() + 1) + "月" + startDate.getDate() + "日至" +
                    (endDate.getYear() > startDate.getYear() ? "次年" : "") + (endDate.getMonth() + 1) + "月" + endDate.getDate() + "日有效");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Listeners are set again on each call because they capture position, so a recycled row
        // reports its current position. Listener exceptions are printed, not rethrown.
        holder.tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rowClickListener != null) {
                    try {
                        rowClickListener.onClick(v, position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        holder.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    try {
                        itemClickListener.onItemClick(v, position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        holder.tvEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (touchListener != null) {
                    try {
                        touchListener.onTouch(v, null, position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        holder.tvOver.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (childClickListener != null) {
                    try {
                        childClickListener.onChildClick(v, position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.tvSymbol)
        TextView tvSymbol;
        @BindView(R.id.tvSale)
        TextView tvSale;
        @BindView(R.id.tvCondition)
        TextView tvCondition;
        @BindView(R.id.tvUse)
        TextView tvUse;
        @BindView(R.id.tvNum)
        TextView tvNum;
        @BindView(R.id.tvDate)
        TextView tvDate;
        @BindView(R.id.tvContent)
        TextView tvContent;
        @BindView(R.id.tvEdit)
        TextView tvEdit;
        @BindView(R.id.tvDelete)
        TextView tvDelete;
        @BindView(R.id.tvOver)
        TextView tvOver;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
