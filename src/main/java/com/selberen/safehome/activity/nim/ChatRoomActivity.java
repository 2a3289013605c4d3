/*
 * Joins the video room named by the intent and shows its streams. The local camera preview starts
 * first, then the join. Every join event, including the page's own account once the join succeeds,
 * goes through onUserJoined, which puts the creator in the large window and gives anyone else the
 * lowest free small window. memberList is the only record of which small window an account holds,
 * and onVideoOff frees it again. The page closes when the join fails, the creator leaves, the
 * server link drops or the account is logged in elsewhere, and onDestroy then leaves the room and
 * unregisters both observers.
 */
package com.selberen.safehome.activity.nim;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;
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
import com.selberen.safehome.util.nim.AVChatStateListener;
import com.selberen.safehome.util.nim.AccountHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 多人视频房间: the creator's stream fills remoteVideoLayout, each other member's stream takes a free one of the five
 * small windows (the creator and up to five members, as BackUPActivity calls them). ChatRoomTwoActivity is its
 * two-person form.
 */
public class ChatRoomActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Account whose stream goes to the large window; its leaving ends the page.
     */
    private String creator;
    private String roomId; // 频道ID
    private String roomName; // 房间名称
    private boolean isCreate = false;

    /**
     * Each bean's num is an index into viewLayouts; an account gets at most one bean, and an index
     * is used by at most one bean.
     */
    private List<MemberBean> memberList = new ArrayList<>(); // 小窗中的成员
    /**
     * Kept so that onDestroy unregisters the same observer instance it registered.
     */
    private Observer<StatusCode> onlineObserver;

    private FrameLayout remoteVideoLayout;
    private ImageView closeCamera;
    private ImageView videoMute;
    /**
     * Filled by initViews in layout order; index i here is the num stored in MemberBean.
     */
    private ViewGroup[] viewLayouts = new ViewGroup[5];

    protected AVChatCameraCapturer mVideoCapturer;
    /**
     * Created on the creator's first join and reused afterwards, so a repeated join moves the same
     * view rather than adding another.
     */
    AVChatSurfaceViewRenderer masterRender;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full screen is set before the content view is attached.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_chat_room);

        Intent intent = getIntent();
        creator = intent.getStringExtra("creator");
        roomId = intent.getStringExtra("roomId");
        roomName = intent.getStringExtra("roomName");
        isCreate = intent.getBooleanExtra("isCreate", false);
        Log.e("TAG", "creator=" + creator + "，roomId=" + roomId + "，roomName=" + roomName + "，isCreate=" + isCreate);

        initViews();
        // Registered before the join, so that join and member events raised during it reach the
        // listener.
        AVChatManager.getInstance().observeAVChatState(avchatStateObserver, true);
        // Cleared again in onDestroy.
        Config.Flags.enabled = true; // 会议进行中
        initLiveVideo();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // With a room id, leaveChatRoom stops the preview and disables RTC around the leave;
        // without one, those two steps run here directly.
        if (roomId != null) {
            leaveChatRoom();
        } else {
            AVChatManager.getInstance().stopVideoPreview();
            AVChatManager.getInstance().disableRtc();
        }
        AVChatManager.getInstance().observeAVChatState(avchatStateObserver, false);
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(onlineObserver, false);
        Config.Flags.enabled = false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the volume keys are taken; every other key gets the default handling.
        if (keyCode != KeyEvent.KEYCODE_VOLUME_DOWN && keyCode != KeyEvent.KEYCODE_VOLUME_UP) {
            return super.onKeyDown(keyCode, event);
        }
        // 音量键调节通话音量
        ((AudioManager) getSystemService(Context.AUDIO_SERVICE)).adjustStreamVolume(AudioManager.STREAM_VOICE_CALL,
                keyCode == KeyEvent.KEYCODE_VOLUME_UP ? AudioManager.ADJUST_RAISE : AudioManager.ADJUST_LOWER,
                AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
        // Returning true consumes the key, so the default volume handling does not also run.
        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent's extras are not read; the current room stays as it is.
        showToast("有新的视频请求");
    }

    private void initViews() {
        findViewById(R.id.ivBack).setOnClickListener(this);
        remoteVideoLayout = (FrameLayout) findViewById(R.id.remoteVideoLayout);
        // These five ids, in this order, become small windows 0 to 4.
        int[] windows = {R.id.localVideoLayout1, R.id.localVideoLayout2, R.id.localVideoLayout3,
                R.id.localVideoLayout4, R.id.localVideoLayout5};
        for (int i = 0; i < windows.length; i++) {
            viewLayouts[i] = (ViewGroup) findViewById(windows[i]);
        }
        closeCamera = (ImageView) findViewById(R.id.avchat_close_camera);
        videoMute = (ImageView) findViewById(R.id.avchat_video_mute);
        findViewById(R.id.avchat_switch_camera).setOnClickListener(this);
        closeCamera.setOnClickListener(this);
        videoMute.setOnClickListener(this);
    }

    // 初始化视频
    private void initLiveVideo() {
        // Set-up runs in this order: enable RTC, set the parameters, enable video, attach the
        // camera capturer, then start the preview before joining.
        AVChatManager.getInstance().enableRtc();
        AVChatParameters parameters = new AVChatParameters();
        parameters.setBoolean(AVChatParameters.KEY_VIDEO_DEFAULT_FRONT_CAMERA, true);
        parameters.setBoolean(AVChatParameters.KEY_VIDEO_ROTATE_IN_RENDING, false);
        parameters.setInteger(AVChatParameters.KEY_VIDEO_QUALITY, 5);
        AVChatManager.getInstance().setParameters(parameters);
        AVChatManager.getInstance().enableVideo();
        mVideoCapturer = AVChatVideoCapturerFactory.createCameraCapturer();
        AVChatManager.getInstance().setupVideoCapturer(mVideoCapturer);
        AVChatManager.getInstance().startVideoPreview();

        // On success the page turns on speaker reports, takes a non-audience role, unmutes its
        // microphone and shows its own stream. On failure or exception it finishes, and onDestroy
        // then leaves the room.
        AVChatManager.getInstance().joinRoom2(roomId, AVChatType.VIDEO, new AVChatCallback<AVChatData>() {
            @Override
            public void onSuccess(AVChatData data) {
                Log.e("TAG", "join channel success, extra:" + data.getExtra());
                AVChatParameters parameters = new AVChatParameters();
                parameters.setBoolean(AVChatParameters.KEY_AUDIO_REPORT_SPEAKER, true);
                AVChatManager.getInstance().setParameters(parameters);
                AVChatManager.getInstance().enableAudienceRole(false);
                AVChatManager.getInstance().muteLocalAudio(false);
                onUserJoined(AccountHelper.getCurrentAccount());
            }

            @Override
            public void onFailed(int code) {
                Log.e("TAG", "加入房间失败Code:" + code);
                showToast("加入房间失败Code:" + code);
                finish();
            }

            @Override
            public void onException(Throwable exception) {
                finish();
            }
        });

        // A status that will not log in again by itself closes the page.
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(onlineObserver = new Observer<StatusCode>() {
            @Override
            public void onEvent(StatusCode status) {
                if (status.wontAutoLogin()) {
                    showToast("其他端登录");
                    finish();
                }
            }
        }, true);
    }

    @Override
    public void onClick(View v) {
        AVChatManager chat = AVChatManager.getInstance();
        switch (v.getId()) {
            case R.id.avchat_close_camera:
                // The icon is picked from the state before the toggle: muted now (about to unmute)
                // shows normal, otherwise pressed. The audio button below works the same way.
                closeCamera.setImageResource(chat.isLocalVideoMuted() ? R.mipmap.avchat_video_close_camera_normal
                        : R.mipmap.avchat_video_close_camera_pressed);
                chat.muteLocalVideo(!chat.isLocalVideoMuted());
                break;
            case R.id.avchat_switch_camera:
                // Uses the capturer created in initLiveVideo.
                mVideoCapturer.switchCamera();
                break;
            case R.id.avchat_video_mute:
                videoMute.setImageResource(chat.isLocalAudioMuted() ? R.mipmap.avchat_video_mute_normal
                        : R.mipmap.avchat_video_mute_pressed);
                chat.muteLocalAudio(!chat.isLocalAudioMuted());
                break;
            case R.id.ivBack:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    private void leaveChatRoom() {
        AVChatManager.getInstance().stopVideoPreview();
        // The callback only logs the outcome.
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
        // RTC is disabled as soon as leaveRoom2 returns, without waiting for its callback.
        AVChatManager.getInstance().disableRtc();
    }

    // 成员加入: the creator takes the large window, every other member a free small one
    private void onUserJoined(String account) {
        // The page's own account is drawn through the local renderer; every other account through
        // a remote one.
        boolean mine = account.equals(AccountHelper.getCurrentAccount());
        // The creator never enters memberList, so it never takes a small window.
        if (account.equals(creator)) {
            if (masterRender == null) {
                masterRender = new AVChatSurfaceViewRenderer(context);
            }
            // The view is only placed when the render was set up.
            if (setupRender(account, mine, masterRender)) {
                addIntoLayout(masterRender, remoteVideoLayout);
            }
            return;
        }
        // A second join of an account already in a small window is ignored.
        for (MemberBean bean : memberList) {
            if (account.equals(bean.getAccount())) {
                return; // 已经存在
            }
        }
        int free = freeWindow();
        // With all five small windows taken, the stream is not shown at all.
        if (free < 0) {
            return; // 小窗已满
        }
        AVChatSurfaceViewRenderer surfaceView = new AVChatSurfaceViewRenderer(context);
        // The member is recorded only after the render succeeds, so a failed set-up leaves the
        // window free.
        if (setupRender(account, mine, surfaceView)) {
            MemberBean bean = new MemberBean();
            bean.setNum(free);
            bean.setAccount(account);
            memberList.add(bean);
            addIntoLayout(surfaceView, viewLayouts[free]);
        }
    }

    // 第一个空闲的小窗, or -1 when all are taken
    private int freeWindow() {
        // Returns the lowest index no bean holds. Example: beans at 0 and 2 give 1; five beans
        // give -1.
        for (int i = 0; i < viewLayouts.length; i++) {
            boolean taken = false;
            for (MemberBean bean : memberList) {
                taken |= bean.getNum() == i;
            }
            if (!taken) {
                return i;
            }
        }
        return -1;
    }

    private boolean setupRender(String account, boolean mine, AVChatSurfaceViewRenderer render) {
        // Any exception is logged and reported as false, the same as a refused render.
        try {
            return mine ? AVChatManager.getInstance().setupLocalVideoRender(render, false, 2)
                    : AVChatManager.getInstance().setupRemoteVideoRender(account, render, false, 2);
        } catch (Exception ex) {
            Log.e("TAG", "set up video render error:" + ex.getMessage());
            return false;
        }
    }

    private void addIntoLayout(AVChatSurfaceViewRenderer renderView, ViewGroup layout) {
        // A view can have only one parent, so a view already placed elsewhere is detached first.
        if (renderView.getParent() != null) {
            ((ViewGroup) renderView.getParent()).removeView(renderView);
        }
        layout.addView(renderView);
        // Puts the render's surface in the media-overlay layer, above the window and any
        // non-overlay surfaces.
        renderView.setZOrderMediaOverlay(true);
    }

    // 成员离开: its small window is freed, the others stay
    private void onVideoOff(String account) {
        // The bean is removed during the loop and the loop breaks right away, so iteration never
        // continues after the change. Accounts not in memberList, such as the creator, change
        // nothing.
        for (MemberBean bean : memberList) {
            if (account.equals(bean.getAccount())) {
                viewLayouts[bean.getNum()].removeAllViews();
                memberList.remove(bean);
                break;
            }
        }
    }

    private AVChatStateListener avchatStateObserver = new AVChatStateListener() {
        @Override
        public void onJoinedChannel(int code, String s, String s1, int i) {
            // Only a code other than 200 is shown to the user.
            if (code != 200) {
                showToast("joined channel:" + code);
            }
        }

        @Override
        public void onUserJoined(String account) {
            ChatRoomActivity.this.onUserJoined(account);
        }

        @Override
        public void onUserLeave(String account, int event) {
            // The creator leaving ends the meeting for this page; any other account only frees its
            // small window.
            if (account.equals(creator)) { // 主持人离开，会议结束
                remoteVideoLayout.removeAllViews();
                showToast("视频会议已关闭");
                finish();
            } else { // 用户离开
                onVideoOff(account);
            }
        }

        @Override
        public void onLeaveChannel() {
        }

        @Override
        public void onDisconnectServer(int code) {
            // A lost server connection closes the page, and onDestroy leaves the room.
            showToast("与服务器断开连接");
            finish();
        }

        @Override
        public void onCallEstablished() {
        }
    };
}
