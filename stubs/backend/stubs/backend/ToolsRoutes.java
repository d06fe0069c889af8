// Stand-in for the endpoint the QR scanner calls for a system-training exam code: the explanation of an exam of the user's.
package stubs.backend;

import static stubs.backend.BackendServer.lastPart;
import static stubs.backend.BackendServer.objects;
import static stubs.backend.BackendServer.str;

import com.google.gson.JsonObject;

/**
 * A scanned FROM_TRAINING_SYSTEM code names an exam; its explanation is given for an exam that the
 * user takes (the seed's "myExams", the user's exams), and refused for any other.
 */
class ToolsRoutes {

    final BackendServer server;

    ToolsRoutes(BackendServer server) {
        this.server = server;
        server.route("GET", "/api/eval/exam/user_client/get_current_user_exam_explanation/*", true, this::examExplanation);
    }

    BackendServer.Reply examExplanation(BackendServer.Request request) {
        String examId = lastPart(request);
        if (server.seed.has("myExams")) {
            for (JsonObject exam : objects(server.seed.getAsJsonArray("myExams"))) {
                if (examId.equals(str(exam, "examId")) && str(request.user, "id").equals(str(exam, "userId"))) {
                    JsonObject data = new JsonObject();
                    data.addProperty("examId", examId);
                    data.addProperty("name", str(exam, "name"));
                    return server.ok(request, data);
                }
            }
        }
        return server.fail(request, 404, "You do not take this exam", "您没有参加该考试");
    }
}
