/*
 * Full-screen dialog that asks the user to confirm an unlock, shows an optional message and loads
 * an ad into its container. onCreate sets the layout and then calls initViews, which binds the
 * message and both buttons and requests the ad. Confirming calls the listener and then dismisses;
 * declining only dismisses.
 */
package app.wallpaper.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.by.zhangying.adhelper.AdFacade;
import com.zy.wallpaper.R;

/**
 * 壁纸解锁
 */
public class UnlockDialog extends Dialog implements View.OnClickListener {
    public String adSource, message;
    public final UnlockListener unlockListener;
    public final Activity activity;
    public FrameLayout adContainer;

    public UnlockDialog(@NonNull Activity activity, String message, String adSource, UnlockListener unlockListener) {
        super(activity);
        this.activity = activity;
        this.message = message;
        this.unlockListener = unlockListener;
        this.adSource = adSource;
    }

    public final void initViews() {
        adContainer = findViewById(R.id.fl_ad);
        TextView tvMessage = findViewById(R.id.tv_dialog_info);
        // A null or empty message leaves the layout's own text in place.
        if (!TextUtils.isEmpty(message)) {
            tvMessage.setText(message);
        }
        // Both buttons report to this dialog's onClick. The ad request that follows passes
        // "wallpaper" and "wallpaper_" plus adSource; for example, adSource "home" gives
        // "wallpaper_home".
        findViewById(R.id.btn_yes).setOnClickListener(this);
        findViewById(R.id.btn_no).setOnClickListener(this);
        //加载广告
        AdFacade.getInstance().createDialog("wallpaper", "wallpaper_" + adSource).showInfo(activity, adContainer);
        // Repeats the non-cancelable settings, so the dialog closes only through its two buttons.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }


    public interface UnlockListener {
        void onClick();
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.id.btn_yes) {
            // The listener runs while the dialog is still showing, before dismiss. unlockListener
            // must not be null, or a confirm click throws.
            unlockListener.onClick();
            dismiss();
        } else if (vId == R.id.btn_no) {
            dismiss();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gj_dialog_w_unlock);
        // setCancelable(false) on the next line overrides this outside-touch cancel.
        setCanceledOnTouchOutside(true);
        setCancelable(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.transparent)));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        initViews();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
