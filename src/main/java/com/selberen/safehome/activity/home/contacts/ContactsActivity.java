/*
 * Shows two server-fetched lists on one screen: help contacts from GetList_SeekHelpContact and
 * PoliceBean entries from GetList_Polices, each in its own NoScrollListView with its own adapter,
 * plus a third list view whose adapter nothing here fills. rload clears both backing lists and
 * starts both requests, and each callback appends to its list, hands it to its adapter and shows
 * or hides that list's view. Adding or editing a contact runs as a child activity under request
 * code 103. When a child answers 104, the contact list is refetched and isChange is set, so
 * leaving through the back icon or the back key returns 104 to this screen's caller.
 */
package com.selberen.safehome.activity.home.contacts;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selberen.safehome.R;
import com.selberen.safehome.activity.BaseActivity;
import com.selberen.safehome.adapter.BaseListAdapter;
import com.selberen.safehome.adapter.list.ContactsAdapter;
import com.selberen.safehome.adapter.list.ContactsPAdapter;
import com.selberen.safehome.adapter.list.ContactsSAdapter;
import com.selberen.safehome.bean.home.PoliceBean;
import com.selberen.safehome.bean.home.PoliceResultsBean;
import com.selberen.safehome.bean.sys.HeaderBean;
import com.selberen.safehome.bean.work.contacts.ContactsBean;
import com.selberen.safehome.bean.work.contacts.ContactsResultsBean;
import com.selberen.safehome.util.AppUtils;
import com.selberen.safehome.util.ClientVersionUtil;
import com.selberen.safehome.view.NoScrollListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registered as row click listener on the contact adapter only, so taps on the other two lists
 * reach no handler here.
 */
public class ContactsActivity extends BaseActivity implements BaseListAdapter.OnRowClickListener {

    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvAdd)
    TextView tvAdd;
    @BindView(R.id.listView)
    NoScrollListView mListView;
    @BindView(R.id.listViewP)
    NoScrollListView mListViewP;
    @BindView(R.id.listViewS)
    NoScrollListView mListViewS;


    /**
     * onClick looks up the tapped row in this list by its position, so the list must stay in the
     * order it was handed to mAdapter.
     */
    private List<ContactsBean> mList = new ArrayList<>();
    private ContactsAdapter mAdapter;

    private List<PoliceBean> mListP = new ArrayList<>();
    private ContactsPAdapter mAdapterP;

    private ContactsSAdapter mAdapterS;

    /**
     * Set once a child screen reports 104 and never reset, so every later exit from this activity
     * passes 104 upward.
     */
    private boolean isChange = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_contacts);

        ButterKnife.bind(this);
        init();
    }
    /**
     * mList is replaced with a fresh empty list before any request starts. The loading indicator
     * shown here is hidden by whichever of the two request callbacks returns first.
     */
    private void init() {
        mList = new ArrayList<>();
        mAdapter = new ContactsAdapter(context);
        mAdapterP = new ContactsPAdapter(context);
        mAdapterS = new ContactsSAdapter(context);

        mAdapter.setRowClickListener(this);

        mListView.setAdapter(mAdapter);
        mListViewP.setAdapter(mAdapterP);
        mListViewS.setAdapter(mAdapterS);

        showLoading();
        rload();
    }
    /**
     * Sends the session key, app version code and client version in a Header bean as the only
     * parameter. Results are appended to mList, so callers clear it first or rows would repeat, as
     * rload and onActivityResult do.
     */
    private void loadData() {

        String url = server.buildServiceUrl(manager.getSession().getKey(), "Api/V3/SeekHelp/GetList_SeekHelpContact");
        HeaderBean header = new HeaderBean();
        header.setLoginKey(manager.getSession().getKey() + "");
        header.setVersion(AppUtils.getVersionCode(context) + "");
        header.setClientVersion(ClientVersionUtil.getClientVersion());
        Map<String, Object> params = new HashMap<>();
        params.put("Header", header);

        Call<ContactsResultsBean> call = server.getApiService().getContacts(url,params);
        mRetrofitManager.enqueue(call, new Callback<ContactsResultsBean>() {
            @Override
            public void onResponse(Call<ContactsResultsBean> call, Response<ContactsResultsBean> response) {
                hideLoading();
                // Success needs HTTP 200 and status 0; a null result list or any other status
                // hides the list view rather than showing an empty one.
                if (response.code() == 200 && response.body().getStatus() == 0) {
                    if (response.body().getResults() != null){
                        mList.addAll(response.body().getResults());
                        mListView.setVisibility(View.VISIBLE);
                        mAdapter.setDataList(mList);
                        mAdapter.notifyDataSetChanged();
                    }else{
                        mListView.setVisibility(View.GONE);
                    }
                } else {
                    mListView.setVisibility(View.GONE);
                }
            }
            @Override
            public void onFailure(Call<ContactsResultsBean> call, Throwable t) {
                // A canceled call skips all UI work, including hideLoading; any other failure
                // hides the list and toasts the parsed error.
                if(!call.isCanceled()){
                    hideLoading();
                    mListView.setVisibility(View.GONE);
                    showToast(parseError(t));
                }
            }
        });

    }

    /**
     * Same request shape as loadData plus CompanyID, taken from the jurisdictions' body ID, and
     * results go to mListP, mAdapterP and mListViewP.
     */
    private void loadPolice() {

        String url = server.buildServiceUrl(manager.getSession().getKey(), "Api/V3/Biz_UserInfo/GetList_Polices");
        HeaderBean header = new HeaderBean();
        header.setLoginKey(manager.getSession().getKey() + "");
        header.setVersion(AppUtils.getVersionCode(context) + "");
        header.setClientVersion(ClientVersionUtil.getClientVersion());
        Map<String, Object> params = new HashMap<>();
        params.put("CompanyID", manager.getJurisdictions().getBodyID());
        params.put("Header", header);

        Call<PoliceResultsBean> call = server.getApiService().getPolice(url,params);
        mRetrofitManager.enqueue(call, new Callback<PoliceResultsBean>() {
            @Override
            public void onResponse(Call<PoliceResultsBean> call, Response<PoliceResultsBean> response) {
                hideLoading();
                if (response.code() == 200 && response.body().getStatus() == 0) {
                    if (response.body().getResults() != null){
                        mListP.addAll(response.body().getResults());
                        mListViewP.setVisibility(View.VISIBLE);
                        mAdapterP.setDataList(mListP);
                        mAdapterP.notifyDataSetChanged();
                    }else{
                        mListViewP.setVisibility(View.GONE);
                    }
                } else {
                    mListViewP.setVisibility(View.GONE);
                }
            }
            @Override
            public void onFailure(Call<PoliceResultsBean> call, Throwable t) {
                if(!call.isCanceled()){
                    hideLoading();
                    mListViewP.setVisibility(View.GONE);
                    showToast(parseError(t));
                }
            }
        });

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 103 is the code both child screens are started with, and 104 is what the add screen sets
        // after a successful save. Only the contact list is cleared and refetched; the police list
        // stays as loaded.
        if (requestCode == 103 && resultCode == 104) {
            mList.clear();
            loadData();
            isChange = true;
        }
    }
    @OnClick({R.id.ivBack, R.id.tvAdd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivBack:
                // With no change, no result is set before finishing; the back key path below
                // behaves the same way.
                if (isChange) {
                    setResult(104);
                }
                finish();
                break;
            case R.id.tvAdd:
                startActivityForResult(new Intent(context, ContactsAddActivity.class),103);
                break;
            default:
                break;
        }
    }
    @Override
    public void onClick(View view, int position) {
        Intent intent = new Intent(context,ContactsEditActivity.class);
        intent.putExtra("bean",mList.get(position));
        startActivityForResult(intent,103);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true so the default back handling doesn't also run after the result is set.
        if(keyCode==KeyEvent.KEYCODE_BACK){
            if (isChange) {
                setResult(104);
            }
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The two requests are independent: each one touches only its own list, adapter and view, and
     * a failure in one leaves the other list as it is.
     */
    public void rload() {
        mList.clear();
        mListP.clear();
        loadData();
        loadPolice();
    }

}
