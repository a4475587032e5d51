/*
 * Shows toast text after initialization with an Application, using a replaceable view factory.
 */
package toast;

import android.app.Application;

public interface ToastDisplay {
    void init(Application application);
    void show(CharSequence text);
    void setViewFactory(ToastViewFactory<?> factory);
}
