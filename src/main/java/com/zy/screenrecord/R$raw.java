/*
 * Holds the raw resource ids under type 0x11; the two entries take indexes 0 and 1 in name order.
 */
package com.zy.screenrecord;

public final class R$raw {
    public static final int keep = 0x7f110000;
    public static final int zeus_keep_res_live = 0x7f110001;
}
