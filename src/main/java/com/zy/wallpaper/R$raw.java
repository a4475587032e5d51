/*
 * Holds two raw resource IDs as compile-time int constants.
 */
package com.zy.wallpaper;

public final class R$raw {
    public static final int keep = 2131820544;
    public static final int zeus_keep_res_live = 2131820545;
}
