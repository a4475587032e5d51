/*
 * Holds ids of six XML resources as compile-time int constants, rising by one from 2132082689 to
 * 2132082694 and inlined into readers.
 */
package com.calvemex.weathers;

public final class R$xml {
  public static final int file_paths = 2132082689;
  
  public static final int gdt_file_path = 2132082690;
  
  public static final int network_security_config = 2132082691;
  
  public static final int provider_paths = 2132082692;
  
  public static final int util_code_provider_paths = 2132082693;
  
  public static final int zy_file_provider = 2132082694;
}
