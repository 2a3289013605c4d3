/*
 * Shows a pull-to-refresh list of same-level users, loaded from the server 20 rows at a time, lets
 * the user check up to five of them, and starts a group video call with the checked ones. The call
 * runs through these steps in order: the tv_call click, a camera and microphone permission check,
 * a server request that returns an account, an IM login with that account, creation of an AV room
 * named by a random UUID, a server request that assigns the checked user ids to that room, and
 * then ChatRoomActivity. videoBeans is shared by the adapter, the row-click handler that sets the
 * checks, and createCommunicationRoom, which reads them. The page field is refilled from
 * pageNumber before each of the three server requests.
 */
package com.selberen.safehome.activity.sjyy;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.RequestCallback;
import com.netease.nimlib.sdk.auth.AuthService;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.model.AVChatChannelInfo;
import com.selberen.safehome.R;
import com.selberen.safehome.activity.BaseActivity;
import com.selberen.safehome.activity.nim.ChatRoomActivity;
import com.selberen.safehome.adapter.list.SJYYCallBackAdapter;
import com.selberen.safehome.bean.PageBean;
import com.selberen.safehome.bean.nim.RoomBean;
import com.selberen.safehome.bean.sjyy.GetWYCountBean;
import com.selberen.safehome.bean.sjyy.SJYYCallBackBean;
import com.selberen.safehome.bean.sys.HeaderBean;
import com.selberen.safehome.util.StatusBarUtil;
import com.selberen.safehome.util.nim.AccountHelper;
import com.selberen.safehome.util.nim.LoginPrefs;
import com.selberen.safehome.util.AppUtils;
import com.selberen.safehome.util.ClientVersionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import me.weyye.hipermission.HiPermission;
import me.weyye.hipermission.PermissionCallback;
import me.weyye.hipermission.PermissionItem;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BackUPActivity extends BaseActivity {
  @BindView(R.id.actionbar)
  RelativeLayout actionbar;
  @BindView(R.id.tvTitle)
  TextView tvTitle;
  @BindView(R.id.lv_sjyy)
  PullToRefreshListView lvSjyy;
  @BindView(R.id.tv_call)
  TextView tvCall;

  private ListView listView;
  private SJYYCallBackAdapter adapter;
  /**
   * Backing list of the adapter, in the same order as the rows below the header; each bean's
   * checked flag is the selection state.
   */
  private List<SJYYCallBackBean.ResultsBean> videoBeans = new ArrayList<>();
  private PageBean page = new PageBean();
  /**
   * Next page to request: rLoad resets it to 1 and it grows only after a 200 response; a value of
   * 1 makes the response replace the list rather than append to it.
   */
  private int pageNumber = 1;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_sjyy_back_up);
    ButterKnife.bind(this);
    StatusBarUtil.setStatusBarColor(this, R.color.white);
    StatusBarUtil.setStatusBarDarkTheme(activity, true);

    // initListView needs the views bound above, and it must create the adapter before a response
    // from loadData calls notifyDataSetChanged.
    initListView();
    init();
    loadData();
  }

  /**
   * 初始化
   */
  private void init() {
  }

  private void initListView() {
    // Only a pull from the top is allowed, and it restarts from page 1 through rLoad.
    lvSjyy.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
    lvSjyy.getLoadingLayoutProxy().setRefreshingLabel("正在刷新");
    lvSjyy.getLoadingLayoutProxy().setPullLabel("准备刷新");
    lvSjyy.getLoadingLayoutProxy().setReleaseLabel("释放开始刷新");
    lvSjyy.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
      @Override
      public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        // A header pull reloads from page 1, a footer pull loads the next page, and any other
        // state only ends the refresh animation.
        if (refreshView.isHeaderShown()) {
          rLoad();
        } else if (refreshView.isFooterShown()) {
          loadData();
        } else {
          lvSjyy.onRefreshComplete();
        }
      }
    });

    listView = lvSjyy.getRefreshableView();
    adapter = new SJYYCallBackAdapter(videoBeans, context);
    listView.setAdapter(adapter);
    // list positions are offset by one because of the pull-to-refresh header
    listView.setOnItemClickListener((parent, view, position, id) -> {
      // The count is taken before the toggle: with 5 checked, tapping an unchecked row is refused,
      // while tapping a checked row still unchecks it (5 -> 4).
      int count = 0;
      for (SJYYCallBackBean.ResultsBean bean : videoBeans) {
        if (bean.isChecked()) {
          count ++;
        }
      }
      if (count == 5 && !videoBeans.get(position - 1).isChecked()) {
        showToast("最多可同时邀请5个人");
        return;
      }
      videoBeans.get(position - 1).setChecked(!videoBeans.get(position - 1).isChecked());
      // Recounts after the toggle so that tvCall is enabled exactly when at least one row is
      // checked; for example, unchecking the only checked row gives 0 and disables it.
      int count1 = 0;
      for (SJYYCallBackBean.ResultsBean bean : videoBeans) {
        if (bean.isChecked()) {
          count1++;
        }
      }
      if (count1 > 0) {
        tvCall.setEnabled(true);
      } else {
        tvCall.setEnabled(false);
      }
      adapter.notifyDataSetChanged();
    });
  }

  @OnClick({R.id.ivBack, R.id.tv_call})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.ivBack:
        finish();
        break;
      case R.id.tv_call:
        startCall();
        break;
    }
  }

  /**
   * Needs camera and microphone. Only onFinish goes on to getWYcount, while closing or denying only
   * shows a toast.
   */
  private void startCall() {
    List<PermissionItem> permissions = new ArrayList<>();
    permissions.add(new PermissionItem(Manifest.permission.CAMERA));
    permissions.add(new PermissionItem(Manifest.permission.RECORD_AUDIO));
    HiPermission.create(context)
        .permissions(permissions)
        .checkMutiPermission(new PermissionCallback() {
          @Override
          public void onClose() {
            showToast("视频需要摄像头麦克风权限，请授权后重试");
          }

          @Override
          public void onDeny(String permission, int position) {
            showToast("视频需要摄像头麦克风权限，请授权后重试");
          }

          @Override
          public void onFinish() {
            getWYcount();
          }

          @Override
          public void onGuarantee(String permission, int position) {
          }
        });
  }




  /**
   * pageNumber 1 makes the response clear videoBeans, which drops every checked flag, so tvCall is
   * disabled at once to match.
   */
  private void rLoad() {
    pageNumber = 1;
    loadData();
    tvCall.setEnabled(false);
  }

  /**
   * The session key goes both into the URL and into the Header's login key; the Page asks for 20
   * rows of pageNumber.
   */
  private void loadData() {
    showLoading();
    String url = server.buildServiceUrl(manager.getSession().getKey(), "Api/V3/YiYongUser/GetSameLevelYiYongs");
    HeaderBean header = new HeaderBean();
    header.setLoginKey("" + manager.getSession().getKey());
    header.setVersion("" + AppUtils.getVersionCode(context));
    header.setClientVersion(ClientVersionUtil.getClientVersion());

    // page is a shared field, so this overwrites whatever an earlier request left in it.
    page.setRows(20);
    page.setPageNumber(pageNumber);

    Map<String, Object> params = new HashMap<>();
    params.put("Header", header);
    params.put("Page", page);

    Call<SJYYCallBackBean> call = server.getApiService().sjyyCallback(url, params);
    mRetrofitManager.enqueue(call, new Callback<SJYYCallBackBean>() {
      @Override
      public void onFailure(Call<SJYYCallBackBean> call, Throwable throwable) {
        // The refresh animation is stopped even for a cancelled call, while the loading view and
        // the error toast are handled only for a call that was not cancelled.
        lvSjyy.onRefreshComplete();
        if (!call.isCanceled()) {
          hideLoading();
          showToast(parseError(throwable));
        }
      }

      @Override
      public void onResponse(Call<SJYYCallBackBean> call, Response<SJYYCallBackBean> response) {
        lvSjyy.onRefreshComplete();
        hideLoading();
        if (response.code() == 200) {
          // A value of 1 means a fresh load: for example, after rLoad the old rows are cleared, 20
          // new rows are added, and pageNumber becomes 2.
          if (pageNumber == 1) {
            videoBeans.clear();
          }
          videoBeans.addAll(response.body().getResults());
          adapter.notifyDataSetChanged();

          pageNumber++;
        } else {
          showToast("服务器错误");
        }
      }
    });
  }


  /**
   * The pending IM login; nimLogin sets it and onLoginDone clears it on success, failure or
   * exception.
   */
  private AbortableFuture<LoginInfo> loginRequest;


  //获取网易账号
  private void getWYcount() {
    showLoading();
    String url = server.buildServiceUrl(manager.getSession().getKey(), "Api/V3/VideoIntercom/AssignAcountsByOne");
    HeaderBean header = new HeaderBean();
    header.setLoginKey("" + manager.getSession().getKey());
    header.setVersion("" + AppUtils.getVersionCode(context));
    header.setClientVersion(ClientVersionUtil.getClientVersion());

    page.setRows(20);
    page.setPageNumber(pageNumber);

    Map<String, Object> params = new HashMap<>();
    params.put("Header", header);
    params.put("Page", page);

    Call<GetWYCountBean> call = server.getApiService().getWyCount(url, params);
    mRetrofitManager.enqueue(call, new Callback<GetWYCountBean>() {
      @Override
      public void onFailure(Call<GetWYCountBean> call, Throwable throwable) {
        if (!call.isCanceled()) {
          hideLoading();
          showToast(parseError(throwable));
        }
      }

      @Override
      public void onResponse(Call<GetWYCountBean> call, Response<GetWYCountBean> response) {
        hideLoading();
        if (response.code() == 200) {
          // The creator returned by the server becomes the account this device logs in to the IM
          // with.
          nimLogin(response.body().getCreator());
        } else {
          showToast("服务器错误");
        }
      }
    });
  }

  /**
   * 登录至IM
   *
   * @param account 账号
   */
  private void nimLogin(final String account) {
    // The same fixed token string is used for the login and is passed to saveLoginInfo on success.
    loginRequest = NIMClient.getService(AuthService.class)
        .login(new LoginInfo(account, "NIM_LOGIN_TOKEN"));
    loginRequest.setCallback(new RequestCallback() {
      @Override
      public void onSuccess(Object o) {
        onLoginSuccess((LoginInfo) o);
      }

      // Clears the pending request, records the account, and only then creates the AV room;
      // AccountHelper.getCurrentAccount is later sent as the creator extra.
      private void onLoginSuccess(LoginInfo o) {
        onLoginDone();
        AccountHelper.setAccount(account);
        // 保存登录信息
        saveLoginInfo(account, "NIM_LOGIN_TOKEN");
        UUID.randomUUID().toString();

        showLoading("正在发起视频！");
        // The room is named by a fresh random UUID; the same string becomes the ChatRoomId sent to
        // the server and the roomId extra.
        createChannel(UUID.randomUUID().toString());
      }

      @Override
      public void onFailed(int code) {
        onLoginDone();
        // Codes 302 and 404 are shown as wrong credentials, and any other code is shown with its
        // number.
        if (code == 302 || code == 404) {
          showToast("帐号或密码错误");
        } else {
          showToast("登录失败: " + code);
        }
      }

      @Override
      public void onException(Throwable exception) {
        onLoginDone();
        showToast("登录视频服务器异常");
      }
    });
  }

  /**
   * 保存登录信息
   */
  private void saveLoginInfo(final String account, final String token) {
    LoginPrefs.saveAccount(account);
    LoginPrefs.saveToken(token);
  }

  /**
   * 登录结束
   */
  private void onLoginDone() {
    loginRequest = null;
  }

  /**
   * Only a successful room creation leads on to the server request; a failure or an exception
   * hides the loading shown in onLoginSuccess and stops the flow.
   */
  private void createChannel(final String uuid) {
    AVChatManager.getInstance().createRoom(uuid, getString(R.string.app_name), new AVChatCallback<AVChatChannelInfo>() {
      @Override
      public void onSuccess(AVChatChannelInfo avChatChannelInfo) {
        onChannelCreated((AVChatChannelInfo) avChatChannelInfo);
      }

      public void onChannelCreated(final AVChatChannelInfo channelInfo) {
        channelInfo.getTimetagMs();
        createCommunicationRoom(uuid);
      }

      @Override
      public void onFailed(int i) {
        hideLoading();
        Toast.makeText(context, "创建房间失败, code:" + i, Toast.LENGTH_SHORT).show();

      }

      @Override
      public void onException(Throwable throwable) {
        hideLoading();
        Toast.makeText(context, "创建房间异常！", Toast.LENGTH_SHORT).show();
      }
    });
  }

  /**
   * Reads the checks in videoBeans at the moment the AV room is created, and sends their guids
   * together with the room id.
   */
  private void createCommunicationRoom(final String roomId) {
    showLoading();
    String url = server.buildServiceUrl(manager.getSession().getKey(), "Api/V3/VideoIntercom/AssignAcountsII");
    HeaderBean header = new HeaderBean();
    header.setLoginKey("" + manager.getSession().getKey());
    header.setVersion("" + AppUtils.getVersionCode(context));
    header.setClientVersion(ClientVersionUtil.getClientVersion());

    page.setRows(20);
    page.setPageNumber(pageNumber);

    Map<String, Object> params = new HashMap<>();

    // Collects one guid for each checked bean; the row-click handler caps the number of checks it
    // sets at 5.
    List<String> ids = new ArrayList<>();
    for (SJYYCallBackBean.ResultsBean bean : videoBeans) {
      if (bean.isChecked()) {
        ids.add(bean.getGuid());
      }
    }


    params.put("Header", header);
    params.put("UserIds", ids);
    params.put("ChatRoomId", roomId);

    Call<RoomBean> call = server.getApiService().getChatRoom(url, params);
    mRetrofitManager.enqueue(call, new Callback<RoomBean>() {
      @Override
      public void onFailure(Call<RoomBean> call, Throwable throwable) {
        if (!call.isCanceled()) {
          hideLoading();
          showToast(parseError(throwable));
        }
      }

      @Override
      public void onResponse(Call<RoomBean> call, Response<RoomBean> response) {
        hideLoading();
        if (response.code() == 200) {

          RoomBean bean = response.body();

          // roomId is passed as both the roomId and the roomName extra.
          Intent intent = new Intent(context, ChatRoomActivity.class);
          intent.putExtra("roomId", roomId);
          intent.putExtra("roomName", roomId);
          intent.putExtra("creator", AccountHelper.getCurrentAccount());

          // 是否发起者
          intent.putExtra("isCreate", true);

          // http返回信息
          intent.putExtra("bean", bean);
          intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          startActivity(intent);
          hideLoading();

        } else {
          showToast("服务器错误");
        }
      }
    });
  }
}
