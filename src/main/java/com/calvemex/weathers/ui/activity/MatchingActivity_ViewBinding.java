/*
 * Connects MatchingActivity's layout to its fields and sends six clickable views to its single
 * onViewClicked handler, which switches on the view id. ButterKnife.bind in MatchingActivity finds
 * this class by its _ViewBinding name and runs the constructor once with the activity's views.
 * unbind reverses the work by clearing the activity's view fields and detaching every listener,
 * and it may be called only once.
 */
package com.calvemex.weathers.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calvemex.weathers.R;

public class MatchingActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    public MatchingActivity target;

    /**
     * The clickable views are kept here so unbind can remove their listeners. The arrow and power
     * views have no field on the activity.
     */
    public View toolBarOnBackView;
    public View btnYesView;
    public View btnNoView;
    public View ivLeftView;
    public View ivRightView;
    public View ivPowerView;

    @UiThread
    public MatchingActivity_ViewBinding(MatchingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, and the text names the
        // field and method for that error.
        view = Utils.findRequiredView(source, R.id.toolBar_onBack, "field 'toolBarOnBack' and method 'onViewClicked'");
        target.toolBarOnBack = Utils.castView(view, R.id.toolBar_onBack, "field 'toolBarOnBack'", ImageView.class);
        toolBarOnBackView = view;
        // DebouncingOnClickListener filters rapid repeated clicks before forwarding them, so a
        // double tap does not send two requests or open two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // Looks up and type-checks in one step for views that only need a field and no click
        // listener.
        target.toolBarTitle = Utils.findRequiredViewAsType(source, R.id.toolBar_title, "field 'toolBarTitle'", TextView.class);
        target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolBar, "field 'toolBar'", Toolbar.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.tv_Mat_name = Utils.findRequiredViewAsType(source, R.id.tv_Mat_name, "field 'tv_Mat_name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_yes, "field 'btnYes' and method 'onViewClicked'");
        target.btnYes = Utils.castView(view, R.id.btn_yes, "field 'btnYes'", TextView.class);
        btnYesView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_no, "field 'btnYno' and method 'onViewClicked'");
        target.btnYno = Utils.castView(view, R.id.btn_no, "field 'btnYno'", TextView.class);
        btnNoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.llXiangying = Utils.findRequiredViewAsType(source, R.id.ll_xiangying, "field 'llXiangying'", LinearLayout.class);
        target.adContainer = Utils.findRequiredViewAsType(source, R.id.ad_container, "field 'adContainer'", FrameLayout.class);

        // The left arrow is bound only for clicks; the activity keeps no field for it.
        view = Utils.findRequiredView(source, R.id.iv_left, "method 'onViewClicked'");
        ivLeftView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_right, "method 'onViewClicked'");
        ivRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.iv_Mat_power, "method 'onViewClicked'");
        ivPowerView = view;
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
        MatchingActivity target = this.target;
        // A second call throws IllegalStateException instead of failing on the already-null view
        // fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.toolBarOnBack = null;
        target.toolBarTitle = null;
        target.toolBar = null;
        target.tvNumber = null;
        target.tv_Mat_name = null;
        target.btnYes = null;
        target.btnYno = null;
        target.llXiangying = null;
        target.adContainer = null;

        // Listeners are removed so the views no longer hold references to the activity after it is
        // unbound.
        toolBarOnBackView.setOnClickListener(null);
        toolBarOnBackView = null;
        btnYesView.setOnClickListener(null);
        btnYesView = null;
        btnNoView.setOnClickListener(null);
        btnNoView = null;
        ivLeftView.setOnClickListener(null);
        ivLeftView = null;
        ivRightView.setOnClickListener(null);
        ivRightView = null;
        ivPowerView.setOnClickListener(null);
        ivPowerView = null;
    }
}
