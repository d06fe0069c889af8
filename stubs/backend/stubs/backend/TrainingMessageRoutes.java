// Stand-in for the training message endpoints (/msg/content, /msg/contentInbox, /msg/userReceive): types, lists, reading, deleting and receive settings.
package stubs.backend;

import static stubs.backend.BackendServer.lastPart;
import static stubs.backend.BackendServer.objects;
import static stubs.backend.BackendServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The messages of the seed ("trainingMessages"), each sent to some users, with who has read and
 * who has deleted it; the message types ("trainingMessageTypes"); and each user's choice to
 * receive a type in the app ("messageReceive", receiving when there is no record). A user sees
 * the messages sent to them and not deleted by them, newest first; opening one marks it read.
 */
class TrainingMessageRoutes {

    static final String CONTENT = "/api/msg/content/";

    final BackendServer server;

    TrainingMessageRoutes(BackendServer server) {
        this.server = server;
        server.route("POST", CONTENT + "qrySubTypeByMsgType", true, this::types);
        server.route("POST", CONTENT + "qryContentCount", true, this::unreadCount);
        server.route("POST", CONTENT + "qryContentList", true, this::list);
        server.route("GET", CONTENT + "get/*", true, this::read);
        server.route("PUT", "/api/msg/contentInbox/updateByUserIdandSubMsgType", true, this::delete);
        server.route("POST", "/api/msg/userReceive/qryUserReceiveByUserIdAndSubMsgType", true, this::receiveSetting);
        server.route("POST", "/api/msg/userReceive/refactUpdateOrInsert", true, this::saveReceiveSetting);
    }

    /** The user's messages, newest first. */
    List<JsonObject> inbox(JsonObject user) {
        List<JsonObject> messages = new ArrayList<>();
        for (JsonObject message : objects(server.seed.getAsJsonArray("trainingMessages"))) {
            if (message.getAsJsonArray("receivers").contains(user.get("id"))
                    && !message.getAsJsonArray("deletedBy").contains(user.get("id"))) {
                messages.add(message);
            }
        }
        messages.sort(Comparator.comparing((JsonObject message) -> str(message, "createTime")).reversed());
        return messages;
    }

    static boolean read(JsonObject message, JsonObject user) {
        return message.getAsJsonArray("readBy").contains(user.get("id"));
    }

    String typeName(BackendServer.Request request, String msgType) {
        for (JsonObject type : objects(server.seed.getAsJsonArray("trainingMessageTypes"))) {
            if (str(type, "msgType").equals(msgType)) {
                return BackendServer.text(request, str(type, "name"), str(type, "cnName"));
            }
        }
        return msgType;
    }

    /** As the lists show it: "unReadFlag" is "1" once read, "0" before. */
    JsonObject record(BackendServer.Request request, JsonObject message) {
        JsonObject record = new JsonObject();
        for (String key : new String[]{"msgId", "msgType", "msgSubtype", "titile", "msgContent", "params", "createTime"}) {
            record.addProperty(key, str(message, key));
        }
        record.addProperty("subMsgName", typeName(request, str(message, "msgType")));
        record.addProperty("unReadFlag", read(message, request.user) ? "1" : "0");
        return record;
    }

    /** Each message type with its unread count and its newest title. */
    BackendServer.Reply types(BackendServer.Request request) {
        List<JsonObject> inbox = inbox(request.user);
        JsonArray data = new JsonArray();
        for (JsonObject type : objects(server.seed.getAsJsonArray("trainingMessageTypes"))) {
            JsonObject item = new JsonObject();
            item.addProperty("msgType", str(type, "msgType"));
            item.addProperty("subMsgName", typeName(request, str(type, "msgType")));
            int unread = 0;
            for (JsonObject message : inbox) {
                if (str(message, "msgType").equals(str(type, "msgType"))) {
                    if (!item.has("titile")) {
                        item.addProperty("titile", str(message, "titile"));
                    }
                    unread += read(message, request.user) ? 0 : 1;
                }
            }
            item.addProperty("unReadCount", unread);
            data.add(item);
        }
        return server.ok(request, data);
    }

    /** The number of the user's messages with the asked read state ("0" unread). */
    BackendServer.Reply unreadCount(BackendServer.Request request) {
        String flag = TrainingActivityRoutes.text(request.json(), "unReadFlag");
        int count = 0;
        for (JsonObject message : inbox(request.user)) {
            if (flag == null || flag.equals(read(message, request.user) ? "1" : "0")) {
                count++;
            }
        }
        return server.ok(request, count);
    }

    /** A page of the user's messages, of one type if asked, whose title or text holds "titile". */
    BackendServer.Reply list(BackendServer.Request request) {
        JsonObject body = request.json();
        String msgType = TrainingActivityRoutes.text(body, "msgType");
        String words = TrainingActivityRoutes.text(body, "titile");
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject message : inbox(request.user)) {
            boolean typeMatches = msgType == null || msgType.isEmpty() || msgType.equals(str(message, "msgType"));
            boolean wordsMatch = words == null || words.trim().isEmpty()
                    || (str(message, "titile") + "\n" + str(message, "msgContent")).toLowerCase().contains(words.trim().toLowerCase());
            if (typeMatches && wordsMatch) {
                records.add(record(request, message));
            }
        }
        return server.ok(request, TrainingActivityRoutes.page(records, body, 10));
    }

    BackendServer.Reply read(BackendServer.Request request) {
        for (JsonObject message : inbox(request.user)) {
            if (str(message, "msgId").equals(lastPart(request))) {
                if (!read(message, request.user)) {
                    message.getAsJsonArray("readBy").add(request.user.get("id"));
                }
                return server.ok(request, record(request, message));
            }
        }
        return server.fail(request, 404, "The message no longer exists", "该消息已不存在");
    }

    /** Deletes one message ("msgId") or all of a type ("msgType") for the receiver. */
    BackendServer.Reply delete(BackendServer.Request request) {
        JsonObject body = request.json();
        String msgId = TrainingActivityRoutes.text(body, "msgId");
        String msgType = TrainingActivityRoutes.text(body, "msgType");
        if (!"1".equals(TrainingActivityRoutes.text(body, "delFlag")) || msgId == null && msgType == null) {
            return server.fail(request, 400, "Nothing to delete", "没有要删除的消息");
        }
        int deleted = 0;
        for (JsonObject message : inbox(request.user)) {
            if (msgId != null ? msgId.equals(str(message, "msgId")) : msgType.equals(str(message, "msgType"))) {
                message.getAsJsonArray("deletedBy").add(request.user.get("id"));
                deleted++;
            }
        }
        return msgId != null && deleted == 0
                ? server.fail(request, 404, "The message no longer exists", "该消息已不存在")
                : server.ok(request, deleted);
    }

    JsonObject receiveRecord(JsonObject user, String msgType) {
        for (JsonObject setting : objects(server.seed.getAsJsonArray("messageReceive"))) {
            if (str(setting, "userId").equals(str(user, "id")) && str(setting, "msgType").equals(msgType)) {
                return setting;
            }
        }
        return null;
    }

    BackendServer.Reply receiveSetting(BackendServer.Request request) {
        String msgType = TrainingActivityRoutes.text(request.json(), "msgType");
        JsonObject setting = receiveRecord(request.user, msgType);
        JsonObject data = new JsonObject();
        data.add("id", setting == null ? null : setting.get("id"));
        data.addProperty("app", setting == null ? "1" : str(setting, "app"));
        return server.ok(request, data);
    }

    BackendServer.Reply saveReceiveSetting(BackendServer.Request request) {
        JsonObject body = request.json();
        String msgType = TrainingActivityRoutes.text(body, "msgType");
        String app = TrainingActivityRoutes.text(body, "app");
        if (msgType == null || !("1".equals(app) || "0".equals(app))) {
            return server.fail(request, 400, "Message type and choice are needed", "缺少消息类型或设置");
        }
        JsonObject setting = receiveRecord(request.user, msgType);
        if (setting == null) {
            JsonArray settings = server.seed.getAsJsonArray("messageReceive");
            setting = new JsonObject();
            setting.addProperty("id", settings.size() + 1);
            setting.add("userId", request.user.get("id"));
            setting.addProperty("msgType", msgType);
            settings.add(setting);
        }
        setting.addProperty("app", app);
        return server.ok(request, true);
    }
}
