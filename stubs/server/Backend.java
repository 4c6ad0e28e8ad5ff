/*
 * The rules and the data of the backend replacement (stubs/server, see BackendServer): accounts and tokens, SMS codes,
 * the devices authorised for password login, app info and config, couples, location sharing, locations, messages
 * and notifications, feedback, team maps, goods, orders (which stay unpaid: nothing here pays them) and refund
 * requests. It keeps what it is given in memory while it runs and answers from that and from ServerConfig.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.net.InetAddress;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Backend {
    /** A refusal: the code and message the client gets. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** One call: its path, its decrypted data, its headers (lower-case names) and the caller's IP. */
    static final class Call {
        final String path, ip;
        final JsonElement data;
        final Map<String, String> headers;

        Call(String path, JsonElement data, Map<String, String> headers, String ip) {
            this.path = path;
            this.data = data;
            this.headers = headers;
            this.ip = ip;
        }

        JsonObject obj() {
            return data != null && data.isJsonObject() ? data.getAsJsonObject() : new JsonObject();
        }

        String str(String key) {
            JsonElement e = obj().get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        boolean bool(String key) {
            String s = str(key);
            return "true".equals(s);
        }

        String text() {
            if (data == null || data.isJsonNull()) throw new Fail(400, "参数缺失");
            return data.isJsonPrimitive() ? data.getAsString() : data.toString();
        }

        int num(String key) {
            String s = key == null ? text() : str(key);
            if (s == null) throw new Fail(400, "参数缺失：" + key);
            return (int) Double.parseDouble(s);
        }
    }

    static final class User {
        String id, username, nickname, figureUrl, salt, pwdHash, registerWay, invitationCode;
        long createTime, loginTime;
        int loginType; // a token kept before tokens held their own login type answers with this
        boolean auditor;
        final Map<String, String> openIds = new HashMap<>();
        final List<JsonObject> devs = new ArrayList<>();
    }

    private final JsonObject config;
    private final SecureRandom random = new SecureRandom();
    /** The app's AES key and IV (the client's native key store): made with the data, so every start on it, every device, has them. */
    final byte[] appKey = new byte[32], appIv = new byte[16];
    private int seq = 1000;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, String[]> tokens = new HashMap<>(); // token -> {userId, expiration, loginType}
    private final Map<String, long[]> smsCodes = new HashMap<>(); // phone -> {code, sentAt}
    private final Map<String, String> platformTokens = new HashMap<>(); // open platform access token -> openId
    private final List<JsonObject> loginRecords = new ArrayList<>(), feedback = new ArrayList<>(), reports = new ArrayList<>();
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    private final List<JsonObject> refundRequests = new ArrayList<>();
    private final Map<String, Integer> consumed = new HashMap<>(), trials = new HashMap<>();
    private final List<JsonObject> couples = new ArrayList<>(), shares = new ArrayList<>();
    private final Set<String> coupleReqs = new HashSet<>(), shareReqs = new HashSet<>(), mapInvites = new HashSet<>();
    private final Map<String, JsonObject> latest = new HashMap<>();
    private final Map<String, List<JsonObject>> points = new HashMap<>(), msgs = new HashMap<>(), msgs2 = new HashMap<>();
    private final Map<String, Set<Integer>> notificationsRead = new HashMap<>();
    private final Map<String, Set<String>> pushAliases = new HashMap<>();
    private final Map<Integer, JsonObject> maps = new LinkedHashMap<>(), markers = new LinkedHashMap<>(),
            polygons = new LinkedHashMap<>(), routes = new LinkedHashMap<>();
    private final Map<Integer, Set<String>> members = new HashMap<>();

    Backend(JsonObject config) {
        this.config = config;
        random.nextBytes(appKey);
        random.nextBytes(appIv);
    }

    // ---- the API ----

    synchronized Object handle(Call c) {
        String p = c.path;
        if (p.startsWith("/api/pay/placeorder/")) return placeOrder(c, Integer.parseInt(p.substring(p.lastIndexOf('/') + 1)));
        switch (p) {
            // app
            case "/api/app/fullinfo": return appInfo(c);
            case "/api/app/config": return appConfig(c);
            case "/api/app/refundconfig": return refundConfig(optUser(c));
            case "/api/app/queryveronmarketparams": return config.get("verOnMarketParams");
            case "/api/app/parse/veronmarket": return marketVersion(c.str("html"));
            case "/api/app/notify/veronmarket":
            case "/api/app/newversion/downloaded/notify":
            case "/api/ipgeo/upload":
            case "/api/user/notify/auditor/info": return report(c);
            case "/api/curex/rate/all": return config.get("rates");
            case "/api/baidu/cloud/app": return keyed("baiduCloudApps", c.text());
            case "/api/map/tencent/webapi/secretkey": return keyed("tencentMapSecretKeys", c.str("mapKey")).getAsString();
            case "/api/feedback/add": return feedback(c);
            // accounts
            case "/api/user/login/precheck": return preLoginCheck(c.str("username"));
            case "/api/user/pwdloginbyauthed": return passwordLogin(c);
            case "/api/user/register": return register(c);
            case "/api/user/login/code": return codeLogin(c);
            case "/api/user/login/token": return tokenLogin(c);
            case "/api/user/login/qq": return openLogin(c, "qq", 1);
            case "/api/user/login/weixin": return openLogin(c, "weixin", 2);
            case "/api/user/login/douyin": return openLogin(c, "douyin", 3);
            case "/api/user/weixin/accesstoken": return accessToken("weixin", c.str("code"), "openid", "unionid");
            case "/api/user/douyin/accesstoken": return accessToken("douyin", c.text(), "openId", null);
            case "/api/user/info": return userInfo(user(c));
            case "/api/user/update/info": return updateUser(user(c), c.obj());
            case "/api/user/publicinfo": return publicInfo(existing(c.text()));
            case "/api/user/exists": return ok(existing(c.str("username")));
            case "/api/user/bind/phone": return bindPhone(user(c), c);
            case "/api/user/set/pwd": return setPassword(user(c), null, c.text());
            case "/api/user/reset/pwd": return setPassword(user(c), c.str("oldPassword"), c.str("newPassword"));
            case "/api/user/reset/pwd/wioutold": return setPassword(user(c), "", c.text());
            case "/api/user/reset/pwd/code": return resetByCode(c);
            case "/api/user/pwdlogin/authdev": return authoriseDevice(user(c), c);
            case "/api/user/pwdlogin/authdev/status": return deviceStatus(c.str("username"), c.str("devId"));
            case "/api/user/pwdlogin/getautheddev": return devices(user(c));
            case "/api/user/pwdlogin/delautheddev": return deleteDevice(user(c), c.num(null));
            case "/api/user/check/token/valid": return ok(user(c));
            case "/api/user/logout": return logout(c);
            case "/api/user/delete": return deleteUser(user(c));
            case "/api/user/random/postpone/vip": throw new Fail(403, "没有可发放的会员奖励");
            // goods, orders, refunds
            case "/api/goods/app/list": return config.get("goods");
            case "/api/goods/list": return actualGoods(c);
            case "/api/pay/paymethodctrls": return config.get("payMethodCtrls");
            case "/api/pay/order/status": return orderStatus(user(c), c.text());
            case "/api/pay/order/info": return order(user(c), c.text());
            case "/api/order/cancel": return cancelOrder(user(c), c.text());
            case "/api/pay/refund": return refund(user(c), c.str("oidtno"));
            case "/api/refund/req/reqrefund": return refundRequest(user(c), c);
            case "/api/refund/req/list": return refundRequests(user(c));
            case "/api/userconsumables/query": return consumables(user(c), c.num(null));
            case "/api/userconsumables/consume": return consume(user(c), c.num("goodsId"), c.num("num"));
            case "/api/trial/times/count": return trials.getOrDefault(user(c).id + ":" + c.num(null), 0);
            case "/api/trial/times/increase": return ok(trials.merge(user(c).id + ":" + c.num(null), 1, Integer::sum));
            // couple and location sharing
            case "/api/couple/bind": return coupleRequest(user(c), existing(c.text(), 307));
            case "/api/couple/bind/callback": return coupleReply(user(c), c.str("reqUserId"), c.bool("agree"));
            case "/api/couple/query": return couple(user(c));
            case "/api/couple/unbind": return unbind(user(c), c.num(null));
            case "/api/couple/poke": return poke(user(c));
            case "/api/friend/share/add": return shareRequest(user(c), existing(c.text(), 307));
            case "/api/friend/share/locreqcallback": return shareReply(user(c), c.str("observerId"), c.bool("agree"));
            case "/api/friend/share/list": return friends(user(c));
            case "/api/friend/share/authorized/list": return authorized(user(c));
            case "/api/friend/share/delete": return deleteShare(user(c), c.num(null));
            case "/api/friend/help": return seekHelp(user(c), c.obj());
            // locations
            case "/api/location/notify/current":
            case "/api/location/2/notify/current": return notifyLocation(user(c), c.obj(), p.contains("/2/"));
            case "/api/location/latest": return latestOf(user(c), c.str("observedId"));
            case "/api/location/2/req/upload": return requestUpload(user(c), c.text(), true);
            case "/api/location/req/upload": return requestUpload(user(c), c.text(), false);
            case "/api/location/upload/batch": return uploadBatch(user(c), c.obj());
            case "/api/location/record/list": return path(user(c), c);
            // messages and notifications
            case "/api/msg/unread/page": return unread(msgs, user(c), c);
            case "/api/msg2/unread/page": return unread(msgs2, user(c), c);
            case "/api/msg/mark/read": return markRead(msgs, user(c), c.data);
            case "/api/msg2/mark/read": return markRead(msgs2, user(c), c.data);
            case "/api/notifi/unread": return notifications(c);
            case "/api/notifi/mark/read": return readNotifications(c);
            case "/api/getui/push/alias/set":
            case "/api/getui/push/alias/delete":
            case "/api/jpush/alias/delete": return pushAlias(c);
            // team maps
            case "/api/mockmap/list": return mapList(user(c));
            case "/api/mockmap/create": return createMap(user(c), c.text());
            case "/api/mockmap/update": return renameMap(user(c), c.num("mapId"), c.str("name"));
            case "/api/mockmap/delete": return deleteMap(user(c), c.num(null));
            case "/api/mockmap/one/all": return fullMap(user(c), c.num(null));
            case "/api/mockmap/member/list": return memberList(user(c), c.num(null));
            case "/api/mockmap/member/add": return addMember(user(c), c.num("mapId"), existing(c.str("username"), 307));
            case "/api/mockmap/member/addrequest": return inviteMember(user(c), c.num("mapId"), existing(c.str("username"), 307));
            case "/api/mockmap/member/addreply": return replyInvite(user(c), c.num("mapId"), c.str("inviterId"), c.bool("agree"));
            case "/api/mockmap/member/delete": return deleteMember(user(c), c.num("mapId"), c.str("userId"));
            case "/api/mockmap/marker/list": return items(markers, user(c), c.num(null));
            case "/api/mockmap/polygon/list": return items(polygons, user(c), c.num(null));
            case "/api/mockmap/route/list": return items(routes, user(c), c.num(null));
            case "/api/mockmap/marker/add": return addItem(markers, user(c), c.obj(), null);
            case "/api/mockmap/polygon/add": return addItem(polygons, user(c), c.obj(), "polygonId");
            case "/api/mockmap/route/add": return addItem(routes, user(c), c.obj(), "routeId");
            case "/api/mockmap/marker/update": return updateItem(markers, user(c), c.obj(), "id", null);
            case "/api/mockmap/polygon/update": return updateItem(polygons, user(c), c.obj(), "polygonId", "polygonId");
            case "/api/mockmap/route/update": return updateItem(routes, user(c), c.obj(), "routeId", "routeId");
            case "/api/mockmap/marker/delete": return deleteItem(markers, user(c), c.num(null));
            case "/api/mockmap/polygon/delete": return deleteItem(polygons, user(c), c.num(null));
            case "/api/mockmap/route/delete": return deleteItem(routes, user(c), c.num(null));
            default: throw new Fail(404, "接口不存在：" + p);
        }
    }

    // ---- app ----

    private Object appInfo(Call c) {
        JsonObject info = config.getAsJsonObject("appInfo").deepCopy();
        JsonArray supported = c.obj().has("supportedAdRequestTypes") ? c.obj().getAsJsonArray("supportedAdRequestTypes") : new JsonArray();
        String type = null, order = System.getProperty("server.adRequestTypes");
        JsonArray preferred = order == null ? config.getAsJsonArray("adRequestTypes") : BackendServer.GSON.toJsonTree(order.split(",")).getAsJsonArray();
        for (JsonElement t : preferred) if (type == null && supported.contains(t)) type = t.getAsString();
        if (type == null) info.remove("adData");
        else info.getAsJsonObject("adData").addProperty("requestType", type);
        String maps = System.getProperty("server.supportMaps"); // the maps it supports, when an operator sets them
        if (maps != null) info.addProperty("supportMaps", maps);
        JsonObject latest = config.getAsJsonObject("latestVersion").deepCopy();
        info.add("latestVersion", latest.get("versionCode"));
        if (latest.get("versionCode").getAsInt() > parseInt(c.headers.get("sspl-versioncode"))) {
            latest.addProperty("appId", c.headers.get("sspl-appid"));
            latest.addProperty("channel", c.headers.get("sspl-channel"));
            info.add("latestVerInfo", latest);
        }
        JsonObject geo = geo(c.ip);
        geo.addProperty("src", "server");
        geo.addProperty("cache", false);
        info.add("ipGeoInfo", geo);
        return info;
    }

    private Object appConfig(Call c) {
        JsonObject out = config.getAsJsonObject("appConfig").deepCopy();
        User u = optUser(c);
        out.addProperty("channel", c.str("channel") != null ? c.str("channel") : c.headers.get("sspl-channel"));
        out.addProperty("version", parseInt(c.headers.get("sspl-versioncode")));
        out.addProperty("isAuditor", u != null && u.auditor);
        out.addProperty("useVerifyCode", config.get("useVerifyCode").getAsBoolean());
        out.add("refundConfig", refundConfig(u));
        return out;
    }

    private JsonObject refundConfig(User u) {
        JsonObject out = config.getAsJsonObject("refundConfig").deepCopy();
        out.addProperty("hasSuccessOrder", u != null && orders.values().stream().anyMatch(o -> owns(u, o) && paid(o)));
        return out;
    }

    private Object marketVersion(String html) {
        Matcher m = Pattern.compile("(?:版本|[Vv]ersion)[^0-9]{0,10}(\\d+(?:\\.\\d+)+)").matcher(html == null ? "" : html);
        if (!m.find()) throw new Fail(404, "未找到版本信息");
        return o("versionName", m.group(1));
    }

    private Object report(Call c) {
        JsonObject r = c.obj().deepCopy();
        r.addProperty("path", c.path);
        r.addProperty("ip", c.ip);
        r.addProperty("time", now());
        reports.add(r);
        if (c.path.endsWith("/auditor/info")) {
            User u = users.get(idOf(c.str("username")));
            if (u != null) u.auditor = true;
        }
        return null;
    }

    private JsonElement keyed(String table, String key) {
        JsonElement e = key == null ? null : config.getAsJsonObject(table).get(key);
        if (e == null) throw new Fail(404, "未找到配置：" + key);
        return e;
    }

    private Object feedback(Call c) {
        String content = c.str("content");
        if (content == null || content.isBlank()) throw new Fail(400, "反馈内容不能为空");
        User u = optUser(c);
        feedback.add(o("channel", c.str("channel"), "contact", c.str("contact"), "content", content,
                "userId", u == null ? null : u.id, "time", now()));
        return null;
    }

    String page(String name) {
        JsonElement text = config.getAsJsonObject("pages").get(name);
        return text == null ? "页面不存在" : text.getAsString();
    }

    /** The region of an IP from the configured ranges (empty fields for an address it doesn't know). */
    JsonObject geo(String ip) {
        JsonObject out = o("ip", ip, "province", "", "city", "", "district", "", "isp", "");
        for (JsonElement e : config.getAsJsonArray("ipRegions")) {
            JsonObject r = e.getAsJsonObject();
            if (inRange(ip, r.get("cidr").getAsString())) {
                for (String k : new String[] {"province", "city", "district", "isp"}) out.add(k, r.get(k));
                break;
            }
        }
        return out;
    }

    private static boolean inRange(String ip, String cidr) {
        try {
            byte[] a = InetAddress.getByName(ip).getAddress(), b = InetAddress.getByName(cidr.substring(0, cidr.indexOf('/'))).getAddress();
            int bits = Integer.parseInt(cidr.substring(cidr.indexOf('/') + 1));
            if (a.length != b.length) return false;
            for (int i = 0; i < bits; i++) if (((a[i / 8] ^ b[i / 8]) & (0x80 >> (i % 8))) != 0) return false;
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    // ---- SMS codes ----

    /** The SMS service: /sms/send issues a random code to a phone, /sms/verify checks it. Returns the message. */
    synchronized String sms(String path, String phone, String code) {
        if (phone == null || !phone.matches("1[3-9]\\d{9}")) throw new Fail(603, "手机号码格式错误");
        if (path.equals("/sms/send")) {
            long[] last = smsCodes.get(phone);
            if (last != null && now() - last[1] < config.get("smsResendSeconds").getAsLong() * 1000) throw new Fail(472, "发送过于频繁，请稍后再试");
            long issued = 100000 + random.nextInt(900000);
            smsCodes.put(phone, new long[] {issued, now()});
            System.out.println("[backend] SMS to " + phone + ": 验证码 " + issued);
            return "验证码已发送";
        }
        checkCode(phone, code);
        return "验证通过";
    }

    String smsCode(String phone) {
        long[] s = smsCodes.get(phone);
        return s == null ? null : String.valueOf(s[0]);
    }

    /** A code is good once, within its minutes. */
    private void checkCode(String phone, String code) {
        long[] s = smsCodes.get(phone);
        if (s == null || s[0] == 0 || !String.valueOf(s[0]).equals(code) || now() - s[1] > minutes("smsCodeMinutes")) throw new Fail(468, "验证码错误或已失效");
        s[0] = 0;
    }

    // ---- accounts ----

    private Object preLoginCheck(String username) {
        boolean exists = idOf(username) != null;
        return o("userExists", exists, "verifyCodeRequired", !exists && config.get("useVerifyCode").getAsBoolean());
    }

    private Object passwordLogin(Call c) {
        String username = c.str("username"), password = c.str("password"), devId = c.str("devId");
        User u = users.get(idOf(username));
        if (u == null) {
            if (username == null || !username.matches("1[3-9]\\d{9}")) throw new Fail(400, "手机号码格式错误");
            checkPwd(password);
            u = newUser(username, "phone");
            setPwd(u, password);
            addDevice(u, c.obj(), false);
            return login(u, 0, true);
        }
        if (u.pwdHash == null || !u.pwdHash.equals(BackendServer.hash(u.salt, password))) throw new Fail(403, "账号或密码错误");
        if (devId != null && !u.devs.isEmpty() && device(u, devId) == null) throw new Fail(336, "当前设备未授权密码登录，请在已登录的设备上授权");
        if (devId != null && u.devs.isEmpty()) addDevice(u, c.obj(), false);
        return login(u, 0, false);
    }

    private Object register(Call c) {
        String username = c.str("username");
        if (idOf(username) != null) throw new Fail(409, "该手机号已注册");
        if (username == null || !username.matches("1[3-9]\\d{9}")) throw new Fail(400, "手机号码格式错误");
        checkPwd(c.str("password"));
        User u = newUser(username, "phone");
        setPwd(u, c.str("password"));
        return login(u, 0, true);
    }

    private Object codeLogin(Call c) {
        String username = c.str("username");
        checkCode(username, c.str("code"));
        User u = users.get(idOf(username));
        boolean register = u == null;
        if (register) u = newUser(username, "phone");
        return login(u, 0, register);
    }

    private Object tokenLogin(Call c) {
        User u = user(c);
        String[] t = tokens.remove(c.headers.get("sspl-token"));
        return login(u, t.length > 2 ? Integer.parseInt(t[2]) : u.loginType, false);
    }

    /** Third-party login: the account recorded for the platform's openId (or unionId), created at first login. */
    private Object openLogin(Call c, String platform, int type) {
        String openId = c.str("openId"), unionId = c.str("unionId");
        if (openId == null) throw new Fail(400, "openId缺失");
        User u = null;
        for (User x : users.values()) {
            if (openId.equals(x.openIds.get(platform)) || unionId != null && unionId.equals(x.openIds.get(platform + ":union"))) u = x;
        }
        boolean register = u == null;
        if (register) {
            u = newUser(null, platform);
            u.nickname = c.str("nickname");
            u.figureUrl = c.str("figureUrl");
        }
        u.openIds.put(platform, openId);
        if (unionId != null) u.openIds.put(platform + ":union", unionId);
        loginRecords.add(o("userId", u.id, "platform", platform, "openId", openId, "ip", c.ip, "time", now()));
        return login(u, type, register);
    }

    /** The platform's access token for a sign-in code, with the user's openId on the platform for that code. */
    private Object accessToken(String platform, String code, String openIdName, String unionIdName) {
        if (code == null || code.isBlank()) throw new Fail(400, "code缺失");
        String openId = BackendServer.hash(platform, code).replaceAll("[^A-Za-z0-9]", "").substring(0, 24);
        JsonObject out = o("accessToken", UUID.randomUUID().toString(), openIdName, openId);
        platformTokens.put(out.get("accessToken").getAsString(), openId);
        if (unionIdName != null) out.addProperty(unionIdName, "u" + openId);
        return out;
    }

    /** The open platform's user info (its /oauth/userinfo/) for an access token this server issued with the openId. */
    synchronized JsonObject platformUserInfo(String accessToken, String openId) {
        if (accessToken == null || openId == null || !openId.equals(platformTokens.get(accessToken))) {
            return o("data", o("error_code", 2190008, "description", "access_token无效"));
        }
        return o("data", o("error_code", 0, "open_id", openId, "union_id", "u" + openId, "nickname", "抖音用户" + openId.substring(openId.length() - 4), "avatar", ""));
    }

    private Object updateUser(User u, JsonObject info) {
        if (info.has("nickname") && !info.get("nickname").isJsonNull()) u.nickname = info.get("nickname").getAsString();
        if (info.has("figureUrl") && !info.get("figureUrl").isJsonNull()) u.figureUrl = info.get("figureUrl").getAsString();
        return userInfo(u);
    }

    private Object bindPhone(User u, Call c) {
        String phone = c.str("username");
        if (phone == null || !phone.matches("1[3-9]\\d{9}")) throw new Fail(400, "手机号码格式错误");
        String other = idOf(phone);
        if (other != null && !other.equals(u.id)) throw new Fail(409, "该手机号已被其他账号绑定");
        u.username = phone;
        if (c.str("password") != null) setPwd(u, c.str("password"));
        if (c.str("devId") != null) addDevice(u, c.obj(), true);
        return null;
    }

    /** oldPassword null: first password only; "": replace without the old one; else the old one must match. */
    private Object setPassword(User u, String oldPassword, String password) {
        if (oldPassword == null && u.pwdHash != null) throw new Fail(400, "已设置过密码");
        if (oldPassword != null && !oldPassword.isEmpty() && (u.pwdHash == null || !u.pwdHash.equals(BackendServer.hash(u.salt, oldPassword)))) {
            throw new Fail(403, "原密码错误");
        }
        setPwd(u, password);
        return null;
    }

    private Object resetByCode(Call c) {
        User u = existing(c.str("username"));
        checkCode(u.username, c.str("code"));
        setPwd(u, c.str("password"));
        tokens.values().removeIf(t -> t[0].equals(u.id));
        return null;
    }

    private static void checkPwd(String password) {
        if (password == null || password.length() < 6) throw new Fail(400, "密码至少6位");
    }

    private void setPwd(User u, String password) {
        checkPwd(password);
        u.salt = UUID.randomUUID().toString();
        u.pwdHash = BackendServer.hash(u.salt, password);
    }

    private Object logout(Call c) {
        String token = c.headers.get("sspl-token");
        if (token != null) tokens.remove(token);
        return null;
    }

    private Object deleteUser(User u) {
        users.remove(u.id);
        tokens.values().removeIf(t -> t[0].equals(u.id));
        couples.removeIf(x -> has(x, u.id));
        shares.removeIf(x -> x.get("observerId").getAsString().equals(u.id) || x.get("targetId").getAsString().equals(u.id));
        for (Set<String> m : members.values()) m.remove(u.id);
        return null;
    }

    // ---- devices authorised for password login ----

    private Object authoriseDevice(User u, Call c) {
        addDevice(u, c.obj(), c.bool("delOtherIfMaxLimit"));
        return devices(u);
    }

    private void addDevice(User u, JsonObject d, boolean dropOldest) {
        String devId = d.has("devId") ? d.get("devId").getAsString() : null;
        if (devId == null || device(u, devId) != null) return;
        if (u.devs.size() >= config.get("maxAuthedDevs").getAsInt()) {
            if (!dropOldest) throw new Fail(337, "授权设备数已达上限");
            u.devs.remove(0);
        }
        u.devs.add(o("id", ++seq, "devId", devId, "brand", str(d, "brand"), "model", str(d, "model"), "userId", u.id, "createTime", now()));
    }

    private Object deviceStatus(String username, String devId) {
        User u = existing(username);
        if (device(u, devId) == null) throw new Fail(336, "当前设备未授权密码登录");
        return null;
    }

    private JsonObject devices(User u) {
        JsonArray list = new JsonArray();
        u.devs.forEach(list::add);
        return o("list", list, "maxNumOfAuthedPwdLoginDevPerUser", config.get("maxAuthedDevs"));
    }

    private Object deleteDevice(User u, int id) {
        if (!u.devs.removeIf(d -> d.get("id").getAsInt() == id)) throw new Fail(404, "设备不存在");
        return null;
    }

    private static JsonObject device(User u, String devId) {
        for (JsonObject d : u.devs) if (d.get("devId").getAsString().equals(devId)) return d;
        return null;
    }

    // ---- users and tokens ----

    private User newUser(String username, String way) {
        User u = new User();
        u.id = String.valueOf(++seq);
        u.username = username;
        u.nickname = username != null ? "用户" + username.substring(Math.max(0, username.length() - 4)) : "用户" + u.id;
        u.registerWay = way;
        u.invitationCode = Integer.toString(seq * 7919, 36).toUpperCase();
        u.createTime = now();
        users.put(u.id, u);
        return u;
    }

    /** A login by a third party's authorisation (type 1-3, kept by its token's logins) may authorise password-login devices. */
    private JsonObject login(User u, int type, boolean register) {
        String token = UUID.randomUUID().toString().replace("-", "");
        long expiration = now() + Long.getLong("mkmp.server.tokenTtlSeconds", config.get("tokenDays").getAsLong() * 86400) * 1000;
        tokens.put(token, new String[] {u.id, String.valueOf(expiration), String.valueOf(type)});
        u.loginTime = now();
        return o("loginType", type, "userInfo", userInfo(u), "tokenInfo", o("token", token, "expiration", expiration),
                "isFreeUser", !orders.values().stream().anyMatch(x -> owns(u, x) && paid(x)), "canAuthPwdLoginDev", type != 0, "register", register);
    }

    /** The caller's account: 304 for a token it doesn't know (or none), 302 for one past its expiration. */
    private User user(Call c) {
        String token = c.headers.get("sspl-token");
        String[] t = token == null ? null : tokens.get(token);
        if (t == null || !users.containsKey(t[0])) throw new Fail(304, "登录已失效，请重新登录");
        if (Long.parseLong(t[1]) < now()) throw new Fail(302, "登录已过期，请重新登录");
        return users.get(t[0]);
    }

    private User optUser(Call c) {
        try {
            return user(c);
        } catch (Fail f) {
            return null;
        }
    }

    private String idOf(String username) {
        if (username == null) return null;
        for (User u : users.values()) if (username.equals(u.username)) return u.id;
        return null;
    }

    private User existing(String username) {
        return existing(username, 404);
    }

    /** The user of that name; else the answer code the caller's screen reads (307: the other side has no account). */
    private User existing(String username, int code) {
        User u = users.get(idOf(username));
        if (u == null) throw new Fail(code, "用户不存在");
        return u;
    }

    private JsonObject userInfo(User u) {
        long vip = 0;
        for (JsonObject x : orders.values()) {
            if (owns(u, x) && paid(x)) vip = Math.max(vip, x.get("paymentTime").getAsLong()) + x.get("effectiveDays").getAsLong() * 86400000L;
        }
        return o("id", u.id, "username", u.username, "nickname", u.nickname, "figureUrl", u.figureUrl, "vipExpires", vip,
                "hasPaid", vip > 0, "hasPassword", u.pwdHash != null, "roleId", u.auditor ? "auditor" : "user",
                "roleName", u.auditor ? "审核员" : "普通用户", "invitationCode", u.invitationCode, "createTime", u.createTime, "loginTime", u.loginTime);
    }

    private Object publicInfo(User u) {
        return o("userId", u.id, "username", u.username, "nickname", u.nickname, "figureUrl", u.figureUrl, "registerWay", u.registerWay);
    }

    // ---- goods, orders and refunds ----

    private Object actualGoods(Call c) {
        JsonArray out = new JsonArray();
        for (JsonElement e : config.getAsJsonArray("actualGoods")) {
            JsonObject g = e.getAsJsonObject();
            if (matches(c, g, "id") && matches(c, g, "type") && matches(c, g, "name")) out.add(g);
        }
        return out;
    }

    private static boolean matches(Call c, JsonObject g, String key) {
        String want = c.str(key);
        return want == null || want.isEmpty() || want.equals("0") || want.replaceAll("\\.0$", "").equals(g.get(key).getAsString());
    }

    private Object placeOrder(Call c, int payMethod) {
        User u = user(c);
        JsonObject goods = null;
        for (JsonElement e : config.getAsJsonArray("goods")) if (e.getAsJsonObject().get("id").getAsInt() == c.num("goodsId")) goods = e.getAsJsonObject();
        if (goods == null) throw new Fail(404, "商品不存在");
        if (payMethod != 0 && payMethod != 1) throw new Fail(400, "不支持的支付方式");
        int num = c.str("num") == null ? 1 : Math.max(1, c.num("num"));
        double price = Double.parseDouble(goods.get(c.bool("useOriginPrice") ? "originPrice" : "nowPrice").getAsString());
        String id = String.valueOf(System.currentTimeMillis()) + (++seq), tradeNo = "T" + id;
        String amount = String.format("%.2f", price * num);
        JsonObject order = o("id", id, "tradeNo", tradeNo, "goodsId", goods.get("id"), "goodsName", goods.get("name"), "num", num,
                "effectiveDays", goods.get("effectiveDays").getAsInt() * num, "amount", Double.parseDouble(amount), "tradeStatus", "unpaid",
                "createTime", now(), "payMethod", payMethod, "refundAmount", 0, "canRefundAmount", 0, "canFullRefund", false,
                "canRefundDirectly", false, "appChannel", c.str("channel"), "userId", u.id);
        orders.put(id, order);
        long expire = now() + 15 * 60000L;
        String body = payMethod == 0
                ? "out_trade_no=" + tradeNo + "&total_amount=" + amount + "&subject=" + goods.get("name").getAsString() + "&timeout_express=15m"
                : BackendServer.GSON.toJson(o("appId", config.getAsJsonObject("appConfig").get("wxAppId"), "partnerId", "replacement",
                        "prepayId", "wx" + id, "packageValue", "Sign=WXPay", "nonceStr", UUID.randomUUID().toString().replace("-", ""),
                        "timeStamp", String.valueOf(now() / 1000), "sign", BackendServer.hash(id, amount)));
        return o("orderId", id, "payMethod", payMethod, "paymentBody", body, "h5Pay", false, "wapUrl", null, "payId", tradeNo, "timeExpire", expire);
    }

    private JsonObject order(User u, String idOrTradeNo) {
        for (JsonObject x : orders.values()) {
            if (owns(u, x) && (x.get("id").getAsString().equals(idOrTradeNo) || x.get("tradeNo").getAsString().equals(idOrTradeNo))) return x;
        }
        throw new Fail(404, "订单不存在");
    }

    private Object orderStatus(User u, String id) {
        JsonObject x = orders.get(id);
        return x == null || !owns(u, x) ? "not_exist" : x.get("tradeStatus").getAsString();
    }

    private Object cancelOrder(User u, String id) {
        JsonObject x = order(u, id);
        if (paid(x)) throw new Fail(400, "订单已支付，不能取消");
        x.addProperty("tradeStatus", "closed");
        return null;
    }

    private Object refund(User u, String idOrTradeNo) {
        if (!paid(order(u, idOrTradeNo))) throw new Fail(400, "订单未支付，无需退款");
        throw new Fail(403, "请提交退款申请，审核后退款");
    }

    private Object refundRequest(User u, Call c) {
        JsonObject x = order(u, c.str("oidtno"));
        if (!paid(x)) throw new Fail(400, "订单未支付，无需退款");
        String reason = c.str("reason");
        if (reason == null || reason.isBlank()) throw new Fail(400, "请填写退款原因");
        JsonObject req = null;
        for (JsonObject r : refundRequests) if (r.get("oid").getAsString().equals(x.get("id").getAsString())) req = r;
        if (req == null) {
            req = o("id", ++seq, "oid", x.get("id"), "tradeNo", x.get("tradeNo"), "uid", u.id, "requestCount", 0, "status", 0);
            refundRequests.add(req);
        }
        req.addProperty("reason", reason);
        req.addProperty("userPhone", c.str("userPhone"));
        req.addProperty("requestCount", req.get("requestCount").getAsInt() + 1);
        req.addProperty("time", now());
        return o("canRefund", true, "canFullRefund", x.get("canFullRefund"), "amountConsumed", 0);
    }

    private Object refundRequests(User u) {
        JsonArray out = new JsonArray();
        for (JsonObject r : refundRequests) if (r.get("uid").getAsString().equals(u.id)) out.add(r);
        return out;
    }

    private int available(User u, int goodsId) {
        int bought = 0;
        for (JsonObject x : orders.values()) if (owns(u, x) && paid(x) && x.get("goodsId").getAsInt() == goodsId) bought += x.get("num").getAsInt();
        return bought - consumed.getOrDefault(u.id + ":" + goodsId, 0);
    }

    private Object consumables(User u, int goodsId) {
        return o("id", goodsId, "goodsId", goodsId, "num", available(u, goodsId), "userId", u.id);
    }

    private Object consume(User u, int goodsId, int num) {
        if (num <= 0 || available(u, goodsId) < num) throw new Fail(400, "可用数量不足");
        consumed.merge(u.id + ":" + goodsId, num, Integer::sum);
        return available(u, goodsId);
    }

    private static boolean owns(User u, JsonObject order) {
        return order.get("userId").getAsString().equals(u.id);
    }

    /** An order is paid only once a payment for it is confirmed, which nothing in this replacement does. */
    private static boolean paid(JsonObject order) {
        return "success".equals(order.get("tradeStatus").getAsString());
    }

    // ---- couples ----

    private Object coupleRequest(User u, User target) {
        if (target.id.equals(u.id)) throw new Fail(400, "不能绑定自己");
        if (coupleOf(u.id) != null || coupleOf(target.id) != null) throw new Fail(400, "对方或你已绑定");
        coupleReqs.add(u.id + ">" + target.id);
        message(target.id, 1, "绑定请求", name(u) + "申请绑定你为好友", o("requesterId", u.id, "requesterUsername", name(u)));
        return null;
    }

    private Object coupleReply(User u, String reqUserId, boolean agree) {
        if (!coupleReqs.remove(reqUserId + ">" + u.id)) throw new Fail(404, "绑定请求不存在或已处理");
        if (agree) {
            if (coupleOf(u.id) != null || coupleOf(reqUserId) != null) throw new Fail(400, "对方或你已绑定");
            couples.add(o("id", ++seq, "uid1", reqUserId, "uid2", u.id, "time", now()));
        }
        message(reqUserId, agree ? 2 : 3, agree ? "绑定成功" : "绑定被拒绝", name(u) + (agree ? "同意了你的绑定请求" : "拒绝了你的绑定请求"), o("userId", u.id));
        return null;
    }

    private Object couple(User u) {
        JsonObject x = coupleOf(u.id);
        if (x == null) return JsonNull.INSTANCE;
        JsonObject out = x.deepCopy();
        for (String k : new String[] {"1", "2"}) {
            User m = users.get(x.get("uid" + k).getAsString());
            out.addProperty("u" + k + "Username", m.username);
            out.addProperty("u" + k + "Nickname", m.nickname);
            out.addProperty("u" + k + "VipExpires", userInfo(m).get("vipExpires").getAsLong());
            out.add("u" + k + "Location", latest.getOrDefault(m.id, null));
        }
        return out;
    }

    private Object unbind(User u, int id) {
        JsonObject x = coupleOf(u.id);
        if (x == null || x.get("id").getAsInt() != id) throw new Fail(404, "绑定关系不存在");
        couples.remove(x);
        message(other(x, u.id), 8, "解除绑定", name(u) + "解除了与你的绑定", o("userId", u.id));
        return null;
    }

    private Object poke(User u) {
        JsonObject x = coupleOf(u.id);
        if (x == null) throw new Fail(400, "尚未绑定");
        message(other(x, u.id), 10, "戳一戳", name(u) + "戳了你一下", o("userId", u.id));
        return null;
    }

    private JsonObject coupleOf(String id) {
        for (JsonObject x : couples) if (has(x, id)) return x;
        return null;
    }

    private static boolean has(JsonObject couple, String id) {
        return couple.get("uid1").getAsString().equals(id) || couple.get("uid2").getAsString().equals(id);
    }

    private static String other(JsonObject couple, String id) {
        return couple.get("uid1").getAsString().equals(id) ? couple.get("uid2").getAsString() : couple.get("uid1").getAsString();
    }

    // ---- location sharing ----

    private Object shareRequest(User observer, User target) {
        if (target.id.equals(observer.id)) throw new Fail(400, "不能添加自己");
        if (share(observer.id, target.id) != null) throw new Fail(400, "已在好友列表中");
        shareReqs.add(observer.id + ">" + target.id);
        message(target.id, 1, "位置共享请求", name(observer) + "请求查看你的位置", o("requesterId", observer.id, "requesterUsername", name(observer), "share", true));
        return null;
    }

    private Object shareReply(User target, String observerId, boolean agree) {
        if (!shareReqs.remove(observerId + ">" + target.id)) throw new Fail(404, "请求不存在或已处理");
        if (agree) shares.add(o("id", ++seq, "observerId", observerId, "targetId", target.id, "time", now()));
        message(observerId, agree ? 2 : 3, agree ? "位置共享已同意" : "位置共享被拒绝", name(target) + (agree ? "同意了你的位置共享请求" : "拒绝了你的位置共享请求"), o("userId", target.id));
        return null;
    }

    private Object friends(User u) {
        JsonArray out = new JsonArray();
        for (JsonObject s : shares) {
            if (!s.get("observerId").getAsString().equals(u.id)) continue;
            User t = users.get(s.get("targetId").getAsString());
            out.add(o("id", s.get("id"), "userId", t.id, "username", t.username, "nickname", t.nickname, "figureUrl", t.figureUrl,
                    "remark", s.get("remark"), "time", s.get("time"), "location", latest.get(t.id)));
        }
        return out;
    }

    private Object authorized(User u) {
        JsonArray out = new JsonArray();
        for (JsonObject s : shares) {
            if (!s.get("targetId").getAsString().equals(u.id)) continue;
            User ob = users.get(s.get("observerId").getAsString());
            out.add(o("id", s.get("id"), "userId", ob.id, "username", ob.username, "nickname", ob.nickname, "figureUrl", ob.figureUrl,
                    "time", s.get("time"), "vipExpires", userInfo(ob).get("vipExpires")));
        }
        return out;
    }

    private Object deleteShare(User u, int id) {
        for (JsonObject s : shares) {
            if (s.get("id").getAsInt() == id && (s.get("observerId").getAsString().equals(u.id) || s.get("targetId").getAsString().equals(u.id))) {
                shares.remove(s);
                if (s.get("targetId").getAsString().equals(u.id)) message(s.get("observerId").getAsString(), 8, "取消位置共享", name(u) + "取消了位置共享", o("userId", u.id));
                return null;
            }
        }
        throw new Fail(404, "好友不存在");
    }

    private Object seekHelp(User u, JsonObject d) {
        int sent = 0;
        for (JsonElement id : d.has("observerIds") ? d.getAsJsonArray("observerIds") : new JsonArray()) {
            if (share(id.getAsString(), u.id) == null) continue;
            message(id.getAsString(), 4, "求助", name(u) + "向你发出了求助", o("userId", u.id, "lat", d.get("lat"), "lng", d.get("lng"), "addr", d.get("addr")));
            sent++;
        }
        if (sent == 0) throw new Fail(400, "没有可求助的好友");
        return null;
    }

    private JsonObject share(String observerId, String targetId) {
        for (JsonObject s : shares) {
            if (s.get("observerId").getAsString().equals(observerId) && s.get("targetId").getAsString().equals(targetId)) return s;
        }
        return null;
    }

    private boolean canSee(User u, String otherId) {
        JsonObject c = coupleOf(u.id);
        if (u.id.equals(otherId) || c != null && other(c, u.id).equals(otherId) || share(u.id, otherId) != null) return true;
        throw new Fail(403, "无权查看该用户的位置");
    }

    // ---- locations ----

    private Object notifyLocation(User u, JsonObject d, boolean toObserver) {
        JsonObject loc = o("lat", d.get("lat"), "lng", d.get("lng"), "address", d.get("address"), "speed", d.get("speed"),
                "accuracy", d.get("accuracy"), "time", d.has("time") ? d.get("time") : new JsonPrimitive(now()));
        latest.put(u.id, loc);
        JsonObject c = coupleOf(u.id);
        String to = toObserver ? str(d, "observerId") : c == null ? null : other(c, u.id);
        if (to != null) {
            JsonObject extras = loc.deepCopy();
            extras.addProperty("userId", u.id);
            message(to, 7, "当前位置", name(u) + "的当前位置", extras);
        }
        return null;
    }

    private Object latestOf(User u, String id) {
        canSee(u, id);
        return latest.containsKey(id) ? latest.get(id) : JsonNull.INSTANCE;
    }

    private Object requestUpload(User u, String id, boolean answer) {
        canSee(u, id);
        message(id, 6, "位置请求", name(u) + "请求你的当前位置", o("observerId", u.id));
        return answer ? (latest.containsKey(id) ? latest.get(id) : JsonNull.INSTANCE) : null;
    }

    private Object uploadBatch(User u, JsonObject d) {
        List<JsonObject> list = points.computeIfAbsent(u.id, k -> new ArrayList<>());
        for (JsonElement e : d.has("list") ? d.getAsJsonArray("list") : new JsonArray()) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            p.addProperty("id", ++seq);
            p.addProperty("userId", u.id);
            list.add(p);
            JsonObject last = latest.get(u.id);
            if (last == null || last.get("time").getAsLong() <= p.get("time").getAsLong()) {
                latest.put(u.id, o("lat", p.get("lat"), "lng", p.get("lng"), "speed", p.get("speed"), "accuracy", p.get("accuracy"), "time", p.get("time")));
            }
        }
        return null;
    }

    private Object path(User u, Call c) {
        String id = c.str("targetUserId");
        canSee(u, id);
        long from = Long.parseLong(c.str("startTime")), to = Long.parseLong(c.str("endTime"));
        return page(points.getOrDefault(id, List.of()), p -> p.get("time").getAsLong() >= from && p.get("time").getAsLong() <= to, c);
    }

    // ---- messages and notifications ----

    private void message(String to, int type, String title, String content, JsonObject extras) {
        msgs.computeIfAbsent(to, k -> new ArrayList<>()).add(o("id", ++seq, "type", type, "title", title, "content", content,
                "extras", BackendServer.GSON.toJson(extras), "targetId", to, "time", now(), "hasRead", false, "handled", 0));
    }

    private Object unread(Map<String, List<JsonObject>> box, User u, Call c) {
        return page(box.getOrDefault(u.id, List.of()), m -> !m.get("hasRead").getAsBoolean(), c);
    }

    private Object markRead(Map<String, List<JsonObject>> box, User u, JsonElement ids) {
        Set<Integer> set = new HashSet<>();
        if (ids != null && ids.isJsonArray()) for (JsonElement e : ids.getAsJsonArray()) set.add(e.getAsInt());
        else if (ids != null && ids.isJsonPrimitive()) set.add(ids.getAsInt());
        for (JsonObject m : box.getOrDefault(u.id, List.of())) if (set.contains(m.get("id").getAsInt())) m.addProperty("hasRead", true);
        return null;
    }

    private String reader(Call c) {
        User u = optUser(c);
        return u != null ? u.id : "ip:" + c.ip;
    }

    private Object notifications(Call c) {
        Set<Integer> read = notificationsRead.getOrDefault(reader(c), Set.of());
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : config.getAsJsonArray("notifications")) list.add(e.getAsJsonObject());
        return page(list, n -> !read.contains(n.get("id").getAsInt()) && (!n.has("expireTime") || n.get("expireTime").getAsLong() > now()), c);
    }

    private Object readNotifications(Call c) {
        Set<Integer> read = notificationsRead.computeIfAbsent(reader(c), k -> new HashSet<>());
        if (c.data != null && c.data.isJsonArray()) for (JsonElement e : c.data.getAsJsonArray()) read.add(e.getAsInt());
        return null;
    }

    private Object pushAlias(Call c) {
        Set<String> ids = pushAliases.computeIfAbsent(c.str("alias"), k -> new HashSet<>());
        if (c.path.endsWith("/set")) ids.add(c.str("cid"));
        else if (c.str("onlyCid") != null) ids.remove(c.str("onlyCid"));
        else ids.removeIf(id -> !id.equals(c.str("withoutCid")) && !id.equals(c.str("withoutRegId")));
        return null;
    }

    private JsonObject page(List<JsonObject> all, Predicate<JsonObject> filter, Call c) {
        int pageNo = Math.max(1, c.str("page") == null ? 1 : c.num("page")), size = Math.max(1, c.str("size") == null ? 20 : c.num("size"));
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject x : all) if (filter.test(x)) hits.add(x);
        JsonArray records = new JsonArray();
        for (int i = (pageNo - 1) * size; i < Math.min(hits.size(), pageNo * size); i++) records.add(hits.get(i));
        return o("records", records, "total", hits.size(), "size", size, "current", pageNo, "pages", (hits.size() + size - 1) / size);
    }

    // ---- team maps ----

    private JsonObject map(User u, int mapId, boolean ownerOnly) {
        JsonObject m = maps.get(mapId);
        if (m == null || !members.get(mapId).contains(u.id)) throw new Fail(404, "团体不存在");
        if (ownerOnly && !m.get("ownId").getAsString().equals(u.id)) throw new Fail(403, "只有创建者可以操作");
        m.addProperty("memberNum", members.get(mapId).size());
        return m;
    }

    private Object mapList(User u) {
        JsonArray out = new JsonArray();
        for (int id : maps.keySet()) if (members.get(id).contains(u.id)) out.add(map(u, id, false));
        return out;
    }

    private Object createMap(User u, String name) {
        if (name.isBlank()) throw new Fail(400, "名称不能为空");
        int id = ++seq;
        maps.put(id, o("id", id, "ownId", u.id, "name", name, "createTime", now(), "memberNum", 1));
        members.put(id, new HashSet<>(Set.of(u.id)));
        return maps.get(id);
    }

    private Object renameMap(User u, int mapId, String name) {
        map(u, mapId, true).addProperty("name", name);
        return null;
    }

    private Object deleteMap(User u, int mapId) {
        map(u, mapId, true);
        maps.remove(mapId);
        members.remove(mapId);
        for (Map<Integer, JsonObject> items : List.of(markers, polygons, routes)) items.values().removeIf(x -> x.get("mapId").getAsInt() == mapId);
        return null;
    }

    private Object fullMap(User u, int mapId) {
        JsonObject m = map(u, mapId, false).deepCopy();
        m.add("markers", items(markers, u, mapId));
        m.add("polygons", items(polygons, u, mapId));
        m.add("routes", items(routes, u, mapId));
        return m;
    }

    private Object memberList(User u, int mapId) {
        map(u, mapId, false);
        JsonArray out = new JsonArray();
        for (String id : members.get(mapId)) {
            User m = users.get(id);
            out.add(o("id", Integer.parseInt(id), "mapId", mapId, "userId", id, "username", name(m), "location", latest.get(id)));
        }
        return out;
    }

    private Object addMember(User u, int mapId, User target) {
        map(u, mapId, true);
        members.get(mapId).add(target.id);
        return null;
    }

    private Object inviteMember(User u, int mapId, User target) {
        JsonObject m = map(u, mapId, false);
        if (members.get(mapId).contains(target.id)) throw new Fail(400, "对方已是成员");
        mapInvites.add(mapId + ":" + u.id + ">" + target.id);
        msgs2.computeIfAbsent(target.id, k -> new ArrayList<>()).add(o("id", ++seq, "type", "mockmap_member_add_req", "title", "团体邀请",
                "content", name(u) + "邀请你加入" + m.get("name").getAsString(), "extras", BackendServer.GSON.toJson(o("mapId", mapId,
                        "mapName", m.get("name"), "inviterId", u.id, "inviterUsername", name(u))),
                "srcUserId", u.id, "targetUserId", target.id, "time", now(), "hasRead", false));
        return null;
    }

    private Object replyInvite(User u, int mapId, String inviterId, boolean agree) {
        if (!mapInvites.remove(mapId + ":" + inviterId + ">" + u.id)) throw new Fail(404, "邀请不存在或已处理");
        if (agree && maps.containsKey(mapId)) members.get(mapId).add(u.id);
        return null;
    }

    private Object deleteMember(User u, int mapId, String userId) {
        JsonObject m = map(u, mapId, !u.id.equals(userId));
        if (m.get("ownId").getAsString().equals(userId)) throw new Fail(400, "创建者不能退出，请删除团体");
        members.get(mapId).remove(userId);
        return null;
    }

    private JsonArray items(Map<Integer, JsonObject> table, User u, int mapId) {
        map(u, mapId, false);
        JsonArray out = new JsonArray();
        for (JsonObject x : table.values()) if (x.get("mapId").getAsInt() == mapId) out.add(x);
        return out;
    }

    private Object addItem(Map<Integer, JsonObject> table, User u, JsonObject d, String idName) {
        if (!d.has("mapId")) throw new Fail(400, "参数缺失：mapId");
        map(u, d.get("mapId").getAsInt(), false);
        JsonObject x = d.deepCopy();
        int id = ++seq;
        x.addProperty("id", id);
        x.addProperty("creatorId", u.id);
        x.addProperty("creatorName", name(u));
        x.addProperty("createTime", now());
        numberPoints(x, id, idName);
        table.put(id, x);
        return null;
    }

    private Object updateItem(Map<Integer, JsonObject> table, User u, JsonObject d, String idKey, String idName) {
        JsonObject x = d.has(idKey) ? table.get(d.get(idKey).getAsInt()) : null;
        if (x == null) throw new Fail(404, "内容不存在");
        map(u, x.get("mapId").getAsInt(), false);
        for (String k : d.keySet()) if (!k.equals(idKey) && !k.equals("mapId") && !k.equals("id") && !d.get(k).isJsonNull()) x.add(k, d.get(k).deepCopy());
        numberPoints(x, x.get("id").getAsInt(), idName);
        return null;
    }

    private void numberPoints(JsonObject x, int id, String idName) {
        if (idName == null || !x.has("points") || !x.get("points").isJsonArray()) return;
        int n = 0;
        for (JsonElement p : x.getAsJsonArray("points")) {
            p.getAsJsonObject().addProperty("id", ++seq);
            p.getAsJsonObject().addProperty(idName, id);
            if (idName.equals("routeId")) p.getAsJsonObject().addProperty("orderNum", ++n);
        }
    }

    private Object deleteItem(Map<Integer, JsonObject> table, User u, int id) {
        JsonObject x = table.get(id);
        if (x == null) throw new Fail(404, "内容不存在");
        map(u, x.get("mapId").getAsInt(), false);
        table.remove(id);
        return null;
    }

    // ---- small helpers ----

    private static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v) : v instanceof Boolean ? new JsonPrimitive((Boolean) v) : new JsonPrimitive(v.toString()));
        }
        return o;
    }

    private static String str(JsonObject d, String key) {
        return d.has(key) && !d.get(key).isJsonNull() ? d.get(key).getAsString() : null;
    }

    private static String name(User u) {
        return u.username != null ? u.username : u.nickname;
    }

    private static Object ok(Object ignored) {
        return null;
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (Exception e) {
            return 0;
        }
    }

    private long minutes(String key) {
        return config.get(key).getAsLong() * 60000L;
    }

    private static long now() {
        return System.currentTimeMillis();
    }
}
