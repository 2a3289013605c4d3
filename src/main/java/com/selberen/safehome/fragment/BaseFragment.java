package com.selberen.safehome.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Toast;

import com.selberen.safehome.R;
import com.selberen.safehome.activity.BaseActivity;
import com.selberen.safehome.data.DbManager;
import com.selberen.safehome.data.NetworkClient;
import com.selberen.safehome.util.http.RetrofitManager;
import com.selberen.safehome.view.LoadingDialog;


/**
 * Fragment基类: the services BaseActivity gives screens, under the same names (database, network
 * client, calls cancelled with the view, loading dialog, toast, error texts), and lazy loading:
 * lazyLoad() runs the first time each view of the fragment is shown to the user, onVisibleChanged(..)
 * each time it is shown or hidden (a ViewPager page selected or left, or a fragment added on its own).
 */
public class BaseFragment extends Fragment {
    /**
     * 数据库管理器
     */
    protected DbManager manager;
    /**
     * 网络请求client
     */
    protected NetworkClient server;
    protected RetrofitManager mRetrofitManager;
    /**
     * 当前上下文 (the host activity)
     */
    protected Context context;
    protected Activity activity;
    /**
     * 加载View
     */
    protected LoadingDialog loadView;
    protected Toast toast = null;

    private boolean viewCreated;
    private boolean shownBefore;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
        activity = getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        manager = DbManager.getInstance();
        server = NetworkClient.getInstance();
        mRetrofitManager = new RetrofitManager();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        if (getUserVisibleHint()) {
            visibleChanged(true);
        }
    }

    /**
     * A ViewPager's adapter calls this when its page is selected or left, also before the view
     * exists; then onViewCreated reports it.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (viewCreated) {
            visibleChanged(isVisibleToUser);
        }
    }

    private void visibleChanged(boolean visible) {
        if (visible && !shownBefore) {
            shownBefore = true;
            lazyLoad();
        }
        onVisibleChanged(visible);
    }

    /**
     * 首次可见时回调
     */
    protected void lazyLoad() {
    }

    /**
     * 可见状态改变时回调
     */
    protected void onVisibleChanged(boolean isVisible) {
    }

    /**
     * The view's calls are cancelled with it, as BaseActivity does in onDestroy; their loading
     * dialog goes too, since a cancelled call's callback no longer hides it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCreated = false;
        shownBefore = false;
        mRetrofitManager.cancelAll();
        hideLoading();
    }

    public void showLoading() {
        showLoading("加载中...");
    }

    public void showLoading(String message) {
        hideLoading();
        if (loadView == null) {
            loadView = new LoadingDialog(context, R.style.dialog);
        }
        loadView.setMessage(message);
        if (!loadView.isShowing()) {
            loadView.show();
        }
    }

    public void hideLoading() {
        if (loadView != null && loadView.isShowing()) {
            loadView.dismiss();
        }
    }

    public void showToast(final String message) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                if (toast == null) {
                    toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
                } else {
                    toast.setText(message);
                }
                toast.show();
            }
        });
    }

    /**
     * 解析错误信息: the texts of BaseActivity.parseError
     */
    public String parseError(Throwable t) {
        return BaseActivity.parseError(t);
    }
}
