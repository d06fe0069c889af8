// Stand-in for the backend's study center: training banners, course categories and the ones a user follows, the course lists, a course's detail and catalog, joining and leaving a course.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * State: seed "courseDirectories" (category tree), "directoryFocus" (the categories each user
 * follows), "trainingBanners", "courses" (type "0" online course, "1" micro lesson, "2" study plan,
 * "3" MOOC; each with its lecturers and catalog of chapters, sections and lessons) and
 * "courseStudents" (who joined which course, each lesson's study status "1" studying / "2" done,
 * the last lesson and when they last studied). Scores and study counts are computed from
 * "evaluations" and "courseStudents". The course lists serve the study center and the search.
 */
class StudyCenterRoutes {

    /** The evaluation business type of each course type ("0".."3"). */
    static final List<String> BUSINESS_TYPES = Arrays.asList("TRAINING_COURSEONLINE", "TRAINING_MICROVIDEO", "TRAINING_STUDYPLAN", "TRAINING_MOOC");
    static final int MAX_FOLLOWED = 8;

    private final BackendServer server;

    StudyCenterRoutes(BackendServer server) {
        this.server = server;
        server.route("POST", "/api/training/banner/list", true, this::banners);
        server.route("POST", "/api/training/courseBackground/selectEnabledDirectoryList", true, this::directories);
        server.route("GET", "/api/training/stuDirectoryFocus/selectDirectoryList", true, this::followed);
        server.route("POST", "/api/training/stuDirectoryFocus/insertDirectoryList", true, this::follow);
        server.route("POST", "/api/training/stuClient/selectPageCenter", true, this::pageCenter);
        server.route("GET", "/api/training/course/getCourseBaseInfo/*", true, request -> detail(request, "0"));
        server.route("GET", "/api/training/microVideo/getMicroVideoBaseInfo/*", true, request -> detail(request, "1"));
        server.route("GET", "/api/training/studyPlan/getPlanBaseInfo/*", true, request -> detail(request, "2"));
        server.route("GET", "/api/training/mooc_base/get_detail_door/*", true, request -> detail(request, "3"));
        server.route("POST", "/api/training/directory/selectDirectoryTree", true, this::catalog);
        server.route("POST", "/api/training/student_course_app/add_try_study", true, this::join);
        server.route("POST", "/api/training/student_course_app/update_status/*", true, this::startMooc);
        server.route("DELETE", "/api/training/stuClient/deleteStudyData", true, this::leave);
    }

    // ---------------------------------------------------------------- banners and categories

    /** The banners of the user's company, in their order. */
    BackendServer.Reply banners(BackendServer.Request request) {
        List<JsonObject> data = new ArrayList<>();
        for (JsonObject banner : BackendServer.objects(server.seed.getAsJsonArray("trainingBanners"))) {
            if (BackendServer.num(banner, "tenantId") == BackendServer.num(request.user, "tenantId")) {
                JsonObject item = banner.deepCopy();
                item.remove("tenantId");
                data.add(item);
            }
        }
        data.sort(Comparator.comparingLong(banner -> BackendServer.num(banner, "sort")));
        return server.ok(request, data);
    }

    BackendServer.Reply directories(BackendServer.Request request) {
        return server.ok(request, server.seed.getAsJsonArray("courseDirectories"));
    }

    /** The followed categories, in the order they were chosen. */
    BackendServer.Reply followed(BackendServer.Request request) {
        List<JsonObject> data = new ArrayList<>();
        for (JsonElement id : focusOf(request.user).getAsJsonArray("directoryIds")) {
            JsonObject directory = directory(server.seed.getAsJsonArray("courseDirectories"), id.getAsString());
            if (directory != null) {
                JsonObject item = new JsonObject();
                item.addProperty("id", BackendServer.str(directory, "id"));
                item.addProperty("name", BackendServer.str(directory, "name"));
                data.add(item);
            }
        }
        return server.ok(request, data);
    }

    /** Body: the JSON array of the category ids to follow (1 to 8 known ones), replacing the old choice. */
    BackendServer.Reply follow(BackendServer.Request request) {
        JsonArray ids = JsonParser.parseString(new String(request.body, StandardCharsets.UTF_8)).getAsJsonArray();
        List<String> chosen = new ArrayList<>();
        for (JsonElement id : ids) {
            if (directory(server.seed.getAsJsonArray("courseDirectories"), id.getAsString()) == null) {
                return server.fail(request, 400, "No such category: " + id.getAsString(), "分类不存在：" + id.getAsString());
            }
            if (!chosen.contains(id.getAsString())) {
                chosen.add(id.getAsString());
            }
        }
        if (chosen.isEmpty() || chosen.size() > MAX_FOLLOWED) {
            return server.fail(request, 400, "Follow 1 to " + MAX_FOLLOWED + " categories", "请选择1到" + MAX_FOLLOWED + "个分类");
        }
        focusOf(request.user).add("directoryIds", server.gson.toJsonTree(chosen));
        return server.ok(request, null);
    }

    JsonObject focusOf(JsonObject user) {
        for (JsonObject focus : BackendServer.objects(server.seed.getAsJsonArray("directoryFocus"))) {
            if (BackendServer.str(focus, "userId").equals(BackendServer.str(user, "id"))) {
                return focus;
            }
        }
        JsonObject focus = new JsonObject();
        focus.addProperty("userId", BackendServer.str(user, "id"));
        focus.add("directoryIds", new JsonArray());
        server.seed.getAsJsonArray("directoryFocus").add(focus);
        return focus;
    }

    /** The category with this id anywhere in the tree. */
    static JsonObject directory(JsonArray tree, String id) {
        for (JsonObject node : BackendServer.objects(tree)) {
            if (BackendServer.str(node, "id").equals(id)) {
                return node;
            }
            JsonObject found = directory(node.getAsJsonArray("children"), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Whether the course's category is this one or below it. */
    boolean inDirectory(JsonObject course, String directoryId) {
        JsonObject directory = directory(server.seed.getAsJsonArray("courseDirectories"), directoryId);
        return directory != null && (BackendServer.str(directory, "id").equals(BackendServer.str(course, "directoryId"))
                || directory(directory.getAsJsonArray("children"), BackendServer.str(course, "directoryId")) != null);
    }

    // ---------------------------------------------------------------- course lists

    /**
     * Body {pageSize, pageNumber, type, directoryId, keyWord, orderBy}: type "0" micro lessons, "1"
     * courses and study plans, "3" MOOCs, none every kind but MOOCs; orderBy "score", "shelfed_time"
     * or "study_count" (highest first), by default the newest first.
     */
    BackendServer.Reply pageCenter(BackendServer.Request request) {
        JsonObject query = request.json();
        String type = BackendServer.str(query, "type");
        List<String> kinds = type.equals("0") ? Arrays.asList("1") : type.equals("1") ? Arrays.asList("0", "2")
                : type.equals("3") ? Arrays.asList("3") : Arrays.asList("0", "1", "2");
        String directoryId = BackendServer.str(query, "directoryId");
        String keyword = BackendServer.str(query, "keyWord").trim().toLowerCase();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject course : courses(request.user)) {
            if (kinds.contains(BackendServer.str(course, "type"))
                    && (directoryId.isEmpty() || inDirectory(course, directoryId))
                    && BackendServer.str(course, "name").toLowerCase().contains(keyword)) {
                found.add(record(course, request.user));
            }
        }
        Comparator<JsonObject> order;
        switch (BackendServer.str(query, "orderBy")) {
            case "score":
                order = Comparator.comparingDouble(record -> record.get("scorce").getAsDouble());
                break;
            case "study_count":
                order = Comparator.comparingLong(record -> BackendServer.num(record, "studyCount"));
                break;
            default:
                order = Comparator.comparing(record -> BackendServer.str(record, "shelfedTime"));
                break;
        }
        found.sort(order.thenComparing(record -> BackendServer.str(record, "shelfedTime")).reversed());
        return server.ok(request, server.page(found, query));
    }

    /** The courses of the user's company. */
    List<JsonObject> courses(JsonObject user) {
        List<JsonObject> courses = new ArrayList<>();
        for (JsonObject course : BackendServer.objects(server.seed.getAsJsonArray("courses"))) {
            if (BackendServer.num(course, "tenantId") == BackendServer.num(user, "tenantId")) {
                courses.add(course);
            }
        }
        return courses;
    }

    JsonObject record(JsonObject course, JsonObject user) {
        JsonObject record = new JsonObject();
        record.addProperty("id", BackendServer.str(course, "id"));
        record.addProperty("name", BackendServer.str(course, "name"));
        record.addProperty("type", BackendServer.str(course, "type"));
        record.addProperty("addStatus", student(user, BackendServer.str(course, "id")) != null ? "1" : "0");
        record.addProperty("coverUrl", BackendServer.str(course, "coverUrl"));
        record.addProperty("introduction", BackendServer.str(course, "introduction"));
        record.addProperty("studyCount", studyCount(course));
        record.addProperty("scorce", averageScore(course));
        record.addProperty("shelfedTime", BackendServer.str(course, "shelfedTime"));
        return record;
    }

    int studyCount(JsonObject course) {
        int count = 0;
        for (JsonObject student : BackendServer.objects(server.seed.getAsJsonArray("courseStudents"))) {
            if (BackendServer.str(student, "courseId").equals(BackendServer.str(course, "id"))) {
                count++;
            }
        }
        return count;
    }

    /** The mean of the course's review scores to one decimal, 0 without reviews. */
    float averageScore(JsonObject course) {
        String businessType = businessType(course);
        int sum = 0;
        int count = 0;
        for (JsonObject evaluation : BackendServer.objects(server.seed.getAsJsonArray("evaluations"))) {
            if (BackendServer.str(evaluation, "businessId").equals(BackendServer.str(course, "id"))
                    && BackendServer.str(evaluation, "businessType").equals(businessType)) {
                sum += BackendServer.num(evaluation, "score");
                count++;
            }
        }
        return count == 0 ? 0f : Math.round(sum * 10f / count) / 10f;
    }

    static String businessType(JsonObject course) {
        int type = (int) BackendServer.num(course, "type");
        return type >= 0 && type < BUSINESS_TYPES.size() ? BUSINESS_TYPES.get(type) : "";
    }

    // ---------------------------------------------------------------- a course

    /** The course of this type and id, in the user's company; null if there is none. */
    JsonObject course(JsonObject user, String id, String type) {
        for (JsonObject course : courses(user)) {
            if (BackendServer.str(course, "id").equals(id) && (type == null || BackendServer.str(course, "type").equals(type))) {
                return course;
            }
        }
        return null;
    }

    /** The user's record of a joined course, or null. */
    JsonObject student(JsonObject user, String courseId) {
        for (JsonObject student : BackendServer.objects(server.seed.getAsJsonArray("courseStudents"))) {
            if (BackendServer.str(student, "userId").equals(BackendServer.str(user, "id"))
                    && BackendServer.str(student, "courseId").equals(courseId)) {
                return student;
            }
        }
        return null;
    }

    /** The lessons of a catalog, in order. */
    static List<JsonObject> lessons(JsonArray catalog) {
        List<JsonObject> lessons = new ArrayList<>();
        for (JsonObject node : BackendServer.objects(catalog)) {
            if ("2".equals(BackendServer.str(node, "typeCode"))) {
                lessons.add(node);
            } else {
                lessons.addAll(lessons(node.getAsJsonArray("children")));
            }
        }
        return lessons;
    }

    /** The course that holds this lesson, in the user's company, or null. */
    JsonObject courseOfLesson(JsonObject user, String lessonId) {
        for (JsonObject course : courses(user)) {
            for (JsonObject lesson : lessons(course.getAsJsonArray("catalog"))) {
                if (BackendServer.str(lesson, "id").equals(lessonId)) {
                    return course;
                }
            }
        }
        return null;
    }

    static String lessonStatus(JsonObject student, String lessonId) {
        return student == null ? null : BackendServer.str(student.getAsJsonObject("lessons"), lessonId);
    }

    BackendServer.Reply detail(BackendServer.Request request, String type) {
        String id = request.path.substring(request.path.lastIndexOf('/') + 1);
        JsonObject course = course(request.user, id, type);
        if (course == null) {
            return server.fail(request, 404, "No such course", "课程不存在");
        }
        JsonObject student = student(request.user, id);
        List<JsonObject> lessons = lessons(course.getAsJsonArray("catalog"));
        int done = 0;
        String next = "";
        for (JsonObject lesson : lessons) {
            if ("2".equals(lessonStatus(student, BackendServer.str(lesson, "id")))) {
                done++;
            } else if (next.isEmpty()) {
                next = BackendServer.str(lesson, "id");
            }
        }
        String prefix = "3".equals(type) ? "mooc" : "course";
        JsonObject data = new JsonObject();
        data.addProperty("id", id);
        data.addProperty(prefix + "Code", "C" + id);
        data.addProperty(prefix + "Name", BackendServer.str(course, "name"));
        data.addProperty(prefix + "CoverUrl", BackendServer.str(course, "coverUrl"));
        data.addProperty(prefix + "Introduction", BackendServer.str(course, "introduction"));
        data.addProperty("addStatus", student != null ? "1" : "0");
        data.addProperty("averageScore", averageScore(course));
        data.addProperty("studyCount", studyCount(course));
        data.addProperty("lessonCount", lessons.size());
        data.addProperty("lessonCompleteCount", done);
        data.addProperty("incrementalLessonCount", 0);
        data.addProperty("changeType", "");
        data.addProperty("nextLessonId", next);
        data.addProperty("status", "UP");
        data.addProperty("studyStatus", student == null || student.getAsJsonObject("lessons").size() == 0 ? "0"
                : done == lessons.size() ? "2" : "1");
        data.add("lecturerVos", course.getAsJsonArray("lecturers"));
        return server.ok(request, data);
    }

    /** Body {studyId, type}: the catalog tree, each lesson with the user's study status. */
    BackendServer.Reply catalog(BackendServer.Request request) {
        JsonObject query = request.json();
        JsonObject course = course(request.user, BackendServer.str(query, "studyId"), BackendServer.str(query, "type"));
        if (course == null) {
            return server.fail(request, 404, "No such course", "课程不存在");
        }
        JsonObject student = student(request.user, BackendServer.str(course, "id"));
        return server.ok(request, catalogNodes(course.getAsJsonArray("catalog"), student, (int) BackendServer.num(course, "id"), 0));
    }

    JsonArray catalogNodes(JsonArray nodes, JsonObject student, int studyId, int parentId) {
        JsonArray data = new JsonArray();
        for (JsonObject node : BackendServer.objects(nodes)) {
            JsonObject item = node.deepCopy();
            item.addProperty("studyId", studyId);
            item.addProperty("parentId", parentId);
            if (item.has("children")) {
                item.add("children", catalogNodes(node.getAsJsonArray("children"), student, studyId, (int) BackendServer.num(node, "id")));
            }
            String status = lessonStatus(student, BackendServer.str(node, "id"));
            if ("2".equals(BackendServer.str(node, "typeCode")) && student != null) {
                item.addProperty("studyStatus", status.isEmpty() ? "0" : status);
            }
            data.add(item);
        }
        return data;
    }

    // ---------------------------------------------------------------- joining and leaving

    /**
     * Body {courseId, type, studentLessons [{lessonId, status, startTime, endTime}], lastLessonId}:
     * joins the course, keeping what was studied on trial.
     */
    BackendServer.Reply join(BackendServer.Request request) {
        JsonObject body = request.json();
        String courseId = BackendServer.str(body, "courseId");
        JsonObject course = course(request.user, courseId, BackendServer.str(body, "type"));
        if (course == null) {
            return server.fail(request, 404, "No such course", "课程不存在");
        }
        if (student(request.user, courseId) != null) {
            return server.fail(request, 400, "You have already joined this course", "您已加入该课程");
        }
        List<String> lessonIds = new ArrayList<>();
        for (JsonObject lesson : lessons(course.getAsJsonArray("catalog"))) {
            lessonIds.add(BackendServer.str(lesson, "id"));
        }
        JsonObject studied = new JsonObject();
        for (JsonObject record : BackendServer.objects(body.getAsJsonArray("studentLessons"))) {
            String lessonId = BackendServer.str(record, "lessonId");
            String status = BackendServer.str(record, "status");
            if (lessonIds.contains(lessonId) && (status.equals("1") || status.equals("2"))) {
                studied.addProperty(lessonId, status);
            }
        }
        String lastLessonId = BackendServer.str(body, "lastLessonId");
        JsonObject student = new JsonObject();
        student.addProperty("userId", BackendServer.str(request.user, "id"));
        student.addProperty("courseId", courseId);
        student.addProperty("lastStudyTime", LocalDateTime.now().format(BackendServer.TIME));
        student.addProperty("lastLessonId", lessonIds.contains(lastLessonId) ? lastLessonId : "");
        student.add("lessons", studied);
        server.seed.getAsJsonArray("courseStudents").add(student);
        return server.ok(request, null);
    }

    /** A joined MOOC starts: its status becomes studying. */
    BackendServer.Reply startMooc(BackendServer.Request request) {
        String id = request.path.substring(request.path.lastIndexOf('/') + 1);
        JsonObject student = course(request.user, id, "3") == null ? null : student(request.user, id);
        if (student == null) {
            return server.fail(request, 400, "Join the MOOC first", "请先加入该慕课");
        }
        student.addProperty("status", "1");
        return server.ok(request, null);
    }

    /** Body {id, type}: removes the course from the user's study, with its progress. */
    BackendServer.Reply leave(BackendServer.Request request) {
        JsonObject body = request.json();
        JsonObject course = course(request.user, BackendServer.str(body, "id"), BackendServer.str(body, "type"));
        JsonObject student = course == null ? null : student(request.user, BackendServer.str(course, "id"));
        if (student == null) {
            return server.fail(request, 400, "The course is not in your study", "该课程不在您的学习中");
        }
        JsonArray students = server.seed.getAsJsonArray("courseStudents");
        students.remove(student);
        return server.ok(request, null);
    }
}
