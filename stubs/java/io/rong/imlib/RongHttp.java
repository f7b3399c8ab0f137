// Stand-in for the Rong IM SDK: its link to the IM server (here the stand-in server's rong/* routes).
// Blocking calls; run them off the main thread.
package io.rong.imlib;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

public final class RongHttp {

    /** The application context given to RongIM.init. */
    public static Context context;

    /** The server said flag:false. */
    public static class Refused extends IOException {
        public Refused(String message) {
            super(message);
        }
    }

    /** POSTs the body as JSON to <server>/path and returns the reply's data. */
    public static JsonElement post(String path, JsonObject body) throws IOException {
        String base = System.getProperty("server.url");
        if (base == null)
            base = context.getString(context.getResources().getIdentifier("server_url", "string", context.getPackageName()));
        if (!base.endsWith("/"))
            base += "/";
        HttpURLConnection connection = (HttpURLConnection) new URL(base + path).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (Reader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                JsonObject reply = JsonParser.parseReader(in).getAsJsonObject();
                if (!reply.get("flag").getAsBoolean())
                    throw new Refused(reply.has("message") ? reply.get("message").getAsString() : "");
                return reply.get("data");
            }
        } finally {
            connection.disconnect();
        }
    }

    /** A group text message from the server's {groupId, senderId, content}. */
    public static Message toMessage(JsonObject json) {
        Message message = Message.obtain(json.get("groupId").getAsString(), Conversation.ConversationType.GROUP,
                TextMessage.obtain(json.get("content").getAsString()));
        message.setSenderUserId(json.get("senderId").getAsString());
        return message;
    }
}
