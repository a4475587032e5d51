/*
 * Binds AddRemoteActivity's annotated tvHot field to the tv_hot view found in the given root, and
 * clears it again on unbind.
 */
package com.calvemex.weathers.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calvemex.weathers.R;

public class AddRemoteActivity_ViewBinding implements Unbinder {

    public AddRemoteActivity target;


    @UiThread
    public AddRemoteActivity_ViewBinding(AddRemoteActivity target, View source) {
        this.target = target;
        // 类 View 属性
        target.tvHot = Utils.findRequiredViewAsType(source, R.id.tv_hot, "field 'tvHot'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AddRemoteActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Because target is cleared here, a second unbind reaches the IllegalStateException above.
        this.target = null;

        target.tvHot = null;
    }


}
