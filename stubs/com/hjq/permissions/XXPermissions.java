// Stand-in for XXPermissions (com.hjq.permissions, not on Maven Central). It asks the platform:
// runtime permissions through Activity.requestPermissions, special ones (all-files access,
// overlay, notifications, install, write settings) through their settings pages; the answer is
// read back when the activity resumes.
package com.hjq.permissions;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;

public final class XXPermissions {
    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private XXPermissions(Context context) {
        this.context = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public XXPermissions permission(List<String> list) {
        permissions.addAll(list);
        return this;
    }

    public static boolean isSpecial(String permission) {
        return settingsAction(permission) != null;
    }

    /**
     * Only five permissions count as special here, and every other name goes through the runtime
     * request. XXPermissions also treats usage stats, exact alarms, notification listener,
     * notification policy, battery optimisation, VPN and picture-in-picture as special, each with
     * its own settings page, while this stub checks them with checkSelfPermission and asks for
     * them with requestPermissions.
     */
    private static String settingsAction(String permission) {
        switch (permission) {
            case Permission.MANAGE_EXTERNAL_STORAGE:
                return Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION;
            case Permission.SYSTEM_ALERT_WINDOW:
                return Settings.ACTION_MANAGE_OVERLAY_PERMISSION;
            case Permission.NOTIFICATION_SERVICE:
                return Settings.ACTION_APP_NOTIFICATION_SETTINGS;
            case Permission.REQUEST_INSTALL_PACKAGES:
                return Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES;
            case Permission.WRITE_SETTINGS:
                return Settings.ACTION_MANAGE_WRITE_SETTINGS;
            default:
                return null;
        }
    }

    public static boolean isGranted(Context context, String permission) {
        switch (permission) {
            case "":
                return true;
            case Permission.MANAGE_EXTERNAL_STORAGE:
                return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ? Environment.isExternalStorageManager()
                        : isGranted(context, Permission.WRITE_EXTERNAL_STORAGE);
            case Permission.SYSTEM_ALERT_WINDOW:
                return Settings.canDrawOverlays(context);
            case Permission.NOTIFICATION_SERVICE:
                return androidx.core.app.NotificationManagerCompat.from(context).areNotificationsEnabled();
            case Permission.REQUEST_INSTALL_PACKAGES:
                return context.getPackageManager().canRequestPackageInstalls();
            case Permission.WRITE_SETTINGS:
                return Settings.System.canWrite(context);
            default:
                return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
        }
    }

    /** Denied, and the system will no longer show its dialog for it. */
    public static boolean isDoNotAskAgainPermissions(Activity activity, String permission) {
        return !isSpecial(permission) && !isGranted(activity, permission)
                && !activity.shouldShowRequestPermissionRationale(permission);
    }

    /** Opens the settings page of a permission (the app's details page for "" or a runtime one). */
    public static void startPermissionActivity(Activity activity, String permission, OnPermissionPageCallback callback) {
        String action = settingsAction(permission);
        Uri uri = Uri.parse("package:" + activity.getPackageName());
        Intent intent;
        if (action == null) {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
        } else if (Permission.NOTIFICATION_SERVICE.equals(permission)) {
            intent = new Intent(action).putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName());
        } else {
            intent = new Intent(action, uri);
        }
        afterReturn(activity, () -> {
            if (callback == null) return;
            if (isGranted(activity, permission)) callback.onGranted();
            else callback.onDenied();
        });
        activity.startActivity(intent);
    }

    public void request(OnPermissionCallback callback) {
        Activity activity = findActivity(context);
        List<String> runtime = new ArrayList<>();
        List<String> special = new ArrayList<>();
        for (String p : permissions) {
            if (!isGranted(context, p)) (isSpecial(p) ? special : runtime).add(p);
        }
        if (runtime.isEmpty()) {
            requestSpecial(activity, special, callback);
            return;
        }
        afterReturn(activity, () -> requestSpecial(activity, special, callback));
        activity.requestPermissions(runtime.toArray(new String[0]), 0x5850);
    }

    private void requestSpecial(Activity activity, List<String> special, OnPermissionCallback callback) {
        if (special.isEmpty()) {
            report(activity, callback);
            return;
        }
        String next = special.remove(0);
        startPermissionActivity(activity, next, new OnPermissionPageCallback() {
            @Override
            public void onGranted() {
                requestSpecial(activity, special, callback);
            }

            @Override
            public void onDenied() {
                requestSpecial(activity, special, callback);
            }
        });
    }

    private void report(Activity activity, OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean never = false;
        for (String p : permissions) {
            if (isGranted(context, p)) {
                granted.add(p);
            } else {
                denied.add(p);
                never |= activity != null && isDoNotAskAgainPermissions(activity, p);
            }
        }
        if (callback == null) return;
        if (denied.isEmpty()) {
            callback.onGranted(granted, true);
            return;
        }
        if (!granted.isEmpty()) callback.onGranted(granted, false);
        callback.onDenied(denied, never);
    }

    /** Runs the action once the activity comes back to the front after the page it started. */
    private static void afterReturn(Activity activity, Runnable action) {
        Application app = activity.getApplication();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            boolean left;

            @Override
            public void onActivityPaused(Activity a) {
                if (a == activity) left = true;
            }

            @Override
            public void onActivityResumed(Activity a) {
                if (a == activity && left) {
                    app.unregisterActivityLifecycleCallbacks(this);
                    action.run();
                }
            }

            @Override
            public void onActivityDestroyed(Activity a) {
                if (a == activity) app.unregisterActivityLifecycleCallbacks(this);
            }

            @Override
            public void onActivityCreated(Activity a, Bundle b) {
            }

            @Override
            public void onActivityStarted(Activity a) {
            }

            @Override
            public void onActivityStopped(Activity a) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity a, Bundle b) {
            }
        });
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper && !(context instanceof Activity)) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        return (Activity) context;
    }
}
