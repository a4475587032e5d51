/*
 * Wraps one named SharedPreferences file in a lazily created, double-checked singleton with
 * boolean get and put methods.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.by.zhangying.adhelper.AdFacade;

public class WifiPrefs {

	public SharedPreferences preferences;
	public SharedPreferences.Editor editor;
	public static WifiPrefs instance;

	public static WifiPrefs getInstance(){
		if (instance == null) {
			synchronized (WifiPrefs.class) {
				if (instance == null) {
					instance = new WifiPrefs();
				}
			}
		}
		return instance;
	}

	public WifiPrefs(){
		preferences = AdFacade.getAppContext().getSharedPreferences("wifi",
				Context.MODE_MULTI_PROCESS);
		// One editor is kept and reused, and each write calls commit, which writes synchronously.
		editor = this.preferences.edit();
	}

	public void clear(){
	   // Removes every key in this preferences file.
	   editor.clear().commit();
	}


	public boolean getBoolean(String key, boolean defaultValue){
		return this.preferences.getBoolean(key, defaultValue);
	}


	public void putBoolean(String key, boolean vlaue){
		editor.putBoolean(key, vlaue);
		editor.commit();
	}

}
