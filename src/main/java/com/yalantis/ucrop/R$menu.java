/*
 * Holds a single compile-time int constant, ucrop_menu_activity, which readers inline.
 */
package com.yalantis.ucrop;

public final class R$menu {
    public static final int ucrop_menu_activity = 2131623938;
}
