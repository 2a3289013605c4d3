/*
 * Shows an incoming video-meeting invitation and lets the user answer or decline it. Both entry
 * points, a NIM custom notification and a push payload, end in incomingPushCall. That method
 * parses the PushVideoBean JSON, picks the caller's name and passes the room values to start as
 * Intent extras. onCreate reads the extras back into fields, and answering forwards them to
 * ChatRoomTwoActivity.
 */
package com.selberen.safehome.activity.nim;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.selberen.safehome.R;
import com.selberen.safehome.activity.BaseActivity;
import com.selberen.safehome.bean.nim.PushVideoBean;

/**
 * 视频来电: the invitation to a video meeting, answered into ChatRoomTwoActivity or declined. It comes as a NIM
 * custom notification or as a push; both carry the room as PushVideoBean JSON.
 */
public class VideoStateChooseActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Copied from the Intent in onCreate and passed on unchanged when the call is answered.
     */
    private String creator;
    private String roomId;
    private String roomName;

    // 云信自定义通知来电
    public static void incomingCall(Context context, CustomNotification notification) {
        // The notification's content string is the same PushVideoBean JSON a push carries, so both
        // paths share one parser.
        incomingPushCall(context, notification.getContent());
    }

    // 推送来电
    public static void incomingPushCall(Context context, String data) {
        PushVideoBean bean = new Gson().fromJson(data, PushVideoBean.class);
        // The creator value is the name shown when no list member is flagged as the room's
        // creator.
        String name = bean.getCreator();
        if (bean.getList() != null) {
            for (PushVideoBean.ListBean member : bean.getList()) {
                // If several members carry the flag, the last one in the list wins, since the loop
                // never stops early.
                if (member.isIscreate()) {
                    name = member.getName();
                }
            }
        }
        start(context, bean.getCreator(), bean.getRoomid(), bean.getRoomName(), name);
    }

    /**
     * @param name the caller's name shown
     */
    public static void start(Context context, String creator, String roomId, String roomName, String name) {
        Intent intent = new Intent(context, VideoStateChooseActivity.class);
        intent.putExtra("creator", creator);
        intent.putExtra("roomId", roomId);
        intent.putExtra("roomName", roomName);
        intent.putExtra("name", name);
        // Callers may pass a non-Activity context, and Android requires FLAG_ACTIVITY_NEW_TASK to
        // start an activity from one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_state_choose);

        creator = getIntent().getStringExtra("creator");
        roomId = getIntent().getStringExtra("roomId");
        roomName = getIntent().getStringExtra("roomName");
        ((TextView) findViewById(R.id.tvCaller)).setText(getIntent().getStringExtra("name"));
        findViewById(R.id.tvAnswer).setOnClickListener(this);
        findViewById(R.id.tvRefuse).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvAnswer:// 接听
                Intent intent = new Intent(context, ChatRoomTwoActivity.class);
                intent.putExtra("creator", creator);
                intent.putExtra("roomId", roomId);
                intent.putExtra("roomName", roomName);
                // Tells the meeting screen that this side is not the room's creator.
                intent.putExtra("isCreate", false);
                startActivity(intent);
                // Closing here keeps the invitation off the back stack, so leaving the meeting
                // does not show it again.
                finish();
                break;
            case R.id.tvRefuse:// 拒绝
                finish();
                break;
            default:
                break;
        }
    }
}
