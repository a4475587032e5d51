/*
 * Holds the menu resource ids; the one entry, 0x7f0e0002, has type byte 0x0e and entry index 2.
 */
package com.zy.screenrecord;

public final class R$menu {
    public static final int ucrop_menu_activity = 0x7f0e0002;
}
