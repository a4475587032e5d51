/*
 * Key-name constants for a lamp bulb, with open, close and four numbered keys, added to
 * DevicePowerKeys typed with DeviceInfo<LampBulbStatus>.
 */
package com.zy.core.coreremote.devices;

import com.zy.core.coreremote.info.DeviceInfo;
import com.zy.core.coreremote.info.status.LampBulbStatus;

import app.device.DevicePowerKeys;

public class LampBulbDevice extends DevicePowerKeys<DeviceInfo<LampBulbStatus>, LampBulbStatus> {

    // 操作按键
    public static final String KEY_OPEN = "开";
    /**
     * "开" and "关" are not in Remote's power-on or power-off key sets.
     */
    public static final String KEY_CLOSE = "关";


    // 数字按键
    public static final String KEY_NUM_1 = "1";
    public static final String KEY_NUM_2 = "2";
    public static final String KEY_NUM_3 = "3";
    public static final String KEY_NUM_4 = "4";

}
