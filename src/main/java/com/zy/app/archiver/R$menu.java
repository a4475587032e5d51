/*
 * Holds the int ids of the app's two menu resources, for use with MenuInflater.inflate.
 */
package com.zy.app.archiver;

public final class R$menu {

    public static final int directory_chooser = 0x7f0e0000;

    public static final int ucrop_menu_activity = 0x7f0e0002;
}
