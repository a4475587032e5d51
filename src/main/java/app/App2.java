/*
 * Application subclass that only declares a public static field, INSTANCE, of its own type.
 */
package app;

import android.app.Application;

public  class App2 extends Application {
    public static App2 INSTANCE;
}
