/*
 * Lock prompt that reuses the message layout of the infrared dialog and picks its title text from
 * the placement and scene. Yes notifies the listener then dismisses; no only dismisses. Back
 * cancels the dialog, an outside touch does not.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.by.zhangying.adhelper.config.AD;
import com.calvemex.weathers.R;

/**
 * Lock dialog box
 */
public class LockDialog extends Dialog {

    public final Context context;
    public String placement;
    public String scene;

    public final LockListener listener;

    public FrameLayout adFrame;

    public LockDialog(@NonNull Context context, String placement,String scene, LockListener listener) {
        super(context);
        this.context = context;
        this.placement = placement;
        this.scene =scene;
        this.listener = listener;
    }

    /**
     * The listener is notified before dismiss, while the dialog is still showing; a null listener
     * is skipped.
     */
    private void onYesClicked(View v) {
        if (listener != null) {
            listener.onClick();
        }
        dismiss();
    }

    private void onNoClicked(View v) {

        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_dialog666_hongwai);
        setCanceledOnTouchOutside(false);
        setCancelable(true);
        getWindow().setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.colorTrans)));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        adFrame = findViewById(R.id.frame_ad);
        findViewById(R.id.tv_yes).setOnClickListener(v -> onYesClicked(v));
        findViewById(R.id.tv_no).setOnClickListener(v -> onNoClicked(v));
        TextView titleView = findViewById(R.id.tv_title);

        // Title choice: scene "hr_match_un" with a video ad gives the video-control string and
        // without one the title-control string; any other scene with a video ad gives the
        // lock-video string, and otherwise the layout's own title text is left as is.
        if ("hr_match_un".equals(scene)){
            if(AD.isVideoAd(placement,scene)){
                titleView.setText(R.string.remote_dialog_lock_video_control);
            }else {
                titleView.setText(R.string.remote_dialog_lock_title_control);
            }
        }else{
            if(AD.isVideoAd(placement,scene)){
                titleView.setText(R.string.remote_dialog_lock_video);
            }
        }


    }



    public interface LockListener {
        void onClick();
    }
}
