package app.util;

import android.content.Context;

import app.context.AppContextProvider;

/**
 * Both fields are captured when the class first loads; later changes in the provider are not seen.
 */
public  class  AppGlobals {
	//全局Context对象
	public static Context context = AppContextProvider.getContext();
	//MainActivity.class
	public static Class mainActivity = AppContextProvider.getMainActivityClass();
}
