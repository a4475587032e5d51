/*
 * Key-name constants for an air purifier covering wind speed, auto, sleep, negative-ion, timer and
 * child-lock keys, added to DevicePowerKeys typed with DeviceInfo<PurifierStatus>.
 */
package com.zy.core.coreremote.devices;

import com.zy.core.coreremote.info.DeviceInfo;
import com.zy.core.coreremote.info.status.PurifierStatus;

import app.device.DevicePowerKeys;

/**
 * 空气净化器
 */
public class PurifierDevice extends DevicePowerKeys<DeviceInfo<PurifierStatus>, PurifierStatus> {

    // 风速
    public static final String KEY_WIND_SPEED = "风速";

    // 模式
    public static final String KEY_AUTO = "AUTO";
    public static final String KEY_SLEEP = "睡眠";
    public static final String KEY_NEGATIVE_ION = "负离子";

    // 其它
    public static final String KEY_TIME = "定时";
    public static final String KEY_LOCK = "童锁";
}
