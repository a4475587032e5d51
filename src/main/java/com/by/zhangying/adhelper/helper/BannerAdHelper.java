/*
 * Places a banner in a container: it reuses an AdFixLayout already at child 0 or creates one,
 * sizes it, checks AdShowGate and then asks the layout to load and show the config.
 */
package com.by.zhangying.adhelper.helper;

import android.app.Activity;
import android.view.ViewGroup;

import com.by.zhangying.adhelper.ADConfig;
import com.by.zhangying.adhelper.view.AdFixLayout;

import callback.AdInfoCallback;

/** Shows a banner in a container, through an AdFixLayout sized as asked (-1: as the container). */
public class BannerAdHelper {
    private static final BannerAdHelper INSTANCE = new BannerAdHelper();

    public static BannerAdHelper getInstance() {
        return INSTANCE;
    }

    public void show(ViewGroup container, Activity activity, float width, float height, ADConfig config, AdInfoCallback callback) {
        AdFixLayout layout = container.getChildAt(0) instanceof AdFixLayout
                ? (AdFixLayout) container.getChildAt(0) : AdFixLayout.create(container);
        ViewGroup.LayoutParams lp = layout.getLayoutParams();
        // Only positive sizes are applied, truncated to whole pixels (320.7 becomes 320); 0 or -1
        // keep the current size.
        if (width > 0) lp.width = (int) width;
        if (height > 0) lp.height = (int) height;
        layout.setLayoutParams(lp);
        if (!AdShowGate.canShow(activity, layout, config, callback)) {
            if (callback != null) callback.onError(-10002, "skip");
            return;
        }
        layout.triggerAdConfig(activity, config, callback);
    }
}
