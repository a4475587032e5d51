/*
 * Exit confirmation dialog that shows a title, yes/no buttons and an ad loaded into a frame.
 * onCreate inflates the layout, wires the buttons through initViews, asks AdFacade to fill
 * adFrame, and finally disables both back-key and outside-touch cancelling. Yes notifies the
 * listener before dismissing; no only dismisses.
 */
package dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.by.zhangying.adhelper.AdFacade;
import com.calvemex.weathers.R;

/**
 * Exit confirmation dialog with an ad slot.
 */
public class ExitConfirmDialog extends Dialog implements View.OnClickListener {

    public final Context context;
    public String dialogName = "ExitDialog";

    public final ExitConfirmDialog.ExitListener listener;
    public String title;
    public TextView titleView;
    public FrameLayout adFrame;

    public ExitConfirmDialog(@NonNull Context context, String title, ExitConfirmDialog.ExitListener listener) {
        super(context);
        this.listener = listener;
        this.title = title;
        this.context = context;
    }

    public final void initViews() {
        findViewById(R.id.tv_yes).setOnClickListener(this);
        adFrame = findViewById(R.id.frame_ad);
        findViewById(R.id.tv_no).setOnClickListener(this);
        titleView = findViewById(R.id.tv_title);
        titleView.setText(title);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_yes) {
            if (listener != null) {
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
        setContentView(R.layout.remote_dialog646_cut);
        setCanceledOnTouchOutside(true);
        setCancelable(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.colorTrans)));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        initViews();


        // The context is cast to Activity, so the constructor must be given an Activity or this
        // throws ClassCastException; adFrame must already be found by initViews.
        AdFacade.getInstance().createDialog("remote","hr_remote_cut_D").showInfo((Activity)context,adFrame);

        // Applied after the ad call, these override the earlier settings so that neither the back
        // key nor an outside touch closes the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public interface ExitListener {
        /**
         * Invoked on yes, before the dialog dismisses itself.
         */
        void onClick();
    }
}
