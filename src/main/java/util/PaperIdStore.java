package util;

import android.content.Context;
import android.content.SharedPreferences;

import com.zy.app.devappcollection.App;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Ids of the wallpapers unlocked by a reward video, kept in the preferences so they stay unlocked
 * after a restart.
 */
public class PaperIdStore {
    private static final String KEY = "unlocked_paper_ids";

    private static SharedPreferences prefs() {
        return App.getApp().getSharedPreferences("wallpaper", Context.MODE_PRIVATE);
    }

    public static void addUnlockedId(Long id) {
        List<String> ids = getUnlockedIds();
        if (!ids.contains(String.valueOf(id))) {
            ids.add(String.valueOf(id));
            prefs().edit().putString(KEY, String.join(",", ids)).apply();
        }
    }

    public static List<String> getUnlockedIds() {
        String saved = prefs().getString(KEY, "");
        return saved.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(saved.split(",")));
    }
}
