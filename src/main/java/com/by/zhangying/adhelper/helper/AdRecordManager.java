/*
 * Writes each step of an ad's life as one debug log line under the tag "AdRecord", through one
 * shared instance. Every public method ends in record. The on* methods forward to a record*
 * method, so several callbacks share one step label: onLoadFail, onLoadError and recordError all
 * log "fail". No state is kept between calls, so the methods may be called in any order.
 */
package com.by.zhangying.adhelper.helper;

import com.by.zhangying.adhelper.ADConfig;

import app.permission.AppLogger;

/** Records each step of an ad's life (start, request, load, show, click, close, errors) in the log. */
public class AdRecordManager {
    private static final AdRecordManager INSTANCE = new AdRecordManager();

    public static AdRecordManager getInstance() {
        return INSTANCE;
    }

    /**
     * The message is "<step> <config>", plus " <extra>" when extra is not null, so
     * recordRequest(config, 3) logs "request " + config + " 3". A null config prints as "null"
     * through string concatenation.
     */
    private void record(String step, ADConfig config, String extra) {
        AppLogger.debug("AdRecord", step + " " + config + (extra == null ? "" : " " + extra));
    }

    public void recordStart(ADConfig config) {
        record("start", config, null);
    }

    public void onOpen(ADConfig config) {
        recordStart(config);
    }

    public void onPrepare(ADConfig config) {
        recordStart(config);
    }

    public void recordTrigger(ADConfig config) {
        record("trigger", config, null);
    }

    public void recordRequest(ADConfig config, int count) {
        record("request", config, String.valueOf(count));
    }

    public void onRequest(ADConfig config, int count) {
        recordRequest(config, count);
    }

    public void recordLoaded(ADConfig config, int count) {
        record("loaded", config, String.valueOf(count));
    }

    public void onLoadSuccess(ADConfig config, int count) {
        recordLoaded(config, count);
    }

    /**
     * Code and message are joined by a space, so code 404 with msg "no fill" logs "fail <config>
     * 404 no fill"; a null msg prints as "null".
     */
    public void recordFail(ADConfig config, int code, String msg) {
        record("fail", config, code + " " + msg);
    }

    public void recordError(ADConfig config, int code, String msg) {
        recordFail(config, code, msg);
    }

    public void onLoadFail(ADConfig config, int code, String msg) {
        recordFail(config, code, msg);
    }

    public void onLoadError(ADConfig config, int code, String msg) {
        recordFail(config, code, msg);
    }

    public void recordRenderFail(ADConfig config, int code, String msg) {
        record("render fail", config, code + " " + msg);
    }

    public void onRenderFail(ADConfig config, int code, String msg) {
        recordRenderFail(config, code, msg);
    }

    /**
     * Show failures and video errors are logged under the same "render fail" label as render
     * failures, so the log cannot tell them apart.
     */
    public void onShowFail(ADConfig config, int code, String msg) {
        recordRenderFail(config, code, msg);
    }

    public void recordVideoError(ADConfig config, int code, String msg) {
        recordRenderFail(config, code, msg);
    }

    public void recordShow(ADConfig config) {
        record("show", config, null);
    }

    public void onShow(ADConfig config) {
        recordShow(config);
    }

    public void recordClick(ADConfig config, long showTime, Object extra) {
        record("click", config, showTime + " " + extra);
    }

    public void onClick(ADConfig config, long showTime, Object extra) {
        recordClick(config, showTime, extra);
    }

    public void recordClose(ADConfig config) {
        record("close", config, null);
    }

    public void onSkip(ADConfig config) {
        recordClose(config);
    }

    public void recordReward(ADConfig config) {
        record("reward", config, null);
    }
}
