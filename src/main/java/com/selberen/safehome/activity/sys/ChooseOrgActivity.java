/*
 * Shows a two-level picker of organization entries loaded from the server and returns the chosen
 * entry to the caller. onCreate binds the views and calls init, which wires both list adapters,
 * reads the "type" extra and starts loadData. loadData posts the dictionary Guid for that type and
 * fills the first list with the results. Tapping a first-level entry that has children highlights
 * it and shows its children in the second list. Tapping an entry with no children, at either
 * level, finishes with result code 104 carrying its id, text and the original type; second-level
 * taps depend on groupPosition having been set by the earlier expand.
 */
package com.selberen.safehome.activity.sys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selberen.safehome.R;
import com.selberen.safehome.activity.BaseActivity;
import com.selberen.safehome.adapter.BaseListAdapter;
import com.selberen.safehome.adapter.list.TypeFirstAdapter;
import com.selberen.safehome.adapter.list.TypeSecondAdapter;
import com.selberen.safehome.bean.sys.org.OrgBean;
import com.selberen.safehome.bean.sys.org.OrgResultsBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChooseOrgActivity extends BaseActivity {


    @BindView(R.id.ivBack)
    ImageView ivBack;
    @BindView(R.id.tvNOData)
    TextView tvNOData;
    @BindView(R.id.lvFirst)
    ListView lvFirst;
    @BindView(R.id.lvSecond)
    ListView lvSecond;

    /**
     * The first adapter lists the top-level entries; the second lists only the children of the
     * entry at groupPosition.
     */
    private TypeFirstAdapter mFirstAdapter;
    private TypeSecondAdapter mSecondAdapter;

    /**
     * Top-level entries; loadData swaps in the server's list object, and both click handlers index
     * into whatever list this holds at tap time.
     */
    private List<OrgBean> data;
    /**
     * The "type" extra: it picks the request Guid in loadData and is echoed back as "state" in the
     * result.
     */
    private String mType;
    /**
     * Index in data of the last expanded entry; it stays valid because the second list is only
     * filled from that entry's children.
     */
    private int groupPosition;


    private void init(){

        mFirstAdapter=new TypeFirstAdapter(context);
        mSecondAdapter=new TypeSecondAdapter(context);
        lvFirst.setAdapter(mFirstAdapter);
        lvSecond.setAdapter(mSecondAdapter);
        mFirstAdapter.setItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // A non-null, non-empty child list means the entry expands; null or empty children
                // make it a final choice.
                if(data.get(position).getChildren()!=null&&data.get(position).getChildren().size()>0){
                    lvSecond.setVisibility(View.VISIBLE);
                    groupPosition=position;
                    // Clearing every flag before setting one leaves exactly one highlighted row in
                    // the first list.
                    for (OrgBean bean:data) {
                        bean.setSelect(false);
                    }
                    data.get(position).setSelect(true);
                    mFirstAdapter.setDataList(data);
                    mFirstAdapter.notifyDataSetChanged();

                    mSecondAdapter.setDataList(data.get(position).getChildren());
                    mSecondAdapter.notifyDataSetChanged();
                }else {
                    lvSecond.setVisibility(View.GONE);

                    Intent intent = new Intent();
                    intent.putExtra("Guid", data.get(position).getId());
                    intent.putExtra("text", data.get(position).getText());
                    intent.putExtra("state", mType);
                    // Both handlers return the same shape: code 104 with "Guid", "text" and
                    // "state" extras.
                    setResult(104, intent);
                    finish();
                }


            }
        });

        mSecondAdapter.setItemClickListener(new BaseListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                Intent intent = new Intent();
                // position indexes the children of data.get(groupPosition), the same list the
                // second adapter was given on expand.
                intent.putExtra("Guid", data.get(groupPosition).getChildren().get(position).getId());
                intent.putExtra("text", data.get(groupPosition).getChildren().get(position).getText());
                intent.putExtra("state", mType);
                setResult(104, intent);
                finish();
            }
        });
        // Starts empty so data is non-null before the response arrives.
        data=new ArrayList<>();

        mType=getIntent().getStringExtra("type");

        showLoading();
        loadData();
    }

    private void loadData() {
        String url = server.buildServiceUrl("00000000-0000-0000-0000-000000000000", "PageService/Category/SafeHome/LoginKey/GetListEntityAll");
        Map<String, Object> body = new HashMap<>();

        // The request Guid is the manager's dictionary Guid for the type extra.
        body.put("Guid",manager.getDictionaryGuid(mType));

        Call<OrgResultsBean> call = server.getApiService().getOrgs(url, body);
        mRetrofitManager.enqueue(call, new Callback<OrgResultsBean>() {
            @Override
            public void onFailure(Call<OrgResultsBean> call, Throwable t) {
                // A canceled call returns without hiding the loading view or showing anything.
                if (call.isCanceled()) {
                    return;
                }
                hideLoading();
                showToast(parseError(t));
                tvNOData.setVisibility(View.VISIBLE);
            }

            @Override
            public void onResponse(Call<OrgResultsBean> call, Response<OrgResultsBean> response) {
                // Success needs HTTP 200 and body status 0; every other response shows the no-data
                // text instead.
                if (response.code()==200&&response.body().getStatus()==0) {
                    data.clear();
                    // The server's list replaces the cleared one, so the adapter and click
                    // handlers now share this list.
                    data=response.body().getResults();
                    if (data.size() > 0) {
                        mFirstAdapter.setDataList(data);
                        mFirstAdapter.notifyDataSetChanged();
                    } else {
                        tvNOData.setVisibility(View.VISIBLE);
                    }
                }else{
                    tvNOData.setVisibility(View.VISIBLE);
                }
                // Reached on every response, success or not, so loading is always dismissed here.
                hideLoading();
            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_org);
        ButterKnife.bind(this);
        init();
    }

    @OnClick(R.id.ivBack)
    public void onViewClicked() {
        finish();
    }
}
