// Attendance routes of the backend stand-in: the groups' clock-in rules, punches judged by them, statistics, reports, confirmations and approval forms.
package stubs.backend;

import static stubs.backend.BackendServer.TIME;
import static stubs.backend.BackendServer.epochSeconds;
import static stubs.backend.BackendServer.num;
import static stubs.backend.BackendServer.objects;
import static stubs.backend.BackendServer.parseDay;
import static stubs.backend.BackendServer.parseTime;
import static stubs.backend.BackendServer.str;
import static stubs.backend.BackendServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Predicate;

import stubs.backend.BackendServer.Reply;
import stubs.backend.BackendServer.Request;

/**
 * A user belongs to the attendance group named by their attendanceGroup. On a work day of the group
 * the first punch is late after workStart, the last (of two or more) early before workEnd; once the
 * day's workEnd has passed, a single punch is a missing card and none is an absence. Times go out
 * as epoch seconds. The clock is the machine's, or the system property attendance.now
 * ("yyyy-MM-dd HH:mm:ss") when set.
 */
final class AttendanceRoutes {

    private static final String API = "/api/attendance/app/v1";
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final String PLAIN = "#1B1B1B";
    private static final String WARN = "#FF8C29";

    private final BackendServer server;

    AttendanceRoutes(BackendServer server) {
        this.server = server;
        server.route("GET", API + "/clock/basic-info", true, this::basicInfo);
        server.route("GET", API + "/clock/requirement", true, this::requirement);
        server.route("POST", API + "/clock", true, this::clockIn);
        server.route("GET", API + "/me/record", true, this::records);
        server.route("GET", API + "/me/statistics", true, this::monthStatistics);
        server.route("GET", API + "/calendar", true, this::calendar);
        server.route("GET", API + "/group/detail", true, this::staffDayDetail);
        server.route("GET", API + "/me/report", true, this::report);
        server.route("GET", API + "/group/staff-report", true, this::report);
        server.route("GET", API + "/group/report", true, this::teamReport);
        server.route("POST", API + "/group/staffs", true, this::staffs);
        server.route("GET", API + "/confirm", true, this::confirmations);
        server.route("GET", API + "/confirm/*", true, this::confirmation);
        server.route("POST", API + "/confirm/*", true, this::confirm);
        server.route("GET", "/api/process/app/approval/user/find_my_approval_list", true, this::approvalForms);
    }

    static LocalDateTime now() {
        String fixed = System.getProperty("attendance.now");
        return fixed == null ? LocalDateTime.now() : parseTime(fixed);
    }

    // ---------------------------------------------------------------- clock-in

    /** The day's rule and punches: group type 4 without a group, 5 on a rest day. */
    Reply basicInfo(Request request) {
        LocalDate day = parseDay(request.query.get("date"));
        if (day == null) {
            return server.fail(request, 400, "Bad date", "日期格式错误");
        }
        JsonObject group = group(request.user);
        JsonObject data = new JsonObject();
        if (group == null) {
            data.addProperty("groupType", 4);
            data.addProperty("groupTypeName", text(request, "No attendance group", "无考勤组"));
            return server.ok(request, data);
        }
        data.addProperty("name", str(group, "name"));
        data.addProperty("groupCode", str(group, "id"));
        if (!workDay(group, day)) {
            data.addProperty("groupType", 5);
            data.addProperty("groupTypeName", text(request, "Rest day", "休息日"));
            return server.ok(request, data);
        }
        data.addProperty("groupType", num(group, "groupType"));
        data.addProperty("groupTypeName", text(request, str(group, "typeName"), str(group, "cnTypeName")));
        data.addProperty("shift", str(group, "shift"));
        data.addProperty("startTime", seconds(day.atStartOfDay()));
        data.addProperty("endTime", seconds(day.atTime(23, 59)));
        data.addProperty("workTime", seconds(at(day, group, "workStart")));
        data.addProperty("offWorkTime", seconds(at(day, group, "workEnd")));
        if (group.has("overtimeStart")) {
            data.addProperty("startOvertime", seconds(at(day, group, "overtimeStart")));
            data.addProperty("endOvertime", seconds(at(day, group, "overtimeEnd")));
        }
        JsonArray wifi = new JsonArray();
        objects(group.getAsJsonArray("allowedWifi")).forEach(hotspot -> wifi.add(str(hotspot, "bssid")));
        JsonArray areas = new JsonArray();
        for (JsonObject area : objects(group.getAsJsonArray("allowedArea"))) {
            JsonObject point = new JsonObject();
            point.addProperty("latitude", str(area, "latitude"));
            point.addProperty("longitude", str(area, "longitude"));
            point.addProperty("radius", str(area, "radius"));
            areas.add(point);
        }
        JsonArray records = new JsonArray();
        punches(str(request.user, "id"), day).forEach(punch -> records.add(seconds(time(punch))));
        data.add("allowedWifi", wifi);
        data.add("allowedArea", areas);
        data.addProperty("allowedOutsideClock", group.has("allowedOutsideClock") && group.get("allowedOutsideClock").getAsBoolean());
        data.add("records", records);
        return server.ok(request, data);
    }

    /** The group's machines, areas and Wi-Fi, one a line. */
    Reply requirement(Request request) {
        JsonObject group = group(request.user);
        if (group == null) {
            return server.fail(request, 400, "You are in no attendance group", "您不在任何考勤组中");
        }
        List<String> areas = new ArrayList<>();
        objects(group.getAsJsonArray("allowedArea")).forEach(area -> areas.add(str(area, "name") + " (" + str(area, "address") + ")"));
        List<String> wifi = new ArrayList<>();
        objects(group.getAsJsonArray("allowedWifi")).forEach(hotspot -> wifi.add(str(hotspot, "ssid")));
        JsonObject data = new JsonObject();
        data.addProperty("attendanceMachine", str(group, "attendanceMachine"));
        data.addProperty("clockArea", String.join("\n", areas));
        data.addProperty("clockWifi", String.join("\n", wifi));
        return server.ok(request, data);
    }

    /**
     * Body {wifi?, longitude?, latitude?, location?}: stored by the group's Wi-Fi (source 6) or an
     * area around the place (source 4); elsewhere only where the group allows outside punches
     * (source 5, not valid).
     */
    Reply clockIn(Request request) {
        JsonObject group = group(request.user);
        if (group == null) {
            return server.fail(request, 400, "You are in no attendance group", "您不在任何考勤组中");
        }
        JsonObject body = request.json();
        JsonObject punch = new JsonObject();
        JsonObject hotspot = null;
        for (JsonObject candidate : objects(group.getAsJsonArray("allowedWifi"))) {
            if (!str(body, "wifi").isEmpty() && str(candidate, "bssid").equalsIgnoreCase(str(body, "wifi"))) {
                hotspot = candidate;
            }
        }
        if (hotspot != null) {
            punch.addProperty("source", "6");
            punch.addProperty("content", str(hotspot, "ssid"));
        } else if (inArea(group, str(body, "latitude"), str(body, "longitude"))) {
            punch.addProperty("source", "4");
            punch.addProperty("content", str(body, "location"));
        } else if (group.has("allowedOutsideClock") && group.get("allowedOutsideClock").getAsBoolean()) {
            punch.addProperty("source", "5");
            punch.addProperty("content", str(body, "location"));
            punch.addProperty("outside", true);
        } else {
            return server.fail(request, 400, "Not within the clock-in range", "不在打卡范围内");
        }
        LocalDateTime time = now().withNano(0);
        punch.addProperty("userId", str(request.user, "id"));
        punch.addProperty("time", TIME.format(time));
        server.seed.getAsJsonArray("clockRecords").add(punch);
        JsonObject data = new JsonObject();
        data.addProperty("signTime", seconds(time));
        return server.ok(request, data);
    }

    /** My punches of a day in order; status 1 is a valid punch, 0 one made outside. */
    Reply records(Request request) {
        LocalDate day = parseDay(request.query.get("date"));
        if (day == null) {
            return server.fail(request, 400, "Bad date", "日期格式错误");
        }
        List<JsonObject> data = new ArrayList<>();
        for (JsonObject punch : punches(str(request.user, "id"), day)) {
            boolean outside = punch.has("outside") && punch.get("outside").getAsBoolean();
            JsonObject record = new JsonObject();
            record.addProperty("signTime", seconds(time(punch)));
            record.addProperty("content", str(punch, "content"));
            record.addProperty("source", str(punch, "source"));
            record.addProperty("status", outside ? "0" : "1");
            record.addProperty("statusFormat", outside ? text(request, "Outside", "外勤") : text(request, "Valid", "有效"));
            record.addProperty("haveDeal", false);
            record.addProperty("work", data.isEmpty());
            data.add(record);
        }
        return server.ok(request, data);
    }

    // ---------------------------------------------------------------- statistics, calendar, reports

    /** monthTime: any time in the month. Late, early and missing cards of its work days so far. */
    Reply monthStatistics(Request request) {
        LocalDate month = parseDay(request.query.get("monthTime"));
        if (month == null) {
            return server.fail(request, 400, "Bad month", "月份格式错误");
        }
        List<Day> days = days(request.user, month.withDayOfMonth(1), month.withDayOfMonth(month.lengthOfMonth()));
        JsonObject data = new JsonObject();
        data.addProperty("lateCount", days.stream().filter(day -> day.late).count());
        data.addProperty("leaveEarlyCount", days.stream().filter(day -> day.early).count());
        data.addProperty("missingCardCount", days.stream().filter(day -> day.missing).count());
        return server.ok(request, data);
    }

    /** The work days so far between startTime and endTime (of userId, else mine); status 1 normal, 2 not. */
    Reply calendar(Request request) {
        JsonObject user = target(request);
        LocalDate from = parseDay(request.query.get("startTime"));
        LocalDate to = parseDay(request.query.get("endTime"));
        if (user == null || from == null || to == null) {
            return server.fail(request, 400, "Bad user or dates", "人员或日期错误");
        }
        JsonObject group = group(user);
        List<JsonObject> data = new ArrayList<>();
        for (Day day : days(user, from, to)) {
            JsonObject item = new JsonObject();
            item.addProperty("shiftDay", DAY.format(day.date) + " 00:00:00");
            item.addProperty("unixTime", seconds(day.date.atStartOfDay()));
            item.addProperty("shift", str(group, "shift"));
            item.addProperty("shiftName", str(group, "name"));
            item.addProperty("status", day.normal() ? 1 : 2);
            data.add(item);
        }
        return server.ok(request, data);
    }

    /** A staff member's day, as my own day detail shows mine. */
    Reply staffDayDetail(Request request) {
        JsonObject user = target(request);
        if (user == null) {
            return server.fail(request, 404, "No such staff member", "人员不存在");
        }
        request.user = user;
        return server.myDayDetail(request);
    }

    /** startDate..endDate (of userId, else mine): attendance days, late, early, missing cards and absences with their days. */
    Reply report(Request request) {
        JsonObject user = target(request);
        LocalDate from = parseDay(request.query.get("startDate"));
        LocalDate to = parseDay(request.query.get("endDate"));
        if (user == null || from == null || to == null) {
            return server.fail(request, 400, "Bad user or dates", "人员或日期错误");
        }
        List<Day> days = days(user, from, to);
        JsonObject group = group(user);
        List<JsonObject> rows = new ArrayList<>();
        rows.add(row(request, text(request, "Attendance days", "出勤天数"), days, Day::attended, true, false,
                day -> clockTimes(day)));
        rows.add(row(request, text(request, "Late", "迟到"), days, day -> day.late, false, true,
                day -> text(request, "Clocked in ", "上班打卡 ") + hhmm(day.first()) + ", "
                        + minutes(at(day.date, group, "workStart"), day.first()) + text(request, " min late", " 分钟")));
        rows.add(row(request, text(request, "Left early", "早退"), days, day -> day.early, false, true,
                day -> text(request, "Clocked out ", "下班打卡 ") + hhmm(day.last()) + ", "
                        + minutes(day.last(), at(day.date, group, "workEnd")) + text(request, " min early", " 分钟")));
        rows.add(row(request, text(request, "Missing card", "缺卡"), days, day -> day.missing, false, true,
                day -> text(request, "No clock-out", "下班未打卡")));
        rows.add(row(request, text(request, "Absent", "旷工"), days, day -> day.absent, true, true,
                day -> ""));
        return server.ok(request, rows);
    }

    /** One report row: how many days match, in the row's unit, and those days. */
    JsonObject row(Request request, String name, List<Day> days, Predicate<Day> test, boolean inDays,
                   boolean handle, Function<Day, String> content) {
        JsonArray details = new JsonArray();
        for (Day day : days) {
            if (test.test(day)) {
                JsonObject detail = new JsonObject();
                detail.addProperty("title", DAY.format(day.date));
                detail.addProperty("content", content.apply(day));
                detail.addProperty("handle", handle);
                detail.addProperty("date", epochSeconds(day.date.atStartOfDay()));
                details.add(detail);
            }
        }
        int count = details.size();
        JsonObject row = new JsonObject();
        row.addProperty("name", name);
        row.addProperty("valueFormat", count + (inDays ? text(request, " days", " 天") : text(request, " times", " 次")));
        row.addProperty("color", count > 0 && handle ? WARN : PLAIN);
        row.add("details", details);
        return row;
    }

    // ---------------------------------------------------------------- team

    /** The department's members in a group by category, and those in none. */
    Reply teamReport(Request request) {
        LocalDate from = parseDay(request.query.get("startDate"));
        LocalDate to = parseDay(request.query.get("endDate"));
        if (from == null || to == null) {
            return server.fail(request, 400, "Bad dates", "日期错误");
        }
        String dept = request.query.getOrDefault("deptId", "");
        Map<JsonObject, List<Day>> members = new LinkedHashMap<>();
        List<String> none = new ArrayList<>();
        for (JsonObject user : objects(server.seed.getAsJsonArray("users"))) {
            if (num(user, "tenantId") == num(request.user, "tenantId")
                    && str(user, "deptId").equals(dept.isEmpty() ? str(request.user, "deptId") : dept)) {
                if (group(user) == null) {
                    none.add(str(user, "id"));
                } else {
                    members.put(user, days(user, from, to));
                }
            }
        }
        JsonArray report = new JsonArray();
        for (String code : CATEGORIES) {
            JsonArray staffs = new JsonArray();
            members.forEach((user, days) -> {
                if (days.stream().anyMatch(day -> day.is(code))) {
                    staffs.add(str(user, "id"));
                }
            });
            JsonObject item = new JsonObject();
            item.addProperty("code", code);
            item.addProperty("title", category(request, code));
            item.addProperty("value", staffs.size());
            item.addProperty("valueStr", String.valueOf(staffs.size()));
            item.addProperty("unit", text(request, "people", "人"));
            item.addProperty("color", "ATTENDANCE".equals(code) ? PLAIN : WARN);
            item.add("staffs", staffs);
            report.add(item);
        }
        JsonObject data = new JsonObject();
        data.addProperty("staffs", members.size());
        data.add("noAttendanceStaffs", server.gson.toJsonTree(none));
        data.add("reportData", report);
        return server.ok(request, data);
    }

    static final String[] CATEGORIES = {"ATTENDANCE", "LATE", "LEAVE_EARLY", "MISSING_CARD", "ABSENT"};

    static String category(Request request, String code) {
        switch (code) {
            case "ATTENDANCE": return text(request, "Attended", "出勤");
            case "LATE": return text(request, "Late", "迟到");
            case "LEAVE_EARLY": return text(request, "Left early", "早退");
            case "MISSING_CARD": return text(request, "Missing card", "缺卡");
            default: return text(request, "Absent", "旷工");
        }
    }

    /**
     * Body {startDate, endDate, deptId, code, userIds, pageSize, pageNum, keywords?}: the listed
     * staff whose name holds the keywords, each with their count in the category (code -1: none).
     */
    Reply staffs(Request request) {
        JsonObject body = request.json();
        LocalDate from = parseDay(str(body, "startDate"));
        LocalDate to = parseDay(str(body, "endDate"));
        String code = str(body, "code");
        String keywords = str(body, "keywords").trim().toLowerCase();
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement id : body.has("userIds") ? body.getAsJsonArray("userIds") : new JsonArray()) {
            JsonObject user = user(id.getAsString());
            if (user == null || num(user, "tenantId") != num(request.user, "tenantId")
                    || !str(user, "name").toLowerCase().contains(keywords)) {
                continue;
            }
            JsonObject record = new JsonObject();
            record.addProperty("userId", str(user, "id"));
            record.addProperty("username", str(user, "name"));
            record.addProperty("enName", str(user, "name"));
            record.addProperty("legalName", str(user, "name"));
            record.addProperty("deptName", str(user, "deptName"));
            record.addProperty("postName", text(request, str(user, "enPostName"), str(user, "cnPostName")));
            record.addProperty("picture", str(user, "picture"));
            if (!"-1".equals(code) && from != null && to != null) {
                long count = days(user, from, to).stream().filter(day -> day.is(code)).count();
                record.addProperty("times", String.valueOf(count));
                record.addProperty("content", category(request, code) + " " + count
                        + ("ATTENDANCE".equals(code) || "ABSENT".equals(code) ? text(request, " days", " 天") : text(request, " times", " 次")));
            }
            found.add(record);
        }
        JsonObject paging = new JsonObject();
        paging.addProperty("pageSize", num(body, "pageSize", 10));
        paging.addProperty("pageNumber", num(body, "pageNum", 1));
        return server.ok(request, server.page(found, paging));
    }

    // ---------------------------------------------------------------- confirmations

    /** My monthly confirmations, the newest first; status 1 waits for me, 2 is confirmed. */
    Reply confirmations(Request request) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject confirmation : objects(server.seed.getAsJsonArray("attendanceConfirmations"))) {
            if (str(confirmation, "userId").equals(str(request.user, "id"))) {
                JsonObject record = new JsonObject();
                record.addProperty("detailId", str(confirmation, "id"));
                record.addProperty("confirmationName", text(request, "Attendance of ", "考勤确认 ") + str(confirmation, "month"));
                record.addProperty("date", str(confirmation, "issued"));
                record.addProperty("status", num(confirmation, "status"));
                record.addProperty("statusFormat", status(request, confirmation));
                found.add(record);
            }
        }
        found.sort(Comparator.comparing((JsonObject record) -> str(record, "date")).reversed());
        JsonObject paging = new JsonObject();
        paging.addProperty("pageSize", Long.parseLong(request.query.getOrDefault("pageSize", "10")));
        paging.addProperty("pageNumber", Long.parseLong(request.query.getOrDefault("pageNumber", "1")));
        return server.ok(request, server.page(found, paging));
    }

    /** The month's figures as computed from my punches. */
    Reply confirmation(Request request) {
        JsonObject confirmation = myConfirmation(request);
        if (confirmation == null) {
            return server.fail(request, 404, "No such confirmation", "确认单不存在");
        }
        LocalDate month = LocalDate.parse(str(confirmation, "month") + "-01");
        List<Day> days = days(request.user, month, month.withDayOfMonth(month.lengthOfMonth()));
        JsonArray fields = new JsonArray();
        field(fields, text(request, "Month", "月份"), str(confirmation, "month"));
        field(fields, text(request, "Work days", "应出勤天数"), String.valueOf(days.size()));
        field(fields, text(request, "Attendance days", "出勤天数"), String.valueOf(days.stream().filter(Day::attended).count()));
        field(fields, text(request, "Late", "迟到"), String.valueOf(days.stream().filter(day -> day.late).count()));
        field(fields, text(request, "Left early", "早退"), String.valueOf(days.stream().filter(day -> day.early).count()));
        field(fields, text(request, "Missing card", "缺卡"), String.valueOf(days.stream().filter(day -> day.missing).count()));
        field(fields, text(request, "Absent", "旷工"), String.valueOf(days.stream().filter(day -> day.absent).count()));
        field(fields, text(request, "Status", "状态"), status(request, confirmation));
        JsonObject data = new JsonObject();
        data.addProperty("status", num(confirmation, "status"));
        data.add("data", fields);
        return server.ok(request, data);
    }

    Reply confirm(Request request) {
        JsonObject confirmation = myConfirmation(request);
        if (confirmation == null) {
            return server.fail(request, 404, "No such confirmation", "确认单不存在");
        }
        if (num(confirmation, "status") != 1) {
            return server.fail(request, 400, "Already confirmed", "已确认");
        }
        confirmation.addProperty("status", 2);
        JsonObject data = new JsonObject();
        data.addProperty("detailId", str(confirmation, "id"));
        data.addProperty("status", 2);
        return server.ok(request, data);
    }

    JsonObject myConfirmation(Request request) {
        String id = request.path.substring(request.path.lastIndexOf('/') + 1);
        for (JsonObject confirmation : objects(server.seed.getAsJsonArray("attendanceConfirmations"))) {
            if (str(confirmation, "id").equals(id) && str(confirmation, "userId").equals(str(request.user, "id"))) {
                return confirmation;
            }
        }
        return null;
    }

    static String status(Request request, JsonObject confirmation) {
        return num(confirmation, "status") == 1 ? text(request, "To be confirmed", "待确认") : text(request, "Confirmed", "已确认");
    }

    static void field(JsonArray fields, String name, String value) {
        JsonObject field = new JsonObject();
        field.addProperty("name", name);
        field.addProperty("value", value);
        fields.add(field);
    }

    // ---------------------------------------------------------------- approvals

    /** The company's approval forms by type, in the seed's order. */
    Reply approvalForms(Request request) {
        Map<String, JsonArray> types = new LinkedHashMap<>();
        for (JsonObject form : objects(server.seed.getAsJsonArray("approvalForms"))) {
            if (num(form, "tenantId") == num(request.user, "tenantId")) {
                JsonObject approval = form.deepCopy();
                approval.remove("tenantId");
                approval.remove("type");
                types.computeIfAbsent(text(request, str(form, "type"), str(form, "cnType")), type -> new JsonArray()).add(approval);
            }
        }
        List<JsonObject> data = new ArrayList<>();
        types.forEach((name, approvals) -> {
            JsonObject type = new JsonObject();
            type.addProperty("name", name);
            type.add("approvals", approvals);
            data.add(type);
        });
        return server.ok(request, data);
    }

    // ---------------------------------------------------------------- rule

    /** A work day of a group member as the rule judges it. */
    static final class Day {
        final LocalDate date;
        final List<JsonObject> punches;
        final boolean late;
        final boolean early;
        final boolean missing;
        final boolean absent;

        Day(LocalDate date, List<JsonObject> punches, LocalDateTime start, LocalDateTime end, LocalDateTime now) {
            this.date = date;
            this.punches = punches;
            boolean over = now.isAfter(end);
            late = !punches.isEmpty() && first().isAfter(start);
            early = punches.size() > 1 && last().isBefore(end);
            missing = over && punches.size() == 1;
            absent = over && punches.isEmpty();
        }

        LocalDateTime first() {
            return time(punches.get(0));
        }

        LocalDateTime last() {
            return time(punches.get(punches.size() - 1));
        }

        boolean attended() {
            return !punches.isEmpty();
        }

        boolean normal() {
            return !late && !early && !missing && !absent;
        }

        boolean is(String code) {
            switch (code) {
                case "ATTENDANCE": return attended();
                case "LATE": return late;
                case "LEAVE_EARLY": return early;
                case "MISSING_CARD": return missing;
                case "ABSENT": return absent;
                default: return false;
            }
        }
    }

    /** The user's work days from..to, up to today. */
    List<Day> days(JsonObject user, LocalDate from, LocalDate to) {
        JsonObject group = group(user);
        LocalDateTime now = now();
        List<Day> days = new ArrayList<>();
        for (LocalDate day = from; group != null && !day.isAfter(to) && !day.isAfter(now.toLocalDate()); day = day.plusDays(1)) {
            if (workDay(group, day)) {
                days.add(new Day(day, punches(str(user, "id"), day), at(day, group, "workStart"), at(day, group, "workEnd"), now));
            }
        }
        return days;
    }

    List<JsonObject> punches(String userId, LocalDate day) {
        List<JsonObject> punches = new ArrayList<>();
        for (JsonObject punch : objects(server.seed.getAsJsonArray("clockRecords"))) {
            if (str(punch, "userId").equals(userId) && time(punch).toLocalDate().equals(day)) {
                punches.add(punch);
            }
        }
        punches.sort(Comparator.comparing(AttendanceRoutes::time));
        return punches;
    }

    JsonObject group(JsonObject user) {
        for (JsonObject group : objects(server.seed.getAsJsonArray("attendanceGroups"))) {
            if (str(group, "id").equals(str(user, "attendanceGroup"))) {
                return group;
            }
        }
        return null;
    }

    static boolean workDay(JsonObject group, LocalDate day) {
        for (JsonElement weekday : group.getAsJsonArray("workDays")) {
            if (weekday.getAsInt() == day.getDayOfWeek().getValue()) {
                return true;
            }
        }
        return false;
    }

    /** Strictly within the radius (metres) of one of the group's areas. */
    static boolean inArea(JsonObject group, String latitude, String longitude) {
        try {
            double lat = Math.toRadians(Double.parseDouble(latitude));
            double lon = Math.toRadians(Double.parseDouble(longitude));
            for (JsonObject area : objects(group.getAsJsonArray("allowedArea"))) {
                double areaLat = Math.toRadians(Double.parseDouble(str(area, "latitude")));
                double areaLon = Math.toRadians(Double.parseDouble(str(area, "longitude")));
                double h = Math.pow(Math.sin((areaLat - lat) / 2), 2)
                        + Math.cos(lat) * Math.cos(areaLat) * Math.pow(Math.sin((areaLon - lon) / 2), 2);
                if (2 * 6371008.8 * Math.asin(Math.min(1, Math.sqrt(h))) < Double.parseDouble(str(area, "radius"))) {
                    return true;
                }
            }
        } catch (RuntimeException e) {
            return false;
        }
        return false;
    }

    /** userId of the query, else the caller. */
    JsonObject target(Request request) {
        String id = request.query.getOrDefault("userId", "");
        return id.isEmpty() || "0".equals(id) ? request.user : user(id);
    }

    JsonObject user(String id) {
        for (JsonObject user : objects(server.seed.getAsJsonArray("users"))) {
            if (str(user, "id").equals(id)) {
                return user;
            }
        }
        return null;
    }

    static LocalDateTime time(JsonObject punch) {
        return parseTime(str(punch, "time"));
    }

    static LocalDateTime at(LocalDate day, JsonObject group, String key) {
        return day.atTime(LocalTime.parse(str(group, key)));
    }

    static String seconds(LocalDateTime time) {
        return String.valueOf(epochSeconds(time));
    }

    static String hhmm(LocalDateTime time) {
        return time.toLocalTime().withSecond(0).toString();
    }

    static long minutes(LocalDateTime from, LocalDateTime to) {
        return Duration.between(from, to).toMinutes();
    }

    static String clockTimes(Day day) {
        return day.punches.size() > 1 ? hhmm(day.first()) + " - " + hhmm(day.last()) : hhmm(day.first());
    }
}
