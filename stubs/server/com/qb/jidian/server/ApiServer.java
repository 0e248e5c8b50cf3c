/*
 * Requests under the root either fetch a stored file from the in-memory files map or have their
 * form or multipart body parsed and dispatched by path through handle while the server's lock is
 * held. A Failure becomes its code and message in the BaseBean, and an unknown path gets a bare
 * HTTP 404. All state starts from seed.json, lives only in memory and is replaced when restart
 * builds a new server.
 */
package com.qb.jidian.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the app's API server (the real servers at the addresses that NetworkModule names
 * can't be had). It serves the thirteen calls of ApiService under /jf/app/ on 127.0.0.1:18300, the
 * base_url of yidian.properties, with real state seeded from seed.json: users, sessions,
 * verification codes (an SMS stand-in: each code is printed), profiles, avatars (kept and served
 * back under file/), feedback, hot words, channels and contents to search, and each user's followed
 * channels and collections. Answers are BaseBean JSON; errors use the codes that ErrorMessages
 * knows. Each call is logged on standard output.
 */
public class ApiServer {
    public static final int PORT = 18300;
    private static final String ROOT = "/jf/app/";
    private static ApiServer running;

    private final HttpServer http;
    private final SecureRandom random = new SecureRandom();
    private final JsonObject data;
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final List<Map<String, String>> feedback = new ArrayList<>();

    /**
     * Stops the server that this JVM runs, if any, and starts a new one with the seeded state.
     */
    public static synchronized ApiServer restart() throws IOException {
        if (running != null) {
            running.http.stop(0);
        }
        running = new ApiServer();
        return running;
    }

    private ApiServer() throws IOException {
        try (InputStream seed = ApiServer.class.getResourceAsStream("/seed.json")) {
            data = new JsonParser().parse(new InputStreamReader(seed, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", PORT), 0);
        http.createContext(ROOT, this::exchange);
        http.start();
        System.out.println("[api] listening on http://127.0.0.1:" + PORT + ROOT);
    }

    /**
     * The last verification code sent to the phone, as the user reads it from the SMS.
     */
    public synchronized String sms(String mobile) {
        for (Map.Entry<String, String> code : codes.entrySet()) {
            if (code.getKey().endsWith(":" + mobile)) return code.getValue();
        }
        return null;
    }

    public synchronized List<Map<String, String>> feedback() {
        return feedback;
    }

    private static class Failure extends Exception {
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private void exchange(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(ROOT.length());
        byte[] body = readAll(exchange.getRequestBody());
        if (path.startsWith("file/")) {
            byte[] file;
            synchronized (this) {
                file = files.get(path);
            }
            answer(exchange, file == null ? 404 : 200, file == null ? new byte[0] : file, "image/jpeg");
            return;
        }
        Map<String, String> form = new LinkedHashMap<>();
        Map<String, byte[]> parts = new HashMap<>();
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        if (type.startsWith("multipart/")) {
            parseMultipart(body, type.substring(type.indexOf("boundary=") + 9), form, parts);
        } else {
            parseForm(new String(body, StandardCharsets.UTF_8), form);
        }
        JsonObject bean = new JsonObject();
        try {
            Object result;
            synchronized (this) {
                result = handle(path, form, parts, "http://" + exchange.getRequestHeaders().getFirst("Host") + ROOT);
            }
            bean.addProperty("rspCode", 200);
            bean.addProperty("rspMsg", "success");
            if (result != null) bean.add("rspObject", new Gson().toJsonTree(result));
        } catch (Failure failure) {
            bean.addProperty("rspCode", failure.code);
            bean.addProperty("rspMsg", failure.getMessage());
        } catch (IllegalArgumentException unknown) {
            System.out.println("[api] POST " + path + " " + form + " -> HTTP 404");
            answer(exchange, 404, new byte[0], "text/plain");
            return;
        }
        System.out.println("[api] POST " + path + " " + form + " -> " + bean.get("rspCode"));
        answer(exchange, 200, bean.toString().getBytes(StandardCharsets.UTF_8), "application/json; charset=utf-8");
    }

    private Object handle(String path, Map<String, String> form, Map<String, byte[]> parts, String base) throws Failure {
        switch (path) {
            case "common/hotSearch":
                return data.get("hotWords");
            case "common/search":
                return search(form.get("type"), form.get("word"), base);
            case "user/getCaptcha":
                return sendCode(form.get("mobile"), form.get("type"));
            case "user/register":
                return register(form, base);
            case "user/login":
                return login(form.get("mobile"), form.get("pwd"), base);
            case "user/loginout":
                session(form);
                sessions.remove(form.get("sessionid"));
                return null;
            case "user/resetpwd":
                return resetPassword(form);
            case "user/modifyPwd":
                return modifyPassword(session(form), form.get("pwd"), form.get("npwd"));
            case "user/modifyUserInfo":
                return modifyUserInfo(session(form), form);
            case "user/updateProfile":
                return uploadAvatar(session(form), parts.get("avator"), base);
            case "appchannel/getLikeChannel":
                session(form);
                return page("channels", collect(user(form.get("userids")), "likeChannels", "channels", base));
            case "appcollection":
                session(form);
                return page("contents", collect(user(form.get("userids")), "collections", "contents", base));
            case "appfeedback/save":
                feedback.add(form);
                return null;
            default:
                throw new IllegalArgumentException(path);
        }
    }

    private Object sendCode(String mobile, String purpose) throws Failure {
        if ("register".equals(purpose) && user(mobile) != null) throw new Failure(407, "phone already registered");
        if ("resetpwd".equals(purpose) && user(mobile) == null) throw new Failure(404, "no such user");
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(purpose + ":" + mobile, code);
        System.out.println("[sms] +86 " + mobile + " (" + purpose + "): " + code);
        return null;
    }

    private void checkCode(String purpose, String mobile, String code) throws Failure {
        if (code == null || !code.equals(codes.get(purpose + ":" + mobile))) {
            throw new Failure(400, "wrong verification code");
        }
        codes.remove(purpose + ":" + mobile);
    }

    private Object register(Map<String, String> form, String base) throws Failure {
        String mobile = form.get("mobile");
        if (user(mobile) != null) throw new Failure(407, "phone already registered");
        checkCode("register", mobile, form.get("authcode"));
        JsonObject user = new JsonObject();
        user.addProperty("ids", "u" + (data.getAsJsonArray("users").size() + 1));
        user.addProperty("mobile", mobile);
        user.addProperty("pwd", form.get("pwd"));
        user.addProperty("nickname", mobile);
        user.add("likeChannels", new JsonArray());
        user.add("collections", new JsonArray());
        data.getAsJsonArray("users").add(user);
        return login(mobile, form.get("pwd"), base);
    }

    private Object login(String mobile, String password, String base) throws Failure {
        JsonObject user = user(mobile);
        if (user == null || !user.get("pwd").getAsString().equals(password)) {
            throw new Failure(10001, "wrong phone or password");
        }
        String sessionId = UUID.randomUUID().toString();
        sessions.put(sessionId, user);
        JsonObject shown = new JsonObject();
        for (String key : new String[]{"ids", "mobile", "nickname", "sex", "birthday", "city", "summary"}) {
            if (user.has(key)) shown.add(key, user.get(key));
        }
        shown.addProperty("avator", url(base, user.has("avator") ? user.get("avator").getAsString() : ""));
        shown.addProperty("sessionid", sessionId);
        shown.addProperty("login", true);
        JsonObject info = new JsonObject();
        info.add("user", shown);
        info.addProperty("redDot", 0);
        return info;
    }

    private Object resetPassword(Map<String, String> form) throws Failure {
        JsonObject user = user(form.get("mobile"));
        if (user == null) throw new Failure(404, "no such user");
        checkCode("resetpwd", form.get("mobile"), form.get("authcode"));
        user.addProperty("pwd", form.get("pwd"));
        return null;
    }

    private Object modifyPassword(JsonObject user, String oldPassword, String newPassword) throws Failure {
        if (!user.get("pwd").getAsString().equals(oldPassword)) throw new Failure(409, "wrong old password");
        user.addProperty("pwd", newPassword);
        return null;
    }

    private Object modifyUserInfo(JsonObject user, Map<String, String> form) throws Failure {
        String field = form.get("type");
        if (field == null || !form.containsKey(field)) throw new Failure(400, "nothing to change");
        user.addProperty("nickName".equals(field) ? "nickname" : field, form.get(field));
        return null;
    }

    private Object uploadAvatar(JsonObject user, byte[] image, String base) throws Failure {
        if (image == null) throw new Failure(400, "no avator part");
        String name = "file/avator_" + user.get("ids").getAsString() + "_" + files.size() + ".jpg";
        files.put(name, image);
        user.addProperty("avator", name);
        Map<String, String> avator = new HashMap<>();
        avator.put("avator", url(base, name));
        return avator;
    }

    private Object search(String type, String word, String base) {
        String keyword = word == null ? "" : word.trim().toLowerCase();
        JsonArray channels = new JsonArray();
        JsonArray contents = new JsonArray();
        if (!keyword.isEmpty()) {
            for (JsonElement channel : data.getAsJsonArray("channels")) {
                if (matches(channel.getAsJsonObject(), keyword, "name", "summary")) channels.add(channel(channel.getAsJsonObject(), base));
            }
            for (JsonElement content : data.getAsJsonArray("contents")) {
                if (matches(content.getAsJsonObject().getAsJsonObject("contentInfo"), keyword, "summary")) contents.add(content(content.getAsJsonObject(), base));
            }
        }
        JsonObject result = new JsonObject();
        result.add("channel", "content".equals(type) ? new JsonArray() : channels);
        result.add("content", "channel".equals(type) ? new JsonArray() : contents);
        return result;
    }

    private static boolean matches(JsonObject object, String keyword, String... fields) {
        for (String field : fields) {
            if (object.has(field) && object.get(field).getAsString().toLowerCase().contains(keyword)) return true;
        }
        return false;
    }

    /**
     * The user's followed channels or collected contents, by the ids that the user's list holds.
     */
    private JsonArray collect(JsonObject user, String list, String table, String base) throws Failure {
        if (user == null) throw new Failure(404, "no such user");
        JsonArray found = new JsonArray();
        for (JsonElement id : user.getAsJsonArray(list)) {
            for (JsonElement item : data.getAsJsonArray(table)) {
                JsonObject object = item.getAsJsonObject();
                if (object.get("ids").equals(id)) found.add("channels".equals(table) ? channel(object, base) : content(object, base));
            }
        }
        return found;
    }

    private static JsonObject page(String name, JsonArray items) {
        JsonObject page = new JsonObject();
        page.addProperty("pageNumber", 1);
        page.addProperty("totalPage", 1);
        JsonObject result = new JsonObject();
        result.add(name, items);
        result.add("page", page);
        return result;
    }

    private JsonObject channel(JsonObject channel, String base) {
        JsonObject copy = channel.deepCopy();
        copy.addProperty("photo", url(base, channel.get("photo").getAsString()));
        return copy;
    }

    private JsonObject content(JsonObject content, String base) {
        JsonObject copy = new JsonObject();
        JsonObject info = content.getAsJsonObject("contentInfo").deepCopy();
        info.addProperty("photo", url(base, info.get("photo").getAsString()));
        copy.add("contentInfo", info);
        for (JsonElement channel : data.getAsJsonArray("channels")) {
            if (channel.getAsJsonObject().get("ids").equals(content.get("channel"))) {
                copy.add("channelInfo", channel(channel.getAsJsonObject(), base));
            }
        }
        return copy;
    }

    private static String url(String base, String path) {
        return path.isEmpty() || path.startsWith("http") ? path : base + path;
    }

    /**
     * The user that a mobile number or an ids names, or null.
     */
    private JsonObject user(String key) {
        for (JsonElement user : data.getAsJsonArray("users")) {
            JsonObject object = user.getAsJsonObject();
            if (object.get("mobile").getAsString().equals(key) || object.get("ids").getAsString().equals(key)) return object;
        }
        return null;
    }

    /**
     * The user of the session that the call sends (as sessionid, or sessonid as two calls name it).
     */
    private JsonObject session(Map<String, String> form) throws Failure {
        String id = form.containsKey("sessionid") ? form.get("sessionid") : form.get("sessonid");
        JsonObject user = id == null ? null : sessions.get(id);
        if (user == null) throw new Failure(10010, "unknown session");
        return user;
    }

    private static void parseForm(String body, Map<String, String> form) throws IOException {
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            form.put(URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8"),
                    eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    /**
     * Text parts go into form, file parts (those with a filename) into files, by part name.
     */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> form, Map<String, byte[]> files) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + boundary)) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) continue;
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4, part.length() - 2);
            int nameAt = headers.indexOf("name=\"");
            String name = headers.substring(nameAt + 6, headers.indexOf('"', nameAt + 6));
            if (headers.contains("filename=")) {
                files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
            } else {
                form.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static void answer(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
