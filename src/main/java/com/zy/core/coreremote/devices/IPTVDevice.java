/*
 * Key-name constants for an IPTV box: volume, menu navigation, playback, function entries, digits,
 * color keys, delete and special symbols, added to the power keys of DevicePowerKeys typed with
 * DeviceInfo<IPTVStatus>. Many strings equal those in DVDDevice and ProjectorDevice.
 */
package com.zy.core.coreremote.devices;

import com.zy.core.coreremote.info.DeviceInfo;
import com.zy.core.coreremote.info.status.IPTVStatus;

import app.device.DevicePowerKeys;

public class IPTVDevice extends DevicePowerKeys<DeviceInfo<IPTVStatus>, IPTVStatus> {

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
    public static final String KEY_HOME = "首页";
    public static final String KEY_BACK = "返回";
    public static final String KEY_MUTE = "静音";
    public static final String KEY_NEXT = "下一曲";
    public static final String KEY_PRE = "上一曲";
    public static final String KEY_PLAY = "播放";
    public static final String KEY_PAUSE = "暂停";
    public static final String KEY_INFO = "信息";

    // 功能入口
    public static final String KEY_LIVE = "直播";
    public static final String KEY_ON_DEMAND = "点播";
    public static final String KEY_APPLICATION = "应用";
    public static final String KEY_SETTING = "设置";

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

    // 颜色按键
    public static final String KEY_RED = "红";
    public static final String KEY_GREEN = "绿";
    public static final String KEY_YELLOW = "黄";
    public static final String KEY_BLUE = "蓝";

    // 内容删除键
    public static final String KEY_DEL = "删除";

    // 特殊按键
    public static final String KEY_HYPHEN = "-/--";
    /**
     * This name is the same "#" string as Remote.LETTER_OTHER.
     */
    public static final String KEY_POUND_SIGN = "#";
}
