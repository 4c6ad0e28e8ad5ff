// Stand-in for MobTech's SMSSDK (not served): there is no SMS gateway here. getVerificationCode issues a random
// 4-digit code for the phone and writes it to the log (tag SMSSDK), where the SMS would go; submitVerificationCode
// checks the typed code against the last one issued for that phone (used once). Results reach the registered
// EventHandlers as the SDK reports them: event 2 (code sent) or 3 (code checked), result -1 (complete) or 0 (error,
// with a Throwable whose message is a JSON {"status":468,...}, a wrong code).
package cn.smssdk;

import android.util.Log;
import java.security.SecureRandom;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import org.json.JSONException;
import org.json.JSONObject;

public class SMSSDK {
    public static final int EVENT_GET_VERIFICATION_CODE = 2;
    public static final int EVENT_SUBMIT_VERIFICATION_CODE = 3;
    public static final int RESULT_COMPLETE = -1;
    public static final int RESULT_ERROR = 0;

    private static final List<EventHandler> handlers = new CopyOnWriteArrayList<>();
    private static final Map<String, String> issued = new ConcurrentHashMap<>();
    private static final SecureRandom random = new SecureRandom();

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
        String code = String.format("%04d", random.nextInt(10000));
        issued.put(country + " " + phone, code);
        Log.i("SMSSDK", "SMS to +" + country + " " + phone + ": verification code " + code);
        notify(EVENT_GET_VERIFICATION_CODE, RESULT_COMPLETE, false);
    }

    public static void submitVerificationCode(String country, String phone, String code) {
        if (code != null && issued.remove(country + " " + phone, code)) {
            notify(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_COMPLETE, null);
            return;
        }
        String error;
        try {
            error = new JSONObject().put("status", 468).put("detail", "验证码错误").toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        notify(EVENT_SUBMIT_VERIFICATION_CODE, RESULT_ERROR, new Throwable(error));
    }

    private static void notify(int event, int result, Object data) {
        for (EventHandler handler : handlers) handler.afterEvent(event, result, data);
    }
}
