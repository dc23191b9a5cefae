package localserver;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.LinkedHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for the parent centre's feedback service (FeedbackFragment's FeedbackService.postFeedback:
 * POST .../FeedBack/SetFeedBack on the feedback domain, fields feedbackType, contract, content,
 * through the account network, which sends them as JSON). It keeps each feedback it takes
 * ({@link #feedbacks}) and refuses one without content or contact, as the page's own checks do;
 * answers are in the account answer form (resultCode "0" for success) and the call's cipher.
 */
public class FeedbackService implements StandInServer.Service {

    private final List<Map<String, String>> feedbacks = new CopyOnWriteArrayList<>();

    @Override
    public String[] paths() {
        return new String[]{"/FeedBack/"};
    }

    /**
     * The feedbacks taken so far, each its fields.
     */
    public List<Map<String, String>> feedbacks() {
        return feedbacks;
    }

    @Override
    public StandInServer.Answer answer(StandInServer.Call call, StandInServer server) throws Exception {
        if (!call.path.endsWith("/SetFeedBack")) {
            return new StandInServer.Answer(404, "text/plain", "no feedback call " + call.path);
        }
        // The account network sends the form fields as a JSON body in the call's cipher (EncryptType).
        String text = server.decode(call, call.body.trim());
        JSONObject body = new JSONObject(text.isEmpty() ? "{}" : text);
        Map<String, String> fields = new LinkedHashMap<>();
        for (String name : new String[]{"feedbackType", "contract", "content"}) {
            fields.put(name, body.optString(name));
        }
        String code = "0";
        String message = "ok";
        if (fields.get("content").isEmpty() || fields.get("contract").isEmpty()) {
            code = "Parameter";
            message = "反馈内容和联系方式不能为空";
        } else {
            feedbacks.add(fields);
        }
        String json = new JSONObject().put("resultCode", code).put("resultMessage", message).put("data", JSONObject.NULL).toString();
        return new StandInServer.Answer(200, "application/json; charset=utf-8", server.encode(call, json));
    }
}
