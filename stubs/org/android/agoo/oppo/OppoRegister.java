/* Stand-in for the agoo vendor push channels, which no public registry serves: the app registers
 * them only with push keys, which it does not have, so they only note the call. */
package org.android.agoo.oppo;

import android.content.Context;

public class OppoRegister {
    public static boolean registered;

    public static void register(Context c, String key, String secret) {
        registered = true;
    }
}
