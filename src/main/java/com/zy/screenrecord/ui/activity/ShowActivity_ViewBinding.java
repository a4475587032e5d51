/*
 * Butterknife binding for ShowActivity. The constructor finds the image view in source by ID and
 * assigns it to the activity's field, and it fails if that view is missing or is not an ImageView.
 * unbind clears the field and nulls target, so a second call throws.
 */
package com.zy.screenrecord.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zy.screenrecord.R;

public class ShowActivity_ViewBinding implements Unbinder {
    public ShowActivity target;

    @UiThread
    public ShowActivity_ViewBinding(ShowActivity target, View source) {
        this.target = target;

        target.ivScreenImg = Utils.findRequiredViewAsType(source, R.id.iv_screen_img, "field 'ivScreenImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShowActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivScreenImg = null;
    }
}
