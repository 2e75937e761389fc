/*
 * Stand-in for the app's server (BConstants.RELEASE_URL), which can't be had here. It sends a
 * random code for a phone (kept per phone, printed here in place of the SMS), logs a phone in with
 * its code (the user is made at first login, not VIP: that is bought outside the app), and answers
 * user info by token. Answers are {"ret", "msg", "result"}; ret "200" is success.
 * Run: java stubs/ApiServer.java [port]  (default 8080, on 127.0.0.1)
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class ApiServer {
    private static final Map<String, String> codes = new ConcurrentHashMap<>();
    private static final Map<String, Integer> uids = new ConcurrentHashMap<>();
    private static final Map<String, String> phonesByToken = new ConcurrentHashMap<>();
    private static final SecureRandom random = new SecureRandom();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/user/sendCode", exchange -> {
            String phone = form(exchange).getOrDefault("phone", "");
            if (!phone.matches("1\\d{10}")) {
                reply(exchange, "4000", "手机号格式不正确", null);
                return;
            }
            String code = String.format("%06d", random.nextInt(1_000_000));
            codes.put(phone, code);
            System.out.println("SMS to " + phone + ": " + code);
            reply(exchange, "200", "验证码已发送", null);
        });
        server.createContext("/user/login", exchange -> {
            Map<String, String> form = form(exchange);
            String phone = form.getOrDefault("phone", "");
            String code = form.get("code");
            if (code == null || !code.equals(codes.get(phone))) {
                reply(exchange, "4001", "验证码错误", null);
                return;
            }
            codes.remove(phone);
            int uid = uids.computeIfAbsent(phone, p -> 1000 + uids.size());
            String token = UUID.randomUUID().toString().replace("-", "");
            phonesByToken.put(token, phone);
            reply(exchange, "200", "登录成功",
                    "{\"token\":\"" + token + "\",\"uid\":\"" + uid + "\",\"tel\":\"" + phone + "\"}");
        });
        server.createContext("/user/info", exchange -> {
            String token = exchange.getRequestHeaders().getFirst("token");
            String phone = token == null ? null : phonesByToken.get(token);
            if (phone == null) {
                reply(exchange, "4003", "登录已失效，请重新登录", null);
                return;
            }
            reply(exchange, "200", "ok", "{\"mobile\":\"" + phone + "\",\"vipAccount\":false}");
        });
        server.start();
        System.out.println("Stub server on http://127.0.0.1:" + port + "/");
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) {
                form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    private static void reply(HttpExchange exchange, String ret, String msg, String result) throws IOException {
        String json = "{\"ret\":\"" + ret + "\",\"msg\":\"" + msg + "\"" + (result == null ? "" : ",\"result\":" + result) + "}";
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
