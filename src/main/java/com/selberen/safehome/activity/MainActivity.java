/*
 * Runs the app's main screen: a four-page pager of home, work, message and my fragments, with a
 * bottom tab bar and an end-side drawer whose content switches between a map filter, report
 * shortcuts and task shortcuts. On creation it binds views, builds the pages, registers a push
 * alias, saves a GPS table name, checks for upgrades and prompts for notification, location and
 * overlay permissions. Once location is granted it asks the server for worked seconds and may
 * start PatrolService. Tab styling always runs resetTabBtn first and then marks one tab, with page
 * indices 0 to 3 fixed by the order of mList. The public methods openSlide, closeSlide,
 * setCurrentPage, gotoBackUp and the sjyyStatus accessors let other code drive the drawer, the
 * pager and the BackUPActivity entry.
 */
package com.selberen.safehome.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.selberen.safehome.R;
import com.selberen.safehome.activity.home.report.PestReportActivity;
import com.selberen.safehome.activity.home.report.ReportListActivity;
import com.selberen.safehome.activity.sjyy.BackUPActivity;
import com.selberen.safehome.activity.task.MineTaskActivity;
import com.selberen.safehome.activity.task.TaskListActivity;
import com.selberen.safehome.bean.sys.HeaderBean;
import com.selberen.safehome.bean.task.TaskLeaveTimeBean;
import com.selberen.safehome.config.ServerConfig;
import com.selberen.safehome.data.DbManager;
import com.selberen.safehome.fragment.main.HomeNewFragment;
import com.selberen.safehome.fragment.main.MessageFragment;
import com.selberen.safehome.fragment.main.MyFragment;
import com.selberen.safehome.fragment.main.WorkFragment;
import com.selberen.safehome.service.PatrolService;
import com.selberen.safehome.util.AppUtils;
import com.selberen.safehome.util.ClientVersionUtil;
import com.selberen.safehome.view.NoScrollViewPager;
import com.tencent.bugly.beta.Beta;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * @description: 主页
 */
public class MainActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    NoScrollViewPager viewpager;
    @BindView(R.id.ivHome)
    ImageView ivHome;
    @BindView(R.id.tvHome)
    TextView tvHome;
    @BindView(R.id.ivWork)
    ImageView ivWork;
    @BindView(R.id.tvWork)
    TextView tvWork;
    @BindView(R.id.ivMessage)
    ImageView ivMessage;
    @BindView(R.id.tvMessage)
    TextView tvMessage;
    @BindView(R.id.ivMy)
    ImageView ivMy;
    @BindView(R.id.tvMy)
    TextView tvMy;
    @BindView(R.id.drawer)
    DrawerLayout drawer;
    @BindView(R.id.tv_slide_title)
    TextView tv_slide_title;
    @BindView(R.id.ll_slide_mission)
    LinearLayout llSlideMission;//任务需求布局
    @BindView(R.id.ll_slide_report)
    LinearLayout llSlideReport;
    @BindView(R.id.rl_slide_neighbor)
    RelativeLayout rlSlideNeighbor; //周边的筛选菜单
    @BindView(R.id.ll_button)
    LinearLayout llButton;//周边的确认重置按钮
    @BindView(R.id.cb_filtrate_1)
    CheckBox cb_Filtrate1;
    @BindView(R.id.cb_filtrate_2)
    CheckBox cbFiltrate2;
    @BindView(R.id.cb_filtrate_3)
    CheckBox cbFiltrate3;
    @BindView(R.id.cb_filtrate_4)
    CheckBox cbFiltrate4;

    /**
     * Pages in pager order; every index switch in this class (0 home, 1 work, 2 message, 3 my)
     * depends on this order.
     */
    private List<Fragment> mList;
    /**
     * Kept as fields so the filter confirm button can call refreshMapPoints and onNewIntent can
     * reach the message page without a fragment lookup.
     */
    private HomeNewFragment mHomeFragment;
    private WorkFragment mWorkFragment;
    private MessageFragment mMessageFragment;
    private MyFragment mMyFragment;

    /**
     * Set from the launching intent's "type" extra; only onNewIntent acts on its value.
     */
    private String mType = "";
    private int sjyyStatus = 0;//0 状态获取中，1 是义勇，2 不是义勇


    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void onCreate(Bundle savedInstanceState) {
        // Views must be bound before init runs, because init sets the adapter and listener on
        // viewpager.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);

        init();
        addAlias();
        // Location permission request. patrolTime runs only from onFinish and onGuarantee; onClose
        // and onDeny are left empty.
        HiPermission.create(context).checkSinglePermission(Manifest.permission.ACCESS_FINE_LOCATION, new PermissionCallback() {
            @Override
            public void onClose() {
            }

            @Override
            public void onFinish() {
                patrolTime();

            }

            @Override
            public void onGuarantee(String permission, int position) {
                patrolTime();
            }

            @Override
            public void onDeny(String permission, int position) {

            }
        });
        // Settings.canDrawOverlays exists only from API 23, so older devices skip the overlay
        // prompt entirely.
        if (Build.VERSION.SDK_INT >= 23) {
            if (!Settings.canDrawOverlays(MainActivity.this)) {
                showToast("请授权后台弹出权限以接收视频通话");
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                intent.setData(Uri.parse("package:" + getPackageName()));
                // Opens the system overlay-permission screen for this package with request code 0;
                // the prompt repeats on each creation until the permission is granted.
                startActivityForResult(intent, 0);
            }
        }
    }

    /**
     * 注册别名
     */
    private void addAlias() {

        // The stored current guid holds the push device token once registration has succeeded, so
        // later launches take the else branch and skip register.
        final String mGuid = DbManager.getInstance().getCurrentGuid();
        // Session guid used as the push alias; read before registering so the callback can use it
        // as a final captured value.
        final String guid = DbManager.getInstance().getSession().getGuid();
        final PushAgent mPushAgent = PushAgent.getInstance(context);
        if (TextUtils.isEmpty(mGuid)) {
            mPushAgent.register(new IUmengRegisterCallback() {
                @Override
                public void onSuccess(String deviceToken) {
                    //注册成功会返回device token
                    Logger.d("友盟DeviceToken：" + deviceToken);
                    // The token is saved before the alias call, so even a failed alias
                    // registration prevents re-registering on the next launch.
                    DbManager.getInstance().setCurrentGuid(deviceToken);
                    // With no session guid the device is registered but no alias is added.
                    if (!TextUtils.isEmpty(guid)) {
                        //注册别名
                        mPushAgent.addAlias(guid, "ESL", new UTrack.ICallBack() {
                            @Override
                            public void onMessage(boolean isSuccess, String s) {
                                Logger.d("友盟别名注册isSuccess=" + isSuccess + ",message=" + s);
                            }
                        });
                    }
                }

                @Override
                public void onFailure(String s, String s1) {
                    Logger.d("友盟推送服务初始化失败:s===" + s + "   ,s1===" + s1);
                }
            });
        } else {
            // Device already registered: only the alias is (re)added, and nothing happens when the
            // session guid is empty.
            if (!TextUtils.isEmpty(guid)) {
                //注册别名
                mPushAgent.addAlias(guid, "ESL", new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean isSuccess, String s) {
                        Logger.d("友盟别名注册isSuccess=" + isSuccess + ",message=" + s);
                    }
                });
            }
        }
    }

    /**
     * Fetches a raw string for the given user id from the GPS server and caches it under the
     * "userTable" key for other code to read.
     */
    private void getUserTableName(String id) {
        showLoading();
        // Example: for id "abc" the request goes to the configured GPS base URL followed by
        // "api/gps/abc", so the base URL must end with a slash.
        String url = ServerConfig.getInstance().getGpsUrl() + "api/gps/" + id;
        Call<String> call = server.getApiService().getRawString(url);
        mRetrofitManager.enqueue(call, new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                hideLoading();
                // Only HTTP 200 stores the body; any other code leaves the previous "userTable"
                // value in place and shows a toast.
                if (response.code() == 200) {
                    com.blankj.utilcode.util.SPUtils.getInstance().put("userTable", response.body());
                    hideLoading();
                } else {
                    showToast("获取轨迹表失败");
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A cancelled call neither hides the loading indicator nor shows a toast.
                if (!call.isCanceled()) {
                    hideLoading();
                    showToast(parseError(t));
                }
            }
        });
    }


    private void init() {
        // Uses the inherited manager's session guid; the local variable declared further down
        // shadows that field for the rest of this method.
        getUserTableName(manager.getSession().getGuid());
        Beta.checkUpgrade(false, false);
        mType = getIntent().getStringExtra("type");

        mHomeFragment = new HomeNewFragment();
        mWorkFragment = new WorkFragment();
        mMessageFragment = new MessageFragment();
        mMyFragment = new MyFragment();
        mList = new ArrayList<>();
        mList.add(mHomeFragment);
        mList.add(mWorkFragment);
        mList.add(mMessageFragment);
        mList.add(mMyFragment);

        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        viewpager.setAdapter(pagerAdapter);
        // Starts on the home page without animation; the home tab's highlight is expected to come
        // from the layout, since onPageSelected does not fire for the initial item.
        viewpager.setCurrentItem(0, false);
        viewpager.setOnPageChangeListener(new TabPageChangeListener());


        // From here on, manager in this method means the notification manager, not the session
        // manager used above.
        NotificationManagerCompat manager = NotificationManagerCompat.from(this);
        boolean isOpened = manager.areNotificationsEnabled();
        // The dialog has only a positive button and appears on every creation while notifications
        // stay disabled.
        if (!isOpened) {
            new android.app.AlertDialog.Builder(context)
                    .setTitle("请打开APP通知、自启动开关")
                    .setMessage("确保您能及时收到相关推送信息！")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            Intent intent = new Intent();
                            // Opens this app's system details page so the user can enable
                            // notifications.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                            startActivity(intent);
                        }
                    }).show();
        }
    }


    @OnClick({R.id.rlHome, R.id.rlWork, R.id.rlMessage, R.id.rlMy, R.id.tv_slide_report_1,
            R.id.tv_slide_report_2, R.id.tv_slide_report_3, R.id.tv_slide_report_4,
            R.id.tv_slide_mission_1, R.id.tv_slide_mission_2, R.id.tv_filtrate_reset, R.id.tv_filtrate_confirm})
    public void onViewClicked(View view) {
        // Tab cases clear all tabs, switch the page without animation, then mark the chosen tab;
        // onPageSelected repeats the same styling when the page changes.
        switch (view.getId()) {
            case R.id.rlHome:
                resetTabBtn();
                viewpager.setCurrentItem(0, false);
                tvHome.setTextColor(getResources().getColor(R.color.actionbar));
                ivHome.setImageResource(R.mipmap.ic_tab_homesel);
                break;
            case R.id.rlWork:
                resetTabBtn();
                viewpager.setCurrentItem(1, false);
                tvWork.setTextColor(getResources().getColor(R.color.actionbar));
                ivWork.setImageResource(R.mipmap.ic_tab_worksel);
                break;
            case R.id.rlMessage:
                resetTabBtn();
                viewpager.setCurrentItem(2, false);
                tvMessage.setTextColor(getResources().getColor(R.color.actionbar));
                ivMessage.setImageResource(R.mipmap.ic_tab_messagesel);
                break;
            case R.id.rlMy:
                resetTabBtn();
                viewpager.setCurrentItem(3, false);
                tvMy.setTextColor(getResources().getColor(R.color.actionbar));
                ivMy.setImageResource(R.mipmap.ic_tab_mysel);
                break;
            // Report shortcuts open the same PestReportActivity, differing only in the typeID and
            // title extras, then close the drawer.
            case R.id.tv_slide_report_1:
                Intent report_1Intent = new Intent(context, PestReportActivity.class);
                report_1Intent.putExtra("typeID", "17f3563c-0a35-44a7-9faa-e833405438cc");
                report_1Intent.putExtra("title", "疫情上报");
                startActivity(report_1Intent);
                closeSlide();
                break;
            case R.id.tv_slide_report_2:
                Intent report_2Intent = new Intent(context, PestReportActivity.class);
                report_2Intent.putExtra("typeID", "4a3a0535-f3c3-4d5b-b896-9f152b62cf97");
                report_2Intent.putExtra("title", "黑恶势力举报");
                startActivity(report_2Intent);
                closeSlide();
                break;
            case R.id.tv_slide_report_3:
                Intent report_3Intent = new Intent(context, PestReportActivity.class);
                report_3Intent.putExtra("typeID", "48d602e0-f963-4ccb-add3-4b8f70810507");
                report_3Intent.putExtra("title", "线索上报");
                startActivity(report_3Intent);
                closeSlide();
                break;
            case R.id.tv_slide_mission_1:
                Intent mission_1Intent = new Intent(context, TaskListActivity.class);
                startActivity(mission_1Intent);
                closeSlide();
                break;
            case R.id.tv_slide_mission_2:
                Intent mission_2Intent = new Intent(context, MineTaskActivity.class);
                startActivity(mission_2Intent);
                closeSlide();
                break;
            case R.id.tv_slide_report_4:
                Intent report_4Intent = new Intent(context, ReportListActivity.class);
                startActivity(report_4Intent);
                closeSlide();
                break;
            // Reset only unchecks the four filters; the map keeps its points until confirm is
            // pressed.
            case R.id.tv_filtrate_reset:
                cb_Filtrate1.setChecked(false);
                cbFiltrate2.setChecked(false);
                cbFiltrate3.setChecked(false);
                cbFiltrate4.setChecked(false);
                break;
            case R.id.tv_filtrate_confirm:
                // The four checkbox states are passed in order 1 to 4, so the argument order must
                // match refreshMapPoints.
                mHomeFragment.refreshMapPoints(cb_Filtrate1.isChecked(), cbFiltrate2.isChecked(),
                        cbFiltrate3.isChecked(), cbFiltrate4.isChecked());
                closeSlide();
                break;
        }
    }

    public int getSjyyStatus() {
        return sjyyStatus;
    }

    public void setSjyyStatus(int sjyyStatus) {
        this.sjyyStatus = sjyyStatus;
    }

    /**
     * The drawer opens before the content switch; each case hides the other sections so only one
     * shows. Any value other than 1, 2 or 3 opens the drawer with whatever section was shown last.
     */
    public void openSlide(int whichSlide) {
        drawer.openDrawer(Gravity.END);
        switch (whichSlide) {
            case 1:
                tv_slide_title.setText("周边");
                llSlideMission.setVisibility(View.GONE);
                llSlideReport.setVisibility(View.GONE);
                // The confirm and reset buttons belong only to the filter section, so cases 2 and
                // 3 hide them.
                llButton.setVisibility(View.VISIBLE);
                rlSlideNeighbor.setVisibility(View.VISIBLE);
                break;
            case 2:
                tv_slide_title.setText("上报");
                llSlideMission.setVisibility(View.GONE);
                rlSlideNeighbor.setVisibility(View.GONE);
                llButton.setVisibility(View.GONE);
                llSlideReport.setVisibility(View.VISIBLE);
                break;
            case 3:
                tv_slide_title.setText("任务");
                llSlideReport.setVisibility(View.GONE);
                rlSlideNeighbor.setVisibility(View.GONE);
                llButton.setVisibility(View.GONE);
                llSlideMission.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Called after every drawer shortcut and after filter confirm so the drawer never stays over
     * the new screen.
     */
    public void closeSlide() {
        drawer.closeDrawer(Gravity.END);
    }

    /**
     * Puts all four tabs in the unselected colour and icon; callers then highlight exactly one
     * tab.
     */
    protected void resetTabBtn() {
        tvHome.setTextColor(getResources().getColor(R.color.black1));
        tvWork.setTextColor(getResources().getColor(R.color.black1));
        tvMessage.setTextColor(getResources().getColor(R.color.black1));
        tvMy.setTextColor(getResources().getColor(R.color.black1));

        ivHome.setImageResource(R.mipmap.ic_tab_home);
        ivWork.setImageResource(R.mipmap.ic_tab_work);
        ivMessage.setImageResource(R.mipmap.ic_tab_message);
        ivMy.setImageResource(R.mipmap.ic_tab_my);
    }

    /**
     * Animated switch with no styling here; the tab highlight follows from
     * TabPageChangeListener.onPageSelected when the page actually changes.
     */
    public void setCurrentPage(int index) {
        viewpager.setCurrentItem(index);
    }

    /**
     * Keeps the bottom tabs in step with page changes made through setCurrentItem calls that
     * change the page, such as setCurrentPage.
     */
    public class TabPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int i, float v, int i1) {
        }

        @Override
        public void onPageSelected(int i) {
            // Each case sets the page that is already current, so the pager stays put and only the
            // tab styling changes.
            resetTabBtn();
            switch (i) {
                case 0:
                    viewpager.setCurrentItem(0, false);
                    tvHome.setTextColor(getResources().getColor(R.color.actionbar));
                    ivHome.setImageResource(R.mipmap.ic_tab_homesel);
                    break;
                case 1:
                    viewpager.setCurrentItem(1, false);
                    tvWork.setTextColor(getResources().getColor(R.color.actionbar));
                    ivWork.setImageResource(R.mipmap.ic_tab_worksel);
                    break;
                case 2:
                    viewpager.setCurrentItem(2, false);
                    tvMessage.setTextColor(getResources().getColor(R.color.actionbar));
                    ivMessage.setImageResource(R.mipmap.ic_tab_messagesel);
                    break;
                case 3:
                    viewpager.setCurrentItem(3, false);
                    tvMy.setTextColor(getResources().getColor(R.color.actionbar));
                    ivMy.setImageResource(R.mipmap.ic_tab_mysel);
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }

    /**
     * Serves the prebuilt fragments from mList, so its count is always the list size, four here.
     */
    private class TabPagerAdapter extends FragmentPagerAdapter {

        public TabPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mList.get(position);
        }

        @Override
        public int getCount() {
            return mList.size();
        }
    }

    /**
     * Values other than 0, 1 and 2 do nothing; the status must be set through setSjyyStatus before
     * this can open BackUPActivity.
     */
    public void gotoBackUp() {
        switch (sjyyStatus) {
            case 0:
                showToast("义勇状态获取中，请稍候重试");
                break;
            case 1:
                startActivity(new Intent(context, BackUPActivity.class));
                break;
            case 2:
                showToast("您还不是盛京义勇");
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // If doubleBackToExit consumes the key, the default handling is skipped through
        // short-circuit evaluation.
        return doubleBackToExit(keyCode, event) || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored type on each new intent; a null or different type leaves the current
        // page unchanged.
        mType = intent.getStringExtra("type");
        if (mType != null && mType.equals("message")) {
            // Must be read before the switch below, because after setCurrentItem the current item
            // is always 2.
            boolean shown = viewpager.getCurrentItem() == 2;
            resetTabBtn();
            viewpager.setCurrentItem(2, false);
            tvMessage.setTextColor(getResources().getColor(R.color.actionbar));
            ivMessage.setImageResource(R.mipmap.ic_tab_messagesel);
            // Page 2 reloads its list when it is selected; resetState is called only when the
            // message tab was already shown and has loaded.
            if (shown && mMessageFragment.hasLoaded) {
                mMessageFragment.resetState();
            }
        }
    }

    /**
     * Fetches the seconds already worked and starts PatrolService when enough time has passed;
     * runs only after location permission is handled.
     */
    private void patrolTime() {
        showLoading();
        HeaderBean header = new HeaderBean();
        // String concatenation turns a null key or version into the text "null" rather than
        // failing.
        header.setLoginKey("" + manager.getSession().getKey());
        header.setVersion("" + AppUtils.getVersionCode(context));
        header.setClientVersion(ClientVersionUtil.getClientVersion());
        Map<String, Object> map = new HashMap<>();
        map.put("Header", header);
        // The request body is a map whose only entry is the "Header" object built above.
        Call<TaskLeaveTimeBean> call = server.getApiService().getTaskLeaveTime("Api/V3/SjyyTask/GetWorkedSeconds", map);
        mRetrofitManager.enqueue(call, new Callback<TaskLeaveTimeBean>() {
            @Override
            public void onResponse(Call<TaskLeaveTimeBean> call, Response<TaskLeaveTimeBean> response) {
                // Loading is hidden for every delivered response, including error bodies and a
                // null body.
                hideLoading();
                // 已工作时长超过 60 秒时启动巡逻计时服务
                if (response.body() != null && response.body().getStatus() == 0 && response.body().getResults() > 60) {
                    Intent intent = new Intent(context, PatrolService.class);
                    // The worked seconds are passed as the "time" extra, so the service starts
                    // from the server's count.
                    intent.putExtra("time", response.body().getResults());
                    startService(intent);
                }
            }

            @Override
            public void onFailure(Call<TaskLeaveTimeBean> call, Throwable t) {
                // As in getUserTableName, a cancelled call leaves the loading indicator and shows
                // no toast.
                if (!call.isCanceled()) {
                    hideLoading();
                    showToast(parseError(t));
                }
            }
        });
    }
}
