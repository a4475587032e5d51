/*
 * Holds ids of two menu resources as compile-time int constants.
 */
package com.calvemex.weathers;

public final class R$menu {
  public static final int remote_navigation = 2131623937;
  
  public static final int ucrop_menu_activity = 2131623938;
}
