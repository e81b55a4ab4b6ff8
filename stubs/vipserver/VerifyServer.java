// Stand-in for the app's purchase-verification server (POST /api/verify/google-play/product): a purchase checks out
// (code 0) when the billing stand-in made it for that product, else it is refused (1002). Point the app at it with
// the system property vip.url = url().
package vipserver;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class VerifyServer {
    /** The purchase token of every verification asked for, in order. */
    public final List<String> tokens = Collections.synchronizedList(new ArrayList<>());
    private final HttpServer http;

    public VerifyServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/api/verify/google-play/product", this::handle);
        http.start();
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) form.put(URLDecoder.decode(kv[0], "UTF-8"), URLDecoder.decode(kv[1], "UTF-8"));
        }
        tokens.add(form.get("token"));
        Purchase purchase = BillingClient.OWNED.get(form.getOrDefault("token", ""));
        boolean made = purchase != null && purchase.c.optString("productId").equals(form.get("productId"));
        byte[] bytes = ("{\"code\":" + (made ? 0 : 1002) + "}").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
