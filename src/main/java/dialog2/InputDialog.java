/*
 * Full-screen dialog that asks for a video file name. onCreate inflates the editor layout and
 * calls initViews, which captures the EditText and wires both buttons. Sure validates the text and
 * passes it, with the dialog itself, to InputListener.onSubmit, leaving closing to the listener.
 * Cancel dismisses and then calls onCancel.
 */
package dialog2;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.zy.screenrecord.R;

public class InputDialog extends Dialog implements View.OnClickListener {
    public final InputListener listener;
    public final Context context;
    public EditText input;
    public String dialogTag = "AddCityDialog";

    public InputDialog(@NonNull Context context, InputListener listener) {
        super(context);
        this.listener = listener;
        this.context = context;
    }

    public final void initViews() {
        FrameLayout adFrame = findViewById(R.id.frame_ad);
        input = findViewById(R.id.et_title);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_sure) {
            String name = input.getText().toString();
            // Only an empty string is rejected, with a toast saying the video file name cannot be
            // empty. Whitespace-only names pass, and the dialog stays open.
            if (name.length() <= 0) {
                Toast.makeText(context, "视频文件名称不能为空", Toast.LENGTH_SHORT).show();
                return;
            }
            if (listener != null) {
                // The dialog is not dismissed here; the listener receives it so it can dismiss
                // after handling the name, or keep it open.
                listener.onSubmit(InputDialog.this, name);
            }
        } else if (v.getId() == R.id.tv_cancel) {
            dismiss();
            if (listener != null) {
                listener.onCancel();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gj_dialog_editer);
        setCanceledOnTouchOutside(true);
        setCancelable(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.transparent)));
        getWindow().setLayout(-1, -1);
        initViews();
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    public interface InputListener {
        void onSubmit(InputDialog inputDialog, String name);

        void onCancel();
    }
}
