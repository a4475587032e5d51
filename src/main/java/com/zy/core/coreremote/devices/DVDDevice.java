/*
 * Key-name constants for a DVD player: menu navigation, playback control, the disc tray and mute,
 * added to the power keys of DevicePowerKeys typed with DeviceInfo<DVDStatus>.
 */
package com.zy.core.coreremote.devices;

import com.zy.core.coreremote.info.DeviceInfo;
import com.zy.core.coreremote.info.status.DVDStatus;

import app.device.DevicePowerKeys;

public class DVDDevice extends DevicePowerKeys<DeviceInfo<DVDStatus>, DVDStatus> {

    // 操作按键
    public static final String KEY_MENU_TOP = "上";
    public static final String KEY_MENU_BOTTOM = "下";
    public static final String KEY_MENU_LEFT = "左";
    public static final String KEY_MENU_RIGHT = "右";
    /**
     * The only ASCII name in the menu group; the navigation and playback strings match those in
     * IPTVDevice.
     */
    public static final String KEY_MENU_OK = "OK";
    public static final String KEY_MENU = "菜单";

    // 播放控制
    public static final String KEY_PLAY = "播放";
    public static final String KEY_PAUSE = "暂停";
    public static final String KEY_STOP = "停止";
    public static final String KEY_PRE = "上一曲";
    public static final String KEY_NEXT = "下一曲";
    public static final String KEY_FAST_FORWARD = "快进";
    public static final String KEY_FAST_BACKWARD = "快退";

    // 其它
    public static final String KEY_IN_OUT_WAREHOUSE = "进出仓";
    public static final String KEY_MUTE = "静音";
}
