/*
 * Holds the one plurals id, read with Resources.getQuantityString to choose wording by count.
 */
package com.zy.app.archiver;

public final class R$plurals {

    public static final int mtrl_badge_content_description = 0x7f100000;
}
