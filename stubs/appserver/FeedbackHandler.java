/*
 * Stand-in for the app server's feedback: submit keeps the feedback (content, contacts, image
 * URLs, device) and answers its id; check answers the state of a kept feedback, from the states
 * named in data/feedback.json.
 */
package appserver;

import com.google.gson.JsonParser;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FeedbackHandler {
    /** The feedback received, by id. */
    public static final Map<String, Map<String, String>> FEEDBACK = new ConcurrentHashMap<>();

    static void register() {
        AppServer.route("/zy/v1/app/feedback/submit", FeedbackHandler::submit);
        AppServer.route("/zy/v1/app/feedback/check", FeedbackHandler::check);
    }

    static String submit(AppServer.Request request) {
        String content = request.params.get("content");
        if (content == null || content.trim().isEmpty()) return AppServer.error(1, "content is empty");
        String id = String.valueOf(FEEDBACK.size() + 1);
        Map<String, String> kept = new LinkedHashMap<>(request.params);
        kept.put("device", request.headers.get("md"));
        FEEDBACK.put(id, kept);
        return AppServer.ok(id);
    }

    static String check(AppServer.Request request) throws Exception {
        Map<String, String> kept = FEEDBACK.get(request.params.get("id"));
        if (kept == null) return AppServer.error(404, "no such feedback");
        String state = JsonParser.parseString(AppServer.data("feedback.json")).getAsJsonObject()
                .get("received").getAsString();
        return AppServer.ok(state);
    }
}
