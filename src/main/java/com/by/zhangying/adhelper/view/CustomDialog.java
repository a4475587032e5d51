/*
 * Builds a dialog without a title from a DialogConfig. The constructor sets the content and cancel
 * rules and lets the config's view delegate reach views through a DialogBridge. onCreate then
 * sizes the window and applies texts, colours and backgrounds to whichever title, message, ok and
 * cancel views the ids find. Clicks on ok and cancel go to the current OnDialogEvent, or dismiss
 * the dialog when none is set.
 */
package com.by.zhangying.adhelper.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.by.zhangying.adhelper.config.DialogConfig;

/** A dialog built from a DialogConfig. Its ok view sends event 1, its cancel view event 0. */
public class CustomDialog extends Dialog {
    public final DialogConfig config;
    private OnDialogEvent onDialogEvent;

    public interface OnDialogEvent {
        void onEvent(View v, int event);
    }

    /** What a view delegate may reach of the dialog. */
    public class DialogBridge {
        public View findViewById(int id) {
            return CustomDialog.this.findViewById(id);
        }

        public Dialog getDialog() {
            return CustomDialog.this;
        }
    }

    public CustomDialog(Context context, DialogConfig config) {
        super(context);
        this.config = config;
        this.onDialogEvent = config.onDialogEvent;
        // Android requires window features to be requested before content is set, so this must
        // stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(config.layoutRes);
        setCancelable(config.cancelable);
        setCanceledOnTouchOutside(config.canceledOnTouchOutside);
        if (config.viewDelegate != null) {
            // Runs after setContentView, so the bridge's findViewById can already find the
            // layout's views.
            config.viewDelegate.onViewCreated(new DialogBridge());
        }
    }

    public void setOnDialogEvent(OnDialogEvent onDialogEvent) {
        this.onDialogEvent = onDialogEvent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        if (window != null) {
            // A transparent window background lets only the layout's own background show.
            window.setBackgroundDrawable(new ColorDrawable(0));
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = config.width;
            lp.height = config.height;
            window.setAttributes(lp);
        }
        View root = findViewById(android.R.id.content);
        // The config's background goes on the first child of the content frame, which is the root
        // of the inflated layout.
        if (config.background != 0 && root instanceof android.view.ViewGroup && ((android.view.ViewGroup) root).getChildCount() > 0) {
            ((android.view.ViewGroup) root).getChildAt(0).setBackgroundResource(config.background);
        }
        TextView title = find(config.titleId);
        if (title != null) {
            if (config.titleRes != 0) title.setText(config.titleRes);
            if (config.titleColor != 0) title.setTextColor(config.titleColor);
            // A gravity of -1 leaves the layout's gravity alone, just as 0 for a text or colour
            // keeps the layout's value.
            if (config.titleGravity != -1) title.setGravity(config.titleGravity);
        }
        TextView msg = find(config.msgId);
        if (msg != null) {
            if (config.msgStrRes != 0) msg.setText(config.msgStrRes);
            else if (config.msgStr != null) msg.setText(config.msgStr);
            if (config.msgColor != 0) msg.setTextColor(config.msgColor);
        }
        bindButton(find(config.okId), config.okTextRes, config.okColor, config.confirmBackground, 1);
        TextView cancel = find(config.cancelId);
        bindButton(cancel, config.cancelTextRes, config.cancelColor, config.cancelBackground, 0);
        if (cancel != null && !config.showCancel) cancel.setVisibility(View.GONE);
    }

    private TextView find(int id) {
        // An id of 0 or -1, a missing view, or a view that is not a TextView all give null, and
        // callers then skip that view.
        if (id == -1 || id == 0) return null;
        View v = findViewById(id);
        return v instanceof TextView ? (TextView) v : null;
    }

    private void bindButton(TextView button, int text, int color, int background, int event) {
        if (button == null) return;
        if (text != 0) button.setText(text);
        if (color != 0) button.setTextColor(color);
        if (background != 0) button.setBackgroundResource(background);
        // The listener is read at click time, so one set later through setOnDialogEvent still
        // applies; when a listener is set, it has to dismiss the dialog itself.
        button.setOnClickListener(v -> {
            if (onDialogEvent != null) {
                onDialogEvent.onEvent(v, event);
            } else {
                dismiss();
            }
        });
    }
}
