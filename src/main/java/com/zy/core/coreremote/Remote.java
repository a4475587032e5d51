/*
 * Shared constants for the remote-control code: device type numbers, error codes each paired with
 * one prebuilt Exception carrying a Chinese message, an uppercase-letter pattern with a "#"
 * fallback, and a table of common key names. The table is indexed by type number, and the power
 * entries reuse slots 13 to 15, so TYPE_POWER_BOTH and TYPE_SWEEPER share index 13.
 */
package com.zy.core.coreremote;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

public class Remote {


    public static final int TYPE_AIR = 1;
    public static final int TYPE_TV = 2;
    public static final int TYPE_SETTOP_BOX = 3;
    public static final int TYPE_DVD = 4;
    public static final int TYPE_FAN = 5;
    public static final int TYPE_PURIFIER = 6;          // 空气净化器
    public static final int TYPE_IPTV = 7;
    public static final int TYPE_PROJECTOR = 8;
    public static final int TYPE_SOUND = 9;
    public static final int TYPE_HEATER = 10;
    public static final int TYPE_LAMP_BULB = 11;
    public static final int TYPE_SOCKET = 12;
    public static final int TYPE_SWEEPER = 13;
    // 电源状态，复用前面位置
    public static final int TYPE_POWER_OFF = 15;        // 关
    public static final int TYPE_POWER_ON = 14;         // 开
    /**
     * Equals 13 like TYPE_SWEEPER, so a lookup for the sweeper type returns the generic power-key
     * set.
     */
    public static final int TYPE_POWER_BOTH = TYPE_SWEEPER; // 电源按键值
    public static final int REMOTE_POWER_OFF = 501;
    public static final int REMOTE_KEY_EVENT_FAIL = -50001;

    public static final int IR_DATA_FAIL = -60000;
    public static final int IR_DEVICE_NOT_SUPPORT = -60001;
    public static final int IR_DEVICE_SEND_FAIL = -60002;
    public static final int IR_DEVICE_NOT_LINK = -60003;
    public static final int IR_DEVICE_NO_PERMISSION = -60004;
    public static final int IR_DEVICE_LINK_NOT_SUPPORT = -60005;


    /**
     * Each is one instance built in the static block, so every use shares the same object and its
     * stack trace is the one from class initialization.
     */
    public static final Exception EXCEPTION_REMOTE_KEY_EVENT_FAIL;
    public static final Exception EXCEPTION_REMOTE_POWER_OFF;
    public static final Exception EXCEPTION_IR_DATA_FAIL;
    public static final Exception EXCEPTION_IR_DEVICE_NOT_SUPPORT;
    public static final Exception EXCEPTION_IR_DEVICE_SEND_FAIL;
    public static final Exception EXCEPTION_IR_DEVICE_NOT_LINK;
    public static final Exception EXCEPTION_IR_DEVICE_NO_PERMISSION;
    public static final Exception EXCEPTION_IR_DEVICE_LINK_NOT_SUPPORT;

    /**
     * Matches one uppercase ASCII letter; both fields are public and not final, so any code can
     * replace them.
     */
    public static Pattern LETTER_PATTERN = Pattern.compile("[A-Z]");
    public static String LETTER_OTHER = "#";

    public static final Set<String>[] DEVICE_USUALLY_KEY_NAMES;

    static {
        EXCEPTION_REMOTE_KEY_EVENT_FAIL = new Exception("遥控按键无效");
        EXCEPTION_REMOTE_POWER_OFF = new Exception("请先开启电源");
        EXCEPTION_IR_DATA_FAIL = new Exception("红外数据错误");
        EXCEPTION_IR_DEVICE_NOT_SUPPORT = new Exception("不支持的红外设备");
        EXCEPTION_IR_DEVICE_SEND_FAIL = new Exception("红外数据发送失败");
        EXCEPTION_IR_DEVICE_NOT_LINK = new Exception("没有红外设备");
        EXCEPTION_IR_DEVICE_NO_PERMISSION = new Exception("没有红外设备权限");
        EXCEPTION_IR_DEVICE_LINK_NOT_SUPPORT = new Exception("不支持的红外外接设备");

        // Sixteen slots cover indices 0 to 15, but only 13, 14 and 15 are filled below, so every
        // other type index holds null and callers must check before using a set.
        DEVICE_USUALLY_KEY_NAMES = new HashSet[16];
        HashSet<String> setPowerKeys = new HashSet<String>() {
            {
                add("POWER");
                add("电源");
            }
        };
        DEVICE_USUALLY_KEY_NAMES[TYPE_SWEEPER] = setPowerKeys;
        HashSet<String> setPowerOnKeys = new HashSet<String>() {
            {
                add("ON");
                add("开机");
                add("电源开");
            }
        };
        DEVICE_USUALLY_KEY_NAMES[TYPE_POWER_ON] = setPowerOnKeys;
        HashSet<String> setPowerOffKeys = new HashSet<String>() {
            {
                add("OFF");
                add("关机");
                add("电源关");
            }
        };
        DEVICE_USUALLY_KEY_NAMES[TYPE_POWER_OFF] = setPowerOffKeys;
    }
}
