/*
 * Stand-in for the app server's offline-settings sync (ZYOFF). It keeps each sync it gets (the
 * device's headers and the time) and answers the settings of data/offline.json with the time.
 */
package appserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class OfflineHandler implements AppServer.Handler {
    /** The syncs received: the sending device's headers. */
    public static final List<Map<String, String>> SYNCS = new CopyOnWriteArrayList<>();

    @Override
    public String answer(AppServer.Request request) throws Exception {
        SYNCS.add(request.headers);
        JsonObject off = JsonParser.parseString(AppServer.data("offline.json")).getAsJsonObject();
        off.addProperty("time", System.currentTimeMillis());
        return AppServer.ok(off);
    }
}
