/*
 * Robolectric tests that drive the ad helper's jobs end to end. Before each test, Host.install is
 * called and the privacy flag is cleared. The tests cover offline sync against a reachable and an
 * unreachable address, feedback stored by the appserver handler, info and reward ads without fill,
 * the hot-open ad after backgrounding, and the JSON reader. Answers arrive on real threads, so
 * await alternates between advancing the main looper's clock and sleeping in real time until its
 * condition holds.
 */
package com.by.zhangying.adhelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.by.zhangying.adhelper.activity.SplashRequestActivity;
import com.by.zhangying.adhelper.activity.ZyReaderActivity;
import com.by.zhangying.adhelper.helper.RewardVideoHelper;
import com.by.zhangying.adhelper.https.HttpClient;
import com.by.zhangying.adhelper.https.cb.FeedbackCallback;
import com.zy.app.devappcollection.Host;
import com.zy.app.devappcollection.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import app.permission.SpStore;
import appserver.FeedbackHandler;
import appserver.OfflineHandler;
import callback.ActionCallback;
import request.HttpRequest;

@RunWith(RobolectricTestRunner.class)
public class AdHelperJobsTest {

    @Before
    public void agreedAndServed() {
        Host.install();
        SpStore.getInstance().putBoolean("sp_first_install_start", false);
    }

    /** Runs the main looper until the condition holds (answers come in real time). */
    private static void await(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Runs at most 100 rounds, which is about five seconds of real sleep, before the final
        // assertion fails.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            // idleFor moves the paused looper's clock forward and runs the callbacks due in that
            // span, including posted deliveries.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void syncReachesTheServerAndCompletes() throws Exception {
        // The count is taken first because SYNCS is static and may already hold entries.
        int before = OfflineHandler.SYNCS.size();
        AtomicReference<Boolean> completed = new AtomicReference<>(false);
        HttpClient.getInstance().syncOffline(new ActionCallback() {
            @Override
            public void onComplete() {
                completed.set(true);
            }
        });
        await(completed::get);
        // Exactly one new sync was recorded by the handler.
        assertEquals(before + 1, OfflineHandler.SYNCS.size());
    }

    @Test
    public void syncCompletesWhenTheServerIsAbsent() throws Exception {
        int port;
        // Port 0 picks a free port, and closing it at once leaves that port with nothing
        // listening.
        try (ServerSocket closed = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = closed.getLocalPort();
        }
        String absent = "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + port;
        AtomicReference<Boolean> completed = new AtomicReference<>(false);
        // A client whose only non-null argument is a modifier that prefixes each path with the
        // dead address.
        new HttpClient(null, null, null, new HttpClient.RequestModifier() {
            @Override
            public HttpRequest modify(HttpRequest request) {
                request.path = absent + request.path;
                return request;
            }
        }).syncOffline(new ActionCallback() {
            @Override
            public void onComplete() {
                completed.set(true);
            }
        });
        // Passing shows that onComplete still runs when the connection fails.
        await(completed::get);
    }

    @Test
    public void feedbackIsKeptByTheServerAndAnsweredWithItsId() throws Exception {
        AtomicReference<String> id = new AtomicReference<>();
        HttpClient.getInstance().submitFeedback("the remote misses my TV", "me@example.org", "", new FeedbackCallback() {
            @Override
            public void onError(int code, Throwable cause) {
                // Errors also set id so that await ends, and the later lookup then fails instead
                // of timing out.
                id.set("error " + code);
            }

            @Override
            public void onSuccess(String body) {
                // The body is the id under which FeedbackHandler stored the feedback.
                id.set(body);
            }
        }, null);
        await(() -> id.get() != null);
        assertEquals("the remote misses my TV", FeedbackHandler.FEEDBACK.get(id.get()).get("content"));
    }

    @Test
    public void infoAdEndsInTheNoFillOfTheLastPlatformAsked() throws Exception {
        // Called with an empty callback before any ad page is created.
        AdFacade.preDelayInitPrimary(() -> { });
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        AtomicReference<Integer> error = new AtomicReference<>();
        AdFacade.getInstance().createPage("test", "info_no_fill")
                .showInfoWithListener(activity, container, (code, msg) -> error.set(code));
        await(() -> error.get() != null);
        // The listener's code must be 20001 once every platform has been asked.
        assertEquals(20001, (int) error.get());
    }

    @Test
    public void returningFromTheBackgroundShowsTheHotOpenAd() {
        AdFacade.preDelayInitPrimary(() -> { });
        ActivityController<Activity> app = Robolectric.buildActivity(Activity.class).setup();
        // The activity is backgrounded, then 31 seconds of looper time pass before it returns.
        app.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        app.restart().resume();
        // The hot-open ad shows up as SplashRequestActivity started from the resumed activity.
        assertEquals(SplashRequestActivity.class.getName(),
                shadowOf(app.get()).getNextStartedActivity().getComponent().getClassName());
    }

    /** No platform fills the video: the app's rule (FAILED_REWARD) still grants the reward. */
    @Test
    public void rewardVideoWithoutFillStillUnlocks() throws Exception {
        AdFacade.preDelayInitPrimary(() -> { });
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AtomicReference<String> outcome = new AtomicReference<>();
        AdFacade.getInstance().createPage("test", "video_no_fill").playVideoWithListener(activity, new RewardVideoHelper.AdCallback() {
            @Override
            public void onSuccess() {
                outcome.set("unlocked");
            }

            @Override
            public void onFailure(int code, Throwable error) {
                // A failure records its code, so a wrong outcome shows in the assertion message.
                outcome.set("failed " + code);
            }
        });
        await(() -> outcome.get() != null);
        assertEquals("unlocked", outcome.get());
    }

    @Test
    public void readerShowsJsonIndented() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // start only sends an intent, so the reader is then built from that intent to run its
        // lifecycle.
        ZyReaderActivity.start(activity, "config", ZyReaderActivity.TYPE_JSON, "{\"a\":1}");
        Activity reader = Robolectric.buildActivity(ZyReaderActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        TextView text = reader.findViewById(R.id.tv_container);
        // The text may be set after setup returns, and a newline marks the formatted result.
        await(() -> text.getText().toString().contains("\n"));
        // Expects two-space indentation and a space after the colon.
        assertEquals("{\n  \"a\": 1\n}", text.getText().toString());
    }
}
