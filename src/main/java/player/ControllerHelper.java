package player;

import com.android.iplayer.base.BaseController;

/**
 * Gives a player controller its standard widgets.
 */
public class ControllerHelper {

    public static void initWidgets(BaseController controller) {
        controller.addDefaultWidgets();
    }
}
