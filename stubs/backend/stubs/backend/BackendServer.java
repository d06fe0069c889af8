// Stand-in for the app's backend (portal.example, training-portal.example, api.example, training.example): a small in-memory REST server seeded from seed.json.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.interfaces.RSAKey;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.crypto.Cipher;
import javax.imageio.ImageIO;

/**
 * Answers the app's REST calls by path and query only (the host name is ignored, so all the
 * backend hosts can be pointed at it). State lives in memory and starts from one seed file.
 * Replies use the app's envelope {code, success, msg, data}; code 0 is success, and a missing,
 * unknown or expired token gives code 401, which sends the app back to its login screen.
 */
public class BackendServer {

    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final Pattern PART_NAME = Pattern.compile("name=\"([^\"]*)\"");

    final Gson gson = new Gson();
    final SecureRandom random = new SecureRandom();
    final Path seedFile;
    final Map<String, Route> routes = new HashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    final Set<String> imagePaths = new TreeSet<>();
    /** Uploaded files by the path they are served under. */
    final Map<String, byte[]> uploads = new LinkedHashMap<>();
    final KeyPair keyPair;

    final AccountRoutes account;

    HttpServer server;
    ExecutorService executor;

    // In-memory state, loaded from the seed file.
    JsonObject seed;
    JsonObject version;

    public BackendServer() {
        this(findSeed());
    }

    public BackendServer(Path seedFile) {
        this.seedFile = seedFile;
        this.keyPair = newKeyPair();
        route("GET", "/api/upm/app/version", false, this::version);
        route("GET", "/api/uaa/public-key", false, this::publicKey);
        route("POST", "/api/uaa/oauth/token", false, this::login);
        route("GET", "/api/uc/app/user/current_info", true, this::currentInfo);
        route("GET", "/api/org/app/employee/my_info", true, this::myInfo);
        route("GET", "/api/uc/app/user/require_init_password", true, this::requireInitPassword);
        route("GET", "/api/upm/app/resource/server_code_list", true, this::permissionCodes);
        route("GET", "/api/msg/app/v1/advertising/index/start_up_ad/list", true, this::startupAds);
        route("GET", "/api/msg/app/v1/advertising/index/workbench/popups", true, this::workbenchPopup);
        route("GET", "/api/msg/app/v1/common_banner/list", true, this::banners);
        route("POST", "/api/msg/app/v1/news_index/page", true, this::newsPage);
        route("POST", "/api/msg/app/v1/announcement_index/page", true, this::noticePage);
        route("GET", "/api/attendance/app/v1/me/detail", true, this::myDayDetail);
        route("GET", "/api/process/app/approval/user/find_count_list", true, this::approvalCounts);
        route("POST", "/api/zuul/common/file/batch_upload", true, this::upload);
        route("POST", "/api/qos/oss/multiple-upload", true, this::upload);
        // Each area's routes stand in a class of their own (XxxRoutes), made here with this server.
        account = new AccountRoutes(this);
        new PortalMessageRoutes(this);
        new AddressBookRoutes(this);
        new AttendanceRoutes(this);
        new TrainingActivityRoutes(this);
        new TrainingMessageRoutes(this);
        new AppRoutes(this);
        new HealthRoutes(this);
        new TrainingMyRoutes(this);
        new CompanyRoutes(this);
        new ToolsRoutes(this);
        new CourseStudyRoutes(this, new StudyCenterRoutes(this));
    }

    /** The verification code last sent to this phone ("86-13800000001") or e-mail, as its owner reads it. */
    public synchronized String codeSentTo(String addr) {
        return account.codeSentTo(addr);
    }

    /** A copy of the state kept under this key of the seed (e.g. "users", "feedback"). */
    public synchronized JsonElement state(String key) {
        return seed.has(key) ? seed.get(key).deepCopy() : null;
    }

    public synchronized void start() throws IOException {
        loadSeed();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread thread = new Thread(runnable, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::dispatch);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    /**
     * Publishes a new app version, as an administrator would: requests carrying a version below
     * minVersion are told to update (status 2), those below currentVersion may update (status 1).
     */
    public synchronized void publishVersion(String currentVersion, String minVersion, String description) {
        version.addProperty("currentVersion", currentVersion);
        version.addProperty("minVersion", minVersion);
        version.addProperty("description", description);
    }

    // ---------------------------------------------------------------- routing

    interface Handler {
        Reply handle(Request request) throws Exception;
    }

    static final class Route {
        final boolean needsToken;
        final Handler handler;

        Route(boolean needsToken, Handler handler) {
            this.needsToken = needsToken;
            this.handler = handler;
        }
    }

    void route(String method, String path, boolean needsToken, Handler handler) {
        routes.put(method + " " + path, new Route(needsToken, handler));
    }

    void dispatch(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Request request = new Request(exchange);
            reply = answer(request);
        } catch (Exception e) {
            reply = Reply.json(500, envelope(500, "server error: " + e, null));
        }
        exchange.getResponseHeaders().set("Content-Type", reply.type);
        exchange.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(reply.body);
        }
    }

    synchronized Reply answer(Request request) throws Exception {
        if (isPackagePath(request.path)) {
            return apk();
        }
        if ("GET".equals(request.method) && imagePaths.contains(request.path)) {
            return image(request.path);
        }
        if ("GET".equals(request.method) && uploads.containsKey(request.path)) {
            return new Reply(200, "application/octet-stream", uploads.get(request.path));
        }
        Route route = routes.get(request.method + " " + request.path);
        if (route == null) {
            route = routeOfPrefix(request.method + " " + request.path);
        }
        if (route == null) {
            boolean otherMethod = routes.keySet().stream().anyMatch(key -> key.endsWith(" " + request.path));
            return otherMethod
                    ? Reply.json(405, envelope(405, "method not allowed", null))
                    : Reply.json(404, envelope(404, "no such endpoint: " + request.path, null));
        }
        if (route.needsToken) {
            request.user = userOfToken(request.header("Authorization"));
            if (request.user == null) {
                return fail(request, 401, "Login expired, please log in again", "登录已失效，请重新登录");
            }
        }
        return route.handler.handle(request);
    }

    /** A route registered as "/path/*" answers every path below it (an id at the end of the path). */
    Route routeOfPrefix(String key) {
        for (Map.Entry<String, Route> route : routes.entrySet()) {
            if (route.getKey().endsWith("/*") && key.startsWith(route.getKey().substring(0, route.getKey().length() - 1))) {
                return route.getValue();
            }
        }
        return null;
    }

    /** The last part of the request's path, e.g. the id in ".../get_detail/12". */
    static String lastPart(Request request) {
        return request.path.substring(request.path.lastIndexOf('/') + 1);
    }

    // ---------------------------------------------------------------- app start

    /** The app carries its version in the VersionName/version headers (ApiModule.HeaderInterceptor). */
    Reply version(Request request) {
        String carried = firstNonEmpty(request.header("VersionName"), request.header("version"));
        if (carried == null) {
            return fail(request, 400, "The request carries no app version", "请求未携带版本号");
        }
        String terminal = firstNonEmpty(request.header("Terminal"), request.header("SystemType"));
        if (terminal != null && !terminal.equalsIgnoreCase(str(version, "terminal"))) {
            return fail(request, 400, "No version data for " + terminal, "没有 " + terminal + " 的版本信息");
        }
        int status = compareVersions(carried, str(version, "minVersion")) < 0 ? 2
                : compareVersions(carried, str(version, "currentVersion")) < 0 ? 1 : 0;
        JsonObject data = new JsonObject();
        data.addProperty("appCode", str(version, "appCode"));
        data.addProperty("terminal", str(version, "terminal"));
        data.addProperty("currentVersion", str(version, "currentVersion"));
        data.addProperty("description", str(version, "description"));
        data.addProperty("packageFileUrl", packageUrl());
        data.addProperty("appStoreUrl", "");
        data.addProperty("status", status);
        return ok(request, data);
    }

    String packageUrl() {
        return str(version, "packageBaseUrl") + str(version, "appCode") + "-" + str(version, "currentVersion") + ".apk";
    }

    boolean isPackagePath(String path) {
        return path.equals(URI.create(packageUrl()).getPath());
    }

    /** The package file named by the version data: a small APK-shaped zip that names its version. */
    Reply apk() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write((str(version, "appCode") + " " + str(version, "currentVersion") + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return new Reply(200, "application/vnd.android.package-archive", bytes.toByteArray());
    }

    Reply startupAds(Request request) {
        JsonObject ads = seed.getAsJsonObject("startupAds");
        List<JsonObject> configs = new ArrayList<>();
        for (JsonObject config : objects(ads.getAsJsonArray("adConfigs"))) {
            if ("UP".equals(str(config, "status")) && parseTime(str(config, "endTime")).isAfter(LocalDateTime.now())) {
                configs.add(config.deepCopy());
            }
        }
        configs.sort(Comparator.comparingInt(config -> config.get("index").getAsInt()));
        JsonObject data = new JsonObject();
        data.addProperty("id", str(ads, "id"));
        data.add("playFrequency", ads.get("playFrequency"));
        data.add("playTime", ads.get("playTime"));
        data.add("adConfigs", gson.toJsonTree(configs));
        return ok(request, data);
    }

    /** The earliest pop-up of the user's company that has not ended yet (the app preloads future ones). */
    Reply workbenchPopup(Request request) {
        JsonObject chosen = null;
        for (JsonObject popup : objects(seed.getAsJsonArray("workbenchPopups"))) {
            if (num(popup, "tenantId") == num(request.user, "tenantId")
                    && parseTime(str(popup, "endTime")).isAfter(LocalDateTime.now())
                    && (chosen == null || str(popup, "startTime").compareTo(str(chosen, "startTime")) < 0)) {
                chosen = popup;
            }
        }
        if (chosen == null) {
            return ok(request, null);
        }
        JsonObject config = chosen.deepCopy();
        config.remove("id");
        config.remove("tenantId");
        JsonObject data = new JsonObject();
        data.addProperty("id", str(chosen, "id"));
        data.add("popUpsConfig", config);
        return ok(request, data);
    }

    /**
     * The user's codes in their current company: the user's own list in the company the seed puts them in (or with
     * none); in a company they created or joined since, those of its administrator (its creator) or of a member.
     */
    Reply permissionCodes(Request request) {
        List<String> codes = new ArrayList<>();
        if (str(seed, "serviceId").equals(request.query.get("serviceId"))) {
            JsonArray granted = request.user.getAsJsonArray("permissions");
            JsonObject tenant = tenantOf(request.user);
            if (tenant != null && num(tenant, "id") != num(request.user, "permissionsTenantId")) {
                granted = seed.getAsJsonArray(str(tenant, "administrator").equals(str(request.user, "id"))
                        ? "administratorPermissions" : "memberPermissions");
            }
            for (JsonElement code : granted) {
                codes.add(code.getAsString());
            }
        }
        return ok(request, codes);
    }

    // ---------------------------------------------------------------- login

    Reply publicKey(Request request) {
        return ok(request, Base64.getEncoder().encodeToString(keyPair.getPublic().getEncoded()));
    }

    Reply login(Request request) {
        Map<String, String> form = request.form();
        JsonObject client = seed.getAsJsonObject("client");
        if (!"password".equals(form.get("grant_type"))) {
            return oauthError(400, "unsupported_grant_type", "Unsupported grant type");
        }
        if (!str(client, "clientId").equals(form.get("client_id")) || !str(client, "clientSecret").equals(form.get("client_secret"))) {
            return oauthError(401, "invalid_client", "Bad client credentials");
        }
        String authType = form.getOrDefault("auth_type", "");
        String password = authType.startsWith("rsa") ? decrypt(form.get("password")) : form.get("password");
        JsonObject user = findUser(form.get("username"));
        if (user == null || password == null || !password.equals(str(user, "password"))) {
            return oauthError(400, "invalid_grant", "Bad credentials");
        }
        String token = newToken();
        long seconds = num(client, "tokenSeconds");
        sessions.put(token, new Session(str(user, "id"), System.currentTimeMillis() + seconds * 1000));

        JsonObject userInfo = new JsonObject();
        userInfo.addProperty("id", str(user, "id"));
        userInfo.addProperty("username", str(user, "name"));
        userInfo.addProperty("account", str(user, "account"));
        userInfo.addProperty("phoneNumber", str(user, "phone"));
        userInfo.addProperty("email", str(user, "email"));
        JsonObject data = new JsonObject();
        data.addProperty("access_token", token);
        data.addProperty("token_type", "bearer");
        data.addProperty("refresh_token", newToken());
        data.addProperty("expires_in", seconds);
        data.addProperty("scope", form.getOrDefault("scope", "ui"));
        data.add("userInfo", userInfo);
        return ok(request, data);
    }

    /** Account, e-mail, or phone with or without its country code ("86-13800000001"). */
    JsonObject findUser(String username) {
        if (username == null) {
            return null;
        }
        String name = username.trim();
        Matcher phone = Pattern.compile("^\\+?\\d{1,4}-(\\d+)$").matcher(name);
        for (JsonObject user : objects(seed.getAsJsonArray("users"))) {
            if (phone.matches() ? phone.group(1).equals(str(user, "phone"))
                    : name.equalsIgnoreCase(str(user, "account")) || name.equalsIgnoreCase(str(user, "email"))
                    || name.equals(str(user, "phone"))) {
                return user;
            }
        }
        return null;
    }

    /** Reverses UiHelper.encryptByPublicKey: base64 of RSA/ECB/PKCS1Padding blocks joined in order. */
    String decrypt(String encrypted) {
        try {
            byte[] bytes = Base64.getDecoder().decode(encrypted.trim());
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, keyPair.getPrivate());
            int block = ((RSAKey) keyPair.getPrivate()).getModulus().bitLength() / 8;
            ByteArrayOutputStream plain = new ByteArrayOutputStream();
            for (int offset = 0; offset < bytes.length; offset += block) {
                plain.write(cipher.doFinal(bytes, offset, Math.min(block, bytes.length - offset)));
            }
            return plain.toString(StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    JsonObject userOfToken(String authorization) {
        if (authorization == null) {
            return null;
        }
        // The app sends token type and token joined with nothing between them ("bearer<token>").
        String token = authorization.trim().replaceFirst("(?i)^bearer\\s*", "");
        Session session = sessions.get(token);
        if (session == null || session.expiresAt < System.currentTimeMillis()) {
            sessions.remove(token);
            return null;
        }
        for (JsonObject user : objects(seed.getAsJsonArray("users"))) {
            if (str(user, "id").equals(session.userId)) {
                return user;
            }
        }
        return null;
    }

    Reply currentInfo(Request request) {
        JsonObject user = request.user;
        JsonObject data = new JsonObject();
        data.addProperty("userId", str(user, "id"));
        data.addProperty("name", str(user, "name"));
        data.addProperty("phoneNumber", str(user, "phone"));
        data.addProperty("email", str(user, "email"));
        data.addProperty("tenantId", num(user, "tenantId"));
        JsonObject tenant = tenantOf(user);
        if (tenant != null) {
            data.addProperty("tenantName", str(tenant, "name"));
            data.addProperty("tenantLogo", str(tenant, "logo"));
        }
        return ok(request, data);
    }

    Reply myInfo(Request request) {
        JsonObject user = request.user;
        if (tenantOf(user) == null) {
            return fail(request, 400, "You are not an employee of any company", "您还未加入任何企业");
        }
        JsonObject data = new JsonObject();
        data.addProperty("id", str(user, "id"));
        data.addProperty("name", str(user, "name"));
        for (String key : new String[]{"deptId", "deptName", "postName", "cnPostName", "enPostName",
                "cnPositionLevelName", "enPositionLevelName", "gender", "picture"}) {
            data.addProperty(key, str(user, key));
        }
        data.addProperty("overSea", user.has("overSea") && user.get("overSea").getAsBoolean());
        return ok(request, data);
    }

    Reply requireInitPassword(Request request) {
        return ok(request, request.user.has("needInitPassword") && request.user.get("needInitPassword").getAsBoolean());
    }

    JsonObject tenantOf(JsonObject user) {
        for (JsonObject tenant : objects(seed.getAsJsonArray("tenants"))) {
            if (num(tenant, "id") == num(user, "tenantId")) {
                return tenant;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- workbench

    Reply banners(Request request) {
        String type = request.query.get("type");
        List<JsonObject> banners = new ArrayList<>();
        for (JsonObject banner : objects(seed.getAsJsonArray("banners"))) {
            if (num(banner, "tenantId") == num(request.user, "tenantId") && str(banner, "type").equals(type)) {
                banners.add(banner);
            }
        }
        banners.sort(Comparator.comparingLong(banner -> num(banner, "sort")));
        List<JsonObject> data = new ArrayList<>();
        for (JsonObject banner : banners) {
            JsonObject item = new JsonObject();
            item.addProperty("id", str(banner, "id"));
            item.addProperty("bannerUrl", str(banner, "bannerUrl"));
            item.addProperty("href", str(banner, "href"));
            data.add(item);
        }
        return ok(request, data);
    }

    /** Body {title, pageNumber, pageSize}; the newest first. */
    Reply newsPage(Request request) {
        JsonObject query = request.json();
        List<JsonObject> found = search(seed.getAsJsonArray("news"), request.user, str(query, "title"));
        found.sort(Comparator.comparing((JsonObject item) -> str(item, "publishTime")).reversed());
        return ok(request, page(found, query));
    }

    /** Body {title, pageNumber, pageSize}; pinned notices first, then the newest; read is per user. */
    Reply noticePage(Request request) {
        JsonObject query = request.json();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject notice : search(seed.getAsJsonArray("notices"), request.user, str(query, "title"))) {
            JsonObject record = notice.deepCopy();
            record.remove("readBy");
            record.addProperty("read", notice.getAsJsonArray("readBy").contains(request.user.get("id")) ? "Y" : "N");
            found.add(record);
        }
        found.sort(Comparator.comparing((JsonObject item) -> "Y".equals(str(item, "topStatus")))
                .thenComparing(item -> str(item, "publishTime")).reversed());
        return ok(request, page(found, query));
    }

    /** Items of the user's company whose title holds the keyword (case-insensitive). */
    List<JsonObject> search(JsonArray items, JsonObject user, String keyword) {
        String key = keyword.trim().toLowerCase();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject item : objects(items)) {
            if (num(item, "tenantId") == num(user, "tenantId") && str(item, "title").toLowerCase().contains(key)) {
                found.add(item);
            }
        }
        return found;
    }

    JsonObject page(List<JsonObject> items, JsonObject query) {
        int size = Math.max(1, (int) num(query, "pageSize", 10));
        int current = Math.max(1, (int) num(query, "pageNumber", 1));
        int from = Math.min(items.size(), (current - 1) * size);
        JsonObject data = new JsonObject();
        data.add("records", gson.toJsonTree(items.subList(from, Math.min(items.size(), from + size))));
        data.addProperty("total", items.size());
        data.addProperty("size", size);
        data.addProperty("current", current);
        data.addProperty("pages", (items.size() + size - 1) / size);
        return data;
    }

    /**
     * Today's (or the given day's) attendance: type 1 without a group, 0 on a rest day, 3 on a
     * work day. Times are epoch seconds as strings; the first and last clock record of the day
     * are the real clock-in and clock-out.
     */
    Reply myDayDetail(Request request) {
        LocalDate day = parseDay(request.query.get("date"));
        if (day == null) {
            return fail(request, 400, "Bad date", "日期格式错误");
        }
        JsonObject group = null;
        for (JsonObject candidate : objects(seed.getAsJsonArray("attendanceGroups"))) {
            if (str(candidate, "id").equals(str(request.user, "attendanceGroup"))) {
                group = candidate;
            }
        }
        JsonObject data = new JsonObject();
        if (group == null) {
            data.addProperty("type", 1);
            return ok(request, data);
        }
        boolean workDay = false;
        for (JsonElement weekday : group.getAsJsonArray("workDays")) {
            workDay |= weekday.getAsInt() == day.getDayOfWeek().getValue();
        }
        LocalDateTime start = day.atTime(LocalTime.parse(str(group, "workStart")));
        LocalDateTime end = day.atTime(LocalTime.parse(str(group, "workEnd")));
        if (!end.isAfter(start)) {
            end = end.plusDays(1);
        }
        List<LocalDateTime> records = new ArrayList<>();
        for (JsonObject record : objects(seed.getAsJsonArray("clockRecords"))) {
            LocalDateTime time = parseTime(str(record, "time"));
            if (str(record, "userId").equals(str(request.user, "id")) && time.toLocalDate().equals(day)) {
                records.add(time);
            }
        }
        records.sort(Comparator.naturalOrder());
        data.addProperty("type", workDay ? 3 : 0);
        data.addProperty("shift", str(group, "shift"));
        data.addProperty("workTime", String.valueOf(epochSeconds(start)));
        data.addProperty("offWorkTime", String.valueOf(epochSeconds(end)));
        if (!records.isEmpty()) {
            LocalDateTime in = records.get(0);
            boolean late = workDay && in.isAfter(start);
            data.addProperty("realWorkTime", String.valueOf(epochSeconds(in)));
            data.addProperty("realWorkStatus", late ? "3" : "1");
            data.addProperty("realWorkStatusFormat", late ? text(request, "Late", "迟到") : text(request, "Normal", "正常"));
        }
        if (records.size() > 1) {
            LocalDateTime out = records.get(records.size() - 1);
            boolean early = workDay && out.isBefore(end);
            data.addProperty("realOffWorkTime", String.valueOf(epochSeconds(out)));
            data.addProperty("realOffWorkStatus", early ? "4" : "1");
            data.addProperty("realOffWorkStatusFormat", early ? text(request, "Left early", "早退") : text(request, "Normal", "正常"));
        }
        return ok(request, data);
    }

    /** Pending approvals waiting for the user, and copies sent to the user that they have not read. */
    Reply approvalCounts(Request request) {
        String me = str(request.user, "id");
        int todo = 0;
        int ccUnread = 0;
        for (JsonObject approval : objects(seed.getAsJsonArray("approvals"))) {
            if (me.equals(str(approval, "approverId")) && "PENDING".equals(str(approval, "status"))) {
                todo++;
            }
            if (approval.getAsJsonArray("cc").contains(request.user.get("id"))
                    && !approval.getAsJsonArray("ccRead").contains(request.user.get("id"))) {
                ccUnread++;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("todoCount", todo);
        data.addProperty("ccUnReadCount", ccUnread);
        return ok(request, data);
    }

    // ---------------------------------------------------------------- files

    /**
     * Multipart "files" parts (UploadManager): each is stored and served under a new path. The
     * reply lists each file's code (the path), url and link (both the full URL), in order.
     */
    Reply upload(Request request) {
        List<JsonObject> stored = new ArrayList<>();
        for (Map.Entry<String, byte[]> file : request.files().entrySet()) {
            String path = "/api/files/uploads/" + newToken() + "/" + file.getKey().replaceAll("[^\\w.-]", "_");
            uploads.put(path, file.getValue());
            String url = "http://" + request.header("Host") + path;
            JsonObject item = new JsonObject();
            item.addProperty("code", path);
            item.addProperty("url", url);
            item.addProperty("link", url);
            item.addProperty("name", file.getKey());
            stored.add(item);
        }
        if (stored.isEmpty()) {
            return fail(request, 400, "No file was uploaded", "没有上传文件");
        }
        return ok(request, stored);
    }

    /** Image URLs named in the seed (ads, banners, logos, covers) are served as small PNGs. */
    Reply image(String path) throws IOException {
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        int rgb = new Color(path.hashCode() | 0x404040).getRGB();
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ImageIO.write(image, "png", bytes);
        return new Reply(200, "image/png", bytes.toByteArray());
    }

    // ---------------------------------------------------------------- seed and helpers

    void loadSeed() throws IOException {
        seed = JsonParser.parseString(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8)).getAsJsonObject();
        version = seed.getAsJsonObject("version");
        // a seeded user's "permissions" are theirs in the company the seed puts them in
        objects(seed.getAsJsonArray("users")).forEach(user -> user.addProperty("permissionsTenantId", num(user, "tenantId")));
        collectImagePaths(seed);
    }

    void collectImagePaths(JsonElement element) {
        if (element.isJsonObject()) {
            element.getAsJsonObject().entrySet().forEach(entry -> collectImagePaths(entry.getValue()));
        } else if (element.isJsonArray()) {
            element.getAsJsonArray().forEach(this::collectImagePaths);
        } else if (element.isJsonPrimitive() && element.getAsString().matches("https?://.*\\.(png|jpg)")) {
            imagePaths.add(URI.create(element.getAsString()).getPath());
        }
    }

    /** -Dbackend.seed, else stubs/backend/seed.json below the working directory or a parent of the class's folder. */
    static Path findSeed() {
        String property = System.getProperty("backend.seed");
        if (property != null) {
            return Paths.get(property);
        }
        List<Path> roots = new ArrayList<>();
        roots.add(Paths.get("").toAbsolutePath());
        try {
            URL location = BackendServer.class.getProtectionDomain().getCodeSource().getLocation();
            roots.add(Paths.get(location.toURI()));
        } catch (URISyntaxException | RuntimeException ignored) {
            // no code source: only the working directory is searched
        }
        for (Path root : roots) {
            for (Path dir = root; dir != null; dir = dir.getParent()) {
                Path candidate = dir.resolve("stubs/backend/seed.json");
                if (Files.isRegularFile(candidate)) {
                    return candidate;
                }
            }
        }
        throw new IllegalStateException("seed.json not found; pass its path or set -Dbackend.seed");
    }

    static KeyPair newKeyPair() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            return generator.generateKeyPair();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    String newToken() {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    Reply ok(Request request, Object data) {
        return Reply.json(200, envelope(0, text(request, "success", "操作成功"), data));
    }

    /** An error the app reads from the body (HTTP 200), e.g. code 401 for an invalid token. */
    Reply fail(Request request, int code, String english, String chinese) {
        return Reply.json(200, envelope(code, text(request, english, chinese), null));
    }

    /** OAuth errors come with their HTTP status; the app shows "wrong user name or password" on 400. */
    Reply oauthError(int status, String error, String description) {
        JsonObject body = envelope(status, description, null);
        body.addProperty("error", error);
        body.addProperty("error_description", description);
        return Reply.json(status, body);
    }

    JsonObject envelope(int code, String msg, Object data) {
        JsonObject body = new JsonObject();
        body.addProperty("code", code);
        body.addProperty("success", code == 0);
        body.addProperty("msg", msg);
        if (data != null) {
            body.add("data", gson.toJsonTree(data));
        }
        return body;
    }

    static String text(Request request, String english, String chinese) {
        return request.lang.toLowerCase().startsWith("zh") ? chinese : english;
    }

    static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> list = new ArrayList<>();
        if (array != null) {
            array.forEach(element -> list.add(element.getAsJsonObject()));
        }
        return list;
    }

    static String str(JsonObject object, String key) {
        JsonElement value = object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    static long num(JsonObject object, String key) {
        return num(object, key, 0);
    }

    static long num(JsonObject object, String key, long fallback) {
        JsonElement value = object.get(key);
        try {
            return value == null || value.isJsonNull() ? fallback : value.getAsLong();
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    static String firstNonEmpty(String... values) {
        for (String value : values) {
            if (value != null && !value.trim().isEmpty()) {
                return value.trim();
            }
        }
        return null;
    }

    /** "V1.5.5" vs "1.10": numeric parts compared one by one, missing parts count as 0. */
    static int compareVersions(String left, String right) {
        String[] a = left.replaceAll("[^0-9.]", "").split("\\.");
        String[] b = right.replaceAll("[^0-9.]", "").split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length && !a[i].isEmpty() ? Integer.parseInt(a[i]) : 0;
            int y = i < b.length && !b[i].isEmpty() ? Integer.parseInt(b[i]) : 0;
            if (x != y) {
                return Integer.compare(x, y);
            }
        }
        return 0;
    }

    static LocalDateTime parseTime(String text) {
        return LocalDateTime.parse(text, TIME);
    }

    /** Epoch seconds or milliseconds (as the workbench sends), or yyyy-MM-dd. */
    static LocalDate parseDay(String date) {
        if (date == null || date.isEmpty()) {
            return null;
        }
        try {
            if (date.matches("\\d+")) {
                long value = Long.parseLong(date);
                long millis = date.length() >= 13 ? value : value * 1000;
                return Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
            }
            return LocalDate.parse(date.substring(0, Math.min(10, date.length())));
        } catch (RuntimeException e) {
            return null;
        }
    }

    static long epochSeconds(LocalDateTime time) {
        return time.atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    static final class Session {
        final String userId;
        final long expiresAt;

        Session(String userId, long expiresAt) {
            this.userId = userId;
            this.expiresAt = expiresAt;
        }
    }

    static final class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Reply json(int status, JsonObject body) {
            return new Reply(status, "application/json;charset=UTF-8", body.toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    static final class Request {
        final String method;
        final String path;
        final String lang;
        final Map<String, String> query;
        final Headers headers;
        final byte[] body;
        JsonObject user;

        Request(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod().toUpperCase();
            path = exchange.getRequestURI().getPath();
            headers = exchange.getRequestHeaders();
            query = decodeForm(exchange.getRequestURI().getRawQuery());
            try (InputStream in = exchange.getRequestBody()) {
                body = in.readAllBytes();
            }
            String language = headers.getFirst("Accept-Language");
            lang = language == null ? "en-US" : language;
        }

        String header(String name) {
            return headers.getFirst(name);
        }

        JsonObject json() {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        }

        /** Query, url-encoded or multipart fields, merged (Retrofit @PartMap sends multipart). */
        Map<String, String> form() {
            Map<String, String> fields = new LinkedHashMap<>(query);
            String type = header("Content-Type") == null ? "" : header("Content-Type");
            String text = new String(body, StandardCharsets.ISO_8859_1);
            Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (boundary.find()) {
                fields.putAll(multipart(text, boundary.group(1)));
            } else if (text.startsWith("--") && text.contains("\r\n")) {
                fields.putAll(multipart(text, text.substring(2, text.indexOf("\r\n"))));
            } else if (!text.isEmpty()) {
                fields.putAll(decodeForm(new String(body, StandardCharsets.UTF_8)));
            }
            return fields;
        }

        /** The multipart parts that carry a file, by file name, with their bytes. */
        Map<String, byte[]> files() {
            Map<String, byte[]> files = new LinkedHashMap<>();
            Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(header("Content-Type") == null ? "" : header("Content-Type"));
            if (!boundary.find()) {
                return files;
            }
            String text = new String(body, StandardCharsets.ISO_8859_1);
            for (String part : text.split(Pattern.quote("--" + boundary.group(1)))) {
                int split = part.indexOf("\r\n\r\n");
                Matcher name = Pattern.compile("filename=\"([^\"]*)\"").matcher(split < 0 ? "" : part.substring(0, split));
                if (name.find()) {
                    String value = part.substring(split + 4);
                    if (value.endsWith("\r\n")) {
                        value = value.substring(0, value.length() - 2);
                    }
                    files.put(name.group(1), value.getBytes(StandardCharsets.ISO_8859_1));
                }
            }
            return files;
        }

        private static Map<String, String> multipart(String text, String boundary) {
            Map<String, String> fields = new LinkedHashMap<>();
            for (String part : text.split(Pattern.quote("--" + boundary))) {
                int split = part.indexOf("\r\n\r\n");
                Matcher name = PART_NAME.matcher(split < 0 ? "" : part.substring(0, split));
                if (name.find()) {
                    String value = part.substring(split + 4);
                    if (value.endsWith("\r\n")) {
                        value = value.substring(0, value.length() - 2);
                    }
                    fields.put(name.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
            return fields;
        }

        private static Map<String, String> decodeForm(String raw) {
            Map<String, String> fields = new LinkedHashMap<>();
            if (raw != null && !raw.isEmpty()) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    String key = eq < 0 ? pair : pair.substring(0, eq);
                    String value = eq < 0 ? "" : pair.substring(eq + 1);
                    fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
                }
            }
            return fields;
        }
    }
}
