// Stand-in for the training backend's personal pages: knowledge base (/wiki), credits, my courses and exams, recently studied courses, certificates, feedback and replies, log out.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * State (seed keys): knowledgeTypes, knowledge, studentScores, courses and courseStudents (those
 * of StudyCenterRoutes), courseBrowseRecords, myExams, advisors, certificates, feedbackTypes,
 * feedbackHandlers, feedbacks. Items belong to the user's company (tenantId) or to the user
 * (userId); a write changes them and later reads show it.
 */
class TrainingMyRoutes {

    private final BackendServer server;

    TrainingMyRoutes(BackendServer server) {
        this.server = server;
        server.route("POST", "/api/wiki/knowledge-type/list", true, this::knowledgeTypes);
        server.route("POST", "/api/wiki/user-knowledge/query", true, this::knowledge);
        server.route("GET", "/api/training/studentScore/getHomePageScore", true, this::homePageScore);
        server.route("POST", "/api/training/studentScore/page", true, this::scorePage);
        server.route("POST", "/api/training/stuClient/selectPageByOwner", true, this::myCourses);
        server.route("POST", "/api/training/course_browse_record_app/page", true, this::browseRecords);
        server.route("POST", "/api/eval/exam/user_client/page_my_exam", true, this::myExams);
        server.route("GET", "/api/training/advisor/getAdvisorName", true, this::advisor);
        server.route("POST", "/api/training/user_certificate_app/page", true, this::certificates);
        server.route("GET", "/api/training/user_certificate_app/get_my_detail/*", true, this::certificate);
        server.route("POST", "/api/training/app/admin/fbType/list", true, this::feedbackTypes);
        server.route("POST", "/api/training/app/training/admin/feedback/add", true, this::addFeedback);
        server.route("POST", "/api/training/app/training/admin/feedback/list", true, request -> feedbacks(request, true));
        server.route("POST", "/api/training/app/training/admin/feedback/listNotReplay", true, request -> feedbacks(request, false));
        server.route("GET", "/api/training/app/training/admin/feedback/get/*", true, this::feedback);
        server.route("POST", "/api/training/app/training/admin/reply/add", true, this::addReply);
        server.route("POST", "/api/training/app/training/admin/reply/update", true, this::updateReply);
        server.route("DELETE", "/api/uaa/oauth/remove_token", false, this::removeToken);
    }

    // ---------------------------------------------------------------- knowledge base

    BackendServer.Reply knowledgeTypes(BackendServer.Request request) {
        List<JsonObject> data = new ArrayList<>();
        for (JsonObject type : mine(request, "knowledgeTypes")) {
            if (str(type, "parent").isEmpty()) {
                data.add(knowledgeType(request, type));
            }
        }
        return server.ok(request, data);
    }

    JsonObject knowledgeType(BackendServer.Request request, JsonObject type) {
        JsonObject item = new JsonObject();
        item.addProperty("id", str(type, "id"));
        item.addProperty("name", BackendServer.text(request, str(type, "englishName"), str(type, "name")));
        item.addProperty("englishName", str(type, "englishName"));
        item.addProperty("parent", str(type, "parent"));
        JsonArray children = new JsonArray();
        for (JsonObject child : mine(request, "knowledgeTypes")) {
            if (str(child, "parent").equals(str(type, "id"))) {
                children.add(knowledgeType(request, child));
            }
        }
        item.add("children", children);
        item.addProperty("leaf", children.size() == 0 ? "Y" : "N");
        return item;
    }

    /** Body {pageNumber, pageSize, source, orderBy, orderDirection, keyword, type}: a type also finds its children's articles. */
    BackendServer.Reply knowledge(BackendServer.Request request) {
        JsonObject query = request.json();
        String keyword = str(query, "keyword").toLowerCase();
        String type = str(query, "type");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject article : mine(request, "knowledge")) {
            boolean typeMatches = type.isEmpty() || type.equals(str(article, "type")) || type.equals(parentOf(request, str(article, "type")));
            boolean keyMatches = (str(article, "title") + " " + str(article, "contentText")).toLowerCase().contains(keyword);
            if (typeMatches && keyMatches && str(article, "source").equals(str(query, "source"))) {
                JsonObject record = article.deepCopy();
                record.addProperty("titleText", str(article, "title"));
                for (JsonObject kind : mine(request, "knowledgeTypes")) {
                    if (str(kind, "id").equals(str(article, "type"))) {
                        record.addProperty("typeName", str(kind, "name"));
                        record.addProperty("typeEngName", str(kind, "englishName"));
                    }
                }
                found.add(record);
            }
        }
        Comparator<JsonObject> order = Comparator.comparingLong(item -> BackendServer.num(item, "pageviews"));
        found.sort("asc".equals(str(query, "orderDirection")) ? order : order.reversed());
        return server.ok(request, server.page(found, query));
    }

    String parentOf(BackendServer.Request request, String typeId) {
        for (JsonObject type : mine(request, "knowledgeTypes")) {
            if (str(type, "id").equals(typeId)) {
                return str(type, "parent");
            }
        }
        return "";
    }

    // ---------------------------------------------------------------- credits

    /** A score's time is its createTime, or daysAgo days before now. */
    static LocalDateTime scoreTime(JsonObject score) {
        return score.has("daysAgo") ? LocalDate.now().minusDays(BackendServer.num(score, "daysAgo")).atTime(10, 0)
                : BackendServer.parseTime(str(score, "createTime"));
    }

    BackendServer.Reply homePageScore(BackendServer.Request request) {
        double total = 0;
        double today = 0;
        for (JsonObject score : own(request, "studentScores")) {
            total += score.get("score").getAsDouble();
            if (scoreTime(score).toLocalDate().equals(LocalDate.now())) {
                today += score.get("score").getAsDouble();
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("totalScore", total);
        data.addProperty("todayScore", today);
        return server.ok(request, data);
    }

    /** Body {month: yyyy-MM, pageNumber, pageSize}: the month's records, the newest first. */
    BackendServer.Reply scorePage(BackendServer.Request request) {
        JsonObject query = request.json();
        String month = str(query, "month");
        double total = 0;
        double inMonth = 0;
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject score : own(request, "studentScores")) {
            total += score.get("score").getAsDouble();
            LocalDateTime time = scoreTime(score);
            if (time.toString().startsWith(month)) {
                inMonth += score.get("score").getAsDouble();
                JsonObject record = new JsonObject();
                record.addProperty("businessName", str(score, "businessName"));
                record.addProperty("type", str(score, "type"));
                record.addProperty("typeName", BackendServer.text(request, str(score, "typeName"), str(score, "typeNameZh")));
                record.addProperty("score", score.get("score").getAsDouble());
                record.addProperty("createTime", time.format(BackendServer.TIME));
                records.add(record);
            }
        }
        records.sort(Comparator.comparing((JsonObject record) -> str(record, "createTime")).reversed());
        JsonObject data = new JsonObject();
        data.addProperty("totalScore", total);
        data.addProperty("currentMonthScore", inMonth);
        data.add("detailPage", server.page(records, query));
        return server.ok(request, data);
    }

    // ---------------------------------------------------------------- my courses and recently studied

    JsonObject course(BackendServer.Request request, String id) {
        for (JsonObject course : mine(request, "courses")) {
            if (str(course, "id").equals(id)) {
                return course;
            }
        }
        return null;
    }

    JsonObject study(BackendServer.Request request, String courseId) {
        for (JsonObject study : own(request, "courseStudents")) {
            if (str(study, "courseId").equals(courseId)) {
                return study;
            }
        }
        return null;
    }

    /** Body {keyWord, pageNumber, pageSize, recentFlag}: the courses I study, the latest studied first. */
    BackendServer.Reply myCourses(BackendServer.Request request) {
        JsonObject query = request.json();
        String keyword = str(query, "keyWord").trim().toLowerCase();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject study : own(request, "courseStudents")) {
            JsonObject course = course(request, str(study, "courseId"));
            if (course != null && str(course, "name").toLowerCase().contains(keyword)) {
                String completeRate = completeRate(course, study);
                String lastLessonName = "";
                for (JsonObject lesson : StudyCenterRoutes.lessons(course.getAsJsonArray("catalog"))) {
                    if (str(lesson, "id").equals(str(study, "lastLessonId"))) {
                        lastLessonName = str(lesson, "name");
                    }
                }
                JsonObject record = new JsonObject();
                record.addProperty("id", str(course, "id"));
                record.addProperty("name", str(course, "name"));
                record.addProperty("type", str(course, "type"));
                record.addProperty("introduction", str(course, "introduction"));
                record.addProperty("courseCoverUrl", str(course, "coverUrl"));
                record.addProperty("completeRate", completeRate);
                record.addProperty("lastLessonId", BackendServer.num(study, "lastLessonId"));
                record.addProperty("lastLessonName", lastLessonName);
                record.addProperty("evaluationFlag", "100".equals(completeRate)
                        && !CourseStudyRoutes.reviewed(server, StudyCenterRoutes.businessType(course), str(course, "id"), request.user));
                record.addProperty("studyCount", studyCount(request, str(course, "id")));
                record.addProperty("lastStudyTime", str(study, "lastStudyTime"));
                found.add(record);
            }
        }
        found.sort(Comparator.comparing((JsonObject item) -> str(item, "lastStudyTime")).reversed());
        return server.ok(request, server.page(found, query));
    }

    int studyCount(BackendServer.Request request, String courseId) {
        int count = 0;
        for (JsonObject study : BackendServer.objects(server.seed.getAsJsonArray("courseStudents"))) {
            count += str(study, "courseId").equals(courseId) ? 1 : 0;
        }
        return count;
    }

    /** The share of the course's lessons the student finished, in percent. */
    static String completeRate(JsonObject course, JsonObject study) {
        List<JsonObject> lessons = StudyCenterRoutes.lessons(course.getAsJsonArray("catalog"));
        long done = lessons.stream().filter(lesson -> "2".equals(StudyCenterRoutes.lessonStatus(study, str(lesson, "id")))).count();
        return String.valueOf(lessons.isEmpty() ? 0 : done * 100 / lessons.size());
    }

    /** Body {keyWord, pageNumber, pageSize}: courses I opened, the latest first, each once. */
    BackendServer.Reply browseRecords(BackendServer.Request request) {
        JsonObject query = request.json();
        String keyword = str(query, "keyWord").trim().toLowerCase();
        List<JsonObject> records = own(request, "courseBrowseRecords");
        records.sort(Comparator.comparing((JsonObject item) -> str(item, "browseTime")).reversed());
        List<JsonObject> found = new ArrayList<>();
        List<String> seen = new ArrayList<>();
        for (JsonObject browse : records) {
            JsonObject course = course(request, str(browse, "courseId"));
            if (course != null && !seen.contains(str(course, "id")) && str(course, "name").toLowerCase().contains(keyword)) {
                seen.add(str(course, "id"));
                JsonObject study = study(request, str(course, "id"));
                JsonObject record = new JsonObject();
                record.addProperty("id", str(browse, "id"));
                record.addProperty("courseId", str(course, "id"));
                record.addProperty("name", str(course, "name"));
                record.addProperty("type", str(course, "type"));
                record.addProperty("courseCoverUrl", str(course, "coverUrl"));
                record.addProperty("courseIntroduction", str(course, "introduction"));
                record.addProperty("browseTime", str(browse, "browseTime"));
                record.addProperty("isStudy", study != null ? "Y" : "N");
                record.addProperty("completeRate", study != null ? completeRate(course, study) : "0");
                record.addProperty("studyUserCount", studyCount(request, str(course, "id")));
                found.add(record);
            }
        }
        return server.ok(request, server.page(found, query));
    }

    // ---------------------------------------------------------------- my exams

    /**
     * Status 0 not started, 1 open, 3 marked, 5 expired unanswered; result 1 passed, 2 failed.
     * An open exam can be taken; a failed one retaken while retries remain and it is open.
     */
    BackendServer.Reply myExams(BackendServer.Request request) {
        JsonObject query = request.json();
        LocalDateTime now = LocalDateTime.now();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject exam : own(request, "myExams")) {
            if (!str(exam, "bizType").equals(str(query, "bizType"))) {
                continue;
            }
            boolean started = !now.isBefore(BackendServer.parseTime(str(exam, "examStartTime")));
            boolean ended = now.isAfter(BackendServer.parseTime(str(exam, "examEndTime")));
            boolean answered = exam.has("score");
            int status = !started ? 0 : answered ? 3 : ended ? 5 : 1;
            JsonObject record = new JsonObject();
            record.addProperty("id", str(exam, "examId"));
            record.addProperty("examId", str(exam, "examId"));
            record.addProperty("name", str(exam, "name"));
            record.addProperty("bizName", str(exam, "bizName"));
            record.addProperty("bizType", str(exam, "bizType"));
            record.addProperty("examStartTime", str(exam, "examStartTime"));
            record.addProperty("examEndTime", str(exam, "examEndTime"));
            record.addProperty("status", status);
            record.addProperty("totalScore", BackendServer.num(exam, "totalScore"));
            if (answered) {
                boolean passed = BackendServer.num(exam, "score") >= BackendServer.num(exam, "passScore");
                record.addProperty("score", BackendServer.num(exam, "score"));
                record.addProperty("result", passed ? 1 : 2);
                record.addProperty("answerPaperId", str(exam, "answerPaperId"));
                record.addProperty("retry", !passed && !ended && BackendServer.num(exam, "retries") > 0 ? "Y" : "N");
            } else {
                record.addProperty("result", 0);
            }
            record.addProperty("startExam", status == 1 ? "Y" : "N");
            found.add(record);
        }
        found.sort(Comparator.comparing((JsonObject item) -> str(item, "examStartTime")).reversed());
        return server.ok(request, server.page(found, query));
    }

    BackendServer.Reply advisor(BackendServer.Request request) {
        for (JsonObject advisor : own(request, "advisors")) {
            return server.ok(request, str(advisor, "advisorName"));
        }
        return server.ok(request, "");
    }

    // ---------------------------------------------------------------- certificates

    /** Body {pageNumber, pageSize, name}: my valid certificates, the latest awarded first. */
    BackendServer.Reply certificates(BackendServer.Request request) {
        JsonObject query = request.json();
        String name = str(query, "name").trim().toLowerCase();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject certificate : own(request, "certificates")) {
            if (str(certificate, "certificateName").toLowerCase().contains(name)) {
                JsonObject record = certificate.deepCopy();
                record.remove("userId");
                found.add(record);
            }
        }
        found.sort(Comparator.comparing((JsonObject item) -> str(item, "awardTime")).reversed());
        return server.ok(request, server.page(found, query));
    }

    BackendServer.Reply certificate(BackendServer.Request request) {
        String id = request.path.substring(request.path.lastIndexOf('/') + 1);
        for (JsonObject certificate : own(request, "certificates")) {
            if (str(certificate, "id").equals(id)) {
                JsonObject data = certificate.deepCopy();
                data.addProperty("legalName", str(request.user, "name"));
                data.addProperty("enName", str(request.user, "account"));
                data.addProperty("gender", "2".equals(str(request.user, "gender")) ? "FEMALE" : "MALE");
                data.addProperty("imageUrl", str(request.user, "picture"));
                return server.ok(request, data);
            }
        }
        return server.fail(request, 400, "No such certificate", "证书不存在");
    }

    // ---------------------------------------------------------------- feedback

    BackendServer.Reply feedbackTypes(BackendServer.Request request) {
        List<JsonObject> data = new ArrayList<>();
        for (JsonObject type : mine(request, "feedbackTypes")) {
            JsonObject item = new JsonObject();
            item.addProperty("id", str(type, "id"));
            item.addProperty("name", BackendServer.text(request, str(type, "name"), str(type, "nameZh")));
            data.add(item);
        }
        return server.ok(request, data);
    }

    boolean handles(JsonObject user) {
        return server.seed.getAsJsonArray("feedbackHandlers").contains(user.get("id"));
    }

    /** Body {title, type, desc, codes, feedbackSources}: codes are files uploaded before. */
    BackendServer.Reply addFeedback(BackendServer.Request request) {
        JsonObject body = request.json();
        String typeName = null;
        for (JsonObject type : mine(request, "feedbackTypes")) {
            if (str(type, "id").equals(str(body, "type"))) {
                typeName = str(type, "name");
            }
        }
        if (typeName == null || str(body, "title").trim().isEmpty() || str(body, "desc").trim().isEmpty()) {
            return server.fail(request, 400, "Type, title and description are required", "类型、标题和描述必填");
        }
        JsonArray files = files(request, body.getAsJsonArray("codes"));
        if (files == null) {
            return server.fail(request, 400, "A file was not uploaded", "文件未上传");
        }
        JsonObject feedback = new JsonObject();
        feedback.addProperty("id", String.valueOf(900 + server.seed.getAsJsonArray("feedbacks").size() + 1));
        feedback.addProperty("tenantId", BackendServer.num(request.user, "tenantId"));
        feedback.addProperty("createById", str(request.user, "id"));
        feedback.addProperty("createTime", LocalDateTime.now().format(BackendServer.TIME));
        feedback.addProperty("title", str(body, "title").trim());
        feedback.addProperty("desc", str(body, "desc").trim());
        feedback.addProperty("typeId", str(body, "type"));
        feedback.add("feedbackFiles", files);
        JsonArray sources = body.has("feedbackSources") && body.get("feedbackSources").isJsonArray()
                ? body.getAsJsonArray("feedbackSources") : new JsonArray();
        feedback.add("feedbackSources", sources.deepCopy());
        server.seed.getAsJsonArray("feedbacks").add(feedback);
        return server.ok(request, str(feedback, "id"));
    }

    /** Each code must be a stored upload; the file is kept with its code, name and url. */
    JsonArray files(BackendServer.Request request, JsonArray codes) {
        JsonArray files = new JsonArray();
        if (codes == null) {
            return files;
        }
        for (JsonElement code : codes) {
            if (!server.uploads.containsKey(code.getAsString())) {
                return null;
            }
            JsonObject file = new JsonObject();
            file.addProperty("code", code.getAsString());
            file.addProperty("id", code.getAsString());
            file.addProperty("name", code.getAsString().substring(code.getAsString().lastIndexOf('/') + 1));
            file.addProperty("url", "http://" + request.header("Host") + code.getAsString());
            files.add(file);
        }
        return files;
    }

    /** Mine: what I sent; to handle: what my company's users sent and no one answered (handlers only). */
    BackendServer.Reply feedbacks(BackendServer.Request request, boolean own) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject feedback : mine(request, "feedbacks")) {
            boolean wanted = own ? str(feedback, "createById").equals(str(request.user, "id"))
                    : handles(request.user) && !feedback.has("reply");
            if (wanted) {
                JsonObject author = user(str(feedback, "createById"));
                JsonObject record = new JsonObject();
                record.addProperty("id", str(feedback, "id"));
                record.addProperty("title", str(feedback, "title"));
                record.addProperty("desc", str(feedback, "desc"));
                record.addProperty("status", feedback.has("reply") ? "Y" : "N");
                record.addProperty("createTime", str(feedback, "createTime"));
                record.addProperty("createByName", str(author, "name"));
                record.addProperty("fbByGender", "2".equals(str(author, "gender")) ? "FEMALE" : "MALE");
                record.addProperty("fbByPicture", str(author, "picture"));
                found.add(record);
            }
        }
        found.sort(Comparator.comparing((JsonObject item) -> str(item, "createTime")).thenComparing(item -> str(item, "id")).reversed());
        return server.ok(request, server.page(found, request.json()));
    }

    JsonObject user(String id) {
        for (JsonObject user : BackendServer.objects(server.seed.getAsJsonArray("users"))) {
            if (str(user, "id").equals(id)) {
                return user;
            }
        }
        return new JsonObject();
    }

    JsonObject feedbackOf(BackendServer.Request request, String id) {
        for (JsonObject feedback : mine(request, "feedbacks")) {
            if (str(feedback, "id").equals(id)
                    && (str(feedback, "createById").equals(str(request.user, "id")) || handles(request.user))) {
                return feedback;
            }
        }
        return null;
    }

    BackendServer.Reply feedback(BackendServer.Request request) {
        JsonObject feedback = feedbackOf(request, request.path.substring(request.path.lastIndexOf('/') + 1));
        if (feedback == null) {
            return server.fail(request, 400, "No such feedback", "反馈不存在");
        }
        JsonObject author = user(str(feedback, "createById"));
        JsonObject data = new JsonObject();
        data.addProperty("id", str(feedback, "id"));
        data.addProperty("title", str(feedback, "title"));
        data.addProperty("desc", str(feedback, "desc"));
        for (JsonObject type : mine(request, "feedbackTypes")) {
            if (str(type, "id").equals(str(feedback, "typeId"))) {
                data.addProperty("type", BackendServer.text(request, str(type, "name"), str(type, "nameZh")));
            }
        }
        data.addProperty("createTime", str(feedback, "createTime"));
        data.addProperty("createBy", str(author, "id"));
        data.addProperty("createByName", str(author, "name"));
        data.addProperty("createByGender", "2".equals(str(author, "gender")) ? "FEMALE" : "MALE");
        data.addProperty("createByPicture", str(author, "picture"));
        data.add("feedbackFiles", feedback.get("feedbackFiles"));
        data.add("feedbackSources", feedback.get("feedbackSources"));
        data.addProperty("status", feedback.has("reply") ? "Y" : "N");
        data.addProperty("replayStatus", handles(request.user) && !feedback.has("reply") ? "Y" : "N");
        if (feedback.has("reply")) {
            JsonObject reply = feedback.getAsJsonObject("reply");
            JsonObject replier = user(str(reply, "byId"));
            data.addProperty("replayId", str(reply, "id"));
            data.addProperty("replayById", str(replier, "id"));
            data.addProperty("replayBy", str(replier, "id"));
            data.addProperty("replayByName", str(replier, "name"));
            data.addProperty("replayByGender", "2".equals(str(replier, "gender")) ? "FEMALE" : "MALE");
            data.addProperty("replayByPicture", str(replier, "picture"));
            data.addProperty("replayDesc", str(reply, "desc"));
            data.addProperty("replayTime", str(reply, "time"));
            data.add("replyFiles", reply.get("files"));
        }
        return server.ok(request, data);
    }

    /** Body {fbId, desc, codes}: a handler answers feedback no one answered yet. */
    BackendServer.Reply addReply(BackendServer.Request request) {
        JsonObject body = request.json();
        JsonObject feedback = feedbackOf(request, str(body, "fbId"));
        if (feedback == null || !handles(request.user)) {
            return server.fail(request, 400, "You cannot reply to this feedback", "您无权回复该反馈");
        }
        if (feedback.has("reply")) {
            return server.fail(request, 400, "This feedback has been replied to", "该反馈已回复");
        }
        JsonArray files = files(request, body.getAsJsonArray("codes"));
        if (str(body, "desc").trim().isEmpty() || files == null) {
            return server.fail(request, 400, "Please enter the reply", "请输入回复内容");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("id", "r" + str(feedback, "id"));
        reply.addProperty("byId", str(request.user, "id"));
        reply.addProperty("desc", str(body, "desc").trim());
        reply.addProperty("time", LocalDateTime.now().format(BackendServer.TIME));
        reply.add("files", files);
        feedback.add("reply", reply);
        return server.ok(request, null);
    }

    /** Body {id, desc, codes}: the replier changes their reply. */
    BackendServer.Reply updateReply(BackendServer.Request request) {
        JsonObject body = request.json();
        for (JsonObject feedback : mine(request, "feedbacks")) {
            JsonObject reply = feedback.has("reply") ? feedback.getAsJsonObject("reply") : null;
            if (reply != null && str(reply, "id").equals(str(body, "id"))) {
                JsonArray files = files(request, body.getAsJsonArray("codes"));
                if (!str(reply, "byId").equals(str(request.user, "id"))) {
                    return server.fail(request, 400, "You cannot edit this reply", "您无权修改该回复");
                }
                if (str(body, "desc").trim().isEmpty() || files == null) {
                    return server.fail(request, 400, "Please enter the reply", "请输入回复内容");
                }
                reply.addProperty("desc", str(body, "desc").trim());
                reply.addProperty("time", LocalDateTime.now().format(BackendServer.TIME));
                reply.add("files", files);
                return server.ok(request, null);
            }
        }
        return server.fail(request, 400, "No such reply", "回复不存在");
    }

    // ---------------------------------------------------------------- log out

    /** ?access_token=: the session ends, so the token no longer opens anything. */
    BackendServer.Reply removeToken(BackendServer.Request request) {
        server.sessions.remove(request.query.getOrDefault("access_token", ""));
        return server.ok(request, null);
    }

    // ---------------------------------------------------------------- helpers

    /** Items of the seed list that belong to the user's company. */
    List<JsonObject> mine(BackendServer.Request request, String key) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject item : BackendServer.objects(server.seed.getAsJsonArray(key))) {
            if (BackendServer.num(item, "tenantId") == BackendServer.num(request.user, "tenantId")) {
                found.add(item);
            }
        }
        return found;
    }

    /** Items of the seed list that belong to the user. */
    List<JsonObject> own(BackendServer.Request request, String key) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject item : BackendServer.objects(server.seed.getAsJsonArray(key))) {
            if (str(item, "userId").equals(str(request.user, "id"))) {
                found.add(item);
            }
        }
        return found;
    }

    static String str(JsonObject object, String key) {
        return BackendServer.str(object, key);
    }
}
