package com.zy.app.archiver.view.popup;

import android.content.Context;
import android.widget.ListPopupWindow;

/** The drop-down list that ListPopupBuilder shows; its callbacks receive it. */
public class PopupMenuView extends ListPopupWindow {

    public PopupMenuView(Context context) {
        super(context);
    }
}
