/*
 * Two-button confirmation dialog that shows a title. onCreate inflates the layout, sets window
 * flags and then calls initViews, which binds the title and click handlers. For type "aa",
 * initViews also embeds an ad and blocks cancelling. Tapping sure or cancel dismisses the dialog
 * and then calls the matching ConfirmListener method.
 */
package dialog2;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.by.zhangying.adhelper.AdFacade;
import com.zy.screenrecord.R;

public class ConfirmDialog extends Dialog implements View.OnClickListener {
    public  String type;
    public final String title;
    public ConfirmListener listener;
    public final Context context;

    public ConfirmDialog(@NonNull Context context, String title,String type, ConfirmListener listener) {
        super(context);

        this.context = context;
        this.title = title;
        this.listener = listener;
        this.type=type;
    }

    /**
     * type must be non-null because equals is called on it. For "aa", context must be an Activity
     * because of the cast.
     */
    public final void initViews() {
        FrameLayout adFrame = findViewById(R.id.frame_ad);
        TextView tv = findViewById(R.id.tv_title);
        tv.setText(title);
        findViewById(R.id.tv_cancel).setOnClickListener(this);
        findViewById(R.id.tv_sure).setOnClickListener(this);
        // 类型为 "aa" 时在弹窗中展示广告，并且弹窗不可取消
        if(type.equals("aa")) {
            AdFacade.getInstance().createDialog("screenrecord", "start_screen").showInfoIndexed((Activity)context, adFrame, 0);
            this.setCancelable(false);
            this.setCanceledOnTouchOutside(false);
        }
    }

    @Override
    public void onClick(View v) {
        // Both branches dismiss first and only then notify a non-null listener.
        if (v.getId() == R.id.tv_sure) {
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        } else if (v.getId() == R.id.tv_cancel) {
            dismiss();
            if (listener != null) {
                listener.cancel();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.gj_dialog_common);
        setCanceledOnTouchOutside(true);
        // initViews runs after these calls, so for type "aa" its cancel settings are the ones that
        // stay in effect.
        setCancelable(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.transparent)));
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        getWindow().setLayout(-1, -2);
        initViews();
    }

    public interface ConfirmListener {
        void onConfirm();

        void cancel();
    }
}
