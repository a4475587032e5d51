/*
 * Formats a second count as zero-padded minutes and seconds, so 125 gives 02:05 and minutes above
 * 99 keep all their digits.
 */
package app.util;

public class TimeFormatter {

	/**
	 *  格式化时间
	 * @param seconds 秒
	 */
	public static String formatMinutesSeconds(int seconds){
		String mm=""+seconds/60;
		String ss=""+seconds%60;
		if(mm.length()<2){
			mm="0"+mm;
		}
		if(ss.length()<2){
			ss="0"+ss;
		}
		return mm+":"+ss;
	}

}
