/*
 * Runs a one-tap help request screen that goes through three server steps in a fixed order. A
 * location fix uploads the position, and the request number it returns is kept in mGuid. Audio is
 * then recorded during a 30-second countdown and uploaded under that number, and only after that
 * upload succeeds is the push notice sent. When started with type "error", it instead asks the
 * server for the request's state and ticks the three checkboxes to match. The safe button stops
 * location, recording, the timer and network calls, then either closes at once or first marks the
 * request safe.
 */
package com.selberen.safehome.activity.home.help;

import android.Manifest;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.selberen.safehome.R;
import com.selberen.safehome.activity.BaseActivity;
import com.selberen.safehome.bean.BaseBean;
import com.selberen.safehome.bean.help.HelpAddressResultsBean;
import com.selberen.safehome.bean.help.HelpStateNoResultsBean;
import com.selberen.safehome.bean.sys.HeaderBean;
import com.selberen.safehome.util.AppUtils;
import com.selberen.safehome.util.AudioRecorder;
import com.selberen.safehome.util.BitmapUtils;
import com.selberen.safehome.util.ClientVersionUtil;
import com.selberen.safehome.util.MapUtils;
import com.selberen.safehome.util.PermissionUtils;
import com.selberen.safehome.util.PhoneUtil;
import com.selberen.safehome.util.StatusBarUtil;
import com.selberen.safehome.util.StringUtil2;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 描述：一件报警
 */
public class HelpSendActivity extends BaseActivity {
	@BindView(R.id.cbAddress)
	CheckBox cbAddress;
	@BindView(R.id.cbRecord)
	CheckBox cbRecord;
	@BindView(R.id.cbUser)
	CheckBox cbUser;
	@BindView(R.id.tvRecordText)
	TextView tvRecordText;
	@BindView(R.id.tvUserText)
	TextView tvUserText;
	@BindView(R.id.tvSave)
	TextView tvSave;
	@BindView(R.id.tv110)
	TextView tv110;
	@BindView(R.id.ivSalou)
	ImageView ivSalou;
	@BindView(R.id.ivIcon)
	ImageView ivIcon;
	@BindView(R.id.tvRecordTime)
	TextView tvRecordTime;
	/**
	 * Set from the intent, then replaced by the location upload or the state lookup result; a
	 * blank value makes the safe button close without any server call.
	 */
	private String mGuid;//求助单号


	public LocationClient mLocationClient = null;
	public MyLocationListener mMyLocationListener;

	/**
	 * Reset in startLocationClient and set on the first valid fix, so any later callbacks from the
	 * same start only log.
	 */
	private boolean isLocation = false;//防止百度定位多次回调

	private Handler mHandler = new Handler(); //录音计时定时器
	/**
	 * Seconds left on the countdown, lowered once per tick; it starts at 30, so the first tick,
	 * one second after startRecord, shows 00:29.
	 */
	private int mTime = 30;
	/**
	 * Each tick lowers mTime and shows it as 00:SS, zero-padded below 10 (9 gives 00:09). It then
	 * either re-posts itself one second later or, at zero, stops and uploads the recording, so a
	 * clip lasts about 30 seconds unless the safe button or onDestroy removes the callback.
	 */
	private Runnable mRunnable = new Runnable() {
		@Override
		public void run() {
			mTime--;
			// The label update is posted to the main looper so the TextView is only touched on the
			// UI thread.
			new Handler(Looper.getMainLooper()).post(new Runnable() {
				@Override
				public void run() {
					tvRecordTime.setText("00:" + (mTime < 10 ? "0" + mTime : mTime));
				}
			});

			if (mTime <= 0) {
				stopRecord();
				uploadRecord();
			} else {
				mHandler.postDelayed(mRunnable, 1000);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help_send);
		ButterKnife.bind(this);

		init();
	}

	/**
	 * Reads guid and type from the intent. The location client is created and configured for both
	 * types, but only "normal" starts the location chain, while "error" only refreshes the
	 * checkboxes from the server.
	 */
	private void init() {
		StatusBarUtil.setFitsSystemWindows(activity, true);
		StatusBarUtil.setStatusBarColor(activity, R.color.white);   //设置状态栏颜色
		StatusBarUtil.setStatusBarDarkTheme(activity, true);        //设置状态栏字体颜色为深色

		mGuid = getIntent().getStringExtra("guid");

		tv110.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //为文本加下划线
		//定位
		mLocationClient = new LocationClient(getApplicationContext());
		mMyLocationListener = new MyLocationListener();
		mLocationClient.registerLocationListener(mMyLocationListener);
		InitLocation();
		//执行上传操作
		String type = getIntent().getStringExtra("type");
		if (type.equals("normal")) {
			location();
			tvRecordText.setText("录音中");
			tvUserText.setText("发送求助【警员、治安员、紧急联系人】");
			tvRecordTime.setText("00:30");
			ivSalou.setVisibility(View.GONE);
			// The checkbox shows in place of the animated image until startRecord swaps them.
			cbRecord.setVisibility(View.VISIBLE);
		} else if (type.equals("error")) {
			getHelpState();
		}
	}

	/**
	 * 定位
	 */
	private void InitLocation() {
		// Sets up a high-accuracy request that returns bd09ll coordinates with an address string,
		// which uploadLocation later sends as Address; the client is only started in
		// startLocationClient after permission.
		LocationClientOption option = new LocationClientOption();
		option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式
		option.setCoorType("bd09ll");//返回的定位结果是百度经纬度
		option.setScanSpan(0);//设置发起定位请求的间隔时长，单位毫秒
		option.setIsNeedAddress(true);//返回的定位结果包含地址信息
		mLocationClient.setLocOption(option);//把定位参数设置给client
	}

	/**
	 * 获取求助最新状态
	 */
	private void getHelpState() {
		// Sends the current Guid with the common header. On a status 0 reply it adopts the
		// server's Guid and sets each checkbox and label from its flag, but starts no location,
		// recording or push itself.
		String url = server.buildServiceUrl(manager.getSession().getKey(), "Api/V3/SeekHelp/GetEntity_SeekHelpNoSafety");
		HeaderBean headerBean = new HeaderBean();
		headerBean.setLoginKey(manager.getSession().getKey() + "");
		headerBean.setVersion(AppUtils.getVersionCode(context) + "");
		headerBean.setClientVersion(ClientVersionUtil.getClientVersion());

		Map<String, Object> map = new HashMap<>();
		map.put("Guid", mGuid);//求助单号
		map.put("Header", headerBean);

		Call<HelpStateNoResultsBean> call = server.getApiService().getHelpStateNo(url, map);
		mRetrofitManager.enqueue(call, new Callback<HelpStateNoResultsBean>() {
			@Override
			public void onFailure(Call<HelpStateNoResultsBean> call, Throwable t) {
				// A cancelled call, such as one stopped by cancelAll from the safe button, neither
				// hides the loading dialog nor shows a toast; the other requests below follow the
				// same rule.
				if (!call.isCanceled()) {
					hideLoading();
					showToast(parseError(t));
				}
			}

			@Override
			public void onResponse(Call<HelpStateNoResultsBean> call, Response<HelpStateNoResultsBean> response) {
				hideLoading();
				// Success needs both HTTP 200 and body status 0; any other reply shows the body's
				// message, or the HTTP message when there is no body.
				if (response.code() == 200 && response.body().getStatus() == 0) {
					mGuid = response.body().getResults().getGuid();//求助单号

					if (response.body().getResults().getIsCoordinate() == 0) {
						//已上传过,无需上传
						cbAddress.setChecked(true);
					} else {
						cbAddress.setChecked(false);
					}

					if (response.body().getResults().getIsRecord() == 0) {
						//已上传过,无需上传
						tvRecordText.setText("录音已经上传");
						tvRecordTime.setText("录音完成");
						cbRecord.setChecked(true);
					} else {
						tvRecordText.setText("录音中");
						tvRecordTime.setText("00:30");
						cbRecord.setChecked(false);
					}

					if (response.body().getResults().getIsPush() == 0) {
						//已上传过,无需上传
						tvUserText.setText("已发送求助【警员、治安员、紧急联系人】");
						cbUser.setChecked(true);
					} else {
						tvUserText.setText("发送求助【警员、治安员、紧急联系人】");
						cbUser.setChecked(false);
					}
				} else {
					showToast(response.body() != null ? response.body().getMsg() : response.message());
				}
			}
		});
	}

	/**
	 * 获取定位权限
	 */
	public void location() {
		// When granted, the client starts and its result arrives in MyLocationListener; otherwise
		// getPermission is shown with the message.
		PermissionUtils.requestPermission(this, Manifest.permission.ACCESS_FINE_LOCATION, new PermissionUtils.PermissionCallback() {
			@Override
			public void onResult(boolean granted) {
				if (granted) {
					startLocationClient();
				} else {
					getPermission("请授权APP获取位置信息权限！");
				}
			}
		});
	}

	/**
	 * 开始定位
	 */
	private void startLocationClient() {
		showLoading("定位中...");
		// Cleared before every start so the next valid fix is uploaded even if an earlier run
		// already set the flag.
		isLocation = false;
		mLocationClient.start();//开始定位
	}

	/**
	 * 上传地址
	 */
	private void uploadLocation(double latitude, double longitude, String address) {
		// Posts both coordinates as strings, the address text, a fixed category ID, and IsCall110
		// and IsSafety as false. Success stores the returned Guid, which uploadRecord, uploadUser
		// and setSave then send.
		showLoading("上传位置中...");

		String url = server.buildServiceUrl(manager.getSession().getKey(), "Api/V3/SeekHelp/AddEntity_SeekHelpInfo");
		HeaderBean headerBean = new HeaderBean();
		headerBean.setLoginKey(manager.getSession().getKey() + "");
		headerBean.setVersion(AppUtils.getVersionCode(context) + "");
		headerBean.setClientVersion(ClientVersionUtil.getClientVersion());

		Map<String, Object> map = new HashMap<>();
		map.put("Lng", "" + longitude);//经度
		map.put("Lat", "" + latitude);//纬度
		map.put("Address", address);//位置描述
		map.put("CategoryID", "A1404310-983B-4A5B-81A9-D86A24B2E4C2");//求助分类

		//是否拨打110报警,false为"否"，true为"是"
		map.put("IsCall110", false);
		//是否安全,false为"否"，true为"是"
		map.put("IsSafety", false);
		map.put("Header", headerBean);

		Call<HelpAddressResultsBean> call = server.getApiService().getHelpAddress(url, map);
		mRetrofitManager.enqueue(call, new Callback<HelpAddressResultsBean>() {
			@Override
			public void onFailure(Call<HelpAddressResultsBean> call, Throwable t) {
				if (!call.isCanceled()) {
					hideLoading();
					showToast(parseError(t));
				}
			}

			@Override
			public void onResponse(Call<HelpAddressResultsBean> call, Response<HelpAddressResultsBean> response) {
				hideLoading();
				if (response.code() == 200 && response.body().getStatus() == 0) {
					mGuid = response.body().getResults();//单号(流水号)
					// Recording begins only when the audio and then the storage permission are
					// both granted in turn; a refusal at either stage leaves the address step
					// checked with no recording and no push.
					cbAddress.setChecked(true);

					//获取权限后开始录音
					PermissionUtils.requestPermission(HelpSendActivity.this, Manifest.permission.RECORD_AUDIO, new PermissionUtils.PermissionCallback() {
						@Override
						public void onResult(boolean granted) {
							if (granted) {
								PermissionUtils.requestPermission(HelpSendActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, new PermissionUtils.PermissionCallback() {
									@Override
									public void onResult(boolean granted) {
										if (granted) {
											startRecord();
										} else {
											getPermission("请授权APP读取SD卡权限！");
										}
									}
								});
							} else {
								getPermission("请授权APP使用录音权限！");
							}
						}
					});

				} else {
					showToast(response.body() != null ? response.body().getMsg() : response.message());
				}
			}
		});
	}

	/**
	 * Swaps the checkbox for the animated image, names a new file, starts AudioRecorder and
	 * schedules the first tick one second later; mTime is not reset here, so the countdown
	 * continues from its current value.
	 */
	private void startRecord() {
		//开始录音
		tvRecordText.setText("录音中");
		ivSalou.setVisibility(View.VISIBLE);
		cbRecord.setVisibility(View.GONE);
		//录制音频
		AudioRecorder.getInstance().setFileName(BitmapUtils.generateFileName());
		AudioRecorder.getInstance().startRecording();
		Glide.with(activity).load(R.mipmap.ic_help_record_bg).into(ivIcon);

		mHandler.postDelayed(mRunnable, 1000);
	}

	/**
	 * Restores the idle icon and stops AudioRecorder; uploadRecord then reads the file from
	 * getWavPath.
	 */
	private void stopRecord() {
		//结束录音
		Glide.with(activity).load(R.mipmap.ic_help_record_bg1).into(ivIcon);
		AudioRecorder.getInstance().stopRecording();
	}

	/**
	 * The request sends two multipart parts: the Guid, and the WAV file from AudioRecorder under
	 * form name "file".
	 */
	private void uploadRecord() {
		//上传录音
		tvRecordText.setText("录音正在上传中");
		showLoading("上传录音中...");

		String url = server.buildServiceUrl(manager.getSession().getKey(), "Api/V3/SeekHelp/UpdateEntity_SeekHelpRecord");
		HeaderBean headerBean = new HeaderBean();
		headerBean.setLoginKey(manager.getSession().getKey() + "");
		headerBean.setVersion(AppUtils.getVersionCode(context) + "");
		headerBean.setClientVersion(ClientVersionUtil.getClientVersion());

		Map<String, Object> map = new HashMap<>();
		map.put("Guid", mGuid);//单号(流水号)
		map.put("File", "");
		map.put("Header", headerBean);

		File file = new File(AudioRecorder.getInstance().getWavPath());
		RequestBody guid = RequestBody.create(MediaType.parse("multipart/form-data"), mGuid);//流水号Guid
		RequestBody requestFile = RequestBody.create(MediaType.parse("application/otcet-stream"), file);
		MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
		Call<BaseBean> call = server.getApiService().uploadFile(url, guid, body);
		mRetrofitManager.enqueue(call, new Callback<BaseBean>() {
			@Override
			public void onFailure(Call<BaseBean> call, Throwable t) {
				if (!call.isCanceled()) {
					hideLoading();
					showToast(parseError(t));
				}
			}

			@Override
			public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
				hideLoading();
				// Only a successful audio upload marks the record step done and starts the push
				// step, so a failed upload leaves the push unsent.
				if (response.code() == 200 && response.body().getStatus() == 0) {
					//录音已经上传
					tvRecordText.setText("录音已经上传");
					tvRecordTime.setText("录音完成");
					ivSalou.setVisibility(View.GONE);
					cbRecord.setVisibility(View.VISIBLE);
					cbRecord.setChecked(true);
					uploadUser();
				} else {
					showToast(response.body() != null ? response.body().getMsg() : response.message());
				}
			}
		});
	}

	/**
	 * Last step of the chain: it sends only the Guid, and on success the contacts checkbox is
	 * ticked.
	 */
	private void uploadUser() {
		//发送求助通知给【警员、治安员、紧急联系人】
		showLoading("发送求助中...");

		String url = server.buildServiceUrl(manager.getSession().getKey(), "Api/V3/SeekHelp/UpdateEntity_SeekHelpPush");
		HeaderBean headerBean = new HeaderBean();
		headerBean.setLoginKey(manager.getSession().getKey() + "");
		headerBean.setVersion(AppUtils.getVersionCode(context) + "");
		headerBean.setClientVersion(ClientVersionUtil.getClientVersion());

		Map<String, Object> map = new HashMap<>();
		map.put("Guid", mGuid);//单号(流水号)
		map.put("Header", headerBean);

		Call<BaseBean> call = server.getApiService().performAction(url, map);
		mRetrofitManager.enqueue(call, new Callback<BaseBean>() {
			@Override
			public void onFailure(Call<BaseBean> call, Throwable t) {
				if (!call.isCanceled()) {
					hideLoading();
					showToast(parseError(t));
				}
			}

			@Override
			public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
				hideLoading();
				if (response.code() == 200 && response.body().getStatus() == 0) {
					tvUserText.setText("已发送求助【警员、治安员、紧急联系人】");
					cbUser.setChecked(true);
				} else {
					showToast(response.body() != null ? response.body().getMsg() : response.message());
				}
			}
		});
	}

	/**
	 * 安全，更新状态
	 */
	private void setSave() {
		// Marks the request with this Guid as safe; the activity finishes only on a status 0 reply
		// and otherwise stays open with the error toast.
		String url = server.buildServiceUrl(manager.getSession().getKey(), "Api/V3/SeekHelp/UpdateEntity_SeekHelpSafety");
		HeaderBean headerBean = new HeaderBean();
		headerBean.setLoginKey(manager.getSession().getKey() + "");
		headerBean.setVersion(AppUtils.getVersionCode(context) + "");
		headerBean.setClientVersion(ClientVersionUtil.getClientVersion());

		Map<String, Object> map = new HashMap<>();
		map.put("Guid", mGuid);//单号(流水号)
		map.put("Header", headerBean);


		Call<BaseBean> call = server.getApiService().performAction(url, map);
		mRetrofitManager.enqueue(call, new Callback<BaseBean>() {
			@Override
			public void onFailure(Call<BaseBean> call, Throwable t) {
				if (!call.isCanceled()) {
					hideLoading();
					showToast(parseError(t));
				}
			}

			@Override
			public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
				hideLoading();
				if (response.code() == 200 && response.body().getStatus() == 0) {
					showToast("我安全了");
					finish();
				} else {
					showToast(response.body() != null ? response.body().getMsg() : response.message());
				}
			}
		});
	}

	/**
	 * 百度定位
	 */
	public class MyLocationListener implements BDLocationListener {
		/**
		 * Only the first valid fix after a start triggers uploadLocation. The client is stopped
		 * after every callback, valid or not, so a failed fix needs a new start to try again.
		 */
		@Override
		public void onReceiveLocation(BDLocation location) {
			hideLoading();
			// A null location or any loc type other than a GPS or network fix counts as a failure and
			// uploads nothing. The toast appears only for type 167.
			if (MapUtils.isInvalidLocation(location)) {
				if (location != null && location.getLocType() == BDLocation.TypeServerError) {
					Toast.makeText(context, "服务端定位失败，请您检查是否禁用获取位置信息权限，尝试重新请求定位。", Toast.LENGTH_LONG).show();
				}
				Logger.d("百度定位失败");
				hideLoading();
			} else {
				if (!isLocation) {
					isLocation = true;
					Logger.d("latitude=" + location.getLatitude() + "|longitude=" + location.getLongitude() + "|address=" + location.getAddrStr());

					//上传位置
					uploadLocation(location.getLatitude(), location.getLongitude(), location.getAddrStr());
				} else {
					Logger.d("多次回调-->latitude=" + location.getLatitude() + "|longitude=" + location.getLongitude() + "|address=" + location.getAddrStr());
				}
			}
			//停止定位
			if (mLocationClient != null && mLocationClient.isStarted()) {
				mLocationClient.stop();//结束定位
			}
		}
	}

	/**
	 * tv110 only dials 110. tvSave shows loading, stops location, recording and the countdown, and
	 * cancels all pending calls before deciding what to do. Since cancelled calls stay silent, the
	 * loading dialog stays up until setSave replies or the activity finishes.
	 */
	@OnClick({R.id.tvSave, R.id.tv110})
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv110:    //拨打110电话
				PhoneUtil.callPhone(context, "110");
				break;
			case R.id.tvSave:   //确定
				showLoading();

				//结束定位
				if (mLocationClient != null && mLocationClient.isStarted()) {
					mLocationClient.stop();//结束定位
				}

				//结束录音
				stopRecord();
				//移除计时器
				mHandler.removeCallbacks(mRunnable);
				//关闭网络访问
				mRetrofitManager.cancelAll();

				//未上传过求助，直接关闭界面
				if (StringUtil2.isBlank(mGuid)) {
					showToast("我安全了");
					finish();
				} else {
					//更新求助状态
					setSave();
				}
				break;
		}
	}

	/**
	 * Removes the pending tick so mRunnable cannot fire after destruction, then detaches the
	 * listener and stops location and recording.
	 */
	@Override
	protected void onDestroy() {
		mHandler.removeCallbacks(mRunnable);
		if (mLocationClient != null) {
			mLocationClient.unRegisterLocationListener(mMyLocationListener);
			mLocationClient.stop();
		}
		AudioRecorder.getInstance().stopRecording();
		super.onDestroy();
	}

	/**
	 * Back is consumed and ignored, so the screen closes only through the safe button's finish
	 * paths.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
