/*
 * Stand-in for the app server's wallpaper list (/zy/v1/app/wp/list) and for the host of the
 * wallpaper pictures. The list answers from data/wallpapers.json: one type's wallpapers (wtype 0:
 * all), shuffled when isRandom is true, one page of pageSize by pageNum; an empty page past the
 * end. The sign is checked as the app makes it. The pictures (one plain picture per type in
 * data/wallpaper) are served by a second small HTTP server on 127.0.0.1.
 */
package appserver;

import com.by.zhangying.adhelper.config.AD;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.permission.StringUtils;

public class WallpaperHandler {
    private static HttpServer images;

    static void register() {
        try {
            images = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        images.createContext("/wp/", WallpaperHandler::image);
        images.start();
        AppServer.route("/zy/v1/app/wp/list", WallpaperHandler::list);
    }

    static String list(AppServer.Request request) throws Exception {
        StringBuilder joined = new StringBuilder();
        for (String key : "r_aid_c_uuid_wtype_vid".split("_")) {
            joined.append(request.params.get(key)).append('_');
        }
        if (!StringUtils.encode(AD.getAppKey(), joined.toString()).equals(request.params.get("sign"))) {
            return AppServer.error(401, "bad sign");
        }
        String wtype = request.params.get("wtype");
        int pageNum = Integer.parseInt(request.params.get("pageNum"));
        int pageSize = Integer.parseInt(request.params.get("pageSize"));
        List<JsonObject> papers = new ArrayList<>();
        for (JsonElement e : JsonParser.parseString(AppServer.data("wallpapers.json")).getAsJsonArray()) {
            JsonObject paper = e.getAsJsonObject();
            if ("0".equals(wtype) || "".equals(wtype) || paper.get("type").getAsString().equals(wtype)) {
                papers.add(paper);
            }
        }
        if (Boolean.parseBoolean(request.params.get("isRandom"))) {
            Collections.shuffle(papers);
        }
        String host = "http://" + images.getAddress().getAddress().getHostAddress() + ":" + images.getAddress().getPort();
        JsonArray page = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(papers.size(), pageNum * pageSize); i++) {
            JsonObject paper = papers.get(i).deepCopy();
            paper.addProperty("icon", host + "/wp/" + paper.get("type").getAsString() + "/" + paper.get("id").getAsString() + ".png");
            page.add(paper);
        }
        return AppServer.ok(page);
    }

    /** /wp/<type>/<id>.png: the plain picture of the type. */
    static void image(HttpExchange exchange) throws IOException {
        String[] parts = exchange.getRequestURI().getPath().split("/");
        File file = new File(System.getProperty("appserver.data", "stubs/appserver/data"), "wallpaper/" + (parts.length == 4 ? parts[2] : "") + ".png");
        byte[] bytes = file.isFile() ? Files.readAllBytes(file.toPath()) : new byte[0];
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        exchange.sendResponseHeaders(bytes.length > 0 ? 200 : 404, bytes.length > 0 ? bytes.length : -1);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
