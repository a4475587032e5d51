/*
 * Lists the smart socket's button labels as string constants over DevicePowerKeys, with no
 * behavior of its own; open and close are separate keys, and its confirm label 菜单确定 differs from
 * the OK and 确认 keys of the other devices.
 */
package com.zy.core.coreremote.devices;

import com.zy.core.coreremote.info.DeviceInfo;
import com.zy.core.coreremote.info.status.SocketStatus;

import app.device.DevicePowerKeys;

/**
 * 插座
 */
public class SocketDevice extends DevicePowerKeys<DeviceInfo<SocketStatus>, SocketStatus> {
    /*
        参数定义
     */
    public static final String KEY_OPEN = "开";
    public static final String KEY_CLOSE = "关";
    public static final String KEY_SETTING = "设置";
    public static final String KEY_CONFIRM = "菜单确定";
    public static final String KEY_PG_UP = "上页";        //上页
    public static final String KEY_PG_DN = "下页";        //下页
    public static final String KEY_ELECTRIC = "电能";
    public static final String KEY_EFFICIENCY = "功率";
    public static final String KEY_NETWORK = "联网";
}
