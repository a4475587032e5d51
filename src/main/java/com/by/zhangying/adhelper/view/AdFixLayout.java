/*
 * Shows one express ad inside a FrameLayout by walking a linked chain of ad configs through
 * recursive calls to load. Each step skips configs that are not platform 1 or not available, asks
 * AdGate whether to load, records the request and loads through the CSJ SDK. A failure is
 * recorded, reported and passed on to the next config with its own code and message, and reaching
 * the end of the chain hides the frame.
 */
package com.by.zhangying.adhelper.view;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.by.zhangying.adhelper.ADConfig;
import com.by.zhangying.adhelper.config.AdEventLog;
import com.by.zhangying.adhelper.helper.AdRecordManager;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import callback.AdInfoCallback;
import gate.AdGate;
import sdk.AdSdkManager;

/**
 * The frame an info or banner ad is drawn in. It asks the platforms of the config's chain in turn;
 * the last failure reaches the callback. Only CSJ serves express (info/banner) ads; a position on
 * another platform goes on to the next one.
 */
public class AdFixLayout extends FrameLayout {

    public AdFixLayout(Context context) {
        super(context);
    }

    /** Puts a new AdFixLayout first in the container and returns it. */
    public static AdFixLayout create(ViewGroup container) {
        AdFixLayout layout = new AdFixLayout(container.getContext());
        // Index 0 puts the frame before the existing children; -1 and -2 are MATCH_PARENT width
        // and WRAP_CONTENT height.
        container.addView(layout, 0, new ViewGroup.LayoutParams(-1, -2));
        return layout;
    }

    public void triggerAdConfig(Activity activity, ADConfig config, AdInfoCallback callback) {
        // The callback gets -10001 and "no platform" when no config in the chain is tried at all.
        load(activity, config, callback, -10001, "no platform");
    }

    private void load(Activity activity, ADConfig config, AdInfoCallback callback, int lastCode, String lastMsg) {
        if (config == null) {
            setVisibility(View.GONE);
            if (callback != null) callback.onError(lastCode, lastMsg);
            return;
        }
        if (config.getPlatform() != 1 || !config.isAvailable()) {
            load(activity, config.getNext(), callback, lastCode, lastMsg);
            return;
        }
        // Records and reports the failure, then tries the next config, so the callback's final
        // error is the latest failure seen.
        AdGate.GateCallback onFail = (code, msg) -> {
            AdRecordManager.getInstance().recordFail(config, code, msg);
            AdEventLog.reportCsjError(3, code, msg);
            load(activity, config.getNext(), callback, code, msg);
        };
        if (!AdGate.getInstance().shouldLoad(config, onFail)) return;
        AdRecordManager.getInstance().recordRequest(config, 1);
        AdSlot slot = new AdSlot.Builder().setCodeId(config.getCodeId())
                .setExpressViewAcceptedSize(getWidth(), 0).build();
        AdSdkManager.getAdManager().createAdNative(activity).loadNativeExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String msg) {
                AdGate.getInstance().notifyFail(config, code, msg);
                onFail.onRefused(code, msg);
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                AdRecordManager.getInstance().recordLoaded(config, ads.size());
                // Clears any earlier ad view so only the new one is shown.
                removeAllViews();
                addView(ads.get(0).getExpressAdView());
                setVisibility(View.VISIBLE);
                AdRecordManager.getInstance().recordShow(config);
            }
        });
    }
}
