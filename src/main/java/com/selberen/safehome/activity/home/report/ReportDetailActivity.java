/*
 * Shows one submitted clue report, identified by the "guid" intent extra, together with the police
 * contact it was assigned to. onCreate inflates the layout, binds the views and then calls init,
 * which styles the status bar, lets the description scroll inside its parent and starts a single
 * detail request. The response callback stores the result in mBean, fills the text views with name
 * and phone partly masked, builds the photo grid and loads the officer's head image. onViewClicked
 * reads mBean, so its dial actions do nothing until that request has succeeded.
 */
package com.selberen.safehome.activity.home.report;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selberen.safehome.R;
import com.selberen.safehome.activity.BaseActivity;
import com.selberen.safehome.activity.sys.ViewPagerActivity;
import com.selberen.safehome.adapter.BaseListAdapter;
import com.selberen.safehome.adapter.PhotoGridViewAdapter;
import com.selberen.safehome.bean.ImageBean;
import com.selberen.safehome.bean.report.ReportBean;
import com.selberen.safehome.bean.report.ReportDetailResultsBean;
import com.selberen.safehome.bean.sys.HeaderBean;
import com.selberen.safehome.config.ServerConfig;
import com.selberen.safehome.util.AppUtils;
import com.selberen.safehome.util.ClientVersionUtil;
import com.selberen.safehome.util.PhoneUtil;
import com.selberen.safehome.util.StatusBarUtil;
import com.selberen.safehome.util.StringUtil2;
import com.selberen.safehome.util.glide.GlideImageLoader;
import com.selberen.safehome.util.idcard.IdCardValidator;
import com.selberen.safehome.view.NoScrollGridView;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReportDetailActivity extends BaseActivity {

    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvPhone)
    TextView tvPhone;
    @BindView(R.id.tvIdCard)
    TextView tvIdCard;
    @BindView(R.id.tvDescribe)
    TextView tvDescribe;
    @BindView(R.id.llImg)
    LinearLayout llImg;
    @BindView(R.id.gvPhoto)
    NoScrollGridView gvPhoto;
    @BindView(R.id.tvPoliceTitle)
    TextView tvPoliceTitle;
    @BindView(R.id.tvPoliceDescribe)
    TextView tvPoliceDescribe;
    @BindView(R.id.tvPoliceName)
    TextView tvPoliceName;
    @BindView(R.id.tvPoliceCode)
    TextView tvPoliceCode;
    @BindView(R.id.tvPolicePhone)
    TextView tvPolicePhone;
    @BindView(R.id.tvPolicePolice)
    TextView tvPolicePolice;
    @BindView(R.id.tvPolicePolicePhone)
    TextView tvPolicePolicePhone;
    @BindView(R.id.ivPoliceHead)
    ImageView ivPoliceHead;

    /**
     * Created in init; nothing else in this activity calls it.
     */
    private IdCardValidator validator;
    private PhotoGridViewAdapter mAdapter;

    private String mGuid;
    /**
     * Null until a successful response arrives; the click handler checks it before dialing.
     */
    private ReportBean mBean;

    private void init() {

        StatusBarUtil.setTranslucentStatus(activity, true);
        StatusBarUtil.setStatusBarDarkTheme(activity, false);

        // May be null if the extra is absent; it is sent as the Guid request value unchanged.
        mGuid = getIntent().getStringExtra("guid");

        validator = new IdCardValidator();

        // ScrollingMovementMethod lets the TextView scroll its own text; the touch listener below
        // decides whether the parent may steal the gesture.
        tvDescribe.setMovementMethod(ScrollingMovementMethod.getInstance());
        tvDescribe.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only text over 100 characters keeps the gesture for itself; shorter text lets an
                // enclosing scroll container take the drag as usual.
                if (event.getAction() == MotionEvent.ACTION_DOWN
                        || event.getAction() == MotionEvent.ACTION_MOVE) {
                    if (tvDescribe.getText().toString().length() > 100) { //文字过多，需要滚动
                        v.getParent().requestDisallowInterceptTouchEvent(
                                true);
                    } else { //文字很少，不需要滚动
                        v.getParent().requestDisallowInterceptTouchEvent(
                                false);
                    }
                }
                // Releasing on finger up restores normal interception for the next gesture.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(
                            false);
                }
                // Returning false lets the TextView still handle the event, so the movement method
                // actually scrolls.
                return false;
            }
        });

        showLoading();
        loadData();

    }

    private void loadData() {
        String url = server.buildServiceUrl(manager.getSession().getKey(), "Api/V3/Gov_Inform/GetClueReportingDetails");
        HeaderBean header = new HeaderBean();
        // Concatenating with an empty string turns the key into text; a null key becomes the four
        // characters "null".
        header.setLoginKey(manager.getSession().getKey() + "");
        header.setVersion(AppUtils.getVersionCode(context) + "");
        header.setClientVersion(ClientVersionUtil.getClientVersion());

        Map<String, Object> map = new HashMap<>();
        map.put("Guid", mGuid);
        map.put("Header", header);

        Call<ReportDetailResultsBean> call = server.getApiService().getReportDetail(url, map);

        mRetrofitManager.enqueue(call, new Callback<ReportDetailResultsBean>() {
            @Override
            public void onFailure(Call<ReportDetailResultsBean> call, Throwable t) {
                // Cancelled calls are ignored entirely, so no toast is shown and the loading
                // indicator is left as is.
                if (!call.isCanceled()) {
                    showToast(parseError(t));
                    hideLoading();
                }
            }

            @Override
            public void onResponse(Call<ReportDetailResultsBean> call, Response<ReportDetailResultsBean> response) {
                // All three checks must pass before any view is filled; otherwise the screen keeps
                // its layout defaults and only the loading indicator is hidden.
                if (response.code() == 200 && response.body().getStatus() == 0 && response.body().getResults() != null) {
                    mBean = response.body().getResults();

                    if (!StringUtil2.isBlank(mBean.getCreateTime())) {
                        // Expects at least ten characters in a date-first format: a value
                        // beginning "YYYY-MM-DD" is cut to those ten and shown as "YYYY.MM.DD".
                        tvDate.setText(mBean.getCreateTime().substring(0, 10).replace("-", "."));
                    }

                    if (!StringUtil2.isBlank(mBean.getName())) {
                        tvName.setText(StringUtil2.maskAllButFirst(mBean.getName()));
                    }
                    // Only 11-character values are masked. The pattern keeps the first three and
                    // last four digits, so "12345678901" becomes "123****8901"; 11 characters that
                    // are not all digits fail to match and are shown unchanged.
                    if (!StringUtil2.isBlank(mBean.getTelephone()) && mBean.getTelephone().length() == 11) {
                        tvPhone.setText(mBean.getTelephone().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
                    }
                    // Unlike name and phone, the ID card number is shown as returned.
                    tvIdCard.setText(mBean.getIDCard());

                    tvDescribe.setText(mBean.getContent());

                    if (mBean.getFileList() != null && mBean.getFileList().size() > 0) {
                        llImg.setVisibility(View.VISIBLE);
                        mAdapter = new PhotoGridViewAdapter(context);
                        // The whole file list is passed along with the tapped position, so the
                        // viewer opens on the tapped photo and can page through the others.
                        mAdapter.setItemClickListener(new BaseListAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                Intent intent1 = new Intent(context, ViewPagerActivity.class);
                                Bundle bundle = new Bundle();

                                bundle.putSerializable("data", (Serializable) mBean.getFileList());

                                intent1.putExtras(bundle);
                                intent1.putExtra("position", position);
                                startActivity(intent1);
                            }
                        });
                        gvPhoto.setAdapter(mAdapter);
                        // Each item's name, type and url are copied into its file-prefixed fields
                        // before the list reaches the adapter, so both sets carry the same values.
                        for (ImageBean bean : mBean.getFileList()) {
                            bean.setFileName(bean.getName());
                            bean.setFileType(bean.getType());
                            bean.setFileUrl(bean.getUrl());
                        }
                        mAdapter.setDataList(mBean.getFileList());
                        // Setting the data list alone is followed by an explicit notify so the
                        // grid redraws with the photos.
                        mAdapter.notifyDataSetChanged();
                    } else {
                        llImg.setVisibility(View.GONE);
                    }

                    // Each police field falls back to the same fixed placeholder text when blank;
                    // getPolice() is dereferenced on every line, so the response must include a
                    // police object.
                    tvPoliceTitle.setText(!StringUtil2.isBlank(mBean.getPolice().getJurisdictionName()) ? mBean.getPolice().getJurisdictionName() : "暂无");
                    tvPoliceDescribe.setText(!StringUtil2.isBlank(mBean.getPolice().getContext()) ? mBean.getPolice().getContext() : "暂无");
                    tvPoliceName.setText(!StringUtil2.isBlank(mBean.getPolice().getName()) ? mBean.getPolice().getName() : "暂无");
                    tvPoliceCode.setText(!StringUtil2.isBlank(mBean.getPolice().getNumber()) ? mBean.getPolice().getNumber() : "暂无");
                    tvPolicePhone.setText(!StringUtil2.isBlank(mBean.getPolice().getMobile()) ? mBean.getPolice().getMobile() : "暂无");
                    tvPolicePolice.setText(!StringUtil2.isBlank(mBean.getPolice().getPoliceStationName()) ? mBean.getPolice().getPoliceStationName() : "暂无");
                    tvPolicePolicePhone.setText(!StringUtil2.isBlank(mBean.getPolice().getPoliceStationTel()) ? mBean.getPolice().getPoliceStationTel() : "暂无");

                    // The head image path is resolved to a full URL first; the default police icon
                    // shows while loading and on failure, and a tenth-size thumbnail appears
                    // before the full image.
                    GlideImageLoader.with(context)
                            .load(ServerConfig.getInstance().getFullUrl(mBean.getPolice().getHeadImg()))
                            .centerCrop().placeholder(R.mipmap.ic_police_default).error(R.mipmap.ic_police_default)
                            .thumbnail(0.1f).into(ivPoliceHead);
                }
                // Runs after every non-cancelled response, successful or not, so the indicator
                // never stays up after a reply.
                hideLoading();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_detail);
        // Binding must follow setContentView so the views exist, and precede init, which uses
        // tvDescribe right away.
        ButterKnife.bind(this);

        init();
    }

    @OnClick({R.id.ivBack, R.id.llPolicePhone, R.id.llPolicePolicePhone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.llPolicePhone:
                // Both dial cases return early until details have loaded or when the number is
                // blank.
                if (mBean == null || StringUtil2.isBlank(mBean.getPolice().getMobile())) {
                    return;
                }
                PhoneUtil.callPhone(context, mBean.getPolice().getMobile());
                break;
            case R.id.llPolicePolicePhone:
                if (mBean == null || StringUtil2.isBlank(mBean.getPolice().getPoliceStationTel())) {
                    return;
                }
                PhoneUtil.callPhone(context, mBean.getPolice().getPoliceStationTel());
                break;
        }
    }

}
