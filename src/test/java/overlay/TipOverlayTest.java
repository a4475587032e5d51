/*
 * A Robolectric test places one tip to the right of a 200 by 100 view, then checks its offset and
 * that next() on the last tip hides the overlay.
 */
package overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.ralrolor.last.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import overlay.anchor.RightAnchor;
import shape.HighlightShape;

@RunWith(RobolectricTestRunner.class)
public class TipOverlayTest {

    @Test
    public void showsTheTipRightOfItsElementThenGoesAway() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View element = new View(activity);
        activity.setContentView(element, new FrameLayout.LayoutParams(200, 100));
        TipOverlay tip = new TipOverlay(activity).autoRemove(false)
                .addHighlight(element, R.layout.dialog_details_layout, new RightAnchor(30), new HighlightShape());
        tip.show();
        // Idling the main looper runs any posted work before the overlay is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(tip.isShowing());
        assertFalse(tip.hasNext());
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) tip.getChildAt(0).getLayoutParams();
        // The element's width of 200 plus the anchor's 30 gives a left margin of 230.
        assertEquals(200 + 30, params.leftMargin);
        // With one highlight there is no next tip, so next() closes the overlay.
        tip.next();
        assertFalse(tip.isShowing());
    }
}
