/*
 * Full-screen dialog on a transparent background that shows the slide prompt layout and closes
 * when its slide_prompt_dialog view is clicked. onCreate sets the layout and window first and then
 * calls initViews to wire that click.
 */
package app.wallpaper.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.zy.wallpaper.R;

/**
 * 壁纸滑动界面提示
 */
public class SlidePromptDialog extends Dialog implements View.OnClickListener {
    public final Activity activity;
    public final SlidePromptOwner slidePromptOwner;

    public SlidePromptDialog(@NonNull Activity activity, SlidePromptOwner slidePromptOwner) {
        super(activity);
        this.activity = activity;
        this.slidePromptOwner = slidePromptOwner;
    }

    /**
     * findViewById finds the view only after setContentView, so this must run after it, as
     * onCreate does. Run earlier, the lookup returns null and setOnClickListener throws.
     */
    public final void initViews() {
        findViewById(R.id.slide_prompt_dialog).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        dismiss();
    }

    //=====================Listener==========================================================================================================
    public interface SlidePromptOwner {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.gj_dialog_slide_prompt);
        setCanceledOnTouchOutside(true);
        // setCancelable(false) comes after the outside-touch setting, so neither the back key nor
        // an outside touch cancels the dialog; only the click closes it.
        setCancelable(false);
        getWindow().setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.transparent)));
        // MATCH_PARENT in both directions, together with the transparent background, lets the
        // layout cover the whole screen.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        initViews();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
