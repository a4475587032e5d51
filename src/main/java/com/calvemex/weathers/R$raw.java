/*
 * Holds ids of two raw resources as consecutive compile-time constants.
 */
package com.calvemex.weathers;

public final class R$raw {
  public static final int keep = 2131820544;
  
  public static final int zeus_keep_res_live = 2131820545;
}
