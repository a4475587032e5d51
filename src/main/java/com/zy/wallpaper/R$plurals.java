/*
 * Holds one plurals resource ID, for quantity-string lookups such as Resources.getQuantityString.
 */
package com.zy.wallpaper;

public final class R$plurals {
    public static final int mtrl_badge_content_description = 2131755008;
}
