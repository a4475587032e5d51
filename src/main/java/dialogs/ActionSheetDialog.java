/*
 * Bottom-anchored action sheet that slides its panel up when created and slides it back down
 * before closing. onCreate inflates the layout, wires the three action rows and the title through
 * initViews, then builds both translation animators. The hide animator's end listener is what
 * calls dismiss, so action taps and the back key close the dialog by starting hideAnimator rather
 * than by dismissing directly. Each action reports to the listener first and only then starts the
 * slide-out.
 */
package dialogs;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.calvemex.weathers.R;

/**
 * Pop-up Menu
 */
public class ActionSheetDialog extends Dialog implements View.OnClickListener {

    public final Context context;

    public final ActionSheetDialog.ActionListener listener;
    public String title;
    public EditText titleEdit;
    public LinearLayout dialogLayout;

    public ActionSheetDialog(@NonNull Context context, ActionSheetDialog.ActionListener listener, String title) {
        super(context);
        this.listener = listener;
        this.context = context;
        this.title = title;
    }

    public ObjectAnimator showAnimator;
    public ObjectAnimator hideAnimator;

    public final void initViews() {
        dialogLayout = findViewById(R.id.ll_dialog);
        findViewById(R.id.ll_edit).setOnClickListener(this);
        findViewById(R.id.ll_top).setOnClickListener(this);
        findViewById(R.id.ll_delete).setOnClickListener(this);
        titleEdit = findViewById(R.id.tv_title);
        titleEdit.setText(title);
        // Hiding the cursor and blocking touch focus makes the title read as a label, although the
        // same EditText is handed to onEdit.
        titleEdit.setCursorVisible(false);
        titleEdit.setFocusableInTouchMode(false);

    }

    /**
     * Each action calls the listener at once, while the dialog closes only when the hide animation
     * ends a second later; taps in that time are ignored.
     */
    @Override
    public void onClick(View v) {
        if (hideAnimator.isStarted()) {
            return;
        }
        int id = v.getId();
        if (id == R.id.ll_edit) {
            if (listener != null) {
                listener.onEdit(titleEdit);
            }
            hideAnimator.start();
        } else if (id == R.id.ll_top) {
            if (listener != null) {
                listener.onTop();
            }
            hideAnimator.start();
        } else if (id == R.id.ll_delete) {
            if (listener != null) {
                listener.onDelete();
            }
            hideAnimator.start();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.remote_dialog232_longpress);
        setCanceledOnTouchOutside(true);
        setCancelable(true);
        getWindow().setBackgroundDrawable(new ColorDrawable(getContext().getResources().getColor(R.color.transparent)));
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        initViews();
        // Both animators move dialogLayout by 800 pixels over 1000 ms, hide from rest down to 800
        // and show from 800 back to rest; initViews must run first or they would target a null
        // layout.
        hideAnimator = ObjectAnimator.ofFloat(dialogLayout, "translationY", 0, 800);
        hideAnimator.setDuration(1000);
        showAnimator = ObjectAnimator.ofFloat(dialogLayout, "translationY", 800, 0);
        showAnimator.setDuration(1000);
        // Starting the show animation here means the panel begins 800 pixels low and rises into
        // place as the dialog first appears.
        showAnimator.start();
        // Dismissing only when the animation ends keeps the window open while the panel slides
        // away.
        hideAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                dismiss();
            }
        });
    }

    @Override
    public boolean onKeyUp(int keyCode, @NonNull KeyEvent event) {
        // Back release starts the slide-out; super.onKeyUp still runs with the same event
        // afterwards.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP){
            hideAnimator.start();
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Callbacks fire while the dialog is still showing, before the hide animation starts.
     */
    public interface ActionListener {
        void onEdit(EditText title);

        void onTop();

        void onDelete();
    }
}
