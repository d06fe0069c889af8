// Stand-in for the backend's application service (/upm/app/application, /upm/app/commonly-used): the app catalogue and each user's common apps.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * State: seed "appCategories" and "apps" (the catalogue, by componentId), and each user's
 * "commonApps" (componentIds in the user's order). A common app's record id is the user's id and
 * the componentId joined by "-".
 */
class AppRoutes {

    /** The most common apps a user may keep (the app's own limit). */
    static final int MAX_COMMON = 15;

    private final BackendServer server;

    AppRoutes(BackendServer server) {
        this.server = server;
        server.route("GET", "/api/upm/app/application", true, this::allApps);
        server.route("GET", "/api/upm/app/application/list", true, this::searchApps);
        server.route("GET", "/api/upm/app/commonly-used", true, this::commonApps);
        server.route("POST", "/api/upm/app/commonly-used", true, request -> saveCommonApps(request, false));
        server.route("POST", "/api/upm/app/commonly-used/single", true, request -> saveCommonApps(request, true));
        server.route("DELETE", "/api/upm/app/commonly-used/*", true, this::deleteCommonApp);
        server.route("POST", "/api/upm/app/commonly-used/sort", true, this::sortCommonApps);
    }

    /** The catalogue by category, in the seed's order; categories without apps are left out. */
    BackendServer.Reply allApps(BackendServer.Request request) {
        List<JsonObject> data = new ArrayList<>();
        for (JsonObject category : BackendServer.objects(server.seed.getAsJsonArray("appCategories"))) {
            JsonArray children = new JsonArray();
            for (JsonObject app : apps()) {
                if (BackendServer.str(app, "categoryId").equals(BackendServer.str(category, "id"))) {
                    JsonObject child = describe(app, request.user);
                    child.addProperty("id", BackendServer.str(app, "componentId"));
                    children.add(child);
                }
            }
            if (children.size() > 0) {
                JsonObject group = new JsonObject();
                group.addProperty("name", BackendServer.text(request, BackendServer.str(category, "name"), BackendServer.str(category, "nameZh")));
                group.add("children", children);
                data.add(group);
            }
        }
        return server.ok(request, data);
    }

    /** Apps whose name holds "name" (case-insensitive); showInUserInfo=Y keeps those shown on the "my" tab. */
    BackendServer.Reply searchApps(BackendServer.Request request) {
        String key = request.query.getOrDefault("name", "").trim().toLowerCase();
        boolean userInfoOnly = "Y".equals(request.query.get("showInUserInfo"));
        List<JsonObject> data = new ArrayList<>();
        for (JsonObject app : apps()) {
            if (BackendServer.str(app, "name").toLowerCase().contains(key)
                    && (!userInfoOnly || "Y".equals(BackendServer.str(app, "showInUserInfo")))) {
                data.add(describe(app, request.user));
            }
        }
        return server.ok(request, data);
    }

    BackendServer.Reply commonApps(BackendServer.Request request) {
        List<JsonObject> data = new ArrayList<>();
        for (String componentId : commonIds(request.user)) {
            JsonObject app = app(componentId);
            if (app != null) {
                JsonObject item = describe(app, request.user);
                item.remove("commonlyUsed");
                item.addProperty("id", recordId(request.user, componentId));
                item.addProperty("sort", data.size());
                data.add(item);
            }
        }
        return server.ok(request, data);
    }

    /**
     * Body: a JSON array of componentIds. The list endpoint replaces the user's common apps with
     * them in this order; the single endpoint appends those not yet common.
     */
    BackendServer.Reply saveCommonApps(BackendServer.Request request, boolean append) {
        List<String> ids = append ? commonIds(request.user) : new ArrayList<>();
        for (JsonElement id : JsonParser.parseString(new String(request.body, StandardCharsets.UTF_8)).getAsJsonArray()) {
            if (app(id.getAsString()) == null) {
                return server.fail(request, 400, "No such application: " + id.getAsString(), "应用不存在：" + id.getAsString());
            }
            if (!ids.contains(id.getAsString())) {
                ids.add(id.getAsString());
            }
        }
        if (ids.size() > MAX_COMMON) {
            return server.fail(request, 400, "At most " + MAX_COMMON + " common apps", "最多添加" + MAX_COMMON + "个常用应用");
        }
        setCommonIds(request.user, ids);
        return server.ok(request, null);
    }

    /** DELETE .../commonly-used/{record id}. */
    BackendServer.Reply deleteCommonApp(BackendServer.Request request) {
        String recordId = request.path.substring(request.path.lastIndexOf('/') + 1);
        List<String> ids = commonIds(request.user);
        if (!ids.removeIf(componentId -> recordId(request.user, componentId).equals(recordId))) {
            return server.fail(request, 400, "Not one of your common apps", "不是您的常用应用");
        }
        setCommonIds(request.user, ids);
        return server.ok(request, null);
    }

    /** Body: [{id, sort}] for the user's records; they are put in the order of sort. */
    BackendServer.Reply sortCommonApps(BackendServer.Request request) {
        List<String> ids = commonIds(request.user);
        Map<Long, String> sorted = new TreeMap<>();
        for (JsonObject item : BackendServer.objects(JsonParser.parseString(new String(request.body, StandardCharsets.UTF_8)).getAsJsonArray())) {
            String componentId = null;
            for (String id : ids) {
                if (recordId(request.user, id).equals(BackendServer.str(item, "id"))) {
                    componentId = id;
                }
            }
            if (componentId == null || sorted.put(BackendServer.num(item, "sort"), componentId) != null) {
                return server.fail(request, 400, "Bad sort of common apps", "常用应用排序有误");
            }
        }
        if (sorted.size() != ids.size()) {
            return server.fail(request, 400, "Every common app needs its place", "每个常用应用都需要排序");
        }
        setCommonIds(request.user, new ArrayList<>(sorted.values()));
        return server.ok(request, null);
    }

    JsonObject describe(JsonObject app, JsonObject user) {
        JsonObject item = new JsonObject();
        for (String key : new String[]{"componentId", "name", "code", "logo", "useNativeHeader", "allowScreenshot"}) {
            item.addProperty(key, BackendServer.str(app, key));
        }
        item.addProperty("commonlyUsed", commonIds(user).contains(BackendServer.str(app, "componentId")));
        return item;
    }

    List<JsonObject> apps() {
        return BackendServer.objects(server.seed.getAsJsonArray("apps"));
    }

    JsonObject app(String componentId) {
        for (JsonObject app : apps()) {
            if (BackendServer.str(app, "componentId").equals(componentId)) {
                return app;
            }
        }
        return null;
    }

    static String recordId(JsonObject user, String componentId) {
        return BackendServer.str(user, "id") + "-" + componentId;
    }

    static List<String> commonIds(JsonObject user) {
        List<String> ids = new ArrayList<>();
        JsonArray common = user.getAsJsonArray("commonApps");
        if (common != null) {
            common.forEach(id -> ids.add(id.getAsString()));
        }
        return ids;
    }

    static void setCommonIds(JsonObject user, List<String> ids) {
        JsonArray common = new JsonArray();
        ids.forEach(common::add);
        user.add("commonApps", common);
    }
}
