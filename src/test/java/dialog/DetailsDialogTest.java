/*
 * A Robolectric test shows a DetailsDialog with two labelled buttons and checks which index a
 * click reports.
 */
package dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DetailsDialogTest {

    @Test
    public void opensWithItsButtonsAndReturnsTheClickedOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<Integer> clicked = new ArrayList<>();
        DetailsDialog dialog = new DetailsDialog(activity).setTitleText("Rename");
        dialog.getButtonsBuilder().setLabels("Cancel", "OK")
                .setClickListener((view, index) -> clicked.add(index)).buildButtons();
        dialog.show();
        assertTrue(dialog.dialog.isShowing());

        assertEquals(3, dialog.buttonContainer.getChildCount()); // two buttons and a separator
        // Cancel sits at child 0 and the separator at 1, so OK is child 2.
        TextView ok = (TextView) dialog.buttonContainer.getChildAt(2);
        assertEquals("OK", ok.getText().toString());
        ok.performClick();
        // The listener gets 1, the label's index, not the child index 2.
        assertEquals(List.of(1), clicked);
    }
}
