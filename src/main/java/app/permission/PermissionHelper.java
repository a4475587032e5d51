/*
 * Keeps permission state and drives permission requests. Runtime permissions are checked through
 * XXPermissions, while two app-defined names, AD_PERSONAL and CLIPBOARD_READ, live as booleans in
 * SpStore; both kinds must also appear in a granted-record string in SpStore before
 * isPermissionGranted returns true. An instance gathers a permission list and, via
 * showRequestDialog, hands itself to PermissionRequestCallback, which reads and updates its fields
 * through the static accessors. The static requestPermissions opens settings pages, taking
 * notification and storage permissions as separate steps first. The listener map and the denial
 * history are static and shared by every instance.
 */
package app.permission;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.by.zhangying.adhelper.application.RequestApplication;
import com.by.zhangying.adhelper.config.AD;
import com.by.zhangying.adhelper.config.DialogConfig;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.OnPermissionPageCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.listener.PermissionListener;

public class PermissionHelper {
    /**
     * App-defined names kept as SpStore switches instead of system permissions; grant and revoke
     * also notify listeners registered under them.
     */
    public static final String AD_PERSONAL = "zy.permission.ZY_AD_PERSONAL";
    public static final String CLIPBOARD_READ = "zy.permission.ZY_CLIPBOARD_READ";
    /**
     * SpStore key whose value is every recorded granted name concatenated without separators, read
     * with substring checks.
     */
    public static final String SP_PERMISSION_GRANTED = "sp_permission_granted";
    /**
     * Used for AD.checkAllowed, the dialog and the system request; showRequestDialog does nothing
     * while it is null.
     */
    public Context context;
    /**
     * Starts true; DialogEventListener sets it false before cancelling the dialog, which silences
     * DialogCancelListener.
     */
    public boolean cancelable = true;
    /**
     * Null until the first addPermissionList call with a non-empty list.
     */
    public List<String> permissions;

    public static void init() {

    }

    public static PermissionHelper fromFragment(Fragment fragment) {
        return newInstance(fragment.getActivity());
    }

    public static PermissionHelper newInstance(Context context) {
        PermissionHelper permissionHelper = new PermissionHelper(context);
        return permissionHelper;
    }

    public PermissionHelper(Context context) {
        this.context = context;
    }

    /**
     * Appends each name not already in the stored text plus a trailing comma, so stored "A," and
     * denied [A, B] become "A,B,"; a null or empty list leaves storage untouched.
     */
    public static void saveDenied(List<String> deniedList) {
        if (null != deniedList && deniedList.size() > 0) {
            String lastDeniedStr = SpStore.getInstance().getString("SP_PERMISSION_PER_DENY");
            for (String denied : deniedList) {
                if (!lastDeniedStr.contains(denied)) {
                    lastDeniedStr = lastDeniedStr + denied + ",";
                }
            }
            SpStore.getInstance().putString("SP_PERMISSION_PER_DENY", lastDeniedStr);
        }
    }

    /**
     * Walks the list from its end and removes, in place, every empty or already granted entry it
     * passes, then returns the first remaining entry found in the stored denial text, so entries
     * before that one are not pruned. Example: [A, B, C] with C granted and B stored as denied
     * removes C, returns B and leaves [A, B]. When nothing matches, the whole list is pruned and
     * null is returned.
     */
    public static String findFirstDenied(Context context, List<String> permissionList) {
        String deniedPer = SpStore.getInstance().getString("SP_PERMISSION_PER_DENY");
        // Iterating backwards keeps the indexes of unvisited entries valid while entries are
        // removed.
        for (int j = permissionList.size() - 1; j >= 0; j--) {
            String per = permissionList.get(j);
            if (!AppLogger.isEmpty(per) && !PermissionHelper.isAllGranted(context, per)) {
                if (deniedPer.contains(per)) {
                    return per;
                }
            } else {
                permissionList.remove(j);
            }
        }
        return null;
    }

    /**
     * Only listeners whose isActive() is true are told; nothing happens when no list exists for
     * the name.
     */
    public static void notifyListeners(String specPermission, boolean isGranted) {
        List<PermissionListener> permissionListeners = listeners.get(specPermission);
        if (permissionListeners != null) {
            for (PermissionListener listener : permissionListeners) {
                if (listener.isActive()) {
                    listener.onChanged(isGranted);
                }
            }
        }
    }

    /**
     * Per-name listener lists; removeListener leaves an emptied list in place rather than dropping
     * the key.
     */
    public static final Map<String, List<PermissionListener>> listeners = new HashMap<>();

    public static void addListener(String specPermission, PermissionListener listener) {
        List<PermissionListener> permissionListeners = listeners.get(specPermission);
        if (permissionListeners == null) {
            permissionListeners = new ArrayList<>();
        } else {
            // A listener already registered for this name is not added again; equality is by
            // equals().
            if (permissionListeners.contains(listener)) {
                return;
            }
        }
        permissionListeners.add(listener);
        listeners.put(specPermission, permissionListeners);
    }

    public static void removeListener(String specPermission, PermissionListener listener) {
        List<PermissionListener> permissionListeners = listeners.get(specPermission);
        if (permissionListeners != null) {
            permissionListeners.remove(listener);
        }
    }

    /**
     * An empty name counts as granted. Otherwise the name must first be in the granted record;
     * then AD_PERSONAL reads its switch only when AD.AD_PERSONAL_SWITCH_SHOW is set and is granted
     * otherwise, CLIPBOARD_READ reads its switch with a default of true, and any other name asks
     * XXPermissions for the live state.
     */
    public static boolean isPermissionGranted(@NonNull Context context, @NonNull String permission) {
        boolean result = true;
        if (AppLogger.isNotEmpty(permission)) {
            if (!isRecordedGranted(permission)) {
                return false;
            }
            switch (permission) {
                case AD_PERSONAL:
                    //个性化广告权限
                    return AD.AD_PERSONAL_SWITCH_SHOW ? SpStore.getInstance().getBoolean("SP_AD_PERSONAL_ON", true) : true;
                case CLIPBOARD_READ:
                    //剪贴板读取权限
                    return SpStore.getInstance().getBoolean(CLIPBOARD_READ, true);
                default:
                    result = XXPermissions.isGranted(context, permission);
                    break;
            }
        }
        return result;
    }

    public static String getGrantedRecord() {
        return SpStore.getInstance().getString(SP_PERMISSION_GRANTED);
    }

    /**
     * Overwrites the whole record, so callers pass the old record already joined with the new
     * name.
     */
    public static void saveGranted(String permission) {
        SpStore.getInstance().putString(SP_PERMISSION_GRANTED, permission);
    }

    /**
     * Substring test over the concatenated record, not a lookup of whole names.
     */
    public static boolean isRecordedGranted(String permission) {
        return getGrantedRecord().contains(permission);
    }

    /**
     * Works on the expanded list, so the older-system equivalents added by expandPermissions are
     * recorded too. Each name is appended even if already present, so a name can appear several
     * times in the record.
     */
    public static void grantPermissions(List<String> permissions) {
        if (permissions == null) {
            return;
        }
        permissions = expandPermissions(permissions);
        for (String per : permissions) {
            if (AppLogger.isNotEmpty(per)) {
                switch (per) {
                    case AD_PERSONAL://个性化广告权限
                        SpStore.getInstance().putBoolean("SP_AD_PERSONAL_ON", true);
                        notifyListeners(AD_PERSONAL, true);
                        break;
                    case CLIPBOARD_READ://剪贴板读取
                        SpStore.getInstance().putBoolean(CLIPBOARD_READ, true);
                        notifyListeners(CLIPBOARD_READ, true);
                        break;
                }
                // For example, record "X" plus permission "Y" is saved as "XY".
                saveGranted(getGrantedRecord().concat(per));
            }
        }
    }

    public static void grantAll(String... permissions) {
        grantPermissions(asList(permissions));
    }

    /**
     * Uses the same expansion as grantPermissions; the pseudo-permission switches are set false
     * and listeners told even when the name was never recorded.
     */
    public static void revokePermissions(List<String> permissions) {
        if (permissions == null) {
            return;
        }
        permissions = expandPermissions(permissions);
        for (String per : permissions) {
            if (AppLogger.isNotEmpty(per)) {
                switch (per) {
                    case AD_PERSONAL:
                        SpStore.getInstance().putBoolean("SP_AD_PERSONAL_ON", false);
                        notifyListeners(AD_PERSONAL, false);
                        break;
                    case CLIPBOARD_READ:
                        SpStore.getInstance().putBoolean(CLIPBOARD_READ, false);
                        notifyListeners(CLIPBOARD_READ, false);
                        break;
                }
                if (getGrantedRecord().contains(per)) {
                    // String.replace removes every occurrence, so repeated appends from
                    // grantPermissions are all cleared.
                    saveGranted(getGrantedRecord().replace(per, ""));
                }
            }
        }
    }

    public static void revokeAll(String... permissions) {
        revokePermissions(asList(permissions));
    }

    /**
     * In-memory only; DialogEventListener adds to it before a system request and
     * PermissionRequestCallback reads it to spot do-not-ask-again cases.
     */
    public static Set<String> deniedHistory = new HashSet<>();

    /**
     * Checks against the activity that RequestApplication reports as current.
     */
    public static boolean isGrantedOnCurrent(String permission) {
        return isAllGranted(RequestApplication.getCurrentActivity(), permission);
    }

    public static boolean isAllGranted(Context context, String... permissions) {
        return areAllGranted(context, asList(permissions));
    }

    /**
     * A null or empty list yields false, so isAllGranted with no names is false, although an empty
     * single name counts as granted in isPermissionGranted.
     */
    public static boolean areAllGranted(Context context, List<String> permissions) {
        if (null == permissions || permissions.isEmpty()) {
            return false;
        }
        for (String permission : permissions) {
            if (!isPermissionGranted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    /**
     * 申请权限
     *
     * @param service     Activity 用于启动权限申请页面
     * @param reason      权限解释（fixme 暂时无弹框，只有一个Toast提示）
     * @param permissions 权限列表
     * @param callback    结果回调
     */
    public static void requestPermissions(Activity service,
                                          String reason,
                                          List<String> permissions,
                                          OnPermissionCallback callback) {

        // Both page results run the same check, because the final state is read again for each
        // expanded permission rather than taken from the page. Newly granted names join the
        // record; the callback hears onGranted(all, true) when none is denied, onDenied(all, true)
        // when none is granted, and otherwise onGranted(granted, false) followed by
        // onDenied(denied, true).
        final OnPermissionPageCallback pageCallback = new OnPermissionPageCallback() {
            @Override
            public void onGranted() {
                checkPermissions();
            }

            @Override
            public void onDenied() {
                checkPermissions();
            }

            private void checkPermissions() {
                List<String> grantedList = new ArrayList<>();
                List<String> deniedList = new ArrayList<>();
                String granted = PermissionHelper.getGrantedRecord();
                // Expanding here means result lists can hold names the caller never passed, such
                // as NOTIFICATION_SERVICE added for POST_NOTIFICATIONS on older systems.
                List<String> expanded = expandPermissions(permissions);
                for (String p : expanded) {
                    if (XXPermissions.isGranted(service, p)) {
                        grantedList.add(p);
                        if (!granted.contains(p)) {
                            granted = granted.concat(p);
                            // Saved per newly granted name; granted already holds earlier
                            // additions from this loop.
                            saveGranted(granted);
                        }
                    } else {
                        deniedList.add(p);
                    }
                }
                if (null != callback) {
                    if (deniedList.isEmpty()) {
                        callback.onGranted(expanded, true);
                    } else if (grantedList.isEmpty()) {
                        callback.onDenied(expanded, true);
                    } else {
                        callback.onGranted(grantedList, false);
                        callback.onDenied(deniedList, true);
                    }
                }
            }
        };
        if (permissions != null && !permissions.isEmpty()) {
            final int size = permissions.size();
            if (size == 1) {//只有一个权限时，不需要考虑顺序问题，可以走单一权限的跳转
                if (!TextUtils.isEmpty(reason)) {
                    Toast.makeText(service, reason, Toast.LENGTH_LONG).show();
                }
                XXPermissions.startPermissionActivity(service, permissions.iterator().next(), pageCallback);
                return;
            } else if (!hasSpecialPermission(permissions)) {//不含有特殊权限(特殊权限返回统一
                if (!TextUtils.isEmpty(reason)) {
                    Toast.makeText(service, reason, Toast.LENGTH_LONG).show();
                }
                XXPermissions.startPermissionActivity(service, "", pageCallback);
                return;
            }
            // From here the list has two or more names and at least one special permission;
            // remaining starts as a copy and loses each name handled by an earlier dedicated page.
            final List<String> remaining = new ArrayList<>();
            remaining.addAll(permissions);
            // On API 33 and later both notification names are taken out and the notification page
            // is opened first.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                List<String> notify = new ArrayList<>();
                int notifyCount = 0;
                if (PermissionHelper.containsPermission(remaining, Permission.NOTIFICATION_SERVICE)) {
                    notifyCount++;
                    remaining.remove(Permission.NOTIFICATION_SERVICE);
                    notify.add(Permission.NOTIFICATION_SERVICE);
                }
                if (PermissionHelper.containsPermission(remaining, Permission.POST_NOTIFICATIONS)) {
                    notifyCount++;
                    remaining.remove(Permission.POST_NOTIFICATIONS);
                    notify.add(Permission.POST_NOTIFICATIONS);
                }
                if (notifyCount > 0) {
                    if (remaining.isEmpty()) {
                        if (!TextUtils.isEmpty(reason)) {
                            Toast.makeText(service, reason, Toast.LENGTH_LONG).show();
                        }
                        XXPermissions.startPermissionActivity(service, Permission.NOTIFICATION_SERVICE, pageCallback);
                    } else {//单独处理通知
                        if (!TextUtils.isEmpty(reason)) {
                            Toast.makeText(service, reason, Toast.LENGTH_LONG).show();
                        }
                        XXPermissions.startPermissionActivity(service, Permission.NOTIFICATION_SERVICE, new OnPermissionPageCallback() {

                            @Override
                            public void onGranted() {
                                // remaining no longer holds either notification name, so the
                                // nested call never re-enters this branch.
                                requestPermissions(service, reason, remaining, callback);
                            }

                            @Override
                            public void onDenied() {
                                // A refusal reports through the outer check over the full list, so
                                // the remaining permissions are never requested.
                                pageCallback.onDenied();
                                OnPermissionPageCallback.super.onDenied();
                            }
                        });
                    }
                    return;
                }

            }

            // On API 30 and later the storage names are pulled out and the all-files-access page
            // is opened first. Example: [MANAGE_EXTERNAL_STORAGE, CAMERA, SYSTEM_ALERT_WINDOW]
            // leaves remaining = [CAMERA, SYSTEM_ALERT_WINDOW], which the nested call, finding no
            // notification or storage names, passes to the final page call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                int externalCount = 0;
                if (PermissionHelper.containsPermission(permissions, Permission.MANAGE_EXTERNAL_STORAGE)) {
                    externalCount++;
                    remaining.remove(Permission.MANAGE_EXTERNAL_STORAGE);
                }
                if (PermissionHelper.containsPermission(permissions, Permission.READ_EXTERNAL_STORAGE)) {
                    externalCount++;
                    remaining.remove(Permission.READ_EXTERNAL_STORAGE);
                }
                if (PermissionHelper.containsPermission(permissions, Permission.WRITE_EXTERNAL_STORAGE)) {
                    externalCount++;
                    remaining.remove(Permission.WRITE_EXTERNAL_STORAGE);
                }
                if (externalCount > 0) {
                    if (remaining.isEmpty()) {
                        if (!TextUtils.isEmpty(reason)) {
                            Toast.makeText(service, reason, Toast.LENGTH_LONG).show();
                        }
                        XXPermissions.startPermissionActivity(service, Permission.MANAGE_EXTERNAL_STORAGE, pageCallback);
                    } else {//单独处理
                        if (!TextUtils.isEmpty(reason)) {
                            Toast.makeText(service, reason, Toast.LENGTH_LONG).show();
                        }
                        XXPermissions.startPermissionActivity(service, Permission.MANAGE_EXTERNAL_STORAGE, new OnPermissionPageCallback() {
                            @Override
                            public void onGranted() {
                                // Reports only the storage step before continuing, so the
                                // callback hears twice: once here and once from the nested
                                // request for the remaining permissions.
                                List<String> storage = new ArrayList<>(permissions);
                                // Leaves only the storage names that were pulled out of this
                                // call's list.
                                storage.removeAll(remaining);
                                // Records them as granted without a live check before reporting
                                // them.
                                grantPermissions(storage);
                                if (null != callback) {
                                    callback.onGranted(expandPermissions(storage), false);
                                }
                                requestPermissions(service, reason, remaining, callback);
                            }

                            @Override
                            public void onDenied() {
                                pageCallback.onDenied();
                            }
                        });
                    }
                    return;
                }
            }

            // Reached when none of the notification or storage steps above applied at this system
            // level.
            if (!TextUtils.isEmpty(reason)) {
                Toast.makeText(service, reason, Toast.LENGTH_LONG).show();
            }
            XXPermissions.startPermissionActivity(service, "", pageCallback);
        } else {
            // With a null or empty list the page is still opened; the check afterwards finds
            // nothing and reports onGranted with an empty list and true.
            if (!TextUtils.isEmpty(reason)) {
                Toast.makeText(service, reason, Toast.LENGTH_LONG).show();
            }
            XXPermissions.startPermissionActivity(service, "", pageCallback);
        }
    }

    //补充低版本系统上对应的权限
    public static List<String> expandPermissions(List<String> permissions) {
        // Returns a new list, so the caller's list is not changed; a null input gives an empty
        // list.
        List<String> expand = new ArrayList<>();
        if (permissions != null) expand.addAll(permissions);
        // Below API 33, POST_NOTIFICATIONS pulls in NOTIFICATION_SERVICE, NEARBY_WIFI_DEVICES
        // pulls in ACCESS_FINE_LOCATION, and any READ_MEDIA_* name pulls in READ_EXTERNAL_STORAGE,
        // each only if not already present.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            if (PermissionHelper.containsPermission(expand, Permission.POST_NOTIFICATIONS) && !PermissionHelper.containsPermission(expand, Permission.NOTIFICATION_SERVICE)) {
                expand.add(Permission.NOTIFICATION_SERVICE);
            }
            if (PermissionHelper.containsPermission(expand, Permission.NEARBY_WIFI_DEVICES) && !PermissionHelper.containsPermission(expand, Permission.ACCESS_FINE_LOCATION)) {
                expand.add(Permission.ACCESS_FINE_LOCATION);
            }
            if ((PermissionHelper.containsPermission(expand, Permission.READ_MEDIA_IMAGES) || PermissionHelper.containsPermission(expand, Permission.READ_MEDIA_VIDEO) || PermissionHelper.containsPermission(expand, Permission.READ_MEDIA_AUDIO)) && !PermissionHelper.containsPermission(expand, Permission.READ_EXTERNAL_STORAGE)) {
                expand.add(Permission.READ_EXTERNAL_STORAGE);
            }
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
            if (PermissionHelper.containsPermission(expand, Permission.BLUETOOTH_SCAN) && !PermissionHelper.containsPermission(expand, Permission.ACCESS_FINE_LOCATION)) {
                expand.add(Permission.ACCESS_FINE_LOCATION);
            }
        }

        // Runs at every system level: READ and WRITE storage are dropped next to
        // MANAGE_EXTERNAL_STORAGE, then added back below API 30, so on API 29
        // [MANAGE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE] becomes [MANAGE_EXTERNAL_STORAGE,
        // READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE] and on API 30 just
        // [MANAGE_EXTERNAL_STORAGE].
        if (PermissionHelper.containsPermission(expand, Permission.MANAGE_EXTERNAL_STORAGE)) {
            if (PermissionHelper.containsPermission(expand, Permission.READ_EXTERNAL_STORAGE) || PermissionHelper.containsPermission(expand, Permission.WRITE_EXTERNAL_STORAGE)) {
                // List.remove(Object) drops only the first match of each.
                expand.remove(Permission.READ_EXTERNAL_STORAGE);
                expand.remove(Permission.WRITE_EXTERNAL_STORAGE);
            }
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                expand.add(Permission.READ_EXTERNAL_STORAGE);
                expand.add(Permission.WRITE_EXTERNAL_STORAGE);
            }
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (PermissionHelper.containsPermission(expand, Permission.ACTIVITY_RECOGNITION) && !PermissionHelper.containsPermission(expand, Permission.BODY_SENSORS)) {
                expand.add(Permission.BODY_SENSORS);
            }
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            if (PermissionHelper.containsPermission(expand, Permission.READ_PHONE_NUMBERS) && !PermissionHelper.containsPermission(expand, Permission.READ_PHONE_STATE)) {
                expand.add(Permission.READ_PHONE_STATE);
            }
        }

        return expand;
    }

    /**
     * True as soon as one entry is in the isSpecialPermission set; null or empty gives false.
     */
    public static boolean hasSpecialPermission(List<String> permissions) {
        if (permissions == null || permissions.isEmpty()) {
            return false;
        }
        for (String permission : permissions) {
            if (isSpecialPermission(permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Does nothing when the context or callback is null. perInfo becomes the callback's message,
     * permissionName its title and permissionDesc its subTitle; AD.checkAllowed receives that
     * PermissionRequestCallback, whose onAllowed builds the dialog and whose onNotAllowed reports
     * denial.
     */
    public void showRequestDialog(DialogConfig config,
                                  String perInfo,
                                  String permissionName,
                                  String permissionDesc,
                                  OnPermissionCallback callback) {
        if (context != null && null != callback) {
            AD.checkAllowed(context, new PermissionRequestCallback(this, callback, perInfo, config, permissionName, permissionDesc));
        }

    }

    public void requestWithDialog(DialogConfig config,
                                  String perInfo,
                                  String permissionName,
                                  OnPermissionCallback callback) {
        // Same as showRequestDialog with no subTitle, so the hint toast falls back to the config
        // message.
        showRequestDialog(config, perInfo, permissionName, null, callback);
    }

    public PermissionHelper addPermissions(String... permissions) {
        return addPermissionList(asList(permissions));
    }

    /**
     * The first non-empty list is copied as given, duplicates included; later lists add only names
     * not yet held. Returns this for chaining, so addPermissions(A, B).addPermissions(B, C) holds
     * [A, B, C].
     */
    public PermissionHelper addPermissionList(List<String> permissionList) {
        if (permissionList != null && !permissionList.isEmpty()) {
            if (this.permissions == null) {
                this.permissions = new ArrayList<>(permissionList);
            } else {
                for (String permission : permissionList) {
                    if (!this.permissions.contains(permission)) {
                        this.permissions.add(permission);
                    }
                }
            }
        }
        return this;
    }


    /**
     * Copies the given values into a new list.
     *
     * @param a values to copy
     * @param <T>
     * @return a new list holding the values
     */
    public static <T> ArrayList<T> asList(T... a) {
        // The result is a growable ArrayList, so callers may add to or remove from it.
        ArrayList<T> ret = new ArrayList<>(a.length);
        if (a.length == 0) {
            return ret;
        }
        for (T t : a) {
            ret.add(t);
        }
        return ret;
    }

    /**
     * Exact, case-sensitive match through isSameText; an empty collection gives false.
     */
    public static boolean containsPermission(@NonNull Collection<String> permissions, @NonNull String target) {
        if (permissions.isEmpty()) {
            return false;
        }
        for (String permission : permissions) {
            if (isSameText(permission, target)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matches equals for non-null strings; checking length first and then walking from the last
     * character lets names that share a long prefix differ early.
     */
    public static boolean isSameText(@NonNull String target, @NonNull String source) {
        int length = target.length();
        if (length != source.length()) {
            return false;
        }

        for (int i = length - 1; i >= 0; i--) {
            if (target.charAt(i) != source.charAt(i)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Twelve names count as special; POST_NOTIFICATIONS is not among them, although
     * NOTIFICATION_SERVICE is.
     */
    public static boolean isSpecialPermission(@NonNull String permission) {
        return isSameText(permission, Permission.MANAGE_EXTERNAL_STORAGE) || isSameText(permission, Permission.REQUEST_INSTALL_PACKAGES) || isSameText(permission, Permission.SYSTEM_ALERT_WINDOW) || isSameText(permission, Permission.WRITE_SETTINGS) || isSameText(permission, Permission.NOTIFICATION_SERVICE) || isSameText(permission, Permission.PACKAGE_USAGE_STATS) || isSameText(permission, Permission.SCHEDULE_EXACT_ALARM) || isSameText(permission, Permission.BIND_NOTIFICATION_LISTENER_SERVICE) || isSameText(permission, Permission.ACCESS_NOTIFICATION_POLICY) || isSameText(permission, Permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS) || isSameText(permission, Permission.BIND_VPN_SERVICE) || isSameText(permission, Permission.PICTURE_IN_PICTURE);
    }

    public static Context getContext(PermissionHelper helper) {
        return helper.context;
    }

    public static Set<String> getDeniedHistory() {
        return deniedHistory;
    }

    /**
     * Returns null when nothing was ever added to this helper.
     */
    public static List<String> getPermissions(PermissionHelper helper) {
        return helper.permissions;
    }

    public static boolean isCancelable(PermissionHelper helper) {
        return helper.cancelable;
    }

    /**
     * Returns the value just stored, not the previous one.
     */
    public static boolean setCancelable(PermissionHelper helper, boolean cancelable) {
        helper.cancelable = cancelable;
        return cancelable;
    }

}
