// Stand-in for the Rong IM cloud server (the outside IM service the app's io.rong stand-in talks to):
// tokens, group membership and group messages, kept in memory.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;

public class RongRoutes {

    private static final Map<String, String> tokens = new HashMap<>();        // token -> userId
    private static final Map<String, Set<String>> members = new HashMap<>();  // groupId -> userIds
    private static final List<JsonObject> messages = new ArrayList<>();       // every group, in sending order

    /** Puts the Rong handlers into the route table and starts with empty state. */
    public static synchronized void register(Map<String, Function<JsonObject, Object>> routes) {
        tokens.clear();
        members.clear();
        messages.clear();
        routes.put("rong/connect", RongRoutes::connect);
        routes.put("rong/messages", RongRoutes::messages);
        routes.put("rong/send", RongRoutes::send);
        routes.put("rong/poll", RongRoutes::poll);
    }

    /** A new token for the user, as the app server gets it from the IM service for getRongKey. */
    public static synchronized String issueToken(String userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, userId);
        return token;
    }

    /** Makes the user a member of the group, so the group's messages reach the user's poll. */
    public static synchronized void joinGroup(String groupId, String userId) {
        members.computeIfAbsent(groupId, k -> new HashSet<>()).add(userId);
    }

    // {"token"} -> {"userId", "since": id of the last message so far}
    private static synchronized Object connect(JsonObject body) {
        String userId = tokens.get(Json.str(body, "token"));
        if (userId == null)
            throw new Refused("token无效");
        JsonObject data = new JsonObject();
        data.addProperty("userId", userId);
        data.addProperty("since", messages.size());
        return data;
    }

    // {"groupId"} -> [{id, groupId, senderId, content, time}]
    private static synchronized Object messages(JsonObject body) {
        String groupId = Json.str(body, "groupId");
        JsonArray list = new JsonArray();
        for (JsonObject m : messages) {
            if (m.get("groupId").getAsString().equals(groupId))
                list.add(m);
        }
        return list;
    }

    // {"groupId", "senderId", "content"} -> the stored message
    private static synchronized Object send(JsonObject body) {
        String groupId = Json.str(body, "groupId");
        String senderId = Json.str(body, "senderId");
        String content = Json.str(body, "content");
        if (groupId == null || senderId == null || content == null || content.isEmpty())
            throw new Refused("发送失败");
        JsonObject m = new JsonObject();
        m.addProperty("id", messages.size() + 1);
        m.addProperty("groupId", groupId);
        m.addProperty("senderId", senderId);
        m.addProperty("content", content);
        m.addProperty("time", System.currentTimeMillis());
        messages.add(m);
        return m;
    }

    // {"userId", "since"} -> messages after `since` in the user's groups, sent by others
    private static synchronized Object poll(JsonObject body) {
        String userId = Json.str(body, "userId");
        long since = body.has("since") ? body.get("since").getAsLong() : 0;
        JsonArray list = new JsonArray();
        for (JsonObject m : messages) {
            Set<String> group = members.get(m.get("groupId").getAsString());
            if (m.get("id").getAsLong() > since && group != null && group.contains(userId)
                    && !m.get("senderId").getAsString().equals(userId))
                list.add(m);
        }
        return list;
    }
}
