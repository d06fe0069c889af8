// Stand-in for the backend's health pass service (/q-health/app/v1/...): areas, my area, my check record, health code and travel card checks, an area's permit rule.
package stubs.backend;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.net.URI;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * State: seed "healthAreas" (each with the checks its rule asks for) and "healthUsers" (each user's
 * chosen area and checked images); the staff number is the one of the user's employee record in the
 * address book ("employees"). A check reads the colour of the uploaded image, as
 * the code's colour is what a reader of it sees; the pass is green once every check the area asks
 * for is green.
 */
class HealthRoutes {

    private final BackendServer server;

    HealthRoutes(BackendServer server) {
        this.server = server;
        server.route("GET", "/api/q-health/app/v1/area", true, this::areas);
        server.route("GET", "/api/q-health/app/v1/area/permit-rule/*", true, this::permitRule);
        server.route("GET", "/api/q-health/app/v1/check-record", true, this::checkRecord);
        server.route("POST", "/api/q-health/app/v1/user/area", true, this::setArea);
        server.route("POST", "/api/q-health/app/v1/health-code", true, request -> check(request, "healthCode"));
        server.route("POST", "/api/q-health/app/v1/travel-card", true, request -> check(request, "travelCard"));
    }

    BackendServer.Reply areas(BackendServer.Request request) {
        JsonObject tenant = server.tenantOf(request.user);
        List<JsonObject> data = new ArrayList<>();
        for (JsonObject area : BackendServer.objects(server.seed.getAsJsonArray("healthAreas"))) {
            if (tenant != null && BackendServer.num(area, "tenantId") == BackendServer.num(tenant, "id")) {
                JsonObject item = new JsonObject();
                item.addProperty("id", BackendServer.str(area, "id"));
                item.addProperty("area", name(request, area));
                data.add(item);
            }
        }
        return server.ok(request, data);
    }

    BackendServer.Reply permitRule(BackendServer.Request request) {
        JsonObject area = area(request.path.substring(request.path.lastIndexOf('/') + 1));
        if (area == null) {
            return server.fail(request, 400, "No such area", "地区不存在");
        }
        JsonObject data = new JsonObject();
        data.addProperty("permitDescription", BackendServer.str(area, "permitDescription"));
        return server.ok(request, data);
    }

    BackendServer.Reply checkRecord(BackendServer.Request request) {
        return server.ok(request, record(request, healthUser(request.user)));
    }

    /** Body {areaId, addFlag}: the user's current area; the record is then computed under its rule. */
    BackendServer.Reply setArea(BackendServer.Request request) {
        JsonObject body = request.json();
        if (area(BackendServer.str(body, "areaId")) == null) {
            return server.fail(request, 400, "No such area", "地区不存在");
        }
        JsonObject state = healthUser(request.user);
        state.addProperty("areaId", BackendServer.str(body, "areaId"));
        return server.ok(request, record(request, state));
    }

    /** Body {url, areaId, ruleId, checkMethod}: the url must be a file uploaded before; its colour is the result. */
    BackendServer.Reply check(BackendServer.Request request, String kind) throws IOException {
        JsonObject body = request.json();
        JsonObject state = healthUser(request.user);
        if (area(BackendServer.str(body, "areaId")) == null || !BackendServer.str(body, "areaId").equals(BackendServer.str(state, "areaId"))) {
            return server.fail(request, 400, "Please select the current region", "请选择当前所在地区");
        }
        String url = BackendServer.str(body, "url");
        byte[] file = url.isEmpty() ? null : server.uploads.get(URI.create(url).getPath());
        if (file == null) {
            return server.fail(request, 400, "Please upload the image", "请上传图片");
        }
        BufferedImage image = ImageIO.read(new ByteArrayInputStream(file));
        String colour = image == null ? null : colour(image);
        if (colour == null) {
            return server.fail(request, 400, "The image cannot be recognised", "无法识别该图片");
        }
        state.addProperty(kind + "Url", url);
        state.addProperty(kind + "Colour", colour);
        state.addProperty("checkTime", LocalDateTime.now().format(BackendServer.TIME));
        return server.ok(request, record(request, state));
    }

    /** The user's health state, made on first use. */
    JsonObject healthUser(JsonObject user) {
        for (JsonObject state : BackendServer.objects(server.seed.getAsJsonArray("healthUsers"))) {
            if (BackendServer.str(state, "userId").equals(BackendServer.str(user, "id"))) {
                return state;
            }
        }
        JsonObject state = new JsonObject();
        state.addProperty("userId", BackendServer.str(user, "id"));
        server.seed.getAsJsonArray("healthUsers").add(state);
        return state;
    }

    /** The staff number of the user's employee record in their company. */
    String staffNo(JsonObject user) {
        for (JsonObject employee : BackendServer.objects(server.seed.getAsJsonArray("employees"))) {
            if (BackendServer.str(employee, "userId").equals(BackendServer.str(user, "id"))
                    && BackendServer.num(employee, "tenantId") == BackendServer.num(user, "tenantId")) {
                return BackendServer.str(employee, "staffNo");
            }
        }
        return "";
    }

    JsonObject area(String id) {
        for (JsonObject area : BackendServer.objects(server.seed.getAsJsonArray("healthAreas"))) {
            if (!id.isEmpty() && BackendServer.str(area, "id").equals(id)) {
                return area;
            }
        }
        return null;
    }

    /**
     * Status codes as the pass screen reads them: result "-1" (not asked for by the area), "0"
     * (green) or "1"; health code status "0" green, "1" yellow, "2" red, none before an upload;
     * travel card status "0" green, "1" yellow (with a star: the trip touched a risk area).
     */
    JsonObject record(BackendServer.Request request, JsonObject state) {
        JsonObject user = request.user;
        JsonObject area = area(BackendServer.str(state, "areaId"));
        JsonObject data = new JsonObject();
        data.addProperty("name", BackendServer.str(user, "name"));
        data.addProperty("staffNo", staffNo(user));
        data.addProperty("deptName", BackendServer.str(user, "deptName"));
        data.addProperty("checkTime", BackendServer.str(state, "checkTime"));
        if (area == null) {
            data.addProperty("permitStatus", "1");
            data.addProperty("permitStatusText", BackendServer.text(request, "No pass", "不可通行"));
            data.addProperty("permitStatusReason", BackendServer.text(request, "Please select the current region", "请选择当前所在地区"));
            return data;
        }
        data.addProperty("areaId", BackendServer.str(area, "id"));
        data.addProperty("area", name(request, area));
        data.addProperty("ruleId", BackendServer.str(area, "ruleId"));
        data.addProperty("checkMethod", BackendServer.str(area, "checkMethod"));
        data.addProperty("riskArea", BackendServer.str(area, "riskArea"));

        String health = area.get("healthCode").getAsBoolean() ? BackendServer.str(state, "healthCodeColour") : "green";
        String travel = area.get("travelCard").getAsBoolean() ? BackendServer.str(state, "travelCardColour") : "green";
        data.addProperty("healthCodeResult", !area.get("healthCode").getAsBoolean() ? "-1" : health.equals("green") ? "0" : "1");
        data.addProperty("healthCodeStatus", health.equals("green") ? "0" : health.equals("yellow") ? "1" : health.equals("red") ? "2" : "");
        data.addProperty("healthCodeUrl", BackendServer.str(state, "healthCodeUrl"));
        data.addProperty("travelCardResult", !area.get("travelCard").getAsBoolean() ? "-1" : travel.equals("green") ? "0" : "1");
        data.addProperty("travelCardStatus", travel.equals("green") ? "0" : travel.isEmpty() ? "" : "1");
        data.addProperty("travelCardUrl", BackendServer.str(state, "travelCardUrl"));
        data.addProperty("hasRisk", travel.equals("green") ? "N" : "Y");

        String reason;
        if (health.isEmpty()) {
            reason = BackendServer.text(request, "Please upload your health code", "请上传健康码");
        } else if (!health.equals("green")) {
            reason = BackendServer.text(request, "Your health code is not green", "健康码非绿码");
        } else if (travel.isEmpty()) {
            reason = BackendServer.text(request, "Please upload your itinerary card", "请上传行程卡");
        } else if (!travel.equals("green")) {
            reason = BackendServer.text(request, "Your trip touched a risk area", "行程途经风险地区");
        } else {
            reason = BackendServer.text(request, "All checks passed", "检查全部通过");
        }
        boolean pass = health.equals("green") && travel.equals("green");
        data.addProperty("permitStatus", pass ? "0" : "1");
        data.addProperty("permitStatusText", pass ? BackendServer.text(request, "Pass", "可通行") : BackendServer.text(request, "No pass", "不可通行"));
        data.addProperty("permitStatusReason", reason);
        return data;
    }

    static String name(BackendServer.Request request, JsonObject area) {
        return BackendServer.text(request, BackendServer.str(area, "name"), BackendServer.str(area, "nameZh"));
    }

    /** The colour most of the image shows: green, yellow or red, or null when it is none of them. */
    static String colour(BufferedImage image) {
        long red = 0;
        long green = 0;
        long blue = 0;
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                int rgb = image.getRGB(x, y);
                red += (rgb >> 16) & 0xff;
                green += (rgb >> 8) & 0xff;
                blue += rgb & 0xff;
            }
        }
        float[] hsb = Color.RGBtoHSB((int) (red / ((long) image.getWidth() * image.getHeight())),
                (int) (green / ((long) image.getWidth() * image.getHeight())),
                (int) (blue / ((long) image.getWidth() * image.getHeight())), null);
        if (hsb[1] < 0.3f || hsb[2] < 0.2f) {
            return null;
        }
        float hue = hsb[0] * 360;
        return hue < 25 || hue >= 330 ? "red" : hue < 70 ? "yellow" : hue < 170 ? "green" : null;
    }
}
