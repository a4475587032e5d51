/*
 * Checks the rules behind the remote jobs by opening single screens directly with chosen intent
 * extras instead of walking from the main screen. It reuses RemoteJobsTest's reset, tap, waitFor
 * and lastTransmit helpers, and the last test calls BrandRepository directly to decode the IR
 * pattern a key request returns.
 */
package com.calvemex.weathers;

import static com.calvemex.weathers.RemoteJobsTest.lastTransmit;
import static com.calvemex.weathers.RemoteJobsTest.tap;
import static com.calvemex.weathers.RemoteJobsTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.calvemex.weathers.db.RemoteDb;
import com.calvemex.weathers.ui.activity.AirActivity;
import com.calvemex.weathers.ui.activity.MatchingActivity;
import com.calvemex.weathers.ui.activity.MovieActivity;
import com.zy.app.devappcollection.Host;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

import app.remote.BrandRepository;
import appserver.RemoteCodesHandler;
import callback.ResultCallback;
import com.zy.core.coreremote.entity.KeyEventBean;
import common.RemoteConfig;

/** The rules the remote jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class RemoteRulesTest {

    @Before
    public void host() throws Exception {
        new RemoteJobsTest().freshDatabase();
        Host.install();
    }

    /**
     * setClass points the intent at the screen, and setup runs it through create, start and
     * resume; the activity's hash code is then added to AirActivity.getPassedActivities.
     */
    private static <T extends Activity> T open(Class<T> cls, Intent extras) {
        T activity = Robolectric.buildActivity(cls, extras.setClass(RuntimeEnvironment.getApplication(), cls)).setup().get();
        AirActivity.getPassedActivities().add(activity.hashCode());
        return activity;
    }

    @Test
    public void theAirStateStringCarriesPowerModeTemperatureSpeedDirectionAndTheRemoteType() throws Exception {
        // Retype is static, so it is set to 0 before and reset after; opening kfid 1012 must turn
        // it into 2.
        RemoteConfig.Retype = "0";
        AirActivity air = open(AirActivity.class, new Intent().putExtra("kfid", "1012"));
        waitFor(() -> "2".equals(RemoteConfig.Retype));
        air.findViewById(R.id.rl_windrank).performClick();
        // The wind button sends the AIR state; against the temperature case in RemoteJobsTest the
        // fourth and last fields differ.
        waitFor(() -> RemoteCodesHandler.pattern("AIR", 2, null, "0-3-8-3-2-X").equals(lastTransmit()));
        RemoteConfig.Retype = "0";
    }

    @Test
    public void aScreenWithoutKfidFindsItUnderTheBnThatMatchingSaved() throws Exception {
        // Matching with device 2 and brand 202 settles on kfid 2021; a MovieActivity given only bn
        // 202A023 must then find that kfid and send SIRC key 7 for volume up.
        MatchingActivity matching = open(MatchingActivity.class, new Intent()
                .putExtra("deviceId", 2).putExtra("brandId", "202").putExtra("name", "索尼"));
        waitFor(() -> "2021".equals(matching.kfId));
        MovieActivity tv = open(MovieActivity.class, new Intent().putExtra("bn", "202A023"));
        tv.findViewById(R.id.tv_volume_add).performClick();
        waitFor(() -> RemoteCodesHandler.pattern("SIRC", 23, "7", null).equals(lastTransmit()));
    }

    @Test
    public void noMovesTheModelWalkOnAndYesSavesTheModelShown() throws Exception {
        MatchingActivity matching = open(MatchingActivity.class, new Intent()
                .putExtra("deviceId", 2).putExtra("brandId", "202").putExtra("name", "索尼"));
        waitFor(() -> ((TextView) matching.findViewById(R.id.tv_number)).getText().toString().contains("(1/2)"));
        // No needs a confirm before the walk moves from (1/2) to (2/2); yes then saves the model
        // shown, kfid 2022.
        matching.findViewById(R.id.btn_no).performClick();
        tap(matching, "确定");
        waitFor(() -> ((TextView) matching.findViewById(R.id.tv_number)).getText().toString().contains("(2/2)"));
        matching.findViewById(R.id.btn_yes).performClick();
        assertEquals("2022", RemoteDb.getInstance(matching).findAll().get(0).getKfid());
    }

    @Test
    public void nextAndPreviousHideTheAnswerOfTheTestedModel() throws Exception {
        MatchingActivity matching = open(MatchingActivity.class, new Intent()
                .putExtra("deviceId", 2).putExtra("brandId", "202").putExtra("name", "索尼"));
        View answer = matching.findViewById(R.id.ll_xiangying);
        // shown has one more entry than steps: step i runs from shown[i] to shown[i + 1], so right
        // goes 1/2 to 2/2 and left back to 1/2; each round first shows the answer by testing
        // power, then checks the step hid it.
        int[] steps = {R.id.iv_right, R.id.iv_left};
        String[] shown = {"(1/2)", "(2/2)", "(1/2)"};
        for (int i = 0; i < steps.length; i++) {
            // Fresh locals each round give the lambdas effectively final values to capture.
            String before = shown[i], after = shown[i + 1];
            waitFor(() -> ((TextView) matching.findViewById(R.id.tv_number)).getText().toString().contains(before));
            matching.findViewById(R.id.iv_Mat_power).performClick();
            waitFor(answer::isShown);
            matching.findViewById(steps[i]).performClick();
            tap(matching, "确定");
            waitFor(() -> ((TextView) matching.findViewById(R.id.tv_number)).getText().toString().contains(after));
            assertFalse(answer.isShown());
        }
    }

    @Test
    public void theServerSendsAKeyAsAnNecFrameOfAddressCommandAndTheirComplements() throws Exception {
        // The callback may run off the test thread, so the result goes through an AtomicReference;
        // onError does nothing, so a failed request ends in waitFor's timeout.
        AtomicReference<String> ir = new AtomicReference<>();
        BrandRepository.requestKeyEvent("2011", "9", null, new ResultCallback<KeyEventBean>() {
            @Override
            public void onSuccess(KeyEventBean result) {
                ir.set(result.getIrData());
            }

            @Override
            public void onError(int code, Throwable e) {
            }
        });
        waitFor(() -> ir.get() != null);
        // The pattern must open with these three values; after them each bit is a pair whose
        // second value sits at index 4 + 2 * bit.
        String[] p = ir.get().split(",");
        assertEquals("38000,9000,4500", p[0] + "," + p[1] + "," + p[2]);
        int[] bytes = new int[4];
        // A 1690 in that slot sets the bit, filled low bit first into four bytes, so bits 0, 2 and
        // 4 set in byte 0 give 21. The expected bytes are 21, 234, 9, 246: each byte followed by
        // its complement.
        for (int bit = 0; bit < 32; bit++) {
            if ("1690".equals(p[4 + 2 * bit])) bytes[bit / 8] |= 1 << (bit % 8);
        }
        assertArrayEquals(new int[]{21, 255 - 21, 9, 255 - 9}, bytes);
    }
}
