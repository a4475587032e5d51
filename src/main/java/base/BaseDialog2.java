package base;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.viewbinding.ViewBinding;

import listener.DialogClickListener;

/**
 * Base of the archiver's dialogs: the constructor hands the extra arguments to initArgs, inflates
 * the binding and runs initView; buttons report to the click listener with their index (cancel 0,
 * ok 1). An adExtra marks a dialog that shows an ad.
 */
public abstract class BaseDialog2<VB extends ViewBinding> extends Dialog {
    public VB binding;
    public DialogClickListener clickListener;
    public String adExtra;
    private final Activity activity;

    public BaseDialog2(Activity activity, Object... extra) {
        this(activity, null, extra);
    }

    public BaseDialog2(Activity activity, CharSequence adExtra, Object... extra) {
        super(activity);
        this.activity = activity;
        this.adExtra = adExtra == null ? null : adExtra.toString();
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        initArgs(extra);
        binding = inflateBinding();
        setContentView(binding.getRoot());
        initView();
    }

    public abstract VB inflateBinding();

    public abstract int getDialogWidth();

    public void initArgs(Object... extra) {
    }

    public void initView() {
    }

    public Activity getActivity() {
        return activity;
    }

    public void setClickListener(DialogClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void bindClick(View view, int index) {
        view.setOnClickListener(v -> {
            if (clickListener != null) clickListener.onClick(v, index);
        });
    }

    @Override
    public void show() {
        super.show();
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(getDialogWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
