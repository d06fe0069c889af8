// Stand-in for the backend's course study service: lesson progress, lesson lists, browse records, reviews (of courses, activities and shares), course questions and their replies, document preview checks.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * State: "courseStudents" (lesson progress and the last study time, through StudyCenterRoutes), "courseBrowseRecords",
 * "evaluations", "courseQuestions" and "courseQuestionReplies" (each with the users who liked it;
 * questions can be pinned by the course's lecturers; only the author may delete). Attached files
 * are the uploads of the backend, named by their codes.
 */
class CourseStudyRoutes {

    static final int MAX_REVIEW = 200;
    /** Formats the document converter can show as a PDF. */
    static final List<String> PREVIEWABLE = Arrays.asList("pdf", "doc", "docx", "ppt", "pptx", "xls", "xlsx", "txt");
    static final String PDF_PREVIEW = "/api/docconverter/pdf/preview/";

    private final BackendServer server;
    private final StudyCenterRoutes courses;

    CourseStudyRoutes(BackendServer server, StudyCenterRoutes courses) {
        this.server = server;
        this.courses = courses;
        server.route("POST", "/api/training/lesson/updateProcess", true, this::progress);
        server.route("POST", "/api/training/student/create/", true, this::createStudent);
        server.route("POST", "/api/training/lesson/getLessonList", true, this::lessonList);
        server.route("DELETE", "/api/training/lesson/getLessonStudyStatus/*", true, this::lessonStatus);
        server.route("POST", "/api/training/course_browse_record_app/add", true, this::browse);
        server.route("POST", "/api/training/activity_app/evaluation_page", true, this::evaluations);
        server.route("POST", "/api/training/activity_app/add_evaluation", true, this::evaluate);
        server.route("POST", "/api/training/app/course_questions/page", true, this::questions);
        server.route("POST", "/api/training/app/course_questions/count", true, this::questionCount);
        server.route("POST", "/api/training/app/course_questions/add", true, this::ask);
        server.route("POST", "/api/training/app/course_questions/top", true, request -> pin(request, true));
        server.route("POST", "/api/training/app/course_questions/cancel_top", true, request -> pin(request, false));
        server.route("POST", "/api/training/app/course_questions/praise", true, request -> like(request, "courseQuestions", true));
        server.route("POST", "/api/training/app/course_questions/cancel_praise", true, request -> like(request, "courseQuestions", false));
        server.route("DELETE", "/api/training/app/course_questions/delete/*", true, request -> delete(request, "courseQuestions"));
        server.route("POST", "/api/training/app/course_questions_reply/add", true, this::reply);
        server.route("POST", "/api/training/app/course_questions_reply/page", true, this::replies);
        server.route("POST", "/api/training/app/course_questions_reply/count", true, this::replyCount);
        server.route("POST", "/api/training/app/course_questions_reply/praise", true, request -> like(request, "courseQuestionReplies", true));
        server.route("POST", "/api/training/app/course_questions_reply/cancel_praise", true, request -> like(request, "courseQuestionReplies", false));
        server.route("DELETE", "/api/training/app/course_questions_reply/delete/*", true, request -> delete(request, "courseQuestionReplies"));
        server.route("GET", "/api/docconverter/doc/minio/able_to_preview/*", true, this::previewable);
        server.route("GET", PDF_PREVIEW + "*", true, this::pdf);
    }

    // ---------------------------------------------------------------- lessons

    /**
     * Body {lessonId, type}: "0" the lesson is started, "2" (watched or done) and "6" (a MOOC lesson
     * left) it is finished; a finished lesson stays finished. Only for a joined course.
     */
    BackendServer.Reply progress(BackendServer.Request request) {
        JsonObject body = request.json();
        String lessonId = BackendServer.str(body, "lessonId");
        String type = BackendServer.str(body, "type");
        JsonObject student = joinedStudentOfLesson(request.user, lessonId);
        if (student == null) {
            return server.fail(request, 400, "Join the course first", "请先加入学习");
        }
        if (!Arrays.asList("0", "2", "6").contains(type)) {
            return server.fail(request, 400, "Unknown progress type", "进度类型错误");
        }
        JsonObject lessons = student.getAsJsonObject("lessons");
        if (!"2".equals(BackendServer.str(lessons, lessonId))) {
            lessons.addProperty(lessonId, type.equals("0") ? "1" : "2");
        }
        student.addProperty("lastLessonId", lessonId);
        student.addProperty("lastStudyTime", now());
        return server.ok(request, null);
    }

    /** Query lessonId: the user becomes a student of the lesson (its exams and records need one). */
    BackendServer.Reply createStudent(BackendServer.Request request) {
        String lessonId = request.query.getOrDefault("lessonId", "");
        JsonObject student = joinedStudentOfLesson(request.user, lessonId);
        if (student == null) {
            return server.fail(request, 400, "Join the course first", "请先加入学习");
        }
        JsonArray lessonStudents = student.has("studentOf") ? student.getAsJsonArray("studentOf") : new JsonArray();
        if (!lessonStudents.contains(server.gson.toJsonTree(lessonId))) {
            lessonStudents.add(lessonId);
        }
        student.add("studentOf", lessonStudents);
        return server.ok(request, null);
    }

    JsonObject joinedStudentOfLesson(JsonObject user, String lessonId) {
        JsonObject course = courses.courseOfLesson(user, lessonId);
        return course == null ? null : courses.student(user, BackendServer.str(course, "id"));
    }

    /** Body {studyId, type}: the course's lessons in order, each with the user's study status. */
    BackendServer.Reply lessonList(BackendServer.Request request) {
        JsonObject query = request.json();
        JsonObject course = courses.course(request.user, BackendServer.str(query, "studyId"), BackendServer.str(query, "type"));
        if (course == null) {
            return server.fail(request, 404, "No such course", "课程不存在");
        }
        JsonObject student = courses.student(request.user, BackendServer.str(course, "id"));
        List<JsonObject> data = new ArrayList<>();
        for (JsonObject lesson : StudyCenterRoutes.lessons(course.getAsJsonArray("catalog"))) {
            JsonObject item = new JsonObject();
            for (String key : new String[]{"id", "name", "fileUrl", "fileCode", "fileName", "cover", "viewTime"}) {
                item.addProperty(key, BackendServer.str(lesson, key));
            }
            item.addProperty("type", BackendServer.str(lesson, "lessonType"));
            item.addProperty("directoryId", BackendServer.num(course, "id"));
            if (lesson.has("examExerciseId")) {
                item.add("examExerciseId", lesson.get("examExerciseId"));
            }
            String status = StudyCenterRoutes.lessonStatus(student, BackendServer.str(lesson, "id"));
            item.addProperty("studyStatus", status == null || status.isEmpty() ? "0" : status);
            data.add(item);
        }
        return server.ok(request, data);
    }

    BackendServer.Reply lessonStatus(BackendServer.Request request) {
        String lessonId = request.path.substring(request.path.lastIndexOf('/') + 1);
        JsonObject course = courses.courseOfLesson(request.user, lessonId);
        if (course == null) {
            return server.fail(request, 404, "No such lesson", "课时不存在");
        }
        JsonObject student = courses.student(request.user, BackendServer.str(course, "id"));
        JsonObject data = new JsonObject();
        data.addProperty("id", lessonId);
        for (JsonObject lesson : StudyCenterRoutes.lessons(course.getAsJsonArray("catalog"))) {
            if (BackendServer.str(lesson, "id").equals(lessonId)) {
                data.addProperty("examExerciseId", BackendServer.str(lesson, "examExerciseId"));
            }
        }
        data.addProperty("addStatus", student != null);
        data.addProperty("completeStatus", "2".equals(StudyCenterRoutes.lessonStatus(student, lessonId)));
        return server.ok(request, data);
    }

    /** Body {courseId, type}: the user viewed the course now (one record a course, the latest time). */
    BackendServer.Reply browse(BackendServer.Request request) {
        JsonObject body = request.json();
        JsonObject course = courses.course(request.user, BackendServer.str(body, "courseId"), BackendServer.str(body, "type"));
        if (course == null) {
            return server.fail(request, 404, "No such course", "课程不存在");
        }
        JsonArray records = server.seed.getAsJsonArray("courseBrowseRecords");
        for (JsonObject record : BackendServer.objects(records)) {
            if (BackendServer.str(record, "userId").equals(BackendServer.str(request.user, "id"))
                    && BackendServer.str(record, "courseId").equals(BackendServer.str(course, "id"))) {
                records.remove(record);
            }
        }
        JsonObject record = new JsonObject();
        record.addProperty("id", "b" + server.newToken());
        record.addProperty("userId", BackendServer.str(request.user, "id"));
        record.addProperty("courseId", BackendServer.str(course, "id"));
        record.addProperty("browseTime", now());
        records.add(record);
        return server.ok(request, null);
    }

    // ---------------------------------------------------------------- reviews

    /** Body {businessId, businessType, pageNumber, pageSize}: the newest first. */
    BackendServer.Reply evaluations(BackendServer.Request request) {
        JsonObject query = request.json();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject evaluation : BackendServer.objects(server.seed.getAsJsonArray("evaluations"))) {
            if (BackendServer.str(evaluation, "businessId").equals(BackendServer.str(query, "businessId"))
                    && BackendServer.str(evaluation, "businessType").equals(BackendServer.str(query, "businessType"))) {
                JsonObject author = user(BackendServer.str(evaluation, "userId"));
                boolean anonymous = "Y".equals(BackendServer.str(evaluation, "isAnonymous"));
                JsonObject record = new JsonObject();
                record.addProperty("id", BackendServer.str(evaluation, "id"));
                record.addProperty("businessId", BackendServer.str(evaluation, "businessId"));
                record.addProperty("content", BackendServer.str(evaluation, "content"));
                record.addProperty("score", BackendServer.num(evaluation, "score"));
                record.addProperty("createTime", BackendServer.str(evaluation, "createTime"));
                record.addProperty("createFullName", anonymous ? BackendServer.text(request, "Anonymous", "匿名用户") : BackendServer.str(author, "name"));
                record.addProperty("createPictureUrl", anonymous ? "" : BackendServer.str(author, "picture"));
                record.addProperty("gender", gender(author));
                record.addProperty("isAnonymousUrl", anonymous);
                record.addProperty("deleted", "N");
                found.add(record);
            }
        }
        found.sort(Comparator.comparing((JsonObject record) -> BackendServer.str(record, "createTime")).reversed());
        return server.ok(request, server.page(found, query));
    }

    /**
     * Body {businessId, businessType, score, content, isAnonymous}: 1 to 5 stars and a comment of
     * at most 200 characters; a course is reviewed only by those who joined it, once each.
     */
    BackendServer.Reply evaluate(BackendServer.Request request) {
        JsonObject body = request.json();
        String businessId = BackendServer.str(body, "businessId");
        String businessType = BackendServer.str(body, "businessType");
        String content = BackendServer.str(body, "content").trim();
        long score = BackendServer.num(body, "score");
        if (score < 1 || score > 5) {
            return server.fail(request, 400, "Give 1 to 5 stars", "请评分1到5星");
        }
        if (content.isEmpty()) {
            return server.fail(request, 400, "The review is empty", "评价内容不能为空");
        }
        if (content.length() > MAX_REVIEW) {
            return server.fail(request, 400, "At most " + MAX_REVIEW + " characters", "最多" + MAX_REVIEW + "个字");
        }
        int courseType = StudyCenterRoutes.BUSINESS_TYPES.indexOf(businessType);
        if (courseType >= 0) {
            JsonObject course = courses.course(request.user, businessId, String.valueOf(courseType));
            if (course == null || courses.student(request.user, businessId) == null) {
                return server.fail(request, 400, "Join the course first", "请先加入学习");
            }
            if (reviewed(server, businessType, businessId, request.user)) {
                return server.fail(request, 400, "You have already reviewed this course", "您已评价过该课程");
            }
        }
        JsonObject evaluation = new JsonObject();
        evaluation.addProperty("id", "e" + server.newToken());
        evaluation.addProperty("businessId", businessId);
        evaluation.addProperty("businessType", businessType);
        evaluation.addProperty("userId", BackendServer.str(request.user, "id"));
        evaluation.addProperty("content", content);
        evaluation.addProperty("score", score);
        evaluation.addProperty("isAnonymous", "Y".equals(BackendServer.str(body, "isAnonymous")) ? "Y" : "N");
        evaluation.addProperty("createTime", now());
        server.seed.getAsJsonArray("evaluations").add(evaluation);
        return server.ok(request, null);
    }

    /** Whether the user has reviewed this course, activity or share (businessType as the app sends it). */
    static boolean reviewed(BackendServer server, String businessType, String businessId, JsonObject user) {
        for (JsonObject evaluation : BackendServer.objects(server.seed.getAsJsonArray("evaluations"))) {
            if (BackendServer.str(evaluation, "businessId").equals(businessId) && BackendServer.str(evaluation, "businessType").equals(businessType)
                    && BackendServer.str(evaluation, "userId").equals(BackendServer.str(user, "id"))) {
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------- course questions

    /**
     * Body {courseId, type, pageNumber, pageSize, orderByStr, questionsType}: pinned questions first,
     * then the most liked ("count") or the newest; questionsType LECTURER_QUESTIONS keeps those asked
     * by a lecturer, LECTURER_REPLY those a lecturer answered.
     */
    BackendServer.Reply questions(BackendServer.Request request) {
        JsonObject query = request.json();
        JsonObject course = courses.course(request.user, BackendServer.str(query, "courseId"), BackendServer.str(query, "type"));
        if (course == null) {
            return server.fail(request, 404, "No such course", "课程不存在");
        }
        String filter = BackendServer.str(query, "questionsType");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject question : questionsOf(course)) {
            boolean lecturerReplied = false;
            for (JsonObject reply : repliesOf(BackendServer.str(question, "id"))) {
                lecturerReplied |= isLecturer(course, BackendServer.str(reply, "userId"));
            }
            if (filter.equals("LECTURER_QUESTIONS") && !isLecturer(course, BackendServer.str(question, "userId"))
                    || filter.equals("LECTURER_REPLY") && !lecturerReplied) {
                continue;
            }
            found.add(question);
        }
        Comparator<JsonObject> order = Comparator.comparing(question -> question.get("top").getAsBoolean());
        if ("count".equals(BackendServer.str(query, "orderByStr"))) {
            order = order.thenComparingInt(question -> question.getAsJsonArray("praisedBy").size());
        }
        found.sort(order.thenComparing(question -> BackendServer.str(question, "createTime")).reversed());
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject question : found) {
            records.add(questionRecord(request, course, question));
        }
        return server.ok(request, server.page(records, query));
    }

    BackendServer.Reply questionCount(BackendServer.Request request) {
        JsonObject query = request.json();
        JsonObject course = courses.course(request.user, BackendServer.str(query, "courseId"), BackendServer.str(query, "type"));
        if (course == null) {
            return server.fail(request, 404, "No such course", "课程不存在");
        }
        return server.ok(request, questionsOf(course).size());
    }

    /** Body {courseId, type, content, codes}: a new question of the user. */
    BackendServer.Reply ask(BackendServer.Request request) {
        JsonObject body = request.json();
        JsonObject course = courses.course(request.user, BackendServer.str(body, "courseId"), BackendServer.str(body, "type"));
        if (course == null) {
            return server.fail(request, 404, "No such course", "课程不存在");
        }
        String content = BackendServer.str(body, "content").trim();
        if (content.isEmpty() && !body.has("codes")) {
            return server.fail(request, 400, "The question is empty", "问题内容不能为空");
        }
        JsonObject question = new JsonObject();
        question.addProperty("id", "q" + server.newToken());
        question.addProperty("courseId", BackendServer.str(course, "id"));
        question.addProperty("type", BackendServer.str(course, "type"));
        question.addProperty("userId", BackendServer.str(request.user, "id"));
        question.addProperty("content", content);
        question.add("files", codes(body));
        question.addProperty("top", false);
        question.add("praisedBy", new JsonArray());
        question.addProperty("createTime", now());
        server.seed.getAsJsonArray("courseQuestions").add(question);
        return server.ok(request, questionRecord(request, course, question));
    }

    /** Query id: a lecturer of the course pins the question or takes the pin off. */
    BackendServer.Reply pin(BackendServer.Request request, boolean top) {
        JsonObject question = find("courseQuestions", request.query.getOrDefault("id", ""));
        JsonObject course = question == null ? null : courses.course(request.user, BackendServer.str(question, "courseId"), null);
        if (course == null) {
            return server.fail(request, 404, "No such question", "问题不存在");
        }
        if (!isLecturer(course, BackendServer.str(request.user, "id"))) {
            return server.fail(request, 403, "Only the course's lecturers can pin questions", "只有课程讲师可以置顶");
        }
        question.addProperty("top", top);
        return server.ok(request, null);
    }

    /** Query id: the user likes the question (or reply) or takes the like back. */
    BackendServer.Reply like(BackendServer.Request request, String key, boolean like) {
        JsonObject item = find(key, request.query.getOrDefault("id", ""));
        if (item == null) {
            return server.fail(request, 404, "No such question", "问题不存在");
        }
        JsonArray praisedBy = item.getAsJsonArray("praisedBy");
        JsonElement me = request.user.get("id");
        if (like == praisedBy.contains(me)) {
            return server.fail(request, 400, like ? "You already like it" : "You do not like it yet", like ? "您已点赞" : "您尚未点赞");
        }
        if (like) {
            praisedBy.add(me);
        } else {
            praisedBy.remove(me);
        }
        return server.ok(request, null);
    }

    /** The author deletes the question (with its replies) or the reply. */
    BackendServer.Reply delete(BackendServer.Request request, String key) {
        JsonObject item = find(key, request.path.substring(request.path.lastIndexOf('/') + 1));
        if (item == null) {
            return server.fail(request, 404, "No such question", "问题不存在");
        }
        if (!BackendServer.str(item, "userId").equals(BackendServer.str(request.user, "id"))) {
            return server.fail(request, 403, "Only the author can delete it", "只能删除自己发布的内容");
        }
        server.seed.getAsJsonArray(key).remove(item);
        if (key.equals("courseQuestions")) {
            for (JsonObject reply : repliesOf(BackendServer.str(item, "id"))) {
                server.seed.getAsJsonArray("courseQuestionReplies").remove(reply);
            }
        }
        return server.ok(request, null);
    }

    /** Body {questionsId, replyId, content, codes}: a reply to the question, or to one of its replies. */
    BackendServer.Reply reply(BackendServer.Request request) {
        JsonObject body = request.json();
        JsonObject question = find("courseQuestions", BackendServer.str(body, "questionsId"));
        JsonObject course = question == null ? null : courses.course(request.user, BackendServer.str(question, "courseId"), null);
        if (course == null) {
            return server.fail(request, 404, "No such question", "问题不存在");
        }
        String replyId = BackendServer.str(body, "replyId");
        if (!replyId.isEmpty() && find("courseQuestionReplies", replyId) == null) {
            return server.fail(request, 404, "No such reply", "回复不存在");
        }
        String content = BackendServer.str(body, "content").trim();
        if (content.isEmpty() && !body.has("codes")) {
            return server.fail(request, 400, "The reply is empty", "回复内容不能为空");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("id", "r" + server.newToken());
        reply.addProperty("questionsId", BackendServer.str(question, "id"));
        reply.addProperty("replyId", replyId);
        reply.addProperty("userId", BackendServer.str(request.user, "id"));
        reply.addProperty("content", content);
        reply.add("files", codes(body));
        reply.add("praisedBy", new JsonArray());
        reply.addProperty("createTime", now());
        server.seed.getAsJsonArray("courseQuestionReplies").add(reply);
        return server.ok(request, replyRecord(request, course, reply));
    }

    /** Body {questionsId, isLecturer, pageNumber, pageSize}: the question's replies in order, "Y" only the lecturers'. */
    BackendServer.Reply replies(BackendServer.Request request) {
        JsonObject query = request.json();
        JsonObject question = find("courseQuestions", BackendServer.str(query, "questionsId"));
        JsonObject course = question == null ? null : courses.course(request.user, BackendServer.str(question, "courseId"), null);
        if (course == null) {
            return server.fail(request, 404, "No such question", "问题不存在");
        }
        boolean lecturersOnly = "Y".equals(BackendServer.str(query, "isLecturer"));
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject reply : repliesOf(BackendServer.str(question, "id"))) {
            if (!lecturersOnly || isLecturer(course, BackendServer.str(reply, "userId"))) {
                records.add(replyRecord(request, course, reply));
            }
        }
        if (!query.has("pageSize")) {
            query.addProperty("pageSize", Math.max(1, records.size()));
        }
        return server.ok(request, server.page(records, query));
    }

    BackendServer.Reply replyCount(BackendServer.Request request) {
        String questionId = request.query.getOrDefault("questionsId", "");
        if (find("courseQuestions", questionId) == null) {
            return server.fail(request, 404, "No such question", "问题不存在");
        }
        return server.ok(request, repliesOf(questionId).size());
    }

    List<JsonObject> questionsOf(JsonObject course) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject question : BackendServer.objects(server.seed.getAsJsonArray("courseQuestions"))) {
            if (BackendServer.str(question, "courseId").equals(BackendServer.str(course, "id"))) {
                found.add(question);
            }
        }
        return found;
    }

    /** The replies of a question, the oldest first. */
    List<JsonObject> repliesOf(String questionId) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject reply : BackendServer.objects(server.seed.getAsJsonArray("courseQuestionReplies"))) {
            if (BackendServer.str(reply, "questionsId").equals(questionId)) {
                found.add(reply);
            }
        }
        found.sort(Comparator.comparing(reply -> BackendServer.str(reply, "createTime")));
        return found;
    }

    JsonObject find(String key, String id) {
        for (JsonObject item : BackendServer.objects(server.seed.getAsJsonArray(key))) {
            if (BackendServer.str(item, "id").equals(id)) {
                return item;
            }
        }
        return null;
    }

    static boolean isLecturer(JsonObject course, String userId) {
        for (JsonObject lecturer : BackendServer.objects(course.getAsJsonArray("lecturers"))) {
            if (!userId.isEmpty() && BackendServer.str(lecturer, "userId").equals(userId)) {
                return true;
            }
        }
        return false;
    }

    /** A question as the user sees it, with its first two replies. */
    JsonObject questionRecord(BackendServer.Request request, JsonObject course, JsonObject question) {
        JsonObject author = user(BackendServer.str(question, "userId"));
        String me = BackendServer.str(request.user, "id");
        List<JsonObject> replies = repliesOf(BackendServer.str(question, "id"));
        JsonArray replyVos = new JsonArray();
        for (JsonObject reply : replies.subList(0, Math.min(2, replies.size()))) {
            replyVos.add(replyRecord(request, course, reply));
        }
        JsonObject record = new JsonObject();
        record.addProperty("id", BackendServer.str(question, "id"));
        record.addProperty("courseName", BackendServer.str(course, "name"));
        record.addProperty("type", BackendServer.str(question, "type"));
        record.addProperty("content", BackendServer.str(question, "content"));
        record.addProperty("questionerName", BackendServer.str(author, "name"));
        record.addProperty("questionerPicture", BackendServer.str(author, "picture"));
        record.addProperty("questionerGender", gender(author));
        record.addProperty("questionerTime", BackendServer.str(question, "createTime"));
        record.addProperty("isLecturer", isLecturer(course, BackendServer.str(question, "userId")) ? "Y" : "N");
        record.addProperty("isTop", question.get("top").getAsBoolean() ? "Y" : "N");
        record.addProperty("isTopButton", isLecturer(course, me) ? "Y" : "N");
        record.addProperty("isDelete", BackendServer.str(question, "userId").equals(me) ? "Y" : "N");
        record.addProperty("isPraise", question.getAsJsonArray("praisedBy").contains(request.user.get("id")) ? "Y" : "N");
        record.addProperty("praiseCount", question.getAsJsonArray("praisedBy").size());
        record.addProperty("replyCount", replies.size());
        record.add("files", files(request, question));
        record.add("replyVos", replyVos);
        return record;
    }

    JsonObject replyRecord(BackendServer.Request request, JsonObject course, JsonObject reply) {
        JsonObject author = user(BackendServer.str(reply, "userId"));
        JsonObject target = find("courseQuestionReplies", BackendServer.str(reply, "replyId"));
        JsonObject record = new JsonObject();
        record.addProperty("id", BackendServer.str(reply, "id"));
        record.addProperty("questionsId", BackendServer.str(reply, "questionsId"));
        record.addProperty("content", BackendServer.str(reply, "content"));
        record.addProperty("replyName", BackendServer.str(author, "name"));
        record.addProperty("replyPicture", BackendServer.str(author, "picture"));
        record.addProperty("replyGender", gender(author));
        record.addProperty("replyTime", BackendServer.str(reply, "createTime"));
        record.addProperty("toReplyName", target == null ? "" : BackendServer.str(user(BackendServer.str(target, "userId")), "name"));
        record.addProperty("isLecturer", isLecturer(course, BackendServer.str(reply, "userId")) ? "Y" : "N");
        record.addProperty("isDelete", BackendServer.str(reply, "userId").equals(BackendServer.str(request.user, "id")) ? "Y" : "N");
        record.addProperty("isPraise", reply.getAsJsonArray("praisedBy").contains(request.user.get("id")) ? "Y" : "N");
        record.addProperty("praiseCount", reply.getAsJsonArray("praisedBy").size());
        record.add("files", files(request, reply));
        return record;
    }

    /** The uploaded files named by the body's "codes", as stored with a question or reply. */
    JsonArray codes(JsonObject body) {
        JsonArray files = new JsonArray();
        for (JsonElement code : body.has("codes") ? body.getAsJsonArray("codes") : new JsonArray()) {
            if (server.uploads.containsKey(code.getAsString())) {
                files.add(code.getAsString());
            }
        }
        return files;
    }

    JsonArray files(BackendServer.Request request, JsonObject item) {
        JsonArray files = new JsonArray();
        for (JsonElement code : item.getAsJsonArray("files")) {
            String path = code.getAsString();
            String name = path.substring(path.lastIndexOf('/') + 1);
            JsonObject file = new JsonObject();
            file.addProperty("id", path);
            file.addProperty("code", path);
            file.addProperty("name", name);
            file.addProperty("contentType", name.matches("(?i).*\\.(png|jpe?g|gif|webp)") ? "image" : "file");
            file.addProperty("url", "http://" + request.header("Host") + path);
            files.add(file);
        }
        return files;
    }

    // ---------------------------------------------------------------- documents

    /** Whether the uploaded file (by its code's last part) can be shown as a PDF. */
    BackendServer.Reply previewable(BackendServer.Request request) {
        String id = request.path.substring(request.path.lastIndexOf('/') + 1);
        String name = null;
        for (String path : server.uploads.keySet()) {
            if (path.substring(0, path.lastIndexOf('/')).endsWith("/" + id) || path.endsWith("/" + id)) {
                name = path.substring(path.lastIndexOf('/') + 1);
            }
        }
        if (name == null) {
            return server.fail(request, 404, "No such file", "文件不存在");
        }
        String extension = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase() : "";
        boolean canView = PREVIEWABLE.contains(extension);
        JsonObject data = new JsonObject();
        data.addProperty("canView", canView ? "Y" : "N");
        data.addProperty("isConverting", "N");
        data.addProperty("errorMsg", canView ? "" : BackendServer.text(request, "This format cannot be previewed", "该格式不支持预览"));
        return server.ok(request, data);
    }

    /**
     * The PDF that a file code names: an upload (its code is the path it is served under), or a
     * seeded document ("documents": code to a file beside seed.json); any other code answers HTTP 404, as
     * a missing file does.
     */
    BackendServer.Reply pdf(BackendServer.Request request) throws IOException {
        String code = request.path.substring(PDF_PREVIEW.length());
        byte[] file = server.uploads.get(code);
        JsonObject documents = server.seed.getAsJsonObject("documents");
        if (file == null && documents.has(code)) {
            file = Files.readAllBytes(server.seedFile.resolveSibling(BackendServer.str(documents, code)));
        }
        if (file == null) {
            return BackendServer.Reply.json(404, server.envelope(404, BackendServer.text(request, "No such file", "文件不存在"), null));
        }
        return new BackendServer.Reply(200, "application/pdf", file);
    }

    // ---------------------------------------------------------------- helpers

    JsonObject user(String id) {
        for (JsonObject user : BackendServer.objects(server.seed.getAsJsonArray("users"))) {
            if (BackendServer.str(user, "id").equals(id)) {
                return user;
            }
        }
        return new JsonObject();
    }

    static String gender(JsonObject user) {
        String gender = BackendServer.str(user, "gender");
        return gender.equals("2") ? "FEMALE" : gender.equals("1") ? "MALE" : "";
    }

    static String now() {
        return LocalDateTime.now().format(BackendServer.TIME);
    }
}
