/*
 * Butterknife view binding for ScreenVideoActivity. The constructor finds the list, empty image
 * and back button in source by ID, stores them in the activity's fields, and routes debounced
 * back-button clicks to onViewClicked. unbind clears those fields and the click listener. Because
 * target is nulled on the first unbind, a second call throws.
 */
package com.zy.screenrecord.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zy.screenrecord.R;

public class ScreenVideoActivity_ViewBinding implements Unbinder {
    public ScreenVideoActivity target;
    public View backView;

    @UiThread
    public ScreenVideoActivity_ViewBinding(ScreenVideoActivity target, View source) {
        this.target = target;

        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.ivEmpty = Utils.findRequiredViewAsType(source, R.id.iv_empty, "field 'ivEmpty'", ImageView.class);
        View view;
        // The description string appears in the error Butterknife raises if the view is missing,
        // naming both the field and the click method it serves.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ScreenVideoActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recycler = null;
        target.ivEmpty = null;
        target.ivBack = null;

        backView.setOnClickListener(null);
        backView = null;
    }
}
