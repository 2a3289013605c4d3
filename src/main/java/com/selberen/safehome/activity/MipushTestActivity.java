/*
 * Opens when the user taps a push notification delivered through the Umeng notify click activity.
 * The message JSON arrives in the "body" extra; if its custom extras carry a non-empty roomId, the
 * tap opens the video invitation screen and this activity finishes. In every other case, including
 * any exception while parsing, it starts the app's launch activity and finishes.
 */
package com.selberen.safehome.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.orhanobut.logger.Logger;
import com.selberen.safehome.R;
import com.selberen.safehome.activity.nim.VideoStateChooseActivity;
import com.umeng.message.UmengNotifyClickActivity;
import com.umeng.message.entity.UMessage;

import java.util.Map;

import org.json.JSONObject;

public class MipushTestActivity extends UmengNotifyClickActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_mipush_test);
	}

	@Override
	public void onMessage(Intent intent) {

		// The superclass callback runs first, before this override inspects the intent.
		super.onMessage(intent);

		try {
			//获取消息主体
			String body = intent.getStringExtra("body");
			// A missing or malformed "body" throws here and jumps to the catch, which still leads
			// to the app launch below.
			UMessage message = new UMessage(new JSONObject(body));
			Logger.d("message="+body);
			String sound = message.sound;

			//获取自定义 key-value属性
			Map<String, String> map = message.extra;
			if(map!=null && map.size()>0){

				String guid = map.get("guid");
				String roomId = map.get("roomId");
				String roomName = map.get("roomName");
				String creator = map.get("creator");
				// creator is passed as both the first and the last argument; finish and return
				// skip the default app launch.
				if (!TextUtils.isEmpty(roomId)) {// 视频会议邀请
					VideoStateChooseActivity.start(this, creator, roomId, roomName, creator);
					finish();
					return;
				}
			}

			if(!TextUtils.isEmpty(sound)){

			}

		} catch (Exception e) {
			e.printStackTrace();
		}
		// Reached when no roomId is present or parsing failed.
		startActivity(getPackageManager().getLaunchIntentForPackage(getPackageName()));
		finish();
	}

}
