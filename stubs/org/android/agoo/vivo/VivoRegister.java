/* Stand-in for the agoo vendor push channels, which no public registry serves: the app registers
 * them only with push keys, which it does not have, so they only note the call. */
package org.android.agoo.vivo;

import android.content.Context;

public class VivoRegister {
    public static boolean registered;

    public static void register(Context c) {
        registered = true;
    }
}
