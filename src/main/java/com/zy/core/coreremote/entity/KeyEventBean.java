package com.zy.core.coreremote.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

/**
 * The IR data of one key: the carrier frequency followed by the pulse pattern, comma-separated
 * ("38000,9000,4500,...").
 */
public class KeyEventBean {
    @SerializedName("ir")
    @JSONField(name = "ir")
    private String mIrData;

    public KeyEventBean() {
    }

    public KeyEventBean(String irData) {
        mIrData = irData;
    }

    @JSONField(name = "ir")
    public String getIrData() {
        return mIrData;
    }

    @JSONField(name = "ir")
    public void setIrData(String irData) {
        mIrData = irData;
    }

    @Override
    public String toString() {
        return "KeyEventBean{irData='" + mIrData + "'}";
    }
}
