/*
 * Holds the plurals resource ids under type 0x10; the one entry has index 0.
 */
package com.zy.screenrecord;

public final class R$plurals {
    public static final int mtrl_badge_content_description = 0x7f100000;
}
