package on.racing.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.Map;

/** One request to the stand-in: decoded path and parameters, and the ways to answer it. */
final class Req {
    static final String JSON = "application/json; charset=utf-8";

    final HttpExchange ex;
    final String method;
    /** Percent-decoded path without the leading slash; repeated slashes collapsed, "." and ".." resolved. */
    final String path;
    final Map<String, String> query;
    final byte[] body;
    int status;

    Req(HttpExchange ex) throws IOException {
        this.ex = ex;
        this.method = ex.getRequestMethod().toUpperCase();
        String target = ex.getRequestURI().toString();
        Deque<String> segments = new ArrayDeque<>();
        for (String s : decode(target.split("\\?", 2)[0]).split("/")) {
            if (s.equals("..")) segments.pollLast();
            else if (!s.isEmpty() && !s.equals(".")) segments.add(s);
        }
        this.path = String.join("/", segments);
        this.query = parsePairs(ex.getRequestURI().getRawQuery());
        this.body = ex.getRequestBody().readAllBytes();
    }

    String q(String name) {
        String v = query.get(name);
        return v == null ? "" : v;
    }

    String header(String name) {
        String v = ex.getRequestHeaders().getFirst(name);
        return v == null ? "" : v;
    }

    /** The token of an "Authorization: Bearer …" header, or "". */
    String bearer() {
        String a = header("Authorization").trim();
        return a.regionMatches(true, 0, "Bearer ", 0, 7) ? a.substring(7).trim() : "";
    }

    String bodyText() {
        return new String(body, StandardCharsets.UTF_8);
    }

    /** The body as application/x-www-form-urlencoded pairs. */
    Map<String, String> form() {
        return parsePairs(bodyText());
    }

    /** The body as a JSON object; an empty object when it is not one. */
    JsonObject json() {
        try {
            JsonElement e = JsonParser.parseString(bodyText());
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    void send(int code, String contentType, byte[] data) throws IOException {
        status = code;
        if (contentType != null) ex.getResponseHeaders().set("Content-Type", contentType);
        ex.getResponseHeaders().set("Cache-Control", "no-cache");
        boolean noBody = "HEAD".equals(method) || code == 204 || code == 304;
        ex.sendResponseHeaders(code, noBody ? -1 : data.length);
        if (!noBody) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(data);
            }
        }
        ex.close();
    }

    void send(int code, String contentType, String text) throws IOException {
        send(code, contentType, text.getBytes(StandardCharsets.UTF_8));
    }

    void json(int code, JsonElement json) throws IOException {
        send(code, JSON, json.toString());
    }

    static Map<String, String> parsePairs(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            m.putIfAbsent(decodeForm(k), decodeForm(v));
        }
        return m;
    }

    private static String decodeForm(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    /** Percent-decoding for paths: unlike form decoding, "+" stays "+". */
    private static String decode(String s) {
        return decodeForm(s.replace("+", "%2B"));
    }
}
