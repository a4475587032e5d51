/*
 * Registers five tab fragments by class together with their labels, and builds a bar with one
 * equally weighted TextView per tab. select swaps fragments tagged "main_tab" plus the tab index
 * inside main_container. The selected index is saved across recreation, and because fragments are
 * found by tag, restored ones are reused rather than created again. Activity results whose upper
 * 16 bits are zero are passed on to every fragment.
 */
package com.zy.app.devappcollection.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.zy.app.devappcollection.R;

import java.util.ArrayList;
import java.util.List;

/** The main screen: a bottom tab bar over the app's tab fragments, one shown at a time. */
public class MainActivity extends AppCompatActivity {
    /**
     * Serves both as the saved-state key and as the tag prefix, giving tags "main_tab0" to
     * "main_tab4".
     */
    private static final String KEY_TAB = "main_tab";
    /**
     * tabs, tabLabels and tabViews are parallel lists indexed by tab position; addTab keeps the
     * first two in step, and the bar loop fills the third.
     */
    private final List<Class<? extends Fragment>> tabs = new ArrayList<>();
    private final List<Integer> tabLabels = new ArrayList<>();
    private final List<TextView> tabViews = new ArrayList<>();
    /**
     * Starts at -1 so the first select never matches and always runs.
     */
    private int current = -1;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The tabs, in the bar's order.
        // remote tab
        addTab(R.string.tab_remote, com.calvemex.weathers.ui.fragment.RemoteFragment.class);

        // archiver tab
        addTab(R.string.tab_archiver, com.zy.app.archiver.fragment.ArchiverFragment.class);

        // recorder tab
        addTab(R.string.tab_record, com.zy.screenrecord.ui.fragment.ScreenRecordFragment.class);

        // wallpaper tab
        addTab(R.string.tab_wallpaper, com.zy.wallpaper.ui.fragment.WallpaperFragment.class);

        // settings tab
        addTab(R.string.tab_setting, com.zy.app.devappcollection.fragment.SettingFragment.class);

        LinearLayout bar = findViewById(R.id.main_table_main);
        for (int i = 0; i < tabs.size(); i++) {
            TextView tab = new TextView(this);
            tab.setText(tabLabels.get(i));
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(14);
            int index = i;
            tab.setOnClickListener(v -> select(index));
            // Width 0 with weight 1 gives each tab an equal share of the bar.
            bar.addView(tab, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
            tabViews.add(tab);
        }
        if (!tabs.isEmpty()) {
            // After recreation, current is -1 again, so the saved tab is shown and the other
            // restored fragments are hidden.
            select(savedInstanceState == null ? 0 : savedInstanceState.getInt(KEY_TAB, 0));
        }
    }

    private void addTab(int label, Class<? extends Fragment> fragment) {
        tabLabels.add(label);
        tabs.add(fragment);
    }

    /** Shows tab {@code index}, creating its fragment on first use and hiding the others. */
    public void select(int index) {
        // Reselecting the shown tab does nothing, so its guide event is not posted again.
        if (index == current) {
            return;
        }
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.size(); i++) {
            Fragment f = getSupportFragmentManager().findFragmentByTag(KEY_TAB + i);
            if (i == index) {
                if (f == null) {
                    try {
                        // newInstance needs a public no-argument constructor; a failure is
                        // rethrown as IllegalStateException.
                        ft.add(R.id.main_container, tabs.get(i).newInstance(), KEY_TAB + i);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                } else {
                    ft.show(f);
                }
            } else if (f != null) {
                // Hide instead of remove keeps each tab's fragment and its state alive.
                ft.hide(f);
            }
            // The selected tab is drawn in main_tab_selected; every other tab is gray.
            tabViews.get(i).setTextColor(i == index ? getResources().getColor(R.color.main_tab_selected) : Color.GRAY);
        }
        // commitNow applies the change at once, so the next select finds the new fragment by its
        // tag.
        ft.commitNow();
        // Updated only after the commit, so a failed fragment creation leaves the previous index.
        current = index;
        // Posted each time the recorder tab becomes the shown tab.
        if (tabs.get(index) == com.zy.screenrecord.ui.fragment.ScreenRecordFragment.class) {
            // The recorder tab's guide, which counts its own showings.
            org.greenrobot.eventbus.EventBus.getDefault().post(new event.GuideEvent());
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Restored in onCreate to show the same tab again.
        outState.putInt(KEY_TAB, current);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For example, 0x00010005 is skipped and 5 is forwarded.
        if ((requestCode & 0xffff0000) == 0) {
            // A request that the activity itself made on a fragment's behalf: every tab may own it.
            for (Fragment f : getSupportFragmentManager().getFragments()) {
                // Every fragment receives the result, including hidden tabs, so each must check
                // the request code itself.
                f.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
