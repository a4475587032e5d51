/*
 * Builds the messages this test client sends to its server and turns them into JSON. Plain
 * type-only messages are built directly as strings by create. Log, privacy, net and ad messages
 * are pooled ClientMessage objects, each holding a pooled IRecycle payload. A caller gets one from
 * a createXxx factory and then calls consume exactly once. consume serializes it through Gson and
 * hands both the message and its payload back for reuse, so the instance must not be touched
 * afterwards.
 */
package com.by.zhangying.adhelper.easytest.entity;

import androidx.core.util.Pools;

import com.alibaba.fastjson.annotation.JSONField;
import com.by.zhangying.adhelper.ADConfig;
import com.by.zhangying.adhelper.config.AdErrorReport;
import com.by.zhangying.adhelper.easytest.entity.impl.IRecycle;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import report.DebugTrace;

/**
 * 测试app 到 服务器的消息
 * */
public class ClientMessage implements IRecycle {
    /**
     * Same text that create(9, false) builds, so the heartbeat can be sent without building a
     * string each time.
     */
    @JSONField(deserialize = false, serialize = false)
    @Expose
    public static final String HEARTBEAT = "{\"mtype\":9}";

    /**
     * Holds at most 30 idle messages shared across threads. When the pool is full, release returns
     * false and the recycled instance is simply dropped. Releasing an instance that is already in
     * the pool makes the androidx pool throw IllegalStateException, so recycle must run once per
     * obtain.
     */
    private static final Pools.SynchronizedPool<ClientMessage> POOL = new Pools.SynchronizedPool<>(30);

    public static String create(int type) {
        return create(type, true);
    }

    public static String create(int type, boolean hasTime){
        return create(type, hasTime, hasTime ? System.currentTimeMillis() : 0);
    }

    /**
     * Builds JSON by concatenation with no escaping, which is fine because only numbers go in. For
     * example, create(3, true, 1000) gives {"mtype":3,"data":{"time":1000}} and create(3, false,
     * 1000) gives {"mtype":3}. The two shorter overloads stamp the current time only when hasTime
     * is true.
     */
    public static String create(int type, boolean hasTime, long time) {
        if(hasTime) {
            return "{\"mtype\":"
                    .concat(String.valueOf(type))
                    .concat(",\"data\":{\"time\":")
                    .concat(String.valueOf(time))
                    .concat("}}");
        } else {
            return "{\"mtype\":"
                   .concat(String.valueOf(type))
                   .concat("}");
        }
    }

    public static ClientMessage createLogV(String tag, String log) {
        return createLog("v", tag, log);
    }

    public static ClientMessage createLogI(String tag, String log) {
        return createLog("i", tag, log);
    }

    public static ClientMessage createLogD(String tag, String log) {
        return createLog("d", tag, log);
    }

    public static ClientMessage createLogW(String tag, String log) {
        return createLog("w", tag, log);
    }

    public static ClientMessage createLogE(String tag, String log) {
        return createLog("e", tag, log);
    }

    public static ClientMessage createLogA(String tag, String log) {
        return createLog("a", tag, log);
    }

    /**
     * Log messages use mtype 44. The payload's time is always taken here, and lv is the one-letter
     * level that the createLogV to createLogA helpers pass in.
     */
    public static ClientMessage createLog(String lv, String tag, String log) {
        ClientMessage cm = obtain();
        cm.setMType(44);

        LogEntity ld = LogEntity.obtain();
        ld.setTime(System.currentTimeMillis());
        ld.setLv(lv);
        ld.setTag(tag);
        ld.setMsg(log);
        cm.setData(ld);

        return cm;
    }

    public static ClientMessage createOpen() {
        return createOpen(System.currentTimeMillis());
    }

    /**
     * Open and exit both use mtype 45 with a PrivacyEntity, differing only in the type stored: 1
     * for open, 0 for exit. The no-argument forms use the current time.
     */
    public static ClientMessage createOpen(long time) {
        ClientMessage cm = obtain();
        cm.setMType(45);

        PrivacyEntity pd = PrivacyEntity.obtain();
        pd.setTime(time);
        pd.setType(1);
        cm.setData(pd);

        return cm;
    }

    public static ClientMessage createExit() {
        return createExit(System.currentTimeMillis());
    }

    public static ClientMessage createExit(long time) {
        ClientMessage cm = obtain();
        cm.setMType(45);

        PrivacyEntity pd = PrivacyEntity.obtain();
        pd.setTime(time);
        pd.setType(0);
        cm.setData(pd);

        return cm;
    }

    public static ClientMessage createPrivacy(int type) {
        return createPrivacy(type, null);
    }

    /**
     * Also mtype 45, but the caller picks the type and the time is always now. createPrivacy(type)
     * passes a null err.
     */
    public static ClientMessage createPrivacy(int type, String err) {
        ClientMessage cm = obtain();
        cm.setMType(45);

        PrivacyEntity pd = PrivacyEntity.obtain();
        pd.setTime(System.currentTimeMillis());
        pd.setType(type);
        pd.setErr(err);
        cm.setData(pd);

        return cm;
    }

    public static ClientMessage createNet(String id, long t) {
        return createNet(id, t, null);
    }

    /**
     * The payload's time is when the message was built, while t is the caller's own value, stored
     * unchanged. The two-argument form passes a null err.
     */
    public static ClientMessage createNet(String id, long t, String err) {
        ClientMessage cm = obtain();
        cm.setMType(43);

        NetEntity nd = NetEntity.obtain();
        nd.setTime(System.currentTimeMillis());
        nd.setId(id);
        nd.setT(t);
        nd.setErr(err);
        cm.setData(nd);

        return cm;
    }

    public static ClientMessage createAd(ADConfig.Ad ad, int type, String tid) {
        return createAd(ad, type, tid, 1, null);
    }

    public static ClientMessage createAd(ADConfig.Ad ad, int type, String tid, int count) {
        return createAd(ad, type, tid, count, null);
    }

    public static ClientMessage createAd(ADConfig.Ad ad, int type, String tid, String err) {
        return createAd(ad, type, tid, 1, err);
    }

    /**
     * Ad messages use mtype 42. The stored type is whatever DebugTrace.getAdType derives from ad
     * and type, not type itself. The shorter overloads default count to 1 and err to null.
     */
    public static ClientMessage createAd(ADConfig.Ad ad, int type, String tid, int count, String err) {
        ClientMessage cm = obtain();
        cm.setMType(42);

        AdEntity ad_d = AdEntity.obtain();
        ad_d.setTime(System.currentTimeMillis());
        ad_d.setType(DebugTrace.getAdType(ad, type));
        ad_d.setTid(tid);
        ad_d.setCount(count);
        ad_d.setErr(err);
        cm.setData(ad_d);

        return cm;
    }

    /**
     * acquire returns null when the pool is empty, and in that case a fresh instance is made, so
     * callers always get a usable object.
     */
    public static ClientMessage obtain(){
        ClientMessage cm = POOL.acquire();
        return cm == null ? (new ClientMessage()) : cm;
    }

    @JSONField(name = "mtype")
    @SerializedName("mtype")
    private int mMType;

    @JSONField(name = "data")
    @SerializedName("data")
    private IRecycle mData;

    /**
     * Private so that instances only come from obtain and can go back to the pool.
     */
    private ClientMessage(){
    }

    @JSONField(name = "mtype")
    public int getMType() {
        return mMType;
    }

    @JSONField(name = "mtype")
    public void setMType(int mMType) {
        this.mMType = mMType;
    }

    @JSONField(name = "data")
    public IRecycle getData() {
        return mData;
    }

    @JSONField(name = "data")
    public void setData(IRecycle data) {
        mData = data;
    }

    /**
     * The finally block recycles even when toJson throws, so the message and its payload always
     * return to the pool. The instance must be treated as gone once this returns or throws.
     */
    public String consume() {
        try{
            return AdErrorReport.getGson().toJson(this);
        }finally {
            recycle();
        }
    }

    @Override
    public void recycle() {
        // Resets the type and detaches the payload first, so a reused instance never carries the
        // previous message's data. The payload is recycled too, because this message owned it.
        mMType = 0;
        if(mData != null){
            mData.recycle();
            mData = null;
        }
        POOL.release(this);
    }
}
