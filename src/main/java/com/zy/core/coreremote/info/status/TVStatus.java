/*
 * Holds a TV's power flag and an integer twiceStatus; the twiceStatus accessors implement methods
 * that the Status interface declares.
 */
package com.zy.core.coreremote.info.status;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

import devicestatus.Status;

public class TVStatus implements Status {
    @JSONField(name = "power")
    @SerializedName("power")
    private boolean mPower;

    private int mTwiceStatus = 0;

    @JSONField(name = "twiceStatus")
    @Override
    public int getTwiceStatus() {
        return mTwiceStatus;
    }

    @JSONField(name = "power")
    public boolean isPower() {
        return mPower;
    }

    @JSONField(name = "power")
    public void setPower(boolean power) {
        mPower = power;
    }

    @JSONField(name = "twiceStatus")
    @Override
    public void setTwiceStatus(int status) {
        mTwiceStatus = status;
    }
}
