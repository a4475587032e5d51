/*
 * Holds the only plurals resource id, a compile-time int constant.
 */
package com.calvemex.weathers;

public final class R$plurals {
  public static final int mtrl_badge_content_description = 2131755008;
}
