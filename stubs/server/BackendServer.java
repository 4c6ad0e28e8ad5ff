/*
 * Stand-in for the app's own backend, which can't be had: a small working replacement server, run on this machine
 * (127.0.0.1, a free port) by the start and by the tests through BackendServer.start(). It speaks the client's own
 * protocol (galbedex/lib: BaseApiImpl, ApiSecurityProcessor): security kits from GET /api/app/getapipubkey, form
 * fields encryptedKey (RSA of the client's AES key), iv, encryptedData (AES/CBC of the JSON data) and kitsId,
 * HMAC-SHA256 signatures in SSpl-Sign over the sorted fields, nonce and timestamp, and answers
 * {code, msg, encryptedData, iv, compressed} encrypted with the client's AES key. The rules and the data it keeps
 * while it runs are in Backend; its configuration is ServerConfig. Besides the API it answers the public lookups the
 * library makes: the caller's IP and an IP's region (GET /ipgeo/myip, /ipgeo/lookup?ip=), network time (NTP over UDP
 * on 127.0.0.1), and a phone's SMS codes for the SMS-service stand-in (POST /sms/send, /sms/verify: phone, code;
 * the code sent is printed, as the phone would show it), and the Douyin open platform's user info for the access
 * tokens it issued (POST /douyin/oauth/userinfo/: access_token, open_id), and the latest version's package
 * (GET /download/update.apk, ServerConfig.UPDATE).
 * Settings it gives the client (system properties): mkmp.api.baseUrl (base URL of the API), mkmp.api.appKey and
 * mkmp.api.appIv (Base64 AES key and IV that the client's native key store holds: the kit keys are sent encrypted
 * with them), mkmp.ntp.port (UDP port of the time service on 127.0.0.1), mkmp.ipgeo.url and mkmp.sms.url
 * (bases of the IP lookups and of the SMS service), mkmp.douyin.url (base of the Douyin open platform's user info).
 * Its own setting backend.clock.offset (milliseconds, 0 by default) sets its time service's clock off this machine's.
 * Its RSA and sign keys are made at each start; the app key and IV are made with the data (Backend), which is kept in a
 * file where the setting backend.state names one (BackendStore).
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.zip.GZIPOutputStream;
import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class BackendServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private static final long KIT_LIFETIME = 24 * 3600 * 1000L;
    private static BackendServer running;

    Backend backend;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Kit> kits = new ConcurrentHashMap<>();
    private HttpServer http;
    private DatagramSocket ntp;

    /** A security kit: the RSA pair whose public half the client encrypts its AES key with, and the sign key. */
    static final class Kit {
        final String id = UUID.randomUUID().toString().replace("-", "");
        KeyPair pair;
        byte[] signKey = new byte[32];
        long expireTime = System.currentTimeMillis() + KIT_LIFETIME;
    }

    /**
     * Starts the server once per class loader (each Robolectric sandbox has its own), points the settings at it (another
     * sandbox's server may have taken them since) and returns the API's base URL.
     */
    public static synchronized String start() {
        if (running == null) {
            try {
                BackendServer server = new BackendServer();
                server.open();
                running = server;
            } catch (Exception e) {
                throw new IllegalStateException("backend replacement did not start", e);
            }
        }
        running.settings();
        return System.getProperty("mkmp.api.baseUrl");
    }

    /** The last SMS code sent to a phone (what the phone's owner reads), or null. */
    public static String lastSms(String phone) {
        return running == null ? null : running.backend.smsCode(phone);
    }

    private void open() throws Exception {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        String host = "http://127.0.0.1:" + http.getAddress().getPort();
        backend = BackendStore.load(ServerConfig.load(host));
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-http");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        ntp = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        Thread time = new Thread(this::serveTime, "backend-ntp");
        time.setDaemon(true);
        time.start();
    }

    private void settings() {
        String host = "http://127.0.0.1:" + http.getAddress().getPort();
        Base64.Encoder b64 = Base64.getEncoder();
        System.setProperty("mkmp.api.baseUrl", host + "/app");
        System.setProperty("mkmp.api.appKey", b64.encodeToString(backend.appKey));
        System.setProperty("mkmp.api.appIv", b64.encodeToString(backend.appIv));
        System.setProperty("mkmp.ntp.port", String.valueOf(ntp.getLocalPort()));
        System.setProperty("mkmp.ipgeo.url", host + "/ipgeo");
        System.setProperty("mkmp.sms.url", host + "/sms");
        System.setProperty("mkmp.douyin.url", host + "/douyin");
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        String type = "application/json; charset=utf-8", body;
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> params = form(ex.getRequestURI().getRawQuery());
            if ("POST".equals(ex.getRequestMethod())) params.putAll(form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            String ip = ex.getRemoteAddress().getAddress().getHostAddress();
            if (path.startsWith("/ipgeo/")) {
                if (path.equals("/ipgeo/myip")) {
                    type = "text/plain; charset=utf-8";
                    body = ip;
                } else {
                    body = GSON.toJson(backend.geo(params.getOrDefault("ip", ip)));
                }
            } else if (path.startsWith("/sms/")) {
                try {
                    body = resp(200, backend.sms(path, params.get("phone"), params.get("code")), null);
                } catch (Backend.Fail f) {
                    body = resp(f.code, f.getMessage(), null);
                }
            } else if (path.equals("/douyin/oauth/userinfo/")) {
                body = GSON.toJson(backend.platformUserInfo(params.get("access_token"), params.get("open_id")));
            } else if (path.equals("/download/update.apk")) {
                type = "application/vnd.android.package-archive";
                body = new String(ServerConfig.UPDATE, StandardCharsets.UTF_8);
            } else if (path.startsWith("/pages/")) {
                type = "text/html; charset=utf-8";
                body = "<html><body><h3>" + backend.page(path.substring(7)) + "</h3></body></html>";
            } else if (path.startsWith("/app/") || path.startsWith("/apptest/")) {
                body = api(path.substring(path.indexOf('/', 1)), params, ex, ip);
            } else {
                status = 404;
                body = resp(404, "接口不存在", null);
            }
            BackendStore.save(backend);
        } catch (Exception e) {
            status = 500;
            body = resp(500, "服务器异常：" + e, null);
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** One API call: kit check, signature check, decryption, the rules, and the encrypted answer. */
    private String api(String path, Map<String, String> params, HttpExchange ex, String ip) throws Exception {
        if (path.equals("/api/app/getapipubkey")) return securityKits(params.get("kitsId"));
        Kit kit = params.get("kitsId") == null ? null : kits.get(params.get("kitsId"));
        if (kit == null || kit.expireTime < System.currentTimeMillis()) return resp(401, "接口安全套件无效", null);
        if (!sign(kit, params, ex).equals(ex.getRequestHeaders().getFirst("SSpl-Sign"))) return resp(401, "签名校验失败", null);
        byte[] aesKey = null;
        JsonElement data = null;
        if (params.containsKey("encryptedKey")) {
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.DECRYPT_MODE, kit.pair.getPrivate());
            aesKey = rsa.doFinal(Base64.getDecoder().decode(params.get("encryptedKey")));
            if (params.containsKey("encryptedData")) {
                byte[] plain = aes(Cipher.DECRYPT_MODE, aesKey, Base64.getDecoder().decode(params.get("iv")), Base64.getDecoder().decode(params.get("encryptedData")));
                data = JsonParser.parseString(new String(plain, StandardCharsets.UTF_8));
            }
        }
        Map<String, String> headers = new HashMap<>();
        ex.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.get(0)));
        Backend.Call call = new Backend.Call(path, data, headers, ip);
        Object result;
        try {
            result = backend.handle(call);
        } catch (Backend.Fail f) {
            return resp(f.code, f.getMessage(), null);
        }
        if (result == null || aesKey == null) return resp(200, "成功", null);
        String text = result instanceof String || result instanceof Number ? result.toString() : GSON.toJson(result);
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (GZIPOutputStream gz = new GZIPOutputStream(zipped)) {
            gz.write(text.getBytes(StandardCharsets.UTF_8));
        }
        byte[] iv = new byte[16];
        random.nextBytes(iv);
        JsonObject out = new JsonObject();
        out.addProperty("encryptedData", Base64.getEncoder().encodeToString(aes(Cipher.ENCRYPT_MODE, aesKey, iv, zipped.toByteArray())));
        out.addProperty("iv", Base64.getEncoder().encodeToString(iv));
        out.addProperty("compressed", true);
        return resp(200, "成功", out);
    }

    /** A kit the client still holds stays (no data); otherwise a new one, its keys encrypted with the app key. */
    private String securityKits(String kitsId) throws Exception {
        Kit held = kitsId == null ? null : kits.get(kitsId);
        if (held != null && held.expireTime > System.currentTimeMillis()) return resp(200, "成功", null);
        Kit kit = new Kit();
        KeyPairGenerator gen = KeyPairGenerator.getInstance("RSA");
        gen.initialize(2048);
        kit.pair = gen.generateKeyPair();
        random.nextBytes(kit.signKey);
        kits.put(kit.id, kit);
        JsonObject data = new JsonObject();
        data.addProperty("kitsId", kit.id);
        data.addProperty("encryptedPublicKey", Base64.getEncoder().encodeToString(aes(Cipher.ENCRYPT_MODE, backend.appKey, backend.appIv, kit.pair.getPublic().getEncoded())));
        data.addProperty("encryptedSignKey", Base64.getEncoder().encodeToString(aes(Cipher.ENCRYPT_MODE, backend.appKey, backend.appIv, kit.signKey)));
        data.addProperty("expireTime", kit.expireTime);
        JsonObject out = new JsonObject();
        out.add("data", data);
        return resp(200, "成功", out);
    }

    /** The client's signature: HMAC-SHA256 over "k=v&..." of the sorted fields, then nonce and timestamp. */
    private static String sign(Kit kit, Map<String, String> params, HttpExchange ex) throws Exception {
        StringBuilder s = new StringBuilder();
        new TreeMap<>(params).forEach((k, v) -> s.append(k).append('=').append(v).append('&'));
        s.append("nonce=").append(ex.getRequestHeaders().getFirst("SSpl-Nonce"))
                .append("&timestamp=").append(ex.getRequestHeaders().getFirst("SSpl-Timestamp"));
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(new SecretKeySpec(kit.signKey, "HmacSHA256"));
        StringBuilder hex = new StringBuilder();
        for (byte b : mac.doFinal(s.toString().getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    static byte[] aes(int mode, byte[] key, byte[] iv, byte[] data) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(mode, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        return cipher.doFinal(data);
    }

    static String hash(String salt, String text) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest((salt + text).getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(d);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String resp(int code, String msg, JsonObject extra) {
        JsonObject o = extra == null ? new JsonObject() : extra;
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        return GSON.toJson(o);
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) map.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    /** NTP (RFC 5905) server mode: answers each request with this machine's clock (plus backend.clock.offset). */
    private void serveTime() {
        byte[] buf = new byte[48];
        while (!ntp.isClosed()) {
            try {
                DatagramPacket req = new DatagramPacket(buf, buf.length);
                ntp.receive(req);
                byte[] out = new byte[48];
                out[0] = (byte) ((buf[0] & 0x38) | 4);
                out[1] = 1;
                out[2] = buf[2];
                out[3] = (byte) -20;
                System.arraycopy("LOCL".getBytes(StandardCharsets.US_ASCII), 0, out, 12, 4);
                System.arraycopy(buf, 40, out, 24, 8);
                long now = System.currentTimeMillis() + Long.getLong("backend.clock.offset", 0);
                ntpTime(out, 16, now);
                ntpTime(out, 32, now);
                ntpTime(out, 40, now);
                ntp.send(new DatagramPacket(out, 48, req.getSocketAddress()));
            } catch (IOException e) {
                return;
            }
        }
    }

    private static void ntpTime(byte[] out, int at, long millis) {
        long seconds = millis / 1000 + 2208988800L, fraction = (millis % 1000) * 0x100000000L / 1000;
        for (int i = 0; i < 4; i++) {
            out[at + i] = (byte) (seconds >>> (24 - 8 * i));
            out[at + 4 + i] = (byte) (fraction >>> (24 - 8 * i));
        }
    }
}
