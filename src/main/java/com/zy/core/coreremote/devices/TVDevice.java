/*
 * Lists the TV remote's button labels as string constants over DevicePowerKeys, typed with
 * DeviceInfo<TVStatus> and TVStatus, and declares no methods. Values are the Chinese or printed
 * labels of each button, and many equal those in the set-top box and sound classes. The class
 * holds two separate pairs of channel keys with different strings.
 */
package com.zy.core.coreremote.devices;

import com.zy.core.coreremote.info.DeviceInfo;
import com.zy.core.coreremote.info.status.TVStatus;

import app.device.DevicePowerKeys;

/**
 * 电视
 */
public class TVDevice extends DevicePowerKeys<DeviceInfo<TVStatus>, TVStatus> {
    /*
       参数定义
      */
    public static final String KEY_CH_UP = "CH+";
    public static final String KEY_CH_DOWN = "CH-";
    public static final String KEY_MENU = "菜单";
    public static final String KEY_MENU_TOP = "上";
    public static final String KEY_MENU_BOTTOM = "下";
    public static final String KEY_MENU_LEFT = "左";
    public static final String KEY_MENU_RIGHT = "右";
    public static final String KEY_MENU_OK = "OK";
    public static final String KEY_SIGNAL_MODE = "制式";         //制式
    public static final String KEY_SLEEP = "睡眠";        //睡眠
    public static final String KEY_HOME = "首页";        //首页
    public static final String KEY_INPUT = "输入";        //输入
    public static final String KEY_BACK = "返回";        //返回
    public static final String KEY_PIP = "画中画";     // 画中画
    public static final String KEY_GRAPHICS = "图像";    //图像
    public static final String KEY_CHANNEL_SHIFT = "选台";       // 选台
    public static final String KEY_CHANNEL_UP = "频道+";        //频道+
    public static final String KEY_CHANNEL_DOWN = "频道-";        //频道-

    public static final String KEY_ACCOMPANYING_SOUND = "伴音";// 伴音
    public static final String KEY_DISPLAY = "屏显";        // 屏显
    public static final String KEY_MUTE = "静音";        // 静音
    public static final String KEY_REPLACE = "交替";        // 交替
    public static final String KEY_NICAM = "丽音";       // 丽音
    public static final String KEY_NORMAL = "正常";        //正常
    public static final String KEY_SOUND = "声音";       // 声音

    /**
     * KEY_CHANNEL_REPLACE (节目交替) ends with the whole value of KEY_REPLACE (交替), so an endsWith or
     * contains match on 交替 would hit both keys.
     */
    public static final String KEY_CHANNEL_REPLACE = "节目交替";        // 节目交替
    public static final String KEY_VOLUME_UP = "音量+";        //音量+
    public static final String KEY_VOLUME_DOWN = "音量-";        //音量-
    public static final String KEY_SOURCE = "信号源";        //信号源
    /**
     * Digits map to their own characters, and unlike SetTopBoxDevice this class has no asterisk
     * key.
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
    public static final String KEY_POUND_SIGN = "#";        //#
}
