package com.by.zhangying.adhelper.util.rom;

/** The vendor system a device runs; Other when no detector knows it. */
public enum Rom {
    HarmonyOS, MagicOS, EMUI, OriginOS, FuntouchOS, HyperOS, MIUI, ColorOS, RealmeUI, OxygenOS,
    Flyme, OneUI, Smartisan, Nubia, ZUI, Sense, Other
}
