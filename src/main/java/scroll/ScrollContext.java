package scroll;

import android.view.View;

/** A scrolling container as its helpers see it: the view that drives its scrolling. */
public interface ScrollContext {
    View getScrollController();
}
