/*
 * Starts the app through Launch as if from the launcher on a first install, then checks the
 * privacy agreement. Agreeing leads to the main screen with its tab bar, and the agreement is
 * kept, so a later start skips the splash. Disagreeing finishes the splash without starting
 * anything.
 */
package com.zy.app.devappcollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;

import com.by.zhangying.adhelper.activity.ZySplashActivity;
import com.by.zhangying.adhelper.config.AD;
import com.zy.app.devappcollection.activity.MainActivity;
import com.zy.app.devappcollection.activity.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.permission.SpStore;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /** A first install: no agreement stored (the stores outlive a test). */
    @Before
    public void firstInstall() {
        // Clears both the stored agreement flag and the splash activity's cached copy of it, so
        // each test begins in the first-install state.
        SpStore.getInstance().remove("sp_first_install_start");
        ZySplashActivity.firstInstallCache = null;
    }

    @Test
    public void firstStartAsksForTheAgreementAgreeLeadsToTheMainScreenAndALaterStartGoesStraightOn() {
        Activity top = Launch.start();
        assertEquals(SplashActivity.class, top.getClass());
        Launch.find(Launch.root(top), "同意").performClick();
        top = Launch.follow(top);
        assertEquals(MainActivity.class, top.getClass());
        ViewGroup bar = top.findViewById(R.id.main_table_main);
        assertTrue(bar.isShown());
        assertTrue(AD.isPrivacyAgreed());

        // A second start in the same test finds the agreement stored and lands directly on the
        // main screen.
        top = Launch.start();
        assertEquals(MainActivity.class, top.getClass());
    }

    @Test
    public void disagreeLeavesTheApp() {
        Activity top = Launch.start();
        Launch.find(Launch.root(top), "不同意").performClick();
        // The exit itself (System.exit, 300 ms later) is not run here.
        assertTrue(top.isFinishing());
        // Disagreeing must start no activity, neither the main screen nor anything else.
        assertNull(shadowOf(top).getNextStartedActivity());
        assertFalse(AD.isPrivacyAgreed());
    }
}
