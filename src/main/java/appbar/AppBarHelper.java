/*
 * Turns the offset changes of an app bar inside a CoordinatorLayout into top and bottom flags in a
 * shared ScrollStateHolder. Other root views are left untouched. When the root is a
 * CoordinatorLayout, the context's scroll controller is switched off, and the app bar offset
 * drives the holder instead.
 */
package appbar;

import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.appbar.AppBarLayout;

import scroll.ScrollContext;
import scrollstate.ScrollStateHolder;

public class AppBarHelper {

    public static void attachAppBarListener(View rootView, ScrollContext context, final ScrollStateHolder holder) {
        try {
            if (rootView instanceof CoordinatorLayout) {
                context.getScrollController().setEnabled(false);
                ViewGroup cl = (ViewGroup) rootView;
                //Set up listener
                for(int i=cl.getChildCount()-1; i>=0; i--){
                    View child = cl.getChildAt(i);
                    if(child instanceof AppBarLayout) {
                        final AppBarLayout appBarLayout = (AppBarLayout) child;
                        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                            @Override
                            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                                // Top is offset 0. Bottom is reached once the range plus the
                                // negative offset hits zero: with range 200, offset -200 gives 0,
                                // so bottom is true; offset -50 gives 150, so neither flag is set.
                                holder.updateState(verticalOffset >= 0//top position
                                        , appBarLayout.getTotalScrollRange() + verticalOffset <= 0);//bottom position
                            }
                        });
                    }
                }

            }
        } catch (Throwable e){
            // Any failure, including one raised while the listener is attached, is only printed,
            // so the caller continues with no listener.
            e.printStackTrace();
        }
    }
}
