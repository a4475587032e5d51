/*
 * Key-name constants for a projector: volume, menu navigation, zoom, signal source, screen freeze,
 * digits and special symbols, added to the power keys of DevicePowerKeys typed with
 * DeviceInfo<ProjectorStatus>. The volume, navigation, digit and symbol strings match
 * IPTVDevice's, while home, playback and color keys are absent here.
 */
package com.zy.core.coreremote.devices;

import com.zy.core.coreremote.info.DeviceInfo;
import com.zy.core.coreremote.info.status.ProjectorStatus;

import app.device.DevicePowerKeys;

public class ProjectorDevice extends DevicePowerKeys<DeviceInfo<ProjectorStatus>, ProjectorStatus> {

    // 音量控制
    public static final String KEY_VOLUME_UP = "音量+";
    public static final String KEY_VOLUME_DOWN = "音量-";

    // 主要按键
    public static final String KEY_MENU_TOP = "上";
    public static final String KEY_MENU_BOTTOM = "下";
    public static final String KEY_MENU_LEFT = "左";
    public static final String KEY_MENU_RIGHT = "右";
    public static final String KEY_MENU_OK = "OK";// OK
    public static final String KEY_MENU = "菜单";
    public static final String KEY_BACK = "返回";
    public static final String KEY_MUTE = "静音";
    /**
     * The zoom, source and freeze names appear only in this class among the device classes here.
     */
    public static final String KEY_ZOOM_IN = "放大";
    public static final String KEY_ZOOM_OUT = "缩小";
    public static final String KEY_SOURCE = "信号源";
    public static final String KEY_SCREEN_FREEZE = "画面冻结";

    // 数字按键
    public static final String KEY_NUM_0 = "0";
    public static final String KEY_NUM_1 = "1";
    public static final String KEY_NUM_2 = "2";
    public static final String KEY_NUM_3 = "3";
    public static final String KEY_NUM_4 = "4";
    public static final String KEY_NUM_5 = "5";
    public static final String KEY_NUM_6 = "6";
    public static final String KEY_NUM_7 = "7";
    public static final String KEY_NUM_8 = "8";
    public static final String KEY_NUM_9 = "9";

    // 特殊按键
    public static final String KEY_HYPHEN = "-/--";
    /**
     * Same "-/--" and "#" names as IPTVDevice's special keys.
     */
    public static final String KEY_POUND_SIGN = "#";
}
