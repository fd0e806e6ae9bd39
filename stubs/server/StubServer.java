// Stand-in for the app's API server (every endpoint of conn/api/ServerApi.java): a small working replacement
// kept in memory on 127.0.0.1. It reads requests as HttpInterceptor and ConstructDataUtil write them and answers
// {code, message, data} encrypted as FastJsonResponseBodyConverter reads it. Also answers the translation GET with the text.
package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.jalvavan.util.EncryptUtils;
import com.lantabex.vot.conn.RetrofitUtils;
import com.lantabex.vot.ut.ConstructDataUtil;
import com.lantabex.vot.ut.UserUtil;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

public final class StubServer {
    /** FastJsonResponseBodyConverter's key. */
    static final String KEY = "REPLACE_WITH_KEY";
    static final int IM_APPID = 1400000001, PAGE = 20, MSG_PRICE = 2, SIGN_GOLD = 10, MOOD_GOLD = 5, PROFILE_GOLD = 20;
    static final int GIFT_MAX = 1000, MIN_DRAW = 100;
    static final double CONVER = 0.1;
    static final String[] PROFILE = {"nickname", "area", "height", "age", "weight", "work", "education", "marriage",
            "income", "cohabitation", "blood", "friendsfor", "wantchild", "mood"};
    static final String[] HIDDEN = {"password", "token", "signkey", "appid", "google_fcm", "email", "phonenumber",
            "drawname", "draw1", "draw2", "draw3", "draw4"};

    interface Handler {
        Object handle(Req r) throws ApiError;
    }

    static final class ApiError extends Exception {
        final int code;

        ApiError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final class Req {
        JSONObject f = new JSONObject();
        Map<String, List<byte[]>> files = new HashMap<>();
        /** The name extension (".mp4", or "") of each file part, at its place in files. */
        Map<String, List<String>> exts = new HashMap<>();
        Acct me;

        String s(String k) {
            String v = f.getString(k);
            return v == null ? "" : v;
        }

        int i(String k) {
            try {
                return Integer.parseInt(s(k).trim());
            } catch (NumberFormatException e) {
                return 0;
            }
        }
    }

    static final class Acct {
        final JSONObject p = new JSONObject();
        final Set<String> follows = new HashSet<>(), blacks = new HashSet<>(), greeted = new HashSet<>();
        final List<JSONObject> orders = new ArrayList<>();
        String device = "", signDay = "", moodDay = "";
        long vipUntil, lastSeen, charm, charmTotal;
        int vipGrade, photoSeq;
        boolean profileRewarded;

        String uid() {
            return p.getString("uid");
        }

        int gold() {
            return p.getIntValue("gold");
        }
    }

    static final Map<String, Handler> ROUTES = new HashMap<>();
    static final Map<String, Acct> USERS = new LinkedHashMap<>();
    static final Map<String, String> TOKENS = new HashMap<>();
    static final Map<String, byte[]> FILES = new HashMap<>();
    static final List<JSONObject> MESSAGES = new ArrayList<>(), PURCHASES = new ArrayList<>(), REPORTS = new ArrayList<>();
    static final Random RANDOM = new Random();
    static HttpServer http;
    static String base;
    /** Server settings a run or test may switch: the web top-up page (rh_pp paypalswitch), the slow-request seconds. */
    public static boolean webTopUp;
    public static String slowSeconds = "5";
    static int nextUid = 100001, nextId = 1;

    private StubServer() {
    }

    /** Starts the server once on a free port of 127.0.0.1 and returns its base URL (ending in "/"). */
    public static synchronized String start() throws java.io.IOException {
        if (http == null) {
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            http.createContext("/", StubServer::exchange);
            http.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            }));
            // The dispatcher thread is a daemon when started from a daemon thread, so it never keeps a run alive.
            Thread starter = new Thread(http::start);
            starter.setDaemon(true);
            starter.start();
            try {
                starter.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        }
        return base;
    }

    /** Points the app's server settings at the given base URL (before its first request). */
    public static void useInApp(String baseUrl) {
        RetrofitUtils.apiBaseUrl = baseUrl;
        RetrofitUtils.transBaseUrl = baseUrl;
    }

    /**
     * Makes and logs in an account as registration does (for tests and the launcher playing the other
     * party); returns its own record, token and password included.
     */
    public static synchronized JSONObject createUser(String nickname, int gender, int userType) {
        Acct a = register(nickname, gender, "3", "TW", "");
        a.p.put("user_type", userType);
        return login(a).getJSONObject("user");
    }

    /** Calls an endpoint as the given account, as that user's own app would (tests play the other party). */
    public static synchronized Object act(String uid, String path, Object... fields) {
        Req r = new Req();
        for (int i = 0; i < fields.length; i += 2) {
            r.f.put((String) fields[i], String.valueOf(fields[i + 1]));
        }
        r.me = USERS.get(uid);
        try {
            return ROUTES.get(path).handle(r);
        } catch (ApiError e) {
            throw new IllegalStateException(e.getMessage());
        }
    }

    /** For tests: an account's live record, and the account as another one sees it (relation fields included). */
    public static synchronized JSONObject record(String uid) {
        return USERS.get(uid).p;
    }

    public static synchronized JSONObject seenBy(String viewerUid, String uid) {
        return view(USERS.get(uid), USERS.get(viewerUid), false);
    }

    /** For tests: the reports received (pay results, feedback, actions, translation requests), oldest first. */
    public static synchronized List<JSONObject> reports() {
        return new ArrayList<>(REPORTS);
    }

    /** For tests: the messages that passed the send check, oldest first. */
    public static synchronized List<JSONObject> messages() {
        return new ArrayList<>(MESSAGES);
    }

    // ---- HTTP ----

    static void exchange(HttpExchange ex) throws java.io.IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        byte[] body = ex.getRequestBody().readAllBytes();
        byte[] out;
        String type = "text/plain;charset=UTF-8";
        if (path.startsWith("f/") || path.startsWith("img/")) {
            out = path.startsWith("f/") ? FILES.get(path.substring(2)) : image(path);
            type = "image/png";
        } else if (path.startsWith("translate_a/")) {
            out = translate(ex.getRequestURI().getRawQuery()).getBytes(StandardCharsets.UTF_8);
        } else {
            out = seal(answer(path, ex.getRequestHeaders().getFirst("Content-Type"), body)).getBytes(StandardCharsets.UTF_8);
        }
        if (out == null) {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    static synchronized String answer(String path, String contentType, byte[] body) {
        JSONObject env = new JSONObject();
        try {
            Handler h = ROUTES.get(path);
            if (h == null) {
                throw new ApiError(404, "無此介面");
            }
            Req r = read(contentType, body);
            Acct me = USERS.get(TOKENS.get(r.s("token")));
            if (me != null) {
                me.lastSeen = System.currentTimeMillis();
            }
            r.me = me;
            if (me == null && !path.startsWith("ua_") && !path.equals("s_init")) {
                throw new ApiError(202, "登入已失效，請重新登入");
            }
            env.put("code", 200);
            env.put("message", "成功");
            env.put("data", h.handle(r));
        } catch (ApiError e) {
            env.put("code", e.code);
            env.put("message", e.getMessage());
        }
        return JSON.toJSONString(env);
    }

    /** Form body "k=..." or multipart with a "k" part; k = Base64(Base64(JSON) with the marker inserted). */
    static Req read(String contentType, byte[] body) {
        Req r = new Req();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        String k = null;
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(contentType == null ? "" : contentType);
        if (b.find()) {
            for (String part : text.split(Pattern.quote("--" + b.group(1)))) {
                int split = part.indexOf("\r\n\r\n");
                Matcher n = Pattern.compile("name=\"([^\"]*)\"").matcher(split < 0 ? "" : part.substring(0, split));
                if (!n.find()) {
                    continue;
                }
                String value = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
                if (n.group(1).equals("k")) {
                    k = value;
                } else if (part.substring(0, split).contains("filename=")) {
                    r.files.computeIfAbsent(n.group(1), x -> new ArrayList<>()).add(value.getBytes(StandardCharsets.ISO_8859_1));
                    r.exts.computeIfAbsent(n.group(1), x -> new ArrayList<>())
                            .add(part.substring(0, split).replaceFirst("(?s).*filename=\"[^\"]*?(\\.\\w+)?\".*", "$1"));
                } else {
                    r.f.put(n.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        } else if (text.startsWith("k=")) {
            k = text.substring(2);
        }
        if (k != null) {
            String marked = new String(Base64.getMimeDecoder().decode(k.trim()), StandardCharsets.UTF_8);
            String plain = marked.replaceFirst(Pattern.quote(EncryptUtils.decrypt(ConstructDataUtil.MARK)), "");
            r.f.putAll(JSON.parseObject(new String(Base64.getMimeDecoder().decode(plain), StandardCharsets.UTF_8)));
        }
        return r;
    }

    static String seal(String json) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(), "AES"));
            return Base64.getEncoder().encodeToString(cipher.doFinal(json.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A small square PNG coloured by its name, for gift and face pictures. */
    static byte[] image(String name) {
        try {
            BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            int rgb = Color.HSBtoRGB((name.hashCode() & 0xff) / 255f, 0.6f, 0.9f);
            for (int i = 0; i < 64 * 64; i++) {
                img.setRGB(i % 64, i / 64, rgb);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (java.io.IOException e) {
            return null;
        }
    }

    /** The translation reply shape [[["text","source"]],null,"from"]: the text is handed back, the request kept with the reports. */
    static synchronized String translate(String query) throws java.io.UnsupportedEncodingException {
        Map<String, String> q = new HashMap<>();
        for (String kv : (query == null ? "" : query).split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) {
                q.put(kv.substring(0, eq), URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
            }
        }
        String text = q.getOrDefault("q", "");
        REPORTS.add(new JSONObject().fluentPut("kind", "translation").fluentPut("tl", q.get("tl")).fluentPut("q", text));
        return "[[" + JSON.toJSONString(new String[]{text, text}) + "],null," + JSON.toJSONString(q.getOrDefault("sl", "auto")) + "]";
    }

    // ---- accounts and views ----

    static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String today() {
        return new SimpleDateFormat("yyyyMMdd").format(new Date());
    }

    static String id() {
        return String.valueOf(nextId++);
    }

    static Acct register(String nickname, int gender, String age, String country, String device) {
        Acct a = new Acct();
        String uid = String.valueOf(nextUid++);
        a.device = device;
        a.lastSeen = System.currentTimeMillis();
        a.p.fluentPut("uid", uid).fluentPut("nickname", nickname).fluentPut("gender", gender).fluentPut("age", age)
                .fluentPut("country", country).fluentPut("area", "").fluentPut("mood", "")
                .fluentPut("password", String.format("%06d", RANDOM.nextInt(1000000)))
                .fluentPut("appid", String.valueOf(IM_APPID)).fluentPut("google_fcm", "0")
                .fluentPut("signkey", EncryptUtils.encrypt(uid + ":" + IM_APPID))
                .fluentPut("regtime", String.valueOf(now())).fluentPut("logintime", now()).fluentPut("user_type", 1)
                .fluentPut("dv_type", "1").fluentPut("gold", 0).fluentPut("grade_wealth", 0).fluentPut("charm_grade", 0)
                .fluentPut("head", new JSONObject().fluentPut("id", "1").fluentPut("url", "").fluentPut("status", 1))
                .fluentPut("photos", new JSONArray());
        USERS.put(uid, a);
        return a;
    }

    static JSONObject login(Acct a) {
        TOKENS.values().remove(a.uid());
        String token = UUID.randomUUID().toString().replace("-", "");
        TOKENS.put(token, a.uid());
        a.p.put("token", token);
        a.p.put("logintime", now());
        return new JSONObject().fluentPut("user", view(a, a, true)).fluentPut("privilege",
                new JSONObject().fluentPut("tuijian", a.p.getIntValue("user_type") == 3 ? 1 : 0));
    }

    static Acct user(String uid) throws ApiError {
        Acct a = USERS.get(uid);
        if (a == null) {
            throw new ApiError(201, "用戶不存在");
        }
        return a;
    }

    static boolean online(Acct a) {
        return TOKENS.containsValue(a.uid()) && System.currentTimeMillis() - a.lastSeen < 5 * 60 * 1000;
    }

    /** A user as the viewer sees it: full (own record) or public, with the relation fields. */
    static JSONObject view(Acct a, Acct viewer, boolean full) {
        JSONObject u = (JSONObject) a.p.clone();
        long left = a.vipUntil - System.currentTimeMillis();
        u.put("vip", left > 0 ? (int) ((left + 86399999L) / 86400000L) : 0);
        u.put("vipgrade", left > 0 ? a.vipGrade : 0);
        u.put("isonline", online(a) ? 1 : 0);
        u.put("txstate", online(a) ? "online" : "offline");
        u.put("photosnumber", a.p.getJSONArray("photos").size());
        u.put("follownumber", String.valueOf(a.follows.size()));
        u.put("fansnumber", String.valueOf(USERS.values().stream().filter(x -> x.follows.contains(a.uid())).count()));
        u.put("totalmoney", String.valueOf(a.charmTotal));
        if (viewer != null && viewer != a) {
            u.put("isfollow", viewer.follows.contains(a.uid()) ? 1 : 0);
            u.put("isblack", viewer.blacks.contains(a.uid()) ? 1 : 0);
            u.put("issayhello", viewer.greeted.contains(a.uid()) ? 1 : 0);
        }
        if (!full) {
            for (String h : HIDDEN) {
                u.remove(h);
            }
        }
        return u;
    }

    /** A page of users, each cut to the requested "a|b|c" fields. */
    static JSONObject page(List<Acct> list, Acct viewer, int page, String fields) {
        JSONArray rows = new JSONArray();
        int from = Math.max(page, 1) * PAGE - PAGE;
        for (Acct a : list.subList(Math.min(from, list.size()), Math.min(from + PAGE, list.size()))) {
            JSONObject v = view(a, viewer, false), row = new JSONObject();
            for (String f : fields.isEmpty() ? v.keySet().toArray(new String[0]) : fields.split("\\|")) {
                row.put(f, v.get(f));
            }
            row.put("uid", a.uid());
            rows.add(row);
        }
        return new JSONObject().fluentPut("count", list.size()).fluentPut("userlist", rows);
    }

    static List<Acct> others(Acct me) {
        List<Acct> list = new ArrayList<>();
        for (Acct a : USERS.values()) {
            if (a != me && !a.uid().equals(UserUtil.SERVICE_ID) && !me.blacks.contains(a.uid()) && !a.blacks.contains(me.uid())) {
                list.add(a);
            }
        }
        return list;
    }

    static JSONObject image(String fileId, byte[] data) {
        FILES.put(fileId, data);
        return new JSONObject().fluentPut("id", fileId).fluentPut("url", base + "f/" + fileId)
                .fluentPut("status", 1).fluentPut("seetype", 0).fluentPut("isblurry", 0);
    }

    static void order(Acct a, int type, String nickname, long add, long draw, int count, int status, String giftImg) {
        a.orders.add(0, new JSONObject().fluentPut("id", id()).fluentPut("nickname", nickname)
                .fluentPut("time", String.valueOf(now())).fluentPut("add_money", String.valueOf(add))
                .fluentPut("draw_money", String.valueOf(draw)).fluentPut("count", count).fluentPut("status", status)
                .fluentPut("gift_img", giftImg).fluentPut("type", type));
    }

    static boolean vip(Acct a) {
        return a.vipUntil > System.currentTimeMillis() && a.vipGrade > 0;
    }

    static JSONObject canMsg(Acct a) {
        return new JSONObject().fluentPut("cansendmsg", vip(a) || a.gold() >= MSG_PRICE ? 1 : 0).fluentPut("leftgold", a.gold());
    }

    /** Gifts between users from the message records, sent by or to uid. */
    static JSONArray gifts(String uid, boolean sent) {
        JSONArray list = new JSONArray();
        for (JSONObject m : MESSAGES) {
            if ("gift".equals(m.getString("msgtype")) && uid.equals(m.getString(sent ? "uid" : "touid"))) {
                JSONObject g = gift(m.getString("contentbody"));
                Acct from = USERS.get(m.getString("uid")), to = USERS.get(m.getString("touid"));
                g.fluentPut("count", m.getIntValue("contentint")).fluentPut("senduid", from.uid())
                        .fluentPut("sendnickname", from.p.getString("nickname")).fluentPut("sendtime", m.getLongValue("time"))
                        .fluentPut("getuid", to.uid()).fluentPut("getnickname", to.p.getString("nickname"))
                        .fluentPut("gettime", m.getLongValue("time"));
                list.add(0, g);
            }
        }
        return list;
    }

    // ---- system parameters ----

    static final String PARAM_TIME = "20260101";
    static final String[][] GIFTS = {{"1", "玫瑰", "10"}, {"2", "愛心", "20"}, {"3", "香吻", "50"}, {"4", "鑽戒", "200"},
            {"5", "跑車", "500"}, {"10001", "小花", "1"}};
    static final String[][] OPTIONS = {{"age", "年齡", "18-22|23-27|28-32|33-37|38-45|46以上"},
            {"height", "身高", "150以下|150-160|160-170|170-180|180以上"}, {"weight", "體重", "45以下|45-55|55-65|65-75|75以上"},
            {"work", "職業", "學生|上班族|自由業|企業主|其他"}, {"education", "學歷", "高中|大專|大學|碩士|博士"},
            {"marriage", "婚姻", "單身|離異|喪偶"}, {"income", "收入", "3萬以下|3-5萬|5-10萬|10萬以上"},
            {"cohabitation", "婚前同居", "接受|不接受|看情況"}, {"blood", "血型", "A型|B型|O型|AB型"},
            {"friendsfor", "交友目的", "聊天|交友|戀愛|結婚"}, {"wantchild", "想要孩子", "想要|不想要|看情況"}};
    static final String[] GREETINGS = {"嗨，很高興認識你！", "你好呀，可以聊聊嗎？", "哈囉～今天過得好嗎？"};
    static final String[][] PRODUCTS = {{"vip_1m", "1", "1", "30", "299"}, {"vip_3m", "1", "1", "90", "799"},
            {"svip_1m", "1", "2", "30", "599"}, {"gold_100", "3", "0", "100", "30"}, {"gold_500", "3", "0", "500", "150"},
            {"gold_1000", "3", "0", "1000", "290"}};

    static JSONArray options(String names) {
        JSONArray list = new JSONArray();
        String[] parts = names.split("\\|");
        for (int i = 0; i < parts.length; i++) {
            list.add(new JSONObject().fluentPut("id", parts[i].length() == 2 && parts[i].matches("[A-Z]+") ? parts[i] : String.valueOf(i + 1))
                    .fluentPut("name", parts[i]));
        }
        return list;
    }

    static JSONObject gift(String giftId) {
        for (String[] g : GIFTS) {
            if (g[0].equals(giftId)) {
                return new JSONObject().fluentPut("id", g[0]).fluentPut("giftid", g[0]).fluentPut("title", g[1])
                        .fluentPut("price", Integer.parseInt(g[2])).fluentPut("img", base + "img/gift_" + g[0] + ".png")
                        .fluentPut("url", base + "img/gift_" + g[0] + ".png").fluentPut("quieturl", base + "img/gift_" + g[0] + ".svga").fluentPut("animationtype", 3);
            }
        }
        return null;
    }

    static JSONObject product(String paykey) {
        for (String[] p : PRODUCTS) {
            if (p[0].equals(paykey)) {
                return new JSONObject().fluentPut("paykey", p[0]).fluentPut("type", Integer.parseInt(p[1]))
                        .fluentPut("grade", Integer.parseInt(p[2])).fluentPut("days", Integer.parseInt(p[3]))
                        .fluentPut("price", Double.parseDouble(p[4])).fluentPut("isopen", true).fluentPut("url", "");
            }
        }
        return null;
    }

    static JSONObject initParams(Req r) {
        JSONObject d = new JSONObject().fluentPut("isscreenshot", "0");
        JSONArray faces = new JSONArray();
        for (String f : "微笑|大笑|愛心".split("\\|")) {
            String fid = String.valueOf(faces.size() + 20001);
            faces.add(new JSONObject().fluentPut("id", fid).fluentPut("giftid", fid).fluentPut("title", f)
                    .fluentPut("url", base + "img/face_" + fid + ".png").fluentPut("price", 0));
        }
        d.put("facelist", new JSONObject().fluentPut("facelist", faces));
        d.put("isshow", JSON.parseArray("[{\"showad\":0,\"key\":\"querytime\",\"value\":\"" + slowSeconds + "\",\"name\":\"慢請求秒數\"},"
                + "{\"showad\":0,\"key\":\"free\",\"value\":\"0\",\"name\":\"免費表情\"},"
                + "{\"showad\":0,\"key\":\"msgprice\",\"value\":\"" + MSG_PRICE + "\",\"name\":\"訊息價格\"}]"));
        if (!PARAM_TIME.equals(r.s("giftlisttime"))) {
            JSONArray gifts = new JSONArray();
            for (String[] g : GIFTS) {
                gifts.add(gift(g[0]));
            }
            d.put("giftlist", new JSONObject().fluentPut("giftlisttime", PARAM_TIME).fluentPut("giftlist", gifts));
        }
        if (!PARAM_TIME.equals(r.s("publicdatatime"))) {
            JSONArray fields = new JSONArray();
            for (String[] o : OPTIONS) {
                fields.add(new JSONObject().fluentPut("field", o[0]).fluentPut("name", o[1]).fluentPut("type", 1).fluentPut("option", options(o[2])));
            }
            JSONArray countries = options("TW|HK|MO|SG|MY");
            String[] names = {"台灣", "香港", "澳門", "新加坡", "馬來西亞"};
            for (int i = 0; i < names.length; i++) {
                countries.getJSONObject(i).put("name", names[i]);
            }
            d.put("publicdata", new JSONObject().fluentPut("publicdatatime", PARAM_TIME).fluentPut("userinfolistobj", fields)
                    .fluentPut("countrylist", countries));
        }
        if (!PARAM_TIME.equals(r.s("areatime"))) {
            // The app stores an area by its option's id and shows the stored value: an area's id is its name.
            JSONArray areas = options("台北|新北|桃園|台中|台南|高雄");
            areas.forEach(o -> ((JSONObject) o).put("id", ((JSONObject) o).getString("name")));
            d.put("areadata", new JSONObject().fluentPut("areatime", PARAM_TIME).fluentPut("area", areas));
        }
        if (!PARAM_TIME.equals(r.s("sensitivetime"))) {
            d.put("sensitive", new JSONObject().fluentPut("sensitivetime", PARAM_TIME).fluentPut("sensitiveword", options("賭博|詐騙|毒品")));
        }
        return d;
    }

    static String device(Req r) {
        String info = r.s("platforminfo");
        String phone = info.startsWith("{") ? JSON.parseObject(info).getString("phoneid") : null;
        return phone != null ? phone : info;
    }

    static void route(String path, Handler h) {
        ROUTES.put(path, h);
    }

    static {
        // The customer-service account that the app opens by its fixed uid (UserUtil.toServicePage).
        nextUid = 1005;
        register("客服小助手", 2, "", "TW", "");
        nextUid = 100001;
        route("s_init", StubServer::initParams);
        route("ua_regist", r -> {
            Acct a = register(r.s("nickname"), r.i("gender"), r.s("age"), r.s("country"), device(r));
            if (!r.s("photo").isEmpty()) {
                a.p.getJSONObject("head").put("url", r.s("photo"));
            }
            return login(a);
        });
        route("ua_login", r -> {
            Acct a = USERS.get(r.s("uid"));
            if (a == null || !a.p.getString("password").equals(r.s("password"))) {
                throw new ApiError(201, "帳號或密碼錯誤");
            }
            return login(a);
        });
        route("ua_as", r -> {
            if (r.me != null) {
                return view(r.me, r.me, true);
            }
            String dev = device(r);
            boolean known = !dev.isEmpty() && USERS.values().stream().anyMatch(a -> dev.equals(a.device));
            return new JSONObject().fluentPut("dv_type", known ? "1" : "0");
        });
        route("u_logout", r -> {
            TOKENS.remove(r.s("token"));
            return "已登出";
        });
        route("set_myi", r -> {
            for (String k : PROFILE) {
                if (r.f.containsKey(k)) {
                    r.me.p.put(k, r.s(k));
                }
            }
            int inc = 0;
            boolean complete = true;
            for (String k : PROFILE) {
                complete &= r.me.p.getString(k) != null && !r.me.p.getString(k).isEmpty();
            }
            if (complete && !r.me.profileRewarded) {
                r.me.profileRewarded = true;
                inc += PROFILE_GOLD;
            }
            if (r.s("mood").length() > 0 && !today().equals(r.me.moodDay)) {
                r.me.moodDay = today();
                inc += MOOD_GOLD;
            }
            r.me.p.put("gold", r.me.gold() + inc);
            return new JSONObject().fluentPut("increase", inc > 0 ? 1 : 0).fluentPut("inc_gold", inc);
        });
        route("p_up", r -> {
            JSONArray photos = r.me.p.getJSONArray("photos"), added = new JSONArray();
            if ("2".equals(r.s("type"))) {
                byte[] data = r.files.containsKey("file") ? r.files.get("file").get(0) : new byte[0];
                JSONObject head = image("h" + r.me.uid() + "_" + r.me.photoSeq++, data);
                r.me.p.put("head", head);
                return head;
            }
            for (byte[] data : r.files.getOrDefault("file[]", new ArrayList<>())) {
                // A new album photo waits for review (status 0).
                JSONObject img = image("p" + r.me.uid() + "_" + r.me.photoSeq++, data).fluentPut("status", 0);
                photos.add(img);
                added.add(img);
            }
            return added;
        });
        route("p_del", r -> r.me.p.getJSONArray("photos").removeIf(o -> r.s("id").equals(((JSONObject) o).getString("id"))));
        route("p_sh", r -> {
            for (Object o : r.me.p.getJSONArray("photos")) {
                if (r.s("id").equals(((JSONObject) o).getString("id"))) {
                    r.me.p.put("head", ((JSONObject) o).clone());
                    return r.me.p.get("head");
                }
            }
            throw new ApiError(201, "照片不存在");
        });
        route("u_search", r -> {
            List<Acct> list = others(r.me);
            if (r.i("type") == 2) {
                list.removeIf(a -> !a.p.getString("area").equals(r.me.p.getString("area")));
            }
            String key = "active".equals(r.s("product")) ? "logintime" : "regtime";
            list.sort((a, b) -> Long.compare(b.p.getLongValue(key), a.p.getLongValue(key)));
            JSONObject res = page(list, r.me, r.i("page"), r.s("userfield"));
            if (!r.s("product").isEmpty() && r.i("page") <= 1) {
                // A bar's first page opens with its banner: an advert row whose url the app opens in its web page.
                String img = base + "img/ad_" + r.s("product") + ".png";
                res.getJSONArray("userlist").add(0, new JSONObject().fluentPut("uid", "ad_" + r.s("product"))
                        .fluentPut("nickname", "活動").fluentPut("imgsrc", img).fluentPut("url", img));
            }
            return res;
        });
        route("s_ct", r -> REPORTS.add(new JSONObject(r.f).fluentPut("kind", "action").fluentPut("uid", r.me.uid())));
        route("sp_gfl", r -> {
            List<Acct> list = new ArrayList<>();
            for (String uid : r.me.follows) {
                list.add(USERS.get(uid));
            }
            return page(list, r.me, r.i("page"), r.s("userfield"));
        });
        route("sp_gfml", r -> {
            List<Acct> list = new ArrayList<>();
            for (Acct a : USERS.values()) {
                if (a.follows.contains(r.me.uid())) {
                    list.add(a);
                }
            }
            return page(list, r.me, r.i("page"), r.s("userfield"));
        });
        route("sp_ui", r -> {
            Acct a = user(r.s("touid"));
            return new JSONObject().fluentPut("user", view(a, r.me, a == r.me)).fluentPut("privilege",
                    new JSONObject().fluentPut("tuijian", a.p.getIntValue("user_type") == 3 ? 1 : 0));
        });
        route("sp_fo", r -> {
            r.me.follows.add(user(r.s("touid")).uid());
            return "關注成功";
        });
        route("sp_cf", r -> {
            r.me.follows.remove(user(r.s("touid")).uid());
            return "已取消關注";
        });
        route("sp_rep", r -> {
            user(r.s("touid"));
            REPORTS.add(new JSONObject().fluentPut("kind", "report").fluentPut("uid", r.me.uid()).fluentPut("touid", r.s("touid"))
                    .fluentPut("content", r.s("content")).fluentPut("time", now()));
            return "舉報成功";
        });
        route("sp_bl", r -> {
            List<Acct> list = new ArrayList<>();
            for (String uid : r.me.blacks) {
                list.add(USERS.get(uid));
            }
            return page(list, r.me, r.i("page"), r.s("userfield"));
        });
        route("sp_abl", r -> {
            Acct a = user(r.s("touid"));
            r.me.blacks.add(a.uid());
            r.me.follows.remove(a.uid());
            return "已加入黑名單";
        });
        route("sp_rbl", r -> r.me.blacks.remove(r.s("touid")) ? "已移出黑名單" : "不在黑名單中");
        route("r_rh", r -> {
            JSONObject p = product(r.s("productid"));
            String order = r.s("translateid");
            if (p == null || order.isEmpty() || r.s("purchasetoken").isEmpty()) {
                throw new ApiError(201, "購買資料無效");
            }
            if (PURCHASES.stream().anyMatch(x -> order.equals(x.getString("translateid")))) {
                throw new ApiError(201, "訂單已處理");
            }
            PURCHASES.add(new JSONObject(r.f).fluentPut("uid", r.me.uid()).fluentPut("time", now()));
            int days = p.getIntValue("days");
            if (p.getIntValue("type") == 3) {
                r.me.p.put("gold", r.me.gold() + days);
            } else {
                r.me.vipUntil = Math.max(r.me.vipUntil, System.currentTimeMillis()) + days * 86400000L;
                r.me.vipGrade = Math.max(vip(r.me) ? r.me.vipGrade : 0, p.getIntValue("grade"));
            }
            order(r.me, p.getIntValue("type") == 3 ? 1 : 2, r.me.p.getString("nickname"), days, 0, days, 2, "");
            return view(r.me, r.me, true);
        });
        route("s_t", r -> new JSONObject().fluentPut("status", "1").fluentPut("key", IM_APPID));
        route("u_mpd", r -> {
            if (!r.me.p.getString("password").equals(r.s("password"))) {
                throw new ApiError(201, "原密碼錯誤");
            }
            r.me.p.put("password", r.s("newpassword"));
            return "密碼已修改";
        });
        route("u_bdem", r -> {
            r.me.p.put("email", r.s("email"));
            return "綁定成功";
        });
        route("m_gs", r -> {
            JSONArray state = new JSONArray();
            for (String uid : r.s("uids").split("\\|")) {
                Acct a = USERS.get(uid);
                if (a != null) {
                    state.add(new JSONObject().fluentPut("uid", uid).fluentPut("State", online(a) ? "Online" : "Offline")
                            .fluentPut("logintime", a.p.getLongValue("logintime")));
                }
            }
            return new JSONObject().fluentPut("state", state);
        });
        route("w_o", r -> {
            List<JSONObject> all = r.me.orders;
            int from = Math.max(r.i("page"), 1) * PAGE - PAGE;
            return new JSONObject().fluentPut("list", all.subList(Math.min(from, all.size()), Math.min(from + PAGE, all.size())));
        });
        route("w_i", r -> new JSONObject().fluentPut("totalmoney", String.valueOf(r.me.charmTotal)).fluentPut("leftmoney", r.me.charm)
                .fluentPut("realmoney", r.me.charm * CONVER).fluentPut("convermoney", CONVER).fluentPut("convergold", CONVER)
                .fluentPut("message", "收到禮物可獲得魅力值，滿" + MIN_DRAW + "可提現")
                .fluentPut("username", r.me.p.getString("drawname")).fluentPut("weixin", r.me.p.getString("draw1"))
                .fluentPut("zhifubao", r.me.p.getString("draw2")).fluentPut("paypal", r.me.p.getString("draw3"))
                .fluentPut("leftgoldmoney", r.me.charm).fluentPut("count_mes", String.valueOf(MIN_DRAW)));
        route("rh_pp", r -> {
            JSONArray vip = new JSONArray(), gold = new JSONArray();
            for (String[] p : PRODUCTS) {
                ("3".equals(p[1]) ? gold : vip).add(product(p[0]));
            }
            return new JSONObject().fluentPut("paypalswitch", webTopUp).fluentPut("paypalgoldurl", webTopUp ? base + "topup" : "")
                    .fluentPut("huiyuan", vip).fluentPut("zuanshi", gold);
        });
        route("withdrawal/draw", r -> {
            long money = r.i("draw_money");
            if (money < MIN_DRAW || money > r.me.charm) {
                throw new ApiError(201, money < MIN_DRAW ? "提現金額不足最低額度" : "餘額不足");
            }
            r.me.charm -= money;
            r.me.p.put("draw" + r.i("account_type"), r.s("account"));
            r.me.p.put("drawname", r.s("username"));
            order(r.me, 4, r.s("username"), 0, money, 0, 1, "");
            return "提現申請已提交";
        });
        route("m_csd", r -> canMsg(r.me));
        route("g_sgl", r -> gifts(r.me.uid(), true));
        route("g_ggl", r -> gifts(r.me.uid(), false));
        route("m_sd", r -> {
            Acct to = user(r.s("touid"));
            String type = r.s("msgtype");
            int cost = 0;
            if (type.equals("gift")) {
                JSONObject g = gift(r.s("contentbody"));
                if (g == null) {
                    throw new ApiError(201, "禮物不存在");
                }
                cost = g.getIntValue("price") * Math.max(r.i("contentint"), 1);
                if (r.me.gold() < cost) {
                    throw new ApiError(201, "金幣不足");
                }
                to.charm += cost;
                to.charmTotal += cost;
                order(to, 3, r.me.p.getString("nickname"), cost, 0, Math.max(r.i("contentint"), 1), 2, g.getString("img"));
            } else if (!type.equals("hello") && !type.equals("askgift") && !vip(r.me) && !to.uid().equals(UserUtil.SERVICE_ID)) {
                if (r.me.gold() < MSG_PRICE) {
                    return canMsg(r.me).fluentPut("cansendmsg", 0);
                }
                cost = MSG_PRICE;
            }
            r.me.p.put("gold", r.me.gold() - cost);
            MESSAGES.add(new JSONObject(r.f).fluentPut("uid", r.me.uid()).fluentPut("time", now()).fluentPut("cost", cost));
            return canMsg(r.me);
        });
        route("n_i", r -> JSON.parseArray("[{\"type\":1,\"product\":\"new\",\"remark\":\"新朋友\"},"
                + "{\"type\":2,\"product\":\"active\",\"remark\":\"最近活躍\"}]"));
        route("m_sh", r -> {
            r.me.greeted.add(user(r.s("touid")).uid());
            return new JSONObject().fluentPut("hellomsg", GREETINGS[RANDOM.nextInt(GREETINGS.length)]);
        });
        route("ct_gg", r -> {
            int total = 0;
            for (JSONObject m : MESSAGES) {
                Set<String> pair = new HashSet<>(List.of(m.getString("uid"), m.getString("touid")));
                if ("gift".equals(m.getString("msgtype")) && pair.equals(new HashSet<>(List.of(r.s("uid"), r.s("touid"))))) {
                    total += m.getIntValue("cost");
                }
            }
            return new JSONObject().fluentPut("max", GIFT_MAX).fluentPut("totalprice", String.valueOf(total));
        });
        route("m_upd", r -> {
            JSONArray urls = new JSONArray();
            for (String name : r.files.keySet()) {
                for (int i = 0; i < r.files.get(name).size(); i++) {
                    urls.add(image("m" + id() + r.exts.get(name).get(i), r.files.get(name).get(i)).getString("url"));
                }
            }
            return new JSONObject().fluentPut("url", urls);
        });
        route("re_yx", r -> REPORTS.add(new JSONObject(r.f).fluentPut("kind", "paycode").fluentPut("uid", r.me.uid())));
        route("ct_gtg", r -> {
            JSONObject t = new JSONObject().fluentPut("is_show", 1);
            t.put("increase", new JSONObject().fluentPut("is_ok", r.me.profileRewarded ? "1" : "0").fluentPut("count", String.valueOf(PROFILE_GOLD)));
            t.put("mood_reward", new JSONObject().fluentPut("is_ok", today().equals(r.me.moodDay) ? "1" : "0").fluentPut("count", String.valueOf(MOOD_GOLD)));
            t.put("is_clockin", new JSONObject().fluentPut("is_ok", today().equals(r.me.signDay) ? "1" : "0").fluentPut("count", String.valueOf(SIGN_GOLD)));
            return t;
        });
        route("ct_us", r -> {
            boolean first = !today().equals(r.me.signDay);
            if (first) {
                r.me.signDay = today();
                r.me.p.put("gold", r.me.gold() + SIGN_GOLD);
            }
            return new JSONObject().fluentPut("sign", first ? 1 : 0).fluentPut("gold", r.me.gold());
        });
        route("ct_so", r -> {
            int cost = r.i("count");
            boolean can = r.me.gold() >= cost;
            if (can) {
                r.me.p.put("gold", r.me.gold() - cost);
            }
            return new JSONObject().fluentPut("cansendmsg", can ? 1 : 0).fluentPut("leftgold", r.me.gold());
        });
        route("ct_setting", r -> new JSONObject().fluentPut("onoff", 1).fluentPut("title", "主播合作")
                .fluentPut("sub", "成為主播賺取收益").fluentPut("desc", "聯繫客服了解詳情"));
        route("s_upsh", r -> {
            List<byte[]> parts = r.files.get("file");
            byte[] data = parts != null ? parts.get(0) : Base64.getMimeDecoder().decode(r.s("file").replaceFirst("^data:[^,]*,", ""));
            return image("s" + id(), data);
        });
        route("sp_sv", r -> {
            REPORTS.add(new JSONObject(r.f).fluentPut("kind", "feedback").fluentPut("uid", r.me.uid()).fluentPut("time", now()));
            return "感謝您的回饋";
        });
        route("u_ui", r -> {
            JSONObject map = new JSONObject();
            for (String uid : r.s("uids").split("[|,]")) {
                Acct a = USERS.get(uid);
                if (a != null) {
                    map.put(uid, new JSONObject().fluentPut("uid", uid).fluentPut("nickname", a.p.getString("nickname"))
                            .fluentPut("status", online(a) ? 1 : 0).fluentPut("url", a.p.getJSONObject("head").getString("url"))
                            .fluentPut("gender", a.p.getIntValue("gender")).fluentPut("charm_grade", a.p.getIntValue("charm_grade"))
                            .fluentPut("grade_wealth", a.p.getIntValue("grade_wealth")));
                }
            }
            return map;
        });
    }
}
