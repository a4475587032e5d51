/*
 * Key-name constants for the air conditioner, grouped as temperature, wind speed, mode and wind
 * direction, on top of the power keys from DevicePowerKeys typed with DeviceInfo<AirStatus>.
 */
package com.zy.core.coreremote.devices;

import com.zy.core.coreremote.info.DeviceInfo;
import com.zy.core.coreremote.info.status.AirStatus;

import app.device.DevicePowerKeys;

/**
 * 空调
 */
public class AirDevice extends DevicePowerKeys<DeviceInfo<AirStatus>, AirStatus> {

    // 温度
    public static final String KEY_TEMP_UP = "温度+";
    /**
     * These temperature strings are identical to HeaterDevice's, so both device types use the same
     * key names.
     */
    public static final String KEY_TEMP_DOWN = "温度-";

    // 风速
    public static final String KEY_WIND_SPEED_AUTO = "风速自动";
    public static final String KEY_WIND_SPEED_1 = "风速1";
    public static final String KEY_WIND_SPEED_2 = "风速2";
    public static final String KEY_WIND_SPEED_3 = "风速3";
    /**
     * KEY_WIND_SPEED, KEY_MODE and KEY_WIND are the bare group names, distinct from the numbered
     * or named values beside them.
     */
    public static final String KEY_WIND_SPEED = "风速";

    // 模式
    public static final String KEY_MODE_AUTO = "自动";
    public static final String KEY_MODE_COLD = "制冷";
    public static final String KEY_MODE_HEAT = "制热";
    public static final String KEY_MODE_DRY = "除湿";
    public static final String KEY_MODE_WIND = "送风";
    public static final String KEY_MODE = "运作模式";

    // 风向
    public static final String KEY_WIND_AUTO = "风向自动";
    public static final String KEY_WIND_1 = "风向1";
    public static final String KEY_WIND_2 = "风向2";
    public static final String KEY_WIND_3 = "风向3";
    public static final String KEY_WIND_4 = "风向4";
    public static final String KEY_WIND = "风向";
}
