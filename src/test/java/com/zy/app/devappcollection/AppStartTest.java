package com.zy.app.devappcollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.zy.app.devappcollection.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startShowsTheMainScreenWithItsTabBar() {
        Activity top = Launch.start();
        assertEquals(MainActivity.class, top.getClass());
        ViewGroup bar = top.findViewById(R.id.main_table_main);
        assertTrue(bar.isShown());
    }
}
