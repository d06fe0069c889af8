// Stand-in for the training backend's activity and department-share endpoints (calendar, apply, standby, sign in, agenda, detail, my schedule, my activities and shares).
package stubs.backend;

import static stubs.backend.BackendServer.lastPart;
import static stubs.backend.BackendServer.num;
import static stubs.backend.BackendServer.objects;
import static stubs.backend.BackendServer.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Training activities ("trainingActivities") and department shares ("trainingShares") of the
 * seed, with the users who applied, wait on the standby list, signed in or put them on their
 * agenda. Seed times may be given relative to today: "T+3 14:00:00" is three days from today at
 * 14:00. What a user may do (apply, sign in, cancel, add to the agenda, take the exam) is worked
 * out from that state and the clock, and a write changes the state. Whether a user rated an
 * ended one is read from the reviews ("evaluations", CourseStudyRoutes).
 */
class TrainingActivityRoutes {

    static final Pattern RELATIVE = Pattern.compile("^T([+-]\\d+) (\\d\\d:\\d\\d:\\d\\d)$");
    static final String ACTIVITY = "/api/training/activity_app/";
    static final String SHARE = "/api/training/trainingShare/user_client/shareUser/";

    final BackendServer server;

    TrainingActivityRoutes(BackendServer server) {
        this.server = server;
        server.route("POST", ACTIVITY + "page", true, request -> activityPage(request, false));
        server.route("POST", ACTIVITY + "page_count", true, request -> activityPage(request, false));
        server.route("POST", ACTIVITY + "my_page", true, request -> activityPage(request, true));
        server.route("GET", ACTIVITY + "get_activity_own", true, this::activityOwn);
        server.route("GET", ACTIVITY + "get_detail/*", true, this::activityDetail);
        server.route("POST", ACTIVITY + "apply", true, request -> apply(request, false));
        server.route("POST", ACTIVITY + "wait_apply", true, request -> apply(request, true));
        server.route("POST", ACTIVITY + "sign_in", true, this::signIn);
        server.route("POST", ACTIVITY + "cancel_apply", true, this::cancelApply);
        server.route("POST", "/api/training/activity_student/join", true, request -> agenda(request, activity(request.query.get("id")), true));
        server.route("POST", "/api/training/activity_student/rmJoin", true, request -> agenda(request, activity(request.query.get("id")), false));
        server.route("POST", SHARE + "calendarList", true, this::shareCalendar);
        server.route("POST", SHARE + "myCalendar", true, this::myCalendar);
        server.route("POST", SHARE + "myPage", true, this::myShares);
        server.route("POST", SHARE + "sign", true, this::shareSignIn);
        server.route("POST", SHARE + "join", true, request -> agenda(request, share(request.query.get("shareId")), true));
        server.route("POST", SHARE + "CancelSchedule", true, request -> agenda(request, share(request.query.get("shareId")), false));
        server.route("GET", SHARE + "*", true, this::shareDetail);
        server.route("POST", "/api/training/trainingShare/system_client/share/page_all", true, this::sharePage);
    }

    // ---------------------------------------------------------------- state

    JsonObject activity(String id) {
        return find("trainingActivities", id);
    }

    JsonObject share(String id) {
        return find("trainingShares", id);
    }

    JsonObject find(String key, String id) {
        for (JsonObject item : objects(server.seed.getAsJsonArray(key))) {
            if (str(item, "id").equals(id)) {
                return item;
            }
        }
        return null;
    }

    /** "yyyy-MM-dd HH:mm:ss", resolving times given relative to today. */
    static String time(JsonObject item, String key) {
        String text = str(item, key);
        Matcher relative = RELATIVE.matcher(text);
        return relative.matches() ? LocalDate.now().plusDays(Long.parseLong(relative.group(1))) + " " + relative.group(2) : text;
    }

    static boolean has(JsonObject item, String list, JsonObject user) {
        return item.getAsJsonArray(list).contains(user.get("id"));
    }

    static boolean ended(JsonObject item) {
        return BackendServer.parseTime(time(item, "endTime")).isBefore(LocalDateTime.now());
    }

    /** Not started, going on, or over: PUBLISHED, ONGOING or END. */
    static String status(JsonObject item) {
        LocalDateTime now = LocalDateTime.now();
        if (BackendServer.parseTime(time(item, "startTime")).isAfter(now)) {
            return "PUBLISHED";
        }
        return ended(item) ? "END" : "ONGOING";
    }

    /** Signing in opens on the day the item starts and closes when it ends. */
    static boolean signInOpen(JsonObject item) {
        return !BackendServer.parseTime(time(item, "startTime")).toLocalDate().isAfter(LocalDate.now()) && !ended(item);
    }

    static boolean full(JsonObject activity) {
        long limit = num(activity, "applyNumber");
        return limit > 0 && activity.getAsJsonArray("applicants").size() >= limit;
    }

    /** Applied or on the standby list. */
    static boolean applied(JsonObject activity, JsonObject user) {
        return has(activity, "applicants", user) || has(activity, "waitlist", user);
    }

    static boolean canSignIn(JsonObject activity, JsonObject user) {
        boolean admitted = !activity.get("needApply").getAsBoolean() || has(activity, "applicants", user);
        return admitted && !has(activity, "signedIn", user) && signInOpen(activity);
    }

    static boolean mine(JsonObject item, JsonObject user) {
        return has(item, "agenda", user) || has(item, "signedIn", user) || item.has("applicants") && applied(item, user);
    }

    /** Only the overlap with [startTime, endTime] counts; a missing bound leaves that side open. */
    static boolean within(JsonObject item, String startTime, String endTime) {
        return (endTime == null || endTime.isEmpty() || time(item, "startTime").compareTo(endTime) <= 0)
                && (startTime == null || startTime.isEmpty() || time(item, "endTime").compareTo(startTime) >= 0);
    }

    static String text(JsonObject body, String key) {
        JsonElement value = body.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    static JsonObject page(List<JsonObject> all, JsonObject body, int defaultSize) {
        int size = (int) Math.max(1, num(body, "pageSize", defaultSize));
        int number = (int) Math.max(1, num(body, "pageNumber", 1));
        int pages = (all.size() + size - 1) / size;
        JsonArray records = new JsonArray();
        all.stream().skip((long) (number - 1) * size).limit(size).forEach(records::add);
        JsonObject data = new JsonObject();
        data.addProperty("current", number);
        data.addProperty("pages", pages);
        data.addProperty("size", size);
        data.addProperty("total", all.size());
        data.add("records", records);
        return data;
    }

    /** Sort keys of the search: newest first by creation or publication, or by applicants. */
    static Comparator<JsonObject> order(String orderBy) {
        if ("count".equals(orderBy)) {
            return Comparator.comparingInt((JsonObject item) -> item.getAsJsonArray("applicants").size()).reversed();
        }
        if ("createTime".equals(orderBy) || "publishTime".equals(orderBy)) {
            return Comparator.comparing((JsonObject item) -> str(item, "publishTime")).reversed();
        }
        return Comparator.comparing((JsonObject item) -> time(item, "startTime"));
    }

    // ---------------------------------------------------------------- activities

    /** The activity as the user sees it in lists: times, counts and what the user may do. */
    JsonObject activityRecord(JsonObject activity, JsonObject user) {
        boolean needApply = activity.get("needApply").getAsBoolean();
        JsonObject record = new JsonObject();
        record.addProperty("id", str(activity, "id"));
        record.addProperty("name", str(activity, "name"));
        record.addProperty("description", str(activity, "description"));
        record.addProperty("categoryId", str(activity, "categoryId"));
        record.addProperty("categoryName", str(activity, "categoryName"));
        record.addProperty("coverUrl", str(activity, "coverUrl"));
        record.addProperty("startTime", time(activity, "startTime"));
        record.addProperty("endTime", time(activity, "endTime"));
        record.addProperty("status", status(activity));
        record.addProperty("zoomId", str(activity, "zoomId"));
        record.addProperty("evaluateCount", activity.get("score").getAsFloat());
        record.addProperty("applyCount", activity.getAsJsonArray("applicants").size());
        record.addProperty("applyNumber", num(activity, "applyNumber"));
        record.addProperty("applyStatus", !needApply ? "not_need_apply"
                : has(activity, "applicants", user) ? "applied"
                : has(activity, "waitlist", user) ? "wait_apply"
                : ended(activity) ? "apply_closed" : "need_apply");
        record.addProperty("signInStatus", has(activity, "signedIn", user) ? "signed_in" : canSignIn(activity, user) ? "need_signIn" : "");
        record.addProperty("cancelApplyStatus", applied(activity, user) && !has(activity, "signedIn", user) && !ended(activity));
        record.addProperty("joinType", !has(activity, "agenda", user) && !ended(activity));
        record.addProperty("rmJoinType", has(activity, "agenda", user));
        record.addProperty("isEvaluate", ended(activity) && (has(activity, "applicants", user) || has(activity, "signedIn", user))
                && !CourseStudyRoutes.reviewed(server, "TRAINING_ACTIVITY", str(activity, "id"), user));
        List<String> locations = new ArrayList<>();
        activity.getAsJsonArray("locations").forEach(location -> locations.add(location.getAsString()));
        record.addProperty("locationNames", String.join("; ", locations));
        List<String> lecturers = new ArrayList<>();
        objects(activity.getAsJsonArray("lecturers")).forEach(lecturer -> lecturers.add(str(lecturer, "legalName")));
        record.addProperty("lecturerNames", String.join(", ", lecturers));
        record.add("lecturerVos", activity.get("lecturers"));
        return record;
    }

    BackendServer.Reply activityPage(BackendServer.Request request, boolean onlyMine) {
        JsonObject body = request.json();
        String key = text(body, "key");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject activity : objects(server.seed.getAsJsonArray("trainingActivities"))) {
            if ((key == null || str(activity, "name").toLowerCase().contains(key.trim().toLowerCase()))
                    && within(activity, text(body, "startTime"), text(body, "endTime"))
                    && (!onlyMine || mine(activity, request.user))) {
                found.add(activity);
            }
        }
        found.sort(order(text(body, "orderBy")));
        List<JsonObject> records = new ArrayList<>();
        found.forEach(activity -> records.add(activityRecord(activity, request.user)));
        return server.ok(request, page(records, body, 10));
    }

    /** Whether anything on the user's own calendar is still to come (the dot on the calendar button). */
    BackendServer.Reply activityOwn(BackendServer.Request request) {
        boolean own = false;
        for (String key : new String[]{"trainingActivities", "trainingShares"}) {
            for (JsonObject item : objects(server.seed.getAsJsonArray(key))) {
                own |= mine(item, request.user) && !ended(item);
            }
        }
        return server.ok(request, own);
    }

    BackendServer.Reply activityDetail(BackendServer.Request request) {
        JsonObject activity = activity(lastPart(request));
        if (activity == null) {
            return notFound(request);
        }
        JsonObject user = request.user;
        JsonObject data = activityRecord(activity, user);
        data.addProperty("assignedCount", activity.getAsJsonArray("signedIn").size());
        data.addProperty("code", "A" + str(activity, "id"));
        data.addProperty("createTime", str(activity, "publishTime"));
        data.add("attachmentVos", new JsonArray());
        JsonArray locations = new JsonArray();
        int sort = 0;
        for (JsonElement name : activity.getAsJsonArray("locations")) {
            JsonObject location = new JsonObject();
            location.addProperty("id", str(activity, "id") + "-" + sort);
            location.addProperty("name", name.getAsString());
            location.addProperty("sort", sort++);
            locations.add(location);
        }
        data.add("locations", locations);
        addExamState(data, activity, user, has(activity, "signedIn", user));
        return server.ok(request, data);
    }

    /**
     * The exam and questionnaire open once the user has signed in ("need_..."); an answered one
     * shows its answer ("see_..."). Without a paper neither shows.
     */
    static void addExamState(JsonObject data, JsonObject item, JsonObject user, boolean signedIn) {
        for (String[] kind : new String[][]{{"examPaperId", "examAnswers", "examType", "examPaperAnswerId", "exam"},
                {"questionnaireId", "questionnaireAnswers", "questionnaireType", "questionnaireAnswerId", "questionnaire"}}) {
            JsonElement paper = item.get(kind[0]);
            JsonElement answer = item.getAsJsonObject(kind[1]).get(str(user, "id"));
            data.add(kind[0], paper);
            data.add(kind[3], answer);
            data.addProperty(kind[2], paper == null || paper.isJsonNull() ? ""
                    : answer != null ? "see_" + kind[4] : signedIn ? "need_" + kind[4] : "");
        }
        data.addProperty("retryExam", false);
    }

    BackendServer.Reply notFound(BackendServer.Request request) {
        return server.fail(request, 404, "It no longer exists", "该内容已不存在");
    }

    /** Applying takes a free place; when the places are taken, only the standby list is open. */
    BackendServer.Reply apply(BackendServer.Request request, boolean standby) {
        JsonObject activity = activity(request.query.get("id"));
        JsonObject user = request.user;
        if (activity == null) {
            return notFound(request);
        }
        if (!activity.get("needApply").getAsBoolean()) {
            return server.fail(request, 400, "This training needs no application", "该培训无需报名");
        }
        if (applied(activity, user)) {
            return server.fail(request, 400, "You have already applied", "您已报名");
        }
        if (ended(activity)) {
            return server.fail(request, 400, "The training has ended", "培训已结束");
        }
        if (standby != full(activity)) {
            return standby ? server.fail(request, 400, "Places are still free, please apply", "仍有名额，请直接报名")
                    : server.fail(request, 400, "All places are taken, please join the standby list", "名额已满，请候补");
        }
        activity.getAsJsonArray(standby ? "waitlist" : "applicants").add(user.get("id"));
        return server.ok(request, true);
    }

    /** Leaving frees the place for the first one on the standby list. */
    BackendServer.Reply cancelApply(BackendServer.Request request) {
        JsonObject activity = activity(request.query.get("id"));
        JsonObject user = request.user;
        if (activity == null) {
            return notFound(request);
        }
        if (!applied(activity, user) || has(activity, "signedIn", user) || ended(activity)) {
            return server.fail(request, 400, "This application can no longer be cancelled", "该报名无法取消");
        }
        JsonArray applicants = activity.getAsJsonArray("applicants");
        JsonArray waitlist = activity.getAsJsonArray("waitlist");
        if (applicants.remove(user.get("id")) && !full(activity) && waitlist.size() > 0) {
            applicants.add(waitlist.remove(0));
        }
        waitlist.remove(user.get("id"));
        return server.ok(request, true);
    }

    BackendServer.Reply signIn(BackendServer.Request request) {
        JsonObject activity = activity(request.query.get("id"));
        if (activity == null) {
            return notFound(request);
        }
        if (!canSignIn(activity, request.user)) {
            return server.fail(request, 400, "You cannot sign in to this training now", "当前无法签到");
        }
        activity.getAsJsonArray("signedIn").add(request.user.get("id"));
        return server.ok(request, true);
    }

    BackendServer.Reply agenda(BackendServer.Request request, JsonObject item, boolean add) {
        if (item == null) {
            return notFound(request);
        }
        JsonArray agenda = item.getAsJsonArray("agenda");
        JsonPrimitive me = request.user.getAsJsonPrimitive("id");
        if (add == agenda.contains(me)) {
            return add ? server.fail(request, 400, "It is already on your agenda", "已在日程中")
                    : server.fail(request, 400, "It is not on your agenda", "不在日程中");
        }
        if (add) {
            agenda.add(me);
        } else {
            agenda.remove(me);
        }
        return server.ok(request, true);
    }

    // ---------------------------------------------------------------- department shares

    JsonObject sharer(JsonObject share) {
        for (JsonObject user : objects(server.seed.getAsJsonArray("users"))) {
            if (str(user, "id").equals(str(share, "sharer"))) {
                return user;
            }
        }
        return new JsonObject();
    }

    static String gender(JsonObject user) {
        return "2".equals(str(user, "gender")) ? "FEMALE" : "MALE";
    }

    static boolean canSignInShare(JsonObject share, JsonObject user) {
        return share.get("signIn").getAsBoolean() && !has(share, "signedIn", user) && signInOpen(share);
    }

    /** A share as the calendar lists it; "type" tells it from an activity in my schedule. */
    JsonObject shareRecord(JsonObject share, JsonObject user) {
        JsonObject sharer = sharer(share);
        JsonObject employee = new JsonObject();
        employee.addProperty("id", str(sharer, "id"));
        employee.addProperty("legalName", str(sharer, "name"));
        employee.addProperty("enName", "");
        employee.addProperty("picture", str(sharer, "picture"));
        employee.addProperty("sex", gender(sharer));
        employee.addProperty("workStatus", "ON");
        JsonObject record = new JsonObject();
        record.addProperty("id", str(share, "id"));
        record.addProperty("name", str(share, "shareName"));
        record.addProperty("type", "share");
        record.addProperty("description", str(share, "description"));
        record.addProperty("coverUrl", str(share, "coverUrl"));
        record.addProperty("startTime", time(share, "startTime"));
        record.addProperty("endTime", time(share, "endTime"));
        record.addProperty("status", status(share));
        List<String> locations = new ArrayList<>();
        share.getAsJsonArray("locations").forEach(location -> locations.add(location.getAsString()));
        record.addProperty("locationNames", String.join("; ", locations));
        record.addProperty("lecturerNames", str(sharer, "name"));
        record.add("simpleEmployeeVO", employee);
        record.addProperty("signInType", canSignInShare(share, user));
        record.addProperty("joinType", !has(share, "agenda", user) && !ended(share));
        record.addProperty("rmJoinType", has(share, "agenda", user));
        JsonObject exams = new JsonObject();
        addExamState(exams, share, user, has(share, "signedIn", user));
        record.addProperty("examType", str(exams, "examType").startsWith("need"));
        record.addProperty("questionnaireType", str(exams, "questionnaireType").startsWith("need"));
        record.add("examPaperId", share.get("examPaperId"));
        record.add("questionnaireId", share.get("questionnaireId"));
        return record;
    }

    BackendServer.Reply shareCalendar(BackendServer.Request request) {
        JsonObject body = request.json();
        boolean onlyMine = "Y".equals(text(body, "isMySelf"));
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject share : objects(server.seed.getAsJsonArray("trainingShares"))) {
            if (within(share, text(body, "startTime"), text(body, "endTime")) && (!onlyMine || mine(share, request.user))) {
                records.add(shareRecord(share, request.user));
            }
        }
        records.sort(Comparator.comparing(record -> str(record, "startTime")));
        return server.ok(request, records);
    }

    /** My schedule: the activities I applied to, signed in to or put on my agenda, and such shares. */
    BackendServer.Reply myCalendar(BackendServer.Request request) {
        JsonObject body = request.json();
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject activity : objects(server.seed.getAsJsonArray("trainingActivities"))) {
            if (within(activity, text(body, "startTime"), text(body, "endTime")) && mine(activity, request.user)) {
                JsonObject record = activityRecord(activity, request.user);
                record.addProperty("type", "activity");
                record.addProperty("signInType", canSignIn(activity, request.user));
                records.add(record);
            }
        }
        for (JsonObject share : objects(server.seed.getAsJsonArray("trainingShares"))) {
            if (within(share, text(body, "startTime"), text(body, "endTime")) && mine(share, request.user)) {
                records.add(shareRecord(share, request.user));
            }
        }
        records.sort(Comparator.comparing(record -> str(record, "startTime")));
        return server.ok(request, records);
    }

    BackendServer.Reply shareSignIn(BackendServer.Request request) {
        JsonObject share = share(request.query.get("shareId"));
        if (share == null) {
            return notFound(request);
        }
        if (!canSignInShare(share, request.user)) {
            return server.fail(request, 400, "You cannot sign in to this share now", "当前无法签到");
        }
        share.getAsJsonArray("signedIn").add(request.user.get("id"));
        return server.ok(request, true);
    }

    BackendServer.Reply shareDetail(BackendServer.Request request) {
        JsonObject share = share(lastPart(request));
        if (share == null) {
            return notFound(request);
        }
        JsonObject user = request.user;
        JsonObject sharer = sharer(share);
        JsonObject data = new JsonObject();
        data.addProperty("id", str(share, "id"));
        data.addProperty("code", "S" + str(share, "id"));
        data.addProperty("shareName", str(share, "shareName"));
        data.addProperty("description", str(share, "description"));
        data.addProperty("categoryName", str(share, "categoryName"));
        data.addProperty("coverUrl", str(share, "coverUrl"));
        data.addProperty("publishTime", str(share, "publishTime"));
        data.addProperty("startTime", time(share, "startTime"));
        data.addProperty("endTime", time(share, "endTime"));
        data.addProperty("status", status(share));
        data.addProperty("zoomId", str(share, "zoomId"));
        data.addProperty("evaluateCount", share.get("score").getAsFloat());
        data.addProperty("applyCount", share.getAsJsonArray("agenda").size());
        data.addProperty("studentCount", share.getAsJsonArray("agenda").size());
        data.addProperty("signCount", share.getAsJsonArray("signedIn").size());
        data.addProperty("signInType", has(share, "signedIn", user) ? "signed_in" : canSignInShare(share, user) ? "need_signIn" : "");
        data.addProperty("joinType", !has(share, "agenda", user) && !ended(share));
        data.addProperty("rmJoinType", has(share, "agenda", user));
        data.add("attachmentVos", new JsonArray());
        JsonArray locations = new JsonArray();
        for (JsonElement name : share.getAsJsonArray("locations")) {
            JsonObject location = new JsonObject();
            location.addProperty("shareId", str(share, "id"));
            location.addProperty("locationName", name.getAsString());
            locations.add(location);
        }
        data.add("locations", locations);
        JsonObject employee = new JsonObject();
        employee.addProperty("id", str(sharer, "id"));
        employee.addProperty("userId", str(sharer, "id"));
        employee.addProperty("legalName", str(sharer, "name"));
        employee.addProperty("enName", "");
        employee.addProperty("gender", gender(sharer));
        employee.addProperty("picture", str(sharer, "picture"));
        employee.addProperty("deptName", str(sharer, "deptName"));
        employee.addProperty("workStatus", "ON");
        JsonArray employees = new JsonArray();
        employees.add(employee);
        data.add("employeeEntityVos", employees);
        addExamState(data, share, user, has(share, "signedIn", user));
        return server.ok(request, data);
    }

    /** All shares, searched by name, newest first or by attendance. */
    BackendServer.Reply sharePage(BackendServer.Request request) {
        JsonObject body = request.json();
        String name = text(body, "shareName");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject share : objects(server.seed.getAsJsonArray("trainingShares"))) {
            if (name == null || str(share, "shareName").toLowerCase().contains(name.trim().toLowerCase())) {
                found.add(share);
            }
        }
        String orderBy = text(body, "orderBy");
        found.sort("count".equals(orderBy)
                ? Comparator.comparingInt((JsonObject share) -> share.getAsJsonArray("agenda").size()).reversed()
                : Comparator.comparing((JsonObject share) -> str(share, "publishTime")).reversed());
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject share : found) {
            records.add(shareListRecord(share, request.user));
        }
        return server.ok(request, page(records, body, 10));
    }

    /** A share as the share lists show it. */
    JsonObject shareListRecord(JsonObject share, JsonObject user) {
        JsonObject sharer = sharer(share);
        JsonObject record = new JsonObject();
        record.addProperty("id", str(share, "id"));
        record.addProperty("shareName", str(share, "shareName"));
        record.addProperty("description", str(share, "description"));
        record.addProperty("categoryName", str(share, "categoryName"));
        record.addProperty("coverUrl", str(share, "coverUrl"));
        record.addProperty("deptName", str(sharer, "deptName"));
        record.addProperty("createByEn", str(sharer, "name"));
        record.addProperty("createByZh", str(sharer, "name"));
        record.addProperty("startTime", time(share, "startTime"));
        record.addProperty("endTime", time(share, "endTime"));
        record.addProperty("status", status(share));
        record.addProperty("applyCount", share.getAsJsonArray("agenda").size());
        record.addProperty("joinType", !has(share, "agenda", user) && !ended(share));
        record.addProperty("rmJoinType", has(share, "agenda", user));
        List<String> locations = new ArrayList<>();
        share.getAsJsonArray("locations").forEach(location -> locations.add(location.getAsString()));
        record.addProperty("locations", String.join("; ", locations));
        return record;
    }

    /** My shares (on my agenda or signed in to), the latest first; an ended one can be rated once. */
    BackendServer.Reply myShares(BackendServer.Request request) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject share : objects(server.seed.getAsJsonArray("trainingShares"))) {
            if (mine(share, request.user)) {
                found.add(share);
            }
        }
        found.sort(Comparator.comparing((JsonObject share) -> time(share, "startTime")).reversed());
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject share : found) {
            JsonObject record = shareListRecord(share, request.user);
            record.addProperty("isEvaluate", ended(share) && !CourseStudyRoutes.reviewed(server, "TRAINING_SHARE", str(share, "id"), request.user));
            record.addProperty("studentCount", share.getAsJsonArray("agenda").size());
            records.add(record);
        }
        return server.ok(request, page(records, request.json(), 10));
    }
}
