package com.zy.temporalplanning.util;

/** Keys of the planning module's settings. */
public class Constants {
    /** Whether memory days are pinned to the top. */
    public static final String TOP_MEMORY = "top_memory";
}
