package com.by.zhangying.adhelper.helper;

import android.content.Context;

import app.util2.LoadingDialog;

/** The app's loading dialog (app.util2.LoadingDialog) under the name the parts call it by. */
public class LoadingHelper {
    private static final LoadingHelper INSTANCE = new LoadingHelper();

    public static LoadingHelper getInstance() {
        return INSTANCE;
    }

    public void show(Context context, int text) {
        show(context, context.getString(text));
    }

    public void show(Context context, String text) {
        LoadingDialog.getInstance().showDialog(context, text);
    }

    public void dismiss() {
        LoadingDialog.getInstance().dismissDialog();
    }
}
