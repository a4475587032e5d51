/*
 * Groups small static helpers the archive screens call directly: string checks and toasts through
 * the app-wide context, keyboard and pixel measurements, timestamp formatting, storage-permission
 * requests and file helpers. No nested class holds state except FileUtils, whose shared
 * DecimalFormat shapes every size string. The permission helpers either report success at once
 * when MANAGE_EXTERNAL_STORAGE is already granted, or start a dialog-backed request whose outcome
 * arrives later through PermissionCallback. File helpers turn a File into a Uri through
 * FileUriUtils before handing it to chooser intents for opening or sharing.
 */
package app.archiver.util;

import app.permission.ToastUtils;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.net.Uri;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.by.zhangying.adhelper.config.DialogConfig;
import com.hjq.permissions.OnPermissionCallback;
import com.zy.app.archiver.R;
import com.zy.app.devappcollection.App;

import app.permission.PermissionHelper;

import java.io.File;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import app.util2.FileUriUtils;

public class CommonUtils {

    /**
     * Whitespace-only text counts as empty: null, "" and "  " all return true, while " a " returns
     * false.
     */
    public static boolean isEmpty(String value){
        return null == value || 0 == value.trim().length();
    }

    /**
     * Logs at error level under the fixed tag "debug"; MediaFiles sends its query traces through
     * here too.
     */
    public static void logError(String value){
        Log.e("debug",value);
    }
    /**
     * Formats the resource string with args through the application context, so no Activity is
     * needed, then shows it as a toast.
     */
    public static void showResToast(int resId,Object ... args){
        showToast(App.getContext().getString(resId,args));
    }
    public static void showToast(String toastText){
        ToastUtils.show(toastText);
    }
    public static class KeyboardUtils {
        //切换键盘显示状态
        public static void toggleKeyboard(final Activity activity,final EditText editText,final boolean show) {
            // The show branch calls toggleSoftInput, which flips the keyboard's current state, so
            // calling it while the keyboard is already up hides it; editText is used only by the
            // hide branch, for its window token.
            InputMethodManager imm =
                (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (null != imm) {
                if (show) {
                    imm.toggleSoftInput(0,
                            InputMethodManager.HIDE_NOT_ALWAYS);
                } else {
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                }
            }
        }

    }
    public static class DisplayUtils {
        /**
         * Reads actionBarSize from the context's theme; a theme without that attribute yields the
         * default 0. The value is copied out before recycle, since the TypedArray must not be read
         * after it is returned.
         */
        public static int getActionBarHeight(Context context) {
            TypedArray actionbarSizeTypedArray = context.obtainStyledAttributes(new int[] { android.R.attr.actionBarSize });
            int actionBarHeight = (int)actionbarSizeTypedArray.getDimension(0, 0);
            actionbarSizeTypedArray.recycle();
            return actionBarHeight;
        }
        public static int dpToPx(float dp) {
            float scale = App.getContext().getResources().getDisplayMetrics().density;
            // Adding 0.5 before the int cast rounds to the nearest pixel: 10dp at density 2.75
            // gives 27.5 + 0.5 = 28.0, so 28. The cast truncates toward zero, so this rounding
            // holds only for non-negative dp.
            return (int)(dp * scale + 0.5);
        }
    }
    public static class DateFormatter {
        /**
         * A new SimpleDateFormat per call means no instance is shared between threads. The zone is
         * pinned to GMT+08 whatever the device zone: timestamp 0 with "yyyy-MM-dd HH:mm" gives
         * "1970-01-01 08:00". An invalid pattern makes the constructor throw
         * IllegalArgumentException.
         */
        public static String format(long timestamp,String format) {
            DateFormat sdf = new SimpleDateFormat(format);
            TimeZone ctz = TimeZone.getTimeZone("GMT+08");
            sdf.setTimeZone(ctz);
            return sdf.format(new Date(timestamp));
        }
    }
    public static class StoragePermission {
        /**
         * Receives the result of the storage requests below; both report a denial as code -1 with
         * an exception whose message is "onDenied".
         */
        public interface PermissionCallback {
            void onFailure(int code,Throwable throwable);
            void onSuccess();
        }
        /**
         * When MANAGE_EXTERNAL_STORAGE is already held, calls onSuccess before returning true.
         * Otherwise it starts the dialog-backed request and returns false at once, and onSuccess
         * or onFailure arrives later from the helper's callback. promptText becomes the dialog
         * message; toastText is handed to requestWithDialog together with an empty string. A null
         * callback is allowed on every path.
         */
        public static boolean requestManageStorage(Activity activity, String promptText,String toastText,PermissionCallback callback){
            final String permission = Manifest.permission.MANAGE_EXTERNAL_STORAGE;
            if (!PermissionHelper.isAllGranted(activity,permission)) {
                PermissionHelper.newInstance(activity)
                    .addPermissions(
                        permission
                    ).requestWithDialog(
                       new DialogConfig.Builder()
                            .setTitle(R.string.permission_dialog_title,ContextCompat.getColor(activity, R.color.permission_dialog_title))
                            .setMessage(promptText,ContextCompat.getColor(activity, R.color.permission_dialog_msg))
                            .setOkText(R.string.permission_dialog_go,ContextCompat.getColor(activity, R.color.permission_dialog_ok))
                            .setCancelText(R.string.permission_dialog_cancel, ContextCompat.getColor(activity, R.color.permission_dialog_cancel))
                            .setBackground(R.drawable.permission_dialog_bg)
                            .build(),
                        toastText,
                        "",
                        new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (null != callback) {
                                    callback.onSuccess();
                                }
                            }

                            // The never flag is ignored, so a permanent denial and a one-off
                            // denial reach the caller the same way, as code -1.
                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                if (null != callback) {
                                    callback.onFailure(-1,new Exception("onDenied"));
                                }
                            }
                        });
                // false only means the answer is pending; the caller must wait for the callback
                // rather than treat it as a refusal.
                return  false;
            } 
                
            if (null != callback) {
                callback.onSuccess();
            }
            
            return true;
            
        }

        /**
         * Same flow and return contract as requestManageStorage, but the dialog message and the
         * follow-up text come from the permission_file_multi format strings, each filled with the
         * same two fixed feature descriptions.
         */
        public static boolean requestManageStorageMulti(Activity activity,PermissionCallback callback){
            final String permission = Manifest.permission.MANAGE_EXTERNAL_STORAGE;
            if (!PermissionHelper.isAllGranted(activity,permission)) {
                PermissionHelper.newInstance(activity)
                    .addPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE
                    ).requestWithDialog(
                       new DialogConfig.Builder()
                            .setTitle(R.string.permission_dialog_title,ContextCompat.getColor(activity, R.color.permission_dialog_title))
                            .setMessage(
                                activity.getString(
                                    R.string.permission_file_multi,
                                    "扫描手机内压缩文件",
                                    "文件解压功能"
                                ),
                                ContextCompat.getColor(activity, R.color.permission_dialog_msg))
                            .setOkText(R.string.permission_dialog_go,ContextCompat.getColor(activity, R.color.permission_dialog_ok))
                            .setCancelText(R.string.permission_dialog_cancel, ContextCompat.getColor(activity, R.color.permission_dialog_cancel))
                            .setBackground(R.drawable.permission_dialog_bg)
                            .build(),
                        activity.getString(
                            R.string.permission_file_multi_again,
                            "扫描手机内压缩文件",
                            "文件解压功能"
                        ), 
                        "",
                        new OnPermissionCallback() {
                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                if (null != callback) {
                                    callback.onSuccess();
                                }
                            }

                            @Override
                            public void onDenied(List<String> permissions, boolean never) {
                                if (null != callback) {
                                    callback.onFailure(-1,new Exception("onDenied"));
                                }
                            }
                        });
                return  false;
            } 
                
            if (null != callback) {
                callback.onSuccess();
            }
            
            return true;
            
        }

    }
    public static class FileUtils{
        /** The characters of source from start to end, without those listed in forbidden. */
        public static String withoutChars(CharSequence source, int start, int end, String forbidden) {
            StringBuilder kept = new StringBuilder();
            // start is inclusive and end exclusive, as with substring, and indexes outside source
            // make charAt throw. For example, source "a/b:c" with 0, 5 and forbidden "/:" keeps
            // "abc"; an empty forbidden keeps every character.
            for (int i = start; i < end; i++) {
                if (forbidden.indexOf(source.charAt(i)) < 0) kept.append(source.charAt(i));
            }
            return kept.toString();
        }

        /**
         * Used by formatSizeParts: at most two decimals with trailing zeros dropped, so 1.5f gives
         * "1.5" and 2.0f gives "2", using DecimalFormat's default HALF_EVEN rounding. The field is
         * public and not final, so replacing or reconfiguring it changes every size string.
         */
        public static DecimalFormat decimalFormat = new DecimalFormat("0.##");
        /**
         * Returns a file's length, or for a directory the recursive sum of every regular file
         * below it. A null file, a missing path or a directory that cannot be listed adds 0, so
         * the result never signals an error.
         */
        public static long getSize(File file) {
            long sizeVal = 0;
            if(file!=null){
                if(file.isFile()) {
                    sizeVal = file.length();
                }else{
                    File[] files = file.listFiles();
                    if (files != null) {
                        for (File tempFile : files) {
                            if (tempFile.isFile()) {
                                sizeVal = sizeVal + tempFile.length();
                            } else {
                                sizeVal = sizeVal + getSize(tempFile);
                            }
                        }
                    }
                }
            }
            return sizeVal;
        }
        /**
         * Delegates to FileUriUtils with the absolute path; openFile and shareFile both build
         * their intent data through here.
         */
        public static Uri getUriForFile(Context context, File file){
            return FileUriUtils.getUri(context,file.getAbsolutePath());
        }

        /**
         * Maps the category codes -1 to 5 to icons; -1 and any code outside that range both give
         * the generic file icon. MediaFiles passes 5 for archives and 4 for folders.
         */
        public static int getCategoryIcon(int category){
            int id = R.drawable.archive_ic_file_other;
            switch (category) {
                case -1: {
                    id = R.drawable.archive_ic_file_other;
                }break;
                case 0: {//audio
                    id = R.drawable.archive_ic_file_audio;
                } break;
                case 1: {//image
                    id = R.drawable.archive_ic_file_picture;
                } break;
                case 2: {//video
                    id = R.drawable.archive_ic_file_vidio;
                } break;
                case 3: {//doc
                    id = R.drawable.archive_ic_file_document;
                } break;
                case 4: {//folder
                    id = R.drawable.archive_ic_file_folder;
                }break;
                case 5: {//archive
                    id = R.drawable.archive_ic_file_archive;
                }break;
            }
            return id;
        }

        /**
         * Uses the same codes as getCategoryIcon, but an unknown code returns an empty string
         * instead of a default name.
         */
        public static String getCategoryName(int category){
            String name = "";
            switch (category) {
                case -1: {
                    name = App.getContext().getString(R.string.archive_category_file);
                }break;
                case 0: {//audio
                    name = App.getContext().getString(R.string.archive_category_audio);
                } break;
                case 1: {//image
                    name = App.getContext().getString(R.string.archive_category_image);
                } break;
                case 2: {//video
                    name = App.getContext().getString(R.string.archive_category_video);
                } break;
                case 3: {//doc
                    name = App.getContext().getString(R.string.archive_category_document);
                } break;
                case 4: {//folder
                    name = App.getContext().getString(R.string.archive_category_folder);
                }break;
                case 5: {//archive
                    name = App.getContext().getString(R.string.archive_category_zip);
                }break;
            }
            return name;
        }
        /**
         * Joins value and unit with no space: 1536 gives "1.5KB" and 512 gives "512B".
         */
        public static String formatSize(float size) {
            String[] formatted = formatSizeParts(size);
            return formatted[0] + formatted[1];
        }
        //0:sizeValue 1:sizeUnit
        public static String[] formatSizeParts(float size) {
            // Negative input is shown as 0 B. Each step below divides by 1024 and moves up one
            // unit until the value is under 1024: 5242880 divides to 5120, then to 5, which
            // returns {"5", "MB"}. A value still at least 1024 after the ZB step is reported in YB
            // without further division.
            if (size < 0) size = 0;
            if (size < 1024) {
                return new String[]{decimalFormat.format(size), "B"};
            } else {
                size = size / 1024;
            }
            if (size < 1024) {
                return new String[]{decimalFormat.format(size), "KB"};
            } else {
                size = size / 1024;
            }
            if (size < 1024) {
                return new String[]{decimalFormat.format(size), "MB"};
            } else {
                size = size / 1024;
            }
            if (size < 1024) {
                return new String[]{decimalFormat.format(size), "GB"};
            } else {
                size = size / 1024;
            }
            if (size < 1024) {
                return new String[]{decimalFormat.format(size), "TB"};
            } else {
                size = size / 1024;
            }
            if (size < 1024) {
                return new String[]{decimalFormat.format(size), "PB"};
            } else {
                size = size / 1024;
            }
            if (size < 1024) {
                return new String[]{decimalFormat.format(size), "EB"};
            } else {
                size = size / 1024;
            }
            if (size < 1024) {
                return new String[]{decimalFormat.format(size), "ZB"};
            } else {
                size = size / 1024;
            }
            return new String[]{decimalFormat.format(size), "YB"};
        }

        public static void openFile(Context context,File file) {
            if(null != file && file.exists()) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setDataAndType(getUriForFile(context,file), "file/*");
                try {
                    context.startActivity(
                        Intent.createChooser(
                            intent,
                            context.getString(R.string.archive_history_open_folder)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                } catch (ActivityNotFoundException ex) {
                   ex.printStackTrace();
                }
            }
            
        }
        /**
         * setFlags replaces any earlier flags, and FLAG_GRANT_READ_URI_PERMISSION lets the
         * receiving app read the content Uri. The MIME type is fixed to the zip type, and unlike
         * openFile there is no existence check or exception handling here.
         */
        public static void shareFile(Context context,File file){
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("application/x-zip-compressed");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.putExtra(Intent.EXTRA_STREAM, getUriForFile(context,file));
            Intent chooser = Intent.createChooser(
                    intent,
                    context.getString(
                        R.string.archive_history_share_zip));
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(chooser);
        }
    }
}
