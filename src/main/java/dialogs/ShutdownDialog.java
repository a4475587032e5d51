/*
 * Shutdown confirmation dialog with yes/no buttons and an ad frame. onCreate sets the layout and
 * full-width transparent window, then initViews wires both buttons. Yes notifies the listener and
 * then dismisses; no only dismisses.
 */
package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.calvemex.weathers.R;

/**
 * Shutdown dialog box
 */
public class ShutdownDialog extends Dialog implements View.OnClickListener {

    public final Context context;

    public final ShutdownListener listener;
    public FrameLayout adFrame;

    public ShutdownDialog(@NonNull Context context,ShutdownListener listener) {
        super(context);
        this.listener=listener;
        this.context=context;
    }

    public final void initViews() {
        findViewById(R.id.tv_yes).setOnClickListener(this);
        adFrame = findViewById(R.id.frame_ad);
        findViewById(R.id.tv_no).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_yes) {
            // A null listener skips the callback but the dialog still closes.
            if (listener!=null){
                listener.onClick();
            }
            dismiss();
        } else if (id == R.id.tv_no) {
            dismiss();
        }
        
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_dialog1235_shoudown);
        setCanceledOnTouchOutside(true);
        // setCancelable(false) comes after setCanceledOnTouchOutside(true), so the back key does
        // not cancel the dialog.
        setCancelable(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.transparent)));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        initViews();
        
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public interface ShutdownListener{
        /**
         * Runs on yes, before the dialog dismisses itself.
         */
        public void onClick();
    }
}
