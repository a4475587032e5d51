/*
 * Exposes two static globals, the application context from AdFacade and the main activity class,
 * both set when the class loads.
 */
package app.util;

import android.content.Context;

import com.by.zhangying.adhelper.AdFacade;
import com.zy.app.devappcollection.activity.MainActivity;

public  class  AppGlobals {
	//全局Context对象
	public static Context context = AdFacade.getAppContext();
	//MainActivity.class
	public static Class mainActivity = MainActivity.class;
}
