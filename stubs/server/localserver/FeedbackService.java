package localserver;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.LinkedHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stands in for the feedback service of the parent centre (FeedbackFragment's FeedbackService.postFeedback:
 * POST .../FeedBack/SetFeedBack on the feedback domain, fields feedbackType, contract, content,
 * through the account network, which sends them as JSON) and of the rate page (the rate plugin's
 * FeedbackManager: the same call with contract, content, feedbackTags). It keeps each feedback it takes
 * ({@link #feedbacks}) and refuses one without content, or without contact where the content was typed,
 * as the pages' own checks do: a quick item of the parent centre (no text boxes) sends its title as
 * type and content, with the account's phone or, signed out, an empty contact;
 * answers are in the account answer form (resultCode "0" for success, which the app's
 * GlobalInterceptor turns into status "1" and info) and the call's cipher, without data: the rate
 * page reads data as a JSON object, which a null fails.
 * It also stands in for the member centre's VIP feedback (FeedbackDialog: POST
 * V2/Feedback/vip_feedback_add on the account domain, a JSON body tel, app_name, contact,
 * discription): it keeps each one and refuses one without a description, as the dialog's own
 * check does.
 */
public class FeedbackService implements StandInServer.Service {

    private final List<Map<String, String>> feedbacks = new CopyOnWriteArrayList<>();

    @Override
    public String[] paths() {
        return new String[]{"/FeedBack/", "/V2/Feedback/"};
    }

    /**
     * The feedbacks taken so far, each its fields.
     */
    public List<Map<String, String>> feedbacks() {
        return feedbacks;
    }

    @Override
    public StandInServer.Answer answer(StandInServer.Call call, StandInServer server) throws Exception {
        boolean vip = call.path.endsWith("/vip_feedback_add");
        if (!call.path.endsWith("/SetFeedBack") && !vip) {
            return new StandInServer.Answer(404, "text/plain", "no feedback call " + call.path);
        }
        // The account network sends the form fields as a JSON body in the call's cipher (EncryptType).
        String text = server.decode(call, call.body.trim());
        JSONObject body = new JSONObject(text.isEmpty() ? "{}" : text);
        Map<String, String> fields = new LinkedHashMap<>();
        String[] names = vip ? new String[]{"tel", "app_name", "contact", "discription"} : new String[]{"feedbackType", "contract", "content"};
        for (String name : names) {
            fields.put(name, body.optString(name));
        }
        String code = "0";
        String message = "ok";
        boolean quick = !vip && fields.get("content").equals(fields.get("feedbackType"));
        if (vip ? fields.get("discription").isEmpty() : fields.get("content").isEmpty() || fields.get("contract").isEmpty() && !quick) {
            code = "Parameter";
            message = vip ? "请填写您的问题" : "反馈内容和联系方式不能为空";
        } else {
            feedbacks.add(fields);
        }
        String json = new JSONObject().put("resultCode", code).put("resultMessage", message).toString();
        return new StandInServer.Answer(200, "application/json; charset=utf-8", server.encode(call, json));
    }
}
