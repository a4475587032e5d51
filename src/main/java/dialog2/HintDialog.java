/*
 * Full-screen, one-button message dialog. onCreate inflates the layout and calls initViews, which
 * shows the message and wires the sure image to onClick.
 */
package dialog2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zy.screenrecord.R;

public class HintDialog extends Dialog implements View.OnClickListener {
    public final HintListener listener;
    public final Context context;
    public  String message;

    /**
     * message may be replaced after construction, but it is only read in initViews during
     * onCreate.
     */
    public HintDialog(@NonNull Context context, String message, HintListener listener) {
        super(context);
        this.message = message;
        this.listener = listener;
        this.context = context;
    }

    public final void initViews() {
        FrameLayout adFrame = findViewById(R.id.frame_ad);
        TextView tv = findViewById(R.id.tv_title);
        tv.setText(message);
        findViewById(R.id.iv_sure).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Unlike ConfirmDialog, the listener is called before dismiss, so the dialog is still
        // showing during onConfirm.
        if (v.getId() == R.id.iv_sure) {
            if (listener != null) {
                listener.onConfirm();
            }
            dismiss();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gj_dialog_sr_hint);
        setCanceledOnTouchOutside(true);
        setCancelable(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.transparent)));
        // Both dimensions are MATCH_PARENT, so the window covers the screen with a transparent
        // background.
        getWindow().setLayout(-1, -1);
        initViews();
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    /**
     * Callback for the single sure button; with a null listener the dialog simply closes.
     */
    public interface HintListener {
        void onConfirm();

    }
}
