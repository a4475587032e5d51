/*
 * Stand-in for the app's own server, which is not to be had: one small HTTP server on 127.0.0.1.
 * Each part answers its paths in a handler file of its own, registered in routes(). A handler
 * keeps what it is sent and answers from that and from the data files in stubs/appserver/data.
 * Host.install() starts it for a start or a test; it also runs on its own:
 *   java -cp target/classes:<gson jar> appserver.AppServer [port]
 */
package appserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class AppServer {
    public static final Gson GSON = new Gson();
    private static final Map<String, Handler> ROUTES = new ConcurrentHashMap<>();
    private static HttpServer server;

    /** Answers one path. The answer is the response body (JSON); an exception answers 500. */
    public interface Handler {
        String answer(Request request) throws Exception;
    }

    /** What the app sent: method, path, headers, and the parameters of the query and the body. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> headers = new HashMap<>();
        public final Map<String, String> params = new LinkedHashMap<>();
        public final String body;

        Request(HttpExchange exchange) throws IOException {
            method = exchange.getRequestMethod();
            path = exchange.getRequestURI().getPath();
            for (Map.Entry<String, List<String>> e : exchange.getRequestHeaders().entrySet()) {
                headers.put(e.getKey().toLowerCase(), e.getValue().get(0));
            }
            body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            parseForm(exchange.getRequestURI().getRawQuery());
            String type = headers.getOrDefault("content-type", "");
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(body);
            } else if (type.startsWith("application/json") && body.trim().startsWith("{")) {
                for (Map.Entry<String, JsonElement> e : JsonParser.parseString(body).getAsJsonObject().entrySet()) {
                    params.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
            }
        }

        private void parseForm(String form) {
            if (form == null || form.isEmpty()) return;
            for (String pair : form.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }

    /** The app's envelope: code 0 and the data. */
    public static String ok(Object data) {
        JsonObject json = new JsonObject();
        json.addProperty("code", 0);
        json.addProperty("msg", "ok");
        json.add("data", GSON.toJsonTree(data));
        return json.toString();
    }

    public static String error(int code, String msg) {
        JsonObject json = new JsonObject();
        json.addProperty("code", code);
        json.addProperty("msg", msg);
        return json.toString();
    }

    /** A data file of stubs/appserver/data (another folder: the property appserver.data). */
    public static String data(String name) throws IOException {
        File dir = new File(System.getProperty("appserver.data", "stubs/appserver/data"));
        return new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8);
    }

    public static void route(String path, Handler handler) {
        ROUTES.put(path, handler);
    }

    private static void routes() {
        // adhelper
        route("/zy/v1/app/offline", new OfflineHandler());
        FeedbackHandler.register();
        // remote
        RemoteCodesHandler.register();
        // wallpaper
        WallpaperHandler.register();
    }

    /** Starts the server once, on the port given (0: any free one); returns its base URL. */
    public static synchronized String start(int port) throws IOException {
        if (server == null) {
            routes();
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.createContext("/", AppServer::serve);
            server.start();
        }
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    private static void serve(HttpExchange exchange) throws IOException {
        int status = 200;
        String answer;
        Handler handler = ROUTES.get(exchange.getRequestURI().getPath());
        if (handler == null) {
            status = 404;
            answer = error(404, "no such path");
        } else {
            try {
                answer = handler.answer(new Request(exchange));
            } catch (Exception e) {
                status = 500;
                answer = error(500, String.valueOf(e));
            }
        }
        byte[] bytes = answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        System.out.println("app server: " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8765));
    }
}
