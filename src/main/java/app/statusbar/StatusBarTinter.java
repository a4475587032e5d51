/*
 * Switches the status bar between dark and light icon styles and sets up window transitions.
 * applyDarkStatusBar tries two vendor-specific reflective paths in order and falls back to the
 * standard light status bar flag. Each reflective path returns false when its hidden fields,
 * classes or methods are absent. The lazily created shared instance holds no state of its own.
 */
package app.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.transition.Transition;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class StatusBarTinter {

	public static StatusBarTinter instance;

	public static StatusBarTinter getInstance() {
		if (instance == null) {
			instance = new StatusBarTinter();
		}
		return instance;
	}

	/**
	 *  设置魅族手机状态栏深色图标
	 */
	public boolean setMeizuDarkIcon(Window window, boolean dark) {
		if (window != null) {
			try {
				WindowManager.LayoutParams lp = window.getAttributes();
				Field darkFlag = WindowManager.LayoutParams.class
						.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
				Field meizuFlags = WindowManager.LayoutParams.class
						.getDeclaredField("meizuFlags");
				darkFlag.setAccessible(true);
				meizuFlags.setAccessible(true);
				// The flag constant is static, so it is read with a null receiver, while the flag
				// word is read from this window's LayoutParams.
				int bit = darkFlag.getInt(null);
				int value = meizuFlags.getInt(lp);
				if (dark) {
					value |= bit;
				} else {
					value &= ~bit;
				}
				meizuFlags.setInt(lp, value);
				// The changed params take effect only once they are passed back through
				// setAttributes.
				window.setAttributes(lp);
				return true;
			} catch (Exception e) {
			}
		}
		return false;
	}

	/**
	 * 设置小米状态栏深色字体
	 */
	public boolean setMiuiDarkStatusBar(Activity activity, boolean dark) {
		boolean result = false;
		Window window = activity.getWindow();
		if (window != null) {
			Class clazz = window.getClass();
			try {
				int darkModeFlag;
				Class layoutParams = Class.forName("android.view.MiuiWindowManager$LayoutParams");
				Field field = layoutParams.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
				darkModeFlag = field.getInt(layoutParams);
				Method extraFlagField = clazz.getMethod("setExtraFlags", int.class, int.class);
				// setExtraFlags takes a value and a mask; passing the flag as both sets that bit,
				// and passing 0 with the flag as mask clears only that bit.
				if (dark) {
					extraFlagField.invoke(window, darkModeFlag, darkModeFlag);//状态栏黑色字体
				} else {
					extraFlagField.invoke(window, 0, darkModeFlag);//清除黑色字体
				}
				result = true;
			} catch (Exception e) {
				// Any reflective failure returns false before the system UI flags are touched, so
				// applyDarkStatusBar can go on to the next path.
				return false;
			}

			try {

				// Failures in this block are ignored, so result stays true once the reflective
				// call has succeeded.
				if (dark) {
					activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
				} else {
					activity.getWindow().getDecorView().setSystemUiVisibility(0);
				}
			} catch (Exception e) {
			}
		}
		return result;
	}

	public void applyEnterTransition(Activity activity, Transition transition) {
		Window window = activity.getWindow();
		// requestFeature has to run before the window content is set, or the platform throws.
		window.requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
		window.setEnterTransition(transition);
	}

	/**
	 *  设置状态栏透明
	 */
	public void makeStatusBarTransparent(Activity activity) {
		Window window = activity.getWindow();
		// Clearing the translucent flag and drawing system bar backgrounds lets setStatusBarColor
		// take effect, and the layout flags let content extend under the bar.
		window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
		window.getDecorView().setSystemUiVisibility(
				View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
						| View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
		window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
		window.setStatusBarColor(Color.TRANSPARENT);
	}

	/**
	 *  设置状态栏深色字体
	 * @return 1 小米, 2 魅族, 3 系统方式
	 */
	public int applyDarkStatusBar(Activity activity) {
		int result;
		// Returns 1, 2 or 3 for whichever path succeeded first; a success stops the later paths
		// from running.
		if (setMiuiDarkStatusBar(activity, true)) {
			result = 1;
		} else if (setMeizuDarkIcon(activity.getWindow(), true)) {
			result = 2;
		} else {
			activity.getWindow().getDecorView().setSystemUiVisibility(
					View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
			result = 3;
		}

		return result;
	}

}
