/*
 * Shows a message in a full-width transparent dialog whose two buttons both just close it.
 * onCreate sets the layout, fills the title with the message and attaches a dismiss handler to
 * each button; nothing is reported back to the caller.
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

import com.calvemex.weathers.R;

/**
 * Message dialog whose yes and no buttons both just close it.
 */
public class InfraredDialog extends Dialog{

    public final Context context;

    public String message;
    public TextView titleView;
    public FrameLayout adFrame;

    public InfraredDialog(@NonNull Context context, String message) {
        super(context);
        this.message = message;
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_dialog666_hongwai);
        setCanceledOnTouchOutside(false);
        // The back key cancels the dialog but a touch outside it does not.
        setCancelable(true);
        getWindow().setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.colorTrans)));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // adFrame is looked up and kept in a field, but nothing is loaded into it here.
        adFrame = findViewById(R.id.frame_ad);
        titleView = findViewById(R.id.tv_title);
        titleView.setText(message);
        // Yes and no behave the same: neither has a callback, so the caller learns nothing about
        // which was chosen.
        findViewById(R.id.tv_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.tv_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
