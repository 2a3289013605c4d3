// Plain stand-in for the NetEase NIM and AVChat SDK (not served, and its service can't be reached from here): the
// service side, kept in memory. It records the login, keeps the video rooms with their members and the observers the
// app registers, and calls the app back on the main thread as the SDK does. A test plays the other side through the
// public static members at the end: other members joining and leaving, a login elsewhere, a lost connection, a
// custom notification.
package com.netease.nimlib.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.netease.nimlib.sdk.auth.LoginInfo;
import com.netease.nimlib.sdk.avchat.AVChatCallback;
import com.netease.nimlib.sdk.avchat.AVChatStateObserver;
import com.netease.nimlib.sdk.avchat.model.AVChatChannelInfo;
import com.netease.nimlib.sdk.avchat.model.AVChatData;
import com.netease.nimlib.sdk.msg.model.CustomNotification;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class NimServer {

    private static class Room {
        final String extra;
        final long created = System.currentTimeMillis();
        final List<String> members = new ArrayList<>();

        Room(String extra) {
            this.extra = extra;
        }
    }

    private static LoginInfo login;
    /** the room this client is in */
    private static String current;
    private static final Map<String, Room> rooms = new HashMap<>();
    private static final List<Observer<StatusCode>> statusObservers = new ArrayList<>();
    private static final List<AVChatStateObserver> chatObservers = new ArrayList<>();

    private NimServer() {
    }

    /** Runs a callback on the main thread once the call that caused it has returned. */
    static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    private static void toChat(final Callback<AVChatStateObserver> event) {
        post(() -> {
            for (AVChatStateObserver observer : new ArrayList<>(chatObservers)) {
                event.run(observer);
            }
        });
    }

    private static void toStatus(final StatusCode status) {
        post(() -> {
            for (Observer<StatusCode> observer : new ArrayList<>(statusObservers)) {
                observer.onEvent(status);
            }
        });
    }

    private interface Callback<T> {
        void run(T t);
    }

    private static <T> void observe(List<T> observers, T observer, boolean register) {
        observers.remove(observer);
        if (register) {
            observers.add(observer);
        }
    }

    // --- the calls of the SDK classes (any account and token log in) ---

    public static AbortableFuture<LoginInfo> login(LoginInfo info) {
        login = info;
        toStatus(StatusCode.LOGINED);
        return new AbortableFuture<>(info);
    }

    public static void observeOnlineStatus(Observer<StatusCode> observer, boolean register) {
        observe(statusObservers, observer, register);
    }

    public static void observeAVChatState(AVChatStateObserver observer, boolean register) {
        observe(chatObservers, observer, register);
    }

    public static void createRoom(String name, String extra, final AVChatCallback<AVChatChannelInfo> callback) {
        final Room room = rooms.containsKey(name) ? null : new Room(extra);
        if (room != null) {
            rooms.put(name, room);
        }
        post(() -> {
            if (room == null) {
                callback.onFailed(417); // the room exists already
            } else {
                callback.onSuccess(new AVChatChannelInfo(room.created));
            }
        });
    }

    public static void joinRoom(final String name, final AVChatCallback<AVChatData> callback) {
        final Room room = rooms.get(name);
        if (login == null || room == null) {
            final int code = login == null ? 401 : 404; // not logged in; no such room
            post(() -> callback.onFailed(code));
            return;
        }
        final List<String> others = new ArrayList<>(room.members);
        room.members.remove(login.getAccount());
        room.members.add(login.getAccount());
        current = name;
        post(() -> callback.onSuccess(new AVChatData(room.extra)));
        toChat(observer -> {
            observer.onJoinedChannel(200, null, null, 0);
            for (String account : others) {
                observer.onUserJoined(account);
            }
        });
    }

    public static void leaveRoom(String name, final AVChatCallback<Void> callback) {
        final Room room = rooms.get(name);
        final boolean member = room != null && login != null && room.members.remove(login.getAccount());
        if (member) {
            if (room.members.isEmpty()) {
                rooms.remove(name);
            }
            current = null;
            toChat(AVChatStateObserver::onLeaveChannel);
        }
        post(() -> {
            if (member) {
                callback.onSuccess(null);
            } else {
                callback.onFailed(404);
            }
        });
    }

    /** Whether the account is in the room this client is in (its video can be rendered). */
    public static boolean inCurrentRoom(String account) {
        return current != null && rooms.get(current).members.contains(account);
    }

    public static String account() {
        return login == null ? null : login.getAccount();
    }

    // --- the other side, for a test ---

    /** A fresh service, as after a restart: no login, rooms or observers. */
    public static void reset() {
        login = null;
        current = null;
        rooms.clear();
        statusObservers.clear();
        chatObservers.clear();
    }

    public static LoginInfo getLogin() {
        return login;
    }

    /** The members of a room in joining order, or null when there is no such room. */
    public static List<String> members(String name) {
        Room room = rooms.get(name);
        return room == null ? null : new ArrayList<>(room.members);
    }

    /** Another client joins the room, creating it first when there is none (as its createRoom and joinRoom2 do). */
    public static void join(String name, final String account) {
        Room room = rooms.get(name);
        if (room == null) {
            rooms.put(name, room = new Room(null));
        }
        room.members.add(account);
        if (name.equals(current)) {
            toChat(observer -> observer.onUserJoined(account));
        }
    }

    /** Another client leaves the room. */
    public static void leave(String name, final String account) {
        Room room = rooms.get(name);
        if (room != null && room.members.remove(account) && name.equals(current)) {
            toChat(observer -> observer.onUserLeave(account, 0));
        }
    }

    /** The account logs in on another device: this client is logged out. */
    public static void kickOut() {
        login = null;
        toStatus(StatusCode.KICKOUT);
    }

    /** The connection of the video room is lost. */
    public static void disconnect(final int code) {
        toChat(observer -> observer.onDisconnectServer(code));
    }

    /** Sends a custom notification to the logged-in client, which the SDK hands to the app as a broadcast. */
    public static void sendCustomNotification(Context context, String fromAccount, String content) {
        if (login == null) {
            return;
        }
        CustomNotification notification = new CustomNotification();
        notification.setFromAccount(fromAccount);
        notification.setContent(content);
        context.sendBroadcast(new Intent(context.getPackageName() + ".ACTION.RECEIVE_CUSTOM_NOTIFICATION")
                .setPackage(context.getPackageName())
                .putExtra("com.netease.nim.EXTRA.BROADCAST_MSG", notification));
    }
}
