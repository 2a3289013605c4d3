/*
 * Builds the editable rows of a featured-item list: each row loads the item's image and lets the
 * user edit its description, which is written back into the bean as it is typed. The image comes
 * from a local file path when url is set, and otherwise from the server path built by
 * NetworkClient. Edit fields are recycled, so the watcher from the last bind is kept in the
 * field's tag and removed before a new one is added. A row click or long click passes the position
 * to the base adapter's listeners.
 */
package com.selberen.safehome.adapter.list;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selberen.safehome.R;
import com.selberen.safehome.adapter.BaseListAdapter;
import com.selberen.safehome.bean.work.coupon.CouponBean;
import com.selberen.safehome.data.NetworkClient;
import com.selberen.safehome.util.StringUtil2;
import com.selberen.safehome.util.glide.GlideImageLoader;
import com.selberen.safehome.util.glide.GlideRequest;

import java.io.File;

public class FeatureAdapter extends BaseListAdapter<CouponBean.FeaturedsBean> {

    public FeatureAdapter(Context context) {
        super(context);
    }

    /**
     * Removes the watcher that the previous getView kept in the tag. The instanceof check skips a
     * field whose tag is null or holds something else, as on the first bind.
     */
    private void clearTextWatcher(EditText editText) {
        if (editText.getTag() instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) editText.getTag());
        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_feature_list, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final CouponBean.FeaturedsBean featuredBean = items.get(position);

        GlideRequest<Drawable> builder;
        // A non-blank local path takes precedence over the server image.
        if (!StringUtil2.isBlank(featuredBean.getUrl())) {
            builder = GlideImageLoader.with(context).load(Uri.fromFile(new File(featuredBean.getUrl())));
        } else {
            String url = NetworkClient.getInstance().buildUrl(featuredBean.getImageUrl());
            builder = GlideImageLoader.with(context).load(url);
        }
        builder.centerCrop()
                .placeholder(R.mipmap.ic_feature_bg)
                .thumbnail(0.1f)
                .into(holder.ivIcon);

        // Detach first, or the old watcher would keep writing into the bean of whatever row this
        // view showed before.
        clearTextWatcher(holder.etTitle);
        TextWatcher mTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                Log.e("TAG", "beforeTextChanged");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Log.e("TAG", "onTextChanged");
            }

            @Override
            public void afterTextChanged(Editable s) {
                Log.e("TAG", "afterTextChanged-->" + s.toString());
                // Empty text is written back only when the bean holds a description, so clearing
                // the field clears the bean's earlier description.
                if (!TextUtils.isEmpty(s) || !StringUtil2.isBlank(featuredBean.getDescribe())) {
                    featuredBean.setDescribe(String.valueOf(s));
                }
            }
        };
        // Order matters: the watcher is attached before setText, so setting the text fires
        // afterTextChanged and writes the same value back into this row's bean, with no write when
        // both are empty.
        holder.etTitle.addTextChangedListener(mTextWatcher);
        holder.etTitle.setTag(mTextWatcher);
        holder.etTitle.setText(StringUtil2.isBlank(featuredBean.getDescribe()) ? "" : featuredBean.getDescribe());

        convertView.setOnClickListener(new View.OnClickListener() {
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

        convertView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (itemLongClickListener != null) {
                    try {
                        itemLongClickListener.onItemLongClick(v, position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Returning false leaves the long press unconsumed, so the click listener may
                // still fire on release.
                return false;
            }
        });

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.ivIcon)
        ImageView ivIcon;
        @BindView(R.id.etTitle)
        EditText etTitle;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
