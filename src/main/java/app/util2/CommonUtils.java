/*
 * Static helpers grouped by purpose: toasts and logging, screen metrics and dp conversion,
 * file-size text, soft keyboard toggling, time formatting, color lightness and the app's version
 * name. Most of them reach resources and system services through App.getContext(). The nested
 * classes share no state with one another.
 */
package app.util2;

import app.permission.ToastUtils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.ColorInt;
import androidx.core.graphics.ColorUtils;

import com.zy.app.devappcollection.App;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class CommonUtils {

    /**
     * ToastUtil
     *
     * @param id 字符串资源 id
     * @param args 格式化参数
     */
    public static void showFormattedToast(int id, Object... args) {
        // The resource is formatted with args as in Context.getString, then shown as a toast; for
        // example, a "%d files" resource with 3 shows "3 files".
        showToast(App.getContext().getString(id, args));
    }

    /**
     * ToastUtil
     *
     * @param text
     */
    public static void showToast(String text) {
        ToastUtils.show(text);
    }

    /**
     * logUtil
     *
     * @param text
     */
    public static void logError(String text) {
        Log.e("debug", text);
    }

    public static boolean isBlank(String str) {
        // trim drops leading and trailing characters up to the space code, so null and space-only
        // strings count as blank.
        return str == null || str.trim().length() == 0;
    }

    public static class ScreenUtils {
        /**
         * 获取屏幕信息
         */
        public static float[] getScreenMetrics() {
            WindowManager winManager = (WindowManager) App.getContext().getSystemService(Context.WINDOW_SERVICE);
            Display display = winManager.getDefaultDisplay();
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            // The order is fixed as width px, height px, densityDpi, xdpi and ydpi, and callers
            // index the array by position.
            float[] arrayOfFloat = new float[5];
            arrayOfFloat[0] = metrics.widthPixels;
            arrayOfFloat[1] = metrics.heightPixels;
            arrayOfFloat[2] = metrics.densityDpi;
            arrayOfFloat[3] = metrics.xdpi;
            arrayOfFloat[4] = metrics.ydpi;
            return arrayOfFloat;
        }

        public static int getStatusBarHeight() {
            int result = 0;
            // Looks up the platform dimension by name. If it does not exist the id is 0, and the
            // method returns 0.
            int resourceId = App.getContext().getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = App.getContext().getResources().getDimensionPixelSize(resourceId);
            }
            return result;
        }

        /**
         * Return the default size of an icon based on the current configuration's screen density.
         */
        public static int getDefaultIconSize() {
            try {
                float iconSize = App.getContext().getResources().getDimension(android.R.dimen.app_icon_size);
                return (int) iconSize;
            } catch (Exception ex) {
                // Fallback pixel size used when the resource lookup throws.
                return 144;
            }
        }

        public static int dp2px(float dpValue) {
            final float scale = App.getContext().getResources().getDisplayMetrics().density;
            // Adding 0.5 before truncation rounds to the nearest pixel: 10dp at density 2.75 gives
            // 27.5 + 0.5, which is 28px.
            return (int) (dpValue * scale + 0.5);
        }


    }

    /**
     * FileSizeUtil
     */
    public static class FileSizeUtils {
        public static float UNIT_BASE = 1000;
        public static String[] UNITS = new String[]{"B", "KB", "MB", "GB", "TB"};
        public static DecimalFormat FORMATTER = new DecimalFormat("0.##");

        /**
         * @param size 将B单位自动根据大小转成相应单位
         */
        public static String formatSize(float size) {
            String[] volum = splitSize(size);
            return volum[0] + volum[1];
        }

        /**
         * @param size B
         * @return [数值, 单位]
         */
        public static String[] splitSize(float size) {
            // Negative sizes are clamped, giving "0" with "B".
            if (size < 0) size = 0;
            // Each step divides by 1024 and stops at the first value below 1024. 1536 gives "1.5"
            // KB and 5,000,000 gives "4.77" MB. The format keeps up to two decimals and drops
            // trailing zeros, so 2048 gives "2" KB.
            if (size < 1024) {
                return new String[]{FORMATTER.format(size), "B"};
            }
            size = size / 1024;
            if (size < 1024) {
                return new String[]{FORMATTER.format(size), "KB"};
            }
            size = size / 1024;
            if (size < 1024) {
                return new String[]{FORMATTER.format(size), "MB"};
            }
            size = size / 1024;
            if (size < 1024) {
                return new String[]{FORMATTER.format(size), "GB"};
            }
            size = size / 1024;
            if (size < 1024) {
                return new String[]{FORMATTER.format(size), "TB"};
            }
            size = size / 1024;
            if (size < 1024) {
                return new String[]{FORMATTER.format(size), "PB"};
            }
            size = size / 1024;
            if (size < 1024) {
                return new String[]{FORMATTER.format(size), "EB"};
            }
            size = size / 1024;
            if (size < 1024) {
                return new String[]{FORMATTER.format(size), "ZB"};
            }
            size = size / 1024;
            // Values of 1024 ZB and above all stay in YB, so the number here can exceed 1024.
            return new String[]{FORMATTER.format(size), "YB"};
        }
    }

    public static class KeyboardUtils {

        public static void toggleKeyboard(Activity context, EditText et, boolean show) {
            InputMethodManager imm = (InputMethodManager)
                    context.getSystemService(Activity.INPUT_METHOD_SERVICE);
            // Without an input method service there is nothing to do.
            if (imm == null) return;
            // Showing toggles the soft input rather than forcing it open. Hiding uses the
            // EditText's window token and runs only while the manager reports an active input.
            if (show)
                imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
            else if (imm.isActive())
                imm.hideSoftInputFromWindow(et.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    public static class TimeUtils {

        public static final long SECOND = 1000L;
        public static final long MINUTE = 60 * SECOND;
        public static final long HOUR = 60 * MINUTE;
        /**
         * 86,400,000 ms, computed in int arithmetic, which fits, and then widened to long.
         */
        public static final long DAY = 24 * 60 * 60 * 1000;

        /**
         * 按 GMT+08 时区格式化时间
         */
        public static String formatTime(long time, String format) {
            // Builds a new formatter on each call and fixes the zone to GMT+08 whatever the device
            // setting, so time 0 formats with hour 08.
            SimpleDateFormat sf = new SimpleDateFormat(format);
            sf.setTimeZone(TimeZone.getTimeZone("GMT+08"));
            String string_time = sf.format(new Date(time));
            return string_time;
        }
    }

    public static class ColorHelper {
        /**
         * 根据颜色值判断颜色是否为浅色
         *
         * @param color 颜色值
         * @return true-浅色;false-深色
         */
        public static boolean isLightColor(@ColorInt int color) {
            // calculateLuminance gives 0 for black and 1 for white, and 0.5 and above counts as
            // light. A mid gray like 0xFF808080 has a luminance of about 0.22, so it counts as
            // dark.
            return ColorUtils.calculateLuminance(color) >= 0.5;
        }
    }

    public static class AppInfoUtils {

        /**
         * 获取APP版本名称
         */
        public static String getVersionName() {
            // Stays at this default if the package lookup throws; the exception is only printed.
            String versionName = "";

            try {
                versionName = App.getContext().getPackageManager().
                        getPackageInfo(App.getContext().getPackageName(), 0).versionName;
            } catch (Exception e) {
                e.printStackTrace();
            }

            return versionName;
        }

    }

}
