package sdk;

import android.content.Context;

import app.permission.AppLogger;

/** The ad layer's debug log, started in debuggable builds. */
public class LogSdk {
    public static void init(Context context) {
        AppLogger.debug("LogSdk", "log on for " + context.getPackageName());
    }
}
