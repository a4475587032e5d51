/*
 * Robolectric tests that start the app past its agreement, switch the main screen to its settings
 * tab and check each entry there: the version label, the permission list, feedback, data clearing,
 * the password, sharing and two grid entries. Each test gets the main activity from settingsTab.
 * It then taps an entry through tap, which returns whatever activity is on top after the click,
 * and asserts on that screen's views or on the intents it started. Some tests depend on
 * process-wide state: KvStore's password, App.sDelData or the feedback map kept by
 * FeedbackHandler. Those tests set or measure that state before acting.
 */
package com.zy.app.devappcollection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.by.zhangying.adhelper.activity.PerManageActivity;
import com.by.zhangying.adhelper.activity.PermissionListActivity;
import com.zy.app.devappcollection.activity.ConfirmPwdActivity;
import com.zy.app.devappcollection.activity.FeedbackActivity;
import com.zy.app.devappcollection.activity.MainActivity;
import com.zy.app.devappcollection.activity.PwdActivity;
import com.zy.app.devappcollection.activity.ShareActivity;
import com.zy.app.devappcollection.activity.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import appserver.FeedbackHandler;
import config.AdConfig;
import storage.KvStore;

/** The settings tab's jobs, each reached from the app's start. */
@RunWith(RobolectricTestRunner.class)
public class SettingTabTest {

    /** The main screen, past the agreement, with the settings tab shown. */
    private static Activity settingsTab() {
        Activity top = Launch.startAgreed();
        // The tab bar is searched for the view whose text is 设置. Tapping it switches tabs inside
        // the same activity, so top is returned unchanged.
        Launch.find(Launch.root(top), "设置").performClick();
        return top;
    }

    /** Taps the view with that id and returns the activity on top afterwards. */
    private static Activity tap(Activity top, int id) {
        top.findViewById(id).performClick();
        // Callers compare the returned activity's class with the page they expect, so a wrong
        // target shows up as a class mismatch.
        return Launch.follow(top);
    }

    /**
     * Reads a TextView's current text by id. A missing id gives null from findViewById and then a
     * NullPointerException on getText.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void tabShowsTheAppsVersion() {
        // The tab switch keeps MainActivity on top, so the version label is read from the main
        // screen itself.
        Activity main = settingsTab();
        assertEquals(MainActivity.class, main.getClass());
        assertEquals("1.0.0", text(main, R.id.version));
    }

    @Test
    public void permissionListShowsEachGrantAndOpensTheSystemPage() {
        // Only INTERNET is granted, so the list should show one granted row and one row,
        // WRITE_EXTERNAL_STORAGE, in its other state.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        Activity list = tap(settingsTab(), R.id.permission_manage);
        assertEquals(PermissionListActivity.class, list.getClass());
        View internet = Launch.find(Launch.root(list), "INTERNET");
        View storage = Launch.find(Launch.root(list), "WRITE_EXTERNAL_STORAGE");
        // tv_state is the state label inside each row; it comes from the helper library's R, not
        // the app's.
        int state = com.by.zhangying.adhelper.R.id.tv_state;
        assertEquals(list.getString(com.by.zhangying.adhelper.R.string.zy_permission_granted),
                ((TextView) internet.findViewById(state)).getText().toString());
        assertEquals("hz8", ((TextView) storage.findViewById(state)).getText().toString());
        // Tapping the ungranted row opens a dialog whose confirm view is found by its text, l0a.
        // Its contrast, as Launch.contrast measures it, must be at least 3.
        storage.performClick();
        TextView confirm = (TextView) Launch.find(Launch.root(list), "l0a");
        assertTrue(Launch.contrast(confirm) >= 3);
        confirm.performClick();
        // Confirming sends the user to the system's per-app details page, so the next intent the
        // list started must carry that action.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(list).getNextStartedActivity().getAction());
    }

    @Test
    public void feedbackIsRefusedWhenEmptyAndKeptByTheServerWhenWritten() throws Exception {
        Activity page = tap(settingsTab(), R.id.feedback);
        assertEquals(FeedbackActivity.class, page.getClass());
        // The map only grows here, so its size before the first tap is the baseline for both
        // checks. It shows the empty submission adding nothing, and it gives the id of the next
        // stored entry.
        int before = FeedbackHandler.FEEDBACK.size();
        page.findViewById(R.id.feedback_submit).performClick();
        // awaitAnswer returns once the refusal is on screen; the unchanged size then proves
        // nothing reached the map.
        awaitAnswer(page);
        assertEquals(before, FeedbackHandler.FEEDBACK.size());

        ((EditText) page.findViewById(R.id.feedback_content)).setText("the share page is slow");
        ((EditText) page.findViewById(R.id.feedback_contact)).setText("me@example.org");
        ((TextView) page.findViewById(R.id.feedback_answer)).setText("");
        // The answer label was emptied first. Otherwise awaitAnswer would see the earlier refusal
        // and return before the server replied to this submission.
        page.findViewById(R.id.feedback_submit).performClick();
        awaitAnswer(page);
        // Ids are handed out in sequence as strings. With 3 entries stored before, this one must
        // be stored under "4", and the sent message must name that id.
        String id = String.valueOf(before + 1);
        assertEquals(page.getString(R.string.feedback_sent, id), text(page, R.id.feedback_answer));
        // The server keeps the typed text under content and the contact under contacts, both
        // exactly as typed.
        assertEquals("the share page is slow", FeedbackHandler.FEEDBACK.get(id).get("content"));
        assertEquals("me@example.org", FeedbackHandler.FEEDBACK.get(id).get("contacts"));
    }

    /** The server answers in real time: runs the main looper until the page shows its answer. */
    private static void awaitAnswer(Activity page) throws InterruptedException {
        // Each round advances the main looper's clock by 200 ms to run posted callbacks, then
        // sleeps 50 ms of real time so the server can answer. 100 rounds cap the wait at about 5 s
        // of real time, after which the assertion below fails.
        for (int i = 0; i < 100 && text(page, R.id.feedback_answer).isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            Thread.sleep(50);
        }
        assertFalse(text(page, R.id.feedback_answer).isEmpty());
    }

    @Test
    public void dataManagementClearsTheDataAndStartsTheAppAgain() {
        Activity main = settingsTab();
        // The flag is reset and a password stored first, so the checks after the clear pass only
        // if the clear itself set the flag and wiped the password.
        App.sDelData = false;
        KvStore.getInstance().putString(AdConfig.PWD, "1234");
        Activity page = tap(main, R.id.per_manage);
        assertEquals(PerManageActivity.class, page.getClass());
        page.findViewById(com.by.zhangying.adhelper.R.id.tv_clear).performClick();
        // The confirm button lives in the dialog the clear opened, reached through Robolectric's
        // latest-dialog record.
        ShadowDialog.getLatestDialog().findViewById(com.by.zhangying.adhelper.R.id.zy_dialog_ok).performClick();
        // No memory days or schedules to keep: the default clear runs, the password goes with it.
        Intent relaunch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The relaunch is started from the application rather than the page, so it is read from
        // the application's shadow.
        assertEquals(SplashActivity.class.getName(), relaunch.getComponent().getClassName());
        assertTrue(App.sDelData);
        assertEquals("", KvStore.getInstance().getString(AdConfig.PWD));
    }

    @Test
    public void passwordIsSetThenConfirmedAndAWrongOneIsRefused() {
        Activity main = settingsTab();
        // An empty stored password makes this entry open the page that sets one.
        KvStore.getInstance().putString(AdConfig.PWD, "");
        Activity set = tap(main, R.id.yo6);
        assertEquals(PwdActivity.class, set.getClass());
        ((EditText) set.findViewById(R.id.pwd)).setText("1234");
        set.findViewById(R.id.pwd_save).performClick();
        // Saving ends the page, so finishing is what the test checks.
        assertTrue(set.isFinishing());

        // With 1234 now stored, the same entry opens the confirmation page instead.
        Activity confirm = tap(main, R.id.yo6);
        assertEquals(ConfirmPwdActivity.class, confirm.getClass());
        EditText typed = confirm.findViewById(R.id.pwd);
        typed.setText("9999");
        confirm.findViewById(R.id.confirm_pwd_ok).performClick();
        // A wrong code leaves the page open and shows the confirm_pwd_wrong text as a toast.
        assertFalse(confirm.isFinishing());
        assertEquals(confirm.getString(R.string.confirm_pwd_wrong), ShadowToast.getTextOfLatestToast());
        typed.setText("1234");
        confirm.findViewById(R.id.confirm_pwd_ok).performClick();
        // The right code finishes the confirmation page and starts PwdActivity.
        assertTrue(confirm.isFinishing());
        assertEquals(PwdActivity.class.getName(), shadowOf(confirm).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void shareSendsTheAppsNameThroughTheChooser() {
        Activity share = tap(settingsTab(), R.id.gku);
        assertEquals(ShareActivity.class, share.getClass());
        share.findViewById(R.id.share).performClick();
        // The share button starts a chooser that carries the ACTION_SEND intent as its
        // EXTRA_INTENT; the text sent is the app's name.
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(share.getString(R.string.app_name), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void bothGridEntriesOpenThePageTheAdConfigOpens() {
        Activity main = settingsTab();
        // Both taps start from the same main screen, and each returned top must be
        // PerManageActivity.
        assertEquals(PerManageActivity.class, tap(main, R.id.f4a).getClass());
        assertEquals(PerManageActivity.class, tap(main, R.id.qlp).getClass());
    }
}
