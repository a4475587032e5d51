/*
 * Holds a single on/off flag for an IPTV box, which fastjson and Gson both read and write under
 * the key "power" through the field and accessor annotations.
 */
package com.zy.core.coreremote.info.status;

import com.alibaba.fastjson.annotation.JSONField;
import com.google.gson.annotations.SerializedName;

import devicestatus.Status;

public class IPTVStatus implements Status {
    @JSONField(name = "power")
    @SerializedName("power")
    private boolean mPower;

    @JSONField(name = "power")
    public boolean isPower() {
        return mPower;
    }

    @JSONField(name = "power")
    public void setPower(boolean power) {
        mPower = power;
    }
}
