// Stand-in for the backend's portal message service (/msgreader/v1/...): conversations, their messages and per-user settings, over seed.json's messageConfigs, conversations and appMessages.
package stubs.backend;

import static stubs.backend.BackendServer.num;
import static stubs.backend.BackendServer.objects;
import static stubs.backend.BackendServer.str;
import static stubs.backend.BackendServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import stubs.backend.BackendServer.Reply;
import stubs.backend.BackendServer.Request;

/**
 * A conversation links one user to one app service (its peerId); the service's messages to that
 * user are the conversation's messages, newest first. Settings (pin, receive per module) are kept
 * per user; a message's state 0 is unread, 1 read.
 */
class PortalMessageRoutes {

    static final String BASE = "/api/msgreader/v1";

    final BackendServer server;

    PortalMessageRoutes(BackendServer server) {
        this.server = server;
        server.route("POST", BASE + "/msg_conversation/reader/find_page", true, this::conversationPage);
        server.route("GET", BASE + "/msg_conversation/reader/find_config", true, this::config);
        server.route("GET", BASE + "/msg_conversation/reader/on_top", true, this::onTop);
        server.route("PUT", BASE + "/msg_conversation/reader/top", true, this::setTop);
        server.route("PUT", BASE + "/msg_conversation/reader/receive", true, this::setReceive);
        server.route("DELETE", BASE + "/msg_conversation/reader/delete/*", true, this::deleteConversation);
        server.route("GET", BASE + "/msg_conversation/reader/search", true, this::search);
        server.route("POST", BASE + "/app_msg/reader/details", true, this::details);
        server.route("POST", BASE + "/app_msg/reader/change_state_time", true, this::readUpTo);
        server.route("DELETE", BASE + "/app_msg/reader/empty", true, this::empty);
    }

    /** Body {pageNumber, pageSize}: the user's conversations, pinned first, then by latest message. */
    Reply conversationPage(Request request) {
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject conversation : conversationsOf(request.user)) {
            JsonObject config = configOf(str(conversation, "peerId"));
            List<JsonObject> messages = messages(request.user, str(conversation, "peerId"));
            JsonObject record = new JsonObject();
            record.addProperty("id", str(conversation, "id"));
            record.addProperty("peerId", str(conversation, "peerId"));
            record.addProperty("userId", str(request.user, "id"));
            record.addProperty("tenantId", String.valueOf(num(request.user, "tenantId")));
            record.addProperty("top", str(conversation, "top"));
            record.addProperty("name", name(request, config));
            record.addProperty("avatar", str(config, "avatar"));
            record.addProperty("unread", messages.stream().filter(message -> num(message, "state") == 0).count());
            record.addProperty("latestMsg", messages.isEmpty() ? "" : str(messages.get(0), "title"));
            if (!messages.isEmpty()) {
                record.add("appMsg", appMsg(messages.get(0)));
            }
            records.add(record);
        }
        records.sort(Comparator.comparing((JsonObject record) -> "Y".equals(str(record, "top")))
                .thenComparing(record -> record.has("appMsg") ? str(record.getAsJsonObject("appMsg"), "sendTime") : "")
                .reversed());
        return server.ok(request, server.page(records, request.json()));
    }

    /** ?peerId=: the service's settings for the user, its modules under childConfigs. */
    Reply config(Request request) {
        JsonObject config = configOf(request.query.getOrDefault("peerId", ""));
        if (config == null || num(config, "tenantId") != num(request.user, "tenantId")) {
            return server.fail(request, 400, "No such message service", "没有该消息服务");
        }
        JsonObject data = setting(request, config, 1, "");
        JsonArray children = new JsonArray();
        for (JsonObject module : objects(config.getAsJsonArray("children"))) {
            children.add(setting(request, module, 2, str(config, "id")));
        }
        data.add("childConfigs", children);
        return server.ok(request, data);
    }

    JsonObject setting(Request request, JsonObject node, int level, String parent) {
        JsonObject data = new JsonObject();
        data.addProperty("id", str(node, "id"));
        data.addProperty("appServiceId", str(node, "appServiceId"));
        data.addProperty("code", str(node, "code"));
        data.addProperty("name", name(request, node));
        data.addProperty("enName", str(node, "name"));
        data.addProperty("avatar", str(node, "avatar"));
        data.addProperty("level", level);
        data.addProperty("parent", parent);
        data.addProperty("receive", node.getAsJsonArray("receiveOff").contains(request.user.get("id")) ? "N" : "Y");
        return data;
    }

    /** ?peerId=: whether the user pinned the conversation with that service. */
    Reply onTop(Request request) {
        JsonObject conversation = conversation(request.user, request.query.getOrDefault("peerId", ""));
        return server.ok(request, conversation != null && "Y".equals(str(conversation, "top")));
    }

    /** Body {conversationId, top: Y|N}. */
    Reply setTop(Request request) {
        JsonObject body = request.json();
        String top = str(body, "top");
        if (!"Y".equals(top) && !"N".equals(top)) {
            return server.fail(request, 400, "top must be Y or N", "置顶参数错误");
        }
        JsonObject conversation = conversation(request.user, str(body, "conversationId"));
        if (conversation == null) {
            return server.fail(request, 400, "No such conversation", "会话不存在");
        }
        conversation.addProperty("top", top);
        return server.ok(request, null);
    }

    /** Body {msgModuleId, receive: Y|N}: a service's id switches the whole service, a module's id that module. */
    Reply setReceive(Request request) {
        JsonObject body = request.json();
        String receive = str(body, "receive");
        if (!"Y".equals(receive) && !"N".equals(receive)) {
            return server.fail(request, 400, "receive must be Y or N", "接收参数错误");
        }
        for (JsonObject config : objects(server.seed.getAsJsonArray("messageConfigs"))) {
            List<JsonObject> nodes = objects(config.getAsJsonArray("children"));
            nodes.add(0, config);
            for (JsonObject node : nodes) {
                if (str(node, "id").equals(str(body, "msgModuleId"))) {
                    JsonArray off = node.getAsJsonArray("receiveOff");
                    off.remove(request.user.get("id"));
                    if ("N".equals(receive)) {
                        off.add(request.user.get("id"));
                    }
                    return server.ok(request, null);
                }
            }
        }
        return server.fail(request, 400, "No such message module", "消息模块不存在");
    }

    /** The last path segment names the conversation (its id, or its service's id). */
    Reply deleteConversation(Request request) {
        String id = request.path.substring(request.path.lastIndexOf('/') + 1);
        JsonObject conversation = conversation(request.user, id);
        if (conversation == null) {
            return server.fail(request, 400, "No such conversation", "会话不存在");
        }
        server.seed.getAsJsonArray("conversations").remove(conversation);
        return server.ok(request, null);
    }

    /** ?searchText=: per service, how many of the user's messages hold the text (case-insensitive). */
    Reply search(Request request) {
        String key = request.query.getOrDefault("searchText", "").trim().toLowerCase();
        List<JsonObject> results = new ArrayList<>();
        for (JsonObject config : objects(server.seed.getAsJsonArray("messageConfigs"))) {
            long total = key.isEmpty() ? 0 : messages(request.user, str(config, "appServiceId")).stream()
                    .filter(message -> matches(message, key)).count();
            if (total > 0) {
                JsonObject conversation = conversation(request.user, str(config, "appServiceId"));
                JsonObject result = new JsonObject();
                result.addProperty("appserviceId", str(config, "appServiceId"));
                result.addProperty("conversationId", conversation == null ? "" : str(conversation, "id"));
                result.addProperty("top", conversation == null ? "N" : str(conversation, "top"));
                result.addProperty("name", name(request, config));
                result.addProperty("enName", str(config, "name"));
                result.addProperty("avatar", str(config, "avatar"));
                result.addProperty("total", total);
                results.add(result);
            }
        }
        JsonObject data = new JsonObject();
        data.add("appMsgSearchResults", server.gson.toJsonTree(results));
        return server.ok(request, data);
    }

    /**
     * Body {appServiceId, msgId | msgModuleId, searchText, pageNumber, pageSize}: one page of the
     * service's messages to the user, newest first; with msgId, the page that holds that message.
     */
    Reply details(Request request) {
        JsonObject body = request.json();
        JsonObject config = configOf(str(body, "appServiceId"));
        String module = str(body, "msgModuleId");
        String key = str(body, "searchText").trim().toLowerCase();
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject message : messages(request.user, str(body, "appServiceId"))) {
            if ((module.isEmpty() || module.equals(str(message, "moduleId"))) && matches(message, key)) {
                JsonObject record = appMsg(message);
                record.addProperty("fatherName", config == null ? "" : name(request, config));
                record.addProperty("name", config == null ? "" : name(request, moduleOf(config, str(message, "moduleId"))));
                record.addProperty("avatar", config == null ? "" : str(config, "avatar"));
                records.add(record);
            }
        }
        JsonObject query = body.deepCopy();
        String msgId = str(body, "msgId");
        if (!msgId.isEmpty()) {
            int index = 0;
            while (index < records.size() && !msgId.equals(str(records.get(index), "msgId"))) {
                index++;
            }
            if (index == records.size()) {
                return server.fail(request, 400, "No such message", "消息不存在");
            }
            query.addProperty("pageNumber", index / Math.max(1, (int) num(body, "pageSize", 10)) + 1);
        }
        return server.ok(request, server.page(records, query));
    }

    /** Body {serviceId, createTime}: the service's messages to the user sent until then are read. */
    Reply readUpTo(Request request) {
        JsonObject body = request.json();
        String until = str(body, "createTime");
        if (until.isEmpty()) {
            return server.fail(request, 400, "createTime is required", "缺少时间参数");
        }
        for (JsonObject message : messages(request.user, str(body, "serviceId"))) {
            if (str(message, "sendTime").compareTo(until) <= 0) {
                message.addProperty("state", 1);
            }
        }
        return server.ok(request, null);
    }

    /** ?appServiceId=: removes all of the service's messages to the user. */
    Reply empty(Request request) {
        List<JsonObject> messages = messages(request.user, request.query.getOrDefault("appServiceId", ""));
        messages.forEach(server.seed.getAsJsonArray("appMessages")::remove);
        return server.ok(request, messages.size());
    }

    // ---------------------------------------------------------------- state

    List<JsonObject> conversationsOf(JsonObject user) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject conversation : objects(server.seed.getAsJsonArray("conversations"))) {
            if (str(conversation, "userId").equals(str(user, "id"))) {
                found.add(conversation);
            }
        }
        return found;
    }

    /** The user's conversation with this id or with this service. */
    JsonObject conversation(JsonObject user, String id) {
        for (JsonObject conversation : conversationsOf(user)) {
            if (!id.isEmpty() && (id.equals(str(conversation, "id")) || id.equals(str(conversation, "peerId")))) {
                return conversation;
            }
        }
        return null;
    }

    JsonObject configOf(String appServiceId) {
        for (JsonObject config : objects(server.seed.getAsJsonArray("messageConfigs"))) {
            if (str(config, "appServiceId").equals(appServiceId)) {
                return config;
            }
        }
        return null;
    }

    static JsonObject moduleOf(JsonObject config, String moduleId) {
        for (JsonObject module : objects(config.getAsJsonArray("children"))) {
            if (str(module, "id").equals(moduleId)) {
                return module;
            }
        }
        return new JsonObject();
    }

    /** The service's messages to the user, newest first. */
    List<JsonObject> messages(JsonObject user, String appServiceId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject message : objects(server.seed.getAsJsonArray("appMessages"))) {
            if (str(message, "receiverId").equals(str(user, "id")) && str(message, "appServiceId").equals(appServiceId)) {
                found.add(message);
            }
        }
        found.sort(Comparator.comparing((JsonObject message) -> str(message, "sendTime")).reversed());
        return found;
    }

    static boolean matches(JsonObject message, String key) {
        return str(message, "title").toLowerCase().contains(key) || str(message, "data").toLowerCase().contains(key);
    }

    static JsonObject appMsg(JsonObject message) {
        JsonObject record = new JsonObject();
        for (String field : new String[]{"appServiceId", "msgCode", "title", "data", "flag", "sendTime", "state"}) {
            record.add(field, message.has(field) ? message.get(field) : new JsonPrimitive(""));
        }
        record.addProperty("id", str(message, "id"));
        record.addProperty("msgId", str(message, "id"));
        record.addProperty("receiverId", str(message, "receiverId"));
        record.addProperty("createTime", str(message, "sendTime"));
        return record;
    }

    static String name(Request request, JsonObject node) {
        JsonElement chinese = node.get("cnName");
        return chinese == null ? str(node, "name") : text(request, str(node, "name"), chinese.getAsString());
    }
}
