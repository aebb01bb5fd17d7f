/*
 * Stand-in for the servers the app talks to: the app server (xypro/api/user/regist, searchone, edit;
 * order/pay; file/uploadimg), the translation service, the reverse image search and the OCR
 * service. One small HTTP server (JDK com.sun.net.httpserver) on 127.0.0.1 with a free port.
 *
 * Start: StandInServer.start() returns the base (http://127.0.0.1:PORT) and sets the system property
 * "magic.server" (OkHttpUtils.SERVER_PROPERTY), which sends every okhttputils request here.
 *
 * App-server requests are checked with the app's own rules (AesUtilHttp: 3DES body, head sign).
 * Users live in memory and answer is_vip 0; orders are created and stay unpaid. Only a test's own
 * call to setVip makes a user VIP. Translation, OCR and reverse search answers are computed from
 * the request.
 */
package com.brabevel.standin;

import com.brabevel.magicapplication.wxapi.AesUtilHttp;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.zhy.http.okhttp.OkHttpUtils;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

public class StandInServer {
    private static final String APP = "/xypro/api/";
    private static final String IMG_PATH = "/images/searchimg/";
    /** Fields a client may not set through regist or edit (edit may set last_dev). */
    private static final List<String> PROTECTED = Arrays.asList("is_vip", "vip_level", "vip_start_time",
            "vip_end_time", "user_point", "user_money", "last_dev", "dev_enable", "dev_state");
    /** Translation app ids and their secrets, as the app signs with them. */
    private static final Map<String, String> TRANSLATE_KEYS = Collections.singletonMap("YOUR_BAIDU_APP_ID", "YOUR_BAIDU_SECRET_KEY");

    private static final Map<String, JsonObject> USERS = new LinkedHashMap<>();
    private static final Map<String, JsonObject> ORDERS = new LinkedHashMap<>();
    private static final Map<String, byte[]> UPLOADS = new HashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static HttpServer server;
    private static String base;

    /**
     * Starts the server once (later calls reuse it), sets "magic.server" and returns the base URL.
     */
    public static synchronized String start() throws IOException {
        if (server == null) {
            HttpServer s = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            s.createContext("/", StandInServer::handle);
            s.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stand-in-server");
                t.setDaemon(true);
                return t;
            }));
            // The dispatcher thread takes its daemon flag from the thread that starts it.
            Thread starter = new Thread(s::start);
            starter.setDaemon(true);
            starter.start();
            try {
                starter.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            server = s;
            base = "http://127.0.0.1:" + s.getAddress().getPort();
        }
        System.setProperty(OkHttpUtils.SERVER_PROPERTY, base);
        return base;
    }

    /**
     * For tests only (no request reaches it): makes the user with this dev_id VIP until endTime
     * ("yyyy-MM-dd HH:mm:ss"). False when there is no such user.
     */
    public static synchronized boolean setVip(String devId, String endTime) {
        JsonObject user = USERS.get(devId);
        if (user == null) {
            return false;
        }
        user.addProperty("is_vip", 1);
        user.addProperty("vip_level", "1");
        user.addProperty("vip_start_time", now());
        user.addProperty("vip_end_time", endTime);
        return true;
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = ex.getRequestBody().readAllBytes();
            String text = new String(body, StandardCharsets.UTF_8);
            Map<String, String> query = form(ex.getRequestURI().getRawQuery());
            switch (path) {
                case APP + "user/regist":
                case APP + "user/searchone":
                case APP + "user/edit":
                case APP + "order/pay":
                    send(ex, 200, "application/json", appServer(path.substring(APP.length()), text).toString());
                    break;
                case APP + "order/show":
                    showOrder(ex, query.get("id"));
                    break;
                case APP + "file/uploadimg":
                    upload(ex, body);
                    break;
                case "/api/trans/vip/translate":
                    send(ex, 200, "application/json", translate(form(text)).toString());
                    break;
                case "/upload":
                    send(ex, 200, "application/json", reverseSearch(form(text).get("image")).toString());
                    break;
                case "/s":
                    searchPage(ex, query.get("image"));
                    break;
                case "/rest/2.0/ocr/v1/general_basic":
                    send(ex, 200, "application/json", ocr(form(text).get("image")).toString());
                    break;
                default:
                    send(ex, 404, "text/plain", "not found: " + path);
            }
        } catch (Exception e) {
            send(ex, 500, "text/plain", String.valueOf(e));
        }
    }

    // ---------------- app server ----------------

    /** The data of a signed request, or null when its sign does not match. */
    private static JsonObject openSigned(String json) {
        JsonObject req = JsonParser.parseString(json).getAsJsonObject();
        JsonObject head = req.getAsJsonObject("head");
        String sign = AesUtilHttp.getSign(head.get("cmd").getAsInt(), str(head, "noncestr"), str(head, "timestamp"));
        if (!sign.equals(str(head, "sign"))) {
            return null;
        }
        return req.getAsJsonObject("body").getAsJsonObject("data");
    }

    private static synchronized JsonObject appServer(String action, String body) {
        String plain = AesUtilHttp.get3DesString(body);
        if (plain == null) {
            return res(0, "解密失败", null);
        }
        JsonObject data = openSigned(plain);
        if (data == null) {
            return res(0, "签名错误", null);
        }
        switch (action) {
            case "user/regist": {
                String devId = str(data, "dev_id");
                if (devId.isEmpty()) {
                    return res(0, "设备id为空", null);
                }
                JsonObject user = USERS.get(devId);
                if (user == null) {
                    user = new JsonObject();
                    user.addProperty("is_vip", 0);
                    user.addProperty("vip_level", "");
                    user.addProperty("vip_start_time", "");
                    user.addProperty("vip_end_time", "");
                    user.addProperty("user_point", 0);
                    user.addProperty("user_money", "0");
                    user.addProperty("last_dev", "");
                    user.addProperty("dev_enable", true);
                    user.addProperty("dev_state", 1);
                    USERS.put(devId, user);
                }
                for (Map.Entry<String, JsonElement> e : data.entrySet()) {
                    if (!PROTECTED.contains(e.getKey())) {
                        user.add(e.getKey(), e.getValue());
                    }
                }
                user.addProperty("update_time", now());
                user.addProperty("last_ip", "127.0.0.1");
                return res(1, "", answerUser(user));
            }
            case "user/searchone": {
                String name = str(data, "flagName");
                String value = str(data, "flagValue");
                for (JsonObject user : USERS.values()) {
                    if (user.has(name) && !user.get(name).isJsonNull() && user.get(name).getAsString().equals(value)) {
                        return res(1, "", answerUser(user));
                    }
                }
                return res(0, "用户不存在", null);
            }
            case "user/edit": {
                JsonObject user = USERS.get(str(data, "dev_id"));
                String name = str(data, "flagName");
                String value = str(data, "flagValue");
                if (user == null) {
                    return res(0, "用户不存在", null);
                }
                if ("dev_enable".equals(name) && "false".equals(value)) {
                    // Account cancelled: the user is removed.
                    USERS.remove(str(data, "dev_id"));
                    return res(1, "", null);
                }
                if (name.isEmpty() || (PROTECTED.contains(name) && !"last_dev".equals(name))) {
                    return res(0, "不可修改：" + name, null);
                }
                user.addProperty(name, value);
                user.addProperty("update_time", now());
                return res(1, "", answerUser(user));
            }
            case "order/pay": {
                String payId = str(data, "pay_id");
                String type = str(data, "pay_type");
                if (!USERS.containsKey(str(data, "dev_id"))) {
                    return res(0, "用户不存在", null);
                }
                if (payId.isEmpty() || !("wx".equals(type) || "zfb".equals(type))) {
                    return res(0, "订单信息错误", null);
                }
                JsonObject order = data.deepCopy();
                order.addProperty("pay_state", "unpaid");
                ORDERS.put(payId, order);
                if ("zfb".equals(type)) {
                    JsonObject r = new JsonObject();
                    r.addProperty("errcode", 1);
                    r.addProperty("errmsg", "");
                    r.addProperty("data", base + APP + "order/show?id=" + enc(payId));
                    return r;
                }
                JsonObject pay = new JsonObject();
                pay.addProperty("app_id", str(data, "pay_app_id"));
                pay.addProperty("parent_id", "standin");
                pay.addProperty("prepay_id", "prepay_" + md5(payId).substring(0, 24));
                pay.addProperty("nonce_str", randomString(32));
                pay.addProperty("time_stamp", String.valueOf(System.currentTimeMillis() / 1000));
                pay.addProperty("sign", md5("appid=" + str(pay, "app_id") + "&noncestr=" + str(pay, "nonce_str")
                        + "&package=Sign=WXPay&partnerid=" + str(pay, "parent_id") + "&prepayid=" + str(pay, "prepay_id")
                        + "&timestamp=" + str(pay, "time_stamp")).toUpperCase(Locale.ROOT));
                return res(1, "", pay);
            }
            default:
                return res(0, "未知请求", null);
        }
    }

    /** A copy of the user; a VIP whose end time has passed is answered as not VIP. */
    private static JsonObject answerUser(JsonObject user) {
        JsonObject copy = user.deepCopy();
        String end = str(copy, "vip_end_time");
        if (copy.get("is_vip").getAsInt() == 1 && !end.isEmpty() && end.compareTo(now()) < 0) {
            copy.addProperty("is_vip", 0);
        }
        return copy;
    }

    private static synchronized void showOrder(HttpExchange ex, String id) throws IOException {
        JsonObject order = id == null ? null : ORDERS.get(id);
        if (order == null) {
            send(ex, 404, "text/html; charset=utf-8", "<html><body>订单不存在</body></html>");
            return;
        }
        send(ex, 200, "text/html; charset=utf-8", "<html><body><h3>订单 " + html(id) + "</h3><p>"
                + html(str(order, "pay_level_name")) + " ￥" + html(str(order, "pay_money"))
                + "</p><p>支付状态：未支付</p></body></html>");
    }

    /** Multipart: "json" (signed, not encrypted) and the image part; stored as dev_id/file_id.png. */
    private static void upload(HttpExchange ex, byte[] body) throws IOException {
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        int b = type == null ? -1 : type.indexOf("boundary=");
        Map<String, byte[]> parts = b < 0 ? Collections.emptyMap() : multipart(body, type.substring(b + 9).replace("\"", ""));
        byte[] json = parts.remove("json");
        JsonObject data = json == null ? null : openSigned(new String(json, StandardCharsets.UTF_8));
        if (data == null || parts.isEmpty()) {
            send(ex, 400, "application/json", res(0, data == null ? "签名错误" : "没有图片", null).toString());
            return;
        }
        String key = str(data, "dev_id") + "/" + str(data, "file_id") + ".png";
        synchronized (StandInServer.class) {
            UPLOADS.put(key, parts.values().iterator().next());
        }
        JsonObject r = new JsonObject();
        r.addProperty("file_name", key);
        send(ex, 200, "application/json", res(1, "", r).toString());
    }

    // ---------------- translation, reverse search, OCR ----------------

    /** Signed as md5(appid + q + salt + secret); one result per line of q: "[to] line". */
    private static JsonObject translate(Map<String, String> p) {
        JsonObject r = new JsonObject();
        String q = p.get("q");
        String appid = p.get("appid");
        if (q == null || q.isEmpty() || p.get("from") == null || p.get("to") == null || p.get("salt") == null) {
            r.addProperty("error_code", "54000");
            r.addProperty("error_msg", "PARAM_FROM_TO_OR_Q_EMPTY");
            return r;
        }
        String secret = appid == null ? null : TRANSLATE_KEYS.get(appid);
        if (secret == null || !md5Default(appid + q + p.get("salt") + secret).equals(p.get("sign"))) {
            r.addProperty("error_code", "54001");
            r.addProperty("error_msg", "Invalid Sign");
            return r;
        }
        r.addProperty("from", p.get("from"));
        r.addProperty("to", p.get("to"));
        JsonArray list = new JsonArray();
        for (String line : q.split("\n")) {
            if (line.trim().isEmpty()) {
                continue;
            }
            JsonObject seg = new JsonObject();
            seg.addProperty("src", line);
            // The real translation service returns the text in the target language as dst; here
            // dst is only the trimmed source line after the target code in brackets, so "hello"
            // with to=zh gives "[zh] hello".
            seg.addProperty("dst", "[" + p.get("to") + "] " + line.trim());
            list.add(seg);
        }
        r.add("trans_result", list);
        return r;
    }

    /** status 0 with a result page URL when the image URL names an uploaded image. */
    private static synchronized JsonObject reverseSearch(String image) {
        JsonObject r = new JsonObject();
        int i = image == null ? -1 : image.indexOf(IMG_PATH);
        if (i < 0 || !UPLOADS.containsKey(image.substring(i + IMG_PATH.length()))) {
            r.addProperty("status", 1);
            r.addProperty("msg", "image not found");
            return r;
        }
        JsonObject data = new JsonObject();
        data.addProperty("url", base + "/s?image=" + enc(image));
        r.addProperty("status", 0);
        r.addProperty("msg", "Success");
        r.add("data", data);
        return r;
    }

    private static void searchPage(HttpExchange ex, String image) throws IOException {
        int i = image == null ? -1 : image.indexOf(IMG_PATH);
        byte[] img;
        synchronized (StandInServer.class) {
            img = i < 0 ? null : UPLOADS.get(image.substring(i + IMG_PATH.length()));
        }
        if (img == null) {
            send(ex, 404, "text/html; charset=utf-8", "<html><body>图片不存在</body></html>");
            return;
        }
        StringBuilder sb = new StringBuilder("<html><body><h3>识图结果</h3><p>" + html(image) + "</p>");
        for (String line : describe(img)) {
            sb.append("<p>").append(html(line)).append("</p>");
        }
        send(ex, 200, "text/html; charset=utf-8", sb.append("</body></html>").toString());
    }

    /** words_result from the image: the text of a code in it, else its size and mean colour. */
    private static JsonObject ocr(String image) {
        JsonObject r = new JsonObject();
        List<String> lines = null;
        try {
            // The real general OCR service reads any printed text and requires an access token on
            // the URL. Here no token is checked, and only the text of a barcode or QR code is
            // read, so a photo of plain text comes back as its size and mean colour instead.
            lines = describe(Base64.getMimeDecoder().decode(image));
        } catch (Exception e) {
            // answered below
        }
        if (lines == null) {
            r.addProperty("error_code", 216201);
            r.addProperty("error_msg", "image format error");
            return r;
        }
        JsonArray words = new JsonArray();
        for (String line : lines) {
            JsonObject w = new JsonObject();
            w.addProperty("words", line);
            words.add(w);
        }
        r.addProperty("log_id", System.currentTimeMillis());
        r.addProperty("words_result_num", words.size());
        r.add("words_result", words);
        return r;
    }

    /** Lines read off an image, or null when it is no image. */
    private static List<String> describe(byte[] bytes) {
        BufferedImage img;
        try {
            img = ImageIO.read(new ByteArrayInputStream(bytes));
        } catch (Exception e) {
            return null;
        }
        if (img == null) {
            return null;
        }
        int w = img.getWidth();
        int h = img.getHeight();
        int[] px = img.getRGB(0, 0, w, h, null, 0, w);
        try {
            Map<DecodeHintType, Object> hints = new HashMap<>();
            hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
            String text = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, px))), hints).getText();
            if (!text.trim().isEmpty()) {
                return Arrays.asList(text.split("\r?\n"));
            }
        } catch (Exception e) {
            // no code in the image
        }
        long red = 0, green = 0, blue = 0;
        for (int c : px) {
            red += (c >> 16) & 0xff;
            green += (c >> 8) & 0xff;
            blue += c & 0xff;
        }
        long n = Math.max(1, px.length);
        return Arrays.asList("图片尺寸：" + w + "×" + h,
                String.format(Locale.ROOT, "平均颜色：#%02X%02X%02X", red / n, green / n, blue / n));
    }

    // ---------------- helpers ----------------

    private static Map<String, byte[]> multipart(byte[] body, String boundary) {
        Map<String, byte[]> parts = new LinkedHashMap<>();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, blank, start);
            if (next < 0 || headEnd < 0 || headEnd > next) {
                break;
            }
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int n = head.indexOf("name=\"");
            if (n >= 0) {
                String name = head.substring(n + 6, head.indexOf('"', n + 6));
                parts.put(name, Arrays.copyOfRange(body, headEnd + 4, next - 2));
            }
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] part, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - part.length; i++) {
            for (int j = 0; j < part.length; j++) {
                if (data[i + j] != part[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static Map<String, String> form(String text) {
        Map<String, String> map = new HashMap<>();
        if (text == null || text.isEmpty()) {
            return map;
        }
        for (String pair : text.split("&")) {
            int i = pair.indexOf('=');
            String key = i < 0 ? pair : pair.substring(0, i);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return map;
    }

    private static JsonObject res(int errcode, String errmsg, JsonObject data) {
        JsonObject r = new JsonObject();
        r.addProperty("errcode", errcode);
        r.addProperty("errmsg", errmsg);
        r.add("data", data);
        return r;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        byte[] out = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    private static String html(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    private static String randomString(int length) {
        String chars = "abcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) {
            sb.append(chars.charAt(RANDOM.nextInt(chars.length())));
        }
        return sb.toString();
    }

    private static String md5(String s) {
        return md5Bytes(s.getBytes(StandardCharsets.UTF_8));
    }

    /** The translation sign uses the platform charset, as the app signs it. */
    private static String md5Default(String s) {
        return md5Bytes(s.getBytes());
    }

    private static String md5Bytes(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(data)) {
                sb.append(String.format("%02x", x & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
