/*
 * Holds the ids of two raw resources, opened as streams with Resources.openRawResource.
 */
package com.zy.app.archiver;

public final class R$raw {

    public static final int keep = 0x7f110000;

    public static final int zeus_keep_res_live = 0x7f110001;
}
