/*
 * Handles custom push messages by parsing the "body" extra into a UMessage and branching on the
 * "type" value in its extras. "receivables" opens ReceivablesDetailActivity and also posts a
 * silent notification. "VedioAccountPush" starts an incoming call screen unless a call is already
 * marked active or the user created one of the listed calls. Any other type posts a notification
 * with sound. setPendingIntent builds the channel and notification, and openNotification chooses
 * which screen a tap opens based on whether the app and MainActivity are alive.
 */
package com.selberen.safehome.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.selberen.safehome.Config;
import com.selberen.safehome.R;
import com.selberen.safehome.activity.BridgeWebViewActivity;
import com.selberen.safehome.activity.MainActivity;
import com.selberen.safehome.activity.nim.VideoStateChooseActivity;
import com.selberen.safehome.activity.sys.LaunchActivity;
import com.selberen.safehome.activity.work.receivables.ReceivablesDetailActivity;
import com.selberen.safehome.bean.nim.PushVideoBean;
import com.selberen.safehome.data.DbManager;
import com.selberen.safehome.data.NetworkClient;
import com.selberen.safehome.util.ActivityStore;
import com.selberen.safehome.util.AppUtils;
import com.selberen.safehome.util.BitmapUtils;
import com.selberen.safehome.util.HtmlUtils;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageService;
import com.umeng.message.entity.UMessage;

import java.util.Map;

import org.json.JSONObject;

/**
 * 继承UmengMessageService处理友盟推送自定义消息
 */

public class MyPushIntentService extends UmengMessageService {


    /**
     * Fetched on the first setPendingIntent call and reused for every later notification.
     */
    private NotificationManager mNotificationManager;

    /**
     * Only when the app is running and MainActivity is alive does the type choose the target; in
     * every other case the tap goes to LaunchActivity. If anything throws, the trace is printed
     * and the intent built so far, possibly null, is returned.
     */
    private Intent openNotification(Context context, String type, String guid) {
        Intent intent = null;
        try {
            Logger.d((Object) ("type==" + type));
            if (AppUtils.isAppRunning(context)) { //程序正在运行
                if (ActivityStore.isActivityAlive(MainActivity.class)) {
                    // "message" and "receivables" both open MainActivity with type extra
                    // "message", "monitor" opens the web view at a fixed page, and any other type
                    // opens MainActivity with no extra.
                    switch (type) {
                        case "message":
                            intent = new Intent(context, MainActivity.class);
                            intent.putExtra("type", "message");
                            break;
                        case "receivables"://收款转发
                            intent = new Intent(context, MainActivity.class);
                            intent.putExtra("type", "message");
                            break;
                        case "monitor"://保安监控
                            intent = new Intent(context, BridgeWebViewActivity.class);
                            intent.putExtra("url", "http://web.service.example/APP/Pages/SafeHome/SecurityMonitor/Index.html?type=call");
                            break;
                        default:
                            intent = new Intent(context, MainActivity.class);
                            break;
                    }
                } else {//未打开/启动画面/
                    intent = new Intent(context, LaunchActivity.class);
                }
            } else {//未打开/结束页面/
                intent = new Intent(context, LaunchActivity.class);
            }
            // The intent is launched through a PendingIntent from a service context, so it must
            // start a new task.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return intent;
    }

    /**
     * Posts one notification; the sound flag selects both the channel on API 26+ and the builder
     * sound on older versions.
     */
    private void setPendingIntent(Context context, UMessage msg, String type, String guid, String imgUrl, boolean sound) {


        if (mNotificationManager == null) {
            mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this);

        // A channel's sound is fixed once the channel is created, so the ringing and silent
        // variants use separate ids ("示例应用" and "示例应用_silent") instead of changing one channel.
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            String channelId = sound ? "示例应用" : "示例应用_silent";
            NotificationChannel channel = new NotificationChannel(channelId, "示例应用", NotificationManager.IMPORTANCE_DEFAULT);
            channel.canBypassDnd();
            channel.enableLights(true);
            channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            channel.setLightColor(Color.RED);
            channel.canShowBadge();

            //振动
            channel.enableVibration(true);
            channel.setBypassDnd(true);
            channel.shouldShowLights();

            //设置声音
            Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.door_call);
            if (sound) {
                channel.setSound(uri, Notification.AUDIO_ATTRIBUTES_DEFAULT);
            } else {
                channel.setSound(null, Notification.AUDIO_ATTRIBUTES_DEFAULT);
            }
            mBuilder.setChannelId(channelId);
            mNotificationManager.createNotificationChannel(channel);
        }
        // The large icon is downloaded synchronously from imgUrl, resolved through
        // NetworkClient.buildUrl, before the notification is built.
        Bitmap userBitmap = BitmapUtils.downloadBitmap( NetworkClient.getInstance().buildUrl(imgUrl));
        mBuilder.setLargeIcon(userBitmap);
        mBuilder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(msg.title)
                .setContentText(HtmlUtils.fromHtml(msg.text))
                .setTicker(msg.title)
                .setContentIntent(PendingIntent.getActivity(this, 0, openNotification(context, type, guid), PendingIntent.FLAG_UPDATE_CURRENT));

        // Below API 26 these defaults and the builder sound apply; from API 26 the channel
        // settings above take precedence.
        mBuilder.setDefaults(NotificationCompat.DEFAULT_LIGHTS | NotificationCompat.DEFAULT_VIBRATE);
        Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.door_call);
        if (sound) {
            mBuilder.setSound(uri);
        } else {
            mBuilder.setSound(null);
        }
        mBuilder.setAutoCancel(true);
        // The id is the current time cast to int, so each notification gets a fresh id and does
        // not replace earlier ones. Two posts in the same millisecond would share an id.
        mNotificationManager.notify((int) System.currentTimeMillis(), mBuilder.build());
    }

    @Override
    public void onMessage(Context context, Intent intent) {
        try {
            // The "body" extra holds the message JSON. A missing or malformed body throws and ends
            // in the catch below.
            String message = intent.getStringExtra("body");
            UMessage msg = new UMessage(new JSONObject(message));
            Logger.d((Object) ("message=" + message));
            String type = "", guid = "", imgUrl = "";
            Map<String, String> extra = msg.extra;
            // When there are no extras, type, guid and imgUrl stay as empty strings, and the empty
            // type causes the return below.
            if (extra != null && extra.size() > 0) {
                type = extra.get("type");
                guid = extra.get("guid");
                imgUrl = extra.get("imgUrl");
            }

            // The click is recorded for every parsed message, before the type and session checks
            // filter it.
            UTrack.getInstance(getApplicationContext()).trackMsgClick(msg);
            // Without a type or a signed-in session, nothing is opened or shown.
            if (TextUtils.isEmpty(type) || DbManager.getInstance().getSession() == null)
                return;


            switch (type) {
                case "receivables"://收款转发
                    Intent intent1 = new Intent(context, ReceivablesDetailActivity.class);
                    intent1.putExtra("guid", guid);
                    intent1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Receivables open the detail screen right away and then also leave a silent
                    // notification.
                    startActivity(intent1);
                    setPendingIntent(context, msg, type, guid, imgUrl, false);
                    break;
                case "VedioAccountPush"://音视频呼叫
                    // When Config.Flags.enabled is true, the code treats a video meeting as still
                    // in progress and only shows a toast instead of ringing.
                    if (!Config.Flags.enabled) {
                        boolean isBusy = false;
                        Map<String, String> data = msg.extra;
                        // The "data" extra is parsed as PushVideoBean. If any list entry has
                        // iscreate true and a guid equal to the session guid, the user counts as
                        // busy. For example, with two entries where the second was created by this
                        // user, isBusy becomes true and no call screen opens.
                        for (PushVideoBean.ListBean basevo : new Gson().fromJson(data.get("data"), PushVideoBean.class).getList()) {
                            if (basevo.isIscreate() && basevo.getGuid().equals(DbManager.getInstance().getSession().getGuid()))
                                isBusy = true;
                        }
                        if (!isBusy)
                            VideoStateChooseActivity.incomingPushCall(context, data.get("data"));
                    } else {
                        ToastUtils.showShort("视频会议未结束，无法接听其他视频会议！");
                    }

                    break;
                default:
                    // All remaining types post a notification with sound.
                    setPendingIntent(context, msg, type, guid, imgUrl, true);
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
