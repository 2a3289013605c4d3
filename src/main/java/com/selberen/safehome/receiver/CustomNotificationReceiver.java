/*
 * Handles broadcasts that carry a custom notification from the messaging SDK and turns them into
 * an incoming video call screen. It checks the action, reads the serialized CustomNotification
 * extra and calls VideoStateChooseActivity.incomingCall only when Config.Flags.enabled is false
 * and the sender is not the signed-in user's own account.
 */
package com.selberen.safehome.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.netease.nimlib.sdk.msg.model.CustomNotification;
import com.selberen.safehome.Config;
import com.selberen.safehome.activity.nim.VideoStateChooseActivity;
import com.selberen.safehome.data.DbManager;

/**
 * 网易云信自定义通知消息接收器
 */
public class CustomNotificationReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The action is prefixed with this app's package name, so broadcasts meant for other
        // packages fail the equals check.
        final String action = context.getPackageName() + ".ACTION.RECEIVE_CUSTOM_NOTIFICATION";
        if (action.equals(intent.getAction())) {
            Log.e("TAG", "收到消息了");
            final CustomNotification notification = (CustomNotification) intent.getSerializableExtra("com.netease.nim.EXTRA.BROADCAST_MSG");
            LogUtils.a("receive收到" + "1111111111111111111111" + notification.getContent() + "-------------" + notification.getFromAccount());
            if (!Config.Flags.enabled) {
                // The user's own account is "esl_" plus the session mobile number, so a
                // notification sent by the same account never opens a call screen.
                if (!notification.getFromAccount().equals("esl_" + DbManager.getInstance().getSession().getMobile())) {
                    LogUtils.a("receive收到" + "22222222222222222222222");
                    VideoStateChooseActivity.incomingCall(context,notification);
                }
            }
        }
    }
}
