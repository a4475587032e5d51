package app.permission;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.zy.app.devappcollection.App;

/** Shows short toasts with the application context, from any thread; empty text shows nothing. */
public class ToastUtils {
    public static Handler handler;

    public static void init() {
        if (handler == null) handler = new Handler(Looper.getMainLooper());
    }

    public static void show(String text) {
        if (TextUtils.isEmpty(text)) return;
        init();
        Context context = App.getContext();
        handler.post(() -> Toast.makeText(context, text, Toast.LENGTH_SHORT).show());
    }
}
