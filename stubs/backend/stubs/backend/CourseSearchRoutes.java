// Stand-in for the training backend's course list and course categories (/training/stuClient/selectPageCenter, selectEnabledDirectoryList).
package stubs.backend;

import static stubs.backend.BackendServer.objects;
import static stubs.backend.BackendServer.str;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * The courses of the seed ("courses": type "0" micro lesson, "1" course, "3" MOOC; the users
 * studying each) in the category tree ("courseDirectories", three levels). A page is searched by
 * words in the name, a type and a category (with the categories below it), sorted by score,
 * shelf time or learners, best first.
 */
class CourseSearchRoutes {

    final BackendServer server;

    CourseSearchRoutes(BackendServer server) {
        this.server = server;
        server.route("POST", "/api/training/stuClient/selectPageCenter", true, this::coursePage);
        server.route("POST", "/api/training/courseBackground/selectEnabledDirectoryList", true,
                request -> server.ok(request, server.seed.getAsJsonArray("courseDirectories")));
    }

    /** The category and the ids of all categories below it. */
    List<String> categoryAndBelow(String id) {
        List<String> ids = new ArrayList<>();
        collect(objects(server.seed.getAsJsonArray("courseDirectories")), id, false, ids);
        return ids;
    }

    static void collect(List<JsonObject> level, String id, boolean inside, List<String> ids) {
        for (JsonObject directory : level) {
            boolean match = inside || str(directory, "id").equals(id);
            if (match) {
                ids.add(str(directory, "id"));
            }
            if (directory.has("children")) {
                collect(objects(directory.getAsJsonArray("children")), id, match, ids);
            }
        }
    }

    BackendServer.Reply coursePage(BackendServer.Request request) {
        JsonObject body = request.json();
        String words = TrainingActivityRoutes.text(body, "keyWord");
        String type = TrainingActivityRoutes.text(body, "type");
        String directoryId = TrainingActivityRoutes.text(body, "directoryId");
        List<String> directories = directoryId == null ? null : categoryAndBelow(directoryId);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject course : objects(server.seed.getAsJsonArray("courses"))) {
            if ((words == null || str(course, "name").toLowerCase().contains(words.trim().toLowerCase()))
                    && (type == null || type.equals(str(course, "type")))
                    && (directories == null || directories.contains(str(course, "directoryId")))) {
                found.add(course);
            }
        }
        String orderBy = TrainingActivityRoutes.text(body, "orderBy");
        found.sort("shelfed_time".equals(orderBy) ? Comparator.comparing((JsonObject course) -> str(course, "shelfedTime")).reversed()
                : "study_count".equals(orderBy) ? Comparator.comparingLong((JsonObject course) -> BackendServer.num(course, "studyCount")).reversed()
                : Comparator.comparingDouble((JsonObject course) -> course.get("score").getAsDouble()).reversed());
        List<JsonObject> records = new ArrayList<>();
        for (JsonObject course : found) {
            JsonObject record = new JsonObject();
            for (String key : new String[]{"id", "name", "type", "coverUrl", "introduction"}) {
                record.addProperty(key, str(course, key));
            }
            record.addProperty("studyCount", BackendServer.num(course, "studyCount"));
            record.addProperty("scorce", course.get("score").getAsFloat());
            record.addProperty("addStatus", course.getAsJsonArray("learners").contains(request.user.get("id")) ? "1" : "0");
            records.add(record);
        }
        return server.ok(request, TrainingActivityRoutes.page(records, body, 10));
    }
}
