package com.by.zhangying.adhelper.application;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.by.zhangying.adhelper.activity.SplashRequestActivity;
import com.by.zhangying.adhelper.activity.ZySplashActivity;
import com.by.zhangying.adhelper.config.AD;

import java.io.File;

/**
 * The application base of the ad layer: holds the context and the activity on top for static
 * callers, shows the hot open ad when the app comes back from the background, and clears the
 * app's data on request.
 */
public class RequestApplication extends Application {
    private static RequestApplication requestApplication;
    private static Activity currentActivity;
    /** Background of the launcher window; 0 keeps the theme's. */
    public static int launcherBgResId;
    /** Time in the background (ms) after which a return shows the hot open ad. */
    public static long HOT_SPLASH_INTERVAL = 30 * 1000L;

    /** An ActivityLifecycleCallbacks whose methods do nothing unless overridden. */
    public interface SplashLifecycleCallback extends Application.ActivityLifecycleCallbacks {
        @Override
        default void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        }

        @Override
        default void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        default void onActivityResumed(@NonNull Activity activity) {
        }

        @Override
        default void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        default void onActivityStopped(@NonNull Activity activity) {
        }

        @Override
        default void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        default void onActivityDestroyed(@NonNull Activity activity) {
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        requestApplication = this;
        registerActivityLifecycleCallbacks(new SplashLifecycleCallback() {
            int startedActivities;
            long backgroundSince;

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                // Back from the background after a while: the hot open ad, over the app's own screens.
                if (startedActivities++ == 0 && backgroundSince > 0 && AD.INITOFF
                        && SystemClock.elapsedRealtime() - backgroundSince >= HOT_SPLASH_INTERVAL
                        && !activity.getClass().getName().startsWith(SplashRequestActivity.class.getPackage().getName())
                        && !(activity instanceof ZySplashActivity)) {
                    SplashRequestActivity.startHot(activity);
                }
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                if (--startedActivities == 0) backgroundSince = SystemClock.elapsedRealtime();
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                currentActivity = activity;
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                if (currentActivity == activity) currentActivity = null;
            }
        });
    }

    public static Context getContext() {
        return requestApplication;
    }

    public static RequestApplication getRequestApplication() {
        return requestApplication;
    }

    public static Activity getCurrentActivity() {
        return currentActivity;
    }

    public static int getLauncherBgResId() {
        return launcherBgResId;
    }

    /** Starts the app again from its launcher, in a new task. */
    public static void goLaunchActivity() {
        Intent intent = requestApplication.getPackageManager().getLaunchIntentForPackage(requestApplication.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            requestApplication.startActivity(intent);
        }
    }

    public static void registerActivityLifecycleCallbacks(Activity activity, SplashLifecycleCallback callback) {
        activity.getApplication().registerActivityLifecycleCallbacks(callback);
    }

    public static void unregisterActivityLifecycleCallbacks(Activity activity, SplashLifecycleCallback callback) {
        activity.getApplication().unregisterActivityLifecycleCallbacks(callback);
    }

    /** Whether the ad layer's log SDK starts: in debuggable builds. */
    public boolean initLogManager() {
        return AD.isDebug();
    }

    /** Deletes the app's preferences, databases, files and cache. */
    public void clearAllData() {
        File data = getFilesDir().getParentFile();
        String[] prefs = new File(data, "shared_prefs").list();
        if (prefs != null) {
            for (String name : prefs) {
                getSharedPreferences(name.replace(".xml", ""), MODE_PRIVATE).edit().clear().commit();
            }
        }
        for (String dir : new String[]{"shared_prefs", "databases", "files", "cache"}) {
            deleteTree(new File(data, dir));
        }
    }

    private static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) deleteTree(child);
        }
        file.delete();
    }
}
