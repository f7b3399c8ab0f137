// Stand-in for the Rong IM kit (io.rong.imkit.fragment.ConversationFragment): a plain group chat view
// for the conversation in its activity's rong:// uri, built in code, talking to the stand-in server.
package io.rong.imkit.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongHttp;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

/**
 * Unlike the kit's fragment, this one shows only a list of text rows and a text box: there are no
 * emoji, voice, image or extension panels, and the history is fetched from the server each time
 * the view is built.
 */
public class ConversationFragment extends Fragment {

    private String targetId;
    private ArrayAdapter<String> adapter;

    private final RongIMClient.OnReceiveMessageListener receiver = (message, left) -> {
        if (!message.getTargetId().equals(targetId))
            return false;
        adapter.add(row(message));
        return true;
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context ctx = inflater.getContext();
        targetId = getActivity().getIntent().getData().getQueryParameter("targetId");

        LinearLayout root = new LinearLayout(ctx);
        root.setOrientation(LinearLayout.VERTICAL);
        ListView list = new ListView(ctx);
        adapter = new ArrayAdapter<>(ctx, android.R.layout.simple_list_item_1);
        list.setAdapter(adapter);
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        LinearLayout bar = new LinearLayout(ctx);
        final EditText input = new EditText(ctx);
        Button send = new Button(ctx);
        send.setText("发送");
        send.setOnClickListener(v -> send(input));
        bar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(send, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        load();
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        RongIM.addOnReceiveMessageListener(receiver);
    }

    @Override
    public void onStop() {
        RongIM.removeOnReceiveMessageListener(receiver);
        super.onStop();
    }

    private void load() {
        final JsonObject body = new JsonObject();
        body.addProperty("groupId", targetId);
        new Thread(() -> {
            JsonArray messages;
            try {
                messages = RongHttp.post("rong/messages", body).getAsJsonArray();
            } catch (IOException e) {
                return;   // the list stays empty; new messages still arrive
            }
            final List<String> rows = new ArrayList<>();
            for (JsonElement m : messages) {
                rows.add(row(RongHttp.toMessage(m.getAsJsonObject())));
            }
            new Handler(Looper.getMainLooper()).post(() -> {
                adapter.clear();
                adapter.addAll(rows);
            });
        }, "rong-messages").start();
    }

    /**
     * A sent message appears only once the server answers; there is no pending or failed row as in
     * Rong's kit, and on failure the text stays in the box while a toast is shown.
     */
    private void send(final EditText input) {
        String text = input.getText().toString();
        if (TextUtils.isEmpty(text))
            return;
        final Context ctx = input.getContext();
        final JsonObject body = new JsonObject();
        body.addProperty("groupId", targetId);
        body.addProperty("senderId", RongIM.getInstance().getCurrentUserId());
        body.addProperty("content", text);
        new Thread(() -> {
            Runnable result;
            try {
                final Message sent = RongHttp.toMessage(RongHttp.post("rong/send", body).getAsJsonObject());
                result = () -> {
                    adapter.add(row(sent));
                    input.setText("");
                };
            } catch (IOException e) {
                result = () -> Toast.makeText(ctx, "发送失败", Toast.LENGTH_SHORT).show();
            }
            new Handler(Looper.getMainLooper()).post(result);
        }, "rong-send").start();
    }

    private static String row(Message message) {
        return message.getSenderUserId() + "：" + ((TextMessage) message.getContent()).getContent();
    }
}
