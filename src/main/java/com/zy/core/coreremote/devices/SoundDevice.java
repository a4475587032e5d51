/*
 * Lists the sound system's button labels as string constants over DevicePowerKeys, typed with
 * DeviceInfo<SoundStatus> and SoundStatus, with no behavior of its own. Menu, direction, mute,
 * playback and volume values equal the same-named constants in the TV and set-top box classes, so
 * these strings are not unique across device types.
 */
package com.zy.core.coreremote.devices;

import com.zy.core.coreremote.info.DeviceInfo;
import com.zy.core.coreremote.info.status.SoundStatus;

import app.device.DevicePowerKeys;

/**
 * 音响
 */
public class SoundDevice extends DevicePowerKeys<DeviceInfo<SoundStatus>, SoundStatus> {
    /*
     参数定义
    */
    public static final String KEY_AUX = "AUX";
    public static final String KEY_MENU = "菜单";
    public static final String KEY_CD = "CD";
    public static final String KEY_MENU_TOP = "上";
    public static final String KEY_MENU_BOTTOM = "下";
    public static final String KEY_MENU_LEFT = "左";
    public static final String KEY_MENU_RIGHT = "右";
    public static final String KEY_MENU_OK = "OK";
    public static final String KEY_MUTE = "静音";        // 静音
    public static final String KEY_FAST_FORWARD = "快进";        // 快进
    public static final String KEY_FAST_BACKWARD = "快退";        // 快退
    /**
     * Among these device classes, only this one defines previous-track and next-track keys.
     */
    public static final String KEY_PRE = "上一曲";        // 上一曲
    public static final String KEY_NEXT = "下一曲";        // 下一曲
    public static final String KEY_PLAY = "播放";        // 播放
    public static final String KEY_STOP = "停止";        // 停止
    public static final String KEY_PAUSE = "暂停";        // 暂停
    public static final String KEY_VOLUME_UP = "音量+";        //音量+
    public static final String KEY_VOLUME_DOWN = "音量-";        //音量-

    /**
     * Digit keys use the digit character as value; unlike SetTopBoxDevice, this class has no
     * KEY_ASTERISK.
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
