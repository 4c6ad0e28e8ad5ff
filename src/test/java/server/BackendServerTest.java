package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.zip.GZIPInputStream;
import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import org.apache.commons.net.ntp.NTPUDPClient;
import org.junit.Test;

/**
 * The backend replacement's rules, over the client's protocol as galbedex/lib speaks it (ApiSecurityProcessor,
 * BaseApiImpl): security kit, RSA-wrapped AES key, AES data, HMAC signature, encrypted answers. The client below
 * does the same steps as those classes, which are not in the build yet.
 */
public class BackendServerTest {
    static final String BASE = BackendServer.start(), SMS = System.getProperty("mkmp.sms.url");

    /** The client side of the protocol, with its own AES key and the token of its login. */
    static final class Client {
        final byte[] aesKey = new byte[32];
        String kitsId, token, phone, devId = UUID.randomUUID().toString();
        PublicKey publicKey;
        byte[] signKey;

        Client() throws Exception {
            new SecureRandom().nextBytes(aesKey);
            JsonObject kit = JsonParser.parseString(http("GET", "/api/app/getapipubkey", new HashMap<>())).getAsJsonObject().getAsJsonObject("data");
            kitsId = kit.get("kitsId").getAsString();
            byte[] appKey = Base64.getDecoder().decode(System.getProperty("mkmp.api.appKey")), appIv = Base64.getDecoder().decode(System.getProperty("mkmp.api.appIv"));
            publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(aes(Cipher.DECRYPT_MODE, appKey, appIv, b64(kit, "encryptedPublicKey"))));
            signKey = aes(Cipher.DECRYPT_MODE, appKey, appIv, b64(kit, "encryptedSignKey"));
        }

        /** postFormWithEncryptedData: the answer's envelope, with "data" holding the decrypted text if any. */
        JsonObject call(String path, Object data) throws Exception {
            Map<String, String> params = new HashMap<>();
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.ENCRYPT_MODE, publicKey);
            params.put("encryptedKey", Base64.getEncoder().encodeToString(rsa.doFinal(aesKey)));
            byte[] iv = new byte[16];
            new SecureRandom().nextBytes(iv);
            params.put("iv", Base64.getEncoder().encodeToString(iv));
            if (data != null) {
                params.put("encryptedData", Base64.getEncoder().encodeToString(aes(Cipher.ENCRYPT_MODE, aesKey, iv, new Gson().toJson(data).getBytes(StandardCharsets.UTF_8))));
            }
            params.put("kitsId", kitsId);
            JsonObject resp = JsonParser.parseString(http("POST", path, params)).getAsJsonObject();
            if (resp.has("encryptedData")) {
                byte[] plain = aes(Cipher.DECRYPT_MODE, aesKey, b64(resp, "iv"), b64(resp, "encryptedData"));
                try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(plain))) {
                    resp.addProperty("data", new String(in.readAllBytes(), StandardCharsets.UTF_8));
                }
            }
            return resp;
        }

        JsonElement data(String path, Object data) throws Exception {
            JsonObject resp = call(path, data);
            assertEquals(resp.toString(), 200, resp.get("code").getAsInt());
            return JsonParser.parseString(resp.get("data").getAsString());
        }

        JsonObject login(String phone, String password) throws Exception {
            JsonObject resp = call("/api/user/pwdloginbyauthed", Map.of("username", phone, "password", password, "devId", devId));
            if (resp.get("code").getAsInt() == 200) {
                token = JsonParser.parseString(resp.get("data").getAsString()).getAsJsonObject().getAsJsonObject("tokenInfo").get("token").getAsString();
            }
            return resp;
        }

        String http(String method, String path, Map<String, String> params) throws Exception {
            String nonce = UUID.randomUUID().toString(), timestamp = String.valueOf(System.currentTimeMillis() / 1000);
            StringBuilder signed = new StringBuilder(), form = new StringBuilder();
            new TreeMap<>(params).forEach((k, v) -> signed.append(k).append('=').append(v).append('&'));
            signed.append("nonce=").append(nonce).append("&timestamp=").append(timestamp);
            for (Map.Entry<String, String> e : params.entrySet()) {
                form.append(form.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), StandardCharsets.UTF_8));
            }
            HttpURLConnection conn = (HttpURLConnection) new URL((path.startsWith("http") ? "" : BASE) + path + (method.equals("GET") ? "?" + form : "")).openConnection();
            conn.setRequestMethod(method);
            conn.setRequestProperty("SSpl-Nonce", nonce);
            conn.setRequestProperty("SSpl-Timestamp", timestamp);
            if (signKey != null) {
                Mac mac = Mac.getInstance("HmacSHA256");
                mac.init(new SecretKeySpec(signKey, "HmacSHA256"));
                StringBuilder hex = new StringBuilder();
                for (byte b : mac.doFinal(signed.toString().getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
                conn.setRequestProperty("SSpl-Sign", hex.toString());
            }
            if (token != null) conn.setRequestProperty("SSpl-Token", token);
            if (method.equals("POST")) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(form.toString().getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = conn.getResponseCode() < 400 ? conn.getInputStream() : conn.getErrorStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
    }

    static byte[] aes(int mode, byte[] key, byte[] iv, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return cipher.doFinal(data);
    }

    static byte[] b64(JsonObject o, String key) {
        return Base64.getDecoder().decode(o.get(key).getAsString());
    }

    static int code(JsonObject resp) {
        return resp.get("code").getAsInt();
    }

    static int phones = 0;

    /** A new account, registered by password login with a new phone number. */
    static Client account(String password) throws Exception {
        Client client = new Client();
        client.phone = "139" + String.format("%08d", (System.nanoTime() / 1000 + phones++) % 100000000);
        JsonObject login = client.login(client.phone, password);
        assertEquals(200, code(login));
        assertTrue(JsonParser.parseString(login.get("data").getAsString()).getAsJsonObject().get("register").getAsBoolean());
        return client;
    }

    @Test
    public void anSmsCodeIsIssuedAtRandomAndChecksOnceForAPasswordReset() throws Exception {
        Client client = account("secret1");
        String phone = client.phone;
        assertTrue(client.http("POST", SMS + "/send", Map.of("phone", phone)).contains("\"code\":200"));
        String code = BackendServer.lastSms(phone);
        assertTrue(code.matches("\\d{6}"));
        assertTrue(client.http("POST", SMS + "/send", Map.of("phone", phone)).contains("\"code\":472"));
        String wrong = String.valueOf(100000 + (Integer.parseInt(code) - 99999) % 900000);
        assertTrue(client.http("POST", SMS + "/verify", Map.of("phone", phone, "code", wrong)).contains("\"code\":468"));
        Client other = new Client();
        assertEquals(468, code(other.call("/api/user/reset/pwd/code", Map.of("username", phone, "code", wrong, "password", "secret2"))));
        assertEquals(200, code(other.call("/api/user/reset/pwd/code", Map.of("username", phone, "code", code, "password", "secret2"))));
        assertEquals(468, code(other.call("/api/user/reset/pwd/code", Map.of("username", phone, "code", code, "password", "secret3"))));
        assertEquals(304, code(client.call("/api/user/info", null)));
        assertEquals(403, code(client.login(phone, "secret1")));
        assertEquals(200, code(client.login(phone, "secret2")));
    }

    @Test
    public void aCallWithAWrongSignatureOrAnUnknownKitIsRefused() throws Exception {
        Client client = new Client();
        client.signKey = new byte[32];
        assertEquals(401, code(client.call("/api/user/login/precheck", Map.of("username", "13700000002"))));
        client = new Client();
        client.kitsId = "unknown";
        assertEquals(401, code(client.call("/api/user/login/precheck", Map.of("username", "13700000002"))));
    }

    @Test
    public void tokenExpiresAndLogoutEndsIt() throws Exception {
        System.setProperty("mkmp.server.tokenTtlSeconds", "1");
        Client client;
        try {
            client = account("secret1");
        } finally {
            System.clearProperty("mkmp.server.tokenTtlSeconds");
        }
        assertEquals(200, code(client.call("/api/user/info", null)));
        Thread.sleep(1100);
        assertEquals(302, code(client.call("/api/user/info", null)));
        assertEquals(302, code(client.call("/api/user/login/token", Map.of("channel", "test"))));
        assertEquals(200, code(client.login(client.phone, "secret1")));
        String old = client.token;
        JsonObject renewed = client.data("/api/user/login/token", Map.of("channel", "test")).getAsJsonObject();
        client.token = renewed.getAsJsonObject("tokenInfo").get("token").getAsString();
        assertNotEquals(old, client.token);
        assertEquals(200, code(client.call("/api/user/logout", null)));
        assertEquals(304, code(client.call("/api/user/info", null)));
    }

    @Test
    public void passwordLoginFromAnotherDeviceWaitsForItsAuthorisation() throws Exception {
        Client first = account("secret1");
        Client second = new Client();
        assertEquals(336, code(second.login(first.phone, "secret1")));
        assertEquals(336, code(second.call("/api/user/pwdlogin/authdev/status", Map.of("username", first.phone, "devId", second.devId))));
        JsonObject devices = first.data("/api/user/pwdlogin/authdev", Map.of("delOtherIfMaxLimit", false, "devId", second.devId, "brand", "b", "model", "m")).getAsJsonObject();
        assertEquals(2, devices.getAsJsonArray("list").size());
        assertEquals(200, code(second.call("/api/user/pwdlogin/authdev/status", Map.of("username", first.phone, "devId", second.devId))));
        assertEquals(200, code(second.login(first.phone, "secret1")));
        assertEquals(403, code(new Client().login(first.phone, "wrong1")));
    }

    @Test
    public void anOrderStaysUnpaidAndGivesNoMembership() throws Exception {
        Client client = account("secret1");
        JsonObject payment = client.data("/api/pay/placeorder/1", Map.of("goodsId", 2, "num", 1, "channel", "test")).getAsJsonObject();
        String orderId = payment.get("orderId").getAsString();
        assertEquals("unpaid", client.call("/api/pay/order/status", orderId).get("data").getAsString());
        JsonObject order = client.data("/api/pay/order/info", orderId).getAsJsonObject();
        assertEquals(98.0, order.get("amount").getAsDouble(), 0.001);
        JsonObject user = client.data("/api/user/info", null).getAsJsonObject();
        assertFalse(user.get("hasPaid").getAsBoolean());
        assertEquals(0, user.get("vipExpires").getAsLong());
        assertEquals(400, code(client.call("/api/refund/req/reqrefund", Map.of("oidtno", orderId, "reason", "r", "userPhone", client.phone))));
        assertEquals(403, code(client.call("/api/user/random/postpone/vip", null)));
    }

    @Test
    public void aFriendBindingRequestIsDeliveredAndItsReplyBindsBoth() throws Exception {
        Client a = account("secret1"), b = account("secret2");
        assertEquals(200, code(a.call("/api/couple/bind", b.phone)));
        JsonObject msg = b.data("/api/msg/unread/page", Map.of("page", 1, "size", 100)).getAsJsonObject().getAsJsonArray("records").get(0).getAsJsonObject();
        assertEquals(1, msg.get("type").getAsInt());
        String requesterId = JsonParser.parseString(msg.get("extras").getAsString()).getAsJsonObject().get("requesterId").getAsString();
        assertEquals(404, code(a.call("/api/couple/bind/callback", Map.of("reqUserId", requesterId, "agree", true))));
        assertEquals(200, code(b.call("/api/couple/bind/callback", Map.of("reqUserId", requesterId, "agree", true))));
        JsonObject couple = a.data("/api/couple/query", null).getAsJsonObject();
        assertEquals(a.phone, couple.get("u1Username").getAsString());
        assertEquals(b.phone, couple.get("u2Username").getAsString());
        assertEquals(404, code(b.call("/api/couple/bind/callback", Map.of("reqUserId", requesterId, "agree", true))));
        assertEquals(2, a.data("/api/msg/unread/page", Map.of("page", 1, "size", 100)).getAsJsonObject().getAsJsonArray("records").get(0).getAsJsonObject().get("type").getAsInt());
    }

    @Test
    public void aTeamMapTakesInvitedMembersAndKeepsTheirMarkers() throws Exception {
        Client owner = account("secret1"), friend = account("secret2");
        int mapId = owner.data("/api/mockmap/create", "Team").getAsJsonObject().get("id").getAsInt();
        assertEquals(404, code(friend.call("/api/mockmap/one/all", mapId)));
        assertEquals(200, code(owner.call("/api/mockmap/member/addrequest", Map.of("mapId", mapId, "username", friend.phone))));
        JsonObject invite = friend.data("/api/msg2/unread/page", Map.of("page", 1, "size", 10)).getAsJsonObject().getAsJsonArray("records").get(0).getAsJsonObject();
        String inviterId = invite.get("srcUserId").getAsString();
        assertEquals(200, code(friend.call("/api/mockmap/member/addreply", Map.of("inviterId", inviterId, "mapId", mapId, "agree", true))));
        assertEquals(200, code(friend.call("/api/mockmap/marker/add", Map.of("mapId", mapId, "lat", 39.9, "lng", 116.4, "name", "Gate"))));
        JsonObject map = owner.data("/api/mockmap/one/all", mapId).getAsJsonObject();
        assertEquals(2, map.get("memberNum").getAsInt());
        JsonObject marker = map.getAsJsonArray("markers").get(0).getAsJsonObject();
        assertEquals("Gate", marker.get("name").getAsString());
        assertEquals(friend.phone, marker.get("creatorName").getAsString());
        assertEquals(403, code(friend.call("/api/mockmap/delete", mapId)));
        assertEquals(200, code(owner.call("/api/mockmap/member/delete", Map.of("mapId", mapId, "userId", friend.data("/api/user/info", null).getAsJsonObject().get("id").getAsString()))));
        assertEquals(404, code(friend.call("/api/mockmap/marker/list", mapId)));
    }

    @Test
    public void theTimeAndIpLookupsAnswerFromThisMachine() throws Exception {
        NTPUDPClient ntp = new NTPUDPClient();
        ntp.setDefaultTimeout(java.time.Duration.ofSeconds(5));
        long time = ntp.getTime(InetAddress.getByName(""), Integer.getInteger("mkmp.ntp.port")).getMessage().getTransmitTimeStamp().getTime();
        assertTrue(Math.abs(time - System.currentTimeMillis()) < 2000);
        Client client = new Client();
        String ipgeo = System.getProperty("mkmp.ipgeo.url");
        assertEquals("127.0.0.1", client.http("GET", ipgeo + "/myip", Map.of()));
        JsonObject lan = JsonParser.parseString(client.http("GET", ipgeo + "/lookup", Map.of("ip", "192.168.3.4"))).getAsJsonObject();
        assertEquals("局域网", lan.get("isp").getAsString());
        JsonObject unknown = JsonParser.parseString(client.http("GET", ipgeo + "/lookup", Map.of("ip", "203.0.113.9"))).getAsJsonObject();
        assertEquals("", unknown.get("province").getAsString());
    }
}
