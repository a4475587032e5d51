/*
 * Holds the look and behaviour of a CustomDialog as public fields with defaults, filled directly
 * or through the chained Builder. A builder owns one DialogConfig from the moment it is created
 * and changes it in place, and build() hands out that same object, so each builder should make the
 * config of one dialog only. A message string and a message resource exclude each other, and
 * whichever setter ran last wins.
 */
package com.by.zhangying.adhelper.config;

import com.by.zhangying.adhelper.R;
import com.by.zhangying.adhelper.view.CustomDialog;

/**
 * What a CustomDialog shows: its layout and the ids of its title, message, ok and cancel views,
 * their texts and colours, backgrounds, size and how it may be closed. A colour of 0 keeps the
 * layout's own; an id of -1 (or 0) means the layout has no such view.
 */
public class DialogConfig {
    /**
     * The defaults point at the library's own dialog layout and its view ids; setLayoutIds
     * replaces all five together.
     */
    public int layoutRes = R.layout.zy_dialog_custom;
    public int titleId = R.id.zy_dialog_title;
    public int msgId = R.id.zy_dialog_msg;
    public int okId = R.id.zy_dialog_ok;
    public int cancelId = R.id.zy_dialog_cancel;
    public int titleRes;
    public int titleColor;
    public int titleGravity = -1;
    /**
     * msgStr and msgStrRes hold the same message in two forms, and the setters keep at most one of
     * them set.
     */
    public CharSequence msgStr;
    public int msgStrRes;
    public int msgColor;
    public int okTextRes;
    public int okColor;
    public int cancelTextRes;
    public int cancelColor;
    public int background;
    public int cancelBackground;
    public int confirmBackground;
    public int width = -2;
    public int height = -2;
    public boolean showCancel = true;
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;
    /**
     * With setLayoutRes every view id is -1, so the view delegate is the only way to fill a custom
     * layout.
     */
    public DialogViewDelegate viewDelegate;
    public CustomDialog.OnDialogEvent onDialogEvent;

    /** Lets the caller bind the views of its own layout once the dialog is built. */
    public interface DialogViewDelegate {
        void onViewCreated(CustomDialog.DialogBridge bridge);
    }

    /**
     * Named like the class so callers can write DialogConfig.Builder() and chain setters; each
     * call gives a new, independent config.
     */
    public static Builder Builder() {
        return new Builder();
    }

    public CharSequence getMsgStr() {
        return msgStr;
    }

    public int getMsgStrRes() {
        return msgStrRes;
    }

    public void setMsgStr(CharSequence msgStr) {
        // Clearing the resource leaves the string as the only message source.
        this.msgStr = msgStr;
        this.msgStrRes = 0;
    }

    /**
     * Adds nothing: it has the same setters and the same build().
     */
    public static class ConfigBuilder extends Builder {
    }

    public static class Builder {
        /**
         * Created with the builder and returned by build() as it is, not as a copy, so setters
         * called after build() still change the config already handed out.
         */
        private final DialogConfig config = new DialogConfig();

        public Builder setTitle(int res, int color) {
            config.titleRes = res;
            config.titleColor = color;
            return this;
        }

        public Builder setTitleGravity(int gravity) {
            config.titleGravity = gravity;
            return this;
        }

        public Builder setMessage(CharSequence msg) {
            config.setMsgStr(msg);
            return this;
        }

        public Builder setMessage(CharSequence msg, int color) {
            config.setMsgStr(msg);
            config.msgColor = color;
            return this;
        }

        public Builder setMessage(int res, int color) {
            // Clears the string so the resource takes over, the mirror of setMsgStr.
            config.msgStr = null;
            config.msgStrRes = res;
            config.msgColor = color;
            return this;
        }

        /**
         * An alias of setMessage(int, int), as the button setters below are aliases of setOkText
         * and setCancelText.
         */
        public Builder setContent(int res, int color) {
            return setMessage(res, color);
        }

        public Builder setOkText(int res, int color) {
            config.okTextRes = res;
            config.okColor = color;
            return this;
        }

        public Builder setPositiveButton(int res, int color) {
            return setOkText(res, color);
        }

        public Builder setOkButton(int res, int color) {
            return setOkText(res, color);
        }

        public Builder setConfirmText(int res, int color) {
            return setOkText(res, color);
        }

        public Builder setCancelText(int res, int color) {
            config.cancelTextRes = res;
            config.cancelColor = color;
            return this;
        }

        public Builder setNegativeButton(int res, int color) {
            return setCancelText(res, color);
        }

        public Builder setCancelButton(int res, int color) {
            return setCancelText(res, color);
        }

        public Builder setBackground(int res) {
            config.background = res;
            return this;
        }

        public Builder setCancelBackground(int res) {
            config.cancelBackground = res;
            return this;
        }

        public Builder setConfirmBackground(int res) {
            config.confirmBackground = res;
            return this;
        }

        public Builder setWidth(int width) {
            config.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            config.height = height;
            return this;
        }

        public Builder setShowCancel(boolean showCancel) {
            config.showCancel = showCancel;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            config.cancelable = cancelable;
            return this;
        }

        public Builder setCanceledOnTouchOutside(boolean canceled) {
            config.canceledOnTouchOutside = canceled;
            return this;
        }

        /** A layout of the caller's own, bound by its view delegate. */
        public Builder setLayoutRes(int layout) {
            // All four view ids become -1, so CustomDialog finds no title, message or buttons of
            // its own and the layout is left to the view delegate.
            return setLayoutIds(layout, -1, -1, -1, -1);
        }

        public Builder setLayoutId(int layout) {
            return setLayoutRes(layout);
        }

        /**
         * The arguments are the layout, then the title, message, ok and cancel ids; pass -1 for
         * any view the layout lacks.
         */
        public Builder setLayoutIds(int layout, int title, int msg, int ok, int cancel) {
            config.layoutRes = layout;
            config.titleId = title;
            config.msgId = msg;
            config.okId = ok;
            config.cancelId = cancel;
            return this;
        }

        public Builder setViewDelegate(DialogViewDelegate delegate) {
            config.viewDelegate = delegate;
            return this;
        }

        public Builder setOnDialogEvent(CustomDialog.OnDialogEvent event) {
            config.onDialogEvent = event;
            return this;
        }

        public DialogConfig build() {
            // Returns the builder's own instance, so calling build() twice gives the same object.
            return config;
        }
    }
}
