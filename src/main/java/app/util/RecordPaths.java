/*
 * Builds fixed storage paths under the external storage DCIM folder, plus two key strings and a
 * shared list of videos.
 */
package app.util;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class RecordPaths {

	public static String BALL_STATE = "BALL_STATE";
	public static String VOICE_STATE = "VOICE_STATE";

	/**
	 *  存放视频的列表
	 */
	public static List<Object> videoList = new ArrayList<Object>();

	/**
	 * Read once when the class loads, and every path below is built from it, so the paths do not
	 * follow later storage changes.
	 */
	public static String sdCardPath = Environment.getExternalStorageDirectory().getPath();

	/**
	 * 截屏保存的位置
	 */
	public static String SCREEN_SHOT_ROOT = sdCardPath
			+ File.separator + "DCIM" + File.separator +  "LuPing"
			+ File.separator +  "Screenshot"+ File.separator;

	/**
	 * 屏幕录屏保存的位置
	 */
	public static String SCREEN_LUPING_ROOT = sdCardPath
			+ File.separator + "DCIM" + File.separator +  "Luping"
			+ File.separator +  " Record"+ File.separator;

	public static String SCREEN_DEAL_ROOT = sdCardPath
			+ File.separator + "DCIM" + File.separator +  "Luping"
			+ File.separator +  " Deal"+ File.separator;

	/**
	 *  DCIM 文件夹
	 */
	public static String SCREEN_SHOT_ROOT_DCIM =
			sdCardPath + File.separator + "DCIM" + File.separator;

}
