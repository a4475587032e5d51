/*
 * Checks whether this app's own process is in the foreground and, if not, brings the first running
 * task whose top activity belongs to this package to the front.
 */
package app.util;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class AppForeground {

	public static boolean isAppInForeground(Context context) {
		ActivityManager mActivityManager = (ActivityManager) context.getSystemService(
				Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningAppProcessInfo> processes =
				mActivityManager.getRunningAppProcesses();
		for (ActivityManager.RunningAppProcessInfo mProcess : processes) {
			if (mProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND &&
					mProcess.processName.equals(context.getApplicationInfo().processName)) {
				return true;
			}
		}
		return false;
	}


	/**
	 * 回到栈顶
	 */
	public static void bringAppToFront(Context context){
		if (!isAppInForeground(context)) { //判断本应用是否已经位于最前端
			ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			// Only up to 100 tasks are inspected, in the order the system returns them;
			// moveTaskToFront also needs the REORDER_TASKS permission.
			List<ActivityManager.RunningTaskInfo> stacks = mActivityManager.getRunningTasks(100);
			for (ActivityManager.RunningTaskInfo app : stacks) {
				if (app.topActivity.getPackageName().equals(context.getPackageName())) {
					mActivityManager.moveTaskToFront(app.id, 0); //将本应用程序重新调至前台
					break;
				}
			}
		}
	}

}
