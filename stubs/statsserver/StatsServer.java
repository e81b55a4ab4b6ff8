// Stand-in for the app's stats and device-id servers: keeps the event batches it receives and hands out device ids.
package statsserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/** POST /log takes a batch (plain form, or the s/encode form); POST /yaid/create and /yaid/update answer yaid=..&createTime=.. */
public final class StatsServer {
    private static final Type EVENTS = new TypeToken<List<Map<String, Object>>>() { }.getType();
    private static final Type BODY = new TypeToken<Map<String, Object>>() { }.getType();

    /** The form of every batch received, and every event in them, in order. */
    public final List<Map<String, String>> batches = Collections.synchronizedList(new ArrayList<>());
    public final List<Map<String, Object>> events = Collections.synchronizedList(new ArrayList<>());
    /** The path of every device-id call, in order. */
    public final List<String> yaidCalls = Collections.synchronizedList(new ArrayList<>());
    /** Device id and its creation time by the device's yuid. */
    private final Map<String, String[]> ids = new HashMap<>();
    private final HttpServer http;

    public StatsServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> form = parse(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        int code = 200;
        String answer = "ok";
        try {
            if (path.equals("/yaid/create") || path.equals("/yaid/update")) {
                answer = yaid(path, form.get("yuid"));
            } else if (path.equals("/log")) {
                batches.add(form);
                events.addAll(batch(form));
                System.out.println("stats server: " + events.size() + " events, last " + events.get(events.size() - 1));
            } else {
                code = 404;
                answer = "not found";
            }
        } catch (Exception e) {
            code = 400;
            answer = String.valueOf(e);
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized String yaid(String path, String yuid) {
        if (yuid == null || yuid.isEmpty()) {
            throw new IllegalArgumentException("no yuid");
        }
        yaidCalls.add(path);
        String[] id = ids.computeIfAbsent(yuid, key -> new String[] {UUID.randomUUID().toString(), String.valueOf(System.currentTimeMillis())});
        return "yaid=" + id[0] + "&createTime=" + id[1];
    }

    public static List<Map<String, Object>> batch(Map<String, String> form) throws Exception {
        Gson gson = new Gson();
        String s = form.get("s");
        if (s == null) {
            return gson.fromJson(form.get("batchLog"), EVENTS);
        }
        // encode 0: DES, then Base64; encode 1: Base64 of the JSON, or the JSON itself in the client's debug mode.
        byte[] json;
        if ("0".equals(form.get("encode"))) {
            Cipher cipher = Cipher.getInstance("DES");
            cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec("DES_KEY_PLACEHOLDER".getBytes())));
            json = cipher.doFinal(Base64.getMimeDecoder().decode(s));
        } else {
            json = s.startsWith("{") ? s.getBytes(StandardCharsets.UTF_8) : Base64.getMimeDecoder().decode(s);
        }
        Object events = ((Map<String, Object>) gson.fromJson(new String(json, StandardCharsets.UTF_8), BODY)).get("batchLog");
        return events instanceof String ? gson.fromJson((String) events, EVENTS) : (List<Map<String, Object>>) events;
    }

    private static Map<String, String> parse(String body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }
}
