/*
 * Key-name constants for a heater covering temperature, mode, confirmation and timing, added to
 * the power keys of DevicePowerKeys typed with DeviceInfo<HeaterStatus>.
 */
package com.zy.core.coreremote.devices;

import com.zy.core.coreremote.info.DeviceInfo;
import com.zy.core.coreremote.info.status.HeaterStatus;

import app.device.DevicePowerKeys;

public class HeaterDevice extends DevicePowerKeys<DeviceInfo<HeaterStatus>, HeaterStatus> {

    // 温度
    public static final String KEY_TEMP_UP = "温度+";
    public static final String KEY_TEMP_DOWN = "温度-";
    // 模式
    public static final String KEY_MODE = "模式";
    public static final String KEY_CONFIRM = "确认";
    public static final String KEY_PRESERVE_HEAT = "中温/保温";
    // 定时
    public static final String KEY_TIME = "定时";
    public static final String KEY_RESERVATION = "预约";
    public static final String KEY_SETTING = "设置";
}
