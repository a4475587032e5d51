/*
 * Wires MovieActivity to its inflated layout. The constructor looks up five views by id and stores
 * them in the activity's fields. It then finds ten clickable views and gives each a
 * DebouncingOnClickListener that forwards to onViewClicked. Each clickable view is also kept in a
 * field of this object, so unbind can detach its listener and drop the reference. unbind may run
 * only once; a second call throws.
 */
package com.calvemex.weathers.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvemex.weathers.R;
import com.calvemex.weathers.view.RoundMenuView;

public class MovieActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled. It is set to null in unbind, which is how a repeated
     * unbind is detected.
     */
    public MovieActivity target;

    /**
     * This field and the nine below it are kept only so unbind can remove each listener.
     */
    public View powerView;

    public View avView;

    public View reduceView;

    public View finishView;

    public View addView;

    public View muteView;

    public View numberPadView;

    public View backView;

    public View volumeAddView;

    public View volumeReduceView;

    /**
     * Every lookup is required, so a layout missing any of these ids makes the Utils call throw,
     * naming the field or method from the description string. The AsType variants also check the
     * view's class.
     */
    @UiThread
    public MovieActivity_ViewBinding(final MovieActivity target, View source) {
        this.target = target;

        View view;
        target.toolBarOnBack = Utils.findRequiredViewAsType(source, R.id.toolBar_onBack, "field 'toolBarOnBack'", ImageView.class);
        target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
        target.toolBarSetting = Utils.findRequiredViewAsType(source, R.id.toolBar_setting, "field 'toolBarSetting'", ImageView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        target.roundMenuView = Utils.findRequiredViewAsType(source, R.id.roundView, "field 'roundMenuView'", RoundMenuView.class);
        // The local variable is reused for each clickable view, so it must be copied into its own
        // field before being reassigned, or unbind could not reach that view.
        view = Utils.findRequiredView(source, R.id.rl_power, "method 'onViewClicked'");
        powerView = view;
        // DebouncingOnClickListener filters a click that follows another too closely, then calls
        // doClick. All ten listeners pass the clicked view, so onViewClicked can tell them apart
        // by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_av, "method 'onViewClicked'");
        avView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_reduce, "method 'onViewClicked'");
        reduceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_finish, "method 'onViewClicked'");
        finishView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
        addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_jingyin, "method 'onViewClicked'");
        muteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_123, "method 'onViewClicked'");
        numberPadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_volume_add, "method 'onViewClicked'");
        volumeAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // This is the last of the ten. The ids match the @OnClick list on onViewClicked, which
        // dispatchKeyClick then switches on.
        view = Utils.findRequiredView(source, R.id.tv_volume_reduce, "method 'onViewClicked'");
        volumeReduceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target into a local and nulling the field first makes a second unbind fail at
        // the check instead of clearing the fields again.
        MovieActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, the activity's view fields are null, so code in MovieActivity that reads
        // them must not run after unbind.
        target.toolBarOnBack = null;
        target.toolBarTitle = null;
        target.toolBarSetting = null;
        target.toolBar = null;
        target.roundMenuView = null;

        // Each listener is removed before its field is nulled. Removing it also drops the
        // listener's reference to the activity.
        powerView.setOnClickListener(null);
        powerView = null;
        avView.setOnClickListener(null);
        avView = null;
        reduceView.setOnClickListener(null);
        reduceView = null;
        finishView.setOnClickListener(null);
        finishView = null;
        addView.setOnClickListener(null);
        addView = null;
        muteView.setOnClickListener(null);
        muteView = null;
        numberPadView.setOnClickListener(null);
        numberPadView = null;
        backView.setOnClickListener(null);
        backView = null;
        volumeAddView.setOnClickListener(null);
        volumeAddView = null;
        volumeReduceView.setOnClickListener(null);
        volumeReduceView = null;
    }
}
