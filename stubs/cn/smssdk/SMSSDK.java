// Stand-in for MobTech's SMSSDK (not served): there is no SMS gateway here. The codes are the app backend's own, so
// that one code flows from sending to the server's checks (reset password by code): getVerificationCode asks the SMS
// service that the setting mkmp.sms.url names (the backend replacement) to issue a code for the phone, and
// submitVerificationCode asks it to check the typed code (POST send / verify: phone, code). Results reach the
// registered EventHandlers as the SDK reports them: event 2 (code sent) or 3 (code checked), result -1 (complete) or
// 0 (error, with a Throwable whose message is a JSON {"status":...}: the service's code, such as 468 for a wrong code).
package cn.smssdk;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONObject;

public class SMSSDK {
    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;
    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;

    private static final List<EventHandler> handlers = new CopyOnWriteArrayList<>();

    public static void registerEventHandler(EventHandler handler) {
        handlers.add(handler);
    }

    public static void unregisterEventHandler(EventHandler handler) {
        handlers.remove(handler);
    }

    public static void getVerificationCode(String country, String phone) {
        getVerificationCode(null, country, phone);
    }

    public static void getVerificationCode(String tempCode, String country, String phone) {
        call(EVENT_GET_VERIFICATION_CODE, "send", phone, null);
    }

    public static void submitVerificationCode(String country, String phone, String code) {
        call(EVENT_SUBMIT_VERIFICATION_CODE, "verify", phone, code);
    }

    private static void call(int event, String action, String phone, String code) {
        Object error;
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(System.getProperty("mkmp.sms.url") + "/" + action).openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            try (OutputStream out = http.getOutputStream()) {
                out.write(("phone=" + URLEncoder.encode(String.valueOf(phone), "UTF-8")
                        + (code == null ? "" : "&code=" + URLEncoder.encode(code, "UTF-8"))).getBytes(StandardCharsets.UTF_8));
            }
            JSONObject answer = new JSONObject(new String(http.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
            int status = answer.getInt("code");
            if (status == 200) {
                notify(event, RESULT_COMPLETE, event == EVENT_GET_VERIFICATION_CODE ? false : null);
                return;
            }
            error = new Throwable(new JSONObject().put("status", status).put("detail", answer.optString("msg")).toString());
        } catch (Exception e) {
            error = e;
        }
        notify(event, RESULT_ERROR, error);
    }

    private static void notify(int event, int result, Object data) {
        for (EventHandler handler : handlers) handler.afterEvent(event, result, data);
    }
}
