/*
 * Robolectric tests of PermissionHelper's explain-then-request flow. Each test first stores the
 * privacy-agreed flag, builds a real activity, and requests one dangerous permission with a
 * DialogConfig, a message and a name. Pressing the dialog's ok button starts the request. Granting
 * through the shadow application and then pausing and resuming the activity plays the part of the
 * user coming back, after which the callback must have fired.
 */
package app.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.provider.Settings;
import android.widget.TextView;

import com.by.zhangying.adhelper.R;
import com.by.zhangying.adhelper.config.DialogConfig;
import com.hjq.permissions.OnPermissionCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PermissionHelperTest {

    @Test
    public void explanationDialogThenSystemRequestGrantsAndRecords() {
        SpStore.getInstance().putBoolean("sp_first_install_start", false); // privacy agreed
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        List<String> granted = new ArrayList<>();
        PermissionHelper.newInstance(activity).addPermissions(Manifest.permission.RECORD_AUDIO)
                .requestWithDialog(new DialogConfig.Builder().build(), "again", "Microphone", new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) granted.addAll(permissions);
                    }
                });
        // The explanation dialog comes first, so at this point the permission is still not
        // granted.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(PermissionHelper.isAllGranted(activity, Manifest.permission.RECORD_AUDIO));

        dialog.findViewById(R.id.zy_dialog_ok).performClick();
        assertFalse(dialog.isShowing());
        // Ok dismisses the dialog and issues a system request whose first entry is the added
        // permission.
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Robolectric grants the permission without showing a system dialog. The helper learns of
        // it only once the activity resumes.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        controller.pause().resume(); // back from the system dialog

        // A single entry shows that onGranted ran once, with all set to true.
        assertEquals(List.of(Manifest.permission.RECORD_AUDIO), granted);
        assertTrue(PermissionHelper.isAllGranted(activity, Manifest.permission.RECORD_AUDIO));
    }

    @Test
    public void aDeniedPermissionIsAskedForAgainOnItsSettingsPage() {
        SpStore.getInstance().putBoolean("sp_first_install_start", false);
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        Activity activity = controller.get();
        List<String> denied = new ArrayList<>();
        List<String> granted = new ArrayList<>();
        OnPermissionCallback callback = new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (all) granted.addAll(permissions);
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                denied.addAll(permissions);
            }
        };
        PermissionHelper.newInstance(activity).addPermissions(Manifest.permission.CAMERA)
                .requestWithDialog(new DialogConfig.Builder().build(), "Allow it in settings", "Camera", callback);
        ShadowDialog.getLatestDialog().findViewById(R.id.zy_dialog_ok).performClick();
        // Nothing was granted before the resume, so the request ends in onDenied with the camera
        // permission.
        controller.pause().resume(); // the system dialog was refused
        assertEquals(List.of(Manifest.permission.CAMERA), denied);

        // A second request for the same refused permission, using the same callback.
        PermissionHelper.newInstance(activity).addPermissions(Manifest.permission.CAMERA)
                .requestWithDialog(new DialogConfig.Builder().build(), "Allow it in settings", "Camera", callback);
        Dialog again = ShadowDialog.getLatestDialog();
        // This time the dialog shows the text that was passed as the third argument.
        assertEquals("Allow it in settings", ((TextView) again.findViewById(R.id.zy_dialog_msg)).getText().toString());
        again.findViewById(R.id.zy_dialog_ok).performClick();
        // Ok now opens the app's details settings page instead of a system request.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        controller.pause().resume(); // back from the settings page
        // granted stayed empty after the refusal. Returning with the permission granted fires
        // onGranted with all set to true.
        assertEquals(List.of(Manifest.permission.CAMERA), granted);
        assertTrue(PermissionHelper.isAllGranted(activity, Manifest.permission.CAMERA));
    }
}
