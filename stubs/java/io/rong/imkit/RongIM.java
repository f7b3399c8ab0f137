// Stand-in for the Rong IM kit (io.rong.imkit.RongIM): connects with a token through the stand-in
// server, polls it for group messages while connected, hands them to the receive listeners and
// opens conversations through the rong:// intent filter.
package io.rong.imkit;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.rong.imlib.RongHttp;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public class RongIM {

    private static final RongIM instance = new RongIM();
    private static final long POLL_MILLIS = 2000;

    private static Context context;
    private static volatile int session;   // bumped by init and connect; a poller of an older session stops
    private static String userId;
    private static RongIMClient.OnReceiveMessageListener receiveListener;
    private static final List<RongIMClient.OnReceiveMessageListener> kitListeners = new ArrayList<>();
    private static final Map<String, Conversation.ConversationNotificationStatus> statuses = new HashMap<>();

    /**
     * The app key is ignored and connect sends only the token, whereas Rong binds the client to
     * the app the key names.
     */
    public static void init(Context ctx, String appKey) {
        context = ctx.getApplicationContext();
        RongHttp.context = context;
        session++;
        userId = null;
        receiveListener = null;
        kitListeners.clear();
        statuses.clear();
    }

    public static RongIM getInstance() {
        return instance;
    }

    public static void connect(final String token, final RongIMClient.ConnectCallback callback) {
        final int mySession = ++session;
        userId = null;
        Thread worker = new Thread(() -> {
            JsonObject body = new JsonObject();
            body.addProperty("token", token);
            JsonObject data;
            try {
                data = RongHttp.post("rong/connect", body).getAsJsonObject();
            } catch (RongHttp.Refused e) {
                onMain(callback::onTokenIncorrect);
                return;
            } catch (IOException e) {
                onMain(() -> callback.onError(RongIMClient.ErrorCode.RC_NET_UNAVAILABLE));
                return;
            }
            final String id = data.get("userId").getAsString();
            onMain(() -> {
                if (mySession != session)
                    return;
                userId = id;
                if (callback instanceof RongIMClient.ConnectCallbackEx)
                    ((RongIMClient.ConnectCallbackEx) callback).OnDatabaseOpened(RongIMClient.DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
                callback.onSuccess(id);
            });
            poll(mySession, id, data.get("since").getAsLong());
        }, "rong-connect");
        worker.setDaemon(true);
        worker.start();
    }

    /** Runs on the connect thread until the session ends. */
    private static void poll(int mySession, String id, long since) {
        // Messages arrive on a two-second poll rather than over Rong's pushed connection, so they
        // can reach the app up to two seconds late, and a failed round is skipped without any
        // connection status being reported.
        while (mySession == session) {
            try {
                Thread.sleep(POLL_MILLIS);
            } catch (InterruptedException e) {
                return;
            }
            JsonObject body = new JsonObject();
            body.addProperty("userId", id);
            body.addProperty("since", since);
            JsonArray list;
            try {
                list = RongHttp.post("rong/poll", body).getAsJsonArray();
            } catch (IOException e) {
                continue;   // server unreachable this round; ask again next round
            }
            for (int i = 0; i < list.size(); i++) {
                JsonObject json = list.get(i).getAsJsonObject();
                since = Math.max(since, json.get("id").getAsLong());
                final Message message = RongHttp.toMessage(json);
                final int left = list.size() - 1 - i;
                onMain(() -> {
                    if (mySession == session)
                        dispatch(message, left);
                });
            }
        }
    }

    /** The app's listener first (true stops there), then an open conversation view, else a notification. */
    private static void dispatch(Message message, int left) {
        if (receiveListener != null && receiveListener.onReceived(message, left))
            return;
        boolean shown = false;
        for (RongIMClient.OnReceiveMessageListener listener : new ArrayList<>(kitListeners)) {
            shown |= listener.onReceived(message, left);
        }
        if (!shown && statuses.get(key(message.getConversationType(), message.getTargetId()))
                != Conversation.ConversationNotificationStatus.DO_NOT_DISTURB)
            notify(message);
    }

    private static void notify(Message message) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel("rong_im", "消息", NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, "rong_im");
        } else {
            builder = new Notification.Builder(context);
        }
        int icon = context.getApplicationInfo().icon;
        builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.sym_action_chat)
                .setContentTitle(message.getSenderUserId())
                .setContentText(((TextMessage) message.getContent()).getContent())
                .setAutoCancel(true);
        manager.notify(message.getTargetId().hashCode(), builder.build());
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        receiveListener = listener;
    }

    /** For the kit's own views (ConversationFragment). */
    public static void addOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        kitListeners.add(listener);
    }

    public static void removeOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        kitListeners.remove(listener);
    }

    /** The connected user, null before connect succeeds. */
    public String getCurrentUserId() {
        return userId;
    }

    public void startConversation(Context ctx, Conversation.ConversationType type, String targetId, String title, Bundle bundle) {
        Uri uri = Uri.parse("rong://" + ctx.getPackageName()).buildUpon()
                .appendPath("conversation").appendPath(type.getName())
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title)
                .build();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(ctx.getPackageName());
        if (bundle != null)
            intent.putExtras(bundle);
        if (!(ctx instanceof Activity))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        ctx.startActivity(intent);
    }

    public void setConversationNotificationStatus(Conversation.ConversationType type, String targetId,
                                                  final Conversation.ConversationNotificationStatus status,
                                                  final RongIMClient.ResultCallback<Conversation.ConversationNotificationStatus> callback) {
        statuses.put(key(type, targetId), status);
        onMain(() -> callback.onSuccess(status));
    }

    private static String key(Conversation.ConversationType type, String targetId) {
        return type.getName() + "/" + targetId;
    }

    private static void onMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
