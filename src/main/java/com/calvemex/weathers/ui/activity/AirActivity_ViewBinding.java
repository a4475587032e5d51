/*
 * Connects AirActivity's view fields and click handler to a root view, and clears them again. The
 * constructor looks up each view by id through Utils, casting it to the field's type and failing
 * with a message that names the field when the view is missing. Six views (power, mode, reduce,
 * add, wind and wind rank) get a DebouncingOnClickListener that forwards to target.onViewClicked,
 * and each of these views is kept in a private field. unbind undoes this once: it nulls the
 * activity's fields, detaches the six listeners and drops the references.
 */
package com.calvemex.weathers.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvemex.weathers.R;

public class AirActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null is how a second unbind is detected.
     */
    private AirActivity target;

    /**
     * These views are kept only so unbind can detach the listeners set on them.
     */
    private View rlPowerView;
    private View rlModelView;
    private View tvReduceView;
    private View tvAddView;
    private View rlWindView;
    private View rlWindrankView;

    @UiThread
    public AirActivity_ViewBinding(AirActivity target, View source) {
        this.target = target;

        target.toolBarOnBack = Utils.findRequiredViewAsType(source, R.id.toolBar_onBack, "field 'toolBarOnBack'", ImageView.class);
        target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
        target.toolBarSetting = Utils.findRequiredViewAsType(source, R.id.toolBar_setting, "field 'toolBarSetting'", ImageView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        View view;
        // rl_power is both a field and a click target, so a single lookup feeds the cast into the
        // field and the listener.
        view = Utils.findRequiredView(source, R.id.rl_power, "field 'rlPower' and method 'onViewClicked'");
        target.rlPower = Utils.castView(view, R.id.rl_power, "field 'rlPower'", RelativeLayout.class);
        rlPowerView = view;
        // DebouncingOnClickListener filters rapid repeated clicks before it calls doClick, which
        // passes the clicked view to onViewClicked so the id can be checked there.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_model, "field 'rlModel' and method 'onViewClicked'");
        target.rlModel = Utils.castView(view, R.id.rl_model, "field 'rlModel'", Button.class);
        rlModelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvSheshidu = Utils.findRequiredViewAsType(source, R.id.tv_sheshidu, "field 'tvSheshidu'", TextView.class);
        target.tv_sheshidu_default = Utils.findRequiredViewAsType(source, R.id.tv_sheshidu_default, "field 'tv_sheshidu_default'", TextView.class);
        target.tvWindrank = Utils.findRequiredViewAsType(source, R.id.tv_windrank_status, "field 'tvWindrank'", TextView.class);
        target.tvModel = Utils.findRequiredViewAsType(source, R.id.tv_modle_status, "field 'tvModel'", TextView.class);
        target.windOne = Utils.findRequiredView(source, R.id.wind_one, "field 'windOne'");
        target.windTwo = Utils.findRequiredView(source, R.id.wind_two, "field 'windTwo'");
        target.windThree = Utils.findRequiredView(source, R.id.wind_three, "field 'windThree'");
        target.ivModleStatus = Utils.findRequiredViewAsType(source, R.id.iv_modle_status, "field 'ivModleStatus'", ImageView.class);
        target.ivWindStatus = Utils.findRequiredViewAsType(source, R.id.iv_wind_status, "field 'ivWindStatus'", ImageView.class);
        target.tvWindStatus = Utils.findRequiredViewAsType(source, R.id.tv_wind_status, "field 'tvWindStatus'", TextView.class);
        target.frameAd = Utils.findRequiredViewAsType(source, R.id.frame_ad, "field 'frameAd'", FrameLayout.class);
        target.tvDu = Utils.findRequiredViewAsType(source, R.id.tv_du, "field 'tvDu'", TextView.class);
        // The reduce, add, wind and wind-rank views have no field in the activity; they are looked
        // up only to attach the click listener.
        view = Utils.findRequiredView(source, R.id.tv_reduce, "method 'onViewClicked'");
        tvReduceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
        tvAddView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_wind, "method 'onViewClicked'");
        rlWindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_windrank, "method 'onViewClicked'");
        rlWindrankView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AirActivity target = this.target;
        // A second call throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clears target before the other fields, so any later call fails the check above.
        this.target = null;

        target.toolBarOnBack = null;
        target.toolBarTitle = null;
        target.toolBarSetting = null;
        target.toolBar = null;
        target.rlPower = null;
        target.rlModel = null;
        target.tvSheshidu = null;
        target.tv_sheshidu_default = null;
        target.tvWindrank = null;
        target.tvModel = null;
        target.windOne = null;
        target.windTwo = null;
        target.windThree = null;
        target.ivModleStatus = null;
        target.ivWindStatus = null;
        target.tvWindStatus = null;
        target.frameAd = null;
        target.tvDu = null;

        // Detaching each listener stops these views from calling into the activity after unbind;
        // each view reference is then dropped.
        rlPowerView.setOnClickListener(null);
        rlPowerView = null;
        rlModelView.setOnClickListener(null);
        rlModelView = null;
        tvReduceView.setOnClickListener(null);
        tvReduceView = null;
        tvAddView.setOnClickListener(null);
        tvAddView = null;
        rlWindView.setOnClickListener(null);
        rlWindView = null;
        rlWindrankView.setOnClickListener(null);
        rlWindrankView = null;
    }
}
