/*
 * Drives the remote tab end to end under Robolectric, starting from the app's launch and tapping
 * views found by their shown text. Static helpers do the shared work: mainScreen gets past the
 * splash, tap clicks and follows to the next screen, waitFor pumps the main looper until a
 * condition holds, and lastTransmit reads what the shadowed IR manager sent. The database
 * singleton and ButterKnife's click gate are static state, so freshDatabase resets both before
 * every test. RemoteRulesTest reuses this reset and these helpers.
 */
package com.calvemex.weathers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.calvemex.weathers.db.RemoteDb;
import com.calvemex.weathers.entity.Remote;
import com.calvemex.weathers.ui.activity.AirActivity;
import com.calvemex.weathers.ui.activity.MovieActivity;
import com.calvemex.weathers.ui.activity.RemoteShopActivity;
import com.calvemex.weathers.ui.activity.SocketActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.zy.app.devappcollection.Launch;
import com.zy.app.devappcollection.activity.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.function.BooleanSupplier;

import appserver.RemoteCodesHandler;
import irhost.ShadowConsumerIrManager;

/** The five jobs of the remote tab, from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class RemoteJobsTest {

    /**
     * Each test starts with an empty remote table, and with ButterKnife's clicks enabled (a test
     * that ends right after a click leaves them disabled, its re-enabling post never run).
     */
    @Before
    public void freshDatabase() throws Exception {
        // Both fields are private statics, so they are set by reflection with a null receiver;
        // clearing mRemoteDb drops the singleton the previous test left behind.
        java.lang.reflect.Field db = RemoteDb.class.getDeclaredField("mRemoteDb");
        db.setAccessible(true);
        db.set(null, null);
        java.lang.reflect.Field clicks = DebouncingOnClickListener.class.getDeclaredField("enabled");
        clicks.setAccessible(true);
        clicks.set(null, true);
    }

    static Activity mainScreen() {
        Activity top = Launch.start();
        // A launch may stop on the splash screen; tapping "同意" there moves on to the main screen.
        if (top instanceof SplashActivity) top = tap(top, "同意");
        return top;
    }

    /**
     * Fails with the text in the message when no view shows it, then returns what Launch.follow
     * gives after the click, which callers treat as the screen now on top.
     */
    static Activity tap(Activity top, String text) {
        View v = Launch.find(Launch.root(top), text);
        assertNotNull("shown: " + text, v);
        v.performClick();
        return Launch.follow(top);
    }

    /**
     * Polls up to 600 times with 50 ms sleeps, about 30 seconds, idling the main looper each round
     * so posted UI work and callbacks get run; the final assert fails the test if the condition
     * never held.
     */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    static String lastTransmit() {
        List<String> sent = ShadowConsumerIrManager.transmitted();
        // Null when nothing was sent, so a waitFor comparing a pattern against it simply keeps
        // waiting.
        return sent.isEmpty() ? null : sent.get(sent.size() - 1);
    }

    /**
     * Stores a remote of the given type, title and kfid straight in the database; the throwaway
     * activity only supplies a Context to getInstance.
     */
    static Remote saved(int type, String title, String kfid) {
        Remote remote = new Remote(null, type, title, "x", "x" + kfid, false, 0, kfid);
        RemoteDb.getInstance(Robolectric.buildActivity(Activity.class).get()).insert(remote);
        return remote;
    }

    @Test
    public void theTabListsTheSavedRemotesOrTheEmptyStateAndATapOpensTheRemoteByType() {
        // With an empty table the empty-state view shows; after one remote is saved, the main
        // screen is launched again before checking that it is gone.
        Activity main = mainScreen();
        assertTrue(main.findViewById(R.id.ll_null).isShown());

        saved(2, "客厅电视", "2011");
        main = mainScreen();
        assertFalse(main.findViewById(R.id.ll_null).isShown());
        // A type 2 remote opens MovieActivity, with its kfid passed as an extra.
        Launch.find(Launch.root(main), "客厅电视").performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(MovieActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("2011", opened.getStringExtra("kfid"));
    }

    @Test
    public void theLongPressSheetPinsRenamesAndDeletes() {
        saved(1, "空调A", "1011");
        Remote second = saved(1, "空调B", "1012");
        Activity main = mainScreen();

        // Pinning moves 空调B, saved second, to the head of findAll.
        Launch.find(Launch.root(main), "空调B").performLongClick();
        tap(main, "置顶");
        assertEquals("空调B", RemoteDb.getInstance(main).findAll().get(0).getTitle());

        Launch.find(Launch.root(main), "空调B").performLongClick();
        // Picking the room 卧室 and finishing saves the title as the room, then 的, then the old
        // title.
        Activity edit = tap(main, "编辑");
        tap(edit, "卧室");
        tap(edit, "完成");
        assertEquals("卧室的空调B", RemoteDb.getInstance(main).find(second.getRemoteId()).getTitle());

        Launch.find(Launch.root(main), "空调A").performLongClick();
        // 删除 is tapped twice, once in the sheet and again on the view that then shows the same
        // text, and only then is one of the two remotes left.
        tap(main, "删除");
        tap(main, "删除");
        assertEquals(1, RemoteDb.getInstance(main).findAll().size());
    }

    @Test
    public void addingARemoteWalksTheBrandsModelsAndSavesTheOneThatAnswers() throws Exception {
        // Device 电视机, then brand 索尼, lands on the model walk; the counter must show 1/2 before a
        // model is tested.
        Activity top = tap(mainScreen(), "电视机");
        top = tap(top, "索尼");
        Activity matching = top;
        waitFor(() -> ((TextView) matching.findViewById(R.id.tv_number)).getText().toString().contains("1/2"));
        tap(matching, "测试电源");
        // Testing power must transmit SIRC code 23 with key 1, and only after that does the answer
        // row show.
        waitFor(() -> RemoteCodesHandler.pattern("SIRC", 23, "1", null).equals(lastTransmit()));
        waitFor(() -> matching.findViewById(R.id.ll_xiangying).isShown());
        // Answering yes saves the model and opens its remote: type 2, title of the brand plus 电视,
        // kfid 2021.
        top = tap(matching, "有响应");

        assertEquals(MovieActivity.class, top.getClass());
        Remote remote = RemoteDb.getInstance(top).findAll().get(0);
        assertEquals(2, remote.getType());
        assertEquals("索尼电视", remote.getTitle());
        assertEquals("2021", remote.getKfid());

        // The count is taken first because the last transmit already equals the power pattern from
        // matching, so only a growing list proves a new send.
        int sent = ShadowConsumerIrManager.transmitted().size();
        // The power key asks first; 确定 then 关机 turns it off, and both this and the next plain
        // power press send the same key.
        tap(tap(tap(top, "电源"), "确定"), "关机");
        waitFor(() -> ShadowConsumerIrManager.transmitted().size() > sent);
        assertEquals(RemoteCodesHandler.pattern("SIRC", 23, "1", null), lastTransmit());
        int off = ShadowConsumerIrManager.transmitted().size();
        tap(top, "电源");
        waitFor(() -> ShadowConsumerIrManager.transmitted().size() > off);
        assertEquals(RemoteCodesHandler.pattern("SIRC", 23, "1", null), lastTransmit());
    }

    @Test
    public void aFirstPowerOffSendsTheSocketsOffKey() throws Exception {
        // Type 12 opens SocketActivity, and its first power-off sends NEC code 61 with key 3.
        saved(12, "公牛插座", "12011");
        Activity socket = tap(mainScreen(), "公牛插座");
        assertEquals(SocketActivity.class, socket.getClass());
        tap(tap(tap(socket, "电源"), "确定"), "关机");
        waitFor(() -> RemoteCodesHandler.pattern("NEC", 61, "3", null).equals(lastTransmit()));
    }

    @Test
    public void theAirConditionerSendsItsWholeStateThroughTheKeyGate() throws Exception {
        saved(1, "格力空调", "1011");
        Activity air = tap(mainScreen(), "格力空调");
        assertEquals(AirActivity.class, air.getClass());

        // Raising the temperature and confirming sends the AIR pattern carrying the whole
        // six-field state, not a single key.
        air = tap(air, "温度+");
        air = tap(air, "确定");
        waitFor(() -> RemoteCodesHandler.pattern("AIR", 1, null, "0-3-9-2-2-0").equals(lastTransmit()));
    }

    @Test
    public void theShopShowsItsTabsRefreshesAndBuysInTheBrowser() throws Exception {
        // The shop opens on its tabs, then the test waits for SmartRefreshLayout to finish
        // refreshing and return to None.
        Activity shop = tap(mainScreen(), "遥控商店");
        assertEquals(RemoteShopActivity.class, shop.getClass());
        assertNotNull(Launch.find(Launch.root(shop), "空调遥控器"));
        SmartRefreshLayout refresh = shop.findViewById(R.id.smart_refresh_layout);
        waitFor(() -> refresh.getState() == RefreshState.None);

        // The buy button and its confirm are searched from the window's decor view, and the looper
        // is idled after each click so the dialog shows and then the ACTION_VIEW start is
        // recorded.
        View buy = shop.getWindow().getDecorView().findViewById(R.id.iv_buy);
        buy.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Launch.find(shop.getWindow().getDecorView(), "确定").performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent view = shadowOf(shop).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
    }
}
