/* Stand-in for the uyumao SDK, which no public registry serves: it keeps its switches. */
package com.uyumao.nns.zmd;

public class ZmdManager {
    /** The SDK's version, read to see that it is present. */
    public static int a = 1;
}
