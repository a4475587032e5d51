/*
 * Yes/no dialog asking whether to delete a named item. onCreate sets the layout and a full-width
 * transparent window, then initViews wires both buttons and writes the question into the title.
 * Yes notifies the listener and then dismisses; no just dismisses.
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
 * Dialog box
 */
public class DeleteConfirmDialog extends Dialog implements View.OnClickListener {

    public final Context context;

    public final DeleteConfirmDialog.DeleteListener listener;
    public String itemName;
    public TextView titleText;
    public FrameLayout adFrame;

    public DeleteConfirmDialog(@NonNull Context context, DeleteConfirmDialog.DeleteListener listener, String itemName) {
        super(context);
        this.listener = listener;
        this.context = context;
        this.itemName = itemName;
    }

    public final void initViews() {
        findViewById(R.id.btn_yes).setOnClickListener(this);
        adFrame = findViewById(R.id.frame_ad);
        findViewById(R.id.btn_no).setOnClickListener(this);
        titleText = findViewById(R.id.tv_title);
        // The item name is quoted inside the question; a null itemName is concatenated as the text
        // "null".
        titleText.setText("确定要删除'"+itemName+"'吗？");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The listener runs before dismiss, so it executes while the dialog is still on screen; a
        // null listener just skips the callback.
        if (id == R.id.btn_yes) {
            if (listener != null) {
                listener.onClick();
            }
            dismiss();
        } else if (id == R.id.btn_no) {
            dismiss();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_dialog897_delete);
        setCanceledOnTouchOutside(true);
        setCancelable(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.transparent)));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        initViews();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Called only on confirm; the no button closes the dialog without any callback.
     */
    public interface DeleteListener {
        void onClick();
    }
}
