/*
 * Creates screenshot files named by the current time inside the screenshot folder from
 * RecordPaths, making the folder when it is missing.
 */
package app.util;

import android.content.Context;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ScreenshotFiles {

	public static final String SCREENSHOT_NAME= "Screenshot";

	/**
	 * 	获取截屏保存的目录，不存在则创建
	 */
	public static File getScreenshotDir(Context context) {
		File dir = new File(RecordPaths.SCREEN_SHOT_ROOT);
		if (!dir.exists()) {
			// Creates any missing parent folders as well; the same File is returned either way.
			dir.mkdirs();
		}
		return dir;
	}

	/**
	 *  保存文件重命名
	 * @param f 源文件
	 * @param newf 新文件
	 */
	public static boolean renameFile(File f, File newf){
		// Returns true only when the source exists and renameTo succeeds, and prints each outcome
		// to standard output.
		if(f.exists()){ // 判断原文件是否存在
			if(f.renameTo(newf)){ // 重命名文件
				System.out.println("重命名成功！");
				return true;
			}else{
				System.out.println("重命名失败！新文件名已存在");
				return false;
			}
		}else{
			System.out.println("重命名文件不存在！");
			return  false;
		}

	}


	/**
	 * 生成以当前时间命名的截屏文件
	 */
	public static File newScreenshotFile(Context context) {
		File dir = getScreenshotDir(context);
		// Names have one-second resolution.
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss");
		return new File(dir, format.format(new Date()) + ".png");
	}
}
