/*
 * Shows an information-flow ad inside a given container. It finds or makes an AdFixLayout for the
 * container, then asks AdShowGate whether the ad may show. When the gate refuses, the callback
 * gets error -10002 "skip"; otherwise the layout loads the ad through triggerAdConfig. One shared
 * instance is reachable through getInstance.
 */
package com.by.zhangying.adhelper.helper;

import android.app.Activity;
import android.view.ViewGroup;

import com.by.zhangying.adhelper.ADConfig;
import com.by.zhangying.adhelper.view.AdFixLayout;

import app.permission.AppLogger;

import callback.AdInfoCallback;

public class InformationFlowHelper {

    public String tag = "AD_InformationFlowHelper";

    public InformationFlowHelper(){}

    /**
     * Returns the instance created when InstanceHolder is first initialized. The public
     * constructor still allows other instances.
     */
    public static InformationFlowHelper getInstance(){
        return InstanceHolder.getInstance();
    }

    public static final class InstanceHolder{
        public static final InformationFlowHelper instance = new InformationFlowHelper();
        public static InformationFlowHelper getInstance() {
            return instance;
        }
    }

    /**
     * container and adConfig must be non-null, since both are dereferenced before any check, while
     * callback may be null. The layout is the container itself if it is an AdFixLayout, else its
     * first child if that is one, else a new one from AdFixLayout.create.
     */
    public void showInfoAd(Activity activity, ViewGroup container, ADConfig adConfig, AdInfoCallback callback){
        AppLogger.info(tag, "[" + adConfig.getName() + "] showInfoAd " + adConfig);
        AdFixLayout adFixLayout;
        if(!(container instanceof AdFixLayout)){
            if(container.getChildAt(0) instanceof AdFixLayout){
                adFixLayout = (AdFixLayout) container.getChildAt(0);
            } else {
                adFixLayout = AdFixLayout.create(container);
            }
        } else {
            adFixLayout = (AdFixLayout)container;
        }

        // The gate is asked before anything loads. On refusal, nothing is added to the layout
        // besides what the lookup above may have created.
        if (!AdShowGate.canShow(activity, adFixLayout, adConfig, callback)) {
            AppLogger.log(tag, "[" + adConfig.getName() + "] showInfoAd off.", true);
            if (null != callback) {
                callback.onError(-10002, "skip");
            }
            return;
        }
        adFixLayout.triggerAdConfig(activity, adConfig, callback);
    }

}
