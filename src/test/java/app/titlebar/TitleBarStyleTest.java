/*
 * Checks the views that LightBarStyle builds. The back view has a left compound drawable, grey
 * text, and a state list background whose pressed state is a translucent black colour. The bar
 * background is opaque white.
 */
package app.titlebar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TitleBarStyleTest {

    @Test
    public void lightStyleMakesABackButtonWithArrowAndPressedShade() {
        Context context = RuntimeEnvironment.getApplication();
        LightBarStyle style = new LightBarStyle();
        TextView left = style.createLeftView(context);
        // Index 0 of getCompoundDrawables is the left drawable.
        assertNotNull(left.getCompoundDrawables()[0]);
        assertEquals(0xFF666666, left.getCurrentTextColor());
        StateListDrawable background = (StateListDrawable) left.getBackground();
        // setState selects the pressed item, which getCurrent then returns. An alpha of 0x0C is 12
        // out of 255, about five percent.
        background.setState(new int[]{android.R.attr.state_pressed});
        assertEquals(0x0C000000, ((ColorDrawable) background.getCurrent()).getColor());
        assertEquals(0xFFFFFFFF, ((ColorDrawable) style.createBackground(context)).getColor());
    }
}
