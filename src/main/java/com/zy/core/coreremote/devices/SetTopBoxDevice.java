/*
 * Declares the set-top box remote's buttons as public string constants on top of DevicePowerKeys,
 * typed with DeviceInfo<SetTopBoxStatus> and SetTopBoxStatus, and adds no fields or methods of its
 * own. Each value is a button label, mostly Chinese text, while the digit and symbol keys use the
 * printed character itself. Many values match the same-named constants in the TV and sound classes
 * character for character, so a label string alone does not tell which device it came from.
 */
package com.zy.core.coreremote.devices;

import com.zy.core.coreremote.info.DeviceInfo;
import com.zy.core.coreremote.info.status.SetTopBoxStatus;

import app.device.DevicePowerKeys;

/**
 * 机顶盒
 */
public class SetTopBoxDevice extends DevicePowerKeys<DeviceInfo<SetTopBoxStatus>, SetTopBoxStatus> {
    /*
        参数定义
     */
    public static final String KEY_EMAIL = "邮件";
    public static final String KEY_STOCK = "股票";
    /**
     * Unlike the Chinese-labelled keys, KEY_RADIO is lower case and KEY_TV upper case;
     * String.equals is case-sensitive, so a caller must match this exact casing.
     */
    public static final String KEY_RADIO = "radio";

    public static final String KEY_TV = "TV";

    public static final String KEY_F1 = "F1";
    public static final String KEY_F2 = "F2";
    public static final String KEY_F3 = "F3";
    public static final String KEY_F4 = "F4";

    /**
     * The four direction values are shared with TVDevice, SoundDevice and SweeperDevice, but the
     * centre key here is 确认 rather than the OK those classes use.
     */
    public static final String KEY_MENU_TOP = "上";
    public static final String KEY_MENU_BOTTOM = "下";
    public static final String KEY_MENU_LEFT = "左";
    public static final String KEY_MENU_RIGHT = "右";
    public static final String KEY_MENU_CONFIRM = "确认";
    public static final String KEY_SOUND_TRACK = "声道";      // 声道
    public static final String KEY_MENU = "菜单";        // 菜单
    public static final String KEY_INFO = "信息";      // 信息
    public static final String KEY_MUTE = "静音";        // 静音
    public static final String KEY_BACK = "返回";        //返回
    public static final String KEY_GUIDE_VIEW = "导视";        // 导视
    public static final String KEY_BROADCAST = "广播";// 广播
    public static final String KEY_ON_DEMAND = "点播";// 点播
    public static final String KEY_LOOK_BACK = "回看";// 回看
    public static final String KEY_GUIDE = "指南";// 指南
    public static final String KEY_DISPLAY = "屏显";        // 屏显

    public static final String KEY_ = "资讯";          //资讯
    public static final String KEY_GAME = "游戏";// 游戏
    public static final String KEY_LIKE = "喜爱";        // 喜爱
    public static final String KEY_STOP = "停止";        // 停止
    public static final String KEY_PAUSE = "暂停";        // 暂停
    public static final String KEY_FAST_FORWARD = "快进";        // 快进
    public static final String KEY_FAST_BACKWARD = "快退";        // 快退
    public static final String KEY_PLAY = "播放";        // 播放

    public static final String KEY_GREEN = "绿";            // 绿
    public static final String KEY_YELLOW = "黄";// 黄
    public static final String KEY_BLUE = "蓝";// 蓝
    public static final String KEY_RED = "红";// 红

    /**
     * Channel keys use the 频道 label with a plus or minus sign; TVDevice defines these same values
     * next to its separate CH+ and CH- keys.
     */
    public static final String KEY_CHANNEL_UP = "频道+";        //频道+
    public static final String KEY_CHANNEL_DOWN = "频道-";        //频道-
    public static final String KEY_VOLUME_UP = "音量+";        //音量+
    public static final String KEY_VOLUME_DOWN = "音量-";        //音量-
    public static final String KEY_PG_UP = "上页";        //上页
    public static final String KEY_PG_DN = "下页";        //下页

    /**
     * Digit keys hold the digit character itself, so the key for digit d equals String.valueOf(d);
     * KEY_HYPHEN is the single string -/--, not two keys.
     */
    public static final String KEY_NUM_1 = "1";
    public static final String KEY_NUM_2 = "2";
    public static final String KEY_NUM_3 = "3";
    public static final String KEY_NUM_4 = "4";
    public static final String KEY_NUM_5 = "5";
    public static final String KEY_NUM_6 = "6";
    public static final String KEY_NUM_7 = "7";
    public static final String KEY_NUM_8 = "8";
    public static final String KEY_NUM_9 = "9";
    public static final String KEY_NUM_0 = "0";
    public static final String KEY_HYPHEN = "-/--";      // -/--
    public static final String KEY_ASTERISK = "*";              //*
    public static final String KEY_POUND_SIGN = "#";        //#
}
