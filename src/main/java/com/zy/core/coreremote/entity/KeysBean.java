/*
 * Maps one JSON object holding a brand, an Rtype, a keyvalue string, a kfid and a keylist array of
 * strings, as the remote key table of a brand. It has no logic beyond plain getters and setters,
 * and no field is initialised, so any key missing from the JSON leaves its field null.
 */
package com.zy.core.coreremote.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 获取品牌对应遥控器键值表
 */
public class KeysBean {

    @SerializedName("brand")
    @JSONField(name = "brand")
    private String mBrand;
    @SerializedName("Rtype")
    @JSONField(name = "Rtype")
    private String mRtype;
    @SerializedName("keyvalue")
    @JSONField(name = "keyvalue")
    private String mKeyValue;
    @SerializedName("kfid")
    @JSONField(name = "kfid")
    private String mKfid;
    /**
     * The keylist array is stored as given, and the getter returns that same list object, not a
     * copy.
     */
    @SerializedName("keylist")
    @JSONField(name = "keylist")
    private List<String> mKeyList;

    /**
     * Returns the brand
     */
    @JSONField(name = "brand")
    public String getBrand() {
        return mBrand;
    }

    @JSONField(name = "brand")
    public void setBrand(String brand) {
        mBrand = brand;
    }

    /**
     * Returns the rType
     */
    @JSONField(name = "Rtype")
    public String getRtype() {
        return mRtype;
    }

    @JSONField(name = "Rtype")
    public void setRtype(String rtype) {
        mRtype = rtype;
    }

    /**
     * Returns the keyValue
     */
    @JSONField(name = "keyvalue")
    public String getKeyValue() {
        return mKeyValue;
    }

    @JSONField(name = "keyvalue")
    public void setKeyValue(String keyValue) {
        mKeyValue = keyValue;
    }

    /**
     * Returns the kfid
     */
    @JSONField(name = "kfid")
    public String getKfid() {
        return mKfid;
    }

    @JSONField(name = "kfid")
    public void setKfid(String kfid) {
        mKfid = kfid;
    }

    /**
     * Returns the keyList
     */
    @JSONField(name = "keylist")
    public List<String> getKeyList() {
        return mKeyList;
    }

    @JSONField(name = "keylist")
    public void setKeyList(List<String> keyList) {
        mKeyList = keyList;
    }
}
