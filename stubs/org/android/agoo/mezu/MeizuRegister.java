/* Stand-in for the agoo vendor push channels, which no public registry serves: the app registers
 * them only with push keys, which it does not have, so they only note the call. */
package org.android.agoo.mezu;

import android.content.Context;

public class MeizuRegister {
    public static boolean registered;

    public static void register(Context c, String id, String key) {
        registered = true;
    }
}
