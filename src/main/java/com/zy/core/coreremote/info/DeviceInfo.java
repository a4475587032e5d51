/*
 * Describes one remote-controlled device: an id, a device type number, brand, model, key set and a
 * status object whose class must implement Status. The id, type, brand, model, keys and status are
 * read and written by both fastjson and Gson under the one-letter keys i, d, b, m, k and s. The
 * power-on key, power-off key and the two key maps are left out of fastjson in both directions, so
 * they live only in memory unless a Gson instance picks them up. toString renders the fastjson
 * form.
 */
package com.zy.core.coreremote.info;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.zy.core.coreremote.entity.BrandBean;
import com.zy.core.coreremote.entity.KeysBean;
import com.zy.core.coreremote.entity.ModelBean;

import app.remote.IdGenerator;

import java.util.Map;

import remotekey.Key;
import devicestatus.Status;

public class DeviceInfo<T extends Status> {

    @JSONField(name = "i")
    @SerializedName("i")
    private String mId = IdGenerator.generateId();
    @JSONField(name = "d")
    @SerializedName("d")
    private int mDeviceType;
    @JSONField(name = "b")
    @SerializedName("b")
    private BrandBean mBrandBean;
    @JSONField(name = "m")
    @SerializedName("m")
    private ModelBean mModelBean;
    @JSONField(name = "k")
    @SerializedName("k")
    private KeysBean mKeysBean;
    @JSONField(name = "s")
    @SerializedName("s")
    private T mStatus;
    @JSONField(deserialize = false, serialize = false)
    @Expose
    private Map<String, Key> mMoreKeys;
    @JSONField(deserialize = false, serialize = false)
    @Expose
    private Key mPowerOnKey;
    @JSONField(deserialize = false, serialize = false)
    @Expose
    private Key mPowerOffKey;
    @JSONField(deserialize = false, serialize = false)
    @Expose
    private Map<String, Key> mUsuallyKeys;

    public DeviceInfo() {
    }

    /**
     * The keys bean and all four key fields stay null until their setters are called; the id comes
     * from the field initializer.
     */
    public DeviceInfo(int deviceType, BrandBean mBrandBean, ModelBean mModelBean, T t) {
        this.mDeviceType = deviceType;
        this.mBrandBean = mBrandBean;
        this.mModelBean = mModelBean;
        this.mStatus = t;
    }

    @JSONField(name = "b")
    public BrandBean getBrandBean() {
        return mBrandBean;
    }

    @JSONField(name = "d")
    public int getDeviceType() {
        return mDeviceType;
    }

    @JSONField(name = "i")
    public String getId() {
        // Replaces a missing id with a fresh generated one on read, for example after setId(null)
        // or a parse that supplied null for "i".
        if (mId == null) {
            mId = IdGenerator.generateId();
        }
        return mId;
    }

    @JSONField(name = "k")
    public KeysBean getKeysBean() {
        return mKeysBean;
    }

    @JSONField(name = "m")
    public ModelBean getModelBean() {
        return mModelBean;
    }

    @JSONField(deserialize = false, serialize = false)
    public Map<String, Key> getMoreKeys() {
        return mMoreKeys;
    }

    @JSONField(deserialize = false, serialize = false)
    public Key getPowerOffKey() {
        return mPowerOffKey;
    }

    @JSONField(deserialize = false, serialize = false)
    public Key getPowerOnKey() {
        return mPowerOnKey;
    }

    @JSONField(name = "s")
    public T getStatus() {
        return mStatus;
    }

    @JSONField(deserialize = false, serialize = false)
    public Map<String, Key> getUsuallyKeys() {
        return mUsuallyKeys;
    }

    @JSONField(name = "b")
    public void setBrandBean(BrandBean brandBean) {
        this.mBrandBean = brandBean;
    }

    @JSONField(name = "d")
    public void setDeviceType(int deviceType) {
        this.mDeviceType = deviceType;
    }

    @JSONField(name = "i")
    public void setId(String id) {
        // Accepts null; the next getId call generates a replacement, so an id cleared here comes
        // back different.
        this.mId = id;
    }

    @JSONField(name = "k")
    public void setKeysBean(KeysBean keysBean) {
        this.mKeysBean = keysBean;
    }

    @JSONField(name = "m")
    public void setModelBean(ModelBean modelBean) {
        this.mModelBean = modelBean;
    }

    @JSONField(deserialize = false, serialize = false)
    public void setMoreKeys(Map<String, Key> moreKeys) {
        mMoreKeys = moreKeys;
    }

    @JSONField(deserialize = false, serialize = false)
    public void setPowerOffKey(Key powerOffKey) {
        mPowerOffKey = powerOffKey;
    }

    @JSONField(deserialize = false, serialize = false)
    public void setPowerOnKey(Key powerOnKey) {
        mPowerOnKey = powerOnKey;
    }

    @JSONField(name = "s")
    public void setStatus(T t) {
        mStatus = t;
    }

    @JSONField(deserialize = false, serialize = false)
    public void setUsuallyKeys(Map<String, Key> usuallyKeys) {
        mUsuallyKeys = usuallyKeys;
    }

    @Override
    @NonNull
    public String toString() {
        // fastjson walks the annotated getters, so the text uses keys i, d, b, m, k and s and
        // omits the four key fields; it also calls getId, which can assign an id as a side effect.
        return JSON.toJSONString(this);
    }
}
