/*
 * Shows an information-flow ad inside a caller-supplied container through a lazily created
 * singleton. showInfoAd first resolves the container to an AdFixLayout, then asks
 * AdShowGate.canShowInfo whether this slot may show. A refusal is logged and reported to the
 * callback with code -10002; otherwise the layout's triggerAdConfig runs the ad logic.
 */
package com.by.zhangying.adhelper.helper;

import android.app.Activity;
import android.view.ViewGroup;

import com.by.zhangying.adhelper.ADConfig;
import com.by.zhangying.adhelper.view.AdFixLayout;

import callback.AdInfoCallback;
import app.permission.AppLogger;

/**
 * ============================================================
 * 类名   ：InfoFlowHelper
 * 描述   ：信息流广告展示
 * ============================================================
 */
public class InfoFlowHelper {

    private String TAG = "AD_InformationLeftFlowHelper";

    private InfoFlowHelper() {
    }

    /**
     * The holder's static field is created only when the holder class is first initialised, which
     * happens on the first getInstance call.
     */
    private static final class InfoFlowHelperHolder {
        private static final InfoFlowHelper INSTANCE = new InfoFlowHelper();

        public static InfoFlowHelper getInstance() {
            return INSTANCE;
        }
    }

    public static InfoFlowHelper getInstance() {
        return InfoFlowHelperHolder.getInstance();
    }

    public void showInfoAd(Activity activity, ViewGroup flRoot, ADConfig config, AdInfoCallback callback) {

        // config must be non-null, because its slot name is read before any check.
        AppLogger.verbose(TAG, "[" + config.getSlotName() + "] showInfoAd " + config);

        // Resolution order: flRoot itself if it is an AdFixLayout, else its first child if that is
        // one, else a new layout from AdFixLayout.create. Repeated calls on the same root
        // therefore reuse the child found at index 0.
        if (!(flRoot instanceof AdFixLayout)) {

            if (flRoot.getChildAt(0) instanceof AdFixLayout)
                flRoot = (AdFixLayout) flRoot.getChildAt(0);
            else
                flRoot = AdFixLayout.create(flRoot);

        }

        AdFixLayout fixLayout = (AdFixLayout) flRoot;

        if (!AdShowGate.canShowInfo(activity, fixLayout, config, callback)) {
            AppLogger.warn(TAG, config.getSlotName() + " l_info off.", true);
            // callback may be null; the refusal is then only logged.
            if (callback != null)
                callback.onError(-10002, "skip");
            return;
        }

        // 广告逻辑
        fixLayout.triggerAdConfig(activity, config, callback);
    }

}
