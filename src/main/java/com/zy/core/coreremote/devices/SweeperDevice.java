/*
 * Names the sweeper's button labels as string constants over DevicePowerKeys without adding
 * behavior; its direction and OK keys carry the same values as in the TV and sound classes.
 */
package com.zy.core.coreremote.devices;

import com.zy.core.coreremote.info.DeviceInfo;
import com.zy.core.coreremote.info.status.SweeperStatus;

import app.device.DevicePowerKeys;

/**
 * 扫地机
 */
public class SweeperDevice extends DevicePowerKeys<DeviceInfo<SweeperStatus>, SweeperStatus> {
    /*
         参数定义
        */
    public static final String KEY_UV = "UV键";
    public static final String KEY_CHARGE = "充电";
    public static final String KEY_AUTO = "自动";
    public static final String KEY_LOCATION = "定位";

    public static final String KEY_MENU_TOP = "上";
    public static final String KEY_MENU_BOTTOM = "下";
    public static final String KEY_MENU_LEFT = "左";
    public static final String KEY_MENU_RIGHT = "右";
    public static final String KEY_MENU_OK = "OK";
}
