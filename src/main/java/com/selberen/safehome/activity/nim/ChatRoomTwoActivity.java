/*
 * Runs a two-person video room. It reads the room id, the creator account and a create flag from
 * the launching intent, turns on real-time video through AVChatManager, starts the camera preview
 * and joins the room. The creator's video goes into the large remoteVideoLayout, and one other
 * participant's video goes into the single small slot, localVideoLayout1. userJoinedList records
 * who is in the room and gates all rendering, and memberList records which account holds the small
 * slot. A state observer, registered before the join, renders and removes video as users come and
 * go. onDestroy leaves the room, unregisters the observers and clears the meeting flag.
 */
package com.selberen.safehome.activity.nim;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nimlib.sdk.AbortableFuture;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatManager;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatCameraCapturer;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.avchat.model.AVChatParameters;
import com.netease.nimlib.sdk.avchat.model.AVChatSurfaceViewRenderer;
import com.netease.nimlib.sdk.avchat.model.AVChatVideoCapturerFactory;
import com.selberen.safehome.Config;
import com.selberen.safehome.R;
import com.selberen.safehome.activity.BaseActivity;
import com.selberen.safehome.bean.nim.MemberBean;
import com.selberen.safehome.bean.nim.RoomBean;
import com.selberen.safehome.util.nim.AccountHelper;
import com.selberen.safehome.util.nim.AVChatStateListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ChatRoomTwoActivity extends BaseActivity implements View.OnClickListener{

    private RoomBean mRoomBean;
    // data
    private String creator;
    private String roomId; // 频道ID
    private String roomName; // 房间名称
    /**
     * After a successful join, this flag decides whether the current account is rendered as the
     * creator in the large view or offered the small slot.
     */
    private boolean isCreate = false;
    private boolean cameraState = false;


    /**
     * Holds at most one entry, because showLocalView refuses to add another once one exists. Each
     * entry's num indexes viewLayouts.
     */
    private List<MemberBean> memberList = new ArrayList<>();
    /**
     * Accounts are added here before any rendering is tried, because onMasterJoin and
     * showLocalView ignore accounts that are not in this list.
     */
    private List<String> userJoinedList = new ArrayList<>(); // 已加入音视频房间的用户列表

    private AbortableFuture<LoginInfo> loginRequest;
    /**
     * Kept so that onDestroy can unregister the same observer instance that initLiveVideo
     * registered.
     */
    private Observer<StatusCode> onlineObserver;

    // 控件
    private TextView tvTitle;

    private FrameLayout remoteVideoLayout, localVideoLayout1;

    private ImageView ivBack;

    private ImageView switchCamera;
    private ImageView closeCamera;
    private ImageView videoMute;

    // 视频通话
    protected AVChatCameraCapturer mVideoCapturer;
    /**
     * Created on the first creator render and reused for every later one.
     */
    AVChatSurfaceViewRenderer masterRender;
    /**
     * Maps a slot number to its container. Slot 0 is localVideoLayout1, which is set in initViews.
     */
    private ViewGroup[] viewLayouts = new ViewGroup[1];// 只支持两人

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_chat_room_two);

        Intent intent = getIntent();
        creator = intent.getStringExtra("creator");
        roomId = intent.getStringExtra("roomId");
        roomName = intent.getStringExtra("roomName");
        isCreate = intent.getBooleanExtra("isCreate", false);
        mRoomBean = (RoomBean) intent.getSerializableExtra("bean");
        Log.e("TAG", "creator=" + creator + "，roomId=" + roomId + "，roomName=" + roomName + "，isCreate=" + isCreate);

        initViews();
        // Observers are registered before initLiveVideo joins the room, so state events caused by
        // the join reach avchatStateObserver.
        registerObservers(true);
        Config.Flags.enabled = true; // 会议进行中

        initLiveVideo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // When there is a room id, leaveChatRoom stops the preview, leaves the room and disables
        // RTC. Without a room id, only the preview and RTC started in initLiveVideo are shut down.
        if (roomId != null ) {
            leaveChatRoom();
        } else {
            AVChatManager.getInstance().stopVideoPreview();
            AVChatManager.getInstance().disableRtc();
        }
        registerObservers(false);
        // onlineObserver is the instance assigned in initLiveVideo, so the same object is removed
        // here.
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(onlineObserver, false);
        Config.Flags.enabled = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        switch (keyCode) {
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                // The volume keys adjust the voice-call stream instead of the default stream.
                // Returning true consumes the key, so the base class does not handle it as well.
                audioManager.adjustStreamVolume(AudioManager.STREAM_VOICE_CALL, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                return true;
            case KeyEvent.KEYCODE_VOLUME_UP:
                audioManager.adjustStreamVolume(AudioManager.STREAM_VOICE_CALL, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent delivered to this running instance only shows a toast. Its extras are not
        // read, so the current room stays open.
        showToast("有新的视频请求");
    }

    private void initViews(){
        ivBack = (ImageView) findViewById(R.id.ivBack);
        ivBack.setOnClickListener(this);

        remoteVideoLayout = (FrameLayout)findViewById(R.id.remoteVideoLayout);
        localVideoLayout1 = (FrameLayout)findViewById(R.id.localVideoLayout1);
        viewLayouts[0] = localVideoLayout1;

        switchCamera = (ImageView) findViewById(R.id.avchat_switch_camera);
        closeCamera = (ImageView) findViewById(R.id.avchat_close_camera);
        videoMute = (ImageView) findViewById(R.id.avchat_video_mute);
        switchCamera.setOnClickListener(this);
        closeCamera.setOnClickListener(this);
        videoMute.setOnClickListener(this);
    }

    // 初始化视频
    private void initLiveVideo() {
        // RTC is enabled first, then parameters, video and the camera capturer are configured. The
        // preview starts before the room is joined.
        AVChatManager.getInstance().enableRtc();
        AVChatParameters parameters = new AVChatParameters();
        parameters.setBoolean(AVChatParameters.KEY_VIDEO_DEFAULT_FRONT_CAMERA, true);
        parameters.setBoolean(AVChatParameters.KEY_VIDEO_ROTATE_IN_RENDING, false);
        parameters.setInteger(AVChatParameters.KEY_VIDEO_QUALITY, 5);
        AVChatManager.getInstance().setParameters(parameters);
        AVChatManager.getInstance().enableVideo();

        // The capturer is created only once. switchCamera in onClick relies on it being set here.
        if (mVideoCapturer == null) {
            mVideoCapturer = AVChatVideoCapturerFactory.createCameraCapturer();
            AVChatManager.getInstance().setupVideoCapturer(mVideoCapturer);
        }
        // 开启视频预览
        AVChatManager.getInstance().startVideoPreview();

        // On success, the current account is marked as joined, speaker reporting is turned on and
        // the broadcaster role is taken with audio unmuted. The account is then rendered as the
        // creator when isCreate is true, or into the small slot otherwise.
        AVChatManager.getInstance().joinRoom2(roomId, AVChatType.VIDEO, new AVChatCallback<AVChatData>() {
            @Override
            public void onSuccess(AVChatData data) {
                Log.e("TAG", "join channel success, extra:" + data.getExtra());
                AVChatParameters parameters = new AVChatParameters();
                parameters.setBoolean(AVChatParameters.KEY_AUDIO_REPORT_SPEAKER, true);
                AVChatManager.getInstance().setParameters(parameters);

                AVChatManager.getInstance().enableAudienceRole(false);
                AVChatManager.getInstance().muteLocalAudio(false);
                userJoinedList.add(AccountHelper.getCurrentAccount());
                if (isCreate) {
                    onMasterJoin(AccountHelper.getCurrentAccount());
                } else {
                    showLocalView(AccountHelper.getCurrentAccount());
                }
            }

            @Override
            public void onFailed(int code) {
                try {
                    Log.e("TAG", "加入房间失败Code:" + code);
                    showToast("加入房间失败Code:" + code);
                } catch (Exception e) {
                    e.printStackTrace();
                    finish();
                }
                // Every failure path ends the activity, whether or not showing the toast throws.
                finish();
            }

            @Override
            public void onException(Throwable exception) {
                finish();
            }
        });

        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(onlineObserver = new Observer<StatusCode>() {
            @Override
            public void onEvent(StatusCode status) {
                Log.e("TAG", "User status changed to: " + status);
                // If the login status is one from which the client will not log in again on its
                // own, such as a login from another device, a toast is shown and the activity
                // closes.
                if (status.wontAutoLogin()) {
                    showToast("其他端登录");
                    finish();
                }
            }
        }, true);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.avchat_close_camera:
                setVideoState();
                closeCamera = (ImageView) findViewById(R.id.avchat_close_camera);
                break;
            case R.id.avchat_switch_camera:
                // mVideoCapturer is set in initLiveVideo, which onCreate runs before any click can
                // arrive.
                mVideoCapturer.switchCamera();
                break;
            case R.id.avchat_video_mute:
                setAudioState();
                break;
            case R.id.ivBack:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    private void setVideoState() {
        // The toggle reads the SDK's current mute state instead of a local field, then flips it
        // and swaps the button icon to match.
        if(AVChatManager.getInstance().isLocalVideoMuted()) {
            closeCamera.setImageResource(R.mipmap.avchat_video_close_camera_normal);
            AVChatManager.getInstance().muteLocalVideo(false);
        } else {
            closeCamera.setImageResource(R.mipmap.avchat_video_close_camera_pressed);
            AVChatManager.getInstance().muteLocalVideo(true);
        }
    }

    private void setAudioState() {
        // Works the same way as setVideoState, but for the local microphone.
        if(AVChatManager.getInstance().isLocalAudioMuted()) {
            videoMute.setImageResource(R.mipmap.avchat_video_mute_normal);
            AVChatManager.getInstance().muteLocalAudio(false);
        } else {
            videoMute.setImageResource(R.mipmap.avchat_video_mute_pressed);
            AVChatManager.getInstance().muteLocalAudio(true);
        }
    }

    /**
     * Stops the preview and asks to leave roomId asynchronously, then disables RTC without waiting
     * for the leave callback. Any exception is logged, so onDestroy carries on with its cleanup.
     */
    private void leaveChatRoom() {
        try {
            AVChatManager.getInstance().stopVideoPreview();
            AVChatManager.getInstance().leaveRoom2(roomId, new AVChatCallback<Void>() {
                @Override
                public void onSuccess(Void v) {
                    Log.e("TAG", "离开房间成功");
                }

                @Override
                public void onFailed(int code) {
                    Log.e("TAG", "离开房间失败Code:" + code);
                }

                @Override
                public void onException(Throwable exception) {

                }
            });
            AVChatManager.getInstance().disableRtc();
            Log.e("TAG", "chat room do clear");
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("TAG", "ChatRoom关闭异常");
        }
    }

    // 是否包含该用户
    public boolean containsMember(String account){
        // Checks memberList one entry at a time by account. account must be non-null, because
        // equals is called on it.
        boolean isContains = false;
        //遍历集合的方法
        if (memberList != null && memberList.size() > 0) {
            for (MemberBean bean : memberList) {
                if (account.equals(bean.getAccount())) {
                    isContains = true;
                    break;
                }
            }
        }
        return isContains;
    }

    // 是否包含该位置
    public boolean containsNum(int num){
        // Reports whether any member holds slot num. showLocalView uses this to find a free slot.
        boolean isContains = false;
        //遍历集合的方法
        if (memberList != null && memberList.size() > 0) {
            for (MemberBean bean : memberList) {
                if (num == bean.getNum()) {
                    isContains = true;
                    break;
                }
            }
        }
        return isContains;
    }

    // 为非房主成员添加小窗视频渲染
    private void showLocalView(String joinAccount) {// 进入房间的人的account
        // Rendering waits until the account is in userJoinedList. Both the join success path and
        // onUserJoined add the account before calling here.
        if (this.userJoinedList == null || !this.userJoinedList.contains(joinAccount)) {
            return;
        }
        // creator must have been set from the intent, because equals is called on it here.
        if (creator.equals(joinAccount)) {// 房主单独处理大图预览
            return;
        }
        if(containsMember(joinAccount)){//是否已经存在
            return;
        }

        // 小窗已被占用，不再添加
        if (memberList.size() >= 1) {
            return;
        }

        AVChatSurfaceViewRenderer surfaceView = null;
        // Scans slots 0 to 0 for a free one. The surface is bound to the local preview if
        // joinAccount is the current user, and to that user's remote stream otherwise.
        for (int i = 0; i < 1; i++) {
            if (!containsNum(i)) {
                surfaceView = new AVChatSurfaceViewRenderer(context);

                // 设置对方视频
                boolean isSetup = false;
                try {
                    if(AccountHelper.getCurrentAccount().equals(joinAccount)){
                        isSetup = AVChatManager.getInstance().setupLocalVideoRender(surfaceView, false, 2);
                    } else {
                        isSetup = AVChatManager.getInstance().setupRemoteVideoRender(joinAccount, surfaceView, false, 2);
                    }

                    Log.e("TAG", "setup render, creator account:" + creator + ", render account:" + joinAccount + ", isSetup:" + isSetup);
                } catch (Exception ex) {
                    Log.e("TAG", "set up video render error:" + ex.getMessage());
                    ex.printStackTrace();
                }

                // The slot is recorded only after a successful setup, so a failed setup leaves
                // slot 0 free for the next joiner. Either way, the method returns after the first
                // free slot.
                if (isSetup) {
                    MemberBean bean = new MemberBean();
                    bean.setNum(i);
                    bean.setAccount(joinAccount);
                    memberList.add(bean);
                    addIntoPreviewLayout(surfaceView, viewLayouts[i]);
                }
                return;
            }
        }
        return;
    }

    private void addIntoMasterPreviewLayout(SurfaceView renderView) {
        // A view can have only one parent, so the surface is detached from any earlier container
        // before it is added here.
        if (renderView.getParent() != null) {
            ((ViewGroup) renderView.getParent()).removeView(renderView);
        }
        remoteVideoLayout.addView(renderView);
        // Marks the surface as a media overlay, so it is drawn above the window's other media
        // surfaces.
        renderView.setZOrderMediaOverlay(true);
    }

    private void addIntoPreviewLayout(SurfaceView renderView, ViewGroup layout) {
        if (renderView == null) {
            return;
        }
        if (renderView.getParent() != null) {
            ((ViewGroup) renderView.getParent()).removeView(renderView);
        }
        layout.addView(renderView);
        renderView.setZOrderMediaOverlay(true);
    }

    // 主持人加入
    private void onMasterJoin(String joinAccount) {
        // Only the creator's account is rendered, and always into the large view. masterRender is
        // reused, and it is not attached when setup fails.
        if (userJoinedList == null || !userJoinedList.contains(joinAccount)) {
            return;
        }
        if (!creator.equals(joinAccount)) {// 只处理房主画面
            return;
        }
        if (masterRender == null) {
            masterRender = new AVChatSurfaceViewRenderer(context);
        }
        boolean isSetup = setupMasterRender(joinAccount, 2);
        if (isSetup && masterRender != null) {
            addIntoMasterPreviewLayout(masterRender);
        }
    }

    /**
     * Clears the container of the slot that the leaving account used and removes its entry, which
     * frees the slot for the next joiner. The loop breaks right after the removal, so the changed
     * list is not iterated any further.
     */
    public void onVideoOff(String offAccount) {
        if(memberList != null && memberList.size() > 0) {
            for(MemberBean bean : memberList) {
                if (offAccount.equals(bean.getAccount())) {
                    viewLayouts[bean.getNum()].removeAllViews();
                    memberList.remove(bean);
                    break;
                }
            }
        }
        return;
    }

    /**
     * Returns false for a null or empty account without calling the SDK. Otherwise it binds
     * masterRender to the local or remote stream, and it returns false if that setup throws.
     */
    private boolean setupMasterRender(String account, int scalingType) {
        if (TextUtils.isEmpty(account)) {
            return false;
        }
        boolean isSetup = false;
        try {
            if(account.equals(AccountHelper.getCurrentAccount())){
                isSetup = AVChatManager.getInstance().setupLocalVideoRender(masterRender, false, scalingType);
            } else {
                isSetup = AVChatManager.getInstance().setupRemoteVideoRender(account, masterRender, false, scalingType);
            }
        } catch (Exception ex) {
            Log.e("TAG", "set up video render error:" + ex.getMessage());
            ex.printStackTrace();
        }
        return isSetup;
    }

    private AVChatStateListener avchatStateObserver = new AVChatStateListener() {
        @Override
        public void onJoinedChannel(int code, String s, String s1, int i) {
            Log.e("TAG", "onJoinedChannel, res:" + code);
            // A join result other than 200 only shows a toast, and the activity stays open.
            if (code != 200) {
                showToast("joined channel:" + code);
            }
        }

        @Override
        public void onUserJoined(String account) {
            Log.e("TAG", "onUserJoined=" + account);
            // Adding the account first passes the userJoinedList check in both render methods.
            // Each method ignores accounts it does not handle, so it is fine to call both.
            userJoinedList.add(account);
            onMasterJoin(account);
            showLocalView(account);
        }
        @Override
        public void onUserLeave(String account, int event) {
            // When the creator leaves, the meeting ends and the activity closes. When anyone else
            // leaves, only the small slot is freed.
            if (account.equals(creator)) { // 主持人离开，会议结束
                remoteVideoLayout.removeAllViews();
                showToast("视频会议已关闭");
                finish();
            } else { // 用户离开
                onVideoOff(account);
            }
            userJoinedList.remove(account);
        }

        @Override
        public void onLeaveChannel() {
            userJoinedList.remove(AccountHelper.getCurrentAccount());
        }

        @Override
        public void onDisconnectServer(int code) {
            showToast("与服务器断开连接");
            ChatRoomTwoActivity.this.finish();
        }

        @Override
        public void onCallEstablished() {
            // Handled like a join by the current user. The video is rendered only if that user is
            // the creator.
            userJoinedList.add(AccountHelper.getCurrentAccount());
            onMasterJoin(AccountHelper.getCurrentAccount());
        }
    };
    private void registerObservers(boolean register) {
        AVChatManager.getInstance().observeAVChatState(avchatStateObserver, register);
    }

}
